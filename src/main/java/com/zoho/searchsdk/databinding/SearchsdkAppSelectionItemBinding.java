/*
 * Binds a single app selection item: a RelativeLayout root that is also exposed as relativeLayout,
 * an action image and a contact name label. bind looks up the two children by id and throws if
 * either is absent. It then reuses the root for the relativeLayout field.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSImageView;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkAppSelectionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZOSImageView actionImage;

  @NonNull
  public final ZOSTextView contactName;

  /**
   * The same object as the private root; exposing it as a field lets callers reach the root
   * directly.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Called only from bind, which has already checked both children for null.
   */
  private SearchsdkAppSelectionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ZOSImageView actionImage, @NonNull ZOSTextView contactName,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.actionImage = actionImage;
    this.contactName = contactName;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static SearchsdkAppSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because the root is added to it with
   * addView after inflation.
   */
  @NonNull
  public static SearchsdkAppSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.searchsdk_app_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkAppSelectionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    // action_image is checked before contact_name, and a failed check breaks out with id naming
    // the first one missing.
    missingId: {
      id = R.id.action_image;
      ZOSImageView actionImage = (ZOSImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.contact_name;
      ZOSTextView contactName = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      // Taken from the root only after both lookups pass, so a root of the wrong type shows up
      // here as ClassCastException rather than as a missing-view error.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      return new SearchsdkAppSelectionItemBinding((RelativeLayout) rootView, actionImage,
          contactName, relativeLayout);
    }
    // Turns the failing id into its resource name so the exception says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
