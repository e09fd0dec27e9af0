/*
 * Binds the list view screen's RelativeLayout root, where only the linear child is required and
 * detailPane and toolbar are optional. inflate creates the tree from searchsdk_activity_list_view
 * and hands it to bind, so linear is the only view whose absence throws; the optional two are
 * stored as null when not found.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkActivityListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Null when the bound tree has no detail_pane view.
   */
  @Nullable
  public final FrameLayout detailPane;

  @NonNull
  public final LinearLayout linear;

  /**
   * Null when the bound tree has no toolbar; unlike the other screens, this binding does not
   * require one.
   */
  @Nullable
  public final ZOSToolbar toolbar;

  private SearchsdkActivityListViewBinding(@NonNull RelativeLayout rootView,
      @Nullable FrameLayout detailPane, @NonNull LinearLayout linear,
      @Nullable ZOSToolbar toolbar) {
    this.rootView = rootView;
    this.detailPane = detailPane;
    this.linear = linear;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkActivityListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkActivityListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.searchsdk_activity_list_view, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkActivityListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout detailPane = ViewBindings.findChildViewById(rootView, R.id.detail_pane);
      // linear is the only checked lookup, so id always names linear when the exception below is
      // thrown.
      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // Looked up with the ID passed directly and no null check, so a missing toolbar is stored as
      // null rather than failing.
      ZOSToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      // Throws ClassCastException if the root is not a RelativeLayout.
      return new SearchsdkActivityListViewBinding((RelativeLayout) rootView, detailPane, linear,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
