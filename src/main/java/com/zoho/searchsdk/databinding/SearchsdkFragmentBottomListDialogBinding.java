/*
 * Binds the bottom list dialog layout, a RelativeLayout root whose children include buttons, an
 * EditText, a RecyclerView and text views. inflate builds the tree from
 * R.layout.searchsdk_fragment_bottom_list_dialog and delegates to bind. bind checks eleven
 * children in a fixed order and stops at the first one that is absent. The root is not looked up:
 * it is exposed both by getRoot() and by the bottomSheet field, so both refer to the same object.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkFragmentBottomListDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final ImageButton backIcon;

  /**
   * Always the same object as rootView, because bind assigns the root to it rather than searching
   * for a child.
   */
  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final ZOSTextView cancel;

  @NonNull
  public final MaterialButton clearButton;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Declared as a plain View, so bind does no cast and accepts a view of any class under this id.
   */
  @NonNull
  public final View lineSeparator;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout searchBarLayout;

  @NonNull
  public final EditText searchBox;

  @NonNull
  public final ZOSTextView title;

  @NonNull
  public final RelativeLayout titleBar;

  private SearchsdkFragmentBottomListDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton applyButton, @NonNull ImageButton backIcon,
      @NonNull RelativeLayout bottomSheet, @NonNull ZOSTextView cancel,
      @NonNull MaterialButton clearButton, @NonNull LinearLayout footerLayout,
      @NonNull View lineSeparator, @NonNull RecyclerView list,
      @NonNull LinearLayout searchBarLayout, @NonNull EditText searchBox,
      @NonNull ZOSTextView title, @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.backIcon = backIcon;
    this.bottomSheet = bottomSheet;
    this.cancel = cancel;
    this.clearButton = clearButton;
    this.footerLayout = footerLayout;
    this.lineSeparator = lineSeparator;
    this.list = list;
    this.searchBarLayout = searchBarLayout;
    this.searchBox = searchBox;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkFragmentBottomListDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout_* attributes have nothing to resolve against and
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkFragmentBottomListDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater create LayoutParams suited to
    // that parent while attachment stays under this method's control.
    View root = inflater.inflate(R.layout.searchsdk_fragment_bottom_list_dialog, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkFragmentBottomListDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed check breaks out with id naming the missing child. Since the block ends in a
    // return, the exception code below runs only after a break.
    missingId: {
      id = R.id.apply_button;
      // A view that has this id but a different class throws ClassCastException, not the
      // missing-view NullPointerException.
      MaterialButton applyButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageButton backIcon = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      // No search and no null check here. The root stands in for bottomSheet, and id is left at
      // back_icon, but nothing reads it at this step.
      RelativeLayout bottomSheet = (RelativeLayout) rootView;

      id = R.id.cancel;
      ZOSTextView cancel = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clear_button;
      MaterialButton clearButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.line_separator;
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.search_bar_layout;
      LinearLayout searchBarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }

      id = R.id.search_box;
      EditText searchBox = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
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

      // The layout's root must be a RelativeLayout; bottomSheet was already cast the same way, so
      // a different root type fails at the earlier cast.
      return new SearchsdkFragmentBottomListDialogBinding((RelativeLayout) rootView, applyButton,
          backIcon, bottomSheet, cancel, clearButton, footerLayout, lineSeparator, list,
          searchBarLayout, searchBox, title, titleBar);
    }
    // Example: if every view through footer_layout exists but line_separator does not, the message
    // names line_separator and the remaining five ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
