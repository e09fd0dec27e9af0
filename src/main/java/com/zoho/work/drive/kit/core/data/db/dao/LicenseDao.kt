/*
 * Room access for cached licenses in LICENSE_TABLE: read one by ID, upsert, or wipe all.
 */
package com.zoho.work.drive.kit.core.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.work.drive.kit.core.data.db.dto.LicenseDto

@Dao
interface LicenseDao {
    @Query("SELECT * FROM LICENSE_TABLE WHERE LICENSE_ID =:id")
    fun getLicenseObjectFromId(id: String): LicenseDto

    /**
     * REPLACE means a license with an existing key overwrites the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLicense(licenseDto: LicenseDto)

    /**
     * Removes every license row, whatever its ID.
     */
    @Query("DELETE FROM LICENSE_TABLE")
    fun clearAllLicenses()
}
