/*
 * Wraps the LinearLayout root of the settings screen layout with 25 typed, final references to
 * required child views: image icons, relative-layout rows, two switches, two progress bars and two
 * text labels. Both inflate overloads hand the inflated root to bind. bind looks up every child in
 * a fixed sequence and either builds the binding through the private constructor or throws a
 * NullPointerException naming the first id it could not find. A binding therefore never holds a
 * partial set of views, and callers reach the root only through getRoot().
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSSwitch;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appOpenIcon;

  @NonNull
  public final ImageView appOrderOpenIcon;

  @NonNull
  public final RelativeLayout appSettings;

  @NonNull
  public final ImageView defaultOpenIcon;

  @NonNull
  public final ZOSSwitch highlightsSwitch;

  @NonNull
  public final ImageView imageSearchHistory;

  @NonNull
  public final ImageView imageSearchSettings;

  @NonNull
  public final ImageView imageSelectDefaultService;

  @NonNull
  public final ImageView imageServiceReorder;

  @NonNull
  public final ZOSSwitch pullToRefreshSwitch;

  @NonNull
  public final ImageView recentSearchOpenIcon;

  @NonNull
  public final ImageView savedSearchImage;

  @NonNull
  public final RelativeLayout savedSearchLayout;

  @NonNull
  public final ImageView savedSearchOpenIcon;

  @NonNull
  public final RelativeLayout searchHistoryLayout;

  @NonNull
  public final RelativeLayout serviceReorderLayout;

  @NonNull
  public final RelativeLayout serviceSelectionLayout;

  @NonNull
  public final ImageView syncContactsImage;

  @NonNull
  public final RelativeLayout syncContactsLayout;

  @NonNull
  public final ProgressBar syncContactsProgressBar;

  @NonNull
  public final ZOSTextView syncContactsTime;

  @NonNull
  public final ZOSTextView syncDataTime;

  @NonNull
  public final ImageView syncImage;

  @NonNull
  public final RelativeLayout syncLayout;

  @NonNull
  public final ProgressBar syncProgressBar;

  private SearchsdkSettingsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appOpenIcon, @NonNull ImageView appOrderOpenIcon,
      @NonNull RelativeLayout appSettings, @NonNull ImageView defaultOpenIcon,
      @NonNull ZOSSwitch highlightsSwitch, @NonNull ImageView imageSearchHistory,
      @NonNull ImageView imageSearchSettings, @NonNull ImageView imageSelectDefaultService,
      @NonNull ImageView imageServiceReorder, @NonNull ZOSSwitch pullToRefreshSwitch,
      @NonNull ImageView recentSearchOpenIcon, @NonNull ImageView savedSearchImage,
      @NonNull RelativeLayout savedSearchLayout, @NonNull ImageView savedSearchOpenIcon,
      @NonNull RelativeLayout searchHistoryLayout, @NonNull RelativeLayout serviceReorderLayout,
      @NonNull RelativeLayout serviceSelectionLayout, @NonNull ImageView syncContactsImage,
      @NonNull RelativeLayout syncContactsLayout, @NonNull ProgressBar syncContactsProgressBar,
      @NonNull ZOSTextView syncContactsTime, @NonNull ZOSTextView syncDataTime,
      @NonNull ImageView syncImage, @NonNull RelativeLayout syncLayout,
      @NonNull ProgressBar syncProgressBar) {
    this.rootView = rootView;
    this.appOpenIcon = appOpenIcon;
    this.appOrderOpenIcon = appOrderOpenIcon;
    this.appSettings = appSettings;
    this.defaultOpenIcon = defaultOpenIcon;
    this.highlightsSwitch = highlightsSwitch;
    this.imageSearchHistory = imageSearchHistory;
    this.imageSearchSettings = imageSearchSettings;
    this.imageSelectDefaultService = imageSelectDefaultService;
    this.imageServiceReorder = imageServiceReorder;
    this.pullToRefreshSwitch = pullToRefreshSwitch;
    this.recentSearchOpenIcon = recentSearchOpenIcon;
    this.savedSearchImage = savedSearchImage;
    this.savedSearchLayout = savedSearchLayout;
    this.savedSearchOpenIcon = savedSearchOpenIcon;
    this.searchHistoryLayout = searchHistoryLayout;
    this.serviceReorderLayout = serviceReorderLayout;
    this.serviceSelectionLayout = serviceSelectionLayout;
    this.syncContactsImage = syncContactsImage;
    this.syncContactsLayout = syncContactsLayout;
    this.syncContactsProgressBar = syncContactsProgressBar;
    this.syncContactsTime = syncContactsTime;
    this.syncDataTime = syncDataTime;
    this.syncImage = syncImage;
    this.syncLayout = syncLayout;
    this.syncProgressBar = syncProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while the returned root
    // stays the layout's own LinearLayout, which is the view bind expects to cast.
    View root = inflater.inflate(R.layout.searchsdk_settings_fragment, parent, false);
    // Attaching is a separate addView call, so parent must be non-null when attachToParent is true
    // or this line throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkSettingsFragmentBinding bind(@NonNull View rootView) {
    // id holds the view id of the current lookup so a missing view can be reported.
    int id;
    // Every failed lookup breaks out of this block with id still holding the view that failed, so
    // the code after the block reports exactly that view; only a run in which all 25 lookups
    // succeed reaches the return inside.
    missingId: {
      // Lookups run in the order written, so when several views are missing only the earliest is
      // reported; if both sync_image and sync_layout are absent, the message names sync_image.
      id = R.id.app_open_icon;
      ImageView appOpenIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appOpenIcon == null) {
        break missingId;
      }

      id = R.id.app_order_open_icon;
      ImageView appOrderOpenIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appOrderOpenIcon == null) {
        break missingId;
      }

      id = R.id.app_settings;
      // Each cast assumes the layout declares this id with a compatible class; a view of another
      // class fails with a ClassCastException instead of the missing-view message.
      RelativeLayout appSettings = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (appSettings == null) {
        break missingId;
      }

      id = R.id.default_open_icon;
      ImageView defaultOpenIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (defaultOpenIcon == null) {
        break missingId;
      }

      id = R.id.highlights_switch;
      // highlightsSwitch and pullToRefreshSwitch are the only ZOSSwitch lookups, so the layout
      // must declare both ids as that class.
      ZOSSwitch highlightsSwitch = (ZOSSwitch) ViewBindings.findChildViewById(rootView, id);
      if (highlightsSwitch == null) {
        break missingId;
      }

      id = R.id.image_search_history;
      ImageView imageSearchHistory = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSearchHistory == null) {
        break missingId;
      }

      id = R.id.image_search_settings;
      ImageView imageSearchSettings = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSearchSettings == null) {
        break missingId;
      }

      id = R.id.image_select_default_service;
      ImageView imageSelectDefaultService = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSelectDefaultService == null) {
        break missingId;
      }

      id = R.id.image_service_reorder;
      ImageView imageServiceReorder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageServiceReorder == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_switch;
      ZOSSwitch pullToRefreshSwitch = (ZOSSwitch) ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshSwitch == null) {
        break missingId;
      }

      id = R.id.recent_search_open_icon;
      ImageView recentSearchOpenIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (recentSearchOpenIcon == null) {
        break missingId;
      }

      id = R.id.saved_search_image;
      ImageView savedSearchImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (savedSearchImage == null) {
        break missingId;
      }

      id = R.id.saved_search_layout;
      RelativeLayout savedSearchLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (savedSearchLayout == null) {
        break missingId;
      }

      id = R.id.saved_search_open_icon;
      ImageView savedSearchOpenIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (savedSearchOpenIcon == null) {
        break missingId;
      }

      id = R.id.search_history_layout;
      RelativeLayout searchHistoryLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryLayout == null) {
        break missingId;
      }

      id = R.id.service_reorder_layout;
      RelativeLayout serviceReorderLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (serviceReorderLayout == null) {
        break missingId;
      }

      id = R.id.service_selection_layout;
      RelativeLayout serviceSelectionLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (serviceSelectionLayout == null) {
        break missingId;
      }

      id = R.id.sync_contacts_image;
      ImageView syncContactsImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (syncContactsImage == null) {
        break missingId;
      }

      id = R.id.sync_contacts_layout;
      RelativeLayout syncContactsLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (syncContactsLayout == null) {
        break missingId;
      }

      id = R.id.sync_contacts_progress_bar;
      // The two ProgressBar fields are found by separate ids, so each id must be present even if
      // the screen shows only one of the progress bars.
      ProgressBar syncContactsProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (syncContactsProgressBar == null) {
        break missingId;
      }

      id = R.id.sync_contacts_time;
      ZOSTextView syncContactsTime = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (syncContactsTime == null) {
        break missingId;
      }

      id = R.id.sync_data_time;
      ZOSTextView syncDataTime = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (syncDataTime == null) {
        break missingId;
      }

      id = R.id.sync_image;
      ImageView syncImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (syncImage == null) {
        break missingId;
      }

      id = R.id.sync_layout;
      RelativeLayout syncLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (syncLayout == null) {
        break missingId;
      }

      id = R.id.sync_progress_bar;
      ProgressBar syncProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (syncProgressBar == null) {
        break missingId;
      }

      // The root cast happens only after every child is found; a root that is not a LinearLayout
      // therefore fails here with a ClassCastException rather than with the missing-view message.
      return new SearchsdkSettingsFragmentBinding((LinearLayout) rootView, appOpenIcon,
          appOrderOpenIcon, appSettings, defaultOpenIcon, highlightsSwitch, imageSearchHistory,
          imageSearchSettings, imageSelectDefaultService, imageServiceReorder, pullToRefreshSwitch,
          recentSearchOpenIcon, savedSearchImage, savedSearchLayout, savedSearchOpenIcon,
          searchHistoryLayout, serviceReorderLayout, serviceSelectionLayout, syncContactsImage,
          syncContactsLayout, syncContactsProgressBar, syncContactsTime, syncDataTime, syncImage,
          syncLayout, syncProgressBar);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing sync_data_time
    // produces a message ending in ":id/sync_data_time".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of a lookup-specific type; callers that catch it
    // cannot tell a missing view from other null failures except by its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
