/*
 * Exposes display values for a website knowledge-base callout. It wraps a WebsiteKBCallout and an
 * optional WebsiteResultViewModel, and most getters prefer the result view model's non-null value
 * over the callout's. Deep linking is not supported. The actions are copy-URL and share-URL for
 * browserUrl, each added only when its SDK flag is on, so the list may hold zero, one or two
 * entries. The answer, openingURL and renderingDomain values come from the callout alone.
 */
package com.zoho.searchsdk.viewmodel.callout

import android.net.Uri
import androidx.fragment.app.Fragment
import com.zoho.search.android.client.model.callout.AbstractCalloutResult
import com.zoho.search.android.client.model.callout.WebsiteKBCallout
import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.actions.ResultActionObject
import com.zoho.searchsdk.actions.ResultActionUtil
import com.zoho.searchsdk.util.DataUtil
import com.zoho.searchsdk.viewmodel.search.ResultViewModel
import com.zoho.searchsdk.viewmodel.search.WebsiteResultViewModel

/**
 * Data transfer model to provide/transform data related to [WebsiteKBCallout].
 */
class WebsiteCalloutViewModel : CalloutViewModel {

    /**
     * Assigned through a cast in both constructors, so another callout subtype throws
     * ClassCastException.
     */
    private var websiteKBCallout: WebsiteKBCallout
    private var websiteResultViewModel: WebsiteResultViewModel? = null

    internal constructor(abstractCalloutResult: AbstractCalloutResult) : super(abstractCalloutResult) {
        this.websiteKBCallout = abstractCalloutResult as WebsiteKBCallout
    }

    internal constructor(abstractCalloutResult: AbstractCalloutResult, resultViewModel: ResultViewModel) : super(abstractCalloutResult, resultViewModel) {
        this.websiteKBCallout = abstractCalloutResult as WebsiteKBCallout
        this.websiteResultViewModel = resultViewModel as WebsiteResultViewModel?
    }

    override val title: String? get() = websiteResultViewModel?.title ?: websiteKBCallout.title

    override val deepLinkingURI: Uri? get() {
        return null
    }

    override val mobileNumber: String? get() {
        return null
    }

    override val emailID: String? get() {
        return null
    }

    val summary: String? get() = websiteResultViewModel?.summary ?: websiteKBCallout.summary


    /**
     * Non-null result: a null path on the result view model falls back to the callout's path.
     */
    val path: String
        get() {
            websiteResultViewModel?.path?.let {
                return it
            }
            return websiteKBCallout.path
        }

    val articleID: String?
        get() {
            // The nested let means a present result view model with a null articleID still falls
            // back to the callout's articleId.
            websiteResultViewModel?.let {
                it.articleID?.let {
                    return it
                }
            }
            return websiteKBCallout.articleId
        }
    val resultServiceName: String?
        get() {
            websiteResultViewModel?.resultServiceName?.let {
                return it
            }
            return websiteKBCallout.resultServiceName
        }

    val videoURL: String?
        get() {
            websiteResultViewModel?.videoURL?.let {
                return it
            }
            return websiteKBCallout.videoURL
        }

    val browserUrl: String?
        get() {
            // A present result view model decides the URL outright, even when its browserUrl is
            // null.
            websiteResultViewModel?.let {
                return it.browserUrl
            }
            // Without a result view model, a video URL that DataUtil.isValid accepts is used in
            // place of the page address.
            if (DataUtil.isValid(websiteKBCallout.videoURL))
                return websiteKBCallout.videoURL
            return "https://" + websiteKBCallout.websiteMetaData.openingDomain + this.path
        }

    override val detailFragment: Fragment? get() {
        return null
    }

    override val isDeepLinkingSupported: Boolean get() {
        return false
    }

    override val actionList: List<ResultActionObject> get() {
        val actionObjects: MutableList<ResultActionObject> = ArrayList()
        // browserUrl is recomputed for each action, and the two flags are checked independently.
        if (ZohoOneSearchSDK.isTextCopyEnabled()) actionObjects.add(ResultActionUtil.getCopyUrlObject(browserUrl))
        if (ZohoOneSearchSDK.isShareURLEnabled()) actionObjects.add(ResultActionUtil.getShareTextActionObject(browserUrl))
        return actionObjects
    }

    /**
     * Unlike the fields above, this reads only the callout, even when a result view model is
     * present.
     */
    val answer: String?
        get() = websiteKBCallout.answer

    val openingURL: String?
        get() = websiteKBCallout.openingURL

    val renderingDomain: String?
        get() = websiteKBCallout.renderingDomain
}
