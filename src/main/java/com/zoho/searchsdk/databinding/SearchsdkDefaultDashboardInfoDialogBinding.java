/*
 * Holds references to the info dialog layout's LinearLayout root and to five views beneath it. An
 * instance is built only through bind, either directly or after an inflate method loads the layout
 * resource. bind checks each required ID in turn and throws naming the first absent view, so every
 * public field is non-null on a returned instance.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class SearchsdkDefaultDashboardInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZOSTextView cancel;

  @NonNull
  public final ZOSTextView description;

  /**
   * Refers to the root itself, not a child; bind fills it from the same cast object passed as
   * rootView.
   */
  @NonNull
  public final LinearLayout fragmentHistoryMenuBottom;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ZOSTextView title;

  @NonNull
  public final RelativeLayout titleBar;

  private SearchsdkDefaultDashboardInfoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ZOSTextView cancel, @NonNull ZOSTextView description,
      @NonNull LinearLayout fragmentHistoryMenuBottom, @NonNull ImageView image,
      @NonNull ZOSTextView title, @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.description = description;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.image = image;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkDefaultDashboardInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lends layout params during inflation but the root is attached separately. Passing
   * true with a null parent throws NullPointerException.
   */
  @NonNull
  public static SearchsdkDefaultDashboardInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.searchsdk_default_dashboard_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id tracks the ID being checked, so the exception reports the first missing view in lookup
   * order.
   */
  @NonNull
  public static SearchsdkDefaultDashboardInfoDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      ZOSTextView cancel = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.description;
      ZOSTextView description = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // This cast sits after the cancel and description checks. With a wrong root type and either
      // of those missing, the caller gets the missing-view exception; otherwise it gets
      // ClassCastException here.
      LinearLayout fragmentHistoryMenuBottom = (LinearLayout) rootView;

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      ZOSTextView title = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new SearchsdkDefaultDashboardInfoDialogBinding((LinearLayout) rootView, cancel,
          description, fragmentHistoryMenuBottom, image, title, titleBar);
    }
    // Reached only through a break, with id set to the view that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
