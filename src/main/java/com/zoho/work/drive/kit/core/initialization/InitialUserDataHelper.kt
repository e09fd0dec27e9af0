/*
 * Loads the signed-in user's account data from the API connector: the profile, organizations,
 * teams, license, private space and workspaces. Each fetcher wraps its work in runCatching and
 * returns a Result, logging on success and on failure. A fetcher first stores what it got through
 * DbHandler and then records the chosen IDs in SharedPref; a failed database write is only logged
 * and does not fail the Result. Workspaces come in pages of 200, where the first page replaces the
 * stored rows and later pages are appended. Both fetchLastViewedOrganization and fetchLicense save
 * the edition plan type, and both the organization and team fetchers save the team id and name, so
 * whichever runs later wins.
 */
package com.zoho.work.drive.kit.core.initialization

import com.zoho.teamdrive.sdk.client.ZTeamDriveAPIConnector
import com.zoho.teamdrive.sdk.model.License
import com.zoho.teamdrive.sdk.model.Organization
import com.zoho.teamdrive.sdk.model.PrivateSpace
import com.zoho.teamdrive.sdk.model.Team
import com.zoho.teamdrive.sdk.model.User
import com.zoho.teamdrive.sdk.model.Workspace
import com.zoho.teamdrive.sdk.queryparams.QueryCriteria
import com.zoho.work.drive.kit.core.InternalCoreModule
import com.zoho.work.drive.kit.core.data.SharedPref
import com.zoho.work.drive.kit.core.data.db.DbHandler
import com.zoho.work.drive.kit.core.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own; every value it keeps lives in SharedPref or the database.
 */
internal object InitialUserDataHelper {

    /**
     * Walks every workspace page of the organization by calling itself once per page. For 450
     * workspaces it requests offset 0 (200 rows), offset 200 (200 rows) and offset 400 (50 rows),
     * then stops. For exactly 400 it needs a third request that returns an empty page.
     */
    internal suspend fun fetchAllWorkspacesByOrganization(
        connector: ZTeamDriveAPIConnector,
        organization: Organization,
        offset: Int = 0,
        isFirstBatch: Boolean = true
    ) {
        log("Fetching workspaces for organization: ${organization.name}, offset: $offset")
        // isFirstBatch is passed on as clearExisting, so only the first page replaces the stored
        // workspaces. getOrThrow rethrows a page failure to the caller, and pages stored before it
        // stay in the database.
        val workspaces = fetchWorkspacesByOrganization(connector, organization, offset, isFirstBatch).getOrThrow()
        log("Retrieved ${workspaces.size} workspaces for org: ${organization.name} (offset: $offset)")
        // A page smaller than the page size of 200 is the last one
        if (workspaces.isEmpty() || workspaces.size < 200) {
            log("Completed fetching all workspaces for org: ${organization.name}, total offset: $offset")
            return
        }
        val nextOffset = offset + 200
        log("Fetching next page of org workspaces, next offset: $nextOffset")
        // Later pages pass false so they are appended rather than wiping the earlier pages.
        fetchAllWorkspacesByOrganization(connector, organization, nextOffset, false)
    }

    /**
     * Reads the "currentuser" entry in the organization's context, which is separate from the
     * profile that fetchUser reads from "me". A null response becomes a failed Result.
     */
    internal suspend fun fetchCurrentUser(connector: ZTeamDriveAPIConnector, organization: Organization): Result<User> {
        return runCatching {
            log("Fetching current user in organization: ${organization.name} (ID: ${organization.id})")
            val user = (connector.getOrganizationStore(organization.id)
                .findOne<User>("currentuser").response) ?: throw NullPointerException("Current User is Null")
            DbHandler.replaceUserData(user).onFailure { error ->
                log("Failed to store current user data", error)
            }
            user
        }.onSuccess { user ->
            log("Current user fetched in context of org ${organization.name}: ${user.displayName} (ZUID: ${user.zuid})")
            // Runs only when the fetch succeeded; it stores user.id, whereas fetchUser stores the
            // zuid.
            SharedPref.saveCurrentUserID(user.id)
        }.onFailure { error ->
            log("Failed to fetch current user in organization context: ${organization.name}", error)
        }
    }

    /**
     * Stores every organization of the user, then picks one. The order of choice is: the one whose
     * id equals preferredOrgId, then the one flagged isLastViewed, then the first in the list. An
     * empty list fails the Result.
     */
    internal suspend fun fetchLastViewedOrganization(
        connector: ZTeamDriveAPIConnector,
        user: User,
        preferredOrgId: String?
    ): Result<Organization> {
        return runCatching {
            log("Fetching organizations for user: ${user.displayName}")
            val organizations = (connector.getStore(user)
                .findAll<Organization?>("organization").response)?.filterNotNull()
                ?: throw NullPointerException("Organization is Null")
            log("Found ${organizations.size} organizations for user: ${user.displayName}")
            
            DbHandler.replaceOrganizationData(organizations).onFailure { error ->
                log("Failed to store organization data", error)
            }
            
            val lastViewedOrg = organizations.find { it.id == preferredOrgId }
                ?: organizations.find { it.isLastViewed }
                ?: organizations.firstOrNull()
                ?: throw NullPointerException("No Organization found")
                
            // These SharedPref writes happen inside runCatching, so an exception here also turns
            // into a failed Result.
            SharedPref.saveUserEditionPlanType(lastViewedOrg.organizationType)
            SharedPref.insertOrganizationPreference(lastViewedOrg)
            
            // For organizationType 2, the organization's own id and name are saved as the team id
            // and name.
            if (lastViewedOrg.organizationType == 2) {
                SharedPref.saveTeamId(lastViewedOrg.id)
                SharedPref.saveTeamName(lastViewedOrg.name)
                log("Saved team data from organization: ID=${lastViewedOrg.id}, Name=${lastViewedOrg.name}")
            }
            
            lastViewedOrg
        }.onSuccess { lastViewedOrg ->
            log("Selected organization: ${lastViewedOrg.name} (ID: ${lastViewedOrg.id}, Type: ${lastViewedOrg.organizationType})")
        }.onFailure { error ->
            log("Failed to fetch or process organization data", error)
        }
    }

    /**
     * Uses the same order of choice as the organization lookup: preferredTeamId, then the team
     * flagged isPreferred, then the first team. An empty or null list fails the Result.
     */
    internal suspend fun fetchLastVisitedTeam(
        connector: ZTeamDriveAPIConnector,
        organization: Organization,
        preferredTeamId: String? = null
    ): Result<Team> {
        return runCatching {
            log("Fetching teams for organization: ${organization.name}")
            val teams = (connector.getOrganizationStore(organization.id)
                .findAll<Team?>("teams").response)?.filterNotNull()
                ?: throw NullPointerException("Teams are Null")
            log("Found ${teams.size} teams for organization: ${organization.name}")
            
            DbHandler.replaceTeamData(teams).onFailure { error ->
                log("Failed to store team data", error)
            }
            
            val selectedTeam = teams.find { it.id == preferredTeamId }
                ?: teams.find { it.isPreferred }
                ?: teams.firstOrNull()
                ?: throw NullPointerException("No Team found")
                
            log("Selected team: ${selectedTeam.name} (ID: ${selectedTeam.id})")
            // Overwrites any team id and name that fetchLastViewedOrganization saved for a type 2
            // organization.
            SharedPref.saveTeamId(selectedTeam.id)
            SharedPref.saveTeamName(selectedTeam.name)
            selectedTeam
        }.onFailure { error ->
            log("Failed to fetch teams for organization: ${organization.name}", error)
        }
    }

    /**
     * Stores the license and saves its plan type before checking the status. A status of 0 still
     * leaves those stored values in place, even though the Result is a failure.
     */
    internal suspend fun fetchLicense(
        connector: ZTeamDriveAPIConnector,
        organization: Organization
    ): Result<License> {
        return runCatching {
            log("Fetching license information for organization: ${organization.name}")
            val license = (connector.getOrganizationStore(organization.id)
                .findOne<License>("license").response)
                ?: throw NullPointerException("License is Null")
            DbHandler.replaceLicenseData(license).onFailure { error ->
                log("Failed to store license data", error)
            }
            SharedPref.saveUserEditionPlanType(license.planType)
            when(license.status) {
                0 -> {
                    log("License is suspended for organization: ${organization.name}")
                    // Thrown inside runCatching, so the caller sees a failed Result rather than an
                    // exception.
                    throw IllegalStateException("License is suspended")
                }
                else -> license
            }
        }.onSuccess { license ->
            log("License status for org ${organization.name}: ${license.status}, Plan: ${license.planType ?: "N/A"}")
        }.onFailure { error ->
            log("Failed to fetch or process license information", error)
        }
    }

    /**
     * Only the first private space in the list is used. A null or empty list fails the Result.
     */
    internal suspend fun fetchPrivateSpace(connector: ZTeamDriveAPIConnector, user: User): Result<PrivateSpace> {
        return runCatching {
            log("Fetching private space for user: ${user.displayName}")
            val privateSpaceList = (connector.getStore(user).findAll<PrivateSpace?>("privatespace").response)?.filterNotNull()
                ?: throw NullPointerException("Private Space is Null")
            val privateSpace = privateSpaceList.firstOrNull() ?: throw NullPointerException("Private Space is Null")
            // The stored row is keyed by the user's zuid, or by the zUid from authHelper when the
            // user has none.
            DbHandler.replacePrivateSpaceData(privateSpace, user.zuid ?: InternalCoreModule.authHelper.zUid).onFailure { error ->
                log("Failed to store private space data", error)
            }
            SharedPref.savePrivateSpaceId(privateSpace.privatespaceId)
            privateSpace
        }.onSuccess { privateSpace ->
            log("Private space fetched successfully for user: ${user.displayName} (ID: ${privateSpace.privatespaceId})")
        }.onFailure { error ->
            log("Failed to fetch private space for user: ${user.displayName}", error)
        }
    }

    /**
     * Reads the "me" entry from the user store. A response that is not a User throws a
     * ClassCastException inside runCatching, which turns into a failed Result.
     */
    internal suspend fun fetchUser(connector: ZTeamDriveAPIConnector): Result<User> {
        return runCatching {
            log("Fetching user profile")
            val user = (connector.getUserStore().find("me").response as User?) ?: throw NullPointerException("User is Null")
            // The zuid is saved before the database write, so it is kept even if that write fails.
            SharedPref.saveZuid(user.zuid)
            DbHandler.replaceUserData(user).onFailure { error ->
                log("Failed to store user data", error)
            }
            user
        }.onSuccess { user ->
            log("User profile fetched successfully: ${user.displayName} (ZUID: ${user.zuid})")
        }.onFailure { error ->
            log("User profile fetch failed", error)
        }
    }

    /**
     * Requests one page of at most 200 workspaces, starting at offset. If clearExisting is true,
     * the stored workspaces for this organization id are replaced; otherwise the page is inserted.
     */
    internal suspend fun fetchWorkspacesByOrganization(
        connector: ZTeamDriveAPIConnector,
        organization: Organization,
        offset: Int = 0,
        clearExisting: Boolean = true
    ): Result<List<Workspace>> {
        return runCatching {
            val queryCriteria = QueryCriteria().apply {
                setOffset(offset)
                setLimit(200)
            }
            val workspaces = (connector.getOrganizationStore(organization.id)
                .findAll<Workspace?>("workspaces", queryCriteria).response)?.filterNotNull()
                ?: throw NullPointerException("Workspaces are Null")
            if (clearExisting) {
                DbHandler.replaceWorkspaceData(workspaces, organization.id).onFailure { error ->
                    log("Failed to store workspace data for organization", error)
                }
            } else {
                // The result of this insert is not checked or logged here.
                DbHandler.insertWorkspacesList(workspaces)
            }
            workspaces
        }.onSuccess { workspaces ->
            log("Fetched ${workspaces.size} workspaces for org: ${organization.name}, offset: $offset, limit: 200")
        }.onFailure { error ->
            log("Failed to fetch workspaces for org: ${organization.name}, offset: $offset", error)
        }
    }

    /**
     * Matches the organization version, but reads from the team's store and replaces the rows
     * keyed by team.id.
     */
    internal suspend fun fetchWorkspacesByTeam(
        connector: ZTeamDriveAPIConnector,
        team: Team,
        offset: Int = 0,
        clearExisting: Boolean = true
    ): Result<List<Workspace>> {
        return runCatching {
            val queryCriteria = QueryCriteria().apply {
                setOffset(offset)
                setLimit(200)
            }
            val workspaces = (connector.getStore(team)
                .findAll<Workspace?>("workspaces", queryCriteria).response)?.filterNotNull()
                ?: throw NullPointerException("Workspaces are Null")
            if (clearExisting) {
                DbHandler.replaceWorkspaceData(workspaces, team.id).onFailure { error ->
                    log("Failed to store workspace data for team", error)
                }
            } else {
                DbHandler.insertWorkspacesList(workspaces)
            }
            workspaces
        }.onSuccess { workspaces ->
            log("Fetched ${workspaces.size} workspaces for team: ${team.name}, offset: $offset, limit: 200")
        }.onFailure { error ->
            log("Failed to fetch workspaces for team: ${team.name}, offset: $offset", error)
        }
    }

    /**
     * Pages through the team's workspaces in the same way as fetchAllWorkspacesByOrganization. A
     * page with fewer than 200 rows ends the recursion, and any page failure is rethrown.
     */
    suspend fun fetchAllWorkspacesByTeam(
        connector: ZTeamDriveAPIConnector,
        team: Team,
        offset: Int = 0,
        isFirstBatch: Boolean = true
    ) {
        log("Fetching workspaces for team: ${team.name}, offset: $offset")
        val workspaces = fetchWorkspacesByTeam(connector, team, offset, isFirstBatch).getOrThrow()
        log("Retrieved ${workspaces.size} workspaces for team: ${team.name} (offset: $offset)")
        // A page smaller than the page size of 200 is the last one
        if (workspaces.isEmpty() || workspaces.size < 200) {
            log("Completed fetching all workspaces for team: ${team.name}, total offset: $offset")
            return
        }
        val nextOffset = offset + 200
        log("Fetching next page of workspaces, next offset: $nextOffset")
        fetchAllWorkspacesByTeam(connector, team, nextOffset, false)
    }

    /**
     * Runs loadInitialUserData on the IO dispatcher. Any Exception it throws becomes a Failure
     * that carries the exception's localized message, or "Error" when the message is null.
     */
    suspend fun getInitialUserData(
        preferredOrgId: String? = null,
        preferredTeamId: String? = null
    ): InitializationStatus {
        return try {
            withContext(Dispatchers.IO) { loadInitialUserData(preferredOrgId, preferredTeamId) }
        } catch (error: Exception) {
            log("getInitialUserData failed", error)
            Failure(error.localizedMessage ?: "Error")
        }
    }

    /**
     * Each call switches to the Main dispatcher, so every log line suspends the caller until it is
     * printed. The tag is this object's simple class name.
     */
    private suspend fun log(message: String, throwable: Throwable? = null) {
        withContext(Dispatchers.Main) {
            Logger.print(message, throwable, this@InitialUserDataHelper.javaClass.simpleName)
        }
    }

}
