/*
 * Turns the searchsdk_campaign_list_callout_activity layout into an object holding its root
 * LinearLayout and 13 typed children. Both inflate methods end in bind. bind finds each child by
 * id in a fixed order and calls the private constructor only when all of them are present.
 * Otherwise it throws a NullPointerException that names the first id it could not find. All fields
 * are final and set once, and the class keeps no other state.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkCampaignListCalloutActivityBinding implements ViewBinding {
  /**
   * Always a LinearLayout, because bind casts its argument to that type before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is filled from the id looked up for it in bind, for example bounceKey from
   * R.id.bounce_key. None can be null, because bind stops on the first missing view.
   */
  @NonNull
  public final ZOSTextView bounceKey;

  @NonNull
  public final ZOSTextView bounceValue;

  @NonNull
  public final ZOSTextView campaignKey;

  @NonNull
  public final ZOSTextView campaignValue;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ZOSTextView contactKey;

  @NonNull
  public final ZOSTextView contactValue;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final ZOSToolbar toolbar;

  @NonNull
  public final ZOSTextView unsubsKey;

  @NonNull
  public final ZOSTextView unsubsValue;

  /**
   * Reached only from bind once all 13 lookups have succeeded. Many arguments are ZOSTextView, so
   * the call at the end of bind must keep this exact order.
   */
  private SearchsdkCampaignListCalloutActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ZOSTextView bounceKey, @NonNull ZOSTextView bounceValue,
      @NonNull ZOSTextView campaignKey, @NonNull ZOSTextView campaignValue,
      @NonNull CardView cardView, @NonNull ZOSTextView contactKey,
      @NonNull ZOSTextView contactValue, @NonNull ImageView loadingImage,
      @NonNull LinearLayout messageLayout, @NonNull LinearLayout progressBarLayout,
      @NonNull ZOSToolbar toolbar, @NonNull ZOSTextView unsubsKey,
      @NonNull ZOSTextView unsubsValue) {
    this.rootView = rootView;
    this.bounceKey = bounceKey;
    this.bounceValue = bounceValue;
    this.campaignKey = campaignKey;
    this.campaignValue = campaignValue;
    this.cardView = cardView;
    this.contactKey = contactKey;
    this.contactValue = contactValue;
    this.loadingImage = loadingImage;
    this.messageLayout = messageLayout;
    this.progressBarLayout = progressBarLayout;
    this.toolbar = toolbar;
    this.unsubsKey = unsubsKey;
    this.unsubsValue = unsubsValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root's layout_ attributes are not applied, and the caller
   * must add getRoot itself.
   */
  @NonNull
  public static SearchsdkCampaignListCalloutActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false always goes to the inflater, so parent only supplies layout params. Attaching is then
   * done by addView, which throws NullPointerException if attachToParent is true and parent is
   * null.
   */
  @NonNull
  public static SearchsdkCampaignListCalloutActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.searchsdk_campaign_list_callout_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after addView, so a failed lookup leaves the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static SearchsdkCampaignListCalloutActivityBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    // A break from any failed check lands after the block with id naming that view. Only a
    // complete pass returns a binding.
    missingId: {
      // id is set before each lookup. If both R.id.card_view and R.id.toolbar are missing,
      // card_view is checked first and is the one reported.
      id = R.id.bounce_key;
      ZOSTextView bounceKey = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (bounceKey == null) {
        break missingId;
      }

      id = R.id.bounce_value;
      ZOSTextView bounceValue = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (bounceValue == null) {
        break missingId;
      }

      id = R.id.campaign_key;
      ZOSTextView campaignKey = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (campaignKey == null) {
        break missingId;
      }

      id = R.id.campaign_value;
      ZOSTextView campaignValue = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (campaignValue == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.contact_key;
      ZOSTextView contactKey = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (contactKey == null) {
        break missingId;
      }

      id = R.id.contact_value;
      ZOSTextView contactValue = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (contactValue == null) {
        break missingId;
      }

      id = R.id.loading_image;
      ImageView loadingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      LinearLayout progressBarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ZOSToolbar toolbar = (ZOSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unsubs_key;
      ZOSTextView unsubsKey = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (unsubsKey == null) {
        break missingId;
      }

      id = R.id.unsubs_value;
      ZOSTextView unsubsValue = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (unsubsValue == null) {
        break missingId;
      }

      // rootView must be this layout's LinearLayout root; another class throws ClassCastException
      // here, after all children were found.
      return new SearchsdkCampaignListCalloutActivityBinding((LinearLayout) rootView, bounceKey,
          bounceValue, campaignKey, campaignValue, cardView, contactKey, contactValue, loadingImage,
          messageLayout, progressBarLayout, toolbar, unsubsKey, unsubsValue);
    }
    // getResourceName turns the failing int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
