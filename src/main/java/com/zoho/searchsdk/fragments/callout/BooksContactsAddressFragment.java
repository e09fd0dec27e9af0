/*
 * Shows a billing card and a shipping card of address details inside a finance callout. When the
 * view is created, the fragment inflates its layout and reads the "module" argument. It then takes
 * the shared view model from the FinanceCalloutHolder singleton, binds every view, and tints the
 * icon backgrounds to suit dark or light mode. It fills both cards from the contact result when
 * the module is "contacts" and from the recurring-invoice result otherwise. A card is replaced by
 * its placeholder when the model reports no details for it, and a tap on a card's mobile icon
 * places a call to that card's phone.
 */
package com.zoho.searchsdk.fragments.callout;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zoho.search.android.client.model.callout.FinanceContact;
import com.zoho.search.android.client.model.callout.FinanceRecurringInvoice;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.cache.FinanceCalloutHolder;
import com.zoho.searchsdk.util.ColorUtil;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.DeviceUtils;
import com.zoho.searchsdk.util.IntentActionHandler;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.viewmodel.callout.FinanceCalloutViewModel;

/**
 * Holds one group of view references for the billing card and one for the shipping card. All of
 * them are assigned in initView, so they hold usable views only after onCreateView has inflated
 * the layout and called initView.
 */
public class BooksContactsAddressFragment extends Fragment {

    /**
     * Taken from the FinanceCalloutHolder singleton rather than from the arguments. It supplies
     * both the contact result and the recurring-invoice result, and moduleName decides which one
     * is read.
     */
    private FinanceCalloutViewModel financeCalloutViewModel;
    /**
     * Value of the "module" argument. Exactly "contacts" selects the contact result, and any other
     * string selects the recurring invoice. It stays null when the fragment was created without
     * arguments.
     */
    private String moduleName;
    /**
     * Root of the inflated layout. initView looks up every child through this field, so it must be
     * assigned before initView runs.
     */
    private View view;

    /**
     * One text view per part of the billing address. The code only ever switches these to VISIBLE
     * and never hides them, so their starting visibility comes from the layout resource.
     */
    private ZOSTextView billingAddressAttention, billingAddressAddress, billingAddressStreet2,billingAddressCity,billingAddressState,billingAddressCountry,billingAddressZip,billingAddressMobile;
    private LinearLayout billingAddressLayout;
    /**
     * The background drawables of these icons are tinted in onCreateView. The mobile icon also
     * acts as the tap target that starts a phone call.
     */
    private ImageView billingAddressIcon,billingAddressMobileIcon;
    
    /**
     * Placeholder shown instead of the billing card when the model has no billing details.
     */
    private ZOSTextView noBillingAddressText;
    private LinearLayout noBillingAddressLayout;



    /**
     * Shipping counterparts of the billing views, bound and filled the same way from the shipping
     * address.
     */
    private ZOSTextView shippingAddressAttention, shippingAddressAddress, shippingAddressStreet2,shippingAddressCity,shippingAddressState,shippingAddressCountry,shippingAddressZip,shippingAddressMobile;
    private LinearLayout shippingAddressLayout;
    private ImageView shippingAddressIcon,shippingAddressMobileIcon;

    /**
     * Placeholder shown instead of the shipping card when the model has no shipping details.
     */
    private ZOSTextView noShippingAddressText;
    private LinearLayout noShippingAddressLayout;






    /**
     * Resolves every billing, shipping and placeholder view by id in the inflated root. It must
     * run after view is assigned and before onCreateView touches any of these fields. If an id is
     * missing from the layout, findViewById returns null and the first call on that field would
     * fail.
     */
    private void initView() {
        billingAddressIcon=view.findViewById(R.id.billing_address_icon);
        billingAddressLayout=view.findViewById(R.id.billing_address_layout);
        billingAddressAttention=view.findViewById(R.id.billing_address_attention);
        billingAddressAddress=view.findViewById(R.id.billing_address_address);
        billingAddressStreet2=view.findViewById(R.id.billing_address_street2);
        billingAddressCity=view.findViewById(R.id.billing_address_city);
        billingAddressState=view.findViewById(R.id.billing_address_state);
        billingAddressCountry=view.findViewById(R.id.billing_address_country);
        billingAddressZip=view.findViewById(R.id.billing_address_zip);
        billingAddressMobile=view.findViewById(R.id.billing_address_phone);
        billingAddressMobileIcon=view.findViewById(R.id.billing_address_mobile_icon);

        noBillingAddressText=view.findViewById(R.id.no_billing_address_text);
        noBillingAddressLayout=view.findViewById(R.id.no_billing_address_layout);

        shippingAddressIcon=view.findViewById(R.id.shipping_address_icon);
        shippingAddressLayout=view.findViewById(R.id.shipping_address_layout);
        shippingAddressAttention=view.findViewById(R.id.shipping_address_attention);
        shippingAddressAddress=view.findViewById(R.id.shipping_address_address);
        shippingAddressStreet2=view.findViewById(R.id.shipping_address_street2);
        shippingAddressCity=view.findViewById(R.id.shipping_address_city);
        shippingAddressState=view.findViewById(R.id.shipping_address_state);
        shippingAddressCountry=view.findViewById(R.id.shipping_address_country);
        shippingAddressZip=view.findViewById(R.id.shipping_address_zip);
        shippingAddressMobile=view.findViewById(R.id.shipping_address_phone);
        shippingAddressMobileIcon=view.findViewById(R.id.shipping_address_mobile_icon);

        noShippingAddressText=view.findViewById(R.id.no_shipping_address_text);
        noShippingAddressLayout=view.findViewById(R.id.no_shipping_address_layout);

    }

    /**
     * Builds the whole screen in one pass: inflate the layout, read the module, fetch the model,
     * bind the views, tint the icons, then fill the two cards. The data is read once at this
     * point, so later changes in the holder show up only after the view is created again.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.searchsdk_books_contact_address, container, false);
        if (getArguments() != null) {
            moduleName = getArguments().getString("module");
        }

        // Shared state that another part of the program has populated. The getFinance...Result
        // calls below expect the result for the selected module to already be present.
        financeCalloutViewModel = FinanceCalloutHolder.getInstance().getFinanceCallout();
        initView();


        // In dark mode all four icons get the same theme color resource. In light mode each icon
        // gets a fixed hex color passed through ColorUtil.saturatedColor. SRC_ATOP keeps the
        // drawable's shape and alpha and replaces only its color.
        if (DeviceUtils.isDarkMode(getContext())) {
            billingAddressIcon.getBackground().setColorFilter(getContext().getResources().getColor(R.color.searchsdk_result_background_color), PorterDuff.Mode.SRC_ATOP);
            shippingAddressIcon.getBackground().setColorFilter(getContext().getResources().getColor(R.color.searchsdk_result_background_color), PorterDuff.Mode.SRC_ATOP);
            billingAddressMobileIcon.getBackground().setColorFilter(getContext().getResources().getColor(R.color.searchsdk_result_background_color), PorterDuff.Mode.SRC_ATOP);
            shippingAddressMobileIcon.getBackground().setColorFilter(getContext().getResources().getColor(R.color.searchsdk_result_background_color), PorterDuff.Mode.SRC_ATOP);
        } else {
            // The billing and shipping icons get different colors, while the two mobile icons
            // below share one color in both cards.
            billingAddressIcon.getBackground().setColorFilter(ColorUtil.saturatedColor(Color.parseColor("#DE4478")), PorterDuff.Mode.SRC_ATOP);
            shippingAddressIcon.getBackground().setColorFilter(ColorUtil.saturatedColor(Color.parseColor("#FF660F")), PorterDuff.Mode.SRC_ATOP);
            billingAddressMobileIcon.getBackground().setColorFilter(ColorUtil.saturatedColor(Color.parseColor("#23A282")), PorterDuff.Mode.SRC_ATOP);
            shippingAddressMobileIcon.getBackground().setColorFilter(ColorUtil.saturatedColor(Color.parseColor("#23A282")), PorterDuff.Mode.SRC_ATOP);
        }

        // The comparison is exact and case-sensitive, so a value such as "Contacts" falls into the
        // recurring-invoice branch.
        if (!moduleName.equals("contacts")) {
            // Every billing and shipping field below is read from this one object. The click
            // listeners capture it as well, so a tap reads the phone number from it at that
            // moment.
            FinanceRecurringInvoice financeRecurringInvoice = financeCalloutViewModel.getFinanceRecurringInvoiceResult();

            // The model decides whether the card is shown at all. Only when it reports details are
            // the individual fields checked one by one.
            if (financeRecurringInvoice.hasBillingAddressDetails()){

                billingAddressLayout.setVisibility(View.VISIBLE);
                noBillingAddressLayout.setVisibility(View.GONE);
                // Attention is tested with DataUtil.isValidAndNotNull. Every other field is
                // compared with the empty string, so a value made only of spaces still counts as
                // present and is shown.
                if (DataUtil.isValidAndNotNull(financeRecurringInvoice.getBillingAddress().getAttention())){
                    billingAddressAttention.setVisibility(View.VISIBLE);
                    // Only the attention line gets the bold custom font, which sets it apart from
                    // the rest of the address lines.
                    billingAddressAttention.applyBoldCustomFont(getContext());
                    billingAddressAttention.setText(financeRecurringInvoice.getBillingAddress().getAttention());
                }
                if (!financeRecurringInvoice.getBillingAddress().getAddress().equals("")){
                    billingAddressAddress.setVisibility(View.VISIBLE);
                    billingAddressAddress.setText(financeRecurringInvoice.getBillingAddress().getAddress());
                }
                if (!financeRecurringInvoice.getBillingAddress().getStreet2().equals("")){
                    billingAddressStreet2.setVisibility(View.VISIBLE);
                    billingAddressStreet2.setText(financeRecurringInvoice.getBillingAddress().getStreet2());
                }
                if (!financeRecurringInvoice.getBillingAddress().getCity().equals("")){
                    billingAddressCity.setVisibility(View.VISIBLE);
                    billingAddressCity.setText(financeRecurringInvoice.getBillingAddress().getCity());
                }
                if (!financeRecurringInvoice.getBillingAddress().getState().equals("")){
                    billingAddressState.setVisibility(View.VISIBLE);
                    billingAddressState.setText(financeRecurringInvoice.getBillingAddress().getState());
                }
                if (!financeRecurringInvoice.getBillingAddress().getCountry().equals("")){
                    billingAddressCountry.setVisibility(View.VISIBLE);
                    billingAddressCountry.setText(financeRecurringInvoice.getBillingAddress().getCountry());
                }
                // The number and its icon become visible together, so the call icon appears only
                // when there is a phone number to dial.
                if (!financeRecurringInvoice.getBillingAddress().getPhone().equals("")){
                    billingAddressMobile.setVisibility(View.VISIBLE);
                    billingAddressMobileIcon.setVisibility(View.VISIBLE);
                    billingAddressMobile.setText(financeRecurringInvoice.getBillingAddress().getPhone());
                }

                // Zip is checked after phone, but the order does not matter on screen because each
                // view's position comes from the layout and not from these calls.
                if (!financeRecurringInvoice.getBillingAddress().getZip().equals("")){
                    billingAddressZip.setVisibility(View.VISIBLE);
                    billingAddressZip.setText(financeRecurringInvoice.getBillingAddress().getZip());
                }
                // The listener is attached whenever the card is shown, even when the icon stays
                // hidden because the phone number is empty. A hidden icon cannot be tapped, so no
                // call is made in that case.
                billingAddressMobileIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes both the context and the activity together with the raw phone
                        // string. Dialing is left to IntentActionHandler.startCallIntent.
                        IntentActionHandler.startCallIntent(getContext(), getActivity(), financeRecurringInvoice.getBillingAddress().getPhone());
                    }
                });
            }else{
                // Placeholder path: the card is hidden, its placeholder is shown, and the
                // placeholder text is set in the bold font.
                billingAddressLayout.setVisibility(View.GONE);
                noBillingAddressLayout.setVisibility(View.VISIBLE);
                noBillingAddressText.applyBoldCustomFont(getContext());
            }

            // Same pattern as the billing card, driven by the model's shipping-detail flag.
            if (financeRecurringInvoice.hasShippingAddressDetails()){
                shippingAddressLayout.setVisibility(View.VISIBLE);
                noShippingAddressLayout.setVisibility(View.GONE);

                // Here attention is compared with the empty string instead of going through
                // DataUtil, so a whitespace-only value is still shown in bold.
                if (!financeRecurringInvoice.getShippingAddress().getAttention().equals("")){
                    shippingAddressAttention.setVisibility(View.VISIBLE);
                    shippingAddressAttention.applyBoldCustomFont(getContext());
                    shippingAddressAttention.setText(financeRecurringInvoice.getShippingAddress().getAttention());
                }
                if (!financeRecurringInvoice.getShippingAddress().getAddress().equals("")){
                    shippingAddressAddress.setVisibility(View.VISIBLE);
                    shippingAddressAddress.setText(financeRecurringInvoice.getShippingAddress().getAddress());
                }
                if (!financeRecurringInvoice.getShippingAddress().getStreet2().equals("")){
                    shippingAddressStreet2.setVisibility(View.VISIBLE);
                    shippingAddressStreet2.setText(financeRecurringInvoice.getShippingAddress().getStreet2());
                }
                if (!financeRecurringInvoice.getShippingAddress().getCity().equals("")){
                    shippingAddressCity.setVisibility(View.VISIBLE);
                    shippingAddressCity.setText(financeRecurringInvoice.getShippingAddress().getCity());
                }
                if (!financeRecurringInvoice.getShippingAddress().getState().equals("")){
                    shippingAddressState.setVisibility(View.VISIBLE);
                    shippingAddressState.setText(financeRecurringInvoice.getShippingAddress().getState());
                }
                if (!financeRecurringInvoice.getShippingAddress().getCountry().equals("")){
                    shippingAddressCountry.setVisibility(View.VISIBLE);
                    shippingAddressCountry.setText(financeRecurringInvoice.getShippingAddress().getCountry());
                }
                // As with billing, the shipping number and its call icon become visible only as a
                // pair.
                if (!financeRecurringInvoice.getShippingAddress().getPhone().equals("")){
                    shippingAddressMobile.setVisibility(View.VISIBLE);
                    shippingAddressMobileIcon.setVisibility(View.VISIBLE);
                    shippingAddressMobile.setText(financeRecurringInvoice.getShippingAddress().getPhone());
                }

                if (!financeRecurringInvoice.getShippingAddress().getZip().equals("")){
                    shippingAddressZip.setVisibility(View.VISIBLE);
                    shippingAddressZip.setText(financeRecurringInvoice.getShippingAddress().getZip());
                }
                // Reads the shipping phone again at tap time from the captured recurring-invoice
                // object.
                shippingAddressMobileIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentActionHandler.startCallIntent(getContext(), getActivity(), financeRecurringInvoice.getShippingAddress().getPhone());
                    }
                });

            }else{
                // Shipping placeholder path, the same as the billing one above.
                shippingAddressLayout.setVisibility(View.GONE);
                noShippingAddressLayout.setVisibility(View.VISIBLE);
                noShippingAddressText.applyBoldCustomFont(getContext());
            }

        }else{


            // Contact branch: it mirrors the recurring-invoice branch field for field, using the
            // FinanceContact accessors instead.
            FinanceContact financeContact = financeCalloutViewModel.getFinanceContactResult();


            // The contact model's flag decides between the billing card and its placeholder.
            if (financeContact.hasBillingAddressDetails()){

                billingAddressLayout.setVisibility(View.VISIBLE);
                noBillingAddressText.setVisibility(View.GONE);
                // The attention check uses the same DataUtil helper as the invoice branch, and the
                // remaining fields use empty-string comparisons.
                if (DataUtil.isValidAndNotNull(financeContact.getBillingAddress().getAttention())){
                    billingAddressAttention.setVisibility(View.VISIBLE);
                    billingAddressAttention.applyBoldCustomFont(getContext());
                    billingAddressAttention.setText(financeContact.getBillingAddress().getAttention());
                }
                if (!financeContact.getBillingAddress().getAddress().equals("")){
                    billingAddressAddress.setVisibility(View.VISIBLE);
                    billingAddressAddress.setText(financeContact.getBillingAddress().getAddress());
                }
                if (!financeContact.getBillingAddress().getStreet2().equals("")){
                    billingAddressStreet2.setVisibility(View.VISIBLE);
                    billingAddressStreet2.setText(financeContact.getBillingAddress().getStreet2());
                }
                if (!financeContact.getBillingAddress().getCity().equals("")){
                    billingAddressCity.setVisibility(View.VISIBLE);
                    billingAddressCity.setText(financeContact.getBillingAddress().getCity());
                }
                if (!financeContact.getBillingAddress().getState().equals("")){
                    billingAddressState.setVisibility(View.VISIBLE);
                    billingAddressState.setText(financeContact.getBillingAddress().getState());
                }
                if (!financeContact.getBillingAddress().getCountry().equals("")){
                    billingAddressCountry.setVisibility(View.VISIBLE);
                    billingAddressCountry.setText(financeContact.getBillingAddress().getCountry());
                }
                // The phone text and call icon appear together, only when the contact's billing
                // phone is non-empty.
                if (!financeContact.getBillingAddress().getPhone().equals("")){
                    billingAddressMobile.setVisibility(View.VISIBLE);
                    billingAddressMobileIcon.setVisibility(View.VISIBLE);
                    billingAddressMobile.setText(financeContact.getBillingAddress().getPhone());
                }

                if (!financeContact.getBillingAddress().getZip().equals("")){
                    billingAddressZip.setVisibility(View.VISIBLE);
                    billingAddressZip.setText(financeContact.getBillingAddress().getZip());
                }
                // The listener captures financeContact and reads the billing phone only when the
                // icon is tapped.
                billingAddressMobileIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentActionHandler.startCallIntent(getContext(), getActivity(), financeContact.getBillingAddress().getPhone());
                    }
                });
            }else{
                // No billing details for this contact: the placeholder is shown in bold instead of
                // the card.
                billingAddressLayout.setVisibility(View.GONE);
                noBillingAddressLayout.setVisibility(View.VISIBLE);
                noBillingAddressText.applyBoldCustomFont(getContext());
            }

            // The contact's shipping card follows the same show-or-placeholder rule as its billing
            // card.
            if (financeContact.hasShippingAddressDetails()){
                shippingAddressLayout.setVisibility(View.VISIBLE);
                noShippingAddressLayout.setVisibility(View.GONE);

                // Shipping attention is compared with the empty string here, the same as in the
                // invoice branch.
                if (!financeContact.getShippingAddress().getAttention().equals("")){
                    shippingAddressAttention.setVisibility(View.VISIBLE);
                    shippingAddressAttention.applyBoldCustomFont(getContext());
                    shippingAddressAttention.setText(financeContact.getShippingAddress().getAttention());
                }
                if (!financeContact.getShippingAddress().getAddress().equals("")){
                    shippingAddressAddress.setVisibility(View.VISIBLE);
                    shippingAddressAddress.setText(financeContact.getShippingAddress().getAddress());
                }
                if (!financeContact.getShippingAddress().getStreet2().equals("")){
                    shippingAddressStreet2.setVisibility(View.VISIBLE);
                    shippingAddressStreet2.setText(financeContact.getShippingAddress().getStreet2());
                }
                if (!financeContact.getShippingAddress().getCity().equals("")){
                    shippingAddressCity.setVisibility(View.VISIBLE);
                    shippingAddressCity.setText(financeContact.getShippingAddress().getCity());
                }
                if (!financeContact.getShippingAddress().getState().equals("")){
                    shippingAddressState.setVisibility(View.VISIBLE);
                    shippingAddressState.setText(financeContact.getShippingAddress().getState());
                }
                if (!financeContact.getShippingAddress().getCountry().equals("")){
                    shippingAddressCountry.setVisibility(View.VISIBLE);
                    shippingAddressCountry.setText(financeContact.getShippingAddress().getCountry());
                }
                // The number and call icon are made visible as a pair for the contact's shipping
                // address.
                if (!financeContact.getShippingAddress().getPhone().equals("")){
                    shippingAddressMobile.setVisibility(View.VISIBLE);
                    shippingAddressMobileIcon.setVisibility(View.VISIBLE);
                    shippingAddressMobile.setText(financeContact.getShippingAddress().getPhone());
                }

                if (!financeContact.getShippingAddress().getZip().equals("")){
                    shippingAddressZip.setVisibility(View.VISIBLE);
                    shippingAddressZip.setText(financeContact.getShippingAddress().getZip());
                }
                // Dials the contact's shipping phone, looked up from the captured object at tap
                // time.
                shippingAddressMobileIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentActionHandler.startCallIntent(getContext(), getActivity(), financeContact.getShippingAddress().getPhone());
                    }
                });

            }else{
                // Shipping placeholder path for contacts.
                shippingAddressLayout.setVisibility(View.GONE);
                noShippingAddressLayout.setVisibility(View.VISIBLE);
                noShippingAddressText.applyBoldCustomFont(getContext());
            }

        }








        // Returns the same root that is stored in the view field, so the fragment keeps its own
        // reference to it.
        return view;
    }
}
