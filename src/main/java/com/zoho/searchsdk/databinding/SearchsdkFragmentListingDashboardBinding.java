/*
 * Binds the listing dashboard layout to typed fields; its LinearLayout root holds a toolbar, a
 * search bar with input box, icon and clear button, a cancel text, a SwipeRefreshLayout and
 * RecyclerView, and a shimmer placeholder. inflate builds the tree and passes its root to bind.
 * bind looks up 13 children by ID, takes one more reference from the root itself, and constructs
 * the holder only when every lookup succeeds. A missing child ends in a NullPointerException
 * naming it, so a returned binding never holds a null view.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSImageView;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkFragmentListingDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain ImageView, bound by its own ID like the other search-bar views.
   */
  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final RelativeLayout dashboardContainer;

  @NonNull
  public final RecyclerView dashboardRecyclerView;

  @NonNull
  public final SwipeRefreshLayout dashboardSwipeRefreshLayout;

  @NonNull
  public final ZOSTextView dashboardsCancelButton;

  /**
   * Refers to the same object as rootView; bind takes it from the cast root rather than from a
   * child search.
   */
  @NonNull
  public final LinearLayout navigationDashboard;

  @NonNull
  public final CardView searchBar;

  @NonNull
  public final RelativeLayout searchBarLayout;

  @NonNull
  public final EditText searchBox;

  @NonNull
  public final ZOSImageView searchIcon;

  @NonNull
  public final RelativeLayout searchLayout;

  /**
   * Comes from the Shimmer library; bind only stores it and starts no animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final LinearLayout singleServiceShimmerLayout;

  @NonNull
  public final ZOSToolbar toolbar;

  /**
   * Private, so only bind creates instances, after checking each child for null.
   */
  private SearchsdkFragmentListingDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearButton, @NonNull RelativeLayout dashboardContainer,
      @NonNull RecyclerView dashboardRecyclerView,
      @NonNull SwipeRefreshLayout dashboardSwipeRefreshLayout,
      @NonNull ZOSTextView dashboardsCancelButton, @NonNull LinearLayout navigationDashboard,
      @NonNull CardView searchBar, @NonNull RelativeLayout searchBarLayout,
      @NonNull EditText searchBox, @NonNull ZOSImageView searchIcon,
      @NonNull RelativeLayout searchLayout, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull LinearLayout singleServiceShimmerLayout, @NonNull ZOSToolbar toolbar) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.dashboardContainer = dashboardContainer;
    this.dashboardRecyclerView = dashboardRecyclerView;
    this.dashboardSwipeRefreshLayout = dashboardSwipeRefreshLayout;
    this.dashboardsCancelButton = dashboardsCancelButton;
    this.navigationDashboard = navigationDashboard;
    this.searchBar = searchBar;
    this.searchBarLayout = searchBarLayout;
    this.searchBox = searchBox;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.shimmerViewContainer = shimmerViewContainer;
    this.singleServiceShimmerLayout = singleServiceShimmerLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkFragmentListingDashboardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkFragmentListingDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root itself, and attaching
    // happens afterwards. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.searchsdk_fragment_listing_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkFragmentListingDashboardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block to the throw, and id keeps the failing ID.
    // For example, if search_box and toolbar are both missing, search_box is checked first and
    // becomes the one reported.
    missingId: {
      id = R.id.clear_button;
      ImageView clearButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.dashboard_container;
      RelativeLayout dashboardContainer =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dashboardContainer == null) {
        break missingId;
      }

      id = R.id.dashboard_recycler_view;
      RecyclerView dashboardRecyclerView =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (dashboardRecyclerView == null) {
        break missingId;
      }

      id = R.id.dashboard_swipeRefreshLayout;
      SwipeRefreshLayout dashboardSwipeRefreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (dashboardSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.dashboards_cancel_button;
      ZOSTextView dashboardsCancelButton =
          (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (dashboardsCancelButton == null) {
        break missingId;
      }

      // The root itself is used here instead of a lookup. Because this cast sits between lookups,
      // a root that is not a LinearLayout fails with ClassCastException only after the five
      // lookups above succeed.
      LinearLayout navigationDashboard = (LinearLayout) rootView;

      id = R.id.searchBar;
      CardView searchBar = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_bar_layout;
      RelativeLayout searchBarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }

      id = R.id.search_box;
      EditText searchBox = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ZOSImageView searchIcon = (ZOSImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RelativeLayout searchLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer =
          (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.single_service_shimmer_layout;
      LinearLayout singleServiceShimmerLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (singleServiceShimmerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ZOSToolbar toolbar = (ZOSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here and for navigationDashboard, so those two fields
      // hold the same object.
      return new SearchsdkFragmentListingDashboardBinding((LinearLayout) rootView, clearButton,
          dashboardContainer, dashboardRecyclerView, dashboardSwipeRefreshLayout,
          dashboardsCancelButton, navigationDashboard, searchBar, searchBarLayout, searchBox,
          searchIcon, searchLayout, shimmerViewContainer, singleServiceShimmerLayout, toolbar);
    }
    // getResourceName gives the package:type/entry form, so a missing search box produces "Missing
    // required view with ID: <package>:id/search_box".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
