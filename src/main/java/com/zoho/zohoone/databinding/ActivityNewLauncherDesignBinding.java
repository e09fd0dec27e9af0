/*
 * Gives typed access to the views of the launcher layout and holds one bindable slot for a
 * LauncherAppsViewModel. The static inflate and bind methods turn the layout resource, or an
 * already inflated view, into an instance of a concrete subclass. That subclass looks the views
 * up, passes them to the constructor here, and implements the setter that pushes model values into
 * them. The usual order is inflate or bind, then setLauncherViewModel; the views are refreshed on
 * the rebind that the setter requests.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.zoho.zohoone.EmptyView;
import com.zoho.zohoone.R;
import com.zoho.zohoone.launcher.viewmodel.LauncherAppsViewModel;
import com.zoho.zohoone.views.CircularImageView;
import com.zoho.zohoone.views.LoaderView;
import com.zoho.zohoone.views.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityNewLauncherDesignBinding extends ViewDataBinding {
  @NonNull
  public final View appBarLayout;

  @NonNull
  public final EmptyView emptyState;

  @NonNull
  public final ExtendedFloatingActionButton ivCreateTabFab;

  @NonNull
  public final ImageView ivNotificationPanel;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final CircularImageView ivUserImage;

  @NonNull
  public final CircleImageView ivUserProfile;

  @NonNull
  public final LoaderView loading;

  @NonNull
  public final View parentLayout;

  @NonNull
  public final LinearLayout searchAdminLayout;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * The only view field marked Nullable, because a subclass may pass null here when its layout has
   * no matching view.
   */
  @Nullable
  public final LinearLayout tablayoutLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvUserMail;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Written by the subclass setter and read by getLauncherViewModel and by the subclass's binding
   * pass; being Bindable lets notifyPropertyChanged report changes to it.
   */
  @Bindable
  protected LauncherAppsViewModel mLauncherViewModel;

  /**
   * Each view reference is stored once. Subclasses must pass their lookup results in exactly this
   * parameter order, because several parameters share a type (View, ImageView, LinearLayout,
   * TextView) and a swapped argument would still compile. _localFieldCount sizes the base class's
   * table of observed objects.
   */
  protected ActivityNewLauncherDesignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View appBarLayout, EmptyView emptyState,
      ExtendedFloatingActionButton ivCreateTabFab, ImageView ivNotificationPanel, ImageView ivSearch,
      CircularImageView ivUserImage, CircleImageView ivUserProfile, LoaderView loading,
      View parentLayout, LinearLayout searchAdminLayout, SwipeRefreshLayout swipeToRefresh,
      LinearLayout tablayoutLayout, TabLayout tabs, TextView tvUserMail, TextView tvUserName,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.emptyState = emptyState;
    this.ivCreateTabFab = ivCreateTabFab;
    this.ivNotificationPanel = ivNotificationPanel;
    this.ivSearch = ivSearch;
    this.ivUserImage = ivUserImage;
    this.ivUserProfile = ivUserProfile;
    this.loading = loading;
    this.parentLayout = parentLayout;
    this.searchAdminLayout = searchAdminLayout;
    this.swipeToRefresh = swipeToRefresh;
    this.tablayoutLayout = tablayoutLayout;
    this.tabs = tabs;
    this.tvUserMail = tvUserMail;
    this.tvUserName = tvUserName;
    this.viewPager = viewPager;
  }

  /**
   * Subclasses implement this so that setting the model also marks the model-driven views dirty
   * and requests a rebind; assigning mLauncherViewModel directly would change no view.
   */
  public abstract void setLauncherViewModel(@Nullable LauncherAppsViewModel launcherViewModel);

  @Nullable
  public LauncherAppsViewModel getLauncherViewModel() {
    return mLauncherViewModel;
  }

  @NonNull
  public static ActivityNewLauncherDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewLauncherDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewLauncherDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout parameters are not resolved against any container.
    return ViewDataBinding.<ActivityNewLauncherDesignBinding>inflateInternal(inflater, R.layout.activity_new_launcher_design, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNewLauncherDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The object returned is the subclass chosen for the inflated root view, cast to this abstract
    // type.
    return ViewDataBinding.<ActivityNewLauncherDesignBinding>inflateInternal(inflater, R.layout.activity_new_launcher_design, root, attachToRoot, component);
  }

  public static ActivityNewLauncherDesignBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityNewLauncherDesignBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is bound against this layout id, and the result is cast to this type.
    return (ActivityNewLauncherDesignBinding)bind(component, view, R.layout.activity_new_launcher_design);
  }
}
