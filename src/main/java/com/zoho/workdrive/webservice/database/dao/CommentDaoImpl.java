/*
 * Keeps `Comment` objects in the `comment` table of a Room database and reads them back. The
 * constructor builds one insert adapter, one update adapter and one delete adapter, plus three
 * shared DELETE statements, all tied to the same database. Insert and update adapters write a
 * `Comment` as 23 columns in a fixed order, with its nested `CommentCapabilities` spread over the
 * last four. Write methods run inside a transaction, either blocking (`deleteWithId`,
 * `deleteWithFileId`, `wipe`) or suspending through `CoroutinesRoom.execute`. Read methods rebuild
 * `Comment` objects from cursor rows, and the `Flow` variant re-runs its query when the `comment`
 * table changes. `replace`, `replaceAll` and `withTransaction` run the superclass logic inside
 * `RoomDatabaseKt.withTransaction`, so those steps commit or roll back as one unit.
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

import com.zoho.workdrive.webservice.data.model.Comment;
import com.zoho.workdrive.webservice.data.model.CommentCapabilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Implements the abstract `CommentDao` against one `RoomDatabase`; every field is final and is set
 * once in the constructor, so an instance is bound to the database it was built with.
 */
public final class CommentDaoImpl extends CommentDao {
    /**
     * Provides transactions and query execution for every method here; the adapters and shared
     * statements below were built against this same instance.
     */
    private final RoomDatabase database;

    /**
     * Writes with INSERT OR REPLACE, so a row that clashes with an existing row on a unique or
     * primary key replaces it instead of failing.
     */
    private final EntityInsertionAdapter<Comment> insertionAdapter;

    /**
     * Deletes by `commentID` alone; the other fields of the passed `Comment` play no part in which
     * row goes.
     */
    private final EntityDeletionOrUpdateAdapter<Comment> deletionAdapter;

    /**
     * Rewrites all 23 columns of the row whose `commentID` matches; ABORT makes a constraint clash
     * throw rather than skip the row.
     */
    private final EntityDeletionOrUpdateAdapter<Comment> updateAdapter;

    /**
     * Removes a comment together with the rows that name it as their parent; it matches one level
     * down only, so a reply to a reply stays unless it also matches.
     */
    private final SharedSQLiteStatement deleteWithIdStatement;

    /**
     * Removes every comment whose `resourceID` equals the bound value.
     */
    private final SharedSQLiteStatement deleteWithFileIdStatement;

    /**
     * Empties the whole table with no WHERE clause.
     */
    private final SharedSQLiteStatement wipeStatement;

    /**
     * Each anonymous adapter or statement holds its own SQL string; Room compiles that SQL lazily
     * and reuses it, so the constructor itself runs no SQL.
     */
    public CommentDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<Comment>(roomDatabase) {
            @Override
            public String createQuery() {
                // The column list fixes bind positions 1 to 23. Any column added, removed or
                // reordered must change this string, both `bind` methods and the two cursor
                // readers together, or values land in the wrong columns.
                return "INSERT OR REPLACE INTO `comment` (`commentID`,`parentCommentID`,`commentedBy`,`modifiedByZuid`,`createdTime`,`modifiedEmailID`,`commentedEmailID`,`commentHTML`,`version`,`modifiedTime`,`commentedByZuid`,`modifiedBy`,`contactsURL`,`resourceID`,`createdTimeInMillis`,`modifiedTimeInMillis`,`resolved`,`topVersion`,`allowNonCollaboratorMentions`,`canDeleteComment`,`canEditComment`,`canReplyToComment`,`canResolveComment`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Comment entity) {
                // Each nullable field binds as SQL NULL when absent rather than failing; for
                // `commentID` that means a NULL key value is written as is.
                if (entity.getCommentID() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getCommentID());
                }
                // A NULL here is exactly what `getCountByResourceId` counts as a top-level
                // comment, while a set value ties the row to the parent it names for
                // `deleteWithId`.
                if (entity.getParentCommentID() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getParentCommentID());
                }
                if (entity.getCommentedBy() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getCommentedBy());
                }
                if (entity.getModifiedByZuid() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getModifiedByZuid());
                }
                if (entity.getCreatedTime() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getCreatedTime());
                }
                if (entity.getModifiedEmailID() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getModifiedEmailID());
                }
                if (entity.getCommentedEmailID() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getCommentedEmailID());
                }
                if (entity.getCommentHTML() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getCommentHTML());
                }
                if (entity.getVersion() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getVersion());
                }
                if (entity.getModifiedTime() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getModifiedTime());
                }
                if (entity.getCommentedByZuid() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getCommentedByZuid());
                }
                if (entity.getModifiedBy() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getModifiedBy());
                }
                if (entity.getContactsURL() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getContactsURL());
                }
                // `resourceID` is the column that `getByResourceId`, `getByResourceIdAsFlow`,
                // `getCountByResourceId` and `deleteWithFileId` all filter on.
                if (entity.getResourceID() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getResourceID());
                }
                // Both millisecond times are stored as SQLite integers; `createdTimeInMillis` is
                // the sort key for the resource reads.
                if (entity.getCreatedTimeInMillis() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, entity.getCreatedTimeInMillis());
                }
                if (entity.getModifiedTimeInMillis() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, entity.getModifiedTimeInMillis());
                }
                // `resolved` has no null branch, unlike the flags after it: it is always written
                // as 1 for true or 0 for false.
                final int _tmp = entity.getResolved() ? 1 : 0;
                statement.bindLong(17, _tmp);
                final Integer _tmp_1;
                // Nullable flags keep three states: null is stored as NULL, true as 1 and false as
                // 0, so "unknown" survives the round trip.
                if (entity.getTopVersion() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.getTopVersion() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, _tmp_1);
                }
                final Integer _tmp_2;
                if (entity.getAllowNonCollaboratorMentions() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = entity.getAllowNonCollaboratorMentions() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, _tmp_2);
                }
                // The nested capabilities object is spread over columns 20 to 23 instead of being
                // kept in a table of its own.
                final CommentCapabilities _tmpCapabilities = entity.getCapabilities();
                if (_tmpCapabilities != null) {
                    final Integer _tmp_3;
                    if (_tmpCapabilities.getCanDeleteComment() == null) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _tmpCapabilities.getCanDeleteComment() ? 1 : 0;
                    }
                    if (_tmp_3 == null) {
                        statement.bindNull(20);
                    } else {
                        statement.bindLong(20, _tmp_3);
                    }
                    final Integer _tmp_4;
                    if (_tmpCapabilities.getCanEditComment() == null) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _tmpCapabilities.getCanEditComment() ? 1 : 0;
                    }
                    if (_tmp_4 == null) {
                        statement.bindNull(21);
                    } else {
                        statement.bindLong(21, _tmp_4);
                    }
                    final Integer _tmp_5;
                    if (_tmpCapabilities.getCanReplyToComment() == null) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _tmpCapabilities.getCanReplyToComment() ? 1 : 0;
                    }
                    if (_tmp_5 == null) {
                        statement.bindNull(22);
                    } else {
                        statement.bindLong(22, _tmp_5);
                    }
                    final Integer _tmp_6;
                    if (_tmpCapabilities.getCanResolveComment() == null) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _tmpCapabilities.getCanResolveComment() ? 1 : 0;
                    }
                    if (_tmp_6 == null) {
                        statement.bindNull(23);
                    } else {
                        statement.bindLong(23, _tmp_6);
                    }
                } else {
                    // A null capabilities object writes four NULLs. An object whose four flags are
                    // all null writes the same four NULLs, so both cases read back as a null
                    // capabilities object.
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Comment>(roomDatabase) {
            @Override
            public String createQuery() {
                // Matching on `commentID` means a `Comment` with a null id deletes nothing,
                // because `= NULL` is never true in SQL.
                return "DELETE FROM `comment` WHERE `commentID` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Comment entity) {
                // Only bind position 1 exists in this statement, so no other field of the entity
                // is read.
                if (entity.getCommentID() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getCommentID());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Comment>(roomDatabase) {
            @Override
            public String createQuery() {
                // There are 24 placeholders: positions 1 to 23 are the SET values in the insert
                // order, and position 24 is the WHERE key.
                return "UPDATE OR ABORT `comment` SET `commentID` = ?,`parentCommentID` = ?,`commentedBy` = ?,`modifiedByZuid` = ?,`createdTime` = ?,`modifiedEmailID` = ?,`commentedEmailID` = ?,`commentHTML` = ?,`version` = ?,`modifiedTime` = ?,`commentedByZuid` = ?,`modifiedBy` = ?,`contactsURL` = ?,`resourceID` = ?,`createdTimeInMillis` = ?,`modifiedTimeInMillis` = ?,`resolved` = ?,`topVersion` = ?,`allowNonCollaboratorMentions` = ?,`canDeleteComment` = ?,`canEditComment` = ?,`canReplyToComment` = ?,`canResolveComment` = ? WHERE `commentID` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Comment entity) {
                // Positions 1 to 23 are bound exactly as in the insert adapter; the two `bind`
                // methods must be kept in step.
                if (entity.getCommentID() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getCommentID());
                }
                if (entity.getParentCommentID() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getParentCommentID());
                }
                if (entity.getCommentedBy() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getCommentedBy());
                }
                if (entity.getModifiedByZuid() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getModifiedByZuid());
                }
                if (entity.getCreatedTime() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getCreatedTime());
                }
                if (entity.getModifiedEmailID() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getModifiedEmailID());
                }
                if (entity.getCommentedEmailID() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getCommentedEmailID());
                }
                if (entity.getCommentHTML() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getCommentHTML());
                }
                if (entity.getVersion() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getVersion());
                }
                if (entity.getModifiedTime() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getModifiedTime());
                }
                if (entity.getCommentedByZuid() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getCommentedByZuid());
                }
                if (entity.getModifiedBy() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getModifiedBy());
                }
                if (entity.getContactsURL() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getContactsURL());
                }
                if (entity.getResourceID() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getResourceID());
                }
                if (entity.getCreatedTimeInMillis() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, entity.getCreatedTimeInMillis());
                }
                if (entity.getModifiedTimeInMillis() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, entity.getModifiedTimeInMillis());
                }
                // As on insert, `resolved` is written as 1 or 0 with no NULL case.
                final int _tmp = entity.getResolved() ? 1 : 0;
                statement.bindLong(17, _tmp);
                final Integer _tmp_1;
                if (entity.getTopVersion() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.getTopVersion() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, _tmp_1);
                }
                final Integer _tmp_2;
                if (entity.getAllowNonCollaboratorMentions() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = entity.getAllowNonCollaboratorMentions() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, _tmp_2);
                }
                final CommentCapabilities _tmpCapabilities = entity.getCapabilities();
                // Same flattening as on insert: a null capabilities object and one with all-null
                // flags both write NULL to columns 20 to 23.
                if (_tmpCapabilities != null) {
                    final Integer _tmp_3;
                    if (_tmpCapabilities.getCanDeleteComment() == null) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _tmpCapabilities.getCanDeleteComment() ? 1 : 0;
                    }
                    if (_tmp_3 == null) {
                        statement.bindNull(20);
                    } else {
                        statement.bindLong(20, _tmp_3);
                    }
                    final Integer _tmp_4;
                    if (_tmpCapabilities.getCanEditComment() == null) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _tmpCapabilities.getCanEditComment() ? 1 : 0;
                    }
                    if (_tmp_4 == null) {
                        statement.bindNull(21);
                    } else {
                        statement.bindLong(21, _tmp_4);
                    }
                    final Integer _tmp_5;
                    if (_tmpCapabilities.getCanReplyToComment() == null) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _tmpCapabilities.getCanReplyToComment() ? 1 : 0;
                    }
                    if (_tmp_5 == null) {
                        statement.bindNull(22);
                    } else {
                        statement.bindLong(22, _tmp_5);
                    }
                    final Integer _tmp_6;
                    if (_tmpCapabilities.getCanResolveComment() == null) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _tmpCapabilities.getCanResolveComment() ? 1 : 0;
                    }
                    if (_tmp_6 == null) {
                        statement.bindNull(23);
                    } else {
                        statement.bindLong(23, _tmp_6);
                    }
                } else {
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                }
                // Position 24 repeats the `commentID` from position 1, so the row is found by its
                // current id and its id is set to that same value; an update cannot rename a
                // comment.
                if (entity.getCommentID() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity.getCommentID());
                }
            }
        };
        this.deleteWithIdStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Binding "c1" to both placeholders removes row c1 and every row whose
                // `parentCommentID` is "c1", in one statement.
                final String _query = "DELETE from comment WHERE commentID = ? OR parentCommentID = ?";
                return _query;
            }
        };
        this.deleteWithFileIdStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Matches on `resourceID`; a NULL binding matches no rows under SQL comparison
                // rules.
                final String _query = "DELETE from comment WHERE resourceID = ?";
                return _query;
            }
        };
        this.wipeStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // No parameters, so `wipe` binds nothing before running it.
                final String _query = "DELETE FROM comment";
                return _query;
            }
        };
    }

    @Override
    public void deleteWithId(final String commentId) {
        // This blocking call checks that it is not made from inside Room's suspending transaction,
        // because mixing the two transaction styles on one thread is not supported.
        this.database.assertNotSuspendingTransaction();
        // `acquire` hands out the compiled statement, and `release` in the finally block below
        // returns it for reuse; every path out of the method must reach that release.
        final SupportSQLiteStatement _stmt = this.deleteWithIdStatement.acquire();
        // Position 1 is the `commentID` match.
        int _argIndex = 1;
        if (commentId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, commentId);
        }
        // Position 2 gets the same value for the `parentCommentID` match, so a null id binds NULL
        // to both and deletes nothing.
        _argIndex = 2;
        if (commentId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, commentId);
        }
        // The single DELETE runs in an explicit transaction; if it throws,
        // `setTransactionSuccessful` is skipped and `endTransaction` rolls back.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The statement is released only after the transaction ends, so it is not handed to
            // another caller while still in use.
            this.deleteWithIdStatement.release(_stmt);
        }
    }

    @Override
    public void deleteWithFileId(final String fileId) {
        // Same blocking pattern as `deleteWithId`, but the value binds to the `resourceID` column,
        // so a file's comments are removed by the resource they belong to.
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteWithFileIdStatement.acquire();
        int _argIndex = 1;
        if (fileId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, fileId);
        }
        this.database.beginTransaction();
        try {
            // The number of deleted rows returned by `executeUpdateDelete` is dropped; callers
            // cannot learn how many comments went.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteWithFileIdStatement.release(_stmt);
        }
    }

    @Override
    public void wipe() {
        // Same acquire, transaction and release order as the other blocking deletes; the statement
        // has nothing to bind.
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.wipeStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.wipeStatement.release(_stmt);
        }
    }

    @Override
    public Object insert(final Comment comment, final Continuation continuation) {
        // The override's bridge casts to Comment, so any argument that is not a Comment fails with
        // ClassCastException before the database is touched.
        return insertComment(comment, continuation);
    }

    public Object insertComment(final Comment comment,
                                final Continuation<? super Long> continuation) {
        // `true` asks Room to run the callable on its transaction executor; the caller suspends
        // until it finishes and then resumes with the id.
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
          @Override
          public Long call() {
              database.beginTransaction();
              try {
                  // The result is the row id SQLite reports for this insert; the explicit
                  // transaction keeps the write atomic with any outer Room transaction.
                  final long _result = insertionAdapter.insertAndReturnId(comment);
                  database.setTransactionSuccessful();
                  return _result;
              } finally {
                  database.endTransaction();
              }
          }
        }, continuation);
    }

    @Override
    public Object insertAll(final Comment[] comments, final Continuation continuation) {
        // Forwards to the typed array version; the continuation receives one id per comment.
        return insertComments(comments, continuation);
    }

    public Object insertComments(final Comment[] comments,
                                 final Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
          @Override
          public List<Long> call() {
              database.beginTransaction();
              try {
                  // The ids come back in the same order as the array, and because the whole batch
                  // shares one transaction, a failure partway rolls back the rows already written.
                  final List<Long> _result = insertionAdapter.insertAndReturnIdsList(comments);
                  database.setTransactionSuccessful();
                  return _result;
              } finally {
                  database.endTransaction();
              }
          }
        }, continuation);
    }

    @Override
    public Object delete(final Comment[] comments, final Continuation continuation) {
        // Forwards to the typed version, whose continuation receives the number of rows removed.
        return deleteComments(comments, continuation);
    }

    public Object deleteComments(final Comment[] comments,
                                 final Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
          @Override
          public Integer call() {
              database.beginTransaction();
              try {
                  // `handleMultiple` runs the keyed DELETE once per comment and adds up the
                  // affected row counts; a comment with no matching row adds 0, so three comments
                  // with one stale id give 2.
                  final int _total = deletionAdapter.handleMultiple(comments);
                  database.setTransactionSuccessful();
                  return _total;
              } finally {
                  database.endTransaction();
              }
          }
        }, continuation);
    }

    @Override
    public Object update(final Comment[] comments, final Continuation continuation) {
        // Forwards to the typed version, whose continuation receives the number of rows changed.
        return updateComments(comments, continuation);
    }

    public Object updateComments(final Comment[] comments,
                                 final Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
          @Override
          public Integer call() {
              database.beginTransaction();
              try {
                  // Sums affected rows across the array. Under UPDATE OR ABORT a constraint clash
                  // throws, `setTransactionSuccessful` is skipped, and the earlier updates in the
                  // batch are rolled back with it.
                  final int _total = updateAdapter.handleMultiple(comments);
                  database.setTransactionSuccessful();
                  return _total;
              } finally {
                  database.endTransaction();
              }
          }
        }, continuation);
    }

    @Override
    public Object insertAll(final List comments, final Continuation continuation) {
        // The raw `List` reaches the typed adapter unchecked; an element that is not a `Comment`
        // fails with `ClassCastException` when bound, inside the transaction, so the batch rolls
        // back.
        return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
          @Override
          public List<Long> call() {
              database.beginTransaction();
              try {
                  // Ids are returned in the list's iteration order, one per element.
                  final List<Long> _result = insertionAdapter.insertAndReturnIdsList(comments);
                  database.setTransactionSuccessful();
                  return _result;
              } finally {
                  database.endTransaction();
              }
          }
        }, continuation);
    }

    @Override
    public Object replace(final Comment comment, final Comment replacement, final Continuation continuation) {
        // Forwards to `replaceComment` so the superclass logic runs inside a transaction.
        return replaceComment(comment, replacement, continuation);
    }

    // Runs the inherited replace inside a database transaction.
    public Object replaceComment(final Comment comment, final Comment replacement,
                                 final Continuation continuation) {
        // The lambda must call `super.replace`, not `replace`; this class overrides `replace` to
        // come back here, so calling it would recurse without end. The transaction's continuation
        // is passed on, so the superclass steps join the open transaction.
        return RoomDatabaseKt.withTransaction(database,
                (Function1<Continuation, Object>) transactionContinuation -> super.replace(comment, replacement, transactionContinuation),
                continuation);
    }

    @Override
    public Object replaceAll(final List comments, final Continuation continuation) {
        // As with `replace`, `super` reaches the inherited body and avoids re-entering this
        // override; all of its writes commit or roll back together.
        return RoomDatabaseKt.withTransaction(database,
                (Function1<Continuation, Object>) transactionContinuation -> super.replaceAll(comments, transactionContinuation),
                continuation);
    }

    @Override
    public Object withTransaction(final Function1 block, final Continuation continuation) {
        // Runs the caller's block through the superclass version inside Room's suspending
        // transaction, so any DAO calls the block makes share that one transaction.
        return RoomDatabaseKt.withTransaction(database,
                (Function1<Continuation, Object>) transactionContinuation -> super.withTransaction(block, transactionContinuation),
                continuation);
    }

    @Override
    public Object getByResourceId(final String resourceId,
                                  final Continuation<? super List<Comment>> continuation) {
        // Newest first by `createdTimeInMillis`. SQLite sorts NULL as the smallest value, so rows
        // with no creation time come last.
        final String _sql = "SELECT * FROM comment WHERE resourceID = ? ORDER BY createdTimeInMillis DESC";
        // The query object is taken from Room's pool and must be released; that happens in the
        // finally block after the cursor is read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (resourceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, resourceId);
        }
        // The signal lets cancelling the calling coroutine abort a query that is still running.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // `false` runs the read outside a transaction on Room's query executor.
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<Comment>>() {
          @Override
          public List<Comment> call() {
              // `false` reads the live cursor without first copying it.
              final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
              try {
                  // Columns are located by name once before the loop, so the order of `SELECT *`
                  // does not matter, but a missing column throws before any row is read.
                  final int _cursorIndexOfCommentID = CursorUtil.getColumnIndexOrThrow(_cursor, "commentID");
                  final int _cursorIndexOfParentCommentID = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCommentID");
                  final int _cursorIndexOfCommentedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "commentedBy");
                  final int _cursorIndexOfModifiedByZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedByZuid");
                  final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
                  final int _cursorIndexOfModifiedEmailID = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedEmailID");
                  final int _cursorIndexOfCommentedEmailID = CursorUtil.getColumnIndexOrThrow(_cursor, "commentedEmailID");
                  final int _cursorIndexOfCommentHTML = CursorUtil.getColumnIndexOrThrow(_cursor, "commentHTML");
                  final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                  final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
                  final int _cursorIndexOfCommentedByZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "commentedByZuid");
                  final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
                  final int _cursorIndexOfContactsURL = CursorUtil.getColumnIndexOrThrow(_cursor, "contactsURL");
                  final int _cursorIndexOfResourceID = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceID");
                  final int _cursorIndexOfCreatedTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeInMillis");
                  final int _cursorIndexOfModifiedTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTimeInMillis");
                  final int _cursorIndexOfResolved = CursorUtil.getColumnIndexOrThrow(_cursor, "resolved");
                  final int _cursorIndexOfTopVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "topVersion");
                  final int _cursorIndexOfAllowNonCollaboratorMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "allowNonCollaboratorMentions");
                  final int _cursorIndexOfCanDeleteComment = CursorUtil.getColumnIndexOrThrow(_cursor, "canDeleteComment");
                  final int _cursorIndexOfCanEditComment = CursorUtil.getColumnIndexOrThrow(_cursor, "canEditComment");
                  final int _cursorIndexOfCanReplyToComment = CursorUtil.getColumnIndexOrThrow(_cursor, "canReplyToComment");
                  final int _cursorIndexOfCanResolveComment = CursorUtil.getColumnIndexOrThrow(_cursor, "canResolveComment");
                  // The list is sized to the row count up front to avoid regrowing while rows are
                  // appended.
                  final List<Comment> _result = new ArrayList<Comment>(_cursor.getCount());
                  while (_cursor.moveToNext()) {
                      final Comment _item;
                      final String _tmpCommentID;
                      // Checking `isNull` first keeps a stored NULL as Java null instead of
                      // depending on what `getString` returns for NULL.
                      if (_cursor.isNull(_cursorIndexOfCommentID)) {
                          _tmpCommentID = null;
                      } else {
                          _tmpCommentID = _cursor.getString(_cursorIndexOfCommentID);
                      }
                      final String _tmpParentCommentID;
                      if (_cursor.isNull(_cursorIndexOfParentCommentID)) {
                          _tmpParentCommentID = null;
                      } else {
                          _tmpParentCommentID = _cursor.getString(_cursorIndexOfParentCommentID);
                      }
                      final String _tmpCommentedBy;
                      if (_cursor.isNull(_cursorIndexOfCommentedBy)) {
                          _tmpCommentedBy = null;
                      } else {
                          _tmpCommentedBy = _cursor.getString(_cursorIndexOfCommentedBy);
                      }
                      final String _tmpModifiedByZuid;
                      if (_cursor.isNull(_cursorIndexOfModifiedByZuid)) {
                          _tmpModifiedByZuid = null;
                      } else {
                          _tmpModifiedByZuid = _cursor.getString(_cursorIndexOfModifiedByZuid);
                      }
                      final String _tmpCreatedTime;
                      if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                          _tmpCreatedTime = null;
                      } else {
                          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
                      }
                      final String _tmpModifiedEmailID;
                      if (_cursor.isNull(_cursorIndexOfModifiedEmailID)) {
                          _tmpModifiedEmailID = null;
                      } else {
                          _tmpModifiedEmailID = _cursor.getString(_cursorIndexOfModifiedEmailID);
                      }
                      final String _tmpCommentedEmailID;
                      if (_cursor.isNull(_cursorIndexOfCommentedEmailID)) {
                          _tmpCommentedEmailID = null;
                      } else {
                          _tmpCommentedEmailID = _cursor.getString(_cursorIndexOfCommentedEmailID);
                      }
                      final String _tmpCommentHTML;
                      if (_cursor.isNull(_cursorIndexOfCommentHTML)) {
                          _tmpCommentHTML = null;
                      } else {
                          _tmpCommentHTML = _cursor.getString(_cursorIndexOfCommentHTML);
                      }
                      final String _tmpVersion;
                      if (_cursor.isNull(_cursorIndexOfVersion)) {
                          _tmpVersion = null;
                      } else {
                          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
                      }
                      final String _tmpModifiedTime;
                      if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
                          _tmpModifiedTime = null;
                      } else {
                          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
                      }
                      final String _tmpCommentedByZuid;
                      if (_cursor.isNull(_cursorIndexOfCommentedByZuid)) {
                          _tmpCommentedByZuid = null;
                      } else {
                          _tmpCommentedByZuid = _cursor.getString(_cursorIndexOfCommentedByZuid);
                      }
                      final String _tmpModifiedBy;
                      if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
                          _tmpModifiedBy = null;
                      } else {
                          _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
                      }
                      final String _tmpContactsURL;
                      if (_cursor.isNull(_cursorIndexOfContactsURL)) {
                          _tmpContactsURL = null;
                      } else {
                          _tmpContactsURL = _cursor.getString(_cursorIndexOfContactsURL);
                      }
                      final String _tmpResourceID;
                      if (_cursor.isNull(_cursorIndexOfResourceID)) {
                          _tmpResourceID = null;
                      } else {
                          _tmpResourceID = _cursor.getString(_cursorIndexOfResourceID);
                      }
                      // The millisecond columns become boxed `Long`s so NULL can still be told
                      // apart from zero.
                      final Long _tmpCreatedTimeInMillis;
                      if (_cursor.isNull(_cursorIndexOfCreatedTimeInMillis)) {
                          _tmpCreatedTimeInMillis = null;
                      } else {
                          _tmpCreatedTimeInMillis = _cursor.getLong(_cursorIndexOfCreatedTimeInMillis);
                      }
                      final Long _tmpModifiedTimeInMillis;
                      if (_cursor.isNull(_cursorIndexOfModifiedTimeInMillis)) {
                          _tmpModifiedTimeInMillis = null;
                      } else {
                          _tmpModifiedTimeInMillis = _cursor.getLong(_cursorIndexOfModifiedTimeInMillis);
                      }
                      final boolean _tmpResolved;
                      final int _tmp;
                      // Any nonzero stored integer reads as true, so 1 and 2 both give `resolved
                      // == true`, and 0 gives false.
                      _tmp = _cursor.getInt(_cursorIndexOfResolved);
                      _tmpResolved = _tmp != 0;
                      final Boolean _tmpTopVersion;
                      final Integer _tmp_1;
                      // The nullable flags are read in two steps, NULL or integer and then integer
                      // to Boolean, so NULL stays null and 0 becomes false.
                      if (_cursor.isNull(_cursorIndexOfTopVersion)) {
                          _tmp_1 = null;
                      } else {
                          _tmp_1 = _cursor.getInt(_cursorIndexOfTopVersion);
                      }
                      if (_tmp_1 == null) {
                          _tmpTopVersion = null;
                      } else {
                          _tmpTopVersion = _tmp_1 != 0;
                      }
                      final Boolean _tmpAllowNonCollaboratorMentions;
                      final Integer _tmp_2;
                      if (_cursor.isNull(_cursorIndexOfAllowNonCollaboratorMentions)) {
                          _tmp_2 = null;
                      } else {
                          _tmp_2 = _cursor.getInt(_cursorIndexOfAllowNonCollaboratorMentions);
                      }
                      if (_tmp_2 == null) {
                          _tmpAllowNonCollaboratorMentions = null;
                      } else {
                          _tmpAllowNonCollaboratorMentions = _tmp_2 != 0;
                      }
                      final CommentCapabilities _tmpCapabilities;
                      // Capabilities are rebuilt as null only when all four columns are NULL. With
                      // `canEditComment` = 1 and the rest NULL, the result is
                      // `CommentCapabilities(null, true, null, null)`.
                      if (((_cursor.isNull(_cursorIndexOfCanDeleteComment)) && (_cursor.isNull(_cursorIndexOfCanEditComment))) && ((_cursor.isNull(_cursorIndexOfCanReplyToComment)) && (_cursor.isNull(_cursorIndexOfCanResolveComment)))) {
                          _tmpCapabilities = null;
                      } else {
                          final Boolean _tmpCanDeleteComment;
                          final Integer _tmp_3;
                          if (_cursor.isNull(_cursorIndexOfCanDeleteComment)) {
                              _tmp_3 = null;
                          } else {
                              _tmp_3 = _cursor.getInt(_cursorIndexOfCanDeleteComment);
                          }
                          if (_tmp_3 == null) {
                              _tmpCanDeleteComment = null;
                          } else {
                              _tmpCanDeleteComment = _tmp_3 != 0;
                          }
                          final Boolean _tmpCanEditComment;
                          final Integer _tmp_4;
                          if (_cursor.isNull(_cursorIndexOfCanEditComment)) {
                              _tmp_4 = null;
                          } else {
                              _tmp_4 = _cursor.getInt(_cursorIndexOfCanEditComment);
                          }
                          if (_tmp_4 == null) {
                              _tmpCanEditComment = null;
                          } else {
                              _tmpCanEditComment = _tmp_4 != 0;
                          }
                          final Boolean _tmpCanReplyToComment;
                          final Integer _tmp_5;
                          if (_cursor.isNull(_cursorIndexOfCanReplyToComment)) {
                              _tmp_5 = null;
                          } else {
                              _tmp_5 = _cursor.getInt(_cursorIndexOfCanReplyToComment);
                          }
                          if (_tmp_5 == null) {
                              _tmpCanReplyToComment = null;
                          } else {
                              _tmpCanReplyToComment = _tmp_5 != 0;
                          }
                          final Boolean _tmpCanResolveComment;
                          final Integer _tmp_6;
                          if (_cursor.isNull(_cursorIndexOfCanResolveComment)) {
                              _tmp_6 = null;
                          } else {
                              _tmp_6 = _cursor.getInt(_cursorIndexOfCanResolveComment);
                          }
                          if (_tmp_6 == null) {
                              _tmpCanResolveComment = null;
                          } else {
                              _tmpCanResolveComment = _tmp_6 != 0;
                          }
                          _tmpCapabilities = new CommentCapabilities(_tmpCanDeleteComment, _tmpCanEditComment, _tmpCanReplyToComment, _tmpCanResolveComment);
                      }
                      // The constructor takes capabilities as its sixth argument, although they
                      // are the last four columns. Constructor order and column order differ, so
                      // any change to `Comment` must be checked against this call and both `bind`
                      // methods.
                      _item = new Comment(_tmpCommentID, _tmpParentCommentID, _tmpCommentedBy, _tmpModifiedByZuid, _tmpCreatedTime, _tmpCapabilities, _tmpModifiedEmailID, _tmpCommentedEmailID, _tmpCommentHTML, _tmpVersion, _tmpModifiedTime, _tmpCommentedByZuid, _tmpModifiedBy, _tmpContactsURL, _tmpResourceID, _tmpCreatedTimeInMillis, _tmpModifiedTimeInMillis, _tmpResolved, _tmpTopVersion, _tmpAllowNonCollaboratorMentions);
                      _result.add(_item);
                  }
                  return _result;
              } finally {
                  // Closing the cursor and releasing the pooled query happen even when reading
                  // throws or is cancelled.
                  _cursor.close();
                  _statement.release();
              }
          }
        }, continuation);
    }

    @Override
    public Flow<List<Comment>> getByResourceIdAsFlow(final String resourceId) {
        // Same SQL and binding as `getByResourceId`, but the query object is kept for the life of
        // the flow instead of being released after one read.
        final String _sql = "SELECT * FROM comment WHERE resourceID = ? ORDER BY createdTimeInMillis DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (resourceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, resourceId);
        }
        // Room watches the tables named here and runs the callable again after each change to
        // `comment`, emitting a fresh list; changes to other tables trigger nothing.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"comment"}, new Callable<List<Comment>>() {
            @Override
            public List<Comment> call() {
                // No cancellation signal is passed, so a read already running is not aborted from
                // here.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfCommentID = CursorUtil.getColumnIndexOrThrow(_cursor, "commentID");
                    final int _cursorIndexOfParentCommentID = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCommentID");
                    final int _cursorIndexOfCommentedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "commentedBy");
                    final int _cursorIndexOfModifiedByZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedByZuid");
                    final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
                    final int _cursorIndexOfModifiedEmailID = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedEmailID");
                    final int _cursorIndexOfCommentedEmailID = CursorUtil.getColumnIndexOrThrow(_cursor, "commentedEmailID");
                    final int _cursorIndexOfCommentHTML = CursorUtil.getColumnIndexOrThrow(_cursor, "commentHTML");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
                    final int _cursorIndexOfCommentedByZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "commentedByZuid");
                    final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
                    final int _cursorIndexOfContactsURL = CursorUtil.getColumnIndexOrThrow(_cursor, "contactsURL");
                    final int _cursorIndexOfResourceID = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceID");
                    final int _cursorIndexOfCreatedTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeInMillis");
                    final int _cursorIndexOfModifiedTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTimeInMillis");
                    final int _cursorIndexOfResolved = CursorUtil.getColumnIndexOrThrow(_cursor, "resolved");
                    final int _cursorIndexOfTopVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "topVersion");
                    final int _cursorIndexOfAllowNonCollaboratorMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "allowNonCollaboratorMentions");
                    final int _cursorIndexOfCanDeleteComment = CursorUtil.getColumnIndexOrThrow(_cursor, "canDeleteComment");
                    final int _cursorIndexOfCanEditComment = CursorUtil.getColumnIndexOrThrow(_cursor, "canEditComment");
                    final int _cursorIndexOfCanReplyToComment = CursorUtil.getColumnIndexOrThrow(_cursor, "canReplyToComment");
                    final int _cursorIndexOfCanResolveComment = CursorUtil.getColumnIndexOrThrow(_cursor, "canResolveComment");
                    final List<Comment> _result = new ArrayList<Comment>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Comment _item;
                        final String _tmpCommentID;
                        if (_cursor.isNull(_cursorIndexOfCommentID)) {
                            _tmpCommentID = null;
                        } else {
                            _tmpCommentID = _cursor.getString(_cursorIndexOfCommentID);
                        }
                        final String _tmpParentCommentID;
                        if (_cursor.isNull(_cursorIndexOfParentCommentID)) {
                            _tmpParentCommentID = null;
                        } else {
                            _tmpParentCommentID = _cursor.getString(_cursorIndexOfParentCommentID);
                        }
                        final String _tmpCommentedBy;
                        if (_cursor.isNull(_cursorIndexOfCommentedBy)) {
                            _tmpCommentedBy = null;
                        } else {
                            _tmpCommentedBy = _cursor.getString(_cursorIndexOfCommentedBy);
                        }
                        final String _tmpModifiedByZuid;
                        if (_cursor.isNull(_cursorIndexOfModifiedByZuid)) {
                            _tmpModifiedByZuid = null;
                        } else {
                            _tmpModifiedByZuid = _cursor.getString(_cursorIndexOfModifiedByZuid);
                        }
                        final String _tmpCreatedTime;
                        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                            _tmpCreatedTime = null;
                        } else {
                            _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
                        }
                        final String _tmpModifiedEmailID;
                        if (_cursor.isNull(_cursorIndexOfModifiedEmailID)) {
                            _tmpModifiedEmailID = null;
                        } else {
                            _tmpModifiedEmailID = _cursor.getString(_cursorIndexOfModifiedEmailID);
                        }
                        final String _tmpCommentedEmailID;
                        if (_cursor.isNull(_cursorIndexOfCommentedEmailID)) {
                            _tmpCommentedEmailID = null;
                        } else {
                            _tmpCommentedEmailID = _cursor.getString(_cursorIndexOfCommentedEmailID);
                        }
                        final String _tmpCommentHTML;
                        if (_cursor.isNull(_cursorIndexOfCommentHTML)) {
                            _tmpCommentHTML = null;
                        } else {
                            _tmpCommentHTML = _cursor.getString(_cursorIndexOfCommentHTML);
                        }
                        final String _tmpVersion;
                        if (_cursor.isNull(_cursorIndexOfVersion)) {
                            _tmpVersion = null;
                        } else {
                            _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
                        }
                        final String _tmpModifiedTime;
                        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
                            _tmpModifiedTime = null;
                        } else {
                            _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
                        }
                        final String _tmpCommentedByZuid;
                        if (_cursor.isNull(_cursorIndexOfCommentedByZuid)) {
                            _tmpCommentedByZuid = null;
                        } else {
                            _tmpCommentedByZuid = _cursor.getString(_cursorIndexOfCommentedByZuid);
                        }
                        final String _tmpModifiedBy;
                        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
                            _tmpModifiedBy = null;
                        } else {
                            _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
                        }
                        final String _tmpContactsURL;
                        if (_cursor.isNull(_cursorIndexOfContactsURL)) {
                            _tmpContactsURL = null;
                        } else {
                            _tmpContactsURL = _cursor.getString(_cursorIndexOfContactsURL);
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
                        final Long _tmpModifiedTimeInMillis;
                        if (_cursor.isNull(_cursorIndexOfModifiedTimeInMillis)) {
                            _tmpModifiedTimeInMillis = null;
                        } else {
                            _tmpModifiedTimeInMillis = _cursor.getLong(_cursorIndexOfModifiedTimeInMillis);
                        }
                        final boolean _tmpResolved;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfResolved);
                        _tmpResolved = _tmp != 0;
                        final Boolean _tmpTopVersion;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfTopVersion)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfTopVersion);
                        }
                        if (_tmp_1 == null) {
                            _tmpTopVersion = null;
                        } else {
                            _tmpTopVersion = _tmp_1 != 0;
                        }
                        final Boolean _tmpAllowNonCollaboratorMentions;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfAllowNonCollaboratorMentions)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfAllowNonCollaboratorMentions);
                        }
                        if (_tmp_2 == null) {
                            _tmpAllowNonCollaboratorMentions = null;
                        } else {
                            _tmpAllowNonCollaboratorMentions = _tmp_2 != 0;
                        }
                        final CommentCapabilities _tmpCapabilities;
                        if (((_cursor.isNull(_cursorIndexOfCanDeleteComment)) && (_cursor.isNull(_cursorIndexOfCanEditComment))) && ((_cursor.isNull(_cursorIndexOfCanReplyToComment)) && (_cursor.isNull(_cursorIndexOfCanResolveComment)))) {
                            _tmpCapabilities = null;
                        } else {
                            final Boolean _tmpCanDeleteComment;
                            final Integer _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfCanDeleteComment)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getInt(_cursorIndexOfCanDeleteComment);
                            }
                            if (_tmp_3 == null) {
                                _tmpCanDeleteComment = null;
                            } else {
                                _tmpCanDeleteComment = _tmp_3 != 0;
                            }
                            final Boolean _tmpCanEditComment;
                            final Integer _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfCanEditComment)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getInt(_cursorIndexOfCanEditComment);
                            }
                            if (_tmp_4 == null) {
                                _tmpCanEditComment = null;
                            } else {
                                _tmpCanEditComment = _tmp_4 != 0;
                            }
                            final Boolean _tmpCanReplyToComment;
                            final Integer _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfCanReplyToComment)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getInt(_cursorIndexOfCanReplyToComment);
                            }
                            if (_tmp_5 == null) {
                                _tmpCanReplyToComment = null;
                            } else {
                                _tmpCanReplyToComment = _tmp_5 != 0;
                            }
                            final Boolean _tmpCanResolveComment;
                            final Integer _tmp_6;
                            if (_cursor.isNull(_cursorIndexOfCanResolveComment)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _cursor.getInt(_cursorIndexOfCanResolveComment);
                            }
                            if (_tmp_6 == null) {
                                _tmpCanResolveComment = null;
                            } else {
                                _tmpCanResolveComment = _tmp_6 != 0;
                            }
                            _tmpCapabilities = new CommentCapabilities(_tmpCanDeleteComment, _tmpCanEditComment, _tmpCanReplyToComment, _tmpCanResolveComment);
                        }
                        _item = new Comment(_tmpCommentID, _tmpParentCommentID, _tmpCommentedBy, _tmpModifiedByZuid, _tmpCreatedTime, _tmpCapabilities, _tmpModifiedEmailID, _tmpCommentedEmailID, _tmpCommentHTML, _tmpVersion, _tmpModifiedTime, _tmpCommentedByZuid, _tmpModifiedBy, _tmpContactsURL, _tmpResourceID, _tmpCreatedTimeInMillis, _tmpModifiedTimeInMillis, _tmpResolved, _tmpTopVersion, _tmpAllowNonCollaboratorMentions);
                        _result.add(_item);
                    }
                    // Each emission is a newly built list, so a collector never sees a later run
                    // change a list it already holds.
                    return _result;
                } finally {
                    // Only the cursor is closed here; the query object must survive for the next
                    // emission.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is returned only when this callable is garbage collected, so
                // when that happens depends on the collector, not on when the flow is cancelled.
                _statement.release();
            }
        });
    }

    @Override
    public Object getCountByResourceId(final String resourceId,
                                       final Continuation<? super Integer> continuation) {
        // Counts only top-level comments: for a resource with 3 comments that have no parent and 5
        // replies, the result is 3.
        final String _sql = "SELECT COUNT(*) FROM comment WHERE resourceID = ? AND parentCommentID IS NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (resourceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, resourceId);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<Integer>() {
          @Override
          public Integer call() {
              // This cursor is read without a copy, like the list query, and the cancellation
              // signal can stop it early.
              final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
              try {
                  final Integer _result;
                  // COUNT(*) yields one row; the 0 fallback covers a cursor that comes back with
                  // no rows.
                  if (_cursor.moveToFirst()) {
                      _result = _cursor.getInt(0);
                  } else {
                      _result = 0;
                  }
                  return _result;
              } finally {
                  _cursor.close();
                  // The pooled query is released right after the single read, because a one-shot
                  // count never reuses it.
                  _statement.release();
              }
          }
        }, continuation);
    }

    /**
     * Returns the shared immutable empty list as a raw `List`; callers that try to add to it get
     * `UnsupportedOperationException`.
     */
    public static List getEmptyList() {
        return Collections.EMPTY_LIST;
    }
}
