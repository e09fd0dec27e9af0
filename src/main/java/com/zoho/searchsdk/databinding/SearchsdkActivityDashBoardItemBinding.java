/*
 * Binds the dashboard item screen: a RelativeLayout root, seven required child views and two
 * optional ones, detailPane and linear. inflate builds the tree from
 * searchsdk_activity_dash_board_item and passes it to bind, which walks the lookups in a fixed
 * order, mixing unchecked optional lookups between the checked required ones. The first required
 * view found missing ends binding with a NullPointerException naming its resource; optional views
 * are stored as null when absent. The object holds the found views in final fields and does
 * nothing further with them.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkActivityDashBoardItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout allServiceShimmerLayout;

  /**
   * Null if the bound tree has no detail_pane; bind does not require it.
   */
  @Nullable
  public final FrameLayout detailPane;

  /**
   * Null if the bound tree has no linear view; callers must check before use.
   */
  @Nullable
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final LinearLayout singleServiceShimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ZOSToolbar toolbar;

  /**
   * Private so the only way in is through bind, after the required views are confirmed non-null.
   */
  private SearchsdkActivityDashBoardItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout allServiceShimmerLayout, @Nullable FrameLayout detailPane,
      @Nullable LinearLayout linear, @NonNull LinearLayout messageLayout,
      @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull LinearLayout singleServiceShimmerLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ZOSToolbar toolbar) {
    this.rootView = rootView;
    this.allServiceShimmerLayout = allServiceShimmerLayout;
    this.detailPane = detailPane;
    this.linear = linear;
    this.messageLayout = messageLayout;
    this.recyclerView = recyclerView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.singleServiceShimmerLayout = singleServiceShimmerLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkActivityDashBoardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkActivityDashBoardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflated root, not the parent, is passed to bind.
    View root = inflater.inflate(R.layout.searchsdk_activity_dash_board_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkActivityDashBoardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each required lookup stores its ID in id first; a null result breaks out with id naming
      // that view, and the order here decides which view is reported when several are missing.
      id = R.id.all_service_shimmer_layout;
      LinearLayout allServiceShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (allServiceShimmerLayout == null) {
        break missingId;
      }

      // These two lookups skip id and the null checks, so their absence never triggers the
      // exception.
      FrameLayout detailPane = ViewBindings.findChildViewById(rootView, R.id.detail_pane);
      LinearLayout linear = ViewBindings.findChildViewById(rootView, R.id.linear);
      id = R.id.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      // Uses R.id.recyclerView, a different ID from recycler_view used by the cards layout, so the
      // layout must declare this exact name.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.single_service_shimmer_layout;
      LinearLayout singleServiceShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleServiceShimmerLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ZOSToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new SearchsdkActivityDashBoardItemBinding((RelativeLayout) rootView,
          allServiceShimmerLayout, detailPane, linear, messageLayout, recyclerView,
          shimmerViewContainer, singleServiceShimmerLayout, swipeRefreshLayout, toolbar);
    }
    // Builds the message from id's resource name; getResourceName throws
    // Resources.NotFoundException if that ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
