/*
 * Wraps the searchsdk_dashboard_item_deleted layout, whose root is a RelativeLayout with no child
 * views exposed, so the binding keeps only the root. Both inflate methods inflate the layout and
 * pass the result to bind, which is the one place the root is checked and cast.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;

public final class SearchsdkDashboardItemDeletedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private SearchsdkDashboardItemDeletedBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static SearchsdkDashboardItemDeletedBinding bind(@NonNull View rootView) {
    // Only a null root is rejected here. A root that is not a RelativeLayout fails at the cast
    // below with a ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SearchsdkDashboardItemDeletedBinding((RelativeLayout) rootView);
  }

  @NonNull
  public static SearchsdkDashboardItemDeletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkDashboardItemDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.searchsdk_dashboard_item_deleted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
