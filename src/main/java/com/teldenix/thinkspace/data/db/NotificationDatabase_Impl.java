/*
 * Supplies Room's runtime pieces for NotificationDatabase: an open helper that creates or drops
 * the single Notification table, an invalidation tracker on that table, a table wipe, and a lazily
 * built NotificationDao_Impl shared by all callers.
 */
package com.teldenix.thinkspace.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.teldenix.thinkspace.data.db.dao.NotificationDao;
import com.teldenix.thinkspace.data.db.dao.NotificationDao_Impl;

import java.util.HashMap;
import java.util.Set;

/**
 * Room's implementation of NotificationDatabase, written by hand in the form room-compiler generates
 * (the build runs no annotation processor): the Notification table and its DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDatabase_Impl extends NotificationDatabase {
  private volatile NotificationDao _notificationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 1, matching @Database; RoomOpenHelper compares the identity string with the
    // one stored in the database file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // id is the autoincrement key; date and viewed may not be null, and every other column
        // may.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`heading` TEXT, `title` TEXT, `body` TEXT, `urlData` TEXT, `date` TEXT NOT NULL, `viewed` TEXT NOT NULL, `notificationId` TEXT, `packId` TEXT, `authId` TEXT, `pacName` TEXT, `subId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Notification`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
      }

      // Keeps the open database and starts invalidation tracking, which lets observed queries on
      // Notification refresh after writes.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }
    }, "notification-1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "Notification");
  }

  @Override
  public void clearAllTables() {
    // Deletes every row inside one transaction; the table itself stays.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Notification`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public NotificationDao getNotifyDao() {
    // Double-checked locking: the volatile field is read without the lock, and the lock makes
    // concurrent first calls build only one DAO.
    if (_notificationDao != null) {
      return _notificationDao;
    }
    synchronized (this) {
      if (_notificationDao == null) {
        _notificationDao = new NotificationDao_Impl(this);
      }
      return _notificationDao;
    }
  }
}
