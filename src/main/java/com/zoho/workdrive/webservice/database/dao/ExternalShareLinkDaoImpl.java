/*
 * Stores share link records in one SQLite table through Room, turning each ExternalShareLink into
 * thirty columns and back. The constructor builds the write statements once: insert-or-replace,
 * delete and update matched on id plus zUid, and three shared delete statements. The read methods
 * rebuild objects from cursors, reading one column at a time. Suspending methods hand their work
 * to CoroutinesRoom, blocking methods first check that no suspending transaction is running, and
 * the two Flow queries run again after each change to the table. Booleans are stored as 0/1
 * integers, the input field list as one converted string, and the download link as its limit
 * alone.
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.workdrive.webservice.data.model.ExternalShareLink;
import com.zoho.workdrive.webservice.database.converters.ExternalShareInputFieldConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

/**
 * Supplies the body of every query the abstract DAO declares. The three transaction-wrapped
 * methods at the end run the superclass's own logic rather than SQL written here, so their
 * behaviour depends on the base class.
 */
public final class ExternalShareLinkDaoImpl extends ExternalShareLinkDao {
    /**
     * The Room database that every adapter, shared statement, cursor query and transaction in this
     * class runs against. The constructor also passes it to each adapter, so all statements
     * compile against the same connection pool.
     */
    private final RoomDatabase database;
    /**
     * Binds all thirty columns of one entity into the INSERT OR REPLACE statement. The single
     * insert and both insertAll overloads share it, so a column change here affects all three.
     */
    private final EntityInsertionAdapter<ExternalShareLink> insertionAdapter;
    /**
     * Binds only the two key values, id and zUid, into the DELETE statement. Any other fields on
     * the passed entity are ignored when it is deleted.
     */
    private final EntityDeletionOrUpdateAdapter<ExternalShareLink> deletionAdapter;
    /**
     * A single converter instance used in both directions. The write binders call fromList to
     * flatten the input field list into one text column, and every reader calls toList to rebuild
     * the list from that text.
     */
    private final ExternalShareInputFieldConverter inputFieldConverter = new ExternalShareInputFieldConverter();
    /**
     * Binds thirty SET values followed by two WHERE values, thirty-two parameters in all, for the
     * UPDATE OR ABORT statement used by update.
     */
    private final EntityDeletionOrUpdateAdapter<ExternalShareLink> updateAdapter;
    /**
     * Reusable compiled DELETE keyed on id alone. Callers must pair each acquire with a release so
     * the cached statement becomes free for the next caller.
     */
    private final SharedSQLiteStatement deleteByIdStatement;
    /**
     * Reusable compiled DELETE keyed on the resourceID column, used by deleteWithFileId.
     */
    private final SharedSQLiteStatement deleteByResourceIdStatement;
    /**
     * Reusable compiled DELETE with no WHERE clause, used by wipe to empty the table.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Each statement holder gets its SQL text from its createQuery override. Binding happens
     * later, per call, through the bind methods or direct bind calls.
     */
    public ExternalShareLinkDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<ExternalShareLink>(__db) {
            // Parameter positions 1 to 30 follow the column list in createQuery exactly. Adding,
            // removing or reordering a column means changing the binder and the SQL together, or
            // values land in the wrong columns.
            @Override
            public void bind(SupportSQLiteStatement statement, ExternalShareLink value) {
                // Each nullable getter is checked before binding, because bindString and bindLong
                // take non-null values. A null field becomes SQL NULL instead of causing a
                // failure.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getZUid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getZUid());
                }
                if (value.getModifiedTimeI18() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getModifiedTimeI18());
                }
                if (value.getNotes() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getNotes());
                }
                if (value.getLink() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getLink());
                }
                // The converter turns the whole input field list into one string. When it returns
                // null, the column is stored as NULL rather than as text.
                String _tmp = ExternalShareLinkDaoImpl.this.inputFieldConverter.fromList(value.getInputFields());
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp);
                }
                if (value.getType() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getType());
                }
                if (value.getExpirationDate() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getExpirationDate());
                }
                // The millisecond fields are boxed Longs. They are unboxed with longValue only
                // after the null check, which avoids a NullPointerException for an absent time.
                if (value.getExpirationDateInMillis() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, value.getExpirationDateInMillis().longValue());
                }
                if (value.getCreatedTimeI18() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getCreatedTimeI18());
                }
                // Boolean fields are stored as integers: true binds 1, false binds 0, and a null
                // Boolean binds NULL. For example, getRequestUserData returning FALSE stores 0,
                // not NULL, so the readers can still tell false apart from unknown.
                Boolean _tmp_1 = value.getRequestUserData();
                Integer integer = _tmp_1 != null ? (value.getRequestUserData().booleanValue() ? 1 : 0) : null;
                if (integer == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, integer.intValue());
                }
                if (value.getModifiedTime() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getModifiedTime());
                }
                // roleID is an Integer widened to long for bindLong. A role of 3 is stored as the
                // integer 3, and reading back with getInt restores it unchanged.
                if (value.getRoleID() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, value.getRoleID().intValue());
                }
                if (value.getDownloadURL() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getDownloadURL());
                }
                if (value.getLinkName() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getLinkName());
                }
                if (value.getModifiedTimeInMillis() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, value.getModifiedTimeInMillis().longValue());
                }
                if (value.getCreatedTime() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getCreatedTime());
                }
                if (value.getFileName() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getFileName());
                }
                Boolean _tmp_2 = value.getCanDisplayProfile();
                Integer integer2 = _tmp_2 != null ? (value.getCanDisplayProfile().booleanValue() ? 1 : 0) : null;
                if (integer2 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, integer2.intValue());
                }
                if (value.getCreatedBy() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.getCreatedBy());
                }
                Boolean _tmp_3 = value.getUseShortenLink();
                Integer integer3 = _tmp_3 != null ? (value.getUseShortenLink().booleanValue() ? 1 : 0) : null;
                if (integer3 == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, integer3.intValue());
                }
                Boolean _tmp_4 = value.getAllowDownload();
                Integer integer4 = _tmp_4 != null ? (value.getAllowDownload().booleanValue() ? 1 : 0) : null;
                if (integer4 == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, integer4.intValue());
                }
                if (value.getLinkType() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, value.getLinkType());
                }
                Boolean _tmp_5 = value.isExpired();
                Integer integer_5 = _tmp_5 != null ? (value.isExpired().booleanValue() ? 1 : 0) : null;
                if (integer_5 == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, integer_5.intValue());
                }
                Boolean _tmp_6 = value.isPasswordProtected();
                Integer integer6 = _tmp_6 != null ? (value.isPasswordProtected().booleanValue() ? 1 : 0) : null;
                if (integer6 == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, integer6.intValue());
                }
                if (value.getModifiedBy() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, value.getModifiedBy());
                }
                if (value.getResourceID() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, value.getResourceID());
                }
                if (value.getCreatedTimeInMillis() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindLong(28, value.getCreatedTimeInMillis().longValue());
                }
                // status is bound as a long. The list and count queries later select only rows
                // whose status equals 1.
                if (value.getStatus() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindLong(29, value.getStatus().longValue());
                }
                // DownloadLink is not stored as an object. Only its download limit is kept, in
                // column 30. A null DownloadLink stores NULL, and the readers rebuild an object
                // only when that column is not NULL.
                ExternalShareLink.DownloadLink _tmpDownloadLink = value.getDownloadLink();
                if (_tmpDownloadLink != null) {
                    statement.bindLong(30, (long)_tmpDownloadLink.getDownloadLimit());
                } else {
                    statement.bindNull(30);
                }
            }

            // INSERT OR REPLACE means a row that clashes with an existing row on a uniqueness
            // constraint, such as the primary key, replaces the old row instead of failing.
            // Inserting the same key twice therefore overwrites every column with the newer
            // object's values.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ExternalShareLink` (`id`,`zUid`,`modifiedTimeI18`,`notes`,`link`,`inputFields`,`type`,`expirationDate`,`expirationDateInMillis`,`createdTimeI18`,`requestUserData`,`modifiedTime`,`roleID`,`downloadURL`,`linkName`,`modifiedTimeInMillis`,`createdTime`,`fileName`,`canDisplayProfile`,`createdBy`,`useShortenLink`,`allowDownload`,`linkType`,`isExpired`,`isPasswordProtected`,`modifiedBy`,`resourceID`,`createdTimeInMillis`,`status`,`downloadLimit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ExternalShareLink>(__db) {
            // Only positions 1 and 2 are bound, to match the two placeholders in the DELETE below.
            @Override
            public void bind(SupportSQLiteStatement statement, ExternalShareLink value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getZUid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getZUid());
                }
            }

            @Override
            public String createQuery() {
                // Rows are matched on both id and zUid. In SQL, a comparison with NULL is never
                // true, so an entity whose id or zUid is null deletes no row and adds 0 to the
                // count returned by delete.
                return "DELETE FROM `ExternalShareLink` WHERE `id` = ? AND `zUid` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ExternalShareLink>(__db) {
            // Positions 1 to 30 fill the SET list in the same order as the insert binder.
            // Positions 31 and 32 then bind id and zUid again for the WHERE clause.
            @Override
            public void bind(SupportSQLiteStatement statement, ExternalShareLink value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getZUid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getZUid());
                }
                if (value.getModifiedTimeI18() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getModifiedTimeI18());
                }
                if (value.getNotes() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getNotes());
                }
                if (value.getLink() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getLink());
                }
                // The same converter call as in the insert binder, so an updated row stores input
                // fields in exactly the format the readers expect.
                String _tmp = ExternalShareLinkDaoImpl.this.inputFieldConverter.fromList(value.getInputFields());
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp);
                }
                if (value.getType() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getType());
                }
                if (value.getExpirationDate() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getExpirationDate());
                }
                if (value.getExpirationDateInMillis() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, value.getExpirationDateInMillis().longValue());
                }
                if (value.getCreatedTimeI18() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getCreatedTimeI18());
                }
                Boolean _tmp_1 = value.getRequestUserData();
                Integer integer = _tmp_1 != null ? (value.getRequestUserData().booleanValue() ? 1 : 0) : null;
                if (integer == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, integer.intValue());
                }
                if (value.getModifiedTime() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getModifiedTime());
                }
                if (value.getRoleID() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, value.getRoleID().intValue());
                }
                if (value.getDownloadURL() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getDownloadURL());
                }
                if (value.getLinkName() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getLinkName());
                }
                if (value.getModifiedTimeInMillis() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, value.getModifiedTimeInMillis().longValue());
                }
                if (value.getCreatedTime() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getCreatedTime());
                }
                if (value.getFileName() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getFileName());
                }
                Boolean _tmp_2 = value.getCanDisplayProfile();
                Integer integer2 = _tmp_2 != null ? (value.getCanDisplayProfile().booleanValue() ? 1 : 0) : null;
                if (integer2 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, integer2.intValue());
                }
                if (value.getCreatedBy() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.getCreatedBy());
                }
                Boolean _tmp_3 = value.getUseShortenLink();
                Integer integer3 = _tmp_3 != null ? (value.getUseShortenLink().booleanValue() ? 1 : 0) : null;
                if (integer3 == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, integer3.intValue());
                }
                Boolean _tmp_4 = value.getAllowDownload();
                Integer integer4 = _tmp_4 != null ? (value.getAllowDownload().booleanValue() ? 1 : 0) : null;
                if (integer4 == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, integer4.intValue());
                }
                if (value.getLinkType() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, value.getLinkType());
                }
                Boolean _tmp_5 = value.isExpired();
                Integer integer5 = _tmp_5 != null ? (value.isExpired().booleanValue() ? 1 : 0) : null;
                if (integer5 == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, integer5.intValue());
                }
                Boolean _tmp_6 = value.isPasswordProtected();
                Integer integer6 = _tmp_6 != null ? (value.isPasswordProtected().booleanValue() ? 1 : 0) : null;
                if (integer6 == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, integer6.intValue());
                }
                if (value.getModifiedBy() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, value.getModifiedBy());
                }
                if (value.getResourceID() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, value.getResourceID());
                }
                if (value.getCreatedTimeInMillis() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindLong(28, value.getCreatedTimeInMillis().longValue());
                }
                if (value.getStatus() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindLong(29, value.getStatus().longValue());
                }
                ExternalShareLink.DownloadLink _tmpDownloadLink = value.getDownloadLink();
                if (_tmpDownloadLink != null) {
                    statement.bindLong(30, (long)_tmpDownloadLink.getDownloadLimit());
                } else {
                    statement.bindNull(30);
                }
                // The WHERE values come from the same object as the SET values. The matched row
                // therefore keeps its key: update can rewrite every other column but cannot move a
                // row to a different id/zUid pair. If no row has that pair, nothing changes.
                if (value.getId() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, value.getId());
                }
                if (value.getZUid() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, value.getZUid());
                }
            }

            // UPDATE OR ABORT: if a constraint is violated, this statement's change is undone and
            // the error is thrown to the caller.
            @Override
            public String createQuery() {
                // SQLite matches table names without regard to case, so the backquoted mixed-case
                // name here and the lowercase names in the other queries refer to the same table.
                return "UPDATE OR ABORT `ExternalShareLink` SET `id` = ?,`zUid` = ?,`modifiedTimeI18` = ?,`notes` = ?,`link` = ?,`inputFields` = ?,`type` = ?,`expirationDate` = ?,`expirationDateInMillis` = ?,`createdTimeI18` = ?,`requestUserData` = ?,`modifiedTime` = ?,`roleID` = ?,`downloadURL` = ?,`linkName` = ?,`modifiedTimeInMillis` = ?,`createdTime` = ?,`fileName` = ?,`canDisplayProfile` = ?,`createdBy` = ?,`useShortenLink` = ?,`allowDownload` = ?,`linkType` = ?,`isExpired` = ?,`isPasswordProtected` = ?,`modifiedBy` = ?,`resourceID` = ?,`createdTimeInMillis` = ?,`status` = ?,`downloadLimit` = ? WHERE `id` = ? AND `zUid` = ?";
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
            // The WHERE clause uses id alone, so this removes every row with that id, whatever its
            // zUid.
            @Override
            public String createQuery() {
                return "DELETE from externalsharelink WHERE id = ?";
            }
        };
        this.deleteByResourceIdStatement = new SharedSQLiteStatement(__db) {
            // Matches on resourceID only and ignores status, unlike the read queries. Rows with
            // any status for that resource are removed.
            @Override
            public String createQuery() {
                return "DELETE from externalsharelink WHERE resourceID = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            // No WHERE clause, so every row in the table is deleted in one statement.
            @Override
            public String createQuery() {
                return "DELETE FROM externalsharelink";
            }
        };
    }

    @Override
    public Object insert(final ExternalShareLink entity, final Continuation<? super Long> $completion) {
        // Passing true tells CoroutinesRoom this work writes data, so it runs on the database's
        // transaction executor instead of the caller's thread.
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                // The explicit transaction makes the insert commit as a unit. If insertAndReturnId
                // throws, setTransactionSuccessful is skipped and endTransaction in the finally
                // block rolls the change back.
                database.beginTransaction();
                long _result;
                try {
                    // insertAndReturnId binds the entity through the insertion adapter, runs the
                    // INSERT OR REPLACE and returns the SQLite rowid of the row written.
                    _result = ExternalShareLinkDaoImpl.this.insertionAdapter.insertAndReturnId(entity);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return _result;
            }
        }, $completion);
    }

    @Override
    public Object delete(final ExternalShareLink[] entities, final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                database.beginTransaction();
                int _result;
                try {
                    // handleMultiple binds and runs the DELETE once for each array element and
                    // adds up the affected-row counts. For example, three entities where one
                    // matches no stored id/zUid pair give 2. Because the loop runs inside one
                    // transaction, an exception midway removes none of them.
                    _result = ExternalShareLinkDaoImpl.this.deletionAdapter.handleMultiple(entities);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return _result;
            }
        }, $completion);
    }

    @Override
    public Object insertAll(final List<? extends ExternalShareLink> links, final Continuation<? super List<Long>> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() {
                database.beginTransaction();
                List<Long> _result;
                try {
                    // All inserts share one transaction, so either every link is written or, if
                    // any insert throws, none of them are.
                    _result = ExternalShareLinkDaoImpl.this.insertionAdapter.insertAndReturnIdsList(links);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return _result;
            }
        }, $completion);
    }

    @Override
    public Object insertAll(final ExternalShareLink[] links, final Continuation $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() {
                database.beginTransaction();
                List<Long> _result;
                try {
                    // The adapter's array overload of insertAndReturnIdsList is used here, but the
                    // single enclosing transaction still makes the batch all-or-nothing.
                    _result = ExternalShareLinkDaoImpl.this.insertionAdapter.insertAndReturnIdsList(links);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return _result;
            }
        }, $completion);
    }

    @Override
    public Object update(final ExternalShareLink[] entities, final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                database.beginTransaction();
                int _result;
                try {
                    // Each element is bound with its own values for the SET list and its own id
                    // and zUid for the WHERE clause. Elements with no matching row add 0, so the
                    // total can be smaller than the array length.
                    _result = ExternalShareLinkDaoImpl.this.updateAdapter.handleMultiple(entities);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return _result;
            }
        }, $completion);
    }

    @Override
    public void deleteWithId(final String id) {
        // Room throws here if this blocking call is made where a suspending transaction is open
        // but not on this thread. That keeps the write from running outside, or deadlocking
        // against, that transaction.
        database.assertNotSuspendingTransaction();
        // acquire gives back the cached compiled statement if no other caller holds it, and a
        // freshly compiled one otherwise. Every path must reach release below.
        final SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
        int _argIndex = 1;
        // A null id is bound as NULL. `id = NULL` matches nothing, so the call then deletes no
        // rows.
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }

        database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed, but it is discarded here.
            // The method returns void whether zero or many rows went.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // release runs after endTransaction in the same finally block, so the shared statement
            // is freed even when the delete throws.
            this.deleteByIdStatement.release(_stmt);
        }
    }

    @Override
    public void deleteWithFileId(final String id) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteByResourceIdStatement.acquire();
        int _argIndex = 1;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }

        database.beginTransaction();
        try {
            // Removes rows for the resource whatever their status, so rows that the status = 1
            // read queries hide are removed too.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            this.deleteByResourceIdStatement.release(_stmt);
        }
    }

    @Override
    public void wipe() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();

        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public Object getById(final String id, final Continuation<? super ExternalShareLink> $completion) {
        // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument. LIMIT 1
        // keeps at most one row. If several rows share an id with different zUid values, the query
        // does not fix which one is returned.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM externalsharelink WHERE id = ? LIMIT 1", 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }

        // The cancellation signal ties the SQLite query to the coroutine. If the caller is
        // cancelled while the query runs, the signal interrupts the read.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false marks this as a read, so it is not forced into a transaction and can run on Room's
        // query executor.
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<ExternalShareLink>() {
            @Override
            public ExternalShareLink call() {
                // A fresh cursor is opened for each call. Passing false for copying means the live
                // cursor is read directly, and it must be closed in the finally block.
                final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
                try {
                    // Columns are looked up by name, once per cursor. If the table were to lose a
                    // column, getColumnIndexOrThrow raises an exception at this point instead of
                    // reading the wrong index.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfZUid = CursorUtil.getColumnIndexOrThrow(_cursor, "zUid");
                    final int _cursorIndexOfModifiedTimeI18 = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTimeI18");
                    final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfInputFields = CursorUtil.getColumnIndexOrThrow(_cursor, "inputFields");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
                    final int _cursorIndexOfExpirationDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDateInMillis");
                    final int _cursorIndexOfCreatedTimeI18 = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeI18");
                    final int _cursorIndexOfRequestUserData = CursorUtil.getColumnIndexOrThrow(_cursor, "requestUserData");
                    final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
                    final int _cursorIndexOfRoleID = CursorUtil.getColumnIndexOrThrow(_cursor, "roleID");
                    final int _cursorIndexOfDownloadURL = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadURL");
                    final int _cursorIndexOfLinkName = CursorUtil.getColumnIndexOrThrow(_cursor, "linkName");
                    final int _cursorIndexOfModifiedTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTimeInMillis");
                    final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final int _cursorIndexOfCanDisplayProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "canDisplayProfile");
                    final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
                    final int _cursorIndexOfUseShortenLink = CursorUtil.getColumnIndexOrThrow(_cursor, "useShortenLink");
                    final int _cursorIndexOfAllowDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "allowDownload");
                    final int _cursorIndexOfLinkType = CursorUtil.getColumnIndexOrThrow(_cursor, "linkType");
                    final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor,"isExpired");
                    final int _cursorIndexOfIsPasswordProtected = CursorUtil.getColumnIndexOrThrow(_cursor,"isPasswordProtected");
                    final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
                    final int _cursorIndexOfResourceID = CursorUtil.getColumnIndexOrThrow(_cursor,"resourceID");
                    final int _cursorIndexOfCreatedTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor,"createdTimeInMillis");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfDownloadLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadLimit");
                    final ExternalShareLink _result;
                    // With LIMIT 1, moveToFirst is false only when no row matched. The method then
                    // completes with null instead of an object.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        // Each column is checked with isNull before reading. Calling getString or
                        // getLong on a NULL cell would give null or 0, and a 0 could not be told
                        // apart from a real zero.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpZUid;
                        if (_cursor.isNull(_cursorIndexOfZUid)) {
                            _tmpZUid = null;
                        } else {
                            _tmpZUid = _cursor.getString(_cursorIndexOfZUid);
                        }
                        final String _tmpModifiedTimeI18;
                        if (_cursor.isNull(_cursorIndexOfModifiedTimeI18)) {
                            _tmpModifiedTimeI18 = null;
                        } else {
                            _tmpModifiedTimeI18 = _cursor.getString(_cursorIndexOfModifiedTimeI18);
                        }
                        final String _tmpNotes;
                        if (_cursor.isNull(_cursorIndexOfNotes)) {
                            _tmpNotes = null;
                        } else {
                            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                        }
                        final String _tmpLink;
                        if (_cursor.isNull(_cursorIndexOfLink)) {
                            _tmpLink = null;
                        } else {
                            _tmpLink = _cursor.getString(_cursorIndexOfLink);
                        }
                        final String _tmpInputFields;
                        if (_cursor.isNull(_cursorIndexOfInputFields)) {
                            _tmpInputFields = null;
                        } else {
                            _tmpInputFields = _cursor.getString(_cursorIndexOfInputFields);
                        }
                        // The stored string, which may be null, goes back through the same
                        // converter that wrote it. The list that results is whatever toList makes
                        // of that input.
                        final List<ExternalShareLink.InputField> _tmpInputFields_1 = inputFieldConverter.toList(_tmpInputFields);
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpExpirationDate;
                        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
                            _tmpExpirationDate = null;
                        } else {
                            _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
                        }
                        final Long _tmpExpirationDateInMillis;
                        if (_cursor.isNull(_cursorIndexOfExpirationDateInMillis)) {
                            _tmpExpirationDateInMillis = null;
                        } else {
                            _tmpExpirationDateInMillis = _cursor.getLong(_cursorIndexOfExpirationDateInMillis);
                        }
                        final String _tmpCreatedTimeI18;
                        if (_cursor.isNull(_cursorIndexOfCreatedTimeI18)) {
                            _tmpCreatedTimeI18 = null;
                        } else {
                            _tmpCreatedTimeI18 = _cursor.getString(_cursorIndexOfCreatedTimeI18);
                        }
                        // Boolean columns are read as Integers first so NULL survives. Any
                        // non-zero value becomes true: 1 gives true, 0 gives false, and a stray 2
                        // would also give true.
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfRequestUserData)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfRequestUserData);
                        }
                        final Boolean _tmpRequestUserData;
                        _tmpRequestUserData = _tmp == null ? null : _tmp.intValue() != 0;
                        final String _tmpModifiedTime;
                        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
                            _tmpModifiedTime = null;
                        } else {
                            _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
                        }
                        // roleID is read with getInt into a boxed Integer, matching how the
                        // binders store it with intValue.
                        final Integer _tmpRoleID;
                        if (_cursor.isNull(_cursorIndexOfRoleID)) {
                            _tmpRoleID = null;
                        } else {
                            _tmpRoleID = _cursor.getInt(_cursorIndexOfRoleID);
                        }
                        final String _tmpDownloadURL;
                        if (_cursor.isNull(_cursorIndexOfDownloadURL)) {
                            _tmpDownloadURL = null;
                        } else {
                            _tmpDownloadURL = _cursor.getString(_cursorIndexOfDownloadURL);
                        }
                        final String _tmpLinkName;
                        if (_cursor.isNull(_cursorIndexOfLinkName)) {
                            _tmpLinkName = null;
                        } else {
                            _tmpLinkName = _cursor.getString(_cursorIndexOfLinkName);
                        }
                        final Long _tmpModifiedTimeInMillis;
                        if (_cursor.isNull(_cursorIndexOfModifiedTimeInMillis)) {
                            _tmpModifiedTimeInMillis = null;
                        } else {
                            _tmpModifiedTimeInMillis = _cursor.getLong(_cursorIndexOfModifiedTimeInMillis);
                        }
                        final String _tmpCreatedTime;
                        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                            _tmpCreatedTime = null;
                        } else {
                            _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
                        }
                        final String _tmpFileName;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCanDisplayProfile)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfCanDisplayProfile);
                        }
                        final Boolean _tmpCanDisplayProfile;
                        _tmpCanDisplayProfile = _tmp_1 == null ? null : _tmp_1.intValue() != 0;
                        final String _tmpCreatedBy;
                        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                            _tmpCreatedBy = null;
                        } else {
                            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
                        }
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfUseShortenLink)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfUseShortenLink);
                        }
                        final Boolean _tmpUseShortenLink;
                        _tmpUseShortenLink = _tmp_2 == null ? null : _tmp_2.intValue() != 0;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfAllowDownload)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfAllowDownload);
                        }
                        final Boolean _tmpAllowDownload;
                        _tmpAllowDownload = _tmp_3 == null ? null : _tmp_3.intValue() != 0;
                        final String _tmpLinkType;
                        if (_cursor.isNull(_cursorIndexOfLinkType)) {
                            _tmpLinkType = null;
                        } else {
                            _tmpLinkType = _cursor.getString(_cursorIndexOfLinkType);
                        }
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfIsExpired)) {
                            _tmp_4 = null;

                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfIsExpired);
                        }
                        final Boolean _tmpIsExpired;
                        _tmpIsExpired = _tmp_4 == null ? null : _tmp_4.intValue() != 0;
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfIsPasswordProtected)) {
                            _tmp_5 = null;

                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPasswordProtected);
                        }
                        final Boolean _tmpIsPasswordProtected;
                        _tmpIsPasswordProtected = _tmp_5 == null ? null : _tmp_5.intValue() != 0;
                        final String _tmpModifiedBy;
                        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
                            _tmpModifiedBy = null;
                        } else {
                            _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
                        }
                        final String _tmpResourceID;
                        if (_cursor.isNull(_cursorIndexOfResourceID)) {
                            _tmpResourceID = null;
                        } else {
                            _tmpResourceID = _cursor.getString(_cursorIndexOfResourceID);
                        }
                        final Long _tmpCreatedTimeInMillis;
                        if (_cursor.isNull(_cursorIndexOfCreatedTimeInMillis)) {
                            _tmpCreatedTimeInMillis = null;
                        } else {
                            _tmpCreatedTimeInMillis = _cursor.getLong(_cursorIndexOfCreatedTimeInMillis);
                        }
                        Long _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getLong(_cursorIndexOfStatus);
                        }
                        // A DownloadLink object is created only when downloadLimit holds a value.
                        // For example, a stored 5 gives new DownloadLink(5), while NULL leaves the
                        // whole download link null.
                        ExternalShareLink.DownloadLink _tmpDownloadLink;
                        if (!_cursor.isNull(_cursorIndexOfDownloadLimit)) {
                            final int _tmp_6;
                            _tmp_6 = _cursor.getInt(_cursorIndexOfDownloadLimit);
                            _tmpDownloadLink = new ExternalShareLink.DownloadLink(_tmp_6);
                        } else {
                            _tmpDownloadLink = null;
                        }
                        // The constructor takes the download link right after the link type,
                        // before isExpired, which is not the column order. Arguments must follow
                        // the constructor's parameter order, not the SELECT order, when fields are
                        // added.
                        _result = new ExternalShareLink(_tmpId, _tmpZUid, _tmpModifiedTimeI18, _tmpNotes, _tmpLink, _tmpInputFields_1, _tmpType, _tmpExpirationDate, _tmpExpirationDateInMillis, _tmpCreatedTimeI18, _tmpRequestUserData, _tmpModifiedTime, _tmpRoleID, _tmpDownloadURL, _tmpLinkName, _tmpModifiedTimeInMillis, _tmpCreatedTime, _tmpFileName, _tmpCanDisplayProfile, _tmpCreatedBy, _tmpUseShortenLink, _tmpAllowDownload,_tmpLinkType, _tmpDownloadLink, _tmpIsExpired, _tmpIsPasswordProtected, _tmpModifiedBy, _tmpResourceID, _tmpCreatedTimeInMillis, _tmpStatus);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the pooled query released even when reading throws.
                    // Releasing returns the query object to Room's pool for reuse.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public List<ExternalShareLink> getByResourceId(final String resourceId) {
        // Rows with status 0 or NULL are left out, since `status = 1` is not true for NULL. In
        // ascending order SQLite places NULL creation times before any number, so such rows come
        // first. For example, rows created at 2000 and 1000 return as 1000 then 2000.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM externalsharelink WHERE resourceID = ? AND status = 1 ORDER BY createdTimeInMillis ASC", 1);
        int _argIndex = 1;
        // A null resourceId is bound as NULL. `resourceID = NULL` is never true, so the result is
        // then an empty list.
        if (resourceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, resourceId);
        }

        // The check runs after binding but before any disk access, so the query fails fast when
        // called from inside another thread's suspending transaction.
        database.assertNotSuspendingTransaction();
        // Passing null for the cancellation signal means this blocking query cannot be interrupted
        // once it starts.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfZUid = CursorUtil.getColumnIndexOrThrow(_cursor, "zUid");
            final int _cursorIndexOfModifiedTimeI18 = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTimeI18");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            final int _cursorIndexOfInputFields = CursorUtil.getColumnIndexOrThrow(_cursor, "inputFields");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
            final int _cursorIndexOfExpirationDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDateInMillis");
            final int _cursorIndexOfCreatedTimeI18 = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeI18");
            final int _cursorIndexOfRequestUserData = CursorUtil.getColumnIndexOrThrow(_cursor, "requestUserData");
            final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
            final int _cursorIndexOfRoleID = CursorUtil.getColumnIndexOrThrow(_cursor, "roleID");
            final int _cursorIndexOfDownloadURL = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadURL");
            final int _cursorIndexOfLinkName = CursorUtil.getColumnIndexOrThrow(_cursor, "linkName");
            final int _cursorIndexOfModifiedTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTimeInMillis");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfCanDisplayProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "canDisplayProfile");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
            final int _cursorIndexOfUseShortenLink = CursorUtil.getColumnIndexOrThrow(_cursor, "useShortenLink");
            final int _cursorIndexOfAllowDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "allowDownload");
            final int _cursorIndexOfLinkType = CursorUtil.getColumnIndexOrThrow(_cursor, "linkType");
            final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor,"isExpired");
            final int _cursorIndexOfIsPasswordProtected = CursorUtil.getColumnIndexOrThrow(_cursor,"isPasswordProtected");
            final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
            final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor,"resourceID");
            final int _cursorIndexOfCreatedTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor,"createdTimeInMillis");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfDownloadLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadLimit");
            // The list is sized from the cursor's row count up front to avoid regrowing as rows
            // are added.
            final List<ExternalShareLink> _result = new ArrayList<ExternalShareLink>(_cursor.getCount());
            // A new cursor sits before its first row, so moveToNext visits every row in turn, and
            // no rows means no loop iterations.
            while (_cursor.moveToNext()) {
                final ExternalShareLink _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpZUid;
                if (_cursor.isNull(_cursorIndexOfZUid)) {
                    _tmpZUid = null;
                } else {
                    _tmpZUid = _cursor.getString(_cursorIndexOfZUid);
                }
                final String _tmpModifiedTimeI18;
                if (_cursor.isNull(_cursorIndexOfModifiedTimeI18)) {
                    _tmpModifiedTimeI18 = null;
                } else {
                    _tmpModifiedTimeI18 = _cursor.getString(_cursorIndexOfModifiedTimeI18);
                }
                final String _tmpNotes;
                if (_cursor.isNull(_cursorIndexOfNotes)) {
                    _tmpNotes = null;
                } else {
                    _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                }
                final String _tmpLink;
                if (_cursor.isNull(_cursorIndexOfLink)) {
                    _tmpLink = null;
                } else {
                    _tmpLink = _cursor.getString(_cursorIndexOfLink);
                }
                final String _tmpInputFields;
                if (_cursor.isNull(_cursorIndexOfInputFields)) {
                    _tmpInputFields = null;
                } else {
                    _tmpInputFields = _cursor.getString(_cursorIndexOfInputFields);
                }
                // The same converter call as in getById, so an input field list rebuilt here
                // matches one rebuilt there for the same row.
                final List<ExternalShareLink.InputField> _tmpInputFields_1 = inputFieldConverter.toList(_tmpInputFields);
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpExpirationDate;
                if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
                    _tmpExpirationDate = null;
                } else {
                    _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
                }
                final Long _tmpExpirationDateInMillis;
                if (_cursor.isNull(_cursorIndexOfExpirationDateInMillis)) {
                    _tmpExpirationDateInMillis = null;
                } else {
                    _tmpExpirationDateInMillis = _cursor.getLong(_cursorIndexOfExpirationDateInMillis);
                }
                final String _tmpCreatedTimeI18;
                if (_cursor.isNull(_cursorIndexOfCreatedTimeI18)) {
                    _tmpCreatedTimeI18 = null;
                } else {
                    _tmpCreatedTimeI18 = _cursor.getString(_cursorIndexOfCreatedTimeI18);
                }
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfRequestUserData)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfRequestUserData);
                }
                final Boolean _tmpRequestUserData;
                // Nullable Boolean rebuild as in getById: a NULL cell gives null, not false.
                _tmpRequestUserData = _tmp == null ? null : _tmp.intValue() != 0;
                final String _tmpModifiedTime;
                if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
                    _tmpModifiedTime = null;
                } else {
                    _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
                }
                final Integer _tmpRoleID;
                if (_cursor.isNull(_cursorIndexOfRoleID)) {
                    _tmpRoleID = null;
                } else {
                    _tmpRoleID = _cursor.getInt(_cursorIndexOfRoleID);
                }
                final String _tmpDownloadURL;
                if (_cursor.isNull(_cursorIndexOfDownloadURL)) {
                    _tmpDownloadURL = null;
                } else {
                    _tmpDownloadURL = _cursor.getString(_cursorIndexOfDownloadURL);
                }
                final String _tmpLinkName;
                if (_cursor.isNull(_cursorIndexOfLinkName)) {
                    _tmpLinkName = null;
                } else {
                    _tmpLinkName = _cursor.getString(_cursorIndexOfLinkName);
                }
                final Long _tmpModifiedTimeInMillis;
                if (_cursor.isNull(_cursorIndexOfModifiedTimeInMillis)) {
                    _tmpModifiedTimeInMillis = null;
                } else {
                    _tmpModifiedTimeInMillis = _cursor.getLong(_cursorIndexOfModifiedTimeInMillis);
                }
                final String _tmpCreatedTime;
                if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                    _tmpCreatedTime = null;
                } else {
                    _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
                }
                final String _tmpFileName;
                if (_cursor.isNull(_cursorIndexOfFileName)) {
                    _tmpFileName = null;
                } else {
                    _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                }
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCanDisplayProfile)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfCanDisplayProfile);
                }
                final Boolean _tmpCanDisplayProfile;
                _tmpCanDisplayProfile = _tmp_1 == null ? null : _tmp_1.intValue() != 0;
                final String _tmpCreatedBy;
                if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                    _tmpCreatedBy = null;
                } else {
                    _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
                }
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfUseShortenLink)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfUseShortenLink);
                }
                final Boolean _tmpUseShortenLink;
                _tmpUseShortenLink = _tmp_2 == null ? null : _tmp_2.intValue() != 0;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfAllowDownload)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfAllowDownload);
                }
                final Boolean _tmpAllowDownload;
                _tmpAllowDownload = _tmp_3 == null ? null : _tmp_3.intValue() != 0;
                final String _tmpLinkType;
                if (_cursor.isNull(_cursorIndexOfLinkType)) {
                    _tmpLinkType = null;
                } else {
                    _tmpLinkType = _cursor.getString(_cursorIndexOfLinkType);
                }
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfIsExpired)) {
                    _tmp_4 = null;

                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfIsExpired);
                }
                final Boolean _tmpIsExpired;
                _tmpIsExpired = _tmp_4 == null ? null : _tmp_4.intValue() != 0;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfIsPasswordProtected)) {
                    _tmp_5 = null;

                } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfIsPasswordProtected);
                }
                final Boolean _tmpIsPasswordProtected;
                _tmpIsPasswordProtected = _tmp_5 == null ? null : _tmp_5.intValue() != 0;
                final String _tmpModifiedBy;
                if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
                    _tmpModifiedBy = null;
                } else {
                    _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
                }
                final String _tmpResourceID;
                if (_cursor.isNull(_cursorIndexOfResourceId)) {
                    _tmpResourceID = null;
                } else {
                    _tmpResourceID = _cursor.getString(_cursorIndexOfResourceId);
                }
                final Long _tmpCreatedTimeInMillis;
                if (_cursor.isNull(_cursorIndexOfCreatedTimeInMillis)) {
                    _tmpCreatedTimeInMillis = null;
                } else {
                    _tmpCreatedTimeInMillis = _cursor.getLong(_cursorIndexOfCreatedTimeInMillis);
                }
                Long _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getLong(_cursorIndexOfStatus);
                }
                ExternalShareLink.DownloadLink _tmpDownloadLink;
                // A NULL downloadLimit gives a null DownloadLink rather than one with a limit of
                // 0.
                if (!_cursor.isNull(_cursorIndexOfDownloadLimit)) {
                    final int _tmp_6;
                    _tmp_6 = _cursor.getInt(_cursorIndexOfDownloadLimit);
                    _tmpDownloadLink = new ExternalShareLink.DownloadLink(_tmp_6);
                } else {
                    _tmpDownloadLink = null;
                }
                // The argument order matches the constructor, with the download link right after
                // the link type, exactly as in getById.
                _item = new ExternalShareLink(_tmpId, _tmpZUid, _tmpModifiedTimeI18, _tmpNotes, _tmpLink, _tmpInputFields_1, _tmpType, _tmpExpirationDate, _tmpExpirationDateInMillis, _tmpCreatedTimeI18, _tmpRequestUserData, _tmpModifiedTime, _tmpRoleID, _tmpDownloadURL, _tmpLinkName, _tmpModifiedTimeInMillis, _tmpCreatedTime, _tmpFileName, _tmpCanDisplayProfile, _tmpCreatedBy, _tmpUseShortenLink, _tmpAllowDownload, _tmpLinkType, _tmpDownloadLink, _tmpIsExpired, _tmpIsPasswordProtected, _tmpModifiedBy, _tmpResourceID, _tmpCreatedTimeInMillis, _tmpStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            // close and release run in the finally block, so an exception while reading any row
            // still returns the pooled query.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Flow<List<ExternalShareLink>> getByResourceIdAsFlow(final String resourceId) {
        // The query is acquired and bound once, when the flow is created, not for each emission.
        // Every re-run reads with the same resourceId.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM externalsharelink WHERE resourceID = ? AND status = 1 ORDER BY createdTimeInMillis ASC", 1);
        int _argIndex = 1;
        if (resourceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, resourceId);
        }

        // The table name array tells Room's invalidation tracker which table to watch. Any write
        // through insert, update, the deletes or wipe triggers a fresh run of call. false means
        // the query is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"externalsharelink"}, new Callable<List<ExternalShareLink>>() {
            @Override
            public List<ExternalShareLink> call() {
                // Each emission opens its own cursor on the shared bound query. The flow may run
                // call many times over its life, each one reading the table as it is at that
                // moment.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfZUid = CursorUtil.getColumnIndexOrThrow(_cursor, "zUid");
                    final int _cursorIndexOfModifiedTimeI18 = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTimeI18");
                    final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfInputFields = CursorUtil.getColumnIndexOrThrow(_cursor, "inputFields");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
                    final int _cursorIndexOfExpirationDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDateInMillis");
                    final int _cursorIndexOfCreatedTimeI18 = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeI18");
                    final int _cursorIndexOfRequestUserData = CursorUtil.getColumnIndexOrThrow(_cursor, "requestUserData");
                    final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
                    final int _cursorIndexOfRoleID = CursorUtil.getColumnIndexOrThrow(_cursor, "roleID");
                    final int _cursorIndexOfDownloadURL = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadURL");
                    final int _cursorIndexOfLinkName = CursorUtil.getColumnIndexOrThrow(_cursor, "linkName");
                    final int _cursorIndexOfModifiedTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTimeInMillis");
                    final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final int _cursorIndexOfCanDisplayProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "canDisplayProfile");
                    final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
                    final int _cursorIndexOfUseShortenLink = CursorUtil.getColumnIndexOrThrow(_cursor, "useShortenLink");
                    final int _cursorIndexOfAllowDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "allowDownload");
                    final int _cursorIndexOfLinkType = CursorUtil.getColumnIndexOrThrow(_cursor, "linkType");
                    final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor,"isExpired");
                    final int _cursorIndexOfIsPasswordProtected = CursorUtil.getColumnIndexOrThrow(_cursor,"isPasswordProtected");
                    final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
                    final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor,"resourceID");
                    final int _cursorIndexOfCreatedTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor,"createdTimeInMillis");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfDownloadLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadLimit");
                    // A new list is built for each emission, so an earlier emitted list is never
                    // changed by later database writes.
                    final List<ExternalShareLink> _result = new ArrayList<ExternalShareLink>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ExternalShareLink _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpZUid;
                        if (_cursor.isNull(_cursorIndexOfZUid)) {
                            _tmpZUid = null;
                        } else {
                            _tmpZUid = _cursor.getString(_cursorIndexOfZUid);
                        }
                        final String _tmpModifiedTimeI18;
                        if (_cursor.isNull(_cursorIndexOfModifiedTimeI18)) {
                            _tmpModifiedTimeI18 = null;
                        } else {
                            _tmpModifiedTimeI18 = _cursor.getString(_cursorIndexOfModifiedTimeI18);
                        }
                        final String _tmpNotes;
                        if (_cursor.isNull(_cursorIndexOfNotes)) {
                            _tmpNotes = null;
                        } else {
                            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                        }
                        final String _tmpLink;
                        if (_cursor.isNull(_cursorIndexOfLink)) {
                            _tmpLink = null;
                        } else {
                            _tmpLink = _cursor.getString(_cursorIndexOfLink);
                        }
                        final String _tmpInputFields;
                        if (_cursor.isNull(_cursorIndexOfInputFields)) {
                            _tmpInputFields = null;
                        } else {
                            _tmpInputFields = _cursor.getString(_cursorIndexOfInputFields);
                        }
                        // The input field text is converted back for each row on every emission,
                        // so the cost grows with both the row count and how often the table
                        // changes.
                        final List<ExternalShareLink.InputField> _tmpInputFields_1 = inputFieldConverter.toList(_tmpInputFields);
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpExpirationDate;
                        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
                            _tmpExpirationDate = null;
                        } else {
                            _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
                        }
                        final Long _tmpExpirationDateInMillis;
                        if (_cursor.isNull(_cursorIndexOfExpirationDateInMillis)) {
                            _tmpExpirationDateInMillis = null;
                        } else {
                            _tmpExpirationDateInMillis = _cursor.getLong(_cursorIndexOfExpirationDateInMillis);
                        }
                        final String _tmpCreatedTimeI18;
                        if (_cursor.isNull(_cursorIndexOfCreatedTimeI18)) {
                            _tmpCreatedTimeI18 = null;
                        } else {
                            _tmpCreatedTimeI18 = _cursor.getString(_cursorIndexOfCreatedTimeI18);
                        }
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfRequestUserData)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfRequestUserData);
                        }
                        final Boolean _tmpRequestUserData;
                        _tmpRequestUserData = _tmp == null ? null : _tmp.intValue() != 0;
                        final String _tmpModifiedTime;
                        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
                            _tmpModifiedTime = null;
                        } else {
                            _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
                        }
                        final Integer _tmpRoleID;
                        if (_cursor.isNull(_cursorIndexOfRoleID)) {
                            _tmpRoleID = null;
                        } else {
                            _tmpRoleID = _cursor.getInt(_cursorIndexOfRoleID);
                        }
                        final String _tmpDownloadURL;
                        if (_cursor.isNull(_cursorIndexOfDownloadURL)) {
                            _tmpDownloadURL = null;
                        } else {
                            _tmpDownloadURL = _cursor.getString(_cursorIndexOfDownloadURL);
                        }
                        final String _tmpLinkName;
                        if (_cursor.isNull(_cursorIndexOfLinkName)) {
                            _tmpLinkName = null;
                        } else {
                            _tmpLinkName = _cursor.getString(_cursorIndexOfLinkName);
                        }
                        final Long _tmpModifiedTimeInMillis;
                        if (_cursor.isNull(_cursorIndexOfModifiedTimeInMillis)) {
                            _tmpModifiedTimeInMillis = null;
                        } else {
                            _tmpModifiedTimeInMillis = _cursor.getLong(_cursorIndexOfModifiedTimeInMillis);
                        }
                        final String _tmpCreatedTime;
                        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                            _tmpCreatedTime = null;
                        } else {
                            _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
                        }
                        final String _tmpFileName;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCanDisplayProfile)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfCanDisplayProfile);
                        }
                        final Boolean _tmpCanDisplayProfile;
                        _tmpCanDisplayProfile = _tmp_1 == null ? null : _tmp_1.intValue() != 0;
                        final String _tmpCreatedBy;
                        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                            _tmpCreatedBy = null;
                        } else {
                            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
                        }
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfUseShortenLink)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfUseShortenLink);
                        }
                        final Boolean _tmpUseShortenLink;
                        _tmpUseShortenLink = _tmp_2 == null ? null : _tmp_2.intValue() != 0;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfAllowDownload)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfAllowDownload);
                        }
                        final Boolean _tmpAllowDownload;
                        _tmpAllowDownload = _tmp_3 == null ? null : _tmp_3.intValue() != 0;
                        final String _tmpLinkType;
                        if (_cursor.isNull(_cursorIndexOfLinkType)) {
                            _tmpLinkType = null;
                        } else {
                            _tmpLinkType = _cursor.getString(_cursorIndexOfLinkType);
                        }
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfIsExpired)) {
                            _tmp_4 = null;

                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfIsExpired);
                        }
                        final Boolean _tmpIsExpired;
                        _tmpIsExpired = _tmp_4 == null ? null : _tmp_4.intValue() != 0;
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfIsPasswordProtected)) {
                            _tmp_5 = null;

                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPasswordProtected);
                        }
                        final Boolean _tmpIsPasswordProtected;
                        _tmpIsPasswordProtected = _tmp_5 == null ? null : _tmp_5.intValue() != 0;
                        final String _tmpModifiedBy;
                        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
                            _tmpModifiedBy = null;
                        } else {
                            _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
                        }
                        final String _tmpResourceID;
                        if (_cursor.isNull(_cursorIndexOfResourceId)) {
                            _tmpResourceID = null;
                        } else {
                            _tmpResourceID = _cursor.getString(_cursorIndexOfResourceId);
                        }
                        final Long _tmpCreatedTimeInMillis;
                        if (_cursor.isNull(_cursorIndexOfCreatedTimeInMillis)) {
                            _tmpCreatedTimeInMillis = null;
                        } else {
                            _tmpCreatedTimeInMillis = _cursor.getLong(_cursorIndexOfCreatedTimeInMillis);
                        }
                        Long _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getLong(_cursorIndexOfStatus);
                        }
                        ExternalShareLink.DownloadLink _tmpDownloadLink;
                        if (!_cursor.isNull(_cursorIndexOfDownloadLimit)) {
                            final int _tmp_6;
                            _tmp_6 = _cursor.getInt(_cursorIndexOfDownloadLimit);
                            _tmpDownloadLink = new ExternalShareLink.DownloadLink(_tmp_6);
                        } else {
                            _tmpDownloadLink = null;
                        }
                        _item = new ExternalShareLink(_tmpId, _tmpZUid, _tmpModifiedTimeI18, _tmpNotes, _tmpLink, _tmpInputFields_1, _tmpType, _tmpExpirationDate, _tmpExpirationDateInMillis, _tmpCreatedTimeI18, _tmpRequestUserData, _tmpModifiedTime, _tmpRoleID, _tmpDownloadURL, _tmpLinkName, _tmpModifiedTimeInMillis, _tmpCreatedTime, _tmpFileName, _tmpCanDisplayProfile, _tmpCreatedBy, _tmpUseShortenLink, _tmpAllowDownload, _tmpLinkType, _tmpDownloadLink, _tmpIsExpired, _tmpIsPasswordProtected, _tmpModifiedBy, _tmpResourceID, _tmpCreatedTimeInMillis, _tmpStatus);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here. The query must stay alive for later re-runs,
                    // so it is not released in this block.
                    _cursor.close();
                }
            }

            // The bound query is returned to Room's pool only when this callable is
            // garbage-collected, that is, once the flow and its collectors no longer hold it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flow<Integer> getCountByResourceIdAsFlow(final String resourceId) {
        // Count(*) without GROUP BY always returns exactly one row. A resource with no matching
        // links yields 0, and so does a null resourceId, since the NULL comparison matches
        // nothing.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT Count(*) FROM externalsharelink WHERE resourceID = ? AND status = 1 ORDER BY createdTimeInMillis ASC", 1);
        int _argIndex = 1;
        if (resourceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, resourceId);
        }

        // This watches the same table as getByResourceIdAsFlow, so both flows re-run after the
        // same writes and their values stay in step.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"externalsharelink"}, new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _result;
                    // moveToFirst succeeds whenever the aggregate row exists, and the value is
                    // read from the only column, index 0. The fallback of 0 covers a cursor with
                    // no rows.
                    if (_cursor.moveToFirst()) {
                        _result = _cursor.getInt(0);
                    } else {
                        _result = 0;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed after each count. The query itself is kept for the
                    // next emission and released in finalize below.
                    _cursor.close();
                }
            }

            // Same lifetime rule as the list flow: the pooled query is released only when this
            // callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Runs the base implementation inside a database transaction.
    @Override
    public Object replace(final ExternalShareLink oldLink, final ExternalShareLink newLink, final Continuation $completion) {
        // withTransaction suspends until the base replace finishes. DAO calls made inside it with
        // transactionContinuation join one transaction, so an exception thrown partway undoes
        // every change already made there.
        return RoomDatabaseKt.withTransaction(this.database, (Function1<Continuation, Object>) transactionContinuation -> ExternalShareLinkDaoImpl.super.replace(oldLink, newLink, transactionContinuation), $completion);
    }

    // Runs the base implementation inside a database transaction.
    @Override
    public Object replaceAllByFileId(final String fileId, final List links, final Continuation $completion) {
        // The base replaceAllByFileId runs as one transaction, so readers and the flows see either
        // the old set of links for the file or the new set, never a half-replaced mix.
        return RoomDatabaseKt.withTransaction(this.database, (Function1<Continuation, Object>) transactionContinuation -> ExternalShareLinkDaoImpl.super.replaceAllByFileId(fileId, links, transactionContinuation), $completion);
    }

    // Runs the base implementation inside a database transaction.
    @Override
    public Object withTransaction(final Function1 block, final Continuation $completion) {
        // The caller's block is passed through to the superclass's withTransaction, and Room's own
        // withTransaction wraps the whole call. Writes made in the block through this DAO commit
        // or roll back together.
        return RoomDatabaseKt.withTransaction(this.database, (Function1<Continuation, Object>) transactionContinuation -> ExternalShareLinkDaoImpl.super.withTransaction(block, transactionContinuation), $completion);
    }

    /**
     * Reports the type converters this DAO needs from outside. It returns the shared immutable
     * empty list from Collections, so callers must not try to add to it.
     */
    public static List getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }
}
