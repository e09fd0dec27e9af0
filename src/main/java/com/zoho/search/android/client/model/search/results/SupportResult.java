/*
 * Data holder for one Support search hit, tagged "support", with contact fields, module details
 * and department IDs. Fields can be set one at a time, or together in one chained call through
 * populateFields.
 */
package com.zoho.search.android.client.model.search.results;

import java.util.List;

public class SupportResult extends AbstractSearchResult {
    private String subtitle1;
    private String subtitle2;
    private String moduleId;
    private String moduleName;
    private String title;
    private String email;
    private String mobile;
    private String phone;
    private long orgID;
    private String createdTime;
    private String modifiedTime;
    private String mode;
    private List<Long> departmentIDList;
    /**
     * Kept apart from the position passed to the superclass; only populateFields writes it.
     */
    private int position;
    private String entity_id;


    /**
     * Hands entityId to AbstractSearchResult with the fixed type "support", and also keeps its own
     * copy in entity_id.
     */
    public SupportResult(String service, int position, String entityId) {
        super("support", service, position, entityId);
        entity_id=entityId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    /**
     * Stores the raw list reference without checking that its elements are Longs. getDepartmentId
     * reads its first entry.
     */
    public void setDepartmentIDList(List departmentIDList) {
        this.departmentIDList = departmentIDList;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setOrgID(long orgID) {
        this.orgID = orgID;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSubtitle1(String subtitle1) {
        this.subtitle1 = subtitle1;
    }

    public void setSubtitle2(String subtitle2) {
        this.subtitle2 = subtitle2;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets the listed fields and returns this for chaining. The email value goes into both email
     * and subtitle1, so getSubtitle1 returns the email afterwards. Fields not listed, such as
     * subtitle2, orgID and the department list, keep their values.
     */
    public SupportResult populateFields(String moduleId, String title, String phone, String mobile, String email, String moduleName, String modifiedTime, int position) {
        this.moduleId = moduleId;
        this.modifiedTime = modifiedTime;
        this.title = title;
        this.phone = phone;
        this.mobile = mobile;
        this.subtitle1 = email;
        this.email = email;
        this.position = position;
        this.moduleName = moduleName;
        return this;
    }

    /**
     * Returns the first department ID, or 0 when the list is null or empty; for a list [7, 9] it
     * returns 7.
     */
    public long getDepartmentId() {
        if(departmentIDList != null && !departmentIDList.isEmpty()) {
            return departmentIDList.get(0);
        }
        return 0;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMode() {
        return mode;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public long getOrgID() {
        return orgID;
    }

    public String getPhone() {
        return phone;
    }

    public String getSubtitle1() {
        return subtitle1;
    }

    public String getSubtitle2() {
        return subtitle2;
    }
}
