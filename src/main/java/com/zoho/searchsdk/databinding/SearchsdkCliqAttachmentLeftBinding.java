/*
 * Binds a chat message layout under a LinearLayout root that holds a message bubble, an attachment
 * card, file details, thread info, and date and time views, including custom BoundedLinearLayout
 * and MyFlexBoxLayout containers. Either inflate method builds the tree and delegates to bind.
 * bind must find all twenty-one child views before the private constructor runs; otherwise it
 * throws, naming the first absent id. The fields are final references only, so a binding stays
 * tied to the tree it was made from.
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
import com.zoho.searchsdk.ui.BoundedLinearLayout;
import com.zoho.searchsdk.ui.MyFlexBoxLayout;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkCliqAttachmentLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout attachment;

  @NonNull
  public final RelativeLayout attachmentLayout;

  @NonNull
  public final TextView attachmentSize;

  @NonNull
  public final TextView attachmentTime;

  /**
   * A custom container class; bind casts to it, so the layout must declare that class for
   * bounded_linear.
   */
  @NonNull
  public final BoundedLinearLayout boundedLinear;

  @NonNull
  public final RelativeLayout bubbleParent;

  /**
   * Declared as MyFlexBoxLayout, so the layout must use that class for comment_layout or bind
   * fails its cast.
   */
  @NonNull
  public final MyFlexBoxLayout commentLayout;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final TextView edited;

  /**
   * Held as CardView rather than an image view; bind casts the found view to CardView.
   */
  @NonNull
  public final CardView fileImage;

  @NonNull
  public final ImageView fileImageIcon;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView image;

  /**
   * The only ZOSTextView among these fields; the other text fields are plain TextView, so
   * ZOSTextView methods are reachable only through message.
   */
  @NonNull
  public final ZOSTextView message;

  @NonNull
  public final CardView messageBubble;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final LinearLayout threadLayout;

  @NonNull
  public final TextView threadMessage;

  @NonNull
  public final RelativeLayout timeLayout;

  /**
   * Private and reached only from bind after all twenty-one lookups succeed; it stores the
   * references without checking them.
   */
  private SearchsdkCliqAttachmentLeftBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout attachment, @NonNull RelativeLayout attachmentLayout,
      @NonNull TextView attachmentSize, @NonNull TextView attachmentTime,
      @NonNull BoundedLinearLayout boundedLinear, @NonNull RelativeLayout bubbleParent,
      @NonNull MyFlexBoxLayout commentLayout, @NonNull TextView contactName,
      @NonNull TextView date, @NonNull RelativeLayout dateLayout, @NonNull TextView edited,
      @NonNull CardView fileImage, @NonNull ImageView fileImageIcon, @NonNull TextView fileName,
      @NonNull ImageView image, @NonNull ZOSTextView message, @NonNull CardView messageBubble,
      @NonNull TextView messageTime, @NonNull LinearLayout threadLayout,
      @NonNull TextView threadMessage, @NonNull RelativeLayout timeLayout) {
    this.rootView = rootView;
    this.attachment = attachment;
    this.attachmentLayout = attachmentLayout;
    this.attachmentSize = attachmentSize;
    this.attachmentTime = attachmentTime;
    this.boundedLinear = boundedLinear;
    this.bubbleParent = bubbleParent;
    this.commentLayout = commentLayout;
    this.contactName = contactName;
    this.date = date;
    this.dateLayout = dateLayout;
    this.edited = edited;
    this.fileImage = fileImage;
    this.fileImageIcon = fileImageIcon;
    this.fileName = fileName;
    this.image = image;
    this.message = message;
    this.messageBubble = messageBubble;
    this.messageTime = messageTime;
    this.threadLayout = threadLayout;
    this.threadMessage = threadMessage;
    this.timeLayout = timeLayout;
  }

  /**
   * Returns the LinearLayout root, narrowed from View by the covariant override.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkCliqAttachmentLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root's layout attributes get no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkCliqAttachmentLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the new root instead of the parent. Attaching
    // is then done with addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.searchsdk_cliq_attachment_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a tree that is already inflated. The tree must contain every id below, and its root must
   * be a LinearLayout.
   */
  @NonNull
  public static SearchsdkCliqAttachmentLeftBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null. If both date and timeLayout were
    // missing, only date would be named. A found view of another class throws ClassCastException
    // at its cast instead.
    missingId: {
      id = R.id.attachment;
      RelativeLayout attachment = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (attachment == null) {
        break missingId;
      }

      id = R.id.attachment_layout;
      RelativeLayout attachmentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayout == null) {
        break missingId;
      }

      id = R.id.attachment_size;
      TextView attachmentSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentSize == null) {
        break missingId;
      }

      id = R.id.attachment_time;
      TextView attachmentTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentTime == null) {
        break missingId;
      }

      id = R.id.bounded_linear;
      BoundedLinearLayout boundedLinear = (BoundedLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (boundedLinear == null) {
        break missingId;
      }

      id = R.id.bubble_parent;
      RelativeLayout bubbleParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bubbleParent == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      MyFlexBoxLayout commentLayout = (MyFlexBoxLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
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

      id = R.id.file_image;
      CardView fileImage = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (fileImage == null) {
        break missingId;
      }

      id = R.id.file_image_icon;
      ImageView fileImageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fileImageIcon == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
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

      id = R.id.message_time;
      TextView messageTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.thread_layout;
      LinearLayout threadLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast to LinearLayout only after all children are found, so a wrong root class
      // surfaces after the id checks.
      return new SearchsdkCliqAttachmentLeftBinding((LinearLayout) rootView, attachment,
          attachmentLayout, attachmentSize, attachmentTime, boundedLinear, bubbleParent,
          commentLayout, contactName, date, dateLayout, edited, fileImage, fileImageIcon, fileName,
          image, message, messageBubble, messageTime, threadLayout, threadMessage, timeLayout);
    }
    // getResourceName maps the numeric id to its package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
