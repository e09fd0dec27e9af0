/*
 * Room access to SecurityPolicyDB: replacing inserts, deletes, lists ordered by policy_priority,
 * name searches, the latest policies from BrowserEntry, and updates that include shifting
 * priorities down. Lists come back lowest priority number first.
 */
package com.zoho.welvevel.admin.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zoho.welvevel.admin.models.SecurityPolicy;

import java.util.List;

@Dao
public interface SecurityPolicyDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<SecurityPolicy> securityPolicies);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SecurityPolicy securityPolicy);

    @Delete
    void delete(SecurityPolicy securityPolicy);

    @Query("DELETE  FROM SecurityPolicyDB")
    void deleteAll();

    /**
     * Ascending policy_priority puts priority 1 before 2, and so on.
     */
    @Query("SELECT * FROM SecurityPolicyDB ORDER BY policy_priority ASC")
    List<SecurityPolicy> getAllSecurityPolicy();

    @Query("SELECT * FROM SecurityPolicyDB WHERE policy_id = :policyId")
    SecurityPolicy getSecurityPolicy(String policyId);

    /**
     * The caller supplies the LIKE wildcards, for example "%pass%".
     */
    @Query("SELECT * FROM SecurityPolicyDB WHERE name  LIKE :searchKey ORDER BY policy_priority ASC")
    List<SecurityPolicy> searchSecurityPolicy(String searchKey);

    /**
     * Same search, restricted to policies whose is_enabled equals the flag.
     */
    @Query("SELECT * FROM SecurityPolicyDB WHERE name  LIKE :searchKey " +
            "AND is_enabled = :isEnabled ORDER BY policy_priority ASC")
    List<SecurityPolicy> searchSecurityPolicy(String searchKey, boolean isEnabled);

    /**
     * Writes one CacheEntry row, replacing any row with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRecentlySearchedSecurityPolicy(CacheEntry browserEntry);

    /**
     * Takes the three newest SECURITY_POLICY entries by accessedTime; the outer query sets no
     * order, so the policies come back unordered.
     */
    @Query("SELECT * FROM SecurityPolicyDB WHERE policy_id IN (SELECT entryId FROM BrowserEntry WHERE entityType" +
            " = \"SECURITY_POLICY\" ORDER BY accessedTime DESC LIMIT 3)")
    List<SecurityPolicy> getRecentlySearchedSecurityPolicy();

    @Query("UPDATE SecurityPolicyDB SET name = :name WHERE policy_id = :policyId")
    void updateSecurityPolicyName(String name, String policyId);

    /**
     * The id list is stored in one column through DataConverter.
     */
    @Query("UPDATE SecurityPolicyDB SET configured_groups = :configuredGroups WHERE policy_id = :policyId")
    void updateConfiguredGroups(List<String> configuredGroups, String policyId);

    /**
     * Lowers by one the priority of every policy ranked after the given value. For example, with
     * rows at 1, 3 and 4, passing 2 gives 1, 2 and 3; rows at or below the value are unchanged.
     */
    @Query("UPDATE SecurityPolicyDB SET policy_priority = policy_priority - 1 WHERE policy_priority > :policyId")
    void updatePolicyPriority(int policyId);

    /**
     * epochTime is an int; it is stored as given.
     */
    @Query("UPDATE SecurityPolicyDB SET access_timestamp = :epochTime WHERE policy_id = :policyId")
    void updateAccessedTimeStamp(int epochTime, String policyId);

    /**
     * All policies whose is_enabled matches, in no set order.
     */
    @Query("SELECT * FROM SecurityPolicyDB WHERE is_enabled = :status")
    List<SecurityPolicy> filterPolicy(boolean status);
}
