/*
 * Search result for people or contacts, for a service named by the caller. Contact details are
 * filled through setters after construction and read back through the matching getters, with every
 * value kept as text except the same-organisation flag. The fields have package access, so other
 * classes in this package can also read or write them directly without the accessors.
 */
package com.zoho.search.android.client.model.search.results;

/**
 * Contact Type Result bean class
 */
public class ContactTypeResult extends AbstractSearchResult {

    /**
     * Fields without a modifier are visible to every class in this package, not only through the
     * getters and setters.
     */
    String departmentEmail;
    String deptNme;
    String designation;
    String email;
    String empID;
    String extn;
    String fullname;
    String gender;
    /**
     * False until setSameOrg is called.
     */
    boolean isSameOrg;
    String location;
    String mobile;
    String photo;
    String pkId;
    String reportingFirstName;
    String reportingLastName;
    /**
     * Kept as text, separate from the entity ID in the base class.
     */
    String zuid;

    /**
     * The service name comes from the caller, so one class serves any contact-type service.
     */
    public ContactTypeResult(String serviceName, String portalID, int positionIndex, String entityID) {
        super(serviceName, portalID, positionIndex, entityID);
    }

    /**
     * The reporting person's first and last names are kept apart; nothing here joins them into a
     * full name.
     */
    public String getReportingFirstName() {
        return reportingFirstName;
    }

    public String getReportingLastName() {
        return reportingLastName;
    }

    public String getZuid() {
        return zuid;
    }

    public boolean isSameOrg() {
        return isSameOrg;
    }

    public void setDepartmentEmail(String departmentEmail) {
        this.departmentEmail = departmentEmail;
    }

    public void setDeptNme(String deptNme) {
        this.deptNme = deptNme;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmpID(String empID) {
        this.empID = empID;
    }

    public void setExtn(String extn) {
        this.extn = extn;
    }

    /**
     * Stored as given and not split into first and last names.
     */
    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPkId(String pkId) {
        this.pkId = pkId;
    }

    public void setReportingFirstName(String reportingFirstName) {
        this.reportingFirstName = reportingFirstName;
    }

    public void setReportingLastName(String reportingLastName) {
        this.reportingLastName = reportingLastName;
    }

    /**
     * Assigns the flag field directly, the same field isSameOrg() reads.
     */
    public void setSameOrg(boolean sameOrg) {
        isSameOrg = sameOrg;
    }

    public void setZuid(String zuid) {
        this.zuid = zuid;
    }

    public String getDepartmentEmail() {
        return departmentEmail;
    }

    public String getDeptNme() {
        return deptNme;
    }

    public String getDesignation() {
        return designation;
    }

    public String getEmail() {
        return email;
    }

    public String getEmpID() {
        return empID;
    }

    public String getExtn() {
        return extn;
    }

    public String getFullname() {
        return fullname;
    }

    public String getGender() {
        return gender;
    }

    public String getLocation() {
        return location;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPkId() {
        return pkId;
    }
}
