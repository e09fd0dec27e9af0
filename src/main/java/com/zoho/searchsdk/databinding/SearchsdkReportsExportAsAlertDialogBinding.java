/*
 * Holds typed references to the PDF and Zip text views of an inflated
 * searchsdk_reports_export_as_alert_dialog layout. Callers use an inflate overload, which passes
 * the new root to bind, or call bind on an existing root. Both views are required, so a built
 * binding never holds null.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkReportsExportAsAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView PDF;

  @NonNull
  public final TextView Zip;

  private SearchsdkReportsExportAsAlertDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView PDF, @NonNull TextView Zip) {
    this.rootView = rootView;
    this.PDF = PDF;
    this.Zip = Zip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkReportsExportAsAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkReportsExportAsAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; attaching, when asked, is
    // done separately by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.searchsdk_reports_export_as_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkReportsExportAsAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // PDF is looked up first, so a layout missing both views reports PDF.
    missingId: {
      id = R.id.PDF;
      TextView PDF = ViewBindings.findChildViewById(rootView, id);
      if (PDF == null) {
        break missingId;
      }

      id = R.id.Zip;
      TextView Zip = ViewBindings.findChildViewById(rootView, id);
      if (Zip == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SearchsdkReportsExportAsAlertDialogBinding((LinearLayout) rootView, PDF, Zip);
    }
    // id still holds the value set just before the failed lookup, which gives the name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
