/*
 * Maps the User and FrequencyTable tables of a Room database to plain Java calls. Writes go
 * through an insertion adapter or a shared prepared statement, and each write runs in its own
 * transaction. Reads run pooled RoomSQLiteQuery objects and copy every cursor row into a new User,
 * looking columns up by name. One DataConverter turns the emails column into a stored string and
 * back again, so what the inserts write is what every read parses. Each method first calls
 * assertNotSuspendingTransaction, and each acquired statement or query is released in a finally
 * block, so pooled objects come back even when SQLite throws.
 */
package com.zoho.welvevel.admin.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.welvevel.admin.models.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance is tied to one RoomDatabase for its whole life. The constructor builds every
 * statement holder once, and later calls reuse those holders. Apart from them, the class keeps no
 * state between calls, and each method builds its own arguments and result.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // The database that every method runs against. Its beginTransaction and endTransaction calls
  // bracket each write, and its assertNotSuspendingTransaction check comes before any read or
  // write.
  private final RoomDatabase __db;

  // One converter shared by writes and reads of the emails column. The insertion adapter calls
  // fromEmailList and every read calls toEmailList, so the two must stay inverse to each other or
  // a stored list will not come back unchanged.
  private final DataConverter __dataConverter = new DataConverter();

  // Writes whole User rows. It binds the thirteen columns in exactly the order they are listed in
  // its INSERT statement.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // Writes FrequencyTable rows of (zu_id, lastAccessedTime). A row that conflicts on a unique key
  // replaces the old row instead of failing.
  private final EntityInsertionAdapter<FrequencyTable> __insertionAdapterOfFrequencyTable;

  // Sets user_status on the rows whose zuid matches. Placeholder 1 is the status and placeholder 2
  // is the zuid.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUser;

  // Sets user_status like the statement above, but picks rows by pendingUserEmail instead of zuid.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePendingUserStatus;

  // Deletes every User row whose pendingUserEmail equals the bound value.
  private final SharedSQLiteStatement __preparedStmtOfDeletePendingUser;

  // Deletes every User row. It has no placeholders and leaves FrequencyTable unchanged.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Rewrites first_name and last_name by zuid. The placeholder order is first_name, last_name,
  // zuid, so callers must bind in that order whatever their own parameter order is.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserName;

  // Rewrites both name columns like the statement above, but picks rows by pendingUserEmail
  // instead of zuid.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePendingUserName;

  // Changes lastAccessedTime for one zu_id. Unlike the FrequencyTable adapter it never creates a
  // row, so an unknown zu_id changes nothing.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserAccessedTimeStamp;

  // Stores the database and builds the adapters and shared statements. No SQL runs here; each
  // statement is used only when a method acquires it.
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter for User. Room takes the SQL from createQuery and calls bind once for each
    // entity before executing the insert.
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when a new row clashes with an existing row on a primary key or
        // unique constraint, the old row is deleted and the new one stored. So insert also works
        // as an overwrite. The thirteen placeholders match bind indexes 1 to 13 in the column
        // order shown.
        return "INSERT OR REPLACE INTO `User` (`userId`,`first_name`,`last_name`,`zuid`,`user_type`,`isLightUser`,`user_status`,`display_name`,`emails`,`pendingUserEmail`,`user_state`,`is_invited`,`is_joined`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable String is checked first and bound as SQL NULL, because bindString does not
      // accept null. Indexes are 1-based and must follow the column list in createQuery; shifting
      // one would put values in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getZuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getZuid());
        }
        if (value.getUserType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserType());
        }
        // isLightUser is a primitive boolean, so it needs no null check. It is stored as 1 for
        // true and 0 for false, which is what getLicensedUser later compares against.
        final int _tmp;
        _tmp = value.isLightUser() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getUserStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserStatus());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDisplayName());
        }
        // The converter turns the whole email list into one string for the emails column. If the
        // converter returns null, the column is written as NULL instead.
        final String _tmp_1;
        _tmp_1 = __dataConverter.fromEmailList(value.getEmail());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        if (value.getPendingUserEmail() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPendingUserEmail());
        }
        if (value.getUserState() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUserState());
        }
        // isInvited and isJoined are read as fields rather than through getters. They are stored
        // as 1 or 0 like isLightUser, and getUsers and getInvitedUser filter on these values.
        final int _tmp_2;
        _tmp_2 = value.isInvited ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isJoined ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
      }
    };
    // Insertion adapter for FrequencyTable. lastAccessedTime is null-checked before bindLong,
    // which shows it is a boxed number that may be absent.
    this.__insertionAdapterOfFrequencyTable = new EntityInsertionAdapter<FrequencyTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FrequencyTable` (`zu_id`,`lastAccessedTime`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FrequencyTable value) {
        // A null zu_id or a null time is written as NULL. A NULL time puts that row last in
        // getRecentlySearchedUsersZuId, because SQLite treats NULL as lower than every number in a
        // DESC ordering.
        if (value.zu_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.zu_id);
        }
        if (value.lastAccessedTime == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.lastAccessedTime);
        }
      }
    };
    // Holder for the updateUser statement. acquire lends out the compiled statement and release
    // hands it back for the next call.
    this.__preparedStmtOfUpdateUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Two placeholders, status then zuid. A change to this order must be matched by the bind
        // indexes in updateUser.
        final String _query = "UPDATE User SET user_status=? WHERE zuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePendingUserStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row that carries the given pendingUserEmail is updated, not just the first one.
        final String _query = "UPDATE User SET user_status=? WHERE pendingUserEmail = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePendingUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by equality on pendingUserEmail. Rows with no pending email never match a value,
        // because NULL compared with anything is not true.
        final String _query = "DELETE  FROM User where pendingUserEmail=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every User row is removed.
        final String _query = "DELETE  FROM User";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Names come first and the zuid is last. updateUserName binds in this order, which differs
        // from its parameter order.
        final String _query = "UPDATE User SET first_name = ? , last_name =? WHERE zuid =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePendingUserName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The same layout as the update-by-zuid name statement, with pendingUserEmail as the third
        // placeholder.
        final String _query = "UPDATE User SET first_name = ? , last_name =? WHERE pendingUserEmail =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserAccessedTimeStamp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the time and placeholder 2 is the zu_id. Only existing rows change.
        final String _query = "UPDATE FrequencyTable SET lastAccessedTime=? WHERE zu_id = ?";
        return _query;
      }
    };
  }

  // Writes one User inside its own transaction. If the insert throws, setTransactionSuccessful is
  // skipped and endTransaction rolls the write back. If an outer transaction is already open on
  // this database, this one nests in it and commits only with it.
  @Override
  public void insert(final User user) {
    // Room throws here if the current thread is inside a suspending transaction, because this
    // blocking call cannot take part in it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction always closes. setTransactionSuccessful
      // must come after the insert and before this call, or the row is discarded.
      __db.endTransaction();
    }
  }

  // Writes the whole list in one transaction, so either every User is stored or none is. An empty
  // list commits a transaction that changes nothing. Two users in the list that conflict on a key
  // overwrite each other in list order, and the later one stays.
  @Override
  public void insertAll(final List<User> userList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes once per element in list order, all within the transaction
      // opened above.
      __insertionAdapterOfUser.insert(userList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Records an access in FrequencyTable in its own transaction. Because of OR REPLACE, a repeat
  // call that conflicts on a unique key overwrites the earlier row instead of failing.
  @Override
  public void insertRecentlySearchedUser(final FrequencyTable frequencyTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFrequencyTable.insert(frequencyTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets user_status for the given zuid and does not report how many rows changed. Values are
  // bound before the transaction opens. The statement is released in finally, after
  // endTransaction, so the next caller can reuse it.
  @Override
  public void updateUser(final String userStatus, final String zuId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUser.acquire();
    int _argIndex = 1;
    // A null status writes SQL NULL into user_status; it does not leave the old value in place.
    if (userStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userStatus);
    }
    _argIndex = 2;
    // A null zuId makes the WHERE clause read zuid = NULL, which SQL never treats as true, so no
    // row is updated.
    if (zuId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, zuId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of changed rows, and this method ignores it. A zuid
      // with no matching row passes without any error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release must run even when the update throws; otherwise the shared statement is never
      // handed back for reuse.
      __preparedStmtOfUpdateUser.release(_stmt);
    }
  }

  // Works like updateUser but picks rows by pendingUserEmail. Every row that shares that email
  // receives the new status.
  @Override
  public void updatePendingUserStatus(final String userStatus, final String pendingUserEmail) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePendingUserStatus.acquire();
    int _argIndex = 1;
    if (userStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userStatus);
    }
    _argIndex = 2;
    // A null email matches no rows, because pendingUserEmail = NULL is never true.
    if (pendingUserEmail == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pendingUserEmail);
    }
    __db.beginTransaction();
    try {
      // Runs inside the transaction, so a failure here is rolled back by endTransaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePendingUserStatus.release(_stmt);
    }
  }

  // Removes every User row whose pendingUserEmail equals the argument, in one transaction. For
  // example, two rows with that email are both deleted, and no match is a no-op. FrequencyTable
  // rows that refer to those users are left in place.
  @Override
  public void deletePendingUser(final String pendingUserEmail) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePendingUser.acquire();
    int _argIndex = 1;
    // A null argument deletes nothing, for the same NULL-equality reason as the updates.
    if (pendingUserEmail == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pendingUserEmail);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePendingUser.release(_stmt);
    }
  }

  // Clears the User table with one statement in one transaction. An empty table just reports zero
  // changed rows, and FrequencyTable keeps its entries.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // A failure partway through is rolled back, so the table is either fully cleared or left as
      // it was.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // The parameters arrive as (zuid, firstName, lastName), but the placeholders expect first_name,
  // last_name, zuid. So the binds below are 1 = firstName, 2 = lastName, 3 = zuid; following the
  // parameter order instead would write the zuid into a name column.
  @Override
  public void updateUserName(final String zuid, final String firstName, final String lastName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserName.acquire();
    int _argIndex = 1;
    // A null name clears that column to NULL rather than keeping the stored name, so passing null
    // for one name does not leave it unchanged.
    if (firstName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, firstName);
    }
    _argIndex = 2;
    if (lastName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastName);
    }
    _argIndex = 3;
    // A null zuid matches no row, so the whole call changes nothing.
    if (zuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, zuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserName.release(_stmt);
    }
  }

  // The same binding pattern as updateUserName, with pendingUserEmail in the third placeholder.
  // Every row with that email gets both names.
  @Override
  public void updatePendingUserName(final String pendingUserEmail, final String firstName,
      final String lastName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePendingUserName.acquire();
    int _argIndex = 1;
    if (firstName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, firstName);
    }
    _argIndex = 2;
    if (lastName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastName);
    }
    _argIndex = 3;
    // A null email matches nothing, even for rows whose pendingUserEmail is NULL.
    if (pendingUserEmail == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pendingUserEmail);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePendingUserName.release(_stmt);
    }
  }

  // Changes only the lastAccessedTime of an existing FrequencyTable row; an unknown zuId changes
  // nothing. Callers that need a row created use insertRecentlySearchedUser instead.
  @Override
  public void updateUserAccessedTimeStamp(final int timeStamp, final String zuId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserAccessedTimeStamp.acquire();
    int _argIndex = 1;
    // timeStamp is a primitive int, so it cannot be null and always binds a number. bindLong
    // widens it without loss; for example, 42 binds as 42L.
    _stmt.bindLong(_argIndex, timeStamp);
    _argIndex = 2;
    if (zuId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Bound to zu_id, the key column of FrequencyTable, rather than to the zuid column of User.
      _stmt.bindString(_argIndex, zuId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserAccessedTimeStamp.release(_stmt);
    }
  }

  // Reads the whole User table sorted by first_name ignoring ASCII case, so "alice" comes before
  // "Bob". Rows with a NULL first_name come first, because SQLite orders NULL lowest. An empty
  // table gives an empty list, never null.
  @Override
  public List<User> getAllUsers() {
    final String _sql = "SELECT * FROM User ORDER BY first_name COLLATE NOCASE ASC";
    // The second argument is the placeholder count, zero here. The object comes from a pool and
    // must be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor, and null means no cancellation signal. The cursor
    // stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException here, so a renamed column that is not renamed in these strings
      // fails on the first read.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfIsLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      // The list is sized from getCount. With zero rows it stays empty and the loop body never
      // runs.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      // moveToNext is false at the end, so each row is read exactly once, in the ORDER BY order.
      while(_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirstName(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfLastName);
        _item.setLastName(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfZuid);
        _item.setZuid(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfUserType);
        _item.setUserType(_tmp_4);
        final boolean _tmp_5;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsLightUser);
        // Any non-zero stored value reads as true and only 0 reads as false; for example, 1 and 2
        // both give true.
        _tmp_5 = _tmp_6 != 0;
        _item.setLightUser(_tmp_5);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfUserStatus);
        _item.setUserStatus(_tmp_7);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfDisplayName);
        _item.setDisplayName(_tmp_8);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfEmail);
        final List<String> _tmp_10;
        // Rebuilds the email list from the stored string written by fromEmailList. What comes back
        // for a NULL column depends on DataConverter.
        _tmp_10 = __dataConverter.toEmailList(_tmp_9);
        _item.setEmail(_tmp_10);
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfPendingUserEmail);
        _item.setPendingUserEmail(_tmp_11);
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfUserState);
        _item.setUserState(_tmp_12);
        final boolean _tmp_13;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsInvited);
        _tmp_13 = _tmp_14 != 0;
        // isInvited and isJoined are set directly as fields, while the other properties go through
        // setters.
        _item.isInvited = _tmp_13;
        final boolean _tmp_15;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsJoined);
        _tmp_15 = _tmp_16 != 0;
        _item.isJoined = _tmp_15;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, and both steps run even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the users whose user_type equals the argument exactly, since = compares
  // case-sensitively by default. They are sorted by first_name like getAllUsers.
  @Override
  public List<User> getPendingAndExternalUsers(final String userType) {
    final String _sql = "SELECT * FROM User WHERE user_type = ? ORDER BY first_name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument does not select rows whose user_type is NULL; user_type = NULL is never
    // true, so the result is empty.
    if (userType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userType);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs only after the argument is bound; binding after this call would have no
    // effect on the open cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfIsLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      // The capacity matches the number of matching rows, so the list does not grow while rows are
      // added.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirstName(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfLastName);
        _item.setLastName(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfZuid);
        _item.setZuid(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfUserType);
        // The user_type read back here always equals the argument, because of the WHERE clause.
        _item.setUserType(_tmp_4);
        final boolean _tmp_5;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsLightUser);
        _tmp_5 = _tmp_6 != 0;
        _item.setLightUser(_tmp_5);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfUserStatus);
        _item.setUserStatus(_tmp_7);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfDisplayName);
        _item.setDisplayName(_tmp_8);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfEmail);
        final List<String> _tmp_10;
        _tmp_10 = __dataConverter.toEmailList(_tmp_9);
        // Each User receives its own list from the converter, built from that row's stored string.
        _item.setEmail(_tmp_10);
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfPendingUserEmail);
        _item.setPendingUserEmail(_tmp_11);
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfUserState);
        _item.setUserState(_tmp_12);
        final boolean _tmp_13;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsInvited);
        _tmp_13 = _tmp_14 != 0;
        _item.isInvited = _tmp_13;
        final boolean _tmp_15;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsJoined);
        _tmp_15 = _tmp_16 != 0;
        _item.isJoined = _tmp_15;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Filters on the 0/1 isLightUser column: false selects rows stored as 0 and true selects rows
  // stored as 1. There is no ORDER BY, so rows come back in whatever order SQLite produces. USER
  // in capitals still names the User table, because SQLite table names are case-insensitive.
  @Override
  public List<User> getLicensedUser(final boolean isLightUser) {
    final String _sql = "SELECT  * FROM USER WHERE isLightUser = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The boolean is turned into 1 or 0, matching what the insertion adapter writes for this
    // column.
    _tmp = isLightUser ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfIsLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      // For a filter on light users, this list holds only users whose isLightUser reads back as
      // true.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirstName(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfLastName);
        _item.setLastName(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfZuid);
        _item.setZuid(_tmp_4);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfUserType);
        _item.setUserType(_tmp_5);
        final boolean _tmp_6;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsLightUser);
        _tmp_6 = _tmp_7 != 0;
        // The flag read back here always matches the argument, given the WHERE clause and the 0/1
        // storage.
        _item.setLightUser(_tmp_6);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfUserStatus);
        _item.setUserStatus(_tmp_8);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfDisplayName);
        _item.setDisplayName(_tmp_9);
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfEmail);
        final List<String> _tmp_11;
        _tmp_11 = __dataConverter.toEmailList(_tmp_10);
        // The email list is rebuilt through the same converter as every other read, so the search
        // methods see identical lists.
        _item.setEmail(_tmp_11);
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfPendingUserEmail);
        _item.setPendingUserEmail(_tmp_12);
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfUserState);
        _item.setUserState(_tmp_13);
        final boolean _tmp_14;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsInvited);
        _tmp_14 = _tmp_15 != 0;
        _item.isInvited = _tmp_14;
        final boolean _tmp_16;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfIsJoined);
        _tmp_16 = _tmp_17 != 0;
        _item.isJoined = _tmp_16;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Combines the isLightUser filter with a text search. The same key is bound to three LIKE
  // placeholders, tested against first_name, last_name and the stored emails string. The key is
  // used exactly as given, so callers add % themselves: "an%" matches "Anna", since LIKE ignores
  // ASCII case, while "an" matches only values equal to "an". There is no ORDER BY.
  @Override
  public List<User> getLicensedUser(final boolean isLightUser, final String key) {
    // The parentheses keep the three LIKE tests together. Without them AND would bind tighter, and
    // the flag would limit only the first_name test.
    final String _sql = "SELECT  * FROM USER WHERE isLightUser = ? and (first_name LIKE ? OR " + "last_name LIKE ? OR emails LIKE ? )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isLightUser ? 1 : 0;
    // The flag fills placeholder 1; the key fills 2 to 4, one binding for each ? in the SQL.
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null key makes each LIKE evaluate to NULL, so no row matches and the list is empty.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 3;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 4;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      // emails is matched as the converter's stored string, so a pattern can hit any address
      // within that string.
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfIsLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirstName(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfLastName);
        _item.setLastName(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfZuid);
        _item.setZuid(_tmp_4);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfUserType);
        _item.setUserType(_tmp_5);
        final boolean _tmp_6;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsLightUser);
        _tmp_6 = _tmp_7 != 0;
        _item.setLightUser(_tmp_6);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfUserStatus);
        _item.setUserStatus(_tmp_8);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfDisplayName);
        _item.setDisplayName(_tmp_9);
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfEmail);
        final List<String> _tmp_11;
        _tmp_11 = __dataConverter.toEmailList(_tmp_10);
        _item.setEmail(_tmp_11);
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfPendingUserEmail);
        _item.setPendingUserEmail(_tmp_12);
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfUserState);
        _item.setUserState(_tmp_13);
        final boolean _tmp_14;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsInvited);
        _tmp_14 = _tmp_15 != 0;
        _item.isInvited = _tmp_14;
        final boolean _tmp_16;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfIsJoined);
        _tmp_16 = _tmp_17 != 0;
        _item.isJoined = _tmp_16;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Selects rows whose user_status equals the argument exactly, sorted by first_name ignoring
  // case. A status that no row carries gives an empty list.
  @Override
  public List<User> getActiveandInactiveUsers(final String status) {
    final String _sql = "SELECT * FROM User WHERE user_status = ? ORDER BY first_name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null status gives an empty list, because it does not match rows whose user_status is NULL.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfIsLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      // One User is built per matching row; the query joins no other table.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirstName(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfLastName);
        _item.setLastName(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfZuid);
        _item.setZuid(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfUserType);
        _item.setUserType(_tmp_4);
        final boolean _tmp_5;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsLightUser);
        _tmp_5 = _tmp_6 != 0;
        _item.setLightUser(_tmp_5);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfUserStatus);
        // The user_status read back always equals the argument, because of the WHERE clause.
        _item.setUserStatus(_tmp_7);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfDisplayName);
        _item.setDisplayName(_tmp_8);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfEmail);
        final List<String> _tmp_10;
        _tmp_10 = __dataConverter.toEmailList(_tmp_9);
        _item.setEmail(_tmp_10);
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfPendingUserEmail);
        _item.setPendingUserEmail(_tmp_11);
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfUserState);
        _item.setUserState(_tmp_12);
        final boolean _tmp_13;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsInvited);
        _tmp_13 = _tmp_14 != 0;
        _item.isInvited = _tmp_13;
        final boolean _tmp_15;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsJoined);
        _tmp_15 = _tmp_16 != 0;
        _item.isJoined = _tmp_15;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The first argument is compared with user_status and the second with user_type; a row must
  // match both exactly. Results are sorted by first_name ignoring ASCII case.
  @Override
  public List<User> getActiveAndConfirmedUsers(final String pendingUserStatus,
      final String activeAndConfirmed) {
    // The two conditions are joined by AND, so a row that matches only one of them is left out.
    final String _sql = "SELECT * FROM User WHERE (user_status =? ) AND (user_type =?) ORDER BY " + "first_name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (pendingUserStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pendingUserStatus);
    }
    _argIndex = 2;
    // The second argument fills the user_type placeholder; if it is null, no row can pass the AND
    // and the list is empty.
    if (activeAndConfirmed == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activeAndConfirmed);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfIsLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      // The list is sized to the rows left after both equality filters.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirstName(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfLastName);
        _item.setLastName(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfZuid);
        _item.setZuid(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfUserType);
        _item.setUserType(_tmp_4);
        final boolean _tmp_5;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsLightUser);
        _tmp_5 = _tmp_6 != 0;
        _item.setLightUser(_tmp_5);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfUserStatus);
        _item.setUserStatus(_tmp_7);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfDisplayName);
        _item.setDisplayName(_tmp_8);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfEmail);
        final List<String> _tmp_10;
        _tmp_10 = __dataConverter.toEmailList(_tmp_9);
        _item.setEmail(_tmp_10);
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfPendingUserEmail);
        _item.setPendingUserEmail(_tmp_11);
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfUserState);
        _item.setUserState(_tmp_12);
        final boolean _tmp_13;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsInvited);
        _tmp_13 = _tmp_14 != 0;
        _item.isInvited = _tmp_13;
        final boolean _tmp_15;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsJoined);
        _tmp_15 = _tmp_16 != 0;
        _item.isJoined = _tmp_15;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The parameters arrive as (key, userType), but userType fills placeholder 1 and key fills 2 to
  // 4, following the order of the ? marks in the SQL. Swapping them would compare the key with
  // user_type.
  @Override
  public List<User> getSearchedPendingandExternalUser(final String key, final String userType) {
    // Rows must match the type exactly and then pass at least one of the three LIKE tests on
    // first_name, last_name or emails.
    final String _sql = "SELECT * FROM User WHERE ( user_type =?) AND (first_name LIKE ? OR last_name LIKE ? OR emails LIKE ? ) ORDER BY first_name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (userType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userType);
    }
    _argIndex = 2;
    // The key is bound without added wildcards, so callers control prefix or substring matching by
    // placing % in it.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 3;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 4;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfIsLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      // An empty result comes back as an empty list, not null, whether no row has the type or none
      // matches the key.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirstName(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfLastName);
        _item.setLastName(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfZuid);
        _item.setZuid(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfUserType);
        _item.setUserType(_tmp_4);
        final boolean _tmp_5;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsLightUser);
        _tmp_5 = _tmp_6 != 0;
        _item.setLightUser(_tmp_5);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfUserStatus);
        _item.setUserStatus(_tmp_7);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfDisplayName);
        _item.setDisplayName(_tmp_8);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfEmail);
        final List<String> _tmp_10;
        _tmp_10 = __dataConverter.toEmailList(_tmp_9);
        _item.setEmail(_tmp_10);
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfPendingUserEmail);
        _item.setPendingUserEmail(_tmp_11);
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfUserState);
        _item.setUserState(_tmp_12);
        final boolean _tmp_13;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsInvited);
        _tmp_13 = _tmp_14 != 0;
        _item.isInvited = _tmp_13;
        final boolean _tmp_15;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsJoined);
        _tmp_15 = _tmp_16 != 0;
        _item.isJoined = _tmp_15;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Works like getSearchedPendingandExternalUser but filters on user_status instead of user_type.
  // status fills placeholder 1 and key fills 2 to 4.
  @Override
  public List<User> getSearchedActiveInactiveUser(final String key, final String status) {
    final String _sql = "SELECT * FROM User WHERE  (user_status = ?) AND (first_name LIKE ? OR last_name LIKE ? OR emails LIKE ?) ORDER BY first_name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null status gives no rows, whatever the key.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex = 2;
    // With key "%" every non-NULL first_name, last_name or emails value matches, so the result is
    // every row with the status that has at least one of them.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 3;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 4;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfIsLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      // Sorted by first_name ignoring ASCII case, like the other search methods.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirstName(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfLastName);
        _item.setLastName(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfZuid);
        _item.setZuid(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfUserType);
        _item.setUserType(_tmp_4);
        final boolean _tmp_5;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsLightUser);
        _tmp_5 = _tmp_6 != 0;
        _item.setLightUser(_tmp_5);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfUserStatus);
        _item.setUserStatus(_tmp_7);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfDisplayName);
        _item.setDisplayName(_tmp_8);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfEmail);
        final List<String> _tmp_10;
        _tmp_10 = __dataConverter.toEmailList(_tmp_9);
        _item.setEmail(_tmp_10);
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfPendingUserEmail);
        _item.setPendingUserEmail(_tmp_11);
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfUserState);
        _item.setUserState(_tmp_12);
        final boolean _tmp_13;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsInvited);
        _tmp_13 = _tmp_14 != 0;
        _item.isInvited = _tmp_13;
        final boolean _tmp_15;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsJoined);
        _tmp_15 = _tmp_16 != 0;
        _item.isJoined = _tmp_15;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Keeps rows that have the given status and whose user_type differs from externalType. Rows with
  // a NULL user_type are dropped as well, because NULL != x evaluates to NULL rather than true. A
  // null externalType drops every row. There is no ORDER BY.
  @Override
  public List<User> getUserForGroupMembers(final String activeStatus, final String externalType) {
    // The != test excludes only exact matches; a type that differs only in letter case still
    // passes.
    final String _sql = "SELECT * FROM USER WHERE (user_status= ?) AND user_type != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (activeStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activeStatus);
    }
    _argIndex = 2;
    if (externalType == null) {
      _statement.bindNull(_argIndex);
    } else {
      // externalType fills placeholder 2, the value that rows must not have.
      _statement.bindString(_argIndex, externalType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfIsLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      // The result may contain any number of users; the query has no LIMIT.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirstName(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfLastName);
        _item.setLastName(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfZuid);
        _item.setZuid(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfUserType);
        _item.setUserType(_tmp_4);
        final boolean _tmp_5;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsLightUser);
        _tmp_5 = _tmp_6 != 0;
        _item.setLightUser(_tmp_5);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfUserStatus);
        _item.setUserStatus(_tmp_7);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfDisplayName);
        _item.setDisplayName(_tmp_8);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfEmail);
        final List<String> _tmp_10;
        _tmp_10 = __dataConverter.toEmailList(_tmp_9);
        _item.setEmail(_tmp_10);
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfPendingUserEmail);
        _item.setPendingUserEmail(_tmp_11);
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfUserState);
        _item.setUserState(_tmp_12);
        final boolean _tmp_13;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsInvited);
        _tmp_13 = _tmp_14 != 0;
        _item.isInvited = _tmp_13;
        final boolean _tmp_15;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsJoined);
        _tmp_15 = _tmp_16 != 0;
        _item.isJoined = _tmp_15;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The boolean is compared with is_invited, 1 for true and 0 for false. The key then searches
  // first_name, last_name and emails with LIKE, as in the other search methods, and results are
  // sorted by first_name ignoring case.
  @Override
  public List<User> getUsers(final String key, final boolean isRegistered) {
    final String _sql = "SELECT * FROM User WHERE  (is_invited = ?) AND (first_name LIKE ? OR " + "last_name LIKE ? OR emails LIKE ?) ORDER BY first_name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    final int _tmp;
    // is_invited was stored as 1 or 0 by the insertion adapter, so this binding matches exactly
    // one of the two groups.
    _tmp = isRegistered ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null key leaves the list empty, even if rows match the flag.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 3;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 4;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfIsLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      // The row temporaries start at _tmp_1 because _tmp holds the bound flag; the mapping is the
      // same as in the other reads.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirstName(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfLastName);
        _item.setLastName(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfZuid);
        _item.setZuid(_tmp_4);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfUserType);
        _item.setUserType(_tmp_5);
        final boolean _tmp_6;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsLightUser);
        _tmp_6 = _tmp_7 != 0;
        _item.setLightUser(_tmp_6);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfUserStatus);
        _item.setUserStatus(_tmp_8);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfDisplayName);
        _item.setDisplayName(_tmp_9);
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfEmail);
        final List<String> _tmp_11;
        _tmp_11 = __dataConverter.toEmailList(_tmp_10);
        _item.setEmail(_tmp_11);
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfPendingUserEmail);
        _item.setPendingUserEmail(_tmp_12);
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfUserState);
        _item.setUserState(_tmp_13);
        final boolean _tmp_14;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsInvited);
        _tmp_14 = _tmp_15 != 0;
        _item.isInvited = _tmp_14;
        final boolean _tmp_16;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfIsJoined);
        _tmp_16 = _tmp_17 != 0;
        _item.isJoined = _tmp_16;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Applies the same is_invited filter with no text condition and returns every row in that group,
  // sorted by first_name ignoring ASCII case.
  @Override
  public List<User> getUsers(final boolean isRegistered) {
    final String _sql = "SELECT * FROM User WHERE  (is_invited = ?) ORDER BY first_name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isRegistered ? 1 : 0;
    // false selects rows stored as 0, and true selects rows stored as 1.
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfIsLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      // When no row has the requested flag value, the loop is skipped and the empty list is
      // returned.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirstName(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfLastName);
        _item.setLastName(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfZuid);
        _item.setZuid(_tmp_4);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfUserType);
        _item.setUserType(_tmp_5);
        final boolean _tmp_6;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsLightUser);
        _tmp_6 = _tmp_7 != 0;
        _item.setLightUser(_tmp_6);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfUserStatus);
        _item.setUserStatus(_tmp_8);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfDisplayName);
        _item.setDisplayName(_tmp_9);
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfEmail);
        final List<String> _tmp_11;
        _tmp_11 = __dataConverter.toEmailList(_tmp_10);
        _item.setEmail(_tmp_11);
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfPendingUserEmail);
        _item.setPendingUserEmail(_tmp_12);
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfUserState);
        _item.setUserState(_tmp_13);
        final boolean _tmp_14;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsInvited);
        _tmp_14 = _tmp_15 != 0;
        _item.isInvited = _tmp_14;
        final boolean _tmp_16;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfIsJoined);
        _tmp_16 = _tmp_17 != 0;
        _item.isJoined = _tmp_16;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The boolean is compared with is_joined, not is_invited: true selects rows whose is_joined is
  // 1. The key searches names and emails with LIKE, and results are sorted by first_name.
  @Override
  public List<User> getInvitedUser(final String key, final boolean isInvited) {
    // The flag condition and the OR group are joined by AND, so both must hold for a row to
    // appear.
    final String _sql = "SELECT * FROM User WHERE  (is_joined = ?) AND (first_name LIKE ? OR " + "last_name LIKE ? OR emails LIKE ?) ORDER BY first_name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isInvited ? 1 : 0;
    // The flag goes into placeholder 1, ahead of the three key bindings.
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 3;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 4;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfIsLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      // Rows are mapped in the same column layout as every other User read.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirstName(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfLastName);
        _item.setLastName(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfZuid);
        _item.setZuid(_tmp_4);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfUserType);
        _item.setUserType(_tmp_5);
        final boolean _tmp_6;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsLightUser);
        _tmp_6 = _tmp_7 != 0;
        _item.setLightUser(_tmp_6);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfUserStatus);
        _item.setUserStatus(_tmp_8);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfDisplayName);
        _item.setDisplayName(_tmp_9);
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfEmail);
        final List<String> _tmp_11;
        _tmp_11 = __dataConverter.toEmailList(_tmp_10);
        _item.setEmail(_tmp_11);
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfPendingUserEmail);
        _item.setPendingUserEmail(_tmp_12);
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfUserState);
        _item.setUserState(_tmp_13);
        final boolean _tmp_14;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsInvited);
        _tmp_14 = _tmp_15 != 0;
        _item.isInvited = _tmp_14;
        final boolean _tmp_16;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfIsJoined);
        _tmp_16 = _tmp_17 != 0;
        _item.isJoined = _tmp_16;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose is_joined equals the flag, with no text search, sorted by first_name
  // ignoring ASCII case.
  @Override
  public List<User> getInvitedUser(final boolean isInvited) {
    final String _sql = "SELECT * FROM User WHERE  (is_joined = ?) ORDER BY first_name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isInvited ? 1 : 0;
    // true binds 1 and false binds 0, matching the adapter's storage of isJoined.
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfIsLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      // The size comes from the matching rows only, not from the whole table.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirstName(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfLastName);
        _item.setLastName(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfZuid);
        _item.setZuid(_tmp_4);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfUserType);
        _item.setUserType(_tmp_5);
        final boolean _tmp_6;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsLightUser);
        _tmp_6 = _tmp_7 != 0;
        _item.setLightUser(_tmp_6);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfUserStatus);
        _item.setUserStatus(_tmp_8);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfDisplayName);
        _item.setDisplayName(_tmp_9);
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfEmail);
        final List<String> _tmp_11;
        _tmp_11 = __dataConverter.toEmailList(_tmp_10);
        _item.setEmail(_tmp_11);
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfPendingUserEmail);
        _item.setPendingUserEmail(_tmp_12);
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfUserState);
        _item.setUserState(_tmp_13);
        final boolean _tmp_14;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsInvited);
        _tmp_14 = _tmp_15 != 0;
        _item.isInvited = _tmp_14;
        final boolean _tmp_16;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfIsJoined);
        _tmp_16 = _tmp_17 != 0;
        _item.isJoined = _tmp_16;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Has no status, type or flag filter: a row matches when any of the three columns is LIKE the
  // key. The clause holds only ORs, so no parentheses are needed. The same key is bound three
  // times, because each positional ? needs its own value.
  @Override
  public List<User> getSearchedUsers(final String key) {
    final String _sql = "SELECT * FROM User WHERE   first_name LIKE ? OR last_name LIKE ? OR " + "emails LIKE ? ORDER BY first_name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null key leaves every LIKE as NULL, so the list is empty.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 3;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfIsLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      // The result holds every matching row, with no LIMIT, sorted by first_name ignoring case.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirstName(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfLastName);
        _item.setLastName(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfZuid);
        _item.setZuid(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfUserType);
        _item.setUserType(_tmp_4);
        final boolean _tmp_5;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsLightUser);
        _tmp_5 = _tmp_6 != 0;
        _item.setLightUser(_tmp_5);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfUserStatus);
        _item.setUserStatus(_tmp_7);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfDisplayName);
        _item.setDisplayName(_tmp_8);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfEmail);
        final List<String> _tmp_10;
        _tmp_10 = __dataConverter.toEmailList(_tmp_9);
        _item.setEmail(_tmp_10);
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfPendingUserEmail);
        _item.setPendingUserEmail(_tmp_11);
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfUserState);
        _item.setUserState(_tmp_12);
        final boolean _tmp_13;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsInvited);
        _tmp_13 = _tmp_14 != 0;
        _item.isInvited = _tmp_13;
        final boolean _tmp_15;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsJoined);
        _tmp_15 = _tmp_16 != 0;
        _item.isJoined = _tmp_15;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Matches status and type exactly, then tests the query against first_name and last_name only,
  // not emails. A query that matches only an address finds nothing here. query fills both
  // placeholder 3 and placeholder 4.
  @Override
  public List<User> getActiveAndConfirmedUsers(final String status, final String userType,
      final String query) {
    // The AND joins all three groups, and the parentheses keep the two LIKE tests together as one
    // condition.
    final String _sql = "SELECT * FROM USER WHERE  (user_status =? ) AND (user_type =?) and (first_name LIKE ? OR last_name LIKE ?) ORDER BY first_name COLLATE NOCASE  ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (userType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userType);
    }
    _argIndex = 3;
    // A null query gives an empty list, even if rows match the status and type.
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
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfIsLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      // Rows that match the status and type but neither name pattern never reach this list.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirstName(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfLastName);
        _item.setLastName(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfZuid);
        _item.setZuid(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfUserType);
        _item.setUserType(_tmp_4);
        final boolean _tmp_5;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsLightUser);
        _tmp_5 = _tmp_6 != 0;
        _item.setLightUser(_tmp_5);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfUserStatus);
        _item.setUserStatus(_tmp_7);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfDisplayName);
        _item.setDisplayName(_tmp_8);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfEmail);
        final List<String> _tmp_10;
        _tmp_10 = __dataConverter.toEmailList(_tmp_9);
        _item.setEmail(_tmp_10);
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfPendingUserEmail);
        _item.setPendingUserEmail(_tmp_11);
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfUserState);
        _item.setUserState(_tmp_12);
        final boolean _tmp_13;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsInvited);
        _tmp_13 = _tmp_14 != 0;
        _item.isInvited = _tmp_13;
        final boolean _tmp_15;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsJoined);
        _tmp_15 = _tmp_16 != 0;
        _item.isJoined = _tmp_15;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the lastAccessedTime of the first matching FrequencyTable row, read as an int. If no
  // row matches, or id is null, it returns 0, so callers cannot tell a missing row from a stored
  // 0.
  @Override
  public int getLastAccessedTime(final String id) {
    final String _sql = "SELECT lastAccessedTime from FrequencyTable WHERE zu_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor has a single column, lastAccessedTime, because of the narrow SELECT.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column selected; if several rows share the zu_id, only the first is
        // read.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists every zu_id in FrequencyTable, most recent lastAccessedTime first. Unlike
  // getRecentlySearchedUser it has no limit and does not require a matching User row. Rows with
  // equal times come back in no fixed order.
  @Override
  public List<String> getRecentlySearchedUsersZuId() {
    final String _sql = "SELECT zu_id FROM FrequencyTable ORDER BY lastAccessedTime desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Each entry is the raw zu_id string and may be null if one was stored that way.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Joins User to FrequencyTable where User.userId equals FrequencyTable.zu_id, so only users with
  // an access record appear. Returns the newest three by lastAccessedTime: with five records the
  // three latest users come back, with two, just two. If several FrequencyTable rows share one
  // zu_id, that user can appear more than once.
  @Override
  public List<User> getRecentlySearchedUser() {
    // Selecting user.* keeps the result to User's columns, so each name lookup below finds exactly
    // one column. lastAccessedTime needs no table prefix because only FrequencyTable has it.
    final String _sql = "SELECT user.* FROM User as user inner join FrequencyTable on(user" + ".userId = FrequencyTable.zu_id) ORDER BY lastAccessedTime desc limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor holds at most three rows because of the LIMIT.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfIsLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      // Rows keep the descending time order of the SQL; this list is not re-sorted.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirstName(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfLastName);
        _item.setLastName(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfZuid);
        _item.setZuid(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfUserType);
        _item.setUserType(_tmp_4);
        final boolean _tmp_5;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsLightUser);
        _tmp_5 = _tmp_6 != 0;
        _item.setLightUser(_tmp_5);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfUserStatus);
        _item.setUserStatus(_tmp_7);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfDisplayName);
        _item.setDisplayName(_tmp_8);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfEmail);
        final List<String> _tmp_10;
        _tmp_10 = __dataConverter.toEmailList(_tmp_9);
        _item.setEmail(_tmp_10);
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfPendingUserEmail);
        _item.setPendingUserEmail(_tmp_11);
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfUserState);
        _item.setUserState(_tmp_12);
        final boolean _tmp_13;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsInvited);
        _tmp_13 = _tmp_14 != 0;
        _item.isInvited = _tmp_13;
        final boolean _tmp_15;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsJoined);
        _tmp_15 = _tmp_16 != 0;
        _item.isJoined = _tmp_15;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose zuid equals id, or null when none matches or id is null. The query
  // has no ORDER BY, so if several rows share the zuid, which one comes first is not fixed.
  @Override
  public User getUser(final String id) {
    final String _sql = "SELECT * FROM User WHERE zuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Lookups by name still run when the cursor is empty, so a schema mismatch throws even for a
      // missing user.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfIsLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      final User _result;
      // moveToFirst is false on an empty cursor, which is how the null result arises. Rows after
      // the first are never read.
      if (_cursor.moveToFirst()) {
        _result = new User();
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfFirstName);
        _result.setFirstName(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfLastName);
        _result.setLastName(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfZuid);
        _result.setZuid(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfUserType);
        _result.setUserType(_tmp_4);
        final boolean _tmp_5;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsLightUser);
        _tmp_5 = _tmp_6 != 0;
        _result.setLightUser(_tmp_5);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfUserStatus);
        _result.setUserStatus(_tmp_7);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfDisplayName);
        _result.setDisplayName(_tmp_8);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfEmail);
        final List<String> _tmp_10;
        _tmp_10 = __dataConverter.toEmailList(_tmp_9);
        _result.setEmail(_tmp_10);
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfPendingUserEmail);
        _result.setPendingUserEmail(_tmp_11);
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfUserState);
        _result.setUserState(_tmp_12);
        final boolean _tmp_13;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsInvited);
        _tmp_13 = _tmp_14 != 0;
        _result.isInvited = _tmp_13;
        final boolean _tmp_15;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsJoined);
        _tmp_15 = _tmp_16 != 0;
        // Only the fields read above are set; nothing else on the User is filled from the
        // database.
        _result.isJoined = _tmp_15;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds a user by pendingUserEmail and returns the first matching row, or null when there is no
  // match or the argument is null. Several rows with the same email give one of them, in an order
  // that is not fixed.
  @Override
  public User getPendingUser(final String pendingUserEmail) {
    final String _sql = "SELECT * FROM User WHERE pendingUserEmail = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pendingUserEmail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pendingUserEmail);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfIsLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      final User _result;
      // If a row exists, every column is copied into a new User; otherwise the method returns null
      // rather than an empty object.
      if (_cursor.moveToFirst()) {
        _result = new User();
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfFirstName);
        _result.setFirstName(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfLastName);
        _result.setLastName(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfZuid);
        _result.setZuid(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfUserType);
        _result.setUserType(_tmp_4);
        final boolean _tmp_5;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsLightUser);
        _tmp_5 = _tmp_6 != 0;
        _result.setLightUser(_tmp_5);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfUserStatus);
        _result.setUserStatus(_tmp_7);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfDisplayName);
        _result.setDisplayName(_tmp_8);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfEmail);
        final List<String> _tmp_10;
        _tmp_10 = __dataConverter.toEmailList(_tmp_9);
        _result.setEmail(_tmp_10);
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfPendingUserEmail);
        _result.setPendingUserEmail(_tmp_11);
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfUserState);
        _result.setUserState(_tmp_12);
        final boolean _tmp_13;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsInvited);
        _tmp_13 = _tmp_14 != 0;
        _result.isInvited = _tmp_13;
        final boolean _tmp_15;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfIsJoined);
        _tmp_15 = _tmp_16 != 0;
        _result.isJoined = _tmp_15;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs even when the method returns null or mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
