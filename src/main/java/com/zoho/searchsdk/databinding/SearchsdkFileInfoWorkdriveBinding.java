/*
 * Creates the file info layout from XML or wraps an existing view tree, and exposes a LinearLayout
 * root plus five required children, including a back button and a shimmer container, as final
 * fields. The two inflate methods delegate to bind, and bind resolves the children one at a time.
 * A missing child ends the search at once and raises a NullPointerException that names it. A
 * successful search passes all six views to the private constructor, which only stores them.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkFileInfoWorkdriveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final ZOSTextView dialogTitle;

  @NonNull
  public final ImageView fileImage;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Reachable only from bind, after each argument has been checked for null.
   */
  private SearchsdkFileInfoWorkdriveBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull LinearLayout detailLayout,
      @NonNull ZOSTextView dialogTitle, @NonNull ImageView fileImage,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.detailLayout = detailLayout;
    this.dialogTitle = dialogTitle;
    this.fileImage = fileImage;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout, so callers get the concrete root type without
    // casting.
    return rootView;
  }

  @NonNull
  public static SearchsdkFileInfoWorkdriveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root is left detached and the
    // caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkFileInfoWorkdriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed; the attachToParent flag is applied separately below, so the
    // inflater only uses parent for layout params.
    View root = inflater.inflate(R.layout.searchsdk_file_info_workdrive, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws a NullPointerException on this
      // line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkFileInfoWorkdriveBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path while id still
    // holds the id that failed.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      LinearLayout detailLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      ZOSTextView dialogTitle = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.file_image;
      ImageView fileImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fileImage == null) {
        break missingId;
      }

      // The shimmer container is looked up last, so an error naming it means all four earlier
      // children were found.
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer =
          (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // Reached only when all five children are non-null; the root cast can still fail if the
      // layout's root is not a LinearLayout.
      return new SearchsdkFileInfoWorkdriveBinding((LinearLayout) rootView, backButton,
          detailLayout, dialogTitle, fileImage, shimmerViewContainer);
    }
    // getResourceName gives the full package, type and entry form of the id, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
