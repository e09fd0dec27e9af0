/*
 * Binds the searchsdk_dashboard_item layout: a LinearLayout root with eight required descendant
 * views, one of them a ShimmerFrameLayout from the shimmer library. inflate builds the tree and
 * passes it to bind. bind looks up each child in field order, stops at the first null and throws
 * with that id's resource name; otherwise it builds the binding through the private constructor.
 * The instance keeps no state beyond its final view references and does no work after
 * construction.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSImageView;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkDashboardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class at R.id.divider satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ZOSImageView expand;

  @NonNull
  public final ZOSTextView heading;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final ZOSImageView serviceImage;

  /**
   * R.id.shimmer_view_container is the same resource id the owner dialog binding uses. Each bind
   * searches only its own view tree, so the two bindings never pick up each other's view.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ZOSTextView viewAllButton;

  /**
   * expand and serviceImage are both ZOSImageView, and heading and viewAllButton are both
   * ZOSTextView, so the argument order must match the call in bind; a swap would still compile.
   */
  private SearchsdkDashboardItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ZOSImageView expand, @NonNull ZOSTextView heading, @NonNull LinearLayout list,
      @NonNull ZOSImageView serviceImage, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull RelativeLayout titleLayout, @NonNull ZOSTextView viewAllButton) {
    this.rootView = rootView;
    this.divider = divider;
    this.expand = expand;
    this.heading = heading;
    this.list = list;
    this.serviceImage = serviceImage;
    this.shimmerViewContainer = shimmerViewContainer;
    this.titleLayout = titleLayout;
    this.viewAllButton = viewAllButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkDashboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes become no layout params until the caller adds
    // the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkDashboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the item root and not parent. The view
    // is attached only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.searchsdk_dashboard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkDashboardItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports the first missing view. Example: if heading
    // is absent, divider and expand are found first, and the exception names the heading id.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expand;
      ZOSImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.heading;
      ZOSTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.service_image;
      ZOSImageView serviceImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceImage == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.viewAllButton;
      ZOSTextView viewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new SearchsdkDashboardItemBinding((LinearLayout) rootView, divider, expand, heading,
          list, serviceImage, shimmerViewContainer, titleLayout, viewAllButton);
    }
    // Converts the failing int id to its package:id/name form, so the exception message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
