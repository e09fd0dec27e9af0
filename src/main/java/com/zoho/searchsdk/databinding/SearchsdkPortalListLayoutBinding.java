/*
 * Wraps a layout whose root is a RelativeLayout and that exposes no child views, so binding only
 * checks and casts the root. The inflate overloads pass the inflated view to bind, which returns
 * the wrapper around it.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;

/**
 * ViewBinding for {@link R.layout#searchsdk_portal_list_layout}.
 */
public final class SearchsdkPortalListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private SearchsdkPortalListLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkPortalListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkPortalListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; attaching, when asked for, happens through addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.searchsdk_portal_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkPortalListLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, the only failures are a null root, reported with the message
    // "rootView", and a root that is not a RelativeLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SearchsdkPortalListLayoutBinding((RelativeLayout) rootView);
  }
}
