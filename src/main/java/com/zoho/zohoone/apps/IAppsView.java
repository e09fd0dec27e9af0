/*
 * Lists what the apps screen offers its presenter: the hosting activity and context, the list,
 * empty and refresh views, the search view and the adapter, plus calls to show a message and
 * replace the list.
 */
package com.zoho.zohoone.apps;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zoho.welvevel.admin.models.AppAccount;

import java.util.List;

interface IAppsView {

    AppCompatActivity getActivity();

    Context getContext();

    RecyclerView getRecyclerView();

    List<AppAccount> getAppAccounts();

    LinearLayout getEmptyView();

    AppsAdapter getAppsAdapter();

    SwipeRefreshLayout getSwipeRefreshLayout();

    SearchView getSearchView();

    void showAlert(String message);

    void updateList(List<AppAccount> appAccounts);
}
