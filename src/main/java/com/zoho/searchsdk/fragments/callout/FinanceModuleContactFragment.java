/*
 * Lists the contact persons of a finance record held in FinanceCalloutHolder. For each person a
 * row is inflated that shows the name, email, phone and mobile only when present. The row tints
 * its action icons by dark mode, wires icon clicks to mail or call intents, and is appended to the
 * container in list order. An empty list shows the no-contacts layout instead. When the record has
 * no contact result, the inflated layout is returned unchanged.
 */
package com.zoho.searchsdk.fragments.callout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zoho.search.android.client.model.callout.FinanceContact;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.cache.FinanceCalloutHolder;
import com.zoho.searchsdk.util.ColorUtil;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.DeviceUtils;
import com.zoho.searchsdk.util.IntentActionHandler;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.viewmodel.callout.FinanceCalloutViewModel;

import java.util.List;

public class FinanceModuleContactFragment extends Fragment {

    /**
     * Read from FinanceCalloutHolder on every onCreateView, so this fragment shows whatever record
     * was last held there.
     */
    private FinanceCalloutViewModel financeCalloutViewModel;
    private List<FinanceContact.FinanceContactPerson> financeContactPersonList;
    private View view;
    private LinearLayout linearLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.searchsdk_finance_module_contact, container, false);
        linearLayout = view.findViewById(R.id.container);
        setHasOptionsMenu(true);
        // The holder must already hold a finance callout; the next line calls it without a null
        // check.
        financeCalloutViewModel = FinanceCalloutHolder.getInstance().getFinanceCallout();
        // With no contact result, neither the contacts layout nor the no-contacts layout is
        // changed from the inflated defaults.
        if (financeCalloutViewModel.getFinanceContactResult() != null) {

            financeContactPersonList = financeCalloutViewModel.getFinanceContactResult().getContacts();
            // Same view as linearLayout, because both look up the same container ID.
            LinearLayout contactsLayout = view.findViewById(R.id.container);
            LinearLayout noContactsLayout = view.findViewById(R.id.no_contact_persons_layout);
            ZOSTextView noContactsTextView = view.findViewById(R.id.no_contacts_text);
            // Each person adds one row, so a list of three adds three rows to the container.
            if (financeContactPersonList.size() > 0) {
                contactsLayout.setVisibility(View.VISIBLE);
                noContactsLayout.setVisibility(View.GONE);
                for (FinanceContact.FinanceContactPerson financeContactPerson : financeContactPersonList) {
                    LayoutInflater inflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Inflated without a parent and then added with addView below, so the row's
                    // root layout attributes are not resolved against the container.
                    View childLayout = inflater1.inflate(R.layout.searchsdk_finance_contact, null);
                    ZOSTextView contactPersonName = childLayout.findViewById(R.id.finance_contact_contact_name);
                    // Each field is checked on its own; a hidden field leaves the rest of the row
                    // in place.
                    if (DataUtil.isValidAndNotNull(financeContactPerson.getFullName())) {
                        contactPersonName.setVisibility(View.VISIBLE);
                        contactPersonName.setText(financeContactPerson.getFullName());
                    } else {
                        contactPersonName.setVisibility(View.GONE);
                    }
                    TextView email = childLayout.findViewById(R.id.finance_contact_email);
                    ImageView emailImage = childLayout.findViewById(R.id.finance_contact_mail_icon);
                    if (DataUtil.isValidAndNotNull(financeContactPerson.getEmail())) {
                        email.setVisibility(View.VISIBLE);
                        emailImage.setVisibility(View.VISIBLE);
                        email.setText(financeContactPerson.getEmail());

                    } else {
                        emailImage.setVisibility(View.GONE);
                        email.setVisibility(View.GONE);
                    }

                    TextView phone = childLayout.findViewById(R.id.finance_contact_phone);
                    ImageView phoneImage = childLayout.findViewById(R.id.finance_contact_phone_icon);
                    if (DataUtil.isValidAndNotNull(financeContactPerson.getPhone())) {
                        phone.setVisibility(View.VISIBLE);
                        phoneImage.setVisibility(View.VISIBLE);
                        phone.setText(financeContactPerson.getPhone());

                    } else {
                        phone.setVisibility(View.GONE);
                        phoneImage.setVisibility(View.GONE);
                    }
                    TextView mobile = childLayout.findViewById(R.id.finance_contact_mobile);
                    ImageView mobileImage = childLayout.findViewById(R.id.finance_contact_mobile_icon);
                    if (DataUtil.isValidAndNotNull(financeContactPerson.getMobile())) {
                        mobile.setVisibility(View.VISIBLE);
                        mobileImage.setVisibility(View.VISIBLE);
                        // When a phone number is shown too, the mobile gets a " | " prefix so the
                        // two read as one line; phone "123" and mobile "456" show "123" and " |
                        // 456".
                        if(DataUtil.isValidAndNotNull(financeContactPerson.getPhone())) {
                            mobile.setText(" | " + financeContactPerson.getMobile());
                        } else {
                            mobile.setText(financeContactPerson.getMobile());
                        }

                    } else {
                        mobile.setVisibility(View.GONE);
                        mobileImage.setVisibility(View.GONE);
                    }
                    // In dark mode all three icon backgrounds take the theme's result background
                    // color. In light mode each icon takes a fixed colour passed through
                    // ColorUtil.saturatedColor.
                    if (DeviceUtils.isDarkMode(getContext())) {
                        emailImage.getBackground().setColorFilter(getContext().getResources().getColor(R.color.searchsdk_result_background_color), PorterDuff.Mode.SRC_ATOP);
                        phoneImage.getBackground().setColorFilter(getContext().getResources().getColor(R.color.searchsdk_result_background_color), PorterDuff.Mode.SRC_ATOP);
                        mobileImage.getBackground().setColorFilter(getContext().getResources().getColor(R.color.searchsdk_result_background_color), PorterDuff.Mode.SRC_ATOP);
                    } else {
                        emailImage.getBackground().setColorFilter(ColorUtil.saturatedColor(Color.parseColor("#0080FF")), PorterDuff.Mode.SRC_ATOP);
                        phoneImage.getBackground().setColorFilter(ColorUtil.saturatedColor(Color.parseColor("#00A7FF")), PorterDuff.Mode.SRC_ATOP);
                        mobileImage.getBackground().setColorFilter(ColorUtil.saturatedColor(Color.parseColor("#23A282")), PorterDuff.Mode.SRC_ATOP);
                    }

                    // Each listener captures the loop's person, so a row's icons act on that row's
                    // contact even after the loop ends.
                    emailImage.setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("QueryPermissionsNeeded")
                        @Override
                        public void onClick(View v) {
                            IntentActionHandler.startSendMailIntent(getContext(), financeContactPerson.getEmail(), financeContactPerson.getFullName(), null, null);
                        }
                    });
                    phoneImage.setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("QueryPermissionsNeeded")
                        @Override
                        public void onClick(View v) {
                            // The phone and mobile icons share one call helper, which receives the
                            // activity as well as the context; only the number differs.
                            IntentActionHandler.startCallIntent(getContext(),getActivity(),financeContactPerson.getPhone());
                        }
                    });
                    mobileImage.setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("QueryPermissionsNeeded")
                        @Override
                        public void onClick(View v) {
                            IntentActionHandler.startCallIntent(getContext(),getActivity(),financeContactPerson.getMobile());
                        }
                    });
                    contactsLayout.addView(childLayout);
                }
            } else {
                contactsLayout.setVisibility(View.GONE);
                noContactsLayout.setVisibility(View.VISIBLE);
                // The placeholder text and bold font are set only while the fragment is attached,
                // because both need a context.
                if (getContext()!=null && isAdded()) {
                    noContactsTextView.setText(getContext().getString(R.string.searchsdk_callout_finance_no_contacts_available));
                    noContactsTextView.applyBoldCustomFont(getContext());
                }
            }
        }
        return view;
    }
}
