package app.admin;

import android.content.Context;
import com.zoho.onelib.admin.database.ZohoOneDBHandler;
import com.zoho.onelib.admin.listener.HeaderCallback;
import com.zoho.onelib.admin.listener.ResponseListener;
import com.zoho.onelib.admin.listener.Sync;
import com.zoho.onelib.admin.listener.SyncDepartment;
import com.zoho.onelib.admin.listener.SyncListener;
import com.zoho.onelib.admin.listener.response.ActivateUserResponseListener;
import com.zoho.onelib.admin.listener.response.AddAllowedIPResponseListener;
import com.zoho.onelib.admin.listener.response.AddUserResponseListener;
import com.zoho.onelib.admin.listener.response.DeleteSecurityPolicyResponseListener;
import com.zoho.onelib.admin.listener.response.DeleteTFAResponseListener;
import com.zoho.onelib.admin.listener.response.SecurityPolicyResponseListener;
import com.zoho.onelib.admin.models.ActivateUserRequest;
import com.zoho.onelib.admin.models.AddAuthourizedIPRequest;
import com.zoho.onelib.admin.models.AddEmailRequest;
import com.zoho.onelib.admin.models.AddGroupRequest;
import com.zoho.onelib.admin.models.AddMemberRequest;
import com.zoho.onelib.admin.models.AddUserRequest;
import com.zoho.onelib.admin.models.AdminListTable;
import com.zoho.onelib.admin.models.AppAccount;
import com.zoho.onelib.admin.models.AppsResponse;
import com.zoho.onelib.admin.models.CommonResponse;
import com.zoho.onelib.admin.models.DepartmentRoleProfileResponse;
import com.zoho.onelib.admin.models.DomainsResponse;
import com.zoho.onelib.admin.models.GroupDetailTable;
import com.zoho.onelib.admin.models.MyApps;
import com.zoho.onelib.admin.models.MyTabs;
import com.zoho.onelib.admin.models.PersonalizeOrg;
import com.zoho.onelib.admin.models.RequestAccess;
import com.zoho.onelib.admin.models.SecurityPolicy;
import com.zoho.onelib.admin.models.TFARequest;
import com.zoho.onelib.admin.models.User;
import com.zoho.onelib.admin.models.request.AddTabRequest;
import com.zoho.onelib.admin.models.request.NewAddUserRequest;
import com.zoho.onelib.admin.models.response.LightUserAddon;
import com.zoho.onelib.admin.models.response.MDMProfile;
import com.zoho.onelib.admin.models.response.SortAppByNameRequest;
import com.zoho.onelib.admin.models.response.TabReorderRequest;
import com.zoho.onelib.admin.rest.ApiInterface;
import com.zoho.onelib.admin.utils.Util;

import app.util3.AppUtils;
import app.util3.PreferenceStore;
import errors.RequestException;
import net.ApiCallback;
import net.RetrofitClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Repository over the local ZohoOneDBHandler store and the admin REST API. Every remote call first
 * waits for auth headers from Util.fetchAuthHeaders. Only then does it build a Retrofit client
 * with those headers and read the org id from preferences, so the org id used is the one stored
 * when the headers arrive, not when the method was called. Getters return straight from the local
 * store.
 */
public class AdminRepository {

    public void deletePendingUser2(Context context, String orgId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReady(HashMap headerMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    Call call = RetrofitClient.create(context)
                            .initWithHeaders(headerMap)
                            .buildRetrofit(baseUrl)
                            .create(ApiInterface.class)
                            .deletePendingUser(PreferenceStore.getString(context, "org_id"), orgId);

                    call.enqueue(new ApiCallback(context));
                } catch (RequestException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onHeadersError(String error) {
            }
        });
    }

    public List getUsersByStatusAndName2(Context context, String status) {
        return ZohoOneDBHandler.getInstance(context).getUsersByStatusAndName(status, "1");
    }

    public List getLauncherTabs2(Context context, boolean availableInApps) {
        return ZohoOneDBHandler.getInstance(context).getLauncherTabs(availableInApps);
    }

    public List getSearchedGroups2(Context context, String searchText) {
        return ZohoOneDBHandler.getInstance(context).getSearchedGroups(searchText);
    }

    public void saveGroupDetail(Context context, GroupDetailTable details) {
        ZohoOneDBHandler.getInstance(context).insertGroupDetail(details);
    }

    public void reorderTabs(Context context, final ArrayList<String> tabServices, final String screenName, final TabReorderRequest tabReorderRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReady(HashMap headerMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface remoteRequests = RetrofitClient.create(context)
                            .initWithHeaders(headerMap)
                            .buildRetrofit(baseUrl)
                            .create(ApiInterface.class);
                    String orgId = PreferenceStore.getString(context, "org_id");
                    Map queryParameters = new HashMap<>();
                    List tabList = new ArrayList<>();
                    // The order of tabServices is the order sent to the server, so callers must
                    // pass the tabs already in their new order.
                    String myTabs = Util.joinWithComma(tabServices);
                    Call call = remoteRequests.reorderTabs(orgId, screenName, myTabs, tabReorderRequest);
                    call.enqueue(new ApiCallback(context));
                } catch (RequestException exception) {
                    Util.logException(exception);
                }
            }

            @Override
            public void onHeadersError(String errorMessage) {
                Util.reportMessage(errorMessage);
            }
        });
    }

    public void sortAppsByName(Context context, String department, final String tabName, final SortAppByNameRequest sortAppByNameRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReady(HashMap headerMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface remoteRequests = RetrofitClient.create(context)
                            .initWithHeaders(headerMap)
                            .buildRetrofit(baseUrl)
                            .create(ApiInterface.class);
                    String orgId = PreferenceStore.getString(context, "org_id");
                    // Tab name comes before department in the request, the reverse of this
                    // method's parameter order.
                    Call call = remoteRequests.sortByAppName(orgId, tabName, department, sortAppByNameRequest);
                    call.enqueue(new ApiCallback(context));
                } catch (RequestException exception) {
                    Util.logException(exception);
                }
            }

            @Override
            public void onHeadersError(String errorMessage) {
                Util.reportMessage(errorMessage);
            }
        });
    }

    /**
     * Header handling, the request and reporting to the listener live in AddAllowedIpCallback.
     * That callback receives this repository and all the arguments.
     */
    public void addAllowedIp(Context context, String userId, AddAuthourizedIPRequest addAuthourizedIPRequest, AddAllowedIPResponseListener addAllowedIPResponseListener) {
        Util.fetchAuthHeaders(context, new AddAllowedIpCallback(this, context, userId, addAuthourizedIPRequest, addAllowedIPResponseListener));
    }

    public void deleteMdmProfile(Context context, MDMProfile profile) {
        ZohoOneDBHandler.getInstance(context).deleteMDMProfile(profile);
    }

    public List getLightUserAddOns(Context context) {
        return ZohoOneDBHandler.getInstance(context).getLightUserAddOn();
    }

    public List getLicensedUsers(Context context) {
        return ZohoOneDBHandler.getInstance(context).getLicensedUser();
    }

    public List getSearchedGroupsLimited(Context context, String searchText, int groupLimit) {
        return ZohoOneDBHandler.getInstance(context).getSearchedGroups(searchText, groupLimit);
    }

    public void saveAllGroups(Context context, List groups) {
        ZohoOneDBHandler.getInstance(context).insertAllGroups(groups);
    }

    public void requestAccess2(Context context, RequestAccess requestAccess) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReady(HashMap headerMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    Call call = RetrofitClient.create(context)
                            .initWithHeaders(headerMap)
                            .buildRetrofit(baseUrl)
                            .create(ApiInterface.class)
                            .requestAccess(PreferenceStore.getString(context, "org_id"), requestAccess);
                    call.enqueue(new ApiCallback(context));
                } catch (RequestException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onHeadersError(String errorMessage) {
                Util.reportMessage(errorMessage);
            }
        });
    }

    public void syncUserApps(Context context, SyncListener listener) {
        syncDepartmentAppAccounts(context, listener, null);
    }

    public void addEmail2(Context context, String userId, AddEmailRequest emailRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReady(HashMap headerMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface remoteRequests = RetrofitClient.create(context)
                            .initWithHeaders(headerMap)
                            .buildRetrofit(baseUrl)
                            .create(ApiInterface.class);
                    Call call = remoteRequests.addEmail(PreferenceStore.getString(context, "org_id"), userId, emailRequest);
                    call.enqueue(new ApiCallback(context));
                } catch (RequestException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onHeadersError(String errorMessage) {
                Util.reportMessage(errorMessage);
            }
        });
    }

    public void deleteProfile2(Context context, String profileID, final ResponseListener listener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReady(HashMap authHeaders) throws RequestException {
                String baseUrl = Util.getBaseUrl(context);
                ApiInterface remoteRequest =
                        RetrofitClient.create(context)
                                .initWithHeaders(authHeaders)
                                .buildRetrofit(baseUrl)
                                .create(ApiInterface.class);
                Call call = remoteRequest.deleteProfile(PreferenceStore.getString(context, "org_id"), profileID);
                call.enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        listener.onErrorRecieved();
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        // Retrofit calls onResponse for every HTTP status, including error codes,
                        // so the listener has to check the response itself. onFailure covers only
                        // network or processing failures and passes on no details.
                        listener.onResponseRecieved(response);
                    }
                });
            }

            @Override
            public void onHeadersError(String errorMessage) {
                Util.reportMessage(errorMessage);
            }
        });
    }

    public AdminListTable getAdminListTable2(Context context, String userEmail) {
        return ZohoOneDBHandler.getInstance(context).getAdminListTable(userEmail);
    }

    public LightUserAddon getAddOn2(Context context, String addOnId) {
        return ZohoOneDBHandler.getInstance(context).getAddOn(addOnId);
    }

    public SecurityPolicy getSecurityPolicy2(Context context, String orgId) {
        return ZohoOneDBHandler.getInstance(context).getSecurityPolicy(orgId);
    }

    public void saveLanguages(Context context, List commonTables) {
        ZohoOneDBHandler.getInstance(context).insertLanguage(commonTables);
    }

    public void resendInvite(Context context, String mdmDeviceId) {
        // The id is forwarded as resendInvitation's user id with no listener, so the result is
        // handled by ApiCallback.
        resendInvitation(context, mdmDeviceId, null);
    }

    public void addGroup2(Context context, AddGroupRequest request) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReady(HashMap headerMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface remoteService = RetrofitClient.create(context)
                            .initWithHeaders(headerMap)
                            .buildRetrofit(baseUrl)
                            .create(ApiInterface.class);
                    Call call = remoteService.addGroup(PreferenceStore.getString(context, "org_id"), Util.createEmptyMap(), request);
                    call.enqueue(new ApiCallback(context));
                } catch (RequestException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onHeadersError(String error) {
                Util.reportMessage(error);
            }
        });
    }

    public void deleteSecurityPolicy2(Context context, SecurityPolicy securityPolicy) {
        ZohoOneDBHandler.getInstance(context).deleteSecurityPolicy(securityPolicy);
    }

    public void getAllAdmins2(Context context) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReady(HashMap headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface remoteRequests = RetrofitClient.create(context)
                            .initWithHeaders(headers)
                            .buildRetrofit(baseUrl)
                            .create(ApiInterface.class);
                    String orgId = PreferenceStore.getString(context, "org_id");
                    Call call = remoteRequests.getAllAdmins(orgId);
                    call.enqueue(new ApiCallback(context));
                } catch (RequestException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onHeadersError(String s) {
                Util.reportMessage(s);
            }
        });
    }

    public List getLightUserAppAccounts2(Context context, User user) {
        // The user's own add-on list is used only when it is present and non-empty. Otherwise the
        // org subscription's light-user add-ons are used, so getPersonalizeOrg2 must then return
        // an org whose subscription is set.
        PersonalizeOrg personalizeOrg = AdminRepository.getInstance().getPersonalizeOrg2(context);
        List<LightUserAddon> lightUserAddons;
        if (user != null && user.getUserAddonList() != null && !user.getUserAddonList().isEmpty()) {
            lightUserAddons = user.getUserAddonList();
        } else {
            lightUserAddons = personalizeOrg.getSubscription().getLight_user_addons();
        }
        // Service names from all add-ons are merged without duplicates, keeping first-seen order.
        // For add-ons naming Mail, CRM and then CRM, Desk, the list becomes Mail, CRM, Desk. The
        // contains check is linear, so the merge cost grows with the square of the name count.
        ArrayList<String> serviceList = new ArrayList<>();
        for (LightUserAddon lightUserAddon : lightUserAddons) {
            for (String services : (List<String>) AppUtils.INSTANCE.getAppNames(lightUserAddon.getLight_user_addon_supported_services_details())) {
                if (!serviceList.contains(services)) {
                    serviceList.add(services);
                }
            }
        }
        List<AppAccount> appsList = ZohoOneDBHandler.getInstance(context).getLightUserAppAccounts(serviceList);
        // An empty local result starts a sync with no listener and returns an empty list at once.
        // The caller sees nothing on this call and has to read again once the sync has stored
        // accounts.
        if (appsList.isEmpty()) {
            syncUserApps(context, null);
            return Collections.emptyList();
        }
        return appsList;
    }

    public void fetchSecurityPolicy(Context context) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReady(HashMap headerMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface remoteInterface = RetrofitClient.create(context)
                            .initWithHeaders(headerMap)
                            .buildRetrofit(baseUrl)
                            .create(ApiInterface.class);
                    Map queryParams = Util.createEmptyMap();
                    queryParams.put("include", "configured");
                    Call call = remoteInterface.getSecurityPolicy(PreferenceStore.getString(context, "org_id"), queryParams);
                    call.enqueue(new ApiCallback(context));
                } catch (RequestException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onHeadersError(String errorMessage) {
                Util.reportMessage(errorMessage);
            }
        });
    }

    public void saveLauncherApp(Context context, MyApps app) {
        ZohoOneDBHandler.getInstance(context).insertLauncherApp(app);
    }

    public void resendInvitation(Context context, String userID, final ResponseListener listener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReady(HashMap headerMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface retrofitClient = RetrofitClient.create(context)
                            .initWithHeaders(headerMap)
                            .buildRetrofit(baseUrl)
                            .create(ApiInterface.class);
                    Map queryParameters = Util.createEmptyMap();
                    Call call = retrofitClient.resendInvitation(PreferenceStore.getString(context, "org_id"), userID);
                    // A null listener, as passed by resendInvite, falls back to the shared
                    // ApiCallback. Otherwise both the raw response and failures go to the
                    // listener.
                    if (listener != null) {
                        call.enqueue(new Callback() {

                            @Override
                            public void onFailure(Call call, Throwable t) {
                                listener.onErrorRecieved();
                            }

                            @Override
                            public void onResponse(Call call, Response response) {
                                listener.onResponseRecieved(response);
                            }
                        });
                    } else {
                        call.enqueue(new ApiCallback(context));
                    }
                } catch (RequestException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onHeadersError(String errorMessage) {
                Util.reportMessage(errorMessage);
            }
        });
    }

    /**
     * Fetches the full app list for the stored org and, on success, replaces the local apps table.
     * Every outcome is routed to the listener, which may be null.
     */
    public void syncApps(Context context, final SyncListener listener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReady(HashMap headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface remoteRequest = RetrofitClient.create(context)
                            .initWithHeaders(headers)
                            .buildRetrofit(baseUrl)
                            .create(ApiInterface.class);
                    Map queryParams = Util.createEmptyMap();
                    Call call = remoteRequest.getApps(PreferenceStore.getString(context, "org_id"), queryParams);
                    call.enqueue(new Callback() {

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            // Network failures, request build errors and header errors all end in
                            // the same Sync.APP failure path. The listener therefore sees one kind
                            // of outcome for every failure.
                            Util.notifySyncFailure(listener, Sync.APP, t.getMessage());
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            AppsResponse appsResponse = (AppsResponse) response.body();
                            // Success is decided by Util.isSuccessfulResponse from the request's
                            // HTTP method and the parsed body.
                            if (Util.isSuccessfulResponse(context, call.request().method(), appsResponse)) {
                                // The stored apps are wiped and replaced only after a response
                                // that passes the success check. A failed or rejected sync keeps
                                // the old rows.
                                ZohoOneDBHandler.getInstance(context).deleteAllApps();
                                ZohoOneDBHandler.getInstance(context).insertApps(appsResponse.getApps());
                                // The listener may be null, as it is for the empty-table syncs, so
                                // success is reported only when one was given. Failures go through
                                // Util.notifySyncFailure with the listener as it is.
                                if (listener != null) {
                                    listener.syncSuccess(Sync.APP, appsResponse.getMessage());
                                }
                            } else {
                                // This is the same body object as above, read as a CommonResponse
                                // for its message. Retrofit leaves body() null when the server
                                // answers with an error status.
                                Util.notifySyncFailure(listener, Sync.APP, Util.getResponseMessage((CommonResponse) response.body()));
                            }
                        }
                    });
                } catch (RequestException e) {
                    Util.notifySyncFailure(listener, Sync.APP, e.getMessage());
                }
            }

            @Override
            public void onHeadersError(String error) {
                Util.notifySyncFailure(listener, Sync.APP, error);
            }
        });
    }

    public void addGroupEmail(Context context, String groupId, AddEmailRequest addEmailRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReady(HashMap headerMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = RetrofitClient.create(context)
                            .initWithHeaders(headerMap)
                            .buildRetrofit(baseUrl)
                            .create(ApiInterface.class);
                    Call addGroupEmailCall = apiInterface.addGroupMail(PreferenceStore.getString(context, "org_id"), groupId, addEmailRequest);
                    addGroupEmailCall.enqueue(new ApiCallback(context));
                } catch (RequestException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onHeadersError(String s) {
            }
        });
    }

    /**
     * The callback takes the policy id before the org id, the reverse of this method's parameter
     * order.
     */
    public void removeSecurityPolicy(Context context, String orgID, String policyID, DeleteSecurityPolicyResponseListener deleteSecurityPolicyResponseListener) {
        Util.fetchAuthHeaders(context, new DeleteSecurityPolicyCallback(this, context, policyID, orgID, deleteSecurityPolicyResponseListener));
    }

    public List getAllAppAccounts2(Context context) {
        List<AppAccount> appsList = ZohoOneDBHandler.getInstance(context)
                .getAllAppAccounts();
        // As in getLightUserAppAccounts2, an empty table triggers a listener-less sync, and this
        // call returns an empty list rather than waiting for it.
        if (appsList.isEmpty()) {
            syncUserApps(context, null);
            return Collections.emptyList();
        }
        return appsList;
    }

    public List getLightUserHomeAppAccounts2(Context context, List<String> list) {
        return ZohoOneDBHandler.getInstance(context).getLightUserHomeAppAccounts(list);
    }

    /**
     * Header handling, the request and reporting to the listener live in
     * SecurityPolicyFetchCallback.
     */
    public void fetchSecurityPolicies(Context context, SecurityPolicyResponseListener responseListener) {
        Util.fetchAuthHeaders(context, new SecurityPolicyFetchCallback(this, context, responseListener));
    }

    public void saveLauncherApps(Context context, List<MyApps> launcherAppsList) {
        ZohoOneDBHandler.getInstance(context).insertLauncherApps(launcherAppsList);
    }

    public void resendMdmDeviceInvite(Context context, String deviceUdid, final ResponseListener listener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReady(HashMap headerMap) throws RequestException {
                String baseUrl = Util.getBaseUrl(context);
                ApiInterface remoteRequest =
                        RetrofitClient.create(context)
                                .initWithHeaders(headerMap)
                                .buildRetrofit(baseUrl)
                                .create(ApiInterface.class);
                Call call = remoteRequest.resendInviteForMDMDevice(
                        PreferenceStore.getString(context, "org_id"),
                        deviceUdid);
                // As in deleteProfile2, an error status still arrives in onResponse. The listener
                // must be non-null, and a RequestException is not caught here.
                call.enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        listener.onErrorRecieved();
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        listener.onResponseRecieved(response);
                    }
                });
            }

            @Override
            public void onHeadersError(String errorMessage) {
                Util.reportMessage(errorMessage);
            }
        });
    }

    public void syncDepartments(Context context, String userID, SyncListener syncListener) {
        // All three tables are filled from the same department list before success is reported
        // with a fixed message. The listener is called on both paths, so it must be non-null.
        syncDepartmentRoleProfile(context, userID, new SyncDepartment() {
            @Override
            public void onDepartmentsFetched(DepartmentRoleProfileResponse departmentRoleProfileResponse) {
                ZohoOneDBHandler.getInstance(context).insertAppDepartments(departmentRoleProfileResponse.getDepartments());
                ZohoOneDBHandler.getInstance(context).insertDepartmentRoles(departmentRoleProfileResponse.getDepartments());
                ZohoOneDBHandler.getInstance(context).insertDepartmentProfiles(departmentRoleProfileResponse.getDepartments());
                syncListener.syncSuccess(Sync.DEPARTMENTS, "Success");
            }

            @Override
            public void onDepartmentsFailed(String error) {
                syncListener.syncFailure(Sync.DEPARTMENTS, error);
            }
        });
    }

    public void inviteUser(Context context, final AddUserRequest inviteUserRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReady(HashMap headerMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface retrofitClient = RetrofitClient.create(context)
                            .initWithHeaders(headerMap)
                            .buildRetrofit(baseUrl)
                            .create(ApiInterface.class);
                    Map params = Util.createEmptyMap();
                    Call call = retrofitClient.addInvitation(PreferenceStore.getString(context, "org_id"), params, inviteUserRequest);
                    call.enqueue(new ApiCallback(context));
                } catch (RequestException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onHeadersError(String errorMessage) {
                Util.reportMessage(errorMessage);
            }
        });
    }

    /**
     * Header handling, the request and reporting to the listener live in DeleteTfaCallback.
     */
    public void deleteTfa(Context context, String userId, TFARequest tfaRequest, DeleteTFAResponseListener deleteTFAResponseListener) {
        Util.fetchAuthHeaders(context, new DeleteTfaCallback(this, context, userId, tfaRequest, deleteTFAResponseListener));
    }

    public List getAllGroups2(Context context) {
        return ZohoOneDBHandler.getInstance(context).getAllGroups();
    }

    public List getLightUserVisibleLauncherApps2(Context context, List<String> list) {
        return ZohoOneDBHandler.getInstance(context).getLightUserVisibleLauncherApps(list);
    }

    public void getSecurityPolicyOfUser(Context context, String userId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReady(HashMap headerMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface retrofit = RetrofitClient.create(context)
                            .initWithHeaders(headerMap)
                            .buildRetrofit(baseUrl)
                            .create(ApiInterface.class);
                    String orgId = PreferenceStore.getString(context, "org_id");
                    Map params = Util.createEmptyMap();
                    ArrayList<String> includeParamsList = new ArrayList<>();
                    includeParamsList.add("is_excluded");
                    includeParamsList.add("configured");
                    // Both include values travel in the single include query parameter.
                    String includeParams = Util.joinWithComma(includeParamsList);
                    params.put("include", includeParams);
                    Call call = retrofit.getSecurityPolicyOfUser(orgId, userId, params);
                    call.enqueue(new ApiCallback(context));
                } catch (RequestException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onHeadersError(String message) {
                Util.reportMessage(message);
            }

        });
    }

    public void saveTab(Context context, MyTabs tab) {
        ZohoOneDBHandler.getInstance(context).insertTab(tab);
    }

    /**
     * Header handling, the request and reporting to the listener live in
     * ActivateUserRequestHeaderCallback.
     */
    public void activateUser(Context context, String userId, ActivateUserRequest activateUserRequest, ActivateUserResponseListener activateUserResponseListener) {
        Util.fetchAuthHeaders(context, new ActivateUserRequestHeaderCallback(this, context, userId, activateUserRequest, activateUserResponseListener));
    }

    /**
     * Refreshes the stored domains for the current org. The caller gets no result or callback
     * either way.
     */
    public void syncDomains(Context context) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReady(HashMap headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface remoteRequest = RetrofitClient.create(context)
                            .initWithHeaders(headers)
                            .buildRetrofit(baseUrl)
                            .create(ApiInterface.class);
                    Call call = remoteRequest.getDomains(PreferenceStore.getString(context, "org_id"));
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, Throwable t) {
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            DomainsResponse domainsResponse = (DomainsResponse) response.body();
                            // Domains are replaced only on a response that passes the success
                            // check. Failed calls and rejected responses leave the stored domains
                            // as they are, and nothing is reported.
                            if (Util.isSuccessfulResponse(context, call.request().method(), domainsResponse)) {
                                ZohoOneDBHandler.getInstance(context).deleteAllDomains();
                                ZohoOneDBHandler.getInstance(context).insertDomains(domainsResponse.getDomains());
                            }
                        }
                    });
                } catch (RequestException exception) {
                }
            }

            @Override
            public void onHeadersError(String errorMessage) {
                Util.reportMessage(errorMessage);
            }
        });
    }

    public void addMembers2(Context context, AddMemberRequest addMemberRequest, String groupId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReady(HashMap headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    Call call = RetrofitClient.create(context)
                            .initWithHeaders(headers)
                            .buildRetrofit(baseUrl)
                            .create(ApiInterface.class)
                            .addMembers(PreferenceStore.getString(context, "org_id"), groupId, addMemberRequest);
                    call.enqueue(new ApiCallback(context));
                } catch (RequestException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onHeadersError(String error) {
                Util.reportMessage(error);
            }
        });
    }

    public void deleteTab3(Context context, MyTabs tab) {
        ZohoOneDBHandler.getInstance(context).deleteTab(tab);
    }

    public List getAllSecurityPolicies(Context context) {
        return ZohoOneDBHandler.getInstance(context).getAllSecurityPolicy();
    }

    public List getLightUsers(Context context) {
        return ZohoOneDBHandler.getInstance(context).getLightUser();
    }

    public void saveTabs(Context context, List<MyTabs> tabs) {
        ZohoOneDBHandler.getInstance(context).insertTabs(tabs);
    }

    /**
     * Header handling, the request and reporting to the listener live in AddUserCallback.
     */
    public void addUser(Context context, NewAddUserRequest addUserRequest, AddUserResponseListener addUserResponseListener) {
        Util.fetchAuthHeaders(context, new AddUserCallback(this, context, addUserRequest, addUserResponseListener));
    }

    public void syncProfiles(Context context, String orgId) {
        // Profiles are fetched only when none are stored locally yet
        if (AdminRepository.getInstance().getProfile2(context, orgId) == null) {
            Util.fetchAuthHeaders(context, new HeaderCallback() {
                @Override
                public void onHeadersReady(HashMap headers) {
                    try {
                        String baseUrl = Util.getBaseUrl(context);
                        ApiInterface remoteRequests = RetrofitClient.create(context)
                                .initWithHeaders(headers)
                                .buildRetrofit(baseUrl)
                                .create(ApiInterface.class);
                        // The stored org id goes first and the orgId argument second. The argument
                        // is also what the local check above looks up, so a stored profile for it
                        // means no request is made.
                        Call call = remoteRequests.getProfiles(PreferenceStore.getString(context, "org_id"), orgId);
                        call.enqueue(new ApiCallback(context));
                    } catch (RequestException e) {
                    }
                }

                @Override
                public void onHeadersError(String error) {
                }
            });
        }
    }

    public void addPersonalTab(Context context, String userId, AddTabRequest addTabRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReady(HashMap headerMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    Call call = RetrofitClient.create(context)
                            .initWithHeaders(headerMap)
                            .buildRetrofit(baseUrl)
                            .create(ApiInterface.class)
                            .addNewPersonalTab(PreferenceStore.getString(context, "org_id"), userId, addTabRequest);
                    call.enqueue(new ApiCallback(context));
                } catch (RequestException exception) {
                    Util.logException(exception);
                }
            }

            @Override
            public void onHeadersError(String errorMessage) {
                Util.reportMessage(errorMessage);
            }
        });
    }
}
