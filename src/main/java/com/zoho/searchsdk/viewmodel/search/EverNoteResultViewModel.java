/*
 * Wraps a note search result: title, author, notebook and dates come from the result, and its web
 * link drives every action. Deep linking is forced on, so open-in-browser depends only on
 * canOpenParentApp, while copy and share each follow their own SDK flag. The date getters parse
 * the stored value as a number before formatting.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.EvernoteResult;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class EverNoteResultViewModel extends FileTypeResultViewModel {
    /**
     * Package-private, unlike the other typed fields; it holds the same object passed to the
     * superclass.
     */
    EvernoteResult evernoteResult;

    public EverNoteResultViewModel(AbstractSearchResult searchResults) {
        super(searchResults);
        this.evernoteResult = (EvernoteResult) searchResults;
    }

    @Override
    public boolean isDeepLinkingSupported() {
        return true;
    }


    public String getLastLastModifiedDate() {
        // There is no empty or null check here, so the stored date must be a numeric string or
        // Long.parseLong throws.
        return DateUtils.getFormattedDate(Long.parseLong(evernoteResult.getLastmodifiedDate()));
    }

    public String getName() {
        return evernoteResult.getName();
    }

    public String getid() {
        return evernoteResult.getId();
    }


    public String getAuthor() {
        return evernoteResult.getAuthor();
    }

    public String getNBId() {
        return evernoteResult.getNbId();
    }

    public String getNBName() {
        return evernoteResult.getNbName();
    }

    public String getCreatedDate() {
        // Follows the same parse rule as getLastLastModifiedDate, applied to the created date.
        return DateUtils.getFormattedDate(Long.parseLong(evernoteResult.getCreatedDate()));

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
    public String getTitle() {
        // The note name serves as the title, so getName and getTitle agree.
        return evernoteResult.getName();
    }

    @Override
    public Uri getDeepLinkingURI() {
        return Uri.parse(evernoteResult.getDeepLinkingUrl());
    }

    @Override
    public List getActionList() {
        List searchResultActionList = new ArrayList<>();
        if (isDeepLinkingSupported()) {
            if (ZohoOneSearchSDK.canOpenParentApp()) {
                searchResultActionList.add(ResultActionUtil.OPEN_IN_BROWSER);
            }
        }
        if (ZohoOneSearchSDK.isTextCopyEnabled()) {
            // The link is parsed through getDeepLinkingURI and turned back into text, so copy and
            // share get the parsed URI's string form.
            searchResultActionList.add(ResultActionUtil.getCopyUrlObject(String.valueOf(getDeepLinkingURI())));
        }

        if (ZohoOneSearchSDK.isShareURLEnabled()) {
            searchResultActionList.add(ResultActionUtil.getShareTextActionObject(String.valueOf(getDeepLinkingURI())));
        }
        return searchResultActionList;
    }

    @Override
    public Fragment getDetailFragment() {
        return null;

    }

}
