package com.zoho.work.drive.kit.common

import com.zoho.work.drive.kit.core.InternalCoreModule
import com.zoho.work.drive.kit.core.initialization.InitializationStatus
import com.zoho.work.drive.kit.core.user.WorkDriveAccessInfo

/**
 * Central access point for WorkDrive current user operations:
 * loading and clearing user data, reading org/team state, checking
 * for WorkDrive access, and checking the active user.
 *
 * All operations delegate to the SDK's internal user manager.
 */
object WorkDriveUser {
    /**
     * Clears all cached user data.
     */
    suspend fun clearUserData() {
        // The first access to userManager creates the shared UserManagerImpl, and every call in
        // this object goes to that same instance.
        InternalCoreModule.userManager.clearUserData()
    }

    /** Returns all organizations of the current user. */
    suspend fun getAllOrganizations() =
        InternalCoreModule.userManager.getAllOrganizations()

    /** Returns all teams of the current user. */
    suspend fun getAllTeams() =
        InternalCoreModule.userManager.getAllTeams()

    /** Returns the current user. */
    suspend fun getCurrentUser() =
        InternalCoreModule.userManager.getCurrentUser()

    /** Returns the preferred organization as a pair, or `null`. */
    fun getPreferredOrganization() = InternalCoreModule.userManager.getPreferredOrganization()

    /** Returns the preferred team as a pair, or `null`. */
    fun getPreferredTeam() = InternalCoreModule.userManager.getPreferredTeam()

    /**
     * Checks if the current user has WorkDrive access.
     *
     * @return A [WorkDriveAccessInfo] object describing the access status
     */
    suspend fun hasWorkDriveAccess(): WorkDriveAccessInfo =
        InternalCoreModule.userManager.hasWorkDriveAccess()

    /** Returns `true` if [zuid] matches the currently active user. */
    fun isActiveUser(zuid: String) = InternalCoreModule.userManager.isActiveUser(zuid)

    /**
     * Loads user, organization, and team data.
     *
     * @param preferredOrgId Preferred organization ID to load data for, or null.
     * @param preferredTeamId Preferred team ID to load data for, or null.
     * @return An [InitializationStatus] object describing the status of the load process.
     */
    suspend fun loadUserDetails(
        preferredOrgId: String? = null,
        preferredTeamId: String? = null
    ): InitializationStatus =
        InternalCoreModule.userManager.loadUserDetails(preferredOrgId, preferredTeamId)

}
