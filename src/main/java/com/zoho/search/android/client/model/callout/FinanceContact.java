/*
 * Holds one finance contact record as a search callout: name, receivable and payable amounts as
 * strings, notes, portal language, currency, payment terms, billing and shipping addresses, and a
 * list of contact persons with one primary person. Values come in through the setters and are read
 * back unchanged by the getters. Only the two address checks and FinanceContactPerson.getFullName
 * compute anything. The address checks share the private hasValue test, so an address field counts
 * only if it is listed in both checks.
 */
package com.zoho.search.android.client.model.callout;

import java.util.List;

public class FinanceContact extends AbstractCalloutResult{

    /**
     * Amounts and codes are plain strings, so nothing here parses or formats them; callers get
     * back whatever text was set.
     */
    private String name,outStanding_receivables,credits_receivables,notes,
            outStanding_payables,credits_payables,portalLanguage,currencyCode,paymentTerms;
    private FinanceAddressCallout billingAddress,shippingAddress;

    /**
     * Meant to hold FinanceContactPerson elements, but setContacts takes a raw List, so the
     * element type is checked only when an element is read as a FinanceContactPerson.
     */
    private List<FinanceContactPerson> contacts;
    /**
     * Set separately from contacts; nothing here ties the primary contact to an entry of that
     * list.
     */
    private FinanceContactPerson primaryContact;


    // blank values and the literal "null" count as missing
    private boolean hasValue(String str) {
        return str != null && !str.trim().isEmpty() && !str.equals("null");
    }

    public FinanceAddressCallout getShippingAddress() {
        return shippingAddress;
    }

    /**
     * Returns true as soon as any one of the eight billing fields passes hasValue, and stops at
     * the first match. For example, an address with only zip "600001" and every other field null
     * returns true. billingAddress must be set first, because a null address throws
     * NullPointerException on the first getter call.
     */
    public boolean hasBillingAddressDetails() {
        return hasValue(billingAddress.getCity()) ||
                hasValue(billingAddress.getAttention()) ||
                hasValue(billingAddress.getStreet2()) ||
                hasValue(billingAddress.getCountry()) ||
                hasValue(billingAddress.getState()) ||
                hasValue(billingAddress.getPhone()) ||
                hasValue(billingAddress.getAddress()) ||
                hasValue(billingAddress.getZip());
    }

    /**
     * Runs the same eight-field test as the billing check against shippingAddress, which likewise
     * must be non-null.
     */
    public boolean hasShippingAddressDetails() {
        return hasValue(shippingAddress.getCity()) ||
                hasValue(shippingAddress.getAttention()) ||
                hasValue(shippingAddress.getStreet2()) ||
                hasValue(shippingAddress.getCountry()) ||
                hasValue(shippingAddress.getState()) ||
                hasValue(shippingAddress.getPhone()) ||
                hasValue(shippingAddress.getAddress()) ||
                hasValue(shippingAddress.getZip());
    }

    public void setBillingAddress(FinanceAddressCallout billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setContacts(List contacts) {
        this.contacts = contacts;
    }

    public void setCreditsPayables(String credits_payables) {
        this.credits_payables = credits_payables;
    }

    public void setCreditsReceivables(String credits_receivables) {
        this.credits_receivables = credits_receivables;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOutStandingPayables(String outStanding_payables) {
        this.outStanding_payables = outStanding_payables;
    }

    public void setOutStandingReceivables(String outStanding_receivables) {
        this.outStanding_receivables = outStanding_receivables;
    }

    public void setPaymentTerms(String paymentTerms) {
        this.paymentTerms = paymentTerms;
    }

    public void setPortalLanguage(String portalLanguage) {
        this.portalLanguage = portalLanguage;
    }

    public void setPrimaryContact(FinanceContactPerson primaryContact) {
        this.primaryContact = primaryContact;
    }

    public void setShippingAddress(FinanceAddressCallout shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public FinanceAddressCallout getBillingAddress() {
        return billingAddress;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows in this object.
     */
    public List getContacts() {
        return contacts;
    }

    public String getCreditsPayables() {
        return credits_payables;
    }

    public String getCreditsReceivables() {
        return credits_receivables;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getName() {
        return name;
    }

    public String getNotes() {
        return notes;
    }

    public String getOutStandingPayables() {
        return outStanding_payables;
    }

    public String getOutStandingReceivables() {
        return outStanding_receivables;
    }

    public String getPaymentTerms() {
        return paymentTerms;
    }

    public String getPortalLanguage() {
        return portalLanguage;
    }

    public FinanceContactPerson getPrimaryContact() {
        return primaryContact;
    }

    /**
     * One person attached to a finance contact; it extends the same callout base type as its
     * owner.
     */
    public static class FinanceContactPerson extends AbstractCalloutResult{

        /**
         * Only email, mobile and phone have getters; salutation, firstName and lastName are read
         * only through getFullName.
         */
        private String email, firstName, lastName, mobile, phone,salutation;

        public String getEmail() {
            return email;
        }

        /**
         * Joins salutation, first name and last name, skipping parts that are null or empty. A
         * space is added whenever the text built so far is non-blank, before the code checks
         * whether the next part exists. Example: "Mr", "Ann", "Lee" gives "Mr Ann Lee", and all
         * three null gives "". With firstName "Ann" and no last name the result is "Ann " with a
         * trailing space.
         */
        public String getFullName(){
            String fullName="";
            if(salutation != null && !salutation.isEmpty())
            fullName+=salutation;
            // The check trims, so a salutation of only spaces adds no separator, but its spaces
            // stay at the front of the result.
            if(!fullName.trim().isEmpty())
                fullName+=" ";
            if(firstName != null && !firstName.isEmpty())
            fullName+=firstName;
            if(!fullName.trim().isEmpty())
                fullName+=" ";
            if(lastName != null && !lastName.isEmpty())
            fullName+=lastName;

            return fullName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPhone() {
            return phone;
        }

        public void setEmail(String email) {
            this.email = email;
        }
        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setSalutation(String salutation) {
            this.salutation = salutation;
        }
    }
}
