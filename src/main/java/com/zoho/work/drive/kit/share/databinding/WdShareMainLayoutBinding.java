/*
 * Holds typed references to every view of the wd_share_main_layout layout, including the nested
 * toolbar binding. Its static factories either inflate that layout or bind a view that was already
 * inflated from it. Each factory ends in ViewDataBinding, which builds the concrete subclass and
 * fills these final fields once through the protected constructor. Callers then read the public
 * fields directly, and the references stay fixed for the life of the binding.
 */
package com.zoho.work.drive.kit.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.zoho.work.drive.kit.share.R;

public abstract class WdShareMainLayoutBinding extends ViewDataBinding {

  @NonNull
  public final MaterialTextView addMembersLabel;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final MaterialButton btnCreateShareLink;

  @NonNull
  public final MaterialButton btnCustomiseAction;

  @NonNull
  public final MaterialButton btnCustomiseRemoveAction;

  @NonNull
  public final ConstraintLayout clCustomiseAccess;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView imgCustomizeInfo;

  @NonNull
  public final AppCompatImageView imgShareLink;

  /**
   * Unlike the other fields, this is a nested binding object, not a view. Its own fields reach the
   * toolbar title views, and its pending work is run by this binding.
   */
  @NonNull
  public final WdShareToolbarLayoutBinding includeToolbarContent;

  @NonNull
  public final LottieAnimationView lottieLoaderView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialTextView shareCountText;

  @NonNull
  public final RecyclerView shareRecyclerView;

  @NonNull
  public final MaterialToolbar shareTabToolbar;

  @NonNull
  public final RelativeLayout simpleLoaderViewLayout;

  @NonNull
  public final MaterialTextView txtShareMemberAccessLabel;

  /**
   * Views arrive by position, so the parameter order here must match the subclass's super call or
   * views would land in the wrong fields. _localFieldCount tells the base class how many observed
   * fields to track.
   */
  protected WdShareMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView addMembersLabel, AppBarLayout appbarLayout, MaterialButton btnCreateShareLink,
      MaterialButton btnCustomiseAction, MaterialButton btnCustomiseRemoveAction,
      ConstraintLayout clCustomiseAccess, View divider, AppCompatImageView imgCustomizeInfo,
      AppCompatImageView imgShareLink, WdShareToolbarLayoutBinding includeToolbarContent,
      LottieAnimationView lottieLoaderView, ScrollView scrollView, MaterialTextView shareCountText,
      RecyclerView shareRecyclerView, MaterialToolbar shareTabToolbar,
      RelativeLayout simpleLoaderViewLayout, MaterialTextView txtShareMemberAccessLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMembersLabel = addMembersLabel;
    this.appbarLayout = appbarLayout;
    this.btnCreateShareLink = btnCreateShareLink;
    this.btnCustomiseAction = btnCustomiseAction;
    this.btnCustomiseRemoveAction = btnCustomiseRemoveAction;
    this.clCustomiseAccess = clCustomiseAccess;
    this.divider = divider;
    this.imgCustomizeInfo = imgCustomizeInfo;
    this.imgShareLink = imgShareLink;
    this.includeToolbarContent = includeToolbarContent;
    this.lottieLoaderView = lottieLoaderView;
    this.scrollView = scrollView;
    this.shareCountText = shareCountText;
    this.shareRecyclerView = shareRecyclerView;
    this.shareTabToolbar = shareTabToolbar;
    this.simpleLoaderViewLayout = simpleLoaderViewLayout;
    this.txtShareMemberAccessLabel = txtShareMemberAccessLabel;
  }

  /**
   * Inflates a fresh copy of the layout under the library's default binding component. With
   * attachToRoot false, root only supplies layout parameters, and the caller must add the returned
   * root view to a parent.
   */
  @NonNull
  public static WdShareMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WdShareMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout resource and returns the binding the library creates for
    // it. The cast holds because this resource maps to this binding type.
    return (WdShareMainLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wd_share_main_layout, parent, attachToParent, bindingComponent);
  }

  /**
   * Wraps a view already inflated from wd_share_main_layout instead of inflating a new tree.
   * Unlike the inflate factories, it carries no non-null annotation.
   */
  public static WdShareMainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WdShareMainLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class the library builds for the given view.
    return (WdShareMainLayoutBinding)bind(component, view, R.layout.wd_share_main_layout);
  }

  /**
   * With no parent, the root's own layout parameters are not resolved against any container, so
   * placing the root view is left to the caller.
   */
  @NonNull
  public static WdShareMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WdShareMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-taking path with a null parent and no attach. The component replaces the
    // default one that binding adapters would use.
    return (WdShareMainLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wd_share_main_layout, null, false, component);
  }
}
