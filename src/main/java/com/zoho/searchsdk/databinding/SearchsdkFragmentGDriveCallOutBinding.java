/*
 * Binds the drive callout layout, whose root is a RelativeLayout, to six typed child references: a
 * toolbar, a PhotoView, an image layout, and message, PDF and preview containers. inflate produces
 * the tree and bind resolves each child in order, throwing on the first one that is absent. Only a
 * fully resolved set reaches the private constructor, so every field of a returned binding is
 * non-null.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.imageviewer.view.photoview.PhotoView;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkFragmentGDriveCallOutBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the other bindings, this root is a RelativeLayout, so getRoot
   * returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final LinearLayout pdfContainer;

  @NonNull
  public final PhotoView photoview;

  @NonNull
  public final LinearLayout previewFragmentContainer;

  @NonNull
  public final ZOSToolbar toolbar;

  private SearchsdkFragmentGDriveCallOutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout imageLayout, @NonNull LinearLayout messageLayout,
      @NonNull LinearLayout pdfContainer, @NonNull PhotoView photoview,
      @NonNull LinearLayout previewFragmentContainer, @NonNull ZOSToolbar toolbar) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.messageLayout = messageLayout;
    this.pdfContainer = pdfContainer;
    this.photoview = photoview;
    this.previewFragmentContainer = previewFragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkFragmentGDriveCallOutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkFragmentGDriveCallOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, while a non-null
    // parent still supplies its layout params. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.searchsdk_fragment_g_drive_call_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkFragmentGDriveCallOutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks to the throw below, leaving id at the missing view's ID. For
    // example, if only photoview is absent, the message names its id/photoview resource.
    missingId: {
      id = R.id.image_layout;
      RelativeLayout imageLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.pdf_container;
      LinearLayout pdfContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pdfContainer == null) {
        break missingId;
      }

      id = R.id.photoview;
      PhotoView photoview = (PhotoView) ViewBindings.findChildViewById(rootView, id);
      if (photoview == null) {
        break missingId;
      }

      id = R.id.preview_fragment_container;
      LinearLayout previewFragmentContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (previewFragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ZOSToolbar toolbar = (ZOSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root last means a root that is not a RelativeLayout fails with
      // ClassCastException only after all six children are found.
      return new SearchsdkFragmentGDriveCallOutBinding((RelativeLayout) rootView, imageLayout,
          messageLayout, pdfContainer, photoview, previewFragmentContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
