/*
 * Binds the searchsdk_zos_spinner layout to typed fields: an EditText, two ImageViews, a Button,
 * two text views, a RecyclerView, a RelativeLayout, an inner LinearLayout and a plain View. Both
 * inflate methods end in bind, which checks the ten children by id in a fixed order and throws on
 * the first one that is missing. The parent field and getRoot refer to the same LinearLayout root.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once a
 * binding exists.
 */
public final class SearchsdkZosSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ZOSTextView errorMsg;

  @NonNull
  public final ZOSTextView filterTitle;

  @NonNull
  public final Button goToSettingsButton;

  /**
   * Typed as RecyclerView, so the view with id linear_layout must be a RecyclerView or bind fails
   * its cast with ClassCastException.
   */
  @NonNull
  public final RecyclerView linearLayout;

  /**
   * Holds the root view itself, not a child. It is unrelated to the parent argument of inflate,
   * which is only the container the root may be added to.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final RelativeLayout searchLayout;

  /**
   * Kept as a plain View, so any view class can carry this id.
   */
  @NonNull
  public final View underline;

  private SearchsdkZosSpinnerBinding(@NonNull LinearLayout rootView, @NonNull ImageView clear,
      @NonNull ImageView close, @NonNull EditText editText, @NonNull LinearLayout errorLayout,
      @NonNull ZOSTextView errorMsg, @NonNull ZOSTextView filterTitle,
      @NonNull Button goToSettingsButton, @NonNull RecyclerView linearLayout,
      @NonNull LinearLayout parent, @NonNull RelativeLayout searchLayout,
      @NonNull View underline) {
    this.rootView = rootView;
    this.clear = clear;
    this.close = close;
    this.editText = editText;
    this.errorLayout = errorLayout;
    this.errorMsg = errorMsg;
    this.filterTitle = filterTitle;
    this.goToSettingsButton = goToSettingsButton;
    this.linearLayout = linearLayout;
    this.parent = parent;
    this.searchLayout = searchLayout;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkZosSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkZosSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so LayoutInflater returns the spinner root rather than the container.
    // Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.searchsdk_zos_spinner, parent, false);
    // The container passed as parent must be non-null when attachToParent is true, because addView
    // is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkZosSpinnerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names the view in the exception.
    int id;
    // Every step sets id before its lookup, so a break leaves id naming the child that was absent.
    // For example, a missing error_msg leaves id at R.id.error_msg.
    missingId: {
      id = R.id.clear;
      ImageView clear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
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

      id = R.id.go_to_settings_button;
      Button goToSettingsButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (goToSettingsButton == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      RecyclerView linearLayout = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps R.id.linear_layout. The cast runs before search_layout
      // and underline are checked, so a root that is not a LinearLayout fails with
      // ClassCastException even if those children are missing.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.search_layout;
      RelativeLayout searchLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.underline;
      // No cast is applied, so only absence can make this step fail, not the view's class.
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. By this point the root has already passed its
      // LinearLayout cast.
      return new SearchsdkZosSpinnerBinding((LinearLayout) rootView, clear, close, editText,
          errorLayout, errorMsg, filterTitle, goToSettingsButton, linearLayout, parent, searchLayout,
          underline);
    }
    // getResourceName converts the failing id into its full resource name, so the message names
    // the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
