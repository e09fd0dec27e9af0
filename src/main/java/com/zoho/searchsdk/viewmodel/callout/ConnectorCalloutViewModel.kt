/*
 * Presents a connector callout result for display, reading its fields either from a
 * ConnectorResultViewModel, when one is supplied, or from the ConnectorCallOut itself. Most
 * getters use the view model's value only when that value is non-null and otherwise fall back to
 * the matching callout field. A few getters (title, subTitle, emailID, connectorType, isWiki) take
 * the view model's answer outright whenever the view model exists. Without a view model, the
 * callout's integer previewType decides the connector type and which fields fill the title and
 * subtitle. actionList then builds call, mail, copy and share actions from the resolved phone
 * number, email and url.
 */
package com.zoho.searchsdk.viewmodel.callout

import android.net.Uri
import androidx.fragment.app.Fragment
import com.zoho.search.android.client.model.callout.AbstractCalloutResult
import com.zoho.search.android.client.model.callout.ConnectorCallOut
import com.zoho.searchsdk.R
import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.actions.ResultActionObject
import com.zoho.searchsdk.actions.ResultActionUtil
import com.zoho.searchsdk.util.DataUtil
import com.zoho.searchsdk.viewmodel.search.ConnectorResultViewModel
import com.zoho.searchsdk.viewmodel.search.ResultViewModel

/**
 * An instance either stands on a callout alone or mirrors an existing search result view model;
 * the same getters serve both cases.
 */
class ConnectorCalloutViewModel : CalloutViewModel {
    /**
     * Set by both constructors, so it is always available as the fallback source.
     */
    private var connectorCallOut: ConnectorCallOut
    /**
     * Stays null for callout-only instances; every getter checks it first.
     */
    private var connectorResultViewModel: ConnectorResultViewModel? = null

    constructor(abstractCalloutResult : AbstractCalloutResult) : super(abstractCalloutResult) {
        // The cast throws ClassCastException unless the result is a ConnectorCallOut, so callers
        // must pass that subtype.
        connectorCallOut = abstractCalloutResult as ConnectorCallOut
    }

    constructor(
            abstractCalloutResult: AbstractCalloutResult, resultViewModel: ResultViewModel) : super(abstractCalloutResult, resultViewModel) {
        this.connectorCallOut = abstractCalloutResult as ConnectorCallOut
        // Likewise, resultViewModel must be a ConnectorResultViewModel or construction fails.
        this.connectorResultViewModel = resultViewModel as ConnectorResultViewModel
    }

    // Maps the callout's preview type code to its connector type
    val connectorType: ConnectorResultViewModel.CONNECTOR_TYPE?
        get() {
            // With a view model present its connectorType is returned even if null, and
            // previewType is not consulted.
            connectorResultViewModel?.let { return connectorResultViewModel!!.connectorType }
            if (connectorCallOut.previewType == 1) {
                return ConnectorResultViewModel.CONNECTOR_TYPE.PDF
            }
            if (connectorCallOut.previewType == 2) {
                return ConnectorResultViewModel.CONNECTOR_TYPE.WIKI
            }
            if (connectorCallOut.previewType == 3) {
                return ConnectorResultViewModel.CONNECTOR_TYPE.TOOLS
            }
            if (connectorCallOut.previewType == 4) {
                return ConnectorResultViewModel.CONNECTOR_TYPE.HTML
            }
            if (connectorCallOut.previewType == 5) {
                return ConnectorResultViewModel.CONNECTOR_TYPE.CONTACTS
            }
            if (connectorCallOut.previewType == 6) {
                return ConnectorResultViewModel.CONNECTOR_TYPE.IMAGES
            }
            if (connectorCallOut.previewType == 7) {
                return ConnectorResultViewModel.CONNECTOR_TYPE.CREATOR_APPS
            }
            if (connectorCallOut.previewType == 8) {
                return ConnectorResultViewModel.CONNECTOR_TYPE.DEPARTMENT
            }
            // For example, previewType 6 gives IMAGES, while 0, 10 or any other unmapped code
            // gives UNKNOWN.
            return if (connectorCallOut.previewType == 9) {
                ConnectorResultViewModel.CONNECTOR_TYPE.ZASK
            } else ConnectorResultViewModel.CONNECTOR_TYPE.UNKNOWN
        }

    override val title: String?
        get() {
            // A view model's title wins even when it is null.
            if (connectorResultViewModel != null) {
                return connectorResultViewModel!!.title
            }
            if (connectorCallOut.previewType == 5) {
                return connectorCallOut.contactName
            }
            if (connectorCallOut.previewType == 8) {
                return connectorCallOut.deptName
            }
            // Other types use the callout title if DataUtil.isValid accepts it, else the localized
            // empty-title text; for example, a blank wiki title shows that placeholder.
            return if(DataUtil.isValid(connectorCallOut.title)) {
                connectorCallOut.title
            } else ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_result_empty_title_text)
        }

    // Contacts show their mail, departments their dept mail, tools fall back to the url
    val subTitle: String
        get() {
            if (connectorResultViewModel != null) {
                // A null subtitle from the view model becomes "", keeping this property non-null.
                return connectorResultViewModel?.subTitle ?: ""
            }
            val previewType: Int = connectorCallOut.previewType
            // For contacts, a missing email falls through to summary, and if both fail the result
            // is "".
            if (previewType == 5) {
                if (DataUtil.isValid(connectorCallOut.contactEmailID)) {
                    return connectorCallOut.contactEmailID
                }
                if (DataUtil.isValid(connectorCallOut.summary)) {
                    return connectorCallOut.summary
                }
            } else {
                if (previewType == 8) {
                    // Departments return deptMailID directly, with no validity check and without
                    // trying summary.
                    return connectorCallOut.deptMailID
                }
                if (DataUtil.isValid(connectorCallOut.summary)) {
                    return connectorCallOut.summary
                }
                // The url is used only for tools and only after summary fails; for example, type 3
                // with a blank summary and a valid url yields the url, while type 2 in that case
                // yields "".
                if (previewType == 3) {
                    if (DataUtil.isValid(connectorCallOut.url)) {
                        return connectorCallOut.url
                    }
                }
            }
            return ""
        }

    override val emailID: String?
        get() {
            if (connectorResultViewModel != null) {
                return connectorResultViewModel!!.emailID
            }
            // The contact email is preferred; when it fails validation the department mail is
            // returned unchecked, possibly null.
            return if (DataUtil.isValid(connectorCallOut.contactEmailID)) {
                connectorCallOut.contactEmailID
            } else connectorCallOut.deptMailID
        }

    override val mobileNumber: String?
        get() {
            // Falls back to the callout when there is no view model or when its number is null.
            connectorResultViewModel?.mobileNumber?.let { return it }
            return connectorCallOut.contactPhoneNumber
        }

    /**
     * Connector callouts expose no deep link, matching isDeepLinkingSupported below.
     */
    override val deepLinkingURI: Uri?
        get() = null

    override val isDeepLinkingSupported: Boolean
        get() = false

    override val actionList: List<ResultActionObject>
        get() {
            // Actions are added in a fixed order (call, mail, copy url, share url), each only when
            // its source value passes DataUtil.isValid.
            val actionList : MutableList<ResultActionObject> = arrayListOf()
            if (DataUtil.isValid(mobileNumber)) {
                actionList.add(ResultActionUtil.CALL_USING_NUMBER)
            }
            if (DataUtil.isValid(emailID)) {
                actionList.add(ResultActionUtil.SEND_MAIL)
            }
            // Reads the url getter once, so the same value is validated and handed to both url
            // actions.
            val url = url
            if (DataUtil.isValid(url)) {
              // Copy and share are gated separately by SDK-wide switches, so either, both or
              // neither may appear.
              if(ZohoOneSearchSDK.isTextCopyEnabled()) {
                  actionList.add(ResultActionUtil.getCopyUrlObject(url))
              }
               if(ZohoOneSearchSDK.isShareURLEnabled()) {
                   actionList.add(ResultActionUtil.getShareTextActionObject(url))
               }
            }
            return actionList
        }

    /**
     * No detail screen is offered for connector callouts.
     */
    override val detailFragment: Fragment?
        get() = null

    val connectorName: String?
        get() {
            // Like most getters below, a null from the view model falls through to the callout
            // field of the same meaning.
            connectorResultViewModel?.connectorName?.let { return it }
            return connectorCallOut.connectorName
        }

    val contactDepartment: String?
        get() {
            connectorResultViewModel?.contactDepartment?.let { return it }
            return connectorCallOut.contactDepartment
        }

    val contactEmailID: String?
        get() {
            connectorResultViewModel?.contactEmailID?.let { return it }
            return connectorCallOut.contactEmailID
        }

    val contactExtension: String?
        get() {
            connectorResultViewModel?.contactExtension?.let { return it }
            return connectorCallOut.contactExtension
        }

    val contactName: String?
        get() {
            connectorResultViewModel?.contactName?.let { return it }
            return connectorCallOut.contactName
        }

    val contactPhoneNumber: String?
        get() {
            connectorResultViewModel?.contactPhoneNumber?.let { return it }
            return connectorCallOut.contactPhoneNumber
        }

    val content: String?
        get() {
            // Content always comes from the callout, even when a view model is present.
            return connectorCallOut.content
        }

    val deptCliqChannelURL: String?
        get() {
            connectorResultViewModel?.deptCliqChannelURL?.let { return it }
            return connectorCallOut.deptCliqChannelURL
        }

    val deptMailID: String?
        get() {
            connectorResultViewModel?.deptMailID?.let { return it }
            return connectorCallOut.deptMailID
        }

    val deptSupportExtn: String?
        get() {
            connectorResultViewModel?.deptSupportExtn?.let { return it }
            return connectorCallOut.deptSupportExtn
        }

    val deptSupportMail: String?
        get() {
            connectorResultViewModel?.deptSupportMail?.let { return it }
            return connectorCallOut.deptSupportMail
        }

    val description: String?
        get() {
            connectorResultViewModel?.description?.let { return it }
            return connectorCallOut.description
        }

    val docId: String?
        get() {
            connectorResultViewModel?.docId?.let { return it }
            return connectorCallOut.docId
        }

    val connetorId: String?
        get() {
            connectorResultViewModel?.connetorId?.let { return it }
            // The view model's connetorId is paired with the callout's connectorId field.
            return connectorCallOut.connectorId
        }

    val location: String?
        get() {
            connectorResultViewModel?.location?.let { return it }
            // Location maps to the callout's contactLocation field.
            return connectorCallOut.contactLocation
        }

    val objectId: String?
        get() {
            connectorResultViewModel?.objectId?.let { return it }
            return connectorCallOut.objectId
        }

    val previewType: Int
        get() {
            // The view model's previewType is used when it exists and is non-null, otherwise the
            // callout's code.
            return connectorResultViewModel?.previewType ?: connectorCallOut.previewType
        }

    val summary: String?
        get() {
            connectorResultViewModel?.summary?.let { return it }
            return connectorCallOut.summary
        }

    val telephoneNum: String?
        get() {
            connectorResultViewModel?.telephoneNum?.let { return it }
            // Falls back to the callout's contactTelephoneNum field.
            return connectorCallOut.contactTelephoneNum
        }

    val url: String?
        get() {
            connectorResultViewModel?.url?.let { return it }
            return connectorCallOut.url
        }

    val wikiCatId: String?
        get() {
            connectorResultViewModel?.wikiCatId?.let { return it }
            return connectorCallOut.wikiCatId
        }

    val wikiId: String?
        get() {
            connectorResultViewModel?.wikiId?.let { return it }
            return connectorCallOut.wikiId
        }

    val wikiName: String?
        get() {
            connectorResultViewModel?.wikiName?.let { return it }
            return connectorCallOut.wikiName
        }

    val workSpaceName: String?
        get() {
            // Read only from the callout.
            return connectorCallOut.workSpaceName
        }

    val isWiki: Boolean
        get() {
            if (connectorResultViewModel != null) {
                // When a view model exists its flag is returned without consulting the callout.
                return connectorResultViewModel!!.isWiki
            }
            return connectorCallOut.isWiki
        }
}
