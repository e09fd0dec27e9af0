/*
 * Holds typed references to the views of the fragment_user_new layout and one bindable
 * UserListViewModel, and offers static factories that either inflate that layout or bind an
 * existing view tree. The plain inflate and bind overloads fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those call
 * ViewDataBinding with R.layout.fragment_user_new and cast the result to this type. All view
 * fields are final and set once by the protected constructor, and each subclass decides which
 * views it supplies.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.zohoone.EmptyView;
import com.zoho.zohoone.R;
import com.zoho.zohoone.v4.user.UserListViewModel;
import com.zoho.zohoone.views.LoaderView;

/**
 * Cannot be built directly, because the constructor is protected and setViewmodel is abstract, so
 * instances come from a subclass such as FragmentUserNewBindingImpl or
 * FragmentUserNewBindingSw600dpImpl.
 */
public abstract class FragmentUserNewBinding extends ViewDataBinding {

    /**
     * A nested binding for the included permission-denied layout rather than a plain View.
     */
    @NonNull
    public final PermissionDeniedBinding accessDenied;

    @NonNull
    public final LinearLayout accessDeniedLayout;

    @Nullable
    public final FloatingActionButton addUserFab;

    @Nullable
    public final ImageView addUsers;

    @Nullable
    public final LinearLayout contentLayout;

    @NonNull
    public final View filterBottomLine;

    @NonNull
    public final LinearLayout filterLayout;

    @NonNull
    public final ImageView filterUsers;

    @NonNull
    public final RelativeLayout groupListView;

    @NonNull
    public final ProgressBar horizontalProgress;

    @NonNull
    public final LoaderView loading;

    @Nullable
    public final EmptyView noUserView;

    @NonNull
    public final View parentLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SearchView searchUser;

    @NonNull
    public final LinearLayout searchUserView;

    @NonNull
    public final View tempView;

    @Nullable
    public final ConstraintLayout topView;

    @NonNull
    public final ImageView userFilterIv;

    @NonNull
    public final TextView userFilterLabel;

    @NonNull
    public final SwipeRefreshLayout userSwipeRefresh;

    @NonNull
    public final RelativeLayout userView;

    @NonNull
    public final RecyclerView users;

    @Bindable
    protected UserListViewModel mViewmodel;

    /**
     * Copies each argument into its field without checks; _localFieldCount goes to
     * ViewDataBinding, and both subclasses pass 0.
     */
    protected FragmentUserNewBinding(Object _bindingComponent, View _root, int _localFieldCount, PermissionDeniedBinding accessDenied, LinearLayout accessDeniedLayout, FloatingActionButton addUserFab, ImageView addUsers, LinearLayout contentLayout, View filterBottomLine, LinearLayout filterLayout, ImageView filterUsers, RelativeLayout groupListView, ProgressBar horizontalProgress, LoaderView loading, EmptyView noUserView, View parentLayout, ProgressBar progressBar, SearchView searchUser, LinearLayout searchUserView, View tempView, ConstraintLayout topView, ImageView userFilterIv, TextView userFilterLabel, SwipeRefreshLayout userSwipeRefresh, RelativeLayout userView, RecyclerView users) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accessDenied = accessDenied;
        this.accessDeniedLayout = accessDeniedLayout;
        this.addUserFab = addUserFab;
        this.addUsers = addUsers;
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

    @NonNull
    public static FragmentUserNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, root supplies layout parameters for the inflated tree even when
        // attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentUserNewBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from fragment_user_new instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public UserListViewModel getViewmodel() {
        // Returns what setViewmodel last stored, or null if it was never called.
        return mViewmodel;
    }

    /**
     * Both subclasses only store the model here, and their executeBindings writes nothing to the
     * views, so setting it changes no view.
     */
    public abstract void setViewmodel(@Nullable UserListViewModel vm);

    @Deprecated
    @NonNull
    public static FragmentUserNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // inflateInternal inflates R.layout.fragment_user_new and returns the binding made for it;
        // the cast relies on that binding extending this class.
        return (FragmentUserNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_new, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentUserNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Equivalent to the four-argument form with root null and attachToRoot false.
        return (FragmentUserNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_new, null, false, _bindingComponent);
    }

    @Deprecated
    public static FragmentUserNewBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // ViewDataBinding.bind takes the component first, then the view and the layout id.
        return (FragmentUserNewBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_user_new);
    }
}
