/*
 * Holds the fields of one mail search hit and passes the fixed service name "mails" to
 * AbstractSearchResult. The !! on portalID and entityID means a null for either throws
 * NullPointerException during construction. The flag field is LiveData, so observers get notified
 * when it changes.
 */
package com.zoho.search.android.client.model.search.results

import androidx.lifecycle.MutableLiveData

@Suppress("UNUSED")
class MailResult(
    portalID: String?, positionIndex: Int, entityID: String?
) : AbstractSearchResult("mails", portalID!!, positionIndex, entityID!!) {
    var folderId: Long = 0
    var flagId = 0
    var hasAttachment = false
    var fromAddress: String? = null
    var mailUnread = false
    var folderName: String? = null
    var summary: String? = null
    var receivedTime: Long = 0
    var senderName: String? = null
    var senderZuid: String? = null
    var selectedLabelIdList = ArrayList<String>()
    var accountType: String? = null
    var subject: String? = null
    var accountID: Long = 0
    private var num = 0
    private var msgId: String? = null
    /**
     * Writes go through setFlagValue, which calls postValue. The new value is delivered later on
     * the main thread, so reading flag.value right after the call may still return the old value.
     */
    val flag = MutableLiveData<Int?>()

    /**
     * flag is a val, so its instance never changes. New values go through postValue instead.
     */
    fun setFlagValue(value: Int?) {
        flag.postValue(value)
    }
}
