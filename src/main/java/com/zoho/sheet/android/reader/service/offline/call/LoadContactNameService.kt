/*
 * Looks up a phone number in the device contacts and reports the first matching contact's display
 * name and lookup URI to the subscriber. The caller must call create with a resource that supplies
 * a Context and the number before calling subscribe, because subscribe stores the subscriber and
 * starts the lookup at once. The query runs inside withContext(Dispatchers.IO), and the result is
 * delivered from that same IO context. A lookup that finds nothing still completes normally, with
 * a null name and a null URI.
 */
package com.zoho.sheet.android.reader.service.offline.call

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.Contacts.getLookupUri
import android.provider.ContactsContract.PhoneLookup
import com.zoho.sheet.android.reader.service.AbstractBaseService
import com.zoho.sheet.android.reader.service.BaseService
import com.zoho.sheet.android.utils.ZSLogger
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoadContactNameService : AbstractBaseService<LoadContactNameService.LoadContactNameServiceSubscription>(), BaseService<LoadContactNameService.LoadContactNameServiceResource> {
    lateinit var resource: LoadContactNameServiceResource
    /**
     * The scope is created lazily on the Main dispatcher, and each lookup switches to IO for the
     * provider query.
     */
    private val coroutineScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.Main) }

    private fun doTaskInBackground() {
        coroutineScope.launch {
            withContext(Dispatchers.IO){
                // The number is URI-encoded before being appended, so characters such as "+" and
                // spaces in "+1 555" reach the filter as "%2B1%20555".
                val uri: Uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(resource.getPhoneNumber()))
                // Only these three columns are read: the name is returned, and the id and lookup
                // key build the contact URI.
                val PROJECTION = arrayOf(PhoneLookup._ID, PhoneLookup.LOOKUP_KEY, PhoneLookup.DISPLAY_NAME)
                val cursor = resource.context().getContentResolver().query(uri, PROJECTION, null, null, null)
                var contactName: String? = null
                var contactToEditUri: Uri? = null
                try {
                // A null cursor and an empty cursor both leave contactName and contactToEditUri
                // null, and the result is still reported below.
                if (cursor == null || cursor.getCount() == 0) {
                    ZSLogger.LOGD(LoadContactNameService::class.java.simpleName, "doInBackground false $uri")
                } else if (cursor.moveToFirst()) {
                    ZSLogger.LOGD(LoadContactNameService::class.java.simpleName, "doInBackground true $uri")
                    contactName = cursor.getString(cursor.getColumnIndex(PhoneLookup.DISPLAY_NAME))
                    val lookupKey: String? = cursor.getString(cursor.getColumnIndex(PhoneLookup.LOOKUP_KEY))
                    val id: Long = cursor.getLong(cursor.getColumnIndex(PhoneLookup._ID))
                    contactToEditUri = getLookupUri(id, lookupKey)
                }
                } finally {
                    // Runs on both branches and also when a column read throws, so the cursor is
                    // released in every case.
                    cursor?.close()
                }
                val result: LoadContactNameServiceResult = object : LoadContactNameServiceResult() {
                    // The code is always HTTP_OK, so callers tell a match from no match by a null
                    // contactName.
                    override val resultCode: Int get() {
                        return HttpURLConnection.HTTP_OK
                    }
                }
                result.contactName = contactName
                result.contactToEditUri = contactToEditUri
                subscriber!!.onComplete(result)
            }
        }
    }

    override fun create(data: LoadContactNameServiceResource): LoadContactNameService {
        this.resource = data
        return this
    }

    override fun subscribe(subscription: LoadContactNameServiceSubscription): LoadContactNameService {
        this.subscriber = subscription
        // The lookup starts here and reads resource, so create must already have been called.
        doTaskInBackground()
        return this
    }

    abstract class LoadContactNameServiceResource(): ServiceResource(){
        abstract fun context(): Context
        abstract fun getPhoneNumber(): String
    }

    abstract class LoadContactNameServiceSubscription: AbstractBaseService.Subscription<LoadContactNameServiceResult>() {
        abstract override fun onComplete(serviceResult: LoadContactNameServiceResult)
    }
    abstract class LoadContactNameServiceResult(): AbstractBaseService.ServiceResult() {
        var contactName: String? = null
        var contactToEditUri: Uri? = null
        abstract override val resultCode: Int
    }

}
