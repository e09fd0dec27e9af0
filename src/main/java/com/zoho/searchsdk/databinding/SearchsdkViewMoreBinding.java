/*
 * Binds the view-more layout, whose root RelativeLayout is also the view_more_layout view. bind
 * resolves only text_view by lookup and reuses the root for the second field, throwing
 * NullPointerException if text_view is absent.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkViewMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout viewMoreLayout;

  private SearchsdkViewMoreBinding(@NonNull RelativeLayout rootView, @NonNull TextView textView,
      @NonNull RelativeLayout viewMoreLayout) {
    this.rootView = rootView;
    this.textView = textView;
    this.viewMoreLayout = viewMoreLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkViewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkViewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added by addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.searchsdk_view_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkViewMoreBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    missingId: {
      // text_view is the only lookup, so it is the only ID the exception can name.
      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root itself is the view_more_layout view, so it is cast rather than searched for, and
      // viewMoreLayout and getRoot return the same object. A root that is not a RelativeLayout
      // throws ClassCastException.
      RelativeLayout viewMoreLayout = (RelativeLayout) rootView;

      return new SearchsdkViewMoreBinding((RelativeLayout) rootView, textView, viewMoreLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
