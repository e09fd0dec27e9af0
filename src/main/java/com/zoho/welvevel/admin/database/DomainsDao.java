/*
 * Room queries for the DomainsDB table: plain inserts and deletes, a full read, and lookups by
 * primary flag, domain name, verification and mail hosting.
 */
package com.zoho.welvevel.admin.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.zoho.welvevel.admin.models.Domains;

import java.util.List;

@Dao
interface DomainsDao {
    /**
     * No onConflict strategy is set, so the default ABORT applies and a domain whose key is
     * already stored makes the insert throw.
     */
    @Insert
    void insertAll(List<Domains> domainsList);

    @Insert
    void insert(Domains domain);

    @Delete
    void delete(Domains domain);

    @Query("DELETE  FROM DomainsDB")
    void deleteAll();

    @Query("SELECT * FROM DomainsDB")
    List<Domains> getDomains();

    /**
     * Only one row comes back: with several matches Room maps the first row the cursor yields, and
     * with none it returns null.
     */
    @Query("SELECT * FROM DomainsDB WHERE is_primary = :isPrimary")
    Domains getPrimary(boolean isPrimary);

    @Query("SELECT * FROM DomainsDB WHERE domain_name = :domainName")
    Domains getDomain(String domainName);

    @Query("SELECT * FROM DomainsDB WHERE is_verified = :isVerified")
    List<Domains> getIsVerified(boolean isVerified);

    @Query("SELECT * FROM DomainsDB WHERE is_verified = :isVerified AND is_mailhosting = :isMailHosting")
    List<Domains> getVerifiedMailhostingDomains(boolean isVerified, boolean isMailHosting);
}
