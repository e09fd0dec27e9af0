/*
 * Sends WorkDrive permission requests, which fetch, create, update and delete sharing entries,
 * through a ShareEndPointService that each call obtains from RetrofitClient. Each public method is
 * a suspend function that returns null at once when no service is created, and otherwise builds a
 * URL from the SDK base url. Create calls post to the shared collection URL, while fetch, update
 * and delete address one id appended to it. Request bodies carry the share type key and the role
 * id as a string. Most results are mapped with toDbModel, but deletePermission hands back the raw
 * Retrofit Response. The object holds no state between calls.
 */
package app.files

import app.network.RetrofitClient
import com.zoho.workdrive.webservice.WorkDriveSdk
import com.zoho.workdrive.webservice.api.endpointservice.ShareEndPointService
import com.zoho.workdrive.webservice.constants.FileRoles
import com.zoho.workdrive.webservice.constants.FolderRoles
import com.zoho.workdrive.webservice.constants.Roles
import com.zoho.workdrive.webservice.constants.ShareType
import com.zoho.workdrive.webservice.data.model.Permission
import com.zoho.workdrive.webservice.data.model.PermissionsWithResourceShareInfoList
import com.zoho.workdrive.webservice.data.request.ShareMultipleRequest
import com.zoho.workdrive.webservice.data.request.ShareMultipleRequestData
import com.zoho.workdrive.webservice.data.request.ShareOrganizationRequest
import com.zoho.workdrive.webservice.data.request.SharePatchRequest
import com.zoho.workdrive.webservice.data.request.ShareRequest
import com.zoho.workdrive.webservice.data.request.ShareRequestData
import app.network2.TimestampFormatter
import retrofit2.Response

object PermissionRepository {

    /**
     * Collection URL used by every create call: a base url of B yields B/api/v1/permissions.
     */
    private fun getPermissionsUrl(): String {
        return WorkDriveSdk.urlProvider.baseUrl + "/api/v1/permissions"
    }

    /**
     * Appends one id as a path segment, so id abc gives B/api/v1/permissions/abc. It receives a
     * resource id in getCollaborationInfo, a share id in updateShare and a permission id in
     * deletePermission.
     */
    private fun getPermissionUrlFor(resourceId: String): String {
        return "${getPermissionsUrl()}/$resourceId"
    }

    /**
     * Fetches the collaboration info of the given resource.
     */
    suspend fun getCollaborationInfo(
        resourceId: String,
    ): Permission? {
        // A null service ends the call with null and no request is made; the same guard opens
        // every public method here.
        val endPoint = RetrofitClient.create(ShareEndPointService::class.java) ?: return null
        val url = getPermissionUrlFor(resourceId)
        // The URL addresses the resource itself, not one of its permissions, and a null body also
        // yields null.
        return endPoint.collaborationInfo(url)?.toDbModel()
    }

    /**
     * Creates multiple permissions for a file / folder.
     */
    suspend fun shareWithMultiple(
        resourceId: String,
        request: List<ShareMultipleRequestData>,
        timestamp: Long?,
    ): PermissionsWithResourceShareInfoList? {
        val endPoint = RetrofitClient.create(ShareEndPointService::class.java) ?: return null
        val url = getPermissionsUrl()
        // One ShareRequestData is built per list entry, and every entry shares the same resourceId
        // and expiry timestamp. memberId goes into shareTo only for GroupMembers and into emailID
        // only for Personal, so any other type sends neither. allowSharingOutside false becomes
        // null rather than false. The resourceId is passed on to toDbModel as well.
        return endPoint.shareMultiple(
            url,
            ShareMultipleRequest(
                request.map { data ->
                    ShareRequestData(
                        attributes = ShareRequestData.Attributes(
                            resourceID = resourceId,
                            sharedType = data.shareType.key,
                            roleID = data.role.roleId.toString(),
                            shareTo = if (data.shareType == ShareType.GroupMembers) data.memberId else null,
                            emailID = if (data.shareType == ShareType.Personal) data.memberId else null,
                            message = data.message,
                            allowSharingOutside = if (data.allowSharingOutside) true else null,
                            expirationDate = TimestampFormatter.formatTimestamp(timestamp)
                        )
                    )
                }
            )
        )?.toDbModel(resourceId)
    }

    /**
     * Creates an organization permission for a file / folder.
     */
    suspend fun shareWithOrganization(
        resourceId: String,
        roles: Roles,
        timestamp: Long?,
    ): Permission? {
        val endPoint = RetrofitClient.create(ShareEndPointService::class.java) ?: return null
        val url = getPermissionsUrl()
        // Posts through the organization endpoint with the Organisation share type, and timestamp
        // supplies the expiry.
        return endPoint.organization(
            url,
            ShareOrganizationRequest(
                data = ShareOrganizationRequest.ShareOrganizationRequestData(
                    attributes = ShareOrganizationRequest.ShareOrganizationRequestData.Attributes(
                        resourceID = resourceId,
                        sharedType = ShareType.Organisation.key,
                        roleID = roles.roleId.toString(),
                        expirationDate = TimestampFormatter.formatTimestamp(timestamp),
                    )
                )
            )
        )?.toDbModel()
    }

    /**
     * Creates a team permission for a file / folder.
     */
    suspend fun shareWithTeam(
        resourceId: String,
        roles: Roles,
        timestamp: Long?,
    ): Permission? {
        val endPoint = RetrofitClient.create(ShareEndPointService::class.java) ?: return null
        val url = getPermissionsUrl()
        // Uses the same organization endpoint and body shape as shareWithOrganization. Only the
        // share type key differs (TeamMembers).
        return endPoint.organization(
            url,
            ShareOrganizationRequest(
                data = ShareOrganizationRequest.ShareOrganizationRequestData(
                    attributes = ShareOrganizationRequest.ShareOrganizationRequestData.Attributes(
                        resourceID = resourceId,
                        sharedType = ShareType.TeamMembers.key,
                        roleID = roles.roleId.toString(),
                        expirationDate = TimestampFormatter.formatTimestamp(timestamp),
                    )
                )
            )
        )?.toDbModel()
    }

    /**
     * Creates a group permission for a file / folder.
     */
    suspend fun shareWithGroup(
        resourceId: String,
        memberId: String,
        roles: Roles,
    ): Permission? {
        val endPoint = RetrofitClient.create(ShareEndPointService::class.java) ?: return null
        val url = getPermissionsUrl()
        // Goes through the share endpoint with memberId in shareTo. No expiry date or notification
        // flag is set.
        return endPoint.share(
            url,
            ShareRequest(
                data = ShareRequestData(
                    attributes = ShareRequestData.Attributes(
                        resourceID = resourceId,
                        sharedType = ShareType.GroupMembers.key,
                        roleID = roles.roleId.toString(),
                        shareTo = memberId,
                    )
                )
            )
        )?.toDbModel()
    }

    /**
     * Creates a permission of "EVERYONE" for a file / folder.
     */
    suspend fun shareWithEveryone(
        resourceId: String,
        isFolder: Boolean,
    ): Permission? {
        val endPoint = RetrofitClient.create(ShareEndPointService::class.java) ?: return null
        val url = getPermissionsUrl()
        // The role is fixed to view access rather than taken from the caller, and no expiry is
        // sent.
        return endPoint.organization(
            url,
            ShareOrganizationRequest(
                data = ShareOrganizationRequest.ShareOrganizationRequestData(
                    attributes = ShareOrganizationRequest.ShareOrganizationRequestData.Attributes(
                        resourceID = resourceId,
                        sharedType = ShareType.Everyone.key,
                        roleID = if (isFolder) {
                            // Folders take the folder view role, because folder and file roles are
                            // separate constant sets.
                            FolderRoles.VIEW.roleId.toString()
                        } else {
                            // Any non-folder resource takes the file view role.
                            FileRoles.VIEW.roleId.toString()
                        },
                    )
                )
            )
        )?.toDbModel()
    }

    /**
     * Creates a user permission for a file / folder.
     */
    suspend fun sharePersonally(
        resourceId: String,
        memberId: String,
        roles: Roles,
        sendViaMail: Boolean = true,
    ): Permission? {
        val endPoint = RetrofitClient.create(ShareEndPointService::class.java) ?: return null
        val url = getPermissionsUrl()
        // memberId is sent as emailID, not shareTo. sendNotificationMail follows sendViaMail,
        // which defaults to true.
        return endPoint.share(
            url,
            ShareRequest(
                data = ShareRequestData(
                    attributes = ShareRequestData.Attributes(
                        resourceID = resourceId,
                        sharedType = ShareType.Personal.key,
                        roleID = roles.roleId.toString(),
                        emailID = memberId,
                        sendNotificationMail = sendViaMail,
                    )
                )
            )
        )?.toDbModel()
    }

    /**
     * Updates the role and expiry time of a permission.
     */
    suspend fun updateShare(
        shareId: String,
        roles: Roles,
        timestamp: Long?,
    ): Permission? {
        val endPoint = RetrofitClient.create(ShareEndPointService::class.java) ?: return null
        // shareId is used twice, as the last path segment and as the id in the patch body. Only
        // the role and expiry are changed.
        val url = getPermissionUrlFor(shareId)
        return endPoint.updateShare(
            url,
            SharePatchRequest(
                data = SharePatchRequest.Data(
                    id = shareId,
                    attributes = SharePatchRequest.Data.Attributes(
                        roleID = roles.roleId.toString(),
                        expirationDate = TimestampFormatter.formatTimestamp(timestamp)
                    ),
                )
            )
        )?.toDbModel()
    }

    /**
     * Returns the raw Response so the caller can read the status and body itself. It returns null
     * only when no service is created.
     */
    suspend fun deletePermission(permissionId: String): Response<okhttp3.ResponseBody>? {
        val endPoint = RetrofitClient.create(ShareEndPointService::class.java) ?: return null
        val url = getPermissionUrlFor(permissionId)
        return endPoint.delete(url)
    }

}
