/*
 * Declares the user-session contract: loading user details with an optional preferred organization
 * and team, reading the current user, organizations, teams and WorkDrive access, checking whether
 * a zuid is the active user, returning the preferred organization and team as string pairs, and
 * clearing stored user data.
 */
package com.zoho.work.drive.kit.core.user

import com.zoho.teamdrive.sdk.model.Organization
import com.zoho.teamdrive.sdk.model.Team
import com.zoho.work.drive.kit.core.initialization.InitializationStatus
import com.zoho.workdrive.webservice.data.model.User

interface UserManager {
    suspend fun loadUserDetails(preferredOrgId: String?= null, preferredTeamId: String? = null): InitializationStatus
    suspend fun getCurrentUser(): User?
    fun isActiveUser(zuid: String): Boolean
    suspend fun getAllOrganizations(): List<Organization>?
    suspend fun getAllTeams(): List<Team>?
    suspend fun hasWorkDriveAccess(): WorkDriveAccessInfo
    suspend fun clearUserData()
    fun getPreferredOrganization(): Pair<String, String>?
    fun getPreferredTeam(): Pair<String, String>?
}
