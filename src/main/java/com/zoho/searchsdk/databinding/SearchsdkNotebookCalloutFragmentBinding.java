/*
 * Binds the searchsdk_notebook_callout_fragment layout, a LinearLayout root, to typed references
 * for its toolbar, a RelativeLayout and a Compose host view. inflate creates the tree and bind
 * resolves the three children by id. bind returns a binding only when all three exist, and
 * otherwise throws a NullPointerException that names the first missing id.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkNotebookCalloutFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ComposeView from Compose UI; this class only locates it and sets no content on it.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final RelativeLayout fragmentCallout;

  @NonNull
  public final ZOSToolbar toolbar;

  private SearchsdkNotebookCalloutFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeView, @NonNull RelativeLayout fragmentCallout,
      @NonNull ZOSToolbar toolbar) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.fragmentCallout = fragmentCallout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkNotebookCalloutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkNotebookCalloutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root afterwards means a true attachToParent
    // with a null parent throws from addView.
    View root = inflater.inflate(R.layout.searchsdk_notebook_callout_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkNotebookCalloutFragmentBinding bind(@NonNull View rootView) {
    // "id" always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run compose_view, then fragment_callout, then toolbar; that order decides which id
    // the exception names when several are missing.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.fragment_callout;
      RelativeLayout fragmentCallout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentCallout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ZOSToolbar toolbar = (ZOSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the three child lookups pass, so a wrong root
      // type surfaces as ClassCastException, not the missing-view error.
      return new SearchsdkNotebookCalloutFragmentBinding((LinearLayout) rootView, composeView,
          fragmentCallout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
