/*
 * Wires up the views of the searchsdk_attachment layout: a download icon, an image, and size and
 * title texts, held in final fields under a LinearLayout root. inflate creates the tree from the
 * layout and delegates to bind, which resolves each child by id in a fixed order. If any child is
 * missing, bind throws instead of returning a partial binding.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSImageView;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZOSImageView download;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ZOSTextView size;

  @NonNull
  public final ZOSTextView title;

  private SearchsdkAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull ZOSImageView download, @NonNull ImageView image, @NonNull ZOSTextView size,
      @NonNull ZOSTextView title) {
    this.rootView = rootView;
    this.download = download;
    this.image = image;
    this.size = size;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding by hand keeps the parent's layout params on
    // the root. Even so, attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.searchsdk_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkAttachmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.download;
      ZOSImageView download = (ZOSImageView) ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.size;
      ZOSTextView size = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.title;
      ZOSTextView title = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This line is reached only when all four lookups found a view. The cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new SearchsdkAttachmentBinding((LinearLayout) rootView, download, image, size, title);
    }
    // Example: if size is absent, id still holds R.id.size here. getResourceName turns it into a
    // name of the form package:id/size, and the message becomes "Missing required view with ID: "
    // followed by that name. An id the resources do not know would make getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
