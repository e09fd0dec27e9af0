/*
 * Gives the organization-info presenter each field's text view and the org image, plus the
 * context, activity and the OrgsDetail currently held by the view. Website, city, language, time
 * zone and mobile also expose the row layout around their field; name and URL do not.
 */
package com.zoho.zohoone.organizationinfo;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zoho.welvevel.admin.models.OrgsDetail;

public interface IOrganizationInfoView {
    public TextView getOrgNameTextView();

    public TextView getOrgURLTextView();

    public TextView getWebsiteTextView();

    public RelativeLayout getWebsiteLayout();

    public TextView getCityTextView();

    public RelativeLayout getCityLayout();

    public TextView getLanguageTextView();

    public RelativeLayout getLanguageLayout();

    public TextView getTimeZoneTextView();

    public RelativeLayout getTimeZoneLayout();

    public ImageView getOrgImageView();

    public TextView getMobileTextView();

    public RelativeLayout getMobileLayout();

    public Context getContext();

    public Activity getActivity();

    OrgsDetail getOrgDetail();
}
