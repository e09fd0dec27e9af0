/*
 * Holds typed references to the views of the search history item layout, so callers need no
 * repeated id lookups. The inflate overloads build the layout and pass its root to bind. bind
 * finds each required child by id in a fixed order and builds the holder, and any absent child
 * ends binding with a NullPointerException naming that id. The root RelativeLayout serves both as
 * getRoot() and as historyItemLayout, so the two refer to the same view.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSImageView;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkSearchHistoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZOSTextView contactName;

  @NonNull
  public final FrameLayout contactsLayout;

  @NonNull
  public final ZOSImageView editQuery;

  @NonNull
  public final RelativeLayout historyClickableLayout;

  @NonNull
  public final ZOSImageView historyImage;

  @NonNull
  public final RelativeLayout historyItemLayout;

  @NonNull
  public final ZOSTextView queryText;

  @NonNull
  public final ImageView selectedUser;

  private SearchsdkSearchHistoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ZOSTextView contactName, @NonNull FrameLayout contactsLayout,
      @NonNull ZOSImageView editQuery, @NonNull RelativeLayout historyClickableLayout,
      @NonNull ZOSImageView historyImage, @NonNull RelativeLayout historyItemLayout,
      @NonNull ZOSTextView queryText, @NonNull ImageView selectedUser) {
    this.rootView = rootView;
    this.contactName = contactName;
    this.contactsLayout = contactsLayout;
    this.editQuery = editQuery;
    this.historyClickableLayout = historyClickableLayout;
    this.historyImage = historyImage;
    this.historyItemLayout = historyItemLayout;
    this.queryText = queryText;
    this.selectedUser = selectedUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkSearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkSearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent only supply layout params; attaching is done by addView below,
    // which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.searchsdk_search_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing child throws only once the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static SearchsdkSearchHistoryItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was looked up last.
    int id;
    // Each lookup sets id before searching, so leaving this block keeps id on the first missing
    // view; if contact_name and edit_query were both absent, the message would name contact_name
    // because it is checked first.
    missingId: {
      id = R.id.contact_name;
      // Searches the descendants of rootView; a view with this id but of another class fails the
      // cast with ClassCastException rather than the missing-view error.
      ZOSTextView contactName = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contacts_layout;
      FrameLayout contactsLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contactsLayout == null) {
        break missingId;
      }

      id = R.id.edit_query;
      ZOSImageView editQuery = (ZOSImageView) ViewBindings.findChildViewById(rootView, id);
      if (editQuery == null) {
        break missingId;
      }

      id = R.id.history_clickable_layout;
      RelativeLayout historyClickableLayout =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (historyClickableLayout == null) {
        break missingId;
      }

      id = R.id.history_image;
      ZOSImageView historyImage = (ZOSImageView) ViewBindings.findChildViewById(rootView, id);
      if (historyImage == null) {
        break missingId;
      }

      // The root itself is this view, so there is no lookup or null check; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout historyItemLayout = (RelativeLayout) rootView;

      id = R.id.query_text;
      ZOSTextView queryText = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (queryText == null) {
        break missingId;
      }

      id = R.id.selected_user;
      ImageView selectedUser = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectedUser == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new SearchsdkSearchHistoryItemBinding((RelativeLayout) rootView, contactName,
          contactsLayout, editQuery, historyClickableLayout, historyImage, historyItemLayout,
          queryText, selectedUser);
    }
    // Turns the numeric id into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
