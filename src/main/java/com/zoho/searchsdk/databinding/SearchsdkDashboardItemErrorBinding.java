/*
 * Holds typed references to the views of the searchsdk_dashboard_item_error layout: a
 * RelativeLayout root with a title layout, heading, service image, divider, and a card image and
 * text. Either inflate overload inflates the layout and hands the root to bind. bind looks up each
 * required child by id in a fixed order and fails on the first one that is absent. The resulting
 * object stores those references in final fields, so callers read them directly instead of
 * searching the view tree again.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSImageView;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkDashboardItemErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cardDeletedImage;

  @NonNull
  public final ZOSTextView cardDeletedText;

  @NonNull
  public final View divider;

  @NonNull
  public final ZOSTextView heading;

  @NonNull
  public final ZOSImageView serviceImage;

  @NonNull
  public final RelativeLayout titleLayout;

  private SearchsdkDashboardItemErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cardDeletedImage, @NonNull ZOSTextView cardDeletedText,
      @NonNull View divider, @NonNull ZOSTextView heading, @NonNull ZOSImageView serviceImage,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.cardDeletedImage = cardDeletedImage;
    this.cardDeletedText = cardDeletedText;
    this.divider = divider;
    this.heading = heading;
    this.serviceImage = serviceImage;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static SearchsdkDashboardItemErrorBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so after a break the id still names the view that was
    // not found. For example, if heading is absent, id equals R.id.heading and the three earlier
    // lookups have already succeeded.
    missingId: {
      id = R.id.card_deleted_image;
      ImageView cardDeletedImage = ViewBindings.findChildViewById(rootView, id);
      if (cardDeletedImage == null) {
        break missingId;
      }

      id = R.id.card_deleted_text;
      ZOSTextView cardDeletedText = ViewBindings.findChildViewById(rootView, id);
      if (cardDeletedText == null) {
        break missingId;
      }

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

      id = R.id.service_image;
      ZOSImageView serviceImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceImage == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new SearchsdkDashboardItemErrorBinding((RelativeLayout) rootView, cardDeletedImage,
          cardDeletedText, divider, heading, serviceImage, titleLayout);
    }
    // The resource name of the missing id goes into the message, so the failure reports which view
    // the layout lacks rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchsdkDashboardItemErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build layout parameters during inflation, and the view is added to it
   * separately when attachToParent is true, so parent must be non-null in that case.
   */
  @NonNull
  public static SearchsdkDashboardItemErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.searchsdk_dashboard_item_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
