package com.zoho.apptics.core.user

import androidx.room.Dao
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One user of the app as the analytics SDK knows them, a row of AppticsUserInfo. */
@Entity
class AppticsUserInfo(var userId: String, var appVersionId: String, var isCurrent: Boolean) {
    @PrimaryKey(autoGenerate = true)
    var rowId: Int = 0
    var appticsUserId: String = ""
    var orgId: String = ""
    var appticsOrgId: String = ""
    var fromOldSDK: Boolean = false
    var isCustomerTracked: Boolean = false
    var userProperties: String? = null
}

/** The AppticsUserInfo table; UserDao_Impl holds the queries. */
@Dao
interface UserDao {
    suspend fun getCurrentUser(): AppticsUserInfo?
    suspend fun getUserWithAppticsId(appticsUserId: String): AppticsUserInfo?
    suspend fun getUserWithId(userId: String, orgId: String): AppticsUserInfo?
    suspend fun getUserWithRowId(rowId: Int): AppticsUserInfo?
    suspend fun insert(userInfo: AppticsUserInfo): Long
    suspend fun resetUsers()
    suspend fun update(userInfo: AppticsUserInfo)
    suspend fun updateIsCurrentToFalse()

    /** Makes this user the only current one (UserDao_Impl runs it in one transaction). */
    suspend fun updateUserAndUpdateIsCurrent(userInfo: AppticsUserInfo) {
        updateIsCurrentToFalse()
        userInfo.isCurrent = true
        update(userInfo)
    }
}
