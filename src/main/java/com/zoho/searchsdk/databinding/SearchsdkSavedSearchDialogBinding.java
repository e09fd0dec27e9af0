/*
 * Holds typed references to the name field and its TextInputLayout in an inflated
 * searchsdk_saved_search_dialog layout, whose root is a RelativeLayout. The inflate overloads
 * inflate the layout and call bind, which requires both views and fails on the first one missing.
 * Fields are set once in the private constructor and never change.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.searchsdk.R;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkSavedSearchDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText savedSearchName;

  @NonNull
  public final TextInputLayout textInputlayout;

  private SearchsdkSavedSearchDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText savedSearchName, @NonNull TextInputLayout textInputlayout) {
    this.rootView = rootView;
    this.savedSearchName = savedSearchName;
    this.textInputlayout = textInputlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkSavedSearchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkSavedSearchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; a non-null parent only
    // supplies layout params, and addView attaches afterwards, which throws NullPointerException
    // when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.searchsdk_saved_search_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkSavedSearchDialogBinding bind(@NonNull View rootView) {
    int id;
    // saved_search_name is checked before textInputlayout, so when both are absent the error names
    // saved_search_name.
    missingId: {
      id = R.id.saved_search_name;
      EditText savedSearchName = ViewBindings.findChildViewById(rootView, id);
      if (savedSearchName == null) {
        break missingId;
      }

      id = R.id.textInputlayout;
      TextInputLayout textInputlayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputlayout == null) {
        break missingId;
      }

      // Casting to RelativeLayout matches getRoot's return type; any other root type throws
      // ClassCastException here.
      return new SearchsdkSavedSearchDialogBinding((RelativeLayout) rootView, savedSearchName,
          textInputlayout);
    }
    // Turns the numeric id into its full resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
