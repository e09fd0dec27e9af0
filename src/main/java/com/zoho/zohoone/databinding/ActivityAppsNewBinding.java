/*
 * Binds the activity_apps_new layout so callers get typed final fields instead of repeated
 * lookups. inflate builds the view tree and passes its root to bind, which looks up each child
 * view by ID and hands the results to the private constructor. Views declared @NonNull must be
 * present, or bind throws a NullPointerException naming the first one missing. @Nullable views may
 * be absent and are then stored as null. The included line view is wrapped in its own
 * ViewOnlyBinding, and rootContainer reuses the root itself.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.zohoone.EmptyView;
import com.zoho.zohoone.R;
import com.zoho.zohoone.views.LoaderView;

public final class ActivityAppsNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Stays null when no add_apps view exists under the root, so callers must check it before use.
   */
  @Nullable
  public final ImageView addApps;

  @NonNull
  public final SwipeRefreshLayout appSwipeRefresh;

  @Nullable
  public final LinearLayout contentLayout;

  @NonNull
  public final EmptyView empty;

  @Nullable
  public final View filterBottomLine;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final RelativeLayout filterSearchTab;

  /**
   * Nested binding for the included line view; null when that view is not found.
   */
  @Nullable
  public final ViewOnlyBinding line;

  @NonNull
  public final LoaderView loading;

  /**
   * The same object as the root view returned by getRoot, not a separate child.
   */
  @NonNull
  public final View rootContainer;

  @NonNull
  public final RecyclerView rvApps;

  @NonNull
  public final ImageView search;

  @Nullable
  public final SearchView searchApps;

  @Nullable
  public final LinearLayout searchUserView;

  @Nullable
  public final ConstraintLayout topView;

  @NonNull
  public final TextView userFilterLabel;

  private ActivityAppsNewBinding(@NonNull View rootView, @Nullable ImageView addApps,
      @NonNull SwipeRefreshLayout appSwipeRefresh, @Nullable LinearLayout contentLayout,
      @NonNull EmptyView empty, @Nullable View filterBottomLine, @NonNull LinearLayout filterLayout,
      @NonNull RelativeLayout filterSearchTab, @Nullable ViewOnlyBinding line,
      @NonNull LoaderView loading, @NonNull View rootContainer, @NonNull RecyclerView rvApps,
      @NonNull ImageView search, @Nullable SearchView searchApps,
      @Nullable LinearLayout searchUserView, @Nullable ConstraintLayout topView,
      @NonNull TextView userFilterLabel) {
    this.rootView = rootView;
    this.addApps = addApps;
    this.appSwipeRefresh = appSwipeRefresh;
    this.contentLayout = contentLayout;
    this.empty = empty;
    this.filterBottomLine = filterBottomLine;
    this.filterLayout = filterLayout;
    this.filterSearchTab = filterSearchTab;
    this.line = line;
    this.loading = loading;
    this.rootContainer = rootContainer;
    this.rvApps = rvApps;
    this.search = search;
    this.searchApps = searchApps;
    this.searchUserView = searchUserView;
    this.topView = topView;
    this.userFilterLabel = userFilterLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params. parent must be
    // non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_apps_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppsNewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the required view
    // that came back null.
    int id;
    // Each required lookup that returns null breaks out to the throw below. Checks run in field
    // order, so only the first missing required view is reported.
    missingId: {
      id = R.id.add_apps;
      // Optional lookup with no null check: a missing add_apps simply leaves addApps null.
      ImageView addApps = ViewBindings.findChildViewById(rootView, id);

      id = R.id.app_swipe_refresh;
      SwipeRefreshLayout appSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (appSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.empty;
      EmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.filter_bottom_line;
      View filterBottomLine = ViewBindings.findChildViewById(rootView, id);

      id = R.id.filter_layout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filterSearchTab;
      RelativeLayout filterSearchTab = ViewBindings.findChildViewById(rootView, id);
      if (filterSearchTab == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      // Binds the nested layout only when the view exists; otherwise it stores null instead of
      // failing.
      ViewOnlyBinding lineBinding = line != null ? ViewOnlyBinding.bind(line) : null;

      id = R.id.loading;
      LoaderView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById searches only below the root; the root's own view
      // is assigned directly.
      View rootContainer = rootView;

      id = R.id.rv_apps;
      RecyclerView rvApps = ViewBindings.findChildViewById(rootView, id);
      if (rvApps == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_apps;
      SearchView searchApps = ViewBindings.findChildViewById(rootView, id);

      id = R.id.search_user_view;
      LinearLayout searchUserView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.top_view;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.user_filter_label;
      TextView userFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (userFilterLabel == null) {
        break missingId;
      }

      // Reached only when every required view was found; optional ones may still be null here.
      return new ActivityAppsNewBinding(rootView, addApps, appSwipeRefresh, contentLayout, empty,
          filterBottomLine, filterLayout, filterSearchTab, lineBinding, loading, rootContainer,
          rvApps, search, searchApps, searchUserView, topView, userFilterLabel);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. A missing rv_apps,
    // for example, is reported by its name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
