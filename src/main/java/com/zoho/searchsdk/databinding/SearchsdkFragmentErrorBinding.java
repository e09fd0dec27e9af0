/*
 * Wraps an inflated error layout whose root is a LinearLayout, giving typed access to a message
 * text, an image and a retry text. Either inflate overload builds the view tree and hands its root
 * to bind. bind resolves each child by ID and only then calls the private constructor, so every
 * instance holds non-null references.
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
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkFragmentErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind takes it from the cast root rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ZOSTextView errorText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ZOSTextView retry;

  private SearchsdkFragmentErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorLayout, @NonNull ZOSTextView errorText, @NonNull ImageView image,
      @NonNull ZOSTextView retry) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.errorText = errorText;
    this.image = image;
    this.retry = retry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkFragmentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkFragmentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a non-null parent only supplies layout params, and attaching
    // afterwards keeps the layout's own root as bind's input. If attachToParent is true and parent
    // is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.searchsdk_fragment_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkFragmentErrorBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Casting first means a root that is not a LinearLayout fails with ClassCastException before
      // any child lookup.
      LinearLayout errorLayout = (LinearLayout) rootView;

      id = R.id.error_text;
      ZOSTextView errorText = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.retry;
      ZOSTextView retry = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      return new SearchsdkFragmentErrorBinding((LinearLayout) rootView, errorLayout, errorText,
          image, retry);
    }
    // id still holds the ID that failed; a missing retry view, for example, gives a message ending
    // in its full resource name, such as <package>:id/retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
