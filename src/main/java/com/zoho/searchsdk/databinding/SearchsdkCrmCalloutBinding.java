/*
 * Binds the searchsdk_crm_callout layout to eleven typed child fields plus its LinearLayout root.
 * inflate builds the layout, optionally adds it to a parent, and delegates to bind. bind looks up
 * each child by ID and stops at the first one that is absent, throwing with its resource name;
 * otherwise it passes all of them to the private constructor. Because the fields are final and set
 * only there, the views a binding holds never change after binding.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkCrmCalloutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout crmOwnerContainer;

  /**
   * Typed as plain View, so bind stores whatever class the layout uses for this ID without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout extraFieldContainer;

  @NonNull
  public final LinearLayout impFieldContainer;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final ImageView moduleImage;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ZOSTextView title;

  @NonNull
  public final ZOSToolbar toolbar;

  private SearchsdkCrmCalloutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout crmOwnerContainer, @NonNull View divider,
      @NonNull LinearLayout extraFieldContainer, @NonNull LinearLayout impFieldContainer,
      @NonNull ImageView loadingImage, @NonNull LinearLayout messageLayout,
      @NonNull ImageView moduleImage, @NonNull LinearLayout progressBarLayout,
      @NonNull ScrollView scrollView, @NonNull ZOSTextView title, @NonNull ZOSToolbar toolbar) {
    this.rootView = rootView;
    this.crmOwnerContainer = crmOwnerContainer;
    this.divider = divider;
    this.extraFieldContainer = extraFieldContainer;
    this.impFieldContainer = impFieldContainer;
    this.loadingImage = loadingImage;
    this.messageLayout = messageLayout;
    this.moduleImage = moduleImage;
    this.progressBarLayout = progressBarLayout;
    this.scrollView = scrollView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching; the caller adds the returned
   * root wherever it is needed.
   */
  @NonNull
  public static SearchsdkCrmCalloutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkCrmCalloutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root rather than the
    // parent, which is what bind needs. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.searchsdk_crm_callout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkCrmCalloutBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, so breaking out leaves the failed ID for the message
    // built after the block.
    missingId: {
      id = R.id.crm_owner_container;
      LinearLayout crmOwnerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (crmOwnerContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      // Unlike the other lookups there is no cast here, so this step can fail only when the ID is
      // absent.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.extra_field_container;
      LinearLayout extraFieldContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (extraFieldContainer == null) {
        break missingId;
      }

      id = R.id.imp_field_container;
      LinearLayout impFieldContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (impFieldContainer == null) {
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

      id = R.id.module_image;
      ImageView moduleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moduleImage == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      LinearLayout progressBarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      ZOSTextView title = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ZOSToolbar toolbar = (ZOSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after every lookup returned non-null. The root must itself be a LinearLayout, or
      // this cast throws.
      return new SearchsdkCrmCalloutBinding((LinearLayout) rootView, crmOwnerContainer, divider,
          extraFieldContainer, impFieldContainer, loadingImage, messageLayout, moduleImage,
          progressBarLayout, scrollView, title, toolbar);
    }
    // Example: with crm_owner_container and divider present but extra_field_container absent, id
    // is R.id.extra_field_container. The exception text then ends in that resource's full
    // package:id/extra_field_container name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
