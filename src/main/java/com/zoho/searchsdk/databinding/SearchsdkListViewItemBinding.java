/*
 * Binds searchsdk_list_view_item, a RelativeLayout row holding a divider, a ZOSTextView name and
 * an ImageView selection. inflate passes the new root to bind. bind looks up the three children by
 * ID and throws, naming the first one not found. The item field is the root itself, so item and
 * rootView refer to the same RelativeLayout.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkListViewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final ZOSTextView name;

  @NonNull
  public final ImageView selection;

  private SearchsdkListViewItemBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull RelativeLayout item, @NonNull ZOSTextView name, @NonNull ImageView selection) {
    this.rootView = rootView;
    this.divider = divider;
    this.item = item;
    this.name = name;
    this.selection = selection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; addView below does, and it dereferences parent, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.searchsdk_list_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkListViewItemBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      // divider is typed as a plain View, so any view type with this ID is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // item is the root, taken by cast between two lookups. A root that is not a RelativeLayout
      // throws ClassCastException here, not the missing-view error.
      RelativeLayout item = (RelativeLayout) rootView;

      // If name or selection is missing, id has already moved past divider, so the message names
      // the view that failed.
      id = R.id.name;
      ZOSTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.selection;
      ImageView selection = ViewBindings.findChildViewById(rootView, id);
      if (selection == null) {
        break missingId;
      }

      return new SearchsdkListViewItemBinding((RelativeLayout) rootView, divider, item, name,
          selection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
