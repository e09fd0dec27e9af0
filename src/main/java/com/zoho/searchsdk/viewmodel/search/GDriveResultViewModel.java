/*
 * Wraps a cloud-drive file result whose link is taken from the result, offering open-in-app, copy
 * and share actions built from that one link. Many base getters are overridden to read the typed
 * copy directly; getObjectId uses the entity id and getFileType returns the icon type, both unlike
 * the base versions. Deep linking is always supported, so the open action hinges only on
 * canOpenParentApp.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.FileTypeResult;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.actions.ResultActionUtil;

import java.util.ArrayList;
import java.util.List;

public class GDriveResultViewModel extends FileTypeResultViewModel {

    private FileTypeResult gDriveResult;

    public GDriveResultViewModel(AbstractSearchResult searchResults) {
        super(searchResults);
        gDriveResult = (FileTypeResult) searchResults;
    }


    @Override
    public boolean isDeepLinkingSupported() {
        return true;
    }

    @Override
    public Uri getDeepLinkingURI() {
        return Uri.parse(gDriveResult.getDeepLinkingUrl());
    }

    @Override
    public List getActionList() {
        List searchResultActionList = new ArrayList<>();

        if (isDeepLinkingSupported()) {
            if (ZohoOneSearchSDK.canOpenParentApp()) {
                // Unlike the file-storage and note view models, this opens in the parent app
                // instead of a browser.
                searchResultActionList.add(ResultActionUtil.OPEN_IN_PARENT_APP);
            }
        }

        if (ZohoOneSearchSDK.isTextCopyEnabled()) {
            // Copy and share each call getDeepLinkingURI, which parses the result's link again,
            // and pass its string form through String.valueOf.
            searchResultActionList.add(ResultActionUtil.getCopyUrlObject(String.valueOf(getDeepLinkingURI())));
        }

        if (ZohoOneSearchSDK.isShareURLEnabled()) {
            searchResultActionList.add(ResultActionUtil.getShareTextActionObject(String.valueOf(getDeepLinkingURI())));
        }
        return searchResultActionList;
    }

    public String getFileName() {
        return gDriveResult.getFileName();
    }

    @Override
    public String getObjectId() {
        // The object id comes from the entity id, not from the base object id field.
        return gDriveResult.getEntityID();
    }

    public String getPortalId() {
        return gDriveResult.getPortalID();
    }

    public boolean getPreview() {
        return gDriveResult.isPreview();
    }

    public String getResourceType() {
        return gDriveResult.getResourceType();
    }

    @Override
    public String getFileExtension() {
        return gDriveResult.getFileExtension();
    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    @Override
    public String getEmailID() {
        return null;
    }
    @Override
    public boolean isDownloadable() {
        return gDriveResult.isDownloadable();
    }

    @Override
    public String getFileType() {
        // Returns the icon type, not the base file type, so this and getFileTypeForIcon give the
        // same value.
        return gDriveResult.getFileTypeForIcon();
    }

    @Override
    public String getConnectorId() {
        // Reads the portal id, as the base implementation does.
        return gDriveResult.getPortalID();
    }

    @Override
    public String getFileTypeForIcon() {
        return gDriveResult.getFileTypeForIcon();
    }

    @Override
    public String getFileOwner() {
        return gDriveResult.getOwner();
    }

    @Override
    public boolean getShared() {
        return gDriveResult.isShared();
    }

    @Override
    public String getMimeType() {
        return gDriveResult.getMimeType();
    }
}
