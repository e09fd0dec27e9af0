/*
 * Gives typed access to the views of the searchsdk_dashboard_item_widget layout, whose root is a
 * LinearLayout holding a heading, service image, result count, view-result text, divider, shimmer
 * container and two relative layouts. The inflate overloads create the view tree and pass its root
 * to bind. bind resolves all eight children by id and builds the instance only when every one is
 * present. Callers then read the public final fields, which keep pointing at the same views for
 * the life of the binding.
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

public final class SearchsdkDashboardItemWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ZOSTextView heading;

  @NonNull
  public final ZOSTextView numOfResult;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ZOSImageView serviceImage;

  /**
   * Container from the Shimmer library. bind requires it like any other child, so a layout without
   * it fails to bind.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ZOSTextView viewResult;

  @NonNull
  public final RelativeLayout widgetParent;

  private SearchsdkDashboardItemWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull ZOSTextView heading, @NonNull ZOSTextView numOfResult,
      @NonNull RelativeLayout relativeLayout, @NonNull ZOSImageView serviceImage,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull ZOSTextView viewResult,
      @NonNull RelativeLayout widgetParent) {
    this.rootView = rootView;
    this.divider = divider;
    this.heading = heading;
    this.numOfResult = numOfResult;
    this.relativeLayout = relativeLayout;
    this.serviceImage = serviceImage;
    this.shimmerViewContainer = shimmerViewContainer;
    this.viewResult = viewResult;
    this.widgetParent = widgetParent;
  }

  @NonNull
  public static SearchsdkDashboardItemWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Lookups run in field order, divider first and widget_parent last. The first null leaves id
    // at that view's id and jumps to the exception below, skipping any later lookups.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.heading;
      ZOSTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.num_of_result;
      ZOSTextView numOfResult = ViewBindings.findChildViewById(rootView, id);
      if (numOfResult == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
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

      id = R.id.view_result;
      ZOSTextView viewResult = ViewBindings.findChildViewById(rootView, id);
      if (viewResult == null) {
        break missingId;
      }

      id = R.id.widget_parent;
      RelativeLayout widgetParent = ViewBindings.findChildViewById(rootView, id);
      if (widgetParent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed. A root of another type
      // throws ClassCastException here rather than the missing-view exception.
      return new SearchsdkDashboardItemWidgetBinding((LinearLayout) rootView, divider, heading,
          numOfResult, relativeLayout, serviceImage, shimmerViewContainer, viewResult, widgetParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchsdkDashboardItemWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false while still passing parent lets the inflater apply the
   * parent's layout parameters, and addView then attaches the view explicitly. A null parent with
   * attachToParent true throws a NullPointerException at addView.
   */
  @NonNull
  public static SearchsdkDashboardItemWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.searchsdk_dashboard_item_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
