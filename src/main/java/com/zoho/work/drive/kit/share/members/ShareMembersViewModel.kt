package com.zoho.work.drive.kit.share.members

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.ErrorInfo
import app.network2.ErrorParser
import app.permissions.PermissionRepository
import com.zoho.work.drive.kit.core.InternalCoreModule
import com.zoho.work.drive.kit.core.data.SharedPref
import com.zoho.work.drive.kit.core.ui.resources.R
import com.zoho.work.drive.kit.core.utils.Logger
import com.zoho.work.drive.kit.core.utils.Toasty
import com.zoho.work.drive.kit.share.ShareMeta
import com.zoho.work.drive.kit.share.main.ShareRepository
import com.zoho.work.drive.kit.share.main.SharedMembersUiState
import com.zoho.workdrive.webservice.constants.FolderRoles
import com.zoho.workdrive.webservice.constants.Roles
import com.zoho.workdrive.webservice.constants.ShareFilterType
import com.zoho.workdrive.webservice.constants.ShareType
import com.zoho.workdrive.webservice.constants.WorkspaceRoles
import com.zoho.workdrive.webservice.data.Query
import com.zoho.workdrive.webservice.data.model.Permission
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * ViewModel to manage the sharing of Docs files/folders.
 * Communicates with the share repository to perform operations.
 */

class ShareMembersViewModel(bundle: Bundle) : ViewModel() {

    /**
     * Created on first use, not at construction.
     */
    private val shareRepository: ShareRepository by lazy { ShareRepository() }
    
    /**
     * Read once when the ViewModel is created. Later changes to the stored value are not seen
     * here.
     */
    val userEditionType = SharedPref.organizationType

    /**
     * Starts true, so add and update requests are rejected with a retry toast until the first
     * debounced refresh finishes.
     */
    private val _loading = MutableStateFlow<Boolean>(true)

    internal var currentFileName: String = ""
    internal var currentFileID: String? = null
    fun getCurrentFileName() = currentFileName
    fun getCurrentFileID() = currentFileID

    private var fileResourceType: Int = -1
    private var filePermaLink: String = ""

    private var isFileFolder: Boolean = false
    private var parentFolderId: String? = null
    internal var parentFolderName: String? = null
    private var isParentFolderCustomized: Boolean = false
    internal var customized: Boolean = false
    internal var canCustomize: Boolean = false

    fun getFileResourceType(): Int = fileResourceType
    fun getParentFolderName(): String? = parentFolderName
    fun getCustomized(): Boolean = customized
    fun getCanCustomize(): Boolean = canCustomize

    /**
     * Property initializers and init blocks run in source order, so this block must stay above
     * _permissions and uiState, which read parentFolderId and currentFileID while being built.
     */
    init {
        currentFileID = bundle.getString("docs_file_id")
        isFileFolder = bundle.getBoolean("is_file_folder", false)
        currentFileName = bundle.getString("docs_file_name").orEmpty()
        // -1 means the bundle carried no resource type.
        fileResourceType = bundle.getInt("ResourceType", -1)
        filePermaLink = bundle.getString("permalink").orEmpty()
        parentFolderId = bundle.getString("share_parent_folder_id")
        parentFolderName = bundle.getString("share_parent_folder_name")
        isParentFolderCustomized = bundle.getBoolean("share_parent_folder_customized", false)
        customized = bundle.getBoolean("is_customised_folder", false)
        canCustomize = bundle.getBoolean("can_customise_folder", false)
    }

    private var _searchQuery = ""

    private val _uiSearchQuery = MutableStateFlow<String>("")

    init {
        viewModelScope.launch {
            // The StateFlow starts with "", so the first refresh fires about 300 ms after
            // construction. Equal consecutive queries are conflated by the StateFlow, so repeating
            // an empty query does not refetch.
            _uiSearchQuery.debounce(300).onEach {
                _searchQuery = it
                refreshPermissions()
            }.catch { log("_uiSearchQuery: throwable: $it") }.collect()
        }
    }

    private val _networkPermissions = MutableStateFlow<List<ShareMeta>>(emptyList())

    private var refreshJob: Job? = null

    /**
     * Observes the parent folder when one is set, otherwise the current file. It stays active
     * while uiState is collected and for 300 ms after collection stops.
     */
    private val _permissions: StateFlow<List<ShareMeta>> = PermissionRepository.observePermissions(
        if (isParentFolder()) parentFolderId ?: "" else currentFileID ?: "",
        ShareFilterType.NonLibraryMembers.shareTypes().toList() + ShareType.Entity,
    ).distinctUntilChanged().mapLatest { permissionsToShareMeta(it) }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(300),
        emptyList()
    )

    /**
     * StateFlow of the current UI state of the share members screen.
     *
     * Merges the locally observed and the fetched permissions (unique by id),
     * keeps only the ones of the current file unless a parent folder is shown,
     * sorts them by role and adds the loading state.
     *
     * Stops collecting 300ms after the UI stops observing it.
     */
    val uiState: StateFlow<SharedMembersUiState> =
        combine(_permissions, _networkPermissions, _loading) { local, network, loading ->

        val merged = local + network
        // distinctBy keeps the first entry per id, and local entries come before network ones, so
        // a locally observed permission wins over a fetched one with the same id.
        val uniqueList = merged.distinctBy { it.id }
        val filtered = uniqueList.filter { permission ->
            when (isParentFolder()) {
                // Keeps only ids that start with the current file id. When currentFileID is null,
                // the prefix is "" and every entry passes.
                false -> permission.id.startsWith(currentFileID ?: "")
                true -> true
            }
        }
        // Entries without a role sort with key 99. sortedBy is stable, so entries with equal role
        // ids keep their merged order.
        SharedMembersUiState(
            metaList = filtered.sortedBy { it.role?.roleId ?: 99 },
            isLoading = loading,
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(300),
        SharedMembersUiState.EMPTY
    )

    /**
     * A null list maps to an empty list.
     */
    private fun permissionsToShareMeta(permissions: List<Permission>?): List<ShareMeta> {
        return permissions.orEmpty().map { permission -> toShareMeta(permission) }
    }

    private fun toShareMeta(permission: Permission): ShareMeta {
        // The name falls back from displayName to the entity display name, then the entity label,
        // then "".
        return ShareMeta(
            id = permission.id,
            displayName = permission.displayName ?: permission.shareToEntityInfo?.displayName ?: permission.shareToEntityInfo?.entityLabel ?: "",
            sharedBy = permission.sharedBy ?: "",
            shareTo = if (permission.isGroup) (permission.shareTo ?: "") else (permission.emailId ?: permission.shareToEntityInfo?.emailId ?: ""),
            description = permission.sharedBy ?: "",
            role = permission.role(isFileFolder) ?: when (permission.roleID) {
                // Used only when role(isFileFolder) gives null. Workspace admin and organizer ids
                // map to their roles, and any other id leaves the role null.
                WorkspaceRoles.ADMIN.roleId -> WorkspaceRoles.ADMIN
                WorkspaceRoles.ORGANIZER.roleId -> WorkspaceRoles.ORGANIZER
                else -> null
            },
            avatar = InternalCoreModule.urlProvider.getAvatarURL(permission.shareTo),
            membersCount = permission.shareToEntityInfo?.collaboratorsCount ?: 0L,
            sharedType = ShareType.entries.find { it.key == permission.sharedType },
            isRestricted = permission.isRestricted ?: false,
            isAppGroup = permission.isAppGroup,
            isGroup = permission.isGroup,
            entityLabel = permission.shareToEntityInfo?.entityLabel ?: "",
            appName = permission.appShareData?.appData?.appName ?: "",
            expirationDate = permission.expirationDate,
            createdTimeInMillis = permission.sharedTimeInMillis,
            link = filePermaLink,
            fileResourceId = currentFileID ?: "",
            fileIsFolder = isFileFolder,
            fileResourceType = fileResourceType,
            customized = customized,
            disableChangeRole = when (permission.roleID) {
                // Workspace admin and organizer roles can always be changed. Folder organize can
                // be changed only when a parent folder is shown.
                WorkspaceRoles.ADMIN.roleId, WorkspaceRoles.ORGANIZER.roleId -> true
                FolderRoles.ORGANIZE.roleId -> isParentFolder()
                else -> false
            },
        )
    }

    /**
     * Sends a log message to the logging system.
     *
     * @param message the message to log
     */
    private fun log(message: String) {
        Logger.print(message, TAG)
    }

    /**
     * Parses the internal (retrofit) errors and shows a toast for them.
     * Runs on the main thread.
     * @return The parsed error model, or null if the throwable is not an [HttpException]
     */
    private suspend fun parseInternalError(throwable: Throwable): ErrorInfo? = withContext(Dispatchers.Main) {
        // Non-HTTP failures show no toast and return null.
        if (throwable !is HttpException) return@withContext null
        ErrorParser.parseHttpError(throwable).also {
            // Error id F7003 shows a fixed string resource instead of the server title. Other
            // errors show their title only when one was parsed.
            if (it?.id == "F7003") Toasty.show(R.string.wd_iam_error_title, 1)
            else it?.title?.let { title -> Toasty.show(title.toString(), 1) }
        }
    }

    /**
     * Add individual permission to a share members screen.
     * This function sends share request for individual such as group or user.
     *
     * @param shareTo The target of the permission (e.g., group ID, public entity ID, or email address)
     * @param role the role to grant with the permission
     * @param isGroup A boolean flag indicating whether the [shareTo] represents a group (true) or a user (false)
     * @param status the final status of the request
     */
    fun addIndividualPermission(shareTo: String, role: Roles, isGroup: Boolean = false, status: (success: Boolean) -> Unit) {

        log("addIndividualPermission() called with: shareTo = $shareTo, role = $role, isGroup = $isGroup")

        if (_loading.value) {
            Toasty.show(R.string.wd_data_fetching_try_again)
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            _loading.value = true
            shareRepository.addIndividualPermission(currentFileID.orEmpty(), shareTo, role, isGroup)
                .onSuccess {
                    // The caller is notified on Main before loading is cleared, so it sees the
                    // result while requests are still blocked.
                    withContext(Dispatchers.Main) { status(true) }
                    _loading.value = false
                    Toasty.show(R.string.wd_share_file_success_msg, 1)
                }.onFailure { throwable ->
                    withContext(Dispatchers.Main) {
                        // parseInternalError switches to Main itself. Here it is already on Main,
                        // so the toast appears before status(false) runs.
                        parseInternalError(throwable)
                        status(false)
                    }
                    _loading.value = false
                }
        }
    }

    fun updatePermission(permissionId: String, role: Roles) {
        log("updatePermission() called with: permissionId = $permissionId, role = $role")
        if (_loading.value) {
            Toasty.show(R.string.wd_data_fetching_try_again)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            _loading.value = true
            shareRepository.updatePermission(permissionId, role).onSuccess {
                _loading.value = false
                Toasty.show(R.string.wd_share_member_role_change, 1)
                // The refresh sets loading back to true until the new list arrives.
                refreshPermissions()
            }.onFailure { throwable ->
                parseInternalError(throwable)
                _loading.value = false
            }
        }
    }


    /**
     * Delete the shared permission to the group of members.
     *
     * This function dissociate the collaborator to this file/folder.
     * Note that this action invoke [refreshPermissions].
     * @param permissionId ID of the permission field
     */
    fun deletePermission(permissionId: String) {
        log("deletePermission() called with: permission = $permissionId")
        viewModelScope.launch(Dispatchers.IO) {
            _loading.value = true
            shareRepository.deletePermission(permissionId).onSuccess {
                _loading.value = false
                Toasty.show(R.string.wd_shared_user_remove_success_msg)
                // Unlike add and update, delete runs even while a load is in progress.
                refreshPermissions()
            }.onFailure { throwable ->
                parseInternalError(throwable)
                _loading.value = false
            }
        }
    }

    /**
     * Fetch the list of shared members of the current file or folder.
     *
     * This function fetches the [Permission]s from the server and stores them in [_networkPermissions].
     */
    fun refreshPermissions() {
        log("refreshPermissions() called")
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch(Dispatchers.IO) {
            _loading.value = true
            // A customized resource is queried only for non-library share types. respFields is
            // requested only for a customized parent folder.
            shareRepository.fetchPermissions(
                resourceId = if (isParentFolder()) parentFolderId ?: "" else currentFileID ?: "",
                customized = customized,
                query = Query(
                    filterType = if (customized) listOf("shareType") else emptyList(),
                    filterValue = if (customized) listOf(ShareFilterType.NonLibraryMembers.key) else emptyList(),
                    searchKey = "name",
                    searchValue = _searchQuery,
                    includeValue = if (isParentFolder() && isParentFolderCustomized) "libMembersData" else null
                ),
            ).onSuccess { fetchedPermissions ->
                ensureActive()
                _networkPermissions.value = fetchedPermissions.permissions.filter { permission ->
                    ShareFilterType.Visibility.shareTypes().none { it.key == permission.sharedType.orEmpty() } // Remove visibility shares
                }.filter { permission ->
                    when {
                        // If the share is from the parent folder - make sure to remove the child resources
                        isParentFolder() && isParentFolderCustomized == false -> permission.resourceID == currentFileID
                        // Otherwise keep only the shares that are not shared as part of the library
                        else -> permission.isSharedToPartOfLib == false
                    }
                }.map { permission ->
                    toShareMeta(permission)
                }
                // Replaces the whole fetched list, so members dropped by a new search disappear
                // from the merged state.
                _loading.value = false
            }.onFailure { throwable ->
                ensureActive()
                _loading.value = false
                parseInternalError(throwable)
            }
        }
    }

    /**
     * Updates the search query used for filtering shared members.
     * Queries of two characters or fewer are treated as an empty query.
     *
     * @param keyword the current value of the search field
     * @return true if the query was processed and updated
     */
    fun updateQuery(keyword: String): Boolean {
        // Keywords of up to two characters clear the search. For example, "ab" becomes "" and
        // "abc" is kept. The method always returns true.
        log("updateQuery() called with: keyword = $keyword")
        // Only search if it's empty OR more than 2 characters
        _uiSearchQuery.value = if (keyword.length > 2) keyword else ""
        return true
    }

    /**
     * Null and "" both count as no parent folder.
     */
    fun isParentFolder(): Boolean = parentFolderId.isNullOrEmpty().not()

    companion object {
        private val TAG = ShareMembersViewModel::class.java.simpleName
    }

}
