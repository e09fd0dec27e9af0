/*
 * Binds the video preview screen: a LinearLayout root holding a media3 PlayerView, a
 * PlayerControlView, a loading ImageView, a progress-bar LinearLayout, the toolbar and a
 * RelativeLayout video area. The inflate overloads end in bind, which looks up six children by id
 * in a fixed order. bind reuses the root itself for the layout field and throws naming the first
 * id it cannot find. Binding only locates the views; it attaches no player and sets no visibility.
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

import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkFragmentVideoPreviewBinding implements ViewBinding {
  /**
   * Same object as the public layout field, since bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Separate from the PlayerView; bind finds both but links neither to a player.
   */
  @NonNull
  public final PlayerControlView controls;

  @NonNull
  public final PlayerView exoplayer;

  /**
   * Not a child view: bind assigns the root here, so layout and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final ZOSToolbar toolbar;

  @NonNull
  public final RelativeLayout videoLayout;

  private SearchsdkFragmentVideoPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull PlayerControlView controls, @NonNull PlayerView exoplayer,
      @NonNull LinearLayout layout, @NonNull ImageView loadingImage,
      @NonNull LinearLayout progressBarLayout, @NonNull ZOSToolbar toolbar,
      @NonNull RelativeLayout videoLayout) {
    this.rootView = rootView;
    this.controls = controls;
    this.exoplayer = exoplayer;
    this.layout = layout;
    this.loadingImage = loadingImage;
    this.progressBarLayout = progressBarLayout;
    this.toolbar = toolbar;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkFragmentVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkFragmentVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.searchsdk_fragment_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkFragmentVideoPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // A null lookup breaks out with id naming that view; if controls and exoplayer are both
    // missing, controls is reported because it is checked first.
    missingId: {
      id = R.id.controls;
      PlayerControlView controls = (PlayerControlView) ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.exoplayer;
      PlayerView exoplayer = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (exoplayer == null) {
        break missingId;
      }

      // The "layout" view is the root itself.
      LinearLayout layout = (LinearLayout) rootView;

      // The root is never checked, so any failure from here on reports one of the four remaining
      // ids.
      id = R.id.loading_image;
      ImageView loadingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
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

      id = R.id.video_layout;
      RelativeLayout videoLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as the layout field.
      return new SearchsdkFragmentVideoPreviewBinding(layout, controls, exoplayer,
          layout, loadingImage, progressBarLayout, toolbar, videoLayout);
    }
    // Reached only by break, so id is the first missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
