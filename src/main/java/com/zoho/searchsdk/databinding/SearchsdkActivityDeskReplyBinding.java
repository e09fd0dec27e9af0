/*
 * Binds the desk reply screen's LinearLayout root and its three required child views into final
 * fields. inflate creates the tree from searchsdk_activity_desk_reply and passes it to bind, which
 * checks each view in order and throws a NullPointerException naming the first one missing.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkActivityDeskReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ZOSToolbar toolbar;

  @NonNull
  public final RelativeLayout wrapper;

  /**
   * Private, so only bind creates instances, after every view is found.
   */
  private SearchsdkActivityDeskReplyBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull ZOSToolbar toolbar,
      @NonNull RelativeLayout wrapper) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkActivityDeskReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkActivityDeskReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the inflated root; any attaching happens just after.
    View root = inflater.inflate(R.layout.searchsdk_activity_desk_reply, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkActivityDeskReplyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first, so a break leaves the missing view's ID for the
    // message below.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ZOSToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wrapper;
      RelativeLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new SearchsdkActivityDeskReplyBinding((LinearLayout) rootView, progressBar, toolbar,
          wrapper);
    }
    // getResourceName throws Resources.NotFoundException if id cannot be resolved, in place of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
