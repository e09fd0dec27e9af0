/*
 * Holds typed references to the views of one inflated searchsdk_saved_search_item layout, whose
 * root is a FrameLayout. The inflate overloads inflate the layout and pass the root to bind; bind
 * looks up nine views in declaration order, from contact_image to view_foreground, and stops at
 * the first one missing. All nine are required, so once construction succeeds no field is null.
 * The binding keeps only references and adds no behaviour of its own.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSImageView;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkSavedSearchItemBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; contactsLayout is a separate FrameLayout found
   * by id below it, not this root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView contactImage;

  @NonNull
  public final ZOSTextView contactName;

  @NonNull
  public final FrameLayout contactsLayout;

  @NonNull
  public final ZOSTextView description;

  @NonNull
  public final ZOSImageView image;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ZOSTextView name;

  @NonNull
  public final RelativeLayout viewBackground;

  @NonNull
  public final RelativeLayout viewForeground;

  /**
   * Private, so every instance comes from bind after all nine lookups have returned non-null
   * views.
   */
  private SearchsdkSavedSearchItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView contactImage, @NonNull ZOSTextView contactName,
      @NonNull FrameLayout contactsLayout, @NonNull ZOSTextView description,
      @NonNull ZOSImageView image, @NonNull LinearLayout layout, @NonNull ZOSTextView name,
      @NonNull RelativeLayout viewBackground, @NonNull RelativeLayout viewForeground) {
    this.rootView = rootView;
    this.contactImage = contactImage;
    this.contactName = contactName;
    this.contactsLayout = contactsLayout;
    this.description = description;
    this.image = image;
    this.layout = layout;
    this.name = name;
    this.viewBackground = viewBackground;
    this.viewForeground = viewForeground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkSavedSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkSavedSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned view is always the item root;
    // with attachToParent true the root goes to parent through addView, and a null parent then
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.searchsdk_saved_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkSavedSearchItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so when one returns null the break leaves id naming that
    // view.
    missingId: {
      id = R.id.contact_image;
      ImageView contactImage = ViewBindings.findChildViewById(rootView, id);
      if (contactImage == null) {
        break missingId;
      }

      id = R.id.contact_name;
      ZOSTextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contacts_layout;
      FrameLayout contactsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactsLayout == null) {
        break missingId;
      }

      id = R.id.description;
      ZOSTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ZOSImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.name;
      ZOSTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.view_background;
      RelativeLayout viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_foreground;
      RelativeLayout viewForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewForeground == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; several share a type, such as the two
      // RelativeLayouts and the ZOSTextViews, so a swap would still compile.
      return new SearchsdkSavedSearchItemBinding((FrameLayout) rootView, contactImage, contactName,
          contactsLayout, description, image, layout, name, viewBackground, viewForeground);
    }
    // For example, a layout that has every view but view_foreground reaches here with id equal to
    // R.id.view_foreground, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
