/*
 * Wraps the RelativeLayout root of the card item layout with one required child, thumbnail1, kept
 * as a plain View, so any view class is accepted for that id. inflate passes the unattached root
 * to bind, which throws a NullPointerException naming thumbnail1 if it is absent.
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

public final class SearchsdkShimmerCardItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View thumbnail1;

  private SearchsdkShimmerCardItemBinding(@NonNull RelativeLayout rootView,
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
  public static SearchsdkShimmerCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkShimmerCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.searchsdk_shimmer_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkShimmerCardItemBinding bind(@NonNull View rootView) {
    // With only one lookup, the check throws directly instead of breaking out of a labeled block;
    // the message ends in ":id/thumbnail1".
    int id = R.id.thumbnail1;
      View thumbnail1 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail1 == null) {
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      // The root is cast after thumbnail1 is found, so a root of another type fails here with a
      // ClassCastException.
      return new SearchsdkShimmerCardItemBinding((RelativeLayout) rootView, thumbnail1);
  }
}
