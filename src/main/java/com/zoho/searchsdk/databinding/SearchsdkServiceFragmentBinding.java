/*
 * Binds the service fragment layout, whose root is a LinearLayout, to typed fields that include a
 * RecyclerView, a SwipeRefreshLayout, a ShimmerFrameLayout, sort controls and two buttons with bar
 * lines. inflate builds the tree from R.layout.searchsdk_service_fragment and passes its root to
 * bind. bind looks up twenty-two children in a fixed order and hands them, with the root twice, to
 * the private constructor. If any lookup finds nothing, bind throws with the missing id's resource
 * name and no binding is made.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSImageView;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkServiceFragmentBinding implements ViewBinding {
  /**
   * Same object as serviceFragmentLayout, since bind passes the root cast to LinearLayout for
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZOSTextView allPortalText;

  @NonNull
  public final LinearLayout allServiceShimmerLayout;

  /**
   * Typed as plain View, so bind does no cast here and any view class with this id is accepted;
   * upcomingBarLine is handled the same way.
   */
  @NonNull
  public final View completedBarLine;

  @NonNull
  public final ZOSTextView completedButton;

  @NonNull
  public final RelativeLayout eventDetailLayout;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final LinearLayout portalInfo;

  @NonNull
  public final ZOSTextView portalName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout serviceDetail;

  @NonNull
  public final RelativeLayout serviceDetailLayout;

  /**
   * Refers to the root itself, not a child. It is the only public field that bind does not look
   * up.
   */
  @NonNull
  public final LinearLayout serviceFragmentLayout;

  /**
   * The shimmer library's ShimmerFrameLayout. bind casts the found view to this class, so the view
   * under this id must be one.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final LinearLayout singleServiceShimmerLayout;

  @NonNull
  public final LinearLayout sort;

  @NonNull
  public final ZOSImageView sortByDropDown;

  @NonNull
  public final ZOSTextView sortByText;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ZOSImageView titleMeta;

  @NonNull
  public final View upcomingBarLine;

  @NonNull
  public final ZOSTextView upcomingButton;

  /**
   * Private. The 24 parameters must stay in the order of the new call in bind; swapping two of the
   * same type would still compile but would bind the wrong views.
   */
  private SearchsdkServiceFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ZOSTextView allPortalText, @NonNull LinearLayout allServiceShimmerLayout,
      @NonNull View completedBarLine, @NonNull ZOSTextView completedButton,
      @NonNull RelativeLayout eventDetailLayout, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout lineLayout, @NonNull LinearLayout messageLayout,
      @NonNull LinearLayout portalInfo, @NonNull ZOSTextView portalName,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout serviceDetail,
      @NonNull RelativeLayout serviceDetailLayout, @NonNull LinearLayout serviceFragmentLayout,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull LinearLayout singleServiceShimmerLayout, @NonNull LinearLayout sort,
      @NonNull ZOSImageView sortByDropDown, @NonNull ZOSTextView sortByText,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ZOSImageView titleMeta,
      @NonNull View upcomingBarLine, @NonNull ZOSTextView upcomingButton) {
    this.rootView = rootView;
    this.allPortalText = allPortalText;
    this.allServiceShimmerLayout = allServiceShimmerLayout;
    this.completedBarLine = completedBarLine;
    this.completedButton = completedButton;
    this.eventDetailLayout = eventDetailLayout;
    this.firstLayout = firstLayout;
    this.lineLayout = lineLayout;
    this.messageLayout = messageLayout;
    this.portalInfo = portalInfo;
    this.portalName = portalName;
    this.recyclerView = recyclerView;
    this.serviceDetail = serviceDetail;
    this.serviceDetailLayout = serviceDetailLayout;
    this.serviceFragmentLayout = serviceFragmentLayout;
    this.shimmerViewContainer = shimmerViewContainer;
    this.singleServiceShimmerLayout = singleServiceShimmerLayout;
    this.sort = sort;
    this.sortByDropDown = sortByDropDown;
    this.sortByText = sortByText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleMeta = titleMeta;
    this.upcomingBarLine = upcomingBarLine;
    this.upcomingButton = upcomingButton;
  }

  /**
   * Returns the root typed as LinearLayout, so callers can use LinearLayout methods without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout_* attributes on the root produce no layout params.
   */
  @NonNull
  public static SearchsdkServiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent for layout params but always inflates detached. When attachToParent is true,
   * the root is added to parent afterwards, so parent must not be null in that case.
   */
  @NonNull
  public static SearchsdkServiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.searchsdk_service_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id, so when a lookup returns null the break leaves id naming that
   * view. The first missing view in this order is the one reported: with both sort and title_meta
   * absent, the error names sort. A found view of the wrong class throws ClassCastException at its
   * cast instead.
   */
  @NonNull
  public static SearchsdkServiceFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.all_portal_text;
      ZOSTextView allPortalText = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (allPortalText == null) {
        break missingId;
      }

      id = R.id.all_service_shimmer_layout;
      LinearLayout allServiceShimmerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (allServiceShimmerLayout == null) {
        break missingId;
      }

      // The R.id names here mix camelCase and snake_case and must match the ids declared in the
      // layout exactly.
      id = R.id.completedBarLine;
      View completedBarLine = ViewBindings.findChildViewById(rootView, id);
      if (completedBarLine == null) {
        break missingId;
      }

      id = R.id.completedButton;
      ZOSTextView completedButton = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (completedButton == null) {
        break missingId;
      }

      id = R.id.event_detail_layout;
      RelativeLayout eventDetailLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (eventDetailLayout == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.lineLayout;
      LinearLayout lineLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.portal_info;
      LinearLayout portalInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (portalInfo == null) {
        break missingId;
      }

      id = R.id.portal_name;
      ZOSTextView portalName = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (portalName == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.service_detail;
      RelativeLayout serviceDetail = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (serviceDetail == null) {
        break missingId;
      }

      id = R.id.service_detail_layout;
      RelativeLayout serviceDetailLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (serviceDetailLayout == null) {
        break missingId;
      }

      // Takes the root instead of searching, because findChildViewById scans only below rootView
      // and would never match the root's own id. No break can happen at this step.
      LinearLayout serviceFragmentLayout = (LinearLayout) rootView;

      id = R.id.shimmer_view_container;
      // A view under this id, or under swipeRefreshLayout, that is declared as another class fails
      // at the cast rather than reporting a missing view.
      ShimmerFrameLayout shimmerViewContainer =
          (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.single_service_shimmer_layout;
      LinearLayout singleServiceShimmerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (singleServiceShimmerLayout == null) {
        break missingId;
      }

      id = R.id.sort;
      LinearLayout sort = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.sort_by_drop_down;
      ZOSImageView sortByDropDown = (ZOSImageView) ViewBindings.findChildViewById(rootView, id);
      if (sortByDropDown == null) {
        break missingId;
      }

      id = R.id.sort_by_text;
      ZOSTextView sortByText = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (sortByText == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_meta;
      ZOSImageView titleMeta = (ZOSImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleMeta == null) {
        break missingId;
      }

      id = R.id.upcomingBarLine;
      // Uncast, like completedBarLine, so only its absence can stop the bind here.
      View upcomingBarLine = ViewBindings.findChildViewById(rootView, id);
      if (upcomingBarLine == null) {
        break missingId;
      }

      id = R.id.upcomingButton;
      ZOSTextView upcomingButton = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (upcomingButton == null) {
        break missingId;
      }

      return new SearchsdkServiceFragmentBinding((LinearLayout) rootView, allPortalText,
          allServiceShimmerLayout, completedBarLine, completedButton, eventDetailLayout,
          firstLayout, lineLayout, messageLayout, portalInfo, portalName, recyclerView,
          serviceDetail, serviceDetailLayout, serviceFragmentLayout, shimmerViewContainer,
          singleServiceShimmerLayout, sort, sortByDropDown, sortByText, swipeRefreshLayout,
          titleMeta, upcomingBarLine, upcomingButton);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so the
    // message names the id entry rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
