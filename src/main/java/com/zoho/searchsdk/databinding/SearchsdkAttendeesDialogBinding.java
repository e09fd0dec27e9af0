/*
 * Wires up the views of the searchsdk_attendees_dialog layout, a LinearLayout root. The dialog has
 * a title, cancel and done actions, a search row with an edit text, a clear button and an icon, an
 * add-email action, an attendee RecyclerView, a message area, and a progress area with a loading
 * image. inflate builds the tree and calls bind. bind resolves fourteen children by id in a fixed
 * order and exposes the root a second time as fragmentHistoryMenuBottom. If any child is missing,
 * bind throws, so every public field is non-null once a binding exists.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSImageView;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkAttendeesDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZOSTextView addEmailButton;

  @NonNull
  public final RecyclerView attendeesRecyclerView;

  @NonNull
  public final ZOSImageView clearButton;

  @NonNull
  public final ZOSTextView dialogCancel;

  @NonNull
  public final ZOSTextView dialogDone;

  @NonNull
  public final ZOSTextView dialogTitle;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout fragmentHistoryMenuBottom;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final ZOSTextView message;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final ImageView moreInfo;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Only bind calls this constructor, after each looked-up view has passed its null check. All
   * fields are final, so they keep the views found at bind time even if the tree changes later.
   */
  private SearchsdkAttendeesDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ZOSTextView addEmailButton, @NonNull RecyclerView attendeesRecyclerView,
      @NonNull ZOSImageView clearButton, @NonNull ZOSTextView dialogCancel,
      @NonNull ZOSTextView dialogDone, @NonNull ZOSTextView dialogTitle, @NonNull EditText editText,
      @NonNull LinearLayout fragmentHistoryMenuBottom, @NonNull ImageView loadingImage,
      @NonNull ZOSTextView message, @NonNull LinearLayout messageLayout,
      @NonNull ImageView moreInfo, @NonNull LinearLayout progressBarLayout,
      @NonNull ImageView searchIcon, @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.addEmailButton = addEmailButton;
    this.attendeesRecyclerView = attendeesRecyclerView;
    this.clearButton = clearButton;
    this.dialogCancel = dialogCancel;
    this.dialogDone = dialogDone;
    this.dialogTitle = dialogTitle;
    this.editText = editText;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.loadingImage = loadingImage;
    this.message = message;
    this.messageLayout = messageLayout;
    this.moreInfo = moreInfo;
    this.progressBarLayout = progressBarLayout;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkAttendeesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the root without a parent or attachment. Callers that need container
    // layout params must use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkAttendeesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here. The code adds the root itself when
    // attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.searchsdk_attendees_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkAttendeesDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each id is set before its lookup so that a break carries the right id to the error
      // message. Reordering these blocks changes which id is reported when several are absent.
      id = R.id.add_email_button;
      ZOSTextView addEmailButton = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (addEmailButton == null) {
        break missingId;
      }

      id = R.id.attendees_recycler_view;
      // The lookup result is a plain view cast to RecyclerView, so a view with this id but a
      // different type throws ClassCastException here.
      RecyclerView attendeesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (attendeesRecyclerView == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ZOSImageView clearButton = (ZOSImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      ZOSTextView dialogCancel = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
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

      // This is the root itself, so the field is the same object getRoot returns and needs no
      // check. id still holds R.id.edit_text at this point, but it is reassigned before the next
      // possible break.
      LinearLayout fragmentHistoryMenuBottom = (LinearLayout) rootView;

      id = R.id.loading_image;
      ImageView loadingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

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

      id = R.id.more_info;
      ImageView moreInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      LinearLayout progressBarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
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

      // This line is reached only when all fourteen lookups succeed. The root is passed both as
      // rootView and as fragmentHistoryMenuBottom.
      return new SearchsdkAttendeesDialogBinding((LinearLayout) rootView, addEmailButton,
          attendeesRecyclerView, clearButton, dialogCancel, dialogDone, dialogTitle, editText,
          fragmentHistoryMenuBottom, loadingImage, message, messageLayout, moreInfo,
          progressBarLayout, searchIcon, searchLayout);
    }
    // Example: if progress_bar_layout is missing, the lookups through more_info succeed, id holds
    // R.id.progress_bar_layout, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
