package app.admin;

import android.content.Context;
import android.net.Uri;
import com.google.gson.JsonObject;
import com.zoho.onelib.admin.database.TabWithApps;
import com.zoho.onelib.admin.database.ZohoOneDBHandler;
import com.zoho.onelib.admin.listener.HeaderCallback;
import com.zoho.onelib.admin.listener.ResponseListener;
import com.zoho.onelib.admin.listener.response.AddMFAResponseListener;
import com.zoho.onelib.admin.listener.response.AddPasswordPolicyResponseListener;
import com.zoho.onelib.admin.listener.response.AddSecurityPolicyResponseListener;
import com.zoho.onelib.admin.listener.response.AdvanceSettingUpdateListener;
import com.zoho.onelib.admin.listener.response.AllowedIPResponseListener;
import com.zoho.onelib.admin.listener.response.AssignAppResponseListener;
import com.zoho.onelib.admin.listener.response.AssignModeratorResponseListener;
import com.zoho.onelib.admin.listener.response.ConvertUserResponseListener;
import com.zoho.onelib.admin.listener.response.CustomAppResponseListener;
import com.zoho.onelib.admin.listener.response.MFAResponseListener;
import com.zoho.onelib.admin.models.AddPendingCustomAppMember;
import com.zoho.onelib.admin.models.AddSecurityPolicyRequest;
import com.zoho.onelib.admin.models.AddUserRequest;
import com.zoho.onelib.admin.models.App;
import com.zoho.onelib.admin.models.AppAccount;
import com.zoho.onelib.admin.models.AppDepartment;
import com.zoho.onelib.admin.models.AppProfiles;
import com.zoho.onelib.admin.models.AppRoles;
import com.zoho.onelib.admin.models.AssignModeratorRequest;
import com.zoho.onelib.admin.models.Department;
import com.zoho.onelib.admin.models.GeoModels.TimeZone;
import com.zoho.onelib.admin.models.MyTabs;
import com.zoho.onelib.admin.models.PasswordPolicyRequest;
import com.zoho.onelib.admin.models.Profile;
import com.zoho.onelib.admin.models.Role;
import com.zoho.onelib.admin.models.SigninSummaryRoot;
import com.zoho.onelib.admin.models.TFARequest;
import com.zoho.onelib.admin.models.UpdateLicenseRequest;
import com.zoho.onelib.admin.models.User;
import com.zoho.onelib.admin.models.request.AddSecurityPolicyToGroupRequest;
import com.zoho.onelib.admin.models.request.AdvanceSettingRequest;
import com.zoho.onelib.admin.models.request.EnableLostModeRequest;
import com.zoho.onelib.admin.models.response.SignInSummaryListener;
import com.zoho.onelib.admin.rest.ApiInterface;
import com.zoho.onelib.admin.utils.CrashReporting;
import com.zoho.onelib.admin.utils.Util;
import errors.RequestException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.ApiCallback;
import net.RetrofitClient;
import org.json.JSONObject;
import app.util3.PreferenceStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Admin API requests and local database access for apps, users, roles, departments and settings.
public class AdminRepository {

    public void deleteTab(Context context, final String str, final String str2, final String str3) {
        Util.requestAuthHeaders(context, new HeaderCallback() {
            @Override
            public final void onHeadersReceived(HashMap map) {
                try {
                    // A client is built per request from the freshly received auth headers and the
                    // current base URL.
                    ApiInterface apiInterface = RetrofitClient.getInstance(context).initWithHeaders(map).buildRetrofit(Util.getBaseUrl(context)).create(ApiInterface.class);
                    String orgId = PreferenceStore.getString(context, "org_id");
                    Map createMap = Util.createEmptyMap();
                    // The second parameter is sent as the push_apps_to query value.
                    createMap.put("push_apps_to", str2);
                    // The arguments are reordered for the API: the third parameter goes second and
                    // the first goes third, while the second is sent as push_apps_to.
                    apiInterface.deleteTab(orgId, str3, str, createMap).enqueue(new ApiCallback(context));
                } catch (RequestException e) {
                    Util.logRequestError(e);
                }
            }

            @Override
            public final void onHeadersFailed(String str4) {
                Util.reportMessage(str4);
            }
        });
    }

    public void fetchAllowedIPs(Context context, String str, final AllowedIPResponseListener responseListener) {
        Util.requestAuthHeaders(context, new FetchAllowedIpsCallback(this, context, str, responseListener));
    }

    public List getMostSignedInApps(Context context) {
        return ZohoOneDBHandler.getInstance(context).getMostSignedInApp();
    }

    public SigninSummaryRoot getSignInSummary(Context context) {
        return ZohoOneDBHandler.getInstance(context).getSignInSummary();
    }

    public void saveMostSignedInLocations(Context context, List list) {
        ZohoOneDBHandler instance = ZohoOneDBHandler.getInstance(context);
        // Deleting first makes the insert replace the whole stored set, not add to it. Rows from
        // an earlier period would otherwise remain next to the new ones. An empty list leaves the
        // table empty.
        instance.deleteMostSignedInLocation();
        instance.insertMostSignInByLocation(list);
    }

    public void assignApps(Context context, List list, String str, String str2, AssignAppResponseListener assignAppResponseListener) {
        // The two string parameters are handed to the callback in swapped order (str2 before str).
        Util.requestAuthHeaders(context, new AssignAppsCallback(this, context, list, str2, str, assignAppResponseListener));
    }

    public void fetchRoles(Context context, final String appId) {
        // A role already stored for this app id means no request is made. Only apps with nothing
        // stored reach the network.
        if (getInstance().getRole(context, appId) != null) {
            return;
        }
        Util.requestAuthHeaders(context, new HeaderCallback() {
            @Override
            public final void onHeadersReceived(HashMap map) {
                try {
                    // This request reports nothing to the caller. A RequestException is dropped
                    // and a header failure does nothing, so a missing role just stays missing
                    // until the next call.
                    RetrofitClient.getInstance(context).initWithHeaders(map).buildRetrofit(Util.getBaseUrl(context)).create(ApiInterface.class).getRoles(PreferenceStore.getString(context, "org_id"), appId).enqueue(new ApiCallback(context));
                } catch (RequestException unused) {
                }
            }

            @Override
            public final void onHeadersFailed(String str) {
            }
        });
    }

    public void addPasswordPolicy(Context context, String str, PasswordPolicyRequest passwordPolicyRequest, AddPasswordPolicyResponseListener addPasswordPolicyResponseListener) {
        Util.requestAuthHeaders(context, new AddPasswordPolicyCallback(this, context, str, passwordPolicyRequest, addPasswordPolicyResponseListener));
    }

    public void removePendingUser(Context context, User user) {
        // Only pending users have a row keyed by pending email. Calling this for any other user
        // changes nothing.
        if (user.isPendingUser()) {
            ZohoOneDBHandler.getInstance(context).deletePendingUser(user.getPendingUserEmail());
        }
    }

    public App getApp(Context context, String str) {
        return ZohoOneDBHandler.getInstance(context).getApp(str);
    }

    public void saveMostSignedInApps(Context context, List list) {
        ZohoOneDBHandler instance = ZohoOneDBHandler.getInstance(context);
        // The table is cleared before inserting, so the stored apps are exactly the last list
        // saved.
        instance.deleteMostSignedInApp();
        instance.insertMostSignedInApp(list);
    }

    public void fetchSignInSummary(Context context, String str, String str2, boolean z, SignInSummaryListener signInSummaryListener) {
        Util.requestAuthHeaders(context, new SignInSummaryCallback(this, context, str, str2, z, signInSummaryListener));
    }

    public void saveMostSignedInUsers(Context context, List list) {
        ZohoOneDBHandler instance = ZohoOneDBHandler.getInstance(context);
        // Clear-then-insert: after this, only the given users are stored. Passing an empty list
        // wipes them.
        instance.deleteMostSignedInUser();
        instance.insertMostSignedInUser(list);
    }

    public void assignAppsToUsers(Context context, List list, String str, String str2, AssignAppResponseListener assignAppResponseListener) {
        Util.requestAuthHeaders(context, new AssignAppsToUsersCallback(this, context, list, str2, str, assignAppResponseListener));
    }

    public void unassignAdmin(Context context, final String str) {
        Util.requestAuthHeaders(context, new HeaderCallback() {
            @Override
            public final void onHeadersReceived(HashMap map) {
                try {
                    ApiInterface apiInterface = RetrofitClient.getInstance(context).initWithHeaders(map).buildRetrofit(Util.getBaseUrl(context)).create(ApiInterface.class);
                    String orgId = PreferenceStore.getString(context, "org_id");
                    String str2 = str;
                    JsonObject createObject = new JsonObject();
                    // The cast picks the Number overload, so the value is written as a JSON
                    // number. The body sent is {"role":{"user_role":1}}.
                    createObject.addProperty("user_role", (Number) 1);
                    JsonObject createObject2 = new JsonObject();
                    createObject2.add("role", createObject);
                    apiInterface.unassignAdmin(orgId, str2, createObject2).enqueue(new ApiCallback(context));
                } catch (RequestException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public final void onHeadersFailed(String str2) {
                Util.reportMessage(str2);
            }
        });
    }

    public void addPendingAppMember(Context context, final String str, final String str2, final AddPendingCustomAppMember addPendingCustomAppMember) {
        Util.requestAuthHeaders(context, new HeaderCallback() {
            @Override
            public final void onHeadersReceived(HashMap map) {
                try {
                    RetrofitClient.getInstance(context).initWithHeaders(map).buildRetrofit(Util.getBaseUrl(context)).create(ApiInterface.class).addPendingAppMember(PreferenceStore.getString(context, "org_id"), str2, str, addPendingCustomAppMember).enqueue(new ApiCallback(context));
                } catch (RequestException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public final void onHeadersFailed(String str3) {
                Util.reportMessage(str3);
            }
        });
    }

    public void deleteUserAppAccounts(Context context) {
        ZohoOneDBHandler.getInstance(context).deleteUserAppAccount();
    }

    public AppAccount getAppAccount(Context context, String str) {
        ZohoOneDBHandler instance = ZohoOneDBHandler.getInstance(context);
        try {
            // If this call or the lookup throws, the exception is logged and null is returned, so
            // callers must handle null.
            Util.getBaseUrl(context);
            return instance.getAppAccount(str);
        } catch (Exception e) {
            CrashReporting.reporter.logException(e);
            return null;
        }
    }

    public List getMostSignedInLocations(Context context) {
        return ZohoOneDBHandler.getInstance(context).getMostSignedInLocations();
    }

    public void fetchMfaStatus(Context context, String str) {
        // No listener is passed, so the result reaches no caller.
        requestMfaStatus(context, str, null);
    }

    public void saveMostUtilizedApps(Context context, List list) {
        ZohoOneDBHandler instance = ZohoOneDBHandler.getInstance(context);
        // The old rows are removed first, so the stored most-utilized apps always reflect only the
        // latest list.
        instance.deleteMostUtilizedApp();
        instance.insertMostUtilizedApp(list);
    }

    public void assignModerator(Context context, AssignModeratorRequest assignModeratorRequest, String str, String str2, AssignModeratorResponseListener assignModeratorResponseListener) {
        Util.requestAuthHeaders(context, new AssignModeratorCallback(this, context, str, str2, assignModeratorRequest, assignModeratorResponseListener));
    }

    public void unassignApp(Context context, final String str, final String str2) {
        Util.requestAuthHeaders(context, new HeaderCallback() {
            @Override
            public final void onHeadersReceived(HashMap map) {
                try {
                    RetrofitClient.getInstance(context).initWithHeaders(map).buildRetrofit(Util.getBaseUrl(context)).create(ApiInterface.class).unAssignApp(PreferenceStore.getString(context, "org_id"), str, str2).enqueue(new ApiCallback(context));
                } catch (RequestException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public final void onHeadersFailed(String str3) {
                Util.reportMessage(str3);
            }
        });
    }

    public void addSecurityPolicy(Context context, AddSecurityPolicyRequest addSecurityPolicyRequest, AddSecurityPolicyResponseListener addSecurityPolicyResponseListener) {
        Util.requestAuthHeaders(context, new AddSecurityPolicyCallback(this, context, addSecurityPolicyRequest, addSecurityPolicyResponseListener));
    }

    public void disableApp(Context context, final String str, final String str2) {
        Util.requestAuthHeaders(context, new HeaderCallback() {
            @Override
            public final void onHeadersReceived(HashMap map) {
                try {
                    RetrofitClient.getInstance(context).initWithHeaders(map).buildRetrofit(Util.getBaseUrl(context)).create(ApiInterface.class).disableApp(PreferenceStore.getString(context, "org_id"), str, str2).enqueue(new ApiCallback(context));
                } catch (RequestException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public final void onHeadersFailed(String str3) {
                Util.reportMessage(str3);
            }
        });
    }

    public List getUserAppAccounts(Context context, User user) {
        if (user.isExternalUser()) {
            List<AppAccount> appAccountForExternalUser = ZohoOneDBHandler.getInstance(context).getAppAccountForExternalUser();
            if (!appAccountForExternalUser.isEmpty()) {
                return appAccountForExternalUser;
            }
            // Nothing cached yet: start a sync and return an empty list for now
            syncUserApps(context, null);
            return Collections.emptyList();
        }
        // Non-external users skip the external-user cache entirely.
        return getActiveAppAccounts(context);
    }

    public List getMostSignedInUsers(Context context) {
        return ZohoOneDBHandler.getInstance(context).getMostSignedInUsers();
    }

    public void requestMfaStatus(Context context, String str, MFAResponseListener mFAResponseListener) {
        Util.requestAuthHeaders(context, new FetchTfaCallback(this, context, str, mFAResponseListener));
    }

    public void saveDepartments(Context context, List list) {
        try {
            Util.getBaseUrl(context);
            Department department = new Department();
            // The app id for the whole batch comes from the first element, so all entries are
            // assumed to belong to that app. An empty list throws IndexOutOfBoundsException and a
            // null list throws NullPointerException; both are swallowed and nothing is stored. An
            // element that is not an AppDepartment throws ClassCastException, which is not caught.
            department.setAppId(((AppDepartment) list.get(0)).getZaaid());
            department.setDepartments(list);
            ZohoOneDBHandler.getInstance(context).insertDepartment(department);
        } catch (NullPointerException | IndexOutOfBoundsException unused) {
        }
    }

    public void convertUser(Context context, String str, UpdateLicenseRequest updateLicenseRequest, String str2, ConvertUserResponseListener convertUserResponseListener) {
        // str2 is passed ahead of str to the callback, the reverse of the parameter order here.
        Util.requestAuthHeaders(context, new ConvertUserLicenseCallback(this, context, str2, str, updateLicenseRequest, convertUserResponseListener));
    }

    public void unassignMember(Context context, final String str, final String str2) {
        Util.requestAuthHeaders(context, new HeaderCallback() {
            @Override
            public final void onHeadersReceived(HashMap map) {
                try {
                    RetrofitClient.getInstance(context).initWithHeaders(map).buildRetrofit(Util.getBaseUrl(context)).create(ApiInterface.class).unassignMember(PreferenceStore.getString(context, "org_id"), str, str2).enqueue(new ApiCallback(context));
                } catch (RequestException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public final void onHeadersFailed(String str3) {
                Util.reportMessage(str3);
            }
        });
    }

    public void addSecurityPolicyToGroup(Context context, final String str, final AddSecurityPolicyToGroupRequest addSecurityPolicyToGroupRequest) {
        Util.requestAuthHeaders(context, new HeaderCallback() {
            @Override
            public final void onHeadersReceived(HashMap map) {
                try {
                    RetrofitClient.getInstance(context).initWithHeaders(map).buildRetrofit(Util.getBaseUrl(context)).create(ApiInterface.class).addSecurityPolicyToGroup(PreferenceStore.getString(context, "org_id"), str, addSecurityPolicyToGroupRequest).enqueue(new ApiCallback(context));
                } catch (RequestException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public final void onHeadersFailed(String str2) {
            }
        });
    }

    public void disableLostMode(Context context, final String str, final ResponseListener responseListener) {
        Util.requestAuthHeaders(context, new HeaderCallback() {
            @Override
            public final void onHeadersReceived(HashMap hashMap) throws RequestException {
                ApiInterface apiInterface = RetrofitClient.getInstance(context).initWithHeaders(hashMap).buildRetrofit(Util.getBaseUrl(context)).create(ApiInterface.class);
                String orgId = PreferenceStore.getString(context, "org_id");
                final ResponseListener responseListener2 = responseListener;
                apiInterface.disableLostMode(orgId, str).enqueue(new Callback() {
                    public final void onFailure(Call call, Throwable th) {
                        responseListener2.onErrorRecieved();
                    }

                    public final void onResponse(Call call, Response response) {
                        // Retrofit calls onResponse for every HTTP response, including error
                        // status codes, so the listener must check the status itself.
                        // onErrorRecieved only covers network or conversion failures.
                        responseListener2.onResponseRecieved(response);
                    }
                });
            }

            @Override
            public final void onHeadersFailed(String str2) {
                Util.reportMessage(str2);
            }
        });
    }

    public AppAccount getAppAccountWithAppId(Context context, String str) {
        ZohoOneDBHandler instance = ZohoOneDBHandler.getInstance(context);
        try {
            // Any exception from the base URL or the lookup ends in null after being logged, never
            // a thrown error.
            Util.getBaseUrl(context);
            return instance.getAppAccountWithAppId(str);
        } catch (Exception e) {
            CrashReporting.reporter.logException(e);
            return null;
        }
    }

    public void fetchMostSigninByLocation(Context context, final String str, final String str2, final ResponseListener responseListener) {
        Util.requestAuthHeaders(context, new HeaderCallback() {
            @Override
            public final void onHeadersReceived(HashMap map) {
                try {
                    ApiInterface apiInterface = RetrofitClient.getInstance(context).initWithHeaders(map).buildRetrofit(Util.getBaseUrl(context)).create(ApiInterface.class);
                    String orgId = PreferenceStore.getString(context, "org_id");
                    Map createMap = Util.createEmptyMap();
                    createMap.put("filter_from", str);
                    createMap.put("filter_to", str2);
                    // Only the first page of 25 entries is requested for the given range. Results
                    // beyond the 25th are never fetched. The values are sent as strings, for
                    // example filter_from=str, page=1, per_page=25.
                    createMap.put("page", "1");
                    createMap.put("per_page", "25");
                    retrofit2.Call mostSigninByLocation = apiInterface.getMostSigninByLocation(orgId, createMap);
                    // With no listener, the response goes to the shared ApiCallback. Otherwise the
                    // listener receives it directly and ApiCallback is not involved.
                    if (responseListener == null) {
                        mostSigninByLocation.enqueue(new ApiCallback(context));
                        return;
                    }
                    final ResponseListener responseListener2 = responseListener;
                    mostSigninByLocation.enqueue(new Callback() {
                        public final void onFailure(retrofit2.Call call, Throwable th) {
                            responseListener2.onErrorRecieved();
                        }

                        public final void onResponse(retrofit2.Call call, Response response) {
                            responseListener2.onResponseRecieved(response);
                        }
                    });
                } catch (RequestException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public final void onHeadersFailed(String str3) {
                Util.reportMessage(str3);
            }
        });
    }

    public MyTabs getTab(Context context, String str) {
        return ZohoOneDBHandler.getInstance(context).getTab(str);
    }

    public void saveOrgDepartments(Context context, String str, List list) {
        try {
            Util.getBaseUrl(context);
            Department department = new Department();
            // The app id is passed in rather than read from the list, so unlike saveDepartments,
            // an empty list is stored as-is.
            department.setAppId(str);
            department.setOrgDepartments(list);
            ZohoOneDBHandler.getInstance(context).insertDepartment(department);
        } catch (NullPointerException | IndexOutOfBoundsException unused) {
        }
    }

    public void convertUserType(Context context, String str, ConvertUserResponseListener convertUserResponseListener) {
        Util.requestAuthHeaders(context, new ConvertUserCallback(this, context, str, convertUserResponseListener));
    }

    public void updateAdvanceSetting(Context context, String str, AdvanceSettingRequest advanceSettingRequest, AdvanceSettingUpdateListener advanceSettingUpdateListener) {
        Util.requestAuthHeaders(context, new AdvanceSettingCallback(this, context, str, advanceSettingRequest, advanceSettingUpdateListener));
    }

    public void addMfa(Context context, String str, TFARequest tFARequest, AddMFAResponseListener addMFAResponseListener) {
        Util.requestAuthHeaders(context, new AddTfaCallback(this, context, str, tFARequest, addMFAResponseListener));
    }

    public void enableApp(Context context, final String str, final String str2, final String str3) {
        Util.requestAuthHeaders(context, new HeaderCallback() {
            @Override
            public final void onHeadersReceived(HashMap map) {
                try {
                    ApiInterface apiInterface = RetrofitClient.getInstance(context).initWithHeaders(map).buildRetrofit(Util.getBaseUrl(context)).create(ApiInterface.class);
                    String orgId = PreferenceStore.getString(context, "org_id");
                    Map createMap = Util.createEmptyMap();
                    // The third parameter is sent as the is_force query value, exactly as the
                    // caller gives it.
                    createMap.put("is_force", str3);
                    apiInterface.enableApp(orgId, str, str2, createMap).enqueue(new ApiCallback(context));
                } catch (RequestException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public final void onHeadersFailed(String str4) {
                Util.reportMessage(str4);
            }
        });
    }

    public List getAppState(Context context, Boolean z) {
        ZohoOneDBHandler instance = ZohoOneDBHandler.getInstance(context);
        try {
            // A failed query is logged and returns null, not an empty list, so callers need a null
            // check.
            return instance.getAppState(z);
        } catch (Exception e) {
            CrashReporting.reporter.logException(e);
            return null;
        }
    }

    public void fetchMostSigninByUser(Context context, final String str, final String str2, final ResponseListener responseListener) {
        Util.requestAuthHeaders(context, new HeaderCallback() {
            @Override
            public final void onHeadersReceived(HashMap map) {
                try {
                    ApiInterface apiInterface = RetrofitClient.getInstance(context).initWithHeaders(map).buildRetrofit(Util.getBaseUrl(context)).create(ApiInterface.class);
                    String orgId = PreferenceStore.getString(context, "org_id");
                    Map createMap = Util.createEmptyMap();
                    createMap.put("filter_from", str);
                    createMap.put("filter_to", str2);
                    // As with locations, this is a fixed single page of 25 users.
                    createMap.put("page", "1");
                    createMap.put("per_page", "25");
                    retrofit2.Call mostSigninByUser = apiInterface.getMostSigninByUser(orgId, createMap);
                    // A null listener is allowed here. The default ApiCallback handles the result
                    // instead.
                    if (responseListener == null) {
                        mostSigninByUser.enqueue(new ApiCallback(context));
                        return;
                    }
                    final ResponseListener responseListener2 = responseListener;
                    mostSigninByUser.enqueue(new Callback() {
                        public final void onFailure(retrofit2.Call call, Throwable th) {
                            responseListener2.onErrorRecieved();
                        }

                        public final void onResponse(retrofit2.Call call, Response response) {
                            responseListener2.onResponseRecieved(response);
                        }
                    });
                } catch (RequestException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public final void onHeadersFailed(String str3) {
                Util.reportMessage(str3);
            }
        });
    }

    public TabWithApps getTabWithApps(Context context, String str) {
        return ZohoOneDBHandler.getInstance(context).getTabWithApps(str);
    }

    public void saveProfiles(Context context, List list) {
        try {
            Util.getBaseUrl(context);
            Profile profile = new Profile();
            // The app id is read from the first entry, so every profile in the list is stored
            // under that app. For an empty or null list the caught exception means nothing is
            // written. Elements of another type raise an uncaught ClassCastException.
            profile.setAppId(((AppProfiles) list.get(0)).getAppId());
            profile.setProfiles(list);
            ZohoOneDBHandler.getInstance(context).insertProfile(profile);
        } catch (NullPointerException | IndexOutOfBoundsException unused) {
        }
    }

    public void updateCustomApp(Context context, String str, String str2, int i, CustomAppResponseListener customAppResponseListener) {
        // The callback takes str2, then the int, then str, which is a different order from this
        // method's parameters.
        Util.requestAuthHeaders(context, new AssignCustomAppLogoCallback(this, context, str2, i, str, customAppResponseListener));
    }

    public void updateAppAccount(Context context, AppAccount appAccount) {
        ZohoOneDBHandler.getInstance(context).updateAppAccount(appAccount);
    }

    public void addUser(Context context, final AddUserRequest addUserRequest) {
        Util.requestAuthHeaders(context, new HeaderCallback() {
            @Override
            public final void onHeadersReceived(HashMap map) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    // The extra header must be put into the map before initWithHeaders builds the
                    // client, or it is not sent with this request. This changes the map handed in
                    // by requestAuthHeaders.
                    map.put("X-Post-And-Get", "true");
                    ApiInterface apiInterface = RetrofitClient.getInstance(context).initWithHeaders(map).buildRetrofit(baseUrl).create(ApiInterface.class);
                    Map createMap = Util.createEmptyMap();
                    apiInterface.addUser(PreferenceStore.getString(context, "org_id"), createMap, addUserRequest).enqueue(new ApiCallback(context));
                } catch (RequestException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public final void onHeadersFailed(String str) {
                Util.reportMessage(str);
            }
        });
    }

    public void enableLostMode(Context context, final String str, final EnableLostModeRequest enableLostModeRequest, final ResponseListener responseListener) {
        Util.requestAuthHeaders(context, new HeaderCallback() {
            @Override
            public final void onHeadersReceived(HashMap hashMap) throws RequestException {
                ApiInterface apiInterface = RetrofitClient.getInstance(context).initWithHeaders(hashMap).buildRetrofit(Util.getBaseUrl(context)).create(ApiInterface.class);
                String orgId = PreferenceStore.getString(context, "org_id");
                final ResponseListener responseListener2 = responseListener;
                apiInterface.enableLostMode(orgId, str, enableLostModeRequest).enqueue(new Callback() {
                    public final void onFailure(Call call, Throwable th) {
                        responseListener2.onErrorRecieved();
                    }

                    public final void onResponse(Call call, Response response) {
                        // This runs for any HTTP status, not only success, so the listener has to
                        // inspect the response. Transport failures go to onErrorRecieved instead.
                        responseListener2.onResponseRecieved(response);
                    }
                });
            }

            @Override
            public final void onHeadersFailed(String str2) {
                Util.reportMessage(str2);
            }
        });
    }

    public AppAccount getAppAccountFromDisplayName(Context context, String str) {
        ZohoOneDBHandler instance = ZohoOneDBHandler.getInstance(context);
        try {
            // A lookup that throws is logged and yields null.
            return instance.getAppAccountFromDisplayName(str);
        } catch (Exception e) {
            CrashReporting.reporter.logException(e);
            return null;
        }
    }

    public void fetchMostUsedAppAccounts(Context context, final String str, final String str2, final ResponseListener responseListener) {
        Util.requestAuthHeaders(context, new HeaderCallback() {
            @Override
            public final void onHeadersReceived(HashMap map) {
                try {
                    ApiInterface apiInterface = RetrofitClient.getInstance(context).initWithHeaders(map).buildRetrofit(Util.getBaseUrl(context)).create(ApiInterface.class);
                    String orgId = PreferenceStore.getString(context, "org_id");
                    Map createMap = Util.createEmptyMap();
                    createMap.put("filter_from", str);
                    createMap.put("filter_to", str2);
                    // Page 1 with 25 per page, so at most 25 app accounts come back for the range.
                    createMap.put("page", "1");
                    createMap.put("per_page", "25");
                    retrofit2.Call mostUsedAppAccounts = apiInterface.getMostUsedAppaccounts(orgId, createMap);
                    // A null listener falls back to ApiCallback. A non-null one gets the raw
                    // response and handles it itself.
                    if (responseListener == null) {
                        mostUsedAppAccounts.enqueue(new ApiCallback(context));
                        return;
                    }
                    final ResponseListener responseListener2 = responseListener;
                    mostUsedAppAccounts.enqueue(new Callback() {
                        public final void onFailure(retrofit2.Call call, Throwable th) {
                            responseListener2.onErrorRecieved();
                        }

                        public final void onResponse(retrofit2.Call call, Response response) {
                            responseListener2.onResponseRecieved(response);
                        }
                    });
                } catch (RequestException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public final void onHeadersFailed(String str3) {
                Util.reportMessage(str3);
            }
        });
    }

    public TimeZone getTimeZone(Context context, String str) {
        return ZohoOneDBHandler.getInstance(context).getTimeZone(str);
    }

    public void saveRoles(Context context, List list) {
        try {
            Util.getBaseUrl(context);
            Role role = new Role();
            // The first entry decides the app id for all roles. An empty list (IndexOutOfBounds)
            // or a null list (NullPointer) is silently skipped, while a ClassCastException from a
            // wrong element type propagates.
            role.setAppId(((AppRoles) list.get(0)).getAppId());
            role.setRoles(list);
            ZohoOneDBHandler.getInstance(context).insertRole(role);
        } catch (NullPointerException | IndexOutOfBoundsException unused) {
        }
    }

    public void createCustomApp(Context context, String str, JSONObject jSONObject, Uri uri, CustomAppResponseListener customAppResponseListener) {
        Util.requestAuthHeaders(context, new CustomAppIconCallback(this, context, uri, jSONObject, str, customAppResponseListener));
    }

    public void updateAppDescription(Context context, String str, String str2) {
        ZohoOneDBHandler.getInstance(context).updateAppDescription(str, str2);
    }
}
