/*
 * Wires up the views of the searchsdk_app_selection_tablayout layout. inflate builds the view tree
 * from that layout and hands its root to bind. bind finds an image, a text view and an inner
 * linear layout by id and keeps them in final fields. The root itself must be a LinearLayout,
 * because bind casts it. Callers can use inflate, or pass an already inflated root straight to
 * bind.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkAppSelectionTablayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appImage;

  @NonNull
  public final TextView appName;

  @NonNull
  public final LinearLayout linearLayout;

  private SearchsdkAppSelectionTablayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appImage, @NonNull TextView appName,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.appImage = appImage;
    this.appName = appName;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkAppSelectionTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkAppSelectionTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can work out layout params for the root. Attaching
    // is left off here and done by hand below, so when attachToParent is true, parent must not be
    // null or addView fails.
    View root = inflater.inflate(R.layout.searchsdk_app_selection_tablayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkAppSelectionTablayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break, id names the first view that was
      // not found. The lookup order therefore decides which id is reported when several views are
      // absent.
      id = R.id.app_image;
      ImageView appImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appImage == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      return new SearchsdkAppSelectionTablayoutBinding((LinearLayout) rootView, appImage, appName,
          linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
