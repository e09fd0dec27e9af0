/*
 * Binds searchsdk_list_group, a RelativeLayout that holds two ImageViews and a ZOSTextView header
 * label. inflate produces the view tree and bind resolves drop_down, history_image and
 * lblListHeader in that order. The first ID that matches no view stops the lookup and causes a
 * NullPointerException whose message gives that resource name.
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

public final class SearchsdkListGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dropDown;

  @NonNull
  public final ImageView historyImage;

  @NonNull
  public final ZOSTextView lblListHeader;

  private SearchsdkListGroupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dropDown,
      @NonNull ImageView historyImage, @NonNull ZOSTextView lblListHeader) {
    this.rootView = rootView;
    this.dropDown = dropDown;
    this.historyImage = historyImage;
    this.lblListHeader = lblListHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. addView below attaches the view when asked, and it
    // requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.searchsdk_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkListGroupBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by name.
    int id;
    // Storing each ID before its lookup lets the code after the block report the missing one. If
    // history_image alone is absent, drop_down has already matched and the message names
    // history_image.
    missingId: {
      id = R.id.drop_down;
      ImageView dropDown = ViewBindings.findChildViewById(rootView, id);
      if (dropDown == null) {
        break missingId;
      }

      id = R.id.history_image;
      ImageView historyImage = ViewBindings.findChildViewById(rootView, id);
      if (historyImage == null) {
        break missingId;
      }

      id = R.id.lblListHeader;
      ZOSTextView lblListHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblListHeader == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type throws ClassCastException.
      return new SearchsdkListGroupBinding((RelativeLayout) rootView, dropDown, historyImage,
          lblListHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
