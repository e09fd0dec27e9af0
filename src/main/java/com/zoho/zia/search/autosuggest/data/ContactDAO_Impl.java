/*
 * Implements ContactDAO over a Room database by running fixed SQL against the Contact table. The
 * constructor builds four reusable statement helpers: an insert-or-replace adapter that binds nine
 * Contact fields, a delete-by-primaryKey adapter, and two shared DELETE statements, one for a
 * single user's rows and one for all rows. Each write runs inside a transaction that is marked
 * successful only after the statement completes, so a thrown exception rolls it back. Each read
 * binds its arguments into a pooled RoomSQLiteQuery, maps every cursor row to a new Contact column
 * by column, and releases the cursor and query in a finally block.
 */
package com.zoho.zia.search.autosuggest.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.zia.search.autosuggest.model.Contact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactDAO_Impl implements ContactDAO {
  // Database that every statement and transaction in this class runs against, supplied once by the
  // constructor.
  private final RoomDatabase __db;

  // Binds a Contact into the INSERT OR REPLACE statement; shared by insert and insertAll.
  private final EntityInsertionAdapter __insertionAdapterOfContact;

  // Binds a Contact's primaryKey into the delete statement; used only by delete.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfContact;

  // Reused statement for deleting one user's rows, acquired and released around each
  // deleteContacts call.
  private final SharedSQLiteStatement __deleteByUserAdapter;

  // Reused statement that clears the whole table, acquired and released around each deleteAll
  // call.
  private final SharedSQLiteStatement __deleteAllAdapter;

  public ContactDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContact = new EntityInsertionAdapter<Contact>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order must match the bind indexes below: email is 1, primaryKey 2, and so on
        // up to isOrg at 9. OR REPLACE means a row whose key already exists is overwritten rather
        // than raising a constraint error.
        return "INSERT OR REPLACE INTO `Contact` (`email`,`primaryKey`,`fullName`,`nickName`,`zuid`,`photoURl`,`contactType`,`userZuID`,`isOrg`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Contact value) {
        // Each nullable field is bound explicitly as SQL NULL when absent rather than passed as a
        // string.
        if (value.getEmail() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEmail());
        }
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrimaryKey());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFullName());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNickName());
        }
        if (value.getZuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getZuid());
        }
        if (value.getPhotoURl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhotoURl());
        }
        if (value.getContactType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContactType());
        }
        if (value.getUserZuID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserZuID());
        }
        final Integer _tmp;
        // isOrg is stored as an integer: true becomes 1, false becomes 0, and a null Boolean stays
        // NULL, so all three states survive the round trip.
        _tmp = value.getIsOrg() == null ? null : (value.getIsOrg() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
      }
    };
    this.__deletionAdapterOfContact = new EntityDeletionOrUpdateAdapter<Contact>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by primaryKey; the other fields of the passed Contact are ignored.
        return "DELETE FROM `Contact` WHERE `primaryKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Contact value) {
        // A null key binds NULL, and primaryKey = NULL is never true in SQL, so no row is deleted.
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryKey());
        }
      }
    };
    this.__deleteByUserAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same SQL as ContactDAO.deleteContacts, compiled once and reused through acquire and
        // release.
        final String _query = "DELETE FROM Contact WHERE userZuID == ?";
        return _query;
      }
    };
    this.__deleteAllAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Contact";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction, so either every contact is written or, if any bind
  // or insert throws, none are. An empty list commits an empty transaction.
  @Override
  public void insertAll(final List<Contact> contacts) {
    // Room check that this blocking call is not made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContact.insert(contacts);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran; otherwise the writes are
      // rolled back.
      __db.endTransaction();
    }
  }

  // Single-row version of insertAll, with the same replace-on-conflict rule.
  @Override
  public void insert(final Contact contact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContact.insert(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by primaryKey only; a contact with no matching row leaves the table unchanged.
  @Override
  public void delete(final Contact contact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfContact.handle(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row whose userZuID equals the argument. A null argument binds NULL, and since
  // userZuID == NULL is never true, nothing is deleted.
  @Override
  public void deleteContacts(final String userZuid) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so the next
    // caller can reuse it even after a failure.
    final SupportSQLiteStatement _stmt = __deleteByUserAdapter.acquire();
    if (userZuid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, userZuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteByUserAdapter.release(_stmt);
    }
  }

  // Empties the table for all users inside one transaction.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteAllAdapter.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteAllAdapter.release(_stmt);
    }
  }

  // Prefix search over name and email, with the same text bound to both placeholders. Query "an"
  // matches a fullName "Anna" or an email starting with "an". In SQLite, LIKE ignores ASCII case,
  // and % or _ inside the query act as wildcards.
  @Override
  public List<Contact> getContact(final String query) {
    final String _sql = "SELECT * FROM Contact WHERE fullName LIKE ? || '%' OR email LIKE ? || '%'";
    // The 2 is the number of placeholders; the query object comes from a pool and must be released
    // after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null query makes both LIKE tests NULL, which the WHERE clause treats as false, so the
    // result is empty.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query synchronously on the caller's thread with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfPhotoURl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoURl");
      final int _cursorIndexOfContactType = CursorUtil.getColumnIndexOrThrow(_cursor, "contactType");
      final int _cursorIndexOfUserZuID = CursorUtil.getColumnIndexOrThrow(_cursor, "userZuID");
      final int _cursorIndexOfIsOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrg");
      // Sized from the row count so the list does not need to grow during the loop; no rows give
      // an empty list, never null.
      final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Contact _item;
        _item = new Contact();
        final String _tmpEmail;
        // Each string column is checked for NULL first and set to a Java null in that case.
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        final String _tmpPrimaryKey;
        if (_cursor.isNull(_cursorIndexOfPrimaryKey)) {
          _tmpPrimaryKey = null;
        } else {
          _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
        }
        _item.setPrimaryKey(_tmpPrimaryKey);
        final String _tmpFullName;
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        }
        _item.setFullName(_tmpFullName);
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        _item.setNickName(_tmpNickName);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _item.setZuid(_tmpZuid);
        final String _tmpPhotoURl;
        if (_cursor.isNull(_cursorIndexOfPhotoURl)) {
          _tmpPhotoURl = null;
        } else {
          _tmpPhotoURl = _cursor.getString(_cursorIndexOfPhotoURl);
        }
        _item.setPhotoURl(_tmpPhotoURl);
        final String _tmpContactType;
        if (_cursor.isNull(_cursorIndexOfContactType)) {
          _tmpContactType = null;
        } else {
          _tmpContactType = _cursor.getString(_cursorIndexOfContactType);
        }
        _item.setContactType(_tmpContactType);
        final String _tmpUserZuID;
        if (_cursor.isNull(_cursorIndexOfUserZuID)) {
          _tmpUserZuID = null;
        } else {
          _tmpUserZuID = _cursor.getString(_cursorIndexOfUserZuID);
        }
        _item.setUserZuID(_tmpUserZuID);
        final Boolean _tmpIsOrg;
        // isOrg reverses the insert mapping: NULL gives null, 0 gives false, and any other
        // integer, for example 1 or 5, gives true.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsOrg)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsOrg);
        }
        _tmpIsOrg = _tmp == null ? null : _tmp != 0;
        _item.setIsOrg(_tmpIsOrg);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every stored contact across all users, mapped the same way as getContact.
  @Override
  public List<Contact> getAll() {
    final String _sql = "SELECT * FROM Contact";
    // No placeholders, hence an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfPhotoURl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoURl");
      final int _cursorIndexOfContactType = CursorUtil.getColumnIndexOrThrow(_cursor, "contactType");
      final int _cursorIndexOfUserZuID = CursorUtil.getColumnIndexOrThrow(_cursor, "userZuID");
      final int _cursorIndexOfIsOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrg");
      final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Contact _item;
        _item = new Contact();
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        final String _tmpPrimaryKey;
        if (_cursor.isNull(_cursorIndexOfPrimaryKey)) {
          _tmpPrimaryKey = null;
        } else {
          _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
        }
        _item.setPrimaryKey(_tmpPrimaryKey);
        final String _tmpFullName;
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        }
        _item.setFullName(_tmpFullName);
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        _item.setNickName(_tmpNickName);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _item.setZuid(_tmpZuid);
        final String _tmpPhotoURl;
        if (_cursor.isNull(_cursorIndexOfPhotoURl)) {
          _tmpPhotoURl = null;
        } else {
          _tmpPhotoURl = _cursor.getString(_cursorIndexOfPhotoURl);
        }
        _item.setPhotoURl(_tmpPhotoURl);
        final String _tmpContactType;
        if (_cursor.isNull(_cursorIndexOfContactType)) {
          _tmpContactType = null;
        } else {
          _tmpContactType = _cursor.getString(_cursorIndexOfContactType);
        }
        _item.setContactType(_tmpContactType);
        final String _tmpUserZuID;
        if (_cursor.isNull(_cursorIndexOfUserZuID)) {
          _tmpUserZuID = null;
        } else {
          _tmpUserZuID = _cursor.getString(_cursorIndexOfUserZuID);
        }
        _item.setUserZuID(_tmpUserZuID);
        final Boolean _tmpIsOrg;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsOrg)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsOrg);
        }
        _tmpIsOrg = _tmp == null ? null : _tmp != 0;
        _item.setIsOrg(_tmpIsOrg);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only rows owned by the given user; a null userZuid matches nothing because userZuID ==
  // NULL is never true.
  @Override
  public List<Contact> getContacts(final String userZuid) {
    final String _sql = "SELECT * FROM Contact where userZuID == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userZuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userZuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
      final int _cursorIndexOfPhotoURl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoURl");
      final int _cursorIndexOfContactType = CursorUtil.getColumnIndexOrThrow(_cursor, "contactType");
      final int _cursorIndexOfUserZuID = CursorUtil.getColumnIndexOrThrow(_cursor, "userZuID");
      final int _cursorIndexOfIsOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrg");
      final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Contact _item;
        _item = new Contact();
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        final String _tmpPrimaryKey;
        if (_cursor.isNull(_cursorIndexOfPrimaryKey)) {
          _tmpPrimaryKey = null;
        } else {
          _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
        }
        _item.setPrimaryKey(_tmpPrimaryKey);
        final String _tmpFullName;
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        }
        _item.setFullName(_tmpFullName);
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        _item.setNickName(_tmpNickName);
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        _item.setZuid(_tmpZuid);
        final String _tmpPhotoURl;
        if (_cursor.isNull(_cursorIndexOfPhotoURl)) {
          _tmpPhotoURl = null;
        } else {
          _tmpPhotoURl = _cursor.getString(_cursorIndexOfPhotoURl);
        }
        _item.setPhotoURl(_tmpPhotoURl);
        final String _tmpContactType;
        if (_cursor.isNull(_cursorIndexOfContactType)) {
          _tmpContactType = null;
        } else {
          _tmpContactType = _cursor.getString(_cursorIndexOfContactType);
        }
        _item.setContactType(_tmpContactType);
        final String _tmpUserZuID;
        if (_cursor.isNull(_cursorIndexOfUserZuID)) {
          _tmpUserZuID = null;
        } else {
          _tmpUserZuID = _cursor.getString(_cursorIndexOfUserZuID);
        }
        _item.setUserZuID(_tmpUserZuID);
        final Boolean _tmpIsOrg;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsOrg)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsOrg);
        }
        _tmpIsOrg = _tmp == null ? null : _tmp != 0;
        _item.setIsOrg(_tmpIsOrg);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no type converters; the Boolean-to-integer mapping is done inline
  // above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /** The type converters that this DAO needs: none. */
  public static List<Class<?>> getEmptyList() {
    return Collections.emptyList();
  }
}
