/*
 * Holds typed references to 21 child views of the note callout layout, whose root is a
 * LinearLayout. They include a toolbar, title, sender, time and folder texts, a ScrollableWebView
 * for content, attachment and PDF containers, progress and loading indicators, and image and text
 * headers. Either inflate overload builds the tree and passes its root to bind. bind resolves
 * every child in a fixed order and calls the private constructor only when all lookups succeed, so
 * no instance holds a null view. getRoot hands the stored root back to whoever places the layout
 * on screen.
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

public final class SearchsdkFragmentEverNoteCallOutBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; it is not one of the looked-up children.
   */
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

  @NonNull
  public final ScrollableWebView content;

  @NonNull
  public final ZOSTextView folderName;

  @NonNull
  public final ZOSTextView fromKey;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final LinearLayout moreDetailsLayout;

  @NonNull
  public final LinearLayout pdfContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ZOSTextView sender;

  @NonNull
  public final RelativeLayout staticLayout;

  @NonNull
  public final LinearLayout staticLayoutWithImage;

  @NonNull
  public final ZOSTextView textImage;

  @NonNull
  public final ZOSTextView time;

  @NonNull
  public final ZOSTextView title;

  @NonNull
  public final ZOSToolbar toolbar;

  private SearchsdkFragmentEverNoteCallOutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attachContainer, @NonNull LinearLayout attachLayout,
      @NonNull ZOSImageView attachemntIcon, @NonNull ImageView calloutImage,
      @NonNull ScrollableWebView content, @NonNull ZOSTextView folderName,
      @NonNull ZOSTextView fromKey, @NonNull ImageView loadingImage,
      @NonNull LinearLayout messageLayout, @NonNull LinearLayout moreDetailsLayout,
      @NonNull LinearLayout pdfContainer, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressBarLayout, @NonNull ScrollView scrollView,
      @NonNull ZOSTextView sender, @NonNull RelativeLayout staticLayout,
      @NonNull LinearLayout staticLayoutWithImage, @NonNull ZOSTextView textImage,
      @NonNull ZOSTextView time, @NonNull ZOSTextView title, @NonNull ZOSToolbar toolbar) {
    this.rootView = rootView;
    this.attachContainer = attachContainer;
    this.attachLayout = attachLayout;
    this.attachemntIcon = attachemntIcon;
    this.calloutImage = calloutImage;
    this.content = content;
    this.folderName = folderName;
    this.fromKey = fromKey;
    this.loadingImage = loadingImage;
    this.messageLayout = messageLayout;
    this.moreDetailsLayout = moreDetailsLayout;
    this.pdfContainer = pdfContainer;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.scrollView = scrollView;
    this.sender = sender;
    this.staticLayout = staticLayout;
    this.staticLayoutWithImage = staticLayoutWithImage;
    this.textImage = textImage;
    this.time = time;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind cast and stored; no lookup happens here.
    return rootView;
  }

  @NonNull
  public static SearchsdkFragmentEverNoteCallOutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkFragmentEverNoteCallOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent. Attaching afterwards with addView keeps that root as bind's input.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.searchsdk_fragment_ever_note_call_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkFragmentEverNoteCallOutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, skipping the
    // constructor. Reaching the end of the block without a break always returns, so the throw runs
    // only after a break.
    missingId: {
      // The lookup order matters only for reporting: with several views missing, the exception
      // names the first in this sequence. For example, if both attach_layout and toolbar are
      // absent, id is left at attach_layout.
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
      ZOSImageView attachemntIcon = (ZOSImageView) ViewBindings.findChildViewById(rootView, id);
      if (attachemntIcon == null) {
        break missingId;
      }

      id = R.id.callout_image;
      ImageView calloutImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (calloutImage == null) {
        break missingId;
      }

      // The cast assumes the view with this ID is a ScrollableWebView. A view of another class
      // fails with ClassCastException, not with the missing-view message.
      id = R.id.content;
      ScrollableWebView content = (ScrollableWebView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.folderName;
      ZOSTextView folderName = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.from_key;
      ZOSTextView fromKey = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (fromKey == null) {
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

      id = R.id.more_details_layout;
      LinearLayout moreDetailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (moreDetailsLayout == null) {
        break missingId;
      }

      id = R.id.pdf_container;
      LinearLayout pdfContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pdfContainer == null) {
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

      id = R.id.sender;
      ZOSTextView sender = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (sender == null) {
        break missingId;
      }

      id = R.id.static_layout;
      RelativeLayout staticLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (staticLayout == null) {
        break missingId;
      }

      id = R.id.static_layout_with_image;
      LinearLayout staticLayoutWithImage =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (staticLayoutWithImage == null) {
        break missingId;
      }

      id = R.id.text_image;
      ZOSTextView textImage = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (textImage == null) {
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

      id = R.id.toolbar;
      ZOSToolbar toolbar = (ZOSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after all 21 lookups succeed. A root that is not a
      // LinearLayout therefore raises ClassCastException only when every child exists.
      return new SearchsdkFragmentEverNoteCallOutBinding((LinearLayout) rootView, attachContainer,
          attachLayout, attachemntIcon, calloutImage, content, folderName, fromKey, loadingImage,
          messageLayout, moreDetailsLayout, pdfContainer, progressBar, progressBarLayout,
          scrollView, sender, staticLayout, staticLayoutWithImage, textImage, time, title, toolbar);
    }
    // getResourceName turns the numeric ID into package:type/entry form, so the message reads like
    // "Missing required view with ID: <package>:id/time".
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partially bound
    // holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
