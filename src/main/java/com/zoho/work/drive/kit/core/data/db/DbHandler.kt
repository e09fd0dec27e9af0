package com.zoho.work.drive.kit.core.data.db

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.zoho.teamdrive.sdk.model.License
import com.zoho.teamdrive.sdk.model.Organization
import com.zoho.teamdrive.sdk.model.PrivateSpace
import com.zoho.teamdrive.sdk.model.Team
import com.zoho.teamdrive.sdk.model.User
import com.zoho.teamdrive.sdk.model.Workspace
import com.zoho.work.drive.kit.core.data.SharedPref
import com.zoho.work.drive.kit.core.data.db.dto.FileIdEntry
import com.zoho.work.drive.kit.core.data.db.dto.LicenseDto
import com.zoho.work.drive.kit.core.data.db.dto.PrivateSpaceDto
import com.zoho.work.drive.kit.core.data.db.dto.TeamDto
import com.zoho.work.drive.kit.core.data.db.dto.UserDto
import com.zoho.work.drive.kit.core.data.db.dto.WorkspaceDto
import com.zoho.work.drive.kit.core.utils.Logger
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DbHandler {

    /**
     * Copies between types by a JSON round trip, so fields are matched by serialised name; a field
     * missing on either side is dropped or left at its default. A null list serialises as "null",
     * which reads back as null and ends up as an empty list.
     */
    internal fun <FROM_OBJECT, RETURN_OBJECT> convertListObjectToListObject(
            objectListType: List<FROM_OBJECT>?,
            returnObjectType: Type
    ): List<RETURN_OBJECT> {
        return getObjectListFromJson(
                getJsonFromObjectList(objectListType), returnObjectType
        )
    }

    /**
     * Same round trip for a single object; the same FINAL exclusion applies, so val fields are not
     * carried over.
     */
    internal fun <FROM_OBJECT, RETURN_OBJECT> convertObjectToObject(
            objectType: FROM_OBJECT,
            returnObjectType: Class<RETURN_OBJECT>
    ): RETURN_OBJECT =
            getObjectFromJson(getJsonFromObject(objectType), returnObjectType)

    internal fun getEnterpriseTeamsDtoList(teamDtoList: List<TeamDto>): List<Team> {
        // Despite the name, this converts stored TeamDto rows into Team models.
        return convertListObjectToListObject(teamDtoList, object : TypeToken<List<Team>>() {}.type)
    }

    internal val workDriveDataBase: WorkDriveDataBase?
        get() = WorkDriveDataBase.getDatabase()

    /**
     * Gson's default exclusions are replaced here, and FINAL is added to them, so Kotlin val
     * properties (compiled to final fields) are never written; only var fields reach the JSON. A
     * class with val id and var name serialises as {"name":...} with no id.
     */
    private fun <T> getJsonFromObject(objectType: T): String {
        return GsonBuilder()
                .excludeFieldsWithModifiers(
                        Modifier.FINAL,
                        Modifier.TRANSIENT,
                        Modifier.STATIC
                )
                .create().toJson(objectType)
    }

    private fun <T> getJsonFromObjectList(objectList: List<T>?): String {
        return GsonBuilder()
                .excludeFieldsWithModifiers(
                        Modifier.FINAL,
                        Modifier.TRANSIENT,
                        Modifier.STATIC
                )
                .create().toJson(objectList) ?: ""
    }

    private fun <T> getObjectFromJson(
            jsonString: String?, tClass: Class<T>
    ): T {
        return GsonBuilder()
                .excludeFieldsWithModifiers(
                        Modifier.FINAL,
                        Modifier.TRANSIENT,
                        Modifier.STATIC
                )
                .create().fromJson(jsonString, tClass)
    }

    /**
     * Gson returns null for a "null" or empty JSON string; the elvis operator turns that into an
     * empty list so callers never see null.
     */
    private fun <T> getObjectListFromJson(
            jsonString: String?, complexType: Type
    ): List<T> {
        return GsonBuilder()
                .excludeFieldsWithModifiers(
                        Modifier.FINAL,
                        Modifier.TRANSIENT,
                        Modifier.STATIC
                )
                .create().fromJson(jsonString, complexType) ?: emptyList()
    }

    internal fun getTeamFromDto(teamsDto: TeamDto) =
            convertObjectToObject(teamsDto, Team::class.java)

    private fun getLicenseFromDto(licenseDto: LicenseDto) =
            convertObjectToObject(licenseDto, License::class.java)

    fun getWorkspaceFromDto(workspaceDto: WorkspaceDto) =
            convertObjectToObject(workspaceDto, Workspace::class.java)

    private fun getUser(userDto: UserDto) =
            convertObjectToObject(userDto, User::class.java)

    /**
     * A null id, a missing database or a null DAO result all give false. Any exception from the
     * lookup is logged and also gives false, so callers cannot tell a failed query from an absent
     * entry.
     */
    fun checkFileIdEntryAvailable(id: String?): Boolean {
        try {
            id?.let { workDriveDataBase?.fileIdEntryDao()?.checkFileIdExists(it) }?.let {
                Logger.print(
                        "-----Check DbHandler checkFileIdEntryAvailable isExists 1",
                        DbHandler::class.java.name,
                        1
                )
                return true
            }
        } catch (e: Exception) {
            Logger.print(
                    "-----Check DbHandler checkFileIdEntryAvailable  exception 1:${e.message}",
                    DbHandler::class.java.name,
                    1
                    )
        }
        return false
    }

    /**
     * Deletes all cached data from the local database asynchronously.
     */

    suspend fun clearAllValues(): Unit = withContext(Dispatchers.IO) {
        com.zoho.work.drive.kit.core.data.db.clearAllValues(this)
    }

    /**
     * Clear team folders.
     *
     * @param teamId the team id
     */


    suspend fun clearTeamFolders(teamId: String): Unit = withContext(Dispatchers.IO) {
        com.zoho.work.drive.kit.core.data.db.clearTeamFolders(teamId)
    }

    /**
     * Gets current user.
     *
     * @param zuid the zuid
     * @return the current user
     */

    fun getCurrentUser(zuid: String?) =
            workDriveDataBase?.userDao()?.getCurrentUser(zuid)?.let {
                // Null comes back when the database is unavailable or no user row matches zuid.
                return@let getUser(it)
            }

    /**
     * Gets enterprise teams list.
     *
     * @return the enterprise teams list
     */


    suspend fun getEnterpriseTeamsList(): List<Team>? = withContext(Dispatchers.IO) {
        com.zoho.work.drive.kit.core.data.db.getEnterpriseTeamsList()
    }

    /**
     * Gets initialization timestamp.
     *
     * @return the initialization timestamp
     */
    fun getInitializationTimestamp(): Long{

        return SharedPref.getInitializationTimestamp()

    }

    /**
     * Gets license from id.
     *
     * @param id the license id
     * @return the license from id
     */

    fun getLicenseFromId(id: String?): License? {
        return id?.let {
            workDriveDataBase?.licenseDao()?.getLicenseObjectFromId(id)?.let {
                getLicenseFromDto(it)
            }
        }
    }

    /**
     * Gets org folders list.
     *
     * @param orgID the org id
     * @return the org folders list
     */

    suspend fun getOrgFoldersList(orgID: String?): List<Workspace>? =
            withContext(Dispatchers.IO) {
                orgID?.let { com.zoho.work.drive.kit.core.data.db.getOrgFoldersList(it) }
            }

    /**
     * Gets organization list.
     *
     * @return the organization list
     */

    suspend fun getOrganizationList(): List<Organization>? =
            withContext(Dispatchers.IO) {
                com.zoho.work.drive.kit.core.data.db.getOrganizationList()
            }

    /**
     * Gets private space for user.
     *
     * @param zuid the zuid
     * @return the private space for user
     */

    fun getPrivateSpaceForUser(zuid: String): PrivateSpace? =
            getPrivateSpaceList(
                    workDriveDataBase?.privateSpaceDao()?.getPrivateSpace(zuid)).firstOrNull()

    fun getPrivateSpaceList(privateSpaceDtoList: List<PrivateSpaceDto>?): List<PrivateSpace> {
        return convertListObjectToListObject(privateSpaceDtoList, object : TypeToken<List<PrivateSpace>>() {}.type)
    }

    /**
     * Gets team from id.
     *
     * @param id the id
     * @return the team from id
     */

    suspend fun getTeamFromId(id: String?): Team? = withContext(Dispatchers.IO) {
        com.zoho.work.drive.kit.core.data.db.getTeamFromId(id)
    }

    /**
     * Gets workspace.
     *
     * @param workspaceId the workspace id
     * @return the workspace
     */

    suspend fun getWorkspace(workspaceId: String): Workspace? =
            withContext(Dispatchers.IO) {
                com.zoho.work.drive.kit.core.data.db.getWorkspace(workspaceId)
            }

    /**
     * Gets workspace list.
     *
     * @param teamId the team id
     * @return the workspace list
     */

    fun getWorkspaceList(teamId: String): List<Workspace> =
            getWorkspaceList(
                    workDriveDataBase?.workSpaceDao()?.getWorkSpaceList(teamId)?.filterNotNull())

    fun getWorkspaceList(workspaceDtoList: List<WorkspaceDto>?): List<Workspace> {
        return convertListObjectToListObject(workspaceDtoList, object : TypeToken<List<Workspace>>() {}.type)
    }

    /**
     * Gets workspace object from workspace id.
     *
     * @param workspaceId the workspace id
     * @return the workspace object from workspace id
     */

    suspend fun getWorkspaceObjectFromWorkspaceId(workspaceId: String?): Workspace? =
            withContext(Dispatchers.IO) {
                workspaceId?.let { com.zoho.work.drive.kit.core.data.db.getWorkspaceObjectFromWorkspaceId(it) }
            }

    /**
     * Insert fileIdEntry.
     *
     * @param id          the file id
     * @param parentID    the parent id
     * @param pagingCount the paging count
     */

    suspend fun insertFileIdEntry(
            id: String?, parentID: String? = null, pagingCount: Int
    ): Unit = withContext(Dispatchers.IO) {
        com.zoho.work.drive.kit.core.data.db.insertFileIdEntry(id, parentID, pagingCount)
    }

    /**
     * Insert workspaces list.
     *
     * @param workspaceList the workspace list
     */

    suspend fun insertWorkspacesList(workspaceList: List<Workspace>) {
        withContext(Dispatchers.IO) {
            com.zoho.work.drive.kit.core.data.db.insertWorkspacesList(workspaceList)
        }
    }

    /**
     * Mark Initialization as successful.
     *
     * @param zuid the zuid
     */
    fun markInitializationSuccessful(zuid: String?){

        SharedPref.recordInitializationSuccess(zuid)
        // Only the log line uses the current time here; the initialization record itself is
        // written by SharedPref.
        Logger.print("Data initialization marked as successful at"+" ${System.currentTimeMillis()} for user with ZUID: ${zuid}",
            DbHandler::class.java.simpleName)

    }

    /**
     * Replace license data.
     *
     * @param license the license data
     * @return the result
     */

    suspend fun replaceLicenseData(license: License): Result<Unit?> = withContext(Dispatchers.IO) {
        com.zoho.work.drive.kit.core.data.db.replaceLicenseData(license, this)
    }

    /**
     * Replace organization data.
     *
     * @param organizations the organization list
     * @return the result
     */

    suspend fun replaceOrganizationData(organizations: List<Organization>?): Result<Unit?> = withContext(Dispatchers.IO) {
        com.zoho.work.drive.kit.core.data.db.replaceOrganizationData(organizations, this)
    }

    /**
     * Replace private space data.
     *
     * @param privateSpace the private space
     * @param zuid         the zuid
     * @return the result
     */

    suspend fun replacePrivateSpaceData(privateSpace: PrivateSpace, zuid: String?): Result<Unit?> = withContext(Dispatchers.IO) {
        com.zoho.work.drive.kit.core.data.db.replacePrivateSpaceData(privateSpace, zuid.orEmpty(), this)
    }

    /**
     * Replace team data.
     *
     * @param teams the team list
     * @return the result
     */

    suspend fun replaceTeamData(teams: List<Team>): Result<Unit?> = withContext(Dispatchers.IO) {
        this.replaceTeamData(teams)
    }




    /**
     * Replace user data.
     *
     * @param user the user details
     * @return the result
     */

    suspend fun replaceUserData(user: User): Result<User?> = withContext(Dispatchers.IO) {
        this.replaceUserData(user)
    }


    /**
     * Replace workspace data.
     *
     * @param workspaces the workspace list
     * @param parentID   the parent id
     * @return the result
     */

    suspend fun replaceWorkspaceData(workspaces: List<Workspace>, parentID: String?): Result<Unit?> = withContext(Dispatchers.IO) {
        this.replaceWorkspaceData(parentID.orEmpty(), workspaces)
    }


}
