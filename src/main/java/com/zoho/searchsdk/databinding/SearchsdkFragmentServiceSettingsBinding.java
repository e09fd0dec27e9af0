/*
 * Binds the service settings screen to twenty-three typed child fields. Its RelativeLayout root
 * holds five CardViews alongside two RadioGroups, four RadioButtons, a switch, a portal
 * RecyclerView, several text views and the toolbar. Both inflate overloads end in bind, which
 * checks the ids one by one in field order. It constructs the binding only when every id resolves;
 * the first missing id stops the search and is named in the thrown exception. Nothing here reads
 * or changes view state, so callers set values and listeners on the returned fields themselves.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSSwitch;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkFragmentServiceSettingsBinding implements ViewBinding {
  /**
   * The RelativeLayout root; getRoot returns it with that narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * One of two RadioGroup fields, the other being timezoneRGroup; which buttons each group holds
   * is set by the layout, not by this class.
   */
  @NonNull
  public final RadioGroup RGroup;

  @NonNull
  public final CardView aboutService;

  @NonNull
  public final LinearLayout aboutServiceLayout;

  @NonNull
  public final ZOSTextView aboutServiceMessage;

  @NonNull
  public final RadioButton deviceTimeZone;

  @NonNull
  public final CardView enableServiceCard;

  /**
   * Cast to ZOSSwitch in bind, so a view of an unrelated class under enable_switch throws
   * ClassCastException.
   */
  @NonNull
  public final ZOSSwitch enableSwitch;

  @NonNull
  public final CardView portalDetailsCard;

  /**
   * Typed as plain View because bind does not cast it, so any view class under portal_info_parent
   * is accepted.
   */
  @NonNull
  public final View portalInfoParent;

  /**
   * A RelativeLayout child, a separate object from the RelativeLayout root.
   */
  @NonNull
  public final RelativeLayout portalLayout;

  /**
   * Only the RecyclerView itself is bound; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView portalListRecyclerView;

  @NonNull
  public final ZOSTextView portalReorderButton;

  @NonNull
  public final RadioButton portalTimeZone;

  @NonNull
  public final ZOSTextView portalTitle;

  @NonNull
  public final RadioButton relevance;

  @NonNull
  public final ZOSTextView serviceName;

  @NonNull
  public final CardView sortResultsCard;

  @NonNull
  public final LinearLayout sortSettingsLayout;

  @NonNull
  public final RadioButton time;

  @NonNull
  public final CardView timezoneCard;

  @NonNull
  public final LinearLayout timezoneLayout;

  @NonNull
  public final RadioGroup timezoneRGroup;

  /**
   * The other screen bindings in this package also bind an id named toolbar, but each one searches
   * only within its own root.
   */
  @NonNull
  public final ZOSToolbar toolbar;

  /**
   * Private, with one argument per field in the order bind resolves them; swapping two same-typed
   * arguments, such as two RadioButtons or two CardViews, would still compile but bind the wrong
   * views.
   */
  private SearchsdkFragmentServiceSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup RGroup, @NonNull CardView aboutService,
      @NonNull LinearLayout aboutServiceLayout, @NonNull ZOSTextView aboutServiceMessage,
      @NonNull RadioButton deviceTimeZone, @NonNull CardView enableServiceCard,
      @NonNull ZOSSwitch enableSwitch, @NonNull CardView portalDetailsCard,
      @NonNull View portalInfoParent, @NonNull RelativeLayout portalLayout,
      @NonNull RecyclerView portalListRecyclerView, @NonNull ZOSTextView portalReorderButton,
      @NonNull RadioButton portalTimeZone, @NonNull ZOSTextView portalTitle,
      @NonNull RadioButton relevance, @NonNull ZOSTextView serviceName,
      @NonNull CardView sortResultsCard, @NonNull LinearLayout sortSettingsLayout,
      @NonNull RadioButton time, @NonNull CardView timezoneCard,
      @NonNull LinearLayout timezoneLayout, @NonNull RadioGroup timezoneRGroup,
      @NonNull ZOSToolbar toolbar) {
    this.rootView = rootView;
    this.RGroup = RGroup;
    this.aboutService = aboutService;
    this.aboutServiceLayout = aboutServiceLayout;
    this.aboutServiceMessage = aboutServiceMessage;
    this.deviceTimeZone = deviceTimeZone;
    this.enableServiceCard = enableServiceCard;
    this.enableSwitch = enableSwitch;
    this.portalDetailsCard = portalDetailsCard;
    this.portalInfoParent = portalInfoParent;
    this.portalLayout = portalLayout;
    this.portalListRecyclerView = portalListRecyclerView;
    this.portalReorderButton = portalReorderButton;
    this.portalTimeZone = portalTimeZone;
    this.portalTitle = portalTitle;
    this.relevance = relevance;
    this.serviceName = serviceName;
    this.sortResultsCard = sortResultsCard;
    this.sortSettingsLayout = sortSettingsLayout;
    this.time = time;
    this.timezoneCard = timezoneCard;
    this.timezoneLayout = timezoneLayout;
    this.timezoneRGroup = timezoneRGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkFragmentServiceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkFragmentServiceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.searchsdk_fragment_service_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkFragmentServiceSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out with id still holding that view's id, so later lookups are
    // skipped and the return below is reached only when all twenty-three are non-null.
    missingId: {
      id = R.id.RGroup;
      RadioGroup RGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (RGroup == null) {
        break missingId;
      }

      id = R.id.about_service;
      CardView aboutService = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (aboutService == null) {
        break missingId;
      }

      id = R.id.about_service_layout;
      LinearLayout aboutServiceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (aboutServiceLayout == null) {
        break missingId;
      }

      id = R.id.about_service_message;
      ZOSTextView aboutServiceMessage = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (aboutServiceMessage == null) {
        break missingId;
      }

      id = R.id.device_time_zone;
      RadioButton deviceTimeZone = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (deviceTimeZone == null) {
        break missingId;
      }

      id = R.id.enable_service_card;
      CardView enableServiceCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (enableServiceCard == null) {
        break missingId;
      }

      id = R.id.enable_switch;
      ZOSSwitch enableSwitch = (ZOSSwitch) ViewBindings.findChildViewById(rootView, id);
      if (enableSwitch == null) {
        break missingId;
      }

      id = R.id.portal_details_card;
      CardView portalDetailsCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (portalDetailsCard == null) {
        break missingId;
      }

      // The only lookup without a cast, matching the View-typed field.
      id = R.id.portal_info_parent;
      View portalInfoParent = ViewBindings.findChildViewById(rootView, id);
      if (portalInfoParent == null) {
        break missingId;
      }

      id = R.id.portal_layout;
      RelativeLayout portalLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (portalLayout == null) {
        break missingId;
      }

      id = R.id.portal_list_recycler_view;
      RecyclerView portalListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (portalListRecyclerView == null) {
        break missingId;
      }

      id = R.id.portal_reorder_button;
      ZOSTextView portalReorderButton = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (portalReorderButton == null) {
        break missingId;
      }

      id = R.id.portal_time_zone;
      RadioButton portalTimeZone = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (portalTimeZone == null) {
        break missingId;
      }

      id = R.id.portal_title;
      ZOSTextView portalTitle = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (portalTitle == null) {
        break missingId;
      }

      id = R.id.relevance;
      RadioButton relevance = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (relevance == null) {
        break missingId;
      }

      id = R.id.service_name;
      ZOSTextView serviceName = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.sort_results_card;
      CardView sortResultsCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (sortResultsCard == null) {
        break missingId;
      }

      id = R.id.sort_settings_layout;
      LinearLayout sortSettingsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sortSettingsLayout == null) {
        break missingId;
      }

      id = R.id.time;
      RadioButton time = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timezone_card;
      CardView timezoneCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (timezoneCard == null) {
        break missingId;
      }

      id = R.id.timezone_layout;
      LinearLayout timezoneLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (timezoneLayout == null) {
        break missingId;
      }

      id = R.id.timezone_RGroup;
      RadioGroup timezoneRGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (timezoneRGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ZOSToolbar toolbar = (ZOSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly; the root cast throws ClassCastException
      // if the view is not a RelativeLayout.
      return new SearchsdkFragmentServiceSettingsBinding((RelativeLayout) rootView, RGroup,
          aboutService, aboutServiceLayout, aboutServiceMessage, deviceTimeZone, enableServiceCard,
          enableSwitch, portalDetailsCard, portalInfoParent, portalLayout, portalListRecyclerView,
          portalReorderButton, portalTimeZone, portalTitle, relevance, serviceName, sortResultsCard,
          sortSettingsLayout, time, timezoneCard, timezoneLayout, timezoneRGroup, toolbar);
    }
    // Reached only through break, so id is the first id whose lookup returned null; if
    // enable_switch is absent, the message names its resource and no later ids are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
