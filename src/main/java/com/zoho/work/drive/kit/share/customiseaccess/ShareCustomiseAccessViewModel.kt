/*
 * Backs a screen that lets the user pick who can access a file or folder and with what role, then
 * submits those choices. Permission entries are paged from the repository using the current search
 * text and mapped to ShareMeta. Each row is combined with a map of the user's edits, keyed by
 * permission id, so edits survive scrolling and reloading. createCustomization first marks the
 * file as customised and then calls addLibraryResourcePermissions, which turns the edit map into
 * requests and sends them. While a submission runs, the loading flag blocks searching, caching,
 * role changes and new submissions. Outcomes reach the UI as toasts and navigate-up events on the
 * event flow, and through the status callback on the main thread.
 */
package com.zoho.work.drive.kit.share.customiseaccess

import android.os.Bundle
import android.widget.Toast

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.map

import app.network2.ErrorParser

import com.zoho.work.drive.kit.core.InternalCoreModule
import com.zoho.work.drive.kit.core.data.SharedPref
import com.zoho.work.drive.kit.core.ui.resources.R
import com.zoho.work.drive.kit.core.utils.Logger
import com.zoho.work.drive.kit.core.utils.NetworkUtil
import com.zoho.work.drive.kit.core.utils.UIEvent
import com.zoho.work.drive.kit.core.utils.UIString
import com.zoho.work.drive.kit.share.ShareMeta
import com.zoho.work.drive.kit.share.main.ShareRepository
import com.zoho.workdrive.webservice.constants.FolderRoles
import com.zoho.workdrive.webservice.constants.Roles
import com.zoho.workdrive.webservice.constants.ShareType
import com.zoho.workdrive.webservice.constants.WorkspaceRoles
import com.zoho.workdrive.webservice.data.model.Permission

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.HttpException

/**
 * Built from a Bundle with the keys "fileId", "is_file_folder" and "ResourceType", plus
 * "workspace_id", which is read only when fileId is missing or empty.
 */
internal class ShareCustomiseAccessViewModel(
    bundle: Bundle
) : ViewModel() {

    private val shareRepository by lazy {
        ShareRepository()
    }

    /**
     * Read from SharedPref on first access and kept from then on, so later changes to the
     * preference are not seen here.
     */
    val userEditionType by lazy {
        SharedPref.organizationType
    }

    /**
     * Cached on first access and used by getHasHigherRole to treat the current user's own entry as
     * locked.
     */
    private val zUid by lazy {
        InternalCoreModule.authHelper.zUid
    }

    /**
     * Becomes an empty string when the bundle has no fileId, and init then reads the workspace id
     * instead.
     */
    val fileId = bundle.getString("fileId") ?: ""

    val fileIsFolder = bundle.getBoolean("is_file_folder", true)

    var fileResourceType = bundle.getInt("ResourceType", -1)

    /**
     * Set only in init and only when fileId is empty, so normally one of fileId and workSpaceId is
     * empty; both are passed to every page fetch.
     */
    var workSpaceId = ""
        private set

    /**
     * A buffered channel: events sent while the collector is busy wait in the buffer until they
     * are collected.
     */
    private val _uiEvent = Channel<UIEvent>(Channel.BUFFERED)

    /**
     * Built with receiveAsFlow, so each event reaches just one collector; events sent before
     * collection starts wait in the buffer.
     */
    internal val uiEvent = _uiEvent.receiveAsFlow()

    /**
     * True while a submission is running; search, cachePermissions and updateRoleForSelected
     * ignore calls while it is set, and createCustomization rejects them with a toast.
     */
    private val _loading = MutableStateFlow(false)

    private val _uiSearchQuery = MutableStateFlow("")

    /**
     * The query the paging source actually reads; it changes only after the debounce, so fetches
     * use the settled text.
     */
    private var _searchQuery = ""

    init {
        if (fileId.isEmpty()) {
            workSpaceId = bundle.getString("workspace_id") ?: ""
        }
        viewModelScope
            .launch {
                // With a 300 ms debounce, quickly typing "a" and then "ab" delivers only "ab". The
                // StateFlow's starting empty value also comes through after 300 ms and invalidates
                // any source that already exists.
                _uiSearchQuery
                    .debounce(300)
                    .onEach {
                        _searchQuery = it
                        // Invalidating makes the Pager call its factory again, and the new source
                        // fetches with the new _searchQuery; before the first source is built this
                        // does nothing.
                        pagingSource?.invalidate()
                    }
                    .catch {
                        // Catching an upstream error ends the collection, so searches made after
                        // it no longer refresh the list.
                        log("_uiSearchQuery: catch: $it")
                    }
                    .collect()
            }
    }

    /**
     * The user's edits keyed by permission id; entries are only added or replaced here, never
     * removed.
     */
    private val _cachedStream =
        MutableStateFlow(
            emptyMap<String, SelectablePermission>()
        )

    /**
     * Holds the latest source so that search can invalidate it; each factory call replaces it.
     */
    private var pagingSource: DefaultPagingSource<ShareMeta>? = null

    /**
     * Lazy, so a ViewModel creates one Pager, and its cached flow lives in viewModelScope.
     */
    val permissionsStream by lazy {
        combine(
            Pager(
                config = PagingConfig(pageSize = 20)
            ) {
                // Returns the mapped page together with the next key. The Pager's page size is 20,
                // but the end test uses 200: a page of 200 items asks for page + 1, while a page
                // of 150 returns null and paging stops.
                val source = DefaultPagingSource { page ->
                    val permissions = shareRepository
                        .fetchCustomAccessPermissions(
                            fileId,
                            workSpaceId,
                            _searchQuery,
                            page
                        )
                    // A page shorter than 200 items is the last one
                    permissions
                        .map { permission ->
                            permission.toShareMeta()
                        } to if (permissions.size < 200) null else page + 1
                }
                pagingSource = source
                source
            }.flow
                .cachedIn(viewModelScope),
            _cachedStream
        ) { pagingData, cachedStream ->
            pagingData.map { shareMeta ->
                if (shareMeta.disableChangeRole)
                    // Locked rows (admins or the current user) ignore cached edits and keep the
                    // role they were fetched with.
                    shareMeta
                else {
                    // With no cached entry a row shows no role, restricted and unselected. A
                    // cached entry with role R and isSelected true gives role R, not restricted,
                    // selected. The fetched role of editable rows is already null, because
                    // toShareMeta sets a role only for locked rows.
                    val cachedPermission = cachedStream[shareMeta.id]
                    shareMeta.copy(
                        role = cachedPermission?.role,
                        isRestricted = cachedPermission?.role == null,
                        isSelected = cachedPermission != null && cachedPermission.isSelected
                    )
                }
            }
        }
    }

    fun search(query: String) {
        log("search() called with: query = $query")
        // Offline or during a submission the query is dropped silently, with no toast.
        if (!NetworkUtil.isOnline() || _loading.value) return
        _uiSearchQuery.value = query
    }

    /**
     * Saves the current row states into the edit map, keyed by id.
     */
    fun cachePermissions(shareMetas: List<ShareMeta>) {
        log("cachePermissions() called with: shareMetas = ${shareMetas.size}")
        if (_loading.value) return
        val selectedPermissions = shareMetas.map { shareMeta ->
            shareMeta.id to SelectablePermission(
                permissionId = shareMeta.id,
                shareTo = shareMeta.shareTo,
                role = shareMeta.role,
                shareTypeKey = shareMeta.sharedType?.key,
                isSelected = shareMeta.isSelected
            )
        }.toMap()
        // Map addition lets the new entries win, so a row cached twice keeps its latest state.
        _cachedStream.value = _cachedStream.value + selectedPermissions
    }

    /**
     * Each selected entry gets the given role, and null clears it, and is unselected; unselected
     * entries are left as they are. For example, A selected and B not, with role R, gives A role
     * R, unselected, and B unchanged.
     */
    fun updateRoleForSelected(role: Roles?) {
        log("updateRoleForSelected() called with: role = $role")
        if (!_loading.value) {
            // The map is reassigned once per entry, so the combined stream may emit once for each
            // selected row.
            _cachedStream.value.values.filter { it.isSelected }
                .forEach { selectablePermission ->
                    _cachedStream.value = _cachedStream.value + Pair(
                        selectablePermission.permissionId,
                        SelectablePermission(
                            permissionId = selectablePermission.permissionId,
                            shareTo = selectablePermission.shareTo,
                            isSelected = false,
                            role = role,
                            shareTypeKey = selectablePermission.shareTypeKey
                        )
                    )
                }
        }
    }

    fun getLoading(): StateFlow<Boolean> = _loading

    fun setLoading(loading: Boolean) {
        log("setLoading() called with: loading = $loading")
        _loading.update { loading }
    }

    fun getUiEvent() = uiEvent

    /**
     * Reports offline or busy state with a toast and returns; otherwise status gets true or false
     * once the network steps finish.
     */
    fun createCustomization(status: (onSuccess: Boolean) -> Unit) {
        log("createCustomization() called")
        if (!NetworkUtil.isOnline()) {
            _uiEvent.trySend(
                UIEvent.ShowToast(
                    message = UIString.Resource(R.string.wd_no_internet_connection)
                )
            )
            return
        }
        if (_loading.value) {
            _uiEvent.trySend(
                UIEvent.ShowToast(
                    message = UIString.Resource(R.string.wd_data_fetching_try_again)
                )
            )
            return
        }
        viewModelScope
            .launch(Dispatchers.IO) {
                _loading.value = true
                // On success the returned resourceId is used for the permission call, and _loading
                // stays true until addLibraryResourcePermissions clears it.
                shareRepository.updateFileCustomization(
                    fileId,
                    isCustomized = true
                ).fold(
                    onSuccess = { fileInfo ->
                        addLibraryResourcePermissions(
                            fileId = fileInfo.resourceId,
                            isCreateFlow = false,
                            status
                        )
                    },
                    onFailure = { error ->
                        error.let { exception ->
                            withContext(Dispatchers.Main) {
                                // The error toast and status(false) run on the main thread, and
                                // loading is cleared afterwards.
                                parseInternalError(exception)
                                status(false)
                            }
                            _loading.value = false
                        }
                    }
                )
            }
    }

    /**
     * Can be called directly (isCreateFlow true, after creating a folder) or from
     * createCustomization on an IO coroutine. Either way it ends with status on the main thread.
     */
    fun addLibraryResourcePermissions(
        fileId: String,
        isCreateFlow: Boolean,
        status: (onSuccess: Boolean) -> Unit
    ) {
        log("addLibraryResourcePermissions() called with: fileId = $fileId, isCreateFlow = $isCreateFlow")
        // When offline, nothing is sent, _loading is cleared and status(false) is invoked on the
        // main thread.
        if (!NetworkUtil.isOnline()) {
            // A coroutine on Main is launched because the caller may be running on an IO thread.
            viewModelScope.launch(Dispatchers.Main) {
                _loading.value = false
                status(false)
            }
            return
        }
        viewModelScope
            .launch(Dispatchers.IO) {
                _loading.value = true

                // Entries whose toRequest returns null are dropped before sending.
                val shareMultipleRequestData =
                    _cachedStream.value.values.toList().mapNotNull { selectablePermission ->
                        selectablePermission.toRequest()
                    }

                // With nothing to send, nothing is sent, and the flow still shows the success
                // toast, navigates up and reports status(true).
                if (shareMultipleRequestData.isEmpty()) {
                    _uiEvent.trySend(
                        UIEvent.ShowToast(
                            UIString.Resource(
                                if (isCreateFlow) {
                                    // The message depends on isCreateFlow, and its argument on
                                    // fileIsFolder and isCreateFlow. For example, an existing
                                    // folder gives wd_custom_folder_permissions_applied with
                                    // wd_properties_folder.
                                    R.string.wd_folder_created_with_custom_permissions
                                } else {
                                    R.string.wd_custom_folder_permissions_applied
                                },
                                listOf(
                                    UIString.Resource(
                                        if (fileIsFolder) {
                                            if (isCreateFlow)
                                                R.string.wd_folder
                                            else
                                                R.string.wd_properties_folder
                                        } else {
                                            R.string.wd_properties_file
                                        }
                                    )
                                )
                            ),
                            Toast.LENGTH_LONG
                        )
                    )
                    _uiEvent.trySend(UIEvent.NavigateUp())
                    _loading.value = false
                    withContext(Dispatchers.Main) {
                        status(true)
                    }
                    return@launch
                }

                // Uses the fileId parameter, which hides the property, so createCustomization's
                // resourceId is the one used.
                shareRepository.addPermission(
                    fileId,
                    shareMultipleRequestData
                ).fold(
                    onSuccess = {
                        _uiEvent.trySend(
                            UIEvent.ShowToast(
                                UIString.Resource(
                                    if (isCreateFlow) {
                                        R.string.wd_folder_created_with_custom_permissions
                                    } else {
                                        R.string.wd_custom_folder_permissions_applied
                                    },
                                    listOf(
                                        UIString.Resource(
                                            if (fileIsFolder) {
                                                if (isCreateFlow)
                                                    R.string.wd_folder
                                                else
                                                    R.string.wd_properties_folder
                                            } else {
                                                R.string.wd_properties_file
                                            }
                                        )
                                    )
                                ),
                                Toast.LENGTH_LONG
                            )
                        )
                        val result = _uiEvent.trySend(
                            UIEvent.NavigateUp()
                        )
                        result.onFailure {
                            // If the first NavigateUp could not be queued, a second trySend is
                            // tried once and its result is not checked.
                            _uiEvent.trySend(
                                UIEvent.NavigateUp()
                            )
                        }
                        _loading.value = false
                        withContext(Dispatchers.Main) {
                            status(true)
                        }
                    },
                    onFailure = { error ->
                        error.let { exception ->
                            withContext(Dispatchers.Main) {
                                parseInternalError(exception)
                                status(false)
                            }
                            _loading.value = false
                        }
                    }
                )
            }
    }

    private fun log(message: String) {
        Logger.print(message, ShareCustomiseAccessViewModel::class.java.simpleName)
    }

    /**
     * Only HttpException is parsed. Error id "R008" shows the server's title text as a toast, and
     * "F7003" shows a long IAM error toast. Other ids and errors that are not HTTP errors show
     * nothing.
     */
    private suspend fun parseInternalError(error: Throwable) =
        withContext(Dispatchers.Main) {
            if (error is HttpException) {
                ErrorParser.parseHttpError(error)?.apply {
                    when (id) {
                        "R008" -> {
                            title?.let { toastMessage ->
                                _uiEvent.trySend(
                                    UIEvent.ShowToast(
                                        message = UIString.Raw(toastMessage)
                                    )
                                )
                            }
                        }

                        "F7003" -> {
                            _uiEvent.trySend(
                                UIEvent.ShowToast(
                                    message = UIString.Resource(R.string.wd_iam_error_title),
                                    duration = Toast.LENGTH_LONG
                                )
                            )
                        }
                    }
                }
            } else {
                null
            }
        }

    /**
     * True for workspace admins and for the signed-in user's own entry; such rows are locked in
     * the list.
     */
    private fun Permission.getHasHigherRole(): Boolean {
        return this.roleID == WorkspaceRoles.ADMIN.roleId
                || this.shareTo == zUid
    }

    /**
     * Maps a fetched permission to a row; the list calls it with the defaults, so rows start
     * unselected and use no chosen role.
     */
    private fun Permission.toShareMeta(
        isSelected: Boolean = false,
        selectedRole: Roles? = null
    ): ShareMeta {
        val role = role(fileIsFolder)
        // When role(fileIsFolder) gives null, the workspace role id decides between ADMIN and
        // ORGANIZER. FolderRoles.ORGANIZE is kept as it is, and any other result becomes null.
        val userRole: Roles? = when (role) {
            null -> when (this.roleID) {
                WorkspaceRoles.ADMIN.roleId -> WorkspaceRoles.ADMIN
                WorkspaceRoles.ORGANIZER.roleId -> WorkspaceRoles.ORGANIZER
                else -> null
            }
            FolderRoles.ORGANIZE -> FolderRoles.ORGANIZE
            else -> null
        }
        return ShareMeta(
            id = this.id,
            displayName = this.displayName ?: (this.shareToEntityInfo?.displayName ?: this.shareToEntityInfo?.entityLabel) ?: "",
            description = if (this.isGroup) this.shareToEntityInfo?.collaboratorsCount.toString() else (this.emailId ?: (this.shareToEntityInfo?.emailId ?: "")),
            shareTo = if (this.isGroup) this.shareTo ?: "" else (this.emailId ?: (this.shareToEntityInfo?.emailId ?: "")),
            sharedBy = this.sharedBy ?: "",
            role = if (selectedRole != null) selectedRole else (if (this.getHasHigherRole()) userRole else null),
            avatar = InternalCoreModule.urlProvider.getAvatarURL(this.shareTo),
            membersCount = this.shareToEntityInfo?.collaboratorsCount ?: 0L,
            sharedType = if (this.isGroup) ShareType.GroupMembers else ShareType.Personal,
            disableChangeRole = selectedRole == null && this.getHasHigherRole(),
            isAppGroup = this.isAppGroup,
            isGroup = this.isGroup,
            entityLabel = this.shareToEntityInfo?.entityLabel ?: "",
            appName = this.appShareData?.appData?.appName ?: "",
            isExternalLink = false,
            createdTimeInMillis = this.sharedTimeInMillis,
            expirationDate = this.expirationDate,
            fileResourceId = fileId,
            fileIsFolder = fileIsFolder,
            fileResourceType = fileResourceType,
            isSelected = isSelected,
            link = ""
        )
    }
}
