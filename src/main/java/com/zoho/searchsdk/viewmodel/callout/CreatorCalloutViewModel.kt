/*
 * Wraps a Creator app callout. Its title is the app name, its only action is opening the app in
 * the parent app, and its deep link is built from the owner and link names. The getters pass
 * callout fields through, except the time, which is formatted by DateUtils. It has no detail
 * fragment, phone number or email.
 */
package com.zoho.searchsdk.viewmodel.callout

import android.net.Uri
import androidx.fragment.app.Fragment
import com.zoho.search.android.client.model.callout.AbstractCalloutResult
import com.zoho.search.android.client.model.callout.CreatorCallout
import com.zoho.searchsdk.actions.ResultActionObject
import com.zoho.searchsdk.actions.ResultActionUtil
import com.zoho.searchsdk.constants.IntentBuilderParams
import com.zoho.searchsdk.util.DateUtils

class CreatorCalloutViewModel(abstractCalloutResult: AbstractCalloutResult) :
    CalloutViewModel(abstractCalloutResult) {

    /**
     * The cast throws ClassCastException if the result is not a CreatorCallout.
     */
    private var creatorCallout : CreatorCallout = abstractCalloutResult as CreatorCallout
    override val title: String? get() = creatorCallout.appName

    override val actionList: List<ResultActionObject> get() {
        return ArrayList<ResultActionObject>().apply {
            add(ResultActionUtil.OPEN_IN_PARENT_APP)
        }
    }

    override val detailFragment: Fragment? get() {
        return null
    }

    override val isDeepLinkingSupported: Boolean
        get() = true

    override val deepLinkingURI: Uri? get() {
        // The link is the Creator base URI followed by the owner and link names as two path
        // segments. For owner "acme" and link "inventory" it ends in "/acme/inventory".
        return Uri.parse("${IntentBuilderParams.Creator.URI}/${getOwnerName()}/${getLinkName()}")
    }

    override val mobileNumber: String? get() = null
    override val emailID: String? get() = null

    fun getAppId(): String? = creatorCallout.entityID
    fun getZuid(): Long = creatorCallout.zuid
    fun getOwnerName(): String = creatorCallout.ownerName
    fun getLinkName(): String = creatorCallout.linkName
    /**
     * Returns the formatted date text rather than the raw time value stored on the callout.
     */
    fun getTime(): String? = DateUtils.getFormattedDate(creatorCallout.time)
    fun getScopeName(): String? = creatorCallout.scopeName
    fun getAppName(): String? = creatorCallout.appName
    fun getCategory(): Int = creatorCallout.category

}
