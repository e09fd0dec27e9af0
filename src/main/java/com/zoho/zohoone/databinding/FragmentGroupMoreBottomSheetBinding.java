/*
 * Wraps the group "more" bottom sheet layout so callers get typed references to its nine child
 * views: three icons, three row layouts and three labels. inflate builds the view tree from the
 * layout resource and hands it to bind. bind looks up every child by id and returns a binding only
 * if all nine are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.zohoone.R;

public final class FragmentGroupMoreBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeleteGroup;

  @NonNull
  public final ImageView ivGroupInfo;

  @NonNull
  public final ImageView ivManageEmail;

  @NonNull
  public final LinearLayout layoutDeleteGroup;

  @NonNull
  public final LinearLayout layoutGroupInfo;

  @NonNull
  public final LinearLayout layoutManageEmail;

  @NonNull
  public final TextView tvDeleteGroup;

  @NonNull
  public final TextView tvGroupInfo;

  @NonNull
  public final TextView tvManageEmail;

  /**
   * Reached only from bind after every lookup has succeeded, so none of the fields is ever null.
   */
  private FragmentGroupMoreBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeleteGroup, @NonNull ImageView ivGroupInfo,
      @NonNull ImageView ivManageEmail, @NonNull LinearLayout layoutDeleteGroup,
      @NonNull LinearLayout layoutGroupInfo, @NonNull LinearLayout layoutManageEmail,
      @NonNull TextView tvDeleteGroup, @NonNull TextView tvGroupInfo,
      @NonNull TextView tvManageEmail) {
    this.rootView = rootView;
    this.ivDeleteGroup = ivDeleteGroup;
    this.ivGroupInfo = ivGroupInfo;
    this.ivManageEmail = ivManageEmail;
    this.layoutDeleteGroup = layoutDeleteGroup;
    this.layoutGroupInfo = layoutGroupInfo;
    this.layoutManageEmail = layoutManageEmail;
    this.tvDeleteGroup = tvDeleteGroup;
    this.tvGroupInfo = tvGroupInfo;
    this.tvManageEmail = tvManageEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupMoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupMoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added afterwards. With
    // attachToParent true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_group__more__bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupMoreBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out with id still holding that view's id. Reaching the return means
    // all nine were found, checked in declaration order.
    missingId: {
      id = R.id.iv_delete_group;
      ImageView ivDeleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteGroup == null) {
        break missingId;
      }

      id = R.id.iv_group_info;
      ImageView ivGroupInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupInfo == null) {
        break missingId;
      }

      id = R.id.iv_manage_email;
      ImageView ivManageEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivManageEmail == null) {
        break missingId;
      }

      id = R.id.layout_delete_group;
      LinearLayout layoutDeleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteGroup == null) {
        break missingId;
      }

      id = R.id.layout_group_info;
      LinearLayout layoutGroupInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupInfo == null) {
        break missingId;
      }

      id = R.id.layout_manage_email;
      LinearLayout layoutManageEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutManageEmail == null) {
        break missingId;
      }

      id = R.id.tv_delete_group;
      TextView tvDeleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteGroup == null) {
        break missingId;
      }

      id = R.id.tv_group_info;
      TextView tvGroupInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupInfo == null) {
        break missingId;
      }

      id = R.id.tv_manage_email;
      TextView tvManageEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvManageEmail == null) {
        break missingId;
      }

      return new FragmentGroupMoreBottomSheetBinding((LinearLayout) rootView, ivDeleteGroup,
          ivGroupInfo, ivManageEmail, layoutDeleteGroup, layoutGroupInfo, layoutManageEmail,
          tvDeleteGroup, tvGroupInfo, tvManageEmail);
    }
    // getResourceName turns the numeric id into its resource name for the message; only the first
    // missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
