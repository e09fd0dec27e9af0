/*
 * Wires up the views of the searchsdk_attendee_element layout, whose root is a RelativeLayout. The
 * binding exposes an action area, an image, main and sub texts, a host label, a checkbox, and
 * remove and status icons. inflate builds the tree and passes its root to bind, which resolves
 * eight children by id. The root is also exposed as attendeeDetailsLayout, so that field and
 * getRoot return the same view. A missing child stops bind with a NullPointerException that names
 * its id.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkAttendeeElementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final RelativeLayout attendeeDetailsLayout;

  @NonNull
  public final ImageView attendeeImage;

  @NonNull
  public final ZOSTextView attendeeSubText;

  @NonNull
  public final ZOSTextView attendeeText;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ZOSTextView hostText;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final ImageView status;

  private SearchsdkAttendeeElementBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull RelativeLayout attendeeDetailsLayout,
      @NonNull ImageView attendeeImage, @NonNull ZOSTextView attendeeSubText,
      @NonNull ZOSTextView attendeeText, @NonNull CheckBox checkbox, @NonNull ZOSTextView hostText,
      @NonNull ImageView remove, @NonNull ImageView status) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.attendeeDetailsLayout = attendeeDetailsLayout;
    this.attendeeImage = attendeeImage;
    this.attendeeSubText = attendeeSubText;
    this.attendeeText = attendeeText;
    this.checkbox = checkbox;
    this.hostText = hostText;
    this.remove = remove;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkAttendeeElementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkAttendeeElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens in the next step, and only when
    // asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.searchsdk_attendee_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkAttendeeElementBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Setting id before each search lets a break report exactly the view that failed. With
      // several views absent, only the first in this order is named.
      id = R.id.action_layout;
      LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      // The details layout is the root itself, not a child found by id, so there is nothing to
      // null-check. id still holds R.id.action_layout here, which is harmless because the next
      // step overwrites it before any break can happen.
      RelativeLayout attendeeDetailsLayout = (RelativeLayout) rootView;

      id = R.id.attendee_image;
      ImageView attendeeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (attendeeImage == null) {
        break missingId;
      }

      id = R.id.attendee_sub_text;
      ZOSTextView attendeeSubText = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (attendeeSubText == null) {
        break missingId;
      }

      id = R.id.attendee_text;
      ZOSTextView attendeeText = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (attendeeText == null) {
        break missingId;
      }

      id = R.id.checkbox;
      // A view that has this id but is not a CheckBox fails this cast with ClassCastException, not
      // with the missing-view error below.
      CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.host_text;
      ZOSTextView hostText = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (hostText == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.status;
      ImageView status = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups return views. The root is cast a second
      // time here for the rootView field.
      return new SearchsdkAttendeeElementBinding((RelativeLayout) rootView, actionLayout,
          attendeeDetailsLayout, attendeeImage, attendeeSubText, attendeeText, checkbox, hostText,
          remove, status);
    }
    // Example: if only status is absent, every earlier lookup succeeds, id holds R.id.status, and
    // the exception names that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
