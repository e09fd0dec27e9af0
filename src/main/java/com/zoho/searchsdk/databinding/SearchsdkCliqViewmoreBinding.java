/*
 * Holds three child views of a layout rooted in a RelativeLayout: a MaterialButton, an ImageView
 * and a LinearLayout. inflate builds the tree and passes its root to bind. bind fetches the
 * children in order and either returns a filled holder or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.zoho.searchsdk.R;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkCliqViewmoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton loadMore;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout progressBarLayout;

  private SearchsdkCliqViewmoreBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton loadMore, @NonNull ImageView loadingImage,
      @NonNull LinearLayout progressBarLayout) {
    this.rootView = rootView;
    this.loadMore = loadMore;
    this.loadingImage = loadingImage;
    this.progressBarLayout = progressBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkCliqViewmoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkCliqViewmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout params. The tree is added to it just below when
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.searchsdk_cliq_viewmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkCliqViewmoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup so that a break reports that view. For example, if loadMore and
    // loading_image exist but progress_bar_layout does not, the exception names
    // progress_bar_layout.
    missingId: {
      id = R.id.loadMore;
      MaterialButton loadMore = ViewBindings.findChildViewById(rootView, id);
      if (loadMore == null) {
        break missingId;
      }

      id = R.id.loading_image;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      LinearLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new SearchsdkCliqViewmoreBinding((RelativeLayout) rootView, loadMore, loadingImage,
          progressBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
