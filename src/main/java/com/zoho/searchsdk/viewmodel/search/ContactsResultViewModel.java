package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.actions.ContactActionObject;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.ZOSUtil;

import java.util.ArrayList;
import java.util.List;

public class ContactsResultViewModel extends ContactTypeResultViewModel {
    public ContactsResultViewModel(AbstractSearchResult searchResult) {
        super(searchResult);
    }

    @Override
    public List getActionList() {
        List actionList = new ArrayList<>();

        if (DataUtil.isValid(getMobileNumber()))
            actionList.add(ResultActionUtil.CALL_USING_NUMBER);

        if (DataUtil.isValid(getEmailID()))
            actionList.add(ResultActionUtil.SEND_MAIL);

        // A chat action needs both a ZUID that ZOSUtil accepts for chat and the ability to open
        // the parent app.
        if (ZOSUtil.isValidZUIDForCliqAction(getZuid()) && ZohoOneSearchSDK.canOpenParentApp())
            actionList.add(ResultActionUtil.getStartChatUsingZohoCliq(getZuid()));

        // This is the only unconditional action. It carries the full name, mobile number and email
        // even when some of them are invalid.
        actionList.add(ResultActionUtil.getAddToContactActionObject(new ContactActionObject(getFullName(), getMobileNumber(), getEmailID())));

        // A ZUID of "-1" suppresses the user-search action. Any other ZUID string enables it.
        if (!getZuid().equals("-1"))
            actionList.add(ResultActionUtil.getUserSearchObject());

        if (ZohoOneSearchSDK.isShareEnabled())
            actionList.add(ResultActionUtil.getShareContactActionObject());

        return actionList;
    }

    @Override
    public Uri getDeepLinkingURI() {
        return null;
    }

    @Override
    public Fragment getDetailFragment() {
        return null;
    }
}
