/*
 * Gives typed access to a layout with a FrameLayout root. Its children are a SwipeRefreshLayout, a
 * RecyclerView, a search bar holding an EditText, and a ShimmerFrameLayout from the shimmer
 * library beside a LinearLayout. inflate builds the tree from
 * R.layout.searchsdk_fragment_saved_cards and passes it to bind. bind finds each of the six
 * children by ID in field order and throws on the first one it cannot find. The binding is
 * therefore created only when the whole set is present, and its final fields never change
 * afterward.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.searchsdk.R;

import androidx.viewbinding.ViewBindings;

 public  final class SearchsdkFragmentSavedCardsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchBarLayout;

  /**
   * A plain EditText, so callers get the standard text-input API without a cast.
   */
  @NonNull
  public final EditText searchBox;

  /**
   * Declared as ShimmerFrameLayout, so the view under R.id.shimmer_view_container must be that
   * library class or a subclass.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final LinearLayout singleServiceShimmerLayout;

  /**
   * Its ID is written in camel case, unlike the snake_case IDs of the other children, so the
   * layout must use exactly that spelling.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Parameter order matches bind's lookups; searchBarLayout and singleServiceShimmerLayout are
   * both LinearLayout, so swapping them would still compile.
   */
  private SearchsdkFragmentSavedCardsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout searchBarLayout,
      @NonNull EditText searchBox, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull LinearLayout singleServiceShimmerLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchBarLayout = searchBarLayout;
    this.searchBox = searchBox;
    this.shimmerViewContainer = shimmerViewContainer;
    this.singleServiceShimmerLayout = singleServiceShimmerLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkFragmentSavedCardsBinding bind(@NonNull View view) {
    // Looks up each required child view; the first missing one ends the block and its ID is reported.
    int id;
    missingId: {
      // For example, if search_box and swipeRefreshLayout were both absent, bind would stop at
      // search_box, the third of six checks, and report only it.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_bar_layout;
      LinearLayout searchBarLayout = ViewBindings.findChildViewById(view, id);
      if (searchBarLayout == null) {
        break missingId;
      }

      id = R.id.search_box;
      // The type comes from the variable, so a view with this ID that is not an EditText throws
      // ClassCastException here, not the missing-view error.
      EditText searchBox = ViewBindings.findChildViewById(view, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(view, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.single_service_shimmer_layout;
      LinearLayout singleServiceShimmerLayout = ViewBindings.findChildViewById(view, id);
      if (singleServiceShimmerLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(view, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // All six children were found; the root must still be a FrameLayout or this cast throws
      // ClassCastException.
      return new SearchsdkFragmentSavedCardsBinding((FrameLayout) view, recyclerView,
          searchBarLayout, searchBox, shimmerViewContainer, singleServiceShimmerLayout,
          swipeRefreshLayout);
    }
    // id holds the ID assigned just before the failing lookup, and getResourceName turns it into a
    // readable name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchsdkFragmentSavedCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkFragmentSavedCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater apply its layout params, and
    // the explicit add below means the view is attached at most once.
    View rootView = inflater.inflate(R.layout.searchsdk_fragment_saved_cards, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }
}
