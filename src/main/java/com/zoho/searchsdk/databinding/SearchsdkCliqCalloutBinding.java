/*
 * Holds typed references to five child views of the searchsdk_cliq_callout layout under a
 * LinearLayout root: a RecyclerView, an ImageView, two LinearLayouts and a ZOSToolbar. inflate
 * builds the tree and hands it to bind. bind resolves each id in turn and creates the binding only
 * when all five exist; otherwise it throws with the name of the first missing id.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkCliqCalloutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chatRecyclerview;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final ZOSToolbar toolbar;

  /**
   * Private, so only bind creates instances, and bind calls it only after every lookup has
   * returned a non-null view of the expected class.
   */
  private SearchsdkCliqCalloutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chatRecyclerview, @NonNull ImageView loadingImage,
      @NonNull LinearLayout messageLayout, @NonNull LinearLayout progressBarLayout,
      @NonNull ZOSToolbar toolbar) {
    this.rootView = rootView;
    this.chatRecyclerview = chatRecyclerview;
    this.loadingImage = loadingImage;
    this.messageLayout = messageLayout;
    this.progressBarLayout = progressBarLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkCliqCalloutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkCliqCalloutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the LinearLayout root that bind expects.
    // The parent only supplies LayoutParams, and the root is attached below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.searchsdk_cliq_callout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkCliqCalloutBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // The lookups run from chat_recyclerview to toolbar, and each null result breaks out with id
    // still set to that view. For example, if both loading_image and toolbar are absent, only
    // loading_image is reported, because bind stops there.
    missingId: {
      id = R.id.chat_recyclerview;
      RecyclerView chatRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (chatRecyclerview == null) {
        break missingId;
      }

      id = R.id.loading_image;
      ImageView loadingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      LinearLayout progressBarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ZOSToolbar toolbar = (ZOSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot. A root element of another type throws
      // ClassCastException even though all five children were found.
      return new SearchsdkCliqCalloutBinding((LinearLayout) rootView, chatRecyclerview, loadingImage,
          messageLayout, progressBarLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
