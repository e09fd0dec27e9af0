/*
 * Holds the state of a share-permalink screen and runs its permission calls. The Bundle passed in
 * at construction fills the file, resource-type, publish and workspace fields. Each permission
 * call (add, delete, refresh) runs on the IO dispatcher through ShareRepository and brackets its
 * work with the loading flag. Callbacks are invoked on Main, and a failure goes through
 * parseInternalError, which shows a toast for a few known error ids. The `permission` flow watches
 * the stored permissions of the current file and picks out the permalink entry.
 */
package com.zoho.work.drive.kit.share.permalink

import android.os.Bundle

import app.network2.ErrorInfo
import app.network2.ErrorParser
import app.permissions.PermissionRepository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zoho.teamdrive.sdk.model.Workspace
import com.zoho.work.drive.kit.core.data.SharedPref
import com.zoho.work.drive.kit.core.ui.resources.R
import com.zoho.work.drive.kit.core.utils.Logger
import com.zoho.work.drive.kit.core.utils.Toasty
import com.zoho.work.drive.kit.share.main.ShareRepository
import com.zoho.workdrive.webservice.constants.Roles
import com.zoho.workdrive.webservice.constants.ShareType
import com.zoho.workdrive.webservice.data.model.FileInfo
import com.zoho.workdrive.webservice.data.model.Permission

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

import retrofit2.HttpException

class SharePermaLinkViewModel(bundle: Bundle): ViewModel() {

	val userEditionType = SharedPref.organizationType
	val licenceType = -1
	private val shareRepository by lazy { ShareRepository() }
	/**
	 * Starts true, so permaLinkShare is refused until refreshPermissions or deletePermission has
	 * finished once and cleared it.
	 */
	private val _loading = MutableStateFlow(true)
	val loading: StateFlow<Boolean> = _loading
	var fileResourceType = -1
		private set
	var canPublish = false
		private set
	var currentFileInfo = null as FileInfo?
		private set
	var currentFileID = null as String?
		get() = field ?: currentFileInfo?.resourceId
		private set
	var workspaceID = null as String?
		private set
	var workspace = null as Workspace?
		private set

	init {
		canPublish = bundle.getBoolean("can_publish_document")
		if (bundle.containsKey("docs_file_object")) {
			currentFileInfo = bundle.getParcelable("docs_file_object")
		}
		// The Bundle default is used when the key is absent or holds null, so a file object alone
		// is enough to get an id.
		currentFileID = bundle.getString("docs_file_id",
			currentFileInfo?.resourceId
		)
		// Resolution order is the explicit "ResourceType" int, then the file's attributes, then
		// -1.
		fileResourceType = bundle.getInt("ResourceType", currentFileInfo?.fileAttributes?.resourceType ?: -1)
		workspaceID = bundle.getString("workspace_id")
		workspace = bundle.getSerializable("workspace_object") as Workspace?
		if (!canPublish) {
			canPublish = (currentFileInfo?.fileAttributes?.capabilities?.canPublish
				?: false) == true
		}
	}

	private fun log(message: String) {
		Logger.print(message, SharePermaLinkViewModel::class.java.simpleName)
	}

	private suspend fun parseInternalError(e: Throwable): ErrorInfo? {
		// Switches to Main because Toasty is shown here; the callers run on IO.
		return withContext(Dispatchers.Main){
			if (e is HttpException) {
				ErrorParser.parseHttpError(e).also {
					// Any HttpException is parsed and returned. Only "R008" (which shows the
					// server title) and "F7003" (which shows a fixed string) produce a toast;
					// other ids stay silent.
					when (it?.id) {
						"R008" -> {
							it.title?.let { errorMessage ->
								Toasty.show(errorMessage.toString(), 1)
							}
						}

						"F7003" -> {
							Toasty.show(
								(R.string.wd_iam_error_title),
								1
							)
						}
					}
				}
			} else {
				null
			}
		}
	}

	fun deletePermission(permissionId: String, status: (success: Boolean) -> Unit) {
		this.log("deletePermission() called with: permission = ${permissionId}")
		viewModelScope.launch(Dispatchers.IO) {
			_loading.value = true
			val result = shareRepository.deletePermission(
				permissionId
			)
			// A Result is either a success or holds an exception, so exactly one of the two blocks
			// below runs.
			if (result.isSuccess) {
				_loading.value = false
				withContext(Dispatchers.Main){
					status(true)
				}
			}

			result.exceptionOrNull()?.let {
				parseInternalError(it)
				_loading.value = false
				withContext(Dispatchers.Main){
					status(false)
				}
			}
		}
	}

	fun permaLinkShare(
		resourceId: String,
		role: Roles,
		sharedType: ShareType,
		expiryDate: Long? = null,
		status: (success: Boolean) -> Unit
	) {
		this.log("permaLinkShare() called with: resourceId = ${resourceId}, role = $role, sharedType = $sharedType, expiryDate = $expiryDate")
		// Rejects overlapping requests while a fetch or update is in progress.
		if (_loading.value) {
			Toasty.show((R.string.wd_data_fetching_try_again))
			return
		}
		viewModelScope.launch(Dispatchers.IO) {
			_loading.value = true
			val result = shareRepository.addPermaLinkPermission(
				resourceId, role, sharedType, expiryDate
			)
			if (result.isSuccess) {
				withContext(Dispatchers.Main){
					status(true)
				}
				_loading.value = false
				Toasty.show((R.string.wd_permalink_settings_update), 1)
				// Refetches after a successful update, which sets loading back to true until that
				// fetch ends.
				refreshPermissions()
			}

			result.exceptionOrNull()?.let {
				withContext(Dispatchers.Main){
					// parseInternalError also switches to Main itself, so nesting it here is
					// harmless.
					parseInternalError(it)
					status(false)
				}
				_loading.value = false
			}
		}
	}

	val customized: Boolean
		get() {
			return currentFileInfo?.fileAttributes?.customized == true
		}

	val fileIsFolder: Boolean
		get() {
			return currentFileInfo?.fileAttributes?.folder == true
		}

	// The perma link permission is the shared entry that carries no display name
	@OptIn(ExperimentalCoroutinesApi::class)
	val permission: StateFlow<Permission?> = PermissionRepository
		.observePermissions(
			currentFileID ?: "",
			listOf(
				ShareType.Organisation,
				ShareType.TeamMembers,
				ShareType.Everyone
			)
		).distinctUntilChanged().mapLatest {
			// Takes the first entry with a null or empty display name, or null when none matches.
			// distinctUntilChanged skips repeated identical lists, and WhileSubscribed(300) keeps
			// the upstream alive for 300 ms after the last collector leaves.
			it.find { permission ->
				permission.displayName.isNullOrEmpty()
			}
		}.stateIn(viewModelScope, SharingStarted.WhileSubscribed(300), null)

	fun refreshPermissions() {
		this.log("refreshPermissions() called")
		viewModelScope.launch(Dispatchers.IO) {
			_loading.value = true
			val result = shareRepository.fetchPermissions(
				currentFileID ?: "",
				customized
			)
			if (result.isSuccess){
				_loading.value = false
			}
			result.exceptionOrNull()?.let {
				_loading.value = false
				parseInternalError(it)
			}
		}
	}
}
