/*
 * Gives typed access to the eleven child views of the app settings screen layout: a toolbar, a
 * swipe-to-refresh container, two recycler views with their title texts, two cards, two relative
 * layouts and a message layout. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each child by ID in the order of the fields and builds the binding only when
 * every one is found. If one is missing, no binding is returned; instead it throws, naming the
 * first ID it could not find.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkFragmentAppSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both recycler views share one type, so only the ID tells them apart: this one is
   * app_recycler_view and the next is app_recycler_view2, and mixing up the fields would fill the
   * wrong list.
   */
  @NonNull
  public final RecyclerView appRecyclerView;

  @NonNull
  public final RecyclerView appRecyclerView2;

  @NonNull
  public final ZOSTextView appsTitle;

  @NonNull
  public final ZOSTextView cloudAppsTitle;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final CardView portalDetailsCard2;

  @NonNull
  public final RelativeLayout portalLayout;

  @NonNull
  public final RelativeLayout portalLayout2;

  /**
   * Bound to the camel-case ID swipeRefreshLayout, unlike the snake-case IDs of its siblings, so
   * the field name is the ID unchanged.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ZOSToolbar toolbar;

  @NonNull
  public final CardView zohoAppsCard;

  /**
   * Private, so bind, which has checked all eleven children for null, is the only way to get an
   * instance.
   */
  private SearchsdkFragmentAppSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView appRecyclerView, @NonNull RecyclerView appRecyclerView2,
      @NonNull ZOSTextView appsTitle, @NonNull ZOSTextView cloudAppsTitle,
      @NonNull LinearLayout messageLayout, @NonNull CardView portalDetailsCard2,
      @NonNull RelativeLayout portalLayout, @NonNull RelativeLayout portalLayout2,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ZOSToolbar toolbar,
      @NonNull CardView zohoAppsCard) {
    this.rootView = rootView;
    this.appRecyclerView = appRecyclerView;
    this.appRecyclerView2 = appRecyclerView2;
    this.appsTitle = appsTitle;
    this.cloudAppsTitle = cloudAppsTitle;
    this.messageLayout = messageLayout;
    this.portalDetailsCard2 = portalDetailsCard2;
    this.portalLayout = portalLayout;
    this.portalLayout2 = portalLayout2;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.zohoAppsCard = zohoAppsCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkFragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkFragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, while the parent, when
    // given, still decides the root's layout params.
    View root = inflater.inflate(R.layout.searchsdk_fragment_app_settings, parent, false);
    // Attaching requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkFragmentAppSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups follow a fixed order, app_recycler_view through zoho_apps_card, and stop at the
    // first null. With both toolbar and message_layout absent, for example, the error names
    // message_layout, and toolbar is never searched. A view of the wrong class under an ID fails
    // with a ClassCastException when the result is assigned, not with the missing-view error.
    missingId: {
      id = R.id.app_recycler_view;
      RecyclerView appRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appRecyclerView == null) {
        break missingId;
      }

      id = R.id.app_recycler_view2;
      RecyclerView appRecyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (appRecyclerView2 == null) {
        break missingId;
      }

      id = R.id.apps_title;
      ZOSTextView appsTitle = ViewBindings.findChildViewById(rootView, id);
      if (appsTitle == null) {
        break missingId;
      }

      id = R.id.cloud_apps_title;
      ZOSTextView cloudAppsTitle = ViewBindings.findChildViewById(rootView, id);
      if (cloudAppsTitle == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.portal_details_card2;
      CardView portalDetailsCard2 = ViewBindings.findChildViewById(rootView, id);
      if (portalDetailsCard2 == null) {
        break missingId;
      }

      id = R.id.portal_layout;
      RelativeLayout portalLayout = ViewBindings.findChildViewById(rootView, id);
      if (portalLayout == null) {
        break missingId;
      }

      id = R.id.portal_layout2;
      RelativeLayout portalLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (portalLayout2 == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ZOSToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zoho_apps_card;
      CardView zohoAppsCard = ViewBindings.findChildViewById(rootView, id);
      if (zohoAppsCard == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eleven lookups succeed; any other root
      // type throws a ClassCastException here.
      return new SearchsdkFragmentAppSettingsBinding((LinearLayout) rootView, appRecyclerView,
          appRecyclerView2, appsTitle, cloudAppsTitle, messageLayout, portalDetailsCard2,
          portalLayout, portalLayout2, swipeRefreshLayout, toolbar, zohoAppsCard);
    }
    // Maps the numeric ID left in id to its resource name, so the exception identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
