/*
 * Wraps the LinearLayout root of the load-more layout with two required children: a
 * ShimmerFrameLayout from the Facebook Shimmer library and an inner LinearLayout. inflate passes
 * the root to bind, which looks up shimmer_view_container first and single_service_shimmer_layout
 * second. It throws a NullPointerException naming the first id missing.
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

public final class SearchsdkShimmerCardsLoadMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final LinearLayout singleServiceShimmerLayout;

  private SearchsdkShimmerCardsLoadMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull LinearLayout singleServiceShimmerLayout) {
    this.rootView = rootView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.singleServiceShimmerLayout = singleServiceShimmerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkShimmerCardsLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkShimmerCardsLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so parent only supplies layout
    // params unless attachToParent is true; in that case parent must be non-null.
    View root = inflater.inflate(R.layout.searchsdk_shimmer_cards_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkShimmerCardsLoadMoreBinding bind(@NonNull View rootView) {
    // id holds the view id of the current lookup so a missing view can be reported.
    int id;
    missingId: {
      // SearchsdkShimmerContainerBinding looks up the same R.id.shimmer_view_container; each
      // binding searches only beneath its own root, so the two never return each other's view.
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.single_service_shimmer_layout;
      LinearLayout singleServiceShimmerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (singleServiceShimmerLayout == null) {
        break missingId;
      }

      return new SearchsdkShimmerCardsLoadMoreBinding((LinearLayout) rootView, shimmerViewContainer,
          singleServiceShimmerLayout);
    }
    // Only the first failed id reaches this line; if both children are missing, the message ends
    // in ":id/shimmer_view_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
