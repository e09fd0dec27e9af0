/*
 * Implements SettingsDao against a RoomDatabase. Three statement adapters built in the constructor
 * turn a Settings object into bound SQL for insert-or-replace, update and delete, and a private
 * cursor converter turns a result row back into a Settings with its nested groups. Each suspend
 * write method runs its adapter inside an explicit transaction through CoroutinesRoom.execute, so
 * an exception rolls the whole batch back. getByIdAsFlow re-runs its SELECT whenever the settings
 * table is invalidated and emits the first matching row or null. replace and withTransaction run
 * the BaseDao bodies inside Room's coroutine transaction.
 */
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
import com.zoho.workdrive.webservice.data.model.Settings;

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
 * Room-style data access for the Settings table, keyed by settingID and zUid.
 */
public final class SettingsDaoImpl extends SettingsDao {
  /**
   * The database that every adapter and query here is tied to; the write methods open and close
   * transactions on it directly, and getByIdAsFlow registers its table observer with it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole Settings row with INSERT OR REPLACE; insert and both insertAll overloads go
   * through it and return the row ids it reports.
   */
  private final EntityInsertionAdapter<Settings> __insertionAdapterOfSettings;

  /**
   * Deletes by the settingID and zUid pair only, so no other field of an entity passed to delete
   * affects which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<Settings> __deletionAdapterOfSettings;

  /**
   * Rewrites the columns of a stored row; update goes through it and returns the number of rows it
   * changed.
   */
  private final EntityDeletionOrUpdateAdapter<Settings> __updateAdapterOfSettings;

  /**
   * Builds the three adapters once per DAO instance. Each holds the same database, so its
   * statements run on that database's connection and inside whatever transaction the calling
   * method has opened.
   */
  public SettingsDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Anonymous subclass that supplies the SQL text and the per-entity binding which the adapter's
    // insert methods use for each Settings they are given.
    this.__insertionAdapterOfSettings = new EntityInsertionAdapter<Settings>(__db) {
      @Override
      protected String createQuery() {
        // On a conflict with a stored row's unique key, SQLite removes that row and writes this
        // one, so inserting a Settings that is already stored replaces it instead of failing.
        return "INSERT OR REPLACE INTO `Settings` (`settingID`,`zUid`,`allowExternalSharing`,`createFileAsDraft`,`allowMyFolderToChangeConversion`,`isExternalShareEnabled`,`availability`,`showCreatorName`,`isDocumentConversion`,`dataTemplateID`,`createdTimeInMillisecond`,`name`,`status`,`description`,`customFieldsCount`,`createdBy`,`createdByUser`,`modifiedBy`,`modifiedByUser`,`appliedTo`,`allowWsToChangeConversion`,`receiveExternalResource`,`allowCreateWs`,`isEnabled`,`emailID`,`destinationID`,`receiveExternalMail`,`destinationAvailable`,`enableOrgLogo`,`canViewerDownload`,`allowExternalSharingForPrivateSpace`,`isMixedAlphaEnabled`,`minPasswordLen`,`minSpecialCharLen`,`minNumericCharLen`,`allowCreatePrivateTeamFolder`,`trashToRetentionDays`,`additionalOcrLanguage`,`enableMyspaceStorageRestriction`,`mandatePassword`,`mandateExpiry`,`expiresIn`,`allowEmbedDownload`,`deleteToPurgeDays`,`isSyncEnabled`,`isMobileEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Settings entity) {
        // settingID is nullable on the entity, so a missing id is written as SQL NULL rather than
        // passed to bindString.
        if (entity.getSettingID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSettingID());
        }
        if (entity.getZUid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getZUid());
        }
        // Non-nullable booleans have no NULL state here; true is stored as 1 and false as 0, the
        // same encoding the cursor converter reads back with a != 0 test.
        statement.bindLong(3, entity.getAllowExternalSharing() ? 1 : 0);
        statement.bindLong(4, entity.getCreateFileAsDraft() ? 1 : 0);
        // Tri-state flag: null stays NULL while true and false become 1 and 0, so the converter
        // can hand back null rather than false. For example, false binds 0 and reads back as
        // Boolean false, while null binds NULL and reads back as null.
        final Integer _tmpAllowMyFolderToChangeConversion = entity.getAllowMyFolderToChangeConversion() == null ? null : (entity.getAllowMyFolderToChangeConversion() ? 1 : 0);
        if (_tmpAllowMyFolderToChangeConversion == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmpAllowMyFolderToChangeConversion);
        }
        statement.bindLong(6, entity.isExternalShareEnabled() ? 1 : 0);
        // The CollectionSettings group is optional on the entity; its two values are only read
        // when the group is present.
        final Settings.CollectionSettings _tmpCollectionSettings = entity.getCollectionSettings();
        if (_tmpCollectionSettings != null) {
          // availability may be null even inside a present group; the NULL written here reads back
          // as an empty string, not null, because the converter defaults that column to empty
          // text.
          if (_tmpCollectionSettings.getAvailability() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpCollectionSettings.getAvailability());
          }
          // showCreatorName is a plain boolean inside the group, so a present group always writes
          // it as 1 or 0.
          statement.bindLong(8, _tmpCollectionSettings.getShowCreatorName() ? 1 : 0);
        } else {
          statement.bindNull(9);
          statement.bindNull(10);
        }
        statement.bindLong(11, entity.isDocumentConversion() ? 1 : 0);
        // Two levels of optional nesting: the DataTemplateSetting may be absent, and when it is
        // present its DataTemplate may still be absent while appliedTo is set.
        final Settings.DataTemplateSetting _tmpDataTemplateSetting = entity.getDataTemplateSetting();
        if (_tmpDataTemplateSetting != null) {
          final Settings.DataTemplate _tmpDataTemplateSetting_dataTemplate = _tmpDataTemplateSetting.getDataTemplate();
          if (_tmpDataTemplateSetting_dataTemplate != null) {
            if (_tmpDataTemplateSetting_dataTemplate.getDataTemplateID() == null) {
              statement.bindNull(12);
            } else {
              statement.bindString(12, _tmpDataTemplateSetting_dataTemplate.getDataTemplateID());
            }
            // The creation time and, below, customFieldsCount are primitive longs on the template,
            // so they are written as given with no null check.
            statement.bindLong(13, _tmpDataTemplateSetting_dataTemplate.getCreatedTimeInMillisecond());
            // A null name is stored as NULL, yet it reads back as an empty string, since the
            // converter defaults every template text column to empty text.
            if (_tmpDataTemplateSetting_dataTemplate.getName() == null) {
              statement.bindNull(14);
            } else {
              statement.bindString(14, _tmpDataTemplateSetting_dataTemplate.getName());
            }
            statement.bindLong(15, _tmpDataTemplateSetting_dataTemplate.getStatus() ? 1 : 0);
            if (_tmpDataTemplateSetting_dataTemplate.getDescription() == null) {
              statement.bindNull(16);
            } else {
              statement.bindString(16, _tmpDataTemplateSetting_dataTemplate.getDescription());
            }
            statement.bindLong(17, _tmpDataTemplateSetting_dataTemplate.getCustomFieldsCount());
            if (_tmpDataTemplateSetting_dataTemplate.getCreatedBy() == null) {
              statement.bindNull(18);
            } else {
              statement.bindString(18, _tmpDataTemplateSetting_dataTemplate.getCreatedBy());
            }
            if (_tmpDataTemplateSetting_dataTemplate.getCreatedByUser() == null) {
              statement.bindNull(19);
            } else {
              statement.bindString(19, _tmpDataTemplateSetting_dataTemplate.getCreatedByUser());
            }
            if (_tmpDataTemplateSetting_dataTemplate.getModifiedBy() == null) {
              statement.bindNull(20);
            } else {
              statement.bindString(20, _tmpDataTemplateSetting_dataTemplate.getModifiedBy());
            }
            if (_tmpDataTemplateSetting_dataTemplate.getModifiedByUser() == null) {
              statement.bindNull(21);
            } else {
              statement.bindString(21, _tmpDataTemplateSetting_dataTemplate.getModifiedByUser());
            }
          } else {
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
          }
          // appliedTo belongs to the outer DataTemplateSetting, so it is written whenever that
          // object exists, whether or not it carries a DataTemplate.
          if (_tmpDataTemplateSetting.getAppliedTo() == null) {
            statement.bindNull(32);
          } else {
            statement.bindString(32, _tmpDataTemplateSetting.getAppliedTo());
          }
        } else {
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
        }
        // Same tri-state encoding as allowMyFolderToChangeConversion: null, true and false stay
        // distinguishable after a round trip.
        final Integer _tmpAllowWsToChangeConversion = entity.getAllowWsToChangeConversion() == null ? null : (entity.getAllowWsToChangeConversion() ? 1 : 0);
        if (_tmpAllowWsToChangeConversion == null) {
          statement.bindNull(44);
        } else {
          statement.bindLong(44, _tmpAllowWsToChangeConversion);
        }
        statement.bindLong(45, entity.getReceiveExternalResource() ? 1 : 0);
        // allowCreateWs is a number rather than a flag and is bound as the long the entity holds,
        // with no 1 or 0 conversion.
        statement.bindLong(46, entity.getAllowCreateWs());
        // EmailIn group: isEnabled and receiveExternalMail are plain booleans, emailID and
        // destinationID may be null text, and destinationAvailable keeps the tri-state encoding.
        final Settings.EmailIn _tmpEmailIn = entity.getEmailIn();
        if (_tmpEmailIn != null) {
          statement.bindLong(47, _tmpEmailIn.isEnabled() ? 1 : 0);
          // Unlike the template's text fields, a NULL emailID comes back as null, because the
          // converter keeps NULL for this column.
          if (_tmpEmailIn.getEmailID() == null) {
            statement.bindNull(48);
          } else {
            statement.bindString(48, _tmpEmailIn.getEmailID());
          }
          if (_tmpEmailIn.getDestinationID() == null) {
            statement.bindNull(49);
          } else {
            statement.bindString(49, _tmpEmailIn.getDestinationID());
          }
          statement.bindLong(50, _tmpEmailIn.getReceiveExternalMail() ? 1 : 0);
          final Integer _tmpDestinationAvailable = _tmpEmailIn.getDestinationAvailable() == null ? null : (_tmpEmailIn.getDestinationAvailable() ? 1 : 0);
          if (_tmpDestinationAvailable == null) {
            statement.bindNull(51);
          } else {
            statement.bindLong(51, _tmpDestinationAvailable);
          }
        } else {
          statement.bindNull(52);
          statement.bindNull(53);
          statement.bindNull(54);
          statement.bindNull(55);
          statement.bindNull(56);
        }
        statement.bindLong(57, entity.getEnableOrgLogo() ? 1 : 0);
        statement.bindLong(58, entity.getCanViewerDownload() ? 1 : 0);
        final Integer _tmpAllowExternalSharingForPrivateSpace = entity.getAllowExternalSharingForPrivateSpace() == null ? null : (entity.getAllowExternalSharingForPrivateSpace() ? 1 : 0);
        if (_tmpAllowExternalSharingForPrivateSpace == null) {
          statement.bindNull(59);
        } else {
          statement.bindLong(59, _tmpAllowExternalSharingForPrivateSpace);
        }
        // Every password policy value is a primitive, so a present policy always writes a flag and
        // three lengths; a minimum of zero is written as 0, the same value the converter
        // substitutes when those columns are NULL.
        final Settings.PasswordPolicySettings _tmpPasswordPolicySettings = entity.getPasswordPolicySettings();
        if (_tmpPasswordPolicySettings != null) {
          // isMixedAlphaEnabled follows the plain 1 or 0 encoding because it cannot be null inside
          // a present policy.
          statement.bindLong(60, _tmpPasswordPolicySettings.isMixedAlphaEnabled() ? 1 : 0);
          statement.bindLong(61, _tmpPasswordPolicySettings.getMinPasswordLen());
          statement.bindLong(62, _tmpPasswordPolicySettings.getMinSpecialCharLen());
          statement.bindLong(63, _tmpPasswordPolicySettings.getMinNumericCharLen());
        } else {
          statement.bindNull(64);
          statement.bindNull(65);
          statement.bindNull(66);
          statement.bindNull(67);
        }
        final Integer _tmpAllowCreatePrivateTeamFolder = entity.getAllowCreatePrivateTeamFolder() == null ? null : (entity.getAllowCreatePrivateTeamFolder() ? 1 : 0);
        if (_tmpAllowCreatePrivateTeamFolder == null) {
          statement.bindNull(68);
        } else {
          statement.bindLong(68, _tmpAllowCreatePrivateTeamFolder);
        }
        // trashToRetentionDays is a boxed Long; the null check has to come first because bindLong
        // takes a primitive and unboxing null would throw a NullPointerException.
        if (entity.getTrashToRetentionDays() == null) {
          statement.bindNull(69);
        } else {
          statement.bindLong(69, entity.getTrashToRetentionDays());
        }
        if (entity.getAdditionalOcrLanguage() == null) {
          statement.bindNull(70);
        } else {
          statement.bindString(70, entity.getAdditionalOcrLanguage());
        }
        final Integer _tmpEnableMyspaceStorageRestriction = entity.getEnableMyspaceStorageRestriction() == null ? null : (entity.getEnableMyspaceStorageRestriction() ? 1 : 0);
        if (_tmpEnableMyspaceStorageRestriction == null) {
          statement.bindNull(71);
        } else {
          statement.bindLong(71, _tmpEnableMyspaceStorageRestriction);
        }
        // TeamExternalShare group: the two mandate flags are plain booleans and expiresIn is
        // optional text.
        final Settings.TeamExternalShare _tmpTeamExternalShare = entity.getTeamExternalShare();
        if (_tmpTeamExternalShare != null) {
          statement.bindLong(72, _tmpTeamExternalShare.getMandatePassword() ? 1 : 0);
          statement.bindLong(73, _tmpTeamExternalShare.getMandateExpiry() ? 1 : 0);
          if (_tmpTeamExternalShare.getExpiresIn() == null) {
            statement.bindNull(74);
          } else {
            statement.bindString(74, _tmpTeamExternalShare.getExpiresIn());
          }
        } else {
          statement.bindNull(75);
          statement.bindNull(76);
          statement.bindNull(77);
        }
        // allowEmbedDownload is another tri-state flag; null binds NULL so an unset value is kept
        // apart from false.
        final Integer _tmpAllowEmbedDownload = entity.getAllowEmbedDownload() == null ? null : (entity.getAllowEmbedDownload() ? 1 : 0);
        if (_tmpAllowEmbedDownload == null) {
          statement.bindNull(78);
        } else {
          statement.bindLong(78, _tmpAllowEmbedDownload);
        }
        // Same boxed-Long handling as trashToRetentionDays: the null test guards the unboxing in
        // bindLong.
        if (entity.getDeleteToPurgeDays() == null) {
          statement.bindNull(79);
        } else {
          statement.bindLong(79, entity.getDeleteToPurgeDays());
        }
        // The accessor isSyncEnabled returns a nullable Boolean here, so it follows the tri-state
        // encoding rather than the 1 or 0 form used for isExternalShareEnabled.
        final Integer _tmpIsSyncEnabled = entity.isSyncEnabled() == null ? null : (entity.isSyncEnabled() ? 1 : 0);
        if (_tmpIsSyncEnabled == null) {
          statement.bindNull(80);
        } else {
          statement.bindLong(80, _tmpIsSyncEnabled);
        }
        // isMobileEnabled is the last value bound and is also tri-state.
        final Integer _tmpIsMobileEnabled = entity.isMobileEnabled() == null ? null : (entity.isMobileEnabled() ? 1 : 0);
        if (_tmpIsMobileEnabled == null) {
          statement.bindNull(81);
        } else {
          statement.bindLong(81, _tmpIsMobileEnabled);
        }
      }
    };
    // Anonymous subclass whose statement only needs the key pair, so its bind touches no other
    // field of the entity.
    this.__deletionAdapterOfSettings = new EntityDeletionOrUpdateAdapter<Settings>(__db) {
      @Override
      protected String createQuery() {
        // Both parts of the key are compared. An entity with a null settingID binds NULL, and
        // since NULL = NULL is not true in SQL, such an entity deletes nothing and counts 0.
        return "DELETE FROM `Settings` WHERE `settingID` = ? AND `zUid` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Settings entity) {
        if (entity.getSettingID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSettingID());
        }
        if (entity.getZUid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getZUid());
        }
      }
    };
    // Anonymous subclass for update; its bind repeats the value encoding of the insertion adapter.
    this.__updateAdapterOfSettings = new EntityDeletionOrUpdateAdapter<Settings>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail the statement and throw; the exception leaves
        // update's callable before setTransactionSuccessful, so every entity changed earlier in
        // that same call is rolled back.
        return "UPDATE OR ABORT `Settings` SET `settingID` = ?,`zUid` = ?,`allowExternalSharing` = ?,`createFileAsDraft` = ?,`allowMyFolderToChangeConversion` = ?,`isExternalShareEnabled` = ?,`availability` = ?,`showCreatorName` = ?,`isDocumentConversion` = ?,`dataTemplateID` = ?,`createdTimeInMillisecond` = ?,`name` = ?,`status` = ?,`description` = ?,`customFieldsCount` = ?,`createdBy` = ?,`createdByUser` = ?,`modifiedBy` = ?,`modifiedByUser` = ?,`appliedTo` = ?,`allowWsToChangeConversion` = ?,`receiveExternalResource` = ?,`allowCreateWs` = ?,`isEnabled` = ?,`emailID` = ?,`destinationID` = ?,`receiveExternalMail` = ?,`destinationAvailable` = ?,`enableOrgLogo` = ?,`canViewerDownload` = ?,`allowExternalSharingForPrivateSpace` = ?,`isMixedAlphaEnabled` = ?,`minPasswordLen` = ?,`minSpecialCharLen` = ?,`minNumericCharLen` = ?,`allowCreatePrivateTeamFolder` = ?,`trashToRetentionDays` = ?,`additionalOcrLanguage` = ?,`enableMyspaceStorageRestriction` = ?,`mandatePassword` = ?,`mandateExpiry` = ?,`expiresIn` = ?,`allowEmbedDownload` = ?,`deleteToPurgeDays` = ?,`isSyncEnabled` = ?,`isMobileEnabled` = ? WHERE `settingID` = ? AND `zUid` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Settings entity) {
        if (entity.getSettingID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSettingID());
        }
        if (entity.getZUid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getZUid());
        }
        statement.bindLong(3, entity.getAllowExternalSharing() ? 1 : 0);
        statement.bindLong(4, entity.getCreateFileAsDraft() ? 1 : 0);
        final Integer _tmpAllowMyFolderToChangeConversion = entity.getAllowMyFolderToChangeConversion() == null ? null : (entity.getAllowMyFolderToChangeConversion() ? 1 : 0);
        if (_tmpAllowMyFolderToChangeConversion == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmpAllowMyFolderToChangeConversion);
        }
        statement.bindLong(6, entity.isExternalShareEnabled() ? 1 : 0);
        final Settings.CollectionSettings _tmpCollectionSettings = entity.getCollectionSettings();
        if (_tmpCollectionSettings != null) {
          if (_tmpCollectionSettings.getAvailability() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpCollectionSettings.getAvailability());
          }
          statement.bindLong(8, _tmpCollectionSettings.getShowCreatorName() ? 1 : 0);
        } else {
          statement.bindNull(9);
          statement.bindNull(10);
        }
        statement.bindLong(11, entity.isDocumentConversion() ? 1 : 0);
        final Settings.DataTemplateSetting _tmpDataTemplateSetting = entity.getDataTemplateSetting();
        if (_tmpDataTemplateSetting != null) {
          final Settings.DataTemplate _tmpDataTemplateSetting_dataTemplate = _tmpDataTemplateSetting.getDataTemplate();
          if (_tmpDataTemplateSetting_dataTemplate != null) {
            if (_tmpDataTemplateSetting_dataTemplate.getDataTemplateID() == null) {
              statement.bindNull(12);
            } else {
              statement.bindString(12, _tmpDataTemplateSetting_dataTemplate.getDataTemplateID());
            }
            statement.bindLong(13, _tmpDataTemplateSetting_dataTemplate.getCreatedTimeInMillisecond());
            if (_tmpDataTemplateSetting_dataTemplate.getName() == null) {
              statement.bindNull(14);
            } else {
              statement.bindString(14, _tmpDataTemplateSetting_dataTemplate.getName());
            }
            statement.bindLong(15, _tmpDataTemplateSetting_dataTemplate.getStatus() ? 1 : 0);
            if (_tmpDataTemplateSetting_dataTemplate.getDescription() == null) {
              statement.bindNull(16);
            } else {
              statement.bindString(16, _tmpDataTemplateSetting_dataTemplate.getDescription());
            }
            statement.bindLong(17, _tmpDataTemplateSetting_dataTemplate.getCustomFieldsCount());
            if (_tmpDataTemplateSetting_dataTemplate.getCreatedBy() == null) {
              statement.bindNull(18);
            } else {
              statement.bindString(18, _tmpDataTemplateSetting_dataTemplate.getCreatedBy());
            }
            if (_tmpDataTemplateSetting_dataTemplate.getCreatedByUser() == null) {
              statement.bindNull(19);
            } else {
              statement.bindString(19, _tmpDataTemplateSetting_dataTemplate.getCreatedByUser());
            }
            if (_tmpDataTemplateSetting_dataTemplate.getModifiedBy() == null) {
              statement.bindNull(20);
            } else {
              statement.bindString(20, _tmpDataTemplateSetting_dataTemplate.getModifiedBy());
            }
            if (_tmpDataTemplateSetting_dataTemplate.getModifiedByUser() == null) {
              statement.bindNull(21);
            } else {
              statement.bindString(21, _tmpDataTemplateSetting_dataTemplate.getModifiedByUser());
            }
          } else {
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
          }
          if (_tmpDataTemplateSetting.getAppliedTo() == null) {
            statement.bindNull(32);
          } else {
            statement.bindString(32, _tmpDataTemplateSetting.getAppliedTo());
          }
        } else {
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
        }
        final Integer _tmpAllowWsToChangeConversion = entity.getAllowWsToChangeConversion() == null ? null : (entity.getAllowWsToChangeConversion() ? 1 : 0);
        if (_tmpAllowWsToChangeConversion == null) {
          statement.bindNull(44);
        } else {
          statement.bindLong(44, _tmpAllowWsToChangeConversion);
        }
        statement.bindLong(45, entity.getReceiveExternalResource() ? 1 : 0);
        statement.bindLong(46, entity.getAllowCreateWs());
        final Settings.EmailIn _tmpEmailIn = entity.getEmailIn();
        if (_tmpEmailIn != null) {
          statement.bindLong(47, _tmpEmailIn.isEnabled() ? 1 : 0);
          if (_tmpEmailIn.getEmailID() == null) {
            statement.bindNull(48);
          } else {
            statement.bindString(48, _tmpEmailIn.getEmailID());
          }
          if (_tmpEmailIn.getDestinationID() == null) {
            statement.bindNull(49);
          } else {
            statement.bindString(49, _tmpEmailIn.getDestinationID());
          }
          statement.bindLong(50, _tmpEmailIn.getReceiveExternalMail() ? 1 : 0);
          final Integer _tmpDestinationAvailable = _tmpEmailIn.getDestinationAvailable() == null ? null : (_tmpEmailIn.getDestinationAvailable() ? 1 : 0);
          if (_tmpDestinationAvailable == null) {
            statement.bindNull(51);
          } else {
            statement.bindLong(51, _tmpDestinationAvailable);
          }
        } else {
          statement.bindNull(52);
          statement.bindNull(53);
          statement.bindNull(54);
          statement.bindNull(55);
          statement.bindNull(56);
        }
        statement.bindLong(57, entity.getEnableOrgLogo() ? 1 : 0);
        statement.bindLong(58, entity.getCanViewerDownload() ? 1 : 0);
        final Integer _tmpAllowExternalSharingForPrivateSpace = entity.getAllowExternalSharingForPrivateSpace() == null ? null : (entity.getAllowExternalSharingForPrivateSpace() ? 1 : 0);
        if (_tmpAllowExternalSharingForPrivateSpace == null) {
          statement.bindNull(59);
        } else {
          statement.bindLong(59, _tmpAllowExternalSharingForPrivateSpace);
        }
        final Settings.PasswordPolicySettings _tmpPasswordPolicySettings = entity.getPasswordPolicySettings();
        if (_tmpPasswordPolicySettings != null) {
          statement.bindLong(60, _tmpPasswordPolicySettings.isMixedAlphaEnabled() ? 1 : 0);
          statement.bindLong(61, _tmpPasswordPolicySettings.getMinPasswordLen());
          statement.bindLong(62, _tmpPasswordPolicySettings.getMinSpecialCharLen());
          statement.bindLong(63, _tmpPasswordPolicySettings.getMinNumericCharLen());
        } else {
          statement.bindNull(64);
          statement.bindNull(65);
          statement.bindNull(66);
          statement.bindNull(67);
        }
        final Integer _tmpAllowCreatePrivateTeamFolder = entity.getAllowCreatePrivateTeamFolder() == null ? null : (entity.getAllowCreatePrivateTeamFolder() ? 1 : 0);
        if (_tmpAllowCreatePrivateTeamFolder == null) {
          statement.bindNull(68);
        } else {
          statement.bindLong(68, _tmpAllowCreatePrivateTeamFolder);
        }
        if (entity.getTrashToRetentionDays() == null) {
          statement.bindNull(69);
        } else {
          statement.bindLong(69, entity.getTrashToRetentionDays());
        }
        if (entity.getAdditionalOcrLanguage() == null) {
          statement.bindNull(70);
        } else {
          statement.bindString(70, entity.getAdditionalOcrLanguage());
        }
        final Integer _tmpEnableMyspaceStorageRestriction = entity.getEnableMyspaceStorageRestriction() == null ? null : (entity.getEnableMyspaceStorageRestriction() ? 1 : 0);
        if (_tmpEnableMyspaceStorageRestriction == null) {
          statement.bindNull(71);
        } else {
          statement.bindLong(71, _tmpEnableMyspaceStorageRestriction);
        }
        final Settings.TeamExternalShare _tmpTeamExternalShare = entity.getTeamExternalShare();
        if (_tmpTeamExternalShare != null) {
          statement.bindLong(72, _tmpTeamExternalShare.getMandatePassword() ? 1 : 0);
          statement.bindLong(73, _tmpTeamExternalShare.getMandateExpiry() ? 1 : 0);
          if (_tmpTeamExternalShare.getExpiresIn() == null) {
            statement.bindNull(74);
          } else {
            statement.bindString(74, _tmpTeamExternalShare.getExpiresIn());
          }
        } else {
          statement.bindNull(75);
          statement.bindNull(76);
          statement.bindNull(77);
        }
        final Integer _tmpAllowEmbedDownload = entity.getAllowEmbedDownload() == null ? null : (entity.getAllowEmbedDownload() ? 1 : 0);
        if (_tmpAllowEmbedDownload == null) {
          statement.bindNull(78);
        } else {
          statement.bindLong(78, _tmpAllowEmbedDownload);
        }
        if (entity.getDeleteToPurgeDays() == null) {
          statement.bindNull(79);
        } else {
          statement.bindLong(79, entity.getDeleteToPurgeDays());
        }
        final Integer _tmpIsSyncEnabled = entity.isSyncEnabled() == null ? null : (entity.isSyncEnabled() ? 1 : 0);
        if (_tmpIsSyncEnabled == null) {
          statement.bindNull(80);
        } else {
          statement.bindLong(80, _tmpIsSyncEnabled);
        }
        final Integer _tmpIsMobileEnabled = entity.isMobileEnabled() == null ? null : (entity.isMobileEnabled() ? 1 : 0);
        if (_tmpIsMobileEnabled == null) {
          statement.bindNull(81);
        } else {
          statement.bindLong(81, _tmpIsMobileEnabled);
        }
        if (entity.getSettingID() == null) {
          statement.bindNull(82);
        } else {
          statement.bindString(82, entity.getSettingID());
        }
        if (entity.getZUid() == null) {
          statement.bindNull(83);
        } else {
          statement.bindString(83, entity.getZUid());
        }
      }
    };
  }

  @Override
  public Flow<Settings> getByIdAsFlow(final String id) {
    final String _sql = "SELECT * FROM Settings WHERE settingID = ?";
    // The statement is taken from Room's shared pool, sized for one argument. It is not released
    // here because the flow may run it many times, so release is left to the callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and settingID = NULL is never true in SQL, so a flow built for a null
    // id only ever emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex++;
    // The false argument means the query is not wrapped in a transaction. The table-name array is
    // what Room's invalidation tracker watches, so writes to other tables do not re-run this
    // query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"settings"}, new Callable<Settings>() {
      @Override
      public Settings call() throws Exception {
        // DBUtil.query with false and null runs the statement without copying the cursor and
        // without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is pre-sized to the row count. settingID alone need not pick one row, since
          // the delete key also includes zUid, so several rows can match and all are converted
          // even though only the first is returned.
          final List<Settings> _list = new ArrayList<Settings>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _list.add(__entityCursorConverterSettings(_cursor));
          }
          // The query has no ORDER BY, so which matching row comes first is not fixed by it; with
          // zero rows the result is null, which fits the nullable element type declared in
          // SettingsDao.
          final Settings _result = _list.isEmpty() ? null : _list.get(0);
          return _result;
        } finally {
          // Closing in finally frees the cursor even when conversion throws, so a failed run does
          // not hold it open while the exception travels to the flow collector.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement only when the JVM finalizes this callable, some time after
        // nothing, the flow included, references it any more; until then the statement stays out
        // of the pool.
        _statement.release();
      }
    });
  }

  @Override
  public Object insert(final Settings entity, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId binds this entity through the insertion adapter and executes one
          // INSERT OR REPLACE.
          final Long _result = __insertionAdapterOfSettings.insertAndReturnId(entity);
          // Marking success before endTransaction is what makes endTransaction commit; if the
          // insert throws, this line is skipped and the finally block rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final Settings[] entities, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnIdsList executes the statement once per entity and collects each row id
          // in turn.
          final List<Long> _result = __insertionAdapterOfSettings.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<? extends Settings> entities, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfSettings.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final Settings[] entities, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // The count is kept as a primitive int and boxed only when returned as the callable's
          // Integer.
          final int _result = __updateAdapterOfSettings.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Settings[] entities, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds each entity's key pair in turn on one reused statement and sums
          // the rows each execution removed.
          final int _result = __deletionAdapterOfSettings.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object replace(final Settings oldT, final Settings newT, final Continuation<? super Unit> $completion) {
    // The qualified super call is needed: a plain replace call here would dispatch back to this
    // override and recurse without end.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> SettingsDaoImpl.super.replace(oldT, newT, __cont), $completion);
  }

  /**
   * Hands the caller's function to BaseDao's implementation while a Room transaction is open; the
   * write methods above, which begin their own transactions, nest inside it, so a failure anywhere
   * rolls back the whole block.
   */
  @Override
  public Object withTransaction(final Function1<? super Continuation<? super Unit>, ? extends Object> function,
      final Continuation<? super Unit> $completion) {
    // As in replace, SettingsDaoImpl.super reaches the BaseDao body instead of calling this
    // override again.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> SettingsDaoImpl.super.withTransaction(function, __cont), $completion);
  }


  /**
   * Maps the cursor's current row to a Settings and does not move the cursor. Every column is
   * looked up by name and a missing column gives -1, which is treated exactly like a NULL value,
   * so cursors that lack some columns still convert.
   */
  private Settings __entityCursorConverterSettings(final Cursor cursor) {
    // The lookups run on every call, so for a query returning several rows the index of each
    // column is found again for each row.
    final int _cursorIndexOfSettingID = CursorUtil.getColumnIndex(cursor, "settingID");
    final int _cursorIndexOfZUid = CursorUtil.getColumnIndex(cursor, "zUid");
    final int _cursorIndexOfAllowExternalSharing = CursorUtil.getColumnIndex(cursor, "allowExternalSharing");
    final int _cursorIndexOfCreateFileAsDraft = CursorUtil.getColumnIndex(cursor, "createFileAsDraft");
    final int _cursorIndexOfAllowMyFolderToChangeConversion = CursorUtil.getColumnIndex(cursor, "allowMyFolderToChangeConversion");
    final int _cursorIndexOfIsExternalShareEnabled = CursorUtil.getColumnIndex(cursor, "isExternalShareEnabled");
    final int _cursorIndexOfAvailability = CursorUtil.getColumnIndex(cursor, "availability");
    final int _cursorIndexOfShowCreatorName = CursorUtil.getColumnIndex(cursor, "showCreatorName");
    final int _cursorIndexOfIsDocumentConversion = CursorUtil.getColumnIndex(cursor, "isDocumentConversion");
    final int _cursorIndexOfDataTemplateID = CursorUtil.getColumnIndex(cursor, "dataTemplateID");
    final int _cursorIndexOfCreatedTimeInMillisecond = CursorUtil.getColumnIndex(cursor, "createdTimeInMillisecond");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(cursor, "status");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(cursor, "description");
    final int _cursorIndexOfCustomFieldsCount = CursorUtil.getColumnIndex(cursor, "customFieldsCount");
    final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndex(cursor, "createdBy");
    final int _cursorIndexOfCreatedByUser = CursorUtil.getColumnIndex(cursor, "createdByUser");
    final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndex(cursor, "modifiedBy");
    final int _cursorIndexOfModifiedByUser = CursorUtil.getColumnIndex(cursor, "modifiedByUser");
    final int _cursorIndexOfAppliedTo = CursorUtil.getColumnIndex(cursor, "appliedTo");
    final int _cursorIndexOfAllowWsToChangeConversion = CursorUtil.getColumnIndex(cursor, "allowWsToChangeConversion");
    final int _cursorIndexOfReceiveExternalResource = CursorUtil.getColumnIndex(cursor, "receiveExternalResource");
    final int _cursorIndexOfAllowCreateWs = CursorUtil.getColumnIndex(cursor, "allowCreateWs");
    final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndex(cursor, "isEnabled");
    final int _cursorIndexOfEmailID = CursorUtil.getColumnIndex(cursor, "emailID");
    final int _cursorIndexOfDestinationID = CursorUtil.getColumnIndex(cursor, "destinationID");
    final int _cursorIndexOfReceiveExternalMail = CursorUtil.getColumnIndex(cursor, "receiveExternalMail");
    final int _cursorIndexOfDestinationAvailable = CursorUtil.getColumnIndex(cursor, "destinationAvailable");
    final int _cursorIndexOfEnableOrgLogo = CursorUtil.getColumnIndex(cursor, "enableOrgLogo");
    final int _cursorIndexOfCanViewerDownload = CursorUtil.getColumnIndex(cursor, "canViewerDownload");
    final int _cursorIndexOfAllowExternalSharingForPrivateSpace = CursorUtil.getColumnIndex(cursor, "allowExternalSharingForPrivateSpace");
    final int _cursorIndexOfIsMixedAlphaEnabled = CursorUtil.getColumnIndex(cursor, "isMixedAlphaEnabled");
    final int _cursorIndexOfMinPasswordLen = CursorUtil.getColumnIndex(cursor, "minPasswordLen");
    final int _cursorIndexOfMinSpecialCharLen = CursorUtil.getColumnIndex(cursor, "minSpecialCharLen");
    final int _cursorIndexOfMinNumericCharLen = CursorUtil.getColumnIndex(cursor, "minNumericCharLen");
    final int _cursorIndexOfAllowCreatePrivateTeamFolder = CursorUtil.getColumnIndex(cursor, "allowCreatePrivateTeamFolder");
    final int _cursorIndexOfTrashToRetentionDays = CursorUtil.getColumnIndex(cursor, "trashToRetentionDays");
    final int _cursorIndexOfAdditionalOcrLanguage = CursorUtil.getColumnIndex(cursor, "additionalOcrLanguage");
    final int _cursorIndexOfEnableMyspaceStorageRestriction = CursorUtil.getColumnIndex(cursor, "enableMyspaceStorageRestriction");
    final int _cursorIndexOfMandatePassword = CursorUtil.getColumnIndex(cursor, "mandatePassword");
    final int _cursorIndexOfMandateExpiry = CursorUtil.getColumnIndex(cursor, "mandateExpiry");
    final int _cursorIndexOfExpiresIn = CursorUtil.getColumnIndex(cursor, "expiresIn");
    final int _cursorIndexOfAllowEmbedDownload = CursorUtil.getColumnIndex(cursor, "allowEmbedDownload");
    final int _cursorIndexOfDeleteToPurgeDays = CursorUtil.getColumnIndex(cursor, "deleteToPurgeDays");
    final int _cursorIndexOfIsSyncEnabled = CursorUtil.getColumnIndex(cursor, "isSyncEnabled");
    final int _cursorIndexOfIsMobileEnabled = CursorUtil.getColumnIndex(cursor, "isMobileEnabled");
    // settingID falls back to null but zUid falls back to an empty string, so a row without zUid
    // still yields a non-null value for it.
    final String _tmpSettingID = (_cursorIndexOfSettingID == -1 || cursor.isNull(_cursorIndexOfSettingID)) ? null : cursor.getString(_cursorIndexOfSettingID);
    final String _tmpZUid = (_cursorIndexOfZUid == -1 || cursor.isNull(_cursorIndexOfZUid)) ? "" : cursor.getString(_cursorIndexOfZUid);
    // Plain boolean columns read NULL or a missing column as false, and any non-zero integer as
    // true; a stored 2 reads back as true just like 1.
    final boolean _tmpAllowExternalSharing = (_cursorIndexOfAllowExternalSharing == -1 || cursor.isNull(_cursorIndexOfAllowExternalSharing)) ? false : cursor.getInt(_cursorIndexOfAllowExternalSharing) != 0;
    final boolean _tmpCreateFileAsDraft = (_cursorIndexOfCreateFileAsDraft == -1 || cursor.isNull(_cursorIndexOfCreateFileAsDraft)) ? false : cursor.getInt(_cursorIndexOfCreateFileAsDraft) != 0;
    // Nullable flags keep NULL as null, so callers can tell an unset value from false.
    final Boolean _tmpAllowMyFolderToChangeConversion = (_cursorIndexOfAllowMyFolderToChangeConversion == -1 || cursor.isNull(_cursorIndexOfAllowMyFolderToChangeConversion)) ? null : cursor.getInt(_cursorIndexOfAllowMyFolderToChangeConversion) != 0;
    final boolean _tmpIsExternalShareEnabled = (_cursorIndexOfIsExternalShareEnabled == -1 || cursor.isNull(_cursorIndexOfIsExternalShareEnabled)) ? false : cursor.getInt(_cursorIndexOfIsExternalShareEnabled) != 0;
    final String _tmpAvailability = (_cursorIndexOfAvailability == -1 || cursor.isNull(_cursorIndexOfAvailability)) ? "" : cursor.getString(_cursorIndexOfAvailability);
    final boolean _tmpShowCreatorName = (_cursorIndexOfShowCreatorName == -1 || cursor.isNull(_cursorIndexOfShowCreatorName)) ? false : cursor.getInt(_cursorIndexOfShowCreatorName) != 0;
    final Settings.CollectionSettings _tmpCollectionSettings;
    // A nested group is rebuilt only when at least one of its columns holds a value; if every one
    // is NULL or missing, the group is null. For example, availability NULL and showCreatorName 1
    // give a CollectionSettings with an empty availability and true.
    if ((_cursorIndexOfAvailability == -1 || cursor.isNull(_cursorIndexOfAvailability)) && (_cursorIndexOfShowCreatorName == -1 || cursor.isNull(_cursorIndexOfShowCreatorName))) {
      _tmpCollectionSettings = null;
    } else {
      _tmpCollectionSettings = new Settings.CollectionSettings(_tmpAvailability, _tmpShowCreatorName);
    }
    final boolean _tmpIsDocumentConversion = (_cursorIndexOfIsDocumentConversion == -1 || cursor.isNull(_cursorIndexOfIsDocumentConversion)) ? false : cursor.getInt(_cursorIndexOfIsDocumentConversion) != 0;
    // Template text fields default to an empty string and its two numbers to 0, so a template
    // built from a partly filled row never carries null text.
    final String _tmpDataTemplateID = (_cursorIndexOfDataTemplateID == -1 || cursor.isNull(_cursorIndexOfDataTemplateID)) ? "" : cursor.getString(_cursorIndexOfDataTemplateID);
    // createdTimeInMillisecond is read as a long with 0 standing in for NULL, the same default
    // used for customFieldsCount.
    final long _tmpCreatedTimeInMillisecond = (_cursorIndexOfCreatedTimeInMillisecond == -1 || cursor.isNull(_cursorIndexOfCreatedTimeInMillisecond)) ? 0L : cursor.getLong(_cursorIndexOfCreatedTimeInMillisecond);
    final String _tmpName = (_cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName)) ? "" : cursor.getString(_cursorIndexOfName);
    final boolean _tmpStatus = (_cursorIndexOfStatus == -1 || cursor.isNull(_cursorIndexOfStatus)) ? false : cursor.getInt(_cursorIndexOfStatus) != 0;
    final String _tmpDescription = (_cursorIndexOfDescription == -1 || cursor.isNull(_cursorIndexOfDescription)) ? "" : cursor.getString(_cursorIndexOfDescription);
    final long _tmpCustomFieldsCount = (_cursorIndexOfCustomFieldsCount == -1 || cursor.isNull(_cursorIndexOfCustomFieldsCount)) ? 0L : cursor.getLong(_cursorIndexOfCustomFieldsCount);
    final String _tmpCreatedBy = (_cursorIndexOfCreatedBy == -1 || cursor.isNull(_cursorIndexOfCreatedBy)) ? "" : cursor.getString(_cursorIndexOfCreatedBy);
    final String _tmpCreatedByUser = (_cursorIndexOfCreatedByUser == -1 || cursor.isNull(_cursorIndexOfCreatedByUser)) ? "" : cursor.getString(_cursorIndexOfCreatedByUser);
    final String _tmpModifiedBy = (_cursorIndexOfModifiedBy == -1 || cursor.isNull(_cursorIndexOfModifiedBy)) ? "" : cursor.getString(_cursorIndexOfModifiedBy);
    final String _tmpModifiedByUser = (_cursorIndexOfModifiedByUser == -1 || cursor.isNull(_cursorIndexOfModifiedByUser)) ? "" : cursor.getString(_cursorIndexOfModifiedByUser);
    final Settings.DataTemplate _tmpDataTemplateSetting_dataTemplate;
    // The template is null only when all ten of its columns are NULL or missing. One stored value,
    // say a name, is enough to build it, with the other fields at their empty-string, 0 or false
    // defaults.
    if ((_cursorIndexOfDataTemplateID == -1 || cursor.isNull(_cursorIndexOfDataTemplateID)) && (_cursorIndexOfCreatedTimeInMillisecond == -1 || cursor.isNull(_cursorIndexOfCreatedTimeInMillisecond)) && (_cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName)) && (_cursorIndexOfStatus == -1 || cursor.isNull(_cursorIndexOfStatus)) && (_cursorIndexOfDescription == -1 || cursor.isNull(_cursorIndexOfDescription)) && (_cursorIndexOfCustomFieldsCount == -1 || cursor.isNull(_cursorIndexOfCustomFieldsCount)) && (_cursorIndexOfCreatedBy == -1 || cursor.isNull(_cursorIndexOfCreatedBy)) && (_cursorIndexOfCreatedByUser == -1 || cursor.isNull(_cursorIndexOfCreatedByUser)) && (_cursorIndexOfModifiedBy == -1 || cursor.isNull(_cursorIndexOfModifiedBy)) && (_cursorIndexOfModifiedByUser == -1 || cursor.isNull(_cursorIndexOfModifiedByUser))) {
      _tmpDataTemplateSetting_dataTemplate = null;
    } else {
      _tmpDataTemplateSetting_dataTemplate = new Settings.DataTemplate(_tmpDataTemplateID, _tmpCreatedTimeInMillisecond, _tmpName, _tmpStatus, _tmpDescription, _tmpCustomFieldsCount, _tmpCreatedBy, _tmpCreatedByUser, _tmpModifiedBy, _tmpModifiedByUser);
    }
    // appliedTo stays null when unset, unlike the template's own text fields, which fall back to
    // an empty string.
    final String _tmpAppliedTo = (_cursorIndexOfAppliedTo == -1 || cursor.isNull(_cursorIndexOfAppliedTo)) ? null : cursor.getString(_cursorIndexOfAppliedTo);
    final Settings.DataTemplateSetting _tmpDataTemplateSetting;
    // The outer setting also counts appliedTo, so a row that stores only appliedTo gives a
    // DataTemplateSetting holding that value and a null template.
    if ((_cursorIndexOfDataTemplateID == -1 || cursor.isNull(_cursorIndexOfDataTemplateID)) && (_cursorIndexOfCreatedTimeInMillisecond == -1 || cursor.isNull(_cursorIndexOfCreatedTimeInMillisecond)) && (_cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName)) && (_cursorIndexOfStatus == -1 || cursor.isNull(_cursorIndexOfStatus)) && (_cursorIndexOfDescription == -1 || cursor.isNull(_cursorIndexOfDescription)) && (_cursorIndexOfCustomFieldsCount == -1 || cursor.isNull(_cursorIndexOfCustomFieldsCount)) && (_cursorIndexOfCreatedBy == -1 || cursor.isNull(_cursorIndexOfCreatedBy)) && (_cursorIndexOfCreatedByUser == -1 || cursor.isNull(_cursorIndexOfCreatedByUser)) && (_cursorIndexOfModifiedBy == -1 || cursor.isNull(_cursorIndexOfModifiedBy)) && (_cursorIndexOfModifiedByUser == -1 || cursor.isNull(_cursorIndexOfModifiedByUser)) && (_cursorIndexOfAppliedTo == -1 || cursor.isNull(_cursorIndexOfAppliedTo))) {
      _tmpDataTemplateSetting = null;
    } else {
      _tmpDataTemplateSetting = new Settings.DataTemplateSetting(_tmpDataTemplateSetting_dataTemplate, _tmpAppliedTo);
    }
    final Boolean _tmpAllowWsToChangeConversion = (_cursorIndexOfAllowWsToChangeConversion == -1 || cursor.isNull(_cursorIndexOfAllowWsToChangeConversion)) ? null : cursor.getInt(_cursorIndexOfAllowWsToChangeConversion) != 0;
    final boolean _tmpReceiveExternalResource = (_cursorIndexOfReceiveExternalResource == -1 || cursor.isNull(_cursorIndexOfReceiveExternalResource)) ? false : cursor.getInt(_cursorIndexOfReceiveExternalResource) != 0;
    // allowCreateWs is read as a long with 0 for NULL, matching the number that bind writes for
    // it.
    final long _tmpAllowCreateWs = (_cursorIndexOfAllowCreateWs == -1 || cursor.isNull(_cursorIndexOfAllowCreateWs)) ? 0L : cursor.getLong(_cursorIndexOfAllowCreateWs);
    final boolean _tmpIsEnabled = (_cursorIndexOfIsEnabled == -1 || cursor.isNull(_cursorIndexOfIsEnabled)) ? false : cursor.getInt(_cursorIndexOfIsEnabled) != 0;
    final String _tmpEmailID = (_cursorIndexOfEmailID == -1 || cursor.isNull(_cursorIndexOfEmailID)) ? null : cursor.getString(_cursorIndexOfEmailID);
    final String _tmpDestinationID = (_cursorIndexOfDestinationID == -1 || cursor.isNull(_cursorIndexOfDestinationID)) ? null : cursor.getString(_cursorIndexOfDestinationID);
    final boolean _tmpReceiveExternalMail = (_cursorIndexOfReceiveExternalMail == -1 || cursor.isNull(_cursorIndexOfReceiveExternalMail)) ? false : cursor.getInt(_cursorIndexOfReceiveExternalMail) != 0;
    // destinationAvailable keeps NULL as null, the tri-state counterpart of the encoding in bind.
    final Boolean _tmpDestinationAvailable = (_cursorIndexOfDestinationAvailable == -1 || cursor.isNull(_cursorIndexOfDestinationAvailable)) ? null : cursor.getInt(_cursorIndexOfDestinationAvailable) != 0;
    final Settings.EmailIn _tmpEmailIn;
    // EmailIn is rebuilt if any of its five columns is set; emailID and destinationID stay null
    // when their columns are NULL, while its two plain flags fall back to false.
    if ((_cursorIndexOfIsEnabled == -1 || cursor.isNull(_cursorIndexOfIsEnabled)) && (_cursorIndexOfEmailID == -1 || cursor.isNull(_cursorIndexOfEmailID)) && (_cursorIndexOfDestinationID == -1 || cursor.isNull(_cursorIndexOfDestinationID)) && (_cursorIndexOfReceiveExternalMail == -1 || cursor.isNull(_cursorIndexOfReceiveExternalMail)) && (_cursorIndexOfDestinationAvailable == -1 || cursor.isNull(_cursorIndexOfDestinationAvailable))) {
      _tmpEmailIn = null;
    } else {
      _tmpEmailIn = new Settings.EmailIn(_tmpIsEnabled, _tmpEmailID, _tmpDestinationID, _tmpReceiveExternalMail, _tmpDestinationAvailable);
    }
    final boolean _tmpEnableOrgLogo = (_cursorIndexOfEnableOrgLogo == -1 || cursor.isNull(_cursorIndexOfEnableOrgLogo)) ? false : cursor.getInt(_cursorIndexOfEnableOrgLogo) != 0;
    final boolean _tmpCanViewerDownload = (_cursorIndexOfCanViewerDownload == -1 || cursor.isNull(_cursorIndexOfCanViewerDownload)) ? false : cursor.getInt(_cursorIndexOfCanViewerDownload) != 0;
    final Boolean _tmpAllowExternalSharingForPrivateSpace = (_cursorIndexOfAllowExternalSharingForPrivateSpace == -1 || cursor.isNull(_cursorIndexOfAllowExternalSharingForPrivateSpace)) ? null : cursor.getInt(_cursorIndexOfAllowExternalSharingForPrivateSpace) != 0;
    final boolean _tmpIsMixedAlphaEnabled = (_cursorIndexOfIsMixedAlphaEnabled == -1 || cursor.isNull(_cursorIndexOfIsMixedAlphaEnabled)) ? false : cursor.getInt(_cursorIndexOfIsMixedAlphaEnabled) != 0;
    final long _tmpMinPasswordLen = (_cursorIndexOfMinPasswordLen == -1 || cursor.isNull(_cursorIndexOfMinPasswordLen)) ? 0L : cursor.getLong(_cursorIndexOfMinPasswordLen);
    final long _tmpMinSpecialCharLen = (_cursorIndexOfMinSpecialCharLen == -1 || cursor.isNull(_cursorIndexOfMinSpecialCharLen)) ? 0L : cursor.getLong(_cursorIndexOfMinSpecialCharLen);
    final long _tmpMinNumericCharLen = (_cursorIndexOfMinNumericCharLen == -1 || cursor.isNull(_cursorIndexOfMinNumericCharLen)) ? 0L : cursor.getLong(_cursorIndexOfMinNumericCharLen);
    final Settings.PasswordPolicySettings _tmpPasswordPolicySettings;
    // Example: minPasswordLen 8 with the other three policy columns NULL yields a policy with
    // mixed alpha false, length 8 and both other minimums 0.
    if ((_cursorIndexOfIsMixedAlphaEnabled == -1 || cursor.isNull(_cursorIndexOfIsMixedAlphaEnabled)) && (_cursorIndexOfMinPasswordLen == -1 || cursor.isNull(_cursorIndexOfMinPasswordLen)) && (_cursorIndexOfMinSpecialCharLen == -1 || cursor.isNull(_cursorIndexOfMinSpecialCharLen)) && (_cursorIndexOfMinNumericCharLen == -1 || cursor.isNull(_cursorIndexOfMinNumericCharLen))) {
      _tmpPasswordPolicySettings = null;
    } else {
      _tmpPasswordPolicySettings = new Settings.PasswordPolicySettings(_tmpIsMixedAlphaEnabled, _tmpMinPasswordLen, _tmpMinSpecialCharLen, _tmpMinNumericCharLen);
    }
    final Boolean _tmpAllowCreatePrivateTeamFolder = (_cursorIndexOfAllowCreatePrivateTeamFolder == -1 || cursor.isNull(_cursorIndexOfAllowCreatePrivateTeamFolder)) ? null : cursor.getInt(_cursorIndexOfAllowCreatePrivateTeamFolder) != 0;
    // The retention and purge day counts stay null when unset instead of falling back to 0, so an
    // unset limit is kept apart from a limit of zero.
    final Long _tmpTrashToRetentionDays = (_cursorIndexOfTrashToRetentionDays == -1 || cursor.isNull(_cursorIndexOfTrashToRetentionDays)) ? null : cursor.getLong(_cursorIndexOfTrashToRetentionDays);
    final String _tmpAdditionalOcrLanguage = (_cursorIndexOfAdditionalOcrLanguage == -1 || cursor.isNull(_cursorIndexOfAdditionalOcrLanguage)) ? null : cursor.getString(_cursorIndexOfAdditionalOcrLanguage);
    final Boolean _tmpEnableMyspaceStorageRestriction = (_cursorIndexOfEnableMyspaceStorageRestriction == -1 || cursor.isNull(_cursorIndexOfEnableMyspaceStorageRestriction)) ? null : cursor.getInt(_cursorIndexOfEnableMyspaceStorageRestriction) != 0;
    // The mandate flags fall back to false when NULL, so a share built only from a stored
    // expiresIn mandates neither password nor expiry.
    final boolean _tmpMandatePassword = (_cursorIndexOfMandatePassword == -1 || cursor.isNull(_cursorIndexOfMandatePassword)) ? false : cursor.getInt(_cursorIndexOfMandatePassword) != 0;
    final boolean _tmpMandateExpiry = (_cursorIndexOfMandateExpiry == -1 || cursor.isNull(_cursorIndexOfMandateExpiry)) ? false : cursor.getInt(_cursorIndexOfMandateExpiry) != 0;
    final String _tmpExpiresIn = (_cursorIndexOfExpiresIn == -1 || cursor.isNull(_cursorIndexOfExpiresIn)) ? null : cursor.getString(_cursorIndexOfExpiresIn);
    final Settings.TeamExternalShare _tmpTeamExternalShare;
    // TeamExternalShare is built when either mandate flag or expiresIn is stored, and is null only
    // when all three are NULL or missing.
    if ((_cursorIndexOfMandatePassword == -1 || cursor.isNull(_cursorIndexOfMandatePassword)) && (_cursorIndexOfMandateExpiry == -1 || cursor.isNull(_cursorIndexOfMandateExpiry)) && (_cursorIndexOfExpiresIn == -1 || cursor.isNull(_cursorIndexOfExpiresIn))) {
      _tmpTeamExternalShare = null;
    } else {
      _tmpTeamExternalShare = new Settings.TeamExternalShare(_tmpMandatePassword, _tmpMandateExpiry, _tmpExpiresIn);
    }
    // The remaining flags are tri-state and read NULL as null, like
    // allowMyFolderToChangeConversion.
    final Boolean _tmpAllowEmbedDownload = (_cursorIndexOfAllowEmbedDownload == -1 || cursor.isNull(_cursorIndexOfAllowEmbedDownload)) ? null : cursor.getInt(_cursorIndexOfAllowEmbedDownload) != 0;
    final Long _tmpDeleteToPurgeDays = (_cursorIndexOfDeleteToPurgeDays == -1 || cursor.isNull(_cursorIndexOfDeleteToPurgeDays)) ? null : cursor.getLong(_cursorIndexOfDeleteToPurgeDays);
    final Boolean _tmpIsSyncEnabled = (_cursorIndexOfIsSyncEnabled == -1 || cursor.isNull(_cursorIndexOfIsSyncEnabled)) ? null : cursor.getInt(_cursorIndexOfIsSyncEnabled) != 0;
    final Boolean _tmpIsMobileEnabled = (_cursorIndexOfIsMobileEnabled == -1 || cursor.isNull(_cursorIndexOfIsMobileEnabled)) ? null : cursor.getInt(_cursorIndexOfIsMobileEnabled) != 0;
    // Arguments are passed by position, so their order has to follow the Settings constructor; the
    // nested groups go in as the objects built above, any of which may be null.
    return new Settings(_tmpSettingID, _tmpZUid, _tmpAllowExternalSharing, _tmpCreateFileAsDraft, _tmpAllowMyFolderToChangeConversion, _tmpIsExternalShareEnabled, _tmpCollectionSettings, _tmpIsDocumentConversion, _tmpDataTemplateSetting, _tmpAllowWsToChangeConversion, _tmpReceiveExternalResource, _tmpAllowCreateWs, _tmpEmailIn, _tmpEnableOrgLogo, _tmpCanViewerDownload, _tmpAllowExternalSharingForPrivateSpace, _tmpPasswordPolicySettings, _tmpAllowCreatePrivateTeamFolder, _tmpTrashToRetentionDays, _tmpAdditionalOcrLanguage, _tmpEnableMyspaceStorageRestriction, _tmpTeamExternalShare, _tmpAllowEmbedDownload, _tmpDeleteToPurgeDays, _tmpIsSyncEnabled, _tmpIsMobileEnabled);
  }

  /**
   * Converters the database configuration must provide: none, the converters above are plain ones.
   */
  public static List<Class<?>> emptyList() {
    // Returns the shared immutable empty list; any attempt to add to it throws
    // UnsupportedOperationException.
    return Collections.emptyList();
  }
}
