package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.ContactTypeResult;

import java.util.List;

public abstract class ContactTypeResultViewModel extends ResultViewModel {

    private ContactTypeResult contactTypeResult;

    public ContactTypeResultViewModel(AbstractSearchResult searchResult) {
        super(searchResult);
        contactTypeResult = (ContactTypeResult) searchResult;
    }

    public String getDepartmentEmail() {
        return contactTypeResult.getDepartmentEmail();
    }

    public String getDeptNme() {
        return contactTypeResult.getDeptNme();
    }

    public String getDesignation() {
        return contactTypeResult.getDesignation();
    }

    public String getEmail() {
        return contactTypeResult.getEmail();
    }

    @Override
    public String getEmailID() {
        // Returns the same value as getEmail, so the generic email accessor and the
        // contact-specific one always agree.
        return contactTypeResult.getEmail();
    }

    public String getEmpID() {
        return contactTypeResult.getEmpID();
    }

    public String getExtn() {
        return contactTypeResult.getExtn();
    }

    public String getFullName() {
        return contactTypeResult.getFullname();
    }

    public String getGender() {
        return contactTypeResult.getGender();
    }

    public String getLocation() {
        return contactTypeResult.getLocation();
    }

    public String getMobile() {
        return contactTypeResult.getMobile();
    }

    @Override
    public String getMobileNumber() {
        // Returns the same value as getMobile.
        return contactTypeResult.getMobile();
    }

    public String getPhoto() {
        return contactTypeResult.getPhoto();
    }

    public String getPkId() {
        return contactTypeResult.getPkId();
    }

    public String getReportingPersonName() {
        // Joins the reporting person's first and last names with a single space. For example,
        // "Ann" and "Lee" give "Ann Lee".
        return contactTypeResult.getReportingFirstName() + " " + contactTypeResult.getReportingLastName();
    }

    /**
     * The ZUID is a String here, unlike the long ZUIDs of the Connect and Creator view models.
     * ContactsResultViewModel compares it with "-1".
     */
    public String getZuid() {
        return contactTypeResult.getZuid();
    }

    public boolean isSameOrg() {
        return contactTypeResult.isSameOrg();
    }

    @Override
    public Fragment getDetailFragment() {
        return null;
    }

    @Override
    public String getTitle(){
       // The title is the contact's full name.
       return getFullName();
    }

    @Override
    public boolean isDeepLinkingSupported() {
        return false;
    }


    @Override
    public abstract Uri getDeepLinkingURI();

    @Override
    public abstract List getActionList();
}
