package com.zoho.apptics.core.jwt

import androidx.room.Dao
import androidx.room.Entity
import androidx.room.PrimaryKey

/** The analytics server's token for one device (and the users mapped to it), a row of AppticsJwtInfo. */
@Entity
class AppticsJwtInfo(
    @PrimaryKey var mappedDeviceId: String,
    var authToken: String,
    var fetchedTimeInMillis: Long,
    var isAnonymous: Boolean
) {
    var anonymousIdTime: Long = 0
    var mappedIdForRefresh: String = ""
    var mappedUserIds: ArrayList<String> = ArrayList()
}

/** The AppticsJwtInfo table; JwtDao_Impl holds the queries. */
@Dao
interface JwtDao {
    suspend fun insert(jwtInfo: AppticsJwtInfo)
    suspend fun update(jwtInfo: AppticsJwtInfo)
    suspend fun clear()
    suspend fun getJwtInfo(mappedDeviceId: String): AppticsJwtInfo?
}
