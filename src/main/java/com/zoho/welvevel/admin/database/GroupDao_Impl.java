/*
 * Stores and loads Group records in the SQLite table `Group` through the RoomDatabase passed to
 * the constructor. Deletes, updates and single lookups find rows by the zgid column. The
 * constructor prepares an insert-or-replace adapter, a delete-by-zgid adapter and reusable
 * statements for clearing the table, deleting one group and changing single columns. Each write
 * method binds its values, runs inside a transaction and hands its statement back in a finally
 * block. Each read binds its arguments, resolves column indexes once and copies every row into a
 * new Group, with the emails, members and dept_head_info text decoded by the shared DataConverter.
 */
package com.zoho.welvevel.admin.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.welvevel.admin.models.DepartmentHeadInfo;
import com.zoho.welvevel.admin.models.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements GroupDao. Every public method first calls assertNotSuspendingTransaction, so the
 * database checks that the call is not made inside a suspending transaction before any SQL runs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupDao_Impl implements GroupDao {
  // Database that every statement and query runs against; it also supplies the begin,
  // mark-successful and end transaction calls that wrap each write.
  private final RoomDatabase __db;

  // Binds one Group to the eleven placeholders of the insert-or-replace statement; insert and
  // insertAll both go through it.
  private final EntityInsertionAdapter<Group> __insertionAdapterOfGroup;

  // One converter instance is shared by the insert binding, updateDepartmentHead and every read.
  // It turns the email list, member fields and department head object into single text columns and
  // back, so the text written must be what its to-methods can parse.
  private final DataConverter __dataConverter = new DataConverter();

  // Deletes the row whose zgid equals the given Group's zgid; only delete uses it.
  private final EntityDeletionOrUpdateAdapter<Group> __deletionAdapterOfGroup;

  // Reusable statement that empties the table, acquired and released by deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable delete of one row by a plain zgid string, for callers that hold no Group object.
  private final SharedSQLiteStatement __preparedStmtOfDeleteGroup;

  // Each single-column update statement takes the new value as placeholder 1 and the zgid as
  // placeholder 2, and its update method binds in that order.
  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGroupDescription;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDepartmentHead;

  // The two count statements receive an int widened to a long in placeholder 1.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMemberCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateModeratorCount;

  // Only prepares the adapters and statement holders; no SQL runs here, and each statement's text
  // comes from its createQuery.
  public GroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroup = new EntityInsertionAdapter<Group>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when the new row collides with an existing row on a unique or
        // primary key, SQLite deletes the old row and inserts the new one. Re-inserting a group
        // therefore overwrites all eleven columns rather than failing or merging. The column order
        // here fixes the placeholder numbers used in bind.
        return "INSERT OR REPLACE INTO `Group` (`zgid`,`created_time`,`group_name`,`group_description`,`group_screen_name`,`emails`,`members_count`,`moderators_count`,`members`,`group_type`,`dept_head_info`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Group value) {
        // Placeholder numbers follow the column list, from 1 for zgid and 2 for created_time
        // through 11 for dept_head_info. Reordering the columns in the query needs the same change
        // here. Nullable strings bind SQL NULL explicitly, so each slot gets a value for every
        // row.
        if (value.getZgid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getZgid());
        }
        // Primitive fields have no null case and are bound directly; the int counts and group type
        // are widened to long.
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
        // The email list is stored as one converter-made string; a null result from the converter
        // becomes SQL NULL in column 6.
        final String _tmp = __dataConverter.fromEmailList(value.getEmails());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        stmt.bindLong(7, value.getMembersCount());
        stmt.bindLong(8, value.getModeratorsCount());
        // Member fields go into column 9 the same way, and reads rebuild them with
        // toGroupMemberFields, so both directions must agree on the text format.
        final String _tmp_1 = __dataConverter.fromGroupMemberFields(value.getMembers());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        stmt.bindLong(10, value.getGroupType());
        // The department head object becomes text for column 11; updateDepartmentHead uses the
        // same conversion, so both paths store the same form.
        final String _tmp_2 = __dataConverter.fromDepartmentHeadInfo(value.getDepartmentHeadInfo());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfGroup = new EntityDeletionOrUpdateAdapter<Group>(__db) {
      @Override
      public String createQuery() {
        // Matches on zgid only, so every other field of the passed Group is ignored when deleting.
        return "DELETE FROM `Group` WHERE `zgid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Group value) {
        // A null zgid binds NULL, and zgid = NULL is never true in SQL, so such a Group deletes
        // nothing.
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
        // There is no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE  FROM `Group`";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the delete adapter, but the zgid comes in as a plain string argument.
        final String _query = "DELETE FROM `Group` where zgid=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroupName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only group_name changes. Other columns of the matched row stay as they are.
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
        // The new value is the converter's text form of a DepartmentHeadInfo, bound by
        // updateDepartmentHead.
        final String _query = "UPDATE `Group` SET dept_head_info=? WHERE zgid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMemberCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only members_count changes; the members column keeps its stored list.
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
  }

  // Writes one group in its own transaction. If binding or the insert throws,
  // setTransactionSuccessful is skipped, and endTransaction rolls the write back.
  @Override
  public void insert(final Group group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroup.insert(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the whole list in one transaction, so a failure partway through also rolls back rows
  // already written from the same list. Two entries with the same key leave the later one in the
  // table, because each insert replaces a conflicting row.
  @Override
  public void insertAll(final List<Group> groupList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroup.insert(groupList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the stored row with this group's zgid inside a transaction. A group with no stored row
  // changes nothing.
  @Override
  public void delete(final Group group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGroup.handle(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table in one transaction; an exception rolls back, leaving every row in place.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts and released in finally after
    // it ends. It therefore returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Removes the row with this zgid. A zgid with no row deletes nothing and raises no error.
  @Override
  public void deleteGroup(final String zgid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroup.acquire();
    // A null zgid binds NULL, which never equals any stored zgid, so the call deletes nothing.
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

  // Changes only group_name for the row with this zgid. An unknown zgid updates zero rows without
  // any error, and a null name stores NULL in the column.
  @Override
  public void updateGroupName(final String name, final String zgid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupName.acquire();
    // Placeholder 1 is the name and 2 the zgid, matching the order in the prepared SQL.
    if (name == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, name);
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
      __preparedStmtOfUpdateGroupName.release(_stmt);
    }
  }

  // Changes only group_description for the row with this zgid. A null description stores NULL, and
  // an unknown zgid updates nothing.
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

  // Encodes the object with the same converter call the insert binding uses. Reads then decode it
  // with toDepartmentHeadInfo like any inserted row.
  @Override
  public void updateDepartmentHead(final DepartmentHeadInfo departmentHeadInfo, final String zgid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDepartmentHead.acquire();
    final String _tmp = __dataConverter.fromDepartmentHeadInfo(departmentHeadInfo);
    // A null from the converter stores SQL NULL in dept_head_info, which reads pass back through
    // toDepartmentHeadInfo.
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

  // The method takes zgid first, but the SQL wants the count first. updateMemberCount("g1", 5)
  // binds 5 at 1 and "g1" at 2, giving members_count = 5 for the row with zgid g1.
  @Override
  public void updateMemberCount(final String zgid, final int count) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMemberCount.acquire();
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

  // Same binding order as updateMemberCount: the count goes to placeholder 1 and the zgid to 2,
  // and only moderators_count changes.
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

  // Returns every group sorted by name, or an empty list when the table has no rows; the result is
  // never null.
  @Override
  public List<Group> getAll() {
    // SQLite sorts ascending with the default BINARY collation, so NULL names come first and
    // uppercase letters sort before lowercase, e.g. "Zeta" before "alpha".
    final String _sql = "SELECT * FROM `Group` ORDER BY group_name ASC";
    // The query has zero arguments. The statement is released in the finally block after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop. If a column is missing, this
      // throws before any row is read.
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
      // The list is presized to the cursor's row count, so it does not grow while being filled.
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Group _item;
        // Each row becomes a fresh Group, filled through its setters.
        _item = new Group();
        final String _tmpZgid;
        // getString yields null for a NULL column, so a missing zgid, name or description reaches
        // the Group as null.
        _tmpZgid = _cursor.getString(_cursorIndexOfZgid);
        _item.setZgid(_tmpZgid);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.setCreatedTime(_tmpCreatedTime);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        _item.setGroupName(_tmpGroupName);
        final String _tmpGroupDescription;
        _tmpGroupDescription = _cursor.getString(_cursorIndexOfGroupDescription);
        _item.setGroupDescription(_tmpGroupDescription);
        final String _tmpGroupScreenName;
        _tmpGroupScreenName = _cursor.getString(_cursorIndexOfGroupScreenName);
        _item.setGroupScreenName(_tmpGroupScreenName);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfEmails);
        final List<String> _tmpEmails;
        // The emails text is decoded by toEmailList, the counterpart of fromEmailList in the
        // insert binding.
        _tmpEmails = __dataConverter.toEmailList(_tmp);
        _item.setEmails(_tmpEmails);
        final int _tmpMembersCount;
        _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount);
        _item.setMembersCount(_tmpMembersCount);
        final int _tmpModeratorsCount;
        _tmpModeratorsCount = _cursor.getInt(_cursorIndexOfModeratorsCount);
        _item.setModeratorsCount(_tmpModeratorsCount);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfMembers);
        // Member fields are decoded and passed straight to the setter.
        _item.setMembers(__dataConverter.toGroupMemberFields(_tmp_1));
        final int _tmpGroupType;
        _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
        _item.setGroupType(_tmpGroupType);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfDepartmentHeadInfo);
        final DepartmentHeadInfo _tmpDepartmentHeadInfo;
        // The department head text is decoded here, whether it came from insert or
        // updateDepartmentHead.
        _tmpDepartmentHeadInfo = __dataConverter.toDepartmentHeadInfo(_tmp_2);
        _item.setDepartmentHeadInfo(_tmpDepartmentHeadInfo);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if a converter throws partway through
      // the rows.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one group by zgid and returns it, or null when no row matches.
  @Override
  public Group getGroup(final String zgid) {
    final String _sql = "SELECT * FROM `Group` WHERE zgid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null zgid binds NULL, and zgid = NULL never matches, so the method then returns null.
    if (zgid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, zgid);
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
      final Group _result;
      // Only the first row is read; any further rows with the same zgid are ignored.
      if(_cursor.moveToFirst()) {
        _result = new Group();
        final String _tmpZgid;
        _tmpZgid = _cursor.getString(_cursorIndexOfZgid);
        _result.setZgid(_tmpZgid);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _result.setCreatedTime(_tmpCreatedTime);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        _result.setGroupName(_tmpGroupName);
        final String _tmpGroupDescription;
        _tmpGroupDescription = _cursor.getString(_cursorIndexOfGroupDescription);
        _result.setGroupDescription(_tmpGroupDescription);
        final String _tmpGroupScreenName;
        _tmpGroupScreenName = _cursor.getString(_cursorIndexOfGroupScreenName);
        _result.setGroupScreenName(_tmpGroupScreenName);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfEmails);
        final List<String> _tmpEmails;
        _tmpEmails = __dataConverter.toEmailList(_tmp);
        _result.setEmails(_tmpEmails);
        final int _tmpMembersCount;
        _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount);
        _result.setMembersCount(_tmpMembersCount);
        final int _tmpModeratorsCount;
        _tmpModeratorsCount = _cursor.getInt(_cursorIndexOfModeratorsCount);
        _result.setModeratorsCount(_tmpModeratorsCount);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfMembers);
        _result.setMembers(__dataConverter.toGroupMemberFields(_tmp_1));
        final int _tmpGroupType;
        _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
        _result.setGroupType(_tmpGroupType);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfDepartmentHeadInfo);
        final DepartmentHeadInfo _tmpDepartmentHeadInfo;
        _tmpDepartmentHeadInfo = __dataConverter.toDepartmentHeadInfo(_tmp_2);
        _result.setDepartmentHeadInfo(_tmpDepartmentHeadInfo);
      } else {
        // No row gives null rather than an empty Group, so callers must handle null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Group> getSearchedGroups(final String str) {
    // The same str is bound to both placeholders exactly as given, with no wildcards added, so the
    // caller supplies any % or _. With "%sales%", a row matches if its name or its stored emails
    // text contains "sales", ignoring ASCII case as SQLite LIKE does. There is no ORDER BY, so row
    // order is not fixed.
    final String _sql = "SELECT * FROM `Group` WHERE group_name like ? OR emails LIKE   ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // A null str makes both LIKE tests NULL, so no row matches and the result is an empty list.
    if (str == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, str);
    }
    if (str == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, str);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZgid = CursorUtil.getColumnIndexOrThrow(_cursor, "zgid");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_time");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfGroupDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "group_description");
      final int _cursorIndexOfGroupScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_screen_name");
      // The emails test runs on the whole converted text rather than on each address, so a pattern
      // can match across two stored addresses.
      final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "members_count");
      final int _cursorIndexOfModeratorsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "moderators_count");
      final int _cursorIndexOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "members");
      final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "group_type");
      final int _cursorIndexOfDepartmentHeadInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "dept_head_info");
      // The rows are copied exactly as in getAll, with each one becoming a new Group.
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Group _item;
        _item = new Group();
        final String _tmpZgid;
        _tmpZgid = _cursor.getString(_cursorIndexOfZgid);
        _item.setZgid(_tmpZgid);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.setCreatedTime(_tmpCreatedTime);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        _item.setGroupName(_tmpGroupName);
        final String _tmpGroupDescription;
        _tmpGroupDescription = _cursor.getString(_cursorIndexOfGroupDescription);
        _item.setGroupDescription(_tmpGroupDescription);
        final String _tmpGroupScreenName;
        _tmpGroupScreenName = _cursor.getString(_cursorIndexOfGroupScreenName);
        _item.setGroupScreenName(_tmpGroupScreenName);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfEmails);
        final List<String> _tmpEmails;
        _tmpEmails = __dataConverter.toEmailList(_tmp);
        _item.setEmails(_tmpEmails);
        final int _tmpMembersCount;
        _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount);
        _item.setMembersCount(_tmpMembersCount);
        final int _tmpModeratorsCount;
        _tmpModeratorsCount = _cursor.getInt(_cursorIndexOfModeratorsCount);
        _item.setModeratorsCount(_tmpModeratorsCount);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfMembers);
        _item.setMembers(__dataConverter.toGroupMemberFields(_tmp_1));
        final int _tmpGroupType;
        _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
        _item.setGroupType(_tmpGroupType);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfDepartmentHeadInfo);
        final DepartmentHeadInfo _tmpDepartmentHeadInfo;
        _tmpDepartmentHeadInfo = __dataConverter.toDepartmentHeadInfo(_tmp_2);
        _item.setDepartmentHeadInfo(_tmpDepartmentHeadInfo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Search limited to one group_type; the result is an empty list rather than null when nothing
  // matches.
  @Override
  public List<Group> getSearchedGroups(final String str, final int type) {
    // The parentheses make the type test apply to both LIKE alternatives. With type 2 and "%ops%",
    // only rows whose group_type is 2 and whose name or emails text contains "ops" are returned.
    final String _sql = "SELECT * FROM `Group` WHERE ( group_type =?) and (group_name like ? OR emails LIKE?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // _argIndex follows placeholder order: 1 for the type, then 2 and 3 for the same str.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    // As in the one-argument search, a null str makes both LIKE tests NULL, so nothing matches
    // even when rows of this type exist.
    if (str == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, str);
    }
    _argIndex = 3;
    if (str == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, str);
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
      // Rows are mapped with the same column-by-column copy as the other list reads.
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Group _item;
        _item = new Group();
        final String _tmpZgid;
        _tmpZgid = _cursor.getString(_cursorIndexOfZgid);
        _item.setZgid(_tmpZgid);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.setCreatedTime(_tmpCreatedTime);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        _item.setGroupName(_tmpGroupName);
        final String _tmpGroupDescription;
        _tmpGroupDescription = _cursor.getString(_cursorIndexOfGroupDescription);
        _item.setGroupDescription(_tmpGroupDescription);
        final String _tmpGroupScreenName;
        _tmpGroupScreenName = _cursor.getString(_cursorIndexOfGroupScreenName);
        _item.setGroupScreenName(_tmpGroupScreenName);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfEmails);
        final List<String> _tmpEmails;
        _tmpEmails = __dataConverter.toEmailList(_tmp);
        _item.setEmails(_tmpEmails);
        final int _tmpMembersCount;
        _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount);
        _item.setMembersCount(_tmpMembersCount);
        final int _tmpModeratorsCount;
        _tmpModeratorsCount = _cursor.getInt(_cursorIndexOfModeratorsCount);
        _item.setModeratorsCount(_tmpModeratorsCount);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfMembers);
        _item.setMembers(__dataConverter.toGroupMemberFields(_tmp_1));
        final int _tmpGroupType;
        _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
        _item.setGroupType(_tmpGroupType);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfDepartmentHeadInfo);
        final DepartmentHeadInfo _tmpDepartmentHeadInfo;
        _tmpDepartmentHeadInfo = __dataConverter.toDepartmentHeadInfo(_tmp_2);
        _item.setDepartmentHeadInfo(_tmpDepartmentHeadInfo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every group whose group_type equals type exactly, in no fixed order, or an empty list.
  @Override
  public List<Group> getGroups(final int type) {
    final String _sql = "SELECT * FROM `Group` WHERE group_type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int type is widened to a long and bound as the only placeholder.
    _statement.bindLong(_argIndex, type);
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
      // Presized to the row count, then filled one Group per row.
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Group _item;
        _item = new Group();
        final String _tmpZgid;
        _tmpZgid = _cursor.getString(_cursorIndexOfZgid);
        _item.setZgid(_tmpZgid);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.setCreatedTime(_tmpCreatedTime);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        _item.setGroupName(_tmpGroupName);
        final String _tmpGroupDescription;
        _tmpGroupDescription = _cursor.getString(_cursorIndexOfGroupDescription);
        _item.setGroupDescription(_tmpGroupDescription);
        final String _tmpGroupScreenName;
        _tmpGroupScreenName = _cursor.getString(_cursorIndexOfGroupScreenName);
        _item.setGroupScreenName(_tmpGroupScreenName);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfEmails);
        final List<String> _tmpEmails;
        _tmpEmails = __dataConverter.toEmailList(_tmp);
        _item.setEmails(_tmpEmails);
        final int _tmpMembersCount;
        _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount);
        _item.setMembersCount(_tmpMembersCount);
        final int _tmpModeratorsCount;
        _tmpModeratorsCount = _cursor.getInt(_cursorIndexOfModeratorsCount);
        _item.setModeratorsCount(_tmpModeratorsCount);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfMembers);
        _item.setMembers(__dataConverter.toGroupMemberFields(_tmp_1));
        final int _tmpGroupType;
        _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
        _item.setGroupType(_tmpGroupType);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfDepartmentHeadInfo);
        final DepartmentHeadInfo _tmpDepartmentHeadInfo;
        _tmpDepartmentHeadInfo = __dataConverter.toDepartmentHeadInfo(_tmp_2);
        _item.setDepartmentHeadInfo(_tmpDepartmentHeadInfo);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and statement are freed here on both normal return and exception.
      _cursor.close();
      _statement.release();
    }
  }
}
