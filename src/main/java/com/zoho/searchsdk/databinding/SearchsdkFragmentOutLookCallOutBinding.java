/*
 * Gives typed access to a larger layout with a LinearLayout root and 26 required children. These
 * include a ScrollableWebView, a ScrollView, a ProgressBar, a ZOSToolbar, several ZOSTextView rows
 * and nested LinearLayout and RelativeLayout containers. Either inflate overload builds the tree
 * from R.layout.searchsdk_fragment_out_look_call_out and passes it to bind. bind resolves every
 * child by ID in field order and stops at the first one it cannot find. Only when all 26 are found
 * does the private constructor store them. The binding therefore either refers to a complete tree
 * or is never created.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ScrollableWebView;
import com.zoho.searchsdk.view.ZOSImageView;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

 /**
  * Every field is final and set once in the constructor, so an instance always points at the same
  * 27 views, root included.
  */
 public  final class SearchsdkFragmentOutLookCallOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout attachContainer;

  @NonNull
  public final LinearLayout attachLayout;

  @NonNull
  public final ZOSImageView attachemntIcon;

  @NonNull
  public final ImageView calloutImage;

  /**
   * Declared as ScrollableWebView, so bind needs a view of that class (or a subclass) under
   * R.id.content; a view of any other class with that ID fails the cast.
   */
  @NonNull
  public final ScrollableWebView content;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final ZOSTextView folderName;

  @NonNull
  public final ZOSTextView fromKey;

  @NonNull
  public final ZOSTextView hideDetails;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final LinearLayout moreDetailsLayout;

  @NonNull
  public final LinearLayout pdfContainer;

  /**
   * progressBar and progressBarLayout are separate lookups, so the layout must keep both IDs for
   * bind to succeed.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressBarLayout;

  /**
   * Declared as a plain ScrollView, distinct from the ScrollableWebView held in content.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout secondRow;

  @NonNull
  public final ZOSTextView sender;

  @NonNull
  public final RelativeLayout staticLayout;

  @NonNull
  public final LinearLayout staticLayoutWithImage;

  @NonNull
  public final ZOSTextView time;

  @NonNull
  public final ZOSTextView title;

  @NonNull
  public final ZOSTextView toAddress;

  @NonNull
  public final ZOSTextView toKey;

  /**
   * R.id.toolbar is the same ID name the PDF binding uses; IDs are shared across layouts in one R
   * class, but each bind searches only the tree it is given.
   */
  @NonNull
  public final ZOSToolbar toolbar;

  @NonNull
  public final ZOSTextView viewDetails;

  /**
   * Arguments arrive in the same order as the lookups in bind. Many share a type (several
   * LinearLayout and ZOSTextView), so swapping two at the call would still compile but bind the
   * wrong views.
   */
  private SearchsdkFragmentOutLookCallOutBinding(
      @NonNull LinearLayout rootView, @NonNull LinearLayout attachContainer,
      @NonNull LinearLayout attachLayout, @NonNull ZOSImageView attachemntIcon,
      @NonNull ImageView calloutImage, @NonNull ScrollableWebView content,
      @NonNull LinearLayout details, @NonNull ZOSTextView folderName,
      @NonNull ZOSTextView fromKey, @NonNull ZOSTextView hideDetails,
      @NonNull ImageView loadingImage, @NonNull LinearLayout messageLayout,
      @NonNull LinearLayout moreDetailsLayout, @NonNull LinearLayout pdfContainer,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressBarLayout,
      @NonNull ScrollView scrollView, @NonNull RelativeLayout secondRow,
      @NonNull ZOSTextView sender, @NonNull RelativeLayout staticLayout,
      @NonNull LinearLayout staticLayoutWithImage, @NonNull ZOSTextView time,
      @NonNull ZOSTextView title, @NonNull ZOSTextView toAddress, @NonNull ZOSTextView toKey,
      @NonNull ZOSToolbar toolbar, @NonNull ZOSTextView viewDetails) {
    this.rootView = rootView;
    this.attachContainer = attachContainer;
    this.attachLayout = attachLayout;
    this.attachemntIcon = attachemntIcon;
    this.calloutImage = calloutImage;
    this.content = content;
    this.details = details;
    this.folderName = folderName;
    this.fromKey = fromKey;
    this.hideDetails = hideDetails;
    this.loadingImage = loadingImage;
    this.messageLayout = messageLayout;
    this.moreDetailsLayout = moreDetailsLayout;
    this.pdfContainer = pdfContainer;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.scrollView = scrollView;
    this.secondRow = secondRow;
    this.sender = sender;
    this.staticLayout = staticLayout;
    this.staticLayoutWithImage = staticLayoutWithImage;
    this.time = time;
    this.title = title;
    this.toAddress = toAddress;
    this.toKey = toKey;
    this.toolbar = toolbar;
    this.viewDetails = viewDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkFragmentOutLookCallOutBinding bind(@NonNull View view) {
    // Looks up each required child view; the first missing one ends the block and its ID is reported.
    int id;
    missingId: {
      // The 26 lookups run from attach_container to view_details. For example, a layout missing
      // both time and toolbar stops at time, the 21st check, and reports only that ID.
      id = R.id.attach_container;
      LinearLayout attachContainer = ViewBindings.findChildViewById(view, id);
      if (attachContainer == null) {
        break missingId;
      }

      id = R.id.attach_layout;
      LinearLayout attachLayout = ViewBindings.findChildViewById(view, id);
      if (attachLayout == null) {
        break missingId;
      }

      id = R.id.attachemnt_icon;
      // The type is taken from the variable, so a view with this ID that is not a ZOSImageView
      // throws ClassCastException here instead of leading to the missing-view message.
      ZOSImageView attachemntIcon = ViewBindings.findChildViewById(view, id);
      if (attachemntIcon == null) {
        break missingId;
      }

      id = R.id.callout_image;
      ImageView calloutImage = ViewBindings.findChildViewById(view, id);
      if (calloutImage == null) {
        break missingId;
      }

      id = R.id.content;
      // A plain WebView carrying this ID would fail the cast to ScrollableWebView rather than
      // return null.
      ScrollableWebView content = ViewBindings.findChildViewById(view, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.details;
      LinearLayout details = ViewBindings.findChildViewById(view, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.folderName;
      ZOSTextView folderName = ViewBindings.findChildViewById(view, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.from_key;
      ZOSTextView fromKey = ViewBindings.findChildViewById(view, id);
      if (fromKey == null) {
        break missingId;
      }

      id = R.id.hide_details;
      ZOSTextView hideDetails = ViewBindings.findChildViewById(view, id);
      if (hideDetails == null) {
        break missingId;
      }

      id = R.id.loading_image;
      ImageView loadingImage = ViewBindings.findChildViewById(view, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(view, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.more_details_layout;
      LinearLayout moreDetailsLayout = ViewBindings.findChildViewById(view, id);
      if (moreDetailsLayout == null) {
        break missingId;
      }

      id = R.id.pdf_container;
      LinearLayout pdfContainer = ViewBindings.findChildViewById(view, id);
      if (pdfContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The lookup is typed as ProgressBar, so the view under this ID must be a ProgressBar or a
      // subclass of it.
      ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      LinearLayout progressBarLayout = ViewBindings.findChildViewById(view, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(view, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.second_row;
      RelativeLayout secondRow = ViewBindings.findChildViewById(view, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.sender;
      ZOSTextView sender = ViewBindings.findChildViewById(view, id);
      if (sender == null) {
        break missingId;
      }

      id = R.id.static_layout;
      RelativeLayout staticLayout = ViewBindings.findChildViewById(view, id);
      if (staticLayout == null) {
        break missingId;
      }

      id = R.id.static_layout_with_image;
      LinearLayout staticLayoutWithImage = ViewBindings.findChildViewById(view, id);
      if (staticLayoutWithImage == null) {
        break missingId;
      }

      id = R.id.time;
      ZOSTextView time = ViewBindings.findChildViewById(view, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      ZOSTextView title = ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_address;
      ZOSTextView toAddress = ViewBindings.findChildViewById(view, id);
      if (toAddress == null) {
        break missingId;
      }

      id = R.id.to_key;
      ZOSTextView toKey = ViewBindings.findChildViewById(view, id);
      if (toKey == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The lookup is typed as ZOSToolbar, so a stock toolbar widget with this ID would not
      // satisfy it.
      ZOSToolbar toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_details;
      ZOSTextView viewDetails = ViewBindings.findChildViewById(view, id);
      if (viewDetails == null) {
        break missingId;
      }

      // All 26 children were found; the root must also be a LinearLayout, or this cast throws
      // ClassCastException.
      return new SearchsdkFragmentOutLookCallOutBinding((LinearLayout) view, attachContainer,
          attachLayout, attachemntIcon, calloutImage, content, details, folderName, fromKey,
          hideDetails, loadingImage, messageLayout, moreDetailsLayout, pdfContainer, progressBar,
          progressBarLayout, scrollView, secondRow, sender, staticLayout, staticLayoutWithImage,
          time, title, toAddress, toKey, toolbar, viewDetails);
    }
    // id holds the last ID assigned before the break, which is the one whose lookup returned null.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchsdkFragmentOutLookCallOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkFragmentOutLookCallOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the view is done below, so it is never
    // attached twice.
    View rootView = inflater.inflate(R.layout.searchsdk_fragment_out_look_call_out, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }
}
