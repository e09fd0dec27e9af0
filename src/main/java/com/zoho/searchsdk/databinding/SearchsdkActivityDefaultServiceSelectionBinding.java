/*
 * Binds the default service selection screen's LinearLayout root and its five required child views
 * into final fields. Both inflate overloads build the tree from
 * searchsdk_activity_default_service_selection and delegate to bind, which looks up each view by
 * ID in order. Any missing view stops binding with a NullPointerException naming that view's
 * resource, so every field of a returned object is non-null.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkActivityDefaultServiceSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZOSTextView gotIt;

  @NonNull
  public final CardView helpCard;

  @NonNull
  public final ZOSTextView helpText;

  @NonNull
  public final RecyclerView serviceSelectionRecyclerView;

  @NonNull
  public final ZOSToolbar toolbar;

  /**
   * Private so instances are made only by bind once all five views have been found.
   */
  private SearchsdkActivityDefaultServiceSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ZOSTextView gotIt, @NonNull CardView helpCard, @NonNull ZOSTextView helpText,
      @NonNull RecyclerView serviceSelectionRecyclerView, @NonNull ZOSToolbar toolbar) {
    this.rootView = rootView;
    this.gotIt = gotIt;
    this.helpCard = helpCard;
    this.helpText = helpText;
    this.serviceSelectionRecyclerView = serviceSelectionRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkActivityDefaultServiceSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkActivityDefaultServiceSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the inflated root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.searchsdk_activity_default_service_selection, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkActivityDefaultServiceSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup so that a null result, via break, leaves the failing view's
      // ID for the error message; lookups stop at the first missing view.
      id = R.id.got_it;
      ZOSTextView gotIt = ViewBindings.findChildViewById(rootView, id);
      if (gotIt == null) {
        break missingId;
      }

      id = R.id.help_card;
      CardView helpCard = ViewBindings.findChildViewById(rootView, id);
      if (helpCard == null) {
        break missingId;
      }

      id = R.id.help_text;
      ZOSTextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.service_selection_recycler_view;
      RecyclerView serviceSelectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serviceSelectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ZOSToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SearchsdkActivityDefaultServiceSelectionBinding((LinearLayout) rootView, gotIt,
          helpCard, helpText, serviceSelectionRecyclerView, toolbar);
    }
    // Reached only through a break; the resource name of id is used so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
