/*
 * Wraps a Connect search result so the result list can read its fields and offer actions on it.
 * The constructor casts the generic result once and every getter reads from that cast copy.
 * getActionList builds the actions from SDK-wide switches, and each URL-based action is built from
 * getUrl. Deep linking is reported as supported, but no deep-link URI, detail fragment, email or
 * mobile number is supplied.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.ConnectResult;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ConnectResultViewModel extends ResultViewModel {

    private ConnectResult connectResult;

    public ConnectResultViewModel(AbstractSearchResult searchResult) {
        super(searchResult);
        // The cast throws ClassCastException if the result passed in is not a ConnectResult.
        connectResult = (ConnectResult) searchResult;
    }

    @Override
    public List getActionList() {
        List actionList = new ArrayList<>();

        // Actions are added in the order open, copy, share. Because isDeepLinkingSupported always
        // returns true here, only canOpenParentApp decides whether the open action appears.
        if (isDeepLinkingSupported() && ZohoOneSearchSDK.canOpenParentApp())
            actionList.add(ResultActionUtil.OPEN_IN_PARENT_APP);

        if (ZohoOneSearchSDK.isTextCopyEnabled())
            actionList.add(ResultActionUtil.getCopyUrlObject(getUrl()));

        if (ZohoOneSearchSDK.isShareURLEnabled())
            actionList.add(ResultActionUtil.getShareTextActionObject(getUrl()));

        return actionList;
    }



    public String getAuthor(){
        return connectResult.getAuthor();
    }

    /**
     * Returns the same post type as getPostType.
     */
    public ConnectResult.PostType getConnectType(){
        return connectResult.getPostType();
    }

    public boolean getHasAttachment(){
        return connectResult.getHasAttachment();
    }

    public String getPname(){
        return connectResult.getPname();
    }

    public ConnectResult.PostType getPostType(){
        return connectResult.getPostType();
    }

    public String getTime(){
        // The raw time is shown only after DateUtils.getFormattedDate formats it.
        return DateUtils.getFormattedDate(connectResult.getTime());
    }

    @Override
    public String getTitle(){
        return connectResult.getTitle();
    }

    public String getUrl(){
        return connectResult.getUrl();
    }

    public long getZuid(){
        return connectResult.getZuid();
    }

    @Override
    public Fragment getDetailFragment() {
        // Returns null, so no detail fragment is offered for Connect results.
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

    @Override
    public boolean isDeepLinkingSupported() {
        return true;
    }

    @Override
    public Uri getDeepLinkingURI() {
        return null;
    }
}
