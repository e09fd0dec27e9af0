/*
 * Presents a finance search callout to the UI. Each field is read from an attached
 * BooksResultViewModel when one is given and otherwise from the FinanceCallout. Derived values
 * build on those getters: the action list checks the resolved mobile number and email, and the
 * subtitle and right-hand title pick among fields depending on whether the module is "contacts".
 * URLGenerators builds the deep-link URI from this view model, and deep linking is always reported
 * as supported.
 */
package com.zoho.searchsdk.viewmodel.callout

import android.net.Uri
import androidx.fragment.app.Fragment
import com.zoho.search.android.client.model.callout.AbstractCalloutResult
import com.zoho.search.android.client.model.callout.FinanceCallout
import com.zoho.search.android.client.model.callout.FinanceContact
import com.zoho.search.android.client.model.callout.FinanceRecurringInvoice
import com.zoho.searchsdk.R
import com.zoho.searchsdk.actions.ResultActionObject
import com.zoho.searchsdk.actions.ResultActionUtil
import com.zoho.searchsdk.util.DataUtil
import com.zoho.searchsdk.util.URLGenerators
import com.zoho.searchsdk.viewmodel.search.BooksResultViewModel
import com.zoho.searchsdk.viewmodel.search.ResultViewModel

/**
 * ViewModel holds the data of FinanceCallout
 */
class FinanceCalloutViewModel : CalloutViewModel {

    private var financeCallout: FinanceCallout
    /**
     * Null unless the two-argument constructor ran; when it is set, its non-null values take
     * precedence over the callout's.
     */
    private var booksResultViewModel: BooksResultViewModel? = null

    constructor(abstractCalloutResult: AbstractCalloutResult) : super(abstractCalloutResult) {
        this.financeCallout = abstractCalloutResult as FinanceCallout
    }

    /**
     * The view model must be a BooksResultViewModel and the result a FinanceCallout, or the casts
     * throw ClassCastException.
     */
    constructor(abstractCalloutResult: AbstractCalloutResult, resultViewModel: ResultViewModel) : super(abstractCalloutResult, resultViewModel) {
        this.financeCallout = abstractCalloutResult as FinanceCallout
        this.booksResultViewModel = resultViewModel as BooksResultViewModel
    }

    /**
     * Returns the available action list for Finance Callout
     */
    override val actionList: List<ResultActionObject> get() {
        // Actions are added in a fixed order: call, then mail, then open in the parent app. The
        // last is always added because isDeepLinkingSupported is always true here.
        val actionList = ArrayList<ResultActionObject>()
        // The call action depends on the resolved mobile number only, not on the landline phone.
        if (DataUtil.isValid(mobileNumber)) {
            actionList.add(ResultActionUtil.CALL_USING_NUMBER)
        }
        if (DataUtil.isValid(emailID)) {
            actionList.add(ResultActionUtil.SEND_MAIL)
        }
        if (isDeepLinkingSupported) {
            actionList.add(ResultActionUtil.OPEN_IN_PARENT_APP)
        }
        return actionList
    }

    fun getAmount(): String? {
        return this.booksResultViewModel?.let{ this.booksResultViewModel?.amount } ?: this.financeCallout.amount
    }

    fun getDate(): String? {
        return this.booksResultViewModel?.let{ this.booksResultViewModel?.date } ?: this.financeCallout.date
    }

    override val deepLinkingURI: Uri? get() {
        // Passes this view model, together with serviceName and accountID, which are not declared
        // in this class, to URLGenerators; the string it returns is parsed into the URI.
        return Uri.parse(URLGenerators.getBooksCallOutURL(serviceName, this, accountID))
    }

    fun getEmail(): String? {
        return booksResultViewModel?.let { booksResultViewModel?.email } ?: financeCallout.email
    }

    /**
     * Same lookup as getEmail; the mail action in actionList checks this value.
     */
    override val emailID: String? get() {
        return booksResultViewModel?.let { booksResultViewModel?.email } ?: financeCallout.email
    }

    override val detailFragment: Fragment? get() {
        return null
    }

    fun getFinanceContactResult(): FinanceContact? {
        return this.financeCallout.getFinanceContactResult()
    }

    fun getFinanceRecurringInvoiceResult(): FinanceRecurringInvoice? {
        return this.financeCallout.getFinanceRecurringInvoiceResult()
    }

    fun getHtmlString(): String? {
        return this.financeCallout.getHtmlString()
    }

    fun getImageResourceID(): Int {
        // Only the contacts module gets an image; any other module yields -1 instead of a drawable
        // ID.
        if (getModule() == "contacts") {
            return R.drawable.searchsdk_user_image
        }
        return -1
    }

    fun getItemType(): String? {
        return this.booksResultViewModel?.let{ this.booksResultViewModel?.itemType } ?: this.financeCallout.itemType
    }

    fun getMobile(): String? {
        return this.booksResultViewModel?.let{ this.booksResultViewModel?.mobile } ?: this.financeCallout.mobile
    }

    override val mobileNumber: String? get() {
        return this.booksResultViewModel?.let{ this.booksResultViewModel?.mobile } ?: this.financeCallout.mobile
    }

    fun getModule(): String {
        return booksResultViewModel?.let { booksResultViewModel?.module } ?: financeCallout.moduleName
    }

    fun getModuleName(): String? {
        return this.booksResultViewModel?.let{ this.booksResultViewModel?.module } ?: this.financeCallout.moduleName
    }

    fun getName(): String? {
        return this.booksResultViewModel?.let{ this.booksResultViewModel?.name } ?: this.financeCallout.name
    }

    fun getOrgId(): String? {
        // The organisation ID is the view model's portalID when one is attached, and otherwise the
        // callout's orgId.
        return this.booksResultViewModel?.let{ this.booksResultViewModel?.portalID } ?: this.financeCallout.orgId
    }

    fun getPhone(): String? {
        return this.booksResultViewModel?.let{ this.booksResultViewModel?.phone } ?: this.financeCallout.phone
    }

    fun getRefName(): String? {
        return this.booksResultViewModel?.let{ this.booksResultViewModel?.refName } ?: this.financeCallout.refName
    }

    fun getRefNum(): String? {
        return this.booksResultViewModel?.let{ this.booksResultViewModel?.refNum } ?: this.financeCallout.refNumber
    }

    fun getSKU(): String? {
        return this.booksResultViewModel?.let{ this.booksResultViewModel?.sku } ?: this.financeCallout.sku
    }

    fun getSOH(): String? {
        return this.booksResultViewModel?.let{ this.booksResultViewModel?.soh } ?: this.financeCallout.soh
    }

    fun getStatus(): String? {
        return this.booksResultViewModel?.let{ this.booksResultViewModel?.status } ?: this.financeCallout.status
    }

    fun getSubTitle(): String? {
        // With a view model attached, its subtitle is returned.
        this.booksResultViewModel?.let{
            // Returns even when the view model's subtitle is null, so the callout fields are never
            // consulted in that case.
            return this.booksResultViewModel?.subTitle
        }
        // Without a view model, contacts prefer email, then mobile, then phone, and other modules
        // prefer reference name, then status; if none is valid, the result is an empty string. For
        // example, a contact with an empty email and a non-empty mobile gets the mobile.
        val finalString: String?
        if (getModule() == "contacts") {
            if (isValid(getEmail())) {
                finalString = getEmail()
            } else if (isValid(getMobile())) {
                finalString = getMobile()
            } else if (!isValid(getPhone())) {
                return ""
            } else {
                finalString = getPhone()
            }
        } else if (isValid(getRefName())) {
            finalString = getRefName()
        } else if (!isValid(getStatus())) {
            return ""
        } else {
            finalString = getStatus()
        }
        return finalString
    }

    private fun isValid(name: String?): Boolean {
        // Only null and the empty string are rejected; a string of spaces counts as valid.
        if (name != null && name.isNotEmpty()) {
            return true
        }
        return false
    }

    override val title: String? get() {
        return this.booksResultViewModel?.let{ this.booksResultViewModel?.title } ?: this.financeCallout.name
    }

    fun getTitleRight(): String? {
        // An attached view model decides even when its titleRight is null.
        if (this.booksResultViewModel != null) {
            return this.booksResultViewModel?.titleRight
        }
        // Without a view model, only non-contact records show the amount, and only when it is
        // non-empty; contacts always get null.
        return if (this.getModule() != "contacts" && isValid(this.getAmount())) {
            this.getAmount()
        } else {
            null
        }
    }

    fun getUnit(): String? {
        return this.booksResultViewModel?.let{ this.booksResultViewModel?.unit } ?: this.financeCallout.unit
    }

    override val isDeepLinkingSupported: Boolean get() {
        return true
    }


}
