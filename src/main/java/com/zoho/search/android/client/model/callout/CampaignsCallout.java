/*
 * Flat record of three field groups on top of the shared callout fields: person, social-handle and
 * address data; campaign mail data; and list data with four counts. Every field has one plain
 * getter and setter that stores or returns it unchanged, with no parsing or checks. The four
 * counts are ints and read as 0 when never set, while the rest are strings that read as null.
 * getEntityKey is the only member that reaches into the base class.
 */
package com.zoho.search.android.client.model.callout;

public class CampaignsCallout extends AbstractCalloutResult {

    private String firstName;
    private String lastName;
    private String email;
    private String fbHandle;
    private String linkedInHandle;
    private String twitterHandle;

    private String companyName;
    private String jobTitle;
    private String note;
    private String moduleID;
    private String mobile;
    private String website;
    private String phone;
    private String address;
    private String city;
    private String state;
    private String country;
    private String zipCode;
    private String secondaryEmail;
    /**
     * The created and modified values, like time below, are stored as the raw strings given and
     * never parsed, so their format is whatever the caller supplies.
     */
    private String createdTime;
    private String modifiedDate;
    private String modifiedTime;


    /**
     * emailSubject, emailSubjectA and emailSubjectB are three separate fields with no link between
     * them, so setting one leaves the others as they were.
     */
    private String campaignType;
    private String status;
    private String fromAddress;
    private String emailSubject;
    private String previewURL;
    private String campaignPreview;
    private String replyAddress;
    private String senderName;
    private String emailSubjectA;
    private String emailSubjectB;
    private String campaignScore;

    private String mailTitle;


    /**
     * The four counts below repeat the names in CampaignListCallout, but the two classes are
     * siblings under AbstractCalloutResult, so values are not shared and each object keeps its
     * own.
     */
    private String listName;
    private String listOwner;
    private int noOfActiveContacts;
    private int noOfBounces;
    private int noOfUnSubscribers;
    private int sentCountCampaigns;
    private String time;



    /**
     * Setters store the reference passed in, null included, so passing null clears the field.
     */
    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    /**
     * Getters return the stored value as is, with no fallback: an unset handle gives null, not an
     * empty string.
     */
    public String getFbHandle() {
        return fbHandle;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLinkedInHandle(String linkedInHandle) {
        this.linkedInHandle = linkedInHandle;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setListOwner(String listOwner) {
        this.listOwner = listOwner;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setMailTitle(String mailTitle) {
        this.mailTitle = mailTitle;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLastName() {
        return lastName;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getLinkedInHandle() {
        return linkedInHandle;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    /**
     * Alias for the inherited entity ID with no field of its own, so setEntityID is the only way
     * to change what this returns.
     */
    public String getEntityKey() {
        return getEntityID();
    }

    public void setModuleID(String moduleID) {
        this.moduleID = moduleID;
    }

    public String getListName() {
        return listName;
    }

    /**
     * No range check: any int, negative included, is stored as given, and an unset count reads 0,
     * the same as a real zero.
     */
    public void setNoOfActiveContacts(int noOfActiveContacts) {
        this.noOfActiveContacts = noOfActiveContacts;
    }

    public void setNoOfBounces(int noOfBounces) {
        this.noOfBounces = noOfBounces;
    }

    public String getListOwner() {
        return listOwner;
    }

    public void setNoOfUnSubscribers(int noOfUnSubscribers) {
        this.noOfUnSubscribers = noOfUnSubscribers;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPreviewURL(String previewURL) {
        this.previewURL = previewURL;
    }

    public String getMailTitle() {
        return mailTitle;
    }

    public void setReplyAddress(String replyAddress) {
        this.replyAddress = replyAddress;
    }

    public String getMobile() {
        return mobile;
    }

    public void setSecondaryEmail(String secondaryEmail) {
        this.secondaryEmail = secondaryEmail;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public void setSentCountCampaigns(int sentCountCampaigns) {
        this.sentCountCampaigns = sentCountCampaigns;
    }

    public String getModuleID() {
        return moduleID;
    }

    /**
     * state is a plain string like the other address parts (city, country, zipCode), and none of
     * them is checked against the others.
     */
    public void setState(String state) {
        this.state = state;
    }

    public int getNoOfActiveContacts() {
        return noOfActiveContacts;
    }

    /**
     * status is a separate string from state; the names differ by two letters, so check which one
     * a caller means.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public int getNoOfBounces() {
        return noOfBounces;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getNoOfUnSubscribers() {
        return noOfUnSubscribers;
    }

    public void setTwitterHandle(String twitterHandle) {
        this.twitterHandle = twitterHandle;
    }

    public String getNote() {
        return note;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getPhone() {
        return phone;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getPreviewURL() {
        return previewURL;
    }

    public String getReplyAddress() {
        return replyAddress;
    }

    public String getSecondaryEmail() {
        return secondaryEmail;
    }

    public String getSenderName() {
        return senderName;
    }

    public int getSentCountCampaigns() {
        return sentCountCampaigns;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getTwitterHandle() {
        return twitterHandle;
    }

    public String getAddress() {
        return address;
    }

    public String getWebsite() {
        return website;
    }

    /**
     * campaignPreview and previewURL are stored independently; neither setter touches the other.
     */
    public String getCampaignPreview() {
        return campaignPreview;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCampaignPreview(String campaignPreview) {
        this.campaignPreview = campaignPreview;
    }

    public void setCampaignScore(String campaignScore) {
        this.campaignScore = campaignScore;
    }

    public String getCampaignScore() {
        return campaignScore;
    }

    public void setCampaignType(String campaignType) {
        this.campaignType = campaignType;
    }

    public String getCampaignType() {
        return campaignType;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getCountry() {
        return country;
    }

    /**
     * email and secondaryEmail are independent fields; setting one does not fill or clear the
     * other.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailSubject(String emailSubject) {
        this.emailSubject = emailSubject;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setEmailSubjectA(String emailSubjectA) {
        this.emailSubjectA = emailSubjectA;
    }

    public String getEmail() {
        return email;
    }

    public void setEmailSubjectB(String emailSubjectB) {
        this.emailSubjectB = emailSubjectB;
    }

    public String getEmailSubject() {
        return emailSubject;
    }

    public void setFbHandle(String fbHandle) {
        this.fbHandle = fbHandle;
    }

    public String getEmailSubjectA() {
        return emailSubjectA;
    }

    /**
     * First and last name are kept apart, and no full-name value is built from them here.
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getEmailSubjectB() {
        return emailSubjectB;
    }

    /**
     * fromAddress and replyAddress are separate strings, so a reply address is not derived from
     * the sender when left unset.
     */
    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }
}
