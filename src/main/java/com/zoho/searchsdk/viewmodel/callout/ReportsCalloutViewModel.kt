/*
 * Exposes display values for a reports callout. It wraps a ReportsCallout and, when the second
 * constructor is used, a ReportsResultViewModel. Most getters take the result view model's value
 * first and fall back to the callout's own field. Deep linking is always supported: the URI opens
 * a data sheet view built from the transformed reports base URI and the inherited entityID. The
 * only action offered is opening the result in the parent app, and there is no detail fragment,
 * phone number or email.
 */
package com.zoho.searchsdk.viewmodel.callout

import android.net.Uri
import androidx.fragment.app.Fragment
import com.zoho.search.android.client.model.callout.AbstractCalloutResult
import com.zoho.search.android.client.model.callout.ReportsCallout
import com.zoho.search.android.client.model.search.results.ReportsResult
import com.zoho.searchsdk.R
import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.actions.ResultActionObject
import com.zoho.searchsdk.actions.ResultActionUtil
import com.zoho.searchsdk.constants.IntentBuilderParams
import com.zoho.searchsdk.util.DateUtils
import com.zoho.searchsdk.viewmodel.search.ReportsResultViewModel
import com.zoho.searchsdk.viewmodel.search.ResultViewModel

/**
 * Data transfer model to provide/transform data related to [ReportsCallout].
 */
class ReportsCalloutViewModel : CalloutViewModel {

    /**
     * Set by both constructors through a cast, so a callout of any other subtype throws
     * ClassCastException at construction.
     */
    private var reportsCallout: ReportsCallout
    /**
     * Stays null when the one-argument constructor is used, and every getter then reads only the
     * callout.
     */
    private var reportsResultViewModel: ReportsResultViewModel? = null

    internal constructor(abstractCalloutResult: AbstractCalloutResult) : super(abstractCalloutResult) {
        this.reportsCallout = abstractCalloutResult as ReportsCallout
    }

    internal constructor(abstractCalloutResult: AbstractCalloutResult, resultViewModel: ResultViewModel) : super(abstractCalloutResult, resultViewModel) {
        this.reportsCallout = abstractCalloutResult as ReportsCallout
        this.reportsResultViewModel = resultViewModel as ReportsResultViewModel?
    }

    override val title: String? get() = reportsResultViewModel?.viewName ?: reportsCallout.viewName

    override val mobileNumber: String? get() = null

    override val emailID: String? get() = null

    /**
     * A time already formatted by the result view model wins; otherwise the callout's
     * lastModifiedTime is formatted here.
     */
    val time: String? get() = reportsResultViewModel?.time ?: DateUtils.getFormattedDate(reportsCallout.lastModifiedTime)

    override val isDeepLinkingSupported: Boolean get() {
        return true
    }

    override val deepLinkingURI: Uri? get() {
        // With base URI B and entityID 42, this yields
        // B/ZDBDataSheetView.cc?OBJID=42&STANDALONE=true.
        val s = ZohoOneSearchSDK.getTransformedURl(IntentBuilderParams.Reports.URI) + "/ZDBDataSheetView.cc" + "?" + "OBJID" + "=" + entityID + "&" + "STANDALONE" + "=true"
        return Uri.parse(s)
    }

    val modifierName: String?
        get() {
            // When a result view model exists, its modifierName is returned even if null, with no
            // fallback to the callout, unlike the other getters.
            if (reportsResultViewModel != null) {
                return reportsResultViewModel?.modifierName
            } else {
                // The current user sees "me" instead of their own name
                if (reportsCallout.modifierZUID != -1L && ZohoOneSearchSDK.getCurrentUserZuid() != null) {
                    // A modifierZUID of -1 skips this check, and the current user's ZUID string is
                    // parsed with toLong, so a non-numeric value throws NumberFormatException.
                    if (reportsCallout.modifierZUID == ZohoOneSearchSDK.getCurrentUserZuid().toLong()) {
                        return ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_search_results_chat_owner_me)
                    }
                }
            }
            // Reached when there is no result view model and the modifier is not the current user.
            return reportsCallout.modifierName

        }

    val viewType: ReportsResult.ReportsViewType?
        get() {
            // A null viewType from the result view model falls through to the callout's value.
            reportsResultViewModel?.viewType?.let {
                return it
            }
            return reportsCallout.viewType
        }

    val viewName: String?
        get() {
            reportsResultViewModel?.viewName?.let {
                return it
            }
            return reportsCallout.viewName
        }

    /**
     * A new one-element list is built on each access.
     */
    override val actionList: List<ResultActionObject> get() {
        val actionObjects: MutableList<ResultActionObject> = ArrayList()
        actionObjects.add(ResultActionUtil.OPEN_IN_PARENT_APP)
        return actionObjects
    }

    override val detailFragment: Fragment? get() {
        return null
    }

}
