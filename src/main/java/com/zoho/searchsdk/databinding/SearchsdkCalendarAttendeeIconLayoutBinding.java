/*
 * Binds the searchsdk_calendar_attendee_icon_layout layout, a RelativeLayout root holding two
 * ImageViews and a ZOSTextView, to typed fields. inflate builds the tree from the resource and
 * passes its root to bind, which finds the three children by ID in order. bind builds the object
 * only when all three are present. The first missing child is named in a NullPointerException, and
 * the root must be a RelativeLayout or the final cast throws.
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

public final class SearchsdkCalendarAttendeeIconLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView attendee1Image;

  /**
   * bind casts the view with ID more_attendee_image to ZOSTextView, not an image type, so the
   * layout must declare that view as a ZOSTextView or a subclass.
   */
  @NonNull
  public final ZOSTextView moreAttendeeImage;

  @NonNull
  public final ImageView status;

  private SearchsdkCalendarAttendeeIconLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView attendee1Image, @NonNull ZOSTextView moreAttendeeImage,
      @NonNull ImageView status) {
    this.rootView = rootView;
    this.attendee1Image = attendee1Image;
    this.moreAttendeeImage = moreAttendeeImage;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkCalendarAttendeeIconLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkCalendarAttendeeIconLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root; addView attaches it afterwards
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.searchsdk_calendar_attendee_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkCalendarAttendeeIconLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried; with attendee1_image found but more_attendee_image absent, the
    // exception names more_attendee_image and status is never looked up.
    int id;
    missingId: {
      id = R.id.attendee1_image;
      ImageView attendee1Image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (attendee1Image == null) {
        break missingId;
      }

      id = R.id.more_attendee_image;
      ZOSTextView moreAttendeeImage = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (moreAttendeeImage == null) {
        break missingId;
      }

      id = R.id.status;
      ImageView status = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new SearchsdkCalendarAttendeeIconLayoutBinding((RelativeLayout) rootView, attendee1Image,
          moreAttendeeImage, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
