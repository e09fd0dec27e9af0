/*
 * Binds a list-row layout rooted at a RelativeLayout, exposing seven child views plus the root
 * itself under a second name. inflate optionally adds the root to a parent and then calls bind.
 * bind looks up the children in order and stops at the first absent ID with a NullPointerException
 * that names it. The root is assigned to both rootView and rootLayout, so the two fields are the
 * same object.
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

/**
 * Only bind constructs instances, so each field is non-null once a binding exists.
 */
public final class SearchsdkHistoryItemBinding implements ViewBinding {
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

  /**
   * Same object as rootView, not a separate child, so changes to that view show through both
   * fields.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ZOSTextView queryText;

  @NonNull
  public final ImageView selectedUser;

  private SearchsdkHistoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ZOSTextView contactName, @NonNull FrameLayout contactsLayout,
      @NonNull ZOSImageView editQuery, @NonNull RelativeLayout historyClickableLayout,
      @NonNull ZOSImageView historyImage, @NonNull RelativeLayout rootLayout,
      @NonNull ZOSTextView queryText, @NonNull ImageView selectedUser) {
    this.rootView = rootView;
    this.contactName = contactName;
    this.contactsLayout = contactsLayout;
    this.editQuery = editQuery;
    this.historyClickableLayout = historyClickableLayout;
    this.historyImage = historyImage;
    this.rootLayout = rootLayout;
    this.queryText = queryText;
    this.selectedUser = selectedUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens through addView, so the method
    // still returns this row's root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.searchsdk_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, since it is cast both for rootLayout and for the
   * constructor; any other root type throws ClassCastException.
   */
  @NonNull
  public static SearchsdkHistoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that could not be found.
    int id;
    missingId: {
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

      id = R.id.edit_query;
      ZOSImageView editQuery = ViewBindings.findChildViewById(rootView, id);
      if (editQuery == null) {
        break missingId;
      }

      id = R.id.history_clickable_layout;
      RelativeLayout historyClickableLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyClickableLayout == null) {
        break missingId;
      }

      id = R.id.history_image;
      ZOSImageView historyImage = ViewBindings.findChildViewById(rootView, id);
      if (historyImage == null) {
        break missingId;
      }

      // Taken by cast instead of findChildViewById, which looks only at descendants and so could
      // not return the root; this step cannot fail and leaves id unchanged, so a later miss still
      // reports its own ID.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.query_text;
      ZOSTextView queryText = ViewBindings.findChildViewById(rootView, id);
      if (queryText == null) {
        break missingId;
      }

      id = R.id.selected_user;
      ImageView selectedUser = ViewBindings.findChildViewById(rootView, id);
      if (selectedUser == null) {
        break missingId;
      }

      // Example: if only selected_user is missing, the six earlier lookups pass, id becomes
      // R.id.selected_user, and the throw names it.
      return new SearchsdkHistoryItemBinding((RelativeLayout) rootView, contactName, contactsLayout,
          editQuery, historyClickableLayout, historyImage, rootLayout, queryText, selectedUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
