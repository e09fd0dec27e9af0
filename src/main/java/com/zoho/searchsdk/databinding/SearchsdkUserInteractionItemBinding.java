/*
 * Binds the user interaction item layout to typed view references. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind resolves seven named children under a
 * RelativeLayout root and hands them to the private constructor. Both inflate overloads go through
 * bind, so a missing child surfaces as the same NullPointerException naming the absent resource
 * ID. After that the holder only stores references and never looks views up again.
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
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkUserInteractionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View lineSeparator;

  @NonNull
  public final View separator;

  @NonNull
  public final ZOSTextView status;

  @NonNull
  public final ZOSTextView statusKey;

  @NonNull
  public final ZOSTextView title;

  @NonNull
  public final ZOSTextView updatedTime;

  /**
   * The constructor is private, so instances come only from bind, after every child has been found
   * non-null.
   */
  private SearchsdkUserInteractionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image, @NonNull View lineSeparator, @NonNull View separator,
      @NonNull ZOSTextView status, @NonNull ZOSTextView statusKey, @NonNull ZOSTextView title,
      @NonNull ZOSTextView updatedTime) {
    this.rootView = rootView;
    this.image = image;
    this.lineSeparator = lineSeparator;
    this.separator = separator;
    this.status = status;
    this.statusKey = statusKey;
    this.title = title;
    this.updatedTime = updatedTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkUserInteractionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkUserInteractionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent's layout params for
    // the root without adding it; the root is added below only on request. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.searchsdk_user_interaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkUserInteractionItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the ID that was not found. For
      // example, if image exists but line_separator does not, the exception names line_separator.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line_separator;
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.status;
      ZOSTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_key;
      ZOSTextView statusKey = ViewBindings.findChildViewById(rootView, id);
      if (statusKey == null) {
        break missingId;
      }

      id = R.id.title;
      ZOSTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.updated_time;
      ZOSTextView updatedTime = ViewBindings.findChildViewById(rootView, id);
      if (updatedTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type raises
      // ClassCastException here.
      return new SearchsdkUserInteractionItemBinding((RelativeLayout) rootView, image, lineSeparator,
          separator, status, statusKey, title, updatedTime);
    }
    // getResourceName turns the integer ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
