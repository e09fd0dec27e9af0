/*
 * Adapts a OneDrive file result to the file-type view model, taking its deep link, id, name,
 * preview flag and time straight from the wrapped result. The open action opens in a browser, and
 * the copy and share actions both reuse the raw deep-linking URL string.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.FileTypeResult;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.actions.ResultActionUtil;

import java.util.ArrayList;
import java.util.List;

public class OneDriveResultViewModel extends FileTypeResultViewModel {

    private FileTypeResult oneDriveResult;

    public OneDriveResultViewModel(AbstractSearchResult sr) {
        super(sr);
        oneDriveResult = (FileTypeResult) sr;
    }

    @Override
    public Uri getDeepLinkingURI() {
        return Uri.parse(oneDriveResult.getDeepLinkingUrl());
    }

    @Override
    public String getObjectId() {
        return oneDriveResult.getEntityID();
    }


    /**
     * Both the file type and the icon type come from the result's icon type, so the two always
     * agree.
     */
    @Override
    public String getFileType() {
        return oneDriveResult.getFileTypeForIcon();
    }

    @Override
    public String getFileTypeForIcon() {
        return oneDriveResult.getFileTypeForIcon();
    }

    public String getFileName() {
        return oneDriveResult.getFileName();
    }

    public Boolean getPreview() {
        return oneDriveResult.isPreview();
    }

    public String getTime() {
        return oneDriveResult.getTime();
    }

    @Override
    public List getActionList() {
        List actionList = new ArrayList<>();

        // Each action depends on its own SDK switch and is added in the order open, copy, share.
        if (ZohoOneSearchSDK.canOpenParentApp()) {
            actionList.add(ResultActionUtil.OPEN_IN_BROWSER);
        }

        if (ZohoOneSearchSDK.isTextCopyEnabled()) {
            actionList.add(ResultActionUtil.getCopyUrlObject(String.valueOf(oneDriveResult.getDeepLinkingUrl())));
        }

        if (ZohoOneSearchSDK.isShareURLEnabled()) {
            actionList.add(ResultActionUtil.getShareTextActionObject(String.valueOf(oneDriveResult.getDeepLinkingUrl())));
        }
        return actionList;
    }
}
