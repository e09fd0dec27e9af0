/*
 * Binds the views of the activity_admin_info layout to typed fields. The inflate overloads create
 * the layout and pass its root to bind, which looks up each required child by ID and then builds a
 * holder of final public fields. bind either returns a complete binding or throws, so callers
 * never get a binding with a missing view. The root must be a LinearLayout, because bind casts it
 * without checking.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zoho.zohoone.R;
import com.zoho.zohoone.views.CircularImageView;

/**
 * A view binding class for the layout file R.layout.activity_admin_info.
 */
public final class ActivityAdminInfoBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot. Every public field is a child found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoLastLogin;

  @NonNull
  public final TextView infoUserName;

  @NonNull
  public final CircularImageView ivUserProfile;

  @NonNull
  public final TextView removeAdmin;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final LinearLayout userDetail;

  @NonNull
  public final RelativeLayout userInfoLayout;

  @NonNull
  public final LinearLayout userStatusLayout;

  @NonNull
  public final View viewBackground;

  private ActivityAdminInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView infoLastLogin,
      @NonNull TextView infoUserName, @NonNull CircularImageView ivUserProfile,
      @NonNull TextView removeAdmin, @NonNull TabLayout tabs, @NonNull LinearLayout userDetail,
      @NonNull RelativeLayout userInfoLayout, @NonNull LinearLayout userStatusLayout,
      @NonNull View viewBackground) {
    this.rootView = rootView;
    this.infoLastLogin = infoLastLogin;
    this.infoUserName = infoUserName;
    this.ivUserProfile = ivUserProfile;
    this.removeAdmin = removeAdmin;
    this.tabs = tabs;
    this.userDetail = userDetail;
    this.userInfoLayout = userInfoLayout;
    this.userStatusLayout = userStatusLayout;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdminInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and attaching is done by hand below. The parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_admin_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is set before
    // each lookup, so after a break it still holds the ID of the first view that was not found, in
    // field order.
    missingId: {
      id = R.id.info_last_login;
      TextView infoLastLogin = ViewBindings.findChildViewById(rootView, id);
      if (infoLastLogin == null) {
        break missingId;
      }

      id = R.id.info_user_name;
      TextView infoUserName = ViewBindings.findChildViewById(rootView, id);
      if (infoUserName == null) {
        break missingId;
      }

      id = R.id.iv_user_profile;
      CircularImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.remove_admin;
      TextView removeAdmin = ViewBindings.findChildViewById(rootView, id);
      if (removeAdmin == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.user_detail;
      LinearLayout userDetail = ViewBindings.findChildViewById(rootView, id);
      if (userDetail == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      RelativeLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.user_status_layout;
      LinearLayout userStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (userStatusLayout == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed, so every field passed here is non-null.
      return new ActivityAdminInfoBinding((LinearLayout) rootView, infoLastLogin, infoUserName,
          ivUserProfile, removeAdmin, tabs, userDetail, userInfoLayout, userStatusLayout,
          viewBackground);
    }
    // Turns the numeric ID into its resource name in the package:id/name form, so the exception
    // names the missing view instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
