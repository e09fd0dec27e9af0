/*
 * Produces a typed holder for the filter cell layout: a LinearLayout root with seven required
 * children, namely a drop-down icon, two titles, a number label, a progress bar and two
 * RelativeLayouts. Callers either inflate the layout or hand an already inflated view to bind, and
 * both paths resolve the children in the same way. bind checks them in the order the fields are
 * declared and fails on the first one absent. It throws an exception that carries that view's
 * resource name instead of returning a partly filled holder. The resulting object holds only final
 * references and shares no state with other instances.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkFilterCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dropDown;

  @NonNull
  public final ZOSTextView filterTitle;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ZOSTextView number;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout selectedFilterLayout;

  @NonNull
  public final ZOSTextView selectedFilterTitle;

  /**
   * Private; instances come only from bind, so none of the seven child fields can be null.
   */
  private SearchsdkFilterCellBinding(@NonNull LinearLayout rootView, @NonNull ImageView dropDown,
      @NonNull ZOSTextView filterTitle, @NonNull RelativeLayout layout, @NonNull ZOSTextView number,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout selectedFilterLayout,
      @NonNull ZOSTextView selectedFilterTitle) {
    this.rootView = rootView;
    this.dropDown = dropDown;
    this.filterTitle = filterTitle;
    this.layout = layout;
    this.number = number;
    this.progressBar = progressBar;
    this.selectedFilterLayout = selectedFilterLayout;
    this.selectedFilterTitle = selectedFilterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, narrowed from View by the cast done in
    // bind.
    return rootView;
  }

  @NonNull
  public static SearchsdkFilterCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached to anything and its XML layout
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkFilterCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view; parent only supplies layout params, and
    // attachment is left to the branch below.
    View root = inflater.inflate(R.layout.searchsdk_filter_cell, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkFilterCellBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block, so the code after it runs only on failure and
    // the return inside it only on success.
    missingId: {
      // Lookups follow the field order, so only the first missing view is reported even when
      // several are absent.
      id = R.id.drop_down;
      ImageView dropDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dropDown == null) {
        break missingId;
      }

      id = R.id.filterTitle;
      ZOSTextView filterTitle = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.number;
      ZOSTextView number = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.selected_filter_layout;
      RelativeLayout selectedFilterLayout =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectedFilterLayout == null) {
        break missingId;
      }

      // Example: if all six earlier lookups succeed and selected_filter_title is absent, the block
      // is left here with id set to selected_filter_title.
      id = R.id.selected_filter_title;
      ZOSTextView selectedFilterTitle = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (selectedFilterTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven children are found, so a different
      // root type gives a ClassCastException, not the missing-view message.
      return new SearchsdkFilterCellBinding((LinearLayout) rootView, dropDown, filterTitle, layout,
          number, progressBar, selectedFilterLayout, selectedFilterTitle);
    }
    // The resource name comes from the root's Resources, so the message names the id as package,
    // type and entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
