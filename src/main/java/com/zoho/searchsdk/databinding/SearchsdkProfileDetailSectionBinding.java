/*
 * Binds a layout with a LinearLayout root to a container layout and two text views, subtitle and
 * title. inflate creates the tree and passes it to bind, which looks up container, subtitle and
 * title in that order. The private constructor runs only after all three are found. Any absent
 * child ends the search and raises a NullPointerException naming that child's id, so callers get
 * either a complete binding or an exception.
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
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@link R.layout#searchsdk_profile_detail_section}.
 */
public final class SearchsdkProfileDetailSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ZOSTextView subtitle;

  @NonNull
  public final ZOSTextView title;

  /**
   * Called only from bind once every lookup has succeeded, so no field is null.
   */
  private SearchsdkProfileDetailSectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ZOSTextView subtitle, @NonNull ZOSTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkProfileDetailSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkProfileDetailSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only, since attachToRoot is false; attaching happens through
    // addView below and fails on a null parent.
    View root = inflater.inflate(R.layout.searchsdk_profile_detail_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkProfileDetailSectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Because id is set before each lookup, a break leaves it holding the failed id: with
    // container and subtitle present but title absent, id is R.id.title when control reaches the
    // message.
    missingId: {
      id = R.id.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.subtitle;
      ZOSTextView subtitle = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      ZOSTextView title = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SearchsdkProfileDetailSectionBinding((LinearLayout) rootView, container, subtitle,
          title);
    }
    // Resolves the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
