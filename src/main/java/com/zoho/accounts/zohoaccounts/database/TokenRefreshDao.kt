/*
 * Room DAO for token-refresh records, where each row is identified by a zuid and a refresh reason.
 * Inserting a row whose key already exists replaces that row. Reads return null when no row
 * matches. Updates and deletes on a missing key change nothing.
 */
package com.zoho.accounts.zohoaccounts.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.accounts.zohoaccounts.TokenRefreshInfo

@Dao
interface TokenRefreshDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(tokenRefreshInfo: TokenRefreshInfo)

    @Query("DELETE FROM TokenRefreshInfo WHERE zuid= :zuid AND tokenRefreshReason= :reason")
    fun deleteTokenRefreshInfo(zuid: String, reason: String)

    // Delete all rows matching the specified zuid.
    @Query("DELETE FROM TokenRefreshInfo WHERE zuid = :zuid")
    fun deleteAllForUser(zuid: String)

    @Query("SELECT * FROM TokenRefreshInfo WHERE zuid= :zuid AND tokenRefreshReason= :reason")
    fun getTokenRefreshInfo(zuid: String,reason: String): TokenRefreshInfo?

    @Query("UPDATE TokenRefreshInfo SET lastTokenRefreshTime= :lastTokenRefreshTime WHERE zuid= :zuid AND tokenRefreshReason= :tokenRefreshReason")
    fun updateLastTokenRefreshTime(zuid: String, tokenRefreshReason: String?, lastTokenRefreshTime: Long)

}
