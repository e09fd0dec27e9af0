/*
 * Holds typed references to the views of the searchsdk_common_callout layout, so callers can reach
 * them without doing their own lookups. The inflate methods build the layout and hand its root to
 * bind. bind looks up each of the twenty-one required child views by ID and passes them, with the
 * root, to the private constructor. A caller therefore gets a binding only when every required
 * view is present; otherwise bind throws. The fields are final, so a binding keeps the same view
 * objects for its whole life.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ScrollableWebView;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so that code working with any binding can read the root through getRoot.
 * The constructor is private, so instances come only from the static factories below.
 */
public final class SearchsdkCommonCalloutBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout and stores it here, so this is the same object
   * the caller passed in or that inflate created.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout attachContainer;

  @NonNull
  public final LinearLayout attachLayout;

  @NonNull
  public final ImageView attachemntIcon;

  @NonNull
  public final ImageView calloutImage;

  @NonNull
  public final LinearLayout commentsContainer;

  @NonNull
  public final LinearLayout commentsLayout;

  /**
   * Typed as ScrollableWebView, so the layout must declare that class for the content ID;
   * otherwise the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ScrollableWebView content;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ZOSTextView status;

  @NonNull
  public final ZOSTextView time;

  @NonNull
  public final ZOSTextView title;

  @NonNull
  public final ZOSTextView title1;

  @NonNull
  public final ZOSTextView title1key;

  @NonNull
  public final ZOSTextView title2;

  @NonNull
  public final ZOSTextView title2key;

  @NonNull
  public final ZOSToolbar toolbar;

  private SearchsdkCommonCalloutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attachContainer, @NonNull LinearLayout attachLayout,
      @NonNull ImageView attachemntIcon, @NonNull ImageView calloutImage,
      @NonNull LinearLayout commentsContainer, @NonNull LinearLayout commentsLayout,
      @NonNull ScrollableWebView content, @NonNull LinearLayout layout2,
      @NonNull ImageView loadingImage, @NonNull LinearLayout messageLayout,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressBarLayout,
      @NonNull ScrollView scrollView, @NonNull ZOSTextView status, @NonNull ZOSTextView time,
      @NonNull ZOSTextView title, @NonNull ZOSTextView title1, @NonNull ZOSTextView title1key,
      @NonNull ZOSTextView title2, @NonNull ZOSTextView title2key, @NonNull ZOSToolbar toolbar) {
    this.rootView = rootView;
    this.attachContainer = attachContainer;
    this.attachLayout = attachLayout;
    this.attachemntIcon = attachemntIcon;
    this.calloutImage = calloutImage;
    this.commentsContainer = commentsContainer;
    this.commentsLayout = commentsLayout;
    this.content = content;
    this.layout2 = layout2;
    this.loadingImage = loadingImage;
    this.messageLayout = messageLayout;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.scrollView = scrollView;
    this.status = status;
    this.time = time;
    this.title = title;
    this.title1 = title1;
    this.title1key = title1key;
    this.title2 = title2;
    this.title2key = title2key;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater cannot turn the root element's layout_ attributes
   * into layout params.
   */
  @NonNull
  public static SearchsdkCommonCalloutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkCommonCalloutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build matching layout params, and always passes false
    // for attaching. Attaching happens below through addView, so the returned root is the layout
    // itself, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.searchsdk_common_callout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root view that other code has already inflated from this layout. It throws
   * rather than returning null if any required child is absent.
   */
  @NonNull
  public static SearchsdkCommonCalloutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still names the failed lookup after a break.
    int id;
    // Each lookup sets id first and breaks out on null, so the first missing view in this order is
    // the one reported. The block ends in a return, so reaching the code after it means a lookup
    // failed.
    missingId: {
      // Each result from ViewBindings.findChildViewById is cast to the field's type. A view with
      // the right ID but a different class therefore throws ClassCastException instead of being
      // reported as missing.
      id = R.id.attach_container;
      LinearLayout attachContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (attachContainer == null) {
        break missingId;
      }

      id = R.id.attach_layout;
      LinearLayout attachLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (attachLayout == null) {
        break missingId;
      }

      id = R.id.attachemnt_icon;
      ImageView attachemntIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (attachemntIcon == null) {
        break missingId;
      }

      id = R.id.callout_image;
      ImageView calloutImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (calloutImage == null) {
        break missingId;
      }

      id = R.id.comments_container;
      LinearLayout commentsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentsContainer == null) {
        break missingId;
      }

      id = R.id.comments_layout;
      LinearLayout commentsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentsLayout == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollableWebView content = (ScrollableWebView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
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

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.status;
      ZOSTextView status = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      ZOSTextView time = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      ZOSTextView title = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      ZOSTextView title1 = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title1key;
      ZOSTextView title1key = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (title1key == null) {
        break missingId;
      }

      id = R.id.title2;
      ZOSTextView title2 = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title2key;
      ZOSTextView title2key = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (title2key == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ZOSToolbar toolbar = (ZOSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. This cast requires the layout's top
      // element to be a LinearLayout.
      return new SearchsdkCommonCalloutBinding((LinearLayout) rootView, attachContainer,
          attachLayout, attachemntIcon, calloutImage, commentsContainer, commentsLayout, content,
          layout2, loadingImage, messageLayout, progressBar, progressBarLayout, scrollView, status,
          time, title, title1, title1key, title2, title2key, toolbar);
    }
    // Example: if attach_container and attach_layout are found but attachemnt_icon is not, id
    // still equals R.id.attachemnt_icon here. getResourceName then returns its full name in
    // package:id/attachemnt_icon form.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that drops or renames one of these IDs fails here, when the binding is made, rather
    // than later at first use of the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
