/*
 * Room access to the RolesDB table: inserts, deletes, a full read, and a lookup by role_id.
 */
package com.zoho.welvevel.admin.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zoho.welvevel.admin.models.Role;

import java.util.List;

@Dao
public interface RoleDao {

    /**
     * insertAll uses the default ABORT, unlike insert's REPLACE, so a stored role in the list
     * makes it throw.
     */
    @Insert
    void insertAll(List<Role> roles);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Role role);

    @Delete
    void delete(Role role);

    @Query("DELETE  FROM RolesDB")
    void deleteAll();

    @Query("SELECT * FROM RolesDB")
    List<Role> getAll();

    /**
     * Null when no role has this id.
     */
    @Query("SELECT * FROM RolesDB WHERE role_id = :id")
    Role getRole(String id);
}
