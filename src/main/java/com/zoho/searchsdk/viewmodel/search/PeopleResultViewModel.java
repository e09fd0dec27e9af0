/*
 * Builds the deep link and action list for a person result, reading name, contact details and zuid
 * through the contact view model it extends.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.actions.ContactActionObject;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.constants.IntentBuilderParams;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.ZOSUtil;

import java.util.ArrayList;
import java.util.List;

public class PeopleResultViewModel extends ContactTypeResultViewModel {

    private String fullName;

    public PeopleResultViewModel(AbstractSearchResult sr) {
        super(sr);
    }

    @Override
    public Uri getDeepLinkingURI() {
        // The link is the people URI with getPkId() appended directly, with no separator added.
        String uri = IntentBuilderParams.People.URI + getPkId();
        return Uri.parse(uri);
    }

    @Override
    public Fragment getDetailFragment() {
        return null;
    }

    @Override
    public List getActionList() {
        // Call and mail appear only for a valid number or address, and chat only for a zuid
        // accepted by the chat check. Add-to-contact is always added, even when number and address
        // are invalid, and user search needs just a non-null zuid.
        List actionList = new ArrayList<>();

        if (ZohoOneSearchSDK.canOpenParentApp())
            actionList.add(ResultActionUtil.OPEN_IN_PARENT_APP);

        if (DataUtil.isValid(getMobileNumber()))
            actionList.add(ResultActionUtil.CALL_USING_NUMBER);

        if (DataUtil.isValid(getEmailID())) {
            actionList.add(ResultActionUtil.SEND_MAIL);
        }

        if (ZOSUtil.isValidZUIDForCliqAction(getZuid())) {
            actionList.add(ResultActionUtil.getStartChatUsingZohoCliq(getZuid()));
        }

        actionList.add(ResultActionUtil.getAddToContactActionObject(new ContactActionObject(getFullName(),getMobileNumber(),getEmailID())));
        if (getZuid() != null)
            actionList.add(ResultActionUtil.getUserSearchObject());

        if (ZohoOneSearchSDK.isShareEnabled()) {
            actionList.add(ResultActionUtil.getShareContactActionObject());
        }

        return actionList;
    }

}
