/*
 * Stand-in for SQLCipher for Android (net.zetetic:sqlcipher-android): the open helper, handing
 * creation, upgrades and opening on to the framework's SQLiteOpenHelper and giving its
 * callbacks the stand-in SQLiteDatabase. The password and hook are not used (no encryption).
 */
package net.zetetic.database.sqlcipher;

import android.content.Context;
import android.database.DatabaseErrorHandler;

public abstract class SQLiteOpenHelper {
    private final android.database.sqlite.SQLiteOpenHelper helper;
    private SQLiteDatabase wrapped;

    /**
     * minimumSupportedVersion is ignored: SQLCipher deletes and recreates a file older than that
     * version instead of upgrading it, but here onUpgrade runs from any older version.
     */
    public SQLiteOpenHelper(Context context, String name, String password,
            android.database.sqlite.SQLiteDatabase.CursorFactory factory, int version, int minimumSupportedVersion,
            DatabaseErrorHandler errorHandler, SQLiteDatabaseHook hook, boolean enableWriteAheadLogging) {
        helper = new android.database.sqlite.SQLiteOpenHelper(context, name, factory, version, errorHandler) {
            @Override
            public void onCreate(android.database.sqlite.SQLiteDatabase db) {
                SQLiteOpenHelper.this.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
                SQLiteOpenHelper.this.onUpgrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(android.database.sqlite.SQLiteDatabase db) {
                SQLiteOpenHelper.this.onOpen(wrap(db));
            }
        };
        helper.setWriteAheadLoggingEnabled(enableWriteAheadLogging);
    }

    private synchronized SQLiteDatabase wrap(android.database.sqlite.SQLiteDatabase db) {
        if (wrapped == null || wrapped.db != db) {
            wrapped = new SQLiteDatabase(db);
        }
        return wrapped;
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public void onOpen(SQLiteDatabase db) {
    }

    public SQLiteDatabase getWritableDatabase() {
        return wrap(helper.getWritableDatabase());
    }

    public SQLiteDatabase getReadableDatabase() {
        return wrap(helper.getReadableDatabase());
    }

    public synchronized void close() {
        helper.close();
    }
}
