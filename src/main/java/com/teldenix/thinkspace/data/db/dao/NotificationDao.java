package com.teldenix.thinkspace.data.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.teldenix.thinkspace.data.db.entities.Notification;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * ROOM class to use when read and write from a local db - RoomDB
 */
@Dao
public interface NotificationDao {

    // insert a value in the local db
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object addNotification(Notification notification, Continuation<? super Unit> continuation);

    // delete all values from the notification table
    @Query("DELETE FROM notification")
    Object nukeTable(Continuation<? super Unit> continuation);

    // update all values in the notification table as viewed
    @Query("UPDATE notification SET viewed = \"1\"")
    Object updateViewedNotificationList(Continuation<? super Unit> continuation);

    // get all data from the db
    @Query("SELECT * FROM notification ORDER BY id DESC")
    LiveData<List<Notification>> getNotificationList();

}
