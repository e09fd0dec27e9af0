/*
 * Binds the searchsdk_dashboard_save_dialog layout: a LinearLayout root with a title bar, title
 * and save-title texts, a name input, a save button and a cancel text. bind resolves the children
 * by id in order and throws, naming the first missing id. The inflate overloads only produce a
 * root view and delegate to bind. Unlike the other fields, fragmentHistoryMenuBottom is the root
 * view itself, so getRoot and that field return the same LinearLayout.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkDashboardSaveDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZOSTextView cancel;

  @NonNull
  public final LinearLayout fragmentHistoryMenuBottom;

  @NonNull
  public final EditText name;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ZOSTextView saveTitle;

  @NonNull
  public final ZOSTextView title;

  @NonNull
  public final RelativeLayout titleBar;

  private SearchsdkDashboardSaveDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ZOSTextView cancel, @NonNull LinearLayout fragmentHistoryMenuBottom,
      @NonNull EditText name, @NonNull MaterialButton saveButton, @NonNull ZOSTextView saveTitle,
      @NonNull ZOSTextView title, @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.name = name;
    this.saveButton = saveButton;
    this.saveTitle = saveTitle;
    this.title = title;
    this.titleBar = titleBar;
  }

  @NonNull
  public static SearchsdkDashboardSaveDialogBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancel;
      ZOSTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // There is no lookup here. The root is the view this field refers to, and findChildViewById
      // searches only below the root, so the root is cast directly. This step can never cause a
      // break.
      LinearLayout fragmentHistoryMenuBottom = (LinearLayout) rootView;

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.save_title;
      ZOSTextView saveTitle = ViewBindings.findChildViewById(rootView, id);
      if (saveTitle == null) {
        break missingId;
      }

      id = R.id.title;
      ZOSTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new SearchsdkDashboardSaveDialogBinding((LinearLayout) rootView, cancel,
          fragmentHistoryMenuBottom, name, saveButton, saveTitle, title, titleBar);
    }
    // Reached only through a break, so id holds the id of the first missing view. For example, it
    // is R.id.save_button when cancel and name were found but the button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchsdkDashboardSaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, the returned root is unattached and the caller must add it. When
   * it is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static SearchsdkDashboardSaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.searchsdk_dashboard_save_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
