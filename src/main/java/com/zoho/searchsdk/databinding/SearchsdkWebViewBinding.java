/*
 * Binds the web view screen: a LinearLayout root holding a toolbar, a scrollable web view, a photo
 * view, and layouts and views for loading progress and error messages. inflate builds the tree
 * from the layout resource and passes its root to bind. bind resolves all nine children in a fixed
 * order and returns the holder only if every one is found. The first absent child stops the search
 * and is reported by resource name in a NullPointerException.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.imageviewer.view.photoview.PhotoView;
import com.zoho.searchsdk.view.ScrollableWebView;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ZOSTextView errorMessage;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final PhotoView photoview;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final ZOSToolbar toolbar;

  @NonNull
  public final ScrollableWebView webView;

  /**
   * The constructor is private, so instances come only from bind after every child has been found;
   * each public field is final and non-null.
   */
  private SearchsdkWebViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ZOSTextView errorMessage, @NonNull RelativeLayout imageLayout,
      @NonNull ImageView loadingImage, @NonNull LinearLayout messageLayout,
      @NonNull PhotoView photoview, @NonNull LinearLayout progressBarLayout,
      @NonNull ZOSToolbar toolbar, @NonNull ScrollableWebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.errorMessage = errorMessage;
    this.imageLayout = imageLayout;
    this.loadingImage = loadingImage;
    this.messageLayout = messageLayout;
    this.photoview = photoview;
    this.progressBarLayout = progressBarLayout;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are applied to the root and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params.
    // Attachment is done by addView only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.searchsdk_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkWebViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that failed. If
      // container and error_message are present but image_layout is absent, the exception names
      // image_layout.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.error_message;
      ZOSTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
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

      id = R.id.photoview;
      PhotoView photoview = ViewBindings.findChildViewById(rootView, id);
      if (photoview == null) {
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

      // web_view is checked last, so it is reported only when all eight earlier children were
      // found.
      id = R.id.web_view;
      ScrollableWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new SearchsdkWebViewBinding((LinearLayout) rootView, container, errorMessage,
          imageLayout, loadingImage, messageLayout, photoview, progressBarLayout, toolbar, webView);
    }
    // getResourceName maps the integer ID back to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
