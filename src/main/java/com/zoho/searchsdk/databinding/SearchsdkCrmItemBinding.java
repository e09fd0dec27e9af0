/*
 * Binds the searchsdk_crm_item layout, a LinearLayout root holding key and value text views.
 * inflate creates the layout, and bind fetches both children, throwing if either is absent.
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
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkCrmItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZOSTextView key;

  @NonNull
  public final ZOSTextView value;

  private SearchsdkCrmItemBinding(@NonNull LinearLayout rootView, @NonNull ZOSTextView key,
      @NonNull ZOSTextView value) {
    this.rootView = rootView;
    this.key = key;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkCrmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added to parent through addView, so parent must then be
   * non-null. The returned binding always wraps the layout root, never the parent.
   */
  @NonNull
  public static SearchsdkCrmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.searchsdk_crm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkCrmItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // key is checked before value, so if both are missing the exception names key.
      id = R.id.key;
      ZOSTextView key = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.value;
      ZOSTextView value = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Both children were found. The root cast requires the layout's top element to be a
      // LinearLayout.
      return new SearchsdkCrmItemBinding((LinearLayout) rootView, key, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
