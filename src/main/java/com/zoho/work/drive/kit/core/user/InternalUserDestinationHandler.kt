/*
 * Switches the signed-in user's active organization or team on the IO dispatcher and reports the
 * outcome as an InitializationStatus. Both operations fetch OAuth credentials first and return a
 * Failure without touching local state if none are present. Otherwise they build a WorkDrive
 * connector, clear cached data, record the new selection and load data for it.
 */
package com.zoho.work.drive.kit.core.user

import androidx.compose.runtime.internal.StabilityInferred
import com.zoho.teamdrive.sdk.model.Organization
import com.zoho.teamdrive.sdk.model.Team
import com.zoho.work.drive.kit.core.data.SharedPref
import com.zoho.work.drive.kit.core.data.db.DbHandler
import com.zoho.work.drive.kit.core.helper.ApiSdkHelper
import com.zoho.work.drive.kit.core.helper.WorkDriveApiHelper
import com.zoho.work.drive.kit.core.initialization.Failure
import com.zoho.work.drive.kit.core.initialization.InitialUserDataHelper
import com.zoho.work.drive.kit.core.initialization.InitializationStatus
import com.zoho.work.drive.kit.core.initialization.Success
import com.zoho.work.drive.kit.core.utils.Logger
import com.zoho.workdrive.webservice.handler.dbhandler.FileDbHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
object InternalUserDestinationHandler {
    /**
     * Printing is moved onto the main dispatcher, so callers on IO suspend until the log call
     * finishes; the tag is this object's simple class name.
     */
    private suspend fun log(msg: String, exception: Throwable? = null) {
        withContext(Dispatchers.Main) {
            Logger.print(msg, exception, this@InternalUserDestinationHandler.javaClass.simpleName)
        }
    }
    /**
     * The returned status is whatever InitialUserDataHelper.getInitialUserData reports for the new
     * organization.
     */
    suspend fun changeOrganization(organizationId: String): InitializationStatus {
        return withContext(Dispatchers.IO) {
            log("changeOrganization() called with: organizationId = $organizationId")
            val authCredentials = ApiSdkHelper.getOAuthToken("InitialUserData")
            if (!authCredentials.hasCredentials()) {
                return@withContext Failure("Credentials is Invalid")
            }
            val workDriveConnector = WorkDriveApiHelper.getWorkDriveConnector(authCredentials)
            // Cached files and remote keys are cleared before the new organization is saved and
            // its initial data loaded.
            FileDbHandler.clearFiles()
            FileDbHandler.clearRemoteKeys()
            workDriveConnector.organizationStore.save(organizationId, Organization().apply {
                id = organizationId
                // The stored organization carries only its id and the last-viewed mark.
                markAsLastViewed(true)
            })
            return@withContext InitialUserDataHelper.getInitialUserData(organizationId)
        }
    }

    /**
     * Returns Success once the workspace fetch returns, whatever that fetch produced; exceptions
     * it throws propagate to the caller.
     */
    suspend fun changeTeam(team: Team): InitializationStatus {
        return withContext(Dispatchers.IO) {
            log("changeTeam() called with: teamId = ${team.id}")
            val authCredentials = ApiSdkHelper.getOAuthToken("InitialUserData")
            if (!authCredentials.hasCredentials()) {
                return@withContext Failure("Credentials is Invalid")
            }
            val connector = WorkDriveApiHelper.getWorkDriveConnector(authCredentials)
            // Team folders cached for the target team id are dropped before the id and name are
            // saved and its workspaces fetched again.
            DbHandler.clearTeamFolders(team.id)
            SharedPref.saveTeamId(team.id)
            SharedPref.saveTeamName(team.name)
            InitialUserDataHelper.fetchAllWorkspacesByTeam(connector, team)
            Success
        }
    }

}
