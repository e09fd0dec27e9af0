/*
 * Binds the views of the user list row layout to typed fields for callers filling in a user's
 * name, email, image, type and status labels. Both inflate overloads create the view tree and pass
 * it to bind. bind casts the root, then looks up thirteen children by ID in a fixed order. It
 * returns a binding only when every one is present; otherwise it throws, naming the first missing
 * ID. The root RelativeLayout is reachable both through getRoot and as the public parentLayout
 * field.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.zohoone.R;
import com.zoho.zohoone.views.CircularImageView;

public final class ItemUserListBinding implements ViewBinding {
  /**
   * Holds the same object as parentLayout. It is kept private and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appStatus;

  @NonNull
  public final TextView ownerStatus;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView sendInvitation;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final RelativeLayout userDetailLayout;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final CircularImageView userImage;

  /**
   * Unlike the image containers in the other row bindings, this one is a FrameLayout. The layout's
   * user_image_layout element must be of that type for callers using this field.
   */
  @NonNull
  public final FrameLayout userImageLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RelativeLayout userNameLayout;

  @NonNull
  public final TextView userStatus;

  @NonNull
  public final ImageView userType;

  @NonNull
  public final TextView userTypeLabel;

  private ItemUserListBinding(@NonNull RelativeLayout rootView, @NonNull TextView appStatus,
      @NonNull TextView ownerStatus, @NonNull RelativeLayout parentLayout,
      @NonNull TextView sendInvitation, @NonNull LinearLayout statusLayout,
      @NonNull RelativeLayout userDetailLayout, @NonNull TextView userEmail,
      @NonNull CircularImageView userImage, @NonNull FrameLayout userImageLayout,
      @NonNull TextView userName, @NonNull RelativeLayout userNameLayout,
      @NonNull TextView userStatus, @NonNull ImageView userType, @NonNull TextView userTypeLabel) {
    this.rootView = rootView;
    this.appStatus = appStatus;
    this.ownerStatus = ownerStatus;
    this.parentLayout = parentLayout;
    this.sendInvitation = sendInvitation;
    this.statusLayout = statusLayout;
    this.userDetailLayout = userDetailLayout;
    this.userEmail = userEmail;
    this.userImage = userImage;
    this.userImageLayout = userImageLayout;
    this.userName = userName;
    this.userNameLayout = userNameLayout;
    this.userStatus = userStatus;
    this.userType = userType;
    this.userTypeLabel = userTypeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root, while attaching is left to the next
    // step. A true attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserListBinding bind(@NonNull View rootView) {
    // Set before every lookup, so the failure path can name the ID that was absent. For example,
    // if app_status and owner_status are found but send_invitation is not, the exception names
    // send_invitation.
    int id;
    // Any null lookup breaks to the throw below. The return is reached only after all thirteen
    // lookups succeed.
    missingId: {
      id = R.id.app_status;
      TextView appStatus = ViewBindings.findChildViewById(rootView, id);
      if (appStatus == null) {
        break missingId;
      }

      id = R.id.owner_status;
      TextView ownerStatus = ViewBindings.findChildViewById(rootView, id);
      if (ownerStatus == null) {
        break missingId;
      }

      // The root is cast, not looked up by ID. A non-RelativeLayout root fails here with
      // ClassCastException rather than the missing-view message. The cast sits between two
      // lookups, but that placement does not change which ID an error reports.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.send_invitation;
      TextView sendInvitation = ViewBindings.findChildViewById(rootView, id);
      if (sendInvitation == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.user_detail_layout;
      RelativeLayout userDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDetailLayout == null) {
        break missingId;
      }

      id = R.id.user_email;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.user_image;
      CircularImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_image_layout;
      // The lookup returns the view typed as the declared variable. A view with this ID that is
      // not a FrameLayout would fail on assignment with ClassCastException, not with the
      // missing-view error.
      FrameLayout userImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (userImageLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_name_layout;
      RelativeLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.user_status;
      TextView userStatus = ViewBindings.findChildViewById(rootView, id);
      if (userStatus == null) {
        break missingId;
      }

      id = R.id.user_type;
      ImageView userType = ViewBindings.findChildViewById(rootView, id);
      if (userType == null) {
        break missingId;
      }

      id = R.id.user_type_label;
      TextView userTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (userTypeLabel == null) {
        break missingId;
      }

      // The root object is passed both as rootView and as parentLayout.
      return new ItemUserListBinding((RelativeLayout) rootView, appStatus, ownerStatus,
          parentLayout, sendInvitation, statusLayout, userDetailLayout, userEmail, userImage,
          userImageLayout, userName, userNameLayout, userStatus, userType, userTypeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Builds the error from the full resource name of the ID still in id, and reports it as a
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
