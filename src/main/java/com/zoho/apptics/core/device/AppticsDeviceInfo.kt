/*
 * Room entity for one device record, plus the DAO over it. The constructor takes the device's
 * hardware, app version, time zone, screen and identifier strings. The body adds flags that start
 * false, numeric ids that start at 0, strings that start empty, and a row key that Room generates.
 * DeviceDao's functions are suspend, so callers need a coroutine.
 */
package com.zoho.apptics.core.device

import androidx.room.Dao
import androidx.room.Entity
import androidx.room.PrimaryKey

/** This device as the analytics SDK registers it (hardware, app version, ids), a row of AppticsDeviceInfo. */
@Entity
class AppticsDeviceInfo(
    var uuid: String,
    var model: String,
    var deviceType: String,
    var appVersionName: String,
    var appVersionCode: String,
    var serviceProvider: String,
    var timeZone: String,
    var ram: String,
    var rom: String,
    var osVersion: String,
    var screenWidth: String,
    var screenHeight: String,
    var appticsAppVersionId: String,
    var appticsAppReleaseVersionId: String,
    var appticsPlatformId: String,
    var appticsFrameworkId: String,
    var appticsAaid: String,
    var appticsApid: String,
    var appticsMapId: String,
    var appticsRsaKey: String
) {
    var isDirty: Boolean = false
    var isAnonDirty: Boolean = false
    var isValid: Boolean = false
    var deviceTypeId: Long = 0
    var timeZoneId: Long = 0
    var modelId: Long = 0
    var deviceId: String = ""
    var anonymousId: String = ""
    var osVersionId: Long = 0
    var flagTime: Long = 0
    var os: String = ""
    /**
     * A rowId left at 0 counts as unset for an autoGenerate key, so insert gives the row a new key
     * instead of 0.
     */
    @PrimaryKey(autoGenerate = true)
    var rowId: Int = 0
}

/** The AppticsDeviceInfo table; DeviceDao_Impl holds the queries. */
@Dao
interface DeviceDao {
    suspend fun insert(appticsDeviceInfo: AppticsDeviceInfo): Long
    suspend fun update(appticsDeviceInfo: AppticsDeviceInfo)
    suspend fun resetDevices()
    /**
     * The lookups return nullable results, so callers must handle null.
     */
    suspend fun getUuidForLastSyncedDevice(): String?
    suspend fun getCurrentDeviceInfo(): AppticsDeviceInfo?
    suspend fun getDeviceInfoWithRowId(id: Int): AppticsDeviceInfo?
    suspend fun getDeviceInfoWithAppticsDeviceId(value: String): AppticsDeviceInfo?
}
