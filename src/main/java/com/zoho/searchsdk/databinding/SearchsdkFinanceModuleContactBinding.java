/*
 * Gives typed access to the finance module contact layout: a container, and a group for the
 * no-contact-persons state made of a layout, an icon and a text. Both inflate overloads inflate
 * the layout and pass its root to bind. bind finds the four children by ID in a fixed order and
 * builds the binding only when all four are present. Otherwise it throws with the resource name of
 * the first one missing.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkFinanceModuleContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView noContactPersonsIcon;

  @NonNull
  public final LinearLayout noContactPersonsLayout;

  @NonNull
  public final ZOSTextView noContactsText;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private SearchsdkFinanceModuleContactBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView noContactPersonsIcon,
      @NonNull LinearLayout noContactPersonsLayout, @NonNull ZOSTextView noContactsText) {
    this.rootView = rootView;
    this.container = container;
    this.noContactPersonsIcon = noContactPersonsIcon;
    this.noContactPersonsLayout = noContactPersonsLayout;
    this.noContactsText = noContactsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkFinanceModuleContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkFinanceModuleContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; attaching, when asked for, happens below,
    // so the value passed on to bind is always the layout root.
    View root = inflater.inflate(R.layout.searchsdk_finance_module_contact, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkFinanceModuleContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The order is container, icon, layout, text. The first null ends the lookups, and its ID is
    // the one reported.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.no_contact_persons_icon;
      ImageView noContactPersonsIcon = ViewBindings.findChildViewById(rootView, id);
      if (noContactPersonsIcon == null) {
        break missingId;
      }

      id = R.id.no_contact_persons_layout;
      LinearLayout noContactPersonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noContactPersonsLayout == null) {
        break missingId;
      }

      id = R.id.no_contacts_text;
      ZOSTextView noContactsText = ViewBindings.findChildViewById(rootView, id);
      if (noContactsText == null) {
        break missingId;
      }

      // Casting the root happens only after all four lookups succeed; a non-LinearLayout root
      // throws a ClassCastException here.
      return new SearchsdkFinanceModuleContactBinding((LinearLayout) rootView, container,
          noContactPersonsIcon, noContactPersonsLayout, noContactsText);
    }
    // Turns the numeric ID left in id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
