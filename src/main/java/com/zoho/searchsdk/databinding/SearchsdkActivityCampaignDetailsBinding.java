/*
 * Binds the campaign details screen's view tree, a RelativeLayout root plus seven required child
 * views, into final typed fields. inflate creates the tree from
 * searchsdk_activity_campaign_details and passes it to bind, which looks up each child by ID in a
 * fixed order. If any lookup fails, binding stops with a NullPointerException naming that view's
 * resource, so a caller either gets an object whose fields are all non-null or no object at all.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkActivityCampaignDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout keyValueContainer;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final Button previewButton;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ZOSToolbar toolbar;

  /**
   * Private so instances come only from bind, after every view has been checked non-null.
   */
  private SearchsdkActivityCampaignDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout keyValueContainer, @NonNull ImageView loadingImage,
      @NonNull LinearLayout messageLayout, @NonNull Button previewButton,
      @NonNull LinearLayout progressBarLayout, @NonNull ScrollView scrollView,
      @NonNull ZOSToolbar toolbar) {
    this.rootView = rootView;
    this.keyValueContainer = keyValueContainer;
    this.loadingImage = loadingImage;
    this.messageLayout = messageLayout;
    this.previewButton = previewButton;
    this.progressBarLayout = progressBarLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkActivityCampaignDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkActivityCampaignDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned root is the inflated view rather than the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.searchsdk_activity_campaign_details, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkActivityCampaignDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup sets id before searching, and a null result breaks out of this labeled
    // block with id still holding that view's ID. Because the lookups run in this order, when
    // several views are missing only the first one reached is reported.
    missingId: {
      id = R.id.key_value_container;
      LinearLayout keyValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyValueContainer == null) {
        break missingId;
      }

      id = R.id.loading_image;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.preview_button;
      Button previewButton = ViewBindings.findChildViewById(rootView, id);
      if (previewButton == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      LinearLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ZOSToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated layout's root is not a
      // RelativeLayout.
      return new SearchsdkActivityCampaignDetailsBinding((RelativeLayout) rootView,
          keyValueContainer, loadingImage, messageLayout, previewButton, progressBarLayout,
          scrollView, toolbar);
    }
    // getResourceName turns the numeric ID into a package:type/name string for the message; it
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
