/*
 * Shows a finance callout for either a contact or a recurring invoice, using the view model that
 * the FinanceCalloutHolder singleton holds when the view is created. onCreateView binds every
 * widget through initView and then fills one shared header layout. The module name picks the
 * contact branch or the recurring-invoice branch, and each branch reuses the same amount rows
 * under its own labels and builds its own list of tab titles. The click handlers on the mail,
 * phone and mobile icons read the name, email and numbers captured during that fill. When the
 * holder has no view model, only the message layout is shown, with either an offline error or a
 * generic error.
 */
package com.zoho.searchsdk.fragments.callout;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.adapters.CalloutViewPagerAdapter;
import com.zoho.searchsdk.cache.FinanceCalloutHolder;
import com.zoho.searchsdk.util.ColorUtil;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.DeviceUtils;
import com.zoho.searchsdk.util.IntentActionHandler;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSViewPager;
import com.zoho.searchsdk.viewmodel.callout.FinanceCalloutViewModel;

import java.util.ArrayList;
import java.util.List;

public class BooksContactsCalloutFragment extends Fragment {

    private ZOSTextView title;
    private ZOSTextView status;
    private TabLayout tabLayout;
    private ZOSTextView paymentTerms;
    private ZOSTextView companyName;
    private ZOSTextView customerName;
    private ZOSTextView email;
    /**
     * Tappable icon beside the email text; its background is tinted in onCreateView and a tap
     * opens a mail intent addressed to mailId.
     */
    private ImageView mail_icon;
    private ZOSTextView phone;
    private ImageView phone_icon;
    private ZOSTextView mobile;
    private ImageView mobile_icon;
    /**
     * For a contact, the four rows starting here hold outstanding receivables, their unused
     * credits, outstanding payables and their unused credits. For a recurring invoice the first
     * three are relabelled as unpaid invoices, next invoice date and recurring period, and the
     * fourth is hidden.
     */
    private ZOSTextView receivables_title;
    private ZOSTextView receivables;
    private ZOSTextView receivables_credits_title;
    private ZOSTextView receivables_credits;
    private ZOSTextView payables_title;
    private ZOSTextView payables;
    private ZOSTextView payable_credits_title;
    private ZOSTextView payables_credits;
    private ZOSTextView retry;
    private ZOSViewPager viewPager;
    /**
     * Built from viewpagerList and the view model, and only when getFragmentManager() returns
     * non-null.
     */
    private CalloutViewPagerAdapter calloutViewPagerAdapter;
    AppBarLayout appBarLayout;
    private View view;
    /**
     * Taken from FinanceCalloutHolder rather than from fragment arguments; null means there is
     * nothing to show, so the error message layout is used instead.
     */
    private FinanceCalloutViewModel financeCalloutViewModel;
    /**
     * Tab titles in display order: contact, address and details for contacts; details and address
     * for recurring invoices; empty when the invoice result is null.
     */
    private List<String> viewpagerList;

    /**
     * Error views, made visible only when no view model is available.
     */
    private ZOSTextView messageText,messageInfo;
    private ImageView messageImage;
    private LinearLayout messageLayout;
    /**
     * Holds the payment-terms line; visible only in the contacts branch.
     */
    private LinearLayout paymentLayout;
    /**
     * These four values are captured while the header is filled and read later by the icon click
     * listeners. Each stays null when its value fails DataUtil.isValidAndNotNull, and in that case
     * the matching icon is hidden so it cannot be tapped.
     */
    private String name;
    private String mailId;
    private String phoneNumber;
    private String mobileNumber;
    /**
     * Builds and fills the whole callout in one pass. initView must run right after inflation,
     * because every later step writes through the bound fields. The inflated root is returned in
     * both the data case and the error case.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.searchsdk_recurring_invoice, container, false);
        setHasOptionsMenu(true);
        // Read once at view creation, so the holder must be filled before this fragment shows. A
        // later change to the holder appears only after the view is recreated.
        financeCalloutViewModel = FinanceCalloutHolder.getInstance().getFinanceCallout();
        initView();
        if (financeCalloutViewModel != null) {
            messageLayout.setVisibility(View.GONE);
            // In dark mode all three icon backgrounds get the result background color. In light
            // mode each icon gets its own hex color, first passed through
            // ColorUtil.saturatedColor. SRC_ATOP keeps each drawable's shape and recolors only its
            // painted pixels.
            if (DeviceUtils.isDarkMode(getContext())) {
                mail_icon.getBackground().setColorFilter(getContext().getResources().getColor(R.color.searchsdk_result_background_color), PorterDuff.Mode.SRC_ATOP);
                phone_icon.getBackground().setColorFilter(getContext().getResources().getColor(R.color.searchsdk_result_background_color), PorterDuff.Mode.SRC_ATOP);
                mobile_icon.getBackground().setColorFilter(getContext().getResources().getColor(R.color.searchsdk_result_background_color), PorterDuff.Mode.SRC_ATOP);
            } else {
                mail_icon.getBackground().setColorFilter(ColorUtil.saturatedColor(Color.parseColor("#0080FF")), PorterDuff.Mode.SRC_ATOP);
                phone_icon.getBackground().setColorFilter(ColorUtil.saturatedColor(Color.parseColor("#00A7FF")), PorterDuff.Mode.SRC_ATOP);
                mobile_icon.getBackground().setColorFilter(ColorUtil.saturatedColor(Color.parseColor("#23A282")), PorterDuff.Mode.SRC_ATOP);
            }
            // Recreated on every onCreateView, so titles do not pile up when the view is rebuilt.
            viewpagerList = new ArrayList<>();
            // Any module name other than "contacts" is handled as a recurring invoice.
            if (financeCalloutViewModel.getModuleName().equals("contacts")) {
                // Contacts have no status badge; the payment-terms line and the payable-credits
                // row are shown instead.
                status.setVisibility(View.GONE);
                paymentLayout.setVisibility(View.VISIBLE);
                title.setText(financeCalloutViewModel.getFinanceContactResult().getName());
                paymentTerms.setText(financeCalloutViewModel.getFinanceContactResult().getPaymentTerms());
                payable_credits_title.setVisibility(View.VISIBLE);
                payables_credits.setVisibility(View.VISIBLE);
                // Without a primary contact, the heading and all three action icons are hidden, so
                // no tap can fire with unset values.
                if (financeCalloutViewModel.getFinanceContactResult().getPrimaryContact() != null){
                    companyName.setVisibility(View.VISIBLE);
                    // The company-name view is reused here as a light-colored "primary contact"
                    // heading rather than for a company name.
                    companyName.setText(getContext().getString(R.string.searchsdk_callout_finance_primary_contact));
                    companyName.setTextColor(getContext().getColor(R.color.searchsdk_text_light_color));
                    if(DataUtil.isValidAndNotNull(financeCalloutViewModel.getFinanceContactResult().getPrimaryContact().getFullName())){
                        customerName.setVisibility(View.VISIBLE);
                        customerName.setText(financeCalloutViewModel.getFinanceContactResult().getPrimaryContact().getFullName());
                    }else{
                        customerName.setVisibility(View.GONE);
                    }
                    if(DataUtil.isValidAndNotNull(financeCalloutViewModel.getFinanceContactResult().getPrimaryContact().getEmail())){
                        email.setVisibility(View.VISIBLE);
                        // The mail intent is addressed with the contact's own name, not the
                        // primary contact's full name.
                        name = financeCalloutViewModel.getFinanceContactResult().getName();
                        mailId = financeCalloutViewModel.getFinanceContactResult().getPrimaryContact().getEmail();
                        mail_icon.setVisibility(View.VISIBLE);
                        email.setText(financeCalloutViewModel.getFinanceContactResult().getPrimaryContact().getEmail());
                    }else{
                        email.setVisibility(View.GONE);
                        mail_icon.setVisibility(View.GONE);
                    }
                    if(DataUtil.isValidAndNotNull(financeCalloutViewModel.getFinanceContactResult().getPrimaryContact().getPhone())){
                        phone.setVisibility(View.VISIBLE);
                        phoneNumber = financeCalloutViewModel.getFinanceContactResult().getPrimaryContact().getPhone();
                        phone_icon.setVisibility(View.VISIBLE);
                        phone.setText(financeCalloutViewModel.getFinanceContactResult().getPrimaryContact().getPhone());
                    }else{
                        phone.setVisibility(View.GONE);
                        phone_icon.setVisibility(View.GONE);
                    }
                    if(DataUtil.isValidAndNotNull(financeCalloutViewModel.getFinanceContactResult().getPrimaryContact().getMobile())){
                        mobile.setVisibility(View.VISIBLE);
                        mobileNumber = financeCalloutViewModel.getFinanceContactResult().getPrimaryContact().getMobile();
                        mobile_icon.setVisibility(View.VISIBLE);
                        // Separate the mobile number from the phone number shown before it
                        if(DataUtil.isValidAndNotNull(financeCalloutViewModel.getFinanceContactResult().getPrimaryContact().getPhone())) {
                            // Example: with phone "12345" and mobile "67890", the phone line shows
                            // "12345" and the mobile line "  |  67890"; with no valid phone, it
                            // shows "67890" alone.
                            mobile.setText("  |  " + financeCalloutViewModel.getFinanceContactResult().getPrimaryContact().getMobile());
                        }else{
                            mobile.setText(financeCalloutViewModel.getFinanceContactResult().getPrimaryContact().getMobile());
                        }
                    }else{
                        mobile_icon.setVisibility(View.GONE);
                        mobile.setVisibility(View.GONE);
                    }
                }else{
                    companyName.setVisibility(View.GONE);
                    mail_icon.setVisibility(View.GONE);
                    phone_icon.setVisibility(View.GONE);
                    mobile_icon.setVisibility(View.GONE);
                }
                // Each amount row is shown in bold when DataUtil.isValidAndNotNull accepts its
                // value, or as "-" otherwise. Titles are set here because the invoice branch gives
                // the same rows other titles.
                payables_title.setText(getContext().getString(R.string.searchsdk_callout_finance_payables));
                if (DataUtil.isValidAndNotNull(financeCalloutViewModel.getFinanceContactResult().getOutStandingPayables())) {
                    payables.setText(financeCalloutViewModel.getFinanceContactResult().getOutStandingPayables());
                    payables.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    payables.setText("-");
                }
                payable_credits_title.setText(getContext().getString(R.string.searchsdk_callout_finance_unused_credits));
                if (DataUtil.isValidAndNotNull(financeCalloutViewModel.getFinanceContactResult().getCreditsPayables())) {
                    payables_credits.setText(financeCalloutViewModel.getFinanceContactResult().getCreditsPayables());
                    payables_credits.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    payables_credits.setText("-");
                }
                // Both credit rows share the same "unused credits" label; their position under
                // receivables or payables tells them apart.
                receivables_title.setText(getContext().getString(R.string.searchsdk_callout_finance_receivables));
                if (DataUtil.isValidAndNotNull(financeCalloutViewModel.getFinanceContactResult().getOutStandingReceivables())) {
                    receivables.setText(financeCalloutViewModel.getFinanceContactResult().getOutStandingReceivables());
                    receivables.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    receivables.setText("-");
                }
                receivables_credits_title.setText(getContext().getString(R.string.searchsdk_callout_finance_unused_credits));
                if (DataUtil.isValidAndNotNull(financeCalloutViewModel.getFinanceContactResult().getCreditsReceivables())) {
                    receivables_credits.setText(financeCalloutViewModel.getFinanceContactResult().getCreditsReceivables());
                    receivables_credits.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    receivables_credits.setText("-");
                }
                // Three tabs in this order; the list goes to CalloutViewPagerAdapter together with
                // the view model.
                viewpagerList.add(getContext().getString(R.string.searchsdk_callout_finance_contact));
                viewpagerList.add(getContext().getString(R.string.searchsdk_callout_finance_address));
                viewpagerList.add(getContext().getString(R.string.searchsdk_callout_finance_details));
            } else {
                paymentLayout.setVisibility(View.GONE);
                // The cast requires the status view's background to be a GradientDrawable. The
                // badge gets black text, a 3-pixel grey stroke and a light grey fill tint.
                GradientDrawable shape = (GradientDrawable) status.getBackground();
                status.setVisibility(View.VISIBLE);
                status.setTextColor(getContext().getResources().getColor(R.color.searchsdk_black));
                shape.setStroke(3, Color.parseColor("#CCCCCC"));
                shape.setColorFilter(Color.parseColor("#EAEAEA"),PorterDuff.Mode.SRC_ATOP);
                // If the recurring invoice result is null, the header keeps its inflated content
                // and viewpagerList stays empty, so the pager gets no tabs.
                if (financeCalloutViewModel.getFinanceRecurringInvoiceResult() != null) {
                    title.setText(financeCalloutViewModel.getFinanceRecurringInvoiceResult().getRName());
                    companyName.setVisibility(View.VISIBLE);
                    if (DataUtil.isValidAndNotNull(financeCalloutViewModel.getFinanceRecurringInvoiceResult().getCompanyName())) {
                        companyName.setVisibility(View.VISIBLE);
                        companyName.setText(financeCalloutViewModel.getFinanceRecurringInvoiceResult().getCompanyName());
                        companyName.setTypeface(Typeface.DEFAULT_BOLD);
                    } else {
                        companyName.setVisibility(View.GONE);
                    }
                    // The status badge text comes straight from the invoice result, with no
                    // validity check.
                    status.setText(financeCalloutViewModel.getFinanceRecurringInvoiceResult().getStatus());
                    if(DataUtil.isValidAndNotNull(financeCalloutViewModel.getFinanceRecurringInvoiceResult().getCname())){
                        customerName.setVisibility(View.VISIBLE);
                        customerName.setText(financeCalloutViewModel.getFinanceRecurringInvoiceResult().getCname());
                    }else{
                        customerName.setVisibility(View.GONE);
                    }
                    if(DataUtil.isValidAndNotNull(financeCalloutViewModel.getFinanceRecurringInvoiceResult().getEmail())){
                        email.setVisibility(View.VISIBLE);
                        // Here the mail intent uses the customer name rather than the invoice name
                        // shown as the title.
                        name = financeCalloutViewModel.getFinanceRecurringInvoiceResult().getCname();
                        mailId = financeCalloutViewModel.getFinanceRecurringInvoiceResult().getEmail();
                        mail_icon.setVisibility(View.VISIBLE);
                        email.setText(financeCalloutViewModel.getFinanceRecurringInvoiceResult().getEmail());
                    }else{
                        email.setVisibility(View.GONE);
                        mail_icon.setVisibility(View.GONE);
                    }
                    if(DataUtil.isValidAndNotNull(financeCalloutViewModel.getFinanceRecurringInvoiceResult().getPhone())){
                        phone.setVisibility(View.VISIBLE);
                        phoneNumber = financeCalloutViewModel.getFinanceRecurringInvoiceResult().getPhone();
                        phone_icon.setVisibility(View.VISIBLE);
                        phone.setText(financeCalloutViewModel.getFinanceRecurringInvoiceResult().getPhone());
                    }else{
                        phone.setVisibility(View.GONE);
                        phone_icon.setVisibility(View.GONE);
                    }
                    if(DataUtil.isValidAndNotNull(financeCalloutViewModel.getFinanceRecurringInvoiceResult().getMobile())){
                        mobile.setVisibility(View.VISIBLE);
                        mobileNumber = financeCalloutViewModel.getFinanceRecurringInvoiceResult().getMobile();
                        mobile_icon.setVisibility(View.VISIBLE);
                        if(DataUtil.isValidAndNotNull(financeCalloutViewModel.getFinanceRecurringInvoiceResult().getPhone())) {
                            mobile.setText("  |  " + financeCalloutViewModel.getFinanceRecurringInvoiceResult().getMobile());
                        }else{
                            mobile.setText(financeCalloutViewModel.getFinanceRecurringInvoiceResult().getMobile());
                        }
                    }else{
                        mobile.setVisibility(View.GONE);
                        mobile_icon.setVisibility(View.GONE);
                    }
                    // The invoice values are written directly, without the "-" placeholder used
                    // for contacts. Only three rows are filled, so the payable-credits title and
                    // value are hidden below.
                    receivables_title.setText(getContext().getString(R.string.searchsdk_callout_finance_receivables));
                    receivables.setText(financeCalloutViewModel.getFinanceRecurringInvoiceResult().getUnpaidInvoices());
                    receivables.setTypeface(Typeface.DEFAULT_BOLD);
                    receivables_credits_title.setText(getContext().getString(R.string.searchsdk_callout_finance_next_invoice_date));
                    receivables_credits.setText(financeCalloutViewModel.getFinanceRecurringInvoiceResult().getNextInvoice());
                    receivables_credits.setTypeface(Typeface.DEFAULT_BOLD);
                    payables_title.setText(getContext().getString(R.string.searchsdk_callout_finance_recurring_period));
                    payables.setText(financeCalloutViewModel.getFinanceRecurringInvoiceResult().getFrequency());
                    payables.setTypeface(Typeface.DEFAULT_BOLD);
                    payable_credits_title.setVisibility(View.GONE);
                    payables_credits.setVisibility(View.GONE);
                    // Two tabs: details first, then address.
                    viewpagerList.add(getContext().getString(R.string.searchsdk_callout_finance_details));
                    viewpagerList.add(getContext().getString(R.string.searchsdk_callout_finance_address));
                }
            }
                // Listeners are attached in both branches, but only while the fragment has a
                // context and an activity. Each listener reads the captured fields at tap time, so
                // it uses the values from the last fill.
                if (getContext() != null && getActivity() != null) {
                    mail_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                           IntentActionHandler.startSendMailIntent(getContext(),mailId,name,null,null);
                        }
                    });

                    phone_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentActionHandler.startCallIntent(getContext(),getActivity(),phoneNumber);
                        }
                    });

                    mobile_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentActionHandler.startCallIntent(getContext(),getActivity(),mobileNumber);
                        }
                    });
                }
            // The adapter uses the child fragment manager, so its page fragments belong to this
            // fragment. Pages are set up only while getFragmentManager() returns non-null.
            if (getFragmentManager() != null) {

                calloutViewPagerAdapter = new CalloutViewPagerAdapter(getChildFragmentManager(), getContext(), viewpagerList, financeCalloutViewModel);
                viewPager.setAdapter(calloutViewPagerAdapter);
                // With autoRefresh false, tabs are built once from the adapter's titles and are
                // not rebuilt when the adapter's data changes.
                tabLayout.setupWithViewPager(viewPager, false);
            }
        }else{
            // Error state: the offline text and image are used when no network is available,
            // otherwise the generic retry text. Nothing is set if the fragment is not attached.
            messageLayout.setVisibility(View.VISIBLE);
            if(getContext() != null && isAdded()){
                if (!NetworkUtil.isInternetAvailable(getContext())) {
                    messageText.setText(R.string.searchsdk_error_no_network_connectivity);
                    messageInfo.setText(R.string.searchsdk_error_info_please_check_your_connection_again);
                    messageImage.setImageResource(R.drawable.searchsdk_no_network_connectivity);
                } else {
                    messageImage.setImageResource(R.drawable.searchsdk_something_went_wrong);
                    messageText.setText(R.string.searchsdk_error_sorry_something_went_wrong);
                    messageInfo.setText(R.string.searchsdk_error_info_please_try_again_or_refresh_the_page);
                }
            }
        }
        return view;
    }

    /**
     * Binds every widget of the inflated layout by id and must run before any field is used. The
     * payable-credits title field is bound to id payables_credits_title.
     */
    private void initView() {
        title = view.findViewById(R.id.title);
        status = view.findViewById(R.id.status);
        paymentTerms = view.findViewById(R.id.payment_terms);
        companyName = view.findViewById(R.id.company_name);
        customerName = view.findViewById(R.id.customer_name);
        email = view.findViewById(R.id.email);
        phone = view.findViewById(R.id.phone);
        mobile = view.findViewById(R.id.mobile);
        receivables_title = view.findViewById(R.id.receivables_title);
        receivables = view.findViewById(R.id.receivables);
        receivables_credits_title = view.findViewById(R.id.receivables_credits_title);
        receivables_credits = view.findViewById(R.id.receivables_credits);
        payables_title = view.findViewById(R.id.payables_title);
        payables = view.findViewById(R.id.payables);
        payable_credits_title = view.findViewById(R.id.payables_credits_title);
        payables_credits = view.findViewById(R.id.payables_credits);
        tabLayout = view.findViewById(R.id.tablayout);
        viewPager = view.findViewById(R.id.books_callout_viewpager);
        appBarLayout = view.findViewById(R.id.appbar);
        mail_icon = view.findViewById(R.id.mail_icon);
        phone_icon = view.findViewById(R.id.phone_icon);
        mobile_icon = view.findViewById(R.id.mobile_icon);
        paymentLayout = view.findViewById(R.id.paymentterms_layout);
        messageImage = view.findViewById(R.id.image);
        messageText = view.findViewById(R.id.message);
        messageInfo = view.findViewById(R.id.message_info);
        messageLayout = view.findViewById(R.id.message_layout);
    }
}
