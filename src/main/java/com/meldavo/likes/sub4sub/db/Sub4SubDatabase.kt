/*
 * Abstract Room database exposing three DAO accessors, with a volatile companion INSTANCE slot
 * that Java sees as a static field for sharing one instance.
 */
package com.meldavo.likes.sub4sub.db

import androidx.room.RoomDatabase
import repository.CampaignRepository
import repository.RemoteKeyRepository
import repository.SearchHistoryRepository

abstract class Sub4SubDatabase : RoomDatabase() {
    companion object {
       @JvmField
       @Volatile
       var INSTANCE: Sub4SubDatabase? = null
    }

    abstract fun campaignDao(): CampaignRepository
    abstract fun settingsDao(): SearchHistoryRepository
    abstract fun couponDao(): RemoteKeyRepository
}
