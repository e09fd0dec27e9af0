/*
 * Implements LabelDao over a Room database for Label rows. Writes go through adapters built once
 * in the constructor: an INSERT OR REPLACE adapter serves both insert overloads and an UPDATE OR
 * ABORT adapter serves updateLabel, each run inside a transaction. Every read, whether a suspend
 * call, a blocking call, a PagingSource or a LiveData, turns its cursor rows into Label objects
 * through __entityCursorConverterLabel. That converter rebuilds the nested attributes,
 * relationship links and top-level links, and leaves any group whose columns are all NULL as a
 * null object. One-shot queries return their pooled RoomSQLiteQuery in a finally block, while
 * LiveData queries keep theirs until finalize.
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
import com.zoho.workdrive.webservice.data.Link;
import com.zoho.workdrive.webservice.data.Links;
import com.zoho.workdrive.webservice.data.Relationships;
import com.zoho.workdrive.webservice.data.attributes.LabelAttributes;
import com.zoho.workdrive.webservice.data.model.Label;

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
 * Room-style data access for the label table, keyed by id. The label fields are stored under the
 * labelAttributes prefix (labelAttributesteamId, labelAttributesname, labelAttributesindex for the
 * order), so the queries name those columns.
 */
public final class LabelDaoImpl implements LabelDao {
  /**
   * The one database handle shared by every adapter, query and transaction in this class; all
   * transactions started here begin and end on it.
   */
  private final RoomDatabase __db;

  /**
   * Shared by both insert overloads, so a single insert and a list insert use the same INSERT OR
   * REPLACE statement and the same binding of a Label.
   */
  private final EntityInsertionAdapter<Label> __insertionAdapterOfLabel;

  private final EntityDeletionOrUpdateAdapter<Label> __deletionAdapterOfLabel;

  /**
   * Only updateLabel uses this adapter, through handle, which binds one Label and runs the UPDATE
   * statement.
   */
  private final EntityDeletionOrUpdateAdapter<Label> __updateAdapterOfLabel;

  /**
   * Builds the write adapters up front. Room compiles each adapter's statement on first use and
   * reuses it while it is not busy, so repeated inserts and updates do not recompile their SQL.
   */
  public LabelDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLabel = new EntityInsertionAdapter<Label>(__db) {
      // Supplies the SQL that the insertion adapter compiles; the column order in this list
      // decides which parameter position each bound value lands in.
      @Override
      protected String createQuery() {
        // With OR REPLACE, a row that conflicts on a key or unique column is deleted and the new
        // row is written in its place, so the statement does not fail. The column list opens with
        // id, type and the six labelAttributes columns, continues with a self/related pair for
        // each relationship, and ends with the plain self and related columns.
        return "INSERT OR REPLACE INTO `label` (`id`,`type`,`labelAttributeslabelId`,`labelAttributesname`,`labelAttributesteamId`,`labelAttributesindex`,`labelAttributescolor`,`labelAttributestype`,`privatespace_self`,`privatespace_related`,`teams_self`,`teams_related`,`devices_self`,`devices_related`,`records_self`,`records_related`,`enterprise_self`,`enterprise_related`,`libraries_self`,`libraries_related`,`favoritedfiles_self`,`favoritedfiles_related`,`groups_self`,`groups_related`,`recentfiles_self`,`recentfiles_related`,`license_self`,`license_related`,`recordsuggestions_self`,`recordsuggestions_related`,`organization_self`,`organization_related`,`collaborators_self`,`collaborators_related`,`unreadfiles_self`,`unreadfiles_related`,`notifications_self`,`notifications_related`,`contacts_self`,`contacts_related`,`apps_self`,`apps_related`,`folders_self`,`folders_related`,`workspaces_self`,`workspaces_related`,`users_self`,`users_related`,`events_self`,`events_related`,`currentuser_self`,`currentuser_related`,`settings_self`,`settings_related`,`deletedfiles_self`,`deletedfiles_related`,`incomingfiles_self`,`incomingfiles_related`,`files_self`,`files_related`,`links_self`,`links_related`,`trashedfiles_self`,`trashedfiles_related`,`incomingfolders_self`,`incomingfolders_related`,`copy_self`,`copy_related`,`outgoingfiles_self`,`outgoingfiles_related`,`unzip_self`,`unzip_related`,`accesschartdata_self`,`accesschartdata_related`,`resourceproperty_self`,`resourceproperty_related`,`shortcut_self`,`shortcut_related`,`importfile_self`,`importfile_related`,`previewzip_self`,`previewzip_related`,`tasks_self`,`tasks_related`,`custommetadata_self`,`custommetadata_related`,`comments_self`,`comments_related`,`previewinfo_self`,`previewinfo_related`,`publiclink_self`,`publiclink_related`,`parentfolders_self`,`parentfolders_related`,`versions_self`,`versions_related`,`supportshare_self`,`supportshare_related`,`timeline_self`,`timeline_related`,`accessdata_self`,`accessdata_related`,`breadcrumbs_self`,`breadcrumbs_related`,`entity_self`,`entity_related`,`statistics_self`,`statistics_related`,`appdata_self`,`appdata_related`,`permissions_self`,`permissions_related`,`saveastemplate_self`,`saveastemplate_related`,`submissions_self`,`submissions_related`,`self`,`related`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the statement's parameters by position for one Label. Each nullable value is tested
      // first because bindString on Android's SQLite statements rejects a null argument, and
      // bindLong takes a primitive that a null Integer cannot unbox into; absent values go through
      // bindNull instead.
      @Override
      protected void bind(final SupportSQLiteStatement statement, final Label entity) {
        // id is the first column of the insert list, so it takes parameter 1; a null id is written
        // as SQL NULL here rather than rejected.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // type is the label-level type string and is bound as text; the attribute type further
        // down is a separate Integer column.
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        // The attributes are read once into a local, so the null test and the six reads below all
        // see the same object.
        final LabelAttributes _tmpLabelAttributes = entity.getLabelAttributes();
        // With attributes present, parameters 3 to 8 take labelId, name, teamId, index, color and
        // type in that order, which is the order of the six labelAttributes columns in the insert
        // list.
        if (_tmpLabelAttributes != null) {
          if (_tmpLabelAttributes.getLabelId() == null) {
            statement.bindNull(3);
          } else {
            statement.bindString(3, _tmpLabelAttributes.getLabelId());
          }
          if (_tmpLabelAttributes.getName() == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, _tmpLabelAttributes.getName());
          }
          if (_tmpLabelAttributes.getTeamId() == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, _tmpLabelAttributes.getTeamId());
          }
          // index is an Integer. The null test matters because bindLong unboxes its argument and a
          // null would throw NullPointerException. The value is stored as an SQLite integer, and
          // it is the column that the list queries below sort on.
          if (_tmpLabelAttributes.getIndex() == null) {
            statement.bindNull(6);
          } else {
            statement.bindLong(6, _tmpLabelAttributes.getIndex());
          }
          if (_tmpLabelAttributes.getColor() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpLabelAttributes.getColor());
          }
          // The attribute type is also an Integer and goes through bindLong, so it is stored as a
          // number; getPageLabelsWithTypeAndQuery compares this column against bound Integer
          // values.
          if (_tmpLabelAttributes.getType() == null) {
            statement.bindNull(8);
          } else {
            statement.bindLong(8, _tmpLabelAttributes.getType());
          }
        } else {
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
        }
        final Relationships _tmpRelationships = entity.getRelationships();
        if (_tmpRelationships != null) {
          final Link _tmpRelationships_privatespace = _tmpRelationships.getPrivatespace();
          if (_tmpRelationships_privatespace != null) {
            final Links _tmpRelationships_privatespace_links = _tmpRelationships_privatespace.getLinks();
            if (_tmpRelationships_privatespace_links != null) {
              if (_tmpRelationships_privatespace_links.getSelf() == null) {
                statement.bindNull(15);
              } else {
                statement.bindString(15, _tmpRelationships_privatespace_links.getSelf());
              }
              if (_tmpRelationships_privatespace_links.getRelated() == null) {
                statement.bindNull(16);
              } else {
                statement.bindString(16, _tmpRelationships_privatespace_links.getRelated());
              }
            } else {
              statement.bindNull(17);
              statement.bindNull(18);
            }
          } else {
            statement.bindNull(19);
            statement.bindNull(20);
          }
          final Link _tmpRelationships_teams = _tmpRelationships.getTeams();
          if (_tmpRelationships_teams != null) {
            final Links _tmpRelationships_teams_links = _tmpRelationships_teams.getLinks();
            if (_tmpRelationships_teams_links != null) {
              if (_tmpRelationships_teams_links.getSelf() == null) {
                statement.bindNull(21);
              } else {
                statement.bindString(21, _tmpRelationships_teams_links.getSelf());
              }
              if (_tmpRelationships_teams_links.getRelated() == null) {
                statement.bindNull(22);
              } else {
                statement.bindString(22, _tmpRelationships_teams_links.getRelated());
              }
            } else {
              statement.bindNull(23);
              statement.bindNull(24);
            }
          } else {
            statement.bindNull(25);
            statement.bindNull(26);
          }
          final Link _tmpRelationships_devices = _tmpRelationships.getDevices();
          if (_tmpRelationships_devices != null) {
            final Links _tmpRelationships_devices_links = _tmpRelationships_devices.getLinks();
            if (_tmpRelationships_devices_links != null) {
              if (_tmpRelationships_devices_links.getSelf() == null) {
                statement.bindNull(27);
              } else {
                statement.bindString(27, _tmpRelationships_devices_links.getSelf());
              }
              if (_tmpRelationships_devices_links.getRelated() == null) {
                statement.bindNull(28);
              } else {
                statement.bindString(28, _tmpRelationships_devices_links.getRelated());
              }
            } else {
              statement.bindNull(29);
              statement.bindNull(30);
            }
          } else {
            statement.bindNull(31);
            statement.bindNull(32);
          }
          final Link _tmpRelationships_records = _tmpRelationships.getRecords();
          if (_tmpRelationships_records != null) {
            final Links _tmpRelationships_records_links = _tmpRelationships_records.getLinks();
            if (_tmpRelationships_records_links != null) {
              if (_tmpRelationships_records_links.getSelf() == null) {
                statement.bindNull(33);
              } else {
                statement.bindString(33, _tmpRelationships_records_links.getSelf());
              }
              if (_tmpRelationships_records_links.getRelated() == null) {
                statement.bindNull(34);
              } else {
                statement.bindString(34, _tmpRelationships_records_links.getRelated());
              }
            } else {
              statement.bindNull(35);
              statement.bindNull(36);
            }
          } else {
            statement.bindNull(37);
            statement.bindNull(38);
          }
          final Link _tmpRelationships_enterprise = _tmpRelationships.getEnterprise();
          if (_tmpRelationships_enterprise != null) {
            final Links _tmpRelationships_enterprise_links = _tmpRelationships_enterprise.getLinks();
            if (_tmpRelationships_enterprise_links != null) {
              if (_tmpRelationships_enterprise_links.getSelf() == null) {
                statement.bindNull(39);
              } else {
                statement.bindString(39, _tmpRelationships_enterprise_links.getSelf());
              }
              if (_tmpRelationships_enterprise_links.getRelated() == null) {
                statement.bindNull(40);
              } else {
                statement.bindString(40, _tmpRelationships_enterprise_links.getRelated());
              }
            } else {
              statement.bindNull(41);
              statement.bindNull(42);
            }
          } else {
            statement.bindNull(43);
            statement.bindNull(44);
          }
          final Link _tmpRelationships_libraries = _tmpRelationships.getLibraries();
          if (_tmpRelationships_libraries != null) {
            final Links _tmpRelationships_libraries_links = _tmpRelationships_libraries.getLinks();
            if (_tmpRelationships_libraries_links != null) {
              if (_tmpRelationships_libraries_links.getSelf() == null) {
                statement.bindNull(45);
              } else {
                statement.bindString(45, _tmpRelationships_libraries_links.getSelf());
              }
              if (_tmpRelationships_libraries_links.getRelated() == null) {
                statement.bindNull(46);
              } else {
                statement.bindString(46, _tmpRelationships_libraries_links.getRelated());
              }
            } else {
              statement.bindNull(47);
              statement.bindNull(48);
            }
          } else {
            statement.bindNull(49);
            statement.bindNull(50);
          }
          final Link _tmpRelationships_favoritedfiles = _tmpRelationships.getFavoritedfiles();
          if (_tmpRelationships_favoritedfiles != null) {
            final Links _tmpRelationships_favoritedfiles_links = _tmpRelationships_favoritedfiles.getLinks();
            if (_tmpRelationships_favoritedfiles_links != null) {
              if (_tmpRelationships_favoritedfiles_links.getSelf() == null) {
                statement.bindNull(51);
              } else {
                statement.bindString(51, _tmpRelationships_favoritedfiles_links.getSelf());
              }
              if (_tmpRelationships_favoritedfiles_links.getRelated() == null) {
                statement.bindNull(52);
              } else {
                statement.bindString(52, _tmpRelationships_favoritedfiles_links.getRelated());
              }
            } else {
              statement.bindNull(53);
              statement.bindNull(54);
            }
          } else {
            statement.bindNull(55);
            statement.bindNull(56);
          }
          final Link _tmpRelationships_groups = _tmpRelationships.getGroups();
          if (_tmpRelationships_groups != null) {
            final Links _tmpRelationships_groups_links = _tmpRelationships_groups.getLinks();
            if (_tmpRelationships_groups_links != null) {
              if (_tmpRelationships_groups_links.getSelf() == null) {
                statement.bindNull(57);
              } else {
                statement.bindString(57, _tmpRelationships_groups_links.getSelf());
              }
              if (_tmpRelationships_groups_links.getRelated() == null) {
                statement.bindNull(58);
              } else {
                statement.bindString(58, _tmpRelationships_groups_links.getRelated());
              }
            } else {
              statement.bindNull(59);
              statement.bindNull(60);
            }
          } else {
            statement.bindNull(61);
            statement.bindNull(62);
          }
          final Link _tmpRelationships_recentfiles = _tmpRelationships.getRecentfiles();
          if (_tmpRelationships_recentfiles != null) {
            final Links _tmpRelationships_recentfiles_links = _tmpRelationships_recentfiles.getLinks();
            if (_tmpRelationships_recentfiles_links != null) {
              if (_tmpRelationships_recentfiles_links.getSelf() == null) {
                statement.bindNull(63);
              } else {
                statement.bindString(63, _tmpRelationships_recentfiles_links.getSelf());
              }
              if (_tmpRelationships_recentfiles_links.getRelated() == null) {
                statement.bindNull(64);
              } else {
                statement.bindString(64, _tmpRelationships_recentfiles_links.getRelated());
              }
            } else {
              statement.bindNull(65);
              statement.bindNull(66);
            }
          } else {
            statement.bindNull(67);
            statement.bindNull(68);
          }
          final Link _tmpRelationships_license = _tmpRelationships.getLicense();
          if (_tmpRelationships_license != null) {
            final Links _tmpRelationships_license_links = _tmpRelationships_license.getLinks();
            if (_tmpRelationships_license_links != null) {
              if (_tmpRelationships_license_links.getSelf() == null) {
                statement.bindNull(69);
              } else {
                statement.bindString(69, _tmpRelationships_license_links.getSelf());
              }
              if (_tmpRelationships_license_links.getRelated() == null) {
                statement.bindNull(70);
              } else {
                statement.bindString(70, _tmpRelationships_license_links.getRelated());
              }
            } else {
              statement.bindNull(71);
              statement.bindNull(72);
            }
          } else {
            statement.bindNull(73);
            statement.bindNull(74);
          }
          final Link _tmpRelationships_recordsuggestions = _tmpRelationships.getRecordsuggestions();
          if (_tmpRelationships_recordsuggestions != null) {
            final Links _tmpRelationships_recordsuggestions_links = _tmpRelationships_recordsuggestions.getLinks();
            if (_tmpRelationships_recordsuggestions_links != null) {
              if (_tmpRelationships_recordsuggestions_links.getSelf() == null) {
                statement.bindNull(75);
              } else {
                statement.bindString(75, _tmpRelationships_recordsuggestions_links.getSelf());
              }
              if (_tmpRelationships_recordsuggestions_links.getRelated() == null) {
                statement.bindNull(76);
              } else {
                statement.bindString(76, _tmpRelationships_recordsuggestions_links.getRelated());
              }
            } else {
              statement.bindNull(77);
              statement.bindNull(78);
            }
          } else {
            statement.bindNull(79);
            statement.bindNull(80);
          }
          final Link _tmpRelationships_organization = _tmpRelationships.getOrganization();
          if (_tmpRelationships_organization != null) {
            final Links _tmpRelationships_organization_links = _tmpRelationships_organization.getLinks();
            if (_tmpRelationships_organization_links != null) {
              if (_tmpRelationships_organization_links.getSelf() == null) {
                statement.bindNull(81);
              } else {
                statement.bindString(81, _tmpRelationships_organization_links.getSelf());
              }
              if (_tmpRelationships_organization_links.getRelated() == null) {
                statement.bindNull(82);
              } else {
                statement.bindString(82, _tmpRelationships_organization_links.getRelated());
              }
            } else {
              statement.bindNull(83);
              statement.bindNull(84);
            }
          } else {
            statement.bindNull(85);
            statement.bindNull(86);
          }
          final Link _tmpRelationships_collaborators = _tmpRelationships.getCollaborators();
          if (_tmpRelationships_collaborators != null) {
            final Links _tmpRelationships_collaborators_links = _tmpRelationships_collaborators.getLinks();
            if (_tmpRelationships_collaborators_links != null) {
              if (_tmpRelationships_collaborators_links.getSelf() == null) {
                statement.bindNull(87);
              } else {
                statement.bindString(87, _tmpRelationships_collaborators_links.getSelf());
              }
              if (_tmpRelationships_collaborators_links.getRelated() == null) {
                statement.bindNull(88);
              } else {
                statement.bindString(88, _tmpRelationships_collaborators_links.getRelated());
              }
            } else {
              statement.bindNull(89);
              statement.bindNull(90);
            }
          } else {
            statement.bindNull(91);
            statement.bindNull(92);
          }
          final Link _tmpRelationships_unreadfiles = _tmpRelationships.getUnreadfiles();
          if (_tmpRelationships_unreadfiles != null) {
            final Links _tmpRelationships_unreadfiles_links = _tmpRelationships_unreadfiles.getLinks();
            if (_tmpRelationships_unreadfiles_links != null) {
              if (_tmpRelationships_unreadfiles_links.getSelf() == null) {
                statement.bindNull(93);
              } else {
                statement.bindString(93, _tmpRelationships_unreadfiles_links.getSelf());
              }
              if (_tmpRelationships_unreadfiles_links.getRelated() == null) {
                statement.bindNull(94);
              } else {
                statement.bindString(94, _tmpRelationships_unreadfiles_links.getRelated());
              }
            } else {
              statement.bindNull(95);
              statement.bindNull(96);
            }
          } else {
            statement.bindNull(97);
            statement.bindNull(98);
          }
          final Link _tmpRelationships_notifications = _tmpRelationships.getNotifications();
          if (_tmpRelationships_notifications != null) {
            final Links _tmpRelationships_notifications_links = _tmpRelationships_notifications.getLinks();
            if (_tmpRelationships_notifications_links != null) {
              if (_tmpRelationships_notifications_links.getSelf() == null) {
                statement.bindNull(99);
              } else {
                statement.bindString(99, _tmpRelationships_notifications_links.getSelf());
              }
              if (_tmpRelationships_notifications_links.getRelated() == null) {
                statement.bindNull(100);
              } else {
                statement.bindString(100, _tmpRelationships_notifications_links.getRelated());
              }
            } else {
              statement.bindNull(101);
              statement.bindNull(102);
            }
          } else {
            statement.bindNull(103);
            statement.bindNull(104);
          }
          final Link _tmpRelationships_contacts = _tmpRelationships.getContacts();
          if (_tmpRelationships_contacts != null) {
            final Links _tmpRelationships_contacts_links = _tmpRelationships_contacts.getLinks();
            if (_tmpRelationships_contacts_links != null) {
              if (_tmpRelationships_contacts_links.getSelf() == null) {
                statement.bindNull(105);
              } else {
                statement.bindString(105, _tmpRelationships_contacts_links.getSelf());
              }
              if (_tmpRelationships_contacts_links.getRelated() == null) {
                statement.bindNull(106);
              } else {
                statement.bindString(106, _tmpRelationships_contacts_links.getRelated());
              }
            } else {
              statement.bindNull(107);
              statement.bindNull(108);
            }
          } else {
            statement.bindNull(109);
            statement.bindNull(110);
          }
          final Link _tmpRelationships_apps = _tmpRelationships.getApps();
          if (_tmpRelationships_apps != null) {
            final Links _tmpRelationships_apps_links = _tmpRelationships_apps.getLinks();
            if (_tmpRelationships_apps_links != null) {
              if (_tmpRelationships_apps_links.getSelf() == null) {
                statement.bindNull(111);
              } else {
                statement.bindString(111, _tmpRelationships_apps_links.getSelf());
              }
              if (_tmpRelationships_apps_links.getRelated() == null) {
                statement.bindNull(112);
              } else {
                statement.bindString(112, _tmpRelationships_apps_links.getRelated());
              }
            } else {
              statement.bindNull(113);
              statement.bindNull(114);
            }
          } else {
            statement.bindNull(115);
            statement.bindNull(116);
          }
          final Link _tmpRelationships_folders = _tmpRelationships.getFolders();
          if (_tmpRelationships_folders != null) {
            final Links _tmpRelationships_folders_links = _tmpRelationships_folders.getLinks();
            if (_tmpRelationships_folders_links != null) {
              if (_tmpRelationships_folders_links.getSelf() == null) {
                statement.bindNull(117);
              } else {
                statement.bindString(117, _tmpRelationships_folders_links.getSelf());
              }
              if (_tmpRelationships_folders_links.getRelated() == null) {
                statement.bindNull(118);
              } else {
                statement.bindString(118, _tmpRelationships_folders_links.getRelated());
              }
            } else {
              statement.bindNull(119);
              statement.bindNull(120);
            }
          } else {
            statement.bindNull(121);
            statement.bindNull(122);
          }
          final Link _tmpRelationships_workspaces = _tmpRelationships.getWorkspaces();
          if (_tmpRelationships_workspaces != null) {
            final Links _tmpRelationships_workspaces_links = _tmpRelationships_workspaces.getLinks();
            if (_tmpRelationships_workspaces_links != null) {
              if (_tmpRelationships_workspaces_links.getSelf() == null) {
                statement.bindNull(123);
              } else {
                statement.bindString(123, _tmpRelationships_workspaces_links.getSelf());
              }
              if (_tmpRelationships_workspaces_links.getRelated() == null) {
                statement.bindNull(124);
              } else {
                statement.bindString(124, _tmpRelationships_workspaces_links.getRelated());
              }
            } else {
              statement.bindNull(125);
              statement.bindNull(126);
            }
          } else {
            statement.bindNull(127);
            statement.bindNull(128);
          }
          final Link _tmpRelationships_users = _tmpRelationships.getUsers();
          if (_tmpRelationships_users != null) {
            final Links _tmpRelationships_users_links = _tmpRelationships_users.getLinks();
            if (_tmpRelationships_users_links != null) {
              if (_tmpRelationships_users_links.getSelf() == null) {
                statement.bindNull(129);
              } else {
                statement.bindString(129, _tmpRelationships_users_links.getSelf());
              }
              if (_tmpRelationships_users_links.getRelated() == null) {
                statement.bindNull(130);
              } else {
                statement.bindString(130, _tmpRelationships_users_links.getRelated());
              }
            } else {
              statement.bindNull(131);
              statement.bindNull(132);
            }
          } else {
            statement.bindNull(133);
            statement.bindNull(134);
          }
          final Link _tmpRelationships_events = _tmpRelationships.getEvents();
          if (_tmpRelationships_events != null) {
            final Links _tmpRelationships_events_links = _tmpRelationships_events.getLinks();
            if (_tmpRelationships_events_links != null) {
              if (_tmpRelationships_events_links.getSelf() == null) {
                statement.bindNull(135);
              } else {
                statement.bindString(135, _tmpRelationships_events_links.getSelf());
              }
              if (_tmpRelationships_events_links.getRelated() == null) {
                statement.bindNull(136);
              } else {
                statement.bindString(136, _tmpRelationships_events_links.getRelated());
              }
            } else {
              statement.bindNull(137);
              statement.bindNull(138);
            }
          } else {
            statement.bindNull(139);
            statement.bindNull(140);
          }
          final Link _tmpRelationships_currentUser = _tmpRelationships.getCurrentUser();
          if (_tmpRelationships_currentUser != null) {
            final Links _tmpRelationships_currentUser_links = _tmpRelationships_currentUser.getLinks();
            if (_tmpRelationships_currentUser_links != null) {
              if (_tmpRelationships_currentUser_links.getSelf() == null) {
                statement.bindNull(141);
              } else {
                statement.bindString(141, _tmpRelationships_currentUser_links.getSelf());
              }
              if (_tmpRelationships_currentUser_links.getRelated() == null) {
                statement.bindNull(142);
              } else {
                statement.bindString(142, _tmpRelationships_currentUser_links.getRelated());
              }
            } else {
              statement.bindNull(143);
              statement.bindNull(144);
            }
          } else {
            statement.bindNull(145);
            statement.bindNull(146);
          }
          final Link _tmpRelationships_settings = _tmpRelationships.getSettings();
          if (_tmpRelationships_settings != null) {
            final Links _tmpRelationships_settings_links = _tmpRelationships_settings.getLinks();
            if (_tmpRelationships_settings_links != null) {
              if (_tmpRelationships_settings_links.getSelf() == null) {
                statement.bindNull(147);
              } else {
                statement.bindString(147, _tmpRelationships_settings_links.getSelf());
              }
              if (_tmpRelationships_settings_links.getRelated() == null) {
                statement.bindNull(148);
              } else {
                statement.bindString(148, _tmpRelationships_settings_links.getRelated());
              }
            } else {
              statement.bindNull(149);
              statement.bindNull(150);
            }
          } else {
            statement.bindNull(151);
            statement.bindNull(152);
          }
          final Link _tmpRelationships_deletedfiles = _tmpRelationships.getDeletedfiles();
          if (_tmpRelationships_deletedfiles != null) {
            final Links _tmpRelationships_deletedfiles_links = _tmpRelationships_deletedfiles.getLinks();
            if (_tmpRelationships_deletedfiles_links != null) {
              if (_tmpRelationships_deletedfiles_links.getSelf() == null) {
                statement.bindNull(153);
              } else {
                statement.bindString(153, _tmpRelationships_deletedfiles_links.getSelf());
              }
              if (_tmpRelationships_deletedfiles_links.getRelated() == null) {
                statement.bindNull(154);
              } else {
                statement.bindString(154, _tmpRelationships_deletedfiles_links.getRelated());
              }
            } else {
              statement.bindNull(155);
              statement.bindNull(156);
            }
          } else {
            statement.bindNull(157);
            statement.bindNull(158);
          }
          final Link _tmpRelationships_incomingfiles = _tmpRelationships.getIncomingfiles();
          if (_tmpRelationships_incomingfiles != null) {
            final Links _tmpRelationships_incomingfiles_links = _tmpRelationships_incomingfiles.getLinks();
            if (_tmpRelationships_incomingfiles_links != null) {
              if (_tmpRelationships_incomingfiles_links.getSelf() == null) {
                statement.bindNull(159);
              } else {
                statement.bindString(159, _tmpRelationships_incomingfiles_links.getSelf());
              }
              if (_tmpRelationships_incomingfiles_links.getRelated() == null) {
                statement.bindNull(160);
              } else {
                statement.bindString(160, _tmpRelationships_incomingfiles_links.getRelated());
              }
            } else {
              statement.bindNull(161);
              statement.bindNull(162);
            }
          } else {
            statement.bindNull(163);
            statement.bindNull(164);
          }
          final Link _tmpRelationships_files = _tmpRelationships.getFiles();
          if (_tmpRelationships_files != null) {
            final Links _tmpRelationships_files_links = _tmpRelationships_files.getLinks();
            if (_tmpRelationships_files_links != null) {
              if (_tmpRelationships_files_links.getSelf() == null) {
                statement.bindNull(165);
              } else {
                statement.bindString(165, _tmpRelationships_files_links.getSelf());
              }
              if (_tmpRelationships_files_links.getRelated() == null) {
                statement.bindNull(166);
              } else {
                statement.bindString(166, _tmpRelationships_files_links.getRelated());
              }
            } else {
              statement.bindNull(167);
              statement.bindNull(168);
            }
          } else {
            statement.bindNull(169);
            statement.bindNull(170);
          }
          final Link _tmpRelationships_links = _tmpRelationships.getLinks();
          if (_tmpRelationships_links != null) {
            final Links _tmpRelationships_links_links = _tmpRelationships_links.getLinks();
            if (_tmpRelationships_links_links != null) {
              if (_tmpRelationships_links_links.getSelf() == null) {
                statement.bindNull(171);
              } else {
                statement.bindString(171, _tmpRelationships_links_links.getSelf());
              }
              if (_tmpRelationships_links_links.getRelated() == null) {
                statement.bindNull(172);
              } else {
                statement.bindString(172, _tmpRelationships_links_links.getRelated());
              }
            } else {
              statement.bindNull(173);
              statement.bindNull(174);
            }
          } else {
            statement.bindNull(175);
            statement.bindNull(176);
          }
          final Link _tmpRelationships_trashedfiles = _tmpRelationships.getTrashedfiles();
          if (_tmpRelationships_trashedfiles != null) {
            final Links _tmpRelationships_trashedfiles_links = _tmpRelationships_trashedfiles.getLinks();
            if (_tmpRelationships_trashedfiles_links != null) {
              if (_tmpRelationships_trashedfiles_links.getSelf() == null) {
                statement.bindNull(177);
              } else {
                statement.bindString(177, _tmpRelationships_trashedfiles_links.getSelf());
              }
              if (_tmpRelationships_trashedfiles_links.getRelated() == null) {
                statement.bindNull(178);
              } else {
                statement.bindString(178, _tmpRelationships_trashedfiles_links.getRelated());
              }
            } else {
              statement.bindNull(179);
              statement.bindNull(180);
            }
          } else {
            statement.bindNull(181);
            statement.bindNull(182);
          }
          final Link _tmpRelationships_incomingfolders = _tmpRelationships.getIncomingfolders();
          if (_tmpRelationships_incomingfolders != null) {
            final Links _tmpRelationships_incomingfolders_links = _tmpRelationships_incomingfolders.getLinks();
            if (_tmpRelationships_incomingfolders_links != null) {
              if (_tmpRelationships_incomingfolders_links.getSelf() == null) {
                statement.bindNull(183);
              } else {
                statement.bindString(183, _tmpRelationships_incomingfolders_links.getSelf());
              }
              if (_tmpRelationships_incomingfolders_links.getRelated() == null) {
                statement.bindNull(184);
              } else {
                statement.bindString(184, _tmpRelationships_incomingfolders_links.getRelated());
              }
            } else {
              statement.bindNull(185);
              statement.bindNull(186);
            }
          } else {
            statement.bindNull(187);
            statement.bindNull(188);
          }
          final Link _tmpRelationships_copy = _tmpRelationships.getCopy();
          if (_tmpRelationships_copy != null) {
            final Links _tmpRelationships_copy_links = _tmpRelationships_copy.getLinks();
            if (_tmpRelationships_copy_links != null) {
              if (_tmpRelationships_copy_links.getSelf() == null) {
                statement.bindNull(189);
              } else {
                statement.bindString(189, _tmpRelationships_copy_links.getSelf());
              }
              if (_tmpRelationships_copy_links.getRelated() == null) {
                statement.bindNull(190);
              } else {
                statement.bindString(190, _tmpRelationships_copy_links.getRelated());
              }
            } else {
              statement.bindNull(191);
              statement.bindNull(192);
            }
          } else {
            statement.bindNull(193);
            statement.bindNull(194);
          }
          final Link _tmpRelationships_outgoingfiles = _tmpRelationships.getOutgoingfiles();
          if (_tmpRelationships_outgoingfiles != null) {
            final Links _tmpRelationships_outgoingfiles_links = _tmpRelationships_outgoingfiles.getLinks();
            if (_tmpRelationships_outgoingfiles_links != null) {
              if (_tmpRelationships_outgoingfiles_links.getSelf() == null) {
                statement.bindNull(195);
              } else {
                statement.bindString(195, _tmpRelationships_outgoingfiles_links.getSelf());
              }
              if (_tmpRelationships_outgoingfiles_links.getRelated() == null) {
                statement.bindNull(196);
              } else {
                statement.bindString(196, _tmpRelationships_outgoingfiles_links.getRelated());
              }
            } else {
              statement.bindNull(197);
              statement.bindNull(198);
            }
          } else {
            statement.bindNull(199);
            statement.bindNull(200);
          }
          final Link _tmpRelationships_unzip = _tmpRelationships.getUnzip();
          if (_tmpRelationships_unzip != null) {
            final Links _tmpRelationships_unzip_links = _tmpRelationships_unzip.getLinks();
            if (_tmpRelationships_unzip_links != null) {
              if (_tmpRelationships_unzip_links.getSelf() == null) {
                statement.bindNull(201);
              } else {
                statement.bindString(201, _tmpRelationships_unzip_links.getSelf());
              }
              if (_tmpRelationships_unzip_links.getRelated() == null) {
                statement.bindNull(202);
              } else {
                statement.bindString(202, _tmpRelationships_unzip_links.getRelated());
              }
            } else {
              statement.bindNull(203);
              statement.bindNull(204);
            }
          } else {
            statement.bindNull(205);
            statement.bindNull(206);
          }
          final Link _tmpRelationships_accesschartdata = _tmpRelationships.getAccesschartdata();
          if (_tmpRelationships_accesschartdata != null) {
            final Links _tmpRelationships_accesschartdata_links = _tmpRelationships_accesschartdata.getLinks();
            if (_tmpRelationships_accesschartdata_links != null) {
              if (_tmpRelationships_accesschartdata_links.getSelf() == null) {
                statement.bindNull(207);
              } else {
                statement.bindString(207, _tmpRelationships_accesschartdata_links.getSelf());
              }
              if (_tmpRelationships_accesschartdata_links.getRelated() == null) {
                statement.bindNull(208);
              } else {
                statement.bindString(208, _tmpRelationships_accesschartdata_links.getRelated());
              }
            } else {
              statement.bindNull(209);
              statement.bindNull(210);
            }
          } else {
            statement.bindNull(211);
            statement.bindNull(212);
          }
          final Link _tmpRelationships_resourceproperty = _tmpRelationships.getResourceproperty();
          if (_tmpRelationships_resourceproperty != null) {
            final Links _tmpRelationships_resourceproperty_links = _tmpRelationships_resourceproperty.getLinks();
            if (_tmpRelationships_resourceproperty_links != null) {
              if (_tmpRelationships_resourceproperty_links.getSelf() == null) {
                statement.bindNull(213);
              } else {
                statement.bindString(213, _tmpRelationships_resourceproperty_links.getSelf());
              }
              if (_tmpRelationships_resourceproperty_links.getRelated() == null) {
                statement.bindNull(214);
              } else {
                statement.bindString(214, _tmpRelationships_resourceproperty_links.getRelated());
              }
            } else {
              statement.bindNull(215);
              statement.bindNull(216);
            }
          } else {
            statement.bindNull(217);
            statement.bindNull(218);
          }
          final Link _tmpRelationships_shortcut = _tmpRelationships.getShortcut();
          if (_tmpRelationships_shortcut != null) {
            final Links _tmpRelationships_shortcut_links = _tmpRelationships_shortcut.getLinks();
            if (_tmpRelationships_shortcut_links != null) {
              if (_tmpRelationships_shortcut_links.getSelf() == null) {
                statement.bindNull(219);
              } else {
                statement.bindString(219, _tmpRelationships_shortcut_links.getSelf());
              }
              if (_tmpRelationships_shortcut_links.getRelated() == null) {
                statement.bindNull(220);
              } else {
                statement.bindString(220, _tmpRelationships_shortcut_links.getRelated());
              }
            } else {
              statement.bindNull(221);
              statement.bindNull(222);
            }
          } else {
            statement.bindNull(223);
            statement.bindNull(224);
          }
          final Link _tmpRelationships_importfile = _tmpRelationships.getImportfile();
          if (_tmpRelationships_importfile != null) {
            final Links _tmpRelationships_importfile_links = _tmpRelationships_importfile.getLinks();
            if (_tmpRelationships_importfile_links != null) {
              if (_tmpRelationships_importfile_links.getSelf() == null) {
                statement.bindNull(225);
              } else {
                statement.bindString(225, _tmpRelationships_importfile_links.getSelf());
              }
              if (_tmpRelationships_importfile_links.getRelated() == null) {
                statement.bindNull(226);
              } else {
                statement.bindString(226, _tmpRelationships_importfile_links.getRelated());
              }
            } else {
              statement.bindNull(227);
              statement.bindNull(228);
            }
          } else {
            statement.bindNull(229);
            statement.bindNull(230);
          }
          final Link _tmpRelationships_previewzip = _tmpRelationships.getPreviewzip();
          if (_tmpRelationships_previewzip != null) {
            final Links _tmpRelationships_previewzip_links = _tmpRelationships_previewzip.getLinks();
            if (_tmpRelationships_previewzip_links != null) {
              if (_tmpRelationships_previewzip_links.getSelf() == null) {
                statement.bindNull(231);
              } else {
                statement.bindString(231, _tmpRelationships_previewzip_links.getSelf());
              }
              if (_tmpRelationships_previewzip_links.getRelated() == null) {
                statement.bindNull(232);
              } else {
                statement.bindString(232, _tmpRelationships_previewzip_links.getRelated());
              }
            } else {
              statement.bindNull(233);
              statement.bindNull(234);
            }
          } else {
            statement.bindNull(235);
            statement.bindNull(236);
          }
          final Link _tmpRelationships_tasks = _tmpRelationships.getTasks();
          if (_tmpRelationships_tasks != null) {
            final Links _tmpRelationships_tasks_links = _tmpRelationships_tasks.getLinks();
            if (_tmpRelationships_tasks_links != null) {
              if (_tmpRelationships_tasks_links.getSelf() == null) {
                statement.bindNull(237);
              } else {
                statement.bindString(237, _tmpRelationships_tasks_links.getSelf());
              }
              if (_tmpRelationships_tasks_links.getRelated() == null) {
                statement.bindNull(238);
              } else {
                statement.bindString(238, _tmpRelationships_tasks_links.getRelated());
              }
            } else {
              statement.bindNull(239);
              statement.bindNull(240);
            }
          } else {
            statement.bindNull(241);
            statement.bindNull(242);
          }
          final Link _tmpRelationships_custommetadata = _tmpRelationships.getCustommetadata();
          if (_tmpRelationships_custommetadata != null) {
            final Links _tmpRelationships_custommetadata_links = _tmpRelationships_custommetadata.getLinks();
            if (_tmpRelationships_custommetadata_links != null) {
              if (_tmpRelationships_custommetadata_links.getSelf() == null) {
                statement.bindNull(243);
              } else {
                statement.bindString(243, _tmpRelationships_custommetadata_links.getSelf());
              }
              if (_tmpRelationships_custommetadata_links.getRelated() == null) {
                statement.bindNull(244);
              } else {
                statement.bindString(244, _tmpRelationships_custommetadata_links.getRelated());
              }
            } else {
              statement.bindNull(245);
              statement.bindNull(246);
            }
          } else {
            statement.bindNull(247);
            statement.bindNull(248);
          }
          final Link _tmpRelationships_comments = _tmpRelationships.getComments();
          if (_tmpRelationships_comments != null) {
            final Links _tmpRelationships_comments_links = _tmpRelationships_comments.getLinks();
            if (_tmpRelationships_comments_links != null) {
              if (_tmpRelationships_comments_links.getSelf() == null) {
                statement.bindNull(249);
              } else {
                statement.bindString(249, _tmpRelationships_comments_links.getSelf());
              }
              if (_tmpRelationships_comments_links.getRelated() == null) {
                statement.bindNull(250);
              } else {
                statement.bindString(250, _tmpRelationships_comments_links.getRelated());
              }
            } else {
              statement.bindNull(251);
              statement.bindNull(252);
            }
          } else {
            statement.bindNull(253);
            statement.bindNull(254);
          }
          final Link _tmpRelationships_previewinfo = _tmpRelationships.getPreviewinfo();
          if (_tmpRelationships_previewinfo != null) {
            final Links _tmpRelationships_previewinfo_links = _tmpRelationships_previewinfo.getLinks();
            if (_tmpRelationships_previewinfo_links != null) {
              if (_tmpRelationships_previewinfo_links.getSelf() == null) {
                statement.bindNull(255);
              } else {
                statement.bindString(255, _tmpRelationships_previewinfo_links.getSelf());
              }
              if (_tmpRelationships_previewinfo_links.getRelated() == null) {
                statement.bindNull(256);
              } else {
                statement.bindString(256, _tmpRelationships_previewinfo_links.getRelated());
              }
            } else {
              statement.bindNull(257);
              statement.bindNull(258);
            }
          } else {
            statement.bindNull(259);
            statement.bindNull(260);
          }
          final Link _tmpRelationships_publiclink = _tmpRelationships.getPubliclink();
          if (_tmpRelationships_publiclink != null) {
            final Links _tmpRelationships_publiclink_links = _tmpRelationships_publiclink.getLinks();
            if (_tmpRelationships_publiclink_links != null) {
              if (_tmpRelationships_publiclink_links.getSelf() == null) {
                statement.bindNull(261);
              } else {
                statement.bindString(261, _tmpRelationships_publiclink_links.getSelf());
              }
              if (_tmpRelationships_publiclink_links.getRelated() == null) {
                statement.bindNull(262);
              } else {
                statement.bindString(262, _tmpRelationships_publiclink_links.getRelated());
              }
            } else {
              statement.bindNull(263);
              statement.bindNull(264);
            }
          } else {
            statement.bindNull(265);
            statement.bindNull(266);
          }
          final Link _tmpRelationships_parentfolders = _tmpRelationships.getParentfolders();
          if (_tmpRelationships_parentfolders != null) {
            final Links _tmpRelationships_parentfolders_links = _tmpRelationships_parentfolders.getLinks();
            if (_tmpRelationships_parentfolders_links != null) {
              if (_tmpRelationships_parentfolders_links.getSelf() == null) {
                statement.bindNull(267);
              } else {
                statement.bindString(267, _tmpRelationships_parentfolders_links.getSelf());
              }
              if (_tmpRelationships_parentfolders_links.getRelated() == null) {
                statement.bindNull(268);
              } else {
                statement.bindString(268, _tmpRelationships_parentfolders_links.getRelated());
              }
            } else {
              statement.bindNull(269);
              statement.bindNull(270);
            }
          } else {
            statement.bindNull(271);
            statement.bindNull(272);
          }
          final Link _tmpRelationships_versions = _tmpRelationships.getVersions();
          if (_tmpRelationships_versions != null) {
            final Links _tmpRelationships_versions_links = _tmpRelationships_versions.getLinks();
            if (_tmpRelationships_versions_links != null) {
              if (_tmpRelationships_versions_links.getSelf() == null) {
                statement.bindNull(273);
              } else {
                statement.bindString(273, _tmpRelationships_versions_links.getSelf());
              }
              if (_tmpRelationships_versions_links.getRelated() == null) {
                statement.bindNull(274);
              } else {
                statement.bindString(274, _tmpRelationships_versions_links.getRelated());
              }
            } else {
              statement.bindNull(275);
              statement.bindNull(276);
            }
          } else {
            statement.bindNull(277);
            statement.bindNull(278);
          }
          final Link _tmpRelationships_supportshare = _tmpRelationships.getSupportshare();
          if (_tmpRelationships_supportshare != null) {
            final Links _tmpRelationships_supportshare_links = _tmpRelationships_supportshare.getLinks();
            if (_tmpRelationships_supportshare_links != null) {
              if (_tmpRelationships_supportshare_links.getSelf() == null) {
                statement.bindNull(279);
              } else {
                statement.bindString(279, _tmpRelationships_supportshare_links.getSelf());
              }
              if (_tmpRelationships_supportshare_links.getRelated() == null) {
                statement.bindNull(280);
              } else {
                statement.bindString(280, _tmpRelationships_supportshare_links.getRelated());
              }
            } else {
              statement.bindNull(281);
              statement.bindNull(282);
            }
          } else {
            statement.bindNull(283);
            statement.bindNull(284);
          }
          final Link _tmpRelationships_timeline = _tmpRelationships.getTimeline();
          if (_tmpRelationships_timeline != null) {
            final Links _tmpRelationships_timeline_links = _tmpRelationships_timeline.getLinks();
            if (_tmpRelationships_timeline_links != null) {
              if (_tmpRelationships_timeline_links.getSelf() == null) {
                statement.bindNull(285);
              } else {
                statement.bindString(285, _tmpRelationships_timeline_links.getSelf());
              }
              if (_tmpRelationships_timeline_links.getRelated() == null) {
                statement.bindNull(286);
              } else {
                statement.bindString(286, _tmpRelationships_timeline_links.getRelated());
              }
            } else {
              statement.bindNull(287);
              statement.bindNull(288);
            }
          } else {
            statement.bindNull(289);
            statement.bindNull(290);
          }
          final Link _tmpRelationships_accessdata = _tmpRelationships.getAccessdata();
          if (_tmpRelationships_accessdata != null) {
            final Links _tmpRelationships_accessdata_links = _tmpRelationships_accessdata.getLinks();
            if (_tmpRelationships_accessdata_links != null) {
              if (_tmpRelationships_accessdata_links.getSelf() == null) {
                statement.bindNull(291);
              } else {
                statement.bindString(291, _tmpRelationships_accessdata_links.getSelf());
              }
              if (_tmpRelationships_accessdata_links.getRelated() == null) {
                statement.bindNull(292);
              } else {
                statement.bindString(292, _tmpRelationships_accessdata_links.getRelated());
              }
            } else {
              statement.bindNull(293);
              statement.bindNull(294);
            }
          } else {
            statement.bindNull(295);
            statement.bindNull(296);
          }
          final Link _tmpRelationships_breadcrumbs = _tmpRelationships.getBreadcrumbs();
          if (_tmpRelationships_breadcrumbs != null) {
            final Links _tmpRelationships_breadcrumbs_links = _tmpRelationships_breadcrumbs.getLinks();
            if (_tmpRelationships_breadcrumbs_links != null) {
              if (_tmpRelationships_breadcrumbs_links.getSelf() == null) {
                statement.bindNull(297);
              } else {
                statement.bindString(297, _tmpRelationships_breadcrumbs_links.getSelf());
              }
              if (_tmpRelationships_breadcrumbs_links.getRelated() == null) {
                statement.bindNull(298);
              } else {
                statement.bindString(298, _tmpRelationships_breadcrumbs_links.getRelated());
              }
            } else {
              statement.bindNull(299);
              statement.bindNull(300);
            }
          } else {
            statement.bindNull(301);
            statement.bindNull(302);
          }
          final Link _tmpRelationships_entity = _tmpRelationships.getEntity();
          if (_tmpRelationships_entity != null) {
            final Links _tmpRelationships_entity_links = _tmpRelationships_entity.getLinks();
            if (_tmpRelationships_entity_links != null) {
              if (_tmpRelationships_entity_links.getSelf() == null) {
                statement.bindNull(303);
              } else {
                statement.bindString(303, _tmpRelationships_entity_links.getSelf());
              }
              if (_tmpRelationships_entity_links.getRelated() == null) {
                statement.bindNull(304);
              } else {
                statement.bindString(304, _tmpRelationships_entity_links.getRelated());
              }
            } else {
              statement.bindNull(305);
              statement.bindNull(306);
            }
          } else {
            statement.bindNull(307);
            statement.bindNull(308);
          }
          final Link _tmpRelationships_statistics = _tmpRelationships.getStatistics();
          if (_tmpRelationships_statistics != null) {
            final Links _tmpRelationships_statistics_links = _tmpRelationships_statistics.getLinks();
            if (_tmpRelationships_statistics_links != null) {
              if (_tmpRelationships_statistics_links.getSelf() == null) {
                statement.bindNull(309);
              } else {
                statement.bindString(309, _tmpRelationships_statistics_links.getSelf());
              }
              if (_tmpRelationships_statistics_links.getRelated() == null) {
                statement.bindNull(310);
              } else {
                statement.bindString(310, _tmpRelationships_statistics_links.getRelated());
              }
            } else {
              statement.bindNull(311);
              statement.bindNull(312);
            }
          } else {
            statement.bindNull(313);
            statement.bindNull(314);
          }
          final Link _tmpRelationships_appdata = _tmpRelationships.getAppdata();
          if (_tmpRelationships_appdata != null) {
            final Links _tmpRelationships_appdata_links = _tmpRelationships_appdata.getLinks();
            if (_tmpRelationships_appdata_links != null) {
              if (_tmpRelationships_appdata_links.getSelf() == null) {
                statement.bindNull(315);
              } else {
                statement.bindString(315, _tmpRelationships_appdata_links.getSelf());
              }
              if (_tmpRelationships_appdata_links.getRelated() == null) {
                statement.bindNull(316);
              } else {
                statement.bindString(316, _tmpRelationships_appdata_links.getRelated());
              }
            } else {
              statement.bindNull(317);
              statement.bindNull(318);
            }
          } else {
            statement.bindNull(319);
            statement.bindNull(320);
          }
          final Link _tmpRelationships_permissions = _tmpRelationships.getPermissions();
          if (_tmpRelationships_permissions != null) {
            final Links _tmpRelationships_permissions_links = _tmpRelationships_permissions.getLinks();
            if (_tmpRelationships_permissions_links != null) {
              if (_tmpRelationships_permissions_links.getSelf() == null) {
                statement.bindNull(321);
              } else {
                statement.bindString(321, _tmpRelationships_permissions_links.getSelf());
              }
              if (_tmpRelationships_permissions_links.getRelated() == null) {
                statement.bindNull(322);
              } else {
                statement.bindString(322, _tmpRelationships_permissions_links.getRelated());
              }
            } else {
              statement.bindNull(323);
              statement.bindNull(324);
            }
          } else {
            statement.bindNull(325);
            statement.bindNull(326);
          }
          final Link _tmpRelationships_saveastemplate = _tmpRelationships.getSaveastemplate();
          if (_tmpRelationships_saveastemplate != null) {
            final Links _tmpRelationships_saveastemplate_links = _tmpRelationships_saveastemplate.getLinks();
            if (_tmpRelationships_saveastemplate_links != null) {
              if (_tmpRelationships_saveastemplate_links.getSelf() == null) {
                statement.bindNull(327);
              } else {
                statement.bindString(327, _tmpRelationships_saveastemplate_links.getSelf());
              }
              if (_tmpRelationships_saveastemplate_links.getRelated() == null) {
                statement.bindNull(328);
              } else {
                statement.bindString(328, _tmpRelationships_saveastemplate_links.getRelated());
              }
            } else {
              statement.bindNull(329);
              statement.bindNull(330);
            }
          } else {
            statement.bindNull(331);
            statement.bindNull(332);
          }
          final Link _tmpRelationships_submissions = _tmpRelationships.getSubmissions();
          if (_tmpRelationships_submissions != null) {
            final Links _tmpRelationships_submissions_links = _tmpRelationships_submissions.getLinks();
            if (_tmpRelationships_submissions_links != null) {
              if (_tmpRelationships_submissions_links.getSelf() == null) {
                statement.bindNull(333);
              } else {
                statement.bindString(333, _tmpRelationships_submissions_links.getSelf());
              }
              if (_tmpRelationships_submissions_links.getRelated() == null) {
                statement.bindNull(334);
              } else {
                statement.bindString(334, _tmpRelationships_submissions_links.getRelated());
              }
            } else {
              statement.bindNull(335);
              statement.bindNull(336);
            }
          } else {
            statement.bindNull(337);
            statement.bindNull(338);
          }
        } else {
          statement.bindNull(339);
          statement.bindNull(340);
          statement.bindNull(341);
          statement.bindNull(342);
          statement.bindNull(343);
          statement.bindNull(344);
          statement.bindNull(345);
          statement.bindNull(346);
          statement.bindNull(347);
          statement.bindNull(348);
          statement.bindNull(349);
          statement.bindNull(350);
          statement.bindNull(351);
          statement.bindNull(352);
          statement.bindNull(353);
          statement.bindNull(354);
          statement.bindNull(355);
          statement.bindNull(356);
          statement.bindNull(357);
          statement.bindNull(358);
          statement.bindNull(359);
          statement.bindNull(360);
          statement.bindNull(361);
          statement.bindNull(362);
          statement.bindNull(363);
          statement.bindNull(364);
          statement.bindNull(365);
          statement.bindNull(366);
          statement.bindNull(367);
          statement.bindNull(368);
          statement.bindNull(369);
          statement.bindNull(370);
          statement.bindNull(371);
          statement.bindNull(372);
          statement.bindNull(373);
          statement.bindNull(374);
          statement.bindNull(375);
          statement.bindNull(376);
          statement.bindNull(377);
          statement.bindNull(378);
          statement.bindNull(379);
          statement.bindNull(380);
          statement.bindNull(381);
          statement.bindNull(382);
          statement.bindNull(383);
          statement.bindNull(384);
          statement.bindNull(385);
          statement.bindNull(386);
          statement.bindNull(387);
          statement.bindNull(388);
          statement.bindNull(389);
          statement.bindNull(390);
          statement.bindNull(391);
          statement.bindNull(392);
          statement.bindNull(393);
          statement.bindNull(394);
          statement.bindNull(395);
          statement.bindNull(396);
          statement.bindNull(397);
          statement.bindNull(398);
          statement.bindNull(399);
          statement.bindNull(400);
          statement.bindNull(401);
          statement.bindNull(402);
          statement.bindNull(403);
          statement.bindNull(404);
          statement.bindNull(405);
          statement.bindNull(406);
          statement.bindNull(407);
          statement.bindNull(408);
          statement.bindNull(409);
          statement.bindNull(410);
          statement.bindNull(411);
          statement.bindNull(412);
          statement.bindNull(413);
          statement.bindNull(414);
          statement.bindNull(415);
          statement.bindNull(416);
          statement.bindNull(417);
          statement.bindNull(418);
          statement.bindNull(419);
          statement.bindNull(420);
          statement.bindNull(421);
          statement.bindNull(422);
          statement.bindNull(423);
          statement.bindNull(424);
          statement.bindNull(425);
          statement.bindNull(426);
          statement.bindNull(427);
          statement.bindNull(428);
          statement.bindNull(429);
          statement.bindNull(430);
          statement.bindNull(431);
          statement.bindNull(432);
          statement.bindNull(433);
          statement.bindNull(434);
          statement.bindNull(435);
          statement.bindNull(436);
          statement.bindNull(437);
          statement.bindNull(438);
          statement.bindNull(439);
          statement.bindNull(440);
          statement.bindNull(441);
          statement.bindNull(442);
          statement.bindNull(443);
          statement.bindNull(444);
          statement.bindNull(445);
          statement.bindNull(446);
        }
        final Links _tmpLinks = entity.getLinks();
        if (_tmpLinks != null) {
          if (_tmpLinks.getSelf() == null) {
            statement.bindNull(447);
          } else {
            statement.bindString(447, _tmpLinks.getSelf());
          }
          if (_tmpLinks.getRelated() == null) {
            statement.bindNull(448);
          } else {
            statement.bindString(448, _tmpLinks.getRelated());
          }
        } else {
          statement.bindNull(449);
          statement.bindNull(450);
        }
      }
    };
    this.__deletionAdapterOfLabel = new EntityDeletionOrUpdateAdapter<Label>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `label` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Label entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    // Built once for updateLabel. An UPDATE changes matching rows in place and never adds a row,
    // unlike the insertion adapter.
    this.__updateAdapterOfLabel = new EntityDeletionOrUpdateAdapter<Label>(__db) {
      // Supplies the SQL that the update adapter compiles; the SET list rewrites every column of
      // the row, id included.
      @Override
      protected String createQuery() {
        // OR ABORT is SQLite's default conflict handling: a constraint violation undoes this
        // statement and raises an error. In updateLabel that error reaches the finally block
        // without passing setTransactionSuccessful, so the whole transaction rolls back.
        return "UPDATE OR ABORT `label` SET `id` = ?,`type` = ?,`labelAttributeslabelId` = ?,`labelAttributesname` = ?,`labelAttributesteamId` = ?,`labelAttributesindex` = ?,`labelAttributescolor` = ?,`labelAttributestype` = ?,`privatespace_self` = ?,`privatespace_related` = ?,`teams_self` = ?,`teams_related` = ?,`devices_self` = ?,`devices_related` = ?,`records_self` = ?,`records_related` = ?,`enterprise_self` = ?,`enterprise_related` = ?,`libraries_self` = ?,`libraries_related` = ?,`favoritedfiles_self` = ?,`favoritedfiles_related` = ?,`groups_self` = ?,`groups_related` = ?,`recentfiles_self` = ?,`recentfiles_related` = ?,`license_self` = ?,`license_related` = ?,`recordsuggestions_self` = ?,`recordsuggestions_related` = ?,`organization_self` = ?,`organization_related` = ?,`collaborators_self` = ?,`collaborators_related` = ?,`unreadfiles_self` = ?,`unreadfiles_related` = ?,`notifications_self` = ?,`notifications_related` = ?,`contacts_self` = ?,`contacts_related` = ?,`apps_self` = ?,`apps_related` = ?,`folders_self` = ?,`folders_related` = ?,`workspaces_self` = ?,`workspaces_related` = ?,`users_self` = ?,`users_related` = ?,`events_self` = ?,`events_related` = ?,`currentuser_self` = ?,`currentuser_related` = ?,`settings_self` = ?,`settings_related` = ?,`deletedfiles_self` = ?,`deletedfiles_related` = ?,`incomingfiles_self` = ?,`incomingfiles_related` = ?,`files_self` = ?,`files_related` = ?,`links_self` = ?,`links_related` = ?,`trashedfiles_self` = ?,`trashedfiles_related` = ?,`incomingfolders_self` = ?,`incomingfolders_related` = ?,`copy_self` = ?,`copy_related` = ?,`outgoingfiles_self` = ?,`outgoingfiles_related` = ?,`unzip_self` = ?,`unzip_related` = ?,`accesschartdata_self` = ?,`accesschartdata_related` = ?,`resourceproperty_self` = ?,`resourceproperty_related` = ?,`shortcut_self` = ?,`shortcut_related` = ?,`importfile_self` = ?,`importfile_related` = ?,`previewzip_self` = ?,`previewzip_related` = ?,`tasks_self` = ?,`tasks_related` = ?,`custommetadata_self` = ?,`custommetadata_related` = ?,`comments_self` = ?,`comments_related` = ?,`previewinfo_self` = ?,`previewinfo_related` = ?,`publiclink_self` = ?,`publiclink_related` = ?,`parentfolders_self` = ?,`parentfolders_related` = ?,`versions_self` = ?,`versions_related` = ?,`supportshare_self` = ?,`supportshare_related` = ?,`timeline_self` = ?,`timeline_related` = ?,`accessdata_self` = ?,`accessdata_related` = ?,`breadcrumbs_self` = ?,`breadcrumbs_related` = ?,`entity_self` = ?,`entity_related` = ?,`statistics_self` = ?,`statistics_related` = ?,`appdata_self` = ?,`appdata_related` = ?,`permissions_self` = ?,`permissions_related` = ?,`saveastemplate_self` = ?,`saveastemplate_related` = ?,`submissions_self` = ?,`submissions_related` = ?,`self` = ?,`related` = ? WHERE `id` = ?";
      }

      // Binds a Label for the UPDATE. The leading parameters mirror the insertion bind and follow
      // the same null rules, with bindNull for every absent value.
      @Override
      protected void bind(final SupportSQLiteStatement statement, final Label entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        final LabelAttributes _tmpLabelAttributes = entity.getLabelAttributes();
        // As in the insert, present attributes fill parameters 3 to 8 in the order of the SET
        // list: labelId, name, teamId, index, color, type.
        if (_tmpLabelAttributes != null) {
          if (_tmpLabelAttributes.getLabelId() == null) {
            statement.bindNull(3);
          } else {
            statement.bindString(3, _tmpLabelAttributes.getLabelId());
          }
          if (_tmpLabelAttributes.getName() == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, _tmpLabelAttributes.getName());
          }
          if (_tmpLabelAttributes.getTeamId() == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, _tmpLabelAttributes.getTeamId());
          }
          // The same unboxing guard as in the insert: bindLong receives the index only when it is
          // non-null.
          if (_tmpLabelAttributes.getIndex() == null) {
            statement.bindNull(6);
          } else {
            statement.bindLong(6, _tmpLabelAttributes.getIndex());
          }
          if (_tmpLabelAttributes.getColor() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpLabelAttributes.getColor());
          }
          // The attribute type is numeric here as well, bound with bindLong so that the update
          // writes the same kind of value the insert wrote.
          if (_tmpLabelAttributes.getType() == null) {
            statement.bindNull(8);
          } else {
            statement.bindLong(8, _tmpLabelAttributes.getType());
          }
        } else {
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
        }
        final Relationships _tmpRelationships = entity.getRelationships();
        if (_tmpRelationships != null) {
          final Link _tmpRelationships_privatespace = _tmpRelationships.getPrivatespace();
          if (_tmpRelationships_privatespace != null) {
            final Links _tmpRelationships_privatespace_links = _tmpRelationships_privatespace.getLinks();
            if (_tmpRelationships_privatespace_links != null) {
              if (_tmpRelationships_privatespace_links.getSelf() == null) {
                statement.bindNull(15);
              } else {
                statement.bindString(15, _tmpRelationships_privatespace_links.getSelf());
              }
              if (_tmpRelationships_privatespace_links.getRelated() == null) {
                statement.bindNull(16);
              } else {
                statement.bindString(16, _tmpRelationships_privatespace_links.getRelated());
              }
            } else {
              statement.bindNull(17);
              statement.bindNull(18);
            }
          } else {
            statement.bindNull(19);
            statement.bindNull(20);
          }
          final Link _tmpRelationships_teams = _tmpRelationships.getTeams();
          if (_tmpRelationships_teams != null) {
            final Links _tmpRelationships_teams_links = _tmpRelationships_teams.getLinks();
            if (_tmpRelationships_teams_links != null) {
              if (_tmpRelationships_teams_links.getSelf() == null) {
                statement.bindNull(21);
              } else {
                statement.bindString(21, _tmpRelationships_teams_links.getSelf());
              }
              if (_tmpRelationships_teams_links.getRelated() == null) {
                statement.bindNull(22);
              } else {
                statement.bindString(22, _tmpRelationships_teams_links.getRelated());
              }
            } else {
              statement.bindNull(23);
              statement.bindNull(24);
            }
          } else {
            statement.bindNull(25);
            statement.bindNull(26);
          }
          final Link _tmpRelationships_devices = _tmpRelationships.getDevices();
          if (_tmpRelationships_devices != null) {
            final Links _tmpRelationships_devices_links = _tmpRelationships_devices.getLinks();
            if (_tmpRelationships_devices_links != null) {
              if (_tmpRelationships_devices_links.getSelf() == null) {
                statement.bindNull(27);
              } else {
                statement.bindString(27, _tmpRelationships_devices_links.getSelf());
              }
              if (_tmpRelationships_devices_links.getRelated() == null) {
                statement.bindNull(28);
              } else {
                statement.bindString(28, _tmpRelationships_devices_links.getRelated());
              }
            } else {
              statement.bindNull(29);
              statement.bindNull(30);
            }
          } else {
            statement.bindNull(31);
            statement.bindNull(32);
          }
          final Link _tmpRelationships_records = _tmpRelationships.getRecords();
          if (_tmpRelationships_records != null) {
            final Links _tmpRelationships_records_links = _tmpRelationships_records.getLinks();
            if (_tmpRelationships_records_links != null) {
              if (_tmpRelationships_records_links.getSelf() == null) {
                statement.bindNull(33);
              } else {
                statement.bindString(33, _tmpRelationships_records_links.getSelf());
              }
              if (_tmpRelationships_records_links.getRelated() == null) {
                statement.bindNull(34);
              } else {
                statement.bindString(34, _tmpRelationships_records_links.getRelated());
              }
            } else {
              statement.bindNull(35);
              statement.bindNull(36);
            }
          } else {
            statement.bindNull(37);
            statement.bindNull(38);
          }
          final Link _tmpRelationships_enterprise = _tmpRelationships.getEnterprise();
          if (_tmpRelationships_enterprise != null) {
            final Links _tmpRelationships_enterprise_links = _tmpRelationships_enterprise.getLinks();
            if (_tmpRelationships_enterprise_links != null) {
              if (_tmpRelationships_enterprise_links.getSelf() == null) {
                statement.bindNull(39);
              } else {
                statement.bindString(39, _tmpRelationships_enterprise_links.getSelf());
              }
              if (_tmpRelationships_enterprise_links.getRelated() == null) {
                statement.bindNull(40);
              } else {
                statement.bindString(40, _tmpRelationships_enterprise_links.getRelated());
              }
            } else {
              statement.bindNull(41);
              statement.bindNull(42);
            }
          } else {
            statement.bindNull(43);
            statement.bindNull(44);
          }
          final Link _tmpRelationships_libraries = _tmpRelationships.getLibraries();
          if (_tmpRelationships_libraries != null) {
            final Links _tmpRelationships_libraries_links = _tmpRelationships_libraries.getLinks();
            if (_tmpRelationships_libraries_links != null) {
              if (_tmpRelationships_libraries_links.getSelf() == null) {
                statement.bindNull(45);
              } else {
                statement.bindString(45, _tmpRelationships_libraries_links.getSelf());
              }
              if (_tmpRelationships_libraries_links.getRelated() == null) {
                statement.bindNull(46);
              } else {
                statement.bindString(46, _tmpRelationships_libraries_links.getRelated());
              }
            } else {
              statement.bindNull(47);
              statement.bindNull(48);
            }
          } else {
            statement.bindNull(49);
            statement.bindNull(50);
          }
          final Link _tmpRelationships_favoritedfiles = _tmpRelationships.getFavoritedfiles();
          if (_tmpRelationships_favoritedfiles != null) {
            final Links _tmpRelationships_favoritedfiles_links = _tmpRelationships_favoritedfiles.getLinks();
            if (_tmpRelationships_favoritedfiles_links != null) {
              if (_tmpRelationships_favoritedfiles_links.getSelf() == null) {
                statement.bindNull(51);
              } else {
                statement.bindString(51, _tmpRelationships_favoritedfiles_links.getSelf());
              }
              if (_tmpRelationships_favoritedfiles_links.getRelated() == null) {
                statement.bindNull(52);
              } else {
                statement.bindString(52, _tmpRelationships_favoritedfiles_links.getRelated());
              }
            } else {
              statement.bindNull(53);
              statement.bindNull(54);
            }
          } else {
            statement.bindNull(55);
            statement.bindNull(56);
          }
          final Link _tmpRelationships_groups = _tmpRelationships.getGroups();
          if (_tmpRelationships_groups != null) {
            final Links _tmpRelationships_groups_links = _tmpRelationships_groups.getLinks();
            if (_tmpRelationships_groups_links != null) {
              if (_tmpRelationships_groups_links.getSelf() == null) {
                statement.bindNull(57);
              } else {
                statement.bindString(57, _tmpRelationships_groups_links.getSelf());
              }
              if (_tmpRelationships_groups_links.getRelated() == null) {
                statement.bindNull(58);
              } else {
                statement.bindString(58, _tmpRelationships_groups_links.getRelated());
              }
            } else {
              statement.bindNull(59);
              statement.bindNull(60);
            }
          } else {
            statement.bindNull(61);
            statement.bindNull(62);
          }
          final Link _tmpRelationships_recentfiles = _tmpRelationships.getRecentfiles();
          if (_tmpRelationships_recentfiles != null) {
            final Links _tmpRelationships_recentfiles_links = _tmpRelationships_recentfiles.getLinks();
            if (_tmpRelationships_recentfiles_links != null) {
              if (_tmpRelationships_recentfiles_links.getSelf() == null) {
                statement.bindNull(63);
              } else {
                statement.bindString(63, _tmpRelationships_recentfiles_links.getSelf());
              }
              if (_tmpRelationships_recentfiles_links.getRelated() == null) {
                statement.bindNull(64);
              } else {
                statement.bindString(64, _tmpRelationships_recentfiles_links.getRelated());
              }
            } else {
              statement.bindNull(65);
              statement.bindNull(66);
            }
          } else {
            statement.bindNull(67);
            statement.bindNull(68);
          }
          final Link _tmpRelationships_license = _tmpRelationships.getLicense();
          if (_tmpRelationships_license != null) {
            final Links _tmpRelationships_license_links = _tmpRelationships_license.getLinks();
            if (_tmpRelationships_license_links != null) {
              if (_tmpRelationships_license_links.getSelf() == null) {
                statement.bindNull(69);
              } else {
                statement.bindString(69, _tmpRelationships_license_links.getSelf());
              }
              if (_tmpRelationships_license_links.getRelated() == null) {
                statement.bindNull(70);
              } else {
                statement.bindString(70, _tmpRelationships_license_links.getRelated());
              }
            } else {
              statement.bindNull(71);
              statement.bindNull(72);
            }
          } else {
            statement.bindNull(73);
            statement.bindNull(74);
          }
          final Link _tmpRelationships_recordsuggestions = _tmpRelationships.getRecordsuggestions();
          if (_tmpRelationships_recordsuggestions != null) {
            final Links _tmpRelationships_recordsuggestions_links = _tmpRelationships_recordsuggestions.getLinks();
            if (_tmpRelationships_recordsuggestions_links != null) {
              if (_tmpRelationships_recordsuggestions_links.getSelf() == null) {
                statement.bindNull(75);
              } else {
                statement.bindString(75, _tmpRelationships_recordsuggestions_links.getSelf());
              }
              if (_tmpRelationships_recordsuggestions_links.getRelated() == null) {
                statement.bindNull(76);
              } else {
                statement.bindString(76, _tmpRelationships_recordsuggestions_links.getRelated());
              }
            } else {
              statement.bindNull(77);
              statement.bindNull(78);
            }
          } else {
            statement.bindNull(79);
            statement.bindNull(80);
          }
          final Link _tmpRelationships_organization = _tmpRelationships.getOrganization();
          if (_tmpRelationships_organization != null) {
            final Links _tmpRelationships_organization_links = _tmpRelationships_organization.getLinks();
            if (_tmpRelationships_organization_links != null) {
              if (_tmpRelationships_organization_links.getSelf() == null) {
                statement.bindNull(81);
              } else {
                statement.bindString(81, _tmpRelationships_organization_links.getSelf());
              }
              if (_tmpRelationships_organization_links.getRelated() == null) {
                statement.bindNull(82);
              } else {
                statement.bindString(82, _tmpRelationships_organization_links.getRelated());
              }
            } else {
              statement.bindNull(83);
              statement.bindNull(84);
            }
          } else {
            statement.bindNull(85);
            statement.bindNull(86);
          }
          final Link _tmpRelationships_collaborators = _tmpRelationships.getCollaborators();
          if (_tmpRelationships_collaborators != null) {
            final Links _tmpRelationships_collaborators_links = _tmpRelationships_collaborators.getLinks();
            if (_tmpRelationships_collaborators_links != null) {
              if (_tmpRelationships_collaborators_links.getSelf() == null) {
                statement.bindNull(87);
              } else {
                statement.bindString(87, _tmpRelationships_collaborators_links.getSelf());
              }
              if (_tmpRelationships_collaborators_links.getRelated() == null) {
                statement.bindNull(88);
              } else {
                statement.bindString(88, _tmpRelationships_collaborators_links.getRelated());
              }
            } else {
              statement.bindNull(89);
              statement.bindNull(90);
            }
          } else {
            statement.bindNull(91);
            statement.bindNull(92);
          }
          final Link _tmpRelationships_unreadfiles = _tmpRelationships.getUnreadfiles();
          if (_tmpRelationships_unreadfiles != null) {
            final Links _tmpRelationships_unreadfiles_links = _tmpRelationships_unreadfiles.getLinks();
            if (_tmpRelationships_unreadfiles_links != null) {
              if (_tmpRelationships_unreadfiles_links.getSelf() == null) {
                statement.bindNull(93);
              } else {
                statement.bindString(93, _tmpRelationships_unreadfiles_links.getSelf());
              }
              if (_tmpRelationships_unreadfiles_links.getRelated() == null) {
                statement.bindNull(94);
              } else {
                statement.bindString(94, _tmpRelationships_unreadfiles_links.getRelated());
              }
            } else {
              statement.bindNull(95);
              statement.bindNull(96);
            }
          } else {
            statement.bindNull(97);
            statement.bindNull(98);
          }
          final Link _tmpRelationships_notifications = _tmpRelationships.getNotifications();
          if (_tmpRelationships_notifications != null) {
            final Links _tmpRelationships_notifications_links = _tmpRelationships_notifications.getLinks();
            if (_tmpRelationships_notifications_links != null) {
              if (_tmpRelationships_notifications_links.getSelf() == null) {
                statement.bindNull(99);
              } else {
                statement.bindString(99, _tmpRelationships_notifications_links.getSelf());
              }
              if (_tmpRelationships_notifications_links.getRelated() == null) {
                statement.bindNull(100);
              } else {
                statement.bindString(100, _tmpRelationships_notifications_links.getRelated());
              }
            } else {
              statement.bindNull(101);
              statement.bindNull(102);
            }
          } else {
            statement.bindNull(103);
            statement.bindNull(104);
          }
          final Link _tmpRelationships_contacts = _tmpRelationships.getContacts();
          if (_tmpRelationships_contacts != null) {
            final Links _tmpRelationships_contacts_links = _tmpRelationships_contacts.getLinks();
            if (_tmpRelationships_contacts_links != null) {
              if (_tmpRelationships_contacts_links.getSelf() == null) {
                statement.bindNull(105);
              } else {
                statement.bindString(105, _tmpRelationships_contacts_links.getSelf());
              }
              if (_tmpRelationships_contacts_links.getRelated() == null) {
                statement.bindNull(106);
              } else {
                statement.bindString(106, _tmpRelationships_contacts_links.getRelated());
              }
            } else {
              statement.bindNull(107);
              statement.bindNull(108);
            }
          } else {
            statement.bindNull(109);
            statement.bindNull(110);
          }
          final Link _tmpRelationships_apps = _tmpRelationships.getApps();
          if (_tmpRelationships_apps != null) {
            final Links _tmpRelationships_apps_links = _tmpRelationships_apps.getLinks();
            if (_tmpRelationships_apps_links != null) {
              if (_tmpRelationships_apps_links.getSelf() == null) {
                statement.bindNull(111);
              } else {
                statement.bindString(111, _tmpRelationships_apps_links.getSelf());
              }
              if (_tmpRelationships_apps_links.getRelated() == null) {
                statement.bindNull(112);
              } else {
                statement.bindString(112, _tmpRelationships_apps_links.getRelated());
              }
            } else {
              statement.bindNull(113);
              statement.bindNull(114);
            }
          } else {
            statement.bindNull(115);
            statement.bindNull(116);
          }
          final Link _tmpRelationships_folders = _tmpRelationships.getFolders();
          if (_tmpRelationships_folders != null) {
            final Links _tmpRelationships_folders_links = _tmpRelationships_folders.getLinks();
            if (_tmpRelationships_folders_links != null) {
              if (_tmpRelationships_folders_links.getSelf() == null) {
                statement.bindNull(117);
              } else {
                statement.bindString(117, _tmpRelationships_folders_links.getSelf());
              }
              if (_tmpRelationships_folders_links.getRelated() == null) {
                statement.bindNull(118);
              } else {
                statement.bindString(118, _tmpRelationships_folders_links.getRelated());
              }
            } else {
              statement.bindNull(119);
              statement.bindNull(120);
            }
          } else {
            statement.bindNull(121);
            statement.bindNull(122);
          }
          final Link _tmpRelationships_workspaces = _tmpRelationships.getWorkspaces();
          if (_tmpRelationships_workspaces != null) {
            final Links _tmpRelationships_workspaces_links = _tmpRelationships_workspaces.getLinks();
            if (_tmpRelationships_workspaces_links != null) {
              if (_tmpRelationships_workspaces_links.getSelf() == null) {
                statement.bindNull(123);
              } else {
                statement.bindString(123, _tmpRelationships_workspaces_links.getSelf());
              }
              if (_tmpRelationships_workspaces_links.getRelated() == null) {
                statement.bindNull(124);
              } else {
                statement.bindString(124, _tmpRelationships_workspaces_links.getRelated());
              }
            } else {
              statement.bindNull(125);
              statement.bindNull(126);
            }
          } else {
            statement.bindNull(127);
            statement.bindNull(128);
          }
          final Link _tmpRelationships_users = _tmpRelationships.getUsers();
          if (_tmpRelationships_users != null) {
            final Links _tmpRelationships_users_links = _tmpRelationships_users.getLinks();
            if (_tmpRelationships_users_links != null) {
              if (_tmpRelationships_users_links.getSelf() == null) {
                statement.bindNull(129);
              } else {
                statement.bindString(129, _tmpRelationships_users_links.getSelf());
              }
              if (_tmpRelationships_users_links.getRelated() == null) {
                statement.bindNull(130);
              } else {
                statement.bindString(130, _tmpRelationships_users_links.getRelated());
              }
            } else {
              statement.bindNull(131);
              statement.bindNull(132);
            }
          } else {
            statement.bindNull(133);
            statement.bindNull(134);
          }
          final Link _tmpRelationships_events = _tmpRelationships.getEvents();
          if (_tmpRelationships_events != null) {
            final Links _tmpRelationships_events_links = _tmpRelationships_events.getLinks();
            if (_tmpRelationships_events_links != null) {
              if (_tmpRelationships_events_links.getSelf() == null) {
                statement.bindNull(135);
              } else {
                statement.bindString(135, _tmpRelationships_events_links.getSelf());
              }
              if (_tmpRelationships_events_links.getRelated() == null) {
                statement.bindNull(136);
              } else {
                statement.bindString(136, _tmpRelationships_events_links.getRelated());
              }
            } else {
              statement.bindNull(137);
              statement.bindNull(138);
            }
          } else {
            statement.bindNull(139);
            statement.bindNull(140);
          }
          final Link _tmpRelationships_currentUser = _tmpRelationships.getCurrentUser();
          if (_tmpRelationships_currentUser != null) {
            final Links _tmpRelationships_currentUser_links = _tmpRelationships_currentUser.getLinks();
            if (_tmpRelationships_currentUser_links != null) {
              if (_tmpRelationships_currentUser_links.getSelf() == null) {
                statement.bindNull(141);
              } else {
                statement.bindString(141, _tmpRelationships_currentUser_links.getSelf());
              }
              if (_tmpRelationships_currentUser_links.getRelated() == null) {
                statement.bindNull(142);
              } else {
                statement.bindString(142, _tmpRelationships_currentUser_links.getRelated());
              }
            } else {
              statement.bindNull(143);
              statement.bindNull(144);
            }
          } else {
            statement.bindNull(145);
            statement.bindNull(146);
          }
          final Link _tmpRelationships_settings = _tmpRelationships.getSettings();
          if (_tmpRelationships_settings != null) {
            final Links _tmpRelationships_settings_links = _tmpRelationships_settings.getLinks();
            if (_tmpRelationships_settings_links != null) {
              if (_tmpRelationships_settings_links.getSelf() == null) {
                statement.bindNull(147);
              } else {
                statement.bindString(147, _tmpRelationships_settings_links.getSelf());
              }
              if (_tmpRelationships_settings_links.getRelated() == null) {
                statement.bindNull(148);
              } else {
                statement.bindString(148, _tmpRelationships_settings_links.getRelated());
              }
            } else {
              statement.bindNull(149);
              statement.bindNull(150);
            }
          } else {
            statement.bindNull(151);
            statement.bindNull(152);
          }
          final Link _tmpRelationships_deletedfiles = _tmpRelationships.getDeletedfiles();
          if (_tmpRelationships_deletedfiles != null) {
            final Links _tmpRelationships_deletedfiles_links = _tmpRelationships_deletedfiles.getLinks();
            if (_tmpRelationships_deletedfiles_links != null) {
              if (_tmpRelationships_deletedfiles_links.getSelf() == null) {
                statement.bindNull(153);
              } else {
                statement.bindString(153, _tmpRelationships_deletedfiles_links.getSelf());
              }
              if (_tmpRelationships_deletedfiles_links.getRelated() == null) {
                statement.bindNull(154);
              } else {
                statement.bindString(154, _tmpRelationships_deletedfiles_links.getRelated());
              }
            } else {
              statement.bindNull(155);
              statement.bindNull(156);
            }
          } else {
            statement.bindNull(157);
            statement.bindNull(158);
          }
          final Link _tmpRelationships_incomingfiles = _tmpRelationships.getIncomingfiles();
          if (_tmpRelationships_incomingfiles != null) {
            final Links _tmpRelationships_incomingfiles_links = _tmpRelationships_incomingfiles.getLinks();
            if (_tmpRelationships_incomingfiles_links != null) {
              if (_tmpRelationships_incomingfiles_links.getSelf() == null) {
                statement.bindNull(159);
              } else {
                statement.bindString(159, _tmpRelationships_incomingfiles_links.getSelf());
              }
              if (_tmpRelationships_incomingfiles_links.getRelated() == null) {
                statement.bindNull(160);
              } else {
                statement.bindString(160, _tmpRelationships_incomingfiles_links.getRelated());
              }
            } else {
              statement.bindNull(161);
              statement.bindNull(162);
            }
          } else {
            statement.bindNull(163);
            statement.bindNull(164);
          }
          final Link _tmpRelationships_files = _tmpRelationships.getFiles();
          if (_tmpRelationships_files != null) {
            final Links _tmpRelationships_files_links = _tmpRelationships_files.getLinks();
            if (_tmpRelationships_files_links != null) {
              if (_tmpRelationships_files_links.getSelf() == null) {
                statement.bindNull(165);
              } else {
                statement.bindString(165, _tmpRelationships_files_links.getSelf());
              }
              if (_tmpRelationships_files_links.getRelated() == null) {
                statement.bindNull(166);
              } else {
                statement.bindString(166, _tmpRelationships_files_links.getRelated());
              }
            } else {
              statement.bindNull(167);
              statement.bindNull(168);
            }
          } else {
            statement.bindNull(169);
            statement.bindNull(170);
          }
          final Link _tmpRelationships_links = _tmpRelationships.getLinks();
          if (_tmpRelationships_links != null) {
            final Links _tmpRelationships_links_links = _tmpRelationships_links.getLinks();
            if (_tmpRelationships_links_links != null) {
              if (_tmpRelationships_links_links.getSelf() == null) {
                statement.bindNull(171);
              } else {
                statement.bindString(171, _tmpRelationships_links_links.getSelf());
              }
              if (_tmpRelationships_links_links.getRelated() == null) {
                statement.bindNull(172);
              } else {
                statement.bindString(172, _tmpRelationships_links_links.getRelated());
              }
            } else {
              statement.bindNull(173);
              statement.bindNull(174);
            }
          } else {
            statement.bindNull(175);
            statement.bindNull(176);
          }
          final Link _tmpRelationships_trashedfiles = _tmpRelationships.getTrashedfiles();
          if (_tmpRelationships_trashedfiles != null) {
            final Links _tmpRelationships_trashedfiles_links = _tmpRelationships_trashedfiles.getLinks();
            if (_tmpRelationships_trashedfiles_links != null) {
              if (_tmpRelationships_trashedfiles_links.getSelf() == null) {
                statement.bindNull(177);
              } else {
                statement.bindString(177, _tmpRelationships_trashedfiles_links.getSelf());
              }
              if (_tmpRelationships_trashedfiles_links.getRelated() == null) {
                statement.bindNull(178);
              } else {
                statement.bindString(178, _tmpRelationships_trashedfiles_links.getRelated());
              }
            } else {
              statement.bindNull(179);
              statement.bindNull(180);
            }
          } else {
            statement.bindNull(181);
            statement.bindNull(182);
          }
          final Link _tmpRelationships_incomingfolders = _tmpRelationships.getIncomingfolders();
          if (_tmpRelationships_incomingfolders != null) {
            final Links _tmpRelationships_incomingfolders_links = _tmpRelationships_incomingfolders.getLinks();
            if (_tmpRelationships_incomingfolders_links != null) {
              if (_tmpRelationships_incomingfolders_links.getSelf() == null) {
                statement.bindNull(183);
              } else {
                statement.bindString(183, _tmpRelationships_incomingfolders_links.getSelf());
              }
              if (_tmpRelationships_incomingfolders_links.getRelated() == null) {
                statement.bindNull(184);
              } else {
                statement.bindString(184, _tmpRelationships_incomingfolders_links.getRelated());
              }
            } else {
              statement.bindNull(185);
              statement.bindNull(186);
            }
          } else {
            statement.bindNull(187);
            statement.bindNull(188);
          }
          final Link _tmpRelationships_copy = _tmpRelationships.getCopy();
          if (_tmpRelationships_copy != null) {
            final Links _tmpRelationships_copy_links = _tmpRelationships_copy.getLinks();
            if (_tmpRelationships_copy_links != null) {
              if (_tmpRelationships_copy_links.getSelf() == null) {
                statement.bindNull(189);
              } else {
                statement.bindString(189, _tmpRelationships_copy_links.getSelf());
              }
              if (_tmpRelationships_copy_links.getRelated() == null) {
                statement.bindNull(190);
              } else {
                statement.bindString(190, _tmpRelationships_copy_links.getRelated());
              }
            } else {
              statement.bindNull(191);
              statement.bindNull(192);
            }
          } else {
            statement.bindNull(193);
            statement.bindNull(194);
          }
          final Link _tmpRelationships_outgoingfiles = _tmpRelationships.getOutgoingfiles();
          if (_tmpRelationships_outgoingfiles != null) {
            final Links _tmpRelationships_outgoingfiles_links = _tmpRelationships_outgoingfiles.getLinks();
            if (_tmpRelationships_outgoingfiles_links != null) {
              if (_tmpRelationships_outgoingfiles_links.getSelf() == null) {
                statement.bindNull(195);
              } else {
                statement.bindString(195, _tmpRelationships_outgoingfiles_links.getSelf());
              }
              if (_tmpRelationships_outgoingfiles_links.getRelated() == null) {
                statement.bindNull(196);
              } else {
                statement.bindString(196, _tmpRelationships_outgoingfiles_links.getRelated());
              }
            } else {
              statement.bindNull(197);
              statement.bindNull(198);
            }
          } else {
            statement.bindNull(199);
            statement.bindNull(200);
          }
          final Link _tmpRelationships_unzip = _tmpRelationships.getUnzip();
          if (_tmpRelationships_unzip != null) {
            final Links _tmpRelationships_unzip_links = _tmpRelationships_unzip.getLinks();
            if (_tmpRelationships_unzip_links != null) {
              if (_tmpRelationships_unzip_links.getSelf() == null) {
                statement.bindNull(201);
              } else {
                statement.bindString(201, _tmpRelationships_unzip_links.getSelf());
              }
              if (_tmpRelationships_unzip_links.getRelated() == null) {
                statement.bindNull(202);
              } else {
                statement.bindString(202, _tmpRelationships_unzip_links.getRelated());
              }
            } else {
              statement.bindNull(203);
              statement.bindNull(204);
            }
          } else {
            statement.bindNull(205);
            statement.bindNull(206);
          }
          final Link _tmpRelationships_accesschartdata = _tmpRelationships.getAccesschartdata();
          if (_tmpRelationships_accesschartdata != null) {
            final Links _tmpRelationships_accesschartdata_links = _tmpRelationships_accesschartdata.getLinks();
            if (_tmpRelationships_accesschartdata_links != null) {
              if (_tmpRelationships_accesschartdata_links.getSelf() == null) {
                statement.bindNull(207);
              } else {
                statement.bindString(207, _tmpRelationships_accesschartdata_links.getSelf());
              }
              if (_tmpRelationships_accesschartdata_links.getRelated() == null) {
                statement.bindNull(208);
              } else {
                statement.bindString(208, _tmpRelationships_accesschartdata_links.getRelated());
              }
            } else {
              statement.bindNull(209);
              statement.bindNull(210);
            }
          } else {
            statement.bindNull(211);
            statement.bindNull(212);
          }
          final Link _tmpRelationships_resourceproperty = _tmpRelationships.getResourceproperty();
          if (_tmpRelationships_resourceproperty != null) {
            final Links _tmpRelationships_resourceproperty_links = _tmpRelationships_resourceproperty.getLinks();
            if (_tmpRelationships_resourceproperty_links != null) {
              if (_tmpRelationships_resourceproperty_links.getSelf() == null) {
                statement.bindNull(213);
              } else {
                statement.bindString(213, _tmpRelationships_resourceproperty_links.getSelf());
              }
              if (_tmpRelationships_resourceproperty_links.getRelated() == null) {
                statement.bindNull(214);
              } else {
                statement.bindString(214, _tmpRelationships_resourceproperty_links.getRelated());
              }
            } else {
              statement.bindNull(215);
              statement.bindNull(216);
            }
          } else {
            statement.bindNull(217);
            statement.bindNull(218);
          }
          final Link _tmpRelationships_shortcut = _tmpRelationships.getShortcut();
          if (_tmpRelationships_shortcut != null) {
            final Links _tmpRelationships_shortcut_links = _tmpRelationships_shortcut.getLinks();
            if (_tmpRelationships_shortcut_links != null) {
              if (_tmpRelationships_shortcut_links.getSelf() == null) {
                statement.bindNull(219);
              } else {
                statement.bindString(219, _tmpRelationships_shortcut_links.getSelf());
              }
              if (_tmpRelationships_shortcut_links.getRelated() == null) {
                statement.bindNull(220);
              } else {
                statement.bindString(220, _tmpRelationships_shortcut_links.getRelated());
              }
            } else {
              statement.bindNull(221);
              statement.bindNull(222);
            }
          } else {
            statement.bindNull(223);
            statement.bindNull(224);
          }
          final Link _tmpRelationships_importfile = _tmpRelationships.getImportfile();
          if (_tmpRelationships_importfile != null) {
            final Links _tmpRelationships_importfile_links = _tmpRelationships_importfile.getLinks();
            if (_tmpRelationships_importfile_links != null) {
              if (_tmpRelationships_importfile_links.getSelf() == null) {
                statement.bindNull(225);
              } else {
                statement.bindString(225, _tmpRelationships_importfile_links.getSelf());
              }
              if (_tmpRelationships_importfile_links.getRelated() == null) {
                statement.bindNull(226);
              } else {
                statement.bindString(226, _tmpRelationships_importfile_links.getRelated());
              }
            } else {
              statement.bindNull(227);
              statement.bindNull(228);
            }
          } else {
            statement.bindNull(229);
            statement.bindNull(230);
          }
          final Link _tmpRelationships_previewzip = _tmpRelationships.getPreviewzip();
          if (_tmpRelationships_previewzip != null) {
            final Links _tmpRelationships_previewzip_links = _tmpRelationships_previewzip.getLinks();
            if (_tmpRelationships_previewzip_links != null) {
              if (_tmpRelationships_previewzip_links.getSelf() == null) {
                statement.bindNull(231);
              } else {
                statement.bindString(231, _tmpRelationships_previewzip_links.getSelf());
              }
              if (_tmpRelationships_previewzip_links.getRelated() == null) {
                statement.bindNull(232);
              } else {
                statement.bindString(232, _tmpRelationships_previewzip_links.getRelated());
              }
            } else {
              statement.bindNull(233);
              statement.bindNull(234);
            }
          } else {
            statement.bindNull(235);
            statement.bindNull(236);
          }
          final Link _tmpRelationships_tasks = _tmpRelationships.getTasks();
          if (_tmpRelationships_tasks != null) {
            final Links _tmpRelationships_tasks_links = _tmpRelationships_tasks.getLinks();
            if (_tmpRelationships_tasks_links != null) {
              if (_tmpRelationships_tasks_links.getSelf() == null) {
                statement.bindNull(237);
              } else {
                statement.bindString(237, _tmpRelationships_tasks_links.getSelf());
              }
              if (_tmpRelationships_tasks_links.getRelated() == null) {
                statement.bindNull(238);
              } else {
                statement.bindString(238, _tmpRelationships_tasks_links.getRelated());
              }
            } else {
              statement.bindNull(239);
              statement.bindNull(240);
            }
          } else {
            statement.bindNull(241);
            statement.bindNull(242);
          }
          final Link _tmpRelationships_custommetadata = _tmpRelationships.getCustommetadata();
          if (_tmpRelationships_custommetadata != null) {
            final Links _tmpRelationships_custommetadata_links = _tmpRelationships_custommetadata.getLinks();
            if (_tmpRelationships_custommetadata_links != null) {
              if (_tmpRelationships_custommetadata_links.getSelf() == null) {
                statement.bindNull(243);
              } else {
                statement.bindString(243, _tmpRelationships_custommetadata_links.getSelf());
              }
              if (_tmpRelationships_custommetadata_links.getRelated() == null) {
                statement.bindNull(244);
              } else {
                statement.bindString(244, _tmpRelationships_custommetadata_links.getRelated());
              }
            } else {
              statement.bindNull(245);
              statement.bindNull(246);
            }
          } else {
            statement.bindNull(247);
            statement.bindNull(248);
          }
          final Link _tmpRelationships_comments = _tmpRelationships.getComments();
          if (_tmpRelationships_comments != null) {
            final Links _tmpRelationships_comments_links = _tmpRelationships_comments.getLinks();
            if (_tmpRelationships_comments_links != null) {
              if (_tmpRelationships_comments_links.getSelf() == null) {
                statement.bindNull(249);
              } else {
                statement.bindString(249, _tmpRelationships_comments_links.getSelf());
              }
              if (_tmpRelationships_comments_links.getRelated() == null) {
                statement.bindNull(250);
              } else {
                statement.bindString(250, _tmpRelationships_comments_links.getRelated());
              }
            } else {
              statement.bindNull(251);
              statement.bindNull(252);
            }
          } else {
            statement.bindNull(253);
            statement.bindNull(254);
          }
          final Link _tmpRelationships_previewinfo = _tmpRelationships.getPreviewinfo();
          if (_tmpRelationships_previewinfo != null) {
            final Links _tmpRelationships_previewinfo_links = _tmpRelationships_previewinfo.getLinks();
            if (_tmpRelationships_previewinfo_links != null) {
              if (_tmpRelationships_previewinfo_links.getSelf() == null) {
                statement.bindNull(255);
              } else {
                statement.bindString(255, _tmpRelationships_previewinfo_links.getSelf());
              }
              if (_tmpRelationships_previewinfo_links.getRelated() == null) {
                statement.bindNull(256);
              } else {
                statement.bindString(256, _tmpRelationships_previewinfo_links.getRelated());
              }
            } else {
              statement.bindNull(257);
              statement.bindNull(258);
            }
          } else {
            statement.bindNull(259);
            statement.bindNull(260);
          }
          final Link _tmpRelationships_publiclink = _tmpRelationships.getPubliclink();
          if (_tmpRelationships_publiclink != null) {
            final Links _tmpRelationships_publiclink_links = _tmpRelationships_publiclink.getLinks();
            if (_tmpRelationships_publiclink_links != null) {
              if (_tmpRelationships_publiclink_links.getSelf() == null) {
                statement.bindNull(261);
              } else {
                statement.bindString(261, _tmpRelationships_publiclink_links.getSelf());
              }
              if (_tmpRelationships_publiclink_links.getRelated() == null) {
                statement.bindNull(262);
              } else {
                statement.bindString(262, _tmpRelationships_publiclink_links.getRelated());
              }
            } else {
              statement.bindNull(263);
              statement.bindNull(264);
            }
          } else {
            statement.bindNull(265);
            statement.bindNull(266);
          }
          final Link _tmpRelationships_parentfolders = _tmpRelationships.getParentfolders();
          if (_tmpRelationships_parentfolders != null) {
            final Links _tmpRelationships_parentfolders_links = _tmpRelationships_parentfolders.getLinks();
            if (_tmpRelationships_parentfolders_links != null) {
              if (_tmpRelationships_parentfolders_links.getSelf() == null) {
                statement.bindNull(267);
              } else {
                statement.bindString(267, _tmpRelationships_parentfolders_links.getSelf());
              }
              if (_tmpRelationships_parentfolders_links.getRelated() == null) {
                statement.bindNull(268);
              } else {
                statement.bindString(268, _tmpRelationships_parentfolders_links.getRelated());
              }
            } else {
              statement.bindNull(269);
              statement.bindNull(270);
            }
          } else {
            statement.bindNull(271);
            statement.bindNull(272);
          }
          final Link _tmpRelationships_versions = _tmpRelationships.getVersions();
          if (_tmpRelationships_versions != null) {
            final Links _tmpRelationships_versions_links = _tmpRelationships_versions.getLinks();
            if (_tmpRelationships_versions_links != null) {
              if (_tmpRelationships_versions_links.getSelf() == null) {
                statement.bindNull(273);
              } else {
                statement.bindString(273, _tmpRelationships_versions_links.getSelf());
              }
              if (_tmpRelationships_versions_links.getRelated() == null) {
                statement.bindNull(274);
              } else {
                statement.bindString(274, _tmpRelationships_versions_links.getRelated());
              }
            } else {
              statement.bindNull(275);
              statement.bindNull(276);
            }
          } else {
            statement.bindNull(277);
            statement.bindNull(278);
          }
          final Link _tmpRelationships_supportshare = _tmpRelationships.getSupportshare();
          if (_tmpRelationships_supportshare != null) {
            final Links _tmpRelationships_supportshare_links = _tmpRelationships_supportshare.getLinks();
            if (_tmpRelationships_supportshare_links != null) {
              if (_tmpRelationships_supportshare_links.getSelf() == null) {
                statement.bindNull(279);
              } else {
                statement.bindString(279, _tmpRelationships_supportshare_links.getSelf());
              }
              if (_tmpRelationships_supportshare_links.getRelated() == null) {
                statement.bindNull(280);
              } else {
                statement.bindString(280, _tmpRelationships_supportshare_links.getRelated());
              }
            } else {
              statement.bindNull(281);
              statement.bindNull(282);
            }
          } else {
            statement.bindNull(283);
            statement.bindNull(284);
          }
          final Link _tmpRelationships_timeline = _tmpRelationships.getTimeline();
          if (_tmpRelationships_timeline != null) {
            final Links _tmpRelationships_timeline_links = _tmpRelationships_timeline.getLinks();
            if (_tmpRelationships_timeline_links != null) {
              if (_tmpRelationships_timeline_links.getSelf() == null) {
                statement.bindNull(285);
              } else {
                statement.bindString(285, _tmpRelationships_timeline_links.getSelf());
              }
              if (_tmpRelationships_timeline_links.getRelated() == null) {
                statement.bindNull(286);
              } else {
                statement.bindString(286, _tmpRelationships_timeline_links.getRelated());
              }
            } else {
              statement.bindNull(287);
              statement.bindNull(288);
            }
          } else {
            statement.bindNull(289);
            statement.bindNull(290);
          }
          final Link _tmpRelationships_accessdata = _tmpRelationships.getAccessdata();
          if (_tmpRelationships_accessdata != null) {
            final Links _tmpRelationships_accessdata_links = _tmpRelationships_accessdata.getLinks();
            if (_tmpRelationships_accessdata_links != null) {
              if (_tmpRelationships_accessdata_links.getSelf() == null) {
                statement.bindNull(291);
              } else {
                statement.bindString(291, _tmpRelationships_accessdata_links.getSelf());
              }
              if (_tmpRelationships_accessdata_links.getRelated() == null) {
                statement.bindNull(292);
              } else {
                statement.bindString(292, _tmpRelationships_accessdata_links.getRelated());
              }
            } else {
              statement.bindNull(293);
              statement.bindNull(294);
            }
          } else {
            statement.bindNull(295);
            statement.bindNull(296);
          }
          final Link _tmpRelationships_breadcrumbs = _tmpRelationships.getBreadcrumbs();
          if (_tmpRelationships_breadcrumbs != null) {
            final Links _tmpRelationships_breadcrumbs_links = _tmpRelationships_breadcrumbs.getLinks();
            if (_tmpRelationships_breadcrumbs_links != null) {
              if (_tmpRelationships_breadcrumbs_links.getSelf() == null) {
                statement.bindNull(297);
              } else {
                statement.bindString(297, _tmpRelationships_breadcrumbs_links.getSelf());
              }
              if (_tmpRelationships_breadcrumbs_links.getRelated() == null) {
                statement.bindNull(298);
              } else {
                statement.bindString(298, _tmpRelationships_breadcrumbs_links.getRelated());
              }
            } else {
              statement.bindNull(299);
              statement.bindNull(300);
            }
          } else {
            statement.bindNull(301);
            statement.bindNull(302);
          }
          final Link _tmpRelationships_entity = _tmpRelationships.getEntity();
          if (_tmpRelationships_entity != null) {
            final Links _tmpRelationships_entity_links = _tmpRelationships_entity.getLinks();
            if (_tmpRelationships_entity_links != null) {
              if (_tmpRelationships_entity_links.getSelf() == null) {
                statement.bindNull(303);
              } else {
                statement.bindString(303, _tmpRelationships_entity_links.getSelf());
              }
              if (_tmpRelationships_entity_links.getRelated() == null) {
                statement.bindNull(304);
              } else {
                statement.bindString(304, _tmpRelationships_entity_links.getRelated());
              }
            } else {
              statement.bindNull(305);
              statement.bindNull(306);
            }
          } else {
            statement.bindNull(307);
            statement.bindNull(308);
          }
          final Link _tmpRelationships_statistics = _tmpRelationships.getStatistics();
          if (_tmpRelationships_statistics != null) {
            final Links _tmpRelationships_statistics_links = _tmpRelationships_statistics.getLinks();
            if (_tmpRelationships_statistics_links != null) {
              if (_tmpRelationships_statistics_links.getSelf() == null) {
                statement.bindNull(309);
              } else {
                statement.bindString(309, _tmpRelationships_statistics_links.getSelf());
              }
              if (_tmpRelationships_statistics_links.getRelated() == null) {
                statement.bindNull(310);
              } else {
                statement.bindString(310, _tmpRelationships_statistics_links.getRelated());
              }
            } else {
              statement.bindNull(311);
              statement.bindNull(312);
            }
          } else {
            statement.bindNull(313);
            statement.bindNull(314);
          }
          final Link _tmpRelationships_appdata = _tmpRelationships.getAppdata();
          if (_tmpRelationships_appdata != null) {
            final Links _tmpRelationships_appdata_links = _tmpRelationships_appdata.getLinks();
            if (_tmpRelationships_appdata_links != null) {
              if (_tmpRelationships_appdata_links.getSelf() == null) {
                statement.bindNull(315);
              } else {
                statement.bindString(315, _tmpRelationships_appdata_links.getSelf());
              }
              if (_tmpRelationships_appdata_links.getRelated() == null) {
                statement.bindNull(316);
              } else {
                statement.bindString(316, _tmpRelationships_appdata_links.getRelated());
              }
            } else {
              statement.bindNull(317);
              statement.bindNull(318);
            }
          } else {
            statement.bindNull(319);
            statement.bindNull(320);
          }
          final Link _tmpRelationships_permissions = _tmpRelationships.getPermissions();
          if (_tmpRelationships_permissions != null) {
            final Links _tmpRelationships_permissions_links = _tmpRelationships_permissions.getLinks();
            if (_tmpRelationships_permissions_links != null) {
              if (_tmpRelationships_permissions_links.getSelf() == null) {
                statement.bindNull(321);
              } else {
                statement.bindString(321, _tmpRelationships_permissions_links.getSelf());
              }
              if (_tmpRelationships_permissions_links.getRelated() == null) {
                statement.bindNull(322);
              } else {
                statement.bindString(322, _tmpRelationships_permissions_links.getRelated());
              }
            } else {
              statement.bindNull(323);
              statement.bindNull(324);
            }
          } else {
            statement.bindNull(325);
            statement.bindNull(326);
          }
          final Link _tmpRelationships_saveastemplate = _tmpRelationships.getSaveastemplate();
          if (_tmpRelationships_saveastemplate != null) {
            final Links _tmpRelationships_saveastemplate_links = _tmpRelationships_saveastemplate.getLinks();
            if (_tmpRelationships_saveastemplate_links != null) {
              if (_tmpRelationships_saveastemplate_links.getSelf() == null) {
                statement.bindNull(327);
              } else {
                statement.bindString(327, _tmpRelationships_saveastemplate_links.getSelf());
              }
              if (_tmpRelationships_saveastemplate_links.getRelated() == null) {
                statement.bindNull(328);
              } else {
                statement.bindString(328, _tmpRelationships_saveastemplate_links.getRelated());
              }
            } else {
              statement.bindNull(329);
              statement.bindNull(330);
            }
          } else {
            statement.bindNull(331);
            statement.bindNull(332);
          }
          final Link _tmpRelationships_submissions = _tmpRelationships.getSubmissions();
          if (_tmpRelationships_submissions != null) {
            final Links _tmpRelationships_submissions_links = _tmpRelationships_submissions.getLinks();
            if (_tmpRelationships_submissions_links != null) {
              if (_tmpRelationships_submissions_links.getSelf() == null) {
                statement.bindNull(333);
              } else {
                statement.bindString(333, _tmpRelationships_submissions_links.getSelf());
              }
              if (_tmpRelationships_submissions_links.getRelated() == null) {
                statement.bindNull(334);
              } else {
                statement.bindString(334, _tmpRelationships_submissions_links.getRelated());
              }
            } else {
              statement.bindNull(335);
              statement.bindNull(336);
            }
          } else {
            statement.bindNull(337);
            statement.bindNull(338);
          }
        } else {
          statement.bindNull(339);
          statement.bindNull(340);
          statement.bindNull(341);
          statement.bindNull(342);
          statement.bindNull(343);
          statement.bindNull(344);
          statement.bindNull(345);
          statement.bindNull(346);
          statement.bindNull(347);
          statement.bindNull(348);
          statement.bindNull(349);
          statement.bindNull(350);
          statement.bindNull(351);
          statement.bindNull(352);
          statement.bindNull(353);
          statement.bindNull(354);
          statement.bindNull(355);
          statement.bindNull(356);
          statement.bindNull(357);
          statement.bindNull(358);
          statement.bindNull(359);
          statement.bindNull(360);
          statement.bindNull(361);
          statement.bindNull(362);
          statement.bindNull(363);
          statement.bindNull(364);
          statement.bindNull(365);
          statement.bindNull(366);
          statement.bindNull(367);
          statement.bindNull(368);
          statement.bindNull(369);
          statement.bindNull(370);
          statement.bindNull(371);
          statement.bindNull(372);
          statement.bindNull(373);
          statement.bindNull(374);
          statement.bindNull(375);
          statement.bindNull(376);
          statement.bindNull(377);
          statement.bindNull(378);
          statement.bindNull(379);
          statement.bindNull(380);
          statement.bindNull(381);
          statement.bindNull(382);
          statement.bindNull(383);
          statement.bindNull(384);
          statement.bindNull(385);
          statement.bindNull(386);
          statement.bindNull(387);
          statement.bindNull(388);
          statement.bindNull(389);
          statement.bindNull(390);
          statement.bindNull(391);
          statement.bindNull(392);
          statement.bindNull(393);
          statement.bindNull(394);
          statement.bindNull(395);
          statement.bindNull(396);
          statement.bindNull(397);
          statement.bindNull(398);
          statement.bindNull(399);
          statement.bindNull(400);
          statement.bindNull(401);
          statement.bindNull(402);
          statement.bindNull(403);
          statement.bindNull(404);
          statement.bindNull(405);
          statement.bindNull(406);
          statement.bindNull(407);
          statement.bindNull(408);
          statement.bindNull(409);
          statement.bindNull(410);
          statement.bindNull(411);
          statement.bindNull(412);
          statement.bindNull(413);
          statement.bindNull(414);
          statement.bindNull(415);
          statement.bindNull(416);
          statement.bindNull(417);
          statement.bindNull(418);
          statement.bindNull(419);
          statement.bindNull(420);
          statement.bindNull(421);
          statement.bindNull(422);
          statement.bindNull(423);
          statement.bindNull(424);
          statement.bindNull(425);
          statement.bindNull(426);
          statement.bindNull(427);
          statement.bindNull(428);
          statement.bindNull(429);
          statement.bindNull(430);
          statement.bindNull(431);
          statement.bindNull(432);
          statement.bindNull(433);
          statement.bindNull(434);
          statement.bindNull(435);
          statement.bindNull(436);
          statement.bindNull(437);
          statement.bindNull(438);
          statement.bindNull(439);
          statement.bindNull(440);
          statement.bindNull(441);
          statement.bindNull(442);
          statement.bindNull(443);
          statement.bindNull(444);
          statement.bindNull(445);
          statement.bindNull(446);
        }
        final Links _tmpLinks = entity.getLinks();
        if (_tmpLinks != null) {
          if (_tmpLinks.getSelf() == null) {
            statement.bindNull(447);
          } else {
            statement.bindString(447, _tmpLinks.getSelf());
          }
          if (_tmpLinks.getRelated() == null) {
            statement.bindNull(448);
          } else {
            statement.bindString(448, _tmpLinks.getRelated());
          }
        } else {
          statement.bindNull(449);
          statement.bindNull(450);
        }
        if (entity.getId() == null) {
          statement.bindNull(451);
        } else {
          statement.bindString(451, entity.getId());
        }
      }
    };
  }

  /**
   * Seen from Java, this Kotlin suspend function takes a Continuation and returns Object, which is
   * either the result or the coroutine suspension marker. CoroutinesRoom.execute with true runs
   * the callable on Room's transaction executor, so the caller's thread is not blocked while the
   * row is written.
   */
  @Override
  public Object insert(final Label remoteKey, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the single insert atomic and lets the finally block
        // choose between commit and rollback.
        __db.beginTransaction();
        try {
          __insertionAdapterOfLabel.insert(remoteKey);
          // Success is marked only after insert has returned. If insert throws, this line is
          // skipped and endTransaction rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Always ends the transaction: it commits when success was marked and rolls back
          // otherwise, so a failure leaves neither a half-written row nor an open transaction.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Inserts the whole list inside one transaction, so a failure on any element also undoes the
   * rows written earlier in the same call. Rows are written in list order, and because of OR
   * REPLACE a later element that conflicts with an earlier one replaces it. An empty list commits
   * an empty transaction.
   */
  @Override
  public Object insert(final List<Label> labelList, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLabel.insert(labelList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Suspend read of one team's labels, sorted by labelAttributesindex ascending. In SQLite
   * ascending order a NULL sorts before any number, so labels without an index come first. A null
   * teamId is bound as NULL, and because labelAttributesteamId = NULL is never true, the call
   * returns an empty list rather than every label.
   */
  @Override
  public Object getLabels(final String teamId, final Continuation<? super List<Label>> $completion) {
    final String _sql = "SELECT * FROM label WHERE labelAttributesteamId = ? ORDER BY `labelAttributesindex` ASC";
    // Takes a pooled query object sized for one argument. It must be released exactly once after
    // use, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (teamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamId);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened around this read; the callable runs on Room's query
    // executor instead of the caller's thread.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Label>>() {
      @Override
      public List<Label> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized to the cursor's row count. Each moveToNext step converts the
          // current row, so the result keeps the order produced by the query.
          final List<Label> _list = new ArrayList<Label>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _list.add(__entityCursorConverterLabel(_cursor));
          }
          final List<Label> _result = _list;
          return _result;
        } finally {
          // Runs whether conversion succeeds or throws: the cursor is closed and the query object
          // goes back to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Blocking delete of every label row, run on the caller's thread. The statement is compiled on
   * each call and executed in its own transaction.
   */
  @Override
  public void clearLabels() {
    // Room's guard that throws if this blocking call runs on a coroutine context inherited from a
    // suspending transaction instead of inside that transaction.
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM label";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which is dropped here; an already
      // empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Close failures are swallowed so they cannot hide the outcome of the delete, which by this
      // point has already been committed or rolled back.
      try {
        _stmt.close();
      } catch (Exception ignored) {
      }
    }
  }

  /**
   * Suspend lookup by id that returns the first matching row, or null when none matches. A null
   * resourceId is bound as NULL, and id = NULL matches nothing, so that call also yields null.
   */
  @Override
  public Object labelFromId(final String resourceId, final Continuation<? super Label> $completion) {
    final String _sql = "SELECT * FROM label WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (resourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceId);
    }
    _argIndex++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Label>() {
      @Override
      public Label call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Label> _list = new ArrayList<Label>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _list.add(__entityCursorConverterLabel(_cursor));
          }
          // If several rows come back, only the first is returned; an empty cursor yields null
          // rather than an exception.
          final Label _result = _list.isEmpty() ? null : _list.get(0);
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Suspend delete of the row with the given id. The statement is compiled inside the callable, so
   * compiling and executing both happen on Room's transaction executor. An unknown or null id
   * deletes nothing and does not fail.
   */
  @Override
  public Object deleteLabel(final String labelId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final String _sql = "DELETE FROM label WHERE id=?";
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (labelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, labelId);
        }
        _argIndex++;
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The compiled statement is closed once the transaction has ended, both after a
          // successful delete and after one that threw.
          _stmt.close();
        }
      }
    }, $completion);
  }

  /**
   * Blocking update of one label on the caller's thread. Like clearLabels, it is guarded against
   * running on a context inherited from a suspending transaction.
   */
  @Override
  public void updateLabel(final Label label) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the label through the update adapter and runs the statement; the count of
      // changed rows it returns is ignored.
      __updateAdapterOfLabel.handle(label);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * PagingSource over one team's labels, using the same filter and ordering as getLabels.
   * LimitOffsetPagingSource loads the query in pages with LIMIT and OFFSET and watches the label
   * table, so any write to that table invalidates the source and the pager asks for a fresh one.
   */
  @Override
  public PagingSource<Integer, Label> getPageLabels(final String teamId) {
    final String _sql = "SELECT * FROM label WHERE labelAttributesteamId = ? ORDER BY `labelAttributesindex` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (teamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamId);
    }
    _argIndex++;
    // The table array names what is observed, so only changes to label invalidate this source.
    // convertRows maps each page's cursor through the shared row converter.
    return new LimitOffsetPagingSource<Label>(_statement, __db, new String[] {"label"}) {
      @Override
      protected List<Label> convertRows(final Cursor _cursor) {
        final List<Label> _list = new ArrayList<Label>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _list.add(__entityCursorConverterLabel(_cursor));
        }
        final List<Label> _result = _list;
        return _result;
      }
    };
  }

  /**
   * Blocking lookup of the labels whose ids appear in the list. The IN clause gets one placeholder
   * per id, so the SQL text depends on the list size. There is no ORDER BY, so the rows need not
   * follow the order of ids, and an id repeated in the list still yields its row only once.
   */
  @Override
  public List<Label> getAppliedLabels(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM label WHERE id IN (");
    // A null list still gets one placeholder, bound to NULL below, and id IN (NULL) matches
    // nothing, so null gives an empty result. For ids ["l1", "l2", "l3"] the clause becomes IN
    // (?,?,?) and the query is acquired for three arguments.
    final int _inputSizeIds = ids == null ? 1 : ids.size();
    // An empty list writes no placeholder and yields IN (), which SQLite accepts and which matches
    // no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSizeIds);
    int _argIndex = 1;
    if (ids == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Ids are bound in list order starting at parameter 1; a null element is bound as NULL and
      // matches no row.
      for (String _item : ids) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    _argIndex--;
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    // Runs on the caller's thread after the assertion above; the cursor and the pooled query are
    // both released in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Label> _list = new ArrayList<Label>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _list.add(__entityCursorConverterLabel(_cursor));
      }
      final List<Label> _result = _list;
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * LiveData of the labels whose defaultLabel column is 0, sorted by labelAttributesindex. Nothing
   * runs when this method is called: Room runs the callable when the LiveData becomes active, and
   * again after each change to the label table for as long as it stays active.
   */
  @Override
  public LiveData<List<Label>> getCustomLabels() {
    final String _sql = "SELECT * FROM label  WHERE defaultLabel = 0 ORDER BY `labelAttributesindex` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    // false means no transaction around each re-query; the table array is what the invalidation
    // tracker watches for this LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[] {"label"}, false, new Callable<List<Label>>() {
      @Override
      public List<Label> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Label> _list = new ArrayList<Label>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _list.add(__entityCursorConverterLabel(_cursor));
          }
          final List<Label> _result = _list;
          return _result;
        } finally {
          // Only the cursor is closed here. Every re-run of this callable reuses the same pooled
          // query, so it cannot be released after a single run.
          _cursor.close();
        }
      }

      // The query goes back to the pool when the callable is garbage-collected, because only then
      // can no further re-run use it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * LiveData of every label row, re-queried whenever the label table changes while it is observed.
   * There is no ORDER BY, so the row order is whatever SQLite returns.
   */
  @Override
  public LiveData<List<Label>> getAllLabels() {
    final String _sql = "SELECT * FROM label";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[] {"label"}, false, new Callable<List<Label>>() {
      @Override
      public List<Label> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Label> _list = new ArrayList<Label>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _list.add(__entityCursorConverterLabel(_cursor));
          }
          final List<Label> _result = _list;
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

  /**
   * PagingSource of one team's labels whose name contains query, ordered by index and invalidated
   * by writes to label. COALESCE turns a null query into an empty string, so for "fin" the pattern
   * is %fin% and for null it is %%, which matches every non-null name. A label with a NULL name
   * never matches, because NULL LIKE anything is not true.
   */
  @Override
  public PagingSource<Integer, Label> getPageLabelsWithQuery(final String orgId, final String query) {
    // SQLite's LIKE ignores the case of ASCII letters by default, and any % or _ inside query acts
    // as a wildcard because no ESCAPE clause is given.
    final String _sql = "SELECT * FROM label WHERE labelAttributesteamId = ? AND labelAttributesname LIKE '%'||COALESCE(?, '')||'%' ORDER BY `labelAttributesindex` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments follow their order in the SQL: orgId fills the team placeholder and query fills
    // the COALESCE placeholder. A null orgId matches no rows.
    if (orgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgId);
    }
    _argIndex++;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex++;
    return new LimitOffsetPagingSource<Label>(_statement, __db, new String[] {"label"}) {
      @Override
      protected List<Label> convertRows(final Cursor _cursor) {
        final List<Label> _list = new ArrayList<Label>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _list.add(__entityCursorConverterLabel(_cursor));
        }
        final List<Label> _result = _list;
        return _result;
      }
    };
  }

  /**
   * Blocking read of the label stored under the fixed id written into the SQL; it returns null
   * when that row is absent. There are no arguments, so the query is acquired with zero.
   */
  @Override
  public Label getFollowUpdateLabel() {
    final String _sql = "SELECT * FROM label WHERE id = 'follow_update'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Label> _list = new ArrayList<Label>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _list.add(__entityCursorConverterLabel(_cursor));
      }
      final Label _result = _list.isEmpty() ? null : _list.get(0);
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * PagingSource of one team's labels whose defaultLabel is 0, whose attribute type is in
   * labelTypes and whose name contains query, ordered by index. The SQL is built per call because
   * the IN list varies in length. For labelTypes [1, 2] the clause is IN (?,?), the query is
   * acquired for 1 + 2 + 1 = 4 arguments, orgId goes to 1, the types to 2 and 3, and query to 4.
   */
  @Override
  public PagingSource<Integer, Label> getPageLabelsWithTypeAndQuery(final String orgId, final List<Integer> labelTypes, final String query) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM label WHERE labelAttributesteamId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND defaultLabel = 0 AND labelAttributestype IN (");
    final int _inputSizeLabelTypes = labelTypes == null ? 1 : labelTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeLabelTypes);
    _stringBuilder.append(") AND labelAttributesname LIKE '%'||COALESCE(");
    _stringBuilder.append("?");
    _stringBuilder.append(", '')||'%' ORDER BY `labelAttributesindex` ASC");
    final String _sql = _stringBuilder.toString();
    // One argument for orgId, one per label type and one for query; this count has to match the
    // placeholders appended above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + _inputSizeLabelTypes + 1);
    int _argIndex = 1;
    if (orgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgId);
    }
    _argIndex++;
    if (labelTypes == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Types are bound in list order right after orgId; a null element is bound as NULL and
      // matches nothing inside IN.
      for (Integer _item : labelTypes) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    _argIndex--;
    _argIndex++;
    // With a non-null labelTypes list, query fills the placeholder after the last type; a null
    // query becomes an empty pattern through COALESCE, as in getPageLabelsWithQuery.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex++;
    return new LimitOffsetPagingSource<Label>(_statement, __db, new String[] {"label"}) {
      @Override
      protected List<Label> convertRows(final Cursor _cursor) {
        final List<Label> _list = new ArrayList<Label>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _list.add(__entityCursorConverterLabel(_cursor));
        }
        final List<Label> _result = _list;
        return _result;
      }
    };
  }

  /**
   * Works like getPageLabelsWithQuery but also requires defaultLabel = 0, so only labels with that
   * column at 0 appear. Paging, the null-query pattern and invalidation behave the same way.
   */
  @Override
  public PagingSource<Integer, Label> getFilterPageLabelsWithQuery(final String orgId, final String query) {
    final String _sql = "SELECT * FROM label WHERE labelAttributesteamId = ? AND defaultLabel = 0 AND labelAttributesname LIKE '%'||COALESCE(?, '')||'%' ORDER BY `labelAttributesindex` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (orgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgId);
    }
    _argIndex++;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex++;
    return new LimitOffsetPagingSource<Label>(_statement, __db, new String[] {"label"}) {
      @Override
      protected List<Label> convertRows(final Cursor _cursor) {
        final List<Label> _list = new ArrayList<Label>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _list.add(__entityCursorConverterLabel(_cursor));
        }
        final List<Label> _result = _list;
        return _result;
      }
    };
  }

  /**
   * Turns the cursor's current row into a Label without moving the cursor; every read method in
   * this class calls it once per row. Columns are found by name, and CursorUtil.getColumnIndex
   * gives -1 for a column the cursor lacks, so every read below treats -1 like NULL and a narrower
   * SELECT still converts.
   */
  private Label __entityCursorConverterLabel(final Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final int _cursorIndexOfLabelAttributeslabelId = CursorUtil.getColumnIndex(cursor, "labelAttributeslabelId");
    final int _cursorIndexOfLabelAttributesname = CursorUtil.getColumnIndex(cursor, "labelAttributesname");
    final int _cursorIndexOfLabelAttributesteamId = CursorUtil.getColumnIndex(cursor, "labelAttributesteamId");
    final int _cursorIndexOfLabelAttributesindex = CursorUtil.getColumnIndex(cursor, "labelAttributesindex");
    final int _cursorIndexOfLabelAttributescolor = CursorUtil.getColumnIndex(cursor, "labelAttributescolor");
    final int _cursorIndexOfLabelAttributestype = CursorUtil.getColumnIndex(cursor, "labelAttributestype");
    // From here the relationship columns come in self/related pairs, one pair per Link in
    // Relationships, in the same order as the Relationships constructor arguments at the end.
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
    // The unprefixed self and related columns hold the label's own top-level links, separate from
    // the relationship pairs above.
    final int _cursorIndexOfSelf = CursorUtil.getColumnIndex(cursor, "self");
    final int _cursorIndexOfRelated = CursorUtil.getColumnIndex(cursor, "related");
    // id is the only value with a non-null fallback: a missing or NULL id becomes an empty string,
    // while every other column falls back to null.
    final String _tmpId = (_cursorIndexOfId == -1 || cursor.isNull(_cursorIndexOfId)) ? "" : cursor.getString(_cursorIndexOfId);
    final String _tmpType = (_cursorIndexOfType == -1 || cursor.isNull(_cursorIndexOfType)) ? null : cursor.getString(_cursorIndexOfType);
    final String _tmpLabelAttributeslabelId = (_cursorIndexOfLabelAttributeslabelId == -1 || cursor.isNull(_cursorIndexOfLabelAttributeslabelId)) ? null : cursor.getString(_cursorIndexOfLabelAttributeslabelId);
    final String _tmpLabelAttributesname = (_cursorIndexOfLabelAttributesname == -1 || cursor.isNull(_cursorIndexOfLabelAttributesname)) ? null : cursor.getString(_cursorIndexOfLabelAttributesname);
    final String _tmpLabelAttributesteamId = (_cursorIndexOfLabelAttributesteamId == -1 || cursor.isNull(_cursorIndexOfLabelAttributesteamId)) ? null : cursor.getString(_cursorIndexOfLabelAttributesteamId);
    // index and the attribute type are read with getInt into Integer; the isNull test keeps a NULL
    // column apart from a stored 0.
    final Integer _tmpLabelAttributesindex = (_cursorIndexOfLabelAttributesindex == -1 || cursor.isNull(_cursorIndexOfLabelAttributesindex)) ? null : cursor.getInt(_cursorIndexOfLabelAttributesindex);
    final String _tmpLabelAttributescolor = (_cursorIndexOfLabelAttributescolor == -1 || cursor.isNull(_cursorIndexOfLabelAttributescolor)) ? null : cursor.getString(_cursorIndexOfLabelAttributescolor);
    final Integer _tmpLabelAttributestype = (_cursorIndexOfLabelAttributestype == -1 || cursor.isNull(_cursorIndexOfLabelAttributestype)) ? null : cursor.getInt(_cursorIndexOfLabelAttributestype);
    final LabelAttributes _tmpLabelAttributes;
    // The attributes object is created only when at least one of its six columns holds a value; a
    // row with all six NULL or missing gets null attributes rather than an empty object.
    if ((_cursorIndexOfLabelAttributeslabelId == -1 || cursor.isNull(_cursorIndexOfLabelAttributeslabelId)) && (_cursorIndexOfLabelAttributesname == -1 || cursor.isNull(_cursorIndexOfLabelAttributesname)) && (_cursorIndexOfLabelAttributesteamId == -1 || cursor.isNull(_cursorIndexOfLabelAttributesteamId)) && (_cursorIndexOfLabelAttributesindex == -1 || cursor.isNull(_cursorIndexOfLabelAttributesindex)) && (_cursorIndexOfLabelAttributescolor == -1 || cursor.isNull(_cursorIndexOfLabelAttributescolor)) && (_cursorIndexOfLabelAttributestype == -1 || cursor.isNull(_cursorIndexOfLabelAttributestype))) {
      _tmpLabelAttributes = null;
    } else {
      // Example: a row with only labelAttributesname set gives an attributes object whose name
      // holds that value and whose other five fields are null. The first constructor argument is
      // passed as null for every row.
      _tmpLabelAttributes = new LabelAttributes(null, _tmpLabelAttributeslabelId, _tmpLabelAttributesname, _tmpLabelAttributesteamId, _tmpLabelAttributesindex, _tmpLabelAttributescolor, _tmpLabelAttributestype);
    }
    // Each self or related string is read as text, or null when its column is missing from the
    // cursor or holds NULL.
    final String _tmpPrivatespaceSelf = (_cursorIndexOfPrivatespaceSelf == -1 || cursor.isNull(_cursorIndexOfPrivatespaceSelf)) ? null : cursor.getString(_cursorIndexOfPrivatespaceSelf);
    final String _tmpPrivatespaceRelated = (_cursorIndexOfPrivatespaceRelated == -1 || cursor.isNull(_cursorIndexOfPrivatespaceRelated)) ? null : cursor.getString(_cursorIndexOfPrivatespaceRelated);
    // The privatespace Links is built when privatespace_self or privatespace_related is non-null:
    // self set with related NULL gives Links(self, null), while both NULL or both absent leave it
    // null.
    final Links _tmpRelationships_privatespace_links;
    if ((_cursorIndexOfPrivatespaceSelf == -1 || cursor.isNull(_cursorIndexOfPrivatespaceSelf)) && (_cursorIndexOfPrivatespaceRelated == -1 || cursor.isNull(_cursorIndexOfPrivatespaceRelated))) {
      _tmpRelationships_privatespace_links = null;
    } else {
      _tmpRelationships_privatespace_links = new Links(_tmpPrivatespaceSelf, _tmpPrivatespaceRelated);
    }
    // The Link repeats the two-column test instead of checking the Links, so it is null exactly
    // when that Links is null and, when present, wraps a non-null Links. It is the first
    // Relationships argument.
    final Link _tmpRelationships_privatespace;
    if ((_cursorIndexOfPrivatespaceSelf == -1 || cursor.isNull(_cursorIndexOfPrivatespaceSelf)) && (_cursorIndexOfPrivatespaceRelated == -1 || cursor.isNull(_cursorIndexOfPrivatespaceRelated))) {
      _tmpRelationships_privatespace = null;
    } else {
      _tmpRelationships_privatespace = new Link(_tmpRelationships_privatespace_links);
    }
    final String _tmpTeamsSelf = (_cursorIndexOfTeamsSelf == -1 || cursor.isNull(_cursorIndexOfTeamsSelf)) ? null : cursor.getString(_cursorIndexOfTeamsSelf);
    final String _tmpTeamsRelated = (_cursorIndexOfTeamsRelated == -1 || cursor.isNull(_cursorIndexOfTeamsRelated)) ? null : cursor.getString(_cursorIndexOfTeamsRelated);
    // For teams, a row with teams_related set and teams_self NULL still yields a Links with a null
    // self and the related value; only two NULLs leave it null.
    final Links _tmpRelationships_teams_links;
    if ((_cursorIndexOfTeamsSelf == -1 || cursor.isNull(_cursorIndexOfTeamsSelf)) && (_cursorIndexOfTeamsRelated == -1 || cursor.isNull(_cursorIndexOfTeamsRelated))) {
      _tmpRelationships_teams_links = null;
    } else {
      _tmpRelationships_teams_links = new Links(_tmpTeamsSelf, _tmpTeamsRelated);
    }
    // Second Relationships argument. Because the column test is repeated, a row whose two teams
    // columns are both NULL gives a null Link, not an empty one.
    final Link _tmpRelationships_teams;
    if ((_cursorIndexOfTeamsSelf == -1 || cursor.isNull(_cursorIndexOfTeamsSelf)) && (_cursorIndexOfTeamsRelated == -1 || cursor.isNull(_cursorIndexOfTeamsRelated))) {
      _tmpRelationships_teams = null;
    } else {
      _tmpRelationships_teams = new Link(_tmpRelationships_teams_links);
    }
    final String _tmpDevicesSelf = (_cursorIndexOfDevicesSelf == -1 || cursor.isNull(_cursorIndexOfDevicesSelf)) ? null : cursor.getString(_cursorIndexOfDevicesSelf);
    final String _tmpDevicesRelated = (_cursorIndexOfDevicesRelated == -1 || cursor.isNull(_cursorIndexOfDevicesRelated)) ? null : cursor.getString(_cursorIndexOfDevicesRelated);
    // devices_self and devices_related decide this pair together: if either column carries text,
    // one Links holds both values, the other possibly null; otherwise there is no devices Links.
    final Links _tmpRelationships_devices_links;
    if ((_cursorIndexOfDevicesSelf == -1 || cursor.isNull(_cursorIndexOfDevicesSelf)) && (_cursorIndexOfDevicesRelated == -1 || cursor.isNull(_cursorIndexOfDevicesRelated))) {
      _tmpRelationships_devices_links = null;
    } else {
      _tmpRelationships_devices_links = new Links(_tmpDevicesSelf, _tmpDevicesRelated);
    }
    // Third Relationships argument; it is null exactly when the devices Links is null, since it
    // repeats the same column test.
    final Link _tmpRelationships_devices;
    if ((_cursorIndexOfDevicesSelf == -1 || cursor.isNull(_cursorIndexOfDevicesSelf)) && (_cursorIndexOfDevicesRelated == -1 || cursor.isNull(_cursorIndexOfDevicesRelated))) {
      _tmpRelationships_devices = null;
    } else {
      _tmpRelationships_devices = new Link(_tmpRelationships_devices_links);
    }
    final String _tmpRecordsSelf = (_cursorIndexOfRecordsSelf == -1 || cursor.isNull(_cursorIndexOfRecordsSelf)) ? null : cursor.getString(_cursorIndexOfRecordsSelf);
    final String _tmpRecordsRelated = (_cursorIndexOfRecordsRelated == -1 || cursor.isNull(_cursorIndexOfRecordsRelated)) ? null : cursor.getString(_cursorIndexOfRecordsRelated);
    // Example: records_self "s" with records_related NULL gives Links("s", null). The constructor
    // takes self first, then related, matching the two reads above.
    final Links _tmpRelationships_records_links;
    if ((_cursorIndexOfRecordsSelf == -1 || cursor.isNull(_cursorIndexOfRecordsSelf)) && (_cursorIndexOfRecordsRelated == -1 || cursor.isNull(_cursorIndexOfRecordsRelated))) {
      _tmpRelationships_records_links = null;
    } else {
      _tmpRelationships_records_links = new Links(_tmpRecordsSelf, _tmpRecordsRelated);
    }
    // Fourth Relationships argument. A records Link exists only around a non-null Links.
    final Link _tmpRelationships_records;
    if ((_cursorIndexOfRecordsSelf == -1 || cursor.isNull(_cursorIndexOfRecordsSelf)) && (_cursorIndexOfRecordsRelated == -1 || cursor.isNull(_cursorIndexOfRecordsRelated))) {
      _tmpRelationships_records = null;
    } else {
      _tmpRelationships_records = new Link(_tmpRelationships_records_links);
    }
    final String _tmpEnterpriseSelf = (_cursorIndexOfEnterpriseSelf == -1 || cursor.isNull(_cursorIndexOfEnterpriseSelf)) ? null : cursor.getString(_cursorIndexOfEnterpriseSelf);
    final String _tmpEnterpriseRelated = (_cursorIndexOfEnterpriseRelated == -1 || cursor.isNull(_cursorIndexOfEnterpriseRelated)) ? null : cursor.getString(_cursorIndexOfEnterpriseRelated);
    // If the SELECT leaves out the enterprise columns, both lookups returned -1, which counts as
    // NULL here, so enterprise stays null instead of the read failing.
    final Links _tmpRelationships_enterprise_links;
    if ((_cursorIndexOfEnterpriseSelf == -1 || cursor.isNull(_cursorIndexOfEnterpriseSelf)) && (_cursorIndexOfEnterpriseRelated == -1 || cursor.isNull(_cursorIndexOfEnterpriseRelated))) {
      _tmpRelationships_enterprise_links = null;
    } else {
      _tmpRelationships_enterprise_links = new Links(_tmpEnterpriseSelf, _tmpEnterpriseRelated);
    }
    // Fifth Relationships argument; it and its Links are null together because both use the same
    // two-column test.
    final Link _tmpRelationships_enterprise;
    if ((_cursorIndexOfEnterpriseSelf == -1 || cursor.isNull(_cursorIndexOfEnterpriseSelf)) && (_cursorIndexOfEnterpriseRelated == -1 || cursor.isNull(_cursorIndexOfEnterpriseRelated))) {
      _tmpRelationships_enterprise = null;
    } else {
      _tmpRelationships_enterprise = new Link(_tmpRelationships_enterprise_links);
    }
    final String _tmpLibrariesSelf = (_cursorIndexOfLibrariesSelf == -1 || cursor.isNull(_cursorIndexOfLibrariesSelf)) ? null : cursor.getString(_cursorIndexOfLibrariesSelf);
    final String _tmpLibrariesRelated = (_cursorIndexOfLibrariesRelated == -1 || cursor.isNull(_cursorIndexOfLibrariesRelated)) ? null : cursor.getString(_cursorIndexOfLibrariesRelated);
    // libraries_related set alone still creates the Links, with a null self; the values come from
    // the two strings read just above.
    final Links _tmpRelationships_libraries_links;
    if ((_cursorIndexOfLibrariesSelf == -1 || cursor.isNull(_cursorIndexOfLibrariesSelf)) && (_cursorIndexOfLibrariesRelated == -1 || cursor.isNull(_cursorIndexOfLibrariesRelated))) {
      _tmpRelationships_libraries_links = null;
    } else {
      _tmpRelationships_libraries_links = new Links(_tmpLibrariesSelf, _tmpLibrariesRelated);
    }
    // Sixth Relationships argument, wrapped only when at least one libraries column has a value.
    final Link _tmpRelationships_libraries;
    if ((_cursorIndexOfLibrariesSelf == -1 || cursor.isNull(_cursorIndexOfLibrariesSelf)) && (_cursorIndexOfLibrariesRelated == -1 || cursor.isNull(_cursorIndexOfLibrariesRelated))) {
      _tmpRelationships_libraries = null;
    } else {
      _tmpRelationships_libraries = new Link(_tmpRelationships_libraries_links);
    }
    final String _tmpFavoritedfilesSelf = (_cursorIndexOfFavoritedfilesSelf == -1 || cursor.isNull(_cursorIndexOfFavoritedfilesSelf)) ? null : cursor.getString(_cursorIndexOfFavoritedfilesSelf);
    final String _tmpFavoritedfilesRelated = (_cursorIndexOfFavoritedfilesRelated == -1 || cursor.isNull(_cursorIndexOfFavoritedfilesRelated)) ? null : cursor.getString(_cursorIndexOfFavoritedfilesRelated);
    // Both favoritedfiles strings set gives a Links holding both; with neither set the pair is
    // skipped and the Link below is skipped too.
    final Links _tmpRelationships_favoritedfiles_links;
    if ((_cursorIndexOfFavoritedfilesSelf == -1 || cursor.isNull(_cursorIndexOfFavoritedfilesSelf)) && (_cursorIndexOfFavoritedfilesRelated == -1 || cursor.isNull(_cursorIndexOfFavoritedfilesRelated))) {
      _tmpRelationships_favoritedfiles_links = null;
    } else {
      _tmpRelationships_favoritedfiles_links = new Links(_tmpFavoritedfilesSelf, _tmpFavoritedfilesRelated);
    }
    // Seventh Relationships argument; the favoritedfiles Link and Links are created or left null
    // together.
    final Link _tmpRelationships_favoritedfiles;
    if ((_cursorIndexOfFavoritedfilesSelf == -1 || cursor.isNull(_cursorIndexOfFavoritedfilesSelf)) && (_cursorIndexOfFavoritedfilesRelated == -1 || cursor.isNull(_cursorIndexOfFavoritedfilesRelated))) {
      _tmpRelationships_favoritedfiles = null;
    } else {
      _tmpRelationships_favoritedfiles = new Link(_tmpRelationships_favoritedfiles_links);
    }
    // The groups strings are read first so that the Links below can be built from them without
    // touching the cursor again.
    final String _tmpGroupsSelf = (_cursorIndexOfGroupsSelf == -1 || cursor.isNull(_cursorIndexOfGroupsSelf)) ? null : cursor.getString(_cursorIndexOfGroupsSelf);
    final String _tmpGroupsRelated = (_cursorIndexOfGroupsRelated == -1 || cursor.isNull(_cursorIndexOfGroupsRelated)) ? null : cursor.getString(_cursorIndexOfGroupsRelated);
    // For groups, one non-null column out of the two is enough to create the Links; the missing
    // side is carried as null inside it.
    final Links _tmpRelationships_groups_links;
    if ((_cursorIndexOfGroupsSelf == -1 || cursor.isNull(_cursorIndexOfGroupsSelf)) && (_cursorIndexOfGroupsRelated == -1 || cursor.isNull(_cursorIndexOfGroupsRelated))) {
      _tmpRelationships_groups_links = null;
    } else {
      _tmpRelationships_groups_links = new Links(_tmpGroupsSelf, _tmpGroupsRelated);
    }
    // Eighth Relationships argument; no groups Link ever wraps a null Links, because it uses the
    // same condition.
    final Link _tmpRelationships_groups;
    if ((_cursorIndexOfGroupsSelf == -1 || cursor.isNull(_cursorIndexOfGroupsSelf)) && (_cursorIndexOfGroupsRelated == -1 || cursor.isNull(_cursorIndexOfGroupsRelated))) {
      _tmpRelationships_groups = null;
    } else {
      _tmpRelationships_groups = new Link(_tmpRelationships_groups_links);
    }
    final String _tmpRecentfilesSelf = (_cursorIndexOfRecentfilesSelf == -1 || cursor.isNull(_cursorIndexOfRecentfilesSelf)) ? null : cursor.getString(_cursorIndexOfRecentfilesSelf);
    final String _tmpRecentfilesRelated = (_cursorIndexOfRecentfilesRelated == -1 || cursor.isNull(_cursorIndexOfRecentfilesRelated)) ? null : cursor.getString(_cursorIndexOfRecentfilesRelated);
    // recentfiles_self NULL and recentfiles_related NULL leave this null; any text in either
    // column produces Links(self, related).
    final Links _tmpRelationships_recentfiles_links;
    if ((_cursorIndexOfRecentfilesSelf == -1 || cursor.isNull(_cursorIndexOfRecentfilesSelf)) && (_cursorIndexOfRecentfilesRelated == -1 || cursor.isNull(_cursorIndexOfRecentfilesRelated))) {
      _tmpRelationships_recentfiles_links = null;
    } else {
      _tmpRelationships_recentfiles_links = new Links(_tmpRecentfilesSelf, _tmpRecentfilesRelated);
    }
    // Ninth Relationships argument, null under the same condition as the recentfiles Links.
    final Link _tmpRelationships_recentfiles;
    if ((_cursorIndexOfRecentfilesSelf == -1 || cursor.isNull(_cursorIndexOfRecentfilesSelf)) && (_cursorIndexOfRecentfilesRelated == -1 || cursor.isNull(_cursorIndexOfRecentfilesRelated))) {
      _tmpRelationships_recentfiles = null;
    } else {
      _tmpRelationships_recentfiles = new Link(_tmpRelationships_recentfiles_links);
    }
    final String _tmpLicenseSelf = (_cursorIndexOfLicenseSelf == -1 || cursor.isNull(_cursorIndexOfLicenseSelf)) ? null : cursor.getString(_cursorIndexOfLicenseSelf);
    final String _tmpLicenseRelated = (_cursorIndexOfLicenseRelated == -1 || cursor.isNull(_cursorIndexOfLicenseRelated)) ? null : cursor.getString(_cursorIndexOfLicenseRelated);
    // A license pair with only license_self present gives Links(value, null); a pair with both
    // columns missing from the cursor gives null.
    final Links _tmpRelationships_license_links;
    if ((_cursorIndexOfLicenseSelf == -1 || cursor.isNull(_cursorIndexOfLicenseSelf)) && (_cursorIndexOfLicenseRelated == -1 || cursor.isNull(_cursorIndexOfLicenseRelated))) {
      _tmpRelationships_license_links = null;
    } else {
      _tmpRelationships_license_links = new Links(_tmpLicenseSelf, _tmpLicenseRelated);
    }
    // Tenth Relationships argument; the license Link is present exactly when its Links is.
    final Link _tmpRelationships_license;
    if ((_cursorIndexOfLicenseSelf == -1 || cursor.isNull(_cursorIndexOfLicenseSelf)) && (_cursorIndexOfLicenseRelated == -1 || cursor.isNull(_cursorIndexOfLicenseRelated))) {
      _tmpRelationships_license = null;
    } else {
      _tmpRelationships_license = new Link(_tmpRelationships_license_links);
    }
    final String _tmpRecordsuggestionsSelf = (_cursorIndexOfRecordsuggestionsSelf == -1 || cursor.isNull(_cursorIndexOfRecordsuggestionsSelf)) ? null : cursor.getString(_cursorIndexOfRecordsuggestionsSelf);
    final String _tmpRecordsuggestionsRelated = (_cursorIndexOfRecordsuggestionsRelated == -1 || cursor.isNull(_cursorIndexOfRecordsuggestionsRelated)) ? null : cursor.getString(_cursorIndexOfRecordsuggestionsRelated);
    // recordsuggestions follows the same rule: the Links is created when either of its two columns
    // is non-null and otherwise stays null.
    final Links _tmpRelationships_recordsuggestions_links;
    if ((_cursorIndexOfRecordsuggestionsSelf == -1 || cursor.isNull(_cursorIndexOfRecordsuggestionsSelf)) && (_cursorIndexOfRecordsuggestionsRelated == -1 || cursor.isNull(_cursorIndexOfRecordsuggestionsRelated))) {
      _tmpRelationships_recordsuggestions_links = null;
    } else {
      _tmpRelationships_recordsuggestions_links = new Links(_tmpRecordsuggestionsSelf, _tmpRecordsuggestionsRelated);
    }
    // Eleventh Relationships argument; it repeats the recordsuggestions column test, so it never
    // holds a null Links.
    final Link _tmpRelationships_recordsuggestions;
    if ((_cursorIndexOfRecordsuggestionsSelf == -1 || cursor.isNull(_cursorIndexOfRecordsuggestionsSelf)) && (_cursorIndexOfRecordsuggestionsRelated == -1 || cursor.isNull(_cursorIndexOfRecordsuggestionsRelated))) {
      _tmpRelationships_recordsuggestions = null;
    } else {
      _tmpRelationships_recordsuggestions = new Link(_tmpRelationships_recordsuggestions_links);
    }
    final String _tmpOrganizationSelf = (_cursorIndexOfOrganizationSelf == -1 || cursor.isNull(_cursorIndexOfOrganizationSelf)) ? null : cursor.getString(_cursorIndexOfOrganizationSelf);
    final String _tmpOrganizationRelated = (_cursorIndexOfOrganizationRelated == -1 || cursor.isNull(_cursorIndexOfOrganizationRelated)) ? null : cursor.getString(_cursorIndexOfOrganizationRelated);
    // Example for organization: related "r" with self NULL gives Links(null, "r").
    final Links _tmpRelationships_organization_links;
    if ((_cursorIndexOfOrganizationSelf == -1 || cursor.isNull(_cursorIndexOfOrganizationSelf)) && (_cursorIndexOfOrganizationRelated == -1 || cursor.isNull(_cursorIndexOfOrganizationRelated))) {
      _tmpRelationships_organization_links = null;
    } else {
      _tmpRelationships_organization_links = new Links(_tmpOrganizationSelf, _tmpOrganizationRelated);
    }
    // Twelfth Relationships argument; it is null when both organization columns are NULL or
    // absent.
    final Link _tmpRelationships_organization;
    if ((_cursorIndexOfOrganizationSelf == -1 || cursor.isNull(_cursorIndexOfOrganizationSelf)) && (_cursorIndexOfOrganizationRelated == -1 || cursor.isNull(_cursorIndexOfOrganizationRelated))) {
      _tmpRelationships_organization = null;
    } else {
      _tmpRelationships_organization = new Link(_tmpRelationships_organization_links);
    }
    final String _tmpCollaboratorsSelf = (_cursorIndexOfCollaboratorsSelf == -1 || cursor.isNull(_cursorIndexOfCollaboratorsSelf)) ? null : cursor.getString(_cursorIndexOfCollaboratorsSelf);
    final String _tmpCollaboratorsRelated = (_cursorIndexOfCollaboratorsRelated == -1 || cursor.isNull(_cursorIndexOfCollaboratorsRelated)) ? null : cursor.getString(_cursorIndexOfCollaboratorsRelated);
    // collaborators_self and collaborators_related feed one Links; it is left null only when
    // neither column holds a value.
    final Links _tmpRelationships_collaborators_links;
    if ((_cursorIndexOfCollaboratorsSelf == -1 || cursor.isNull(_cursorIndexOfCollaboratorsSelf)) && (_cursorIndexOfCollaboratorsRelated == -1 || cursor.isNull(_cursorIndexOfCollaboratorsRelated))) {
      _tmpRelationships_collaborators_links = null;
    } else {
      _tmpRelationships_collaborators_links = new Links(_tmpCollaboratorsSelf, _tmpCollaboratorsRelated);
    }
    // Thirteenth Relationships argument; created under the same two-column condition as its Links.
    final Link _tmpRelationships_collaborators;
    if ((_cursorIndexOfCollaboratorsSelf == -1 || cursor.isNull(_cursorIndexOfCollaboratorsSelf)) && (_cursorIndexOfCollaboratorsRelated == -1 || cursor.isNull(_cursorIndexOfCollaboratorsRelated))) {
      _tmpRelationships_collaborators = null;
    } else {
      _tmpRelationships_collaborators = new Link(_tmpRelationships_collaborators_links);
    }
    final String _tmpUnreadfilesSelf = (_cursorIndexOfUnreadfilesSelf == -1 || cursor.isNull(_cursorIndexOfUnreadfilesSelf)) ? null : cursor.getString(_cursorIndexOfUnreadfilesSelf);
    final String _tmpUnreadfilesRelated = (_cursorIndexOfUnreadfilesRelated == -1 || cursor.isNull(_cursorIndexOfUnreadfilesRelated)) ? null : cursor.getString(_cursorIndexOfUnreadfilesRelated);
    // For unreadfiles, a single filled column yields a Links whose other field is null rather than
    // a missing Links.
    final Links _tmpRelationships_unreadfiles_links;
    if ((_cursorIndexOfUnreadfilesSelf == -1 || cursor.isNull(_cursorIndexOfUnreadfilesSelf)) && (_cursorIndexOfUnreadfilesRelated == -1 || cursor.isNull(_cursorIndexOfUnreadfilesRelated))) {
      _tmpRelationships_unreadfiles_links = null;
    } else {
      _tmpRelationships_unreadfiles_links = new Links(_tmpUnreadfilesSelf, _tmpUnreadfilesRelated);
    }
    // Fourteenth Relationships argument; the unreadfiles Link is null exactly when its Links is.
    final Link _tmpRelationships_unreadfiles;
    if ((_cursorIndexOfUnreadfilesSelf == -1 || cursor.isNull(_cursorIndexOfUnreadfilesSelf)) && (_cursorIndexOfUnreadfilesRelated == -1 || cursor.isNull(_cursorIndexOfUnreadfilesRelated))) {
      _tmpRelationships_unreadfiles = null;
    } else {
      _tmpRelationships_unreadfiles = new Link(_tmpRelationships_unreadfiles_links);
    }
    final String _tmpNotificationsSelf = (_cursorIndexOfNotificationsSelf == -1 || cursor.isNull(_cursorIndexOfNotificationsSelf)) ? null : cursor.getString(_cursorIndexOfNotificationsSelf);
    final String _tmpNotificationsRelated = (_cursorIndexOfNotificationsRelated == -1 || cursor.isNull(_cursorIndexOfNotificationsRelated)) ? null : cursor.getString(_cursorIndexOfNotificationsRelated);
    // notifications uses the shared rule: any non-null column of the pair creates the Links, two
    // NULLs do not.
    final Links _tmpRelationships_notifications_links;
    if ((_cursorIndexOfNotificationsSelf == -1 || cursor.isNull(_cursorIndexOfNotificationsSelf)) && (_cursorIndexOfNotificationsRelated == -1 || cursor.isNull(_cursorIndexOfNotificationsRelated))) {
      _tmpRelationships_notifications_links = null;
    } else {
      _tmpRelationships_notifications_links = new Links(_tmpNotificationsSelf, _tmpNotificationsRelated);
    }
    // Fifteenth Relationships argument, wrapping the notifications Links only when that Links
    // exists.
    final Link _tmpRelationships_notifications;
    if ((_cursorIndexOfNotificationsSelf == -1 || cursor.isNull(_cursorIndexOfNotificationsSelf)) && (_cursorIndexOfNotificationsRelated == -1 || cursor.isNull(_cursorIndexOfNotificationsRelated))) {
      _tmpRelationships_notifications = null;
    } else {
      _tmpRelationships_notifications = new Link(_tmpRelationships_notifications_links);
    }
    final String _tmpContactsSelf = (_cursorIndexOfContactsSelf == -1 || cursor.isNull(_cursorIndexOfContactsSelf)) ? null : cursor.getString(_cursorIndexOfContactsSelf);
    final String _tmpContactsRelated = (_cursorIndexOfContactsRelated == -1 || cursor.isNull(_cursorIndexOfContactsRelated)) ? null : cursor.getString(_cursorIndexOfContactsRelated);
    // Example for contacts: both columns NULL gives null here, and the Link below is null as well.
    final Links _tmpRelationships_contacts_links;
    if ((_cursorIndexOfContactsSelf == -1 || cursor.isNull(_cursorIndexOfContactsSelf)) && (_cursorIndexOfContactsRelated == -1 || cursor.isNull(_cursorIndexOfContactsRelated))) {
      _tmpRelationships_contacts_links = null;
    } else {
      _tmpRelationships_contacts_links = new Links(_tmpContactsSelf, _tmpContactsRelated);
    }
    // Sixteenth Relationships argument; the same test keeps the contacts Link and Links in step.
    final Link _tmpRelationships_contacts;
    if ((_cursorIndexOfContactsSelf == -1 || cursor.isNull(_cursorIndexOfContactsSelf)) && (_cursorIndexOfContactsRelated == -1 || cursor.isNull(_cursorIndexOfContactsRelated))) {
      _tmpRelationships_contacts = null;
    } else {
      _tmpRelationships_contacts = new Link(_tmpRelationships_contacts_links);
    }
    final String _tmpAppsSelf = (_cursorIndexOfAppsSelf == -1 || cursor.isNull(_cursorIndexOfAppsSelf)) ? null : cursor.getString(_cursorIndexOfAppsSelf);
    final String _tmpAppsRelated = (_cursorIndexOfAppsRelated == -1 || cursor.isNull(_cursorIndexOfAppsRelated)) ? null : cursor.getString(_cursorIndexOfAppsRelated);
    // apps_self or apps_related with text is enough to build this Links from the two strings read
    // above.
    final Links _tmpRelationships_apps_links;
    if ((_cursorIndexOfAppsSelf == -1 || cursor.isNull(_cursorIndexOfAppsSelf)) && (_cursorIndexOfAppsRelated == -1 || cursor.isNull(_cursorIndexOfAppsRelated))) {
      _tmpRelationships_apps_links = null;
    } else {
      _tmpRelationships_apps_links = new Links(_tmpAppsSelf, _tmpAppsRelated);
    }
    // Seventeenth Relationships argument; it is never a Link around a null apps Links.
    final Link _tmpRelationships_apps;
    if ((_cursorIndexOfAppsSelf == -1 || cursor.isNull(_cursorIndexOfAppsSelf)) && (_cursorIndexOfAppsRelated == -1 || cursor.isNull(_cursorIndexOfAppsRelated))) {
      _tmpRelationships_apps = null;
    } else {
      _tmpRelationships_apps = new Link(_tmpRelationships_apps_links);
    }
    final String _tmpFoldersSelf = (_cursorIndexOfFoldersSelf == -1 || cursor.isNull(_cursorIndexOfFoldersSelf)) ? null : cursor.getString(_cursorIndexOfFoldersSelf);
    final String _tmpFoldersRelated = (_cursorIndexOfFoldersRelated == -1 || cursor.isNull(_cursorIndexOfFoldersRelated)) ? null : cursor.getString(_cursorIndexOfFoldersRelated);
    // For folders, a row whose folders columns are absent from the cursor counts as NULL, and the
    // Links stays null.
    final Links _tmpRelationships_folders_links;
    if ((_cursorIndexOfFoldersSelf == -1 || cursor.isNull(_cursorIndexOfFoldersSelf)) && (_cursorIndexOfFoldersRelated == -1 || cursor.isNull(_cursorIndexOfFoldersRelated))) {
      _tmpRelationships_folders_links = null;
    } else {
      _tmpRelationships_folders_links = new Links(_tmpFoldersSelf, _tmpFoldersRelated);
    }
    // Eighteenth Relationships argument, null under the same folders condition.
    final Link _tmpRelationships_folders;
    if ((_cursorIndexOfFoldersSelf == -1 || cursor.isNull(_cursorIndexOfFoldersSelf)) && (_cursorIndexOfFoldersRelated == -1 || cursor.isNull(_cursorIndexOfFoldersRelated))) {
      _tmpRelationships_folders = null;
    } else {
      _tmpRelationships_folders = new Link(_tmpRelationships_folders_links);
    }
    final String _tmpWorkspacesSelf = (_cursorIndexOfWorkspacesSelf == -1 || cursor.isNull(_cursorIndexOfWorkspacesSelf)) ? null : cursor.getString(_cursorIndexOfWorkspacesSelf);
    final String _tmpWorkspacesRelated = (_cursorIndexOfWorkspacesRelated == -1 || cursor.isNull(_cursorIndexOfWorkspacesRelated)) ? null : cursor.getString(_cursorIndexOfWorkspacesRelated);
    // workspaces_self "w" with workspaces_related "x" gives Links("w", "x"); with both NULL the
    // pair is null.
    final Links _tmpRelationships_workspaces_links;
    if ((_cursorIndexOfWorkspacesSelf == -1 || cursor.isNull(_cursorIndexOfWorkspacesSelf)) && (_cursorIndexOfWorkspacesRelated == -1 || cursor.isNull(_cursorIndexOfWorkspacesRelated))) {
      _tmpRelationships_workspaces_links = null;
    } else {
      _tmpRelationships_workspaces_links = new Links(_tmpWorkspacesSelf, _tmpWorkspacesRelated);
    }
    // Nineteenth Relationships argument; the workspaces Link exists only alongside its Links.
    final Link _tmpRelationships_workspaces;
    if ((_cursorIndexOfWorkspacesSelf == -1 || cursor.isNull(_cursorIndexOfWorkspacesSelf)) && (_cursorIndexOfWorkspacesRelated == -1 || cursor.isNull(_cursorIndexOfWorkspacesRelated))) {
      _tmpRelationships_workspaces = null;
    } else {
      _tmpRelationships_workspaces = new Link(_tmpRelationships_workspaces_links);
    }
    final String _tmpUsersSelf = (_cursorIndexOfUsersSelf == -1 || cursor.isNull(_cursorIndexOfUsersSelf)) ? null : cursor.getString(_cursorIndexOfUsersSelf);
    final String _tmpUsersRelated = (_cursorIndexOfUsersRelated == -1 || cursor.isNull(_cursorIndexOfUsersRelated)) ? null : cursor.getString(_cursorIndexOfUsersRelated);
    // users follows the shared rule: one non-null column creates the Links, carrying the other
    // column as null.
    final Links _tmpRelationships_users_links;
    if ((_cursorIndexOfUsersSelf == -1 || cursor.isNull(_cursorIndexOfUsersSelf)) && (_cursorIndexOfUsersRelated == -1 || cursor.isNull(_cursorIndexOfUsersRelated))) {
      _tmpRelationships_users_links = null;
    } else {
      _tmpRelationships_users_links = new Links(_tmpUsersSelf, _tmpUsersRelated);
    }
    // Twentieth Relationships argument, using the same column test as the users Links.
    final Link _tmpRelationships_users;
    if ((_cursorIndexOfUsersSelf == -1 || cursor.isNull(_cursorIndexOfUsersSelf)) && (_cursorIndexOfUsersRelated == -1 || cursor.isNull(_cursorIndexOfUsersRelated))) {
      _tmpRelationships_users = null;
    } else {
      _tmpRelationships_users = new Link(_tmpRelationships_users_links);
    }
    final String _tmpEventsSelf = (_cursorIndexOfEventsSelf == -1 || cursor.isNull(_cursorIndexOfEventsSelf)) ? null : cursor.getString(_cursorIndexOfEventsSelf);
    final String _tmpEventsRelated = (_cursorIndexOfEventsRelated == -1 || cursor.isNull(_cursorIndexOfEventsRelated)) ? null : cursor.getString(_cursorIndexOfEventsRelated);
    // For events, only related set gives Links(null, related); no value in either column leaves it
    // null.
    final Links _tmpRelationships_events_links;
    if ((_cursorIndexOfEventsSelf == -1 || cursor.isNull(_cursorIndexOfEventsSelf)) && (_cursorIndexOfEventsRelated == -1 || cursor.isNull(_cursorIndexOfEventsRelated))) {
      _tmpRelationships_events_links = null;
    } else {
      _tmpRelationships_events_links = new Links(_tmpEventsSelf, _tmpEventsRelated);
    }
    // Twenty-first Relationships argument; the events Link and Links are null together.
    final Link _tmpRelationships_events;
    if ((_cursorIndexOfEventsSelf == -1 || cursor.isNull(_cursorIndexOfEventsSelf)) && (_cursorIndexOfEventsRelated == -1 || cursor.isNull(_cursorIndexOfEventsRelated))) {
      _tmpRelationships_events = null;
    } else {
      _tmpRelationships_events = new Link(_tmpRelationships_events_links);
    }
    final String _tmpCurrentuserSelf = (_cursorIndexOfCurrentuserSelf == -1 || cursor.isNull(_cursorIndexOfCurrentuserSelf)) ? null : cursor.getString(_cursorIndexOfCurrentuserSelf);
    final String _tmpCurrentuserRelated = (_cursorIndexOfCurrentuserRelated == -1 || cursor.isNull(_cursorIndexOfCurrentuserRelated)) ? null : cursor.getString(_cursorIndexOfCurrentuserRelated);
    // This pair's columns are spelled currentuser_self and currentuser_related, in lower case,
    // while the Link is the currentUser argument; either column with text builds the Links.
    final Links _tmpRelationships_currentUser_links;
    if ((_cursorIndexOfCurrentuserSelf == -1 || cursor.isNull(_cursorIndexOfCurrentuserSelf)) && (_cursorIndexOfCurrentuserRelated == -1 || cursor.isNull(_cursorIndexOfCurrentuserRelated))) {
      _tmpRelationships_currentUser_links = null;
    } else {
      _tmpRelationships_currentUser_links = new Links(_tmpCurrentuserSelf, _tmpCurrentuserRelated);
    }
    // Twenty-second Relationships argument, created under the same currentuser column test.
    final Link _tmpRelationships_currentUser;
    if ((_cursorIndexOfCurrentuserSelf == -1 || cursor.isNull(_cursorIndexOfCurrentuserSelf)) && (_cursorIndexOfCurrentuserRelated == -1 || cursor.isNull(_cursorIndexOfCurrentuserRelated))) {
      _tmpRelationships_currentUser = null;
    } else {
      _tmpRelationships_currentUser = new Link(_tmpRelationships_currentUser_links);
    }
    final String _tmpSettingsSelf = (_cursorIndexOfSettingsSelf == -1 || cursor.isNull(_cursorIndexOfSettingsSelf)) ? null : cursor.getString(_cursorIndexOfSettingsSelf);
    final String _tmpSettingsRelated = (_cursorIndexOfSettingsRelated == -1 || cursor.isNull(_cursorIndexOfSettingsRelated)) ? null : cursor.getString(_cursorIndexOfSettingsRelated);
    // settings_self and settings_related both NULL give null; otherwise one Links carries both
    // values.
    final Links _tmpRelationships_settings_links;
    if ((_cursorIndexOfSettingsSelf == -1 || cursor.isNull(_cursorIndexOfSettingsSelf)) && (_cursorIndexOfSettingsRelated == -1 || cursor.isNull(_cursorIndexOfSettingsRelated))) {
      _tmpRelationships_settings_links = null;
    } else {
      _tmpRelationships_settings_links = new Links(_tmpSettingsSelf, _tmpSettingsRelated);
    }
    // Twenty-third Relationships argument; the settings Link never wraps a null Links.
    final Link _tmpRelationships_settings;
    if ((_cursorIndexOfSettingsSelf == -1 || cursor.isNull(_cursorIndexOfSettingsSelf)) && (_cursorIndexOfSettingsRelated == -1 || cursor.isNull(_cursorIndexOfSettingsRelated))) {
      _tmpRelationships_settings = null;
    } else {
      _tmpRelationships_settings = new Link(_tmpRelationships_settings_links);
    }
    final String _tmpDeletedfilesSelf = (_cursorIndexOfDeletedfilesSelf == -1 || cursor.isNull(_cursorIndexOfDeletedfilesSelf)) ? null : cursor.getString(_cursorIndexOfDeletedfilesSelf);
    final String _tmpDeletedfilesRelated = (_cursorIndexOfDeletedfilesRelated == -1 || cursor.isNull(_cursorIndexOfDeletedfilesRelated)) ? null : cursor.getString(_cursorIndexOfDeletedfilesRelated);
    // Example for deletedfiles: self "d" with related NULL gives Links("d", null).
    final Links _tmpRelationships_deletedfiles_links;
    if ((_cursorIndexOfDeletedfilesSelf == -1 || cursor.isNull(_cursorIndexOfDeletedfilesSelf)) && (_cursorIndexOfDeletedfilesRelated == -1 || cursor.isNull(_cursorIndexOfDeletedfilesRelated))) {
      _tmpRelationships_deletedfiles_links = null;
    } else {
      _tmpRelationships_deletedfiles_links = new Links(_tmpDeletedfilesSelf, _tmpDeletedfilesRelated);
    }
    // Twenty-fourth Relationships argument; null exactly when the deletedfiles Links is null.
    final Link _tmpRelationships_deletedfiles;
    if ((_cursorIndexOfDeletedfilesSelf == -1 || cursor.isNull(_cursorIndexOfDeletedfilesSelf)) && (_cursorIndexOfDeletedfilesRelated == -1 || cursor.isNull(_cursorIndexOfDeletedfilesRelated))) {
      _tmpRelationships_deletedfiles = null;
    } else {
      _tmpRelationships_deletedfiles = new Link(_tmpRelationships_deletedfiles_links);
    }
    final String _tmpIncomingfilesSelf = (_cursorIndexOfIncomingfilesSelf == -1 || cursor.isNull(_cursorIndexOfIncomingfilesSelf)) ? null : cursor.getString(_cursorIndexOfIncomingfilesSelf);
    final String _tmpIncomingfilesRelated = (_cursorIndexOfIncomingfilesRelated == -1 || cursor.isNull(_cursorIndexOfIncomingfilesRelated)) ? null : cursor.getString(_cursorIndexOfIncomingfilesRelated);
    // incomingfiles gets a Links as soon as either of its columns has text; two NULLs or two
    // missing columns leave it null.
    final Links _tmpRelationships_incomingfiles_links;
    if ((_cursorIndexOfIncomingfilesSelf == -1 || cursor.isNull(_cursorIndexOfIncomingfilesSelf)) && (_cursorIndexOfIncomingfilesRelated == -1 || cursor.isNull(_cursorIndexOfIncomingfilesRelated))) {
      _tmpRelationships_incomingfiles_links = null;
    } else {
      _tmpRelationships_incomingfiles_links = new Links(_tmpIncomingfilesSelf, _tmpIncomingfilesRelated);
    }
    // Twenty-fifth Relationships argument, guarded by the same incomingfiles test.
    final Link _tmpRelationships_incomingfiles;
    if ((_cursorIndexOfIncomingfilesSelf == -1 || cursor.isNull(_cursorIndexOfIncomingfilesSelf)) && (_cursorIndexOfIncomingfilesRelated == -1 || cursor.isNull(_cursorIndexOfIncomingfilesRelated))) {
      _tmpRelationships_incomingfiles = null;
    } else {
      _tmpRelationships_incomingfiles = new Link(_tmpRelationships_incomingfiles_links);
    }
    final String _tmpFilesSelf = (_cursorIndexOfFilesSelf == -1 || cursor.isNull(_cursorIndexOfFilesSelf)) ? null : cursor.getString(_cursorIndexOfFilesSelf);
    final String _tmpFilesRelated = (_cursorIndexOfFilesRelated == -1 || cursor.isNull(_cursorIndexOfFilesRelated)) ? null : cursor.getString(_cursorIndexOfFilesRelated);
    // For files, a row with only files_related filled still yields a Links whose self is null.
    final Links _tmpRelationships_files_links;
    if ((_cursorIndexOfFilesSelf == -1 || cursor.isNull(_cursorIndexOfFilesSelf)) && (_cursorIndexOfFilesRelated == -1 || cursor.isNull(_cursorIndexOfFilesRelated))) {
      _tmpRelationships_files_links = null;
    } else {
      _tmpRelationships_files_links = new Links(_tmpFilesSelf, _tmpFilesRelated);
    }
    // Twenty-sixth Relationships argument; the files Link and its Links appear or stay null
    // together.
    final Link _tmpRelationships_files;
    if ((_cursorIndexOfFilesSelf == -1 || cursor.isNull(_cursorIndexOfFilesSelf)) && (_cursorIndexOfFilesRelated == -1 || cursor.isNull(_cursorIndexOfFilesRelated))) {
      _tmpRelationships_files = null;
    } else {
      _tmpRelationships_files = new Link(_tmpRelationships_files_links);
    }
    final String _tmpLinksSelf = (_cursorIndexOfLinksSelf == -1 || cursor.isNull(_cursorIndexOfLinksSelf)) ? null : cursor.getString(_cursorIndexOfLinksSelf);
    final String _tmpLinksRelated = (_cursorIndexOfLinksRelated == -1 || cursor.isNull(_cursorIndexOfLinksRelated)) ? null : cursor.getString(_cursorIndexOfLinksRelated);
    // This is the relationship named links, stored in links_self and links_related, and separate
    // from the label's own top-level self and related columns read at the end.
    final Links _tmpRelationships_links_links;
    if ((_cursorIndexOfLinksSelf == -1 || cursor.isNull(_cursorIndexOfLinksSelf)) && (_cursorIndexOfLinksRelated == -1 || cursor.isNull(_cursorIndexOfLinksRelated))) {
      _tmpRelationships_links_links = null;
    } else {
      _tmpRelationships_links_links = new Links(_tmpLinksSelf, _tmpLinksRelated);
    }
    // Twenty-seventh Relationships argument; the same two-column test decides both objects of this
    // pair.
    final Link _tmpRelationships_links;
    if ((_cursorIndexOfLinksSelf == -1 || cursor.isNull(_cursorIndexOfLinksSelf)) && (_cursorIndexOfLinksRelated == -1 || cursor.isNull(_cursorIndexOfLinksRelated))) {
      _tmpRelationships_links = null;
    } else {
      _tmpRelationships_links = new Link(_tmpRelationships_links_links);
    }
    final String _tmpTrashedfilesSelf = (_cursorIndexOfTrashedfilesSelf == -1 || cursor.isNull(_cursorIndexOfTrashedfilesSelf)) ? null : cursor.getString(_cursorIndexOfTrashedfilesSelf);
    final String _tmpTrashedfilesRelated = (_cursorIndexOfTrashedfilesRelated == -1 || cursor.isNull(_cursorIndexOfTrashedfilesRelated)) ? null : cursor.getString(_cursorIndexOfTrashedfilesRelated);
    // trashedfiles: either column with text builds Links(self, related), and both NULL leaves it
    // null.
    final Links _tmpRelationships_trashedfiles_links;
    if ((_cursorIndexOfTrashedfilesSelf == -1 || cursor.isNull(_cursorIndexOfTrashedfilesSelf)) && (_cursorIndexOfTrashedfilesRelated == -1 || cursor.isNull(_cursorIndexOfTrashedfilesRelated))) {
      _tmpRelationships_trashedfiles_links = null;
    } else {
      _tmpRelationships_trashedfiles_links = new Links(_tmpTrashedfilesSelf, _tmpTrashedfilesRelated);
    }
    // Twenty-eighth Relationships argument, never wrapping a null trashedfiles Links.
    final Link _tmpRelationships_trashedfiles;
    if ((_cursorIndexOfTrashedfilesSelf == -1 || cursor.isNull(_cursorIndexOfTrashedfilesSelf)) && (_cursorIndexOfTrashedfilesRelated == -1 || cursor.isNull(_cursorIndexOfTrashedfilesRelated))) {
      _tmpRelationships_trashedfiles = null;
    } else {
      _tmpRelationships_trashedfiles = new Link(_tmpRelationships_trashedfiles_links);
    }
    final String _tmpIncomingfoldersSelf = (_cursorIndexOfIncomingfoldersSelf == -1 || cursor.isNull(_cursorIndexOfIncomingfoldersSelf)) ? null : cursor.getString(_cursorIndexOfIncomingfoldersSelf);
    final String _tmpIncomingfoldersRelated = (_cursorIndexOfIncomingfoldersRelated == -1 || cursor.isNull(_cursorIndexOfIncomingfoldersRelated)) ? null : cursor.getString(_cursorIndexOfIncomingfoldersRelated);
    // Example for incomingfolders: related "f" alone gives Links(null, "f").
    final Links _tmpRelationships_incomingfolders_links;
    if ((_cursorIndexOfIncomingfoldersSelf == -1 || cursor.isNull(_cursorIndexOfIncomingfoldersSelf)) && (_cursorIndexOfIncomingfoldersRelated == -1 || cursor.isNull(_cursorIndexOfIncomingfoldersRelated))) {
      _tmpRelationships_incomingfolders_links = null;
    } else {
      _tmpRelationships_incomingfolders_links = new Links(_tmpIncomingfoldersSelf, _tmpIncomingfoldersRelated);
    }
    // Twenty-ninth Relationships argument; present exactly when the incomingfolders Links is
    // present.
    final Link _tmpRelationships_incomingfolders;
    if ((_cursorIndexOfIncomingfoldersSelf == -1 || cursor.isNull(_cursorIndexOfIncomingfoldersSelf)) && (_cursorIndexOfIncomingfoldersRelated == -1 || cursor.isNull(_cursorIndexOfIncomingfoldersRelated))) {
      _tmpRelationships_incomingfolders = null;
    } else {
      _tmpRelationships_incomingfolders = new Link(_tmpRelationships_incomingfolders_links);
    }
    final String _tmpCopySelf = (_cursorIndexOfCopySelf == -1 || cursor.isNull(_cursorIndexOfCopySelf)) ? null : cursor.getString(_cursorIndexOfCopySelf);
    final String _tmpCopyRelated = (_cursorIndexOfCopyRelated == -1 || cursor.isNull(_cursorIndexOfCopyRelated)) ? null : cursor.getString(_cursorIndexOfCopyRelated);
    // copy_self and copy_related decide together; this Links is null only when neither holds a
    // value.
    final Links _tmpRelationships_copy_links;
    if ((_cursorIndexOfCopySelf == -1 || cursor.isNull(_cursorIndexOfCopySelf)) && (_cursorIndexOfCopyRelated == -1 || cursor.isNull(_cursorIndexOfCopyRelated))) {
      _tmpRelationships_copy_links = null;
    } else {
      _tmpRelationships_copy_links = new Links(_tmpCopySelf, _tmpCopyRelated);
    }
    // Thirtieth Relationships argument; it repeats the copy column test.
    final Link _tmpRelationships_copy;
    if ((_cursorIndexOfCopySelf == -1 || cursor.isNull(_cursorIndexOfCopySelf)) && (_cursorIndexOfCopyRelated == -1 || cursor.isNull(_cursorIndexOfCopyRelated))) {
      _tmpRelationships_copy = null;
    } else {
      _tmpRelationships_copy = new Link(_tmpRelationships_copy_links);
    }
    final String _tmpOutgoingfilesSelf = (_cursorIndexOfOutgoingfilesSelf == -1 || cursor.isNull(_cursorIndexOfOutgoingfilesSelf)) ? null : cursor.getString(_cursorIndexOfOutgoingfilesSelf);
    final String _tmpOutgoingfilesRelated = (_cursorIndexOfOutgoingfilesRelated == -1 || cursor.isNull(_cursorIndexOfOutgoingfilesRelated)) ? null : cursor.getString(_cursorIndexOfOutgoingfilesRelated);
    // For outgoingfiles, a missing column counts the same as a NULL one, so a narrower SELECT just
    // leaves the Links null.
    final Links _tmpRelationships_outgoingfiles_links;
    if ((_cursorIndexOfOutgoingfilesSelf == -1 || cursor.isNull(_cursorIndexOfOutgoingfilesSelf)) && (_cursorIndexOfOutgoingfilesRelated == -1 || cursor.isNull(_cursorIndexOfOutgoingfilesRelated))) {
      _tmpRelationships_outgoingfiles_links = null;
    } else {
      _tmpRelationships_outgoingfiles_links = new Links(_tmpOutgoingfilesSelf, _tmpOutgoingfilesRelated);
    }
    // Thirty-first Relationships argument, null when the outgoingfiles Links is null.
    final Link _tmpRelationships_outgoingfiles;
    if ((_cursorIndexOfOutgoingfilesSelf == -1 || cursor.isNull(_cursorIndexOfOutgoingfilesSelf)) && (_cursorIndexOfOutgoingfilesRelated == -1 || cursor.isNull(_cursorIndexOfOutgoingfilesRelated))) {
      _tmpRelationships_outgoingfiles = null;
    } else {
      _tmpRelationships_outgoingfiles = new Link(_tmpRelationships_outgoingfiles_links);
    }
    final String _tmpUnzipSelf = (_cursorIndexOfUnzipSelf == -1 || cursor.isNull(_cursorIndexOfUnzipSelf)) ? null : cursor.getString(_cursorIndexOfUnzipSelf);
    final String _tmpUnzipRelated = (_cursorIndexOfUnzipRelated == -1 || cursor.isNull(_cursorIndexOfUnzipRelated)) ? null : cursor.getString(_cursorIndexOfUnzipRelated);
    // unzip_self "u" with unzip_related NULL gives Links("u", null); with both NULL there is no
    // Links.
    final Links _tmpRelationships_unzip_links;
    if ((_cursorIndexOfUnzipSelf == -1 || cursor.isNull(_cursorIndexOfUnzipSelf)) && (_cursorIndexOfUnzipRelated == -1 || cursor.isNull(_cursorIndexOfUnzipRelated))) {
      _tmpRelationships_unzip_links = null;
    } else {
      _tmpRelationships_unzip_links = new Links(_tmpUnzipSelf, _tmpUnzipRelated);
    }
    // Thirty-second Relationships argument; the unzip Link and Links stay in step.
    final Link _tmpRelationships_unzip;
    if ((_cursorIndexOfUnzipSelf == -1 || cursor.isNull(_cursorIndexOfUnzipSelf)) && (_cursorIndexOfUnzipRelated == -1 || cursor.isNull(_cursorIndexOfUnzipRelated))) {
      _tmpRelationships_unzip = null;
    } else {
      _tmpRelationships_unzip = new Link(_tmpRelationships_unzip_links);
    }
    final String _tmpAccesschartdataSelf = (_cursorIndexOfAccesschartdataSelf == -1 || cursor.isNull(_cursorIndexOfAccesschartdataSelf)) ? null : cursor.getString(_cursorIndexOfAccesschartdataSelf);
    final String _tmpAccesschartdataRelated = (_cursorIndexOfAccesschartdataRelated == -1 || cursor.isNull(_cursorIndexOfAccesschartdataRelated)) ? null : cursor.getString(_cursorIndexOfAccesschartdataRelated);
    // accesschartdata follows the shared rule: one filled column is enough to create the Links.
    final Links _tmpRelationships_accesschartdata_links;
    if ((_cursorIndexOfAccesschartdataSelf == -1 || cursor.isNull(_cursorIndexOfAccesschartdataSelf)) && (_cursorIndexOfAccesschartdataRelated == -1 || cursor.isNull(_cursorIndexOfAccesschartdataRelated))) {
      _tmpRelationships_accesschartdata_links = null;
    } else {
      _tmpRelationships_accesschartdata_links = new Links(_tmpAccesschartdataSelf, _tmpAccesschartdataRelated);
    }
    // Thirty-third Relationships argument, created under the same accesschartdata condition.
    final Link _tmpRelationships_accesschartdata;
    if ((_cursorIndexOfAccesschartdataSelf == -1 || cursor.isNull(_cursorIndexOfAccesschartdataSelf)) && (_cursorIndexOfAccesschartdataRelated == -1 || cursor.isNull(_cursorIndexOfAccesschartdataRelated))) {
      _tmpRelationships_accesschartdata = null;
    } else {
      _tmpRelationships_accesschartdata = new Link(_tmpRelationships_accesschartdata_links);
    }
    final String _tmpResourcepropertySelf = (_cursorIndexOfResourcepropertySelf == -1 || cursor.isNull(_cursorIndexOfResourcepropertySelf)) ? null : cursor.getString(_cursorIndexOfResourcepropertySelf);
    final String _tmpResourcepropertyRelated = (_cursorIndexOfResourcepropertyRelated == -1 || cursor.isNull(_cursorIndexOfResourcepropertyRelated)) ? null : cursor.getString(_cursorIndexOfResourcepropertyRelated);
    // For resourceproperty, both columns NULL give null here, and the Link below is null as well.
    final Links _tmpRelationships_resourceproperty_links;
    if ((_cursorIndexOfResourcepropertySelf == -1 || cursor.isNull(_cursorIndexOfResourcepropertySelf)) && (_cursorIndexOfResourcepropertyRelated == -1 || cursor.isNull(_cursorIndexOfResourcepropertyRelated))) {
      _tmpRelationships_resourceproperty_links = null;
    } else {
      _tmpRelationships_resourceproperty_links = new Links(_tmpResourcepropertySelf, _tmpResourcepropertyRelated);
    }
    // Thirty-fourth Relationships argument; it never holds a null resourceproperty Links.
    final Link _tmpRelationships_resourceproperty;
    if ((_cursorIndexOfResourcepropertySelf == -1 || cursor.isNull(_cursorIndexOfResourcepropertySelf)) && (_cursorIndexOfResourcepropertyRelated == -1 || cursor.isNull(_cursorIndexOfResourcepropertyRelated))) {
      _tmpRelationships_resourceproperty = null;
    } else {
      _tmpRelationships_resourceproperty = new Link(_tmpRelationships_resourceproperty_links);
    }
    final String _tmpShortcutSelf = (_cursorIndexOfShortcutSelf == -1 || cursor.isNull(_cursorIndexOfShortcutSelf)) ? null : cursor.getString(_cursorIndexOfShortcutSelf);
    final String _tmpShortcutRelated = (_cursorIndexOfShortcutRelated == -1 || cursor.isNull(_cursorIndexOfShortcutRelated)) ? null : cursor.getString(_cursorIndexOfShortcutRelated);
    // shortcut_related alone gives Links(null, value); shortcut_self alone gives Links(value,
    // null).
    final Links _tmpRelationships_shortcut_links;
    if ((_cursorIndexOfShortcutSelf == -1 || cursor.isNull(_cursorIndexOfShortcutSelf)) && (_cursorIndexOfShortcutRelated == -1 || cursor.isNull(_cursorIndexOfShortcutRelated))) {
      _tmpRelationships_shortcut_links = null;
    } else {
      _tmpRelationships_shortcut_links = new Links(_tmpShortcutSelf, _tmpShortcutRelated);
    }
    // Thirty-fifth Relationships argument, tied to the shortcut column test.
    final Link _tmpRelationships_shortcut;
    if ((_cursorIndexOfShortcutSelf == -1 || cursor.isNull(_cursorIndexOfShortcutSelf)) && (_cursorIndexOfShortcutRelated == -1 || cursor.isNull(_cursorIndexOfShortcutRelated))) {
      _tmpRelationships_shortcut = null;
    } else {
      _tmpRelationships_shortcut = new Link(_tmpRelationships_shortcut_links);
    }
    final String _tmpImportfileSelf = (_cursorIndexOfImportfileSelf == -1 || cursor.isNull(_cursorIndexOfImportfileSelf)) ? null : cursor.getString(_cursorIndexOfImportfileSelf);
    final String _tmpImportfileRelated = (_cursorIndexOfImportfileRelated == -1 || cursor.isNull(_cursorIndexOfImportfileRelated)) ? null : cursor.getString(_cursorIndexOfImportfileRelated);
    // importfile: any text in either column builds this Links from the two strings read above.
    final Links _tmpRelationships_importfile_links;
    if ((_cursorIndexOfImportfileSelf == -1 || cursor.isNull(_cursorIndexOfImportfileSelf)) && (_cursorIndexOfImportfileRelated == -1 || cursor.isNull(_cursorIndexOfImportfileRelated))) {
      _tmpRelationships_importfile_links = null;
    } else {
      _tmpRelationships_importfile_links = new Links(_tmpImportfileSelf, _tmpImportfileRelated);
    }
    // Thirty-sixth Relationships argument; the importfile Link is null exactly when its Links is.
    final Link _tmpRelationships_importfile;
    if ((_cursorIndexOfImportfileSelf == -1 || cursor.isNull(_cursorIndexOfImportfileSelf)) && (_cursorIndexOfImportfileRelated == -1 || cursor.isNull(_cursorIndexOfImportfileRelated))) {
      _tmpRelationships_importfile = null;
    } else {
      _tmpRelationships_importfile = new Link(_tmpRelationships_importfile_links);
    }
    final String _tmpPreviewzipSelf = (_cursorIndexOfPreviewzipSelf == -1 || cursor.isNull(_cursorIndexOfPreviewzipSelf)) ? null : cursor.getString(_cursorIndexOfPreviewzipSelf);
    final String _tmpPreviewzipRelated = (_cursorIndexOfPreviewzipRelated == -1 || cursor.isNull(_cursorIndexOfPreviewzipRelated)) ? null : cursor.getString(_cursorIndexOfPreviewzipRelated);
    // Example for previewzip: self and related both set give a Links with both values.
    final Links _tmpRelationships_previewzip_links;
    if ((_cursorIndexOfPreviewzipSelf == -1 || cursor.isNull(_cursorIndexOfPreviewzipSelf)) && (_cursorIndexOfPreviewzipRelated == -1 || cursor.isNull(_cursorIndexOfPreviewzipRelated))) {
      _tmpRelationships_previewzip_links = null;
    } else {
      _tmpRelationships_previewzip_links = new Links(_tmpPreviewzipSelf, _tmpPreviewzipRelated);
    }
    // Thirty-seventh Relationships argument, using the same previewzip condition.
    final Link _tmpRelationships_previewzip;
    if ((_cursorIndexOfPreviewzipSelf == -1 || cursor.isNull(_cursorIndexOfPreviewzipSelf)) && (_cursorIndexOfPreviewzipRelated == -1 || cursor.isNull(_cursorIndexOfPreviewzipRelated))) {
      _tmpRelationships_previewzip = null;
    } else {
      _tmpRelationships_previewzip = new Link(_tmpRelationships_previewzip_links);
    }
    final String _tmpTasksSelf = (_cursorIndexOfTasksSelf == -1 || cursor.isNull(_cursorIndexOfTasksSelf)) ? null : cursor.getString(_cursorIndexOfTasksSelf);
    final String _tmpTasksRelated = (_cursorIndexOfTasksRelated == -1 || cursor.isNull(_cursorIndexOfTasksRelated)) ? null : cursor.getString(_cursorIndexOfTasksRelated);
    // For tasks, only two NULL or missing columns leave the Links null; any value builds it.
    final Links _tmpRelationships_tasks_links;
    if ((_cursorIndexOfTasksSelf == -1 || cursor.isNull(_cursorIndexOfTasksSelf)) && (_cursorIndexOfTasksRelated == -1 || cursor.isNull(_cursorIndexOfTasksRelated))) {
      _tmpRelationships_tasks_links = null;
    } else {
      _tmpRelationships_tasks_links = new Links(_tmpTasksSelf, _tmpTasksRelated);
    }
    // Thirty-eighth Relationships argument; the tasks Link wraps a Links whenever it exists.
    final Link _tmpRelationships_tasks;
    if ((_cursorIndexOfTasksSelf == -1 || cursor.isNull(_cursorIndexOfTasksSelf)) && (_cursorIndexOfTasksRelated == -1 || cursor.isNull(_cursorIndexOfTasksRelated))) {
      _tmpRelationships_tasks = null;
    } else {
      _tmpRelationships_tasks = new Link(_tmpRelationships_tasks_links);
    }
    final String _tmpCustommetadataSelf = (_cursorIndexOfCustommetadataSelf == -1 || cursor.isNull(_cursorIndexOfCustommetadataSelf)) ? null : cursor.getString(_cursorIndexOfCustommetadataSelf);
    final String _tmpCustommetadataRelated = (_cursorIndexOfCustommetadataRelated == -1 || cursor.isNull(_cursorIndexOfCustommetadataRelated)) ? null : cursor.getString(_cursorIndexOfCustommetadataRelated);
    // custommetadata_self and custommetadata_related feed this Links under the shared one-non-null
    // rule.
    final Links _tmpRelationships_custommetadata_links;
    if ((_cursorIndexOfCustommetadataSelf == -1 || cursor.isNull(_cursorIndexOfCustommetadataSelf)) && (_cursorIndexOfCustommetadataRelated == -1 || cursor.isNull(_cursorIndexOfCustommetadataRelated))) {
      _tmpRelationships_custommetadata_links = null;
    } else {
      _tmpRelationships_custommetadata_links = new Links(_tmpCustommetadataSelf, _tmpCustommetadataRelated);
    }
    // Thirty-ninth Relationships argument, null together with the custommetadata Links.
    final Link _tmpRelationships_custommetadata;
    if ((_cursorIndexOfCustommetadataSelf == -1 || cursor.isNull(_cursorIndexOfCustommetadataSelf)) && (_cursorIndexOfCustommetadataRelated == -1 || cursor.isNull(_cursorIndexOfCustommetadataRelated))) {
      _tmpRelationships_custommetadata = null;
    } else {
      _tmpRelationships_custommetadata = new Link(_tmpRelationships_custommetadata_links);
    }
    final String _tmpCommentsSelf = (_cursorIndexOfCommentsSelf == -1 || cursor.isNull(_cursorIndexOfCommentsSelf)) ? null : cursor.getString(_cursorIndexOfCommentsSelf);
    final String _tmpCommentsRelated = (_cursorIndexOfCommentsRelated == -1 || cursor.isNull(_cursorIndexOfCommentsRelated)) ? null : cursor.getString(_cursorIndexOfCommentsRelated);
    // Example for comments: self NULL with related "c" gives Links(null, "c").
    final Links _tmpRelationships_comments_links;
    if ((_cursorIndexOfCommentsSelf == -1 || cursor.isNull(_cursorIndexOfCommentsSelf)) && (_cursorIndexOfCommentsRelated == -1 || cursor.isNull(_cursorIndexOfCommentsRelated))) {
      _tmpRelationships_comments_links = null;
    } else {
      _tmpRelationships_comments_links = new Links(_tmpCommentsSelf, _tmpCommentsRelated);
    }
    // Fortieth Relationships argument; it repeats the comments column test.
    final Link _tmpRelationships_comments;
    if ((_cursorIndexOfCommentsSelf == -1 || cursor.isNull(_cursorIndexOfCommentsSelf)) && (_cursorIndexOfCommentsRelated == -1 || cursor.isNull(_cursorIndexOfCommentsRelated))) {
      _tmpRelationships_comments = null;
    } else {
      _tmpRelationships_comments = new Link(_tmpRelationships_comments_links);
    }
    final String _tmpPreviewinfoSelf = (_cursorIndexOfPreviewinfoSelf == -1 || cursor.isNull(_cursorIndexOfPreviewinfoSelf)) ? null : cursor.getString(_cursorIndexOfPreviewinfoSelf);
    final String _tmpPreviewinfoRelated = (_cursorIndexOfPreviewinfoRelated == -1 || cursor.isNull(_cursorIndexOfPreviewinfoRelated)) ? null : cursor.getString(_cursorIndexOfPreviewinfoRelated);
    // previewinfo: a single filled column creates the Links, and two empty ones leave it null.
    final Links _tmpRelationships_previewinfo_links;
    if ((_cursorIndexOfPreviewinfoSelf == -1 || cursor.isNull(_cursorIndexOfPreviewinfoSelf)) && (_cursorIndexOfPreviewinfoRelated == -1 || cursor.isNull(_cursorIndexOfPreviewinfoRelated))) {
      _tmpRelationships_previewinfo_links = null;
    } else {
      _tmpRelationships_previewinfo_links = new Links(_tmpPreviewinfoSelf, _tmpPreviewinfoRelated);
    }
    // Forty-first Relationships argument; it never wraps a null previewinfo Links.
    final Link _tmpRelationships_previewinfo;
    if ((_cursorIndexOfPreviewinfoSelf == -1 || cursor.isNull(_cursorIndexOfPreviewinfoSelf)) && (_cursorIndexOfPreviewinfoRelated == -1 || cursor.isNull(_cursorIndexOfPreviewinfoRelated))) {
      _tmpRelationships_previewinfo = null;
    } else {
      _tmpRelationships_previewinfo = new Link(_tmpRelationships_previewinfo_links);
    }
    final String _tmpPubliclinkSelf = (_cursorIndexOfPubliclinkSelf == -1 || cursor.isNull(_cursorIndexOfPubliclinkSelf)) ? null : cursor.getString(_cursorIndexOfPubliclinkSelf);
    final String _tmpPubliclinkRelated = (_cursorIndexOfPubliclinkRelated == -1 || cursor.isNull(_cursorIndexOfPubliclinkRelated)) ? null : cursor.getString(_cursorIndexOfPubliclinkRelated);
    // For publiclink, both columns absent from the cursor are treated as NULL, giving null.
    final Links _tmpRelationships_publiclink_links;
    if ((_cursorIndexOfPubliclinkSelf == -1 || cursor.isNull(_cursorIndexOfPubliclinkSelf)) && (_cursorIndexOfPubliclinkRelated == -1 || cursor.isNull(_cursorIndexOfPubliclinkRelated))) {
      _tmpRelationships_publiclink_links = null;
    } else {
      _tmpRelationships_publiclink_links = new Links(_tmpPubliclinkSelf, _tmpPubliclinkRelated);
    }
    // Forty-second Relationships argument, present exactly when the publiclink Links is present.
    final Link _tmpRelationships_publiclink;
    if ((_cursorIndexOfPubliclinkSelf == -1 || cursor.isNull(_cursorIndexOfPubliclinkSelf)) && (_cursorIndexOfPubliclinkRelated == -1 || cursor.isNull(_cursorIndexOfPubliclinkRelated))) {
      _tmpRelationships_publiclink = null;
    } else {
      _tmpRelationships_publiclink = new Link(_tmpRelationships_publiclink_links);
    }
    final String _tmpParentfoldersSelf = (_cursorIndexOfParentfoldersSelf == -1 || cursor.isNull(_cursorIndexOfParentfoldersSelf)) ? null : cursor.getString(_cursorIndexOfParentfoldersSelf);
    final String _tmpParentfoldersRelated = (_cursorIndexOfParentfoldersRelated == -1 || cursor.isNull(_cursorIndexOfParentfoldersRelated)) ? null : cursor.getString(_cursorIndexOfParentfoldersRelated);
    // parentfolders_self "p" alone gives Links("p", null).
    final Links _tmpRelationships_parentfolders_links;
    if ((_cursorIndexOfParentfoldersSelf == -1 || cursor.isNull(_cursorIndexOfParentfoldersSelf)) && (_cursorIndexOfParentfoldersRelated == -1 || cursor.isNull(_cursorIndexOfParentfoldersRelated))) {
      _tmpRelationships_parentfolders_links = null;
    } else {
      _tmpRelationships_parentfolders_links = new Links(_tmpParentfoldersSelf, _tmpParentfoldersRelated);
    }
    // Forty-third Relationships argument; the parentfolders Link and Links are null together.
    final Link _tmpRelationships_parentfolders;
    if ((_cursorIndexOfParentfoldersSelf == -1 || cursor.isNull(_cursorIndexOfParentfoldersSelf)) && (_cursorIndexOfParentfoldersRelated == -1 || cursor.isNull(_cursorIndexOfParentfoldersRelated))) {
      _tmpRelationships_parentfolders = null;
    } else {
      _tmpRelationships_parentfolders = new Link(_tmpRelationships_parentfolders_links);
    }
    final String _tmpVersionsSelf = (_cursorIndexOfVersionsSelf == -1 || cursor.isNull(_cursorIndexOfVersionsSelf)) ? null : cursor.getString(_cursorIndexOfVersionsSelf);
    final String _tmpVersionsRelated = (_cursorIndexOfVersionsRelated == -1 || cursor.isNull(_cursorIndexOfVersionsRelated)) ? null : cursor.getString(_cursorIndexOfVersionsRelated);
    // versions follows the shared rule: either column with text builds the Links from both
    // strings.
    final Links _tmpRelationships_versions_links;
    if ((_cursorIndexOfVersionsSelf == -1 || cursor.isNull(_cursorIndexOfVersionsSelf)) && (_cursorIndexOfVersionsRelated == -1 || cursor.isNull(_cursorIndexOfVersionsRelated))) {
      _tmpRelationships_versions_links = null;
    } else {
      _tmpRelationships_versions_links = new Links(_tmpVersionsSelf, _tmpVersionsRelated);
    }
    // Forty-fourth Relationships argument, under the same versions condition.
    final Link _tmpRelationships_versions;
    if ((_cursorIndexOfVersionsSelf == -1 || cursor.isNull(_cursorIndexOfVersionsSelf)) && (_cursorIndexOfVersionsRelated == -1 || cursor.isNull(_cursorIndexOfVersionsRelated))) {
      _tmpRelationships_versions = null;
    } else {
      _tmpRelationships_versions = new Link(_tmpRelationships_versions_links);
    }
    final String _tmpSupportshareSelf = (_cursorIndexOfSupportshareSelf == -1 || cursor.isNull(_cursorIndexOfSupportshareSelf)) ? null : cursor.getString(_cursorIndexOfSupportshareSelf);
    final String _tmpSupportshareRelated = (_cursorIndexOfSupportshareRelated == -1 || cursor.isNull(_cursorIndexOfSupportshareRelated)) ? null : cursor.getString(_cursorIndexOfSupportshareRelated);
    // Example for supportshare: both NULL gives null here and for the Link below.
    final Links _tmpRelationships_supportshare_links;
    if ((_cursorIndexOfSupportshareSelf == -1 || cursor.isNull(_cursorIndexOfSupportshareSelf)) && (_cursorIndexOfSupportshareRelated == -1 || cursor.isNull(_cursorIndexOfSupportshareRelated))) {
      _tmpRelationships_supportshare_links = null;
    } else {
      _tmpRelationships_supportshare_links = new Links(_tmpSupportshareSelf, _tmpSupportshareRelated);
    }
    // Forty-fifth Relationships argument; it holds a non-null supportshare Links whenever it
    // exists.
    final Link _tmpRelationships_supportshare;
    if ((_cursorIndexOfSupportshareSelf == -1 || cursor.isNull(_cursorIndexOfSupportshareSelf)) && (_cursorIndexOfSupportshareRelated == -1 || cursor.isNull(_cursorIndexOfSupportshareRelated))) {
      _tmpRelationships_supportshare = null;
    } else {
      _tmpRelationships_supportshare = new Link(_tmpRelationships_supportshare_links);
    }
    final String _tmpTimelineSelf = (_cursorIndexOfTimelineSelf == -1 || cursor.isNull(_cursorIndexOfTimelineSelf)) ? null : cursor.getString(_cursorIndexOfTimelineSelf);
    final String _tmpTimelineRelated = (_cursorIndexOfTimelineRelated == -1 || cursor.isNull(_cursorIndexOfTimelineRelated)) ? null : cursor.getString(_cursorIndexOfTimelineRelated);
    // timeline_related set alone still produces a Links with a null self.
    final Links _tmpRelationships_timeline_links;
    if ((_cursorIndexOfTimelineSelf == -1 || cursor.isNull(_cursorIndexOfTimelineSelf)) && (_cursorIndexOfTimelineRelated == -1 || cursor.isNull(_cursorIndexOfTimelineRelated))) {
      _tmpRelationships_timeline_links = null;
    } else {
      _tmpRelationships_timeline_links = new Links(_tmpTimelineSelf, _tmpTimelineRelated);
    }
    // Forty-sixth Relationships argument, repeating the timeline column test.
    final Link _tmpRelationships_timeline;
    if ((_cursorIndexOfTimelineSelf == -1 || cursor.isNull(_cursorIndexOfTimelineSelf)) && (_cursorIndexOfTimelineRelated == -1 || cursor.isNull(_cursorIndexOfTimelineRelated))) {
      _tmpRelationships_timeline = null;
    } else {
      _tmpRelationships_timeline = new Link(_tmpRelationships_timeline_links);
    }
    final String _tmpAccessdataSelf = (_cursorIndexOfAccessdataSelf == -1 || cursor.isNull(_cursorIndexOfAccessdataSelf)) ? null : cursor.getString(_cursorIndexOfAccessdataSelf);
    final String _tmpAccessdataRelated = (_cursorIndexOfAccessdataRelated == -1 || cursor.isNull(_cursorIndexOfAccessdataRelated)) ? null : cursor.getString(_cursorIndexOfAccessdataRelated);
    // accessdata: one non-null column out of two is enough to create the Links.
    final Links _tmpRelationships_accessdata_links;
    if ((_cursorIndexOfAccessdataSelf == -1 || cursor.isNull(_cursorIndexOfAccessdataSelf)) && (_cursorIndexOfAccessdataRelated == -1 || cursor.isNull(_cursorIndexOfAccessdataRelated))) {
      _tmpRelationships_accessdata_links = null;
    } else {
      _tmpRelationships_accessdata_links = new Links(_tmpAccessdataSelf, _tmpAccessdataRelated);
    }
    // Forty-seventh Relationships argument; the accessdata Link is null exactly when its Links is
    // null.
    final Link _tmpRelationships_accessdata;
    if ((_cursorIndexOfAccessdataSelf == -1 || cursor.isNull(_cursorIndexOfAccessdataSelf)) && (_cursorIndexOfAccessdataRelated == -1 || cursor.isNull(_cursorIndexOfAccessdataRelated))) {
      _tmpRelationships_accessdata = null;
    } else {
      _tmpRelationships_accessdata = new Link(_tmpRelationships_accessdata_links);
    }
    final String _tmpBreadcrumbsSelf = (_cursorIndexOfBreadcrumbsSelf == -1 || cursor.isNull(_cursorIndexOfBreadcrumbsSelf)) ? null : cursor.getString(_cursorIndexOfBreadcrumbsSelf);
    final String _tmpBreadcrumbsRelated = (_cursorIndexOfBreadcrumbsRelated == -1 || cursor.isNull(_cursorIndexOfBreadcrumbsRelated)) ? null : cursor.getString(_cursorIndexOfBreadcrumbsRelated);
    // For breadcrumbs, self and related both set give Links(self, related); both NULL gives null.
    final Links _tmpRelationships_breadcrumbs_links;
    if ((_cursorIndexOfBreadcrumbsSelf == -1 || cursor.isNull(_cursorIndexOfBreadcrumbsSelf)) && (_cursorIndexOfBreadcrumbsRelated == -1 || cursor.isNull(_cursorIndexOfBreadcrumbsRelated))) {
      _tmpRelationships_breadcrumbs_links = null;
    } else {
      _tmpRelationships_breadcrumbs_links = new Links(_tmpBreadcrumbsSelf, _tmpBreadcrumbsRelated);
    }
    // Forty-eighth Relationships argument, created under the same breadcrumbs condition.
    final Link _tmpRelationships_breadcrumbs;
    if ((_cursorIndexOfBreadcrumbsSelf == -1 || cursor.isNull(_cursorIndexOfBreadcrumbsSelf)) && (_cursorIndexOfBreadcrumbsRelated == -1 || cursor.isNull(_cursorIndexOfBreadcrumbsRelated))) {
      _tmpRelationships_breadcrumbs = null;
    } else {
      _tmpRelationships_breadcrumbs = new Link(_tmpRelationships_breadcrumbs_links);
    }
    final String _tmpEntitySelf = (_cursorIndexOfEntitySelf == -1 || cursor.isNull(_cursorIndexOfEntitySelf)) ? null : cursor.getString(_cursorIndexOfEntitySelf);
    final String _tmpEntityRelated = (_cursorIndexOfEntityRelated == -1 || cursor.isNull(_cursorIndexOfEntityRelated)) ? null : cursor.getString(_cursorIndexOfEntityRelated);
    // Example for entity: self "e" and related NULL give Links("e", null).
    final Links _tmpRelationships_entity_links;
    if ((_cursorIndexOfEntitySelf == -1 || cursor.isNull(_cursorIndexOfEntitySelf)) && (_cursorIndexOfEntityRelated == -1 || cursor.isNull(_cursorIndexOfEntityRelated))) {
      _tmpRelationships_entity_links = null;
    } else {
      _tmpRelationships_entity_links = new Links(_tmpEntitySelf, _tmpEntityRelated);
    }
    // Forty-ninth Relationships argument; the entity Link never wraps a null Links.
    final Link _tmpRelationships_entity;
    if ((_cursorIndexOfEntitySelf == -1 || cursor.isNull(_cursorIndexOfEntitySelf)) && (_cursorIndexOfEntityRelated == -1 || cursor.isNull(_cursorIndexOfEntityRelated))) {
      _tmpRelationships_entity = null;
    } else {
      _tmpRelationships_entity = new Link(_tmpRelationships_entity_links);
    }
    final String _tmpStatisticsSelf = (_cursorIndexOfStatisticsSelf == -1 || cursor.isNull(_cursorIndexOfStatisticsSelf)) ? null : cursor.getString(_cursorIndexOfStatisticsSelf);
    final String _tmpStatisticsRelated = (_cursorIndexOfStatisticsRelated == -1 || cursor.isNull(_cursorIndexOfStatisticsRelated)) ? null : cursor.getString(_cursorIndexOfStatisticsRelated);
    // statistics: the Links exists when either column has text and is null otherwise.
    final Links _tmpRelationships_statistics_links;
    if ((_cursorIndexOfStatisticsSelf == -1 || cursor.isNull(_cursorIndexOfStatisticsSelf)) && (_cursorIndexOfStatisticsRelated == -1 || cursor.isNull(_cursorIndexOfStatisticsRelated))) {
      _tmpRelationships_statistics_links = null;
    } else {
      _tmpRelationships_statistics_links = new Links(_tmpStatisticsSelf, _tmpStatisticsRelated);
    }
    // Fiftieth Relationships argument, tied to the statistics column test.
    final Link _tmpRelationships_statistics;
    if ((_cursorIndexOfStatisticsSelf == -1 || cursor.isNull(_cursorIndexOfStatisticsSelf)) && (_cursorIndexOfStatisticsRelated == -1 || cursor.isNull(_cursorIndexOfStatisticsRelated))) {
      _tmpRelationships_statistics = null;
    } else {
      _tmpRelationships_statistics = new Link(_tmpRelationships_statistics_links);
    }
    final String _tmpAppdataSelf = (_cursorIndexOfAppdataSelf == -1 || cursor.isNull(_cursorIndexOfAppdataSelf)) ? null : cursor.getString(_cursorIndexOfAppdataSelf);
    final String _tmpAppdataRelated = (_cursorIndexOfAppdataRelated == -1 || cursor.isNull(_cursorIndexOfAppdataRelated)) ? null : cursor.getString(_cursorIndexOfAppdataRelated);
    // For appdata, missing columns count as NULL, so a SELECT without them leaves this Links null.
    final Links _tmpRelationships_appdata_links;
    if ((_cursorIndexOfAppdataSelf == -1 || cursor.isNull(_cursorIndexOfAppdataSelf)) && (_cursorIndexOfAppdataRelated == -1 || cursor.isNull(_cursorIndexOfAppdataRelated))) {
      _tmpRelationships_appdata_links = null;
    } else {
      _tmpRelationships_appdata_links = new Links(_tmpAppdataSelf, _tmpAppdataRelated);
    }
    // Fifty-first Relationships argument; the appdata Link and Links are null together.
    final Link _tmpRelationships_appdata;
    if ((_cursorIndexOfAppdataSelf == -1 || cursor.isNull(_cursorIndexOfAppdataSelf)) && (_cursorIndexOfAppdataRelated == -1 || cursor.isNull(_cursorIndexOfAppdataRelated))) {
      _tmpRelationships_appdata = null;
    } else {
      _tmpRelationships_appdata = new Link(_tmpRelationships_appdata_links);
    }
    final String _tmpPermissionsSelf = (_cursorIndexOfPermissionsSelf == -1 || cursor.isNull(_cursorIndexOfPermissionsSelf)) ? null : cursor.getString(_cursorIndexOfPermissionsSelf);
    final String _tmpPermissionsRelated = (_cursorIndexOfPermissionsRelated == -1 || cursor.isNull(_cursorIndexOfPermissionsRelated)) ? null : cursor.getString(_cursorIndexOfPermissionsRelated);
    // permissions_related alone gives Links(null, value); neither column set gives null.
    final Links _tmpRelationships_permissions_links;
    if ((_cursorIndexOfPermissionsSelf == -1 || cursor.isNull(_cursorIndexOfPermissionsSelf)) && (_cursorIndexOfPermissionsRelated == -1 || cursor.isNull(_cursorIndexOfPermissionsRelated))) {
      _tmpRelationships_permissions_links = null;
    } else {
      _tmpRelationships_permissions_links = new Links(_tmpPermissionsSelf, _tmpPermissionsRelated);
    }
    // Fifty-second Relationships argument, under the same permissions condition.
    final Link _tmpRelationships_permissions;
    if ((_cursorIndexOfPermissionsSelf == -1 || cursor.isNull(_cursorIndexOfPermissionsSelf)) && (_cursorIndexOfPermissionsRelated == -1 || cursor.isNull(_cursorIndexOfPermissionsRelated))) {
      _tmpRelationships_permissions = null;
    } else {
      _tmpRelationships_permissions = new Link(_tmpRelationships_permissions_links);
    }
    final String _tmpSaveastemplateSelf = (_cursorIndexOfSaveastemplateSelf == -1 || cursor.isNull(_cursorIndexOfSaveastemplateSelf)) ? null : cursor.getString(_cursorIndexOfSaveastemplateSelf);
    final String _tmpSaveastemplateRelated = (_cursorIndexOfSaveastemplateRelated == -1 || cursor.isNull(_cursorIndexOfSaveastemplateRelated)) ? null : cursor.getString(_cursorIndexOfSaveastemplateRelated);
    // saveastemplate follows the shared rule: one filled column is enough to build the Links.
    final Links _tmpRelationships_saveastemplate_links;
    if ((_cursorIndexOfSaveastemplateSelf == -1 || cursor.isNull(_cursorIndexOfSaveastemplateSelf)) && (_cursorIndexOfSaveastemplateRelated == -1 || cursor.isNull(_cursorIndexOfSaveastemplateRelated))) {
      _tmpRelationships_saveastemplate_links = null;
    } else {
      _tmpRelationships_saveastemplate_links = new Links(_tmpSaveastemplateSelf, _tmpSaveastemplateRelated);
    }
    // Fifty-third Relationships argument; it is present exactly when the saveastemplate Links is
    // present.
    final Link _tmpRelationships_saveastemplate;
    if ((_cursorIndexOfSaveastemplateSelf == -1 || cursor.isNull(_cursorIndexOfSaveastemplateSelf)) && (_cursorIndexOfSaveastemplateRelated == -1 || cursor.isNull(_cursorIndexOfSaveastemplateRelated))) {
      _tmpRelationships_saveastemplate = null;
    } else {
      _tmpRelationships_saveastemplate = new Link(_tmpRelationships_saveastemplate_links);
    }
    final String _tmpSubmissionsSelf = (_cursorIndexOfSubmissionsSelf == -1 || cursor.isNull(_cursorIndexOfSubmissionsSelf)) ? null : cursor.getString(_cursorIndexOfSubmissionsSelf);
    final String _tmpSubmissionsRelated = (_cursorIndexOfSubmissionsRelated == -1 || cursor.isNull(_cursorIndexOfSubmissionsRelated)) ? null : cursor.getString(_cursorIndexOfSubmissionsRelated);
    // Example for submissions: both columns set give a Links holding both values.
    final Links _tmpRelationships_submissions_links;
    if ((_cursorIndexOfSubmissionsSelf == -1 || cursor.isNull(_cursorIndexOfSubmissionsSelf)) && (_cursorIndexOfSubmissionsRelated == -1 || cursor.isNull(_cursorIndexOfSubmissionsRelated))) {
      _tmpRelationships_submissions_links = null;
    } else {
      _tmpRelationships_submissions_links = new Links(_tmpSubmissionsSelf, _tmpSubmissionsRelated);
    }
    // Fifty-fourth and last Relationships argument; it repeats the submissions column test.
    final Link _tmpRelationships_submissions;
    if ((_cursorIndexOfSubmissionsSelf == -1 || cursor.isNull(_cursorIndexOfSubmissionsSelf)) && (_cursorIndexOfSubmissionsRelated == -1 || cursor.isNull(_cursorIndexOfSubmissionsRelated))) {
      _tmpRelationships_submissions = null;
    } else {
      _tmpRelationships_submissions = new Link(_tmpRelationships_submissions_links);
    }
    final Relationships _tmpRelationships;
    // Relationships is left null only when all 108 relationship columns, both columns of each of
    // the 54 pairs, are NULL or missing from the cursor; a single value anywhere among them
    // creates it.
    if ((_cursorIndexOfPrivatespaceSelf == -1 || cursor.isNull(_cursorIndexOfPrivatespaceSelf)) && (_cursorIndexOfPrivatespaceRelated == -1 || cursor.isNull(_cursorIndexOfPrivatespaceRelated)) && (_cursorIndexOfTeamsSelf == -1 || cursor.isNull(_cursorIndexOfTeamsSelf)) && (_cursorIndexOfTeamsRelated == -1 || cursor.isNull(_cursorIndexOfTeamsRelated)) && (_cursorIndexOfDevicesSelf == -1 || cursor.isNull(_cursorIndexOfDevicesSelf)) && (_cursorIndexOfDevicesRelated == -1 || cursor.isNull(_cursorIndexOfDevicesRelated)) && (_cursorIndexOfRecordsSelf == -1 || cursor.isNull(_cursorIndexOfRecordsSelf)) && (_cursorIndexOfRecordsRelated == -1 || cursor.isNull(_cursorIndexOfRecordsRelated)) && (_cursorIndexOfEnterpriseSelf == -1 || cursor.isNull(_cursorIndexOfEnterpriseSelf)) && (_cursorIndexOfEnterpriseRelated == -1 || cursor.isNull(_cursorIndexOfEnterpriseRelated)) && (_cursorIndexOfLibrariesSelf == -1 || cursor.isNull(_cursorIndexOfLibrariesSelf)) && (_cursorIndexOfLibrariesRelated == -1 || cursor.isNull(_cursorIndexOfLibrariesRelated)) && (_cursorIndexOfFavoritedfilesSelf == -1 || cursor.isNull(_cursorIndexOfFavoritedfilesSelf)) && (_cursorIndexOfFavoritedfilesRelated == -1 || cursor.isNull(_cursorIndexOfFavoritedfilesRelated)) && (_cursorIndexOfGroupsSelf == -1 || cursor.isNull(_cursorIndexOfGroupsSelf)) && (_cursorIndexOfGroupsRelated == -1 || cursor.isNull(_cursorIndexOfGroupsRelated)) && (_cursorIndexOfRecentfilesSelf == -1 || cursor.isNull(_cursorIndexOfRecentfilesSelf)) && (_cursorIndexOfRecentfilesRelated == -1 || cursor.isNull(_cursorIndexOfRecentfilesRelated)) && (_cursorIndexOfLicenseSelf == -1 || cursor.isNull(_cursorIndexOfLicenseSelf)) && (_cursorIndexOfLicenseRelated == -1 || cursor.isNull(_cursorIndexOfLicenseRelated)) && (_cursorIndexOfRecordsuggestionsSelf == -1 || cursor.isNull(_cursorIndexOfRecordsuggestionsSelf)) && (_cursorIndexOfRecordsuggestionsRelated == -1 || cursor.isNull(_cursorIndexOfRecordsuggestionsRelated)) && (_cursorIndexOfOrganizationSelf == -1 || cursor.isNull(_cursorIndexOfOrganizationSelf)) && (_cursorIndexOfOrganizationRelated == -1 || cursor.isNull(_cursorIndexOfOrganizationRelated)) && (_cursorIndexOfCollaboratorsSelf == -1 || cursor.isNull(_cursorIndexOfCollaboratorsSelf)) && (_cursorIndexOfCollaboratorsRelated == -1 || cursor.isNull(_cursorIndexOfCollaboratorsRelated)) && (_cursorIndexOfUnreadfilesSelf == -1 || cursor.isNull(_cursorIndexOfUnreadfilesSelf)) && (_cursorIndexOfUnreadfilesRelated == -1 || cursor.isNull(_cursorIndexOfUnreadfilesRelated)) && (_cursorIndexOfNotificationsSelf == -1 || cursor.isNull(_cursorIndexOfNotificationsSelf)) && (_cursorIndexOfNotificationsRelated == -1 || cursor.isNull(_cursorIndexOfNotificationsRelated)) && (_cursorIndexOfContactsSelf == -1 || cursor.isNull(_cursorIndexOfContactsSelf)) && (_cursorIndexOfContactsRelated == -1 || cursor.isNull(_cursorIndexOfContactsRelated)) && (_cursorIndexOfAppsSelf == -1 || cursor.isNull(_cursorIndexOfAppsSelf)) && (_cursorIndexOfAppsRelated == -1 || cursor.isNull(_cursorIndexOfAppsRelated)) && (_cursorIndexOfFoldersSelf == -1 || cursor.isNull(_cursorIndexOfFoldersSelf)) && (_cursorIndexOfFoldersRelated == -1 || cursor.isNull(_cursorIndexOfFoldersRelated)) && (_cursorIndexOfWorkspacesSelf == -1 || cursor.isNull(_cursorIndexOfWorkspacesSelf)) && (_cursorIndexOfWorkspacesRelated == -1 || cursor.isNull(_cursorIndexOfWorkspacesRelated)) && (_cursorIndexOfUsersSelf == -1 || cursor.isNull(_cursorIndexOfUsersSelf)) && (_cursorIndexOfUsersRelated == -1 || cursor.isNull(_cursorIndexOfUsersRelated)) && (_cursorIndexOfEventsSelf == -1 || cursor.isNull(_cursorIndexOfEventsSelf)) && (_cursorIndexOfEventsRelated == -1 || cursor.isNull(_cursorIndexOfEventsRelated)) && (_cursorIndexOfCurrentuserSelf == -1 || cursor.isNull(_cursorIndexOfCurrentuserSelf)) && (_cursorIndexOfCurrentuserRelated == -1 || cursor.isNull(_cursorIndexOfCurrentuserRelated)) && (_cursorIndexOfSettingsSelf == -1 || cursor.isNull(_cursorIndexOfSettingsSelf)) && (_cursorIndexOfSettingsRelated == -1 || cursor.isNull(_cursorIndexOfSettingsRelated)) && (_cursorIndexOfDeletedfilesSelf == -1 || cursor.isNull(_cursorIndexOfDeletedfilesSelf)) && (_cursorIndexOfDeletedfilesRelated == -1 || cursor.isNull(_cursorIndexOfDeletedfilesRelated)) && (_cursorIndexOfIncomingfilesSelf == -1 || cursor.isNull(_cursorIndexOfIncomingfilesSelf)) && (_cursorIndexOfIncomingfilesRelated == -1 || cursor.isNull(_cursorIndexOfIncomingfilesRelated)) && (_cursorIndexOfFilesSelf == -1 || cursor.isNull(_cursorIndexOfFilesSelf)) && (_cursorIndexOfFilesRelated == -1 || cursor.isNull(_cursorIndexOfFilesRelated)) && (_cursorIndexOfLinksSelf == -1 || cursor.isNull(_cursorIndexOfLinksSelf)) && (_cursorIndexOfLinksRelated == -1 || cursor.isNull(_cursorIndexOfLinksRelated)) && (_cursorIndexOfTrashedfilesSelf == -1 || cursor.isNull(_cursorIndexOfTrashedfilesSelf)) && (_cursorIndexOfTrashedfilesRelated == -1 || cursor.isNull(_cursorIndexOfTrashedfilesRelated)) && (_cursorIndexOfIncomingfoldersSelf == -1 || cursor.isNull(_cursorIndexOfIncomingfoldersSelf)) && (_cursorIndexOfIncomingfoldersRelated == -1 || cursor.isNull(_cursorIndexOfIncomingfoldersRelated)) && (_cursorIndexOfCopySelf == -1 || cursor.isNull(_cursorIndexOfCopySelf)) && (_cursorIndexOfCopyRelated == -1 || cursor.isNull(_cursorIndexOfCopyRelated)) && (_cursorIndexOfOutgoingfilesSelf == -1 || cursor.isNull(_cursorIndexOfOutgoingfilesSelf)) && (_cursorIndexOfOutgoingfilesRelated == -1 || cursor.isNull(_cursorIndexOfOutgoingfilesRelated)) && (_cursorIndexOfUnzipSelf == -1 || cursor.isNull(_cursorIndexOfUnzipSelf)) && (_cursorIndexOfUnzipRelated == -1 || cursor.isNull(_cursorIndexOfUnzipRelated)) && (_cursorIndexOfAccesschartdataSelf == -1 || cursor.isNull(_cursorIndexOfAccesschartdataSelf)) && (_cursorIndexOfAccesschartdataRelated == -1 || cursor.isNull(_cursorIndexOfAccesschartdataRelated)) && (_cursorIndexOfResourcepropertySelf == -1 || cursor.isNull(_cursorIndexOfResourcepropertySelf)) && (_cursorIndexOfResourcepropertyRelated == -1 || cursor.isNull(_cursorIndexOfResourcepropertyRelated)) && (_cursorIndexOfShortcutSelf == -1 || cursor.isNull(_cursorIndexOfShortcutSelf)) && (_cursorIndexOfShortcutRelated == -1 || cursor.isNull(_cursorIndexOfShortcutRelated)) && (_cursorIndexOfImportfileSelf == -1 || cursor.isNull(_cursorIndexOfImportfileSelf)) && (_cursorIndexOfImportfileRelated == -1 || cursor.isNull(_cursorIndexOfImportfileRelated)) && (_cursorIndexOfPreviewzipSelf == -1 || cursor.isNull(_cursorIndexOfPreviewzipSelf)) && (_cursorIndexOfPreviewzipRelated == -1 || cursor.isNull(_cursorIndexOfPreviewzipRelated)) && (_cursorIndexOfTasksSelf == -1 || cursor.isNull(_cursorIndexOfTasksSelf)) && (_cursorIndexOfTasksRelated == -1 || cursor.isNull(_cursorIndexOfTasksRelated)) && (_cursorIndexOfCustommetadataSelf == -1 || cursor.isNull(_cursorIndexOfCustommetadataSelf)) && (_cursorIndexOfCustommetadataRelated == -1 || cursor.isNull(_cursorIndexOfCustommetadataRelated)) && (_cursorIndexOfCommentsSelf == -1 || cursor.isNull(_cursorIndexOfCommentsSelf)) && (_cursorIndexOfCommentsRelated == -1 || cursor.isNull(_cursorIndexOfCommentsRelated)) && (_cursorIndexOfPreviewinfoSelf == -1 || cursor.isNull(_cursorIndexOfPreviewinfoSelf)) && (_cursorIndexOfPreviewinfoRelated == -1 || cursor.isNull(_cursorIndexOfPreviewinfoRelated)) && (_cursorIndexOfPubliclinkSelf == -1 || cursor.isNull(_cursorIndexOfPubliclinkSelf)) && (_cursorIndexOfPubliclinkRelated == -1 || cursor.isNull(_cursorIndexOfPubliclinkRelated)) && (_cursorIndexOfParentfoldersSelf == -1 || cursor.isNull(_cursorIndexOfParentfoldersSelf)) && (_cursorIndexOfParentfoldersRelated == -1 || cursor.isNull(_cursorIndexOfParentfoldersRelated)) && (_cursorIndexOfVersionsSelf == -1 || cursor.isNull(_cursorIndexOfVersionsSelf)) && (_cursorIndexOfVersionsRelated == -1 || cursor.isNull(_cursorIndexOfVersionsRelated)) && (_cursorIndexOfSupportshareSelf == -1 || cursor.isNull(_cursorIndexOfSupportshareSelf)) && (_cursorIndexOfSupportshareRelated == -1 || cursor.isNull(_cursorIndexOfSupportshareRelated)) && (_cursorIndexOfTimelineSelf == -1 || cursor.isNull(_cursorIndexOfTimelineSelf)) && (_cursorIndexOfTimelineRelated == -1 || cursor.isNull(_cursorIndexOfTimelineRelated)) && (_cursorIndexOfAccessdataSelf == -1 || cursor.isNull(_cursorIndexOfAccessdataSelf)) && (_cursorIndexOfAccessdataRelated == -1 || cursor.isNull(_cursorIndexOfAccessdataRelated)) && (_cursorIndexOfBreadcrumbsSelf == -1 || cursor.isNull(_cursorIndexOfBreadcrumbsSelf)) && (_cursorIndexOfBreadcrumbsRelated == -1 || cursor.isNull(_cursorIndexOfBreadcrumbsRelated)) && (_cursorIndexOfEntitySelf == -1 || cursor.isNull(_cursorIndexOfEntitySelf)) && (_cursorIndexOfEntityRelated == -1 || cursor.isNull(_cursorIndexOfEntityRelated)) && (_cursorIndexOfStatisticsSelf == -1 || cursor.isNull(_cursorIndexOfStatisticsSelf)) && (_cursorIndexOfStatisticsRelated == -1 || cursor.isNull(_cursorIndexOfStatisticsRelated)) && (_cursorIndexOfAppdataSelf == -1 || cursor.isNull(_cursorIndexOfAppdataSelf)) && (_cursorIndexOfAppdataRelated == -1 || cursor.isNull(_cursorIndexOfAppdataRelated)) && (_cursorIndexOfPermissionsSelf == -1 || cursor.isNull(_cursorIndexOfPermissionsSelf)) && (_cursorIndexOfPermissionsRelated == -1 || cursor.isNull(_cursorIndexOfPermissionsRelated)) && (_cursorIndexOfSaveastemplateSelf == -1 || cursor.isNull(_cursorIndexOfSaveastemplateSelf)) && (_cursorIndexOfSaveastemplateRelated == -1 || cursor.isNull(_cursorIndexOfSaveastemplateRelated)) && (_cursorIndexOfSubmissionsSelf == -1 || cursor.isNull(_cursorIndexOfSubmissionsSelf)) && (_cursorIndexOfSubmissionsRelated == -1 || cursor.isNull(_cursorIndexOfSubmissionsRelated))) {
      _tmpRelationships = null;
    } else {
      // Example: a row where only files_related holds a value yields a Relationships whose files
      // entry is a Link around Links(null, value) and whose other 53 entries are null. The
      // arguments follow the order of the pairs read above.
      _tmpRelationships = new Relationships(_tmpRelationships_privatespace, _tmpRelationships_teams, _tmpRelationships_devices, _tmpRelationships_records, _tmpRelationships_enterprise, _tmpRelationships_libraries, _tmpRelationships_favoritedfiles, _tmpRelationships_groups, _tmpRelationships_recentfiles, _tmpRelationships_license, _tmpRelationships_recordsuggestions, _tmpRelationships_organization, _tmpRelationships_collaborators, _tmpRelationships_unreadfiles, _tmpRelationships_notifications, _tmpRelationships_contacts, _tmpRelationships_apps, _tmpRelationships_folders, _tmpRelationships_workspaces, _tmpRelationships_users, _tmpRelationships_events, _tmpRelationships_currentUser, _tmpRelationships_settings, _tmpRelationships_deletedfiles, _tmpRelationships_incomingfiles, _tmpRelationships_files, _tmpRelationships_links, _tmpRelationships_trashedfiles, _tmpRelationships_incomingfolders, _tmpRelationships_copy, _tmpRelationships_outgoingfiles, _tmpRelationships_unzip, _tmpRelationships_accesschartdata, _tmpRelationships_resourceproperty, _tmpRelationships_shortcut, _tmpRelationships_importfile, _tmpRelationships_previewzip, _tmpRelationships_tasks, _tmpRelationships_custommetadata, _tmpRelationships_comments, _tmpRelationships_previewinfo, _tmpRelationships_publiclink, _tmpRelationships_parentfolders, _tmpRelationships_versions, _tmpRelationships_supportshare, _tmpRelationships_timeline, _tmpRelationships_accessdata, _tmpRelationships_breadcrumbs, _tmpRelationships_entity, _tmpRelationships_statistics, _tmpRelationships_appdata, _tmpRelationships_permissions, _tmpRelationships_saveastemplate, _tmpRelationships_submissions);
    }
    final String _tmpSelf = (_cursorIndexOfSelf == -1 || cursor.isNull(_cursorIndexOfSelf)) ? null : cursor.getString(_cursorIndexOfSelf);
    final String _tmpRelated = (_cursorIndexOfRelated == -1 || cursor.isNull(_cursorIndexOfRelated)) ? null : cursor.getString(_cursorIndexOfRelated);
    final Links _tmpLinks;
    // The label's top-level links follow the same rule: a Links is built when self or related has
    // a value, and it stays null when both are NULL or absent.
    if ((_cursorIndexOfSelf == -1 || cursor.isNull(_cursorIndexOfSelf)) && (_cursorIndexOfRelated == -1 || cursor.isNull(_cursorIndexOfRelated))) {
      _tmpLinks = null;
    } else {
      _tmpLinks = new Links(_tmpSelf, _tmpRelated);
    }
    // Builds the Label from id, type, attributes, relationships and links; the final argument is
    // false for every row, whatever the row holds.
    return new Label(_tmpId, _tmpType, _tmpLabelAttributes, _tmpRelationships, _tmpLinks, false);
  }

  /**
   * Converters the database configuration must provide: none, the converters above are plain ones.
   */
  public static List<Class<?>> getTypeConverters() {
    // Collections.emptyList is immutable, so callers cannot add converters to the list returned
    // here.
    return Collections.emptyList();
  }
}
