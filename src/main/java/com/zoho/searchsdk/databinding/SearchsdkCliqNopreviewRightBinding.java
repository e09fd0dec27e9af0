/*
 * Builds a holder for a layout whose root is a LinearLayout, and exposes thirteen of its child
 * views as final fields. Callers can then reach those views without doing their own id lookups.
 * Both inflate overloads create the view tree and pass its root to bind. bind looks up every child
 * in a fixed order and builds the holder only when all of them are found. If a child is missing,
 * bind throws a NullPointerException that names the first absent id, so a holder that is returned
 * never has a null field.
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
 * The constructor is private, so bind is the only way to get an instance, and each holder stays
 * tied to one inflated view tree.
 */
public final class SearchsdkCliqNopreviewRightBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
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

  @NonNull
  public final View line;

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
   * Stores the given references without any checks; bind passes them only after every lookup has
   * returned non-null.
   */
  private SearchsdkCliqNopreviewRightBinding(@NonNull LinearLayout rootView,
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
  public static SearchsdkCliqNopreviewRightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkCliqNopreviewRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is false, so the inflater can derive the root's layout
    // params from the parent without adding it. The add happens below, and only when asked. With
    // attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.searchsdk_cliq_nopreview_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkCliqNopreviewRightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step writes id before its lookup, so after a break, id holds the id of the view that
    // was not found. findChildViewById searches the root's children, not the root itself.
    missingId: {
      id = R.id.bubble_parent;
      LinearLayout bubbleParent = ViewBindings.findChildViewById(rootView, id);
      if (bubbleParent == null) {
        break missingId;
      }

      id = R.id.contact_name;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_layout;
      RelativeLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.edited;
      TextView edited = ViewBindings.findChildViewById(rootView, id);
      if (edited == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.message_bubble;
      MaterialCardView messageBubble = ViewBindings.findChildViewById(rootView, id);
      if (messageBubble == null) {
        break missingId;
      }

      id = R.id.message_error;
      TextView messageError = ViewBindings.findChildViewById(rootView, id);
      if (messageError == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.tap_to_open;
      TextView tapToOpen = ViewBindings.findChildViewById(rootView, id);
      if (tapToOpen == null) {
        break missingId;
      }

      id = R.id.time_layout;
      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // This point is reached only when all thirteen lookups succeed. The cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new SearchsdkCliqNopreviewRightBinding((LinearLayout) rootView, bubbleParent,
          contactName, date, dateLayout, edited, icon, image, line, messageBubble, messageError,
          messageTime, tapToOpen, timeLayout);
    }
    // getResourceName turns the numeric id into the form package:type/entry. For example, if
    // bubble_parent and contact_name exist but date does not, the message ends with
    // <package>:id/date and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
