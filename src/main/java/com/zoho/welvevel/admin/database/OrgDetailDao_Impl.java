/*
 * Saves and loads OrgsDetail records through a RoomDatabase. Before binding, a DataConverter turns
 * the owner info, the location list and the portal into strings. On read, its matching to-methods
 * rebuild those values from the stored strings. logoExists is stored as 1 or 0. insert writes with
 * INSERT OR REPLACE inside its own transaction, and getOrgDetail queries the table with no filter
 * and builds an object from the first row only.
 */
package com.zoho.welvevel.admin.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.welvevel.admin.models.OrgsDetail;

public final class OrgDetailDao_Impl implements OrgDetailDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OrgsDetail> __insertionAdapterOfOrgsDetail;

  /**
   * The same instance converts in both directions, so each from-method and its to-method must
   * agree on the string form.
   */
  private final DataConverter __dataConverter = new DataConverter();

  public OrgDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrgsDetail = new EntityInsertionAdapter<OrgsDetail>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row that conflicts on a unique or primary key instead of
        // throwing; a row with no conflict is added alongside any existing ones.
        return "INSERT OR REPLACE INTO `OrgsDetail` (`ownerInfo`,`orgLocation`,`accountType`,`orgId`,`ownerZuId`,`displayName`,`portal`,`logoExists`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrgsDetail value) {
        // Converted values go to positions 1, 2 and 7, matching their places in the column list; a
        // null result binds SQL NULL.
        final String _tmp;
        _tmp = __dataConverter.fromOwnerInfo(value.getOwnerInfo());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __dataConverter.fromOrgDetailLocationList(value.getOrgLocation());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        // Plain string columns bind SQL NULL when the getter returns null.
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
        if (value.getOwnerZuId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOwnerZuId());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDisplayName());
        }
        final String _tmp_2;
        _tmp_2 = __dataConverter.fromPortal(value.getPortal());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final int _tmp_3;
        // true is stored as 1 and false as 0.
        _tmp_3 = value.isLogoExists() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
      }
    };
  }

  /**
   * Writes one record in its own transaction; if the adapter throws, endTransaction in finally
   * rolls it back.
   */
  @Override
  public void insert(final OrgsDetail orgsDetail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrgsDetail.insert(orgsDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the first row the unfiltered query yields, or null when the table is empty. With
   * several rows, which one comes first is not fixed, because there is no ORDER BY.
   */
  @Override
  public OrgsDetail getOrgDetail() {
    final String _sql = "SELECT * FROM OrgsDetail";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOwnerInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerInfo");
      final int _cursorIndexOfOrgLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "orgLocation");
      final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountType");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfOwnerZuId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerZuId");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfPortal = CursorUtil.getColumnIndexOrThrow(_cursor, "portal");
      // Indexes are resolved by name; a missing column throws IllegalArgumentException before any
      // row is read.
      final int _cursorIndexOfLogoExists = CursorUtil.getColumnIndexOrThrow(_cursor, "logoExists");
      final OrgsDetail _result;
      if (_cursor.moveToFirst()) {
        _result = new OrgsDetail();
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfOwnerInfo);
        // Owner info is rebuilt with toOwnerInfoString, the read-side counterpart of
        // fromOwnerInfo.
        _result.setOwnerInfo(__dataConverter.toOwnerInfoString(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfOrgLocation);
        _result.setOrgLocation(__dataConverter.toOrgDetailLocationList(_tmp_1));
        final String _tmpAccountType;
        _tmpAccountType = _cursor.getString(_cursorIndexOfAccountType);
        _result.setAccountType(_tmpAccountType);
        final String _tmpOrgId;
        _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
        _result.setOrgId(_tmpOrgId);
        final String _tmpOwnerZuId;
        _tmpOwnerZuId = _cursor.getString(_cursorIndexOfOwnerZuId);
        _result.setOwnerZuId(_tmpOwnerZuId);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _result.setDisplayName(_tmpDisplayName);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfPortal);
        // The portal string is turned back into its object form before it is set.
        _result.setPortal(__dataConverter.toPortal(_tmp_2));
        final boolean _tmpLogoExists;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfLogoExists);
        // Any nonzero value reads as true; only 0 gives false.
        _tmpLogoExists = _tmp_3 != 0;
        _result.setLogoExists(_tmpLogoExists);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs even if a conversion or column read throws.
      _cursor.close();
      _statement.release();
    }
  }
}
