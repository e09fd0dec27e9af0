/*
 * Binds the reset-password success layout to typed fields, covering its content, copy and share,
 * retry and loading views. Both inflate overloads inflate R.layout.activity_reset_password_success
 * and pass the root to bind, which looks up each required child by id. bind throws a
 * NullPointerException naming the first id it cannot find, so a returned binding always has every
 * field set. The parent field is the root view itself, not a separate child.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.zohoone.R;
import com.zoho.zohoone.views.LoaderView;

public final class ActivityResetPasswordSuccessBinding implements ViewBinding {
  /**
   * The same object as the public parent field, because bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView copy;

  @NonNull
  public final RelativeLayout copyShareLayout;

  @NonNull
  public final ImageView ivTick;

  /**
   * A LoaderView taken from the layout under id loading; findChildViewById returns it with this
   * static type, so a different class at that id would fail when it is assigned.
   */
  @NonNull
  public final LoaderView loading;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView retry;

  @NonNull
  public final RelativeLayout retryLayout;

  @NonNull
  public final TextView share;

  @NonNull
  public final RelativeLayout successLayout;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvSuccessNote;

  /**
   * Reachable only from bind, which supplies every argument already null-checked.
   */
  private ActivityResetPasswordSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancel, @NonNull ImageView close, @NonNull RelativeLayout contentLayout,
      @NonNull TextView copy, @NonNull RelativeLayout copyShareLayout, @NonNull ImageView ivTick,
      @NonNull LoaderView loading, @NonNull RelativeLayout parent, @NonNull TextView retry,
      @NonNull RelativeLayout retryLayout, @NonNull TextView share,
      @NonNull RelativeLayout successLayout, @NonNull TextView tvPassword,
      @NonNull TextView tvSuccess, @NonNull TextView tvSuccessNote) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.close = close;
    this.contentLayout = contentLayout;
    this.copy = copy;
    this.copyShareLayout = copyShareLayout;
    this.ivTick = ivTick;
    this.loading = loading;
    this.parent = parent;
    this.retry = retry;
    this.retryLayout = retryLayout;
    this.share = share;
    this.successLayout = successLayout;
    this.tvPassword = tvPassword;
    this.tvSuccess = tvSuccess;
    this.tvSuccessNote = tvSuccessNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses attach false even when a parent is given, so that the value passed to bind is
   * the layout's own root; the root is added to parent only when attachToParent is true, and
   * parent must then be non-null.
   */
  @NonNull
  public static ActivityResetPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reset_password_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out here with id still holding the missing resource. For example,
    // if cancel and close resolve but content_layout does not, the message names content_layout
    // and no later id is tried.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.copy_share_layout;
      RelativeLayout copyShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyShareLayout == null) {
        break missingId;
      }

      id = R.id.iv_tick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.loading;
      LoaderView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root serves as parent without a lookup; a root that is not a RelativeLayout makes this
      // cast throw ClassCastException.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.retry;
      TextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.retry_layout;
      RelativeLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.success_layout;
      RelativeLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_success_note;
      TextView tvSuccessNote = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessNote == null) {
        break missingId;
      }

      return new ActivityResetPasswordSuccessBinding((RelativeLayout) rootView, cancel, close,
          contentLayout, copy, copyShareLayout, ivTick, loading, parent, retry, retryLayout, share,
          successLayout, tvPassword, tvSuccess, tvSuccessNote);
    }
    // Reached only through a break, so id is the first one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
