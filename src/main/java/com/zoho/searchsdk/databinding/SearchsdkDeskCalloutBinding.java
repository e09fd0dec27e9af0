/*
 * Binds the desk callout screen: a LinearLayout root with twenty-one views under it. These include
 * a toolbar, a scroll view, a MailMessageDetailsView for content, progress and loading views,
 * attachment and comment containers, and several text fields. Callers either inflate the layout
 * resource through an inflate method or pass an existing tree to bind; both paths end in bind, the
 * sole caller of the private constructor. bind resolves every ID in alphabetical order of ID name
 * and returns only when all are found, so callers can use any field without null checks.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.maildetails.view.MailMessageDetailsView;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class SearchsdkDeskCalloutBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout attachContainer;

  @NonNull
  public final LinearLayout attachLayout;

  @NonNull
  public final ImageView attachemntIcon;

  @NonNull
  public final ImageView calloutImage;

  @NonNull
  public final LinearLayout commentsContainer;

  @NonNull
  public final LinearLayout commentsLayout;

  /**
   * Typed as MailMessageDetailsView, so the view under R.id.content must be that class or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final MailMessageDetailsView content;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ZOSTextView status;

  @NonNull
  public final ZOSTextView time;

  @NonNull
  public final ZOSTextView title;

  @NonNull
  public final ZOSTextView title1;

  @NonNull
  public final ZOSTextView title1key;

  @NonNull
  public final ZOSTextView title2;

  @NonNull
  public final ZOSTextView title2key;

  @NonNull
  public final ZOSToolbar toolbar;

  /**
   * Takes the root and all twenty-one views in bind's lookup order. Many parameters share a type,
   * so swapping two arguments still compiles and would silently bind the wrong views.
   */
  private SearchsdkDeskCalloutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attachContainer, @NonNull LinearLayout attachLayout,
      @NonNull ImageView attachemntIcon, @NonNull ImageView calloutImage,
      @NonNull LinearLayout commentsContainer, @NonNull LinearLayout commentsLayout,
      @NonNull MailMessageDetailsView content, @NonNull LinearLayout layout2,
      @NonNull ImageView loadingImage, @NonNull LinearLayout messageLayout,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressBarLayout,
      @NonNull ScrollView scrollView, @NonNull ZOSTextView status, @NonNull ZOSTextView time,
      @NonNull ZOSTextView title, @NonNull ZOSTextView title1, @NonNull ZOSTextView title1key,
      @NonNull ZOSTextView title2, @NonNull ZOSTextView title2key, @NonNull ZOSToolbar toolbar) {
    this.rootView = rootView;
    this.attachContainer = attachContainer;
    this.attachLayout = attachLayout;
    this.attachemntIcon = attachemntIcon;
    this.calloutImage = calloutImage;
    this.commentsContainer = commentsContainer;
    this.commentsLayout = commentsLayout;
    this.content = content;
    this.layout2 = layout2;
    this.loadingImage = loadingImage;
    this.messageLayout = messageLayout;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.scrollView = scrollView;
    this.status = status;
    this.time = time;
    this.title = title;
    this.title1 = title1;
    this.title1key = title1key;
    this.title2 = title2;
    this.title2key = title2key;
    this.toolbar = toolbar;
  }

  /**
   * Returns the LinearLayout root, which bind casts from the passed view once every lookup has
   * passed.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the root's XML layout attributes get no container to produce
   * layout params.
   */
  @NonNull
  public static SearchsdkDeskCalloutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; the root is added with addView afterwards only when attachToParent
   * is true. In that case parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static SearchsdkDeskCalloutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.searchsdk_desk_callout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step records the ID before searching, so on a null result the labelled break carries that
   * ID out of the block. For example, if both status and toolbar are absent, only status is
   * reported, because its ID is checked first.
   */
  @NonNull
  public static SearchsdkDeskCalloutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attach_container;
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
      ImageView attachemntIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (attachemntIcon == null) {
        break missingId;
      }

      id = R.id.callout_image;
      ImageView calloutImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (calloutImage == null) {
        break missingId;
      }

      id = R.id.comments_container;
      LinearLayout commentsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentsContainer == null) {
        break missingId;
      }

      id = R.id.comments_layout;
      LinearLayout commentsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentsLayout == null) {
        break missingId;
      }

      // This value needs a cast to MailMessageDetailsView; a view of another class with this ID
      // passes no null check because the cast throws first.
      id = R.id.content;
      MailMessageDetailsView content =
          (MailMessageDetailsView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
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

      // progress_bar and progress_bar_layout are both required; removing either from the layout
      // makes bind throw even if the screen never shows it.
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

      // findChildViewById searches at any depth under the root, so the scroll view may sit inside
      // other containers.
      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.status;
      ZOSTextView status = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      ZOSTextView time = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // title, title1, title1key, title2 and title2key share the ZOSTextView type, so only their
      // IDs tell them apart.
      id = R.id.title;
      ZOSTextView title = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      ZOSTextView title1 = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title1key;
      ZOSTextView title1key = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (title1key == null) {
        break missingId;
      }

      id = R.id.title2;
      ZOSTextView title2 = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title2key;
      ZOSTextView title2key = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (title2key == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all twenty-one views were found.
      id = R.id.toolbar;
      ZOSToolbar toolbar = (ZOSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root of the wrong class shows up as
      // ClassCastException rather than as a missing view.
      return new SearchsdkDeskCalloutBinding((LinearLayout) rootView, attachContainer, attachLayout,
          attachemntIcon, calloutImage, commentsContainer, commentsLayout, content, layout2,
          loadingImage, messageLayout, progressBar, progressBarLayout, scrollView, status, time,
          title, title1, title1key, title2, title2key, toolbar);
    }
    // Reached only by a break, with id naming the view that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
