/*
 * Contract the group search screen offers its presenter: getters for its search widgets, list,
 * close button, layouts and Context, plus a callback that searches groups for a query string.
 */
package com.zoho.zohoone.groupsearch;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

public interface ISearchGroupView {
    SearchView getSearchView();
    RecyclerView getRecyclerView();
    Context getContext();
    ImageView getCloseButton();
    LinearLayout getTitleToolbarLayout();
    LinearLayout getFilterLayout();
    LinearLayout getSearchToolbarLayout();
    void searchGroups(String searchString);
    SearchView getSearchWidget();
}
