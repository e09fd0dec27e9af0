/*
 * Wraps a mail callout for display and reads each field from the callout itself or, when one was
 * given, from the search-result view model it came from. Values from the result model usually win,
 * and the callout fills in where the result model is absent or returns null. Read state goes out
 * through a LiveData the UI can observe, and the action list switches between its read and unread
 * entries on the same unread check. Deep-link URIs are joined from the current user, account,
 * message and folder ids, and flag and read-status updates write to both observers and the
 * callout.
 */
package com.zoho.searchsdk.viewmodel.callout

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.zoho.search.android.client.model.callout.AbstractCalloutResult
import com.zoho.search.android.client.model.callout.MailAttachment
import com.zoho.search.android.client.model.callout.MailCallout
import com.zoho.search.android.client.model.callout.MailExternalImage
import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.actions.ResultActionObject
import com.zoho.searchsdk.actions.ResultActionUtil
import com.zoho.searchsdk.constants.IntentBuilderParams
import com.zoho.searchsdk.util.DateUtils
import com.zoho.searchsdk.viewmodel.search.MailResultViewModel
import com.zoho.searchsdk.viewmodel.search.ResultViewModel

class MailCalloutViewModel : CalloutViewModel {
    private var mailCallout: MailCallout
    private var mailResultViewModel: MailResultViewModel? = null
    /**
     * Created in both constructors, so it is set for the whole life of the object; it carries
     * whatever value updateReadStatus receives.
     */
    private var readUnreadListener: MutableLiveData<Boolean>? = null

    constructor(abstractCalloutResult: AbstractCalloutResult) : super(abstractCalloutResult) {
        mailCallout = abstractCalloutResult as MailCallout
        readUnreadListener = MutableLiveData<Boolean>()
    }

    /**
     * The cast of resultViewModel to MailResultViewModel? throws ClassCastException for a non-null
     * result model of any other type.
     */
    constructor(abstractCalloutResult: AbstractCalloutResult, resultViewModel: ResultViewModel) : super(abstractCalloutResult, resultViewModel) {
        mailCallout = abstractCalloutResult as MailCallout
        mailResultViewModel = resultViewModel as MailResultViewModel?
        readUnreadListener = MutableLiveData<Boolean>()
    }

    fun getAccountName(): String? {
        return mailCallout.getAccountName()
    }

    fun getAccountType(): String? {
        // Falls back to the callout's account type when there is no result model or its account
        // type is null.
        return mailResultViewModel?.accountType ?: mailCallout.accountType
    }

    /**
     * A new list is built on each read, so callers can change what they get without affecting
     * later reads; it always holds six entries in a fixed order.
     */
    override val actionList: MutableList<ResultActionObject> get() {
        val actionList: MutableList<ResultActionObject> = ArrayList()
        actionList.add(ResultActionUtil.MAIL_REPLY)
        actionList.add(ResultActionUtil.MAIL_REPLY_ALL)
        actionList.add(ResultActionUtil.MAIL_FORWARD)
        // The fourth entry follows isMailUnread: MAIL_READ_ACTION when it returns false,
        // MAIL_UNREAD_ACTION when it returns true.
        if (!isMailUnread()) {
            actionList.add(ResultActionUtil.MAIL_READ_ACTION)
        } else {
            actionList.add(ResultActionUtil.MAIL_UNREAD_ACTION)
        }
        actionList.add(ResultActionUtil.OPEN_IN_PARENT_APP)
        actionList.add(ResultActionUtil.getMailTagObject())
        return actionList
    }

    fun getBccAddresses(): String? {
        return mailCallout.bccAddresses

    }

    fun getCcAddresses(): String? {
        return mailCallout.ccAddresses

    }

    fun getContent(): String? {
        return mailCallout.content
    }

    override val deepLinkingURI: Uri? get() {
        return getDeepLinkingURIForActions("view")

    }
    /**
     * Appends query pairs to the base mail URI in a fixed order; for example account 7, message
     * 42, folder 5 and action "view" end in "accId=7&messageId=42&folderId=5&action=view".
     */
    fun getDeepLinkingURIForActions(action: String): Uri? {
        val stringBuilder = StringBuilder()
        stringBuilder.append(IntentBuilderParams.Mail.URI)
        stringBuilder.append("zuId=" + ZohoOneSearchSDK.getCurrentUserZuid())
        stringBuilder.append("&accId=" + accountID)
        stringBuilder.append("&messageId=" + entityID)
        // The folder id comes from the result model when present, otherwise from the callout, as
        // in getFolderId.
        if (mailResultViewModel != null) {
            stringBuilder.append("&folderId=" + mailResultViewModel?.folderId)
        } else {
            stringBuilder.append("&folderId=" + mailCallout.folderId)
        }
        stringBuilder.append("&action=" + action)
        return Uri.parse(stringBuilder.toString())
    }

    override val detailFragment: Fragment? get() {
        return null
    }

    override val isDeepLinkingSupported: Boolean get() {
        return false
    }

    fun getDetailedTime(): String? {
        return DateUtils.getFullDate(mailCallout.getDate())
    }

    override val emailID: String? get() {
        return null
    }

    fun getExternalImage(): MailExternalImage? {
        return mailCallout.getExternalImage()
    }

    fun getFlag(): MutableLiveData<Int>? {
        return mailCallout.getFlag()
    }

    fun getFlagid(): Int {
        // The result model's flag wins unless it is null; the cast to Int throws if the chosen
        // value is not an Int.
        val flag = mailResultViewModel?.flag ?: mailCallout.getFlagId()
        return flag as Int
    }

    fun getFolderId(): Long {
        return if (mailResultViewModel != null) {
            mailResultViewModel!!.folderId
        } else {
            mailCallout.folderId
        }
    }

    fun getFolderName(): String? {
        // With a result model whose folder name is null, the callout's folder name is used
        // instead.
        return if (mailResultViewModel != null) {
            mailResultViewModel!!.folder_name
                    ?: mailCallout.getFolderName()
        } else {
            mailCallout.getFolderName()
        }
    }

    fun getFromAddress(): String? {
        return mailResultViewModel?.fromAddress
                ?: mailCallout.fromAddress
    }

    override val mobileNumber: String? get() {
        return null
    }


    fun getIsMsgShrinked(): Int {
        return mailCallout.getMsgShrinked()
    }


    fun getMailAttachments(): List<MailAttachment>? {
        return mailCallout.getMailAttachments()
    }

    fun getReadStatusLiveData(): MutableLiveData<Boolean>? {
        return readUnreadListener
    }

    fun getSelectedLabelIdList(): ArrayList<String>? {
        return mailResultViewModel?.selectedLabelIdList
                ?: mailCallout.selectedLabelIdList
    }

    fun getSenderName(): String? {
        return mailResultViewModel?.sender_name
                ?: mailCallout.senderName
    }

    fun getSenderZuid(): String? {
        return mailResultViewModel?.senderZuid
                ?: mailCallout.getSenderZuid()
    }

    fun getShowFlag(): Boolean? {
        return mailCallout.getShowFlag()
    }

    fun getSubject(): String? {
        return mailCallout.subject
    }

    fun getTime(): String? {
        return if (mailResultViewModel != null) {
            // Uses the result model's ready-made time text when set; otherwise the callout date
            // goes through getFormattedDate, while getDetailedTime uses getFullDate for the longer
            // form.
            mailResultViewModel!!.time ?: DateUtils.getFormattedDate(mailCallout.getDate())

        } else {
            DateUtils.getFormattedDate(mailCallout.getDate())
        }

    }

    override val title: String? get() {
        val title=mailResultViewModel?.subject
                ?: mailCallout.subject

        return title
    }

    fun getToAddresses(): String? {

        return mailCallout.toAddresses
    }

    /**
     * With a result model, its answer is used, and false if that is null. Without one, any
     * non-null attachment list counts, even an empty one.
     */
    fun hasAttachments(): Boolean {
        return if (mailResultViewModel != null) {
            mailResultViewModel?.hasAttachments() ?: false
        } else {
            mailCallout.getMailAttachments() != null
        }
    }

    /**
     * Drives the read/unread entry chosen in actionList.
     */
    fun isMailUnread(): Boolean {
        return if (mailResultViewModel != null) {
            mailResultViewModel?.isMailUnread() ?: false

        } else {
            mailCallout.isMailUnread
        }
    }

    /**
     * Observers of getReadStatusLiveData receive mailUnReadStatus unchanged, while the callout
     * stores its negation as its read status; for example true publishes true and sets the read
     * status to false.
     */
    fun setMailUnReadStatus(mailUnReadStatus: Boolean) {
        updateReadStatus(mailUnReadStatus)

        mailCallout.setReadStatus(!mailUnReadStatus)
    }

    /**
     * The callout's flag LiveData is updated first so observers of getFlag see the new value, then
     * the value is stored on the callout; LiveData.setValue must run on the main thread.
     */
    fun updateFlag(flag: Int) {
        mailCallout.getFlag().setValue(flag)
        mailCallout.setFlag(flag)
    }

    /**
     * Publishes on the main thread only, since setValue requires it.
     */
    fun updateReadStatus(isRead: Boolean) {
        if (readUnreadListener != null) {
            readUnreadListener?.setValue(isRead)

        }
    }

}
