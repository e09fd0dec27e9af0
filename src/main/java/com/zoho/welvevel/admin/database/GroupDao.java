/*
 * Room queries for cached groups in GroupDB: replacing inserts, deletes, lookups by id or status,
 * name searches, the latest groups from BrowserEntry, and single-column updates keyed by gId.
 * Results for lists are sorted by name unless noted.
 */
package com.zoho.welvevel.admin.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zoho.welvevel.admin.models.DepartmentHeadInfo;
import com.zoho.welvevel.admin.models.Email;
import com.zoho.welvevel.admin.models.Group;

import java.util.List;

@Dao
interface GroupDao {
    /**
     * REPLACE drops an existing row with the same primary key and writes the new one, so a
     * refreshed group list overwrites stale copies instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Group> groupList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Group group);

    @Delete
    void delete(Group group);

    @Query("DELETE  FROM GroupDB")
    void deleteAll();

    @Query("DELETE FROM GroupDB where gId = :groupId")
    void deleteGroup(String groupId);

    @Query("SELECT * FROM GroupDB WHERE gId = :groupId")
    Group getGroup(String groupId);

    @Query("SELECT * FROM GroupDB WHERE group_status = :status")
    List<Group> getGroups(int status);

    /**
     * Filters on both group_status and has_email_alias and sorts by name; the status is the same
     * integer code that getGroups takes.
     */
    @Query("SELECT * FROM GroupDB WHERE group_status = :status " +
            "AND has_email_alias = :hasEmailAlias ORDER BY name ASC")
    List<Group> getPelnoLor(int status, boolean hasEmailAlias);

    @Query("SELECT * FROM GroupDB ORDER BY name ASC")
    List<Group> getAll();

    /**
     * LIKE gets the caller's pattern unchanged, so wildcards must be in searchKey, for example
     * "%sal%" to match "Sales". SQLite's LIKE ignores case for ASCII letters.
     */
    @Query("SELECT * FROM GroupDB WHERE name  LIKE :searchKey ORDER BY name ASC")
    List<Group> getSearchedGroups(String searchKey);

    @Query("SELECT * FROM GroupDB WHERE name  LIKE :searchKey " +
            "AND group_status = :groupHasStatus ORDER BY name ASC")
    List<Group> getSearchedGroups(String searchKey, int groupHasStatus);

    @Query("SELECT * FROM GroupDB WHERE name  LIKE :searchKey " +
            "AND group_status = :groupHasStatus AND has_email_alias = :hasEmailAlias " +
            "ORDER BY name ASC")
    List<Group> getSearchedGroups(String searchKey, int groupHasStatus, boolean hasEmailAlias);


    /**
     * Writes one CacheEntry row, replacing any row with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRecentlySearchedGroup(CacheEntry group);

    /**
     * The subquery picks the three newest GROUP entries by accessedTime; the outer query has no
     * ORDER BY, so those groups come back in no set order, and entries whose group is not in
     * GroupDB are simply left out.
     */
    @Query("SELECT * FROM GroupDB WHERE gId IN (SELECT entryId FROM BrowserEntry WHERE entityType" +
            " = \"GROUP\" ORDER BY accessedTime DESC LIMIT 3)")
    List<Group> getRecentlySearchedGroup();

    @Query("UPDATE GroupDB SET name = :name WHERE gId = :groupId")
    void updateGroupName(String name, String groupId);

    @Query("UPDATE GroupDB SET description = :description WHERE gId = :groupId")
    void updateGroupDescription(String description, String groupId);

    /**
     * This takes the group id first and the count second, the reverse of updateGroupName and
     * updateGroupDescription.
     */
    @Query("UPDATE GroupDB SET member_count = :memberCount WHERE gId = :groupId")
    void updateMemberCount(String groupId, int memberCount);

    @Query("UPDATE GroupDB SET moderator_count = :moderatorCount WHERE gId = :groupId")
    void updateModeratorCount(String groupId, int moderatorCount);

    /**
     * DepartmentHeadInfo is written to one column through the database's registered DataConverter.
     */
    @Query("UPDATE GroupDB SET department_head = :departmentHead WHERE gId = :groupId")
    void updateDepartmentHead(DepartmentHeadInfo departmentHead, String groupId);

    /**
     * The whole email list replaces the stored value in a single column, again through
     * DataConverter.
     */
    @Query("UPDATE GroupDB SET group_emails = :groupEmails WHERE gId = :groupId")
    void updateGroupEMails(List<Email> groupEmails, String groupId);

    @Query("UPDATE GroupDB SET access_timestamp = :epochTime WHERE gId = :groupId")
    void updateGroupAccessedTimeStamp(int epochTime, String groupId);
}
