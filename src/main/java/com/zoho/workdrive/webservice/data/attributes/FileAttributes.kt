package com.zoho.workdrive.webservice.data.attributes

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.data.ActiveWorkflowInstance
import com.zoho.workdrive.webservice.data.AssociatedDataTemplate
import com.zoho.workdrive.webservice.data.Capabilities
import com.zoho.workdrive.webservice.data.DLPInfo
import com.zoho.workdrive.webservice.data.EmbedProps
import com.zoho.workdrive.webservice.data.FileLabel
import com.zoho.workdrive.webservice.data.LibInfo
import com.zoho.workdrive.webservice.data.ShareData
import com.zoho.workdrive.webservice.data.ShortcutInfo
import com.zoho.workdrive.webservice.data.StorageInfo
import com.zoho.workdrive.webservice.data.ViewPreference
import com.zoho.workdrive.webservice.data.WatchPreference
import com.zoho.workdrive.webservice.data.model.UploadData
import kotlinx.parcelize.Parcelize

/**
 * This class holds the File or Folder attributes
 */
@Parcelize
data class FileAttributes(
    // attributes
    @SerializedName("modified_by_zuid")
    var modifiedByZuid: String? = null,
    
    @ColumnInfo
    @SerializedName("is_locked")
    var locked: Boolean? = false,
    
    @SerializedName("conv_engine_type")
    var convEngineType: Int? = null,
    
    @ColumnInfo
    @SerializedName("is_published")
    var published: Boolean? = false,
    
    @ColumnInfo
    @SerializedName("type")
    var type: String? = null,
    
    @SerializedName("created_time_i18")
    var createdTimeI18: String? = null,
    
    @Embedded
    @SerializedName("storage_info")
    var storageInfo: StorageInfo? = null,
    
    @SerializedName("collab_id")
    var collaboratorId: String? = null,
    
    @SerializedName("modified_time_in_millisecond")
    var modifiedTimeInMillisecond: Long? = null,
    
    /**
     * user access time in millisecond
     */
    @SerializedName("user_access_time_in_millis")
    var userAccessTimeInMillisecond: Long? = null,
    
    @SerializedName("opened_time")
    var openedTime: String? = null,
    
    /**
     * status change time as raw string value from the response
     */
    @SerializedName("status_change_time")
    var statusChangeTime: String? = null,
    
    @Embedded
    @SerializedName("shortcut_info")
    var shortcutInfo: ShortcutInfo? = null,
    
    @SerializedName("download_url")
    var downloadUrl: String? = null,
    
    @SerializedName("comment_badge_count")
    var commentBadgeCount: Int? = null,
    
    @SerializedName("created_time")
    var createdTime: String? = null,
    
    @SerializedName("lock_status")
    var lockStatus: Int? = null,
    
    @ColumnInfo
    @SerializedName("is_folder")
    var folder: Boolean? = false,
    
    @SerializedName("resource_type")
    var resourceType: Int? = null,
    
    @SerializedName("is_parent_customized")
    var parentCustomized: Boolean? = false,
    
    @SerializedName("customized")
    var customized: Boolean? = false,
    
    @SerializedName("customized_by")
    var customizedBy: String? = null,
    
    @ColumnInfo
    @SerializedName("is_email_in_upload")
    var emailInUpload: Boolean? = false,
    
    @SerializedName("display_attr_name")
    var displayAttrName: String? = null,
    
    @SerializedName("created_by")
    var createdBy: String? = null,
    
    @SerializedName("display_html_name")
    var displayHtmlName: String? = null,
    
    /**
     * File labels
     */
    @TypeConverters
    @SerializedName("labels")
    var fileLabel: List<FileLabel>? = null,
    
    @SerializedName("org_id")
    var orgId: String? = null,
    
    @SerializedName("parent_id")
    var parentId: String? = null,
    
    /**
     * name of the resource
     */
    @SerializedName("name")
    var name: String? = null,
    
    /**
     * status change time in millisecond
     */
    @SerializedName("status_change_time_in_millisecond")
    var statusChangeTimeInMillisecond: Long? = null,
    
    @SerializedName("permalink")
    var permalink: String? = null,
    
    /**
     * defines whether a particular file, folder has been added to favorite list by the current user or not
     */
    @SerializedName("favorite")
    var favorite: Boolean? = false,
    
    @SerializedName("new_badge_count")
    var newBadgeCount: Int? = null,
    
    @SerializedName("status")
    var status: Int? = null,
    
    @SerializedName("modified_time_i18")
    var modifiedTimeI18: String? = null,
    
    @SerializedName("opened_time_i18")
    var openedTimeI18: String? = null,
    
    @SerializedName("extn")
    var extn: String? = null,
    
    @SerializedName("status_change_time_i18")
    var statusChangeTimeI18: String? = null,
    
    @SerializedName("description")
    var description: String? = null,
    
    /**
     * uploaded time in millisecond
     */
    @SerializedName("uploaded_time_in_millisecond")
    var uploadedTimeInMillisecond: Long? = null,
    
    @SerializedName("thumbnail_url")
    var thumbnailUrl: String? = null,
    
    @SerializedName("title")
    var title: String? = null,
    
    /**
     * modified time as raw string value from the response
     */
    @SerializedName("modified_time")
    var modifiedTime: String? = null,
    
    @SerializedName("library_id")
    var libraryId: String? = null,
    @SerializedName("icon_class")
    var iconClass: String? = null,
    
    /**
     * created time in millisecond
     */
    @SerializedName("created_time_in_millisecond")
    var createdTimeInMillisecond: Long? = null,
    
    @SerializedName("owner")
    var owner: String? = null,
    @SerializedName("creator")
    var creator: String? = null,
    
    @Embedded
    @SerializedName("capabilities")
    var capabilities: Capabilities? = null,
    
    @SerializedName("uploaded_time_i18")
    var uploadedTimeI18: String? = null,
    
    @ColumnInfo
    @SerializedName("is_external_upload")
    var externalUpload: Boolean? = false,
    
    @Embedded
    @SerializedName("watch_preference")
    var watchPreference: WatchPreference? = null,
    
    /**
     * opened time in millisecond
     */
    @SerializedName("opened_time_in_millisecond")
    var openedTimeInMillisecond: Long? = null,
    
    @SerializedName("edit_badge_count")
    var editBadgeCount: Int? = null,
    
    @SerializedName("share_data")
    @Ignore
    var shareData: List<ShareData>? = null,
    
    /**
     * uploaded time as raw string value from the response
     */
    @SerializedName("uploaded_time")
    var uploadedTime: String? = null,
    
    @SerializedName("has_folders")
    var hasFolders: Boolean? = false,
    
    @SerializedName("service_type")
    var serviceType: String? = null,
    
    @SerializedName("display_url_name")
    var displayUrlName: String? = null,
    
    @ColumnInfo
    @SerializedName("is_unread")
    var unread: Boolean? = false,
    
    @SerializedName("modified_by")
    var modifiedBy: String? = null,
    
    @SerializedName("recent_action")
    var recentAction: String? = null,
    
    @Embedded
    @SerializedName("embed_props")
    var embedProps: EmbedProps? = null,
    
    @Embedded
    @SerializedName("files_view_pref")
    var filesViewPref: ViewPreference? = null,
    
    @Embedded
    @SerializedName("view_pref")
    var viewPref: ViewPreference? = null,
    
    @ColumnInfo
    @SerializedName("is_fillable_resource")
    var fillableResource: Boolean? = false,
    
    @ColumnInfo
    @SerializedName("is_app_associated")
    var appAssociated: Boolean? = false,
    
    @SerializedName("destination_id")
    var destinationId: String? = null,
    
    @ColumnInfo
    @SerializedName("shortcut_link")
    var shortcutLink: String? = null,
    
    /**
     * Upload information of the resource.
     */
    @Embedded
    @SerializedName("upload_data")
    var uploadData: UploadData = UploadData(),
    
    @ColumnInfo
    @SerializedName("is_upload_file")
    var uploadFile: Boolean? = false,
    
    @TypeConverters
    @SerializedName("associated_data_templates")
    var associatedDataTemplates: List<AssociatedDataTemplate>? = emptyList(),
    
    @Embedded
    @SerializedName("active_workflow_instance")
    var activeWorkflowInstance: ActiveWorkflowInstance? = null,
    
    @Embedded
    @SerializedName("dlp_info")
    var dlpInfo: DLPInfo? = null,
    
    /**
     * The current user's role id
     */
    @SerializedName("role_id")
    var roleID: Int? = null,
    
    @Embedded
    @SerializedName("lib_info")
    var libInfo: LibInfo? = null,
    
    @ColumnInfo
    @SerializedName("is_marked_final")
    var markedFinal: Boolean? = false,
    
    @SerializedName("url_link")
    var urlLink: String? = null,
    
    @SerializedName("suggested_reason")
    var suggestedReason: Int? = null,
    
    @SerializedName("suggested_time")
    var suggestedTime: String? = null,
    
    @SerializedName("suggested_time_in_ms")
    var suggestedTimeInMS: Long? = null,
    
    @SerializedName("last_accessed_by")
    var lastAccessedBy: String? = null
) : Parcelable {

    /**
     * Builds the attributes without the customization fields and the role id;
     * share data and associated data templates start empty.
     */
    constructor(
        modifiedByZuid: String?,
        locked: Boolean?,
        convEngineType: Int?,
        published: Boolean?,
        type: String?,
        createdTimeI18: String?,
        storageInfo: StorageInfo?,
        collaboratorId: String?,
        modifiedTimeInMillisecond: Long?,
        userAccessTimeInMillisecond: Long?,
        openedTime: String?,
        statusChangeTime: String?,
        shortcutInfo: ShortcutInfo?,
        downloadUrl: String?,
        commentBadgeCount: Int?,
        createdTime: String?,
        lockStatus: Int?,
        folder: Boolean?,
        resourceType: Int?,
        emailInUpload: Boolean?,
        displayAttrName: String?,
        createdBy: String?,
        displayHtmlName: String?,
        fileLabel: List<FileLabel>?,
        orgId: String?,
        parentId: String?,
        name: String?,
        statusChangeTimeInMillisecond: Long?,
        permalink: String?,
        favorite: Boolean?,
        newBadgeCount: Int?,
        status: Int?,
        modifiedTimeI18: String?,
        openedTimeI18: String?,
        extn: String?,
        statusChangeTimeI18: String?,
        description: String?,
        uploadedTimeInMillisecond: Long?,
        thumbnailUrl: String?,
        title: String?,
        modifiedTime: String?,
        libraryId: String?,
        iconClass: String?,
        createdTimeInMillisecond: Long?,
        owner: String?,
        creator: String?,
        capabilities: Capabilities?,
        uploadedTimeI18: String?,
        externalUpload: Boolean?,
        watchPreference: WatchPreference?,
        openedTimeInMillisecond: Long?,
        editBadgeCount: Int?,
        uploadedTime: String?,
        hasFolders: Boolean?,
        serviceType: String?,
        displayUrlName: String?,
        unread: Boolean?,
        modifiedBy: String?,
        recentAction: String?,
        embedProps: EmbedProps?,
        filesViewPref: ViewPreference?,
        viewPref: ViewPreference?,
        fillableResource: Boolean?,
        appAssociated: Boolean?,
        destinationId: String?,
        shortcutLink: String?,
        uploadData: UploadData,
        uploadFile: Boolean?,
        activeWorkflowInstance: ActiveWorkflowInstance?,
        dlpInfo: DLPInfo?,
        libInfo: LibInfo?,
        markedFinal: Boolean?,
        urlLink: String?,
        suggestedReason: Int?,
        suggestedTime: String?,
        suggestedTimeInMS: Long?,
        lastAccessedBy: String?
    ) : this(
        modifiedByZuid,
        locked,
        convEngineType,
        published,
        type,
        createdTimeI18,
        storageInfo,
        collaboratorId,
        modifiedTimeInMillisecond,
        userAccessTimeInMillisecond,
        openedTime,
        statusChangeTime,
        shortcutInfo,
        downloadUrl,
        commentBadgeCount,
        createdTime,
        lockStatus,
        folder,
        resourceType,
        emailInUpload = emailInUpload,
        displayAttrName = displayAttrName,
        createdBy = createdBy,
        displayHtmlName = displayHtmlName,
        fileLabel = fileLabel,
        orgId = orgId,
        parentId = parentId,
        name = name,
        statusChangeTimeInMillisecond = statusChangeTimeInMillisecond,
        permalink = permalink,
        favorite = favorite,
        newBadgeCount = newBadgeCount,
        status = status,
        modifiedTimeI18 = modifiedTimeI18,
        openedTimeI18 = openedTimeI18,
        extn = extn,
        statusChangeTimeI18 = statusChangeTimeI18,
        description = description,
        uploadedTimeInMillisecond = uploadedTimeInMillisecond,
        thumbnailUrl = thumbnailUrl,
        title = title,
        modifiedTime = modifiedTime,
        libraryId = libraryId,
        iconClass = iconClass,
        createdTimeInMillisecond = createdTimeInMillisecond,
        owner = owner,
        creator = creator,
        capabilities = capabilities,
        uploadedTimeI18 = uploadedTimeI18,
        externalUpload = externalUpload,
        watchPreference = watchPreference,
        openedTimeInMillisecond = openedTimeInMillisecond,
        editBadgeCount = editBadgeCount,
        shareData = emptyList(),
        uploadedTime = uploadedTime,
        hasFolders = hasFolders,
        serviceType = serviceType,
        displayUrlName = displayUrlName,
        unread = unread,
        modifiedBy = modifiedBy,
        recentAction = recentAction,
        embedProps = embedProps,
        filesViewPref = filesViewPref,
        viewPref = viewPref,
        fillableResource = fillableResource,
        appAssociated = appAssociated,
        destinationId = destinationId,
        shortcutLink = shortcutLink,
        uploadData = uploadData,
        uploadFile = uploadFile,
        associatedDataTemplates = emptyList(),
        activeWorkflowInstance = activeWorkflowInstance,
        dlpInfo = dlpInfo,
        libInfo = libInfo,
        markedFinal = markedFinal,
        urlLink = urlLink,
        suggestedReason = suggestedReason,
        suggestedTime = suggestedTime,
        suggestedTimeInMS = suggestedTimeInMS,
        lastAccessedBy = lastAccessedBy
    )
}
