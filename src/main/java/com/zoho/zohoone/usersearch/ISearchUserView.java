/*
 * Contract the presenter uses to reach the search screen: accessors for its progress bar, filter
 * grid, result and recent lists, search field, filter label, filter card and clear icon, plus a
 * few actions. disableClick and enableClick remove and reattach a view's click handling, and the
 * activity uses them while a load is running.
 */
package com.zoho.zohoone.usersearch;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.zohoone.dashboard.user.UsersAdapter;

interface ISearchUserView {
    ProgressBar getHorizontalProgress();

    void setLoading(boolean val);

    Activity getContext();

    GridView getFilterGridView();

    RecyclerView getRecyclerView();

    RecyclerView getFrequentUserRecyclerView();

    UsersAdapter getUserAdapter();

    SearchView getSearchView();

    EditText getSearchEditText();

    TextView getFilterLabel();

    View getFilterView();

    View getSearchClearIcon();

    void disableClick(View view);

    void enableClick(View view);

    void clearSearchTextAndResult();

    AppCompatActivity getActivity();
}
