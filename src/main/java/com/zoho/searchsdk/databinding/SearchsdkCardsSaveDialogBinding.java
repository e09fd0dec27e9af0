/*
 * Wraps an inflated save-dialog layout and exposes its child views as typed final fields, so
 * callers don't search by id. Either inflate method builds the view tree and hands it to bind.
 * bind resolves each child, stops at the first one that is absent, and only calls the private
 * constructor once every lookup has succeeded. The object holds nothing but these references, set
 * once and never changed.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkCardsSaveDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZOSTextView cancel;

  @NonNull
  public final EditText description;

  @NonNull
  public final ZOSTextView descriptionTitle;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final RelativeLayout fragmentHistoryMenuBottom;

  @NonNull
  public final EditText name;

  @NonNull
  public final ZOSTextView nameTitle;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextInputLayout textInputlayout;

  @NonNull
  public final ZOSTextView title;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Private, so every instance comes from bind after all lookups have passed; the arguments are
   * stored without further checks.
   */
  private SearchsdkCardsSaveDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ZOSTextView cancel, @NonNull EditText description,
      @NonNull ZOSTextView descriptionTitle, @NonNull LinearLayout footerLayout,
      @NonNull RelativeLayout fragmentHistoryMenuBottom, @NonNull EditText name,
      @NonNull ZOSTextView nameTitle, @NonNull MaterialButton saveButton,
      @NonNull ScrollView scrollView, @NonNull View separator, @NonNull TextInputLayout textInputlayout,
      @NonNull ZOSTextView title, @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.description = description;
    this.descriptionTitle = descriptionTitle;
    this.footerLayout = footerLayout;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.name = name;
    this.nameTitle = nameTitle;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.separator = separator;
    this.textInputlayout = textInputlayout;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkCardsSaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root's layout attributes have no container to
    // build layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkCardsSaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and inflate returns the new root rather than the parent. If attachToParent is true,
    // parent must not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.searchsdk_cards_save_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A found view of the wrong class fails its cast with ClassCastException, not the
   * NullPointerException below.
   */
  @NonNull
  public static SearchsdkCardsSaveDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block is left either by returning the finished binding or by a break, and the
    // code after it runs only on the break path. Lookups run in a fixed order and stop at the
    // first null, so if both name and title were absent, the error would report name only.
    missingId: {
      id = R.id.cancel;
      ZOSTextView cancel = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.description;
      EditText description = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_title;
      ZOSTextView descriptionTitle = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Not searched, because the root is this view. A root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining lookups run.
      RelativeLayout fragmentHistoryMenuBottom = (RelativeLayout) rootView;

      id = R.id.name;
      EditText name = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_title;
      ZOSTextView nameTitle = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.separator;
      // Kept as a plain View, so no cast is made and any view class with this id is accepted.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textInputlayout;
      TextInputLayout textInputlayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputlayout == null) {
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

      return new SearchsdkCardsSaveDialogBinding((RelativeLayout) rootView, cancel, description,
          descriptionTitle, footerLayout, fragmentHistoryMenuBottom, name, nameTitle, saveButton,
          scrollView, separator, textInputlayout, title, titleBar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
