/*
 * Binds a LinearLayout root that holds a single ImageView found under the display_pic ID.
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

import androidx.viewbinding.ViewBindings;

/**
 * Final with a private constructor, so bind is the only way to obtain an instance.
 */
@SuppressWarnings("all")
public final class SearchsdkDisplayPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView displayPic;

  private SearchsdkDisplayPicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView displayPic) {
    this.rootView = rootView;
    this.displayPic = displayPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkDisplayPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds to the parent only if requested; passing true with a null parent
   * throws NullPointerException at addView.
   */
  @NonNull
  public static SearchsdkDisplayPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.searchsdk_display_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one required view there is no labelled block: a missing display_pic throws at once
   * with its resource name. Otherwise the root is cast to LinearLayout, which throws
   * ClassCastException for any other root type.
   */
  @NonNull
  public static SearchsdkDisplayPicBinding bind(@NonNull View rootView) {
    int id = R.id.display_pic;
    ImageView displayPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (displayPic == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SearchsdkDisplayPicBinding((LinearLayout) rootView, displayPic);
  }
}
