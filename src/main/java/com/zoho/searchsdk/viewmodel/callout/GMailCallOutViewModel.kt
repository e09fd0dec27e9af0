/*
 * Presents a Gmail message callout by wrapping a GMailCallOut, optionally paired with a
 * GMailResultViewModel whose non-null values take priority over the callout's fields. When that
 * view model is attached, its action list is used as is. Otherwise the list is assembled from SDK
 * flags, labels and read state. Read-state changes go through updateReadStatus, which notifies
 * LiveData observers and updates the callout.
 */
package com.zoho.searchsdk.viewmodel.callout

import android.net.Uri

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import com.zoho.search.android.client.model.callout.AbstractCalloutResult
import com.zoho.search.android.client.model.callout.GMailCallOut
import com.zoho.search.android.client.model.search.results.GmailResultLabels
import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.actions.ResultActionObject
import com.zoho.searchsdk.actions.ResultActionUtil
import com.zoho.searchsdk.viewmodel.search.GMailResultViewModel
import com.zoho.searchsdk.viewmodel.search.ResultViewModel

class GMailCallOutViewModel : CalloutViewModel {
    private var gMailCallOut: GMailCallOut
    /**
     * Created eagerly; observers obtained via getReadStatusLiveData receive values pushed by
     * updateReadStatus.
     */
    private var readUnreadListener : MutableLiveData<Boolean>? = MutableLiveData()
    private var gMailResultViewModel: GMailResultViewModel? = null
    constructor(abstractCalloutResult: AbstractCalloutResult) : super(abstractCalloutResult) {
        this.gMailCallOut = abstractCalloutResult as GMailCallOut
    }

    constructor(
        abstractCalloutResult: AbstractCalloutResult,
        resultViewModel: ResultViewModel
    ) : super(abstractCalloutResult, resultViewModel) {
        this.gMailCallOut = abstractCalloutResult as GMailCallOut
        this.gMailResultViewModel = resultViewModel as GMailResultViewModel
    }

    override val detailFragment: Fragment? get() {
        return null
    }

    override val emailID: String? get() {
        return null
    }

    override val isDeepLinkingSupported: Boolean get() {
        return false
    }

    override val mobileNumber: String? get() {
        return null
    }

    /**
     * Falls back to parsing the callout's webLink when no result view model supplies a URI.
     */
    override val deepLinkingURI: Uri? get() {
        gMailResultViewModel?.deepLinkingURI?.let {
            return it
        }
        return Uri.parse(gMailCallOut.webLink)
    }

    /**
     * With a result view model attached, its list is returned directly; if that list is null, the
     * empty local list is returned instead of building one.
     */
    override val actionList: List<ResultActionObject> get() {
        val actionList: MutableList<ResultActionObject> = ArrayList()
        if (gMailResultViewModel != null) {
            gMailResultViewModel?.actionList?.let {
                return it as List<ResultActionObject>
            }
        } else {
            if (ZohoOneSearchSDK.canOpenParentApp()) {
                // The browser action is gated by the same flag that other callouts use for opening
                // the parent app.
                actionList.add(ResultActionUtil.OPEN_IN_BROWSER)
            }
            // A show-labels action is added only when at least one label exists.
            if (getLabelsList().isNotEmpty()) {
                actionList.add(
                    ResultActionUtil.getGmailShowLabeObject()
                )
            }
            // Exactly one of the read and unread actions is always added, chosen from the
            // callout's own read flag.
            if (gMailCallOut.isRead()) {
                actionList.add(
                    ResultActionUtil.MAIL_READ_ACTION
                )
            } else {
                actionList.add(
                    ResultActionUtil.MAIL_UNREAD_ACTION
                )
            }
            // If deepLinkingURI were null, the copied text would be the literal string "null".
            if (ZohoOneSearchSDK.isTextCopyEnabled()) {
                actionList.add(
                    ResultActionUtil.getCopyUrlObject(
                        "${deepLinkingURI?.toString() ?: "null"}"
                    )
                )
            }
            if (ZohoOneSearchSDK.isShareURLEnabled()) {
                actionList.add(
                    ResultActionUtil.getShareTextActionObject(
                        "${deepLinkingURI?.toString() ?: "null"}"
                    )
                )
            }
        }
        return actionList
    }

    fun getSenderName(): String {
        gMailResultViewModel?.sender_name?.let {
            return it
        }
        return gMailCallOut.from
    }

    fun getSubject(): String {
        gMailResultViewModel?.subject?.let {
            return it
        }
        return gMailCallOut.subject
    }

    fun getTime(): String {
        gMailResultViewModel?.time?.let {
            return it
        }
        return gMailCallOut.date
    }

    fun getMsgId():String {
        gMailResultViewModel?.msgId?.let {
            return it
        }
        return gMailCallOut.getId()
    }

    fun getToMailId(): String {
        gMailResultViewModel?.toMailId?.let {
            return it
        }
        return gMailCallOut.to
    }

    fun getLabelsList(): List<GmailResultLabels>{
        gMailResultViewModel?.labelsList?.let{
            return it
        }
        // An unchecked cast of the callout's labels list to the expected element type.
        return gMailCallOut.labels as List<GmailResultLabels>
    }

    fun getReadStatusLiveData(): MutableLiveData<Boolean>? {
        return  readUnreadListener
    }

    fun isMailRead(): Boolean {
        gMailResultViewModel?.isMailRead?.let {
            return it
        }
        return gMailCallOut.isRead()
    }

    fun important() :Boolean{
        gMailResultViewModel?.IsImportant()?.let {
            return it
        }
        return gMailCallOut.isImportant
    }

    fun starred() :Boolean{
        gMailResultViewModel?.IsStarred()?.let {
            return it
        }
        return gMailCallOut.isStarred
    }

    fun getPreviewURL(): String? {
        return gMailCallOut.previewURL
    }

    fun setPreviewURL(previewURL: String?) {
        this.gMailCallOut.previewURL = previewURL
    }

    /**
     * LiveData.setValue must run on the main thread. isMailRead prefers an attached result view
     * model, so its answer is not changed by this call in that case.
     */
    fun updateReadStatus(isRead: Boolean){
        readUnreadListener?.setValue(isRead)
        gMailCallOut.setRead(isRead)
    }

    override val title: String? get() {
        gMailResultViewModel?.title?.let {
            return it
        }
        return gMailCallOut.title
    }
}
