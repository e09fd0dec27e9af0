/*
 * Stand-in for SQLCipher for Android (net.zetetic:sqlcipher-android): the connection handed to a
 * SQLiteDatabaseHook. The framework's SQLite has no keying step, so no hook is ever called with one.
 */
package net.zetetic.database.sqlcipher;

public final class SQLiteConnection {
    private SQLiteConnection() {
    }

    /** SQLCipher runs the statement on this connection and returns its single value. */
    public String executeForString(String sql, Object[] bindArgs, android.os.CancellationSignal cancellationSignal) {
        throw new UnsupportedOperationException("no keyed connection in the stand-in");
    }
}
