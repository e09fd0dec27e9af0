/*
 * Holds typed references to the views of the searchable spinner layout: ten children found by id,
 * plus the root. inflate builds the tree and calls bind, which resolves those children in a fixed
 * order and wraps them with the root. Binding is all or nothing: the first absent child aborts it
 * with a NullPointerException naming that id, so no field of a returned instance is null.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class SearchsdkSearchableSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final LinearLayout dropDowLayout;

  @NonNull
  public final ImageView dropDown;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final ZOSTextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Kept as a plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View underline;

  private SearchsdkSearchableSpinnerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView clear, @NonNull LinearLayout dropDowLayout, @NonNull ImageView dropDown,
      @NonNull EditText editText, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout searchLayout,
      @NonNull ZOSTextView title, @NonNull RelativeLayout titleLayout, @NonNull View underline) {
    this.rootView = rootView;
    this.clear = clear;
    this.dropDowLayout = dropDowLayout;
    this.dropDown = dropDown;
    this.editText = editText;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.title = title;
    this.titleLayout = titleLayout;
    this.underline = underline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkSearchableSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkSearchableSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is left to addView, which needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.searchsdk_searchable_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkSearchableSpinnerBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was looked up last.
    int id;
    // Lookups run in field order, so the error reports the earliest absent id; with both clear and
    // underline absent, it names clear.
    missingId: {
      id = R.id.clear;
      // A view found with this id but of another class fails the cast with ClassCastException
      // instead of the missing-view error.
      ImageView clear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.drop_dow_layout;
      LinearLayout dropDowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dropDowLayout == null) {
        break missingId;
      }

      id = R.id.drop_down;
      ImageView dropDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dropDown == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // This id is spelled recyclerView, unlike the snake_case ids around it, so the layout and
      // this lookup must keep that exact spelling.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RelativeLayout searchLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.title;
      ZOSTextView title = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.underline;
      // Without a cast, this lookup fails only when nothing under the root has the id.
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, so a root of another class passes every
      // lookup and then throws ClassCastException.
      return new SearchsdkSearchableSpinnerBinding((RelativeLayout) rootView, clear, dropDowLayout,
          dropDown, editText, linearLayout, recyclerView, searchLayout, title, titleLayout,
          underline);
    }
    // id still names the lookup that broke out of the block, so the message points at the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
