package com.zoho.welvevel.admin.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.welvevel.admin.models.App;

import java.util.Collections;
import java.util.List;

/**
 * Room-shaped implementation of AppDao over the App table of ZohoOneDB_Impl. The app only clears
 * this table (deleteAll); the other queries have no caller and are not carried out.
 */
public final class AppDaoImpl implements AppDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AppDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM App";
      }
    };
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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

  @Override
  public App getApp(String appId) {
    throw new UnsupportedOperationException("AppDao.getApp has no caller");
  }

  @Override
  public List<App> getApps() {
    throw new UnsupportedOperationException("AppDao.getApps has no caller");
  }

  @Override
  public void insert(App appUser) {
    throw new UnsupportedOperationException("AppDao.insert has no caller");
  }

  @Override
  public void insertAll(List<App> appUsers) {
    throw new UnsupportedOperationException("AppDao.insertAll has no caller");
  }

  @Override
  public void update(App appUser) {
    throw new UnsupportedOperationException("AppDao.update has no caller");
  }

  @Override
  public void delete(App appUser) {
    throw new UnsupportedOperationException("AppDao.delete has no caller");
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
