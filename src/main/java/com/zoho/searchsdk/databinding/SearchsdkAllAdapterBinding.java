/*
 * Binds the searchsdk_all_adapter layout: a heading, a sub heading, a service image, a nested
 * LinearLayout named list and a viewAllButton text view, all under a LinearLayout root. inflate
 * creates the views from the resource and passes the root to bind. bind collects all five children
 * and throws if any id is absent, so a binding that is returned never holds a null field.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSImageView;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkAllAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZOSTextView heading;

  /**
   * A child LinearLayout found by id, a separate view from the root layout.
   */
  @NonNull
  public final LinearLayout list;

  @NonNull
  public final ZOSImageView serviceImage;

  @NonNull
  public final ZOSTextView subHeading;

  @NonNull
  public final ZOSTextView viewAllButton;

  /**
   * Stores the views bind has found; being private keeps bind as the only way in.
   */
  private SearchsdkAllAdapterBinding(@NonNull LinearLayout rootView, @NonNull ZOSTextView heading,
      @NonNull LinearLayout list, @NonNull ZOSImageView serviceImage,
      @NonNull ZOSTextView subHeading, @NonNull ZOSTextView viewAllButton) {
    this.rootView = rootView;
    this.heading = heading;
    this.list = list;
    this.serviceImage = serviceImage;
    this.subHeading = subHeading;
    this.viewAllButton = viewAllButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static SearchsdkAllAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only shapes the root's layout params during inflation; attaching
   * happens afterwards through addView, which is why attachToParent set to true needs a non-null
   * parent.
   */
  @NonNull
  public static SearchsdkAllAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.searchsdk_all_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkAllAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    // The first missing id among heading, list, service_image, sub_heading and viewAllButton,
    // checked in that order, ends the block and is the one reported.
    missingId: {
      id = R.id.heading;
      ZOSTextView heading = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayout list = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.service_image;
      ZOSImageView serviceImage = (ZOSImageView) ViewBindings.findChildViewById(rootView, id);
      if (serviceImage == null) {
        break missingId;
      }

      id = R.id.sub_heading;
      ZOSTextView subHeading = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (subHeading == null) {
        break missingId;
      }

      id = R.id.viewAllButton;
      ZOSTextView viewAllButton = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (viewAllButton == null) {
        break missingId;
      }

      // Reached only after all five lookups pass; the root is cast to LinearLayout here, so a root
      // of another type fails with ClassCastException only once every child has been found.
      return new SearchsdkAllAdapterBinding((LinearLayout) rootView, heading, list, serviceImage,
          subHeading, viewAllButton);
    }
    // Converts the failing id into its resource name so the message names the view instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
