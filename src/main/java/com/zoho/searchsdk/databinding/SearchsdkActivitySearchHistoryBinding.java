/*
 * Binds the views of searchsdk_activity_search_history, whose root must be a LinearLayout, to
 * typed final fields. inflate builds the tree and passes its root to bind. bind resolves three
 * required children in order: the empty-state text view, the search history RecyclerView and the
 * toolbar. bind returns a binding with all three set, or throws a NullPointerException naming the
 * first one missing.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkActivitySearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZOSTextView emptyView;

  @NonNull
  public final RecyclerView searchHistoryRecyclerView;

  @NonNull
  public final ZOSToolbar toolbar;

  private SearchsdkActivitySearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ZOSTextView emptyView, @NonNull RecyclerView searchHistoryRecyclerView,
      @NonNull ZOSToolbar toolbar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.searchHistoryRecyclerView = searchHistoryRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkActivitySearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkActivitySearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; adding it to parent afterwards keeps root as the
    // layout's own root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.searchsdk_activity_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkActivitySearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks to the throw below. When several children are absent, only the
    // earliest in this order is named; for instance, if empty_view and toolbar are both missing,
    // empty_view is reported.
    missingId: {
      id = R.id.empty_view;
      ZOSTextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.search_history_recycler_view;
      RecyclerView searchHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ZOSToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed, so a wrong root type
      // shows up here as ClassCastException.
      return new SearchsdkActivitySearchHistoryBinding((LinearLayout) rootView, emptyView,
          searchHistoryRecyclerView, toolbar);
    }
    // id still holds the lookup that failed; getResourceName turns it into the name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
