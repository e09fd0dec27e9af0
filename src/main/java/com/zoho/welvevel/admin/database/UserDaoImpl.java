/*
 * Stores User rows and recent-search CacheEntry rows in a SQLite database through Room, and maps
 * them back into User objects for the rest of the app. Writes go through two insertion adapters
 * and nine shared UPDATE/DELETE statements, all built once in the constructor. Each write method
 * binds its arguments, runs inside its own transaction and then returns the shared statement.
 * Reads acquire a pooled RoomSQLiteQuery, bind arguments by position, resolve each column index
 * once and copy every cursor row field by field into a new User. The email and add-on lists pass
 * through the same DataConverter in both directions, so the text that bindUser writes is the same
 * text that reads parse and that LIKE searches scan.
 */
package com.zoho.welvevel.admin.database;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.welvevel.admin.models.Email;
import com.zoho.welvevel.admin.models.User;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UserDaoImpl implements UserDao {
  /**
   * Database handle shared by every adapter and statement in this class. It supplies transactions,
   * query execution and the suspending-transaction check that each database method runs first. No
   * method here opens or closes it; its lifetime is owned by whoever builds this object.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole User row with INSERT OR REPLACE. Values are bound by position, so the bind
   * order in bindUser must follow the 17-column list in its query exactly. It is used by both
   * insert and insertAll.
   */
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  /**
   * One converter instance serves both directions. On write it turns the email and add-on lists
   * into single strings for binding. On read it parses those strings back into lists. Any change
   * to its string format affects stored rows, the values read back and what the emails LIKE
   * clauses can match.
   */
  private final DataConverter converter = new DataConverter();

  /**
   * Writes recent-search entries into FrequencyTable. Because the query uses OR REPLACE, an entry
   * that clashes with an existing row on the table's unique keys replaces that row instead of
   * failing.
   */
  private final EntityInsertionAdapter<CacheEntry> __insertionAdapterOfCacheEntry;

  /**
   * Compiled on first use and then reused. acquire() hands out this shared instance when it is
   * free, and release() must return it, which the owning write method does in its finally block.
   * Placeholder 1 is the new status and placeholder 2 is the userId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUser;

  /**
   * Shared status update that selects rows by pendingUserEmail rather than by userId. It is
   * acquired and released only by updatePendingUserStatus.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePendingUserStatus;

  /**
   * Shared DELETE keyed by pendingUserEmail. It is used only by deletePendingUser.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePendingUser;

  /**
   * Shared DELETE with no placeholders that clears the User table. It is used only by deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared name update keyed by userId, with three placeholders: first name, last name, then id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserName;

  /**
   * Shared name update keyed by pendingUserEmail, with placeholders in the same order as the
   * userId version.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePendingUserName;

  /**
   * Shared FrequencyTable time update. It changes an existing entry only and never creates one.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserAccessedTimeStamp;

  /**
   * Shared statement that overwrites the stored email text of one user. The text comes from the
   * converter.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserEMails;

  /**
   * Shared statement that overwrites the stored add-on list text of one user.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserAddOn;

  /**
   * Builds every adapter and shared statement up front, but compiles no SQL yet. The statements
   * are compiled the first time insert() or acquire() is called on them. The database passed in
   * must have User and FrequencyTable tables with exactly the column names used below. If it does
   * not, the first use of a statement fails when it is compiled or when getColumnIndexOrThrow
   * looks up a column.
   */
  public UserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the SQL, and bind fills its placeholders from one User.
    // EntityInsertionAdapter.insert calls bind once for each entity it receives, reusing the same
    // compiled statement within a call.
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a new User whose key clashes with an existing row deletes that row
        // and inserts the new one. Every column is rewritten, so a field left null or false on the
        // new object replaces the old stored value rather than keeping it.
        return "INSERT OR REPLACE INTO `User` (`is_invited`,`is_joined`,`userId`,`first_name`,`last_name`,`zuid`,`user_type`,`isLightUser`,`user_status`,`display_name`,`emails`,`pendingUserEmail`,`user_state`,`user_role`,`userAddonList`,`identity_type`,`deletion_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called by the adapter for each User being written; the work is done by the named helper
      // below.
      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Delegates so the long positional binding sits in one method that can be read against the
        // column list.
        bindUser(stmt, value);
      }

      // Placeholder indexes 1 to 17 must match the order of the column list in createQuery.
      // Changing one side without the other would store values under the wrong columns without any
      // error, because most of them are text. Nullable strings are bound as SQL NULL. The three
      // boolean flags and the role are always bound as numbers.
      public void bindUser(SupportSQLiteStatement stmt, User value) {
        // The flags are stored as 1 or 0. Every read path turns them back with getInt(...) != 0,
        // so true goes in as 1 and comes back as true.
        stmt.bindLong(1, value.isInvited ? 1 : 0);
        stmt.bindLong(2, value.isJoined ? 1 : 0);
        // bindString does not accept null, so each nullable string is checked first and bound as
        // SQL NULL when missing. The same pattern repeats for every string column below.
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastName());
        }
        // zuid is copied as an opaque string. It has no special handling in this class apart from
        // being one of the columns.
        if (value.getZuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getZuid());
        }
        if (value.getUserType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserType());
        }
        // isLightUser is read through its getter, while the first two flags are read as fields.
        // All three become 1 or 0, and the light-user queries filter on this stored number.
        stmt.bindLong(8, value.isLightUser() ? 1 : 0);
        if (value.getUserStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUserStatus());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDisplayName());
        }
        // The email list is stored as one text column. Whatever string fromEmailList returns is
        // what the emails LIKE searches later scan. If it returns null, the column stores NULL,
        // and no LIKE pattern then matches that row on emails.
        final String _tmp = converter.fromEmailList(value.getEmail());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        // pendingUserEmail is a separate column from the emails list. The pending-user update,
        // delete and lookup methods match it with exact equality, not LIKE.
        if (value.getPendingUserEmail() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPendingUserEmail());
        }
        if (value.getUserState() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUserState());
        }
        // The role is bound as a plain integer with no null branch, so a written row always has a
        // number here. The read paths read it back with getInt.
        stmt.bindLong(14, value.getUserRole());
        // The add-on list is flattened to text the same way as emails. The read paths restore it
        // with toLightUserAddonsList, and a null result stores NULL.
        final String _tmp_1 = converter.fromLightUserAddonsList(value.getUserAddonList());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_1);
        }
        if (value.getIdentityType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getIdentityType());
        }
        // deletion_status is the last placeholder, 17. The INSERT has exactly 17 question marks,
        // one for each column listed.
        if (value.getDeletionStatus() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDeletionStatus());
        }
      }
    };
    // Adapter for FrequencyTable rows. Its three placeholders are id, tag and lastAccessedTime, in
    // that order.
    this.__insertionAdapterOfCacheEntry = new EntityInsertionAdapter<CacheEntry>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, saving an entry whose key already exists overwrites its tag and time
        // instead of failing. This lets the same id be saved again to refresh it.
        return "INSERT OR REPLACE INTO `FrequencyTable` (`id`,`tag`,`lastAccessedTime`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheEntry value) {
        bindFrequencyEntity(stmt, value);
      }

      // CacheEntry fields are read directly rather than through getters. Each one is null-checked
      // before binding.
      public void bindFrequencyEntity(SupportSQLiteStatement stmt, CacheEntry value) {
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
        // lastAccessedTime can be null here, in which case the column stores NULL. Otherwise it is
        // bound as an integer, and the recent-search queries order by this value with the largest
        // first.
        if (value.lastAccessedTime == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.lastAccessedTime);
        }
      }
    };
    // Status update keyed by userId. The SQL has no OR clause, so at most the rows with that exact
    // id change.
    this.__preparedStmtOfUpdateUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE User SET user_status=? WHERE userId = ?";
        return _query;
      }
    };
    // Same status update, but it selects rows by pendingUserEmail. It can change several rows if
    // more than one has the same pending email.
    this.__preparedStmtOfUpdatePendingUserStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE User SET user_status=? WHERE pendingUserEmail = ?";
        return _query;
      }
    };
    // Removes every row whose pendingUserEmail equals the argument, so duplicates are all deleted
    // at once.
    this.__preparedStmtOfDeletePendingUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM User where pendingUserEmail=?";
        return _query;
      }
    };
    // No WHERE clause, so every User row goes. FrequencyTable is a different table and is left
    // untouched.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM User";
        return _query;
      }
    };
    // The placeholders are first name, last name, then userId. updateUserName receives its
    // parameters in a different order and rearranges them when binding.
    this.__preparedStmtOfUpdateUserName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE User SET first_name = ? , last_name =? WHERE userId =?";
        return _query;
      }
    };
    // Same name update as above, but it selects rows by pendingUserEmail.
    this.__preparedStmtOfUpdatePendingUserName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE User SET first_name = ? , last_name =? WHERE pendingUserEmail =?";
        return _query;
      }
    };
    // This touches only FrequencyTable. An id with no entry yet changes nothing, so an entry must
    // first be saved with insertRecentlySearchedUser before its time can be updated here.
    this.__preparedStmtOfUpdateUserAccessedTimeStamp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE FrequencyTable SET lastAccessedTime=? WHERE id = ?";
        return _query;
      }
    };
    // The new value is the converter's string form of an email list. Placeholder 2 selects the
    // user by userId.
    this.__preparedStmtOfUpdateUserEMails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE User SET emails=? where userId=?";
        return _query;
      }
    };
    // Replaces the whole stored add-on list of one user. It does not merge with the old value.
    this.__preparedStmtOfUpdateUserAddOn = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE User SET userAddonList=? where userId=?";
        return _query;
      }
    };
  }

  /**
   * Returns the shared immutable empty list from Collections without touching the database. The
   * list is raw-typed, and calling add on it throws UnsupportedOperationException.
   */
  public static List getEmptyList() {
    return Collections.EMPTY_LIST;
  }

  /**
   * Inserts or replaces one User in its own transaction. If binding or the insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the change back, so no
   * half-written row remains.
   */
  @Override
  public void insert(final User user) {
    // Room's check that this blocking call is not being made from inside a suspending coroutine
    // transaction; if it is, the check throws before any work starts.
    __db.assertNotSuspendingTransaction();
    // The transaction is opened before the try block, so endTransaction in finally always has a
    // matching begin.
    __db.beginTransaction();
    try {
      // The adapter compiles its statement the first time it is used, binds the User and runs the
      // INSERT OR REPLACE.
      __insertionAdapterOfUser.insert(user);
      // This marks the transaction to commit. It sits as the last step inside try, so any earlier
      // exception leaves the transaction unmarked.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs. It commits if the transaction was marked successful and rolls back otherwise.
      __db.endTransaction();
    }
  }

  /**
   * All users are written in one transaction, so either every row is stored or, if any one fails,
   * none are kept. An empty list commits a transaction that changed nothing. If the list holds two
   * users with the same key, they are written in list order, so the later one replaces the
   * earlier.
   */
  @Override
  public void insertAll(final List<User> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter loops over the list and reuses one compiled statement for every element.
      __insertionAdapterOfUser.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Saves one recent-search entry in its own transaction. Saving an id that already exists
   * replaces the old entry, which refreshes its tag and time.
   */
  @Override
  public void insertRecentlySearchedUser(final CacheEntry tableEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the FrequencyTable adapter, not the User adapter; the two tables are written
      // independently.
      __insertionAdapterOfCacheEntry.insert(tableEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets user_status on the row with the given userId. A null userId matches no row, because
   * userId = NULL is never true in SQL, so the call then changes nothing. A null status stores
   * NULL in the column.
   */
  @Override
  public void updateUser(final String userStatus, final String userId) {
    // Checked before the shared statement is acquired, so a failing check leaves nothing to
    // release.
    __db.assertNotSuspendingTransaction();
    // acquire() returns the shared compiled statement if it is free, or a new one if another
    // caller holds it. Either way it must be paired with release() in the finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUser.acquire();
    // Positions start at 1 and follow the order of the question marks in the SQL, not the
    // parameter order of this method.
    int _argIndex = 1;
    if (userStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userStatus);
    }
    // Position 2 is the WHERE value. For example, updateUser("S", "u1") runs UPDATE User SET
    // user_status='S' WHERE userId='u1'.
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // Binding happens before the transaction starts. Only the execution runs inside it.
    __db.beginTransaction();
    try {
      // Returns the number of changed rows, which is ignored here, so a userId with no row is not
      // reported to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // This ends the transaction first. It commits only if setTransactionSuccessful was reached.
      __db.endTransaction();
      // The statement is released in finally, so it goes back for reuse even when execution
      // throws.
      __preparedStmtOfUpdateUser.release(_stmt);
    }
  }

  /**
   * Changes the status of every row whose pendingUserEmail equals the argument. Because it matches
   * by equality, two rows with the same pending email both change. A null email matches nothing.
   */
  @Override
  public void updatePendingUserStatus(final String userStatus, final String pendingUserEmail) {
    __db.assertNotSuspendingTransaction();
    // This is the pending-email version of the shared statement, so it does not compete with
    // updateUser for the same instance.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePendingUserStatus.acquire();
    int _argIndex = 1;
    if (userStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userStatus);
    }
    _argIndex = 2;
    // Only the exact stored pending email matches. Case and surrounding spaces count, since = uses
    // the column's default collation.
    if (pendingUserEmail == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pendingUserEmail);
    }
    __db.beginTransaction();
    try {
      // The affected row count is discarded, just as in updateUser.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned to its owner in finally, whether the update succeeded or threw.
      __preparedStmtOfUpdatePendingUserStatus.release(_stmt);
    }
  }

  /**
   * Deletes all rows whose pendingUserEmail equals the argument, inside a transaction. Passing
   * null deletes nothing, because pendingUserEmail = NULL never matches, even rows whose pending
   * email is NULL.
   */
  @Override
  public void deletePendingUser(final String email) {
    __db.assertNotSuspendingTransaction();
    // This takes the shared DELETE compiled for this method; it must be released after the
    // transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePendingUser.acquire();
    int _argIndex = 1;
    if (email == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, email);
    }
    __db.beginTransaction();
    try {
      // For a DELETE, executeUpdateDelete returns how many rows were removed; the count is not
      // used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePendingUser.release(_stmt);
    }
  }

  /**
   * Empties the User table in one statement and transaction. FrequencyTable entries survive, but
   * getRecentlySearchedUser then returns nothing for them until matching users are inserted again,
   * because its inner join needs a User row.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // There is nothing to bind, so the statement goes straight into the transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // On failure the transaction is rolled back, and the table keeps all its rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * The parameters arrive as (userId, firstName, lastName) but are bound as 1 = firstName, 2 =
   * lastName, 3 = userId, to match the SET ... WHERE order of the SQL. Changing the SQL means
   * changing these indexes together. Null names store NULL, and such rows then sort first in the
   * name-ordered queries.
   */
  @Override
  public void updateUserName(final String userId, final String firstName, final String lastName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserName.acquire();
    int _argIndex = 1;
    // Position 1 is the first_name value, not the id, even though userId is the first parameter.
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
    // The WHERE value goes last. For example, updateUserName("u1", "A", "B") binds "A", "B", "u1".
    _argIndex = 3;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // Only rows with this exact userId change; names of pending users matched by email are
      // updated through the sibling method.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserName.release(_stmt);
    }
  }

  /**
   * Same three-value update as updateUserName, but rows are selected by pendingUserEmail. The
   * email is bound last, at position 3. Several rows sharing the same pending email are all
   * renamed.
   */
  @Override
  public void updatePendingUserName(final String email, final String firstName, final String lastName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePendingUserName.acquire();
    int _argIndex = 1;
    // The first and last names take positions 1 and 2, as in the userId version.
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
    // The pending email is the WHERE value. A null email updates nothing.
    _argIndex = 3;
    if (email == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, email);
    }
    __db.beginTransaction();
    try {
      // The number of renamed rows is not returned to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePendingUserName.release(_stmt);
    }
  }

  /**
   * Sets lastAccessedTime of one FrequencyTable entry. The int is widened to long by bindLong. For
   * example, updateUserAccessedTimeStamp(42, "u1") sets the time of entry "u1" to 42, and it then
   * sorts ahead of entries with smaller times in the recent-search queries. An id with no entry
   * changes nothing.
   */
  @Override
  public void updateUserAccessedTimeStamp(final int lastAccessedTime, final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserAccessedTimeStamp.acquire();
    int _argIndex = 1;
    // The time is a primitive int, so it cannot be null and needs no NULL branch, unlike the id.
    _stmt.bindLong(_argIndex, lastAccessedTime);
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // The update runs inside its own transaction, so a failure leaves the old time in place.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally along with the transaction end, as in the other write methods.
      __preparedStmtOfUpdateUserAccessedTimeStamp.release(_stmt);
    }
  }

  /**
   * Replaces the stored email text of one user. It is declared to return Void, so it always
   * returns null after the update, and callers get no row count.
   */
  @Override
  public Void updateUserEMails(final List<Email> emailList, final String userId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the list is converted. If the converter throws, the
    // statement is never released here.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserEMails.acquire();
    int _argIndex = 1;
    // A null result from the converter stores NULL in emails. Such a row never matches an emails
    // LIKE clause, though it can still match on names.
    final String _tmp = converter.fromEmailList(emailList);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    // The userId is the WHERE value. A null id matches no row.
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // This overwrites the whole column, so passing a one-element list replaces any previous
      // emails completely.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserEMails.release(_stmt);
    }
    // The Void return type forces an explicit null; there is no other value.
    return null;
  }

  /**
   * Replaces the stored add-on list text of one user. The list parameter is raw-typed, so no
   * element type is checked here; the converter alone decides how elements become text.
   */
  @Override
  public void updateUserAddOn(final List addOnList, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserAddOn.acquire();
    int _argIndex = 1;
    // The converter's string form is what later reads parse back with toLightUserAddonsList. A
    // null result stores NULL.
    final String _tmp = converter.fromLightUserAddonsList(addOnList);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // Runs inside the transaction started just before, and its changed-row count is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserAddOn.release(_stmt);
    }
  }

  /**
   * Returns rows that match both the status and the type exactly, sorted by first name without
   * regard to ASCII case. A null argument binds NULL, and because col = NULL is never true, the
   * result is then empty rather than unfiltered.
   */
  @Override
  public List<User> getActiveAndConfirmedUsers(final String userStatus, final String userType) {
    // COLLATE NOCASE folds only ASCII letters, so "alice" and "Alice" sort together while other
    // letters compare by their codes. Rows with a NULL first_name come before all others in
    // ascending order.
    final String _sql = "SELECT * FROM User WHERE (user_status =? ) AND (user_type =?) ORDER BY first_name COLLATE NOCASE ASC";
    // A pooled query object sized for two arguments. The count must equal the number of question
    // marks, and it is released in finally so it goes back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Position 1 filters user_status and position 2 filters user_type, in the same order as the
      // parameters.
      _statement.bindString(_argIndex, userStatus);
    }
    _argIndex = 2;
    if (userType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userType);
    }
    // Checked after binding but before running the query, so a failing check skips the database
    // work.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used directly rather than copied, and null means there is no
    // cancellation signal. The cursor must be closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once by name before the loop. getColumnIndexOrThrow fails at
      // once if the result set lacks a column, for example after a schema change, instead of
      // reading the wrong field.
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "user_role");
      final int _cursorIndexOfUserAddonList = CursorUtil.getColumnIndexOrThrow(_cursor, "userAddonList");
      final int _cursorIndexOfIdentityType = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_type");
      final int _cursorIndexOfDeletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletion_status");
      // getCount() sizes the list up front, so adding rows never regrows it. An empty result gives
      // an empty, non-null list.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      // Each row becomes a new User. The flags are read with getInt(...) != 0, and strings are
      // copied through setters after a NULL check.
      while (_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final boolean _tmpIsInvited;
        // The stored flag is 1 or 0 from bindUser, so 1 reads as true and 0 as false.
        _tmpIsInvited = _cursor.getInt(_cursorIndexOfIsInvited) != 0;
        _item.isInvited = _tmpIsInvited;
        final boolean _tmpIsJoined;
        _tmpIsJoined = _cursor.getInt(_cursorIndexOfIsJoined) != 0;
        _item.isJoined = _tmpIsJoined;
        final String _tmpUserId;
        // isNull is checked first, so a NULL column plainly sets the field to null.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _item.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _item.setLastName(_tmpLastName);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _item.setZuid(_tmpZuid);
        final String _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        }
        _item.setUserType(_tmpUserType);
        final boolean _tmpLightUser;
        _tmpLightUser = _cursor.getInt(_cursorIndexOfLightUser) != 0;
        _item.setLightUser(_tmpLightUser);
        final String _tmpUserStatus;
        if (_cursor.isNull(_cursorIndexOfUserStatus)) {
          _tmpUserStatus = null;
        } else {
          _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
        }
        _item.setUserStatus(_tmpUserStatus);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        // The emails text is read raw first; it is turned into a list just below.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEmail);
        }
        final List<Email> _tmpEmail;
        // The raw text, which may be null, goes straight to toEmailList. Whatever that returns,
        // null included, is set on the User unchanged.
        _tmpEmail = converter.toEmailList(_tmp);
        _item.setEmail(_tmpEmail);
        final String _tmpPendingUserEmail;
        if (_cursor.isNull(_cursorIndexOfPendingUserEmail)) {
          _tmpPendingUserEmail = null;
        } else {
          _tmpPendingUserEmail = _cursor.getString(_cursorIndexOfPendingUserEmail);
        }
        _item.setPendingUserEmail(_tmpPendingUserEmail);
        final String _tmpUserState;
        if (_cursor.isNull(_cursorIndexOfUserState)) {
          _tmpUserState = null;
        } else {
          _tmpUserState = _cursor.getString(_cursorIndexOfUserState);
        }
        _item.setUserState(_tmpUserState);
        final int _tmpUserRole;
        // user_role has no NULL check. The integer is used exactly as read.
        _tmpUserRole = _cursor.getInt(_cursorIndexOfUserRole);
        _item.setUserRole(_tmpUserRole);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserAddonList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUserAddonList);
        }
        final List _tmpUserAddonList;
        // The add-on text is parsed by the same converter that flattened it in bindUser, so the
        // two directions round-trip.
        _tmpUserAddonList = converter.toLightUserAddonsList(_tmp_1);
        _item.setUserAddonList(_tmpUserAddonList);
        final String _tmpIdentityType;
        if (_cursor.isNull(_cursorIndexOfIdentityType)) {
          _tmpIdentityType = null;
        } else {
          _tmpIdentityType = _cursor.getString(_cursorIndexOfIdentityType);
        }
        _item.setIdentityType(_tmpIdentityType);
        final String _tmpDeletionStatus;
        if (_cursor.isNull(_cursorIndexOfDeletionStatus)) {
          _tmpDeletionStatus = null;
        } else {
          _tmpDeletionStatus = _cursor.getString(_cursorIndexOfDeletionStatus);
        }
        _item.setDeletionStatus(_tmpDeletionStatus);
        // The User is added in cursor order, which is the ORDER BY first_name order.
        _result.add(_item);
      }
      // The list is returned before finally runs. The finally still closes the cursor and releases
      // the query afterwards.
      return _result;
    } finally {
      // Closing the cursor frees the resources it holds. Skipping this would leak them for every
      // call.
      _cursor.close();
      // This returns the query object to Room's pool so later acquire calls can reuse it.
      _statement.release();
    }
  }

  /**
   * Filters on the stored 1/0 light-user flag: true binds 1 and false binds 0. There is no ORDER
   * BY, so row order is whatever SQLite returns, and callers should not rely on it.
   */
  @Override
  public List<User> getAllLightUser(final boolean isLight) {
    // The table is written USER here and User elsewhere. SQLite matches table names without regard
    // to case, so both refer to the same table.
    final String _sql = "SELECT  * FROM USER WHERE isLightUser = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Booleans are bound as numbers to match how bindUser stored the flag.
    _statement.bindLong(_argIndex, isLight ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    // The same cursor options as every read here: no copy and no cancellation.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "user_role");
      final int _cursorIndexOfUserAddonList = CursorUtil.getColumnIndexOrThrow(_cursor, "userAddonList");
      final int _cursorIndexOfIdentityType = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_type");
      final int _cursorIndexOfDeletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletion_status");
      // The list is sized from the cursor count, and no rows gives an empty list.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final boolean _tmpIsInvited;
        _tmpIsInvited = _cursor.getInt(_cursorIndexOfIsInvited) != 0;
        _item.isInvited = _tmpIsInvited;
        final boolean _tmpIsJoined;
        _tmpIsJoined = _cursor.getInt(_cursorIndexOfIsJoined) != 0;
        _item.isJoined = _tmpIsJoined;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _item.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _item.setLastName(_tmpLastName);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _item.setZuid(_tmpZuid);
        final String _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        }
        _item.setUserType(_tmpUserType);
        final boolean _tmpLightUser;
        // A light user read back here has the same flag value that the query filtered on.
        _tmpLightUser = _cursor.getInt(_cursorIndexOfLightUser) != 0;
        _item.setLightUser(_tmpLightUser);
        final String _tmpUserStatus;
        if (_cursor.isNull(_cursorIndexOfUserStatus)) {
          _tmpUserStatus = null;
        } else {
          _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
        }
        _item.setUserStatus(_tmpUserStatus);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEmail);
        }
        final List<Email> _tmpEmail;
        // The emails text is restored through the converter, exactly as in the other reads.
        _tmpEmail = converter.toEmailList(_tmp);
        _item.setEmail(_tmpEmail);
        final String _tmpPendingUserEmail;
        if (_cursor.isNull(_cursorIndexOfPendingUserEmail)) {
          _tmpPendingUserEmail = null;
        } else {
          _tmpPendingUserEmail = _cursor.getString(_cursorIndexOfPendingUserEmail);
        }
        _item.setPendingUserEmail(_tmpPendingUserEmail);
        final String _tmpUserState;
        if (_cursor.isNull(_cursorIndexOfUserState)) {
          _tmpUserState = null;
        } else {
          _tmpUserState = _cursor.getString(_cursorIndexOfUserState);
        }
        _item.setUserState(_tmpUserState);
        final int _tmpUserRole;
        _tmpUserRole = _cursor.getInt(_cursorIndexOfUserRole);
        _item.setUserRole(_tmpUserRole);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserAddonList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUserAddonList);
        }
        final List _tmpUserAddonList;
        // The add-on list is restored the same way, so a light user's add-ons appear as the
        // converter parses them.
        _tmpUserAddonList = converter.toLightUserAddonsList(_tmp_1);
        _item.setUserAddonList(_tmpUserAddonList);
        final String _tmpIdentityType;
        if (_cursor.isNull(_cursorIndexOfIdentityType)) {
          _tmpIdentityType = null;
        } else {
          _tmpIdentityType = _cursor.getString(_cursorIndexOfIdentityType);
        }
        _item.setIdentityType(_tmpIdentityType);
        final String _tmpDeletionStatus;
        if (_cursor.isNull(_cursorIndexOfDeletionStatus)) {
          _tmpDeletionStatus = null;
        } else {
          _tmpDeletionStatus = _cursor.getString(_cursorIndexOfDeletionStatus);
        }
        _item.setDeletionStatus(_tmpDeletionStatus);
        _result.add(_item);
      }
      // The list is returned in the order SQLite produced, since this query has no ORDER BY.
      return _result;
    } finally {
      // Cursor and query are freed in finally, even when a row mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The single argument, named userType, is bound to the user_status placeholder, so it filters on
   * status, not on type. For example, passing "S" returns every row whose user_status is "S", of
   * any user_type, sorted by first name.
   */
  @Override
  public List<User> getActiveandInactiveUsers(final String userType) {
    // There is one placeholder, compared against user_status; user_type is not part of this query.
    final String _sql = "SELECT * FROM User WHERE user_status = ? ORDER BY first_name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userType == null) {
      _statement.bindNull(_argIndex);
    } else {
      // A null argument makes user_status = NULL, which matches no row, so the list comes back
      // empty.
      _statement.bindString(_argIndex, userType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      // Column lookups are by name, so the order of the SELECT * columns does not matter.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "user_role");
      final int _cursorIndexOfUserAddonList = CursorUtil.getColumnIndexOrThrow(_cursor, "userAddonList");
      final int _cursorIndexOfIdentityType = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_type");
      final int _cursorIndexOfDeletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletion_status");
      // Sized to the number of matching rows.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final boolean _tmpIsInvited;
        _tmpIsInvited = _cursor.getInt(_cursorIndexOfIsInvited) != 0;
        _item.isInvited = _tmpIsInvited;
        final boolean _tmpIsJoined;
        _tmpIsJoined = _cursor.getInt(_cursorIndexOfIsJoined) != 0;
        _item.isJoined = _tmpIsJoined;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _item.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _item.setLastName(_tmpLastName);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _item.setZuid(_tmpZuid);
        final String _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        }
        _item.setUserType(_tmpUserType);
        final boolean _tmpLightUser;
        _tmpLightUser = _cursor.getInt(_cursorIndexOfLightUser) != 0;
        _item.setLightUser(_tmpLightUser);
        final String _tmpUserStatus;
        if (_cursor.isNull(_cursorIndexOfUserStatus)) {
          _tmpUserStatus = null;
        } else {
          _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
        }
        _item.setUserStatus(_tmpUserStatus);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEmail);
        }
        final List<Email> _tmpEmail;
        // The emails list is rebuilt from stored text; the query's filter did not look at it.
        _tmpEmail = converter.toEmailList(_tmp);
        _item.setEmail(_tmpEmail);
        final String _tmpPendingUserEmail;
        if (_cursor.isNull(_cursorIndexOfPendingUserEmail)) {
          _tmpPendingUserEmail = null;
        } else {
          _tmpPendingUserEmail = _cursor.getString(_cursorIndexOfPendingUserEmail);
        }
        _item.setPendingUserEmail(_tmpPendingUserEmail);
        final String _tmpUserState;
        if (_cursor.isNull(_cursorIndexOfUserState)) {
          _tmpUserState = null;
        } else {
          _tmpUserState = _cursor.getString(_cursorIndexOfUserState);
        }
        _item.setUserState(_tmpUserState);
        final int _tmpUserRole;
        _tmpUserRole = _cursor.getInt(_cursorIndexOfUserRole);
        _item.setUserRole(_tmpUserRole);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserAddonList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUserAddonList);
        }
        final List _tmpUserAddonList;
        _tmpUserAddonList = converter.toLightUserAddonsList(_tmp_1);
        _item.setUserAddonList(_tmpUserAddonList);
        final String _tmpIdentityType;
        if (_cursor.isNull(_cursorIndexOfIdentityType)) {
          _tmpIdentityType = null;
        } else {
          _tmpIdentityType = _cursor.getString(_cursorIndexOfIdentityType);
        }
        _item.setIdentityType(_tmpIdentityType);
        final String _tmpDeletionStatus;
        if (_cursor.isNull(_cursorIndexOfDeletionStatus)) {
          _tmpDeletionStatus = null;
        } else {
          _tmpDeletionStatus = _cursor.getString(_cursorIndexOfDeletionStatus);
        }
        _item.setDeletionStatus(_tmpDeletionStatus);
        _result.add(_item);
      }
      // The rows keep the NOCASE first-name order from the SQL.
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, in the same order as the other
      // reads.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every User row with no filter, sorted by first name ignoring ASCII case. With an empty
   * table it returns an empty list.
   */
  @Override
  public List<User> getAllUsers() {
    // There are no placeholders, so the pooled query is acquired with an argument count of 0 and
    // nothing is bound.
    final String _sql = "SELECT * FROM User ORDER BY first_name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The whole table is read in one cursor, and every row is mapped before the list is returned.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "user_role");
      final int _cursorIndexOfUserAddonList = CursorUtil.getColumnIndexOrThrow(_cursor, "userAddonList");
      final int _cursorIndexOfIdentityType = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_type");
      final int _cursorIndexOfDeletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletion_status");
      // The capacity equals the table's row count at the time of the query.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final boolean _tmpIsInvited;
        _tmpIsInvited = _cursor.getInt(_cursorIndexOfIsInvited) != 0;
        _item.isInvited = _tmpIsInvited;
        final boolean _tmpIsJoined;
        _tmpIsJoined = _cursor.getInt(_cursorIndexOfIsJoined) != 0;
        _item.isJoined = _tmpIsJoined;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _item.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _item.setLastName(_tmpLastName);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _item.setZuid(_tmpZuid);
        final String _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        }
        _item.setUserType(_tmpUserType);
        final boolean _tmpLightUser;
        _tmpLightUser = _cursor.getInt(_cursorIndexOfLightUser) != 0;
        _item.setLightUser(_tmpLightUser);
        final String _tmpUserStatus;
        if (_cursor.isNull(_cursorIndexOfUserStatus)) {
          _tmpUserStatus = null;
        } else {
          _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
        }
        _item.setUserStatus(_tmpUserStatus);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEmail);
        }
        final List<Email> _tmpEmail;
        // Stored email text is parsed for every row, so this read costs one conversion per user.
        _tmpEmail = converter.toEmailList(_tmp);
        _item.setEmail(_tmpEmail);
        final String _tmpPendingUserEmail;
        if (_cursor.isNull(_cursorIndexOfPendingUserEmail)) {
          _tmpPendingUserEmail = null;
        } else {
          _tmpPendingUserEmail = _cursor.getString(_cursorIndexOfPendingUserEmail);
        }
        _item.setPendingUserEmail(_tmpPendingUserEmail);
        final String _tmpUserState;
        if (_cursor.isNull(_cursorIndexOfUserState)) {
          _tmpUserState = null;
        } else {
          _tmpUserState = _cursor.getString(_cursorIndexOfUserState);
        }
        _item.setUserState(_tmpUserState);
        final int _tmpUserRole;
        _tmpUserRole = _cursor.getInt(_cursorIndexOfUserRole);
        _item.setUserRole(_tmpUserRole);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserAddonList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUserAddonList);
        }
        final List _tmpUserAddonList;
        // The add-on list conversion likewise runs once per row.
        _tmpUserAddonList = converter.toLightUserAddonsList(_tmp_1);
        _item.setUserAddonList(_tmpUserAddonList);
        final String _tmpIdentityType;
        if (_cursor.isNull(_cursorIndexOfIdentityType)) {
          _tmpIdentityType = null;
        } else {
          _tmpIdentityType = _cursor.getString(_cursorIndexOfIdentityType);
        }
        _item.setIdentityType(_tmpIdentityType);
        final String _tmpDeletionStatus;
        if (_cursor.isNull(_cursorIndexOfDeletionStatus)) {
          _tmpDeletionStatus = null;
        } else {
          _tmpDeletionStatus = _cursor.getString(_cursorIndexOfDeletionStatus);
        }
        _item.setDeletionStatus(_tmpDeletionStatus);
        _result.add(_item);
      }
      // Returns every user. Rows with a NULL first_name come first.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns invited users who have not joined and whose first name, last name, email text or
   * display name matches the pattern. The same string is bound to all four LIKE placeholders. No
   * wildcards are added here, so callers supply them: "an%" matches values starting with "an" in
   * any ASCII case, while "an" alone matches only a value equal to "an" ignoring case.
   */
  @Override
  public List<User> getInvitedUser(final String name) {
    // is_joined and is_invited are compared with the quoted literals '0' and '1' rather than with
    // bound values. The parentheses make both flag tests apply to the whole OR group of LIKE
    // matches.
    final String _sql = "SELECT * FROM User WHERE  (is_joined = '0' ) and (is_invited='1') AND (first_name LIKE ? OR last_name LIKE ? OR emails LIKE ? OR display_name LIKE ?) ORDER BY first_name COLLATE NOCASE ASC";
    // There are four placeholders, and all of them carry the search text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      // A null name binds NULL to every LIKE, which never matches, so the result is empty.
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      // This repeats the same binding for last_name. Each LIKE needs its own placeholder even
      // though the value is the same.
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 3;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Position 3 is matched against the stored emails text, so a pattern can match any part of
      // the converter's string, including characters that are not part of an address.
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 4;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Position 4 is display_name, the last of the four name-like columns searched.
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs only after all four positions are bound; an unbound position would be treated
    // as NULL.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "user_role");
      final int _cursorIndexOfUserAddonList = CursorUtil.getColumnIndexOrThrow(_cursor, "userAddonList");
      final int _cursorIndexOfIdentityType = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_type");
      final int _cursorIndexOfDeletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletion_status");
      // Holds only the invited, not-yet-joined matches.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final boolean _tmpIsInvited;
        _tmpIsInvited = _cursor.getInt(_cursorIndexOfIsInvited) != 0;
        _item.isInvited = _tmpIsInvited;
        final boolean _tmpIsJoined;
        _tmpIsJoined = _cursor.getInt(_cursorIndexOfIsJoined) != 0;
        _item.isJoined = _tmpIsJoined;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _item.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _item.setLastName(_tmpLastName);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _item.setZuid(_tmpZuid);
        final String _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        }
        _item.setUserType(_tmpUserType);
        final boolean _tmpLightUser;
        _tmpLightUser = _cursor.getInt(_cursorIndexOfLightUser) != 0;
        _item.setLightUser(_tmpLightUser);
        final String _tmpUserStatus;
        if (_cursor.isNull(_cursorIndexOfUserStatus)) {
          _tmpUserStatus = null;
        } else {
          _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
        }
        _item.setUserStatus(_tmpUserStatus);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEmail);
        }
        final List<Email> _tmpEmail;
        // Emails are parsed after filtering, so the pattern was checked against the raw text, not
        // against the parsed list.
        _tmpEmail = converter.toEmailList(_tmp);
        _item.setEmail(_tmpEmail);
        final String _tmpPendingUserEmail;
        if (_cursor.isNull(_cursorIndexOfPendingUserEmail)) {
          _tmpPendingUserEmail = null;
        } else {
          _tmpPendingUserEmail = _cursor.getString(_cursorIndexOfPendingUserEmail);
        }
        _item.setPendingUserEmail(_tmpPendingUserEmail);
        final String _tmpUserState;
        if (_cursor.isNull(_cursorIndexOfUserState)) {
          _tmpUserState = null;
        } else {
          _tmpUserState = _cursor.getString(_cursorIndexOfUserState);
        }
        _item.setUserState(_tmpUserState);
        final int _tmpUserRole;
        _tmpUserRole = _cursor.getInt(_cursorIndexOfUserRole);
        _item.setUserRole(_tmpUserRole);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserAddonList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUserAddonList);
        }
        final List _tmpUserAddonList;
        _tmpUserAddonList = converter.toLightUserAddonsList(_tmp_1);
        _item.setUserAddonList(_tmpUserAddonList);
        final String _tmpIdentityType;
        if (_cursor.isNull(_cursorIndexOfIdentityType)) {
          _tmpIdentityType = null;
        } else {
          _tmpIdentityType = _cursor.getString(_cursorIndexOfIdentityType);
        }
        _item.setIdentityType(_tmpIdentityType);
        final String _tmpDeletionStatus;
        if (_cursor.isNull(_cursorIndexOfDeletionStatus)) {
          _tmpDeletionStatus = null;
        } else {
          _tmpDeletionStatus = _cursor.getString(_cursorIndexOfDeletionStatus);
        }
        _item.setDeletionStatus(_tmpDeletionStatus);
        _result.add(_item);
      }
      // The matches come back sorted by first name.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns users whose stored invited flag equals the argument, sorted by first name. true
   * selects rows stored with 1 and false selects rows stored with 0.
   */
  @Override
  public List<User> getUsers(final boolean isInvited) {
    // Unlike the invited-user searches, this compares is_invited with a bound number rather than a
    // quoted literal.
    final String _sql = "SELECT * FROM User WHERE  (is_invited = ?) ORDER BY first_name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // true binds 1 and false binds 0, matching how bindUser stored the flag.
    _statement.bindLong(_argIndex, isInvited ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    // There is no join or search here, only the single flag filter.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "user_role");
      final int _cursorIndexOfUserAddonList = CursorUtil.getColumnIndexOrThrow(_cursor, "userAddonList");
      final int _cursorIndexOfIdentityType = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_type");
      final int _cursorIndexOfDeletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletion_status");
      // The list is sized from the count of users with the requested flag.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final boolean _tmpIsInvited;
        _tmpIsInvited = _cursor.getInt(_cursorIndexOfIsInvited) != 0;
        _item.isInvited = _tmpIsInvited;
        final boolean _tmpIsJoined;
        _tmpIsJoined = _cursor.getInt(_cursorIndexOfIsJoined) != 0;
        _item.isJoined = _tmpIsJoined;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _item.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _item.setLastName(_tmpLastName);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _item.setZuid(_tmpZuid);
        final String _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        }
        _item.setUserType(_tmpUserType);
        final boolean _tmpLightUser;
        _tmpLightUser = _cursor.getInt(_cursorIndexOfLightUser) != 0;
        _item.setLightUser(_tmpLightUser);
        final String _tmpUserStatus;
        if (_cursor.isNull(_cursorIndexOfUserStatus)) {
          _tmpUserStatus = null;
        } else {
          _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
        }
        _item.setUserStatus(_tmpUserStatus);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEmail);
        }
        final List<Email> _tmpEmail;
        _tmpEmail = converter.toEmailList(_tmp);
        _item.setEmail(_tmpEmail);
        final String _tmpPendingUserEmail;
        if (_cursor.isNull(_cursorIndexOfPendingUserEmail)) {
          _tmpPendingUserEmail = null;
        } else {
          _tmpPendingUserEmail = _cursor.getString(_cursorIndexOfPendingUserEmail);
        }
        _item.setPendingUserEmail(_tmpPendingUserEmail);
        final String _tmpUserState;
        if (_cursor.isNull(_cursorIndexOfUserState)) {
          _tmpUserState = null;
        } else {
          _tmpUserState = _cursor.getString(_cursorIndexOfUserState);
        }
        _item.setUserState(_tmpUserState);
        final int _tmpUserRole;
        _tmpUserRole = _cursor.getInt(_cursorIndexOfUserRole);
        _item.setUserRole(_tmpUserRole);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserAddonList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUserAddonList);
        }
        final List _tmpUserAddonList;
        _tmpUserAddonList = converter.toLightUserAddonsList(_tmp_1);
        _item.setUserAddonList(_tmpUserAddonList);
        final String _tmpIdentityType;
        if (_cursor.isNull(_cursorIndexOfIdentityType)) {
          _tmpIdentityType = null;
        } else {
          _tmpIdentityType = _cursor.getString(_cursorIndexOfIdentityType);
        }
        _item.setIdentityType(_tmpIdentityType);
        final String _tmpDeletionStatus;
        if (_cursor.isNull(_cursorIndexOfDeletionStatus)) {
          _tmpDeletionStatus = null;
        } else {
          _tmpDeletionStatus = _cursor.getString(_cursorIndexOfDeletionStatus);
        }
        _item.setDeletionStatus(_tmpDeletionStatus);
        _result.add(_item);
      }
      // Returns every user with that invited flag, whether joined or not.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns users whose user_type equals the argument exactly, sorted by first name. A null type
   * returns an empty list, because user_type = NULL never matches.
   */
  @Override
  public List<User> getPendingAndExternalUsers(final String type) {
    // Only user_type is filtered; status and the flags play no part.
    final String _sql = "SELECT * FROM User WHERE user_type = ? ORDER BY first_name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The argument is bound as text, so the comparison is exact and case-sensitive under the
      // default collation.
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "user_role");
      final int _cursorIndexOfUserAddonList = CursorUtil.getColumnIndexOrThrow(_cursor, "userAddonList");
      final int _cursorIndexOfIdentityType = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_type");
      final int _cursorIndexOfDeletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletion_status");
      // The capacity equals the count of users of that type.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final boolean _tmpIsInvited;
        _tmpIsInvited = _cursor.getInt(_cursorIndexOfIsInvited) != 0;
        _item.isInvited = _tmpIsInvited;
        final boolean _tmpIsJoined;
        _tmpIsJoined = _cursor.getInt(_cursorIndexOfIsJoined) != 0;
        _item.isJoined = _tmpIsJoined;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _item.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _item.setLastName(_tmpLastName);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _item.setZuid(_tmpZuid);
        final String _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        }
        _item.setUserType(_tmpUserType);
        final boolean _tmpLightUser;
        _tmpLightUser = _cursor.getInt(_cursorIndexOfLightUser) != 0;
        _item.setLightUser(_tmpLightUser);
        final String _tmpUserStatus;
        if (_cursor.isNull(_cursorIndexOfUserStatus)) {
          _tmpUserStatus = null;
        } else {
          _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
        }
        _item.setUserStatus(_tmpUserStatus);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEmail);
        }
        final List<Email> _tmpEmail;
        // Emails are rebuilt from text for each matching row.
        _tmpEmail = converter.toEmailList(_tmp);
        _item.setEmail(_tmpEmail);
        final String _tmpPendingUserEmail;
        if (_cursor.isNull(_cursorIndexOfPendingUserEmail)) {
          _tmpPendingUserEmail = null;
        } else {
          _tmpPendingUserEmail = _cursor.getString(_cursorIndexOfPendingUserEmail);
        }
        _item.setPendingUserEmail(_tmpPendingUserEmail);
        final String _tmpUserState;
        if (_cursor.isNull(_cursorIndexOfUserState)) {
          _tmpUserState = null;
        } else {
          _tmpUserState = _cursor.getString(_cursorIndexOfUserState);
        }
        _item.setUserState(_tmpUserState);
        final int _tmpUserRole;
        _tmpUserRole = _cursor.getInt(_cursorIndexOfUserRole);
        _item.setUserRole(_tmpUserRole);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserAddonList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUserAddonList);
        }
        final List _tmpUserAddonList;
        _tmpUserAddonList = converter.toLightUserAddonsList(_tmp_1);
        _item.setUserAddonList(_tmpUserAddonList);
        final String _tmpIdentityType;
        if (_cursor.isNull(_cursorIndexOfIdentityType)) {
          _tmpIdentityType = null;
        } else {
          _tmpIdentityType = _cursor.getString(_cursorIndexOfIdentityType);
        }
        _item.setIdentityType(_tmpIdentityType);
        final String _tmpDeletionStatus;
        if (_cursor.isNull(_cursorIndexOfDeletionStatus)) {
          _tmpDeletionStatus = null;
        } else {
          _tmpDeletionStatus = _cursor.getString(_cursorIndexOfDeletionStatus);
        }
        _item.setDeletionStatus(_tmpDeletionStatus);
        _result.add(_item);
      }
      // The list is sorted by first name, ignoring ASCII case.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters by exact status and type, then requires the query to match first_name or last_name.
   * Unlike the other searches, the emails and display_name columns are not checked. The query is
   * bound twice, to positions 3 and 4, and any wildcards must come from the caller.
   */
  @Override
  public List<User> getActiveAndConfirmedUsers(final String userStatus, final String type,
      final String query) {
    // The final AND group is parenthesised, so the name match is required in addition to the
    // status and type tests, not as an alternative to them.
    final String _sql = "SELECT * FROM USER WHERE  (user_status =? ) AND (user_type =?) and (first_name LIKE ? OR last_name LIKE ?) ORDER BY first_name COLLATE NOCASE  ASC";
    // Four placeholders: status, type and the query twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (userStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      // A null status or type binds NULL, and the whole result is then empty.
      _statement.bindString(_argIndex, userStatus);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The same query string is bound to first_name at position 3 and to last_name at position 4.
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 4;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs only after all four placeholders are bound.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "user_role");
      final int _cursorIndexOfUserAddonList = CursorUtil.getColumnIndexOrThrow(_cursor, "userAddonList");
      final int _cursorIndexOfIdentityType = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_type");
      final int _cursorIndexOfDeletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletion_status");
      // This list holds only rows that pass both the exact filters and the name match.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final boolean _tmpIsInvited;
        _tmpIsInvited = _cursor.getInt(_cursorIndexOfIsInvited) != 0;
        _item.isInvited = _tmpIsInvited;
        final boolean _tmpIsJoined;
        _tmpIsJoined = _cursor.getInt(_cursorIndexOfIsJoined) != 0;
        _item.isJoined = _tmpIsJoined;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _item.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _item.setLastName(_tmpLastName);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _item.setZuid(_tmpZuid);
        final String _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        }
        _item.setUserType(_tmpUserType);
        final boolean _tmpLightUser;
        _tmpLightUser = _cursor.getInt(_cursorIndexOfLightUser) != 0;
        _item.setLightUser(_tmpLightUser);
        final String _tmpUserStatus;
        if (_cursor.isNull(_cursorIndexOfUserStatus)) {
          _tmpUserStatus = null;
        } else {
          _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
        }
        _item.setUserStatus(_tmpUserStatus);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEmail);
        }
        final List<Email> _tmpEmail;
        // Emails are parsed here even though the search itself did not look at them.
        _tmpEmail = converter.toEmailList(_tmp);
        _item.setEmail(_tmpEmail);
        final String _tmpPendingUserEmail;
        if (_cursor.isNull(_cursorIndexOfPendingUserEmail)) {
          _tmpPendingUserEmail = null;
        } else {
          _tmpPendingUserEmail = _cursor.getString(_cursorIndexOfPendingUserEmail);
        }
        _item.setPendingUserEmail(_tmpPendingUserEmail);
        final String _tmpUserState;
        if (_cursor.isNull(_cursorIndexOfUserState)) {
          _tmpUserState = null;
        } else {
          _tmpUserState = _cursor.getString(_cursorIndexOfUserState);
        }
        _item.setUserState(_tmpUserState);
        final int _tmpUserRole;
        _tmpUserRole = _cursor.getInt(_cursorIndexOfUserRole);
        _item.setUserRole(_tmpUserRole);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserAddonList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUserAddonList);
        }
        final List _tmpUserAddonList;
        _tmpUserAddonList = converter.toLightUserAddonsList(_tmp_1);
        _item.setUserAddonList(_tmpUserAddonList);
        final String _tmpIdentityType;
        if (_cursor.isNull(_cursorIndexOfIdentityType)) {
          _tmpIdentityType = null;
        } else {
          _tmpIdentityType = _cursor.getString(_cursorIndexOfIdentityType);
        }
        _item.setIdentityType(_tmpIdentityType);
        final String _tmpDeletionStatus;
        if (_cursor.isNull(_cursorIndexOfDeletionStatus)) {
          _tmpDeletionStatus = null;
        } else {
          _tmpDeletionStatus = _cursor.getString(_cursorIndexOfDeletionStatus);
        }
        _item.setDeletionStatus(_tmpDeletionStatus);
        _result.add(_item);
      }
      // The rows are ordered by first name ignoring ASCII case, as in the shorter overload.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns users whose light-user flag equals isLight and whose first name, last name, email text
   * or display name matches the search pattern. The flag is bound to position 1 and the pattern to
   * positions 2 to 5.
   */
  @Override
  public List<User> searchLicensedUser(final boolean isLight, final String search) {
    // The parentheses around the OR group keep the isLightUser test applied to every match, rather
    // than only to the first_name comparison.
    final String _sql = "SELECT  * FROM USER WHERE (isLightUser = ?) AND (first_name LIKE ? OR last_name LIKE ? OR emails LIKE ? OR display_name LIKE ?) ORDER BY first_name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // The flag goes in as 1 or 0 at position 1, ahead of the four pattern slots.
    _statement.bindLong(_argIndex, isLight ? 1 : 0);
    _argIndex = 2;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Positions 2 to 5 all take the same search string. A null search matches nothing.
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 3;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 4;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 5;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs after all five placeholders are bound.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "user_role");
      final int _cursorIndexOfUserAddonList = CursorUtil.getColumnIndexOrThrow(_cursor, "userAddonList");
      final int _cursorIndexOfIdentityType = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_type");
      final int _cursorIndexOfDeletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletion_status");
      // The capacity equals the number of matching rows.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final boolean _tmpIsInvited;
        _tmpIsInvited = _cursor.getInt(_cursorIndexOfIsInvited) != 0;
        _item.isInvited = _tmpIsInvited;
        final boolean _tmpIsJoined;
        _tmpIsJoined = _cursor.getInt(_cursorIndexOfIsJoined) != 0;
        _item.isJoined = _tmpIsJoined;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _item.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _item.setLastName(_tmpLastName);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _item.setZuid(_tmpZuid);
        final String _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        }
        _item.setUserType(_tmpUserType);
        final boolean _tmpLightUser;
        _tmpLightUser = _cursor.getInt(_cursorIndexOfLightUser) != 0;
        _item.setLightUser(_tmpLightUser);
        final String _tmpUserStatus;
        if (_cursor.isNull(_cursorIndexOfUserStatus)) {
          _tmpUserStatus = null;
        } else {
          _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
        }
        _item.setUserStatus(_tmpUserStatus);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEmail);
        }
        final List<Email> _tmpEmail;
        // The emails text has already been matched by LIKE; here it is parsed into the User's
        // list.
        _tmpEmail = converter.toEmailList(_tmp);
        _item.setEmail(_tmpEmail);
        final String _tmpPendingUserEmail;
        if (_cursor.isNull(_cursorIndexOfPendingUserEmail)) {
          _tmpPendingUserEmail = null;
        } else {
          _tmpPendingUserEmail = _cursor.getString(_cursorIndexOfPendingUserEmail);
        }
        _item.setPendingUserEmail(_tmpPendingUserEmail);
        final String _tmpUserState;
        if (_cursor.isNull(_cursorIndexOfUserState)) {
          _tmpUserState = null;
        } else {
          _tmpUserState = _cursor.getString(_cursorIndexOfUserState);
        }
        _item.setUserState(_tmpUserState);
        final int _tmpUserRole;
        _tmpUserRole = _cursor.getInt(_cursorIndexOfUserRole);
        _item.setUserRole(_tmpUserRole);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserAddonList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUserAddonList);
        }
        final List _tmpUserAddonList;
        _tmpUserAddonList = converter.toLightUserAddonsList(_tmp_1);
        _item.setUserAddonList(_tmpUserAddonList);
        final String _tmpIdentityType;
        if (_cursor.isNull(_cursorIndexOfIdentityType)) {
          _tmpIdentityType = null;
        } else {
          _tmpIdentityType = _cursor.getString(_cursorIndexOfIdentityType);
        }
        _item.setIdentityType(_tmpIdentityType);
        final String _tmpDeletionStatus;
        if (_cursor.isNull(_cursorIndexOfDeletionStatus)) {
          _tmpDeletionStatus = null;
        } else {
          _tmpDeletionStatus = _cursor.getString(_cursorIndexOfDeletionStatus);
        }
        _item.setDeletionStatus(_tmpDeletionStatus);
        _result.add(_item);
      }
      // The results are sorted by first name ignoring ASCII case.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns users whose light-user flag equals the first argument and whose status equals the
   * second. There is no ORDER BY, so callers get SQLite's order. A null status yields an empty
   * list.
   */
  @Override
  public List<User> getLicensedUser(final boolean isLightuser, final String status) {
    // Both conditions must hold. The lowercase and is the same AND operator used elsewhere.
    final String _sql = "SELECT  * FROM USER WHERE isLightUser = ? and user_status=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The flag is bound as 1 or 0 at position 1 and the status at position 2, in parameter order.
    _statement.bindLong(_argIndex, isLightuser ? 1 : 0);
    _argIndex = 2;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    __db.assertNotSuspendingTransaction();
    // Unlike most reads here, the result is not sorted by name.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "user_role");
      final int _cursorIndexOfUserAddonList = CursorUtil.getColumnIndexOrThrow(_cursor, "userAddonList");
      final int _cursorIndexOfIdentityType = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_type");
      final int _cursorIndexOfDeletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletion_status");
      // The list is sized from the cursor count.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final boolean _tmpIsInvited;
        _tmpIsInvited = _cursor.getInt(_cursorIndexOfIsInvited) != 0;
        _item.isInvited = _tmpIsInvited;
        final boolean _tmpIsJoined;
        _tmpIsJoined = _cursor.getInt(_cursorIndexOfIsJoined) != 0;
        _item.isJoined = _tmpIsJoined;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _item.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _item.setLastName(_tmpLastName);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _item.setZuid(_tmpZuid);
        final String _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        }
        _item.setUserType(_tmpUserType);
        final boolean _tmpLightUser;
        _tmpLightUser = _cursor.getInt(_cursorIndexOfLightUser) != 0;
        _item.setLightUser(_tmpLightUser);
        final String _tmpUserStatus;
        if (_cursor.isNull(_cursorIndexOfUserStatus)) {
          _tmpUserStatus = null;
        } else {
          _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
        }
        _item.setUserStatus(_tmpUserStatus);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEmail);
        }
        final List<Email> _tmpEmail;
        _tmpEmail = converter.toEmailList(_tmp);
        _item.setEmail(_tmpEmail);
        final String _tmpPendingUserEmail;
        if (_cursor.isNull(_cursorIndexOfPendingUserEmail)) {
          _tmpPendingUserEmail = null;
        } else {
          _tmpPendingUserEmail = _cursor.getString(_cursorIndexOfPendingUserEmail);
        }
        _item.setPendingUserEmail(_tmpPendingUserEmail);
        final String _tmpUserState;
        if (_cursor.isNull(_cursorIndexOfUserState)) {
          _tmpUserState = null;
        } else {
          _tmpUserState = _cursor.getString(_cursorIndexOfUserState);
        }
        _item.setUserState(_tmpUserState);
        final int _tmpUserRole;
        _tmpUserRole = _cursor.getInt(_cursorIndexOfUserRole);
        _item.setUserRole(_tmpUserRole);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserAddonList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUserAddonList);
        }
        final List _tmpUserAddonList;
        _tmpUserAddonList = converter.toLightUserAddonsList(_tmp_1);
        _item.setUserAddonList(_tmpUserAddonList);
        final String _tmpIdentityType;
        if (_cursor.isNull(_cursorIndexOfIdentityType)) {
          _tmpIdentityType = null;
        } else {
          _tmpIdentityType = _cursor.getString(_cursorIndexOfIdentityType);
        }
        _item.setIdentityType(_tmpIdentityType);
        final String _tmpDeletionStatus;
        if (_cursor.isNull(_cursorIndexOfDeletionStatus)) {
          _tmpDeletionStatus = null;
        } else {
          _tmpDeletionStatus = _cursor.getString(_cursorIndexOfDeletionStatus);
        }
        _item.setDeletionStatus(_tmpDeletionStatus);
        _result.add(_item);
      }
      // Rows are returned in whatever order SQLite produced.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one user by userId. Returns null when no row matches or when userId is null. If
   * several rows shared the id, only the first one returned by the cursor would be read.
   */
  @Override
  public User getUser(final String userId) {
    // Exact match on userId, with no ORDER BY and no LIMIT.
    final String _sql = "SELECT * FROM User WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor may hold zero rows, and that case is handled below by returning null.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "user_role");
      final int _cursorIndexOfUserAddonList = CursorUtil.getColumnIndexOrThrow(_cursor, "userAddonList");
      final int _cursorIndexOfIdentityType = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_type");
      final int _cursorIndexOfDeletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletion_status");
      // There is a single result object instead of a list; it stays unset until the cursor is
      // checked.
      final User _result;
      // moveToFirst returns false for an empty cursor, which leads to the null branch. Otherwise
      // only this first row is mapped.
      if (_cursor.moveToFirst()) {
        _result = new User();
        final boolean _tmpIsInvited;
        _tmpIsInvited = _cursor.getInt(_cursorIndexOfIsInvited) != 0;
        _result.isInvited = _tmpIsInvited;
        final boolean _tmpIsJoined;
        _tmpIsJoined = _cursor.getInt(_cursorIndexOfIsJoined) != 0;
        _result.isJoined = _tmpIsJoined;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _result.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _result.setLastName(_tmpLastName);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _result.setZuid(_tmpZuid);
        final String _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        }
        _result.setUserType(_tmpUserType);
        final boolean _tmpLightUser;
        _tmpLightUser = _cursor.getInt(_cursorIndexOfLightUser) != 0;
        _result.setLightUser(_tmpLightUser);
        final String _tmpUserStatus;
        if (_cursor.isNull(_cursorIndexOfUserStatus)) {
          _tmpUserStatus = null;
        } else {
          _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
        }
        _result.setUserStatus(_tmpUserStatus);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _result.setDisplayName(_tmpDisplayName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEmail);
        }
        final List<Email> _tmpEmail;
        // The same converter parses emails as in the list reads, so a single user looks the same
        // as one taken from a list.
        _tmpEmail = converter.toEmailList(_tmp);
        _result.setEmail(_tmpEmail);
        final String _tmpPendingUserEmail;
        if (_cursor.isNull(_cursorIndexOfPendingUserEmail)) {
          _tmpPendingUserEmail = null;
        } else {
          _tmpPendingUserEmail = _cursor.getString(_cursorIndexOfPendingUserEmail);
        }
        _result.setPendingUserEmail(_tmpPendingUserEmail);
        final String _tmpUserState;
        if (_cursor.isNull(_cursorIndexOfUserState)) {
          _tmpUserState = null;
        } else {
          _tmpUserState = _cursor.getString(_cursorIndexOfUserState);
        }
        _result.setUserState(_tmpUserState);
        final int _tmpUserRole;
        _tmpUserRole = _cursor.getInt(_cursorIndexOfUserRole);
        _result.setUserRole(_tmpUserRole);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserAddonList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUserAddonList);
        }
        final List _tmpUserAddonList;
        _tmpUserAddonList = converter.toLightUserAddonsList(_tmp_1);
        _result.setUserAddonList(_tmpUserAddonList);
        final String _tmpIdentityType;
        if (_cursor.isNull(_cursorIndexOfIdentityType)) {
          _tmpIdentityType = null;
        } else {
          _tmpIdentityType = _cursor.getString(_cursorIndexOfIdentityType);
        }
        _result.setIdentityType(_tmpIdentityType);
        final String _tmpDeletionStatus;
        if (_cursor.isNull(_cursorIndexOfDeletionStatus)) {
          _tmpDeletionStatus = null;
        } else {
          _tmpDeletionStatus = _cursor.getString(_cursorIndexOfDeletionStatus);
        }
        _result.setDeletionStatus(_tmpDeletionStatus);
      } else {
        // No matching row: callers must check for null before using the result.
        _result = null;
      }
      // This returns the mapped user or null. The finally block still releases the cursor and the
      // query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs exactly the same query and mapping as getUser, so both methods return equal results for
   * the same id. It returns null when no row matches.
   */
  @Override
  public User getUserWithUserId(final String userId) {
    // This SQL text is the same as getUser's.
    final String _sql = "SELECT * FROM User WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "user_role");
      final int _cursorIndexOfUserAddonList = CursorUtil.getColumnIndexOrThrow(_cursor, "userAddonList");
      final int _cursorIndexOfIdentityType = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_type");
      final int _cursorIndexOfDeletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletion_status");
      final User _result;
      // Only the first row is mapped, and the rest are ignored.
      if (_cursor.moveToFirst()) {
        _result = new User();
        final boolean _tmpIsInvited;
        _tmpIsInvited = _cursor.getInt(_cursorIndexOfIsInvited) != 0;
        _result.isInvited = _tmpIsInvited;
        final boolean _tmpIsJoined;
        _tmpIsJoined = _cursor.getInt(_cursorIndexOfIsJoined) != 0;
        _result.isJoined = _tmpIsJoined;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _result.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _result.setLastName(_tmpLastName);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _result.setZuid(_tmpZuid);
        final String _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        }
        _result.setUserType(_tmpUserType);
        final boolean _tmpLightUser;
        _tmpLightUser = _cursor.getInt(_cursorIndexOfLightUser) != 0;
        _result.setLightUser(_tmpLightUser);
        final String _tmpUserStatus;
        if (_cursor.isNull(_cursorIndexOfUserStatus)) {
          _tmpUserStatus = null;
        } else {
          _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
        }
        _result.setUserStatus(_tmpUserStatus);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _result.setDisplayName(_tmpDisplayName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEmail);
        }
        final List<Email> _tmpEmail;
        _tmpEmail = converter.toEmailList(_tmp);
        _result.setEmail(_tmpEmail);
        final String _tmpPendingUserEmail;
        if (_cursor.isNull(_cursorIndexOfPendingUserEmail)) {
          _tmpPendingUserEmail = null;
        } else {
          _tmpPendingUserEmail = _cursor.getString(_cursorIndexOfPendingUserEmail);
        }
        _result.setPendingUserEmail(_tmpPendingUserEmail);
        final String _tmpUserState;
        if (_cursor.isNull(_cursorIndexOfUserState)) {
          _tmpUserState = null;
        } else {
          _tmpUserState = _cursor.getString(_cursorIndexOfUserState);
        }
        _result.setUserState(_tmpUserState);
        final int _tmpUserRole;
        _tmpUserRole = _cursor.getInt(_cursorIndexOfUserRole);
        _result.setUserRole(_tmpUserRole);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserAddonList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUserAddonList);
        }
        final List _tmpUserAddonList;
        _tmpUserAddonList = converter.toLightUserAddonsList(_tmp_1);
        _result.setUserAddonList(_tmpUserAddonList);
        final String _tmpIdentityType;
        if (_cursor.isNull(_cursorIndexOfIdentityType)) {
          _tmpIdentityType = null;
        } else {
          _tmpIdentityType = _cursor.getString(_cursorIndexOfIdentityType);
        }
        _result.setIdentityType(_tmpIdentityType);
        final String _tmpDeletionStatus;
        if (_cursor.isNull(_cursorIndexOfDeletionStatus)) {
          _tmpDeletionStatus = null;
        } else {
          _tmpDeletionStatus = _cursor.getString(_cursorIndexOfDeletionStatus);
        }
        _result.setDeletionStatus(_tmpDeletionStatus);
      } else {
        // Null when the id is absent or was passed as null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the ids stored in FrequencyTable, with the largest lastAccessedTime first and no
   * limit. Entries are listed whether or not a matching User row exists. Entries with equal times
   * come in an unspecified order.
   */
  @Override
  public List<String> getRecentlySearchedUsersZuId() {
    // Only one column is selected, so the cursor has exactly one column, at index 0.
    final String _sql = "SELECT id FROM FrequencyTable  ORDER BY lastAccessedTime desc ";
    // No placeholders, so the argument count is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized to the number of FrequencyTable entries.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Column 0 is read by position because this query selects only id.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        // A NULL id is added to the list as null, not skipped.
        _result.add(_item);
      }
      // This returns the ordered id list, empty when the table has no entries.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns users whose is_invited flag equals isRegistered and whose first name, last name, email
   * text or display name matches query. The flag is bound to position 1 and the query to positions
   * 2 to 5, the reverse of the parameter order.
   */
  @Override
  public List<User> getUsers(final String query, final boolean isRegistered) {
    // The is_invited test is outside the OR group, so it applies to every LIKE match.
    final String _sql = "SELECT * FROM User WHERE  (is_invited = ?) AND (first_name LIKE ? OR last_name LIKE ? OR emails LIKE ? OR display_name LIKE ?) ORDER BY first_name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // isRegistered is the second parameter but the first placeholder.
    _statement.bindLong(_argIndex, isRegistered ? 1 : 0);
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The query fills the four LIKE slots. No wildcards are added, so callers must include them
      // for partial matches.
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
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
    _argIndex = 5;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the search after all five placeholders are set.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "user_role");
      final int _cursorIndexOfUserAddonList = CursorUtil.getColumnIndexOrThrow(_cursor, "userAddonList");
      final int _cursorIndexOfIdentityType = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_type");
      final int _cursorIndexOfDeletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletion_status");
      // The list is sized from the number of matches.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final boolean _tmpIsInvited;
        _tmpIsInvited = _cursor.getInt(_cursorIndexOfIsInvited) != 0;
        _item.isInvited = _tmpIsInvited;
        final boolean _tmpIsJoined;
        _tmpIsJoined = _cursor.getInt(_cursorIndexOfIsJoined) != 0;
        _item.isJoined = _tmpIsJoined;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _item.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _item.setLastName(_tmpLastName);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _item.setZuid(_tmpZuid);
        final String _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        }
        _item.setUserType(_tmpUserType);
        final boolean _tmpLightUser;
        _tmpLightUser = _cursor.getInt(_cursorIndexOfLightUser) != 0;
        _item.setLightUser(_tmpLightUser);
        final String _tmpUserStatus;
        if (_cursor.isNull(_cursorIndexOfUserStatus)) {
          _tmpUserStatus = null;
        } else {
          _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
        }
        _item.setUserStatus(_tmpUserStatus);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEmail);
        }
        final List<Email> _tmpEmail;
        _tmpEmail = converter.toEmailList(_tmp);
        _item.setEmail(_tmpEmail);
        final String _tmpPendingUserEmail;
        if (_cursor.isNull(_cursorIndexOfPendingUserEmail)) {
          _tmpPendingUserEmail = null;
        } else {
          _tmpPendingUserEmail = _cursor.getString(_cursorIndexOfPendingUserEmail);
        }
        _item.setPendingUserEmail(_tmpPendingUserEmail);
        final String _tmpUserState;
        if (_cursor.isNull(_cursorIndexOfUserState)) {
          _tmpUserState = null;
        } else {
          _tmpUserState = _cursor.getString(_cursorIndexOfUserState);
        }
        _item.setUserState(_tmpUserState);
        final int _tmpUserRole;
        _tmpUserRole = _cursor.getInt(_cursorIndexOfUserRole);
        _item.setUserRole(_tmpUserRole);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserAddonList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUserAddonList);
        }
        final List _tmpUserAddonList;
        _tmpUserAddonList = converter.toLightUserAddonsList(_tmp_1);
        _item.setUserAddonList(_tmpUserAddonList);
        final String _tmpIdentityType;
        if (_cursor.isNull(_cursorIndexOfIdentityType)) {
          _tmpIdentityType = null;
        } else {
          _tmpIdentityType = _cursor.getString(_cursorIndexOfIdentityType);
        }
        _item.setIdentityType(_tmpIdentityType);
        final String _tmpDeletionStatus;
        if (_cursor.isNull(_cursorIndexOfDeletionStatus)) {
          _tmpDeletionStatus = null;
        } else {
          _tmpDeletionStatus = _cursor.getString(_cursorIndexOfDeletionStatus);
        }
        _item.setDeletionStatus(_tmpDeletionStatus);
        _result.add(_item);
      }
      // Sorted by first name ignoring ASCII case, like the other searches.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns users with the given status whose user_type is different from type. Rows with a NULL
   * user_type are excluded too, because NULL != x is not true in SQL. A null status or type gives
   * an empty list. There is no ORDER BY.
   */
  @Override
  public List<User> getUserForGroupMembers(final String userStatus, final String type) {
    // The != applies only to user_type, and the status must match exactly.
    final String _sql = "SELECT * FROM USER WHERE (user_status= ?) AND user_type != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userStatus);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      // A null type makes user_type != NULL unknown for every row, so no row passes the test.
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    // The result is not sorted, so callers that need an order must sort it themselves.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "user_role");
      final int _cursorIndexOfUserAddonList = CursorUtil.getColumnIndexOrThrow(_cursor, "userAddonList");
      final int _cursorIndexOfIdentityType = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_type");
      final int _cursorIndexOfDeletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletion_status");
      // Sized from the count of rows that pass both conditions.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final boolean _tmpIsInvited;
        _tmpIsInvited = _cursor.getInt(_cursorIndexOfIsInvited) != 0;
        _item.isInvited = _tmpIsInvited;
        final boolean _tmpIsJoined;
        _tmpIsJoined = _cursor.getInt(_cursorIndexOfIsJoined) != 0;
        _item.isJoined = _tmpIsJoined;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _item.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _item.setLastName(_tmpLastName);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _item.setZuid(_tmpZuid);
        final String _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        }
        _item.setUserType(_tmpUserType);
        final boolean _tmpLightUser;
        _tmpLightUser = _cursor.getInt(_cursorIndexOfLightUser) != 0;
        _item.setLightUser(_tmpLightUser);
        final String _tmpUserStatus;
        if (_cursor.isNull(_cursorIndexOfUserStatus)) {
          _tmpUserStatus = null;
        } else {
          _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
        }
        _item.setUserStatus(_tmpUserStatus);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEmail);
        }
        final List<Email> _tmpEmail;
        _tmpEmail = converter.toEmailList(_tmp);
        _item.setEmail(_tmpEmail);
        final String _tmpPendingUserEmail;
        if (_cursor.isNull(_cursorIndexOfPendingUserEmail)) {
          _tmpPendingUserEmail = null;
        } else {
          _tmpPendingUserEmail = _cursor.getString(_cursorIndexOfPendingUserEmail);
        }
        _item.setPendingUserEmail(_tmpPendingUserEmail);
        final String _tmpUserState;
        if (_cursor.isNull(_cursorIndexOfUserState)) {
          _tmpUserState = null;
        } else {
          _tmpUserState = _cursor.getString(_cursorIndexOfUserState);
        }
        _item.setUserState(_tmpUserState);
        final int _tmpUserRole;
        _tmpUserRole = _cursor.getInt(_cursorIndexOfUserRole);
        _item.setUserRole(_tmpUserRole);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserAddonList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUserAddonList);
        }
        final List _tmpUserAddonList;
        _tmpUserAddonList = converter.toLightUserAddonsList(_tmp_1);
        _item.setUserAddonList(_tmpUserAddonList);
        final String _tmpIdentityType;
        if (_cursor.isNull(_cursorIndexOfIdentityType)) {
          _tmpIdentityType = null;
        } else {
          _tmpIdentityType = _cursor.getString(_cursorIndexOfIdentityType);
        }
        _item.setIdentityType(_tmpIdentityType);
        final String _tmpDeletionStatus;
        if (_cursor.isNull(_cursorIndexOfDeletionStatus)) {
          _tmpDeletionStatus = null;
        } else {
          _tmpDeletionStatus = _cursor.getString(_cursorIndexOfDeletionStatus);
        }
        _item.setDeletionStatus(_tmpDeletionStatus);
        _result.add(_item);
      }
      // Rows come back in SQLite's order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Takes (query, type) but binds type to position 1, which is compared with user_status, and
   * query to positions 2 to 5. It therefore returns rows whose status equals type and whose names,
   * email text or display name match the pattern, sorted by first name.
   */
  @Override
  public List<User> getSearchedActiveInactiveUser(final String query, final String type) {
    // The only exact filter is user_status, and user_type is not used in this query.
    final String _sql = "SELECT * FROM User WHERE  (user_status = ?) AND (first_name LIKE ? OR last_name LIKE ? OR emails LIKE ? OR display_name LIKE ?) ORDER BY first_name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // The second parameter is bound first, to match the position of the user_status placeholder.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The query pattern occupies the four LIKE slots in the order first_name, last_name, emails,
      // display_name.
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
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
    _argIndex = 5;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs after all five bindings are in place.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "user_role");
      final int _cursorIndexOfUserAddonList = CursorUtil.getColumnIndexOrThrow(_cursor, "userAddonList");
      final int _cursorIndexOfIdentityType = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_type");
      final int _cursorIndexOfDeletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletion_status");
      // The list is sized from the cursor count.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final boolean _tmpIsInvited;
        _tmpIsInvited = _cursor.getInt(_cursorIndexOfIsInvited) != 0;
        _item.isInvited = _tmpIsInvited;
        final boolean _tmpIsJoined;
        _tmpIsJoined = _cursor.getInt(_cursorIndexOfIsJoined) != 0;
        _item.isJoined = _tmpIsJoined;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _item.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _item.setLastName(_tmpLastName);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _item.setZuid(_tmpZuid);
        final String _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        }
        _item.setUserType(_tmpUserType);
        final boolean _tmpLightUser;
        _tmpLightUser = _cursor.getInt(_cursorIndexOfLightUser) != 0;
        _item.setLightUser(_tmpLightUser);
        final String _tmpUserStatus;
        if (_cursor.isNull(_cursorIndexOfUserStatus)) {
          _tmpUserStatus = null;
        } else {
          _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
        }
        _item.setUserStatus(_tmpUserStatus);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEmail);
        }
        final List<Email> _tmpEmail;
        _tmpEmail = converter.toEmailList(_tmp);
        _item.setEmail(_tmpEmail);
        final String _tmpPendingUserEmail;
        if (_cursor.isNull(_cursorIndexOfPendingUserEmail)) {
          _tmpPendingUserEmail = null;
        } else {
          _tmpPendingUserEmail = _cursor.getString(_cursorIndexOfPendingUserEmail);
        }
        _item.setPendingUserEmail(_tmpPendingUserEmail);
        final String _tmpUserState;
        if (_cursor.isNull(_cursorIndexOfUserState)) {
          _tmpUserState = null;
        } else {
          _tmpUserState = _cursor.getString(_cursorIndexOfUserState);
        }
        _item.setUserState(_tmpUserState);
        final int _tmpUserRole;
        _tmpUserRole = _cursor.getInt(_cursorIndexOfUserRole);
        _item.setUserRole(_tmpUserRole);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserAddonList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUserAddonList);
        }
        final List _tmpUserAddonList;
        _tmpUserAddonList = converter.toLightUserAddonsList(_tmp_1);
        _item.setUserAddonList(_tmpUserAddonList);
        final String _tmpIdentityType;
        if (_cursor.isNull(_cursorIndexOfIdentityType)) {
          _tmpIdentityType = null;
        } else {
          _tmpIdentityType = _cursor.getString(_cursorIndexOfIdentityType);
        }
        _item.setIdentityType(_tmpIdentityType);
        final String _tmpDeletionStatus;
        if (_cursor.isNull(_cursorIndexOfDeletionStatus)) {
          _tmpDeletionStatus = null;
        } else {
          _tmpDeletionStatus = _cursor.getString(_cursorIndexOfDeletionStatus);
        }
        _item.setDeletionStatus(_tmpDeletionStatus);
        _result.add(_item);
      }
      // The matches are ordered by first name.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters by exact user_type and then requires searchQuery to match first name, last name, email
   * text or display name. type is bound at position 1 although it is the second parameter. A null
   * type or a null query returns an empty list.
   */
  @Override
  public List<User> getSearchedPendingandExternalUser(final String searchQuery,
      final String type) {
    // The parenthesised OR group keeps the user_type test applied to every LIKE alternative.
    final String _sql = "SELECT * FROM User WHERE ( user_type =?) AND (first_name LIKE ? OR last_name LIKE ? OR emails LIKE ? OR display_name LIKE ?) ORDER BY first_name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      // type fills the single equality placeholder at the front.
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      // searchQuery fills positions 2 to 5 unchanged, and wildcards come from the caller.
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 3;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 4;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 5;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    __db.assertNotSuspendingTransaction();
    // This executes the search once all placeholders are bound.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "user_role");
      final int _cursorIndexOfUserAddonList = CursorUtil.getColumnIndexOrThrow(_cursor, "userAddonList");
      final int _cursorIndexOfIdentityType = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_type");
      final int _cursorIndexOfDeletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletion_status");
      // Sized from the number of matches.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final boolean _tmpIsInvited;
        _tmpIsInvited = _cursor.getInt(_cursorIndexOfIsInvited) != 0;
        _item.isInvited = _tmpIsInvited;
        final boolean _tmpIsJoined;
        _tmpIsJoined = _cursor.getInt(_cursorIndexOfIsJoined) != 0;
        _item.isJoined = _tmpIsJoined;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _item.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _item.setLastName(_tmpLastName);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _item.setZuid(_tmpZuid);
        final String _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        }
        _item.setUserType(_tmpUserType);
        final boolean _tmpLightUser;
        _tmpLightUser = _cursor.getInt(_cursorIndexOfLightUser) != 0;
        _item.setLightUser(_tmpLightUser);
        final String _tmpUserStatus;
        if (_cursor.isNull(_cursorIndexOfUserStatus)) {
          _tmpUserStatus = null;
        } else {
          _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
        }
        _item.setUserStatus(_tmpUserStatus);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEmail);
        }
        final List<Email> _tmpEmail;
        _tmpEmail = converter.toEmailList(_tmp);
        _item.setEmail(_tmpEmail);
        final String _tmpPendingUserEmail;
        if (_cursor.isNull(_cursorIndexOfPendingUserEmail)) {
          _tmpPendingUserEmail = null;
        } else {
          _tmpPendingUserEmail = _cursor.getString(_cursorIndexOfPendingUserEmail);
        }
        _item.setPendingUserEmail(_tmpPendingUserEmail);
        final String _tmpUserState;
        if (_cursor.isNull(_cursorIndexOfUserState)) {
          _tmpUserState = null;
        } else {
          _tmpUserState = _cursor.getString(_cursorIndexOfUserState);
        }
        _item.setUserState(_tmpUserState);
        final int _tmpUserRole;
        _tmpUserRole = _cursor.getInt(_cursorIndexOfUserRole);
        _item.setUserRole(_tmpUserRole);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserAddonList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUserAddonList);
        }
        final List _tmpUserAddonList;
        _tmpUserAddonList = converter.toLightUserAddonsList(_tmp_1);
        _item.setUserAddonList(_tmpUserAddonList);
        final String _tmpIdentityType;
        if (_cursor.isNull(_cursorIndexOfIdentityType)) {
          _tmpIdentityType = null;
        } else {
          _tmpIdentityType = _cursor.getString(_cursorIndexOfIdentityType);
        }
        _item.setIdentityType(_tmpIdentityType);
        final String _tmpDeletionStatus;
        if (_cursor.isNull(_cursorIndexOfDeletionStatus)) {
          _tmpDeletionStatus = null;
        } else {
          _tmpDeletionStatus = _cursor.getString(_cursorIndexOfDeletionStatus);
        }
        _item.setDeletionStatus(_tmpDeletionStatus);
        _result.add(_item);
      }
      // Sorted by first name, ignoring ASCII case.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds one user by exact pendingUserEmail. Returns null when none matches or when the argument
   * is null. If several rows share the pending email, only the first row from the cursor is
   * mapped.
   */
  @Override
  public User getPendingUser(final String pendingEmail) {
    // The equality test means case and spacing in the stored pending email must match exactly.
    final String _sql = "SELECT * FROM User WHERE pendingUserEmail = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pendingEmail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pendingEmail);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "user_role");
      final int _cursorIndexOfUserAddonList = CursorUtil.getColumnIndexOrThrow(_cursor, "userAddonList");
      final int _cursorIndexOfIdentityType = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_type");
      final int _cursorIndexOfDeletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletion_status");
      final User _result;
      // With an empty cursor, this branch is skipped and the method returns null.
      if (_cursor.moveToFirst()) {
        _result = new User();
        final boolean _tmpIsInvited;
        _tmpIsInvited = _cursor.getInt(_cursorIndexOfIsInvited) != 0;
        _result.isInvited = _tmpIsInvited;
        final boolean _tmpIsJoined;
        _tmpIsJoined = _cursor.getInt(_cursorIndexOfIsJoined) != 0;
        _result.isJoined = _tmpIsJoined;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _result.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _result.setLastName(_tmpLastName);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _result.setZuid(_tmpZuid);
        final String _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        }
        _result.setUserType(_tmpUserType);
        final boolean _tmpLightUser;
        _tmpLightUser = _cursor.getInt(_cursorIndexOfLightUser) != 0;
        _result.setLightUser(_tmpLightUser);
        final String _tmpUserStatus;
        if (_cursor.isNull(_cursorIndexOfUserStatus)) {
          _tmpUserStatus = null;
        } else {
          _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
        }
        _result.setUserStatus(_tmpUserStatus);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _result.setDisplayName(_tmpDisplayName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEmail);
        }
        final List<Email> _tmpEmail;
        _tmpEmail = converter.toEmailList(_tmp);
        // Emails are parsed the same way as in the userId lookups.
        _result.setEmail(_tmpEmail);
        final String _tmpPendingUserEmail;
        if (_cursor.isNull(_cursorIndexOfPendingUserEmail)) {
          _tmpPendingUserEmail = null;
        } else {
          _tmpPendingUserEmail = _cursor.getString(_cursorIndexOfPendingUserEmail);
        }
        _result.setPendingUserEmail(_tmpPendingUserEmail);
        final String _tmpUserState;
        if (_cursor.isNull(_cursorIndexOfUserState)) {
          _tmpUserState = null;
        } else {
          _tmpUserState = _cursor.getString(_cursorIndexOfUserState);
        }
        _result.setUserState(_tmpUserState);
        final int _tmpUserRole;
        _tmpUserRole = _cursor.getInt(_cursorIndexOfUserRole);
        _result.setUserRole(_tmpUserRole);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserAddonList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUserAddonList);
        }
        final List _tmpUserAddonList;
        _tmpUserAddonList = converter.toLightUserAddonsList(_tmp_1);
        _result.setUserAddonList(_tmpUserAddonList);
        final String _tmpIdentityType;
        if (_cursor.isNull(_cursorIndexOfIdentityType)) {
          _tmpIdentityType = null;
        } else {
          _tmpIdentityType = _cursor.getString(_cursorIndexOfIdentityType);
        }
        _result.setIdentityType(_tmpIdentityType);
        final String _tmpDeletionStatus;
        if (_cursor.isNull(_cursorIndexOfDeletionStatus)) {
          _tmpDeletionStatus = null;
        } else {
          _tmpDeletionStatus = _cursor.getString(_cursorIndexOfDeletionStatus);
        }
        _result.setDeletionStatus(_tmpDeletionStatus);
      } else {
        // No row with that pending email was found.
        _result = null;
      }
      // This returns the user or null, and the finally still frees the cursor and the pooled
      // query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the stored time of one FrequencyTable entry as an int. Returns 0 when no entry has that
   * id, so a result of 0 does not distinguish a missing entry from a stored time of 0.
   */
  @Override
  public int getLastAccessedTime(final String id) {
    // A single selected column, read below at index 0.
    final String _sql = "SELECT lastAccessedTime from FrequencyTable WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      // A null id binds NULL and matches no entry, which leads to the 0 fallback.
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Only the first row is read, since id equality is expected to select at most one entry.
      if (_cursor.moveToFirst()) {
        // getInt returns the column as a 32-bit int.
        _result = _cursor.getInt(0);
      } else {
        // This fallback is taken when the cursor is empty.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Matches query against first_name, last_name or the stored emails text with no other filter, so
   * users of any status, type or invitation state can be returned. The same string is bound three
   * times, and display_name is not searched.
   */
  @Override
  public List<User> getSearchedUsers(final String query) {
    // Only OR conditions appear here, so no parentheses are needed. The ORDER BY applies to the
    // whole match set.
    final String _sql = "SELECT * FROM User WHERE   first_name LIKE ? OR last_name LIKE ? OR emails LIKE ?   ORDER BY first_name COLLATE NOCASE ASC";
    // Three placeholders, all taking the query string.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      // A null query binds NULL to all three LIKEs and returns an empty list.
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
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
    // The search runs once all three slots are bound.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "user_role");
      final int _cursorIndexOfUserAddonList = CursorUtil.getColumnIndexOrThrow(_cursor, "userAddonList");
      final int _cursorIndexOfIdentityType = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_type");
      final int _cursorIndexOfDeletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletion_status");
      // Sized from the number of matching rows.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final boolean _tmpIsInvited;
        _tmpIsInvited = _cursor.getInt(_cursorIndexOfIsInvited) != 0;
        _item.isInvited = _tmpIsInvited;
        final boolean _tmpIsJoined;
        _tmpIsJoined = _cursor.getInt(_cursorIndexOfIsJoined) != 0;
        _item.isJoined = _tmpIsJoined;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _item.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _item.setLastName(_tmpLastName);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _item.setZuid(_tmpZuid);
        final String _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        }
        _item.setUserType(_tmpUserType);
        final boolean _tmpLightUser;
        _tmpLightUser = _cursor.getInt(_cursorIndexOfLightUser) != 0;
        _item.setLightUser(_tmpLightUser);
        final String _tmpUserStatus;
        if (_cursor.isNull(_cursorIndexOfUserStatus)) {
          _tmpUserStatus = null;
        } else {
          _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
        }
        _item.setUserStatus(_tmpUserStatus);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEmail);
        }
        final List<Email> _tmpEmail;
        _tmpEmail = converter.toEmailList(_tmp);
        _item.setEmail(_tmpEmail);
        final String _tmpPendingUserEmail;
        if (_cursor.isNull(_cursorIndexOfPendingUserEmail)) {
          _tmpPendingUserEmail = null;
        } else {
          _tmpPendingUserEmail = _cursor.getString(_cursorIndexOfPendingUserEmail);
        }
        _item.setPendingUserEmail(_tmpPendingUserEmail);
        final String _tmpUserState;
        if (_cursor.isNull(_cursorIndexOfUserState)) {
          _tmpUserState = null;
        } else {
          _tmpUserState = _cursor.getString(_cursorIndexOfUserState);
        }
        _item.setUserState(_tmpUserState);
        final int _tmpUserRole;
        _tmpUserRole = _cursor.getInt(_cursorIndexOfUserRole);
        _item.setUserRole(_tmpUserRole);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserAddonList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUserAddonList);
        }
        final List _tmpUserAddonList;
        _tmpUserAddonList = converter.toLightUserAddonsList(_tmp_1);
        _item.setUserAddonList(_tmpUserAddonList);
        final String _tmpIdentityType;
        if (_cursor.isNull(_cursorIndexOfIdentityType)) {
          _tmpIdentityType = null;
        } else {
          _tmpIdentityType = _cursor.getString(_cursorIndexOfIdentityType);
        }
        _item.setIdentityType(_tmpIdentityType);
        final String _tmpDeletionStatus;
        if (_cursor.isNull(_cursorIndexOfDeletionStatus)) {
          _tmpDeletionStatus = null;
        } else {
          _tmpDeletionStatus = _cursor.getString(_cursorIndexOfDeletionStatus);
        }
        _item.setDeletionStatus(_tmpDeletionStatus);
        _result.add(_item);
      }
      // The list is ordered by first name, ignoring ASCII case.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns users with the given status and type whose userId is not in userIds, sorted by first
   * name. The SQL is assembled on each call because the number of excluded ids varies. userIds
   * must not be null, since its size is read before anything is bound.
   */
  @Override
  public List<User> getActiveAndConfirmedUsers(final String userStatus, final String type,
      final ArrayList<String> userIds) {
    // A new builder is made on each call; the finished string becomes the SQL for this query only.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The text pieces and the placeholders are appended separately, so the question marks stay in
    // order: status, type, then one for each id.
    _stringBuilder.append("SELECT * FROM User WHERE (user_status =");
    _stringBuilder.append("?");
    _stringBuilder.append(" ) AND (user_type =");
    _stringBuilder.append("?");
    // The NOT IN list is opened here and closed after the placeholders are appended.
    _stringBuilder.append(") AND userId NOT IN(");
    // The id count decides both the number of placeholders and the argument count.
    final int _inputSize = userIds.size();
    // One placeholder per excluded user id
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The list is closed and the sort order added; the result is sorted by first name, ignoring
    // ASCII case.
    _stringBuilder.append(") ORDER BY first_name COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    // Two fixed arguments plus one for each id. For example, three ids give an argument count of
    // 5, the placeholders "?,?,?" and binding positions 3, 4 and 5.
    final int _argCount = 2 + _inputSize;
    // The pooled query must be sized to this exact count, or the later bindings would not line up
    // with the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (userStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Position 1 is the status and position 2 is the type, as in the other overloads.
      _statement.bindString(_argIndex, userStatus);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // The ids start at position 3, right after the two fixed arguments.
    _argIndex = 3;
    // Ids are bound in list order. A null element binds NULL, and because NOT IN with a NULL in
    // the list is never true, the query then returns no rows at all.
    for (String _item : userIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      // Each loop step advances the position, so the last id lands at position 2 + size.
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // The query runs only after every placeholder, fixed and per-id, is bound.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "user_role");
      final int _cursorIndexOfUserAddonList = CursorUtil.getColumnIndexOrThrow(_cursor, "userAddonList");
      final int _cursorIndexOfIdentityType = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_type");
      final int _cursorIndexOfDeletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletion_status");
      // The list is sized from the rows that survive the exclusion.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The row variable is named _item_1 because _item is already taken by the binding loop
        // above.
        final User _item_1;
        _item_1 = new User();
        final boolean _tmpIsInvited;
        _tmpIsInvited = _cursor.getInt(_cursorIndexOfIsInvited) != 0;
        _item_1.isInvited = _tmpIsInvited;
        final boolean _tmpIsJoined;
        _tmpIsJoined = _cursor.getInt(_cursorIndexOfIsJoined) != 0;
        _item_1.isJoined = _tmpIsJoined;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item_1.setUserId(_tmpUserId);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _item_1.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _item_1.setLastName(_tmpLastName);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _item_1.setZuid(_tmpZuid);
        final String _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        }
        _item_1.setUserType(_tmpUserType);
        final boolean _tmpLightUser;
        _tmpLightUser = _cursor.getInt(_cursorIndexOfLightUser) != 0;
        _item_1.setLightUser(_tmpLightUser);
        final String _tmpUserStatus;
        if (_cursor.isNull(_cursorIndexOfUserStatus)) {
          _tmpUserStatus = null;
        } else {
          _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
        }
        _item_1.setUserStatus(_tmpUserStatus);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item_1.setDisplayName(_tmpDisplayName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEmail);
        }
        final List<Email> _tmpEmail;
        _tmpEmail = converter.toEmailList(_tmp);
        _item_1.setEmail(_tmpEmail);
        final String _tmpPendingUserEmail;
        if (_cursor.isNull(_cursorIndexOfPendingUserEmail)) {
          _tmpPendingUserEmail = null;
        } else {
          _tmpPendingUserEmail = _cursor.getString(_cursorIndexOfPendingUserEmail);
        }
        _item_1.setPendingUserEmail(_tmpPendingUserEmail);
        final String _tmpUserState;
        if (_cursor.isNull(_cursorIndexOfUserState)) {
          _tmpUserState = null;
        } else {
          _tmpUserState = _cursor.getString(_cursorIndexOfUserState);
        }
        _item_1.setUserState(_tmpUserState);
        final int _tmpUserRole;
        _tmpUserRole = _cursor.getInt(_cursorIndexOfUserRole);
        _item_1.setUserRole(_tmpUserRole);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserAddonList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUserAddonList);
        }
        final List _tmpUserAddonList;
        _tmpUserAddonList = converter.toLightUserAddonsList(_tmp_1);
        _item_1.setUserAddonList(_tmpUserAddonList);
        final String _tmpIdentityType;
        if (_cursor.isNull(_cursorIndexOfIdentityType)) {
          _tmpIdentityType = null;
        } else {
          _tmpIdentityType = _cursor.getString(_cursorIndexOfIdentityType);
        }
        _item_1.setIdentityType(_tmpIdentityType);
        final String _tmpDeletionStatus;
        if (_cursor.isNull(_cursorIndexOfDeletionStatus)) {
          _tmpDeletionStatus = null;
        } else {
          _tmpDeletionStatus = _cursor.getString(_cursorIndexOfDeletionStatus);
        }
        _item_1.setDeletionStatus(_tmpDeletionStatus);
        // Each surviving user is added in the NOCASE first-name order.
        _result.add(_item_1);
      }
      // This returns the filtered list, empty when every candidate was excluded.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all invited users who have not joined, sorted by first name. It has no search filter,
   * so it is a superset of the pattern-based overload.
   */
  @Override
  public List<User> getInvitedUser() {
    // The same quoted '0' and '1' flag tests as the search overload, with no LIKE group.
    final String _sql = "SELECT * FROM User WHERE  (is_joined = '0') and (is_invited='1') ORDER BY first_name COLLATE NOCASE ASC";
    // No placeholders, so the argument count is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The whole invited-but-not-joined set is read in one cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "user_role");
      final int _cursorIndexOfUserAddonList = CursorUtil.getColumnIndexOrThrow(_cursor, "userAddonList");
      final int _cursorIndexOfIdentityType = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_type");
      final int _cursorIndexOfDeletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletion_status");
      // Sized from the count of those users.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final boolean _tmpIsInvited;
        _tmpIsInvited = _cursor.getInt(_cursorIndexOfIsInvited) != 0;
        _item.isInvited = _tmpIsInvited;
        final boolean _tmpIsJoined;
        _tmpIsJoined = _cursor.getInt(_cursorIndexOfIsJoined) != 0;
        _item.isJoined = _tmpIsJoined;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _item.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _item.setLastName(_tmpLastName);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _item.setZuid(_tmpZuid);
        final String _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        }
        _item.setUserType(_tmpUserType);
        final boolean _tmpLightUser;
        _tmpLightUser = _cursor.getInt(_cursorIndexOfLightUser) != 0;
        _item.setLightUser(_tmpLightUser);
        final String _tmpUserStatus;
        if (_cursor.isNull(_cursorIndexOfUserStatus)) {
          _tmpUserStatus = null;
        } else {
          _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
        }
        _item.setUserStatus(_tmpUserStatus);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEmail);
        }
        final List<Email> _tmpEmail;
        _tmpEmail = converter.toEmailList(_tmp);
        _item.setEmail(_tmpEmail);
        final String _tmpPendingUserEmail;
        if (_cursor.isNull(_cursorIndexOfPendingUserEmail)) {
          _tmpPendingUserEmail = null;
        } else {
          _tmpPendingUserEmail = _cursor.getString(_cursorIndexOfPendingUserEmail);
        }
        _item.setPendingUserEmail(_tmpPendingUserEmail);
        final String _tmpUserState;
        if (_cursor.isNull(_cursorIndexOfUserState)) {
          _tmpUserState = null;
        } else {
          _tmpUserState = _cursor.getString(_cursorIndexOfUserState);
        }
        _item.setUserState(_tmpUserState);
        final int _tmpUserRole;
        _tmpUserRole = _cursor.getInt(_cursorIndexOfUserRole);
        _item.setUserRole(_tmpUserRole);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserAddonList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUserAddonList);
        }
        final List _tmpUserAddonList;
        _tmpUserAddonList = converter.toLightUserAddonsList(_tmp_1);
        _item.setUserAddonList(_tmpUserAddonList);
        final String _tmpIdentityType;
        if (_cursor.isNull(_cursorIndexOfIdentityType)) {
          _tmpIdentityType = null;
        } else {
          _tmpIdentityType = _cursor.getString(_cursorIndexOfIdentityType);
        }
        _item.setIdentityType(_tmpIdentityType);
        final String _tmpDeletionStatus;
        if (_cursor.isNull(_cursorIndexOfDeletionStatus)) {
          _tmpDeletionStatus = null;
        } else {
          _tmpDeletionStatus = _cursor.getString(_cursorIndexOfDeletionStatus);
        }
        _item.setDeletionStatus(_tmpDeletionStatus);
        _result.add(_item);
      }
      // The list is ordered by first name, ignoring ASCII case.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns at most three users that have a FrequencyTable entry, with the largest
   * lastAccessedTime first. The inner join drops entries with no matching User and users with no
   * entry. For example, with entries at times 5, 9, 7 and 2 whose ids all match users, the result
   * holds the users with times 9, 7 and 5, in that order.
   */
  @Override
  public List<User> getRecentlySearchedUser() {
    // user.* keeps only the User columns, so the column lookups below find the same names as in
    // the other reads. The join matches userId against FrequencyTable.id.
    final String _sql = "SELECT user.* FROM User as user inner join FrequencyTable on(user.userId = FrequencyTable.id) ORDER BY lastAccessedTime desc limit 3";
    // No placeholders, so the argument count is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // At most three rows come back because of the LIMIT.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invited");
      final int _cursorIndexOfIsJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "is_joined");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isLightUser");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
      final int _cursorIndexOfPendingUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingUserEmail");
      final int _cursorIndexOfUserState = CursorUtil.getColumnIndexOrThrow(_cursor, "user_state");
      final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "user_role");
      final int _cursorIndexOfUserAddonList = CursorUtil.getColumnIndexOrThrow(_cursor, "userAddonList");
      final int _cursorIndexOfIdentityType = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_type");
      final int _cursorIndexOfDeletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletion_status");
      // The capacity is at most 3, taken from the cursor count.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      // The rows are mapped in recency order, not name order.
      while (_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final boolean _tmpIsInvited;
        _tmpIsInvited = _cursor.getInt(_cursorIndexOfIsInvited) != 0;
        _item.isInvited = _tmpIsInvited;
        final boolean _tmpIsJoined;
        _tmpIsJoined = _cursor.getInt(_cursorIndexOfIsJoined) != 0;
        _item.isJoined = _tmpIsJoined;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _item.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _item.setLastName(_tmpLastName);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _item.setZuid(_tmpZuid);
        final String _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        }
        _item.setUserType(_tmpUserType);
        final boolean _tmpLightUser;
        _tmpLightUser = _cursor.getInt(_cursorIndexOfLightUser) != 0;
        _item.setLightUser(_tmpLightUser);
        final String _tmpUserStatus;
        if (_cursor.isNull(_cursorIndexOfUserStatus)) {
          _tmpUserStatus = null;
        } else {
          _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
        }
        _item.setUserStatus(_tmpUserStatus);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _item.setDisplayName(_tmpDisplayName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEmail);
        }
        final List<Email> _tmpEmail;
        _tmpEmail = converter.toEmailList(_tmp);
        // Emails are parsed from the User row; the FrequencyTable tag is not read by this method.
        _item.setEmail(_tmpEmail);
        final String _tmpPendingUserEmail;
        if (_cursor.isNull(_cursorIndexOfPendingUserEmail)) {
          _tmpPendingUserEmail = null;
        } else {
          _tmpPendingUserEmail = _cursor.getString(_cursorIndexOfPendingUserEmail);
        }
        _item.setPendingUserEmail(_tmpPendingUserEmail);
        final String _tmpUserState;
        if (_cursor.isNull(_cursorIndexOfUserState)) {
          _tmpUserState = null;
        } else {
          _tmpUserState = _cursor.getString(_cursorIndexOfUserState);
        }
        _item.setUserState(_tmpUserState);
        final int _tmpUserRole;
        _tmpUserRole = _cursor.getInt(_cursorIndexOfUserRole);
        _item.setUserRole(_tmpUserRole);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserAddonList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUserAddonList);
        }
        final List _tmpUserAddonList;
        _tmpUserAddonList = converter.toLightUserAddonsList(_tmp_1);
        _item.setUserAddonList(_tmpUserAddonList);
        final String _tmpIdentityType;
        if (_cursor.isNull(_cursorIndexOfIdentityType)) {
          _tmpIdentityType = null;
        } else {
          _tmpIdentityType = _cursor.getString(_cursorIndexOfIdentityType);
        }
        _item.setIdentityType(_tmpIdentityType);
        final String _tmpDeletionStatus;
        if (_cursor.isNull(_cursorIndexOfDeletionStatus)) {
          _tmpDeletionStatus = null;
        } else {
          _tmpDeletionStatus = _cursor.getString(_cursorIndexOfDeletionStatus);
        }
        _item.setDeletionStatus(_tmpDeletionStatus);
        _result.add(_item);
      }
      // This returns up to three recent users, most recent first by stored time.
      return _result;
    } finally {
      // The cursor is closed in finally, the same as in every other read in this class.
      _cursor.close();
      // This returns the query to the pool; nothing is held after the method returns.
      _statement.release();
    }
  }
}
