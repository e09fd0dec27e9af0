/*
 * Stores Permission records in the permission table through Room and reads them back as Permission
 * objects. Three embedded objects are flattened into prefixed columns: ShareToEntityInfo,
 * AppShareData and the AppdataAttributes nested inside AppShareData. The constructor builds an
 * insertion adapter, a deletion adapter and an update adapter, each binding a Permission field by
 * field, plus three reusable delete statements; every write method runs inside a database
 * transaction. Suspending writes and the single-row lookup go through CoroutinesRoom.execute, one
 * list lookup blocks its caller, and two Flow queries re-run whenever the permission table
 * changes. The bind indexes, the column lists in the SQL and the column names read back must all
 * describe the same schema in the same order.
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.workdrive.webservice.data.attributes.AppdataAttributes;
import com.zoho.workdrive.webservice.data.model.Permission;
import com.zoho.workdrive.webservice.data.model.Permission.AppShareData;
import com.zoho.workdrive.webservice.data.model.Permission.ShareToEntityInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements the abstract queries declared by PermissionDao2 against a single RoomDatabase. All
 * state is the database and the statement helpers derived from it, every field is final, and
 * nothing is reassigned after the constructor returns. The replace, replaceAllByFileId and
 * withTransaction overrides wrap the superclass bodies in a Room transaction; everything else is
 * implemented directly here.
 */
public final class PermissionDao extends PermissionDao2 {
    /**
     * Source of every compiled statement and cursor in this class, and the owner of the
     * transactions that the write methods begin and end. CoroutinesRoom also uses it to pick an
     * executor, or to run the work directly when the caller is already in a transaction.
     */
    private final RoomDatabase database;

    /**
     * Used by insert and by both insertAll overloads. Its INSERT OR REPLACE means a row that
     * collides with an existing key is deleted and then written anew instead of failing. Inserting
     * the same permission twice therefore leaves one row, holding the values of the second call.
     */
    private final EntityInsertionAdapter<Permission> insertionAdapter;

    /**
     * Used only by delete. It matches rows by id and zUid alone, so every other field of the
     * passed Permission is ignored. Example: an entity with the right id and zUid but an outdated
     * emailId still removes the stored row.
     */
    private final EntityDeletionOrUpdateAdapter<Permission> deletionAdapter;

    /**
     * Used only by update. It rewrites all 48 columns of the row whose id and zUid match the
     * entity. A constraint conflict aborts the statement instead of replacing the existing row.
     */
    private final EntityDeletionOrUpdateAdapter<Permission> updateAdapter;

    /**
     * Reusable compiled statement for deleteWithId. acquire hands back the same underlying
     * statement while it is free, so each caller has to release it after execution for the next
     * caller to reuse it.
     */
    private final SharedSQLiteStatement deleteByIdStatement;

    /**
     * Reusable statement for deleteWithFileId. It removes every row whose resourceID equals the
     * bound argument, whatever its id or zUid.
     */
    private final SharedSQLiteStatement deleteByResourceIdStatement;

    /**
     * Reusable statement for wipe. Its SQL has no placeholders, so nothing is bound before it
     * executes.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Supplies each adapter and statement with its SQL through createQuery. The SQL is compiled
     * when the helper is first acquired, not here. The database passed in must stay open for as
     * long as this DAO is used.
     */
    public PermissionDao(final RoomDatabase database) {

        this.database = database;

        // Binds a Permission to the 48 placeholders of the INSERT. Index n in bindValues must
        // correspond to the n-th name in the column list, so a new column has to be added to both
        // the list and the bind sequence at the same position.
        this.insertionAdapter = new EntityInsertionAdapter<Permission>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes SQLite delete any row that conflicts on a key or unique
                // constraint before inserting, so a duplicate never raises an error. The order of
                // the names in the column list fixes what each numbered ? means in bindValues.
                return "INSERT OR REPLACE INTO `Permission` (`id`,`zUid`,`emailId`,`sharedTimeInMillis`,`sharedBy`,`expiryInMillis`,`relationType`,`expirationDate`,`shareToMemberType`,`roleID`,`sharedTimeI18`,`sharedTime`,`sharedStatus`,`isSharedToPartOfLib`,`canLinkToDocs`,`owner`,`allowSharingOutside`,`sharedType`,`sendNotificationMail`,`sharedToEntity`,`deleteFromPropagatedSpace`,`displayName`,`message`,`shareTo`,`isExpired`,`sharedToMemberType`,`avatarUrl`,`isPasswordProtected`,`resourceID`,`permalink`,`sharedByZuid`,`isRestricted`,`share_to_entity_info_displayName`,`share_to_entity_info_emailId`,`share_to_entity_info_avatarUrl`,`share_to_entity_info_type`,`share_to_entity_info_collaboratorsCount`,`share_to_entity_info_entityLabel`,`share_to_entity_info_shareTo`,`app_share_data_associationId`,`app_share_data_entityId`,`app_share_data_entityLabel`,`app_share_data_entityValue`,`app_share_data_app_data_appName`,`app_share_data_app_data_appType`,`app_share_data_app_data_installationKey`,`app_share_data_app_data_description`,`app_share_data_app_data_serviceOrgTypeID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Permission entity) {
                // The adapter calls bind for each entity before executing the statement. Every
                // index from 1 to 48 is bound on each call, either to a value or to NULL, so
                // nothing from the previously inserted entity is left in the reused statement.
                bindValues(stmt, entity);
            }

            // Maps each nullable String or number to its value or to NULL. Boolean? fields are
            // stored as 1, 0 or NULL. Each embedded object fills its block of prefixed columns, or
            // sets the whole block to NULL when it is absent.
            public void bindValues(final SupportSQLiteStatement stmt, final Permission entity) {
                // id and zUid, at indexes 1 and 2, are the pair the delete and update adapters
                // match on. A null id is stored as NULL, and no later "id = ?" comparison can ever
                // find that row again.
                if (entity.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getId());
                }
                // zUid is the second half of the matching pair. Two permissions with the same id
                // but different zUid values are separate rows for the delete and update adapters.
                if (entity.getZUid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getZUid());
                }
                if (entity.getEmailId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getEmailId());
                }
                // Stored as an integer so that the readers' ORDER BY sharedTimeInMillis sorts by
                // number rather than as text. A NULL here sorts ahead of every number in SQLite's
                // ascending order.
                if (entity.getSharedTimeInMillis() == null) {
                    stmt.bindNull(4);
                } else {
                    // bindLong takes a primitive long, so the null test has to come first:
                    // unboxing a null Long would throw a NullPointerException before anything was
                    // bound.
                    stmt.bindLong(4, entity.getSharedTimeInMillis());
                }
                if (entity.getSharedBy() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getSharedBy());
                }
                // expiryInMillis is kept as a number alongside expirationDate, which is bound as
                // text at index 8. The two are stored independently and nothing here keeps them
                // consistent.
                if (entity.getExpiryInMillis() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, entity.getExpiryInMillis());
                }
                // relationType is a nullable number bound as a long. Its values are stored exactly
                // as given; nothing here checks their range.
                if (entity.getRelationType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, entity.getRelationType());
                }
                if (entity.getExpirationDate() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getExpirationDate());
                }
                // shareToMemberType at index 9 and sharedToMemberType at index 26 are separate
                // columns with near-identical names. Each must be bound from its own getter to
                // keep its position.
                if (entity.getShareToMemberType() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, entity.getShareToMemberType());
                }
                // roleID is the one top-level field bound without a null test, because its getter
                // returns a primitive int. The readers likewise read it with getInt and no isNull
                // check, so the column always holds a value written here.
                stmt.bindLong(10, entity.getRoleID());
                if (entity.getSharedTimeI18() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, entity.getSharedTimeI18());
                }
                if (entity.getSharedTime() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, entity.getSharedTime());
                }
                if (entity.getSharedStatus() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, entity.getSharedStatus());
                }
                // Boolean? is turned into an Integer? in two steps: true becomes 1, false becomes
                // 0, and null stays null and is bound as NULL. This keeps three states instead of
                // folding a missing value into false.
                final Integer _tmp;
                if (entity.isSharedToPartOfLib() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.isSharedToPartOfLib() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _tmp);
                }
                final Integer _tmp_1;
                if (entity.getCanLinkToDocs() == null) {
                    _tmp_1 = null;
                } else {
                    // Example: a canLinkToDocs of false binds 0 at index 15, and a null binds
                    // NULL. The readers turn 0 back into false and NULL back into null, so the
                    // value round-trips unchanged.
                    _tmp_1 = entity.getCanLinkToDocs() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, _tmp_1);
                }
                if (entity.getOwner() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, entity.getOwner());
                }
                // allowSharingOutside goes through the same three-state encoding. A caller that
                // never set it stores NULL, not 0, and reads it back as null.
                final Integer _tmp_2;
                if (entity.getAllowSharingOutside() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = entity.getAllowSharingOutside() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, _tmp_2);
                }
                // sharedType is stored as plain text. getByResourceIdAsFlow filters on exact
                // equality with this column, so the stored spelling has to match the strings
                // callers pass in.
                if (entity.getSharedType() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, entity.getSharedType());
                }
                final Integer _tmp_3;
                if (entity.getSendNotificationMail() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = entity.getSendNotificationMail() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, _tmp_3);
                }
                if (entity.getSharedToEntity() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, entity.getSharedToEntity());
                }
                final Integer _tmp_4;
                if (entity.getDeleteFromPropagatedSpace() == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = entity.getDeleteFromPropagatedSpace() ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindLong(21, _tmp_4);
                }
                if (entity.getDisplayName() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, entity.getDisplayName());
                }
                if (entity.getMessage() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, entity.getMessage());
                }
                if (entity.getShareTo() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, entity.getShareTo());
                }
                final Integer _tmp_5;
                // isExpired is stored as given, not computed from expiryInMillis or
                // expirationDate. A stored row keeps whatever flag it had when it was written.
                if (entity.isExpired() == null) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = entity.isExpired() ? 1 : 0;
                }
                if (_tmp_5 == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindLong(25, _tmp_5);
                }
                if (entity.getSharedToMemberType() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindLong(26, entity.getSharedToMemberType());
                }
                if (entity.getAvatarUrl() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, entity.getAvatarUrl());
                }
                final Integer _tmp_6;
                if (entity.isPasswordProtected() == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = entity.isPasswordProtected() ? 1 : 0;
                }
                if (_tmp_6 == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindLong(28, _tmp_6);
                }
                // resourceID is the column that deleteWithFileId and the three resource queries
                // select on. A Permission stored with a null resourceID is found by none of them.
                if (entity.getResourceID() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, entity.getResourceID());
                }
                if (entity.getPermalink() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, entity.getPermalink());
                }
                if (entity.getSharedByZuid() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, entity.getSharedByZuid());
                }
                final Integer _tmp_7;
                if (entity.isRestricted() == null) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = entity.isRestricted() ? 1 : 0;
                }
                if (_tmp_7 == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindLong(32, _tmp_7);
                }
                // The embedded ShareToEntityInfo takes indexes 33 to 39 in its
                // share_to_entity_info_ columns. Reading the object once into _tmp_8 lets each of
                // its fields be tested and bound without calling the outer getter again.
                final ShareToEntityInfo _tmp_8;
                _tmp_8 = entity.getShareToEntityInfo();
                if (_tmp_8 != null) {
                    if (_tmp_8.getDisplayName() == null) {
                        stmt.bindNull(33);
                    } else {
                        stmt.bindString(33, _tmp_8.getDisplayName());
                    }
                    if (_tmp_8.getEmailId() == null) {
                        stmt.bindNull(34);
                    } else {
                        stmt.bindString(34, _tmp_8.getEmailId());
                    }
                    if (_tmp_8.getAvatarUrl() == null) {
                        stmt.bindNull(35);
                    } else {
                        stmt.bindString(35, _tmp_8.getAvatarUrl());
                    }
                    if (_tmp_8.getType() == null) {
                        stmt.bindNull(36);
                    } else {
                        stmt.bindLong(36, _tmp_8.getType());
                    }
                    if (_tmp_8.getCollaboratorsCount() == null) {
                        stmt.bindNull(37);
                    } else {
                        stmt.bindLong(37, _tmp_8.getCollaboratorsCount());
                    }
                    if (_tmp_8.getEntityLabel() == null) {
                        stmt.bindNull(38);
                    } else {
                        stmt.bindString(38, _tmp_8.getEntityLabel());
                    }
                    if (_tmp_8.getShareTo() == null) {
                        stmt.bindNull(39);
                    } else {
                        stmt.bindString(39, _tmp_8.getShareTo());
                    }
                } else {
                    stmt.bindNull(33);
                    stmt.bindNull(34);
                    stmt.bindNull(35);
                    stmt.bindNull(36);
                    stmt.bindNull(37);
                    stmt.bindNull(38);
                    stmt.bindNull(39);
                }
                // AppShareData spans indexes 40 to 48. Its own four fields take 40 to 43, and its
                // nested AppdataAttributes takes 44 to 48 under the app_share_data_app_data_
                // prefix.
                final AppShareData _tmp_9;
                _tmp_9 = entity.getAppShareData();
                if (_tmp_9 != null) {
                    if (_tmp_9.getAssociationId() == null) {
                        stmt.bindNull(40);
                    } else {
                        stmt.bindLong(40, _tmp_9.getAssociationId());
                    }
                    if (_tmp_9.getEntityId() == null) {
                        stmt.bindNull(41);
                    } else {
                        stmt.bindString(41, _tmp_9.getEntityId());
                    }
                    if (_tmp_9.getEntityLabel() == null) {
                        stmt.bindNull(42);
                    } else {
                        stmt.bindString(42, _tmp_9.getEntityLabel());
                    }
                    if (_tmp_9.getEntityValue() == null) {
                        stmt.bindNull(43);
                    } else {
                        stmt.bindString(43, _tmp_9.getEntityValue());
                    }
                    // The nested AppdataAttributes can be null even when AppShareData is present.
                    // In that case only indexes 44 to 48 become NULL, while 40 to 43 keep the
                    // outer values.
                    final AppdataAttributes _tmp_10;
                    _tmp_10 = _tmp_9.getAppData();
                    if (_tmp_10 != null) {
                        if (_tmp_10.getAppName() == null) {
                            stmt.bindNull(44);
                        } else {
                            stmt.bindString(44, _tmp_10.getAppName());
                        }
                        if (_tmp_10.getAppType() == null) {
                            stmt.bindNull(45);
                        } else {
                            stmt.bindString(45, _tmp_10.getAppType());
                        }
                        if (_tmp_10.getInstallationKey() == null) {
                            stmt.bindNull(46);
                        } else {
                            stmt.bindString(46, _tmp_10.getInstallationKey());
                        }
                        if (_tmp_10.getDescription() == null) {
                            stmt.bindNull(47);
                        } else {
                            stmt.bindString(47, _tmp_10.getDescription());
                        }
                        if (_tmp_10.getServiceOrgTypeID() == null) {
                            stmt.bindNull(48);
                        } else {
                            stmt.bindLong(48, _tmp_10.getServiceOrgTypeID());
                        }
                    } else {
                        stmt.bindNull(44);
                        stmt.bindNull(45);
                        stmt.bindNull(46);
                        stmt.bindNull(47);
                        stmt.bindNull(48);
                    }
                } else {
                    stmt.bindNull(40);
                    stmt.bindNull(41);
                    stmt.bindNull(42);
                    stmt.bindNull(43);
                    stmt.bindNull(44);
                    stmt.bindNull(45);
                    stmt.bindNull(46);
                    stmt.bindNull(47);
                    stmt.bindNull(48);
                }
            }
        };
        // Deletes by the id and zUid pair only. handleMultiple runs this statement once per entity
        // and adds up the affected row counts.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Permission>(database) {
            @Override
            public String createQuery() {
                // Both conditions use "=", so an entity whose id or zUid is null deletes nothing:
                // NULL is never equal to anything in SQL, including another NULL.
                return "DELETE FROM `Permission` WHERE `id` = ? AND `zUid` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Permission entity) {
                bindValues(stmt, entity);
            }

            // Binds only the two key fields, in the same order as the placeholders in the WHERE
            // clause: id first, then zUid.
            public void bindValues(final SupportSQLiteStatement stmt, final Permission entity) {
                if (entity.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getId());
                }
                if (entity.getZUid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getZUid());
                }
            }
        };
        // Rewrites every column of the row found by id and zUid. Unlike insertion, a Permission
        // with no stored row creates nothing and counts as 0 in the result.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Permission>(database) {
            @Override
            public String createQuery() {
                // The key columns also appear in the SET list, bound to the same values as the
                // WHERE pair, so they keep their values. OR ABORT makes a constraint violation
                // undo this statement and throw; in update, that exception also skips
                // setTransactionSuccessful, so nothing in that transaction commits.
                return "UPDATE OR ABORT `Permission` SET `id` = ?,`zUid` = ?,`emailId` = ?,`sharedTimeInMillis` = ?,`sharedBy` = ?,`expiryInMillis` = ?,`relationType` = ?,`expirationDate` = ?,`shareToMemberType` = ?,`roleID` = ?,`sharedTimeI18` = ?,`sharedTime` = ?,`sharedStatus` = ?,`isSharedToPartOfLib` = ?,`canLinkToDocs` = ?,`owner` = ?,`allowSharingOutside` = ?,`sharedType` = ?,`sendNotificationMail` = ?,`sharedToEntity` = ?,`deleteFromPropagatedSpace` = ?,`displayName` = ?,`message` = ?,`shareTo` = ?,`isExpired` = ?,`sharedToMemberType` = ?,`avatarUrl` = ?,`isPasswordProtected` = ?,`resourceID` = ?,`permalink` = ?,`sharedByZuid` = ?,`isRestricted` = ?,`share_to_entity_info_displayName` = ?,`share_to_entity_info_emailId` = ?,`share_to_entity_info_avatarUrl` = ?,`share_to_entity_info_type` = ?,`share_to_entity_info_collaboratorsCount` = ?,`share_to_entity_info_entityLabel` = ?,`share_to_entity_info_shareTo` = ?,`app_share_data_associationId` = ?,`app_share_data_entityId` = ?,`app_share_data_entityLabel` = ?,`app_share_data_entityValue` = ?,`app_share_data_app_data_appName` = ?,`app_share_data_app_data_appType` = ?,`app_share_data_app_data_installationKey` = ?,`app_share_data_app_data_description` = ?,`app_share_data_app_data_serviceOrgTypeID` = ? WHERE `id` = ? AND `zUid` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Permission entity) {
                bindValues(stmt, entity);
            }

            // Indexes 1 to 48 repeat the insertion adapter's sequence exactly. Indexes 49 and 50
            // then carry the WHERE pair, so id and zUid are each bound twice.
            public void bindValues(final SupportSQLiteStatement stmt, final Permission entity) {
                if (entity.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getId());
                }
                if (entity.getZUid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getZUid());
                }
                // Every column is overwritten, including those whose new value is null. Updating
                // with a partly filled Permission therefore erases the stored emailId, message and
                // other fields the entity leaves null.
                if (entity.getEmailId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getEmailId());
                }
                if (entity.getSharedTimeInMillis() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, entity.getSharedTimeInMillis());
                }
                if (entity.getSharedBy() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getSharedBy());
                }
                if (entity.getExpiryInMillis() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, entity.getExpiryInMillis());
                }
                if (entity.getRelationType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, entity.getRelationType());
                }
                if (entity.getExpirationDate() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getExpirationDate());
                }
                if (entity.getShareToMemberType() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, entity.getShareToMemberType());
                }
                // roleID is written unconditionally here too. An update with a Permission built
                // without an explicit role stores whatever int the entity holds, replacing the
                // previous role.
                stmt.bindLong(10, entity.getRoleID());
                if (entity.getSharedTimeI18() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, entity.getSharedTimeI18());
                }
                if (entity.getSharedTime() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, entity.getSharedTime());
                }
                if (entity.getSharedStatus() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, entity.getSharedStatus());
                }
                final Integer _tmp;
                // Same three-state Boolean encoding as on insert. A null isSharedToPartOfLib
                // writes NULL over a previously stored 1 or 0.
                if (entity.isSharedToPartOfLib() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.isSharedToPartOfLib() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _tmp);
                }
                final Integer _tmp_1;
                if (entity.getCanLinkToDocs() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.getCanLinkToDocs() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, _tmp_1);
                }
                if (entity.getOwner() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, entity.getOwner());
                }
                final Integer _tmp_2;
                if (entity.getAllowSharingOutside() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = entity.getAllowSharingOutside() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, _tmp_2);
                }
                if (entity.getSharedType() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, entity.getSharedType());
                }
                final Integer _tmp_3;
                if (entity.getSendNotificationMail() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = entity.getSendNotificationMail() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, _tmp_3);
                }
                if (entity.getSharedToEntity() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, entity.getSharedToEntity());
                }
                final Integer _tmp_4;
                if (entity.getDeleteFromPropagatedSpace() == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = entity.getDeleteFromPropagatedSpace() ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindLong(21, _tmp_4);
                }
                if (entity.getDisplayName() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, entity.getDisplayName());
                }
                if (entity.getMessage() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, entity.getMessage());
                }
                if (entity.getShareTo() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, entity.getShareTo());
                }
                final Integer _tmp_5;
                if (entity.isExpired() == null) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = entity.isExpired() ? 1 : 0;
                }
                if (_tmp_5 == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindLong(25, _tmp_5);
                }
                if (entity.getSharedToMemberType() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindLong(26, entity.getSharedToMemberType());
                }
                if (entity.getAvatarUrl() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, entity.getAvatarUrl());
                }
                final Integer _tmp_6;
                if (entity.isPasswordProtected() == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = entity.isPasswordProtected() ? 1 : 0;
                }
                if (_tmp_6 == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindLong(28, _tmp_6);
                }
                if (entity.getResourceID() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, entity.getResourceID());
                }
                if (entity.getPermalink() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, entity.getPermalink());
                }
                if (entity.getSharedByZuid() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, entity.getSharedByZuid());
                }
                final Integer _tmp_7;
                if (entity.isRestricted() == null) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = entity.isRestricted() ? 1 : 0;
                }
                if (_tmp_7 == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindLong(32, _tmp_7);
                }
                // The embedded blocks are handled exactly as on insert. An update whose
                // ShareToEntityInfo is null clears all seven stored share_to_entity_info_ columns,
                // and the readers then return a null object.
                final ShareToEntityInfo _tmp_8;
                _tmp_8 = entity.getShareToEntityInfo();
                if (_tmp_8 != null) {
                    if (_tmp_8.getDisplayName() == null) {
                        stmt.bindNull(33);
                    } else {
                        stmt.bindString(33, _tmp_8.getDisplayName());
                    }
                    if (_tmp_8.getEmailId() == null) {
                        stmt.bindNull(34);
                    } else {
                        stmt.bindString(34, _tmp_8.getEmailId());
                    }
                    if (_tmp_8.getAvatarUrl() == null) {
                        stmt.bindNull(35);
                    } else {
                        stmt.bindString(35, _tmp_8.getAvatarUrl());
                    }
                    if (_tmp_8.getType() == null) {
                        stmt.bindNull(36);
                    } else {
                        stmt.bindLong(36, _tmp_8.getType());
                    }
                    if (_tmp_8.getCollaboratorsCount() == null) {
                        stmt.bindNull(37);
                    } else {
                        stmt.bindLong(37, _tmp_8.getCollaboratorsCount());
                    }
                    if (_tmp_8.getEntityLabel() == null) {
                        stmt.bindNull(38);
                    } else {
                        stmt.bindString(38, _tmp_8.getEntityLabel());
                    }
                    if (_tmp_8.getShareTo() == null) {
                        stmt.bindNull(39);
                    } else {
                        stmt.bindString(39, _tmp_8.getShareTo());
                    }
                } else {
                    stmt.bindNull(33);
                    stmt.bindNull(34);
                    stmt.bindNull(35);
                    stmt.bindNull(36);
                    stmt.bindNull(37);
                    stmt.bindNull(38);
                    stmt.bindNull(39);
                }
                // A null AppShareData here clears indexes 40 to 48, and a null nested
                // AppdataAttributes clears only 44 to 48, exactly as on insert.
                final AppShareData _tmp_9;
                _tmp_9 = entity.getAppShareData();
                if (_tmp_9 != null) {
                    if (_tmp_9.getAssociationId() == null) {
                        stmt.bindNull(40);
                    } else {
                        stmt.bindLong(40, _tmp_9.getAssociationId());
                    }
                    if (_tmp_9.getEntityId() == null) {
                        stmt.bindNull(41);
                    } else {
                        stmt.bindString(41, _tmp_9.getEntityId());
                    }
                    if (_tmp_9.getEntityLabel() == null) {
                        stmt.bindNull(42);
                    } else {
                        stmt.bindString(42, _tmp_9.getEntityLabel());
                    }
                    if (_tmp_9.getEntityValue() == null) {
                        stmt.bindNull(43);
                    } else {
                        stmt.bindString(43, _tmp_9.getEntityValue());
                    }
                    final AppdataAttributes _tmp_10;
                    _tmp_10 = _tmp_9.getAppData();
                    if (_tmp_10 != null) {
                        if (_tmp_10.getAppName() == null) {
                            stmt.bindNull(44);
                        } else {
                            stmt.bindString(44, _tmp_10.getAppName());
                        }
                        if (_tmp_10.getAppType() == null) {
                            stmt.bindNull(45);
                        } else {
                            stmt.bindString(45, _tmp_10.getAppType());
                        }
                        if (_tmp_10.getInstallationKey() == null) {
                            stmt.bindNull(46);
                        } else {
                            stmt.bindString(46, _tmp_10.getInstallationKey());
                        }
                        if (_tmp_10.getDescription() == null) {
                            stmt.bindNull(47);
                        } else {
                            stmt.bindString(47, _tmp_10.getDescription());
                        }
                        if (_tmp_10.getServiceOrgTypeID() == null) {
                            stmt.bindNull(48);
                        } else {
                            stmt.bindLong(48, _tmp_10.getServiceOrgTypeID());
                        }
                    } else {
                        stmt.bindNull(44);
                        stmt.bindNull(45);
                        stmt.bindNull(46);
                        stmt.bindNull(47);
                        stmt.bindNull(48);
                    }
                } else {
                    stmt.bindNull(40);
                    stmt.bindNull(41);
                    stmt.bindNull(42);
                    stmt.bindNull(43);
                    stmt.bindNull(44);
                    stmt.bindNull(45);
                    stmt.bindNull(46);
                    stmt.bindNull(47);
                    stmt.bindNull(48);
                }
                // Indexes 49 and 50 fill the WHERE clause. The SQL has 50 placeholders, and an
                // unbound parameter counts as NULL in SQLite, so without these two binds the
                // statement would match no row.
                if (entity.getId() == null) {
                    stmt.bindNull(49);
                } else {
                    stmt.bindString(49, entity.getId());
                }
                if (entity.getZUid() == null) {
                    stmt.bindNull(50);
                } else {
                    stmt.bindString(50, entity.getZUid());
                }
            }
        };
        // Shared DELETE keyed on id alone. Unlike the deletion adapter, it ignores zUid and
        // removes every row that carries the id.
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Lowercase "permission" names the same table as the quoted `Permission` in the
                // adapters, because SQLite table names are case-insensitive.
                return "DELETE from permission WHERE id = ?";
            }
        };
        this.deleteByResourceIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Matches on resourceID, so a single call removes every permission stored for that
                // resource.
                return "DELETE from permission WHERE resourceID = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause: every row in the table is removed in one statement.
                return "DELETE FROM permission";
            }
        };
    }

    /**
     * Blocking delete of all rows whose id matches, whatever their zUid. A null id binds NULL and
     * removes nothing.
     */
    @Override
    public void deleteWithId(final String id) {
        // Room's guard against running this blocking call on a coroutine context inherited from a
        // suspending transaction without holding that transaction's connection. It throws instead
        // of waiting on a connection that context cannot obtain.
        this.database.assertNotSuspendingTransaction();
        // Acquire comes before binding. The statement may be the same object a previous caller
        // used, so the bind at index 1 overwrites that caller's argument.
        final SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
        int _argIndex = 1;
        // Null is bound as NULL rather than as an empty string, so "id = ?" is never true and the
        // call deletes zero rows.
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        // The single DELETE still runs inside a transaction. When endTransaction finishes it,
        // Room's invalidation tracking learns that the table changed and notifies observers such
        // as the Flow queries below.
        this.database.beginTransaction();
        try {
            // The number of deleted rows that executeUpdateDelete returns is discarded, so callers
            // cannot tell whether anything matched.
            _stmt.executeUpdateDelete();
            // Marking success after the delete means endTransaction commits. If
            // executeUpdateDelete throws, this line is skipped and endTransaction rolls the delete
            // back.
            this.database.setTransactionSuccessful();
        } finally {
            // The finally block runs on both success and failure. It ends the transaction first
            // and then returns the statement, so an exception still leaves the shared statement
            // free for the next acquire.
            this.database.endTransaction();
            // Without this release, later acquire calls would find the statement marked busy and
            // compile a fresh statement each time instead of reusing this one.
            this.deleteByIdStatement.release(_stmt);
        }
    }

    /**
     * Binds fileId against the resourceID column, so the argument must be the resource identifier
     * stored there. Every permission for that resource is removed at once.
     */
    @Override
    public void deleteWithFileId(final String fileId) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteByResourceIdStatement.acquire();
        int _argIndex = 1;
        // A null fileId binds NULL and deletes nothing; it does not remove rows whose resourceID
        // is NULL.
        if (fileId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, fileId);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByResourceIdStatement.release(_stmt);
        }
    }

    /**
     * Empties the whole permission table under the same blocking, single-transaction pattern as
     * the keyed deletes.
     */
    @Override
    public void wipe() {
        this.database.assertNotSuspendingTransaction();
        // Nothing is bound between acquire and execution because the DELETE has no placeholders.
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Suspending insert of one Permission. Passing true to execute runs the Callable on Room's
     * transaction executor, and the resulting Long is the SQLite rowid of the row just written.
     */
    @Override
    public Object insert(final Permission t, final Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // The explicit transaction makes the insert and any replacement of a conflicting
                // row commit or roll back as one unit.
                database.beginTransaction();
                try {
                    // insertAndReturnId binds through insertionAdapter.bind and executes the
                    // INSERT OR REPLACE. When an old row is replaced, the returned id belongs to
                    // the newly inserted row.
                    final long _result = insertionAdapter.insertAndReturnId(t);
                    // Reached only if the insert returned normally. An exception skips this line,
                    // and endTransaction in the finally block rolls back.
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Inserts all entities in one transaction: if the fifth of ten inserts throws, the first four
     * are rolled back as well. The returned ids follow the array order, one rowid per element, and
     * an empty array yields an empty list.
     */
    @Override
    public Object insertAll(final Permission[] arr, final Continuation<? super List<Long>> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                database.beginTransaction();
                final List<Long> _result;
                try {
                    // insertAndReturnIdsList executes the same compiled INSERT once per element,
                    // rebinding all 48 indexes each time.
                    _result = insertionAdapter.insertAndReturnIdsList(arr);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // The result is returned only after the finally block has ended the transaction,
                // so the caller receives ids from a committed batch.
                return _result;
            }
        }, $completion);
    }

    /**
     * Same single-transaction and ordering rules as the array overload, applied to a List. The
     * i-th returned id belongs to the i-th element.
     */
    @Override
    public Object insertAll(final List<? extends Permission> permissionList, final Continuation<? super List<Long>> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                database.beginTransaction();
                final List<Long> _result;
                try {
                    _result = insertionAdapter.insertAndReturnIdsList(permissionList);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return _result;
            }
        }, $completion);
    }

    /**
     * Deletes each given permission by its id and zUid in one transaction and returns the total
     * number of rows removed. An entity with no stored row adds 0. Example: three entities, one of
     * them absent, returns 2.
     */
    @Override
    public Object delete(final Permission[] arr, final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                database.beginTransaction();
                try {
                    // handleMultiple runs the DELETE once per element and sums the counts from
                    // executeUpdateDelete.
                    final int _result = deletionAdapter.handleMultiple(arr);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Returns the summed number of rows updated. An entity whose id and zUid match nothing
     * contributes 0 without an error. A constraint failure on any entity throws, and the whole
     * batch rolls back.
     */
    @Override
    public Object update(final Permission[] arr, final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                database.beginTransaction();
                try {
                    // Each element is updated in array order. A later element with the same id and
                    // zUid as an earlier one overwrites the earlier update within the same
                    // transaction.
                    final int _result = updateAdapter.handleMultiple(arr);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Runs PermissionDao2's replace inside RoomDatabaseKt.withTransaction. Whatever database calls
     * the inherited code makes for oldItem and newItem therefore commit together or not at all.
     */
    @Override
    public Object replace(final Permission oldItem, final Permission newItem, final Continuation $completion) {
        // The lambda calls the superclass body with the transaction's own continuation, __cont.
        // That is how the inherited suspending code runs on the transaction's connection and
        // coroutine context.
        return RoomDatabaseKt.withTransaction(database,
                (Function1<Continuation, Object>) __cont -> PermissionDao.super.replace(oldItem, newItem, __cont),
                $completion);
    }

    /**
     * Wraps the inherited replaceAllByFileId in one transaction, so its work for fileId and the
     * given permissions list commits as a single change. The Flow queries below observe only the
     * committed result.
     */
    @Override
    public Object replaceAllByFileId(final String fileId, final List permissions, final Continuation $completion) {
        // Suspending DAO methods called from the superclass body inside this lambda join the
        // surrounding transaction instead of opening their own.
        return RoomDatabaseKt.withTransaction(database,
                (Function1<Continuation, Object>) __cont -> PermissionDao.super.replaceAllByFileId(fileId, permissions, __cont),
                $completion);
    }

    /**
     * Runs the caller's suspending block through the superclass's withTransaction. This override
     * supplies the actual Room transaction around it, so database calls made inside the block
     * share one commit.
     */
    @Override
    public Object withTransaction(final Function1 block, final Continuation $completion) {
        return RoomDatabaseKt.withTransaction(database,
                (Function1<Continuation, Object>) __cont -> PermissionDao.super.withTransaction(block, __cont),
                $completion);
    }

    /**
     * Suspending lookup of the first row with the given id; returns null when none matches. The
     * delete and update adapters identify a row by id together with zUid, so several rows can
     * share an id, and with no ORDER BY, LIMIT 1 returns whichever SQLite yields first.
     */
    @Override
    public Object getById(final String id, final Continuation<? super Permission> $completion) {
        // Taken from RoomSQLiteQuery's pool with room for one argument. It has to be released,
        // which the finally block inside call does after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM permission WHERE id = ? LIMIT 1", 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false marks this as a plain read, not a transaction. execute runs the Callable directly
        // when the caller already holds an open transaction, and otherwise dispatches it to Room's
        // query executor.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Permission>() {
            @Override
            public Permission call() throws Exception {
                // The false argument reads the cursor directly rather than copying it into memory
                // first, which is enough for a single row.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are found by name, so the reader does not depend on the order that
                    // SELECT * returns. A renamed or missing column makes getColumnIndexOrThrow
                    // throw before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfZUid = CursorUtil.getColumnIndexOrThrow(_cursor, "zUid");
                    final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailId");
                    final int _cursorIndexOfSharedTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedTimeInMillis");
                    final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedBy");
                    final int _cursorIndexOfExpiryInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryInMillis");
                    final int _cursorIndexOfRelationType = CursorUtil.getColumnIndexOrThrow(_cursor, "relationType");
                    final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
                    final int _cursorIndexOfShareToMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "shareToMemberType");
                    final int _cursorIndexOfRoleID = CursorUtil.getColumnIndexOrThrow(_cursor, "roleID");
                    final int _cursorIndexOfSharedTimeI18 = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedTimeI18");
                    final int _cursorIndexOfSharedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedTime");
                    final int _cursorIndexOfSharedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedStatus");
                    final int _cursorIndexOfIsSharedToPartOfLib = CursorUtil.getColumnIndexOrThrow(_cursor, "isSharedToPartOfLib");
                    final int _cursorIndexOfCanLinkToDocs = CursorUtil.getColumnIndexOrThrow(_cursor, "canLinkToDocs");
                    final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
                    final int _cursorIndexOfAllowSharingOutside = CursorUtil.getColumnIndexOrThrow(_cursor, "allowSharingOutside");
                    final int _cursorIndexOfSharedType = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedType");
                    final int _cursorIndexOfSendNotificationMail = CursorUtil.getColumnIndexOrThrow(_cursor, "sendNotificationMail");
                    final int _cursorIndexOfSharedToEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedToEntity");
                    final int _cursorIndexOfDeleteFromPropagatedSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFromPropagatedSpace");
                    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
                    final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                    final int _cursorIndexOfShareTo = CursorUtil.getColumnIndexOrThrow(_cursor, "shareTo");
                    final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpired");
                    final int _cursorIndexOfSharedToMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedToMemberType");
                    final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
                    final int _cursorIndexOfIsPasswordProtected = CursorUtil.getColumnIndexOrThrow(_cursor, "isPasswordProtected");
                    final int _cursorIndexOfResourceID = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceID");
                    final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
                    final int _cursorIndexOfSharedByZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedByZuid");
                    final int _cursorIndexOfIsRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "isRestricted");
                    // The suffix _1 marks the share_to_entity_info_ column that has the same
                    // simple name as a top-level column; displayName, emailId, avatarUrl and
                    // shareTo each exist twice.
                    final int _cursorIndexOfDisplayName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "share_to_entity_info_displayName");
                    final int _cursorIndexOfEmailId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "share_to_entity_info_emailId");
                    final int _cursorIndexOfAvatarUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "share_to_entity_info_avatarUrl");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "share_to_entity_info_type");
                    final int _cursorIndexOfCollaboratorsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "share_to_entity_info_collaboratorsCount");
                    final int _cursorIndexOfEntityLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "share_to_entity_info_entityLabel");
                    final int _cursorIndexOfShareTo_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "share_to_entity_info_shareTo");
                    // The app_share_data_ and app_share_data_app_data_ indexes are looked up here
                    // and used later to rebuild AppShareData and its nested AppdataAttributes.
                    final int _cursorIndexOfAssociationId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_share_data_associationId");
                    final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_share_data_entityId");
                    final int _cursorIndexOfEntityLabel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "app_share_data_entityLabel");
                    final int _cursorIndexOfEntityValue = CursorUtil.getColumnIndexOrThrow(_cursor, "app_share_data_entityValue");
                    final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_share_data_app_data_appName");
                    final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "app_share_data_app_data_appType");
                    final int _cursorIndexOfInstallationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "app_share_data_app_data_installationKey");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "app_share_data_app_data_description");
                    final int _cursorIndexOfServiceOrgTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "app_share_data_app_data_serviceOrgTypeID");
                    final Permission _result;
                    // moveToFirst returns false on an empty cursor, which leads to the null
                    // result. With LIMIT 1 there is at most one row to map.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        // Each nullable column is tested with isNull first. getLong and getInt
                        // return 0 for a NULL column, which would lose the difference between a
                        // missing value and zero.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpZUid;
                        if (_cursor.isNull(_cursorIndexOfZUid)) {
                            _tmpZUid = null;
                        } else {
                            _tmpZUid = _cursor.getString(_cursorIndexOfZUid);
                        }
                        final String _tmpEmailId;
                        if (_cursor.isNull(_cursorIndexOfEmailId)) {
                            _tmpEmailId = null;
                        } else {
                            _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
                        }
                        // Timestamps come back as Long, so an absent sharedTimeInMillis stays null
                        // instead of becoming 0, which would look like a real epoch time.
                        final Long _tmpSharedTimeInMillis;
                        if (_cursor.isNull(_cursorIndexOfSharedTimeInMillis)) {
                            _tmpSharedTimeInMillis = null;
                        } else {
                            _tmpSharedTimeInMillis = _cursor.getLong(_cursorIndexOfSharedTimeInMillis);
                        }
                        final String _tmpSharedBy;
                        if (_cursor.isNull(_cursorIndexOfSharedBy)) {
                            _tmpSharedBy = null;
                        } else {
                            _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
                        }
                        final Long _tmpExpiryInMillis;
                        if (_cursor.isNull(_cursorIndexOfExpiryInMillis)) {
                            _tmpExpiryInMillis = null;
                        } else {
                            _tmpExpiryInMillis = _cursor.getLong(_cursorIndexOfExpiryInMillis);
                        }
                        final Long _tmpRelationType;
                        if (_cursor.isNull(_cursorIndexOfRelationType)) {
                            _tmpRelationType = null;
                        } else {
                            _tmpRelationType = _cursor.getLong(_cursorIndexOfRelationType);
                        }
                        final String _tmpExpirationDate;
                        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
                            _tmpExpirationDate = null;
                        } else {
                            _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
                        }
                        final Long _tmpShareToMemberType;
                        if (_cursor.isNull(_cursorIndexOfShareToMemberType)) {
                            _tmpShareToMemberType = null;
                        } else {
                            _tmpShareToMemberType = _cursor.getLong(_cursorIndexOfShareToMemberType);
                        }
                        // Read with no isNull test, matching the primitive int that the adapters
                        // always bind. Rows written through this class always carry a value here.
                        final int _tmpRoleID;
                        _tmpRoleID = _cursor.getInt(_cursorIndexOfRoleID);
                        final String _tmpSharedTimeI18;
                        if (_cursor.isNull(_cursorIndexOfSharedTimeI18)) {
                            _tmpSharedTimeI18 = null;
                        } else {
                            _tmpSharedTimeI18 = _cursor.getString(_cursorIndexOfSharedTimeI18);
                        }
                        final String _tmpSharedTime;
                        if (_cursor.isNull(_cursorIndexOfSharedTime)) {
                            _tmpSharedTime = null;
                        } else {
                            _tmpSharedTime = _cursor.getString(_cursorIndexOfSharedTime);
                        }
                        final String _tmpSharedStatus;
                        if (_cursor.isNull(_cursorIndexOfSharedStatus)) {
                            _tmpSharedStatus = null;
                        } else {
                            _tmpSharedStatus = _cursor.getString(_cursorIndexOfSharedStatus);
                        }
                        // Booleans come back through Integer. NULL stays null, 0 becomes false,
                        // and any other integer becomes true, so a stored 1 and a stored 7 both
                        // read as true.
                        final Boolean _tmpIsSharedToPartOfLib;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsSharedToPartOfLib)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsSharedToPartOfLib);
                        }
                        if (_tmp == null) {
                            _tmpIsSharedToPartOfLib = null;
                        } else {
                            _tmpIsSharedToPartOfLib = _tmp != 0;
                        }
                        final Boolean _tmpCanLinkToDocs;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCanLinkToDocs)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfCanLinkToDocs);
                        }
                        if (_tmp_1 == null) {
                            _tmpCanLinkToDocs = null;
                        } else {
                            _tmpCanLinkToDocs = _tmp_1 != 0;
                        }
                        final String _tmpOwner;
                        if (_cursor.isNull(_cursorIndexOfOwner)) {
                            _tmpOwner = null;
                        } else {
                            _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
                        }
                        final Boolean _tmpAllowSharingOutside;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfAllowSharingOutside)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfAllowSharingOutside);
                        }
                        if (_tmp_2 == null) {
                            _tmpAllowSharingOutside = null;
                        } else {
                            _tmpAllowSharingOutside = _tmp_2 != 0;
                        }
                        final String _tmpSharedType;
                        if (_cursor.isNull(_cursorIndexOfSharedType)) {
                            _tmpSharedType = null;
                        } else {
                            _tmpSharedType = _cursor.getString(_cursorIndexOfSharedType);
                        }
                        final Boolean _tmpSendNotificationMail;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfSendNotificationMail)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfSendNotificationMail);
                        }
                        if (_tmp_3 == null) {
                            _tmpSendNotificationMail = null;
                        } else {
                            _tmpSendNotificationMail = _tmp_3 != 0;
                        }
                        final String _tmpSharedToEntity;
                        if (_cursor.isNull(_cursorIndexOfSharedToEntity)) {
                            _tmpSharedToEntity = null;
                        } else {
                            _tmpSharedToEntity = _cursor.getString(_cursorIndexOfSharedToEntity);
                        }
                        final Boolean _tmpDeleteFromPropagatedSpace;
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfDeleteFromPropagatedSpace)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfDeleteFromPropagatedSpace);
                        }
                        if (_tmp_4 == null) {
                            _tmpDeleteFromPropagatedSpace = null;
                        } else {
                            _tmpDeleteFromPropagatedSpace = _tmp_4 != 0;
                        }
                        // The top-level displayName, not the share_to_entity_info_ one. The two
                        // are read into separate locals and end up on different objects.
                        final String _tmpDisplayName;
                        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                            _tmpDisplayName = null;
                        } else {
                            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                        }
                        final String _tmpMessage;
                        if (_cursor.isNull(_cursorIndexOfMessage)) {
                            _tmpMessage = null;
                        } else {
                            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        }
                        final String _tmpShareTo;
                        if (_cursor.isNull(_cursorIndexOfShareTo)) {
                            _tmpShareTo = null;
                        } else {
                            _tmpShareTo = _cursor.getString(_cursorIndexOfShareTo);
                        }
                        final Boolean _tmpIsExpired;
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfIsExpired)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfIsExpired);
                        }
                        if (_tmp_5 == null) {
                            _tmpIsExpired = null;
                        } else {
                            _tmpIsExpired = _tmp_5 != 0;
                        }
                        final Long _tmpSharedToMemberType;
                        if (_cursor.isNull(_cursorIndexOfSharedToMemberType)) {
                            _tmpSharedToMemberType = null;
                        } else {
                            _tmpSharedToMemberType = _cursor.getLong(_cursorIndexOfSharedToMemberType);
                        }
                        final String _tmpAvatarUrl;
                        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
                            _tmpAvatarUrl = null;
                        } else {
                            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
                        }
                        final Boolean _tmpIsPasswordProtected;
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfIsPasswordProtected)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfIsPasswordProtected);
                        }
                        if (_tmp_6 == null) {
                            _tmpIsPasswordProtected = null;
                        } else {
                            _tmpIsPasswordProtected = _tmp_6 != 0;
                        }
                        final String _tmpResourceID;
                        if (_cursor.isNull(_cursorIndexOfResourceID)) {
                            _tmpResourceID = null;
                        } else {
                            _tmpResourceID = _cursor.getString(_cursorIndexOfResourceID);
                        }
                        final String _tmpPermalink;
                        if (_cursor.isNull(_cursorIndexOfPermalink)) {
                            _tmpPermalink = null;
                        } else {
                            _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
                        }
                        final String _tmpSharedByZuid;
                        if (_cursor.isNull(_cursorIndexOfSharedByZuid)) {
                            _tmpSharedByZuid = null;
                        } else {
                            _tmpSharedByZuid = _cursor.getString(_cursorIndexOfSharedByZuid);
                        }
                        final Boolean _tmpIsRestricted;
                        final Integer _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfIsRestricted)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getInt(_cursorIndexOfIsRestricted);
                        }
                        if (_tmp_7 == null) {
                            _tmpIsRestricted = null;
                        } else {
                            _tmpIsRestricted = _tmp_7 != 0;
                        }
                        final ShareToEntityInfo _tmpShareToEntityInfo;
                        // The embedded object is null only when all seven share_to_entity_info_
                        // columns are NULL. If even one has a value, say only the email, a
                        // ShareToEntityInfo is built with nulls for the rest. So a non-null object
                        // whose fields were all null is stored as seven NULLs and read back as
                        // null.
                        if (_cursor.isNull(_cursorIndexOfDisplayName_1) && _cursor.isNull(_cursorIndexOfEmailId_1) && _cursor.isNull(_cursorIndexOfAvatarUrl_1) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCollaboratorsCount) && _cursor.isNull(_cursorIndexOfEntityLabel) && _cursor.isNull(_cursorIndexOfShareTo_1)) {
                            _tmpShareToEntityInfo = null;
                        } else {
                            final String _tmpDisplayName_1;
                            if (_cursor.isNull(_cursorIndexOfDisplayName_1)) {
                                _tmpDisplayName_1 = null;
                            } else {
                                _tmpDisplayName_1 = _cursor.getString(_cursorIndexOfDisplayName_1);
                            }
                            final String _tmpEmailId_1;
                            if (_cursor.isNull(_cursorIndexOfEmailId_1)) {
                                _tmpEmailId_1 = null;
                            } else {
                                _tmpEmailId_1 = _cursor.getString(_cursorIndexOfEmailId_1);
                            }
                            final String _tmpAvatarUrl_1;
                            if (_cursor.isNull(_cursorIndexOfAvatarUrl_1)) {
                                _tmpAvatarUrl_1 = null;
                            } else {
                                _tmpAvatarUrl_1 = _cursor.getString(_cursorIndexOfAvatarUrl_1);
                            }
                            final Long _tmpType;
                            if (_cursor.isNull(_cursorIndexOfType)) {
                                _tmpType = null;
                            } else {
                                _tmpType = _cursor.getLong(_cursorIndexOfType);
                            }
                            final Long _tmpCollaboratorsCount;
                            if (_cursor.isNull(_cursorIndexOfCollaboratorsCount)) {
                                _tmpCollaboratorsCount = null;
                            } else {
                                _tmpCollaboratorsCount = _cursor.getLong(_cursorIndexOfCollaboratorsCount);
                            }
                            final String _tmpEntityLabel;
                            if (_cursor.isNull(_cursorIndexOfEntityLabel)) {
                                _tmpEntityLabel = null;
                            } else {
                                _tmpEntityLabel = _cursor.getString(_cursorIndexOfEntityLabel);
                            }
                            final String _tmpShareTo_1;
                            if (_cursor.isNull(_cursorIndexOfShareTo_1)) {
                                _tmpShareTo_1 = null;
                            } else {
                                _tmpShareTo_1 = _cursor.getString(_cursorIndexOfShareTo_1);
                            }
                            // Arguments are positional. Swapping two values of the same type, such
                            // as the two String labels, would still compile but would put each
                            // value on the wrong property.
                            _tmpShareToEntityInfo = new ShareToEntityInfo(_tmpDisplayName_1, _tmpEmailId_1, _tmpAvatarUrl_1, _tmpType, _tmpCollaboratorsCount, _tmpEntityLabel, _tmpShareTo_1);
                        }
                        final AppShareData _tmpAppShareData;
                        // AppShareData counts as present if any of its nine columns has a value,
                        // including the nested ones. Example: a row with only
                        // app_share_data_app_data_appName set yields an AppShareData whose own
                        // four fields are null but whose appData is filled.
                        if (_cursor.isNull(_cursorIndexOfAssociationId) && _cursor.isNull(_cursorIndexOfEntityId) && _cursor.isNull(_cursorIndexOfEntityLabel_1) && _cursor.isNull(_cursorIndexOfEntityValue) && _cursor.isNull(_cursorIndexOfAppName) && _cursor.isNull(_cursorIndexOfAppType) && _cursor.isNull(_cursorIndexOfInstallationKey) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfServiceOrgTypeID)) {
                            _tmpAppShareData = null;
                        } else {
                            final Long _tmpAssociationId;
                            if (_cursor.isNull(_cursorIndexOfAssociationId)) {
                                _tmpAssociationId = null;
                            } else {
                                _tmpAssociationId = _cursor.getLong(_cursorIndexOfAssociationId);
                            }
                            final String _tmpEntityId;
                            if (_cursor.isNull(_cursorIndexOfEntityId)) {
                                _tmpEntityId = null;
                            } else {
                                _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
                            }
                            final String _tmpEntityLabel_1;
                            if (_cursor.isNull(_cursorIndexOfEntityLabel_1)) {
                                _tmpEntityLabel_1 = null;
                            } else {
                                _tmpEntityLabel_1 = _cursor.getString(_cursorIndexOfEntityLabel_1);
                            }
                            final String _tmpEntityValue;
                            if (_cursor.isNull(_cursorIndexOfEntityValue)) {
                                _tmpEntityValue = null;
                            } else {
                                _tmpEntityValue = _cursor.getString(_cursorIndexOfEntityValue);
                            }
                            final AppdataAttributes _tmpAppData;
                            // The nested test covers only the five app_data columns, independent
                            // of the outer four. This mirrors the write side, where a null
                            // AppdataAttributes sets just indexes 44 to 48 to NULL.
                            if (_cursor.isNull(_cursorIndexOfAppName) && _cursor.isNull(_cursorIndexOfAppType) && _cursor.isNull(_cursorIndexOfInstallationKey) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfServiceOrgTypeID)) {
                                _tmpAppData = null;
                            } else {
                                final String _tmpAppName;
                                if (_cursor.isNull(_cursorIndexOfAppName)) {
                                    _tmpAppName = null;
                                } else {
                                    _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                                }
                                final String _tmpAppType;
                                if (_cursor.isNull(_cursorIndexOfAppType)) {
                                    _tmpAppType = null;
                                } else {
                                    _tmpAppType = _cursor.getString(_cursorIndexOfAppType);
                                }
                                final String _tmpInstallationKey;
                                if (_cursor.isNull(_cursorIndexOfInstallationKey)) {
                                    _tmpInstallationKey = null;
                                } else {
                                    _tmpInstallationKey = _cursor.getString(_cursorIndexOfInstallationKey);
                                }
                                final String _tmpDescription;
                                if (_cursor.isNull(_cursorIndexOfDescription)) {
                                    _tmpDescription = null;
                                } else {
                                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                }
                                final Integer _tmpServiceOrgTypeID;
                                if (_cursor.isNull(_cursorIndexOfServiceOrgTypeID)) {
                                    _tmpServiceOrgTypeID = null;
                                } else {
                                    _tmpServiceOrgTypeID = _cursor.getInt(_cursorIndexOfServiceOrgTypeID);
                                }
                                _tmpAppData = new AppdataAttributes(_tmpAppName, _tmpAppType, _tmpInstallationKey, _tmpDescription, _tmpServiceOrgTypeID);
                            }
                            // AppShareData's constructor takes appData first, even though the
                            // nested columns come last in the table.
                            _tmpAppShareData = new AppShareData(_tmpAppData, _tmpAssociationId, _tmpEntityId, _tmpEntityLabel_1, _tmpEntityValue);
                        }
                        // Permission's constructor takes shareToEntityInfo ninth, between
                        // expirationDate and shareToMemberType, and appShareData last. The
                        // argument order must follow the constructor, not the table's column
                        // order.
                        _result = new Permission(_tmpId, _tmpZUid, _tmpEmailId, _tmpSharedTimeInMillis, _tmpSharedBy, _tmpExpiryInMillis, _tmpRelationType, _tmpExpirationDate, _tmpShareToEntityInfo, _tmpShareToMemberType, _tmpRoleID, _tmpSharedTimeI18, _tmpSharedTime, _tmpSharedStatus, _tmpIsSharedToPartOfLib, _tmpCanLinkToDocs, _tmpOwner, _tmpAllowSharingOutside, _tmpSharedType, _tmpSendNotificationMail, _tmpSharedToEntity, _tmpDeleteFromPropagatedSpace, _tmpDisplayName, _tmpMessage, _tmpShareTo, _tmpIsExpired, _tmpSharedToMemberType, _tmpAvatarUrl, _tmpIsPasswordProtected, _tmpResourceID, _tmpPermalink, _tmpSharedByZuid, _tmpIsRestricted, _tmpAppShareData);
                    } else {
                        // No matching row gives a null Permission, which the suspending caller
                        // receives as its result.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the pooled query happen in finally, so the
                    // statement returns to the pool even when mapping a row throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Blocking query returning every permission for a resource, oldest share first. Rows with a
     * NULL sharedTimeInMillis come first because SQLite sorts NULL lowest. It runs on the caller's
     * thread, and Room's query checks reject the main thread unless the database was built to
     * allow it.
     */
    @Override
    public java.util.List<Permission> getByResourceId(final String resourceId) {
        final String _sql = "SELECT * FROM permission WHERE resourceID = ? ORDER BY sharedTimeInMillis ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null resourceId binds NULL, and "resourceID = NULL" is never true. The result is an
        // empty list, not the rows that have no resource.
        if (resourceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, resourceId);
        }
        // The check comes after binding but before the query runs, so a misuse from an inherited
        // suspending-transaction context fails before any connection is used.
        database.assertNotSuspendingTransaction();
        // The query runs right away on the calling thread; no executor or coroutine is involved in
        // this variant.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfZUid = CursorUtil.getColumnIndexOrThrow(_cursor, "zUid");
            final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailId");
            final int _cursorIndexOfSharedTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedTimeInMillis");
            final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedBy");
            final int _cursorIndexOfExpiryInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryInMillis");
            final int _cursorIndexOfRelationType = CursorUtil.getColumnIndexOrThrow(_cursor, "relationType");
            final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
            final int _cursorIndexOfShareToMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "shareToMemberType");
            final int _cursorIndexOfRoleID = CursorUtil.getColumnIndexOrThrow(_cursor, "roleID");
            final int _cursorIndexOfSharedTimeI18 = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedTimeI18");
            final int _cursorIndexOfSharedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedTime");
            final int _cursorIndexOfSharedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedStatus");
            final int _cursorIndexOfIsSharedToPartOfLib = CursorUtil.getColumnIndexOrThrow(_cursor, "isSharedToPartOfLib");
            final int _cursorIndexOfCanLinkToDocs = CursorUtil.getColumnIndexOrThrow(_cursor, "canLinkToDocs");
            final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
            final int _cursorIndexOfAllowSharingOutside = CursorUtil.getColumnIndexOrThrow(_cursor, "allowSharingOutside");
            final int _cursorIndexOfSharedType = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedType");
            final int _cursorIndexOfSendNotificationMail = CursorUtil.getColumnIndexOrThrow(_cursor, "sendNotificationMail");
            final int _cursorIndexOfSharedToEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedToEntity");
            final int _cursorIndexOfDeleteFromPropagatedSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFromPropagatedSpace");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfShareTo = CursorUtil.getColumnIndexOrThrow(_cursor, "shareTo");
            final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpired");
            final int _cursorIndexOfSharedToMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedToMemberType");
            final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
            final int _cursorIndexOfIsPasswordProtected = CursorUtil.getColumnIndexOrThrow(_cursor, "isPasswordProtected");
            final int _cursorIndexOfResourceID = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceID");
            final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
            final int _cursorIndexOfSharedByZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedByZuid");
            final int _cursorIndexOfIsRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "isRestricted");
            final int _cursorIndexOfDisplayName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "share_to_entity_info_displayName");
            final int _cursorIndexOfEmailId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "share_to_entity_info_emailId");
            final int _cursorIndexOfAvatarUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "share_to_entity_info_avatarUrl");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "share_to_entity_info_type");
            final int _cursorIndexOfCollaboratorsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "share_to_entity_info_collaboratorsCount");
            final int _cursorIndexOfEntityLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "share_to_entity_info_entityLabel");
            final int _cursorIndexOfShareTo_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "share_to_entity_info_shareTo");
            final int _cursorIndexOfAssociationId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_share_data_associationId");
            final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_share_data_entityId");
            final int _cursorIndexOfEntityLabel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "app_share_data_entityLabel");
            final int _cursorIndexOfEntityValue = CursorUtil.getColumnIndexOrThrow(_cursor, "app_share_data_entityValue");
            final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_share_data_app_data_appName");
            final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "app_share_data_app_data_appType");
            final int _cursorIndexOfInstallationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "app_share_data_app_data_installationKey");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "app_share_data_app_data_description");
            final int _cursorIndexOfServiceOrgTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "app_share_data_app_data_serviceOrgTypeID");
            // getCount sizes the list to the number of rows up front, so adding rows never has to
            // grow the backing array.
            final java.util.List<Permission> _result = new ArrayList<Permission>(_cursor.getCount());
            // The cursor starts before the first row, so an empty result skips the loop and
            // returns an empty list, never null.
            while (_cursor.moveToNext()) {
                final Permission _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpZUid;
                if (_cursor.isNull(_cursorIndexOfZUid)) {
                    _tmpZUid = null;
                } else {
                    _tmpZUid = _cursor.getString(_cursorIndexOfZUid);
                }
                final String _tmpEmailId;
                if (_cursor.isNull(_cursorIndexOfEmailId)) {
                    _tmpEmailId = null;
                } else {
                    _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
                }
                final Long _tmpSharedTimeInMillis;
                if (_cursor.isNull(_cursorIndexOfSharedTimeInMillis)) {
                    _tmpSharedTimeInMillis = null;
                } else {
                    _tmpSharedTimeInMillis = _cursor.getLong(_cursorIndexOfSharedTimeInMillis);
                }
                final String _tmpSharedBy;
                if (_cursor.isNull(_cursorIndexOfSharedBy)) {
                    _tmpSharedBy = null;
                } else {
                    _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
                }
                final Long _tmpExpiryInMillis;
                if (_cursor.isNull(_cursorIndexOfExpiryInMillis)) {
                    _tmpExpiryInMillis = null;
                } else {
                    _tmpExpiryInMillis = _cursor.getLong(_cursorIndexOfExpiryInMillis);
                }
                final Long _tmpRelationType;
                if (_cursor.isNull(_cursorIndexOfRelationType)) {
                    _tmpRelationType = null;
                } else {
                    _tmpRelationType = _cursor.getLong(_cursorIndexOfRelationType);
                }
                final String _tmpExpirationDate;
                if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
                    _tmpExpirationDate = null;
                } else {
                    _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
                }
                final Long _tmpShareToMemberType;
                if (_cursor.isNull(_cursorIndexOfShareToMemberType)) {
                    _tmpShareToMemberType = null;
                } else {
                    _tmpShareToMemberType = _cursor.getLong(_cursorIndexOfShareToMemberType);
                }
                // Each row gets the same mapping as getById, including the no-null read of roleID
                // and the all-NULL test for each embedded group.
                final int _tmpRoleID;
                _tmpRoleID = _cursor.getInt(_cursorIndexOfRoleID);
                final String _tmpSharedTimeI18;
                if (_cursor.isNull(_cursorIndexOfSharedTimeI18)) {
                    _tmpSharedTimeI18 = null;
                } else {
                    _tmpSharedTimeI18 = _cursor.getString(_cursorIndexOfSharedTimeI18);
                }
                final String _tmpSharedTime;
                if (_cursor.isNull(_cursorIndexOfSharedTime)) {
                    _tmpSharedTime = null;
                } else {
                    _tmpSharedTime = _cursor.getString(_cursorIndexOfSharedTime);
                }
                final String _tmpSharedStatus;
                if (_cursor.isNull(_cursorIndexOfSharedStatus)) {
                    _tmpSharedStatus = null;
                } else {
                    _tmpSharedStatus = _cursor.getString(_cursorIndexOfSharedStatus);
                }
                final Boolean _tmpIsSharedToPartOfLib;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsSharedToPartOfLib)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsSharedToPartOfLib);
                }
                if (_tmp == null) {
                    _tmpIsSharedToPartOfLib = null;
                } else {
                    _tmpIsSharedToPartOfLib = _tmp != 0;
                }
                final Boolean _tmpCanLinkToDocs;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCanLinkToDocs)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfCanLinkToDocs);
                }
                if (_tmp_1 == null) {
                    _tmpCanLinkToDocs = null;
                } else {
                    _tmpCanLinkToDocs = _tmp_1 != 0;
                }
                final String _tmpOwner;
                if (_cursor.isNull(_cursorIndexOfOwner)) {
                    _tmpOwner = null;
                } else {
                    _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
                }
                final Boolean _tmpAllowSharingOutside;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfAllowSharingOutside)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfAllowSharingOutside);
                }
                if (_tmp_2 == null) {
                    _tmpAllowSharingOutside = null;
                } else {
                    _tmpAllowSharingOutside = _tmp_2 != 0;
                }
                final String _tmpSharedType;
                if (_cursor.isNull(_cursorIndexOfSharedType)) {
                    _tmpSharedType = null;
                } else {
                    _tmpSharedType = _cursor.getString(_cursorIndexOfSharedType);
                }
                final Boolean _tmpSendNotificationMail;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfSendNotificationMail)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfSendNotificationMail);
                }
                if (_tmp_3 == null) {
                    _tmpSendNotificationMail = null;
                } else {
                    _tmpSendNotificationMail = _tmp_3 != 0;
                }
                final String _tmpSharedToEntity;
                if (_cursor.isNull(_cursorIndexOfSharedToEntity)) {
                    _tmpSharedToEntity = null;
                } else {
                    _tmpSharedToEntity = _cursor.getString(_cursorIndexOfSharedToEntity);
                }
                final Boolean _tmpDeleteFromPropagatedSpace;
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfDeleteFromPropagatedSpace)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getInt(_cursorIndexOfDeleteFromPropagatedSpace);
                }
                if (_tmp_4 == null) {
                    _tmpDeleteFromPropagatedSpace = null;
                } else {
                    _tmpDeleteFromPropagatedSpace = _tmp_4 != 0;
                }
                final String _tmpDisplayName;
                if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                    _tmpDisplayName = null;
                } else {
                    _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                }
                final String _tmpMessage;
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _tmpMessage = null;
                } else {
                    _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                }
                final String _tmpShareTo;
                if (_cursor.isNull(_cursorIndexOfShareTo)) {
                    _tmpShareTo = null;
                } else {
                    _tmpShareTo = _cursor.getString(_cursorIndexOfShareTo);
                }
                final Boolean _tmpIsExpired;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfIsExpired)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfIsExpired);
                }
                if (_tmp_5 == null) {
                    _tmpIsExpired = null;
                } else {
                    _tmpIsExpired = _tmp_5 != 0;
                }
                final Long _tmpSharedToMemberType;
                if (_cursor.isNull(_cursorIndexOfSharedToMemberType)) {
                    _tmpSharedToMemberType = null;
                } else {
                    _tmpSharedToMemberType = _cursor.getLong(_cursorIndexOfSharedToMemberType);
                }
                final String _tmpAvatarUrl;
                if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
                    _tmpAvatarUrl = null;
                } else {
                    _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
                }
                final Boolean _tmpIsPasswordProtected;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfIsPasswordProtected)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getInt(_cursorIndexOfIsPasswordProtected);
                }
                if (_tmp_6 == null) {
                    _tmpIsPasswordProtected = null;
                } else {
                    _tmpIsPasswordProtected = _tmp_6 != 0;
                }
                final String _tmpResourceID;
                if (_cursor.isNull(_cursorIndexOfResourceID)) {
                    _tmpResourceID = null;
                } else {
                    _tmpResourceID = _cursor.getString(_cursorIndexOfResourceID);
                }
                final String _tmpPermalink;
                if (_cursor.isNull(_cursorIndexOfPermalink)) {
                    _tmpPermalink = null;
                } else {
                    _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
                }
                final String _tmpSharedByZuid;
                if (_cursor.isNull(_cursorIndexOfSharedByZuid)) {
                    _tmpSharedByZuid = null;
                } else {
                    _tmpSharedByZuid = _cursor.getString(_cursorIndexOfSharedByZuid);
                }
                final Boolean _tmpIsRestricted;
                final Integer _tmp_7;
                if (_cursor.isNull(_cursorIndexOfIsRestricted)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getInt(_cursorIndexOfIsRestricted);
                }
                if (_tmp_7 == null) {
                    _tmpIsRestricted = null;
                } else {
                    _tmpIsRestricted = _tmp_7 != 0;
                }
                final ShareToEntityInfo _tmpShareToEntityInfo;
                if (_cursor.isNull(_cursorIndexOfDisplayName_1) && _cursor.isNull(_cursorIndexOfEmailId_1) && _cursor.isNull(_cursorIndexOfAvatarUrl_1) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCollaboratorsCount) && _cursor.isNull(_cursorIndexOfEntityLabel) && _cursor.isNull(_cursorIndexOfShareTo_1)) {
                    _tmpShareToEntityInfo = null;
                } else {
                    final String _tmpDisplayName_1;
                    if (_cursor.isNull(_cursorIndexOfDisplayName_1)) {
                        _tmpDisplayName_1 = null;
                    } else {
                        _tmpDisplayName_1 = _cursor.getString(_cursorIndexOfDisplayName_1);
                    }
                    final String _tmpEmailId_1;
                    if (_cursor.isNull(_cursorIndexOfEmailId_1)) {
                        _tmpEmailId_1 = null;
                    } else {
                        _tmpEmailId_1 = _cursor.getString(_cursorIndexOfEmailId_1);
                    }
                    final String _tmpAvatarUrl_1;
                    if (_cursor.isNull(_cursorIndexOfAvatarUrl_1)) {
                        _tmpAvatarUrl_1 = null;
                    } else {
                        _tmpAvatarUrl_1 = _cursor.getString(_cursorIndexOfAvatarUrl_1);
                    }
                    final Long _tmpType;
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmpType = null;
                    } else {
                        _tmpType = _cursor.getLong(_cursorIndexOfType);
                    }
                    final Long _tmpCollaboratorsCount;
                    if (_cursor.isNull(_cursorIndexOfCollaboratorsCount)) {
                        _tmpCollaboratorsCount = null;
                    } else {
                        _tmpCollaboratorsCount = _cursor.getLong(_cursorIndexOfCollaboratorsCount);
                    }
                    final String _tmpEntityLabel;
                    if (_cursor.isNull(_cursorIndexOfEntityLabel)) {
                        _tmpEntityLabel = null;
                    } else {
                        _tmpEntityLabel = _cursor.getString(_cursorIndexOfEntityLabel);
                    }
                    final String _tmpShareTo_1;
                    if (_cursor.isNull(_cursorIndexOfShareTo_1)) {
                        _tmpShareTo_1 = null;
                    } else {
                        _tmpShareTo_1 = _cursor.getString(_cursorIndexOfShareTo_1);
                    }
                    _tmpShareToEntityInfo = new ShareToEntityInfo(_tmpDisplayName_1, _tmpEmailId_1, _tmpAvatarUrl_1, _tmpType, _tmpCollaboratorsCount, _tmpEntityLabel, _tmpShareTo_1);
                }
                final AppShareData _tmpAppShareData;
                // A row that has AppShareData only through its nested columns still passes this
                // test and gets an AppShareData wrapping a filled appData.
                if (_cursor.isNull(_cursorIndexOfAssociationId) && _cursor.isNull(_cursorIndexOfEntityId) && _cursor.isNull(_cursorIndexOfEntityLabel_1) && _cursor.isNull(_cursorIndexOfEntityValue) && _cursor.isNull(_cursorIndexOfAppName) && _cursor.isNull(_cursorIndexOfAppType) && _cursor.isNull(_cursorIndexOfInstallationKey) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfServiceOrgTypeID)) {
                    _tmpAppShareData = null;
                } else {
                    final Long _tmpAssociationId;
                    if (_cursor.isNull(_cursorIndexOfAssociationId)) {
                        _tmpAssociationId = null;
                    } else {
                        _tmpAssociationId = _cursor.getLong(_cursorIndexOfAssociationId);
                    }
                    final String _tmpEntityId;
                    if (_cursor.isNull(_cursorIndexOfEntityId)) {
                        _tmpEntityId = null;
                    } else {
                        _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
                    }
                    final String _tmpEntityLabel_1;
                    if (_cursor.isNull(_cursorIndexOfEntityLabel_1)) {
                        _tmpEntityLabel_1 = null;
                    } else {
                        _tmpEntityLabel_1 = _cursor.getString(_cursorIndexOfEntityLabel_1);
                    }
                    final String _tmpEntityValue;
                    if (_cursor.isNull(_cursorIndexOfEntityValue)) {
                        _tmpEntityValue = null;
                    } else {
                        _tmpEntityValue = _cursor.getString(_cursorIndexOfEntityValue);
                    }
                    final AppdataAttributes _tmpAppData;
                    if (_cursor.isNull(_cursorIndexOfAppName) && _cursor.isNull(_cursorIndexOfAppType) && _cursor.isNull(_cursorIndexOfInstallationKey) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfServiceOrgTypeID)) {
                        _tmpAppData = null;
                    } else {
                        final String _tmpAppName;
                        if (_cursor.isNull(_cursorIndexOfAppName)) {
                            _tmpAppName = null;
                        } else {
                            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                        }
                        final String _tmpAppType;
                        if (_cursor.isNull(_cursorIndexOfAppType)) {
                            _tmpAppType = null;
                        } else {
                            _tmpAppType = _cursor.getString(_cursorIndexOfAppType);
                        }
                        final String _tmpInstallationKey;
                        if (_cursor.isNull(_cursorIndexOfInstallationKey)) {
                            _tmpInstallationKey = null;
                        } else {
                            _tmpInstallationKey = _cursor.getString(_cursorIndexOfInstallationKey);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final Integer _tmpServiceOrgTypeID;
                        if (_cursor.isNull(_cursorIndexOfServiceOrgTypeID)) {
                            _tmpServiceOrgTypeID = null;
                        } else {
                            _tmpServiceOrgTypeID = _cursor.getInt(_cursorIndexOfServiceOrgTypeID);
                        }
                        _tmpAppData = new AppdataAttributes(_tmpAppName, _tmpAppType, _tmpInstallationKey, _tmpDescription, _tmpServiceOrgTypeID);
                    }
                    _tmpAppShareData = new AppShareData(_tmpAppData, _tmpAssociationId, _tmpEntityId, _tmpEntityLabel_1, _tmpEntityValue);
                }
                // One new Permission per row, built with the same constructor argument order as in
                // getById.
                _item = new Permission(_tmpId, _tmpZUid, _tmpEmailId, _tmpSharedTimeInMillis, _tmpSharedBy, _tmpExpiryInMillis, _tmpRelationType, _tmpExpirationDate, _tmpShareToEntityInfo, _tmpShareToMemberType, _tmpRoleID, _tmpSharedTimeI18, _tmpSharedTime, _tmpSharedStatus, _tmpIsSharedToPartOfLib, _tmpCanLinkToDocs, _tmpOwner, _tmpAllowSharingOutside, _tmpSharedType, _tmpSendNotificationMail, _tmpSharedToEntity, _tmpDeleteFromPropagatedSpace, _tmpDisplayName, _tmpMessage, _tmpShareTo, _tmpIsExpired, _tmpSharedToMemberType, _tmpAvatarUrl, _tmpIsPasswordProtected, _tmpResourceID, _tmpPermalink, _tmpSharedByZuid, _tmpIsRestricted, _tmpAppShareData);
                // Rows are appended in cursor order, which keeps the ascending sharedTimeInMillis
                // order from the SQL.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled statement released on both normal return and
            // exception.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a Flow that runs the query when collected and again each time Room reports a change
     * to the permission table, emitting the full filtered list each time. Rows must match
     * resourceId and have a sharedType contained in sharedTypes.
     */
    @Override
    public Flow<List<Permission>> getByResourceIdAsFlow(final String resourceId, final java.util.List<String> sharedTypes) {
        // The SQL is assembled at call time because the number of placeholders in the IN list
        // depends on how many shared types the caller passes.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM permission WHERE resourceID = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND sharedType IN (");
        // sharedTypes is read once, here and in the bind loop below. A null list throws
        // NullPointerException at size(), and changing the list after this call does not alter the
        // query.
        final int _inputSize = sharedTypes.size();
        // Appends one ? per element, since SQLite cannot bind a whole list to a single
        // placeholder. Example: three types give "IN (?,?,?)". An empty list gives "IN ()", which
        // SQLite accepts and which matches no row, so the Flow then emits empty lists.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // The ORDER BY follows the IN list, so results for each emission are sorted by share time
        // in ascending order.
        _stringBuilder.append(") ORDER BY sharedTimeInMillis ASC");
        final String _sql = _stringBuilder.toString();
        // Total argument count is 1 + n: index 1 holds resourceId and indexes 2 through n+1 hold
        // the types. Example: two types give three arguments.
        final int _argCount = 1 + _inputSize;
        // The pooled query is sized to the exact argument count, so every placeholder gets an
        // index in the binds below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (resourceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, resourceId);
        }
        // Types start at index 2 because index 1 already holds resourceId. The loop advances one
        // index per element, so the element at position k, counting from 0, lands at index k+2.
        _argIndex = 2;
        for (final String _item : sharedTypes) {
            // A null element binds NULL, which equals no sharedType, so it adds nothing to the
            // result.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The table-name array tells Room which table's changes trigger a re-run, and false runs
        // each query outside a transaction. The same already-bound _statement is reused for every
        // emission.
        return CoroutinesRoom.createFlow(database, false, new String[]{"permission"}, new Callable<List<Permission>>() {
            @Override
            public List<Permission> call() throws Exception {
                // Each re-run opens a new cursor with the same bound arguments, so results reflect
                // the current table contents for the same resource and type filter.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column indexes are resolved once per run, before the loop, and then reused
                    // for every row of that run.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfZUid = CursorUtil.getColumnIndexOrThrow(_cursor, "zUid");
                    final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailId");
                    final int _cursorIndexOfSharedTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedTimeInMillis");
                    final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedBy");
                    final int _cursorIndexOfExpiryInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryInMillis");
                    final int _cursorIndexOfRelationType = CursorUtil.getColumnIndexOrThrow(_cursor, "relationType");
                    final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
                    final int _cursorIndexOfShareToMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "shareToMemberType");
                    final int _cursorIndexOfRoleID = CursorUtil.getColumnIndexOrThrow(_cursor, "roleID");
                    final int _cursorIndexOfSharedTimeI18 = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedTimeI18");
                    final int _cursorIndexOfSharedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedTime");
                    final int _cursorIndexOfSharedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedStatus");
                    final int _cursorIndexOfIsSharedToPartOfLib = CursorUtil.getColumnIndexOrThrow(_cursor, "isSharedToPartOfLib");
                    final int _cursorIndexOfCanLinkToDocs = CursorUtil.getColumnIndexOrThrow(_cursor, "canLinkToDocs");
                    final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
                    final int _cursorIndexOfAllowSharingOutside = CursorUtil.getColumnIndexOrThrow(_cursor, "allowSharingOutside");
                    final int _cursorIndexOfSharedType = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedType");
                    final int _cursorIndexOfSendNotificationMail = CursorUtil.getColumnIndexOrThrow(_cursor, "sendNotificationMail");
                    final int _cursorIndexOfSharedToEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedToEntity");
                    final int _cursorIndexOfDeleteFromPropagatedSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFromPropagatedSpace");
                    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
                    final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                    final int _cursorIndexOfShareTo = CursorUtil.getColumnIndexOrThrow(_cursor, "shareTo");
                    final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpired");
                    final int _cursorIndexOfSharedToMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedToMemberType");
                    final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
                    final int _cursorIndexOfIsPasswordProtected = CursorUtil.getColumnIndexOrThrow(_cursor, "isPasswordProtected");
                    final int _cursorIndexOfResourceID = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceID");
                    final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
                    final int _cursorIndexOfSharedByZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedByZuid");
                    final int _cursorIndexOfIsRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "isRestricted");
                    final int _cursorIndexOfDisplayName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "share_to_entity_info_displayName");
                    final int _cursorIndexOfEmailId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "share_to_entity_info_emailId");
                    final int _cursorIndexOfAvatarUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "share_to_entity_info_avatarUrl");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "share_to_entity_info_type");
                    final int _cursorIndexOfCollaboratorsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "share_to_entity_info_collaboratorsCount");
                    final int _cursorIndexOfEntityLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "share_to_entity_info_entityLabel");
                    final int _cursorIndexOfShareTo_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "share_to_entity_info_shareTo");
                    final int _cursorIndexOfAssociationId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_share_data_associationId");
                    final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_share_data_entityId");
                    final int _cursorIndexOfEntityLabel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "app_share_data_entityLabel");
                    final int _cursorIndexOfEntityValue = CursorUtil.getColumnIndexOrThrow(_cursor, "app_share_data_entityValue");
                    final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_share_data_app_data_appName");
                    final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "app_share_data_app_data_appType");
                    final int _cursorIndexOfInstallationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "app_share_data_app_data_installationKey");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "app_share_data_app_data_description");
                    final int _cursorIndexOfServiceOrgTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "app_share_data_app_data_serviceOrgTypeID");
                    // A new list is built for each emission, so a list a collector already
                    // received is never changed by a later re-run.
                    final java.util.List<Permission> _result = new ArrayList<Permission>(_cursor.getCount());
                    // The mapping below is the same per-row conversion used by getByResourceId,
                    // including the three-state Booleans and the embedded-object rules.
                    while (_cursor.moveToNext()) {
                        final Permission _item_1;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpZUid;
                        if (_cursor.isNull(_cursorIndexOfZUid)) {
                            _tmpZUid = null;
                        } else {
                            _tmpZUid = _cursor.getString(_cursorIndexOfZUid);
                        }
                        final String _tmpEmailId;
                        if (_cursor.isNull(_cursorIndexOfEmailId)) {
                            _tmpEmailId = null;
                        } else {
                            _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
                        }
                        final Long _tmpSharedTimeInMillis;
                        if (_cursor.isNull(_cursorIndexOfSharedTimeInMillis)) {
                            _tmpSharedTimeInMillis = null;
                        } else {
                            _tmpSharedTimeInMillis = _cursor.getLong(_cursorIndexOfSharedTimeInMillis);
                        }
                        final String _tmpSharedBy;
                        if (_cursor.isNull(_cursorIndexOfSharedBy)) {
                            _tmpSharedBy = null;
                        } else {
                            _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
                        }
                        final Long _tmpExpiryInMillis;
                        if (_cursor.isNull(_cursorIndexOfExpiryInMillis)) {
                            _tmpExpiryInMillis = null;
                        } else {
                            _tmpExpiryInMillis = _cursor.getLong(_cursorIndexOfExpiryInMillis);
                        }
                        final Long _tmpRelationType;
                        if (_cursor.isNull(_cursorIndexOfRelationType)) {
                            _tmpRelationType = null;
                        } else {
                            _tmpRelationType = _cursor.getLong(_cursorIndexOfRelationType);
                        }
                        final String _tmpExpirationDate;
                        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
                            _tmpExpirationDate = null;
                        } else {
                            _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
                        }
                        final Long _tmpShareToMemberType;
                        if (_cursor.isNull(_cursorIndexOfShareToMemberType)) {
                            _tmpShareToMemberType = null;
                        } else {
                            _tmpShareToMemberType = _cursor.getLong(_cursorIndexOfShareToMemberType);
                        }
                        final int _tmpRoleID;
                        // roleID is read without a null test here as well. A NULL in that column
                        // would not come back as a null but as a plain int.
                        _tmpRoleID = _cursor.getInt(_cursorIndexOfRoleID);
                        final String _tmpSharedTimeI18;
                        if (_cursor.isNull(_cursorIndexOfSharedTimeI18)) {
                            _tmpSharedTimeI18 = null;
                        } else {
                            _tmpSharedTimeI18 = _cursor.getString(_cursorIndexOfSharedTimeI18);
                        }
                        final String _tmpSharedTime;
                        if (_cursor.isNull(_cursorIndexOfSharedTime)) {
                            _tmpSharedTime = null;
                        } else {
                            _tmpSharedTime = _cursor.getString(_cursorIndexOfSharedTime);
                        }
                        final String _tmpSharedStatus;
                        if (_cursor.isNull(_cursorIndexOfSharedStatus)) {
                            _tmpSharedStatus = null;
                        } else {
                            _tmpSharedStatus = _cursor.getString(_cursorIndexOfSharedStatus);
                        }
                        final Boolean _tmpIsSharedToPartOfLib;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsSharedToPartOfLib)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsSharedToPartOfLib);
                        }
                        if (_tmp == null) {
                            _tmpIsSharedToPartOfLib = null;
                        } else {
                            _tmpIsSharedToPartOfLib = _tmp != 0;
                        }
                        final Boolean _tmpCanLinkToDocs;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCanLinkToDocs)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfCanLinkToDocs);
                        }
                        if (_tmp_1 == null) {
                            _tmpCanLinkToDocs = null;
                        } else {
                            _tmpCanLinkToDocs = _tmp_1 != 0;
                        }
                        final String _tmpOwner;
                        if (_cursor.isNull(_cursorIndexOfOwner)) {
                            _tmpOwner = null;
                        } else {
                            _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
                        }
                        final Boolean _tmpAllowSharingOutside;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfAllowSharingOutside)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfAllowSharingOutside);
                        }
                        if (_tmp_2 == null) {
                            _tmpAllowSharingOutside = null;
                        } else {
                            _tmpAllowSharingOutside = _tmp_2 != 0;
                        }
                        final String _tmpSharedType;
                        if (_cursor.isNull(_cursorIndexOfSharedType)) {
                            _tmpSharedType = null;
                        } else {
                            _tmpSharedType = _cursor.getString(_cursorIndexOfSharedType);
                        }
                        final Boolean _tmpSendNotificationMail;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfSendNotificationMail)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfSendNotificationMail);
                        }
                        if (_tmp_3 == null) {
                            _tmpSendNotificationMail = null;
                        } else {
                            _tmpSendNotificationMail = _tmp_3 != 0;
                        }
                        final String _tmpSharedToEntity;
                        if (_cursor.isNull(_cursorIndexOfSharedToEntity)) {
                            _tmpSharedToEntity = null;
                        } else {
                            _tmpSharedToEntity = _cursor.getString(_cursorIndexOfSharedToEntity);
                        }
                        final Boolean _tmpDeleteFromPropagatedSpace;
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfDeleteFromPropagatedSpace)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfDeleteFromPropagatedSpace);
                        }
                        if (_tmp_4 == null) {
                            _tmpDeleteFromPropagatedSpace = null;
                        } else {
                            _tmpDeleteFromPropagatedSpace = _tmp_4 != 0;
                        }
                        final String _tmpDisplayName;
                        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                            _tmpDisplayName = null;
                        } else {
                            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                        }
                        final String _tmpMessage;
                        if (_cursor.isNull(_cursorIndexOfMessage)) {
                            _tmpMessage = null;
                        } else {
                            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        }
                        final String _tmpShareTo;
                        if (_cursor.isNull(_cursorIndexOfShareTo)) {
                            _tmpShareTo = null;
                        } else {
                            _tmpShareTo = _cursor.getString(_cursorIndexOfShareTo);
                        }
                        final Boolean _tmpIsExpired;
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfIsExpired)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfIsExpired);
                        }
                        if (_tmp_5 == null) {
                            _tmpIsExpired = null;
                        } else {
                            _tmpIsExpired = _tmp_5 != 0;
                        }
                        final Long _tmpSharedToMemberType;
                        if (_cursor.isNull(_cursorIndexOfSharedToMemberType)) {
                            _tmpSharedToMemberType = null;
                        } else {
                            _tmpSharedToMemberType = _cursor.getLong(_cursorIndexOfSharedToMemberType);
                        }
                        final String _tmpAvatarUrl;
                        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
                            _tmpAvatarUrl = null;
                        } else {
                            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
                        }
                        final Boolean _tmpIsPasswordProtected;
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfIsPasswordProtected)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfIsPasswordProtected);
                        }
                        if (_tmp_6 == null) {
                            _tmpIsPasswordProtected = null;
                        } else {
                            _tmpIsPasswordProtected = _tmp_6 != 0;
                        }
                        final String _tmpResourceID;
                        if (_cursor.isNull(_cursorIndexOfResourceID)) {
                            _tmpResourceID = null;
                        } else {
                            _tmpResourceID = _cursor.getString(_cursorIndexOfResourceID);
                        }
                        final String _tmpPermalink;
                        if (_cursor.isNull(_cursorIndexOfPermalink)) {
                            _tmpPermalink = null;
                        } else {
                            _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
                        }
                        final String _tmpSharedByZuid;
                        if (_cursor.isNull(_cursorIndexOfSharedByZuid)) {
                            _tmpSharedByZuid = null;
                        } else {
                            _tmpSharedByZuid = _cursor.getString(_cursorIndexOfSharedByZuid);
                        }
                        final Boolean _tmpIsRestricted;
                        final Integer _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfIsRestricted)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getInt(_cursorIndexOfIsRestricted);
                        }
                        if (_tmp_7 == null) {
                            _tmpIsRestricted = null;
                        } else {
                            _tmpIsRestricted = _tmp_7 != 0;
                        }
                        final ShareToEntityInfo _tmpShareToEntityInfo;
                        // As in the other readers, a group of seven NULL share_to_entity_info_
                        // columns yields a null ShareToEntityInfo rather than an empty one.
                        if (_cursor.isNull(_cursorIndexOfDisplayName_1) && _cursor.isNull(_cursorIndexOfEmailId_1) && _cursor.isNull(_cursorIndexOfAvatarUrl_1) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCollaboratorsCount) && _cursor.isNull(_cursorIndexOfEntityLabel) && _cursor.isNull(_cursorIndexOfShareTo_1)) {
                            _tmpShareToEntityInfo = null;
                        } else {
                            final String _tmpDisplayName_1;
                            if (_cursor.isNull(_cursorIndexOfDisplayName_1)) {
                                _tmpDisplayName_1 = null;
                            } else {
                                _tmpDisplayName_1 = _cursor.getString(_cursorIndexOfDisplayName_1);
                            }
                            final String _tmpEmailId_1;
                            if (_cursor.isNull(_cursorIndexOfEmailId_1)) {
                                _tmpEmailId_1 = null;
                            } else {
                                _tmpEmailId_1 = _cursor.getString(_cursorIndexOfEmailId_1);
                            }
                            final String _tmpAvatarUrl_1;
                            if (_cursor.isNull(_cursorIndexOfAvatarUrl_1)) {
                                _tmpAvatarUrl_1 = null;
                            } else {
                                _tmpAvatarUrl_1 = _cursor.getString(_cursorIndexOfAvatarUrl_1);
                            }
                            final Long _tmpType;
                            if (_cursor.isNull(_cursorIndexOfType)) {
                                _tmpType = null;
                            } else {
                                _tmpType = _cursor.getLong(_cursorIndexOfType);
                            }
                            final Long _tmpCollaboratorsCount;
                            if (_cursor.isNull(_cursorIndexOfCollaboratorsCount)) {
                                _tmpCollaboratorsCount = null;
                            } else {
                                _tmpCollaboratorsCount = _cursor.getLong(_cursorIndexOfCollaboratorsCount);
                            }
                            final String _tmpEntityLabel;
                            if (_cursor.isNull(_cursorIndexOfEntityLabel)) {
                                _tmpEntityLabel = null;
                            } else {
                                _tmpEntityLabel = _cursor.getString(_cursorIndexOfEntityLabel);
                            }
                            final String _tmpShareTo_1;
                            if (_cursor.isNull(_cursorIndexOfShareTo_1)) {
                                _tmpShareTo_1 = null;
                            } else {
                                _tmpShareTo_1 = _cursor.getString(_cursorIndexOfShareTo_1);
                            }
                            _tmpShareToEntityInfo = new ShareToEntityInfo(_tmpDisplayName_1, _tmpEmailId_1, _tmpAvatarUrl_1, _tmpType, _tmpCollaboratorsCount, _tmpEntityLabel, _tmpShareTo_1);
                        }
                        final AppShareData _tmpAppShareData;
                        // The nine-column test treats AppShareData as present whenever any outer
                        // or nested column has a value.
                        if (_cursor.isNull(_cursorIndexOfAssociationId) && _cursor.isNull(_cursorIndexOfEntityId) && _cursor.isNull(_cursorIndexOfEntityLabel_1) && _cursor.isNull(_cursorIndexOfEntityValue) && _cursor.isNull(_cursorIndexOfAppName) && _cursor.isNull(_cursorIndexOfAppType) && _cursor.isNull(_cursorIndexOfInstallationKey) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfServiceOrgTypeID)) {
                            _tmpAppShareData = null;
                        } else {
                            final Long _tmpAssociationId;
                            if (_cursor.isNull(_cursorIndexOfAssociationId)) {
                                _tmpAssociationId = null;
                            } else {
                                _tmpAssociationId = _cursor.getLong(_cursorIndexOfAssociationId);
                            }
                            final String _tmpEntityId;
                            if (_cursor.isNull(_cursorIndexOfEntityId)) {
                                _tmpEntityId = null;
                            } else {
                                _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
                            }
                            final String _tmpEntityLabel_1;
                            if (_cursor.isNull(_cursorIndexOfEntityLabel_1)) {
                                _tmpEntityLabel_1 = null;
                            } else {
                                _tmpEntityLabel_1 = _cursor.getString(_cursorIndexOfEntityLabel_1);
                            }
                            final String _tmpEntityValue;
                            if (_cursor.isNull(_cursorIndexOfEntityValue)) {
                                _tmpEntityValue = null;
                            } else {
                                _tmpEntityValue = _cursor.getString(_cursorIndexOfEntityValue);
                            }
                            final AppdataAttributes _tmpAppData;
                            if (_cursor.isNull(_cursorIndexOfAppName) && _cursor.isNull(_cursorIndexOfAppType) && _cursor.isNull(_cursorIndexOfInstallationKey) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfServiceOrgTypeID)) {
                                _tmpAppData = null;
                            } else {
                                final String _tmpAppName;
                                if (_cursor.isNull(_cursorIndexOfAppName)) {
                                    _tmpAppName = null;
                                } else {
                                    _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                                }
                                final String _tmpAppType;
                                if (_cursor.isNull(_cursorIndexOfAppType)) {
                                    _tmpAppType = null;
                                } else {
                                    _tmpAppType = _cursor.getString(_cursorIndexOfAppType);
                                }
                                final String _tmpInstallationKey;
                                if (_cursor.isNull(_cursorIndexOfInstallationKey)) {
                                    _tmpInstallationKey = null;
                                } else {
                                    _tmpInstallationKey = _cursor.getString(_cursorIndexOfInstallationKey);
                                }
                                final String _tmpDescription;
                                if (_cursor.isNull(_cursorIndexOfDescription)) {
                                    _tmpDescription = null;
                                } else {
                                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                }
                                final Integer _tmpServiceOrgTypeID;
                                if (_cursor.isNull(_cursorIndexOfServiceOrgTypeID)) {
                                    _tmpServiceOrgTypeID = null;
                                } else {
                                    _tmpServiceOrgTypeID = _cursor.getInt(_cursorIndexOfServiceOrgTypeID);
                                }
                                _tmpAppData = new AppdataAttributes(_tmpAppName, _tmpAppType, _tmpInstallationKey, _tmpDescription, _tmpServiceOrgTypeID);
                            }
                            _tmpAppShareData = new AppShareData(_tmpAppData, _tmpAssociationId, _tmpEntityId, _tmpEntityLabel_1, _tmpEntityValue);
                        }
                        // One new Permission per row, in ascending sharedTimeInMillis order,
                        // appended to this emission's list.
                        _item_1 = new Permission(_tmpId, _tmpZUid, _tmpEmailId, _tmpSharedTimeInMillis, _tmpSharedBy, _tmpExpiryInMillis, _tmpRelationType, _tmpExpirationDate, _tmpShareToEntityInfo, _tmpShareToMemberType, _tmpRoleID, _tmpSharedTimeI18, _tmpSharedTime, _tmpSharedStatus, _tmpIsSharedToPartOfLib, _tmpCanLinkToDocs, _tmpOwner, _tmpAllowSharingOutside, _tmpSharedType, _tmpSendNotificationMail, _tmpSharedToEntity, _tmpDeleteFromPropagatedSpace, _tmpDisplayName, _tmpMessage, _tmpShareTo, _tmpIsExpired, _tmpSharedToMemberType, _tmpAvatarUrl, _tmpIsPasswordProtected, _tmpResourceID, _tmpPermalink, _tmpSharedByZuid, _tmpIsRestricted, _tmpAppShareData);
                        _result.add(_item_1);
                    }
                    // The whole list for this run is returned at once; the Flow emits it as a
                    // single value.
                    return _result;
                } finally {
                    // Only the cursor is closed on each run. The statement stays bound and open
                    // for the next re-run after a table change.
                    _cursor.close();
                }
            }

            // Releasing in finalize returns the pooled statement once the Callable is
            // garbage-collected. The Flow can re-run the query any number of times and has no
            // point where its last use is known, so the release cannot go in the finally block.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Flow of one page of a resource's permissions, with pages numbered from 1, re-emitted
     * whenever the permission table changes. Pages are cut by position in the sharedTimeInMillis
     * order, so inserting an older permission shifts the last row of a page onto the next page.
     */
    @Override
    public Flow<List<Permission>> getByResourceIdAndPage(final String resourceId, final int page, final int pageSize) {
        // Uses SQLite's "LIMIT offset, count" form: the first ? is the number of rows to skip and
        // the second is how many to return.
        final String _sql = "SELECT * FROM permission WHERE resourceID = ? ORDER BY sharedTimeInMillis ASC LIMIT ?, ?";
        // Three arguments: resourceId at index 1, the offset at index 2 and the page size at index
        // 3.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (resourceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, resourceId);
        }
        _argIndex = 2;
        // The long cast applies to page - 1 before the multiplication, so the product is computed
        // in 64 bits. Example: page 3 with pageSize 20 gives offset 40, rows 41 to 60. Page 1
        // gives offset 0. Page 50000 with pageSize 50000 gives 2,499,950,000, which would not fit
        // in an int.
        _statement.bindLong(_argIndex, (long) (page - 1) * pageSize);
        _argIndex = 3;
        // The page size becomes the row count. SQLite treats a negative count as no limit and a
        // negative offset, such as the one page 0 produces, as zero.
        _statement.bindLong(_argIndex, pageSize);
        // Each emission re-runs the query with the same offset and count, so the Flow always shows
        // the same page position, not the same rows.
        return CoroutinesRoom.createFlow(database, false, new String[]{"permission"}, new Callable<List<Permission>>() {
            @Override
            public List<Permission> call() throws Exception {
                // Every re-run opens a new cursor over the bound page window, so rows that moved
                // in the sort order appear in whichever page now covers their position.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfZUid = CursorUtil.getColumnIndexOrThrow(_cursor, "zUid");
                    final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailId");
                    final int _cursorIndexOfSharedTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedTimeInMillis");
                    final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedBy");
                    final int _cursorIndexOfExpiryInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryInMillis");
                    final int _cursorIndexOfRelationType = CursorUtil.getColumnIndexOrThrow(_cursor, "relationType");
                    final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
                    final int _cursorIndexOfShareToMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "shareToMemberType");
                    final int _cursorIndexOfRoleID = CursorUtil.getColumnIndexOrThrow(_cursor, "roleID");
                    final int _cursorIndexOfSharedTimeI18 = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedTimeI18");
                    final int _cursorIndexOfSharedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedTime");
                    final int _cursorIndexOfSharedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedStatus");
                    final int _cursorIndexOfIsSharedToPartOfLib = CursorUtil.getColumnIndexOrThrow(_cursor, "isSharedToPartOfLib");
                    final int _cursorIndexOfCanLinkToDocs = CursorUtil.getColumnIndexOrThrow(_cursor, "canLinkToDocs");
                    final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
                    final int _cursorIndexOfAllowSharingOutside = CursorUtil.getColumnIndexOrThrow(_cursor, "allowSharingOutside");
                    final int _cursorIndexOfSharedType = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedType");
                    final int _cursorIndexOfSendNotificationMail = CursorUtil.getColumnIndexOrThrow(_cursor, "sendNotificationMail");
                    final int _cursorIndexOfSharedToEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedToEntity");
                    final int _cursorIndexOfDeleteFromPropagatedSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteFromPropagatedSpace");
                    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
                    final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                    final int _cursorIndexOfShareTo = CursorUtil.getColumnIndexOrThrow(_cursor, "shareTo");
                    final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpired");
                    final int _cursorIndexOfSharedToMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedToMemberType");
                    final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
                    final int _cursorIndexOfIsPasswordProtected = CursorUtil.getColumnIndexOrThrow(_cursor, "isPasswordProtected");
                    final int _cursorIndexOfResourceID = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceID");
                    final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
                    final int _cursorIndexOfSharedByZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedByZuid");
                    final int _cursorIndexOfIsRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "isRestricted");
                    final int _cursorIndexOfDisplayName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "share_to_entity_info_displayName");
                    final int _cursorIndexOfEmailId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "share_to_entity_info_emailId");
                    final int _cursorIndexOfAvatarUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "share_to_entity_info_avatarUrl");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "share_to_entity_info_type");
                    final int _cursorIndexOfCollaboratorsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "share_to_entity_info_collaboratorsCount");
                    final int _cursorIndexOfEntityLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "share_to_entity_info_entityLabel");
                    final int _cursorIndexOfShareTo_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "share_to_entity_info_shareTo");
                    final int _cursorIndexOfAssociationId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_share_data_associationId");
                    final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_share_data_entityId");
                    final int _cursorIndexOfEntityLabel_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "app_share_data_entityLabel");
                    final int _cursorIndexOfEntityValue = CursorUtil.getColumnIndexOrThrow(_cursor, "app_share_data_entityValue");
                    final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_share_data_app_data_appName");
                    final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "app_share_data_app_data_appType");
                    final int _cursorIndexOfInstallationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "app_share_data_app_data_installationKey");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "app_share_data_app_data_description");
                    final int _cursorIndexOfServiceOrgTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "app_share_data_app_data_serviceOrgTypeID");
                    // The list is sized to the rows in this page, at most pageSize when pageSize
                    // is positive.
                    final java.util.List<Permission> _result = new ArrayList<Permission>(_cursor.getCount());
                    // An empty page, for example one past the last row, skips the loop and emits
                    // an empty list.
                    while (_cursor.moveToNext()) {
                        final Permission _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpZUid;
                        if (_cursor.isNull(_cursorIndexOfZUid)) {
                            _tmpZUid = null;
                        } else {
                            _tmpZUid = _cursor.getString(_cursorIndexOfZUid);
                        }
                        final String _tmpEmailId;
                        if (_cursor.isNull(_cursorIndexOfEmailId)) {
                            _tmpEmailId = null;
                        } else {
                            _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
                        }
                        final Long _tmpSharedTimeInMillis;
                        if (_cursor.isNull(_cursorIndexOfSharedTimeInMillis)) {
                            _tmpSharedTimeInMillis = null;
                        } else {
                            _tmpSharedTimeInMillis = _cursor.getLong(_cursorIndexOfSharedTimeInMillis);
                        }
                        final String _tmpSharedBy;
                        if (_cursor.isNull(_cursorIndexOfSharedBy)) {
                            _tmpSharedBy = null;
                        } else {
                            _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
                        }
                        final Long _tmpExpiryInMillis;
                        if (_cursor.isNull(_cursorIndexOfExpiryInMillis)) {
                            _tmpExpiryInMillis = null;
                        } else {
                            _tmpExpiryInMillis = _cursor.getLong(_cursorIndexOfExpiryInMillis);
                        }
                        final Long _tmpRelationType;
                        if (_cursor.isNull(_cursorIndexOfRelationType)) {
                            _tmpRelationType = null;
                        } else {
                            _tmpRelationType = _cursor.getLong(_cursorIndexOfRelationType);
                        }
                        final String _tmpExpirationDate;
                        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
                            _tmpExpirationDate = null;
                        } else {
                            _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
                        }
                        final Long _tmpShareToMemberType;
                        if (_cursor.isNull(_cursorIndexOfShareToMemberType)) {
                            _tmpShareToMemberType = null;
                        } else {
                            _tmpShareToMemberType = _cursor.getLong(_cursorIndexOfShareToMemberType);
                        }
                        final int _tmpRoleID;
                        _tmpRoleID = _cursor.getInt(_cursorIndexOfRoleID);
                        final String _tmpSharedTimeI18;
                        if (_cursor.isNull(_cursorIndexOfSharedTimeI18)) {
                            _tmpSharedTimeI18 = null;
                        } else {
                            _tmpSharedTimeI18 = _cursor.getString(_cursorIndexOfSharedTimeI18);
                        }
                        final String _tmpSharedTime;
                        if (_cursor.isNull(_cursorIndexOfSharedTime)) {
                            _tmpSharedTime = null;
                        } else {
                            _tmpSharedTime = _cursor.getString(_cursorIndexOfSharedTime);
                        }
                        final String _tmpSharedStatus;
                        if (_cursor.isNull(_cursorIndexOfSharedStatus)) {
                            _tmpSharedStatus = null;
                        } else {
                            _tmpSharedStatus = _cursor.getString(_cursorIndexOfSharedStatus);
                        }
                        final Boolean _tmpIsSharedToPartOfLib;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsSharedToPartOfLib)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsSharedToPartOfLib);
                        }
                        if (_tmp == null) {
                            _tmpIsSharedToPartOfLib = null;
                        } else {
                            _tmpIsSharedToPartOfLib = _tmp != 0;
                        }
                        final Boolean _tmpCanLinkToDocs;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCanLinkToDocs)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfCanLinkToDocs);
                        }
                        if (_tmp_1 == null) {
                            _tmpCanLinkToDocs = null;
                        } else {
                            _tmpCanLinkToDocs = _tmp_1 != 0;
                        }
                        final String _tmpOwner;
                        if (_cursor.isNull(_cursorIndexOfOwner)) {
                            _tmpOwner = null;
                        } else {
                            _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
                        }
                        final Boolean _tmpAllowSharingOutside;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfAllowSharingOutside)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfAllowSharingOutside);
                        }
                        if (_tmp_2 == null) {
                            _tmpAllowSharingOutside = null;
                        } else {
                            _tmpAllowSharingOutside = _tmp_2 != 0;
                        }
                        final String _tmpSharedType;
                        if (_cursor.isNull(_cursorIndexOfSharedType)) {
                            _tmpSharedType = null;
                        } else {
                            _tmpSharedType = _cursor.getString(_cursorIndexOfSharedType);
                        }
                        final Boolean _tmpSendNotificationMail;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfSendNotificationMail)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfSendNotificationMail);
                        }
                        if (_tmp_3 == null) {
                            _tmpSendNotificationMail = null;
                        } else {
                            _tmpSendNotificationMail = _tmp_3 != 0;
                        }
                        final String _tmpSharedToEntity;
                        if (_cursor.isNull(_cursorIndexOfSharedToEntity)) {
                            _tmpSharedToEntity = null;
                        } else {
                            _tmpSharedToEntity = _cursor.getString(_cursorIndexOfSharedToEntity);
                        }
                        final Boolean _tmpDeleteFromPropagatedSpace;
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfDeleteFromPropagatedSpace)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfDeleteFromPropagatedSpace);
                        }
                        if (_tmp_4 == null) {
                            _tmpDeleteFromPropagatedSpace = null;
                        } else {
                            _tmpDeleteFromPropagatedSpace = _tmp_4 != 0;
                        }
                        final String _tmpDisplayName;
                        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                            _tmpDisplayName = null;
                        } else {
                            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                        }
                        final String _tmpMessage;
                        if (_cursor.isNull(_cursorIndexOfMessage)) {
                            _tmpMessage = null;
                        } else {
                            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        }
                        final String _tmpShareTo;
                        if (_cursor.isNull(_cursorIndexOfShareTo)) {
                            _tmpShareTo = null;
                        } else {
                            _tmpShareTo = _cursor.getString(_cursorIndexOfShareTo);
                        }
                        final Boolean _tmpIsExpired;
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfIsExpired)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfIsExpired);
                        }
                        if (_tmp_5 == null) {
                            _tmpIsExpired = null;
                        } else {
                            _tmpIsExpired = _tmp_5 != 0;
                        }
                        final Long _tmpSharedToMemberType;
                        if (_cursor.isNull(_cursorIndexOfSharedToMemberType)) {
                            _tmpSharedToMemberType = null;
                        } else {
                            _tmpSharedToMemberType = _cursor.getLong(_cursorIndexOfSharedToMemberType);
                        }
                        final String _tmpAvatarUrl;
                        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
                            _tmpAvatarUrl = null;
                        } else {
                            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
                        }
                        final Boolean _tmpIsPasswordProtected;
                        final Integer _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfIsPasswordProtected)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfIsPasswordProtected);
                        }
                        if (_tmp_6 == null) {
                            _tmpIsPasswordProtected = null;
                        } else {
                            _tmpIsPasswordProtected = _tmp_6 != 0;
                        }
                        final String _tmpResourceID;
                        if (_cursor.isNull(_cursorIndexOfResourceID)) {
                            _tmpResourceID = null;
                        } else {
                            _tmpResourceID = _cursor.getString(_cursorIndexOfResourceID);
                        }
                        final String _tmpPermalink;
                        if (_cursor.isNull(_cursorIndexOfPermalink)) {
                            _tmpPermalink = null;
                        } else {
                            _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
                        }
                        final String _tmpSharedByZuid;
                        if (_cursor.isNull(_cursorIndexOfSharedByZuid)) {
                            _tmpSharedByZuid = null;
                        } else {
                            _tmpSharedByZuid = _cursor.getString(_cursorIndexOfSharedByZuid);
                        }
                        final Boolean _tmpIsRestricted;
                        final Integer _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfIsRestricted)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getInt(_cursorIndexOfIsRestricted);
                        }
                        if (_tmp_7 == null) {
                            _tmpIsRestricted = null;
                        } else {
                            _tmpIsRestricted = _tmp_7 != 0;
                        }
                        final ShareToEntityInfo _tmpShareToEntityInfo;
                        if (_cursor.isNull(_cursorIndexOfDisplayName_1) && _cursor.isNull(_cursorIndexOfEmailId_1) && _cursor.isNull(_cursorIndexOfAvatarUrl_1) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCollaboratorsCount) && _cursor.isNull(_cursorIndexOfEntityLabel) && _cursor.isNull(_cursorIndexOfShareTo_1)) {
                            _tmpShareToEntityInfo = null;
                        } else {
                            final String _tmpDisplayName_1;
                            if (_cursor.isNull(_cursorIndexOfDisplayName_1)) {
                                _tmpDisplayName_1 = null;
                            } else {
                                _tmpDisplayName_1 = _cursor.getString(_cursorIndexOfDisplayName_1);
                            }
                            final String _tmpEmailId_1;
                            if (_cursor.isNull(_cursorIndexOfEmailId_1)) {
                                _tmpEmailId_1 = null;
                            } else {
                                _tmpEmailId_1 = _cursor.getString(_cursorIndexOfEmailId_1);
                            }
                            final String _tmpAvatarUrl_1;
                            if (_cursor.isNull(_cursorIndexOfAvatarUrl_1)) {
                                _tmpAvatarUrl_1 = null;
                            } else {
                                _tmpAvatarUrl_1 = _cursor.getString(_cursorIndexOfAvatarUrl_1);
                            }
                            final Long _tmpType;
                            if (_cursor.isNull(_cursorIndexOfType)) {
                                _tmpType = null;
                            } else {
                                _tmpType = _cursor.getLong(_cursorIndexOfType);
                            }
                            final Long _tmpCollaboratorsCount;
                            if (_cursor.isNull(_cursorIndexOfCollaboratorsCount)) {
                                _tmpCollaboratorsCount = null;
                            } else {
                                _tmpCollaboratorsCount = _cursor.getLong(_cursorIndexOfCollaboratorsCount);
                            }
                            final String _tmpEntityLabel;
                            if (_cursor.isNull(_cursorIndexOfEntityLabel)) {
                                _tmpEntityLabel = null;
                            } else {
                                _tmpEntityLabel = _cursor.getString(_cursorIndexOfEntityLabel);
                            }
                            final String _tmpShareTo_1;
                            if (_cursor.isNull(_cursorIndexOfShareTo_1)) {
                                _tmpShareTo_1 = null;
                            } else {
                                _tmpShareTo_1 = _cursor.getString(_cursorIndexOfShareTo_1);
                            }
                            _tmpShareToEntityInfo = new ShareToEntityInfo(_tmpDisplayName_1, _tmpEmailId_1, _tmpAvatarUrl_1, _tmpType, _tmpCollaboratorsCount, _tmpEntityLabel, _tmpShareTo_1);
                        }
                        final AppShareData _tmpAppShareData;
                        if (_cursor.isNull(_cursorIndexOfAssociationId) && _cursor.isNull(_cursorIndexOfEntityId) && _cursor.isNull(_cursorIndexOfEntityLabel_1) && _cursor.isNull(_cursorIndexOfEntityValue) && _cursor.isNull(_cursorIndexOfAppName) && _cursor.isNull(_cursorIndexOfAppType) && _cursor.isNull(_cursorIndexOfInstallationKey) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfServiceOrgTypeID)) {
                            _tmpAppShareData = null;
                        } else {
                            final Long _tmpAssociationId;
                            if (_cursor.isNull(_cursorIndexOfAssociationId)) {
                                _tmpAssociationId = null;
                            } else {
                                _tmpAssociationId = _cursor.getLong(_cursorIndexOfAssociationId);
                            }
                            final String _tmpEntityId;
                            if (_cursor.isNull(_cursorIndexOfEntityId)) {
                                _tmpEntityId = null;
                            } else {
                                _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
                            }
                            final String _tmpEntityLabel_1;
                            if (_cursor.isNull(_cursorIndexOfEntityLabel_1)) {
                                _tmpEntityLabel_1 = null;
                            } else {
                                _tmpEntityLabel_1 = _cursor.getString(_cursorIndexOfEntityLabel_1);
                            }
                            final String _tmpEntityValue;
                            if (_cursor.isNull(_cursorIndexOfEntityValue)) {
                                _tmpEntityValue = null;
                            } else {
                                _tmpEntityValue = _cursor.getString(_cursorIndexOfEntityValue);
                            }
                            final AppdataAttributes _tmpAppData;
                            if (_cursor.isNull(_cursorIndexOfAppName) && _cursor.isNull(_cursorIndexOfAppType) && _cursor.isNull(_cursorIndexOfInstallationKey) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfServiceOrgTypeID)) {
                                _tmpAppData = null;
                            } else {
                                final String _tmpAppName;
                                if (_cursor.isNull(_cursorIndexOfAppName)) {
                                    _tmpAppName = null;
                                } else {
                                    _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                                }
                                final String _tmpAppType;
                                if (_cursor.isNull(_cursorIndexOfAppType)) {
                                    _tmpAppType = null;
                                } else {
                                    _tmpAppType = _cursor.getString(_cursorIndexOfAppType);
                                }
                                final String _tmpInstallationKey;
                                if (_cursor.isNull(_cursorIndexOfInstallationKey)) {
                                    _tmpInstallationKey = null;
                                } else {
                                    _tmpInstallationKey = _cursor.getString(_cursorIndexOfInstallationKey);
                                }
                                final String _tmpDescription;
                                if (_cursor.isNull(_cursorIndexOfDescription)) {
                                    _tmpDescription = null;
                                } else {
                                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                }
                                final Integer _tmpServiceOrgTypeID;
                                if (_cursor.isNull(_cursorIndexOfServiceOrgTypeID)) {
                                    _tmpServiceOrgTypeID = null;
                                } else {
                                    _tmpServiceOrgTypeID = _cursor.getInt(_cursorIndexOfServiceOrgTypeID);
                                }
                                _tmpAppData = new AppdataAttributes(_tmpAppName, _tmpAppType, _tmpInstallationKey, _tmpDescription, _tmpServiceOrgTypeID);
                            }
                            _tmpAppShareData = new AppShareData(_tmpAppData, _tmpAssociationId, _tmpEntityId, _tmpEntityLabel_1, _tmpEntityValue);
                        }
                        // The same constructor argument order as in the other readers, with
                        // shareToEntityInfo ninth and appShareData last.
                        _item = new Permission(_tmpId, _tmpZUid, _tmpEmailId, _tmpSharedTimeInMillis, _tmpSharedBy, _tmpExpiryInMillis, _tmpRelationType, _tmpExpirationDate, _tmpShareToEntityInfo, _tmpShareToMemberType, _tmpRoleID, _tmpSharedTimeI18, _tmpSharedTime, _tmpSharedStatus, _tmpIsSharedToPartOfLib, _tmpCanLinkToDocs, _tmpOwner, _tmpAllowSharingOutside, _tmpSharedType, _tmpSendNotificationMail, _tmpSharedToEntity, _tmpDeleteFromPropagatedSpace, _tmpDisplayName, _tmpMessage, _tmpShareTo, _tmpIsExpired, _tmpSharedToMemberType, _tmpAvatarUrl, _tmpIsPasswordProtected, _tmpResourceID, _tmpPermalink, _tmpSharedByZuid, _tmpIsRestricted, _tmpAppShareData);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed after each run; the page query stays bound for later
                    // re-runs.
                    _cursor.close();
                }
            }

            // The pooled statement is returned only when the Callable is garbage-collected, for
            // the same reason as in getByResourceIdAsFlow: the Flow may re-query at any time while
            // it is alive.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // This DAO needs no type converters.
    public static List<Class<?>> getRequiredConverters() {
        // Collections.emptyList returns a shared immutable list, so a caller cannot add converters
        // to the value it receives.
        return Collections.emptyList();
    }
}
