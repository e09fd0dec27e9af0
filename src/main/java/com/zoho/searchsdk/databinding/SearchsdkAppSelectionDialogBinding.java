/*
 * Binds the app selection dialog layout: a FrameLayout root that also serves as
 * appSelectionParentLayout, a close FloatingActionButton, a GridView and a title. bind takes the
 * parent layout straight from the root and looks up the other three by id, throwing on the first
 * one absent. inflate supplies bind with a freshly inflated root.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkAppSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout appSelectionParentLayout;

  @NonNull
  public final FloatingActionButton closeFab;

  /**
   * Typed as GridView; the cast in bind requires the view with id recyclerView to be one.
   */
  @NonNull
  public final GridView recyclerView;

  @NonNull
  public final ZOSTextView title;

  /**
   * Called only from bind, where rootView and appSelectionParentLayout arrive as the same object.
   */
  private SearchsdkAppSelectionDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout appSelectionParentLayout, @NonNull FloatingActionButton closeFab,
      @NonNull GridView recyclerView, @NonNull ZOSTextView title) {
    this.rootView = rootView;
    this.appSelectionParentLayout = appSelectionParentLayout;
    this.closeFab = closeFab;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static SearchsdkAppSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only guides layout params during inflation; when attachToParent is true it must be
   * non-null, since addView is called on it afterwards.
   */
  @NonNull
  public static SearchsdkAppSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.searchsdk_app_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkAppSelectionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    // A failed lookup breaks here with id still set to the failing entry, checked in the order
    // close_fab, recyclerView, title.
    missingId: {
      // The root itself serves as appSelectionParentLayout, so this cast runs before any lookup,
      // and a root that is not a FrameLayout fails with ClassCastException before any id is
      // checked.
      FrameLayout appSelectionParentLayout = (FrameLayout) rootView;

      id = R.id.close_fab;
      FloatingActionButton closeFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (closeFab == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      GridView recyclerView = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      ZOSTextView title = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SearchsdkAppSelectionDialogBinding((FrameLayout) rootView,
          appSelectionParentLayout, closeFab, recyclerView, title);
    }
    // The failing id becomes its resource name in the exception message; no partial binding is
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
