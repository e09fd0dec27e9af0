package com.zoho.workdrive.webservice.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zoho.workdrive.webservice.data.ActiveWorkflowInstance;
import com.zoho.workdrive.webservice.data.AssociatedDataTemplate;
import com.zoho.workdrive.webservice.data.Capabilities;
import com.zoho.workdrive.webservice.data.DLPInfo;
import com.zoho.workdrive.webservice.data.DLPMetaInfo;
import com.zoho.workdrive.webservice.data.DLPTopLevelActions;
import com.zoho.workdrive.webservice.data.EmbedProps;
import com.zoho.workdrive.webservice.data.FileLabel;
import com.zoho.workdrive.webservice.data.LibInfo;
import com.zoho.workdrive.webservice.data.Link;
import com.zoho.workdrive.webservice.data.Links;
import com.zoho.workdrive.webservice.data.Offline;
import com.zoho.workdrive.webservice.data.Relationships;
import com.zoho.workdrive.webservice.data.ShareData;
import com.zoho.workdrive.webservice.data.ShortcutInfo;
import com.zoho.workdrive.webservice.data.StorageInfo;
import com.zoho.workdrive.webservice.data.ViewPreference;
import com.zoho.workdrive.webservice.data.WatchPreference;
import com.zoho.workdrive.webservice.data.attributes.FileAttributes;
import com.zoho.workdrive.webservice.data.model.FileData;
import com.zoho.workdrive.webservice.data.model.FileInfo;
import com.zoho.workdrive.webservice.data.model.OfflineInfo;
import com.zoho.workdrive.webservice.data.model.UploadData;
import com.zoho.workdrive.webservice.database.converters.AssociatedDataTemplateConverter;
import com.zoho.workdrive.webservice.database.converters.DLPMetaInfoConverter;
import com.zoho.workdrive.webservice.database.converters.FileLabelConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

/**
 * Room-style data access for the file table, keyed by resourceId. The file is stored with its
 * attributes, relationships, links, offline and share data flattened into columns (upload data under
 * upload_data_, workflow under active_workflow_instance_); the queries name those columns.
 * FileData rows carry the offline_file row whose parent_id is the file's resourceId.
 */
public final class FileDaoImpl implements FileDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FileInfo> __insertionAdapterOfFileInfo;

  private final EntityDeletionOrUpdateAdapter<FileInfo> __deletionAdapterOfFileInfo;

  private final EntityDeletionOrUpdateAdapter<FileInfo> __updateAdapterOfFileInfo;

  private final AssociatedDataTemplateConverter __associatedDataTemplateConverter = new AssociatedDataTemplateConverter();

  private final DLPMetaInfoConverter __dLPMetaInfoConverter = new DLPMetaInfoConverter();

  private final FileLabelConverter __fileLabelConverter = new FileLabelConverter();

  public FileDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFileInfo = new EntityInsertionAdapter<FileInfo>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `file` (`resourceId`,`type`,`modifiedByZuid`,`isLocked`,`convEngineType`,`isPublished`,`file_type`,`createdTimeI18`,`size`,`storageUsed`,`filesCount`,`foldersCount`,`sizeInBytes`,`storageUsedInBytes`,`collaboratorId`,`modifiedTimeInMillisecond`,`userAccessTimeInMillisecond`,`openedTime`,`statusChangeTime`,`sourceFileType`,`downloadUrl`,`commentBadgeCount`,`createdTime`,`lockStatus`,`isFolder`,`resourceType`,`parentCustomized`,`customized`,`customizedBy`,`isEmailInUpload`,`displayAttrName`,`createdBy`,`displayHtmlName`,`fileLabel`,`orgId`,`parentId`,`name`,`statusChangeTimeInMillisecond`,`permalink`,`favorite`,`newBadgeCount`,`status`,`modifiedTimeI18`,`openedTimeI18`,`extn`,`statusChangeTimeI18`,`description`,`uploadedTimeInMillisecond`,`thumbnailUrl`,`title`,`modifiedTime`,`libraryId`,`iconClass`,`createdTimeInMillisecond`,`owner`,`creator`,`canRead`,`canShare`,`canRemoveShare`,`canCreateFiles`,`canCreateComment`,`canReadComment`,`canDownload`,`canEmailAttach`,`canPublish`,`canCreateShortcut`,`canCreateTask`,`canShareSupport`,`canLabel`,`canCheckout`,`canCancelCheckout`,`canDiscardCheckout`,`canCheckIn`,`canMove`,`canZip`,`canCopy`,`canDelete`,`canEdit`,`canUploadFiles`,`canTrash`,`canTrashFiles`,`canRename`,`canRestore`,`canCustomize`,`canPartialRead`,`canDeListFile`,`canAssociateDataTemplate`,`canFavorite`,`canConfigureWorkflow`,`canOpenWithAddons`,`canMandateDataTemplate`,`canMarkAsFinal`,`canAbortWorkflow`,`uploadedTimeI18`,`isExternalUpload`,`watch`,`notifyemail`,`notifybell`,`openedTimeInMillisecond`,`editBadgeCount`,`uploadedTime`,`hasFolders`,`serviceType`,`displayUrlName`,`isUnread`,`modifiedBy`,`recentAction`,`embedUrl`,`files_view_prefsortBy`,`files_view_prefsortOrder`,`files_view_preffilteredBy`,`files_view_preflayout`,`view_prefsortBy`,`view_prefsortOrder`,`view_preffilteredBy`,`view_preflayout`,`isFillableResource`,`isAppAssociated`,`destinationId`,`shortcut_link`,`upload_data_upload_id`,`upload_data_file_name`,`upload_data_file_path`,`upload_data_file_uri`,`upload_data_completed_ratio`,`upload_data_upload_status`,`upload_data_parent_id`,`upload_data_new_name`,`upload_data_event_id`,`upload_data_content_length`,`upload_data_content_type`,`upload_data_update_existing`,`upload_data_batch_id`,`upload_data_notification_uniqueId`,`upload_data_retry_count`,`upload_data_external_upload_url`,`upload_data_external_share_cookie`,`upload_data_external_upload_audit_info_url`,`upload_data_external_user_id`,`upload_data_external_guest_name`,`isUploadFile`,`associatedDataTemplates`,`active_workflow_instance_journeyID`,`active_workflow_instance_id`,`dlp_info_dlpMetaInfo`,`dlp_info_dlp_top_level_actions_canRestrictDownload`,`dlp_info_dlp_top_level_actions_canRestrictShare`,`dlp_info_dlp_top_level_actions_canWarnOnShare`,`roleID`,`lib_info_name`,`lib_info_isPublicWithInTeam`,`lib_info_isOrgTeamFolder`,`lib_info_resType`,`isMarkedFinal`,`urlLink`,`suggestedReason`,`suggestedTime`,`suggestedTimeInMS`,`lastAccessedBy`,`privatespace_self`,`privatespace_related`,`teams_self`,`teams_related`,`devices_self`,`devices_related`,`records_self`,`records_related`,`enterprise_self`,`enterprise_related`,`libraries_self`,`libraries_related`,`favoritedfiles_self`,`favoritedfiles_related`,`groups_self`,`groups_related`,`recentfiles_self`,`recentfiles_related`,`license_self`,`license_related`,`recordsuggestions_self`,`recordsuggestions_related`,`organization_self`,`organization_related`,`collaborators_self`,`collaborators_related`,`unreadfiles_self`,`unreadfiles_related`,`notifications_self`,`notifications_related`,`contacts_self`,`contacts_related`,`apps_self`,`apps_related`,`folders_self`,`folders_related`,`workspaces_self`,`workspaces_related`,`users_self`,`users_related`,`events_self`,`events_related`,`currentuser_self`,`currentuser_related`,`settings_self`,`settings_related`,`deletedfiles_self`,`deletedfiles_related`,`incomingfiles_self`,`incomingfiles_related`,`files_self`,`files_related`,`links_self`,`links_related`,`trashedfiles_self`,`trashedfiles_related`,`incomingfolders_self`,`incomingfolders_related`,`copy_self`,`copy_related`,`outgoingfiles_self`,`outgoingfiles_related`,`unzip_self`,`unzip_related`,`accesschartdata_self`,`accesschartdata_related`,`resourceproperty_self`,`resourceproperty_related`,`shortcut_self`,`shortcut_related`,`importfile_self`,`importfile_related`,`previewzip_self`,`previewzip_related`,`tasks_self`,`tasks_related`,`custommetadata_self`,`custommetadata_related`,`comments_self`,`comments_related`,`previewinfo_self`,`previewinfo_related`,`publiclink_self`,`publiclink_related`,`parentfolders_self`,`parentfolders_related`,`versions_self`,`versions_related`,`supportshare_self`,`supportshare_related`,`timeline_self`,`timeline_related`,`accessdata_self`,`accessdata_related`,`breadcrumbs_self`,`breadcrumbs_related`,`entity_self`,`entity_related`,`statistics_self`,`statistics_related`,`appdata_self`,`appdata_related`,`permissions_self`,`permissions_related`,`saveastemplate_self`,`saveastemplate_related`,`submissions_self`,`submissions_related`,`self`,`related`,`isOffline`,`offlineStatus`,`isOfflineParentFolder`,`downloadPath`,`downloadPercentage`,`offlineTime`,`rootParentID`,`folderDownloadStatus`,`sharedBy`,`sharedTime`,`sharedTimeI18`,`sharedTimeInMillis`,`sharedTo`,`sharedById`,`filteredLabelId`,`offset`,`isLabeled`,`is_thumb_generated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final FileInfo entity) {
        if (entity.getResourceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getResourceId());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        final FileAttributes _tmpFileAttributes = entity.getFileAttributes();
        if (_tmpFileAttributes != null) {
          if (_tmpFileAttributes.getModifiedByZuid() == null) {
            statement.bindNull(3);
          } else {
            statement.bindString(3, _tmpFileAttributes.getModifiedByZuid());
          }
          final Integer _tmpIsLocked = _tmpFileAttributes.getLocked() == null ? null : (_tmpFileAttributes.getLocked() ? 1 : 0);
          if (_tmpIsLocked == null) {
            statement.bindNull(4);
          } else {
            statement.bindLong(4, _tmpIsLocked);
          }
          if (_tmpFileAttributes.getConvEngineType() == null) {
            statement.bindNull(5);
          } else {
            statement.bindLong(5, _tmpFileAttributes.getConvEngineType());
          }
          final Integer _tmpIsPublished = _tmpFileAttributes.getPublished() == null ? null : (_tmpFileAttributes.getPublished() ? 1 : 0);
          if (_tmpIsPublished == null) {
            statement.bindNull(6);
          } else {
            statement.bindLong(6, _tmpIsPublished);
          }
          if (_tmpFileAttributes.getType() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpFileAttributes.getType());
          }
          if (_tmpFileAttributes.getCreatedTimeI18() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmpFileAttributes.getCreatedTimeI18());
          }
          final StorageInfo _tmpFileAttributes_storageInfo = _tmpFileAttributes.getStorageInfo();
          if (_tmpFileAttributes_storageInfo != null) {
            if (_tmpFileAttributes_storageInfo.getSize() == null) {
              statement.bindNull(9);
            } else {
              statement.bindString(9, _tmpFileAttributes_storageInfo.getSize());
            }
            if (_tmpFileAttributes_storageInfo.getStorageUsed() == null) {
              statement.bindNull(10);
            } else {
              statement.bindString(10, _tmpFileAttributes_storageInfo.getStorageUsed());
            }
            statement.bindLong(11, _tmpFileAttributes_storageInfo.getFilesCount());
            statement.bindLong(12, _tmpFileAttributes_storageInfo.getFoldersCount());
            statement.bindLong(13, _tmpFileAttributes_storageInfo.getSizeInBytes());
            statement.bindLong(14, _tmpFileAttributes_storageInfo.getStorageUsedInBytes());
          } else {
            statement.bindNull(9);
            statement.bindNull(10);
            statement.bindNull(11);
            statement.bindNull(12);
            statement.bindNull(13);
            statement.bindNull(14);
          }
          if (_tmpFileAttributes.getCollaboratorId() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpFileAttributes.getCollaboratorId());
          }
          if (_tmpFileAttributes.getModifiedTimeInMillisecond() == null) {
            statement.bindNull(16);
          } else {
            statement.bindLong(16, _tmpFileAttributes.getModifiedTimeInMillisecond());
          }
          if (_tmpFileAttributes.getUserAccessTimeInMillisecond() == null) {
            statement.bindNull(17);
          } else {
            statement.bindLong(17, _tmpFileAttributes.getUserAccessTimeInMillisecond());
          }
          if (_tmpFileAttributes.getOpenedTime() == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmpFileAttributes.getOpenedTime());
          }
          if (_tmpFileAttributes.getStatusChangeTime() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmpFileAttributes.getStatusChangeTime());
          }
          final ShortcutInfo _tmpFileAttributes_shortcutInfo = _tmpFileAttributes.getShortcutInfo();
          if (_tmpFileAttributes_shortcutInfo != null) {
            if (_tmpFileAttributes_shortcutInfo.getSourceFileType() == null) {
              statement.bindNull(20);
            } else {
              statement.bindLong(20, _tmpFileAttributes_shortcutInfo.getSourceFileType());
            }
          } else {
            statement.bindNull(20);
          }
          if (_tmpFileAttributes.getDownloadUrl() == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmpFileAttributes.getDownloadUrl());
          }
          if (_tmpFileAttributes.getCommentBadgeCount() == null) {
            statement.bindNull(22);
          } else {
            statement.bindLong(22, _tmpFileAttributes.getCommentBadgeCount());
          }
          if (_tmpFileAttributes.getCreatedTime() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpFileAttributes.getCreatedTime());
          }
          if (_tmpFileAttributes.getLockStatus() == null) {
            statement.bindNull(24);
          } else {
            statement.bindLong(24, _tmpFileAttributes.getLockStatus());
          }
          final Integer _tmpIsFolder = _tmpFileAttributes.getFolder() == null ? null : (_tmpFileAttributes.getFolder() ? 1 : 0);
          if (_tmpIsFolder == null) {
            statement.bindNull(25);
          } else {
            statement.bindLong(25, _tmpIsFolder);
          }
          if (_tmpFileAttributes.getResourceType() == null) {
            statement.bindNull(26);
          } else {
            statement.bindLong(26, _tmpFileAttributes.getResourceType());
          }
          final Integer _tmpParentCustomized = _tmpFileAttributes.getParentCustomized() == null ? null : (_tmpFileAttributes.getParentCustomized() ? 1 : 0);
          if (_tmpParentCustomized == null) {
            statement.bindNull(27);
          } else {
            statement.bindLong(27, _tmpParentCustomized);
          }
          final Integer _tmpCustomized = _tmpFileAttributes.getCustomized() == null ? null : (_tmpFileAttributes.getCustomized() ? 1 : 0);
          if (_tmpCustomized == null) {
            statement.bindNull(28);
          } else {
            statement.bindLong(28, _tmpCustomized);
          }
          if (_tmpFileAttributes.getCustomizedBy() == null) {
            statement.bindNull(29);
          } else {
            statement.bindString(29, _tmpFileAttributes.getCustomizedBy());
          }
          final Integer _tmpIsEmailInUpload = _tmpFileAttributes.getEmailInUpload() == null ? null : (_tmpFileAttributes.getEmailInUpload() ? 1 : 0);
          if (_tmpIsEmailInUpload == null) {
            statement.bindNull(30);
          } else {
            statement.bindLong(30, _tmpIsEmailInUpload);
          }
          if (_tmpFileAttributes.getDisplayAttrName() == null) {
            statement.bindNull(31);
          } else {
            statement.bindString(31, _tmpFileAttributes.getDisplayAttrName());
          }
          if (_tmpFileAttributes.getCreatedBy() == null) {
            statement.bindNull(32);
          } else {
            statement.bindString(32, _tmpFileAttributes.getCreatedBy());
          }
          if (_tmpFileAttributes.getDisplayHtmlName() == null) {
            statement.bindNull(33);
          } else {
            statement.bindString(33, _tmpFileAttributes.getDisplayHtmlName());
          }
          final String _tmpFileLabel = __fileLabelConverter.convertStringFromList(_tmpFileAttributes.getFileLabel());
          if (_tmpFileLabel == null) {
            statement.bindNull(34);
          } else {
            statement.bindString(34, _tmpFileLabel);
          }
          if (_tmpFileAttributes.getOrgId() == null) {
            statement.bindNull(35);
          } else {
            statement.bindString(35, _tmpFileAttributes.getOrgId());
          }
          if (_tmpFileAttributes.getParentId() == null) {
            statement.bindNull(36);
          } else {
            statement.bindString(36, _tmpFileAttributes.getParentId());
          }
          if (_tmpFileAttributes.getName() == null) {
            statement.bindNull(37);
          } else {
            statement.bindString(37, _tmpFileAttributes.getName());
          }
          if (_tmpFileAttributes.getStatusChangeTimeInMillisecond() == null) {
            statement.bindNull(38);
          } else {
            statement.bindLong(38, _tmpFileAttributes.getStatusChangeTimeInMillisecond());
          }
          if (_tmpFileAttributes.getPermalink() == null) {
            statement.bindNull(39);
          } else {
            statement.bindString(39, _tmpFileAttributes.getPermalink());
          }
          final Integer _tmpFavorite = _tmpFileAttributes.getFavorite() == null ? null : (_tmpFileAttributes.getFavorite() ? 1 : 0);
          if (_tmpFavorite == null) {
            statement.bindNull(40);
          } else {
            statement.bindLong(40, _tmpFavorite);
          }
          if (_tmpFileAttributes.getNewBadgeCount() == null) {
            statement.bindNull(41);
          } else {
            statement.bindLong(41, _tmpFileAttributes.getNewBadgeCount());
          }
          if (_tmpFileAttributes.getStatus() == null) {
            statement.bindNull(42);
          } else {
            statement.bindLong(42, _tmpFileAttributes.getStatus());
          }
          if (_tmpFileAttributes.getModifiedTimeI18() == null) {
            statement.bindNull(43);
          } else {
            statement.bindString(43, _tmpFileAttributes.getModifiedTimeI18());
          }
          if (_tmpFileAttributes.getOpenedTimeI18() == null) {
            statement.bindNull(44);
          } else {
            statement.bindString(44, _tmpFileAttributes.getOpenedTimeI18());
          }
          if (_tmpFileAttributes.getExtn() == null) {
            statement.bindNull(45);
          } else {
            statement.bindString(45, _tmpFileAttributes.getExtn());
          }
          if (_tmpFileAttributes.getStatusChangeTimeI18() == null) {
            statement.bindNull(46);
          } else {
            statement.bindString(46, _tmpFileAttributes.getStatusChangeTimeI18());
          }
          if (_tmpFileAttributes.getDescription() == null) {
            statement.bindNull(47);
          } else {
            statement.bindString(47, _tmpFileAttributes.getDescription());
          }
          if (_tmpFileAttributes.getUploadedTimeInMillisecond() == null) {
            statement.bindNull(48);
          } else {
            statement.bindLong(48, _tmpFileAttributes.getUploadedTimeInMillisecond());
          }
          if (_tmpFileAttributes.getThumbnailUrl() == null) {
            statement.bindNull(49);
          } else {
            statement.bindString(49, _tmpFileAttributes.getThumbnailUrl());
          }
          if (_tmpFileAttributes.getTitle() == null) {
            statement.bindNull(50);
          } else {
            statement.bindString(50, _tmpFileAttributes.getTitle());
          }
          if (_tmpFileAttributes.getModifiedTime() == null) {
            statement.bindNull(51);
          } else {
            statement.bindString(51, _tmpFileAttributes.getModifiedTime());
          }
          if (_tmpFileAttributes.getLibraryId() == null) {
            statement.bindNull(52);
          } else {
            statement.bindString(52, _tmpFileAttributes.getLibraryId());
          }
          if (_tmpFileAttributes.getIconClass() == null) {
            statement.bindNull(53);
          } else {
            statement.bindString(53, _tmpFileAttributes.getIconClass());
          }
          if (_tmpFileAttributes.getCreatedTimeInMillisecond() == null) {
            statement.bindNull(54);
          } else {
            statement.bindLong(54, _tmpFileAttributes.getCreatedTimeInMillisecond());
          }
          if (_tmpFileAttributes.getOwner() == null) {
            statement.bindNull(55);
          } else {
            statement.bindString(55, _tmpFileAttributes.getOwner());
          }
          if (_tmpFileAttributes.getCreator() == null) {
            statement.bindNull(56);
          } else {
            statement.bindString(56, _tmpFileAttributes.getCreator());
          }
          final Capabilities _tmpFileAttributes_capabilities = _tmpFileAttributes.getCapabilities();
          if (_tmpFileAttributes_capabilities != null) {
            final Integer _tmpCanRead = _tmpFileAttributes_capabilities.getCanRead() == null ? null : (_tmpFileAttributes_capabilities.getCanRead() ? 1 : 0);
            if (_tmpCanRead == null) {
              statement.bindNull(57);
            } else {
              statement.bindLong(57, _tmpCanRead);
            }
            final Integer _tmpCanShare = _tmpFileAttributes_capabilities.getCanShare() == null ? null : (_tmpFileAttributes_capabilities.getCanShare() ? 1 : 0);
            if (_tmpCanShare == null) {
              statement.bindNull(58);
            } else {
              statement.bindLong(58, _tmpCanShare);
            }
            final Integer _tmpCanRemoveShare = _tmpFileAttributes_capabilities.getCanRemoveShare() == null ? null : (_tmpFileAttributes_capabilities.getCanRemoveShare() ? 1 : 0);
            if (_tmpCanRemoveShare == null) {
              statement.bindNull(59);
            } else {
              statement.bindLong(59, _tmpCanRemoveShare);
            }
            final Integer _tmpCanCreateFiles = _tmpFileAttributes_capabilities.getCanCreateFiles() == null ? null : (_tmpFileAttributes_capabilities.getCanCreateFiles() ? 1 : 0);
            if (_tmpCanCreateFiles == null) {
              statement.bindNull(60);
            } else {
              statement.bindLong(60, _tmpCanCreateFiles);
            }
            final Integer _tmpCanCreateComment = _tmpFileAttributes_capabilities.getCanCreateComment() == null ? null : (_tmpFileAttributes_capabilities.getCanCreateComment() ? 1 : 0);
            if (_tmpCanCreateComment == null) {
              statement.bindNull(61);
            } else {
              statement.bindLong(61, _tmpCanCreateComment);
            }
            final Integer _tmpCanReadComment = _tmpFileAttributes_capabilities.getCanReadComment() == null ? null : (_tmpFileAttributes_capabilities.getCanReadComment() ? 1 : 0);
            if (_tmpCanReadComment == null) {
              statement.bindNull(62);
            } else {
              statement.bindLong(62, _tmpCanReadComment);
            }
            final Integer _tmpCanDownload = _tmpFileAttributes_capabilities.getCanDownload() == null ? null : (_tmpFileAttributes_capabilities.getCanDownload() ? 1 : 0);
            if (_tmpCanDownload == null) {
              statement.bindNull(63);
            } else {
              statement.bindLong(63, _tmpCanDownload);
            }
            final Integer _tmpCanEmailAttach = _tmpFileAttributes_capabilities.getCanEmailAttach() == null ? null : (_tmpFileAttributes_capabilities.getCanEmailAttach() ? 1 : 0);
            if (_tmpCanEmailAttach == null) {
              statement.bindNull(64);
            } else {
              statement.bindLong(64, _tmpCanEmailAttach);
            }
            final Integer _tmpCanPublish = _tmpFileAttributes_capabilities.getCanPublish() == null ? null : (_tmpFileAttributes_capabilities.getCanPublish() ? 1 : 0);
            if (_tmpCanPublish == null) {
              statement.bindNull(65);
            } else {
              statement.bindLong(65, _tmpCanPublish);
            }
            final Integer _tmpCanCreateShortcut = _tmpFileAttributes_capabilities.getCanCreateShortcut() == null ? null : (_tmpFileAttributes_capabilities.getCanCreateShortcut() ? 1 : 0);
            if (_tmpCanCreateShortcut == null) {
              statement.bindNull(66);
            } else {
              statement.bindLong(66, _tmpCanCreateShortcut);
            }
            final Integer _tmpCanCreateTask = _tmpFileAttributes_capabilities.getCanCreateTask() == null ? null : (_tmpFileAttributes_capabilities.getCanCreateTask() ? 1 : 0);
            if (_tmpCanCreateTask == null) {
              statement.bindNull(67);
            } else {
              statement.bindLong(67, _tmpCanCreateTask);
            }
            final Integer _tmpCanShareSupport = _tmpFileAttributes_capabilities.getCanShareSupport() == null ? null : (_tmpFileAttributes_capabilities.getCanShareSupport() ? 1 : 0);
            if (_tmpCanShareSupport == null) {
              statement.bindNull(68);
            } else {
              statement.bindLong(68, _tmpCanShareSupport);
            }
            final Integer _tmpCanLabel = _tmpFileAttributes_capabilities.getCanLabel() == null ? null : (_tmpFileAttributes_capabilities.getCanLabel() ? 1 : 0);
            if (_tmpCanLabel == null) {
              statement.bindNull(69);
            } else {
              statement.bindLong(69, _tmpCanLabel);
            }
            final Integer _tmpCanCheckout = _tmpFileAttributes_capabilities.getCanCheckout() == null ? null : (_tmpFileAttributes_capabilities.getCanCheckout() ? 1 : 0);
            if (_tmpCanCheckout == null) {
              statement.bindNull(70);
            } else {
              statement.bindLong(70, _tmpCanCheckout);
            }
            final Integer _tmpCanCancelCheckout = _tmpFileAttributes_capabilities.getCanCancelCheckout() == null ? null : (_tmpFileAttributes_capabilities.getCanCancelCheckout() ? 1 : 0);
            if (_tmpCanCancelCheckout == null) {
              statement.bindNull(71);
            } else {
              statement.bindLong(71, _tmpCanCancelCheckout);
            }
            final Integer _tmpCanDiscardCheckout = _tmpFileAttributes_capabilities.getCanDiscardCheckout() == null ? null : (_tmpFileAttributes_capabilities.getCanDiscardCheckout() ? 1 : 0);
            if (_tmpCanDiscardCheckout == null) {
              statement.bindNull(72);
            } else {
              statement.bindLong(72, _tmpCanDiscardCheckout);
            }
            final Integer _tmpCanCheckIn = _tmpFileAttributes_capabilities.getCanCheckIn() == null ? null : (_tmpFileAttributes_capabilities.getCanCheckIn() ? 1 : 0);
            if (_tmpCanCheckIn == null) {
              statement.bindNull(73);
            } else {
              statement.bindLong(73, _tmpCanCheckIn);
            }
            final Integer _tmpCanMove = _tmpFileAttributes_capabilities.getCanMove() == null ? null : (_tmpFileAttributes_capabilities.getCanMove() ? 1 : 0);
            if (_tmpCanMove == null) {
              statement.bindNull(74);
            } else {
              statement.bindLong(74, _tmpCanMove);
            }
            final Integer _tmpCanZip = _tmpFileAttributes_capabilities.getCanZip() == null ? null : (_tmpFileAttributes_capabilities.getCanZip() ? 1 : 0);
            if (_tmpCanZip == null) {
              statement.bindNull(75);
            } else {
              statement.bindLong(75, _tmpCanZip);
            }
            final Integer _tmpCanCopy = _tmpFileAttributes_capabilities.getCanCopy() == null ? null : (_tmpFileAttributes_capabilities.getCanCopy() ? 1 : 0);
            if (_tmpCanCopy == null) {
              statement.bindNull(76);
            } else {
              statement.bindLong(76, _tmpCanCopy);
            }
            final Integer _tmpCanDelete = _tmpFileAttributes_capabilities.getCanDelete() == null ? null : (_tmpFileAttributes_capabilities.getCanDelete() ? 1 : 0);
            if (_tmpCanDelete == null) {
              statement.bindNull(77);
            } else {
              statement.bindLong(77, _tmpCanDelete);
            }
            final Integer _tmpCanEdit = _tmpFileAttributes_capabilities.getCanEdit() == null ? null : (_tmpFileAttributes_capabilities.getCanEdit() ? 1 : 0);
            if (_tmpCanEdit == null) {
              statement.bindNull(78);
            } else {
              statement.bindLong(78, _tmpCanEdit);
            }
            final Integer _tmpCanUploadFiles = _tmpFileAttributes_capabilities.getCanUploadFiles() == null ? null : (_tmpFileAttributes_capabilities.getCanUploadFiles() ? 1 : 0);
            if (_tmpCanUploadFiles == null) {
              statement.bindNull(79);
            } else {
              statement.bindLong(79, _tmpCanUploadFiles);
            }
            final Integer _tmpCanTrash = _tmpFileAttributes_capabilities.getCanTrash() == null ? null : (_tmpFileAttributes_capabilities.getCanTrash() ? 1 : 0);
            if (_tmpCanTrash == null) {
              statement.bindNull(80);
            } else {
              statement.bindLong(80, _tmpCanTrash);
            }
            final Integer _tmpCanTrashFiles = _tmpFileAttributes_capabilities.getCanTrashFiles() == null ? null : (_tmpFileAttributes_capabilities.getCanTrashFiles() ? 1 : 0);
            if (_tmpCanTrashFiles == null) {
              statement.bindNull(81);
            } else {
              statement.bindLong(81, _tmpCanTrashFiles);
            }
            final Integer _tmpCanRename = _tmpFileAttributes_capabilities.getCanRename() == null ? null : (_tmpFileAttributes_capabilities.getCanRename() ? 1 : 0);
            if (_tmpCanRename == null) {
              statement.bindNull(82);
            } else {
              statement.bindLong(82, _tmpCanRename);
            }
            final Integer _tmpCanRestore = _tmpFileAttributes_capabilities.getCanRestore() == null ? null : (_tmpFileAttributes_capabilities.getCanRestore() ? 1 : 0);
            if (_tmpCanRestore == null) {
              statement.bindNull(83);
            } else {
              statement.bindLong(83, _tmpCanRestore);
            }
            final Integer _tmpCanCustomize = _tmpFileAttributes_capabilities.getCanCustomize() == null ? null : (_tmpFileAttributes_capabilities.getCanCustomize() ? 1 : 0);
            if (_tmpCanCustomize == null) {
              statement.bindNull(84);
            } else {
              statement.bindLong(84, _tmpCanCustomize);
            }
            final Integer _tmpCanPartialRead = _tmpFileAttributes_capabilities.getCanPartialRead() == null ? null : (_tmpFileAttributes_capabilities.getCanPartialRead() ? 1 : 0);
            if (_tmpCanPartialRead == null) {
              statement.bindNull(85);
            } else {
              statement.bindLong(85, _tmpCanPartialRead);
            }
            final Integer _tmpCanDeListFile = _tmpFileAttributes_capabilities.getCanDeListFile() == null ? null : (_tmpFileAttributes_capabilities.getCanDeListFile() ? 1 : 0);
            if (_tmpCanDeListFile == null) {
              statement.bindNull(86);
            } else {
              statement.bindLong(86, _tmpCanDeListFile);
            }
            final Integer _tmpCanAssociateDataTemplate = _tmpFileAttributes_capabilities.getCanAssociateDataTemplate() == null ? null : (_tmpFileAttributes_capabilities.getCanAssociateDataTemplate() ? 1 : 0);
            if (_tmpCanAssociateDataTemplate == null) {
              statement.bindNull(87);
            } else {
              statement.bindLong(87, _tmpCanAssociateDataTemplate);
            }
            final Integer _tmpCanFavorite = _tmpFileAttributes_capabilities.getCanFavorite() == null ? null : (_tmpFileAttributes_capabilities.getCanFavorite() ? 1 : 0);
            if (_tmpCanFavorite == null) {
              statement.bindNull(88);
            } else {
              statement.bindLong(88, _tmpCanFavorite);
            }
            final Integer _tmpCanConfigureWorkflow = _tmpFileAttributes_capabilities.getCanConfigureWorkflow() == null ? null : (_tmpFileAttributes_capabilities.getCanConfigureWorkflow() ? 1 : 0);
            if (_tmpCanConfigureWorkflow == null) {
              statement.bindNull(89);
            } else {
              statement.bindLong(89, _tmpCanConfigureWorkflow);
            }
            final Integer _tmpCanOpenWithAddons = _tmpFileAttributes_capabilities.getCanOpenWithAddons() == null ? null : (_tmpFileAttributes_capabilities.getCanOpenWithAddons() ? 1 : 0);
            if (_tmpCanOpenWithAddons == null) {
              statement.bindNull(90);
            } else {
              statement.bindLong(90, _tmpCanOpenWithAddons);
            }
            final Integer _tmpCanMandateDataTemplate = _tmpFileAttributes_capabilities.getCanMandateDataTemplate() == null ? null : (_tmpFileAttributes_capabilities.getCanMandateDataTemplate() ? 1 : 0);
            if (_tmpCanMandateDataTemplate == null) {
              statement.bindNull(91);
            } else {
              statement.bindLong(91, _tmpCanMandateDataTemplate);
            }
            final Integer _tmpCanMarkAsFinal = _tmpFileAttributes_capabilities.getCanMarkAsFinal() == null ? null : (_tmpFileAttributes_capabilities.getCanMarkAsFinal() ? 1 : 0);
            if (_tmpCanMarkAsFinal == null) {
              statement.bindNull(92);
            } else {
              statement.bindLong(92, _tmpCanMarkAsFinal);
            }
            final Integer _tmpCanAbortWorkflow = _tmpFileAttributes_capabilities.getCanAbortWorkflow() == null ? null : (_tmpFileAttributes_capabilities.getCanAbortWorkflow() ? 1 : 0);
            if (_tmpCanAbortWorkflow == null) {
              statement.bindNull(93);
            } else {
              statement.bindLong(93, _tmpCanAbortWorkflow);
            }
          } else {
            statement.bindNull(57);
            statement.bindNull(58);
            statement.bindNull(59);
            statement.bindNull(60);
            statement.bindNull(61);
            statement.bindNull(62);
            statement.bindNull(63);
            statement.bindNull(64);
            statement.bindNull(65);
            statement.bindNull(66);
            statement.bindNull(67);
            statement.bindNull(68);
            statement.bindNull(69);
            statement.bindNull(70);
            statement.bindNull(71);
            statement.bindNull(72);
            statement.bindNull(73);
            statement.bindNull(74);
            statement.bindNull(75);
            statement.bindNull(76);
            statement.bindNull(77);
            statement.bindNull(78);
            statement.bindNull(79);
            statement.bindNull(80);
            statement.bindNull(81);
            statement.bindNull(82);
            statement.bindNull(83);
            statement.bindNull(84);
            statement.bindNull(85);
            statement.bindNull(86);
            statement.bindNull(87);
            statement.bindNull(88);
            statement.bindNull(89);
            statement.bindNull(90);
            statement.bindNull(91);
            statement.bindNull(92);
            statement.bindNull(93);
          }
          if (_tmpFileAttributes.getUploadedTimeI18() == null) {
            statement.bindNull(94);
          } else {
            statement.bindString(94, _tmpFileAttributes.getUploadedTimeI18());
          }
          final Integer _tmpIsExternalUpload = _tmpFileAttributes.getExternalUpload() == null ? null : (_tmpFileAttributes.getExternalUpload() ? 1 : 0);
          if (_tmpIsExternalUpload == null) {
            statement.bindNull(95);
          } else {
            statement.bindLong(95, _tmpIsExternalUpload);
          }
          final WatchPreference _tmpFileAttributes_watchPreference = _tmpFileAttributes.getWatchPreference();
          if (_tmpFileAttributes_watchPreference != null) {
            final Integer _tmpWatch = _tmpFileAttributes_watchPreference.getWatch() == null ? null : (_tmpFileAttributes_watchPreference.getWatch() ? 1 : 0);
            if (_tmpWatch == null) {
              statement.bindNull(96);
            } else {
              statement.bindLong(96, _tmpWatch);
            }
            final Integer _tmpNotifyemail = _tmpFileAttributes_watchPreference.getNotifyemail() == null ? null : (_tmpFileAttributes_watchPreference.getNotifyemail() ? 1 : 0);
            if (_tmpNotifyemail == null) {
              statement.bindNull(97);
            } else {
              statement.bindLong(97, _tmpNotifyemail);
            }
            final Integer _tmpNotifybell = _tmpFileAttributes_watchPreference.getNotifybell() == null ? null : (_tmpFileAttributes_watchPreference.getNotifybell() ? 1 : 0);
            if (_tmpNotifybell == null) {
              statement.bindNull(98);
            } else {
              statement.bindLong(98, _tmpNotifybell);
            }
          } else {
            statement.bindNull(96);
            statement.bindNull(97);
            statement.bindNull(98);
          }
          if (_tmpFileAttributes.getOpenedTimeInMillisecond() == null) {
            statement.bindNull(99);
          } else {
            statement.bindLong(99, _tmpFileAttributes.getOpenedTimeInMillisecond());
          }
          if (_tmpFileAttributes.getEditBadgeCount() == null) {
            statement.bindNull(100);
          } else {
            statement.bindLong(100, _tmpFileAttributes.getEditBadgeCount());
          }
          if (_tmpFileAttributes.getUploadedTime() == null) {
            statement.bindNull(101);
          } else {
            statement.bindString(101, _tmpFileAttributes.getUploadedTime());
          }
          final Integer _tmpHasFolders = _tmpFileAttributes.getHasFolders() == null ? null : (_tmpFileAttributes.getHasFolders() ? 1 : 0);
          if (_tmpHasFolders == null) {
            statement.bindNull(102);
          } else {
            statement.bindLong(102, _tmpHasFolders);
          }
          if (_tmpFileAttributes.getServiceType() == null) {
            statement.bindNull(103);
          } else {
            statement.bindString(103, _tmpFileAttributes.getServiceType());
          }
          if (_tmpFileAttributes.getDisplayUrlName() == null) {
            statement.bindNull(104);
          } else {
            statement.bindString(104, _tmpFileAttributes.getDisplayUrlName());
          }
          final Integer _tmpIsUnread = _tmpFileAttributes.getUnread() == null ? null : (_tmpFileAttributes.getUnread() ? 1 : 0);
          if (_tmpIsUnread == null) {
            statement.bindNull(105);
          } else {
            statement.bindLong(105, _tmpIsUnread);
          }
          if (_tmpFileAttributes.getModifiedBy() == null) {
            statement.bindNull(106);
          } else {
            statement.bindString(106, _tmpFileAttributes.getModifiedBy());
          }
          if (_tmpFileAttributes.getRecentAction() == null) {
            statement.bindNull(107);
          } else {
            statement.bindString(107, _tmpFileAttributes.getRecentAction());
          }
          final EmbedProps _tmpFileAttributes_embedProps = _tmpFileAttributes.getEmbedProps();
          if (_tmpFileAttributes_embedProps != null) {
            if (_tmpFileAttributes_embedProps.getEmbedUrl() == null) {
              statement.bindNull(108);
            } else {
              statement.bindString(108, _tmpFileAttributes_embedProps.getEmbedUrl());
            }
          } else {
            statement.bindNull(108);
          }
          final ViewPreference _tmpFileAttributes_filesViewPref = _tmpFileAttributes.getFilesViewPref();
          if (_tmpFileAttributes_filesViewPref != null) {
            if (_tmpFileAttributes_filesViewPref.getSortBy() == null) {
              statement.bindNull(109);
            } else {
              statement.bindString(109, _tmpFileAttributes_filesViewPref.getSortBy());
            }
            if (_tmpFileAttributes_filesViewPref.getSortOrder() == null) {
              statement.bindNull(110);
            } else {
              statement.bindString(110, _tmpFileAttributes_filesViewPref.getSortOrder());
            }
            if (_tmpFileAttributes_filesViewPref.getFilteredBy() == null) {
              statement.bindNull(111);
            } else {
              statement.bindString(111, _tmpFileAttributes_filesViewPref.getFilteredBy());
            }
            if (_tmpFileAttributes_filesViewPref.getLayout() == null) {
              statement.bindNull(112);
            } else {
              statement.bindString(112, _tmpFileAttributes_filesViewPref.getLayout());
            }
          } else {
            statement.bindNull(109);
            statement.bindNull(110);
            statement.bindNull(111);
            statement.bindNull(112);
          }
          final ViewPreference _tmpFileAttributes_viewPref = _tmpFileAttributes.getViewPref();
          if (_tmpFileAttributes_viewPref != null) {
            if (_tmpFileAttributes_viewPref.getSortBy() == null) {
              statement.bindNull(113);
            } else {
              statement.bindString(113, _tmpFileAttributes_viewPref.getSortBy());
            }
            if (_tmpFileAttributes_viewPref.getSortOrder() == null) {
              statement.bindNull(114);
            } else {
              statement.bindString(114, _tmpFileAttributes_viewPref.getSortOrder());
            }
            if (_tmpFileAttributes_viewPref.getFilteredBy() == null) {
              statement.bindNull(115);
            } else {
              statement.bindString(115, _tmpFileAttributes_viewPref.getFilteredBy());
            }
            if (_tmpFileAttributes_viewPref.getLayout() == null) {
              statement.bindNull(116);
            } else {
              statement.bindString(116, _tmpFileAttributes_viewPref.getLayout());
            }
          } else {
            statement.bindNull(113);
            statement.bindNull(114);
            statement.bindNull(115);
            statement.bindNull(116);
          }
          final Integer _tmpIsFillableResource = _tmpFileAttributes.getFillableResource() == null ? null : (_tmpFileAttributes.getFillableResource() ? 1 : 0);
          if (_tmpIsFillableResource == null) {
            statement.bindNull(117);
          } else {
            statement.bindLong(117, _tmpIsFillableResource);
          }
          final Integer _tmpIsAppAssociated = _tmpFileAttributes.getAppAssociated() == null ? null : (_tmpFileAttributes.getAppAssociated() ? 1 : 0);
          if (_tmpIsAppAssociated == null) {
            statement.bindNull(118);
          } else {
            statement.bindLong(118, _tmpIsAppAssociated);
          }
          if (_tmpFileAttributes.getDestinationId() == null) {
            statement.bindNull(119);
          } else {
            statement.bindString(119, _tmpFileAttributes.getDestinationId());
          }
          if (_tmpFileAttributes.getShortcutLink() == null) {
            statement.bindNull(120);
          } else {
            statement.bindString(120, _tmpFileAttributes.getShortcutLink());
          }
          final UploadData _tmpFileAttributes_uploadData = _tmpFileAttributes.getUploadData();
          if (_tmpFileAttributes_uploadData.getFileUploadID() == null) {
            statement.bindNull(121);
          } else {
            statement.bindString(121, _tmpFileAttributes_uploadData.getFileUploadID());
          }
          if (_tmpFileAttributes_uploadData.getFileName() == null) {
            statement.bindNull(122);
          } else {
            statement.bindString(122, _tmpFileAttributes_uploadData.getFileName());
          }
          if (_tmpFileAttributes_uploadData.getFilePath() == null) {
            statement.bindNull(123);
          } else {
            statement.bindString(123, _tmpFileAttributes_uploadData.getFilePath());
          }
          if (_tmpFileAttributes_uploadData.getFileUri() == null) {
            statement.bindNull(124);
          } else {
            statement.bindString(124, _tmpFileAttributes_uploadData.getFileUri());
          }
          statement.bindLong(125, _tmpFileAttributes_uploadData.getCompletedRatio());
          statement.bindLong(126, _tmpFileAttributes_uploadData.getUploadStatus());
          if (_tmpFileAttributes_uploadData.getParentId() == null) {
            statement.bindNull(127);
          } else {
            statement.bindString(127, _tmpFileAttributes_uploadData.getParentId());
          }
          if (_tmpFileAttributes_uploadData.getNewName() == null) {
            statement.bindNull(128);
          } else {
            statement.bindString(128, _tmpFileAttributes_uploadData.getNewName());
          }
          if (_tmpFileAttributes_uploadData.getEventID() == null) {
            statement.bindNull(129);
          } else {
            statement.bindString(129, _tmpFileAttributes_uploadData.getEventID());
          }
          if (_tmpFileAttributes_uploadData.getContentLength() == null) {
            statement.bindNull(130);
          } else {
            statement.bindString(130, _tmpFileAttributes_uploadData.getContentLength());
          }
          if (_tmpFileAttributes_uploadData.getContentType() == null) {
            statement.bindNull(131);
          } else {
            statement.bindString(131, _tmpFileAttributes_uploadData.getContentType());
          }
          statement.bindLong(132, _tmpFileAttributes_uploadData.getUpdateExisting() ? 1 : 0);
          if (_tmpFileAttributes_uploadData.getBatchId() == null) {
            statement.bindNull(133);
          } else {
            statement.bindString(133, _tmpFileAttributes_uploadData.getBatchId());
          }
          statement.bindLong(134, _tmpFileAttributes_uploadData.getNotificationUniqueId());
          statement.bindLong(135, _tmpFileAttributes_uploadData.getRetryCount());
          if (_tmpFileAttributes_uploadData.getExternalUploadUrl() == null) {
            statement.bindNull(136);
          } else {
            statement.bindString(136, _tmpFileAttributes_uploadData.getExternalUploadUrl());
          }
          if (_tmpFileAttributes_uploadData.getExternalShareCookie() == null) {
            statement.bindNull(137);
          } else {
            statement.bindString(137, _tmpFileAttributes_uploadData.getExternalShareCookie());
          }
          if (_tmpFileAttributes_uploadData.getExternalUploadAuditInfoUrl() == null) {
            statement.bindNull(138);
          } else {
            statement.bindString(138, _tmpFileAttributes_uploadData.getExternalUploadAuditInfoUrl());
          }
          if (_tmpFileAttributes_uploadData.getExternalUserId() == null) {
            statement.bindNull(139);
          } else {
            statement.bindString(139, _tmpFileAttributes_uploadData.getExternalUserId());
          }
          if (_tmpFileAttributes_uploadData.getExternalGuestName() == null) {
            statement.bindNull(140);
          } else {
            statement.bindString(140, _tmpFileAttributes_uploadData.getExternalGuestName());
          }
          final Integer _tmpIsUploadFile = _tmpFileAttributes.getUploadFile() == null ? null : (_tmpFileAttributes.getUploadFile() ? 1 : 0);
          if (_tmpIsUploadFile == null) {
            statement.bindNull(141);
          } else {
            statement.bindLong(141, _tmpIsUploadFile);
          }
          final String _tmpAssociatedDataTemplates = __associatedDataTemplateConverter.convertStringFromList(_tmpFileAttributes.getAssociatedDataTemplates());
          if (_tmpAssociatedDataTemplates == null) {
            statement.bindNull(142);
          } else {
            statement.bindString(142, _tmpAssociatedDataTemplates);
          }
          final ActiveWorkflowInstance _tmpFileAttributes_activeWorkflowInstance = _tmpFileAttributes.getActiveWorkflowInstance();
          if (_tmpFileAttributes_activeWorkflowInstance != null) {
            if (_tmpFileAttributes_activeWorkflowInstance.getJourneyID() == null) {
              statement.bindNull(143);
            } else {
              statement.bindString(143, _tmpFileAttributes_activeWorkflowInstance.getJourneyID());
            }
            if (_tmpFileAttributes_activeWorkflowInstance.getId() == null) {
              statement.bindNull(144);
            } else {
              statement.bindString(144, _tmpFileAttributes_activeWorkflowInstance.getId());
            }
          } else {
            statement.bindNull(143);
            statement.bindNull(144);
          }
          final DLPInfo _tmpFileAttributes_dlpInfo = _tmpFileAttributes.getDlpInfo();
          if (_tmpFileAttributes_dlpInfo != null) {
            final String _tmpDlpInfoDlpMetaInfo = __dLPMetaInfoConverter.convertStringFromList(_tmpFileAttributes_dlpInfo.getDlpMetaInfo());
            if (_tmpDlpInfoDlpMetaInfo == null) {
              statement.bindNull(145);
            } else {
              statement.bindString(145, _tmpDlpInfoDlpMetaInfo);
            }
            final DLPTopLevelActions _tmpFileAttributes_dlpInfo_dlpTopLevelActions = _tmpFileAttributes_dlpInfo.getDlpTopLevelActions();
            if (_tmpFileAttributes_dlpInfo_dlpTopLevelActions != null) {
              final Integer _tmpDlpInfoDlpTopLevelActionsCanRestrictDownload = _tmpFileAttributes_dlpInfo_dlpTopLevelActions.getCanRestrictDownload() == null ? null : (_tmpFileAttributes_dlpInfo_dlpTopLevelActions.getCanRestrictDownload() ? 1 : 0);
              if (_tmpDlpInfoDlpTopLevelActionsCanRestrictDownload == null) {
                statement.bindNull(146);
              } else {
                statement.bindLong(146, _tmpDlpInfoDlpTopLevelActionsCanRestrictDownload);
              }
              final Integer _tmpDlpInfoDlpTopLevelActionsCanRestrictShare = _tmpFileAttributes_dlpInfo_dlpTopLevelActions.getCanRestrictShare() == null ? null : (_tmpFileAttributes_dlpInfo_dlpTopLevelActions.getCanRestrictShare() ? 1 : 0);
              if (_tmpDlpInfoDlpTopLevelActionsCanRestrictShare == null) {
                statement.bindNull(147);
              } else {
                statement.bindLong(147, _tmpDlpInfoDlpTopLevelActionsCanRestrictShare);
              }
              final Integer _tmpDlpInfoDlpTopLevelActionsCanWarnOnShare = _tmpFileAttributes_dlpInfo_dlpTopLevelActions.getCanWarnOnShare() == null ? null : (_tmpFileAttributes_dlpInfo_dlpTopLevelActions.getCanWarnOnShare() ? 1 : 0);
              if (_tmpDlpInfoDlpTopLevelActionsCanWarnOnShare == null) {
                statement.bindNull(148);
              } else {
                statement.bindLong(148, _tmpDlpInfoDlpTopLevelActionsCanWarnOnShare);
              }
            } else {
              statement.bindNull(146);
              statement.bindNull(147);
              statement.bindNull(148);
            }
          } else {
            statement.bindNull(145);
            statement.bindNull(146);
            statement.bindNull(147);
            statement.bindNull(148);
          }
          if (_tmpFileAttributes.getRoleID() == null) {
            statement.bindNull(149);
          } else {
            statement.bindLong(149, _tmpFileAttributes.getRoleID());
          }
          final LibInfo _tmpFileAttributes_libInfo = _tmpFileAttributes.getLibInfo();
          if (_tmpFileAttributes_libInfo != null) {
            if (_tmpFileAttributes_libInfo.getName() == null) {
              statement.bindNull(150);
            } else {
              statement.bindString(150, _tmpFileAttributes_libInfo.getName());
            }
            final Integer _tmpLibInfoIsPublicWithInTeam = _tmpFileAttributes_libInfo.isPublicWithInTeam() == null ? null : (_tmpFileAttributes_libInfo.isPublicWithInTeam() ? 1 : 0);
            if (_tmpLibInfoIsPublicWithInTeam == null) {
              statement.bindNull(151);
            } else {
              statement.bindLong(151, _tmpLibInfoIsPublicWithInTeam);
            }
            final Integer _tmpLibInfoIsOrgTeamFolder = _tmpFileAttributes_libInfo.isOrgTeamFolder() == null ? null : (_tmpFileAttributes_libInfo.isOrgTeamFolder() ? 1 : 0);
            if (_tmpLibInfoIsOrgTeamFolder == null) {
              statement.bindNull(152);
            } else {
              statement.bindLong(152, _tmpLibInfoIsOrgTeamFolder);
            }
            if (_tmpFileAttributes_libInfo.getResType() == null) {
              statement.bindNull(153);
            } else {
              statement.bindString(153, _tmpFileAttributes_libInfo.getResType());
            }
          } else {
            statement.bindNull(150);
            statement.bindNull(151);
            statement.bindNull(152);
            statement.bindNull(153);
          }
          final Integer _tmpIsMarkedFinal = _tmpFileAttributes.getMarkedFinal() == null ? null : (_tmpFileAttributes.getMarkedFinal() ? 1 : 0);
          if (_tmpIsMarkedFinal == null) {
            statement.bindNull(154);
          } else {
            statement.bindLong(154, _tmpIsMarkedFinal);
          }
          if (_tmpFileAttributes.getUrlLink() == null) {
            statement.bindNull(155);
          } else {
            statement.bindString(155, _tmpFileAttributes.getUrlLink());
          }
          if (_tmpFileAttributes.getSuggestedReason() == null) {
            statement.bindNull(156);
          } else {
            statement.bindLong(156, _tmpFileAttributes.getSuggestedReason());
          }
          if (_tmpFileAttributes.getSuggestedTime() == null) {
            statement.bindNull(157);
          } else {
            statement.bindString(157, _tmpFileAttributes.getSuggestedTime());
          }
          if (_tmpFileAttributes.getSuggestedTimeInMS() == null) {
            statement.bindNull(158);
          } else {
            statement.bindLong(158, _tmpFileAttributes.getSuggestedTimeInMS());
          }
          if (_tmpFileAttributes.getLastAccessedBy() == null) {
            statement.bindNull(159);
          } else {
            statement.bindString(159, _tmpFileAttributes.getLastAccessedBy());
          }
        } else {
          statement.bindNull(3);
          statement.bindNull(4);
          statement.bindNull(5);
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
          statement.bindNull(42);
          statement.bindNull(43);
          statement.bindNull(44);
          statement.bindNull(45);
          statement.bindNull(46);
          statement.bindNull(47);
          statement.bindNull(48);
          statement.bindNull(49);
          statement.bindNull(50);
          statement.bindNull(51);
          statement.bindNull(52);
          statement.bindNull(53);
          statement.bindNull(54);
          statement.bindNull(55);
          statement.bindNull(56);
          statement.bindNull(57);
          statement.bindNull(58);
          statement.bindNull(59);
          statement.bindNull(60);
          statement.bindNull(61);
          statement.bindNull(62);
          statement.bindNull(63);
          statement.bindNull(64);
          statement.bindNull(65);
          statement.bindNull(66);
          statement.bindNull(67);
          statement.bindNull(68);
          statement.bindNull(69);
          statement.bindNull(70);
          statement.bindNull(71);
          statement.bindNull(72);
          statement.bindNull(73);
          statement.bindNull(74);
          statement.bindNull(75);
          statement.bindNull(76);
          statement.bindNull(77);
          statement.bindNull(78);
          statement.bindNull(79);
          statement.bindNull(80);
          statement.bindNull(81);
          statement.bindNull(82);
          statement.bindNull(83);
          statement.bindNull(84);
          statement.bindNull(85);
          statement.bindNull(86);
          statement.bindNull(87);
          statement.bindNull(88);
          statement.bindNull(89);
          statement.bindNull(90);
          statement.bindNull(91);
          statement.bindNull(92);
          statement.bindNull(93);
          statement.bindNull(94);
          statement.bindNull(95);
          statement.bindNull(96);
          statement.bindNull(97);
          statement.bindNull(98);
          statement.bindNull(99);
          statement.bindNull(100);
          statement.bindNull(101);
          statement.bindNull(102);
          statement.bindNull(103);
          statement.bindNull(104);
          statement.bindNull(105);
          statement.bindNull(106);
          statement.bindNull(107);
          statement.bindNull(108);
          statement.bindNull(109);
          statement.bindNull(110);
          statement.bindNull(111);
          statement.bindNull(112);
          statement.bindNull(113);
          statement.bindNull(114);
          statement.bindNull(115);
          statement.bindNull(116);
          statement.bindNull(117);
          statement.bindNull(118);
          statement.bindNull(119);
          statement.bindNull(120);
          statement.bindNull(121);
          statement.bindNull(122);
          statement.bindNull(123);
          statement.bindNull(124);
          statement.bindNull(125);
          statement.bindNull(126);
          statement.bindNull(127);
          statement.bindNull(128);
          statement.bindNull(129);
          statement.bindNull(130);
          statement.bindNull(131);
          statement.bindNull(132);
          statement.bindNull(133);
          statement.bindNull(134);
          statement.bindNull(135);
          statement.bindNull(136);
          statement.bindNull(137);
          statement.bindNull(138);
          statement.bindNull(139);
          statement.bindNull(140);
          statement.bindNull(141);
          statement.bindNull(142);
          statement.bindNull(143);
          statement.bindNull(144);
          statement.bindNull(145);
          statement.bindNull(146);
          statement.bindNull(147);
          statement.bindNull(148);
          statement.bindNull(149);
          statement.bindNull(150);
          statement.bindNull(151);
          statement.bindNull(152);
          statement.bindNull(153);
          statement.bindNull(154);
          statement.bindNull(155);
          statement.bindNull(156);
          statement.bindNull(157);
          statement.bindNull(158);
          statement.bindNull(159);
        }
        final Relationships _tmpRelationships = entity.getRelationships();
        if (_tmpRelationships != null) {
          final Link _tmpRelationships_privatespace = _tmpRelationships.getPrivatespace();
          if (_tmpRelationships_privatespace != null) {
            final Links _tmpRelationships_privatespace_links = _tmpRelationships_privatespace.getLinks();
            if (_tmpRelationships_privatespace_links != null) {
              if (_tmpRelationships_privatespace_links.getSelf() == null) {
                statement.bindNull(160);
              } else {
                statement.bindString(160, _tmpRelationships_privatespace_links.getSelf());
              }
              if (_tmpRelationships_privatespace_links.getRelated() == null) {
                statement.bindNull(161);
              } else {
                statement.bindString(161, _tmpRelationships_privatespace_links.getRelated());
              }
            } else {
              statement.bindNull(160);
              statement.bindNull(161);
            }
          } else {
            statement.bindNull(160);
            statement.bindNull(161);
          }
          final Link _tmpRelationships_teams = _tmpRelationships.getTeams();
          if (_tmpRelationships_teams != null) {
            final Links _tmpRelationships_teams_links = _tmpRelationships_teams.getLinks();
            if (_tmpRelationships_teams_links != null) {
              if (_tmpRelationships_teams_links.getSelf() == null) {
                statement.bindNull(162);
              } else {
                statement.bindString(162, _tmpRelationships_teams_links.getSelf());
              }
              if (_tmpRelationships_teams_links.getRelated() == null) {
                statement.bindNull(163);
              } else {
                statement.bindString(163, _tmpRelationships_teams_links.getRelated());
              }
            } else {
              statement.bindNull(162);
              statement.bindNull(163);
            }
          } else {
            statement.bindNull(162);
            statement.bindNull(163);
          }
          final Link _tmpRelationships_devices = _tmpRelationships.getDevices();
          if (_tmpRelationships_devices != null) {
            final Links _tmpRelationships_devices_links = _tmpRelationships_devices.getLinks();
            if (_tmpRelationships_devices_links != null) {
              if (_tmpRelationships_devices_links.getSelf() == null) {
                statement.bindNull(164);
              } else {
                statement.bindString(164, _tmpRelationships_devices_links.getSelf());
              }
              if (_tmpRelationships_devices_links.getRelated() == null) {
                statement.bindNull(165);
              } else {
                statement.bindString(165, _tmpRelationships_devices_links.getRelated());
              }
            } else {
              statement.bindNull(164);
              statement.bindNull(165);
            }
          } else {
            statement.bindNull(164);
            statement.bindNull(165);
          }
          final Link _tmpRelationships_records = _tmpRelationships.getRecords();
          if (_tmpRelationships_records != null) {
            final Links _tmpRelationships_records_links = _tmpRelationships_records.getLinks();
            if (_tmpRelationships_records_links != null) {
              if (_tmpRelationships_records_links.getSelf() == null) {
                statement.bindNull(166);
              } else {
                statement.bindString(166, _tmpRelationships_records_links.getSelf());
              }
              if (_tmpRelationships_records_links.getRelated() == null) {
                statement.bindNull(167);
              } else {
                statement.bindString(167, _tmpRelationships_records_links.getRelated());
              }
            } else {
              statement.bindNull(166);
              statement.bindNull(167);
            }
          } else {
            statement.bindNull(166);
            statement.bindNull(167);
          }
          final Link _tmpRelationships_enterprise = _tmpRelationships.getEnterprise();
          if (_tmpRelationships_enterprise != null) {
            final Links _tmpRelationships_enterprise_links = _tmpRelationships_enterprise.getLinks();
            if (_tmpRelationships_enterprise_links != null) {
              if (_tmpRelationships_enterprise_links.getSelf() == null) {
                statement.bindNull(168);
              } else {
                statement.bindString(168, _tmpRelationships_enterprise_links.getSelf());
              }
              if (_tmpRelationships_enterprise_links.getRelated() == null) {
                statement.bindNull(169);
              } else {
                statement.bindString(169, _tmpRelationships_enterprise_links.getRelated());
              }
            } else {
              statement.bindNull(168);
              statement.bindNull(169);
            }
          } else {
            statement.bindNull(168);
            statement.bindNull(169);
          }
          final Link _tmpRelationships_libraries = _tmpRelationships.getLibraries();
          if (_tmpRelationships_libraries != null) {
            final Links _tmpRelationships_libraries_links = _tmpRelationships_libraries.getLinks();
            if (_tmpRelationships_libraries_links != null) {
              if (_tmpRelationships_libraries_links.getSelf() == null) {
                statement.bindNull(170);
              } else {
                statement.bindString(170, _tmpRelationships_libraries_links.getSelf());
              }
              if (_tmpRelationships_libraries_links.getRelated() == null) {
                statement.bindNull(171);
              } else {
                statement.bindString(171, _tmpRelationships_libraries_links.getRelated());
              }
            } else {
              statement.bindNull(170);
              statement.bindNull(171);
            }
          } else {
            statement.bindNull(170);
            statement.bindNull(171);
          }
          final Link _tmpRelationships_favoritedfiles = _tmpRelationships.getFavoritedfiles();
          if (_tmpRelationships_favoritedfiles != null) {
            final Links _tmpRelationships_favoritedfiles_links = _tmpRelationships_favoritedfiles.getLinks();
            if (_tmpRelationships_favoritedfiles_links != null) {
              if (_tmpRelationships_favoritedfiles_links.getSelf() == null) {
                statement.bindNull(172);
              } else {
                statement.bindString(172, _tmpRelationships_favoritedfiles_links.getSelf());
              }
              if (_tmpRelationships_favoritedfiles_links.getRelated() == null) {
                statement.bindNull(173);
              } else {
                statement.bindString(173, _tmpRelationships_favoritedfiles_links.getRelated());
              }
            } else {
              statement.bindNull(172);
              statement.bindNull(173);
            }
          } else {
            statement.bindNull(172);
            statement.bindNull(173);
          }
          final Link _tmpRelationships_groups = _tmpRelationships.getGroups();
          if (_tmpRelationships_groups != null) {
            final Links _tmpRelationships_groups_links = _tmpRelationships_groups.getLinks();
            if (_tmpRelationships_groups_links != null) {
              if (_tmpRelationships_groups_links.getSelf() == null) {
                statement.bindNull(174);
              } else {
                statement.bindString(174, _tmpRelationships_groups_links.getSelf());
              }
              if (_tmpRelationships_groups_links.getRelated() == null) {
                statement.bindNull(175);
              } else {
                statement.bindString(175, _tmpRelationships_groups_links.getRelated());
              }
            } else {
              statement.bindNull(174);
              statement.bindNull(175);
            }
          } else {
            statement.bindNull(174);
            statement.bindNull(175);
          }
          final Link _tmpRelationships_recentfiles = _tmpRelationships.getRecentfiles();
          if (_tmpRelationships_recentfiles != null) {
            final Links _tmpRelationships_recentfiles_links = _tmpRelationships_recentfiles.getLinks();
            if (_tmpRelationships_recentfiles_links != null) {
              if (_tmpRelationships_recentfiles_links.getSelf() == null) {
                statement.bindNull(176);
              } else {
                statement.bindString(176, _tmpRelationships_recentfiles_links.getSelf());
              }
              if (_tmpRelationships_recentfiles_links.getRelated() == null) {
                statement.bindNull(177);
              } else {
                statement.bindString(177, _tmpRelationships_recentfiles_links.getRelated());
              }
            } else {
              statement.bindNull(176);
              statement.bindNull(177);
            }
          } else {
            statement.bindNull(176);
            statement.bindNull(177);
          }
          final Link _tmpRelationships_license = _tmpRelationships.getLicense();
          if (_tmpRelationships_license != null) {
            final Links _tmpRelationships_license_links = _tmpRelationships_license.getLinks();
            if (_tmpRelationships_license_links != null) {
              if (_tmpRelationships_license_links.getSelf() == null) {
                statement.bindNull(178);
              } else {
                statement.bindString(178, _tmpRelationships_license_links.getSelf());
              }
              if (_tmpRelationships_license_links.getRelated() == null) {
                statement.bindNull(179);
              } else {
                statement.bindString(179, _tmpRelationships_license_links.getRelated());
              }
            } else {
              statement.bindNull(178);
              statement.bindNull(179);
            }
          } else {
            statement.bindNull(178);
            statement.bindNull(179);
          }
          final Link _tmpRelationships_recordsuggestions = _tmpRelationships.getRecordsuggestions();
          if (_tmpRelationships_recordsuggestions != null) {
            final Links _tmpRelationships_recordsuggestions_links = _tmpRelationships_recordsuggestions.getLinks();
            if (_tmpRelationships_recordsuggestions_links != null) {
              if (_tmpRelationships_recordsuggestions_links.getSelf() == null) {
                statement.bindNull(180);
              } else {
                statement.bindString(180, _tmpRelationships_recordsuggestions_links.getSelf());
              }
              if (_tmpRelationships_recordsuggestions_links.getRelated() == null) {
                statement.bindNull(181);
              } else {
                statement.bindString(181, _tmpRelationships_recordsuggestions_links.getRelated());
              }
            } else {
              statement.bindNull(180);
              statement.bindNull(181);
            }
          } else {
            statement.bindNull(180);
            statement.bindNull(181);
          }
          final Link _tmpRelationships_organization = _tmpRelationships.getOrganization();
          if (_tmpRelationships_organization != null) {
            final Links _tmpRelationships_organization_links = _tmpRelationships_organization.getLinks();
            if (_tmpRelationships_organization_links != null) {
              if (_tmpRelationships_organization_links.getSelf() == null) {
                statement.bindNull(182);
              } else {
                statement.bindString(182, _tmpRelationships_organization_links.getSelf());
              }
              if (_tmpRelationships_organization_links.getRelated() == null) {
                statement.bindNull(183);
              } else {
                statement.bindString(183, _tmpRelationships_organization_links.getRelated());
              }
            } else {
              statement.bindNull(182);
              statement.bindNull(183);
            }
          } else {
            statement.bindNull(182);
            statement.bindNull(183);
          }
          final Link _tmpRelationships_collaborators = _tmpRelationships.getCollaborators();
          if (_tmpRelationships_collaborators != null) {
            final Links _tmpRelationships_collaborators_links = _tmpRelationships_collaborators.getLinks();
            if (_tmpRelationships_collaborators_links != null) {
              if (_tmpRelationships_collaborators_links.getSelf() == null) {
                statement.bindNull(184);
              } else {
                statement.bindString(184, _tmpRelationships_collaborators_links.getSelf());
              }
              if (_tmpRelationships_collaborators_links.getRelated() == null) {
                statement.bindNull(185);
              } else {
                statement.bindString(185, _tmpRelationships_collaborators_links.getRelated());
              }
            } else {
              statement.bindNull(184);
              statement.bindNull(185);
            }
          } else {
            statement.bindNull(184);
            statement.bindNull(185);
          }
          final Link _tmpRelationships_unreadfiles = _tmpRelationships.getUnreadfiles();
          if (_tmpRelationships_unreadfiles != null) {
            final Links _tmpRelationships_unreadfiles_links = _tmpRelationships_unreadfiles.getLinks();
            if (_tmpRelationships_unreadfiles_links != null) {
              if (_tmpRelationships_unreadfiles_links.getSelf() == null) {
                statement.bindNull(186);
              } else {
                statement.bindString(186, _tmpRelationships_unreadfiles_links.getSelf());
              }
              if (_tmpRelationships_unreadfiles_links.getRelated() == null) {
                statement.bindNull(187);
              } else {
                statement.bindString(187, _tmpRelationships_unreadfiles_links.getRelated());
              }
            } else {
              statement.bindNull(186);
              statement.bindNull(187);
            }
          } else {
            statement.bindNull(186);
            statement.bindNull(187);
          }
          final Link _tmpRelationships_notifications = _tmpRelationships.getNotifications();
          if (_tmpRelationships_notifications != null) {
            final Links _tmpRelationships_notifications_links = _tmpRelationships_notifications.getLinks();
            if (_tmpRelationships_notifications_links != null) {
              if (_tmpRelationships_notifications_links.getSelf() == null) {
                statement.bindNull(188);
              } else {
                statement.bindString(188, _tmpRelationships_notifications_links.getSelf());
              }
              if (_tmpRelationships_notifications_links.getRelated() == null) {
                statement.bindNull(189);
              } else {
                statement.bindString(189, _tmpRelationships_notifications_links.getRelated());
              }
            } else {
              statement.bindNull(188);
              statement.bindNull(189);
            }
          } else {
            statement.bindNull(188);
            statement.bindNull(189);
          }
          final Link _tmpRelationships_contacts = _tmpRelationships.getContacts();
          if (_tmpRelationships_contacts != null) {
            final Links _tmpRelationships_contacts_links = _tmpRelationships_contacts.getLinks();
            if (_tmpRelationships_contacts_links != null) {
              if (_tmpRelationships_contacts_links.getSelf() == null) {
                statement.bindNull(190);
              } else {
                statement.bindString(190, _tmpRelationships_contacts_links.getSelf());
              }
              if (_tmpRelationships_contacts_links.getRelated() == null) {
                statement.bindNull(191);
              } else {
                statement.bindString(191, _tmpRelationships_contacts_links.getRelated());
              }
            } else {
              statement.bindNull(190);
              statement.bindNull(191);
            }
          } else {
            statement.bindNull(190);
            statement.bindNull(191);
          }
          final Link _tmpRelationships_apps = _tmpRelationships.getApps();
          if (_tmpRelationships_apps != null) {
            final Links _tmpRelationships_apps_links = _tmpRelationships_apps.getLinks();
            if (_tmpRelationships_apps_links != null) {
              if (_tmpRelationships_apps_links.getSelf() == null) {
                statement.bindNull(192);
              } else {
                statement.bindString(192, _tmpRelationships_apps_links.getSelf());
              }
              if (_tmpRelationships_apps_links.getRelated() == null) {
                statement.bindNull(193);
              } else {
                statement.bindString(193, _tmpRelationships_apps_links.getRelated());
              }
            } else {
              statement.bindNull(192);
              statement.bindNull(193);
            }
          } else {
            statement.bindNull(192);
            statement.bindNull(193);
          }
          final Link _tmpRelationships_folders = _tmpRelationships.getFolders();
          if (_tmpRelationships_folders != null) {
            final Links _tmpRelationships_folders_links = _tmpRelationships_folders.getLinks();
            if (_tmpRelationships_folders_links != null) {
              if (_tmpRelationships_folders_links.getSelf() == null) {
                statement.bindNull(194);
              } else {
                statement.bindString(194, _tmpRelationships_folders_links.getSelf());
              }
              if (_tmpRelationships_folders_links.getRelated() == null) {
                statement.bindNull(195);
              } else {
                statement.bindString(195, _tmpRelationships_folders_links.getRelated());
              }
            } else {
              statement.bindNull(194);
              statement.bindNull(195);
            }
          } else {
            statement.bindNull(194);
            statement.bindNull(195);
          }
          final Link _tmpRelationships_workspaces = _tmpRelationships.getWorkspaces();
          if (_tmpRelationships_workspaces != null) {
            final Links _tmpRelationships_workspaces_links = _tmpRelationships_workspaces.getLinks();
            if (_tmpRelationships_workspaces_links != null) {
              if (_tmpRelationships_workspaces_links.getSelf() == null) {
                statement.bindNull(196);
              } else {
                statement.bindString(196, _tmpRelationships_workspaces_links.getSelf());
              }
              if (_tmpRelationships_workspaces_links.getRelated() == null) {
                statement.bindNull(197);
              } else {
                statement.bindString(197, _tmpRelationships_workspaces_links.getRelated());
              }
            } else {
              statement.bindNull(196);
              statement.bindNull(197);
            }
          } else {
            statement.bindNull(196);
            statement.bindNull(197);
          }
          final Link _tmpRelationships_users = _tmpRelationships.getUsers();
          if (_tmpRelationships_users != null) {
            final Links _tmpRelationships_users_links = _tmpRelationships_users.getLinks();
            if (_tmpRelationships_users_links != null) {
              if (_tmpRelationships_users_links.getSelf() == null) {
                statement.bindNull(198);
              } else {
                statement.bindString(198, _tmpRelationships_users_links.getSelf());
              }
              if (_tmpRelationships_users_links.getRelated() == null) {
                statement.bindNull(199);
              } else {
                statement.bindString(199, _tmpRelationships_users_links.getRelated());
              }
            } else {
              statement.bindNull(198);
              statement.bindNull(199);
            }
          } else {
            statement.bindNull(198);
            statement.bindNull(199);
          }
          final Link _tmpRelationships_events = _tmpRelationships.getEvents();
          if (_tmpRelationships_events != null) {
            final Links _tmpRelationships_events_links = _tmpRelationships_events.getLinks();
            if (_tmpRelationships_events_links != null) {
              if (_tmpRelationships_events_links.getSelf() == null) {
                statement.bindNull(200);
              } else {
                statement.bindString(200, _tmpRelationships_events_links.getSelf());
              }
              if (_tmpRelationships_events_links.getRelated() == null) {
                statement.bindNull(201);
              } else {
                statement.bindString(201, _tmpRelationships_events_links.getRelated());
              }
            } else {
              statement.bindNull(200);
              statement.bindNull(201);
            }
          } else {
            statement.bindNull(200);
            statement.bindNull(201);
          }
          final Link _tmpRelationships_currentUser = _tmpRelationships.getCurrentUser();
          if (_tmpRelationships_currentUser != null) {
            final Links _tmpRelationships_currentUser_links = _tmpRelationships_currentUser.getLinks();
            if (_tmpRelationships_currentUser_links != null) {
              if (_tmpRelationships_currentUser_links.getSelf() == null) {
                statement.bindNull(202);
              } else {
                statement.bindString(202, _tmpRelationships_currentUser_links.getSelf());
              }
              if (_tmpRelationships_currentUser_links.getRelated() == null) {
                statement.bindNull(203);
              } else {
                statement.bindString(203, _tmpRelationships_currentUser_links.getRelated());
              }
            } else {
              statement.bindNull(202);
              statement.bindNull(203);
            }
          } else {
            statement.bindNull(202);
            statement.bindNull(203);
          }
          final Link _tmpRelationships_settings = _tmpRelationships.getSettings();
          if (_tmpRelationships_settings != null) {
            final Links _tmpRelationships_settings_links = _tmpRelationships_settings.getLinks();
            if (_tmpRelationships_settings_links != null) {
              if (_tmpRelationships_settings_links.getSelf() == null) {
                statement.bindNull(204);
              } else {
                statement.bindString(204, _tmpRelationships_settings_links.getSelf());
              }
              if (_tmpRelationships_settings_links.getRelated() == null) {
                statement.bindNull(205);
              } else {
                statement.bindString(205, _tmpRelationships_settings_links.getRelated());
              }
            } else {
              statement.bindNull(204);
              statement.bindNull(205);
            }
          } else {
            statement.bindNull(204);
            statement.bindNull(205);
          }
          final Link _tmpRelationships_deletedfiles = _tmpRelationships.getDeletedfiles();
          if (_tmpRelationships_deletedfiles != null) {
            final Links _tmpRelationships_deletedfiles_links = _tmpRelationships_deletedfiles.getLinks();
            if (_tmpRelationships_deletedfiles_links != null) {
              if (_tmpRelationships_deletedfiles_links.getSelf() == null) {
                statement.bindNull(206);
              } else {
                statement.bindString(206, _tmpRelationships_deletedfiles_links.getSelf());
              }
              if (_tmpRelationships_deletedfiles_links.getRelated() == null) {
                statement.bindNull(207);
              } else {
                statement.bindString(207, _tmpRelationships_deletedfiles_links.getRelated());
              }
            } else {
              statement.bindNull(206);
              statement.bindNull(207);
            }
          } else {
            statement.bindNull(206);
            statement.bindNull(207);
          }
          final Link _tmpRelationships_incomingfiles = _tmpRelationships.getIncomingfiles();
          if (_tmpRelationships_incomingfiles != null) {
            final Links _tmpRelationships_incomingfiles_links = _tmpRelationships_incomingfiles.getLinks();
            if (_tmpRelationships_incomingfiles_links != null) {
              if (_tmpRelationships_incomingfiles_links.getSelf() == null) {
                statement.bindNull(208);
              } else {
                statement.bindString(208, _tmpRelationships_incomingfiles_links.getSelf());
              }
              if (_tmpRelationships_incomingfiles_links.getRelated() == null) {
                statement.bindNull(209);
              } else {
                statement.bindString(209, _tmpRelationships_incomingfiles_links.getRelated());
              }
            } else {
              statement.bindNull(208);
              statement.bindNull(209);
            }
          } else {
            statement.bindNull(208);
            statement.bindNull(209);
          }
          final Link _tmpRelationships_files = _tmpRelationships.getFiles();
          if (_tmpRelationships_files != null) {
            final Links _tmpRelationships_files_links = _tmpRelationships_files.getLinks();
            if (_tmpRelationships_files_links != null) {
              if (_tmpRelationships_files_links.getSelf() == null) {
                statement.bindNull(210);
              } else {
                statement.bindString(210, _tmpRelationships_files_links.getSelf());
              }
              if (_tmpRelationships_files_links.getRelated() == null) {
                statement.bindNull(211);
              } else {
                statement.bindString(211, _tmpRelationships_files_links.getRelated());
              }
            } else {
              statement.bindNull(210);
              statement.bindNull(211);
            }
          } else {
            statement.bindNull(210);
            statement.bindNull(211);
          }
          final Link _tmpRelationships_links = _tmpRelationships.getLinks();
          if (_tmpRelationships_links != null) {
            final Links _tmpRelationships_links_links = _tmpRelationships_links.getLinks();
            if (_tmpRelationships_links_links != null) {
              if (_tmpRelationships_links_links.getSelf() == null) {
                statement.bindNull(212);
              } else {
                statement.bindString(212, _tmpRelationships_links_links.getSelf());
              }
              if (_tmpRelationships_links_links.getRelated() == null) {
                statement.bindNull(213);
              } else {
                statement.bindString(213, _tmpRelationships_links_links.getRelated());
              }
            } else {
              statement.bindNull(212);
              statement.bindNull(213);
            }
          } else {
            statement.bindNull(212);
            statement.bindNull(213);
          }
          final Link _tmpRelationships_trashedfiles = _tmpRelationships.getTrashedfiles();
          if (_tmpRelationships_trashedfiles != null) {
            final Links _tmpRelationships_trashedfiles_links = _tmpRelationships_trashedfiles.getLinks();
            if (_tmpRelationships_trashedfiles_links != null) {
              if (_tmpRelationships_trashedfiles_links.getSelf() == null) {
                statement.bindNull(214);
              } else {
                statement.bindString(214, _tmpRelationships_trashedfiles_links.getSelf());
              }
              if (_tmpRelationships_trashedfiles_links.getRelated() == null) {
                statement.bindNull(215);
              } else {
                statement.bindString(215, _tmpRelationships_trashedfiles_links.getRelated());
              }
            } else {
              statement.bindNull(214);
              statement.bindNull(215);
            }
          } else {
            statement.bindNull(214);
            statement.bindNull(215);
          }
          final Link _tmpRelationships_incomingfolders = _tmpRelationships.getIncomingfolders();
          if (_tmpRelationships_incomingfolders != null) {
            final Links _tmpRelationships_incomingfolders_links = _tmpRelationships_incomingfolders.getLinks();
            if (_tmpRelationships_incomingfolders_links != null) {
              if (_tmpRelationships_incomingfolders_links.getSelf() == null) {
                statement.bindNull(216);
              } else {
                statement.bindString(216, _tmpRelationships_incomingfolders_links.getSelf());
              }
              if (_tmpRelationships_incomingfolders_links.getRelated() == null) {
                statement.bindNull(217);
              } else {
                statement.bindString(217, _tmpRelationships_incomingfolders_links.getRelated());
              }
            } else {
              statement.bindNull(216);
              statement.bindNull(217);
            }
          } else {
            statement.bindNull(216);
            statement.bindNull(217);
          }
          final Link _tmpRelationships_copy = _tmpRelationships.getCopy();
          if (_tmpRelationships_copy != null) {
            final Links _tmpRelationships_copy_links = _tmpRelationships_copy.getLinks();
            if (_tmpRelationships_copy_links != null) {
              if (_tmpRelationships_copy_links.getSelf() == null) {
                statement.bindNull(218);
              } else {
                statement.bindString(218, _tmpRelationships_copy_links.getSelf());
              }
              if (_tmpRelationships_copy_links.getRelated() == null) {
                statement.bindNull(219);
              } else {
                statement.bindString(219, _tmpRelationships_copy_links.getRelated());
              }
            } else {
              statement.bindNull(218);
              statement.bindNull(219);
            }
          } else {
            statement.bindNull(218);
            statement.bindNull(219);
          }
          final Link _tmpRelationships_outgoingfiles = _tmpRelationships.getOutgoingfiles();
          if (_tmpRelationships_outgoingfiles != null) {
            final Links _tmpRelationships_outgoingfiles_links = _tmpRelationships_outgoingfiles.getLinks();
            if (_tmpRelationships_outgoingfiles_links != null) {
              if (_tmpRelationships_outgoingfiles_links.getSelf() == null) {
                statement.bindNull(220);
              } else {
                statement.bindString(220, _tmpRelationships_outgoingfiles_links.getSelf());
              }
              if (_tmpRelationships_outgoingfiles_links.getRelated() == null) {
                statement.bindNull(221);
              } else {
                statement.bindString(221, _tmpRelationships_outgoingfiles_links.getRelated());
              }
            } else {
              statement.bindNull(220);
              statement.bindNull(221);
            }
          } else {
            statement.bindNull(220);
            statement.bindNull(221);
          }
          final Link _tmpRelationships_unzip = _tmpRelationships.getUnzip();
          if (_tmpRelationships_unzip != null) {
            final Links _tmpRelationships_unzip_links = _tmpRelationships_unzip.getLinks();
            if (_tmpRelationships_unzip_links != null) {
              if (_tmpRelationships_unzip_links.getSelf() == null) {
                statement.bindNull(222);
              } else {
                statement.bindString(222, _tmpRelationships_unzip_links.getSelf());
              }
              if (_tmpRelationships_unzip_links.getRelated() == null) {
                statement.bindNull(223);
              } else {
                statement.bindString(223, _tmpRelationships_unzip_links.getRelated());
              }
            } else {
              statement.bindNull(222);
              statement.bindNull(223);
            }
          } else {
            statement.bindNull(222);
            statement.bindNull(223);
          }
          final Link _tmpRelationships_accesschartdata = _tmpRelationships.getAccesschartdata();
          if (_tmpRelationships_accesschartdata != null) {
            final Links _tmpRelationships_accesschartdata_links = _tmpRelationships_accesschartdata.getLinks();
            if (_tmpRelationships_accesschartdata_links != null) {
              if (_tmpRelationships_accesschartdata_links.getSelf() == null) {
                statement.bindNull(224);
              } else {
                statement.bindString(224, _tmpRelationships_accesschartdata_links.getSelf());
              }
              if (_tmpRelationships_accesschartdata_links.getRelated() == null) {
                statement.bindNull(225);
              } else {
                statement.bindString(225, _tmpRelationships_accesschartdata_links.getRelated());
              }
            } else {
              statement.bindNull(224);
              statement.bindNull(225);
            }
          } else {
            statement.bindNull(224);
            statement.bindNull(225);
          }
          final Link _tmpRelationships_resourceproperty = _tmpRelationships.getResourceproperty();
          if (_tmpRelationships_resourceproperty != null) {
            final Links _tmpRelationships_resourceproperty_links = _tmpRelationships_resourceproperty.getLinks();
            if (_tmpRelationships_resourceproperty_links != null) {
              if (_tmpRelationships_resourceproperty_links.getSelf() == null) {
                statement.bindNull(226);
              } else {
                statement.bindString(226, _tmpRelationships_resourceproperty_links.getSelf());
              }
              if (_tmpRelationships_resourceproperty_links.getRelated() == null) {
                statement.bindNull(227);
              } else {
                statement.bindString(227, _tmpRelationships_resourceproperty_links.getRelated());
              }
            } else {
              statement.bindNull(226);
              statement.bindNull(227);
            }
          } else {
            statement.bindNull(226);
            statement.bindNull(227);
          }
          final Link _tmpRelationships_shortcut = _tmpRelationships.getShortcut();
          if (_tmpRelationships_shortcut != null) {
            final Links _tmpRelationships_shortcut_links = _tmpRelationships_shortcut.getLinks();
            if (_tmpRelationships_shortcut_links != null) {
              if (_tmpRelationships_shortcut_links.getSelf() == null) {
                statement.bindNull(228);
              } else {
                statement.bindString(228, _tmpRelationships_shortcut_links.getSelf());
              }
              if (_tmpRelationships_shortcut_links.getRelated() == null) {
                statement.bindNull(229);
              } else {
                statement.bindString(229, _tmpRelationships_shortcut_links.getRelated());
              }
            } else {
              statement.bindNull(228);
              statement.bindNull(229);
            }
          } else {
            statement.bindNull(228);
            statement.bindNull(229);
          }
          final Link _tmpRelationships_importfile = _tmpRelationships.getImportfile();
          if (_tmpRelationships_importfile != null) {
            final Links _tmpRelationships_importfile_links = _tmpRelationships_importfile.getLinks();
            if (_tmpRelationships_importfile_links != null) {
              if (_tmpRelationships_importfile_links.getSelf() == null) {
                statement.bindNull(230);
              } else {
                statement.bindString(230, _tmpRelationships_importfile_links.getSelf());
              }
              if (_tmpRelationships_importfile_links.getRelated() == null) {
                statement.bindNull(231);
              } else {
                statement.bindString(231, _tmpRelationships_importfile_links.getRelated());
              }
            } else {
              statement.bindNull(230);
              statement.bindNull(231);
            }
          } else {
            statement.bindNull(230);
            statement.bindNull(231);
          }
          final Link _tmpRelationships_previewzip = _tmpRelationships.getPreviewzip();
          if (_tmpRelationships_previewzip != null) {
            final Links _tmpRelationships_previewzip_links = _tmpRelationships_previewzip.getLinks();
            if (_tmpRelationships_previewzip_links != null) {
              if (_tmpRelationships_previewzip_links.getSelf() == null) {
                statement.bindNull(232);
              } else {
                statement.bindString(232, _tmpRelationships_previewzip_links.getSelf());
              }
              if (_tmpRelationships_previewzip_links.getRelated() == null) {
                statement.bindNull(233);
              } else {
                statement.bindString(233, _tmpRelationships_previewzip_links.getRelated());
              }
            } else {
              statement.bindNull(232);
              statement.bindNull(233);
            }
          } else {
            statement.bindNull(232);
            statement.bindNull(233);
          }
          final Link _tmpRelationships_tasks = _tmpRelationships.getTasks();
          if (_tmpRelationships_tasks != null) {
            final Links _tmpRelationships_tasks_links = _tmpRelationships_tasks.getLinks();
            if (_tmpRelationships_tasks_links != null) {
              if (_tmpRelationships_tasks_links.getSelf() == null) {
                statement.bindNull(234);
              } else {
                statement.bindString(234, _tmpRelationships_tasks_links.getSelf());
              }
              if (_tmpRelationships_tasks_links.getRelated() == null) {
                statement.bindNull(235);
              } else {
                statement.bindString(235, _tmpRelationships_tasks_links.getRelated());
              }
            } else {
              statement.bindNull(234);
              statement.bindNull(235);
            }
          } else {
            statement.bindNull(234);
            statement.bindNull(235);
          }
          final Link _tmpRelationships_custommetadata = _tmpRelationships.getCustommetadata();
          if (_tmpRelationships_custommetadata != null) {
            final Links _tmpRelationships_custommetadata_links = _tmpRelationships_custommetadata.getLinks();
            if (_tmpRelationships_custommetadata_links != null) {
              if (_tmpRelationships_custommetadata_links.getSelf() == null) {
                statement.bindNull(236);
              } else {
                statement.bindString(236, _tmpRelationships_custommetadata_links.getSelf());
              }
              if (_tmpRelationships_custommetadata_links.getRelated() == null) {
                statement.bindNull(237);
              } else {
                statement.bindString(237, _tmpRelationships_custommetadata_links.getRelated());
              }
            } else {
              statement.bindNull(236);
              statement.bindNull(237);
            }
          } else {
            statement.bindNull(236);
            statement.bindNull(237);
          }
          final Link _tmpRelationships_comments = _tmpRelationships.getComments();
          if (_tmpRelationships_comments != null) {
            final Links _tmpRelationships_comments_links = _tmpRelationships_comments.getLinks();
            if (_tmpRelationships_comments_links != null) {
              if (_tmpRelationships_comments_links.getSelf() == null) {
                statement.bindNull(238);
              } else {
                statement.bindString(238, _tmpRelationships_comments_links.getSelf());
              }
              if (_tmpRelationships_comments_links.getRelated() == null) {
                statement.bindNull(239);
              } else {
                statement.bindString(239, _tmpRelationships_comments_links.getRelated());
              }
            } else {
              statement.bindNull(238);
              statement.bindNull(239);
            }
          } else {
            statement.bindNull(238);
            statement.bindNull(239);
          }
          final Link _tmpRelationships_previewinfo = _tmpRelationships.getPreviewinfo();
          if (_tmpRelationships_previewinfo != null) {
            final Links _tmpRelationships_previewinfo_links = _tmpRelationships_previewinfo.getLinks();
            if (_tmpRelationships_previewinfo_links != null) {
              if (_tmpRelationships_previewinfo_links.getSelf() == null) {
                statement.bindNull(240);
              } else {
                statement.bindString(240, _tmpRelationships_previewinfo_links.getSelf());
              }
              if (_tmpRelationships_previewinfo_links.getRelated() == null) {
                statement.bindNull(241);
              } else {
                statement.bindString(241, _tmpRelationships_previewinfo_links.getRelated());
              }
            } else {
              statement.bindNull(240);
              statement.bindNull(241);
            }
          } else {
            statement.bindNull(240);
            statement.bindNull(241);
          }
          final Link _tmpRelationships_publiclink = _tmpRelationships.getPubliclink();
          if (_tmpRelationships_publiclink != null) {
            final Links _tmpRelationships_publiclink_links = _tmpRelationships_publiclink.getLinks();
            if (_tmpRelationships_publiclink_links != null) {
              if (_tmpRelationships_publiclink_links.getSelf() == null) {
                statement.bindNull(242);
              } else {
                statement.bindString(242, _tmpRelationships_publiclink_links.getSelf());
              }
              if (_tmpRelationships_publiclink_links.getRelated() == null) {
                statement.bindNull(243);
              } else {
                statement.bindString(243, _tmpRelationships_publiclink_links.getRelated());
              }
            } else {
              statement.bindNull(242);
              statement.bindNull(243);
            }
          } else {
            statement.bindNull(242);
            statement.bindNull(243);
          }
          final Link _tmpRelationships_parentfolders = _tmpRelationships.getParentfolders();
          if (_tmpRelationships_parentfolders != null) {
            final Links _tmpRelationships_parentfolders_links = _tmpRelationships_parentfolders.getLinks();
            if (_tmpRelationships_parentfolders_links != null) {
              if (_tmpRelationships_parentfolders_links.getSelf() == null) {
                statement.bindNull(244);
              } else {
                statement.bindString(244, _tmpRelationships_parentfolders_links.getSelf());
              }
              if (_tmpRelationships_parentfolders_links.getRelated() == null) {
                statement.bindNull(245);
              } else {
                statement.bindString(245, _tmpRelationships_parentfolders_links.getRelated());
              }
            } else {
              statement.bindNull(244);
              statement.bindNull(245);
            }
          } else {
            statement.bindNull(244);
            statement.bindNull(245);
          }
          final Link _tmpRelationships_versions = _tmpRelationships.getVersions();
          if (_tmpRelationships_versions != null) {
            final Links _tmpRelationships_versions_links = _tmpRelationships_versions.getLinks();
            if (_tmpRelationships_versions_links != null) {
              if (_tmpRelationships_versions_links.getSelf() == null) {
                statement.bindNull(246);
              } else {
                statement.bindString(246, _tmpRelationships_versions_links.getSelf());
              }
              if (_tmpRelationships_versions_links.getRelated() == null) {
                statement.bindNull(247);
              } else {
                statement.bindString(247, _tmpRelationships_versions_links.getRelated());
              }
            } else {
              statement.bindNull(246);
              statement.bindNull(247);
            }
          } else {
            statement.bindNull(246);
            statement.bindNull(247);
          }
          final Link _tmpRelationships_supportshare = _tmpRelationships.getSupportshare();
          if (_tmpRelationships_supportshare != null) {
            final Links _tmpRelationships_supportshare_links = _tmpRelationships_supportshare.getLinks();
            if (_tmpRelationships_supportshare_links != null) {
              if (_tmpRelationships_supportshare_links.getSelf() == null) {
                statement.bindNull(248);
              } else {
                statement.bindString(248, _tmpRelationships_supportshare_links.getSelf());
              }
              if (_tmpRelationships_supportshare_links.getRelated() == null) {
                statement.bindNull(249);
              } else {
                statement.bindString(249, _tmpRelationships_supportshare_links.getRelated());
              }
            } else {
              statement.bindNull(248);
              statement.bindNull(249);
            }
          } else {
            statement.bindNull(248);
            statement.bindNull(249);
          }
          final Link _tmpRelationships_timeline = _tmpRelationships.getTimeline();
          if (_tmpRelationships_timeline != null) {
            final Links _tmpRelationships_timeline_links = _tmpRelationships_timeline.getLinks();
            if (_tmpRelationships_timeline_links != null) {
              if (_tmpRelationships_timeline_links.getSelf() == null) {
                statement.bindNull(250);
              } else {
                statement.bindString(250, _tmpRelationships_timeline_links.getSelf());
              }
              if (_tmpRelationships_timeline_links.getRelated() == null) {
                statement.bindNull(251);
              } else {
                statement.bindString(251, _tmpRelationships_timeline_links.getRelated());
              }
            } else {
              statement.bindNull(250);
              statement.bindNull(251);
            }
          } else {
            statement.bindNull(250);
            statement.bindNull(251);
          }
          final Link _tmpRelationships_accessdata = _tmpRelationships.getAccessdata();
          if (_tmpRelationships_accessdata != null) {
            final Links _tmpRelationships_accessdata_links = _tmpRelationships_accessdata.getLinks();
            if (_tmpRelationships_accessdata_links != null) {
              if (_tmpRelationships_accessdata_links.getSelf() == null) {
                statement.bindNull(252);
              } else {
                statement.bindString(252, _tmpRelationships_accessdata_links.getSelf());
              }
              if (_tmpRelationships_accessdata_links.getRelated() == null) {
                statement.bindNull(253);
              } else {
                statement.bindString(253, _tmpRelationships_accessdata_links.getRelated());
              }
            } else {
              statement.bindNull(252);
              statement.bindNull(253);
            }
          } else {
            statement.bindNull(252);
            statement.bindNull(253);
          }
          final Link _tmpRelationships_breadcrumbs = _tmpRelationships.getBreadcrumbs();
          if (_tmpRelationships_breadcrumbs != null) {
            final Links _tmpRelationships_breadcrumbs_links = _tmpRelationships_breadcrumbs.getLinks();
            if (_tmpRelationships_breadcrumbs_links != null) {
              if (_tmpRelationships_breadcrumbs_links.getSelf() == null) {
                statement.bindNull(254);
              } else {
                statement.bindString(254, _tmpRelationships_breadcrumbs_links.getSelf());
              }
              if (_tmpRelationships_breadcrumbs_links.getRelated() == null) {
                statement.bindNull(255);
              } else {
                statement.bindString(255, _tmpRelationships_breadcrumbs_links.getRelated());
              }
            } else {
              statement.bindNull(254);
              statement.bindNull(255);
            }
          } else {
            statement.bindNull(254);
            statement.bindNull(255);
          }
          final Link _tmpRelationships_entity = _tmpRelationships.getEntity();
          if (_tmpRelationships_entity != null) {
            final Links _tmpRelationships_entity_links = _tmpRelationships_entity.getLinks();
            if (_tmpRelationships_entity_links != null) {
              if (_tmpRelationships_entity_links.getSelf() == null) {
                statement.bindNull(256);
              } else {
                statement.bindString(256, _tmpRelationships_entity_links.getSelf());
              }
              if (_tmpRelationships_entity_links.getRelated() == null) {
                statement.bindNull(257);
              } else {
                statement.bindString(257, _tmpRelationships_entity_links.getRelated());
              }
            } else {
              statement.bindNull(256);
              statement.bindNull(257);
            }
          } else {
            statement.bindNull(256);
            statement.bindNull(257);
          }
          final Link _tmpRelationships_statistics = _tmpRelationships.getStatistics();
          if (_tmpRelationships_statistics != null) {
            final Links _tmpRelationships_statistics_links = _tmpRelationships_statistics.getLinks();
            if (_tmpRelationships_statistics_links != null) {
              if (_tmpRelationships_statistics_links.getSelf() == null) {
                statement.bindNull(258);
              } else {
                statement.bindString(258, _tmpRelationships_statistics_links.getSelf());
              }
              if (_tmpRelationships_statistics_links.getRelated() == null) {
                statement.bindNull(259);
              } else {
                statement.bindString(259, _tmpRelationships_statistics_links.getRelated());
              }
            } else {
              statement.bindNull(258);
              statement.bindNull(259);
            }
          } else {
            statement.bindNull(258);
            statement.bindNull(259);
          }
          final Link _tmpRelationships_appdata = _tmpRelationships.getAppdata();
          if (_tmpRelationships_appdata != null) {
            final Links _tmpRelationships_appdata_links = _tmpRelationships_appdata.getLinks();
            if (_tmpRelationships_appdata_links != null) {
              if (_tmpRelationships_appdata_links.getSelf() == null) {
                statement.bindNull(260);
              } else {
                statement.bindString(260, _tmpRelationships_appdata_links.getSelf());
              }
              if (_tmpRelationships_appdata_links.getRelated() == null) {
                statement.bindNull(261);
              } else {
                statement.bindString(261, _tmpRelationships_appdata_links.getRelated());
              }
            } else {
              statement.bindNull(260);
              statement.bindNull(261);
            }
          } else {
            statement.bindNull(260);
            statement.bindNull(261);
          }
          final Link _tmpRelationships_permissions = _tmpRelationships.getPermissions();
          if (_tmpRelationships_permissions != null) {
            final Links _tmpRelationships_permissions_links = _tmpRelationships_permissions.getLinks();
            if (_tmpRelationships_permissions_links != null) {
              if (_tmpRelationships_permissions_links.getSelf() == null) {
                statement.bindNull(262);
              } else {
                statement.bindString(262, _tmpRelationships_permissions_links.getSelf());
              }
              if (_tmpRelationships_permissions_links.getRelated() == null) {
                statement.bindNull(263);
              } else {
                statement.bindString(263, _tmpRelationships_permissions_links.getRelated());
              }
            } else {
              statement.bindNull(262);
              statement.bindNull(263);
            }
          } else {
            statement.bindNull(262);
            statement.bindNull(263);
          }
          final Link _tmpRelationships_saveastemplate = _tmpRelationships.getSaveastemplate();
          if (_tmpRelationships_saveastemplate != null) {
            final Links _tmpRelationships_saveastemplate_links = _tmpRelationships_saveastemplate.getLinks();
            if (_tmpRelationships_saveastemplate_links != null) {
              if (_tmpRelationships_saveastemplate_links.getSelf() == null) {
                statement.bindNull(264);
              } else {
                statement.bindString(264, _tmpRelationships_saveastemplate_links.getSelf());
              }
              if (_tmpRelationships_saveastemplate_links.getRelated() == null) {
                statement.bindNull(265);
              } else {
                statement.bindString(265, _tmpRelationships_saveastemplate_links.getRelated());
              }
            } else {
              statement.bindNull(264);
              statement.bindNull(265);
            }
          } else {
            statement.bindNull(264);
            statement.bindNull(265);
          }
          final Link _tmpRelationships_submissions = _tmpRelationships.getSubmissions();
          if (_tmpRelationships_submissions != null) {
            final Links _tmpRelationships_submissions_links = _tmpRelationships_submissions.getLinks();
            if (_tmpRelationships_submissions_links != null) {
              if (_tmpRelationships_submissions_links.getSelf() == null) {
                statement.bindNull(266);
              } else {
                statement.bindString(266, _tmpRelationships_submissions_links.getSelf());
              }
              if (_tmpRelationships_submissions_links.getRelated() == null) {
                statement.bindNull(267);
              } else {
                statement.bindString(267, _tmpRelationships_submissions_links.getRelated());
              }
            } else {
              statement.bindNull(266);
              statement.bindNull(267);
            }
          } else {
            statement.bindNull(266);
            statement.bindNull(267);
          }
        } else {
          statement.bindNull(160);
          statement.bindNull(161);
          statement.bindNull(162);
          statement.bindNull(163);
          statement.bindNull(164);
          statement.bindNull(165);
          statement.bindNull(166);
          statement.bindNull(167);
          statement.bindNull(168);
          statement.bindNull(169);
          statement.bindNull(170);
          statement.bindNull(171);
          statement.bindNull(172);
          statement.bindNull(173);
          statement.bindNull(174);
          statement.bindNull(175);
          statement.bindNull(176);
          statement.bindNull(177);
          statement.bindNull(178);
          statement.bindNull(179);
          statement.bindNull(180);
          statement.bindNull(181);
          statement.bindNull(182);
          statement.bindNull(183);
          statement.bindNull(184);
          statement.bindNull(185);
          statement.bindNull(186);
          statement.bindNull(187);
          statement.bindNull(188);
          statement.bindNull(189);
          statement.bindNull(190);
          statement.bindNull(191);
          statement.bindNull(192);
          statement.bindNull(193);
          statement.bindNull(194);
          statement.bindNull(195);
          statement.bindNull(196);
          statement.bindNull(197);
          statement.bindNull(198);
          statement.bindNull(199);
          statement.bindNull(200);
          statement.bindNull(201);
          statement.bindNull(202);
          statement.bindNull(203);
          statement.bindNull(204);
          statement.bindNull(205);
          statement.bindNull(206);
          statement.bindNull(207);
          statement.bindNull(208);
          statement.bindNull(209);
          statement.bindNull(210);
          statement.bindNull(211);
          statement.bindNull(212);
          statement.bindNull(213);
          statement.bindNull(214);
          statement.bindNull(215);
          statement.bindNull(216);
          statement.bindNull(217);
          statement.bindNull(218);
          statement.bindNull(219);
          statement.bindNull(220);
          statement.bindNull(221);
          statement.bindNull(222);
          statement.bindNull(223);
          statement.bindNull(224);
          statement.bindNull(225);
          statement.bindNull(226);
          statement.bindNull(227);
          statement.bindNull(228);
          statement.bindNull(229);
          statement.bindNull(230);
          statement.bindNull(231);
          statement.bindNull(232);
          statement.bindNull(233);
          statement.bindNull(234);
          statement.bindNull(235);
          statement.bindNull(236);
          statement.bindNull(237);
          statement.bindNull(238);
          statement.bindNull(239);
          statement.bindNull(240);
          statement.bindNull(241);
          statement.bindNull(242);
          statement.bindNull(243);
          statement.bindNull(244);
          statement.bindNull(245);
          statement.bindNull(246);
          statement.bindNull(247);
          statement.bindNull(248);
          statement.bindNull(249);
          statement.bindNull(250);
          statement.bindNull(251);
          statement.bindNull(252);
          statement.bindNull(253);
          statement.bindNull(254);
          statement.bindNull(255);
          statement.bindNull(256);
          statement.bindNull(257);
          statement.bindNull(258);
          statement.bindNull(259);
          statement.bindNull(260);
          statement.bindNull(261);
          statement.bindNull(262);
          statement.bindNull(263);
          statement.bindNull(264);
          statement.bindNull(265);
          statement.bindNull(266);
          statement.bindNull(267);
        }
        final Links _tmpLinks = entity.getLinks();
        if (_tmpLinks != null) {
          if (_tmpLinks.getSelf() == null) {
            statement.bindNull(268);
          } else {
            statement.bindString(268, _tmpLinks.getSelf());
          }
          if (_tmpLinks.getRelated() == null) {
            statement.bindNull(269);
          } else {
            statement.bindString(269, _tmpLinks.getRelated());
          }
        } else {
          statement.bindNull(268);
          statement.bindNull(269);
        }
        final Offline _tmpOfflineData = entity.getOfflineData();
        if (_tmpOfflineData != null) {
          final Integer _tmpIsOffline = _tmpOfflineData.getOffline() == null ? null : (_tmpOfflineData.getOffline() ? 1 : 0);
          if (_tmpIsOffline == null) {
            statement.bindNull(270);
          } else {
            statement.bindLong(270, _tmpIsOffline);
          }
          if (_tmpOfflineData.getOfflineStatus() == null) {
            statement.bindNull(271);
          } else {
            statement.bindLong(271, _tmpOfflineData.getOfflineStatus());
          }
          final Integer _tmpIsOfflineParentFolder = _tmpOfflineData.getOfflineParentFolder() == null ? null : (_tmpOfflineData.getOfflineParentFolder() ? 1 : 0);
          if (_tmpIsOfflineParentFolder == null) {
            statement.bindNull(272);
          } else {
            statement.bindLong(272, _tmpIsOfflineParentFolder);
          }
          if (_tmpOfflineData.getDownloadPath() == null) {
            statement.bindNull(273);
          } else {
            statement.bindString(273, _tmpOfflineData.getDownloadPath());
          }
          if (_tmpOfflineData.getDownloadPercentage() == null) {
            statement.bindNull(274);
          } else {
            statement.bindLong(274, _tmpOfflineData.getDownloadPercentage());
          }
          if (_tmpOfflineData.getOfflineTime() == null) {
            statement.bindNull(275);
          } else {
            statement.bindLong(275, _tmpOfflineData.getOfflineTime());
          }
          if (_tmpOfflineData.getRootParentID() == null) {
            statement.bindNull(276);
          } else {
            statement.bindString(276, _tmpOfflineData.getRootParentID());
          }
          if (_tmpOfflineData.getFolderDownloadStatus() == null) {
            statement.bindNull(277);
          } else {
            statement.bindString(277, _tmpOfflineData.getFolderDownloadStatus());
          }
        } else {
          statement.bindNull(270);
          statement.bindNull(271);
          statement.bindNull(272);
          statement.bindNull(273);
          statement.bindNull(274);
          statement.bindNull(275);
          statement.bindNull(276);
          statement.bindNull(277);
        }
        final ShareData _tmpSharedData = entity.getSharedData();
        if (_tmpSharedData != null) {
          if (_tmpSharedData.getSharedBy() == null) {
            statement.bindNull(278);
          } else {
            statement.bindString(278, _tmpSharedData.getSharedBy());
          }
          if (_tmpSharedData.getSharedTime() == null) {
            statement.bindNull(279);
          } else {
            statement.bindString(279, _tmpSharedData.getSharedTime());
          }
          if (_tmpSharedData.getSharedTimeI18() == null) {
            statement.bindNull(280);
          } else {
            statement.bindString(280, _tmpSharedData.getSharedTimeI18());
          }
          if (_tmpSharedData.getSharedTimeInMillis() == null) {
            statement.bindNull(281);
          } else {
            statement.bindLong(281, _tmpSharedData.getSharedTimeInMillis());
          }
          if (_tmpSharedData.getSharedTo() == null) {
            statement.bindNull(282);
          } else {
            statement.bindString(282, _tmpSharedData.getSharedTo());
          }
          if (_tmpSharedData.getSharedById() == null) {
            statement.bindNull(283);
          } else {
            statement.bindString(283, _tmpSharedData.getSharedById());
          }
        } else {
          statement.bindNull(278);
          statement.bindNull(279);
          statement.bindNull(280);
          statement.bindNull(281);
          statement.bindNull(282);
          statement.bindNull(283);
        }
        if (entity.getFilteredLabelId() == null) {
          statement.bindNull(284);
        } else {
          statement.bindString(284, entity.getFilteredLabelId());
        }
        if (entity.getOffset() == null) {
          statement.bindNull(285);
        } else {
          statement.bindLong(285, entity.getOffset());
        }
        final Integer _tmpIsLabeled = entity.getLabeled() == null ? null : (entity.getLabeled() ? 1 : 0);
        if (_tmpIsLabeled == null) {
          statement.bindNull(286);
        } else {
          statement.bindLong(286, _tmpIsLabeled);
        }
        statement.bindLong(287, entity.isThumbGenerated() ? 1 : 0);
      }
    };
    this.__deletionAdapterOfFileInfo = new EntityDeletionOrUpdateAdapter<FileInfo>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `file` WHERE `resourceId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final FileInfo entity) {
        if (entity.getResourceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getResourceId());
        }
      }
    };
    this.__updateAdapterOfFileInfo = new EntityDeletionOrUpdateAdapter<FileInfo>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `file` SET `resourceId` = ?,`type` = ?,`modifiedByZuid` = ?,`isLocked` = ?,`convEngineType` = ?,`isPublished` = ?,`file_type` = ?,`createdTimeI18` = ?,`size` = ?,`storageUsed` = ?,`filesCount` = ?,`foldersCount` = ?,`sizeInBytes` = ?,`storageUsedInBytes` = ?,`collaboratorId` = ?,`modifiedTimeInMillisecond` = ?,`userAccessTimeInMillisecond` = ?,`openedTime` = ?,`statusChangeTime` = ?,`sourceFileType` = ?,`downloadUrl` = ?,`commentBadgeCount` = ?,`createdTime` = ?,`lockStatus` = ?,`isFolder` = ?,`resourceType` = ?,`parentCustomized` = ?,`customized` = ?,`customizedBy` = ?,`isEmailInUpload` = ?,`displayAttrName` = ?,`createdBy` = ?,`displayHtmlName` = ?,`fileLabel` = ?,`orgId` = ?,`parentId` = ?,`name` = ?,`statusChangeTimeInMillisecond` = ?,`permalink` = ?,`favorite` = ?,`newBadgeCount` = ?,`status` = ?,`modifiedTimeI18` = ?,`openedTimeI18` = ?,`extn` = ?,`statusChangeTimeI18` = ?,`description` = ?,`uploadedTimeInMillisecond` = ?,`thumbnailUrl` = ?,`title` = ?,`modifiedTime` = ?,`libraryId` = ?,`iconClass` = ?,`createdTimeInMillisecond` = ?,`owner` = ?,`creator` = ?,`canRead` = ?,`canShare` = ?,`canRemoveShare` = ?,`canCreateFiles` = ?,`canCreateComment` = ?,`canReadComment` = ?,`canDownload` = ?,`canEmailAttach` = ?,`canPublish` = ?,`canCreateShortcut` = ?,`canCreateTask` = ?,`canShareSupport` = ?,`canLabel` = ?,`canCheckout` = ?,`canCancelCheckout` = ?,`canDiscardCheckout` = ?,`canCheckIn` = ?,`canMove` = ?,`canZip` = ?,`canCopy` = ?,`canDelete` = ?,`canEdit` = ?,`canUploadFiles` = ?,`canTrash` = ?,`canTrashFiles` = ?,`canRename` = ?,`canRestore` = ?,`canCustomize` = ?,`canPartialRead` = ?,`canDeListFile` = ?,`canAssociateDataTemplate` = ?,`canFavorite` = ?,`canConfigureWorkflow` = ?,`canOpenWithAddons` = ?,`canMandateDataTemplate` = ?,`canMarkAsFinal` = ?,`canAbortWorkflow` = ?,`uploadedTimeI18` = ?,`isExternalUpload` = ?,`watch` = ?,`notifyemail` = ?,`notifybell` = ?,`openedTimeInMillisecond` = ?,`editBadgeCount` = ?,`uploadedTime` = ?,`hasFolders` = ?,`serviceType` = ?,`displayUrlName` = ?,`isUnread` = ?,`modifiedBy` = ?,`recentAction` = ?,`embedUrl` = ?,`files_view_prefsortBy` = ?,`files_view_prefsortOrder` = ?,`files_view_preffilteredBy` = ?,`files_view_preflayout` = ?,`view_prefsortBy` = ?,`view_prefsortOrder` = ?,`view_preffilteredBy` = ?,`view_preflayout` = ?,`isFillableResource` = ?,`isAppAssociated` = ?,`destinationId` = ?,`shortcut_link` = ?,`upload_data_upload_id` = ?,`upload_data_file_name` = ?,`upload_data_file_path` = ?,`upload_data_file_uri` = ?,`upload_data_completed_ratio` = ?,`upload_data_upload_status` = ?,`upload_data_parent_id` = ?,`upload_data_new_name` = ?,`upload_data_event_id` = ?,`upload_data_content_length` = ?,`upload_data_content_type` = ?,`upload_data_update_existing` = ?,`upload_data_batch_id` = ?,`upload_data_notification_uniqueId` = ?,`upload_data_retry_count` = ?,`upload_data_external_upload_url` = ?,`upload_data_external_share_cookie` = ?,`upload_data_external_upload_audit_info_url` = ?,`upload_data_external_user_id` = ?,`upload_data_external_guest_name` = ?,`isUploadFile` = ?,`associatedDataTemplates` = ?,`active_workflow_instance_journeyID` = ?,`active_workflow_instance_id` = ?,`dlp_info_dlpMetaInfo` = ?,`dlp_info_dlp_top_level_actions_canRestrictDownload` = ?,`dlp_info_dlp_top_level_actions_canRestrictShare` = ?,`dlp_info_dlp_top_level_actions_canWarnOnShare` = ?,`roleID` = ?,`lib_info_name` = ?,`lib_info_isPublicWithInTeam` = ?,`lib_info_isOrgTeamFolder` = ?,`lib_info_resType` = ?,`isMarkedFinal` = ?,`urlLink` = ?,`suggestedReason` = ?,`suggestedTime` = ?,`suggestedTimeInMS` = ?,`lastAccessedBy` = ?,`privatespace_self` = ?,`privatespace_related` = ?,`teams_self` = ?,`teams_related` = ?,`devices_self` = ?,`devices_related` = ?,`records_self` = ?,`records_related` = ?,`enterprise_self` = ?,`enterprise_related` = ?,`libraries_self` = ?,`libraries_related` = ?,`favoritedfiles_self` = ?,`favoritedfiles_related` = ?,`groups_self` = ?,`groups_related` = ?,`recentfiles_self` = ?,`recentfiles_related` = ?,`license_self` = ?,`license_related` = ?,`recordsuggestions_self` = ?,`recordsuggestions_related` = ?,`organization_self` = ?,`organization_related` = ?,`collaborators_self` = ?,`collaborators_related` = ?,`unreadfiles_self` = ?,`unreadfiles_related` = ?,`notifications_self` = ?,`notifications_related` = ?,`contacts_self` = ?,`contacts_related` = ?,`apps_self` = ?,`apps_related` = ?,`folders_self` = ?,`folders_related` = ?,`workspaces_self` = ?,`workspaces_related` = ?,`users_self` = ?,`users_related` = ?,`events_self` = ?,`events_related` = ?,`currentuser_self` = ?,`currentuser_related` = ?,`settings_self` = ?,`settings_related` = ?,`deletedfiles_self` = ?,`deletedfiles_related` = ?,`incomingfiles_self` = ?,`incomingfiles_related` = ?,`files_self` = ?,`files_related` = ?,`links_self` = ?,`links_related` = ?,`trashedfiles_self` = ?,`trashedfiles_related` = ?,`incomingfolders_self` = ?,`incomingfolders_related` = ?,`copy_self` = ?,`copy_related` = ?,`outgoingfiles_self` = ?,`outgoingfiles_related` = ?,`unzip_self` = ?,`unzip_related` = ?,`accesschartdata_self` = ?,`accesschartdata_related` = ?,`resourceproperty_self` = ?,`resourceproperty_related` = ?,`shortcut_self` = ?,`shortcut_related` = ?,`importfile_self` = ?,`importfile_related` = ?,`previewzip_self` = ?,`previewzip_related` = ?,`tasks_self` = ?,`tasks_related` = ?,`custommetadata_self` = ?,`custommetadata_related` = ?,`comments_self` = ?,`comments_related` = ?,`previewinfo_self` = ?,`previewinfo_related` = ?,`publiclink_self` = ?,`publiclink_related` = ?,`parentfolders_self` = ?,`parentfolders_related` = ?,`versions_self` = ?,`versions_related` = ?,`supportshare_self` = ?,`supportshare_related` = ?,`timeline_self` = ?,`timeline_related` = ?,`accessdata_self` = ?,`accessdata_related` = ?,`breadcrumbs_self` = ?,`breadcrumbs_related` = ?,`entity_self` = ?,`entity_related` = ?,`statistics_self` = ?,`statistics_related` = ?,`appdata_self` = ?,`appdata_related` = ?,`permissions_self` = ?,`permissions_related` = ?,`saveastemplate_self` = ?,`saveastemplate_related` = ?,`submissions_self` = ?,`submissions_related` = ?,`self` = ?,`related` = ?,`isOffline` = ?,`offlineStatus` = ?,`isOfflineParentFolder` = ?,`downloadPath` = ?,`downloadPercentage` = ?,`offlineTime` = ?,`rootParentID` = ?,`folderDownloadStatus` = ?,`sharedBy` = ?,`sharedTime` = ?,`sharedTimeI18` = ?,`sharedTimeInMillis` = ?,`sharedTo` = ?,`sharedById` = ?,`filteredLabelId` = ?,`offset` = ?,`isLabeled` = ?,`is_thumb_generated` = ? WHERE `resourceId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final FileInfo entity) {
        if (entity.getResourceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getResourceId());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        final FileAttributes _tmpFileAttributes = entity.getFileAttributes();
        if (_tmpFileAttributes != null) {
          if (_tmpFileAttributes.getModifiedByZuid() == null) {
            statement.bindNull(3);
          } else {
            statement.bindString(3, _tmpFileAttributes.getModifiedByZuid());
          }
          final Integer _tmpIsLocked = _tmpFileAttributes.getLocked() == null ? null : (_tmpFileAttributes.getLocked() ? 1 : 0);
          if (_tmpIsLocked == null) {
            statement.bindNull(4);
          } else {
            statement.bindLong(4, _tmpIsLocked);
          }
          if (_tmpFileAttributes.getConvEngineType() == null) {
            statement.bindNull(5);
          } else {
            statement.bindLong(5, _tmpFileAttributes.getConvEngineType());
          }
          final Integer _tmpIsPublished = _tmpFileAttributes.getPublished() == null ? null : (_tmpFileAttributes.getPublished() ? 1 : 0);
          if (_tmpIsPublished == null) {
            statement.bindNull(6);
          } else {
            statement.bindLong(6, _tmpIsPublished);
          }
          if (_tmpFileAttributes.getType() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpFileAttributes.getType());
          }
          if (_tmpFileAttributes.getCreatedTimeI18() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmpFileAttributes.getCreatedTimeI18());
          }
          final StorageInfo _tmpFileAttributes_storageInfo = _tmpFileAttributes.getStorageInfo();
          if (_tmpFileAttributes_storageInfo != null) {
            if (_tmpFileAttributes_storageInfo.getSize() == null) {
              statement.bindNull(9);
            } else {
              statement.bindString(9, _tmpFileAttributes_storageInfo.getSize());
            }
            if (_tmpFileAttributes_storageInfo.getStorageUsed() == null) {
              statement.bindNull(10);
            } else {
              statement.bindString(10, _tmpFileAttributes_storageInfo.getStorageUsed());
            }
            statement.bindLong(11, _tmpFileAttributes_storageInfo.getFilesCount());
            statement.bindLong(12, _tmpFileAttributes_storageInfo.getFoldersCount());
            statement.bindLong(13, _tmpFileAttributes_storageInfo.getSizeInBytes());
            statement.bindLong(14, _tmpFileAttributes_storageInfo.getStorageUsedInBytes());
          } else {
            statement.bindNull(9);
            statement.bindNull(10);
            statement.bindNull(11);
            statement.bindNull(12);
            statement.bindNull(13);
            statement.bindNull(14);
          }
          if (_tmpFileAttributes.getCollaboratorId() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpFileAttributes.getCollaboratorId());
          }
          if (_tmpFileAttributes.getModifiedTimeInMillisecond() == null) {
            statement.bindNull(16);
          } else {
            statement.bindLong(16, _tmpFileAttributes.getModifiedTimeInMillisecond());
          }
          if (_tmpFileAttributes.getUserAccessTimeInMillisecond() == null) {
            statement.bindNull(17);
          } else {
            statement.bindLong(17, _tmpFileAttributes.getUserAccessTimeInMillisecond());
          }
          if (_tmpFileAttributes.getOpenedTime() == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmpFileAttributes.getOpenedTime());
          }
          if (_tmpFileAttributes.getStatusChangeTime() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmpFileAttributes.getStatusChangeTime());
          }
          final ShortcutInfo _tmpFileAttributes_shortcutInfo = _tmpFileAttributes.getShortcutInfo();
          if (_tmpFileAttributes_shortcutInfo != null) {
            if (_tmpFileAttributes_shortcutInfo.getSourceFileType() == null) {
              statement.bindNull(20);
            } else {
              statement.bindLong(20, _tmpFileAttributes_shortcutInfo.getSourceFileType());
            }
          } else {
            statement.bindNull(20);
          }
          if (_tmpFileAttributes.getDownloadUrl() == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmpFileAttributes.getDownloadUrl());
          }
          if (_tmpFileAttributes.getCommentBadgeCount() == null) {
            statement.bindNull(22);
          } else {
            statement.bindLong(22, _tmpFileAttributes.getCommentBadgeCount());
          }
          if (_tmpFileAttributes.getCreatedTime() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpFileAttributes.getCreatedTime());
          }
          if (_tmpFileAttributes.getLockStatus() == null) {
            statement.bindNull(24);
          } else {
            statement.bindLong(24, _tmpFileAttributes.getLockStatus());
          }
          final Integer _tmpIsFolder = _tmpFileAttributes.getFolder() == null ? null : (_tmpFileAttributes.getFolder() ? 1 : 0);
          if (_tmpIsFolder == null) {
            statement.bindNull(25);
          } else {
            statement.bindLong(25, _tmpIsFolder);
          }
          if (_tmpFileAttributes.getResourceType() == null) {
            statement.bindNull(26);
          } else {
            statement.bindLong(26, _tmpFileAttributes.getResourceType());
          }
          final Integer _tmpParentCustomized = _tmpFileAttributes.getParentCustomized() == null ? null : (_tmpFileAttributes.getParentCustomized() ? 1 : 0);
          if (_tmpParentCustomized == null) {
            statement.bindNull(27);
          } else {
            statement.bindLong(27, _tmpParentCustomized);
          }
          final Integer _tmpCustomized = _tmpFileAttributes.getCustomized() == null ? null : (_tmpFileAttributes.getCustomized() ? 1 : 0);
          if (_tmpCustomized == null) {
            statement.bindNull(28);
          } else {
            statement.bindLong(28, _tmpCustomized);
          }
          if (_tmpFileAttributes.getCustomizedBy() == null) {
            statement.bindNull(29);
          } else {
            statement.bindString(29, _tmpFileAttributes.getCustomizedBy());
          }
          final Integer _tmpIsEmailInUpload = _tmpFileAttributes.getEmailInUpload() == null ? null : (_tmpFileAttributes.getEmailInUpload() ? 1 : 0);
          if (_tmpIsEmailInUpload == null) {
            statement.bindNull(30);
          } else {
            statement.bindLong(30, _tmpIsEmailInUpload);
          }
          if (_tmpFileAttributes.getDisplayAttrName() == null) {
            statement.bindNull(31);
          } else {
            statement.bindString(31, _tmpFileAttributes.getDisplayAttrName());
          }
          if (_tmpFileAttributes.getCreatedBy() == null) {
            statement.bindNull(32);
          } else {
            statement.bindString(32, _tmpFileAttributes.getCreatedBy());
          }
          if (_tmpFileAttributes.getDisplayHtmlName() == null) {
            statement.bindNull(33);
          } else {
            statement.bindString(33, _tmpFileAttributes.getDisplayHtmlName());
          }
          final String _tmpFileLabel = __fileLabelConverter.convertStringFromList(_tmpFileAttributes.getFileLabel());
          if (_tmpFileLabel == null) {
            statement.bindNull(34);
          } else {
            statement.bindString(34, _tmpFileLabel);
          }
          if (_tmpFileAttributes.getOrgId() == null) {
            statement.bindNull(35);
          } else {
            statement.bindString(35, _tmpFileAttributes.getOrgId());
          }
          if (_tmpFileAttributes.getParentId() == null) {
            statement.bindNull(36);
          } else {
            statement.bindString(36, _tmpFileAttributes.getParentId());
          }
          if (_tmpFileAttributes.getName() == null) {
            statement.bindNull(37);
          } else {
            statement.bindString(37, _tmpFileAttributes.getName());
          }
          if (_tmpFileAttributes.getStatusChangeTimeInMillisecond() == null) {
            statement.bindNull(38);
          } else {
            statement.bindLong(38, _tmpFileAttributes.getStatusChangeTimeInMillisecond());
          }
          if (_tmpFileAttributes.getPermalink() == null) {
            statement.bindNull(39);
          } else {
            statement.bindString(39, _tmpFileAttributes.getPermalink());
          }
          final Integer _tmpFavorite = _tmpFileAttributes.getFavorite() == null ? null : (_tmpFileAttributes.getFavorite() ? 1 : 0);
          if (_tmpFavorite == null) {
            statement.bindNull(40);
          } else {
            statement.bindLong(40, _tmpFavorite);
          }
          if (_tmpFileAttributes.getNewBadgeCount() == null) {
            statement.bindNull(41);
          } else {
            statement.bindLong(41, _tmpFileAttributes.getNewBadgeCount());
          }
          if (_tmpFileAttributes.getStatus() == null) {
            statement.bindNull(42);
          } else {
            statement.bindLong(42, _tmpFileAttributes.getStatus());
          }
          if (_tmpFileAttributes.getModifiedTimeI18() == null) {
            statement.bindNull(43);
          } else {
            statement.bindString(43, _tmpFileAttributes.getModifiedTimeI18());
          }
          if (_tmpFileAttributes.getOpenedTimeI18() == null) {
            statement.bindNull(44);
          } else {
            statement.bindString(44, _tmpFileAttributes.getOpenedTimeI18());
          }
          if (_tmpFileAttributes.getExtn() == null) {
            statement.bindNull(45);
          } else {
            statement.bindString(45, _tmpFileAttributes.getExtn());
          }
          if (_tmpFileAttributes.getStatusChangeTimeI18() == null) {
            statement.bindNull(46);
          } else {
            statement.bindString(46, _tmpFileAttributes.getStatusChangeTimeI18());
          }
          if (_tmpFileAttributes.getDescription() == null) {
            statement.bindNull(47);
          } else {
            statement.bindString(47, _tmpFileAttributes.getDescription());
          }
          if (_tmpFileAttributes.getUploadedTimeInMillisecond() == null) {
            statement.bindNull(48);
          } else {
            statement.bindLong(48, _tmpFileAttributes.getUploadedTimeInMillisecond());
          }
          if (_tmpFileAttributes.getThumbnailUrl() == null) {
            statement.bindNull(49);
          } else {
            statement.bindString(49, _tmpFileAttributes.getThumbnailUrl());
          }
          if (_tmpFileAttributes.getTitle() == null) {
            statement.bindNull(50);
          } else {
            statement.bindString(50, _tmpFileAttributes.getTitle());
          }
          if (_tmpFileAttributes.getModifiedTime() == null) {
            statement.bindNull(51);
          } else {
            statement.bindString(51, _tmpFileAttributes.getModifiedTime());
          }
          if (_tmpFileAttributes.getLibraryId() == null) {
            statement.bindNull(52);
          } else {
            statement.bindString(52, _tmpFileAttributes.getLibraryId());
          }
          if (_tmpFileAttributes.getIconClass() == null) {
            statement.bindNull(53);
          } else {
            statement.bindString(53, _tmpFileAttributes.getIconClass());
          }
          if (_tmpFileAttributes.getCreatedTimeInMillisecond() == null) {
            statement.bindNull(54);
          } else {
            statement.bindLong(54, _tmpFileAttributes.getCreatedTimeInMillisecond());
          }
          if (_tmpFileAttributes.getOwner() == null) {
            statement.bindNull(55);
          } else {
            statement.bindString(55, _tmpFileAttributes.getOwner());
          }
          if (_tmpFileAttributes.getCreator() == null) {
            statement.bindNull(56);
          } else {
            statement.bindString(56, _tmpFileAttributes.getCreator());
          }
          final Capabilities _tmpFileAttributes_capabilities = _tmpFileAttributes.getCapabilities();
          if (_tmpFileAttributes_capabilities != null) {
            final Integer _tmpCanRead = _tmpFileAttributes_capabilities.getCanRead() == null ? null : (_tmpFileAttributes_capabilities.getCanRead() ? 1 : 0);
            if (_tmpCanRead == null) {
              statement.bindNull(57);
            } else {
              statement.bindLong(57, _tmpCanRead);
            }
            final Integer _tmpCanShare = _tmpFileAttributes_capabilities.getCanShare() == null ? null : (_tmpFileAttributes_capabilities.getCanShare() ? 1 : 0);
            if (_tmpCanShare == null) {
              statement.bindNull(58);
            } else {
              statement.bindLong(58, _tmpCanShare);
            }
            final Integer _tmpCanRemoveShare = _tmpFileAttributes_capabilities.getCanRemoveShare() == null ? null : (_tmpFileAttributes_capabilities.getCanRemoveShare() ? 1 : 0);
            if (_tmpCanRemoveShare == null) {
              statement.bindNull(59);
            } else {
              statement.bindLong(59, _tmpCanRemoveShare);
            }
            final Integer _tmpCanCreateFiles = _tmpFileAttributes_capabilities.getCanCreateFiles() == null ? null : (_tmpFileAttributes_capabilities.getCanCreateFiles() ? 1 : 0);
            if (_tmpCanCreateFiles == null) {
              statement.bindNull(60);
            } else {
              statement.bindLong(60, _tmpCanCreateFiles);
            }
            final Integer _tmpCanCreateComment = _tmpFileAttributes_capabilities.getCanCreateComment() == null ? null : (_tmpFileAttributes_capabilities.getCanCreateComment() ? 1 : 0);
            if (_tmpCanCreateComment == null) {
              statement.bindNull(61);
            } else {
              statement.bindLong(61, _tmpCanCreateComment);
            }
            final Integer _tmpCanReadComment = _tmpFileAttributes_capabilities.getCanReadComment() == null ? null : (_tmpFileAttributes_capabilities.getCanReadComment() ? 1 : 0);
            if (_tmpCanReadComment == null) {
              statement.bindNull(62);
            } else {
              statement.bindLong(62, _tmpCanReadComment);
            }
            final Integer _tmpCanDownload = _tmpFileAttributes_capabilities.getCanDownload() == null ? null : (_tmpFileAttributes_capabilities.getCanDownload() ? 1 : 0);
            if (_tmpCanDownload == null) {
              statement.bindNull(63);
            } else {
              statement.bindLong(63, _tmpCanDownload);
            }
            final Integer _tmpCanEmailAttach = _tmpFileAttributes_capabilities.getCanEmailAttach() == null ? null : (_tmpFileAttributes_capabilities.getCanEmailAttach() ? 1 : 0);
            if (_tmpCanEmailAttach == null) {
              statement.bindNull(64);
            } else {
              statement.bindLong(64, _tmpCanEmailAttach);
            }
            final Integer _tmpCanPublish = _tmpFileAttributes_capabilities.getCanPublish() == null ? null : (_tmpFileAttributes_capabilities.getCanPublish() ? 1 : 0);
            if (_tmpCanPublish == null) {
              statement.bindNull(65);
            } else {
              statement.bindLong(65, _tmpCanPublish);
            }
            final Integer _tmpCanCreateShortcut = _tmpFileAttributes_capabilities.getCanCreateShortcut() == null ? null : (_tmpFileAttributes_capabilities.getCanCreateShortcut() ? 1 : 0);
            if (_tmpCanCreateShortcut == null) {
              statement.bindNull(66);
            } else {
              statement.bindLong(66, _tmpCanCreateShortcut);
            }
            final Integer _tmpCanCreateTask = _tmpFileAttributes_capabilities.getCanCreateTask() == null ? null : (_tmpFileAttributes_capabilities.getCanCreateTask() ? 1 : 0);
            if (_tmpCanCreateTask == null) {
              statement.bindNull(67);
            } else {
              statement.bindLong(67, _tmpCanCreateTask);
            }
            final Integer _tmpCanShareSupport = _tmpFileAttributes_capabilities.getCanShareSupport() == null ? null : (_tmpFileAttributes_capabilities.getCanShareSupport() ? 1 : 0);
            if (_tmpCanShareSupport == null) {
              statement.bindNull(68);
            } else {
              statement.bindLong(68, _tmpCanShareSupport);
            }
            final Integer _tmpCanLabel = _tmpFileAttributes_capabilities.getCanLabel() == null ? null : (_tmpFileAttributes_capabilities.getCanLabel() ? 1 : 0);
            if (_tmpCanLabel == null) {
              statement.bindNull(69);
            } else {
              statement.bindLong(69, _tmpCanLabel);
            }
            final Integer _tmpCanCheckout = _tmpFileAttributes_capabilities.getCanCheckout() == null ? null : (_tmpFileAttributes_capabilities.getCanCheckout() ? 1 : 0);
            if (_tmpCanCheckout == null) {
              statement.bindNull(70);
            } else {
              statement.bindLong(70, _tmpCanCheckout);
            }
            final Integer _tmpCanCancelCheckout = _tmpFileAttributes_capabilities.getCanCancelCheckout() == null ? null : (_tmpFileAttributes_capabilities.getCanCancelCheckout() ? 1 : 0);
            if (_tmpCanCancelCheckout == null) {
              statement.bindNull(71);
            } else {
              statement.bindLong(71, _tmpCanCancelCheckout);
            }
            final Integer _tmpCanDiscardCheckout = _tmpFileAttributes_capabilities.getCanDiscardCheckout() == null ? null : (_tmpFileAttributes_capabilities.getCanDiscardCheckout() ? 1 : 0);
            if (_tmpCanDiscardCheckout == null) {
              statement.bindNull(72);
            } else {
              statement.bindLong(72, _tmpCanDiscardCheckout);
            }
            final Integer _tmpCanCheckIn = _tmpFileAttributes_capabilities.getCanCheckIn() == null ? null : (_tmpFileAttributes_capabilities.getCanCheckIn() ? 1 : 0);
            if (_tmpCanCheckIn == null) {
              statement.bindNull(73);
            } else {
              statement.bindLong(73, _tmpCanCheckIn);
            }
            final Integer _tmpCanMove = _tmpFileAttributes_capabilities.getCanMove() == null ? null : (_tmpFileAttributes_capabilities.getCanMove() ? 1 : 0);
            if (_tmpCanMove == null) {
              statement.bindNull(74);
            } else {
              statement.bindLong(74, _tmpCanMove);
            }
            final Integer _tmpCanZip = _tmpFileAttributes_capabilities.getCanZip() == null ? null : (_tmpFileAttributes_capabilities.getCanZip() ? 1 : 0);
            if (_tmpCanZip == null) {
              statement.bindNull(75);
            } else {
              statement.bindLong(75, _tmpCanZip);
            }
            final Integer _tmpCanCopy = _tmpFileAttributes_capabilities.getCanCopy() == null ? null : (_tmpFileAttributes_capabilities.getCanCopy() ? 1 : 0);
            if (_tmpCanCopy == null) {
              statement.bindNull(76);
            } else {
              statement.bindLong(76, _tmpCanCopy);
            }
            final Integer _tmpCanDelete = _tmpFileAttributes_capabilities.getCanDelete() == null ? null : (_tmpFileAttributes_capabilities.getCanDelete() ? 1 : 0);
            if (_tmpCanDelete == null) {
              statement.bindNull(77);
            } else {
              statement.bindLong(77, _tmpCanDelete);
            }
            final Integer _tmpCanEdit = _tmpFileAttributes_capabilities.getCanEdit() == null ? null : (_tmpFileAttributes_capabilities.getCanEdit() ? 1 : 0);
            if (_tmpCanEdit == null) {
              statement.bindNull(78);
            } else {
              statement.bindLong(78, _tmpCanEdit);
            }
            final Integer _tmpCanUploadFiles = _tmpFileAttributes_capabilities.getCanUploadFiles() == null ? null : (_tmpFileAttributes_capabilities.getCanUploadFiles() ? 1 : 0);
            if (_tmpCanUploadFiles == null) {
              statement.bindNull(79);
            } else {
              statement.bindLong(79, _tmpCanUploadFiles);
            }
            final Integer _tmpCanTrash = _tmpFileAttributes_capabilities.getCanTrash() == null ? null : (_tmpFileAttributes_capabilities.getCanTrash() ? 1 : 0);
            if (_tmpCanTrash == null) {
              statement.bindNull(80);
            } else {
              statement.bindLong(80, _tmpCanTrash);
            }
            final Integer _tmpCanTrashFiles = _tmpFileAttributes_capabilities.getCanTrashFiles() == null ? null : (_tmpFileAttributes_capabilities.getCanTrashFiles() ? 1 : 0);
            if (_tmpCanTrashFiles == null) {
              statement.bindNull(81);
            } else {
              statement.bindLong(81, _tmpCanTrashFiles);
            }
            final Integer _tmpCanRename = _tmpFileAttributes_capabilities.getCanRename() == null ? null : (_tmpFileAttributes_capabilities.getCanRename() ? 1 : 0);
            if (_tmpCanRename == null) {
              statement.bindNull(82);
            } else {
              statement.bindLong(82, _tmpCanRename);
            }
            final Integer _tmpCanRestore = _tmpFileAttributes_capabilities.getCanRestore() == null ? null : (_tmpFileAttributes_capabilities.getCanRestore() ? 1 : 0);
            if (_tmpCanRestore == null) {
              statement.bindNull(83);
            } else {
              statement.bindLong(83, _tmpCanRestore);
            }
            final Integer _tmpCanCustomize = _tmpFileAttributes_capabilities.getCanCustomize() == null ? null : (_tmpFileAttributes_capabilities.getCanCustomize() ? 1 : 0);
            if (_tmpCanCustomize == null) {
              statement.bindNull(84);
            } else {
              statement.bindLong(84, _tmpCanCustomize);
            }
            final Integer _tmpCanPartialRead = _tmpFileAttributes_capabilities.getCanPartialRead() == null ? null : (_tmpFileAttributes_capabilities.getCanPartialRead() ? 1 : 0);
            if (_tmpCanPartialRead == null) {
              statement.bindNull(85);
            } else {
              statement.bindLong(85, _tmpCanPartialRead);
            }
            final Integer _tmpCanDeListFile = _tmpFileAttributes_capabilities.getCanDeListFile() == null ? null : (_tmpFileAttributes_capabilities.getCanDeListFile() ? 1 : 0);
            if (_tmpCanDeListFile == null) {
              statement.bindNull(86);
            } else {
              statement.bindLong(86, _tmpCanDeListFile);
            }
            final Integer _tmpCanAssociateDataTemplate = _tmpFileAttributes_capabilities.getCanAssociateDataTemplate() == null ? null : (_tmpFileAttributes_capabilities.getCanAssociateDataTemplate() ? 1 : 0);
            if (_tmpCanAssociateDataTemplate == null) {
              statement.bindNull(87);
            } else {
              statement.bindLong(87, _tmpCanAssociateDataTemplate);
            }
            final Integer _tmpCanFavorite = _tmpFileAttributes_capabilities.getCanFavorite() == null ? null : (_tmpFileAttributes_capabilities.getCanFavorite() ? 1 : 0);
            if (_tmpCanFavorite == null) {
              statement.bindNull(88);
            } else {
              statement.bindLong(88, _tmpCanFavorite);
            }
            final Integer _tmpCanConfigureWorkflow = _tmpFileAttributes_capabilities.getCanConfigureWorkflow() == null ? null : (_tmpFileAttributes_capabilities.getCanConfigureWorkflow() ? 1 : 0);
            if (_tmpCanConfigureWorkflow == null) {
              statement.bindNull(89);
            } else {
              statement.bindLong(89, _tmpCanConfigureWorkflow);
            }
            final Integer _tmpCanOpenWithAddons = _tmpFileAttributes_capabilities.getCanOpenWithAddons() == null ? null : (_tmpFileAttributes_capabilities.getCanOpenWithAddons() ? 1 : 0);
            if (_tmpCanOpenWithAddons == null) {
              statement.bindNull(90);
            } else {
              statement.bindLong(90, _tmpCanOpenWithAddons);
            }
            final Integer _tmpCanMandateDataTemplate = _tmpFileAttributes_capabilities.getCanMandateDataTemplate() == null ? null : (_tmpFileAttributes_capabilities.getCanMandateDataTemplate() ? 1 : 0);
            if (_tmpCanMandateDataTemplate == null) {
              statement.bindNull(91);
            } else {
              statement.bindLong(91, _tmpCanMandateDataTemplate);
            }
            final Integer _tmpCanMarkAsFinal = _tmpFileAttributes_capabilities.getCanMarkAsFinal() == null ? null : (_tmpFileAttributes_capabilities.getCanMarkAsFinal() ? 1 : 0);
            if (_tmpCanMarkAsFinal == null) {
              statement.bindNull(92);
            } else {
              statement.bindLong(92, _tmpCanMarkAsFinal);
            }
            final Integer _tmpCanAbortWorkflow = _tmpFileAttributes_capabilities.getCanAbortWorkflow() == null ? null : (_tmpFileAttributes_capabilities.getCanAbortWorkflow() ? 1 : 0);
            if (_tmpCanAbortWorkflow == null) {
              statement.bindNull(93);
            } else {
              statement.bindLong(93, _tmpCanAbortWorkflow);
            }
          } else {
            statement.bindNull(57);
            statement.bindNull(58);
            statement.bindNull(59);
            statement.bindNull(60);
            statement.bindNull(61);
            statement.bindNull(62);
            statement.bindNull(63);
            statement.bindNull(64);
            statement.bindNull(65);
            statement.bindNull(66);
            statement.bindNull(67);
            statement.bindNull(68);
            statement.bindNull(69);
            statement.bindNull(70);
            statement.bindNull(71);
            statement.bindNull(72);
            statement.bindNull(73);
            statement.bindNull(74);
            statement.bindNull(75);
            statement.bindNull(76);
            statement.bindNull(77);
            statement.bindNull(78);
            statement.bindNull(79);
            statement.bindNull(80);
            statement.bindNull(81);
            statement.bindNull(82);
            statement.bindNull(83);
            statement.bindNull(84);
            statement.bindNull(85);
            statement.bindNull(86);
            statement.bindNull(87);
            statement.bindNull(88);
            statement.bindNull(89);
            statement.bindNull(90);
            statement.bindNull(91);
            statement.bindNull(92);
            statement.bindNull(93);
          }
          if (_tmpFileAttributes.getUploadedTimeI18() == null) {
            statement.bindNull(94);
          } else {
            statement.bindString(94, _tmpFileAttributes.getUploadedTimeI18());
          }
          final Integer _tmpIsExternalUpload = _tmpFileAttributes.getExternalUpload() == null ? null : (_tmpFileAttributes.getExternalUpload() ? 1 : 0);
          if (_tmpIsExternalUpload == null) {
            statement.bindNull(95);
          } else {
            statement.bindLong(95, _tmpIsExternalUpload);
          }
          final WatchPreference _tmpFileAttributes_watchPreference = _tmpFileAttributes.getWatchPreference();
          if (_tmpFileAttributes_watchPreference != null) {
            final Integer _tmpWatch = _tmpFileAttributes_watchPreference.getWatch() == null ? null : (_tmpFileAttributes_watchPreference.getWatch() ? 1 : 0);
            if (_tmpWatch == null) {
              statement.bindNull(96);
            } else {
              statement.bindLong(96, _tmpWatch);
            }
            final Integer _tmpNotifyemail = _tmpFileAttributes_watchPreference.getNotifyemail() == null ? null : (_tmpFileAttributes_watchPreference.getNotifyemail() ? 1 : 0);
            if (_tmpNotifyemail == null) {
              statement.bindNull(97);
            } else {
              statement.bindLong(97, _tmpNotifyemail);
            }
            final Integer _tmpNotifybell = _tmpFileAttributes_watchPreference.getNotifybell() == null ? null : (_tmpFileAttributes_watchPreference.getNotifybell() ? 1 : 0);
            if (_tmpNotifybell == null) {
              statement.bindNull(98);
            } else {
              statement.bindLong(98, _tmpNotifybell);
            }
          } else {
            statement.bindNull(96);
            statement.bindNull(97);
            statement.bindNull(98);
          }
          if (_tmpFileAttributes.getOpenedTimeInMillisecond() == null) {
            statement.bindNull(99);
          } else {
            statement.bindLong(99, _tmpFileAttributes.getOpenedTimeInMillisecond());
          }
          if (_tmpFileAttributes.getEditBadgeCount() == null) {
            statement.bindNull(100);
          } else {
            statement.bindLong(100, _tmpFileAttributes.getEditBadgeCount());
          }
          if (_tmpFileAttributes.getUploadedTime() == null) {
            statement.bindNull(101);
          } else {
            statement.bindString(101, _tmpFileAttributes.getUploadedTime());
          }
          final Integer _tmpHasFolders = _tmpFileAttributes.getHasFolders() == null ? null : (_tmpFileAttributes.getHasFolders() ? 1 : 0);
          if (_tmpHasFolders == null) {
            statement.bindNull(102);
          } else {
            statement.bindLong(102, _tmpHasFolders);
          }
          if (_tmpFileAttributes.getServiceType() == null) {
            statement.bindNull(103);
          } else {
            statement.bindString(103, _tmpFileAttributes.getServiceType());
          }
          if (_tmpFileAttributes.getDisplayUrlName() == null) {
            statement.bindNull(104);
          } else {
            statement.bindString(104, _tmpFileAttributes.getDisplayUrlName());
          }
          final Integer _tmpIsUnread = _tmpFileAttributes.getUnread() == null ? null : (_tmpFileAttributes.getUnread() ? 1 : 0);
          if (_tmpIsUnread == null) {
            statement.bindNull(105);
          } else {
            statement.bindLong(105, _tmpIsUnread);
          }
          if (_tmpFileAttributes.getModifiedBy() == null) {
            statement.bindNull(106);
          } else {
            statement.bindString(106, _tmpFileAttributes.getModifiedBy());
          }
          if (_tmpFileAttributes.getRecentAction() == null) {
            statement.bindNull(107);
          } else {
            statement.bindString(107, _tmpFileAttributes.getRecentAction());
          }
          final EmbedProps _tmpFileAttributes_embedProps = _tmpFileAttributes.getEmbedProps();
          if (_tmpFileAttributes_embedProps != null) {
            if (_tmpFileAttributes_embedProps.getEmbedUrl() == null) {
              statement.bindNull(108);
            } else {
              statement.bindString(108, _tmpFileAttributes_embedProps.getEmbedUrl());
            }
          } else {
            statement.bindNull(108);
          }
          final ViewPreference _tmpFileAttributes_filesViewPref = _tmpFileAttributes.getFilesViewPref();
          if (_tmpFileAttributes_filesViewPref != null) {
            if (_tmpFileAttributes_filesViewPref.getSortBy() == null) {
              statement.bindNull(109);
            } else {
              statement.bindString(109, _tmpFileAttributes_filesViewPref.getSortBy());
            }
            if (_tmpFileAttributes_filesViewPref.getSortOrder() == null) {
              statement.bindNull(110);
            } else {
              statement.bindString(110, _tmpFileAttributes_filesViewPref.getSortOrder());
            }
            if (_tmpFileAttributes_filesViewPref.getFilteredBy() == null) {
              statement.bindNull(111);
            } else {
              statement.bindString(111, _tmpFileAttributes_filesViewPref.getFilteredBy());
            }
            if (_tmpFileAttributes_filesViewPref.getLayout() == null) {
              statement.bindNull(112);
            } else {
              statement.bindString(112, _tmpFileAttributes_filesViewPref.getLayout());
            }
          } else {
            statement.bindNull(109);
            statement.bindNull(110);
            statement.bindNull(111);
            statement.bindNull(112);
          }
          final ViewPreference _tmpFileAttributes_viewPref = _tmpFileAttributes.getViewPref();
          if (_tmpFileAttributes_viewPref != null) {
            if (_tmpFileAttributes_viewPref.getSortBy() == null) {
              statement.bindNull(113);
            } else {
              statement.bindString(113, _tmpFileAttributes_viewPref.getSortBy());
            }
            if (_tmpFileAttributes_viewPref.getSortOrder() == null) {
              statement.bindNull(114);
            } else {
              statement.bindString(114, _tmpFileAttributes_viewPref.getSortOrder());
            }
            if (_tmpFileAttributes_viewPref.getFilteredBy() == null) {
              statement.bindNull(115);
            } else {
              statement.bindString(115, _tmpFileAttributes_viewPref.getFilteredBy());
            }
            if (_tmpFileAttributes_viewPref.getLayout() == null) {
              statement.bindNull(116);
            } else {
              statement.bindString(116, _tmpFileAttributes_viewPref.getLayout());
            }
          } else {
            statement.bindNull(113);
            statement.bindNull(114);
            statement.bindNull(115);
            statement.bindNull(116);
          }
          final Integer _tmpIsFillableResource = _tmpFileAttributes.getFillableResource() == null ? null : (_tmpFileAttributes.getFillableResource() ? 1 : 0);
          if (_tmpIsFillableResource == null) {
            statement.bindNull(117);
          } else {
            statement.bindLong(117, _tmpIsFillableResource);
          }
          final Integer _tmpIsAppAssociated = _tmpFileAttributes.getAppAssociated() == null ? null : (_tmpFileAttributes.getAppAssociated() ? 1 : 0);
          if (_tmpIsAppAssociated == null) {
            statement.bindNull(118);
          } else {
            statement.bindLong(118, _tmpIsAppAssociated);
          }
          if (_tmpFileAttributes.getDestinationId() == null) {
            statement.bindNull(119);
          } else {
            statement.bindString(119, _tmpFileAttributes.getDestinationId());
          }
          if (_tmpFileAttributes.getShortcutLink() == null) {
            statement.bindNull(120);
          } else {
            statement.bindString(120, _tmpFileAttributes.getShortcutLink());
          }
          final UploadData _tmpFileAttributes_uploadData = _tmpFileAttributes.getUploadData();
          if (_tmpFileAttributes_uploadData.getFileUploadID() == null) {
            statement.bindNull(121);
          } else {
            statement.bindString(121, _tmpFileAttributes_uploadData.getFileUploadID());
          }
          if (_tmpFileAttributes_uploadData.getFileName() == null) {
            statement.bindNull(122);
          } else {
            statement.bindString(122, _tmpFileAttributes_uploadData.getFileName());
          }
          if (_tmpFileAttributes_uploadData.getFilePath() == null) {
            statement.bindNull(123);
          } else {
            statement.bindString(123, _tmpFileAttributes_uploadData.getFilePath());
          }
          if (_tmpFileAttributes_uploadData.getFileUri() == null) {
            statement.bindNull(124);
          } else {
            statement.bindString(124, _tmpFileAttributes_uploadData.getFileUri());
          }
          statement.bindLong(125, _tmpFileAttributes_uploadData.getCompletedRatio());
          statement.bindLong(126, _tmpFileAttributes_uploadData.getUploadStatus());
          if (_tmpFileAttributes_uploadData.getParentId() == null) {
            statement.bindNull(127);
          } else {
            statement.bindString(127, _tmpFileAttributes_uploadData.getParentId());
          }
          if (_tmpFileAttributes_uploadData.getNewName() == null) {
            statement.bindNull(128);
          } else {
            statement.bindString(128, _tmpFileAttributes_uploadData.getNewName());
          }
          if (_tmpFileAttributes_uploadData.getEventID() == null) {
            statement.bindNull(129);
          } else {
            statement.bindString(129, _tmpFileAttributes_uploadData.getEventID());
          }
          if (_tmpFileAttributes_uploadData.getContentLength() == null) {
            statement.bindNull(130);
          } else {
            statement.bindString(130, _tmpFileAttributes_uploadData.getContentLength());
          }
          if (_tmpFileAttributes_uploadData.getContentType() == null) {
            statement.bindNull(131);
          } else {
            statement.bindString(131, _tmpFileAttributes_uploadData.getContentType());
          }
          statement.bindLong(132, _tmpFileAttributes_uploadData.getUpdateExisting() ? 1 : 0);
          if (_tmpFileAttributes_uploadData.getBatchId() == null) {
            statement.bindNull(133);
          } else {
            statement.bindString(133, _tmpFileAttributes_uploadData.getBatchId());
          }
          statement.bindLong(134, _tmpFileAttributes_uploadData.getNotificationUniqueId());
          statement.bindLong(135, _tmpFileAttributes_uploadData.getRetryCount());
          if (_tmpFileAttributes_uploadData.getExternalUploadUrl() == null) {
            statement.bindNull(136);
          } else {
            statement.bindString(136, _tmpFileAttributes_uploadData.getExternalUploadUrl());
          }
          if (_tmpFileAttributes_uploadData.getExternalShareCookie() == null) {
            statement.bindNull(137);
          } else {
            statement.bindString(137, _tmpFileAttributes_uploadData.getExternalShareCookie());
          }
          if (_tmpFileAttributes_uploadData.getExternalUploadAuditInfoUrl() == null) {
            statement.bindNull(138);
          } else {
            statement.bindString(138, _tmpFileAttributes_uploadData.getExternalUploadAuditInfoUrl());
          }
          if (_tmpFileAttributes_uploadData.getExternalUserId() == null) {
            statement.bindNull(139);
          } else {
            statement.bindString(139, _tmpFileAttributes_uploadData.getExternalUserId());
          }
          if (_tmpFileAttributes_uploadData.getExternalGuestName() == null) {
            statement.bindNull(140);
          } else {
            statement.bindString(140, _tmpFileAttributes_uploadData.getExternalGuestName());
          }
          final Integer _tmpIsUploadFile = _tmpFileAttributes.getUploadFile() == null ? null : (_tmpFileAttributes.getUploadFile() ? 1 : 0);
          if (_tmpIsUploadFile == null) {
            statement.bindNull(141);
          } else {
            statement.bindLong(141, _tmpIsUploadFile);
          }
          final String _tmpAssociatedDataTemplates = __associatedDataTemplateConverter.convertStringFromList(_tmpFileAttributes.getAssociatedDataTemplates());
          if (_tmpAssociatedDataTemplates == null) {
            statement.bindNull(142);
          } else {
            statement.bindString(142, _tmpAssociatedDataTemplates);
          }
          final ActiveWorkflowInstance _tmpFileAttributes_activeWorkflowInstance = _tmpFileAttributes.getActiveWorkflowInstance();
          if (_tmpFileAttributes_activeWorkflowInstance != null) {
            if (_tmpFileAttributes_activeWorkflowInstance.getJourneyID() == null) {
              statement.bindNull(143);
            } else {
              statement.bindString(143, _tmpFileAttributes_activeWorkflowInstance.getJourneyID());
            }
            if (_tmpFileAttributes_activeWorkflowInstance.getId() == null) {
              statement.bindNull(144);
            } else {
              statement.bindString(144, _tmpFileAttributes_activeWorkflowInstance.getId());
            }
          } else {
            statement.bindNull(143);
            statement.bindNull(144);
          }
          final DLPInfo _tmpFileAttributes_dlpInfo = _tmpFileAttributes.getDlpInfo();
          if (_tmpFileAttributes_dlpInfo != null) {
            final String _tmpDlpInfoDlpMetaInfo = __dLPMetaInfoConverter.convertStringFromList(_tmpFileAttributes_dlpInfo.getDlpMetaInfo());
            if (_tmpDlpInfoDlpMetaInfo == null) {
              statement.bindNull(145);
            } else {
              statement.bindString(145, _tmpDlpInfoDlpMetaInfo);
            }
            final DLPTopLevelActions _tmpFileAttributes_dlpInfo_dlpTopLevelActions = _tmpFileAttributes_dlpInfo.getDlpTopLevelActions();
            if (_tmpFileAttributes_dlpInfo_dlpTopLevelActions != null) {
              final Integer _tmpDlpInfoDlpTopLevelActionsCanRestrictDownload = _tmpFileAttributes_dlpInfo_dlpTopLevelActions.getCanRestrictDownload() == null ? null : (_tmpFileAttributes_dlpInfo_dlpTopLevelActions.getCanRestrictDownload() ? 1 : 0);
              if (_tmpDlpInfoDlpTopLevelActionsCanRestrictDownload == null) {
                statement.bindNull(146);
              } else {
                statement.bindLong(146, _tmpDlpInfoDlpTopLevelActionsCanRestrictDownload);
              }
              final Integer _tmpDlpInfoDlpTopLevelActionsCanRestrictShare = _tmpFileAttributes_dlpInfo_dlpTopLevelActions.getCanRestrictShare() == null ? null : (_tmpFileAttributes_dlpInfo_dlpTopLevelActions.getCanRestrictShare() ? 1 : 0);
              if (_tmpDlpInfoDlpTopLevelActionsCanRestrictShare == null) {
                statement.bindNull(147);
              } else {
                statement.bindLong(147, _tmpDlpInfoDlpTopLevelActionsCanRestrictShare);
              }
              final Integer _tmpDlpInfoDlpTopLevelActionsCanWarnOnShare = _tmpFileAttributes_dlpInfo_dlpTopLevelActions.getCanWarnOnShare() == null ? null : (_tmpFileAttributes_dlpInfo_dlpTopLevelActions.getCanWarnOnShare() ? 1 : 0);
              if (_tmpDlpInfoDlpTopLevelActionsCanWarnOnShare == null) {
                statement.bindNull(148);
              } else {
                statement.bindLong(148, _tmpDlpInfoDlpTopLevelActionsCanWarnOnShare);
              }
            } else {
              statement.bindNull(146);
              statement.bindNull(147);
              statement.bindNull(148);
            }
          } else {
            statement.bindNull(145);
            statement.bindNull(146);
            statement.bindNull(147);
            statement.bindNull(148);
          }
          if (_tmpFileAttributes.getRoleID() == null) {
            statement.bindNull(149);
          } else {
            statement.bindLong(149, _tmpFileAttributes.getRoleID());
          }
          final LibInfo _tmpFileAttributes_libInfo = _tmpFileAttributes.getLibInfo();
          if (_tmpFileAttributes_libInfo != null) {
            if (_tmpFileAttributes_libInfo.getName() == null) {
              statement.bindNull(150);
            } else {
              statement.bindString(150, _tmpFileAttributes_libInfo.getName());
            }
            final Integer _tmpLibInfoIsPublicWithInTeam = _tmpFileAttributes_libInfo.isPublicWithInTeam() == null ? null : (_tmpFileAttributes_libInfo.isPublicWithInTeam() ? 1 : 0);
            if (_tmpLibInfoIsPublicWithInTeam == null) {
              statement.bindNull(151);
            } else {
              statement.bindLong(151, _tmpLibInfoIsPublicWithInTeam);
            }
            final Integer _tmpLibInfoIsOrgTeamFolder = _tmpFileAttributes_libInfo.isOrgTeamFolder() == null ? null : (_tmpFileAttributes_libInfo.isOrgTeamFolder() ? 1 : 0);
            if (_tmpLibInfoIsOrgTeamFolder == null) {
              statement.bindNull(152);
            } else {
              statement.bindLong(152, _tmpLibInfoIsOrgTeamFolder);
            }
            if (_tmpFileAttributes_libInfo.getResType() == null) {
              statement.bindNull(153);
            } else {
              statement.bindString(153, _tmpFileAttributes_libInfo.getResType());
            }
          } else {
            statement.bindNull(150);
            statement.bindNull(151);
            statement.bindNull(152);
            statement.bindNull(153);
          }
          final Integer _tmpIsMarkedFinal = _tmpFileAttributes.getMarkedFinal() == null ? null : (_tmpFileAttributes.getMarkedFinal() ? 1 : 0);
          if (_tmpIsMarkedFinal == null) {
            statement.bindNull(154);
          } else {
            statement.bindLong(154, _tmpIsMarkedFinal);
          }
          if (_tmpFileAttributes.getUrlLink() == null) {
            statement.bindNull(155);
          } else {
            statement.bindString(155, _tmpFileAttributes.getUrlLink());
          }
          if (_tmpFileAttributes.getSuggestedReason() == null) {
            statement.bindNull(156);
          } else {
            statement.bindLong(156, _tmpFileAttributes.getSuggestedReason());
          }
          if (_tmpFileAttributes.getSuggestedTime() == null) {
            statement.bindNull(157);
          } else {
            statement.bindString(157, _tmpFileAttributes.getSuggestedTime());
          }
          if (_tmpFileAttributes.getSuggestedTimeInMS() == null) {
            statement.bindNull(158);
          } else {
            statement.bindLong(158, _tmpFileAttributes.getSuggestedTimeInMS());
          }
          if (_tmpFileAttributes.getLastAccessedBy() == null) {
            statement.bindNull(159);
          } else {
            statement.bindString(159, _tmpFileAttributes.getLastAccessedBy());
          }
        } else {
          statement.bindNull(3);
          statement.bindNull(4);
          statement.bindNull(5);
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
          statement.bindNull(42);
          statement.bindNull(43);
          statement.bindNull(44);
          statement.bindNull(45);
          statement.bindNull(46);
          statement.bindNull(47);
          statement.bindNull(48);
          statement.bindNull(49);
          statement.bindNull(50);
          statement.bindNull(51);
          statement.bindNull(52);
          statement.bindNull(53);
          statement.bindNull(54);
          statement.bindNull(55);
          statement.bindNull(56);
          statement.bindNull(57);
          statement.bindNull(58);
          statement.bindNull(59);
          statement.bindNull(60);
          statement.bindNull(61);
          statement.bindNull(62);
          statement.bindNull(63);
          statement.bindNull(64);
          statement.bindNull(65);
          statement.bindNull(66);
          statement.bindNull(67);
          statement.bindNull(68);
          statement.bindNull(69);
          statement.bindNull(70);
          statement.bindNull(71);
          statement.bindNull(72);
          statement.bindNull(73);
          statement.bindNull(74);
          statement.bindNull(75);
          statement.bindNull(76);
          statement.bindNull(77);
          statement.bindNull(78);
          statement.bindNull(79);
          statement.bindNull(80);
          statement.bindNull(81);
          statement.bindNull(82);
          statement.bindNull(83);
          statement.bindNull(84);
          statement.bindNull(85);
          statement.bindNull(86);
          statement.bindNull(87);
          statement.bindNull(88);
          statement.bindNull(89);
          statement.bindNull(90);
          statement.bindNull(91);
          statement.bindNull(92);
          statement.bindNull(93);
          statement.bindNull(94);
          statement.bindNull(95);
          statement.bindNull(96);
          statement.bindNull(97);
          statement.bindNull(98);
          statement.bindNull(99);
          statement.bindNull(100);
          statement.bindNull(101);
          statement.bindNull(102);
          statement.bindNull(103);
          statement.bindNull(104);
          statement.bindNull(105);
          statement.bindNull(106);
          statement.bindNull(107);
          statement.bindNull(108);
          statement.bindNull(109);
          statement.bindNull(110);
          statement.bindNull(111);
          statement.bindNull(112);
          statement.bindNull(113);
          statement.bindNull(114);
          statement.bindNull(115);
          statement.bindNull(116);
          statement.bindNull(117);
          statement.bindNull(118);
          statement.bindNull(119);
          statement.bindNull(120);
          statement.bindNull(121);
          statement.bindNull(122);
          statement.bindNull(123);
          statement.bindNull(124);
          statement.bindNull(125);
          statement.bindNull(126);
          statement.bindNull(127);
          statement.bindNull(128);
          statement.bindNull(129);
          statement.bindNull(130);
          statement.bindNull(131);
          statement.bindNull(132);
          statement.bindNull(133);
          statement.bindNull(134);
          statement.bindNull(135);
          statement.bindNull(136);
          statement.bindNull(137);
          statement.bindNull(138);
          statement.bindNull(139);
          statement.bindNull(140);
          statement.bindNull(141);
          statement.bindNull(142);
          statement.bindNull(143);
          statement.bindNull(144);
          statement.bindNull(145);
          statement.bindNull(146);
          statement.bindNull(147);
          statement.bindNull(148);
          statement.bindNull(149);
          statement.bindNull(150);
          statement.bindNull(151);
          statement.bindNull(152);
          statement.bindNull(153);
          statement.bindNull(154);
          statement.bindNull(155);
          statement.bindNull(156);
          statement.bindNull(157);
          statement.bindNull(158);
          statement.bindNull(159);
        }
        final Relationships _tmpRelationships = entity.getRelationships();
        if (_tmpRelationships != null) {
          final Link _tmpRelationships_privatespace = _tmpRelationships.getPrivatespace();
          if (_tmpRelationships_privatespace != null) {
            final Links _tmpRelationships_privatespace_links = _tmpRelationships_privatespace.getLinks();
            if (_tmpRelationships_privatespace_links != null) {
              if (_tmpRelationships_privatespace_links.getSelf() == null) {
                statement.bindNull(160);
              } else {
                statement.bindString(160, _tmpRelationships_privatespace_links.getSelf());
              }
              if (_tmpRelationships_privatespace_links.getRelated() == null) {
                statement.bindNull(161);
              } else {
                statement.bindString(161, _tmpRelationships_privatespace_links.getRelated());
              }
            } else {
              statement.bindNull(160);
              statement.bindNull(161);
            }
          } else {
            statement.bindNull(160);
            statement.bindNull(161);
          }
          final Link _tmpRelationships_teams = _tmpRelationships.getTeams();
          if (_tmpRelationships_teams != null) {
            final Links _tmpRelationships_teams_links = _tmpRelationships_teams.getLinks();
            if (_tmpRelationships_teams_links != null) {
              if (_tmpRelationships_teams_links.getSelf() == null) {
                statement.bindNull(162);
              } else {
                statement.bindString(162, _tmpRelationships_teams_links.getSelf());
              }
              if (_tmpRelationships_teams_links.getRelated() == null) {
                statement.bindNull(163);
              } else {
                statement.bindString(163, _tmpRelationships_teams_links.getRelated());
              }
            } else {
              statement.bindNull(162);
              statement.bindNull(163);
            }
          } else {
            statement.bindNull(162);
            statement.bindNull(163);
          }
          final Link _tmpRelationships_devices = _tmpRelationships.getDevices();
          if (_tmpRelationships_devices != null) {
            final Links _tmpRelationships_devices_links = _tmpRelationships_devices.getLinks();
            if (_tmpRelationships_devices_links != null) {
              if (_tmpRelationships_devices_links.getSelf() == null) {
                statement.bindNull(164);
              } else {
                statement.bindString(164, _tmpRelationships_devices_links.getSelf());
              }
              if (_tmpRelationships_devices_links.getRelated() == null) {
                statement.bindNull(165);
              } else {
                statement.bindString(165, _tmpRelationships_devices_links.getRelated());
              }
            } else {
              statement.bindNull(164);
              statement.bindNull(165);
            }
          } else {
            statement.bindNull(164);
            statement.bindNull(165);
          }
          final Link _tmpRelationships_records = _tmpRelationships.getRecords();
          if (_tmpRelationships_records != null) {
            final Links _tmpRelationships_records_links = _tmpRelationships_records.getLinks();
            if (_tmpRelationships_records_links != null) {
              if (_tmpRelationships_records_links.getSelf() == null) {
                statement.bindNull(166);
              } else {
                statement.bindString(166, _tmpRelationships_records_links.getSelf());
              }
              if (_tmpRelationships_records_links.getRelated() == null) {
                statement.bindNull(167);
              } else {
                statement.bindString(167, _tmpRelationships_records_links.getRelated());
              }
            } else {
              statement.bindNull(166);
              statement.bindNull(167);
            }
          } else {
            statement.bindNull(166);
            statement.bindNull(167);
          }
          final Link _tmpRelationships_enterprise = _tmpRelationships.getEnterprise();
          if (_tmpRelationships_enterprise != null) {
            final Links _tmpRelationships_enterprise_links = _tmpRelationships_enterprise.getLinks();
            if (_tmpRelationships_enterprise_links != null) {
              if (_tmpRelationships_enterprise_links.getSelf() == null) {
                statement.bindNull(168);
              } else {
                statement.bindString(168, _tmpRelationships_enterprise_links.getSelf());
              }
              if (_tmpRelationships_enterprise_links.getRelated() == null) {
                statement.bindNull(169);
              } else {
                statement.bindString(169, _tmpRelationships_enterprise_links.getRelated());
              }
            } else {
              statement.bindNull(168);
              statement.bindNull(169);
            }
          } else {
            statement.bindNull(168);
            statement.bindNull(169);
          }
          final Link _tmpRelationships_libraries = _tmpRelationships.getLibraries();
          if (_tmpRelationships_libraries != null) {
            final Links _tmpRelationships_libraries_links = _tmpRelationships_libraries.getLinks();
            if (_tmpRelationships_libraries_links != null) {
              if (_tmpRelationships_libraries_links.getSelf() == null) {
                statement.bindNull(170);
              } else {
                statement.bindString(170, _tmpRelationships_libraries_links.getSelf());
              }
              if (_tmpRelationships_libraries_links.getRelated() == null) {
                statement.bindNull(171);
              } else {
                statement.bindString(171, _tmpRelationships_libraries_links.getRelated());
              }
            } else {
              statement.bindNull(170);
              statement.bindNull(171);
            }
          } else {
            statement.bindNull(170);
            statement.bindNull(171);
          }
          final Link _tmpRelationships_favoritedfiles = _tmpRelationships.getFavoritedfiles();
          if (_tmpRelationships_favoritedfiles != null) {
            final Links _tmpRelationships_favoritedfiles_links = _tmpRelationships_favoritedfiles.getLinks();
            if (_tmpRelationships_favoritedfiles_links != null) {
              if (_tmpRelationships_favoritedfiles_links.getSelf() == null) {
                statement.bindNull(172);
              } else {
                statement.bindString(172, _tmpRelationships_favoritedfiles_links.getSelf());
              }
              if (_tmpRelationships_favoritedfiles_links.getRelated() == null) {
                statement.bindNull(173);
              } else {
                statement.bindString(173, _tmpRelationships_favoritedfiles_links.getRelated());
              }
            } else {
              statement.bindNull(172);
              statement.bindNull(173);
            }
          } else {
            statement.bindNull(172);
            statement.bindNull(173);
          }
          final Link _tmpRelationships_groups = _tmpRelationships.getGroups();
          if (_tmpRelationships_groups != null) {
            final Links _tmpRelationships_groups_links = _tmpRelationships_groups.getLinks();
            if (_tmpRelationships_groups_links != null) {
              if (_tmpRelationships_groups_links.getSelf() == null) {
                statement.bindNull(174);
              } else {
                statement.bindString(174, _tmpRelationships_groups_links.getSelf());
              }
              if (_tmpRelationships_groups_links.getRelated() == null) {
                statement.bindNull(175);
              } else {
                statement.bindString(175, _tmpRelationships_groups_links.getRelated());
              }
            } else {
              statement.bindNull(174);
              statement.bindNull(175);
            }
          } else {
            statement.bindNull(174);
            statement.bindNull(175);
          }
          final Link _tmpRelationships_recentfiles = _tmpRelationships.getRecentfiles();
          if (_tmpRelationships_recentfiles != null) {
            final Links _tmpRelationships_recentfiles_links = _tmpRelationships_recentfiles.getLinks();
            if (_tmpRelationships_recentfiles_links != null) {
              if (_tmpRelationships_recentfiles_links.getSelf() == null) {
                statement.bindNull(176);
              } else {
                statement.bindString(176, _tmpRelationships_recentfiles_links.getSelf());
              }
              if (_tmpRelationships_recentfiles_links.getRelated() == null) {
                statement.bindNull(177);
              } else {
                statement.bindString(177, _tmpRelationships_recentfiles_links.getRelated());
              }
            } else {
              statement.bindNull(176);
              statement.bindNull(177);
            }
          } else {
            statement.bindNull(176);
            statement.bindNull(177);
          }
          final Link _tmpRelationships_license = _tmpRelationships.getLicense();
          if (_tmpRelationships_license != null) {
            final Links _tmpRelationships_license_links = _tmpRelationships_license.getLinks();
            if (_tmpRelationships_license_links != null) {
              if (_tmpRelationships_license_links.getSelf() == null) {
                statement.bindNull(178);
              } else {
                statement.bindString(178, _tmpRelationships_license_links.getSelf());
              }
              if (_tmpRelationships_license_links.getRelated() == null) {
                statement.bindNull(179);
              } else {
                statement.bindString(179, _tmpRelationships_license_links.getRelated());
              }
            } else {
              statement.bindNull(178);
              statement.bindNull(179);
            }
          } else {
            statement.bindNull(178);
            statement.bindNull(179);
          }
          final Link _tmpRelationships_recordsuggestions = _tmpRelationships.getRecordsuggestions();
          if (_tmpRelationships_recordsuggestions != null) {
            final Links _tmpRelationships_recordsuggestions_links = _tmpRelationships_recordsuggestions.getLinks();
            if (_tmpRelationships_recordsuggestions_links != null) {
              if (_tmpRelationships_recordsuggestions_links.getSelf() == null) {
                statement.bindNull(180);
              } else {
                statement.bindString(180, _tmpRelationships_recordsuggestions_links.getSelf());
              }
              if (_tmpRelationships_recordsuggestions_links.getRelated() == null) {
                statement.bindNull(181);
              } else {
                statement.bindString(181, _tmpRelationships_recordsuggestions_links.getRelated());
              }
            } else {
              statement.bindNull(180);
              statement.bindNull(181);
            }
          } else {
            statement.bindNull(180);
            statement.bindNull(181);
          }
          final Link _tmpRelationships_organization = _tmpRelationships.getOrganization();
          if (_tmpRelationships_organization != null) {
            final Links _tmpRelationships_organization_links = _tmpRelationships_organization.getLinks();
            if (_tmpRelationships_organization_links != null) {
              if (_tmpRelationships_organization_links.getSelf() == null) {
                statement.bindNull(182);
              } else {
                statement.bindString(182, _tmpRelationships_organization_links.getSelf());
              }
              if (_tmpRelationships_organization_links.getRelated() == null) {
                statement.bindNull(183);
              } else {
                statement.bindString(183, _tmpRelationships_organization_links.getRelated());
              }
            } else {
              statement.bindNull(182);
              statement.bindNull(183);
            }
          } else {
            statement.bindNull(182);
            statement.bindNull(183);
          }
          final Link _tmpRelationships_collaborators = _tmpRelationships.getCollaborators();
          if (_tmpRelationships_collaborators != null) {
            final Links _tmpRelationships_collaborators_links = _tmpRelationships_collaborators.getLinks();
            if (_tmpRelationships_collaborators_links != null) {
              if (_tmpRelationships_collaborators_links.getSelf() == null) {
                statement.bindNull(184);
              } else {
                statement.bindString(184, _tmpRelationships_collaborators_links.getSelf());
              }
              if (_tmpRelationships_collaborators_links.getRelated() == null) {
                statement.bindNull(185);
              } else {
                statement.bindString(185, _tmpRelationships_collaborators_links.getRelated());
              }
            } else {
              statement.bindNull(184);
              statement.bindNull(185);
            }
          } else {
            statement.bindNull(184);
            statement.bindNull(185);
          }
          final Link _tmpRelationships_unreadfiles = _tmpRelationships.getUnreadfiles();
          if (_tmpRelationships_unreadfiles != null) {
            final Links _tmpRelationships_unreadfiles_links = _tmpRelationships_unreadfiles.getLinks();
            if (_tmpRelationships_unreadfiles_links != null) {
              if (_tmpRelationships_unreadfiles_links.getSelf() == null) {
                statement.bindNull(186);
              } else {
                statement.bindString(186, _tmpRelationships_unreadfiles_links.getSelf());
              }
              if (_tmpRelationships_unreadfiles_links.getRelated() == null) {
                statement.bindNull(187);
              } else {
                statement.bindString(187, _tmpRelationships_unreadfiles_links.getRelated());
              }
            } else {
              statement.bindNull(186);
              statement.bindNull(187);
            }
          } else {
            statement.bindNull(186);
            statement.bindNull(187);
          }
          final Link _tmpRelationships_notifications = _tmpRelationships.getNotifications();
          if (_tmpRelationships_notifications != null) {
            final Links _tmpRelationships_notifications_links = _tmpRelationships_notifications.getLinks();
            if (_tmpRelationships_notifications_links != null) {
              if (_tmpRelationships_notifications_links.getSelf() == null) {
                statement.bindNull(188);
              } else {
                statement.bindString(188, _tmpRelationships_notifications_links.getSelf());
              }
              if (_tmpRelationships_notifications_links.getRelated() == null) {
                statement.bindNull(189);
              } else {
                statement.bindString(189, _tmpRelationships_notifications_links.getRelated());
              }
            } else {
              statement.bindNull(188);
              statement.bindNull(189);
            }
          } else {
            statement.bindNull(188);
            statement.bindNull(189);
          }
          final Link _tmpRelationships_contacts = _tmpRelationships.getContacts();
          if (_tmpRelationships_contacts != null) {
            final Links _tmpRelationships_contacts_links = _tmpRelationships_contacts.getLinks();
            if (_tmpRelationships_contacts_links != null) {
              if (_tmpRelationships_contacts_links.getSelf() == null) {
                statement.bindNull(190);
              } else {
                statement.bindString(190, _tmpRelationships_contacts_links.getSelf());
              }
              if (_tmpRelationships_contacts_links.getRelated() == null) {
                statement.bindNull(191);
              } else {
                statement.bindString(191, _tmpRelationships_contacts_links.getRelated());
              }
            } else {
              statement.bindNull(190);
              statement.bindNull(191);
            }
          } else {
            statement.bindNull(190);
            statement.bindNull(191);
          }
          final Link _tmpRelationships_apps = _tmpRelationships.getApps();
          if (_tmpRelationships_apps != null) {
            final Links _tmpRelationships_apps_links = _tmpRelationships_apps.getLinks();
            if (_tmpRelationships_apps_links != null) {
              if (_tmpRelationships_apps_links.getSelf() == null) {
                statement.bindNull(192);
              } else {
                statement.bindString(192, _tmpRelationships_apps_links.getSelf());
              }
              if (_tmpRelationships_apps_links.getRelated() == null) {
                statement.bindNull(193);
              } else {
                statement.bindString(193, _tmpRelationships_apps_links.getRelated());
              }
            } else {
              statement.bindNull(192);
              statement.bindNull(193);
            }
          } else {
            statement.bindNull(192);
            statement.bindNull(193);
          }
          final Link _tmpRelationships_folders = _tmpRelationships.getFolders();
          if (_tmpRelationships_folders != null) {
            final Links _tmpRelationships_folders_links = _tmpRelationships_folders.getLinks();
            if (_tmpRelationships_folders_links != null) {
              if (_tmpRelationships_folders_links.getSelf() == null) {
                statement.bindNull(194);
              } else {
                statement.bindString(194, _tmpRelationships_folders_links.getSelf());
              }
              if (_tmpRelationships_folders_links.getRelated() == null) {
                statement.bindNull(195);
              } else {
                statement.bindString(195, _tmpRelationships_folders_links.getRelated());
              }
            } else {
              statement.bindNull(194);
              statement.bindNull(195);
            }
          } else {
            statement.bindNull(194);
            statement.bindNull(195);
          }
          final Link _tmpRelationships_workspaces = _tmpRelationships.getWorkspaces();
          if (_tmpRelationships_workspaces != null) {
            final Links _tmpRelationships_workspaces_links = _tmpRelationships_workspaces.getLinks();
            if (_tmpRelationships_workspaces_links != null) {
              if (_tmpRelationships_workspaces_links.getSelf() == null) {
                statement.bindNull(196);
              } else {
                statement.bindString(196, _tmpRelationships_workspaces_links.getSelf());
              }
              if (_tmpRelationships_workspaces_links.getRelated() == null) {
                statement.bindNull(197);
              } else {
                statement.bindString(197, _tmpRelationships_workspaces_links.getRelated());
              }
            } else {
              statement.bindNull(196);
              statement.bindNull(197);
            }
          } else {
            statement.bindNull(196);
            statement.bindNull(197);
          }
          final Link _tmpRelationships_users = _tmpRelationships.getUsers();
          if (_tmpRelationships_users != null) {
            final Links _tmpRelationships_users_links = _tmpRelationships_users.getLinks();
            if (_tmpRelationships_users_links != null) {
              if (_tmpRelationships_users_links.getSelf() == null) {
                statement.bindNull(198);
              } else {
                statement.bindString(198, _tmpRelationships_users_links.getSelf());
              }
              if (_tmpRelationships_users_links.getRelated() == null) {
                statement.bindNull(199);
              } else {
                statement.bindString(199, _tmpRelationships_users_links.getRelated());
              }
            } else {
              statement.bindNull(198);
              statement.bindNull(199);
            }
          } else {
            statement.bindNull(198);
            statement.bindNull(199);
          }
          final Link _tmpRelationships_events = _tmpRelationships.getEvents();
          if (_tmpRelationships_events != null) {
            final Links _tmpRelationships_events_links = _tmpRelationships_events.getLinks();
            if (_tmpRelationships_events_links != null) {
              if (_tmpRelationships_events_links.getSelf() == null) {
                statement.bindNull(200);
              } else {
                statement.bindString(200, _tmpRelationships_events_links.getSelf());
              }
              if (_tmpRelationships_events_links.getRelated() == null) {
                statement.bindNull(201);
              } else {
                statement.bindString(201, _tmpRelationships_events_links.getRelated());
              }
            } else {
              statement.bindNull(200);
              statement.bindNull(201);
            }
          } else {
            statement.bindNull(200);
            statement.bindNull(201);
          }
          final Link _tmpRelationships_currentUser = _tmpRelationships.getCurrentUser();
          if (_tmpRelationships_currentUser != null) {
            final Links _tmpRelationships_currentUser_links = _tmpRelationships_currentUser.getLinks();
            if (_tmpRelationships_currentUser_links != null) {
              if (_tmpRelationships_currentUser_links.getSelf() == null) {
                statement.bindNull(202);
              } else {
                statement.bindString(202, _tmpRelationships_currentUser_links.getSelf());
              }
              if (_tmpRelationships_currentUser_links.getRelated() == null) {
                statement.bindNull(203);
              } else {
                statement.bindString(203, _tmpRelationships_currentUser_links.getRelated());
              }
            } else {
              statement.bindNull(202);
              statement.bindNull(203);
            }
          } else {
            statement.bindNull(202);
            statement.bindNull(203);
          }
          final Link _tmpRelationships_settings = _tmpRelationships.getSettings();
          if (_tmpRelationships_settings != null) {
            final Links _tmpRelationships_settings_links = _tmpRelationships_settings.getLinks();
            if (_tmpRelationships_settings_links != null) {
              if (_tmpRelationships_settings_links.getSelf() == null) {
                statement.bindNull(204);
              } else {
                statement.bindString(204, _tmpRelationships_settings_links.getSelf());
              }
              if (_tmpRelationships_settings_links.getRelated() == null) {
                statement.bindNull(205);
              } else {
                statement.bindString(205, _tmpRelationships_settings_links.getRelated());
              }
            } else {
              statement.bindNull(204);
              statement.bindNull(205);
            }
          } else {
            statement.bindNull(204);
            statement.bindNull(205);
          }
          final Link _tmpRelationships_deletedfiles = _tmpRelationships.getDeletedfiles();
          if (_tmpRelationships_deletedfiles != null) {
            final Links _tmpRelationships_deletedfiles_links = _tmpRelationships_deletedfiles.getLinks();
            if (_tmpRelationships_deletedfiles_links != null) {
              if (_tmpRelationships_deletedfiles_links.getSelf() == null) {
                statement.bindNull(206);
              } else {
                statement.bindString(206, _tmpRelationships_deletedfiles_links.getSelf());
              }
              if (_tmpRelationships_deletedfiles_links.getRelated() == null) {
                statement.bindNull(207);
              } else {
                statement.bindString(207, _tmpRelationships_deletedfiles_links.getRelated());
              }
            } else {
              statement.bindNull(206);
              statement.bindNull(207);
            }
          } else {
            statement.bindNull(206);
            statement.bindNull(207);
          }
          final Link _tmpRelationships_incomingfiles = _tmpRelationships.getIncomingfiles();
          if (_tmpRelationships_incomingfiles != null) {
            final Links _tmpRelationships_incomingfiles_links = _tmpRelationships_incomingfiles.getLinks();
            if (_tmpRelationships_incomingfiles_links != null) {
              if (_tmpRelationships_incomingfiles_links.getSelf() == null) {
                statement.bindNull(208);
              } else {
                statement.bindString(208, _tmpRelationships_incomingfiles_links.getSelf());
              }
              if (_tmpRelationships_incomingfiles_links.getRelated() == null) {
                statement.bindNull(209);
              } else {
                statement.bindString(209, _tmpRelationships_incomingfiles_links.getRelated());
              }
            } else {
              statement.bindNull(208);
              statement.bindNull(209);
            }
          } else {
            statement.bindNull(208);
            statement.bindNull(209);
          }
          final Link _tmpRelationships_files = _tmpRelationships.getFiles();
          if (_tmpRelationships_files != null) {
            final Links _tmpRelationships_files_links = _tmpRelationships_files.getLinks();
            if (_tmpRelationships_files_links != null) {
              if (_tmpRelationships_files_links.getSelf() == null) {
                statement.bindNull(210);
              } else {
                statement.bindString(210, _tmpRelationships_files_links.getSelf());
              }
              if (_tmpRelationships_files_links.getRelated() == null) {
                statement.bindNull(211);
              } else {
                statement.bindString(211, _tmpRelationships_files_links.getRelated());
              }
            } else {
              statement.bindNull(210);
              statement.bindNull(211);
            }
          } else {
            statement.bindNull(210);
            statement.bindNull(211);
          }
          final Link _tmpRelationships_links = _tmpRelationships.getLinks();
          if (_tmpRelationships_links != null) {
            final Links _tmpRelationships_links_links = _tmpRelationships_links.getLinks();
            if (_tmpRelationships_links_links != null) {
              if (_tmpRelationships_links_links.getSelf() == null) {
                statement.bindNull(212);
              } else {
                statement.bindString(212, _tmpRelationships_links_links.getSelf());
              }
              if (_tmpRelationships_links_links.getRelated() == null) {
                statement.bindNull(213);
              } else {
                statement.bindString(213, _tmpRelationships_links_links.getRelated());
              }
            } else {
              statement.bindNull(212);
              statement.bindNull(213);
            }
          } else {
            statement.bindNull(212);
            statement.bindNull(213);
          }
          final Link _tmpRelationships_trashedfiles = _tmpRelationships.getTrashedfiles();
          if (_tmpRelationships_trashedfiles != null) {
            final Links _tmpRelationships_trashedfiles_links = _tmpRelationships_trashedfiles.getLinks();
            if (_tmpRelationships_trashedfiles_links != null) {
              if (_tmpRelationships_trashedfiles_links.getSelf() == null) {
                statement.bindNull(214);
              } else {
                statement.bindString(214, _tmpRelationships_trashedfiles_links.getSelf());
              }
              if (_tmpRelationships_trashedfiles_links.getRelated() == null) {
                statement.bindNull(215);
              } else {
                statement.bindString(215, _tmpRelationships_trashedfiles_links.getRelated());
              }
            } else {
              statement.bindNull(214);
              statement.bindNull(215);
            }
          } else {
            statement.bindNull(214);
            statement.bindNull(215);
          }
          final Link _tmpRelationships_incomingfolders = _tmpRelationships.getIncomingfolders();
          if (_tmpRelationships_incomingfolders != null) {
            final Links _tmpRelationships_incomingfolders_links = _tmpRelationships_incomingfolders.getLinks();
            if (_tmpRelationships_incomingfolders_links != null) {
              if (_tmpRelationships_incomingfolders_links.getSelf() == null) {
                statement.bindNull(216);
              } else {
                statement.bindString(216, _tmpRelationships_incomingfolders_links.getSelf());
              }
              if (_tmpRelationships_incomingfolders_links.getRelated() == null) {
                statement.bindNull(217);
              } else {
                statement.bindString(217, _tmpRelationships_incomingfolders_links.getRelated());
              }
            } else {
              statement.bindNull(216);
              statement.bindNull(217);
            }
          } else {
            statement.bindNull(216);
            statement.bindNull(217);
          }
          final Link _tmpRelationships_copy = _tmpRelationships.getCopy();
          if (_tmpRelationships_copy != null) {
            final Links _tmpRelationships_copy_links = _tmpRelationships_copy.getLinks();
            if (_tmpRelationships_copy_links != null) {
              if (_tmpRelationships_copy_links.getSelf() == null) {
                statement.bindNull(218);
              } else {
                statement.bindString(218, _tmpRelationships_copy_links.getSelf());
              }
              if (_tmpRelationships_copy_links.getRelated() == null) {
                statement.bindNull(219);
              } else {
                statement.bindString(219, _tmpRelationships_copy_links.getRelated());
              }
            } else {
              statement.bindNull(218);
              statement.bindNull(219);
            }
          } else {
            statement.bindNull(218);
            statement.bindNull(219);
          }
          final Link _tmpRelationships_outgoingfiles = _tmpRelationships.getOutgoingfiles();
          if (_tmpRelationships_outgoingfiles != null) {
            final Links _tmpRelationships_outgoingfiles_links = _tmpRelationships_outgoingfiles.getLinks();
            if (_tmpRelationships_outgoingfiles_links != null) {
              if (_tmpRelationships_outgoingfiles_links.getSelf() == null) {
                statement.bindNull(220);
              } else {
                statement.bindString(220, _tmpRelationships_outgoingfiles_links.getSelf());
              }
              if (_tmpRelationships_outgoingfiles_links.getRelated() == null) {
                statement.bindNull(221);
              } else {
                statement.bindString(221, _tmpRelationships_outgoingfiles_links.getRelated());
              }
            } else {
              statement.bindNull(220);
              statement.bindNull(221);
            }
          } else {
            statement.bindNull(220);
            statement.bindNull(221);
          }
          final Link _tmpRelationships_unzip = _tmpRelationships.getUnzip();
          if (_tmpRelationships_unzip != null) {
            final Links _tmpRelationships_unzip_links = _tmpRelationships_unzip.getLinks();
            if (_tmpRelationships_unzip_links != null) {
              if (_tmpRelationships_unzip_links.getSelf() == null) {
                statement.bindNull(222);
              } else {
                statement.bindString(222, _tmpRelationships_unzip_links.getSelf());
              }
              if (_tmpRelationships_unzip_links.getRelated() == null) {
                statement.bindNull(223);
              } else {
                statement.bindString(223, _tmpRelationships_unzip_links.getRelated());
              }
            } else {
              statement.bindNull(222);
              statement.bindNull(223);
            }
          } else {
            statement.bindNull(222);
            statement.bindNull(223);
          }
          final Link _tmpRelationships_accesschartdata = _tmpRelationships.getAccesschartdata();
          if (_tmpRelationships_accesschartdata != null) {
            final Links _tmpRelationships_accesschartdata_links = _tmpRelationships_accesschartdata.getLinks();
            if (_tmpRelationships_accesschartdata_links != null) {
              if (_tmpRelationships_accesschartdata_links.getSelf() == null) {
                statement.bindNull(224);
              } else {
                statement.bindString(224, _tmpRelationships_accesschartdata_links.getSelf());
              }
              if (_tmpRelationships_accesschartdata_links.getRelated() == null) {
                statement.bindNull(225);
              } else {
                statement.bindString(225, _tmpRelationships_accesschartdata_links.getRelated());
              }
            } else {
              statement.bindNull(224);
              statement.bindNull(225);
            }
          } else {
            statement.bindNull(224);
            statement.bindNull(225);
          }
          final Link _tmpRelationships_resourceproperty = _tmpRelationships.getResourceproperty();
          if (_tmpRelationships_resourceproperty != null) {
            final Links _tmpRelationships_resourceproperty_links = _tmpRelationships_resourceproperty.getLinks();
            if (_tmpRelationships_resourceproperty_links != null) {
              if (_tmpRelationships_resourceproperty_links.getSelf() == null) {
                statement.bindNull(226);
              } else {
                statement.bindString(226, _tmpRelationships_resourceproperty_links.getSelf());
              }
              if (_tmpRelationships_resourceproperty_links.getRelated() == null) {
                statement.bindNull(227);
              } else {
                statement.bindString(227, _tmpRelationships_resourceproperty_links.getRelated());
              }
            } else {
              statement.bindNull(226);
              statement.bindNull(227);
            }
          } else {
            statement.bindNull(226);
            statement.bindNull(227);
          }
          final Link _tmpRelationships_shortcut = _tmpRelationships.getShortcut();
          if (_tmpRelationships_shortcut != null) {
            final Links _tmpRelationships_shortcut_links = _tmpRelationships_shortcut.getLinks();
            if (_tmpRelationships_shortcut_links != null) {
              if (_tmpRelationships_shortcut_links.getSelf() == null) {
                statement.bindNull(228);
              } else {
                statement.bindString(228, _tmpRelationships_shortcut_links.getSelf());
              }
              if (_tmpRelationships_shortcut_links.getRelated() == null) {
                statement.bindNull(229);
              } else {
                statement.bindString(229, _tmpRelationships_shortcut_links.getRelated());
              }
            } else {
              statement.bindNull(228);
              statement.bindNull(229);
            }
          } else {
            statement.bindNull(228);
            statement.bindNull(229);
          }
          final Link _tmpRelationships_importfile = _tmpRelationships.getImportfile();
          if (_tmpRelationships_importfile != null) {
            final Links _tmpRelationships_importfile_links = _tmpRelationships_importfile.getLinks();
            if (_tmpRelationships_importfile_links != null) {
              if (_tmpRelationships_importfile_links.getSelf() == null) {
                statement.bindNull(230);
              } else {
                statement.bindString(230, _tmpRelationships_importfile_links.getSelf());
              }
              if (_tmpRelationships_importfile_links.getRelated() == null) {
                statement.bindNull(231);
              } else {
                statement.bindString(231, _tmpRelationships_importfile_links.getRelated());
              }
            } else {
              statement.bindNull(230);
              statement.bindNull(231);
            }
          } else {
            statement.bindNull(230);
            statement.bindNull(231);
          }
          final Link _tmpRelationships_previewzip = _tmpRelationships.getPreviewzip();
          if (_tmpRelationships_previewzip != null) {
            final Links _tmpRelationships_previewzip_links = _tmpRelationships_previewzip.getLinks();
            if (_tmpRelationships_previewzip_links != null) {
              if (_tmpRelationships_previewzip_links.getSelf() == null) {
                statement.bindNull(232);
              } else {
                statement.bindString(232, _tmpRelationships_previewzip_links.getSelf());
              }
              if (_tmpRelationships_previewzip_links.getRelated() == null) {
                statement.bindNull(233);
              } else {
                statement.bindString(233, _tmpRelationships_previewzip_links.getRelated());
              }
            } else {
              statement.bindNull(232);
              statement.bindNull(233);
            }
          } else {
            statement.bindNull(232);
            statement.bindNull(233);
          }
          final Link _tmpRelationships_tasks = _tmpRelationships.getTasks();
          if (_tmpRelationships_tasks != null) {
            final Links _tmpRelationships_tasks_links = _tmpRelationships_tasks.getLinks();
            if (_tmpRelationships_tasks_links != null) {
              if (_tmpRelationships_tasks_links.getSelf() == null) {
                statement.bindNull(234);
              } else {
                statement.bindString(234, _tmpRelationships_tasks_links.getSelf());
              }
              if (_tmpRelationships_tasks_links.getRelated() == null) {
                statement.bindNull(235);
              } else {
                statement.bindString(235, _tmpRelationships_tasks_links.getRelated());
              }
            } else {
              statement.bindNull(234);
              statement.bindNull(235);
            }
          } else {
            statement.bindNull(234);
            statement.bindNull(235);
          }
          final Link _tmpRelationships_custommetadata = _tmpRelationships.getCustommetadata();
          if (_tmpRelationships_custommetadata != null) {
            final Links _tmpRelationships_custommetadata_links = _tmpRelationships_custommetadata.getLinks();
            if (_tmpRelationships_custommetadata_links != null) {
              if (_tmpRelationships_custommetadata_links.getSelf() == null) {
                statement.bindNull(236);
              } else {
                statement.bindString(236, _tmpRelationships_custommetadata_links.getSelf());
              }
              if (_tmpRelationships_custommetadata_links.getRelated() == null) {
                statement.bindNull(237);
              } else {
                statement.bindString(237, _tmpRelationships_custommetadata_links.getRelated());
              }
            } else {
              statement.bindNull(236);
              statement.bindNull(237);
            }
          } else {
            statement.bindNull(236);
            statement.bindNull(237);
          }
          final Link _tmpRelationships_comments = _tmpRelationships.getComments();
          if (_tmpRelationships_comments != null) {
            final Links _tmpRelationships_comments_links = _tmpRelationships_comments.getLinks();
            if (_tmpRelationships_comments_links != null) {
              if (_tmpRelationships_comments_links.getSelf() == null) {
                statement.bindNull(238);
              } else {
                statement.bindString(238, _tmpRelationships_comments_links.getSelf());
              }
              if (_tmpRelationships_comments_links.getRelated() == null) {
                statement.bindNull(239);
              } else {
                statement.bindString(239, _tmpRelationships_comments_links.getRelated());
              }
            } else {
              statement.bindNull(238);
              statement.bindNull(239);
            }
          } else {
            statement.bindNull(238);
            statement.bindNull(239);
          }
          final Link _tmpRelationships_previewinfo = _tmpRelationships.getPreviewinfo();
          if (_tmpRelationships_previewinfo != null) {
            final Links _tmpRelationships_previewinfo_links = _tmpRelationships_previewinfo.getLinks();
            if (_tmpRelationships_previewinfo_links != null) {
              if (_tmpRelationships_previewinfo_links.getSelf() == null) {
                statement.bindNull(240);
              } else {
                statement.bindString(240, _tmpRelationships_previewinfo_links.getSelf());
              }
              if (_tmpRelationships_previewinfo_links.getRelated() == null) {
                statement.bindNull(241);
              } else {
                statement.bindString(241, _tmpRelationships_previewinfo_links.getRelated());
              }
            } else {
              statement.bindNull(240);
              statement.bindNull(241);
            }
          } else {
            statement.bindNull(240);
            statement.bindNull(241);
          }
          final Link _tmpRelationships_publiclink = _tmpRelationships.getPubliclink();
          if (_tmpRelationships_publiclink != null) {
            final Links _tmpRelationships_publiclink_links = _tmpRelationships_publiclink.getLinks();
            if (_tmpRelationships_publiclink_links != null) {
              if (_tmpRelationships_publiclink_links.getSelf() == null) {
                statement.bindNull(242);
              } else {
                statement.bindString(242, _tmpRelationships_publiclink_links.getSelf());
              }
              if (_tmpRelationships_publiclink_links.getRelated() == null) {
                statement.bindNull(243);
              } else {
                statement.bindString(243, _tmpRelationships_publiclink_links.getRelated());
              }
            } else {
              statement.bindNull(242);
              statement.bindNull(243);
            }
          } else {
            statement.bindNull(242);
            statement.bindNull(243);
          }
          final Link _tmpRelationships_parentfolders = _tmpRelationships.getParentfolders();
          if (_tmpRelationships_parentfolders != null) {
            final Links _tmpRelationships_parentfolders_links = _tmpRelationships_parentfolders.getLinks();
            if (_tmpRelationships_parentfolders_links != null) {
              if (_tmpRelationships_parentfolders_links.getSelf() == null) {
                statement.bindNull(244);
              } else {
                statement.bindString(244, _tmpRelationships_parentfolders_links.getSelf());
              }
              if (_tmpRelationships_parentfolders_links.getRelated() == null) {
                statement.bindNull(245);
              } else {
                statement.bindString(245, _tmpRelationships_parentfolders_links.getRelated());
              }
            } else {
              statement.bindNull(244);
              statement.bindNull(245);
            }
          } else {
            statement.bindNull(244);
            statement.bindNull(245);
          }
          final Link _tmpRelationships_versions = _tmpRelationships.getVersions();
          if (_tmpRelationships_versions != null) {
            final Links _tmpRelationships_versions_links = _tmpRelationships_versions.getLinks();
            if (_tmpRelationships_versions_links != null) {
              if (_tmpRelationships_versions_links.getSelf() == null) {
                statement.bindNull(246);
              } else {
                statement.bindString(246, _tmpRelationships_versions_links.getSelf());
              }
              if (_tmpRelationships_versions_links.getRelated() == null) {
                statement.bindNull(247);
              } else {
                statement.bindString(247, _tmpRelationships_versions_links.getRelated());
              }
            } else {
              statement.bindNull(246);
              statement.bindNull(247);
            }
          } else {
            statement.bindNull(246);
            statement.bindNull(247);
          }
          final Link _tmpRelationships_supportshare = _tmpRelationships.getSupportshare();
          if (_tmpRelationships_supportshare != null) {
            final Links _tmpRelationships_supportshare_links = _tmpRelationships_supportshare.getLinks();
            if (_tmpRelationships_supportshare_links != null) {
              if (_tmpRelationships_supportshare_links.getSelf() == null) {
                statement.bindNull(248);
              } else {
                statement.bindString(248, _tmpRelationships_supportshare_links.getSelf());
              }
              if (_tmpRelationships_supportshare_links.getRelated() == null) {
                statement.bindNull(249);
              } else {
                statement.bindString(249, _tmpRelationships_supportshare_links.getRelated());
              }
            } else {
              statement.bindNull(248);
              statement.bindNull(249);
            }
          } else {
            statement.bindNull(248);
            statement.bindNull(249);
          }
          final Link _tmpRelationships_timeline = _tmpRelationships.getTimeline();
          if (_tmpRelationships_timeline != null) {
            final Links _tmpRelationships_timeline_links = _tmpRelationships_timeline.getLinks();
            if (_tmpRelationships_timeline_links != null) {
              if (_tmpRelationships_timeline_links.getSelf() == null) {
                statement.bindNull(250);
              } else {
                statement.bindString(250, _tmpRelationships_timeline_links.getSelf());
              }
              if (_tmpRelationships_timeline_links.getRelated() == null) {
                statement.bindNull(251);
              } else {
                statement.bindString(251, _tmpRelationships_timeline_links.getRelated());
              }
            } else {
              statement.bindNull(250);
              statement.bindNull(251);
            }
          } else {
            statement.bindNull(250);
            statement.bindNull(251);
          }
          final Link _tmpRelationships_accessdata = _tmpRelationships.getAccessdata();
          if (_tmpRelationships_accessdata != null) {
            final Links _tmpRelationships_accessdata_links = _tmpRelationships_accessdata.getLinks();
            if (_tmpRelationships_accessdata_links != null) {
              if (_tmpRelationships_accessdata_links.getSelf() == null) {
                statement.bindNull(252);
              } else {
                statement.bindString(252, _tmpRelationships_accessdata_links.getSelf());
              }
              if (_tmpRelationships_accessdata_links.getRelated() == null) {
                statement.bindNull(253);
              } else {
                statement.bindString(253, _tmpRelationships_accessdata_links.getRelated());
              }
            } else {
              statement.bindNull(252);
              statement.bindNull(253);
            }
          } else {
            statement.bindNull(252);
            statement.bindNull(253);
          }
          final Link _tmpRelationships_breadcrumbs = _tmpRelationships.getBreadcrumbs();
          if (_tmpRelationships_breadcrumbs != null) {
            final Links _tmpRelationships_breadcrumbs_links = _tmpRelationships_breadcrumbs.getLinks();
            if (_tmpRelationships_breadcrumbs_links != null) {
              if (_tmpRelationships_breadcrumbs_links.getSelf() == null) {
                statement.bindNull(254);
              } else {
                statement.bindString(254, _tmpRelationships_breadcrumbs_links.getSelf());
              }
              if (_tmpRelationships_breadcrumbs_links.getRelated() == null) {
                statement.bindNull(255);
              } else {
                statement.bindString(255, _tmpRelationships_breadcrumbs_links.getRelated());
              }
            } else {
              statement.bindNull(254);
              statement.bindNull(255);
            }
          } else {
            statement.bindNull(254);
            statement.bindNull(255);
          }
          final Link _tmpRelationships_entity = _tmpRelationships.getEntity();
          if (_tmpRelationships_entity != null) {
            final Links _tmpRelationships_entity_links = _tmpRelationships_entity.getLinks();
            if (_tmpRelationships_entity_links != null) {
              if (_tmpRelationships_entity_links.getSelf() == null) {
                statement.bindNull(256);
              } else {
                statement.bindString(256, _tmpRelationships_entity_links.getSelf());
              }
              if (_tmpRelationships_entity_links.getRelated() == null) {
                statement.bindNull(257);
              } else {
                statement.bindString(257, _tmpRelationships_entity_links.getRelated());
              }
            } else {
              statement.bindNull(256);
              statement.bindNull(257);
            }
          } else {
            statement.bindNull(256);
            statement.bindNull(257);
          }
          final Link _tmpRelationships_statistics = _tmpRelationships.getStatistics();
          if (_tmpRelationships_statistics != null) {
            final Links _tmpRelationships_statistics_links = _tmpRelationships_statistics.getLinks();
            if (_tmpRelationships_statistics_links != null) {
              if (_tmpRelationships_statistics_links.getSelf() == null) {
                statement.bindNull(258);
              } else {
                statement.bindString(258, _tmpRelationships_statistics_links.getSelf());
              }
              if (_tmpRelationships_statistics_links.getRelated() == null) {
                statement.bindNull(259);
              } else {
                statement.bindString(259, _tmpRelationships_statistics_links.getRelated());
              }
            } else {
              statement.bindNull(258);
              statement.bindNull(259);
            }
          } else {
            statement.bindNull(258);
            statement.bindNull(259);
          }
          final Link _tmpRelationships_appdata = _tmpRelationships.getAppdata();
          if (_tmpRelationships_appdata != null) {
            final Links _tmpRelationships_appdata_links = _tmpRelationships_appdata.getLinks();
            if (_tmpRelationships_appdata_links != null) {
              if (_tmpRelationships_appdata_links.getSelf() == null) {
                statement.bindNull(260);
              } else {
                statement.bindString(260, _tmpRelationships_appdata_links.getSelf());
              }
              if (_tmpRelationships_appdata_links.getRelated() == null) {
                statement.bindNull(261);
              } else {
                statement.bindString(261, _tmpRelationships_appdata_links.getRelated());
              }
            } else {
              statement.bindNull(260);
              statement.bindNull(261);
            }
          } else {
            statement.bindNull(260);
            statement.bindNull(261);
          }
          final Link _tmpRelationships_permissions = _tmpRelationships.getPermissions();
          if (_tmpRelationships_permissions != null) {
            final Links _tmpRelationships_permissions_links = _tmpRelationships_permissions.getLinks();
            if (_tmpRelationships_permissions_links != null) {
              if (_tmpRelationships_permissions_links.getSelf() == null) {
                statement.bindNull(262);
              } else {
                statement.bindString(262, _tmpRelationships_permissions_links.getSelf());
              }
              if (_tmpRelationships_permissions_links.getRelated() == null) {
                statement.bindNull(263);
              } else {
                statement.bindString(263, _tmpRelationships_permissions_links.getRelated());
              }
            } else {
              statement.bindNull(262);
              statement.bindNull(263);
            }
          } else {
            statement.bindNull(262);
            statement.bindNull(263);
          }
          final Link _tmpRelationships_saveastemplate = _tmpRelationships.getSaveastemplate();
          if (_tmpRelationships_saveastemplate != null) {
            final Links _tmpRelationships_saveastemplate_links = _tmpRelationships_saveastemplate.getLinks();
            if (_tmpRelationships_saveastemplate_links != null) {
              if (_tmpRelationships_saveastemplate_links.getSelf() == null) {
                statement.bindNull(264);
              } else {
                statement.bindString(264, _tmpRelationships_saveastemplate_links.getSelf());
              }
              if (_tmpRelationships_saveastemplate_links.getRelated() == null) {
                statement.bindNull(265);
              } else {
                statement.bindString(265, _tmpRelationships_saveastemplate_links.getRelated());
              }
            } else {
              statement.bindNull(264);
              statement.bindNull(265);
            }
          } else {
            statement.bindNull(264);
            statement.bindNull(265);
          }
          final Link _tmpRelationships_submissions = _tmpRelationships.getSubmissions();
          if (_tmpRelationships_submissions != null) {
            final Links _tmpRelationships_submissions_links = _tmpRelationships_submissions.getLinks();
            if (_tmpRelationships_submissions_links != null) {
              if (_tmpRelationships_submissions_links.getSelf() == null) {
                statement.bindNull(266);
              } else {
                statement.bindString(266, _tmpRelationships_submissions_links.getSelf());
              }
              if (_tmpRelationships_submissions_links.getRelated() == null) {
                statement.bindNull(267);
              } else {
                statement.bindString(267, _tmpRelationships_submissions_links.getRelated());
              }
            } else {
              statement.bindNull(266);
              statement.bindNull(267);
            }
          } else {
            statement.bindNull(266);
            statement.bindNull(267);
          }
        } else {
          statement.bindNull(160);
          statement.bindNull(161);
          statement.bindNull(162);
          statement.bindNull(163);
          statement.bindNull(164);
          statement.bindNull(165);
          statement.bindNull(166);
          statement.bindNull(167);
          statement.bindNull(168);
          statement.bindNull(169);
          statement.bindNull(170);
          statement.bindNull(171);
          statement.bindNull(172);
          statement.bindNull(173);
          statement.bindNull(174);
          statement.bindNull(175);
          statement.bindNull(176);
          statement.bindNull(177);
          statement.bindNull(178);
          statement.bindNull(179);
          statement.bindNull(180);
          statement.bindNull(181);
          statement.bindNull(182);
          statement.bindNull(183);
          statement.bindNull(184);
          statement.bindNull(185);
          statement.bindNull(186);
          statement.bindNull(187);
          statement.bindNull(188);
          statement.bindNull(189);
          statement.bindNull(190);
          statement.bindNull(191);
          statement.bindNull(192);
          statement.bindNull(193);
          statement.bindNull(194);
          statement.bindNull(195);
          statement.bindNull(196);
          statement.bindNull(197);
          statement.bindNull(198);
          statement.bindNull(199);
          statement.bindNull(200);
          statement.bindNull(201);
          statement.bindNull(202);
          statement.bindNull(203);
          statement.bindNull(204);
          statement.bindNull(205);
          statement.bindNull(206);
          statement.bindNull(207);
          statement.bindNull(208);
          statement.bindNull(209);
          statement.bindNull(210);
          statement.bindNull(211);
          statement.bindNull(212);
          statement.bindNull(213);
          statement.bindNull(214);
          statement.bindNull(215);
          statement.bindNull(216);
          statement.bindNull(217);
          statement.bindNull(218);
          statement.bindNull(219);
          statement.bindNull(220);
          statement.bindNull(221);
          statement.bindNull(222);
          statement.bindNull(223);
          statement.bindNull(224);
          statement.bindNull(225);
          statement.bindNull(226);
          statement.bindNull(227);
          statement.bindNull(228);
          statement.bindNull(229);
          statement.bindNull(230);
          statement.bindNull(231);
          statement.bindNull(232);
          statement.bindNull(233);
          statement.bindNull(234);
          statement.bindNull(235);
          statement.bindNull(236);
          statement.bindNull(237);
          statement.bindNull(238);
          statement.bindNull(239);
          statement.bindNull(240);
          statement.bindNull(241);
          statement.bindNull(242);
          statement.bindNull(243);
          statement.bindNull(244);
          statement.bindNull(245);
          statement.bindNull(246);
          statement.bindNull(247);
          statement.bindNull(248);
          statement.bindNull(249);
          statement.bindNull(250);
          statement.bindNull(251);
          statement.bindNull(252);
          statement.bindNull(253);
          statement.bindNull(254);
          statement.bindNull(255);
          statement.bindNull(256);
          statement.bindNull(257);
          statement.bindNull(258);
          statement.bindNull(259);
          statement.bindNull(260);
          statement.bindNull(261);
          statement.bindNull(262);
          statement.bindNull(263);
          statement.bindNull(264);
          statement.bindNull(265);
          statement.bindNull(266);
          statement.bindNull(267);
        }
        final Links _tmpLinks = entity.getLinks();
        if (_tmpLinks != null) {
          if (_tmpLinks.getSelf() == null) {
            statement.bindNull(268);
          } else {
            statement.bindString(268, _tmpLinks.getSelf());
          }
          if (_tmpLinks.getRelated() == null) {
            statement.bindNull(269);
          } else {
            statement.bindString(269, _tmpLinks.getRelated());
          }
        } else {
          statement.bindNull(268);
          statement.bindNull(269);
        }
        final Offline _tmpOfflineData = entity.getOfflineData();
        if (_tmpOfflineData != null) {
          final Integer _tmpIsOffline = _tmpOfflineData.getOffline() == null ? null : (_tmpOfflineData.getOffline() ? 1 : 0);
          if (_tmpIsOffline == null) {
            statement.bindNull(270);
          } else {
            statement.bindLong(270, _tmpIsOffline);
          }
          if (_tmpOfflineData.getOfflineStatus() == null) {
            statement.bindNull(271);
          } else {
            statement.bindLong(271, _tmpOfflineData.getOfflineStatus());
          }
          final Integer _tmpIsOfflineParentFolder = _tmpOfflineData.getOfflineParentFolder() == null ? null : (_tmpOfflineData.getOfflineParentFolder() ? 1 : 0);
          if (_tmpIsOfflineParentFolder == null) {
            statement.bindNull(272);
          } else {
            statement.bindLong(272, _tmpIsOfflineParentFolder);
          }
          if (_tmpOfflineData.getDownloadPath() == null) {
            statement.bindNull(273);
          } else {
            statement.bindString(273, _tmpOfflineData.getDownloadPath());
          }
          if (_tmpOfflineData.getDownloadPercentage() == null) {
            statement.bindNull(274);
          } else {
            statement.bindLong(274, _tmpOfflineData.getDownloadPercentage());
          }
          if (_tmpOfflineData.getOfflineTime() == null) {
            statement.bindNull(275);
          } else {
            statement.bindLong(275, _tmpOfflineData.getOfflineTime());
          }
          if (_tmpOfflineData.getRootParentID() == null) {
            statement.bindNull(276);
          } else {
            statement.bindString(276, _tmpOfflineData.getRootParentID());
          }
          if (_tmpOfflineData.getFolderDownloadStatus() == null) {
            statement.bindNull(277);
          } else {
            statement.bindString(277, _tmpOfflineData.getFolderDownloadStatus());
          }
        } else {
          statement.bindNull(270);
          statement.bindNull(271);
          statement.bindNull(272);
          statement.bindNull(273);
          statement.bindNull(274);
          statement.bindNull(275);
          statement.bindNull(276);
          statement.bindNull(277);
        }
        final ShareData _tmpSharedData = entity.getSharedData();
        if (_tmpSharedData != null) {
          if (_tmpSharedData.getSharedBy() == null) {
            statement.bindNull(278);
          } else {
            statement.bindString(278, _tmpSharedData.getSharedBy());
          }
          if (_tmpSharedData.getSharedTime() == null) {
            statement.bindNull(279);
          } else {
            statement.bindString(279, _tmpSharedData.getSharedTime());
          }
          if (_tmpSharedData.getSharedTimeI18() == null) {
            statement.bindNull(280);
          } else {
            statement.bindString(280, _tmpSharedData.getSharedTimeI18());
          }
          if (_tmpSharedData.getSharedTimeInMillis() == null) {
            statement.bindNull(281);
          } else {
            statement.bindLong(281, _tmpSharedData.getSharedTimeInMillis());
          }
          if (_tmpSharedData.getSharedTo() == null) {
            statement.bindNull(282);
          } else {
            statement.bindString(282, _tmpSharedData.getSharedTo());
          }
          if (_tmpSharedData.getSharedById() == null) {
            statement.bindNull(283);
          } else {
            statement.bindString(283, _tmpSharedData.getSharedById());
          }
        } else {
          statement.bindNull(278);
          statement.bindNull(279);
          statement.bindNull(280);
          statement.bindNull(281);
          statement.bindNull(282);
          statement.bindNull(283);
        }
        if (entity.getFilteredLabelId() == null) {
          statement.bindNull(284);
        } else {
          statement.bindString(284, entity.getFilteredLabelId());
        }
        if (entity.getOffset() == null) {
          statement.bindNull(285);
        } else {
          statement.bindLong(285, entity.getOffset());
        }
        final Integer _tmpIsLabeled = entity.getLabeled() == null ? null : (entity.getLabeled() ? 1 : 0);
        if (_tmpIsLabeled == null) {
          statement.bindNull(286);
        } else {
          statement.bindLong(286, _tmpIsLabeled);
        }
        statement.bindLong(287, entity.isThumbGenerated() ? 1 : 0);
        if (entity.getResourceId() == null) {
          statement.bindNull(288);
        } else {
          statement.bindString(288, entity.getResourceId());
        }
      }
    };
  }

  @Override
  public Object insertFileList(final List<FileInfo> fileList, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFileInfo.insert(fileList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void insertFile(final FileInfo file) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFileInfo.insert(file);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateFile(final FileInfo file, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfFileInfo.handle(file);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void updateFileAsRead(final String resourceId, final boolean unread) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "UPDATE file SET isUnread = ? WHERE resourceId = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, unread ? 1 : 0);
    _argIndex++;
    if (resourceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, resourceId);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      closeStatement(_stmt);
    }
  }

  @Override
  public void updateFileFinalStatus(final String resourceId, final boolean newFileStatus) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "UPDATE file SET isMarkedFinal = ? WHERE resourceId = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newFileStatus ? 1 : 0);
    _argIndex++;
    if (resourceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, resourceId);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      closeStatement(_stmt);
    }
  }

  @Override
  public void updateFileFinalStatusWithCapabilities(final String resourceId, final boolean newFileStatus, final boolean canEdit, final boolean canRename) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "UPDATE file SET isMarkedFinal = ?, canEdit = ?, canRename = ? WHERE resourceId = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newFileStatus ? 1 : 0);
    _argIndex++;
    _stmt.bindLong(_argIndex, canEdit ? 1 : 0);
    _argIndex++;
    _stmt.bindLong(_argIndex, canRename ? 1 : 0);
    _argIndex++;
    if (resourceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, resourceId);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      closeStatement(_stmt);
    }
  }

  @Override
  public void updateFileListStatus(final List<String> resourceIds, final int status) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE file SET status = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE resourceId IN (");
    final int _inputSizeResourceIds = resourceIds == null ? 1 : resourceIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeResourceIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex++;
    if (resourceIds == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (String _item : resourceIds) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    _argIndex--;
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      closeStatement(_stmt);
    }
  }

  @Override
  public void clearFiles() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM file";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      closeStatement(_stmt);
    }
  }

  @Override
  public void clearFilesExcludingUpload() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM file WHERE upload_data_upload_id IS NULL OR upload_data_upload_id = ''";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      closeStatement(_stmt);
    }
  }

  @Override
  public List<FileInfo> getAllFilesList() {
    final String _sql = "SELECT * FROM file WHERE upload_data_upload_id IS NULL OR upload_data_upload_id = '' ORDER BY size DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FileInfo> _list = new ArrayList<FileInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _list.add(__entityCursorConverterFileInfo(_cursor));
      }
      final List<FileInfo> _result = _list;
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FileInfo> getFavourites() {
    final String _sql = "SELECT * FROM file WHERE favorite == 1 AND (upload_data_upload_id IS NULL OR upload_data_upload_id == '') ORDER BY name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FileInfo> _list = new ArrayList<FileInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _list.add(__entityCursorConverterFileInfo(_cursor));
      }
      final List<FileInfo> _result = _list;
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateFavouriteField(final String resourceId, final Boolean offline, final Integer offlineStatus, final Boolean offlineParentFolder, final String downloadPath, final Integer downloadPercentage, final Long offlineTime, final String rootParentID, final String folderDownloadStatus) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "UPDATE file SET isOffline = ?, offlineStatus = ?, isOfflineParentFolder = ?, downloadPath = ?, downloadPercentage = ?, offlineTime = ?, rootParentID = ?, folderDownloadStatus = ? WHERE resourceId = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (offline == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, offline ? 1 : 0);
    }
    _argIndex++;
    if (offlineStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, offlineStatus);
    }
    _argIndex++;
    if (offlineParentFolder == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, offlineParentFolder ? 1 : 0);
    }
    _argIndex++;
    if (downloadPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, downloadPath);
    }
    _argIndex++;
    if (downloadPercentage == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, downloadPercentage);
    }
    _argIndex++;
    if (offlineTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, offlineTime);
    }
    _argIndex++;
    if (rootParentID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, rootParentID);
    }
    _argIndex++;
    if (folderDownloadStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, folderDownloadStatus);
    }
    _argIndex++;
    if (resourceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, resourceId);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      closeStatement(_stmt);
    }
  }

  @Override
  public void updateFavouriteField(final String resourceId, final boolean favourite) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "UPDATE file SET favorite =  ? WHERE resourceId = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, favourite ? 1 : 0);
    _argIndex++;
    if (resourceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, resourceId);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      closeStatement(_stmt);
    }
  }

  @Override
  public void updateFavouriteListField(final List<String> resourceId, final boolean favourite) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE file SET favorite =  ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE resourceId IN (");
    final int _inputSizeResourceId = resourceId == null ? 1 : resourceId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeResourceId);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, favourite ? 1 : 0);
    _argIndex++;
    if (resourceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (String _item : resourceId) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    _argIndex--;
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      closeStatement(_stmt);
    }
  }

  @Override
  public void updateLabelField(final String resourceId, final List<FileLabel> fileLabels, final boolean isLabeled) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "UPDATE file SET fileLabel = ?, isLabeled = ? WHERE resourceId = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    final String _tmpFileLabels = __fileLabelConverter.convertStringFromList(fileLabels);
    if (_tmpFileLabels == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmpFileLabels);
    }
    _argIndex++;
    _stmt.bindLong(_argIndex, isLabeled ? 1 : 0);
    _argIndex++;
    if (resourceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, resourceId);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      closeStatement(_stmt);
    }
  }

  @Override
  public void updateField(final String resourceId, final String name) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "UPDATE file SET name = ? WHERE resourceId = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex++;
    if (resourceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, resourceId);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      closeStatement(_stmt);
    }
  }

  @Override
  public void updateParentUploadStatus(final String parentId, final int uploadStatus) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "UPDATE file SET upload_data_upload_status = ? WHERE parentID = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uploadStatus);
    _argIndex++;
    if (parentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, parentId);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      closeStatement(_stmt);
    }
  }

  @Override
  public void updateParentUploadStatus(final String currentUploadId, final String newUploadId) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "Update file set upload_data_upload_status = ? WHERE resourceId == ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (newUploadId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newUploadId);
    }
    _argIndex++;
    if (currentUploadId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentUploadId);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      closeStatement(_stmt);
    }
  }

  @Override
  public void updateUploadProgress(final String uploadId, final int completedRatio, final int uploadStatus) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "UPDATE file SET upload_data_completed_ratio = ?, upload_data_upload_status = ? WHERE upload_data_upload_id = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, completedRatio);
    _argIndex++;
    _stmt.bindLong(_argIndex, uploadStatus);
    _argIndex++;
    if (uploadId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uploadId);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      closeStatement(_stmt);
    }
  }

  @Override
  public void updateUploadProgress(final String uploadId, final int completedRatio, final int uploadStatus, final int retryCount) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "UPDATE file SET upload_data_completed_ratio = ?, upload_data_upload_status = ?, upload_data_retry_count = ? WHERE upload_data_upload_id = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, completedRatio);
    _argIndex++;
    _stmt.bindLong(_argIndex, uploadStatus);
    _argIndex++;
    _stmt.bindLong(_argIndex, retryCount);
    _argIndex++;
    if (uploadId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uploadId);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      closeStatement(_stmt);
    }
  }

  @Override
  public FileInfo getFileWithId(final String resourceId) {
    final String _sql = "Select * FROM file WHERE resourceId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (resourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FileInfo> _list = new ArrayList<FileInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _list.add(__entityCursorConverterFileInfo(_cursor));
      }
      final FileInfo _result = _list.isEmpty() ? null : _list.get(0);
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getFirstUploadItem(final Continuation<? super FileInfo> $completion) {
    final String _sql = "Select * FROM file WHERE resourceType = 2 AND (upload_data_upload_id IS NULL OR upload_data_upload_id == '') ORDER BY createdTimeInMillisecond ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FileInfo>() {
      @Override
      public FileInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final List<FileInfo> _list = new ArrayList<FileInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _list.add(__entityCursorConverterFileInfo(_cursor));
          }
          final FileInfo _result = _list.isEmpty() ? null : _list.get(0);
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getFirstUploadItemOfBatch(final String batchId, final Continuation<? super FileInfo> $completion) {
    final String _sql = "Select * FROM file WHERE upload_data_upload_status = 2 AND parentID = ? AND (upload_data_upload_id IS NULL OR upload_data_upload_id == '') ORDER BY createdTimeInMillisecond ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (batchId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, batchId);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FileInfo>() {
      @Override
      public FileInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final List<FileInfo> _list = new ArrayList<FileInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _list.add(__entityCursorConverterFileInfo(_cursor));
          }
          final FileInfo _result = _list.isEmpty() ? null : _list.get(0);
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public boolean isFolderNameExists(final String name, final String parentID) {
    final String _sql = "Select * FROM file WHERE resourceType = 2 AND name = ? AND parentID = ? AND (upload_data_upload_id IS NULL OR upload_data_upload_id = '')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex++;
    if (parentID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentID);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result = _cursor.moveToFirst();
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getUploadFiles(final Continuation<? super List<FileInfo>> $completion) {
    final String _sql = "SELECT * FROM file WHERE upload_data_upload_id IS NULL OR upload_data_upload_id = ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FileInfo>>() {
      @Override
      public List<FileInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final List<FileInfo> _list = new ArrayList<FileInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _list.add(__entityCursorConverterFileInfo(_cursor));
          }
          final List<FileInfo> _result = _list;
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getFirstUploadItemOfExternalUserId(final String externalUserId, final Continuation<? super FileInfo> $completion) {
    final String _sql = "SELECT * FROM file WHERE upload_data_upload_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (externalUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, externalUserId);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FileInfo>() {
      @Override
      public FileInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final List<FileInfo> _list = new ArrayList<FileInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _list.add(__entityCursorConverterFileInfo(_cursor));
          }
          final FileInfo _result = _list.isEmpty() ? null : _list.get(0);
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteOtherUploadItemExternalUserId(final String externalUserId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final String _sql = "DELETE FROM file WHERE upload_data_upload_id = ?";
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (externalUserId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, externalUserId);
        }
        _argIndex++;
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          closeStatement(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getPendingUploads(final String parentId, final Continuation<? super List<FileInfo>> $completion) {
    final String _sql = "SELECT * FROM file WHERE (upload_data_upload_id IS NULL OR upload_data_upload_id = '') AND parentID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FileInfo>>() {
      @Override
      public List<FileInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final List<FileInfo> _list = new ArrayList<FileInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _list.add(__entityCursorConverterFileInfo(_cursor));
          }
          final List<FileInfo> _result = _list;
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getPendingUploadFiles(final String batchId, final Continuation<? super List<FileInfo>> $completion) {
    final String _sql = "SELECT * FROM file WHERE (upload_data_upload_id IS NULL OR upload_data_upload_id = '') AND parentID = ? AND resourceType = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (batchId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, batchId);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FileInfo>>() {
      @Override
      public List<FileInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final List<FileInfo> _list = new ArrayList<FileInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _list.add(__entityCursorConverterFileInfo(_cursor));
          }
          final List<FileInfo> _result = _list;
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteUploads(final String parentID, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final String _sql = "DELETE FROM file WHERE parentID = ? AND (upload_data_upload_id IS NULL OR upload_data_upload_id = '' AND parentID = ?)";
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (parentID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, parentID);
        }
        _argIndex++;
        if (parentID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, parentID);
        }
        _argIndex++;
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          closeStatement(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteUploadFileTypes(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final String _sql = "DELETE FROM file WHERE upload_data_upload_id IS NULL OR upload_data_upload_id = ''";
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          closeStatement(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public void updateParentUploadStatus(final String parentId, final int currentStatus, final int uploadStatus) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "UPDATE file SET upload_data_upload_status = ? WHERE parentID = ? AND upload_data_upload_status = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uploadStatus);
    _argIndex++;
    if (parentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, parentId);
    }
    _argIndex++;
    _stmt.bindLong(_argIndex, currentStatus);
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      closeStatement(_stmt);
    }
  }

  @Override
  public void changeAllUploadStatus(final int currentStatus, final int uploadStatus) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "UPDATE file SET upload_data_upload_status = ? WHERE upload_data_upload_status == ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uploadStatus);
    _argIndex++;
    _stmt.bindLong(_argIndex, currentStatus);
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      closeStatement(_stmt);
    }
  }

  @Override
  public List<FileInfo> getFileList(final String parentID) {
    final String _sql = "SELECT * FROM file WHERE parentID = ? ORDER BY name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parentID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentID);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FileInfo> _list = new ArrayList<FileInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _list.add(__entityCursorConverterFileInfo(_cursor));
      }
      final List<FileInfo> _result = _list;
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FileInfo> getFileListWithLimit(final String parentID, final int limit, final int offset) {
    final String _sql = "SELECT * FROM file WHERE parentID = ? LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (parentID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentID);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, limit);
    _argIndex++;
    _statement.bindLong(_argIndex, offset);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FileInfo> _list = new ArrayList<FileInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _list.add(__entityCursorConverterFileInfo(_cursor));
      }
      final List<FileInfo> _result = _list;
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FileInfo> getPagerFileList(final String parentID) {
    final String _sql = "SELECT * FROM file WHERE parentID = ? ORDER BY name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parentID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentID);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FileInfo> _list = new ArrayList<FileInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _list.add(__entityCursorConverterFileInfo(_cursor));
      }
      final List<FileInfo> _result = _list;
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FileInfo> getPreviewableFilesList(final String parentID) {
    final String _sql = "SELECT * FROM file WHERE parentID = ? AND isEncrypted = '0' AND size > 0 AND name NOT LIKE '%_Vault.org' COLLATE NOCASE  ORDER BY name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parentID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentID);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FileInfo> _list = new ArrayList<FileInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _list.add(__entityCursorConverterFileInfo(_cursor));
      }
      final List<FileInfo> _result = _list;
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PagingSource<Integer, FileInfo> getFilePagedList(final String parentID) {
    final String _sql = "SELECT * FROM file WHERE parentID = ? ORDER BY name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parentID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentID);
    }
    _argIndex++;
    return new LimitOffsetPagingSource<FileInfo>(_statement, __db, new String[] {"file"}) {
      @Override
      protected List<FileInfo> convertRows(final Cursor _cursor) {
        final List<FileInfo> _list = new ArrayList<FileInfo>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _list.add(__entityCursorConverterFileInfo(_cursor));
        }
        final List<FileInfo> _result = _list;
        return _result;
      }
    };
  }

  @Override
  public PagingSource<Integer, FileData> getFileSuggestionsList() {
    final String _sql = "SELECT * FROM fileSuggestions ORDER BY userAccessTimeInMillisecond DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return new LimitOffsetPagingSource<FileData>(_statement, __db, new String[] {"filesuggestions", "offline_file"}) {
      @Override
      protected List<FileData> convertRows(final Cursor _cursor) {
        final List<FileInfo> _rows = new ArrayList<FileInfo>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _rows.add(__entityCursorConverterFileInfo(_cursor));
        }
        final List<FileData> _list = __fileDataOf(_rows);
        final List<FileData> _result = _list;
        return _result;
      }
    };
  }

  @Override
  public PagingSource<Integer, FileData> getFavouriteFilePagingList() {
    final String _sql = "SELECT * FROM file WHERE favorite = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return new LimitOffsetPagingSource<FileData>(_statement, __db, new String[] {"file", "offline_file"}) {
      @Override
      protected List<FileData> convertRows(final Cursor _cursor) {
        final List<FileInfo> _rows = new ArrayList<FileInfo>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _rows.add(__entityCursorConverterFileInfo(_cursor));
        }
        final List<FileData> _list = __fileDataOf(_rows);
        final List<FileData> _result = _list;
        return _result;
      }
    };
  }

  @Override
  public PagingSource<Integer, FileData> getFavouriteFilePagingList(final SupportSQLiteQuery query) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.copyFrom(query);
    return new LimitOffsetPagingSource<FileData>(_statement, __db, new String[] {"file", "offline_file"}) {
      @Override
      protected List<FileData> convertRows(final Cursor _cursor) {
        final List<FileInfo> _rows = new ArrayList<FileInfo>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _rows.add(__entityCursorConverterFileInfo(_cursor));
        }
        final List<FileData> _list = __fileDataOf(_rows);
        final List<FileData> _result = _list;
        return _result;
      }
    };
  }

  @Override
  public PagingSource<Integer, FileData> getSharedWithMePagingList() {
    final String _sql = "SELECT * FROM file WHERE workspace IS NOT NULL AND workspace != ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return new LimitOffsetPagingSource<FileData>(_statement, __db, new String[] {"file", "offline_file"}) {
      @Override
      protected List<FileData> convertRows(final Cursor _cursor) {
        final List<FileInfo> _rows = new ArrayList<FileInfo>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _rows.add(__entityCursorConverterFileInfo(_cursor));
        }
        final List<FileData> _list = __fileDataOf(_rows);
        final List<FileData> _result = _list;
        return _result;
      }
    };
  }

  @Override
  public PagingSource<Integer, FileData> getFilePagingList(final SupportSQLiteQuery query) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.copyFrom(query);
    return new LimitOffsetPagingSource<FileData>(_statement, __db, new String[] {"file", "offline_file"}) {
      @Override
      protected List<FileData> convertRows(final Cursor _cursor) {
        final List<FileInfo> _rows = new ArrayList<FileInfo>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _rows.add(__entityCursorConverterFileInfo(_cursor));
        }
        final List<FileData> _list = __fileDataOf(_rows);
        final List<FileData> _result = _list;
        return _result;
      }
    };
  }

  @Override
  public List<FileData> getFileDataList(final SupportSQLiteQuery query) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.copyFrom(query);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<FileInfo> _rows = new ArrayList<FileInfo>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _rows.add(__entityCursorConverterFileInfo(_cursor));
        }
        final List<FileData> _list = __fileDataOf(_rows);
        final List<FileData> _result = _list;
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FileData> getFileDataList(final String parentID) {
    final String _sql = "SELECT * FROM file WHERE parentID = ? AND deletable = 0 ORDER BY status DESC, CASE WHEN resourceType = 1 THEN 1 ELSE 2 END, name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parentID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentID);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<FileInfo> _rows = new ArrayList<FileInfo>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _rows.add(__entityCursorConverterFileInfo(_cursor));
        }
        final List<FileData> _list = __fileDataOf(_rows);
        final List<FileData> _result = _list;
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PagingSource<Integer, FileData> getUnReadFilesPagingList(final String libraryId) {
    final String _sql = "SELECT * FROM file WHERE parentID = ? AND isUnRead = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (libraryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, libraryId);
    }
    _argIndex++;
    return new LimitOffsetPagingSource<FileData>(_statement, __db, new String[] {"file", "offline_file"}) {
      @Override
      protected List<FileData> convertRows(final Cursor _cursor) {
        final List<FileInfo> _rows = new ArrayList<FileInfo>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _rows.add(__entityCursorConverterFileInfo(_cursor));
        }
        final List<FileData> _list = __fileDataOf(_rows);
        final List<FileData> _result = _list;
        return _result;
      }
    };
  }

  @Override
  public List<FileInfo> getSharedWithMeList() {
    final String _sql = "SELECT * FROM file WHERE isShared = 1 AND upload_data_upload_id IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FileInfo> _list = new ArrayList<FileInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _list.add(__entityCursorConverterFileInfo(_cursor));
      }
      final List<FileInfo> _result = _list;
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FileInfo> getSharedWithMePagerFileList() {
    final String _sql = "SELECT * FROM file WHERE parentID = '0'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FileInfo> _list = new ArrayList<FileInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _list.add(__entityCursorConverterFileInfo(_cursor));
      }
      final List<FileInfo> _result = _list;
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PagingSource<Integer, FileData> getSharedWithMePagingList(final SupportSQLiteQuery query) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.copyFrom(query);
    return new LimitOffsetPagingSource<FileData>(_statement, __db, new String[] {"file", "offline_file"}) {
      @Override
      protected List<FileData> convertRows(final Cursor _cursor) {
        final List<FileInfo> _rows = new ArrayList<FileInfo>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _rows.add(__entityCursorConverterFileInfo(_cursor));
        }
        final List<FileData> _list = __fileDataOf(_rows);
        final List<FileData> _result = _list;
        return _result;
      }
    };
  }

  @Override
  public PagingSource<Integer, FileData> getOfflineFilePagingList(final String organisationId) {
    final String _sql = "SELECT * FROM file WHERE parentID = ? AND isOfflineParentFolder = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (organisationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, organisationId);
    }
    _argIndex++;
    return new LimitOffsetPagingSource<FileData>(_statement, __db, new String[] {"file", "offline_file"}) {
      @Override
      protected List<FileData> convertRows(final Cursor _cursor) {
        final List<FileInfo> _rows = new ArrayList<FileInfo>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _rows.add(__entityCursorConverterFileInfo(_cursor));
        }
        final List<FileData> _list = __fileDataOf(_rows);
        final List<FileData> _result = _list;
        return _result;
      }
    };
  }

  @Override
  public Object getOfflineFileDataListWithOrgId(final String organizationId, final Continuation<? super List<FileData>> $completion) {
    final String _sql = "SELECT * FROM file WHERE isOffline == true AND parentID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (organizationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, organizationId);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<FileData>>() {
      @Override
      public List<FileData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final List<FileInfo> _rows = new ArrayList<FileInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _rows.add(__entityCursorConverterFileInfo(_cursor));
          }
          final List<FileData> _list = __fileDataOf(_rows);
          final List<FileData> _result = _list;
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteFavouriteFiles(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final String _sql = "DELETE FROM file WHERE favorite = 1 AND upload_data_upload_id IS NULL";
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          closeStatement(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteRecentFiles(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final String _sql = "DELETE FROM file WHERE isRecent = 1 AND upload_data_upload_id IS NULL";
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          closeStatement(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSharedWithMeFiles(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final String _sql = "DELETE FROM file WHERE isShared = 1 AND upload_data_upload_id IS NULL";
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          closeStatement(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteLabeledFiles(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final String _sql = "DELETE FROM file WHERE isLabeled = 1 AND upload_data_upload_id IS NULL";
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          closeStatement(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public PagingSource<Integer, FileData> getRecentFilePagingList() {
    final String _sql = "SELECT * FROM file WHERE isRecent = 1 AND upload_data_upload_id IS NULL AND forSuggestions = 0 ORDER BY userAccessTimeInMillisecond DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return new LimitOffsetPagingSource<FileData>(_statement, __db, new String[] {"file", "offline_file"}) {
      @Override
      protected List<FileData> convertRows(final Cursor _cursor) {
        final List<FileInfo> _rows = new ArrayList<FileInfo>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _rows.add(__entityCursorConverterFileInfo(_cursor));
        }
        final List<FileData> _list = __fileDataOf(_rows);
        final List<FileData> _result = _list;
        return _result;
      }
    };
  }

  @Override
  public PagingSource<Integer, FileData> getRecentFilePagingListWithRecentAction() {
    final String _sql = "SELECT * FROM file WHERE isRecent = 1 AND upload_data_upload_id IS NULL AND forSuggestions = 0 ORDER BY recentAction";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return new LimitOffsetPagingSource<FileData>(_statement, __db, new String[] {"file", "offline_file"}) {
      @Override
      protected List<FileData> convertRows(final Cursor _cursor) {
        final List<FileInfo> _rows = new ArrayList<FileInfo>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _rows.add(__entityCursorConverterFileInfo(_cursor));
        }
        final List<FileData> _list = __fileDataOf(_rows);
        final List<FileData> _result = _list;
        return _result;
      }
    };
  }

  @Override
  public PagingSource<Integer, FileData> getRecentFilePagingList(final SupportSQLiteQuery query) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.copyFrom(query);
    return new LimitOffsetPagingSource<FileData>(_statement, __db, new String[] {"file", "offline_file"}) {
      @Override
      protected List<FileData> convertRows(final Cursor _cursor) {
        final List<FileInfo> _rows = new ArrayList<FileInfo>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _rows.add(__entityCursorConverterFileInfo(_cursor));
        }
        final List<FileData> _list = __fileDataOf(_rows);
        final List<FileData> _result = _list;
        return _result;
      }
    };
  }

  @Override
  public Flow<List<FileInfo>> getTrashFileList(final String parentID) {
    final String _sql = "SELECT * FROM file WHERE parentID = ? AND resourceType = 4 ORDER BY name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parentID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentID);
    }
    _argIndex++;
    return CoroutinesRoom.createFlow(__db, false, new String[] {"file"}, new Callable<List<FileInfo>>() {
      @Override
      public List<FileInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<FileInfo> _list = new ArrayList<FileInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _list.add(__entityCursorConverterFileInfo(_cursor));
          }
          final List<FileInfo> _result = _list;
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public PagingSource<Integer, FileData> getTrashFilePagingList(final String parentID) {
    final String _sql = "SELECT * FROM file WHERE parentID = ? AND resourceType = 4 ORDER BY name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parentID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentID);
    }
    _argIndex++;
    return new LimitOffsetPagingSource<FileData>(_statement, __db, new String[] {"file", "offline_file"}) {
      @Override
      protected List<FileData> convertRows(final Cursor _cursor) {
        final List<FileInfo> _rows = new ArrayList<FileInfo>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _rows.add(__entityCursorConverterFileInfo(_cursor));
        }
        final List<FileData> _list = __fileDataOf(_rows);
        final List<FileData> _result = _list;
        return _result;
      }
    };
  }

  @Override
  public void delete(final FileInfo file) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFileInfo.handle(file);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTrashFilesByParentId(final String parentID) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM file WHERE parentID = ? AND PARENTID = ( SELECT resourceId FROM file WHERE parentID = ? AND ( lastacsservername LIKE 'Trashed/home%' OR lastacsservername = 'Trashed' ))";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (parentID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, parentID);
    }
    _argIndex++;
    if (parentID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, parentID);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      closeStatement(_stmt);
    }
  }

  @Override
  public List<FileInfo> getLabeledFileList() {
    final String _sql = "SELECT * FROM file WHERE isLabeled = 1 AND (upload_data_upload_id IS NULL OR upload_data_upload_id = '')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FileInfo> _list = new ArrayList<FileInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _list.add(__entityCursorConverterFileInfo(_cursor));
      }
      final List<FileInfo> _result = _list;
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PagingSource<Integer, FileData> getLabeledFilePagingList() {
    final String _sql = "SELECT * FROM file WHERE isLabeled = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return new LimitOffsetPagingSource<FileData>(_statement, __db, new String[] {"file", "offline_file"}) {
      @Override
      protected List<FileData> convertRows(final Cursor _cursor) {
        final List<FileInfo> _rows = new ArrayList<FileInfo>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _rows.add(__entityCursorConverterFileInfo(_cursor));
        }
        final List<FileData> _list = __fileDataOf(_rows);
        final List<FileData> _result = _list;
        return _result;
      }
    };
  }

  @Override
  public PagingSource<Integer, FileData> getLabeledFilePagingList(final SupportSQLiteQuery query) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.copyFrom(query);
    return new LimitOffsetPagingSource<FileData>(_statement, __db, new String[] {"file", "offline_file"}) {
      @Override
      protected List<FileData> convertRows(final Cursor _cursor) {
        final List<FileInfo> _rows = new ArrayList<FileInfo>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _rows.add(__entityCursorConverterFileInfo(_cursor));
        }
        final List<FileData> _list = __fileDataOf(_rows);
        final List<FileData> _result = _list;
        return _result;
      }
    };
  }

  @Override
  public Object delete(final String parentID, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final String _sql = "DELETE FROM file WHERE parentID = ?";
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (parentID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, parentID);
        }
        _argIndex++;
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          closeStatement(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public void deleteWithResId(final String resourceId) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM file WHERE resourceId = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (resourceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, resourceId);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      closeStatement(_stmt);
    }
  }

  @Override
  public void deleteWithResIds(final List<String> resourceIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM file WHERE resourceId IN (");
    final int _inputSizeResourceIds = resourceIds == null ? 1 : resourceIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeResourceIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (resourceIds == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (String _item : resourceIds) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    _argIndex--;
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      closeStatement(_stmt);
    }
  }

  @Override
  public void deleteWithUploadId(final String uploadId) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM file WHERE upload_data_upload_id = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (uploadId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uploadId);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      closeStatement(_stmt);
    }
  }

  @Override
  public void removeOffline(final String resourceId) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "UPDATE file SET isOffline = 0 WHERE resourceId = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (resourceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, resourceId);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      closeStatement(_stmt);
    }
  }

  @Override
  public Object getFile(final String resourceId, final Continuation<? super FileInfo> $completion) {
    final String _sql = "SELECT * FROM file WHERE upload_data_upload_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (resourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceId);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FileInfo>() {
      @Override
      public FileInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final List<FileInfo> _list = new ArrayList<FileInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _list.add(__entityCursorConverterFileInfo(_cursor));
          }
          final FileInfo _result = _list.isEmpty() ? null : _list.get(0);
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getFileData(final String resourceId, final Continuation<? super FileData> $completion) {
    final String _sql = "SELECT * FROM file WHERE upload_data_upload_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (resourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceId);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<FileData>() {
      @Override
      public FileData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final List<FileInfo> _rows = new ArrayList<FileInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _rows.add(__entityCursorConverterFileInfo(_cursor));
          }
          final List<FileData> _list = __fileDataOf(_rows);
          final FileData _result = _list.isEmpty() ? null : _list.get(0);
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<FileInfo> getFileAsFlow(final String resourceId) {
    final String _sql = "SELECT * FROM file WHERE resourceId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (resourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceId);
    }
    _argIndex++;
    return CoroutinesRoom.createFlow(__db, false, new String[] {"file"}, new Callable<FileInfo>() {
      @Override
      public FileInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<FileInfo> _list = new ArrayList<FileInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _list.add(__entityCursorConverterFileInfo(_cursor));
          }
          final FileInfo _result = _list.isEmpty() ? null : _list.get(0);
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<FileInfo> getOfflineFiles(final String resourceId) {
    final String _sql = "SELECT * FROM file WHERE upload_data_upload_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (resourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FileInfo> _list = new ArrayList<FileInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _list.add(__entityCursorConverterFileInfo(_cursor));
      }
      final List<FileInfo> _result = _list;
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getFileName(final String resourceId) {
    final String _sql = "SELECT name FROM file WHERE resourceId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (resourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getActiveWorkflowInstanceId(final String resourceId) {
    final String _sql = "SELECT active_workflow_instance_id FROM file WHERE upload_data_upload_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (resourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getActiveWorkflowJourneyId(final String resourceId) {
    final String _sql = "SELECT active_workflow_instance_journeyID FROM file WHERE upload_data_upload_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (resourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getPendingOfflineFiles(final Continuation<? super List<FileInfo>> $completion) {
    final String _sql = "Select * from file where isOffline == true and resourceType = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FileInfo>>() {
      @Override
      public List<FileInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final List<FileInfo> _list = new ArrayList<FileInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _list.add(__entityCursorConverterFileInfo(_cursor));
          }
          final List<FileInfo> _result = _list;
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public void updateWatchPreference(final String resourceId, final Boolean watch, final Boolean notifybell, final Boolean notifyemail) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "UPDATE file SET watch = ?, notifyemail = ?, notifybell = ? WHERE resourceId = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (watch == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, watch ? 1 : 0);
    }
    _argIndex++;
    if (notifyemail == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, notifyemail ? 1 : 0);
    }
    _argIndex++;
    if (notifybell == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, notifybell ? 1 : 0);
    }
    _argIndex++;
    if (resourceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, resourceId);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      closeStatement(_stmt);
    }
  }

  @Override
  public void updateWorkspaceAsRead(final String workspaceId, final boolean unread) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "UPDATE file SET isUnread = ? WHERE resourceId = ? AND resourceType == 3";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, unread ? 1 : 0);
    _argIndex++;
    if (workspaceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, workspaceId);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      closeStatement(_stmt);
    }
  }

  private FileInfo __entityCursorConverterFileInfo(final Cursor cursor) {
    final int _cursorIndexOfResourceId = CursorUtil.getColumnIndex(cursor, "resourceId");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final int _cursorIndexOfModifiedByZuid = CursorUtil.getColumnIndex(cursor, "modifiedByZuid");
    final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndex(cursor, "isLocked");
    final int _cursorIndexOfConvEngineType = CursorUtil.getColumnIndex(cursor, "convEngineType");
    final int _cursorIndexOfIsPublished = CursorUtil.getColumnIndex(cursor, "isPublished");
    final int _cursorIndexOfFileType = CursorUtil.getColumnIndex(cursor, "file_type");
    final int _cursorIndexOfCreatedTimeI18 = CursorUtil.getColumnIndex(cursor, "createdTimeI18");
    final int _cursorIndexOfSize = CursorUtil.getColumnIndex(cursor, "size");
    final int _cursorIndexOfStorageUsed = CursorUtil.getColumnIndex(cursor, "storageUsed");
    final int _cursorIndexOfFilesCount = CursorUtil.getColumnIndex(cursor, "filesCount");
    final int _cursorIndexOfFoldersCount = CursorUtil.getColumnIndex(cursor, "foldersCount");
    final int _cursorIndexOfSizeInBytes = CursorUtil.getColumnIndex(cursor, "sizeInBytes");
    final int _cursorIndexOfStorageUsedInBytes = CursorUtil.getColumnIndex(cursor, "storageUsedInBytes");
    final int _cursorIndexOfCollaboratorId = CursorUtil.getColumnIndex(cursor, "collaboratorId");
    final int _cursorIndexOfModifiedTimeInMillisecond = CursorUtil.getColumnIndex(cursor, "modifiedTimeInMillisecond");
    final int _cursorIndexOfUserAccessTimeInMillisecond = CursorUtil.getColumnIndex(cursor, "userAccessTimeInMillisecond");
    final int _cursorIndexOfOpenedTime = CursorUtil.getColumnIndex(cursor, "openedTime");
    final int _cursorIndexOfStatusChangeTime = CursorUtil.getColumnIndex(cursor, "statusChangeTime");
    final int _cursorIndexOfSourceFileType = CursorUtil.getColumnIndex(cursor, "sourceFileType");
    final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndex(cursor, "downloadUrl");
    final int _cursorIndexOfCommentBadgeCount = CursorUtil.getColumnIndex(cursor, "commentBadgeCount");
    final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndex(cursor, "createdTime");
    final int _cursorIndexOfLockStatus = CursorUtil.getColumnIndex(cursor, "lockStatus");
    final int _cursorIndexOfIsFolder = CursorUtil.getColumnIndex(cursor, "isFolder");
    final int _cursorIndexOfResourceType = CursorUtil.getColumnIndex(cursor, "resourceType");
    final int _cursorIndexOfParentCustomized = CursorUtil.getColumnIndex(cursor, "parentCustomized");
    final int _cursorIndexOfCustomized = CursorUtil.getColumnIndex(cursor, "customized");
    final int _cursorIndexOfCustomizedBy = CursorUtil.getColumnIndex(cursor, "customizedBy");
    final int _cursorIndexOfIsEmailInUpload = CursorUtil.getColumnIndex(cursor, "isEmailInUpload");
    final int _cursorIndexOfDisplayAttrName = CursorUtil.getColumnIndex(cursor, "displayAttrName");
    final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndex(cursor, "createdBy");
    final int _cursorIndexOfDisplayHtmlName = CursorUtil.getColumnIndex(cursor, "displayHtmlName");
    final int _cursorIndexOfFileLabel = CursorUtil.getColumnIndex(cursor, "fileLabel");
    final int _cursorIndexOfOrgId = CursorUtil.getColumnIndex(cursor, "orgId");
    final int _cursorIndexOfParentId = CursorUtil.getColumnIndex(cursor, "parentId");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfStatusChangeTimeInMillisecond = CursorUtil.getColumnIndex(cursor, "statusChangeTimeInMillisecond");
    final int _cursorIndexOfPermalink = CursorUtil.getColumnIndex(cursor, "permalink");
    final int _cursorIndexOfFavorite = CursorUtil.getColumnIndex(cursor, "favorite");
    final int _cursorIndexOfNewBadgeCount = CursorUtil.getColumnIndex(cursor, "newBadgeCount");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(cursor, "status");
    final int _cursorIndexOfModifiedTimeI18 = CursorUtil.getColumnIndex(cursor, "modifiedTimeI18");
    final int _cursorIndexOfOpenedTimeI18 = CursorUtil.getColumnIndex(cursor, "openedTimeI18");
    final int _cursorIndexOfExtn = CursorUtil.getColumnIndex(cursor, "extn");
    final int _cursorIndexOfStatusChangeTimeI18 = CursorUtil.getColumnIndex(cursor, "statusChangeTimeI18");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(cursor, "description");
    final int _cursorIndexOfUploadedTimeInMillisecond = CursorUtil.getColumnIndex(cursor, "uploadedTimeInMillisecond");
    final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndex(cursor, "thumbnailUrl");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(cursor, "title");
    final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndex(cursor, "modifiedTime");
    final int _cursorIndexOfLibraryId = CursorUtil.getColumnIndex(cursor, "libraryId");
    final int _cursorIndexOfIconClass = CursorUtil.getColumnIndex(cursor, "iconClass");
    final int _cursorIndexOfCreatedTimeInMillisecond = CursorUtil.getColumnIndex(cursor, "createdTimeInMillisecond");
    final int _cursorIndexOfOwner = CursorUtil.getColumnIndex(cursor, "owner");
    final int _cursorIndexOfCreator = CursorUtil.getColumnIndex(cursor, "creator");
    final int _cursorIndexOfCanRead = CursorUtil.getColumnIndex(cursor, "canRead");
    final int _cursorIndexOfCanShare = CursorUtil.getColumnIndex(cursor, "canShare");
    final int _cursorIndexOfCanRemoveShare = CursorUtil.getColumnIndex(cursor, "canRemoveShare");
    final int _cursorIndexOfCanCreateFiles = CursorUtil.getColumnIndex(cursor, "canCreateFiles");
    final int _cursorIndexOfCanCreateComment = CursorUtil.getColumnIndex(cursor, "canCreateComment");
    final int _cursorIndexOfCanReadComment = CursorUtil.getColumnIndex(cursor, "canReadComment");
    final int _cursorIndexOfCanDownload = CursorUtil.getColumnIndex(cursor, "canDownload");
    final int _cursorIndexOfCanEmailAttach = CursorUtil.getColumnIndex(cursor, "canEmailAttach");
    final int _cursorIndexOfCanPublish = CursorUtil.getColumnIndex(cursor, "canPublish");
    final int _cursorIndexOfCanCreateShortcut = CursorUtil.getColumnIndex(cursor, "canCreateShortcut");
    final int _cursorIndexOfCanCreateTask = CursorUtil.getColumnIndex(cursor, "canCreateTask");
    final int _cursorIndexOfCanShareSupport = CursorUtil.getColumnIndex(cursor, "canShareSupport");
    final int _cursorIndexOfCanLabel = CursorUtil.getColumnIndex(cursor, "canLabel");
    final int _cursorIndexOfCanCheckout = CursorUtil.getColumnIndex(cursor, "canCheckout");
    final int _cursorIndexOfCanCancelCheckout = CursorUtil.getColumnIndex(cursor, "canCancelCheckout");
    final int _cursorIndexOfCanDiscardCheckout = CursorUtil.getColumnIndex(cursor, "canDiscardCheckout");
    final int _cursorIndexOfCanCheckIn = CursorUtil.getColumnIndex(cursor, "canCheckIn");
    final int _cursorIndexOfCanMove = CursorUtil.getColumnIndex(cursor, "canMove");
    final int _cursorIndexOfCanZip = CursorUtil.getColumnIndex(cursor, "canZip");
    final int _cursorIndexOfCanCopy = CursorUtil.getColumnIndex(cursor, "canCopy");
    final int _cursorIndexOfCanDelete = CursorUtil.getColumnIndex(cursor, "canDelete");
    final int _cursorIndexOfCanEdit = CursorUtil.getColumnIndex(cursor, "canEdit");
    final int _cursorIndexOfCanUploadFiles = CursorUtil.getColumnIndex(cursor, "canUploadFiles");
    final int _cursorIndexOfCanTrash = CursorUtil.getColumnIndex(cursor, "canTrash");
    final int _cursorIndexOfCanTrashFiles = CursorUtil.getColumnIndex(cursor, "canTrashFiles");
    final int _cursorIndexOfCanRename = CursorUtil.getColumnIndex(cursor, "canRename");
    final int _cursorIndexOfCanRestore = CursorUtil.getColumnIndex(cursor, "canRestore");
    final int _cursorIndexOfCanCustomize = CursorUtil.getColumnIndex(cursor, "canCustomize");
    final int _cursorIndexOfCanPartialRead = CursorUtil.getColumnIndex(cursor, "canPartialRead");
    final int _cursorIndexOfCanDeListFile = CursorUtil.getColumnIndex(cursor, "canDeListFile");
    final int _cursorIndexOfCanAssociateDataTemplate = CursorUtil.getColumnIndex(cursor, "canAssociateDataTemplate");
    final int _cursorIndexOfCanFavorite = CursorUtil.getColumnIndex(cursor, "canFavorite");
    final int _cursorIndexOfCanConfigureWorkflow = CursorUtil.getColumnIndex(cursor, "canConfigureWorkflow");
    final int _cursorIndexOfCanOpenWithAddons = CursorUtil.getColumnIndex(cursor, "canOpenWithAddons");
    final int _cursorIndexOfCanMandateDataTemplate = CursorUtil.getColumnIndex(cursor, "canMandateDataTemplate");
    final int _cursorIndexOfCanMarkAsFinal = CursorUtil.getColumnIndex(cursor, "canMarkAsFinal");
    final int _cursorIndexOfCanAbortWorkflow = CursorUtil.getColumnIndex(cursor, "canAbortWorkflow");
    final int _cursorIndexOfUploadedTimeI18 = CursorUtil.getColumnIndex(cursor, "uploadedTimeI18");
    final int _cursorIndexOfIsExternalUpload = CursorUtil.getColumnIndex(cursor, "isExternalUpload");
    final int _cursorIndexOfWatch = CursorUtil.getColumnIndex(cursor, "watch");
    final int _cursorIndexOfNotifyemail = CursorUtil.getColumnIndex(cursor, "notifyemail");
    final int _cursorIndexOfNotifybell = CursorUtil.getColumnIndex(cursor, "notifybell");
    final int _cursorIndexOfOpenedTimeInMillisecond = CursorUtil.getColumnIndex(cursor, "openedTimeInMillisecond");
    final int _cursorIndexOfEditBadgeCount = CursorUtil.getColumnIndex(cursor, "editBadgeCount");
    final int _cursorIndexOfUploadedTime = CursorUtil.getColumnIndex(cursor, "uploadedTime");
    final int _cursorIndexOfHasFolders = CursorUtil.getColumnIndex(cursor, "hasFolders");
    final int _cursorIndexOfServiceType = CursorUtil.getColumnIndex(cursor, "serviceType");
    final int _cursorIndexOfDisplayUrlName = CursorUtil.getColumnIndex(cursor, "displayUrlName");
    final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndex(cursor, "isUnread");
    final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndex(cursor, "modifiedBy");
    final int _cursorIndexOfRecentAction = CursorUtil.getColumnIndex(cursor, "recentAction");
    final int _cursorIndexOfEmbedUrl = CursorUtil.getColumnIndex(cursor, "embedUrl");
    final int _cursorIndexOfFilesViewPrefsortBy = CursorUtil.getColumnIndex(cursor, "files_view_prefsortBy");
    final int _cursorIndexOfFilesViewPrefsortOrder = CursorUtil.getColumnIndex(cursor, "files_view_prefsortOrder");
    final int _cursorIndexOfFilesViewPreffilteredBy = CursorUtil.getColumnIndex(cursor, "files_view_preffilteredBy");
    final int _cursorIndexOfFilesViewPreflayout = CursorUtil.getColumnIndex(cursor, "files_view_preflayout");
    final int _cursorIndexOfViewPrefsortBy = CursorUtil.getColumnIndex(cursor, "view_prefsortBy");
    final int _cursorIndexOfViewPrefsortOrder = CursorUtil.getColumnIndex(cursor, "view_prefsortOrder");
    final int _cursorIndexOfViewPreffilteredBy = CursorUtil.getColumnIndex(cursor, "view_preffilteredBy");
    final int _cursorIndexOfViewPreflayout = CursorUtil.getColumnIndex(cursor, "view_preflayout");
    final int _cursorIndexOfIsFillableResource = CursorUtil.getColumnIndex(cursor, "isFillableResource");
    final int _cursorIndexOfIsAppAssociated = CursorUtil.getColumnIndex(cursor, "isAppAssociated");
    final int _cursorIndexOfDestinationId = CursorUtil.getColumnIndex(cursor, "destinationId");
    final int _cursorIndexOfShortcutLink = CursorUtil.getColumnIndex(cursor, "shortcut_link");
    final int _cursorIndexOfUploadDataUploadId = CursorUtil.getColumnIndex(cursor, "upload_data_upload_id");
    final int _cursorIndexOfUploadDataFileName = CursorUtil.getColumnIndex(cursor, "upload_data_file_name");
    final int _cursorIndexOfUploadDataFilePath = CursorUtil.getColumnIndex(cursor, "upload_data_file_path");
    final int _cursorIndexOfUploadDataFileUri = CursorUtil.getColumnIndex(cursor, "upload_data_file_uri");
    final int _cursorIndexOfUploadDataCompletedRatio = CursorUtil.getColumnIndex(cursor, "upload_data_completed_ratio");
    final int _cursorIndexOfUploadDataUploadStatus = CursorUtil.getColumnIndex(cursor, "upload_data_upload_status");
    final int _cursorIndexOfUploadDataParentId = CursorUtil.getColumnIndex(cursor, "upload_data_parent_id");
    final int _cursorIndexOfUploadDataNewName = CursorUtil.getColumnIndex(cursor, "upload_data_new_name");
    final int _cursorIndexOfUploadDataEventId = CursorUtil.getColumnIndex(cursor, "upload_data_event_id");
    final int _cursorIndexOfUploadDataContentLength = CursorUtil.getColumnIndex(cursor, "upload_data_content_length");
    final int _cursorIndexOfUploadDataContentType = CursorUtil.getColumnIndex(cursor, "upload_data_content_type");
    final int _cursorIndexOfUploadDataUpdateExisting = CursorUtil.getColumnIndex(cursor, "upload_data_update_existing");
    final int _cursorIndexOfUploadDataBatchId = CursorUtil.getColumnIndex(cursor, "upload_data_batch_id");
    final int _cursorIndexOfUploadDataNotificationUniqueId = CursorUtil.getColumnIndex(cursor, "upload_data_notification_uniqueId");
    final int _cursorIndexOfUploadDataRetryCount = CursorUtil.getColumnIndex(cursor, "upload_data_retry_count");
    final int _cursorIndexOfUploadDataExternalUploadUrl = CursorUtil.getColumnIndex(cursor, "upload_data_external_upload_url");
    final int _cursorIndexOfUploadDataExternalShareCookie = CursorUtil.getColumnIndex(cursor, "upload_data_external_share_cookie");
    final int _cursorIndexOfUploadDataExternalUploadAuditInfoUrl = CursorUtil.getColumnIndex(cursor, "upload_data_external_upload_audit_info_url");
    final int _cursorIndexOfUploadDataExternalUserId = CursorUtil.getColumnIndex(cursor, "upload_data_external_user_id");
    final int _cursorIndexOfUploadDataExternalGuestName = CursorUtil.getColumnIndex(cursor, "upload_data_external_guest_name");
    final int _cursorIndexOfIsUploadFile = CursorUtil.getColumnIndex(cursor, "isUploadFile");
    final int _cursorIndexOfAssociatedDataTemplates = CursorUtil.getColumnIndex(cursor, "associatedDataTemplates");
    final int _cursorIndexOfActiveWorkflowInstanceJourneyID = CursorUtil.getColumnIndex(cursor, "active_workflow_instance_journeyID");
    final int _cursorIndexOfActiveWorkflowInstanceId = CursorUtil.getColumnIndex(cursor, "active_workflow_instance_id");
    final int _cursorIndexOfDlpInfoDlpMetaInfo = CursorUtil.getColumnIndex(cursor, "dlp_info_dlpMetaInfo");
    final int _cursorIndexOfDlpInfoDlpTopLevelActionsCanRestrictDownload = CursorUtil.getColumnIndex(cursor, "dlp_info_dlp_top_level_actions_canRestrictDownload");
    final int _cursorIndexOfDlpInfoDlpTopLevelActionsCanRestrictShare = CursorUtil.getColumnIndex(cursor, "dlp_info_dlp_top_level_actions_canRestrictShare");
    final int _cursorIndexOfDlpInfoDlpTopLevelActionsCanWarnOnShare = CursorUtil.getColumnIndex(cursor, "dlp_info_dlp_top_level_actions_canWarnOnShare");
    final int _cursorIndexOfRoleID = CursorUtil.getColumnIndex(cursor, "roleID");
    final int _cursorIndexOfLibInfoName = CursorUtil.getColumnIndex(cursor, "lib_info_name");
    final int _cursorIndexOfLibInfoIsPublicWithInTeam = CursorUtil.getColumnIndex(cursor, "lib_info_isPublicWithInTeam");
    final int _cursorIndexOfLibInfoIsOrgTeamFolder = CursorUtil.getColumnIndex(cursor, "lib_info_isOrgTeamFolder");
    final int _cursorIndexOfLibInfoResType = CursorUtil.getColumnIndex(cursor, "lib_info_resType");
    final int _cursorIndexOfIsMarkedFinal = CursorUtil.getColumnIndex(cursor, "isMarkedFinal");
    final int _cursorIndexOfUrlLink = CursorUtil.getColumnIndex(cursor, "urlLink");
    final int _cursorIndexOfSuggestedReason = CursorUtil.getColumnIndex(cursor, "suggestedReason");
    final int _cursorIndexOfSuggestedTime = CursorUtil.getColumnIndex(cursor, "suggestedTime");
    final int _cursorIndexOfSuggestedTimeInMS = CursorUtil.getColumnIndex(cursor, "suggestedTimeInMS");
    final int _cursorIndexOfLastAccessedBy = CursorUtil.getColumnIndex(cursor, "lastAccessedBy");
    final int _cursorIndexOfPrivatespaceSelf = CursorUtil.getColumnIndex(cursor, "privatespace_self");
    final int _cursorIndexOfPrivatespaceRelated = CursorUtil.getColumnIndex(cursor, "privatespace_related");
    final int _cursorIndexOfTeamsSelf = CursorUtil.getColumnIndex(cursor, "teams_self");
    final int _cursorIndexOfTeamsRelated = CursorUtil.getColumnIndex(cursor, "teams_related");
    final int _cursorIndexOfDevicesSelf = CursorUtil.getColumnIndex(cursor, "devices_self");
    final int _cursorIndexOfDevicesRelated = CursorUtil.getColumnIndex(cursor, "devices_related");
    final int _cursorIndexOfRecordsSelf = CursorUtil.getColumnIndex(cursor, "records_self");
    final int _cursorIndexOfRecordsRelated = CursorUtil.getColumnIndex(cursor, "records_related");
    final int _cursorIndexOfEnterpriseSelf = CursorUtil.getColumnIndex(cursor, "enterprise_self");
    final int _cursorIndexOfEnterpriseRelated = CursorUtil.getColumnIndex(cursor, "enterprise_related");
    final int _cursorIndexOfLibrariesSelf = CursorUtil.getColumnIndex(cursor, "libraries_self");
    final int _cursorIndexOfLibrariesRelated = CursorUtil.getColumnIndex(cursor, "libraries_related");
    final int _cursorIndexOfFavoritedfilesSelf = CursorUtil.getColumnIndex(cursor, "favoritedfiles_self");
    final int _cursorIndexOfFavoritedfilesRelated = CursorUtil.getColumnIndex(cursor, "favoritedfiles_related");
    final int _cursorIndexOfGroupsSelf = CursorUtil.getColumnIndex(cursor, "groups_self");
    final int _cursorIndexOfGroupsRelated = CursorUtil.getColumnIndex(cursor, "groups_related");
    final int _cursorIndexOfRecentfilesSelf = CursorUtil.getColumnIndex(cursor, "recentfiles_self");
    final int _cursorIndexOfRecentfilesRelated = CursorUtil.getColumnIndex(cursor, "recentfiles_related");
    final int _cursorIndexOfLicenseSelf = CursorUtil.getColumnIndex(cursor, "license_self");
    final int _cursorIndexOfLicenseRelated = CursorUtil.getColumnIndex(cursor, "license_related");
    final int _cursorIndexOfRecordsuggestionsSelf = CursorUtil.getColumnIndex(cursor, "recordsuggestions_self");
    final int _cursorIndexOfRecordsuggestionsRelated = CursorUtil.getColumnIndex(cursor, "recordsuggestions_related");
    final int _cursorIndexOfOrganizationSelf = CursorUtil.getColumnIndex(cursor, "organization_self");
    final int _cursorIndexOfOrganizationRelated = CursorUtil.getColumnIndex(cursor, "organization_related");
    final int _cursorIndexOfCollaboratorsSelf = CursorUtil.getColumnIndex(cursor, "collaborators_self");
    final int _cursorIndexOfCollaboratorsRelated = CursorUtil.getColumnIndex(cursor, "collaborators_related");
    final int _cursorIndexOfUnreadfilesSelf = CursorUtil.getColumnIndex(cursor, "unreadfiles_self");
    final int _cursorIndexOfUnreadfilesRelated = CursorUtil.getColumnIndex(cursor, "unreadfiles_related");
    final int _cursorIndexOfNotificationsSelf = CursorUtil.getColumnIndex(cursor, "notifications_self");
    final int _cursorIndexOfNotificationsRelated = CursorUtil.getColumnIndex(cursor, "notifications_related");
    final int _cursorIndexOfContactsSelf = CursorUtil.getColumnIndex(cursor, "contacts_self");
    final int _cursorIndexOfContactsRelated = CursorUtil.getColumnIndex(cursor, "contacts_related");
    final int _cursorIndexOfAppsSelf = CursorUtil.getColumnIndex(cursor, "apps_self");
    final int _cursorIndexOfAppsRelated = CursorUtil.getColumnIndex(cursor, "apps_related");
    final int _cursorIndexOfFoldersSelf = CursorUtil.getColumnIndex(cursor, "folders_self");
    final int _cursorIndexOfFoldersRelated = CursorUtil.getColumnIndex(cursor, "folders_related");
    final int _cursorIndexOfWorkspacesSelf = CursorUtil.getColumnIndex(cursor, "workspaces_self");
    final int _cursorIndexOfWorkspacesRelated = CursorUtil.getColumnIndex(cursor, "workspaces_related");
    final int _cursorIndexOfUsersSelf = CursorUtil.getColumnIndex(cursor, "users_self");
    final int _cursorIndexOfUsersRelated = CursorUtil.getColumnIndex(cursor, "users_related");
    final int _cursorIndexOfEventsSelf = CursorUtil.getColumnIndex(cursor, "events_self");
    final int _cursorIndexOfEventsRelated = CursorUtil.getColumnIndex(cursor, "events_related");
    final int _cursorIndexOfCurrentuserSelf = CursorUtil.getColumnIndex(cursor, "currentuser_self");
    final int _cursorIndexOfCurrentuserRelated = CursorUtil.getColumnIndex(cursor, "currentuser_related");
    final int _cursorIndexOfSettingsSelf = CursorUtil.getColumnIndex(cursor, "settings_self");
    final int _cursorIndexOfSettingsRelated = CursorUtil.getColumnIndex(cursor, "settings_related");
    final int _cursorIndexOfDeletedfilesSelf = CursorUtil.getColumnIndex(cursor, "deletedfiles_self");
    final int _cursorIndexOfDeletedfilesRelated = CursorUtil.getColumnIndex(cursor, "deletedfiles_related");
    final int _cursorIndexOfIncomingfilesSelf = CursorUtil.getColumnIndex(cursor, "incomingfiles_self");
    final int _cursorIndexOfIncomingfilesRelated = CursorUtil.getColumnIndex(cursor, "incomingfiles_related");
    final int _cursorIndexOfFilesSelf = CursorUtil.getColumnIndex(cursor, "files_self");
    final int _cursorIndexOfFilesRelated = CursorUtil.getColumnIndex(cursor, "files_related");
    final int _cursorIndexOfLinksSelf = CursorUtil.getColumnIndex(cursor, "links_self");
    final int _cursorIndexOfLinksRelated = CursorUtil.getColumnIndex(cursor, "links_related");
    final int _cursorIndexOfTrashedfilesSelf = CursorUtil.getColumnIndex(cursor, "trashedfiles_self");
    final int _cursorIndexOfTrashedfilesRelated = CursorUtil.getColumnIndex(cursor, "trashedfiles_related");
    final int _cursorIndexOfIncomingfoldersSelf = CursorUtil.getColumnIndex(cursor, "incomingfolders_self");
    final int _cursorIndexOfIncomingfoldersRelated = CursorUtil.getColumnIndex(cursor, "incomingfolders_related");
    final int _cursorIndexOfCopySelf = CursorUtil.getColumnIndex(cursor, "copy_self");
    final int _cursorIndexOfCopyRelated = CursorUtil.getColumnIndex(cursor, "copy_related");
    final int _cursorIndexOfOutgoingfilesSelf = CursorUtil.getColumnIndex(cursor, "outgoingfiles_self");
    final int _cursorIndexOfOutgoingfilesRelated = CursorUtil.getColumnIndex(cursor, "outgoingfiles_related");
    final int _cursorIndexOfUnzipSelf = CursorUtil.getColumnIndex(cursor, "unzip_self");
    final int _cursorIndexOfUnzipRelated = CursorUtil.getColumnIndex(cursor, "unzip_related");
    final int _cursorIndexOfAccesschartdataSelf = CursorUtil.getColumnIndex(cursor, "accesschartdata_self");
    final int _cursorIndexOfAccesschartdataRelated = CursorUtil.getColumnIndex(cursor, "accesschartdata_related");
    final int _cursorIndexOfResourcepropertySelf = CursorUtil.getColumnIndex(cursor, "resourceproperty_self");
    final int _cursorIndexOfResourcepropertyRelated = CursorUtil.getColumnIndex(cursor, "resourceproperty_related");
    final int _cursorIndexOfShortcutSelf = CursorUtil.getColumnIndex(cursor, "shortcut_self");
    final int _cursorIndexOfShortcutRelated = CursorUtil.getColumnIndex(cursor, "shortcut_related");
    final int _cursorIndexOfImportfileSelf = CursorUtil.getColumnIndex(cursor, "importfile_self");
    final int _cursorIndexOfImportfileRelated = CursorUtil.getColumnIndex(cursor, "importfile_related");
    final int _cursorIndexOfPreviewzipSelf = CursorUtil.getColumnIndex(cursor, "previewzip_self");
    final int _cursorIndexOfPreviewzipRelated = CursorUtil.getColumnIndex(cursor, "previewzip_related");
    final int _cursorIndexOfTasksSelf = CursorUtil.getColumnIndex(cursor, "tasks_self");
    final int _cursorIndexOfTasksRelated = CursorUtil.getColumnIndex(cursor, "tasks_related");
    final int _cursorIndexOfCustommetadataSelf = CursorUtil.getColumnIndex(cursor, "custommetadata_self");
    final int _cursorIndexOfCustommetadataRelated = CursorUtil.getColumnIndex(cursor, "custommetadata_related");
    final int _cursorIndexOfCommentsSelf = CursorUtil.getColumnIndex(cursor, "comments_self");
    final int _cursorIndexOfCommentsRelated = CursorUtil.getColumnIndex(cursor, "comments_related");
    final int _cursorIndexOfPreviewinfoSelf = CursorUtil.getColumnIndex(cursor, "previewinfo_self");
    final int _cursorIndexOfPreviewinfoRelated = CursorUtil.getColumnIndex(cursor, "previewinfo_related");
    final int _cursorIndexOfPubliclinkSelf = CursorUtil.getColumnIndex(cursor, "publiclink_self");
    final int _cursorIndexOfPubliclinkRelated = CursorUtil.getColumnIndex(cursor, "publiclink_related");
    final int _cursorIndexOfParentfoldersSelf = CursorUtil.getColumnIndex(cursor, "parentfolders_self");
    final int _cursorIndexOfParentfoldersRelated = CursorUtil.getColumnIndex(cursor, "parentfolders_related");
    final int _cursorIndexOfVersionsSelf = CursorUtil.getColumnIndex(cursor, "versions_self");
    final int _cursorIndexOfVersionsRelated = CursorUtil.getColumnIndex(cursor, "versions_related");
    final int _cursorIndexOfSupportshareSelf = CursorUtil.getColumnIndex(cursor, "supportshare_self");
    final int _cursorIndexOfSupportshareRelated = CursorUtil.getColumnIndex(cursor, "supportshare_related");
    final int _cursorIndexOfTimelineSelf = CursorUtil.getColumnIndex(cursor, "timeline_self");
    final int _cursorIndexOfTimelineRelated = CursorUtil.getColumnIndex(cursor, "timeline_related");
    final int _cursorIndexOfAccessdataSelf = CursorUtil.getColumnIndex(cursor, "accessdata_self");
    final int _cursorIndexOfAccessdataRelated = CursorUtil.getColumnIndex(cursor, "accessdata_related");
    final int _cursorIndexOfBreadcrumbsSelf = CursorUtil.getColumnIndex(cursor, "breadcrumbs_self");
    final int _cursorIndexOfBreadcrumbsRelated = CursorUtil.getColumnIndex(cursor, "breadcrumbs_related");
    final int _cursorIndexOfEntitySelf = CursorUtil.getColumnIndex(cursor, "entity_self");
    final int _cursorIndexOfEntityRelated = CursorUtil.getColumnIndex(cursor, "entity_related");
    final int _cursorIndexOfStatisticsSelf = CursorUtil.getColumnIndex(cursor, "statistics_self");
    final int _cursorIndexOfStatisticsRelated = CursorUtil.getColumnIndex(cursor, "statistics_related");
    final int _cursorIndexOfAppdataSelf = CursorUtil.getColumnIndex(cursor, "appdata_self");
    final int _cursorIndexOfAppdataRelated = CursorUtil.getColumnIndex(cursor, "appdata_related");
    final int _cursorIndexOfPermissionsSelf = CursorUtil.getColumnIndex(cursor, "permissions_self");
    final int _cursorIndexOfPermissionsRelated = CursorUtil.getColumnIndex(cursor, "permissions_related");
    final int _cursorIndexOfSaveastemplateSelf = CursorUtil.getColumnIndex(cursor, "saveastemplate_self");
    final int _cursorIndexOfSaveastemplateRelated = CursorUtil.getColumnIndex(cursor, "saveastemplate_related");
    final int _cursorIndexOfSubmissionsSelf = CursorUtil.getColumnIndex(cursor, "submissions_self");
    final int _cursorIndexOfSubmissionsRelated = CursorUtil.getColumnIndex(cursor, "submissions_related");
    final int _cursorIndexOfSelf = CursorUtil.getColumnIndex(cursor, "self");
    final int _cursorIndexOfRelated = CursorUtil.getColumnIndex(cursor, "related");
    final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndex(cursor, "isOffline");
    final int _cursorIndexOfOfflineStatus = CursorUtil.getColumnIndex(cursor, "offlineStatus");
    final int _cursorIndexOfIsOfflineParentFolder = CursorUtil.getColumnIndex(cursor, "isOfflineParentFolder");
    final int _cursorIndexOfDownloadPath = CursorUtil.getColumnIndex(cursor, "downloadPath");
    final int _cursorIndexOfDownloadPercentage = CursorUtil.getColumnIndex(cursor, "downloadPercentage");
    final int _cursorIndexOfOfflineTime = CursorUtil.getColumnIndex(cursor, "offlineTime");
    final int _cursorIndexOfRootParentID = CursorUtil.getColumnIndex(cursor, "rootParentID");
    final int _cursorIndexOfFolderDownloadStatus = CursorUtil.getColumnIndex(cursor, "folderDownloadStatus");
    final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndex(cursor, "sharedBy");
    final int _cursorIndexOfSharedTime = CursorUtil.getColumnIndex(cursor, "sharedTime");
    final int _cursorIndexOfSharedTimeI18 = CursorUtil.getColumnIndex(cursor, "sharedTimeI18");
    final int _cursorIndexOfSharedTimeInMillis = CursorUtil.getColumnIndex(cursor, "sharedTimeInMillis");
    final int _cursorIndexOfSharedTo = CursorUtil.getColumnIndex(cursor, "sharedTo");
    final int _cursorIndexOfSharedById = CursorUtil.getColumnIndex(cursor, "sharedById");
    final int _cursorIndexOfFilteredLabelId = CursorUtil.getColumnIndex(cursor, "filteredLabelId");
    final int _cursorIndexOfOffset = CursorUtil.getColumnIndex(cursor, "offset");
    final int _cursorIndexOfIsLabeled = CursorUtil.getColumnIndex(cursor, "isLabeled");
    final int _cursorIndexOfIsThumbGenerated = CursorUtil.getColumnIndex(cursor, "is_thumb_generated");
    final String _tmpResourceId = (_cursorIndexOfResourceId == -1 || cursor.isNull(_cursorIndexOfResourceId)) ? "" : cursor.getString(_cursorIndexOfResourceId);
    final String _tmpType = (_cursorIndexOfType == -1 || cursor.isNull(_cursorIndexOfType)) ? null : cursor.getString(_cursorIndexOfType);
    final String _tmpModifiedByZuid = (_cursorIndexOfModifiedByZuid == -1 || cursor.isNull(_cursorIndexOfModifiedByZuid)) ? null : cursor.getString(_cursorIndexOfModifiedByZuid);
    final Boolean _tmpIsLocked = (_cursorIndexOfIsLocked == -1 || cursor.isNull(_cursorIndexOfIsLocked)) ? null : cursor.getInt(_cursorIndexOfIsLocked) != 0;
    final Integer _tmpConvEngineType = (_cursorIndexOfConvEngineType == -1 || cursor.isNull(_cursorIndexOfConvEngineType)) ? null : cursor.getInt(_cursorIndexOfConvEngineType);
    final Boolean _tmpIsPublished = (_cursorIndexOfIsPublished == -1 || cursor.isNull(_cursorIndexOfIsPublished)) ? null : cursor.getInt(_cursorIndexOfIsPublished) != 0;
    final String _tmpFileType = (_cursorIndexOfFileType == -1 || cursor.isNull(_cursorIndexOfFileType)) ? null : cursor.getString(_cursorIndexOfFileType);
    final String _tmpCreatedTimeI18 = (_cursorIndexOfCreatedTimeI18 == -1 || cursor.isNull(_cursorIndexOfCreatedTimeI18)) ? null : cursor.getString(_cursorIndexOfCreatedTimeI18);
    final String _tmpSize = (_cursorIndexOfSize == -1 || cursor.isNull(_cursorIndexOfSize)) ? null : cursor.getString(_cursorIndexOfSize);
    final String _tmpStorageUsed = (_cursorIndexOfStorageUsed == -1 || cursor.isNull(_cursorIndexOfStorageUsed)) ? null : cursor.getString(_cursorIndexOfStorageUsed);
    final int _tmpFilesCount = (_cursorIndexOfFilesCount == -1 || cursor.isNull(_cursorIndexOfFilesCount)) ? 0 : cursor.getInt(_cursorIndexOfFilesCount);
    final int _tmpFoldersCount = (_cursorIndexOfFoldersCount == -1 || cursor.isNull(_cursorIndexOfFoldersCount)) ? 0 : cursor.getInt(_cursorIndexOfFoldersCount);
    final long _tmpSizeInBytes = (_cursorIndexOfSizeInBytes == -1 || cursor.isNull(_cursorIndexOfSizeInBytes)) ? 0L : cursor.getLong(_cursorIndexOfSizeInBytes);
    final long _tmpStorageUsedInBytes = (_cursorIndexOfStorageUsedInBytes == -1 || cursor.isNull(_cursorIndexOfStorageUsedInBytes)) ? 0L : cursor.getLong(_cursorIndexOfStorageUsedInBytes);
    final StorageInfo _tmpFileAttributes_storageInfo;
    if ((_cursorIndexOfSize == -1 || cursor.isNull(_cursorIndexOfSize)) && (_cursorIndexOfStorageUsed == -1 || cursor.isNull(_cursorIndexOfStorageUsed)) && (_cursorIndexOfFilesCount == -1 || cursor.isNull(_cursorIndexOfFilesCount)) && (_cursorIndexOfFoldersCount == -1 || cursor.isNull(_cursorIndexOfFoldersCount)) && (_cursorIndexOfSizeInBytes == -1 || cursor.isNull(_cursorIndexOfSizeInBytes)) && (_cursorIndexOfStorageUsedInBytes == -1 || cursor.isNull(_cursorIndexOfStorageUsedInBytes))) {
      _tmpFileAttributes_storageInfo = null;
    } else {
      _tmpFileAttributes_storageInfo = new StorageInfo(_tmpSize, _tmpStorageUsed, _tmpFilesCount, _tmpFoldersCount, _tmpSizeInBytes, _tmpStorageUsedInBytes);
    }
    final String _tmpCollaboratorId = (_cursorIndexOfCollaboratorId == -1 || cursor.isNull(_cursorIndexOfCollaboratorId)) ? null : cursor.getString(_cursorIndexOfCollaboratorId);
    final Long _tmpModifiedTimeInMillisecond = (_cursorIndexOfModifiedTimeInMillisecond == -1 || cursor.isNull(_cursorIndexOfModifiedTimeInMillisecond)) ? null : cursor.getLong(_cursorIndexOfModifiedTimeInMillisecond);
    final Long _tmpUserAccessTimeInMillisecond = (_cursorIndexOfUserAccessTimeInMillisecond == -1 || cursor.isNull(_cursorIndexOfUserAccessTimeInMillisecond)) ? null : cursor.getLong(_cursorIndexOfUserAccessTimeInMillisecond);
    final String _tmpOpenedTime = (_cursorIndexOfOpenedTime == -1 || cursor.isNull(_cursorIndexOfOpenedTime)) ? null : cursor.getString(_cursorIndexOfOpenedTime);
    final String _tmpStatusChangeTime = (_cursorIndexOfStatusChangeTime == -1 || cursor.isNull(_cursorIndexOfStatusChangeTime)) ? null : cursor.getString(_cursorIndexOfStatusChangeTime);
    final Integer _tmpSourceFileType = (_cursorIndexOfSourceFileType == -1 || cursor.isNull(_cursorIndexOfSourceFileType)) ? null : cursor.getInt(_cursorIndexOfSourceFileType);
    final ShortcutInfo _tmpFileAttributes_shortcutInfo;
    if ((_cursorIndexOfSourceFileType == -1 || cursor.isNull(_cursorIndexOfSourceFileType))) {
      _tmpFileAttributes_shortcutInfo = null;
    } else {
      _tmpFileAttributes_shortcutInfo = new ShortcutInfo(_tmpSourceFileType);
    }
    final String _tmpDownloadUrl = (_cursorIndexOfDownloadUrl == -1 || cursor.isNull(_cursorIndexOfDownloadUrl)) ? null : cursor.getString(_cursorIndexOfDownloadUrl);
    final Integer _tmpCommentBadgeCount = (_cursorIndexOfCommentBadgeCount == -1 || cursor.isNull(_cursorIndexOfCommentBadgeCount)) ? null : cursor.getInt(_cursorIndexOfCommentBadgeCount);
    final String _tmpCreatedTime = (_cursorIndexOfCreatedTime == -1 || cursor.isNull(_cursorIndexOfCreatedTime)) ? null : cursor.getString(_cursorIndexOfCreatedTime);
    final Integer _tmpLockStatus = (_cursorIndexOfLockStatus == -1 || cursor.isNull(_cursorIndexOfLockStatus)) ? null : cursor.getInt(_cursorIndexOfLockStatus);
    final Boolean _tmpIsFolder = (_cursorIndexOfIsFolder == -1 || cursor.isNull(_cursorIndexOfIsFolder)) ? null : cursor.getInt(_cursorIndexOfIsFolder) != 0;
    final Integer _tmpResourceType = (_cursorIndexOfResourceType == -1 || cursor.isNull(_cursorIndexOfResourceType)) ? null : cursor.getInt(_cursorIndexOfResourceType);
    final Boolean _tmpParentCustomized = (_cursorIndexOfParentCustomized == -1 || cursor.isNull(_cursorIndexOfParentCustomized)) ? null : cursor.getInt(_cursorIndexOfParentCustomized) != 0;
    final Boolean _tmpCustomized = (_cursorIndexOfCustomized == -1 || cursor.isNull(_cursorIndexOfCustomized)) ? null : cursor.getInt(_cursorIndexOfCustomized) != 0;
    final String _tmpCustomizedBy = (_cursorIndexOfCustomizedBy == -1 || cursor.isNull(_cursorIndexOfCustomizedBy)) ? null : cursor.getString(_cursorIndexOfCustomizedBy);
    final Boolean _tmpIsEmailInUpload = (_cursorIndexOfIsEmailInUpload == -1 || cursor.isNull(_cursorIndexOfIsEmailInUpload)) ? null : cursor.getInt(_cursorIndexOfIsEmailInUpload) != 0;
    final String _tmpDisplayAttrName = (_cursorIndexOfDisplayAttrName == -1 || cursor.isNull(_cursorIndexOfDisplayAttrName)) ? null : cursor.getString(_cursorIndexOfDisplayAttrName);
    final String _tmpCreatedBy = (_cursorIndexOfCreatedBy == -1 || cursor.isNull(_cursorIndexOfCreatedBy)) ? null : cursor.getString(_cursorIndexOfCreatedBy);
    final String _tmpDisplayHtmlName = (_cursorIndexOfDisplayHtmlName == -1 || cursor.isNull(_cursorIndexOfDisplayHtmlName)) ? null : cursor.getString(_cursorIndexOfDisplayHtmlName);
    final java.util.List<FileLabel> _tmpFileLabel = _cursorIndexOfFileLabel == -1 ? null : __fileLabelConverter.convertListFromString(cursor.getString(_cursorIndexOfFileLabel));
    final String _tmpOrgId = (_cursorIndexOfOrgId == -1 || cursor.isNull(_cursorIndexOfOrgId)) ? null : cursor.getString(_cursorIndexOfOrgId);
    final String _tmpParentId = (_cursorIndexOfParentId == -1 || cursor.isNull(_cursorIndexOfParentId)) ? null : cursor.getString(_cursorIndexOfParentId);
    final String _tmpName = (_cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName)) ? null : cursor.getString(_cursorIndexOfName);
    final Long _tmpStatusChangeTimeInMillisecond = (_cursorIndexOfStatusChangeTimeInMillisecond == -1 || cursor.isNull(_cursorIndexOfStatusChangeTimeInMillisecond)) ? null : cursor.getLong(_cursorIndexOfStatusChangeTimeInMillisecond);
    final String _tmpPermalink = (_cursorIndexOfPermalink == -1 || cursor.isNull(_cursorIndexOfPermalink)) ? null : cursor.getString(_cursorIndexOfPermalink);
    final Boolean _tmpFavorite = (_cursorIndexOfFavorite == -1 || cursor.isNull(_cursorIndexOfFavorite)) ? null : cursor.getInt(_cursorIndexOfFavorite) != 0;
    final Integer _tmpNewBadgeCount = (_cursorIndexOfNewBadgeCount == -1 || cursor.isNull(_cursorIndexOfNewBadgeCount)) ? null : cursor.getInt(_cursorIndexOfNewBadgeCount);
    final Integer _tmpStatus = (_cursorIndexOfStatus == -1 || cursor.isNull(_cursorIndexOfStatus)) ? null : cursor.getInt(_cursorIndexOfStatus);
    final String _tmpModifiedTimeI18 = (_cursorIndexOfModifiedTimeI18 == -1 || cursor.isNull(_cursorIndexOfModifiedTimeI18)) ? null : cursor.getString(_cursorIndexOfModifiedTimeI18);
    final String _tmpOpenedTimeI18 = (_cursorIndexOfOpenedTimeI18 == -1 || cursor.isNull(_cursorIndexOfOpenedTimeI18)) ? null : cursor.getString(_cursorIndexOfOpenedTimeI18);
    final String _tmpExtn = (_cursorIndexOfExtn == -1 || cursor.isNull(_cursorIndexOfExtn)) ? null : cursor.getString(_cursorIndexOfExtn);
    final String _tmpStatusChangeTimeI18 = (_cursorIndexOfStatusChangeTimeI18 == -1 || cursor.isNull(_cursorIndexOfStatusChangeTimeI18)) ? null : cursor.getString(_cursorIndexOfStatusChangeTimeI18);
    final String _tmpDescription = (_cursorIndexOfDescription == -1 || cursor.isNull(_cursorIndexOfDescription)) ? null : cursor.getString(_cursorIndexOfDescription);
    final Long _tmpUploadedTimeInMillisecond = (_cursorIndexOfUploadedTimeInMillisecond == -1 || cursor.isNull(_cursorIndexOfUploadedTimeInMillisecond)) ? null : cursor.getLong(_cursorIndexOfUploadedTimeInMillisecond);
    final String _tmpThumbnailUrl = (_cursorIndexOfThumbnailUrl == -1 || cursor.isNull(_cursorIndexOfThumbnailUrl)) ? null : cursor.getString(_cursorIndexOfThumbnailUrl);
    final String _tmpTitle = (_cursorIndexOfTitle == -1 || cursor.isNull(_cursorIndexOfTitle)) ? null : cursor.getString(_cursorIndexOfTitle);
    final String _tmpModifiedTime = (_cursorIndexOfModifiedTime == -1 || cursor.isNull(_cursorIndexOfModifiedTime)) ? null : cursor.getString(_cursorIndexOfModifiedTime);
    final String _tmpLibraryId = (_cursorIndexOfLibraryId == -1 || cursor.isNull(_cursorIndexOfLibraryId)) ? null : cursor.getString(_cursorIndexOfLibraryId);
    final String _tmpIconClass = (_cursorIndexOfIconClass == -1 || cursor.isNull(_cursorIndexOfIconClass)) ? null : cursor.getString(_cursorIndexOfIconClass);
    final Long _tmpCreatedTimeInMillisecond = (_cursorIndexOfCreatedTimeInMillisecond == -1 || cursor.isNull(_cursorIndexOfCreatedTimeInMillisecond)) ? null : cursor.getLong(_cursorIndexOfCreatedTimeInMillisecond);
    final String _tmpOwner = (_cursorIndexOfOwner == -1 || cursor.isNull(_cursorIndexOfOwner)) ? null : cursor.getString(_cursorIndexOfOwner);
    final String _tmpCreator = (_cursorIndexOfCreator == -1 || cursor.isNull(_cursorIndexOfCreator)) ? null : cursor.getString(_cursorIndexOfCreator);
    final Boolean _tmpCanRead = (_cursorIndexOfCanRead == -1 || cursor.isNull(_cursorIndexOfCanRead)) ? null : cursor.getInt(_cursorIndexOfCanRead) != 0;
    final Boolean _tmpCanShare = (_cursorIndexOfCanShare == -1 || cursor.isNull(_cursorIndexOfCanShare)) ? null : cursor.getInt(_cursorIndexOfCanShare) != 0;
    final Boolean _tmpCanRemoveShare = (_cursorIndexOfCanRemoveShare == -1 || cursor.isNull(_cursorIndexOfCanRemoveShare)) ? null : cursor.getInt(_cursorIndexOfCanRemoveShare) != 0;
    final Boolean _tmpCanCreateFiles = (_cursorIndexOfCanCreateFiles == -1 || cursor.isNull(_cursorIndexOfCanCreateFiles)) ? null : cursor.getInt(_cursorIndexOfCanCreateFiles) != 0;
    final Boolean _tmpCanCreateComment = (_cursorIndexOfCanCreateComment == -1 || cursor.isNull(_cursorIndexOfCanCreateComment)) ? null : cursor.getInt(_cursorIndexOfCanCreateComment) != 0;
    final Boolean _tmpCanReadComment = (_cursorIndexOfCanReadComment == -1 || cursor.isNull(_cursorIndexOfCanReadComment)) ? null : cursor.getInt(_cursorIndexOfCanReadComment) != 0;
    final Boolean _tmpCanDownload = (_cursorIndexOfCanDownload == -1 || cursor.isNull(_cursorIndexOfCanDownload)) ? null : cursor.getInt(_cursorIndexOfCanDownload) != 0;
    final Boolean _tmpCanEmailAttach = (_cursorIndexOfCanEmailAttach == -1 || cursor.isNull(_cursorIndexOfCanEmailAttach)) ? null : cursor.getInt(_cursorIndexOfCanEmailAttach) != 0;
    final Boolean _tmpCanPublish = (_cursorIndexOfCanPublish == -1 || cursor.isNull(_cursorIndexOfCanPublish)) ? null : cursor.getInt(_cursorIndexOfCanPublish) != 0;
    final Boolean _tmpCanCreateShortcut = (_cursorIndexOfCanCreateShortcut == -1 || cursor.isNull(_cursorIndexOfCanCreateShortcut)) ? null : cursor.getInt(_cursorIndexOfCanCreateShortcut) != 0;
    final Boolean _tmpCanCreateTask = (_cursorIndexOfCanCreateTask == -1 || cursor.isNull(_cursorIndexOfCanCreateTask)) ? null : cursor.getInt(_cursorIndexOfCanCreateTask) != 0;
    final Boolean _tmpCanShareSupport = (_cursorIndexOfCanShareSupport == -1 || cursor.isNull(_cursorIndexOfCanShareSupport)) ? null : cursor.getInt(_cursorIndexOfCanShareSupport) != 0;
    final Boolean _tmpCanLabel = (_cursorIndexOfCanLabel == -1 || cursor.isNull(_cursorIndexOfCanLabel)) ? null : cursor.getInt(_cursorIndexOfCanLabel) != 0;
    final Boolean _tmpCanCheckout = (_cursorIndexOfCanCheckout == -1 || cursor.isNull(_cursorIndexOfCanCheckout)) ? null : cursor.getInt(_cursorIndexOfCanCheckout) != 0;
    final Boolean _tmpCanCancelCheckout = (_cursorIndexOfCanCancelCheckout == -1 || cursor.isNull(_cursorIndexOfCanCancelCheckout)) ? null : cursor.getInt(_cursorIndexOfCanCancelCheckout) != 0;
    final Boolean _tmpCanDiscardCheckout = (_cursorIndexOfCanDiscardCheckout == -1 || cursor.isNull(_cursorIndexOfCanDiscardCheckout)) ? null : cursor.getInt(_cursorIndexOfCanDiscardCheckout) != 0;
    final Boolean _tmpCanCheckIn = (_cursorIndexOfCanCheckIn == -1 || cursor.isNull(_cursorIndexOfCanCheckIn)) ? null : cursor.getInt(_cursorIndexOfCanCheckIn) != 0;
    final Boolean _tmpCanMove = (_cursorIndexOfCanMove == -1 || cursor.isNull(_cursorIndexOfCanMove)) ? null : cursor.getInt(_cursorIndexOfCanMove) != 0;
    final Boolean _tmpCanZip = (_cursorIndexOfCanZip == -1 || cursor.isNull(_cursorIndexOfCanZip)) ? null : cursor.getInt(_cursorIndexOfCanZip) != 0;
    final Boolean _tmpCanCopy = (_cursorIndexOfCanCopy == -1 || cursor.isNull(_cursorIndexOfCanCopy)) ? null : cursor.getInt(_cursorIndexOfCanCopy) != 0;
    final Boolean _tmpCanDelete = (_cursorIndexOfCanDelete == -1 || cursor.isNull(_cursorIndexOfCanDelete)) ? null : cursor.getInt(_cursorIndexOfCanDelete) != 0;
    final Boolean _tmpCanEdit = (_cursorIndexOfCanEdit == -1 || cursor.isNull(_cursorIndexOfCanEdit)) ? null : cursor.getInt(_cursorIndexOfCanEdit) != 0;
    final Boolean _tmpCanUploadFiles = (_cursorIndexOfCanUploadFiles == -1 || cursor.isNull(_cursorIndexOfCanUploadFiles)) ? null : cursor.getInt(_cursorIndexOfCanUploadFiles) != 0;
    final Boolean _tmpCanTrash = (_cursorIndexOfCanTrash == -1 || cursor.isNull(_cursorIndexOfCanTrash)) ? null : cursor.getInt(_cursorIndexOfCanTrash) != 0;
    final Boolean _tmpCanTrashFiles = (_cursorIndexOfCanTrashFiles == -1 || cursor.isNull(_cursorIndexOfCanTrashFiles)) ? null : cursor.getInt(_cursorIndexOfCanTrashFiles) != 0;
    final Boolean _tmpCanRename = (_cursorIndexOfCanRename == -1 || cursor.isNull(_cursorIndexOfCanRename)) ? null : cursor.getInt(_cursorIndexOfCanRename) != 0;
    final Boolean _tmpCanRestore = (_cursorIndexOfCanRestore == -1 || cursor.isNull(_cursorIndexOfCanRestore)) ? null : cursor.getInt(_cursorIndexOfCanRestore) != 0;
    final Boolean _tmpCanCustomize = (_cursorIndexOfCanCustomize == -1 || cursor.isNull(_cursorIndexOfCanCustomize)) ? null : cursor.getInt(_cursorIndexOfCanCustomize) != 0;
    final Boolean _tmpCanPartialRead = (_cursorIndexOfCanPartialRead == -1 || cursor.isNull(_cursorIndexOfCanPartialRead)) ? null : cursor.getInt(_cursorIndexOfCanPartialRead) != 0;
    final Boolean _tmpCanDeListFile = (_cursorIndexOfCanDeListFile == -1 || cursor.isNull(_cursorIndexOfCanDeListFile)) ? null : cursor.getInt(_cursorIndexOfCanDeListFile) != 0;
    final Boolean _tmpCanAssociateDataTemplate = (_cursorIndexOfCanAssociateDataTemplate == -1 || cursor.isNull(_cursorIndexOfCanAssociateDataTemplate)) ? null : cursor.getInt(_cursorIndexOfCanAssociateDataTemplate) != 0;
    final Boolean _tmpCanFavorite = (_cursorIndexOfCanFavorite == -1 || cursor.isNull(_cursorIndexOfCanFavorite)) ? null : cursor.getInt(_cursorIndexOfCanFavorite) != 0;
    final Boolean _tmpCanConfigureWorkflow = (_cursorIndexOfCanConfigureWorkflow == -1 || cursor.isNull(_cursorIndexOfCanConfigureWorkflow)) ? null : cursor.getInt(_cursorIndexOfCanConfigureWorkflow) != 0;
    final Boolean _tmpCanOpenWithAddons = (_cursorIndexOfCanOpenWithAddons == -1 || cursor.isNull(_cursorIndexOfCanOpenWithAddons)) ? null : cursor.getInt(_cursorIndexOfCanOpenWithAddons) != 0;
    final Boolean _tmpCanMandateDataTemplate = (_cursorIndexOfCanMandateDataTemplate == -1 || cursor.isNull(_cursorIndexOfCanMandateDataTemplate)) ? null : cursor.getInt(_cursorIndexOfCanMandateDataTemplate) != 0;
    final Boolean _tmpCanMarkAsFinal = (_cursorIndexOfCanMarkAsFinal == -1 || cursor.isNull(_cursorIndexOfCanMarkAsFinal)) ? null : cursor.getInt(_cursorIndexOfCanMarkAsFinal) != 0;
    final Boolean _tmpCanAbortWorkflow = (_cursorIndexOfCanAbortWorkflow == -1 || cursor.isNull(_cursorIndexOfCanAbortWorkflow)) ? null : cursor.getInt(_cursorIndexOfCanAbortWorkflow) != 0;
    final Capabilities _tmpFileAttributes_capabilities;
    if ((_cursorIndexOfCanRead == -1 || cursor.isNull(_cursorIndexOfCanRead)) && (_cursorIndexOfCanShare == -1 || cursor.isNull(_cursorIndexOfCanShare)) && (_cursorIndexOfCanRemoveShare == -1 || cursor.isNull(_cursorIndexOfCanRemoveShare)) && (_cursorIndexOfCanCreateFiles == -1 || cursor.isNull(_cursorIndexOfCanCreateFiles)) && (_cursorIndexOfCanCreateComment == -1 || cursor.isNull(_cursorIndexOfCanCreateComment)) && (_cursorIndexOfCanReadComment == -1 || cursor.isNull(_cursorIndexOfCanReadComment)) && (_cursorIndexOfCanDownload == -1 || cursor.isNull(_cursorIndexOfCanDownload)) && (_cursorIndexOfCanEmailAttach == -1 || cursor.isNull(_cursorIndexOfCanEmailAttach)) && (_cursorIndexOfCanPublish == -1 || cursor.isNull(_cursorIndexOfCanPublish)) && (_cursorIndexOfCanCreateShortcut == -1 || cursor.isNull(_cursorIndexOfCanCreateShortcut)) && (_cursorIndexOfCanCreateTask == -1 || cursor.isNull(_cursorIndexOfCanCreateTask)) && (_cursorIndexOfCanShareSupport == -1 || cursor.isNull(_cursorIndexOfCanShareSupport)) && (_cursorIndexOfCanLabel == -1 || cursor.isNull(_cursorIndexOfCanLabel)) && (_cursorIndexOfCanCheckout == -1 || cursor.isNull(_cursorIndexOfCanCheckout)) && (_cursorIndexOfCanCancelCheckout == -1 || cursor.isNull(_cursorIndexOfCanCancelCheckout)) && (_cursorIndexOfCanDiscardCheckout == -1 || cursor.isNull(_cursorIndexOfCanDiscardCheckout)) && (_cursorIndexOfCanCheckIn == -1 || cursor.isNull(_cursorIndexOfCanCheckIn)) && (_cursorIndexOfCanMove == -1 || cursor.isNull(_cursorIndexOfCanMove)) && (_cursorIndexOfCanZip == -1 || cursor.isNull(_cursorIndexOfCanZip)) && (_cursorIndexOfCanCopy == -1 || cursor.isNull(_cursorIndexOfCanCopy)) && (_cursorIndexOfCanDelete == -1 || cursor.isNull(_cursorIndexOfCanDelete)) && (_cursorIndexOfCanEdit == -1 || cursor.isNull(_cursorIndexOfCanEdit)) && (_cursorIndexOfCanUploadFiles == -1 || cursor.isNull(_cursorIndexOfCanUploadFiles)) && (_cursorIndexOfCanTrash == -1 || cursor.isNull(_cursorIndexOfCanTrash)) && (_cursorIndexOfCanTrashFiles == -1 || cursor.isNull(_cursorIndexOfCanTrashFiles)) && (_cursorIndexOfCanRename == -1 || cursor.isNull(_cursorIndexOfCanRename)) && (_cursorIndexOfCanRestore == -1 || cursor.isNull(_cursorIndexOfCanRestore)) && (_cursorIndexOfCanCustomize == -1 || cursor.isNull(_cursorIndexOfCanCustomize)) && (_cursorIndexOfCanPartialRead == -1 || cursor.isNull(_cursorIndexOfCanPartialRead)) && (_cursorIndexOfCanDeListFile == -1 || cursor.isNull(_cursorIndexOfCanDeListFile)) && (_cursorIndexOfCanAssociateDataTemplate == -1 || cursor.isNull(_cursorIndexOfCanAssociateDataTemplate)) && (_cursorIndexOfCanFavorite == -1 || cursor.isNull(_cursorIndexOfCanFavorite)) && (_cursorIndexOfCanConfigureWorkflow == -1 || cursor.isNull(_cursorIndexOfCanConfigureWorkflow)) && (_cursorIndexOfCanOpenWithAddons == -1 || cursor.isNull(_cursorIndexOfCanOpenWithAddons)) && (_cursorIndexOfCanMandateDataTemplate == -1 || cursor.isNull(_cursorIndexOfCanMandateDataTemplate)) && (_cursorIndexOfCanMarkAsFinal == -1 || cursor.isNull(_cursorIndexOfCanMarkAsFinal)) && (_cursorIndexOfCanAbortWorkflow == -1 || cursor.isNull(_cursorIndexOfCanAbortWorkflow))) {
      _tmpFileAttributes_capabilities = null;
    } else {
      _tmpFileAttributes_capabilities = new Capabilities(_tmpCanRead, _tmpCanShare, _tmpCanRemoveShare, _tmpCanCreateFiles, _tmpCanCreateComment, _tmpCanReadComment, _tmpCanDownload, _tmpCanEmailAttach, _tmpCanPublish, _tmpCanCreateShortcut, _tmpCanCreateTask, _tmpCanShareSupport, _tmpCanLabel, _tmpCanCheckout, _tmpCanCancelCheckout, _tmpCanDiscardCheckout, _tmpCanCheckIn, _tmpCanMove, _tmpCanZip, _tmpCanCopy, _tmpCanDelete, _tmpCanEdit, _tmpCanUploadFiles, _tmpCanTrash, _tmpCanTrashFiles, _tmpCanRename, _tmpCanRestore, _tmpCanCustomize, _tmpCanPartialRead, _tmpCanDeListFile, _tmpCanAssociateDataTemplate, _tmpCanFavorite, _tmpCanConfigureWorkflow, _tmpCanOpenWithAddons, _tmpCanMandateDataTemplate, _tmpCanMarkAsFinal, _tmpCanAbortWorkflow);
    }
    final String _tmpUploadedTimeI18 = (_cursorIndexOfUploadedTimeI18 == -1 || cursor.isNull(_cursorIndexOfUploadedTimeI18)) ? null : cursor.getString(_cursorIndexOfUploadedTimeI18);
    final Boolean _tmpIsExternalUpload = (_cursorIndexOfIsExternalUpload == -1 || cursor.isNull(_cursorIndexOfIsExternalUpload)) ? null : cursor.getInt(_cursorIndexOfIsExternalUpload) != 0;
    final Boolean _tmpWatch = (_cursorIndexOfWatch == -1 || cursor.isNull(_cursorIndexOfWatch)) ? null : cursor.getInt(_cursorIndexOfWatch) != 0;
    final Boolean _tmpNotifyemail = (_cursorIndexOfNotifyemail == -1 || cursor.isNull(_cursorIndexOfNotifyemail)) ? null : cursor.getInt(_cursorIndexOfNotifyemail) != 0;
    final Boolean _tmpNotifybell = (_cursorIndexOfNotifybell == -1 || cursor.isNull(_cursorIndexOfNotifybell)) ? null : cursor.getInt(_cursorIndexOfNotifybell) != 0;
    final WatchPreference _tmpFileAttributes_watchPreference;
    if ((_cursorIndexOfWatch == -1 || cursor.isNull(_cursorIndexOfWatch)) && (_cursorIndexOfNotifyemail == -1 || cursor.isNull(_cursorIndexOfNotifyemail)) && (_cursorIndexOfNotifybell == -1 || cursor.isNull(_cursorIndexOfNotifybell))) {
      _tmpFileAttributes_watchPreference = null;
    } else {
      _tmpFileAttributes_watchPreference = new WatchPreference(_tmpWatch, _tmpNotifyemail, _tmpNotifybell);
    }
    final Long _tmpOpenedTimeInMillisecond = (_cursorIndexOfOpenedTimeInMillisecond == -1 || cursor.isNull(_cursorIndexOfOpenedTimeInMillisecond)) ? null : cursor.getLong(_cursorIndexOfOpenedTimeInMillisecond);
    final Integer _tmpEditBadgeCount = (_cursorIndexOfEditBadgeCount == -1 || cursor.isNull(_cursorIndexOfEditBadgeCount)) ? null : cursor.getInt(_cursorIndexOfEditBadgeCount);
    final String _tmpUploadedTime = (_cursorIndexOfUploadedTime == -1 || cursor.isNull(_cursorIndexOfUploadedTime)) ? null : cursor.getString(_cursorIndexOfUploadedTime);
    final Boolean _tmpHasFolders = (_cursorIndexOfHasFolders == -1 || cursor.isNull(_cursorIndexOfHasFolders)) ? null : cursor.getInt(_cursorIndexOfHasFolders) != 0;
    final String _tmpServiceType = (_cursorIndexOfServiceType == -1 || cursor.isNull(_cursorIndexOfServiceType)) ? null : cursor.getString(_cursorIndexOfServiceType);
    final String _tmpDisplayUrlName = (_cursorIndexOfDisplayUrlName == -1 || cursor.isNull(_cursorIndexOfDisplayUrlName)) ? null : cursor.getString(_cursorIndexOfDisplayUrlName);
    final Boolean _tmpIsUnread = (_cursorIndexOfIsUnread == -1 || cursor.isNull(_cursorIndexOfIsUnread)) ? null : cursor.getInt(_cursorIndexOfIsUnread) != 0;
    final String _tmpModifiedBy = (_cursorIndexOfModifiedBy == -1 || cursor.isNull(_cursorIndexOfModifiedBy)) ? null : cursor.getString(_cursorIndexOfModifiedBy);
    final String _tmpRecentAction = (_cursorIndexOfRecentAction == -1 || cursor.isNull(_cursorIndexOfRecentAction)) ? null : cursor.getString(_cursorIndexOfRecentAction);
    final String _tmpEmbedUrl = (_cursorIndexOfEmbedUrl == -1 || cursor.isNull(_cursorIndexOfEmbedUrl)) ? null : cursor.getString(_cursorIndexOfEmbedUrl);
    final EmbedProps _tmpFileAttributes_embedProps;
    if ((_cursorIndexOfEmbedUrl == -1 || cursor.isNull(_cursorIndexOfEmbedUrl))) {
      _tmpFileAttributes_embedProps = null;
    } else {
      _tmpFileAttributes_embedProps = new EmbedProps(_tmpEmbedUrl);
    }
    final String _tmpFilesViewPrefsortBy = (_cursorIndexOfFilesViewPrefsortBy == -1 || cursor.isNull(_cursorIndexOfFilesViewPrefsortBy)) ? null : cursor.getString(_cursorIndexOfFilesViewPrefsortBy);
    final String _tmpFilesViewPrefsortOrder = (_cursorIndexOfFilesViewPrefsortOrder == -1 || cursor.isNull(_cursorIndexOfFilesViewPrefsortOrder)) ? null : cursor.getString(_cursorIndexOfFilesViewPrefsortOrder);
    final String _tmpFilesViewPreffilteredBy = (_cursorIndexOfFilesViewPreffilteredBy == -1 || cursor.isNull(_cursorIndexOfFilesViewPreffilteredBy)) ? null : cursor.getString(_cursorIndexOfFilesViewPreffilteredBy);
    final String _tmpFilesViewPreflayout = (_cursorIndexOfFilesViewPreflayout == -1 || cursor.isNull(_cursorIndexOfFilesViewPreflayout)) ? null : cursor.getString(_cursorIndexOfFilesViewPreflayout);
    final ViewPreference _tmpFileAttributes_filesViewPref;
    if ((_cursorIndexOfFilesViewPrefsortBy == -1 || cursor.isNull(_cursorIndexOfFilesViewPrefsortBy)) && (_cursorIndexOfFilesViewPrefsortOrder == -1 || cursor.isNull(_cursorIndexOfFilesViewPrefsortOrder)) && (_cursorIndexOfFilesViewPreffilteredBy == -1 || cursor.isNull(_cursorIndexOfFilesViewPreffilteredBy)) && (_cursorIndexOfFilesViewPreflayout == -1 || cursor.isNull(_cursorIndexOfFilesViewPreflayout))) {
      _tmpFileAttributes_filesViewPref = null;
    } else {
      _tmpFileAttributes_filesViewPref = new ViewPreference(_tmpFilesViewPrefsortBy, _tmpFilesViewPrefsortOrder, _tmpFilesViewPreffilteredBy, _tmpFilesViewPreflayout);
    }
    final String _tmpViewPrefsortBy = (_cursorIndexOfViewPrefsortBy == -1 || cursor.isNull(_cursorIndexOfViewPrefsortBy)) ? null : cursor.getString(_cursorIndexOfViewPrefsortBy);
    final String _tmpViewPrefsortOrder = (_cursorIndexOfViewPrefsortOrder == -1 || cursor.isNull(_cursorIndexOfViewPrefsortOrder)) ? null : cursor.getString(_cursorIndexOfViewPrefsortOrder);
    final String _tmpViewPreffilteredBy = (_cursorIndexOfViewPreffilteredBy == -1 || cursor.isNull(_cursorIndexOfViewPreffilteredBy)) ? null : cursor.getString(_cursorIndexOfViewPreffilteredBy);
    final String _tmpViewPreflayout = (_cursorIndexOfViewPreflayout == -1 || cursor.isNull(_cursorIndexOfViewPreflayout)) ? null : cursor.getString(_cursorIndexOfViewPreflayout);
    final ViewPreference _tmpFileAttributes_viewPref;
    if ((_cursorIndexOfViewPrefsortBy == -1 || cursor.isNull(_cursorIndexOfViewPrefsortBy)) && (_cursorIndexOfViewPrefsortOrder == -1 || cursor.isNull(_cursorIndexOfViewPrefsortOrder)) && (_cursorIndexOfViewPreffilteredBy == -1 || cursor.isNull(_cursorIndexOfViewPreffilteredBy)) && (_cursorIndexOfViewPreflayout == -1 || cursor.isNull(_cursorIndexOfViewPreflayout))) {
      _tmpFileAttributes_viewPref = null;
    } else {
      _tmpFileAttributes_viewPref = new ViewPreference(_tmpViewPrefsortBy, _tmpViewPrefsortOrder, _tmpViewPreffilteredBy, _tmpViewPreflayout);
    }
    final Boolean _tmpIsFillableResource = (_cursorIndexOfIsFillableResource == -1 || cursor.isNull(_cursorIndexOfIsFillableResource)) ? null : cursor.getInt(_cursorIndexOfIsFillableResource) != 0;
    final Boolean _tmpIsAppAssociated = (_cursorIndexOfIsAppAssociated == -1 || cursor.isNull(_cursorIndexOfIsAppAssociated)) ? null : cursor.getInt(_cursorIndexOfIsAppAssociated) != 0;
    final String _tmpDestinationId = (_cursorIndexOfDestinationId == -1 || cursor.isNull(_cursorIndexOfDestinationId)) ? null : cursor.getString(_cursorIndexOfDestinationId);
    final String _tmpShortcutLink = (_cursorIndexOfShortcutLink == -1 || cursor.isNull(_cursorIndexOfShortcutLink)) ? null : cursor.getString(_cursorIndexOfShortcutLink);
    final String _tmpUploadDataUploadId = (_cursorIndexOfUploadDataUploadId == -1 || cursor.isNull(_cursorIndexOfUploadDataUploadId)) ? null : cursor.getString(_cursorIndexOfUploadDataUploadId);
    final String _tmpUploadDataFileName = (_cursorIndexOfUploadDataFileName == -1 || cursor.isNull(_cursorIndexOfUploadDataFileName)) ? null : cursor.getString(_cursorIndexOfUploadDataFileName);
    final String _tmpUploadDataFilePath = (_cursorIndexOfUploadDataFilePath == -1 || cursor.isNull(_cursorIndexOfUploadDataFilePath)) ? null : cursor.getString(_cursorIndexOfUploadDataFilePath);
    final String _tmpUploadDataFileUri = (_cursorIndexOfUploadDataFileUri == -1 || cursor.isNull(_cursorIndexOfUploadDataFileUri)) ? null : cursor.getString(_cursorIndexOfUploadDataFileUri);
    final int _tmpUploadDataCompletedRatio = (_cursorIndexOfUploadDataCompletedRatio == -1 || cursor.isNull(_cursorIndexOfUploadDataCompletedRatio)) ? 0 : cursor.getInt(_cursorIndexOfUploadDataCompletedRatio);
    final int _tmpUploadDataUploadStatus = (_cursorIndexOfUploadDataUploadStatus == -1 || cursor.isNull(_cursorIndexOfUploadDataUploadStatus)) ? 0 : cursor.getInt(_cursorIndexOfUploadDataUploadStatus);
    final String _tmpUploadDataParentId = (_cursorIndexOfUploadDataParentId == -1 || cursor.isNull(_cursorIndexOfUploadDataParentId)) ? null : cursor.getString(_cursorIndexOfUploadDataParentId);
    final String _tmpUploadDataNewName = (_cursorIndexOfUploadDataNewName == -1 || cursor.isNull(_cursorIndexOfUploadDataNewName)) ? null : cursor.getString(_cursorIndexOfUploadDataNewName);
    final String _tmpUploadDataEventId = (_cursorIndexOfUploadDataEventId == -1 || cursor.isNull(_cursorIndexOfUploadDataEventId)) ? null : cursor.getString(_cursorIndexOfUploadDataEventId);
    final String _tmpUploadDataContentLength = (_cursorIndexOfUploadDataContentLength == -1 || cursor.isNull(_cursorIndexOfUploadDataContentLength)) ? null : cursor.getString(_cursorIndexOfUploadDataContentLength);
    final String _tmpUploadDataContentType = (_cursorIndexOfUploadDataContentType == -1 || cursor.isNull(_cursorIndexOfUploadDataContentType)) ? null : cursor.getString(_cursorIndexOfUploadDataContentType);
    final boolean _tmpUploadDataUpdateExisting = (_cursorIndexOfUploadDataUpdateExisting == -1 || cursor.isNull(_cursorIndexOfUploadDataUpdateExisting)) ? false : cursor.getInt(_cursorIndexOfUploadDataUpdateExisting) != 0;
    final String _tmpUploadDataBatchId = (_cursorIndexOfUploadDataBatchId == -1 || cursor.isNull(_cursorIndexOfUploadDataBatchId)) ? null : cursor.getString(_cursorIndexOfUploadDataBatchId);
    final int _tmpUploadDataNotificationUniqueId = (_cursorIndexOfUploadDataNotificationUniqueId == -1 || cursor.isNull(_cursorIndexOfUploadDataNotificationUniqueId)) ? 0 : cursor.getInt(_cursorIndexOfUploadDataNotificationUniqueId);
    final int _tmpUploadDataRetryCount = (_cursorIndexOfUploadDataRetryCount == -1 || cursor.isNull(_cursorIndexOfUploadDataRetryCount)) ? 0 : cursor.getInt(_cursorIndexOfUploadDataRetryCount);
    final String _tmpUploadDataExternalUploadUrl = (_cursorIndexOfUploadDataExternalUploadUrl == -1 || cursor.isNull(_cursorIndexOfUploadDataExternalUploadUrl)) ? null : cursor.getString(_cursorIndexOfUploadDataExternalUploadUrl);
    final String _tmpUploadDataExternalShareCookie = (_cursorIndexOfUploadDataExternalShareCookie == -1 || cursor.isNull(_cursorIndexOfUploadDataExternalShareCookie)) ? null : cursor.getString(_cursorIndexOfUploadDataExternalShareCookie);
    final String _tmpUploadDataExternalUploadAuditInfoUrl = (_cursorIndexOfUploadDataExternalUploadAuditInfoUrl == -1 || cursor.isNull(_cursorIndexOfUploadDataExternalUploadAuditInfoUrl)) ? null : cursor.getString(_cursorIndexOfUploadDataExternalUploadAuditInfoUrl);
    final String _tmpUploadDataExternalUserId = (_cursorIndexOfUploadDataExternalUserId == -1 || cursor.isNull(_cursorIndexOfUploadDataExternalUserId)) ? null : cursor.getString(_cursorIndexOfUploadDataExternalUserId);
    final String _tmpUploadDataExternalGuestName = (_cursorIndexOfUploadDataExternalGuestName == -1 || cursor.isNull(_cursorIndexOfUploadDataExternalGuestName)) ? null : cursor.getString(_cursorIndexOfUploadDataExternalGuestName);
    final UploadData _tmpFileAttributes_uploadData = new UploadData(_tmpUploadDataUploadId, _tmpUploadDataFileName, _tmpUploadDataFilePath, _tmpUploadDataFileUri, _tmpUploadDataCompletedRatio, _tmpUploadDataUploadStatus, _tmpUploadDataParentId, _tmpUploadDataNewName, _tmpUploadDataEventId, _tmpUploadDataContentLength, _tmpUploadDataContentType, _tmpUploadDataUpdateExisting, _tmpUploadDataBatchId, _tmpUploadDataNotificationUniqueId, _tmpUploadDataRetryCount, _tmpUploadDataExternalUploadUrl, _tmpUploadDataExternalShareCookie, _tmpUploadDataExternalUploadAuditInfoUrl, _tmpUploadDataExternalUserId, _tmpUploadDataExternalGuestName);
    final Boolean _tmpIsUploadFile = (_cursorIndexOfIsUploadFile == -1 || cursor.isNull(_cursorIndexOfIsUploadFile)) ? null : cursor.getInt(_cursorIndexOfIsUploadFile) != 0;
    final java.util.List<AssociatedDataTemplate> _tmpAssociatedDataTemplates = _cursorIndexOfAssociatedDataTemplates == -1 ? java.util.Collections.emptyList() : __associatedDataTemplateConverter.convertListFromString(cursor.getString(_cursorIndexOfAssociatedDataTemplates));
    final String _tmpActiveWorkflowInstanceJourneyID = (_cursorIndexOfActiveWorkflowInstanceJourneyID == -1 || cursor.isNull(_cursorIndexOfActiveWorkflowInstanceJourneyID)) ? null : cursor.getString(_cursorIndexOfActiveWorkflowInstanceJourneyID);
    final String _tmpActiveWorkflowInstanceId = (_cursorIndexOfActiveWorkflowInstanceId == -1 || cursor.isNull(_cursorIndexOfActiveWorkflowInstanceId)) ? null : cursor.getString(_cursorIndexOfActiveWorkflowInstanceId);
    final ActiveWorkflowInstance _tmpFileAttributes_activeWorkflowInstance;
    if ((_cursorIndexOfActiveWorkflowInstanceJourneyID == -1 || cursor.isNull(_cursorIndexOfActiveWorkflowInstanceJourneyID)) && (_cursorIndexOfActiveWorkflowInstanceId == -1 || cursor.isNull(_cursorIndexOfActiveWorkflowInstanceId))) {
      _tmpFileAttributes_activeWorkflowInstance = null;
    } else {
      _tmpFileAttributes_activeWorkflowInstance = new ActiveWorkflowInstance(_tmpActiveWorkflowInstanceJourneyID, _tmpActiveWorkflowInstanceId);
    }
    final java.util.List<DLPMetaInfo> _tmpDlpInfoDlpMetaInfo = _cursorIndexOfDlpInfoDlpMetaInfo == -1 ? null : __dLPMetaInfoConverter.convertListFromString(cursor.getString(_cursorIndexOfDlpInfoDlpMetaInfo));
    final Boolean _tmpDlpInfoDlpTopLevelActionsCanRestrictDownload = (_cursorIndexOfDlpInfoDlpTopLevelActionsCanRestrictDownload == -1 || cursor.isNull(_cursorIndexOfDlpInfoDlpTopLevelActionsCanRestrictDownload)) ? null : cursor.getInt(_cursorIndexOfDlpInfoDlpTopLevelActionsCanRestrictDownload) != 0;
    final Boolean _tmpDlpInfoDlpTopLevelActionsCanRestrictShare = (_cursorIndexOfDlpInfoDlpTopLevelActionsCanRestrictShare == -1 || cursor.isNull(_cursorIndexOfDlpInfoDlpTopLevelActionsCanRestrictShare)) ? null : cursor.getInt(_cursorIndexOfDlpInfoDlpTopLevelActionsCanRestrictShare) != 0;
    final Boolean _tmpDlpInfoDlpTopLevelActionsCanWarnOnShare = (_cursorIndexOfDlpInfoDlpTopLevelActionsCanWarnOnShare == -1 || cursor.isNull(_cursorIndexOfDlpInfoDlpTopLevelActionsCanWarnOnShare)) ? null : cursor.getInt(_cursorIndexOfDlpInfoDlpTopLevelActionsCanWarnOnShare) != 0;
    final DLPTopLevelActions _tmpFileAttributes_dlpInfo_dlpTopLevelActions;
    if ((_cursorIndexOfDlpInfoDlpTopLevelActionsCanRestrictDownload == -1 || cursor.isNull(_cursorIndexOfDlpInfoDlpTopLevelActionsCanRestrictDownload)) && (_cursorIndexOfDlpInfoDlpTopLevelActionsCanRestrictShare == -1 || cursor.isNull(_cursorIndexOfDlpInfoDlpTopLevelActionsCanRestrictShare)) && (_cursorIndexOfDlpInfoDlpTopLevelActionsCanWarnOnShare == -1 || cursor.isNull(_cursorIndexOfDlpInfoDlpTopLevelActionsCanWarnOnShare))) {
      _tmpFileAttributes_dlpInfo_dlpTopLevelActions = null;
    } else {
      _tmpFileAttributes_dlpInfo_dlpTopLevelActions = new DLPTopLevelActions(_tmpDlpInfoDlpTopLevelActionsCanRestrictDownload, _tmpDlpInfoDlpTopLevelActionsCanRestrictShare, _tmpDlpInfoDlpTopLevelActionsCanWarnOnShare);
    }
    final DLPInfo _tmpFileAttributes_dlpInfo;
    if ((_cursorIndexOfDlpInfoDlpMetaInfo == -1 || cursor.isNull(_cursorIndexOfDlpInfoDlpMetaInfo)) && (_cursorIndexOfDlpInfoDlpTopLevelActionsCanRestrictDownload == -1 || cursor.isNull(_cursorIndexOfDlpInfoDlpTopLevelActionsCanRestrictDownload)) && (_cursorIndexOfDlpInfoDlpTopLevelActionsCanRestrictShare == -1 || cursor.isNull(_cursorIndexOfDlpInfoDlpTopLevelActionsCanRestrictShare)) && (_cursorIndexOfDlpInfoDlpTopLevelActionsCanWarnOnShare == -1 || cursor.isNull(_cursorIndexOfDlpInfoDlpTopLevelActionsCanWarnOnShare))) {
      _tmpFileAttributes_dlpInfo = null;
    } else {
      _tmpFileAttributes_dlpInfo = new DLPInfo(_tmpDlpInfoDlpMetaInfo, _tmpFileAttributes_dlpInfo_dlpTopLevelActions);
    }
    final Integer _tmpRoleID = (_cursorIndexOfRoleID == -1 || cursor.isNull(_cursorIndexOfRoleID)) ? null : cursor.getInt(_cursorIndexOfRoleID);
    final String _tmpLibInfoName = (_cursorIndexOfLibInfoName == -1 || cursor.isNull(_cursorIndexOfLibInfoName)) ? null : cursor.getString(_cursorIndexOfLibInfoName);
    final Boolean _tmpLibInfoIsPublicWithInTeam = (_cursorIndexOfLibInfoIsPublicWithInTeam == -1 || cursor.isNull(_cursorIndexOfLibInfoIsPublicWithInTeam)) ? null : cursor.getInt(_cursorIndexOfLibInfoIsPublicWithInTeam) != 0;
    final Boolean _tmpLibInfoIsOrgTeamFolder = (_cursorIndexOfLibInfoIsOrgTeamFolder == -1 || cursor.isNull(_cursorIndexOfLibInfoIsOrgTeamFolder)) ? null : cursor.getInt(_cursorIndexOfLibInfoIsOrgTeamFolder) != 0;
    final String _tmpLibInfoResType = (_cursorIndexOfLibInfoResType == -1 || cursor.isNull(_cursorIndexOfLibInfoResType)) ? null : cursor.getString(_cursorIndexOfLibInfoResType);
    final LibInfo _tmpFileAttributes_libInfo;
    if ((_cursorIndexOfLibInfoName == -1 || cursor.isNull(_cursorIndexOfLibInfoName)) && (_cursorIndexOfLibInfoIsPublicWithInTeam == -1 || cursor.isNull(_cursorIndexOfLibInfoIsPublicWithInTeam)) && (_cursorIndexOfLibInfoIsOrgTeamFolder == -1 || cursor.isNull(_cursorIndexOfLibInfoIsOrgTeamFolder)) && (_cursorIndexOfLibInfoResType == -1 || cursor.isNull(_cursorIndexOfLibInfoResType))) {
      _tmpFileAttributes_libInfo = null;
    } else {
      _tmpFileAttributes_libInfo = new LibInfo(_tmpLibInfoName, _tmpLibInfoIsPublicWithInTeam, _tmpLibInfoIsOrgTeamFolder, _tmpLibInfoResType);
    }
    final Boolean _tmpIsMarkedFinal = (_cursorIndexOfIsMarkedFinal == -1 || cursor.isNull(_cursorIndexOfIsMarkedFinal)) ? null : cursor.getInt(_cursorIndexOfIsMarkedFinal) != 0;
    final String _tmpUrlLink = (_cursorIndexOfUrlLink == -1 || cursor.isNull(_cursorIndexOfUrlLink)) ? null : cursor.getString(_cursorIndexOfUrlLink);
    final Integer _tmpSuggestedReason = (_cursorIndexOfSuggestedReason == -1 || cursor.isNull(_cursorIndexOfSuggestedReason)) ? null : cursor.getInt(_cursorIndexOfSuggestedReason);
    final String _tmpSuggestedTime = (_cursorIndexOfSuggestedTime == -1 || cursor.isNull(_cursorIndexOfSuggestedTime)) ? null : cursor.getString(_cursorIndexOfSuggestedTime);
    final Long _tmpSuggestedTimeInMS = (_cursorIndexOfSuggestedTimeInMS == -1 || cursor.isNull(_cursorIndexOfSuggestedTimeInMS)) ? null : cursor.getLong(_cursorIndexOfSuggestedTimeInMS);
    final String _tmpLastAccessedBy = (_cursorIndexOfLastAccessedBy == -1 || cursor.isNull(_cursorIndexOfLastAccessedBy)) ? null : cursor.getString(_cursorIndexOfLastAccessedBy);
    final FileAttributes _tmpFileAttributes;
    if ((_cursorIndexOfModifiedByZuid == -1 || cursor.isNull(_cursorIndexOfModifiedByZuid)) && (_cursorIndexOfIsLocked == -1 || cursor.isNull(_cursorIndexOfIsLocked)) && (_cursorIndexOfConvEngineType == -1 || cursor.isNull(_cursorIndexOfConvEngineType)) && (_cursorIndexOfIsPublished == -1 || cursor.isNull(_cursorIndexOfIsPublished)) && (_cursorIndexOfFileType == -1 || cursor.isNull(_cursorIndexOfFileType)) && (_cursorIndexOfCreatedTimeI18 == -1 || cursor.isNull(_cursorIndexOfCreatedTimeI18)) && (_cursorIndexOfSize == -1 || cursor.isNull(_cursorIndexOfSize)) && (_cursorIndexOfStorageUsed == -1 || cursor.isNull(_cursorIndexOfStorageUsed)) && (_cursorIndexOfFilesCount == -1 || cursor.isNull(_cursorIndexOfFilesCount)) && (_cursorIndexOfFoldersCount == -1 || cursor.isNull(_cursorIndexOfFoldersCount)) && (_cursorIndexOfSizeInBytes == -1 || cursor.isNull(_cursorIndexOfSizeInBytes)) && (_cursorIndexOfStorageUsedInBytes == -1 || cursor.isNull(_cursorIndexOfStorageUsedInBytes)) && (_cursorIndexOfCollaboratorId == -1 || cursor.isNull(_cursorIndexOfCollaboratorId)) && (_cursorIndexOfModifiedTimeInMillisecond == -1 || cursor.isNull(_cursorIndexOfModifiedTimeInMillisecond)) && (_cursorIndexOfUserAccessTimeInMillisecond == -1 || cursor.isNull(_cursorIndexOfUserAccessTimeInMillisecond)) && (_cursorIndexOfOpenedTime == -1 || cursor.isNull(_cursorIndexOfOpenedTime)) && (_cursorIndexOfStatusChangeTime == -1 || cursor.isNull(_cursorIndexOfStatusChangeTime)) && (_cursorIndexOfSourceFileType == -1 || cursor.isNull(_cursorIndexOfSourceFileType)) && (_cursorIndexOfDownloadUrl == -1 || cursor.isNull(_cursorIndexOfDownloadUrl)) && (_cursorIndexOfCommentBadgeCount == -1 || cursor.isNull(_cursorIndexOfCommentBadgeCount)) && (_cursorIndexOfCreatedTime == -1 || cursor.isNull(_cursorIndexOfCreatedTime)) && (_cursorIndexOfLockStatus == -1 || cursor.isNull(_cursorIndexOfLockStatus)) && (_cursorIndexOfIsFolder == -1 || cursor.isNull(_cursorIndexOfIsFolder)) && (_cursorIndexOfResourceType == -1 || cursor.isNull(_cursorIndexOfResourceType)) && (_cursorIndexOfParentCustomized == -1 || cursor.isNull(_cursorIndexOfParentCustomized)) && (_cursorIndexOfCustomized == -1 || cursor.isNull(_cursorIndexOfCustomized)) && (_cursorIndexOfCustomizedBy == -1 || cursor.isNull(_cursorIndexOfCustomizedBy)) && (_cursorIndexOfIsEmailInUpload == -1 || cursor.isNull(_cursorIndexOfIsEmailInUpload)) && (_cursorIndexOfDisplayAttrName == -1 || cursor.isNull(_cursorIndexOfDisplayAttrName)) && (_cursorIndexOfCreatedBy == -1 || cursor.isNull(_cursorIndexOfCreatedBy)) && (_cursorIndexOfDisplayHtmlName == -1 || cursor.isNull(_cursorIndexOfDisplayHtmlName)) && (_cursorIndexOfFileLabel == -1 || cursor.isNull(_cursorIndexOfFileLabel)) && (_cursorIndexOfOrgId == -1 || cursor.isNull(_cursorIndexOfOrgId)) && (_cursorIndexOfParentId == -1 || cursor.isNull(_cursorIndexOfParentId)) && (_cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName)) && (_cursorIndexOfStatusChangeTimeInMillisecond == -1 || cursor.isNull(_cursorIndexOfStatusChangeTimeInMillisecond)) && (_cursorIndexOfPermalink == -1 || cursor.isNull(_cursorIndexOfPermalink)) && (_cursorIndexOfFavorite == -1 || cursor.isNull(_cursorIndexOfFavorite)) && (_cursorIndexOfNewBadgeCount == -1 || cursor.isNull(_cursorIndexOfNewBadgeCount)) && (_cursorIndexOfStatus == -1 || cursor.isNull(_cursorIndexOfStatus)) && (_cursorIndexOfModifiedTimeI18 == -1 || cursor.isNull(_cursorIndexOfModifiedTimeI18)) && (_cursorIndexOfOpenedTimeI18 == -1 || cursor.isNull(_cursorIndexOfOpenedTimeI18)) && (_cursorIndexOfExtn == -1 || cursor.isNull(_cursorIndexOfExtn)) && (_cursorIndexOfStatusChangeTimeI18 == -1 || cursor.isNull(_cursorIndexOfStatusChangeTimeI18)) && (_cursorIndexOfDescription == -1 || cursor.isNull(_cursorIndexOfDescription)) && (_cursorIndexOfUploadedTimeInMillisecond == -1 || cursor.isNull(_cursorIndexOfUploadedTimeInMillisecond)) && (_cursorIndexOfThumbnailUrl == -1 || cursor.isNull(_cursorIndexOfThumbnailUrl)) && (_cursorIndexOfTitle == -1 || cursor.isNull(_cursorIndexOfTitle)) && (_cursorIndexOfModifiedTime == -1 || cursor.isNull(_cursorIndexOfModifiedTime)) && (_cursorIndexOfLibraryId == -1 || cursor.isNull(_cursorIndexOfLibraryId)) && (_cursorIndexOfIconClass == -1 || cursor.isNull(_cursorIndexOfIconClass)) && (_cursorIndexOfCreatedTimeInMillisecond == -1 || cursor.isNull(_cursorIndexOfCreatedTimeInMillisecond)) && (_cursorIndexOfOwner == -1 || cursor.isNull(_cursorIndexOfOwner)) && (_cursorIndexOfCreator == -1 || cursor.isNull(_cursorIndexOfCreator)) && (_cursorIndexOfCanRead == -1 || cursor.isNull(_cursorIndexOfCanRead)) && (_cursorIndexOfCanShare == -1 || cursor.isNull(_cursorIndexOfCanShare)) && (_cursorIndexOfCanRemoveShare == -1 || cursor.isNull(_cursorIndexOfCanRemoveShare)) && (_cursorIndexOfCanCreateFiles == -1 || cursor.isNull(_cursorIndexOfCanCreateFiles)) && (_cursorIndexOfCanCreateComment == -1 || cursor.isNull(_cursorIndexOfCanCreateComment)) && (_cursorIndexOfCanReadComment == -1 || cursor.isNull(_cursorIndexOfCanReadComment)) && (_cursorIndexOfCanDownload == -1 || cursor.isNull(_cursorIndexOfCanDownload)) && (_cursorIndexOfCanEmailAttach == -1 || cursor.isNull(_cursorIndexOfCanEmailAttach)) && (_cursorIndexOfCanPublish == -1 || cursor.isNull(_cursorIndexOfCanPublish)) && (_cursorIndexOfCanCreateShortcut == -1 || cursor.isNull(_cursorIndexOfCanCreateShortcut)) && (_cursorIndexOfCanCreateTask == -1 || cursor.isNull(_cursorIndexOfCanCreateTask)) && (_cursorIndexOfCanShareSupport == -1 || cursor.isNull(_cursorIndexOfCanShareSupport)) && (_cursorIndexOfCanLabel == -1 || cursor.isNull(_cursorIndexOfCanLabel)) && (_cursorIndexOfCanCheckout == -1 || cursor.isNull(_cursorIndexOfCanCheckout)) && (_cursorIndexOfCanCancelCheckout == -1 || cursor.isNull(_cursorIndexOfCanCancelCheckout)) && (_cursorIndexOfCanDiscardCheckout == -1 || cursor.isNull(_cursorIndexOfCanDiscardCheckout)) && (_cursorIndexOfCanCheckIn == -1 || cursor.isNull(_cursorIndexOfCanCheckIn)) && (_cursorIndexOfCanMove == -1 || cursor.isNull(_cursorIndexOfCanMove)) && (_cursorIndexOfCanZip == -1 || cursor.isNull(_cursorIndexOfCanZip)) && (_cursorIndexOfCanCopy == -1 || cursor.isNull(_cursorIndexOfCanCopy)) && (_cursorIndexOfCanDelete == -1 || cursor.isNull(_cursorIndexOfCanDelete)) && (_cursorIndexOfCanEdit == -1 || cursor.isNull(_cursorIndexOfCanEdit)) && (_cursorIndexOfCanUploadFiles == -1 || cursor.isNull(_cursorIndexOfCanUploadFiles)) && (_cursorIndexOfCanTrash == -1 || cursor.isNull(_cursorIndexOfCanTrash)) && (_cursorIndexOfCanTrashFiles == -1 || cursor.isNull(_cursorIndexOfCanTrashFiles)) && (_cursorIndexOfCanRename == -1 || cursor.isNull(_cursorIndexOfCanRename)) && (_cursorIndexOfCanRestore == -1 || cursor.isNull(_cursorIndexOfCanRestore)) && (_cursorIndexOfCanCustomize == -1 || cursor.isNull(_cursorIndexOfCanCustomize)) && (_cursorIndexOfCanPartialRead == -1 || cursor.isNull(_cursorIndexOfCanPartialRead)) && (_cursorIndexOfCanDeListFile == -1 || cursor.isNull(_cursorIndexOfCanDeListFile)) && (_cursorIndexOfCanAssociateDataTemplate == -1 || cursor.isNull(_cursorIndexOfCanAssociateDataTemplate)) && (_cursorIndexOfCanFavorite == -1 || cursor.isNull(_cursorIndexOfCanFavorite)) && (_cursorIndexOfCanConfigureWorkflow == -1 || cursor.isNull(_cursorIndexOfCanConfigureWorkflow)) && (_cursorIndexOfCanOpenWithAddons == -1 || cursor.isNull(_cursorIndexOfCanOpenWithAddons)) && (_cursorIndexOfCanMandateDataTemplate == -1 || cursor.isNull(_cursorIndexOfCanMandateDataTemplate)) && (_cursorIndexOfCanMarkAsFinal == -1 || cursor.isNull(_cursorIndexOfCanMarkAsFinal)) && (_cursorIndexOfCanAbortWorkflow == -1 || cursor.isNull(_cursorIndexOfCanAbortWorkflow)) && (_cursorIndexOfUploadedTimeI18 == -1 || cursor.isNull(_cursorIndexOfUploadedTimeI18)) && (_cursorIndexOfIsExternalUpload == -1 || cursor.isNull(_cursorIndexOfIsExternalUpload)) && (_cursorIndexOfWatch == -1 || cursor.isNull(_cursorIndexOfWatch)) && (_cursorIndexOfNotifyemail == -1 || cursor.isNull(_cursorIndexOfNotifyemail)) && (_cursorIndexOfNotifybell == -1 || cursor.isNull(_cursorIndexOfNotifybell)) && (_cursorIndexOfOpenedTimeInMillisecond == -1 || cursor.isNull(_cursorIndexOfOpenedTimeInMillisecond)) && (_cursorIndexOfEditBadgeCount == -1 || cursor.isNull(_cursorIndexOfEditBadgeCount)) && (_cursorIndexOfUploadedTime == -1 || cursor.isNull(_cursorIndexOfUploadedTime)) && (_cursorIndexOfHasFolders == -1 || cursor.isNull(_cursorIndexOfHasFolders)) && (_cursorIndexOfServiceType == -1 || cursor.isNull(_cursorIndexOfServiceType)) && (_cursorIndexOfDisplayUrlName == -1 || cursor.isNull(_cursorIndexOfDisplayUrlName)) && (_cursorIndexOfIsUnread == -1 || cursor.isNull(_cursorIndexOfIsUnread)) && (_cursorIndexOfModifiedBy == -1 || cursor.isNull(_cursorIndexOfModifiedBy)) && (_cursorIndexOfRecentAction == -1 || cursor.isNull(_cursorIndexOfRecentAction)) && (_cursorIndexOfEmbedUrl == -1 || cursor.isNull(_cursorIndexOfEmbedUrl)) && (_cursorIndexOfFilesViewPrefsortBy == -1 || cursor.isNull(_cursorIndexOfFilesViewPrefsortBy)) && (_cursorIndexOfFilesViewPrefsortOrder == -1 || cursor.isNull(_cursorIndexOfFilesViewPrefsortOrder)) && (_cursorIndexOfFilesViewPreffilteredBy == -1 || cursor.isNull(_cursorIndexOfFilesViewPreffilteredBy)) && (_cursorIndexOfFilesViewPreflayout == -1 || cursor.isNull(_cursorIndexOfFilesViewPreflayout)) && (_cursorIndexOfViewPrefsortBy == -1 || cursor.isNull(_cursorIndexOfViewPrefsortBy)) && (_cursorIndexOfViewPrefsortOrder == -1 || cursor.isNull(_cursorIndexOfViewPrefsortOrder)) && (_cursorIndexOfViewPreffilteredBy == -1 || cursor.isNull(_cursorIndexOfViewPreffilteredBy)) && (_cursorIndexOfViewPreflayout == -1 || cursor.isNull(_cursorIndexOfViewPreflayout)) && (_cursorIndexOfIsFillableResource == -1 || cursor.isNull(_cursorIndexOfIsFillableResource)) && (_cursorIndexOfIsAppAssociated == -1 || cursor.isNull(_cursorIndexOfIsAppAssociated)) && (_cursorIndexOfDestinationId == -1 || cursor.isNull(_cursorIndexOfDestinationId)) && (_cursorIndexOfShortcutLink == -1 || cursor.isNull(_cursorIndexOfShortcutLink)) && (_cursorIndexOfUploadDataUploadId == -1 || cursor.isNull(_cursorIndexOfUploadDataUploadId)) && (_cursorIndexOfUploadDataFileName == -1 || cursor.isNull(_cursorIndexOfUploadDataFileName)) && (_cursorIndexOfUploadDataFilePath == -1 || cursor.isNull(_cursorIndexOfUploadDataFilePath)) && (_cursorIndexOfUploadDataFileUri == -1 || cursor.isNull(_cursorIndexOfUploadDataFileUri)) && (_cursorIndexOfUploadDataCompletedRatio == -1 || cursor.isNull(_cursorIndexOfUploadDataCompletedRatio)) && (_cursorIndexOfUploadDataUploadStatus == -1 || cursor.isNull(_cursorIndexOfUploadDataUploadStatus)) && (_cursorIndexOfUploadDataParentId == -1 || cursor.isNull(_cursorIndexOfUploadDataParentId)) && (_cursorIndexOfUploadDataNewName == -1 || cursor.isNull(_cursorIndexOfUploadDataNewName)) && (_cursorIndexOfUploadDataEventId == -1 || cursor.isNull(_cursorIndexOfUploadDataEventId)) && (_cursorIndexOfUploadDataContentLength == -1 || cursor.isNull(_cursorIndexOfUploadDataContentLength)) && (_cursorIndexOfUploadDataContentType == -1 || cursor.isNull(_cursorIndexOfUploadDataContentType)) && (_cursorIndexOfUploadDataUpdateExisting == -1 || cursor.isNull(_cursorIndexOfUploadDataUpdateExisting)) && (_cursorIndexOfUploadDataBatchId == -1 || cursor.isNull(_cursorIndexOfUploadDataBatchId)) && (_cursorIndexOfUploadDataNotificationUniqueId == -1 || cursor.isNull(_cursorIndexOfUploadDataNotificationUniqueId)) && (_cursorIndexOfUploadDataRetryCount == -1 || cursor.isNull(_cursorIndexOfUploadDataRetryCount)) && (_cursorIndexOfUploadDataExternalUploadUrl == -1 || cursor.isNull(_cursorIndexOfUploadDataExternalUploadUrl)) && (_cursorIndexOfUploadDataExternalShareCookie == -1 || cursor.isNull(_cursorIndexOfUploadDataExternalShareCookie)) && (_cursorIndexOfUploadDataExternalUploadAuditInfoUrl == -1 || cursor.isNull(_cursorIndexOfUploadDataExternalUploadAuditInfoUrl)) && (_cursorIndexOfUploadDataExternalUserId == -1 || cursor.isNull(_cursorIndexOfUploadDataExternalUserId)) && (_cursorIndexOfUploadDataExternalGuestName == -1 || cursor.isNull(_cursorIndexOfUploadDataExternalGuestName)) && (_cursorIndexOfIsUploadFile == -1 || cursor.isNull(_cursorIndexOfIsUploadFile)) && (_cursorIndexOfAssociatedDataTemplates == -1 || cursor.isNull(_cursorIndexOfAssociatedDataTemplates)) && (_cursorIndexOfActiveWorkflowInstanceJourneyID == -1 || cursor.isNull(_cursorIndexOfActiveWorkflowInstanceJourneyID)) && (_cursorIndexOfActiveWorkflowInstanceId == -1 || cursor.isNull(_cursorIndexOfActiveWorkflowInstanceId)) && (_cursorIndexOfDlpInfoDlpMetaInfo == -1 || cursor.isNull(_cursorIndexOfDlpInfoDlpMetaInfo)) && (_cursorIndexOfDlpInfoDlpTopLevelActionsCanRestrictDownload == -1 || cursor.isNull(_cursorIndexOfDlpInfoDlpTopLevelActionsCanRestrictDownload)) && (_cursorIndexOfDlpInfoDlpTopLevelActionsCanRestrictShare == -1 || cursor.isNull(_cursorIndexOfDlpInfoDlpTopLevelActionsCanRestrictShare)) && (_cursorIndexOfDlpInfoDlpTopLevelActionsCanWarnOnShare == -1 || cursor.isNull(_cursorIndexOfDlpInfoDlpTopLevelActionsCanWarnOnShare)) && (_cursorIndexOfRoleID == -1 || cursor.isNull(_cursorIndexOfRoleID)) && (_cursorIndexOfLibInfoName == -1 || cursor.isNull(_cursorIndexOfLibInfoName)) && (_cursorIndexOfLibInfoIsPublicWithInTeam == -1 || cursor.isNull(_cursorIndexOfLibInfoIsPublicWithInTeam)) && (_cursorIndexOfLibInfoIsOrgTeamFolder == -1 || cursor.isNull(_cursorIndexOfLibInfoIsOrgTeamFolder)) && (_cursorIndexOfLibInfoResType == -1 || cursor.isNull(_cursorIndexOfLibInfoResType)) && (_cursorIndexOfIsMarkedFinal == -1 || cursor.isNull(_cursorIndexOfIsMarkedFinal)) && (_cursorIndexOfUrlLink == -1 || cursor.isNull(_cursorIndexOfUrlLink)) && (_cursorIndexOfSuggestedReason == -1 || cursor.isNull(_cursorIndexOfSuggestedReason)) && (_cursorIndexOfSuggestedTime == -1 || cursor.isNull(_cursorIndexOfSuggestedTime)) && (_cursorIndexOfSuggestedTimeInMS == -1 || cursor.isNull(_cursorIndexOfSuggestedTimeInMS)) && (_cursorIndexOfLastAccessedBy == -1 || cursor.isNull(_cursorIndexOfLastAccessedBy))) {
      _tmpFileAttributes = null;
    } else {
      _tmpFileAttributes = new FileAttributes(_tmpModifiedByZuid, _tmpIsLocked, _tmpConvEngineType, _tmpIsPublished, _tmpFileType, _tmpCreatedTimeI18, _tmpFileAttributes_storageInfo, _tmpCollaboratorId, _tmpModifiedTimeInMillisecond, _tmpUserAccessTimeInMillisecond, _tmpOpenedTime, _tmpStatusChangeTime, _tmpFileAttributes_shortcutInfo, _tmpDownloadUrl, _tmpCommentBadgeCount, _tmpCreatedTime, _tmpLockStatus, _tmpIsFolder, _tmpResourceType, _tmpParentCustomized, _tmpCustomized, _tmpCustomizedBy, _tmpIsEmailInUpload, _tmpDisplayAttrName, _tmpCreatedBy, _tmpDisplayHtmlName, _tmpFileLabel, _tmpOrgId, _tmpParentId, _tmpName, _tmpStatusChangeTimeInMillisecond, _tmpPermalink, _tmpFavorite, _tmpNewBadgeCount, _tmpStatus, _tmpModifiedTimeI18, _tmpOpenedTimeI18, _tmpExtn, _tmpStatusChangeTimeI18, _tmpDescription, _tmpUploadedTimeInMillisecond, _tmpThumbnailUrl, _tmpTitle, _tmpModifiedTime, _tmpLibraryId, _tmpIconClass, _tmpCreatedTimeInMillisecond, _tmpOwner, _tmpCreator, _tmpFileAttributes_capabilities, _tmpUploadedTimeI18, _tmpIsExternalUpload, _tmpFileAttributes_watchPreference, _tmpOpenedTimeInMillisecond, _tmpEditBadgeCount, null, _tmpUploadedTime, _tmpHasFolders, _tmpServiceType, _tmpDisplayUrlName, _tmpIsUnread, _tmpModifiedBy, _tmpRecentAction, _tmpFileAttributes_embedProps, _tmpFileAttributes_filesViewPref, _tmpFileAttributes_viewPref, _tmpIsFillableResource, _tmpIsAppAssociated, _tmpDestinationId, _tmpShortcutLink, _tmpFileAttributes_uploadData, _tmpIsUploadFile, _tmpAssociatedDataTemplates, _tmpFileAttributes_activeWorkflowInstance, _tmpFileAttributes_dlpInfo, _tmpRoleID, _tmpFileAttributes_libInfo, _tmpIsMarkedFinal, _tmpUrlLink, _tmpSuggestedReason, _tmpSuggestedTime, _tmpSuggestedTimeInMS, _tmpLastAccessedBy);
    }
    final String _tmpPrivatespaceSelf = (_cursorIndexOfPrivatespaceSelf == -1 || cursor.isNull(_cursorIndexOfPrivatespaceSelf)) ? null : cursor.getString(_cursorIndexOfPrivatespaceSelf);
    final String _tmpPrivatespaceRelated = (_cursorIndexOfPrivatespaceRelated == -1 || cursor.isNull(_cursorIndexOfPrivatespaceRelated)) ? null : cursor.getString(_cursorIndexOfPrivatespaceRelated);
    final Links _tmpRelationships_privatespace_links;
    if ((_cursorIndexOfPrivatespaceSelf == -1 || cursor.isNull(_cursorIndexOfPrivatespaceSelf)) && (_cursorIndexOfPrivatespaceRelated == -1 || cursor.isNull(_cursorIndexOfPrivatespaceRelated))) {
      _tmpRelationships_privatespace_links = null;
    } else {
      _tmpRelationships_privatespace_links = new Links(_tmpPrivatespaceSelf, _tmpPrivatespaceRelated);
    }
    final Link _tmpRelationships_privatespace;
    if ((_cursorIndexOfPrivatespaceSelf == -1 || cursor.isNull(_cursorIndexOfPrivatespaceSelf)) && (_cursorIndexOfPrivatespaceRelated == -1 || cursor.isNull(_cursorIndexOfPrivatespaceRelated))) {
      _tmpRelationships_privatespace = null;
    } else {
      _tmpRelationships_privatespace = new Link(_tmpRelationships_privatespace_links);
    }
    final String _tmpTeamsSelf = (_cursorIndexOfTeamsSelf == -1 || cursor.isNull(_cursorIndexOfTeamsSelf)) ? null : cursor.getString(_cursorIndexOfTeamsSelf);
    final String _tmpTeamsRelated = (_cursorIndexOfTeamsRelated == -1 || cursor.isNull(_cursorIndexOfTeamsRelated)) ? null : cursor.getString(_cursorIndexOfTeamsRelated);
    final Links _tmpRelationships_teams_links;
    if ((_cursorIndexOfTeamsSelf == -1 || cursor.isNull(_cursorIndexOfTeamsSelf)) && (_cursorIndexOfTeamsRelated == -1 || cursor.isNull(_cursorIndexOfTeamsRelated))) {
      _tmpRelationships_teams_links = null;
    } else {
      _tmpRelationships_teams_links = new Links(_tmpTeamsSelf, _tmpTeamsRelated);
    }
    final Link _tmpRelationships_teams;
    if ((_cursorIndexOfTeamsSelf == -1 || cursor.isNull(_cursorIndexOfTeamsSelf)) && (_cursorIndexOfTeamsRelated == -1 || cursor.isNull(_cursorIndexOfTeamsRelated))) {
      _tmpRelationships_teams = null;
    } else {
      _tmpRelationships_teams = new Link(_tmpRelationships_teams_links);
    }
    final String _tmpDevicesSelf = (_cursorIndexOfDevicesSelf == -1 || cursor.isNull(_cursorIndexOfDevicesSelf)) ? null : cursor.getString(_cursorIndexOfDevicesSelf);
    final String _tmpDevicesRelated = (_cursorIndexOfDevicesRelated == -1 || cursor.isNull(_cursorIndexOfDevicesRelated)) ? null : cursor.getString(_cursorIndexOfDevicesRelated);
    final Links _tmpRelationships_devices_links;
    if ((_cursorIndexOfDevicesSelf == -1 || cursor.isNull(_cursorIndexOfDevicesSelf)) && (_cursorIndexOfDevicesRelated == -1 || cursor.isNull(_cursorIndexOfDevicesRelated))) {
      _tmpRelationships_devices_links = null;
    } else {
      _tmpRelationships_devices_links = new Links(_tmpDevicesSelf, _tmpDevicesRelated);
    }
    final Link _tmpRelationships_devices;
    if ((_cursorIndexOfDevicesSelf == -1 || cursor.isNull(_cursorIndexOfDevicesSelf)) && (_cursorIndexOfDevicesRelated == -1 || cursor.isNull(_cursorIndexOfDevicesRelated))) {
      _tmpRelationships_devices = null;
    } else {
      _tmpRelationships_devices = new Link(_tmpRelationships_devices_links);
    }
    final String _tmpRecordsSelf = (_cursorIndexOfRecordsSelf == -1 || cursor.isNull(_cursorIndexOfRecordsSelf)) ? null : cursor.getString(_cursorIndexOfRecordsSelf);
    final String _tmpRecordsRelated = (_cursorIndexOfRecordsRelated == -1 || cursor.isNull(_cursorIndexOfRecordsRelated)) ? null : cursor.getString(_cursorIndexOfRecordsRelated);
    final Links _tmpRelationships_records_links;
    if ((_cursorIndexOfRecordsSelf == -1 || cursor.isNull(_cursorIndexOfRecordsSelf)) && (_cursorIndexOfRecordsRelated == -1 || cursor.isNull(_cursorIndexOfRecordsRelated))) {
      _tmpRelationships_records_links = null;
    } else {
      _tmpRelationships_records_links = new Links(_tmpRecordsSelf, _tmpRecordsRelated);
    }
    final Link _tmpRelationships_records;
    if ((_cursorIndexOfRecordsSelf == -1 || cursor.isNull(_cursorIndexOfRecordsSelf)) && (_cursorIndexOfRecordsRelated == -1 || cursor.isNull(_cursorIndexOfRecordsRelated))) {
      _tmpRelationships_records = null;
    } else {
      _tmpRelationships_records = new Link(_tmpRelationships_records_links);
    }
    final String _tmpEnterpriseSelf = (_cursorIndexOfEnterpriseSelf == -1 || cursor.isNull(_cursorIndexOfEnterpriseSelf)) ? null : cursor.getString(_cursorIndexOfEnterpriseSelf);
    final String _tmpEnterpriseRelated = (_cursorIndexOfEnterpriseRelated == -1 || cursor.isNull(_cursorIndexOfEnterpriseRelated)) ? null : cursor.getString(_cursorIndexOfEnterpriseRelated);
    final Links _tmpRelationships_enterprise_links;
    if ((_cursorIndexOfEnterpriseSelf == -1 || cursor.isNull(_cursorIndexOfEnterpriseSelf)) && (_cursorIndexOfEnterpriseRelated == -1 || cursor.isNull(_cursorIndexOfEnterpriseRelated))) {
      _tmpRelationships_enterprise_links = null;
    } else {
      _tmpRelationships_enterprise_links = new Links(_tmpEnterpriseSelf, _tmpEnterpriseRelated);
    }
    final Link _tmpRelationships_enterprise;
    if ((_cursorIndexOfEnterpriseSelf == -1 || cursor.isNull(_cursorIndexOfEnterpriseSelf)) && (_cursorIndexOfEnterpriseRelated == -1 || cursor.isNull(_cursorIndexOfEnterpriseRelated))) {
      _tmpRelationships_enterprise = null;
    } else {
      _tmpRelationships_enterprise = new Link(_tmpRelationships_enterprise_links);
    }
    final String _tmpLibrariesSelf = (_cursorIndexOfLibrariesSelf == -1 || cursor.isNull(_cursorIndexOfLibrariesSelf)) ? null : cursor.getString(_cursorIndexOfLibrariesSelf);
    final String _tmpLibrariesRelated = (_cursorIndexOfLibrariesRelated == -1 || cursor.isNull(_cursorIndexOfLibrariesRelated)) ? null : cursor.getString(_cursorIndexOfLibrariesRelated);
    final Links _tmpRelationships_libraries_links;
    if ((_cursorIndexOfLibrariesSelf == -1 || cursor.isNull(_cursorIndexOfLibrariesSelf)) && (_cursorIndexOfLibrariesRelated == -1 || cursor.isNull(_cursorIndexOfLibrariesRelated))) {
      _tmpRelationships_libraries_links = null;
    } else {
      _tmpRelationships_libraries_links = new Links(_tmpLibrariesSelf, _tmpLibrariesRelated);
    }
    final Link _tmpRelationships_libraries;
    if ((_cursorIndexOfLibrariesSelf == -1 || cursor.isNull(_cursorIndexOfLibrariesSelf)) && (_cursorIndexOfLibrariesRelated == -1 || cursor.isNull(_cursorIndexOfLibrariesRelated))) {
      _tmpRelationships_libraries = null;
    } else {
      _tmpRelationships_libraries = new Link(_tmpRelationships_libraries_links);
    }
    final String _tmpFavoritedfilesSelf = (_cursorIndexOfFavoritedfilesSelf == -1 || cursor.isNull(_cursorIndexOfFavoritedfilesSelf)) ? null : cursor.getString(_cursorIndexOfFavoritedfilesSelf);
    final String _tmpFavoritedfilesRelated = (_cursorIndexOfFavoritedfilesRelated == -1 || cursor.isNull(_cursorIndexOfFavoritedfilesRelated)) ? null : cursor.getString(_cursorIndexOfFavoritedfilesRelated);
    final Links _tmpRelationships_favoritedfiles_links;
    if ((_cursorIndexOfFavoritedfilesSelf == -1 || cursor.isNull(_cursorIndexOfFavoritedfilesSelf)) && (_cursorIndexOfFavoritedfilesRelated == -1 || cursor.isNull(_cursorIndexOfFavoritedfilesRelated))) {
      _tmpRelationships_favoritedfiles_links = null;
    } else {
      _tmpRelationships_favoritedfiles_links = new Links(_tmpFavoritedfilesSelf, _tmpFavoritedfilesRelated);
    }
    final Link _tmpRelationships_favoritedfiles;
    if ((_cursorIndexOfFavoritedfilesSelf == -1 || cursor.isNull(_cursorIndexOfFavoritedfilesSelf)) && (_cursorIndexOfFavoritedfilesRelated == -1 || cursor.isNull(_cursorIndexOfFavoritedfilesRelated))) {
      _tmpRelationships_favoritedfiles = null;
    } else {
      _tmpRelationships_favoritedfiles = new Link(_tmpRelationships_favoritedfiles_links);
    }
    final String _tmpGroupsSelf = (_cursorIndexOfGroupsSelf == -1 || cursor.isNull(_cursorIndexOfGroupsSelf)) ? null : cursor.getString(_cursorIndexOfGroupsSelf);
    final String _tmpGroupsRelated = (_cursorIndexOfGroupsRelated == -1 || cursor.isNull(_cursorIndexOfGroupsRelated)) ? null : cursor.getString(_cursorIndexOfGroupsRelated);
    final Links _tmpRelationships_groups_links;
    if ((_cursorIndexOfGroupsSelf == -1 || cursor.isNull(_cursorIndexOfGroupsSelf)) && (_cursorIndexOfGroupsRelated == -1 || cursor.isNull(_cursorIndexOfGroupsRelated))) {
      _tmpRelationships_groups_links = null;
    } else {
      _tmpRelationships_groups_links = new Links(_tmpGroupsSelf, _tmpGroupsRelated);
    }
    final Link _tmpRelationships_groups;
    if ((_cursorIndexOfGroupsSelf == -1 || cursor.isNull(_cursorIndexOfGroupsSelf)) && (_cursorIndexOfGroupsRelated == -1 || cursor.isNull(_cursorIndexOfGroupsRelated))) {
      _tmpRelationships_groups = null;
    } else {
      _tmpRelationships_groups = new Link(_tmpRelationships_groups_links);
    }
    final String _tmpRecentfilesSelf = (_cursorIndexOfRecentfilesSelf == -1 || cursor.isNull(_cursorIndexOfRecentfilesSelf)) ? null : cursor.getString(_cursorIndexOfRecentfilesSelf);
    final String _tmpRecentfilesRelated = (_cursorIndexOfRecentfilesRelated == -1 || cursor.isNull(_cursorIndexOfRecentfilesRelated)) ? null : cursor.getString(_cursorIndexOfRecentfilesRelated);
    final Links _tmpRelationships_recentfiles_links;
    if ((_cursorIndexOfRecentfilesSelf == -1 || cursor.isNull(_cursorIndexOfRecentfilesSelf)) && (_cursorIndexOfRecentfilesRelated == -1 || cursor.isNull(_cursorIndexOfRecentfilesRelated))) {
      _tmpRelationships_recentfiles_links = null;
    } else {
      _tmpRelationships_recentfiles_links = new Links(_tmpRecentfilesSelf, _tmpRecentfilesRelated);
    }
    final Link _tmpRelationships_recentfiles;
    if ((_cursorIndexOfRecentfilesSelf == -1 || cursor.isNull(_cursorIndexOfRecentfilesSelf)) && (_cursorIndexOfRecentfilesRelated == -1 || cursor.isNull(_cursorIndexOfRecentfilesRelated))) {
      _tmpRelationships_recentfiles = null;
    } else {
      _tmpRelationships_recentfiles = new Link(_tmpRelationships_recentfiles_links);
    }
    final String _tmpLicenseSelf = (_cursorIndexOfLicenseSelf == -1 || cursor.isNull(_cursorIndexOfLicenseSelf)) ? null : cursor.getString(_cursorIndexOfLicenseSelf);
    final String _tmpLicenseRelated = (_cursorIndexOfLicenseRelated == -1 || cursor.isNull(_cursorIndexOfLicenseRelated)) ? null : cursor.getString(_cursorIndexOfLicenseRelated);
    final Links _tmpRelationships_license_links;
    if ((_cursorIndexOfLicenseSelf == -1 || cursor.isNull(_cursorIndexOfLicenseSelf)) && (_cursorIndexOfLicenseRelated == -1 || cursor.isNull(_cursorIndexOfLicenseRelated))) {
      _tmpRelationships_license_links = null;
    } else {
      _tmpRelationships_license_links = new Links(_tmpLicenseSelf, _tmpLicenseRelated);
    }
    final Link _tmpRelationships_license;
    if ((_cursorIndexOfLicenseSelf == -1 || cursor.isNull(_cursorIndexOfLicenseSelf)) && (_cursorIndexOfLicenseRelated == -1 || cursor.isNull(_cursorIndexOfLicenseRelated))) {
      _tmpRelationships_license = null;
    } else {
      _tmpRelationships_license = new Link(_tmpRelationships_license_links);
    }
    final String _tmpRecordsuggestionsSelf = (_cursorIndexOfRecordsuggestionsSelf == -1 || cursor.isNull(_cursorIndexOfRecordsuggestionsSelf)) ? null : cursor.getString(_cursorIndexOfRecordsuggestionsSelf);
    final String _tmpRecordsuggestionsRelated = (_cursorIndexOfRecordsuggestionsRelated == -1 || cursor.isNull(_cursorIndexOfRecordsuggestionsRelated)) ? null : cursor.getString(_cursorIndexOfRecordsuggestionsRelated);
    final Links _tmpRelationships_recordsuggestions_links;
    if ((_cursorIndexOfRecordsuggestionsSelf == -1 || cursor.isNull(_cursorIndexOfRecordsuggestionsSelf)) && (_cursorIndexOfRecordsuggestionsRelated == -1 || cursor.isNull(_cursorIndexOfRecordsuggestionsRelated))) {
      _tmpRelationships_recordsuggestions_links = null;
    } else {
      _tmpRelationships_recordsuggestions_links = new Links(_tmpRecordsuggestionsSelf, _tmpRecordsuggestionsRelated);
    }
    final Link _tmpRelationships_recordsuggestions;
    if ((_cursorIndexOfRecordsuggestionsSelf == -1 || cursor.isNull(_cursorIndexOfRecordsuggestionsSelf)) && (_cursorIndexOfRecordsuggestionsRelated == -1 || cursor.isNull(_cursorIndexOfRecordsuggestionsRelated))) {
      _tmpRelationships_recordsuggestions = null;
    } else {
      _tmpRelationships_recordsuggestions = new Link(_tmpRelationships_recordsuggestions_links);
    }
    final String _tmpOrganizationSelf = (_cursorIndexOfOrganizationSelf == -1 || cursor.isNull(_cursorIndexOfOrganizationSelf)) ? null : cursor.getString(_cursorIndexOfOrganizationSelf);
    final String _tmpOrganizationRelated = (_cursorIndexOfOrganizationRelated == -1 || cursor.isNull(_cursorIndexOfOrganizationRelated)) ? null : cursor.getString(_cursorIndexOfOrganizationRelated);
    final Links _tmpRelationships_organization_links;
    if ((_cursorIndexOfOrganizationSelf == -1 || cursor.isNull(_cursorIndexOfOrganizationSelf)) && (_cursorIndexOfOrganizationRelated == -1 || cursor.isNull(_cursorIndexOfOrganizationRelated))) {
      _tmpRelationships_organization_links = null;
    } else {
      _tmpRelationships_organization_links = new Links(_tmpOrganizationSelf, _tmpOrganizationRelated);
    }
    final Link _tmpRelationships_organization;
    if ((_cursorIndexOfOrganizationSelf == -1 || cursor.isNull(_cursorIndexOfOrganizationSelf)) && (_cursorIndexOfOrganizationRelated == -1 || cursor.isNull(_cursorIndexOfOrganizationRelated))) {
      _tmpRelationships_organization = null;
    } else {
      _tmpRelationships_organization = new Link(_tmpRelationships_organization_links);
    }
    final String _tmpCollaboratorsSelf = (_cursorIndexOfCollaboratorsSelf == -1 || cursor.isNull(_cursorIndexOfCollaboratorsSelf)) ? null : cursor.getString(_cursorIndexOfCollaboratorsSelf);
    final String _tmpCollaboratorsRelated = (_cursorIndexOfCollaboratorsRelated == -1 || cursor.isNull(_cursorIndexOfCollaboratorsRelated)) ? null : cursor.getString(_cursorIndexOfCollaboratorsRelated);
    final Links _tmpRelationships_collaborators_links;
    if ((_cursorIndexOfCollaboratorsSelf == -1 || cursor.isNull(_cursorIndexOfCollaboratorsSelf)) && (_cursorIndexOfCollaboratorsRelated == -1 || cursor.isNull(_cursorIndexOfCollaboratorsRelated))) {
      _tmpRelationships_collaborators_links = null;
    } else {
      _tmpRelationships_collaborators_links = new Links(_tmpCollaboratorsSelf, _tmpCollaboratorsRelated);
    }
    final Link _tmpRelationships_collaborators;
    if ((_cursorIndexOfCollaboratorsSelf == -1 || cursor.isNull(_cursorIndexOfCollaboratorsSelf)) && (_cursorIndexOfCollaboratorsRelated == -1 || cursor.isNull(_cursorIndexOfCollaboratorsRelated))) {
      _tmpRelationships_collaborators = null;
    } else {
      _tmpRelationships_collaborators = new Link(_tmpRelationships_collaborators_links);
    }
    final String _tmpUnreadfilesSelf = (_cursorIndexOfUnreadfilesSelf == -1 || cursor.isNull(_cursorIndexOfUnreadfilesSelf)) ? null : cursor.getString(_cursorIndexOfUnreadfilesSelf);
    final String _tmpUnreadfilesRelated = (_cursorIndexOfUnreadfilesRelated == -1 || cursor.isNull(_cursorIndexOfUnreadfilesRelated)) ? null : cursor.getString(_cursorIndexOfUnreadfilesRelated);
    final Links _tmpRelationships_unreadfiles_links;
    if ((_cursorIndexOfUnreadfilesSelf == -1 || cursor.isNull(_cursorIndexOfUnreadfilesSelf)) && (_cursorIndexOfUnreadfilesRelated == -1 || cursor.isNull(_cursorIndexOfUnreadfilesRelated))) {
      _tmpRelationships_unreadfiles_links = null;
    } else {
      _tmpRelationships_unreadfiles_links = new Links(_tmpUnreadfilesSelf, _tmpUnreadfilesRelated);
    }
    final Link _tmpRelationships_unreadfiles;
    if ((_cursorIndexOfUnreadfilesSelf == -1 || cursor.isNull(_cursorIndexOfUnreadfilesSelf)) && (_cursorIndexOfUnreadfilesRelated == -1 || cursor.isNull(_cursorIndexOfUnreadfilesRelated))) {
      _tmpRelationships_unreadfiles = null;
    } else {
      _tmpRelationships_unreadfiles = new Link(_tmpRelationships_unreadfiles_links);
    }
    final String _tmpNotificationsSelf = (_cursorIndexOfNotificationsSelf == -1 || cursor.isNull(_cursorIndexOfNotificationsSelf)) ? null : cursor.getString(_cursorIndexOfNotificationsSelf);
    final String _tmpNotificationsRelated = (_cursorIndexOfNotificationsRelated == -1 || cursor.isNull(_cursorIndexOfNotificationsRelated)) ? null : cursor.getString(_cursorIndexOfNotificationsRelated);
    final Links _tmpRelationships_notifications_links;
    if ((_cursorIndexOfNotificationsSelf == -1 || cursor.isNull(_cursorIndexOfNotificationsSelf)) && (_cursorIndexOfNotificationsRelated == -1 || cursor.isNull(_cursorIndexOfNotificationsRelated))) {
      _tmpRelationships_notifications_links = null;
    } else {
      _tmpRelationships_notifications_links = new Links(_tmpNotificationsSelf, _tmpNotificationsRelated);
    }
    final Link _tmpRelationships_notifications;
    if ((_cursorIndexOfNotificationsSelf == -1 || cursor.isNull(_cursorIndexOfNotificationsSelf)) && (_cursorIndexOfNotificationsRelated == -1 || cursor.isNull(_cursorIndexOfNotificationsRelated))) {
      _tmpRelationships_notifications = null;
    } else {
      _tmpRelationships_notifications = new Link(_tmpRelationships_notifications_links);
    }
    final String _tmpContactsSelf = (_cursorIndexOfContactsSelf == -1 || cursor.isNull(_cursorIndexOfContactsSelf)) ? null : cursor.getString(_cursorIndexOfContactsSelf);
    final String _tmpContactsRelated = (_cursorIndexOfContactsRelated == -1 || cursor.isNull(_cursorIndexOfContactsRelated)) ? null : cursor.getString(_cursorIndexOfContactsRelated);
    final Links _tmpRelationships_contacts_links;
    if ((_cursorIndexOfContactsSelf == -1 || cursor.isNull(_cursorIndexOfContactsSelf)) && (_cursorIndexOfContactsRelated == -1 || cursor.isNull(_cursorIndexOfContactsRelated))) {
      _tmpRelationships_contacts_links = null;
    } else {
      _tmpRelationships_contacts_links = new Links(_tmpContactsSelf, _tmpContactsRelated);
    }
    final Link _tmpRelationships_contacts;
    if ((_cursorIndexOfContactsSelf == -1 || cursor.isNull(_cursorIndexOfContactsSelf)) && (_cursorIndexOfContactsRelated == -1 || cursor.isNull(_cursorIndexOfContactsRelated))) {
      _tmpRelationships_contacts = null;
    } else {
      _tmpRelationships_contacts = new Link(_tmpRelationships_contacts_links);
    }
    final String _tmpAppsSelf = (_cursorIndexOfAppsSelf == -1 || cursor.isNull(_cursorIndexOfAppsSelf)) ? null : cursor.getString(_cursorIndexOfAppsSelf);
    final String _tmpAppsRelated = (_cursorIndexOfAppsRelated == -1 || cursor.isNull(_cursorIndexOfAppsRelated)) ? null : cursor.getString(_cursorIndexOfAppsRelated);
    final Links _tmpRelationships_apps_links;
    if ((_cursorIndexOfAppsSelf == -1 || cursor.isNull(_cursorIndexOfAppsSelf)) && (_cursorIndexOfAppsRelated == -1 || cursor.isNull(_cursorIndexOfAppsRelated))) {
      _tmpRelationships_apps_links = null;
    } else {
      _tmpRelationships_apps_links = new Links(_tmpAppsSelf, _tmpAppsRelated);
    }
    final Link _tmpRelationships_apps;
    if ((_cursorIndexOfAppsSelf == -1 || cursor.isNull(_cursorIndexOfAppsSelf)) && (_cursorIndexOfAppsRelated == -1 || cursor.isNull(_cursorIndexOfAppsRelated))) {
      _tmpRelationships_apps = null;
    } else {
      _tmpRelationships_apps = new Link(_tmpRelationships_apps_links);
    }
    final String _tmpFoldersSelf = (_cursorIndexOfFoldersSelf == -1 || cursor.isNull(_cursorIndexOfFoldersSelf)) ? null : cursor.getString(_cursorIndexOfFoldersSelf);
    final String _tmpFoldersRelated = (_cursorIndexOfFoldersRelated == -1 || cursor.isNull(_cursorIndexOfFoldersRelated)) ? null : cursor.getString(_cursorIndexOfFoldersRelated);
    final Links _tmpRelationships_folders_links;
    if ((_cursorIndexOfFoldersSelf == -1 || cursor.isNull(_cursorIndexOfFoldersSelf)) && (_cursorIndexOfFoldersRelated == -1 || cursor.isNull(_cursorIndexOfFoldersRelated))) {
      _tmpRelationships_folders_links = null;
    } else {
      _tmpRelationships_folders_links = new Links(_tmpFoldersSelf, _tmpFoldersRelated);
    }
    final Link _tmpRelationships_folders;
    if ((_cursorIndexOfFoldersSelf == -1 || cursor.isNull(_cursorIndexOfFoldersSelf)) && (_cursorIndexOfFoldersRelated == -1 || cursor.isNull(_cursorIndexOfFoldersRelated))) {
      _tmpRelationships_folders = null;
    } else {
      _tmpRelationships_folders = new Link(_tmpRelationships_folders_links);
    }
    final String _tmpWorkspacesSelf = (_cursorIndexOfWorkspacesSelf == -1 || cursor.isNull(_cursorIndexOfWorkspacesSelf)) ? null : cursor.getString(_cursorIndexOfWorkspacesSelf);
    final String _tmpWorkspacesRelated = (_cursorIndexOfWorkspacesRelated == -1 || cursor.isNull(_cursorIndexOfWorkspacesRelated)) ? null : cursor.getString(_cursorIndexOfWorkspacesRelated);
    final Links _tmpRelationships_workspaces_links;
    if ((_cursorIndexOfWorkspacesSelf == -1 || cursor.isNull(_cursorIndexOfWorkspacesSelf)) && (_cursorIndexOfWorkspacesRelated == -1 || cursor.isNull(_cursorIndexOfWorkspacesRelated))) {
      _tmpRelationships_workspaces_links = null;
    } else {
      _tmpRelationships_workspaces_links = new Links(_tmpWorkspacesSelf, _tmpWorkspacesRelated);
    }
    final Link _tmpRelationships_workspaces;
    if ((_cursorIndexOfWorkspacesSelf == -1 || cursor.isNull(_cursorIndexOfWorkspacesSelf)) && (_cursorIndexOfWorkspacesRelated == -1 || cursor.isNull(_cursorIndexOfWorkspacesRelated))) {
      _tmpRelationships_workspaces = null;
    } else {
      _tmpRelationships_workspaces = new Link(_tmpRelationships_workspaces_links);
    }
    final String _tmpUsersSelf = (_cursorIndexOfUsersSelf == -1 || cursor.isNull(_cursorIndexOfUsersSelf)) ? null : cursor.getString(_cursorIndexOfUsersSelf);
    final String _tmpUsersRelated = (_cursorIndexOfUsersRelated == -1 || cursor.isNull(_cursorIndexOfUsersRelated)) ? null : cursor.getString(_cursorIndexOfUsersRelated);
    final Links _tmpRelationships_users_links;
    if ((_cursorIndexOfUsersSelf == -1 || cursor.isNull(_cursorIndexOfUsersSelf)) && (_cursorIndexOfUsersRelated == -1 || cursor.isNull(_cursorIndexOfUsersRelated))) {
      _tmpRelationships_users_links = null;
    } else {
      _tmpRelationships_users_links = new Links(_tmpUsersSelf, _tmpUsersRelated);
    }
    final Link _tmpRelationships_users;
    if ((_cursorIndexOfUsersSelf == -1 || cursor.isNull(_cursorIndexOfUsersSelf)) && (_cursorIndexOfUsersRelated == -1 || cursor.isNull(_cursorIndexOfUsersRelated))) {
      _tmpRelationships_users = null;
    } else {
      _tmpRelationships_users = new Link(_tmpRelationships_users_links);
    }
    final String _tmpEventsSelf = (_cursorIndexOfEventsSelf == -1 || cursor.isNull(_cursorIndexOfEventsSelf)) ? null : cursor.getString(_cursorIndexOfEventsSelf);
    final String _tmpEventsRelated = (_cursorIndexOfEventsRelated == -1 || cursor.isNull(_cursorIndexOfEventsRelated)) ? null : cursor.getString(_cursorIndexOfEventsRelated);
    final Links _tmpRelationships_events_links;
    if ((_cursorIndexOfEventsSelf == -1 || cursor.isNull(_cursorIndexOfEventsSelf)) && (_cursorIndexOfEventsRelated == -1 || cursor.isNull(_cursorIndexOfEventsRelated))) {
      _tmpRelationships_events_links = null;
    } else {
      _tmpRelationships_events_links = new Links(_tmpEventsSelf, _tmpEventsRelated);
    }
    final Link _tmpRelationships_events;
    if ((_cursorIndexOfEventsSelf == -1 || cursor.isNull(_cursorIndexOfEventsSelf)) && (_cursorIndexOfEventsRelated == -1 || cursor.isNull(_cursorIndexOfEventsRelated))) {
      _tmpRelationships_events = null;
    } else {
      _tmpRelationships_events = new Link(_tmpRelationships_events_links);
    }
    final String _tmpCurrentuserSelf = (_cursorIndexOfCurrentuserSelf == -1 || cursor.isNull(_cursorIndexOfCurrentuserSelf)) ? null : cursor.getString(_cursorIndexOfCurrentuserSelf);
    final String _tmpCurrentuserRelated = (_cursorIndexOfCurrentuserRelated == -1 || cursor.isNull(_cursorIndexOfCurrentuserRelated)) ? null : cursor.getString(_cursorIndexOfCurrentuserRelated);
    final Links _tmpRelationships_currentUser_links;
    if ((_cursorIndexOfCurrentuserSelf == -1 || cursor.isNull(_cursorIndexOfCurrentuserSelf)) && (_cursorIndexOfCurrentuserRelated == -1 || cursor.isNull(_cursorIndexOfCurrentuserRelated))) {
      _tmpRelationships_currentUser_links = null;
    } else {
      _tmpRelationships_currentUser_links = new Links(_tmpCurrentuserSelf, _tmpCurrentuserRelated);
    }
    final Link _tmpRelationships_currentUser;
    if ((_cursorIndexOfCurrentuserSelf == -1 || cursor.isNull(_cursorIndexOfCurrentuserSelf)) && (_cursorIndexOfCurrentuserRelated == -1 || cursor.isNull(_cursorIndexOfCurrentuserRelated))) {
      _tmpRelationships_currentUser = null;
    } else {
      _tmpRelationships_currentUser = new Link(_tmpRelationships_currentUser_links);
    }
    final String _tmpSettingsSelf = (_cursorIndexOfSettingsSelf == -1 || cursor.isNull(_cursorIndexOfSettingsSelf)) ? null : cursor.getString(_cursorIndexOfSettingsSelf);
    final String _tmpSettingsRelated = (_cursorIndexOfSettingsRelated == -1 || cursor.isNull(_cursorIndexOfSettingsRelated)) ? null : cursor.getString(_cursorIndexOfSettingsRelated);
    final Links _tmpRelationships_settings_links;
    if ((_cursorIndexOfSettingsSelf == -1 || cursor.isNull(_cursorIndexOfSettingsSelf)) && (_cursorIndexOfSettingsRelated == -1 || cursor.isNull(_cursorIndexOfSettingsRelated))) {
      _tmpRelationships_settings_links = null;
    } else {
      _tmpRelationships_settings_links = new Links(_tmpSettingsSelf, _tmpSettingsRelated);
    }
    final Link _tmpRelationships_settings;
    if ((_cursorIndexOfSettingsSelf == -1 || cursor.isNull(_cursorIndexOfSettingsSelf)) && (_cursorIndexOfSettingsRelated == -1 || cursor.isNull(_cursorIndexOfSettingsRelated))) {
      _tmpRelationships_settings = null;
    } else {
      _tmpRelationships_settings = new Link(_tmpRelationships_settings_links);
    }
    final String _tmpDeletedfilesSelf = (_cursorIndexOfDeletedfilesSelf == -1 || cursor.isNull(_cursorIndexOfDeletedfilesSelf)) ? null : cursor.getString(_cursorIndexOfDeletedfilesSelf);
    final String _tmpDeletedfilesRelated = (_cursorIndexOfDeletedfilesRelated == -1 || cursor.isNull(_cursorIndexOfDeletedfilesRelated)) ? null : cursor.getString(_cursorIndexOfDeletedfilesRelated);
    final Links _tmpRelationships_deletedfiles_links;
    if ((_cursorIndexOfDeletedfilesSelf == -1 || cursor.isNull(_cursorIndexOfDeletedfilesSelf)) && (_cursorIndexOfDeletedfilesRelated == -1 || cursor.isNull(_cursorIndexOfDeletedfilesRelated))) {
      _tmpRelationships_deletedfiles_links = null;
    } else {
      _tmpRelationships_deletedfiles_links = new Links(_tmpDeletedfilesSelf, _tmpDeletedfilesRelated);
    }
    final Link _tmpRelationships_deletedfiles;
    if ((_cursorIndexOfDeletedfilesSelf == -1 || cursor.isNull(_cursorIndexOfDeletedfilesSelf)) && (_cursorIndexOfDeletedfilesRelated == -1 || cursor.isNull(_cursorIndexOfDeletedfilesRelated))) {
      _tmpRelationships_deletedfiles = null;
    } else {
      _tmpRelationships_deletedfiles = new Link(_tmpRelationships_deletedfiles_links);
    }
    final String _tmpIncomingfilesSelf = (_cursorIndexOfIncomingfilesSelf == -1 || cursor.isNull(_cursorIndexOfIncomingfilesSelf)) ? null : cursor.getString(_cursorIndexOfIncomingfilesSelf);
    final String _tmpIncomingfilesRelated = (_cursorIndexOfIncomingfilesRelated == -1 || cursor.isNull(_cursorIndexOfIncomingfilesRelated)) ? null : cursor.getString(_cursorIndexOfIncomingfilesRelated);
    final Links _tmpRelationships_incomingfiles_links;
    if ((_cursorIndexOfIncomingfilesSelf == -1 || cursor.isNull(_cursorIndexOfIncomingfilesSelf)) && (_cursorIndexOfIncomingfilesRelated == -1 || cursor.isNull(_cursorIndexOfIncomingfilesRelated))) {
      _tmpRelationships_incomingfiles_links = null;
    } else {
      _tmpRelationships_incomingfiles_links = new Links(_tmpIncomingfilesSelf, _tmpIncomingfilesRelated);
    }
    final Link _tmpRelationships_incomingfiles;
    if ((_cursorIndexOfIncomingfilesSelf == -1 || cursor.isNull(_cursorIndexOfIncomingfilesSelf)) && (_cursorIndexOfIncomingfilesRelated == -1 || cursor.isNull(_cursorIndexOfIncomingfilesRelated))) {
      _tmpRelationships_incomingfiles = null;
    } else {
      _tmpRelationships_incomingfiles = new Link(_tmpRelationships_incomingfiles_links);
    }
    final String _tmpFilesSelf = (_cursorIndexOfFilesSelf == -1 || cursor.isNull(_cursorIndexOfFilesSelf)) ? null : cursor.getString(_cursorIndexOfFilesSelf);
    final String _tmpFilesRelated = (_cursorIndexOfFilesRelated == -1 || cursor.isNull(_cursorIndexOfFilesRelated)) ? null : cursor.getString(_cursorIndexOfFilesRelated);
    final Links _tmpRelationships_files_links;
    if ((_cursorIndexOfFilesSelf == -1 || cursor.isNull(_cursorIndexOfFilesSelf)) && (_cursorIndexOfFilesRelated == -1 || cursor.isNull(_cursorIndexOfFilesRelated))) {
      _tmpRelationships_files_links = null;
    } else {
      _tmpRelationships_files_links = new Links(_tmpFilesSelf, _tmpFilesRelated);
    }
    final Link _tmpRelationships_files;
    if ((_cursorIndexOfFilesSelf == -1 || cursor.isNull(_cursorIndexOfFilesSelf)) && (_cursorIndexOfFilesRelated == -1 || cursor.isNull(_cursorIndexOfFilesRelated))) {
      _tmpRelationships_files = null;
    } else {
      _tmpRelationships_files = new Link(_tmpRelationships_files_links);
    }
    final String _tmpLinksSelf = (_cursorIndexOfLinksSelf == -1 || cursor.isNull(_cursorIndexOfLinksSelf)) ? null : cursor.getString(_cursorIndexOfLinksSelf);
    final String _tmpLinksRelated = (_cursorIndexOfLinksRelated == -1 || cursor.isNull(_cursorIndexOfLinksRelated)) ? null : cursor.getString(_cursorIndexOfLinksRelated);
    final Links _tmpRelationships_links_links;
    if ((_cursorIndexOfLinksSelf == -1 || cursor.isNull(_cursorIndexOfLinksSelf)) && (_cursorIndexOfLinksRelated == -1 || cursor.isNull(_cursorIndexOfLinksRelated))) {
      _tmpRelationships_links_links = null;
    } else {
      _tmpRelationships_links_links = new Links(_tmpLinksSelf, _tmpLinksRelated);
    }
    final Link _tmpRelationships_links;
    if ((_cursorIndexOfLinksSelf == -1 || cursor.isNull(_cursorIndexOfLinksSelf)) && (_cursorIndexOfLinksRelated == -1 || cursor.isNull(_cursorIndexOfLinksRelated))) {
      _tmpRelationships_links = null;
    } else {
      _tmpRelationships_links = new Link(_tmpRelationships_links_links);
    }
    final String _tmpTrashedfilesSelf = (_cursorIndexOfTrashedfilesSelf == -1 || cursor.isNull(_cursorIndexOfTrashedfilesSelf)) ? null : cursor.getString(_cursorIndexOfTrashedfilesSelf);
    final String _tmpTrashedfilesRelated = (_cursorIndexOfTrashedfilesRelated == -1 || cursor.isNull(_cursorIndexOfTrashedfilesRelated)) ? null : cursor.getString(_cursorIndexOfTrashedfilesRelated);
    final Links _tmpRelationships_trashedfiles_links;
    if ((_cursorIndexOfTrashedfilesSelf == -1 || cursor.isNull(_cursorIndexOfTrashedfilesSelf)) && (_cursorIndexOfTrashedfilesRelated == -1 || cursor.isNull(_cursorIndexOfTrashedfilesRelated))) {
      _tmpRelationships_trashedfiles_links = null;
    } else {
      _tmpRelationships_trashedfiles_links = new Links(_tmpTrashedfilesSelf, _tmpTrashedfilesRelated);
    }
    final Link _tmpRelationships_trashedfiles;
    if ((_cursorIndexOfTrashedfilesSelf == -1 || cursor.isNull(_cursorIndexOfTrashedfilesSelf)) && (_cursorIndexOfTrashedfilesRelated == -1 || cursor.isNull(_cursorIndexOfTrashedfilesRelated))) {
      _tmpRelationships_trashedfiles = null;
    } else {
      _tmpRelationships_trashedfiles = new Link(_tmpRelationships_trashedfiles_links);
    }
    final String _tmpIncomingfoldersSelf = (_cursorIndexOfIncomingfoldersSelf == -1 || cursor.isNull(_cursorIndexOfIncomingfoldersSelf)) ? null : cursor.getString(_cursorIndexOfIncomingfoldersSelf);
    final String _tmpIncomingfoldersRelated = (_cursorIndexOfIncomingfoldersRelated == -1 || cursor.isNull(_cursorIndexOfIncomingfoldersRelated)) ? null : cursor.getString(_cursorIndexOfIncomingfoldersRelated);
    final Links _tmpRelationships_incomingfolders_links;
    if ((_cursorIndexOfIncomingfoldersSelf == -1 || cursor.isNull(_cursorIndexOfIncomingfoldersSelf)) && (_cursorIndexOfIncomingfoldersRelated == -1 || cursor.isNull(_cursorIndexOfIncomingfoldersRelated))) {
      _tmpRelationships_incomingfolders_links = null;
    } else {
      _tmpRelationships_incomingfolders_links = new Links(_tmpIncomingfoldersSelf, _tmpIncomingfoldersRelated);
    }
    final Link _tmpRelationships_incomingfolders;
    if ((_cursorIndexOfIncomingfoldersSelf == -1 || cursor.isNull(_cursorIndexOfIncomingfoldersSelf)) && (_cursorIndexOfIncomingfoldersRelated == -1 || cursor.isNull(_cursorIndexOfIncomingfoldersRelated))) {
      _tmpRelationships_incomingfolders = null;
    } else {
      _tmpRelationships_incomingfolders = new Link(_tmpRelationships_incomingfolders_links);
    }
    final String _tmpCopySelf = (_cursorIndexOfCopySelf == -1 || cursor.isNull(_cursorIndexOfCopySelf)) ? null : cursor.getString(_cursorIndexOfCopySelf);
    final String _tmpCopyRelated = (_cursorIndexOfCopyRelated == -1 || cursor.isNull(_cursorIndexOfCopyRelated)) ? null : cursor.getString(_cursorIndexOfCopyRelated);
    final Links _tmpRelationships_copy_links;
    if ((_cursorIndexOfCopySelf == -1 || cursor.isNull(_cursorIndexOfCopySelf)) && (_cursorIndexOfCopyRelated == -1 || cursor.isNull(_cursorIndexOfCopyRelated))) {
      _tmpRelationships_copy_links = null;
    } else {
      _tmpRelationships_copy_links = new Links(_tmpCopySelf, _tmpCopyRelated);
    }
    final Link _tmpRelationships_copy;
    if ((_cursorIndexOfCopySelf == -1 || cursor.isNull(_cursorIndexOfCopySelf)) && (_cursorIndexOfCopyRelated == -1 || cursor.isNull(_cursorIndexOfCopyRelated))) {
      _tmpRelationships_copy = null;
    } else {
      _tmpRelationships_copy = new Link(_tmpRelationships_copy_links);
    }
    final String _tmpOutgoingfilesSelf = (_cursorIndexOfOutgoingfilesSelf == -1 || cursor.isNull(_cursorIndexOfOutgoingfilesSelf)) ? null : cursor.getString(_cursorIndexOfOutgoingfilesSelf);
    final String _tmpOutgoingfilesRelated = (_cursorIndexOfOutgoingfilesRelated == -1 || cursor.isNull(_cursorIndexOfOutgoingfilesRelated)) ? null : cursor.getString(_cursorIndexOfOutgoingfilesRelated);
    final Links _tmpRelationships_outgoingfiles_links;
    if ((_cursorIndexOfOutgoingfilesSelf == -1 || cursor.isNull(_cursorIndexOfOutgoingfilesSelf)) && (_cursorIndexOfOutgoingfilesRelated == -1 || cursor.isNull(_cursorIndexOfOutgoingfilesRelated))) {
      _tmpRelationships_outgoingfiles_links = null;
    } else {
      _tmpRelationships_outgoingfiles_links = new Links(_tmpOutgoingfilesSelf, _tmpOutgoingfilesRelated);
    }
    final Link _tmpRelationships_outgoingfiles;
    if ((_cursorIndexOfOutgoingfilesSelf == -1 || cursor.isNull(_cursorIndexOfOutgoingfilesSelf)) && (_cursorIndexOfOutgoingfilesRelated == -1 || cursor.isNull(_cursorIndexOfOutgoingfilesRelated))) {
      _tmpRelationships_outgoingfiles = null;
    } else {
      _tmpRelationships_outgoingfiles = new Link(_tmpRelationships_outgoingfiles_links);
    }
    final String _tmpUnzipSelf = (_cursorIndexOfUnzipSelf == -1 || cursor.isNull(_cursorIndexOfUnzipSelf)) ? null : cursor.getString(_cursorIndexOfUnzipSelf);
    final String _tmpUnzipRelated = (_cursorIndexOfUnzipRelated == -1 || cursor.isNull(_cursorIndexOfUnzipRelated)) ? null : cursor.getString(_cursorIndexOfUnzipRelated);
    final Links _tmpRelationships_unzip_links;
    if ((_cursorIndexOfUnzipSelf == -1 || cursor.isNull(_cursorIndexOfUnzipSelf)) && (_cursorIndexOfUnzipRelated == -1 || cursor.isNull(_cursorIndexOfUnzipRelated))) {
      _tmpRelationships_unzip_links = null;
    } else {
      _tmpRelationships_unzip_links = new Links(_tmpUnzipSelf, _tmpUnzipRelated);
    }
    final Link _tmpRelationships_unzip;
    if ((_cursorIndexOfUnzipSelf == -1 || cursor.isNull(_cursorIndexOfUnzipSelf)) && (_cursorIndexOfUnzipRelated == -1 || cursor.isNull(_cursorIndexOfUnzipRelated))) {
      _tmpRelationships_unzip = null;
    } else {
      _tmpRelationships_unzip = new Link(_tmpRelationships_unzip_links);
    }
    final String _tmpAccesschartdataSelf = (_cursorIndexOfAccesschartdataSelf == -1 || cursor.isNull(_cursorIndexOfAccesschartdataSelf)) ? null : cursor.getString(_cursorIndexOfAccesschartdataSelf);
    final String _tmpAccesschartdataRelated = (_cursorIndexOfAccesschartdataRelated == -1 || cursor.isNull(_cursorIndexOfAccesschartdataRelated)) ? null : cursor.getString(_cursorIndexOfAccesschartdataRelated);
    final Links _tmpRelationships_accesschartdata_links;
    if ((_cursorIndexOfAccesschartdataSelf == -1 || cursor.isNull(_cursorIndexOfAccesschartdataSelf)) && (_cursorIndexOfAccesschartdataRelated == -1 || cursor.isNull(_cursorIndexOfAccesschartdataRelated))) {
      _tmpRelationships_accesschartdata_links = null;
    } else {
      _tmpRelationships_accesschartdata_links = new Links(_tmpAccesschartdataSelf, _tmpAccesschartdataRelated);
    }
    final Link _tmpRelationships_accesschartdata;
    if ((_cursorIndexOfAccesschartdataSelf == -1 || cursor.isNull(_cursorIndexOfAccesschartdataSelf)) && (_cursorIndexOfAccesschartdataRelated == -1 || cursor.isNull(_cursorIndexOfAccesschartdataRelated))) {
      _tmpRelationships_accesschartdata = null;
    } else {
      _tmpRelationships_accesschartdata = new Link(_tmpRelationships_accesschartdata_links);
    }
    final String _tmpResourcepropertySelf = (_cursorIndexOfResourcepropertySelf == -1 || cursor.isNull(_cursorIndexOfResourcepropertySelf)) ? null : cursor.getString(_cursorIndexOfResourcepropertySelf);
    final String _tmpResourcepropertyRelated = (_cursorIndexOfResourcepropertyRelated == -1 || cursor.isNull(_cursorIndexOfResourcepropertyRelated)) ? null : cursor.getString(_cursorIndexOfResourcepropertyRelated);
    final Links _tmpRelationships_resourceproperty_links;
    if ((_cursorIndexOfResourcepropertySelf == -1 || cursor.isNull(_cursorIndexOfResourcepropertySelf)) && (_cursorIndexOfResourcepropertyRelated == -1 || cursor.isNull(_cursorIndexOfResourcepropertyRelated))) {
      _tmpRelationships_resourceproperty_links = null;
    } else {
      _tmpRelationships_resourceproperty_links = new Links(_tmpResourcepropertySelf, _tmpResourcepropertyRelated);
    }
    final Link _tmpRelationships_resourceproperty;
    if ((_cursorIndexOfResourcepropertySelf == -1 || cursor.isNull(_cursorIndexOfResourcepropertySelf)) && (_cursorIndexOfResourcepropertyRelated == -1 || cursor.isNull(_cursorIndexOfResourcepropertyRelated))) {
      _tmpRelationships_resourceproperty = null;
    } else {
      _tmpRelationships_resourceproperty = new Link(_tmpRelationships_resourceproperty_links);
    }
    final String _tmpShortcutSelf = (_cursorIndexOfShortcutSelf == -1 || cursor.isNull(_cursorIndexOfShortcutSelf)) ? null : cursor.getString(_cursorIndexOfShortcutSelf);
    final String _tmpShortcutRelated = (_cursorIndexOfShortcutRelated == -1 || cursor.isNull(_cursorIndexOfShortcutRelated)) ? null : cursor.getString(_cursorIndexOfShortcutRelated);
    final Links _tmpRelationships_shortcut_links;
    if ((_cursorIndexOfShortcutSelf == -1 || cursor.isNull(_cursorIndexOfShortcutSelf)) && (_cursorIndexOfShortcutRelated == -1 || cursor.isNull(_cursorIndexOfShortcutRelated))) {
      _tmpRelationships_shortcut_links = null;
    } else {
      _tmpRelationships_shortcut_links = new Links(_tmpShortcutSelf, _tmpShortcutRelated);
    }
    final Link _tmpRelationships_shortcut;
    if ((_cursorIndexOfShortcutSelf == -1 || cursor.isNull(_cursorIndexOfShortcutSelf)) && (_cursorIndexOfShortcutRelated == -1 || cursor.isNull(_cursorIndexOfShortcutRelated))) {
      _tmpRelationships_shortcut = null;
    } else {
      _tmpRelationships_shortcut = new Link(_tmpRelationships_shortcut_links);
    }
    final String _tmpImportfileSelf = (_cursorIndexOfImportfileSelf == -1 || cursor.isNull(_cursorIndexOfImportfileSelf)) ? null : cursor.getString(_cursorIndexOfImportfileSelf);
    final String _tmpImportfileRelated = (_cursorIndexOfImportfileRelated == -1 || cursor.isNull(_cursorIndexOfImportfileRelated)) ? null : cursor.getString(_cursorIndexOfImportfileRelated);
    final Links _tmpRelationships_importfile_links;
    if ((_cursorIndexOfImportfileSelf == -1 || cursor.isNull(_cursorIndexOfImportfileSelf)) && (_cursorIndexOfImportfileRelated == -1 || cursor.isNull(_cursorIndexOfImportfileRelated))) {
      _tmpRelationships_importfile_links = null;
    } else {
      _tmpRelationships_importfile_links = new Links(_tmpImportfileSelf, _tmpImportfileRelated);
    }
    final Link _tmpRelationships_importfile;
    if ((_cursorIndexOfImportfileSelf == -1 || cursor.isNull(_cursorIndexOfImportfileSelf)) && (_cursorIndexOfImportfileRelated == -1 || cursor.isNull(_cursorIndexOfImportfileRelated))) {
      _tmpRelationships_importfile = null;
    } else {
      _tmpRelationships_importfile = new Link(_tmpRelationships_importfile_links);
    }
    final String _tmpPreviewzipSelf = (_cursorIndexOfPreviewzipSelf == -1 || cursor.isNull(_cursorIndexOfPreviewzipSelf)) ? null : cursor.getString(_cursorIndexOfPreviewzipSelf);
    final String _tmpPreviewzipRelated = (_cursorIndexOfPreviewzipRelated == -1 || cursor.isNull(_cursorIndexOfPreviewzipRelated)) ? null : cursor.getString(_cursorIndexOfPreviewzipRelated);
    final Links _tmpRelationships_previewzip_links;
    if ((_cursorIndexOfPreviewzipSelf == -1 || cursor.isNull(_cursorIndexOfPreviewzipSelf)) && (_cursorIndexOfPreviewzipRelated == -1 || cursor.isNull(_cursorIndexOfPreviewzipRelated))) {
      _tmpRelationships_previewzip_links = null;
    } else {
      _tmpRelationships_previewzip_links = new Links(_tmpPreviewzipSelf, _tmpPreviewzipRelated);
    }
    final Link _tmpRelationships_previewzip;
    if ((_cursorIndexOfPreviewzipSelf == -1 || cursor.isNull(_cursorIndexOfPreviewzipSelf)) && (_cursorIndexOfPreviewzipRelated == -1 || cursor.isNull(_cursorIndexOfPreviewzipRelated))) {
      _tmpRelationships_previewzip = null;
    } else {
      _tmpRelationships_previewzip = new Link(_tmpRelationships_previewzip_links);
    }
    final String _tmpTasksSelf = (_cursorIndexOfTasksSelf == -1 || cursor.isNull(_cursorIndexOfTasksSelf)) ? null : cursor.getString(_cursorIndexOfTasksSelf);
    final String _tmpTasksRelated = (_cursorIndexOfTasksRelated == -1 || cursor.isNull(_cursorIndexOfTasksRelated)) ? null : cursor.getString(_cursorIndexOfTasksRelated);
    final Links _tmpRelationships_tasks_links;
    if ((_cursorIndexOfTasksSelf == -1 || cursor.isNull(_cursorIndexOfTasksSelf)) && (_cursorIndexOfTasksRelated == -1 || cursor.isNull(_cursorIndexOfTasksRelated))) {
      _tmpRelationships_tasks_links = null;
    } else {
      _tmpRelationships_tasks_links = new Links(_tmpTasksSelf, _tmpTasksRelated);
    }
    final Link _tmpRelationships_tasks;
    if ((_cursorIndexOfTasksSelf == -1 || cursor.isNull(_cursorIndexOfTasksSelf)) && (_cursorIndexOfTasksRelated == -1 || cursor.isNull(_cursorIndexOfTasksRelated))) {
      _tmpRelationships_tasks = null;
    } else {
      _tmpRelationships_tasks = new Link(_tmpRelationships_tasks_links);
    }
    final String _tmpCustommetadataSelf = (_cursorIndexOfCustommetadataSelf == -1 || cursor.isNull(_cursorIndexOfCustommetadataSelf)) ? null : cursor.getString(_cursorIndexOfCustommetadataSelf);
    final String _tmpCustommetadataRelated = (_cursorIndexOfCustommetadataRelated == -1 || cursor.isNull(_cursorIndexOfCustommetadataRelated)) ? null : cursor.getString(_cursorIndexOfCustommetadataRelated);
    final Links _tmpRelationships_custommetadata_links;
    if ((_cursorIndexOfCustommetadataSelf == -1 || cursor.isNull(_cursorIndexOfCustommetadataSelf)) && (_cursorIndexOfCustommetadataRelated == -1 || cursor.isNull(_cursorIndexOfCustommetadataRelated))) {
      _tmpRelationships_custommetadata_links = null;
    } else {
      _tmpRelationships_custommetadata_links = new Links(_tmpCustommetadataSelf, _tmpCustommetadataRelated);
    }
    final Link _tmpRelationships_custommetadata;
    if ((_cursorIndexOfCustommetadataSelf == -1 || cursor.isNull(_cursorIndexOfCustommetadataSelf)) && (_cursorIndexOfCustommetadataRelated == -1 || cursor.isNull(_cursorIndexOfCustommetadataRelated))) {
      _tmpRelationships_custommetadata = null;
    } else {
      _tmpRelationships_custommetadata = new Link(_tmpRelationships_custommetadata_links);
    }
    final String _tmpCommentsSelf = (_cursorIndexOfCommentsSelf == -1 || cursor.isNull(_cursorIndexOfCommentsSelf)) ? null : cursor.getString(_cursorIndexOfCommentsSelf);
    final String _tmpCommentsRelated = (_cursorIndexOfCommentsRelated == -1 || cursor.isNull(_cursorIndexOfCommentsRelated)) ? null : cursor.getString(_cursorIndexOfCommentsRelated);
    final Links _tmpRelationships_comments_links;
    if ((_cursorIndexOfCommentsSelf == -1 || cursor.isNull(_cursorIndexOfCommentsSelf)) && (_cursorIndexOfCommentsRelated == -1 || cursor.isNull(_cursorIndexOfCommentsRelated))) {
      _tmpRelationships_comments_links = null;
    } else {
      _tmpRelationships_comments_links = new Links(_tmpCommentsSelf, _tmpCommentsRelated);
    }
    final Link _tmpRelationships_comments;
    if ((_cursorIndexOfCommentsSelf == -1 || cursor.isNull(_cursorIndexOfCommentsSelf)) && (_cursorIndexOfCommentsRelated == -1 || cursor.isNull(_cursorIndexOfCommentsRelated))) {
      _tmpRelationships_comments = null;
    } else {
      _tmpRelationships_comments = new Link(_tmpRelationships_comments_links);
    }
    final String _tmpPreviewinfoSelf = (_cursorIndexOfPreviewinfoSelf == -1 || cursor.isNull(_cursorIndexOfPreviewinfoSelf)) ? null : cursor.getString(_cursorIndexOfPreviewinfoSelf);
    final String _tmpPreviewinfoRelated = (_cursorIndexOfPreviewinfoRelated == -1 || cursor.isNull(_cursorIndexOfPreviewinfoRelated)) ? null : cursor.getString(_cursorIndexOfPreviewinfoRelated);
    final Links _tmpRelationships_previewinfo_links;
    if ((_cursorIndexOfPreviewinfoSelf == -1 || cursor.isNull(_cursorIndexOfPreviewinfoSelf)) && (_cursorIndexOfPreviewinfoRelated == -1 || cursor.isNull(_cursorIndexOfPreviewinfoRelated))) {
      _tmpRelationships_previewinfo_links = null;
    } else {
      _tmpRelationships_previewinfo_links = new Links(_tmpPreviewinfoSelf, _tmpPreviewinfoRelated);
    }
    final Link _tmpRelationships_previewinfo;
    if ((_cursorIndexOfPreviewinfoSelf == -1 || cursor.isNull(_cursorIndexOfPreviewinfoSelf)) && (_cursorIndexOfPreviewinfoRelated == -1 || cursor.isNull(_cursorIndexOfPreviewinfoRelated))) {
      _tmpRelationships_previewinfo = null;
    } else {
      _tmpRelationships_previewinfo = new Link(_tmpRelationships_previewinfo_links);
    }
    final String _tmpPubliclinkSelf = (_cursorIndexOfPubliclinkSelf == -1 || cursor.isNull(_cursorIndexOfPubliclinkSelf)) ? null : cursor.getString(_cursorIndexOfPubliclinkSelf);
    final String _tmpPubliclinkRelated = (_cursorIndexOfPubliclinkRelated == -1 || cursor.isNull(_cursorIndexOfPubliclinkRelated)) ? null : cursor.getString(_cursorIndexOfPubliclinkRelated);
    final Links _tmpRelationships_publiclink_links;
    if ((_cursorIndexOfPubliclinkSelf == -1 || cursor.isNull(_cursorIndexOfPubliclinkSelf)) && (_cursorIndexOfPubliclinkRelated == -1 || cursor.isNull(_cursorIndexOfPubliclinkRelated))) {
      _tmpRelationships_publiclink_links = null;
    } else {
      _tmpRelationships_publiclink_links = new Links(_tmpPubliclinkSelf, _tmpPubliclinkRelated);
    }
    final Link _tmpRelationships_publiclink;
    if ((_cursorIndexOfPubliclinkSelf == -1 || cursor.isNull(_cursorIndexOfPubliclinkSelf)) && (_cursorIndexOfPubliclinkRelated == -1 || cursor.isNull(_cursorIndexOfPubliclinkRelated))) {
      _tmpRelationships_publiclink = null;
    } else {
      _tmpRelationships_publiclink = new Link(_tmpRelationships_publiclink_links);
    }
    final String _tmpParentfoldersSelf = (_cursorIndexOfParentfoldersSelf == -1 || cursor.isNull(_cursorIndexOfParentfoldersSelf)) ? null : cursor.getString(_cursorIndexOfParentfoldersSelf);
    final String _tmpParentfoldersRelated = (_cursorIndexOfParentfoldersRelated == -1 || cursor.isNull(_cursorIndexOfParentfoldersRelated)) ? null : cursor.getString(_cursorIndexOfParentfoldersRelated);
    final Links _tmpRelationships_parentfolders_links;
    if ((_cursorIndexOfParentfoldersSelf == -1 || cursor.isNull(_cursorIndexOfParentfoldersSelf)) && (_cursorIndexOfParentfoldersRelated == -1 || cursor.isNull(_cursorIndexOfParentfoldersRelated))) {
      _tmpRelationships_parentfolders_links = null;
    } else {
      _tmpRelationships_parentfolders_links = new Links(_tmpParentfoldersSelf, _tmpParentfoldersRelated);
    }
    final Link _tmpRelationships_parentfolders;
    if ((_cursorIndexOfParentfoldersSelf == -1 || cursor.isNull(_cursorIndexOfParentfoldersSelf)) && (_cursorIndexOfParentfoldersRelated == -1 || cursor.isNull(_cursorIndexOfParentfoldersRelated))) {
      _tmpRelationships_parentfolders = null;
    } else {
      _tmpRelationships_parentfolders = new Link(_tmpRelationships_parentfolders_links);
    }
    final String _tmpVersionsSelf = (_cursorIndexOfVersionsSelf == -1 || cursor.isNull(_cursorIndexOfVersionsSelf)) ? null : cursor.getString(_cursorIndexOfVersionsSelf);
    final String _tmpVersionsRelated = (_cursorIndexOfVersionsRelated == -1 || cursor.isNull(_cursorIndexOfVersionsRelated)) ? null : cursor.getString(_cursorIndexOfVersionsRelated);
    final Links _tmpRelationships_versions_links;
    if ((_cursorIndexOfVersionsSelf == -1 || cursor.isNull(_cursorIndexOfVersionsSelf)) && (_cursorIndexOfVersionsRelated == -1 || cursor.isNull(_cursorIndexOfVersionsRelated))) {
      _tmpRelationships_versions_links = null;
    } else {
      _tmpRelationships_versions_links = new Links(_tmpVersionsSelf, _tmpVersionsRelated);
    }
    final Link _tmpRelationships_versions;
    if ((_cursorIndexOfVersionsSelf == -1 || cursor.isNull(_cursorIndexOfVersionsSelf)) && (_cursorIndexOfVersionsRelated == -1 || cursor.isNull(_cursorIndexOfVersionsRelated))) {
      _tmpRelationships_versions = null;
    } else {
      _tmpRelationships_versions = new Link(_tmpRelationships_versions_links);
    }
    final String _tmpSupportshareSelf = (_cursorIndexOfSupportshareSelf == -1 || cursor.isNull(_cursorIndexOfSupportshareSelf)) ? null : cursor.getString(_cursorIndexOfSupportshareSelf);
    final String _tmpSupportshareRelated = (_cursorIndexOfSupportshareRelated == -1 || cursor.isNull(_cursorIndexOfSupportshareRelated)) ? null : cursor.getString(_cursorIndexOfSupportshareRelated);
    final Links _tmpRelationships_supportshare_links;
    if ((_cursorIndexOfSupportshareSelf == -1 || cursor.isNull(_cursorIndexOfSupportshareSelf)) && (_cursorIndexOfSupportshareRelated == -1 || cursor.isNull(_cursorIndexOfSupportshareRelated))) {
      _tmpRelationships_supportshare_links = null;
    } else {
      _tmpRelationships_supportshare_links = new Links(_tmpSupportshareSelf, _tmpSupportshareRelated);
    }
    final Link _tmpRelationships_supportshare;
    if ((_cursorIndexOfSupportshareSelf == -1 || cursor.isNull(_cursorIndexOfSupportshareSelf)) && (_cursorIndexOfSupportshareRelated == -1 || cursor.isNull(_cursorIndexOfSupportshareRelated))) {
      _tmpRelationships_supportshare = null;
    } else {
      _tmpRelationships_supportshare = new Link(_tmpRelationships_supportshare_links);
    }
    final String _tmpTimelineSelf = (_cursorIndexOfTimelineSelf == -1 || cursor.isNull(_cursorIndexOfTimelineSelf)) ? null : cursor.getString(_cursorIndexOfTimelineSelf);
    final String _tmpTimelineRelated = (_cursorIndexOfTimelineRelated == -1 || cursor.isNull(_cursorIndexOfTimelineRelated)) ? null : cursor.getString(_cursorIndexOfTimelineRelated);
    final Links _tmpRelationships_timeline_links;
    if ((_cursorIndexOfTimelineSelf == -1 || cursor.isNull(_cursorIndexOfTimelineSelf)) && (_cursorIndexOfTimelineRelated == -1 || cursor.isNull(_cursorIndexOfTimelineRelated))) {
      _tmpRelationships_timeline_links = null;
    } else {
      _tmpRelationships_timeline_links = new Links(_tmpTimelineSelf, _tmpTimelineRelated);
    }
    final Link _tmpRelationships_timeline;
    if ((_cursorIndexOfTimelineSelf == -1 || cursor.isNull(_cursorIndexOfTimelineSelf)) && (_cursorIndexOfTimelineRelated == -1 || cursor.isNull(_cursorIndexOfTimelineRelated))) {
      _tmpRelationships_timeline = null;
    } else {
      _tmpRelationships_timeline = new Link(_tmpRelationships_timeline_links);
    }
    final String _tmpAccessdataSelf = (_cursorIndexOfAccessdataSelf == -1 || cursor.isNull(_cursorIndexOfAccessdataSelf)) ? null : cursor.getString(_cursorIndexOfAccessdataSelf);
    final String _tmpAccessdataRelated = (_cursorIndexOfAccessdataRelated == -1 || cursor.isNull(_cursorIndexOfAccessdataRelated)) ? null : cursor.getString(_cursorIndexOfAccessdataRelated);
    final Links _tmpRelationships_accessdata_links;
    if ((_cursorIndexOfAccessdataSelf == -1 || cursor.isNull(_cursorIndexOfAccessdataSelf)) && (_cursorIndexOfAccessdataRelated == -1 || cursor.isNull(_cursorIndexOfAccessdataRelated))) {
      _tmpRelationships_accessdata_links = null;
    } else {
      _tmpRelationships_accessdata_links = new Links(_tmpAccessdataSelf, _tmpAccessdataRelated);
    }
    final Link _tmpRelationships_accessdata;
    if ((_cursorIndexOfAccessdataSelf == -1 || cursor.isNull(_cursorIndexOfAccessdataSelf)) && (_cursorIndexOfAccessdataRelated == -1 || cursor.isNull(_cursorIndexOfAccessdataRelated))) {
      _tmpRelationships_accessdata = null;
    } else {
      _tmpRelationships_accessdata = new Link(_tmpRelationships_accessdata_links);
    }
    final String _tmpBreadcrumbsSelf = (_cursorIndexOfBreadcrumbsSelf == -1 || cursor.isNull(_cursorIndexOfBreadcrumbsSelf)) ? null : cursor.getString(_cursorIndexOfBreadcrumbsSelf);
    final String _tmpBreadcrumbsRelated = (_cursorIndexOfBreadcrumbsRelated == -1 || cursor.isNull(_cursorIndexOfBreadcrumbsRelated)) ? null : cursor.getString(_cursorIndexOfBreadcrumbsRelated);
    final Links _tmpRelationships_breadcrumbs_links;
    if ((_cursorIndexOfBreadcrumbsSelf == -1 || cursor.isNull(_cursorIndexOfBreadcrumbsSelf)) && (_cursorIndexOfBreadcrumbsRelated == -1 || cursor.isNull(_cursorIndexOfBreadcrumbsRelated))) {
      _tmpRelationships_breadcrumbs_links = null;
    } else {
      _tmpRelationships_breadcrumbs_links = new Links(_tmpBreadcrumbsSelf, _tmpBreadcrumbsRelated);
    }
    final Link _tmpRelationships_breadcrumbs;
    if ((_cursorIndexOfBreadcrumbsSelf == -1 || cursor.isNull(_cursorIndexOfBreadcrumbsSelf)) && (_cursorIndexOfBreadcrumbsRelated == -1 || cursor.isNull(_cursorIndexOfBreadcrumbsRelated))) {
      _tmpRelationships_breadcrumbs = null;
    } else {
      _tmpRelationships_breadcrumbs = new Link(_tmpRelationships_breadcrumbs_links);
    }
    final String _tmpEntitySelf = (_cursorIndexOfEntitySelf == -1 || cursor.isNull(_cursorIndexOfEntitySelf)) ? null : cursor.getString(_cursorIndexOfEntitySelf);
    final String _tmpEntityRelated = (_cursorIndexOfEntityRelated == -1 || cursor.isNull(_cursorIndexOfEntityRelated)) ? null : cursor.getString(_cursorIndexOfEntityRelated);
    final Links _tmpRelationships_entity_links;
    if ((_cursorIndexOfEntitySelf == -1 || cursor.isNull(_cursorIndexOfEntitySelf)) && (_cursorIndexOfEntityRelated == -1 || cursor.isNull(_cursorIndexOfEntityRelated))) {
      _tmpRelationships_entity_links = null;
    } else {
      _tmpRelationships_entity_links = new Links(_tmpEntitySelf, _tmpEntityRelated);
    }
    final Link _tmpRelationships_entity;
    if ((_cursorIndexOfEntitySelf == -1 || cursor.isNull(_cursorIndexOfEntitySelf)) && (_cursorIndexOfEntityRelated == -1 || cursor.isNull(_cursorIndexOfEntityRelated))) {
      _tmpRelationships_entity = null;
    } else {
      _tmpRelationships_entity = new Link(_tmpRelationships_entity_links);
    }
    final String _tmpStatisticsSelf = (_cursorIndexOfStatisticsSelf == -1 || cursor.isNull(_cursorIndexOfStatisticsSelf)) ? null : cursor.getString(_cursorIndexOfStatisticsSelf);
    final String _tmpStatisticsRelated = (_cursorIndexOfStatisticsRelated == -1 || cursor.isNull(_cursorIndexOfStatisticsRelated)) ? null : cursor.getString(_cursorIndexOfStatisticsRelated);
    final Links _tmpRelationships_statistics_links;
    if ((_cursorIndexOfStatisticsSelf == -1 || cursor.isNull(_cursorIndexOfStatisticsSelf)) && (_cursorIndexOfStatisticsRelated == -1 || cursor.isNull(_cursorIndexOfStatisticsRelated))) {
      _tmpRelationships_statistics_links = null;
    } else {
      _tmpRelationships_statistics_links = new Links(_tmpStatisticsSelf, _tmpStatisticsRelated);
    }
    final Link _tmpRelationships_statistics;
    if ((_cursorIndexOfStatisticsSelf == -1 || cursor.isNull(_cursorIndexOfStatisticsSelf)) && (_cursorIndexOfStatisticsRelated == -1 || cursor.isNull(_cursorIndexOfStatisticsRelated))) {
      _tmpRelationships_statistics = null;
    } else {
      _tmpRelationships_statistics = new Link(_tmpRelationships_statistics_links);
    }
    final String _tmpAppdataSelf = (_cursorIndexOfAppdataSelf == -1 || cursor.isNull(_cursorIndexOfAppdataSelf)) ? null : cursor.getString(_cursorIndexOfAppdataSelf);
    final String _tmpAppdataRelated = (_cursorIndexOfAppdataRelated == -1 || cursor.isNull(_cursorIndexOfAppdataRelated)) ? null : cursor.getString(_cursorIndexOfAppdataRelated);
    final Links _tmpRelationships_appdata_links;
    if ((_cursorIndexOfAppdataSelf == -1 || cursor.isNull(_cursorIndexOfAppdataSelf)) && (_cursorIndexOfAppdataRelated == -1 || cursor.isNull(_cursorIndexOfAppdataRelated))) {
      _tmpRelationships_appdata_links = null;
    } else {
      _tmpRelationships_appdata_links = new Links(_tmpAppdataSelf, _tmpAppdataRelated);
    }
    final Link _tmpRelationships_appdata;
    if ((_cursorIndexOfAppdataSelf == -1 || cursor.isNull(_cursorIndexOfAppdataSelf)) && (_cursorIndexOfAppdataRelated == -1 || cursor.isNull(_cursorIndexOfAppdataRelated))) {
      _tmpRelationships_appdata = null;
    } else {
      _tmpRelationships_appdata = new Link(_tmpRelationships_appdata_links);
    }
    final String _tmpPermissionsSelf = (_cursorIndexOfPermissionsSelf == -1 || cursor.isNull(_cursorIndexOfPermissionsSelf)) ? null : cursor.getString(_cursorIndexOfPermissionsSelf);
    final String _tmpPermissionsRelated = (_cursorIndexOfPermissionsRelated == -1 || cursor.isNull(_cursorIndexOfPermissionsRelated)) ? null : cursor.getString(_cursorIndexOfPermissionsRelated);
    final Links _tmpRelationships_permissions_links;
    if ((_cursorIndexOfPermissionsSelf == -1 || cursor.isNull(_cursorIndexOfPermissionsSelf)) && (_cursorIndexOfPermissionsRelated == -1 || cursor.isNull(_cursorIndexOfPermissionsRelated))) {
      _tmpRelationships_permissions_links = null;
    } else {
      _tmpRelationships_permissions_links = new Links(_tmpPermissionsSelf, _tmpPermissionsRelated);
    }
    final Link _tmpRelationships_permissions;
    if ((_cursorIndexOfPermissionsSelf == -1 || cursor.isNull(_cursorIndexOfPermissionsSelf)) && (_cursorIndexOfPermissionsRelated == -1 || cursor.isNull(_cursorIndexOfPermissionsRelated))) {
      _tmpRelationships_permissions = null;
    } else {
      _tmpRelationships_permissions = new Link(_tmpRelationships_permissions_links);
    }
    final String _tmpSaveastemplateSelf = (_cursorIndexOfSaveastemplateSelf == -1 || cursor.isNull(_cursorIndexOfSaveastemplateSelf)) ? null : cursor.getString(_cursorIndexOfSaveastemplateSelf);
    final String _tmpSaveastemplateRelated = (_cursorIndexOfSaveastemplateRelated == -1 || cursor.isNull(_cursorIndexOfSaveastemplateRelated)) ? null : cursor.getString(_cursorIndexOfSaveastemplateRelated);
    final Links _tmpRelationships_saveastemplate_links;
    if ((_cursorIndexOfSaveastemplateSelf == -1 || cursor.isNull(_cursorIndexOfSaveastemplateSelf)) && (_cursorIndexOfSaveastemplateRelated == -1 || cursor.isNull(_cursorIndexOfSaveastemplateRelated))) {
      _tmpRelationships_saveastemplate_links = null;
    } else {
      _tmpRelationships_saveastemplate_links = new Links(_tmpSaveastemplateSelf, _tmpSaveastemplateRelated);
    }
    final Link _tmpRelationships_saveastemplate;
    if ((_cursorIndexOfSaveastemplateSelf == -1 || cursor.isNull(_cursorIndexOfSaveastemplateSelf)) && (_cursorIndexOfSaveastemplateRelated == -1 || cursor.isNull(_cursorIndexOfSaveastemplateRelated))) {
      _tmpRelationships_saveastemplate = null;
    } else {
      _tmpRelationships_saveastemplate = new Link(_tmpRelationships_saveastemplate_links);
    }
    final String _tmpSubmissionsSelf = (_cursorIndexOfSubmissionsSelf == -1 || cursor.isNull(_cursorIndexOfSubmissionsSelf)) ? null : cursor.getString(_cursorIndexOfSubmissionsSelf);
    final String _tmpSubmissionsRelated = (_cursorIndexOfSubmissionsRelated == -1 || cursor.isNull(_cursorIndexOfSubmissionsRelated)) ? null : cursor.getString(_cursorIndexOfSubmissionsRelated);
    final Links _tmpRelationships_submissions_links;
    if ((_cursorIndexOfSubmissionsSelf == -1 || cursor.isNull(_cursorIndexOfSubmissionsSelf)) && (_cursorIndexOfSubmissionsRelated == -1 || cursor.isNull(_cursorIndexOfSubmissionsRelated))) {
      _tmpRelationships_submissions_links = null;
    } else {
      _tmpRelationships_submissions_links = new Links(_tmpSubmissionsSelf, _tmpSubmissionsRelated);
    }
    final Link _tmpRelationships_submissions;
    if ((_cursorIndexOfSubmissionsSelf == -1 || cursor.isNull(_cursorIndexOfSubmissionsSelf)) && (_cursorIndexOfSubmissionsRelated == -1 || cursor.isNull(_cursorIndexOfSubmissionsRelated))) {
      _tmpRelationships_submissions = null;
    } else {
      _tmpRelationships_submissions = new Link(_tmpRelationships_submissions_links);
    }
    final Relationships _tmpRelationships;
    if ((_cursorIndexOfPrivatespaceSelf == -1 || cursor.isNull(_cursorIndexOfPrivatespaceSelf)) && (_cursorIndexOfPrivatespaceRelated == -1 || cursor.isNull(_cursorIndexOfPrivatespaceRelated)) && (_cursorIndexOfTeamsSelf == -1 || cursor.isNull(_cursorIndexOfTeamsSelf)) && (_cursorIndexOfTeamsRelated == -1 || cursor.isNull(_cursorIndexOfTeamsRelated)) && (_cursorIndexOfDevicesSelf == -1 || cursor.isNull(_cursorIndexOfDevicesSelf)) && (_cursorIndexOfDevicesRelated == -1 || cursor.isNull(_cursorIndexOfDevicesRelated)) && (_cursorIndexOfRecordsSelf == -1 || cursor.isNull(_cursorIndexOfRecordsSelf)) && (_cursorIndexOfRecordsRelated == -1 || cursor.isNull(_cursorIndexOfRecordsRelated)) && (_cursorIndexOfEnterpriseSelf == -1 || cursor.isNull(_cursorIndexOfEnterpriseSelf)) && (_cursorIndexOfEnterpriseRelated == -1 || cursor.isNull(_cursorIndexOfEnterpriseRelated)) && (_cursorIndexOfLibrariesSelf == -1 || cursor.isNull(_cursorIndexOfLibrariesSelf)) && (_cursorIndexOfLibrariesRelated == -1 || cursor.isNull(_cursorIndexOfLibrariesRelated)) && (_cursorIndexOfFavoritedfilesSelf == -1 || cursor.isNull(_cursorIndexOfFavoritedfilesSelf)) && (_cursorIndexOfFavoritedfilesRelated == -1 || cursor.isNull(_cursorIndexOfFavoritedfilesRelated)) && (_cursorIndexOfGroupsSelf == -1 || cursor.isNull(_cursorIndexOfGroupsSelf)) && (_cursorIndexOfGroupsRelated == -1 || cursor.isNull(_cursorIndexOfGroupsRelated)) && (_cursorIndexOfRecentfilesSelf == -1 || cursor.isNull(_cursorIndexOfRecentfilesSelf)) && (_cursorIndexOfRecentfilesRelated == -1 || cursor.isNull(_cursorIndexOfRecentfilesRelated)) && (_cursorIndexOfLicenseSelf == -1 || cursor.isNull(_cursorIndexOfLicenseSelf)) && (_cursorIndexOfLicenseRelated == -1 || cursor.isNull(_cursorIndexOfLicenseRelated)) && (_cursorIndexOfRecordsuggestionsSelf == -1 || cursor.isNull(_cursorIndexOfRecordsuggestionsSelf)) && (_cursorIndexOfRecordsuggestionsRelated == -1 || cursor.isNull(_cursorIndexOfRecordsuggestionsRelated)) && (_cursorIndexOfOrganizationSelf == -1 || cursor.isNull(_cursorIndexOfOrganizationSelf)) && (_cursorIndexOfOrganizationRelated == -1 || cursor.isNull(_cursorIndexOfOrganizationRelated)) && (_cursorIndexOfCollaboratorsSelf == -1 || cursor.isNull(_cursorIndexOfCollaboratorsSelf)) && (_cursorIndexOfCollaboratorsRelated == -1 || cursor.isNull(_cursorIndexOfCollaboratorsRelated)) && (_cursorIndexOfUnreadfilesSelf == -1 || cursor.isNull(_cursorIndexOfUnreadfilesSelf)) && (_cursorIndexOfUnreadfilesRelated == -1 || cursor.isNull(_cursorIndexOfUnreadfilesRelated)) && (_cursorIndexOfNotificationsSelf == -1 || cursor.isNull(_cursorIndexOfNotificationsSelf)) && (_cursorIndexOfNotificationsRelated == -1 || cursor.isNull(_cursorIndexOfNotificationsRelated)) && (_cursorIndexOfContactsSelf == -1 || cursor.isNull(_cursorIndexOfContactsSelf)) && (_cursorIndexOfContactsRelated == -1 || cursor.isNull(_cursorIndexOfContactsRelated)) && (_cursorIndexOfAppsSelf == -1 || cursor.isNull(_cursorIndexOfAppsSelf)) && (_cursorIndexOfAppsRelated == -1 || cursor.isNull(_cursorIndexOfAppsRelated)) && (_cursorIndexOfFoldersSelf == -1 || cursor.isNull(_cursorIndexOfFoldersSelf)) && (_cursorIndexOfFoldersRelated == -1 || cursor.isNull(_cursorIndexOfFoldersRelated)) && (_cursorIndexOfWorkspacesSelf == -1 || cursor.isNull(_cursorIndexOfWorkspacesSelf)) && (_cursorIndexOfWorkspacesRelated == -1 || cursor.isNull(_cursorIndexOfWorkspacesRelated)) && (_cursorIndexOfUsersSelf == -1 || cursor.isNull(_cursorIndexOfUsersSelf)) && (_cursorIndexOfUsersRelated == -1 || cursor.isNull(_cursorIndexOfUsersRelated)) && (_cursorIndexOfEventsSelf == -1 || cursor.isNull(_cursorIndexOfEventsSelf)) && (_cursorIndexOfEventsRelated == -1 || cursor.isNull(_cursorIndexOfEventsRelated)) && (_cursorIndexOfCurrentuserSelf == -1 || cursor.isNull(_cursorIndexOfCurrentuserSelf)) && (_cursorIndexOfCurrentuserRelated == -1 || cursor.isNull(_cursorIndexOfCurrentuserRelated)) && (_cursorIndexOfSettingsSelf == -1 || cursor.isNull(_cursorIndexOfSettingsSelf)) && (_cursorIndexOfSettingsRelated == -1 || cursor.isNull(_cursorIndexOfSettingsRelated)) && (_cursorIndexOfDeletedfilesSelf == -1 || cursor.isNull(_cursorIndexOfDeletedfilesSelf)) && (_cursorIndexOfDeletedfilesRelated == -1 || cursor.isNull(_cursorIndexOfDeletedfilesRelated)) && (_cursorIndexOfIncomingfilesSelf == -1 || cursor.isNull(_cursorIndexOfIncomingfilesSelf)) && (_cursorIndexOfIncomingfilesRelated == -1 || cursor.isNull(_cursorIndexOfIncomingfilesRelated)) && (_cursorIndexOfFilesSelf == -1 || cursor.isNull(_cursorIndexOfFilesSelf)) && (_cursorIndexOfFilesRelated == -1 || cursor.isNull(_cursorIndexOfFilesRelated)) && (_cursorIndexOfLinksSelf == -1 || cursor.isNull(_cursorIndexOfLinksSelf)) && (_cursorIndexOfLinksRelated == -1 || cursor.isNull(_cursorIndexOfLinksRelated)) && (_cursorIndexOfTrashedfilesSelf == -1 || cursor.isNull(_cursorIndexOfTrashedfilesSelf)) && (_cursorIndexOfTrashedfilesRelated == -1 || cursor.isNull(_cursorIndexOfTrashedfilesRelated)) && (_cursorIndexOfIncomingfoldersSelf == -1 || cursor.isNull(_cursorIndexOfIncomingfoldersSelf)) && (_cursorIndexOfIncomingfoldersRelated == -1 || cursor.isNull(_cursorIndexOfIncomingfoldersRelated)) && (_cursorIndexOfCopySelf == -1 || cursor.isNull(_cursorIndexOfCopySelf)) && (_cursorIndexOfCopyRelated == -1 || cursor.isNull(_cursorIndexOfCopyRelated)) && (_cursorIndexOfOutgoingfilesSelf == -1 || cursor.isNull(_cursorIndexOfOutgoingfilesSelf)) && (_cursorIndexOfOutgoingfilesRelated == -1 || cursor.isNull(_cursorIndexOfOutgoingfilesRelated)) && (_cursorIndexOfUnzipSelf == -1 || cursor.isNull(_cursorIndexOfUnzipSelf)) && (_cursorIndexOfUnzipRelated == -1 || cursor.isNull(_cursorIndexOfUnzipRelated)) && (_cursorIndexOfAccesschartdataSelf == -1 || cursor.isNull(_cursorIndexOfAccesschartdataSelf)) && (_cursorIndexOfAccesschartdataRelated == -1 || cursor.isNull(_cursorIndexOfAccesschartdataRelated)) && (_cursorIndexOfResourcepropertySelf == -1 || cursor.isNull(_cursorIndexOfResourcepropertySelf)) && (_cursorIndexOfResourcepropertyRelated == -1 || cursor.isNull(_cursorIndexOfResourcepropertyRelated)) && (_cursorIndexOfShortcutSelf == -1 || cursor.isNull(_cursorIndexOfShortcutSelf)) && (_cursorIndexOfShortcutRelated == -1 || cursor.isNull(_cursorIndexOfShortcutRelated)) && (_cursorIndexOfImportfileSelf == -1 || cursor.isNull(_cursorIndexOfImportfileSelf)) && (_cursorIndexOfImportfileRelated == -1 || cursor.isNull(_cursorIndexOfImportfileRelated)) && (_cursorIndexOfPreviewzipSelf == -1 || cursor.isNull(_cursorIndexOfPreviewzipSelf)) && (_cursorIndexOfPreviewzipRelated == -1 || cursor.isNull(_cursorIndexOfPreviewzipRelated)) && (_cursorIndexOfTasksSelf == -1 || cursor.isNull(_cursorIndexOfTasksSelf)) && (_cursorIndexOfTasksRelated == -1 || cursor.isNull(_cursorIndexOfTasksRelated)) && (_cursorIndexOfCustommetadataSelf == -1 || cursor.isNull(_cursorIndexOfCustommetadataSelf)) && (_cursorIndexOfCustommetadataRelated == -1 || cursor.isNull(_cursorIndexOfCustommetadataRelated)) && (_cursorIndexOfCommentsSelf == -1 || cursor.isNull(_cursorIndexOfCommentsSelf)) && (_cursorIndexOfCommentsRelated == -1 || cursor.isNull(_cursorIndexOfCommentsRelated)) && (_cursorIndexOfPreviewinfoSelf == -1 || cursor.isNull(_cursorIndexOfPreviewinfoSelf)) && (_cursorIndexOfPreviewinfoRelated == -1 || cursor.isNull(_cursorIndexOfPreviewinfoRelated)) && (_cursorIndexOfPubliclinkSelf == -1 || cursor.isNull(_cursorIndexOfPubliclinkSelf)) && (_cursorIndexOfPubliclinkRelated == -1 || cursor.isNull(_cursorIndexOfPubliclinkRelated)) && (_cursorIndexOfParentfoldersSelf == -1 || cursor.isNull(_cursorIndexOfParentfoldersSelf)) && (_cursorIndexOfParentfoldersRelated == -1 || cursor.isNull(_cursorIndexOfParentfoldersRelated)) && (_cursorIndexOfVersionsSelf == -1 || cursor.isNull(_cursorIndexOfVersionsSelf)) && (_cursorIndexOfVersionsRelated == -1 || cursor.isNull(_cursorIndexOfVersionsRelated)) && (_cursorIndexOfSupportshareSelf == -1 || cursor.isNull(_cursorIndexOfSupportshareSelf)) && (_cursorIndexOfSupportshareRelated == -1 || cursor.isNull(_cursorIndexOfSupportshareRelated)) && (_cursorIndexOfTimelineSelf == -1 || cursor.isNull(_cursorIndexOfTimelineSelf)) && (_cursorIndexOfTimelineRelated == -1 || cursor.isNull(_cursorIndexOfTimelineRelated)) && (_cursorIndexOfAccessdataSelf == -1 || cursor.isNull(_cursorIndexOfAccessdataSelf)) && (_cursorIndexOfAccessdataRelated == -1 || cursor.isNull(_cursorIndexOfAccessdataRelated)) && (_cursorIndexOfBreadcrumbsSelf == -1 || cursor.isNull(_cursorIndexOfBreadcrumbsSelf)) && (_cursorIndexOfBreadcrumbsRelated == -1 || cursor.isNull(_cursorIndexOfBreadcrumbsRelated)) && (_cursorIndexOfEntitySelf == -1 || cursor.isNull(_cursorIndexOfEntitySelf)) && (_cursorIndexOfEntityRelated == -1 || cursor.isNull(_cursorIndexOfEntityRelated)) && (_cursorIndexOfStatisticsSelf == -1 || cursor.isNull(_cursorIndexOfStatisticsSelf)) && (_cursorIndexOfStatisticsRelated == -1 || cursor.isNull(_cursorIndexOfStatisticsRelated)) && (_cursorIndexOfAppdataSelf == -1 || cursor.isNull(_cursorIndexOfAppdataSelf)) && (_cursorIndexOfAppdataRelated == -1 || cursor.isNull(_cursorIndexOfAppdataRelated)) && (_cursorIndexOfPermissionsSelf == -1 || cursor.isNull(_cursorIndexOfPermissionsSelf)) && (_cursorIndexOfPermissionsRelated == -1 || cursor.isNull(_cursorIndexOfPermissionsRelated)) && (_cursorIndexOfSaveastemplateSelf == -1 || cursor.isNull(_cursorIndexOfSaveastemplateSelf)) && (_cursorIndexOfSaveastemplateRelated == -1 || cursor.isNull(_cursorIndexOfSaveastemplateRelated)) && (_cursorIndexOfSubmissionsSelf == -1 || cursor.isNull(_cursorIndexOfSubmissionsSelf)) && (_cursorIndexOfSubmissionsRelated == -1 || cursor.isNull(_cursorIndexOfSubmissionsRelated))) {
      _tmpRelationships = null;
    } else {
      _tmpRelationships = new Relationships(_tmpRelationships_privatespace, _tmpRelationships_teams, _tmpRelationships_devices, _tmpRelationships_records, _tmpRelationships_enterprise, _tmpRelationships_libraries, _tmpRelationships_favoritedfiles, _tmpRelationships_groups, _tmpRelationships_recentfiles, _tmpRelationships_license, _tmpRelationships_recordsuggestions, _tmpRelationships_organization, _tmpRelationships_collaborators, _tmpRelationships_unreadfiles, _tmpRelationships_notifications, _tmpRelationships_contacts, _tmpRelationships_apps, _tmpRelationships_folders, _tmpRelationships_workspaces, _tmpRelationships_users, _tmpRelationships_events, _tmpRelationships_currentUser, _tmpRelationships_settings, _tmpRelationships_deletedfiles, _tmpRelationships_incomingfiles, _tmpRelationships_files, _tmpRelationships_links, _tmpRelationships_trashedfiles, _tmpRelationships_incomingfolders, _tmpRelationships_copy, _tmpRelationships_outgoingfiles, _tmpRelationships_unzip, _tmpRelationships_accesschartdata, _tmpRelationships_resourceproperty, _tmpRelationships_shortcut, _tmpRelationships_importfile, _tmpRelationships_previewzip, _tmpRelationships_tasks, _tmpRelationships_custommetadata, _tmpRelationships_comments, _tmpRelationships_previewinfo, _tmpRelationships_publiclink, _tmpRelationships_parentfolders, _tmpRelationships_versions, _tmpRelationships_supportshare, _tmpRelationships_timeline, _tmpRelationships_accessdata, _tmpRelationships_breadcrumbs, _tmpRelationships_entity, _tmpRelationships_statistics, _tmpRelationships_appdata, _tmpRelationships_permissions, _tmpRelationships_saveastemplate, _tmpRelationships_submissions);
    }
    final String _tmpSelf = (_cursorIndexOfSelf == -1 || cursor.isNull(_cursorIndexOfSelf)) ? null : cursor.getString(_cursorIndexOfSelf);
    final String _tmpRelated = (_cursorIndexOfRelated == -1 || cursor.isNull(_cursorIndexOfRelated)) ? null : cursor.getString(_cursorIndexOfRelated);
    final Links _tmpLinks;
    if ((_cursorIndexOfSelf == -1 || cursor.isNull(_cursorIndexOfSelf)) && (_cursorIndexOfRelated == -1 || cursor.isNull(_cursorIndexOfRelated))) {
      _tmpLinks = null;
    } else {
      _tmpLinks = new Links(_tmpSelf, _tmpRelated);
    }
    final Boolean _tmpIsOffline = (_cursorIndexOfIsOffline == -1 || cursor.isNull(_cursorIndexOfIsOffline)) ? null : cursor.getInt(_cursorIndexOfIsOffline) != 0;
    final Integer _tmpOfflineStatus = (_cursorIndexOfOfflineStatus == -1 || cursor.isNull(_cursorIndexOfOfflineStatus)) ? null : cursor.getInt(_cursorIndexOfOfflineStatus);
    final Boolean _tmpIsOfflineParentFolder = (_cursorIndexOfIsOfflineParentFolder == -1 || cursor.isNull(_cursorIndexOfIsOfflineParentFolder)) ? null : cursor.getInt(_cursorIndexOfIsOfflineParentFolder) != 0;
    final String _tmpDownloadPath = (_cursorIndexOfDownloadPath == -1 || cursor.isNull(_cursorIndexOfDownloadPath)) ? null : cursor.getString(_cursorIndexOfDownloadPath);
    final Integer _tmpDownloadPercentage = (_cursorIndexOfDownloadPercentage == -1 || cursor.isNull(_cursorIndexOfDownloadPercentage)) ? null : cursor.getInt(_cursorIndexOfDownloadPercentage);
    final Long _tmpOfflineTime = (_cursorIndexOfOfflineTime == -1 || cursor.isNull(_cursorIndexOfOfflineTime)) ? null : cursor.getLong(_cursorIndexOfOfflineTime);
    final String _tmpRootParentID = (_cursorIndexOfRootParentID == -1 || cursor.isNull(_cursorIndexOfRootParentID)) ? null : cursor.getString(_cursorIndexOfRootParentID);
    final String _tmpFolderDownloadStatus = (_cursorIndexOfFolderDownloadStatus == -1 || cursor.isNull(_cursorIndexOfFolderDownloadStatus)) ? null : cursor.getString(_cursorIndexOfFolderDownloadStatus);
    final Offline _tmpOfflineData;
    if ((_cursorIndexOfIsOffline == -1 || cursor.isNull(_cursorIndexOfIsOffline)) && (_cursorIndexOfOfflineStatus == -1 || cursor.isNull(_cursorIndexOfOfflineStatus)) && (_cursorIndexOfIsOfflineParentFolder == -1 || cursor.isNull(_cursorIndexOfIsOfflineParentFolder)) && (_cursorIndexOfDownloadPath == -1 || cursor.isNull(_cursorIndexOfDownloadPath)) && (_cursorIndexOfDownloadPercentage == -1 || cursor.isNull(_cursorIndexOfDownloadPercentage)) && (_cursorIndexOfOfflineTime == -1 || cursor.isNull(_cursorIndexOfOfflineTime)) && (_cursorIndexOfRootParentID == -1 || cursor.isNull(_cursorIndexOfRootParentID)) && (_cursorIndexOfFolderDownloadStatus == -1 || cursor.isNull(_cursorIndexOfFolderDownloadStatus))) {
      _tmpOfflineData = null;
    } else {
      _tmpOfflineData = new Offline(_tmpIsOffline, _tmpOfflineStatus, _tmpIsOfflineParentFolder, _tmpDownloadPath, _tmpDownloadPercentage, _tmpOfflineTime, _tmpRootParentID, _tmpFolderDownloadStatus);
    }
    final String _tmpSharedBy = (_cursorIndexOfSharedBy == -1 || cursor.isNull(_cursorIndexOfSharedBy)) ? null : cursor.getString(_cursorIndexOfSharedBy);
    final String _tmpSharedTime = (_cursorIndexOfSharedTime == -1 || cursor.isNull(_cursorIndexOfSharedTime)) ? null : cursor.getString(_cursorIndexOfSharedTime);
    final String _tmpSharedTimeI18 = (_cursorIndexOfSharedTimeI18 == -1 || cursor.isNull(_cursorIndexOfSharedTimeI18)) ? null : cursor.getString(_cursorIndexOfSharedTimeI18);
    final Long _tmpSharedTimeInMillis = (_cursorIndexOfSharedTimeInMillis == -1 || cursor.isNull(_cursorIndexOfSharedTimeInMillis)) ? null : cursor.getLong(_cursorIndexOfSharedTimeInMillis);
    final String _tmpSharedTo = (_cursorIndexOfSharedTo == -1 || cursor.isNull(_cursorIndexOfSharedTo)) ? null : cursor.getString(_cursorIndexOfSharedTo);
    final String _tmpSharedById = (_cursorIndexOfSharedById == -1 || cursor.isNull(_cursorIndexOfSharedById)) ? null : cursor.getString(_cursorIndexOfSharedById);
    final ShareData _tmpSharedData;
    if ((_cursorIndexOfSharedBy == -1 || cursor.isNull(_cursorIndexOfSharedBy)) && (_cursorIndexOfSharedTime == -1 || cursor.isNull(_cursorIndexOfSharedTime)) && (_cursorIndexOfSharedTimeI18 == -1 || cursor.isNull(_cursorIndexOfSharedTimeI18)) && (_cursorIndexOfSharedTimeInMillis == -1 || cursor.isNull(_cursorIndexOfSharedTimeInMillis)) && (_cursorIndexOfSharedTo == -1 || cursor.isNull(_cursorIndexOfSharedTo)) && (_cursorIndexOfSharedById == -1 || cursor.isNull(_cursorIndexOfSharedById))) {
      _tmpSharedData = null;
    } else {
      _tmpSharedData = new ShareData(_tmpSharedBy, _tmpSharedTime, _tmpSharedTimeI18, _tmpSharedTimeInMillis, _tmpSharedTo, _tmpSharedById);
    }
    final String _tmpFilteredLabelId = (_cursorIndexOfFilteredLabelId == -1 || cursor.isNull(_cursorIndexOfFilteredLabelId)) ? null : cursor.getString(_cursorIndexOfFilteredLabelId);
    final Integer _tmpOffset = (_cursorIndexOfOffset == -1 || cursor.isNull(_cursorIndexOfOffset)) ? null : cursor.getInt(_cursorIndexOfOffset);
    final Boolean _tmpIsLabeled = (_cursorIndexOfIsLabeled == -1 || cursor.isNull(_cursorIndexOfIsLabeled)) ? null : cursor.getInt(_cursorIndexOfIsLabeled) != 0;
    final boolean _tmpIsThumbGenerated = (_cursorIndexOfIsThumbGenerated == -1 || cursor.isNull(_cursorIndexOfIsThumbGenerated)) ? false : cursor.getInt(_cursorIndexOfIsThumbGenerated) != 0;
    return new FileInfo(_tmpResourceId, _tmpType, _tmpFileAttributes, _tmpRelationships, _tmpLinks, _tmpOfflineData, _tmpSharedData, _tmpFilteredLabelId, false, null, null, _tmpOffset, _tmpIsLabeled, _tmpIsThumbGenerated);
  }

  private OfflineInfo __entityCursorConverterOfflineInfo(final Cursor cursor) {
    final int _cursorIndexOfResourceId = CursorUtil.getColumnIndex(cursor, "resource_id");
    final int _cursorIndexOfOrganisationId = CursorUtil.getColumnIndex(cursor, "organisation_id");
    final int _cursorIndexOfLibraryId = CursorUtil.getColumnIndex(cursor, "library_id");
    final int _cursorIndexOfParentId = CursorUtil.getColumnIndex(cursor, "parent_id");
    final int _cursorIndexOfOfflineStatus = CursorUtil.getColumnIndex(cursor, "offline_status");
    final int _cursorIndexOfIsOfflineParentFolder = CursorUtil.getColumnIndex(cursor, "is_offline_parent_folder");
    final int _cursorIndexOfDownloadPath = CursorUtil.getColumnIndex(cursor, "download_path");
    final int _cursorIndexOfDownloadPercentage = CursorUtil.getColumnIndex(cursor, "download_percentage");
    final int _cursorIndexOfOfflineTime = CursorUtil.getColumnIndex(cursor, "offline_time");
    final int _cursorIndexOfRootParentId = CursorUtil.getColumnIndex(cursor, "root_parent_id");
    final int _cursorIndexOfFolderDownloadStatus = CursorUtil.getColumnIndex(cursor, "folder_download_status");
    final int _cursorIndexOfOfflineFileSize = CursorUtil.getColumnIndex(cursor, "offline_file_size");
    final int _cursorIndexOfOfflineFileStorageUsed = CursorUtil.getColumnIndex(cursor, "offline_file_storageUsed");
    final int _cursorIndexOfOfflineFileFilesCount = CursorUtil.getColumnIndex(cursor, "offline_file_filesCount");
    final int _cursorIndexOfOfflineFileFoldersCount = CursorUtil.getColumnIndex(cursor, "offline_file_foldersCount");
    final int _cursorIndexOfOfflineFileSizeInBytes = CursorUtil.getColumnIndex(cursor, "offline_file_sizeInBytes");
    final int _cursorIndexOfOfflineFileStorageUsedInBytes = CursorUtil.getColumnIndex(cursor, "offline_file_storageUsedInBytes");
    final int _cursorIndexOfChildDownloadedCount = CursorUtil.getColumnIndex(cursor, "child_downloaded_count");
    final int _cursorIndexOfChildDownloadFailedCount = CursorUtil.getColumnIndex(cursor, "child_download_failed_count");
    final int _cursorIndexOfIsFolder = CursorUtil.getColumnIndex(cursor, "is_folder");
    final String _tmpResourceId = (_cursorIndexOfResourceId == -1 || cursor.isNull(_cursorIndexOfResourceId)) ? "" : cursor.getString(_cursorIndexOfResourceId);
    final String _tmpOrganisationId = (_cursorIndexOfOrganisationId == -1 || cursor.isNull(_cursorIndexOfOrganisationId)) ? null : cursor.getString(_cursorIndexOfOrganisationId);
    final String _tmpLibraryId = (_cursorIndexOfLibraryId == -1 || cursor.isNull(_cursorIndexOfLibraryId)) ? null : cursor.getString(_cursorIndexOfLibraryId);
    final String _tmpParentId = (_cursorIndexOfParentId == -1 || cursor.isNull(_cursorIndexOfParentId)) ? null : cursor.getString(_cursorIndexOfParentId);
    final Integer _tmpOfflineStatus = (_cursorIndexOfOfflineStatus == -1 || cursor.isNull(_cursorIndexOfOfflineStatus)) ? null : cursor.getInt(_cursorIndexOfOfflineStatus);
    final Boolean _tmpIsOfflineParentFolder = (_cursorIndexOfIsOfflineParentFolder == -1 || cursor.isNull(_cursorIndexOfIsOfflineParentFolder)) ? null : cursor.getInt(_cursorIndexOfIsOfflineParentFolder) != 0;
    final String _tmpDownloadPath = (_cursorIndexOfDownloadPath == -1 || cursor.isNull(_cursorIndexOfDownloadPath)) ? null : cursor.getString(_cursorIndexOfDownloadPath);
    final Integer _tmpDownloadPercentage = (_cursorIndexOfDownloadPercentage == -1 || cursor.isNull(_cursorIndexOfDownloadPercentage)) ? null : cursor.getInt(_cursorIndexOfDownloadPercentage);
    final Long _tmpOfflineTime = (_cursorIndexOfOfflineTime == -1 || cursor.isNull(_cursorIndexOfOfflineTime)) ? null : cursor.getLong(_cursorIndexOfOfflineTime);
    final String _tmpRootParentId = (_cursorIndexOfRootParentId == -1 || cursor.isNull(_cursorIndexOfRootParentId)) ? null : cursor.getString(_cursorIndexOfRootParentId);
    final String _tmpFolderDownloadStatus = (_cursorIndexOfFolderDownloadStatus == -1 || cursor.isNull(_cursorIndexOfFolderDownloadStatus)) ? null : cursor.getString(_cursorIndexOfFolderDownloadStatus);
    final String _tmpOfflineFileSize = (_cursorIndexOfOfflineFileSize == -1 || cursor.isNull(_cursorIndexOfOfflineFileSize)) ? null : cursor.getString(_cursorIndexOfOfflineFileSize);
    final String _tmpOfflineFileStorageUsed = (_cursorIndexOfOfflineFileStorageUsed == -1 || cursor.isNull(_cursorIndexOfOfflineFileStorageUsed)) ? null : cursor.getString(_cursorIndexOfOfflineFileStorageUsed);
    final int _tmpOfflineFileFilesCount = (_cursorIndexOfOfflineFileFilesCount == -1 || cursor.isNull(_cursorIndexOfOfflineFileFilesCount)) ? 0 : cursor.getInt(_cursorIndexOfOfflineFileFilesCount);
    final int _tmpOfflineFileFoldersCount = (_cursorIndexOfOfflineFileFoldersCount == -1 || cursor.isNull(_cursorIndexOfOfflineFileFoldersCount)) ? 0 : cursor.getInt(_cursorIndexOfOfflineFileFoldersCount);
    final long _tmpOfflineFileSizeInBytes = (_cursorIndexOfOfflineFileSizeInBytes == -1 || cursor.isNull(_cursorIndexOfOfflineFileSizeInBytes)) ? 0L : cursor.getLong(_cursorIndexOfOfflineFileSizeInBytes);
    final long _tmpOfflineFileStorageUsedInBytes = (_cursorIndexOfOfflineFileStorageUsedInBytes == -1 || cursor.isNull(_cursorIndexOfOfflineFileStorageUsedInBytes)) ? 0L : cursor.getLong(_cursorIndexOfOfflineFileStorageUsedInBytes);
    final StorageInfo _tmpStorageInfo;
    if ((_cursorIndexOfOfflineFileSize == -1 || cursor.isNull(_cursorIndexOfOfflineFileSize)) && (_cursorIndexOfOfflineFileStorageUsed == -1 || cursor.isNull(_cursorIndexOfOfflineFileStorageUsed)) && (_cursorIndexOfOfflineFileFilesCount == -1 || cursor.isNull(_cursorIndexOfOfflineFileFilesCount)) && (_cursorIndexOfOfflineFileFoldersCount == -1 || cursor.isNull(_cursorIndexOfOfflineFileFoldersCount)) && (_cursorIndexOfOfflineFileSizeInBytes == -1 || cursor.isNull(_cursorIndexOfOfflineFileSizeInBytes)) && (_cursorIndexOfOfflineFileStorageUsedInBytes == -1 || cursor.isNull(_cursorIndexOfOfflineFileStorageUsedInBytes))) {
      _tmpStorageInfo = null;
    } else {
      _tmpStorageInfo = new StorageInfo(_tmpOfflineFileSize, _tmpOfflineFileStorageUsed, _tmpOfflineFileFilesCount, _tmpOfflineFileFoldersCount, _tmpOfflineFileSizeInBytes, _tmpOfflineFileStorageUsedInBytes);
    }
    final int _tmpChildDownloadedCount = (_cursorIndexOfChildDownloadedCount == -1 || cursor.isNull(_cursorIndexOfChildDownloadedCount)) ? 0 : cursor.getInt(_cursorIndexOfChildDownloadedCount);
    final int _tmpChildDownloadFailedCount = (_cursorIndexOfChildDownloadFailedCount == -1 || cursor.isNull(_cursorIndexOfChildDownloadFailedCount)) ? 0 : cursor.getInt(_cursorIndexOfChildDownloadFailedCount);
    final boolean _tmpIsFolder = (_cursorIndexOfIsFolder == -1 || cursor.isNull(_cursorIndexOfIsFolder)) ? false : cursor.getInt(_cursorIndexOfIsFolder) != 0;
    return new OfflineInfo(_tmpResourceId, _tmpOrganisationId, _tmpLibraryId, _tmpParentId, _tmpOfflineStatus, _tmpIsOfflineParentFolder, _tmpDownloadPath, _tmpDownloadPercentage, _tmpOfflineTime, _tmpRootParentId, _tmpFolderDownloadStatus, _tmpStorageInfo, _tmpChildDownloadedCount, _tmpChildDownloadFailedCount, _tmpIsFolder);
  }

  private List<FileData> __fileDataOf(final List<FileInfo> rows) {
    final HashMap<String, OfflineInfo> _map = new HashMap<String, OfflineInfo>();
    for (FileInfo _row : rows) {
      _map.put(_row.getResourceId(), null);
    }
    if (!_map.isEmpty()) {
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("SELECT * FROM `offline_file` WHERE `parent_id` IN (");
      StringUtil.appendPlaceholders(_stringBuilder, _map.size());
      _stringBuilder.append(")");
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _map.size());
      int _argIndex = 1;
      for (String _key : _map.keySet()) {
        if (_key == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _key);
        }
        _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
      try {
        while (_cursor.moveToNext()) {
          final OfflineInfo _item = __entityCursorConverterOfflineInfo(_cursor);
          if (_map.containsKey(_item.getParentId())) {
            _map.put(_item.getParentId(), _item);
          }
        }
      } finally {
        _cursor.close();
        _stmt.release();
      }
    }
    final List<FileData> _result = new ArrayList<FileData>(rows.size());
    for (FileInfo _row : rows) {
      _result.add(new FileData(_row, _map.get(_row.getResourceId())));
    }
    return _result;
  }

  /**
   * Converters the database configuration must provide: none, the converters above are plain ones.
   */
  public static List<Class<?>> getTypeConverters() {
    return Collections.emptyList();
  }

  private static void closeStatement(final SupportSQLiteStatement statement) {
    try {
      statement.close();
    } catch (IOException ignored) {
    }
  }
}
