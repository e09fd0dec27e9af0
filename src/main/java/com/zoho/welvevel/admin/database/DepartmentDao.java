package com.zoho.welvevel.admin.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zoho.welvevel.admin.models.Department;

import java.util.List;

/**
 * This class is used to query department data base tables
 */
@Dao
public interface DepartmentDao {
    /**
     * This method is used to get all the departments stored in Department table
     *
     * @return - List of departments
     */
    @Query("SELECT * FROM Department")
    List<Department> getAll();

    /**
     * This method is used to get a single department for the given value
     *
     * @return - the matching department
     */
    @Query("SELECT * FROM Department WHERE app_id = :department")
    Department getDepartment(String department);

    /**
     * This method is used to insert list of departments into the Department table
     */
    @Insert
    void insertAll(List<Department> department);

    /**
     * This method is used to insert department into the Department table, ignoring conflicts
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(Department department);

    /**
     * This method is used to delete a department from the Department table
     */
    @Delete
    void delete(Department department);

    /**
     * This method is used to delete all the departments from the Department table
     */
    @Query("DELETE FROM Department")
    void deleteAll();
}
