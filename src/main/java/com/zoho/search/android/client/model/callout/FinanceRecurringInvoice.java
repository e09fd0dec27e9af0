/*
 * Holds one recurring invoice record as a search callout: rName, cname, contact details,
 * frequency, start, end and next-invoice dates, order number, child invoice, company, payment
 * terms, sales person, total, unpaid invoices, status, notes, and billing and shipping addresses.
 * Every value is a string that is stored and returned as set, with no parsing of dates or amounts.
 * The only results it computes are the two address checks, which run the address fields through
 * the private hasValue test.
 */
package com.zoho.search.android.client.model.callout;

public class FinanceRecurringInvoice extends AbstractCalloutResult{

    /**
     * Dates are kept as strings in whatever form they arrive, so comparing or sorting them is a
     * text comparison, not a date comparison.
     */
    private String rName, cname, email, mobile, frequency,startDate, endDate, nextInvoice,notes,orderNumber,
                    childInvoice,companyName,paymentTerms,phone,salesPerson,total,unpaidInvoices,status;
    private FinanceAddressCallout billingAddress,shippingAddress;
    public String getPhone() {
        return phone;
    }

    public String getSalesPerson() {
        return salesPerson;
    }

    /**
     * Returns null when no shipping address was set, and in that case hasShippingAddressDetails
     * throws NullPointerException.
     */
    public FinanceAddressCallout getShippingAddress() {
        return shippingAddress;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public String getTotal() {
        return total;
    }

    public String getRName() {
        return rName;
    }

    // blank values and the literal "null" count as missing
    private boolean hasValue(String str) {
        return str != null && !str.trim().isEmpty() && !str.equals("null");
    }

    /**
     * Returns true when at least one of the eight billing fields passes hasValue, and stops at the
     * first one that does. For example, attention "Accounts" with all else null gives true, while
     * all eight being null, blank or "null" gives false. Throws NullPointerException when
     * billingAddress was never set.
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
     * Repeats the billing check for shippingAddress, so a field added to one list counts only once
     * it is added to the other too.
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

    public void setChildInvoice(String childInvoice) {
        this.childInvoice = childInvoice;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNextInvoice(String nextInvoice) {
        this.nextInvoice = nextInvoice;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPaymentTerms(String paymentTerms) {
        this.paymentTerms = paymentTerms;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSalesPerson(String salesPerson) {
        this.salesPerson = salesPerson;
    }

    public void setShippingAddress(FinanceAddressCallout shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setUnpaidInvoices(String unpaidInvoices) {
        this.unpaidInvoices = unpaidInvoices;
    }

    public FinanceAddressCallout getBillingAddress() {
        return billingAddress;
    }

    public void setRName(String rName) {
        this.rName = rName;
    }

    public String getChildInvoice() {
        return childInvoice;
    }

    public String getCname() {
        return cname;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getEmail() {
        return email;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNextInvoice() {
        return nextInvoice;
    }

    public String getNotes() {
        return notes;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPaymentTerms() {
        return paymentTerms;
    }

    public String getUnpaidInvoices() {
        return unpaidInvoices;
    }
}
