/*
 * Wraps the searchsdk_crm_owner_item layout: a LinearLayout root with two ZOSTextView descendants,
 * bound as key and value. inflate creates the tree and passes it to bind. bind checks key first,
 * then value, and throws an exception naming the first id it cannot find.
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

public final class SearchsdkCrmOwnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZOSTextView key;

  @NonNull
  public final ZOSTextView value;

  /**
   * key and value share a type, so their argument order here and in the call at the end of bind
   * must agree, or each field would point at the other's view.
   */
  private SearchsdkCrmOwnerItemBinding(@NonNull LinearLayout rootView, @NonNull ZOSTextView key,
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
  public static SearchsdkCrmOwnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkCrmOwnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, and attaching happens separately so bind
    // gets the item root. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.searchsdk_crm_owner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkCrmOwnerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.key;
      ZOSTextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.value;
      ZOSTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // both children were found.
      return new SearchsdkCrmOwnerItemBinding((LinearLayout) rootView, key, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
