/*
 * Binds the searchsdk_zendesk_user_detail_section layout, a LinearLayout root holding two text
 * views and an inner LinearLayout, to typed fields. Both inflate methods end in bind, which finds
 * the three children by id, subtitle first. It builds the binding only if all three are present;
 * otherwise it throws a NullPointerException naming the first missing id.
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
 * Instances come only from bind, so all three child fields are non-null once a binding exists.
 */
public final class SearchsdkZendeskUserDetailSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZOSTextView subtitle;

  @NonNull
  public final ZOSTextView title;

  @NonNull
  public final LinearLayout zendeskContainer;

  private SearchsdkZendeskUserDetailSectionBinding(@NonNull LinearLayout rootView,
      @NonNull ZOSTextView subtitle, @NonNull ZOSTextView title,
      @NonNull LinearLayout zendeskContainer) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
    this.zendeskContainer = zendeskContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkZendeskUserDetailSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkZendeskUserDetailSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the section's root and not parent. The
    // optional attach happens on the next lines.
    View root = inflater.inflate(R.layout.searchsdk_zendesk_user_detail_section, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout only when the binding is built, after all three lookups
   * succeed. So a missing child is reported before a wrong root type would be.
   */
  @NonNull
  public static SearchsdkZendeskUserDetailSectionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names the view in the exception.
    int id;
    missingId: {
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

      id = R.id.zendesk_container;
      LinearLayout zendeskContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (zendeskContainer == null) {
        break missingId;
      }

      return new SearchsdkZendeskUserDetailSectionBinding((LinearLayout) rootView, subtitle, title,
          zendeskContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
