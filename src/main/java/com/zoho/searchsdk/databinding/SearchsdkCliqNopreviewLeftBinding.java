/*
 * Holds typed references to the thirteen child views of the searchsdk_cliq_nopreview_left layout,
 * whose root is a LinearLayout. inflate builds the tree and passes it to bind. bind looks up each
 * child by id, casts it to its expected class and constructs the binding only when none is
 * missing. The first id it cannot find is turned into its resource name and reported in a
 * NullPointerException. Once created, the binding's fields are final, so they keep pointing at the
 * same views as the tree is reused.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.zoho.searchsdk.R;

import androidx.viewbinding.ViewBindings;

/**
 * Implementing ViewBinding exposes the root through getRoot with its concrete LinearLayout type.
 */
public final class SearchsdkCliqNopreviewLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubbleParent;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final TextView edited;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  /**
   * Held as a plain View, so the layout may use any view class for this id, and bind applies no
   * cast for it.
   */
  @NonNull
  public final View line;

  /**
   * bind casts to MaterialCardView, so the element with this id must be that class or a subclass.
   */
  @NonNull
  public final MaterialCardView messageBubble;

  @NonNull
  public final TextView messageError;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView tapToOpen;

  @NonNull
  public final RelativeLayout timeLayout;

  /**
   * Private, so callers must go through bind, which ensures every argument was found and non-null.
   */
  private SearchsdkCliqNopreviewLeftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubbleParent, @NonNull TextView contactName, @NonNull TextView date,
      @NonNull RelativeLayout dateLayout, @NonNull TextView edited, @NonNull ImageView icon,
      @NonNull ImageView image, @NonNull View line, @NonNull MaterialCardView messageBubble,
      @NonNull TextView messageError, @NonNull TextView messageTime, @NonNull TextView tapToOpen,
      @NonNull RelativeLayout timeLayout) {
    this.rootView = rootView;
    this.bubbleParent = bubbleParent;
    this.contactName = contactName;
    this.date = date;
    this.dateLayout = dateLayout;
    this.edited = edited;
    this.icon = icon;
    this.image = image;
    this.line = line;
    this.messageBubble = messageBubble;
    this.messageError = messageError;
    this.messageTime = messageTime;
    this.tapToOpen = tapToOpen;
    this.timeLayout = timeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkCliqNopreviewLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkCliqNopreviewLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the LinearLayout root rather than the parent.
    // The parent, when given, only supplies LayoutParams, and attaching happens on the next line.
    View root = inflater.inflate(R.layout.searchsdk_cliq_nopreview_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkCliqNopreviewLeftBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // Each lookup sets id before searching, so the break leaves id on the view that was not found.
    // Lookups follow the alphabetical order of id names, and a later missing view goes unreported
    // when an earlier one is already absent.
    missingId: {
      id = R.id.bubble_parent;
      LinearLayout bubbleParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bubbleParent == null) {
        break missingId;
      }

      id = R.id.contact_name;
      TextView contactName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_layout;
      RelativeLayout dateLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.edited;
      TextView edited = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (edited == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast is needed, because the field type is View. This lookup fails only when the id is
      // absent below rootView.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.message_bubble;
      MaterialCardView messageBubble = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (messageBubble == null) {
        break missingId;
      }

      id = R.id.message_error;
      TextView messageError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageError == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.tap_to_open;
      TextView tapToOpen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tapToOpen == null) {
        break missingId;
      }

      id = R.id.time_layout;
      RelativeLayout timeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot. A layout whose root is another type
      // throws ClassCastException here, after all thirteen children were found.
      return new SearchsdkCliqNopreviewLeftBinding((LinearLayout) rootView, bubbleParent,
          contactName, date, dateLayout, edited, icon, image, line, messageBubble, messageError,
          messageTime, tapToOpen, timeLayout);
    }
    // Resolves the failing id to text for the message. For example, if tap_to_open is missing, the
    // lookups before it succeed, the break happens with id = R.id.tap_to_open, and the name ends
    // in id/tap_to_open.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
