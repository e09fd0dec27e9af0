package com.zoho.workdrive.webservice.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.zoho.workdrive.webservice.data.model.Contact
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ContactSearchDao : BaseDao<Contact>() {

    /**
     * Contacts of one org user whose name or email contains the query.
     */
    @Query("SELECT * FROM contact WHERE org_user_id = :orgUserId AND (display_name LIKE '%' || :query || '%' OR email_id LIKE '%' || :query || '%')")
    abstract fun search(orgUserId: String, query: String): Flow<List<Contact>>
}
