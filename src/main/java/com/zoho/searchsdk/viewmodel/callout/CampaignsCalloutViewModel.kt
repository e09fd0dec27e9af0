/*
 * Campaigns-specific callout view model. It narrows the callout to CampaignsCallout and the
 * optional result view model to CampaignsResultViewModel. Most field getters read the view model
 * first and then the callout, while some read the callout only. title and subtitle each return the
 * first non-blank field in a fixed priority order. The action list comes from the phone, email and
 * module checks, and the deep-link URI is assembled from the SDK's current user zuid and the
 * entity ID.
 */
package com.zoho.searchsdk.viewmodel.callout

import android.net.Uri
import androidx.fragment.app.Fragment
import com.zoho.search.android.client.model.callout.AbstractCalloutResult
import com.zoho.search.android.client.model.callout.CampaignsCallout
import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.actions.ResultActionObject
import com.zoho.searchsdk.actions.ResultActionUtil
import com.zoho.searchsdk.constants.IntentBuilderParams
import com.zoho.searchsdk.util.DataUtil
import com.zoho.searchsdk.util.DateUtils
import com.zoho.searchsdk.viewmodel.search.CampaignsResultViewModel
import com.zoho.searchsdk.viewmodel.search.ResultViewModel

class CampaignsCalloutViewModel : CalloutViewModel {

    private var campaignsCallout: CampaignsCallout
    private var campaignsResultViewModel: CampaignsResultViewModel? = null

    /**
     * The unchecked cast throws ClassCastException if the callout is not a CampaignsCallout.
     */
    constructor(abstractCalloutResult: AbstractCalloutResult) : super(abstractCalloutResult) {
        campaignsCallout = abstractCalloutResult as CampaignsCallout
    }

    constructor(
        abstractCalloutResult: AbstractCalloutResult,
        resultViewModel: ResultViewModel
    ) : super(abstractCalloutResult, resultViewModel) {
        campaignsCallout = abstractCalloutResult as CampaignsCallout
        // The view model must also be a CampaignsResultViewModel, or construction fails here.
        campaignsResultViewModel = resultViewModel as CampaignsResultViewModel
    }

    /**
     * The priority is listName, then mailTitle, then the composed name, then the part of the email
     * before its last "@". If listName is null, mailTitle is "  " and name is "Ann Lee", the
     * result is "Ann Lee".
     */
    override val title: String?
        get() = when {
            isValid(listName) -> listName

            isValid(mailTitle) -> mailTitle

            isValid(name) -> name

            DataUtil.isValidAndNotNull(email) ->
                email?.substring(0, email!!.lastIndexOf("@"))

            else -> null
        }

    /**
     * This resolves exactly like the email property: the view model's email first, then the
     * callout's.
     */
    override val emailID: String?
        get() = campaignsResultViewModel?.email ?: campaignsCallout.email

    /**
     * This comes from the phone field, not the mobile field.
     */
    override val mobileNumber: String?
        get() = campaignsResultViewModel?.phone ?: campaignsCallout.phone

    /**
     * A new list is built on every access, always in the order call, mail, open-in-app, with each
     * entry added only if its condition holds.
     */
    override val actionList: List<ResultActionObject>
        get() {
            val actionsList = ArrayList<ResultActionObject>()

            if (DataUtil.isValidAndNotNull(mobileNumber))
                actionsList.add(ResultActionUtil.CALL_USING_NUMBER)
            if (DataUtil.isValidAndNotNull(emailID))
                actionsList.add(ResultActionUtil.SEND_MAIL)
            if (isDeepLinkingSupported)
                actionsList.add(ResultActionUtil.OPEN_IN_PARENT_APP)

            return actionsList
        }

    override val detailFragment: Fragment?
        get() = null

    /**
     * entityID is appended unescaped. With entityID "42" the query ends with
     * "modulename=Campaigns&identifier=ziasearch&zuid=<current zuid>&campaignkey=42".
     */
    override val deepLinkingURI: Uri?
        get() {
            val url = IntentBuilderParams.Campaigns.URI
            val zuid = "&zuid=${ZohoOneSearchSDK.getCurrentUserZuid()}"
            val key = "&campaignkey=$entityID"

            return Uri.parse("${url}modulename=Campaigns&identifier=ziasearch${zuid}${key}")
        }

    override val isDeepLinkingSupported: Boolean
        get() {
            // Only a moduleID of exactly "1" enables deep linking, and through it the
            // OPEN_IN_PARENT_APP action.
            return moduleID == "1"
        }

    /**
     * Only the non-blank names are joined with a space, so firstName "Ann" with lastName null
     * gives "Ann". Both blank gives "", which title then treats as invalid.
     */
    val name: String
        get() = if (DataUtil.isValidAndNotNull(firstName) || DataUtil.isValidAndNotNull(lastName))
            listOf(firstName, lastName).filter { DataUtil.isValidAndNotNull(it) }.joinToString(" ")
        else ""

    /**
     * This is the same two-cursor trim check as isNotEmpty in the base class: null, empty, or all
     * characters at or below space give false.
     */
    private fun isValid(str: String?): Boolean {
        if (str != null) {
            var startIndex = 0
            var endIndex = str.length - 1
            var startFound = false

            while (startIndex <= endIndex) {
                val index = if (startFound) endIndex else startIndex
                val match = str[index] <= ' '

                if (!startFound) {
                    if (!match)
                        startFound = true
                    else
                        startIndex += 1
                } else {
                    if (!match) break
                    endIndex -= 1
                }
            }
            val trimmed = str.subSequence(startIndex, endIndex + 1).toString()
            return trimmed.isNotEmpty()
        }
        return false
    }

    /**
     * The priority is email, phone, status, then listOwner. When none is non-blank it returns ""
     * rather than null.
     */
    val subtitle: String?
        get() {
            when {
                isValid(email) -> return email

                isValid(phone) -> return phone

                isValid(status) -> return status

                isValid(listOwner) -> return listOwner

                else -> return ""
            }
        }

    val fullDate: String?
        get() {
            // When a view model is present its value is returned as is, even if null; the callout
            // fields are not consulted.
            if (campaignsResultViewModel != null) {
                return campaignsResultViewModel?.fullDate
            } else {
                when {
                    // The time string must parse as a Long, or toLong throws
                    // NumberFormatException.
                    isValid(campaignsCallout.time) -> return DateUtils.getFullDateWithTimings(
                        campaignsCallout.time.toLong()
                    )

                    // createdTime is also parsed with toLong before formatting, so it too must be
                    // numeric.
                    isValid(createdTime) -> return createdTime?.toLong()
                        ?.let { DateUtils.getFullDateWithTimings(it) }

                    else -> return ""
                }
            }
        }

    val time: String?
        get() {
            if (campaignsResultViewModel != null) {
                return campaignsResultViewModel?.time
            } else {
                when {
                    // Here the callout time is formatted with getFormattedDate, not the full
                    // date-with-timings formatter.
                    isValid(campaignsCallout.time) -> return DateUtils.getFormattedDate(
                        campaignsCallout.time.toLong()
                    )

                    // Unlike fullDate, createdTime is returned raw here, without being parsed or
                    // formatted.
                    isValid(createdTime) -> return createdTime

                    else -> return ""
                }
            }
        }

    /*
   Need to use in case of campaigns
    */

    val mailTitle: String?
        get() {
            return campaignsResultViewModel?.mailTitle ?: campaignsCallout.mailTitle
        }

    val status: String?
        get() {
            return campaignsResultViewModel?.status ?: campaignsCallout.status
        }

    /**
     * Like the other callout-only getters below, this ignores campaignsResultViewModel.
     */
    val campaignScore: String?
        get() {
            return campaignsCallout.campaignScore
        }

    val campaignPreview: String?
        get() {
            return campaignsCallout.campaignPreview
        }

    val campaignType: String?
        get() {
            return campaignsResultViewModel?.campaignType ?: campaignsCallout.campaignType
        }

    val createdTime: String?
        get() {
            return campaignsResultViewModel?.createdTime ?: campaignsCallout.createdTime
        }

    val email: String?
        get() {
            return campaignsResultViewModel?.email ?: campaignsCallout.email
        }

    val emailSubject: String?
        get() {
            return campaignsCallout.emailSubject
        }

    val emailSubjectA: String?
        get() {
            return campaignsCallout.emailSubjectA
        }

    val emailSubjectB: String?
        get() {
            return campaignsCallout.emailSubjectB
        }

    val fbHandle: String?
        get() {
            return campaignsCallout.fbHandle
        }

    val firstName: String?
        get() {
            return campaignsResultViewModel?.firstName ?: campaignsCallout.firstName
        }

    val fromAddress: String?
        get() {
            return campaignsCallout.fromAddress
        }

    val lastName: String?
        get() {
            return campaignsResultViewModel?.lastName ?: campaignsCallout.lastName
        }

    val listName: String?
        get() {
            return campaignsResultViewModel?.listName ?: campaignsCallout.listName
        }

    val listKey: String?
        get() {
            // The fallback reads the callout's entityKey, since the callout has no listKey field
            // here.
            return campaignsResultViewModel?.listKey ?: campaignsCallout.entityKey
        }

    val listOwner: String?
        get() {
            return campaignsResultViewModel?.listOwner ?: campaignsCallout.listOwner
        }

    val modifiedDate: String?
        get() {
            return campaignsCallout.modifiedDate
        }

    val modifiedTime: String?
        get() {
            return campaignsCallout.modifiedTime
        }

    val moduleID: String
        get() {
            // This is non-null; isDeepLinkingSupported compares it with "1".
            return campaignsResultViewModel?.moduleID ?: campaignsCallout.moduleID
        }

    /**
     * The count getters read the callout only, whether or not a view model is present.
     */
    val noOfActiveContacts: Int
        get() {
            return campaignsCallout.noOfActiveContacts
        }

    val noOfBounces: Int
        get() {
            return campaignsCallout.noOfBounces
        }

    val noOfUnSubscribers: Int
        get() {
            return campaignsCallout.noOfUnSubscribers
        }

    val sentCountCampaigns: Int
        get() {
            return campaignsCallout.sentCountCampaigns
        }

    val phone: String?
        get() {
            return campaignsResultViewModel?.phone ?: campaignsCallout.phone
        }

    val mobile: String?
        get() {
            // This maps the view model's mobileNumber, with the callout's mobile as the fallback.
            return campaignsResultViewModel?.mobileNumber ?: campaignsCallout.mobile
        }

    val previewURL: String?
        get() {
            return campaignsResultViewModel?.previewURL ?: campaignsCallout.previewURL
        }

    val replyAddress: String?
        get() {
            return campaignsCallout.replyAddress
        }

    val secondaryEmail: String?
        get() {
            return campaignsCallout.secondaryEmail
        }

    val senderName: String?
        get() {
            return campaignsCallout.senderName
        }

    val twitterHandle: String?
        get() {
            return campaignsCallout.twitterHandle
        }

    val address: String?
        get() {
            return campaignsCallout.address
        }

    val city: String?
        get() {
            return campaignsCallout.city
        }

    val state: String?
        get() {
            return campaignsCallout.state
        }

    val zipCode: String?
        get() {
            return campaignsCallout.zipCode
        }

    val country: String?
        get() {
            return campaignsCallout.country
        }

    val companyName: String?
        get() {
            return campaignsCallout.companyName
        }

    val website: String?
        get() {
            return campaignsCallout.website
        }

    val note: String?
        get() {
            return campaignsCallout.note
        }

    val linkedInHandle: String?
        get() {
            return campaignsCallout.linkedInHandle
        }

    val jobTitle: String?
        get() {
            return campaignsCallout.jobTitle
        }
}
