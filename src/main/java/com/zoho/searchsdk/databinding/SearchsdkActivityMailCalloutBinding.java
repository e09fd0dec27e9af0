/*
 * Binds the views of searchsdk_activity_mail_callout, a layout with a LinearLayout root, to typed
 * final fields. The inflate overloads create the view tree and hand its root to bind. bind
 * resolves five required children by id and also exposes the root itself as rootLayout. A child
 * that cannot be found aborts binding with a NullPointerException that names its resource.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkActivityMailCalloutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout calloutContainer;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final ZOSToolbar toolbar;

  private SearchsdkActivityMailCalloutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout calloutContainer, @NonNull LinearLayout rootLayout,
      @NonNull ImageView loadingImage, @NonNull LinearLayout messageLayout,
      @NonNull LinearLayout progressBarLayout, @NonNull ZOSToolbar toolbar) {
    this.rootView = rootView;
    this.calloutContainer = calloutContainer;
    this.rootLayout = rootLayout;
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
  public static SearchsdkActivityMailCalloutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkActivityMailCalloutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. It is added to parent afterwards only when
    // asked, so bind always receives the layout root; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.searchsdk_activity_mail_callout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkActivityMailCalloutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id the error names when several are absent. callout_container is
    // checked first, then loading_image, message_layout, progress_bar_layout and toolbar.
    missingId: {
      id = R.id.callout_container;
      LinearLayout calloutContainer = ViewBindings.findChildViewById(rootView, id);
      if (calloutContainer == null) {
        break missingId;
      }

      // rootLayout is the root cast, not a looked-up child, so rootLayout and getRoot return the
      // same object. The cast runs only once callout_container has been found, so a wrong root
      // type surfaces as ClassCastException only in that case.
      LinearLayout rootLayout = (LinearLayout) rootView;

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

      id = R.id.progress_bar_layout;
      LinearLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ZOSToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point, so all non-null fields are filled.
      return new SearchsdkActivityMailCalloutBinding((LinearLayout) rootView, calloutContainer,
          rootLayout, loadingImage, messageLayout, progressBarLayout, toolbar);
    }
    // Reached only through a break; id still holds the lookup that failed, and getResourceName
    // turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
