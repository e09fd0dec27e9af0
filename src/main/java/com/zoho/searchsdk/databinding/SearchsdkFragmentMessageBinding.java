/*
 * Gives typed access to the message layout: a RelativeLayout root holding five ZOSTextView
 * children and one ImageView. Both inflate overloads build the view tree and pass it to bind,
 * which finds each child by ID and then calls the private constructor. bind can also be called on
 * a tree that was inflated elsewhere. All fields are final, so a binding always refers to the one
 * tree it was built from.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

 public  final class SearchsdkFragmentMessageBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZOSTextView filterChange;

  @NonNull
  public final ZOSTextView filterMessage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ZOSTextView message;

  @NonNull
  public final ZOSTextView messageInfo;

  @NonNull
  public final ZOSTextView retry;

  /**
   * Private, so instances come only from bind, which has already rejected any null child before
   * calling it.
   */
  private SearchsdkFragmentMessageBinding(
      @NonNull RelativeLayout rootView,
      @NonNull ZOSTextView filterChange, @NonNull ZOSTextView filterMessage,
      @NonNull ImageView image, @NonNull ZOSTextView message,
      @NonNull ZOSTextView messageInfo, @NonNull ZOSTextView retry) {
    this.rootView = rootView;
    this.filterChange = filterChange;
    this.filterMessage = filterMessage;
    this.image = image;
    this.message = message;
    this.messageInfo = messageInfo;
    this.retry = retry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkFragmentMessageBinding bind(@NonNull View view) {
    // Looks up each required child view; the first missing one ends the block and its ID is reported.
    int id;
    missingId: {
      // Checks run in field order, so if both message and retry were absent, the exception would
      // name the message ID, the first failed lookup.
      id = R.id.filter_change;
      // The expected type comes from the variable, so a view with this ID but a different class
      // fails with ClassCastException here, not with the missing-view error.
      ZOSTextView filterChange = ViewBindings.findChildViewById(view, id);
      if (filterChange == null) {
        break missingId;
      }

      id = R.id.filterMessage;
      ZOSTextView filterMessage = ViewBindings.findChildViewById(view, id);
      if (filterMessage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(view, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      ZOSTextView message = ViewBindings.findChildViewById(view, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_info;
      ZOSTextView messageInfo = ViewBindings.findChildViewById(view, id);
      if (messageInfo == null) {
        break missingId;
      }

      id = R.id.retry;
      ZOSTextView retry = ViewBindings.findChildViewById(view, id);
      if (retry == null) {
        break missingId;
      }

      // Every child was found by this point; the cast still throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new SearchsdkFragmentMessageBinding((RelativeLayout) view, filterChange,
          filterMessage, image, message, messageInfo, retry);
    }
    // Only a break reaches this line, so id still holds the resource ID whose lookup returned
    // null, and getResourceName turns it into a readable name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchsdkFragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkFragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching layout params;
    // attaching is left to the next step, so the view is added at most once.
    View rootView = inflater.inflate(R.layout.searchsdk_fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }
}
