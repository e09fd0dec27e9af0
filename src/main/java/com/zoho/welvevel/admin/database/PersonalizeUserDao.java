/*
 * Room access to PersonalizeUserTable, read as one row and replaced or cleared as a whole.
 */
package com.zoho.welvevel.admin.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zoho.welvevel.admin.models.PersonalizeUserTable;

@Dao
public interface PersonalizeUserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PersonalizeUserTable personalizeUserTable);

    @Query("DELETE FROM PersonalizeUserTable")
    void deleteAll();

    /**
     * Returns one row or null if the table is empty.
     */
    @Query("SELECT * FROM PersonalizeUserTable LIMIT 1")
    PersonalizeUserTable getPersonalizeUser();
}
