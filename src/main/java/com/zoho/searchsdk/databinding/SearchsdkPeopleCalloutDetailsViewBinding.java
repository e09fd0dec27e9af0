/*
 * Binds a layout with a RelativeLayout root to its two ZOSTextView children, titleKey and value.
 * inflate creates the view tree and hands it to bind, which finds both children by id before
 * constructing the binding. If either child is absent, bind throws a NullPointerException whose
 * message carries that child's resource name, so callers never see a partly filled binding.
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
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@link R.layout#searchsdk_people_callout_details_view}.
 */
public final class SearchsdkPeopleCalloutDetailsViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZOSTextView titleKey;

  @NonNull
  public final ZOSTextView value;

  /**
   * Only bind calls this, after both lookups have succeeded, so neither field is ever null.
   */
  private SearchsdkPeopleCalloutDetailsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ZOSTextView titleKey, @NonNull ZOSTextView value) {
    this.rootView = rootView;
    this.titleKey = titleKey;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkPeopleCalloutDetailsViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkPeopleCalloutDetailsViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends its layout params because attachToRoot is false;
    // attachToParent true then adds the view by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.searchsdk_people_callout_details_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkPeopleCalloutDetailsViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Example: if title_key is absent, the first check breaks with id equal to R.id.title_key and
    // value is never searched, so only the first missing view is reported.
    missingId: {
      id = R.id.title_key;
      ZOSTextView titleKey = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleKey == null) {
        break missingId;
      }

      id = R.id.value;
      ZOSTextView value = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new SearchsdkPeopleCalloutDetailsViewBinding((RelativeLayout) rootView, titleKey,
          value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
