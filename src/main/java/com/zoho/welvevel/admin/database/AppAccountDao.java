/*
 * Room DAO for the cached AppAccount table: inserts replace rows by primary key, queries filter by
 * id, display name, app, disabled state, tag text or last search time, and single-column updates
 * edit one account by Id. SQLite treats column names case-insensitively, so Id and id name the
 * same column.
 */
package com.zoho.welvevel.admin.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.zoho.welvevel.admin.models.AppAccount;

import java.util.List;

@Dao
public interface AppAccountDao {
    @Query("Select * from AppAccount "   )
    List<AppAccount>      getAllAppAccounts();

    /**
     * A recentlySearchedAt of 0 or less counts as never searched; the rest come back newest first.
     */
    @Query("Select * from AppAccount where recentlySearchedAt > 0 ORDER BY recentlySearchedAt DESC"    )
    List<AppAccount> getRecentlySearchedApps();

    /**
     * Tag checks are substring LIKE matches, which SQLite compares ignoring ASCII case, so a tag
     * of adminAppAccounts also satisfies '%appAccounts%'; this set adds admin_view_custom to the
     * three patterns of getAppState.
     */
    @Query("SELECT * FROM AppAccount WHERE disableState =:state AND (tags LIKE '%admin_view_custom%' OR tags LIKE '%appAccounts%' OR tags LIKE '%adminAppAccounts%' OR tags LIKE '%view_app_accounts%' )")
    List<AppAccount>      getAppsForDashboard(Boolean state);

    @Query("SELECT * FROM AppAccount WHERE disableState =:state AND (tags LIKE '%appAccounts%' OR tags LIKE '%adminAppAccounts%' OR tags LIKE '%view_app_accounts%')")
    List<AppAccount>      getAppState(Boolean state);

    @Query("Select * from AppAccount where Id != :id"    )
    List<AppAccount>      getAppAccounts(String id);

    @Query("Select * from AppAccount where id IN (:userIds)"    )
    List<AppAccount>      getAppAccounts(List<String> userIds);

    @Query("Select * from AppAccount where id NOT IN (:userIds)"    )
    List<AppAccount>      getAppAccountsExcept(List<String> userIds);

    /**
     * Same exclusion as getAppAccountsExcept, further limited to accounts that are not disabled.
     */
    @Query("Select * from AppAccount where id NOT IN (:userIds) and disableState = false"    )
    List<AppAccount>      getAppAccountsExceptHiddenApps(List<String> userIds);

    @Query("Select * from AppAccount where disableState = true")
    List<AppAccount> getHiddenApps();


    /**
     * Matches the app column, not Id, against the given values.
     */
    @Query("Select * from AppAccount where app IN (:userIds)"    )
    List<AppAccount>      getAppAccountForExternalUser(List<String> userIds);

    /**
     * Room returns null when no row matches.
     */
    @Query("Select * from AppAccount where id =:id"    )
    AppAccount            getAppAccount(String id);

    @Query("Select * from AppAccount where displayName =:displayName"    )
    AppAccount            getAppAccountFromDisplayName(String displayName);

    @Query("Select * from AppAccount where Id= :appId"    )
    AppAccount            getAppAccountFromAppId(String appId);

    @Query("DELETE FROM AppAccount")
    void deleteAll();

    @Query("update appaccount set recentlySearchedAt =:timeStamp where Id =:appAccountId")
    void updateAccessedTimeStamp(int timeStamp, String appAccountId);

    @Query("update appaccount set appAccountName=:newName where Id =:userId")
    void updateAppAccountName(String newName, String userId);

    @Query("update appaccount set scopeDescription=:desc where Id =:userId")
    void updateAppAccountDescription(String desc, String userId);

    /**
     * Hides or shows one account; getHiddenApps and the disableState filters above read this flag.
     */
    @Query("update appaccount set disableState =:disabled where Id =:userId")
    void updateApp(Boolean disabled, String userId);

    /**
     * A row with the same primary key is deleted and the new one inserted in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AppAccount appAccountUser);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRecentlySearchedApps(CacheEntry cacheEntries);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<AppAccount> appAccountUsers);

    @Update
    void update(AppAccount appAccountUser);

    @Delete
    void delete(AppAccount appAccountUser);
}
