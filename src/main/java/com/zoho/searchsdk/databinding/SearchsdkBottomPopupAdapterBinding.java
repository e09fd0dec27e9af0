/*
 * Binds the searchsdk_bottom_popup_adapter layout, a LinearLayout root with action and detail
 * sections, to typed fields. The inflate overloads build the tree and pass its root to bind, which
 * looks up action_layout and then detail_layout by ID. It fails with a NullPointerException naming
 * the first one absent. bottomAdapterView is the root itself, so it and getRoot give the same
 * view.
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

import androidx.viewbinding.ViewBindings;

public final class SearchsdkBottomPopupAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * Same object as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout bottomAdapterView;

  @NonNull
  public final LinearLayout detailLayout;

  private SearchsdkBottomPopupAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull LinearLayout bottomAdapterView,
      @NonNull LinearLayout detailLayout) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.bottomAdapterView = bottomAdapterView;
    this.detailLayout = detailLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkBottomPopupAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkBottomPopupAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root is returned; addView below does any
    // attaching and then needs a non-null parent.
    View root = inflater.inflate(R.layout.searchsdk_bottom_popup_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkBottomPopupAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_layout;
      LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so no break is possible here and id still holds
      // action_layout's ID.
      LinearLayout bottomAdapterView = (LinearLayout) rootView;

      id = R.id.detail_layout;
      LinearLayout detailLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      return new SearchsdkBottomPopupAdapterBinding((LinearLayout) rootView, actionLayout,
          bottomAdapterView, detailLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
