/*
 * Stores NotificationEvent objects in the notification_event table through Room and reads them
 * back. The constructor builds three adapters and one shared statement once, and the methods reuse
 * them. The insert, update and delete adapters each bind an event's fields onto numbered
 * placeholders. Every suspend write goes through CoroutinesRoom.execute, whose Callable wraps the
 * adapter call in begin, mark-successful and end transaction steps, so a batch either lands whole
 * or not at all. replace, replaceAll and withTransaction run the parent's logic inside
 * RoomDatabaseKt.withTransaction. getEvent returns a Flow that reloads the whole table each time
 * it changes and turns every cursor row back into an event.
 */
package com.zoho.workdrive.webservice.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.workdrive.webservice.data.model.NotificationEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class NotificationEventDaoImpl extends NotificationEventDao {
    /**
     * Room database that every adapter, shared statement, transaction and Flow in this class runs
     * against.
     */
    private final androidx.room.RoomDatabase database;

    /**
     * Writes full rows with INSERT OR REPLACE, so inserting an event whose id already exists
     * overwrites the stored row instead of failing on the conflict.
     */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Deletes rows by id alone; the other fields of the event passed in play no part in which row
     * is removed.
     */
    private final EntityDeletionOrUpdateAdapter deletionAdapter;

    /**
     * Rewrites every column of the row with a matching id; UPDATE OR ABORT makes a constraint
     * conflict abort the statement instead of being silently skipped.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * Compiled "delete everything" statement that is acquired and released on each deleteEvents
     * call rather than rebuilt every time.
     */
    private final SharedSQLiteStatement deleteAllEventsStatement;

    /**
     * Builds each adapter and statement once here, so later calls only rebind values onto
     * statements that are already prepared.
     */
    public NotificationEventDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<NotificationEvent>(database) {
            @Override
            protected String createQuery() {
                // The column order here fixes placeholder positions 1 to 14 in bind below; adding
                // or reordering a column means changing both the list and the matching index, or
                // values land in the wrong columns.
                return "INSERT OR REPLACE INTO `notification_event` (`id`,`notificationId`,`eventID`,`actionType`,`eventBy`,`resourceID`,`resourceType`,`resourceName`,`time`,`eventInfo`,`parentID`,`iconClass`,`actionID`,`isSupportAccessed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                    final NotificationEvent value) {
                // Each nullable field is bound as SQL NULL when absent and otherwise as its text
                // or integer value, so a null getter never reaches bindString or bindLong.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getNotificationId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getNotificationId());
                }
                // eventID is a primitive double, so it is bound directly with no null branch.
                statement.bindDouble(3, value.getEventID());
                if (value.getActionType() == null) {
                    statement.bindNull(4);
                } else {
                    // The Integer is unboxed and widened to long for bindLong, because SQLite
                    // stores every integer width in one type.
                    statement.bindLong(4, value.getActionType());
                }
                if (value.getEventBy() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getEventBy());
                }
                if (value.getResourceID() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getResourceID());
                }
                if (value.getResourceType() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value.getResourceType());
                }
                if (value.getResourceName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getResourceName());
                }
                if (value.getTime() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, value.getTime());
                }
                if (value.getEventInfo() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getEventInfo());
                }
                if (value.getParentID() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getParentID());
                }
                if (value.getIconClass() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getIconClass());
                }
                if (value.getActionID() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getActionID());
                }
                // The Boolean is stored as an integer column in three states: true binds 1, false
                // binds 0, and null binds SQL NULL, so "unknown" stays apart from false.
                final Integer _tmp;
                if (value.isSupportAccessed() == null) {
                    _tmp = null;
                } else {
                    _tmp = (value.isSupportAccessed() ? 1 : 0);
                }
                if (_tmp == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, _tmp);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<NotificationEvent>(database) {
            @Override
            protected String createQuery() {
                // Only placeholder 1 exists, so bind below has to fill exactly that one with the
                // id.
                return "DELETE FROM `notification_event` WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                    final NotificationEvent value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<NotificationEvent>(database) {
            @Override
            protected String createQuery() {
                // There are 15 placeholders: 1 to 14 set the new values and 15 is the WHERE id.
                // Both id slots are bound from the same getId(), so the stored row keeps its id.
                // An event with no matching row changes nothing and adds 0 to the count.
                return "UPDATE OR ABORT `notification_event` SET `id` = ?,`notificationId` = ?,`eventID` = ?,`actionType` = ?,`eventBy` = ?,`resourceID` = ?,`resourceType` = ?,`resourceName` = ?,`time` = ?,`eventInfo` = ?,`parentID` = ?,`iconClass` = ?,`actionID` = ?,`isSupportAccessed` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                    final NotificationEvent value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getNotificationId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getNotificationId());
                }
                // Primitive double again, bound with no null check, as in the insert adapter.
                statement.bindDouble(3, value.getEventID());
                if (value.getActionType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getActionType());
                }
                if (value.getEventBy() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getEventBy());
                }
                if (value.getResourceID() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getResourceID());
                }
                if (value.getResourceType() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value.getResourceType());
                }
                if (value.getResourceName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getResourceName());
                }
                if (value.getTime() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, value.getTime());
                }
                if (value.getEventInfo() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getEventInfo());
                }
                if (value.getParentID() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getParentID());
                }
                if (value.getIconClass() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getIconClass());
                }
                if (value.getActionID() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getActionID());
                }
                final Integer _tmp;
                if (value.isSupportAccessed() == null) {
                    _tmp = null;
                } else {
                    _tmp = (value.isSupportAccessed() ? 1 : 0);
                }
                if (_tmp == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, _tmp);
                }
                // Placeholder 15 fills the WHERE clause. It reuses the same id as placeholder 1,
                // so the lookup key and the written id always match.
                if (value.getId() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getId());
                }
            }
        };
        this.deleteAllEventsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row in the table is removed.
                final String _query = "DELETE FROM notification_event";
                return _query;
            }
        };
    }

    @Override
    public Object insertAll(final List<? extends NotificationEvent> events,
            final Continuation<? super List<Long>> $completion) {
        // The true flag marks this work as a transaction for Room, and the Callable below opens
        // that transaction itself before touching the adapter.
        return CoroutinesRoom.execute(this.database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in
                // the finally block rolls back. For example, when the third of three events fails,
                // none of the three stay stored.
                NotificationEventDaoImpl.this.database.beginTransaction();
                try {
                    // Returns one row id per event, in input order; an empty list inserts nothing
                    // and returns an empty id list.
                    final List<Long> _result = NotificationEventDaoImpl.this.insertionAdapter.insertAndReturnIdsList(events);
                    NotificationEventDaoImpl.this.database.setTransactionSuccessful();
                    return _result;
                } finally {
                    NotificationEventDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final NotificationEvent event,
            final Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                NotificationEventDaoImpl.this.database.beginTransaction();
                try {
                    // The single-event form returns the row id SQLite assigned to the written row.
                    final long _result = NotificationEventDaoImpl.this.insertionAdapter.insertAndReturnId(event);
                    NotificationEventDaoImpl.this.database.setTransactionSuccessful();
                    return _result;
                } finally {
                    NotificationEventDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertAll(final NotificationEvent[] events,
            final Continuation<? super List<Long>> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                NotificationEventDaoImpl.this.database.beginTransaction();
                try {
                    // Array overload of the list insert; it has the same per-event ids, ordering
                    // and all-or-nothing rollback.
                    final List<Long> _result = NotificationEventDaoImpl.this.insertionAdapter.insertAndReturnIdsList(events);
                    NotificationEventDaoImpl.this.database.setTransactionSuccessful();
                    return _result;
                } finally {
                    NotificationEventDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final NotificationEvent[] events, final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                NotificationEventDaoImpl.this.database.beginTransaction();
                try {
                    // handleMultiple runs the delete once per event and sums the affected-row
                    // counts. For example, three events of which two exist in the table give a
                    // total of 2.
                    final Integer _total = NotificationEventDaoImpl.this.deletionAdapter.handleMultiple(events);
                    NotificationEventDaoImpl.this.database.setTransactionSuccessful();
                    return _total;
                } finally {
                    NotificationEventDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final NotificationEvent[] events,
            final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                NotificationEventDaoImpl.this.database.beginTransaction();
                try {
                    // Sums the rows changed across all events. An event whose id has no stored row
                    // adds 0, so the total can be smaller than the array length.
                    final Integer _total = NotificationEventDaoImpl.this.updateAdapter.handleMultiple(events);
                    NotificationEventDaoImpl.this.database.setTransactionSuccessful();
                    return _total;
                } finally {
                    NotificationEventDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    // The inherited implementations run inside a database transaction.
    @Override
    public Object replace(final NotificationEvent oldEvent, final NotificationEvent newEvent,
            final Continuation continuation) {
        // The lambda hands super the continuation Room supplies inside the transaction, not the
        // caller's, so the parent's suspending steps resume within that same transaction scope.
        return RoomDatabaseKt.withTransaction(this.database,
                (Function1<Continuation, Object>) __cont -> NotificationEventDaoImpl.super.replace(oldEvent, newEvent, __cont),
                continuation);
    }

    @Override
    public Object replaceAll(final List events, final Continuation continuation) {
        // Same wrapping as replace: the parent's batch replacement commits or rolls back as one
        // unit.
        return RoomDatabaseKt.withTransaction(this.database,
                (Function1<Continuation, Object>) __cont -> NotificationEventDaoImpl.super.replaceAll(events, __cont),
                continuation);
    }

    @Override
    public Object withTransaction(final Function1 block, final Continuation continuation) {
        // Runs the caller's block through the parent's withTransaction while a Room transaction is
        // already open around it, so everything the block does shares one commit.
        return RoomDatabaseKt.withTransaction(this.database,
                (Function1<Continuation, Object>) __cont -> NotificationEventDaoImpl.super.withTransaction(block, __cont),
                continuation);
    }

    @Override
    public void deleteEvents() {
        // This is a blocking call, and Room throws here if it is made while a suspending
        // transaction is active, instead of letting it contend with that transaction.
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction opens and released in the finally
        // block, so it goes back to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = this.deleteAllEventsStatement.acquire();
        this.database.beginTransaction();
        try {
            // The number of rows deleted is not returned; deleting from an empty table succeeds
            // and changes nothing.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Release comes after endTransaction, so the statement is handed back only once the
            // transaction has been committed or rolled back.
            this.deleteAllEventsStatement.release(_stmt);
        }
    }

    @Override
    public Flow<List<NotificationEvent>> getEvent() {
        final String _sql = "select * from notification_event";
        // The query has zero bind arguments, and the same query object is reused for every re-run
        // of the Flow.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The false flag runs the read outside a transaction. Listing notification_event makes
        // Room re-run the Callable and emit a fresh full list whenever that table is written,
        // including through the adapters above.
        return CoroutinesRoom.createFlow(this.database, false, new String[] {"notification_event"}, new Callable<List<NotificationEvent>>() {
            @Override
            public List<NotificationEvent> call() throws Exception {
                // Opens a cursor over the whole table for this one emission; it is closed in the
                // finally block below.
                final Cursor _cursor = DBUtil.query(NotificationEventDaoImpl.this.database, _statement, false, null);
                try {
                    // Column indexes are looked up by name once per query rather than by position,
                    // so select * column order does not matter; a missing column throws instead of
                    // reading the wrong data.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
                    final int _cursorIndexOfEventID = CursorUtil.getColumnIndexOrThrow(_cursor, "eventID");
                    final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
                    final int _cursorIndexOfEventBy = CursorUtil.getColumnIndexOrThrow(_cursor, "eventBy");
                    final int _cursorIndexOfResourceID = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceID");
                    final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
                    final int _cursorIndexOfResourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceName");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfEventInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "eventInfo");
                    final int _cursorIndexOfParentID = CursorUtil.getColumnIndexOrThrow(_cursor, "parentID");
                    final int _cursorIndexOfIconClass = CursorUtil.getColumnIndexOrThrow(_cursor, "iconClass");
                    final int _cursorIndexOfActionID = CursorUtil.getColumnIndexOrThrow(_cursor, "actionID");
                    final int _cursorIndexOfIsSupportAccessed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSupportAccessed");
                    // Sized to the row count up front; an empty table yields an empty list, never
                    // null.
                    final List<NotificationEvent> _result = new ArrayList<NotificationEvent>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final NotificationEvent _item;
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
                        // Read with no null check, matching the primitive double field that the
                        // insert path always binds.
                        _tmpEventID = _cursor.getDouble(_cursorIndexOfEventID);
                        final Integer _tmpActionType;
                        if (_cursor.isNull(_cursorIndexOfActionType)) {
                            _tmpActionType = null;
                        } else {
                            // Nullable integer columns become null Integers rather than 0, so a
                            // stored NULL stays distinct from a stored zero.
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
                            // time is read as a long to keep the full 64-bit value written by
                            // bindLong.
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
                        final Boolean _tmpIsSupportAccessed;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsSupportAccessed)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsSupportAccessed);
                        }
                        if (_tmp == null) {
                            _tmpIsSupportAccessed = null;
                        } else {
                            // Any nonzero stored value reads as true, so 1 and 2 both give true,
                            // while 0 gives false and NULL stays null.
                            _tmpIsSupportAccessed = _tmp != 0;
                        }
                        // Values are passed in column order to the constructor, and each finished
                        // item is added to the result list.
                        _item = new NotificationEvent(_tmpId, _tmpNotificationId, _tmpEventID, _tmpActionType, _tmpEventBy, _tmpResourceID, _tmpResourceType, _tmpResourceName, _tmpTime, _tmpEventInfo, _tmpParentID, _tmpIconClass, _tmpActionID, _tmpIsSupportAccessed);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even if mapping a row throws partway through the loop.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The shared query is released only when this Callable is finalized, because every
                // re-run of the Flow reuses it until then.
                _statement.release();
            }
        });
    }

    /**
     * Empty, because every column here maps directly to a string, number or boolean without a type
     * converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
