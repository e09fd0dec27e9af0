package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.CreatorResult;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.constants.IntentBuilderParams;
import com.zoho.searchsdk.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @see CreatorResult
 */

public class CreatorResultViewModel extends ResultViewModel {

    private CreatorResult creatorResult;
    static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");

    public CreatorResultViewModel(AbstractSearchResult searchResult) {
        super(searchResult);
        this.creatorResult = (CreatorResult) searchResult;


    }


    @Override
    public List getActionList() {
        List actionList = new ArrayList<>();

        // Deep linking is always supported here, so whether the action list is empty depends only
        // on canOpenParentApp.
        if (isDeepLinkingSupported() && ZohoOneSearchSDK.canOpenParentApp())
            actionList.add(ResultActionUtil.OPEN_IN_PARENT_APP);
        return actionList;
    }

    public String getAppId() {
        // The app ID is the result's entity ID; CreatorResult has no separate app-ID field.
        return creatorResult.getEntityID();
    }


    public String getAppName() {
        return creatorResult.getAppName();
    }


    public int getCategory() {
        return creatorResult.getCategory();
    }


    public String getLinkName() {
        return creatorResult.getLinkName();
    }

    public String getOwnerName() {
        return creatorResult.getOwnerName();
    }

    public String getScopeName() {
        return creatorResult.getScopeName();
    }


    public String getTime() {
        // The raw time passes through DateUtils.getFormattedDate before display.
        return DateUtils.getFormattedDate(creatorResult.getTime());
    }

    @Override
    public String getTitle() {
        return creatorResult.getAppName();
    }


    public long getZuid() {
        return creatorResult.getZuid();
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

    @Override
    public boolean isDeepLinkingSupported() {
        return true;
    }

    @Override
    public Uri getDeepLinkingURI() {

        // The path is the Creator URI base, then "/owner/linkName". For example, owner "ann" and
        // link "sales" give base + "/ann/sales". Both values are inserted as they are, without
        // encoding.
        String creatorAppPath = IntentBuilderParams.Creator.URI + "/" + getOwnerName() + "/" + getLinkName();

        Uri uri = Uri.parse(creatorAppPath);
        return uri;
    }
}
