/*
 * Gives typed access to the shimmer layout's RelativeLayout root and its single thumbnail1 child.
 * Both inflate overloads build the view tree from searchsdk_action_shimmer_layout and hand it to
 * bind, so a freshly inflated tree and one supplied by the caller go through the same lookup and
 * the same failure path.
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

import androidx.viewbinding.ViewBindings;

public final class SearchsdkActionShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View thumbnail1;

  private SearchsdkActionShimmerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View thumbnail1) {
    this.rootView = rootView;
    this.thumbnail1 = thumbnail1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkActionShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkActionShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the inflated root, not the parent, is what gets bound;
    // parent only lends layout params, and attaching happens next.
    View root = inflater.inflate(R.layout.searchsdk_action_shimmer_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkActionShimmerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.thumbnail1;
      View thumbnail1 = ViewBindings.findChildViewById(rootView, id);
      // On a miss, id still holds thumbnail1's ID, so the exception below names that view.
      if (thumbnail1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new SearchsdkActionShimmerLayoutBinding((RelativeLayout) rootView, thumbnail1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
