/*
 * Binds the views of the searchsdk_activity_list_view_master_pane layout, whose root must be a
 * RelativeLayout, to typed final fields. Both inflate overloads create the view tree and pass its
 * root to bind. bind looks up six required children by id in a fixed order. It either returns a
 * binding with every field set or throws, so no caller ever sees a partly filled binding.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkActivityListViewMasterPaneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton allAppsIcon;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final ImageButton filterIcon;

  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final ImageButton searchIcon;

  @NonNull
  public final ZOSToolbar toolbar;

  private SearchsdkActivityListViewMasterPaneBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton allAppsIcon, @NonNull BottomAppBar bottomAppBar,
      @NonNull ImageButton filterIcon, @NonNull LinearLayout fragmentContainer,
      @NonNull ImageButton searchIcon, @NonNull ZOSToolbar toolbar) {
    this.rootView = rootView;
    this.allAppsIcon = allAppsIcon;
    this.bottomAppBar = bottomAppBar;
    this.filterIcon = filterIcon;
    this.fragmentContainer = fragmentContainer;
    this.searchIcon = searchIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkActivityListViewMasterPaneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkActivityListViewMasterPaneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The view is attached by hand afterwards, so
    // root is always the layout's own root, never the parent. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.searchsdk_activity_list_view_master_pane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkActivityListViewMasterPaneBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the exception below. Only the first
    // missing id in lookup order is reported: if filter_icon and toolbar are both absent, the
    // message names filter_icon.
    missingId: {
      id = R.id.all_apps_icon;
      ImageButton allAppsIcon = ViewBindings.findChildViewById(rootView, id);
      if (allAppsIcon == null) {
        break missingId;
      }

      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.filter_icon;
      ImageButton filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      LinearLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageButton searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ZOSToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, so a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new SearchsdkActivityListViewMasterPaneBinding((RelativeLayout) rootView, allAppsIcon,
          bottomAppBar, filterIcon, fragmentContainer, searchIcon, toolbar);
    }
    // Converts the numeric id to its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
