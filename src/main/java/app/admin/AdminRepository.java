package app.admin;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zoho.onelib.admin.database.ZohoOneDBHandler;
import com.zoho.onelib.admin.listener.HeaderCallback;
import com.zoho.onelib.admin.listener.ResponseListener;
import com.zoho.onelib.admin.listener.Sync;
import com.zoho.onelib.admin.listener.SyncDepartment;
import com.zoho.onelib.admin.listener.SyncListener;
import com.zoho.onelib.admin.listener.response.DepartmentAppAccountListener;
import com.zoho.onelib.admin.listener.response.DeviceDetailResponseListener;
import com.zoho.onelib.admin.listener.response.MDMDeviceResponseListener;
import com.zoho.onelib.admin.listener.response.MDMEnrollmentDeviceResponseListener;
import com.zoho.onelib.admin.listener.response.MyAppsResponseListener;
import com.zoho.onelib.admin.listener.response.UserResponseListener;
import com.zoho.onelib.admin.models.AppAccount;
import com.zoho.onelib.admin.models.CustomFields;
import com.zoho.onelib.admin.models.DepartmentRoleProfileResponse;
import com.zoho.onelib.admin.models.MyAppsTab;
import com.zoho.onelib.admin.models.OrgsDetail;
import com.zoho.onelib.admin.models.OrgsResponse;
import com.zoho.onelib.admin.models.UpdateOrgNameRequest;
import com.zoho.onelib.admin.models.UserAppAccount;
import com.zoho.onelib.admin.models.UserDetailTable;
import com.zoho.onelib.admin.models.UserHomeAppAccount;
import com.zoho.onelib.admin.models.response.CustomFieldsResponse;
import com.zoho.onelib.admin.rest.ApiInterface;
import com.zoho.onelib.admin.utils.CrashReporting;
import com.zoho.onelib.admin.utils.Util;

import app.util3.PreferenceStore;
import net.ApiCallback;
import net.RetrofitClient;
import exceptions.RequestException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Process-wide entry point for admin REST calls and local database access. Each network method
 * first obtains auth headers through Util.fetchAuthHeaders. It then builds an ApiInterface for
 * Util.getBaseUrl, and most calls address the org stored under "org_id" in PreferenceStore.
 */
public class AdminRepository {

    private static AdminRepository instance = null;


    /**
     * Lazily created singleton. synchronized so that concurrent first calls share one instance.
     */
    public static synchronized AdminRepository getInstance() {
        if (instance == null) {
            instance = new AdminRepository();
        }
        return instance;
    }

    public void convertToOrg2(final Context context, final String userId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onSuccess(HashMap headers) {
                    try {
                        String baseUrl = Util.getBaseUrl(context);
                        ApiInterface retrofit= RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
                        Call<JsonObject> call=retrofit.convertToOrg(PreferenceStore.getString(context, "org_id"), userId);
                        call.enqueue(new ApiCallback(context));
                    } catch (RequestException e) {
                        Util.reportError(e);
                    }

            }

            @Override
            public void onError(String message) {
                Util.reportMessage(message);
            }
        });

    }


    public void convertToRegularUser2(final Context context, final String userId) {
        // Unlike convertToOrg2, build errors are not caught here and leave onSuccess. A header
        // failure is dropped without any report.
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onSuccess(HashMap headers) throws RequestException {
                String baseUrl = Util.getBaseUrl(context);
                ApiInterface retrofit= RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
                Call<JsonObject> call=retrofit.convertToRegularUser(PreferenceStore.getString(context, "org_id"), userId);
                call.enqueue(new ApiCallback(context));
            }

            @Override
            public void onError(String message) {

            }
        });

    }

    public void convertToLightUser2(final Context context, final String userId) {
        // Behaves like convertToRegularUser2: uncaught build errors and a silent header failure.
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onSuccess(HashMap headers) throws RequestException {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface retrofit= RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
                    Call<JsonObject> call=retrofit.convertToLightUser(PreferenceStore.getString(context, "org_id"), userId);
                    call.enqueue(new ApiCallback(context));
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    public void clearAll(Context context) {
        // Steps run in order: preferences, then the database through deleteAll2, then shortcuts,
        // then the app-lock file.
        PreferenceStore.clear(context);
        deleteAll2(context);
        // ShortcutManager exists only from API 25. Pinned shortcuts cannot be removed by the app,
        // only disabled, so they are disabled while dynamic shortcuts are removed.
        if (Build.VERSION.SDK_INT >= 25) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            // Only pinned shortcuts are listed here; the dynamic ones are handled by
            // removeAllDynamicShortcuts below.
            List<ShortcutInfo> shortcuts = shortcutManager.getPinnedShortcuts();
            //To disable shortcuts
            shortcutManager.disableShortcuts(getShortcutIds(shortcuts));
            shortcutManager.removeAllDynamicShortcuts();
        }
        clearAppLockPrefs(context);
    }



    private List getShortcutIds(List<ShortcutInfo> shortcuts) {
        List<String> shortcutIds = new ArrayList<>();
        // An empty shortcut list gives an empty id list.
        for (ShortcutInfo shortcut : shortcuts) {
            if (Build.VERSION.SDK_INT >= 25) {
                shortcutIds.add(shortcut.getId());
            }
        }
        return shortcutIds;
    }

    private void clearAppLockPrefs(Context context) {
        SharedPreferences perf = context.getSharedPreferences("com.zoho.accounts.applock.prefs", Context.MODE_PRIVATE);
        // apply() writes asynchronously, so the cleared file may not be on disk yet when clearAll
        // returns.
        perf.edit().clear().apply();
    }

    public void fetchOrgStats(final Context context) {

        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onSuccess(HashMap headers) {

                try {
                    String baseUrl = Util.getBaseUrl(context);
                    Map<String, String> options = Util.createEmptyMap();
                    List<String> list = new ArrayList<>();
                    list.add("org_stats");
                    list.add("user_stats");
                    // Both stat groups go out together as the single include option.
                    options.put("include", Util.joinWithComma(list));
                    ApiInterface retrofit = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
                    Call<JsonObject> call = retrofit.getOrgStats(PreferenceStore.getString(context, "org_id"),options);
                    call.enqueue(new ApiCallback(context));
                } catch (RequestException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.reportMessage(message);
            }
        });
    }

    public void fetchUserInfo(final Context context, final String userId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onSuccess(HashMap headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface retrofit1 = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
                    Map<String, String> options = Util.createEmptyMap();
                    List<String> list = new ArrayList<>();
                    list.add("emails");
                    list.add("address");
                    list.add("mailsettings");
                    list.add("user.extendedinfo");
                    list.add("user.departmentinfo");
                    list.add("custom_fields");
                    list.add("user.location");
                    list.add("accountproperties");
                    // All listed sections go out together as the single include option.
                    options.put("include", Util.joinWithComma(list));
                    Call<JsonObject> call = retrofit1.getUserInfo(PreferenceStore.getString(context,
                            "org_id"), userId, options);
                    call.enqueue(new ApiCallback(context));
                } catch (RequestException e) {
                    // Build failures here go to Util.logException rather than Util.reportError as
                    // in the sibling methods.
                    Util.logException(e);
                }

            }

            @Override
            public void onError(String message) {
                Util.reportMessage(message);
            }
        });
    }

    public void fetchUserGroup(final Context context, final String userId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onSuccess(HashMap headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface retrofit = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
                    Map<String, String> options = Util.createEmptyMap();
                    // Asks the server to include pending users along with the group.
                    options.put("include", "pending_users");
                    Call<JsonObject> call = retrofit.getUserGroup(PreferenceStore.getString(context, "org_id"), userId, options);
                    call.enqueue(new ApiCallback(context));
                } catch (RequestException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.reportMessage(message);
            }
        });
    }

    public void fetchOrgInfo(final Context context) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onSuccess(HashMap headers) {

                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface retrofit = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
                    Map<String, String> options = Util.createEmptyMap();
                    List<String> list = new ArrayList<>();
                    list.add("locations");
                    list.add("owner");
                    list.add("logo.exists");
                    list.add("preference");
                    list.add("portal");
                    list.add("policy");
                    // All listed org sections are requested through one include option.
                    options.put("include", Util.joinWithComma(list));
                    Call<JsonObject> call = retrofit.getOrgInfo(PreferenceStore.getString(context, "org_id"), options);
                    call.enqueue(new ApiCallback(context));
                } catch (RequestException e) {
                    Util.reportError(e);
                }

            }

            @Override
            public void onError(String message) {
                Util.reportMessage(message);
            }
        });
    }

    private void fetchUsers(final Context context, final Map<String, String> options, final UserResponseListener listener) {
        // FetchUsersCallback receives this repository, the options and the listener, and runs the
        // request once headers arrive.
        Util.fetchAuthHeaders(context, new FetchUsersCallback(this,context, options, listener));
    }

    public void fetchMyApps(final Context context, final String userId, final MyAppsResponseListener listener) {
        Util.fetchAuthHeaders(context, new MyAppsCallback(this,context, userId, listener));
    }

    private void fetchUserSigninActivity(Context context, Map<String, String> options) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onSuccess(HashMap headers) {
               try {
                   String baseUrl = Util.getBaseUrl(context);
                   ApiInterface retrofit = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);

                   Call<JsonObject> call = retrofit.getAllUserSigninActivity(PreferenceStore.getString(context, "org_id"), options);
                   call.enqueue(new ApiCallback(context));
               } catch (RequestException e) {
                   Util.reportError(e);
               }
            }

            @Override
            public void onError(String message) {
                Util.reportMessage(message);

            }
        });
    }

    public void fetchAppUsageSummary(Context context, String filterFrom, String filterTo, String filterApplications) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onSuccess(HashMap headers) {
               try {
                   String baseUrl = Util.getBaseUrl(context);
                   ApiInterface retrofit = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);

                   Map<String, String> options = Util.createEmptyMap();
                   options.put("filter_from", filterFrom);
                   options.put("filter_to", filterTo);
                   options.put("filter_applications", filterApplications);
                   Call<JsonObject> call = retrofit.getAllAppUsageSummary(PreferenceStore.getString(context, "org_id"), options);
                   call.enqueue(new ApiCallback(context));
               } catch (RequestException e) {
                   Util.reportError(e);
               }

            }

            @Override
            public void onError(String message) {
                Util.reportMessage(message);

            }
        });
    }

    public void fetchCustomFields(final Context context, final boolean showProgress) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onSuccess(HashMap headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface retrofit = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);

                    Call<CustomFieldsResponse> call = retrofit.getCustomFields(PreferenceStore.getString(context, "org_id"));
                    // With showProgress, the generic ApiCallback takes the response and the
                    // caching below is skipped.
                    if (showProgress)
                        call.enqueue(new ApiCallback(context));
                    else {
                        call.enqueue(new Callback<CustomFieldsResponse>() {
                            @Override
                            public void onResponse(Call<CustomFieldsResponse> call, Response<CustomFieldsResponse> response) {
                                String method = "get";
                                CustomFieldsResponse customFieldsResponse = response.body();
                                // Nothing is written when checkResponse rejects the response, so
                                // the earlier cache and flag are kept.
                                if (Util.checkResponse(context, method, customFieldsResponse)) {
                                    if (customFieldsResponse != null && !Util.isListEmpty(customFieldsResponse.getFields())) {
                                        List<CustomFields> customFieldsList = new ArrayList<>();
                                        for (CustomFields customFields : customFieldsResponse.getFields()) {
                                            if (Util.isEnabledCustomField(customFields)) {
                                                customFieldsList.add(customFields);
                                            }
                                        }
                                        if (!Util.isListEmpty(customFieldsList)) {
                                            Gson gson = new Gson();
                                            // Caching happens only when at least one field is
                                            // enabled. Even then, the JSON stored is the whole
                                            // response, disabled fields included, not
                                            // customFieldsList.
                                            String googleJson = gson.toJson(customFieldsResponse);
                                            PreferenceStore.putString(context, "custom_fields", googleJson);
                                            PreferenceStore.putBoolean(context, "is_custom_fields_present", true);
                                        } else {
                                            PreferenceStore.putString(context, "custom_fields", null);
                                            PreferenceStore.putBoolean(context, "is_custom_fields_present", false);
                                        }
                                    } else {
                                        // When the response carries no fields, only the flag is
                                        // cleared. A previously stored "custom_fields" string
                                        // stays in place.
                                        PreferenceStore.putBoolean(context, "is_custom_fields_present", false);
                                    }

                                }

                            }

                            // A transport failure leaves the cached fields and the flag unchanged.
                            @Override
                            public void onFailure(Call<CustomFieldsResponse> call, Throwable t) {

                            }
                        });
                    }
                } catch (RequestException ignored) { }

            }

            @Override
            public void onError(String message) {
                Util.reportMessage(message);

            }
        });
    }

    public void fetchOrgDetails(final Context context, final ResponseListener listener) {
        Util.fetchAuthHeaders(context, new DesignationsCallback(this,context, listener));
    }

    public void syncOrg(final Context context, final SyncListener listener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onSuccess(HashMap headers) {
               try {
                   String baseUrl = Util.getBaseUrl(context);
                   ApiInterface retrofit = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
                   Map<String, String> options = Util.createEmptyMap();
                   // The Directory application asks only for directory accounts. Every other
                   // application id asks for zohoone accounts.
                   if (Util.getApplicationId(context).equals(Util.ApplicationId.Directory))
                       options.put("filter_account_type", "directory");
                   else
                       options.put("filter_account_type", "zohoone");
                   Call<OrgsResponse> call = retrofit.getOrg(options);
                   call.enqueue(new Callback<OrgsResponse>() {
                       @Override
                       public void onResponse(Call<OrgsResponse> call, Response<OrgsResponse> response) {
                           OrgsResponse orgsResponse = response.body();
                           // A NullPointerException anywhere in this handling is reported to the
                           // listener as syncFailure with a fixed message.
                           try {
                               String baseUrl = Util.getBaseUrl(context);
                               String method = call.request().method();

                               if (Util.checkResponse(context, method, orgsResponse)) {
                                   // Orgs are saved before the listener is told, so the stored
                                   // orgs are in place when syncSuccess runs.
                                   AdminRepository.getInstance().saveOrgs(context, orgsResponse.getOrgs());
                                   if (Util.checkResponse(context, method, orgsResponse))
                                       listener.syncSuccess(Sync.ORG, orgsResponse.getMessage());
                                   else {
                                       PreferenceStore.putInt(context, "logged_in_as", 4);
                                       listener.isZohoUser();
                                   }

                               } else
                                   listener.isZohoUser();
                           } catch (NullPointerException e) {
                               listener.syncFailure(Sync.ORG, "Server Error! Please try again later");
                           }
                       }

                       @Override
                       public void onFailure(Call<OrgsResponse> call, Throwable t) {
                           // A transport failure is reported as isZohoUser, not syncFailure, the
                           // same outcome as a rejected response.
                           listener.isZohoUser();
                       }
                   });
               } catch (RequestException e) {
                   // A failure to build the client reaches the listener as syncFailure with the
                   // exception's message.
                   listener.syncFailure(Sync.ORG, e.getMessage());
               }
            }

            @Override
            public void onError(String message) {

                listener.syncFailure(Sync.ORG, message);

            }
        });
    }


    private void syncDepartmentAppAccounts(Context context, SyncListener listener, DepartmentAppAccountListener departmentAppAccountListener) {
        Util.fetchAuthHeaders(context, new DepartmentAppAccountCallback(this,context, departmentAppAccountListener, listener));
    }


    public void fetchDepartmentRoleProfile(Context context, String departmentId, SyncDepartment syncDepartment) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onSuccess(HashMap headers) {
               try {
                   String baseUrl = Util.getBaseUrl(context);
                   ApiInterface retrofit = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
                   List<String> list = new ArrayList<>();
                   list.add("roles");
                   list.add("profiles");
                   Map<String, String> options = Util.createEmptyMap();
                   // Roles and profiles are requested together through one include option.
                   options.put("include", Util.joinWithComma(list));
                   Call<DepartmentRoleProfileResponse> call = retrofit.getDepartmentRoleProfile(PreferenceStore.getString(context, "org_id"), departmentId, options);
                   call.enqueue(new Callback<DepartmentRoleProfileResponse>() {
                       @Override
                       public void onResponse(Call<DepartmentRoleProfileResponse> call, Response<DepartmentRoleProfileResponse> response) {
                           // If checkResponse fails on a null body, getMessage throws. The catch
                           // then passes the exception's message, which may be null, to onError.
                           try {
                               String baseUrl = Util.getBaseUrl(context);
                               DepartmentRoleProfileResponse departmentRoleProfileResponse = response.body();
                               if (Util.checkResponse(context, call.request().method(), departmentRoleProfileResponse))
                                   syncDepartment.onSuccess(departmentRoleProfileResponse);
                               else
                                   syncDepartment.onError(departmentRoleProfileResponse.getMessage());
                           } catch (NullPointerException e) {
                               syncDepartment.onError(e.getMessage());
                           }


                       }

                       @Override
                       public void onFailure(Call<DepartmentRoleProfileResponse> call, Throwable t) {
                           syncDepartment.onError(t.getMessage());

                       }
                   });
               } catch (RequestException e) {
                   syncDepartment.onError(e.getMessage());
               }

            }

            @Override
            public void onError(String message) {
                if (syncDepartment != null)
                    syncDepartment.onError(message);

            }
        });
    }

    public void fetchDepartments(final Context context) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onSuccess(HashMap headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface retrofit = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
                    String orgId = PreferenceStore.getString(context, "org_id");
                    Map<String, String> options = Util.createEmptyMap();
                    options.put("filter_department", "true");
                    Call<JsonObject> call = retrofit.getDepartments(orgId, options);
                    call.enqueue(new ApiCallback(context));
                } catch (RequestException ignored) {
                }
            }

            @Override
            public void onError(String message) {
                Util.reportMessage(message);
            }
        });
    }

    public void fetchMdmDevice(Context context, String deviceId, int deviceIdType, MDMDeviceResponseListener listener) {
        Util.fetchAuthHeaders(context, new DeviceProfileHeaderCallback(this,context, deviceIdType, deviceId, listener));
    }

    public void fetchMdmEnrollmentDevices(Context context, int deviceIdType, MDMEnrollmentDeviceResponseListener listener) {
        // Same request as fetchMdmEnrollmentDeviceDetail with a null device id.
        fetchMdmEnrollmentDeviceDetail(context, deviceIdType, null, listener);
    }

    public OrgsDetail getOrgDetail2(Context context, String orgId) {
        return ZohoOneDBHandler.getInstance(context).getOrgDetail(orgId);
    }

    public List getAllOrgs2(Context context) {
        return ZohoOneDBHandler.getInstance(context).getAllOrgs();
    }

    public UserDetailTable getUserDetail(Context context, String userId) {
        return ZohoOneDBHandler.getInstance(context).getUserDetail(userId);
    }

    public UserHomeAppAccount getUserHomeAppAccount(Context context, String rowId) {
        ZohoOneDBHandler zohoOneDBHandler = ZohoOneDBHandler.getInstance(context);
        // Any exception, from getBaseUrl or from the lookup, is logged and turned into null, so
        // callers must handle a null account.
        try {
            String baseUrl = Util.getBaseUrl(context);
            return zohoOneDBHandler.getUserHomeAppAccountAppAccount(rowId);
        } catch (Exception e) {
            CrashReporting.reporter.log(e);
            return null;
        }
    }

    public UserHomeAppAccount getUserHomeAppAccountFromAppId(Context context, String appId) {
        return ZohoOneDBHandler.getInstance(context).getUserHomeAppAccountAppAccountFromAppId(appId);
    }

    public List getUserHomeAppAccountList2(Context context) {
        return ZohoOneDBHandler.getInstance(context).getUserHomeAppAccountList();
    }

    public void updateLicenseCount3(Context context, int count, String orgId) {
        ZohoOneDBHandler.getInstance(context).updateLicenseCount(count, orgId);
    }

    public List getMyAppsTab2(Context context, String userId) {
        return ZohoOneDBHandler.getInstance(context).getMyAppsTab(userId);
    }

    public void insertRelation(Context context, MyAppsTab tab) {
        ZohoOneDBHandler.getInstance(context).insertRelation(tab);
    }

    public List getAssignableAppAccounts2(Context context) {
        List<AppAccount> appAccounts = ZohoOneDBHandler.getInstance(context).getAssignableAppAccounts();
        // An empty local table starts a sync with no listener and returns an empty list at once.
        // The caller gets nothing from that sync and has to read again later. The returned empty
        // list is immutable.
        if (appAccounts.isEmpty()) {
            syncUserApps(context, null);
        } else {
            return appAccounts;
        }
        return Collections.emptyList();
    }

    public List getAssignableAppAccountsForExternalUser(Context context) {
        List<AppAccount> appAccounts = ZohoOneDBHandler.getInstance(context).getAssignableAppAccountForExternalUser();
        // Same rule as getAssignableAppAccounts2: an empty table triggers a listener-less sync and
        // an immutable empty list is returned.
        if (appAccounts.isEmpty()) {
            syncUserApps(context, null);
        } else {
            return appAccounts;
        }
        return Collections.emptyList();
    }

    public List getAssignableAppAccountsForServiceAdmin(Context context) {
        // Only service admins get rows. Unlike the two methods above, no sync is started when the
        // table is empty.
        if (getPersonalizePermission(context).isServiceAdmin()) {
            List<UserAppAccount> appAccounts = ZohoOneDBHandler.getInstance(context).getAssignableAppAccountForServiceAdmin();
            if (!appAccounts.isEmpty()) {
                return appAccounts;
            }
            return Collections.emptyList();
        }
        return Collections.emptyList();
    }

    public void updateGroupFrequency(Context context, String groupID, String appId) {
        ZohoOneDBHandler zohoOneDBHandler = ZohoOneDBHandler.getInstance(context);
        int frequency = Long.valueOf(System.currentTimeMillis()).intValue();
        // The insert is tried first. Any exception from it is taken to mean the row already
        // exists, and the count is updated instead. That update is keyed by groupID alone, so
        // appId is not applied on this path.
        try {
            zohoOneDBHandler.insertGroupFrequencyCount(groupID, frequency, appId);
        } catch (Exception e) {
            zohoOneDBHandler.updateFrequencyGroupCount(frequency, groupID);
        }
    }

    public void updateSecurityPolicyFrequency(Context context, String zuid, String appId) {
        ZohoOneDBHandler zohoOneDBHandler = ZohoOneDBHandler.getInstance(context);
        int frequency = Long.valueOf(System.currentTimeMillis()).intValue();
        // Same insert-then-update fallback as updateGroupFrequency. The update path is keyed by
        // zuid only and drops appId.
        try {
            zohoOneDBHandler.insertSecurityPolicyFrequencyCount(zuid, frequency, appId);
        } catch (Exception e) {
            zohoOneDBHandler.updateFrequencyPolicyCount(frequency, zuid);
        }
    }

    public void updateMemberCount2(Context context, String groupId, int memberCount) {
        ZohoOneDBHandler.getInstance(context).updateMemberCount(groupId, memberCount);
    }

    public void updateModeratorCount2(Context context, String groupId, int moderatorCount) {
        ZohoOneDBHandler.getInstance(context).updateModeratorCount(groupId, moderatorCount);
    }

    public void updateAdminsFrequency(Context context, String userId, String appId) {
        ZohoOneDBHandler zohoOneDBHandler = ZohoOneDBHandler.getInstance(context);
        int frequency = Long.valueOf(System.currentTimeMillis()).intValue();
        // Same insert-then-update fallback. Any insert exception leads to an update keyed by
        // userId only.
        try {
            zohoOneDBHandler.insertAdminsFrequencyCount(userId, frequency, appId);
        } catch (Exception e) {
            zohoOneDBHandler.updateFrequencyAppsCount(frequency, userId);
        }
    }

    public void updateUserFrequency(Context context, String userId, String appId) {
        ZohoOneDBHandler zohoOneDBHandler = ZohoOneDBHandler.getInstance(context);
        int frequency = Long.valueOf(System.currentTimeMillis()).intValue();

        // Same insert-then-update fallback as the other frequency methods. The update uses userId
        // only.
        try {
            zohoOneDBHandler.insertUserFrequencyCount(userId, frequency, appId);
        } catch (Exception e) {
            zohoOneDBHandler.updateFrequencyCount(frequency, userId);
        }
    }

    public void updateOrgDisplayName2(Context context, final UpdateOrgNameRequest request) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onSuccess(HashMap headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface restClient = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
                    Call<JsonObject> call = restClient.updateOrgDisplayName(PreferenceStore.getString(context, "org_id"), request);
                    call.enqueue(new ApiCallback(context));
                } catch (RequestException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.reportMessage(message);
            }
        });
    }

    public void updateMyAppsTabId2(Context context, String appName, String oldTabName, String newTabId) {
        ZohoOneDBHandler.getInstance(context).updateMyAppsTabId(oldTabName, appName, newTabId);
    }

    public void resetPasscode(Context context, String userId, String passcode, boolean isResetUsePasscode, final ResponseListener listener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onSuccess(HashMap headers) throws RequestException {
                // A RequestException while building the client is not caught here; it leaves
                // onSuccess without the listener being called. A header failure is only reported
                // and never reaches the listener either.
                String baseUrl = Util.getBaseUrl(context);
                ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
                String orgId = PreferenceStore.getString(context, "org_id");
                JsonObject jsonBody = new JsonObject();
                jsonBody.addProperty("passcode", passcode);
                // is_reset is sent as a string and is the opposite of the flag. isResetUsePasscode
                // true gives "false", and false gives "true".
                jsonBody.addProperty("is_reset", String.valueOf(!isResetUsePasscode));
                JsonParser jsonParser = new JsonParser();
                JsonObject pass = new JsonObject();
                pass.add("passcode", jsonBody);
                // Re-parsing the serialized text yields an equal, separate JsonObject. The body
                // sent is {"passcode": {"passcode": ..., "is_reset": ...}}.
                JsonObject input = (JsonObject) jsonParser.parse(pass.toString());
                Call<JsonObject> call = apiInterface.resetPasscode(orgId, userId, input);
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Retrofit calls onResponse for any HTTP status, so error statuses also
                        // reach the listener here. onErrorRecieved fires only on transport
                        // failure.
                        listener.onResponseRecieved(response);
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        listener.onErrorRecieved();
                    }
                });
            }

            @Override
            public void onError(String message) {
                Util.reportMessage(message);
            }
        });

    }

    public void fetchDeviceDetail(Context context, String deviceId, DeviceDetailResponseListener deviceDetailResponseListener) {
        Util.fetchAuthHeaders(context, new DeviceDetailCallback(this,context,deviceId,deviceDetailResponseListener));
    }

    public void fetchMdmEnrollmentDeviceDetail(Context context, int deviceIdType, String deviceId, MDMEnrollmentDeviceResponseListener listener) {
        Util.fetchAuthHeaders(context, new MdmEnrollmentDeviceCallback(this,context, deviceIdType, deviceId, listener));
    }
}
