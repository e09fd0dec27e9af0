/*
 * Stores and reads OrgsDetail rows in the given Room database. Inserts go through a single INSERT
 * OR REPLACE adapter inside a transaction. Both read methods run a SELECT, map at most the first
 * row of the cursor into a new OrgsDetail, and return null when no row comes back. The ownerInfo,
 * orgLocation and portal columns hold objects that DataConverter turns into strings on write and
 * back into objects on read, and logoExists is kept as an integer flag.
 */
package com.zoho.welvevel.admin.database;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.welvevel.admin.models.OrgsDetail;

import java.util.Collections;
import java.util.List;

public final class OrgDetailDaoImpl implements OrgDetailDao {
  private final RoomDatabase database;

  /**
   * This converter is shared by the insert adapter and both read methods. Each from… call on the
   * write side has a to… counterpart on the read side, so a change to one side must be matched on
   * the other.
   */
  private final DataConverter converter = new DataConverter();

  private final EntityInsertionAdapter<OrgsDetail> insertionAdapter;

  public OrgDetailDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<OrgsDetail>(__db) {
      @Override
      public String createQuery() {
        // There are eight placeholders, bound in the column order listed here. A row that collides
        // on a unique or primary key replaces the stored one instead of failing.
        return "INSERT OR REPLACE INTO `OrgsDetail` (`ownerInfo`,`orgLocation`,`accountType`,`orgId`,`ownerUserId`,`displayName`,`portal`,`logoExists`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OrgsDetail value) {
        bindOrgsDetail(statement, value);
      }

      public void bindOrgsDetail(SupportSQLiteStatement stmt, OrgsDetail value) {
        // The converter's string is bound as text, or as NULL when the converter returns null.
        // orgLocation and portal below are handled the same way.
        final String _tmp = converter.fromOwnerInfo(value.getOwnerInfo());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1 = converter.fromOrgDetailLocationList(value.getOrgLocation());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        if (value.getAccountType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccountType());
        }
        if (value.getOrgId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrgId());
        }
        if (value.getOwnerUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOwnerUserId());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDisplayName());
        }
        final String _tmp_2 = converter.fromPortal(value.getPortal());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        final int _tmp_3 = value.isLogoExists() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
      }
    };
  }

  @Override
  public void insert(final OrgsDetail orgsDetail) {
    // The row commits only if setTransactionSuccessful is reached. If the insert throws,
    // endTransaction rolls it back.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(orgsDetail);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public OrgsDetail getOrgDetail() {
    // There is no WHERE or ORDER BY, so only the first row the cursor returns is used and any
    // others are ignored. If several organisations are stored, the query does not define which one
    // comes back, and an empty table gives null.
    final String _sql = "SELECT * FROM OrgsDetail";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter, and a missing
      // column throws instead of mapping the wrong field.
      final int _cursorIndexOfOwnerInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerInfo");
      final int _cursorIndexOfOrgLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "orgLocation");
      final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountType");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfPortal = CursorUtil.getColumnIndexOrThrow(_cursor, "portal");
      final int _cursorIndexOfLogoExists = CursorUtil.getColumnIndexOrThrow(_cursor, "logoExists");
      final OrgsDetail _result;
      if (_cursor.moveToFirst()) {
        _result = new OrgsDetail();
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfOwnerInfo)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOwnerInfo);
        }
        // ownerInfo is rebuilt with toOwnerInfoString, the read-side counterpart of the
        // fromOwnerInfo call used in the insert adapter.
        _result.setOwnerInfo(converter.toOwnerInfoString(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOrgLocation)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOrgLocation);
        }
        _result.setOrgLocation(converter.toOrgDetailLocationList(_tmp_1));
        final String _tmpAccountType;
        if (_cursor.isNull(_cursorIndexOfAccountType)) {
          _tmpAccountType = null;
        } else {
          _tmpAccountType = _cursor.getString(_cursorIndexOfAccountType);
        }
        _result.setAccountType(_tmpAccountType);
        final String _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
        }
        _result.setOrgId(_tmpOrgId);
        final String _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getString(_cursorIndexOfOwnerUserId);
        }
        _result.setOwnerUserId(_tmpOwnerUserId);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _result.setDisplayName(_tmpDisplayName);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPortal)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfPortal);
        }
        _result.setPortal(converter.toPortal(_tmp_2));
        final int _tmpLogoExists;
        _tmpLogoExists = _cursor.getInt(_cursorIndexOfLogoExists);
        // Any nonzero value reads as true, so the 1 written on insert becomes true and the 0
        // becomes false.
        _result.setLogoExists(_tmpLogoExists != 0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OrgsDetail getOrgDetailFromOrgId(final String orgId) {
    // orgId is matched exactly, and only the first matching row is mapped. A null or unknown orgId
    // gives null, since orgId = NULL never matches in SQL.
    final String _sql = "SELECT * FROM OrgsDetail where orgId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfOwnerInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerInfo");
      final int _cursorIndexOfOrgLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "orgLocation");
      final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountType");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfPortal = CursorUtil.getColumnIndexOrThrow(_cursor, "portal");
      final int _cursorIndexOfLogoExists = CursorUtil.getColumnIndexOrThrow(_cursor, "logoExists");
      final OrgsDetail _result;
      if (_cursor.moveToFirst()) {
        _result = new OrgsDetail();
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfOwnerInfo)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOwnerInfo);
        }
        _result.setOwnerInfo(converter.toOwnerInfoString(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOrgLocation)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOrgLocation);
        }
        _result.setOrgLocation(converter.toOrgDetailLocationList(_tmp_1));
        final String _tmpAccountType;
        if (_cursor.isNull(_cursorIndexOfAccountType)) {
          _tmpAccountType = null;
        } else {
          _tmpAccountType = _cursor.getString(_cursorIndexOfAccountType);
        }
        _result.setAccountType(_tmpAccountType);
        final String _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
        }
        _result.setOrgId(_tmpOrgId);
        final String _tmpOwnerUserId;
        if (_cursor.isNull(_cursorIndexOfOwnerUserId)) {
          _tmpOwnerUserId = null;
        } else {
          _tmpOwnerUserId = _cursor.getString(_cursorIndexOfOwnerUserId);
        }
        _result.setOwnerUserId(_tmpOwnerUserId);
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        _result.setDisplayName(_tmpDisplayName);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPortal)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfPortal);
        }
        _result.setPortal(converter.toPortal(_tmp_2));
        final int _tmpLogoExists;
        _tmpLogoExists = _cursor.getInt(_cursorIndexOfLogoExists);
        _result.setLogoExists(_tmpLogoExists != 0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The list is empty because this class creates its own DataConverter in a field, so no converter
   * has to be supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
