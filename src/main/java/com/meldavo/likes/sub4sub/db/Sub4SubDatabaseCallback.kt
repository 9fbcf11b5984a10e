package com.meldavo.likes.sub4sub.db

import androidx.room.RoomDatabase

// Relies entirely on the default database callback behaviour.
class Sub4SubDatabaseCallback() : RoomDatabase.Callback()
