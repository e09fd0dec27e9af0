/*
 * Gives typed references to the root LinearLayout of the searchsdk_people_call_out layout and its
 * child views, including a toolbar, text views, image views and a progress bar. Both inflate
 * overloads build the tree and call bind, which resolves eighteen children by id in a fixed order
 * and reuses the root itself as coordinatorLayout. If any child is absent, bind throws a
 * NullPointerException naming the first missing id. Otherwise the private constructor stores every
 * reference and callers read the public final fields.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSImageView;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

/**
 * Only bind creates instances, so every field has been found before construction.
 */
public final class SearchsdkPeopleCallOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * Holds the same object as rootView, so getRoot and this field are two names for one view.
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final ZOSTextView designation;

  @NonNull
  public final LinearLayout detailLayout;

  /**
   * Plain ImageView, as is loadingImage, whereas sendMail, startCall and startChat must be
   * ZOSImageView in the layout for the casts in bind to succeed.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final ZOSTextView name;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final ZOSTextView org;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final ZOSImageView sendMail;

  @NonNull
  public final ZOSTextView showAllButton;

  @NonNull
  public final ZOSImageView startCall;

  @NonNull
  public final ZOSImageView startChat;

  @NonNull
  public final RelativeLayout staticLayout;

  @NonNull
  public final ZOSTextView statusIn;

  @NonNull
  public final ZOSTextView team;

  @NonNull
  public final ZOSToolbar toolbar;

  /**
   * Arguments must arrive in this order. Many share a type, so a swap in the call at the end of
   * bind would compile yet bind the wrong views.
   */
  private SearchsdkPeopleCallOutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull LinearLayout coordinatorLayout,
      @NonNull ZOSTextView designation, @NonNull LinearLayout detailLayout, @NonNull ImageView image,
      @NonNull ImageView loadingImage, @NonNull ZOSTextView name,
      @NonNull RelativeLayout nameLayout, @NonNull ZOSTextView org,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressBarLayout,
      @NonNull ZOSImageView sendMail, @NonNull ZOSTextView showAllButton,
      @NonNull ZOSImageView startCall, @NonNull ZOSImageView startChat,
      @NonNull RelativeLayout staticLayout, @NonNull ZOSTextView statusIn,
      @NonNull ZOSTextView team, @NonNull ZOSToolbar toolbar) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.designation = designation;
    this.detailLayout = detailLayout;
    this.image = image;
    this.loadingImage = loadingImage;
    this.name = name;
    this.nameLayout = nameLayout;
    this.org = org;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.sendMail = sendMail;
    this.showAllButton = showAllButton;
    this.startCall = startCall;
    this.startChat = startChat;
    this.staticLayout = staticLayout;
    this.statusIn = statusIn;
    this.team = team;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root carries no container layout params and is left
   * detached.
   */
  @NonNull
  public static SearchsdkPeopleCallOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkPeopleCallOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so layout params come from parent, while attaching is left to
    // attachToParent. A true flag with a null parent throws from addView.
    View root = inflater.inflate(R.layout.searchsdk_people_call_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById looks only beneath rootView and would not match the root itself, so the
   * root's own reference is taken from rootView directly rather than by id.
   */
  @NonNull
  public static SearchsdkPeopleCallOutBinding bind(@NonNull View rootView) {
    // "id" always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Every failed lookup breaks to the throw below; the return is reached only when all eighteen
    // lookups succeed.
    missingId: {
      id = R.id.action_layout;
      LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      // The root view itself is the coordinator layout.
      LinearLayout coordinatorLayout = (LinearLayout) rootView;

      // The root has already been cast to LinearLayout by this point. A root of another type
      // therefore fails with ClassCastException right after the action_layout lookup, before
      // designation or any later id is checked.
      id = R.id.designation;
      ZOSTextView designation = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (designation == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      LinearLayout detailLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading_image;
      ImageView loadingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.name;
      ZOSTextView name = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_layout;
      RelativeLayout nameLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.org;
      ZOSTextView org = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (org == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      LinearLayout progressBarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      // Example: with every view through progress_bar present and progress_bar_layout absent, id
      // holds R.id.progress_bar_layout at this break. The eight remaining lookups are skipped, and
      // the message names progress_bar_layout.
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.send_mail;
      ZOSImageView sendMail = (ZOSImageView) ViewBindings.findChildViewById(rootView, id);
      if (sendMail == null) {
        break missingId;
      }

      id = R.id.show_all_button;
      ZOSTextView showAllButton = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (showAllButton == null) {
        break missingId;
      }

      id = R.id.start_call;
      ZOSImageView startCall = (ZOSImageView) ViewBindings.findChildViewById(rootView, id);
      if (startCall == null) {
        break missingId;
      }

      id = R.id.start_chat;
      ZOSImageView startChat = (ZOSImageView) ViewBindings.findChildViewById(rootView, id);
      if (startChat == null) {
        break missingId;
      }

      id = R.id.static_layout;
      RelativeLayout staticLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (staticLayout == null) {
        break missingId;
      }

      id = R.id.status_in;
      ZOSTextView statusIn = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusIn == null) {
        break missingId;
      }

      id = R.id.team;
      ZOSTextView team = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (team == null) {
        break missingId;
      }

      // toolbar is checked last, so a layout missing only the toolbar still runs all seventeen
      // earlier lookups before failing.
      id = R.id.toolbar;
      ZOSToolbar toolbar = (ZOSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, because the same cast already succeeded earlier
      // in bind.
      return new SearchsdkPeopleCallOutBinding((LinearLayout) rootView, actionLayout,
          coordinatorLayout, designation, detailLayout, image, loadingImage, name, nameLayout, org,
          progressBar, progressBarLayout, sendMail, showAllButton, startCall, startChat, staticLayout,
          statusIn, team, toolbar);
    }
    // getResourceName gives the id's full package:type/entry name for the message; only the first
    // missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
