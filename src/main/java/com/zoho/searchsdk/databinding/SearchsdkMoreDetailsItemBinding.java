/*
 * Binds the searchsdk_more_details_item layout, whose root is a RelativeLayout, to typed fields
 * for its three child views. inflate builds the tree and hands it to bind, which resolves each
 * child by id in a fixed order. bind either returns a complete binding or throws a
 * NullPointerException naming the first id it could not find.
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

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkMoreDetailsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZOSTextView key;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout toArrayLayout;

  private SearchsdkMoreDetailsItemBinding(@NonNull RelativeLayout rootView, @NonNull ZOSTextView key,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout toArrayLayout) {
    this.rootView = rootView;
    this.key = key;
    this.linearLayout = linearLayout;
    this.toArrayLayout = toArrayLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkMoreDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkMoreDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so layout params come from parent while adding the view stays
    // under the caller's flag. A true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.searchsdk_more_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkMoreDetailsItemBinding bind(@NonNull View rootView) {
    // "id" always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A missing key stops the block at once, so a layout lacking both key and linear_layout
    // reports only key.
    missingId: {
      id = R.id.key;
      ZOSTextView key = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.to_array_layout;
      RelativeLayout toArrayLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toArrayLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all three child lookups have
      // succeeded.
      return new SearchsdkMoreDetailsItemBinding((RelativeLayout) rootView, key, linearLayout,
          toArrayLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
