/*
 * Wraps a docs file result, turning it into a server link for either a file or a folder, and
 * offers only the open-in-parent-app action. Deep linking stays on through the base default, so
 * that action depends only on canOpenParentApp.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.FileTypeResult;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.util.URLGenerators;

import java.util.ArrayList;
import java.util.List;

public class DocsResultViewModel extends FileTypeResultViewModel {


    private FileTypeResult docsResult;


    public DocsResultViewModel(AbstractSearchResult searchResults) {
        super(searchResults);
        docsResult = (FileTypeResult) searchResults;
    }

    @Override
    public Uri getDeepLinkingURI() {
        String URL = "";
        // Example: a folder with entity id "abc" gives the docs server URL followed by
        // "/folder/abc"; any non-folder gives ".../file/abc".
        if (isFolder()) {
            URL = URLGenerators.getDocsServerURL() + "/folder/" + getEntityID();
        } else {
            URL = URLGenerators.getDocsServerURL() + "/file/" + getEntityID();
        }
        return Uri.parse(URL);
    }

    @Override
    public List getActionList() {
        List searchResultActionList = new ArrayList<>();
        if (isDeepLinkingSupported()) {
            if (ZohoOneSearchSDK.canOpenParentApp()) {
                searchResultActionList.add(ResultActionUtil.OPEN_IN_PARENT_APP);
            }
        }
        return searchResultActionList;
    }

    @Override
    public Fragment getDetailFragment() {
        return null;
    }

}
