package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.tabs.TabLayout;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSImageView;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;

import views.CellFormat;

/**
 * Typed holder for the views of the searchsdk_activity_search_master_pane layout. Instances come
 * only from bind, which checks every field, so each field is non-null for the object's whole life
 * and refers to a view inside the bound root.
 */
public final class SearchsdkActivitySearchMasterPaneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolBar;

  @NonNull
  public final ZOSTextView contactName;

  @NonNull
  public final FrameLayout contactsLayout;

  @NonNull
  public final ImageButton filterIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final ImageView mikeButton;

  @NonNull
  public final ImageButton newSearchIcon;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final CoordinatorLayout resultFragmentLayout;

  @NonNull
  public final ImageButton saveSearch;

  @NonNull
  public final CardView searchBar;

  @NonNull
  public final LinearLayout searchBarLayout;

  @NonNull
  public final ZOSTextView searchHint;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView selectedUser;

  @NonNull
  public final ZOSImageView selectedUserCloseButton;

  @NonNull
  public final ImageButton settingsIcon;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ZOSToolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only bind calls this. Several parameters share a type (ImageView, ImageButton, LinearLayout),
   * so swapping two arguments in that call still compiles but wires fields to the wrong views.
   * Keep the call in field order.
   */
  private SearchsdkActivitySearchMasterPaneBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView backButton, @NonNull ImageView backIcon,
      @NonNull BottomAppBar bottomAppBar, @NonNull CollapsingToolbarLayout collapsingToolBar,
      @NonNull ZOSTextView contactName, @NonNull FrameLayout contactsLayout,
      @NonNull ImageButton filterIcon, @NonNull LinearLayout contentLayout,
      @NonNull ImageView loadingImage, @NonNull LinearLayout messageLayout,
      @NonNull ImageView mikeButton, @NonNull ImageButton newSearchIcon,
      @NonNull LinearLayout progressBarLayout, @NonNull CoordinatorLayout resultFragmentLayout,
      @NonNull ImageButton saveSearch, @NonNull CardView searchBar,
      @NonNull LinearLayout searchBarLayout, @NonNull ZOSTextView searchHint,
      @NonNull ImageView searchIcon, @NonNull ImageView selectedUser,
      @NonNull ZOSImageView selectedUserCloseButton, @NonNull ImageButton settingsIcon,
      @NonNull TabLayout tablayout, @NonNull ZOSToolbar toolbar, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backButton = backButton;
    this.backIcon = backIcon;
    this.bottomAppBar = bottomAppBar;
    this.collapsingToolBar = collapsingToolBar;
    this.contactName = contactName;
    this.contactsLayout = contactsLayout;
    this.filterIcon = filterIcon;
    this.contentLayout = contentLayout;
    this.loadingImage = loadingImage;
    this.messageLayout = messageLayout;
    this.mikeButton = mikeButton;
    this.newSearchIcon = newSearchIcon;
    this.progressBarLayout = progressBarLayout;
    this.resultFragmentLayout = resultFragmentLayout;
    this.saveSearch = saveSearch;
    this.searchBar = searchBar;
    this.searchBarLayout = searchBarLayout;
    this.searchHint = searchHint;
    this.searchIcon = searchIcon;
    this.selectedUser = selectedUser;
    this.selectedUserCloseButton = selectedUserCloseButton;
    this.settingsIcon = settingsIcon;
    this.tablayout = tablayout;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Same object as getRootLayout(); the interface only promises a View.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout_* attributes from the
   * XML are not turned into layout params.
   */
  @NonNull
  public static SearchsdkActivitySearchMasterPaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkActivitySearchMasterPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can build layout params, and attaching is left to the next
    // step. Inflating with attach set would return the parent instead of the layout root.
    View root = inflater.inflate(R.layout.searchsdk_activity_search_master_pane, parent, false);
    // parent must be non-null when attachToParent is true, or this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in the fixed order below and stops at the first one
   * missing, so only that id is reported. A view found under an id but of another class fails the
   * cast with ClassCastException instead, as does a root that is not a LinearLayout.
   */
  @NonNull
  public static SearchsdkActivitySearchMasterPaneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    // Every null check breaks out of this block, skipping the return and landing on the throw with
    // id still holding the failed lookup.
    missingId: {
      id = R.ViewId.appbar;
      AppBarLayout appbar = (AppBarLayout) CellFormat.findView(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.ViewId.back_button;
      ImageView backButton = (ImageView) CellFormat.findView(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.ViewId.back_icon;
      ImageView backIcon = (ImageView) CellFormat.findView(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.ViewId.bottomAppBar;
      BottomAppBar bottomAppBar = (BottomAppBar) CellFormat.findView(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.ViewId.collapsing_tool_bar;
      CollapsingToolbarLayout collapsingToolBar =
          (CollapsingToolbarLayout) CellFormat.findView(rootView, id);
      if (collapsingToolBar == null) {
        break missingId;
      }

      id = R.ViewId.contact_name;
      ZOSTextView contactName = (ZOSTextView) CellFormat.findView(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.ViewId.contacts_layout;
      FrameLayout contactsLayout = (FrameLayout) CellFormat.findView(rootView, id);
      if (contactsLayout == null) {
        break missingId;
      }

      id = R.ViewId.filter_icon;
      ImageButton filterIcon = (ImageButton) CellFormat.findView(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      // The content layout is the root itself, not a child lookup, so id is left as is and this
      // field is the same object as getRootLayout().
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.ViewId.loading_image;
      ImageView loadingImage = (ImageView) CellFormat.findView(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.ViewId.message_layout;
      LinearLayout messageLayout = (LinearLayout) CellFormat.findView(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.ViewId.mike_button;
      ImageView mikeButton = (ImageView) CellFormat.findView(rootView, id);
      if (mikeButton == null) {
        break missingId;
      }

      id = R.ViewId.new_search_icon;
      ImageButton newSearchIcon = (ImageButton) CellFormat.findView(rootView, id);
      if (newSearchIcon == null) {
        break missingId;
      }

      id = R.ViewId.progress_bar_layout;
      LinearLayout progressBarLayout = (LinearLayout) CellFormat.findView(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.ViewId.result_fragment_layout;
      CoordinatorLayout resultFragmentLayout =
          (CoordinatorLayout) CellFormat.findView(rootView, id);
      if (resultFragmentLayout == null) {
        break missingId;
      }

      id = R.ViewId.save_search;
      ImageButton saveSearch = (ImageButton) CellFormat.findView(rootView, id);
      if (saveSearch == null) {
        break missingId;
      }

      id = R.ViewId.searchBar;
      CardView searchBar = (CardView) CellFormat.findView(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.ViewId.search_bar_layout;
      LinearLayout searchBarLayout = (LinearLayout) CellFormat.findView(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }

      id = R.ViewId.search_hint;
      ZOSTextView searchHint = (ZOSTextView) CellFormat.findView(rootView, id);
      if (searchHint == null) {
        break missingId;
      }

      id = R.ViewId.search_icon;
      ImageView searchIcon = (ImageView) CellFormat.findView(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.ViewId.selected_user;
      ImageView selectedUser = (ImageView) CellFormat.findView(rootView, id);
      if (selectedUser == null) {
        break missingId;
      }

      id = R.ViewId.selected_user_close_button;
      ZOSImageView selectedUserCloseButton = (ZOSImageView) CellFormat.findView(rootView, id);
      if (selectedUserCloseButton == null) {
        break missingId;
      }

      id = R.ViewId.settings_icon;
      ImageButton settingsIcon = (ImageButton) CellFormat.findView(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.ViewId.tablayout;
      TabLayout tablayout = (TabLayout) CellFormat.findView(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.ViewId.toolbar;
      ZOSToolbar toolbar = (ZOSToolbar) CellFormat.findView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.ViewId.viewpager;
      ViewPager viewpager = (ViewPager) CellFormat.findView(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new SearchsdkActivitySearchMasterPaneBinding((LinearLayout) rootView, appbar,
          backButton, backIcon, bottomAppBar, collapsingToolBar, contactName, contactsLayout,
          filterIcon, contentLayout, loadingImage, messageLayout, mikeButton, newSearchIcon,
          progressBarLayout, resultFragmentLayout, saveSearch, searchBar, searchBarLayout,
          searchHint, searchIcon, selectedUser, selectedUserCloseButton, settingsIcon, tablayout,
          toolbar, viewpager);
    }
    // getResourceName gives the full "package:id/entry" form, for example ending in
    // ":id/back_icon" when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
