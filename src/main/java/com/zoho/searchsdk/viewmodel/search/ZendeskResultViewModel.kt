/*
 * Wraps a Zendesk search result for the UI, treating ticket and user results differently. The
 * module type decides the title (the bold "#id" plus the subject for tickets, the name for users),
 * the subtitle (the requester or the email), and whether a mail action is offered. The result's
 * own deep-link URL is parsed into the URI, and that same string is reused as the text of the copy
 * and share actions.
 */
package com.zoho.searchsdk.viewmodel.search

import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.fragment.app.Fragment
import com.zoho.search.android.client.model.search.results.AbstractSearchResult
import com.zoho.search.android.client.model.search.results.ZendeskResult
import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.actions.ResultActionObject
import com.zoho.searchsdk.actions.ResultActionUtil
import com.zoho.searchsdk.util.DataUtil

class ZendeskResultViewModel(zendeskResult: AbstractSearchResult) :
    FileTypeResultViewModel(zendeskResult) {

    /**
     * This property shadows the constructor parameter of the same name. The cast throws
     * ClassCastException when the result is not a ZendeskResult.
     */
    private var zendeskResult: ZendeskResult = zendeskResult as ZendeskResult

    /** ######## Overridden functions ########  **/

    override fun getMobileNumber(): String? {
        return null
    }

    /**
     * For user results, a valid email here is what adds the SEND_MAIL action.
     */
    override fun getEmailID(): String? {
        return zendeskResult.email
    }

    override fun isDeepLinkingSupported(): Boolean {
        return true
    }

    /**
     * The server-supplied URL is parsed as is, with no path built locally.
     */
    override fun getDeepLinkingURI(): Uri? {
        var uri = zendeskResult.deepLinkingUrl
        return Uri.parse(uri)
    }

    override fun getDetailFragment(): Fragment? {
        return null
    }

    /** ######## Other functions which are exposed for UI ######### **/

    fun getCustomStatus(): String? {
        return zendeskResult.customStatus
    }

    fun getPriority(): String? {
        return zendeskResult.priority
    }

    fun getStatus(): String? {
        return zendeskResult.status
    }

    fun getPhoto(): String? {
        return zendeskResult.photo
    }

    /**
     * For the ID "42" and the subject "Printer down", this gives "#42 Printer down", with bold on
     * 0..3. The +1 accounts for the leading '#', so "#42" is bold. Users get their plain name, and
     * any other module type gets an empty builder.
     */
    fun getZendeskTitle(): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        if (zendeskResult.zendeskModuleType == ZendeskResult.ZendeskModuleType.TICKET) {
            spannableStringBuilder.append("#" + zendeskResult.id + " " + zendeskResult.subject)
            zendeskResult.id?.apply {
                spannableStringBuilder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    this.length + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else if (zendeskResult.zendeskModuleType == ZendeskResult.ZendeskModuleType.USER) {
            spannableStringBuilder.append(zendeskResult.name)
        }
        return spannableStringBuilder
    }

    /**
     * Only the plain characters of the styled title are returned.
     */
    override fun getTitle(): String {
        return getZendeskTitle().toString()
    }

    fun getRequesterName(): String? {
        return zendeskResult.requesterName
    }

    fun getUpdatedTime(): String? {
        return zendeskResult.updatedTime
    }

    fun getActive(): Boolean? {
        return zendeskResult.active
    }

    fun getAssigneeName(): String? {
        return zendeskResult.assigneeName
    }

    fun getOrganizationName(): String? {
        return zendeskResult.organizationName
    }

    fun getRole(): String? {
        return zendeskResult.role
    }

    fun getResultType(): String? {
        return zendeskResult.userType
    }

    fun getModule(): ZendeskResult.ZendeskModuleType? {
        return zendeskResult.zendeskModuleType
    }

    /**
     * Tickets show the requester, users show their email, and any other module type has no
     * subtitle.
     */
    fun getSubTitle(): String? {
        if (zendeskResult.zendeskModuleType == ZendeskResult.ZendeskModuleType.TICKET) {
            return getRequesterName()
        } else if (zendeskResult.zendeskModuleType == ZendeskResult.ZendeskModuleType.USER) {
            return getEmailID()
        } else {
            return null
        }
    }

    /**
     * OPEN_IN_BROWSER depends on the same SDK flag that projects use for opening the parent app.
     * The copy and share actions carry the deep-link URI as text, so they open or share the same
     * address.
     */
    override fun getActionList(): List<ResultActionObject> {
        val actionList = java.util.ArrayList<ResultActionObject>()

        if (ZohoOneSearchSDK.canOpenParentApp()) {
            actionList.add(ResultActionUtil.OPEN_IN_BROWSER)
        }

        if (zendeskResult.zendeskModuleType == ZendeskResult.ZendeskModuleType.USER) {
            if (DataUtil.isValid(getEmailID())) {
                actionList.add(ResultActionUtil.SEND_MAIL)
            }
        }

        if (ZohoOneSearchSDK.isTextCopyEnabled()) {
            actionList.add(ResultActionUtil.getCopyUrlObject("${getDeepLinkingURI()}"))
        }

        if (ZohoOneSearchSDK.isShareURLEnabled()) {
            actionList.add(ResultActionUtil.getShareTextActionObject("${getDeepLinkingURI()}"))
        }

        return actionList
    }


}
