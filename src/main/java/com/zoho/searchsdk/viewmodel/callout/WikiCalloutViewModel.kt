/*
 * Exposes display values for a wiki page callout. It wraps a WikiCallout and an optional
 * WikiResultViewModel. Identifier, page, type and author getters return the result view model's
 * non-null value first and otherwise read the callout. Content and workspace name come only from
 * the callout. Both time getters parse a raw time string to Long and format it, one short and one
 * full. No deep link, detail fragment or actions are offered.
 */
package com.zoho.searchsdk.viewmodel.callout

import android.net.Uri
import androidx.fragment.app.Fragment
import com.zoho.search.android.client.model.callout.AbstractCalloutResult
import com.zoho.search.android.client.model.callout.WikiCallout
import com.zoho.searchsdk.actions.ResultActionObject
import com.zoho.searchsdk.util.DateUtils
import com.zoho.searchsdk.viewmodel.search.ResultViewModel
import com.zoho.searchsdk.viewmodel.search.WikiResultViewModel

/**
 * Data transfer model to provide/transform data related to [WikiCallout].
 */
class WikiCalloutViewModel : CalloutViewModel {

    /**
     * Set by cast in both constructors, so a non-WikiCallout argument throws ClassCastException.
     */
    private var wikiCallout: WikiCallout
    private var wikiResultViewModel: WikiResultViewModel? = null

    internal constructor(abstractCalloutResult: AbstractCalloutResult) : super(abstractCalloutResult) {
        this.wikiCallout = abstractCalloutResult as WikiCallout
    }

    internal constructor(abstractCalloutResult: AbstractCalloutResult, resultViewModel: ResultViewModel) : super(abstractCalloutResult, resultViewModel) {
        this.wikiCallout = abstractCalloutResult as WikiCallout
        this.wikiResultViewModel = resultViewModel as WikiResultViewModel?
    }

    /**
     * The title is the page name, resolved the same way as page below.
     */
    override val title: String? get() = wikiResultViewModel?.page ?: wikiCallout.page

    override val deepLinkingURI: Uri? get() {
        return null
    }

    override val mobileNumber: String? get() {
        return null
    }

    override val emailID: String? get() {
        return null
    }

    /**
     * Read only from the callout, with no result view model fallback.
     */
    val content: String? get() = wikiCallout.content

    val page_id: String?
        get() {
            wikiResultViewModel?.page_id?.let {
                return it
            }
            return wikiCallout.pageId
        }

    val workSpaceName: String?
        get() {
            return wikiCallout.workSpaceName
        }

    val page: String?
        get() {
            wikiResultViewModel?.page?.let {
                return it
            }
            return wikiCallout.page
        }

    val wiki_id: String?
        get() {
            wikiResultViewModel?.wiki_id?.let {
                return it
            }
            return wikiCallout.wikiId
        }

    val wiki_category_id: String?
        get() {
            wikiResultViewModel?.wiki_category_id?.let {
                return it
            }
            return wikiCallout.wikiCategoryId
        }

    val type: String?
        get() {
            wikiResultViewModel?.type?.let {
                return it
            }
            return wikiCallout.type
        }

    val author: String?
        get() {
            wikiResultViewModel?.author?.let {
                return it
            }
            return wikiCallout.author
        }

    val authorDisplayName: String?
        get() {
            wikiResultViewModel?.authorDisplayName?.let {
                return it
            }
            return wikiCallout.authorDisplayName
        }

    val authorZUID: Long?
        get() {
            val viewModel = wikiResultViewModel
            // A present result view model is used even when its authorZUID is null, so the callout
            // value is not consulted then.
            return if (viewModel != null) viewModel.authorZUID else wikiCallout.authorZUID
        }

    val time: String?
        get() {
            // The result view model's time wins, else the callout's. If both are null, !! throws
            // NullPointerException, and a non-numeric string throws NumberFormatException from
            // toLong.
            val forValue = wikiResultViewModel?.time ?: wikiCallout.time
            return DateUtils.getFormattedDate(forValue!!.toLong())
        }

    val detailedTime: String?
        get() {
            val forValue = wikiResultViewModel?.time ?: wikiCallout.time
            // Same source and failure cases as time, but formatted by DateUtils.getFullDate for
            // the detailed form.
            return DateUtils.getFullDate(forValue!!.toLong())
        }

    override val detailFragment: Fragment? get() {
        return null
    }

    override val isDeepLinkingSupported: Boolean get() {
        return false
    }

    /**
     * A fresh empty list on each call, so this callout offers no actions.
     */
    override val actionList: List<ResultActionObject> get() {
        return ArrayList()
    }
}
