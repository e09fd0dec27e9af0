/*
 * Converts the admin module's model objects, lists of models and two enums to and from single
 * String values, so that Room can keep each one in one text column and rebuild it on read. Almost
 * every pair works the same way: a from-method writes the value as JSON with Gson, and a to-method
 * parses that JSON back into the same type. The two enum pairs store the constant's name instead
 * of JSON. Every method returns null for a null input, so a null column reads back as null rather
 * than as an empty object or list. The class has no fields and each call builds its own Gson, so
 * calls share no state and need no order.
 */
package com.zoho.welvevel.admin.database;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zoho.welvevel.admin.models.AdminUserResponse;
import com.zoho.welvevel.admin.models.AppAccountCommon;
import com.zoho.welvevel.admin.models.AppAccountDepartments;
import com.zoho.welvevel.admin.models.AppDepartment;
import com.zoho.welvevel.admin.models.AppExtraFields;
import com.zoho.welvevel.admin.models.AppFields;
import com.zoho.welvevel.admin.models.AppMember;
import com.zoho.welvevel.admin.models.AppMemberAccountDepartment;
import com.zoho.welvevel.admin.models.AppMemberPermission;
import com.zoho.welvevel.admin.models.AppMemberResponse;
import com.zoho.welvevel.admin.models.AppProfiles;
import com.zoho.welvevel.admin.models.AppRoles;
import com.zoho.welvevel.admin.models.AssignAppPermission;
import com.zoho.welvevel.admin.models.AssignAppSubmittedRequest;
import com.zoho.welvevel.admin.models.DepartmentHeadInfo;
import com.zoho.welvevel.admin.models.Domains;
import com.zoho.welvevel.admin.models.Email;
import com.zoho.welvevel.admin.models.EnrollmentPendingDevice;
import com.zoho.welvevel.admin.models.Group;
import com.zoho.welvevel.admin.models.GroupInfoResponse;
import com.zoho.welvevel.admin.models.GroupMember;
import com.zoho.welvevel.admin.models.MyApps;
import com.zoho.welvevel.admin.models.MyAppsTab;
import com.zoho.welvevel.admin.models.OrgDepartment;
import com.zoho.welvevel.admin.models.OrgDetailLocation;
import com.zoho.welvevel.admin.models.OrgStats;
import com.zoho.welvevel.admin.models.Owner;
import com.zoho.welvevel.admin.models.OwnerInfo;
import com.zoho.welvevel.admin.models.Portal;
import com.zoho.welvevel.admin.models.RoleParent;
import com.zoho.welvevel.admin.models.SigninSummary;
import com.zoho.welvevel.admin.models.SigninTrend;
import com.zoho.welvevel.admin.models.TfaSummary;
import com.zoho.welvevel.admin.models.UserAppAccount;
import com.zoho.welvevel.admin.models.UserDetail;
import com.zoho.welvevel.admin.models.UserGroup;
import com.zoho.welvevel.admin.models.UserHomeAppAccount;
import com.zoho.welvevel.admin.models.UserStats;
import com.zoho.welvevel.admin.models.response.ActiveDevice;
import com.zoho.welvevel.admin.models.response.AuthDomainPolicy;
import com.zoho.welvevel.admin.models.response.LightUserAddon;
import com.zoho.welvevel.admin.models.response.PersonalizeUserPermission;
import com.zoho.welvevel.admin.models.response.Service;
import com.zoho.welvevel.admin.models.response.UserPermissions;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Room chooses a converter by its parameter and return types, so a value round-trips only when a
 * from-method's parameter type matches the return type of a to-method. Four methods are static and
 * the rest are instance methods; Room calls static converters directly and creates an instance of
 * the class for the others.
 */
class DataConverter {
    /**
     * Writes one Domains as a JSON object. fromDomainsList below writes a list of them as a JSON
     * array, and the two column formats cannot be read by each other's to-method.
     */
    @TypeConverter
    public static String fromDomains(Domains countryLangObj) {
        Gson gson = new Gson();
        if (countryLangObj == null) {
            return null;
        }
        return gson.toJson(countryLangObj);
    }

    /**
     * Gson writes the list as a JSON array, using each element's runtime class. An empty list is
     * stored as [], which toServiceList reads back as an empty list, so an empty list and a null
     * column stay distinct.
     */
    @TypeConverter
    public static String fromServiceList(List<Service> optionValues) {
        if (optionValues == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.toJson(optionValues);
    }

    /**
     * The class literal is enough here because Domains is not generic. Text that is not valid JSON
     * makes Gson throw JsonSyntaxException, so the read fails rather than returning null.
     */
    @TypeConverter
    public static Domains toDomains(String countryLangObjString) {
        Gson gson = new Gson();
        if (countryLangObjString == null) {
            return null;
        }
        return gson.fromJson(countryLangObjString, Domains.class);
    }

    /**
     * The anonymous TypeToken subclass keeps List<Service>, with its element type, available at
     * runtime. With List.class alone Gson would not know the element type, and the entries would
     * come back as generic maps instead of Service objects.
     */
    @TypeConverter
    public static List<Service> toServiceList(String optionValuesString) {
        if (optionValuesString == null) {
            return null;
        }
        Gson gson = new Gson();
        // The trailing {} creates a subclass, and that subclass is what carries the generic type
        // to getType().
        Type type = new TypeToken<List<Service>>() {
        }.getType();
        return gson.fromJson(optionValuesString, type);
    }

    /**
     * The output is a JSON array that toActiveDevice reads back. Any MDMUser values held inside
     * the devices are written here as part of each device's JSON, not through fromUser.
     */
    @TypeConverter
    public String fromActiveDevices(List<ActiveDevice> defects) {
        if (defects == null) {
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<ActiveDevice>>() {
        }.getType();
        // Passing the explicit Type tells Gson the declared element type of the list instead of
        // leaving it to infer everything from the runtime class alone.
        String json = gson.toJson(defects, type);
        return json;
    }

    /**
     * A TypeToken for a non-generic class gives the same Type as AdminUserResponse.class, so this
     * is a plain object-to-JSON conversion. Nested objects are written recursively, and null
     * fields are left out of the JSON under Gson's default settings.
     */
    @TypeConverter
    public String fromAdminListResponse(AdminUserResponse admin) {
        if (admin == null) {
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<AdminUserResponse>() {
        }.getType();
        String json = gson.toJson(admin, type);
        return json;
    }

    /**
     * Writes List<AppAccountDepartments>. toAppAccountDepartment parses it with an identical
     * TypeToken, so if the element type changes, both methods have to change together.
     */
    @TypeConverter
    public String fromAppAccountDepartment(List<AppAccountDepartments> appAccountDepartment) {
        if (appAccountDepartment == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<AppAccountDepartments>>() {
        }.getType();
        String json = gson.toJson(appAccountDepartment, type);
        return json;
    }

    /**
     * Despite the similar name, this pair handles AppMemberAccountDepartment elements, not
     * AppAccountDepartments. Room tells the two lists apart only by their parameter types, so each
     * list type gets its own converter pair.
     */
    @TypeConverter
    public String fromAppAccountDepartmentList(List<AppMemberAccountDepartment> appMemberAccountDepartment) {
        if (appMemberAccountDepartment == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<AppMemberAccountDepartment>>() {
        }.getType();
        String json = gson.toJson(appMemberAccountDepartment, type);
        return json;
    }

    /**
     * Writes List<AppFields> as a JSON array, which toAppFields reads back.
     */
    @TypeConverter
    public String fromAppFields(List<AppFields> appFields) {
        if (appFields == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<AppFields>>() {
        }.getType();
        String json = gson.toJson(appFields, type);
        return json;
    }

    /**
     * Read back by toAppMembersList. A list with no members is stored as [] and read back as an
     * empty list, not as null.
     */
    @TypeConverter
    public String fromAppMemberList(List<AppMember> appMembers) {
        if (appMembers == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<AppMember>>() {
        }.getType();
        String json = gson.toJson(appMembers, type);
        return json;
    }

    /**
     * Uses toJson without a Type, so Gson serializes by the argument's runtime class. If the
     * argument is a subclass instance, its extra fields are written, but toAppMemberPermission
     * rebuilds only an AppMemberPermission and ignores keys that class does not declare.
     */
    @TypeConverter
    public String fromAppMemberPermission(AppMemberPermission appMemberPermission) {
        if (appMemberPermission == null) {
            return null;
        }

        Gson gson = new Gson();
        String json = gson.toJson(appMemberPermission);
        return json;
    }

    /**
     * Counterpart of toAppMemberResponse. Both sides use the same non-generic TypeToken.
     */
    @TypeConverter
    public String fromAppMemberResponse(AppMemberResponse appMemberResponse) {
        if (appMemberResponse == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<AppMemberResponse>() {
        }.getType();
        String json = gson.toJson(appMemberResponse, type);
        return json;
    }

    /**
     * Stores the enum constant's name as plain text rather than as JSON: a constant declared as X
     * is stored as X, without quotes. toAppStatus turns it back with valueOf, so renaming or
     * removing a constant leaves older rows holding a name that can no longer be resolved.
     */
    @TypeConverter
    public String fromAppStaus(MyApps.AppStatus appStatus) {
        if (appStatus == null) {
            return null;
        }

        String json = appStatus.name();
        return json;
    }

    /**
     * Uses the same name-based storage as fromAppStaus. An AppType constant's declared name is the
     * stored value, and toAppType depends on it.
     */
    @TypeConverter
    public String fromAppType(AppAccountCommon.AppType appType) {
        if (appType == null) {
            return null;
        }

        String json = appType.name();
        return json;
    }

    /**
     * Writes AssignAppPermission as one JSON object. toAssignAppPermission reads it back with the
     * same TypeToken.
     */
    @TypeConverter
    public String fromAssignAppPermission(AssignAppPermission assignAppPermission) {
        if (assignAppPermission == null) {
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<AssignAppPermission>() {
        }.getType();
        String json = gson.toJson(assignAppPermission, type);
        return json;
    }

    /**
     * Counterpart of toAssignAppSubmittedRequest. The from-side and to-side Types are identical,
     * which keeps the JSON shape symmetric.
     */
    @TypeConverter
    public String fromAssignAppSubmittedRequest(AssignAppSubmittedRequest assignAppSubmittedRequest) {
        if (assignAppSubmittedRequest == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<AssignAppSubmittedRequest>() {
        }.getType();
        String json = gson.toJson(assignAppSubmittedRequest, type);
        return json;

    }

    /**
     * Writes the list with the untyped toJson, so Gson inspects the list's runtime class and each
     * element's class. The element type is supplied only on the reading side, in
     * toAuthDomainPolicy.
     */
    @TypeConverter
    public String fromAuthDomainPolicy(List<AuthDomainPolicy> authDomainPolicy) {
        if (authDomainPolicy == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.toJson(authDomainPolicy);
    }

    /**
     * A list of plain strings becomes a JSON array of strings: a list holding a and b is stored as
     * ["a","b"], with the brackets and quotes as part of the text. Gson escapes quotes inside the
     * strings, so the array stays parseable.
     */
    @TypeConverter
    public String fromConfiguredList(List<String> departments) {
        if (departments == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<String>>() {
        }.getType();
        String json = gson.toJson(departments, type);
        return json;
    }

    /**
     * Untyped toJson on a non-generic object. toDepartmentHeadInfo reads it back with
     * DepartmentHeadInfo.class.
     */
    @TypeConverter
    public String fromDepartmentHeadInfo(DepartmentHeadInfo users) {
        if (users == null) {
            return null;
        }

        Gson gson = new Gson();
        String json = gson.toJson(users);
        return json;
    }

    /**
     * Writes List<AppDepartment>, which toDepartments reads back with the same TypeToken.
     */
    @TypeConverter
    public String fromDepartments(List<AppDepartment> departments) {
        if (departments == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<AppDepartment>>() {
        }.getType();
        String json = gson.toJson(departments, type);
        return json;
    }

    /**
     * Writes a JSON array of Domains, unlike the static fromDomains, which writes a single object.
     * The column's declared type decides which of the two pairs Room applies.
     */
    @TypeConverter
    public String fromDomainsList(List<Domains> domains) {
        if (domains == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<Domains>>() {
        }.getType();
        String json = gson.toJson(domains, type);
        return json;
    }

    /**
     * Writes List<Email> as a JSON array, which toEmailList reads back.
     */
    @TypeConverter
    public String fromEmailList(List<Email> emails) {
        if (emails == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<Email>>() {
        }.getType();
        String json = gson.toJson(emails, type);
        return json;
    }

    /**
     * Writes one EnrollmentPendingDevice as a JSON object, using a non-generic TypeToken.
     */
    @TypeConverter
    public String fromEnrollmentPendingDevice(EnrollmentPendingDevice enrollmentPendingDevice) {
        if (enrollmentPendingDevice == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<EnrollmentPendingDevice>() {
        }.getType();
        String json = gson.toJson(enrollmentPendingDevice, type);
        return json;
    }

    /**
     * Writes List<AppExtraFields>, which toExtraFields reads back.
     */
    @TypeConverter
    public String fromExtraFields(List<AppExtraFields> appExtraFields) {
        if (appExtraFields == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<AppExtraFields>>() {
        }.getType();
        String json = gson.toJson(appExtraFields, type);
        return json;
    }

    /**
     * Writes a Group through its runtime class. toGroup parses the result with Group.class.
     */
    @TypeConverter
    public String fromGroup(Group group) {
        if (group == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.toJson(group);
    }

    /**
     * Counterpart of toGroupInfoResponse. The method names differ, but Room pairs them by their
     * types, GroupInfoResponse and String.
     */
    @TypeConverter
    public String fromGroupDetailResponse(GroupInfoResponse groupDetailResponse) {
        if (groupDetailResponse == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<GroupInfoResponse>() {
        }.getType();
        String json = gson.toJson(groupDetailResponse, type);
        return json;
    }

    /**
     * Writes List<GroupMember>, which toGroupMemberFields reads back.
     */
    @TypeConverter
    public String fromGroupMemberFields(List<GroupMember> groupMemberFields) {
        if (groupMemberFields == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<GroupMember>>() {
        }.getType();
        String json = gson.toJson(groupMemberFields, type);
        return json;
    }

    /**
     * Untyped serialization of the addon list. The element class is restored only because
     * toLightUserAddonsList parses with an explicit List<LightUserAddon> type.
     */
    @TypeConverter
    public String fromLightUserAddonsList(List<LightUserAddon> addons) {
        if (addons == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.toJson(addons);
    }

    /**
     * Writes List<MyApps> as a JSON array, which toMyApps reads back with the matching TypeToken.
     */
    @TypeConverter
    public String fromMyApps(List<MyApps> myApps) {
        if (myApps == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<MyApps>>() {
        }.getType();
        String json = gson.toJson(myApps, type);
        return json;
    }

    /**
     * Writes List<MyAppsTab>, which toMyAppsTab reads back.
     */
    @TypeConverter
    public String fromMyAppsTab(List<MyAppsTab> myAppsTab) {
        if (myAppsTab == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<MyAppsTab>>() {
        }.getType();
        String json = gson.toJson(myAppsTab, type);
        return json;
    }

    /**
     * Writes List<OrgDepartment>, which toOrgDepartments reads back.
     */
    @TypeConverter
    public String fromOrgDepartments(List<OrgDepartment> orgDepartments) {
        if (orgDepartments == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<OrgDepartment>>() {
        }.getType();
        String json = gson.toJson(orgDepartments, type);
        return json;
    }

    /**
     * Writes List<OrgDetailLocation>, which toOrgDetailLocationList reads back.
     */
    @TypeConverter
    public String fromOrgDetailLocationList(List<OrgDetailLocation> locations) {
        if (locations == null) {
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<OrgDetailLocation>>() {
        }.getType();
        String json = gson.toJson(locations, type);
        return json;
    }

    /**
     * Serializes through the runtime class. toOrgStats parses the result with OrgStats.class.
     */
    @TypeConverter
    public String fromOrgStats(OrgStats orgStats) {
        if (orgStats == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.toJson(orgStats);
    }

    /**
     * Writes Owner as a JSON object, which toOwner reads back.
     */
    @TypeConverter
    public String fromOwner(Owner owner) {
        if (owner == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<Owner>() {
        }.getType();
        String json = gson.toJson(owner, type);
        return json;
    }

    /**
     * Counterpart of toOwnerInfoString, which despite its name returns an OwnerInfo object, not a
     * String.
     */
    @TypeConverter
    public String fromOwnerInfo(OwnerInfo ownerInfo) {
        if (ownerInfo == null) {
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<OwnerInfo>() {
        }.getType();
        return gson.toJson(ownerInfo, type);
    }

    /**
     * Serializes with RoleParent.class as the declared type. toParent reads the result back with
     * the same class.
     */
    @TypeConverter
    public String fromParent(RoleParent parent) {
        if (parent == null) {
            return null;
        }

        Gson gson = new Gson();
        return gson.toJson(parent, RoleParent.class);
    }

    /**
     * Untyped serialization. toPersoanlizeUserPermission reads the result back with a TypeToken
     * for the same class.
     */
    @TypeConverter
    public String fromPersonlizeUserPermission(PersonalizeUserPermission permissions) {
        if (permissions == null) {
            return null;
        }

        Gson gson = new Gson();
        String json = gson.toJson(permissions);
        return json;
    }

    /**
     * Writes Portal as a JSON object, which toPortal reads back.
     */
    @TypeConverter
    public String fromPortal(Portal portal) {
        if (portal == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<Portal>() {
        }.getType();
        String json = gson.toJson(portal, type);
        return json;
    }

    /**
     * Writes List<AppProfiles>, which toProfiles reads back.
     */
    @TypeConverter
    public String fromProfiles(List<AppProfiles> profiles) {
        if (profiles == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<AppProfiles>>() {
        }.getType();
        String json = gson.toJson(profiles, type);
        return json;
    }

    /**
     * Writes List<AppRoles>, which toRoles reads back.
     */
    @TypeConverter
    public String fromRoles(List<AppRoles> roles) {
        if (roles == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<AppRoles>>() {
        }.getType();
        String json = gson.toJson(roles, type);
        return json;
    }

    /**
     * Writes SigninSummary, which toSignInSummary reads back.
     */
    @TypeConverter
    public String fromSignInSummary(SigninSummary signinSummary) {
        if (signinSummary == null) {
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<SigninSummary>() {
        }.getType();
        return gson.toJson(signinSummary, type);
    }

    /**
     * Writes List<SigninTrend>. A list with no trends is stored as [] and read back by
     * toSignInTrendsList as an empty list.
     */
    @TypeConverter
    public String fromSignInTrendsList(List<SigninTrend> trends) {
        if (trends == null) {
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<SigninTrend>>() {
        }.getType();
        return gson.toJson(trends, type);
    }

    /**
     * Untyped serialization. toTFASummary reads the result back with TfaSummary.class.
     */
    @TypeConverter
    public String fromTFASummary(TfaSummary tfaSummary) {
        if (tfaSummary == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.toJson(tfaSummary);
    }

    /**
     * Room applies this only where a column's own type is ActiveDevice.MDMUser. Users nested
     * inside ActiveDevice objects travel inside the JSON written by fromActiveDevices.
     */
    @TypeConverter
    public String fromUser(ActiveDevice.MDMUser mdmUser) {
        if (mdmUser == null) {
            return null;
        }

        Gson gson = new Gson();
        String json = gson.toJson(mdmUser);
        return json;
    }

    /**
     * Builds the TypeToken inline, which has the same effect as the separate Type variable used in
     * the other list converters.
     */
    @TypeConverter
    public String fromUserAppAccount(List<UserAppAccount> userAppAccounts) {
        if (userAppAccounts == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.toJson(userAppAccounts, new TypeToken<List<UserAppAccount>>() {
        }.getType());
    }

    /**
     * Writes with UserDetail.class. toUserDetail reads the result back with the same class
     * literal.
     */
    @TypeConverter
    public String fromUserDetail(UserDetail userDetail) {
        if (userDetail == null) {
            return null;
        }

        Gson gson = new Gson();
        return gson.toJson(userDetail, UserDetail.class);
    }

    /**
     * Writes List<UserGroup>, which toUserGroup reads back.
     */
    @TypeConverter
    public String fromUserGroup(List<UserGroup> userGroup) {
        if (userGroup == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<UserGroup>>() {
        }.getType();
        String json = gson.toJson(userGroup, type);
        return json;
    }

    /**
     * Writes List<UserHomeAppAccount>. This pair is separate from the UserAppAccount pair because
     * the element types differ.
     */
    @TypeConverter
    public String fromUserHomeAppAccount(List<UserHomeAppAccount> userAppAccounts) {
        if (userAppAccounts == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<UserHomeAppAccount>>() {
        }.getType();
        String json = gson.toJson(userAppAccounts, type);
        return json;
    }

    /**
     * Untyped serialization of UserPermissions, which toUserPermission reads back.
     */
    @TypeConverter
    public String fromUserPermission(UserPermissions user) {
        if (user == null) {
            return null;
        }

        Gson gson = new Gson();
        String json = gson.toJson(user);
        return json;
    }

    /**
     * Untyped serialization. toUserStats reads the result back with UserStats.class.
     */
    @TypeConverter
    public String fromUserStats(UserStats userStats) {
        if (userStats == null) {
            return null;
        }

        Gson gson = new Gson();
        String json = gson.toJson(userStats);
        return json;
    }

    /**
     * The List<ActiveDevice> TypeToken is what makes each element an ActiveDevice. Stored [] gives
     * an empty list, and malformed text throws JsonSyntaxException.
     */
    @TypeConverter
    public List<ActiveDevice> toActiveDevice(String activeDevicesString) {
        if (activeDevicesString == null) {
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<ActiveDevice>>() {
        }.getType();
        List<ActiveDevice> activeDevicesList = gson.fromJson(activeDevicesString, type);
        return activeDevicesList;
    }

    /**
     * Keys in the JSON that AdminUserResponse does not declare are ignored. Declared fields with
     * no key in the JSON are not set from the JSON.
     */
    @TypeConverter
    public AdminUserResponse toAdminListResponse(String adminListResponseString) {
        if (adminListResponseString == null) {
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<AdminUserResponse>() {
        }.getType();
        AdminUserResponse adminListResponse = gson.fromJson(adminListResponseString, type);

        return adminListResponse;
    }

    /**
     * Reverses fromAppAccountDepartment, using the identical TypeToken.
     */
    @TypeConverter
    public List<AppAccountDepartments> toAppAccountDepartment(String appAccountDepartmentse) {
        if (appAccountDepartmentse == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<AppAccountDepartments>>() {
        }.getType();
        List<AppAccountDepartments> departments = gson.fromJson(appAccountDepartmentse, type);

        return departments;
    }

    /**
     * Reverses fromAppAccountDepartmentList and yields AppMemberAccountDepartment elements.
     */
    @TypeConverter
    public List<AppMemberAccountDepartment> toAppAccountDepartmentList(String appMemberAccountDepartmente) {
        if (appMemberAccountDepartmente == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<AppMemberAccountDepartment>>() {
        }.getType();
        List<AppMemberAccountDepartment> departments = gson.fromJson(appMemberAccountDepartmente, type);

        return departments;
    }

    /**
     * Reverses fromAppFields.
     */
    @TypeConverter
    public List<AppFields> toAppFields(String appField) {
        if (appField == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<AppFields>>() {
        }.getType();
        List<AppFields> appFields = gson.fromJson(appField, type);
        return appFields;
    }

    /**
     * Reads back what fromAppMemberPermission wrote. The result is always built as
     * AppMemberPermission, whatever runtime class was written.
     */
    @TypeConverter
    public AppMemberPermission toAppMemberPermission(String appMemberPermissione) {
        if (appMemberPermissione == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<AppMemberPermission>() {
        }.getType();
        AppMemberPermission appMemberPermission = gson.fromJson(appMemberPermissione, type);
        return appMemberPermission;
    }

    /**
     * Reverses fromAppMemberResponse.
     */
    @TypeConverter
    public AppMemberResponse toAppMemberResponse(String appMemberResponse) {
        if (appMemberResponse == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<AppMemberResponse>() {
        }.getType();
        AppMemberResponse response = gson.fromJson(appMemberResponse, type);

        return response;
    }

    /**
     * Reverses fromAppMemberList.
     */
    @TypeConverter
    public List<AppMember> toAppMembersList(String appMembere) {
        if (appMembere == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<AppMember>>() {
        }.getType();
        List<AppMember> appMemberList = gson.fromJson(appMembere, type);
        return appMemberList;
    }

    /**
     * valueOf matches exactly and is case-sensitive. A stored name that matches no AppStatus
     * constant, including one that differs only in case, throws IllegalArgumentException instead
     * of returning null.
     */
    @TypeConverter
    public MyApps.AppStatus toAppStatus(String appStatusString) {
        if (appStatusString == null) {
            return null;
        }
        MyApps.AppStatus statusList = MyApps.AppStatus.valueOf(appStatusString);
        return statusList;
    }

    /**
     * Follows the same valueOf rule as toAppStatus, applied to AppType names written by
     * fromAppType.
     */
    @TypeConverter
    public AppAccountCommon.AppType toAppType(String appTypeString) {
        if (appTypeString == null) {
            return null;
        }
        AppAccountCommon.AppType type = AppAccountCommon.AppType.valueOf(appTypeString);
        return type;
    }

    /**
     * Reverses fromAssignAppPermission.
     */
    @TypeConverter
    public AssignAppPermission toAssignAppPermission(String assignAppP) {
        if (assignAppP == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<AssignAppPermission>() {
        }.getType();
        AssignAppPermission assignAppPermissions = gson.fromJson(assignAppP, type);
        return assignAppPermissions;
    }

    /**
     * Reverses fromAssignAppSubmittedRequest.
     */
    @TypeConverter
    public AssignAppSubmittedRequest toAssignAppSubmittedRequest(String assignAppS) {
        if (assignAppS == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<AssignAppSubmittedRequest>() {
        }.getType();
        AssignAppSubmittedRequest assignAppSubmittedRequest = gson.fromJson(assignAppS, type);
        return assignAppSubmittedRequest;
    }

    /**
     * Supplies the List<AuthDomainPolicy> type that fromAuthDomainPolicy leaves out, so the
     * elements come back as AuthDomainPolicy objects.
     */
    @TypeConverter
    public List<AuthDomainPolicy> toAuthDomainPolicy(String authDomain) {
        if (authDomain == null) {
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<AuthDomainPolicy>>() {
        }.getType();
        return gson.fromJson(authDomain, type);
    }

    /**
     * Turns a stored string array back into List<String>: ["a","b"] gives a two-element list, and
     * a JSON null entry stays a null element.
     */
    @TypeConverter
    public List<String> toConfiguredList(String departments) {
        if (departments == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<String>>() {
        }.getType();
        List<String> configDe = gson.fromJson(departments, type);
        return configDe;
    }

    /**
     * The class literal is enough because DepartmentHeadInfo is not generic.
     */
    @TypeConverter
    public DepartmentHeadInfo toDepartmentHeadInfo(String dept) {
        if (dept == null) {
            return null;
        }

        Gson gson = new Gson();
        DepartmentHeadInfo headInfo = gson.fromJson(dept, DepartmentHeadInfo.class);
        return headInfo;
    }

    /**
     * Reverses fromDepartments.
     */
    @TypeConverter
    public List<AppDepartment> toDepartments(String departments) {
        if (departments == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<AppDepartment>>() {
        }.getType();
        List<AppDepartment> departmentList = gson.fromJson(departments, type);

        return departmentList;
    }

    /**
     * Expects the JSON array written by fromDomainsList. The single-object form written by
     * fromDomains does not parse as a list.
     */
    @TypeConverter
    public List<Domains> toDomainsList(String domain) {
        if (domain == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<Domains>>() {
        }.getType();
        List<Domains> domainlist = gson.fromJson(domain, type);
        return domainlist;
    }

    @TypeConverter
    public List<Email> toEmailList(String list) {
        if (list == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<Email>>() {
        }.getType();
        List<Email> emailList = gson.fromJson(list, type);

        return emailList;
    }

    @TypeConverter
    public List<EnrollmentPendingDevice> toEnrollmentPendingDevice(String enrollmentPendingDevice) {
        if (enrollmentPendingDevice == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<EnrollmentPendingDevice>>() {
        }.getType();
        List<EnrollmentPendingDevice> pendingDeviceList = gson.fromJson(enrollmentPendingDevice, type);

        return pendingDeviceList;
    }

    /**
     * Reverses fromExtraFields.
     */
    @TypeConverter
    public List<AppExtraFields> toExtraFields(String appExtraFields) {
        if (appExtraFields == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<AppExtraFields>>() {
        }.getType();
        List<AppExtraFields> extraFieldsList = gson.fromJson(appExtraFields, type);
        return extraFieldsList;
    }

    /**
     * Reverses fromGroup, using Group.class.
     */
    @TypeConverter
    public Group toGroup(String groupObjString) {
        if (groupObjString == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(groupObjString, Group.class);
    }

    /**
     * Reverses fromGroupDetailResponse.
     */
    @TypeConverter
    public GroupInfoResponse toGroupInfoResponse(String groupDetail) {
        if (groupDetail == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<GroupInfoResponse>() {
        }.getType();
        GroupInfoResponse response = gson.fromJson(groupDetail, type);

        return response;
    }

    /**
     * Reverses fromGroupMemberFields.
     */
    @TypeConverter
    public List<GroupMember> toGroupMemberFields(String groupMemberField) {
        if (groupMemberField == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<GroupMember>>() {
        }.getType();
        List<GroupMember> groupMemberList = gson.fromJson(groupMemberField, type);
        return groupMemberList;
    }

    /**
     * The explicit List<LightUserAddon> type restores the element class that the untyped write in
     * fromLightUserAddonsList did not record.
     */
    @TypeConverter
    public List<LightUserAddon> toLightUserAddonsList(String lightUserString) {
        if (lightUserString == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<LightUserAddon>>() {
        }.getType();
        List<LightUserAddon> addons = gson.fromJson(lightUserString, type);

        return addons;
    }

    /**
     * Reverses fromMyApps.
     */
    @TypeConverter
    public List<MyApps> toMyApps(String myApps) {
        if (myApps == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<MyApps>>() {
        }.getType();
        List<MyApps> myAppsList = gson.fromJson(myApps, type);
        return myAppsList;
    }

    /**
     * Reverses fromMyAppsTab.
     */
    @TypeConverter
    public List<MyAppsTab> toMyAppsTab(String myAppsTab) {
        if (myAppsTab == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<MyAppsTab>>() {
        }.getType();
        List<MyAppsTab> myAppsTabList = gson.fromJson(myAppsTab, type);
        return myAppsTabList;
    }

    /**
     * Reverses fromOrgDepartments.
     */
    @TypeConverter
    public List<OrgDepartment> toOrgDepartments(String orgDepartments) {
        if (orgDepartments == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<OrgDepartment>>() {
        }.getType();
        List<OrgDepartment> departmentList = gson.fromJson(orgDepartments, type);
        return departmentList;
    }

    /**
     * Reverses fromOrgDetailLocationList.
     */
    @TypeConverter
    public List<OrgDetailLocation> toOrgDetailLocationList(String locationString) {
        if (locationString == null) {
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<OrgDetailLocation>>() {
        }.getType();
        List<OrgDetailLocation> locationList = gson.fromJson(locationString, type);
        return locationList;
    }

    /**
     * Parses with OrgStats.class, matching the runtime-class write in fromOrgStats.
     */
    @TypeConverter
    public OrgStats toOrgStats(String orgStatsString) {
        if (orgStatsString == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(orgStatsString, OrgStats.class);
    }

    /**
     * Reverses fromOwner.
     */
    @TypeConverter
    public Owner toOwner(String ownerString) {
        if (ownerString == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<Owner>() {
        }.getType();
        Owner owner = gson.fromJson(ownerString, type);

        return owner;
    }

    /**
     * Despite its name, returns the parsed OwnerInfo object that fromOwnerInfo wrote.
     */
    @TypeConverter
    public OwnerInfo toOwnerInfoString(String ownerInfoString) {
        if (ownerInfoString == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<OwnerInfo>() {
        }.getType();
        OwnerInfo ownerInfo = gson.fromJson(ownerInfoString, type);

        return ownerInfo;

    }

    /**
     * Reverses fromParent, using the same RoleParent.class.
     */
    @TypeConverter
    public RoleParent toParent(String parentString) {
        if (parentString == null) {
            return null;
        }

        Gson gson = new Gson();

        return gson.fromJson(parentString, RoleParent.class);
    }

    /**
     * Reads back what fromPersonlizeUserPermission wrote. Its TypeToken is equivalent to
     * PersonalizeUserPermission.class.
     */
    @TypeConverter
    public PersonalizeUserPermission toPersoanlizeUserPermission(String personalizer) {
        if (personalizer == null) {
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<PersonalizeUserPermission>() {
        }.getType();
        PersonalizeUserPermission userPermissions = gson.fromJson(personalizer, type);

        return userPermissions;
    }

    /**
     * Reverses fromPortal.
     */
    @TypeConverter
    public Portal toPortal(String portalString) {
        if (portalString == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<Portal>() {
        }.getType();
        Portal portal = gson.fromJson(portalString, type);

        return portal;
    }

    /**
     * Reverses fromProfiles.
     */
    @TypeConverter
    public List<AppProfiles> toProfiles(String profiles) {
        if (profiles == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<AppProfiles>>() {
        }.getType();
        List<AppProfiles> profileList = gson.fromJson(profiles, type);

        return profileList;
    }

    /**
     * Reverses fromRoles.
     */
    @TypeConverter
    public List<AppRoles> toRoles(String roles) {
        if (roles == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<AppRoles>>() {
        }.getType();
        List<AppRoles> roleslist = gson.fromJson(roles, type);

        return roleslist;
    }

    /**
     * Reverses fromSignInSummary.
     */
    @TypeConverter
    public SigninSummary toSignInSummary(String signinSummaryString) {
        if (signinSummaryString == null) {
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<SigninSummary>() {
        }.getType();
        return gson.fromJson(signinSummaryString, type);
    }

    /**
     * Reverses fromSignInTrendsList.
     */
    @TypeConverter
    public List<SigninTrend> toSignInTrendsList(String trendsString) {
        if (trendsString == null) {
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<SigninTrend>>() {
        }.getType();
        return gson.fromJson(trendsString, type);
    }

    /**
     * Reverses fromTFASummary.
     */
    @TypeConverter
    public TfaSummary toTFASummary(String tfaSummaryString) {
        if (tfaSummaryString == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(tfaSummaryString, TfaSummary.class);
    }

    /**
     * Parses a standalone MDMUser written by fromUser, using the nested class's literal.
     */
    @TypeConverter
    public ActiveDevice.MDMUser toUser(String mdmUsers) {
        if (mdmUsers == null) {
            return null;
        }

        Gson gson = new Gson();
        ActiveDevice.MDMUser users = gson.fromJson(mdmUsers, ActiveDevice.MDMUser.class);
        return users;
    }

    /**
     * Reverses fromUserAppAccount with an inline TypeToken.
     */
    @TypeConverter
    public List<UserAppAccount> toUserAppAccounts(String userAppAccounts) {
        if (userAppAccounts == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(userAppAccounts, new TypeToken<List<UserAppAccount>>() {
        }.getType());
    }

    /**
     * Reverses fromUserDetail with the same class literal.
     */
    @TypeConverter
    public UserDetail toUserDetail(String userDetail) {
        if (userDetail == null) {
            return null;
        }

        Gson gson = new Gson();
        return gson.fromJson(userDetail, UserDetail.class);
    }

    /**
     * Reverses fromUserGroup.
     */
    @TypeConverter
    public List<UserGroup> toUserGroup(String userGroup) {
        if (userGroup == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<UserGroup>>() {
        }.getType();
        List<UserGroup> user = gson.fromJson(userGroup, type);

        return user;
    }

    /**
     * Reverses fromUserHomeAppAccount.
     */
    @TypeConverter
    public List<UserHomeAppAccount> toUserHomeAppAccounts(String userAppAccounts) {
        if (userAppAccounts == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<List<UserHomeAppAccount>>() {
        }.getType();
        List<UserHomeAppAccount> appAccountList = gson.fromJson(userAppAccounts, type);
        return appAccountList;
    }

    /**
     * The TypeToken here is equivalent to UserPermissions.class, since the type is not generic.
     */
    @TypeConverter
    public UserPermissions toUserPermission(String user) {
        if (user == null) {
            return null;
        }

        Gson gson = new Gson();
        Type type = new TypeToken<UserPermissions>() {
        }.getType();
        UserPermissions users = gson.fromJson(user, type);
        return users;
    }

    /**
     * Reverses fromUserStats, using UserStats.class.
     */
    @TypeConverter
    public UserStats toUserStats(String userStatsString) {
        if (userStatsString == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(userStatsString, UserStats.class);
    }
}
