/*
 * Wraps a file-storage search result whose link comes ready-made from the result instead of being
 * built here. That one URL feeds the open, copy and share actions, each gated by its own SDK flag.
 * Several base getters are overridden to read the result directly, with the object id taken from
 * the entity id and the file type taken from the icon type.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.FileTypeResult;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.actions.ResultActionUtil;

import java.util.ArrayList;
import java.util.List;

public class DropBoxResultViewModel extends FileTypeResultViewModel {

    private FileTypeResult dropBoxResult;

    public DropBoxResultViewModel(AbstractSearchResult searchResults) {
        super(searchResults);
        dropBoxResult = (FileTypeResult) searchResults;
    }

    @Override
    public Uri getDeepLinkingURI() {
        return Uri.parse(dropBoxResult.getDeepLinkingUrl());
    }

    @Override
    public List getActionList() {
        List searchResultActionList = new ArrayList<>();

        if (isDeepLinkingSupported()) {
            if (ZohoOneSearchSDK.canOpenParentApp()) {
                // send dropbox link as url
                searchResultActionList.add(ResultActionUtil.OPEN_IN_BROWSER);
            }
        }
        if (ZohoOneSearchSDK.isTextCopyEnabled()) {
            // String.valueOf turns a null link into the text "null" instead of throwing.
            searchResultActionList.add(ResultActionUtil.getCopyUrlObject(String.valueOf(dropBoxResult.getDeepLinkingUrl())));
        }

        if (ZohoOneSearchSDK.isShareURLEnabled()) {
            searchResultActionList.add(ResultActionUtil.getShareTextActionObject(String.valueOf(dropBoxResult.getDeepLinkingUrl())));
        }

        return searchResultActionList;
    }

    public String getFileName() {
        return dropBoxResult.getFileName();
    }

    public String getPath() {
        return dropBoxResult.getPath();
    }

    public String getTime() {
        return dropBoxResult.getTime();
    }

    public String getResourceType() {
        return dropBoxResult.getResourceType();
    }

    public boolean getPreview() {
        return dropBoxResult.isPreview();
    }


    @Override
    public String getEmailID() {
        // These results carry no email.
        return null;
    }

    @Override
    public boolean isDownloadable() {
        return dropBoxResult.isDownloadable();
    }

    @Override
    public String getObjectId() {
        // The object id comes from the entity id, not from the base object id field.
        return dropBoxResult.getEntityID();
    }

    @Override
    public String getFileType() {
        // Returns the icon type, so getFileType and getFileTypeForIcon give the same value.
        return dropBoxResult.getFileTypeForIcon();
    }

    @Override
    public String getFileExtension() {
        return dropBoxResult.getFileExtension();
    }

    @Override
    public String getFileTypeForIcon() {
        return dropBoxResult.getFileTypeForIcon();
    }
}
