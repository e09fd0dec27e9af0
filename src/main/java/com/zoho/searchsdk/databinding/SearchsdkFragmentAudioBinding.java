/*
 * Gives typed access to the audio player screen layout: rewind, play and forward buttons, a seek
 * bar with current and total time texts, the audio's image and name, loading images, progress
 * layouts, a message layout and a toolbar. Both inflate overloads inflate the layout and end in
 * bind. bind looks up fifteen children by ID in a fixed order and fills one more field, layout,
 * with the root itself rather than by lookup. It returns a binding only when every lookup
 * succeeds; otherwise it throws with the name of the first ID missing.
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

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkFragmentAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView audioImage;

  @NonNull
  public final RelativeLayout audioLayout;

  @NonNull
  public final ZOSTextView audioName;

  @NonNull
  public final ZOSTextView currentTime;

  @NonNull
  public final ImageButton forward;

  /**
   * This field is not looked up; bind stores the root view here, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final ImageButton play;

  @NonNull
  public final ImageView playLoadingImage;

  /**
   * Declared as a LinearLayout, not a progress widget, so the view under ID play_progress_bar must
   * be a LinearLayout or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout playProgressBar;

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

  /**
   * Private; bind is the only caller, and it passes the root twice, as rootView and as layout.
   */
  private SearchsdkFragmentAudioBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView audioImage, @NonNull RelativeLayout audioLayout,
      @NonNull ZOSTextView audioName, @NonNull ZOSTextView currentTime,
      @NonNull ImageButton forward, @NonNull LinearLayout layout,
      @NonNull ImageView loadingImage, @NonNull LinearLayout messageLayout,
      @NonNull ImageButton play, @NonNull ImageView playLoadingImage,
      @NonNull LinearLayout playProgressBar, @NonNull LinearLayout progressBarLayout,
      @NonNull ImageButton rewind, @NonNull SeekBar seekbar, @NonNull ZOSToolbar toolbar,
      @NonNull ZOSTextView totalTime) {
    this.rootView = rootView;
    this.audioImage = audioImage;
    this.audioLayout = audioLayout;
    this.audioName = audioName;
    this.currentTime = currentTime;
    this.forward = forward;
    this.layout = layout;
    this.loadingImage = loadingImage;
    this.messageLayout = messageLayout;
    this.play = play;
    this.playLoadingImage = playLoadingImage;
    this.playProgressBar = playProgressBar;
    this.progressBarLayout = progressBarLayout;
    this.rewind = rewind;
    this.seekbar = seekbar;
    this.toolbar = toolbar;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkFragmentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkFragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params; the inflater returns the layout root, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.searchsdk_fragment_audio, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkFragmentAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The first null stops the lookups, so which ID is reported depends on this order. If both
    // seekbar and toolbar are missing, for example, the error names seekbar. Each lookup result is
    // also cast to its field's type when assigned.
    missingId: {
      id = R.id.audio_image;
      ImageView audioImage = ViewBindings.findChildViewById(rootView, id);
      if (audioImage == null) {
        break missingId;
      }

      id = R.id.audio_layout;
      RelativeLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.audio_name;
      ZOSTextView audioName = ViewBindings.findChildViewById(rootView, id);
      if (audioName == null) {
        break missingId;
      }

      // currentTime and, later, totalTime are camel-case IDs, while the other IDs in this layout
      // are snake case.
      id = R.id.currentTime;
      ZOSTextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.forward;
      ImageButton forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups, and id is not updated. A root that is
      // not a LinearLayout therefore throws a ClassCastException before loading_image and the
      // views after it are searched, not the missing-view error.
      LinearLayout layout = (LinearLayout) rootView;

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

      id = R.id.play;
      ImageButton play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.play_loading_image;
      ImageView playLoadingImage = ViewBindings.findChildViewById(rootView, id);
      if (playLoadingImage == null) {
        break missingId;
      }

      id = R.id.play_progress_bar;
      LinearLayout playProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (playProgressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      LinearLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.rewind;
      ImageButton rewind = ViewBindings.findChildViewById(rootView, id);
      if (rewind == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ZOSToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalTime;
      ZOSTextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // Everything is found by this point. The root was already cast once for layout, so this
      // second cast of the same object also succeeds.
      return new SearchsdkFragmentAudioBinding((LinearLayout) rootView, audioImage, audioLayout,
          audioName, currentTime, forward, layout, loadingImage, messageLayout, play,
          playLoadingImage, playProgressBar, progressBarLayout, rewind, seekbar, toolbar, totalTime);
    }
    // Turns the numeric ID that failed into its resource name, so the exception says which of the
    // fifteen looked-up views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
