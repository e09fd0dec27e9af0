/*
 * Binds the service cell layout to typed fields. inflate builds the view from
 * R.layout.searchsdk_service_cell, and bind finds the two image views and the query text under the
 * root before constructing the binding. The layout field and getRoot refer to the same
 * RelativeLayout object.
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
import com.zoho.searchsdk.view.ZOSImageView;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkServiceCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZOSImageView editQuery;

  @NonNull
  public final ZOSImageView image;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ZOSTextView queryText;

  /**
   * Receives the root twice, once as rootView and once as layout, because bind passes the same
   * cast object for both.
   */
  private SearchsdkServiceCellBinding(@NonNull RelativeLayout rootView,
      @NonNull ZOSImageView editQuery, @NonNull ZOSImageView image, @NonNull RelativeLayout layout,
      @NonNull ZOSTextView queryText) {
    this.rootView = rootView;
    this.editQuery = editQuery;
    this.image = image;
    this.layout = layout;
    this.queryText = queryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkServiceCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkServiceCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.searchsdk_service_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkServiceCellBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // The lookup order decides which id is reported. With both edit_query and query_text missing,
    // the error names edit_query.
    missingId: {
      id = R.id.edit_query;
      ZOSImageView editQuery = (ZOSImageView) ViewBindings.findChildViewById(rootView, id);
      if (editQuery == null) {
        break missingId;
      }

      id = R.id.image;
      ZOSImageView image = (ZOSImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Not looked up, because layout is the root itself and findChildViewById searches only its
      // descendants. This step cannot fail and leaves id unchanged.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.query_text;
      ZOSTextView queryText = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (queryText == null) {
        break missingId;
      }

      return new SearchsdkServiceCellBinding((RelativeLayout) rootView, editQuery, image, layout,
          queryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
