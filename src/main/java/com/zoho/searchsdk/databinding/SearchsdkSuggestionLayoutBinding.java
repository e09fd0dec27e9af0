/*
 * Binds the suggestion section layout, a LinearLayout root with a title text, a list container, a
 * progress bar and a show_more text. bind finds each of the four by id in turn and throws an
 * exception naming the first one absent. Both inflate overloads route through bind, so every way
 * of obtaining the binding shares that check.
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
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkSuggestionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ZOSTextView showMore;

  @NonNull
  public final ZOSTextView title;

  private SearchsdkSuggestionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout list, @NonNull ProgressBar progressBar, @NonNull ZOSTextView showMore,
      @NonNull ZOSTextView title) {
    this.rootView = rootView;
    this.list = list;
    this.progressBar = progressBar;
    this.showMore = showMore;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkSuggestionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkSuggestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off so bind receives this layout's root; attaching with a null parent
    // is not allowed, since addView is then called on it.
    View root = inflater.inflate(R.layout.searchsdk_suggestion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkSuggestionLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The speech recognition dialog layout uses the same progress_bar id. Lookups are limited to
      // this root's descendants, so a view from that other layout is never picked up here.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.show_more;
      ZOSTextView showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.title;
      ZOSTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SearchsdkSuggestionLayoutBinding((LinearLayout) rootView, list, progressBar,
          showMore, title);
    }
    // The message names whichever id was last assigned. For example, if list and progress_bar are
    // found but show_more is not, the text ends with show_more's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
