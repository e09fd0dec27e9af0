/*
 * Holds typed references to the image and three text views of one callout detail row. inflate
 * builds the view tree from the layout and passes its root to bind. bind resolves every child once
 * and throws if any is absent. Callers may also call bind on a tree they already have.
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

public final class SearchsdkProjectCalloutDetailsViewBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout, or the cast in bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ZOSTextView number;

  @NonNull
  public final ZOSTextView titleKey;

  @NonNull
  public final ZOSTextView value;

  private SearchsdkProjectCalloutDetailsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image, @NonNull ZOSTextView number, @NonNull ZOSTextView titleKey,
      @NonNull ZOSTextView value) {
    this.rootView = rootView;
    this.image = image;
    this.number = number;
    this.titleKey = titleKey;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkProjectCalloutDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since parent.addView is then called on it; the
   * one-argument overload passes null and false, so it never takes that path.
   */
  @NonNull
  public static SearchsdkProjectCalloutDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params while
    // attaching is left to the step below, so bind gets the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.searchsdk_project_callout_details_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkProjectCalloutDetailsViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If image is found but number is missing, id still holds R.id.number when the break fires, so
    // the message names that view; the search stops at the first absent one.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.number;
      ZOSTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.title_key;
      ZOSTextView titleKey = ViewBindings.findChildViewById(rootView, id);
      if (titleKey == null) {
        break missingId;
      }

      id = R.id.value;
      ZOSTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new SearchsdkProjectCalloutDetailsViewBinding((RelativeLayout) rootView, image, number,
          titleKey, value);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
