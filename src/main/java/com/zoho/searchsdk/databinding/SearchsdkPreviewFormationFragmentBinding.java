/*
 * Binds a layout whose LinearLayout root holds a loading image, a message layout, a preview
 * container, a progress bar layout and a ZOSToolbar. The inflate overloads feed bind, which checks
 * the five children in that order and builds the binding only when all are found. Otherwise it
 * throws a NullPointerException naming the first missing id. The root is exposed twice, once
 * through getRoot and once as the public layout field.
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
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@link R.layout#searchsdk_preview_formation_fragment}.
 */
public final class SearchsdkPreviewFormationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, filled by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final LinearLayout previewFormationContainer;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final ZOSToolbar toolbar;

  /**
   * Private; bind is the only caller, so each field holds a view that was found or the root
   * itself.
   */
  private SearchsdkPreviewFormationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull ImageView loadingImage,
      @NonNull LinearLayout messageLayout, @NonNull LinearLayout previewFormationContainer,
      @NonNull LinearLayout progressBarLayout, @NonNull ZOSToolbar toolbar) {
    this.rootView = rootView;
    this.layout = layout;
    this.loadingImage = loadingImage;
    this.messageLayout = messageLayout;
    this.previewFormationContainer = previewFormationContainer;
    this.progressBarLayout = progressBarLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkPreviewFormationFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkPreviewFormationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.searchsdk_preview_formation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkPreviewFormationFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is taken by cast rather than looked up, so it needs no null check and leaves id
      // unset; the five children below are searched under rootView.
      LinearLayout layout = (LinearLayout) rootView;

      // Example: if loading_image and message_layout exist but preview_formation_container does
      // not, the third check breaks with id equal to R.id.preview_formation_container, and the
      // toolbar and progress bar are never searched.
      id = R.id.loading_image;
      ImageView loadingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.preview_formation_container;
      LinearLayout previewFormationContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (previewFormationContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      LinearLayout progressBarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ZOSToolbar toolbar = (ZOSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SearchsdkPreviewFormationFragmentBinding((LinearLayout) rootView, layout,
          loadingImage, messageLayout, previewFormationContainer, progressBarLayout, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
