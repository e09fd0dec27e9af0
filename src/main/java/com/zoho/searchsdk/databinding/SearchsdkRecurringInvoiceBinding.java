/*
 * Holds typed references to the views of one inflated searchsdk_recurring_invoice layout, so
 * callers use fields instead of repeated id lookups. The two inflate overloads inflate the layout
 * and pass its root to bind, and callers that already have a root can call bind directly. bind
 * resolves each id in a fixed order and hands every result to the private constructor, which sets
 * all fields once; they never change afterwards. Twenty-five views are required, while linear and
 * titleLayout may be absent and are then null.
 */
package com.zoho.searchsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSViewPager;

import androidx.viewbinding.ViewBindings;

public final class SearchsdkRecurringInvoiceBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot. bind casts the passed root to LinearLayout
   * only after every lookup has succeeded, so a root of another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ZOSViewPager booksCalloutViewpager;

  @NonNull
  public final ZOSTextView companyName;

  @NonNull
  public final ZOSTextView customerName;

  @NonNull
  public final ZOSTextView email;

  @NonNull
  public final LinearLayout iconLayout;

  /**
   * Nullable because bind never requires it: if the layout has no view with id linear, this field
   * stays null and callers must check it before use.
   */
  @Nullable
  public final LinearLayout linear;

  @NonNull
  public final ImageView mailIcon;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final ZOSTextView mobile;

  @NonNull
  public final ImageView mobileIcon;

  @NonNull
  public final ZOSTextView payables;

  @NonNull
  public final ZOSTextView payablesCredits;

  @NonNull
  public final ZOSTextView payablesCreditsTitle;

  @NonNull
  public final ZOSTextView payablesTitle;

  @NonNull
  public final ZOSTextView paymentTerms;

  @NonNull
  public final LinearLayout paymenttermsLayout;

  @NonNull
  public final ZOSTextView phone;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final ZOSTextView receivables;

  @NonNull
  public final ZOSTextView receivablesCredits;

  @NonNull
  public final ZOSTextView receivablesCreditsTitle;

  @NonNull
  public final ZOSTextView receivablesTitle;

  @NonNull
  public final ZOSTextView status;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ZOSTextView title;

  /**
   * Optional like linear: null whenever the layout has no view with id title_layout.
   */
  @Nullable
  public final RelativeLayout titleLayout;

  /**
   * Private, so instances come only from bind, which has already checked each argument except
   * linear and titleLayout for null; the constructor only stores the references.
   */
  private SearchsdkRecurringInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ZOSViewPager booksCalloutViewpager,
      @NonNull ZOSTextView companyName, @NonNull ZOSTextView customerName,
      @NonNull ZOSTextView email, @NonNull LinearLayout iconLayout, @Nullable LinearLayout linear,
      @NonNull ImageView mailIcon, @NonNull LinearLayout messageLayout,
      @NonNull ZOSTextView mobile, @NonNull ImageView mobileIcon, @NonNull ZOSTextView payables,
      @NonNull ZOSTextView payablesCredits, @NonNull ZOSTextView payablesCreditsTitle,
      @NonNull ZOSTextView payablesTitle, @NonNull ZOSTextView paymentTerms,
      @NonNull LinearLayout paymenttermsLayout, @NonNull ZOSTextView phone,
      @NonNull ImageView phoneIcon, @NonNull ZOSTextView receivables,
      @NonNull ZOSTextView receivablesCredits, @NonNull ZOSTextView receivablesCreditsTitle,
      @NonNull ZOSTextView receivablesTitle, @NonNull ZOSTextView status,
      @NonNull TabLayout tablayout, @NonNull ZOSTextView title,
      @Nullable RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.booksCalloutViewpager = booksCalloutViewpager;
    this.companyName = companyName;
    this.customerName = customerName;
    this.email = email;
    this.iconLayout = iconLayout;
    this.linear = linear;
    this.mailIcon = mailIcon;
    this.messageLayout = messageLayout;
    this.mobile = mobile;
    this.mobileIcon = mobileIcon;
    this.payables = payables;
    this.payablesCredits = payablesCredits;
    this.payablesCreditsTitle = payablesCreditsTitle;
    this.payablesTitle = payablesTitle;
    this.paymentTerms = paymentTerms;
    this.paymenttermsLayout = paymenttermsLayout;
    this.phone = phone;
    this.phoneIcon = phoneIcon;
    this.receivables = receivables;
    this.receivablesCredits = receivablesCredits;
    this.receivablesCreditsTitle = receivablesCreditsTitle;
    this.receivablesTitle = receivablesTitle;
    this.status = status;
    this.tablayout = tablayout;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  /**
   * Returns the same root view that bind received, which is the view to place on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static SearchsdkRecurringInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchsdkRecurringInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // parent, while a non-null parent still supplies layout params; attaching is done afterwards
    // with addView, which throws NullPointerException when attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.searchsdk_recurring_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchsdkRecurringInvoiceBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Labeled block: the first failed required lookup breaks out to the error path below and skips
    // the rest, so reaching the return inside means every required view was found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.books_callout_viewpager;
      ZOSViewPager booksCalloutViewpager = ViewBindings.findChildViewById(rootView, id);
      if (booksCalloutViewpager == null) {
        break missingId;
      }

      id = R.id.company_name;
      ZOSTextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.customer_name;
      ZOSTextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.email;
      ZOSTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      // No null check and no update of id, so a missing linear never triggers the error and is
      // passed on as null.
      LinearLayout linear;
      linear = ViewBindings.findChildViewById(rootView, R.id.linear);

      id = R.id.mail_icon;
      ImageView mailIcon = ViewBindings.findChildViewById(rootView, id);
      if (mailIcon == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.mobile;
      ZOSTextView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.mobile_icon;
      ImageView mobileIcon = ViewBindings.findChildViewById(rootView, id);
      if (mobileIcon == null) {
        break missingId;
      }

      id = R.id.payables;
      ZOSTextView payables = ViewBindings.findChildViewById(rootView, id);
      if (payables == null) {
        break missingId;
      }

      id = R.id.payables_credits;
      ZOSTextView payablesCredits = ViewBindings.findChildViewById(rootView, id);
      if (payablesCredits == null) {
        break missingId;
      }

      id = R.id.payables_credits_title;
      ZOSTextView payablesCreditsTitle = ViewBindings.findChildViewById(rootView, id);
      if (payablesCreditsTitle == null) {
        break missingId;
      }

      id = R.id.payables_title;
      ZOSTextView payablesTitle = ViewBindings.findChildViewById(rootView, id);
      if (payablesTitle == null) {
        break missingId;
      }

      id = R.id.payment_terms;
      ZOSTextView paymentTerms = ViewBindings.findChildViewById(rootView, id);
      if (paymentTerms == null) {
        break missingId;
      }

      id = R.id.paymentterms_layout;
      LinearLayout paymenttermsLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymenttermsLayout == null) {
        break missingId;
      }

      id = R.id.phone;
      ZOSTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_icon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.receivables;
      ZOSTextView receivables = ViewBindings.findChildViewById(rootView, id);
      if (receivables == null) {
        break missingId;
      }

      id = R.id.receivables_credits;
      ZOSTextView receivablesCredits = ViewBindings.findChildViewById(rootView, id);
      if (receivablesCredits == null) {
        break missingId;
      }

      id = R.id.receivables_credits_title;
      ZOSTextView receivablesCreditsTitle = ViewBindings.findChildViewById(rootView, id);
      if (receivablesCreditsTitle == null) {
        break missingId;
      }

      id = R.id.receivables_title;
      ZOSTextView receivablesTitle = ViewBindings.findChildViewById(rootView, id);
      if (receivablesTitle == null) {
        break missingId;
      }

      id = R.id.status;
      ZOSTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.title;
      ZOSTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Looked up like linear, with no check, as the last step before building the binding.
      RelativeLayout titleLayout;
      titleLayout = ViewBindings.findChildViewById(rootView, R.id.title_layout);

      // Argument order must match the constructor's parameter order, since several neighbours
      // share a type and a swap would still compile.
      return new SearchsdkRecurringInvoiceBinding((LinearLayout) rootView, appbar,
          booksCalloutViewpager, companyName, customerName, email, iconLayout, linear, mailIcon,
          messageLayout, mobile, mobileIcon, payables, payablesCredits, payablesCreditsTitle,
          payablesTitle, paymentTerms, paymenttermsLayout, phone, phoneIcon, receivables,
          receivablesCredits, receivablesCreditsTitle, receivablesTitle, status, tablayout, title,
          titleLayout);
    }
    // Reached only through a break, with id set to the first required id missing in lookup order.
    // For example, if appbar exists but books_callout_viewpager does not, the message ends with
    // the full resource name of books_callout_viewpager in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
