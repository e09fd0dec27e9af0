/*
 * Binds a small layout rooted at a LinearLayout that holds a ZOSImageView and a ZOSTextView, with
 * rootLayout naming the root itself. inflate inflates and optionally attaches the root. bind then
 * finds actionImage and contactName in that order and throws a NullPointerException naming the
 * first one that is absent.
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

public final class SearchsdkImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZOSImageView actionImage;

  @NonNull
  public final ZOSTextView contactName;

  /**
   * The root itself, shared with rootView rather than found by ID.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private SearchsdkImageBinding(@NonNull LinearLayout rootView, @NonNull ZOSImageView actionImage,
      @NonNull ZOSTextView contactName, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.actionImage = actionImage;
    this.contactName = contactName;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; it must be non-null when attachToParent is true
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.searchsdk_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that could not be found.
    int id;
    missingId: {
      // Looked up first, so if both children are absent the message names action_image.
      id = R.id.action_image;
      ZOSImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.contact_name;
      ZOSTextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      // Cast after both lookups, so a root of the wrong type throws ClassCastException only once
      // every child was found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new SearchsdkImageBinding((LinearLayout) rootView, actionImage, contactName,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
