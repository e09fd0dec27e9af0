/*
 * Adapts a file-type Box result. getDeepLinkingURI builds an app URI from the file type and ID
 * once ZohoAppManager reports that the installed app meets the minimum version. Otherwise it falls
 * back to the result's own link, or null. getActionList adds open, copy-link and share-link
 * actions, each gated by an SDK switch.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.FileTypeResult;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.constants.IntentBuilderParams;
import com.zoho.searchsdk.util.ZohoAppManager;

import java.util.ArrayList;
import java.util.List;

public class BoxResultViewModel extends FileTypeResultViewModel{

    /**
     * The same object given to super, cast once to reach the file-type fields.
     */
    private FileTypeResult boxResult;

    public BoxResultViewModel(AbstractSearchResult dataClass) {
        super(dataClass);
        this.boxResult=(FileTypeResult)dataClass;
    }

    @Override
    public boolean isDeepLinkingSupported() {
        return true;
    }


    @Override
    public Uri getDeepLinkingURI() {
        // With a new enough app, the URI is IntentBuilderParams.Box.URI + type + "?id=" + file id.
        // Otherwise the deep link is parsed as the link by itself.
        if(ZohoAppManager.getInstance(ZohoOneSearchSDK.getApplicationContext()).minVerReqInstalled("box"))
            return Uri.parse(IntentBuilderParams.Box.URI+boxResult.getType()+"?id="+boxResult.getFileID());
        else if (boxResult.getDeepLinkingUrl() != null)
            return Uri.parse(boxResult.getDeepLinkingUrl());
        else
            return null;
    }

    @Override
    public List getActionList() {
        // Copy and share take the result's raw deep-linking URL, not the URI built by
        // getDeepLinkingURI, so they are the same whatever app version is installed.
        List actions = new ArrayList<> ();

        if (isDeepLinkingSupported() && ZohoOneSearchSDK.canOpenParentApp()) {
            actions.add(ResultActionUtil.OPEN_IN_PARENT_APP);
        }

        if (ZohoOneSearchSDK.isTextCopyEnabled()) {
            // String.valueOf turns a null link into the text "null" instead of throwing.
            actions.add(ResultActionUtil.getCopyUrlObject(String.valueOf(boxResult.getDeepLinkingUrl())));
        }
        if (ZohoOneSearchSDK.isShareURLEnabled()) {
            actions.add(ResultActionUtil.getShareTextActionObject(String.valueOf(boxResult.getDeepLinkingUrl())));
        }

        return actions;
    }

    public boolean getPreview(){
        return boxResult.isPreview();
    }

}
