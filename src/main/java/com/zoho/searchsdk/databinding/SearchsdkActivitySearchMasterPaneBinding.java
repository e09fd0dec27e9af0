/*
 * Wraps the master search pane layout so callers get typed, non-null references to its twenty-six
 * public views instead of repeated findViewById calls. Instances come only from bind, either
 * directly on an already inflated view or through inflate, which inflates the layout resource and
 * then binds the result. bind looks up twenty-five ids in a fixed order and fails on the first one
 * it cannot find, so a binding that is returned never holds a null field. The root LinearLayout is
 * held twice, privately as rootView and publicly as contentLayout, since bind takes contentLayout
 * straight from the root instead of searching for it.
 */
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

import androidx.viewbinding.ViewBindings;

public final class SearchsdkActivitySearchMasterPaneBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reached through getRoot and getRootLayout; it is the same object as
   * the public contentLayout field.
   */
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
   * Private so that bind is the only way to build a binding; it receives views that bind has
   * already checked for null and stores them in final fields, so each field keeps pointing at the
   * same view for the life of the binding.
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

  /**
   * Meets the ViewBinding contract by returning the root as a plain View; getRootLayout returns
   * the same object typed as LinearLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build layout params from, so the root's
   * layout_width and layout_height attributes are not applied as params.
   */
  @NonNull
  public static SearchsdkActivitySearchMasterPaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used only so the inflater can build layout params for the root that
   * suit that parent; attaching is done separately below. Passing attachToParent as true requires
   * a non-null parent, because parent.addView is then called on it.
   */
  @NonNull
  public static SearchsdkActivitySearchMasterPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is hard-coded to false so the inflater returns the layout's own root rather than
    // the parent, which is the view bind needs to cast and search.
    View root = inflater.inflate(R.layout.searchsdk_activity_search_master_pane, parent, false);
    // Adding the view after inflation has the same visible effect as letting the inflater attach
    // it, while root still refers to the new layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree matches this layout, not only one made by inflate. rootView must
   * be a LinearLayout, because it is cast to one for contentLayout and for the root field; each
   * looked-up view is also cast to its field type, so an id bound to a different widget class
   * throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static SearchsdkActivitySearchMasterPaneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    // The labelled block serves as a forward jump: a failed lookup breaks out to the error path
    // below with id still holding the failing entry, and only a full pass reaches the return
    // inside. Lookups run in field order, so if both appbar and viewpager are missing, only appbar
    // is reported.
    missingId: {
      id = R.id.appbar;
      // A null result means no view with this id exists under rootView; the same check-and-break
      // pattern repeats for every lookup below.
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = (BottomAppBar) ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.collapsing_tool_bar;
      CollapsingToolbarLayout collapsingToolBar =
          (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolBar == null) {
        break missingId;
      }

      id = R.id.contact_name;
      ZOSTextView contactName = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contacts_layout;
      FrameLayout contactsLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contactsLayout == null) {
        break missingId;
      }

      id = R.id.filter_icon;
      ImageButton filterIcon = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      // contentLayout is the root view itself, so it needs no lookup and no null check, and id
      // keeps the last looked-up value.
      LinearLayout contentLayout = (LinearLayout) rootView;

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

      id = R.id.mike_button;
      ImageView mikeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mikeButton == null) {
        break missingId;
      }

      id = R.id.new_search_icon;
      ImageButton newSearchIcon = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (newSearchIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      LinearLayout progressBarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.result_fragment_layout;
      CoordinatorLayout resultFragmentLayout =
          (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (resultFragmentLayout == null) {
        break missingId;
      }

      id = R.id.save_search;
      ImageButton saveSearch = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (saveSearch == null) {
        break missingId;
      }

      id = R.id.searchBar;
      CardView searchBar = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_bar_layout;
      LinearLayout searchBarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }

      id = R.id.search_hint;
      ZOSTextView searchHint = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (searchHint == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.selected_user;
      ImageView selectedUser = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectedUser == null) {
        break missingId;
      }

      id = R.id.selected_user_close_button;
      // The custom view types ZOSImageView, ZOSTextView and ZOSToolbar are cast as well, so the
      // layout must declare those classes for these ids.
      ZOSImageView selectedUserCloseButton = (ZOSImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectedUserCloseButton == null) {
        break missingId;
      }

      id = R.id.settings_icon;
      ImageButton settingsIcon = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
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

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups have succeeded; the root is passed both as the
      // private root and, through contentLayout, as a public field.
      return new SearchsdkActivitySearchMasterPaneBinding((LinearLayout) rootView, appbar,
          backButton, backIcon, bottomAppBar, collapsingToolBar, contactName, contactsLayout,
          filterIcon, contentLayout, loadingImage, messageLayout, mikeButton, newSearchIcon,
          progressBarLayout, resultFragmentLayout, saveSearch, searchBar, searchBarLayout,
          searchHint, searchIcon, selectedUser, selectedUserCloseButton, settingsIcon, tablayout,
          toolbar, viewpager);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, so
    // when only viewpager is missing the message ends in id/viewpager instead of showing a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException and no partial binding is returned, so callers
    // that want to catch a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
