/*
 * Declares the binding for the fragment_adminpanel_new layout, exposing its views and a bindable
 * AdminPanelListViewModel. Six fields are marked @Nullable (adminsLayout1, gridAdminPanels,
 * overallTabs, topBar, topBarLayout, userToolbar), so code must null-check them before use; the
 * rest are annotated @NonNull. A subclass passes the views to the constructor and implements
 * setViewModel, and getViewModel returns the stored model. inflate builds a new tree for
 * R.layout.fragment_adminpanel_new and bind wraps an existing one; the short overloads use
 * DataBindingUtil's default component.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.zohoone.R;
import com.zoho.zohoone.v4.admin.AdminPanelListViewModel;
import com.zoho.zohoone.views.AdminHomeListView;
import com.zoho.zohoone.views.tabs.TabLayout;

public abstract class FragmentAdminpanelNewBinding extends ViewDataBinding {
  @NonNull
  public final AdminHomeListView adminsLayout;

  /**
   * Unlike adminsLayout, this one may be null, so check it before calling into it.
   */
  @Nullable
  public final AdminHomeListView adminsLayout1;

  @NonNull
  public final AdminHomeListView applicationLayout;

  @NonNull
  public final AdminHomeListView deviceManagementLayout;

  /**
   * May be null; check before adding or reading children.
   */
  @Nullable
  public final GridLayout gridAdminPanels;

  @NonNull
  public final AdminHomeListView groupsLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * May be null; guard any tab listener setup.
   */
  @Nullable
  public final TabLayout overallTabs;

  /**
   * Typed as plain View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View parentLayout;

  @NonNull
  public final AdminHomeListView securityPolicyLayout;

  /**
   * May be null, like topBarLayout and userToolbar.
   */
  @Nullable
  public final RelativeLayout topBar;

  @Nullable
  public final ConstraintLayout topBarLayout;

  @NonNull
  public final AdminHomeListView userLayout;

  /**
   * May be null; check before passing it to an activity as its action bar.
   */
  @Nullable
  public final Toolbar userToolbar;

  /**
   * Stays null until setViewModel stores a model.
   */
  @Bindable
  protected AdminPanelListViewModel mViewModel;

  /**
   * _localFieldCount must match the number of observed slots the subclass registers; the nullable
   * parameters may receive null.
   */
  protected FragmentAdminpanelNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdminHomeListView adminsLayout, AdminHomeListView adminsLayout1,
      AdminHomeListView applicationLayout, AdminHomeListView deviceManagementLayout,
      GridLayout gridAdminPanels, AdminHomeListView groupsLayout, NestedScrollView nestedScrollView,
      TabLayout overallTabs, View parentLayout, AdminHomeListView securityPolicyLayout,
      RelativeLayout topBar, ConstraintLayout topBarLayout, AdminHomeListView userLayout,
      Toolbar userToolbar) {
    // super must run first, so the root and the field count reach ViewDataBinding before any view
    // field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.adminsLayout = adminsLayout;
    this.adminsLayout1 = adminsLayout1;
    this.applicationLayout = applicationLayout;
    this.deviceManagementLayout = deviceManagementLayout;
    this.gridAdminPanels = gridAdminPanels;
    this.groupsLayout = groupsLayout;
    this.nestedScrollView = nestedScrollView;
    this.overallTabs = overallTabs;
    this.parentLayout = parentLayout;
    this.securityPolicyLayout = securityPolicyLayout;
    this.topBar = topBar;
    this.topBarLayout = topBarLayout;
    this.userLayout = userLayout;
    this.userToolbar = userToolbar;
  }

  /**
   * The subclass decides whether setting the model marks the binding dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable AdminPanelListViewModel viewModel);

  @Nullable
  public AdminPanelListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAdminpanelNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null when none was installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAdminpanelNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdminpanelNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true with a non-null root adds the new tree to that parent.
    return ViewDataBinding.<FragmentAdminpanelNewBinding>inflateInternal(inflater, R.layout.fragment_adminpanel_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAdminpanelNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout id as the other overloads, with a null parent and no attachment.
    return ViewDataBinding.<FragmentAdminpanelNewBinding>inflateInternal(inflater, R.layout.fragment_adminpanel_new, null, false, component);
  }

  public static FragmentAdminpanelNewBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from fragment_adminpanel_new instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdminpanelNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding; the layout id selects
    // which binding is created.
    return (FragmentAdminpanelNewBinding)bind(component, view, R.layout.fragment_adminpanel_new);
  }
}
