/*
 * Binds a loader layout whose root is a FrameLayout holding a LinearLayout with ID loader_layout
 * and a Lottie animation view. bind requires both children and throws a NullPointerException
 * naming the first missing ID. The class has no inflate method, so the caller must inflate the
 * layout first.
 */
package com.zoho.zohoone.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zoho.zohoone.R;

public final class LottieLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout loaderLayout;

  @NonNull
  public final FrameLayout frames;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  private LottieLoaderBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout loaderLayout,
      @NonNull FrameLayout frames, @NonNull LottieAnimationView lottieAnimation) {
    this.rootView = rootView;
    this.loaderLayout = loaderLayout;
    this.frames = frames;
    this.lottieAnimation = lottieAnimation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieLoaderBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.loader_layout;
      LinearLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      // frames is the root itself, cast rather than looked up, and the same object getRoot
      // returns; a root that is not a FrameLayout throws ClassCastException once loader_layout has
      // been found.
      FrameLayout frames = (FrameLayout) rootView;

      id = R.id.lottie_animation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      return new LottieLoaderBinding((FrameLayout) rootView, loaderLayout, frames,
          lottieAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
