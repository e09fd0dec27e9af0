/*
 * Wraps the inflated dashboard layout and exposes its thirteen child views as typed final fields,
 * so callers reach them without repeated findViewById calls. Both inflate overloads inflate the
 * layout and hand the resulting root to bind. bind looks up each required child by resource id in
 * a fixed order. If every lookup succeeds, bind passes the views to the private constructor. If
 * one is missing, the sequence stops and that id is reported by name in a NullPointerException.
 * After construction the binding holds no mutable state, since every field is final and set once.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkFragmentDashboardBinding implements ViewBinding {
  /**
   * Root of the inflated layout: the same View passed to bind, cast to RelativeLayout, and the
   * value getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backIcon;

  @NonNull
  public final ZOSTextView dashboardName;

  @NonNull
  public final LinearLayout dashboardNameParent;

  @NonNull
  public final RelativeLayout dashboardTitleLayout;

  @NonNull
  public final ImageView dropDownIconTitle;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton saveDashboardButton;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ZOSToolbar toolbar;

  private SearchsdkFragmentDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backIcon, @NonNull ZOSTextView dashboardName,
      @NonNull LinearLayout dashboardNameParent, @NonNull RelativeLayout dashboardTitleLayout,
      @NonNull ImageView dropDownIconTitle, @NonNull LinearLayout errorLayout,
      @NonNull ImageView loadingImage, @NonNull LinearLayout progressBarLayout,
      @NonNull RecyclerView recyclerView, @NonNull MaterialButton saveDashboardButton,
      @NonNull ImageView searchIcon, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ZOSToolbar toolbar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.dashboardName = dashboardName;
    this.dashboardNameParent = dashboardNameParent;
    this.dashboardTitleLayout = dashboardTitleLayout;
    this.dropDownIconTitle = dropDownIconTitle;
    this.errorLayout = errorLayout;
    this.loadingImage = loadingImage;
    this.progressBarLayout = progressBarLayout;
    this.recyclerView = recyclerView;
    this.saveDashboardButton = saveDashboardButton;
    this.searchIcon = searchIcon;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, matching the cast applied to the root
   * in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's own
   * layout size attributes take effect only once it is added to a container.
   */
  @NonNull
  public static SearchsdkFragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; attaching is done separately below, so
   * the inflated root, not the parent, is what bind receives.
   */
  @NonNull
  public static SearchsdkFragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because with true LayoutInflater would return the parent instead
    // of the layout's root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.searchsdk_fragment_dashboard, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in the fixed order below; the first id that yields
   * null decides the error, so with both back_icon and toolbar missing, only back_icon is
   * reported.
   */
  @NonNull
  public static SearchsdkFragmentDashboardBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that failed.
    int id;
    // Any break leaves this block, skips the constructor call and falls through to the error path
    // after it.
    missingId: {
      id = R.id.back_icon;
      // A view found under this id but of another type fails the cast with ClassCastException, not
      // with the missing-view exception below.
      ImageButton backIcon = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.dashboard_name;
      ZOSTextView dashboardName = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (dashboardName == null) {
        break missingId;
      }

      id = R.id.dashboard_name_parent;
      LinearLayout dashboardNameParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dashboardNameParent == null) {
        break missingId;
      }

      id = R.id.dashboard_title_layout;
      RelativeLayout dashboardTitleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dashboardTitleLayout == null) {
        break missingId;
      }

      id = R.id.drop_down_icon_title;
      ImageView dropDownIconTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dropDownIconTitle == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.loading_image;
      ImageView loadingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      LinearLayout progressBarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save_dashboard_button;
      MaterialButton saveDashboardButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (saveDashboardButton == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ZOSToolbar toolbar = (ZOSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root itself is cast to
      // RelativeLayout, so a layout with a different root type fails here.
      return new SearchsdkFragmentDashboardBinding((RelativeLayout) rootView, backIcon,
          dashboardName, dashboardNameParent, dashboardTitleLayout, dropDownIconTitle, errorLayout,
          loadingImage, progressBarLayout, recyclerView, saveDashboardButton, searchIcon,
          swipeRefreshLayout, toolbar);
    }
    // Resolves the failing id to its full resource name, e.g. a missing back_icon gives
    // "<package>:id/back_icon".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
