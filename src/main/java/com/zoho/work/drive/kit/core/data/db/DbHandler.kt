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

    internal fun getWorkDriveDataBase() = WorkDriveDataBase.database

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
            id?.let { getWorkDriveDataBase()?.fileIdEntryDao()?.checkFileIdExists(it) }?.let {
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
        // With no database instance this does nothing. Every cached table, file id entries
        // included, is cleared in one pass on the IO dispatcher.
        getWorkDriveDataBase()?.let {
            it.userDao().clearUserTable()
            it.teamDao().clearTeamsList()
            it.licenseDao().clearLicenseInfo()
            it.partnerDao().clearPartnerData()
            it.privateSpaceDao().clearPrivateSpace()
            it.workSpaceDao().clearWorkSpaceDetails()
            it.fileIdEntryDao().clearAllFileIdEntries()
        }
    }

    /**
     * Clear team folders.
     *
     * @param teamId the team id
     */


    suspend fun clearTeamFolders(teamId: String): Unit = withContext(Dispatchers.IO) {
        getWorkDriveDataBase()?.workSpaceDao()?.clearTeamFolders(teamId)
    }

    /**
     * Gets current user.
     *
     * @param zuid the zuid
     * @return the current user
     */

    fun getCurrentUser(zuid: String?) =
            getWorkDriveDataBase()?.userDao()?.getCurrentUser(zuid)?.let {
                // Null comes back when the database is unavailable or no user row matches zuid.
                return@let getUser(it)
            }

    /**
     * Gets enterprise teams list.
     *
     * @return the enterprise teams list
     */


    suspend fun getEnterpriseTeamsList(): List<Team>? = withContext(Dispatchers.IO) {
        getWorkDriveDataBase()?.teamDao()?.let {
            return@let getEnterpriseTeamsDtoList(
                    it.getTeamsList(WorkDriveConstants.TEAM_TYPE_ENTERPRISE))
        }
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
            getWorkDriveDataBase()?.licenseDao()?.getLicenseObjectFromId(id)?.let {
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
                getWorkDriveDataBase()?.workSpaceDao()?.let {
                    return@let getWorkspaceList(it.getEnterpriseTeamFolders(orgID))
                }
            }

    /**
     * Gets organization list.
     *
     * @return the organization list
     */

    suspend fun getOrganizationList(): List<Organization>? =
            withContext(Dispatchers.IO) {
                getWorkDriveDataBase()?.partnerDao()?.let {
                    return@let it.getOrganizationFromPartner(WorkDriveConstants.PARTNER_TYPE_ORG)
                }
            }

    /**
     * Gets private space for user.
     *
     * @param zuid the zuid
     * @return the private space for user
     */

    fun getPrivateSpaceForUser(zuid: String): PrivateSpace? =
            getPrivateSpaceList(
                    getWorkDriveDataBase()?.privateSpaceDao()?.getPrivateSpace(zuid)).firstOrNull()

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
        getWorkDriveDataBase()?.teamDao()?.let {
            // The DTO from getTeamFromId is passed to the converter without a null check.
            return@let getTeamFromDto(it.getTeamFromId(id))
        }
    }

    /**
     * Gets workspace.
     *
     * @param workspaceId the workspace id
     * @return the workspace
     */

    suspend fun getWorkspace(workspaceId: String): Workspace? =
            withContext(Dispatchers.IO) {
                getWorkDriveDataBase()?.workSpaceDao()?.getWorkSpace(workspaceId)?.let {
                    return@let getWorkspaceFromDto(it)
                }
            }

    /**
     * Gets workspace list.
     *
     * @param teamId the team id
     * @return the workspace list
     */

    fun getWorkspaceList(teamId: String): List<Workspace> =
            getWorkspaceList(
                    getWorkDriveDataBase()?.workSpaceDao()?.getWorkSpaceList(teamId))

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
                getWorkDriveDataBase()?.workSpaceDao()?.getWorkSpace(workspaceId)
                        ?.let {
                            return@let getWorkspaceFromDto(it)
                        }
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
        getWorkDriveDataBase()?.fileIdEntryDao()?.run {
            // Each call stores one entry that pairs the id with its parent and paging count; a
            // null parentID is stored as given.
            insertFileIdEntry(FileIdEntry(id, parentID, pagingCount))
        }
    }

    /**
     * Insert workspaces list.
     *
     * @param workspaceList the workspace list
     */

    suspend fun insertWorkspacesList(workspaceList: List<Workspace>) {
        withContext(Dispatchers.IO) {
            val workspaceDtoList = convertListObjectToListObject<Workspace, WorkspaceDto>(
                    workspaceList, object : TypeToken<List<WorkspaceDto>>() {}.type) as? MutableList<WorkspaceDto>
            getWorkDriveDataBase()?.workSpaceDao()?.let {
                // Existing rows for these workspaces are deleted before the insert so each one is
                // fully replaced rather than merged. If the safe cast fails, the DAO receives
                // null.
                it.deleteWorkSpace(workspaceDtoList)
                it.insertWorkSpace(workspaceDtoList)
            }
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

    suspend fun replaceLicenseData(license: License):Result<Unit>{
        // A failure Result comes back when the license DAO cannot be obtained. Exceptions thrown
        // by the DAO calls are not caught here and propagate to the caller.
        val status = withContext(Dispatchers.IO) {
            val teamDao = getWorkDriveDataBase()?.licenseDao()
            teamDao?.run {
                val licenseDto = convertObjectToObject(license, LicenseDto::class.java)
                // All stored license rows are removed before the single new one is inserted, so at
                // most this license remains afterwards.
                deleteLicense()
                insertLicenseInfo(licenseDto)
            } ?: return@withContext Result.failure<Unit>(Exception("Instance of licensedao is null in replacelicensedata"))
            return@withContext Result.success(Unit)
        }
        return status
    }

    /**
     * Replace organization data.
     *
     * @param organizations the organization list
     * @return the result
     */

    suspend fun replaceOrganizationData(organizations: List<Organization>?):Result<Unit>{
        val status = withContext(Dispatchers.IO) {
            getWorkDriveDataBase()?.partnerDao()?.run {
                // The let runs even when organizations is null, because there is no safe-call
                // operator; the null list is passed straight to getPartnerDtoList.
                organizations.let {
                    val partnerDtoList = getPartnerDtoList(organizations)
                    deletePartner(partnerDtoList)
                    insertPartner(partnerDtoList)
                }
            } ?: return@withContext Result.failure<Unit>(Exception("Instance of partner dao is null in replace partner data"))
            return@withContext Result.success(Unit)
        }
        return status
    }

    /**
     * Replace private space data.
     *
     * @param privateSpace the private space
     * @param zuid         the zuid
     * @return the result
     */

    suspend fun replacePrivateSpaceData(privateSpace: PrivateSpace, zuid: String?):Result<Unit>{
        val status = withContext(Dispatchers.IO) {
            getWorkDriveDataBase()?.privateSpaceDao()
                    ?.run {
                privateSpace?.let {
                    // The single private space is wrapped in a list so the list-based delete and
                    // insert DAO calls can be reused.
                    val privateSpaceDto = getPrivateSpaceDtoList(mutableListOf(privateSpace))
                    deletePrivateSpace(privateSpaceDto)
                    insertPrivateSpace(privateSpaceDto)
                }
            } ?: return@withContext Result.failure<Unit>(Exception("Instance of privateSpaceDao is null in replace PrivateSpace data"))
            return@withContext Result.success(Unit)
        }
        return status
    }

    /**
     * Replace team data.
     *
     * @param teams the team list
     * @return the result
     */

    suspend fun replaceTeamData(teams: List<Team>):Result<Unit>{
        val status = withContext(Dispatchers.IO) {
            val teamDao = getWorkDriveDataBase()?.teamDao()
            teamDao?.let {
                val mTeamsDto = convertListObjectToListObject<Team, TeamDto>(teams, object : TypeToken<List<TeamDto>>() {}.type) as MutableList<TeamDto>?
                it.deleteTeam(mTeamsDto)
                it.insertTeam(mTeamsDto)
            } ?: return@withContext Result.failure<Unit>(Exception("Instance of teamDao is null"))
            return@withContext Result.success(Unit)
        }
        return status
    }




    /**
     * Replace user data.
     *
     * @param user the user details
     * @return the result
     */

    suspend fun replaceUserData(user: User):Result<User>{
        val status = withContext(Dispatchers.IO){
            val userDao = getWorkDriveDataBase()?.userDao()
            userDao?.let{
                val userDto =
                    convertObjectToObject(user, UserDto::class.java)
                // Only an insert is issued, with no delete first. The returned Result carries the
                // User passed in, not a value read back from the database.
                it.insertUserData(userDto)
            }?: return@withContext Result.failure<User>(Exception("Instance of User DAO is null"))
            return@withContext Result.success(user)
        }
        return status
    }


    /**
     * Replace workspace data.
     *
     * @param workspaces the workspace list
     * @param parentID   the parent id
     * @return the result
     */

    suspend fun replaceWorkspaceData(workspaces: List<Workspace>, parentID: String?):Result<Unit>{
        val status = withContext(Dispatchers.IO) {
            // When parentID is given, every team folder under that parent is cleared first.
            // Workspaces no longer returned by the server therefore leave the cache, not just the
            // ones being rewritten.
            val workspaceDao = DbHandler.getWorkDriveDataBase()?.workSpaceDao()
            workspaceDao?.let {
                val workspaceDtoList =
                    convertListObjectToListObject<Workspace, WorkspaceDto>(workspaces, object : TypeToken<List<WorkspaceDto>>() {}.type) as MutableList<WorkspaceDto>?
                if (parentID != null) {
                    it.clearTeamFolders(parentID)
                }
                it.deleteWorkSpace(workspaceDtoList)
                it.insertWorkSpace(workspaceDtoList)
            } ?: return@withContext Result.failure<Unit>(Exception("Instance of workspace Dao is null in replaceworkspace data"))
            return@withContext Result.success(Unit)
        }
        return status
    }


}
