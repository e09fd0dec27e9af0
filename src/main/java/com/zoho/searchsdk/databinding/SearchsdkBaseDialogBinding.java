/*
 * Wires up the searchsdk_base_dialog layout and exposes only its root LinearLayout. bind does no
 * id lookups. The parent field is the root itself, so getRoot and parent return the same view.
 * inflate builds the tree and hands the root to bind.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;

public final class SearchsdkBaseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is the inflated root, which is different from the parent argument of inflate, the
   * container it may be attached to.
   */
  @NonNull
  public final LinearLayout parent;

  private SearchsdkBaseDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parent) {
    this.rootView = rootView;
    this.parent = parent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkBaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkBaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.searchsdk_base_dialog, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkBaseDialogBinding bind(@NonNull View rootView) {
    // This check gives a NullPointerException named after the argument instead of a failure in the
    // cast below. A root of any type other than LinearLayout still fails that cast with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout parent = (LinearLayout) rootView;

    return new SearchsdkBaseDialogBinding((LinearLayout) rootView, parent);
  }
}
