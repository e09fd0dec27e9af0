/*
 * Backs a screen for sharing one file or folder with more people. The file comes from the
 * constructor bundle, and the default view role is chosen from whether that file is a folder. Text
 * passed to search() flows through a debounced collector into searchContacts, which publishes
 * matches on contacts. addCustomMail and uniqueMailList work on the caller's list of already added
 * Contact and User objects. addPermission sends the share request and reports back through a
 * callback, and the shared loading flag blocks it while a search or another share is running.
 */
package com.zoho.work.drive.kit.share.addmember

import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.network2.ErrorInfo
import app.network2.ErrorParser
import app.permissions.ContactRepository
import com.zoho.teamdrive.sdk.model.User
import com.zoho.work.drive.kit.core.InternalCoreModule
import com.zoho.work.drive.kit.core.base.BaseViewModel
import com.zoho.work.drive.kit.core.data.SharedPref
import com.zoho.work.drive.kit.core.data.db.DbHandler
import com.zoho.work.drive.kit.core.helper.ApiSdkHelper
import com.zoho.work.drive.kit.core.helper.WorkDriveApiHelper
import com.zoho.work.drive.kit.core.ui.resources.R
import com.zoho.work.drive.kit.core.utils.AppSnippet
import com.zoho.work.drive.kit.core.utils.Logger
import com.zoho.work.drive.kit.core.utils.NetworkUtil
import com.zoho.work.drive.kit.core.utils.StringUtil
import com.zoho.work.drive.kit.core.utils.Toasty
import com.zoho.work.drive.kit.share.main.ShareRepository
import com.zoho.workdrive.webservice.constants.FileRoles
import com.zoho.workdrive.webservice.constants.FolderRoles
import com.zoho.workdrive.webservice.constants.Roles
import com.zoho.workdrive.webservice.data.model.Contact
import com.zoho.workdrive.webservice.data.model.FileInfo
import com.zoho.workdrive.webservice.data.request.ShareMultipleRequestData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import retrofit2.HttpException

@OptIn(FlowPreview::class)
class ShareAddMemberViewModel constructor(
    bundle: Bundle,
    private val searchAddMemberRepository: SearchAddMemberRepository,
) : BaseViewModel() {
    /**
     * Starts as the file view role and is reset in init to the folder view role when the bundle's
     * file is a folder; after that only updateRole changes it.
     */
    var selectedRole: Roles = FileRoles.VIEW
        private set
    private var fileID: String? = null
    var currentFileInfo: FileInfo? = null
        private set
    private val shareRepository: ShareRepository by lazy {
        ShareRepository()
    }

    var allChipsObjects: ArrayList<Any> = arrayListOf()

    val message: ObservableField<String> = ObservableField("")
    var isNotifyPeople: Boolean = true
    /**
     * Written only by search() and read in two places: the init collector and searchContacts,
     * which uses it to drop results for a query the user has already replaced.
     */
    private val searchQuery = MutableStateFlow("")

    // =======================return variables=====================
    val currentFileID: String?
        get() = fileID ?: currentFileInfo?.resourceId

    val currentFileName: String
        get() = currentFileInfo?.fileAttributes?.name ?: ""

    val fileIsFolder: Boolean
        get() = currentFileInfo?.fileAttributes?.folder ?: false


    /**
     * Gives -1 when there is no file info or no resource type.
     */
    val fileResourceType: Int
        get() = currentFileInfo?.fileAttributes?.resourceType ?: -1

    /**
     * Read once when the view model is built; the value 1 makes userID prefer the database user's
     * id.
     */
    val userEditionType: Int = SharedPref.organizationType

    val licenceType: Int= -1
    private val currentUser: User? by lazy {
        DbHandler.getCurrentUser(InternalCoreModule.authHelper.zUid)
    }

    // Falls back to the signed-in account's ZUID when no user id is known
    private val userID: String by lazy {
        // For edition type 1 with a stored user, that user's id is used; every other case reads
        // the id saved in SharedPref.
        val id = if (userEditionType == 1 && currentUser != null) {
            currentUser?.id
        } else {
            SharedPref.getCurrentUserID()
        }
        id ?: InternalCoreModule.authHelper.zUid
    }

    private val _contacts = MutableStateFlow<List<Any>>(listOf())
    val contacts: StateFlow<List<Any>> get() = _contacts

    private val _loading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Set true by searchContacts and addPermission; addPermission refuses to start while it is
     * true.
     */
    val loading: StateFlow<Boolean> get() = _loading

    init {
        // A missing id is stored as null, so currentFileID falls back to the file info's resource
        // id.
        fileID = bundle.getString("docs_file_id")
        if (bundle.containsKey("docs_file_object")) {
            currentFileInfo = bundle.getParcelable("docs_file_object")
        }

        // Must run after the bundle is read, because fileIsFolder is derived from currentFileInfo.
        selectedRole = if (fileIsFolder) FolderRoles.VIEW else FileRoles.VIEW

        viewModelScope.launch {
            // Typing "a", "ab" and "abc" within 500 ms emits only "abc". Re-emitting the same text
            // does nothing. Queries of zero or one character clear the list instead of searching.
            searchQuery.debounce(500)
                .distinctUntilChanged()
                .collect { query ->
                    if (query.length > 1) {
                        searchContacts(query)
                    } else {
                        _contacts.value = listOf()
                    }
                }
        }
    }

    private fun log(msg: String) = Logger.print(msg, ShareAddMemberViewModel::class.java.simpleName)

    // Shows a toast for known error codes and returns the parsed error of an HTTP failure
    private suspend fun parseInternalError(error: Throwable): ErrorInfo? =
        withContext(Dispatchers.Main) {
            // Non-HTTP errors give null with no toast. HTTP errors with other codes return their
            // parsed details with no toast.
            if (error is HttpException) {
                val errorDetails = ErrorParser.parseHttpError(error)
                when (errorDetails?.id) {
                    "R008" -> {
                        errorDetails.title?.let { Toasty.show(it.toString(), 1) }
                    }

                    "F7003" -> {
                        Toasty.show(R.string.wd_iam_error_title, 1)
                    }
                }
                return@withContext errorDetails
            }
            return@withContext null
        }


    private fun searchContacts(localQuery: String) {
        log("searchContacts() called with: localQuery = $localQuery")
        viewModelScope.launch(Dispatchers.IO) {
            _loading.value = true
            val contact = runCatching {
                // A null encoding ends runCatching successfully with null, so loading is cleared,
                // nothing is collected and the current list stays.
                val encodedQuery = StringUtil.encodeUrl(localQuery) ?: return@runCatching null
                log("searchContacts() called with: encodedQuery = $encodedQuery")
                // The return value of this call is not read here; the contacts shown come from the
                // ContactRepository flow on the next line.
                if (NetworkUtil.isOnline()) {
                    searchAddMemberRepository.doSearchContact(userID, encodedQuery)
                }

                ContactRepository.searchContacts(userID, localQuery)
            }
            if (contact.isSuccess) {
                _loading.value = false
                // Each emission is checked against the live query. If a "jo" search is still
                // emitting after the user typed "joh", its results are ignored.
                contact.getOrNull()?.collectLatest { addedContacts ->
                    if (searchQuery.value == localQuery) {
                        // With no matches, a query that is a valid email is offered as a single
                        // made-up Contact whose id and email are both the query. This lets a
                        // person outside the contact list be added.
                        val filteredList = if (addedContacts.isEmpty()) {
                            if (AppSnippet.isValidEmailId(localQuery)) listOf(
                                Contact(
                                    id = localQuery,
                                    attributes = Contact.Attributes(
                                        emailId = localQuery,
                                    ),
                                )
                            )
                            else
                                listOf<Contact>()
                        } else {
                            addedContacts
                        }
                        _contacts.value = filteredList
                        log("searchContactsFilter: ${addedContacts.size} And localQuery $localQuery")
                    }
                }
            }
            // On failure the error is logged and loading is cleared; the previous contacts stay
            // visible.
            contact.onFailure {
                Logger.print(
                    "UserStore failed for query $localQuery",
                    it,
                    this@ShareAddMemberViewModel.javaClass.simpleName
                )
                _loading.value = false
            }
        }
    }

    fun addCustomMail(
        query: String,
        allObjects: List<Any>,
        isFocus: Boolean = false,
        notAllReadyAdded: (String) -> Unit,
    ) {
        log("addCustomMail() called with: query = $query, allObjects = $allObjects, isFocus = $isFocus")
        if (query.endsWith(" ") || isFocus) {
            val emailId = query.trim().removePrefix("@")
            try {
                if (AppSnippet.isValidEmailId(emailId)) {
                    val keepAdd = allObjects.none { item ->
                        when (item) {
                            is Contact -> item.attributes.emailId?.equals(
                                emailId,
                                true
                            ) ?: false

                            is User -> item.emailId?.equals(emailId, true) ?: false
                            else -> false
                        }
                    }
                    if (keepAdd)
                        notAllReadyAdded.invoke(emailId)
                }
            } catch (io: Exception) {
                Logger.print("addCustomMail Exception", io, ShareAddMemberViewModel::class.java.simpleName)
            }
        }
    }

    fun addPermission(
        currentFileID: String,
        permissions: List<ShareMultipleRequestData>,
        status: (Boolean, ErrorInfo?) -> Unit,
    ) {
        log("addPermission() called with: filePermissions = $permissions")
        // Checked before the empty-list test, so a busy state shows a toast even for an empty
        // request.
        if (loading.value) {
            Toasty.show(R.string.wd_data_fetching_try_again)
            return
        }
        // An empty request returns without calling status.
        if (permissions.isEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            _loading.value = true
            val info = shareRepository.addPermission(currentFileID, permissions)
            info.onSuccess {
                _loading.value = false
                // Loading is cleared before the toast, and the callback then runs on the main
                // thread with true and no error.
                Toasty.show(R.string.wd_share_file_success_msg, 1)
                withContext(Dispatchers.Main) {
                    status.invoke(true, null)
                }
            }
            info.onFailure { error ->
                withContext(Dispatchers.Main) {
                    // parseInternalError switches to the main thread itself and may show a toast
                    // before status receives the parsed error.
                    val errorInfo = parseInternalError(error)
                    // status is called for every failure, with null error info for non-HTTP errors.
                    status.invoke(false, errorInfo)
                }
                _loading.value = false
            }
        }
    }


    /**
     * Looks the user up in the local database first. Only when nothing is found does it query the
     * remote user store with an OAuth token for that zuid. Loading is reported through isLoading()
     * rather than the loading flow.
     */
    fun getContact(zuid: String?, onSuccess: (User) -> Unit) {
        log("getContact() called with: zuid = $zuid")
        viewModelScope.launch(Dispatchers.IO) {
            isLoading().postValue(true)
            val info = runCatching {
                var result = DbHandler.getCurrentUser(zuid)
                if (result == null) {
                    val oAuToken = ApiSdkHelper.getOAuthToken(zuid)
                    val userDao =
                        WorkDriveApiHelper.getWorkDriveConnector(oAuToken)
                            .getUserStore(userID)
                    val resultUserStore = userDao?.findOne<User>("users")
                    result = resultUserStore?.response as User?
                }
                return@runCatching result
            }
            info.onSuccess { user ->
                log("getContact for zuid Name is ${user?.displayName}")
                isLoading().postValue(false)
                withContext(Dispatchers.Main) {
                    user?.let {
                        // The callback fires only when the found user's zuid matches the requested
                        // one; a null zuid is compared as "", so it matches only a user whose zuid
                        // is "".
                        if ((zuid ?: "") == it.zuid) {
                            onSuccess.invoke(it)
                        }
                    }
                }
            }
            info.onFailure {
                isLoading().postValue(false)
                Logger.print("getContact for zuid is failed", it, ShareAddMemberViewModel::class.java.simpleName)
                // Any lookup failure, local or remote, leads to a session check.
                InternalCoreModule.authHelper.validateSession()
            }
        }
    }

    fun search(query: String) {
        // Trims and drops one leading "@", so "  @ann " is stored as "ann".
        searchQuery.value = query.trim().removePrefix("@")
    }

    /**
     * Keeps only the contacts whose email is not already among the added objects of the same type.
     * A Contact is checked only against added Contacts and a User only against added Users, with
     * case-sensitive matching, unlike addCustomMail. Items of any other type are dropped. For
     * example, contacts [a@x, b@x] with a@x added gives [b@x].
     */
    fun uniqueMailList(contacts: List<Any>, allObjects: List<Any>): List<Any> {
        log("uniqueMailList() called with: contacts = ${contacts.size}, added = ${allObjects.size}")
        val addedContacts = allObjects.filterIsInstance<Contact>()
        val addedUsers = allObjects.filterIsInstance<User>()
        val filterObjects = arrayListOf<Any>()
        contacts.forEach { any ->
            when (any) {
                is Contact -> {
                    val isContain = addedContacts.any { it.attributes.emailId == any.attributes.emailId }
                    if (isContain.not()) {
                        filterObjects.add(any)
                    }
                }
                is User -> {
                    val isContain = addedUsers.any { it.emailId == any.emailId }
                    if (isContain.not()) {
                        filterObjects.add(any)
                    }
                }
            }
        }
        return filterObjects
    }

    fun updateRole(role: Roles) {
        log("updateRole() called with: role = $role")
        selectedRole = role
    }
}
