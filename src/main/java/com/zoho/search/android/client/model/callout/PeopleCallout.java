/*
 * Holds a person entry as a contact callout: department mail, designation, email, empId,
 * extension, location, mobile number, pkId, and the person reported to along with that person's
 * pkId. Every accessor overrides its ContactCallout counterpart and reads or writes a field
 * declared here. Values set through this class are therefore stored in these fields.
 */
package com.zoho.search.android.client.model.callout;

public class PeopleCallout extends ContactCallout{

    /**
     * These fields are private to this class, so the overriding accessors are the only way their
     * stored values are read or written.
     */
    private String deptMail,designation,email,empId,extn,location,mobileNo;
    private String pkId,reportingTo,reportingToPkId;


    /**
     * Calls the no-argument ContactCallout constructor; the explicit super() does nothing beyond
     * the call Java would make anyway.
     */
    public PeopleCallout() {
        super();
    }

    @Override
    public String getPkId() {
        return pkId;
    }

    @Override
    public String getReportingTo() {
        return reportingTo;
    }

    @Override
    public String getReportingToPkId() {
        return reportingToPkId;
    }

    @Override
    public void setDeptMail(String deptMail) {
        this.deptMail = deptMail;
    }

    @Override
    public void setDesignation(String designation) {
        this.designation = designation;
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public void setEmpId(String empId) {
        this.empId = empId;
    }

    @Override
    public void setExtn(String extn) {
        this.extn = extn;
    }

    @Override
    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    @Override
    public void setPkId(String pkId) {
        this.pkId = pkId;
    }

    @Override
    public void setReportingTo(String reportingTo) {
        this.reportingTo = reportingTo;
    }

    @Override
    public void setReportingToPkId(String reportingToPkId) {
        this.reportingToPkId = reportingToPkId;
    }


    @Override
    public String getDeptMail() {
        return deptMail;
    }



    @Override
    public String getDesignation() {
        return designation;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getEmpId() {
        return empId;
    }

    @Override
    public String getExtn() {
        return extn;
    }

    @Override
    public String getLocation() {
        return location;
    }

    @Override
    public String getMobileNo() {
        return mobileNo;
    }
}
