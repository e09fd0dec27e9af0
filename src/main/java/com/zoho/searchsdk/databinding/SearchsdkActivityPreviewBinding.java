/*
 * Binds the views of searchsdk_activity_preview, whose root must be a RelativeLayout, to typed
 * final fields. The inflate overloads build the tree and pass its root to bind. bind resolves five
 * required children in a fixed order: the attachment fragment container, loading image, message
 * layout, progress bar layout and toolbar. It returns a fully set binding or throws a
 * NullPointerException naming the first child it could not find.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout attachmentFragmentContainer;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final ZOSToolbar toolbar;

  private SearchsdkActivityPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout attachmentFragmentContainer, @NonNull ImageView loadingImage,
      @NonNull LinearLayout messageLayout, @NonNull LinearLayout progressBarLayout,
      @NonNull ZOSToolbar toolbar) {
    this.rootView = rootView;
    this.attachmentFragmentContainer = attachmentFragmentContainer;
    this.loadingImage = loadingImage;
    this.messageLayout = messageLayout;
    this.progressBarLayout = progressBarLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflating rather than by the inflater, so root stays the
    // layout's own root; passing true with a null parent is not supported.
    View root = inflater.inflate(R.layout.searchsdk_activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkActivityPreviewBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the exception path can report which one failed.
    int id;
    // A break from any null check skips the constructor and lands on the throw. When several
    // children are absent, the reported one is the earliest in this order: for example
    // attachment_fragment_container is reported ahead of toolbar.
    missingId: {
      id = R.id.attachment_fragment_container;
      LinearLayout attachmentFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentFragmentContainer == null) {
        break missingId;
      }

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

      // The RelativeLayout cast happens only after every lookup has passed, so a wrong root type
      // appears as ClassCastException here, not as a missing-view error.
      return new SearchsdkActivityPreviewBinding((RelativeLayout) rootView,
          attachmentFragmentContainer, loadingImage, messageLayout, progressBarLayout, toolbar);
    }
    // getResourceName maps the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
