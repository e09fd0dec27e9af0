/*
 * Holds typed references to the views of the contact address layout, split into billing, shipping,
 * no-billing and no-shipping groups. A caller gets an instance either from inflate, which inflates
 * the layout and hands the root to bind, or from bind directly on an already inflated root. The
 * private constructor is reached only through bind. bind looks up all 30 child views by ID in a
 * fixed order and stops at the first one that is absent, throwing with that ID's resource name.
 * Every field is final, so a binding always refers to the one view tree it was built from.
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

public final class SearchsdkBooksContactAddressBinding implements ViewBinding {
  /**
   * Same object is returned by both getRootLayout and getRoot; it is typed as LinearLayout because
   * bind casts the passed root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The billing group runs through billingAddressZip: nine text views, two image views and the
   * billingAddressLayout container. The shipping group further down mirrors it field for field.
   */
  @NonNull
  public final ZOSTextView billingAddressAddress;

  @NonNull
  public final ZOSTextView billingAddressAttention;

  @NonNull
  public final ZOSTextView billingAddressCity;

  @NonNull
  public final ZOSTextView billingAddressCountry;

  @NonNull
  public final ImageView billingAddressIcon;

  @NonNull
  public final LinearLayout billingAddressLayout;

  @NonNull
  public final ImageView billingAddressMobileIcon;

  @NonNull
  public final ZOSTextView billingAddressPhone;

  @NonNull
  public final ZOSTextView billingAddressState;

  @NonNull
  public final ZOSTextView billingAddressStreet2;

  @NonNull
  public final ZOSTextView billingAddressTitle;

  @NonNull
  public final ZOSTextView billingAddressZip;

  /**
   * The two empty-state groups each hold an icon, a text view and their own LinearLayout
   * container. Nothing in this class sets text or toggles the visibility of these or the address
   * groups, so that is left to code using the fields.
   */
  @NonNull
  public final ImageView noBillingAddressIcon;

  @NonNull
  public final LinearLayout noBillingAddressLayout;

  @NonNull
  public final ZOSTextView noBillingAddressText;

  @NonNull
  public final ImageView noShippingAddressIcon;

  @NonNull
  public final LinearLayout noShippingAddressLayout;

  @NonNull
  public final ZOSTextView noShippingAddressText;

  @NonNull
  public final ZOSTextView shippingAddressAddress;

  @NonNull
  public final ZOSTextView shippingAddressAttention;

  @NonNull
  public final ZOSTextView shippingAddressCity;

  @NonNull
  public final ZOSTextView shippingAddressCountry;

  @NonNull
  public final ImageView shippingAddressIcon;

  @NonNull
  public final LinearLayout shippingAddressLayout;

  @NonNull
  public final ImageView shippingAddressMobileIcon;

  @NonNull
  public final ZOSTextView shippingAddressPhone;

  @NonNull
  public final ZOSTextView shippingAddressState;

  @NonNull
  public final ZOSTextView shippingAddressStreet2;

  @NonNull
  public final ZOSTextView shippingAddressTitle;

  @NonNull
  public final ZOSTextView shippingAddressZip;

  private SearchsdkBooksContactAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ZOSTextView billingAddressAddress, @NonNull ZOSTextView billingAddressAttention,
      @NonNull ZOSTextView billingAddressCity, @NonNull ZOSTextView billingAddressCountry,
      @NonNull ImageView billingAddressIcon, @NonNull LinearLayout billingAddressLayout,
      @NonNull ImageView billingAddressMobileIcon, @NonNull ZOSTextView billingAddressPhone,
      @NonNull ZOSTextView billingAddressState, @NonNull ZOSTextView billingAddressStreet2,
      @NonNull ZOSTextView billingAddressTitle, @NonNull ZOSTextView billingAddressZip,
      @NonNull ImageView noBillingAddressIcon, @NonNull LinearLayout noBillingAddressLayout,
      @NonNull ZOSTextView noBillingAddressText, @NonNull ImageView noShippingAddressIcon,
      @NonNull LinearLayout noShippingAddressLayout, @NonNull ZOSTextView noShippingAddressText,
      @NonNull ZOSTextView shippingAddressAddress,
      @NonNull ZOSTextView shippingAddressAttention, @NonNull ZOSTextView shippingAddressCity,
      @NonNull ZOSTextView shippingAddressCountry, @NonNull ImageView shippingAddressIcon,
      @NonNull LinearLayout shippingAddressLayout,
      @NonNull ImageView shippingAddressMobileIcon, @NonNull ZOSTextView shippingAddressPhone,
      @NonNull ZOSTextView shippingAddressState, @NonNull ZOSTextView shippingAddressStreet2,
      @NonNull ZOSTextView shippingAddressTitle, @NonNull ZOSTextView shippingAddressZip) {
    this.rootView = rootView;
    this.billingAddressAddress = billingAddressAddress;
    this.billingAddressAttention = billingAddressAttention;
    this.billingAddressCity = billingAddressCity;
    this.billingAddressCountry = billingAddressCountry;
    this.billingAddressIcon = billingAddressIcon;
    this.billingAddressLayout = billingAddressLayout;
    this.billingAddressMobileIcon = billingAddressMobileIcon;
    this.billingAddressPhone = billingAddressPhone;
    this.billingAddressState = billingAddressState;
    this.billingAddressStreet2 = billingAddressStreet2;
    this.billingAddressTitle = billingAddressTitle;
    this.billingAddressZip = billingAddressZip;
    this.noBillingAddressIcon = noBillingAddressIcon;
    this.noBillingAddressLayout = noBillingAddressLayout;
    this.noBillingAddressText = noBillingAddressText;
    this.noShippingAddressIcon = noShippingAddressIcon;
    this.noShippingAddressLayout = noShippingAddressLayout;
    this.noShippingAddressText = noShippingAddressText;
    this.shippingAddressAddress = shippingAddressAddress;
    this.shippingAddressAttention = shippingAddressAttention;
    this.shippingAddressCity = shippingAddressCity;
    this.shippingAddressCountry = shippingAddressCountry;
    this.shippingAddressIcon = shippingAddressIcon;
    this.shippingAddressLayout = shippingAddressLayout;
    this.shippingAddressMobileIcon = shippingAddressMobileIcon;
    this.shippingAddressPhone = shippingAddressPhone;
    this.shippingAddressState = shippingAddressState;
    this.shippingAddressStreet2 = shippingAddressStreet2;
    this.shippingAddressTitle = shippingAddressTitle;
    this.shippingAddressZip = shippingAddressZip;
  }

  /**
   * Gives the root with its concrete LinearLayout type so callers need no cast; getRoot below
   * returns the same reference as a plain View to satisfy ViewBinding.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchsdkBooksContactAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkBooksContactAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when parent is given. parent is still passed
    // so that the root's layout parameters are generated from it, and attaching is done by hand on
    // the next line instead.
    View root = inflater.inflate(R.layout.searchsdk_books_contact_address, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly. The
    // view is attached before bind runs, and bind sees the same tree either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkBooksContactAddressBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the ID of
    // the lookup that failed and can be reported below.
    int id;
    // Each lookup assigns id first and then searches the views under rootView. The first null
    // result breaks out of the block, skipping every later lookup and the constructor. The label
    // and the String declared after the block may share the name missingId because Java keeps
    // labels in a separate namespace from variables.
    missingId: {
      id = R.id.billing_address_address;
      // The cast assumes the layout declares this ID on a ZOSTextView. A view of another type
      // under the same ID would raise ClassCastException here rather than take the missing-view
      // path.
      ZOSTextView billingAddressAddress = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingAddressAddress == null) {
        break missingId;
      }

      id = R.id.billing_address_attention;
      ZOSTextView billingAddressAttention = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingAddressAttention == null) {
        break missingId;
      }

      id = R.id.billing_address_city;
      ZOSTextView billingAddressCity = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingAddressCity == null) {
        break missingId;
      }

      id = R.id.billing_address_country;
      ZOSTextView billingAddressCountry = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingAddressCountry == null) {
        break missingId;
      }

      id = R.id.billing_address_icon;
      ImageView billingAddressIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (billingAddressIcon == null) {
        break missingId;
      }

      id = R.id.billing_address_layout;
      LinearLayout billingAddressLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (billingAddressLayout == null) {
        break missingId;
      }

      id = R.id.billing_address_mobile_icon;
      ImageView billingAddressMobileIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (billingAddressMobileIcon == null) {
        break missingId;
      }

      id = R.id.billing_address_phone;
      ZOSTextView billingAddressPhone = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingAddressPhone == null) {
        break missingId;
      }

      id = R.id.billing_address_state;
      ZOSTextView billingAddressState = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingAddressState == null) {
        break missingId;
      }

      id = R.id.billing_address_street2;
      ZOSTextView billingAddressStreet2 = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingAddressStreet2 == null) {
        break missingId;
      }

      id = R.id.billing_address_title;
      ZOSTextView billingAddressTitle = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingAddressTitle == null) {
        break missingId;
      }

      id = R.id.billing_address_zip;
      ZOSTextView billingAddressZip = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingAddressZip == null) {
        break missingId;
      }

      // The no-billing and no-shipping lookups sit between the billing and shipping groups,
      // matching the alphabetical order of the IDs rather than the field grouping. This order
      // decides which ID is reported when several are absent.
      id = R.id.no_billing_address_icon;
      ImageView noBillingAddressIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (noBillingAddressIcon == null) {
        break missingId;
      }

      id = R.id.no_billing_address_layout;
      LinearLayout noBillingAddressLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noBillingAddressLayout == null) {
        break missingId;
      }

      id = R.id.no_billing_address_text;
      ZOSTextView noBillingAddressText = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (noBillingAddressText == null) {
        break missingId;
      }

      id = R.id.no_shipping_address_icon;
      ImageView noShippingAddressIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (noShippingAddressIcon == null) {
        break missingId;
      }

      id = R.id.no_shipping_address_layout;
      LinearLayout noShippingAddressLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noShippingAddressLayout == null) {
        break missingId;
      }

      id = R.id.no_shipping_address_text;
      ZOSTextView noShippingAddressText = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (noShippingAddressText == null) {
        break missingId;
      }

      id = R.id.shipping_address_address;
      ZOSTextView shippingAddressAddress = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressAddress == null) {
        break missingId;
      }

      id = R.id.shipping_address_attention;
      ZOSTextView shippingAddressAttention = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressAttention == null) {
        break missingId;
      }

      id = R.id.shipping_address_city;
      ZOSTextView shippingAddressCity = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressCity == null) {
        break missingId;
      }

      id = R.id.shipping_address_country;
      ZOSTextView shippingAddressCountry = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressCountry == null) {
        break missingId;
      }

      id = R.id.shipping_address_icon;
      ImageView shippingAddressIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressIcon == null) {
        break missingId;
      }

      id = R.id.shipping_address_layout;
      LinearLayout shippingAddressLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressLayout == null) {
        break missingId;
      }

      id = R.id.shipping_address_mobile_icon;
      ImageView shippingAddressMobileIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressMobileIcon == null) {
        break missingId;
      }

      id = R.id.shipping_address_phone;
      ZOSTextView shippingAddressPhone = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressPhone == null) {
        break missingId;
      }

      id = R.id.shipping_address_state;
      ZOSTextView shippingAddressState = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressState == null) {
        break missingId;
      }

      id = R.id.shipping_address_street2;
      ZOSTextView shippingAddressStreet2 = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressStreet2 == null) {
        break missingId;
      }

      id = R.id.shipping_address_title;
      ZOSTextView shippingAddressTitle = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressTitle == null) {
        break missingId;
      }

      id = R.id.shipping_address_zip;
      ZOSTextView shippingAddressZip = (ZOSTextView) ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressZip == null) {
        break missingId;
      }

      // Reached only when all 30 lookups succeeded. The root cast requires the layout's top-level
      // view to be a LinearLayout; otherwise ClassCastException is thrown here, after every lookup
      // has already passed.
      return new SearchsdkBooksContactAddressBinding((LinearLayout) rootView, billingAddressAddress,
          billingAddressAttention, billingAddressCity, billingAddressCountry, billingAddressIcon,
          billingAddressLayout, billingAddressMobileIcon, billingAddressPhone, billingAddressState,
          billingAddressStreet2, billingAddressTitle, billingAddressZip, noBillingAddressIcon,
          noBillingAddressLayout, noBillingAddressText, noShippingAddressIcon,
          noShippingAddressLayout, noShippingAddressText, shippingAddressAddress,
          shippingAddressAttention, shippingAddressCity, shippingAddressCountry,
          shippingAddressIcon, shippingAddressLayout, shippingAddressMobileIcon,
          shippingAddressPhone, shippingAddressState, shippingAddressStreet2, shippingAddressTitle,
          shippingAddressZip);
    }
    // Runs only after a break. For example, if billing_address_title is absent, the ten lookups
    // before it succeed and id still holds R.id.billing_address_title. getResourceName then turns
    // it into a name of the form package:id/billing_address_title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null returned, so bind never yields a partly filled
    // binding. Callers of either inflate overload get the same exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
