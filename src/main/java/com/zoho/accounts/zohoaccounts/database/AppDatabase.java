/*
 * Declares the Room database over four entity tables at schema version 16 and exposes one DAO per
 * table for the rest of the library.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.zoho.accounts.zohoaccounts.TokenRefreshInfo;
import com.zoho.accounts.zohoaccounts.UserEntity;

@Database(
        entities = {UserEntity.class, TokenTable.class,MicsCacheEntry.class, TokenRefreshInfo.class},
        version = 16
)
public abstract class AppDatabase extends RoomDatabase {
    public abstract UserDao userDao();
    public abstract TokenDao tokenDao();
    public abstract MicsCacheDao micsCacheDao();
    public abstract TokenRefreshDao tokenRefreshDao();

}
