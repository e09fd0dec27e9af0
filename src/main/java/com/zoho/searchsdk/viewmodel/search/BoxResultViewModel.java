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

/**
 * Box file result. The deep link depends on whether the installed box app meets the minimum
 * version.
 */
public class BoxResultViewModel extends FileTypeResultViewModel{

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
        // With a new enough app, the URI is IntentBuilderParams.Box.URI + F() + "?id=" + z().
        // Otherwise o() is parsed as the link by itself.
        if(ZohoAppManager.getInstance(ZohoOneSearchSDK.getApplicationContext()).minVerReqInstalled("box"))
            return Uri.parse(IntentBuilderParams.Box.URI+boxResult.F()+"?id="+boxResult.z());
        else
            return Uri.parse(boxResult.o());
    }

    @Override
    public List getActionList() {
        List actions = new ArrayList<> ();

        if (isDeepLinkingSupported() && ZohoOneSearchSDK.canOpenParentApp()) {
            actions.add(ResultActionUtil.OPEN_IN_PARENT_APP);
        }

        if (ZohoOneSearchSDK.isTextCopyEnabled()) {
            // String.valueOf turns a null o() into the text "null" instead of throwing.
            actions.add(ResultActionUtil.getCopyUrlObject(String.valueOf(boxResult.o())));
        }
        if (ZohoOneSearchSDK.isShareURLEnabled()) {
            actions.add(ResultActionUtil.getShareTextActionObject(String.valueOf(boxResult.o())));
        }

        return actions;
    }

    public boolean getPreview(){
        return boxResult.S();
    }

}
