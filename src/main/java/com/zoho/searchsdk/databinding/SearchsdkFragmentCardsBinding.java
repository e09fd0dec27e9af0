/*
 * Binds the cards layout, a RelativeLayout root with an app bar, a toolbar, a search box with
 * clear and cancel controls, tabs, a ViewPager and loading and message areas. inflate builds the
 * tree from R.layout.searchsdk_fragment_cards and passes its root to bind. bind fetches sixteen
 * children one after another and builds the binding only when none is missing. Callers therefore
 * get either a fully populated object or a NullPointerException naming the first absent child in
 * the lookup order.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSImageView;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkFragmentCardsBinding implements ViewBinding {
  /**
   * The layout's root view; getRoot() returns it and it is never searched for among the children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ZOSTextView cancelButton;

  @NonNull
  public final ImageView clearButton;

  /**
   * Looked up under the id coordinatorLayout, which is camelCase unlike most ids here; a rename in
   * the layout must match R.id.coordinatorLayout exactly.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final LinearLayout progressBarLayout;

  /**
   * Looked up under the camelCase id searchBar, not search_bar, which stays separate from the
   * search_bar_layout id used for searchBarLayout.
   */
  @NonNull
  public final CardView searchBar;

  @NonNull
  public final RelativeLayout searchBarLayout;

  @NonNull
  public final EditText searchBox;

  @NonNull
  public final ZOSImageView searchIcon;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ZOSToolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarParent;

  @NonNull
  public final ViewPager viewpager;

  private SearchsdkFragmentCardsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ZOSTextView cancelButton,
      @NonNull ImageView clearButton, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView loadingImage, @NonNull LinearLayout messageLayout,
      @NonNull LinearLayout progressBarLayout, @NonNull CardView searchBar,
      @NonNull RelativeLayout searchBarLayout, @NonNull EditText searchBox,
      @NonNull ZOSImageView searchIcon, @NonNull RelativeLayout searchLayout,
      @NonNull TabLayout tablayout, @NonNull ZOSToolbar toolbar,
      @NonNull RelativeLayout toolbarParent, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.cancelButton = cancelButton;
    this.clearButton = clearButton;
    this.coordinatorLayout = coordinatorLayout;
    this.loadingImage = loadingImage;
    this.messageLayout = messageLayout;
    this.progressBarLayout = progressBarLayout;
    this.searchBar = searchBar;
    this.searchBarLayout = searchBarLayout;
    this.searchBox = searchBox;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.tablayout = tablayout;
    this.toolbar = toolbar;
    this.toolbarParent = toolbarParent;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkFragmentCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's XML layout_* attributes are dropped because the inflater
    // has no container to resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkFragmentCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to produce fitting LayoutParams. Attachment is handled separately,
    // so the value returned is always the layout's own root.
    View root = inflater.inflate(R.layout.searchsdk_fragment_cards, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkFragmentCardsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups follow the order of the fields. Each null check breaks out with id naming the failed
    // lookup, and the block's final return means the exception code runs only after a break.
    missingId: {
      id = R.id.appbar;
      // Each cast assumes the layout gives this id the matching class; a different class throws
      // ClassCastException instead of the missing-view exception.
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ZOSTextView cancelButton = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageView clearButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout =
          (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.loading_image;
      ImageView loadingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      LinearLayout progressBarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      // CardView is an androidx class, so the layout must use the androidx CardView for this cast
      // to succeed.
      id = R.id.searchBar;
      CardView searchBar = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_bar_layout;
      RelativeLayout searchBarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }

      id = R.id.search_box;
      EditText searchBox = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ZOSImageView searchIcon = (ZOSImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RelativeLayout searchLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ZOSToolbar toolbar = (ZOSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_parent;
      RelativeLayout toolbarParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarParent == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The ViewPager is the last lookup. A layout missing it fails only after all fifteen earlier
      // children were found.
      ViewPager viewpager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Casting the root requires the layout's root to be a RelativeLayout, even when all sixteen
      // children are present.
      return new SearchsdkFragmentCardsBinding((RelativeLayout) rootView, appbar, cancelButton,
          clearButton, coordinatorLayout, loadingImage, messageLayout, progressBarLayout,
          searchBar, searchBarLayout, searchBox, searchIcon, searchLayout, tablayout, toolbar,
          toolbarParent, viewpager);
    }
    // Example: if appbar and cancel_button are present but clear_button is absent, id holds
    // R.id.clear_button, so the message names clear_button and the other thirteen ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
