/*
 * Holds typed references to the views of the searchsdk_custom_date_filter layout, whose root is a
 * RelativeLayout. inflate produces the tree and hands it to bind. bind looks up eight descendants
 * by id in field order and throws with the resource name of the first one it cannot find;
 * otherwise it passes them all to the private constructor. Every field is found below the root;
 * none of them is the root itself.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkCustomDateFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZOSTextView date;

  @NonNull
  public final LinearLayout from;

  @NonNull
  public final ZOSTextView fromValue;

  /**
   * Found by R.id.layout below the root, so it is a different RelativeLayout object from rootView
   * even though both have the same type.
   */
  @NonNull
  public final RelativeLayout layout;

  /**
   * Typed as plain View, so any view class at R.id.limiter satisfies bind.
   */
  @NonNull
  public final View limiter;

  @NonNull
  public final LinearLayout specificDate;

  @NonNull
  public final LinearLayout to;

  @NonNull
  public final ZOSTextView toValue;

  /**
   * from, specificDate and to are all LinearLayout, and date, fromValue and toValue are all
   * ZOSTextView. The argument order must therefore match the call in bind exactly, because a swap
   * compiles without any error.
   */
  private SearchsdkCustomDateFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull ZOSTextView date, @NonNull LinearLayout from, @NonNull ZOSTextView fromValue,
      @NonNull RelativeLayout layout, @NonNull View limiter, @NonNull LinearLayout specificDate,
      @NonNull LinearLayout to, @NonNull ZOSTextView toValue) {
    this.rootView = rootView;
    this.date = date;
    this.from = from;
    this.fromValue = fromValue;
    this.layout = layout;
    this.limiter = limiter;
    this.specificDate = specificDate;
    this.to = to;
    this.toValue = toValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkCustomDateFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkCustomDateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout params. Attaching below keeps root as the inflated
    // layout rather than the parent, which attachToRoot true would return.
    View root = inflater.inflate(R.layout.searchsdk_custom_date_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkCustomDateFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup. If R.id.to is absent, the six lookups before it succeed
    // and the exception reports R.id.to.
    missingId: {
      id = R.id.date;
      ZOSTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.from;
      LinearLayout from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.from_value;
      ZOSTextView fromValue = ViewBindings.findChildViewById(rootView, id);
      if (fromValue == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.limiter;
      View limiter = ViewBindings.findChildViewById(rootView, id);
      if (limiter == null) {
        break missingId;
      }

      id = R.id.specific_date;
      LinearLayout specificDate = ViewBindings.findChildViewById(rootView, id);
      if (specificDate == null) {
        break missingId;
      }

      id = R.id.to;
      LinearLayout to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.to_value;
      ZOSTextView toValue = ViewBindings.findChildViewById(rootView, id);
      if (toValue == null) {
        break missingId;
      }

      // Reached only when all eight views are non-null. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new SearchsdkCustomDateFilterBinding((RelativeLayout) rootView, date, from, fromValue,
          layout, limiter, specificDate, to, toValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
