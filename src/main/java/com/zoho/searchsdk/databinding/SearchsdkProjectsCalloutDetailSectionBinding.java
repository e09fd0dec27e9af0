/*
 * Binds one detail section row of the projects callout, exposing its image and its two text views,
 * title_key and value. Callers either inflate the layout or hand an existing tree to bind, which
 * finds the three children and throws if one is missing.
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

public final class SearchsdkProjectsCalloutDetailSectionBinding implements ViewBinding {
  /**
   * The layout's top view must be a RelativeLayout, since bind casts rootView to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZOSImageView image;

  @NonNull
  public final ZOSTextView titleKey;

  @NonNull
  public final ZOSTextView value;

  private SearchsdkProjectsCalloutDetailSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ZOSImageView image, @NonNull ZOSTextView titleKey, @NonNull ZOSTextView value) {
    this.rootView = rootView;
    this.image = image;
    this.titleKey = titleKey;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkProjectsCalloutDetailSectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent because addView is then called on it; inflating
   * with attachToRoot false keeps the returned root the layout's own view for bind.
   */
  @NonNull
  public static SearchsdkProjectsCalloutDetailSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.searchsdk_projects_callout_detail_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkProjectsCalloutDetailSectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run image, title_key, value; the first null breaks out with id still holding that
    // view's id, so a missing value yields a message naming R.id.value.
    missingId: {
      id = R.id.image;
      ZOSImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      return new SearchsdkProjectsCalloutDetailSectionBinding((RelativeLayout) rootView, image,
          titleKey, value);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
