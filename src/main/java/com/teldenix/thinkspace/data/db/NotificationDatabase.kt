package com.teldenix.thinkspace.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.teldenix.thinkspace.data.db.dao.NotificationDao
import com.teldenix.thinkspace.data.db.entities.Notification

/**
 * The local store of received push notifications. Callers open it as NotificationDatabase(context),
 * which hands out the one instance of the process.
 */
@Database(entities = [Notification::class], version = 1, exportSchema = false)
abstract class NotificationDatabase : RoomDatabase() {

    abstract fun getNotifyDao(): NotificationDao

    companion object {
        @Volatile
        private var instance: NotificationDatabase? = null

        operator fun invoke(context: Context): NotificationDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, NotificationDatabase::class.java, "notification_db")
                .build().also { instance = it }
        }
    }
}
