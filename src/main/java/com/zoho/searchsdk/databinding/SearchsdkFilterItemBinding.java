/*
 * Binds the filter item layout, whose root is a RelativeLayout, to seven required children: a
 * drop-down icon and its layout, a header layout, a progress bar, a spinner and two titles. The
 * inflate overloads build the view tree and pass it to bind, and bind looks up the children one
 * after another. The first child that is absent stops the process with a NullPointerException
 * naming that child. When all are present, bind hands the views to the private constructor, so
 * every instance holds a full set of non-null, final references.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkFilterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dropDown;

  @NonNull
  public final RelativeLayout dropDownLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final ZOSTextView spinnerTitle;

  @NonNull
  public final ZOSTextView title;

  /**
   * Called only at the end of bind, so callers never see a holder with a missing view.
   */
  private SearchsdkFilterItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dropDown,
      @NonNull RelativeLayout dropDownLayout, @NonNull RelativeLayout headerLayout,
      @NonNull ProgressBar progressBar, @NonNull AppCompatSpinner spinner,
      @NonNull ZOSTextView spinnerTitle, @NonNull ZOSTextView title) {
    this.rootView = rootView;
    this.dropDown = dropDown;
    this.dropDownLayout = dropDownLayout;
    this.headerLayout = headerLayout;
    this.progressBar = progressBar;
    this.spinner = spinner;
    this.spinnerTitle = spinnerTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root is the RelativeLayout passed through bind, so getRoot needs no cast at the call
    // site.
    return rootView;
  }

  @NonNull
  public static SearchsdkFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root detached and its layout
    // attributes unapplied until a container is chosen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on; the inflater gets false so it only derives layout params
    // from parent, and attachment is handled below.
    View root = inflater.inflate(R.layout.searchsdk_filter_item, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkFilterItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The block exists so that any failed check can skip the return and fall through to the error
    // path, with id naming the view that failed.
    missingId: {
      // Order matters for the error message: views are checked in field order and the search stops
      // at the first one that is absent.
      id = R.id.drop_down;
      ImageView dropDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dropDown == null) {
        break missingId;
      }

      id = R.id.drop_down_layout;
      RelativeLayout dropDownLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dropDownLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The spinner lookup casts to AppCompatSpinner, so a plain Spinner under this id would fail
      // with a ClassCastException rather than the missing-view error.
      id = R.id.spinner;
      AppCompatSpinner spinner = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner_title;
      ZOSTextView spinnerTitle = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (spinnerTitle == null) {
        break missingId;
      }

      id = R.id.title;
      ZOSTextView title = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All seven children are non-null here; the root cast to RelativeLayout is the last thing
      // that can fail.
      return new SearchsdkFilterItemBinding((RelativeLayout) rootView, dropDown, dropDownLayout,
          headerLayout, progressBar, spinner, spinnerTitle, title);
    }
    // Example: if the spinner is absent, id holds the spinner's id and the message shows its full
    // resource name from the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
