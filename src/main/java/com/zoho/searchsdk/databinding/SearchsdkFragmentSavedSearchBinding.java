/*
 * Holds typed references to the saved-search screen's views, so callers can skip repeated id
 * lookups. Callers either use one of the two inflate overloads, which both end in bind, or pass an
 * already inflated root straight to bind. bind resolves four children in a fixed order: the
 * empty-state text view, the recycler list, the swipe-refresh container and the toolbar. It builds
 * the object only when all four exist, and otherwise throws naming the first missing id.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkFragmentSavedSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZOSTextView emptyView;

  @NonNull
  public final RecyclerView savedSearchRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ZOSToolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance, and every field is a view that bind found
   * non-null.
   */
  private SearchsdkFragmentSavedSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ZOSTextView emptyView, @NonNull RecyclerView savedSearchRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ZOSToolbar toolbar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.savedSearchRecyclerView = savedSearchRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkFragmentSavedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkFragmentSavedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // params and addView does the attaching; when attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.searchsdk_fragment_saved_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkFragmentSavedSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this block with id still naming that view, so reaching the
    // return means all four were found; if both swipe_refresh_layout and toolbar are missing, the
    // error names swipe_refresh_layout because it is checked first.
    missingId: {
      id = R.id.empty_view;
      ZOSTextView emptyView = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.saved_search_recycler_view;
      RecyclerView savedSearchRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (savedSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ZOSToolbar toolbar = (ZOSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new SearchsdkFragmentSavedSearchBinding((LinearLayout) rootView, emptyView,
          savedSearchRecyclerView, swipeRefreshLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
