/*
 * Stores and reads group membership rows in the `GroupMember` SQLite table through Room, mapping
 * each GroupMember and its optional GroupMemberCapabilities onto eighteen columns. The constructor
 * builds one insert, one delete and one update adapter, plus three reusable delete statements, all
 * tied to the shared database handle. Suspending methods hand their work to CoroutinesRoom, while
 * the three bulk deletes block on the calling thread. Reads by group come in three shapes over the
 * same ordered query: a one-shot list, a Flow that re-queries when the table changes, and a
 * PagingSource. Three operations inherited from the parent class are wrapped in Room transactions
 * through private bridges to the superclass.
 */
package com.zoho.workdrive.webservice.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.workdrive.webservice.data.model.GroupMember;
import com.zoho.workdrive.webservice.data.model.GroupMemberCapabilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Implements the abstract GroupMemberDao by supplying SQL for its abstract queries. Parent methods
 * that already have a body are reused, but each one runs inside a database transaction.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class GroupMemberDaoImpl extends GroupMemberDao {
  // Every adapter, shared statement and query in this class runs against this one handle.
  // Transactions begun by different methods therefore all apply to the same database.
  private final RoomDatabase __db;

  // Built once and reused for every insert. Because its SQL is INSERT OR REPLACE, a row that
  // clashes on a unique or primary key is deleted and rewritten rather than making the insert
  // fail.
  private final EntityInsertionAdapter<GroupMember> __insertionAdapterOfGroupMember;

  // Matches rows by groupMemberID alone, so the other fields of the GroupMember passed in play no
  // part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<GroupMember> __deletionAdapterOfGroupMember;

  // Rewrites every column of the row selected by groupMemberID. The same entity object feeds both
  // the SET values and the WHERE key.
  private final EntityDeletionOrUpdateAdapter<GroupMember> __updateAdapterOfGroupMember;

  // Each shared statement holds one compiled query handed out by acquire and taken back by
  // release. If it is not released, later callers get a fresh statement each time instead of the
  // shared one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByGroupMemberId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByGroupId;

  private final SharedSQLiteStatement __preparedStmtOfWipe;

  // Creates every adapter and shared statement once. Each query string is compiled on first use
  // and kept for the life of this DAO.
  public GroupMemberDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupMember = new EntityInsertionAdapter<GroupMember>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder order follows the column list, so bind index N must feed the Nth named
        // column. A new column means changing this string, the bind method below and the update
        // adapter together.
        return "INSERT OR REPLACE INTO `GroupMember` (`groupMemberID`,`memberID`,`emailID`,`addedTime`,`displayName`,`modifiedTime`,`avatarURL`,`groupID`,`roleID`,`addedBy`,`modifiedBy`,`memberZuid`,`status`,`canRead`,`canDelete`,`canEdit`,`canRename`,`canAddMembers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GroupMember entity) {
        // Each nullable property binds SQL NULL when absent, otherwise its value. The numeric
        // index is the column's position in the INSERT list above.
        if (entity.getGroupMemberID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getGroupMemberID());
        }
        if (entity.getMemberID() == null) {
          statement.bindNull(2);
        } else {
          // memberID is a Double in the model and is stored as a floating value. The read paths
          // use getDouble, so 42.0 written here reads back as 42.0.
          statement.bindDouble(2, entity.getMemberID());
        }
        if (entity.getEmailID() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEmailID());
        }
        if (entity.getAddedTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAddedTime());
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDisplayName());
        }
        if (entity.getModifiedTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getModifiedTime());
        }
        if (entity.getAvatarURL() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAvatarURL());
        }
        if (entity.getGroupID() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getGroupID());
        }
        if (entity.getRoleID() == null) {
          statement.bindNull(9);
        } else {
          // roleID and status are Longs stored as integers. roleID also sets the ascending sort
          // order of every group query in this class.
          statement.bindLong(9, entity.getRoleID());
        }
        if (entity.getAddedBy() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAddedBy());
        }
        if (entity.getModifiedBy() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getModifiedBy());
        }
        if (entity.getMemberZuid() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getMemberZuid());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getStatus());
        }
        // The five capability flags are flattened into columns 14 to 18 of the same row rather
        // than kept in a separate table.
        final GroupMemberCapabilities _tmpCapabilities = entity.getCapabilities();
        if (_tmpCapabilities != null) {
          final Integer _tmp;
          if (_tmpCapabilities.getCanRead() == null) {
            _tmp = null;
          } else {
            // Each Boolean becomes 1 or 0 and a null flag stays NULL, so all three states survive
            // storage: true gives 1, false gives 0, null gives NULL.
            _tmp = _tmpCapabilities.getCanRead() ? 1 : 0;
          }
          if (_tmp == null) {
            statement.bindNull(14);
          } else {
            statement.bindLong(14, _tmp);
          }
          final Integer _tmp_1;
          if (_tmpCapabilities.getCanDelete() == null) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _tmpCapabilities.getCanDelete() ? 1 : 0;
          }
          if (_tmp_1 == null) {
            statement.bindNull(15);
          } else {
            statement.bindLong(15, _tmp_1);
          }
          final Integer _tmp_2;
          if (_tmpCapabilities.getCanEdit() == null) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _tmpCapabilities.getCanEdit() ? 1 : 0;
          }
          if (_tmp_2 == null) {
            statement.bindNull(16);
          } else {
            statement.bindLong(16, _tmp_2);
          }
          final Integer _tmp_3;
          if (_tmpCapabilities.getCanRename() == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _tmpCapabilities.getCanRename() ? 1 : 0;
          }
          if (_tmp_3 == null) {
            statement.bindNull(17);
          } else {
            statement.bindLong(17, _tmp_3);
          }
          final Integer _tmp_4;
          if (_tmpCapabilities.getCanAddMembers() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpCapabilities.getCanAddMembers() ? 1 : 0;
          }
          if (_tmp_4 == null) {
            statement.bindNull(18);
          } else {
            statement.bindLong(18, _tmp_4);
          }
        } else {
          // With no capabilities object all five flag columns become NULL. On read, five NULLs
          // turn back into a null capabilities object, and so does an object whose five flags were
          // all null.
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
        }
      }
    };
    this.__deletionAdapterOfGroupMember = new EntityDeletionOrUpdateAdapter<GroupMember>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the key is bound. A GroupMember with a null groupMemberID binds NULL, and since `=
        // NULL` is never true in SQL, it deletes nothing.
        return "DELETE FROM `GroupMember` WHERE `groupMemberID` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GroupMember entity) {
        if (entity.getGroupMemberID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getGroupMemberID());
        }
      }
    };
    this.__updateAdapterOfGroupMember = new EntityDeletionOrUpdateAdapter<GroupMember>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // UPDATE OR ABORT undoes just this statement on a constraint violation and raises an
        // error. That error propagates out of updateMultiple before its transaction is marked
        // successful, so the whole batch rolls back.
        return "UPDATE OR ABORT `GroupMember` SET `groupMemberID` = ?,`memberID` = ?,`emailID` = ?,`addedTime` = ?,`displayName` = ?,`modifiedTime` = ?,`avatarURL` = ?,`groupID` = ?,`roleID` = ?,`addedBy` = ?,`modifiedBy` = ?,`memberZuid` = ?,`status` = ?,`canRead` = ?,`canDelete` = ?,`canEdit` = ?,`canRename` = ?,`canAddMembers` = ? WHERE `groupMemberID` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GroupMember entity) {
        // Parameters 1 to 18 set every column, including the key column, which is set to the value
        // it already matched.
        if (entity.getGroupMemberID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getGroupMemberID());
        }
        if (entity.getMemberID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindDouble(2, entity.getMemberID());
        }
        if (entity.getEmailID() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEmailID());
        }
        if (entity.getAddedTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAddedTime());
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDisplayName());
        }
        if (entity.getModifiedTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getModifiedTime());
        }
        if (entity.getAvatarURL() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAvatarURL());
        }
        if (entity.getGroupID() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getGroupID());
        }
        if (entity.getRoleID() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getRoleID());
        }
        if (entity.getAddedBy() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAddedBy());
        }
        if (entity.getModifiedBy() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getModifiedBy());
        }
        if (entity.getMemberZuid() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getMemberZuid());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getStatus());
        }
        final GroupMemberCapabilities _tmpCapabilities = entity.getCapabilities();
        if (_tmpCapabilities != null) {
          final Integer _tmp;
          if (_tmpCapabilities.getCanRead() == null) {
            _tmp = null;
          } else {
            _tmp = _tmpCapabilities.getCanRead() ? 1 : 0;
          }
          if (_tmp == null) {
            statement.bindNull(14);
          } else {
            statement.bindLong(14, _tmp);
          }
          final Integer _tmp_1;
          if (_tmpCapabilities.getCanDelete() == null) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _tmpCapabilities.getCanDelete() ? 1 : 0;
          }
          if (_tmp_1 == null) {
            statement.bindNull(15);
          } else {
            statement.bindLong(15, _tmp_1);
          }
          final Integer _tmp_2;
          if (_tmpCapabilities.getCanEdit() == null) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _tmpCapabilities.getCanEdit() ? 1 : 0;
          }
          if (_tmp_2 == null) {
            statement.bindNull(16);
          } else {
            statement.bindLong(16, _tmp_2);
          }
          final Integer _tmp_3;
          if (_tmpCapabilities.getCanRename() == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _tmpCapabilities.getCanRename() ? 1 : 0;
          }
          if (_tmp_3 == null) {
            statement.bindNull(17);
          } else {
            statement.bindLong(17, _tmp_3);
          }
          final Integer _tmp_4;
          if (_tmpCapabilities.getCanAddMembers() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpCapabilities.getCanAddMembers() ? 1 : 0;
          }
          if (_tmp_4 == null) {
            statement.bindNull(18);
          } else {
            statement.bindLong(18, _tmp_4);
          }
        } else {
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
        }
        // The 19th parameter selects the row by the entity's own groupMemberID, so an update only
        // touches a row already stored under that id. An entity whose id is absent changes zero
        // rows and is not inserted.
        if (entity.getGroupMemberID() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getGroupMemberID());
        }
      }
    };
    // Deletes by a bare member id string, so callers need not build a full entity as the delete
    // adapter requires.
    this.__preparedStmtOfDeleteByGroupMemberId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from groupmember WHERE groupMemberID = ?";
        return _query;
      }
    };
    // Removes every member row belonging to one group in a single statement.
    this.__preparedStmtOfDeleteByGroupId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from groupmember WHERE groupID = ?";
        return _query;
      }
    };
    // No WHERE clause: this statement empties the table for all groups at once.
    this.__preparedStmtOfWipe = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM groupmember";
        return _query;
      }
    };
  }

  // Suspending single insert. It delegates to insertAndReturnId2 and yields the SQLite row id that
  // the insert returns.
  @Override
  public Object insert(final GroupMember members,
      final Continuation<? super Long> $completion) {
    return insertAndReturnId2(members, $completion);
  }

  // Array form of insertAll. It resolves to one id per element, in the same order as the array.
  @Override
  public Object insertAll(final GroupMember[] members,
      final Continuation<? super List<Long>> $completion) {
    return insertAllAndReturnIds(members, $completion);
  }

  // Resolves to the total number of rows removed across all given members.
  @Override
  public Object delete(final GroupMember[] members,
      final Continuation<? super Integer> $completion) {
    return deleteMultiple(members, $completion);
  }

  // Resolves to the total number of rows changed across all given members.
  @Override
  public Object update(final GroupMember[] members,
      final Continuation<? super Integer> $completion) {
    return updateMultiple(members, $completion);
  }

  // Sends the parent's replace through replaceInTransaction, so its steps commit or roll back
  // together.
  @Override
  public Object replace(final GroupMember oldGroupMember, final GroupMember newGroupMember,
      final Continuation<? super Unit> $completion) {
    return replaceInTransaction(oldGroupMember, newGroupMember, $completion);
  }

  // The parent's body runs inside withTransaction, so the caller suspends until the whole body
  // finishes. An exception thrown anywhere in it rolls back every change it made.
  @Override
  public Object replaceAllGroupMembers(final String groupId,
      final List<GroupMember> groupMembers, final Continuation<? super Integer> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> replaceAllGroupMembersBase(groupId, groupMembers, __cont), $completion);
  }

  // The lambda calls withTransactionBase and not this override. Calling the override again would
  // wrap another transaction around itself and recurse without end.
  @Override
  public Object withTransaction(final Function1 block, final Continuation $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> withTransactionBase(block, __cont), $completion);
  }

  // Blocking delete that runs on the caller's thread inside its own short transaction.
  @Override
  public void deleteByGroupMemberId(final String id) {
    // Room checks that the caller is not inside a suspending transaction context, because this
    // blocking method opens its own transaction on the current thread.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGroupMemberId.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // setTransactionSuccessful is reached only if the delete did not throw. endTransaction in
    // finally then commits, or rolls back after a failure, and the statement is always returned
    // for reuse.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByGroupMemberId.release(_stmt);
    }
  }

  // Blocking delete of all members of one group. A null groupId binds NULL and matches no rows.
  @Override
  public void deleteByGroupId(final String groupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGroupId.acquire();
    int _argIndex = 1;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByGroupId.release(_stmt);
    }
  }

  // Blocking delete that clears the whole table. It takes no arguments, so nothing is bound before
  // execution.
  @Override
  public void wipe() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfWipe.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfWipe.release(_stmt);
    }
  }

  // One-shot suspending read of one group's members, sorted by roleID.
  @Override
  public Object getAllByGroupId(final String groupId,
      final Continuation<? super List<GroupMember>> $completion) {
    // In ascending order SQLite puts NULL roleIDs before any number. The order of members that
    // share a roleID is left to SQLite.
    final String _sql = "SELECT * FROM groupmember WHERE groupID = ? ORDER BY roleID ASC";
    // Takes a pooled query object with one argument slot. It goes back to the pool in the finally
    // block once the rows are read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    // The signal lets the running query be cancelled when the calling coroutine is cancelled,
    // instead of reading to the end.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no transaction is opened. Room runs the callable off the caller's
    // thread and resumes the coroutine with the list.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GroupMember>>() {
      @Override
      @NonNull
      public List<GroupMember> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Column positions are looked up once per query rather than once per row. A column
          // missing from the result makes the lookup throw before any row is read.
          final int _cursorIndexOfGroupMemberID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMemberID");
          final int _cursorIndexOfMemberID = CursorUtil.getColumnIndexOrThrow(_cursor, "memberID");
          final int _cursorIndexOfEmailID = CursorUtil.getColumnIndexOrThrow(_cursor, "emailID");
          final int _cursorIndexOfAddedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addedTime");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
          final int _cursorIndexOfAvatarURL = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarURL");
          final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
          final int _cursorIndexOfRoleID = CursorUtil.getColumnIndexOrThrow(_cursor, "roleID");
          final int _cursorIndexOfAddedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "addedBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
          final int _cursorIndexOfMemberZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "memberZuid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCanRead = CursorUtil.getColumnIndexOrThrow(_cursor, "canRead");
          final int _cursorIndexOfCanDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "canDelete");
          final int _cursorIndexOfCanEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "canEdit");
          final int _cursorIndexOfCanRename = CursorUtil.getColumnIndexOrThrow(_cursor, "canRename");
          final int _cursorIndexOfCanAddMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "canAddMembers");
          // The list is pre-sized to the row count, so it never grows while rows are added.
          final List<GroupMember> _result = new ArrayList<GroupMember>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GroupMember _item;
            final String _tmpGroupMemberID;
            if (_cursor.isNull(_cursorIndexOfGroupMemberID)) {
              _tmpGroupMemberID = null;
            } else {
              _tmpGroupMemberID = _cursor.getString(_cursorIndexOfGroupMemberID);
            }
            final Double _tmpMemberID;
            if (_cursor.isNull(_cursorIndexOfMemberID)) {
              _tmpMemberID = null;
            } else {
              _tmpMemberID = _cursor.getDouble(_cursorIndexOfMemberID);
            }
            final String _tmpEmailID;
            if (_cursor.isNull(_cursorIndexOfEmailID)) {
              _tmpEmailID = null;
            } else {
              _tmpEmailID = _cursor.getString(_cursorIndexOfEmailID);
            }
            final String _tmpAddedTime;
            if (_cursor.isNull(_cursorIndexOfAddedTime)) {
              _tmpAddedTime = null;
            } else {
              _tmpAddedTime = _cursor.getString(_cursorIndexOfAddedTime);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpModifiedTime;
            if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
              _tmpModifiedTime = null;
            } else {
              _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
            }
            final String _tmpAvatarURL;
            if (_cursor.isNull(_cursorIndexOfAvatarURL)) {
              _tmpAvatarURL = null;
            } else {
              _tmpAvatarURL = _cursor.getString(_cursorIndexOfAvatarURL);
            }
            final String _tmpGroupID;
            if (_cursor.isNull(_cursorIndexOfGroupID)) {
              _tmpGroupID = null;
            } else {
              _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
            }
            final Long _tmpRoleID;
            if (_cursor.isNull(_cursorIndexOfRoleID)) {
              _tmpRoleID = null;
            } else {
              _tmpRoleID = _cursor.getLong(_cursorIndexOfRoleID);
            }
            final String _tmpAddedBy;
            if (_cursor.isNull(_cursorIndexOfAddedBy)) {
              _tmpAddedBy = null;
            } else {
              _tmpAddedBy = _cursor.getString(_cursorIndexOfAddedBy);
            }
            final String _tmpModifiedBy;
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _tmpModifiedBy = null;
            } else {
              _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            final String _tmpMemberZuid;
            if (_cursor.isNull(_cursorIndexOfMemberZuid)) {
              _tmpMemberZuid = null;
            } else {
              _tmpMemberZuid = _cursor.getString(_cursorIndexOfMemberZuid);
            }
            final Long _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getLong(_cursorIndexOfStatus);
            }
            final GroupMemberCapabilities _tmpCapabilities;
            // Capabilities are rebuilt only if at least one flag column is non-null. For example,
            // canRead=1 with the rest NULL gives capabilities(true, null, null, null, null), while
            // five NULLs give null.
            if (_cursor.isNull(_cursorIndexOfCanRead) && _cursor.isNull(_cursorIndexOfCanDelete) && _cursor.isNull(_cursorIndexOfCanEdit) && _cursor.isNull(_cursorIndexOfCanRename) && _cursor.isNull(_cursorIndexOfCanAddMembers)) {
              _tmpCapabilities = null;
            } else {
              final Boolean _tmpCanRead;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfCanRead)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfCanRead);
              }
              if (_tmp == null) {
                _tmpCanRead = null;
              } else {
                // Any non-zero stored integer reads as true and only 0 reads as false. For
                // example, 1 gives true and 0 gives false.
                _tmpCanRead = _tmp != 0;
              }
              final Boolean _tmpCanDelete;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfCanDelete)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfCanDelete);
              }
              if (_tmp_1 == null) {
                _tmpCanDelete = null;
              } else {
                _tmpCanDelete = _tmp_1 != 0;
              }
              final Boolean _tmpCanEdit;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfCanEdit)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfCanEdit);
              }
              if (_tmp_2 == null) {
                _tmpCanEdit = null;
              } else {
                _tmpCanEdit = _tmp_2 != 0;
              }
              final Boolean _tmpCanRename;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfCanRename)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfCanRename);
              }
              if (_tmp_3 == null) {
                _tmpCanRename = null;
              } else {
                _tmpCanRename = _tmp_3 != 0;
              }
              final Boolean _tmpCanAddMembers;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfCanAddMembers)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfCanAddMembers);
              }
              if (_tmp_4 == null) {
                _tmpCanAddMembers = null;
              } else {
                _tmpCanAddMembers = _tmp_4 != 0;
              }
              _tmpCapabilities = new GroupMemberCapabilities(_tmpCanRead,_tmpCanDelete,_tmpCanEdit,_tmpCanRename,_tmpCanAddMembers);
            }
            // GroupMember's constructor takes capabilities fifth, between addedTime and
            // displayName, which is not the column order. Argument positions here must follow the
            // constructor, not the table.
            _item = new GroupMember(_tmpGroupMemberID,_tmpMemberID,_tmpEmailID,_tmpAddedTime,_tmpCapabilities,_tmpDisplayName,_tmpModifiedTime,_tmpAvatarURL,_tmpGroupID,_tmpRoleID,_tmpAddedBy,_tmpModifiedBy,_tmpMemberZuid,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The finally block runs on success, exception or cancellation. It closes the cursor
          // first, then returns the query object to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspending count of one group's members, with the same groupID filter as the list queries.
  @Override
  public Object getMembersCountByGroupId(final String groupId,
      final Continuation<? super Integer> $completion) {
    // COUNT of a column skips NULLs, so only rows with a non-null groupMemberID are counted. A
    // null groupId matches no rows and gives 0.
    final String _sql = "SELECT COUNT(groupMemberID) FROM groupmember WHERE groupID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          // An aggregate without GROUP BY yields one row whose first column holds the count. The 0
          // branch covers a cursor with no rows.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a Flow of one group's members that emits again after writes to the table.
  @Override
  public Flow<List<GroupMember>> getAllByGroupIdAsFlow(final String groupId) {
    final String _sql = "SELECT * FROM groupmember WHERE groupID = ? ORDER BY roleID ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    // Observes the groupmember table. Each time a write invalidates it, the callable runs again
    // and the Flow emits a freshly built list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"groupmember"}, new Callable<List<GroupMember>>() {
      @Override
      @NonNull
      public List<GroupMember> call() throws Exception {
        // No cancellation signal is passed, so a run already under way completes. The cursor is
        // closed after every run, but the bound statement is kept for the next one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Row mapping is the same as in getAllByGroupId, including the all-NULL rule for
          // capabilities.
          final int _cursorIndexOfGroupMemberID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMemberID");
          final int _cursorIndexOfMemberID = CursorUtil.getColumnIndexOrThrow(_cursor, "memberID");
          final int _cursorIndexOfEmailID = CursorUtil.getColumnIndexOrThrow(_cursor, "emailID");
          final int _cursorIndexOfAddedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addedTime");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
          final int _cursorIndexOfAvatarURL = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarURL");
          final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupID");
          final int _cursorIndexOfRoleID = CursorUtil.getColumnIndexOrThrow(_cursor, "roleID");
          final int _cursorIndexOfAddedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "addedBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
          final int _cursorIndexOfMemberZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "memberZuid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCanRead = CursorUtil.getColumnIndexOrThrow(_cursor, "canRead");
          final int _cursorIndexOfCanDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "canDelete");
          final int _cursorIndexOfCanEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "canEdit");
          final int _cursorIndexOfCanRename = CursorUtil.getColumnIndexOrThrow(_cursor, "canRename");
          final int _cursorIndexOfCanAddMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "canAddMembers");
          final List<GroupMember> _result = new ArrayList<GroupMember>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GroupMember _item;
            final String _tmpGroupMemberID;
            if (_cursor.isNull(_cursorIndexOfGroupMemberID)) {
              _tmpGroupMemberID = null;
            } else {
              _tmpGroupMemberID = _cursor.getString(_cursorIndexOfGroupMemberID);
            }
            final Double _tmpMemberID;
            if (_cursor.isNull(_cursorIndexOfMemberID)) {
              _tmpMemberID = null;
            } else {
              _tmpMemberID = _cursor.getDouble(_cursorIndexOfMemberID);
            }
            final String _tmpEmailID;
            if (_cursor.isNull(_cursorIndexOfEmailID)) {
              _tmpEmailID = null;
            } else {
              _tmpEmailID = _cursor.getString(_cursorIndexOfEmailID);
            }
            final String _tmpAddedTime;
            if (_cursor.isNull(_cursorIndexOfAddedTime)) {
              _tmpAddedTime = null;
            } else {
              _tmpAddedTime = _cursor.getString(_cursorIndexOfAddedTime);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpModifiedTime;
            if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
              _tmpModifiedTime = null;
            } else {
              _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
            }
            final String _tmpAvatarURL;
            if (_cursor.isNull(_cursorIndexOfAvatarURL)) {
              _tmpAvatarURL = null;
            } else {
              _tmpAvatarURL = _cursor.getString(_cursorIndexOfAvatarURL);
            }
            final String _tmpGroupID;
            if (_cursor.isNull(_cursorIndexOfGroupID)) {
              _tmpGroupID = null;
            } else {
              _tmpGroupID = _cursor.getString(_cursorIndexOfGroupID);
            }
            final Long _tmpRoleID;
            if (_cursor.isNull(_cursorIndexOfRoleID)) {
              _tmpRoleID = null;
            } else {
              _tmpRoleID = _cursor.getLong(_cursorIndexOfRoleID);
            }
            final String _tmpAddedBy;
            if (_cursor.isNull(_cursorIndexOfAddedBy)) {
              _tmpAddedBy = null;
            } else {
              _tmpAddedBy = _cursor.getString(_cursorIndexOfAddedBy);
            }
            final String _tmpModifiedBy;
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _tmpModifiedBy = null;
            } else {
              _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            final String _tmpMemberZuid;
            if (_cursor.isNull(_cursorIndexOfMemberZuid)) {
              _tmpMemberZuid = null;
            } else {
              _tmpMemberZuid = _cursor.getString(_cursorIndexOfMemberZuid);
            }
            final Long _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getLong(_cursorIndexOfStatus);
            }
            final GroupMemberCapabilities _tmpCapabilities;
            if (_cursor.isNull(_cursorIndexOfCanRead) && _cursor.isNull(_cursorIndexOfCanDelete) && _cursor.isNull(_cursorIndexOfCanEdit) && _cursor.isNull(_cursorIndexOfCanRename) && _cursor.isNull(_cursorIndexOfCanAddMembers)) {
              _tmpCapabilities = null;
            } else {
              final Boolean _tmpCanRead;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfCanRead)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfCanRead);
              }
              if (_tmp == null) {
                _tmpCanRead = null;
              } else {
                _tmpCanRead = _tmp != 0;
              }
              final Boolean _tmpCanDelete;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfCanDelete)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfCanDelete);
              }
              if (_tmp_1 == null) {
                _tmpCanDelete = null;
              } else {
                _tmpCanDelete = _tmp_1 != 0;
              }
              final Boolean _tmpCanEdit;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfCanEdit)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfCanEdit);
              }
              if (_tmp_2 == null) {
                _tmpCanEdit = null;
              } else {
                _tmpCanEdit = _tmp_2 != 0;
              }
              final Boolean _tmpCanRename;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfCanRename)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfCanRename);
              }
              if (_tmp_3 == null) {
                _tmpCanRename = null;
              } else {
                _tmpCanRename = _tmp_3 != 0;
              }
              final Boolean _tmpCanAddMembers;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfCanAddMembers)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfCanAddMembers);
              }
              if (_tmp_4 == null) {
                _tmpCanAddMembers = null;
              } else {
                _tmpCanAddMembers = _tmp_4 != 0;
              }
              _tmpCapabilities = new GroupMemberCapabilities(_tmpCanRead,_tmpCanDelete,_tmpCanEdit,_tmpCanRename,_tmpCanAddMembers);
            }
            _item = new GroupMember(_tmpGroupMemberID,_tmpMemberID,_tmpEmailID,_tmpAddedTime,_tmpCapabilities,_tmpDisplayName,_tmpModifiedTime,_tmpAvatarURL,_tmpGroupID,_tmpRoleID,_tmpAddedBy,_tmpModifiedBy,_tmpMemberZuid,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement is shared by every re-query of this Flow. It goes back to the pool
      // only when this callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a PagingSource over one group's members in roleID order.
  @Override
  public PagingSource<Integer, GroupMember> getAllByGroupIdAsPaging(final String groupId) {
    final String _sql = "SELECT * FROM groupmember WHERE groupID = ? ORDER BY roleID ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    // LimitOffsetPagingSource reads the bound query one page at a time with LIMIT and OFFSET. It
    // invalidates itself when the groupmember table changes, so a fresh source is needed after
    // writes.
    return new LimitOffsetPagingSource<GroupMember>(_statement, __db, new String[] {"groupmember"}) {
      @Override
      @NonNull
      protected List<GroupMember> convertRows(@NonNull final Cursor cursor) {
        final int _cursorIndexOfGroupMemberID = CursorUtil.getColumnIndexOrThrow(cursor, "groupMemberID");
        final int _cursorIndexOfMemberID = CursorUtil.getColumnIndexOrThrow(cursor, "memberID");
        final int _cursorIndexOfEmailID = CursorUtil.getColumnIndexOrThrow(cursor, "emailID");
        final int _cursorIndexOfAddedTime = CursorUtil.getColumnIndexOrThrow(cursor, "addedTime");
        final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
        final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedTime");
        final int _cursorIndexOfAvatarURL = CursorUtil.getColumnIndexOrThrow(cursor, "avatarURL");
        final int _cursorIndexOfGroupID = CursorUtil.getColumnIndexOrThrow(cursor, "groupID");
        final int _cursorIndexOfRoleID = CursorUtil.getColumnIndexOrThrow(cursor, "roleID");
        final int _cursorIndexOfAddedBy = CursorUtil.getColumnIndexOrThrow(cursor, "addedBy");
        final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedBy");
        final int _cursorIndexOfMemberZuid = CursorUtil.getColumnIndexOrThrow(cursor, "memberZuid");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        final int _cursorIndexOfCanRead = CursorUtil.getColumnIndexOrThrow(cursor, "canRead");
        final int _cursorIndexOfCanDelete = CursorUtil.getColumnIndexOrThrow(cursor, "canDelete");
        final int _cursorIndexOfCanEdit = CursorUtil.getColumnIndexOrThrow(cursor, "canEdit");
        final int _cursorIndexOfCanRename = CursorUtil.getColumnIndexOrThrow(cursor, "canRename");
        final int _cursorIndexOfCanAddMembers = CursorUtil.getColumnIndexOrThrow(cursor, "canAddMembers");
        final List<GroupMember> _result = new ArrayList<GroupMember>(cursor.getCount());
        while (cursor.moveToNext()) {
          final GroupMember _item;
          final String _tmpGroupMemberID;
          if (cursor.isNull(_cursorIndexOfGroupMemberID)) {
            _tmpGroupMemberID = null;
          } else {
            _tmpGroupMemberID = cursor.getString(_cursorIndexOfGroupMemberID);
          }
          final Double _tmpMemberID;
          if (cursor.isNull(_cursorIndexOfMemberID)) {
            _tmpMemberID = null;
          } else {
            _tmpMemberID = cursor.getDouble(_cursorIndexOfMemberID);
          }
          final String _tmpEmailID;
          if (cursor.isNull(_cursorIndexOfEmailID)) {
            _tmpEmailID = null;
          } else {
            _tmpEmailID = cursor.getString(_cursorIndexOfEmailID);
          }
          final String _tmpAddedTime;
          if (cursor.isNull(_cursorIndexOfAddedTime)) {
            _tmpAddedTime = null;
          } else {
            _tmpAddedTime = cursor.getString(_cursorIndexOfAddedTime);
          }
          final String _tmpDisplayName;
          if (cursor.isNull(_cursorIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = cursor.getString(_cursorIndexOfDisplayName);
          }
          final String _tmpModifiedTime;
          if (cursor.isNull(_cursorIndexOfModifiedTime)) {
            _tmpModifiedTime = null;
          } else {
            _tmpModifiedTime = cursor.getString(_cursorIndexOfModifiedTime);
          }
          final String _tmpAvatarURL;
          if (cursor.isNull(_cursorIndexOfAvatarURL)) {
            _tmpAvatarURL = null;
          } else {
            _tmpAvatarURL = cursor.getString(_cursorIndexOfAvatarURL);
          }
          final String _tmpGroupID;
          if (cursor.isNull(_cursorIndexOfGroupID)) {
            _tmpGroupID = null;
          } else {
            _tmpGroupID = cursor.getString(_cursorIndexOfGroupID);
          }
          final Long _tmpRoleID;
          if (cursor.isNull(_cursorIndexOfRoleID)) {
            _tmpRoleID = null;
          } else {
            _tmpRoleID = cursor.getLong(_cursorIndexOfRoleID);
          }
          final String _tmpAddedBy;
          if (cursor.isNull(_cursorIndexOfAddedBy)) {
            _tmpAddedBy = null;
          } else {
            _tmpAddedBy = cursor.getString(_cursorIndexOfAddedBy);
          }
          final String _tmpModifiedBy;
          if (cursor.isNull(_cursorIndexOfModifiedBy)) {
            _tmpModifiedBy = null;
          } else {
            _tmpModifiedBy = cursor.getString(_cursorIndexOfModifiedBy);
          }
          final String _tmpMemberZuid;
          if (cursor.isNull(_cursorIndexOfMemberZuid)) {
            _tmpMemberZuid = null;
          } else {
            _tmpMemberZuid = cursor.getString(_cursorIndexOfMemberZuid);
          }
          final Long _tmpStatus;
          if (cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = cursor.getLong(_cursorIndexOfStatus);
          }
          final GroupMemberCapabilities _tmpCapabilities;
          if (cursor.isNull(_cursorIndexOfCanRead) && cursor.isNull(_cursorIndexOfCanDelete) && cursor.isNull(_cursorIndexOfCanEdit) && cursor.isNull(_cursorIndexOfCanRename) && cursor.isNull(_cursorIndexOfCanAddMembers)) {
            _tmpCapabilities = null;
          } else {
            final Boolean _tmpCanRead;
            final Integer _tmp;
            if (cursor.isNull(_cursorIndexOfCanRead)) {
              _tmp = null;
            } else {
              _tmp = cursor.getInt(_cursorIndexOfCanRead);
            }
            if (_tmp == null) {
              _tmpCanRead = null;
            } else {
              _tmpCanRead = _tmp != 0;
            }
            final Boolean _tmpCanDelete;
            final Integer _tmp_1;
            if (cursor.isNull(_cursorIndexOfCanDelete)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = cursor.getInt(_cursorIndexOfCanDelete);
            }
            if (_tmp_1 == null) {
              _tmpCanDelete = null;
            } else {
              _tmpCanDelete = _tmp_1 != 0;
            }
            final Boolean _tmpCanEdit;
            final Integer _tmp_2;
            if (cursor.isNull(_cursorIndexOfCanEdit)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = cursor.getInt(_cursorIndexOfCanEdit);
            }
            if (_tmp_2 == null) {
              _tmpCanEdit = null;
            } else {
              _tmpCanEdit = _tmp_2 != 0;
            }
            final Boolean _tmpCanRename;
            final Integer _tmp_3;
            if (cursor.isNull(_cursorIndexOfCanRename)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = cursor.getInt(_cursorIndexOfCanRename);
            }
            if (_tmp_3 == null) {
              _tmpCanRename = null;
            } else {
              _tmpCanRename = _tmp_3 != 0;
            }
            final Boolean _tmpCanAddMembers;
            final Integer _tmp_4;
            if (cursor.isNull(_cursorIndexOfCanAddMembers)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = cursor.getInt(_cursorIndexOfCanAddMembers);
            }
            if (_tmp_4 == null) {
              _tmpCanAddMembers = null;
            } else {
              _tmpCanAddMembers = _tmp_4 != 0;
            }
            _tmpCapabilities = new GroupMemberCapabilities(_tmpCanRead,_tmpCanDelete,_tmpCanEdit,_tmpCanRename,_tmpCanAddMembers);
          }
          _item = new GroupMember(_tmpGroupMemberID,_tmpMemberID,_tmpEmailID,_tmpAddedTime,_tmpCapabilities,_tmpDisplayName,_tmpModifiedTime,_tmpAvatarURL,_tmpGroupID,_tmpRoleID,_tmpAddedBy,_tmpModifiedBy,_tmpMemberZuid,_tmpStatus);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Writes one member in its own transaction and resolves to the row id the insert returns.
  public Object insertAndReturnId2(final GroupMember members,
      final Continuation<? super Long> $completion) {
    // The true flag runs the callable on Room's transaction executor, so the caller's thread never
    // blocks on this write.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // If the insert throws, setTransactionSuccessful is skipped and endTransaction in
          // finally rolls the insert back.
          final Long _result = __insertionAdapterOfGroupMember.insertAndReturnId(members);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts the whole list in one transaction. The ids come back in input order, and if any insert
  // throws, no element of the list is kept.
  @Override
  public Object insertAll(final List<? extends GroupMember> members,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The same compiled INSERT is bound and executed once per element.
          final List<Long> _result = __insertionAdapterOfGroupMember.insertAndReturnIdsList(members);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Array twin of the list insertAll, with the same single-transaction, all-or-nothing behaviour.
  public Object insertAllAndReturnIds(final GroupMember[] members,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfGroupMember.insertAndReturnIdsList(members);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // handleMultiple runs the keyed DELETE once per member and sums the affected-row counts. For
  // example, three members of which one is not stored give 2.
  public Object deleteMultiple(final GroupMember[] members,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Integer _total = __deletionAdapterOfGroupMember.handleMultiple(members);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Sums changed rows over all members, so two stored members plus one unknown give 2. A
  // constraint violation throws and rolls back the updates already applied in this call.
  public Object updateMultiple(final GroupMember[] members,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Integer _total = __updateAdapterOfGroupMember.handleMultiple(members);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the inherited replace inside a database transaction.
  public Object replaceInTransaction(final GroupMember oldGroupMember,
      final GroupMember newGroupMember, final Continuation<? super Unit> $completion) {
    // The lambda receives the transaction's continuation, so suspend calls made inside replaceBase
    // run within this same transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> replaceBase(oldGroupMember, newGroupMember, __cont), $completion);
  }

  // Empty because every column maps to a built-in SQLite type, with booleans converted to 1 and 0
  // inline.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Bridge to the parent's replace. Calling replace from the transaction lambda would dispatch
  // back to the override and wrap transactions around each other without end.
  private Object replaceBase(final GroupMember oldGroupMember, final GroupMember newGroupMember,
      final Continuation<? super Unit> $completion) {
    return super.replace(oldGroupMember, newGroupMember, $completion);
  }

  // Bridge to the parent's replaceAllGroupMembers, for the same reason: it keeps the transaction
  // lambda from re-entering the override.
  private Object replaceAllGroupMembersBase(final String groupId,
      final List<GroupMember> groupMembers, final Continuation<? super Integer> $completion) {
    return super.replaceAllGroupMembers(groupId, groupMembers, $completion);
  }

  // Bridge to the parent's withTransaction, which the override above calls inside Room's
  // transaction so it does not invoke itself.
  private Object withTransactionBase(final Function1 block, final Continuation arg1) {
    return super.withTransaction(block, arg1);
  }
}
