package com.zoho.accounts.zohoaccounts;

import android.content.Context;

import androidx.room.Room;

import com.zoho.accounts.zohoaccounts.database.AppDatabase;
import com.zoho.accounts.zohoaccounts.database.TokenTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (sign-in SDK internals, outside code): the SDK's account store over its own Room
 * database (AppDatabase): the signed-in accounts in APPUSER and their access tokens in
 * IAMOAuthTokens.
 */
final class DBHelper {

    static final String DATABASE_NAME = "zohoaccounts.db";

    private static DBHelper instance;

    private final Context context;
    private final AppDatabase database;

    private DBHelper(Context context) {
        this.context = context;
        database = Room.databaseBuilder(context, AppDatabase.class, DATABASE_NAME).allowMainThreadQueries().build();
    }

    static synchronized DBHelper getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new DBHelper(application);
        }
        return instance;
    }

    List<UserData> getAllUsers() {
        List<UserData> users = new ArrayList<>();
        for (Object entity : database.userDao().getAll()) {
            users.add(toUserData((UserEntity) entity));
        }
        return users;
    }

    UserData getUser(String zuid) {
        UserEntity entity = database.userDao().find(zuid);
        return entity == null ? null : toUserData(entity);
    }

    void addUser(UserData user) {
        UserEntity entity = new UserEntity();
        entity.ZUID = user.getZuid();
        entity.email = user.getEmail();
        entity.displayName = user.getDisplayName();
        entity.isOneAuth = user.isSSOAccount() ? 1 : 0;
        entity.location = user.getLocation();
        entity.currentScopes = user.getCurrScopes();
        entity.baseUrl = user.getAccountsBaseURL();
        entity.signedIn = user.isSignedIn() ? 1 : 0;
        entity.appLockStatus = user.getAppLockStatus();
        entity.status = 1;
        database.userDao().insert(entity);
    }

    /** Removes the account with its tokens. */
    void deleteUser(String zuid) {
        database.tokenDao().deleteAllOf(zuid);
        database.userDao().delete(zuid);
    }

    void saveToken(String zuid, String type, String token, long expiry) {
        database.tokenDao().deleteAllOfForType(zuid, type);
        TokenTable row = new TokenTable();
        row.ZUID = zuid;
        row.type = type;
        row.token = token;
        row.expiry = expiry;
        database.tokenDao().insert(row);
    }

    TokenTable getToken(String zuid, String type) {
        return database.tokenDao().get(zuid, type);
    }

    com.zoho.accounts.zohoaccounts.database.MicsCacheEntry findPromotion(String zuid) {
        return database.micsCacheDao().find(zuid);
    }

    void savePromotion(String zuid, String payload, long expiry) {
        com.zoho.accounts.zohoaccounts.database.MicsCacheEntry entry = new com.zoho.accounts.zohoaccounts.database.MicsCacheEntry();
        entry.ZUID = zuid;
        entry.payloadData = payload;
        entry.expiry = expiry;
        database.micsCacheDao().insert(entry);
    }

    private static UserData toUserData(UserEntity e) {
        return new UserData(e.ZUID, e.email, e.displayName, e.isOneAuth == 1, e.location, e.currentScopes,
                e.baseUrl, e.signedIn == 1, e.appLockStatus);
    }
}
