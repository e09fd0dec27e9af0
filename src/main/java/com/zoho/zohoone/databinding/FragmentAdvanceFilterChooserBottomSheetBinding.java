/*
 * Binds the advance-filter chooser bottom sheet layout to typed fields for its header, search box,
 * filter list, and empty and loading states. The inflate overloads inflate
 * R.layout.fragment_advance_filter_chooser_bottom_sheet and pass the root to bind. bind resolves
 * each of the ten child ids in order and builds the binding only if none is missing; otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.zohoone.R;

public final class FragmentAdvanceFilterChooserBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so any view class at id bottom_line satisfies the lookup; the same
   * holds for notch.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView done;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final View notch;

  @NonNull
  public final RecyclerView rvAdvFilter;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView title;

  /**
   * A RelativeLayout here, not an appcompat Toolbar, so Toolbar methods are not available through
   * this field.
   */
  @NonNull
  public final RelativeLayout toolbar;

  private FragmentAdvanceFilterChooserBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull TextView done, @NonNull RelativeLayout emptyLayout,
      @NonNull ImageView ivEmpty, @NonNull RelativeLayout loading, @NonNull View notch,
      @NonNull RecyclerView rvAdvFilter, @NonNull SearchView searchView, @NonNull TextView title,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.done = done;
    this.emptyLayout = emptyLayout;
    this.ivEmpty = ivEmpty;
    this.loading = loading;
    this.notch = notch;
    this.rvAdvFilter = rvAdvFilter;
    this.searchView = searchView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvanceFilterChooserBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while attaching separately gives the root layout params from parent but returns
   * the root itself for bind; when attachToParent is true, parent must not be null because addView
   * is called on it.
   */
  @NonNull
  public static FragmentAdvanceFilterChooserBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_advance_filter_chooser_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvanceFilterChooserBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks to the throw with id unchanged. If bottom_line, done and
    // empty_layout resolve but iv_empty is absent, the error names iv_empty, and loading through
    // toolbar are never looked up.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.notch;
      View notch = ViewBindings.findChildViewById(rootView, id);
      if (notch == null) {
        break missingId;
      }

      id = R.id.rv_adv_filter;
      RecyclerView rvAdvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvAdvFilter == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAdvanceFilterChooserBottomSheetBinding((RelativeLayout) rootView,
          bottomLine, done, emptyLayout, ivEmpty, loading, notch, rvAdvFilter, searchView, title,
          toolbar);
    }
    // Converts the failing integer id to its resource name so the exception message identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
