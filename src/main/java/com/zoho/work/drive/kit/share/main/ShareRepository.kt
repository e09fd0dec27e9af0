/*
 * Runs share-related remote calls for files and workspaces (permissions, external links, workspace
 * settings and file customization) and mirrors successful results into local storage. Nearly every
 * public method follows one pattern: it switches to Dispatchers.IO, runs the remote call inside
 * runCatching, and turns an empty id or a null response into a thrown NullPointerException, so it
 * comes back as a failed Result. The onSuccess block writes to local storage inside its own
 * runCatching, so a failed local write never changes the Result the caller gets.
 * fetchCustomAccessPermissions sits on top of fetchPermissions and fetchWorkSpacePermissions. It
 * picks one of them based on whether a workspace id is given, and it routes failures to
 * handleError.
 */
package com.zoho.work.drive.kit.share.main

import android.util.Log
import com.zoho.teamdrive.sdk.model.Workspace
import com.zoho.work.drive.kit.core.data.SharedPref
import com.zoho.work.drive.kit.core.utils.NetworkUtil
import com.zoho.work.drive.kit.core.utils.Toasty
import com.zoho.workdrive.webservice.constants.FolderRoles
import com.zoho.workdrive.webservice.constants.Roles
import com.zoho.workdrive.webservice.constants.ShareFilterType
import com.zoho.workdrive.webservice.constants.ShareType
import com.zoho.workdrive.webservice.data.Query
import com.zoho.workdrive.webservice.data.model.ExternalShareLink
import com.zoho.workdrive.webservice.data.model.FileInfo
import com.zoho.workdrive.webservice.data.model.Permission
import com.zoho.workdrive.webservice.data.model.PermissionsWithResourceShareInfoList
import com.zoho.workdrive.webservice.data.model.Settings
import com.zoho.workdrive.webservice.data.request.ShareMultipleRequestData
import com.zoho.workdrive.webservice.handler.dbhandler.FileDbHandler
import com.zoho.work.drive.kit.core.data.db.DbHandler as WorkspaceDbHandler
import app.files.ExternalShareService
import app.files.FileRepository
import app.files.PermissionRepository
import app.files.WorkspaceRepository
import app.network2.ErrorParser.parseHttpError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * Has no fields, so every instance behaves the same and methods can be called in any order.
 */
internal class ShareRepository {

	/**
	 * Shows the server's message as a toast when an HTTP error carries the code R008
	 */
	private fun handleError(e: Throwable) {
		// Other throwable types are ignored here, so network or validation failures show nothing
		// to the user.
		if (e is HttpException) {
			val error = parseHttpError(e)
			// Only error id R008 with a non-null title produces a toast. Any other parsed error,
			// or a null parse result, is silent.
			if (error != null && error.id == "R008" && error.title != null) {
				Toasty.show(error.title.toString(), 1)
			}
		}
	}

	private suspend fun log(message: String) {
		// Each log call suspends until the main dispatcher runs it, so every log line inside an IO
		// block costs a thread hop.
		withContext(Dispatchers.Main) {
			Log.d(this@ShareRepository.javaClass.simpleName, message)
		}
	}

	/**
	 * Adds A Permission To A specific resource
	 *
	 * @param resourceId
	 * @param shareTo
	 * @param role
	 * @param isGroup
	 * @return Permission upon success
	 */
	suspend fun addIndividualPermission(
		resourceId: String,
		shareTo: String,
		role: Roles,
		isGroup: Boolean = false,
		insertInTable: Boolean = true
	): Result<Permission> {
		return withContext(Dispatchers.IO) {
			log("addIndividualPermission() called with: resourceId = $resourceId, shareTo = $shareTo, role = $role, isGroup = $isGroup")
			runCatching {
				// Throwing inside runCatching turns a blank id into a failed Result rather than an
				// exception for the caller.
				if (resourceId.isEmpty()) throw NullPointerException("Resource ID is Empty")
				if (shareTo.isEmpty()) throw NullPointerException("Share To is Empty")
				// isGroup alone decides whether shareTo is passed to the group call or the
				// personal call.
				val permissionData = if (isGroup) {
					PermissionRepository.shareWithGroup(resourceId, shareTo, role)
				} else {
					PermissionRepository.sharePersonally(resourceId, shareTo, role)
				}

				// A null from the remote call becomes a failure, so a success Result always holds
				// a non-null Permission.
				permissionData ?: throw NullPointerException("Response is Null")
			}.onSuccess { permissionData ->
				log("Added Permission = $permissionData")

				// With insertInTable false the new permission is returned but not stored. An
				// insert failure is swallowed, and the Result stays a success.
				if (insertInTable) {
					// This fully qualified app.permissions.PermissionRepository is a different
					// object from the imported app.files.PermissionRepository used for the remote
					// call.
					runCatching { app.permissions.PermissionRepository.insertPermission(permissionData) }
				}
			}.onFailure {
				log("Add failed => Permission = $resourceId, throws ${it.localizedMessage}")
			}
		}
	}

	/**
	 * Adds A Permission To A specific resource
	 *
	 * @param resourceId
	 * @param role
	 * @param sharedType
	 * @param expiryDate
	 * @return Permission upon success
	 */
	suspend fun addPermaLinkPermission(
		resourceId: String,
		role: Roles,
		sharedType: ShareType,
		expiryDate: Long? = null
	): Result<Permission> {
		return withContext(Dispatchers.IO) {
			log("addPermaLinkPermission() called with: resourceId = $resourceId, role = $role, sharedType = $sharedType, expiryDate = $expiryDate")
			runCatching {
				if (resourceId.isEmpty()) throw NullPointerException("Resource ID is Empty")

				// Only TeamMembers, Organisation and Everyone are accepted. Any other ShareType
				// fails with "Invalid Shared Type".
				val permissionData = when (sharedType) {
					ShareType.TeamMembers -> {
						PermissionRepository.shareWithTeam(resourceId, role, expiryDate)
					}
					ShareType.Organisation -> {
						PermissionRepository.shareWithOrganization(resourceId, role, expiryDate)
					}
					// For Everyone, role and expiryDate are not passed on. Only whether role is a
					// FolderRoles instance reaches the call.
					ShareType.Everyone -> {
						PermissionRepository.shareWithEveryone(
							resourceId,
							role is FolderRoles
						)
					}
					else -> {
						throw NullPointerException("Invalid Shared Type")
					}
				}

				permissionData ?: throw NullPointerException("Response is Null")
			}.onSuccess { permissionData ->
				log("Added PermaLink Permission = $permissionData")

				// Unlike addIndividualPermission, there is no flag here, so a successful link
				// permission is always inserted locally.
				runCatching { app.permissions.PermissionRepository.insertPermission(permissionData) }
			}.onFailure {
				log("Add failed => PermaLink Permission = ${sharedType.key}, throws ${it.localizedMessage}")
			}
		}
	}

	/**
	 * Adds multiple Permission in a resource
	 *
	 * @param resourceID
	 * @param multipleRequestData
	 * @return all shared Permission upon success
	 */
	suspend fun addPermission(
		resourceID: String,
		multipleRequestData: List<ShareMultipleRequestData>,
	): Result<List<Permission>> {
		return withContext(Dispatchers.IO) {
			log("addPermission() called with: resourceId = $resourceID, multipleRequestData = ${multipleRequestData.size}")
			runCatching {
				if (resourceID.isEmpty()) throw NullPointerException("Resource ID is Empty")

				// All requests go in a single call. The result is a failure if either the response
				// or its permissions list is null.
				val permissionData = PermissionRepository.shareWithMultiple(resourceID, multipleRequestData, null)
				permissionData?.permissions ?: throw NullPointerException("Response is Null")
			}.onSuccess { permissionList ->
				log("Added Permissions = ${permissionList.size}")
				runCatching {
					// Entries with isSharedToPartOfLib == true are returned to the caller but not
					// stored. A null flag counts as not true, so those entries are stored.
					app.permissions.PermissionRepository.insertPermissions(permissionList.filter { it.isSharedToPartOfLib != true })
				}
			}.onFailure {
				log("Add failed => Permissions = ${multipleRequestData.size}, throws ${it.localizedMessage}")
			}
		}
	}

	/**
	 * Deletes a permaLink Permission from a resource
	 *
	 * @param linkId
	 * @return deleted permaLink success message upon success
	 */
	suspend fun deleteExternalLink(linkId: String): Result<Response<ResponseBody>> {
		return withContext(Dispatchers.IO) {
			log("deleteExternalLink() called with: linkId = $linkId")
			runCatching {
				if (linkId.isEmpty()) throw NullPointerException("Link ID is Empty")
				// Success means a non-null Response object came back. The Response itself is
				// returned untouched to the caller.
				val response = ExternalShareService.instance.deleteLink(linkId) ?: throw NullPointerException("Response is Null")
				response
			}.onSuccess {
				log("Deleted ExternalLink = $linkId")
				// Removes the local link by the same linkId through
				// app.permissions.FileRepository. A failure there is swallowed.
				runCatching { app.permissions.FileRepository.deleteById(linkId) }
			}.onFailure {
				log("Delete failed => ExternalLink = $linkId, throws ${it.localizedMessage}")
			}
		}
	}

	/**
	 * Delete Permission in a resource
	 *
	 * @param permissionId
	 * @return deleted permission upon success
	 */
	suspend fun deletePermission(permissionId: String): Result<Response<ResponseBody>> {
		return withContext(Dispatchers.IO) {
			log("deletePermission() called with: permissionId = $permissionId")
			runCatching {
				if (permissionId.isEmpty()) throw NullPointerException("Permission ID is Empty")
				// Same pattern as deleteExternalLink, but against permissions: remote delete
				// first, then the local row by the same id.
				val response = PermissionRepository.deletePermission(permissionId) ?: throw NullPointerException("Response is Null")
				response
			}.onSuccess {
				log("Deleted Permission = $permissionId")
				runCatching { app.permissions.PermissionRepository.deleteById(permissionId) }
			}.onFailure {
				log("Delete failed => Permission = $permissionId, throws ${it.localizedMessage}")
			}
		}
	}

	/**
	 * Fetches All custom access permission of resource, leaving out the Support and Everyone permissions
	 *
	 * @param fileId
	 * @return All custom access permission of resource
	 */
	suspend fun fetchCustomAccessPermissions(
		fileId: String,
		workSpaceId: String,
		query: String,
		pageNumber: Int
	): List<Permission> {
		// There is no withContext here, so this runs in the caller's context, and each delegate
		// switches to IO itself.
		log("fetchCustomAccessPermissions() called with: fileId = $fileId, workSpaceId = $workSpaceId, query = $query, pageNumber = $pageNumber")
		// A non-empty workSpaceId always takes the workspace route, and fileId is then ignored.
		// Only when both are empty does this throw, directly to the caller rather than as a
		// Result.
		val permissionList = if (workSpaceId.isEmpty()) {
			if (fileId.isEmpty()) throw NullPointerException("Invalid Parameters")
			// Pages are 200 entries long, so pageNumber 1 gives offset 0 and pageNumber 3 gives
			// offset 400. insertInTable is false so that a search page does not replace stored
			// file permissions.
			val permissionData = fetchPermissions(
				fileId,
				insertInTable = false,
				query = Query(
					searchKey = "name",
					searchValue = query,
					offset = (pageNumber - 1) * 200,
					limit = 200,
					includeValue = "libMembersData"
				)
			)
			// A failure shows the R008 toast if applicable and then yields null, which becomes an
			// empty list below.
			permissionData.onFailure { handleError(it) }.getOrNull()?.permissions
		} else {
			// Unlike the file route, this path stores non-empty results locally inside
			// fetchWorkSpacePermissions.
			val workspaceData =
				fetchWorkSpacePermissions(workSpaceId, searchValue = query, page = pageNumber)
			workspaceData.onFailure { handleError(it) }.getOrNull()
		}
		// Drops entries whose sharedType equals the Support key or the Everyone key. All other
		// share types pass through.
		return (permissionList ?: emptyList()).filter { it.sharedType != ShareType.Support.key }
			.filter { it.sharedType != ShareType.Everyone.key }
	}


	/**
	 * Fetches All permaLink Permission from a resource
	 *
	 * @param resourceId
	 * @return All permaLink Permission upon success
	 */
	suspend fun fetchExternalLinks(resourceId: String): Result<List<ExternalShareLink>> {
		return withContext(Dispatchers.IO) {
			log("fetchExternalLinks() called with: resourceId = $resourceId")
			// This check runs before runCatching, so the failure is returned without the failure
			// log below.
			if (!SharedPref.isInitializationValid()) return@withContext Result.failure(IllegalStateException("Initial user data not yet loaded"))
			runCatching {
				if (resourceId.isEmpty()) throw NullPointerException("Resource ID is Empty")
				// Offline is reported as a NullPointerException, so callers cannot tell it apart
				// from an empty id by exception type.
				if (!NetworkUtil.isOnline()) throw NullPointerException("No Internet Connection")
				// Only links whose status equals 1L are kept. Both the returned list and the
				// stored list are the filtered ones.
				val permissionData = FileRepository.getExternalShareLinks(resourceId).filter { it.status == 1L }
				permissionData
			}.onSuccess { permissionData ->
				log("Fetched ExternalLinks for $resourceId is ${permissionData.size}")
				// The filtered list, even when empty, is handed to replaceAllByFileId for this
				// resource.
				runCatching { app.permissions.FileRepository.replaceAllByFileId(resourceId, permissionData) }
			}.onFailure {
				log("Fetching ExternalLinks failed => For $resourceId, throws ${it.localizedMessage}")
			}
		}
	}

	/**
	 * Fetches A Permission From a resource
	 *
	 * @param permissionId
	 * @return the permission details assigned to the resource upon success
	 */
	suspend fun fetchPermission(permissionId: String): Result<Permission> {
		return withContext(Dispatchers.IO) {
			log("fetchPermission() called with: permissionId = $permissionId")
			runCatching {
				if (permissionId.isEmpty()) throw NullPointerException("Permission ID is Empty")
				// Looks up a single permission by its own id, then inserts or overwrites it
				// locally on success.
				val permissionData = PermissionRepository.getCollaborationInfo(permissionId)

				permissionData ?: throw NullPointerException("Response is Null")
			}.onSuccess { permissionData ->
				log("Fetched Permissions = $permissionData")
				runCatching { app.permissions.PermissionRepository.insertPermission(permissionData) }
			}.onFailure {
				log("Fetch failed => Permission = $permissionId, throws ${it.localizedMessage}")
			}
		}
	}

	/**
	 * Fetches All Permission from a resource
	 *
	 * @param resourceId
	 * @return the permission details assigned to the resource upon success
	 */
	suspend fun fetchPermissions(
		resourceId: String,
		customized: Boolean = false,
		insertInTable: Boolean = true,
		query: Query? = null
	): Result<PermissionsWithResourceShareInfoList> {
		return withContext(Dispatchers.IO) {
			log("fetchPermissions() called with: resourceId = $resourceId, customized = $customized, insertInTable = $insertInTable, query = $query")
			// Same early guard as fetchExternalLinks: the call is refused until SharedPref reports
			// valid initialization.
			if (!SharedPref.isInitializationValid()) return@withContext Result.failure(IllegalStateException("Initial user data not yet loaded"))
			runCatching {
				if (resourceId.isEmpty()) throw NullPointerException("Resource ID is Empty")
				if (!NetworkUtil.isOnline()) throw NullPointerException("No Internet Connection")

				// An explicit query wins. Otherwise customized selects the shareType filter with
				// ShareFilterType.All, and the default is Query.empty.
				val queryData = query ?: if (customized) {
					Query(
						filterType = listOf("shareType"),
						filterValue = listOf(ShareFilterType.All.key)
					)
				} else {
					Query.empty
				}

				val permissionData = FileRepository.getSharedUsers(resourceId, queryData) ?: throw NullPointerException("Response is Null")
				permissionData
			}.onSuccess { permissionData ->
				log("Fetched Permissions for $resourceId is ${permissionData.permissions.size}-${permissionData.resourceShareInfoList.size}")

				if (insertInTable) {
					// The whole response for resourceId goes to replace, covering both the
					// permissions and resourceShareInfoList.
					runCatching { app.permissions.PermissionRepository.replace(resourceId, permissionData) }
				}
			}.onFailure {
				log("Fetching Permissions failed => For $resourceId, throws ${it.localizedMessage}")
			}
		}
	}

	/**
	 * Fetches All workspace Permission
	 *
	 * @param workspaceId
	 * @return the permission details assigned to the workspace upon success
	 */
	suspend fun fetchWorkSpacePermissions(
		workspaceId: String,
		query: Query? = null,
		searchValue: String = "",
		page: Int = 1
	): Result<List<Permission>> {
		return withContext(Dispatchers.IO) {
			log("fetchWorkSpacePermissions() called with: workspaceId = $workspaceId, query = $query, searchValue = $searchValue, page = $page")
			runCatching {
				if (workspaceId.isEmpty()) throw NullPointerException("Workspace ID is Empty")

				// A passed query overrides searchValue and page completely. With the default, page
				// 2 gives offset 200 and limit 200, filtered to the single value
				// "tfMembers,tfGroups".
				val queryData = query ?: Query(
					filterType = listOf("shareType"),
					filterValue = listOf("tfMembers,tfGroups"),
					searchKey = "name",
					searchValue = searchValue,
					offset = (page - 1) * 200,
					limit = 200
				)
				val workspacePermissionData =
					WorkspaceRepository.fetchPermissions(workspaceId, queryData)
				val permissionList =
					workspacePermissionData?.toDbModel(workspaceId)
				val permissions = permissionList?.permissions ?: throw NullPointerException("Response is Null")
				permissions
			}.onSuccess { permissions ->
				log("Fetched Permissions = ${permissions.size}")

				// An empty page skips the local insert, so nothing is written for searches with no
				// matches.
				if (permissions.isNotEmpty()) {
					runCatching { app.permissions.PermissionRepository.insertPermissions(permissions) }
				}
			}.onFailure {
				log("Fetch failed => Permission = $workspaceId, throws ${it.localizedMessage}")
			}
		}
	}

	/**
	 * Fetches the settings of one workspace and saves them locally on success. An empty id or a
	 * null response gives a failed Result.
	 */
	suspend fun fetchWorkspaceSettings(workspaceId: String): Result<Settings> {
		return withContext(Dispatchers.IO) {
			log("fetchWorkspaceSettings() called with: workspaceId = $workspaceId")
			runCatching {
				if (workspaceId.isEmpty()) throw NullPointerException("Workspace ID is Empty")
				val settings = WorkspaceRepository.fetchSettings(workspaceId) ?: throw NullPointerException("Response is Null")
				settings
			}.onSuccess { settings ->
				log("Fetched WorkSpace Settings = $workspaceId, settingID: ${settings.settingID}")
				runCatching { app.permissions.SettingsRepository.saveSettings(settings) }
			}.onFailure {
				log("Fetch failed => WorkSpace Settings = $workspaceId, throws ${it.localizedMessage}")
			}
		}
	}

	/**
	 * Each collection reads the local database once and emits a single value, which may be null.
	 * It runs in the collector's context, since no dispatcher is set.
	 */
	fun getWorkspaceAsFlow(workspaceID: String): Flow<Workspace?> = flow {
		emit(WorkspaceDbHandler.getWorkspace(workspaceID))
	}

	/**
	 * Updates Customization of a resource
	 *
	 * @param fileId
	 * @param isCustomized
	 * @return updated customization status upon success
	 */
	suspend fun updateFileCustomization(fileId: String, isCustomized: Boolean): Result<FileInfo> {
		return withContext(Dispatchers.IO) {
			log("updateFileCustomization() called with: fileId = $fileId, isCustomized = $isCustomized")
			runCatching {
				if (fileId.isEmpty()) throw NullPointerException("Resource ID is Empty")
				// The updated file is taken from the response's file field. A null response or a
				// null file is a failure.
				val rawResponse = FileRepository.setCustomization(fileId, isCustomized)
				val dbModel = rawResponse?.file ?: throw NullPointerException("Response is Null")
				dbModel
			}.onSuccess { dbModel ->
				log("Updated File = ${dbModel.resourceId} => isCustomized ${dbModel.fileAttributes?.customized}")
				// The file is stored through FileDbHandler, not the permission storage used by the
				// other methods.
				runCatching { FileDbHandler.updateFile(dbModel) }
			}.onFailure {
				log("Update failed => File = $fileId, throws ${it.localizedMessage}")
			}
		}
	}

	/**
	 * Updates Permission in a resource
	 *
	 * @param permissionId
	 * @param role
	 * @return updated Permission upon success
	 */
	suspend fun updatePermission(permissionId: String, role: Roles): Result<Permission> {
		return withContext(Dispatchers.IO) {
			log("updatePermission() called with: permissionId = $permissionId, role = $role")
			runCatching {
				if (permissionId.isEmpty()) throw NullPointerException("Permission ID is Empty")
				// Only the role is changed. The third argument is passed as null, and the returned
				// permission replaces the local copy on success.
				val permissionData = PermissionRepository.updateShare(permissionId, role, null)

				permissionData ?: throw NullPointerException("Response is Null")
			}.onSuccess { permissionData ->
				log("Updated Permission = $permissionId with role = $role")
				runCatching { app.permissions.PermissionRepository.updatePermission(permissionData) }
			}.onFailure {
				log("Update failed => Permission = $permissionId with role = $role, throws ${it.localizedMessage}")
			}
		}
	}
}
