/*
 * Holds per-app configuration flags and identifiers that Gson reads from a JSON object, each field
 * bound to its JSON key by @SerializedName so the Java names can differ from the keys. Most fields
 * are primitive booleans, so a key absent from the JSON leaves that flag false, while the Integer
 * and String fields stay null. The nested mobile properties are also marked @Embedded, so when the
 * class is stored through Room their columns are flattened into the owning row. Plain getters and
 * setters expose the state; only getBundleName and getProperties do more, walking the nested
 * mobile objects while coping with missing levels.
 */
package com.zoho.welvevel.admin.models;

import androidx.room.Embedded;

import com.google.gson.annotations.SerializedName;

public class AppProperties {

    @SerializedName("_notebook_uri")
    private  String notebook_uri;
    @SerializedName("_notebook_development")
    private boolean notebookDevelopment;
    @SerializedName("development")
    private boolean development;
    @SerializedName("light_users_supported")
    private boolean lightUsersSupported;
    @SerializedName("is_default")
    private boolean isDefault;
    @SerializedName("is_public")
    private boolean isPublic;
    @SerializedName("multiple_admins_allowed")
    private boolean multipleAdminsAllowed;
    @SerializedName("multiple_portal")
    private boolean multiplePortals;
    @SerializedName("supports_service_moderator")
    private boolean supportsServiceModerator;
    @SerializedName("allow_all_users")
    private boolean allowAllUsers;
    @SerializedName("single_appaccount")
    private boolean singleAppaccount;
    @SerializedName("add_users_through_app")
    private boolean addUsersThroughApp;
    @SerializedName("notify_associate_app")
    private boolean notifyAssociateApp;
    @SerializedName("domains_from_iam")
    private boolean domainsFromIam;
    @SerializedName("free_users_count_for_used_account")
    private boolean freeUsersCountForUsedAccount;
    @SerializedName("can_try_other_paid_plans")
    private boolean canTryOtherPaidPlans;
    @SerializedName("enabled")
    private boolean enabled;
    @SerializedName("is_third_party_app")
    private boolean isThirdPartyApp = false;
    @SerializedName("owner_zuid_from_iam")
    private boolean ownerZuidFromIam;
    @SerializedName("can_edit_inactive_users")
    private boolean canEditInactiveUsers;
    @SerializedName("single_user_account")
    private boolean singleUserAccount;
    @SerializedName("custom_used_accounts")
    private boolean customUsedAccounts;
    @SerializedName("additional_info_required")
    private boolean additionalInfoRequired;
    @SerializedName("update_user_role_supported")
    private boolean updateUserRoleSupported;
    @SerializedName("confirm_pendingusers_directly")
    private boolean confirmPendingusersDirectly;
    @SerializedName("company_name")
    private boolean companyName;
    @SerializedName("app_admin_required")
    private boolean appAdminRequired;
    @SerializedName("show_only_when_associated")
    private boolean showOnlyWhenAssociated;
    @SerializedName("change_owner")
    private boolean changeOwner;
    /**
     * Room stores the fields of MobileProperties as columns of the same table rather than a
     * separate one, and sets this field to null when all of those columns are null, so the
     * accessors below must cope with a null value.
     */
    @SerializedName("mobileprops")
    @Embedded
    private MobileProperties mobileProperties;
    /**
     * The Integer fields are boxed so a missing key stays null instead of 0; a caller unboxing
     * getOrgType, getAppType or getAppOrderBytype into an int gets a NullPointerException when the
     * key was absent.
     */
    @SerializedName("org_type")
    private Integer orgType;
    @SerializedName("provision_type")
    private String provisionType;
    @SerializedName("app_type")
    private Integer appType;
    @SerializedName("app_order_bytype")
    private Integer appOrderBytype;

    public Integer getAppOrderBytype() {
        return appOrderBytype;
    }

    public Integer getAppType() {
        return appType;
    }

    /**
     * Returns the Android bundle name two levels down, or null when either the mobile properties
     * or their Android properties are null; for example, JSON with no mobileprops key yields null
     * rather than an exception.
     */
    public String getBundleName() {
        String bundleName = null;
        // The catch turns a NullPointerException from either dereference into the null result, so
        // callers need only check the returned value.
        try {
            bundleName = mobileProperties.getMobileAndroidProperties().getBundleName();
        } catch (NullPointerException e) { /* mobile or Android properties missing */ }
        return bundleName;
    }

    public MobileProperties getMobileProperties() {
        return mobileProperties;
    }

    public String getNotebook_uri() {
        return notebook_uri;
    }

    public Integer getOrgType() {
        return orgType;
    }

    /**
     * Unlike getBundleName, only the outer level is guarded here: a null mobileProperties gives
     * null, otherwise whatever getMobileAndroidProperties returns is passed through, which may
     * itself be null.
     */
    public MobileAndroidProperties getProperties() {
        return mobileProperties!=null ? mobileProperties.getMobileAndroidProperties() : null;
    }

    public String getProvisionType() {
        return provisionType;
    }

    public boolean isAddUsersThroughApp() {
        return addUsersThroughApp;
    }

    public boolean isAdditionalInfoRequired() {
        return additionalInfoRequired;
    }

    public boolean isAllowAllUsers() {
        return allowAllUsers;
    }

    public boolean isAppAdminRequired() {
        return appAdminRequired;
    }

    public boolean isCanEditInactiveUsers() {
        return canEditInactiveUsers;
    }

    public boolean isCanTryOtherPaidPlans() {
        return canTryOtherPaidPlans;
    }

    public boolean isChangeOwner() {
        return changeOwner;
    }

    public boolean isCompanyName() {
        return companyName;
    }

    public boolean isConfirmPendingusersDirectly() {
        return confirmPendingusersDirectly;
    }

    public boolean isCustomUsedAccounts() {
        return customUsedAccounts;
    }

    /**
     * Gson reads the is_default key straight into the field, so the is-prefixed name of this
     * accessor and the setDefault name below play no part in deserialization.
     */
    public boolean isDefault() {
        return isDefault;
    }

    public boolean isDevelopment() {
        return development;
    }

    public boolean isDomainsFromIam() {
        return domainsFromIam;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isFreeUsersCountForUsedAccount() {
        return freeUsersCountForUsedAccount;
    }

    public boolean isLightUsersSupported() {
        return lightUsersSupported;
    }

    public boolean isMultipleAdminsAllowed() {
        return multipleAdminsAllowed;
    }

    public boolean isMultiplePortals() {
        return multiplePortals;
    }

    public boolean isNotebookDevelopment() {
        return notebookDevelopment;
    }

    public boolean isNotifyAssociateApp() {
        return notifyAssociateApp;
    }

    public boolean isOwnerZuidFromIam() {
        return ownerZuidFromIam;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public boolean isShowOnlyWhenAssociated() {
        return showOnlyWhenAssociated;
    }

    public boolean isSingleAppaccount() {
        return singleAppaccount;
    }

    public boolean isSingleUserAccount() {
        return singleUserAccount;
    }

    public boolean isSupportsServiceModerator() {
        return supportsServiceModerator;
    }

    public boolean isThirdPartyApp() {
        return isThirdPartyApp;
    }

    public boolean isUpdateUserRoleSupported() {
        return updateUserRoleSupported;
    }

    public void setAddUsersThroughApp(boolean addUsersThroughApp) {
        this.addUsersThroughApp = addUsersThroughApp;
    }

    public void setAdditionalInfoRequired(boolean additionalInfoRequired) {
        this.additionalInfoRequired = additionalInfoRequired;
    }

    public void setAllowAllUsers(boolean allowAllUsers) {
        this.allowAllUsers = allowAllUsers;
    }

    public void setAppAdminRequired(boolean appAdminRequired) {
        this.appAdminRequired = appAdminRequired;
    }

    public void setAppOrderBytype(Integer appOrderBytype) {
        this.appOrderBytype = appOrderBytype;
    }

    public void setAppType(Integer appType) {
        this.appType = appType;
    }

    public void setCanEditInactiveUsers(boolean canEditInactiveUsers) {
        this.canEditInactiveUsers = canEditInactiveUsers;
    }

    public void setCanTryOtherPaidPlans(boolean canTryOtherPaidPlans) {
        this.canTryOtherPaidPlans = canTryOtherPaidPlans;
    }

    public void setChangeOwner(boolean changeOwner) {
        this.changeOwner = changeOwner;
    }

    public void setCompanyName(boolean companyName) {
        this.companyName = companyName;
    }

    public void setConfirmPendingusersDirectly(boolean confirmPendingusersDirectly) {
        this.confirmPendingusersDirectly = confirmPendingusersDirectly;
    }

    public void setCustomUsedAccounts(boolean customUsedAccounts) {
        this.customUsedAccounts = customUsedAccounts;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setDevelopment(boolean development) {
        this.development = development;
    }

    public void setDomainsFromIam(boolean domainsFromIam) {
        this.domainsFromIam = domainsFromIam;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFreeUsersCountForUsedAccount(boolean freeUsersCountForUsedAccount) {
        this.freeUsersCountForUsedAccount = freeUsersCountForUsedAccount;
    }

    public void setLightUsersSupported(boolean lightUsersSupported) {
        this.lightUsersSupported = lightUsersSupported;
    }

    /**
     * Replacing the mobile properties changes what getBundleName and getProperties return; passing
     * null makes both return null.
     */
    public void setMobileProperties(MobileProperties mobileProperties) {
        this.mobileProperties = mobileProperties;
    }

    public void setMultipleAdminsAllowed(boolean multipleAdminsAllowed) {
        this.multipleAdminsAllowed = multipleAdminsAllowed;
    }

    public void setMultiplePortals(boolean multiplePortals) {
        this.multiplePortals = multiplePortals;
    }

    public void setNotebookDevelopment(boolean notebookDevelopment) {
        this.notebookDevelopment = notebookDevelopment;
    }

    public void setNotebook_uri(String notebook_uri) {
        this.notebook_uri = notebook_uri;
    }

    public void setNotifyAssociateApp(boolean notifyAssociateApp) {
        this.notifyAssociateApp = notifyAssociateApp;
    }

    public void setOrgType(Integer orgType) {
        this.orgType = orgType;
    }

    public void setOwnerZuidFromIam(boolean ownerZuidFromIam) {
        this.ownerZuidFromIam = ownerZuidFromIam;
    }

    public void setProvisionType(String provisionType) {
        this.provisionType = provisionType;
    }

    public void setPublic(boolean aPublic) {
        isPublic = aPublic;
    }

    public void setShowOnlyWhenAssociated(boolean showOnlyWhenAssociated) {
        this.showOnlyWhenAssociated = showOnlyWhenAssociated;
    }

    public void setSingleAppaccount(boolean singleAppaccount) {
        this.singleAppaccount = singleAppaccount;
    }

    public void setSingleUserAccount(boolean singleUserAccount) {
        this.singleUserAccount = singleUserAccount;
    }

    public void setSupportsServiceModerator(boolean supportsServiceModerator) {
        this.supportsServiceModerator = supportsServiceModerator;
    }

    public void setThirdPartyApp(boolean thirdPartyApp) {
        this.isThirdPartyApp = thirdPartyApp;
    }

    public void setUpdateUserRoleSupported(boolean updateUserRoleSupported) {
        this.updateUserRoleSupported = updateUserRoleSupported;
    }
}
