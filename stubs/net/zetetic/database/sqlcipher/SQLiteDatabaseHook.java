/*
 * Stand-in for SQLCipher for Android (net.zetetic:sqlcipher-android): callbacks around keying a
 * connection. The framework's SQLite that the stand-in uses has no keying, so they are not called.
 */
package net.zetetic.database.sqlcipher;

public interface SQLiteDatabaseHook {
    void preKey(SQLiteConnection connection);

    void postKey(SQLiteConnection connection);
}
