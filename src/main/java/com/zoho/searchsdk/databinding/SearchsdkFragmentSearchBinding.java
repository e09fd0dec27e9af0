/*
 * Binds the search screen's layout to typed fields: a LinearLayout root holding a
 * FloatingActionButton, a LinearLayout fragment container and the toolbar. The inflate overloads
 * inflate the layout and hand the root to bind. bind looks up the three children in a fixed order
 * and either builds the binding or throws naming the first missing id.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkFragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * A LinearLayout child of the root; bind casts to that type, so a view of another class under
   * fragment_container throws ClassCastException.
   */
  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final ZOSToolbar toolbar;

  private SearchsdkFragmentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull LinearLayout fragmentContainer,
      @NonNull ZOSToolbar toolbar) {
    this.rootView = rootView;
    this.fab = fab;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkFragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here and addView attaches the root, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.searchsdk_fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkFragmentSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // A null lookup jumps past the return to the throw below with id still set; a missing
    // fragment_container is reported even if toolbar is missing too, since it is checked first.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      LinearLayout fragmentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ZOSToolbar toolbar = (ZOSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the inflated or passed root to be a LinearLayout.
      return new SearchsdkFragmentSearchBinding((LinearLayout) rootView, fab, fragmentContainer,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
