/*
 * Binds a received-message row made of a LinearLayout root and fourteen child views, among them a
 * CardView message bubble, a MyFlexBoxLayout and several RelativeLayout and TextView children.
 * inflate produces the tree and passes its root to bind. bind looks up the fourteen children in a
 * fixed order and builds the binding only when all are present; otherwise it throws, naming the
 * first missing one. Callers then set content through the fields without searching the tree again.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ui.MyFlexBoxLayout;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkReceivedMessageAdapterBinding implements ViewBinding {
  /**
   * Must be a LinearLayout; bind casts the given root to it, so binding a tree with another top
   * view type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout boundedLinear;

  @NonNull
  public final RelativeLayout bubbleParent;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final TextView edited;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final CardView messageBubble;

  /**
   * Typed as MyFlexBoxLayout, so the view found under message_layout must be of that type for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final MyFlexBoxLayout messageLayout;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final RelativeLayout threadLayout;

  @NonNull
  public final TextView threadMessage;

  @NonNull
  public final RelativeLayout timeLayout;

  /**
   * Private: instances come only from bind, after every lookup has succeeded, which keeps all
   * fields non-null.
   */
  private SearchsdkReceivedMessageAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout boundedLinear, @NonNull RelativeLayout bubbleParent,
      @NonNull TextView contactName, @NonNull TextView date, @NonNull RelativeLayout dateLayout,
      @NonNull TextView edited, @NonNull ImageView image, @NonNull TextView message,
      @NonNull CardView messageBubble, @NonNull MyFlexBoxLayout messageLayout,
      @NonNull TextView messageTime, @NonNull RelativeLayout threadLayout,
      @NonNull TextView threadMessage, @NonNull RelativeLayout timeLayout) {
    this.rootView = rootView;
    this.boundedLinear = boundedLinear;
    this.bubbleParent = bubbleParent;
    this.contactName = contactName;
    this.date = date;
    this.dateLayout = dateLayout;
    this.edited = edited;
    this.image = image;
    this.message = message;
    this.messageBubble = messageBubble;
    this.messageLayout = messageLayout;
    this.messageTime = messageTime;
    this.threadLayout = threadLayout;
    this.threadMessage = threadMessage;
    this.timeLayout = timeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkReceivedMessageAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent because addView is called on it; the
   * one-argument overload passes null and false, so the row stays detached until a caller adds it.
   */
  @NonNull
  public static SearchsdkReceivedMessageAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent so the returned view is the row's own root, which
    // bind must receive; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.searchsdk_received_message_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkReceivedMessageAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before the search, so a break leaves it naming the missing view. Order
    // matters for the message: if both message and thread_message are absent, message is checked
    // first and reported, and thread_message is never searched.
    missingId: {
      id = R.id.bounded_linear;
      RelativeLayout boundedLinear = ViewBindings.findChildViewById(rootView, id);
      if (boundedLinear == null) {
        break missingId;
      }

      id = R.id.bubble_parent;
      RelativeLayout bubbleParent = ViewBindings.findChildViewById(rootView, id);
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

      // image is an id the callout detail binding also uses; the search is scoped to this
      // rootView, so only the view in this row is returned.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_bubble;
      CardView messageBubble = ViewBindings.findChildViewById(rootView, id);
      if (messageBubble == null) {
        break missingId;
      }

      id = R.id.message_layout;
      MyFlexBoxLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.thread_layout;
      RelativeLayout threadLayout = ViewBindings.findChildViewById(rootView, id);
      if (threadLayout == null) {
        break missingId;
      }

      id = R.id.thread_message;
      TextView threadMessage = ViewBindings.findChildViewById(rootView, id);
      if (threadMessage == null) {
        break missingId;
      }

      id = R.id.time_layout;
      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // Reached only once all fourteen lookups returned non-null.
      return new SearchsdkReceivedMessageAdapterBinding((LinearLayout) rootView, boundedLinear,
          bubbleParent, contactName, date, dateLayout, edited, image, message, messageBubble,
          messageLayout, messageTime, threadLayout, threadMessage, timeLayout);
    }
    // getResourceName gives the id's package-qualified name for the message instead of a bare
    // integer.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
