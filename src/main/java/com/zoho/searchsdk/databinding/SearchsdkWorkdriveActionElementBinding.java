/*
 * Binds an action element layout made of an image and a label inside a RelativeLayout root. The
 * root also serves as the action layout. bind looks up the image and text, reuses the root for
 * actionLayout, and throws NullPointerException naming the first absent ID.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkWorkdriveActionElementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final ZOSTextView actionText;

  private SearchsdkWorkdriveActionElementBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionImage, @NonNull RelativeLayout actionLayout,
      @NonNull ZOSTextView actionText) {
    this.rootView = rootView;
    this.actionImage = actionImage;
    this.actionLayout = actionLayout;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkWorkdriveActionElementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params apply and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkWorkdriveActionElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. The root is then attached by addView when
    // requested, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.searchsdk_workdrive_action_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkWorkdriveActionElementBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.action_image;
      ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      // action_layout is the root itself, so it is cast instead of looked up and id is not
      // changed. As a result, the exception can only ever name action_image or action_text. A root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout actionLayout = (RelativeLayout) rootView;

      id = R.id.action_text;
      ZOSTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // actionLayout and getRoot return the same object, since both come from rootView.
      return new SearchsdkWorkdriveActionElementBinding((RelativeLayout) rootView, actionImage,
          actionLayout, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
