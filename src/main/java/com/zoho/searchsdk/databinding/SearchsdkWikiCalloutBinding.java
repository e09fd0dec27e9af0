/*
 * Binds the wiki callout layout. inflate builds the layout, and bind resolves six children under a
 * LinearLayout root: a scrollable web view for content, creator, time and title text views, a
 * progress bar, and the time row. A missing child stops binding with a NullPointerException naming
 * its resource ID.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ScrollableWebView;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkWikiCalloutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollableWebView content;

  @NonNull
  public final ZOSTextView creator;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ZOSTextView time;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final ZOSTextView title;

  /**
   * The constructor is private, so only bind creates instances, after all six children have been
   * found.
   */
  private SearchsdkWikiCalloutBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollableWebView content, @NonNull ZOSTextView creator,
      @NonNull ProgressBar progressBar, @NonNull ZOSTextView time,
      @NonNull LinearLayout timeLayout, @NonNull ZOSTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.creator = creator;
    this.progressBar = progressBar;
    this.time = time;
    this.timeLayout = timeLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkWikiCalloutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkWikiCalloutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the root is added by addView
    // afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.searchsdk_wiki_callout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkWikiCalloutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    missingId: {
      // Lookups stop at the first miss. If content and creator exist but progress_bar does not, id
      // is left at progress_bar when the break jumps out.
      id = R.id.content;
      ScrollableWebView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.creator;
      ZOSTextView creator = ViewBindings.findChildViewById(rootView, id);
      if (creator == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.time;
      ZOSTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // title is checked last; reaching the return means all six lookups succeeded.
      id = R.id.title;
      ZOSTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException.
      return new SearchsdkWikiCalloutBinding((LinearLayout) rootView, content, creator,
          progressBar, time, timeLayout, title);
    }
    // The missing ID is turned into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
