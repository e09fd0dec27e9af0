/*
 * Holds typed references to the views of one inflated searchsdk_reports_callout layout: a WebView,
 * a loading image, message and progress layouts and a toolbar. The inflate overloads inflate the
 * layout and pass its root to bind, which looks up all five views in declaration order. Every view
 * is required, so once construction succeeds no field is null.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkReportsCalloutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView content;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final ZOSToolbar toolbar;

  private SearchsdkReportsCalloutBinding(@NonNull LinearLayout rootView, @NonNull WebView content,
      @NonNull ImageView loadingImage, @NonNull LinearLayout messageLayout,
      @NonNull LinearLayout progressBarLayout, @NonNull ZOSToolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.loadingImage = loadingImage;
    this.messageLayout = messageLayout;
    this.progressBarLayout = progressBarLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkReportsCalloutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkReportsCalloutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; a non-null parent only
    // supplies layout params, and attaching is done by addView, which fails with
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.searchsdk_reports_callout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkReportsCalloutBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out of this block, leaving id set to that view's id; lookups after
    // it are skipped.
    missingId: {
      id = R.id.content;
      WebView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      // The root must be a LinearLayout, or this cast throws after all lookups pass.
      return new SearchsdkReportsCalloutBinding((LinearLayout) rootView, content, loadingImage,
          messageLayout, progressBarLayout, toolbar);
    }
    // For example, a layout lacking loading_image reaches here with id equal to
    // R.id.loading_image, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
