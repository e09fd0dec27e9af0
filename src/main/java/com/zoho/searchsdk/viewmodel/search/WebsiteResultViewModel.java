/*
 * Wraps a website or help-article result: title, path, summary, article id and video URL, with no
 * deep link or detail fragment. The URL used for copy and share is built by getBrowserUrl, and no
 * open action is offered.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.zoho.search.android.client.model.search.metadata.WebsiteMetaData;
import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.WebsiteResult;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class WebsiteResultViewModel extends ResultViewModel {

    private WebsiteResult websiteResult;

    public WebsiteResultViewModel(AbstractSearchResult sr) {
        super(sr);
        websiteResult = (WebsiteResult) sr;
    }

    @Override
    public String getTitle() {
        return websiteResult.getTitle();
    }

    @Override
    public Uri getDeepLinkingURI() {
        return null;
    }

    @Override
    public boolean isDeepLinkingSupported() {
        return false;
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

    public String getPath() {
        return websiteResult.getPath();
    }

    public String getSummary() {
        return websiteResult.getSummary();
    }

    public String getBrowserUrl() {
        if (DataUtil.isValid(websiteResult.getVideoURL()))
            return websiteResult.getVideoURL();
        else {
            WebsiteMetaData websiteMetaData = websiteResult.getWebsiteMetaData();
            return (websiteMetaData != null) ? "https://" + websiteMetaData.getOpeningDomain() + getPath() : null;
        }
    }

    public String getArticleID() {
        return websiteResult.getArticleId();
    }
    /**
     * Reads the service name stored on the website result, through a different getter from the one
     * behind the base class's getServiceName.
     */
    public String getResultServiceName(){ return websiteResult.getResultServiceName();}

    public String getVideoURL() {
        return websiteResult.getVideoURL();
    }

    @Override
    public List getActionList() {
        // Both actions take getBrowserUrl, which can be null when there is no video URL and no
        // metadata.
        List actionList = new ArrayList<>();

        if (ZohoOneSearchSDK.isTextCopyEnabled()) {
            actionList.add(ResultActionUtil.getCopyUrlObject(getBrowserUrl()));
        }
        if (ZohoOneSearchSDK.isShareURLEnabled()) {
            actionList.add(ResultActionUtil.getShareTextActionObject(getBrowserUrl()));
        }
        return actionList;
    }

}
