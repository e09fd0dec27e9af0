/*
 * Binds the views of the searchsdk_workdrive_callout layout to typed, final fields, so callers
 * reach each child without doing their own lookups. Callers can inflate the layout with either
 * inflate method, and both end in bind. They can also pass an existing root straight to bind. bind
 * looks up 24 children by id in a fixed order and casts each one to its declared type. It builds
 * the instance only when every lookup succeeds; otherwise it throws and names the first missing
 * id. The root view is stored twice: once as the object getRoot returns and once as the public
 * layout field.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.imageviewer.view.photoview.PhotoView;
import com.zoho.searchsdk.view.ScrollableWebView;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;
import com.zoho.searchsdk.view.ZOSViewPager;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances come only from bind. That means every public field is
 * non-null and final, and a binding always reflects the one view tree it was built from.
 */
public final class SearchsdkWorkdriveCalloutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the cast root for both this field and layout, so the two
   * point to the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView audioImage;

  @NonNull
  public final RelativeLayout audioLayout;

  @NonNull
  public final ZOSTextView audioName;

  @NonNull
  public final PlayerControlView controls;

  @NonNull
  public final ZOSTextView currentTime;

  @NonNull
  public final PlayerView exoplayer;

  @NonNull
  public final ImageButton forward;

  @NonNull
  public final RelativeLayout imageLayout;

  /**
   * Not a separate child. bind assigns the root view itself to this field, so anything done to it
   * also affects the view getRoot returns.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final ZOSViewPager pager;

  @NonNull
  public final LinearLayout pdfContainer;

  @NonNull
  public final PhotoView photoview;

  @NonNull
  public final ImageButton play;

  @NonNull
  public final ImageView playLoadingImage;

  @NonNull
  public final LinearLayout playProgressBar;

  @NonNull
  public final LinearLayout previewFragmentContainer;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final ImageButton rewind;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final ZOSToolbar toolbar;

  @NonNull
  public final ZOSTextView totalTime;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final ScrollableWebView webView;

  /**
   * Only stores its arguments and does no checks of its own. bind has already confirmed that each
   * one is non-null before calling this.
   */
  private SearchsdkWorkdriveCalloutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView audioImage, @NonNull RelativeLayout audioLayout,
      @NonNull ZOSTextView audioName, @NonNull PlayerControlView controls,
      @NonNull ZOSTextView currentTime, @NonNull PlayerView exoplayer, @NonNull ImageButton forward,
      @NonNull RelativeLayout imageLayout, @NonNull LinearLayout layout,
      @NonNull ImageView loadingImage, @NonNull LinearLayout messageLayout,
      @NonNull ZOSViewPager pager, @NonNull LinearLayout pdfContainer, @NonNull PhotoView photoview,
      @NonNull ImageButton play, @NonNull ImageView playLoadingImage,
      @NonNull LinearLayout playProgressBar, @NonNull LinearLayout previewFragmentContainer,
      @NonNull LinearLayout progressBarLayout, @NonNull ImageButton rewind,
      @NonNull SeekBar seekbar, @NonNull ZOSToolbar toolbar, @NonNull ZOSTextView totalTime,
      @NonNull RelativeLayout videoLayout, @NonNull ScrollableWebView webView) {
    this.rootView = rootView;
    this.audioImage = audioImage;
    this.audioLayout = audioLayout;
    this.audioName = audioName;
    this.controls = controls;
    this.currentTime = currentTime;
    this.exoplayer = exoplayer;
    this.forward = forward;
    this.imageLayout = imageLayout;
    this.layout = layout;
    this.loadingImage = loadingImage;
    this.messageLayout = messageLayout;
    this.pager = pager;
    this.pdfContainer = pdfContainer;
    this.photoview = photoview;
    this.play = play;
    this.playLoadingImage = playLoadingImage;
    this.playProgressBar = playProgressBar;
    this.previewFragmentContainer = previewFragmentContainer;
    this.progressBarLayout = progressBarLayout;
    this.rewind = rewind;
    this.seekbar = seekbar;
    this.toolbar = toolbar;
    this.totalTime = totalTime;
    this.videoLayout = videoLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkWorkdriveCalloutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, the root gets no layout params from
    // a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkWorkdriveCalloutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that parent can still supply layout params, while
    // LayoutInflater returns the layout's own root rather than parent. bind therefore always
    // receives the callout root.
    View root = inflater.inflate(R.layout.searchsdk_workdrive_callout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the same root whether or not it was attached, so the lookups are identical in
    // both cases.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since it is cast to one. A child whose class differs from the
   * expected type fails its cast with ClassCastException instead of producing the missing-view
   * error.
   */
  @NonNull
  public static SearchsdkWorkdriveCalloutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names the view in the exception.
    int id;
    // The checks run in this fixed order and stop at the first null. Only the earliest missing id
    // is reported, even when several are absent. For example, if audio_name and web_view are both
    // missing, id equals R.id.audio_name at the throw.
    missingId: {
      id = R.id.audio_image;
      // findChildViewById returns null rather than throwing when no child has the id. That is what
      // lets each step test for absence and break out.
      ImageView audioImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (audioImage == null) {
        break missingId;
      }

      id = R.id.audio_layout;
      RelativeLayout audioLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.audio_name;
      ZOSTextView audioName = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (audioName == null) {
        break missingId;
      }

      id = R.id.controls;
      PlayerControlView controls = (PlayerControlView) ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.currentTime;
      ZOSTextView currentTime = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.exoplayer;
      PlayerView exoplayer = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (exoplayer == null) {
        break missingId;
      }

      id = R.id.forward;
      ImageButton forward = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // No lookup happens here. The root itself fills layout, so id keeps the value
      // R.id.image_layout. This cast also runs before the remaining lookups, so a root that is not
      // a LinearLayout fails here even if later children are missing.
      LinearLayout layout = (LinearLayout) rootView;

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

      id = R.id.pager;
      ZOSViewPager pager = (ZOSViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pdf_container;
      LinearLayout pdfContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pdfContainer == null) {
        break missingId;
      }

      id = R.id.photoview;
      PhotoView photoview = (PhotoView) ViewBindings.findChildViewById(rootView, id);
      if (photoview == null) {
        break missingId;
      }

      id = R.id.play;
      ImageButton play = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.play_loading_image;
      ImageView playLoadingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playLoadingImage == null) {
        break missingId;
      }

      id = R.id.play_progress_bar;
      LinearLayout playProgressBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (playProgressBar == null) {
        break missingId;
      }

      id = R.id.preview_fragment_container;
      LinearLayout previewFragmentContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (previewFragmentContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      LinearLayout progressBarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.rewind;
      ImageButton rewind = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (rewind == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ZOSToolbar toolbar = (ZOSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalTime;
      ZOSTextView totalTime = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.video_layout;
      RelativeLayout videoLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      ScrollableWebView webView = (ScrollableWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null. This is what guarantees that the
      // @NonNull fields hold real views.
      return new SearchsdkWorkdriveCalloutBinding((LinearLayout) rootView, audioImage, audioLayout,
          audioName, controls, currentTime, exoplayer, forward, imageLayout, layout, loadingImage,
          messageLayout, pager, pdfContainer, photoview, play, playLoadingImage, playProgressBar,
          previewFragmentContainer, progressBarLayout, rewind, seekbar, toolbar, totalTime,
          videoLayout, webView);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // shows a readable package:type/name string rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
