/*
 * Wraps the inflated dashboard dialog layout and keeps references to its RelativeLayout root and
 * to eight views found under it. It also keeps bottomSheet, which is the root itself. Both inflate
 * methods load the layout resource and pass the tree to bind. bind is the only caller of the
 * private constructor. It finds each required ID in a fixed order and either builds the binding
 * from all of them or throws when one is absent, so every public field is non-null once an
 * instance exists.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class SearchsdkDefaultDashboardDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView. bind casts the root itself into this field rather than
   * finding a child, so changes made through it act on the whole layout.
   */
  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final ZOSTextView cancel;

  @NonNull
  public final ZOSTextView description;

  @NonNull
  public final View lineSeparator;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final LinearLayout singleServiceShimmerLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBar;

  private SearchsdkDefaultDashboardDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomSheet, @NonNull ZOSTextView cancel,
      @NonNull ZOSTextView description, @NonNull View lineSeparator, @NonNull RecyclerView list,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull LinearLayout singleServiceShimmerLayout, @NonNull TextView title,
      @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.cancel = cancel;
    this.description = description;
    this.lineSeparator = lineSeparator;
    this.list = list;
    this.shimmerViewContainer = shimmerViewContainer;
    this.singleServiceShimmerLayout = singleServiceShimmerLayout;
    this.title = title;
    this.titleBar = titleBar;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, matching the cast bind applies to
   * the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so there is no container to turn the root's XML layout attributes
   * into layout params.
   */
  @NonNull
  public static SearchsdkDefaultDashboardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent only lends layout params, then adds the root
   * by hand. Passing true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static SearchsdkDefaultDashboardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.searchsdk_default_dashboard_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the ID of the latest lookup. On a null result the break leaves the labelled
   * block carrying that ID, so the message names the first missing view and later IDs are never
   * checked.
   */
  @NonNull
  public static SearchsdkDefaultDashboardDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even when every child exists.
      RelativeLayout bottomSheet = (RelativeLayout) rootView;

      id = R.id.cancel;
      ZOSTextView cancel = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.description;
      ZOSTextView description = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Kept as a plain View, so a view of any class under this ID is accepted without a cast.
      id = R.id.line_separator;
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer =
          (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.single_service_shimmer_layout;
      LinearLayout singleServiceShimmerLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (singleServiceShimmerLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new SearchsdkDefaultDashboardDialogBinding((RelativeLayout) rootView, bottomSheet,
          cancel, description, lineSeparator, list, shimmerViewContainer,
          singleServiceShimmerLayout, title, titleBar);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
