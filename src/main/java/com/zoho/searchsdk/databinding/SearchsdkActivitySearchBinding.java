/*
 * Binds searchsdk_activity_search, a layout with a LinearLayout root and one optional child,
 * detail_pane. bind never fails on a missing view. It fails only if the root is not a
 * LinearLayout.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Null when the inflated layout has no detail_pane view; callers must check before use.
   */
  @Nullable
  public final FrameLayout detailPane;

  @NonNull
  public final LinearLayout rootLayout;

  private SearchsdkActivitySearchBinding(@NonNull LinearLayout rootView,
      @Nullable FrameLayout detailPane, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.detailPane = detailPane;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.searchsdk_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkActivitySearchBinding bind(@NonNull View rootView) {
    // No null check follows this lookup: a missing detail_pane is stored as null instead of
    // raising an error.
    FrameLayout detailPane = ViewBindings.findChildViewById(rootView, R.id.detail_pane);

    // rootLayout is the root cast, so it and getRoot refer to the same object.
    LinearLayout rootLayout = (LinearLayout) rootView;
    return new SearchsdkActivitySearchBinding((LinearLayout) rootView, detailPane, rootLayout);
  }
}
