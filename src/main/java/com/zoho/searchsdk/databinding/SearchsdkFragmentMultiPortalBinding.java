/*
 * Wraps a layout whose only view exposed here is its FrameLayout root. That root appears both
 * through getRoot and through the root field. bind looks up no children, so it never reports a
 * missing ID.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;

 public  final class SearchsdkFragmentMultiPortalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout root;

  private SearchsdkFragmentMultiPortalBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkFragmentMultiPortalBinding bind(@NonNull View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    // root and rootView hold the same FrameLayout object; the cast throws ClassCastException if
    // the inflated root is any other view type.
    FrameLayout root = (FrameLayout) view;

    return new SearchsdkFragmentMultiPortalBinding((FrameLayout) view, root);
  }

  @NonNull
  public static SearchsdkFragmentMultiPortalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkFragmentMultiPortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater apply the parent's layout
    // params, while adding the view stays optional below.
    View rootView = inflater.inflate(R.layout.searchsdk_fragment_multi_portal, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }
}
