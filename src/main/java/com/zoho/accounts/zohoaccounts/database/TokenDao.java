/*
 * Reads and writes OAuth token rows: lookups by user and type, in-place updates keyed by the token
 * string, reassignment to another user, and deletes by user.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface TokenDao {

    @Delete
    void delete(TokenTable tokenEntry);

    /**
     * The value 1 is Room's REPLACE strategy, so a row clashing on the token key or on the type
     * and ZUID pair is deleted before the new row is inserted.
     */
    @Insert(onConflict = 1)
    void insert(TokenTable tokenEntry);

    /**
     * Returns only tokens with no owning user, those with a null or empty ZUID.
     */
    @Query("SELECT * FROM IAMOAuthTokens WHERE ZUID IS NULL OR ZUID=''")
    List<TokenTable> getAll();

    /**
     * Returns a single row; the unique type and ZUID index allows at most one match when the ZUID
     * is not null.
     */
    @Query("SELECT * FROM IAMOAuthTokens where ZUID=:zuid AND type=:type")
    TokenTable get(String zuid,String type);

    /**
     * Moves every token of one user id to another; rows whose ZUID is null never match the
     * equality test.
     */
    @Query("UPDATE IAMOAuthTokens set ZUID=:newZuid where ZUID=:zuid")
    void changeZuid(String zuid,String newZuid);

    @Query("UPDATE IAMOAuthTokens set ZUID=:zuid,scopes=:scopes,type=:type,expiry=:expiry,state=:state where token=:accessToken")
    void update(String zuid,String accessToken,String scopes,String type,long expiry,String state);

    /**
     * Also rewrites the token column, which is the primary key, so the row is then found under the
     * new token string.
     */
    @Query("UPDATE IAMOAuthTokens set ZUID=:zuid,scopes=:scopes,type=:type,expiry=:expiry,state=:state,token=:tempToken where token=:accessToken")
    void updateTempToken(String zuid,String accessToken,String scopes,String type,long expiry,String state,String tempToken);

    @Query("SELECT * FROM IAMOAuthTokens WHERE ZUID = :ZUID AND type = :type")
    List<TokenTable> getTokens(String ZUID,String type);

    @Query("DELETE FROM IAMOAuthTokens WHERE ZUID = :zuid and type = :type")
    void deleteAllOfForType(String zuid, String type);

    /**
     * Needed before removing the user from APPUSER, since foreign keys are enforced with NO
     * ACTION.
     */
    @Query("DELETE FROM IAMOAuthTokens WHERE ZUID = :zuid")
    void deleteAllOf(String zuid);

}
