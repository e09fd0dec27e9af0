/*
 * Contract that a launcher screen implements so its presenter can work on it. Through it, the
 * presenter reaches the host Activity and context, the app grid adapter and its RecyclerView, and
 * the app bar and toolbar. It also reaches the user-detail widgets, the admin button and the
 * empty-state text. Launcher data comes the same way: the user detail, the FCM token, the user's
 * app accounts and the list of requested apps.
 */
package com.zoho.zohoone.launcher;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zoho.welvevel.admin.models.RequestedApps;
import com.zoho.welvevel.admin.models.UserAppAccount;
import com.zoho.welvevel.admin.models.UserDetail;

import java.util.List;

public interface ILauncherView {

    Activity getActivity();
    Context getMyContext();
    View getParentLayout();
    AppsGridViewAdapter getAppGridViewAdapter();
    RecyclerView getRecyclerView();
    UserDetail getUserDetail();
    AppBarLayout getAppBar();
    RelativeLayout getUserDetailLayout();
    TextView getUserNameTextView();
    TextView getUserEmailTextView();
    TextView getUserEmailToolarTextView();
    ImageView getUserImageView();
    FragmentManager getSupportFragment();
    TextView getToolbarUserNameView();
    Button getAdminButton();
    ImageView getAdminButtonIcon();

    String getFCMToken();

    CollapsingToolbarLayout getCollapsingToolbar();
    List<UserAppAccount> getUserAppAccounts();
    ImageView getToolbarSearchView();
    List<RequestedApps> getRequestedApps();
    /**
     * Adds an app the user has just requested access to, alongside those returned by
     * getRequestedApps.
     */
    void addRequestedApp(RequestedApps currentlyRequestedApp);
    TextView getEmptyStateTextView();
}
