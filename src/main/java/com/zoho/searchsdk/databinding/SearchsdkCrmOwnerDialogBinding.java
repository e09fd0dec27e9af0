/*
 * Holds typed references to the views of the searchsdk_crm_owner_dialog layout, so callers can
 * reach each view without doing their own id lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind finds each required child by id and throws an exception naming
 * the first id it cannot find; otherwise it passes all the views to the private constructor. After
 * that the instance only exposes its final view references and the root, and it keeps no other
 * state.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSImageView;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private; each field is set once there
 * and points into a single view tree.
 */
public final class SearchsdkCrmOwnerDialogBinding implements ViewBinding {
  /**
   * Outermost LinearLayout of the layout, returned by getRoot so the caller can attach or show the
   * whole tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZOSTextView addEmailButton;

  @NonNull
  public final ZOSImageView clearButton;

  @NonNull
  public final FrameLayout dataLayout;

  @NonNull
  public final ZOSTextView dialogCancel;

  @NonNull
  public final ZOSTextView dialogDone;

  @NonNull
  public final EditText editText;

  /**
   * Not looked up by id: bind assigns the cast root here, so this field and rootView are the same
   * LinearLayout object.
   */
  @NonNull
  public final LinearLayout fragmentHistoryMenuBottom;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final ZOSTextView message;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final LinearLayout notification;

  @NonNull
  public final CheckBox notifyCheckbox;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * The binding only holds this RecyclerView; nothing in this class sets an adapter or a layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView sheetRecyclerview;

  @NonNull
  public final ZOSTextView sheetTitle;

  /**
   * The layout must put the shimmer library's ShimmerFrameLayout at R.id.shimmer_view_container,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final LinearLayout singleServiceShimmerLayout;

  /**
   * Only stores views that bind has already checked for null. Many parameters share a type (five
   * ZOSTextView, seven LinearLayout), so a swapped argument in the call at the end of bind would
   * still compile but would wire the wrong views.
   */
  private SearchsdkCrmOwnerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ZOSTextView addEmailButton, @NonNull ZOSImageView clearButton,
      @NonNull FrameLayout dataLayout, @NonNull ZOSTextView dialogCancel,
      @NonNull ZOSTextView dialogDone, @NonNull EditText editText,
      @NonNull LinearLayout fragmentHistoryMenuBottom, @NonNull ImageView loadingImage,
      @NonNull ZOSTextView message, @NonNull LinearLayout messageLayout,
      @NonNull LinearLayout notification, @NonNull CheckBox notifyCheckbox,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressBarLayout,
      @NonNull ImageView searchIcon, @NonNull LinearLayout searchLayout,
      @NonNull RecyclerView sheetRecyclerview, @NonNull ZOSTextView sheetTitle,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull LinearLayout singleServiceShimmerLayout) {
    this.rootView = rootView;
    this.addEmailButton = addEmailButton;
    this.clearButton = clearButton;
    this.dataLayout = dataLayout;
    this.dialogCancel = dialogCancel;
    this.dialogDone = dialogDone;
    this.editText = editText;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.loadingImage = loadingImage;
    this.message = message;
    this.messageLayout = messageLayout;
    this.notification = notification;
    this.notifyCheckbox = notifyCheckbox;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.sheetRecyclerview = sheetRecyclerview;
    this.sheetTitle = sheetTitle;
    this.shimmerViewContainer = shimmerViewContainer;
    this.singleServiceShimmerLayout = singleServiceShimmerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Overrides ViewBinding.getRoot with the narrower LinearLayout type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static SearchsdkCrmOwnerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater turns none of the root's layout_ attributes into layout params
    // until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkCrmOwnerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and passes parent only so the inflater can build layout params
    // for the root. With attachToRoot true, inflate would return parent instead of the inflated
    // root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.searchsdk_crm_owner_dialog, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkCrmOwnerDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first view not
    // found, in the order below. Example: if edit_text is absent, the five lookups before it
    // succeed, id is R.id.edit_text, and the exception names that resource.
    missingId: {
      id = R.id.add_email_button;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has the id. A view of another class at that id makes this assignment throw
      // ClassCastException.
      ZOSTextView addEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (addEmailButton == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ZOSImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.data_layout;
      FrameLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      ZOSTextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_done;
      ZOSTextView dialogDone = ViewBindings.findChildViewById(rootView, id);
      if (dialogDone == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a LinearLayout fails here
      // with ClassCastException before the remaining lookups run.
      LinearLayout fragmentHistoryMenuBottom = (LinearLayout) rootView;

      id = R.id.loading_image;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.message;
      ZOSTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.notification;
      LinearLayout notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.notify_checkbox;
      CheckBox notifyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (notifyCheckbox == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      LinearLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.sheet_recyclerview;
      RecyclerView sheetRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (sheetRecyclerview == null) {
        break missingId;
      }

      id = R.id.sheet_title;
      ZOSTextView sheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (sheetTitle == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.single_service_shimmer_layout;
      LinearLayout singleServiceShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleServiceShimmerLayout == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The repeated root cast cannot fail here,
      // because the same cast already succeeded for fragmentHistoryMenuBottom.
      return new SearchsdkCrmOwnerDialogBinding((LinearLayout) rootView, addEmailButton,
          clearButton, dataLayout, dialogCancel, dialogDone, editText, fragmentHistoryMenuBottom,
          loadingImage, message, messageLayout, notification, notifyCheckbox, progressBar,
          progressBarLayout, searchIcon, searchLayout, sheetRecyclerview, sheetTitle,
          shimmerViewContainer, singleServiceShimmerLayout);
    }
    // getResourceName turns the stored int id into its full name, in the form package:id/name, so
    // the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partly filled binding means every @NonNull field of a
    // returned binding is set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
