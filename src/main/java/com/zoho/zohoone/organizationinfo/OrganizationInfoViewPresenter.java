/*
 * Loads an organization's details and fills the info screen with them. attachView stores the view
 * and builds a Picasso instance from its context. loadOrgDetails checks the network, registers the
 * context on the bus and requests the details from the SDK. showOrgDetails reads getOrgDetail to
 * set the name, portal URL and image, then each optional location field. Every optional field has
 * its own try block, so a NullPointerException from a missing location skips only that field.
 */
package com.zoho.zohoone.organizationinfo;

import android.view.View;

import com.squareup.picasso.Picasso;
import net.AppBus;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.utils.SharedPreferenceHelper;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.utils.ZohoOneUtils;

import java.util.Locale;
import java.util.TimeZone;

public class OrganizationInfoViewPresenter implements IOrganizationInfoViewPresenter {

    private IOrganizationInfoView iOrganizationInfoView;
    private Picasso picasso;

    @Override
    public void attachView(IOrganizationInfoView iOrganizationInfoView) {
        this.iOrganizationInfoView = iOrganizationInfoView;
        // The Picasso instance is kept for the image load in showOrgDetails, which therefore needs
        // attachView to have run.
        picasso = ZohoOneUtils.createPicassoBuilder(iOrganizationInfoView.getContext()).build();
    }

    @Override
    public void loadOrgDetails() {
        if (ZohoOneUtils.checkNetworkAndNotify(iOrganizationInfoView.getContext(), iOrganizationInfoView.getActivity().findViewById(2131363045))) {
            // Registration comes before the request so the response event can be delivered.
            AppBus.getBus().register(iOrganizationInfoView.getContext());
            ZohoOneSDK.getInstance().getOrgDetails(iOrganizationInfoView.getContext());
        }
    }

    @Override
    public void showOrgDetails() {
        iOrganizationInfoView.getOrgNameTextView().setText(ZohoOneUtils.capitalize(iOrganizationInfoView.getOrgDetail().getDisplayName()));
        // The URL is the portal base URL followed by the portal name. This step is not guarded, so
        // a missing portal throws before the image or any location field is set.
        iOrganizationInfoView.getOrgURLTextView().setText(ZohoOneUtils.getPortalOrgBaseURL(iOrganizationInfoView.getContext()).concat(iOrganizationInfoView.getOrgDetail().getPortal().getPortalName()));

        // The image key is read from shared preferences under "org_id", not from the loaded
        // detail.
        String orgId = SharedPreferenceHelper.getString(iOrganizationInfoView.getContext(), "org_id");
        ZohoOneUtils.loadOrgImage(picasso, iOrganizationInfoView.getContext(), iOrganizationInfoView.getOrgImageView(), orgId);

        // Each optional location field is shown only when present
        try {
            String mobile = iOrganizationInfoView.getOrgDetail().getLocation().getMobile();
            // nullToEmpty makes a null value and an empty one both skip the field.
            if (!"".equals(Util.nullToEmpty(mobile))) {
                iOrganizationInfoView.getMobileLayout().setVisibility(View.VISIBLE);
                iOrganizationInfoView.getMobileTextView().setText(mobile);
            }
        }
        catch (NullPointerException nullPointerException) {

        }

        try {
            String website = iOrganizationInfoView.getOrgDetail().getLocation().getWebsiteUrl();
            if (!"".equals(Util.nullToEmpty(website))) {
                iOrganizationInfoView.getWebsiteLayout().setVisibility(View.VISIBLE);
                iOrganizationInfoView.getWebsiteTextView().setText("http://".concat(website));
            }
        }
        catch (NullPointerException nullPointerException) {

        }

        try {
            String language = iOrganizationInfoView.getOrgDetail().getLocation().getLanguage();
            if (!"".equals(Util.nullToEmpty(language))) {
                iOrganizationInfoView.getLanguageLayout().setVisibility(View.VISIBLE);
                // The code is used as a locale, and its name is shown in that same language, so
                // "fr" displays as "français".
                Locale locale = new Locale(language);
                iOrganizationInfoView.getLanguageTextView().setText(locale.getDisplayLanguage(locale));
            }
        }
        catch (NullPointerException nullPointerException) {

        }

        try {
            String timezone = iOrganizationInfoView.getOrgDetail().getLocation().getTimeZone();
            if (!"".equals(Util.nullToEmpty(timezone))) {
                iOrganizationInfoView.getTimeZoneLayout().setVisibility(View.VISIBLE);
                // getTimeZone falls back to GMT for unknown ids. The short standard-time name is
                // shown (false means no daylight time), so "Asia/Kolkata" gives "IST".
                TimeZone tz = TimeZone.getTimeZone(timezone);
                timezone = tz.getDisplayName(false, TimeZone.SHORT);
                iOrganizationInfoView.getTimeZoneTextView().setText(timezone);
            }
        }
        catch (NullPointerException nullPointerException) {

        }

        try {
            String city = iOrganizationInfoView.getOrgDetail().getLocation().getCity();
            if (!"".equals(Util.nullToEmpty(city))) {
                // City text is shown exactly as received.
                iOrganizationInfoView.getCityLayout().setVisibility(View.VISIBLE);
                iOrganizationInfoView.getCityTextView().setText(city);
            }
        }
        catch (NullPointerException nullPointerException) {

        }

    }
}
