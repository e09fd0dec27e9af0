/*
 * Wraps an inflated layout whose root is a RelativeLayout and keeps references to its two text
 * children, titleKey and value. Both inflate overloads pass the new view to bind, which looks up
 * each child by id and only then calls the private constructor, so an instance exists only when
 * both children were found. A missing child makes bind throw a NullPointerException naming the
 * first absent id, and a root of another class fails the cast.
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
 * ViewBinding for {@link R.layout#searchsdk_people_callout_clickable_detail_view}.
 */
public final class SearchsdkPeopleCalloutClickableDetailViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZOSTextView titleKey;

  @NonNull
  public final ZOSTextView value;

  /**
   * Private, so bind is the only way to build an instance, and both public fields always hold
   * found views.
   */
  private SearchsdkPeopleCalloutClickableDetailViewBinding(@NonNull RelativeLayout rootView,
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
  public static SearchsdkPeopleCalloutClickableDetailViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkPeopleCalloutClickableDetailViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params; attaching happens through
    // addView below, which means passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.searchsdk_people_callout_clickable_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkPeopleCalloutClickableDetailViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and id is set before each one, so if title_key is found but value
    // is not, id still holds R.id.value when the break jumps to the message below.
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

      return new SearchsdkPeopleCalloutClickableDetailViewBinding((RelativeLayout) rootView,
          titleKey, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
