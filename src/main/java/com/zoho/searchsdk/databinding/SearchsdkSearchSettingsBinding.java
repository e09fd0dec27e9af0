/*
 * Binds the search settings screen layout and exposes its container, the root layout and the
 * toolbar as fields. inflate creates the view tree and passes the root to bind. bind looks up the
 * two children by id and fails with a NullPointerException naming the first one that is absent.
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
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkSearchSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout searchSettingsContainer;

  @NonNull
  public final LinearLayout searchSettingsLayout;

  @NonNull
  public final ZOSToolbar toolbar;

  private SearchsdkSearchSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout searchSettingsContainer, @NonNull LinearLayout searchSettingsLayout,
      @NonNull ZOSToolbar toolbar) {
    this.rootView = rootView;
    this.searchSettingsContainer = searchSettingsContainer;
    this.searchSettingsLayout = searchSettingsLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkSearchSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkSearchSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only provides layout params; when attachToParent is true it must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.searchsdk_search_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkSearchSettingsBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was looked up last.
    int id;
    // The container is checked before the toolbar, so if both are absent the error names
    // search_settings_container.
    missingId: {
      id = R.id.search_settings_container;
      LinearLayout searchSettingsContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchSettingsContainer == null) {
        break missingId;
      }

      // This is the root cast to LinearLayout, not a child lookup, so it and getRoot() are one
      // object and a root of another class throws ClassCastException.
      LinearLayout searchSettingsLayout = (LinearLayout) rootView;

      id = R.id.toolbar;
      ZOSToolbar toolbar = (ZOSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SearchsdkSearchSettingsBinding((LinearLayout) rootView, searchSettingsContainer,
          searchSettingsLayout, toolbar);
    }
    // id still holds the failed lookup's id, since the block is left right after that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
