/*
 * Binds the search suggestion bar layout, giving callers typed access to eighteen views under its
 * LinearLayout root. These include the query edit box, the back, clear and mike buttons, the hlist
 * RecyclerView, a ScrollView and the selected-user and selected-service images. Both inflate
 * overloads end in bind, which resolves every child by id in the order the fields are declared. It
 * builds the binding only when all are present. If a layout change drops or renames any of these
 * ids, bind throws at runtime instead of leaving a null field.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSEditText;
import com.zoho.searchsdk.view.ZOSImageView;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkSuggestionBarBinding implements ViewBinding {
  /**
   * Held privately and returned only through getRoot(). None of the eighteen public fields points
   * at the root, since each is found by lookup below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout applicationLinearLayout;

  @NonNull
  public final ZOSTextView applicationTitle;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ZOSTextView contactName;

  @NonNull
  public final FrameLayout contactsLayout;

  @NonNull
  public final ZOSEditText editQueryBox;

  @NonNull
  public final ZOSImageView filter;

  @NonNull
  public final RecyclerView hlist;

  @NonNull
  public final ImageView mikeButton;

  @NonNull
  public final LinearLayout queryBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout searchBarLayoutSuggestion;

  @NonNull
  public final ZOSImageView selectedService;

  @NonNull
  public final ImageView selectedUser;

  @NonNull
  public final ZOSImageView selectedUserClose;

  @NonNull
  public final LinearLayout suggestion;

  @NonNull
  public final ZOSTextView viewFeedsButton;

  /**
   * Private, so bind is the only way to build an instance, and every field has therefore passed
   * its null check. The parameter order must match the call at the end of bind. Several neighbours
   * share a type, such as backButton and clearButton, so a swap would still compile.
   */
  private SearchsdkSuggestionBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout applicationLinearLayout, @NonNull ZOSTextView applicationTitle,
      @NonNull ImageView backButton, @NonNull ImageView clearButton,
      @NonNull ZOSTextView contactName, @NonNull FrameLayout contactsLayout,
      @NonNull ZOSEditText editQueryBox, @NonNull ZOSImageView filter, @NonNull RecyclerView hlist,
      @NonNull ImageView mikeButton, @NonNull LinearLayout queryBar, @NonNull ScrollView scrollView,
      @NonNull LinearLayout searchBarLayoutSuggestion, @NonNull ZOSImageView selectedService,
      @NonNull ImageView selectedUser, @NonNull ZOSImageView selectedUserClose,
      @NonNull LinearLayout suggestion, @NonNull ZOSTextView viewFeedsButton) {
    this.rootView = rootView;
    this.applicationLinearLayout = applicationLinearLayout;
    this.applicationTitle = applicationTitle;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.contactName = contactName;
    this.contactsLayout = contactsLayout;
    this.editQueryBox = editQueryBox;
    this.filter = filter;
    this.hlist = hlist;
    this.mikeButton = mikeButton;
    this.queryBar = queryBar;
    this.scrollView = scrollView;
    this.searchBarLayoutSuggestion = searchBarLayoutSuggestion;
    this.selectedService = selectedService;
    this.selectedUser = selectedUser;
    this.selectedUserClose = selectedUserClose;
    this.suggestion = suggestion;
    this.viewFeedsButton = viewFeedsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkSuggestionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkSuggestionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left off so the inflater returns the layout's own root for bind. parent is still
    // used for layout params, and with attachToParent true it must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.searchsdk_suggestion_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkSuggestionBarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so when a break fires id holds exactly the view
      // that failed. For example, a layout lacking both hlist and query_bar reports hlist, because
      // hlist is checked first and the block is left at once.
      id = R.id.application_linear_layout;
      LinearLayout applicationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (applicationLinearLayout == null) {
        break missingId;
      }

      id = R.id.application_title;
      ZOSTextView applicationTitle = ViewBindings.findChildViewById(rootView, id);
      if (applicationTitle == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.contact_name;
      ZOSTextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contacts_layout;
      FrameLayout contactsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactsLayout == null) {
        break missingId;
      }

      id = R.id.edit_query_box;
      // findChildViewById returns the view cast to the declared type. A view with this id but an
      // unrelated class therefore fails here with ClassCastException rather than being reported as
      // missing.
      ZOSEditText editQueryBox = ViewBindings.findChildViewById(rootView, id);
      if (editQueryBox == null) {
        break missingId;
      }

      id = R.id.filter;
      ZOSImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.hlist;
      RecyclerView hlist = ViewBindings.findChildViewById(rootView, id);
      if (hlist == null) {
        break missingId;
      }

      id = R.id.mike_button;
      ImageView mikeButton = ViewBindings.findChildViewById(rootView, id);
      if (mikeButton == null) {
        break missingId;
      }

      id = R.id.query_bar;
      LinearLayout queryBar = ViewBindings.findChildViewById(rootView, id);
      if (queryBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_bar_layout_suggestion;
      LinearLayout searchBarLayoutSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayoutSuggestion == null) {
        break missingId;
      }

      id = R.id.selected_service;
      ZOSImageView selectedService = ViewBindings.findChildViewById(rootView, id);
      if (selectedService == null) {
        break missingId;
      }

      id = R.id.selected_user;
      ImageView selectedUser = ViewBindings.findChildViewById(rootView, id);
      if (selectedUser == null) {
        break missingId;
      }

      id = R.id.selected_user_close;
      ZOSImageView selectedUserClose = ViewBindings.findChildViewById(rootView, id);
      if (selectedUserClose == null) {
        break missingId;
      }

      id = R.id.suggestion;
      LinearLayout suggestion = ViewBindings.findChildViewById(rootView, id);
      if (suggestion == null) {
        break missingId;
      }

      id = R.id.view_feeds_button;
      ZOSTextView viewFeedsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedsButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups. A layout whose root is
      // another type fails with ClassCastException rather than the missing-view exception.
      return new SearchsdkSuggestionBarBinding((LinearLayout) rootView, applicationLinearLayout,
          applicationTitle, backButton, clearButton, contactName, contactsLayout, editQueryBox,
          filter, hlist, mikeButton, queryBar, scrollView, searchBarLayoutSuggestion,
          selectedService, selectedUser, selectedUserClose, suggestion, viewFeedsButton);
    }
    // Runs only when a break left the block. getResourceName resolves the id to its full resource
    // name, and it can itself throw Resources.NotFoundException if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
