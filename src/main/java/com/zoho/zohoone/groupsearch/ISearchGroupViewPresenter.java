/*
 * Presenter contract for group search: attach a view, record the caller's name, wire a SearchView
 * with a filter, then load and refresh the list.
 */
package com.zoho.zohoone.groupsearch;

import androidx.appcompat.widget.SearchView;

import com.zoho.zohoone.utils.Constants;

public interface ISearchGroupViewPresenter {
    void loadGroups();
    void setupSearchView(SearchView searchView, Constants.GROUP_FILTER filter);
    void refreshView();
    void attachView(ISearchGroupView searchGroupView);
    void setCallingClass(String callingClass);
}
