package com.teldenix.thinkspace.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.teldenix.thinkspace.data.db.entities.Notification

/**
 * ROOM class to use when read and write from a local db - RoomDB
 */
@Dao
interface NotificationDao {

    // insert a value in the local db
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addNotification(notification: Notification)

    // delete all values from the notification table
    @Query("DELETE FROM notification")
    suspend fun nukeTable()

    // update all values in the notification table as viewed
    @Query("UPDATE notification SET viewed = \"1\"")
    suspend fun updateViewedNotificationList()

    // get all data from the db
    @Query("SELECT * FROM notification ORDER BY id DESC")
    fun getNotificationList(): LiveData<List<Notification>>

}
