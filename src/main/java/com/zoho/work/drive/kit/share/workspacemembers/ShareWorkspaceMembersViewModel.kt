/*
 * Backs a screen that lists the members of a workspace who can access a file or folder, and lets
 * the user add, change and remove their permissions. The init block reads file and workspace
 * details from the Bundle, then collects a debounced search text. Each settled value is stored in
 * _searchQuery and invalidates the current paging source, so the Pager in dataFlow builds a fresh
 * DefaultPagingSource that reads the new query. The mutating calls share the _loading flag, run on
 * Dispatchers.IO and report the outcome through a status callback on the main dispatcher.
 */
package com.zoho.work.drive.kit.share.workspacemembers

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.network2.ErrorInfo
import app.network2.ErrorParser
import com.zoho.teamdrive.sdk.exception.SDKException
import com.zoho.work.drive.kit.core.InternalCoreModule
import com.zoho.work.drive.kit.core.data.SharedPref
import com.zoho.work.drive.kit.core.ui.resources.R
import com.zoho.work.drive.kit.core.utils.Logger
import com.zoho.work.drive.kit.core.utils.NetworkUtil
import com.zoho.work.drive.kit.core.utils.Toasty
import com.zoho.work.drive.kit.share.ShareMeta
import com.zoho.work.drive.kit.share.customiseaccess.DefaultPagingSource
import com.zoho.work.drive.kit.share.main.ShareRepository
import com.zoho.workdrive.webservice.constants.Roles
import com.zoho.workdrive.webservice.constants.ShareFilterType
import com.zoho.workdrive.webservice.constants.ShareType
import com.zoho.workdrive.webservice.constants.WorkspaceRoles
import com.zoho.workdrive.webservice.data.Query
import com.zoho.workdrive.webservice.data.model.Permission
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class ShareWorkspaceMembersViewModel(bundle: Bundle) : ViewModel() {

    // Local Share Repository
    private val shareRepository : ShareRepository by lazy{ ShareRepository() }
    /**
     * Holds the most recent source built by the Pager factory, so that the search collector
     * invalidates the one in use; it stays null until the Pager first creates a source.
     */
    var pagingSource: DefaultPagingSource<ShareMeta>? = null

    /**
     * Set during add, delete and update requests. addIndividualPermission and updatePermission
     * refuse to start while it is true; deletePermission does not check it.
     */
    private val _loading = MutableStateFlow(false)

    // Default Library members loading count
    private val mShareMembersCount = 50

    // Current File Name
    var currentFileName: String = ""
        private set

    /**
     * Keeps -1 when the Bundle has no "ResourceType" entry.
     */
    var fileResourceType = -1
        private set
    /**
     * Receives every accepted keyword from updateQuery; only values that survive the 300 ms
     * debounce reach _searchQuery.
     */
    private val _uiSearchQuery = MutableStateFlow("")
    /**
     * Read by each page fetch, so a new query takes effect only once the paging source is
     * invalidated and rebuilt.
     */
    private var _searchQuery: String = "" // already wrapped search query

    // Current File ID
    var currentFileID: String? = null
        private set

    // Workspace ID
    var workspaceID: String? = null
        private set

    // Workspace Name
    var workspaceName: String? = null
        private set

    // Current File is Folder or not
    var fileIsFolder: Boolean = false
        private set

    // Checking whether folder customized
    var customized: Boolean = false
        private set
    // Checking whether current user can customize folder or not
    var canCustomize: Boolean = false
        private set

    /*** User organization edition type ***/
    val userEditionType = SharedPref.organizationType

    //------------------------------------------------------------------------
    // For Share Workspace members
    // Flow to Receive the Datas from Paging source.
    val dataFlow: Flow<PagingData<ShareMeta>> by lazy {
        // The Pager calls this factory again after each invalidation. cachedIn keeps the loaded
        // pages in viewModelScope, so several collectors share them.
        Pager(
            PagingConfig(pageSize = 20),
            pagingSourceFactory = {
                DefaultPagingSource<ShareMeta> { pageNo ->
                    val permissions = if (!customized) {
                        shareRepository.fetchWorkSpacePermissions(
                            workspaceID ?: "", searchValue = _searchQuery, page = pageNo
                        )
                            .onFailure {
                                // The error is shown to the user, and getOrNull then yields null,
                                // which becomes an empty page below.
                                parseInternalError(it)
                            }
                            .getOrNull()
                    }else {
                        // Pages are turned into offsets of 50 entries, so page 1 reads offset 0
                        // and page 3 reads offset 100, each with limit 50.
                        val cachedQuery = Query(
                            filterType = listOf("shareType"),
                            filterValue = listOf(ShareFilterType.LibraryMembers.key),
                            searchKey = "name",
                            searchValue = _searchQuery,
                            offset = (pageNo - 1) * mShareMembersCount,
                            limit = mShareMembersCount,
                            includeValue = "libMembersData"

                        )
                        shareRepository.fetchPermissions(
                            resourceId = currentFileID ?: "",
                            insertInTable = false,
                            query = cachedQuery
                        )
                            .onFailure {
                                parseInternalError(it)
                            }
                            .getOrNull()
                            ?.permissions
                    }

                    // A failed fetch counts as zero entries, which also ends paging.
                    val totalData = permissions ?: emptyList()
                    // Drops Everyone, Publish and Support shares and keeps only the first entry
                    // for each id. Because filtering runs after totalData is counted, a server
                    // page of 50 still leads to the next page even if only 45 entries remain to
                    // display.
                    val filteredData =
                        totalData.filter {
                            it.sharedType != ShareType.Everyone.key &&
                                    it.sharedType != ShareType.Publish.key &&
                                    it.sharedType != ShareType.Support.key
                        }.distinctBy { it.id }
                    val data = filteredData.map { it.toShareMeta() }

                    // Paging continues only while a server page still has at least 50 entries;
                    // any shorter page, including an empty one, returns null and ends loading.
                    val nextPageNo = if (totalData.size >= mShareMembersCount)  pageNo + 1 else null
                    // The pair is the page data and the next page key; a null key tells the source
                    // there is no later page.
                    data to nextPageNo

                }.also { pagingSource = it }
            }
        ).flow
            .cachedIn(viewModelScope)
    }


    val loading: StateFlow<Boolean>
        get() = _loading

    /*
    * Print the Logs
    * */
    private fun log(message: String) {
        Logger.print(message, ShareWorkspaceMembersViewModel::class.java.simpleName)
    }

    init {
        // A missing string key leaves the ID and workspace fields null, while the file name falls
        // back to an empty string.
        bundle.apply {
            currentFileID = getString("docs_file_id")
            currentFileName = getString("docs_file_name") ?: ""
            workspaceID = getString("workspace_id")
            workspaceName = getString("workspace_name")
            fileIsFolder = getBoolean("is_file_folder", false)
            customized = getBoolean("is_customised_folder", false)
            canCustomize = getBoolean("can_customise_folder", false)
            fileResourceType = getInt("ResourceType", -1)
        }

        // Update the query
        viewModelScope.launch {
            // debounce applies a value only after it has stayed unchanged for 300 ms, so typing
            // "repo" quickly triggers one reload rather than four. The initial empty value also
            // passes through and invalidates any source that already exists.
            _uiSearchQuery
                .debounce(300)
                .onEach {
                    // Change actual query and reload data
                    _searchQuery = it
                    // If no source has been created yet, nothing is invalidated, and the first
                    // load still reads the stored query.
                    pagingSource?.invalidate()
                }
                .catch {
                    // catch logs an error thrown upstream and then completes the flow, so search
                    // updates stop after such an error.
                    log("_uiSearchQuery: throwable: $it")
                }
                .collect()
        }
    }


    /**
     * Convert API permission data to UI data
     *
     */
    private fun Permission.toShareMeta() : ShareMeta {
        // The display name falls back from displayName to the entity's display name, then to its
        // label, then to an empty string. Groups show the collaborator count as their description
        // and their shareTo value as the target, while other members use an email address.
        return ShareMeta(
            id = id,
            displayName = displayName ?: shareToEntityInfo?.displayName ?: shareToEntityInfo?.entityLabel ?: "",
            description = when {
                isGroup -> "${shareToEntityInfo?.collaboratorsCount}"
                else -> emailId ?: shareToEntityInfo?.emailId ?: ""
            },
            shareTo = when {
                isGroup  -> "${shareTo ?: ""}"
                else ->  "${emailId ?: shareToEntityInfo?.emailId ?: ""}"
            },
            sharedBy = "${sharedBy ?: ""}",
            role = role(fileIsFolder) ?: when(this.roleID) {
                WorkspaceRoles.ADMIN.roleId -> WorkspaceRoles.ADMIN
                WorkspaceRoles.ORGANIZER.roleId -> WorkspaceRoles.ORGANIZER
                else -> null
            },
            avatar = InternalCoreModule.urlProvider.getAvatarURL(shareTo),
            membersCount = shareToEntityInfo?.collaboratorsCount ?: 0,
            sharedType = ShareType.entries.firstOrNull { it.key == this.sharedType },
            isRestricted = isRestricted ?: false,
            isAppGroup = isAppGroup ,
            isGroup = isGroup,
            entityLabel = shareToEntityInfo?.entityLabel ?: "",
            appName = appShareData?.appData?.appName ?: "",
            expirationDate = expirationDate,
            createdTimeInMillis = sharedTimeInMillis,
            fileResourceId = currentFileID ?: "",
            fileIsFolder = fileIsFolder,
            fileResourceType = fileResourceType,
            customized = customized,
            link = ""
        )
    }

    /**
     * Parse internal error
     *
     * @param throwable
     * @return
     */
    private suspend fun parseInternalError(throwable: Throwable): ErrorInfo? {
        // Runs on the main dispatcher so that the toasts can be shown. Only an HttpException is
        // parsed, and any other throwable returns null without a message.
        return withContext(Dispatchers.Main) {
            if (throwable is HttpException) {
                val errorInfo = ErrorParser.parseHttpError(throwable)
                // Error id "F7003" shows a fixed IAM error title instead of the server's title.
                // Other errors show their title only when one is present.
                if (errorInfo?.id == "F7003") {
                    Toasty.show(R.string.wd_iam_error_title, 1)
                    return@withContext errorInfo
                } else {
                    errorInfo?.title?.let {
                        Toasty.show(it.toString(), 1)
                    }
                    return@withContext errorInfo
                }
            }

            null
        }
    }

    /**
     * Add member permission
     *
     * @param shareTo
     * @param role
     * @param isGroup
     * @param status
     */
    fun addIndividualPermission(
        shareTo: String,
        role: Roles,
        isGroup: Boolean = false,
        status: (Boolean) -> Unit) {
        log("addIndividualPermission() called with: shareTo = $shareTo, role = $role, isGroup = $isGroup")
        // Refuses to start a second request while another one is in progress.
        if (_loading.value == true) {
            Toasty.show(R.string.wd_data_fetching_try_again)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            _loading.value = true
            shareRepository.addIndividualPermission(
                currentFileID ?: "",
                shareTo,
                role,
                isGroup,
                insertInTable = !customized
            ).onSuccess {
                withContext(Dispatchers.Main) { status(true) }
            }.onFailure {
                withContext(Dispatchers.Main) {
                    parseInternalError(it)
                    status(false)
                }
            }

            // Reset after either outcome, once the status callback has run.
            _loading.value = false
        }
    }

    /**
     * Delete shared member
     *
     * @param permissionId
     * @param status
     */
    fun deletePermission(permissionId : String, status : (Boolean) -> Unit) {
        log("deletePermission() called with: permission = $permissionId")
        // Unlike the add and update calls, this one checks neither the network nor _loading before
        // it starts.
        viewModelScope.launch(Dispatchers.IO) {
            _loading.value = true
            shareRepository.deletePermission(permissionId)
                .onSuccess {
                    // _loading is cleared before the callback, so the callback can start another
                    // request right away.
                    _loading.value = false
                    withContext(Dispatchers.Main) { status(true) }
                    Toasty.show(R.string.wd_shared_user_remove_success_msg)
                }
                .onFailure {
                    parseInternalError(it)
                    _loading.value = false
                    withContext(Dispatchers.Main) { status(false) }
                }
        }
    }

    /**
     * Update permission
     *
     * @param permissionId
     * @param role
     */
    fun updatePermission(permissionId: String, role : Roles, status: (Boolean) -> Unit) {
        log("updatePermission() called with: permissionId = $permissionId, role = $role")
        // The network check comes first, so when offline the user sees the no-connection toast
        // even if a request is running.
        if (!NetworkUtil.isOnline()) {
            Toasty.show(R.string.wd_no_internet_connection)
            return
        } else if (_loading.value == true) {
            Toasty.show(R.string.wd_data_fetching_try_again)
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            _loading.value = true
            shareRepository.updatePermission(permissionId, role)
                .onSuccess {
                    _loading.value = false
                    withContext(Dispatchers.Main) { status(true) }
                    Toasty.show(R.string.wd_share_member_role_change, 1)
                }
                .onFailure {
                    // Failures that are not an SDKException produce no message. For an
                    // SDKException, the title is shown except for an invalid OAuth token or id
                    // "R008".
                    if (it is SDKException && it.title != "Invalid OAuth token." && it.id != "R008") {
                        Toasty.show(it.title, 1)
                    }
                    _loading.value = false
                    withContext(Dispatchers.Main) { status(false) }
                }

        }
    }

    /**
     * Update query
     *
     * @param keyword
     * @return Boolean -> Indicates query update if it true
     */
    fun updateQuery(keyword: String): Boolean {
        log("updateQuery() called with: keyword = $keyword")
        // Keywords of one or two characters reset the search to empty, so "ab" lists all members,
        // while "abc" is searched. The function returns true for any input.
        _uiSearchQuery.value = if (keyword.length > 2) keyword else ""
        return true
    }
}
