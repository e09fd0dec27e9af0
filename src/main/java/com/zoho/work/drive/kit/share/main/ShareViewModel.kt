/*
 * Keeps the share panel's state for one file. The init block reads the file, file id and workspace
 * id from a Bundle. Several observed StateFlows then merge permission rows, parent and workspace
 * share rows, the workspace, the external-link count, settings and a loading flag into one
 * SharedMembersUiState. Each row is a ShareMeta whose listChildType marks its role: 0 workspace, 1
 * parent, 2 group or workspace access, 3 support, 4 personal count, 5 links. The public actions
 * run on IO coroutines: they set _loading, call ShareRepository, then clear it or show the error,
 * and they never edit the lists directly. Fields such as currentFileInfo, libraryID, workspace and
 * hasParentFolder are written by init, by flow bodies and by coroutines alike.
 */
package com.zoho.work.drive.kit.share.main

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.permissions.FileRepository
import app.permissions.PermissionRepository
import app.permissions.SettingsRepository
import com.zoho.teamdrive.sdk.exception.SDKException
import com.zoho.teamdrive.sdk.model.Workspace
import com.zoho.work.drive.kit.core.data.SharedPref
import com.zoho.work.drive.kit.core.data.db.DbHandler
import com.zoho.work.drive.kit.core.ui.resources.R
import com.zoho.work.drive.kit.core.utils.Logger
import com.zoho.work.drive.kit.core.utils.NetworkUtil
import com.zoho.work.drive.kit.core.utils.Toasty
import com.zoho.work.drive.kit.core.utils.UIString
import com.zoho.work.drive.kit.share.ShareMeta
import com.zoho.workdrive.webservice.constants.Roles
import com.zoho.workdrive.webservice.constants.ShareFilterType
import com.zoho.workdrive.webservice.constants.ShareType
import com.zoho.workdrive.webservice.data.model.FileInfo
import com.zoho.workdrive.webservice.handler.dbhandler.FileDbHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

/**
 * The bundle is read only by the init block. shareRepository serves the user actions and the
 * workspace flow.
 */
internal class ShareViewModel(
    bundle: Bundle,
    internal val shareRepository: ShareRepository
) : ViewModel() {

    /**
     * Read once, when the view model is built.
     */
    val userEditionType = SharedPref.organizationType

    /**
     * Starts true, and fetchPermission, removeCustomization and updatePermission refuse to start
     * while it is true. Any action therefore waits until some call clears it.
     */
    internal val _loading = MutableStateFlow(true)
    /**
     * Mirrors libraryID. Each new value restarts the workspace and settings observers through
     * flatMapLatest, and MutableStateFlow ignores a value equal to the current one.
     */
    private val _libraryIdFlow = MutableStateFlow<String?>(null)
    /**
     * Replaced from the bundle, by fetchFile, by removeCustomization's response, and by each
     * uiState emission when the database holds the file.
     */
    var currentFileInfo: FileInfo? = null
        private set
    var libraryID: String? = null
        /**
         * Every write, including those from init, handleLibraryID and the resource share info
         * flow, is pushed into _libraryIdFlow.
         */
        private set(value) {
            field = value
            _libraryIdFlow.value = value
        }
    var currentFileID: String? = null
        get() = field ?: currentFileInfo?.resourceId
        private set
    /**
     * Set by the database lookup in handleLibraryID and by each workspace emission. The last
     * mapLatest reads it to build a workspace row, and onEach reads it to retry.
     */
    var workspace: Workspace? = null
        private set(value) {
            field = value
        }
    /**
     * These getters read currentFileInfo on every access, so their values change whenever it is
     * replaced.
     */
    val canCustomize get() = currentFileInfo?.fileAttributes?.capabilities?.canCustomize == true
    val currentFileName get() = currentFileInfo?.fileAttributes?.name.orEmpty()
    val customized get() = currentFileInfo?.fileAttributes?.customized == true
    val fileIsFolder get() = currentFileInfo?.fileAttributes?.folder == true
    /**
     * -1 when no file or resource type is known.
     */
    val fileResourceType get() = currentFileInfo?.fileAttributes?.resourceType ?: -1

    init {
        log("setArguments() called with: bundle = $bundle")
        // The key is checked first, so currentFileInfo stays null when only an id was passed.
        if (bundle.containsKey("file_info_object")) {
            currentFileInfo = bundle.getParcelable("file_info_object")
        }
        libraryID = bundle.getString("workspace_id")
        // When "docs_file_id" is missing or null, the resource id of the bundled file is used.
        currentFileID = bundle.getString("docs_file_id", currentFileInfo?.resourceId)
        // A remote fetch happens only when an id is known but no file object came with it.
        if (currentFileID != null && currentFileInfo == null) {
            fetchFile()
        }
        // Runs now with the bundle's workspace id. fetchFile calls it again after success, so a
        // library id taken from the fetched file is picked up.
        handleLibraryID()
    }

    /**
     * Kotlin runs initializers in declaration order, so the init block has already set
     * currentFileID and libraryID. The file id passed into the repository flows below is read
     * once, when each chain is built, while the library id is followed as it changes.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val _permissions: StateFlow<List<ShareMeta>> =
        PermissionRepository.observePermissions(
            currentFileID.orEmpty(),
            ShareFilterType.All.shareTypes().toList()
        )
            .distinctUntilChanged()
            .mapLatest { allPermissions ->
                val finalMembers = mutableListOf<ShareMeta>()

                // Visible types are the Visibility filter's types minus Entity.
                val visibleTypes =
                    ShareFilterType.Visibility.shareTypes().filter { it != ShareType.Entity } // exclude entity
                // Counts permissions whose type is outside visibleTypes. For example, with 5
                // permissions of which 3 fall outside, the count is 3, and it becomes the
                // membersCount of both the group row and the personal row.
                val notVisiblePermissionsSize =
                    allPermissions.count {
                        !visibleTypes.contains(
                            ShareType.findByKey(
                                it.sharedType.orEmpty()
                            )
                        )
                    }

                // Keys of group-wide grants that carry no display name of their own.
                val specialCodes = setOf(
                    ShareType.TeamMembers.key,
                    ShareType.Organisation.key,
                    ShareType.Everyone.key
                )
                // Only the first nameless permission with one of these types becomes a row; any
                // later ones are dropped. Its label comes from sharedToEntity.
                allPermissions.firstOrNull {
                    it.displayName.isNullOrEmpty() && it.sharedType in specialCodes
                }?.let {
                    finalMembers.add(
                        ShareMeta.create(
                            id = it.id,
                            name = it.sharedToEntity.orEmpty(),
                            membersCount = notVisiblePermissionsSize.toLong(),
                            shareType = ShareType.findByKey(it.sharedType.orEmpty()),
                            permalink = it.permalink ?: currentFileInfo?.fileAttributes?.permalink.orEmpty(),
                            fileID = currentFileID.orEmpty(),
                            isFolder = fileIsFolder,
                            resourceType = fileResourceType,
                            fileIsCustomized = customized,
                            listChildType = 2
                        )
                    )
                }

                // Only the first Support permission is shown, as a type 3 row.
                allPermissions.firstOrNull { it.sharedType == ShareType.Support.key }?.let {
                    finalMembers.add(
                        ShareMeta.create(
                            id = it.id,
                            name = it.displayName.orEmpty(),
                            emailID = it.emailId.orEmpty(),
                            sharedBy = it.sharedBy.orEmpty(),
                            shareType = ShareType.Support,
                            permalink = it.permalink ?: currentFileInfo?.fileAttributes?.permalink.orEmpty(),
                            fileID = currentFileID.orEmpty(),
                            isFolder = fileIsFolder,
                            resourceType = fileResourceType,
                            fileIsCustomized = customized,
                            listChildType = 3
                        )
                    )
                }

                // A summary row with the fixed id "4", added only when at least one permission is
                // outside the visible types.
                if (notVisiblePermissionsSize > 0) {
                    finalMembers.add(
                        ShareMeta.create(
                            id = "4",
                            membersCount = notVisiblePermissionsSize.toLong(),
                            shareType = ShareType.Personal,
                            permalink = currentFileInfo?.fileAttributes?.permalink.orEmpty(),
                            fileID = currentFileID.orEmpty(),
                            isFolder = fileIsFolder,
                            resourceType = fileResourceType,
                            fileIsCustomized = customized,
                            listChildType = 4
                        )
                    )
                }
                // The rows come out in the order group, support, personal.
                finalMembers
            }
            .combine(
                PermissionRepository.observeResourceShareInfo(currentFileID.orEmpty())
            ) { list, flowList ->
                list + flowList.map {
                    // Each mapped resource also has side effects on the view model.
                    log("Flow ParentFolder :${it.resourceName}")
                    // A workspace entry rewrites libraryID, which through the setter restarts the
                    // workspace observer below. Any other entry marks the file as having a parent
                    // folder, until uiState recomputes that flag.
                    if (it.resourceType == ShareType.WorkSpace.key) {
                        libraryID = it.id
                    } else {
                        hasParentFolder = true
                    }
                    ShareMeta.create(
                        id = it.id,
                        name = it.resourceName ?: it.resourceType.orEmpty(),
                        membersCount = it.membersCount,
                        permalink = "",
                        fileID = currentFileID.orEmpty(),
                        isFolder = fileIsFolder,
                        resourceType = fileResourceType,
                        fileIsCustomized = if (it.resourceType == ShareType.WorkSpace.key) {
                            // The workspace row carries the file's own customized flag.
                            customized
                        } else {
                            // A parent row uses its own flag and counts as not customized when
                            // that flag is absent.
                            it.customized ?: false
                        },
                        listChildType = if (it.resourceType == ShareType.WorkSpace.key) 0
                        else 1
                    )
                }
            }
            .combine(_libraryIdFlow.flatMapLatest { shareRepository.getWorkspaceAsFlow(it.orEmpty()) }) { list, fWorkspace ->
                log("Flow PermaLink Workspace Name:${fWorkspace?.name}")
                // Stored so that the next mapLatest and onEach can see it.
                this@ShareViewModel.workspace = fWorkspace
                // When no type 2 row came from the permissions, a placeholder is appended. It
                // copies the personal row's count, for example 3, or 0 when there is no personal
                // row. Its shareType is WorkSpace only when a workspace was emitted, and null
                // otherwise.
                val permissions = when {
                    list.any { it.listChildType == 2 } -> list
                    else -> {
                        val cachedPermissions =
                            list.firstOrNull { it.listChildType == 4 }?.membersCount ?: 0L
                        list + listOf(
                            ShareMeta.create(
                                membersCount = cachedPermissions,
                                shareType = fWorkspace?.let { ShareType.WorkSpace },
                                isOrgTeamFolder = fWorkspace?.isOrgTeamFolder ?: false,
                                permalink = currentFileInfo?.fileAttributes?.permalink.orEmpty(),
                                fileID = currentFileID.orEmpty(),
                                isFolder = fileIsFolder,
                                resourceType = fileResourceType,
                                fileIsCustomized = customized,
                                listChildType = 2
                            )
                        )
                    }
                }
                // The list gains at most one row at this step.
                permissions
            }
            .mapLatest { list ->
                if (!canCustomize && workspace != null) {
                    when {
                        // A workspace row already built from the resource share info is kept as
                        // is.
                        list.any { it.listChildType == 0 } -> {
                            list
                        }

                        else -> list + listOf(
                            ShareMeta.create(
                                libraryID.orEmpty(), // resourceId
                                (workspace?.name).orEmpty(), // Group or Library name
                                membersCount = (workspace?.collaboratorsCount ?: 0).toLong() + (workspace?.groupsCount
                                    ?: 0L), // Total Members Inside this group or library
                                permalink = "", // Permalink for copy link
                                fileID = currentFileID.orEmpty(), // file id
                                isFolder = fileIsFolder,
                                fileIsCustomized = false,
                                resourceType = fileResourceType,
                                listChildType = 0
                            )
                        )
                    }
                } else {
                    // Customizable files, or an unknown workspace, pass through unchanged.
                    list
                }
            }.onEach {
                // While the workspace is still unresolved, every emission calls handleLibraryID
                // again, repeating the settings fetch and the database lookup.
                if (workspace == null) {
                    handleLibraryID()
                }
            }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(300),
                emptyList()
            )

    /**
     * Reduces the stored external-link count for this file to at most one row.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val _externalLinksMeta: StateFlow<List<ShareMeta>> =
        FileRepository.observeCountByResourceId(currentFileID.orEmpty())
            .distinctUntilChanged()
            .mapLatest { count ->
                externalLinksCount = count
                // A count of zero or less yields no links row; otherwise there is one row with id
                // "5" and type 5.
                when {
                    externalLinksCount <= 0 -> emptyList()
                    else -> listOf(
                        ShareMeta.create(
                            id = "5",
                            membersCount = count.toLong(),
                            isParentFolder = true,
                            permalink = currentFileInfo?.fileAttributes?.permalink.orEmpty(),
                            fileID = currentFileID.orEmpty(),
                            isFolder = fileIsFolder,
                            resourceType = fileResourceType,
                            listChildType = 5
                        )
                    )
                }
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(300), emptyList())

    /**
     * Written only by the links flow; it stays 0 until that flow first emits.
     */
    var externalLinksCount: Int = 0
        private set
    /**
     * Recomputed on every uiState emission.
     */
    var externalShareAllowed: Boolean = false
        private set
    /**
     * Written by the resource share info flow and overwritten by every uiState emission.
     */
    var hasParentFolder: Boolean = false
        private set

    /**
     * Any emission from the stored file, permission rows, link rows, workspace settings or loading
     * flag rebuilds the whole state. The upstream stops 300 ms after the last collector leaves.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val uiState: StateFlow<SharedMembersUiState> =
        combine(
            FileDbHandler.observeFile(currentFileID.orEmpty()),
            _permissions,
            _externalLinksMeta,
            _libraryIdFlow.flatMapLatest { SettingsRepository.observeById(it.orEmpty()) },
            _loading
        ) { file, permissions, links, settings, isLoading ->
            log("file => ${file?.resourceId}, filePermissions => ${permissions.size}, links => ${links.size}, settings => ${settings?.settingID} isLoading => $isLoading")
            // Fires when the stored file has become customized while the in-memory copy has not.
            // currentFileInfo is replaced just below, so the check fires once per such change.
            if (currentFileInfo != null && customized.not() && file?.fileAttributes?.customized == true) {
                refreshPermissions()
            }
            // The observed file, when present, replaces the in-memory copy, so later getters read
            // the database version.
            this@ShareViewModel.currentFileInfo = file ?: currentFileInfo
            // Both must allow it. A missing setting or capability counts as allowed, so only an
            // explicit false turns sharing off.
            externalShareAllowed =
                (settings?.allowExternalSharing ?: true) && (currentFileInfo?.fileAttributes?.capabilities?.canPublish
                    ?: true)
            // A parent id that differs from the library id means the file sits inside a folder.
            // With no stored file both sides are null, so the result is false.
            hasParentFolder = file?.fileAttributes?.parentId != file?.fileAttributes?.libraryId
            // Link rows always come after the permission rows.
            SharedMembersUiState(
                metaList = permissions.plus(links), // show links section
                customized = customized,
                canCustomize = canCustomize,
                externalShareAllowed = externalShareAllowed,
                isLoading = isLoading
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(300),
            SharedMembersUiState.EMPTY
        )

    /**
     * Fetches the file when only its id is known and stores it in memory and in the database.
     */
    private fun fetchFile() {
        log("fetchFile() called")
        viewModelScope.launch(Dispatchers.IO) {
            _loading.value = true
            val result = runCatching {
                // A null online state counts as offline.
                if (NetworkUtil.isOnline() != true) throw Exception("No Internet")
                // This is the app.files repository, not the imported app.permissions
                // FileRepository. A null response is turned into a failure.
                app.files.FileRepository.getFileWithParams(currentFileID.orEmpty())?.file
                    ?: throw NullPointerException("Response is Null")
            }
            result.onSuccess { fetchedFileInfo ->
                currentFileInfo = fetchedFileInfo
                // A failed database insert is ignored, and the fetched file stays in memory.
                runCatching {
                    FileDbHandler.insertFile(fetchedFileInfo)
                }
                // The fetched file may supply the library id that the bundle lacked.
                handleLibraryID()
            }
            // On failure the loading flag is cleared and the error is shown on the main thread.
            result.exceptionOrNull()?.takeIf { true }?.let {
                _loading.value = false
                parseInternalError(it)
            }
        }
    }

    /**
     * The settings fetch itself runs in ShareViewModelFetchWorkSpaceSettingsBlock, with the IO
     * coroutine as receiver.
     */
    private fun fetchWorkSpaceSettings(workspaceID: String) {
        log("fetchWorkSpaceSettings() called with: workspaceID = $workspaceID")
        viewModelScope.launch(Dispatchers.IO) {
            ShareViewModelFetchWorkSpaceSettingsBlock(workspaceID, this@ShareViewModel)(this)
        }
    }

    /**
     * Keeps an existing libraryID and falls back to the file's library id. Writing the value back
     * pushes it into _libraryIdFlow.
     */
    private fun handleLibraryID() {
        val libID = libraryID
            ?: currentFileInfo?.fileAttributes?.libraryId
        this.libraryID = libID
        // A null or empty id starts neither the settings fetch nor the workspace lookup.
        if (libID.isNullOrEmpty().not()) {
            fetchWorkSpaceSettings(workspaceID = libID.orEmpty())
            viewModelScope.launch(Dispatchers.IO) {
                // Reads the property again, not libID. A failed lookup leaves workspace unchanged.
                val result = runCatching { DbHandler.getWorkspaceObjectFromWorkspaceId(libraryID.orEmpty()) }
                result.onSuccess {
                    workspace = it
                }
            }
        }
    }

    internal fun log(message: String) {
        Logger.print(message, ShareViewModel::class.java.simpleName)
    }

    /**
     * Runs ShareViewModelParseInternalErrorBlock on the main dispatcher, with that coroutine as
     * receiver.
     */
    private suspend fun parseInternalError(throwable: Throwable) =
        withContext(Dispatchers.Main) { ShareViewModelParseInternalErrorBlock(throwable)(this) }

    /**
     * Unlike the other permission actions, this one has no loading guard, so it can start while
     * another request is running.
     */
    fun deletePermission(permissionId: String) {
        log("deletePermission() called with: permission = $permissionId")

        viewModelScope.launch(Dispatchers.IO) {
            _loading.value = true
            val result = shareRepository.deletePermission(permissionId)
            // The removed row disappears only if the observed permission flow emits again.
            result.onSuccess { response ->
                _loading.value = false
                Toasty.show(R.string.wd_shared_link_access_remove_success_msg)
            }
            result.exceptionOrNull()?.takeIf { true }?.let {
                parseInternalError(it)
                _loading.value = false
            }
        }
    }

    fun fetchPermission(permissionId: String) {
        log("fetchPermission() called with: permissionId = $permissionId")
        // Because _loading starts true, calls are refused until an earlier request has cleared it.
        if (_loading.value) {
            Toasty.show(R.string.wd_data_fetching_try_again)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            _loading.value = true
            val result = shareRepository.fetchPermission(permissionId)
            result.onSuccess { permission ->
                _loading.value = false
                // Sets loading back to true and refetches the whole permission list for the file.
                refreshPermissions()
            }
            result.exceptionOrNull()?.takeIf { true }?.let {
                parseInternalError(it)
                _loading.value = false
            }
        }
    }

    fun refreshExternalLinks() {
        log("refreshExternalLinks() called")
        viewModelScope.launch(Dispatchers.IO) {
            _loading.value = true
            // The links row updates only through the observed count flow.
            val result = shareRepository.fetchExternalLinks(currentFileID.orEmpty())
            result.onSuccess {
                _loading.value = false
            }
            result.exceptionOrNull()?.takeIf { true }?.let {
                _loading.value = false
                parseInternalError(it)
            }
        }
    }

    fun refreshPermissions() {
        log("refreshPermissions() called")
        viewModelScope.launch(Dispatchers.IO) {
            _loading.value = true
            // Passes the current customized flag, so a file that has just been decustomized is
            // fetched as not customized.
            val result =
                shareRepository.fetchPermissions(currentFileID.orEmpty(), customized)
            result.onSuccess {
                _loading.value = false
            }
            result.exceptionOrNull()?.takeIf { true }?.let {
                _loading.value = false
                parseInternalError(it)
            }
        }
    }

    fun removeCustomization() {
        log("removeCustomization() called")
        // When offline, it returns silently with no toast and no state change.
        if (NetworkUtil.isOnline() != true) return
        if (_loading.value) {
            Toasty.show(R.string.wd_data_fetching_try_again)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            _loading.value = true
            val result =
                shareRepository.updateFileCustomization(
                    fileId = currentFileID.orEmpty(),
                    isCustomized = false
                )
            result.onSuccess {
                Toasty.show(
                    UIString.Resource(
                        R.string.wd_custom_folder_permissions_removed,
                        listOf(
                            UIString.Resource(
                                if (fileIsFolder) R.string.wd_properties_folder else R.string.wd_properties_file
                            )
                        )
                    )
                )
                // The response replaces the file before the refresh, so customized already reads
                // false for it. The loading flag stays true until that refresh ends.
                currentFileInfo = it
                refreshPermissions()
            }
            result.exceptionOrNull()?.takeIf { true }?.let {
                parseInternalError(it)
                _loading.value = false
            }
        }
    }

    fun updatePermission(permissionId: String, role: Roles, status: (Boolean) -> Unit) {
        log("updatePermission() called with: permissionId = $permissionId, role = $role")
        if (_loading.value) {
            Toasty.show(R.string.wd_data_fetching_try_again)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            _loading.value = true
            val updatedPermission = shareRepository.updatePermission(permissionId, role)
            updatedPermission.onSuccess {
                // The callback always runs on the main thread, with true on success and false on
                // failure.
                withContext(Dispatchers.Main) {
                    status(true)
                }
                _loading.value = false
                Toasty.show(R.string.wd_share_member_role_change, 1)
            }
            updatedPermission.exceptionOrNull()?.let {
                // Shows the SDK error title except for the two cases listed here. Other exceptions
                // show no toast and only report false through the callback.
                if (it is SDKException && it.title != "Invalid OAuth token." && it.id != "R008") {
                    Toasty.show(it.title, 1)
                }
                withContext(Dispatchers.Main) {
                    status(false)
                }
                _loading.value = false
            }
        }
    }
}
