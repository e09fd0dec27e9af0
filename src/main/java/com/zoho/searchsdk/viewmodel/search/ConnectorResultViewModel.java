package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.ConnectorResult;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class ConnectorResultViewModel extends ResultViewModel {

    private ConnectorResult connectorResult;

    public ConnectorResultViewModel(AbstractSearchResult searchResult) {
        super(searchResult);
        this.connectorResult = (ConnectorResult) searchResult;

    }

    @Override
    public List getActionList() {

        List actionList = new ArrayList<>();

        // The call action relies on the contact phone number only. The mail action uses
        // getEmailID, which falls back to the department mail, so department results can still get
        // a mail action.
        if (DataUtil.isValid(getMobileNumber()))
            actionList.add(ResultActionUtil.CALL_USING_NUMBER);

        if (DataUtil.isValid(getEmailID()))
            actionList.add(ResultActionUtil.SEND_MAIL);

        // Copy and share both need a valid URL and are then gated separately by their own SDK
        // switches.
        if (DataUtil.isValid(getUrl())) {
            if (ZohoOneSearchSDK.isTextCopyEnabled())
                actionList.add(ResultActionUtil.getCopyUrlObject(getUrl()));

            if (ZohoOneSearchSDK.isShareURLEnabled())
                actionList.add(ResultActionUtil.getShareTextActionObject(getUrl()));
        }

        return actionList;
    }

    public String getConnectorName() {
        return connectorResult.getConnectorName();
    }

    public CONNECTOR_TYPE getConnectorType() {

        // Preview types 1 to 9 map to the enum constants in their declared order. Any other value,
        // such as 0 or 10, gives UNKNOWN.
        if (connectorResult.getPreviewType() == 1)
            return CONNECTOR_TYPE.PDF;
        else if (connectorResult.getPreviewType() == 2)
            return CONNECTOR_TYPE.WIKI;
        else if (connectorResult.getPreviewType() == 3)
            return CONNECTOR_TYPE.TOOLS;
        else if (connectorResult.getPreviewType() == 4)
            return CONNECTOR_TYPE.HTML;
        else if (connectorResult.getPreviewType() == 5)
            return CONNECTOR_TYPE.CONTACTS;
        else if (connectorResult.getPreviewType() == 6)
            return CONNECTOR_TYPE.IMAGES;
        else if (connectorResult.getPreviewType() == 7)
            return CONNECTOR_TYPE.CREATOR_APPS;
        else if (connectorResult.getPreviewType() == 8)
            return CONNECTOR_TYPE.DEPARTMENT;
        else if (connectorResult.getPreviewType() == 9)
            return CONNECTOR_TYPE.ZASK;

        return CONNECTOR_TYPE.UNKNOWN;
    }

    public String getConnetorId() {
        return connectorResult.getConnectorId();
    }

    public String getContactDepartment() {
        return connectorResult.getContactDepartment();
    }

    public String getContactEmailID() {
        return connectorResult.getContactEmailID();
    }

    public String getContactExtension() {
        return connectorResult.getContactExtension();
    }

    public String getContactName() {
        return connectorResult.getContactName();
    }

    public String getContactPhoneNumber() {
        return connectorResult.getContactPhoneNumber();
    }

    public String getDeptCliqChannelURL() {
        return connectorResult.getDeptCliqChannelURL();
    }

    public String getDeptMailID() {
        return connectorResult.getDeptMailID();
    }

    public String getDeptSupportExtn() {
        return connectorResult.getDeptSupportExtn();
    }

    public String getDeptSupportMail() {
        return connectorResult.getDeptSupportMail();
    }

    public String getDescription() {
        return connectorResult.getDescription();
    }

    public String getDocId() {
        return connectorResult.getDocId();
    }

    @Override
    public String getEmailID() {
        // Prefers the contact's email and returns the department mail ID when the contact email
        // fails DataUtil.isValid.
        if (DataUtil.isValid(connectorResult.getContactEmailID()))
            return connectorResult.getContactEmailID();

        return connectorResult.getDeptMailID();
    }

    public String getLocation() {
        // Reads the contact location of the connector result.
        return connectorResult.getContactLocation();
    }

    @Override
    public String getMobileNumber() {
        // Only the contact phone number is used. A department-only result therefore yields
        // whatever that field holds, and getActionList then adds no call action unless it is
        // valid.
        return connectorResult.getContactPhoneNumber();
    }

    public String getObjectId() {
        return connectorResult.getObjectId();
    }

    public int getPreviewType() {
        return connectorResult.getPreviewType();
    }

    public String getSubTitle() {

        // Subtitle rules: type 5 returns the contact email, else the summary, else "". Type 8
        // returns the department mail ID without a validity check. Any other type returns the
        // summary, and for type 3 only, the URL when the summary is invalid. For example, type 3
        // with an empty summary and a valid URL returns the URL.
        int previewType = connectorResult.getPreviewType();

        if (previewType == 5) {
            if (DataUtil.isValid(connectorResult.getContactEmailID()))
                return connectorResult.getContactEmailID();
            else if (DataUtil.isValid(connectorResult.getSummary()))
                return connectorResult.getSummary();
        }
        else if (previewType == 8)
            return connectorResult.getDeptMailID();
        else {

            if (DataUtil.isValid(connectorResult.getSummary()))
                return connectorResult.getSummary();

            if (previewType == 3 && DataUtil.isValid(connectorResult.getUrl()))
                return connectorResult.getUrl();
        }

        return "";
    }

    public String getSummary() {
        return connectorResult.getSummary();
    }

    public String getTelephoneNum() {
        // Returns the contact telephone number, a separate field from the contact phone number
        // used by getMobileNumber.
        return connectorResult.getContactTelephoneNum();
    }

    @Override
    public String getTitle() {

        // Type 5 uses the contact name and type 8 the department name, both returned without a
        // validity check. Every other type falls through to the generic title.
        if (connectorResult.getPreviewType() == 5)
            return connectorResult.getContactName();
        else if (connectorResult.getPreviewType() == 8)
            return connectorResult.getDeptName();

        if (DataUtil.isValid(connectorResult.getTitle()))
            return connectorResult.getTitle();

        // The fallback text is read from the SDK's application context, so that context must be
        // available when a title is empty.
        return ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_result_empty_title_text);
    }

    public String getUrl() {
        return connectorResult.getUrl();
    }

    public String getWikiCatId() {
        return connectorResult.getWikiCatId();
    }

    public String getWikiId() {
        return connectorResult.getWikiId();
    }

    public String getWikiName() {
        return connectorResult.getWikiName();
    }

    public boolean isWiki() {
        return connectorResult.isWiki();
    }

    @Override
    public Fragment getDetailFragment() {
        return null;
    }

    @Override
    public boolean isDeepLinkingSupported() {
        // With deep linking off, getActionList never offers an open-in-parent action, and
        // getDeepLinkingURI returns null.
        return false;
    }

    @Override
    public Uri getDeepLinkingURI() {
        return null;
    }

    /**
     * Connector kinds, matching preview types 1 to 9; anything else is UNKNOWN.
     */
    public enum CONNECTOR_TYPE {
        PDF,
        WIKI,
        TOOLS,
        HTML,
        CONTACTS,
        IMAGES,
        CREATOR_APPS,
        DEPARTMENT,
        ZASK,
        UNKNOWN
    }
}
