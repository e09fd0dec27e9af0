/*
 * Queries and updates user rows in APPUSER. Several queries select only users with SIGNED_IN set
 * to 1, while others read every row, and one query loads a user together with related token data.
 * Writes replace or update whole rows by ZUID, or change only the profile update time. Deleting a
 * user here does not remove their tokens or cache entry.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.zoho.accounts.zohoaccounts.UserWithToken;
import com.zoho.accounts.zohoaccounts.UserEntity;

import java.util.List;

@Dao
public interface UserDao {

    /**
     * When several users are signed in, Room returns the first row it reads; use getAllSSOUser to
     * see them all.
     */
    @Query("SELECT * FROM APPUSER WHERE SIGNED_IN=1")
    UserEntity getSSOUser();

    @Query("SELECT * FROM APPUSER WHERE SIGNED_IN=1")
    List<UserEntity> getAllSSOUser();

    @Query("DELETE FROM APPUSER WHERE SIGNED_IN=1")
    void deleteSSOUser();

    /**
     * Unlike the queries above, ignores SIGNED_IN and returns every user row.
     */
    @Query("SELECT * FROM APPUSER")
    List<UserEntity> forceGetAllSSOUser();

    /**
     * Room expands the list into the IN clause; SIGNED_IN <> 0 also matches values other than 1,
     * unlike the =1 filters elsewhere.
     */
    @Query("SELECT * FROM APPUSER WHERE ZUID NOT IN(:zuids) AND SIGNED_IN <> 0")
    List<UserEntity> getSsoUsersExceptInAccountManager(List<String> zuids);

    @Query("SELECT * FROM APPUSER WHERE ZUID = :zuid")
    UserEntity find(String zuid);

    @Query("SELECT * FROM APPUSER WHERE ZUID = :zuid AND SIGNED_IN=1")
    UserEntity getSignedInUser(String zuid);

    @Query("SELECT * FROM APPUSER WHERE SIGNED_IN=1")
    List<UserEntity> getSignedInUsers();

    /**
     * Skips rows with an empty ZUID; since ZUID is NOT NULL, the null test never excludes a row.
     */
    @Query("SELECT * FROM APPUSER WHERE ZUID IS NOT NULL AND ZUID!=''")
    List<UserEntity> getAll();

    /**
     * Matches by the ZUID primary key; if no row has that ZUID, nothing is written.
     */
    @Update
    void update(UserEntity userEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserEntity userEntity);

    /**
     * Runs in one transaction so the user row and the related rows Room loads for UserWithToken
     * come from a consistent snapshot.
     */
    @Transaction
    @Query("SELECT * FROM APPUSER WHERE ZUID=:zuid")
    UserWithToken getUserWithToken(String zuid);

    /**
     * With foreign keys on and NO ACTION, this fails while token or MICS cache rows still
     * reference the user, so those must be deleted first.
     */
    @Query("DELETE FROM APPUSER WHERE ZUID=:zuid")
    void delete(String zuid);

    /**
     * Changes only the profile update time and leaves the other columns of that user untouched.
     */
    @Query("UPDATE APPUSER SET PROFILE_UPDATED_TIME=:time WHERE ZUID=:zuid")
    void updateProfileUpdatedTine(String zuid, String time);
}
