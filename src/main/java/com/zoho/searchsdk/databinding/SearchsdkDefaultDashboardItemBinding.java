/*
 * Binds one dashboard item layout: a LinearLayout root holding a card, a heading, an info icon and
 * a service image, each found by ID and kept in a final field. Both inflate methods load the
 * layout and call bind, which returns a binding only when all four views are present.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSImageView;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class SearchsdkDefaultDashboardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ZOSTextView heading;

  @NonNull
  public final ZOSImageView infoIcon;

  @NonNull
  public final ZOSImageView serviceImage;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private SearchsdkDefaultDashboardItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull ZOSTextView heading, @NonNull ZOSImageView infoIcon,
      @NonNull ZOSImageView serviceImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.heading = heading;
    this.infoIcon = infoIcon;
    this.serviceImage = serviceImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkDefaultDashboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds to the parent only when asked, so a non-null parent supplies layout
   * params either way. Passing true with a null parent throws NullPointerException.
   */
  @NonNull
  public static SearchsdkDefaultDashboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.searchsdk_default_dashboard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks card_view, heading, info_icon and service_image in that order and stops at the first
   * null. A view found under an expected ID but of another class raises ClassCastException
   * instead.
   */
  @NonNull
  public static SearchsdkDefaultDashboardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.heading;
      ZOSTextView heading = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ZOSImageView infoIcon = (ZOSImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.service_image;
      ZOSImageView serviceImage = (ZOSImageView) ViewBindings.findChildViewById(rootView, id);
      if (serviceImage == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a LinearLayout
      // surfaces as ClassCastException here.
      return new SearchsdkDefaultDashboardItemBinding((LinearLayout) rootView, cardView, heading,
          infoIcon, serviceImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
