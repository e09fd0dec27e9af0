package com.zoho.accounts.zohoaccounts.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.zoho.accounts.zohoaccounts.TokenRefreshInfo;

import java.util.Collections;
import java.util.List;

/** Stand-in (sign-in SDK internals, outside code): the SDK's DAO over TokenRefreshInfo. */
public final class TokenRefreshDaoImpl implements TokenRefreshDao {
    private final RoomDatabase db;

    public TokenRefreshDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertOrUpdate(TokenRefreshInfo info) {
        DaoSupport.write(db, "INSERT OR REPLACE INTO TokenRefreshInfo (ZUID,tokenRefreshReason,lastTokenRefreshTime) VALUES (?,?,?)",
                info.zuid, info.tokenRefreshReason, info.lastTokenRefreshTime);
    }

    @Override
    public void deleteTokenRefreshInfo(String zuid, String reason) {
        DaoSupport.write(db, "DELETE FROM TokenRefreshInfo WHERE zuid= ? AND tokenRefreshReason= ?", zuid, reason);
    }

    @Override
    public void deleteAllForUser(String zuid) {
        DaoSupport.write(db, "DELETE FROM TokenRefreshInfo WHERE zuid = ?", zuid);
    }

    @Override
    public TokenRefreshInfo getTokenRefreshInfo(String zuid, String reason) {
        try (Cursor c = DaoSupport.read(db, "SELECT * FROM TokenRefreshInfo WHERE zuid= ? AND tokenRefreshReason= ?", zuid, reason)) {
            if (!c.moveToFirst()) {
                return null;
            }
            TokenRefreshInfo info = new TokenRefreshInfo();
            info.zuid = DaoSupport.text(c, "ZUID");
            info.tokenRefreshReason = DaoSupport.text(c, "tokenRefreshReason");
            info.lastTokenRefreshTime = c.getLong(c.getColumnIndexOrThrow("lastTokenRefreshTime"));
            return info;
        }
    }

    @Override
    public void updateLastTokenRefreshTime(String zuid, String tokenRefreshReason, long lastTokenRefreshTime) {
        DaoSupport.write(db, "UPDATE TokenRefreshInfo SET lastTokenRefreshTime= ? WHERE zuid= ? AND tokenRefreshReason= ?",
                lastTokenRefreshTime, zuid, tokenRefreshReason);
    }
}
