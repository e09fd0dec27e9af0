/*
 * Wraps an Outlook mail result for display: subject as title, folder, sender, attachment and read
 * flags, recipients and a formatted date. Its deep link is the result's web link, used for opening
 * in a browser and for the copy and share actions even though isDeepLinkingSupported reports
 * false.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.OutLookRecipients;
import com.zoho.search.android.client.model.search.results.OutLookResult;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class OutLookResultViewModel extends ResultViewModel {

    private OutLookResult outLookResult;

    public OutLookResultViewModel(AbstractSearchResult sr) {
        super(sr);
        outLookResult = (OutLookResult) sr;
    }

    @Override
    public Uri getDeepLinkingURI() {
        return Uri.parse(outLookResult.getWebLink());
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

    @Override
    public String getTitle() {
        return outLookResult.getSubject();
    }

    public String getFolder_name() {
        return outLookResult.getFolderName();
    }

    public String getSubject() {
        return outLookResult.getSubject();
    }

    public Boolean hasAttachments() {
        return outLookResult.getHasAttachment();
    }

    public boolean isMailUnread() {
        // The result stores a read flag, so unread is its negation.
        return !outLookResult.getIsRead();
    }

    public String getSender_name() {
        return outLookResult.getSenderName();
    }

    public String getTime() {
        // The date is a numeric string parsed with Long.parseLong. An empty string gives an empty
        // time instead of a parse failure, while a non-numeric value still throws.
        if (!outLookResult.getDate().isEmpty())
            return DateUtils.getFormattedDate(Long.parseLong(outLookResult.getDate()));
        return "";
    }

    public String getMsgId() {
        return outLookResult.getId();
    }

    public List<OutLookRecipients> getOutLookRecipients() {
        return outLookResult.getOutLookRecipients();
    }

    @Override
    public List getActionList() {
        List actionList = new ArrayList<>();

        // Copy and share both pass the parsed web link through String.valueOf, so they carry the
        // same text as the open action's target.
        if (ZohoOneSearchSDK.canOpenParentApp())
            actionList.add(ResultActionUtil.OPEN_IN_BROWSER);

        if (ZohoOneSearchSDK.isTextCopyEnabled())
            actionList.add(ResultActionUtil.getCopyUrlObject(String.valueOf(getDeepLinkingURI())));

        if (ZohoOneSearchSDK.isShareURLEnabled())
            actionList.add(ResultActionUtil.getShareTextActionObject(String.valueOf(getDeepLinkingURI())));

        return actionList;
    }


}
