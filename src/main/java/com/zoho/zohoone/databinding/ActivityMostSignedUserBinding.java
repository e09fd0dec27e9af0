/*
 * Binds the views of the activity_most_signed_user layout. The inflate overloads create the layout
 * and hand it to bind, which collects two optional children and nine required ones, and wraps the
 * child with ID line in a ThinLineBinding. A missing required view makes bind throw
 * NullPointerException naming its ID. A missing optional view just leaves container or
 * contentLayout null, so callers must null-check those two fields. The root must be a
 * LinearLayout, because bind casts it without checking.
 */
package com.zoho.zohoone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.zohoone.R;

/**
 * A view binding class for the layout file R.layout.activity_most_signed_user.
 */
public final class ActivityMostSignedUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Can be null, because bind stores this lookup result without checking it.
   */
  @Nullable
  public final FrameLayout container;

  /**
   * Can be null for the same reason as container; code using it must check first.
   */
  @Nullable
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout emptyStateLayout;

  @NonNull
  public final LottieAnimationView emptyStateView;

  @NonNull
  public final AppCompatImageView filter;

  @NonNull
  public final AppCompatTextView filterName;

  /**
   * Holds the binding built by ThinLineBinding.bind from the child with ID line, not the raw View.
   */
  @NonNull
  public final ThinLineBinding line;

  @NonNull
  public final ShimmerFrameLayout mostSignedInUserShimmerViewContainer;

  @NonNull
  public final RecyclerView mostSignedinUserList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityMostSignedUserBinding(@NonNull LinearLayout rootView,
      @Nullable FrameLayout container, @Nullable LinearLayout contentLayout,
      @NonNull RelativeLayout emptyStateLayout, @NonNull LottieAnimationView emptyStateView,
      @NonNull AppCompatImageView filter, @NonNull AppCompatTextView filterName,
      @NonNull ThinLineBinding line,
      @NonNull ShimmerFrameLayout mostSignedInUserShimmerViewContainer,
      @NonNull RecyclerView mostSignedinUserList, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.container = container;
    this.contentLayout = contentLayout;
    this.emptyStateLayout = emptyStateLayout;
    this.emptyStateView = emptyStateView;
    this.filter = filter;
    this.filterName = filterName;
    this.line = line;
    this.mostSignedInUserShimmerViewContainer = mostSignedInUserShimmerViewContainer;
    this.mostSignedinUserList = mostSignedinUserList;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMostSignedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMostSignedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root, and attaching happens by
    // hand below. A null parent combined with attachToParent set to true makes addView throw.
    View root = inflater.inflate(R.layout.activity_most_signed_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMostSignedUserBinding bind(@NonNull View rootView) {
    int id;
    // The optional lookups pass their R.id constants directly and never touch id. The first
    // assignment to id therefore comes before the first break, so the error path always reports a
    // required view.
    missingId: {
      // Optional views: present only in some layout variants.
      FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);

      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.content_layout);

      id = R.id.empty_state_layout;
      RelativeLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.empty_state_view;
      LottieAnimationView emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.filter;
      AppCompatImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filter_name;
      AppCompatTextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      id = R.id.line;
      // Looked up as a plain View so the missing-ID check works like the others before the view is
      // passed to ThinLineBinding.bind.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      ThinLineBinding binding_line = ThinLineBinding.bind(line);

      id = R.id.most_signed_in_user_shimmer_view_container;
      ShimmerFrameLayout mostSignedInUserShimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (mostSignedInUserShimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.most_signedin_user_list;
      RecyclerView mostSignedinUserList = ViewBindings.findChildViewById(rootView, id);
      if (mostSignedinUserList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // container and contentLayout may be null here, while every other argument has passed its
      // null check.
      return new ActivityMostSignedUserBinding((LinearLayout) rootView, container, contentLayout,
          emptyStateLayout, emptyStateView, filter, filterName, binding_line,
          mostSignedInUserShimmerViewContainer, mostSignedinUserList, toolbar, toolbarTitle);
    }
    // Resolves the failed ID to its package:id/name form, so the exception message names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
