/*
 * Gives typed access to a layout row holding two texts, a title key and a value. Both inflate
 * overloads inflate the layout and end in bind, which finds the two texts by ID and either builds
 * the binding or throws with the name of the first one it could not find.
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

public final class SearchsdkFinanceModuleDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZOSTextView titleKey;

  @NonNull
  public final ZOSTextView value;

  private SearchsdkFinanceModuleDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ZOSTextView titleKey, @NonNull ZOSTextView value) {
    this.rootView = rootView;
    this.titleKey = titleKey;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkFinanceModuleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkFinanceModuleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached below only on request, and then
    // it must be non-null.
    View root = inflater.inflate(R.layout.searchsdk_finance_module_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkFinanceModuleDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // title_key is checked before value, so if both are absent the error names title_key.
      id = R.id.title_key;
      ZOSTextView titleKey = ViewBindings.findChildViewById(rootView, id);
      if (titleKey == null) {
        break missingId;
      }

      id = R.id.value;
      ZOSTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after both texts are found.
      return new SearchsdkFinanceModuleDetailsBinding((LinearLayout) rootView, titleKey, value);
    }
    // Converts the failed ID into its resource name so the exception names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
