/*
 * Stores and loads one organisation's personalisation record and its light user addon rows in a
 * Room database, mapping each object field to a table column. Writes go through insertion adapters
 * or shared statements built once in the constructor, and each write runs in its own transaction
 * that is marked successful only after the statement runs, so a thrown error rolls it back. Reads
 * acquire a pooled query, look up column indices by name, rebuild objects from the cursor, and
 * close the cursor and release the query in a finally block. A PersonalizeOrg is stored as one
 * flat row, with its Subscription and that subscription's SubscriptionLimit spread over trailing
 * columns, and its list-valued fields turned into strings by a DataConverter.
 */
package com.zoho.welvevel.admin.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.welvevel.admin.models.PersonalizeOrg;
import com.zoho.welvevel.admin.models.response.LightUserAddon;
import com.zoho.welvevel.admin.models.response.Service;
import com.zoho.welvevel.admin.models.response.Subscription;
import com.zoho.welvevel.admin.models.response.SubscriptionLimit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements PersonalizeOrgDao against the RoomDatabase given to the constructor. Every adapter
 * and shared statement is bound to that one database, and every public data method calls
 * assertNotSuspendingTransaction before it touches the database.
 */
public final class PersonalizeOrgDaoImpl implements PersonalizeOrgDao {
    /**
     * A single converter instance serves both the insert binder and getPersonalizeOrg for the
     * domain, supported-services and addon lists, so the string a list is written as is read back
     * by the same object. The LightUserAddon service list instead goes through static
     * DataConverter methods.
     */
    private final DataConverter converter = new DataConverter();
    /**
     * Used only by insert(List) to write LightUserAddon rows with INSERT OR REPLACE.
     */
    private final EntityInsertionAdapter lightUserAddonInsertAdapter;
    /**
     * Used only by deleteAllLightUserAddon. It is acquired for each call and released in a finally
     * block.
     */
    private final SharedSQLiteStatement deleteLightUserAddonStatement;
    private final SharedSQLiteStatement deletePersonalizeOrgStatement;
    /**
     * The database behind every transaction and query here. Each adapter and statement below was
     * built against this same instance in the constructor.
     */
    private final RoomDatabase database;
    /**
     * Used only by insert(PersonalizeOrg). Its bind method lays the object, including its nested
     * subscription, across 43 parameters.
     */
    private final EntityInsertionAdapter personalizeOrgInsertAdapter;
    /**
     * Shared statement for updateAddOn, reused across calls through acquire and release.
     */
    private final SharedSQLiteStatement updateUsedAddonStatement;
    /**
     * Shared statement for updateLicenseCount. Its SQL has no WHERE clause.
     */
    private final SharedSQLiteStatement updateTotalUsersStatement;

    /**
     * Maps one PersonalizeOrg to one row of the PersonalizeOrg table. The column list in
     * createQuery and the parameter indices in bind must stay in the same order, 43 in all, and
     * getPersonalizeOrg reads the same column names back. Adding a field means changing all three
     * places together.
     */
    protected class PersonalizeOrgInsertionAdapter extends EntityInsertionAdapter<PersonalizeOrg> {
        PersonalizeOrgInsertionAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            // nullif turns a bound id of 0 into NULL, so an org whose id is still 0 is written
            // with a NULL id, and what the table then does with it depends on its schema. OR
            // REPLACE means a row that clashes on a unique or primary key replaces the existing
            // row instead of failing the insert.
            return "INSERT OR REPLACE INTO `PersonalizeOrg` (`id`,`deviceIntegEnabled`,`mdmAddOnEnabled`,`owner_email`,`is_mail_integrated`,`is_reports_enabled`,`displayName`,`isExistPortal`,`ownerUserId`,`domains`,`is_new_light_user_flow_supported_org`,`max_light_user`,`downgrade_time`,`trial`,`remaining_days_to_expire`,`max_users`,`unexpired`,`plan_display_name`,`has_light_user_addon`,`extended_trial_count`,`can_add_security_policies`,`service_id`,`plan`,`can_associate_excess_users`,`has_excess_light_users`,`can_show_expiry_date`,`free_plan_id`,`expiry_date`,`light_user_supported_services`,`plan_ui_display_name`,`handle_resource_limit`,`payments_url`,`can_export`,`expired`,`isPaused`,`total_light_users`,`total_users`,`can_add_fields`,`light_user_addons`,`has_only_internal_light_user_addon`,`REPORTS`,`THIRDPARTY_APPLICATIONS`,`WORKFLOW`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, PersonalizeOrg value) {
            // Parameters 1 to 11 hold the org's own fields. Booleans are stored as 1 or 0, and a
            // null String is bound as SQL NULL rather than being turned into text.
            statement.bindLong(1, value.getId());
            statement.bindLong(2, value.isDeviceIntegEnabled() ? 1L : 0L);
            statement.bindLong(3, (long) (value.isMdmAddOnEnabled() ? 1 : 0));
            if (value.getOwnerEmail() == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, value.getOwnerEmail());
            }
            statement.bindLong(5, value.isMailIntegrated() ? 1L : 0L);
            statement.bindLong(6, value.isReportsEnabled() ? 1L : 0L);
            if (value.getDisplayName() == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, value.getDisplayName());
            }
            statement.bindLong(8, value.isExistPortal() ? 1L : 0L);
            if (value.getOwnerUserId() == null) {
                statement.bindNull(9);
            } else {
                statement.bindString(9, value.getOwnerUserId());
            }
            String domainsJson = converter.fromDomainsList(value.getDomains());
            if (domainsJson == null) {
                statement.bindNull(10);
            } else {
                statement.bindString(10, domainsJson);
            }
            statement.bindLong(11, value.getNewLightUserFlowSupportedOrg() ? 1L : 0L);
            // Parameters 12 to 43 hold the embedded Subscription. When a subscription is present,
            // parameter 12 always gets a number. getPersonalizeOrg treats the subscription as
            // absent only when all 32 of these columns are NULL, so a stored subscription always
            // reads back as non-null.
            Subscription subscription = value.getSubscription();
            if (subscription != null) {
                // max_light_user, remaining_days_to_expire, extended_trial_count and total_users
                // are bound as plain numbers with no null branch. The reader likewise reads them
                // with getInt and no isNull check.
                statement.bindLong(12, (long) subscription.getMax_light_user());
                if (subscription.getDowngrade_time() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, subscription.getDowngrade_time());
                }
                // Nullable Booleans keep three states: null is bound as NULL, true as 1 and false
                // as 0. For example, a trial of Boolean.FALSE stores 0 and reads back as false,
                // while a null trial stores NULL and reads back as null. The same pattern repeats
                // for unexpired, can_associate_excess_users, has_excess_light_users,
                // can_show_expiry_date, handle_resource_limit and can_add_fields.
                Integer subscriptionTrial = null;
                Boolean trial = subscription.getTrial();
                if (trial == null) {
                    subscriptionTrial = null;
                } else {
                    subscriptionTrial = subscription.getTrial() ? 1 : 0;
                }
                if (subscriptionTrial == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, subscriptionTrial.intValue());
                }
                statement.bindLong(15, (long) subscription.getRemaining_days_to_expire());
                // max_users is a nullable number, unlike total_users at parameter 37, so it gets a
                // NULL branch here and an isNull check on read.
                if (subscription.getMax_users() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, subscription.getMax_users());
                }
                Integer subscriptionUnexpired = null;
                Boolean unexpired = subscription.getUnexpired();
                if (unexpired == null) {
                    subscriptionUnexpired = null;
                } else {
                    subscriptionUnexpired = subscription.getUnexpired() ? 1 : 0;
                }
                if (subscriptionUnexpired == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, subscriptionUnexpired.intValue());
                }
                if (subscription.getPlan_display_name() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, subscription.getPlan_display_name());
                }
                // These two flags are bound straight as 1 or 0 with no null branch. The reader
                // turns any non-zero stored integer back into true.
                statement.bindLong(19, (long) (subscription.getHas_light_user_addon() ? 1 : 0));
                statement.bindLong(20, (long) subscription.getExtended_trial_count());
                statement.bindLong(21, (long) (subscription.getCan_add_security_policies() ? 1 : 0));
                if (subscription.getService_id() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, subscription.getService_id());
                }
                if (subscription.getPlan() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, subscription.getPlan());
                }
                Integer subscriptionCanAssociateExcessUsers = null;
                Boolean canAssociateExcessUsers = subscription.getCan_associate_excess_users();
                if (canAssociateExcessUsers == null) {
                    subscriptionCanAssociateExcessUsers = null;
                } else {
                    subscriptionCanAssociateExcessUsers = subscription.getCan_associate_excess_users() ? 1 : 0;
                }
                if (subscriptionCanAssociateExcessUsers == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, subscriptionCanAssociateExcessUsers.intValue());
                }
                Integer subscriptionHasExcessLightUsers = null;
                Boolean hasExcessLightUsers = subscription.getHas_excess_light_users();
                if (hasExcessLightUsers == null) {
                    subscriptionHasExcessLightUsers = null;
                } else {
                    subscriptionHasExcessLightUsers = subscription.getHas_excess_light_users() ? 1 : 0;
                }
                if (subscriptionHasExcessLightUsers == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, subscriptionHasExcessLightUsers.intValue());
                }
                Integer subscriptionCanShowExpiryDate = null;
                Boolean canShowExpiryDate = subscription.getCan_show_expiry_date();
                if (canShowExpiryDate == null) {
                    subscriptionCanShowExpiryDate = null;
                } else {
                    subscriptionCanShowExpiryDate = subscription.getCan_show_expiry_date() ? 1 : 0;
                }
                if (subscriptionCanShowExpiryDate == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindLong(26, subscriptionCanShowExpiryDate.intValue());
                }
                // free_plan_id and expiry_date are nullable Long values. They are stored as
                // integers, or NULL when absent, and read back with getLong.
                if (subscription.getFree_plan_id() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, subscription.getFree_plan_id().longValue());
                }
                if (subscription.getExpiry_date() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindLong(28, subscription.getExpiry_date().longValue());
                }
                // The supported-services list goes through the instance converter's
                // fromConfiguredList, and getPersonalizeOrg reverses it with toConfiguredList. A
                // null string result becomes a NULL column.
                String subscriptionLight_user_supported_services = converter.fromConfiguredList(subscription.getLight_user_supported_services());
                if (subscriptionLight_user_supported_services == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, subscriptionLight_user_supported_services);
                }
                if (subscription.getPlan_ui_display_name() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, subscription.getPlan_ui_display_name());
                }
                Integer subscriptionHandle_resource_limit = null;
                Boolean handleResourceLimit = subscription.getHandle_resource_limit();
                if (handleResourceLimit == null) {
                    subscriptionHandle_resource_limit = null;
                } else {
                    subscriptionHandle_resource_limit = subscription.getHandle_resource_limit() ? 1 : 0;
                }
                if (subscriptionHandle_resource_limit == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindLong(31, subscriptionHandle_resource_limit.intValue());
                }
                if (subscription.getPayments_url() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, subscription.getPayments_url());
                }
                // can_export, expired and paused are bound as 1 or 0 with no null state. The
                // reader rebuilds them by comparing the stored integer with zero.
                statement.bindLong(33, subscription.getCan_export() ? 1L : 0L);
                statement.bindLong(34, (long) (subscription.getExpired() ? 1 : 0));
                statement.bindLong(35, subscription.isPaused() ? 1L : 0L);
                if (subscription.getTotal_light_users() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindLong(36, subscription.getTotal_light_users());
                }
                statement.bindLong(37, (long) subscription.getTotal_users());
                Integer subscriptionCanAddFields = null;
                Boolean canAddFields = subscription.getCan_add_fields();
                if (canAddFields == null) {
                    subscriptionCanAddFields = null;
                } else {
                    subscriptionCanAddFields = subscription.getCan_add_fields() ? 1 : 0;
                }
                if (subscriptionCanAddFields == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindLong(38, subscriptionCanAddFields.intValue());
                }
                // The subscription's addon list is embedded in this row as a single string. It is
                // separate from the LightUserAddon table, which insert(List) and
                // deleteAllLightUserAddon manage on their own.
                String subscriptionLight_user_addons = converter.fromLightUserAddonsList(subscription.getLight_user_addons());
                if (subscriptionLight_user_addons == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, subscriptionLight_user_addons);
                }
                if (subscription.getHas_only_internal_light_user_addon() == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindString(40, subscription.getHas_only_internal_light_user_addon());
                }
                // Parameters 41 to 43 hold the nested SubscriptionLimit. A present limit always
                // binds parameter 42 as a number, so getPersonalizeOrg, which drops the limit only
                // when all three columns are NULL, always rebuilds a limit that was stored.
                SubscriptionLimit subscriptionLimit = subscription.getSubscriptionLimit();
                if (subscriptionLimit != null) {
                    if (subscriptionLimit.getREPORTS() == null) {
                        statement.bindNull(41);
                    } else {
                        statement.bindString(41, subscriptionLimit.getREPORTS());
                    }
                    statement.bindLong(42, (long) subscriptionLimit.getTHIRDPARTY_APPLICATIONS());
                    if (subscriptionLimit.getWORKFLOW() == null) {
                        statement.bindNull(43);
                        // Both branches return here, skipping the NULL filling below. That filling
                        // applies only when the limit is absent.
                        return;
                    } else {
                        statement.bindString(43, subscriptionLimit.getWORKFLOW());
                        return;
                    }
                }
                // With no limit, its three columns are NULL, which getPersonalizeOrg reads back as
                // a null SubscriptionLimit inside a non-null Subscription.
                statement.bindNull(41);
                statement.bindNull(42);
                statement.bindNull(43);
                return;
            }
            // With no subscription, every parameter from 12 through 43 gets an explicit NULL. That
            // all-NULL pattern is exactly what getPersonalizeOrg checks for to return a null
            // Subscription.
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
        }
    }

    /**
     * Maps one LightUserAddon to a row of the LightUserAddon table. There are eight parameters, in
     * the same order as the column list in createQuery and the names that getAddOns and
     * getLightUserAddOn read back.
     */
    protected class LightUserAddonInsertionAdapter extends EntityInsertionAdapter<LightUserAddon> {
        LightUserAddonInsertionAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            // A row that clashes with an existing one on a unique or primary key replaces it
            // instead of failing. Which columns are keys is set by the table's schema.
            return "INSERT OR REPLACE INTO `LightUserAddon` (`addon_id`,`addon_name`,`addon_display_name`,`is_internal`,`total_addon_value`,`used_addon_value`,`light_user_addon_supported_services_details`,`addon_description`) VALUES (?,?,?,?,?,?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, LightUserAddon value) {
            // addon_id may be bound as NULL. Rows stored that way can never be reached by
            // updateAddOn or getLightUserAddOn, because their addon_id=? comparison is never true
            // against NULL.
            if (value.getAddon_id() == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, value.getAddon_id());
            }
            if (value.getAddon_name() == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, value.getAddon_name());
            }
            if (value.getAddon_display_name() == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, value.getAddon_display_name());
            }
            // is_internal is stored as 1 or 0. The two counts are stored as plain integers and
            // read back with getInt.
            statement.bindLong(4, value.is_internal() ? 1L : 0L);
            statement.bindLong(5, (long) value.getTotal_addon_value());
            statement.bindLong(6, (long) value.getUsed_addon_value());
            // The supported-service details list is stored as a string from the static
            // fromServiceList. Both readers pass the stored string, possibly null, to
            // toServiceList.
            String light_user_addon_supported_services_detailsJson = DataConverter.fromServiceList(value.getLight_user_addon_supported_services_details());
            if (light_user_addon_supported_services_detailsJson == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, light_user_addon_supported_services_detailsJson);
            }
            if (value.getAddon_description() == null) {
                statement.bindNull(8);
            } else {
                statement.bindString(8, value.getAddon_description());
            }
        }
    }

    /**
     * Empties PersonalizeOrg only. LightUserAddon rows are cleared separately by
     * deleteAllLightUserAddon.
     */
    protected class DeletePersonalizeOrgStatement extends SharedSQLiteStatement {
        DeletePersonalizeOrgStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "DELETE  FROM PersonalizeOrg";
        }
    }

    /**
     * Parameter 1 is the new used_addon_value and parameter 2 the addon_id to match. updateAddOn
     * binds them in that order.
     */
    protected class UpdateUsedAddonStatement extends SharedSQLiteStatement {
        UpdateUsedAddonStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "Update LightUserAddon set used_addon_value =? where addon_id=?";
        }
    }

    /**
     * With no WHERE clause, this overwrites total_users on every PersonalizeOrg row at once.
     */
    protected class UpdateTotalUsersStatement extends SharedSQLiteStatement {
        UpdateTotalUsersStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "Update PersonalizeOrg set total_users=?";
        }
    }

    /**
     * Empties LightUserAddon only. The addon list embedded in the PersonalizeOrg row is left as it
     * was.
     */
    protected class DeleteLightUserAddonStatement extends SharedSQLiteStatement {
        DeleteLightUserAddonStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "DELETE  FROM LightUserAddon";
        }
    }

    /**
     * Builds every adapter and shared statement once against the given database. Every later call
     * on this instance reuses them, so they all share that database's connection and transactions.
     */
    public PersonalizeOrgDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.personalizeOrgInsertAdapter = new PersonalizeOrgInsertionAdapter(__db);
        this.lightUserAddonInsertAdapter = new LightUserAddonInsertionAdapter(__db);
        this.deletePersonalizeOrgStatement = new DeletePersonalizeOrgStatement(__db);
        this.updateUsedAddonStatement = new UpdateUsedAddonStatement(__db);
        this.updateTotalUsersStatement = new UpdateTotalUsersStatement(__db);
        this.deleteLightUserAddonStatement = new DeleteLightUserAddonStatement(__db);
    }

    /**
     * Returns the JDK's shared immutable empty list as a raw List. Calling add on it throws
     * UnsupportedOperationException, so callers must copy it before changing it.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }

    /**
     * Writes one org, with its subscription columns, in its own transaction. If the insert throws,
     * setTransactionSuccessful is skipped, and endTransaction rolls the write back before the
     * exception propagates.
     */
    @Override
    public void insert(PersonalizeOrg org) {
        // Room's guard against this blocking call being made inside a suspending transaction. Each
        // data method here runs it first.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.personalizeOrgInsertAdapter.insert(org);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Writes all addons in a single transaction, so a failure on any one of them rolls back the
     * whole list. An empty list inserts no rows.
     */
    @Override
    public void insert(List<LightUserAddon> addons) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.lightUserAddonInsertAdapter.insert(addons);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes every PersonalizeOrg row. The statement is acquired before the transaction and
     * released in finally after endTransaction, so it goes back for reuse even when the delete
     * throws.
     */
    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deletePersonalizeOrgStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deletePersonalizeOrgStatement.release(_stmt);
        }
    }

    /**
     * Sets used_addon_value on the rows whose addon_id equals userAddonId. For example,
     * updateAddOn(3, "a") sets the value to 3 on rows with addon_id "a", and changes nothing if
     * none match. A null id binds NULL, and since addon_id=NULL is never true in SQL, no row
     * changes. Both values are bound before the transaction begins.
     */
    @Override
    public void updateAddOn(int useAddonValue, String userAddonId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.updateUsedAddonStatement.acquire();
        _stmt.bindLong(1, (long) useAddonValue);
        if (userAddonId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, userAddonId);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateUsedAddonStatement.release(_stmt);
        }
    }

    /**
     * Writes licenseCount into total_users on every row. Because total_users is one of the
     * embedded subscription columns, a row stored with a null Subscription will, after this call,
     * read back from getPersonalizeOrg with a Subscription, since its subscription columns are no
     * longer all NULL.
     */
    @Override
    public void updateLicenseCount(int licenseCount) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.updateTotalUsersStatement.acquire();
        _stmt.bindLong(1, (long) licenseCount);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateTotalUsersStatement.release(_stmt);
        }
    }

    /**
     * Deletes every LightUserAddon row in one transaction, releasing the shared statement in
     * finally so it can be acquired again.
     */
    @Override
    public void deleteAllLightUserAddon() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteLightUserAddonStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteLightUserAddonStatement.release(_stmt);
        }
    }

    /**
     * Reads the whole LightUserAddon table in whatever order the cursor returns, since there is no
     * ORDER BY. An empty table yields an empty ArrayList, not null.
     */
    @Override
    public List<LightUserAddon> getAddOns() {
        String _tmpAddon_id;
        String _tmpAddon_name;
        String _tmpAddon_display_name;
        String _tmpLight_user_addon_supported_services_details;
        String _tmpAddon_description;
        // Pooled query with no arguments. The finally block releases it back to the pool after the
        // cursor is closed.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LightUserAddon", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Indices are looked up once by column name. If any of these columns is missing, this
            // throws before any row is read, and the finally block still closes the cursor.
            int _cursorIndexOfAddonId = CursorUtil.getColumnIndexOrThrow(_cursor, "addon_id");
            int _cursorIndexOfAddonName = CursorUtil.getColumnIndexOrThrow(_cursor, "addon_name");
            int _cursorIndexOfAddonDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "addon_display_name");
            int _cursorIndexOfIsInternal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_internal");
            int _cursorIndexOfTotalAddonValue = CursorUtil.getColumnIndexOrThrow(_cursor, "total_addon_value");
            int _cursorIndexOfUsedAddonValue = CursorUtil.getColumnIndexOrThrow(_cursor, "used_addon_value");
            int _cursorIndexOfLightUserAddonSupportedServicesDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "light_user_addon_supported_services_details");
            int _cursorIndexOfAddonDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "addon_description");
            // The list is sized to the cursor's row count, so it holds one element per row without
            // growing.
            List<LightUserAddon> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                if (_cursor.isNull(_cursorIndexOfAddonId)) {
                    _tmpAddon_id = null;
                } else {
                    _tmpAddon_id = _cursor.getString(_cursorIndexOfAddonId);
                }
                if (_cursor.isNull(_cursorIndexOfAddonName)) {
                    _tmpAddon_name = null;
                } else {
                    _tmpAddon_name = _cursor.getString(_cursorIndexOfAddonName);
                }
                if (_cursor.isNull(_cursorIndexOfAddonDisplayName)) {
                    _tmpAddon_display_name = null;
                } else {
                    _tmpAddon_display_name = _cursor.getString(_cursorIndexOfAddonDisplayName);
                }
                // Any non-zero integer in is_internal reads as true. The two counts are read as
                // plain ints with no null check.
                boolean _tmpIs_internal = _cursor.getInt(_cursorIndexOfIsInternal) != 0;
                int _tmpTotal_addon_value = _cursor.getInt(_cursorIndexOfTotalAddonValue);
                int _tmpUsed_addon_value = _cursor.getInt(_cursorIndexOfUsedAddonValue);
                if (_cursor.isNull(_cursorIndexOfLightUserAddonSupportedServicesDetails)) {
                    _tmpLight_user_addon_supported_services_details = null;
                } else {
                    _tmpLight_user_addon_supported_services_details = _cursor.getString(_cursorIndexOfLightUserAddonSupportedServicesDetails);
                }
                // The stored string, or null, is turned back into a service list by the static
                // converter, reversing fromServiceList from the insert.
                List<Service> _tmpServices = DataConverter.toServiceList(_tmpLight_user_addon_supported_services_details);
                if (_cursor.isNull(_cursorIndexOfAddonDescription)) {
                    _tmpAddon_description = null;
                } else {
                    _tmpAddon_description = _cursor.getString(_cursorIndexOfAddonDescription);
                }
                _result.add(new LightUserAddon(_tmpAddon_id, _tmpAddon_name, _tmpAddon_display_name, _tmpIs_internal, _tmpTotal_addon_value, _tmpUsed_addon_value, _tmpServices, _tmpAddon_description));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row whose addon_id equals addonId, or null when none does. A null addonId
     * binds NULL, which matches no row, so the result is null.
     */
    @Override
    public LightUserAddon getLightUserAddOn(String addonId) {
        LightUserAddon _result;
        String _tmpLight_user_addon_supported_services_details;
        String _tmpAddon_name;
        String _tmpAddon_id;
        String _tmpAddon_description;
        // The SQL has one placeholder, so the pooled query is acquired with an argument count of 1
        // before addonId is bound to it.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LightUserAddon where addon_id=?", 1);
        if (addonId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, addonId);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfAddonId = CursorUtil.getColumnIndexOrThrow(_cursor, "addon_id");
            int _cursorIndexOfAddonName = CursorUtil.getColumnIndexOrThrow(_cursor, "addon_name");
            int _cursorIndexOfAddonDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "addon_display_name");
            int _cursorIndexOfIsInternal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_internal");
            int _cursorIndexOfTotalAddonValue = CursorUtil.getColumnIndexOrThrow(_cursor, "total_addon_value");
            int _cursorIndexOfUsedAddonValue = CursorUtil.getColumnIndexOrThrow(_cursor, "used_addon_value");
            int _cursorIndexOfLightUserAddonSupportedServicesDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "light_user_addon_supported_services_details");
            int _cursorIndexOfAddonDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "addon_description");
            // moveToFirst is false on an empty result, which gives null. If several rows shared
            // the id, only the first one the cursor returns is used.
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(_cursorIndexOfAddonId)) {
                    _tmpAddon_id = null;
                } else {
                    _tmpAddon_id = _cursor.getString(_cursorIndexOfAddonId);
                }
                // The display name starts as null and is replaced only when the column holds a
                // value. The result is the same as the explicit branches used for the other
                // nullable strings.
                String _tmpAddon_display_name = null;
                if (_cursor.isNull(_cursorIndexOfAddonName)) {
                    _tmpAddon_name = null;
                } else {
                    _tmpAddon_name = _cursor.getString(_cursorIndexOfAddonName);
                }
                if (!_cursor.isNull(_cursorIndexOfAddonDisplayName)) {
                    _tmpAddon_display_name = _cursor.getString(_cursorIndexOfAddonDisplayName);
                }
                boolean _tmpIs_internal = _cursor.getInt(_cursorIndexOfIsInternal) != 0;
                int _tmpTotal_addon_value = _cursor.getInt(_cursorIndexOfTotalAddonValue);
                int _tmpUsed_addon_value = _cursor.getInt(_cursorIndexOfUsedAddonValue);
                if (_cursor.isNull(_cursorIndexOfLightUserAddonSupportedServicesDetails)) {
                    _tmpLight_user_addon_supported_services_details = null;
                } else {
                    _tmpLight_user_addon_supported_services_details = _cursor.getString(_cursorIndexOfLightUserAddonSupportedServicesDetails);
                }
                List<Service> _tmpServices = DataConverter.toServiceList(_tmpLight_user_addon_supported_services_details);
                if (_cursor.isNull(_cursorIndexOfAddonDescription)) {
                    _tmpAddon_description = null;
                } else {
                    _tmpAddon_description = _cursor.getString(_cursorIndexOfAddonDescription);
                }
                _result = new LightUserAddon(_tmpAddon_id, _tmpAddon_name, _tmpAddon_display_name, _tmpIs_internal, _tmpTotal_addon_value, _tmpUsed_addon_value, _tmpServices, _tmpAddon_description);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Rebuilds the stored org from the first row of the table, or returns null when the table is
     * empty. With no ORDER BY, which row comes first is not fixed if the table ever holds more
     * than one.
     */
    @Override
    public PersonalizeOrg getPersonalizeOrg() {
        Subscription subscriptionResult;
        SubscriptionLimit _relation;
        PersonalizeOrg _result;
        PersonalizeOrg _org;
        Integer _tmpTrial;
        Integer _tmpUnexpired;
        Integer _tmpCanAssociateExcessUsers;
        Integer _tmpHasExcessLightUsers;
        Integer _tmpCanShowExpiryDate;
        Integer _tmpHandleResourceLimit;
        Integer _tmpCanAddFields;
        String _tmpDomains;
        String _tmpLightUserSupportedServices;
        String _tmpLightUserAddons;
        // Pooled query with no arguments, released in the finally block after the cursor is
        // closed.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PersonalizeOrg", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // All 43 column indices are resolved up front. A table lacking any of them throws
            // here, before a row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfDeviceIntegEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIntegEnabled");
            int _cursorIndexOfMdmAddOnEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "mdmAddOnEnabled");
            int _cursorIndexOfOwnerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_email");
            int _cursorIndexOfIsMailIntegrated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mail_integrated");
            int _cursorIndexOfIsReportsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reports_enabled");
            int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
            int _cursorIndexOfIsExistPortal = CursorUtil.getColumnIndexOrThrow(_cursor, "isExistPortal");
            int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
            int _cursorIndexOfDomains = CursorUtil.getColumnIndexOrThrow(_cursor, "domains");
            int _cursorIndexOfNewLightUserFlowSupportedOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new_light_user_flow_supported_org");
            int _cursorIndexOfMaxLightUser = CursorUtil.getColumnIndexOrThrow(_cursor, "max_light_user");
            int _cursorIndexOfDowngradeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downgrade_time");
            int _cursorIndexOfTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "trial");
            int _cursorIndexOfRemainingDaysToExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_days_to_expire");
            int _cursorIndexOfMaxUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "max_users");
            int _cursorIndexOfUnexpired = CursorUtil.getColumnIndexOrThrow(_cursor, "unexpired");
            int _cursorIndexOfPlanDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_display_name");
            int _cursorIndexOfHasLightUserAddon = CursorUtil.getColumnIndexOrThrow(_cursor, "has_light_user_addon");
            int _cursorIndexOfExtendedTrialCount = CursorUtil.getColumnIndexOrThrow(_cursor, "extended_trial_count");
            int _cursorIndexOfCanAddSecurityPolicies = CursorUtil.getColumnIndexOrThrow(_cursor, "can_add_security_policies");
            int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
            int _cursorIndexOfPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "plan");
            int _cursorIndexOfCanAssociateExcessUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "can_associate_excess_users");
            int _cursorIndexOfHasExcessLightUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "has_excess_light_users");
            int _cursorIndexOfCanShowExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "can_show_expiry_date");
            int _cursorIndexOfFreePlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "free_plan_id");
            int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
            int _cursorIndexOfLightUserSupportedServices = CursorUtil.getColumnIndexOrThrow(_cursor, "light_user_supported_services");
            int _cursorIndexOfPlanUiDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_ui_display_name");
            int _cursorIndexOfHandleResourceLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "handle_resource_limit");
            int _cursorIndexOfPaymentsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "payments_url");
            int _cursorIndexOfCanExport = CursorUtil.getColumnIndexOrThrow(_cursor, "can_export");
            int _cursorIndexOfExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "expired");
            int _cursorIndexOfIsPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaused");
            int _cursorIndexOfTotalLightUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "total_light_users");
            int _cursorIndexOfTotalUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "total_users");
            int _cursorIndexOfCanAddFields = CursorUtil.getColumnIndexOrThrow(_cursor, "can_add_fields");
            int _cursorIndexOfLightUserAddons = CursorUtil.getColumnIndexOrThrow(_cursor, "light_user_addons");
            int _cursorIndexOfHasOnlyInternalLightUserAddon = CursorUtil.getColumnIndexOrThrow(_cursor, "has_only_internal_light_user_addon");
            int _cursorIndexOfREPORTS = CursorUtil.getColumnIndexOrThrow(_cursor, "REPORTS");
            int _cursorIndexOfTHIRDPARTYAPPLICATIONS = CursorUtil.getColumnIndexOrThrow(_cursor, "THIRDPARTY_APPLICATIONS");
            int _cursorIndexOfWORKFLOW = CursorUtil.getColumnIndexOrThrow(_cursor, "WORKFLOW");
            if (_cursor.moveToFirst()) {
                // The embedded subscription is only created when at least one of its columns is set
                if (_cursor.isNull(_cursorIndexOfMaxLightUser) && _cursor.isNull(_cursorIndexOfDowngradeTime) && _cursor.isNull(_cursorIndexOfTrial) && _cursor.isNull(_cursorIndexOfRemainingDaysToExpire) && _cursor.isNull(_cursorIndexOfMaxUsers) && _cursor.isNull(_cursorIndexOfUnexpired) && _cursor.isNull(_cursorIndexOfPlanDisplayName) && _cursor.isNull(_cursorIndexOfHasLightUserAddon) && _cursor.isNull(_cursorIndexOfExtendedTrialCount) && _cursor.isNull(_cursorIndexOfCanAddSecurityPolicies) && _cursor.isNull(_cursorIndexOfServiceId) && _cursor.isNull(_cursorIndexOfPlan) && _cursor.isNull(_cursorIndexOfCanAssociateExcessUsers) && _cursor.isNull(_cursorIndexOfHasExcessLightUsers) && _cursor.isNull(_cursorIndexOfCanShowExpiryDate) && _cursor.isNull(_cursorIndexOfFreePlanId) && _cursor.isNull(_cursorIndexOfExpiryDate) && _cursor.isNull(_cursorIndexOfLightUserSupportedServices) && _cursor.isNull(_cursorIndexOfPlanUiDisplayName) && _cursor.isNull(_cursorIndexOfHandleResourceLimit) && _cursor.isNull(_cursorIndexOfPaymentsUrl) && _cursor.isNull(_cursorIndexOfCanExport) && _cursor.isNull(_cursorIndexOfExpired) && _cursor.isNull(_cursorIndexOfIsPaused) && _cursor.isNull(_cursorIndexOfTotalLightUsers) && _cursor.isNull(_cursorIndexOfTotalUsers) && _cursor.isNull(_cursorIndexOfCanAddFields) && _cursor.isNull(_cursorIndexOfLightUserAddons) && _cursor.isNull(_cursorIndexOfHasOnlyInternalLightUserAddon) && _cursor.isNull(_cursorIndexOfREPORTS) && _cursor.isNull(_cursorIndexOfTHIRDPARTYAPPLICATIONS) && _cursor.isNull(_cursorIndexOfWORKFLOW)) {
                    // This mirrors bind. An absent Subscription wrote NULL into every one of these
                    // columns, while a present one always wrote max_light_user, so null survives
                    // the round trip as null and a stored subscription as non-null.
                    subscriptionResult = null;
                } else {
                    Subscription subscription = new Subscription();
                    // Columns that bind always fills when a subscription exists, such as
                    // max_light_user, are read with getInt directly. Only columns that bind may
                    // leave NULL are tested with isNull first.
                    subscription.setMax_light_user(_cursor.getInt(_cursorIndexOfMaxLightUser));
                    subscription.setDowngrade_time(_cursor.isNull(_cursorIndexOfDowngradeTime) ? null : _cursor.getString(_cursorIndexOfDowngradeTime));
                    if (_cursor.isNull(_cursorIndexOfTrial)) {
                        _tmpTrial = null;
                    } else {
                        _tmpTrial = Integer.valueOf(_cursor.getInt(_cursorIndexOfTrial));
                    }
                    // A stored 1, 0 or NULL becomes true, false or null. For example, a stored 0
                    // becomes Integer 0 and then false, while NULL skips getInt and stays null.
                    subscription.setTrial(_tmpTrial == null ? null : _tmpTrial.intValue() != 0);
                    subscription.setRemaining_days_to_expire(_cursor.getInt(_cursorIndexOfRemainingDaysToExpire));
                    subscription.setMax_users(_cursor.isNull(_cursorIndexOfMaxUsers) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfMaxUsers)));
                    if (_cursor.isNull(_cursorIndexOfUnexpired)) {
                        _tmpUnexpired = null;
                    } else {
                        _tmpUnexpired = Integer.valueOf(_cursor.getInt(_cursorIndexOfUnexpired));
                    }
                    subscription.setUnexpired(_tmpUnexpired == null ? null : _tmpUnexpired.intValue() != 0);
                    subscription.setPlan_display_name(_cursor.isNull(_cursorIndexOfPlanDisplayName) ? null : _cursor.getString(_cursorIndexOfPlanDisplayName));
                    subscription.setHas_light_user_addon(_cursor.getInt(_cursorIndexOfHasLightUserAddon) != 0);
                    subscription.setExtended_trial_count(_cursor.getInt(_cursorIndexOfExtendedTrialCount));
                    subscription.setCan_add_security_policies(_cursor.getInt(_cursorIndexOfCanAddSecurityPolicies) != 0);
                    subscription.setService_id(_cursor.isNull(_cursorIndexOfServiceId) ? null : _cursor.getString(_cursorIndexOfServiceId));
                    subscription.setPlan(_cursor.isNull(_cursorIndexOfPlan) ? null : _cursor.getString(_cursorIndexOfPlan));
                    if (_cursor.isNull(_cursorIndexOfCanAssociateExcessUsers)) {
                        _tmpCanAssociateExcessUsers = null;
                    } else {
                        _tmpCanAssociateExcessUsers = Integer.valueOf(_cursor.getInt(_cursorIndexOfCanAssociateExcessUsers));
                    }
                    subscription.setCan_associate_excess_users(_tmpCanAssociateExcessUsers == null ? null : _tmpCanAssociateExcessUsers.intValue() != 0);
                    if (_cursor.isNull(_cursorIndexOfHasExcessLightUsers)) {
                        _tmpHasExcessLightUsers = null;
                    } else {
                        _tmpHasExcessLightUsers = Integer.valueOf(_cursor.getInt(_cursorIndexOfHasExcessLightUsers));
                    }
                    subscription.setHas_excess_light_users(_tmpHasExcessLightUsers == null ? null : _tmpHasExcessLightUsers.intValue() != 0);
                    if (_cursor.isNull(_cursorIndexOfCanShowExpiryDate)) {
                        _tmpCanShowExpiryDate = null;
                    } else {
                        _tmpCanShowExpiryDate = Integer.valueOf(_cursor.getInt(_cursorIndexOfCanShowExpiryDate));
                    }
                    subscription.setCan_show_expiry_date(_tmpCanShowExpiryDate == null ? null : _tmpCanShowExpiryDate.intValue() != 0);
                    // Both are read as Long through getLong, matching the longValue binding in the
                    // insert, and stay null when the column is NULL.
                    subscription.setFree_plan_id(_cursor.isNull(_cursorIndexOfFreePlanId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfFreePlanId)));
                    subscription.setExpiry_date(_cursor.isNull(_cursorIndexOfExpiryDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfExpiryDate)));
                    if (_cursor.isNull(_cursorIndexOfLightUserSupportedServices)) {
                        _tmpLightUserSupportedServices = null;
                    } else {
                        _tmpLightUserSupportedServices = _cursor.getString(_cursorIndexOfLightUserSupportedServices);
                    }
                    // The instance converter reverses the string written by fromConfiguredList. It
                    // receives null when the column was NULL.
                    subscription.setLight_user_supported_services(this.converter.toConfiguredList(_tmpLightUserSupportedServices));
                    subscription.setPlan_ui_display_name(_cursor.isNull(_cursorIndexOfPlanUiDisplayName) ? null : _cursor.getString(_cursorIndexOfPlanUiDisplayName));
                    if (_cursor.isNull(_cursorIndexOfHandleResourceLimit)) {
                        _tmpHandleResourceLimit = null;
                    } else {
                        _tmpHandleResourceLimit = Integer.valueOf(_cursor.getInt(_cursorIndexOfHandleResourceLimit));
                    }
                    subscription.setHandle_resource_limit(_tmpHandleResourceLimit == null ? null : _tmpHandleResourceLimit.intValue() != 0);
                    subscription.setPayments_url(_cursor.isNull(_cursorIndexOfPaymentsUrl) ? null : _cursor.getString(_cursorIndexOfPaymentsUrl));
                    subscription.setCan_export(_cursor.getInt(_cursorIndexOfCanExport) != 0);
                    subscription.setExpired(_cursor.getInt(_cursorIndexOfExpired) != 0);
                    subscription.setPaused(_cursor.getInt(_cursorIndexOfIsPaused) != 0);
                    subscription.setTotal_light_users(_cursor.isNull(_cursorIndexOfTotalLightUsers) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfTotalLightUsers)));
                    subscription.setTotal_users(_cursor.getInt(_cursorIndexOfTotalUsers));
                    if (_cursor.isNull(_cursorIndexOfCanAddFields)) {
                        _tmpCanAddFields = null;
                    } else {
                        _tmpCanAddFields = Integer.valueOf(_cursor.getInt(_cursorIndexOfCanAddFields));
                    }
                    subscription.setCan_add_fields(_tmpCanAddFields == null ? null : _tmpCanAddFields.intValue() != 0);
                    if (_cursor.isNull(_cursorIndexOfLightUserAddons)) {
                        _tmpLightUserAddons = null;
                    } else {
                        _tmpLightUserAddons = _cursor.getString(_cursorIndexOfLightUserAddons);
                    }
                    // The addon list comes from this row's embedded string, not from the
                    // LightUserAddon table, so the two can differ.
                    subscription.setLight_user_addons(this.converter.toLightUserAddonsList(_tmpLightUserAddons));
                    subscription.setHas_only_internal_light_user_addon(_cursor.isNull(_cursorIndexOfHasOnlyInternalLightUserAddon) ? null : _cursor.getString(_cursorIndexOfHasOnlyInternalLightUserAddon));
                    // The limit columns are checked as a group. A limit stored by bind always has
                    // THIRDPARTY_APPLICATIONS set, so a limit that was written comes back
                    // non-null, and one that was absent comes back null.
                    if (_cursor.isNull(_cursorIndexOfREPORTS) && _cursor.isNull(_cursorIndexOfTHIRDPARTYAPPLICATIONS) && _cursor.isNull(_cursorIndexOfWORKFLOW)) {
                        _relation = null;
                    } else {
                        _relation = new SubscriptionLimit();
                        _relation.setREPORTS(_cursor.isNull(_cursorIndexOfREPORTS) ? null : _cursor.getString(_cursorIndexOfREPORTS));
                        _relation.setTHIRDPARTY_APPLICATIONS(_cursor.getInt(_cursorIndexOfTHIRDPARTYAPPLICATIONS));
                        _relation.setWORKFLOW(_cursor.isNull(_cursorIndexOfWORKFLOW) ? null : _cursor.getString(_cursorIndexOfWORKFLOW));
                    }
                    // The limit is set even when null, so the returned Subscription reflects
                    // exactly what the row holds.
                    subscription.setSubscriptionLimit(_relation);
                    subscriptionResult = subscription;
                }
                // The org's own fields are read whether or not a subscription was found. Each
                // boolean is true for any non-zero stored integer.
                _org = new PersonalizeOrg();
                _org.setId(_cursor.getInt(_cursorIndexOfId));
                _org.setDeviceIntegEnabled(_cursor.getInt(_cursorIndexOfDeviceIntegEnabled) != 0);
                _org.setMdmAddOnEnabled(_cursor.getInt(_cursorIndexOfMdmAddOnEnabled) != 0);
                _org.setOwnerEmail(_cursor.isNull(_cursorIndexOfOwnerEmail) ? null : _cursor.getString(_cursorIndexOfOwnerEmail));
                _org.setMailIntegrated(_cursor.getInt(_cursorIndexOfIsMailIntegrated) != 0);
                _org.setReportsEnabled(_cursor.getInt(_cursorIndexOfIsReportsEnabled) != 0);
                _org.setDisplayName(_cursor.isNull(_cursorIndexOfDisplayName) ? null : _cursor.getString(_cursorIndexOfDisplayName));
                _org.setExistPortal(_cursor.getInt(_cursorIndexOfIsExistPortal) != 0);
                _org.setOwnerUserId(_cursor.isNull(_cursorIndexOfOwnerUserId) ? null : _cursor.getString(_cursorIndexOfOwnerUserId));
                if (_cursor.isNull(_cursorIndexOfDomains)) {
                    _tmpDomains = null;
                } else {
                    _tmpDomains = _cursor.getString(_cursorIndexOfDomains);
                }
                // The converter rebuilds the domain list from the stored string. It is given null
                // when the column was NULL.
                _org.setDomains(this.converter.toDomainsList(_tmpDomains));
                _org.setNewLightUserFlowSupportedOrg(_cursor.getInt(_cursorIndexOfNewLightUserFlowSupportedOrg) != 0);
                // This may be null when every subscription column was NULL, which is how an org
                // inserted without a subscription reads back.
                _org.setSubscription(subscriptionResult);
                _result = _org;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released, on both the normal and the
            // exception path.
            _cursor.close();
            _statement.release();
        }
    }
}
