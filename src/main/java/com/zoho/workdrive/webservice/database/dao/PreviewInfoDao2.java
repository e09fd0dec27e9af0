/*
 * Stores PreviewInfo records in a single SQLite table through Room. On write, the nested
 * attributes and links objects are flattened into fifteen columns, and on read they are rebuilt
 * from those columns. Inserts, updates and deletes each go through their own adapter and run
 * inside a transaction. Reads and batch writes suspend through CoroutinesRoom and report through a
 * Continuation, while wipe and deleteWithId block and reuse shared statements. The replace and
 * withTransaction calls send the superclass logic through RoomDatabaseKt.withTransaction, so that
 * logic runs as one atomic unit.
 */
package com.zoho.workdrive.webservice.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.workdrive.webservice.data.Links;
import com.zoho.workdrive.webservice.data.model.PreviewInfo;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Fills in the database operations declared by PreviewInfoDao. The replace and withTransaction
 * calls go back to the superclass bodies, but only after a Room transaction has been opened around
 * them.
 */
public final class PreviewInfoDao2 extends PreviewInfoDao {
    /**
     * Every adapter and shared statement below is bound to this one database, and every method
     * begins and ends its transaction on it.
     */
    private final RoomDatabase database;

    /**
     * Used by insertInternal, insertAllInternal and the List overload of insertAll. Its OR REPLACE
     * clause means a row that clashes with a unique or primary-key constraint is replaced rather
     * than making the insert fail.
     */
    private final androidx.room.EntityInsertionAdapter<PreviewInfo> insertAdapter;

    /**
     * Used only by deleteInternal. It matches rows by the entity's id and ignores every other
     * field.
     */
    private final EntityDeletionOrUpdateAdapter<PreviewInfo> deleteAdapter;

    /**
     * Used only by updateInternal. It rewrites all fifteen columns of the row whose id matches the
     * entity's id.
     */
    private final EntityDeletionOrUpdateAdapter<PreviewInfo> updateAdapter;

    /**
     * Reused by deleteWithId through acquire and release, so the same prepared DELETE serves
     * repeated calls.
     */
    private final SharedSQLiteStatement deleteByIdStatement;

    /**
     * Reused by wipe through acquire and release in the same way as deleteByIdStatement.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Builds the adapters and shared statements. No SQL runs until one of the DAO methods uses
     * them.
     */
    public PreviewInfoDao2(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new androidx.room.EntityInsertionAdapter<PreviewInfo>(database) {
            @Override
            public String createQuery() {
                // The order of the columns fixes the bind indices used in bind below. For example,
                // previewStatus is the sixth column, so it is bound at index 6, and related is
                // bound at index 15.
                return "INSERT OR REPLACE INTO `PreviewInfo` (`id`,`type`,`isDownloadServerFile`,`previewDataOriginalUrl`,`isdeveloperFile`,`previewStatus`,`printUrl`,`size`,`previewDataUrl`,`previewUrl`,`sizeInBytes`,`resourceTypeModified`,`conversionSizeLimit`,`self`,`related`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PreviewInfo entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getType());
                }
                // The attributes object is read once into a local. A null attributes object sends
                // every one of columns 3 to 13 to NULL in the else branch.
                final PreviewInfo.Attributes attributes = entity.getAttributes();
                if (attributes != null) {
                    // Booleans are stored as three states. TRUE binds 1, FALSE binds 0, and null
                    // binds NULL, so a missing flag stays different from false when read back.
                    final Integer tmp = attributes.isDownloadServerFile() == null ? null : (attributes.isDownloadServerFile() ? 1 : 0);
                    if (tmp == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindLong(3, tmp);
                    }
                    if (attributes.getPreviewDataOriginalUrl() == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, attributes.getPreviewDataOriginalUrl());
                    }
                    final Integer tmp_1 = attributes.getIsdeveloperFile() == null ? null : (attributes.getIsdeveloperFile() ? 1 : 0);
                    if (tmp_1 == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindLong(5, tmp_1);
                    }
                    if (attributes.getPreviewStatus() == null) {
                        statement.bindNull(6);
                    } else {
                        // previewStatus is bound as an integer. getByResourceId reads it back with
                        // getLong into a Long.
                        statement.bindLong(6, attributes.getPreviewStatus());
                    }
                    if (attributes.getPrintUrl() == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, attributes.getPrintUrl());
                    }
                    if (attributes.getSize() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, attributes.getSize());
                    }
                    if (attributes.getPreviewDataUrl() == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, attributes.getPreviewDataUrl());
                    }
                    if (attributes.getPreviewUrl() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, attributes.getPreviewUrl());
                    }
                    // sizeInBytes, size and conversionSizeLimit are bound as strings, not numbers,
                    // so the column keeps whatever text the model holds.
                    if (attributes.getSizeInBytes() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, attributes.getSizeInBytes());
                    }
                    final Integer tmp_2 = attributes.getResourceTypeModified() == null ? null : (attributes.getResourceTypeModified() ? 1 : 0);
                    if (tmp_2 == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindLong(12, tmp_2);
                    }
                    if (attributes.getConversionSizeLimit() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, attributes.getConversionSizeLimit());
                    }
                } else {
                    // When attributes is absent, all eleven of its columns are nulled. On read,
                    // eleven NULL columns turn back into a null attributes object. The reverse
                    // also holds: an Attributes object whose fields are all null is read back as
                    // null, not as an empty object.
                    statement.bindNull(3);
                    statement.bindNull(4);
                    statement.bindNull(5);
                    statement.bindNull(6);
                    statement.bindNull(7);
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                }
                // Links fill the last two columns. A null links object nulls both columns 14 and
                // 15 in the else branch.
                final Links links = entity.getLinks();
                if (links != null) {
                    if (links.getSelf() == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, links.getSelf());
                    }
                    if (links.getRelated() == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindString(15, links.getRelated());
                    }
                } else {
                    statement.bindNull(14);
                    statement.bindNull(15);
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<PreviewInfo>(database) {
            // Deletion binds only the id. A null id binds NULL, and since `id = NULL` is never
            // true in SQL, such an entity deletes no row.
            @Override
            public String createQuery() {
                return "DELETE FROM `PreviewInfo` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PreviewInfo entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<PreviewInfo>(database) {
            @Override
            public String createQuery() {
                // There are sixteen placeholders: fifteen SET values plus the WHERE id. OR ABORT
                // makes a constraint violation fail this statement instead of replacing another
                // row.
                return "UPDATE OR ABORT `PreviewInfo` SET `id` = ?,`type` = ?,`isDownloadServerFile` = ?,`previewDataOriginalUrl` = ?,`isdeveloperFile` = ?,`previewStatus` = ?,`printUrl` = ?,`size` = ?,`previewDataUrl` = ?,`previewUrl` = ?,`sizeInBytes` = ?,`resourceTypeModified` = ?,`conversionSizeLimit` = ?,`self` = ?,`related` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PreviewInfo entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getType());
                }
                final PreviewInfo.Attributes attributes = entity.getAttributes();
                if (attributes != null) {
                    final Integer tmp = attributes.isDownloadServerFile() == null ? null : (attributes.isDownloadServerFile() ? 1 : 0);
                    if (tmp == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindLong(3, tmp);
                    }
                    if (attributes.getPreviewDataOriginalUrl() == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, attributes.getPreviewDataOriginalUrl());
                    }
                    final Integer tmp_1 = attributes.getIsdeveloperFile() == null ? null : (attributes.getIsdeveloperFile() ? 1 : 0);
                    if (tmp_1 == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindLong(5, tmp_1);
                    }
                    if (attributes.getPreviewStatus() == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindLong(6, attributes.getPreviewStatus());
                    }
                    if (attributes.getPrintUrl() == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, attributes.getPrintUrl());
                    }
                    if (attributes.getSize() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, attributes.getSize());
                    }
                    if (attributes.getPreviewDataUrl() == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, attributes.getPreviewDataUrl());
                    }
                    if (attributes.getPreviewUrl() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, attributes.getPreviewUrl());
                    }
                    if (attributes.getSizeInBytes() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, attributes.getSizeInBytes());
                    }
                    final Integer tmp_2 = attributes.getResourceTypeModified() == null ? null : (attributes.getResourceTypeModified() ? 1 : 0);
                    if (tmp_2 == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindLong(12, tmp_2);
                    }
                    if (attributes.getConversionSizeLimit() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, attributes.getConversionSizeLimit());
                    }
                } else {
                    statement.bindNull(3);
                    statement.bindNull(4);
                    statement.bindNull(5);
                    statement.bindNull(6);
                    statement.bindNull(7);
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                }
                final Links links = entity.getLinks();
                if (links != null) {
                    if (links.getSelf() == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, links.getSelf());
                    }
                    if (links.getRelated() == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindString(15, links.getRelated());
                    }
                } else {
                    statement.bindNull(14);
                    statement.bindNull(15);
                }
                // Parameter 16 comes from the same getId as parameter 1. As a result, an update
                // writes the id back onto itself and never moves a row to a new id. A null id
                // matches no row, so it updates nothing.
                if (entity.getId() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getId());
                }
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // SQLite table names are case-insensitive, so previewinfo here refers to the same
                // table as `PreviewInfo` in the adapters.
                final String _query = "DELETE from previewinfo WHERE id = ?";
                return _query;
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // With no WHERE clause, every row in the table is removed.
                final String _query = "DELETE FROM previewinfo";
                return _query;
            }
        };
    }

    /**
     * Goes through replaceInTransaction so that the base replace logic runs inside a Room
     * transaction.
     */
    @Override
    public Object replace(final PreviewInfo previewInfo, final PreviewInfo latestPreviewInfo,
            final Continuation<? super Unit> $completion) {
        return replaceInTransaction(previewInfo, latestPreviewInfo, $completion);
    }

    @Override
    public void wipe() {
        database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts. It is released in the finally
        // block, so the next wipe call can reuse it even if this one threw an exception.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // This line is reached only if the delete did not throw. Otherwise endTransaction
            // rolls the delete back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public Object getByResourceId(final String resourceId, final Continuation<? super PreviewInfo> $completion) {
        // LIMIT 1 stops the scan at the first match, and the cursor handling below reads only that
        // first row.
        final String _sql = "SELECT * FROM previewinfo WHERE id = ? LIMIT 1";
        // Takes a pooled query with one argument slot. It is given back by _statement.release() in
        // the finally block of call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if(resourceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, resourceId);
        }
        // The signal lets cancellation of the calling coroutine abort a query that is still
        // running.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false argument runs the read without opening a transaction, unlike the write
        // methods, which pass true.
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<PreviewInfo>() {
            @Override
            public PreviewInfo call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
                try {
                    // Column positions are looked up by name, so the order of columns in SELECT *
                    // does not matter. A column missing from the table makes this throw instead of
                    // reading the wrong data.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfIsDownloadServerFile = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloadServerFile");
                    final int _cursorIndexOfPreviewDataOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewDataOriginalUrl");
                    final int _cursorIndexOfIsdeveloperFile = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeveloperFile");
                    final int _cursorIndexOfPreviewStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "previewStatus");
                    final int _cursorIndexOfPrintUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "printUrl");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfPreviewDataUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewDataUrl");
                    final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
                    final int _cursorIndexOfSizeInBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeInBytes");
                    final int _cursorIndexOfResourceTypeModified = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceTypeModified");
                    final int _cursorIndexOfConversionSizeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "conversionSizeLimit");
                    final int _cursorIndexOfSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "self");
                    final int _cursorIndexOfRelated = CursorUtil.getColumnIndexOrThrow(_cursor, "related");
                    final PreviewInfo _result;
                    // An empty cursor leaves _result null, which is how a missing id is reported
                    // to the caller.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final PreviewInfo.Attributes _tmpAttributes;
                        // Attributes are rebuilt unless all eleven attribute columns are NULL. For
                        // example, a row with only previewStatus = 2 set still yields an
                        // Attributes object whose other ten fields are null.
                        if (!(_cursor.isNull(_cursorIndexOfIsDownloadServerFile) && _cursor.isNull(_cursorIndexOfPreviewDataOriginalUrl) && _cursor.isNull(_cursorIndexOfIsdeveloperFile) && _cursor.isNull(_cursorIndexOfPreviewStatus) && _cursor.isNull(_cursorIndexOfPrintUrl) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfPreviewDataUrl) && _cursor.isNull(_cursorIndexOfPreviewUrl) && _cursor.isNull(_cursorIndexOfSizeInBytes) && _cursor.isNull(_cursorIndexOfResourceTypeModified) && _cursor.isNull(_cursorIndexOfConversionSizeLimit))) {
                            final Boolean _tmpIsDownloadServerFile;
                            final Integer _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfIsDownloadServerFile)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getInt(_cursorIndexOfIsDownloadServerFile);
                            }
                            if (_tmp_1 == null) {
                                _tmpIsDownloadServerFile = null;
                            } else {
                                // Any non-zero integer reads as true. A stored 1 gives true, a
                                // stored 0 gives false, and NULL stays null.
                                _tmpIsDownloadServerFile = _tmp_1 != 0;
                            }
                            final String _tmpPreviewDataOriginalUrl;
                            if (_cursor.isNull(_cursorIndexOfPreviewDataOriginalUrl)) {
                                _tmpPreviewDataOriginalUrl = null;
                            } else {
                                _tmpPreviewDataOriginalUrl = _cursor.getString(_cursorIndexOfPreviewDataOriginalUrl);
                            }
                            final Boolean _tmpIsdeveloperFile;
                            final Integer _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfIsdeveloperFile)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getInt(_cursorIndexOfIsdeveloperFile);
                            }
                            if (_tmp_2 == null) {
                                _tmpIsdeveloperFile = null;
                            } else {
                                _tmpIsdeveloperFile = _tmp_2 != 0;
                            }
                            final Long _tmpPreviewStatus;
                            if (_cursor.isNull(_cursorIndexOfPreviewStatus)) {
                                _tmpPreviewStatus = null;
                            } else {
                                _tmpPreviewStatus = _cursor.getLong(_cursorIndexOfPreviewStatus);
                            }
                            final String _tmpPrintUrl;
                            if (_cursor.isNull(_cursorIndexOfPrintUrl)) {
                                _tmpPrintUrl = null;
                            } else {
                                _tmpPrintUrl = _cursor.getString(_cursorIndexOfPrintUrl);
                            }
                            final String _tmpSize;
                            if (_cursor.isNull(_cursorIndexOfSize)) {
                                _tmpSize = null;
                            } else {
                                _tmpSize = _cursor.getString(_cursorIndexOfSize);
                            }
                            final String _tmpPreviewDataUrl;
                            if (_cursor.isNull(_cursorIndexOfPreviewDataUrl)) {
                                _tmpPreviewDataUrl = null;
                            } else {
                                _tmpPreviewDataUrl = _cursor.getString(_cursorIndexOfPreviewDataUrl);
                            }
                            final String _tmpPreviewUrl;
                            if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
                                _tmpPreviewUrl = null;
                            } else {
                                _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
                            }
                            final String _tmpSizeInBytes;
                            if (_cursor.isNull(_cursorIndexOfSizeInBytes)) {
                                _tmpSizeInBytes = null;
                            } else {
                                _tmpSizeInBytes = _cursor.getString(_cursorIndexOfSizeInBytes);
                            }
                            final Boolean _tmpResourceTypeModified;
                            final Integer _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfResourceTypeModified)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getInt(_cursorIndexOfResourceTypeModified);
                            }
                            if (_tmp_3 == null) {
                                _tmpResourceTypeModified = null;
                            } else {
                                _tmpResourceTypeModified = _tmp_3 != 0;
                            }
                            final String _tmpConversionSizeLimit;
                            if (_cursor.isNull(_cursorIndexOfConversionSizeLimit)) {
                                _tmpConversionSizeLimit = null;
                            } else {
                                _tmpConversionSizeLimit = _cursor.getString(_cursorIndexOfConversionSizeLimit);
                            }
                            _tmpAttributes = new PreviewInfo.Attributes(_tmpIsDownloadServerFile, _tmpPreviewDataOriginalUrl, _tmpIsdeveloperFile, _tmpPreviewStatus, _tmpPrintUrl, _tmpSize, _tmpPreviewDataUrl, _tmpPreviewUrl, _tmpSizeInBytes, _tmpResourceTypeModified, _tmpConversionSizeLimit);
                        } else {
                            _tmpAttributes = null;
                        }
                        final Links _tmpLinks;
                        // Links are dropped only when both self and related are NULL. If either
                        // one is present, a Links object is built and the other field is left
                        // null.
                        if (_cursor.isNull(_cursorIndexOfSelf) && _cursor.isNull(_cursorIndexOfRelated)) {
                            _tmpLinks = null;
                        } else {
                            final String _tmpSelf;
                            if (_cursor.isNull(_cursorIndexOfSelf)) {
                                _tmpSelf = null;
                            } else {
                                _tmpSelf = _cursor.getString(_cursorIndexOfSelf);
                            }
                            final String _tmpRelated;
                            if (_cursor.isNull(_cursorIndexOfRelated)) {
                                _tmpRelated = null;
                            } else {
                                _tmpRelated = _cursor.getString(_cursorIndexOfRelated);
                            }
                            _tmpLinks = new Links(_tmpSelf, _tmpRelated);
                        }
                        // The id and type are passed even when they are null, so a row is never
                        // skipped because those columns are empty.
                        _result = new PreviewInfo(_tmpId, _tmpType, _tmpAttributes, _tmpLinks);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Both steps run even if reading the row throws, so the cursor never leaks and
                    // the pooled query is always returned.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object withTransaction(final kotlin.jvm.functions.Function1<? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ? extends java.lang.Object> block,
            final Continuation<? super kotlin.Unit> $completion) {
        // Opens a Room transaction and runs the superclass withTransaction inside it through
        // withTransactionImpl. The block given by the caller therefore runs atomically.
        return RoomDatabaseKt.withTransaction(database, (__cont) -> withTransactionImpl(block, __cont), $completion);
    }

    @Override
    public void deleteWithId(final String id) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        int _argIndex = 1;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The shared statement is released only after the transaction ends, so it is not
            // handed to another caller while it is still in use.
            deleteByIdStatement.release(_stmt);
        }
    }

    @Override
    public Object insert(final PreviewInfo previewInfo,
            final Continuation<? super Long> $completion) {
        return insertInternal(previewInfo, $completion);
    }

    @Override
    public Object insertAll(final PreviewInfo[] previewInfo,
            final Continuation<? super List<Long>> $completion) {
        return insertAllInternal(previewInfo, $completion);
    }

    @Override
    public Object insertAll(final List<? extends PreviewInfo> items,
            final Continuation<? super List<Long>> $completion) {
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                database.beginTransaction();
                try {
                    final List<Long> _result = insertAdapter.insertAndReturnIdsList(items);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final PreviewInfo[] previewInfo,
            final Continuation<? super Integer> $completion) {
        return updateInternal(previewInfo, $completion);
    }

    @Override
    public Object delete(final PreviewInfo[] previewInfo,
            final Continuation<? super Integer> $completion) {
        return deleteInternal(previewInfo, $completion);
    }

    /**
     * The true argument tells CoroutinesRoom that this callable writes inside a transaction. The
     * result is the row id that insertAndReturnId reports for the inserted or replaced row.
     */
    public Object insertInternal(final PreviewInfo previewInfo,
            final Continuation<? super Long> $completion) {
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                database.beginTransaction();
                try {
                    final Long _result = insertAdapter.insertAndReturnId(previewInfo);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Inserts the whole array as one transaction and returns one row id per element, in the order
     * of the array.
     */
    public Object insertAllInternal(final PreviewInfo[] previewInfo,
            final Continuation<? super List<Long>> $completion) {
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                database.beginTransaction();
                try {
                    final List<Long> _result = insertAdapter.insertAndReturnIdsList(previewInfo);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * handleMultiple adds up the rows changed by each entity. For example, with three entities
     * where one has an id that matches no row, the total is 2.
     */
    public Object updateInternal(final PreviewInfo[] previewInfo,
            final Continuation<? super Integer> $completion) {
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                database.beginTransaction();
                try {
                    final int _total = updateAdapter.handleMultiple(previewInfo);
                    database.setTransactionSuccessful();
                    return _total;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Returns the total number of rows deleted, added up over the array. An entity whose id
     * matches no row, or whose id is null, adds 0.
     */
    public Object deleteInternal(final PreviewInfo[] previewInfo,
            final Continuation<? super Integer> $completion) {
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                database.beginTransaction();
                try {
                    final int _total = deleteAdapter.handleMultiple(previewInfo);
                    database.setTransactionSuccessful();
                    return _total;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Opens a suspending Room transaction and runs replaceImpl inside it. If replaceImpl throws,
     * every write made inside it is rolled back together.
     */
    public Object replaceInTransaction(final PreviewInfo previewInfo,
            final PreviewInfo latestPreviewInfo, final Continuation<? super Unit> $completion) {
        return RoomDatabaseKt.withTransaction(database, (__cont) -> replaceImpl(previewInfo, latestPreviewInfo, __cont), $completion);
    }

    // Base implementation, run inside the database transaction opened by replaceInTransaction
    private Object replaceImpl(final PreviewInfo previewInfo, final PreviewInfo latestPreviewInfo,
            final Continuation<? super Unit> $completion) {
        // This calls super.replace rather than replace. The overridden replace leads straight back
        // into replaceInTransaction, so calling it here would open another transaction and loop
        // without end.
        return super.replace(previewInfo, latestPreviewInfo, $completion);
    }

    // Base implementation, run inside the database transaction opened by withTransaction
    private Object withTransactionImpl(
            final kotlin.jvm.functions.Function1<? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ? extends java.lang.Object> block,
            final Continuation<? super kotlin.Unit> $completion) {
        // Calls super.withTransaction for the same reason replaceImpl calls super.replace: the
        // override would send control back into this class's withTransaction again.
        return super.withTransaction(block, $completion);
    }

    /**
     * Returns the shared immutable empty list from Collections, so any attempt to add to the
     * result throws UnsupportedOperationException.
     */
    public static List<Class<?>> emptyList() {
        return Collections.EMPTY_LIST;
    }
}
