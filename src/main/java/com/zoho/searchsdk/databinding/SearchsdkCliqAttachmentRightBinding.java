/*
 * Holds typed references to the views of the searchsdk_cliq_attachment_right layout, whose root is
 * a RelativeLayout. Callers get an instance from inflate, which builds the view tree and passes it
 * to bind, or they call bind on a tree inflated elsewhere. bind looks up twenty-one child views by
 * id and stops at the first one that is absent. Only when all of them are found does the private
 * constructor store them in final public fields. The references never change afterwards, so the
 * binding stays valid for as long as its root view is in use.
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

/**
 * Implementing ViewBinding lets generic code reach the tree through getRoot without knowing the
 * concrete view types held here.
 */
public final class SearchsdkCliqAttachmentRightBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers see the root with its declared
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is non-null once the object exists, because bind builds the binding only
   * after each lookup has returned a view.
   */
  @NonNull
  public final RelativeLayout attachment;

  @NonNull
  public final RelativeLayout attachmentLayout;

  @NonNull
  public final TextView attachmentSize;

  @NonNull
  public final TextView attachmentTime;

  /**
   * bind casts the found view to this class, so the layout element with this id must be a
   * BoundedLinearLayout or a subclass, or bind throws ClassCastException. commentLayout and
   * message follow the same rule for their own classes.
   */
  @NonNull
  public final BoundedLinearLayout boundedLinear;

  @NonNull
  public final RelativeLayout bubbleParent;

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

  @NonNull
  public final CardView fileImage;

  @NonNull
  public final ImageView fileImageIcon;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView image;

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
   * Private, so bind is the only way in; that guarantees every argument has already passed its
   * null check.
   */
  private SearchsdkCliqAttachmentRightBinding(@NonNull RelativeLayout rootView,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object passed to bind; when the binding came from inflate, this is the
    // freshly inflated layout root.
    return rootView;
  }

  @NonNull
  public static SearchsdkCliqAttachmentRightBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated without a parent, so the layout attributes on the XML root cannot
    // become LayoutParams here; whoever later adds the root to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkCliqAttachmentRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build parent-appropriate LayoutParams for the
    // root. attachToRoot is false so that the call returns the layout root itself rather than the
    // parent, and bind needs the layout root.
    View root = inflater.inflate(R.layout.searchsdk_cliq_attachment_right, parent, false);
    if (attachToParent) {
      // The view is attached by hand after inflation, which keeps root pointing at the layout's
      // own view. parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkCliqAttachmentRightBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // In this labeled block, a failed lookup breaks out to the error path below the block, so the
    // return at its end runs only when all lookups succeeded. Lookups follow the alphabetical
    // order of the id names. If several views are absent, only the first one in that order is
    // reported.
    missingId: {
      id = R.id.attachment;
      // findChildViewById searches the views below rootView but not rootView itself. The cast
      // fails with ClassCastException if the view with this id is not a RelativeLayout.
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

      // The root is cast to RelativeLayout to match getRoot's declared type. A root of another
      // type fails here, after all the children were found.
      return new SearchsdkCliqAttachmentRightBinding((RelativeLayout) rootView, attachment,
          attachmentLayout, attachmentSize, attachmentTime, boundedLinear, bubbleParent,
          commentLayout, contactName, date, dateLayout, edited, fileImage, fileImageIcon, fileName,
          image, message, messageBubble, messageTime, threadLayout, threadMessage, timeLayout);
    }
    // Turns the numeric id into its resource name. For example, if the layout lacks the date view,
    // the chain breaks with id = R.id.date, and the message ends with a name in type/entry form
    // such as id/date.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this binding produces this exception rather than a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
