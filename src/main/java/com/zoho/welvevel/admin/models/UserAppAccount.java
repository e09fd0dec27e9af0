/*
 * Describes one user's account in one app, stored as a Room entity and filled from JSON by Gson,
 * with app identity inherited from AppAccountCommon. Many getters branch on the isPendingUser
 * flag. A pending account answers from its own fields, while any other account reads the first
 * AppMember in members. When no member exists, these getters mostly return null or false, but
 * getRoleId and getZarid fall back to other values. isRoleAdmin and isSelfServiceAdmin combine the
 * zarid value, the role list fetched from AdminRepository and the org-wide permission to decide
 * admin rights. equals and hashCode defer to AppAccountCommon.
 */
package com.zoho.welvevel.admin.models;

import android.content.Context;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.google.gson.annotations.SerializedName;

import app.admin.AdminRepository;

import java.util.List;

@Entity
public class UserAppAccount extends AppAccountCommon {
    /**
     * Constant variable which is ROLE of user in {@value #USER} application
     */
    public static final String USER = "user";
    /**
     * Constant variable which is ROLE of user in {@value #ADMIN} application
     */
    public static final String ADMIN = "admin";
    /**
     * Constant variable which is ROLE of user in {@value MODERATOR} application
     */
    public static final String MODERATOR = "moderator";

    public static final String AGENT = "Agent";

    public static final String LIGHT_USER = "Light user";
    @ColumnInfo
    private AppType appType;
    @SerializedName("employee_number")
    @ColumnInfo
    private String employeeNumber;
    @SerializedName("org_department_id")
    @ColumnInfo
    private String orgDepartmentId;
    @SerializedName("org_designation_id")
    @ColumnInfo
    private String orgDesignationId;
    @SerializedName("org_location_id")
    @ColumnInfo
    private String orgLocationId;
    /**
     * Returned directly only for pending accounts; other accounts take the list from their first
     * member through getDepartments.
     */
    @SerializedName("departments")
    @ColumnInfo
    private List<AppMemberAccountDepartment> departments;
    @SerializedName("active_for_chat")
    @ColumnInfo
    private boolean activeForChat;
    /**
     * Defaults false and gates isUserDepartmentActive, which returns false while this flag is
     * unset.
     */
    @ColumnInfo
    private boolean isDepartment = false;
    @SerializedName("profile_id")
    @ColumnInfo
    private String profileId;
    @SerializedName("is_agent")
    @ColumnInfo
    private boolean isAgent;
    @SerializedName("department_id")
    @ColumnInfo
    private String departmentId;
    @SerializedName("access_to")
    @ColumnInfo
    private String accessTo;
    @SerializedName("approver")
    @ColumnInfo
    private AssignAppSubmittedRequest approver;
    @SerializedName("is_light_user")
    @ColumnInfo
    private boolean isLightUser;
    @ColumnInfo
    private boolean isPendingUser = false;
    /**
     * Role text kept for pending accounts; isRoleAdmin and isSelfServiceAdmin compare it with
     * "admin", "moderator" and "user".
     */
    @SerializedName("zarid")
    @ColumnInfo
    private String zarid;
    @SerializedName("policy_id")
    @ColumnInfo
    private String policyId;
    @ColumnInfo
    private String roleName;
    @ColumnInfo
    private String profileName;
    @SerializedName("primary_email")
    @ColumnInfo
    private String primaryEmail;
    @SerializedName("user_type")
    @ColumnInfo
    private String userType;
    @SerializedName("permission")
    @ColumnInfo
    private AssignAppPermission permission;
    @SerializedName("is_admin")
    @ColumnInfo
    private boolean isAdmin;
    /**
     * Only the first entry is ever read, through getAppMember; a null or empty list means the
     * account has no member.
     */
    @SerializedName("members")
    @ColumnInfo
    private List<AppMember> members;
    @SerializedName("first_name")
    @ColumnInfo
    private String firstName;
    @SerializedName("last_name")
    @ColumnInfo
    private String lastName;
    @SerializedName("role_id")
    @ColumnInfo
    private String roleId;
    @SerializedName("user_id")
    @ColumnInfo
    private String userId;
    @SerializedName("monitor_user")
    @ColumnInfo
    private boolean monitorUser;
    @SerializedName("submittedto")
    @ColumnInfo
    private AssignAppSubmittedRequest submittedTo;

    public UserAppAccount(String appId) {
        super(appId);
    }


    public UserAppAccount() {
    }

    public AppMember getAppMember() {
        // The catch turns both a null members list and an empty one into a null result. Callers
        // either test for null or rely on their own NullPointerException catch.
        try {
            return getMembers().get(0);
        } catch (NullPointerException | IndexOutOfBoundsException exception) {
            return null;
        }
    }


    public void getAppAccount() {

    }

    public AppMemberAccountDepartment getCustomAppDepartment() {
        // Takes the first entry of getDepartments, so its source follows the pending flag; a null
        // or empty list gives null.
        try {
            return getDepartments().get(0);
        } catch (NullPointerException | IndexOutOfBoundsException exception) {
            return null;
        }
    }


    public void setPendingUser(boolean pendingUser) {
        isPendingUser = pendingUser;
    }

    public AppType getAppType() {
        return appType;
    }

    public void setAppType(AppType appType) {
        this.appType = appType;
    }

    public boolean isLightUser() {
        try {
            // Pending accounts answer from the stored flag. Other accounts read the first member,
            // and when it is missing the NullPointerException is caught to give false.
            if (isPendingUser()) {
                return isLightUser;
            }
            return getAppMember().isLightUser();
        } catch (NullPointerException exception) {
            return false;
        }
    }

    public void setLightUser(boolean lightUser) {
        isLightUser = lightUser;
    }

    public AssignAppSubmittedRequest getApprover() {
        return approver;
    }

    public void setApprover(AssignAppSubmittedRequest approver) {
        this.approver = approver;
    }


    public String getPrimaryEmail() {
        return primaryEmail;
    }

    public void setPrimaryEmail(String primaryEmail) {
        this.primaryEmail = primaryEmail;
    }

    public String getRoleName() {
        // Turns null into "", so callers can show or compare the name without a null check.
        return roleName == null ? "" : roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getZarid() {
        // Non-pending accounts read the first member's zarid, and with no member the catch falls
        // through to "user". For example, null members give "user" and a member with zarid "admin"
        // gives "admin". A pending account returns its own field even when that field is null.
        if (isPendingUser()) {
            return zarid;
        } else {
            try {
                return getMembers().get(0).getZarid();
            } catch (NullPointerException | IndexOutOfBoundsException exception) {

            }
        }
        return USER;
    }

    public void setZarid(String zarid) {
        this.zarid = zarid;
    }

    public String getPolicyId() {
        try {
            if (isPendingUser) {
                return policyId;
            }
            return getAppMember().getPolicyId();
        } catch (NullPointerException exception) {
            return null;
        }
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    public List<AppMember> getMembers() {
        return members;
    }

    public void setMembers(List<AppMember> members) {
        this.members = members;
    }


    public String getRoleId() {
        // A non-pending account with no member falls back to its own roleId instead of null. This
        // differs from the other member-backed getters.
        try {
            if (isPendingUser()) {
                return roleId;
            } else {
                if (getAppMember() == null) {
                    return roleId;
                }
                return getAppMember().getRoleId();

            }
        } catch (NullPointerException exception) {
            return null;
        }
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }


    public boolean isAgent() {
        try {
            if (isPendingUser()) {
                return isAgent;
            }
            return getAppMember().getIsAgent();
        } catch (NullPointerException exception) {
            return false;
        }
    }

    public void setAgent(boolean agent) {
        isAgent = agent;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public AssignAppSubmittedRequest getSubmittedTo() {
        return submittedTo;
    }

    public void setSubmittedTo(AssignAppSubmittedRequest submittedTo) {
        this.submittedTo = submittedTo;
    }


    public String getProfileId() {
        try {
            if (isPendingUser()) {
                return profileId;
            } else {
                return getAppMember().getProfileId();
            }
        } catch (NullPointerException exception) {
            return null;
        }
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public String getEmployeeNumber() {
        try {
            if (isPendingUser) {
                return employeeNumber;
            }
            return getAppMember().getEmployeeNumber();
        } catch (NullPointerException exception) {
            return null;
        }
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public String getOrgDepartmentId() {
        try {
            if (isPendingUser) {
                return orgDepartmentId;
            }
            return getAppMember().getOrgDepartmentId();
        } catch (NullPointerException exception) {
            return null;
        }
    }

    public void setOrgDepartmentId(String orgDepartmentId) {
        this.orgDepartmentId = orgDepartmentId;
    }

    public String getOrgDesignationId() {
        try {
            if (isPendingUser) {
                return orgDesignationId;
            }
            return getAppMember().getOrgDesignationId();
        } catch (NullPointerException exception) {
            return null;
        }
    }

    public void setOrgDesignationId(String orgDesignationId) {
        this.orgDesignationId = orgDesignationId;
    }

    /**
     * Always returns the stored field whatever the pending flag, unlike the department and
     * designation ids above it.
     */
    public String getOrgLocationId() {
        return orgLocationId;
    }

    public void setOrgLocationId(String orgLocationId) {
        this.orgLocationId = orgLocationId;
    }

    public List<AppMemberAccountDepartment> getDepartments() {
        // Pending accounts return the stored list. Others take the first member's list, and a
        // missing member gives null through the catch.
        try {
            if (isPendingUser()) {
                return departments;
            } else {
                return getAppMember().getDepartments();
            }
        } catch (NullPointerException exception) {
            return null;
        }
    }

    public void setDepartments(List<AppMemberAccountDepartment> departments) {
        this.departments = departments;
    }

    public boolean isActiveForChat() {
        return activeForChat;
    }

    public void setActiveForChat(boolean activeForChat) {
        this.activeForChat = activeForChat;
    }

    public boolean isPendingUser() {
        return isPendingUser;
    }

    public String getAccessTo() {
        return accessTo;
    }

    public void setAccessTo(String accessTo) {
        this.accessTo = accessTo;
    }

    public boolean isDepartment() {
        return isDepartment;
    }

    public void setDepartment(boolean department) {
        isDepartment = department;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public AssignAppPermission getPermission() {
        return permission;
    }

    public boolean isAdmin() {
        try {
            if (isPendingUser()) {
                return isAdmin;
            }
            return getAppMember().isAdmin();
        } catch (NullPointerException exception) {
            return false;
        }
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public void setPermission(AssignAppPermission permission) {
        this.permission = permission;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    /**
     * Check whether the user is active in this app.
     *
     * @return true if the user is active
     */
    public boolean isUserActive() {
        // Pending accounts use the inherited isActive(). Others need a first member and return its
        // active flag, with false when there is none.
        if (isPendingUser()) {
            return isActive();
        } else {
            if (getAppMember() != null) {
                return getAppMember().isActive();
            }
            return false;
        }
    }

    /**
     * Method to used to check whether user department is active or inactive.
     *
     * @param departmentId Unique id of the department
     * @return true if department is active or else false
     */
    public boolean isUserDepartmentActive(String departmentId) {
        // Runs only when the isDepartment flag is set and a department list exists. The first
        // department whose id equals departmentId decides. For example, with d1 inactive and d2
        // active, "d2" gives true and "d3" gives false.
        if (isDepartment() && getDepartments() != null) {
            for (AppMemberAccountDepartment department : getDepartments()) {
                if (department.getDepartmentId().equals(departmentId)) {
                    return department.isActive();
                }
            }
        }
        return false;
    }


    /**
     * Check active user is assist scoop user.
     *
     * @return true if user is assist scoop user
     */
    @Override
    public boolean isAssistApp() {
        // equalsIgnoreCase gives false for a null app name, so an account without a name is
        // neither of these app kinds.
        return "assist".equalsIgnoreCase(getAppName());
    }

    /**
     * Check active user is desk scoop user.
     *
     * @return true if user is desk scoop user
     */
    @Override
    public boolean isDeskApp() {
        return "support".equalsIgnoreCase(getAppName());
    }

    @Override
    public boolean equals(Object o) {
        // Casts the argument to AppAccountCommon and passes the inherited equals a new
        // AppAccountCommon built from only that app id. hashCode below also uses the inherited
        // version.
        AppAccountCommon mAppAccount = (AppAccountCommon) o;
        return super.equals(new AppAccountCommon(mAppAccount.getAppId()));
    }


    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public static String getMODERATOR() {
        return MODERATOR;
    }

    public static String getADMIN() {
        return ADMIN;
    }

    public static String getUSER() {
        return USER;
    }

    public static String getAGENT() {
        return AGENT;
    }

    public static String getLightUser() {
        return LIGHT_USER;
    }

    /**
     * Check for if user has role admin scoop or not ("admin").
     *
     * @return true if user is admin else false
     */
    public boolean isRoleAdmin() {
        // A non-pending user without a first member gives false; the comparison with "admin"
        // ignores case.
        if (isPendingUser()) {
            // For pending accounts getZarid returns the stored zarid, so a stored "ADMIN" also
            // counts.
            return ADMIN.equalsIgnoreCase(getZarid());
        } else {
            return getAppMember() != null && ADMIN.equalsIgnoreCase(getAppMember().getZarid());
        }
    }


    public boolean isSelfServiceAdmin(Context context) {
        boolean isAdmin = false;
        AdminRepository adminRepository = AdminRepository.getInstance();
        // An org-wide super admin or admin counts as an app admin whatever the app role, and the
        // role and zarid checks below are skipped.
        if (adminRepository.getPersonalizePermission2(context).isOrgSuperAdminOrAdmin()) {
            isAdmin = true;
        } else {
            // Role-based apps: the role matching getRoleId() must grant permission. A present
            // member must also be active. A null role list, or one without that role, leaves the
            // result false.
            if (getAppAccountType() == 1) {

                List<AppRoles> roles = adminRepository.getRolesForApp(context, getAppId());
                if (roles != null && roles.contains(new AppRoles(getRoleId()))) {
                    // The list holds a role equal to new AppRoles(getRoleId()), so indexOf finds
                    // the entry that is read.
                    AppRoles role = roles.get(roles.indexOf(new AppRoles(getRoleId())));
                    if (getAppMember() != null) {
                        isAdmin = getAppMember().isActive() && role.isHasPermission();
                    } else {
                        isAdmin = role.isHasPermission();
                    }
                }
            } else {
                // Other account types rely on zarid. With a member present, the member must be
                // active. Third-party apps then require exactly "user", and other apps "admin" or
                // "moderator", matched case-sensitively unlike isRoleAdmin.
                if (getAppMember() != null) {
                    if (isThirdPartyApp()) {
                        isAdmin = getAppMember().isActive() && getZarid().equals(UserAppAccount.USER);
                    } else {
                        isAdmin = getAppMember().isActive() && (getZarid().equals(UserAppAccount.ADMIN) || getZarid().equals(UserAppAccount.MODERATOR));
                    }
                } else {
                    // With no member, getZarid of a non-pending account returns "user". So only a
                    // pending account whose stored zarid is "admin" or "moderator" reaches true
                    // here.
                    if (getZarid().equals(UserAppAccount.ADMIN) || getZarid().equals(UserAppAccount.MODERATOR)) {
                        isAdmin = true;
                    }
                }
            }
        }
        return isAdmin;
    }

    public boolean isMonitorUser() {
        try {
            // Pending accounts return the stored flag. Others take the first member's flag, and a
            // missing member gives false.
            if (isPendingUser) {
                return monitorUser;
            } else {
                if (getAppMember() != null) {
                    return getAppMember().isMonitorUser();
                }
            }
        } catch (NullPointerException exception) {
            return false;
        }
        return false;
    }

    public void setMonitorUser(boolean monitorUser) {
        this.monitorUser = monitorUser;
    }

}
