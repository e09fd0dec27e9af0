/*
 * Wraps the searchsdk_no_result_text layout, a RelativeLayout root with a single required
 * ZOSTextView child. Callers get that text view as a typed non-null field, or a
 * NullPointerException naming its id.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkNoResultTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZOSTextView errorText;

  private SearchsdkNoResultTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ZOSTextView errorText) {
    this.rootView = rootView;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkNoResultTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkNoResultTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the returned root has no parent yet and the caller must add it;
    // with true, parent must be non-null.
    View root = inflater.inflate(R.layout.searchsdk_no_result_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkNoResultTextBinding bind(@NonNull View rootView) {
    // "id" always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // With only one lookup, the id reported on failure is always error_text.
    missingId: {
      id = R.id.error_text;
      ZOSTextView errorText = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException even though
      // the child was found.
      return new SearchsdkNoResultTextBinding((RelativeLayout) rootView, errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
