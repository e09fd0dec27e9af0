/*
 * Declares the views and view-model property shared by every form of the all-groups fragment
 * layout, plus static entry points that inflate that layout or attach to a view already inflated
 * from it. The constructor only stores what it is given; a concrete subclass decides which views
 * to supply and which to leave null, and implements setViewModel. The overloads that take no
 * component pass DataBindingUtil's default component to the deprecated overloads. Those in turn
 * call ViewDataBinding's inflateInternal or bind with R.layout.fragment_all_groupsnew.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zoho.zohoone.R;

public abstract class FragmentAllGroupsnewBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @Nullable
  public final android.widget.FrameLayout detailContainer;

  @Nullable
  public final android.widget.LinearLayout emptyDetailView;

  @Nullable
  public final com.zoho.zohoone.EmptyView emptySearch;

  @NonNull
  public final android.widget.ImageView filter;

  @Nullable
  public final android.widget.TextView fragmentTitle;

  @Nullable
  public final android.widget.LinearLayout frameLayout;

  @Nullable
  public final com.zoho.zohoone.views.CircularImageView ivUserImage;

  @NonNull
  public final android.widget.TextView layoutText;

  @Nullable
  public final android.widget.LinearLayout navigationUserImageLayout;

  @Nullable
  public final com.zoho.zohoone.views.tabs.TabLayout overallTabs;

  @Nullable
  public final com.zoho.zohoone.views.tabs.TabLayout overallTabsNew;

  @NonNull
  public final android.widget.ImageView search;

  @Nullable
  public final androidx.slidingpanelayout.widget.SlidingPaneLayout slidingPaneLayout;

  @Nullable
  public final android.view.View splitBar;

  @Nullable
  public final androidx.constraintlayout.widget.ConstraintLayout topBar;

  @Nullable
  public final androidx.constraintlayout.widget.ConstraintLayout topBarLayout;

  @Nullable
  public final android.widget.RelativeLayout topBarNew;

  @Nullable
  public final android.widget.RelativeLayout userDetailImageLayout;

  @Nullable
  public final androidx.appcompat.widget.Toolbar userToolbar;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewpager;

  @NonNull
  public final com.google.android.material.button.MaterialButton ziaSearchButton;

  /**
   * Subclasses write this through setViewModel; until then it is null and getViewModel returns
   * null.
   */
  @Bindable
  protected com.zoho.zohoone.v4.admin.AdminPanelViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields to track;
   * FragmentAllGroupsnewBindingImpl passes 0.
   */
  protected FragmentAllGroupsnewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBarLayout,
      android.widget.FrameLayout detailContainer, android.widget.LinearLayout emptyDetailView,
      com.zoho.zohoone.EmptyView emptySearch, android.widget.ImageView filter,
      android.widget.TextView fragmentTitle, android.widget.LinearLayout frameLayout,
      com.zoho.zohoone.views.CircularImageView ivUserImage, android.widget.TextView layoutText,
      android.widget.LinearLayout navigationUserImageLayout,
      com.zoho.zohoone.views.tabs.TabLayout overallTabs,
      com.zoho.zohoone.views.tabs.TabLayout overallTabsNew, android.widget.ImageView search,
      androidx.slidingpanelayout.widget.SlidingPaneLayout slidingPaneLayout, android.view.View splitBar,
      androidx.constraintlayout.widget.ConstraintLayout topBar,
      androidx.constraintlayout.widget.ConstraintLayout topBarLayout,
      android.widget.RelativeLayout topBarNew, android.widget.RelativeLayout userDetailImageLayout,
      androidx.appcompat.widget.Toolbar userToolbar, androidx.viewpager2.widget.ViewPager2 viewpager,
      com.google.android.material.button.MaterialButton ziaSearchButton) {
    // The base constructor runs first, as Java requires, and the view fields are assigned after it
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored as given, so a null passed in stays null for the life of the
    // binding.
    this.appBarLayout = appBarLayout;
    this.detailContainer = detailContainer;
    this.emptyDetailView = emptyDetailView;
    this.emptySearch = emptySearch;
    this.filter = filter;
    this.fragmentTitle = fragmentTitle;
    this.frameLayout = frameLayout;
    this.ivUserImage = ivUserImage;
    this.layoutText = layoutText;
    this.navigationUserImageLayout = navigationUserImageLayout;
    this.overallTabs = overallTabs;
    this.overallTabsNew = overallTabsNew;
    this.search = search;
    this.slidingPaneLayout = slidingPaneLayout;
    this.splitBar = splitBar;
    this.topBar = topBar;
    this.topBarLayout = topBarLayout;
    this.topBarNew = topBarNew;
    this.userDetailImageLayout = userDetailImageLayout;
    this.userToolbar = userToolbar;
    this.viewpager = viewpager;
    this.ziaSearchButton = ziaSearchButton;
  }

  /**
   * Abstract so each layout form's subclass supplies the storing logic; the subclass shown only
   * assigns mViewModel.
   */
  public abstract void setViewModel(@Nullable com.zoho.zohoone.v4.admin.AdminPanelViewModel viewModel);

  @Nullable
  public com.zoho.zohoone.v4.admin.AdminPanelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAllGroupsnewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllGroupsnewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_all_groupsnew using root for layout parameters,
    // and adds the result to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentAllGroupsnewBinding>inflateInternal(inflater, R.layout.fragment_all_groupsnew, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllGroupsnewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component, which inflates with no
    // parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllGroupsnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root view with no parent layout parameters applied.
    return ViewDataBinding.<FragmentAllGroupsnewBinding>inflateInternal(inflater, R.layout.fragment_all_groupsnew, null, false, component);
  }

  public static FragmentAllGroupsnewBinding bind(@NonNull View view) {
    // Attaches to a view that is already inflated, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllGroupsnewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the layout lookup to return a FragmentAllGroupsnewBinding; a view from
    // another layout gives no usable result here.
    return (FragmentAllGroupsnewBinding)bind(component, view, R.layout.fragment_all_groupsnew);
  }
}
