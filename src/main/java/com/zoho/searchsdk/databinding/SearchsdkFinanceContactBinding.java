/*
 * Gives typed access to the views of the finance contact layout: a contact name text, an icon row,
 * and email, mobile and phone texts, each with its own icon image. Both inflate overloads inflate
 * the layout and hand its root to bind, and callers holding an inflated root can call bind
 * directly. bind looks up the eight children by ID in a fixed order, and it either returns a
 * binding holding all of them or throws with the name of the first ID it could not find. A built
 * binding never changes; its fields point into the view tree it was bound from.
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

public final class SearchsdkFinanceContactBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot; it is the top of the layout itself, not one of
   * the children looked up by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZOSTextView financeContactContactName;

  @NonNull
  public final ZOSTextView financeContactEmail;

  @NonNull
  public final LinearLayout financeContactIconLayout;

  @NonNull
  public final ImageView financeContactMailIcon;

  @NonNull
  public final ZOSTextView financeContactMobile;

  @NonNull
  public final ImageView financeContactMobileIcon;

  @NonNull
  public final ZOSTextView financeContactPhone;

  @NonNull
  public final ImageView financeContactPhoneIcon;

  /**
   * Private, so instances come only from bind, which has already made sure every argument is
   * non-null before calling this.
   */
  private SearchsdkFinanceContactBinding(@NonNull LinearLayout rootView,
      @NonNull ZOSTextView financeContactContactName, @NonNull ZOSTextView financeContactEmail,
      @NonNull LinearLayout financeContactIconLayout, @NonNull ImageView financeContactMailIcon,
      @NonNull ZOSTextView financeContactMobile, @NonNull ImageView financeContactMobileIcon,
      @NonNull ZOSTextView financeContactPhone, @NonNull ImageView financeContactPhoneIcon) {
    this.rootView = rootView;
    this.financeContactContactName = financeContactContactName;
    this.financeContactEmail = financeContactEmail;
    this.financeContactIconLayout = financeContactIconLayout;
    this.financeContactMailIcon = financeContactMailIcon;
    this.financeContactMobile = financeContactMobile;
    this.financeContactMobileIcon = financeContactMobileIcon;
    this.financeContactPhone = financeContactPhone;
    this.financeContactPhoneIcon = financeContactPhoneIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkFinanceContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkFinanceContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, if any, only supplies the root's layout
    // params, and the inflater returns the layout root itself rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.searchsdk_finance_contact, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkFinanceContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups stop at the first null, so if both email and phone are absent only
    // finance_contact_email is reported and the later views are never searched. Each result is
    // also cast to its declared type on assignment, so a widget of another class under one of
    // these IDs gives a ClassCastException, not this error.
    missingId: {
      id = R.id.finance_contact_contact_name;
      ZOSTextView financeContactContactName = ViewBindings.findChildViewById(rootView, id);
      if (financeContactContactName == null) {
        break missingId;
      }

      id = R.id.finance_contact_email;
      ZOSTextView financeContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (financeContactEmail == null) {
        break missingId;
      }

      id = R.id.finance_contact_icon_layout;
      LinearLayout financeContactIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (financeContactIconLayout == null) {
        break missingId;
      }

      id = R.id.finance_contact_mail_icon;
      ImageView financeContactMailIcon = ViewBindings.findChildViewById(rootView, id);
      if (financeContactMailIcon == null) {
        break missingId;
      }

      id = R.id.finance_contact_mobile;
      ZOSTextView financeContactMobile = ViewBindings.findChildViewById(rootView, id);
      if (financeContactMobile == null) {
        break missingId;
      }

      id = R.id.finance_contact_mobile_icon;
      ImageView financeContactMobileIcon = ViewBindings.findChildViewById(rootView, id);
      if (financeContactMobileIcon == null) {
        break missingId;
      }

      id = R.id.finance_contact_phone;
      ZOSTextView financeContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (financeContactPhone == null) {
        break missingId;
      }

      id = R.id.finance_contact_phone_icon;
      ImageView financeContactPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (financeContactPhoneIcon == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a LinearLayout fails
      // here with a ClassCastException.
      return new SearchsdkFinanceContactBinding((LinearLayout) rootView, financeContactContactName,
          financeContactEmail, financeContactIconLayout, financeContactMailIcon,
          financeContactMobile, financeContactMobileIcon, financeContactPhone,
          financeContactPhoneIcon);
    }
    // getResourceName turns the numeric ID held in id back into its full resource name, so the
    // message ends in id/ followed by the entry name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
