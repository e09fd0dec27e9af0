/*
 * Wraps the RelativeLayout root of the settings app-list item with typed references to its image,
 * open arrow and text children. Both inflate overloads end in bind, which looks up the children in
 * that order and throws a NullPointerException naming the first one absent. The layout field is
 * the root itself, so getRoot() and layout return the same object.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSImageView;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkSettingsAppListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZOSImageView image;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ZOSImageView openArrow;

  @NonNull
  public final ZOSTextView text;

  private SearchsdkSettingsAppListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ZOSImageView image, @NonNull RelativeLayout layout, @NonNull ZOSImageView openArrow,
      @NonNull ZOSTextView text) {
    this.rootView = rootView;
    this.image = image;
    this.layout = layout;
    this.openArrow = openArrow;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkSettingsAppListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkSettingsAppListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached so that bind receives the item's own root; a given
    // parent only supplies the root's layout params. parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.searchsdk_settings_app_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkSettingsAppListItemBinding bind(@NonNull View rootView) {
    // id holds the view id of the current lookup so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.image;
      ZOSImageView image = (ZOSImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no missing-view check applies to layout. A root
      // of another type fails here with a ClassCastException, but only after image has been found.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.open_arrow;
      ZOSImageView openArrow = (ZOSImageView) ViewBindings.findChildViewById(rootView, id);
      if (openArrow == null) {
        break missingId;
      }

      id = R.id.text;
      ZOSTextView text = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new SearchsdkSettingsAppListItemBinding((RelativeLayout) rootView, image, layout,
          openArrow, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
