/*
 * Builds the actions and extra fields for a People contact callout. The action list always starts
 * with open-in-parent-app and always contains add-to-contact. Call, mail, chat and share are each
 * added only when their check passes. The deep link is built by appending getPkId() to the People
 * URI constant. Only empId reads the attached PeopleResultViewModel. The other fields here come
 * straight from the ContactCallout, and both constructors cast their arguments.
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
import com.zoho.searchsdk.constants.IntentBuilderParams
import com.zoho.searchsdk.util.DataUtil
import com.zoho.searchsdk.util.ZOSUtil
import com.zoho.searchsdk.viewmodel.search.PeopleResultViewModel
import com.zoho.searchsdk.viewmodel.search.ResultViewModel

class PeopleCalloutViewModel : ContactTypeCalloutViewModel {

    private var contactCallout: ContactCallout

    private var peopleResultViewModel: PeopleResultViewModel? = null

    constructor(abstractCalloutResult: AbstractCalloutResult) : super(abstractCalloutResult){
        contactCallout = abstractCalloutResult as ContactCallout
    }

    constructor(
        abstractCalloutResult: AbstractCalloutResult, resultViewModel: ResultViewModel
    ) : super(abstractCalloutResult, resultViewModel) {
        contactCallout = abstractCalloutResult as ContactCallout
        peopleResultViewModel = resultViewModel as PeopleResultViewModel
    }

    /**
     * Actions are added in this order: open, call, mail, chat, add-to-contact, share.
     * Add-to-contact is added even when both the number and the email fail validation, with
     * whatever values mobileNumber and emailID give.
     */
    override val actionList: List<ResultActionObject> get() {
        val actionList = ArrayList<ResultActionObject>()

        actionList.add(ResultActionUtil.OPEN_IN_PARENT_APP)

        if (DataUtil.isValid(mobileNumber)) {
            actionList.add(ResultActionUtil.CALL_USING_NUMBER)
        }

        if (DataUtil.isValid(emailID)) {
            actionList.add(ResultActionUtil.SEND_MAIL)
        }

        // getZuid() is called once for the validity check and again to build the chat action.
        if (ZOSUtil.isValidZUIDForCliqAction(getZuid())) {
            actionList.add(ResultActionUtil.getStartChatUsingZohoCliq(getZuid()))
        }

        actionList.add(
            ResultActionUtil.getAddToContactActionObject(
                ContactActionObject(
                    getFullName(), mobileNumber, emailID
                )
            )
        )

        if (ZohoOneSearchSDK.isShareEnabled()) {
            actionList.add(ResultActionUtil.getShareContactActionObject())
        }

        return actionList
    }

    override val deepLinkingURI: Uri? get() {
        // Plain string concatenation: the pkId is appended directly to the People URI prefix with
        // no separator or encoding added here.
        return Uri.parse(IntentBuilderParams.People.URI + getPkId())
    }

    override val detailFragment: Fragment? get() {
        return null
    }

    val deptMail: String?
        get() = contactCallout.deptMail

    /**
     * The only field here that prefers the result model; it falls back to the callout's empId when
     * the result model's value is null.
     */
    val empId: String?
        get() = peopleResultViewModel?.empID ?: contactCallout.empId

    /**
     * Read directly from the callout. The call action above checks the inherited mobileNumber, not
     * this property.
     */
    val mobileNo: String?
        get() = contactCallout.mobileNo

    fun getReportingTo(): String? {
        return contactCallout.reportingTo
    }

    fun getReportingToPkId(): String? {
        return contactCallout.reportingToPkId
    }
}
