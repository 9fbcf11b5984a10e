package com.meldavo.likes.sub4sub.db

import h1.z_2
import dao.CampaignDao
import dao.CouponDao
import dao.SearchHistoryRepository

abstract class Sub4SubDatabase : z_2() {
    companion object {
       /**
        * Volatile makes an instance written on one thread visible to other threads.
        */
       @Volatile
       var instance: Sub4SubDatabase? = null
    }

    abstract fun campaignDao(): CampaignDao
    abstract fun settingsDao(): SearchHistoryRepository
    abstract fun couponDao(): CouponDao
}
