/*
 * Supplies shared contact fields for contact-type callouts, reading each from a
 * ContactTypeResultViewModel when one is given and its value is non-null, else from the
 * ContactCallout. The title is the resolved full name, and the email and mobile getters use the
 * same fallback. Subclasses must provide the action list and deep-link URI; deep linking is
 * reported unsupported and no detail fragment is offered.
 */
package com.zoho.searchsdk.viewmodel.callout

import android.net.Uri
import androidx.fragment.app.Fragment
import com.zoho.search.android.client.model.callout.AbstractCalloutResult
import com.zoho.search.android.client.model.callout.ContactCallout
import com.zoho.searchsdk.actions.ResultActionObject
import com.zoho.searchsdk.viewmodel.search.ContactTypeResultViewModel
import com.zoho.searchsdk.viewmodel.search.ResultViewModel

abstract class ContactTypeCalloutViewModel : CalloutViewModel {
    /**
     * Always set by a constructor and used as the fallback source.
     */
    private var contactCallout: ContactCallout
    /**
     * Null when built from a callout alone.
     */
    private var contactTypeResultViewModel: ContactTypeResultViewModel? = null

    constructor(abstractCalloutResult : AbstractCalloutResult) : super(abstractCalloutResult) {
        // Throws ClassCastException unless the result is a ContactCallout; the two-argument
        // constructor below likewise requires a ContactTypeResultViewModel.
        contactCallout = abstractCalloutResult as ContactCallout
    }

    constructor(
            abstractCalloutResult: AbstractCalloutResult, resultViewModel: ResultViewModel) : super(abstractCalloutResult, resultViewModel) {
        this.contactCallout = abstractCalloutResult as ContactCallout
        this.contactTypeResultViewModel = resultViewModel as ContactTypeResultViewModel
    }

    override val title: String?
        get() {
            // Shares getFullName's fallback, so the title may be null when neither source has a
            // name.
            return getFullName()
        }

    override val emailID: String?
        get() {
            contactTypeResultViewModel?.emailID?.let { return it }
            return contactCallout.email
        }

    override val mobileNumber: String?
        get() {
            contactTypeResultViewModel?.mobileNumber?.let { return it }
            return contactCallout.mobile
        }

    /**
     * Subclasses decide which actions and deep link each contact kind exposes.
     */
    abstract override val actionList: List<ResultActionObject>?

    abstract override val deepLinkingURI: Uri?

    override val isDeepLinkingSupported: Boolean
        get() = false

    override val detailFragment: Fragment?
        get() = null

    fun getDepartmentEmail(): String? {
        contactTypeResultViewModel?.departmentEmail?.let { return it }
        return contactCallout.departmentEmail
    }

    fun getDeptNme(): String? {
        contactTypeResultViewModel?.deptNme?.let { return it }
        return contactCallout.deptNme
    }

    fun getDesignation(): String? {
        // Designation ignores the view model and always reads the callout.
        return contactCallout.designation
    }

    fun getEmail(): String? {
        contactTypeResultViewModel?.email?.let { return it }
        return contactCallout.email
    }

    fun getEmpID(): String? {
        contactTypeResultViewModel?.empID?.let { return it }
        return contactCallout.empId
    }

    fun getExtn(): String? {
        contactTypeResultViewModel?.extn?.let { return it }
        return contactCallout.extn
    }

    fun getFullName(): String? {
        contactTypeResultViewModel?.fullName?.let { return it }
        return contactCallout.fullname
    }

    fun getGender(): String? {
        contactTypeResultViewModel?.gender?.let { return it }
        return contactCallout.gender
    }

    fun getLocation(): String? {
        contactTypeResultViewModel?.location?.let { return it }
        return contactCallout.location
    }

    fun getMobile(): String? {
        contactTypeResultViewModel?.mobile?.let { return it }
        return contactCallout.mobile
    }

    fun getPhoto(): String? {
        contactTypeResultViewModel?.photo?.let { return it }
        return contactCallout.photo
    }

    fun getPkId(): String? {
        contactTypeResultViewModel?.pkId?.let { return it }
        return contactCallout.pkId
    }

    fun getReportingPersonName(): String {
        contactTypeResultViewModel?.reportingPersonName?.let { return it }
        // Joins the callout's reporting first and last names with one space; for example, "Asha"
        // and "Rao" give "Asha Rao", two empty parts give " ", and StringBuilder writes a null
        // part as the text null.
        val buff = StringBuilder()
        buff.append(contactCallout.reportingFirstName)
        buff.append(" ")
        buff.append(contactCallout.reportingLastName)
        return buff.toString()
    }

    fun getZuid(): String? {
        contactTypeResultViewModel?.zuid?.let { return it }
        return contactCallout.zuid
    }

    fun isSameOrg(): Boolean {
        // Uses the view model's flag when it exists and is non-null, otherwise the callout's.
        return contactTypeResultViewModel?.isSameOrg ?: contactCallout.isSameOrg
    }
}
