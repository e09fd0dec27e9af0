/*
 * Binds the split settings layout and gives direct access to its detail pane, its toolbar and the
 * root LinearLayout, which doubles as splitLayout. bind checks detail_pane and then toolbar under
 * the root. It throws a NullPointerException with the resource name of the first one it cannot
 * find.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkSearchSettingsSplitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout detailPane;

  @NonNull
  public final LinearLayout splitLayout;

  @NonNull
  public final ZOSToolbar toolbar;

  private SearchsdkSearchSettingsSplitBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout detailPane, @NonNull LinearLayout splitLayout,
      @NonNull ZOSToolbar toolbar) {
    this.rootView = rootView;
    this.detailPane = detailPane;
    this.splitLayout = splitLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkSearchSettingsSplitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkSearchSettingsSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attaching happens through addView; parent must then be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.searchsdk_search_settings_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkSearchSettingsSplitBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was looked up last.
    int id;
    // detail_pane is looked up first, so with both children missing the error names detail_pane,
    // not toolbar.
    missingId: {
      id = R.id.detail_pane;
      FrameLayout detailPane = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailPane == null) {
        break missingId;
      }

      // No lookup: splitLayout is the root itself, so it always equals getRoot(), and a root that
      // is not a LinearLayout fails this cast.
      LinearLayout splitLayout = (LinearLayout) rootView;

      id = R.id.toolbar;
      ZOSToolbar toolbar = (ZOSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SearchsdkSearchSettingsSplitBinding((LinearLayout) rootView, detailPane, splitLayout,
          toolbar);
    }
    // Resolves the id left by the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
