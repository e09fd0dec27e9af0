/*
 * Presents a Desk search callout to the UI, exposing its titles, contact details, times and module
 * data, the actions it offers, and the links that open it in the Desk or Radar app. It is built
 * either from a callout alone or from a callout plus a matching result view model. When the result
 * view model is present, most getters take its value first and use the callout's field only when
 * that value is null. Content, owner and modified-by always come from the callout. Actions and
 * deep links branch on module id strings, with "1", "3" and "4" treated specially.
 */
package com.zoho.searchsdk.viewmodel.callout

import android.net.Uri
import androidx.fragment.app.Fragment
import com.zoho.search.android.client.model.callout.AbstractCalloutResult
import com.zoho.search.android.client.model.callout.DeskCallout
import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.actions.ResultActionObject
import com.zoho.searchsdk.actions.ResultActionUtil
import com.zoho.searchsdk.constants.IntentBuilderParams
import com.zoho.searchsdk.util.DataUtil
import com.zoho.searchsdk.util.DateUtils
import com.zoho.searchsdk.viewmodel.search.DeskResultViewModel
import com.zoho.searchsdk.viewmodel.search.ResultViewModel

class DeskCalloutViewModel : CalloutViewModel {
    /**
     * Cast from the constructor argument; it is the fallback for the shared getters and the only
     * source for content, owner and modified-by.
     */
    private var deskCallout: DeskCallout
    /**
     * Stays null when the single-argument constructor is used; every getter that reads it checks
     * it first.
     */
    private var deskResultViewModel: DeskResultViewModel? = null

    constructor(abstractCalloutResult: AbstractCalloutResult) : super(abstractCalloutResult) {
        // Passing any callout type other than DeskCallout throws ClassCastException here, at
        // construction.
        deskCallout = abstractCalloutResult as DeskCallout
    }

    constructor(
        abstractCalloutResult: AbstractCalloutResult,
        resultViewModel: ResultViewModel
    ) : super(abstractCalloutResult, resultViewModel) {
        deskCallout = abstractCalloutResult as DeskCallout
        // The result view model must be a DeskResultViewModel, or this cast throws.
        deskResultViewModel = resultViewModel as DeskResultViewModel

    }

    override val actionList: List<ResultActionObject> get() {
        val actionObjectList: MutableList<ResultActionObject> = ArrayList<ResultActionObject>()
        // When a result view model exists, its actions are copied unchanged and the module rules
        // below are skipped, so the two sources never mix. A null list from it leaves this list
        // empty.
        if (deskResultViewModel != null) {
            // The result view model's list is used as the action list
            deskResultViewModel?.getActionList()?.let { actionObjectList.addAll(it as List<ResultActionObject>) }
        } else {
            // Branches on the callout's own module id, not getModule_id, so a module id from the
            // result view model has no effect here. Any id other than "1", "3" or "4" yields an
            // empty list.
            when (deskCallout.moduleId) {
                "1" -> {
                    actionObjectList.add(ResultActionUtil.OPEN_IN_PARENT_APP)
                    actionObjectList.add(ResultActionUtil.OPEN_IN_RADAR_APP)
                }
                "3" -> {
                    // Calling wins over mailing: with both a valid mobile number and a valid
                    // email, only CALL_USING_NUMBER is added. Here mobileNumber resolves to the
                    // callout's mobile, since no result view model exists.
                    if (DataUtil.isValid(mobileNumber)) {
                        actionObjectList.add(ResultActionUtil.CALL_USING_NUMBER)
                    } else if (DataUtil.isValid(getEmail())) {
                        actionObjectList.add(ResultActionUtil.SEND_MAIL)
                    }
                    actionObjectList.add(ResultActionUtil.OPEN_IN_PARENT_APP)
                }
                "4" -> {
                    // Module "4" gets at most the call or mail action and no open-in-app entry. If
                    // neither contact value is valid, its list is empty.
                    if (DataUtil.isValid(mobileNumber)) {
                        actionObjectList.add(ResultActionUtil.CALL_USING_NUMBER)
                    } else if (DataUtil.isValid(getEmail())) {
                        actionObjectList.add(ResultActionUtil.SEND_MAIL)
                    }
                }
            }
        }
        return actionObjectList
    }

    fun getSubtitle1(): String? {
        return if (deskResultViewModel != null) {
            // The fallback is taken only on null. An empty string from the result view model is
            // still returned.
            deskResultViewModel?.subtitle1 ?: deskCallout.subtitle1
        } else deskCallout.subtitle1
    }

    fun getSubtitle2(): String? {
        return if (deskResultViewModel != null) {
            deskResultViewModel?.subtitle2 ?: deskCallout.subtitle2
        } else deskCallout.subtitle2
    }

    override val title: String? get() {
        return if (deskResultViewModel != null) {
            deskResultViewModel?.title ?: deskCallout.title
        } else deskCallout.title
    }

    override val detailFragment: Fragment? get() {
        // Desk callouts offer no detail screen, so callers always get null.
        return null
    }

    fun getContent(): String? {
        return deskCallout.content
    }

    fun getOrgID(): Long {
        return if (deskResultViewModel != null) {
            deskResultViewModel?.orgID ?: deskCallout.orgID
        } else deskCallout.orgID
    }

    override val deepLinkingURI: Uri? get() {
        // Parameters are appended as plain text without encoding. For example, orgId 5, module "1"
        // and departmentId 7 give "&orgId=5&departmentId=7&module=tickets&entityId=" followed by
        // the entity id.
        val uri = StringBuilder()
        uri.append(IntentBuilderParams.Desk.DESK)
        uri.append("zuid=" + ZohoOneSearchSDK.getCurrentUserZuid())
        uri.append("&orgId=" + getOrgID())
        // Only module "3" maps to contacts. Every other id, including "4", is linked as a ticket
        // with its department id.
        if (getModule_id().equals("3")) {
            uri.append("&module=contacts")
        } else {
            uri.append("&departmentId=" + getDepartmentID())
            uri.append("&module=tickets")
        }
        uri.append("&entityId=" + entityID)
        return Uri.parse(uri.toString())
    }

    /**
     * Reports support only for modules "1" and "3", the same modules that receive
     * OPEN_IN_PARENT_APP in actionList.
     */
    override val isDeepLinkingSupported: Boolean get() {
        val moduleID: String = getModule_id()
        return moduleID == "1" || moduleID == "3"
    }

    fun getDeepLinkingURIForRadarApp(): Uri? {
        // The Radar link carries only the org id and uses entityID as the ticket id, with no
        // department or module.
        val url: String = IntentBuilderParams.Radar.URI + "orgId=" + getOrgID() + "&ticketId=" + entityID
        return Uri.parse(url)
    }

    /**
     * True only for module "1", the same module that receives OPEN_IN_RADAR_APP in actionList.
     */
    val isRadarDeepLinkingSupported: Boolean
        get() {
            val moduleID: String = getModule_id()
            return moduleID == "1"
        }

    fun getOwner(): String? {
        return deskCallout.owner
    }

    fun getDepartmentID(): Long {
        return if (deskResultViewModel != null) {
            deskResultViewModel?.departmentID ?: deskCallout.departmentID.toLong()
        } else deskCallout.departmentID.toLong()
    }

    fun getModule_name(): String? {
        return if (deskResultViewModel != null) {
            deskResultViewModel?.module_name ?: deskCallout.moduleName
        } else deskCallout.moduleName
    }

    fun getModifiedBy(): String? {
        return deskCallout.modifiedBy
    }

    fun getDetailedTime(): String? {
        return if (deskResultViewModel != null) {
            // With a result view model, its detailedTime wins. Otherwise the callout's
            // modifiedTime is parsed with toLong and formatted by DateUtils.getFullDate, giving ""
            // when it is null or empty. Non-numeric text makes toLong throw NumberFormatException.
            deskResultViewModel?.detailedTime ?: if (deskCallout.modifiedTime != null && deskCallout.modifiedTime!!.isNotEmpty()) DateUtils.getFullDate(deskCallout.modifiedTime!!.toLong()) else ""
        } else {
            if (deskCallout.modifiedTime != null && deskCallout.modifiedTime!!.isNotEmpty()) (deskCallout.modifiedTime!!.toLong()
                .let { DateUtils.getFullDate(it) }) else ""
        }
    }

    override val mobileNumber: String? get() {
        return if (deskResultViewModel != null) {
            deskResultViewModel?.mobileNumber ?: deskCallout.mobile
        } else deskCallout.mobile
    }

    override val emailID: String? get() {
        return if (deskResultViewModel != null) {
            deskResultViewModel?.emailID ?: deskCallout.email
        } else deskCallout.email
    }

    /**
     * Feeds deepLinkingURI, isDeepLinkingSupported and isRadarDeepLinkingSupported, so a module id
     * from the result view model changes the links but not actionList.
     */
    fun getModule_id(): String {
        return if (deskResultViewModel != null) {
            deskResultViewModel?.module_id ?: deskCallout.moduleId
        } else deskCallout.moduleId
    }

    fun getMode(): String? {
        return if (deskResultViewModel != null) {
            deskResultViewModel?.mode?:deskCallout.mode
        } else deskCallout.mode
    }

    /**
     * Unlike getDetailedTime, with a result view model this returns its modified_time even when it
     * is null, with no fallback. Otherwise the callout time is formatted with
     * DateUtils.getFormattedDate rather than getFullDate.
     */
    fun getModified_time(): String? {
        return if (deskResultViewModel != null) {
            deskResultViewModel?.modified_time
        } else {
            if (deskCallout.modifiedTime != null && deskCallout.modifiedTime!!.isNotEmpty()) (deskCallout.modifiedTime!!.toLong()
                .let { DateUtils.getFormattedDate(it) }) else ""
        }
    }

    fun getEmail(): String? {
        // Reads the same sources as emailID. actionList uses it only when no valid mobile number
        // exists.
        return if (deskResultViewModel != null) {
            deskResultViewModel?.email ?: deskCallout.email
        }else deskCallout.email
    }

    fun getPhone(): String? {
        return if (deskResultViewModel != null) {
            deskResultViewModel?.phone ?: deskCallout.phone
        } else deskCallout.phone
    }

    fun getMobile(): String? {
        return if (deskResultViewModel != null) {
            deskResultViewModel?.mobile ?: deskCallout.mobile
        } else deskCallout.mobile
    }

}
