package com.zoho.searchsdk.actions;

/** The person that an "add to contacts" action saves: name, mobile number and mail address. */
public class ContactActionObject {

    private final String name;
    private final String mobileNum;
    private final String emailID;

    public ContactActionObject(String name, String mobileNum, String emailID) {
        this.name = name;
        this.mobileNum = mobileNum;
        this.emailID = emailID;
    }

    public String getName() {
        return name;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public String getEmailID() {
        return emailID;
    }
}
