/*
 * Binds the views of searchsdk_activity_preview_card, a layout with a LinearLayout root, to typed
 * final fields. inflate builds the tree and calls bind. bind exposes the root as rootLayout and
 * then resolves five required children in order: loading image, message layout, preview card
 * container, progress bar layout and toolbar. The first child that cannot be found ends binding
 * with a NullPointerException naming its resource.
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

public final class SearchsdkActivityPreviewCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final LinearLayout previewCardContainer;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final ZOSToolbar toolbar;

  /**
   * Private so instances come only from bind, which has already checked every argument.
   */
  private SearchsdkActivityPreviewCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull ImageView loadingImage,
      @NonNull LinearLayout messageLayout, @NonNull LinearLayout previewCardContainer,
      @NonNull LinearLayout progressBarLayout, @NonNull ZOSToolbar toolbar) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.loadingImage = loadingImage;
    this.messageLayout = messageLayout;
    this.previewCardContainer = previewCardContainer;
    this.progressBarLayout = progressBarLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkActivityPreviewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkActivityPreviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflating so bind always gets the layout root; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.searchsdk_activity_preview_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkActivityPreviewCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first, so a root that is not a LinearLayout throws ClassCastException
      // before any child is looked up. rootLayout is the root itself, not a separate child.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // Children are checked in this order, which fixes which id the error names when more than
      // one is absent; with both loading_image and toolbar missing, loading_image is reported.
      id = R.id.loading_image;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.preview_card_container;
      LinearLayout previewCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewCardContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      LinearLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ZOSToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SearchsdkActivityPreviewCardBinding((LinearLayout) rootView, rootLayout,
          loadingImage, messageLayout, previewCardContainer, progressBarLayout, toolbar);
    }
    // Reached only by a break, with id still holding the failed lookup; getResourceName gives its
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
