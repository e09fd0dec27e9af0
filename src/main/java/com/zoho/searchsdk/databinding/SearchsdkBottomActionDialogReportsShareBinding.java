/*
 * Gives the reports-share bottom dialog layout a typed handle on each of its views, so callers
 * reach them through final fields instead of repeated lookups. Both inflate overloads build the
 * view tree from the layout resource and pass its root to bind. bind looks up each required child
 * by ID in a fixed order and builds the object only if every lookup finds a view. The first
 * missing child ends the chain, and its resource name goes into a NullPointerException. The root
 * view also serves as fragmentHistoryMenuBottom, so it must be a LinearLayout.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private, and every view reference is
 * fixed once built.
 */
public final class SearchsdkBottomActionDialogReportsShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZOSTextView addEmailButton;

  @NonNull
  public final RecyclerView attendeesRecyclerView;

  @NonNull
  public final ZOSTextView backButton;

  @NonNull
  public final ZOSTextView dialogDone;

  @NonNull
  public final ZOSTextView dialogTitle;

  @NonNull
  public final EditText editText;

  /**
   * Points at the root view itself, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout fragmentHistoryMenuBottom;

  @NonNull
  public final ZOSTextView message;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout searchLayout;

  private SearchsdkBottomActionDialogReportsShareBinding(@NonNull LinearLayout rootView,
      @NonNull ZOSTextView addEmailButton, @NonNull RecyclerView attendeesRecyclerView,
      @NonNull ZOSTextView backButton, @NonNull ZOSTextView dialogDone,
      @NonNull ZOSTextView dialogTitle, @NonNull EditText editText,
      @NonNull LinearLayout fragmentHistoryMenuBottom, @NonNull ZOSTextView message,
      @NonNull LinearLayout messageLayout, @NonNull ProgressBar progressBar,
      @NonNull ImageView searchIcon, @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.addEmailButton = addEmailButton;
    this.attendeesRecyclerView = attendeesRecyclerView;
    this.backButton = backButton;
    this.dialogDone = dialogDone;
    this.dialogTitle = dialogTitle;
    this.editText = editText;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.message = message;
    this.messageLayout = messageLayout;
    this.progressBar = progressBar;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkBottomActionDialogReportsShareBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkBottomActionDialogReportsShareBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, with parent used only for layout params; attaching is
    // left to addView below so that inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.searchsdk_bottom_action_dialog_reports_share, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkBottomActionDialogReportsShareBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Every path through this block either returns a binding or breaks out, so the code after it
    // runs only for a failed lookup.
    missingId: {
      id = R.id.add_email_button;
      ZOSTextView addEmailButton = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (addEmailButton == null) {
        break missingId;
      }

      id = R.id.attendees_recycler_view;
      // Lookups go in a fixed order: with add_email_button found but attendees_recycler_view
      // absent, id holds attendees_recycler_view when the break fires, and later views are never
      // checked.
      RecyclerView attendeesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (attendeesRecyclerView == null) {
        break missingId;
      }

      id = R.id.back_button;
      ZOSTextView backButton = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.dialog_done;
      ZOSTextView dialogDone = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogDone == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      ZOSTextView dialogTitle = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // No lookup is made for the root, so nothing can break here and id still holds edit_text's
      // ID.
      LinearLayout fragmentHistoryMenuBottom = (LinearLayout) rootView;

      id = R.id.message;
      ZOSTextView message = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; any other type throws
      // ClassCastException instead of the missing-view error.
      return new SearchsdkBottomActionDialogReportsShareBinding((LinearLayout) rootView,
          addEmailButton, attendeesRecyclerView, backButton, dialogDone, dialogTitle, editText,
          fragmentHistoryMenuBottom, message, messageLayout, progressBar, searchIcon, searchLayout);
    }
    // Turns the numeric ID into its resource name so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
