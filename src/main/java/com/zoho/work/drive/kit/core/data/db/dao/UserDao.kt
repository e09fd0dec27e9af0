/*
 * Room access for USER_TABLE: list users, look up the logged-in or current user, upsert one or
 * many, and clear all.
 */
package com.zoho.work.drive.kit.core.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.work.drive.kit.core.data.db.dto.UserDto

@Dao
interface UserDao {
    /**
     * Returns every stored user row, with no filter applied.
     */
    @Query("SELECT * FROM USER_TABLE")
    fun getUsers(): MutableList<UserDto?>?

    @Query("SELECT * FROM USER_TABLE WHERE LOGIN_USER = :currentUserID")
    fun getLoggedInUser(currentUserID: String?): UserDto?

    @Query("SELECT * FROM USER_TABLE")
    fun getAllAvailableUser(): MutableList<UserDto?>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(user: UserDto)

    /**
     * Deletes every user row, whatever its flags.
     */
    @Query("DELETE FROM USER_TABLE")
    fun clearAllUsers()

    /**
     * Matches only when both hold: CURRENT_USER is 1 and USER_ID equals the given ID; otherwise
     * the result is null.
     */
    @Query("SELECT * FROM USER_TABLE WHERE CURRENT_USER=1  AND USER_ID=:zuId")
    fun getCurrentUser(zuId: String?): UserDto?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUsersList(userDtoList: MutableList<UserDto>)


}
