/*
 * Stores, deletes, updates and reads rows of the notification table through Room, and attaches to
 * each notification the rows of the notification_event table that carry its notificationId. Writes
 * go through three reusable entity adapters and two shared delete statements built once in the
 * constructor, and each binds its values by position in the exact column order of its SQL. Reads
 * run the main query and collect the distinct notificationId values into a map of empty lists.
 * populateEvents then fills those lists with one IN query per batch of at most 999 keys, and a
 * second walk of the cursor pairs each Notification with its list. Suspending methods run inside a
 * transaction through CoroutinesRoom.execute or RoomDatabaseKt.withTransaction, the two Flow reads
 * re-run whenever either table changes, and the blocking methods assert that no suspending
 * transaction is in progress.
 */
package com.zoho.workdrive.webservice.database.dao;

import androidx.room.util.StringUtil;
import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.workdrive.webservice.data.model.Notification;
import com.zoho.workdrive.webservice.data.model.NotificationEvent;
import com.zoho.workdrive.webservice.data.model.NotificationWithEvents;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.DBUtil;

/**
 * Concrete DAO over a single RoomDatabase; every adapter and shared statement it owns is bound to
 * that database and kept for the life of the instance. The unchecked suppression covers the raw
 * List returned from getRequiredConverters.
 */
@SuppressWarnings("unchecked")
public final class NotificationDaoImpl extends NotificationDao {
  /**
   * Database that every query, adapter and transaction here runs against; each method begins and
   * ends its transaction on this same object, so the calls pair up on one connection.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole Notification rows with INSERT OR REPLACE, so a row that conflicts with a stored
   * one on a unique or primary key replaces it instead of failing the insert.
   */
  private final EntityInsertionAdapter<Notification> __insertionAdapterOfNotification;

  /**
   * Deletes one row per entity, matched only by notificationId; every other field of the entity
   * passed in is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Notification> __deletionAdapterOfNotification;

  /**
   * Rewrites all 18 columns of the row matched by the entity's notificationId; UPDATE OR ABORT
   * makes a constraint violation fail the statement with an exception rather than skip the row.
   */
  private final EntityDeletionOrUpdateAdapter<Notification> __updateAdapterOfNotification;

  /**
   * Reusable DELETE over the whole notification table; acquire and release must pair so the
   * compiled statement can be handed out again.
   */
  private final SharedSQLiteStatement __deleteAllStatement;

  /**
   * Reusable DELETE limited to one teamId, which is bound as its single parameter on each call.
   */
  private final SharedSQLiteStatement __deleteByTeamStatement;

  /**
   * Builds the adapters and shared statements once; each keeps its SQL text and hands out a
   * compiled statement whenever a write method uses it, so the SQL and the bind code next to it
   * must always agree.
   */
  public NotificationDaoImpl(RoomDatabase db) {
    this.__db = db;
    // The same compiled statement is rebound once per entity, so a list or array insert repeats
    // bind for each element in order.
    this.__insertionAdapterOfNotification = new EntityInsertionAdapter<Notification>(db) {
      @Override
      public String createQuery() {
        // The 18 placeholders are filled by bind below in this column order; adding or moving a
        // column means changing this list and every bind index together, or values land in the
        // wrong columns.
        return "INSERT OR REPLACE INTO `notification` (`notificationId`,`teamId`,`notificationType`,`actionType`,`actionTypeInt`,`messageParams`,`notificationStatus`,`eventByUserType`,`eventBy`,`isRead`,`userType`,`actionTime`,`extraInfo`,`actionTimeI18`,`eventByUser`,`actionTimeInMillisecond`,`messageKey`,`spaceID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Notification entity) {
        // Each nullable field is bound as SQL NULL when absent, because bindString rejects a null
        // string and bindLong takes a primitive that a null cannot unbox into.
        if (entity.getNotificationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getNotificationId());
        }
        if (entity.getTeamId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTeamId());
        }
        if (entity.getNotificationType() == null) {
          statement.bindNull(3);
        } else {
          // notificationType is a boxed number; once the null check passes, bindLong unboxes it
          // and widens it to long.
          statement.bindLong(3, entity.getNotificationType());
        }
        if (entity.getActionType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getActionType());
        }
        if (entity.getActionTypeInt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getActionTypeInt());
        }
        if (entity.getMessageParams() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getMessageParams());
        }
        if (entity.getNotificationStatus() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getNotificationStatus());
        }
        if (entity.getEventByUserType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getEventByUserType());
        }
        if (entity.getEventBy() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getEventBy());
        }
        // isRead is stored as an integer: true becomes 1, false becomes 0 and null stays NULL,
        // which the read paths turn back into the same Boolean value.
        final Integer _tmp;
        if (entity.getRead() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getRead() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp);
        }
        if (entity.getUserType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getUserType());
        }
        if (entity.getActionTime() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getActionTime());
        }
        if (entity.getExtraInfo() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getExtraInfo());
        }
        if (entity.getActionTimeI18() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getActionTimeI18());
        }
        if (entity.getEventByUser() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getEventByUser());
        }
        if (entity.getActionTimeInMillisecond() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getActionTimeInMillisecond());
        }
        if (entity.getMessageKey() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getMessageKey());
        }
        // spaceID is placeholder 18, the last one; a nineteenth value here would not match the 18
        // placeholders in the SQL.
        if (entity.getSpaceID() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getSpaceID());
        }
      }
    };
    this.__deletionAdapterOfNotification = new EntityDeletionOrUpdateAdapter<Notification>(db) {
      @Override
      public String createQuery() {
        // Matches rows by notificationId alone, so deleting an entity removes whatever stored row
        // has that id, even if its other fields differ.
        return "DELETE FROM `notification` WHERE `notificationId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Notification entity) {
        // A null id binds NULL, and notificationId = NULL is never true in SQL, so such an entity
        // deletes nothing and adds zero to the count.
        if (entity.getNotificationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getNotificationId());
        }
      }
    };
    this.__updateAdapterOfNotification = new EntityDeletionOrUpdateAdapter<Notification>(db) {
      @Override
      public String createQuery() {
        // The first 18 placeholders set every column and the 19th, in the WHERE clause, picks the
        // row; both receive the entity's current notificationId, so an entity can only update the
        // row that already carries its id.
        return "UPDATE OR ABORT `notification` SET `notificationId` = ?,`teamId` = ?,`notificationType` = ?,`actionType` = ?,`actionTypeInt` = ?,`messageParams` = ?,`notificationStatus` = ?,`eventByUserType` = ?,`eventBy` = ?,`isRead` = ?,`userType` = ?,`actionTime` = ?,`extraInfo` = ?,`actionTimeI18` = ?,`eventByUser` = ?,`actionTimeInMillisecond` = ?,`messageKey` = ?,`spaceID` = ? WHERE `notificationId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Notification entity) {
        if (entity.getNotificationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getNotificationId());
        }
        if (entity.getTeamId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTeamId());
        }
        if (entity.getNotificationType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getNotificationType());
        }
        if (entity.getActionType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getActionType());
        }
        if (entity.getActionTypeInt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getActionTypeInt());
        }
        if (entity.getMessageParams() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getMessageParams());
        }
        if (entity.getNotificationStatus() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getNotificationStatus());
        }
        if (entity.getEventByUserType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getEventByUserType());
        }
        if (entity.getEventBy() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getEventBy());
        }
        // Same Boolean to integer mapping as the insert adapter, so inserted and updated rows
        // store isRead identically.
        final Integer _tmp;
        if (entity.getRead() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getRead() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp);
        }
        if (entity.getUserType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getUserType());
        }
        if (entity.getActionTime() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getActionTime());
        }
        if (entity.getExtraInfo() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getExtraInfo());
        }
        if (entity.getActionTimeI18() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getActionTimeI18());
        }
        if (entity.getEventByUser() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getEventByUser());
        }
        if (entity.getActionTimeInMillisecond() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getActionTimeInMillisecond());
        }
        if (entity.getMessageKey() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getMessageKey());
        }
        if (entity.getSpaceID() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getSpaceID());
        }
        // Placeholder 19 is the WHERE key; an entity with no stored row of that id updates nothing
        // and adds zero to the count that handleMultiple returns.
        if (entity.getNotificationId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getNotificationId());
        }
      }
    };
    this.__deleteAllStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every notification row goes; this statement touches only the
        // notification table.
        final String _query = "DELETE FROM notification";
        return _query;
      }
    };
    this.__deleteByTeamStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // The single placeholder takes the team id bound in deleteNotificationWithTeamId.
        final String _query = "DELETE FROM notification WHERE teamId = ?";
        return _query;
      }
    };
  }

  // Fills each notification's event list, keyed by notificationId
  private void populateEvents(final androidx.collection.ArrayMap<String, ArrayList<NotificationEvent>> _map) {
    // Fills, in place, the lists the caller put into the map: each event row whose notificationId
    // equals a key is appended to that key's list, and keys with no events keep their empty list.
    // Nothing is returned; callers read the results through the same list objects they inserted.
    Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to fill, so no query is run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      // Query in batches of at most 999 keys to stay within SQLite's bind-argument limit
      androidx.collection.ArrayMap<String, ArrayList<NotificationEvent>> _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<NotificationEvent>>(999);
      // Worked example: 2,500 keys give recursive calls with 999, 999 and then 502 keys; each call
      // has at most 999 keys and so takes the single-query path below.
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // valueAt hands over the caller's own list rather than a new one, so events added while a
        // batch is filled land in the caller's map as well.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is queried at once and replaced by a fresh map, and the batch counter
        // starts again from zero.
        if (_tmpIndex == 999) {
          populateEvents(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<NotificationEvent>>(999);
          _tmpIndex = 0;
        }
      }
      // Leftover keys after the last full batch; skipped when the size is an exact multiple of
      // 999, e.g. 1,998 keys give two full batches and no remainder.
      if (_tmpIndex > 0) {
        populateEvents(_tmpInnerMap);
      }
      // The batches have already filled every list, so the single-query path must not also run for
      // the whole map.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column list fixes cursor positions 0 to 13 used below; the list and those positions must
    // change together.
    _stringBuilder.append("SELECT `id`,`notificationId`,`eventID`,`actionType`,`eventBy`,`resourceID`,`resourceType`,`resourceName`,`time`,`eventInfo`,`parentID`,`iconClass`,`actionID`,`isSupportAccessed` FROM `notification_event` WHERE `notificationId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one placeholder per key, separated by commas, e.g. three keys give IN (?,?,?), matching
    // the argument count passed to acquire next.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Keys are bound in key-set iteration order; because rows are routed by the returned
    // notificationId, this order does not decide which list an event joins.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // false asks DBUtil not to copy the result cursor, and null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is found by name; if it is absent the method returns with every list still
      // empty, and the finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "notificationId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions follow the SELECT list exactly, so they are fixed numbers rather than looked up
      // by name.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfNotificationId = 1;
      final int _cursorIndexOfEventID = 2;
      final int _cursorIndexOfActionType = 3;
      final int _cursorIndexOfEventBy = 4;
      final int _cursorIndexOfResourceID = 5;
      final int _cursorIndexOfResourceType = 6;
      final int _cursorIndexOfResourceName = 7;
      final int _cursorIndexOfTime = 8;
      final int _cursorIndexOfEventInfo = 9;
      final int _cursorIndexOfParentID = 10;
      final int _cursorIndexOfIconClass = 11;
      final int _cursorIndexOfActionID = 12;
      final int _cursorIndexOfIsSupportAccessed = 13;
      while (_cursor.moveToNext()) {
        // Each row is routed by its notificationId; the null check skips a row whose key has no
        // list in this map.
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        ArrayList<NotificationEvent> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpNotificationId;
          if (_cursor.isNull(_cursorIndexOfNotificationId)) {
            _tmpNotificationId = null;
          } else {
            _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
          }
          final double _tmpEventID;
          // eventID is read into a primitive double with no null check, unlike the other columns
          // here.
          _tmpEventID = _cursor.getDouble(_cursorIndexOfEventID);
          final Integer _tmpActionType;
          if (_cursor.isNull(_cursorIndexOfActionType)) {
            _tmpActionType = null;
          } else {
            _tmpActionType = _cursor.getInt(_cursorIndexOfActionType);
          }
          final String _tmpEventBy;
          if (_cursor.isNull(_cursorIndexOfEventBy)) {
            _tmpEventBy = null;
          } else {
            _tmpEventBy = _cursor.getString(_cursorIndexOfEventBy);
          }
          final String _tmpResourceID;
          if (_cursor.isNull(_cursorIndexOfResourceID)) {
            _tmpResourceID = null;
          } else {
            _tmpResourceID = _cursor.getString(_cursorIndexOfResourceID);
          }
          final Integer _tmpResourceType;
          if (_cursor.isNull(_cursorIndexOfResourceType)) {
            _tmpResourceType = null;
          } else {
            _tmpResourceType = _cursor.getInt(_cursorIndexOfResourceType);
          }
          final String _tmpResourceName;
          if (_cursor.isNull(_cursorIndexOfResourceName)) {
            _tmpResourceName = null;
          } else {
            _tmpResourceName = _cursor.getString(_cursorIndexOfResourceName);
          }
          final Long _tmpTime;
          if (_cursor.isNull(_cursorIndexOfTime)) {
            _tmpTime = null;
          } else {
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
          }
          final String _tmpEventInfo;
          if (_cursor.isNull(_cursorIndexOfEventInfo)) {
            _tmpEventInfo = null;
          } else {
            _tmpEventInfo = _cursor.getString(_cursorIndexOfEventInfo);
          }
          final String _tmpParentID;
          if (_cursor.isNull(_cursorIndexOfParentID)) {
            _tmpParentID = null;
          } else {
            _tmpParentID = _cursor.getString(_cursorIndexOfParentID);
          }
          final String _tmpIconClass;
          if (_cursor.isNull(_cursorIndexOfIconClass)) {
            _tmpIconClass = null;
          } else {
            _tmpIconClass = _cursor.getString(_cursorIndexOfIconClass);
          }
          final String _tmpActionID;
          if (_cursor.isNull(_cursorIndexOfActionID)) {
            _tmpActionID = null;
          } else {
            _tmpActionID = _cursor.getString(_cursorIndexOfActionID);
          }
          // isSupportAccessed is stored as an integer: 0 becomes false, any other value becomes
          // true (2 also gives true), and NULL gives null.
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsSupportAccessed)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsSupportAccessed);
          }
          final Boolean _tmpIsSupportAccessed;
          if (_tmp == null) {
            _tmpIsSupportAccessed = null;
          } else {
            _tmpIsSupportAccessed = _tmp != 0;
          }
          // Events are appended in cursor order; the query has no ORDER BY, so the order within a
          // list is whatever SQLite returns.
          _tmpRelation.add(new NotificationEvent(_tmpId,_tmpNotificationId,_tmpEventID,_tmpActionType,_tmpEventBy,_tmpResourceID,_tmpResourceType,_tmpResourceName,_tmpTime,_tmpEventInfo,_tmpParentID,_tmpIconClass,_tmpActionID,_tmpIsSupportAccessed));
        }
      }
    } finally {
      // Closing in finally frees the cursor also when a read throws or the key column is missing.
      _cursor.close();
    }
  }

  /**
   * Reports that this DAO needs no type converters; its Boolean fields are turned into integers by
   * hand in the adapters and the readers.
   */
  public static List getRequiredConverters() {
    return Collections.EMPTY_LIST;
  }

  @Override
  public Object delete(final Notification[] notification,
      final Continuation<? super Integer> $completion) {
    // Delegates to deleteMultiple and resolves to the number of rows removed, summed over the
    // array.
    return deleteMultiple(notification, $completion);
  }

  @Override
  public void deleteNotificationWithTeamId(final String teamId) {
    // Room's check for blocking DAO calls: it throws if a suspending transaction is in progress,
    // before any statement is acquired.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteByTeamStatement.acquire();
    // A null teamId binds NULL, and teamId = NULL matches no row in SQL, so nothing is deleted;
    // rows whose teamId is NULL are not removed this way.
    if (teamId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, teamId);
    }
    // setTransactionSuccessful runs only if the delete returns, so a failure leaves endTransaction
    // to roll the delete back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back to the shared holder even on failure; otherwise later calls could
      // not reuse it and would get a newly compiled one each time.
      __deleteByTeamStatement.release(_stmt);
    }
  }

  @Override
  public void deleteNotifications() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count is dropped; the method returns nothing, so callers cannot tell how
      // many rows were removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public Flow<List<NotificationWithEvents>> getAllNotificationWithEvents() {
    // No ORDER BY, so the order of the emitted list follows SQLite's scan order and is not
    // guaranteed.
    final String _sql = "SELECT * FROM notification";
    // Zero arguments; this one statement object is run again on every re-query of the flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow re-runs the callable whenever notification or notification_event changes, so
    // storing a new event also emits a fresh list; true asks Room to run each query inside a
    // transaction.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"notification_event","notification"}, new Callable<List<NotificationWithEvents>>() {
      @Override
      public List<NotificationWithEvents> call() throws Exception {
        // One transaction spans the main query and the event query, so notifications and their
        // events are read from the same database state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Positions are looked up by name because SELECT * does not fix them; a missing column
            // throws here instead of reading the wrong data.
            final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
            final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
            final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
            final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
            final int _cursorIndexOfActionTypeInt = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTypeInt");
            final int _cursorIndexOfMessageParams = CursorUtil.getColumnIndexOrThrow(_cursor, "messageParams");
            final int _cursorIndexOfNotificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationStatus");
            final int _cursorIndexOfEventByUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventByUserType");
            final int _cursorIndexOfEventBy = CursorUtil.getColumnIndexOrThrow(_cursor, "eventBy");
            final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
            final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
            final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "extraInfo");
            final int _cursorIndexOfActionTimeI18 = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTimeI18");
            final int _cursorIndexOfEventByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "eventByUser");
            final int _cursorIndexOfActionTimeInMillisecond = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTimeInMillisecond");
            final int _cursorIndexOfMessageKey = CursorUtil.getColumnIndexOrThrow(_cursor, "messageKey");
            final int _cursorIndexOfSpaceID = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceID");
            // Maps each notificationId to the list populateEvents will fill; that same list object
            // is later attached to the result.
            final androidx.collection.ArrayMap<String, ArrayList<NotificationEvent>> _collectionNotificationEvent = new androidx.collection.ArrayMap<String, ArrayList<NotificationEvent>>();
            // First pass only collects keys; the get check keeps an existing list rather than
            // replacing it, so a repeated id keeps a single list.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfNotificationId);
              if (_collectionNotificationEvent.get(_tmpKey) == null) {
                _collectionNotificationEvent.put(_tmpKey, new ArrayList<NotificationEvent>());
              }
            }
            // Rewinds to before the first row so the second pass's moveToNext starts at row 0;
            // without it the second loop would see no rows.
            _cursor.moveToPosition(-1);
            // Must run after the map is complete and before the second pass, which reads the lists
            // it fills.
            populateEvents(_collectionNotificationEvent);
            // Sized by the row count so the list does not need to grow, e.g. 40 rows give capacity
            // 40.
            final List<NotificationWithEvents> _result = new ArrayList<NotificationWithEvents>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Notification _tmpNotification;
              final String _tmpNotificationId;
              // Every column is checked for NULL first, because getString aside, the cursor
              // getters return primitives that cannot express a missing value.
              if (_cursor.isNull(_cursorIndexOfNotificationId)) {
                _tmpNotificationId = null;
              } else {
                _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
              }
              final String _tmpTeamId;
              if (_cursor.isNull(_cursorIndexOfTeamId)) {
                _tmpTeamId = null;
              } else {
                _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
              }
              // notificationType and userType come back as Long while actionTypeInt,
              // notificationStatus and eventByUserType come back as Integer, matching the types
              // the Notification constructor takes.
              final Long _tmpNotificationType;
              if (_cursor.isNull(_cursorIndexOfNotificationType)) {
                _tmpNotificationType = null;
              } else {
                _tmpNotificationType = _cursor.getLong(_cursorIndexOfNotificationType);
              }
              final String _tmpActionType;
              if (_cursor.isNull(_cursorIndexOfActionType)) {
                _tmpActionType = null;
              } else {
                _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
              }
              final Integer _tmpActionTypeInt;
              if (_cursor.isNull(_cursorIndexOfActionTypeInt)) {
                _tmpActionTypeInt = null;
              } else {
                _tmpActionTypeInt = _cursor.getInt(_cursorIndexOfActionTypeInt);
              }
              final String _tmpMessageParams;
              if (_cursor.isNull(_cursorIndexOfMessageParams)) {
                _tmpMessageParams = null;
              } else {
                _tmpMessageParams = _cursor.getString(_cursorIndexOfMessageParams);
              }
              final Integer _tmpNotificationStatus;
              if (_cursor.isNull(_cursorIndexOfNotificationStatus)) {
                _tmpNotificationStatus = null;
              } else {
                _tmpNotificationStatus = _cursor.getInt(_cursorIndexOfNotificationStatus);
              }
              final Integer _tmpEventByUserType;
              if (_cursor.isNull(_cursorIndexOfEventByUserType)) {
                _tmpEventByUserType = null;
              } else {
                _tmpEventByUserType = _cursor.getInt(_cursorIndexOfEventByUserType);
              }
              final String _tmpEventBy;
              if (_cursor.isNull(_cursorIndexOfEventBy)) {
                _tmpEventBy = null;
              } else {
                _tmpEventBy = _cursor.getString(_cursorIndexOfEventBy);
              }
              // The inverse of the adapters' mapping: 0 gives false, any other integer true, NULL
              // null.
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfRead)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfRead);
              }
              final Boolean _tmpRead;
              if (_tmp == null) {
                _tmpRead = null;
              } else {
                _tmpRead = _tmp != 0;
              }
              final Long _tmpUserType;
              if (_cursor.isNull(_cursorIndexOfUserType)) {
                _tmpUserType = null;
              } else {
                _tmpUserType = _cursor.getLong(_cursorIndexOfUserType);
              }
              final String _tmpActionTime;
              if (_cursor.isNull(_cursorIndexOfActionTime)) {
                _tmpActionTime = null;
              } else {
                _tmpActionTime = _cursor.getString(_cursorIndexOfActionTime);
              }
              final String _tmpExtraInfo;
              if (_cursor.isNull(_cursorIndexOfExtraInfo)) {
                _tmpExtraInfo = null;
              } else {
                _tmpExtraInfo = _cursor.getString(_cursorIndexOfExtraInfo);
              }
              final String _tmpActionTimeI18;
              if (_cursor.isNull(_cursorIndexOfActionTimeI18)) {
                _tmpActionTimeI18 = null;
              } else {
                _tmpActionTimeI18 = _cursor.getString(_cursorIndexOfActionTimeI18);
              }
              final String _tmpEventByUser;
              if (_cursor.isNull(_cursorIndexOfEventByUser)) {
                _tmpEventByUser = null;
              } else {
                _tmpEventByUser = _cursor.getString(_cursorIndexOfEventByUser);
              }
              final Long _tmpActionTimeInMillisecond;
              if (_cursor.isNull(_cursorIndexOfActionTimeInMillisecond)) {
                _tmpActionTimeInMillisecond = null;
              } else {
                _tmpActionTimeInMillisecond = _cursor.getLong(_cursorIndexOfActionTimeInMillisecond);
              }
              final String _tmpMessageKey;
              if (_cursor.isNull(_cursorIndexOfMessageKey)) {
                _tmpMessageKey = null;
              } else {
                _tmpMessageKey = _cursor.getString(_cursorIndexOfMessageKey);
              }
              final String _tmpSpaceID;
              if (_cursor.isNull(_cursorIndexOfSpaceID)) {
                _tmpSpaceID = null;
              } else {
                _tmpSpaceID = _cursor.getString(_cursorIndexOfSpaceID);
              }
              // Arguments are positional and must follow the constructor's parameter order;
              // swapping two of the same type would compile and store values in the wrong fields.
              _tmpNotification = new Notification(_tmpNotificationId,_tmpTeamId,_tmpNotificationType,_tmpActionType,_tmpActionTypeInt,_tmpMessageParams,_tmpNotificationStatus,_tmpEventByUserType,_tmpEventBy,_tmpRead,_tmpUserType,_tmpActionTime,_tmpExtraInfo,_tmpActionTimeI18,_tmpEventByUser,_tmpActionTimeInMillisecond,_tmpMessageKey,_tmpSpaceID);
              final ArrayList<NotificationEvent> _tmpEventsCollection;
              // The key is read again to find the list filled for this row; a null key also works,
              // since ArrayMap accepts null keys and populateEvents finds no events for it.
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfNotificationId);
              final ArrayList<NotificationEvent> _tmpRelation = _collectionNotificationEvent.get(_tmpKey_1);
              // The fallback empty list is reached only if the key was never mapped; otherwise
              // each row gets the filled or empty list prepared in the first pass.
              if (_tmpRelation != null) {
                _tmpEventsCollection = _tmpRelation;
              } else {
                _tmpEventsCollection = new ArrayList<NotificationEvent>();
              }
              _result.add(new NotificationWithEvents(_tmpNotification,_tmpEventsCollection));
            }
            // Marking success before the cursor closes lets endTransaction commit; the reads
            // change nothing, so the commit holds no writes.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Released only when the callable is garbage-collected, because the flow may run the same
      // statement again for as long as it is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<NotificationWithEvents>> getNotificationListByTeamId(final String team) {
    // Newest first by actionTimeInMillisecond: stored values 300, 100 and 200 come back as 300,
    // 200, 100, and in SQLite NULL times sort last under DESC.
    final String _sql = "SELECT * FROM notification WHERE teamId = ? ORDER BY actionTimeInMillisecond DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The team is bound once, when the flow is built, and stays fixed for every re-query; a null
    // team matches no rows because teamId = NULL is never true.
    if (team == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, team);
    }
    // Room watches whole tables, so changes to other teams' notifications or events also re-run
    // this query and emit a new list.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"notification_event","notification"}, new Callable<List<NotificationWithEvents>>() {
      @Override
      public List<NotificationWithEvents> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
            final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
            final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
            final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
            final int _cursorIndexOfActionTypeInt = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTypeInt");
            final int _cursorIndexOfMessageParams = CursorUtil.getColumnIndexOrThrow(_cursor, "messageParams");
            final int _cursorIndexOfNotificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationStatus");
            final int _cursorIndexOfEventByUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventByUserType");
            final int _cursorIndexOfEventBy = CursorUtil.getColumnIndexOrThrow(_cursor, "eventBy");
            final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
            final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
            final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "extraInfo");
            final int _cursorIndexOfActionTimeI18 = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTimeI18");
            final int _cursorIndexOfEventByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "eventByUser");
            final int _cursorIndexOfActionTimeInMillisecond = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTimeInMillisecond");
            final int _cursorIndexOfMessageKey = CursorUtil.getColumnIndexOrThrow(_cursor, "messageKey");
            final int _cursorIndexOfSpaceID = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceID");
            final androidx.collection.ArrayMap<String, ArrayList<NotificationEvent>> _collectionNotificationEvent = new androidx.collection.ArrayMap<String, ArrayList<NotificationEvent>>();
            // The map only serves lookups by key; the DESC order of the result comes from the
            // second pass over the cursor, not from the map.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfNotificationId);
              if (_collectionNotificationEvent.get(_tmpKey) == null) {
                _collectionNotificationEvent.put(_tmpKey, new ArrayList<NotificationEvent>());
              }
            }
            // Same rewind as in the unfiltered flow; without it the second pass would produce an
            // empty list.
            _cursor.moveToPosition(-1);
            populateEvents(_collectionNotificationEvent);
            final List<NotificationWithEvents> _result = new ArrayList<NotificationWithEvents>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Notification _tmpNotification;
              final String _tmpNotificationId;
              if (_cursor.isNull(_cursorIndexOfNotificationId)) {
                _tmpNotificationId = null;
              } else {
                _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
              }
              final String _tmpTeamId;
              if (_cursor.isNull(_cursorIndexOfTeamId)) {
                _tmpTeamId = null;
              } else {
                _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
              }
              final Long _tmpNotificationType;
              if (_cursor.isNull(_cursorIndexOfNotificationType)) {
                _tmpNotificationType = null;
              } else {
                _tmpNotificationType = _cursor.getLong(_cursorIndexOfNotificationType);
              }
              final String _tmpActionType;
              if (_cursor.isNull(_cursorIndexOfActionType)) {
                _tmpActionType = null;
              } else {
                _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
              }
              final Integer _tmpActionTypeInt;
              if (_cursor.isNull(_cursorIndexOfActionTypeInt)) {
                _tmpActionTypeInt = null;
              } else {
                _tmpActionTypeInt = _cursor.getInt(_cursorIndexOfActionTypeInt);
              }
              final String _tmpMessageParams;
              if (_cursor.isNull(_cursorIndexOfMessageParams)) {
                _tmpMessageParams = null;
              } else {
                _tmpMessageParams = _cursor.getString(_cursorIndexOfMessageParams);
              }
              final Integer _tmpNotificationStatus;
              if (_cursor.isNull(_cursorIndexOfNotificationStatus)) {
                _tmpNotificationStatus = null;
              } else {
                _tmpNotificationStatus = _cursor.getInt(_cursorIndexOfNotificationStatus);
              }
              final Integer _tmpEventByUserType;
              if (_cursor.isNull(_cursorIndexOfEventByUserType)) {
                _tmpEventByUserType = null;
              } else {
                _tmpEventByUserType = _cursor.getInt(_cursorIndexOfEventByUserType);
              }
              final String _tmpEventBy;
              if (_cursor.isNull(_cursorIndexOfEventBy)) {
                _tmpEventBy = null;
              } else {
                _tmpEventBy = _cursor.getString(_cursorIndexOfEventBy);
              }
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfRead)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfRead);
              }
              final Boolean _tmpRead;
              if (_tmp == null) {
                _tmpRead = null;
              } else {
                _tmpRead = _tmp != 0;
              }
              final Long _tmpUserType;
              if (_cursor.isNull(_cursorIndexOfUserType)) {
                _tmpUserType = null;
              } else {
                _tmpUserType = _cursor.getLong(_cursorIndexOfUserType);
              }
              final String _tmpActionTime;
              if (_cursor.isNull(_cursorIndexOfActionTime)) {
                _tmpActionTime = null;
              } else {
                _tmpActionTime = _cursor.getString(_cursorIndexOfActionTime);
              }
              final String _tmpExtraInfo;
              if (_cursor.isNull(_cursorIndexOfExtraInfo)) {
                _tmpExtraInfo = null;
              } else {
                _tmpExtraInfo = _cursor.getString(_cursorIndexOfExtraInfo);
              }
              final String _tmpActionTimeI18;
              if (_cursor.isNull(_cursorIndexOfActionTimeI18)) {
                _tmpActionTimeI18 = null;
              } else {
                _tmpActionTimeI18 = _cursor.getString(_cursorIndexOfActionTimeI18);
              }
              final String _tmpEventByUser;
              if (_cursor.isNull(_cursorIndexOfEventByUser)) {
                _tmpEventByUser = null;
              } else {
                _tmpEventByUser = _cursor.getString(_cursorIndexOfEventByUser);
              }
              final Long _tmpActionTimeInMillisecond;
              if (_cursor.isNull(_cursorIndexOfActionTimeInMillisecond)) {
                _tmpActionTimeInMillisecond = null;
              } else {
                _tmpActionTimeInMillisecond = _cursor.getLong(_cursorIndexOfActionTimeInMillisecond);
              }
              final String _tmpMessageKey;
              if (_cursor.isNull(_cursorIndexOfMessageKey)) {
                _tmpMessageKey = null;
              } else {
                _tmpMessageKey = _cursor.getString(_cursorIndexOfMessageKey);
              }
              final String _tmpSpaceID;
              if (_cursor.isNull(_cursorIndexOfSpaceID)) {
                _tmpSpaceID = null;
              } else {
                _tmpSpaceID = _cursor.getString(_cursorIndexOfSpaceID);
              }
              _tmpNotification = new Notification(_tmpNotificationId,_tmpTeamId,_tmpNotificationType,_tmpActionType,_tmpActionTypeInt,_tmpMessageParams,_tmpNotificationStatus,_tmpEventByUserType,_tmpEventBy,_tmpRead,_tmpUserType,_tmpActionTime,_tmpExtraInfo,_tmpActionTimeI18,_tmpEventByUser,_tmpActionTimeInMillisecond,_tmpMessageKey,_tmpSpaceID);
              final ArrayList<NotificationEvent> _tmpEventsCollection;
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfNotificationId);
              final ArrayList<NotificationEvent> _tmpRelation = _collectionNotificationEvent.get(_tmpKey_1);
              if (_tmpRelation != null) {
                _tmpEventsCollection = _tmpRelation;
              } else {
                _tmpEventsCollection = new ArrayList<NotificationEvent>();
              }
              _result.add(new NotificationWithEvents(_tmpNotification,_tmpEventsCollection));
            }
            // Commits the read-only transaction before the cursor closes and the finally blocks
            // run.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The bound team stays in this statement until it is released here, after the flow no longer
      // holds the callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public NotificationWithEvents getNotificationWithEventById(final String notificationId) {
    // At most one NotificationWithEvents is returned; if several rows matched, only the first one
    // is used.
    final String _sql = "SELECT * FROM notification WHERE notificationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (notificationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notificationId);
    }
    // Blocking read, so it runs on the caller's thread and is refused while a suspending
    // transaction is in progress.
    __db.assertNotSuspendingTransaction();
    // The explicit transaction keeps the notification row and its events consistent with each
    // other across the two queries.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
        final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
        final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
        final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
        final int _cursorIndexOfActionTypeInt = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTypeInt");
        final int _cursorIndexOfMessageParams = CursorUtil.getColumnIndexOrThrow(_cursor, "messageParams");
        final int _cursorIndexOfNotificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationStatus");
        final int _cursorIndexOfEventByUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventByUserType");
        final int _cursorIndexOfEventBy = CursorUtil.getColumnIndexOrThrow(_cursor, "eventBy");
        final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
        final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
        final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
        final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "extraInfo");
        final int _cursorIndexOfActionTimeI18 = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTimeI18");
        final int _cursorIndexOfEventByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "eventByUser");
        final int _cursorIndexOfActionTimeInMillisecond = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTimeInMillisecond");
        final int _cursorIndexOfMessageKey = CursorUtil.getColumnIndexOrThrow(_cursor, "messageKey");
        final int _cursorIndexOfSpaceID = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceID");
        final androidx.collection.ArrayMap<String, ArrayList<NotificationEvent>> _collectionNotificationEvent = new androidx.collection.ArrayMap<String, ArrayList<NotificationEvent>>();
        // Even for a single-id lookup the key-collection pass runs, so populateEvents gets only
        // the ids that actually matched.
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfNotificationId);
          if (_collectionNotificationEvent.get(_tmpKey) == null) {
            _collectionNotificationEvent.put(_tmpKey, new ArrayList<NotificationEvent>());
          }
        }
        _cursor.moveToPosition(-1);
        populateEvents(_collectionNotificationEvent);
        final NotificationWithEvents _result;
        // moveToFirst is false for an empty result, giving a null return instead of an exception.
        if (_cursor.moveToFirst()) {
          final Notification _tmpNotification;
          final String _tmpNotificationId;
          if (_cursor.isNull(_cursorIndexOfNotificationId)) {
            _tmpNotificationId = null;
          } else {
            _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
          }
          final String _tmpTeamId;
          if (_cursor.isNull(_cursorIndexOfTeamId)) {
            _tmpTeamId = null;
          } else {
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
          }
          final Long _tmpNotificationType;
          if (_cursor.isNull(_cursorIndexOfNotificationType)) {
            _tmpNotificationType = null;
          } else {
            _tmpNotificationType = _cursor.getLong(_cursorIndexOfNotificationType);
          }
          final String _tmpActionType;
          if (_cursor.isNull(_cursorIndexOfActionType)) {
            _tmpActionType = null;
          } else {
            _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
          }
          final Integer _tmpActionTypeInt;
          if (_cursor.isNull(_cursorIndexOfActionTypeInt)) {
            _tmpActionTypeInt = null;
          } else {
            _tmpActionTypeInt = _cursor.getInt(_cursorIndexOfActionTypeInt);
          }
          final String _tmpMessageParams;
          if (_cursor.isNull(_cursorIndexOfMessageParams)) {
            _tmpMessageParams = null;
          } else {
            _tmpMessageParams = _cursor.getString(_cursorIndexOfMessageParams);
          }
          final Integer _tmpNotificationStatus;
          if (_cursor.isNull(_cursorIndexOfNotificationStatus)) {
            _tmpNotificationStatus = null;
          } else {
            _tmpNotificationStatus = _cursor.getInt(_cursorIndexOfNotificationStatus);
          }
          final Integer _tmpEventByUserType;
          if (_cursor.isNull(_cursorIndexOfEventByUserType)) {
            _tmpEventByUserType = null;
          } else {
            _tmpEventByUserType = _cursor.getInt(_cursorIndexOfEventByUserType);
          }
          final String _tmpEventBy;
          if (_cursor.isNull(_cursorIndexOfEventBy)) {
            _tmpEventBy = null;
          } else {
            _tmpEventBy = _cursor.getString(_cursorIndexOfEventBy);
          }
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfRead)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfRead);
          }
          final Boolean _tmpRead;
          if (_tmp == null) {
            _tmpRead = null;
          } else {
            _tmpRead = _tmp != 0;
          }
          final Long _tmpUserType;
          if (_cursor.isNull(_cursorIndexOfUserType)) {
            _tmpUserType = null;
          } else {
            _tmpUserType = _cursor.getLong(_cursorIndexOfUserType);
          }
          final String _tmpActionTime;
          if (_cursor.isNull(_cursorIndexOfActionTime)) {
            _tmpActionTime = null;
          } else {
            _tmpActionTime = _cursor.getString(_cursorIndexOfActionTime);
          }
          final String _tmpExtraInfo;
          if (_cursor.isNull(_cursorIndexOfExtraInfo)) {
            _tmpExtraInfo = null;
          } else {
            _tmpExtraInfo = _cursor.getString(_cursorIndexOfExtraInfo);
          }
          final String _tmpActionTimeI18;
          if (_cursor.isNull(_cursorIndexOfActionTimeI18)) {
            _tmpActionTimeI18 = null;
          } else {
            _tmpActionTimeI18 = _cursor.getString(_cursorIndexOfActionTimeI18);
          }
          final String _tmpEventByUser;
          if (_cursor.isNull(_cursorIndexOfEventByUser)) {
            _tmpEventByUser = null;
          } else {
            _tmpEventByUser = _cursor.getString(_cursorIndexOfEventByUser);
          }
          final Long _tmpActionTimeInMillisecond;
          if (_cursor.isNull(_cursorIndexOfActionTimeInMillisecond)) {
            _tmpActionTimeInMillisecond = null;
          } else {
            _tmpActionTimeInMillisecond = _cursor.getLong(_cursorIndexOfActionTimeInMillisecond);
          }
          final String _tmpMessageKey;
          if (_cursor.isNull(_cursorIndexOfMessageKey)) {
            _tmpMessageKey = null;
          } else {
            _tmpMessageKey = _cursor.getString(_cursorIndexOfMessageKey);
          }
          final String _tmpSpaceID;
          if (_cursor.isNull(_cursorIndexOfSpaceID)) {
            _tmpSpaceID = null;
          } else {
            _tmpSpaceID = _cursor.getString(_cursorIndexOfSpaceID);
          }
          _tmpNotification = new Notification(_tmpNotificationId,_tmpTeamId,_tmpNotificationType,_tmpActionType,_tmpActionTypeInt,_tmpMessageParams,_tmpNotificationStatus,_tmpEventByUserType,_tmpEventBy,_tmpRead,_tmpUserType,_tmpActionTime,_tmpExtraInfo,_tmpActionTimeI18,_tmpEventByUser,_tmpActionTimeInMillisecond,_tmpMessageKey,_tmpSpaceID);
          final ArrayList<NotificationEvent> _tmpEventsCollection;
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfNotificationId);
          final ArrayList<NotificationEvent> _tmpRelation = _collectionNotificationEvent.get(_tmpKey_1);
          if (_tmpRelation != null) {
            _tmpEventsCollection = _tmpRelation;
          } else {
            _tmpEventsCollection = new ArrayList<NotificationEvent>();
          }
          _result = new NotificationWithEvents(_tmpNotification,_tmpEventsCollection);
        } else {
          // No matching row: null is returned, and the read-only transaction still commits.
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Unlike the flow queries, this statement is released as soon as the read ends, because it
        // is never run again.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insert(final Notification item,
      final Continuation<? super Long> $completion) {
    // Suspending insert that resolves to the row id returned by insertNotification.
    return insertNotification(item, $completion);
  }

  @Override
  public Object insertAll(final Notification[] notification,
      final Continuation<? super List<Long>> $completion) {
    // Array form; the ids come back in the same order as the array's elements.
    return insertNotifications(notification, $completion);
  }

  /**
   * Deletes every entity in one transaction on Room's transaction dispatcher and resolves to the
   * total rows removed, e.g. three entities of which one is not stored give 2.
   */
  public Object deleteMultiple(final Notification[] item,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds each entity in turn and sums the rows each delete affects.
          final int _result = __deletionAdapterOfNotification.handleMultiple(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * INSERT OR REPLACE means a conflicting stored row is removed and the new one inserted; the
   * resolved value is the row id that SQLite reports for the insert.
   */
  public Object insertNotification(final Notification item,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfNotification.insertAndReturnId(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Inserts the whole array in one transaction, so either every element is written or, on a thrown
   * error, none are kept.
   */
  public Object insertNotifications(final Notification[] item,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfNotification.insertAndReturnIdsList(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object replace(final Notification item, final Notification newItem,
      final Continuation<? super Unit> $completion) {
    // Delegates to replaceNotification, which runs the inherited replace inside a database
    // transaction.
    return replaceNotification(item, newItem, $completion);
  }

  @Override
  public Object replaceAll(final List<Notification> items,
      final Continuation<? super Integer> $completion) {
    // Runs the inherited replaceAll inside one withTransaction block, so every DAO call it makes
    // commits together or rolls back together when it throws.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> super.replaceAll(items, __cont), $completion);
  }

  public Object replaceNotification(final Notification item, final Notification newItem,
      final Continuation<? super Unit> $completion) {
    // item and newItem are passed through unchanged; the transaction covers whatever reads and
    // writes the inherited replace performs.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> super.replace(item, newItem, __cont), $completion);
  }

  /**
   * Updates each entity by its notificationId in one transaction and resolves to the number of
   * rows changed; entities with no stored row add 0.
   */
  public Object updateNotifications(final Notification[] item,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // If any update aborts on a constraint, the exception skips setTransactionSuccessful and
          // all earlier updates from the array are rolled back.
          final int _result = __updateAdapterOfNotification.handleMultiple(item);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final Notification[] notification,
      final Continuation<? super Integer> $completion) {
    // Delegates to updateNotifications, which resolves to the summed count of updated rows.
    return updateNotifications(notification, $completion);
  }

  @Override
  public Object withTransaction(final Function1<? super Continuation<? super Unit>, ? extends Object> block,
      final Continuation<? super Unit> $completion) {
    // Runs the inherited withTransaction, with the caller's block, inside a Room transaction, so
    // the database work done during it commits or rolls back as one unit.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> super.withTransaction(block, __cont), $completion);
  }

  /**
   * List form of insertAll; it uses the same INSERT OR REPLACE adapter in one transaction and
   * returns the ids in list order.
   */
  @Override
  public Object insertAll(final List<? extends Notification> notification,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // A failure on any element throws before setTransactionSuccessful, so none of the list's
          // rows are kept.
          final List<Long> _result = __insertionAdapterOfNotification.insertAndReturnIdsList(notification);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
