/*
 * Abstract view holder for the user-list layout, shared by the per-configuration subclasses in
 * this package. The constructor fills every field once from the views the subclass picked out of
 * its mapped array. Fields marked @Nullable exist only in some configurations: the default
 * subclass passes null for addUsers, container, contentLayout and topView, and the wide-screen
 * subclass passes null for addUserFab. Each inflate and bind entry point routes to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_user and casts
 * the result, and the overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.zohoone.EmptyView;
import com.zoho.zohoone.R;
import com.zoho.zohoone.dashboard.user.UserListViewModel;
import com.zoho.zohoone.views.LoaderView;

public abstract class FragmentUserBinding extends ViewDataBinding {

    /**
     * Binding of the nested permission-denied view, built by the subclass with
     * PermissionDeniedBinding.bind over the view in its slot 3.
     */
    @NonNull
    public final PermissionDeniedBinding accessDenied;
    @NonNull
    public final android.widget.LinearLayout accessDeniedLayout;
    /**
     * Present in the default configuration only; the wide-screen subclass passes null.
     */
    @Nullable
    public final com.google.android.material.floatingactionbutton.FloatingActionButton addUserFab;
    /**
     * Present in the wide-screen configuration only, as are container, contentLayout and topView;
     * the default subclass passes null for all four.
     */
    @Nullable
    public final android.widget.ImageView addUsers;
    @Nullable
    public final FrameLayout container;
    @Nullable
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final View filterBottomLine;
    @NonNull
    public final android.widget.LinearLayout filterLayout;
    @NonNull
    public final android.widget.ImageView filterUsers;
    @NonNull
    public final android.widget.RelativeLayout groupListView;
    @NonNull
    public final ProgressBar horizontalProgress;
    @NonNull
    public final LoaderView loading;
    @NonNull
    public final EmptyView noUserView;
    @NonNull
    public final android.view.View parentLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.appcompat.widget.SearchView searchUser;
    @NonNull
    public final android.widget.LinearLayout searchUserView;
    @NonNull
    public final View tempView;
    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout topView;
    @NonNull
    public final android.widget.ImageView userFilterIv;
    @NonNull
    public final android.widget.TextView userFilterLabel;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout userSwipeRefresh;
    @NonNull
    public final RelativeLayout userView;
    @NonNull
    public final RecyclerView users;
    /**
     * Changed only through a subclass's setViewmodel, which stores it, marks it dirty and notifies
     * variable id 12.
     */
    @Bindable
    protected UserListViewModel mViewmodel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; both subclasses
     * here pass 0.
     */
    protected FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PermissionDeniedBinding accessDenied
        , android.widget.LinearLayout accessDeniedLayout
        , com.google.android.material.floatingactionbutton.FloatingActionButton addUserFab
        , android.widget.ImageView addUsers
        , FrameLayout container
        , android.widget.LinearLayout contentLayout
        , View filterBottomLine
        , android.widget.LinearLayout filterLayout
        , android.widget.ImageView filterUsers
        , android.widget.RelativeLayout groupListView
        , ProgressBar horizontalProgress
        , LoaderView loading
        , EmptyView noUserView
        , android.view.View parentLayout
        , android.widget.ProgressBar progressBar
        , androidx.appcompat.widget.SearchView searchUser
        , android.widget.LinearLayout searchUserView
        , View tempView
        , androidx.constraintlayout.widget.ConstraintLayout topView
        , android.widget.ImageView userFilterIv
        , android.widget.TextView userFilterLabel
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout userSwipeRefresh
        , RelativeLayout userView
        , RecyclerView users
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accessDenied = accessDenied;
        this.accessDeniedLayout = accessDeniedLayout;
        this.addUserFab = addUserFab;
        this.addUsers = addUsers;
        this.container = container;
        this.contentLayout = contentLayout;
        this.filterBottomLine = filterBottomLine;
        this.filterLayout = filterLayout;
        this.filterUsers = filterUsers;
        this.groupListView = groupListView;
        this.horizontalProgress = horizontalProgress;
        this.loading = loading;
        this.noUserView = noUserView;
        this.parentLayout = parentLayout;
        this.progressBar = progressBar;
        this.searchUser = searchUser;
        this.searchUserView = searchUserView;
        this.tempView = tempView;
        this.topView = topView;
        this.userFilterIv = userFilterIv;
        this.userFilterLabel = userFilterLabel;
        this.userSwipeRefresh = userSwipeRefresh;
        this.userView = userView;
        this.users = users;
    }

    /**
     * Implementations store the model, set their dirty bit and request a rebind, so the filter
     * label follows the new model on the next pass.
     */
    public abstract void setViewmodel(@Nullable UserListViewModel viewmodel);

    @Nullable
    public UserListViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so the deprecated overload holds the single
        // inflation path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot behaves as in LayoutInflater: when true the inflated tree is added to root.
        return (FragmentUserBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and no attaching, the returned root view stands alone until the caller
        // adds it to a parent.
        return (FragmentUserBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user, null, false, bindingComponent);
    }

    public static FragmentUserBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_user rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUserBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentUserBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_user);
    }
}
