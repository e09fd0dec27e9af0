/*
 * Binds the cards screen's LinearLayout root and its child views into final fields for direct use.
 * inflate builds the tree from searchsdk_activity_cards and hands it to bind, which first fetches
 * two optional views without checks and then five required ones in order. A missing required view
 * aborts with a NullPointerException naming its resource; the optional ones are simply stored as
 * null when absent.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkActivityCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Null when the bound tree has no detail_pane view; bind never requires it, so check before use.
   */
  @Nullable
  public final FrameLayout detailPane;

  /**
   * Null when the bound tree has no linear view; like detailPane, its absence is not an error.
   */
  @Nullable
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchBarLayout;

  @NonNull
  public final EditText searchBox;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  private SearchsdkActivityCardsBinding(@NonNull LinearLayout rootView,
      @Nullable FrameLayout detailPane, @Nullable LinearLayout linear,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout searchBarLayout,
      @NonNull EditText searchBox, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.detailPane = detailPane;
    this.linear = linear;
    this.recyclerView = recyclerView;
    this.searchBarLayout = searchBarLayout;
    this.searchBox = searchBox;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkActivityCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkActivityCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the inflated root itself; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.searchsdk_activity_cards, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkActivityCardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Optional lookups pass the ID directly and leave id untouched, so a missing detail_pane or
      // linear never reaches the exception path.
      FrameLayout detailPane = ViewBindings.findChildViewById(rootView, R.id.detail_pane);
      LinearLayout linear = ViewBindings.findChildViewById(rootView, R.id.linear);
      // From here each required view sets id first, so that on a null result the error message
      // names this exact view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SearchsdkActivityCardsBinding((LinearLayout) rootView, detailPane, linear,
          recyclerView, searchBarLayout, searchBox, swipeRefreshLayout, toolbar);
    }
    // Reached only through a break, with id naming the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
