/*
 * Provides typed view references for the searchsdk_dashboard_selection_dialog layout: a
 * LinearLayout root with title and cancel texts, a title bar, a search bar layout and search box,
 * a RecyclerView list, an error layout and a RelativeLayout field named layout. inflate builds the
 * tree and passes its root to bind. bind checks the eight children by id in a fixed order and
 * constructs the binding only when all of them exist. The stored references are final, so each
 * binding serves exactly one inflated view tree.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkDashboardSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final RelativeLayout layout;

  /**
   * bind only finds this RecyclerView and attaches no adapter to it, so the code using the binding
   * must supply one.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout searchBarLayout;

  @NonNull
  public final EditText searchBox;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBar;

  private SearchsdkDashboardSelectionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull LinearLayout errorLayout, @NonNull RelativeLayout layout,
      @NonNull RecyclerView list, @NonNull LinearLayout searchBarLayout,
      @NonNull EditText searchBox, @NonNull TextView title, @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.errorLayout = errorLayout;
    this.layout = layout;
    this.list = list;
    this.searchBarLayout = searchBarLayout;
    this.searchBox = searchBox;
    this.title = title;
    this.titleBar = titleBar;
  }

  @NonNull
  public static SearchsdkDashboardSelectionDialogBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Lookup order follows the fields, cancel first and title_bar last. If cancel and error_layout
    // are present but no view has the id layout, the break leaves id at R.id.layout and the
    // message names it.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.search_bar_layout;
      LinearLayout searchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }

      id = R.id.search_box;
      EditText searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new SearchsdkDashboardSelectionDialogBinding((LinearLayout) rootView, cancel,
          errorLayout, layout, list, searchBarLayout, searchBox, title, titleBar);
    }
    // The numeric id is turned into its full resource name so the NullPointerException message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchsdkDashboardSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while inflating with attach set to false lets the inflater derive layout
   * parameters from it. The view is attached only through addView when attachToParent is true,
   * which requires a non-null parent.
   */
  @NonNull
  public static SearchsdkDashboardSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.searchsdk_dashboard_selection_dialog, parent, false);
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
