/*
 * Binds a row layout rooted at a LinearLayout with four looked-up children, appendContact, image,
 * subtitle and title, plus rootLayout, which is the root itself. inflate creates the view tree and
 * hands the root to bind. bind either returns a binding holding every view or throws a
 * NullPointerException naming the first ID it could not find.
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
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkHistoryVerticalLayoutAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appendContact;

  @NonNull
  public final ImageView image;

  /**
   * Aliases rootView; both fields point at the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ZOSTextView subtitle;

  @NonNull
  public final ZOSTextView title;

  private SearchsdkHistoryVerticalLayoutAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appendContact, @NonNull ImageView image, @NonNull LinearLayout rootLayout,
      @NonNull ZOSTextView subtitle, @NonNull ZOSTextView title) {
    this.rootView = rootView;
    this.appendContact = appendContact;
    this.image = image;
    this.rootLayout = rootLayout;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkHistoryVerticalLayoutAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkHistoryVerticalLayoutAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout parameters but not attached here, so the row root
    // rather than the parent comes back; a true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.searchsdk_history_vertical_layout_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkHistoryVerticalLayoutAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.append_contact;
      ImageView appendContact = ViewBindings.findChildViewById(rootView, id);
      if (appendContact == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is reused for rootLayout by cast, since findChildViewById skips the root; a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.subtitle;
      ZOSTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      ZOSTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reaching this line means all four lookups returned non-null; a miss at title, for
      // instance, leaves id as R.id.title for the message.
      return new SearchsdkHistoryVerticalLayoutAdapterBinding((LinearLayout) rootView,
          appendContact, image, rootLayout, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
