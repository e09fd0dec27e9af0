/*
 * Stores contacts in bulk and searches them per org user through the shared database's contact
 * DAO, which is resolved lazily on first use.
 */
package app.permissions

import com.zoho.workdrive.webservice.data.model.Contact
import com.zoho.workdrive.webservice.database.WorkDriveDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

object ContactRepository {
    private val database by lazy {
        WorkDriveDatabase.getInstance()
    }

    private val contactDao by lazy {
        database.contactDao()
    }


    suspend fun insertContacts(contacts: List<Contact>) {
        contactDao.insertAll(contacts)
    }

    fun searchContacts(orgUserId: String, searchQuery: String): Flow<List<Contact>> {
        // Consecutive equal result lists are suppressed, so collectors see only real changes.
        return contactDao.search(orgUserId, searchQuery).distinctUntilChanged()
    }
}
