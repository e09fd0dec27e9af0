/*
 * Holds the state of a screen that shows or creates an external link for one file, seeded from a
 * Bundle. The init block reads the file object and id, and when only an id is given, fetchFile
 * loads the details on the IO dispatcher. fetchLocalExternalLink loads the link by linkID and
 * passes it to a callback on the main thread. Both loads set the loading flow to true before their
 * work and back to false afterwards.
 */
package com.zoho.work.drive.kit.share.externallink

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.teamdrive.sdk.model.Link
import com.zoho.work.drive.kit.core.utils.Logger
import com.zoho.workdrive.webservice.data.model.FileInfo
import com.zoho.workdrive.webservice.handler.dbhandler.FileDbHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ShareExternalLinkViewModel(bundle: Bundle) : ViewModel() {

    var existingLink: Link? = null
        private set
    /**
     * When no name was set, the getter falls back to the loaded file's name, or to an empty string
     * if no file is loaded yet.
     */
    var fileName: String? = null
        get() = field ?: currentFileInfo?.fileAttributes?.name.orEmpty()

    var newPassword: String? = null
        private set

    val licenseType: Int = -1

    /**
     * When no id was set, the getter falls back to the resourceId of currentFileInfo.
     */
    var currentFileID: String? = null
        get() = field ?: currentFileInfo?.resourceId
    var currentFileInfo: FileInfo? = null
        private set
    var existingPassword: String = ""
        private set

    private val _loading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loading = _loading as StateFlow<Boolean>

    val isNewLink: Boolean = bundle.getBoolean("linkRequestType")
    /**
     * A missing key gives an empty string, so this is never null.
     */
    val linkID: String? = bundle.getString("externalLink") ?: ""

    fun getFileIsFolder(): Boolean {
        val file = currentFileInfo?.fileAttributes
        return file?.folder ?: false
    }

    fun getFileResourceType(): Int {
        val file = currentFileInfo?.fileAttributes
        return file?.resourceType ?: -1
    }

    init {
        if (bundle.containsKey("docs_file_object")) {
            currentFileInfo = bundle.getParcelable("docs_file_object")
        }
        // If the key is absent this stores null, and the getter then falls back to the parcelled
        // file's resourceId.
        currentFileID = bundle.getString("docs_file_id")
        // Only an id was passed: load the file details from the local database
        if (currentFileID != null && currentFileInfo == null) {
            fetchFile()
        }
    }

    private fun fetchFile() {
        log("fetchFile() called")
        viewModelScope.launch(Dispatchers.IO) {
            setLoading(true)
            val result = runCatching {
                // A missing row is turned into a failure by the throw, so currentFileInfo stays
                // null.
                FileDbHandler.getFile(currentFileID.orEmpty())
                    ?: throw NullPointerException("Response is Null")
            }
            if (result.isSuccess) {
                currentFileInfo = result.getOrNull()
                setLoading(false)
            }
            // On failure only the loading flag is cleared, and no error is passed on.
            if (result.isFailure) {
                setLoading(false)
            }
        }
    }

    private fun log(message: String) {
        Logger.print(message, this@ShareExternalLinkViewModel::class.java.simpleName)
    }

    fun setLoading(loading: Boolean) {
        _loading.value = loading
    }

    /**
     * The callback runs on both paths; after a failure it receives whatever existingLink already
     * held, which is null on a first call.
     */
    fun fetchLocalExternalLink(link: (Link?) -> Unit) {
        log("fetchLocalExternalLink() called with: linkId = $linkID")
        viewModelScope.launch(Dispatchers.IO) {
            setLoading(true)
            val result = runCatching {
                app.permissions.FileRepository.getById(linkID.orEmpty())
            }
            if (result.isSuccess) {
                existingLink = result.getOrNull()?.toLink()
                setLoading(false)
                withContext(Dispatchers.Main) {
                    link(existingLink)
                }
            }
            if (result.isFailure) {
                setLoading(false)
                withContext(Dispatchers.Main) {
                    link(existingLink)
                }
            }

        }
    }

    fun updateExistingPassword(text: String?) {
        // Null input is stored as an empty string.
        this.existingPassword = text ?: ""
    }

    fun updateNewPassword(text: String?) {
        this.newPassword = text ?: ""
    }
}
