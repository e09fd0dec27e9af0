/*
 * Inflates or binds the embed URL card layout and keeps typed references to its LinearLayout root
 * and five child views in one immutable object. Both inflate overloads end in bind, which looks up
 * each child by id in a fixed order and stops at the first one that is absent, throwing with that
 * id's resource name. Only when every lookup succeeds does bind call the private constructor, so
 * an instance never exists with a null view.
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

import androidx.viewbinding.ViewBindings;

public final class SearchsdkEmbedUrlCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ZOSTextView urlDescription;

  @NonNull
  public final ImageView urlImage;

  @NonNull
  public final ZOSTextView urlLink;

  @NonNull
  public final ZOSTextView urlTitle;

  /**
   * Private, so bind is the only way to get an instance and every field here has already passed
   * its null check.
   */
  private SearchsdkEmbedUrlCardBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ZOSTextView urlDescription, @NonNull ImageView urlImage,
      @NonNull ZOSTextView urlLink, @NonNull ZOSTextView urlTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.urlDescription = urlDescription;
    this.urlImage = urlImage;
    this.urlLink = urlLink;
    this.urlTitle = urlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkEmbedUrlCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's own
    // layout attributes from the XML are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkEmbedUrlCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent
    // without attaching it; attaching, when asked for, is done by the addView call below.
    View root = inflater.inflate(R.layout.searchsdk_embed_url_card, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkEmbedUrlCardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Only a break reaches the code after this block; a complete set of views returns from inside
    // it.
    missingId: {
      id = R.id.card_view;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.url_description;
      ZOSTextView urlDescription = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (urlDescription == null) {
        break missingId;
      }

      id = R.id.url_image;
      ImageView urlImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (urlImage == null) {
        break missingId;
      }

      id = R.id.url_link;
      ZOSTextView urlLink = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (urlLink == null) {
        break missingId;
      }

      id = R.id.url_title;
      ZOSTextView urlTitle = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (urlTitle == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root that is not a LinearLayout
      // fails with a ClassCastException rather than the missing-view message.
      return new SearchsdkEmbedUrlCardBinding((LinearLayout) rootView, cardView, urlDescription,
          urlImage, urlLink, urlTitle);
    }
    // Example: if card_view is found but url_description is not, id still holds url_description's
    // id here, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
