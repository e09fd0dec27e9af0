/*
 * Binds the searchsdk_dashboard_selection_dialog_list_item layout, exposing its text and divider
 * under a LinearLayout root. bind must find both children or it throws, naming the missing id, and
 * the inflate overloads feed their inflated root into bind.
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

public final class SearchsdkDashboardSelectionDialogListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ZOSTextView text;

  private SearchsdkDashboardSelectionDialogListItemBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull ZOSTextView text) {
    this.rootView = rootView;
    this.divider = divider;
    this.text = text;
  }

  @NonNull
  public static SearchsdkDashboardSelectionDialogListItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // divider is checked before text, so a layout lacking both reports R.id.divider.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.text;
      ZOSTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new SearchsdkDashboardSelectionDialogListItemBinding((LinearLayout) rootView, divider,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchsdkDashboardSelectionDialogListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Each call inflates a fresh view tree and a new binding, so every inflated item gets its own
   * divider and text references. A null parent is allowed only when attachToParent is false.
   */
  @NonNull
  public static SearchsdkDashboardSelectionDialogListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.searchsdk_dashboard_selection_dialog_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
