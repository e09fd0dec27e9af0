/*
 * Binds the bottom action dialog layout: a LinearLayout root plus a bottom_menu_layout container
 * and a close_quick_actions image. Unlike the other bindings here, one field is not looked up at
 * all: actionMenuBottom is the root itself, so only two lookups can fail. inflate creates the tree
 * and hands it to bind, which throws naming the first absent ID.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkBottomActionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView; bind assigns it by a cast rather than finding it by ID.
   */
  @NonNull
  public final LinearLayout actionMenuBottom;

  @NonNull
  public final LinearLayout bottomMenuLayout;

  @NonNull
  public final ImageView closeQuickActions;

  private SearchsdkBottomActionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionMenuBottom, @NonNull LinearLayout bottomMenuLayout,
      @NonNull ImageView closeQuickActions) {
    this.rootView = rootView;
    this.actionMenuBottom = actionMenuBottom;
    this.bottomMenuLayout = bottomMenuLayout;
    this.closeQuickActions = closeQuickActions;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkBottomActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkBottomActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.searchsdk_bottom_action_dialog, parent, false);
    if (attachToParent) {
      // Attaching by hand after a non-attaching inflate keeps the inflated root as the view that
      // gets bound. This step needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkBottomActionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the action menu
      LinearLayout actionMenuBottom = (LinearLayout) rootView;

      // id is first assigned here, so any break below leaves it set. A root that is not a
      // LinearLayout fails at the cast above with ClassCastException before any lookup runs.
      id = R.id.bottom_menu_layout;
      LinearLayout bottomMenuLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuLayout == null) {
        break missingId;
      }

      id = R.id.close_quick_actions;
      ImageView closeQuickActions = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeQuickActions == null) {
        break missingId;
      }

      return new SearchsdkBottomActionDialogBinding((LinearLayout) rootView, actionMenuBottom,
          bottomMenuLayout, closeQuickActions);
    }
    // If bottom_menu_layout is absent, close_quick_actions is never checked, and the message names
    // only bottom_menu_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
