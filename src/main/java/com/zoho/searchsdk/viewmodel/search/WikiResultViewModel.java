/*
 * Wraps a wiki search hit so the shared result view-model API can show it: the result is cast once
 * in the constructor, and each getter reads from it, with the stored time formatted through
 * DateUtils. Wiki hits offer no deep link, actions, detail screen, email or phone number.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.WikisResult;
import com.zoho.searchsdk.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class WikiResultViewModel extends ResultViewModel {

    private WikisResult wikisResult;

    public WikiResultViewModel(AbstractSearchResult result) {
        super(result);
        // Throws ClassCastException unless the result passed in is a WikisResult.
        this.wikisResult = (WikisResult) result;
    }

    public String getType() {
        return wikisResult.getType();
    }

    public String getAuthor() {
        return wikisResult.getAuthor();
    }

    public String getPage_id() {
        return wikisResult.getPageId();
    }

    public String getPage() {
        return wikisResult.getPage();
    }

    public String getWiki_id() {
        return wikisResult.getWikiId();
    }

    public String getWiki_category_id() {
        return wikisResult.getWikiCategoryId();
    }

    public String getAuthorDisplayName() {
        return wikisResult.getAuthorDisplayName();
    }

    public long getAuthorZUID() {
        return wikisResult.getAuthorZUID();
    }

    public String getTime() {
        // The stored time is a string holding a long. Long.parseLong throws NumberFormatException
        // if it is null or not numeric, and the same holds in getDetailedTime.
        return DateUtils.getFormattedDate(Long.parseLong(wikisResult.getTime()));
    }

    public String getDetailedTime() {
        return DateUtils.getFullDate(Long.parseLong(wikisResult.getTime()));
    }

    @Override
    public boolean isDeepLinkingSupported() {
        return false;
    }

    @Override
    public Uri getDeepLinkingURI() {
        return null;
    }

    @Override
    public List getActionList() {
        return new ArrayList();
    }

    @Override
    public Fragment getDetailFragment() {
        return null;
    }

    @Override
    public String getTitle() {
        // The title shown for a wiki hit is its page value, the same string getPage returns.
        return wikisResult.getPage();
    }

    @Override
    public String getEmailID() {
        return null;
    }

    @Override
    public String getMobileNumber() {
        return null;
    }
}
