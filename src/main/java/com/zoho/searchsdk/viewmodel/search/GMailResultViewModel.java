/*
 * Wraps a mail search result for display: the subject is the title, the web link is the deep link,
 * and the action list reflects labels and read state. Read state is held in two places: the
 * result's own flag, read by isMailRead and getActionList, and a LiveData that views observe.
 * updateReadStatus writes both together.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.GMailResult;
import com.zoho.search.android.client.model.search.results.GmailResultLabels;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.actions.ResultActionUtil;

import java.util.ArrayList;
import java.util.List;

public class GMailResultViewModel extends ResultViewModel {

    private GMailResult gMailResult;
    /**
     * Starts with no value, so observers receive nothing until updateReadStatus is first called.
     */
    private MutableLiveData readUnreadListener = new MutableLiveData();


    public GMailResultViewModel(AbstractSearchResult searchResults) {
        super(searchResults);
        gMailResult = (GMailResult) searchResults;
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
        return gMailResult.getSubject();
    }

    @Override
    public boolean isDeepLinkingSupported() {
        return true;
    }

    @Override
    public Uri getDeepLinkingURI() {
        return Uri.parse(gMailResult.getWebLink());
    }

    @Override
    public List getActionList() {
        List searchResultActionList = new ArrayList<>();

        // Deep-link support is not checked here; the browser action depends only on
        // canOpenParentApp.
        if (ZohoOneSearchSDK.canOpenParentApp()) {
            searchResultActionList.add(ResultActionUtil.OPEN_IN_BROWSER);
        }
        // The labels action appears only for a non-null, non-empty label list.
        if (getLabelsList() != null && getLabelsList().size() > 0){
            searchResultActionList.add(ResultActionUtil.getGmailShowLabeObject());
        }

        // Exactly one of the read or unread actions is always added, chosen from the current flag,
        // so the returned list is never empty. For example, a read mail gets MAIL_READ_ACTION.
        if (gMailResult.isRead()){
            searchResultActionList.add(ResultActionUtil.MAIL_READ_ACTION);
        } else {
            searchResultActionList.add(ResultActionUtil.MAIL_UNREAD_ACTION);
        }

        if (ZohoOneSearchSDK.isTextCopyEnabled()) {
            searchResultActionList.add(ResultActionUtil.getCopyUrlObject(String.valueOf(getDeepLinkingURI())));
        }

        if (ZohoOneSearchSDK.isShareURLEnabled()) {
            searchResultActionList.add(ResultActionUtil.getShareTextActionObject(String.valueOf(getDeepLinkingURI())));
        }
        return  searchResultActionList;
    }

    @Override
    public Fragment getDetailFragment() {
        return null;

    }

    public String getSubject() {
        return gMailResult.getSubject();
    }

    public String getSender_name() {
        return gMailResult.getFrom();
    }

    public String getToMailId() {
        return gMailResult.getTo();
    }

    public String getTime() {
        return gMailResult.getDate();
    }

    public List<GmailResultLabels> getLabelsList() {
        return gMailResult.getGmailResultLabels();
    }

    public boolean IsImportant() {
        return gMailResult.isImportant();
    }

    public boolean IsStarred() {
        return gMailResult.isStarred();
    }

    public String getMsgId() {
        return gMailResult.getId();
    }

    public boolean isMailRead() {
        return gMailResult.isRead();
    }


    public void updateReadStatus(boolean isMailRead) {
        // setValue notifies active observers at once and must run on the main thread; because it
        // comes before setRead, isMailRead still returns the old state during that callback.
        readUnreadListener.setValue(isMailRead);
        gMailResult.setRead(isMailRead);
    }

    /**
     * Typed as LiveData, so callers get no setter and updateReadStatus stays the way to change the
     * value.
     */
    public LiveData getReadStatusLiveData() {
        return readUnreadListener;
    }



}
