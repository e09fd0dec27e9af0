package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.zoho.search.android.client.model.search.metadata.CRMModuleMetaData;
import com.zoho.search.android.client.model.search.metadata.CRMSearchDisplayField;
import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.CrmResult;
import com.zoho.search.android.client.model.widgetdata.crm.CRMModule;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.constants.IntentBuilderParams;
import com.zoho.searchsdk.data.DBQueryUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @see CrmResult
 */

public class CrmResultViewModel extends ResultViewModel {

    private final CrmResult crmResult;
    private final CRMModuleMetaData moduleMetaData;
    private final CRMModule crmModule;

    public CrmResultViewModel(AbstractSearchResult searchResult) {
        super(searchResult);
        crmResult = (CrmResult) searchResult;
        moduleMetaData = crmResult.getCrmModuleMetaData();
        // crmResult must already be assigned because getModuleName reads it. The database lookup
        // runs once, here, and may yield null, which getModuleDisplayName and getDeepLinkingURI
        // both check for.
        crmModule = DBQueryUtil.getCRMModuleObject(getModuleName(), Long.valueOf(searchResult.getPortalID()));
    }

    private String getSubTitleByDataType(){

        // Only called when moduleMetaData is non-null. Columns are scanned in metadata order, and
        // the first non-empty value wins.
        List<CRMSearchDisplayField> crmSearchDisplayFieldList = (List<CRMSearchDisplayField>) moduleMetaData.getSearchDisplayColumns();
        String subTitle = "";

        for (CRMSearchDisplayField crmSearchDisplayField : crmSearchDisplayFieldList) {

            // Skips columns whose data type is not allowed and the mandatory field, so the
            // subtitle never repeats the title.
            if (!isValidData(crmSearchDisplayField.getDataType()) || crmSearchDisplayField.getInternalName().equals(moduleMetaData.getMandatoryField()))
                continue;

            subTitle = crmResult.getExtraField(crmSearchDisplayField.getInternalName());

            // The flag is rewritten for every column examined, so when no value is found it
            // reflects the last column tried.
            if (crmSearchDisplayField.getDataType().equals("phone"))
                isSubTitlePhone = true;
            else
                isSubTitlePhone = false;

            if (isValid(subTitle))
                break;
        }

        // If no column yields a value, the last value read is returned, which may be null or
        // empty. With no eligible columns it stays "".
        return subTitle;
    }

    private boolean isValid(String value) {
        // Only null and "" are rejected, so a whitespace-only value counts as valid.
        if (value == null || value.isEmpty())
            return false;
        return true;
    }

    private boolean isValidData(String dataType) {

        // Eight data types are eligible as a subtitle source. Types such as dates or numbers are
        // never used by the data-type scan.
        List<String> validValues = new ArrayList<String>(Arrays.asList("phone", "email", "picklist", "lookup", "ownerlookup", "text", "currency", "autonumber"));
        return validValues.contains(dataType);
    }

    @Override
    public List getActionList() {

        List actionList = new ArrayList<>();
        // Only the "crm" service gets the open action. Bigin results never do, even though
        // getDeepLinkingURI can build a Bigin URI.
        if (getServiceName().equals("crm") && ZohoOneSearchSDK.canOpenParentApp() && !crmResult.getModuleName().equals("Notes"))
            actionList.add(ResultActionUtil.OPEN_IN_PARENT_APP);

        return actionList;
    }

    @Override
    public Fragment getDetailFragment() {
        return null;
    }

    @Override
    public String getEmailID() {
        return null;
    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    public String getModuleDisplayName(){
        // Prefers the non-empty display name from the database record and otherwise shows the raw
        // module name.
        if(crmModule != null && crmModule.getDisplayName()!= null && !crmModule.getDisplayName().isEmpty()) {
            return crmModule.getDisplayName();
        }else{
            return crmResult.getModuleName();
        }
    }

    public String getModuleName(){
        return crmResult.getModuleName();
    }

    public String getModuleQueryName(){
        // Returns the raw module name, the same value as getModuleName.
        return crmResult.getModuleName();
    }

    public String[] getSubTitleKeyArray(String moduleName) {
        String[] subtitleKeyArray = null;
        // Aliased module names such as "PriceBooks" and "Price_Books" share one key list. An
        // unrecognised module returns null, which makes getSub_title fall back to the data-type
        // scan.
        switch (moduleName) {
            case "Accounts":
                subtitleKeyArray = new String[]{"Owner", "Phone", "Account_Type"};
                break;
            case "Quotes":
                subtitleKeyArray = new String[]{"Owner", "Quote_Stage", "Subject"};
                break;
            case "Products":
                subtitleKeyArray = new String[]{"Product_Name", "Vendor_Name", "Owner"};
                break;
            case "Price_Books":
            case "PriceBooks":
                subtitleKeyArray = new String[]{"Price_Book_Name", "Owner", "Active"};
                break;
            case "Contacts":
                subtitleKeyArray = new String[]{"Owner", "Account_Name", "Email", "Phone", "Mobile"};
                break;
            case "Calls":
                subtitleKeyArray = new String[]{"Subject", "Call_Start_Time", "Owner"};
                break;
            case "Cases":
                subtitleKeyArray = new String[]{"Subject", "Product_Name", "Status", "Owner"};
                break;
            case "Deals":
                subtitleKeyArray = new String[]{"Deal_Name", "Owner", "Closing_Date", "Stage"};
                break;
            case "Leads":
                subtitleKeyArray = new String[]{"Company", "Email", "Phone", "Lead_Status"};
                break;
            case "Notes":
                subtitleKeyArray = new String[]{"Note_Title", "Note_Content", "Owner"};
                break;
            case "Tasks":
                subtitleKeyArray = new String[]{"Subject", "Status", "Owner"};
                break;
            case "PurchaseOrders":
            case "Purchase_Orders":
                subtitleKeyArray = new String[]{"Subject", "Status", "Vendor_Name"};
                break;
            case "Solutions":
                subtitleKeyArray = new String[]{"Solution_Title", "Status", "Product_Name"};
                break;
            case "Potentials":
                subtitleKeyArray = new String[]{"Potential_Name", "Potential_Owner", "Account_Name", "Stage"};
                break;
            case "Campaigns":
                subtitleKeyArray = new String[]{"Campaign_Name", "Owner", "Status", "Type", "Start_Date", "End_Date"};
                break;
            case "Vendors":
                subtitleKeyArray = new String[]{"Vendor_Name", "Email", "Phone"};
                break;
            case "Events":
                subtitleKeyArray = new String[]{"Event_Title", "Start_DateTime", "End_DateTime", "Venue"};
                break;
            case "SalesOrders":
            case "Sales_Orders":
                subtitleKeyArray = new String[]{"Subject", "Owner", "Account_Name", "Status"};
                break;
            case "Invoices":
                subtitleKeyArray = new String[]{"Account_Name", "Owner", "Subject", "Status"};
                break;

        }
        return subtitleKeyArray;
    }

    /**
     * Set only as a side effect of the subtitle searches, by getSub_title or
     * getSubTitleByDataType.
     */
    private boolean isSubTitlePhone;
    public boolean isSubTitlePhone(){
        //Without calling getSub_title, getting isSubTitlePhone as false all time.
        getSub_title();
        return isSubTitlePhone;
    }

    public String getSub_title() {
        String subTitleValue = "";
        if (moduleMetaData != null) {
            // Keys are chosen by the metadata's module name, not by the result's module name.
            String[] subTitleKeys = getSubTitleKeyArray(moduleMetaData.getModuleName());
            if (subTitleKeys != null) {
                for (String key : subTitleKeys) {
                    // The mandatory field is skipped because it already supplies the title. For
                    // Accounts with mandatory field "Account_Name", the keys tried are Owner,
                    // Phone, then Account_Type. If Owner is empty and Phone is "555", the result
                    // is "555" and the flag is true.
                    if (!key.equals(moduleMetaData.getMandatoryField())) {
                        subTitleValue = crmResult.getExtraField(key);

                        // Only the exact key "Phone" sets the flag, so a value found under
                        // "Mobile" is not marked as a phone.
                        if (key.equals("Phone"))
                            isSubTitlePhone = true;
                        else
                            isSubTitlePhone = false;

                        if (isValid(subTitleValue))
                            break;
                    }
                }

                // When every key yields an empty value, the data-type scan runs and may overwrite
                // the phone flag.
                if (!isValid(subTitleValue)){
                    subTitleValue = getSubTitleByDataType();
                }

                return subTitleValue;
            }
            else{
                subTitleValue = getSubTitleByDataType();
            }
        }
        else{
            // Without metadata, the subtitle is "" and the phone flag keeps its previous value.
            subTitleValue=  "";
        }

        return subTitleValue;
    }

    @Override
    public String getTitle() {
        // The title is the extra field whose name is the mandatory field, so it is "" only when
        // metadata is missing.
        if (moduleMetaData != null)
            return crmResult.getExtraField(moduleMetaData.getMandatoryField());

        return "";
    }

    @Override
    public boolean isDeepLinkingSupported() {
        // Every module except Notes is reported as deep-linkable, for both crm and bigin.
        return !crmResult.getModuleName().equals("Notes");
    }

    @Override
    public Uri getDeepLinkingURI() {

        // For "crm", the query is zuid=<current
        // user>&zgid=<portal>&module=<name>&record_id=<entity>&operation=view, appended to the CRM
        // base. The module prefers the database record's name.
        StringBuilder uriBuilder = new StringBuilder();


        if (getServiceName().equals("crm")){
            uriBuilder.append(IntentBuilderParams.Crm.CRM);
            uriBuilder.append("zuid=");
            uriBuilder.append(ZohoOneSearchSDK.getCurrentUserZuid());
            uriBuilder.append("&zgid=" + crmResult.getPortalID());

            if(crmModule != null && crmModule.getModuleName() != null && !crmModule.getModuleName().isEmpty()) {
                uriBuilder.append("&module=" + crmModule.getModuleName());
            }else {
                uriBuilder.append("&module=" + crmResult.getModuleName());
            }
            uriBuilder.append("&record_id=" + crmResult.getEntityID());
            uriBuilder.append("&operation=view");
        }

        else if (getServiceName().equals("bigin")){

            // Bigin uses the same query shape but always takes the module name from the result,
            // never from the database record.
            uriBuilder.append(IntentBuilderParams.Bigin.BIGIN);
            uriBuilder.append("zuid=" + ZohoOneSearchSDK.getCurrentUserZuid());
            uriBuilder.append("&zgid=" + crmResult.getPortalID());
            uriBuilder.append("&module=" + getModuleName());
            uriBuilder.append("&record_id=" + crmResult.getEntityID());
            uriBuilder.append("&operation=view");
        }

        // Any service other than "crm" or "bigin" leaves the builder empty before parsing.
        return Uri.parse(uriBuilder.toString());

    }
}
