/*
 * Presents a Zendesk ticket or user callout. Most getters take the attached
 * ZendeskResultViewModel's value and fall back to the callout field when there is no view model or
 * it returns null. subTitle, title and actionList instead defer entirely to the view model
 * whenever one exists. Without a view model, the title is built from the module type and the
 * actions are assembled from the callout's URL and email under SDK flags. previewURL reads and
 * writes the callout's url, which also backs the fallback deep link.
 */
package com.zoho.searchsdk.viewmodel.callout

import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.fragment.app.Fragment
import com.zoho.search.android.client.model.callout.AbstractCalloutResult
import com.zoho.search.android.client.model.callout.UserInteraction
import com.zoho.search.android.client.model.callout.ZendeskCallout
import com.zoho.search.android.client.model.search.results.ZendeskResult
import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.actions.ResultActionObject
import com.zoho.searchsdk.actions.ResultActionUtil
import com.zoho.searchsdk.util.DataUtil
import com.zoho.searchsdk.viewmodel.search.ResultViewModel
import com.zoho.searchsdk.viewmodel.search.ZendeskResultViewModel

class ZendeskCalloutViewModel : CalloutViewModel {

    constructor(abstractCalloutResult: AbstractCalloutResult) : super(abstractCalloutResult) {
        zendeskCallout = abstractCalloutResult as ZendeskCallout
    }

    constructor(
        abstractCalloutResult: AbstractCalloutResult, resultViewModel: ResultViewModel
    ) : super(abstractCalloutResult, resultViewModel) {
        zendeskCallout = abstractCalloutResult as ZendeskCallout
        // Throws ClassCastException when the view model is a different ResultViewModel subclass.
        zendeskResultViewModel = resultViewModel as ZendeskResultViewModel?
    }

    private var zendeskCallout: ZendeskCallout
    private var isSubTitlePhone = false
    private var zendeskResultViewModel: ZendeskResultViewModel? = null

    val subTitle: String?
        get() {
            // When a view model exists, its subtitle is returned even if null, with no fallback to
            // the callout.
            return if (zendeskResultViewModel != null) {
                zendeskResultViewModel?.getSubTitle() ?: null
            } else {
                // A ticket shows the requester name, a user shows the email, and any other module
                // type has no subtitle.
                if (zendeskCallout.zendeskModuleType == ZendeskResult.ZendeskModuleType.TICKET) {
                    zendeskCallout.requesterName
                } else if (zendeskCallout.zendeskModuleType == ZendeskResult.ZendeskModuleType.USER) {
                    zendeskCallout.email
                } else {
                    null
                }
            }
        }

    val zendeskTitle: SpannableStringBuilder
        get() {
            val title = SpannableStringBuilder()
            if (zendeskCallout.zendeskModuleType == ZendeskResult.ZendeskModuleType.TICKET) {
                // For example, id "42" and subject "Login" give "#42 Login".
                title.append("#" + zendeskCallout.id + " " + zendeskCallout.subject)
                // Bold the "#id" prefix
                zendeskCallout.id?.let {
                    // The end index is the id length plus one to cover the leading '#', so for id
                    // "42" the span covers 0 to 3, which is "#42".
                    title.setSpan(
                        StyleSpan(Typeface.BOLD), 0, it.length + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else if (zendeskCallout.zendeskModuleType == ZendeskResult.ZendeskModuleType.USER) {
                // Module types other than ticket and user leave the builder empty.
                title.append(zendeskCallout.name)
            }
            return title
        }

    override val actionList: List<ResultActionObject>
        get() {
            val actionList = ArrayList<ResultActionObject>()
            // The view model's list is returned as is, and the empty local list is discarded.
            if (zendeskResultViewModel != null) {
                return zendeskResultViewModel!!.actionList
            }
            // Without a view model, the order is open-in-browser, then send-mail, copy-URL and
            // share, each added only when its condition holds.
            val openInBrowser = ResultActionUtil.OPEN_IN_BROWSER
            actionList.add(openInBrowser)
            // Send-mail is offered only for users whose email passes DataUtil.isValid.
            if (zendeskCallout.zendeskModuleType == ZendeskResult.ZendeskModuleType.USER) {
                if (DataUtil.isValid(zendeskCallout.email)) {
                    val sendMail = ResultActionUtil.SEND_MAIL
                    actionList.add(sendMail)
                }
            }
            if (ZohoOneSearchSDK.isTextCopyEnabled()) {
                // Copy and share both use deepLinkingURI, which without a view model parses the
                // callout's url.
                val copyUrl = ResultActionUtil.getCopyUrlObject(deepLinkingURI.toString())
                actionList.add(copyUrl)
            }
            if (ZohoOneSearchSDK.isShareURLEnabled()) {
                val shareObject = ResultActionUtil.getShareTextActionObject(deepLinkingURI.toString())
                actionList.add(shareObject)
            }
            return actionList
        }

    override val title: String?
        get() {
            return if (zendeskResultViewModel != null) {
                // The view model's title is used even when null; the spannable zendeskTitle serves
                // only as the fallback, and toString drops its bold span.
                zendeskResultViewModel?.title ?: null
            } else {
                zendeskTitle.toString()
            }
        }

    val customStatus: String?
        get() {
            // The getters from here on first ask the view model, then use the callout field when
            // the view model is absent or yields null.
            return zendeskResultViewModel?.getCustomStatus() ?: zendeskCallout.customStatus
        }

    val assigneeName: String?
        get() {
            return zendeskResultViewModel?.getAssigneeName() ?: zendeskCallout.assigneeName
        }

    val priority: String?
        get() {
            return zendeskResultViewModel?.getPriority() ?: zendeskCallout.priority
        }

    val status: String?
        get() {
            return zendeskResultViewModel?.getStatus() ?: zendeskCallout.status
        }


    val updatedTime: String?
        get() {
            return zendeskResultViewModel?.getUpdatedTime() ?: zendeskCallout.updatedTime
        }

    val organizationName: String?
        get() {
            return zendeskResultViewModel?.getOrganizationName() ?: zendeskCallout.organizationName
        }

    val requesterName: String?
        get() {
            return zendeskResultViewModel?.getRequesterName() ?: zendeskCallout.requesterName
        }

    val userInteractions: List<UserInteraction>
        get() = zendeskCallout.userInteractions

    override val deepLinkingURI: Uri?
        get() = zendeskResultViewModel?.deepLinkingURI ?: Uri.parse(this.zendeskCallout.url)


    val module: ZendeskResult.ZendeskModuleType?
        get() = zendeskResultViewModel?.getModule() ?: zendeskCallout.zendeskModuleType

    val role: String?
        get() = zendeskResultViewModel?.getRole() ?: zendeskCallout.role

    val photo: String?
        get() = zendeskResultViewModel?.getPhoto() ?: zendeskCallout.photo

    var previewURL: String?
        get() = zendeskCallout.url
        set(url) {
            // Writing here also changes the fallback deep link, and with it the copy-URL and share
            // actions.
            zendeskCallout.url = url
        }

    override val detailFragment: Fragment?
        get() = null

    override val emailID: String?
        get() = zendeskCallout.email

    /**
     * Reported as supported regardless of module type or whether a URL exists.
     */
    override val isDeepLinkingSupported: Boolean get() {
        return true;
    }

    override val mobileNumber: String?
        get() = null

    /**
     * The callout's flag is used both when there is no view model and when the view model returns
     * null.
     */
    val active: Boolean?
        get() = zendeskResultViewModel?.getActive() ?: zendeskCallout.active
}
