/*
 * Exposes an Outlook mail callout to the UI. Most mail fields prefer the attached
 * OutLookResultViewModel's non-null value and fall back to the OutLookCallOut field. Status,
 * preview URL and title come only from the callout. The action list depends on deepLinkingURI,
 * which uses the result model's URI or parses the callout's webLink. Deep linking is reported as
 * unsupported. The detail fragment, mobile number and email ID are always null for mail callouts.
 * Both constructors cast their arguments, so a mismatched type throws during construction.
 */
package com.zoho.searchsdk.viewmodel.callout

import android.net.Uri
import androidx.fragment.app.Fragment
import com.zoho.search.android.client.model.callout.AbstractCalloutResult
import com.zoho.search.android.client.model.callout.OutLookCallOut
import com.zoho.search.android.client.model.search.results.OutLookRecipients
import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.actions.ResultActionObject
import com.zoho.searchsdk.actions.ResultActionUtil
import com.zoho.searchsdk.viewmodel.search.OutLookResultViewModel
import com.zoho.searchsdk.viewmodel.search.ResultViewModel

class OutLookCalloutViewModel : CalloutViewModel {

    private var outLookCallout: OutLookCallOut

    private var outLookResultViewModel: OutLookResultViewModel? = null

    constructor(abstractCalloutResult: AbstractCalloutResult) : super(abstractCalloutResult) {
        outLookCallout = abstractCalloutResult as OutLookCallOut
    }

    constructor(
        abstractCalloutResult: AbstractCalloutResult, resultViewModel: ResultViewModel
    ) : super(abstractCalloutResult, resultViewModel) {
        outLookCallout = abstractCalloutResult as OutLookCallOut
        outLookResultViewModel = resultViewModel as OutLookResultViewModel
    }

    /**
     * With a result model attached, its actions are copied wholesale. Without one, the SDK flags
     * decide which of browser, copy and share are appended, in that order.
     */
    override val actionList: List<ResultActionObject> get() {
        val actionList = java.util.ArrayList<ResultActionObject>()
        if (outLookResultViewModel != null) {
            outLookResultViewModel?.actionList?.let { actionList.addAll(it as List<ResultActionObject>) }
        } else {
            if (ZohoOneSearchSDK.canOpenParentApp()) {
                actionList.add(ResultActionUtil.OPEN_IN_BROWSER)
            }
            if (ZohoOneSearchSDK.isTextCopyEnabled()) {
                // Copy and share use deepLinkingURI, so they reflect the result model's URI
                // whenever one is attached, not only the webLink.
                actionList.add(ResultActionUtil.getCopyUrlObject(deepLinkingURI.toString()))
            }
            if (ZohoOneSearchSDK.isShareURLEnabled()) {
                actionList.add(ResultActionUtil.getShareTextActionObject(deepLinkingURI.toString()))
            }
        }
        return actionList
    }

    val senderName: String?
        get() = outLookResultViewModel?.sender_name ?: outLookCallout.senderName

    val subject: String?
        get() = outLookResultViewModel?.subject ?: outLookCallout.subject

    val msgId: String?
        get() = outLookResultViewModel?.msgId ?: outLookCallout.id

    val time: String?
        get() = outLookResultViewModel?.time ?: outLookCallout.date

    /**
     * Status has no result-model counterpart and is always the callout's value.
     */
    val status: String?
        get() = outLookCallout.status

    /**
     * This writes through to the wrapped callout, so the previewURL getter below returns the new
     * value straight away, whether or not a result model is attached.
     */
    fun setPreviewURL(previewURL: String?) {
        outLookCallout.previewURL = previewURL
    }

    val previewURL: String?
        get() = outLookCallout.previewURL

    val outLookRecipients: List<OutLookRecipients>
        get() = (outLookResultViewModel?.outLookRecipients ?: outLookCallout.outLookRecipients) as List<OutLookRecipients>

    fun hasAttachments(): Boolean? {
        // The result model's answer is used when it is non-null; otherwise the callout's
        // hasAttachment flag is returned.
        return outLookResultViewModel?.hasAttachments() ?: outLookCallout.hasAttachment
    }

    fun isMailUnread(): Boolean {
        // The callout stores read state, so it is negated here: a callout with isRead false
        // reports unread as true.
        return outLookResultViewModel?.isMailUnread ?: !outLookCallout.isRead
    }

    val folderName: String?
        get() = outLookResultViewModel?.folder_name ?: outLookCallout.folderName

    override val deepLinkingURI: Uri get() {
        return outLookResultViewModel?.deepLinkingURI ?: Uri.parse(outLookCallout.webLink)
    }

    /**
     * Fixed at false, whatever deepLinkingURI resolves to.
     */
    override val isDeepLinkingSupported: Boolean get() {
        return false
    }

    override val detailFragment: Fragment? get() {
        return null
    }

    /**
     * Unlike the subject property, the title ignores the result model and always uses the
     * callout's subject.
     */
    override val title: String? get() {
        return outLookCallout.subject
    }

    override val mobileNumber: String? get() {
        return null
    }

    override val emailID: String? get() {
        return null
    }
}
