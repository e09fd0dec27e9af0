package app.admin;

import android.content.Context;
import com.zoho.onelib.admin.database.ZohoOneDBHandler;
import com.zoho.onelib.admin.listener.HeaderCallback;
import com.zoho.onelib.admin.listener.ResponseListener;
import com.zoho.onelib.admin.listener.Sync;
import com.zoho.onelib.admin.listener.SyncListener;
import com.zoho.onelib.admin.listener.response.ActivateSecurityPolicyResponseListener;
import com.zoho.onelib.admin.listener.response.ActivateUserResponseListener;
import com.zoho.onelib.admin.listener.response.DepartmentAppAccountListener;
import com.zoho.onelib.admin.listener.response.DisablePasswordPolicyResponseListener;
import com.zoho.onelib.admin.listener.response.ResendInvitationResponseListener;
import com.zoho.onelib.admin.listener.response.UserResponseListener;
import com.zoho.onelib.admin.models.AddCustomAppMember;
import com.zoho.onelib.admin.models.AddMultipleCustomAppMembers;
import com.zoho.onelib.admin.models.DashboardStats;
import com.zoho.onelib.admin.models.DeviceDetailsRequest;
import com.zoho.onelib.admin.models.FireBaseResponse;
import com.zoho.onelib.admin.models.GeoModels.Language;
import com.zoho.onelib.admin.models.Group;
import com.zoho.onelib.admin.models.ReorderSecurityPolicyRequest;
import com.zoho.onelib.admin.models.Role;
import com.zoho.onelib.admin.models.request.AddAppToTabRequest;
import com.zoho.onelib.admin.models.response.ActiveDevice;
import com.zoho.onelib.admin.models.response.AppReorderRequest;
import com.zoho.onelib.admin.models.response.TabRenameRequest;
import com.zoho.onelib.admin.rest.ApiInterface;
import com.zoho.onelib.admin.utils.Util;
import errors.RequestException;
import net.ApiCallback;
import net.RetrofitClient;
import app.util3.PreferenceStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Repository for admin data. Local reads and writes go through the database handler singleton.
 * Every network method first waits for auth headers, then builds a client for the stored base URL
 * and puts the stored "org_id" preference into the request. Results go either to a caller-supplied
 * listener or to ApiCallback, which gets only the context.
 */
public class AdminRepository {
    private static AdminRepository instance = null;

    public List getInactiveUsers(Context context) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        // "0" is the inactive status code, matching the "0" to "inactive" mapping in
        // fetchUsersByFilter.
        List usersList = dbHandler.getUsersByStatus("0");
        return usersList;
    }

    public List getRecentlySearchedSecurityPolicies(Context context) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        return dbHandler.getRecentlySearchedSecurityPolicy();
    }

    public void insertAppCatalog(Context context, ArrayList appList) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        dbHandler.insertAppCatalog(appList);
    }

    public void resendInvitation(final Context context, final String orgMemberId, final String userId, final ResendInvitationResponseListener listener) {
        // The request is only built once headers are ready. If the headers fail, the message is
        // reported and the listener gets no callback. The same holds when a RequestException is
        // caught below.
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReady(HashMap headers) {
                try {
                    String reChargeUrl = Util.getBaseUrl(context);
                    // A new client is built for each call, so it carries the headers and base URL
                    // current at that moment.
                    ApiInterface apiService = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(reChargeUrl).create(ApiInterface.class);
                    // org_id is read when the headers arrive, not when this method is called. A
                    // saveOrgId made in between is picked up.
                    Call call = apiService.resendInvitation(PreferenceStore.getPreference(context, "org_id"), orgMemberId, userId);
                    call.enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            listener.onResponseRecieved(response);
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            listener.onErrorRecieved();
                        }
                    });
                } catch (RequestException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onHeaderError(String message) {
                Util.reportMessage(message);
            }
        });
    }

    public List filterSecurityPolicies(Context context, String searchQuery, int kernelFilter) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);

        // searchQuery must not be null: isEmpty() on null throws NullPointerException before any
        // branch runs.
        if (searchQuery.isEmpty()) {
            // With an empty query, -1 lists every policy, 0 filters with true and 1 filters with
            // false. Any other value falls to the search at the end, called with the empty string.
            switch (kernelFilter) {
                case -1:
                    return dbHandler.getAllSecurityPolicy();
                case 0:
                    return dbHandler.filterSecurityPolicy(true);
                case 1:
                    return dbHandler.filterSecurityPolicy(false);
            }
        } else {
            // With a query, the same -1/0/1 mapping applies to the search overloads. Other values
            // fall to the plain search below.
            switch (kernelFilter) {
                case -1:
                    return dbHandler.searchSecurityPolicy(searchQuery);
                case 0:
                    return dbHandler.searchSecurityPolicy(searchQuery, true);
                case 1:
                    return dbHandler.searchSecurityPolicy(searchQuery, false);
            }
        }
        // Fallback for any kernelFilter outside -1..1, in both branches. The query is still
        // applied, but the true/false filter is not.
        return dbHandler.searchSecurityPolicy(searchQuery);
    }

    public void deleteInviteForMDMDevice(final Context context, final String inviteId, final ResponseListener listener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReady(HashMap headers) throws RequestException {
                String reChargeUrl = Util.getBaseUrl(context);
                ApiInterface apiService = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(reChargeUrl).create(ApiInterface.class);
                Call call = apiService.deleteInviteForMDMDevice(PreferenceStore.getPreference(context, "org_id"), inviteId);
                call.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        listener.onResponseRecieved(response);
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        listener.onErrorRecieved();
                    }
                });
            }

            @Override
            public void onHeaderError(String message) {
                Util.reportMessage(message);
            }
        });
    }

    public void fetchUserDetail(final Context context, final String userId, final Boolean isADUser) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReady(HashMap headers) {
                try {
                    String reChargeUrl = Util.getBaseUrl(context);
                    ApiInterface apiService = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(reChargeUrl).create(ApiInterface.class);
                    // The map holds only the "include" parameter.
                    Map<String, String> createFilePermissionMap = Util.createEmptyMap();
                    // These includes are always sent. "mailsettings" is added last, and only when
                    // isADUser is true.
                    List<String> includes = new ArrayList<>();
                    includes.add("emails");
                    includes.add("address");
                    includes.add("user.extendedinfo");
                    includes.add("user.departmentinfo");
                    includes.add("custom_fields");
                    includes.add("user.location");
                    includes.add("accountproperties");
                    includes.add("light_user_addons");
                    // isADUser is a Boolean and is unboxed here, so null throws
                    // NullPointerException inside the header callback.
                    if (isADUser) {
                        includes.add("mailsettings");
                    }
                    // The list is joined into one parameter value. For a non-AD user that is the
                    // eight entries above in order. For an AD user, "mailsettings" is the ninth.
                    createFilePermissionMap.put("include", Util.joinWithComma(includes));
                    // No listener is passed, so ApiCallback handles the result and this method
                    // returns nothing to its caller.
                    apiService.fetchUserDetail(PreferenceStore.getPreference(context, "org_id"), userId, createFilePermissionMap).enqueue(new ApiCallback(context));
                } catch (RequestException exception) {
                    Util.logException(exception);
                }
            }

            @Override
            public void onHeaderError(String message) {
                Util.reportMessage(message);
            }
        });
    }

    public List getRecentlySearchedUsers(Context context) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        return dbHandler.getRecentlySearchedUser();
    }

    public void insertCountries(Context context, List designationList) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        dbHandler.insertCountries(designationList);
    }

    public void publishProfile(final Context context, final String orgMemberId, final ResponseListener listener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReady(HashMap headers) throws RequestException {
                String reChargeUrl = Util.getBaseUrl(context);
                ApiInterface apiService = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(reChargeUrl).create(ApiInterface.class);
                Call call = apiService.publishProfile(PreferenceStore.getPreference(context, "org_id"), orgMemberId);
                call.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        listener.onResponseRecieved(response);
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        listener.onErrorRecieved();
                    }
                });
            }

            @Override
            public void onHeaderError(String message) {
                Util.reportMessage(message);
            }
        });
    }

    public void setDeviceDetails(final Context context, final SyncListener syncListener, final String deviceId, final DeviceDetailsRequest deviceDetailsRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReady(HashMap headers) {
                try {
                    String reChargeUrl = Util.getBaseUrl(context);
                    ApiInterface apiService = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(reChargeUrl).create(ApiInterface.class);
                    Call<FireBaseResponse> call = apiService.setDeviceDetails(PreferenceStore.getPreference(context, "org_id"), deviceId, deviceDetailsRequest);
                    call.enqueue(new Callback<FireBaseResponse>() {
                        @Override
                        public void onResponse(Call<FireBaseResponse> call, Response<FireBaseResponse> response) {
                            FireBaseResponse fireBaseResponse = response.body();
                            // Success is judged from the HTTP method together with the parsed
                            // body, not from the status code alone.
                            if (Util.isRequestSuccessful(context, call.request().method(), fireBaseResponse)) {
                                // The body can be null, for example on an error response. Either
                                // way, the listener receives an empty message instead of null.
                                syncListener.syncSuccess(Sync.DEVICES, fireBaseResponse != null ? fireBaseResponse.getMessage() : "");
                            } else {
                                syncListener.syncFailure(Sync.DEVICES, fireBaseResponse != null ? fireBaseResponse.getMessage() : "");
                            }
                        }

                        @Override
                        public void onFailure(Call<FireBaseResponse> call, Throwable t) {
                            // t.getMessage() may be null. It is passed through unchanged.
                            syncListener.syncFailure(Sync.DEVICES, t.getMessage());
                        }
                    });
                } catch (RequestException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onHeaderError(String message) {
                Util.reportMessage(message);
            }
        });
    }

    public void deleteMDMProfile(Context context) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        dbHandler.deleteMDMProfile();
    }

    /**
     * Builds the query for a page of users from a map of caller filters.
     */
    public void fetchUsersWithFilters(final Context context, final String page, final HashMap filterBy, final String searchQuery, final UserResponseListener listener) {
        Map<String, String> createFilePermissionMap = Util.createEmptyMap();
        // Caller filters are copied first. The fixed keys below ("q", "per_page", "page", "sort")
        // are written afterwards and replace any same keys from filterBy.
        createFilePermissionMap.putAll(filterBy);
        // A null searchQuery sends no "q" key at all, rather than an empty one.
        if (searchQuery != null) {
            createFilePermissionMap.put("q", searchQuery);
        }
        // Page size is fixed at 500. The caller picks the page and the sort is always by first
        // name.
        createFilePermissionMap.put("per_page", "500");
        createFilePermissionMap.put("page", page);
        createFilePermissionMap.put("sort", "first_name");
        fetchUsers(context, createFilePermissionMap, listener);
    }

    public List getUsersByState(Context context) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        List usersList = dbHandler.getUsersByState(null, true);
        return usersList;
    }

    public void fetchAppUsageActivity(final Context context, final String filterFrom, final String filterTo, final String filterApplications) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReady(HashMap headers) {
                try {
                    String reChargeUrl = Util.getBaseUrl(context);
                    Map<String, String> createFilePermissionMap = Util.createEmptyMap();
                    // All three filters are always put into the map, even when a value is null.
                    createFilePermissionMap.put("filter_from", filterFrom);
                    createFilePermissionMap.put("filter_to", filterTo);
                    createFilePermissionMap.put("filter_applications", filterApplications);
                    ApiInterface apiService = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(reChargeUrl).create(ApiInterface.class);
                    Call call = apiService.getAllAppUsageActivity(PreferenceStore.getPreference(context, "org_id"), createFilePermissionMap);
                    call.enqueue(new ApiCallback(context));
                } catch (RequestException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onHeaderError(String message) {
                Util.reportMessage(message);
            }
        });
    }

    public void insertDashboardStats(Context context, DashboardStats dashboardStatsList) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        dbHandler.insertDashboardStats(dashboardStatsList);
    }

    public void fetchDepartmentAppAccounts(Context context, DepartmentAppAccountListener listener) {
        syncDepartmentAppAccounts(context, null, listener);
    }

    public void sendWelcomeMail(final Context context, final String deviceId, final ResponseListener listener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReady(HashMap headers) {
                try {
                    String reChargeUrl = Util.getBaseUrl(context);
                    ApiInterface apiService = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(reChargeUrl).create(ApiInterface.class);
                    Call call = apiService.sendWelcomeMail(PreferenceStore.getPreference(context, "org_id"), deviceId);
                    call.enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            listener.onResponseRecieved(response);
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            listener.onErrorRecieved();
                        }
                    });
                } catch (RequestException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onHeaderError(String message) {

            }
        });
    }

    public void activateApp(final Context context, final String appId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReady(HashMap headers) {
                try {
                    String reChargeUrl = Util.getBaseUrl(context);
                    ApiInterface apiService = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(reChargeUrl).create(ApiInterface.class);
                    Map<String, String> appAccessMap = new HashMap<>();
                    // The flag asks the server to change the member status together with the
                    // activation.
                    appAccessMap.put("change_member_status", "true");
                    apiService.activateApp(PreferenceStore.getPreference(context, "org_id"), appId, appAccessMap).enqueue(new ApiCallback(context));
                } catch (RequestException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onHeaderError(String message) {
                Util.reportMessage(message);
            }
        });
    }

    public void deleteMostSignedInLocation(Context context) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        dbHandler.deleteMostSignedInLocation();
    }

    /**
     * Builds the user query from one filter code plus an optional user type.
     */
    public void fetchUsersByFilter(final Context context, final String page, final String filterBy, final String filterUserType, final String searchQuery, final UserResponseListener listener) {
        Map<String, String> createFilePermissionMap = Util.createEmptyMap();
        try {
            // "1" and "0" filter by status, the other values by user type
            switch (filterBy) {
                case "1": {
                    createFilePermissionMap.put("filter_status", "active");
                    break;
                }
                case "0": {
                    createFilePermissionMap.put("filter_status", "inactive");
                    break;
                }
                case "pending":
                case "external":
                case "confirmed": {
                    createFilePermissionMap.put("filter_user_type", filterBy);
                    break;
                }
            }
            // Runs after the switch, so a non-null filterUserType replaces the type set for
            // "pending", "external" or "confirmed".
            if (filterUserType != null) {
                createFilePermissionMap.put("filter_user_type", filterUserType);
            }
        } catch (NullPointerException exception) {
        }
        if (searchQuery != null) {
            createFilePermissionMap.put("q", searchQuery);
        }
        // Paging and sort match fetchUsersWithFilters: 500 per page, sorted by first name.
        createFilePermissionMap.put("per_page", "500");
        createFilePermissionMap.put("page", page);
        createFilePermissionMap.put("sort", "first_name");
        fetchUsers(context, createFilePermissionMap, listener);
    }

    public List getActiveExternalUsers(Context context) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        // Active status ("1") combined with the "external" user type.
        return dbHandler.getLIstForGroupMembers("1", "external");
    }

    public void fetchAppUsageByUser(final Context context, final String filterFrom, final String filterTo, final String filterApplications) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReady(HashMap headers) {
                try {
                    String reChargeUrl = Util.getBaseUrl(context);
                    Map<String, String> createFilePermissionMap = Util.createEmptyMap();
                    // Same three filters as fetchAppUsageActivity, sent to the per-user endpoint.
                    createFilePermissionMap.put("filter_from", filterFrom);
                    createFilePermissionMap.put("filter_to", filterTo);
                    createFilePermissionMap.put("filter_applications", filterApplications);
                    ApiInterface apiService = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(reChargeUrl).create(ApiInterface.class);
                    Call call = apiService.getAllAppUsageByUser(PreferenceStore.getPreference(context, "org_id"), createFilePermissionMap);
                    call.enqueue(new ApiCallback(context));
                } catch (RequestException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onHeaderError(String message) {
                Util.reportMessage(message);
            }
        });
    }

    public void insertDesignations(Context context, List designationList) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        dbHandler.insertDesignation(designationList);
    }

    public void triggerRemoteAlarm(final Context context, final String deviceId, final ResponseListener listener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReady(HashMap headers) throws RequestException {
                String reChargeUrl = Util.getBaseUrl(context);
                ApiInterface apiService = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(reChargeUrl).create(ApiInterface.class);
                Call call = apiService.remoteAlarm(PreferenceStore.getPreference(context, "org_id"), deviceId);
                call.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        listener.onResponseRecieved(response);
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        listener.onErrorRecieved();
                    }
                });
            }

            @Override
            public void onHeaderError(String message) {
                Util.reportMessage(message);
            }
        });
    }

    public void saveAuthToken(Context context, String authToken) {
        // Stored under "auth_token".
        PreferenceStore.setPreference(context, "auth_token", authToken);
    }

    public void activateSecurityPolicy(final Context context, final String policyId, final ActivateSecurityPolicyResponseListener listener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReady(HashMap headers) {
                try {
                    String reChargeUrl = Util.getBaseUrl(context);
                    ApiInterface apiService = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(reChargeUrl).create(ApiInterface.class);
                    // The policy id is sent to the activatePasswordPolicy endpoint.
                    Call call = apiService.activatePasswordPolicy(PreferenceStore.getPreference(context, "org_id"), policyId);
                    call.enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            listener.onResponseRecieved(response);
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            listener.onErrorRecieved();
                        }
                    });
                } catch (RequestException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onHeaderError(String message) {
                Util.reportMessage(message);
            }
        });
    }

    public void deleteMostSignedInUser(Context context) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        dbHandler.deleteMostSignedInUser();
    }

    public List getActiveAndConfirmedUsers(Context context) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        // Active status ("1") combined with the "confirmed" user type. The two overloads below add
        // a search query or an app list on top of the same pair.
        List groupList = dbHandler.getActiveAndConfirmedUsers("1", "confirmed");
        return groupList;
    }

    public Language getLanguage(Context context, String languageLocaleCode) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        Language userModelAllList = dbHandler.getLanguage(languageLocaleCode);

        return userModelAllList;
    }

    public void fetchSigninActivityByLocation(Context context, String filterFrom, String filterTo, String filterLocation) {
        Map<String, String> createFilePermissionMap = Util.createEmptyMap();
        createFilePermissionMap.put("filter_from", filterFrom);
        createFilePermissionMap.put("filter_to", filterTo);
        // Only successful sign-ins are requested. The location filter narrows them.
        createFilePermissionMap.put("filter_signin_type", "success");
        createFilePermissionMap.put("filter_location", filterLocation);
        fetchUserSigninActivity(context, createFilePermissionMap);
    }

    public void insertDevice(Context context, ActiveDevice activeDevice) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        dbHandler.insertDevice(activeDevice);
    }

    public void lockDeviceRemotely(final Context context, final String deviceId, final ResponseListener listener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReady(HashMap headers) throws RequestException {
                String reChargeUrl = Util.getBaseUrl(context);
                ApiInterface apiService = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(reChargeUrl).create(ApiInterface.class);
                Call call = apiService.remoteLock(PreferenceStore.getPreference(context, "org_id"), deviceId);
                call.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        listener.onResponseRecieved(response);
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        listener.onErrorRecieved();
                    }
                });
            }

            @Override
            public void onHeaderError(String message) {
                Util.reportMessage(message);
            }
        });
    }

    public void saveBaseUrl(Context context, String baseUrl) {
        // Stored under "base_url".
        PreferenceStore.setPreference(context, "base_url", baseUrl);
    }

    public void activateUser(final Context context, final String userId, final ActivateUserResponseListener listener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReady(HashMap headers) {
                try {
                    String reChargeUrl = Util.getBaseUrl(context);
                    ApiInterface apiService = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(reChargeUrl).create(ApiInterface.class);
                    Map<String, String> appAccessMap = new HashMap<>();
                    // Same member-status flag as activateApp. Here the response goes to the
                    // listener instead of ApiCallback.
                    appAccessMap.put("change_member_status", "true");
                    Call call = apiService.activateUser(PreferenceStore.getPreference(context, "org_id"), userId, appAccessMap);
                    call.enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            listener.onResponseRecieved(response);
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            listener.onErrorRecieved();
                        }
                    });
                } catch (RequestException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onHeaderError(String message) {
                Util.reportMessage(message);
            }
        });
    }

    public void deleteMostSignedInApp(Context context) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        dbHandler.deleteMostSignedInApp();
    }

    public List searchActiveAndConfirmedUsers(Context context, final String searchQuery) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        // Same active/confirmed pair as getActiveAndConfirmedUsers, narrowed by searchQuery.
        List groupList = dbHandler.getActiveAndConfirmedUsers("1", "confirmed", searchQuery);
        return groupList;
    }

    public List getLanguages(Context context) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        List userModelAllList = dbHandler.getLanguage();

        return userModelAllList;
    }

    public void fetchSigninActivityByUsers(Context context, String filterFrom, String filterTo, String filterUsers) {
        Map<String, String> createFilePermissionMap = Util.createEmptyMap();
        createFilePermissionMap.put("filter_from", filterFrom);
        createFilePermissionMap.put("filter_to", filterTo);
        // Only successful sign-ins are requested, narrowed to the given users.
        createFilePermissionMap.put("filter_signin_type", "success");
        createFilePermissionMap.put("filter_users", filterUsers);
        fetchUserSigninActivity(context, createFilePermissionMap);
    }

    public void insertDevices(Context context, List deviceList) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        dbHandler.insertDevices(deviceList);
    }

    public void renameTab(final Context context, final String tabName, final String tabId, final TabRenameRequest tabRenameRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReady(HashMap headers) {
                try {
                    String reChargeUrl = Util.getBaseUrl(context);
                    ApiInterface apiService = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(reChargeUrl).create(ApiInterface.class);
                    // tabId comes before tabName in this call, the reverse of this method's
                    // parameter order.
                    Call initiateCall = apiService.renameTab(PreferenceStore.getPreference(context, "org_id"), tabId, tabName, tabRenameRequest);
                    initiateCall.enqueue(new ApiCallback(context));
                } catch (RequestException exception) {
                    Util.logException(exception);
                }
            }

            @Override
            public void onHeaderError(String message) {
                Util.reportMessage(message);
            }
        });
    }

    public void saveImageUrl(Context context, String imageUrl) {
        PreferenceStore.setPreference(context, "image_url", imageUrl);
    }

    public void addAppMember(Context context, final String appId, final String userId, final AddCustomAppMember addCustomAppMember) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReady(HashMap headers) {
                try {
                    String reChargeUrl = Util.getBaseUrl(context);
                    ApiInterface apiService = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(reChargeUrl).create(ApiInterface.class);
                    Call call = apiService.addAppMember(PreferenceStore.getPreference(context, "org_id"), appId, userId, addCustomAppMember);
                    call.enqueue(new ApiCallback(context));
                } catch (RequestException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onHeaderError(String message) {
                Util.reportMessage(message);
            }
        });
    }

    public void deleteMostUtilizedApp(Context context) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        dbHandler.deleteMostUtilizedApp();
    }

    public List filterActiveAndConfirmedUsers(Context context, ArrayList appList) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        // Same active/confirmed pair, narrowed by appList.
        List groupList = dbHandler.getActiveAndConfirmedUsers("1", "confirmed", appList);
        return groupList;
    }

    public List getLauncherApps(Context context) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        return dbHandler.getLauncherApps();
    }

    public void fetchRequestedApps(Context context, String userId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReady(HashMap headers) {
                try {
                    String reChargeUrl = Util.getBaseUrl(context);
                    ApiInterface apiService = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(reChargeUrl).create(ApiInterface.class);
                    Call initiateCall = apiService.getRequestedApps(PreferenceStore.getPreference(context, "org_id"), userId);
                    initiateCall.enqueue(new ApiCallback(context));
                } catch (RequestException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onHeaderError(String message) {
                Util.reportMessage(message);
            }
        });
    }

    public void insertEnrollmentPendingDevices(Context context, List devices) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        dbHandler.insertEnrollmentPendingDevice(devices);
    }

    public void reorderApps(final Context context, String orgId, String appId, AppReorderRequest appReorderRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReady(HashMap headers) {
                try {
                    String reChargeUrl = Util.getBaseUrl(context);
                    ApiInterface apiService = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(reChargeUrl).create(ApiInterface.class);
                    Call initiateCall = apiService.reorderapps(PreferenceStore.getPreference(context, "org_id"), appId, orgId, appReorderRequest);
                    initiateCall.enqueue(new ApiCallback(context));
                } catch (RequestException exception) {
                    Util.logException(exception);
                }
            }

            @Override
            public void onHeaderError(String message) {
                Util.reportMessage(message);
            }
        });
    }

    public void saveOrgId(Context context, String orgId) {
        // Every network call in this class reads this key when its headers become ready.
        PreferenceStore.setPreference(context, "org_id", orgId);
    }

    public void addAppMembers(Context context, String appId, final String userId, final AddMultipleCustomAppMembers addCustomAppMember) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReady(HashMap headers) {
                try {
                    String reChargeUrl = Util.getBaseUrl(context);
                    ApiInterface apiService = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(reChargeUrl).create(ApiInterface.class);
                    // Same addAppMember endpoint as the single-member method, called with a
                    // multi-member body.
                    Call initiateCall = apiService.addAppMember(PreferenceStore.getPreference(context, "org_id"), appId, userId, addCustomAppMember);
                    initiateCall.enqueue(new ApiCallback(context));
                } catch (RequestException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onHeaderError(String message) {
                Util.reportMessage(message);
            }
        });
    }

    public void disablePasswordPolicy(final Context context, final String policyId, final DisablePasswordPolicyResponseListener listener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReady(HashMap headers) {
                try {
                    String reChargeUrl = Util.getBaseUrl(context);
                    ApiInterface apiService = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(reChargeUrl).create(ApiInterface.class);
                    Call call = apiService.disablePasswordPolicy(PreferenceStore.getPreference(context, "org_id"), policyId);
                    call.enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            listener.onResponseRecieved(response);
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            listener.onErrorRecieved();
                        }
                    });
                } catch (RequestException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onHeaderError(String message) {
                Util.reportMessage(message);
            }
        });
    }

    public List getActiveUsers(Context context) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        // "1" is the active status code, matching the "1" to "active" mapping in
        // fetchUsersByFilter.
        List groupUserList = dbHandler.getUsersByStatus("1");
        return groupUserList;
    }

    public List getLauncherTabsWithApps(Context context) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        return dbHandler.getLauncherTabWithApps();
    }

    public Role getRole(Context context, String roleId) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        return dbHandler.getRole(roleId);
    }

    public void insertGroup(Context context, Group devices) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        dbHandler.insertGroup(devices);
    }

    public void reorderSecurityPolicies(final Context context, final String orgId, final ReorderSecurityPolicyRequest reorderSecurityPolicyRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReady(HashMap headers) {
                try {
                    String reChargeUrl = Util.getBaseUrl(context);
                    ApiInterface apiService = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(reChargeUrl).create(ApiInterface.class);
                    Call initiateCall = apiService.reorderSecurityPolicy(PreferenceStore.getPreference(context, "org_id"), orgId, reorderSecurityPolicyRequest);
                    initiateCall.enqueue(new ApiCallback(context));
                } catch (RequestException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onHeaderError(String message) {
                Util.reportMessage(message);
            }
        });
    }

    public void saveThirdPartyImageUrl(Context context, String thirdPartyImageUrl) {
        PreferenceStore.setPreference(context, "third_party_image_url", thirdPartyImageUrl);
    }

    public void addAppToTab(Context context, String tabId, String appId, AddAppToTabRequest addAppToTabRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReady(HashMap headers) {
                try {
                    String reChargeUrl = Util.getBaseUrl(context);
                    ApiInterface apiService = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(reChargeUrl).create(ApiInterface.class);
                    Call call = apiService.addAppToTab(PreferenceStore.getPreference(context, "org_id"), tabId, appId, addAppToTabRequest);
                    call.enqueue(new ApiCallback(context));

                } catch (RequestException exception) {
                    Util.logException(exception);
                }
            }

            @Override
            public void onHeaderError(String message) {
                Util.reportMessage(message);
            }
        });
    }

}
