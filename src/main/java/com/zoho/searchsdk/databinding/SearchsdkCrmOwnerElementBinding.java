/*
 * Binds the searchsdk_crm_owner_element layout, whose root is a RelativeLayout, to typed fields
 * plus the root. inflate builds the view tree and calls bind. bind looks up each child by id in a
 * fixed order and throws an exception naming the first one it cannot find; otherwise the private
 * constructor stores the views.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkCrmOwnerElementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * Same object as rootView: bind assigns the cast root here rather than finding a child, so both
   * fields refer to one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout attendeeDetailsLayout;

  @NonNull
  public final ZOSTextView email;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ZOSTextView name;

  @NonNull
  public final ImageView selectedIcon;

  /**
   * Parameter order must match the call at the end of bind. email and name are both ZOSTextView,
   * and image and selectedIcon are both ImageView, so swapping either pair would compile but bind
   * the wrong views.
   */
  private SearchsdkCrmOwnerElementBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull RelativeLayout attendeeDetailsLayout,
      @NonNull ZOSTextView email, @NonNull ImageView image, @NonNull ZOSTextView name,
      @NonNull ImageView selectedIcon) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.attendeeDetailsLayout = attendeeDetailsLayout;
    this.email = email;
    this.image = image;
    this.name = name;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkCrmOwnerElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkCrmOwnerElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches below, so bind always receives the layout's own root.
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.searchsdk_crm_owner_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkCrmOwnerElementBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it holds the id of the first missing view.
    // Example: with name absent, action_layout, email and image are found, and the exception names
    // the name id.
    missingId: {
      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      // Throws ClassCastException here when the root is not a RelativeLayout, before email and the
      // later views are searched.
      RelativeLayout attendeeDetailsLayout = (RelativeLayout) rootView;

      id = R.id.email;
      ZOSTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      ZOSTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.selected_icon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      return new SearchsdkCrmOwnerElementBinding((RelativeLayout) rootView, actionLayout,
          attendeeDetailsLayout, email, image, name, selectedIcon);
    }
    // The id is resolved to a full resource name only on failure, so a successful bind does no
    // string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
