/*
 * Room access to UserHomeAppAccount rows. Besides plain insert, update and delete, the reads
 * filter by a LIKE pattern on appAccount, by appId, or by a package-name list. Several reads keep
 * only rows whose status is ACTIVE or INACTIVE, and getHiddenApps returns the INACTIVE ones.
 */
package com.zoho.welvevel.admin.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zoho.welvevel.admin.models.UserHomeAppAccount

@Dao
interface UserHomeDao {

    @Insert
    fun insertAll(appAccounts: List<UserHomeAppAccount>?)

    /**
     * REPLACE overwrites any row with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(appAccount: UserHomeAppAccount?)

    @Update
    fun update(appAccount: UserHomeAppAccount?)

    @Delete
    fun delete(appAccount: UserHomeAppAccount?)

    @Query("DELETE FROM UserHomeAppAccount")
    fun deleteAll()

    /**
     * LIKE ignores case for ASCII and treats % and _ in appName as wildcards. LIMIT 1 returns one
     * matching row without a defined order, or null when none match.
     */
    @Query("SELECT * FROM UserHomeAppAccount WHERE appAccount LIKE :appName LIMIT 1")
    fun getUserHomeAppAccount(appName: String?): UserHomeAppAccount?

    @Query("SELECT * FROM UserHomeAppAccount WHERE appId = :appId LIMIT 1")
    fun getUserHomeAppAccountFromAppId(appId:String?): UserHomeAppAccount?

    @Query("SELECT * FROM UserHomeAppAccount WHERE appAccount LIKE :appName")
    fun getUserHomeAppAccounts(appName: String?): List<UserHomeAppAccount>?

    @Query("SELECT * FROM UserHomeAppAccount WHERE packageName NOT IN (:apps) AND (status = 'ACTIVE' OR status = 'INACTIVE')")
    fun getUserHomeAppAccountsExcept(apps: List<String>?): List<UserHomeAppAccount>?

    @Query("SELECT * FROM UserHomeAppAccount WHERE packageName IN (:apps)")
    fun getUserHomeAppAccountForExternalUser(apps: List<String>?): List<UserHomeAppAccount>?

    @Query("SELECT * FROM UserHomeAppAccount WHERE packageName IN (:apps) AND (status = 'ACTIVE' OR status = 'INACTIVE') ORDER BY appAccount")
    fun getLightUserAppAccounts(apps: List<String>?): List<UserHomeAppAccount>?

    @Query("UPDATE UserHomeAppAccount SET appAccount=:appName WHERE appId=:appId")
    fun updateUserHomeAppAccountName(appName: String?, appId: String?)

    /**
     * Rows count as listed when their status is ACTIVE or INACTIVE; any other status, or NULL, is
     * left out here and in the other status-filtered queries.
     */
    @Query("SELECT * FROM UserHomeAppAccount WHERE status = 'ACTIVE' OR status = 'INACTIVE'")
    fun getAllUserHomeAppAccounts(): List<UserHomeAppAccount>?

    @Query("SELECT * FROM UserHomeAppAccount WHERE status = 'INACTIVE'")
    fun getHiddenApps(): List<UserHomeAppAccount>?

    @Query("SELECT * FROM UserHomeAppAccount WHERE isDefaultApp not null  AND (status = 'ACTIVE' OR status = 'INACTIVE') ORDER BY isDefaultApp DESC, appAccount")
    fun getAppState(isActive: @JvmSuppressWildcards Boolean?): List<UserHomeAppAccount>?

}
