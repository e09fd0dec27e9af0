/*
 * Wraps the searchsdk_cliq_msg_flex layout, whose only bound view is its RelativeLayout root.
 * Because no child is looked up by id, bind cannot fail on a missing view, only on a null or
 * wrongly typed root.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;

public final class SearchsdkCliqMsgFlexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout msgTextViewParent;

  private SearchsdkCliqMsgFlexBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout msgTextViewParent) {
    this.rootView = rootView;
    this.msgTextViewParent = msgTextViewParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkCliqMsgFlexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkCliqMsgFlexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.searchsdk_cliq_msg_flex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkCliqMsgFlexBinding bind(@NonNull View rootView) {
    // With no child lookups, there is no id-based error path. A null root is reported by name here
    // instead of surfacing later as a failure inside the cast or the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // msgTextViewParent is the root itself, so getRoot() and msgTextViewParent return the same
    // object.
    RelativeLayout msgTextViewParent = (RelativeLayout) rootView;

    return new SearchsdkCliqMsgFlexBinding((RelativeLayout) rootView, msgTextViewParent);
  }
}
