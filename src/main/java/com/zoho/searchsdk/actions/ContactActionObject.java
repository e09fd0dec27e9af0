/*
 * Carries the three contact fields, either through the three-argument constructor or through the
 * no-argument constructor followed by the setters.
 */
package com.zoho.searchsdk.actions;

/** The person that an "add to contacts" action saves: name, mobile number and mail address. */
public class ContactActionObject {

    private String name;
    private String mobileNum;
    private String emailID;

    /**
     * Leaves all three fields null until the setters fill them.
     */
    public ContactActionObject() {
    }

    /**
     * Stores the three strings as given, without checking or trimming them.
     */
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

    public void setName(String name) {
        this.name = name;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }
}
