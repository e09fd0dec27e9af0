/*
 * Binds the chat-thread layout. Either inflate method creates the tree and passes it to bind,
 * which finds each child by id. bind returns a binding holding typed references, or throws naming
 * the first absent view. Only view references are kept, set once by the private constructor.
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

import com.zoho.searchsdk.R;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkChatThreadLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView followThreadBtn;

  @NonNull
  public final LinearLayout threadInfoIcons;

  /**
   * Same object as rootView; bind fills this field by casting the root itself.
   */
  @NonNull
  public final RelativeLayout threadInfoParent;

  @NonNull
  public final ImageView threadMoreInfo;

  @NonNull
  public final TextView threadMsgCount;

  @NonNull
  public final ImageView threadPermalink;

  private SearchsdkChatThreadLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView followThreadBtn, @NonNull LinearLayout threadInfoIcons,
      @NonNull RelativeLayout threadInfoParent, @NonNull ImageView threadMoreInfo,
      @NonNull TextView threadMsgCount, @NonNull ImageView threadPermalink) {
    this.rootView = rootView;
    this.followThreadBtn = followThreadBtn;
    this.threadInfoIcons = threadInfoIcons;
    this.threadInfoParent = threadInfoParent;
    this.threadMoreInfo = threadMoreInfo;
    this.threadMsgCount = threadMsgCount;
    this.threadPermalink = threadPermalink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkChatThreadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkChatThreadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent supplies only layout params and the returned view is
    // the new root. The caller's flag decides whether to attach, and attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.searchsdk_chat_thread_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkChatThreadLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go in field order, and the first null breaks out. For example, a missing
    // thread_more_info is reported even if thread_permalink is also absent.
    missingId: {
      id = R.id.follow_thread_btn;
      TextView followThreadBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (followThreadBtn == null) {
        break missingId;
      }

      id = R.id.thread_info_icons;
      LinearLayout threadInfoIcons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (threadInfoIcons == null) {
        break missingId;
      }

      // Not searched, because the root is this view; a root of another class fails this cast with
      // ClassCastException.
      RelativeLayout threadInfoParent = (RelativeLayout) rootView;

      id = R.id.thread_more_info;
      ImageView threadMoreInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (threadMoreInfo == null) {
        break missingId;
      }

      id = R.id.thread_msg_count;
      TextView threadMsgCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (threadMsgCount == null) {
        break missingId;
      }

      id = R.id.thread_permalink;
      ImageView threadPermalink = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (threadPermalink == null) {
        break missingId;
      }

      return new SearchsdkChatThreadLayoutBinding((RelativeLayout) rootView, followThreadBtn,
          threadInfoIcons, threadInfoParent, threadMoreInfo, threadMsgCount, threadPermalink);
    }
    // Converts the id to its resource name, so the NullPointerException message shows which layout
    // entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
