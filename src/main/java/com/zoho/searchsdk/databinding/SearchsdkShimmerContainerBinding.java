/*
 * Wraps the LinearLayout root of the shimmer container layout with two required children: an inner
 * LinearLayout and a ShimmerFrameLayout from the Facebook Shimmer library. inflate passes the root
 * to bind, which looks up all_service_shimmer_layout before shimmer_view_container. It throws a
 * NullPointerException naming the first id missing.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.searchsdk.R;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkShimmerContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allServiceShimmerLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private SearchsdkShimmerContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allServiceShimmerLayout,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.allServiceShimmerLayout = allServiceShimmerLayout;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkShimmerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkShimmerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind always receives this layout's own root; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.searchsdk_shimmer_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkShimmerContainerBinding bind(@NonNull View rootView) {
    // id holds the view id of the current lookup so a missing view can be reported.
    int id;
    missingId: {
      // The inner LinearLayout is checked before the ShimmerFrameLayout, the reverse of the
      // load-more binding. When both are missing, this one is reported.
      id = R.id.all_service_shimmer_layout;
      LinearLayout allServiceShimmerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (allServiceShimmerLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a LinearLayout
      // fails here with a ClassCastException.
      return new SearchsdkShimmerContainerBinding((LinearLayout) rootView, allServiceShimmerLayout,
          shimmerViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
