/*
 * Binds the deep-linking layout. bind looks up five required children by id, takes the root itself
 * as the layout field, and builds the binding through the private constructor. Both inflate
 * overloads inflate the layout detached and pass its root to bind. A missing child ends the
 * lookups and surfaces as a NullPointerException naming that id.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkFragmentDeeplinkingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final ZOSTextView errorInfo;

  @NonNull
  public final ZOSTextView errorMessage;

  /**
   * Refers to the same object as rootView, so layout and getRoot() are interchangeable.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final Button open;

  @NonNull
  public final ZOSToolbar toolbar;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private SearchsdkFragmentDeeplinkingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView errorImage, @NonNull ZOSTextView errorInfo,
      @NonNull ZOSTextView errorMessage, @NonNull RelativeLayout layout, @NonNull Button open,
      @NonNull ZOSToolbar toolbar) {
    this.rootView = rootView;
    this.errorImage = errorImage;
    this.errorInfo = errorInfo;
    this.errorMessage = errorMessage;
    this.layout = layout;
    this.open = open;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkFragmentDeeplinkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkFragmentDeeplinkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root, not parent, comes back; attaching
    // happens next when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.searchsdk_fragment_deeplinking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkFragmentDeeplinkingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_image;
      ImageView errorImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_info;
      ZOSTextView errorInfo = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorInfo == null) {
        break missingId;
      }

      id = R.id.error_message;
      ZOSTextView errorMessage = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      // The root view itself is the "layout" view
      RelativeLayout layout = (RelativeLayout) rootView;

      // The root was already cast to RelativeLayout, so a root of another type throws
      // ClassCastException before open and toolbar are checked.
      id = R.id.open;
      Button open = (Button) ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ZOSToolbar toolbar = (ZOSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SearchsdkFragmentDeeplinkingBinding((RelativeLayout) rootView, errorImage,
          errorInfo, errorMessage, layout, open, toolbar);
    }
    // id still holds the failed lookup's id, since each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
