/*
 * Binds the banner, status, user-card and button views of the activity_auth_status layout to typed
 * final fields. inflate creates the tree and passes its root to bind, which looks up each child by
 * ID in field order and fills the private constructor. Every view is required except the five
 * guidelines, which may be absent and are then null. The first required view that is missing makes
 * bind throw a NullPointerException naming its resource. The fields are final, so a binding stays
 * tied to the tree it was built from.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zoho.zohoone.R;
import com.zoho.zohoone.views.CircularImageView;

public final class ActivityAuthStatusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as a plain View, so any view class carrying the app_banner ID satisfies the lookup.
   */
  @NonNull
  public final View appBanner;

  @NonNull
  public final MaterialButton bannerActionButton;

  @NonNull
  public final AppCompatTextView bannerDescription;

  @NonNull
  public final AppCompatImageView bannerIcon;

  @NonNull
  public final AppCompatTextView bannerTitle;

  @Nullable
  public final Guideline guidelineEnd;

  @Nullable
  public final Guideline guidelineInnerEnd;

  @Nullable
  public final Guideline guidelineInnerStart;

  @Nullable
  public final Guideline guidelineStart;

  @Nullable
  public final Guideline guidelineTop;

  @NonNull
  public final CircularImageView profileImage;

  @NonNull
  public final MaterialButton signOutButton;

  @NonNull
  public final AppCompatTextView statusDescription;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatTextView statusTitle;

  @NonNull
  public final AppCompatTextView switchOrgButton;

  @NonNull
  public final MaterialCardView userCard;

  @NonNull
  public final AppCompatTextView userEmail;

  @NonNull
  public final AppCompatTextView userName;

  /**
   * Called only from bind, after all required views have been checked non-null; it stores each
   * reference as given.
   */
  private ActivityAuthStatusBinding(@NonNull View rootView, @NonNull View appBanner,
      @NonNull MaterialButton bannerActionButton,
      @NonNull AppCompatTextView bannerDescription, @NonNull AppCompatImageView bannerIcon,
      @NonNull AppCompatTextView bannerTitle, @Nullable Guideline guidelineEnd,
      @Nullable Guideline guidelineInnerEnd, @Nullable Guideline guidelineInnerStart,
      @Nullable Guideline guidelineStart, @Nullable Guideline guidelineTop,
      @NonNull CircularImageView profileImage, @NonNull MaterialButton signOutButton,
      @NonNull AppCompatTextView statusDescription, @NonNull AppCompatImageView statusIcon,
      @NonNull AppCompatTextView statusTitle, @NonNull AppCompatTextView switchOrgButton,
      @NonNull MaterialCardView userCard, @NonNull AppCompatTextView userEmail,
      @NonNull AppCompatTextView userName) {
    this.rootView = rootView;
    this.appBanner = appBanner;
    this.bannerActionButton = bannerActionButton;
    this.bannerDescription = bannerDescription;
    this.bannerIcon = bannerIcon;
    this.bannerTitle = bannerTitle;
    this.guidelineEnd = guidelineEnd;
    this.guidelineInnerEnd = guidelineInnerEnd;
    this.guidelineInnerStart = guidelineInnerStart;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.profileImage = profileImage;
    this.signOutButton = signOutButton;
    this.statusDescription = statusDescription;
    this.statusIcon = statusIcon;
    this.statusTitle = statusTitle;
    this.switchOrgButton = switchOrgButton;
    this.userCard = userCard;
    this.userEmail = userEmail;
    this.userName = userName;
  }

  /**
   * Returns the root the binding was created from, typed as a plain View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-generated layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityAuthStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the manual addView below does, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_auth_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthStatusBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up, so a break leaves it pointing at the missing required view.
    int id;
    // A null required lookup breaks to the throw after this block. Because checks follow field
    // order, if both banner_icon and user_name were missing, the message would name banner_icon.
    missingId: {
      id = R.id.app_banner;
      View appBanner = ViewBindings.findChildViewById(rootView, id);
      if (appBanner == null) {
        break missingId;
      }

      id = R.id.banner_action_button;
      // findChildViewById is generic and its result is cast to the declared type. A view of a
      // different class under this ID therefore fails with ClassCastException rather than
      // returning null.
      MaterialButton bannerActionButton = ViewBindings.findChildViewById(rootView, id);
      if (bannerActionButton == null) {
        break missingId;
      }

      id = R.id.banner_description;
      AppCompatTextView bannerDescription = ViewBindings.findChildViewById(rootView, id);
      if (bannerDescription == null) {
        break missingId;
      }

      id = R.id.banner_icon;
      AppCompatImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = R.id.banner_title;
      AppCompatTextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      // No null check for any guideline: a missing one leaves its field null and bind carries on.
      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guideline_inner_end;
      Guideline guidelineInnerEnd = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guideline_inner_start;
      Guideline guidelineInnerStart = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);

      // Resumes the required checks; from here to user_name, each missing view ends the block.
      id = R.id.profile_image;
      CircularImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.sign_out_button;
      MaterialButton signOutButton = ViewBindings.findChildViewById(rootView, id);
      if (signOutButton == null) {
        break missingId;
      }

      id = R.id.status_description;
      AppCompatTextView statusDescription = ViewBindings.findChildViewById(rootView, id);
      if (statusDescription == null) {
        break missingId;
      }

      id = R.id.status_icon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.status_title;
      AppCompatTextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.switch_org_button;
      AppCompatTextView switchOrgButton = ViewBindings.findChildViewById(rootView, id);
      if (switchOrgButton == null) {
        break missingId;
      }

      id = R.id.user_card;
      MaterialCardView userCard = ViewBindings.findChildViewById(rootView, id);
      if (userCard == null) {
        break missingId;
      }

      id = R.id.user_email;
      AppCompatTextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Only reached once all fourteen required views were found; the guidelines may still be
      // null.
      return new ActivityAuthStatusBinding(rootView, appBanner, bannerActionButton,
          bannerDescription, bannerIcon, bannerTitle, guidelineEnd, guidelineInnerEnd,
          guidelineInnerStart, guidelineStart, guidelineTop, profileImage, signOutButton,
          statusDescription, statusIcon, statusTitle, switchOrgButton, userCard, userEmail,
          userName);
    }
    // Converts the ID left by the last lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
