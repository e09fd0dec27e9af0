/*
 * Binds the fragment_update_bottom_sheet layout, rooted in a CoordinatorLayout, which holds a
 * container, close and update buttons, a logo image, title and description views and two optional
 * guidelines. inflate builds the tree and passes it to bind. bind checks the required children in
 * a fixed order and throws a NullPointerException naming the first missing ID. The two Guideline
 * fields are the only fields that may be null.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zoho.zohoone.R;

public final class UpdateBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheetContainer;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for
   * tvDescription and tvTitle.
   */
  @NonNull
  public final View btnClose;

  @NonNull
  public final AppCompatButton btnUpdate;

  /**
   * Null when the layout has no guideline_end; bind does not fail for it, and the same applies to
   * guidelineStart.
   */
  @Nullable
  public final Guideline guidelineEnd;

  @Nullable
  public final Guideline guidelineStart;

  @NonNull
  public final ShapeableImageView ivLogo;

  @NonNull
  public final View tvDescription;

  @NonNull
  public final View tvTitle;

  private UpdateBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bottomSheetContainer, @NonNull View btnClose,
      @NonNull AppCompatButton btnUpdate, @Nullable Guideline guidelineEnd,
      @Nullable Guideline guidelineStart, @NonNull ShapeableImageView ivLogo,
      @NonNull View tvDescription, @NonNull View tvTitle) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.btnClose = btnClose;
    this.btnUpdate = btnUpdate;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivLogo = ivLogo;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the layout's own root even when attaching,
    // because inflate with attachToRoot true would return the parent.
    View root = inflater.inflate(R.layout.fragment_update_bottom_sheet, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateBottomSheetBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottom_sheet_container;
      ConstraintLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.btn_close;
      View btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_update;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      // No null check follows, so a layout without guideline_end or guideline_start still binds,
      // with the matching field left null.
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, R.id.guideline_end);

      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, R.id.guideline_start);

      id = R.id.iv_logo;
      ShapeableImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_description;
      View tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      View tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after every required lookup has passed. A
      // wrong root type therefore shows up as ClassCastException only when all required children
      // exist.
      return new UpdateBottomSheetBinding((CoordinatorLayout) rootView, bottomSheetContainer,
          btnClose, btnUpdate, guidelineEnd, guidelineStart, ivLogo, tvDescription, tvTitle);
    }
    // Reached only through a break, with id holding the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
