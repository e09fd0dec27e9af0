package com.zoho.accounts.zohoaccounts.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Stand-in (sign-in SDK internals, outside code): what the SDK's stand-in DAO implementations
 * share: a write in its own transaction and a read, each with bound values.
 */
final class DaoSupport {

    private DaoSupport() {
    }

    static void write(RoomDatabase db, String sql, Object... args) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            SupportSQLiteStatement statement = db.compileStatement(sql);
            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                if (arg == null) {
                    statement.bindNull(i + 1);
                } else if (arg instanceof Long) {
                    statement.bindLong(i + 1, (Long) arg);
                } else {
                    statement.bindString(i + 1, arg.toString());
                }
            }
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    static Cursor read(RoomDatabase db, String sql, Object... args) {
        db.assertNotSuspendingTransaction();
        return db.query(new SimpleSQLiteQuery(sql, args), null);
    }

    static String text(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }
}
