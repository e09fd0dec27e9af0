/*
 * Binds the desk SDK call-out layout, whose LinearLayout root holds a toolbar and a container
 * view, deskSdkContainer. The inflate overloads inflate the layout detached and defer to bind.
 * bind requires both children and throws a NullPointerException naming the first one not found.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkFragmentDeskSdkCallOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deskSdkContainer;

  @NonNull
  public final ZOSToolbar toolbar;

  private SearchsdkFragmentDeskSdkCallOutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deskSdkContainer, @NonNull ZOSToolbar toolbar) {
    this.rootView = rootView;
    this.deskSdkContainer = deskSdkContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkFragmentDeskSdkCallOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkFragmentDeskSdkCallOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; attachToParent true then adds it
    // to parent, which must be non-null.
    View root = inflater.inflate(R.layout.searchsdk_fragment_desk_sdk_call_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * desk_sdk_container is checked before toolbar, so if both are missing the error names
   * desk_sdk_container.
   */
  @NonNull
  public static SearchsdkFragmentDeskSdkCallOutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.desk_sdk_container;
      LinearLayout deskSdkContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (deskSdkContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ZOSToolbar toolbar = (ZOSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching the type getRoot returns; a root of another
      // type fails here with ClassCastException.
      return new SearchsdkFragmentDeskSdkCallOutBinding((LinearLayout) rootView, deskSdkContainer,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
