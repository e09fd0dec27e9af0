/*
 * Stand-in for SQLCipher for Android (net.zetetic:sqlcipher-android), whose engine is a native
 * library that does not load on Robolectric's JVM: something that can be closed.
 */
package net.zetetic.database.sqlcipher;

import java.io.Closeable;

public abstract class SQLiteClosable implements Closeable {
    @Override
    public abstract void close();
}
