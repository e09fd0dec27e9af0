/*
 * Wraps a contact callout result and turns its phone number, email ID and zuid into the actions
 * offered for it. Both constructors cast the callout to ContactCallout, and the second also keeps
 * the result view model as a ContactsResultViewModel. The action list is rebuilt on every read. No
 * detail screen or deep link URI is offered.
 */
package com.zoho.searchsdk.viewmodel.callout

import android.net.Uri
import androidx.fragment.app.Fragment
import com.zoho.search.android.client.model.callout.AbstractCalloutResult
import com.zoho.search.android.client.model.callout.ContactCallout
import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.actions.ContactActionObject
import com.zoho.searchsdk.actions.ResultActionObject
import com.zoho.searchsdk.actions.ResultActionUtil
import com.zoho.searchsdk.util.DataUtil
import com.zoho.searchsdk.util.ZOSUtil
import com.zoho.searchsdk.viewmodel.search.ContactsResultViewModel
import com.zoho.searchsdk.viewmodel.search.ResultViewModel

class ContactsCalloutViewModel : ContactTypeCalloutViewModel {
    private var contactCallout: ContactCallout
    /**
     * Stays null when the single-argument constructor is used.
     */
    private var contactsResultViewModel : ContactsResultViewModel? = null

    constructor(abstractCalloutResult: AbstractCalloutResult) : super(abstractCalloutResult) {
        // The cast throws ClassCastException if the result is not a ContactCallout.
        contactCallout = abstractCalloutResult as ContactCallout
    }

    constructor(
        abstractCalloutResult: AbstractCalloutResult,
        resultViewModel: ResultViewModel
    ) : super(abstractCalloutResult, resultViewModel) {
        contactCallout = abstractCalloutResult as ContactCallout
        contactsResultViewModel = resultViewModel as ContactsResultViewModel
    }

    /**
     * Actions go in a fixed order: call, mail, Cliq chat, user search, share, then add-to-contact,
     * and each is included only when its check passes. For example, a contact with only a valid
     * email, zuid "-1", sharing off and a zuid the Cliq check rejects yields SEND_MAIL followed by
     * add-to-contact.
     */
    override val actionList: List<ResultActionObject> get() {
        val actionResultlist: MutableList<ResultActionObject> = ArrayList()
        if (DataUtil.isValid(mobileNumber)) {
            actionResultlist.add(ResultActionUtil.CALL_USING_NUMBER)
        }
        if (DataUtil.isValid(emailID)) {
            actionResultlist.add(ResultActionUtil.SEND_MAIL)
        }
        if (ZOSUtil.isValidZUIDForCliqAction(getZuid())) {
            actionResultlist.add(ResultActionUtil.getStartChatUsingZohoCliq(getZuid()))
        }
        // The zuid is compared as text, so only the exact string "-1" suppresses the user search
        // action.
        if (getZuid() != "-1") {
            actionResultlist.add(ResultActionUtil.getUserSearchObject())
        }
        if (ZohoOneSearchSDK.isShareEnabled()) {
            actionResultlist.add(ResultActionUtil.getShareContactActionObject())
        }
        // Added unconditionally and always last, even when the name, number and email are all
        // invalid.
        actionResultlist.add(
            ResultActionUtil.getAddToContactActionObject(
                ContactActionObject(
                    getFullName(),
                    mobileNumber,
                    emailID
                )
            )
        )

        return actionResultlist
    }

    override val detailFragment: Fragment? get() {
        return null
    }

    override val deepLinkingURI: Uri? get() {
        return null
    }
}
