/*
 * Wraps a CRM or Bigin record callout, optionally backed by a CrmResultViewModel whose title,
 * subtitle and module names take precedence over the callout's own. Both constructors look up the
 * CRMModule through DBQueryUtil using the module name and a portal id. The portal id comes from
 * the result view model when one is given. The subtitle is the first non-mandatory important field
 * with a non-empty value. Computing it also sets subTitlePhone, which isSubTitlePhone reads only
 * after recomputing. The deep link is a query string whose prefix and fields depend on whether the
 * service name is "crm" or "bigin".
 */
package com.zoho.searchsdk.viewmodel.callout

import android.net.Uri
import androidx.fragment.app.Fragment
import com.zoho.search.android.client.model.callout.AbstractCalloutResult
import com.zoho.search.android.client.model.callout.CRMCallout
import com.zoho.search.android.client.model.callout.CRMFieldData
import com.zoho.search.android.client.model.widgetdata.crm.CRMModule
import com.zoho.search.android.client.model.widgetdata.crm.CRMOwner
import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.actions.ResultActionObject
import com.zoho.searchsdk.actions.ResultActionUtil
import com.zoho.searchsdk.constants.IntentBuilderParams
import com.zoho.searchsdk.data.DBQueryUtil
import com.zoho.searchsdk.util.DataUtil
import com.zoho.searchsdk.viewmodel.search.CrmResultViewModel
import com.zoho.searchsdk.viewmodel.search.ResultViewModel

class CrmCalloutViewModel : CalloutViewModel {
    private var crmCallout: CRMCallout
    private var crmModule: CRMModule
    private var crmResultViewModel: CrmResultViewModel? = null
    /**
     * Set only as a side effect of getSub_title's field scan. It stays false whenever a result
     * view model supplies the subtitle.
     */
    private var subTitlePhone = false

    constructor(abstractCalloutResult: AbstractCalloutResult) : super(abstractCalloutResult) {
        crmCallout = abstractCalloutResult as CRMCallout
        // crmResultViewModel is still null here, so getModuleName returns the callout's own module
        // name.
        crmModule = DBQueryUtil.getCRMModuleObject(getModuleName(), crmCallout.portalID.toLong())
    }

    constructor(
        abstractCalloutResult: AbstractCalloutResult,
        resultViewModel: ResultViewModel
    ) : super(abstractCalloutResult, resultViewModel) {
        crmCallout = abstractCalloutResult as CRMCallout
        // This must be assigned before the module lookup below. getModuleName reads it to prefer
        // the result view model's query name.
        crmResultViewModel = (resultViewModel as CrmResultViewModel)
        crmModule = DBQueryUtil.getCRMModuleObject(getModuleName(),
            crmResultViewModel!!.portalID.toLong())
    }


    /**
     * The result view model's title wins when it is non-null. Otherwise the callout's title is
     * used.
     */
    override val title: String? get() {
        if(crmResultViewModel!=null) {
            crmResultViewModel?.getTitle()?.let {
                return it
            }
        }
        return crmCallout.title
    }

    fun getExtFields(): List<CRMFieldData>? = crmCallout.extFields as List<CRMFieldData>?

    fun getImpFields(): List<CRMFieldData>? = crmCallout.impFields as List<CRMFieldData>?

    fun getSub_title(): String? {
            // With a result view model, its subtitle is returned as-is, even if it is null, and
            // subTitlePhone is left unchanged.
            if (crmResultViewModel != null) {
                return crmResultViewModel?.getSub_title()
            } else if (getSubTitleKeyArray(getModuleName()) != null && crmCallout.impFields != null) {
                var cardSubTitle = ""
                // First important field (other than the mandatory column) with a valid value
                for (fieldData in crmCallout.impFields as List<CRMFieldData>) {
                    if(fieldData.displayLabel != crmCallout.mandatoryColumn) {
                        cardSubTitle = fieldData.displayValue
                        // The label comparison is case-sensitive, so only the exact label "phone"
                        // sets the flag.
                        subTitlePhone = fieldData.displayLabel == "phone"
                        if (DataUtil.isValid(cardSubTitle)) {
                            break
                        }
                    }
                }
                // getSubTitleByDataType returns "", so a scan that finds no valid value yields an
                // empty subtitle.
                cardSubTitle = if (isValid(cardSubTitle)) cardSubTitle else getSubTitleByDataType()
                return cardSubTitle
            } else {
                return getSubTitleByDataType()
            }

    }

    /**
     * Maps a CRM module API name to an array of field keys. Both spellings of some modules, such
     * as "Purchase_Orders" and "PurchaseOrders", get the same array. Null or unknown names return
     * null.
     */
    fun getSubTitleKeyArray(moduleName: String?): Array<String>? {
        moduleName?.let {
            when (moduleName) {
                "Tasks" -> {
                    return arrayOf("Subject", "Status", "Owner")
                }
                "Potentials" -> {
                    return arrayOf("Potential_Name", "Potential_Owner", "Account_Name", "Stage")
                }
                "Invoices" -> {
                    return arrayOf("Account_Name", "Owner", "Subject", "Status")
                }
                "Quotes" -> {
                    return arrayOf("Owner", "Quote_Stage", "Subject")
                }
                "Solutions" -> {
                    return arrayOf("Solution_Title", "Status", "Product_Name")
                }
                "Contacts" -> {
                    return arrayOf("Owner", "Account_Name", "Email", "Phone", "Mobile")
                }
                "Cases" -> {
                    return arrayOf("Subject", "Product_Name", "Status", "Owner")
                }
                "Notes" -> {
                    return arrayOf("Note_Title", "Note_Content", "Owner")
                }
                "Products" -> {
                    return arrayOf("Product_Name", "Vendor_Name", "Owner")
                }
                "Calls" -> {
                    return arrayOf("Subject", "Call_Start_Time", "Owner")
                }
                "Campaigns" -> {
                    return arrayOf("Campaign_Name", "Owner", "Status", "Type", "Start_Date", "End_Date")
                }
                "Events" -> {
                    return arrayOf("Event_Title", "Start_DateTime", "End_DateTime", "Venue")
                }
                "Leads" -> {
                    return arrayOf("Company", "Email", "Phone", "Lead_Status")
                }
                "Purchase_Orders" -> {
                    return arrayOf("Subject", "Status", "Vendor_Name")
                }
                "Accounts" -> {
                    return arrayOf("Owner", "Phone", "Account_Type")
                }
                "PurchaseOrders" -> {
                    return arrayOf("Subject", "Status", "Vendor_Name")
                }
                "Deals" -> {
                    return arrayOf("Deal_Name", "Owner", "Closing_Date", "Stage")
                }
                "SalesOrders" -> {
                    return arrayOf("Subject", "Owner", "Account_Name", "Status")
                }
                "Vendors" -> {
                    return arrayOf("Vendor_Name", "Email", "Phone")
                }
                "Price_Books" -> {
                    return arrayOf("Price_Book_Name", "Owner", "Active")
                }
                "Sales_Orders" -> {
                    return arrayOf("Subject", "Owner", "Account_Name", "Status")
                }
                "PriceBooks" -> {
                    return arrayOf("Price_Book_Name", "Owner", "Active")
                }
                else -> {
                    return null
                }
            }
        }
        return null
    }



    fun getCrmOwner(): CRMOwner? = crmCallout.crmOwner

    /**
     * Preference order: the stored module's non-empty display name, then the result view model's
     * display name, then the callout's raw module name.
     */
    fun getModuleDisplayName(): String? {
        if (crmModule.getDisplayName() != null && crmModule.getDisplayName().isNotEmpty()) {
            return crmModule.getDisplayName()
        } else {
            crmResultViewModel?.getModuleDisplayName()?.let {
                return it
            }
        }
        return crmCallout.moduleName
    }

    /**
     * Prefers the result view model's query name, and falls back to the callout's module name when
     * there is no view model or its name is null.
     */
    fun getModuleName(): String? {
        crmResultViewModel?.getModuleQueryName()?.let {
            return it
        }
        return crmCallout.moduleName
    }

    fun getModuleQueryName(): String {
        crmResultViewModel?.getModuleQueryName()?.let {
            return it
        }
        return crmCallout.moduleName
    }

    private fun getSubTitleByDataType(): String {
        return ""
    }

    private fun isValid(name: String?): Boolean {
        return !(name == null || name.isEmpty())
    }

    /**
     * Recomputes the subtitle first so the flag matches the current fields. This repeats the scan
     * on every call.
     */
    fun isSubTitlePhone(): Boolean {
        getSub_title()
        return subTitlePhone
    }

    private fun isValidData(dataType: String): Boolean {
        // Matches only these exact lowercase data type names.
        val valueList = mutableListOf<String>("phone", "email", "picklist", "lookup", "ownerlookup", "text", "currency", "autonumber")
        return valueList.contains(dataType)
    }

    /**
     * Only the "crm" service gets the open-in-parent-app action. Any other service, including
     * "bigin", gets an empty list.
     */
    override val actionList: List<ResultActionObject> get() {
        return ArrayList<ResultActionObject>().apply {
            var serviceName = serviceName
            if (serviceName == "crm") {
                add(ResultActionUtil.OPEN_IN_PARENT_APP)
            }
        }
    }

    override val detailFragment: Fragment? get() {
        return null
    }

    override val isDeepLinkingSupported: Boolean
        get() = true

    /**
     * For "crm", with zuid 5, portal 10, module "Leads" and record 42, this builds the Crm.CRM
     * prefix followed by "zuid=5&zgid=10&module=Leads&record_id=42&operation=view". The zuid comes
     * from the SDK's current user, and the other values come from the result view model when it
     * exists, otherwise from the callout.
     */
    override val deepLinkingURI: Uri? get() {
        var finalURI: StringBuilder = StringBuilder()
        var serviceName = serviceName
        if (serviceName=="crm") {
            finalURI.append(IntentBuilderParams.Crm.CRM)
            finalURI.append("zuid=${ZohoOneSearchSDK.getCurrentUserZuid()}")
            crmResultViewModel?.let {
                    finalURI.append("&zgid=${it.portalID}")
                    // The stored module's name takes precedence over the result view model's
                    // module name when it is non-empty.
                    if (!crmModule.moduleName.isNullOrEmpty()) {
                        finalURI.append("&module=${crmModule.moduleName}")
                    } else {
                        finalURI.append("&module=${it.moduleName}")
                    }
                    finalURI.append("&record_id=${it.entityID}")
                } ?: kotlin.run {
                finalURI.append("&zgid=${crmCallout.portalID}")
                if (!crmModule.moduleName.isNullOrEmpty()) {
                    finalURI.append("&module=${crmModule.moduleName}")
                } else {
                    finalURI.append("&module=${crmCallout.moduleName}")
                }
                finalURI.append("&record_id=${crmCallout.entityID}")
            }
            finalURI.append("&operation=view")
        } else if (serviceName=="bigin") {
            finalURI.append(IntentBuilderParams.Bigin.BIGIN)
            finalURI.append("zuid=${ZohoOneSearchSDK.getCurrentUserZuid()}")
            crmResultViewModel?.let {
                finalURI.append("&zgid=${it.portalID}")
                finalURI.append("&module=${it.moduleName}")
                finalURI.append("&record_id=${it.entityID}")
            } ?: kotlin.run {
                finalURI.append("&zgid=${crmCallout.portalID}")
                finalURI.append("&module=${getModuleName()}")
                finalURI.append("&record_id=${crmCallout.entityID}")
            }
            finalURI.append("&operation=view")
        }
        // For any service other than "crm" or "bigin", an empty string is parsed, even though deep
        // linking is reported as supported.
        return Uri.parse(finalURI.toString())
    }

    override val mobileNumber: String? get() = null
    override val emailID: String? get() = null

    /**
     * Passes the callout's owner field key through unchanged.
     */
    fun getOwnerFiledKey(): String? = crmCallout.ownerFiledKey
}
