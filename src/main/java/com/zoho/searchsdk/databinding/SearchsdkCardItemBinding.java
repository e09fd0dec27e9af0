/*
 * Binds the searchsdk_card_item layout. inflate or bind resolves six children under the root
 * LinearLayout: one CardView, four ZOSTextView and one ZOSImageView. The private constructor
 * stores them in final fields only once every lookup has succeeded; the first missing id makes
 * bind throw a NullPointerException.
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

public final class SearchsdkCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ZOSTextView date;

  @NonNull
  public final ZOSTextView heading;

  @NonNull
  public final ZOSImageView serviceImage;

  @NonNull
  public final ZOSTextView subtitle;

  @NonNull
  public final ZOSTextView textImage;

  /**
   * Only bind calls this. Four arguments are ZOSTextView, so they must be passed in this order.
   */
  private SearchsdkCardItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ZOSTextView date, @NonNull ZOSTextView heading, @NonNull ZOSImageView serviceImage,
      @NonNull ZOSTextView subtitle, @NonNull ZOSTextView textImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.date = date;
    this.heading = heading;
    this.serviceImage = serviceImage;
    this.subtitle = subtitle;
    this.textImage = textImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always given false, so parent only shapes the root's layout params. addView
   * attaches the root afterwards and throws NullPointerException if the flag is true but parent is
   * null.
   */
  @NonNull
  public static SearchsdkCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.searchsdk_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkCardItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    // Each failed check breaks out with id still naming the view that was missing. If both
    // R.id.date and R.id.subtitle are absent, date is reported because it is checked first.
    missingId: {
      id = R.id.card_view;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.date;
      ZOSTextView date = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.heading;
      ZOSTextView heading = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.service_image;
      ZOSImageView serviceImage = (ZOSImageView) ViewBindings.findChildViewById(rootView, id);
      if (serviceImage == null) {
        break missingId;
      }

      id = R.id.subtitle;
      ZOSTextView subtitle = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text_image;
      ZOSTextView textImage = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (textImage == null) {
        break missingId;
      }

      // rootView must be this layout's LinearLayout root, or this cast throws ClassCastException.
      return new SearchsdkCardItemBinding((LinearLayout) rootView, cardView, date, heading,
          serviceImage, subtitle, textImage);
    }
    // The message carries the full package:id/name of the missing view, taken from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
