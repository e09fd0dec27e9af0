/*
 * Gives typed access to the PDF layout: a LinearLayout root with a PDFView from the pdfviewer
 * library, a ZOSToolbar, a loading ImageView and two LinearLayout containers. inflate builds the
 * tree and hands it to bind. bind finds the five children by ID in field order and creates the
 * binding only if every one is present. Otherwise it throws with the first missing ID.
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

import com.ahmer.pdfviewer.PDFView;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

 /**
  * All fields are final, so the binding stays tied to the tree passed to bind.
  */
 public  final class SearchsdkFragmentPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final ZOSToolbar toolbar;

  /**
   * Parameter order matches the lookups in bind; messageLayout and progressBarLayout share a type,
   * so swapping them would compile but mix up the views.
   */
  private SearchsdkFragmentPdfBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView loadingImage, @NonNull LinearLayout messageLayout,
      @NonNull PDFView pdfView, @NonNull LinearLayout progressBarLayout,
      @NonNull ZOSToolbar toolbar) {
    this.rootView = rootView;
    this.loadingImage = loadingImage;
    this.messageLayout = messageLayout;
    this.pdfView = pdfView;
    this.progressBarLayout = progressBarLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkFragmentPdfBinding bind(@NonNull View view) {
    // Looks up each required child view; the first missing one ends the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.loading_image;
      ImageView loadingImage = ViewBindings.findChildViewById(view, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(view, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.pdf_view;
      // Typed as the library's PDFView, so a view with this ID that is not a PDFView throws
      // ClassCastException rather than reaching the missing-view error.
      PDFView pdfView = ViewBindings.findChildViewById(view, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      LinearLayout progressBarLayout = ViewBindings.findChildViewById(view, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ZOSToolbar toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after all five lookups succeeded.
      return new SearchsdkFragmentPdfBinding((LinearLayout) view, loadingImage, messageLayout,
          pdfView, progressBarLayout, toolbar);
    }
    // Only a break reaches this point, so id names the child that was not found.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchsdkFragmentPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkFragmentPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching happens below when requested.
    View rootView = inflater.inflate(R.layout.searchsdk_fragment_pdf, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }
}
