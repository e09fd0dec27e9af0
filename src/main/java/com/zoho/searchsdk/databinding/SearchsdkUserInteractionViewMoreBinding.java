/*
 * Binds the view-more layout. inflate builds the layout, and bind resolves a text view and a card
 * under a RelativeLayout root, throwing NullPointerException that names the first absent ID.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkUserInteractionViewMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZOSTextView viewMore;

  @NonNull
  public final CardView viewMoreTickets;

  private SearchsdkUserInteractionViewMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ZOSTextView viewMore, @NonNull CardView viewMoreTickets) {
    this.rootView = rootView;
    this.viewMore = viewMore;
    this.viewMoreTickets = viewMoreTickets;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkUserInteractionViewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkUserInteractionViewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; the root is attached by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.searchsdk_user_interaction_view_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkUserInteractionViewMoreBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    missingId: {
      // Lookups run in field order, so if both children are absent the error names view_more,
      // because it is checked first.
      id = R.id.view_more;
      ZOSTextView viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      id = R.id.view_more_tickets;
      CardView viewMoreTickets = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreTickets == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a different root type fails here with
      // ClassCastException.
      return new SearchsdkUserInteractionViewMoreBinding((RelativeLayout) rootView, viewMore,
          viewMoreTickets);
    }
    // The ID left in id is converted to its resource name so the message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
