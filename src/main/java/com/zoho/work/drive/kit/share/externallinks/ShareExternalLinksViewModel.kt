/*
 * Backs a screen that lists and manages the external share links of one file, using the file id,
 * permalink, type and flags read from the Bundle. The links observed for that file id are mapped
 * to ShareMeta, sorted newest first and combined with a loading flag into uiState.
 * deleteExternalLink and refreshExternalLinks run repository calls on the IO dispatcher, toggle
 * the loading flag and turn known HTTP error ids into toasts. The values those calls return are
 * never written into the list, which comes only from the observed repository flow.
 */
package com.zoho.work.drive.kit.share.externallinks

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.ErrorInfo
import app.network2.ErrorParser
import app.permissions.FileRepository
import com.zoho.work.drive.kit.core.data.SharedPref
import com.zoho.work.drive.kit.core.ui.resources.R
import com.zoho.work.drive.kit.core.utils.Logger
import com.zoho.work.drive.kit.core.utils.Toasty
import com.zoho.work.drive.kit.share.ShareMeta
import com.zoho.work.drive.kit.share.main.ShareRepository
import com.zoho.work.drive.kit.share.main.SharedMembersUiState
import com.zoho.workdrive.webservice.data.model.ExternalShareLink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import retrofit2.HttpException

class ShareExternalLinksViewModel(bundle: Bundle) : ViewModel() {

    private val shareRepository by lazy { ShareRepository() }

    /**
     * A missing id becomes an empty string wherever it is passed to the repositories, through
     * orEmpty.
     */
    val currentFileID = bundle.getString("docs_file_id")
    private val isFileFolder = bundle.getBoolean("is_file_folder", false)
    val fileResourceType = bundle.getInt("ResourceType", -1)
    private val filePermaLink = bundle.getString("permalink") ?: ""
    val externalShareAllowed = bundle.getBoolean("allowed", false)

    val userEditionType = SharedPref.organizationType

    /**
     * Starts true and is only set false when a delete or refresh finishes, so uiState reports
     * loading until one of those calls completes.
     */
    private val _loading = MutableStateFlow(true)

    // External links of the current file, mapped to share data and sorted newest first.
    @OptIn(ExperimentalCoroutinesApi::class)
    private val _externalLinksMeta: StateFlow<List<ShareMeta>> =
        FileRepository.observeByResourceId(currentFileID.orEmpty())
            .distinctUntilChanged()
            .mapLatest { linksToShareData(it) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(300), emptyList())

    /* UI state for display */
    val uiState: StateFlow<SharedMembersUiState> = combine(
        _externalLinksMeta,
        _loading
    ) { meta, loading ->
        SharedMembersUiState(
            metaList = meta,
            isLoading = loading
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(300),
        SharedMembersUiState.EMPTY
    )

    /**
     * A null list gives an empty result. Links created at 100 and 300 ms come out as 300, then
     * 100, because sorting is by createdTimeInMillis descending.
     */
    private fun linksToShareData(links: List<ExternalShareLink>?): List<ShareMeta> {
        val list = links ?: return emptyList()
        return list.map { link ->
            ShareMeta.fromExternalShareLink(
                externalShareLink = link,
                fileResourceId = currentFileID.orEmpty(),
                filePermaLink = filePermaLink,
                fileResourceType = fileResourceType,
                isFolder = isFileFolder
            )
        }.sortedByDescending { it.createdTimeInMillis }
    }

    private fun log(message: String) = Logger.print(message, ShareExternalLinksViewModel::class.java.simpleName)

    /**
     * Switches to the main dispatcher so that any toast is shown from the main thread, even though
     * both callers run on IO.
     */
    private suspend fun parseInternalError(e: Throwable): ErrorInfo? = withContext(Dispatchers.Main) {
        // Only HTTP errors are parsed, and their ErrorInfo is returned whether or not it produced
        // a toast; any other throwable yields null with no message.
        if (e is HttpException) {
            val info = ErrorParser.parseHttpError(e)
            // R008 shows the server-supplied title, F7003 shows a fixed string resource, and every
            // other id shows nothing.
            when (info?.id) {
                "R008" -> {
                    info?.title?.let { Toasty.show(it.toString(), Toast.LENGTH_LONG) }
                }
                "F7003" -> {
                    Toasty.show(R.string.wd_iam_error_title, Toast.LENGTH_LONG)
                }
            }
            return@withContext info
        }
        null
    }

    fun deleteExternalLink(linkId: String) {
        log("deleteExternalLink() called with: linkId = $linkId")
        viewModelScope.launch(Dispatchers.IO) {
            _loading.value = true
            // The loading flag is set before this call, and each of the two branches below clears
            // it again once the call resolves.
            val result = shareRepository.deleteExternalLink(linkId)
            result.onSuccess {
                _loading.value = false
                Toasty.show(R.string.wd_shared_link_access_remove_success_msg)
            }
            result.onFailure {
                parseInternalError(it)
                _loading.value = false
            }
        }
    }

    fun refreshExternalLinks() {
        log("refreshExternalLinks() called")
        viewModelScope.launch(Dispatchers.IO) {
            _loading.value = true
            // Only success or failure is used here; the fetched value itself is ignored.
            val result = shareRepository.fetchExternalLinks(currentFileID.orEmpty())
            result.onSuccess {
                _loading.value = false
            }
            result.onFailure {
                _loading.value = false
                parseInternalError(it)
            }
        }
    }
}
