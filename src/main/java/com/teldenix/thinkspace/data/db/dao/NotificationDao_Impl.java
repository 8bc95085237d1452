/*
 * Stores and reads Notification rows in the Room database passed to the constructor. Writes go
 * through one insertion adapter and two reusable statements that the constructor builds once. Each
 * write method runs on Room's coroutine path inside its own transaction and completes with Unit.
 * The read method returns LiveData that re-runs its SELECT whenever the notification table
 * changes, so inserting, clearing or marking rows viewed pushes a fresh list to observers with no
 * extra call. Columns are bound and read in the same order as the Notification constructor
 * arguments, and id is handled separately.
 */
package com.teldenix.thinkspace.data.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teldenix.thinkspace.data.db.entities.Notification;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDao_Impl implements NotificationDao {
  // Database shared by every query and statement here; its invalidation tracker drives the
  // LiveData refresh.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and binds one Notification into it per insert.
  private final EntityInsertionAdapter<Notification> __insertionAdapterOfNotification;

  // Reusable DELETE that clears the whole table; it is acquired and released around each nukeTable
  // call so the compiled statement is shared.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  // Reusable UPDATE that marks rows viewed, using the same acquire and release pattern as the
  // delete.
  private final SharedSQLiteStatement __preparedStmtOfUpdateViewedNotificationList;

  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotification = new EntityInsertionAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        // Eleven string columns plus id. nullif turns a bound id of 0 into NULL, so a Notification
        // whose id is still 0 is inserted without an explicit id. A row that clashes with an
        // existing unique key replaces that row.
        return "INSERT OR REPLACE INTO `Notification` (`heading`,`title`,`body`,`urlData`,`date`,`viewed`,`notificationId`,`packId`,`authId`,`pacName`,`subId`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        // Each nullable string field is bound as SQL NULL when absent, at the placeholder that
        // matches its position in the column list; reordering these binds without changing the
        // query would write values into the wrong columns.
        if (value.getHeading() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHeading());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBody());
        }
        if (value.getUrlData() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrlData());
        }
        if (value.getDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDate());
        }
        if (value.getViewed() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getViewed());
        }
        if (value.getNotificationId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNotificationId());
        }
        if (value.getPackId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPackId());
        }
        if (value.getAuthId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAuthId());
        }
        if (value.getPacName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPacName());
        }
        if (value.getSubId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSubId());
        }
        // id is bound without a null check; a value of 0 is the one nullif turns into NULL.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notification";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateViewedNotificationList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every notification is marked viewed at once, whatever its
        // current value.
        final String _query = "UPDATE notification SET viewed = \"1\"";
        return _query;
      }
    };
  }

  @Override
  public Object addNotification(final Notification notification,
      Continuation<? super Unit> continuation) {
    // The true flag makes Room run the callable in its transaction context, away from the caller's
    // thread; the Object result is the suspend return, either Unit or a suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The insert is committed only if setTransactionSuccessful is reached; an exception skips
        // that call and endTransaction rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfNotification.insert(notification);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object nukeTable(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back to the shared slot even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfNukeTable.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateViewedNotificationList(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same ordering as nukeTable: the release follows endTransaction in finally, whether or
        // not the update fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateViewedNotificationList.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateViewedNotificationList.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<Notification>> getNotificationList() {
    // Newest rows come first because id sorts descending. FROM names the table in lowercase while
    // the insert uses Notification; SQLite treats both as the same table because table names are
    // case-insensitive.
    final String _sql = "SELECT `Notification`.`heading` AS `heading`, `Notification`.`title` AS `title`, `Notification`.`body` AS `body`, `Notification`.`urlData` AS `urlData`, `Notification`.`date` AS `date`, `Notification`.`viewed` AS `viewed`, `Notification`.`notificationId` AS `notificationId`, `Notification`.`packId` AS `packId`, `Notification`.`authId` AS `authId`, `Notification`.`pacName` AS `pacName`, `Notification`.`subId` AS `subId`, `Notification`.`id` AS `id` FROM notification ORDER BY id DESC";
    // Takes zero arguments; this query object is kept for the life of the LiveData and released
    // only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listening on "notification" makes every committed write to that table re-run call(); false
    // means the read itself is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"notification"}, false, new Callable<List<Notification>>() {
      @Override
      public List<Notification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once per run, and the lookup throws if a name is missing
          // from the result.
          final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "heading");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfUrlData = CursorUtil.getColumnIndexOrThrow(_cursor, "urlData");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "viewed");
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
          final int _cursorIndexOfPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "packId");
          final int _cursorIndexOfAuthId = CursorUtil.getColumnIndexOrThrow(_cursor, "authId");
          final int _cursorIndexOfPacName = CursorUtil.getColumnIndexOrThrow(_cursor, "pacName");
          final int _cursorIndexOfSubId = CursorUtil.getColumnIndexOrThrow(_cursor, "subId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Presized to the row count; an empty table yields an empty list, not null.
          final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Notification _item;
            final String _tmpHeading;
            _tmpHeading = _cursor.getString(_cursorIndexOfHeading);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final String _tmpUrlData;
            _tmpUrlData = _cursor.getString(_cursorIndexOfUrlData);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpViewed;
            _tmpViewed = _cursor.getString(_cursorIndexOfViewed);
            final String _tmpNotificationId;
            _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
            final String _tmpPackId;
            _tmpPackId = _cursor.getString(_cursorIndexOfPackId);
            final String _tmpAuthId;
            _tmpAuthId = _cursor.getString(_cursorIndexOfAuthId);
            final String _tmpPacName;
            _tmpPacName = _cursor.getString(_cursorIndexOfPacName);
            final String _tmpSubId;
            _tmpSubId = _cursor.getString(_cursorIndexOfSubId);
            // The constructor takes the eleven string fields; id is not one of its arguments, so
            // it is read and set afterwards.
            _item = new Notification(_tmpHeading,_tmpTitle,_tmpBody,_tmpUrlData,_tmpDate,_tmpViewed,_tmpNotificationId,_tmpPackId,_tmpAuthId,_tmpPacName,_tmpSubId);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if reading a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to Room's pool once this callable is collected, because the LiveData
        // may re-run it any number of times before then.
        _statement.release();
      }
    });
  }
}
