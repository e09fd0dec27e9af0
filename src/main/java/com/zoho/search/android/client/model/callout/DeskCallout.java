/*
 * Plain getters and setters over strings, plus a long orgID that stays 0 until set. Each of owner,
 * subtitle1, subtitle2 and orgID can be written by two setters that target the same field, so
 * whichever runs last wins. setAccountDetails fills the account fields and the title in one call.
 */
package com.zoho.search.android.client.model.callout;

/**
 * A help-desk record's preview: a ticket, solution or contact. The parser writes the case owner,
 * secondary info, status and organisation id under the server's names; the preview reads them as
 * owner, subtitle1, subtitle2 and orgID.
 */
public class DeskCallout extends AbstractCalloutResult {

    private String content;
    private String email;
    private String owner;
    private String modifiedBy;
    private String moduleId;
    private String moduleName;
    private String modifiedTime;
    private String createdTime;
    /**
     * orgID is a primitive long, so an unset value reads as 0, not null.
     */
    private long orgID;
    private String subtitle1;
    private String subtitle2;
    private String mode;
    private String phone;
    private String mobile;
    private String departmentID;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public long getOrgID() {
        return orgID;
    }

    public void setOrgID(long orgID) {
        this.orgID = orgID;
    }

    public String getSubtitle1() {
        return subtitle1;
    }

    public void setSubtitle1(String subtitle1) {
        this.subtitle1 = subtitle1;
    }

    public String getSubtitle2() {
        return subtitle2;
    }

    public void setSubtitle2(String subtitle2) {
        this.subtitle2 = subtitle2;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDepartmentID() {
        return departmentID;
    }

    public void setDepartmentID(String departmentID) {
        this.departmentID = departmentID;
    }

    /**
     * Writes the same field as setOwner, so calling both keeps the later value.
     */
    public void setCaseOwner(String value) {
        this.owner = value;
    }

    public void setSecondaryInfo(String value) {
        this.subtitle1 = value;
    }

    /**
     * The status text lands in subtitle2, so setSubtitle2 and setStatus overwrite each other.
     */
    public void setStatus(String value) {
        this.subtitle2 = value;
    }

    /**
     * With neither setZsoid nor setOrgID called, getOrgID returns 0.
     */
    public void setZsoid(long value) {
        this.orgID = value;
    }

    /**
     * An account (module 4) in one call: its company name is the title, and its creation time is
     * the time the preview shows.
     */
    public void setAccountDetails(String moduleId, String companyName, String phone, String mobile, String email, String moduleName, String createdTime) {
        // Every argument is stored as given, null included. Fields this call does not name, such
        // as content, owner or the subtitles, keep their earlier values.
        this.moduleId = moduleId;
        // The title lives in the base class and is set through setTitle; this class has no title
        // field.
        setTitle(companyName);
        this.phone = phone;
        this.mobile = mobile;
        this.email = email;
        this.moduleName = moduleName;
        this.createdTime = createdTime;
        // Both time fields take createdTime, so any value set earlier through setModifiedTime is
        // overwritten.
        this.modifiedTime = createdTime;
    }
}
