/*
 * Binds the searchsdk_info_message layout. Its LinearLayout root holds a date text in a
 * RelativeLayout, plus a ZOSTextView message inside its own LinearLayout. inflate only inflates
 * the layout and, if asked, attaches it, then hands the root to bind. bind looks up the four
 * children by ID in a fixed order and wraps them. The first ID that is not found ends the lookup
 * with an exception that names it.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkInfoMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final ZOSTextView infoMsg;

  @NonNull
  public final LinearLayout infoMsgParent;

  private SearchsdkInfoMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull RelativeLayout dateLayout, @NonNull ZOSTextView infoMsg,
      @NonNull LinearLayout infoMsgParent) {
    this.rootView = rootView;
    this.date = date;
    this.dateLayout = dateLayout;
    this.infoMsg = infoMsg;
    this.infoMsgParent = infoMsgParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkInfoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkInfoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. addView below does that, and it dereferences
    // parent, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.searchsdk_info_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkInfoMessageBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by name.
    int id;
    // Each step stores its ID before searching, so leaving the block keeps id on the view that was
    // not found. For example, if date is found but date_layout is absent, the message names
    // date_layout.
    missingId: {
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

      id = R.id.info_msg;
      ZOSTextView infoMsg = ViewBindings.findChildViewById(rootView, id);
      if (infoMsg == null) {
        break missingId;
      }

      id = R.id.info_msg_parent;
      LinearLayout infoMsgParent = ViewBindings.findChildViewById(rootView, id);
      if (infoMsgParent == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new SearchsdkInfoMessageBinding((LinearLayout) rootView, date, dateLayout, infoMsg,
          infoMsgParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
