/*
 * Implements UserManager as a thin layer over SharedPref, DbHandler, FileDbHandler and the
 * repositories, and holds no state of its own. Each suspend method logs the call and then moves
 * its blocking work onto Dispatchers.IO with withContext. The preferred organization and team
 * getters and isActiveUser are not suspend functions, so they read SharedPref on the caller's
 * thread. loadUserDetails hands initialization to InitialUserDataHelper and returns its status
 * unchanged.
 */
package com.zoho.work.drive.kit.core.user

import com.zoho.teamdrive.sdk.model.Organization
import com.zoho.teamdrive.sdk.model.Team
import com.zoho.work.drive.kit.core.InternalCoreModule
import com.zoho.work.drive.kit.core.data.SharedPref
import com.zoho.work.drive.kit.core.data.db.DbHandler
import com.zoho.work.drive.kit.core.helper.WorkDriveApiHelper
import com.zoho.work.drive.kit.core.initialization.InitialUserDataHelper
import com.zoho.work.drive.kit.core.initialization.InitializationStatus
import com.zoho.work.drive.kit.core.utils.Logger
import com.zoho.workdrive.webservice.data.model.User
import com.zoho.workdrive.webservice.handler.dbhandler.FileDbHandler
import app.files.UserProductsRepository
import app.files.UsersRepository
import app.permissions.PreviewInfoRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UserManagerImpl : UserManager {

    private fun log(msg: String, error: Exception? = null) {
        Logger.print(msg, error, UserManagerImpl::class.java.simpleName)
    }

    override suspend fun clearUserData() {
        // The clear steps run in order on the IO dispatcher. An exception in one step skips every
        // step after it, and it is only logged, not rethrown, so callers never see the failure.
        return withContext(Dispatchers.IO) {
            log("clearData() called")
            try {
                SharedPref.clear()
                WorkDriveApiHelper.removeTeamDriveAPIConnector()
                DbHandler.clearAllValues()
                FileDbHandler.clearRemoteKeys()
                FileDbHandler.clearFiles()
                PreviewInfoRepository.clearPreviewInfo()
            } catch (ex: Exception) {
                // Logging of the failure switches to the main dispatcher before writing.
                withContext(Dispatchers.Main) {
                    log("clearData() throws", ex)
                }
            }
        }
    }

    override suspend fun getAllOrganizations(): List<Organization> {
        return withContext(Dispatchers.IO) {
            log("getAllOrganizations() called")
            // A null list from the database becomes an empty list, so callers never receive null.
            DbHandler.getOrganizationList().orEmpty()
        }
    }

    override suspend fun getAllTeams(): List<Team> {
        return withContext(Dispatchers.IO) {
            log("getAllTeams() called")
            DbHandler.getEnterpriseTeamsList().orEmpty()
        }
    }

    override suspend fun getCurrentUser(): User? {
        return withContext(Dispatchers.IO) {
            log("getCurrentUser() called")
            UsersRepository.getCurrentUser()
        }
    }

    override fun getPreferredOrganization(): Pair<String, String>? {
        log("getPreferredOrganization() called")
        // A missing or blank id or name returns null, so the pair is either complete or absent;
        // for example, id "42" with a blank name yields null.
        val orgId = SharedPref.getOrganizationID()?.takeIf { it.isNotBlank() } ?: return null
        val orgName = SharedPref.getOrganizationName()?.takeIf { it.isNotBlank() } ?: return null
        return Pair(orgId, orgName)
    }

    override fun getPreferredTeam(): Pair<String, String>? {
        log("getPreferredTeam() called")
        // Same rule as the organization getter: both team id and name must be non-blank, or the
        // result is null.
        val teamId = SharedPref.teamId?.takeIf { it.isNotBlank() } ?: return null
        val teamName = SharedPref.teamName?.takeIf { it.isNotBlank() } ?: return null
        return Pair(teamId, teamName)
    }

    override suspend fun hasWorkDriveAccess(): WorkDriveAccessInfo {
        return withContext(Dispatchers.IO) {
            log("hasWorkDriveAccess() called")
            // Any exception from the products call becomes null, and a null or empty product list
            // then counts as no access instead of propagating an error.
            val userProducts = runCatching { UserProductsRepository.getUserProducts() }.getOrNull()
            val zuid = InternalCoreModule.authHelper.zUid
            // Access only when the first listed product has product type 1
            val hasAccessToWorkDrive = userProducts?.firstOrNull()?.productType == 1L
            // The zuid comes from the auth helper whether or not the products lookup succeeded.
            return@withContext WorkDriveAccessInfo(zuid, hasAccessToWorkDrive)
        }
    }

    override fun isActiveUser(zuid: String): Boolean {
        log("isActiveUser() called with zuid: $zuid")

        // Three checks run in order: initialization must be valid, the stored zuid must equal the
        // given one, and the private space id must be non-blank. Failing any of them returns
        // false.
        if (!SharedPref.isInitializationValid()) {
            return false
        }

        if (SharedPref.getInitializationZuid() != zuid) {
            return false
        }

        val privateSpaceId = SharedPref.privateSpaceId
        return !privateSpaceId.isNullOrBlank()
    }

    override suspend fun loadUserDetails(
        preferredOrgId: String?,
        preferredTeamId: String?
    ): InitializationStatus {
        return withContext(Dispatchers.IO) {
            log("loadUserDetails() called with: preferredOrgId = $preferredOrgId, preferredTeamId = $preferredTeamId")
            // A null preferred id is passed through unchanged, and the helper's status is the
            // method's result.
            return@withContext InitialUserDataHelper.getInitialUserData(
                preferredOrgId,
                preferredTeamId
            )
        }
    }
}
