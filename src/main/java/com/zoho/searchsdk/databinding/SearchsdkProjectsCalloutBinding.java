/*
 * Gives typed access to the views of the projects callout layout: a toolbar, a title row, a scroll
 * view with a description area backed by a WebviewProjects view, two grid layouts, and loading and
 * message panels. inflate turns the layout into a view tree and passes its root to bind. bind
 * finds all fifteen child views in one pass and builds the instance only when every one exists;
 * otherwise it throws, naming the first one that is missing. The fields are final, so a binding
 * keeps pointing at the same views and must be rebuilt for a freshly inflated tree.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ui.WebviewProjects;
import com.zoho.searchsdk.view.ZOSImageView;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkProjectsCalloutBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's top view to be a LinearLayout,
   * else a ClassCastException is thrown before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final ZOSTextView descriptionShowMore;

  @NonNull
  public final WebviewProjects descriptionWebview;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final GridLayout moreGridLayout;

  @NonNull
  public final LinearLayout moreInfoTitleLayout;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ZOSTextView title;

  @NonNull
  public final ZOSImageView titleIcon;

  @NonNull
  public final ZOSTextView titleKey;

  @NonNull
  public final ZOSToolbar toolbar;

  /**
   * Private so that instances come only from bind, which passes only non-null views found under
   * the same root.
   */
  private SearchsdkProjectsCalloutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout descriptionLayout,
      @NonNull ZOSTextView descriptionShowMore, @NonNull WebviewProjects descriptionWebview,
      @NonNull GridLayout gridLayout, @NonNull ImageView loadingImage,
      @NonNull LinearLayout messageLayout, @NonNull GridLayout moreGridLayout,
      @NonNull LinearLayout moreInfoTitleLayout, @NonNull LinearLayout progressBarLayout,
      @NonNull ScrollView scrollView, @NonNull ZOSTextView title, @NonNull ZOSImageView titleIcon,
      @NonNull ZOSTextView titleKey, @NonNull ZOSToolbar toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.descriptionLayout = descriptionLayout;
    this.descriptionShowMore = descriptionShowMore;
    this.descriptionWebview = descriptionWebview;
    this.gridLayout = gridLayout;
    this.loadingImage = loadingImage;
    this.messageLayout = messageLayout;
    this.moreGridLayout = moreGridLayout;
    this.moreInfoTitleLayout = moreInfoTitleLayout;
    this.progressBarLayout = progressBarLayout;
    this.scrollView = scrollView;
    this.title = title;
    this.titleIcon = titleIcon;
    this.titleKey = titleKey;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkProjectsCalloutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because addView is called on it; the
   * single-argument overload always passes null and false, so its result has no parent.
   */
  @NonNull
  public static SearchsdkProjectsCalloutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only supplies layout params
    // here, and the returned root is the layout's own top view, which bind needs to cast and
    // search.
    View root = inflater.inflate(R.layout.searchsdk_projects_callout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkProjectsCalloutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw with id still set to
    // that view's id. Lookups run in this fixed order, so with several views missing only the
    // first is reported; if both grid_layout and toolbar are absent, the message names
    // grid_layout.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.description_layout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.description_show_more;
      ZOSTextView descriptionShowMore = ViewBindings.findChildViewById(rootView, id);
      if (descriptionShowMore == null) {
        break missingId;
      }

      id = R.id.description_webview;
      WebviewProjects descriptionWebview = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWebview == null) {
        break missingId;
      }

      id = R.id.grid_layout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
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

      id = R.id.more_grid_layout;
      GridLayout moreGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreGridLayout == null) {
        break missingId;
      }

      id = R.id.more_info_title_layout;
      LinearLayout moreInfoTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoTitleLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      LinearLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      ZOSTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ZOSImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      // title_key is also looked up by the other callout bindings; each search stays inside its
      // own rootView, so the same id resolves to a different view per binding.
      id = R.id.title_key;
      ZOSTextView titleKey = ViewBindings.findChildViewById(rootView, id);
      if (titleKey == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ZOSToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null, which is why every field can be
      // marked NonNull.
      return new SearchsdkProjectsCalloutBinding((LinearLayout) rootView, contentLayout,
          descriptionLayout, descriptionShowMore, descriptionWebview, gridLayout, loadingImage,
          messageLayout, moreGridLayout, moreInfoTitleLayout, progressBarLayout, scrollView, title,
          titleIcon, titleKey, toolbar);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
