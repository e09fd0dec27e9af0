/*
 * Room access to the cached UserDB table: replacing inserts, status and org filters, name
 * searches, the latest users from RecentlySearchedTable, and single-field updates keyed by zuid.
 * Most lists are sorted by display_name.
 */
package com.zoho.welvevel.admin.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zoho.welvevel.admin.models.Email;
import com.zoho.welvevel.admin.models.User;
import com.zoho.welvevel.admin.models.response.LightUserAddon;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface UserDao {

    /**
     * REPLACE overwrites users whose key is already stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<User> users);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(User user);

    /**
     * Writes one CacheEntry row, replacing any with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRecentlySearchedUser(CacheEntry user);

    @Query("DELETE  FROM UserDB")
    void deleteAll();

    /**
     * Deletes only when the user is still Invited; an active user with this zuid is kept.
     */
    @Query("DELETE FROM UserDB WHERE zuid = :zuid AND member_status = \"Invited\"")
    void deletePendingUser(String zuid);

    @Query("UPDATE UserDB SET access_timestamp = :epochTime WHERE zuid = :userId")
    void updateUserAccessedTimeStamp(int epochTime, String userId);

    /**
     * For a primitive int result, Room returns 0 when no row matches.
     */
    @Query("SELECT access_timestamp FROM UserDB WHERE zuid = :userId")
    int getLastAccessedTime(String userId);

    /**
     * Takes the three newest USER entries by accessed_time; the outer query has no ORDER BY, so
     * the users come back unordered.
     */
    @Query("SELECT * FROM UserDB WHERE zuid " +
            "IN (SELECT entityId FROM RecentlySearchedTable WHERE entityType" +
            " = \"USER\" ORDER BY accessed_time DESC LIMIT 3)")
    List<User> getRecentlySearchedUser();

    /**
     * Same selection as getRecentlySearchedUser but returns only the zuids.
     */
    @Query("SELECT zuid FROM UserDB WHERE zuid " +
            "IN (SELECT entityId FROM RecentlySearchedTable WHERE entityType" +
            " = \"USER\" ORDER BY accessed_time DESC LIMIT 3)")
    List<String> getRecentlySearchedUsersZuId();

    @Query("SELECT * FROM UserDB WHERE zuid = :userId")
    User getUser(String userId);

    @Query("SELECT * FROM UserDB ORDER BY display_name ASC")
    List<User> getAllUsers();

    /**
     * Filters by the is_active flag, not by member_status.
     */
    @Query("SELECT * FROM UserDB WHERE is_active = :status " +
            "ORDER BY display_name ASC")
    List<User> getUsers(boolean status);

    @Query("SELECT * FROM UserDB WHERE org_id = :orgId AND is_active = :status " +
            "ORDER BY display_name ASC")
    List<User> getUsers(String orgId, boolean status);

    @Query("SELECT * FROM UserDB WHERE org_id = :orgId " +
            "AND display_name LIKE :searchKey AND member_status = \"Active\"" + " " +
            "OR member_status = \"Disabled\" " + "ORDER BY display_name ASC")
    List<User> getSearchedActiveInactiveUser(String orgId, String searchKey);

    @Query("SELECT * FROM UserDB WHERE org_id = :orgId " +
            "AND display_name LIKE :searchKey AND member_status = \"Invited\"" + " " +
            "OR is_confirmed = false ORDER BY display_name ASC")
    List<User> getSearchedPendingandExternalUser(String orgId, String searchKey);

    /**
     * The caller supplies the LIKE wildcards; matching ignores case for ASCII letters.
     */
    @Query("SELECT * FROM UserDB WHERE display_name  LIKE :searchKey  ORDER BY display_name ASC")
    List<User> getSearchedUsers(String searchKey);

    @Query("SELECT * FROM UserDB WHERE org_id = :orgId AND member_status = \"Active\" " +
            "OR member_status = \"Disabled\" ORDER BY display_name ASC")
    List<User> getActiveandInactiveUsers(String orgId);

    @Query("SELECT * FROM UserDB WHERE org_id = :orgId AND is_confirmed = false " +
            "OR member_status = \"Invited\" ORDER BY display_name ASC")
    List<User> getPendingAndExternalUsers(String orgId);

    /**
     * Users of one org who are both unconfirmed and still Invited.
     */
    @Query("SELECT * FROM UserDB WHERE is_confirmed = FALSE AND org_id = :orgId " +
            "AND member_status = \"Invited\"")
    List<User> getInvitedUser(String orgId);

    /**
     * Invited users across every org.
     */
    @Query("SELECT * FROM UserDB WHERE member_status = \"Invited\"")
    List<User> getInvitedUser();

    /**
     * The first argument is the status string written, compared elsewhere with values such as
     * "Active", "Disabled" and "Invited".
     */
    @Query("UPDATE UserDB SET member_status = :enabled WHERE zuid = :zuid")
    void updatePendingUserStatus(String enabled, String zuid);

    @Query("UPDATE UserDB SET display_name = :name  WHERE zuid = :zuid AND org_id = :orgId")
    void updateUserName(String name, String zuid, String orgId);

    /**
     * The same name goes into both display_name and first_name.
     */
    @Query("UPDATE UserDB SET display_name = :name, first_name = :name  WHERE zuid = :zuid " +
            "AND org_id = :orgId")
    void updatePendingUserName(String name, String zuid, String orgId);

    @Query("SELECT * FROM UserDB WHERE zuid = :zuid")
    User getPendingUser(String zuid);

    /**
     * Only Active users whose license_status matches and whose name fits the pattern.
     */
    @Query("SELECT * FROM UserDB WHERE license_status = :status AND display_name LIKE :userName " +
            "AND member_status = \"Active\" ORDER BY display_name ASC")
    List<User> searchLicensedUser(boolean status, String userName);

    /**
     * Group membership comes from the UserGroups table; invited users are left out. The group id
     * comes first and the org id second.
     */
    @Query("SELECT * FROM UserDB WHERE zuid IN (SELECT user_id FROM UserGroups WHERE group_id = :groupId ) " +
            "AND org_id = :id AND member_status != \"Invited\" ")
    List<User> getUserForGroupMembers(String groupId, String id);

    @Query("SELECT * FROM UserDB WHERE zuid = :id")
    User getUserWithUserId(String id);

    @Query("UPDATE UserDB SET user_emails = :groupEmails WHERE zuid = :userId")
    Void updateUserEMails(List<Email> groupEmails, String userId);

    @Query("SELECT * FROM UserDB WHERE org_id = :orgId " +
            "AND member_status = \"Active\" AND zuid NOT IN (:ids) " +
            "AND zuid NOT IN (:selectedIds) " +
            "ORDER BY display_name ASC")
    List<User> getActiveAndConfirmedUsers(String orgId, String ids, ArrayList<String> selectedIds);

    @Query("SELECT * FROM UserDB WHERE org_id = :orgId " +
            "AND member_status = \"Active\" AND zuid NOT IN (:ids) " +
            "ORDER BY display_name ASC")
    List<User> getActiveAndConfirmedUsers(String orgId, String ids);

    @Query("SELECT * FROM UserDB WHERE org_id = :orgId " +
            "AND member_status = \"Active\" AND zuid NOT IN (:ids) " +
            "AND  " + "user_groups LIKE :groupName ORDER BY display_name ASC")
    List<User> getActiveAndConfirmedUsers(String orgId, String ids, String groupName);

    @Query("UPDATE UserDB SET license_status = 1 WHERE zuid IN (:userIDList) " +
            "AND org_id = :id")
    void updateUser(String id, String userIDList);

    /**
     * The add-on list is stored in one column through DataConverter.
     */
    @Query("UPDATE UserDB SET user_addon = :userAddon WHERE zuid = :zuid")
    void updateUserAddOn(List<LightUserAddon> userAddon, String zuid);

    @Query("SELECT * FROM UserDB WHERE license_status = :lightUser AND isConfirmed=1")
    List<User> getAllLightUser(boolean lightUser);

    /**
     * Users of one org with the given license_status, in no set order.
     */
    @Query("SELECT * FROM UserDB WHERE license_status = :licenseStatus AND org_id = :orgId")
    List<User> getLicensedUser(boolean licenseStatus, String orgId);
}
