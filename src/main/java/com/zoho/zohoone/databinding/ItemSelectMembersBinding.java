/*
 * Binds the views of the select-members row layout to typed fields. Both inflate overloads create
 * the view tree and hand it to bind. bind casts the root, then looks up six children by ID in
 * order, and either builds the binding or throws with the name of the first absent ID. The root
 * RelativeLayout is exposed both through getRoot and as the public fromItemView field.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.zohoone.R;
import com.zoho.zohoone.views.CircularImageView;

public final class ItemSelectMembersBinding implements ViewBinding {
  /**
   * Holds the same object as fromItemView. It is returned by getRoot for the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fromItemView;

  @NonNull
  public final ImageView selectedUser;

  @NonNull
  public final RelativeLayout userDetail;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final CircularImageView userImage;

  @NonNull
  public final RelativeLayout userImageLayout;

  @NonNull
  public final TextView userName;

  private ItemSelectMembersBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fromItemView, @NonNull ImageView selectedUser,
      @NonNull RelativeLayout userDetail, @NonNull TextView userEmail,
      @NonNull CircularImageView userImage, @NonNull RelativeLayout userImageLayout,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.fromItemView = fromItemView;
    this.selectedUser = selectedUser;
    this.userDetail = userDetail;
    this.userEmail = userEmail;
    this.userImage = userImage;
    this.userImageLayout = userImageLayout;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done separately below. Passing
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_select_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectMembersBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block to the throw. Only when all six lookups succeed
    // does the return run.
    missingId: {
      // The cast comes before any ID is assigned. A root that is not a RelativeLayout throws
      // ClassCastException here and never reaches the missing-view message.
      RelativeLayout fromItemView = (RelativeLayout) rootView;

      // The ID is recorded before each lookup. If user_detail is absent after selected_user was
      // found, the error names user_detail.
      id = R.id.selected_user;
      ImageView selectedUser = ViewBindings.findChildViewById(rootView, id);
      if (selectedUser == null) {
        break missingId;
      }

      id = R.id.user_detail;
      RelativeLayout userDetail = ViewBindings.findChildViewById(rootView, id);
      if (userDetail == null) {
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
      RelativeLayout userImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (userImageLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ItemSelectMembersBinding((RelativeLayout) rootView, fromItemView, selectedUser,
          userDetail, userEmail, userImage, userImageLayout, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the resource name of the first ID whose lookup returned null, wrapped in a
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
