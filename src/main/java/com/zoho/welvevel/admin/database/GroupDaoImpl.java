/*
 * Stores, updates and reads Group rows, plus entries in a FrequencyTable that ranks recently
 * accessed groups, in a Room-backed SQLite database on behalf of GroupDao. The constructor builds
 * one statement object per write. These are insertion adapters for Group and CacheEntry, a
 * deletion adapter keyed on zgid, and shared statements that each overwrite one column. Each write
 * method runs one of them inside its own transaction opened on __db. Object-valued columns
 * (emails, members, department head and superadmin info) pass through one DataConverter as strings
 * on the way in and on the way back out. Every read builds Group objects by finding the same
 * thirteen columns by name and copying each into a setter.
 */
package com.zoho.welvevel.admin.database;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.welvevel.admin.models.Email;
import com.zoho.welvevel.admin.models.DepartmentHeadInfo;
import com.zoho.welvevel.admin.models.Group;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the GroupDao operations directly against __db. The only state is the database handle,
 * the converter and the statement objects fixed at construction, so no per-call data is kept
 * between calls.
 */
public final class GroupDaoImpl implements GroupDao {
  /**
   * Database that every adapter and shared statement below is created against, and on which every
   * transaction in this class is opened.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole Group rows with INSERT OR REPLACE, binding thirteen positional parameters in the
   * column order written in its query.
   */
  private final EntityInsertionAdapter __insertionAdapterOfGroup;

  /**
   * Writes CacheEntry rows into FrequencyTable, the table that getRecentlySearchedGroup joins to
   * Group on id equal to zgid.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCacheEntry;

  /**
   * One converter instance serves the insert binder, the update methods and every read. The stored
   * text for emails, members and head info is whatever its from* methods produce, and it must be
   * readable by the matching to* method.
   */
  private final DataConverter __dataConverter = new DataConverter();

  /**
   * Deletes by the zgid of the given Group. All other fields of the bean are ignored when choosing
   * the row.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfGroup;

  /**
   * Empties the Group table. FrequencyTable is not touched, so its entries stay behind, and the
   * inner join in getRecentlySearchedGroup then skips them.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Removes one Group row matched by zgid. Being a shared statement, it is compiled once and
   * reused across calls between acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteGroup;

  /**
   * Overwrites group_name only. Parameter 1 is the new name and parameter 2 is the zgid.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupName;

  /**
   * Overwrites group_description only, with the same parameter order as the name update: value
   * first, zgid second.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupDescription;

  /**
   * Overwrites dept_head_info with the converter's string form of a DepartmentHeadInfo.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDepartmentHead;

  /**
   * Overwrites members_count for one zgid. It is separate from moderators_count, which has its own
   * statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateMemberCount;

  /**
   * Overwrites moderators_count for one zgid. The value is parameter 1 and the zgid is parameter
   * 2.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateModeratorCount;

  /**
   * Works on FrequencyTable rather than Group: it sets lastAccessedTime on the entry whose id
   * matches.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupAccessedTimeStamp;

  /**
   * Replaces the serialized email list stored for one zgid.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupEMails;

  
  /**
   * Only sets up statement objects. Each createQuery just supplies SQL text, so no SQL runs until
   * a DAO method uses the adapter or acquires the statement.
   */
  public GroupDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroup = new EntityInsertionAdapter<Group>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that collides with an existing one on a unique or primary
        // key replace that row instead of failing. insert therefore also serves as a full
        // overwrite of a stored group.
        return "INSERT OR REPLACE INTO `Group` (`zgid`,`created_time`,`group_name`,`group_description`,`group_screen_name`,`emails`,`members_count`,`moderators_count`,`members`,`group_type`,`dept_head_info`,`is_smart_group`,`superadmin_info`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameters are 1-based and follow the column list of the query above. Reordering either
      // the list or these binds would store values under the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, Group value) {
        // bindString is only ever given non-null values. A null field goes through bindNull and is
        // stored as SQL NULL.
        if (value.getZgid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getZgid());
        }
        // created_time comes from a primitive getter, so it is always bound as a number and has no
        // null branch.
        stmt.bindLong(2, value.getCreatedTime());
        if (value.getGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupName());
        }
        if (value.getGroupDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupDescription());
        }
        if (value.getGroupScreenName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGroupScreenName());
        }
        // The email list goes in as the converter's string. When the converter returns null, the
        // column is left NULL.
        final String _tmp = __dataConverter.fromEmailList(value.getEmails());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        stmt.bindLong(7, value.getMembersCount());
        stmt.bindLong(8, value.getModeratorsCount());
        // Members are stored as one converted string in the members column, separate from the
        // members_count number bound at 8.
        final String _tmp_1 = __dataConverter.fromGroupMemberFields(value.getMembers());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        // group_type is an int bound as a long. The filtered reads later compare it with the same
        // kind of bound value.
        stmt.bindLong(10, value.getGroupType());
        final String _tmp_2 = __dataConverter.fromDepartmentHeadInfo(value.getDepartmentHeadInfo());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        // The flag from isPelnoLor is stored in the is_smart_group column as 1 for true and 0 for
        // false.
        final int _tmp_3 = value.isPelnoLor() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        // superadmin_info reuses the department-head conversion, so both columns share one text
        // format and are both read back with toDepartmentHeadInfo.
        final String _tmp_4 = __dataConverter.fromDepartmentHeadInfo(value.getSuperAdminInfo());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
      }
    };
    // Adapter for CacheEntry rows. Its fields are read directly rather than through getters.
    this.__insertionAdapterOfCacheEntry = new EntityInsertionAdapter<CacheEntry>(__db) {
      @Override
      public String createQuery() {
        // If the new entry collides with an existing row on a unique key, the old row is replaced,
        // so writing an entry again overwrites its tag and time.
        return "INSERT OR REPLACE INTO `FrequencyTable` (`id`,`tag`,`lastAccessedTime`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheEntry value) {
        // id and tag are nullable strings, and lastAccessedTime is compared with null, so it is a
        // boxed number. A missing time is stored as NULL rather than 0.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.tag == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.tag);
        }
        if (value.lastAccessedTime == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.lastAccessedTime);
        }
      }
    };
    // Used by delete. handle binds the bean's zgid and runs the DELETE below.
    this.__deletionAdapterOfGroup = new EntityDeletionOrUpdateAdapter<Group>(__db) {
      @Override
      public String createQuery() {
        // Only zgid identifies the row. A null zgid binds NULL, and because NULL = NULL is not
        // true in SQL, such a delete removes nothing.
        return "DELETE FROM `Group` WHERE `zgid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Group value) {
        if (value.getZgid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getZgid());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every Group row goes.
        final String _query = "DELETE  FROM `Group`";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the deletion adapter, but it takes a bare zgid string instead of a Group.
        final String _query = "DELETE FROM `Group` where zgid=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroupName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no row for the zgid the UPDATE affects zero rows and raises no error. It never
        // inserts.
        final String _query = "UPDATE `Group` SET group_name=?  WHERE zgid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroupDescription = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `Group` SET group_description=? WHERE zgid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDepartmentHead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only this column changes. The other columns of the group row keep their values.
        final String _query = "UPDATE `Group` SET dept_head_info=? WHERE zgid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMemberCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The count is written as given and is not derived from the members column.
        final String _query = "UPDATE `Group` SET members_count =? WHERE zgid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateModeratorCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `Group` SET moderators_count =? WHERE zgid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroupAccessedTimeStamp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes an existing entry only and never creates one. An entry for the id must first be
        // written with insertRecentlySearchedGroup, or the call has no effect.
        final String _query = "UPDATE FrequencyTable SET lastAccessedTime=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroupEMails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Replaces the whole stored email text. There is no merge with the previous list.
        final String _query = "UPDATE `Group` SET emails=? where zgid = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the shared empty list from Collections, which is immutable, so callers cannot add to
   * it.
   */
  public static List getEmptyList() {
    return Collections.EMPTY_LIST;
  }

  @Override
  public void insert(final Group bean) {
    // Throws when the calling thread is inside a suspending transaction, which this blocking path
    // does not take part in.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroup.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Group> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroup.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRecentlySearchedGroup(final CacheEntry bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCacheEntry.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Group bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGroup.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, after
    // endTransaction. It then goes back for the next caller even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the affected row count. That count is dropped here, so callers
      // cannot tell how many rows went.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteGroup(final String zgid) {
    __db.assertNotSuspendingTransaction();
    // Parameters are bound on the acquired statement before beginTransaction. Binding only fills
    // the statement and does not touch the database.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroup.acquire();
    // A null zgid binds NULL, and WHERE zgid = NULL matches no row, so nothing is deleted.
    if (zgid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, zgid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGroup.release(_stmt);
    }
  }

  @Override
  public void updateGroupName(final String groupName, final String zgid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupName.acquire();
    // A null name clears the column to NULL rather than skipping the update.
    if (groupName == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, groupName);
    }
    // Bound to parameter 2 because the SET value comes first in the SQL, even though zgid is the
    // method's second argument here.
    if (zgid == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, zgid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupName.release(_stmt);
    }
  }

  @Override
  public void updateGroupDescription(final String description, final String zgid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupDescription.acquire();
    if (description == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, description);
    }
    if (zgid == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, zgid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupDescription.release(_stmt);
    }
  }

  @Override
  public void updateDepartmentHead(final DepartmentHeadInfo departmentHeadInfo, final String zgid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDepartmentHead.acquire();
    // Converted before the transaction begins. A null converter result writes NULL into
    // dept_head_info.
    final String _tmp = __dataConverter.fromDepartmentHeadInfo(departmentHeadInfo);
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, _tmp);
    }
    if (zgid == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, zgid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDepartmentHead.release(_stmt);
    }
  }

  @Override
  public void updateMemberCount(final String zgid, final int count) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMemberCount.acquire();
    // Here the count is parameter 1 and zgid parameter 2. The method takes them in the opposite
    // order, zgid first.
    _stmt.bindLong(1, count);
    if (zgid == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, zgid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMemberCount.release(_stmt);
    }
  }

  @Override
  public void updateModeratorCount(final String zgid, final int count) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateModeratorCount.acquire();
    _stmt.bindLong(1, count);
    if (zgid == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, zgid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateModeratorCount.release(_stmt);
    }
  }

  @Override
  public void updateGroupAccessedTimeStamp(final int timestamp, final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupAccessedTimeStamp.acquire();
    // The int timestamp is widened to a long for binding, so the stored value equals the int
    // passed in.
    _stmt.bindLong(1, timestamp);
    if (id == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupAccessedTimeStamp.release(_stmt);
    }
  }

  @Override
  public void updateGroupEMails(final List<Email> emails, final String zgid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupEMails.acquire();
    // Conversion happens before the transaction opens. A null result from the converter stores
    // NULL in the emails column.
    final String _tmp = __dataConverter.fromEmailList(emails);
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, _tmp);
    }
    if (zgid == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, zgid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGroupEMails.release(_stmt);
    }
  }

  @Override
  public Group getGroup(final String zgid) {
    final String _sql = "SELECT * FROM `Group` WHERE zgid = ?";
    // acquire takes the SQL and its parameter count, 1 here, and returns a pooled query object.
    // That object must be given back with release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null zgid binds NULL. zgid = NULL is never true, so the method then returns null.
    if (zgid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, zgid);
    }
    __db.assertNotSuspendingTransaction();
    // The false argument takes the cursor without copying it, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, so reading does not
      // depend on table column order. A missing column throws here instead of reading the wrong
      // data.
      final int _cursorIndexOfZgid = CursorUtil.getColumnIndexOrThrow(_cursor, "zgid");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfGroupDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "group_description");
      final int _cursorIndexOfGroupScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_screen_name");
      final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfModeratorsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "moderators_count");
      final int _cursorIndexOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "members");
      final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "group_type");
      final int _cursorIndexOfDepartmentHeadInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "dept_head_info");
      final int _cursorIndexOfPelnoLor = CursorUtil.getColumnIndexOrThrow(_cursor, "is_smart_group");
      final int _cursorIndexOfSuperAdminInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "superadmin_info");
      final Group _result;
      // moveToFirst is false on an empty result, and that is the only path to the null return.
      if(_cursor.moveToFirst()) {
        _result = new Group();
        final String _tmpZgid;
        if (_cursor.isNull(_cursorIndexOfZgid)) {
          _tmpZgid = null;
        } else {
          _tmpZgid = _cursor.getString(_cursorIndexOfZgid);
        }
        _result.setZgid(_tmpZgid);
        final long _tmpCreatedTime;
        // created_time has no null check. The cursor value goes straight into a primitive long.
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _result.setCreatedTime(_tmpCreatedTime);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _result.setGroupName(_tmpGroupName);
        final String _tmpGroupDescription;
        if (_cursor.isNull(_cursorIndexOfGroupDescription)) {
          _tmpGroupDescription = null;
        } else {
          _tmpGroupDescription = _cursor.getString(_cursorIndexOfGroupDescription);
        }
        _result.setGroupDescription(_tmpGroupDescription);
        final String _tmpGroupScreenName;
        if (_cursor.isNull(_cursorIndexOfGroupScreenName)) {
          _tmpGroupScreenName = null;
        } else {
          _tmpGroupScreenName = _cursor.getString(_cursorIndexOfGroupScreenName);
        }
        _result.setGroupScreenName(_tmpGroupScreenName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEmails)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEmails);
        }
        // The stored email text is turned back into a list by the converter that wrote it. A NULL
        // column is passed to toEmailList as null.
        _result.setEmails(__dataConverter.toEmailList(_tmp));
        final int _tmpMembersCount;
        _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount);
        _result.setMembersCount(_tmpMembersCount);
        final int _tmpModeratorsCount;
        _tmpModeratorsCount = _cursor.getInt(_cursorIndexOfModeratorsCount);
        _result.setModeratorsCount(_tmpModeratorsCount);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMembers)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMembers);
        }
        // members text is rebuilt by toGroupMemberFields, the reverse of fromGroupMemberFields
        // used on insert.
        _result.setMembers(__dataConverter.toGroupMemberFields(_tmp_1));
        final int _tmpGroupType;
        _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
        _result.setGroupType(_tmpGroupType);
        final DepartmentHeadInfo _tmpDepartmentHeadInfo;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDepartmentHeadInfo)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDepartmentHeadInfo);
        }
        _tmpDepartmentHeadInfo=__dataConverter.toDepartmentHeadInfo(_tmp_2);
        _result.setDepartmentHeadInfo(_tmpDepartmentHeadInfo);
        final boolean _tmpPelnoLor;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPelnoLor);
        // Any nonzero is_smart_group reads as true. A stored 1 or 2 both give true, and only 0
        // gives false.
        _tmpPelnoLor = _tmp_3 != 0;
        _result.setPelnoLor(_tmpPelnoLor);
        final DepartmentHeadInfo _tmpSuperAdminInfo;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSuperAdminInfo)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSuperAdminInfo);
        }
        // superadmin_info is decoded with the same department-head conversion as dept_head_info,
        // mirroring the insert side.
        _tmpSuperAdminInfo=__dataConverter.toDepartmentHeadInfo(_tmp_4);
        _result.setSuperAdminInfo(_tmpSuperAdminInfo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping throws, so a failed read
      // holds neither open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Group> getAll() {
    final String _sql = "SELECT * FROM `Group` ORDER BY group_name COLLATE NOCASE ASC";
    // No placeholders, so the pooled query is acquired with a parameter count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZgid = CursorUtil.getColumnIndexOrThrow(_cursor, "zgid");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfGroupDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "group_description");
      final int _cursorIndexOfGroupScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_screen_name");
      final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfModeratorsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "moderators_count");
      final int _cursorIndexOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "members");
      final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "group_type");
      final int _cursorIndexOfDepartmentHeadInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "dept_head_info");
      final int _cursorIndexOfPelnoLor = CursorUtil.getColumnIndexOrThrow(_cursor, "is_smart_group");
      final int _cursorIndexOfSuperAdminInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "superadmin_info");
      // getCount sizes the list to the exact row count, so adding every row needs no resize.
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and does nothing
      // for an empty cursor.
      while(_cursor.moveToNext()) {
        final Group _item;
        _item = new Group();
        final String _tmpZgid;
        if (_cursor.isNull(_cursorIndexOfZgid)) {
          _tmpZgid = null;
        } else {
          _tmpZgid = _cursor.getString(_cursorIndexOfZgid);
        }
        _item.setZgid(_tmpZgid);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.setCreatedTime(_tmpCreatedTime);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _item.setGroupName(_tmpGroupName);
        final String _tmpGroupDescription;
        if (_cursor.isNull(_cursorIndexOfGroupDescription)) {
          _tmpGroupDescription = null;
        } else {
          _tmpGroupDescription = _cursor.getString(_cursorIndexOfGroupDescription);
        }
        _item.setGroupDescription(_tmpGroupDescription);
        final String _tmpGroupScreenName;
        if (_cursor.isNull(_cursorIndexOfGroupScreenName)) {
          _tmpGroupScreenName = null;
        } else {
          _tmpGroupScreenName = _cursor.getString(_cursorIndexOfGroupScreenName);
        }
        _item.setGroupScreenName(_tmpGroupScreenName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEmails)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEmails);
        }
        // Each row gets its own list from the converter. Rows with NULL emails are handed to
        // toEmailList as null.
        _item.setEmails(__dataConverter.toEmailList(_tmp));
        final int _tmpMembersCount;
        _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount);
        _item.setMembersCount(_tmpMembersCount);
        final int _tmpModeratorsCount;
        _tmpModeratorsCount = _cursor.getInt(_cursorIndexOfModeratorsCount);
        _item.setModeratorsCount(_tmpModeratorsCount);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMembers)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMembers);
        }
        _item.setMembers(__dataConverter.toGroupMemberFields(_tmp_1));
        final int _tmpGroupType;
        _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
        _item.setGroupType(_tmpGroupType);
        final DepartmentHeadInfo _tmpDepartmentHeadInfo;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDepartmentHeadInfo)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDepartmentHeadInfo);
        }
        _tmpDepartmentHeadInfo=__dataConverter.toDepartmentHeadInfo(_tmp_2);
        _item.setDepartmentHeadInfo(_tmpDepartmentHeadInfo);
        final boolean _tmpPelnoLor;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPelnoLor);
        _tmpPelnoLor = _tmp_3 != 0;
        _item.setPelnoLor(_tmpPelnoLor);
        final DepartmentHeadInfo _tmpSuperAdminInfo;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSuperAdminInfo)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSuperAdminInfo);
        }
        _tmpSuperAdminInfo=__dataConverter.toDepartmentHeadInfo(_tmp_4);
        _item.setSuperAdminInfo(_tmpSuperAdminInfo);
        // Each row becomes a new Group added in cursor order, which for this query is the name
        // ordering.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Group> getSearchedGroups(final String query) {
    final String _sql = "SELECT * FROM `Group` WHERE group_name like ? OR emails LIKE   ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // A null query binds NULL. LIKE NULL is never true, so the result is then an empty list.
    if (query == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, query);
    }
    if (query == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, query);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZgid = CursorUtil.getColumnIndexOrThrow(_cursor, "zgid");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfGroupDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "group_description");
      final int _cursorIndexOfGroupScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_screen_name");
      // The emails column holds the converter's serialized text, so the LIKE runs over that whole
      // string rather than over each address separately.
      final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfModeratorsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "moderators_count");
      final int _cursorIndexOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "members");
      final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "group_type");
      final int _cursorIndexOfDepartmentHeadInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "dept_head_info");
      final int _cursorIndexOfPelnoLor = CursorUtil.getColumnIndexOrThrow(_cursor, "is_smart_group");
      final int _cursorIndexOfSuperAdminInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "superadmin_info");
      // Sized from the match count, so an empty match yields an empty list rather than null.
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Group _item;
        _item = new Group();
        final String _tmpZgid;
        if (_cursor.isNull(_cursorIndexOfZgid)) {
          _tmpZgid = null;
        } else {
          _tmpZgid = _cursor.getString(_cursorIndexOfZgid);
        }
        _item.setZgid(_tmpZgid);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.setCreatedTime(_tmpCreatedTime);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _item.setGroupName(_tmpGroupName);
        final String _tmpGroupDescription;
        if (_cursor.isNull(_cursorIndexOfGroupDescription)) {
          _tmpGroupDescription = null;
        } else {
          _tmpGroupDescription = _cursor.getString(_cursorIndexOfGroupDescription);
        }
        _item.setGroupDescription(_tmpGroupDescription);
        final String _tmpGroupScreenName;
        if (_cursor.isNull(_cursorIndexOfGroupScreenName)) {
          _tmpGroupScreenName = null;
        } else {
          _tmpGroupScreenName = _cursor.getString(_cursorIndexOfGroupScreenName);
        }
        _item.setGroupScreenName(_tmpGroupScreenName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEmails)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEmails);
        }
        _item.setEmails(__dataConverter.toEmailList(_tmp));
        final int _tmpMembersCount;
        _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount);
        _item.setMembersCount(_tmpMembersCount);
        final int _tmpModeratorsCount;
        _tmpModeratorsCount = _cursor.getInt(_cursorIndexOfModeratorsCount);
        _item.setModeratorsCount(_tmpModeratorsCount);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMembers)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMembers);
        }
        _item.setMembers(__dataConverter.toGroupMemberFields(_tmp_1));
        final int _tmpGroupType;
        _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
        _item.setGroupType(_tmpGroupType);
        final DepartmentHeadInfo _tmpDepartmentHeadInfo;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDepartmentHeadInfo)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDepartmentHeadInfo);
        }
        _tmpDepartmentHeadInfo=__dataConverter.toDepartmentHeadInfo(_tmp_2);
        _item.setDepartmentHeadInfo(_tmpDepartmentHeadInfo);
        final boolean _tmpPelnoLor;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPelnoLor);
        _tmpPelnoLor = _tmp_3 != 0;
        _item.setPelnoLor(_tmpPelnoLor);
        final DepartmentHeadInfo _tmpSuperAdminInfo;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSuperAdminInfo)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSuperAdminInfo);
        }
        _tmpSuperAdminInfo=__dataConverter.toDepartmentHeadInfo(_tmp_4);
        _item.setSuperAdminInfo(_tmpSuperAdminInfo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Group> getSearchedGroups(final String query, final int groupType) {
    final String _sql = "SELECT * FROM `Group` WHERE ( group_type =?) and (group_name like ? OR emails LIKE?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Binding follows placeholder order in the SQL: 1 is group_type, and 2 and 3 both take the
    // pattern.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupType);
    _argIndex = 2;
    // The same null rule holds here: a null query makes both LIKE tests fail, so no row matches
    // whatever the group type.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZgid = CursorUtil.getColumnIndexOrThrow(_cursor, "zgid");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfGroupDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "group_description");
      final int _cursorIndexOfGroupScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_screen_name");
      final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfModeratorsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "moderators_count");
      final int _cursorIndexOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "members");
      final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "group_type");
      final int _cursorIndexOfDepartmentHeadInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "dept_head_info");
      final int _cursorIndexOfPelnoLor = CursorUtil.getColumnIndexOrThrow(_cursor, "is_smart_group");
      final int _cursorIndexOfSuperAdminInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "superadmin_info");
      // With the type filter, a groupType that no row carries gives an empty list.
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Group _item;
        _item = new Group();
        final String _tmpZgid;
        if (_cursor.isNull(_cursorIndexOfZgid)) {
          _tmpZgid = null;
        } else {
          _tmpZgid = _cursor.getString(_cursorIndexOfZgid);
        }
        _item.setZgid(_tmpZgid);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.setCreatedTime(_tmpCreatedTime);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _item.setGroupName(_tmpGroupName);
        final String _tmpGroupDescription;
        if (_cursor.isNull(_cursorIndexOfGroupDescription)) {
          _tmpGroupDescription = null;
        } else {
          _tmpGroupDescription = _cursor.getString(_cursorIndexOfGroupDescription);
        }
        _item.setGroupDescription(_tmpGroupDescription);
        final String _tmpGroupScreenName;
        if (_cursor.isNull(_cursorIndexOfGroupScreenName)) {
          _tmpGroupScreenName = null;
        } else {
          _tmpGroupScreenName = _cursor.getString(_cursorIndexOfGroupScreenName);
        }
        _item.setGroupScreenName(_tmpGroupScreenName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEmails)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEmails);
        }
        _item.setEmails(__dataConverter.toEmailList(_tmp));
        final int _tmpMembersCount;
        _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount);
        _item.setMembersCount(_tmpMembersCount);
        final int _tmpModeratorsCount;
        _tmpModeratorsCount = _cursor.getInt(_cursorIndexOfModeratorsCount);
        _item.setModeratorsCount(_tmpModeratorsCount);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMembers)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMembers);
        }
        _item.setMembers(__dataConverter.toGroupMemberFields(_tmp_1));
        final int _tmpGroupType;
        _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
        _item.setGroupType(_tmpGroupType);
        final DepartmentHeadInfo _tmpDepartmentHeadInfo;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDepartmentHeadInfo)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDepartmentHeadInfo);
        }
        _tmpDepartmentHeadInfo=__dataConverter.toDepartmentHeadInfo(_tmp_2);
        _item.setDepartmentHeadInfo(_tmpDepartmentHeadInfo);
        final boolean _tmpPelnoLor;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPelnoLor);
        _tmpPelnoLor = _tmp_3 != 0;
        _item.setPelnoLor(_tmpPelnoLor);
        final DepartmentHeadInfo _tmpSuperAdminInfo;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSuperAdminInfo)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSuperAdminInfo);
        }
        _tmpSuperAdminInfo=__dataConverter.toDepartmentHeadInfo(_tmp_4);
        _item.setSuperAdminInfo(_tmpSuperAdminInfo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Group> getGroups(final int groupType) {
    final String _sql = "SELECT * FROM `Group` WHERE group_type=? ORDER BY group_name COLLATE NOCASE  ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // groupType is the only parameter, so a type with no rows returns an empty list.
    _statement.bindLong(_argIndex, groupType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZgid = CursorUtil.getColumnIndexOrThrow(_cursor, "zgid");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfGroupDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "group_description");
      final int _cursorIndexOfGroupScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_screen_name");
      final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfModeratorsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "moderators_count");
      final int _cursorIndexOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "members");
      final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "group_type");
      final int _cursorIndexOfDepartmentHeadInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "dept_head_info");
      final int _cursorIndexOfPelnoLor = CursorUtil.getColumnIndexOrThrow(_cursor, "is_smart_group");
      final int _cursorIndexOfSuperAdminInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "superadmin_info");
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Group _item;
        _item = new Group();
        final String _tmpZgid;
        if (_cursor.isNull(_cursorIndexOfZgid)) {
          _tmpZgid = null;
        } else {
          _tmpZgid = _cursor.getString(_cursorIndexOfZgid);
        }
        _item.setZgid(_tmpZgid);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.setCreatedTime(_tmpCreatedTime);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _item.setGroupName(_tmpGroupName);
        final String _tmpGroupDescription;
        if (_cursor.isNull(_cursorIndexOfGroupDescription)) {
          _tmpGroupDescription = null;
        } else {
          _tmpGroupDescription = _cursor.getString(_cursorIndexOfGroupDescription);
        }
        _item.setGroupDescription(_tmpGroupDescription);
        final String _tmpGroupScreenName;
        if (_cursor.isNull(_cursorIndexOfGroupScreenName)) {
          _tmpGroupScreenName = null;
        } else {
          _tmpGroupScreenName = _cursor.getString(_cursorIndexOfGroupScreenName);
        }
        _item.setGroupScreenName(_tmpGroupScreenName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEmails)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEmails);
        }
        _item.setEmails(__dataConverter.toEmailList(_tmp));
        final int _tmpMembersCount;
        _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount);
        _item.setMembersCount(_tmpMembersCount);
        final int _tmpModeratorsCount;
        _tmpModeratorsCount = _cursor.getInt(_cursorIndexOfModeratorsCount);
        _item.setModeratorsCount(_tmpModeratorsCount);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMembers)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMembers);
        }
        _item.setMembers(__dataConverter.toGroupMemberFields(_tmp_1));
        final int _tmpGroupType;
        _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
        _item.setGroupType(_tmpGroupType);
        final DepartmentHeadInfo _tmpDepartmentHeadInfo;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDepartmentHeadInfo)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDepartmentHeadInfo);
        }
        _tmpDepartmentHeadInfo=__dataConverter.toDepartmentHeadInfo(_tmp_2);
        _item.setDepartmentHeadInfo(_tmpDepartmentHeadInfo);
        final boolean _tmpPelnoLor;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPelnoLor);
        _tmpPelnoLor = _tmp_3 != 0;
        _item.setPelnoLor(_tmpPelnoLor);
        final DepartmentHeadInfo _tmpSuperAdminInfo;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSuperAdminInfo)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSuperAdminInfo);
        }
        _tmpSuperAdminInfo=__dataConverter.toDepartmentHeadInfo(_tmp_4);
        _item.setSuperAdminInfo(_tmpSuperAdminInfo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Group> getPelnoLor(final int groupType, final boolean isPelnoLor) {
    final String _sql = "SELECT * FROM `Group` WHERE group_type=? AND is_smart_group=? ORDER BY group_name COLLATE NOCASE  ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupType);
    _argIndex = 2;
    // The flag is encoded the same way as on insert, 1 or 0, so rows written through insert match
    // exactly.
    final int _tmp = isPelnoLor ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZgid = CursorUtil.getColumnIndexOrThrow(_cursor, "zgid");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfGroupDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "group_description");
      final int _cursorIndexOfGroupScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_screen_name");
      final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfModeratorsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "moderators_count");
      final int _cursorIndexOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "members");
      final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "group_type");
      final int _cursorIndexOfDepartmentHeadInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "dept_head_info");
      final int _cursorIndexOfPelnoLor = CursorUtil.getColumnIndexOrThrow(_cursor, "is_smart_group");
      final int _cursorIndexOfSuperAdminInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "superadmin_info");
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Group _item;
        _item = new Group();
        final String _tmpZgid;
        if (_cursor.isNull(_cursorIndexOfZgid)) {
          _tmpZgid = null;
        } else {
          _tmpZgid = _cursor.getString(_cursorIndexOfZgid);
        }
        _item.setZgid(_tmpZgid);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.setCreatedTime(_tmpCreatedTime);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _item.setGroupName(_tmpGroupName);
        final String _tmpGroupDescription;
        if (_cursor.isNull(_cursorIndexOfGroupDescription)) {
          _tmpGroupDescription = null;
        } else {
          _tmpGroupDescription = _cursor.getString(_cursorIndexOfGroupDescription);
        }
        _item.setGroupDescription(_tmpGroupDescription);
        final String _tmpGroupScreenName;
        if (_cursor.isNull(_cursorIndexOfGroupScreenName)) {
          _tmpGroupScreenName = null;
        } else {
          _tmpGroupScreenName = _cursor.getString(_cursorIndexOfGroupScreenName);
        }
        _item.setGroupScreenName(_tmpGroupScreenName);
        // The temporaries here start one number higher than in the other readers because _tmp
        // already holds the bound flag. The columns read and the setters called are the same.
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEmails)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfEmails);
        }
        _item.setEmails(__dataConverter.toEmailList(_tmp_1));
        final int _tmpMembersCount;
        _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount);
        _item.setMembersCount(_tmpMembersCount);
        final int _tmpModeratorsCount;
        _tmpModeratorsCount = _cursor.getInt(_cursorIndexOfModeratorsCount);
        _item.setModeratorsCount(_tmpModeratorsCount);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMembers)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMembers);
        }
        _item.setMembers(__dataConverter.toGroupMemberFields(_tmp_2));
        final int _tmpGroupType;
        _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
        _item.setGroupType(_tmpGroupType);
        final DepartmentHeadInfo _tmpDepartmentHeadInfo;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDepartmentHeadInfo)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfDepartmentHeadInfo);
        }
        _tmpDepartmentHeadInfo=__dataConverter.toDepartmentHeadInfo(_tmp_3);
        _item.setDepartmentHeadInfo(_tmpDepartmentHeadInfo);
        final boolean _tmpPelnoLor;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPelnoLor);
        _tmpPelnoLor = _tmp_4 != 0;
        _item.setPelnoLor(_tmpPelnoLor);
        final DepartmentHeadInfo _tmpSuperAdminInfo;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfSuperAdminInfo)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfSuperAdminInfo);
        }
        _tmpSuperAdminInfo=__dataConverter.toDepartmentHeadInfo(_tmp_5);
        _item.setSuperAdminInfo(_tmpSuperAdminInfo);
        _result.add(_item);
      }
      // The list holds only rows passing both filters, in name order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Group> getSearchedGroups(final String query, final int groupType,
      final boolean isPelnoLor) {
    // The parentheses group the OR on its own, so the type and flag conditions apply to both the
    // name test and the email test.
    final String _sql = "SELECT * FROM `Group` WHERE ( group_type =?) AND is_smart_group=? AND (group_name like ? OR emails LIKE?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Placeholders are bound left to right: 1 is group_type, 2 the flag, and 3 and 4 the pattern.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupType);
    _argIndex = 2;
    final int _tmp = isPelnoLor ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    // A null query again makes both LIKE tests false, so the list is empty whatever the type and
    // flag.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 4;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZgid = CursorUtil.getColumnIndexOrThrow(_cursor, "zgid");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfGroupDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "group_description");
      final int _cursorIndexOfGroupScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_screen_name");
      final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfModeratorsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "moderators_count");
      final int _cursorIndexOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "members");
      final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "group_type");
      final int _cursorIndexOfDepartmentHeadInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "dept_head_info");
      final int _cursorIndexOfPelnoLor = CursorUtil.getColumnIndexOrThrow(_cursor, "is_smart_group");
      final int _cursorIndexOfSuperAdminInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "superadmin_info");
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Group _item;
        _item = new Group();
        final String _tmpZgid;
        if (_cursor.isNull(_cursorIndexOfZgid)) {
          _tmpZgid = null;
        } else {
          _tmpZgid = _cursor.getString(_cursorIndexOfZgid);
        }
        _item.setZgid(_tmpZgid);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.setCreatedTime(_tmpCreatedTime);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _item.setGroupName(_tmpGroupName);
        final String _tmpGroupDescription;
        if (_cursor.isNull(_cursorIndexOfGroupDescription)) {
          _tmpGroupDescription = null;
        } else {
          _tmpGroupDescription = _cursor.getString(_cursorIndexOfGroupDescription);
        }
        _item.setGroupDescription(_tmpGroupDescription);
        final String _tmpGroupScreenName;
        if (_cursor.isNull(_cursorIndexOfGroupScreenName)) {
          _tmpGroupScreenName = null;
        } else {
          _tmpGroupScreenName = _cursor.getString(_cursorIndexOfGroupScreenName);
        }
        _item.setGroupScreenName(_tmpGroupScreenName);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEmails)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfEmails);
        }
        _item.setEmails(__dataConverter.toEmailList(_tmp_1));
        final int _tmpMembersCount;
        _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount);
        _item.setMembersCount(_tmpMembersCount);
        final int _tmpModeratorsCount;
        _tmpModeratorsCount = _cursor.getInt(_cursorIndexOfModeratorsCount);
        _item.setModeratorsCount(_tmpModeratorsCount);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMembers)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMembers);
        }
        _item.setMembers(__dataConverter.toGroupMemberFields(_tmp_2));
        final int _tmpGroupType;
        _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
        _item.setGroupType(_tmpGroupType);
        final DepartmentHeadInfo _tmpDepartmentHeadInfo;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDepartmentHeadInfo)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfDepartmentHeadInfo);
        }
        _tmpDepartmentHeadInfo=__dataConverter.toDepartmentHeadInfo(_tmp_3);
        _item.setDepartmentHeadInfo(_tmpDepartmentHeadInfo);
        final boolean _tmpPelnoLor;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPelnoLor);
        _tmpPelnoLor = _tmp_4 != 0;
        _item.setPelnoLor(_tmpPelnoLor);
        final DepartmentHeadInfo _tmpSuperAdminInfo;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfSuperAdminInfo)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfSuperAdminInfo);
        }
        _tmpSuperAdminInfo=__dataConverter.toDepartmentHeadInfo(_tmp_5);
        _item.setSuperAdminInfo(_tmpSuperAdminInfo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Group> getRecentlySearchedGroup() {
    // In descending order SQLite places NULL times last, so entries without a time are returned
    // only when fewer than three timed entries match.
    final String _sql = "SELECT * FROM `Group` as user inner join FrequencyTable on(user.zgid = FrequencyTable.id) ORDER BY lastAccessedTime desc limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * also brings back the FrequencyTable columns. Only the Group columns are looked up
      // by name, and the rest of each joined row is ignored.
      final int _cursorIndexOfZgid = CursorUtil.getColumnIndexOrThrow(_cursor, "zgid");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfGroupDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "group_description");
      final int _cursorIndexOfGroupScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_screen_name");
      final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfModeratorsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "moderators_count");
      final int _cursorIndexOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "members");
      final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "group_type");
      final int _cursorIndexOfDepartmentHeadInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "dept_head_info");
      final int _cursorIndexOfPelnoLor = CursorUtil.getColumnIndexOrThrow(_cursor, "is_smart_group");
      final int _cursorIndexOfSuperAdminInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "superadmin_info");
      // Never more than three rows because of the limit, so the list holds at most three groups.
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Group _item;
        _item = new Group();
        final String _tmpZgid;
        if (_cursor.isNull(_cursorIndexOfZgid)) {
          _tmpZgid = null;
        } else {
          _tmpZgid = _cursor.getString(_cursorIndexOfZgid);
        }
        _item.setZgid(_tmpZgid);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.setCreatedTime(_tmpCreatedTime);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _item.setGroupName(_tmpGroupName);
        final String _tmpGroupDescription;
        if (_cursor.isNull(_cursorIndexOfGroupDescription)) {
          _tmpGroupDescription = null;
        } else {
          _tmpGroupDescription = _cursor.getString(_cursorIndexOfGroupDescription);
        }
        _item.setGroupDescription(_tmpGroupDescription);
        final String _tmpGroupScreenName;
        if (_cursor.isNull(_cursorIndexOfGroupScreenName)) {
          _tmpGroupScreenName = null;
        } else {
          _tmpGroupScreenName = _cursor.getString(_cursorIndexOfGroupScreenName);
        }
        _item.setGroupScreenName(_tmpGroupScreenName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEmails)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEmails);
        }
        _item.setEmails(__dataConverter.toEmailList(_tmp));
        final int _tmpMembersCount;
        _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount);
        _item.setMembersCount(_tmpMembersCount);
        final int _tmpModeratorsCount;
        _tmpModeratorsCount = _cursor.getInt(_cursorIndexOfModeratorsCount);
        _item.setModeratorsCount(_tmpModeratorsCount);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMembers)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMembers);
        }
        _item.setMembers(__dataConverter.toGroupMemberFields(_tmp_1));
        final int _tmpGroupType;
        _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
        _item.setGroupType(_tmpGroupType);
        final DepartmentHeadInfo _tmpDepartmentHeadInfo;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDepartmentHeadInfo)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDepartmentHeadInfo);
        }
        _tmpDepartmentHeadInfo=__dataConverter.toDepartmentHeadInfo(_tmp_2);
        _item.setDepartmentHeadInfo(_tmpDepartmentHeadInfo);
        final boolean _tmpPelnoLor;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPelnoLor);
        _tmpPelnoLor = _tmp_3 != 0;
        _item.setPelnoLor(_tmpPelnoLor);
        final DepartmentHeadInfo _tmpSuperAdminInfo;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSuperAdminInfo)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSuperAdminInfo);
        }
        _tmpSuperAdminInfo=__dataConverter.toDepartmentHeadInfo(_tmp_4);
        _item.setSuperAdminInfo(_tmpSuperAdminInfo);
        // Each joined row adds one Group, in descending time order, so the first element is the
        // most recently accessed.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
