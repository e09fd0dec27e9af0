/*
 * Wraps a support-desk search result for display, exposing its fields and building deep-link URIs
 * and a per-result action list from its module id. The module id is the shared key:
 * isDeepLinkingSupported, isRadarDeepLinkingSupported, getDeepLinkingURI and getActionList all
 * branch on it. The constructor keeps a typed reference to the same result object given to the
 * superclass, so every getter reads that one object. Modified times are stored as strings, parsed
 * as numbers and formatted through DateUtils.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.SupportResult;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.constants.IntentBuilderParams;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class DeskResultViewModel extends ResultViewModel {

    /**
     * The same object handed to the superclass, cast once so the support-specific getters can be
     * called; passing any other result type makes the cast throw ClassCastException.
     */
    private SupportResult deskResult;


    public DeskResultViewModel(AbstractSearchResult searchResults) {
        super(searchResults);
        deskResult = (SupportResult) searchResults;
    }

    @Override
    public boolean isDeepLinkingSupported() {
        String module_id = getModule_id();
        // Only module ids "1" and "3" get a link, and a null id returns false instead of throwing.
        return module_id != null && (module_id.equals("1") || module_id.equals("3"));
    }

    @Override
    public Uri getDeepLinkingURI() {
        StringBuilder baseURL = new StringBuilder();
        baseURL.append(IntentBuilderParams.Desk.DESK);
        // Parameters are appended straight after the prefix, so the first one carries no leading
        // ampersand.
        baseURL.append("zuid=" + ZohoOneSearchSDK.getCurrentUserZuid());
        baseURL.append("&orgId=" + getOrgID());
        // Example: with module id "3", org 10 and entity 55 the URI ends
        // "orgId=10&module=contacts&entityId=55"; any other id, such as "1", adds departmentId
        // first and uses "&module=tickets". The module id must be non-null here, since equals is
        // called on it.
        if (getModule_id().equals("3")){
            baseURL.append("&module=contacts");
        } else {
            baseURL.append("&departmentId=" + getDepartmentID());
            baseURL.append("&module=tickets");
        }
        baseURL.append("&entityId=" + getEntityID());
       return Uri.parse(baseURL.toString());
    }

    public Uri getDeepLinkingURIForRadarApp(){
        StringBuilder baseURL = new StringBuilder();
        baseURL.append(IntentBuilderParams.Radar.URI);
        baseURL.append("orgId=" + getOrgID());
        // Only the org id and the entity id are sent, the entity id under the name ticketId.
        baseURL.append("&ticketId=" + getEntityID());
        return Uri.parse(baseURL.toString());
    }

    public boolean isRadarDeepLinkingSupported(){
        String module_id = getModule_id();
        // Narrower than isDeepLinkingSupported: only module id "1" qualifies.
        return module_id != null && module_id.equals("1");
    }

    @Override
    public List getActionList() {
        List searchResultActionList = new ArrayList<>();
        // A switch on a null String throws NullPointerException, so this needs a module id; ids
        // with no case add nothing and return an empty list.
        switch (deskResult.getModuleId()) {
            case "2":
                // Do nothing
                break;
            case "1":
                // For id "1" this check is always true, so both actions hinge only on
                // canOpenParentApp and are added as a pair.
                if (isDeepLinkingSupported()) {
                    if (ZohoOneSearchSDK.canOpenParentApp()) {
                        searchResultActionList.add(ResultActionUtil.OPEN_IN_PARENT_APP);
                        searchResultActionList.add(ResultActionUtil.OPEN_IN_RADAR_APP);
                    }
                }
                break;
            case "3":
                // A mobile number takes priority: when both are valid, only the call action is
                // added.
                if (DataUtil.isValid(getMobileNumber())) {
                    searchResultActionList.add(ResultActionUtil.CALL_USING_NUMBER);
                } else if (DataUtil.isValid(getEmail())) {
                    searchResultActionList.add(ResultActionUtil.SEND_MAIL);
                }
                // Contact results can carry both a contact action and the open-in-app action.
                if (isDeepLinkingSupported()) {
                    if (ZohoOneSearchSDK.canOpenParentApp()) {
                        searchResultActionList.add(ResultActionUtil.OPEN_IN_PARENT_APP);
                    }
                }
                break;
            // Id "4" gets contact actions only, because isDeepLinkingSupported is false for it.
            case "4":
                if (DataUtil.isValid(getMobileNumber())) {
                    searchResultActionList.add(ResultActionUtil.CALL_USING_NUMBER);
                } else if (DataUtil.isValid(getEmail())) {
                    searchResultActionList.add(ResultActionUtil.SEND_MAIL);
                }

        }
        return searchResultActionList;
    }

    @Override
    public String getMobileNumber() {
        return deskResult.getMobile();
    }

    @Override
    public String getEmailID() {
        return deskResult.getEmail();
    }

    @Override
    public String getTitle() {
        return deskResult.getTitle();
    }

    public long getDepartmentID() {
        return deskResult.getDepartmentId();
    }

    public String getMode() {
       return deskResult.getMode();
    }

    public String getPhone() {
        return deskResult.getPhone();
    }

    public String getEmail() {
        return deskResult.getEmail();
    }

    public String getSubtitle1() {
        return deskResult.getSubtitle1();
    }

    public String getSubtitle2() {
        return deskResult.getSubtitle2();
    }

    public String getModule_id() {
        return deskResult.getModuleId();
    }

    public String getModule_name() {
        return deskResult.getModuleName();
    }

    public long getOrgID() {
        return deskResult.getOrgID();
    }

    public String getModified_time() {
        String formattedTime = "";
        // Returns "" when the raw time is null or empty; otherwise it must be a plain number
        // string, because Long.parseLong throws NumberFormatException on anything else.
        if (deskResult.getModifiedTime() != null && !deskResult.getModifiedTime().isEmpty()){
            formattedTime = DateUtils.getFormattedDate(Long.parseLong(deskResult.getModifiedTime()));
        }
        return formattedTime;
    }

    public String getDetailedTime() {
        String formattedTime = "";
        // Same guard and parse as getModified_time, formatted through getFullDate instead.
        if (deskResult.getModifiedTime() != null && !deskResult.getModifiedTime().isEmpty()) {
            formattedTime = DateUtils.getFullDate(Long.parseLong(deskResult.getModifiedTime()));
        }
        return formattedTime;
    }

    @Override
    public Fragment getDetailFragment() {
        return null;
    }

    public String getMobile() {
        return deskResult.getMobile();
    }

}
