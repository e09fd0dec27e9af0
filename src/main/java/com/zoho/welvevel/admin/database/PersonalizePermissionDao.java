/*
 * Room access to the PersonalizePermissionDB row and the PersonalizeUserPermission table, each
 * cleared by its own delete.
 */
package com.zoho.welvevel.admin.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.zoho.welvevel.admin.models.PersonalizePermission;
import com.zoho.welvevel.admin.models.response.PersonalizeUserPermission;

@Dao
public interface PersonalizePermissionDao {

    /**
     * Both inserts use the default ABORT, so a row whose key already exists makes the call throw.
     */
    @Insert()
    void insert(PersonalizePermission personalizePermission);

    @Insert()
    void insert(PersonalizeUserPermission personalizeUserPermission);

    @Query("SELECT * FROM PersonalizePermissionDB LIMIT 1")
    PersonalizePermission getPersonalizePermission();

    /**
     * Clears only PersonalizeUserPermission, the table filled by the second insert.
     */
    @Query("Delete FROM PersonalizeUserPermission")
    void deleteFromPersonalizePermission();

    /**
     * Clears only PersonalizePermissionDB; the user permission rows stay.
     */
    @Query("DELETE FROM PersonalizePermissionDB")
    void deleteAll();
}
