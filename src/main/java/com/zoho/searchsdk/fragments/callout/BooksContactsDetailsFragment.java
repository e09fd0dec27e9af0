/*
 * Fills the details tab of the finance callout with one label/value row per field, using the same
 * shared view model that FinanceCalloutHolder supplies to the callout header. onCreateView picks
 * the fields from the "module" argument and stores them in a map keyed by localized label. setData
 * then turns each entry into a row through getDetailView, which drops blank values. addSections
 * instead wraps one row inside a titled section layout.
 */
package com.zoho.searchsdk.fragments.callout;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.cache.FinanceCalloutHolder;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.viewmodel.callout.FinanceCalloutViewModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BooksContactsDetailsFragment extends Fragment {
    private String moduleName;
    /**
     * Maps each label to its raw value. Because it is a HashMap, rows appear in hash order, not
     * insertion order, and two labels with the same localized text keep only the later value.
     */
    Map<String, String> sectionalMap;
    LinearLayout linearLayout;
    private View view;
    private FinanceCalloutViewModel financeCalloutViewModel;
    /**
     * The "module" argument selects either three contact fields (currency code, portal language,
     * notes) or seven recurring-invoice fields. Without a context the map stays empty and the tab
     * shows no rows.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.searchsdk_books_contact_details, container, false);
        if(getArguments() != null){
            moduleName = getArguments().getString("module");
        }
        financeCalloutViewModel = FinanceCalloutHolder.getInstance().getFinanceCallout();
        sectionalMap = new HashMap<>();
        if (getContext() != null) {
            if (!moduleName.equals("contacts")) {
                sectionalMap.put(getContext().getString(R.string.searchsdk_callout_finance_start_date),financeCalloutViewModel.getFinanceRecurringInvoiceResult().getStartDate());
                sectionalMap.put(getContext().getString(R.string.searchsdk_callout_finance_end_date),financeCalloutViewModel.getFinanceRecurringInvoiceResult().getEndDate());
                sectionalMap.put(getContext().getString(R.string.searchsdk_callout_finance_order_number),financeCalloutViewModel.getFinanceRecurringInvoiceResult().getOrderNumber());
                sectionalMap.put(getContext().getString(R.string.searchsdk_callout_finance_payment_terms),financeCalloutViewModel.getFinanceRecurringInvoiceResult().getPaymentTerms());
                sectionalMap.put(getContext().getString(R.string.searchsdk_callout_finance_sales_person),financeCalloutViewModel.getFinanceRecurringInvoiceResult().getSalesPerson());
                sectionalMap.put(getContext().getString(R.string.searchsdk_callout_finance_manually_created_invoices),financeCalloutViewModel.getFinanceRecurringInvoiceResult().getChildInvoice());
                sectionalMap.put(getContext().getString(R.string.searchsdk_callout_finance_customer_notes),financeCalloutViewModel.getFinanceRecurringInvoiceResult().getNotes());
            } else {
                sectionalMap.put(getContext().getString(R.string.searchsdk_callout_finance_currency_code), financeCalloutViewModel.getFinanceContactResult().getCurrencyCode());
                sectionalMap.put(getContext().getString(R.string.searchsdk_callout_finance_portal_language),financeCalloutViewModel.getFinanceContactResult().getPortalLanguage());
                sectionalMap.put(getContext().getString(R.string.searchsdk_callout_finance_remarks_notes), financeCalloutViewModel.getFinanceContactResult().getNotes());
            }
        }
        // The container must be bound before setData adds rows to it.
        linearLayout = view.findViewById(R.id.data_layout);
        setData();
        return view;
    }

    /**
     * Adds a titled section holding one detail row. Nothing is added when the value is blank or
     * "null", or when the fragment is detached.
     */
    private void addSections(String title, String sectionName) {
        if(getActivity() != null && isAdded()) {
            // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService("layout_inflater");

            // Inflated with no parent, so the layout's root size parameters apply only once it is
            // added to a container.
            @SuppressLint("InflateParams") View sectionView = layoutInflater.inflate(R.layout.searchsdk_profile_detail_section, null);
            ZOSTextView sectionTitle = sectionView.findViewById(R.id.title);
            sectionTitle.setText(title);
            LinearLayout sectionContainer = sectionView.findViewById(R.id.container);
            View sectionDetail = this.getDetailView(title, sectionName);
            if (sectionDetail != null) {
                sectionContainer.addView(sectionDetail);
                this.linearLayout.addView(sectionView);
            }
        }
    }

    // Returns null when the value is missing, blank or the literal "null"
    private View getDetailView(String title, String name) {
        // Example: "  Net 30 " is trimmed to "Net 30" and shown, while "   " or "null" gives null
        // and no row.
        View detailView = null;
        if (name != null) {
            name = name.trim();
            if (!name.isEmpty() && !name.equals("null")) {
                LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService("layout_inflater");
                @SuppressLint("InflateParams") View contentView = layoutInflater.inflate(R.layout.searchsdk_finance_module_details, null);
                TextView titleKey = contentView.findViewById(R.id.title_key);
                TextView valueView = contentView.findViewById(R.id.value);
                titleKey.setText(title);
                titleKey.setTextSize(14);
                valueView.setText(name);
                valueView.setTextSize(14);
                // Mask 15 combines the web URL, email, phone and map address flags, so any such
                // text in the value becomes tappable.
                Linkify.addLinks(valueView, 15);
                detailView = contentView;
            }
        }

        return detailView;
    }

    /**
     * Each getDetailView call inflates a fresh view. The first call only tests whether the value
     * is shown, and the second builds the view that is added.
     */
    private void setData() {
        if (sectionalMap != null) {
            Iterator iterator = this.sectionalMap.keySet().iterator();

            // The outer loop runs only once: the method returns as soon as the iterator is
            // drained.
            while (true) {
                while (iterator.hasNext()) {
                    String title = (String) iterator.next();
                    if (this.getDetailView(title, this.sectionalMap.get(title)) != null) {
                        this.linearLayout.addView(this.getDetailView(title, this.sectionalMap.get(title)));
                    }
                }

                return;
            }
        }
    }

}
