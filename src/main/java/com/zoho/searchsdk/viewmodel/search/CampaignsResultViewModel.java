/*
 * Adapts a CampaignsResult for display. Title and subtitle take the first non-blank of several
 * fields, dates format epoch-millis strings, and actions offer call, mail and opening the parent
 * app. Deep linking applies only when the module ID is "1". Its URI adds fixed module and
 * identifier parameters, the current user's zuid and the entity ID as the campaign key.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.CampaignsResult;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.constants.IntentBuilderParams;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class CampaignsResultViewModel extends ResultViewModel {

	private CampaignsResult campaignsResult;

	public CampaignsResultViewModel(AbstractSearchResult dataClass1) {
		super(dataClass1);
		this.campaignsResult = (CampaignsResult) dataClass1;
	}

	@Override
	public boolean isDeepLinkingSupported() {
		// Calls equals on the module ID, so a null ID throws NullPointerException.
		if(getModuleID().equals("1"))
			return true;
		else
			return false;
	}

	public String getModuleID(){
		return campaignsResult.getModuleID();
	}

	@Override
	public Uri getDeepLinkingURI() {
		// The zuid is read from the SDK on each call rather than stored with the result.
		return Uri.parse(IntentBuilderParams.Campaigns.URI
				+"modulename=Campaigns"
				+"&identifier=ziasearch"
				+"&zuid="+ ZohoOneSearchSDK.getCurrentUserZuid()
				+"&campaignkey="+getEntityID());
	}

	@Override
	public Fragment getDetailFragment() {
		return null;
	}

	public String getCampaignType() {
		return campaignsResult.getCampaignType();
	}

	public String getCreatedTime() {
		return campaignsResult.getCreatedTime();
	}

	public String getEmail() {
		return campaignsResult.getEmail();
	}

	@Override
	public String getEmailID() {
		return campaignsResult.getEmail();
	}

	public String getFirstName() {
		return campaignsResult.getFirstName();
	}

	public String getFullDate() {
		// The time is preferred over the created time. Both are epoch-millis strings. If both
		// are blank the result is "", and getTime follows the same order.
		if (isValid(campaignsResult.getTime())) {
			// Long.parseLong throws NumberFormatException if a field is non-blank but not numeric.
			return DateUtils.getFullDateWithTimings(Long.parseLong(campaignsResult.getTime()));
		}
		if (isValid(getCreatedTime())) {
			return DateUtils.getFullDateWithTimings(Long.parseLong(getCreatedTime()));
		}
		return "";
	}

	public String getLastName() {
		return campaignsResult.getLastName();
	}

	/**
	 * Returns the entity ID, the same value sent as campaignkey in the deep link.
	 */
	public String getListKey() {
		return campaignsResult.getEntityID();
	}

	public String getListName() {
		return campaignsResult.getListName();
	}

	public String getListOwner() {
		return campaignsResult.getListOwner();
	}

	public String getMailTitle() {
		return campaignsResult.getMailTitle();
	}

	@Override
	public String getMobileNumber() {
		return campaignsResult.getPhone();
	}

	public String getName() {
		// Joins the valid parts of first and last name with a space. For example, "Ann" and
		// "Lee" give "Ann Lee".
		if (DataUtil.isValidAndNotNull(getFirstName()) || DataUtil.isValidAndNotNull(getLastName())) {
			String firstName = DataUtil.isValidAndNotNull(getFirstName()) ? getFirstName() : "";
			String lastName = DataUtil.isValidAndNotNull(getLastName()) ? getLastName() : "";
			if (firstName.isEmpty()) return lastName;
			if (lastName.isEmpty()) return firstName;
			return firstName + " " + lastName;
		}
		return "";
	}

	public String getPhone() {
		return campaignsResult.getPhone();
	}

	public String getPreviewURL() {
		return campaignsResult.getCampaignPreview();
	}

	public String getStatus() {
		return campaignsResult.getStatus();
	}

	/**
	 * The phone is checked before status and list owner; the result is "" when all are blank.
	 */
	public String getSubtitle(){
		if(isValid(getEmail()))return getEmail();
		if(isValid(getPhone()))return getPhone();
		if(isValid(getStatus()))return getStatus();
		if(isValid(getListOwner()))return getListOwner();
		return "";
	}

	/**
	 * Trims before checking, so whitespace-only text counts as blank, unlike isValid in
	 * BooksResultViewModel.
	 */
	private boolean isValid(String string) {
		return (string != null && !string.trim().isEmpty());
	}

	public String getTime() {
		if (isValid(campaignsResult.getTime())) {
			return DateUtils.getFormattedDate(Long.parseLong(campaignsResult.getTime()));
		}
		if (isValid(getCreatedTime())) {
			return DateUtils.getFormattedDate(Long.parseLong(getCreatedTime()));
		}
		return "";
	}

	@Override
	public String getTitle() {
		if(isValid(getListName())) return getListName();
		if(isValid(getMailTitle())) return getMailTitle();
		if(isValid(getName())) return getName();
		if(DataUtil.isValidAndNotNull(getEmail()))return getEmail().substring(0,getEmail().lastIndexOf("@"));
		return null;
	}

	@Override
	public List getActionList() {
		List actions = new ArrayList<>();

		if (DataUtil.isValidAndNotNull(getMobileNumber())) {
			actions.add(ResultActionUtil.CALL_USING_NUMBER);
		}
		if (DataUtil.isValidAndNotNull(getEmailID())) {
			actions.add(ResultActionUtil.SEND_MAIL);
		}
		if (isDeepLinkingSupported() && ZohoOneSearchSDK.canOpenParentApp()) {
			actions.add(ResultActionUtil.OPEN_IN_PARENT_APP);
		}

		return actions;
	}
}
