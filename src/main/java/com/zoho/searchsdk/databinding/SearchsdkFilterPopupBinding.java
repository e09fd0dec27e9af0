/*
 * Holds typed references to every required view of the filter popup layout, whose RelativeLayout
 * root contains a toolbar, a scroll view, checkbox, portal and dependent sections, an error area,
 * a footer and its buttons. inflate builds the tree and delegates to bind, and bind resolves
 * fifteen children by id in field order. The first missing child ends the search with a
 * NullPointerException that names it. One field, parent, is not looked up at all: it is the root
 * itself, cast to RelativeLayout. Once every child is found, all seventeen references are stored
 * as final fields through the private constructor.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkFilterPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final ZOSTextView cancel;

  @NonNull
  public final LinearLayout checkboxLayout;

  @NonNull
  public final LinearLayout dependentLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ZOSTextView errorMsg;

  @NonNull
  public final ZOSTextView filterTitle;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final AppCompatButton goToSettingsButton;

  @NonNull
  public final LinearLayout layout;

  /**
   * Typed as plain View, so any kind of view under this id is accepted without a cast.
   */
  @NonNull
  public final View lineSeparator;

  /**
   * Refers to the same object as rootView, since bind fills it from the root instead of a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final LinearLayout portalLayout;

  @NonNull
  public final MaterialButton resetButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private, so the only caller is bind, which guarantees that each of its seventeen arguments is
   * non-null and that rootView and parent refer to the same view.
   */
  private SearchsdkFilterPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton applyButton, @NonNull ZOSTextView cancel,
      @NonNull LinearLayout checkboxLayout, @NonNull LinearLayout dependentLayout,
      @NonNull LinearLayout errorLayout, @NonNull ZOSTextView errorMsg,
      @NonNull ZOSTextView filterTitle, @NonNull LinearLayout footerLayout,
      @NonNull AppCompatButton goToSettingsButton, @NonNull LinearLayout layout,
      @NonNull View lineSeparator, @NonNull RelativeLayout parent,
      @NonNull LinearLayout portalLayout, @NonNull MaterialButton resetButton,
      @NonNull NestedScrollView scrollView, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.cancel = cancel;
    this.checkboxLayout = checkboxLayout;
    this.dependentLayout = dependentLayout;
    this.errorLayout = errorLayout;
    this.errorMsg = errorMsg;
    this.filterTitle = filterTitle;
    this.footerLayout = footerLayout;
    this.goToSettingsButton = goToSettingsButton;
    this.layout = layout;
    this.lineSeparator = lineSeparator;
    this.parent = parent;
    this.portalLayout = portalLayout;
    this.resetButton = resetButton;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that bind cast to RelativeLayout, so callers get the concrete type.
    return rootView;
  }

  @NonNull
  public static SearchsdkFilterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add the returned root to a container,
    // and its XML layout attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkFilterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false; parent serves only to build the root's layout params, and
    // attachment happens in the branch below.
    View root = inflater.inflate(R.layout.searchsdk_filter_popup, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkFilterPopupBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks here with id still set to the view that failed, so the message
    // after the block always names the first absent view in field order.
    missingId: {
      id = R.id.apply_button;
      MaterialButton applyButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      // Later lookups run only if the earlier ones succeed; with both apply_button and cancel
      // absent, only apply_button is reported.
      id = R.id.cancel;
      ZOSTextView cancel = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.checkbox_layout;
      LinearLayout checkboxLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }

      id = R.id.dependent_layout;
      LinearLayout dependentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dependentLayout == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_msg;
      ZOSTextView errorMsg = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.filter_title;
      ZOSTextView filterTitle = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.go_to_settings_button;
      AppCompatButton goToSettingsButton =
          (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (goToSettingsButton == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.line_separator;
      // No cast is needed because the field is a plain View.
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      // The root stands in for the parent view, so there is no lookup and no null check here, and
      // id still holds line_separator's id. If the root is not a RelativeLayout, this cast throws
      // a ClassCastException before the remaining lookups run.
      RelativeLayout parent = (RelativeLayout) rootView;

      // Lookups resume with the next child in field order after the root alias.
      id = R.id.portal_layout;
      LinearLayout portalLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (portalLayout == null) {
        break missingId;
      }

      id = R.id.reset_button;
      MaterialButton resetButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // The id name is camelCase while most others are snake_case; the lookup uses the id exactly
      // as the layout declares it.
      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All fifteen looked-up children are non-null here, and parent is passed as the same object
      // as the cast rootView.
      return new SearchsdkFilterPopupBinding((RelativeLayout) rootView, applyButton, cancel,
          checkboxLayout, dependentLayout, errorLayout, errorMsg, filterTitle, footerLayout,
          goToSettingsButton, layout, lineSeparator, parent, portalLayout, resetButton, scrollView,
          toolbar);
    }
    // Example: if every view up to scrollView is found but toolbar is absent, id holds toolbar's
    // id and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
