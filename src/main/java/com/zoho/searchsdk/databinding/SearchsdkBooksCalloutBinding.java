/*
 * Wires up the views of the searchsdk_books_callout layout under a LinearLayout root: a toolbar
 * with a title, a container, a content layout holding a ScrollableWebView, and message and
 * progress areas with a loading image. inflate builds the tree and passes the root to bind. bind
 * resolves eight children by id in a fixed order. Any missing child ends bind with a
 * NullPointerException that names its id, so a returned binding has every field set.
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
import com.zoho.searchsdk.view.ScrollableWebView;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkBooksCalloutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout booksCalloutContainer;

  @NonNull
  public final ScrollableWebView content;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final ZOSTextView title;

  @NonNull
  public final ZOSToolbar toolbar;

  private SearchsdkBooksCalloutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout booksCalloutContainer, @NonNull ScrollableWebView content,
      @NonNull LinearLayout contentLayout, @NonNull ImageView loadingImage,
      @NonNull LinearLayout messageLayout, @NonNull LinearLayout progressBarLayout,
      @NonNull ZOSTextView title, @NonNull ZOSToolbar toolbar) {
    this.rootView = rootView;
    this.booksCalloutContainer = booksCalloutContainer;
    this.content = content;
    this.contentLayout = contentLayout;
    this.loadingImage = loadingImage;
    this.messageLayout = messageLayout;
    this.progressBarLayout = progressBarLayout;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkBooksCalloutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkBooksCalloutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment is done by hand afterwards, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.searchsdk_books_callout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkBooksCalloutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The container is found by id like any other child, not taken from the root, so a layout
      // without it fails bind. id is set first so a break reports this id.
      id = R.id.books_callout_container;
      LinearLayout booksCalloutContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (booksCalloutContainer == null) {
        break missingId;
      }

      id = R.id.content;
      // The result is cast to ScrollableWebView, so a view with this id but another type throws
      // ClassCastException here instead of reaching the missing-view error.
      ScrollableWebView content = (ScrollableWebView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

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

      id = R.id.progress_bar_layout;
      LinearLayout progressBarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.title;
      ZOSTextView title = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ZOSToolbar toolbar = (ZOSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups return views. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new SearchsdkBooksCalloutBinding((LinearLayout) rootView, booksCalloutContainer,
          content, contentLayout, loadingImage, messageLayout, progressBarLayout, title, toolbar);
    }
    // Example: with only the toolbar absent, the earlier lookups pass, id holds R.id.toolbar, and
    // the message names that id. If both title and toolbar are absent, only title is reported,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
