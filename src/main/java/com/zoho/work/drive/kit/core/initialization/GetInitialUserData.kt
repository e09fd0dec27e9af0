package com.zoho.work.drive.kit.core.initialization

import com.zoho.work.drive.kit.core.data.db.DbHandler
import com.zoho.work.drive.kit.core.helper.ApiSdkHelper
import com.zoho.work.drive.kit.core.helper.WorkDriveApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches and initializes the user's WorkDrive data including organization, team, and workspace details.
 *
 * ## Overview
 * It loads the user's organization context, team information, and workspace data based on the
 * organization type, then marks the initialization as complete
 *
 * ## Process Flow
 * 1. **Credential Retrieval**: Obtains OAuth tokens for API access
 * 2. **User Information**: Fetches basic user details
 * 3. **Organization Setup**: Loads organization data and the user's profile in that organization
 * 4. **License Validation**: Checks if the organization's license is available
 * 5. **Private Space Resolution**: Gets the user's private space
 * 6. **Organization-Specific Handling**: Loads teams and workspaces based on organization type:
 *    - **Enterprise**: Loads organization workspaces and team-specific workspaces
 *    - **Team**: Loads the organization's workspaces
 *    - **Other types**: Skips workspace loading
 * 7. **Initialization Completion**: Records successful initialization
 *
 * ## Exception Handling
 * - **Credential Failure**: Returns [Failure] if OAuth tokens are invalid
 * - **Network Issues**: Propagates failures of the API calls for caller to handle
 * - **License Issues**: Returns [LicenseSuspension] if no license is available
 * - **Team Not Found**: Throws an exception if no team is found in enterprise mode
 *
 * ## Database Operations
 * The function interacts with the local database to:
 * - Record the successful initialization and its timestamp
 */
internal suspend fun InitialUserDataHelper.loadInitialUserData(
    preferredOrgId: String? = null,
    preferredTeamId: String? = null,
): InitializationStatus = withContext(Dispatchers.IO) {
    log(message = "Starting initial user data initialization process")
    // Either ID may be null; the string template prints it as "null".
    log(message = "Preferred Organization ID: $preferredOrgId, Preferred Team ID: $preferredTeamId")

    // Acquire OAuth tokens for secure API communication
    // This step must succeed before any other operations can proceed
    val accessCredentials = ApiSdkHelper.getOAuthToken(resourceId = null)
    // Checked before the connector is built, so an invalid credential returns without any API call
    // or database write.
    if (accessCredentials.hasCredentials().not()) {
        return@withContext Failure("Credentials is Invalid")
    }
    // This always logs true, because the false case has already returned above.
    log(message = "OAuth credentials obtained successfully: ${accessCredentials.hasCredentials()}")
    // Initialize WorkDrive API connector with authentication credentials
    // This connector will be used for all subsequent API calls in this flow
    val workDriveConnector = WorkDriveApiHelper.getWorkDriveConnector(credentials = accessCredentials)

    // Step 1: Fetch basic user information
    val currentUser = fetchUser(workDriveConnector).getOrThrow()

    // Step 2: Load last viewed organization, or the preferred one
    val lastOrganization = fetchLastViewedOrganization(
        connector = workDriveConnector,
        user = currentUser,
        preferredOrgId = preferredOrgId,
    ).getOrThrow()

    // Step 3: Load current user profile specific to the selected organization
    val organizationUser = fetchCurrentUser(
        connector = workDriveConnector,
        organization = lastOrganization,
    ).getOrThrow()

    // Step 4: Validate organization license
    if (fetchLicense(connector = workDriveConnector, organization = lastOrganization).getOrNull() == null) {
        // A failed license fetch and an empty result both end here as a suspension. This also
        // skips the private space, the workspaces and the success record.
        return@withContext LicenseSuspension
    }

    // Step 5: Establish user's private space context
    fetchPrivateSpace(connector = workDriveConnector, user = organizationUser).getOrThrow()

    // Step 6: Handle organization-specific data loading based on organization type
    // Different organization types have different access patterns and workspace structures
    when (lastOrganization.organizationType) {
        // Enterprise organization
        3 -> {
            // Enterprise organizations have a more complex team structure
            log(message = "Handling Enterprise organization flow: ${lastOrganization.name}")

            // Step 6a: Load organization-level workspaces
            fetchAllWorkspacesByOrganization(
                connector = workDriveConnector,
                organization = lastOrganization,
            )

            // Step 6b: Load team data - critical for enterprise organizations
            // Without a valid team, initialization fails
            log(message = "Fetching team data for enterprise organization")
            // A failed fetch and a missing team both throw this plain exception. It leaves
            // withContext as a thrown exception, not as an InitializationStatus value.
            val lastVisitedTeam = fetchLastVisitedTeam(
                connector = workDriveConnector,
                organization = lastOrganization,
                preferredTeamId = preferredTeamId,
            ).getOrNull() ?: throw Exception("Team not found")

            // Step 6c: Load workspaces specific to the selected team
            log(message = "Loading workspaces for team: ${lastVisitedTeam.name}")
            // Only a thrown exception stops the flow here. Whatever this call returns is ignored,
            // so the success record still follows.
            fetchAllWorkspacesByTeam(
                connector = workDriveConnector,
                team = lastVisitedTeam,
            )
        }

        // Team organization
        2 -> {
            // No team lookup runs for type 2 or for other types, so preferredTeamId is used only
            // in the type 3 branch.
            log(message = "Handling Team organization flow: ${lastOrganization.name}")

            // Load workspaces directly associated with the team organization
            // No separate team selection is required for this organization type
            fetchAllWorkspacesByOrganization(
                connector = workDriveConnector,
                organization = lastOrganization,
            )
        }

        else -> {
            // Log skipped workspace loading but not treat as error
            log(
                message = "Skipping workspace loading for organization type: ${lastOrganization.organizationType}",
            )
        }
    }

    // All initialization steps completed successfully
    log(
        message = "Initial data initialization completed successfully for user: ${currentUser.displayName} (ZUID: ${currentUser.zuid})",
    )

    // Step 7: Update initialization state in local database
    DbHandler.markInitializationSuccessful(zuid = currentUser.zuid)
    log(message = "Initialization recorded with timestamp: ${DbHandler.getInitializationTimestamp()}")
    // Reached only when every getOrThrow has passed. Any of their failures is thrown out of this
    // function, not returned as a status.
    Success
}
