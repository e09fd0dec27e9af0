/*
 * Holds one member of an app as parsed by Gson, each annotated field filled from the JSON key
 * named in its @SerializedName, with setters for building or editing a member in code. Several
 * getters work out their result rather than return a field: the user-type checks read userType,
 * isAdmin reads zarid, getFullName joins the two names and getCustomAppDepartment picks the first
 * department. Identity rests on userId alone, so equals and hashCode let lists and sets match
 * members by that id.
 */
package com.zoho.welvevel.admin.models;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.zoho.welvevel.admin.utils.Util;

import java.util.List;

public class AppMember {
    @SerializedName("is_agent")
    private boolean isAgent;
    @SerializedName("user_id")
    String userId;
    @SerializedName("user_type")
    private String userType;
    @SerializedName("zuid")
    String zuid;
    @SerializedName("app_id")
    private String appId;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("department_id")
    private String departmentId;
    @SerializedName("departments")
    private List<AppMemberAccountDepartment> departments;
    @SerializedName("role_id")
    private String roleId;
    @SerializedName("access_to")
    private String accessTo;
    @SerializedName("primary_email")
    private String primaryEmail;
    @SerializedName("permission")
    private AppMemberPermission appMemberPermission;
    @SerializedName("approver")
    private AssignAppSubmittedRequest approver;
    @SerializedName("org_location_id")
    private String orgLocationId;
    @SerializedName("org_department_id")
    private String orgDepartmentId;
    @SerializedName("org_designation_id")
    private String orgDesignationId;
    @SerializedName("profile_id")
    private String profileId;
    @SerializedName("policy_id")
    private String policyId;
    @SerializedName("submittedto")
    private AssignAppSubmittedRequest submittedTo;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("employee_number")
    private String employeeNumber;
    @SerializedName("is_admin")
    private boolean isAdmin;
    @SerializedName("zarid")
    private String zarid;
    private AssignAppPermission assignAppPermission;
    @SerializedName("is_active")
    private boolean isActive;
    @SerializedName("active_for_chat")
    private boolean activeForChat;
    @SerializedName("is_light_user")
    private boolean isLightUser;
    /**
     * Starts as an empty string, so a member parsed from JSON that lacks service_user_type returns
     * "" from isServiceUserType instead of null.
     */
    @SerializedName("service_user_type")
    private String serviceUserType="";
    @SerializedName("monitor_user")
    private boolean monitorUser;


    public String getAccessTo() {
        return accessTo;
    }

    /**
     * Compares userType without regard to case, so "External" and "EXTERNAL" both give true;
     * userType must be set, since the comparison is called on it.
     */
    public boolean isExternalUser(){
        return userType.equalsIgnoreCase("external");
    }
    /**
     * Same case-insensitive check as isExternalUser, against "pending".
     */
    public boolean isPendingUser(){
        return userType.equalsIgnoreCase("pending");
    }
    /**
     * Derives admin status from zarid: "admin" or "moderator" in any case gives true, so zarid
     * "Moderator" is true while "member" is false. The literal is the receiver of
     * equalsIgnoreCase, so a null zarid gives false.
     */
    public boolean isAdmin() {
        return "admin".equalsIgnoreCase(zarid) || "moderator".equalsIgnoreCase(zarid);
    }
    public boolean isActive() {
        return isActive;
    }
    public boolean isActiveForChat() {
        return activeForChat;
    }
    public boolean getIsAgent() {
        return isAgent;
    }

    public String getAppId() {
        return appId;
    }

    public AppMemberPermission getAppMemberPermission() {
        return appMemberPermission;
    }

    public AssignAppSubmittedRequest getApprover() {
        return approver;
    }

    /**
     * Returns the first entry of departments, so [d1, d2] gives d1; a null list raises
     * NullPointerException and an empty one IndexOutOfBoundsException, and both are caught and
     * turned into null.
     */
    public AppMemberAccountDepartment getCustomAppDepartment() {
        try {
            return getDepartments().get(0);
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            return null;
        }
    }
    public String getDepartmentId() {
        return departmentId;
    }

    public List<AppMemberAccountDepartment> getDepartments() {
        return departments;
    }

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Joins the names with one space after passing lastName through Util.nullToEmpty, so firstName
     * "Sam" and lastName "Lee" give "Sam Lee"; firstName must be non-null because concat is called
     * on it.
     */
    public String getFullName() {
        return firstName.concat(" ").concat(Util.nullToEmpty(lastName));
    }

    public String getLastName() {
        return lastName;
    }

    public String getOrgDepartmentId() {
        return orgDepartmentId;
    }

    public String getOrgDesignationId() {
        return orgDesignationId;
    }

    public String getOrgLocationId() {
        return orgLocationId;
    }



    public AssignAppPermission getPermission() {
        return assignAppPermission;
    }

    public String getPolicyId() {
        return policyId;
    }

    public String getPrimaryEmail() {
        return primaryEmail;
    }

    public String getProfileId() {
        return profileId;
    }

    public String getRoleId() {
        return roleId;
    }

    public AssignAppSubmittedRequest getSubmittedTo() {
        return submittedTo;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public String getZarid() {
        return zarid;
    }

    public String getZuid() {
        return zuid;
    }

    public boolean isLightUser() {
        return isLightUser;
    }

    public void setAccessTo(String accessTo) {
        this.accessTo = accessTo;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setActiveForChat(boolean activeForChat) {
        this.activeForChat = activeForChat;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppMemberPermission(AppMemberPermission appMemberPermission) {
        this.appMemberPermission = appMemberPermission;
    }

    public void setApprover(AssignAppSubmittedRequest approver) {
        this.approver = approver;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartments(List<AppMemberAccountDepartment> departments) {
        this.departments = departments;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setIsAgent(boolean isAgent) {
        this.isAgent = isAgent;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLightUser(boolean lightUser) {
        isLightUser = lightUser;
    }

    public void setOrgDepartmentId(String orgDepartmentId) {
        this.orgDepartmentId = orgDepartmentId;
    }

    public void setOrgDesignationId(String orgDesignationId) {
        this.orgDesignationId = orgDesignationId;
    }

    public void setOrgLocationId(String orgLocationId) {
        this.orgLocationId = orgLocationId;
    }

    public void setPermission(AssignAppPermission assignAppPermission) {
        this.assignAppPermission = assignAppPermission;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    public void setPrimaryEmail(String primaryEmail) {
        this.primaryEmail = primaryEmail;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setSubmittedTo(AssignAppSubmittedRequest submittedTo) {
        this.submittedTo = submittedTo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setZarid(String zarid) {
        this.zarid = zarid;
    }

    public void setZuid(String zuid) {
        this.zuid = zuid;
    }
    /**
     * Returns the service_user_type string as stored, despite the is-prefix.
     */
    public String isServiceUserType() {
        return serviceUserType;
    }

    public void setServiceUserType(String serviceUserType) {
        this.serviceUserType = serviceUserType;
    }

    public boolean isMonitorUser() {
        try{
            return monitorUser;
        }catch (NullPointerException e){
            return false;
        }
    }

    public void setMonitorUser(boolean monitorUser) {
        this.monitorUser = monitorUser;
    }

    /**
     * Two members are equal when their userId strings match, whatever their other fields hold; a
     * null argument gives false, and this member's userId must be non-null.
     */
    @Override
    public boolean equals(@Nullable @org.jetbrains.annotations.Nullable Object obj) {
        AppMember appMember = (AppMember)obj;
        if(appMember != null){
            return this.userId.equals(appMember.userId);
        }else{
            return false;
        }
    }

    /**
     * Hashes userId alone, 0 when it is null, so members that equals matches always share a hash.
     */
    @Override
    public int hashCode() {
        return userId != null ? userId.hashCode() : 0;
    }
}
