/*
 * Declares the Room queries and writes for the Contact table, including per-user reads and deletes
 * keyed on userZuID.
 */
package com.zoho.zia.search.autosuggest.data;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zoho.zia.search.autosuggest.model.Contact;

import java.util.List;

@Dao
public interface ContactDAO {
    /**
     * Prefix match on name or email: query "jo" matches "John" or an email starting with "jo".
     */
    @Query("SELECT * FROM Contact WHERE fullName LIKE :query || '%' OR email LIKE :query || '%'")
    List<Contact> getContact(String query);

    @Query("SELECT * FROM Contact")
    List<Contact> getAll();

    @Query("SELECT * FROM Contact where userZuID == :userZuid")
    List<Contact> getContacts(String userZuid);

    @Query("DELETE FROM Contact WHERE userZuID == :userZuid")
    void deleteContacts(String userZuid);

    @Query("DELETE FROM Contact")
    void deleteAll();

    /**
     * REPLACE overwrites an existing row with the same key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Contact> contacts);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Contact contact);

    @Delete
    void delete(Contact contact);
}
