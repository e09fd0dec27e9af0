/*
 * Binds the views of the security-policy list row layout to typed fields, so callers reach each
 * child without looking it up again. Both inflate overloads build the view tree and pass it to
 * bind. bind finds each required child by ID in a fixed order and either builds the binding or
 * throws, naming the first ID it could not find. The root LinearLayout is held twice: as the
 * private root returned by getRoot and as the public parentLayout field.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.zohoone.R;
import com.zoho.zohoone.views.CircularImageView;

public final class ItemSecurityPolicyListBinding implements ViewBinding {
  /**
   * Holds the same object as parentLayout. It is private and reached through getRoot, which
   * satisfies the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout drag;

  @NonNull
  public final RelativeLayout foregroundView;

  @NonNull
  public final TextView inactiveLabel;

  @NonNull
  public final ImageView ivSwap;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final CircularImageView policyImage;

  @NonNull
  public final RelativeLayout policyImageLayout;

  @NonNull
  public final TextView tvPolicyName;

  @NonNull
  public final TextView tvPolicyStatus;

  @NonNull
  public final TextView tvSecurityPolicyName;

  private ItemSecurityPolicyListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout drag, @NonNull RelativeLayout foregroundView,
      @NonNull TextView inactiveLabel, @NonNull ImageView ivSwap,
      @NonNull LinearLayout parentLayout, @NonNull CircularImageView policyImage,
      @NonNull RelativeLayout policyImageLayout, @NonNull TextView tvPolicyName,
      @NonNull TextView tvPolicyStatus, @NonNull TextView tvSecurityPolicyName) {
    this.rootView = rootView;
    this.drag = drag;
    this.foregroundView = foregroundView;
    this.inactiveLabel = inactiveLabel;
    this.ivSwap = ivSwap;
    this.parentLayout = parentLayout;
    this.policyImage = policyImage;
    this.policyImageLayout = policyImageLayout;
    this.tvPolicyName = tvPolicyName;
    this.tvPolicyStatus = tvPolicyStatus;
    this.tvSecurityPolicyName = tvSecurityPolicyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecurityPolicyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecurityPolicyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attaching always happens in
    // the next step. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_security_policy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecurityPolicyListBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here before searching. On failure the message then names exactly
    // the absent view: if drag is found but foreground_view is not, the exception reports
    // foreground_view.
    int id;
    // Any missing view breaks out of this block to the throw below. Reaching the return means all
    // nine looked-up children were found.
    missingId: {
      id = R.id.drag;
      ConstraintLayout drag = ViewBindings.findChildViewById(rootView, id);
      if (drag == null) {
        break missingId;
      }

      id = R.id.foreground_view;
      RelativeLayout foregroundView = ViewBindings.findChildViewById(rootView, id);
      if (foregroundView == null) {
        break missingId;
      }

      id = R.id.inactive_label;
      TextView inactiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (inactiveLabel == null) {
        break missingId;
      }

      id = R.id.iv_swap;
      ImageView ivSwap = ViewBindings.findChildViewById(rootView, id);
      if (ivSwap == null) {
        break missingId;
      }

      // The root is not searched for by ID but cast directly. A root that is not a LinearLayout
      // fails here with ClassCastException, not with the missing-view error.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.policy_image;
      CircularImageView policyImage = ViewBindings.findChildViewById(rootView, id);
      if (policyImage == null) {
        break missingId;
      }

      id = R.id.policy_image_layout;
      RelativeLayout policyImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (policyImageLayout == null) {
        break missingId;
      }

      id = R.id.tv_policy_name;
      TextView tvPolicyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyName == null) {
        break missingId;
      }

      id = R.id.tv_policy_status;
      TextView tvPolicyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyStatus == null) {
        break missingId;
      }

      id = R.id.tv_security_policy_name;
      TextView tvSecurityPolicyName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityPolicyName == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and parentLayout.
      return new ItemSecurityPolicyListBinding((LinearLayout) rootView, drag, foregroundView,
          inactiveLabel, ivSwap, parentLayout, policyImage, policyImageLayout, tvPolicyName,
          tvPolicyStatus, tvSecurityPolicyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the full resource name of the ID still held in id, which is
    // the first lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
