/*
 * Binds the box call-out layout, a RelativeLayout root that holds a toolbar, a ScrollableWebView,
 * several LinearLayout containers, a loading image and a message area. inflate builds the tree
 * from R.layout.searchsdk_fragment_box_call_out and passes its root to bind. bind looks up seven
 * children in a fixed order and stops at the first one that is absent. Only a complete set reaches
 * the private constructor, so every public field of a returned binding is non-null.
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
import com.zoho.searchsdk.view.ScrollableWebView;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkFragmentBoxCallOutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final LinearLayout pdfContainer;

  @NonNull
  public final LinearLayout previewFragmentContainer;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final ZOSToolbar toolbar;

  @NonNull
  public final ScrollableWebView webView;

  private SearchsdkFragmentBoxCallOutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loadingImage, @NonNull LinearLayout messageLayout,
      @NonNull LinearLayout pdfContainer, @NonNull LinearLayout previewFragmentContainer,
      @NonNull LinearLayout progressBarLayout, @NonNull ZOSToolbar toolbar,
      @NonNull ScrollableWebView webView) {
    this.rootView = rootView;
    this.loadingImage = loadingImage;
    this.messageLayout = messageLayout;
    this.pdfContainer = pdfContainer;
    this.previewFragmentContainer = previewFragmentContainer;
    this.progressBarLayout = progressBarLayout;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkFragmentBoxCallOutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_* attributes have no container to resolve against and
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkFragmentBoxCallOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for LayoutParams. Attachment happens below, so the returned
    // root is always the layout's own root.
    View root = inflater.inflate(R.layout.searchsdk_fragment_box_call_out, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkFragmentBoxCallOutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A break leaves this block with id still holding the failed lookup. The block ends in a
    // return, so control passes the closing brace only after a break.
    missingId: {
      id = R.id.loading_image;
      // Each cast assumes the layout declares the matching class for that id; a mismatch throws
      // ClassCastException rather than the missing-view error.
      ImageView loadingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.pdf_container;
      LinearLayout pdfContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pdfContainer == null) {
        break missingId;
      }

      id = R.id.preview_fragment_container;
      LinearLayout previewFragmentContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (previewFragmentContainer == null) {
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

      id = R.id.web_view;
      ScrollableWebView webView = (ScrollableWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException after
      // all seven children were already found.
      return new SearchsdkFragmentBoxCallOutBinding((RelativeLayout) rootView, loadingImage,
          messageLayout, pdfContainer, previewFragmentContainer, progressBarLayout, toolbar,
          webView);
    }
    // Example: if loading_image, message_layout and pdf_container exist but
    // preview_fragment_container does not, the message names preview_fragment_container, and
    // progress_bar_layout, toolbar and web_view are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
