/*
 * Stores and loads Workspace rows in an SQLite table through Room. The constructor builds every
 * statement helper once against the shared RoomDatabase. The insert and update adapters flatten a
 * Workspace into 78 positional parameters: its scalar fields, five ViewPreference groups, a
 * StorageInfo and a WorkspaceCapabilities. getById rebuilds the same structure from named cursor
 * columns. Each suspend-style method takes a Continuation, returns Object, and hands its work to
 * CoroutinesRoom.execute or RoomDatabaseKt.withTransaction, while replace and withTransaction run
 * the inherited superclass bodies inside a Room transaction. Column order in the SQL strings, the
 * bind indexes and the Workspace constructor call must be kept in step by hand, because nothing
 * checks them against each other.
 */
package com.zoho.workdrive.webservice.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.workdrive.webservice.data.StorageInfo;
import com.zoho.workdrive.webservice.data.ViewPreference;
import com.zoho.workdrive.webservice.data.model.Workspace;
import com.zoho.workdrive.webservice.data.model.WorkspaceCapabilities;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Concrete DAO for one RoomDatabase. It overrides the operations declared by WorkspaceDao and
 * reuses the inherited bodies of replace and withTransaction by wrapping them in a transaction.
 * Every statement helper is tied to the database passed to the constructor, so an instance must
 * only be used with that database. Each public operation runs its SQL through Room's coroutine
 * helpers, so callers never run queries on their own thread directly.
 */
public final class WorkspaceDao2 extends WorkspaceDao {
    /**
     * The single database every adapter, shared statement and query in this class runs against.
     * Because all transactions open on it, a call made from inside withTransaction or
     * replaceWorkspace runs on the same connection and nests within that outer transaction rather
     * than committing on its own.
     */
    private final RoomDatabase database;
    /**
     * Holds the 78-column INSERT OR REPLACE. It is compiled once and rebound for each entity, and
     * it is shared by insertWorkspace, insertWorkspaces and the List overload of insertAll, which
     * all return SQLite row ids from it.
     */
    private final EntityInsertionAdapter<Workspace> insertAdapter;
    /**
     * Reusable compiled rename statement. updateName acquires it, binds name and id, and releases
     * it again, so concurrent callers never share one set of bindings at the same time.
     */
    private final SharedSQLiteStatement updateNameStatement;
    /**
     * Reusable compiled statement that writes only the isPartOf column. updateIsPartOf acquires
     * and releases it per call, exactly like the rename statement.
     */
    private final SharedSQLiteStatement updateIsPartOfStatement;
    /**
     * Reusable compiled delete that matches on id alone. deleteById acquires and releases it per
     * call, and the count of rows it removes is discarded.
     */
    private final SharedSQLiteStatement deleteByIdStatement;
    /**
     * Deletes each passed Workspace by matching both id and zUid. A Workspace whose pair matches
     * no row contributes 0 to the total that deleteWorkspaces returns.
     */
    private final EntityDeletionOrUpdateAdapter<Workspace> deleteAdapter;
    /**
     * Rewrites all 78 columns of the row matched by the entity's id and zUid. Parameters 79 and 80
     * carry the match values, so this adapter binds two positions more than the insert adapter.
     */
    private final EntityDeletionOrUpdateAdapter<Workspace> updateAdapter;

    /**
     * Only builds the helper objects. No SQL is compiled or run here, because Room's statement
     * holders ask createQuery for their text and compile it on first acquire. Constructing the DAO
     * therefore never touches the database file.
     */
    public WorkspaceDao2(RoomDatabase database) {
        this.database = database;
        // Anonymous insertion adapter. createQuery supplies the SQL and bind fills the reused
        // statement for one entity. The base class compiles the statement, executes it once per
        // entity and collects the row ids that insert and the insertAll overloads return.
        this.insertAdapter = new EntityInsertionAdapter<Workspace>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means a new row that conflicts on a unique or primary key first
                // deletes the old row and then inserts itself. Inserting a workspace that is
                // already stored therefore overwrites it instead of throwing. The column list
                // fixes parameter positions 1 to 78, and bind below must follow that order
                // exactly, since it binds by number and not by name.
                return "INSERT OR REPLACE INTO `Workspace` (`id`,`zUid`,`name`,`isAppOwned`,`isPublicWithinTeam`,`groupsCount`,`createdTimeInMilliseconds`,`appOwnedInstallationKey`,`description`,`isBuiltIn`,`lastAccessedTimeInMilliseconds`,`isCurrentUserAdmin`,`isPinned`,`unreadCount`,`roleId`,`isAppAssociated`,`lastAccessedTime`,`isShareAllowed`,`createdTime`,`collaboratorsCount`,`isOrgTeamFolder`,`onHold`,`displayAttrName`,`isPartOf`,`isDefault`,`createdBy`,`displayHtmlName`,`createdByZuid`,`displayUrlName`,`parentId`,`lastAccessedBy`,`isUnread`,`creatorAvatarUrl`,`status`,`isPartialLib`,`sortBy`,`sortOrder`,`filteredBy`,`layout`,`size`,`storageUsed`,`filesCount`,`foldersCount`,`sizeInBytes`,`storageUsedInBytes`,`files_view_pref_sortBy`,`files_view_pref_sortOrder`,`files_view_pref_filteredBy`,`files_view_pref_layout`,`shared_view_pref_sortBy`,`shared_view_pref_sortOrder`,`shared_view_pref_filteredBy`,`shared_view_pref_layout`,`canRead`,`canPartialRead`,`canShare`,`canDelete`,`canEdit`,`canManage`,`canCustomize`,`canCreateFiles`,`canUploadFiles`,`canPublish`,`canTrashFiles`,`canLeave`,`canAddMembers`,`canJoin`,`canDownloadFiles`,`canPin`,`canMandateDataTemplate`,`unread_view_pref_sortBy`,`unread_view_pref_sortOrder`,`unread_view_pref_filteredBy`,`unread_view_pref_layout`,`incoming_files_view_pref_sortBy`,`incoming_files_view_pref_sortOrder`,`incoming_files_view_pref_filteredBy`,`incoming_files_view_pref_layout`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds strictly by position: scalars at 1-35, viewPref at 36-39, storageInfo at
            // 40-45, filesViewPref at 46-49, sharedViewPref at 50-53, capabilities at 54-70,
            // unreadViewPref at 71-74 and incomingFilesViewPref at 75-78. Every index is bound on
            // every path, with NULL wherever a value or a whole embedded object is missing.
            // Because the same compiled statement is rebound for each entity, this stops a value
            // from an earlier entity in a batch from leaking into the current row.
            @Override
            public void bind(SupportSQLiteStatement statement, Workspace value) {
                // Nullable strings take an explicit bindNull branch because SQLite's bindString
                // does not accept a null argument. The same two-branch shape repeats for every
                // String and numeric wrapper below.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getZUid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getZUid());
                }
                if (value.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getName());
                }
                // Nullable Booleans are stored as integers: true becomes 1, false becomes 0 and
                // null stays NULL. All three states survive the round trip through getById, which
                // maps NULL back to null rather than to false.
                Integer temp = null;
                if (value.isAppOwned() == null) {
                    temp = null;
                } else {
                    temp = Integer.valueOf(value.isAppOwned().booleanValue() ? 1 : 0);
                }
                if (temp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, temp.intValue());
                }
                Integer temp2 = null;
                if (value.isPublicWithinTeam() == null) {
                    temp2 = null;
                } else {
                    temp2 = Integer.valueOf(value.isPublicWithinTeam().booleanValue() ? 1 : 0);
                }
                if (temp2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, temp2.intValue());
                }
                // Numeric wrappers bind through longValue after a null check. For example, a
                // groupsCount of 12 is stored as INTEGER 12, while a null count becomes NULL
                // rather than 0, so getById can tell "unknown" apart from zero.
                if (value.getGroupsCount() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getGroupsCount().longValue());
                }
                // The millisecond timestamps at 7 and 11 are stored as integers. Their text
                // counterparts at 17 and 19 are separate columns, and nothing in this method keeps
                // the two forms in agreement.
                if (value.getCreatedTimeInMilliseconds() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value.getCreatedTimeInMilliseconds().longValue());
                }
                if (value.getAppOwnedInstallationKey() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getAppOwnedInstallationKey());
                }
                if (value.getDescription() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getDescription());
                }
                Integer temp3 = null;
                if (value.isBuiltIn() == null) {
                    temp3 = null;
                } else {
                    temp3 = Integer.valueOf(value.isBuiltIn().booleanValue() ? 1 : 0);
                }
                if (temp3 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, temp3.intValue());
                }
                if (value.getLastAccessedTimeInMilliseconds() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, value.getLastAccessedTimeInMilliseconds().longValue());
                }
                Integer temp4 = null;
                if (value.isCurrentUserAdmin() == null) {
                    temp4 = null;
                } else {
                    temp4 = Integer.valueOf(value.isCurrentUserAdmin().booleanValue() ? 1 : 0);
                }
                if (temp4 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, temp4.intValue());
                }
                Integer temp5 = null;
                if (value.isPinned() == null) {
                    temp5 = null;
                } else {
                    temp5 = Integer.valueOf(value.isPinned().booleanValue() ? 1 : 0);
                }
                if (temp5 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, temp5.intValue());
                }
                if (value.getUnreadCount() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, value.getUnreadCount().longValue());
                }
                // roleId is an Integer. Its intValue is widened to long for bindLong, so a role of
                // 7 binds as 7L, and getById reads it back with getInt into an Integer again.
                if (value.getRoleId() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, value.getRoleId().intValue());
                }
                Integer temp6 = null;
                if (value.isAppAssociated() == null) {
                    temp6 = null;
                } else {
                    temp6 = Integer.valueOf(value.isAppAssociated().booleanValue() ? 1 : 0);
                }
                if (temp6 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, temp6.intValue());
                }
                // lastAccessedTime is bound as text, exactly as the entity holds it. No parsing or
                // conversion to the millisecond column at position 11 happens here.
                if (value.getLastAccessedTime() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getLastAccessedTime());
                }
                Integer temp7 = null;
                if (value.isShareAllowed() == null) {
                    temp7 = null;
                } else {
                    temp7 = Integer.valueOf(value.isShareAllowed().booleanValue() ? 1 : 0);
                }
                if (temp7 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, temp7.intValue());
                }
                if (value.getCreatedTime() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getCreatedTime());
                }
                if (value.getCollaboratorsCount() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, value.getCollaboratorsCount().longValue());
                }
                Integer temp8 = null;
                if (value.isOrgTeamFolder() == null) {
                    temp8 = null;
                } else {
                    temp8 = Integer.valueOf(value.isOrgTeamFolder().booleanValue() ? 1 : 0);
                }
                if (temp8 == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, temp8.intValue());
                }
                Integer temp9 = null;
                // onHold uses a get-prefixed accessor, but it follows the same 1, 0 or NULL
                // encoding as the other Boolean columns, at position 22.
                if (value.getOnHold() == null) {
                    temp9 = null;
                } else {
                    temp9 = Integer.valueOf(value.getOnHold().booleanValue() ? 1 : 0);
                }
                if (temp9 == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, temp9.intValue());
                }
                if (value.getDisplayAttrName() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, value.getDisplayAttrName());
                }
                Integer temp10 = null;
                if (value.isPartOf() == null) {
                    temp10 = null;
                } else {
                    temp10 = Integer.valueOf(value.isPartOf().booleanValue() ? 1 : 0);
                }
                if (temp10 == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, temp10.intValue());
                }
                Integer temp11 = null;
                if (value.isDefault() == null) {
                    temp11 = null;
                } else {
                    temp11 = Integer.valueOf(value.isDefault().booleanValue() ? 1 : 0);
                }
                if (temp11 == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, temp11.intValue());
                }
                if (value.getCreatedBy() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, value.getCreatedBy());
                }
                if (value.getDisplayHtmlName() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, value.getDisplayHtmlName());
                }
                if (value.getCreatedByZuid() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, value.getCreatedByZuid());
                }
                if (value.getDisplayUrlName() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, value.getDisplayUrlName());
                }
                if (value.getParentId() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, value.getParentId());
                }
                if (value.getLastAccessedBy() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, value.getLastAccessedBy());
                }
                Integer temp12 = null;
                if (value.isUnread() == null) {
                    temp12 = null;
                } else {
                    temp12 = Integer.valueOf(value.isUnread().booleanValue() ? 1 : 0);
                }
                if (temp12 == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindLong(32, temp12.intValue());
                }
                if (value.getCreatorAvatarUrl() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, value.getCreatorAvatarUrl());
                }
                // status is a numeric wrapper stored through longValue at position 34, and getById
                // reads it back as a Long.
                if (value.getStatus() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindLong(34, value.getStatus().longValue());
                }
                Integer temp13 = null;
                if (value.isPartialLib() == null) {
                    temp13 = null;
                } else {
                    temp13 = Integer.valueOf(value.isPartialLib().booleanValue() ? 1 : 0);
                }
                if (temp13 == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindLong(35, temp13.intValue());
                }
                // Embedded groups are flattened into plain columns. A null ViewPreference binds
                // all four of its positions as NULL, and getById turns an all-NULL group back into
                // null. Because of that, a ViewPreference whose four fields are all null also
                // reads back as null, not as an empty object.
                ViewPreference _tmpViewPref = value.getViewPref();
                if (_tmpViewPref != null) {
                    if (_tmpViewPref.getSortBy() == null) {
                        statement.bindNull(36);
                    } else {
                        statement.bindString(36, _tmpViewPref.getSortBy());
                    }
                    if (_tmpViewPref.getSortOrder() == null) {
                        statement.bindNull(37);
                    } else {
                        statement.bindString(37, _tmpViewPref.getSortOrder());
                    }
                    if (_tmpViewPref.getFilteredBy() == null) {
                        statement.bindNull(38);
                    } else {
                        statement.bindString(38, _tmpViewPref.getFilteredBy());
                    }
                    if (_tmpViewPref.getLayout() == null) {
                        statement.bindNull(39);
                    } else {
                        statement.bindString(39, _tmpViewPref.getLayout());
                    }
                } else {
                    // With no view preference, all four positions are cleared so none keeps a
                    // value bound for a previous entity on the reused statement.
                    statement.bindNull(36);
                    statement.bindNull(37);
                    statement.bindNull(38);
                    statement.bindNull(39);
                }
                StorageInfo _tmpStorageInfo = value.getStorageInfo();
                if (_tmpStorageInfo != null) {
                    if (_tmpStorageInfo.getSize() == null) {
                        statement.bindNull(40);
                    } else {
                        statement.bindString(40, _tmpStorageInfo.getSize());
                    }
                    if (_tmpStorageInfo.getStorageUsed() == null) {
                        statement.bindNull(41);
                    } else {
                        statement.bindString(41, _tmpStorageInfo.getStorageUsed());
                    }
                    // These four StorageInfo values are primitives, so they bind directly with no
                    // null branch. A present StorageInfo always writes numbers in positions 42 to
                    // 45, even when they are 0.
                    statement.bindLong(42, _tmpStorageInfo.getFilesCount());
                    statement.bindLong(43, _tmpStorageInfo.getFoldersCount());
                    statement.bindLong(44, _tmpStorageInfo.getSizeInBytes());
                    statement.bindLong(45, _tmpStorageInfo.getStorageUsedInBytes());
                } else {
                    // With no StorageInfo, the numeric columns are NULL too, which lets getById's
                    // all-null test see the object as missing. Binding 0 here instead would make
                    // getById rebuild a StorageInfo full of zeros for a workspace that never had
                    // one.
                    statement.bindNull(40);
                    statement.bindNull(41);
                    statement.bindNull(42);
                    statement.bindNull(43);
                    statement.bindNull(44);
                    statement.bindNull(45);
                }
                // The files view preference uses the same four-column pattern at positions 46-49.
                // Its columns carry a files_view_pref_ prefix so they do not collide with the
                // unprefixed viewPref columns.
                ViewPreference _tmpFilesViewPref = value.getFilesViewPref();
                if (_tmpFilesViewPref != null) {
                    if (_tmpFilesViewPref.getSortBy() == null) {
                        statement.bindNull(46);
                    } else {
                        statement.bindString(46, _tmpFilesViewPref.getSortBy());
                    }
                    if (_tmpFilesViewPref.getSortOrder() == null) {
                        statement.bindNull(47);
                    } else {
                        statement.bindString(47, _tmpFilesViewPref.getSortOrder());
                    }
                    if (_tmpFilesViewPref.getFilteredBy() == null) {
                        statement.bindNull(48);
                    } else {
                        statement.bindString(48, _tmpFilesViewPref.getFilteredBy());
                    }
                    if (_tmpFilesViewPref.getLayout() == null) {
                        statement.bindNull(49);
                    } else {
                        statement.bindString(49, _tmpFilesViewPref.getLayout());
                    }
                } else {
                    statement.bindNull(46);
                    statement.bindNull(47);
                    statement.bindNull(48);
                    statement.bindNull(49);
                }
                ViewPreference _tmpSharedViewPref = value.getSharedViewPref();
                if (_tmpSharedViewPref != null) {
                    if (_tmpSharedViewPref.getSortBy() == null) {
                        statement.bindNull(50);
                    } else {
                        statement.bindString(50, _tmpSharedViewPref.getSortBy());
                    }
                    if (_tmpSharedViewPref.getSortOrder() == null) {
                        statement.bindNull(51);
                    } else {
                        statement.bindString(51, _tmpSharedViewPref.getSortOrder());
                    }
                    if (_tmpSharedViewPref.getFilteredBy() == null) {
                        statement.bindNull(52);
                    } else {
                        statement.bindString(52, _tmpSharedViewPref.getFilteredBy());
                    }
                    if (_tmpSharedViewPref.getLayout() == null) {
                        statement.bindNull(53);
                    } else {
                        statement.bindString(53, _tmpSharedViewPref.getLayout());
                    }
                } else {
                    statement.bindNull(50);
                    statement.bindNull(51);
                    statement.bindNull(52);
                    statement.bindNull(53);
                }
                // Capabilities occupy the 17 positions 54-70, each a nullable Boolean stored as 1,
                // 0 or NULL. A capabilities object whose flags are all null binds 17 NULLs,
                // exactly like a missing object, so getById returns null capabilities for it.
                WorkspaceCapabilities _tmpCapabilities = value.getCapabilities();
                if (_tmpCapabilities != null) {
                    Integer temp14 = null;
                    if (_tmpCapabilities.getCanRead() == null) {
                        temp14 = null;
                    } else {
                        temp14 = Integer.valueOf(_tmpCapabilities.getCanRead().booleanValue() ? 1 : 0);
                    }
                    if (temp14 == null) {
                        statement.bindNull(54);
                    } else {
                        statement.bindLong(54, temp14.intValue());
                    }
                    Integer temp15 = null;
                    if (_tmpCapabilities.getCanPartialRead() == null) {
                        temp15 = null;
                    } else {
                        temp15 = Integer.valueOf(_tmpCapabilities.getCanPartialRead().booleanValue() ? 1 : 0);
                    }
                    if (temp15 == null) {
                        statement.bindNull(55);
                    } else {
                        statement.bindLong(55, temp15.intValue());
                    }
                    Integer temp16 = null;
                    if (_tmpCapabilities.getCanShare() == null) {
                        temp16 = null;
                    } else {
                        temp16 = Integer.valueOf(_tmpCapabilities.getCanShare().booleanValue() ? 1 : 0);
                    }
                    if (temp16 == null) {
                        statement.bindNull(56);
                    } else {
                        statement.bindLong(56, temp16.intValue());
                    }
                    Integer temp17 = null;
                    if (_tmpCapabilities.getCanDelete() == null) {
                        temp17 = null;
                    } else {
                        temp17 = Integer.valueOf(_tmpCapabilities.getCanDelete().booleanValue() ? 1 : 0);
                    }
                    if (temp17 == null) {
                        statement.bindNull(57);
                    } else {
                        statement.bindLong(57, temp17.intValue());
                    }
                    Integer temp18 = null;
                    if (_tmpCapabilities.getCanEdit() == null) {
                        temp18 = null;
                    } else {
                        temp18 = Integer.valueOf(_tmpCapabilities.getCanEdit().booleanValue() ? 1 : 0);
                    }
                    if (temp18 == null) {
                        statement.bindNull(58);
                    } else {
                        statement.bindLong(58, temp18.intValue());
                    }
                    Integer temp19 = null;
                    if (_tmpCapabilities.getCanManage() == null) {
                        temp19 = null;
                    } else {
                        temp19 = Integer.valueOf(_tmpCapabilities.getCanManage().booleanValue() ? 1 : 0);
                    }
                    if (temp19 == null) {
                        statement.bindNull(59);
                    } else {
                        statement.bindLong(59, temp19.intValue());
                    }
                    Integer temp20 = null;
                    if (_tmpCapabilities.getCanCustomize() == null) {
                        temp20 = null;
                    } else {
                        temp20 = Integer.valueOf(_tmpCapabilities.getCanCustomize().booleanValue() ? 1 : 0);
                    }
                    if (temp20 == null) {
                        statement.bindNull(60);
                    } else {
                        statement.bindLong(60, temp20.intValue());
                    }
                    Integer temp21 = null;
                    if (_tmpCapabilities.getCanCreateFiles() == null) {
                        temp21 = null;
                    } else {
                        temp21 = Integer.valueOf(_tmpCapabilities.getCanCreateFiles().booleanValue() ? 1 : 0);
                    }
                    if (temp21 == null) {
                        statement.bindNull(61);
                    } else {
                        statement.bindLong(61, temp21.intValue());
                    }
                    Integer temp22 = null;
                    if (_tmpCapabilities.getCanUploadFiles() == null) {
                        temp22 = null;
                    } else {
                        temp22 = Integer.valueOf(_tmpCapabilities.getCanUploadFiles().booleanValue() ? 1 : 0);
                    }
                    if (temp22 == null) {
                        statement.bindNull(62);
                    } else {
                        statement.bindLong(62, temp22.intValue());
                    }
                    Integer temp23 = null;
                    if (_tmpCapabilities.getCanPublish() == null) {
                        temp23 = null;
                    } else {
                        temp23 = Integer.valueOf(_tmpCapabilities.getCanPublish().booleanValue() ? 1 : 0);
                    }
                    if (temp23 == null) {
                        statement.bindNull(63);
                    } else {
                        statement.bindLong(63, temp23.intValue());
                    }
                    Integer temp24 = null;
                    if (_tmpCapabilities.getCanTrashFiles() == null) {
                        temp24 = null;
                    } else {
                        temp24 = Integer.valueOf(_tmpCapabilities.getCanTrashFiles().booleanValue() ? 1 : 0);
                    }
                    if (temp24 == null) {
                        statement.bindNull(64);
                    } else {
                        statement.bindLong(64, temp24.intValue());
                    }
                    Integer temp25 = null;
                    if (_tmpCapabilities.getCanLeave() == null) {
                        temp25 = null;
                    } else {
                        temp25 = Integer.valueOf(_tmpCapabilities.getCanLeave().booleanValue() ? 1 : 0);
                    }
                    if (temp25 == null) {
                        statement.bindNull(65);
                    } else {
                        statement.bindLong(65, temp25.intValue());
                    }
                    Integer temp26 = null;
                    if (_tmpCapabilities.getCanAddMembers() == null) {
                        temp26 = null;
                    } else {
                        temp26 = Integer.valueOf(_tmpCapabilities.getCanAddMembers().booleanValue() ? 1 : 0);
                    }
                    if (temp26 == null) {
                        statement.bindNull(66);
                    } else {
                        statement.bindLong(66, temp26.intValue());
                    }
                    Integer temp27 = null;
                    if (_tmpCapabilities.getCanJoin() == null) {
                        temp27 = null;
                    } else {
                        temp27 = Integer.valueOf(_tmpCapabilities.getCanJoin().booleanValue() ? 1 : 0);
                    }
                    if (temp27 == null) {
                        statement.bindNull(67);
                    } else {
                        statement.bindLong(67, temp27.intValue());
                    }
                    Integer temp28 = null;
                    if (_tmpCapabilities.getCanDownloadFiles() == null) {
                        temp28 = null;
                    } else {
                        temp28 = Integer.valueOf(_tmpCapabilities.getCanDownloadFiles().booleanValue() ? 1 : 0);
                    }
                    if (temp28 == null) {
                        statement.bindNull(68);
                    } else {
                        statement.bindLong(68, temp28.intValue());
                    }
                    Integer temp29 = null;
                    if (_tmpCapabilities.getCanPin() == null) {
                        temp29 = null;
                    } else {
                        temp29 = Integer.valueOf(_tmpCapabilities.getCanPin().booleanValue() ? 1 : 0);
                    }
                    if (temp29 == null) {
                        statement.bindNull(69);
                    } else {
                        statement.bindLong(69, temp29.intValue());
                    }
                    Integer temp30 = null;
                    if (_tmpCapabilities.getCanMandateDataTemplate() == null) {
                        temp30 = null;
                    } else {
                        temp30 = Integer.valueOf(_tmpCapabilities.getCanMandateDataTemplate().booleanValue() ? 1 : 0);
                    }
                    if (temp30 == null) {
                        statement.bindNull(70);
                    } else {
                        statement.bindLong(70, temp30.intValue());
                    }
                } else {
                    // Null capabilities clear all 17 positions, so no flag bound for an earlier
                    // entity in the same batch can remain on the statement.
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
                }
                // The unread view preference fills positions 71-74 with the same null rules as the
                // other ViewPreference groups.
                ViewPreference _tmpUnreadViewPref = value.getUnreadViewPref();
                if (_tmpUnreadViewPref != null) {
                    if (_tmpUnreadViewPref.getSortBy() == null) {
                        statement.bindNull(71);
                    } else {
                        statement.bindString(71, _tmpUnreadViewPref.getSortBy());
                    }
                    if (_tmpUnreadViewPref.getSortOrder() == null) {
                        statement.bindNull(72);
                    } else {
                        statement.bindString(72, _tmpUnreadViewPref.getSortOrder());
                    }
                    if (_tmpUnreadViewPref.getFilteredBy() == null) {
                        statement.bindNull(73);
                    } else {
                        statement.bindString(73, _tmpUnreadViewPref.getFilteredBy());
                    }
                    if (_tmpUnreadViewPref.getLayout() == null) {
                        statement.bindNull(74);
                    } else {
                        statement.bindString(74, _tmpUnreadViewPref.getLayout());
                    }
                } else {
                    statement.bindNull(71);
                    statement.bindNull(72);
                    statement.bindNull(73);
                    statement.bindNull(74);
                }
                // The last group ends the method differently from the others. When the preference
                // exists, both branches for position 78 return at once. Only the null case falls
                // through to the four bindNull calls after this block, so no position is ever
                // bound twice.
                ViewPreference _tmpIncomingFilesViewPref = value.getIncomingFilesViewPref();
                if (_tmpIncomingFilesViewPref != null) {
                    if (_tmpIncomingFilesViewPref.getSortBy() == null) {
                        statement.bindNull(75);
                    } else {
                        statement.bindString(75, _tmpIncomingFilesViewPref.getSortBy());
                    }
                    if (_tmpIncomingFilesViewPref.getSortOrder() == null) {
                        statement.bindNull(76);
                    } else {
                        statement.bindString(76, _tmpIncomingFilesViewPref.getSortOrder());
                    }
                    if (_tmpIncomingFilesViewPref.getFilteredBy() == null) {
                        statement.bindNull(77);
                    } else {
                        statement.bindString(77, _tmpIncomingFilesViewPref.getFilteredBy());
                    }
                    if (_tmpIncomingFilesViewPref.getLayout() == null) {
                        statement.bindNull(78);
                        return;
                    } else {
                        statement.bindString(78, _tmpIncomingFilesViewPref.getLayout());
                        return;
                    }
                }
                // Reached only when incomingFilesViewPref is null, because both branches inside
                // the block above return.
                statement.bindNull(75);
                statement.bindNull(76);
                statement.bindNull(77);
                statement.bindNull(78);
            }
        };
        // Deletion adapter. handleMultiple binds each Workspace in turn, executes the delete and
        // adds up the rows each execution removed.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Workspace>(database) {
            @Override
            public String createQuery() {
                // Matches on id and zUid together, so a stored workspace with the same id but
                // another zUid is left in place. This differs from deleteById, which ignores zUid.
                return "DELETE FROM `Workspace` WHERE `id` = ? AND `zUid` = ?";
            }

            // Only the two key values are read. Every other field of the passed Workspace is
            // ignored when deleting, so a stale copy with outdated fields still deletes the stored
            // row.
            @Override
            public void bind(SupportSQLiteStatement statement, Workspace value) {
                // A null id or zUid binds NULL. Because `= NULL` is never true in SQL, such a
                // Workspace deletes nothing and adds 0 to the total.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getZUid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getZUid());
                }
            }
        };
        // Update adapter. It rewrites a whole row from an entity, located by the entity's current
        // id and zUid, and handleMultiple adds up the rows changed per entity.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Workspace>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw. updateWorkspaces then ends its
                // transaction without marking it successful, so earlier updates in the same batch
                // roll back. SET and WHERE share one parameter list: 1-78 for the columns and
                // 79-80 for the key. id and zUid are written with the same values they are matched
                // on, so a row's key cannot change through this adapter.
                return "UPDATE OR ABORT `Workspace` SET `id` = ?,`zUid` = ?,`name` = ?,`isAppOwned` = ?,`isPublicWithinTeam` = ?,`groupsCount` = ?,`createdTimeInMilliseconds` = ?,`appOwnedInstallationKey` = ?,`description` = ?,`isBuiltIn` = ?,`lastAccessedTimeInMilliseconds` = ?,`isCurrentUserAdmin` = ?,`isPinned` = ?,`unreadCount` = ?,`roleId` = ?,`isAppAssociated` = ?,`lastAccessedTime` = ?,`isShareAllowed` = ?,`createdTime` = ?,`collaboratorsCount` = ?,`isOrgTeamFolder` = ?,`onHold` = ?,`displayAttrName` = ?,`isPartOf` = ?,`isDefault` = ?,`createdBy` = ?,`displayHtmlName` = ?,`createdByZuid` = ?,`displayUrlName` = ?,`parentId` = ?,`lastAccessedBy` = ?,`isUnread` = ?,`creatorAvatarUrl` = ?,`status` = ?,`isPartialLib` = ?,`sortBy` = ?,`sortOrder` = ?,`filteredBy` = ?,`layout` = ?,`size` = ?,`storageUsed` = ?,`filesCount` = ?,`foldersCount` = ?,`sizeInBytes` = ?,`storageUsedInBytes` = ?,`files_view_pref_sortBy` = ?,`files_view_pref_sortOrder` = ?,`files_view_pref_filteredBy` = ?,`files_view_pref_layout` = ?,`shared_view_pref_sortBy` = ?,`shared_view_pref_sortOrder` = ?,`shared_view_pref_filteredBy` = ?,`shared_view_pref_layout` = ?,`canRead` = ?,`canPartialRead` = ?,`canShare` = ?,`canDelete` = ?,`canEdit` = ?,`canManage` = ?,`canCustomize` = ?,`canCreateFiles` = ?,`canUploadFiles` = ?,`canPublish` = ?,`canTrashFiles` = ?,`canLeave` = ?,`canAddMembers` = ?,`canJoin` = ?,`canDownloadFiles` = ?,`canPin` = ?,`canMandateDataTemplate` = ?,`unread_view_pref_sortBy` = ?,`unread_view_pref_sortOrder` = ?,`unread_view_pref_filteredBy` = ?,`unread_view_pref_layout` = ?,`incoming_files_view_pref_sortBy` = ?,`incoming_files_view_pref_sortOrder` = ?,`incoming_files_view_pref_filteredBy` = ?,`incoming_files_view_pref_layout` = ? WHERE `id` = ? AND `zUid` = ?";
            }

            // Binds positions 1-78 exactly as the insert adapter does, then repeats id and zUid at
            // 79 and 80 for the WHERE clause. Any change to the Workspace columns must be made in
            // both bind methods, both SQL strings and getById, or values will land in the wrong
            // columns.
            @Override
            public void bind(SupportSQLiteStatement statement, Workspace value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getZUid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getZUid());
                }
                if (value.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getName());
                }
                Integer temp = null;
                if (value.isAppOwned() == null) {
                    temp = null;
                } else {
                    temp = Integer.valueOf(value.isAppOwned().booleanValue() ? 1 : 0);
                }
                if (temp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, temp.intValue());
                }
                Integer temp2 = null;
                if (value.isPublicWithinTeam() == null) {
                    temp2 = null;
                } else {
                    temp2 = Integer.valueOf(value.isPublicWithinTeam().booleanValue() ? 1 : 0);
                }
                if (temp2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, temp2.intValue());
                }
                if (value.getGroupsCount() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getGroupsCount().longValue());
                }
                if (value.getCreatedTimeInMilliseconds() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value.getCreatedTimeInMilliseconds().longValue());
                }
                if (value.getAppOwnedInstallationKey() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getAppOwnedInstallationKey());
                }
                if (value.getDescription() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getDescription());
                }
                Integer temp3 = null;
                if (value.isBuiltIn() == null) {
                    temp3 = null;
                } else {
                    temp3 = Integer.valueOf(value.isBuiltIn().booleanValue() ? 1 : 0);
                }
                if (temp3 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, temp3.intValue());
                }
                if (value.getLastAccessedTimeInMilliseconds() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, value.getLastAccessedTimeInMilliseconds().longValue());
                }
                Integer temp4 = null;
                if (value.isCurrentUserAdmin() == null) {
                    temp4 = null;
                } else {
                    temp4 = Integer.valueOf(value.isCurrentUserAdmin().booleanValue() ? 1 : 0);
                }
                if (temp4 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, temp4.intValue());
                }
                Integer temp5 = null;
                if (value.isPinned() == null) {
                    temp5 = null;
                } else {
                    temp5 = Integer.valueOf(value.isPinned().booleanValue() ? 1 : 0);
                }
                if (temp5 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, temp5.intValue());
                }
                if (value.getUnreadCount() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, value.getUnreadCount().longValue());
                }
                if (value.getRoleId() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, value.getRoleId().intValue());
                }
                Integer temp6 = null;
                if (value.isAppAssociated() == null) {
                    temp6 = null;
                } else {
                    temp6 = Integer.valueOf(value.isAppAssociated().booleanValue() ? 1 : 0);
                }
                if (temp6 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, temp6.intValue());
                }
                if (value.getLastAccessedTime() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getLastAccessedTime());
                }
                Integer temp7 = null;
                if (value.isShareAllowed() == null) {
                    temp7 = null;
                } else {
                    temp7 = Integer.valueOf(value.isShareAllowed().booleanValue() ? 1 : 0);
                }
                if (temp7 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, temp7.intValue());
                }
                if (value.getCreatedTime() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getCreatedTime());
                }
                if (value.getCollaboratorsCount() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, value.getCollaboratorsCount().longValue());
                }
                Integer temp8 = null;
                if (value.isOrgTeamFolder() == null) {
                    temp8 = null;
                } else {
                    temp8 = Integer.valueOf(value.isOrgTeamFolder().booleanValue() ? 1 : 0);
                }
                if (temp8 == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, temp8.intValue());
                }
                Integer temp9 = null;
                if (value.getOnHold() == null) {
                    temp9 = null;
                } else {
                    temp9 = Integer.valueOf(value.getOnHold().booleanValue() ? 1 : 0);
                }
                if (temp9 == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, temp9.intValue());
                }
                if (value.getDisplayAttrName() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, value.getDisplayAttrName());
                }
                Integer temp10 = null;
                if (value.isPartOf() == null) {
                    temp10 = null;
                } else {
                    temp10 = Integer.valueOf(value.isPartOf().booleanValue() ? 1 : 0);
                }
                if (temp10 == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, temp10.intValue());
                }
                Integer temp11 = null;
                if (value.isDefault() == null) {
                    temp11 = null;
                } else {
                    temp11 = Integer.valueOf(value.isDefault().booleanValue() ? 1 : 0);
                }
                if (temp11 == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, temp11.intValue());
                }
                if (value.getCreatedBy() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, value.getCreatedBy());
                }
                if (value.getDisplayHtmlName() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, value.getDisplayHtmlName());
                }
                if (value.getCreatedByZuid() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, value.getCreatedByZuid());
                }
                if (value.getDisplayUrlName() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, value.getDisplayUrlName());
                }
                if (value.getParentId() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, value.getParentId());
                }
                if (value.getLastAccessedBy() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, value.getLastAccessedBy());
                }
                Integer temp12 = null;
                if (value.isUnread() == null) {
                    temp12 = null;
                } else {
                    temp12 = Integer.valueOf(value.isUnread().booleanValue() ? 1 : 0);
                }
                if (temp12 == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindLong(32, temp12.intValue());
                }
                if (value.getCreatorAvatarUrl() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, value.getCreatorAvatarUrl());
                }
                if (value.getStatus() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindLong(34, value.getStatus().longValue());
                }
                Integer temp13 = null;
                if (value.isPartialLib() == null) {
                    temp13 = null;
                } else {
                    temp13 = Integer.valueOf(value.isPartialLib().booleanValue() ? 1 : 0);
                }
                if (temp13 == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindLong(35, temp13.intValue());
                }
                // Same flattening of viewPref into 36-39 as on insert. Keeping the two bind bodies
                // identical is what makes an update store exactly what an insert would.
                ViewPreference _tmpViewPref = value.getViewPref();
                if (_tmpViewPref != null) {
                    if (_tmpViewPref.getSortBy() == null) {
                        statement.bindNull(36);
                    } else {
                        statement.bindString(36, _tmpViewPref.getSortBy());
                    }
                    if (_tmpViewPref.getSortOrder() == null) {
                        statement.bindNull(37);
                    } else {
                        statement.bindString(37, _tmpViewPref.getSortOrder());
                    }
                    if (_tmpViewPref.getFilteredBy() == null) {
                        statement.bindNull(38);
                    } else {
                        statement.bindString(38, _tmpViewPref.getFilteredBy());
                    }
                    if (_tmpViewPref.getLayout() == null) {
                        statement.bindNull(39);
                    } else {
                        statement.bindString(39, _tmpViewPref.getLayout());
                    }
                } else {
                    statement.bindNull(36);
                    statement.bindNull(37);
                    statement.bindNull(38);
                    statement.bindNull(39);
                }
                // StorageInfo again writes its four primitive counts unconditionally when present,
                // and six NULLs when absent, so getById can still recognise a missing object after
                // an update.
                StorageInfo _tmpStorageInfo = value.getStorageInfo();
                if (_tmpStorageInfo != null) {
                    if (_tmpStorageInfo.getSize() == null) {
                        statement.bindNull(40);
                    } else {
                        statement.bindString(40, _tmpStorageInfo.getSize());
                    }
                    if (_tmpStorageInfo.getStorageUsed() == null) {
                        statement.bindNull(41);
                    } else {
                        statement.bindString(41, _tmpStorageInfo.getStorageUsed());
                    }
                    statement.bindLong(42, _tmpStorageInfo.getFilesCount());
                    statement.bindLong(43, _tmpStorageInfo.getFoldersCount());
                    statement.bindLong(44, _tmpStorageInfo.getSizeInBytes());
                    statement.bindLong(45, _tmpStorageInfo.getStorageUsedInBytes());
                } else {
                    statement.bindNull(40);
                    statement.bindNull(41);
                    statement.bindNull(42);
                    statement.bindNull(43);
                    statement.bindNull(44);
                    statement.bindNull(45);
                }
                ViewPreference _tmpFilesViewPref = value.getFilesViewPref();
                if (_tmpFilesViewPref != null) {
                    if (_tmpFilesViewPref.getSortBy() == null) {
                        statement.bindNull(46);
                    } else {
                        statement.bindString(46, _tmpFilesViewPref.getSortBy());
                    }
                    if (_tmpFilesViewPref.getSortOrder() == null) {
                        statement.bindNull(47);
                    } else {
                        statement.bindString(47, _tmpFilesViewPref.getSortOrder());
                    }
                    if (_tmpFilesViewPref.getFilteredBy() == null) {
                        statement.bindNull(48);
                    } else {
                        statement.bindString(48, _tmpFilesViewPref.getFilteredBy());
                    }
                    if (_tmpFilesViewPref.getLayout() == null) {
                        statement.bindNull(49);
                    } else {
                        statement.bindString(49, _tmpFilesViewPref.getLayout());
                    }
                } else {
                    statement.bindNull(46);
                    statement.bindNull(47);
                    statement.bindNull(48);
                    statement.bindNull(49);
                }
                ViewPreference _tmpSharedViewPref = value.getSharedViewPref();
                if (_tmpSharedViewPref != null) {
                    if (_tmpSharedViewPref.getSortBy() == null) {
                        statement.bindNull(50);
                    } else {
                        statement.bindString(50, _tmpSharedViewPref.getSortBy());
                    }
                    if (_tmpSharedViewPref.getSortOrder() == null) {
                        statement.bindNull(51);
                    } else {
                        statement.bindString(51, _tmpSharedViewPref.getSortOrder());
                    }
                    if (_tmpSharedViewPref.getFilteredBy() == null) {
                        statement.bindNull(52);
                    } else {
                        statement.bindString(52, _tmpSharedViewPref.getFilteredBy());
                    }
                    if (_tmpSharedViewPref.getLayout() == null) {
                        statement.bindNull(53);
                    } else {
                        statement.bindString(53, _tmpSharedViewPref.getLayout());
                    }
                } else {
                    statement.bindNull(50);
                    statement.bindNull(51);
                    statement.bindNull(52);
                    statement.bindNull(53);
                }
                // The 17 capability flags bind at 54-70 with the same 1, 0 or NULL encoding as on
                // insert.
                WorkspaceCapabilities _tmpCapabilities = value.getCapabilities();
                if (_tmpCapabilities != null) {
                    Integer temp14 = null;
                    if (_tmpCapabilities.getCanRead() == null) {
                        temp14 = null;
                    } else {
                        temp14 = Integer.valueOf(_tmpCapabilities.getCanRead().booleanValue() ? 1 : 0);
                    }
                    if (temp14 == null) {
                        statement.bindNull(54);
                    } else {
                        statement.bindLong(54, temp14.intValue());
                    }
                    Integer temp15 = null;
                    if (_tmpCapabilities.getCanPartialRead() == null) {
                        temp15 = null;
                    } else {
                        temp15 = Integer.valueOf(_tmpCapabilities.getCanPartialRead().booleanValue() ? 1 : 0);
                    }
                    if (temp15 == null) {
                        statement.bindNull(55);
                    } else {
                        statement.bindLong(55, temp15.intValue());
                    }
                    Integer temp16 = null;
                    if (_tmpCapabilities.getCanShare() == null) {
                        temp16 = null;
                    } else {
                        temp16 = Integer.valueOf(_tmpCapabilities.getCanShare().booleanValue() ? 1 : 0);
                    }
                    if (temp16 == null) {
                        statement.bindNull(56);
                    } else {
                        statement.bindLong(56, temp16.intValue());
                    }
                    Integer temp17 = null;
                    if (_tmpCapabilities.getCanDelete() == null) {
                        temp17 = null;
                    } else {
                        temp17 = Integer.valueOf(_tmpCapabilities.getCanDelete().booleanValue() ? 1 : 0);
                    }
                    if (temp17 == null) {
                        statement.bindNull(57);
                    } else {
                        statement.bindLong(57, temp17.intValue());
                    }
                    Integer temp18 = null;
                    if (_tmpCapabilities.getCanEdit() == null) {
                        temp18 = null;
                    } else {
                        temp18 = Integer.valueOf(_tmpCapabilities.getCanEdit().booleanValue() ? 1 : 0);
                    }
                    if (temp18 == null) {
                        statement.bindNull(58);
                    } else {
                        statement.bindLong(58, temp18.intValue());
                    }
                    Integer temp19 = null;
                    if (_tmpCapabilities.getCanManage() == null) {
                        temp19 = null;
                    } else {
                        temp19 = Integer.valueOf(_tmpCapabilities.getCanManage().booleanValue() ? 1 : 0);
                    }
                    if (temp19 == null) {
                        statement.bindNull(59);
                    } else {
                        statement.bindLong(59, temp19.intValue());
                    }
                    Integer temp20 = null;
                    if (_tmpCapabilities.getCanCustomize() == null) {
                        temp20 = null;
                    } else {
                        temp20 = Integer.valueOf(_tmpCapabilities.getCanCustomize().booleanValue() ? 1 : 0);
                    }
                    if (temp20 == null) {
                        statement.bindNull(60);
                    } else {
                        statement.bindLong(60, temp20.intValue());
                    }
                    Integer temp21 = null;
                    if (_tmpCapabilities.getCanCreateFiles() == null) {
                        temp21 = null;
                    } else {
                        temp21 = Integer.valueOf(_tmpCapabilities.getCanCreateFiles().booleanValue() ? 1 : 0);
                    }
                    if (temp21 == null) {
                        statement.bindNull(61);
                    } else {
                        statement.bindLong(61, temp21.intValue());
                    }
                    Integer temp22 = null;
                    if (_tmpCapabilities.getCanUploadFiles() == null) {
                        temp22 = null;
                    } else {
                        temp22 = Integer.valueOf(_tmpCapabilities.getCanUploadFiles().booleanValue() ? 1 : 0);
                    }
                    if (temp22 == null) {
                        statement.bindNull(62);
                    } else {
                        statement.bindLong(62, temp22.intValue());
                    }
                    Integer temp23 = null;
                    if (_tmpCapabilities.getCanPublish() == null) {
                        temp23 = null;
                    } else {
                        temp23 = Integer.valueOf(_tmpCapabilities.getCanPublish().booleanValue() ? 1 : 0);
                    }
                    if (temp23 == null) {
                        statement.bindNull(63);
                    } else {
                        statement.bindLong(63, temp23.intValue());
                    }
                    Integer temp24 = null;
                    if (_tmpCapabilities.getCanTrashFiles() == null) {
                        temp24 = null;
                    } else {
                        temp24 = Integer.valueOf(_tmpCapabilities.getCanTrashFiles().booleanValue() ? 1 : 0);
                    }
                    if (temp24 == null) {
                        statement.bindNull(64);
                    } else {
                        statement.bindLong(64, temp24.intValue());
                    }
                    Integer temp25 = null;
                    if (_tmpCapabilities.getCanLeave() == null) {
                        temp25 = null;
                    } else {
                        temp25 = Integer.valueOf(_tmpCapabilities.getCanLeave().booleanValue() ? 1 : 0);
                    }
                    if (temp25 == null) {
                        statement.bindNull(65);
                    } else {
                        statement.bindLong(65, temp25.intValue());
                    }
                    Integer temp26 = null;
                    if (_tmpCapabilities.getCanAddMembers() == null) {
                        temp26 = null;
                    } else {
                        temp26 = Integer.valueOf(_tmpCapabilities.getCanAddMembers().booleanValue() ? 1 : 0);
                    }
                    if (temp26 == null) {
                        statement.bindNull(66);
                    } else {
                        statement.bindLong(66, temp26.intValue());
                    }
                    Integer temp27 = null;
                    if (_tmpCapabilities.getCanJoin() == null) {
                        temp27 = null;
                    } else {
                        temp27 = Integer.valueOf(_tmpCapabilities.getCanJoin().booleanValue() ? 1 : 0);
                    }
                    if (temp27 == null) {
                        statement.bindNull(67);
                    } else {
                        statement.bindLong(67, temp27.intValue());
                    }
                    Integer temp28 = null;
                    if (_tmpCapabilities.getCanDownloadFiles() == null) {
                        temp28 = null;
                    } else {
                        temp28 = Integer.valueOf(_tmpCapabilities.getCanDownloadFiles().booleanValue() ? 1 : 0);
                    }
                    if (temp28 == null) {
                        statement.bindNull(68);
                    } else {
                        statement.bindLong(68, temp28.intValue());
                    }
                    Integer temp29 = null;
                    if (_tmpCapabilities.getCanPin() == null) {
                        temp29 = null;
                    } else {
                        temp29 = Integer.valueOf(_tmpCapabilities.getCanPin().booleanValue() ? 1 : 0);
                    }
                    if (temp29 == null) {
                        statement.bindNull(69);
                    } else {
                        statement.bindLong(69, temp29.intValue());
                    }
                    Integer temp30 = null;
                    if (_tmpCapabilities.getCanMandateDataTemplate() == null) {
                        temp30 = null;
                    } else {
                        temp30 = Integer.valueOf(_tmpCapabilities.getCanMandateDataTemplate().booleanValue() ? 1 : 0);
                    }
                    if (temp30 == null) {
                        statement.bindNull(70);
                    } else {
                        statement.bindLong(70, temp30.intValue());
                    }
                } else {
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
                }
                ViewPreference _tmpUnreadViewPref = value.getUnreadViewPref();
                if (_tmpUnreadViewPref != null) {
                    if (_tmpUnreadViewPref.getSortBy() == null) {
                        statement.bindNull(71);
                    } else {
                        statement.bindString(71, _tmpUnreadViewPref.getSortBy());
                    }
                    if (_tmpUnreadViewPref.getSortOrder() == null) {
                        statement.bindNull(72);
                    } else {
                        statement.bindString(72, _tmpUnreadViewPref.getSortOrder());
                    }
                    if (_tmpUnreadViewPref.getFilteredBy() == null) {
                        statement.bindNull(73);
                    } else {
                        statement.bindString(73, _tmpUnreadViewPref.getFilteredBy());
                    }
                    if (_tmpUnreadViewPref.getLayout() == null) {
                        statement.bindNull(74);
                    } else {
                        statement.bindString(74, _tmpUnreadViewPref.getLayout());
                    }
                } else {
                    statement.bindNull(71);
                    statement.bindNull(72);
                    statement.bindNull(73);
                    statement.bindNull(74);
                }
                // Unlike the insert adapter, this block has no early return, because positions 79
                // and 80 still need binding after it.
                ViewPreference _tmpIncomingFilesViewPref = value.getIncomingFilesViewPref();
                if (_tmpIncomingFilesViewPref != null) {
                    if (_tmpIncomingFilesViewPref.getSortBy() == null) {
                        statement.bindNull(75);
                    } else {
                        statement.bindString(75, _tmpIncomingFilesViewPref.getSortBy());
                    }
                    if (_tmpIncomingFilesViewPref.getSortOrder() == null) {
                        statement.bindNull(76);
                    } else {
                        statement.bindString(76, _tmpIncomingFilesViewPref.getSortOrder());
                    }
                    if (_tmpIncomingFilesViewPref.getFilteredBy() == null) {
                        statement.bindNull(77);
                    } else {
                        statement.bindString(77, _tmpIncomingFilesViewPref.getFilteredBy());
                    }
                    if (_tmpIncomingFilesViewPref.getLayout() == null) {
                        statement.bindNull(78);
                    } else {
                        statement.bindString(78, _tmpIncomingFilesViewPref.getLayout());
                    }
                } else {
                    statement.bindNull(75);
                    statement.bindNull(76);
                    statement.bindNull(77);
                    statement.bindNull(78);
                }
                // These are the WHERE parameters. A null id or zUid binds NULL, and since `= NULL`
                // is never true in SQL, such an entity updates no row and adds 0 to the count.
                if (value.getId() == null) {
                    statement.bindNull(79);
                } else {
                    statement.bindString(79, value.getId());
                }
                if (value.getZUid() == null) {
                    statement.bindNull(80);
                } else {
                    statement.bindString(80, value.getZUid());
                }
            }
        };
        // Holder for the rename query. Like the two below, it compiles on first acquire and is
        // then reused by later calls.
        this.updateNameStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Matches on id only, so every row with that id is renamed whatever its zUid.
                return "UPDATE Workspace SET name = ? WHERE id = ?";
            }
        };
        this.updateIsPartOfStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Same id-only match as the rename. updateIsPartOf always binds 1 or 0 here, never
                // NULL.
                return "UPDATE Workspace SET isPartOf = ? WHERE id = ?";
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every row carrying the id regardless of zUid, unlike the deletion
                // adapter, which needs both values to match.
                return "DELETE FROM Workspace WHERE id = ?";
            }
        };
    }

    /**
     * Batch insert from a raw List. The whole batch runs in one transaction, so if any row fails,
     * none of the earlier rows from this call stay written. It returns one row id per element, in
     * the list's iteration order, and an empty list inserts nothing and returns an empty list.
     */
    @Override
    public Object insertAll(final List list, Continuation continuation) {
        // The true flag makes Room run the callable on its transaction dispatcher. If the calling
        // thread is already inside a transaction on this database, Room runs the callable in place
        // instead, so the inner begin and end simply nest.
        return CoroutinesRoom.execute(this.database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // beginTransaction must come before the adapter call, and endTransaction must
                // follow in the finally block. If setTransactionSuccessful is not reached,
                // endTransaction rolls the batch back instead of committing it.
                WorkspaceDao2.this.database.beginTransaction();
                try {
                    List<Long> _result = WorkspaceDao2.this.insertAdapter.insertAndReturnIdsList(list);
                    // Marked successful only after every insert has returned. An exception skips
                    // this line, so the finally block ends the transaction as a rollback and the
                    // exception propagates to the caller's coroutine.
                    WorkspaceDao2.this.database.setTransactionSuccessful();
                    return _result;
                } finally {
                    WorkspaceDao2.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Delegates to the public helper so both names share one implementation and one transaction
     * pattern.
     */
    @Override
    public Object delete(Workspace[] workspaces, Continuation continuation) {
        return deleteWorkspaces(workspaces, continuation);
    }

    /**
     * Deletes a batch atomically and returns how many rows were removed. For example, three
     * workspaces of which two are stored yield 2. An empty array executes no statement and returns
     * 0.
     */
    public Object deleteWorkspaces(final Workspace[] workspaces, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                WorkspaceDao2.this.database.beginTransaction();
                try {
                    // handleMultiple runs the key-matched delete once per element and sums the
                    // changes. If one delete throws, the deletes already done in this call roll
                    // back with the transaction.
                    int _total = WorkspaceDao2.this.deleteAdapter.handleMultiple(workspaces);
                    WorkspaceDao2.this.database.setTransactionSuccessful();
                    return Integer.valueOf(_total);
                } finally {
                    WorkspaceDao2.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Delegates to insertWorkspace, which holds the transactional body.
     */
    @Override
    public Object insert(Workspace workspace, Continuation continuation) {
        return insertWorkspace(workspace, continuation);
    }

    /**
     * Inserts one workspace and returns its SQLite row id as a Long. Through OR REPLACE, a stored
     * row with a conflicting key is replaced, and the id returned belongs to the newly written
     * row.
     */
    public Object insertWorkspace(final Workspace workspace, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                WorkspaceDao2.this.database.beginTransaction();
                try {
                    // insertAndReturnId binds the entity into the shared insert statement and
                    // executes it once. The explicit transaction makes this single insert commit
                    // or roll back on its own, unless it is nested in an outer transaction.
                    long _result = WorkspaceDao2.this.insertAdapter.insertAndReturnId(workspace);
                    WorkspaceDao2.this.database.setTransactionSuccessful();
                    return Long.valueOf(_result);
                } finally {
                    WorkspaceDao2.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Array counterpart of the List-based insertAll. It delegates to insertWorkspaces, which has
     * the same transactional behaviour.
     */
    @Override
    public Object insertAll(Workspace[] workspaces, Continuation continuation) {
        return insertWorkspaces(workspaces, continuation);
    }

    /**
     * Inserts every element of the array in one transaction and returns their row ids in array
     * order. A failure on any element rolls back the whole call.
     */
    public Object insertWorkspaces(final Workspace[] workspaces, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                WorkspaceDao2.this.database.beginTransaction();
                try {
                    List<Long> _result = WorkspaceDao2.this.insertAdapter.insertAndReturnIdsList(workspaces);
                    WorkspaceDao2.this.database.setTransactionSuccessful();
                    return _result;
                } finally {
                    WorkspaceDao2.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Delegates to replaceWorkspace, which wraps the inherited implementation in a transaction.
     */
    @Override
    public Object replace(Workspace workspace, Workspace workspace2, Continuation continuation) {
        return replaceWorkspace(workspace, workspace2, continuation);
    }

    /**
     * Runs the inherited replace inside RoomDatabaseKt.withTransaction, so any database calls it
     * makes through this DAO commit together or roll back together if it throws. The lambda
     * receives the transaction's own continuation and passes that one on. The outer continuation
     * is given only to withTransaction itself.
     */
    public Object replaceWorkspace(Workspace workspace, Workspace workspace2, Continuation continuation) {
        return RoomDatabaseKt.withTransaction(this.database,
                (Function1<Continuation, Object>) continuation1 -> replaceInternal(workspace, workspace2, continuation1),
                continuation);
    }

    /**
     * Delegates to updateWorkspaces, which holds the transactional body.
     */
    @Override
    public Object update(Workspace[] workspaces, Continuation continuation) {
        return updateWorkspaces(workspaces, continuation);
    }

    /**
     * Updates a batch atomically and returns the total number of rows changed. Workspaces with no
     * matching id and zUid contribute 0; they are not inserted. An empty array returns 0 without
     * executing anything.
     */
    public Object updateWorkspaces(final Workspace[] workspaces, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                WorkspaceDao2.this.database.beginTransaction();
                try {
                    // handleMultiple binds all 80 parameters for each element and executes the
                    // update, summing executeUpdateDelete's counts. For example, updating two
                    // stored workspaces and one unknown one returns 2.
                    int _total = WorkspaceDao2.this.updateAdapter.handleMultiple(workspaces);
                    WorkspaceDao2.this.database.setTransactionSuccessful();
                    return Integer.valueOf(_total);
                } finally {
                    WorkspaceDao2.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Sets isPartOf on every row with the given id. Because the flag is a primitive boolean, this
     * path never writes NULL to the column. It returns Unit, so callers cannot learn whether any
     * row matched.
     */
    @Override
    public Object updateIsPartOf(final String id, final boolean isPartOf, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // acquire hands out the shared compiled statement, or a fresh one if it is already
                // in use. It must be given back with release, which the finally block below does
                // even when execution throws.
                SupportSQLiteStatement _stmt = WorkspaceDao2.this.updateIsPartOfStatement.acquire();
                // true maps to 1L and false to 0L, the same encoding the adapters use, so getById
                // decodes it as a normal Boolean.
                _stmt.bindLong(1, isPartOf ? 1L : 0L);
                if (id == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, id);
                }
                // Parameters are bound before the transaction opens; only the execution itself
                // runs inside it.
                WorkspaceDao2.this.database.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of changed rows, but the count is
                    // dropped here. An id that matches nothing therefore completes silently.
                    _stmt.executeUpdateDelete();
                    WorkspaceDao2.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    WorkspaceDao2.this.database.endTransaction();
                    // release comes after endTransaction, so the statement is returned for reuse
                    // whether the update committed or rolled back.
                    WorkspaceDao2.this.updateIsPartOfStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Renames every row with the given id. A null name is stored as NULL, and a null id matches
     * nothing, because `id = NULL` is never true in SQL.
     */
    @Override
    public Object updateName(final String id, final String name, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Same acquire, bind, execute and release sequence as updateIsPartOf. Name is
                // position 1 and id is position 2, following the SET-then-WHERE order of the SQL.
                SupportSQLiteStatement _stmt = WorkspaceDao2.this.updateNameStatement.acquire();
                if (name == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, name);
                }
                if (id == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, id);
                }
                WorkspaceDao2.this.database.beginTransaction();
                try {
                    // The number of renamed rows is not returned, so the caller gets Unit whether
                    // zero, one or several rows changed.
                    _stmt.executeUpdateDelete();
                    WorkspaceDao2.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    WorkspaceDao2.this.database.endTransaction();
                    WorkspaceDao2.this.updateNameStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Deletes by id alone, whatever the zUid. A null id deletes nothing for the same
     * NULL-comparison reason. The count of deleted rows is not returned.
     */
    @Override
    public Object deleteById(final String id, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is bound before the transaction starts and is released in the
                // finally block after it ends, matching the other shared-statement methods.
                SupportSQLiteStatement _stmt = WorkspaceDao2.this.deleteByIdStatement.acquire();
                if (id == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, id);
                }
                WorkspaceDao2.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    WorkspaceDao2.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    WorkspaceDao2.this.database.endTransaction();
                    WorkspaceDao2.this.deleteByIdStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Runs the caller's suspending block through the inherited withTransaction inside a Room
     * transaction. Writes the block makes through this DAO commit as one unit, or roll back if the
     * block throws.
     */
    @Override
    public Object withTransaction(Function1 function1, Continuation continuation) {
        return RoomDatabaseKt.withTransaction(this.database,
                (Function1<Continuation, Object>) continuation1 -> withTransactionInternal(function1, continuation1),
                continuation);
    }

    /**
     * Loads a single workspace by id, or returns null when no row matches. If several rows share
     * the id with different zUid values, only the first row SQLite returns is mapped, and no ORDER
     * BY fixes which one that is.
     */
    @Override
    public Object getById(final String id, Continuation continuation) {
        String __sql = "SELECT * FROM Workspace WHERE id = ?";
        // Pooled query object sized for one argument. It is bound here, on the calling thread,
        // before the work is dispatched, and it is released in the finally block after the cursor
        // closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(__sql, 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        // The signal lets coroutine cancellation interrupt the running SQLite query instead of
        // waiting for it to finish.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false marks a plain read that needs no transaction, so Room runs the callable on its
        // query dispatcher rather than the transaction one.
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<Workspace>() {
            @Override
            public Workspace call() throws Exception {
                // The false argument skips copying the cursor into memory. The cursor stays a live
                // database cursor, which is why it must be closed in the finally block below.
                Cursor _cursor = DBUtil.query(WorkspaceDao2.this.database, _statement, false, _cancellationSignal);
                Workspace _result;
                try {
                    // Indexes are looked up by name rather than by position, so the column order
                    // of SELECT * does not matter. A missing column throws here, before any row is
                    // read, and the finally block still closes the cursor.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfZUid = CursorUtil.getColumnIndexOrThrow(_cursor, "zUid");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfIsAppOwned = CursorUtil.getColumnIndexOrThrow(_cursor, "isAppOwned");
                    int _cursorIndexOfIsPublicWithinTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublicWithinTeam");
                    int _cursorIndexOfGroupsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "groupsCount");
                    int _cursorIndexOfCreatedTimeInMilliseconds = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimeInMilliseconds");
                    int _cursorIndexOfAppOwnedInstallationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "appOwnedInstallationKey");
                    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    int _cursorIndexOfIsBuiltIn = CursorUtil.getColumnIndexOrThrow(_cursor, "isBuiltIn");
                    int _cursorIndexOfLastAccessedTimeInMilliseconds = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessedTimeInMilliseconds");
                    int _cursorIndexOfIsCurrentUserAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrentUserAdmin");
                    int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
                    int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
                    int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
                    int _cursorIndexOfIsAppAssociated = CursorUtil.getColumnIndexOrThrow(_cursor, "isAppAssociated");
                    int _cursorIndexOfLastAccessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessedTime");
                    int _cursorIndexOfIsShareAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isShareAllowed");
                    int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
                    int _cursorIndexOfCollaboratorsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collaboratorsCount");
                    int _cursorIndexOfIsOrgTeamFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrgTeamFolder");
                    int _cursorIndexOfOnHold = CursorUtil.getColumnIndexOrThrow(_cursor, "onHold");
                    int _cursorIndexOfDisplayAttrName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayAttrName");
                    int _cursorIndexOfIsPartOf = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartOf");
                    int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
                    int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
                    int _cursorIndexOfDisplayHtmlName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayHtmlName");
                    int _cursorIndexOfCreatedByZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "createdByZuid");
                    int _cursorIndexOfDisplayUrlName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayUrlName");
                    int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    int _cursorIndexOfLastAccessedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessedBy");
                    int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
                    int _cursorIndexOfCreatorAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorAvatarUrl");
                    int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    int _cursorIndexOfIsPartialLib = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartialLib");
                    int _cursorIndexOfSortBy = CursorUtil.getColumnIndexOrThrow(_cursor, "sortBy");
                    int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
                    int _cursorIndexOfFilteredBy = CursorUtil.getColumnIndexOrThrow(_cursor, "filteredBy");
                    int _cursorIndexOfLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "layout");
                    int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    int _cursorIndexOfStorageUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "storageUsed");
                    int _cursorIndexOfFilesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "filesCount");
                    int _cursorIndexOfFoldersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "foldersCount");
                    int _cursorIndexOfSizeInBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeInBytes");
                    int _cursorIndexOfStorageUsedInBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "storageUsedInBytes");
                    int _cursorIndexOfFilesViewPrefSortBy = CursorUtil.getColumnIndexOrThrow(_cursor, "files_view_pref_sortBy");
                    int _cursorIndexOfFilesViewPrefSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "files_view_pref_sortOrder");
                    int _cursorIndexOfFilesViewPrefFilteredBy = CursorUtil.getColumnIndexOrThrow(_cursor, "files_view_pref_filteredBy");
                    int _cursorIndexOfFilesViewPrefLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "files_view_pref_layout");
                    int _cursorIndexOfSharedViewPrefSortBy = CursorUtil.getColumnIndexOrThrow(_cursor, "shared_view_pref_sortBy");
                    int _cursorIndexOfSharedViewPrefSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "shared_view_pref_sortOrder");
                    int _cursorIndexOfSharedViewPrefFilteredBy = CursorUtil.getColumnIndexOrThrow(_cursor, "shared_view_pref_filteredBy");
                    int _cursorIndexOfSharedViewPrefLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "shared_view_pref_layout");
                    int _cursorIndexOfCanRead = CursorUtil.getColumnIndexOrThrow(_cursor, "canRead");
                    int _cursorIndexOfCanPartialRead = CursorUtil.getColumnIndexOrThrow(_cursor, "canPartialRead");
                    int _cursorIndexOfCanShare = CursorUtil.getColumnIndexOrThrow(_cursor, "canShare");
                    int _cursorIndexOfCanDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "canDelete");
                    int _cursorIndexOfCanEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "canEdit");
                    int _cursorIndexOfCanManage = CursorUtil.getColumnIndexOrThrow(_cursor, "canManage");
                    int _cursorIndexOfCanCustomize = CursorUtil.getColumnIndexOrThrow(_cursor, "canCustomize");
                    int _cursorIndexOfCanCreateFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "canCreateFiles");
                    int _cursorIndexOfCanUploadFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "canUploadFiles");
                    int _cursorIndexOfCanPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "canPublish");
                    int _cursorIndexOfCanTrashFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "canTrashFiles");
                    int _cursorIndexOfCanLeave = CursorUtil.getColumnIndexOrThrow(_cursor, "canLeave");
                    int _cursorIndexOfCanAddMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "canAddMembers");
                    int _cursorIndexOfCanJoin = CursorUtil.getColumnIndexOrThrow(_cursor, "canJoin");
                    int _cursorIndexOfCanDownloadFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "canDownloadFiles");
                    int _cursorIndexOfCanPin = CursorUtil.getColumnIndexOrThrow(_cursor, "canPin");
                    int _cursorIndexOfCanMandateDataTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "canMandateDataTemplate");
                    int _cursorIndexOfUnreadViewPrefSortBy = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_view_pref_sortBy");
                    int _cursorIndexOfUnreadViewPrefSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_view_pref_sortOrder");
                    int _cursorIndexOfUnreadViewPrefFilteredBy = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_view_pref_filteredBy");
                    int _cursorIndexOfUnreadViewPrefLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_view_pref_layout");
                    int _cursorIndexOfIncomingFilesViewPrefSortBy = CursorUtil.getColumnIndexOrThrow(_cursor, "incoming_files_view_pref_sortBy");
                    int _cursorIndexOfIncomingFilesViewPrefSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "incoming_files_view_pref_sortOrder");
                    int _cursorIndexOfIncomingFilesViewPrefFilteredBy = CursorUtil.getColumnIndexOrThrow(_cursor, "incoming_files_view_pref_filteredBy");
                    int _cursorIndexOfIncomingFilesViewPrefLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "incoming_files_view_pref_layout");
                    // moveToFirst returns false for an empty result, which leads to the null
                    // return below. Any rows after the first are ignored.
                    if (_cursor.moveToFirst()) {
                        String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        String _tmpZUid = _cursor.isNull(_cursorIndexOfZUid) ? null : _cursor.getString(_cursorIndexOfZUid);
                        String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        // A Boolean decodes as true for any non-zero integer: 1 gives true, 0
                        // gives false, and a stored 2 would also give true. NULL stays null,
                        // preserving the three-state encoding used by bind.
                        Integer _tmp = _cursor.isNull(_cursorIndexOfIsAppOwned) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsAppOwned));
                        Boolean _tmpIsAppOwned = _tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0);
                        Integer _tmp_1 = _cursor.isNull(_cursorIndexOfIsPublicWithinTeam) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsPublicWithinTeam));
                        Boolean _tmpIsPublicWithinTeam = _tmp_1 == null ? null : Boolean.valueOf(_tmp_1.intValue() != 0);
                        Long _tmpGroupsCount = _cursor.isNull(_cursorIndexOfGroupsCount) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfGroupsCount));
                        Long _tmpCreatedTimeInMilliseconds = _cursor.isNull(_cursorIndexOfCreatedTimeInMilliseconds) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreatedTimeInMilliseconds));
                        String _tmpAppOwnedInstallationKey = _cursor.isNull(_cursorIndexOfAppOwnedInstallationKey) ? null : _cursor.getString(_cursorIndexOfAppOwnedInstallationKey);
                        String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
                        Integer _tmp_2 = _cursor.isNull(_cursorIndexOfIsBuiltIn) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsBuiltIn));
                        Boolean _tmpIsBuiltIn = _tmp_2 == null ? null : Boolean.valueOf(_tmp_2.intValue() != 0);
                        Long _tmpLastAccessedTimeInMilliseconds = _cursor.isNull(_cursorIndexOfLastAccessedTimeInMilliseconds) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLastAccessedTimeInMilliseconds));
                        Integer _tmp_3 = _cursor.isNull(_cursorIndexOfIsCurrentUserAdmin) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsCurrentUserAdmin));
                        Boolean _tmpIsCurrentUserAdmin = _tmp_3 == null ? null : Boolean.valueOf(_tmp_3.intValue() != 0);
                        Integer _tmp_4 = _cursor.isNull(_cursorIndexOfIsPinned) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsPinned));
                        Boolean _tmpIsPinned = _tmp_4 == null ? null : Boolean.valueOf(_tmp_4.intValue() != 0);
                        Long _tmpUnreadCount = _cursor.isNull(_cursorIndexOfUnreadCount) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUnreadCount));
                        // roleId is read with getInt into an Integer, mirroring how bind wrote it.
                        Integer _tmpRoleId = _cursor.isNull(_cursorIndexOfRoleId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfRoleId));
                        Integer _tmp_5 = _cursor.isNull(_cursorIndexOfIsAppAssociated) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsAppAssociated));
                        Boolean _tmpIsAppAssociated = _tmp_5 == null ? null : Boolean.valueOf(_tmp_5.intValue() != 0);
                        String _tmpLastAccessedTime = _cursor.isNull(_cursorIndexOfLastAccessedTime) ? null : _cursor.getString(_cursorIndexOfLastAccessedTime);
                        Integer _tmp_6 = _cursor.isNull(_cursorIndexOfIsShareAllowed) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsShareAllowed));
                        Boolean _tmpIsShareAllowed = _tmp_6 == null ? null : Boolean.valueOf(_tmp_6.intValue() != 0);
                        String _tmpCreatedTime = _cursor.isNull(_cursorIndexOfCreatedTime) ? null : _cursor.getString(_cursorIndexOfCreatedTime);
                        Long _tmpCollaboratorsCount = _cursor.isNull(_cursorIndexOfCollaboratorsCount) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCollaboratorsCount));
                        Integer _tmp_7 = _cursor.isNull(_cursorIndexOfIsOrgTeamFolder) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsOrgTeamFolder));
                        Boolean _tmpIsOrgTeamFolder = _tmp_7 == null ? null : Boolean.valueOf(_tmp_7.intValue() != 0);
                        Integer _tmp_8 = _cursor.isNull(_cursorIndexOfOnHold) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfOnHold));
                        Boolean _tmpOnHold = _tmp_8 == null ? null : Boolean.valueOf(_tmp_8.intValue() != 0);
                        String _tmpDisplayAttrName = _cursor.isNull(_cursorIndexOfDisplayAttrName) ? null : _cursor.getString(_cursorIndexOfDisplayAttrName);
                        Integer _tmp_9 = _cursor.isNull(_cursorIndexOfIsPartOf) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsPartOf));
                        Boolean _tmpIsPartOf = _tmp_9 == null ? null : Boolean.valueOf(_tmp_9.intValue() != 0);
                        Integer _tmp_10 = _cursor.isNull(_cursorIndexOfIsDefault) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsDefault));
                        Boolean _tmpIsDefault = _tmp_10 == null ? null : Boolean.valueOf(_tmp_10.intValue() != 0);
                        String _tmpCreatedBy = _cursor.isNull(_cursorIndexOfCreatedBy) ? null : _cursor.getString(_cursorIndexOfCreatedBy);
                        String _tmpDisplayHtmlName = _cursor.isNull(_cursorIndexOfDisplayHtmlName) ? null : _cursor.getString(_cursorIndexOfDisplayHtmlName);
                        String _tmpCreatedByZuid = _cursor.isNull(_cursorIndexOfCreatedByZuid) ? null : _cursor.getString(_cursorIndexOfCreatedByZuid);
                        String _tmpDisplayUrlName = _cursor.isNull(_cursorIndexOfDisplayUrlName) ? null : _cursor.getString(_cursorIndexOfDisplayUrlName);
                        String _tmpParentId = _cursor.isNull(_cursorIndexOfParentId) ? null : _cursor.getString(_cursorIndexOfParentId);
                        String _tmpLastAccessedBy = _cursor.isNull(_cursorIndexOfLastAccessedBy) ? null : _cursor.getString(_cursorIndexOfLastAccessedBy);
                        Integer _tmp_11 = _cursor.isNull(_cursorIndexOfIsUnread) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsUnread));
                        Boolean _tmpIsUnread = _tmp_11 == null ? null : Boolean.valueOf(_tmp_11.intValue() != 0);
                        String _tmpCreatorAvatarUrl = _cursor.isNull(_cursorIndexOfCreatorAvatarUrl) ? null : _cursor.getString(_cursorIndexOfCreatorAvatarUrl);
                        // status comes back as a Long through getLong, matching the longValue used
                        // when binding.
                        Long _tmpStatus = _cursor.isNull(_cursorIndexOfStatus) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfStatus));
                        Integer _tmp_12 = _cursor.isNull(_cursorIndexOfIsPartialLib) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsPartialLib));
                        Boolean _tmpIsPartialLib = _tmp_12 == null ? null : Boolean.valueOf(_tmp_12.intValue() != 0);
                        // An embedded object is null only when all of its columns are null
                        ViewPreference _tmpViewPref;
                        if (_cursor.isNull(_cursorIndexOfSortBy) && _cursor.isNull(_cursorIndexOfSortOrder) && _cursor.isNull(_cursorIndexOfFilteredBy) && _cursor.isNull(_cursorIndexOfLayout)) {
                            _tmpViewPref = null;
                        } else {
                            // Inside a non-null group, each field is still checked separately, so
                            // a preference with only sortBy stored rebuilds with its other three
                            // fields null.
                            String _tmpSortBy = _cursor.isNull(_cursorIndexOfSortBy) ? null : _cursor.getString(_cursorIndexOfSortBy);
                            String _tmpSortOrder = _cursor.isNull(_cursorIndexOfSortOrder) ? null : _cursor.getString(_cursorIndexOfSortOrder);
                            String _tmpFilteredBy = _cursor.isNull(_cursorIndexOfFilteredBy) ? null : _cursor.getString(_cursorIndexOfFilteredBy);
                            String _tmpLayout = _cursor.isNull(_cursorIndexOfLayout) ? null : _cursor.getString(_cursorIndexOfLayout);
                            _tmpViewPref = new ViewPreference(_tmpSortBy, _tmpSortOrder, _tmpFilteredBy, _tmpLayout);
                        }
                        StorageInfo _tmpStorageInfo;
                        // StorageInfo includes all six of its columns in the all-null test. A row
                        // written with a present StorageInfo always has its four numeric columns
                        // filled, so it is never mistaken for a missing one.
                        if (_cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfStorageUsed) && _cursor.isNull(_cursorIndexOfFilesCount) && _cursor.isNull(_cursorIndexOfFoldersCount) && _cursor.isNull(_cursorIndexOfSizeInBytes) && _cursor.isNull(_cursorIndexOfStorageUsedInBytes)) {
                            _tmpStorageInfo = null;
                        } else {
                            String _tmpSize = _cursor.isNull(_cursorIndexOfSize) ? null : _cursor.getString(_cursorIndexOfSize);
                            String _tmpStorageUsed = _cursor.isNull(_cursorIndexOfStorageUsed) ? null : _cursor.getString(_cursorIndexOfStorageUsed);
                            // The four numbers are read as primitives without isNull checks. If a
                            // row has size or storageUsed set but a count stored as NULL, the
                            // count takes whatever the cursor returns for NULL.
                            int _tmpFilesCount = _cursor.getInt(_cursorIndexOfFilesCount);
                            int _tmpFoldersCount = _cursor.getInt(_cursorIndexOfFoldersCount);
                            long _tmpSizeInBytes = _cursor.getLong(_cursorIndexOfSizeInBytes);
                            long _tmpStorageUsedInBytes = _cursor.getLong(_cursorIndexOfStorageUsedInBytes);
                            _tmpStorageInfo = new StorageInfo(_tmpSize, _tmpStorageUsed, _tmpFilesCount, _tmpFoldersCount, _tmpSizeInBytes, _tmpStorageUsedInBytes);
                        }
                        ViewPreference _tmpFilesViewPref;
                        if (_cursor.isNull(_cursorIndexOfFilesViewPrefSortBy) && _cursor.isNull(_cursorIndexOfFilesViewPrefSortOrder) && _cursor.isNull(_cursorIndexOfFilesViewPrefFilteredBy) && _cursor.isNull(_cursorIndexOfFilesViewPrefLayout)) {
                            _tmpFilesViewPref = null;
                        } else {
                            String _tmpSortBy = _cursor.isNull(_cursorIndexOfFilesViewPrefSortBy) ? null : _cursor.getString(_cursorIndexOfFilesViewPrefSortBy);
                            String _tmpSortOrder = _cursor.isNull(_cursorIndexOfFilesViewPrefSortOrder) ? null : _cursor.getString(_cursorIndexOfFilesViewPrefSortOrder);
                            String _tmpFilteredBy = _cursor.isNull(_cursorIndexOfFilesViewPrefFilteredBy) ? null : _cursor.getString(_cursorIndexOfFilesViewPrefFilteredBy);
                            String _tmpLayout = _cursor.isNull(_cursorIndexOfFilesViewPrefLayout) ? null : _cursor.getString(_cursorIndexOfFilesViewPrefLayout);
                            _tmpFilesViewPref = new ViewPreference(_tmpSortBy, _tmpSortOrder, _tmpFilteredBy, _tmpLayout);
                        }
                        ViewPreference _tmpSharedViewPref;
                        if (_cursor.isNull(_cursorIndexOfSharedViewPrefSortBy) && _cursor.isNull(_cursorIndexOfSharedViewPrefSortOrder) && _cursor.isNull(_cursorIndexOfSharedViewPrefFilteredBy) && _cursor.isNull(_cursorIndexOfSharedViewPrefLayout)) {
                            _tmpSharedViewPref = null;
                        } else {
                            String _tmpSortBy = _cursor.isNull(_cursorIndexOfSharedViewPrefSortBy) ? null : _cursor.getString(_cursorIndexOfSharedViewPrefSortBy);
                            String _tmpSortOrder = _cursor.isNull(_cursorIndexOfSharedViewPrefSortOrder) ? null : _cursor.getString(_cursorIndexOfSharedViewPrefSortOrder);
                            String _tmpFilteredBy = _cursor.isNull(_cursorIndexOfSharedViewPrefFilteredBy) ? null : _cursor.getString(_cursorIndexOfSharedViewPrefFilteredBy);
                            String _tmpLayout = _cursor.isNull(_cursorIndexOfSharedViewPrefLayout) ? null : _cursor.getString(_cursorIndexOfSharedViewPrefLayout);
                            _tmpSharedViewPref = new ViewPreference(_tmpSortBy, _tmpSortOrder, _tmpFilteredBy, _tmpLayout);
                        }
                        WorkspaceCapabilities _tmpCapabilities;
                        // Capabilities are null only when all 17 flags are NULL. A single stored
                        // flag creates an object whose other flags are null.
                        if (_cursor.isNull(_cursorIndexOfCanRead) && _cursor.isNull(_cursorIndexOfCanPartialRead) && _cursor.isNull(_cursorIndexOfCanShare) && _cursor.isNull(_cursorIndexOfCanDelete) && _cursor.isNull(_cursorIndexOfCanEdit) && _cursor.isNull(_cursorIndexOfCanManage) && _cursor.isNull(_cursorIndexOfCanCustomize) && _cursor.isNull(_cursorIndexOfCanCreateFiles) && _cursor.isNull(_cursorIndexOfCanUploadFiles) && _cursor.isNull(_cursorIndexOfCanPublish) && _cursor.isNull(_cursorIndexOfCanTrashFiles) && _cursor.isNull(_cursorIndexOfCanLeave) && _cursor.isNull(_cursorIndexOfCanAddMembers) && _cursor.isNull(_cursorIndexOfCanJoin) && _cursor.isNull(_cursorIndexOfCanDownloadFiles) && _cursor.isNull(_cursorIndexOfCanPin) && _cursor.isNull(_cursorIndexOfCanMandateDataTemplate)) {
                            _tmpCapabilities = null;
                        } else {
                            Integer _tmp_13 = _cursor.isNull(_cursorIndexOfCanRead) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCanRead));
                            Boolean _tmpCanRead = _tmp_13 == null ? null : Boolean.valueOf(_tmp_13.intValue() != 0);
                            Integer _tmp_14 = _cursor.isNull(_cursorIndexOfCanPartialRead) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCanPartialRead));
                            Boolean _tmpCanPartialRead = _tmp_14 == null ? null : Boolean.valueOf(_tmp_14.intValue() != 0);
                            Integer _tmp_15 = _cursor.isNull(_cursorIndexOfCanShare) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCanShare));
                            Boolean _tmpCanShare = _tmp_15 == null ? null : Boolean.valueOf(_tmp_15.intValue() != 0);
                            Integer _tmp_16 = _cursor.isNull(_cursorIndexOfCanDelete) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCanDelete));
                            Boolean _tmpCanDelete = _tmp_16 == null ? null : Boolean.valueOf(_tmp_16.intValue() != 0);
                            Integer _tmp_17 = _cursor.isNull(_cursorIndexOfCanEdit) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCanEdit));
                            Boolean _tmpCanEdit = _tmp_17 == null ? null : Boolean.valueOf(_tmp_17.intValue() != 0);
                            Integer _tmp_18 = _cursor.isNull(_cursorIndexOfCanManage) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCanManage));
                            Boolean _tmpCanManage = _tmp_18 == null ? null : Boolean.valueOf(_tmp_18.intValue() != 0);
                            Integer _tmp_19 = _cursor.isNull(_cursorIndexOfCanCustomize) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCanCustomize));
                            Boolean _tmpCanCustomize = _tmp_19 == null ? null : Boolean.valueOf(_tmp_19.intValue() != 0);
                            Integer _tmp_20 = _cursor.isNull(_cursorIndexOfCanCreateFiles) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCanCreateFiles));
                            Boolean _tmpCanCreateFiles = _tmp_20 == null ? null : Boolean.valueOf(_tmp_20.intValue() != 0);
                            Integer _tmp_21 = _cursor.isNull(_cursorIndexOfCanUploadFiles) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCanUploadFiles));
                            Boolean _tmpCanUploadFiles = _tmp_21 == null ? null : Boolean.valueOf(_tmp_21.intValue() != 0);
                            Integer _tmp_22 = _cursor.isNull(_cursorIndexOfCanPublish) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCanPublish));
                            Boolean _tmpCanPublish = _tmp_22 == null ? null : Boolean.valueOf(_tmp_22.intValue() != 0);
                            Integer _tmp_23 = _cursor.isNull(_cursorIndexOfCanTrashFiles) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCanTrashFiles));
                            Boolean _tmpCanTrashFiles = _tmp_23 == null ? null : Boolean.valueOf(_tmp_23.intValue() != 0);
                            Integer _tmp_24 = _cursor.isNull(_cursorIndexOfCanLeave) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCanLeave));
                            Boolean _tmpCanLeave = _tmp_24 == null ? null : Boolean.valueOf(_tmp_24.intValue() != 0);
                            Integer _tmp_25 = _cursor.isNull(_cursorIndexOfCanAddMembers) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCanAddMembers));
                            Boolean _tmpCanAddMembers = _tmp_25 == null ? null : Boolean.valueOf(_tmp_25.intValue() != 0);
                            Integer _tmp_26 = _cursor.isNull(_cursorIndexOfCanJoin) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCanJoin));
                            Boolean _tmpCanJoin = _tmp_26 == null ? null : Boolean.valueOf(_tmp_26.intValue() != 0);
                            Integer _tmp_27 = _cursor.isNull(_cursorIndexOfCanDownloadFiles) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCanDownloadFiles));
                            Boolean _tmpCanDownloadFiles = _tmp_27 == null ? null : Boolean.valueOf(_tmp_27.intValue() != 0);
                            Integer _tmp_28 = _cursor.isNull(_cursorIndexOfCanPin) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCanPin));
                            Boolean _tmpCanPin = _tmp_28 == null ? null : Boolean.valueOf(_tmp_28.intValue() != 0);
                            Integer _tmp_29 = _cursor.isNull(_cursorIndexOfCanMandateDataTemplate) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCanMandateDataTemplate));
                            Boolean _tmpCanMandateDataTemplate = _tmp_29 == null ? null : Boolean.valueOf(_tmp_29.intValue() != 0);
                            _tmpCapabilities = new WorkspaceCapabilities(_tmpCanRead, _tmpCanPartialRead, _tmpCanShare, _tmpCanDelete, _tmpCanEdit, _tmpCanManage, _tmpCanCustomize, _tmpCanCreateFiles, _tmpCanUploadFiles, _tmpCanPublish, _tmpCanTrashFiles, _tmpCanLeave, _tmpCanAddMembers, _tmpCanJoin, _tmpCanDownloadFiles, _tmpCanPin, _tmpCanMandateDataTemplate);
                        }
                        ViewPreference _tmpUnreadViewPref;
                        if (_cursor.isNull(_cursorIndexOfUnreadViewPrefSortBy) && _cursor.isNull(_cursorIndexOfUnreadViewPrefSortOrder) && _cursor.isNull(_cursorIndexOfUnreadViewPrefFilteredBy) && _cursor.isNull(_cursorIndexOfUnreadViewPrefLayout)) {
                            _tmpUnreadViewPref = null;
                        } else {
                            String _tmpSortBy = _cursor.isNull(_cursorIndexOfUnreadViewPrefSortBy) ? null : _cursor.getString(_cursorIndexOfUnreadViewPrefSortBy);
                            String _tmpSortOrder = _cursor.isNull(_cursorIndexOfUnreadViewPrefSortOrder) ? null : _cursor.getString(_cursorIndexOfUnreadViewPrefSortOrder);
                            String _tmpFilteredBy = _cursor.isNull(_cursorIndexOfUnreadViewPrefFilteredBy) ? null : _cursor.getString(_cursorIndexOfUnreadViewPrefFilteredBy);
                            String _tmpLayout = _cursor.isNull(_cursorIndexOfUnreadViewPrefLayout) ? null : _cursor.getString(_cursorIndexOfUnreadViewPrefLayout);
                            _tmpUnreadViewPref = new ViewPreference(_tmpSortBy, _tmpSortOrder, _tmpFilteredBy, _tmpLayout);
                        }
                        ViewPreference _tmpIncomingFilesViewPref;
                        if (_cursor.isNull(_cursorIndexOfIncomingFilesViewPrefSortBy) && _cursor.isNull(_cursorIndexOfIncomingFilesViewPrefSortOrder) && _cursor.isNull(_cursorIndexOfIncomingFilesViewPrefFilteredBy) && _cursor.isNull(_cursorIndexOfIncomingFilesViewPrefLayout)) {
                            _tmpIncomingFilesViewPref = null;
                        } else {
                            String _tmpSortBy = _cursor.isNull(_cursorIndexOfIncomingFilesViewPrefSortBy) ? null : _cursor.getString(_cursorIndexOfIncomingFilesViewPrefSortBy);
                            String _tmpSortOrder = _cursor.isNull(_cursorIndexOfIncomingFilesViewPrefSortOrder) ? null : _cursor.getString(_cursorIndexOfIncomingFilesViewPrefSortOrder);
                            String _tmpFilteredBy = _cursor.isNull(_cursorIndexOfIncomingFilesViewPrefFilteredBy) ? null : _cursor.getString(_cursorIndexOfIncomingFilesViewPrefFilteredBy);
                            String _tmpLayout = _cursor.isNull(_cursorIndexOfIncomingFilesViewPrefLayout) ? null : _cursor.getString(_cursorIndexOfIncomingFilesViewPrefLayout);
                            _tmpIncomingFilesViewPref = new ViewPreference(_tmpSortBy, _tmpSortOrder, _tmpFilteredBy, _tmpLayout);
                        }
                        // Arguments follow the Workspace constructor's order, not the column
                        // order: the embedded objects sit between scalar fields, for example
                        // viewPref as the sixth argument and storageInfo as the twelfth.
                        // Reordering either list without the other silently swaps fields of the
                        // same type, such as two Booleans, with no compile error.
                        _result = new Workspace(_tmpId, _tmpZUid, _tmpName, _tmpIsAppOwned, _tmpIsPublicWithinTeam, _tmpViewPref, _tmpGroupsCount, _tmpCreatedTimeInMilliseconds, _tmpAppOwnedInstallationKey, _tmpDescription, _tmpIsBuiltIn, _tmpStorageInfo, _tmpLastAccessedTimeInMilliseconds, _tmpIsCurrentUserAdmin, _tmpFilesViewPref, _tmpIsPinned, _tmpUnreadCount, _tmpRoleId, _tmpSharedViewPref, _tmpIsAppAssociated, _tmpLastAccessedTime, _tmpIsShareAllowed, _tmpCreatedTime, _tmpCollaboratorsCount, _tmpCapabilities, _tmpUnreadViewPref, _tmpIncomingFilesViewPref, _tmpIsOrgTeamFolder, _tmpOnHold, _tmpDisplayAttrName, _tmpIsPartOf, _tmpIsDefault, _tmpCreatedBy, _tmpDisplayHtmlName, _tmpCreatedByZuid, _tmpDisplayUrlName, _tmpParentId, _tmpLastAccessedBy, _tmpIsUnread, _tmpCreatorAvatarUrl, _tmpStatus, _tmpIsPartialLib);
                    } else {
                        // No matching row: the result is null, not an exception, so callers must
                        // handle a missing workspace themselves.
                        _result = null;
                    }
                } finally {
                    // The cursor and the pooled query are freed here on every path, including
                    // cancellation and a missing-column exception. Releasing the query returns it
                    // to Room's pool for reuse.
                    _cursor.close();
                    _statement.release();
                }
                // Returned after the finally block, so the value is only handed back once both
                // resources are freed.
                return _result;
            }
        }, continuation);
    }

    /**
     * Calls the superclass body directly. Calling this.replace here would re-enter the override
     * and open another withTransaction on every call, recursing without end.
     */
    private Object replaceInternal(Workspace workspace, Workspace workspace2, Continuation continuation) {
        return super.replace(workspace, workspace2, continuation);
    }

    /**
     * Calls the inherited withTransaction for the same reason: going through this.withTransaction
     * would wrap the block in a new Room transaction again and again.
     */
    private Object withTransactionInternal(Function1 function1, Continuation continuation) {
        return super.withTransaction(function1, continuation);
    }

    /**
     * Reports that this DAO needs no type converters, since every column maps to a String, a
     * number or a Boolean that the code converts by hand above.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
