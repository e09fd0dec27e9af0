/*
 * Room DAO for cached AppDepartment rows.
 */
package com.zoho.welvevel.admin.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zoho.welvevel.admin.models.AppDepartment;

import java.util.List;

@Dao
public interface AppDepartmentDao {
    @Query("Select * from AppDepartment")
    List<AppDepartment> getAll();

    @Query("Select * from AppDepartment where id= :id")
    AppDepartment getDepartment(String id);

    @Query("DELETE FROM AppDepartment")
    void deleteAll();

    /**
     * Uses Room's default ABORT strategy, so inserting a department whose key already exists
     * throws a constraint exception.
     */
    @Insert
    void insert(AppDepartment department);

    /**
     * Conflicting rows are skipped and keep their stored version, while the rest of the list is
     * still inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(List<AppDepartment> departments);

    @Delete
    void delete(AppDepartment department);

}
