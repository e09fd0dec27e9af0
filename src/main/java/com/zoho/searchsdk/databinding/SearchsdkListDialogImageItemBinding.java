/*
 * Binds searchsdk_list_dialog_image_item, a LinearLayout whose RelativeLayout child holds an
 * ImageView and a ZOSTextView. inflate passes the new root to bind. bind resolves layout,
 * service_image and service_text in that order and builds the binding only when all three exist.
 * Otherwise it throws an exception that names the ID lookup stopped on.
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

public final class SearchsdkListDialogImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView serviceImage;

  @NonNull
  public final ZOSTextView serviceText;

  private SearchsdkListDialogImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layout, @NonNull ImageView serviceImage,
      @NonNull ZOSTextView serviceText) {
    this.rootView = rootView;
    this.layout = layout;
    this.serviceImage = serviceImage;
    this.serviceText = serviceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkListDialogImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attachment, so the caller places the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkListDialogImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view. Attaching is done by addView so that bind
    // always receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.searchsdk_list_dialog_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkListDialogImageItemBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by name.
    int id;
    // id is reassigned before every lookup. For example, when service_image is missing, id still
    // holds R.id.service_image as the block exits, and that name goes into the message.
    missingId: {
      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.service_image;
      ImageView serviceImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceImage == null) {
        break missingId;
      }

      id = R.id.service_text;
      ZOSTextView serviceText = ViewBindings.findChildViewById(rootView, id);
      if (serviceText == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new SearchsdkListDialogImageItemBinding((LinearLayout) rootView, layout, serviceImage,
          serviceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
