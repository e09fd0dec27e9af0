/*
 * Presents a Connect post callout for display by reading the wrapped ConnectCallout. When a
 * ConnectResultViewModel is passed in, author, parent name, time, title, URL, post type and ZUID
 * are taken from it first. Attachments, categories, comments, links, content and comment count
 * always come from the callout. The action list is rebuilt on each read from the SDK's copy and
 * share settings and the resolved URL.
 */
package com.zoho.searchsdk.viewmodel.callout

import android.net.Uri
import androidx.fragment.app.Fragment
import com.zoho.search.android.client.model.callout.AbstractCalloutResult
import com.zoho.search.android.client.model.callout.ConnectAttachment
import com.zoho.search.android.client.model.callout.ConnectCallout
import com.zoho.search.android.client.model.callout.ConnectComment
import com.zoho.search.android.client.model.callout.ConnectForumCategory
import com.zoho.search.android.client.model.callout.ConnectLink
import com.zoho.search.android.client.model.search.results.ConnectResult
import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.actions.ResultActionObject
import com.zoho.searchsdk.actions.ResultActionUtil
import com.zoho.searchsdk.util.DateUtils
import com.zoho.searchsdk.viewmodel.search.ConnectResultViewModel
import com.zoho.searchsdk.viewmodel.search.ResultViewModel

/**
 * Both constructors cast their arguments: a callout that is not a ConnectCallout, or a view model
 * that is not a ConnectResultViewModel, throws ClassCastException.
 */
class ConnectCalloutViewModel : CalloutViewModel {

    /**
     * Null when built from the callout alone, in which case every getter reads the callout.
     */
    private var connectResultViewModel: ConnectResultViewModel? = null
    private var connectCallout: ConnectCallout

    constructor(abstractCalloutResult: AbstractCalloutResult) : super(abstractCalloutResult) {
        connectCallout = abstractCalloutResult as ConnectCallout

    }

    constructor(abstractCalloutResult: AbstractCalloutResult, resultViewModel: ResultViewModel) : super(abstractCalloutResult, resultViewModel) {
        connectCallout = abstractCalloutResult as ConnectCallout
        connectResultViewModel = resultViewModel as ConnectResultViewModel
    }

    /**
     * This method returns connectAttachments
     */
    val attachments: List<ConnectAttachment>?
        get() = connectCallout.attachments

    /**
     * This method returns Author
     */
    val author: String?
        get() {
            // Author, parent name, time, title and URL all follow this pattern: a non-null view
            // model value wins, and a null one falls back to the callout.
            if (connectResultViewModel != null && connectResultViewModel!!.author != null)
                return connectResultViewModel!!.author
            return connectCallout.author
        }

    /**
     * This method returns connectCategories
     */
    val categories: List<ConnectForumCategory>?
        get() = connectCallout.categories

    /**
     * This method returns connectComments
     */
    val comments: List<ConnectComment>?
        get() = connectCallout.comments

    /**
     * This method returns ConnectThreadType
     */
    val connectType: ConnectResult.PostType
        get() {
            // Uses the view model's post type when it is non-null, otherwise the callout's.
            return connectResultViewModel?.postType ?: connectCallout.postType
        }

    /**
     * This method returns Content
     */
    val content: String?
        get() = connectCallout.content

    /**
     * Returns null, as do the email, phone number and detail fragment overrides below; Connect
     * callouts provide none of these.
     */
    override val deepLinkingURI: Uri? get() {
        return null
    }

    override val isDeepLinkingSupported: Boolean
        get() = true

    override val emailID: String? get() {
        return null
    }

    override val mobileNumber: String? get() {
        return null
    }

    override val detailFragment: Fragment? get() {
        return null
    }

    /**
     * This method returns Links
     */
    val links: List<ConnectLink>?
        get() = connectCallout.links

    /**
     * This method returns numberOfComments
     */
    val numberOfComments: Int
        get() = connectCallout.numberOfComments

    /**
     * This method returns ParentName
     */
    val pname: String?
        get() {
            if (connectResultViewModel != null && connectResultViewModel!!.pname != null)
                return connectResultViewModel!!.pname
            return connectCallout.pName
        }

    /**
     * This method returns Time
     */
    val time: String?
        get() {
            if (connectResultViewModel != null && connectResultViewModel!!.time != null)
                return connectResultViewModel!!.time
            // The callout's raw time is formatted as a date here, while a view model time string
            // is returned unchanged.
            return DateUtils.getFormattedDate(connectCallout.time)
        }

    /**
     * This method returns Title
     */
    override val title: String? get() {
        if (connectResultViewModel != null && connectResultViewModel!!.title != null)
            return connectResultViewModel!!.title
        return connectCallout.getTitle()
    }

    /**
     * This method returns ThreadURL
     */
    val url: String?
        get() {
            if (connectResultViewModel != null && connectResultViewModel!!.url != null)
                return connectResultViewModel!!.url
            return connectCallout.url
        }

    /**
     * This method returns ZUID
     */
    val zuid: Long
        get() {
            // The view model's ZUID is used whenever the view model exists, even when it is 0,
            // because a non-null Long gives no null to fall back on.
            if (connectResultViewModel != null)
                return connectResultViewModel!!.zuid
            return connectCallout.zuid
        }

    override val actionList: List<ResultActionObject> get() {
        var superActionList: MutableList<ResultActionObject> = mutableListOf<ResultActionObject>()

            // Open-in-app is added on every read and always comes first.
            superActionList.add(ResultActionUtil.OPEN_IN_PARENT_APP)

        // Copy and share both take the url getter, so the view model's URL is preferred, and the
        // order is open, copy, share. Example: with only sharing enabled, the list holds open and
        // share.
        if (ZohoOneSearchSDK.isTextCopyEnabled()) {
            superActionList.add(ResultActionUtil.getCopyUrlObject(url))
        }
        if (ZohoOneSearchSDK.isShareURLEnabled()) {
            superActionList.add(ResultActionUtil.getShareTextActionObject(url))
        }

        return superActionList
    }
}
