/*
 * Gives the searchsdk_bottom_action_dialog_workdrive layout a typed handle on each of its eleven
 * child views, from the list and back button to four thumbnail slots and a shimmer container. Both
 * inflate overloads build the view tree from the layout resource and hand its root to bind. bind
 * looks each child up by ID in order and builds the object only once every lookup has found a
 * view. A missing child ends the chain, and its resource name is reported through a
 * NullPointerException; getRoot returns the root, which must be a LinearLayout.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so bind is the only way to get an instance, and all twelve view
 * references stay fixed after that.
 */
public final class SearchsdkBottomActionDialogWorkdriveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView attendeesRecyclerView;

  /**
   * bind casts the view with ID back_button to ImageView, so if the layout declares another type
   * there, bind throws ClassCastException.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ZOSTextView dialogButton;

  @NonNull
  public final ZOSTextView dialogTitle;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ImageView thumbnail1;

  @NonNull
  public final ImageView thumbnail2;

  @NonNull
  public final ImageView thumbnail3;

  @NonNull
  public final ImageView thumbnail4;

  private SearchsdkBottomActionDialogWorkdriveBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView attendeesRecyclerView, @NonNull ImageView backButton,
      @NonNull ZOSTextView dialogButton, @NonNull ZOSTextView dialogTitle,
      @NonNull TextView errorMessage, @NonNull ProgressBar progressBar,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull ImageView thumbnail1,
      @NonNull ImageView thumbnail2, @NonNull ImageView thumbnail3, @NonNull ImageView thumbnail4) {
    this.rootView = rootView;
    this.attendeesRecyclerView = attendeesRecyclerView;
    this.backButton = backButton;
    this.dialogButton = dialogButton;
    this.dialogTitle = dialogTitle;
    this.errorMessage = errorMessage;
    this.progressBar = progressBar;
    this.shimmerViewContainer = shimmerViewContainer;
    this.thumbnail1 = thumbnail1;
    this.thumbnail2 = thumbnail2;
    this.thumbnail3 = thumbnail3;
    this.thumbnail4 = thumbnail4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkBottomActionDialogWorkdriveBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached anywhere and its layout attributes
    // have no parent group to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkBottomActionDialogWorkdriveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent;
    // attaching, when asked, is the separate addView call.
    View root = inflater.inflate(R.layout.searchsdk_bottom_action_dialog_workdrive, parent, false);
    // parent must not be null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkBottomActionDialogWorkdriveBinding bind(@NonNull View rootView) {
    // Records the ID being looked up so that after a break it still names the missing view.
    int id;
    // This block ends in a return, so control only reaches the code after it through a break.
    missingId: {
      id = R.id.attendees_recycler_view;
      RecyclerView attendeesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (attendeesRecyclerView == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.dialog_button;
      ZOSTextView dialogButton = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      ZOSTextView dialogTitle = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      // With the first six lookups successful but no shimmer_view_container, id holds that ID on
      // the break and the four thumbnails are never searched for.
      ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.thumbnail1;
      ImageView thumbnail1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail1 == null) {
        break missingId;
      }

      id = R.id.thumbnail2;
      ImageView thumbnail2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail2 == null) {
        break missingId;
      }

      id = R.id.thumbnail3;
      ImageView thumbnail3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail3 == null) {
        break missingId;
      }

      id = R.id.thumbnail4;
      ImageView thumbnail4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail4 == null) {
        break missingId;
      }

      // Casting needs the root to be a LinearLayout; another root type fails with
      // ClassCastException rather than the missing-view message.
      return new SearchsdkBottomActionDialogWorkdriveBinding((LinearLayout) rootView,
          attendeesRecyclerView, backButton, dialogButton, dialogTitle, errorMessage, progressBar,
          shimmerViewContainer, thumbnail1, thumbnail2, thumbnail3, thumbnail4);
    }
    // Resolves the last attempted ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
