/*
 * Room access to UserAppAccountDB: replacing inserts, updates, deletes, lists by display name, and
 * lookups by account id, app id, app type, or assignable flag.
 */
package com.zoho.welvevel.admin.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.zoho.welvevel.admin.models.AppAccountCommon;
import com.zoho.welvevel.admin.models.UserAppAccount;

import java.util.List;

@Dao
public interface UserAppAccountDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<UserAppAccount> userAppAccounts);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserAppAccount userAppAccount);

    /**
     * Matches by primary key; if the row is not stored nothing changes and no error is raised.
     */
    @Update()
    void update(UserAppAccount userAppAccount);

    @Delete
    void delete(UserAppAccount userAppAccount);

    @Query("DELETE  FROM UserAppAccountDB")
    void deleteAll();

    @Query("SELECT * FROM UserAppAccountDB ORDER BY display_name ASC")
    List<UserAppAccount> getAppAccounts();

    /**
     * Returns all accounts whose is_assignable equals the flag, in no set order.
     */
    @Query("SELECT * FROM UserAppAccountDB WHERE is_assignable = :assignable")
    List<UserAppAccount> getAssignableAppAccountForServiceAdmin(boolean assignable);

    @Query("SELECT * FROM UserAppAccountDB WHERE account_id = :id")
    UserAppAccount getAppAccount(String id);

    /**
     * Updates app_type on every row with this app_id, not just one account.
     */
    @Query("UPDATE UserAppAccountDB SET app_type = :appType WHERE app_id = :appId")
    void updateAppType(String appId, AppAccountCommon.AppType appType);

    /**
     * One row only: if several accounts share app_id the first the cursor yields is returned, and
     * null if none.
     */
    @Query("SELECT * FROM UserAppAccountDB WHERE app_id = :appId")
    UserAppAccount getAppAccountFromAppId(String appId);

    /**
     * Accounts of one app type, sorted by display_name.
     */
    @Query("SELECT * FROM UserAppAccountDB WHERE app_type = :appType ORDER BY display_name ASC")
    List<UserAppAccount> getAppAccounts(AppAccountCommon.AppType appType);


}
