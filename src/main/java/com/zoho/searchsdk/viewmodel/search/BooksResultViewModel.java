/*
 * Adapts a BooksResult search hit for the result list. Most getters pass fields through, and a few
 * choose what to show. The module field drives that choice: "contacts" shows email, mobile or
 * phone as the subtitle and uses the user image. Any other module shows the reference name or
 * status as the subtitle and the amount on the right. getActionList offers call and mail from the
 * mobile number and email, plus opening the parent app, whose URI URLGenerators builds from the
 * service name, this view model and the portal ID.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.BooksResult;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.URLGenerators;

import java.util.ArrayList;
import java.util.List;

public class BooksResultViewModel extends ResultViewModel {
	
	/**
	 * The same object handed to super, cast once; a result of any other type makes the constructor
	 * throw ClassCastException.
	 */
	private BooksResult booksResult;
	
	public BooksResultViewModel(AbstractSearchResult dataClass1) {
		super(dataClass1);
		this.booksResult = (BooksResult) dataClass1;
	}

	@Override
	public List getActionList() {
		List actions = new ArrayList<> ();
		if (DataUtil.isValid(getMobileNumber())){
			actions.add(ResultActionUtil.CALL_USING_NUMBER);
		}
		if(DataUtil.isValid(getEmailID())){
			actions.add(ResultActionUtil.SEND_MAIL);
		}
		if (isDeepLinkingSupported() && ZohoOneSearchSDK.canOpenParentApp()) {
			actions.add(ResultActionUtil.OPEN_IN_PARENT_APP);
		}

		return actions;
	}

	public String getAmount() {
		return booksResult.getAmount();
	}

	public String getDate() {
		return booksResult.getDate();
	}

	@Override
	public Uri getDeepLinkingURI() {
		String url = URLGenerators.getBookCallOutURL(getServiceName(),this,getPortalID());
		return Uri.parse(url);
	}

	@Override
	public boolean isDeepLinkingSupported() {
		return true;
	}

	@Override
	public Fragment getDetailFragment() {
		return null;
	}

	public String getEmail() {
		return booksResult.getEmail();
	}

	@Override
	public String getEmailID() {
		return booksResult.getEmail();
	}

	/**
	 * -1 means no image and is returned for every module but "contacts"; the constant-first equals
	 * also covers a null module.
	 */
	public int getImageResourceID() {
		if ("contacts".equals(getModule())) {
			return R.drawable.searchsdk_user_image;
		}else {
			return -1;
		}
	}

	public String getItemType() {
		return booksResult.getItemType();
	}

	public String getMobile() {
		return booksResult.getMobile();
	}

	@Override
	public String getMobileNumber() {
		return booksResult.getMobile();
	}

	public String getModule() {
		return booksResult.getModule();
	}

	public String getName() {
		return booksResult.getName();
	}

	public String getPhone() {
		return booksResult.getPhone();
	}

	public String getRefName() {
		return booksResult.getRefName();
	}

	public String getRefNum() {
		return booksResult.getRefNum();
	}

	public String getSKU() {
		return booksResult.getSku();
	}

	public String getSOH() {
		return booksResult.getSoh();
	}

	public String getStatus() {
		return booksResult.getStatus();
	}

	/**
	 * Takes the first non-empty field in order, so a contact with an empty email and a set mobile
	 * gets the mobile. A null module or no match gives "", while getTitleRight gives null.
	 */
	public String getSubTitle() {
		String	pmodule = getModule();
		if (pmodule != null){
			if (pmodule.equals("contacts")){
				if(isValid(getEmail()))return getEmail();
				if(isValid(getMobile()))return getMobile();
				if(isValid(getPhone()))return getPhone();
			}else{
				if(isValid(getRefName()))return getRefName();
				if(isValid(getStatus()))return getStatus();
			}
		}
		return "";
	}
	
	private boolean isValid(String string){
		return (string != null && !string.isEmpty());
	}

	@Override
	public String getTitle() {
		return getName();
	}

	public String getTitleRight() {
		String	pmodule = getModule();
		if (pmodule != null && !pmodule.equals("contacts")){
			if (isValid(getAmount())) return getAmount();
		}
		return null;
	}

	public String getUnit() {
		return booksResult.getUnit();
	}

}
