/*
 * Binds the searchsdk_workdrive_label_element layout, a RelativeLayout root with two ImageViews
 * and a text view, to typed fields. Both inflate methods end in bind, which looks up the three
 * children in order and throws on the first missing one. actionLayout and getRoot both return the
 * root itself.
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

public final class SearchsdkWorkdriveLabelElementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final ZOSTextView actionText;

  @NonNull
  public final ImageView selectedImage;

  private SearchsdkWorkdriveLabelElementBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionImage, @NonNull RelativeLayout actionLayout,
      @NonNull ZOSTextView actionText, @NonNull ImageView selectedImage) {
    this.rootView = rootView;
    this.actionImage = actionImage;
    this.actionLayout = actionLayout;
    this.actionText = actionText;
    this.selectedImage = selectedImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkWorkdriveLabelElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkWorkdriveLabelElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching is done below, so
    // bind gets the layout root and not parent.
    View root = inflater.inflate(R.layout.searchsdk_workdrive_label_element, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkWorkdriveLabelElementBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names the view in the exception.
    int id;
    missingId: {
      id = R.id.action_image;
      ImageView actionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      // actionLayout is the root itself, so it needs no lookup and id stays at R.id.action_image.
      // The cast here requires the root to be a RelativeLayout before action_text is checked.
      RelativeLayout actionLayout = (RelativeLayout) rootView;

      id = R.id.action_text;
      ZOSTextView actionText = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.selected_image;
      ImageView selectedImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      return new SearchsdkWorkdriveLabelElementBinding((RelativeLayout) rootView, actionImage,
          actionLayout, actionText, selectedImage);
    }
    // id here is the first child id whose lookup returned null. For example, it is
    // R.id.action_text when only that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
