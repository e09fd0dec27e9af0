/*
 * Turns the searchsdk_callout layout into an object whose final fields hold 31 typed child views
 * plus the root LinearLayout. Callers either inflate the layout with one of the two inflate
 * methods or pass an already inflated view to bind. Both inflate paths end in bind. bind resolves
 * every child by id in a fixed order and calls the private constructor only after all of them are
 * found. A missing child stops bind with a NullPointerException that names the id, so a binding
 * that is returned never has a null field. The object keeps no other state and does no work after
 * construction.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.maildetails.view.MailMessageDetailsView;
import com.zoho.searchsdk.view.ZOSImageView;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the inflated tree
 * through getRoot.
 */
public final class SearchsdkCalloutBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is a LinearLayout because bind casts the view it receives to that
   * type before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned once, by the constructor, from a view that bind has
   * already null-checked. A field comes from the id looked up for it in bind, for example
   * attachContainer from R.id.attach_container and folderName from R.id.folderName.
   */
  @NonNull
  public final LinearLayout attachContainer;

  @NonNull
  public final LinearLayout attachLayout;

  @NonNull
  public final ZOSImageView attachemntIcon;

  @NonNull
  public final ImageView calloutImage;

  /**
   * The view under R.id.content must be a MailMessageDetailsView or a subclass of it; any other
   * class makes the cast in bind throw ClassCastException.
   */
  @NonNull
  public final MailMessageDetailsView content;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final ZOSImageView flagIcon;

  @NonNull
  public final ZOSTextView folderName;

  @NonNull
  public final ZOSTextView fromKey;

  @NonNull
  public final ZOSTextView hideDetails;

  @NonNull
  public final ImageView labelImage;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final LinearLayout labelTextLayout;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final LinearLayout moreDetailsLayout;

  @NonNull
  public final ZOSTextView moreLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout secondRow;

  @NonNull
  public final ZOSTextView sender;

  @NonNull
  public final RelativeLayout staticLayout;

  @NonNull
  public final LinearLayout staticLayoutWithImage;

  @NonNull
  public final LinearLayout thirdRowLayout;

  @NonNull
  public final ZOSTextView time;

  @NonNull
  public final ZOSTextView title;

  @NonNull
  public final ZOSTextView toAddress;

  @NonNull
  public final ZOSTextView toKey;

  @NonNull
  public final ZOSToolbar toolbar;

  @NonNull
  public final ZOSTextView viewDetails;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is a view from the
   * same tree as rootView. Many parameters share a type, so swapping two arguments would still
   * compile; the argument order at the end of bind must match this list.
   */
  private SearchsdkCalloutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attachContainer, @NonNull LinearLayout attachLayout,
      @NonNull ZOSImageView attachemntIcon, @NonNull ImageView calloutImage,
      @NonNull MailMessageDetailsView content, @NonNull LinearLayout details,
      @NonNull ZOSImageView flagIcon, @NonNull ZOSTextView folderName, @NonNull ZOSTextView fromKey,
      @NonNull ZOSTextView hideDetails, @NonNull ImageView labelImage,
      @NonNull LinearLayout labelLayout, @NonNull LinearLayout labelTextLayout,
      @NonNull ImageView loadingImage, @NonNull LinearLayout messageLayout,
      @NonNull LinearLayout moreDetailsLayout, @NonNull ZOSTextView moreLabel,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressBarLayout,
      @NonNull ScrollView scrollView, @NonNull RelativeLayout secondRow, @NonNull ZOSTextView sender,
      @NonNull RelativeLayout staticLayout, @NonNull LinearLayout staticLayoutWithImage,
      @NonNull LinearLayout thirdRowLayout, @NonNull ZOSTextView time, @NonNull ZOSTextView title,
      @NonNull ZOSTextView toAddress, @NonNull ZOSTextView toKey, @NonNull ZOSToolbar toolbar,
      @NonNull ZOSTextView viewDetails) {
    this.rootView = rootView;
    this.attachContainer = attachContainer;
    this.attachLayout = attachLayout;
    this.attachemntIcon = attachemntIcon;
    this.calloutImage = calloutImage;
    this.content = content;
    this.details = details;
    this.flagIcon = flagIcon;
    this.folderName = folderName;
    this.fromKey = fromKey;
    this.hideDetails = hideDetails;
    this.labelImage = labelImage;
    this.labelLayout = labelLayout;
    this.labelTextLayout = labelTextLayout;
    this.loadingImage = loadingImage;
    this.messageLayout = messageLayout;
    this.moreDetailsLayout = moreDetailsLayout;
    this.moreLabel = moreLabel;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.scrollView = scrollView;
    this.secondRow = secondRow;
    this.sender = sender;
    this.staticLayout = staticLayout;
    this.staticLayoutWithImage = staticLayoutWithImage;
    this.thirdRowLayout = thirdRowLayout;
    this.time = time;
    this.title = title;
    this.toAddress = toAddress;
    this.toKey = toKey;
    this.toolbar = toolbar;
    this.viewDetails = viewDetails;
  }

  /**
   * Returns the LinearLayout given to bind. When inflate was called without attaching, this is the
   * view the caller must add to a parent or window.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the root's layout_ attributes are not turned into layout
   * params, and the root is returned detached.
   */
  @NonNull
  public static SearchsdkCalloutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false here, so it uses parent only to build layout params for the
   * root. The root is attached separately with parent.addView when attachToParent is true. A true
   * flag with a null parent therefore throws NullPointerException at addView.
   */
  @NonNull
  public static SearchsdkCalloutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.searchsdk_callout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout with a missing child throws only after its root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static SearchsdkCalloutBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below it, with id
    // still holding the id that failed. A full pass returns from inside the block, so the code
    // after the block runs only on failure.
    missingId: {
      // id is updated before each lookup so that the throw names the right view. If R.id.details
      // and R.id.time are both missing, the details check runs first, and its name is the one
      // reported.
      id = R.id.attach_container;
      // Each cast assumes the found view has the field's type. A different view class under this
      // id throws ClassCastException rather than reaching the null check.
      LinearLayout attachContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (attachContainer == null) {
        break missingId;
      }

      id = R.id.attach_layout;
      LinearLayout attachLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (attachLayout == null) {
        break missingId;
      }

      id = R.id.attachemnt_icon;
      ZOSImageView attachemntIcon = (ZOSImageView) ViewBindings.findChildViewById(rootView, id);
      if (attachemntIcon == null) {
        break missingId;
      }

      id = R.id.callout_image;
      ImageView calloutImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (calloutImage == null) {
        break missingId;
      }

      id = R.id.content;
      MailMessageDetailsView content =
          (MailMessageDetailsView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.details;
      LinearLayout details = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.flag_icon;
      ZOSImageView flagIcon = (ZOSImageView) ViewBindings.findChildViewById(rootView, id);
      if (flagIcon == null) {
        break missingId;
      }

      id = R.id.folderName;
      ZOSTextView folderName = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.from_key;
      ZOSTextView fromKey = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (fromKey == null) {
        break missingId;
      }

      id = R.id.hide_details;
      ZOSTextView hideDetails = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (hideDetails == null) {
        break missingId;
      }

      id = R.id.label_image;
      ImageView labelImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (labelImage == null) {
        break missingId;
      }

      id = R.id.label_layout;
      LinearLayout labelLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.label_text_layout;
      LinearLayout labelTextLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (labelTextLayout == null) {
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

      id = R.id.more_details_layout;
      LinearLayout moreDetailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (moreDetailsLayout == null) {
        break missingId;
      }

      id = R.id.more_label;
      ZOSTextView moreLabel = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (moreLabel == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      LinearLayout progressBarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.second_row;
      RelativeLayout secondRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.sender;
      ZOSTextView sender = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (sender == null) {
        break missingId;
      }

      id = R.id.static_layout;
      RelativeLayout staticLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (staticLayout == null) {
        break missingId;
      }

      id = R.id.static_layout_with_image;
      LinearLayout staticLayoutWithImage =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (staticLayoutWithImage == null) {
        break missingId;
      }

      id = R.id.third_row_layout;
      LinearLayout thirdRowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdRowLayout == null) {
        break missingId;
      }

      id = R.id.time;
      ZOSTextView time = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      ZOSTextView title = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_address;
      ZOSTextView toAddress = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (toAddress == null) {
        break missingId;
      }

      id = R.id.to_key;
      ZOSTextView toKey = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (toKey == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ZOSToolbar toolbar = (ZOSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_details;
      ZOSTextView viewDetails = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (viewDetails == null) {
        break missingId;
      }

      // bind must be given the LinearLayout root of this layout; any other root class throws
      // ClassCastException here, after every child was already found.
      return new SearchsdkCalloutBinding((LinearLayout) rootView, attachContainer, attachLayout,
          attachemntIcon, calloutImage, content, details, flagIcon, folderName, fromKey,
          hideDetails, labelImage, labelLayout, labelTextLayout, loadingImage, messageLayout,
          moreDetailsLayout, moreLabel, progressBar, progressBarLayout, scrollView, secondRow,
          sender, staticLayout, staticLayoutWithImage, thirdRowLayout, time, title, toAddress, toKey,
          toolbar, viewDetails);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/details".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
