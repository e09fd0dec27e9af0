/*
 * Binds a row layout under a LinearLayout root: an image, a ZOSImageView held as checkBox, a
 * clickable container and three text views. inflate builds the tree, and bind resolves each child
 * by id, stopping at the first missing one. The private constructor then stores the references,
 * which never change.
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
import com.zoho.searchsdk.view.ZOSImageView;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkCheckBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView attendeeImage;

  /**
   * Typed as ZOSImageView rather than CheckBox; bind casts the found view to that class.
   */
  @NonNull
  public final ZOSImageView checkBox;

  @NonNull
  public final RelativeLayout clickableLayout;

  @NonNull
  public final ZOSTextView subText;

  @NonNull
  public final ZOSTextView subText2;

  @NonNull
  public final ZOSTextView text;

  private SearchsdkCheckBoxBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView attendeeImage, @NonNull ZOSImageView checkBox,
      @NonNull RelativeLayout clickableLayout, @NonNull ZOSTextView subText,
      @NonNull ZOSTextView subText2, @NonNull ZOSTextView text) {
    this.rootView = rootView;
    this.attendeeImage = attendeeImage;
    this.checkBox = checkBox;
    this.clickableLayout = clickableLayout;
    this.subText = subText;
    this.subText2 = subText2;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The new root is attached with addView when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.searchsdk_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkCheckBoxBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Six lookups run in field order, and the first to return null breaks out; if sub_text and
    // text were both absent, only sub_text is reported. A found view of another class throws
    // ClassCastException at its cast.
    missingId: {
      id = R.id.attendee_image;
      ImageView attendeeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (attendeeImage == null) {
        break missingId;
      }

      id = R.id.check_box;
      ZOSImageView checkBox = (ZOSImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.clickable_layout;
      RelativeLayout clickableLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (clickableLayout == null) {
        break missingId;
      }

      id = R.id.sub_text;
      ZOSTextView subText = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.sub_text2;
      ZOSTextView subText2 = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (subText2 == null) {
        break missingId;
      }

      id = R.id.text;
      ZOSTextView text = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after every child was found, so a wrong root
      // class is detected last.
      return new SearchsdkCheckBoxBinding((LinearLayout) rootView, attendeeImage, checkBox,
          clickableLayout, subText, subText2, text);
    }
    // The resource name gives a readable id for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
