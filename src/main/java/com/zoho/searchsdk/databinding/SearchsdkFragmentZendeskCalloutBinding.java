/*
 * Wraps one inflated layout and holds direct references to its twenty-eight named child views plus
 * the root LinearLayout, so callers reach each view through a field instead of repeated ID
 * lookups. Either inflate overload inflates the layout resource, optionally adds it to a parent,
 * and hands the root to bind. bind looks up every child in a fixed order and passes them all to
 * the private constructor. A failed lookup stops bind at the first missing view and throws a
 * NullPointerException naming that view's resource ID, so an instance exists only when every view
 * was found.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

/**
 * Every view field is final and set once in the constructor, so a binding keeps pointing at the
 * same views for as long as it is held; a new view tree needs a fresh inflate or bind.
 */
public final class SearchsdkFragmentZendeskCalloutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id._webview_progress_bar_layout; the field keeps its capitalised name as it stands,
   * so references elsewhere must match that spelling exactly.
   */
  @NonNull
  public final LinearLayout WebviewProgressBarLayout;

  @NonNull
  public final ZOSTextView assignedKey;

  @NonNull
  public final ZOSTextView assignee;

  @NonNull
  public final RelativeLayout assigneeLayout;

  @NonNull
  public final ZOSTextView from;

  @NonNull
  public final ZOSTextView fromKey;

  @NonNull
  public final RelativeLayout fromLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final ZOSTextView org;

  @NonNull
  public final ZOSTextView orgKey;

  @NonNull
  public final RelativeLayout orgLayout;

  @NonNull
  public final LinearLayout previewFragmentContainer;

  @NonNull
  public final ZOSTextView priority;

  @NonNull
  public final ZOSTextView priorityKey;

  @NonNull
  public final RelativeLayout priorityLayout;

  @NonNull
  public final RelativeLayout priorityStatusLayout;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final LinearLayout staticLayout;

  @NonNull
  public final ZOSTextView status;

  @NonNull
  public final ZOSTextView statusKey;

  @NonNull
  public final RelativeLayout statusLayout;

  @NonNull
  public final LinearLayout ticketLayout;

  @NonNull
  public final ZOSTextView title;

  /**
   * Like every field, typed by the variable it is assigned from in bind: findChildViewById is
   * generic, so a view of another class under R.id.toolbar surfaces there as a ClassCastException
   * rather than a null.
   */
  @NonNull
  public final ZOSToolbar toolbar;

  @NonNull
  public final WebView webview;

  @NonNull
  public final ImageView webviewLoadingImage;

  /**
   * Private, so bind is the only way to get an instance; it stores the arguments as given and
   * relies on bind to have rejected any null.
   */
  private SearchsdkFragmentZendeskCalloutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout WebviewProgressBarLayout, @NonNull ZOSTextView assignedKey,
      @NonNull ZOSTextView assignee, @NonNull RelativeLayout assigneeLayout,
      @NonNull ZOSTextView from, @NonNull ZOSTextView fromKey, @NonNull RelativeLayout fromLayout,
      @NonNull ImageView image, @NonNull ImageView loadingImage,
      @NonNull LinearLayout messageLayout, @NonNull ZOSTextView org, @NonNull ZOSTextView orgKey,
      @NonNull RelativeLayout orgLayout, @NonNull LinearLayout previewFragmentContainer,
      @NonNull ZOSTextView priority, @NonNull ZOSTextView priorityKey,
      @NonNull RelativeLayout priorityLayout, @NonNull RelativeLayout priorityStatusLayout,
      @NonNull LinearLayout progressBarLayout, @NonNull LinearLayout staticLayout,
      @NonNull ZOSTextView status, @NonNull ZOSTextView statusKey,
      @NonNull RelativeLayout statusLayout, @NonNull LinearLayout ticketLayout,
      @NonNull ZOSTextView title, @NonNull ZOSToolbar toolbar, @NonNull WebView webview,
      @NonNull ImageView webviewLoadingImage) {
    this.rootView = rootView;
    this.WebviewProgressBarLayout = WebviewProgressBarLayout;
    this.assignedKey = assignedKey;
    this.assignee = assignee;
    this.assigneeLayout = assigneeLayout;
    this.from = from;
    this.fromKey = fromKey;
    this.fromLayout = fromLayout;
    this.image = image;
    this.loadingImage = loadingImage;
    this.messageLayout = messageLayout;
    this.org = org;
    this.orgKey = orgKey;
    this.orgLayout = orgLayout;
    this.previewFragmentContainer = previewFragmentContainer;
    this.priority = priority;
    this.priorityKey = priorityKey;
    this.priorityLayout = priorityLayout;
    this.priorityStatusLayout = priorityStatusLayout;
    this.progressBarLayout = progressBarLayout;
    this.staticLayout = staticLayout;
    this.status = status;
    this.statusKey = statusKey;
    this.statusLayout = statusLayout;
    this.ticketLayout = ticketLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.webview = webview;
    this.webviewLoadingImage = webviewLoadingImage;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, which holds because bind casts the
   * root to LinearLayout before constructing.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container; callers that need them should use the three-argument overload.
   */
  @NonNull
  public static SearchsdkFragmentZendeskCalloutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkFragmentZendeskCalloutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is left to the addView below, so the inflater returns the root rather than the
    // parent.
    View root = inflater.inflate(R.layout.searchsdk_fragment_zendesk_callout, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView is called on null
    // and a NullPointerException is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view is reported only after the root is already
    // in the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the expected IDs, not just one produced by inflate; the
   * root must be a LinearLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static SearchsdkFragmentZendeskCalloutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that could not be found.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on break, it still holds the ID that failed;
      // for example, if only assigneeLayout is absent, id is R.id.assignee_layout when control
      // reaches the throw.
      id = R.id._webview_progress_bar_layout;
      // findChildViewById searches the root's descendants and returns null when no view carries
      // the ID.
      LinearLayout WebviewProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (WebviewProgressBarLayout == null) {
        break missingId;
      }

      id = R.id.assigned_key;
      ZOSTextView assignedKey = ViewBindings.findChildViewById(rootView, id);
      if (assignedKey == null) {
        break missingId;
      }

      id = R.id.assignee;
      ZOSTextView assignee = ViewBindings.findChildViewById(rootView, id);
      if (assignee == null) {
        break missingId;
      }

      id = R.id.assignee_layout;
      RelativeLayout assigneeLayout = ViewBindings.findChildViewById(rootView, id);
      if (assigneeLayout == null) {
        break missingId;
      }

      id = R.id.from;
      ZOSTextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.from_key;
      ZOSTextView fromKey = ViewBindings.findChildViewById(rootView, id);
      if (fromKey == null) {
        break missingId;
      }

      id = R.id.from_layout;
      RelativeLayout fromLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading_image;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.org;
      ZOSTextView org = ViewBindings.findChildViewById(rootView, id);
      if (org == null) {
        break missingId;
      }

      id = R.id.org_key;
      ZOSTextView orgKey = ViewBindings.findChildViewById(rootView, id);
      if (orgKey == null) {
        break missingId;
      }

      id = R.id.org_layout;
      RelativeLayout orgLayout = ViewBindings.findChildViewById(rootView, id);
      if (orgLayout == null) {
        break missingId;
      }

      id = R.id.preview_fragment_container;
      LinearLayout previewFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewFragmentContainer == null) {
        break missingId;
      }

      id = R.id.priority;
      ZOSTextView priority = ViewBindings.findChildViewById(rootView, id);
      if (priority == null) {
        break missingId;
      }

      id = R.id.priority_key;
      ZOSTextView priorityKey = ViewBindings.findChildViewById(rootView, id);
      if (priorityKey == null) {
        break missingId;
      }

      id = R.id.priority_layout;
      RelativeLayout priorityLayout = ViewBindings.findChildViewById(rootView, id);
      if (priorityLayout == null) {
        break missingId;
      }

      id = R.id.priority_status_layout;
      RelativeLayout priorityStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (priorityStatusLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      LinearLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.static_layout;
      LinearLayout staticLayout = ViewBindings.findChildViewById(rootView, id);
      if (staticLayout == null) {
        break missingId;
      }

      id = R.id.status;
      ZOSTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_key;
      ZOSTextView statusKey = ViewBindings.findChildViewById(rootView, id);
      if (statusKey == null) {
        break missingId;
      }

      id = R.id.status_layout;
      RelativeLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.ticket_layout;
      LinearLayout ticketLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketLayout == null) {
        break missingId;
      }

      id = R.id.title;
      ZOSTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ZOSToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview_loading_image;
      ImageView webviewLoadingImage = ViewBindings.findChildViewById(rootView, id);
      if (webviewLoadingImage == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded, which is why every field can be
      // marked NonNull.
      return new SearchsdkFragmentZendeskCalloutBinding((LinearLayout) rootView,
          WebviewProgressBarLayout, assignedKey, assignee, assigneeLayout, from, fromKey,
          fromLayout, image, loadingImage, messageLayout, org, orgKey, orgLayout,
          previewFragmentContainer, priority, priorityKey, priorityLayout, priorityStatusLayout,
          progressBarLayout, staticLayout, status, statusKey, statusLayout, ticketLayout, title,
          toolbar, webview, webviewLoadingImage);
    }
    // Turns the numeric ID into its resource name, in package:type/entry form, so the message
    // names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An inflated layout that lacks any required view fails here at bind time instead of later at
    // a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
