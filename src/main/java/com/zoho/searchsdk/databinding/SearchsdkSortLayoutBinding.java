/*
 * Binds the sort layout, a RelativeLayout root with two divider views, a label, a container and
 * two sort option text views, exposed as typed public fields. Both inflate overloads go through
 * bind. bind checks each child id in a fixed order. It either returns a binding with every field
 * filled or throws an exception naming the first id it could not find.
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

public final class SearchsdkSortLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ZOSTextView sortBy;

  @NonNull
  public final LinearLayout sortByLayout;

  @NonNull
  public final ZOSTextView sortByRelavance;

  @NonNull
  public final ZOSTextView sortByTime;

  /**
   * Refers to the same object as rootView, exposed publicly under the layout's root id.
   */
  @NonNull
  public final RelativeLayout sortLayout;

  private SearchsdkSortLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull ZOSTextView sortBy, @NonNull LinearLayout sortByLayout,
      @NonNull ZOSTextView sortByRelavance, @NonNull ZOSTextView sortByTime,
      @NonNull RelativeLayout sortLayout) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.sortBy = sortBy;
    this.sortByLayout = sortByLayout;
    this.sortByRelavance = sortByRelavance;
    this.sortByTime = sortByTime;
    this.sortLayout = sortLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkSortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkSortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left off so that bind receives the layout root, not the parent; with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.searchsdk_sort_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkSortLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Lookups run in this order. If both line2 and sort_by are absent, id still holds line2 when
      // the break fires, so the message names line2.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.sort_by;
      ZOSTextView sortBy = ViewBindings.findChildViewById(rootView, id);
      if (sortBy == null) {
        break missingId;
      }

      id = R.id.sortByLayout;
      LinearLayout sortByLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortByLayout == null) {
        break missingId;
      }

      id = R.id.sortByRelavance;
      ZOSTextView sortByRelavance = ViewBindings.findChildViewById(rootView, id);
      if (sortByRelavance == null) {
        break missingId;
      }

      id = R.id.sortByTime;
      ZOSTextView sortByTime = ViewBindings.findChildViewById(rootView, id);
      if (sortByTime == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own id cannot be found that
      // way. The root is cast instead, which throws ClassCastException if the layout's root is not
      // a RelativeLayout.
      RelativeLayout sortLayout = (RelativeLayout) rootView;

      return new SearchsdkSortLayoutBinding((RelativeLayout) rootView, line1, line2, sortBy,
          sortByLayout, sortByRelavance, sortByTime, sortLayout);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
