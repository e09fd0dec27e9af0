/*
 * Binds a layout rooted in a LinearLayout that holds a ScrollableWebView, an ImageView and two
 * ZOSTextView children, and keeps each as a final field. inflate builds the tree and calls bind.
 * bind checks the four ids in the order content, image, time, title, and throws a
 * NullPointerException with the resource name of the first one that is missing.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ScrollableWebView;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollableWebView content;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ZOSTextView time;

  @NonNull
  public final ZOSTextView title;

  private SearchsdkCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollableWebView content, @NonNull ImageView image, @NonNull ZOSTextView time,
      @NonNull ZOSTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.image = image;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the add is done by hand afterwards. Passing true for
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.searchsdk_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkCommentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is updated before every lookup, so a break leaves it naming the child that was not found.
    missingId: {
      id = R.id.content;
      ScrollableWebView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.time;
      ZOSTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      ZOSTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This point is reached only when all four lookups returned non-null. The cast throws
      // ClassCastException if the root is a different type.
      return new SearchsdkCommentsBinding((LinearLayout) rootView, content, image, time, title);
    }
    // For example, a tree that has content and image but no time view gives a message ending in
    // <package>:id/time, and title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
