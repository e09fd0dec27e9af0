/*
 * Saves, changes, deletes and reads rows of the events table for the abstract events DAO, running
 * each suspending operation through Room's coroutine helpers. The constructor builds four
 * statement helpers on the shared database: an insert-or-replace adapter, a delete adapter and an
 * update adapter (both match on resourceId), and a statement that empties the table. The
 * overridden suspending methods pass their arguments to public helpers that open a transaction,
 * run the matching adapter and hand back a row id, a list of ids or a count of affected rows.
 * Status values are stored as strings through two private converters that must stay in step with
 * each other. replace and withTransaction run the base class's logic inside a Room transaction.
 */
package com.zoho.workdrive.webservice.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.workdrive.webservice.EventActionStatus;
import com.zoho.workdrive.webservice.data.model.Events;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class EventDaoImpl
extends EventsDao {

    /**
     * Every adapter and statement is built on this database, and every transaction here begins and
     * ends on it.
     */
    private final RoomDatabase database;

    /**
     * The insert uses INSERT OR REPLACE, so a row that breaks a uniqueness constraint replaces the
     * existing row instead of raising an error.
     */
    private final EntityInsertionAdapter insertionAdapter;

    private final EntityDeletionOrUpdateAdapter deletionAdapter;

    private final EntityDeletionOrUpdateAdapter updateAdapter;

    private final SharedSQLiteStatement clearStatement;

    public EventDaoImpl(RoomDatabase database) {
        this.database = database;

        insertionAdapter = new EntityInsertionAdapter(database){
            @Override
            public void bind(SupportSQLiteStatement preparedStatement, Object item) {
                // The cast means any item that is not an Events throws ClassCastException before
                // anything is bound.
                bindValues(preparedStatement, (Events) item);
            }

            public String createQuery() {
                // The column order here sets bind indexes 1 to 5 in bindValues, so the two must be
                // changed together.
                return "INSERT OR REPLACE INTO `events` (`resourceId`,`actionStatus`,`openedTime`,`parentId`,`userId`) VALUES (?,?,?,?,?)";
            }

            public void bindValues(
                    SupportSQLiteStatement preparedStatement,
                    Events events) {
                // Each nullable string gets an explicit bindNull, because the platform statement
                // rejects a null passed to bindString.
                if (events.getResourceId() == null) {
                    preparedStatement.bindNull(1);
                } else {
                    preparedStatement.bindString(1, events.getResourceId());
                }
                if (events.getActionStatus() == null) {
                    preparedStatement.bindNull(2);
                } else {
                    // The null check above means the converter only sees a real constant here; a
                    // constant it doesn't know throws IllegalArgumentException.
                    preparedStatement.bindString(2, convertStatusToString(events.getActionStatus()));
                }
                // openedTime is a primitive long, so it needs no null branch.
                preparedStatement.bindLong(3, events.getOpenedTime());
                if (events.getParentId() == null) {
                    preparedStatement.bindNull(4);
                } else {
                    preparedStatement.bindString(4, events.getParentId());
                }
                if (events.getUserId() == null) {
                    preparedStatement.bindNull(5);
                } else {
                    preparedStatement.bindString(5, events.getUserId());
                }
            }
        };

        deletionAdapter = new EntityDeletionOrUpdateAdapter(database){
            @Override
            public void bind(SupportSQLiteStatement preparedStatement, Object item) {
                bindValues(preparedStatement, (Events) item);
            }

            public String createQuery() {
                // Only the key is bound. A null resourceId gives "= NULL", which matches no row in
                // SQL, so that event deletes nothing and adds 0 to the count.
                return "DELETE FROM `events` WHERE `resourceId` = ?";
            }

            public void bindValues(
                    SupportSQLiteStatement preparedStatement,
                    Events events) {
                if (events.getResourceId() == null) {
                    preparedStatement.bindNull(1);
                } else {
                    preparedStatement.bindString(1, events.getResourceId());
                }
            }
        };

        updateAdapter = new EntityDeletionOrUpdateAdapter(database){
            @Override
            public void bind(SupportSQLiteStatement preparedStatement, Object item) {
                bindValues(preparedStatement, (Events) item);
            }

            public String createQuery() {
                // OR ABORT makes a constraint violation stop the statement and throw. The sixth
                // placeholder is the WHERE key, filled with the same resourceId as the first, so a
                // row is found by its current id and keeps it.
                return "UPDATE OR ABORT `events` SET `resourceId` = ?,`actionStatus` = ?,`openedTime` = ?,`parentId` = ?,`userId` = ? WHERE `resourceId` = ?";
            }

            public void bindValues(
                    SupportSQLiteStatement preparedStatement,
                    Events events) {
                if (events.getResourceId() == null) {
                    preparedStatement.bindNull(1);
                } else {
                    preparedStatement.bindString(1, events.getResourceId());
                }
                if (events.getActionStatus() == null) {
                    preparedStatement.bindNull(2);
                } else {
                    preparedStatement.bindString(2, convertStatusToString(events.getActionStatus()));
                }
                preparedStatement.bindLong(3, events.getOpenedTime());
                if (events.getParentId() == null) {
                    preparedStatement.bindNull(4);
                } else {
                    preparedStatement.bindString(4, events.getParentId());
                }
                if (events.getUserId() == null) {
                    preparedStatement.bindNull(5);
                } else {
                    preparedStatement.bindString(5, events.getUserId());
                }
                // Example: an event with resourceId "r1" binds "r1" at both index 1 and index 6,
                // so the update can change every column except the key it is matched on.
                if (events.getResourceId() == null) {
                    preparedStatement.bindNull(6);
                } else {
                    preparedStatement.bindString(6, events.getResourceId());
                }
            }
        };

        clearStatement = new SharedSQLiteStatement(database){
            public String createQuery() {
                // There is no WHERE clause, so running this statement removes every row in the
                // table.
                String query = "DELETE FROM events";
                return query;
            }
        };
    }

    @Override
    public Object replace(Events oldEvents,
                          Events newEvents,
                          Continuation continuation) {
        // The override's bridge casts to Events, so an argument of another type throws
        // ClassCastException.
        return replaceEvent(oldEvents, newEvents, continuation);
    }

    @Override
    public Object insert(Events item,
                         Continuation continuation) {
        // The result reaches the caller through the continuation as the Long row id produced by
        // insertOne.
        return insertOne(item, continuation);
    }

    @Override
    public Object delete(Events[] items,
                         Continuation continuation) {
        // The array's runtime type must be Events[]. A plain Object[] throws ClassCastException
        // in the override's bridge even when every element is an Events.
        return deleteMultiple(items, continuation);
    }

    @Override
    public Object insertAll(Events[] items,
                            Continuation continuation) {
        // Array form of bulk insert; the ids come back in the same order as the items.
        return insertMultipleList(items, continuation);
    }

    @Override
    public Object update(Events[] items,
                         Continuation continuation) {
        // The result is the total number of rows the update statements changed. Items whose
        // resourceId matches no row add 0.
        return updateMultiple(items, continuation);
    }

    @Override
    public Object getAll(Continuation continuation) {
        // Reads every row with no filter and no order, so callers must not rely on the row order.
        final String _sql = "SELECT * FROM events";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The signal lets the running query be cancelled when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means the read does not open a transaction of its own.
        return CoroutinesRoom.execute(
                database, false, _cancellationSignal,
                new Callable<List<Events>>() {
                    @Override
                    public List<Events> call() {
                        Cursor _cursor = DBUtil.query(database,
                                _statement, false, _cancellationSignal);
                        List _result;
                        try {
                            // getColumnIndexOrThrow throws IllegalArgumentException if the result
                            // lacks a column, so a schema mismatch fails here rather than
                            // returning partial events.
                            int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "resourceId");
                            int _cursorIndexOfActionStatus = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "actionStatus");
                            int _cursorIndexOfOpenedTime = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "openedTime");
                            int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "parentId");
                            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "userId");
                            // getCount is used only to presize the list; an empty table yields an
                            // empty list, never null.
                            _result = new ArrayList(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final Events _item;
                                final String _tmpResourceId;
                                if (_cursor.isNull(_cursorIndexOfResourceId)) {
                                    _tmpResourceId = null;
                                } else {
                                    _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
                                }
                                final EventActionStatus _tmpActionStatus;
                                final String _tmp;
                                // No isNull check here. A NULL column comes back as null from
                                // getString, and the converter passes null through.
                                _tmp = _cursor.getString(_cursorIndexOfActionStatus);
                                // A stored string that matches no constant throws
                                // IllegalArgumentException, which fails the whole read, not just
                                // that row.
                                _tmpActionStatus = convertStringToStatus(_tmp);
                                final long _tmpOpenedTime;
                                // openedTime is read as a long, so a NULL stored there would come
                                // back as 0.
                                _tmpOpenedTime = _cursor.getLong(_cursorIndexOfOpenedTime);
                                final String _tmpParentId;
                                if (_cursor.isNull(_cursorIndexOfParentId)) {
                                    _tmpParentId = null;
                                } else {
                                    _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                                }
                                final String _tmpUserId;
                                if (_cursor.isNull(_cursorIndexOfUserId)) {
                                    _tmpUserId = null;
                                } else {
                                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                                }
                                _item = new Events(_tmpResourceId,_tmpActionStatus,_tmpOpenedTime,_tmpParentId,_tmpUserId);
                                _result.add(_item);
                            }
                        } finally {
                            // Closing in finally frees the cursor even when mapping a row throws.
                            _cursor.close();
                            // Releasing returns the query object to Room's shared pool, so
                            // _statement must not be used after this point.
                            _statement.release();
                        }
                        return _result;
                    }
                }, continuation);
    }

    /**
     * Maps each status to its constant name. Its cases must match convertStringToStatus exactly,
     * or stored rows can no longer be read.
     */
    private String convertStatusToString(EventActionStatus value) {
        if (value == null) {
            return null;
        } else {
            switch (value) {
                case UPLOAD_BATCH_ACTION_START:
                    return "UPLOAD_BATCH_ACTION_START";
                case UPLOAD_BATCH_ACTION_END:
                    return "UPLOAD_BATCH_ACTION_END";
                case UPDATE_BATCH_ACTION_START:
                    return "UPDATE_BATCH_ACTION_START";
                case RESOURCE_OPEN_AUDIT:
                    return "RESOURCE_OPEN_AUDIT";
                default:
                    // Reached only if EventActionStatus gains a constant that has no case here.
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
            }
        }
    }

    /**
     * Inverse of convertStatusToString; for example "RESOURCE_OPEN_AUDIT" maps back to
     * EventActionStatus.RESOURCE_OPEN_AUDIT.
     */
    private EventActionStatus convertStringToStatus(String value) {
        if (value == null) {
            return null;
        } else {
            switch (value) {
                case "UPLOAD_BATCH_ACTION_START":
                    return EventActionStatus.UPLOAD_BATCH_ACTION_START;
                case "UPLOAD_BATCH_ACTION_END":
                    return EventActionStatus.UPLOAD_BATCH_ACTION_END;
                case "UPDATE_BATCH_ACTION_START":
                    return EventActionStatus.UPDATE_BATCH_ACTION_START;
                case "RESOURCE_OPEN_AUDIT":
                    return EventActionStatus.RESOURCE_OPEN_AUDIT;
                default:
                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
            }
        }
    }

    public Object deleteMultiple(final Events[] items,
                                 Continuation continuation) {
        // true runs the callable in a transaction context. handleMultiple adds up the rows each
        // delete affects: three events, of which two exist, give 2.
        return CoroutinesRoom.execute(this.database,
                true, new Callable<Integer>() {
                    public Integer call() {
                        int deletedCount;
                        database.beginTransaction();

                        try {
                            Object result = deletionAdapter.handleMultiple(items);
                            // Marking success before endTransaction is what commits; if an
                            // exception skips this line, endTransaction rolls back every delete in
                            // the batch.
                            database.setTransactionSuccessful();
                            deletedCount = (Integer) result;
                        } finally {
                            database.endTransaction();
                        }

                        return deletedCount;
                    }
                }, continuation);
    }

    public Object insertOne(final Events item,
                            Continuation continuation) {
        return CoroutinesRoom.execute(this.database,
                true, new Callable<Long>() {
                    public Long call() {
                        long rowId;
                        RoomDatabase db = database;
                        db.beginTransaction();

                        try {
                            // insertAndReturnId returns the SQLite row id of the new or replacing
                            // row, boxed as a Long.
                            Object insertedId = insertionAdapter.insertAndReturnId(item);
                            db.setTransactionSuccessful();
                            rowId = (Long) insertedId;
                        } finally {
                            db.endTransaction();
                        }

                        return rowId;
                    }
                }, continuation);
    }

    public Object insertMultipleList(final Events[] items,
                                     Continuation continuation) {
        return CoroutinesRoom.execute(this.database,
                true, new Callable<List<Long>>() {
                    public List<Long> call() {
                        RoomDatabase db = database;
                        database.beginTransaction();

                        try {
                            // The id list lines up index by index with the items array, so callers
                            // can match ids to events by position.
                            Object insertedIds = insertionAdapter.insertAndReturnIdsList(items);
                            db.setTransactionSuccessful();
                            return (List<Long>) insertedIds;
                        } finally {
                            db.endTransaction();
                        }
                    }
                }, continuation);
    }

    public Object replaceEvent(Events oldEvent,
                               Events newEvent, Continuation continuation) {
        // withTransaction suspends until the base replace finishes inside one transaction, so its
        // steps commit together or roll back together.
        return RoomDatabaseKt.withTransaction(this.database, (Function1<Continuation, Object>) continuation1
                -> replaceDirect(oldEvent, newEvent, continuation1), continuation);
    }

    public Object updateMultiple(final Events[] items,
                                 Continuation continuation) {
        return CoroutinesRoom.execute(this.database,
                true, new Callable<Integer>() {
                    public Integer call() {
                        int updatedCount;
                        database.beginTransaction();

                        try {
                            // The statement is run once per item, and the sum of updated rows
                            // becomes the result.
                            Object result = updateAdapter.handleMultiple(items);
                            database.setTransactionSuccessful();
                            updatedCount = (Integer) result;
                        } finally {
                            database.endTransaction();
                        }

                        return updatedCount;
                    }
                }, continuation);
    }

    /**
     * Same as the array form, but the raw List lets through elements that are not Events; the
     * insertion adapter's cast then throws ClassCastException.
     */
    @Override
    public Object insertAll(final List events,
                            Continuation continuation) {
        return CoroutinesRoom.execute(this.database,
                true, new Callable<List<Long>>() {
                    public List<Long> call() {
                        database.beginTransaction();

                        try {
                            Object insertedIds = insertionAdapter.insertAndReturnIdsList(events);
                            database.setTransactionSuccessful();
                            return (List<Long>) insertedIds;
                        } finally {
                            database.endTransaction();
                        }
                    }
                }, continuation);
    }

    /**
     * Blocking, not suspending: it runs on the caller's thread and must not be called from the
     * main thread or from inside a suspending transaction.
     */
    public void wipe() {
        // Throws at once if the current thread is inside a suspending transaction, instead of
        // opening a blocking transaction there.
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally, which hands
        // the shared compiled statement back for reuse even if the delete fails.
        SupportSQLiteStatement _stmt = this.clearStatement.acquire();
        this.database.beginTransaction();

        try {
            // The affected-row count is discarded; callers learn nothing about how many rows were
            // removed.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.clearStatement.release(_stmt);
        }

    }

    @Override
    public Object withTransaction(Function1 function, Continuation continuation) {
        // Wraps the base withTransaction in a Room transaction, so all the database work in
        // function commits or rolls back as one unit.
        return RoomDatabaseKt.withTransaction(this.database, (Function1<Continuation, Object>) continuation1
                -> withTransactionDirect(function, continuation1), continuation);
    }

    // Runs the base implementation; called from inside the transaction.
    private Object withTransactionDirect(Function1 body, Continuation continuation) {
        return super.withTransaction(body, continuation);
    }

    // Runs the base implementation; called from inside the transaction.
    private Object replaceDirect(Events oldEvents, Events newEvents, Continuation continuation) {
        return super.replace(oldEvents, newEvents, continuation);
    }

    /**
     * Returns the shared immutable empty list; adding to it throws UnsupportedOperationException.
     */
    public static List emptyList() {
        return Collections.EMPTY_LIST;
    }
}
