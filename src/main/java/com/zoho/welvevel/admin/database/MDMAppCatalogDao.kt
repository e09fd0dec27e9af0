/*
 * Room access to the AppCatalog table: upserts, a full read, filters on status columns, and clear.
 */
package com.zoho.welvevel.admin.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.welvevel.admin.models.response.AppCatalog

@Dao
interface MDMAppCatalogDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(appCatalog: AppCatalog)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(appCatalogList: List<AppCatalog>)

    @Query("SELECT * FROM AppCatalog")
    fun getAppCatalog(): List<AppCatalog>

    /**
     * Keeps only rows whose appStatus is exactly 1; other values and NULL are skipped.
     */
    @Query("SELECT * FROM AppCatalog where appStatus = 1")
    fun getAppsToBeUpdated(): List<AppCatalog>

    /**
     * Together with getYetToInstalledApps this splits the table: each row lands in exactly one of
     * the two, depending on whether installStatus is NULL.
     */
    @Query("SELECT * FROM AppCatalog WHERE installStatus IS NOT NULL")
    fun getInstalledApps(): List<AppCatalog>

    @Query("SELECT * FROM AppCatalog WHERE installStatus IS NULL")
    fun getYetToInstalledApps(): List<AppCatalog>

    @Query("DELETE FROM AppCatalog")
    fun deleteAll()
}
