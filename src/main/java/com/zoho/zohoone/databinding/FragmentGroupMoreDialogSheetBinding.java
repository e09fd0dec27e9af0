/*
 * Wraps the group "more" dialog sheet layout with the same nine typed child views as the bottom
 * sheet variant. The difference is that the views come from the fragment_group__more__dialog_sheet
 * resource. inflate creates the tree and passes it to bind, which returns a binding only when
 * every id resolves. A missing id ends in a NullPointerException carrying that id's resource name.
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

public final class FragmentGroupMoreDialogSheetBinding implements ViewBinding {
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
   * Only bind calls this, after confirming each view exists, so callers can use every field
   * without null checks.
   */
  private FragmentGroupMoreDialogSheetBinding(@NonNull LinearLayout rootView,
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
  public static FragmentGroupMoreDialogSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupMoreDialogSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation rather than by the inflater. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_group__more__dialog_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupMoreDialogSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves id set to the lookup that returned null. The nine lookups run in field order,
    // and the first miss stops the search.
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

      return new FragmentGroupMoreDialogSheetBinding((LinearLayout) rootView, ivDeleteGroup,
          ivGroupInfo, ivManageEmail, layoutDeleteGroup, layoutGroupInfo, layoutManageEmail,
          tvDeleteGroup, tvGroupInfo, tvManageEmail);
    }
    // The exception names the resource, not the raw number, so a layout missing one of these ids
    // is easy to spot in the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
