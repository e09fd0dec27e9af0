package com.zoho.accounts.zohoaccounts.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in (sign-in SDK internals, outside code): the SDK's token DAO over IAMOAuthTokens. */
public final class TokenDaoImpl implements TokenDao {
    private final RoomDatabase db;

    public TokenDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void delete(TokenTable tokenEntry) {
        DaoSupport.write(db, "DELETE FROM IAMOAuthTokens WHERE token = ?", tokenEntry.token);
    }

    @Override
    public void insert(TokenTable t) {
        DaoSupport.write(db, "INSERT OR REPLACE INTO IAMOAuthTokens (ZUID,token,scopes,expiry,type,apiDomain,state) VALUES (?,?,?,?,?,?,?)",
                t.ZUID, t.token, t.scopes, t.expiry, t.type, t.apiDomain, t.state);
    }

    @Override
    public List<TokenTable> getAll() {
        return list("SELECT * FROM IAMOAuthTokens WHERE ZUID IS NULL OR ZUID=''");
    }

    @Override
    public TokenTable get(String zuid, String type) {
        List<TokenTable> found = list("SELECT * FROM IAMOAuthTokens where ZUID=? AND type=?", zuid, type);
        return found.isEmpty() ? null : found.get(0);
    }

    @Override
    public void changeZuid(String zuid, String newZuid) {
        DaoSupport.write(db, "UPDATE IAMOAuthTokens set ZUID=? where ZUID=?", newZuid, zuid);
    }

    @Override
    public void update(String zuid, String accessToken, String scopes, String type, long expiry, String state) {
        DaoSupport.write(db, "UPDATE IAMOAuthTokens set ZUID=?,scopes=?,type=?,expiry=?,state=? where token=?",
                zuid, scopes, type, expiry, state, accessToken);
    }

    @Override
    public void updateTempToken(String zuid, String accessToken, String scopes, String type, long expiry, String state, String tempToken) {
        DaoSupport.write(db, "UPDATE IAMOAuthTokens set ZUID=?,scopes=?,type=?,expiry=?,state=?,token=? where token=?",
                zuid, scopes, type, expiry, state, tempToken, accessToken);
    }

    @Override
    public List<TokenTable> getTokens(String ZUID, String type) {
        return list("SELECT * FROM IAMOAuthTokens WHERE ZUID = ? AND type = ?", ZUID, type);
    }

    @Override
    public void deleteAllOfForType(String zuid, String type) {
        DaoSupport.write(db, "DELETE FROM IAMOAuthTokens WHERE ZUID = ? and type = ?", zuid, type);
    }

    @Override
    public void deleteAllOf(String zuid) {
        DaoSupport.write(db, "DELETE FROM IAMOAuthTokens WHERE ZUID = ?", zuid);
    }

    private List<TokenTable> list(String sql, Object... args) {
        List<TokenTable> rows = new ArrayList<>();
        try (Cursor c = DaoSupport.read(db, sql, args)) {
            while (c.moveToNext()) {
                TokenTable t = new TokenTable();
                t.ZUID = DaoSupport.text(c, "ZUID");
                t.token = DaoSupport.text(c, "token");
                t.scopes = DaoSupport.text(c, "scopes");
                t.expiry = c.getLong(c.getColumnIndexOrThrow("expiry"));
                t.type = DaoSupport.text(c, "type");
                t.apiDomain = DaoSupport.text(c, "apiDomain");
                t.state = DaoSupport.text(c, "state");
                rows.add(t);
            }
        }
        return rows;
    }
}
