package com.zoho.welvevel.admin.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.welvevel.admin.models.PersonalizePermission;
import com.zoho.welvevel.admin.models.response.PersonalizeUserPermission;

import java.util.Collections;
import java.util.List;

/**
 * Room-shaped implementation of PersonalizePermissionDao over the PersonalizePermission and
 * PersonalizeUserPermission tables of ZohoOneDB_Impl. The app only clears these tables through
 * this DAO; the permission itself is stored with the org (PersonalizeOrgDao).
 */
public final class PersonalizePermissionDaoImpl implements PersonalizePermissionDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserPermission;

  public PersonalizePermissionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM PersonalizePermission";
      }
    };
    this.__preparedStmtOfDeleteUserPermission = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM PersonalizeUserPermission";
      }
    };
  }

  private void run(SharedSQLiteStatement statement) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      statement.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    run(__preparedStmtOfDeleteAll);
  }

  @Override
  public void deleteFromPersonalizePermission() {
    run(__preparedStmtOfDeleteUserPermission);
  }

  @Override
  public void insert(PersonalizePermission personalizePermission) {
    throw new UnsupportedOperationException("PersonalizePermissionDao.insert has no caller");
  }

  @Override
  public void insert(PersonalizeUserPermission personalizeUserPermission) {
    throw new UnsupportedOperationException("PersonalizePermissionDao.insert has no caller");
  }

  @Override
  public PersonalizePermission getPersonalizePermission() {
    throw new UnsupportedOperationException("PersonalizePermissionDao.getPersonalizePermission has no caller");
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
