/*
 * Binds the sent-message row layout to typed fields. An inflate overload builds the view tree from
 * R.layout.searchsdk_sent_message_adapter and passes its root to bind. bind finds fourteen
 * children by id, casts each one, and passes them with the root to the private constructor.
 * Instances come only from bind, directly or through inflate, so every public field holds a view
 * found under that root. If any required child is missing, bind throws instead of returning a
 * partial binding.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ui.MyFlexBoxLayout;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkSentMessageAdapterBinding implements ViewBinding {
  /**
   * The inflated root, which getRoot hands out. bind casts it to RelativeLayout, so a root of
   * another class fails with ClassCastException before any binding is built.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final ZOSTextView message;

  @NonNull
  public final CardView messageBubble;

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
   * Private, so instances come only from bind after every lookup has found its view. It only
   * stores the references it is given.
   */
  private SearchsdkSentMessageAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boundedLinear, @NonNull RelativeLayout bubbleParent,
      @NonNull TextView contactName, @NonNull TextView date, @NonNull RelativeLayout dateLayout,
      @NonNull TextView edited, @NonNull ImageView image, @NonNull ZOSTextView message,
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

  /**
   * Returns the root as RelativeLayout rather than View, narrowing the ViewBinding return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_* attributes on the root produce no layout params. This
   * suits callers that attach the view themselves later.
   */
  @NonNull
  public static SearchsdkSentMessageAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached, even when asked to attach, then adds the root by hand. The parent
   * still supplies layout params during inflation. A true flag needs a non-null parent, since
   * addView is called on it.
   */
  @NonNull
  public static SearchsdkSentMessageAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.searchsdk_sent_message_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order with ViewBindings.findChildViewById, which searches below
   * rootView. id is set before each lookup, so a break leaves it naming the first missing view.
   * For example, if date and image are both absent, date is reported because it is checked first.
   * A view found under the right id but of the wrong class throws ClassCastException at its cast,
   * not the missing-view error.
   */
  @NonNull
  public static SearchsdkSentMessageAdapterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.bounded_linear;
      RelativeLayout boundedLinear = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (boundedLinear == null) {
        break missingId;
      }

      id = R.id.bubble_parent;
      RelativeLayout bubbleParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      ZOSTextView message = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_bubble;
      CardView messageBubble = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (messageBubble == null) {
        break missingId;
      }

      id = R.id.message_layout;
      MyFlexBoxLayout messageLayout = (MyFlexBoxLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.thread_layout;
      RelativeLayout threadLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (threadLayout == null) {
        break missingId;
      }

      id = R.id.thread_message;
      TextView threadMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (threadMessage == null) {
        break missingId;
      }

      id = R.id.time_layout;
      RelativeLayout timeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      return new SearchsdkSentMessageAdapterBinding((RelativeLayout) rootView, boundedLinear,
          bubbleParent, contactName, date, dateLayout, edited, image, message, messageBubble,
          messageLayout, messageTime, threadLayout, threadMessage, timeLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message shows the id's name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
