/*
 * Gives typed access to the webpage screen's RelativeLayout root, its Button and its
 * ScrollableWebView. The inflate overloads inflate the layout and pass the root to bind. bind
 * finds open and then web_view, and either builds the binding or throws naming the first missing
 * id.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ScrollableWebView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkFragmentWebpageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as Button and cast in bind, so the view under open must be a Button or a subclass.
   */
  @NonNull
  public final Button open;

  @NonNull
  public final ScrollableWebView webView;

  private SearchsdkFragmentWebpageBinding(@NonNull RelativeLayout rootView, @NonNull Button open,
      @NonNull ScrollableWebView webView) {
    this.rootView = rootView;
    this.open = open;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkFragmentWebpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkFragmentWebpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params, and addView attaches; a true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.searchsdk_fragment_webpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkFragmentWebpageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out with id still set, so a missing open is reported even when
    // web_view is missing too.
    missingId: {
      id = R.id.open;
      Button open = (Button) ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.web_view;
      ScrollableWebView webView = (ScrollableWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new SearchsdkFragmentWebpageBinding((RelativeLayout) rootView, open, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
