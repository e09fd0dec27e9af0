/*
 * Declares typed references to the views of the application container layout and an
 * AdminPanelViewModel variable, and leaves setViewModel to a subclass. The static inflate and bind
 * methods create or attach the binding for R.layout.activity_application_container. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which do
 * the work through inflateInternal or the inherited bind. The view fields are final and set once
 * by the protected constructor; mViewModel changes only through setViewModel.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.zoho.zohoone.EmptyView;
import com.zoho.zohoone.R;
import com.zoho.zohoone.v4.admin.AdminPanelViewModel;

public abstract class ActivityApplicationContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout detailContainer;

  @NonNull
  public final LinearLayout emptyDetailView;

  @NonNull
  public final EmptyView emptySearch;

  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final SlidingPaneLayout slidingPaneLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final LinearLayout topBar;

  @Bindable
  protected AdminPanelViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass will
   * track.
   */
  protected ActivityApplicationContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, FrameLayout detailContainer,
      LinearLayout emptyDetailView, EmptyView emptySearch, LinearLayout frameLayout,
      SlidingPaneLayout slidingPaneLayout, Toolbar toolbar, TextView toolbarTitle,
      LinearLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.detailContainer = detailContainer;
    this.emptyDetailView = emptyDetailView;
    this.emptySearch = emptySearch;
    this.frameLayout = frameLayout;
    this.slidingPaneLayout = slidingPaneLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.topBar = topBar;
  }

  /**
   * getViewModel returns whatever an implementation last stored here, and null before any call.
   */
  public abstract void setViewModel(@Nullable AdminPanelViewModel viewModel);

  @Nullable
  public AdminPanelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityApplicationContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true the inflated views are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityApplicationContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApplicationContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityApplicationContainerBinding>inflateInternal(inflater, R.layout.activity_application_container, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityApplicationContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityApplicationContainerBinding>inflateInternal(inflater, R.layout.activity_application_container, root, attachToRoot, component);
  }

  /**
   * Binds to views that are already inflated; the view is expected to be the root of this layout.
   */
  public static ActivityApplicationContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplicationContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityApplicationContainerBinding)bind(component, view, R.layout.activity_application_container);
  }
}
