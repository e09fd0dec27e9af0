/*
 * Turns admin operations on users, groups, app accounts, tabs, devices, security policies and
 * reports into REST calls, and wraps a local SQLite store behind thin read and write methods.
 * Nearly every remote method takes the same path: Util.fetchAuthHeaders hands headers to
 * onHeadersReceived, a fresh Retrofit ApiInterface is built from those headers and
 * Util.getBaseUrl, the org id is read from the 'org_id' preference, and the call is enqueued or
 * subscribed with RequestCallback or a caller-supplied listener. Shared state lives outside the
 * class, in SharedPreferenceHelper keys such as 'org_id', 'logged_in_as' and 'custom_fields', and
 * in the ZohoOneDBHandler singleton. The org id is read only when headers arrive, so setOrgId has
 * to run before any org-scoped request starts. Sync methods replace stored rows only after
 * Util.processDefaultResponse accepts the response, and several local getters start a sync and
 * return an empty list when their table is empty.
 */
package com.zoho.welvevel.admin;

import android.content.Context;
import com.zoho.networking.Exception.ZohoOneException;
import mainthread.MainThreadSchedulers;
import net.RetrofitClient;
import schedulers.IoSchedulers;
import com.zoho.networking.rest.RequestCallback;
import com.zoho.welvevel.admin.database.ZohoOneDBHandler;
import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.ResponseListener;
import com.zoho.welvevel.admin.models.UsersResponse;
import com.zoho.welvevel.admin.models.request.AddAppToTabRequest;
import com.zoho.welvevel.admin.models.request.AddTabRequest;
import com.zoho.welvevel.admin.models.response.AppReorderRequest;
import com.zoho.welvevel.admin.models.response.SortAppByNameRequest;
import com.zoho.welvevel.admin.models.response.TabRenameRequest;
import com.zoho.welvevel.admin.models.response.TabReorderRequest;
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.SharedPreferenceHelper;
import com.zoho.welvevel.admin.utils.Util;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.zoho.welvevel.admin.listener.Sync;
import com.zoho.welvevel.admin.listener.SyncListener;
import com.zoho.welvevel.admin.models.AppAccountPendingUserResponse;
import com.zoho.welvevel.admin.models.AppAccountResponse;
import com.zoho.welvevel.admin.models.DeviceDetailsRequest;
import com.zoho.welvevel.admin.models.FireBaseResponse;
import com.zoho.welvevel.admin.models.NotificationRequest;
import com.zoho.welvevel.admin.models.NotificationResponse;
import com.zoho.welvevel.admin.models.OrgsResponse;
import com.zoho.welvevel.admin.models.RequestAccess;
import com.zoho.zanalytics.ZAnalyticsNonFatal;
import retrofit2.Retrofit;
import com.google.gson.JsonObject;
import com.zoho.welvevel.admin.models.AddCustomAppMember;
import com.zoho.welvevel.admin.models.AddMemberRequest;
import com.zoho.welvevel.admin.models.AddMultipleCustomAppMembers;
import com.zoho.welvevel.admin.models.AddPendingCustomAppMember;
import com.zoho.welvevel.admin.models.AppsResponse;
import com.zoho.welvevel.admin.models.AssignAppRequest;
import com.zoho.welvevel.admin.models.PersonalizeResponse;
import com.google.gson.Gson;
import com.zoho.welvevel.admin.listener.SyncDepartment;
import com.zoho.welvevel.admin.models.AddSecurityPolicyRequest;
import com.zoho.welvevel.admin.models.AppAccount;
import com.zoho.welvevel.admin.models.CustomFields;
import com.zoho.welvevel.admin.models.DepartmentAppAccountResponse;
import com.zoho.welvevel.admin.models.DepartmentRoleProfileResponse;
import com.zoho.welvevel.admin.models.DomainsResponse;
import com.zoho.welvevel.admin.models.UpdateSecurityPolicyRequest;
import com.zoho.welvevel.admin.models.response.CustomFieldsResponse;
import com.zoho.welvevel.admin.models.response.DesignationResponse;
import com.zoho.welvevel.admin.models.response.LocationResponse;
import com.zoho.welvevel.admin.models.AddEmailRequest;
import com.zoho.welvevel.admin.models.AddInvitationRequest;
import com.zoho.welvevel.admin.models.AddUserRequest;
import com.zoho.welvevel.admin.models.GroupResponse;
import com.zoho.welvevel.admin.models.ResetPasswordRequest;
import com.zoho.welvevel.admin.models.UpdatePendingUserRequest;
import com.zoho.welvevel.admin.models.UpdateUserRequest;
import com.zoho.welvevel.admin.models.AddGroupRequest;
import com.zoho.welvevel.admin.models.AssignModeratorRequest;
import com.zoho.welvevel.admin.models.ReorderSecurityPolicyRequest;
import com.zoho.welvevel.admin.models.ResendInvitationResponse;
import com.zoho.welvevel.admin.models.UpdateOrgNameRequest;
import com.zoho.welvevel.admin.models.UpdatePortalNameRequest;
import com.zoho.welvevel.admin.models.request.AddSecurityPolicyToGroupRequest;
import com.zoho.welvevel.admin.models.request.AdvanceSettingRequest;
import com.zoho.welvevel.admin.models.response.UpdateGroupRequest;
import com.zoho.welvevel.admin.models.AddAuthourizedIPRequest;
import com.zoho.welvevel.admin.models.PasswordPolicyRequest;
import com.zoho.welvevel.admin.models.TFARequest;
import com.zoho.welvevel.admin.models.response.MostSigninByLocationResponse;
import com.zoho.welvevel.admin.models.response.MostSigninByUserResponse;
import com.zoho.welvevel.admin.models.response.MostUsedAppaccountsResponse;
import com.zoho.welvevel.admin.models.response.MostUtilizedAppaccountsResponse;
import com.zoho.welvevel.admin.models.response.SignInSummaryListener;
import com.zoho.welvevel.admin.models.response.SigninSummaryResponse;
import com.zoho.welvevel.admin.models.App;
import com.zoho.welvevel.admin.models.AppDepartment;
import com.zoho.welvevel.admin.models.CommonResponse;
import com.zoho.welvevel.admin.models.Domains;
import com.zoho.welvevel.admin.models.Orgs;
import com.zoho.welvevel.admin.models.PersonalizeOrg;
import com.zoho.welvevel.admin.models.PersonalizePermission;
import com.zoho.welvevel.admin.models.PersonalizeUserTable;
import com.zoho.welvevel.admin.models.User;
import com.zoho.welvevel.admin.models.UserAppAccount;
import com.zoho.welvevel.admin.models.response.Subscription;
import java.util.Collections;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import com.zoho.welvevel.admin.models.AdminListTable;
import com.zoho.welvevel.admin.models.AppAccountCommon;
import com.zoho.welvevel.admin.models.AppProfiles;
import com.zoho.welvevel.admin.models.AppRoles;
import com.zoho.welvevel.admin.models.CustomAppPermissionTable;
import com.zoho.welvevel.admin.models.DashboardStats;
import com.zoho.welvevel.admin.models.Department;
import com.zoho.welvevel.admin.models.DepartmentHeadInfo;
import com.zoho.welvevel.admin.models.Designation;
import com.zoho.welvevel.admin.models.Group;
import com.zoho.welvevel.admin.models.GroupDetailTable;
import com.zoho.welvevel.admin.models.MostSigninByLocation;
import com.zoho.welvevel.admin.models.MostSigninByUser;
import com.zoho.welvevel.admin.models.MostUsedAppaccount;
import com.zoho.welvevel.admin.models.MostUtilizedAppaccount;
import com.zoho.welvevel.admin.models.MyApps;
import com.zoho.welvevel.admin.models.MyTabs;
import com.zoho.welvevel.admin.models.OrgDepartment;
import com.zoho.welvevel.admin.models.OrgsDetail;
import com.zoho.welvevel.admin.models.Profile;
import com.zoho.welvevel.admin.models.Role;
import com.zoho.welvevel.admin.models.SecurityPolicy;
import com.zoho.welvevel.admin.models.SigninSummaryRoot;
import com.zoho.welvevel.admin.models.TfaUsage;
import com.zoho.welvevel.admin.models.UserDetailTable;
import com.zoho.welvevel.admin.models.UserLocation;

public class ZohoOneSDK {

    /**
     * Lazily created shared instance. The class has no other fields, so every method works only on
     * its arguments, the stored preferences and the database handler, and any instance would
     * behave the same.
     */
    private static ZohoOneSDK instance = null;

    public synchronized static ZohoOneSDK getInstance() {
        // getInstance is synchronized on the class, so two threads calling it at the same time
        // both receive the one instance created here instead of each building their own.
        if (instance == null) {
            instance = new ZohoOneSDK();
        }
        return instance;
    }

    /**
     * Initialize database
     *
     * @param context of
     *                {@link android.content.Context}
     */
    public void initDB(Context context) {
        // The returned list is discarded. The call makes ZohoOneDBHandler.getInstance run for this
        // context and performs one read of the orgs table, so the handler exists before other
        // methods of this class use it.
        ZohoOneDBHandler.getInstance(context).getAllOrgs();
    }

    /**
     * Set base url
     *
     * @param context of
     *                {@link android.content.Context}
     * @param baseUrl of
     *                {@link java.lang.String}
     */
    public void setBaseUrl(Context context, String baseUrl) {
        // Stored under the 'base_url' key; the image URL setters below write sibling keys the same
        // way. These values persist until clearData wipes all preferences with
        // SharedPreferenceHelper.clearAll.
        SharedPreferenceHelper.setPref(context, "base_url", baseUrl);
    }

    /**
     * Set image url
     *
     * @param context of
     *                {@link android.content.Context}
     * @param imgUrl  of
     *                {@link java.lang.String}
     */
    public void setImageUrl(Context context, String imgUrl) {
        // Written under 'image_url'. Nothing in this class reads the key back, so its consumers
        // are elsewhere.
        SharedPreferenceHelper.setPref(context, "image_url", imgUrl);
    }

    /**
     * Set third party image url
     *
     * @param context of
     *                {@link android.content.Context}
     * @param imgUrl  of
     *                {@link java.lang.String}
     */
    public void setThirdPartyImageUrl(Context context, String imgUrl) {
        // Written under 'third_party_image_url'; like the image URL, it is only stored here and
        // read elsewhere.
        SharedPreferenceHelper.setPref(context, "third_party_image_url", imgUrl);
    }

    /*USER API*/

    /**
     * Fetches users of the user's organization, 500 per page, sorted by their First Names
     *
     * @param context of
     *                {@link android.content.Context}
     * @param offset  of
     *                {@link java.lang.String}
     */
    public void fetchUsers(Context context, String offset) {
        // Builds the default page request: 500 users per page, the page number taken from offset
        // exactly as given, sorted by first name and with no filter or search. The private
        // fetchUsers adds the include list before sending.
        Map<String, String> fields = Util.createEmptyMap();
        fields.put("per_page", "500");
        fields.put("page", offset);
        fields.put("sort", "first_name");
        // Goes through the two-argument overload, which passes a null listener, so the response is
        // handled by RequestCallback and this method gives the caller nothing back.
        fetchUsers(context, fields);
    }


    /**
     * Fetch users based on user filter.
     *
     * @param context    of
     *                   {@link android.content.Context}
     * @param offset     of
     *                   {@link java.lang.String}
     * @param filter     of
     *                   {@link java.util.HashMap}
     *                   Query parameters added to the request to filter the users.
     * @param searchText for search text query to fetch particular users, may be null.
     */
    public void fetchUsersByFilter(Context context, String offset, HashMap<String, String> filter, String searchText) {
        // A new map is created and the filter copied in, so the caller's HashMap is not changed
        // when paging keys and the include list are added later.
        Map<String, String> fields = Util.createEmptyMap();
        // Filter entries go in first, so any 'q', 'per_page', 'page' or 'sort' key in filter is
        // overwritten by the values set below. Example: a filter of {sort=last_name} still sends
        // sort=first_name.
        fields.putAll(filter);
        // A null searchText sends no 'q' parameter at all; an empty string would still be sent as
        // q with an empty value.
        if (searchText != null) {
            fields.put("q", searchText);
        }
        fields.put("per_page", "500");
        fields.put("page", offset);
        fields.put("sort", "first_name");
        fetchUsers(context, fields);
    }

    /**
     * Fetches users who are categorised into  user type, like as Active, Inactive, Pending and External Etc
     *
     * @param context    of
     *                   {@link android.content.Context}
     * @param offset     of
     *                   {@link java.lang.String}
     * @param key        of
     *                   {@link java.lang.String}
     * @param value      of
     *                   {@link java.lang.String}
     * @param searchText for search text query to fetch particular users, may be null.
     */
    public void fetchUsersByFilterAndUserType(Context context, String offset, String key, String value, String
            searchText, ResponseListener responseListener) {
        Map<String, String> fields = Util.createEmptyMap();
        // The try covers the switch because switching on a null key throws NullPointerException.
        // The empty catch then leaves the map without any user type or status filter, and the
        // request still goes out with only the search and paging keys.
        try {
            // Keys 'confirmed', 'external' and 'pending' are sent as filter_user_type with the key
            // itself as the value; '1' and '0' become filter_status active and inactive. Any other
            // key adds nothing to the map.
            switch (key) {
                case "confirmed":
                    fields.put("filter_user_type", key);
                    break;
                case "external":
                    fields.put("filter_user_type", key);
                    break;
                case "pending":
                    fields.put("filter_user_type", key);
                    break;
                case "1":
                    fields.put("filter_status", "active");
                    break;
                case "0":
                    fields.put("filter_status", "inactive");
                default:
                    break;
            }
            // A non-null value replaces filter_user_type. Example: key 'pending' with value
            // 'external' ends up as filter_user_type=external; key '1' with value 'pending' sends
            // both filter_status=active and filter_user_type=pending. This line sits inside the
            // try, so a null key skips it too.
            if (value != null) {
                fields.put("filter_user_type", value);
            }
        } catch (NullPointerException e) {
        }

        if (searchText != null) {
            fields.put("q", searchText);
        }
        // Paging and sort are set after the filters, with the same fixed page size of 500 and
        // first-name sort as the other user fetches.
        fields.put("per_page", "500");
        fields.put("page", offset);
        fields.put("sort", "first_name");
        // Uses the three-argument overload, so a non-null responseListener receives the raw
        // response and RequestCallback is used only when the listener is null.
        fetchUsers(context, fields, responseListener);
    }

    /**
     * Fetches users who are categorised into  user type, like as Active, Inactive, Pending and External Etc
     *
     * @param context    of
     *                   {@link android.content.Context}
     * @param offset     of
     *                   {@link java.lang.String}
     * @param key        of
     *                   {@link java.lang.String}
     * @param value      of
     *                   {@link java.lang.String}
     * @param searchText for search text query to fetch particular users, may be null.
     */
    public void fetchUsersByFilterAndUserType(Context context, String offset, String key, String value, String
            searchText) {
        // Delegates with a null listener, which routes the result to RequestCallback instead of to
        // the caller.
        fetchUsersByFilterAndUserType(context, offset, key, value, searchText, null);
    }

    private void fetchUsers(Context context, Map<String, String> fields) {
        // The null listener selects the RequestCallback branch in the overload below.
        fetchUsers(context, fields, null);
    }

    private void fetchUsers(Context context, Map<String, String> fields, ResponseListener
            responseListener) {
        // All request building happens inside onHeadersReceived, so nothing is sent when header
        // retrieval fails; onError only logs the message.
        Util.fetchAuthHeaders(context, new HeaderCallback() {

            @Override
            public void onHeadersReceived(HashMap<String, String> header) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    // A new Retrofit client is built for every call from the received headers and
                    // the base URL; the same chain appears in nearly every request method of this
                    // class.
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(header).buildRetrofit(baseUrl).create(ApiInterface.class);
                    // Read when headers arrive, not when fetchUsers was called, so if setOrgId
                    // runs in between, the request goes out for the newly stored org.
                    String orgId = SharedPreferenceHelper.getString(context, "org_id");
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add("total_count");
                    arrayList.add("emails");
                    // Overwrites any 'include' already in fields and mutates the map the caller
                    // built, so a caller-supplied include never reaches the server. The value is
                    // the two names passed through Util.joinWithComma.
                    fields.put("include",Util.joinWithComma(arrayList));
                    Call<UsersResponse> call = apiInterface.getUsers(orgId, fields);
                    // With a listener, the raw Retrofit response is forwarded without any success
                    // check, so the listener must inspect status and body itself; a transport
                    // failure calls onErrorRecieved with no details.
                    if (responseListener != null) {
                        call.enqueue(new Callback<UsersResponse>() {
                            @Override
                            public void onResponse(Call<UsersResponse> call, Response<UsersResponse>
                                    response) {
                                responseListener.onResponseRecieved(response);
                            }

                            @Override
                            public void onFailure(Call<UsersResponse> call, Throwable t) {
                                responseListener.onErrorRecieved();
                            }

                        });
                    } else {
                        call.enqueue(new RequestCallback<>(context));
                    }

                } catch (ZohoOneException e) {
                    // Failures while building the client are only logged; the listener is not
                    // called, so a caller waiting on responseListener gets no callback at all in
                    // this case.
                    Util.logException(e);

                }
            }

            @Override
            public void onError(String headerErrorMessage) {
                // Header failures are also only logged here and do not reach responseListener
                // either.
                Util.logMessage(headerErrorMessage);
            }
        });

    }


    /**
     * Obtain the apps and tabs of a user.
     *
     * @param context of
     *                {@link android.content.Context}
     * @param zuid    of
     *                {@link java.lang.String}
     */

    public void fetchMyApps(Context context, String zuid) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {

            @Override
            public void onHeadersReceived(HashMap<String, String> header) {
                try {
                    String baseUrl = Util.getBaseUrl
                            (context);
                    ApiInterface apiInterface =
                            RetrofitClient.create(context).initWithHeaders(header).buildRetrofit(baseUrl).create(ApiInterface.class);

                    String orgId = SharedPreferenceHelper.getString(context, "org_id");
                    // Starts from a plain HashMap instead of Util.createEmptyMap, so this request
                    // carries only the include value set on the next line.
                    Map<String, String> fields = new HashMap<>();
                    // Asks the server to return portal data and tab info along with the user's
                    // apps in one response.
                    fields.put("include", "portal,tabs.info");
                    // The response goes to RequestCallback; fetchMyApps itself returns nothing, so
                    // callers must get the apps from wherever RequestCallback delivers them.
                    apiInterface.getMyApps(orgId, zuid, fields).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {
                    Util.logException(e);

                }
            }

            @Override
            public void onError(String headerErrorMessage) {
                Util.logMessage(headerErrorMessage);
            }
        });

    }

    /**
     * Create a user-defined tab for individual users
     *
     * @param context       of
     *                      {@link android.content.Context}
     * @param zuid          of
     *                      {@link java.lang.String}
     * @param addTabRequest of
     *                      {@link com.zoho.welvevel.admin.models.request.AddTabRequest}
     */

    public void addNewPersonalTab(Context context, String zuid, AddTabRequest addTabRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {

            @Override
            public void onHeadersReceived(HashMap<String, String> header) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(header).buildRetrofit(baseUrl).create(ApiInterface.class);
                    String orgId = SharedPreferenceHelper.getString(context, "org_id");
                    // The tab is created under the stored org id and the given zuid; the request
                    // body is passed through unchanged, so its content decides the tab name and
                    // settings.
                    apiInterface.addNewPersonalTab(orgId, zuid, addTabRequest).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {
                    Util.logException(e);

                }
            }

            @Override
            public void onError(String headerErrorMessage) {
                Util.logMessage(headerErrorMessage);
            }
        });

    }


    /**
     * Add apps to the given personal tab of a user.
     *
     * @param context               of
     *                              {@link android.content.Context}
     * @param zuid                  of
     *                              {@link java.lang.String}
     * @param tabId                 of
     *                              {@link java.lang.String}
     * @param addAppToTabApiRequest of
     *                              {@link com.zoho.welvevel.admin.models.request.AddAppToTabRequest}
     */

    public void addAppToPersonalTab(Context context, String zuid, String tabId, AddAppToTabRequest
            addAppToTabApiRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {

            @Override
            public void onHeadersReceived(HashMap<String, String> header) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface =
                            RetrofitClient.create(context).initWithHeaders(header).buildRetrofit(baseUrl).create(ApiInterface.class);
                    String orgId = SharedPreferenceHelper.getString(context, "org_id");
                    // The path combines org, user and tab ids; which apps go into the tab is
                    // decided entirely by the request body.
                    apiInterface.addAppToTab(orgId, zuid, tabId, addAppToTabApiRequest).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {
                    Util.logException(e);

                }
            }

            @Override
            public void onError(String headerErrorMessage) {
                Util.logMessage(headerErrorMessage);
            }
        });

    }

    /**
     * Requests the redirect url for a third party app (digest generation)
     *
     * @param context of
     *                {@link android.content.Context}
     * @param zaaid   of
     *                {@link java.lang.String}
     */
    public void launchThirdPartyApps(Context context, String zaaid) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {

            @Override
            public void onHeadersReceived(HashMap<String, String> header) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(header).buildRetrofit(baseUrl).create(ApiInterface.class);
                    String orgId = SharedPreferenceHelper.getString(context, "org_id");
                    Map<String, String> fields = Util.createEmptyMap();
                    // The 'type' parameter fixes the redirect kind to digest generation; the
                    // resulting redirect data reaches RequestCallback, not the caller of
                    // launchThirdPartyApps.
                    fields.put("type", "digest_generation");
                    apiInterface.getRedirectUrlForThirdPartyApp(orgId, zaaid, fields).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {
                    Util.logException(e);

                }
            }

            @Override
            public void onError(String headerErrorMessage) {
                Util.logMessage(headerErrorMessage);
            }
        });

    }

    /**
     * Reorder the tabs of a user.
     *
     * @param context          of
     *                         {@link android.content.Context}
     * @param tabOrderInfoList of
     *                         {@link java.util.ArrayList} of tab ids
     */

    public void reorderTabs(Context context, ArrayList<String> tabOrderInfoList, String zuid, TabReorderRequest
            tabReorderRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {

            @Override
            public void onHeadersReceived(HashMap<String, String> header) throws ZohoOneException {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface =
                            RetrofitClient.create(context).initWithHeaders(header).buildRetrofit(baseUrl).create(ApiInterface.class);
                    String orgId = SharedPreferenceHelper.getString(context, "org_id");
                    Map<String, String> fields = new HashMap<>();
                    List<String> list = new ArrayList<>();
                    // The ordered tab ids are joined into one string in list order and sent
                    // alongside the request body. Example: a list of ["b", "a"] is sent as one
                    // joined value with b first.
                    String array = Util.joinWithComma(tabOrderInfoList);
                    apiInterface.reorderTabs(orgId, zuid, array, tabReorderRequest).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {
                    Util.logException(e);

                }
            }

            @Override
            public void onError(String headerErrorMessage) {
                Util.logMessage(headerErrorMessage);
            }
        });

    }

    /**
     * Create a new org-wide Tab.
     *
     * @param context       of
     *                      {@link android.content.Context}
     * @param addTabRequest of
     *                      {@link com.zoho.welvevel.admin.models.request.AddTabRequest}
     */
    public void addNewOrgTab(Context context, AddTabRequest addTabRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> header) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface =
                            RetrofitClient.create(context).initWithHeaders(header).buildRetrofit(baseUrl).create(ApiInterface.class);

                    String orgId = SharedPreferenceHelper.getString(context, "org_id");
                    // Org-wide tab: no zuid goes into the path, unlike addNewPersonalTab, which
                    // creates the tab for one user.
                    apiInterface.addNewOrgTab(orgId, addTabRequest).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {
                    Util.logException(e);

                }
            }

            @Override
            public void onError(String headerErrorMessage) {
                Util.logMessage(headerErrorMessage);
            }
        });
    }

    /**
     * Rearranges the order of apps within a tab.
     *
     * @param context           of
     *                          {@link android.content.Context}
     * @param tabId             of
     *                          {@link java.lang.String}
     * @param appReorderRequest of
     *                          {@link com.zoho.welvevel.admin.models.response.AppReorderRequest}
     */
    public void reorderApps(Context context, String tabId, String zuId, AppReorderRequest
            appReorderRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> header) throws ZohoOneException {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface =
                            RetrofitClient.create(context).initWithHeaders(header).buildRetrofit(baseUrl).create(ApiInterface.class);
                    String orgId = SharedPreferenceHelper.getString(context, "org_id");
                    // Arguments are passed as org id, zuId, tabId, the order the ApiInterface call
                    // takes, while this method's own parameters list tabId before zuId.
                    apiInterface.reorderapps(orgId, zuId, tabId, appReorderRequest).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {
                    Util.logException(e);

                }
            }

            @Override
            public void onError(String headerErrorMessage) {
                Util.logMessage(headerErrorMessage);
            }
        });
    }

    /**
     * Sorts apps in a tab by name
     *
     * @param context              of
     *                             {@link android.content.Context}
     * @param tabId                of
     *                             {@link java.lang.String}
     * @param sortAppByNameRequest of
     *                             {@link com.zoho.welvevel.admin.models.response.SortAppByNameRequest}
     */
    public void sortAppsByName(Context context, String tabId, String zuId, SortAppByNameRequest
            sortAppByNameRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> header) throws ZohoOneException {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface =
                            RetrofitClient.create(context).initWithHeaders(header).buildRetrofit(baseUrl).create(ApiInterface.class);
                    String orgId = SharedPreferenceHelper.getString(context, "org_id");
                    // Same org, zuId, tabId order as reorderApps; the sort itself is described by
                    // the request body.
                    apiInterface.sortByAppName(orgId, zuId, tabId, sortAppByNameRequest).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {
                    Util.logException(e);

                }
            }

            @Override
            public void onError(String headerErrorMessage) {
                Util.logMessage(headerErrorMessage);
            }
        });
    }

    /**
     * Renames an existing tab.
     *
     * @param context          of {@link android.content.Context}
     * @param tabId            of {@link java.lang.String}
     * @param tabRenameRequest of
     *                         {@link com.zoho.welvevel.admin.models.response.TabRenameRequest}
     */

    public void renameTab(Context context, String tabId, String zuId, TabRenameRequest
            tabRenameRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> header) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface =
                            RetrofitClient.create(context).initWithHeaders(header).buildRetrofit(baseUrl).create(ApiInterface.class);

                    String orgId = SharedPreferenceHelper.getString(context, "org_id");
                    // Same org, zuId, tabId order as the other tab calls; the new name travels in
                    // tabRenameRequest.
                    apiInterface.renameTab(orgId, zuId, tabId, tabRenameRequest).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {
                    Util.logException(e);

                }
            }

            @Override
            public void onError(String headerErrorMessage) {
                Util.logMessage(headerErrorMessage);
            }
        });
    }

    /**
     * Deletes the given tab. The apps in that tab are pushed to the given tab.
     *
     * @param context     of {@link android.content.Context}
     * @param tabId       of {@link java.lang.String}
     * @param pushToTabId of {@link java.lang.String}  id of the tab the apps are pushed to
     * @param zuId        of  {@link java.lang.String}
     */
    public void deleteTab(Context context, String tabId, String pushToTabId, String zuId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> header) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface =
                            RetrofitClient.create(context).initWithHeaders(header).buildRetrofit(baseUrl).create(ApiInterface.class);
                    String orgId = SharedPreferenceHelper.getString(context, "org_id");
                    Map<String, String> fields = Util.createEmptyMap();
                    // push_apps_to names the tab that receives the apps of the tab being deleted,
                    // so the apps are moved rather than dropped.
                    fields.put("push_apps_to", pushToTabId);
                    apiInterface.deleteTab(orgId, zuId, tabId, fields).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.logException(e);

                }
            }

            @Override
            public void onError(String headerErrorMessage) {
                Util.logMessage(headerErrorMessage);
            }
        });
    }

    /*App Accounts*/

    /**
     * Fetch all active admins of the organization, sorted by first name.
     *
     * @param context of {@link android.content.Context}
     */

    public void getAllAdmins(Context context) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> header) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(header).buildRetrofit(baseUrl).create(ApiInterface.class);
                    Map<String, String> fields = Util.createEmptyMap();
                    // Filters combine on the server: only active users whose role matches
                    // 'alladmin', sorted by first name, with just their primary email included
                    // rather than every address.
                    fields.put("include", "emails.primary");
                    fields.put("filter_status", "active");
                    fields.put("filter_role", "alladmin");
                    fields.put("sort", "first_name");
                    apiInterface.getAllAdmin(SharedPreferenceHelper.getString(context, "org_id"), fields).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException ze) {
                    // Client build failures here are passed to Util.reportError, whereas the user
                    // and tab fetches above only log them.
                    Util.reportError(ze);
                }
            }

            @Override
            public void onError(String headerErrorMessage) {
                Util.logMessage(headerErrorMessage);
            }
        });

    }

    /**
     * Fetch the detailed information of a user.
     *
     * @param context of {@link android.content.Context}
     * @param userId  of {@link java.lang.String}
     */
    public void fetchUserDetail(Context context, String userId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {

            @Override
            public void onHeadersReceived(HashMap<String, String> header) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(header).buildRetrofit(baseUrl).create(ApiInterface.class);
                    // Uses createEmptyMap as the base and then adds one include value built from
                    // the list below.
                    Map<String, String> params = Util.createEmptyMap();
                    List<String> list = new ArrayList<>();
                    list.add("emails");
                    list.add("address");
                    list.add("user.extendedinfo");
                    list.add("user.departmentinfo");
                    list.add("user.location");
                    list.add("accountproperties");
                    list.add("mailsettings");
                    // The include list asks for emails, address, extended and department info,
                    // location, account properties and mail settings; fetchUserInfo sends the same
                    // list plus custom_fields.
                    params.put("include", Util.joinWithComma(list));
                    // Same endpoint as fetchUserInfo; the two methods differ only in whether
                    // custom_fields is requested.
                    apiInterface.fetchUserDetail(SharedPreferenceHelper.getString(context, "org_id"), userId, params).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {
                    Util.logException(e);

                }

            }

            @Override
            public void onError(String headerErrorMessage) {
                Util.logMessage(headerErrorMessage);
            }
        });
    }

    /**
     * Fetch the detailed information of any user in an organization, including custom fields
     *
     * @param context of {@link android.content.Context}
     * @param userId  of {@link java.lang.String}
     */


    public void fetchUserInfo(Context context, String userId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> header) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(header).buildRetrofit(baseUrl).create(ApiInterface.class);
                    Map<String, String> params = Util.createEmptyMap();
                    List<String> list = new ArrayList<>();
                    list.add("emails");
                    list.add("address");
                    list.add("mailsettings");
                    list.add("user.extendedinfo");
                    list.add("user.departmentinfo");
                    // custom_fields is the one entry that fetchUserDetail does not request; the
                    // other names are the same, only listed in a different order.
                    list.add("custom_fields");
                    list.add("user.location");
                    list.add("accountproperties");
                    params.put("include", Util.joinWithComma(list));
                    apiInterface.fetchUserDetail(SharedPreferenceHelper.getString(context, "org_id"), userId, params).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {
                    Util.logException(e);

                }
            }

            @Override
            public void onError(String headerErrorMessage) {
                Util.logMessage(headerErrorMessage);
            }
        });

    }

    /**
     * Fetch the information of a user by zuid, including custom fields
     *
     * @param context of {@link android.content.Context}
     * @param zuid    of {@link java.lang.String}
     */
    public void getUserInfo(Context context, String zuid) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> header) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(header).buildRetrofit(baseUrl).create(ApiInterface.class);
                    Map<String, String> params = Util.createEmptyMap();
                    List<String> list = new ArrayList<>();
                    list.add("emails");
                    list.add("address");
                    list.add("mailsettings");
                    list.add("user.extendedinfo");
                    list.add("user.departmentinfo");
                    list.add("custom_fields");
                    list.add("user.location");
                    list.add("accountproperties");
                    params.put("include", Util.joinWithComma(list));
                    // Same include list as fetchUserInfo, but sent to the getUserInfo endpoint,
                    // which takes a zuid in place of a user id.
                    apiInterface.getUserInfo(SharedPreferenceHelper.getString(context, "org_id"), zuid, params).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {
                    Util.logException(e);

                }
            }

            @Override
            public void onError(String headerErrorMessage) {
                Util.logMessage(headerErrorMessage);
            }
        });

    }

    /**
     * Returns the app accounts of the current organization with their admin members and admin pending users.
     *
     * @param context of {@link android.content.Context}
     */
    public void getServiceAdmins(Context context) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> header) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(header).buildRetrofit(baseUrl).create(ApiInterface.class);
                    Map<String, String> fields = Util.createEmptyMap();
                    List<String> list = new ArrayList<>();
                    // Only the admin subsets of members and pending users are included, so each
                    // returned app account lists its admins rather than every member.
                    list.add("members.admin");
                    list.add("pending_users.admin");
                    fields.put("include", Util.joinWithComma(list));
                    // Results go to RequestCallback; nothing is written to the local store here.
                    apiInterface.getAppAccounts(SharedPreferenceHelper.getString(context, "org_id"), fields).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {
                    // Failures are reported through Util.reportError; the header error path below
                    // only logs.
                    Util.reportError(e);

                }
            }

            @Override
            public void onError(String headerSdkErrorMessage) {
                Util.logMessage(headerSdkErrorMessage);
            }
        });
    }

    /**
     * This method is used to fetch the active App Accounts of the Current User.
     * In Response, the stored User App Accounts are replaced and the roles of the first App Account are synced
     */
    public void fetchCurrentUserAppAccount(Context context) {
        ZohoAuthSDK.getInstance().getCurrentUser(context).getZuid();

        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headerMap) {
                try {


                    // Builds the client in two steps, keeping the Retrofit instance, but the
                    // result is the same ApiInterface the one-line chains elsewhere produce.
                    Retrofit retrofit = RetrofitClient.create(context).initWithHeaders(headerMap).buildRetrofit(Util.getBaseUrl(context));
                    ApiInterface apiInterface = retrofit.create(ApiInterface.class);


                    // Asks for third-party apps, child apps, members and custom apps with their
                    // info, so each stored account carries those details for later local lookups.
                    List<String> include = new ArrayList<>();
                    include.add("thirdpartyapps");
                    include.add("child_apps");
                    include.add("members");
                    include.add("customapps");
                    include.add("customapps.info");

                    Map<String, String> param = Util.createEmptyMap();
                    param.put("include", Util.joinWithComma(include));
                    // filter_current_user and filter_app_status limit the result to active app
                    // accounts of the signed-in user rather than of the whole org.
                    param.put("filter_current_user", "true");
                    param.put("filter_app_status", "active");


                    apiInterface.getAppAccounts(SharedPreferenceHelper.getString(context, "org_id"), param).enqueue(new Callback<AppAccountResponse>() {
                        @Override
                        public void onResponse(Call<AppAccountResponse> call, Response<AppAccountResponse> response) {

                            AppAccountResponse appAccountsResponse = response.body();

                            // Stored app accounts are deleted only after the success check below,
                            // so an unsuccessful response or a null body leaves the stored
                            // accounts as they were. A transport failure goes to onFailure, so
                            // the stored accounts stay as they were there too.

                            // The list is replaced only when the call succeeded and the list is
                            // non-null. A successful response with a null list keeps the store
                            // as it was.
                            if (Util.processDefaultResponse(context, "get", appAccountsResponse) && appAccountsResponse.getAppAccounts() != null) {
                                // Delete then insert replaces the stored user app accounts
                                // wholesale, so accounts removed on the server also disappear
                                // locally. These calls go through getInstance, which is this same
                                // singleton.
                                ZohoOneSDK.getInstance().deleteUserAppAccount(context);
                                ZohoOneSDK.getInstance().insertUserAppAccount(context, appAccountsResponse.getAppAccounts());
                                // Roles are synced only for the first returned account. syncRoles
                                // makes no request when roles for that app id are already stored,
                                // so repeated syncs do not refetch them.
                                if (!appAccountsResponse.getAppAccounts().isEmpty()) {


                                    ZohoOneSDK.getInstance().syncRoles(context, appAccountsResponse.getAppAccounts().get(0).getAppId());
                                }

                            }
                        }

                        // A transport failure is not logged or reported anywhere.
                        @Override
                        public void onFailure(Call<AppAccountResponse> call, Throwable t) {

                        }
                    });
                } catch (ZohoOneException e) {

                    // Client build failures go to Util.sdkRestErrorHandler tagged with the
                    // response class name, the same handler and tag used for header errors below.
                    Util.sdkRestErrorHandler(AppAccountResponse.class.getSimpleName(), e.getMessage());
                }

            }

            @Override
            public void onError(String Error) {

                // Header failures reach the same error handler as client build failures, with the
                // header message in place of the exception message.
                Util.sdkRestErrorHandler(AppAccountResponse.class.getSimpleName(), Error);

            }
        });

    }

    /**
     * This method is used to Get App Accounts of the Given member
     */
    public void getUserAppAccounts(Context context, String zuid) {

        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headerMap) {
                try {

                    Retrofit retrofit = RetrofitClient.create(context).initWithHeaders(headerMap).buildRetrofit(Util.getBaseUrl(context));
                    ApiInterface apiInterface = retrofit.create(ApiInterface.class);


                    List<String> include = new ArrayList<>();
                    include.add("members");
                    // owner_zuid and member_info with departments are requested so each account
                    // can show its owner and each member's departments.
                    include.add("appaccounts.owner_zuid");
                    include.add("members.member_info");
                    include.add("members.member_info.departments");
                    include.add("thirdpartyapps");
                    include.add("customapps");

                    Map<String, String> param = Util.createEmptyMap();
                    param.put("include", Util.joinWithComma(include));
                    // filter_member restricts the list to app accounts where the given zuid is a
                    // member.
                    param.put("filter_member", zuid);


                    // The result goes to RequestCallback; nothing is stored here, unlike
                    // fetchCurrentUserAppAccount, which replaces the local user app accounts.
                    apiInterface.getAppAccounts(SharedPreferenceHelper.getString(context, "org_id"), param).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {

                    Util.sdkRestErrorHandler(AppAccountResponse.class.getSimpleName(), e.getMessage());
                }


            }

            @Override
            public void onError(String Error) {

                Util.sdkRestErrorHandler(AppAccountResponse.class.getSimpleName(), Error);
            }
        });

    }

    /**
     * This method is used to get the active Members of Given AppAccount ID who can create applications,
     * sorted by First Name
     */
    public void getCustomAppPermission(Context context, String zaaid) {

        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headerMap) {
                try {


                    Retrofit retrofit = RetrofitClient.create(context).initWithHeaders(headerMap).buildRetrofit(Util.getBaseUrl(context));
                    ApiInterface apiInterface = retrofit.create(ApiInterface.class);

                    Map<String, String> queryMap = Util.createEmptyMap();

                    ArrayList<String> includeArrayList = new ArrayList<>();
                    includeArrayList.add("pending_users");
                    includeArrayList.add("member_info");

                    queryMap.put("include", Util.joinWithComma(includeArrayList));
                    // Three filters combine: members allowed to create applications, whose account
                    // setup is done, and who are active; results are sorted by first name.
                    queryMap.put("filter_create_application", "true");
                    queryMap.put("filter_account_setup", "true");
                    queryMap.put("filter_status", "active");
                    queryMap.put("sort", "first_name");



                    // The app account id zaaid selects whose members are listed, under the stored
                    // org id.
                    apiInterface.getAppMembers(SharedPreferenceHelper.getString(context, "org_id"), zaaid, queryMap)
                            .enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {

                    Util.reportError(e);
                }
            }


            @Override
            public void onError(String error) {

                Util.logMessage(error);
            }
        });

    }

    /**
     * This method is used to get DeviceDetails
     */
    public void getDeviceDetails(Context context, String userId, String deviceToken) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headerMap) throws ZohoOneException {
                // There is no try here, so a ZohoOneException from building the client propagates
                // out of onHeadersReceived, which the HeaderCallback signature permits.
                Retrofit retrofit = RetrofitClient.create(context).initWithHeaders(headerMap).buildRetrofit(Util.getBaseUrl(context));
                ApiInterface apiInterface = retrofit.create(ApiInterface.class);

                String OrgId = SharedPreferenceHelper.getString(context, "org_id");
                // A null or empty token is only recorded as a non-fatal analytics event; the
                // request below is still sent with that token.
                if (deviceToken == null || deviceToken.isEmpty())
                    ZAnalyticsNonFatal.setNonFatalException(new Throwable("GetDeviceDetails ->Device Token is Null"));

                apiInterface.getDeviceDetails(OrgId, userId, deviceToken).enqueue(new RequestCallback<>(context));

            }
            @Override
            public void onError(String Error) {

            }
        });

    }

    /**
     * This method is used to send the Device Details of the given User
     *
     * @param listener             Update the given listener - DevicesSyncSuccess or DevicesSyncFailure
     * @param userId               User ID 'zuid' of current logged in user
     * @param deviceDetailsRequest FireBase Details Request which should be set
     */
    public void sendDeviceInfo(Context context, SyncListener listener, String userId, DeviceDetailsRequest deviceDetailsRequest) {

        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headerMap) {
                try {
                    Retrofit retrofit = RetrofitClient.create(context).initWithHeaders(headerMap).buildRetrofit(Util.getBaseUrl(context));
                    ApiInterface apiInterface = retrofit.create(ApiInterface.class);


                    // Device details are sent for the given user under the stored org id; the call
                    // object is kept so a custom callback can be attached.
                    Call<FireBaseResponse> fireBaseResponseCall = apiInterface.setDeviceDetails(SharedPreferenceHelper.getString(context, "org_id"), userId, deviceDetailsRequest);
                    fireBaseResponseCall.enqueue(new Callback<FireBaseResponse>() {


                        @Override
                        public void onResponse(Call<FireBaseResponse> call, Response<FireBaseResponse> response) {
                            FireBaseResponse firebaseResponse = response.body();
                            // The request's HTTP method name is passed to
                            // Util.processDefaultResponse. On success the body's message goes to
                            // syncSuccess under Sync.DEVICES.
                            if (Util.processDefaultResponse(context, call.request().method(), firebaseResponse)) {

                                listener.syncSuccess(Sync.DEVICES, firebaseResponse.getMessage());
                            } else {

                                // A null body still produces syncFailure, with a null message
                                // instead of a NullPointerException.
                                listener.syncFailure(Sync.DEVICES, firebaseResponse != null ? firebaseResponse.getMessage() : null);
                            }

                        }


                        @Override
                        public void onFailure(Call<FireBaseResponse> call, Throwable t) {
                            // A transport failure passes the Throwable's message to syncFailure.
                            listener.syncFailure(Sync.DEVICES, t.getMessage());
                        }
                    });
                } catch (ZohoOneException e) {
                    // Client build failures are reported, but the listener is not told, so no sync
                    // callback fires in this case.
                    Util.reportError(e);
                }

            }

            @Override
            public void onError(String error) {
                // Header failures are only logged; the listener receives nothing.
                Util.logMessage(error);
            }
        });


    }

    /**
     * This method is used to Enable or Disable Notification for the given User's device
     *
     * @param userId                   User ID 'zuid' of current logged in user
     * @param deviceToken              This is the FireBase Token of the device
     * @param enbleNotificationRequest This Request Object Contains Enabled which should set as True or False
     */
    public void enableNotification(Context context, String userId, String deviceToken, NotificationRequest enbleNotificationRequest) {

        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headerMap) {
                try {
                    Retrofit retrofit = RetrofitClient.create(context).initWithHeaders(headerMap).buildRetrofit(Util.getBaseUrl(context));
                    ApiInterface apiInterface = retrofit.create(ApiInterface.class);

                    // As in getDeviceDetails, a missing token is only recorded as a non-fatal
                    // event and the update still goes out with that token.
                    if (deviceToken == null || deviceToken.isEmpty())
                        ZAnalyticsNonFatal.setNonFatalException(new Throwable("Enable ->Device Token is Null"));

                    // The enable or disable choice travels in enbleNotificationRequest; the path
                    // carries the user and the device token.
                    apiInterface.updateDeviceDetails(SharedPreferenceHelper.getString(context, "org_id"), userId, deviceToken, enbleNotificationRequest).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }

            }

            @Override
            public void onError(String error) {
                Util.logMessage(error);

            }
        });

    }

    /**
     * This Method is used to get Notifications of the current Organization
     */
    public void getNotifications(Context context) {

        // Passing null selects the RequestCallback route in the overload below.
        getNotifications(context, null);
    }


    public void getNotifications(Context context, ResponseListener responseListener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headerMap) {

                try  {
                    Retrofit retrofit = RetrofitClient.create(context).initWithHeaders(headerMap).buildRetrofit(Util.getBaseUrl(context));
                    ApiInterface apiInterface = retrofit.create(ApiInterface.class);
                    Call<NotificationResponse> notificationResponseCall = apiInterface.getNotifications(SharedPreferenceHelper.getString(context, "org_id"));
                    // Without a listener, the response is handed to RequestCallback; with one, the
                    // custom callback below filters failures first.
                    if (responseListener == null) {

                        notificationResponseCall.enqueue(new RequestCallback<>(context));
                    } else {
                        notificationResponseCall.enqueue(new Callback<NotificationResponse>() {
                            @Override
                            public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                                // "get" is passed as the method name. A response that fails the
                                // check goes to onErrorRecieved instead of being forwarded, so the
                                // listener only ever receives accepted responses.
                                boolean success = Util.processDefaultResponse(context, "get", response.body());
                                if (success) {
                                    responseListener.onResponseRecieved(response);


                                } else {
                                    responseListener.onErrorRecieved();
                                }

                            }

                            // On a transport failure, the listener gets onErrorRecieved.
                            @Override
                            public void onFailure(Call<NotificationResponse> call, Throwable t) {
                                responseListener.onErrorRecieved();
                            }

                        });

                    }

                }


                catch (ZohoOneException e){
                    // Client build failures are reported but the listener is not called.
                    Util.reportError(e);

                }

                }

                @Override
                public void onError (String e){

                    Util.logMessage(e);

                }

        });

        }


    /**
     * This Method is used to Request Access
     */
    public void requestAccess(Context context, RequestAccess requestAccess) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headerMap) {
                try {
                    Retrofit retrofit = RetrofitClient.create(context).initWithHeaders(headerMap).buildRetrofit(Util.getBaseUrl(context));
                    ApiInterface apiInterface = retrofit.create(ApiInterface.class);
                    // The request body is sent as given under the stored org id; the response goes
                    // to RequestCallback.
                    apiInterface.requestAccess(SharedPreferenceHelper.getString(context, "org_id"), requestAccess).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);

                }
            }

            @Override
            public void onError(String error) {
                Util.logMessage(error);

            }
        });

    }


    /**
     * This method is used to Get the Apps requested by the given User
     *
     * @param zuId    User ZUID
     */
    public void getRequestedApps(Context context, String zuId) {

        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headerMap) {
                try {
                    Retrofit retrofit = RetrofitClient.create(context).initWithHeaders(headerMap).buildRetrofit(Util.getBaseUrl(context));
                    ApiInterface apiInterface = retrofit.create(ApiInterface.class);

                    // Lists the apps requested by zuId; the caller gets nothing directly.
                    apiInterface.getRequestedApps(SharedPreferenceHelper.getString(context, "org_id"), zuId).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {
                    Util.reportError(e);

                }

            }

            @Override
            public void onError(String error) {
                Util.logMessage(error);

            }
        });


    }

    /**
     * This Method is used to Delete the Notification of the given User in the current Organization
     *
     * @param zuid    User ZUID
     * @param message Message sent along when notify is true
     * @param notify  Whether the User should be notified
     */
    public void deleteNotification(Context context, String zuid, String message, boolean
            notify) {

        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headerMap) {
                try {
                    Retrofit retrofit = RetrofitClient.create(context).initWithHeaders(headerMap).buildRetrofit(Util.getBaseUrl(context));
                    ApiInterface apiInterface = retrofit.create(ApiInterface.class);
                    Map<String, String> uriparams = Util.createEmptyMap();
                    // With notify false, only _notify=false is sent and message is ignored; with
                    // notify true, both _message and _notify=true are put in the map, including a
                    // null message as is.
                    if (!notify)
                        uriparams.put("_notify", "false");
                    else {
                        uriparams.put("_message", message);
                        uriparams.put("_notify", "true");
                    }


                    apiInterface.deleteNotification(SharedPreferenceHelper.getString(context, "org_id"), zuid, uriparams)
                            .enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {
                    // Failures here only print a stack trace; they are not reported or logged
                    // through Util.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String error) {
                Util.logMessage(error);
            }
        });
    }

    /**
     * This Method is used to Get List of Members of an App
     *
     * @param zaaId             App Account ID
     * @param query             Search text matched with starts_with, ignored when null
     * @param isOnlyPendingUser Whether pending users and member info are included
     */
    public void getAppMembers(Context context, String zaaId, String query, boolean isOnlyPendingUser) {

        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headerMap) {
                try {
                    Retrofit retrofit = RetrofitClient.create(context).initWithHeaders(headerMap).buildRetrofit(Util.getBaseUrl(context));
                    ApiInterface apiInterface = retrofit.create(ApiInterface.class);
                    Map<String, String> paramMap = Util.createEmptyMap();

                    // The search parameters are added only with a non-null query;
                    // search_comparator asks for a starts_with match, so 'jo' matches values
                    // beginning with 'jo'.
                    if (query != null) {
                        paramMap.put("q", query);
                        paramMap.put("search_comparator", "starts_with");
                    }

                    // When true, pending users and member info are added to the include list; the
                    // flag adds no filter parameter of its own.
                    if (isOnlyPendingUser) {
                        List<String> include = new ArrayList<>();
                        include.add("pending_users");
                        include.add("member_info");
                        paramMap.put("include", Util.joinWithComma(include));
                    }

                    // Fixed to page 1 with 500 per page, so one call returns at most 500 members.
                    paramMap.put("page","1");
                    paramMap.put("per_page","500");

                    apiInterface.getAppMembers(SharedPreferenceHelper.getString(context, "org_id"), zaaId, paramMap).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String error) {

                Util.logMessage(error);
            }
        });

    }


    public void getCustomAppMembers(Context context, String zaaId, String departmentID) {

        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headerMap) {
                try {
                    Retrofit retrofit = RetrofitClient.create(context).initWithHeaders(headerMap).buildRetrofit(Util.getBaseUrl(context));
                    ApiInterface apiInterface = retrofit.create(ApiInterface.class);
                    Map<String, String> paramMap = Util.createEmptyMap();

                    // Restricts members to one department id, and only when that department is
                    // active; paging and includes match getAppMembers with its flag set.
                    paramMap.put("filter_department_status", "active");
                    paramMap.put("filter_departments", departmentID);
                    paramMap.put("page","1");
                    paramMap.put("per_page","500");

                    List<String> include = new ArrayList<>();
                    include.add("pending_users");
                    include.add("member_info");
                    paramMap.put("include", Util.joinWithComma(include));


                    apiInterface.getAppMembers(SharedPreferenceHelper.getString(context, "org_id"), zaaId, paramMap).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {
                    // Failures here only print a stack trace, and header errors below are dropped
                    // with no log.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * This Method is used to Delete Firebase Token in Server
     *
     * @param zuId      user zuid
     * @param device_id This is FireBase's Device's Token Key that needs to be deleted
     */
    public void deleteDeviceToken(Context ctx, String zuId, String device_id) {

        Util.fetchAuthHeaders(ctx, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headerMap) {
                try {
                    Retrofit retrofit = RetrofitClient.create(ctx).initWithHeaders(headerMap).buildRetrofit(Util.getBaseUrl(ctx));
                    ApiInterface apiInterface = retrofit.create(ApiInterface.class);

                    // The token to remove is passed as device_id in the path along with the user
                    // and org ids.
                    apiInterface.deleteDeviceToken(SharedPreferenceHelper.getString(ctx, "org_id"), zuId, device_id).enqueue(new RequestCallback<>(ctx));
                } catch (ZohoOneException e) {
                    Util.reportError(e);

                }


            }

            @Override
            public void onError(String error) {
                Util.logMessage(error);
            }
        });

    }


    public void getPendingUserAppAccounts(Context context, String mailId) {

        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headerMap) {
                try {
                    Retrofit retrofit = RetrofitClient.create(context).initWithHeaders(headerMap).buildRetrofit(Util.getBaseUrl(context));
                    ApiInterface apiInterface = retrofit.create(ApiInterface.class);

                    // Includes the pending user's member info, their departments and the creator's
                    // departments for each account.
                    List<String> include = new ArrayList<>();
                    include.add("member_info");
                    include.add("member_info.departments");
                    include.add("creator.departments");

                    Map<String, String> param = Util.createEmptyMap();
                    param.put("include", Util.joinWithComma(include));



                    // The pending user is identified by mailId; the result goes to
                    // RequestCallback.
                    apiInterface.getPendingUserAppAccounts(SharedPreferenceHelper.getString(context, "org_id"), mailId, param).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {

                    // Client failures go to Util.sdkRestErrorHandler tagged with the pending-user
                    // response class name.
                    Util.sdkRestErrorHandler(AppAccountPendingUserResponse.class.getSimpleName(), e.getMessage());
                }
            }

            @Override
            public void onError(String Error) {

                Util.sdkRestErrorHandler(AppAccountPendingUserResponse.class.getSimpleName(), Error);
            }
        });

    }

    /**
     * This is used to get the Org Info for the Given App Id
     */
    public void getOrgInfo(Context context, SyncListener listener) {

        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headerMap) {

                try {
                    Retrofit retrofit = RetrofitClient.create(context).initWithHeaders(headerMap).buildRetrofit(Util.getBaseUrl(context));
                    ApiInterface apiInterface = retrofit.create(ApiInterface.class);
                    Map<String, String> param = Util.createEmptyMap();

                    // The Directory application id lists only orgs of account type 'directory';
                    // every other application id asks for 'zohoone' accounts.
                    if (Util.getApplicationId(context).equals(Util.ApplicationId.Directory))
                        param.put("filter_account_type", "directory");
                    else
                        param.put("filter_account_type", "zohoone");


                    // getOrg takes no stored org id, unlike the other requests, since this call
                    // lists the orgs themselves.
                    apiInterface.getOrg(param).enqueue(new Callback<OrgsResponse>() {
                        @Override
                        public void onResponse(Call<OrgsResponse> call, Response<OrgsResponse> response) {

                            OrgsResponse orgResponse = response.body();

                            try {

                                Util.getBaseUrl(context);

                                if (Util.processDefaultResponse(context, call.request().method(), orgResponse)) {
                                    // All returned orgs are written to the local store before the
                                    // listener is told of success.
                                    ZohoOneSDK.getInstance().insertOrg(context, orgResponse.getOrgs());

                                    if (Util.processDefaultResponse(context, call.request().method(), orgResponse))
                                        listener.syncSuccess(Sync.ORG, orgResponse.getMessage());
                                    else {
                                        SharedPreferenceHelper.setPref(context, "logged_in_as", 4);
                                        listener.isZohoUser();
                                    }

                                } else {
                                    // A rejected response calls isZohoUser rather than
                                    // syncFailure; the transport failure below takes the same
                                    // route.
                                    listener.isZohoUser();
                                }
                            } catch (NullPointerException e) {

                                // A NullPointerException raised while handling the response
                                // becomes syncFailure for Sync.ORG with a fixed message.
                                listener.syncFailure(Sync.ORG, "Server Error! Please try again later");

                            }
                        }

                        @Override
                        public void onFailure(Call<OrgsResponse> call, Throwable t) {

                            listener.isZohoUser();
                        }
                    });

                } catch (ZohoOneException e) {

                    // Client build failures are reported to the listener as syncFailure with the
                    // exception message.
                    listener.syncFailure(Sync.ORG, e.getMessage());
                }

            }

            @Override
            public void onError(String Error) {

                // Header failures are also reported as syncFailure for Sync.ORG, so the caller
                // always hears back on this path.
                listener.syncFailure(Sync.ORG, Error);

            }
        });

    }


    /**
     * Method is used to sync the personalized details.
     *
     * @param context      Context
     * @param syncListener SyncListener
     */
    public void getPersonalize(final Context context, final SyncListener syncListener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(final HashMap<String, String> headerMap) {
                try {
                    final String baseUrl = Util.getBaseUrl(context);
                    ApiInterface api = RetrofitClient.create(context).initWithHeaders(headerMap).
                            buildRetrofit(baseUrl).create(ApiInterface.class);
                    Map<String, String> paramsMap = Util.createEmptyMap();
                    // include=all asks for every personalize section in one response.
                    paramsMap.put("include", "all");
                    String orgId = SharedPreferenceHelper.getString(context, "org_id");
                    api.personalize(orgId, paramsMap).enqueue(new Callback<PersonalizeResponse>() {
                        @Override
                        public void onResponse(Call<PersonalizeResponse> call, Response<PersonalizeResponse> response) {
                            final PersonalizeResponse personalizeResponse = response.body();
                            if (Util.processDefaultResponse(context, call.request().method(), personalizeResponse)) {
                                // The response is stored before classification, so the local
                                // personalize data is updated whichever branch below is taken.
                                ZohoOneDBHandler.getInstance(context).insertPersonalize(personalizeResponse);
                                // Checks run in order, so an expired subscription wins even for a
                                // user who would pass the service-admin check; each branch writes
                                // a different 'logged_in_as' value and calls a different listener
                                // method.
                                if (Util.isSubscriptionExpired(personalizeResponse)) {
                                    SharedPreferenceHelper.setPref(context, "logged_in_as", 2);
                                    syncListener.isExpired();
                                } else if (Util.isServiceAdminPermission(personalizeResponse)) {
                                    SharedPreferenceHelper.setPref(context, "logged_in_as", 6);
                                    syncListener.syncSuccess(Sync.PERSONALIZE, personalizeResponse.getMessage());
                                } else if (Util.isRegularUser(personalizeResponse)) {
                                    SharedPreferenceHelper.setPref(context, "logged_in_as", 1);
                                    syncListener.isZohoOneUser();
                                } else {
                                    // Only this final branch calls setPersonalize before storing
                                    // its 'logged_in_as' value.
                                    SharedPreferenceHelper.setPersonalize(context);
                                    SharedPreferenceHelper.setPref(context, "logged_in_as", 5);
                                    syncListener.syncSuccess(Sync.PERSONALIZE, personalizeResponse.getMessage());
                                }
                            } else {
                                // On a rejected response, an inactive user is told apart from
                                // other errors; isUserNotActive receives the body, which may be
                                // null.
                                if (Util.isUserNotActive(personalizeResponse)) {
                                    SharedPreferenceHelper.setPref(context, "logged_in_as", 3);
                                    syncListener.isInactiveUser();
                                } else {
                                    // The server's message is preferred; when there is no body or
                                    // no message the string resource below is used instead.
                                    if (personalizeResponse != null && personalizeResponse.getMessage() != null) {
                                        syncListener.syncFailure(Sync.PERSONALIZE, personalizeResponse.getMessage());
                                    } else {
                                        syncListener.syncFailure(Sync.PERSONALIZE, context.getString(R.string.server_error));
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<PersonalizeResponse> call, Throwable t) {
                            // Guards against a null Throwable and sends an empty message in that
                            // case.
                            final String errorMessage = (t != null ? t.getMessage() : "");
                            syncListener.syncFailure(Sync.PERSONALIZE, errorMessage);
                        }
                    });

                } catch (ZohoOneException e) {
                    // Client and header failures also end in syncFailure for Sync.PERSONALIZE, so
                    // the caller hears back on every path.
                    syncListener.syncFailure(Sync.PERSONALIZE, e.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                syncListener.syncFailure(Sync.PERSONALIZE, message);
            }
        });
    }

    /**
     * Method is used to sync apps.
     *
     * @param context  Context
     * @param syncListener  SyncListener
     */
    public void syncApps(final Context context, final SyncListener syncListener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(final HashMap<String, String> headerMap) {
                try {
                    final String baseUrl = Util.getBaseUrl(context);
                    ApiInterface api = RetrofitClient.create(context).initWithHeaders(headerMap).
                            buildRetrofit(baseUrl).create(ApiInterface.class);
                    // An empty parameter map, so the request carries no filters.
                    Map<String, String> paramsMap = Util.createEmptyMap();
                    String orgId = SharedPreferenceHelper.getString(context, "org_id");
                    api.getApps(orgId, paramsMap).enqueue(new Callback<AppsResponse>() {
                        @Override
                        public void onResponse(Call<AppsResponse> call, Response<AppsResponse> response) {
                            AppsResponse appsResponse = response.body();
                            if (Util.processDefaultResponse(context, call.request().method(), appsResponse)) {
                                // Delete then insert replaces the stored apps wholesale, and only
                                // after the response is accepted, so a failed sync keeps the old
                                // rows.
                                ZohoOneDBHandler.getInstance(context).deleteAllApps();
                                ZohoOneDBHandler.getInstance(context).insertApps(appsResponse.getApps());

                                // syncListener may be null, as when getApps starts this sync; the
                                // failure paths pass the listener to Util.notifySyncFailure
                                // instead of calling it directly.
                                if (syncListener != null) {
                                    syncListener.syncSuccess(Sync.APP, appsResponse.getMessage());
                                }
                            } else {
                                // On failure the body's message is extracted through
                                // Util.getResponseMessage, which receives the possibly null body.
                                Util.notifySyncFailure(syncListener, Sync.APP, Util.getResponseMessage(response.body()));
                            }
                        }

                        @Override
                        public void onFailure(Call<AppsResponse> call, Throwable t) {
                            Util.notifySyncFailure(syncListener, Sync.APP, t.getMessage());
                        }
                    });

                } catch (ZohoOneException e) {
                    Util.notifySyncFailure(syncListener, Sync.APP, e.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                Util.notifySyncFailure(syncListener, Sync.APP, message);
            }
        });
    }

    /**
     * This method is used to assign an application to a single registered user.
     *
     * @param context Context
     * @param apps    List<AssignAppRequest>
     * @param zuid    zuid
     */
    public void assignAppToUser(final Context context, final List<AssignAppRequest> apps, final String zuid) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(final HashMap<String, String> headerMap) {
                try {
                    final String baseUrl = Util.getBaseUrl(context);
                    // The app ids of all requests are joined into one path value, so a single call
                    // assigns every listed app to the user.
                    final String zaaids = Util.joinAppIds(apps);
                    // Flags false, false here; the pending-user methods call the same builder with
                    // true as the first flag and assignCustomAppToUser with true as the second.
                    JsonObject jsonObject = Util.buildSyncJson(apps, false, false);

                    // When the builder returns null, nothing is sent and no callback fires.
                    if (jsonObject != null) {
                        RetrofitClient.create(context).initWithHeaders(headerMap).
                                buildRetrofit(baseUrl).create(ApiInterface.class)
                                .assignApp(SharedPreferenceHelper.getString(context, "org_id"), zaaids, zuid, jsonObject)
                                .enqueue(new RequestCallback(context));
                    }
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    /**
     * This method is used to assign an custom application to a single registered user.
     *
     * @param context           Context
     * @param assignAppRequest  List<AssignAppRequest>
     * @param zaaid             zaaid
     */
    public void assignCustomAppToUser(final Context context, final List<AssignAppRequest> assignAppRequest, final String zaaid) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(final HashMap<String, String> headerMap) {
                try {
                    final String baseUrl = Util.getBaseUrl(context);
                    // Built with the second flag true, the variant used only for custom apps; the
                    // app account id zaaid goes into the path.
                    JsonObject jsonObject = Util.buildSyncJson(assignAppRequest, false, true);
                    if (jsonObject != null) {
                        RetrofitClient.create(context).initWithHeaders(headerMap).
                                buildRetrofit(baseUrl).create(ApiInterface.class)
                                .assignCustomApp(SharedPreferenceHelper.getString(context, "org_id"), zaaid, jsonObject)
                                .enqueue(new RequestCallback(context));
                    }
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    /**
     * This method is used to assign an application to one or more pending users.
     *
     * @param context    Context
     * @param apps       List<AssignAppRequest>
     * @param mailId     mailId
     * @param singleUser boolean
     */
    public void assignAppToPendingUser(final Context context, final List<AssignAppRequest> apps, final String mailId, final boolean singleUser) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(final HashMap<String, String> headerMap) {
                try {
                    final String baseUrl = Util.getBaseUrl(context);
                    // The first flag true marks the pending-user payload, as in
                    // updateAppToPendingUser and assignCustomAppToPendingUser.
                    JsonObject jsonObject = Util.buildSyncJson(apps, true, false);
                    if (jsonObject != null) {
                        ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headerMap).
                                buildRetrofit(baseUrl).create(ApiInterface.class);
                        // singleUser picks between the single and the multiple pending-user
                        // endpoints; both receive the same mailId string and JSON body.
                        final String orgId = SharedPreferenceHelper.getString(context, "org_id");
                        (singleUser ? apiInterface.assignAppForPendingUser(orgId, mailId, jsonObject)
                                : apiInterface.assignAppForMultiplePendingUser(orgId, mailId, jsonObject))
                                .enqueue(new RequestCallback(context));
                    }
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    /**
     * It will update the apps for pending user.
     *
     * @param context Context
     * @param apps    List<AssignAppRequest>
     * @param zaaid   zaaid
     * @param zuid    zuid
     */
    public void updateAppToPendingUser(final Context context, final List<AssignAppRequest> apps, final String zaaid, final String zuid) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(final HashMap<String, String> headerMap) {
                try {
                    final String baseUrl = Util.getBaseUrl(context);
                    JsonObject jsonObject = Util.buildSyncJson(apps, true, false);
                    if (jsonObject != null) {
                        RetrofitClient.create(context).initWithHeaders(headerMap).
                                buildRetrofit(baseUrl).create(ApiInterface.class)
                                .updateAppForPendingUser(SharedPreferenceHelper.getString(context, "org_id"), zuid, zaaid, jsonObject)
                                .enqueue(new RequestCallback(context));
                    }
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    /**
     * This method is used to assign a custom application to a single pending user.
     *
     * @param context Context
     * @param apps    List<AssignAppRequest>
     * @param mailId  mailId
     */
    public void assignCustomAppToPendingUser(final Context context, final List<AssignAppRequest> apps, final String mailId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(final HashMap<String, String> headerMap) {
                try {
                    final String baseUrl = Util.getBaseUrl(context);
                    // Built with the pending-user flag and not the custom-app flag, unlike
                    // assignCustomAppToUser.
                    JsonObject jsonObject = Util.buildSyncJson(apps, true, false);
                    if (jsonObject != null) {
                        RetrofitClient.create(context).initWithHeaders(headerMap).
                                buildRetrofit(baseUrl).create(ApiInterface.class)
                                .assignCustomAppForPendingUser(SharedPreferenceHelper.getString(context, "org_id"), mailId, jsonObject)
                                .enqueue(new RequestCallback(context));
                    }
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    /**
     * This method is used to assign an application multiple registered user.
     *
     * @param context Context
     * @param apps    List<AssignAppRequest>
     * @param zaaid   zaaid
     */
    public void assignAppToMultipleUsers(final Context context, final List<AssignAppRequest> apps, final String zaaid) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(final HashMap<String, String> headerMap) {
                try {
                    final String baseUrl = Util.getBaseUrl(context);
                    // Same builder flags as assignAppToUser; the difference is that the users come
                    // from the request list and the single app id from zaaid.
                    JsonObject jsonObject = Util.buildSyncJson(apps, false, false);
                    if (jsonObject != null) {
                        RetrofitClient.create(context).initWithHeaders(headerMap).
                                buildRetrofit(baseUrl).create(ApiInterface.class)
                                .assignAppToMultipleUsers(SharedPreferenceHelper.getString(context, "org_id"), zaaid, Util.createEmptyMap(), jsonObject)
                                .enqueue(new RequestCallback(context));
                    }
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    /**
     * This method is used to add a member to the registered application.
     *
     * @param context
     * @param zaaid
     * @param zuid
     * @param addCustomAppMember
     */
    public void addAppMember(final Context context, final String zaaid, final String zuid,
                             final AddCustomAppMember addCustomAppMember) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(final HashMap<String, String> headerMap) {
                try {
                    final String baseUrl = Util.getBaseUrl(context);
                    // This overload sends a single AddCustomAppMember body; the next one, with the
                    // same name, sends AddMultipleCustomAppMembers to the same ApiInterface method
                    // name.
                    RetrofitClient.create(context).initWithHeaders(headerMap).
                            buildRetrofit(baseUrl).create(ApiInterface.class)
                            .addAppMember(SharedPreferenceHelper.getString(context, "org_id"), zaaid, zuid, addCustomAppMember)
                            .enqueue(new RequestCallback(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    /**
     * This method is used to add multiple members to the registered application.
     *
     * @param context
     * @param zaaid
     * @param zuid
     * @param addCustomAppMember
     */
    public void addAppMember(final Context context, final String zaaid, final String zuid,
                             final AddMultipleCustomAppMembers addCustomAppMember) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(final HashMap<String, String> headerMap) {
                try {
                    final String baseUrl = Util.getBaseUrl(context);
                    // Overload resolution on the body type picks the multiple-members variant of
                    // addAppMember.
                    RetrofitClient.create(context).initWithHeaders(headerMap).
                            buildRetrofit(baseUrl).create(ApiInterface.class)
                            .addAppMember(SharedPreferenceHelper.getString(context, "org_id"), zaaid, zuid, addCustomAppMember)
                            .enqueue(new RequestCallback(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    /**
     * This method is used to add a pending user as member of the application.
     *
     * @param context
     * @param zaaid
     * @param mailId
     * @param addCustomAppMember
     */
    public void addPendingAppMember(final Context context, final String zaaid, final String mailId,
                                    final AddPendingCustomAppMember addCustomAppMember) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(final HashMap<String, String> headerMap) {
                try {
                    final String baseUrl = Util.getBaseUrl(context);
                    // mailId is passed before zaaid here, the reverse of this method's parameter
                    // order.
                    RetrofitClient.create(context).initWithHeaders(headerMap).
                            buildRetrofit(baseUrl).create(ApiInterface.class)
                            .addPendingAppMember(SharedPreferenceHelper.getString(context, "org_id"), mailId, zaaid, addCustomAppMember)
                            .enqueue(new RequestCallback(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    /**
     * This method is used to disable assigned app for particular user.
     *
     * @param context
     * @param zaaid
     * @param mailId
     */
    public void disableApp(final Context context, final String zaaid, final String mailId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(final HashMap<String, String> headerMap) {
                try {
                    final String baseUrl = Util.getBaseUrl(context);
                    // Path values are org, zaaid and mailId; no body or query map is sent.
                    RetrofitClient.create(context).initWithHeaders(headerMap).
                            buildRetrofit(baseUrl).create(ApiInterface.class)
                            .disableApp(SharedPreferenceHelper.getString(context, "org_id"), zaaid, mailId)
                            .enqueue(new RequestCallback(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    /**
     * This method is used to un assign app for user.
     *
     * @param context
     * @param zaaid
     * @param mailId
     */
    public void unAssignApp(final Context context, final String zaaid, final String mailId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(final HashMap<String, String> headerMap) {
                try {
                    final String baseUrl = Util.getBaseUrl(context);
                    // Same path values as disableApp, to the unassign endpoint.
                    RetrofitClient.create(context).initWithHeaders(headerMap).
                            buildRetrofit(baseUrl).create(ApiInterface.class)
                            .unAssignApp(SharedPreferenceHelper.getString(context, "org_id"), zaaid, mailId)
                            .enqueue(new RequestCallback(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    /**
     * This method is used to disable application for pending user.
     *
     * @param context
     * @param zaaid
     * @param mailId
     */
    public void disableAppForPendingUser(final Context context, final String zaaid, final String mailId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(final HashMap<String, String> headerMap) {
                try {
                    final String baseUrl = Util.getBaseUrl(context);
                    // Pending-user variant of disableApp, keyed by mailId.
                    RetrofitClient.create(context).initWithHeaders(headerMap).
                            buildRetrofit(baseUrl).create(ApiInterface.class)
                            .disableAppForPendingUser(SharedPreferenceHelper.getString(context, "org_id"), zaaid, mailId)
                            .enqueue(new RequestCallback(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    /**
     * This method is used to unassign an application for a pending user.
     *
     * @param context
     * @param zaaid
     * @param mailId
     */
    public void unAssignAppForPendingUser(final Context context, final String zaaid, final String mailId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(final HashMap<String, String> headerMap) {
                try {
                    final String baseUrl = Util.getBaseUrl(context);
                    // Pending-user variant of unAssignApp.
                    RetrofitClient.create(context).initWithHeaders(headerMap).
                            buildRetrofit(baseUrl).create(ApiInterface.class)
                            .unAssignAppForPendingUser(SharedPreferenceHelper.getString(context, "org_id"), zaaid, mailId)
                            .enqueue(new RequestCallback(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    /**
     * This method is used to enable an application for a registered user.
     *
     * @param context
     * @param zaaid
     * @param mailId
     */
    public void enableApp(final Context context, final String zaaid, final String mailId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(final HashMap<String, String> headerMap) {
                try {
                    final String baseUrl = Util.getBaseUrl(context);
                    // Unlike the other enable and disable calls, this one passes an empty options
                    // map as a fourth argument.
                    RetrofitClient.create(context).initWithHeaders(headerMap).
                            buildRetrofit(baseUrl).create(ApiInterface.class)
                            .enableApp(SharedPreferenceHelper.getString(context, "org_id"), zaaid, mailId, Util.createEmptyMap())
                            .enqueue(new RequestCallback(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    /**
     * This method is used to enable an application for a pending user.
     *
     * @param context
     * @param zaaid
     * @param mailId
     */
    public void enableAppForPendingUser(final Context context, final String zaaid, final String mailId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(final HashMap<String, String> headerMap) {
                try {
                    final String baseUrl = Util.getBaseUrl(context);
                    // Pending-user variant of enableApp, sent without an options map.
                    RetrofitClient.create(context).initWithHeaders(headerMap).
                            buildRetrofit(baseUrl).create(ApiInterface.class)
                            .enableAppForPendingUser(SharedPreferenceHelper.getString(context, "org_id"), zaaid, mailId)
                            .enqueue(new RequestCallback(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    /**
     * This method is used to add member to specific group.
     *
     * @param context           Context
     * @param addMemberRequest  AddMemberRequest
     * @param groupId           groupId
     */
    public void addMember(final Context context, final AddMemberRequest addMemberRequest, final String groupId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(final HashMap<String, String> headerMap) {
                try {
                    final String baseUrl = Util.getBaseUrl(context);
                    // groupId selects the group; the members to add travel in addMemberRequest.
                    RetrofitClient.create(context).initWithHeaders(headerMap).
                            buildRetrofit(baseUrl).create(ApiInterface.class)
                            .addMembers(SharedPreferenceHelper.getString(context, "org_id"), groupId, addMemberRequest)
                            .enqueue(new RequestCallback(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }


    public void syncAppAccounts(Context con, SyncListener syncListener) {
        Util.fetchAuthHeaders(con, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String API = Util.getBaseUrl(con);
                    // Built with RetrofitClient.createWithTimeout(con, 3L) instead of create, the
                    // only client in this class created with a timeout value.
                    ApiInterface apiInterface = RetrofitClient.createWithTimeout(con, 3L).initWithHeaders(headers).buildRetrofit(API)
                            .create(ApiInterface.class);
                    // Member and pending-user counts and manage info are requested instead of full
                    // member lists, along with custom and third-party apps and owner zuid.
                    List<String> includeParam = new ArrayList<>();
                    includeParam.add("customapps");
                    includeParam.add("customapps.info");
                    includeParam.add("members.count");
                    includeParam.add("pending_users.count");
                    includeParam.add("members.manage_info");
                    includeParam.add("appaccounts.owner_zuid");
                    includeParam.add("thirdpartyapps");

                    Map<String, String> qMap = Util.createEmptyMap();
                    qMap.put("include", Util.joinWithComma(includeParam));
                    // filter_status=active keeps inactive app accounts out of the response.
                    qMap.put("filter_status","active");

                    Call<DepartmentAppAccountResponse> appAccResponse = apiInterface.getDepartmentAppAccounts(SharedPreferenceHelper.getString(con, "org_id"), qMap);

                    appAccResponse.enqueue(new Callback<DepartmentAppAccountResponse>() {
                        @Override
                        public void onResponse(Call<DepartmentAppAccountResponse> call, Response<DepartmentAppAccountResponse> response) {
                            DepartmentAppAccountResponse appAccountResponse = response.body();
                            if (Util.processDefaultResponse(con, call.request().method(), appAccountResponse)) {
                                // All stored app accounts are deleted first, then only those
                                // accepted by Util.canShowApp for their app name are inserted. An
                                // empty or null list still clears the table.
                                ZohoOneDBHandler.getInstance(con).deleteAllAppAccounts();
                                if (!Util.isListEmpty(appAccountResponse.getAppAccounts())) {
                                    for (AppAccount appAccount : appAccountResponse.getAppAccounts()) {

                                        if (Util.canShowApp(con, appAccount.getAppName())) {
                                            ZohoOneDBHandler.getInstance(con).insertAppAccount(appAccount);
                                        }
                                    }
                                }
                                // The listener is optional; getAppAccounts and its siblings start
                                // this sync with null.
                                if (syncListener != null) {
                                    syncListener.syncSuccess(Sync.DEPARTMENT_APP_ACCOUNT, appAccountResponse.getMessage());
                                }
                            } else {
                                // Failure messages come from the body through
                                // Util.getResponseMessage, which gets the possibly null body.
                                Util.notifySyncFailure(syncListener, Sync.DEPARTMENT_APP_ACCOUNT, Util.getResponseMessage(appAccountResponse));
                            }
                        }

                        @Override
                        public void onFailure(Call<DepartmentAppAccountResponse> call, Throwable t) {
                            Util.notifySyncFailure(syncListener, Sync.DEPARTMENT_APP_ACCOUNT, t.getMessage());
                        }
                    });
                } catch (ZohoOneException ze) {
                    // Client build and header failures both reach the listener through
                    // Util.notifySyncFailure under Sync.DEPARTMENT_APP_ACCOUNT.
                    Util.notifySyncFailure(syncListener, Sync.DEPARTMENT_APP_ACCOUNT, ze.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                Util.notifySyncFailure(syncListener, Sync.DEPARTMENT_APP_ACCOUNT, message);
            }
        });
    }

    public void fetchDepartments(Context con, String service_id, SyncDepartment sync) {
        Util.fetchAuthHeaders(con, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String API = Util.getBaseUrl(con);
                    ApiInterface apiInterface = RetrofitClient.create(con).initWithHeaders(headers).buildRetrofit(API)
                            .create(ApiInterface.class);

                    List<String> includeParam = new ArrayList<>();
                    // Roles and profiles are requested with the departments, so one response fills
                    // all three tables in syncDepartments.
                    includeParam.add("roles");
                    includeParam.add("profiles");

                    Map<String, String> qMap = Util.createEmptyMap();
                    qMap.put("include", Util.joinWithComma(includeParam));
                    Call<DepartmentRoleProfileResponse> departmentRoleProfile = apiInterface.getDepartmentRoleProfile(SharedPreferenceHelper.getString(con, "org_id"), service_id, qMap);

                    departmentRoleProfile.enqueue(new Callback<DepartmentRoleProfileResponse>() {
                        @Override
                        public void onResponse(Call<DepartmentRoleProfileResponse> call, Response<DepartmentRoleProfileResponse> response) {
                            // Retrofit gives a null body for unsuccessful HTTP responses. If
                            // isApiSuccess rejects it, responseBody.getMessage() throws, and the
                            // catch below turns that into sync.failed.
                            try {
                                Util.getBaseUrl(con);
                                DepartmentRoleProfileResponse responseBody = response.body();
                                if (Util.processDefaultResponse(con, call.request().method(), responseBody)) {
                                    // The full response is handed to SyncDepartment; storing it is
                                    // left to the receiver, as syncDepartments does.
                                    sync.onRoleProfileReceived(responseBody);
                                } else {
                                    sync.onFailure(responseBody.getMessage());
                                }
                            } catch (NullPointerException npe) {
                                sync.onFailure(npe.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Call<DepartmentRoleProfileResponse> call, Throwable t) {
                            // Transport failures pass the Throwable's message to onFailure.
                            sync.onFailure(t.getMessage());
                        }
                    });
                } catch (ZohoOneException ze) {
                    // Client build failures also end in onFailure.
                    sync.onFailure(ze.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                // Only this path checks sync for null; the other paths call it directly.
                if (sync != null) {
                    sync.onFailure(message);
                }
            }
        });
    }

    public void fetchOrgDepartments(Context con, String service_id) {
        Util.fetchAuthHeaders(con, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String API = Util.getBaseUrl(con);
                    ApiInterface apiInterface = RetrofitClient.create(con).initWithHeaders(headers).buildRetrofit(API)
                            .create(ApiInterface.class);
                    // service_id is passed as given; the departments reach RequestCallback, not
                    // the caller.
                    apiInterface.getOrgDepartments(SharedPreferenceHelper.getString(con, "org_id"), service_id)
                            .enqueue(new RequestCallback<>(con));
                } catch (ZohoOneException ze) {
                    Util.reportError(ze);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    public void fetchOrgDesignations(Context con, String service_id) {
        Util.fetchAuthHeaders(con, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String API = Util.getBaseUrl(con);
                    ApiInterface apiInterface = RetrofitClient.create(con).initWithHeaders(headers).buildRetrofit(API)
                            .create(ApiInterface.class);
                    // Same shape as fetchOrgDepartments, for designations.
                    apiInterface.getOrgDesignations(SharedPreferenceHelper.getString(con, "org_id"), service_id)
                            .enqueue(new RequestCallback<>(con));
                } catch (ZohoOneException ze) {
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    public void fetchLocations(Context context, final ResponseListener responseListener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String API = Util.getBaseUrl(context);
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(API)
                            .create(ApiInterface.class);
                    Call<LocationResponse> locationResponseCall = apiInterface.getLocations(SharedPreferenceHelper.getString(context, "org_id"));
                    // A null listener sends the response to RequestCallback; otherwise the raw
                    // response is forwarded with no success check.
                    if (responseListener == null) {
                        locationResponseCall.enqueue(new RequestCallback<>(context));
                    } else {
                        locationResponseCall.enqueue(new Callback<LocationResponse>() {
                            @Override
                            public void onResponse(Call<LocationResponse> call, Response<LocationResponse> response) {
                                responseListener.onResponseRecieved(response);
                            }

                            @Override
                            public void onFailure(Call<LocationResponse> call, Throwable t) {
                                responseListener.onErrorRecieved();
                            }
                        });
                    }
                } catch (ZohoOneException ze) {
                    Util.reportError(ze);
                    // The listener hears about client build failures too; header failures are only
                    // logged.
                    if (responseListener != null) {
                        responseListener.onErrorRecieved();
                    }
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    public void fetchLocations(Context context) {
        // Passes null, so the response goes to RequestCallback.
        fetchLocations(context, null);
    }

    public void fetchDepartments(Context con) {
        Util.fetchAuthHeaders(con, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String API = Util.getBaseUrl(con);
                    ApiInterface apiInterface = RetrofitClient.create(con).initWithHeaders(headers).buildRetrofit(API)
                            .create(ApiInterface.class);
                    String orgId = SharedPreferenceHelper.getString(con, "org_id");
                    Map<String, String> qMap = Util.createEmptyMap();
                    // filter_department=true is the only parameter added to the base map.
                    qMap.put("filter_department", "true");

                    apiInterface.getDepartments(orgId, qMap).enqueue(new RequestCallback<>(con));
                } catch (ZohoOneException ze) {
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    public void verifyEmail(Context con, String email) {
        Util.fetchAuthHeaders(con, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String API = Util.getBaseUrl(con);
                    ApiInterface apiInterface = RetrofitClient.create(con).initWithHeaders(headers).buildRetrofit(API)
                            .create(ApiInterface.class);
                    // The email goes into the path under the stored org id; the result reaches
                    // RequestCallback.
                    apiInterface.verifyEmail(SharedPreferenceHelper.getString(con, "org_id"), email)
                            .enqueue(new RequestCallback<>(con));
                } catch (ZohoOneException ze) {
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    public void fetchDesignations(Context context, final ResponseListener responseListener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String API = Util.getBaseUrl(context);
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(API)
                            .create(ApiInterface.class);
                    Call<DesignationResponse> designation = apiInterface.getDesignations(SharedPreferenceHelper.getString(context, "org_id"));
                    // Without a listener nothing is cached here; the caching below happens only on
                    // the listener path.
                    if (responseListener == null) {
                        designation.enqueue(new RequestCallback<>(context));
                    } else {
                        designation.enqueue(new Callback<DesignationResponse>() {
                            @Override
                            public void onResponse(Call<DesignationResponse> call, Response<DesignationResponse> response) {
                                DesignationResponse designationResponse = response.body();
                                // On an accepted response, designations are cached twice: rows
                                // into the designation table when the list is non-null, and the
                                // whole response as JSON under 'designations'.
                                if (Util.processDefaultResponse(context, "get", designationResponse)) {
                                    if (designationResponse.getDesignations() != null) {
                                        insertDesignations(context, designationResponse.getDesignations());
                                    }
                                    Gson gson = new Gson();
                                    String json = gson.toJson(designationResponse);
                                    SharedPreferenceHelper.setPref(context, "designations", json);
                                }
                                // Forwarded whether or not the check passed, so the listener also
                                // sees rejected responses and must check them itself.
                                responseListener.onResponseRecieved(response);
                            }

                            @Override
                            public void onFailure(Call<DesignationResponse> call, Throwable t) {
                                responseListener.onErrorRecieved();
                            }
                        });
                    }
                } catch (ZohoOneException ze) {
                    Util.reportError(ze);
                    if (responseListener != null) {
                        // Client failures reach the listener as onErrorRecieved when one was
                        // given.
                        responseListener.onErrorRecieved();
                    }
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    public void fetchCustomFields(Context context, boolean giveResponseCallback) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String API = Util.getBaseUrl(context);
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(API)
                            .create(ApiInterface.class);
                    Call<CustomFieldsResponse> designation = apiInterface.getCustomFields(SharedPreferenceHelper.getString(context, "org_id"));
                    // true sends the response to RequestCallback; false handles it here, updating
                    // only preferences and calling no one back.
                    if (giveResponseCallback) {
                        designation.enqueue(new RequestCallback<>(context));
                    } else {
                        designation.enqueue(new Callback<CustomFieldsResponse>() {
                            @Override
                            public void onResponse(Call<CustomFieldsResponse> call, Response<CustomFieldsResponse> response) {
                                CustomFieldsResponse customFieldsResponse = response.body();
                                if (Util.processDefaultResponse(context, "get", customFieldsResponse)) {
                                    // A missing body or an empty field list marks custom fields as
                                    // absent without touching the stored 'custom_fields' JSON.
                                    if (customFieldsResponse == null || Util.isListEmpty(customFieldsResponse.getFields())) {
                                        SharedPreferenceHelper.setPref(context, "is_custom_fields_present", false);
                                    } else {
                                        List<CustomFields> customFieldsList = new ArrayList<>();
                                        for (CustomFields customFields : customFieldsResponse.getFields()) {

                                            // Only fields accepted by Util.isEnabledCustomField
                                            // are counted; this list decides the flag and the
                                            // cleared JSON, not what is stored.
                                            if (Util.isEnabledCustomField(customFields)) {
                                                customFieldsList.add(customFields);
                                            }
                                        }
                                        // The stored JSON is the whole response, disabled fields
                                        // included. Example: two fields with one enabled stores
                                        // the two-field JSON and flag true; two disabled fields
                                        // clear 'custom_fields' to null and set the flag false.
                                        if (!Util.isListEmpty(customFieldsList)) {
                                            Gson gson = new Gson();
                                            String json = gson.toJson(customFieldsResponse);
                                            SharedPreferenceHelper.setPref(context, "custom_fields", json);
                                            SharedPreferenceHelper.setPref(context, "is_custom_fields_present", true);
                                        } else {
                                            SharedPreferenceHelper.setPref(context, "custom_fields", null);
                                            SharedPreferenceHelper.setPref(context, "is_custom_fields_present", false);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<CustomFieldsResponse> call, Throwable t) {

                            }
                        });
                    }
                } catch (ZohoOneException ze) {
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    public void fetchOrgLocations(Context con, String service_id) {
        Util.fetchAuthHeaders(con, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String API = Util.getBaseUrl(con);
                    ApiInterface apiInterface = RetrofitClient.create(con).initWithHeaders(headers).buildRetrofit(API)
                            .create(ApiInterface.class);
                    // Same shape as fetchOrgDepartments, for locations.
                    apiInterface.getOrgLocations(SharedPreferenceHelper.getString(con, "org_id"), service_id)
                            .enqueue(new RequestCallback<>(con));
                } catch (ZohoOneException ze) {
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    public void fetchLastEmployee(Context con, String service_id) {
        Util.fetchAuthHeaders(con, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String API = Util.getBaseUrl(con);
                    ApiInterface apiInterface = RetrofitClient.create(con).initWithHeaders(headers).buildRetrofit(API)
                            .create(ApiInterface.class);
                    // Same shape, for the last employee record under service_id.
                    apiInterface.getLastEmployee(SharedPreferenceHelper.getString(con, "org_id"), service_id)
                            .enqueue(new RequestCallback<>(con));
                } catch (ZohoOneException ze) {
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    public void fetchAppPermissions(Context con, String service_id) {
        Util.fetchAuthHeaders(con, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String API = Util.getBaseUrl(con);
                    ApiInterface apiInterface = RetrofitClient.create(con).initWithHeaders(headers).buildRetrofit(API)
                            .create(ApiInterface.class);
                    // Same shape, for the app's permissions.
                    apiInterface.getAppPermissions(SharedPreferenceHelper.getString(con, "org_id"), service_id)
                            .enqueue(new RequestCallback<>(con));
                } catch (ZohoOneException ze) {
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    public void fetchPolicy(Context con, String service_id) {
        Util.fetchAuthHeaders(con, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String API = Util.getBaseUrl(con);
                    ApiInterface apiInterface = RetrofitClient.create(con).initWithHeaders(headers).buildRetrofit(API)
                            .create(ApiInterface.class);
                    // Same shape, for the app's policy.
                    apiInterface.getPolicy(SharedPreferenceHelper.getString(con, "org_id"), service_id)
                            .enqueue(new RequestCallback<>(con));
                } catch (ZohoOneException ze) {
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    public void syncDepartments(Context con, String zaaid, SyncListener syncListener) {
        fetchDepartments(con, zaaid, new SyncDepartment() {
            @Override
            public void onRoleProfileReceived(DepartmentRoleProfileResponse departmentRoleProfileResponse) {
                // The same department list feeds three inserts: departments, their roles and their
                // profiles; nothing is deleted first.
                ZohoOneDBHandler.getInstance(con).insertAppDepartments(departmentRoleProfileResponse.getDepartments());
                ZohoOneDBHandler.getInstance(con).insertDepartmentRoles(departmentRoleProfileResponse.getDepartments());
                ZohoOneDBHandler.getInstance(con).insertDepartmentProfiles(departmentRoleProfileResponse.getDepartments());

                // A fixed "Success" message is sent, since the response message is not passed
                // through SyncDepartment.
                syncListener.syncSuccess(Sync.DEPARTMENTS, "Success");
            }

            @Override
            public void onFailure(String message) {
                // Every failure path of fetchDepartments arrives here as one message string.
                syncListener.syncFailure(Sync.DEPARTMENTS, message);
            }
        });
    }

    public void syncDomains(Context con) {
        Util.fetchAuthHeaders(con, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String API = Util.getBaseUrl(con);
                    ApiInterface apiInterface = RetrofitClient.create(con).initWithHeaders(headers).buildRetrofit(API)
                            .create(ApiInterface.class);
                    Call<DomainsResponse> domainsResponse = apiInterface.getDomains(SharedPreferenceHelper.getString(con, "org_id"));
                    domainsResponse.enqueue(new Callback<DomainsResponse>() {
                        @Override
                        public void onResponse(Call<DomainsResponse> call, Response<DomainsResponse> response) {
                            DomainsResponse apiResponse = response.body();
                            if (Util.processDefaultResponse(con, call.request().method(), apiResponse)) {
                                // Delete then insert runs only on an accepted response, and an
                                // empty returned list clears the stored domains, unlike
                                // insertDomains, which skips empty lists.
                                ZohoOneDBHandler.getInstance(con).deleteAllDomains();
                                ZohoOneDBHandler.getInstance(con).insertDomains(apiResponse.getDomains());
                            }
                        }

                        @Override
                        public void onFailure(Call<DomainsResponse> call, Throwable t) {

                        }
                    });
                } catch (ZohoOneException ze) {
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    public void getSecurityPolicy(Context con) {
        Util.fetchAuthHeaders(con, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String API = Util.getBaseUrl(con);
                    ApiInterface apiInterface = RetrofitClient.create(con).initWithHeaders(headers).buildRetrofit(API)
                            .create(ApiInterface.class);

                    Map<String, String> queryParams = Util.createEmptyMap();
                    // include=configured asks for each policy's configuration along with the list.
                    queryParams.put("include", "configured");
                    String orgId = SharedPreferenceHelper.getString(con, "org_id");
                    apiInterface.getSecurityPolicy(orgId, queryParams).enqueue(new RequestCallback<>(con));
                } catch (ZohoOneException ze) {
                    ze.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }


    public void addSecurityPolicy(Context context, AddSecurityPolicyRequest securityPolicyRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String API = Util.getBaseUrl(context);
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(API)
                            .create(ApiInterface.class);
                    String orgId = SharedPreferenceHelper.getString(context, "org_id");
                    // The policy body is sent as given under the stored org id.
                    apiInterface.addSecurityPolicy(orgId, securityPolicyRequest).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    public void updateSecurityPolicy(Context context, String domainName,
                                     UpdateSecurityPolicyRequest securityPolicyRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String API = Util.getBaseUrl(context);
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(API)
                            .create(ApiInterface.class);
                    String orgId = SharedPreferenceHelper.getString(context, "org_id");
                    // This endpoint returns an observable type: work is subscribed on the IO
                    // scheduler, results are observed on the main thread, and RequestCallback is
                    // the subscriber. The same pattern recurs in the policy, TFA and activation
                    // methods.
                    apiInterface.updateSecurityPolicy(orgId, domainName, securityPolicyRequest)
                            .subscribeOn(IoSchedulers.get()).observeOn(MainThreadSchedulers.get()).subscribe(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    public void fetchGroups(Context context) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers)
                            .buildRetrofit(baseUrl).create(ApiInterface.class);
                    // Members, all-member count and emails are requested; this overload sends no
                    // paging, so the server's default page applies.
                    List<String> list = new ArrayList<>();
                    list.add("members");
                    list.add("allmembers.count");
                    list.add("emails");
                    Map<String, String> map = Util.createEmptyMap();
                    map.put("sort", "group_name");
                    map.put("include", Util.joinWithComma(list));
                    apiInterface.getUserGroups(SharedPreferenceHelper.getString(context, "org_id"), map)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    /***
     * fetching groups to display in the group list.
     * @param context android Context.
     * @param val response page number.
     * @param filterType department filter mode.
     */
    public void fetchGroups(Context context, String val, int filterType) {
        // Passes a null listener, so the result goes to RequestCallback.
        fetchGroups(context, null, val, filterType);
    }

    /***
     * fetching groups to display in the group list.
     * @param context Context.
     * @param responseListener Response Listener.
     * @param val response page number.
     * @param filterType department filter mode.
     */
    public void fetchGroups(Context context, ResponseListener responseListener, String val, int filterType) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers)
                            .buildRetrofit(baseUrl).create(ApiInterface.class);
                    List<String> list = new ArrayList<>();
                    list.add("members");
                    list.add("allmembers.count");
                    // filterType 0 leaves out departments; -1 includes them with no
                    // filter_department; 1 sends filter_department=true; other values, 0 included,
                    // send false. Example: 2 includes departments and sends false.
                    if (0 != filterType) {
                        list.add("departments");
                    }
                    list.add("emails");
                    list.add("total_count");
                    list.add("mailsettings");
                    Map<String, String> map = Util.createEmptyMap();
                    map.put("sort", "group_name");
                    map.put("page", val);
                    // Groups come 100 per page, with val passed as the page number.
                    map.put("per_page", "100");
                    map.put("include", Util.joinWithComma(list));
                    if (-1 != filterType) {
                        if (1 == filterType) {
                            map.put("filter_department", "true");
                        } else {
                            map.put("filter_department", "false");
                        }
                    }
                    Call<GroupResponse> call = apiInterface.getUserGroups(SharedPreferenceHelper.getString(context, "org_id"), map);
                    // With a listener, only accepted responses are forwarded; rejected bodies and
                    // transport failures call onErrorRecieved.
                    if (null != responseListener) {
                        call.enqueue(new Callback<GroupResponse>() {
                            @Override
                            public void onResponse(Call<GroupResponse> call, Response<GroupResponse> response) {
                                if (Util.processDefaultResponse(context, "get", response.body())) {
                                    responseListener.onResponseRecieved(response);
                                } else {
                                    responseListener.onErrorRecieved();
                                }
                            }

                            @Override
                            public void onFailure(Call<GroupResponse> call, Throwable t) {
                                responseListener.onErrorRecieved();
                            }
                        });
                    } else {
                        call.enqueue(new RequestCallback<>(context));
                    }
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    /**
     * fetching groups based on the search query.
     *
     * @param context Context.
     * @param key     search query.
     */
    public void fetchSearchedGroups(Context context, String key) {
        // -1 means departments are included and no filter_department is sent.
        fetchSearchedGroups(context, key, -1);
    }

    /**
     * Activate user be used to activate the deactivated users.
     *
     * @param context Current Context.
     * @param zuid    ZUID of the user to be activated.
     */
    public void activateUser(Context context, String zuid) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
                    Map<String, String> options = Util.createEmptyMap();
                    // Activation uses the observable style with IO and main-thread schedulers; the
                    // empty options map is passed as the query map.
                    apiInterface.activateUser(SharedPreferenceHelper.getString(context, "org_id"), zuid, options).subscribeOn(IoSchedulers.get()).observeOn(MainThreadSchedulers.get()).subscribe(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    /**
     * it is used to Activate pending user.
     *
     * @param context Current Context.
     * @param mailId  MailId of the user.
     */
    public void activatePendingUser(Context context, String mailId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers)
                            .buildRetrofit(baseUrl).create(ApiInterface.class);
                    Map<String, String> options = Util.createEmptyMap();
                    // Pending-user activation is keyed by mailId and uses enqueue rather than the
                    // observable style of activateUser.
                    apiInterface.activatePendingUser(SharedPreferenceHelper.getString(context, "org_id"), mailId, options)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    /**
     * Deactivate user be used to deactivate activated user.
     *
     * @param context Current Context.
     * @param zuid    ZUID of the user to be deactivated.
     */
    public void deactivateUser(Context context, String zuid) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
                    Map<String, String> options = Util.createEmptyMap();
                    // Deactivation uses enqueue, unlike activateUser, with the same empty options
                    // map.
                    apiInterface.deactivateUser(SharedPreferenceHelper.getString(context, "org_id"), zuid, options).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    /**
     * This is to deactivate the pending user.
     *
     * @param context Current Context.
     * @param mailId  Email Address of the pending user who needs to be deactivated.
     */
    public void deactivatePendingUser(Context context, String mailId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers)
                            .buildRetrofit(baseUrl).create(ApiInterface.class);
                    Map<String, String> options = Util.createEmptyMap();
                    // Pending-user variant of deactivateUser, keyed by mailId.
                    apiInterface.deactivatePendingUser(SharedPreferenceHelper.getString(context, "org_id"), mailId, options)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    public void addEmail(Context context, String zuid, AddEmailRequest addEmailRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
                    // The address to add travels in addEmailRequest; zuid picks the user.
                    apiInterface.addEmail(SharedPreferenceHelper.getString(context, "org_id"), zuid, addEmailRequest).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    public void addGroupMail(Context context, String groupId, AddEmailRequest addEmailRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) throws ZohoOneException {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers)
                            .buildRetrofit(baseUrl).create(ApiInterface.class);
                    // Group variant of addEmail, keyed by groupId; header errors in onError are
                    // ignored.
                    apiInterface.addGroupMail(SharedPreferenceHelper.getString(context, "org_id"), groupId, addEmailRequest)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    /**
     * Function which makes a non primary email as a primary email, for a specified group.
     *
     * @param context Current Context.
     * @param groupId Group id of the group which has multiple emails.
     * @param emailId   Email Address that should be set as primary.
     */
    public void makeGroupEmailPrimary(Context context, String groupId, String emailId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
                    Map<String, String> options = Util.createEmptyMap();
                    // groupId and the address to promote go in the path; no body is sent.
                    apiInterface.makeGroupEmailPrimary(SharedPreferenceHelper.getString(context, "org_id"), groupId, emailId).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    /**
     * Function which makes a non primary email as a primary email for a specified user.
     *
     * @param context Current Context.
     * @param zuid    ZUID of the user who has multiple emails.
     * @param emailId   Email of the user that should be set as the primary mail.
     */
    public void makeEmailPrimary(Context context, String zuid, String emailId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
                    Map<String, String> options = Util.createEmptyMap();
                    // User variant of makeGroupEmailPrimary, keyed by zuid.
                    apiInterface.makeEmailPrimary(SharedPreferenceHelper.getString(context, "org_id"), zuid, emailId).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    public void resetPassword(Context context, String zuid, String newPassword, ResetPasswordRequest resetPassword) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    // The password goes in an X-Authorization header with a fixed prefix, added to
                    // the received map before the client is built from it, so this client carries
                    // the header.
                    headers.put("X-Authorization", "ZohoOne-password " + newPassword);
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
                    Map<String, String> options = Util.createEmptyMap();
                    // The empty options map and the resetPassword body go with the request.
                    apiInterface.resetPassword(SharedPreferenceHelper.getString(context, "org_id"), zuid, options, resetPassword).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    public void getSecurityPolicyOfUser(Context context, String zuid) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
                    String org_id = SharedPreferenceHelper.getString(context, "org_id");
                    Map<String, String> options = Util.createEmptyMap();
                    List<String> list = new ArrayList<>();
                    // is_excluded and configured are requested, so the response shows each
                    // policy's configuration and whether this user is excluded.
                    list.add("is_excluded");
                    list.add("configured");
                    options.put("include", Util.joinWithComma(list));
                    apiInterface.getSecurityPolicyOfUser(org_id, zuid, options).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    public void addInvitation(Context context, AddInvitationRequest addInvitationRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
                    Map<String, String> options = Util.createEmptyMap();
                    // An empty options map is sent as the query map with the invitation body.
                    apiInterface.addInvitation(SharedPreferenceHelper.getString(context, "org_id"), options, addInvitationRequest).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    /**
     * Adds a new user; the request is sent with the "X-Post-And-Get" header.
     *
     * @param context        Current Context.
     * @param addUserRequest Details of the user to be added.
     */
    public void addUser(Context context, AddUserRequest addUserRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    // X-Post-And-Get is put on the received header map before initWithHeaders, so
                    // it goes with this request.
                    headers.put("X-Post-And-Get", "true");
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
                    Map<String, String> options = Util.createEmptyMap();
                    apiInterface.addUser(SharedPreferenceHelper.getString(context, "org_id"), options, addUserRequest)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    /**
     * Update the user information.
     *
     * @param context Current Context.
     * @param zuid    ZUID of the user to be updated.
     */
    public void updateUser(Context context, String zuid, UpdateUserRequest updateUser) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
                    Map<String, String> options = Util.createEmptyMap();
                    // Same pattern as addUser without the extra header; the changed fields travel
                    // in updateUser.
                    apiInterface.updateUser(SharedPreferenceHelper.getString(context, "org_id"), zuid, options, updateUser)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    /**
     * Update the pending user information.
     *
     * @param context Current Context.
     * @param mailId  Identifier of the pending user to be updated.
     */
    public void updatePendingUser(Context context, String mailId, UpdatePendingUserRequest updateUser) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers)
                            .buildRetrofit(baseUrl).create(ApiInterface.class);
                    Map<String, String> options = Util.createEmptyMap();
                    // Pending-user variant, keyed by mailId.
                    apiInterface.updatePendingUser(SharedPreferenceHelper.getString(context, "org_id"), mailId, options, updateUser)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    public void makeAdmin(Context context, String zuid) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    // The body is built as {"role": {"user_role": 1}}.
                    JsonObject userRole = new JsonObject();
                    userRole.addProperty("user_role", 1);
                    JsonObject role = new JsonObject();
                    role.add("role", userRole);
                    RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class)
                            .makeAdmin(SharedPreferenceHelper.getString(context, "org_id"), zuid, Util.createEmptyMap(), role)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    public void unAssignAdmin(Context context, String zuid) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    // The same role body as makeAdmin goes to the unassign endpoint, without the
                    // empty query map makeAdmin sends.
                    JsonObject userRole = new JsonObject();
                    userRole.addProperty("user_role", 1);
                    JsonObject role = new JsonObject();
                    role.add("role", userRole);
                    RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class)
                            .unassignAdmin(SharedPreferenceHelper.getString(context, "org_id"), zuid, role)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    public void convertToOrg(Context context, String zuid) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    // zuid selects the user; no body or parameters are sent.
                    RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class)
                            .convertToOrg(SharedPreferenceHelper.getString(context, "org_id"), zuid)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    public void deleteGroupMail(Context context, String groupId, String mailId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    // groupId and mailId go into the path of the group email delete.
                    RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class)
                            .deleteGroupEmail(SharedPreferenceHelper.getString(context, "org_id"), groupId, mailId)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    /**
     * It is used to delete a non primary email of a specified user.
     *
     * @param context Current Context.
     * @param zuid    ZUID of the user who has multiple emails.
     * @param emailId   Secondary email that has to be deleted.
     */
    public void deleteEmail(Context context, String zuid, String emailId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    // User variant of deleteGroupMail, keyed by zuid.
                    RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class)
                            .deleteEmail(SharedPreferenceHelper.getString(context, "org_id"), zuid, emailId)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    /**
     * This is used to delete a pending Emails which is not at all accepted
     * by the user.
     *
     * @param context Current Context.
     * @param mailId  Email Address of the pending user.
     */
    public void deletePendingUser(Context context, String mailId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) throws ZohoOneException {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    // mailId alone identifies the pending user to delete.
                    RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class)
                            .deletePendingUser(SharedPreferenceHelper.getString(context, "org_id"), mailId)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    public void fetchSearchedGroups(final Context context, final String text, final int fetchDetailedData) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headerMap) {
                try {
                    String url = Util.getBaseUrl(context);
                    Map<String, String> param = Util.createEmptyMap();
                    List<String> fields = new ArrayList<>();
                    fields.add("emails");
                    // Departments are included for every value except 0; unlike fetchGroups, 0
                    // sends no filter_department here.
                    if (fetchDetailedData != 0) {
                        fields.add("departments");
                    }
                    fields.add("members");
                    fields.add("allmembers.count");
                    fields.add("mailsettings");
                    // Only the value 1 adds filter_department=true; -1 and all other values send
                    // no department filter.
                    if(fetchDetailedData!=-1){
                        if(1 == fetchDetailedData) {
                            param.put("filter_department", "true");
                        }
                    }

                    param.put("include", Util.joinWithComma(fields));
                    // The search text goes in 'q' as given; only the first page of 100 groups is
                    // requested.
                    param.put("q", text);
                    param.put("sort", "group_name");
                    param.put("page", "1");
                    param.put("per_page", "100");
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headerMap).buildRetrofit(url).create(ApiInterface.class);
                    apiInterface.getUserGroups(SharedPreferenceHelper.getString(context, "org_id"),param).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    public void deleteSecurityPolicyFromGroup(final Context context, final String zgid, final String domain) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headerMap) throws ZohoOneException {
                try {
                    String url = Util.getBaseUrl(context);
                    // zgid and domain go into the path; no body is sent.
                    RetrofitClient.create(context).initWithHeaders(headerMap).buildRetrofit(url).create(ApiInterface.class).deletePolicyFromGroup(SharedPreferenceHelper.getString(context, "org_id"), zgid, domain).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }


    public void addSecurityPolicyToGroup(final Context context, final String zgId, final AddSecurityPolicyToGroupRequest addSecurityPolicyToGroupRequest) {

        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headerMap) throws ZohoOneException {
                try {
                    final String url = Util.getBaseUrl(context);
                    // The policies to attach travel in the request body, keyed by zgId.
                    RetrofitClient.create(context).initWithHeaders(headerMap).buildRetrofit(url).create(ApiInterface.class).addSecurityPolicyToGroup(SharedPreferenceHelper.getString(context, "org_id"), zgId, addSecurityPolicyToGroupRequest).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String msg) {

            }
        });

    }

    public void fetchGroupSecurityPolicy(final Context context, final String userId) {
        Util.fetchAuthHeaders(context,new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headerMap) throws ZohoOneException {
                try {
                    String url = Util.getBaseUrl(context);
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headerMap).buildRetrofit(url).create(ApiInterface.class);
                    List<String> fields = new ArrayList<>();
                    String orgId = SharedPreferenceHelper.getString(context, "org_id");
                    fields.add("configured");
                    Map<String,String> params = Util.createEmptyMap();
                    // include=configured asks for the configuration of the policies applied to
                    // this user's group.
                    params.put("include","configured");
                    apiInterface.getGroupSecurityPolicy(orgId,userId,params).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e){
                    Util.reportError(e);
                }

            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    public void fetchGroupInfo(final Context context, final String userId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headerMap) {
                try {
                    String url = Util.getBaseUrl(context);
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headerMap).buildRetrofit(url).create(ApiInterface.class);
                    Map<String, String> param = Util.createEmptyMap();
                    // include=pending_users adds invited, not yet confirmed members to the group
                    // info.
                    param.put("include", "pending_users");
                    apiInterface.getUserGroup(SharedPreferenceHelper.getString(context, "org_id"), userId,param).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String msg) {
                Util.logMessage(msg);
            }
        });
    }

    public void unassignMember(final Context context, final String userId, final String memberId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headerMap) {
                try {
                    String url = Util.getBaseUrl(context);
                    // Removes memberId from the group identified by userId.
                    RetrofitClient.create(context).initWithHeaders(headerMap).buildRetrofit(url).create(ApiInterface.class).unassignMember(SharedPreferenceHelper.getString(context, "org_id"), userId, memberId).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String msg) {
                Util.logMessage(msg);
            }
        });
    }

    public void fetchUserGroup(final Context context, final String userId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headerMap) {
                try {
                    String url = Util.getBaseUrl(context);
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headerMap).buildRetrofit(url).create(ApiInterface.class);
                    List<String> fields = new ArrayList<>();
                    // These names go in the 'fields' parameter, not 'include', so each group
                    // returns only its name, members and created time.
                    fields.add("group_name");
                    fields.add("members");
                    fields.add("created_time");
                    // This request starts from an empty map rather than Util.createEmptyMap(), so it
                    // carries only the parameters set below.
                    Map<String, String> param = new HashMap<>();
                    // filter_member lists only groups that contain userId, first page of 100,
                    // sorted by name.
                    param.put("filter_member", userId);
                    param.put("sort", "group_name");
                    param.put("fields", Util.joinWithComma(fields));
                    param.put("page", "1");
                    param.put("per_page", "100");
                    apiInterface.userGroup(SharedPreferenceHelper.getString(context, "org_id"),param).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String msg) {
                Util.logMessage(msg);
            }
        });
    }

    /**
     * Creates a group. Util.createEmptyMap() is passed as the query map alongside the request body.
     */
    public void addGroup(final Context context, final AddGroupRequest group) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headerMap) {
                try {
                    String url = Util.getBaseUrl(context);
                    // Sent with the group body under the stored org id.
                    RetrofitClient.create(context).initWithHeaders(headerMap).buildRetrofit(url).create(ApiInterface.class).addGroup(SharedPreferenceHelper.getString(context, "org_id"),Util.createEmptyMap(), group).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String msg) {
                Util.logMessage(msg);
            }
        });
    }


    public void changeRole(final Context context, final AssignModeratorRequest assignModeratorRequest, final String userId, final String memberId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headerMap) {
                try {
                    String url = Util.getBaseUrl(context);
                    // Path order is org, group id, member id; the new role travels in
                    // assignModeratorRequest.
                    RetrofitClient.create(context).initWithHeaders(headerMap).buildRetrofit(url).create(ApiInterface.class).changeRole(SharedPreferenceHelper.getString(context, "org_id"), userId, memberId, assignModeratorRequest).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String msg) {
                Util.logMessage(msg);
            }
        });
    }

    public void updateGroup(final Context context, final UpdateGroupRequest userGroup, final String zgid) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headerMap) {
                try {
                    String url = Util.getBaseUrl(context);
                    // zgid picks the group; the changes travel in userGroup.
                    RetrofitClient.create(context).initWithHeaders(headerMap).buildRetrofit(url).create(ApiInterface.class).updateGroup(SharedPreferenceHelper.getString(context, "org_id"), zgid, userGroup).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String msg) {
                Util.logMessage(msg);
            }
        });
    }

    public void syncRoles(final Context context, final String userId) {
        // A request goes out only when no Role is stored for this id; stored roles are never
        // refreshed here, and the fetched roles go to RequestCallback, not the store.
        if (ZohoOneSDK.getInstance().getRoles(context, userId) == null) {
            Util.fetchAuthHeaders(context, new HeaderCallback() {
                @Override
                public void onHeadersReceived(HashMap<String, String> headerMap) {
                    try {
                        String url = Util.getBaseUrl(context);
                        RetrofitClient.create(context).initWithHeaders(headerMap).buildRetrofit(url).create(ApiInterface.class).getRoles(SharedPreferenceHelper.getString(context, "org_id"), userId).enqueue(new RequestCallback<>(context));
                    } catch (ZohoOneException e) {
                        Util.reportError(e);
                    }
                }

                @Override
                public void onError(String msg) {

                }
            });
        }
    }

    public void syncProfiles(final Context context, final String userId) {
        // Same cache check as syncRoles, against the stored profiles.
        if (ZohoOneSDK.getInstance().getProfiles(context, userId) == null) {
            Util.fetchAuthHeaders(context, new HeaderCallback() {
                @Override
                public void onHeadersReceived(HashMap<String, String> headerMap) {
                    try {
                        String url = Util.getBaseUrl(context);
                        RetrofitClient.create(context).initWithHeaders(headerMap).buildRetrofit(url).create(ApiInterface.class).getProfiles(SharedPreferenceHelper.getString(context, "org_id"), userId).enqueue(new RequestCallback<>(context));
                    } catch (ZohoOneException e) {

                    }
                }

                @Override
                public void onError(String msg) {

                }
            });
        }
    }

    public void syncTerritories(final Context context, final String userId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headerMap) {
                try {
                    String url = Util.getBaseUrl(context);
                    // No cache check here, so every call fetches territories again.
                    RetrofitClient.create(context).initWithHeaders(headerMap).buildRetrofit(url).create(ApiInterface.class).getTerritories(SharedPreferenceHelper.getString(context, "org_id"), userId).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String msg) {
                Util.logMessage(msg);
            }
        });
    }

    public void resendInvitation(final Context context, final String userId) {
        // Passes null, so the result goes to RequestCallback.
        resendInvitation(context, userId, null);
    }

    public void resendInvitation(final Context context, final String userId, final ResponseListener callback) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headerMap) throws ZohoOneException {
                try {
                    String url = Util.getBaseUrl(context);
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headerMap).buildRetrofit(url).create(ApiInterface.class);
                    Util.createEmptyMap();
                    Call<ResendInvitationResponse> call = apiInterface.resendInvitation(SharedPreferenceHelper.getString(context, "org_id"), userId);
                    // With a callback, the raw response is forwarded without a success check;
                    // transport failures call onErrorRecieved.
                    if (callback == null) {
                        call.enqueue(new RequestCallback<>(context));
                    } else {
                        call.enqueue(new Callback<ResendInvitationResponse>() {
                            @Override
                            public void onResponse(Call<ResendInvitationResponse> call, Response<ResendInvitationResponse> response) {
                                callback.onResponseRecieved(response);
                            }

                            @Override
                            public void onFailure(Call<ResendInvitationResponse> call, Throwable t) {
                                callback.onErrorRecieved();
                            }
                        });
                    }
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String msg) {
                Util.logMessage(msg);
            }
        });
    }

    public void getOrgDetails(final Context context) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(final HashMap<String, String> header) {
                try {
                    String url = Util.getBaseUrl(context);
                    final ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(header).buildRetrofit(url).create(ApiInterface.class);
                    Map<String, String> paramsMap = Util.createEmptyMap();
                    List<String> fields = new ArrayList<>();
                    // Locations, owner, logo presence, preferences, portal and policy are all
                    // requested in one include value.
                    fields.add("locations");
                    fields.add("owner");
                    fields.add("logo.exists");
                    fields.add("preference");
                    fields.add("portal");
                    fields.add("policy");
                    paramsMap.put("include", Util.joinWithComma(fields));
                    apiInterface.getOrgInfo(SharedPreferenceHelper.getString(context, "org_id"), paramsMap).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String msg) {
                Util.logMessage(msg);
            }
        });
    }

    public void updateOrgName(final Context context, final UpdateOrgNameRequest orgNameRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headerMap) {
                try {
                    String url = Util.getBaseUrl(context);
                    // The new display name travels in orgNameRequest.
                    RetrofitClient.create(context).initWithHeaders(headerMap).buildRetrofit(url).create(ApiInterface.class).updateOrgDisplayName(SharedPreferenceHelper.getString(context, "org_id"), orgNameRequest).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String msg) {
                Util.logMessage(msg);
            }
        });
    }

    public void updateOrgPortal(final Context context, final UpdatePortalNameRequest portalNameRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headerMap) {
                try {
                    String url = Util.getBaseUrl(context);
                    // The portal name travels in portalNameRequest.
                    RetrofitClient.create(context).initWithHeaders(headerMap).buildRetrofit(url).create(ApiInterface.class).updatePortal(SharedPreferenceHelper.getString(context, "org_id"), portalNameRequest).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String msg) {
                Util.logMessage(msg);
            }
        });
    }

    public void updateAdvanceSettingRequest(final Context context, final String domain, final AdvanceSettingRequest advanceSettingRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headerMap) throws ZohoOneException {
                // No try here, so a ZohoOneException propagates out of onHeadersReceived; header
                // errors are ignored.
                String url = Util.getBaseUrl(context);
                RetrofitClient.create(context).initWithHeaders(headerMap).buildRetrofit(url).create(ApiInterface.class).updateAdvanceSettings(SharedPreferenceHelper.getString(context, "org_id"), domain, advanceSettingRequest).subscribeOn(IoSchedulers.get()).observeOn(MainThreadSchedulers.get()).subscribe(new RequestCallback<>(context));
            }

            @Override
            public void onError(String msg) {

            }
        });
    }


    public void fetchSecurityPolicyAdvanceSettings(final Context context, final String domain) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headerMap) throws ZohoOneException {
                String url = Util.getBaseUrl(context);
                // Same observable pattern as updateAdvanceSettingRequest, reading the settings for
                // the domain.
                RetrofitClient.create(context).initWithHeaders(headerMap).buildRetrofit(url).create(ApiInterface.class).fetchAdvanceSettingFields(SharedPreferenceHelper.getString(context, "org_id"), domain).subscribeOn(IoSchedulers.get()).observeOn(MainThreadSchedulers.get()).subscribe(new RequestCallback<>(context));
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    public void getSecurityPolicyInfo(final Context context, final String domain) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headerMap) {
                try {
                    String url = Util.getBaseUrl(context);
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headerMap).buildRetrofit(url).create(ApiInterface.class);
                    String orgId = SharedPreferenceHelper.getString(context, "org_id");
                    ArrayList<String> fields = new ArrayList<>();
                    // users and configured are requested, so the response lists the policy's users
                    // and configuration.
                    fields.add("users");
                    fields.add("configured");
                    Map<String,String> map = Util.createEmptyMap();
                    map.put("include",Util.joinWithComma(fields));
                    apiInterface.getSecurityPolicyInfo(orgId, domain,map).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String msg) {
                Util.logMessage(msg);
            }
        });
    }

    public void getPasswordPolicyOfUser(final Context context, final String userId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headerMap) throws ZohoOneException {
                try {
                    String url = Util.getBaseUrl(context);
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headerMap).buildRetrofit(url).create(ApiInterface.class);
                    String orgId = SharedPreferenceHelper.getString(context, "org_id");
                    Map<String, String> params = Util.createEmptyMap();
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add("password_policy");
                    arrayList.add("is_excluded");
                    arrayList.add("configured");
                    params.put("include", Util.joinWithComma(arrayList));
                    // filter_members narrows the policy list to userId; the response uses the
                    // observable style.
                    params.put("filter_members", userId);
                    apiInterface.getPasswordPolicyOfUser(orgId, params).subscribeOn(IoSchedulers.get()).observeOn(MainThreadSchedulers.get()).subscribe(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }
    public void reorderSecurityPolicy(final Context context, final String domainName, final ReorderSecurityPolicyRequest reorderSecurityPolicyRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headerMap) {
                try {
                    String url = Util.getBaseUrl(context);
                    // The new order travels in the request body, keyed by domain name.
                    RetrofitClient.create(context).initWithHeaders(headerMap).buildRetrofit(url).create(ApiInterface.class).reorderSecurityPolicy(SharedPreferenceHelper.getString(context, "org_id"), domainName, reorderSecurityPolicyRequest).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String msg) {
                Util.logMessage(msg);
            }
        });

    }


    // Password policy

    public void addPasswordPolicy(Context context, String domainId, PasswordPolicyRequest requestBody) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headersMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    // Observable style; the policy travels in requestBody for domainId.
                    RetrofitClient.create(context).initWithHeaders(headersMap).buildRetrofit(baseUrl).create(ApiInterface.class).addPasswordPolicy(SharedPreferenceHelper.getString(context,"org_id"), domainId, requestBody).subscribeOn(IoSchedulers.get()).observeOn(MainThreadSchedulers.get()).subscribe(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorCode) {
                Util.logMessage(errorCode);
            }
        });
    }

    public void deactivatePolicy(Context context, String domainId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headersMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    // Observable style with the policy id in the path and no body.
                    RetrofitClient.create(context).initWithHeaders(headersMap).buildRetrofit(baseUrl).create(ApiInterface.class).deactivatePolicy(SharedPreferenceHelper.getString(context,"org_id"), domainId).subscribeOn(IoSchedulers.get()).observeOn(MainThreadSchedulers.get()).subscribe(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorCode) {
                Util.logMessage(errorCode);
            }
        });
    }

    public void activatePolicy(Context context, String domainId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headersMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    // Same shape as deactivatePolicy, for activation.
                    RetrofitClient.create(context).initWithHeaders(headersMap).buildRetrofit(baseUrl).create(ApiInterface.class).activatePolicy(SharedPreferenceHelper.getString(context,"org_id"), domainId).subscribeOn(IoSchedulers.get()).observeOn(MainThreadSchedulers.get()).subscribe(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorCode) {
                Util.logMessage(errorCode);
            }
        });
    }

    public void getPasswordPolicy(Context context, String domainId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headersMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    // Unlike the other password policy calls, this one uses enqueue.
                    RetrofitClient.create(context).initWithHeaders(headersMap).buildRetrofit(baseUrl).create(ApiInterface.class).getPasswordPolicy(SharedPreferenceHelper.getString(context,"org_id"), domainId).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorCode) {
                Util.logMessage(errorCode);
            }
        });
    }

    // TFA

    public void deleteTFA(Context context, String domainId, String password, TFARequest requestBody) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headersMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headersMap).buildRetrofit(baseUrl).create(ApiInterface.class);
                    String orgId = SharedPreferenceHelper.getString(context,"org_id");
                    // password confirmation header, added to the map already handed to the client
                    headersMap.put("X-Authorization","ZohoOne-password "+password);
                    // The TFA settings to remove travel in requestBody; observable style.
                    apiInterface.deleteTFA(orgId, domainId, requestBody).subscribeOn(IoSchedulers.get()).observeOn(MainThreadSchedulers.get()).subscribe(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorCode) {
                Util.logMessage(errorCode);
            }
        });
    }

    public void addTFA(Context context, String domainId, TFARequest requestBody) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headersMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    // Observable style, with requestBody describing the settings to add.
                    RetrofitClient.create(context).initWithHeaders(headersMap).buildRetrofit(baseUrl).create(ApiInterface.class).addTFA(SharedPreferenceHelper.getString(context,"org_id"), domainId, requestBody).subscribeOn(IoSchedulers.get()).observeOn(MainThreadSchedulers.get()).subscribe(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorCode) {
                Util.logMessage(errorCode);
            }
        });
    }

    public void getTFA(Context context, String domainId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headersMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    // Observable style read of the TFA settings for domainId.
                    RetrofitClient.create(context).initWithHeaders(headersMap).buildRetrofit(baseUrl).create(ApiInterface.class).getTFA(SharedPreferenceHelper.getString(context,"org_id"), domainId).subscribeOn(IoSchedulers.get()).observeOn(MainThreadSchedulers.get()).subscribe(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorCode) {
                Util.logMessage(errorCode);
            }
        });
    }

    // allowed Ip

    public void addAuthorizedIP(Context context, String domainName, AddAuthourizedIPRequest requestBody) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headersMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    // Unlike getAllowedIP, this one uses enqueue.
                    RetrofitClient.create(context).initWithHeaders(headersMap).buildRetrofit(baseUrl).create(ApiInterface.class).addAllowedIP(SharedPreferenceHelper.getString(context,"org_id"), domainName, requestBody).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorCode) {
                Util.logMessage(errorCode);
            }
        });
    }

    public void getAllowedIP(Context context, String domainName) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headersMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    // Observable style read of the allowed IPs for domainName.
                    RetrofitClient.create(context).initWithHeaders(headersMap).buildRetrofit(baseUrl).create(ApiInterface.class).getAllowedIP(SharedPreferenceHelper.getString(context,"org_id"), domainName).subscribeOn(IoSchedulers.get()).observeOn(MainThreadSchedulers.get()).subscribe(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorCode) {
                Util.logMessage(errorCode);
            }
        });
    }

    public void getTfaUsage(Context context) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headersMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    // Org-wide TFA usage; no parameters besides the org id.
                    RetrofitClient.create(context).initWithHeaders(headersMap).buildRetrofit(baseUrl).create(ApiInterface.class).getTfaUsage(SharedPreferenceHelper.getString(context,"org_id")).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorCode) {
                Util.logMessage(errorCode);
            }
        });
    }

    public void getOrgStats(Context context) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headersMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    Map<String,String> queryMap = Util.createEmptyMap();
                    List<String> list = new ArrayList<>();
                    // org_stats and user_stats are requested together in one include value.
                    list.add("org_stats");
                    list.add("user_stats");
                    queryMap.put("include",Util.joinWithComma(list));
                    RetrofitClient.create(context).initWithHeaders(headersMap).buildRetrofit(baseUrl).create(ApiInterface.class).getOrgStats(SharedPreferenceHelper.getString(context,"org_id"),queryMap).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorCode) {
                Util.logMessage(errorCode);
            }
        });
    }

    public void getMostUsedApps(Context context,String from,String to, ResponseListener listener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headersMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    Map<String,String> queryMap = Util.createEmptyMap();
                    // from and to pass through unchanged; the period format is left to the caller
                    // and the server.
                    queryMap.put("filter_from",from);
                    queryMap.put("filter_to",to);
                    queryMap.put("page","1");
                    // Fixed to page 1 with 25 entries, so only the top 25 come back.
                    queryMap.put("per_page","25");

                    Call<MostUsedAppaccountsResponse> apiCall =  RetrofitClient.create(context).initWithHeaders(headersMap).buildRetrofit(baseUrl).create(ApiInterface.class).getMostUsedAppaccounts(SharedPreferenceHelper.getString(context,"org_id"),queryMap);
                    // A null listener sends the response to RequestCallback; otherwise the raw
                    // response is forwarded without a success check.
                    if(listener == null) {
                        apiCall.enqueue(new RequestCallback<>(context));
                    } else {
                        apiCall.enqueue(new Callback<MostUsedAppaccountsResponse>() {
                            @Override
                            public void onResponse(Call<MostUsedAppaccountsResponse> call, Response<MostUsedAppaccountsResponse> response) {
                                listener.onResponseRecieved(response);
                            }

                            @Override
                            public void onFailure(Call<MostUsedAppaccountsResponse> call, Throwable t) {
                                listener.onErrorRecieved();
                            }
                        });
                    }
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorCode) {
                Util.logMessage(errorCode);
            }
        });
    }

    public void getMostUtilizedApps(Context context,String from,String to, ResponseListener listener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headersMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    Map<String,String> queryMap = Util.createEmptyMap();
                    // Same period and top-25 paging as getMostUsedApps.
                    queryMap.put("filter_from",from);
                    queryMap.put("filter_to",to);
                    queryMap.put("page","1");
                    queryMap.put("per_page","25");
                    Call<MostUtilizedAppaccountsResponse> apiCall =  RetrofitClient.create(context).initWithHeaders(headersMap).buildRetrofit(baseUrl).create(ApiInterface.class).getMostUtilizedAppaccounts(SharedPreferenceHelper.getString(context,"org_id"),queryMap);
                    // Same listener routing as getMostUsedApps.
                    if(listener == null) {
                        apiCall.enqueue(new RequestCallback<>(context));
                    } else {
                        apiCall.enqueue(new Callback<MostUtilizedAppaccountsResponse>() {
                            @Override
                            public void onResponse(Call<MostUtilizedAppaccountsResponse> call, Response<MostUtilizedAppaccountsResponse> response) {
                                listener.onResponseRecieved(response);
                            }

                            @Override
                            public void onFailure(Call<MostUtilizedAppaccountsResponse> call, Throwable t) {
                                listener.onErrorRecieved();
                            }
                        });
                    }
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorCode) {
                Util.logMessage(errorCode);
            }
        });
    }

    public void getMostSigninByUser(Context context,String from,String to, ResponseListener listener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headersMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    Map<String,String> queryMap = Util.createEmptyMap();
                    // Same period and top-25 paging, ranking users by sign-ins.
                    queryMap.put("filter_from",from);
                    queryMap.put("filter_to",to);
                    queryMap.put("page","1");
                    queryMap.put("per_page","25");
                    Call<MostSigninByUserResponse> apiCall = RetrofitClient.create(context).initWithHeaders(headersMap).buildRetrofit(baseUrl).create(ApiInterface.class).getMostSigninByUser(SharedPreferenceHelper.getString(context,"org_id"),queryMap);
                    if(listener == null) {
                        apiCall.enqueue(new RequestCallback<>(context));
                    } else {
                        apiCall.enqueue(new Callback<MostSigninByUserResponse>() {
                            @Override
                            public void onResponse(Call<MostSigninByUserResponse> call, Response<MostSigninByUserResponse> response) {
                                listener.onResponseRecieved(response);
                            }

                            @Override
                            public void onFailure(Call<MostSigninByUserResponse> call, Throwable t) {
                                listener.onErrorRecieved();
                            }
                        });
                    }
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorCode) {
                Util.logMessage(errorCode);
            }
        });
    }

    public void getMostSigninByLocation(Context context,String from,String to, ResponseListener listener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headersMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    Map<String,String> queryMap = Util.createEmptyMap();
                    // Same period and paging, ranking locations.
                    queryMap.put("filter_from",from);
                    queryMap.put("filter_to",to);
                    queryMap.put("page","1");
                    queryMap.put("per_page","25");
                    Call<MostSigninByLocationResponse> apiCall = RetrofitClient.create(context).initWithHeaders(headersMap).buildRetrofit(baseUrl).create(ApiInterface.class).getMostSigninByLocation(SharedPreferenceHelper.getString(context,"org_id"),queryMap);
                    if(listener == null) {
                        apiCall.enqueue(new RequestCallback<>(context));
                    } else {
                        apiCall.enqueue(new Callback<MostSigninByLocationResponse>() {
                            @Override
                            public void onResponse(Call<MostSigninByLocationResponse> call, Response<MostSigninByLocationResponse> response) {
                                listener.onResponseRecieved(response);
                            }

                            @Override
                            public void onFailure(Call<MostSigninByLocationResponse> call, Throwable t) {
                                listener.onErrorRecieved();
                            }
                        });
                    }
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorCode) {
                Util.logMessage(errorCode);
            }
        });
    }

    public void getSigninSummary(Context context,String from,String to,boolean buscallback, SignInSummaryListener listener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headersMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    Map<String,String> queryMap = Util.createEmptyMap();
                    // No paging here, only the period filters.
                    queryMap.put("filter_from",from);
                    queryMap.put("filter_to",to);
                    Call<SigninSummaryResponse> apiCall = RetrofitClient.create(context).initWithHeaders(headersMap).buildRetrofit(baseUrl).create(ApiInterface.class).getSigninSummary(SharedPreferenceHelper.getString(context,"org_id"),queryMap);
                    // true sends the response to RequestCallback and ignores listener; false
                    // handles it here.
                    if(buscallback) {
                        apiCall.enqueue(new RequestCallback<>(context));
                    } else {
                        apiCall.enqueue(new Callback<SigninSummaryResponse>() {
                            @Override
                            public void onResponse(Call<SigninSummaryResponse> call, Response<SigninSummaryResponse> response) {
                                if(listener != null){
                                    // Only accepted bodies reach onSignInResponseRecieved; the
                                    // listener may be null, and then nothing is called.
                                    if(Util.processDefaultResponse(context,"get",response.body())){
                                        listener.onSignInResponseRecieved(response.body());
                                    } else {
                                        listener.onErrorRecieved();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<SigninSummaryResponse> call, Throwable t) {
                                if(listener != null) {
                                    listener.onErrorRecieved();
                                }
                            }
                        });
                    }
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorCode) {
                Util.logMessage(errorCode);
            }
        });
    }

    public void getApplicationLoginSummary(Context context,String from,String to,String appId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headersMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    Map<String,String> queryMap = Util.createEmptyMap();
                    queryMap.put("filter_from",from);
                    queryMap.put("filter_to",to);
                    // filter_applications limits the summary to appId.
                    queryMap.put("filter_applications",appId);
                    RetrofitClient.create(context).initWithHeaders(headersMap).buildRetrofit(baseUrl).create(ApiInterface.class).getAllAppUsageSummary(SharedPreferenceHelper.getString(context,"org_id"), queryMap).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorCode) {
                Util.logMessage(errorCode);
            }
        });
    }

    public void getReportsOfAllAppUsageToUser(Context context,String from,String to,String appId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headersMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    Map<String,String> queryMap = Util.createEmptyMap();
                    queryMap.put("filter_from",from);
                    queryMap.put("filter_to",to);
                    queryMap.put("filter_applications",appId);
                    // Same filters as getApplicationLoginSummary, for per-user usage.
                    RetrofitClient.create(context).initWithHeaders(headersMap).buildRetrofit(baseUrl).create(ApiInterface.class).getAllAppUsageByUser(SharedPreferenceHelper.getString(context,"org_id"), queryMap).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorCode) {
                Util.logMessage(errorCode);
            }
        });
    }

    public void getReportsOfAllAppUsageActivity(Context context,String from,String to,String appId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headersMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    Map<String,String> queryMap = Util.createEmptyMap();
                    queryMap.put("filter_from",from);
                    queryMap.put("filter_to",to);
                    queryMap.put("filter_applications",appId);
                    // Same filters, for usage activity.
                    RetrofitClient.create(context).initWithHeaders(headersMap).buildRetrofit(baseUrl).create(ApiInterface.class).getAllAppUsageActivity(SharedPreferenceHelper.getString(context,"org_id"), queryMap).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String errorCode) {
                Util.logMessage(errorCode);
            }
        });
    }


    /**
     * This method is used to get all signin activity of all user in the logged-in user's organization for a particular time period.
     *
     * @param context Android content
     * @param from    Start time of user sign in activity to be requested
     * @param to      End time of user sign in activity to be requested
     */
    public void getReportsOfAllSuccessUserSigninActivity(final Context context, String from, String to) {
        Map<String, String> map = Util.createEmptyMap();
        map.put("filter_from", from);
        map.put("filter_to", to);
        // filter_signin_type=success keeps failed sign-ins out.
        map.put("filter_signin_type", "success");
        getUserSigninActivity(context, map);
    }

    /**
     * This method is used to get all signin activity of all user in logged user's organization for a location(mentioned in the request param) for a particular time period.
     *
     * @param context  Android content
     * @param from     start time of user sign in activity to be requested
     * @param to       end time of user sign in activity to be requested
     * @param location Location of User
     */
    public void getReportsOfAllSuccessUserByLocation(final Context context, String from, String to, String location) {
        Map<String, String> map = Util.createEmptyMap();
        map.put("filter_from", from);
        map.put("filter_to", to);
        map.put("filter_signin_type", "success");
        // Adds filter_location to the success-only period filters.
        map.put("filter_location", location);
        getUserSigninActivity(context, map);
    }

    /**
     * This method is used to get all signin activity of all user in the logged user's organization for a particular time period.
     *
     * @param context Android content
     * @param map     query param for filter by location, from date to date
     */

    private void getUserSigninActivity(final Context context, Map<String, String> map) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseurl = Util.getBaseUrl(context);
                    // The caller's map goes through unchanged as the query.
                    RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseurl).create(ApiInterface.class)
                            .getAllUserSigninActivity(SharedPreferenceHelper.getString(context, "org_id"), map)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException ex) {
                    Util.reportError(ex);
                }
            }

            @Override
            public void onError(String cause) {
                Util.logMessage(cause);
            }
        });
    }

    /**
     * This method is used to get all signin activity of all user in the logged user's organization for a particular time period.
     *
     * @param context Android content
     * @param map     query param for filter by location, from date to date
     */

    private void getUserSigninActivity1(final Context context, Map<String, String> map) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseurl = Util.getBaseUrl(context);
                    // Sends the same request as getUserSigninActivity.
                    RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseurl).create(ApiInterface.class)
                            .getAllUserSigninActivity(SharedPreferenceHelper.getString(context, "org_id"), map)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException ex) {
                    Util.reportError(ex);
                }
            }

            @Override
            public void onError(String cause) {
                Util.logMessage(cause);
            }
        });
    }

    /**
     * This method is used to delete IP restriction added along with the security policy.
     *
     * @param context     Android content
     * @param policyId    policy id to delete
     * @param password    current user password for authentication
     * @param IpRangeList IpRange List of IP ranges for blocking
     */
    public void deleteAllowedIP(final Context context, final String policyId, final String password, final String IpRangeList) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseurl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseurl).create(ApiInterface.class);
                    String orgId = SharedPreferenceHelper.getString(context, "org_id");

                    // Same password header as deleteTFA, put on the map after the client was built
                    // from it.
                    String authorization = "ZohoOne-password " + password;
                    headers.put("X-Authorization", authorization);

                    // Observable style, with the range list in the request.
                    apiInterface.deleteAllowedIP(orgId, policyId, IpRangeList).subscribeOn(IoSchedulers.get()).observeOn(MainThreadSchedulers.get()).subscribe(new RequestCallback<>(context));
                } catch (ZohoOneException ex) {
                    Util.reportError(ex);
                }
            }

            @Override
            public void onError(String cause) {
                Util.logMessage(cause);
            }
        });
    }

    /**
     * This method is used to delete password policy for domain.
     *
     * @param context  Android content
     * @param policyId policy id to delete
     */
    public void deletePasswordPolicy(final Context context, final String policyId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseurl = Util.getBaseUrl(context);
                    // Observable style delete of the password policy by id.
                    RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseurl).create(ApiInterface.class)
                            .deletePasswordPolicy(SharedPreferenceHelper.getString(context, "org_id"), policyId)
                            .subscribeOn(IoSchedulers.get()).observeOn(MainThreadSchedulers.get()).subscribe(new RequestCallback<>(context));
                } catch (ZohoOneException ex) {
                    Util.reportError(ex);
                }
            }

            @Override
            public void onError(String cause) {
                Util.logMessage(cause);
            }
        });
    }

    /**
     * This method is used to delete security policy of a particular domain.
     *
     * @param context  Android content
     * @param policyId policy id to delete
     */
    public void deleteSecurityPolicy(final Context context, final String policyId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseurl = Util.getBaseUrl(context);
                    // Observable style delete of the security policy by id.
                    RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseurl).create(ApiInterface.class)
                            .deletePolicy(SharedPreferenceHelper.getString(context, "org_id"), policyId)
                            .subscribeOn(IoSchedulers.get()).observeOn(MainThreadSchedulers.get()).subscribe(new RequestCallback<>(context));
                } catch (ZohoOneException ex) {
                    Util.reportError(ex);
                }
            }

            @Override
            public void onError(String cause) {
                Util.logMessage(cause);
            }
        });
    }

    public void deleteGroup(final Context context, String groupId, final int groupType, String repGroupId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) throws ZohoOneException {
                String baseurl = Util.getBaseUrl(context);
                ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseurl).create(ApiInterface.class);
                String orgId = SharedPreferenceHelper.getString(context, "org_id");

                Map<String, String> map = Util.createEmptyMap();
                // force=true is sent on every group delete.
                map.put("force", "true");

                // Group type 1 with a replacement id moves to that group before deleting
                if (groupType == 1 && repGroupId != null && !repGroupId.trim().equals("")) {
                    map.put("update_and_delete", "true");
                    map.put("replace_field_id", repGroupId);
                } else {
                    map.put("update_and_delete", "false");
                }

                // No try here, so a ZohoOneException propagates; header errors are ignored.
                apiInterface.deleteGroup(orgId, groupId, map).enqueue(new RequestCallback<>(context));
            }

            @Override
            public void onError(String cause) {

            }
        });
    }

    /**
     * Send welcome mail to a particular user in the organization.
     *
     * @param context  Android content
     * @param userZuid ZUID of a particular user to send mail
     * @param listener Call back interface to get server response
     */
    public void sendWelcomeMail(final Context context, String userZuid, final ResponseListener listener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseurl = Util.getBaseUrl(context);
                    // The listener is required: it is called without a null check and receives the
                    // raw response with no success check.
                    RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseurl).create(ApiInterface.class)
                            .sendWelcomeMail(SharedPreferenceHelper.getString(context, "org_id"), userZuid)
                            .enqueue(new Callback<CommonResponse>() {
                                @Override
                                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                                    listener.onResponseRecieved(response);
                                }

                                @Override
                                public void onFailure(Call<CommonResponse> call, Throwable t) {
                                    listener.onErrorRecieved();
                                }
                            });
                } catch (ZohoOneException ex) {
                    Util.reportError(ex);
                }
            }

            @Override
            public void onError(String cause) {

            }
        });
    }

    /**
     * This method is used to exclude user from a particular security policy.
     *
     * @param context  Android content
     * @param userZuid ZUID of user to exclude
     * @param policyId policy id of security to exclude from
     */
    public void excludeUserFromSecurityPolicy(final Context context, final String userZuid, final String policyId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) throws ZohoOneException {
                try {
                    String baseurl = Util.getBaseUrl(context);
                    // Path values are org, userZuid and policyId.
                    RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseurl).create(ApiInterface.class)
                            .excludeUserFromSecurityPolicy(SharedPreferenceHelper.getString(context, "org_id"), userZuid, policyId)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException ex) {
                    Util.reportError(ex);
                }
            }

            @Override
            public void onError(String cause) {
                Util.logMessage(cause);
            }
        });
    }

    /**
     * This method is used to include user in a particular security policy.
     *
     * @param context  Android content
     * @param userZuid ZUID if a user you want to include
     * @param policyId policy id of  in which you want to include user
     */
    public void includeUserFromSecurityPolicy(final Context context, final String userZuid, final String policyId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) throws ZohoOneException {
                try {
                    String baseurl = Util.getBaseUrl(context);
                    // Inverse of the exclude call, with the same path values.
                    RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseurl).create(ApiInterface.class)
                            .includeUserToSecurityPolicy(SharedPreferenceHelper.getString(context, "org_id"), userZuid, policyId)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException ex) {
                    Util.reportError(ex);
                }
            }

            @Override
            public void onError(String cause) {
                Util.logMessage(cause);
            }
        });
    }

    /**
     * Get user summary and response will be captured by the callback method.
     *
     * @param context  Android content
     * @param userZuid ZUID of a user for which you want to user summary
     */
    public void getUserSummaryResponse(final Context context, final String userZuid) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) throws ZohoOneException {
                try {
                    String baseurl = Util.getBaseUrl(context);
                    // The summary for userZuid goes to RequestCallback.
                    RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseurl).create(ApiInterface.class)
                            .getUserSummaryResponse(SharedPreferenceHelper.getString(context, "org_id"), userZuid)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException ex) {
                    Util.reportError(ex);
                }
            }

            @Override
            public void onError(String cause) {
                Util.logMessage(cause);
            }
        });
    }

    /**
     * Reset Multi Factor Authentication Methods of user.
     *
     * @param context       Android content
     * @param userZuid      ZUID of a user which MFA you want to reset
     * @param loggedInUserPassword Admin Password for authentication
     */
    public void resetMFA(final Context context, final String userZuid, final String loggedInUserPassword) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) throws ZohoOneException {
                // The admin password header is set before the client is built, so it goes with
                // this request.
                String authorization = "ZohoOne-password " + loggedInUserPassword;
                headers.put("X-Authorization", authorization);
                String baseurl = Util.getBaseUrl(context);
                // No try here, so a ZohoOneException propagates; header errors are ignored.
                RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseurl).create(ApiInterface.class)
                        .resetMFA(SharedPreferenceHelper.getString(context, "org_id"), userZuid)
                        .enqueue(new RequestCallback<>(context));
            }

            @Override
            public void onError(String cause) {

            }
        });
    }

    /**
     * Method to set organization ID into shared preference.
     *
     * @param context Android content
     * @param orgId   ID of the organization
     */
    public void setOrgId(Context context, String orgId) {
        // Every org-scoped request reads this key when its headers arrive.
        SharedPreferenceHelper.setPref(context, "org_id", orgId);
    }

    /**
     * Method to set auth token params
     */
    public void setAuthToken(Context context, String authToken) {
        // Written under 'auth_token'; getAuthToken reads the same key back.
        SharedPreferenceHelper.setPref(context, "auth_token", authToken);
    }

    public String getAuthToken(Context context) {
        return SharedPreferenceHelper.getString(context, "auth_token");
    }

    /**
     * @param context Android content
     * @return App list from the SQLite DB, or an empty list while the apps are synced
     */
    public List<App> getApps(Context context) {
        List<App> appList = ZohoOneDBHandler.getInstance(context).getAllApps();
        // An empty table starts syncApps with no listener and returns an empty, unmodifiable list
        // at once; a later call sees the synced rows.
        if (appList.isEmpty()) {
            syncApps(context, null);
            return Collections.emptyList();
        }

        return appList;
    }

    /**
     * Get App object of an App from the SQLite DB.
     *
     * @param context Android content
     * @param appId   App ID
     * @return {@link App} object of an application
     */
    public App getApp(Context context, String appId) {
        // Returns whatever the handler finds for appId; no sync is started.
        return ZohoOneDBHandler.getInstance(context).getApp(appId);
    }

    /**
     * Get App Account Details from SQLite database.
     * @param context Android content
     * @return List of {@link AppAccount}
     */
    public List<AppAccount> getAppAccounts(Context context) {
        List<AppAccount> appAccounts = ZohoOneDBHandler.getInstance(context).getActiveAppAccounts();
        // Same empty-table rule as getApps, starting syncAppAccounts.
        if (appAccounts.isEmpty()) {
            syncAppAccounts(context, null);
            return Collections.emptyList();
        }
        return appAccounts;
    }

    public List<AppAccount> getAppAccountBasedOnUserStatus(Context context, User user) {
        // External users read their own table, with the same empty-table sync rule.
        if (user.isExternalUser()) {
            List<AppAccount> appAccounts = ZohoOneDBHandler.getInstance(context).getAppAccountForExternalUser();
            if (appAccounts.isEmpty()) {
                syncAppAccounts(context, null);
                return Collections.emptyList();
            }
            return appAccounts;
        } else {
            return getAppAccounts(context);
        }
    }

    /**
     * Get assignable App Account of a user based on their Permission.
     * @param context Android Context.
     * @return List of {@link UserAppAccount}
     */
    public List<UserAppAccount> getAssignableAppAccountForServiceAdmin(Context context) {
        PersonalizePermission permission = getPersonalizePermission(context);
        // An empty table starts no sync here; users without service admin permission always get an
        // empty list.
        if (permission.isServiceAdmin()) {
            List<UserAppAccount> accounts = ZohoOneDBHandler.getInstance(context).getAssignableAppAccountForServiceAdmin();
            if (accounts.isEmpty()) {
                return Collections.emptyList();
            }
            return accounts;
        }
        return Collections.emptyList();
    }

    public List<AppAccount> getAssignableAppAccounts(Context context) {
        List<AppAccount> appAccounts = ZohoOneDBHandler.getInstance(context).getAssignableAppAccounts();
        // Same empty-table rule, starting syncAppAccounts.
        if (appAccounts.isEmpty()) {
            syncAppAccounts(context, null);
            return Collections.emptyList();
        }
        return appAccounts;
    }

    public List<AppAccount> getAssignableAppAccountForExternalUser(Context context) {
        List<AppAccount> appAccounts = ZohoOneDBHandler.getInstance(context).getAssignableAppAccountForExternalUser();
        // Same rule for external users' assignable accounts.
        if (appAccounts.isEmpty()) {
            syncAppAccounts(context, null);
            return Collections.emptyList();
        }
        return appAccounts;
    }

    public AppDepartment getAppDepartment(Context context, String deptId) {
        return ZohoOneDBHandler.getInstance(context).getAppDepartment(deptId);
    }

    /**
     * Get all domain details from SQLite DB.
     *
     * @param context Android content
     * @return List of {@link Domains} object
     */
    public List<Domains> getAllDomains(Context context) {
        return ZohoOneDBHandler.getInstance(context).getAllDomains();
    }

    public void insertDomains(Context context, List<Domains> domains) {
        // A null or empty list leaves the stored domains untouched, so this method cannot clear
        // the table.
        if (domains != null && !domains.isEmpty()) {
            ZohoOneDBHandler.getInstance(context).deleteAllDomains();
            ZohoOneDBHandler.getInstance(context).insertDomains(domains);
        }
    }

    /**
     * Checks if a domain is available in organization or not
     * @param domainName User Domain name
     * @return True if domain is available
     */
    public boolean isDomainAvailable(Context context,String domainName){
        // True when the handler finds a stored domain with this name.
        return ZohoOneDBHandler.getInstance(context).getDomain(domainName) != null;
    }

    /**
     * Get Primary Domain Details from SQLite DB.
     * @param context Android content
     * @return {@link Domains} of primary domain
     */
    public Domains getPrimaryDomain(Context context) {
        return ZohoOneDBHandler.getInstance(context).getPrimaryDomain();
    }

    /**
     * Domain verification status
     * @param context Android content
     * @return True if there is verified domain
     */
    public boolean hasVerifiedDomain(Context context) {
        return ZohoOneDBHandler.getInstance(context).hasVerifiedDomain();
    }

    /**
     * Get list of verified domains.
     * @param context Android context
     * @return List of Verified Domain
     */
    public List<Domains> getVerifiedDomains(Context context) {
        return ZohoOneDBHandler.getInstance(context).getVerifiedDomain();
    }

    /**
     * List of mail hosted domains
     * @param context Android context
     * @return Mail Hosted Domain List
     */
    public List<Domains> getVerifiedMailHostedDomains(Context context) {
        return ZohoOneDBHandler.getInstance(context).getVerifiedMailHostedDomain();
    }

    public List<Domains> getDomains(Context context) {
        return ZohoOneDBHandler.getInstance(context).getAllDomains();
    }

    /**
     * Insert Org info to SQLite DB.
     * @param context Android Context
     * @param org {@link Orgs} object
     */
    public void insertOrg(Context context, Orgs org) {
        ZohoOneDBHandler.getInstance(context).insertOrg(org);
    }

    public void insertOrg(Context context, List<Orgs> org) {
        ZohoOneDBHandler.getInstance(context).insertAllOrg(org);
    }

    /**
     * Get Org details based of orgId from SQLite DB
     * @param context Android context
     * @param orgId Org ID
     * @return {@link Orgs} object
     */
    public Orgs getOrg(Context context, String orgId) {
        return ZohoOneDBHandler.getInstance(context).getOrg(orgId);
    }

    public List<Orgs> getOrgs(Context context) {
        return ZohoOneDBHandler.getInstance(context).getAllOrgs();
    }

    /**
     * Get {@link PersonalizeOrg} object from SQLite DB
     * @param context Android context
     *
     */
    public PersonalizeOrg getPersonalizeOrg(Context context) {
        return ZohoOneDBHandler.getInstance(context).getPersonalizeOrg();
    }

    /**
     * Get {@link Subscription} details from SQLite DB
     * @param context Android context
     * @return {@link Subscription}
     */
    public Subscription getPersonalizeSubscription(Context context) {
        PersonalizeOrg personalizeOrg = getPersonalizeOrg(context);
        // Reads the stored personalize org and returns its subscription.
        return personalizeOrg.getSubscription();
    }

    /**
     * Get {@link PersonalizeUserTable} details from SQLite Db
     * @param context Android context
     * @return {@link PersonalizeUserTable}
     */
    public PersonalizeUserTable getPersonalizeUser(Context context) {
        return ZohoOneDBHandler.getInstance(context).getPersonalizeUser();
    }

    /**
     * Get {@link PersonalizePermission} details from SQLite DB.
     * @param context Android context
     * @return {@link PersonalizePermission}
     */
    public PersonalizePermission getPersonalizePermission(Context context) {
        return ZohoOneDBHandler.getInstance(context).getPersonalizePermission();
    }

    /**
     * @param context Android content
     * @param userId  ZUID of the searched user
     */
    public void insertRecentlySearchedUser(Context context, String userId) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        int current_time = Long.valueOf(System.currentTimeMillis()).intValue();
        try {
            // The insert is tried first; any exception it throws falls back to updating this
            // user's stored time.
            dbHandler.insertUserFrequencyCount(userId, current_time, null);
        } catch (Exception ex) {
            dbHandler.updateFrequencyCount(current_time, userId);
        }
    }

    /**
     * Get Recently Searched user from SQLite DB.
     *
     * @param context Android content
     */
    public List<User> getRecentlySearchedUsers(Context context) {
        return ZohoOneDBHandler.getInstance(context).getRecentlySearchedUser();
    }

    /**
     * Get user invitations.
     * @param context Android content
     */
    public void getInvitations(final Context context) {
        Map<String, String> map = Util.createEmptyMap();
        // The base map goes to Util.getInvitations with nothing added.
        Util.getInvitations(context, map);
    }

    public void getInvitationCount(final Context context) {
        Map<String, String> map = Util.createEmptyMap();
        // Adds active status and asks only for total_count.
        map.put("filter_status", "active");
        map.put("fields", "total_count");
        Util.getInvitations(context, map);
    }

    /**
     * @param context Android content
     * @param users   List<{@link User}>
     */
    public void insertUsersToDb(Context context, List<User> users) {
        ZohoOneDBHandler.getInstance(context).insertUsers(users);
    }

    /**
     * @param context Android content
     * @param users   List<{@link User}>
     */
    public void insertUsers(Context context, List<User> users) {
        // Same handler call as insertUsersToDb.
        ZohoOneDBHandler.getInstance(context).insertUsers(users);
    }

    /**
     * @param context Android content
     * @param user    {@link User}
     */
    public void insertUser(Context context, User user) {
        ZohoOneDBHandler.getInstance(context).insertUser(user);
    }

    /**
     * Update user's first and last name locally in SQLite DB.
     *
     * @param context Android content
     * @param zuid    User ZUID
     * @param first   user first name
     * @param last    User Last name
     */
    public void updateUserName(Context context, String zuid, String first, String last) {
        ZohoOneDBHandler.getInstance(context).updateUserName(zuid, first, last);
    }

    public void updatePendingUserName(Context context, String zuid, String first, String last) {
        ZohoOneDBHandler.getInstance(context).updatePendingUserName(zuid, first, last);
    }


    /**
     * To Update user's status locally in SQLite DB.
     *
     * @param context Android content
     * @param zuid    zuid of any user
     * @param status  User status to be updated
     */
    public void updateUserStatus(Context context, String zuid, String status) {
        ZohoOneDBHandler.getInstance(context).updateUserStatus(zuid, status);
    }

    public void updatePendingUserStatus(Context context, String zuid, String status) {
        ZohoOneDBHandler.getInstance(context).updatePendingUserStatus(zuid, status);
    }


    public List<User> getUsersFromDb(Context context) {
        return ZohoOneDBHandler.getInstance(context).getAllUsers();
    }

    /**
     * Get user from SQLite DB.
     *
     * @param context Android content
     * @return User list of confirmed users
     */
    public List<User> getConfirmedUsers(Context context) {
        return ZohoOneDBHandler.getInstance(context).getUsersByType("confirmed");
    }

    /**
     * Get Invited members.
     *
     * @param context Android content
     * @return Invited Users
     */
    public List<User> getInvitedUser(Context context) {
        // Passes null and true; getNotInvitedUsers passes null and false.
        return ZohoOneDBHandler.getInstance(context).getUsersByState(null, true);
    }

    public List<User> getInvitedUser(Context context, String filterName) {
        // Passes filterName and false, the same arguments as getNotInvitedUsers(context,
        // filterName).
        return ZohoOneDBHandler.getInstance(context).getUsersByState(filterName, false);
    }

    /**
     * Get pending user from SQLite DB.
     * @param context Android content
     * @return User list of pending user
     */
    public List<User> getPendingUsers(Context context) {
        return ZohoOneDBHandler.getInstance(context).getUsersByType("pending");
    }

    public List<User> getPendingUsers(Context context, String filterName) {
        // Filters pending users by name.
        return ZohoOneDBHandler.getInstance(context).getUsersByTypeAndName(filterName, "pending");
    }

    public List<User> getExternalUsers(Context context) {
        return ZohoOneDBHandler.getInstance(context).getUsersByType("external");
    }

    public List<User> getExternalUsers(Context context, String filterName) {
        return ZohoOneDBHandler.getInstance(context).getUsersByTypeAndName(filterName, "external");
    }

    public List<User> getLicensedUsers(Context context) {
        return ZohoOneDBHandler.getInstance(context).getLicensedUser();
    }

    public List<User> getLicensedUsers(Context context, String filterName) {
        return ZohoOneDBHandler.getInstance(context).searchLiscensedUser(filterName);
    }

    /**
     * Get active users
     * @param context Android content
     * @return User list of active users
     */
    public List<User> getActiveUsers(Context context) {
        // Status "1" is the code fetchUsersByFilterAndUserType maps to filter_status=active.
        return ZohoOneDBHandler.getInstance(context).getUsersByStatus("1");
    }

    public List<User> getActiveAndConfirmedUsers(Context context) {
        // Combines status "1" with user type "confirmed".
        return ZohoOneDBHandler.getInstance(context).getActiveAndConfirmedUsers("1", "confirmed");
    }

    /**
     * Get Active And confirmed user from SQLite DB.
     * @param context Android content
     * @param filterName Name of users to filter
     * @return User list of Active and Confirmed user
     */
    public List<User> getActiveAndConfirmedUsers(Context context, String filterName) {
        return ZohoOneDBHandler.getInstance(context).getActiveAndConfirmedUsers("1", "confirmed", filterName);
    }

    public List<User> getLIstForGroupMembers(Context context) {
        // Passes "1" and "external" to the group-member list query.
        return ZohoOneDBHandler.getInstance(context).getLIstForGroupMembers("1", "external");
    }


    public List<User> getActiveUsers(Context context, String filterName) {
        return ZohoOneDBHandler.getInstance(context).getUsersByStatusAndName(filterName, "1");
    }

    /**
     * Get inactive users from SQLite DB.
     * @param context Android content
     * @return User list of inactive users
     */
    public List<User> getInactiveUsers(Context context) {
        // Status "0" is the code fetchUsersByFilterAndUserType maps to inactive.
        return ZohoOneDBHandler.getInstance(context).getUsersByStatus("0");
    }

    public List<User> getNotInvitedUsers(Context context) {
        return ZohoOneDBHandler.getInstance(context).getUsersByState(null, false);
    }

    public List<User> getNotInvitedUsers(Context context, String filterName) {
        return ZohoOneDBHandler.getInstance(context).getUsersByState(filterName, false);
    }

    /**
     * Get Inactive users from SQLite DB.
     *
     * @param context    Android content
     * @param filterName First name, Last name
     * @return User list of inactive user
     */
    public List<User> getInactiveUsers(Context context, String filterName) {
        return ZohoOneDBHandler.getInstance(context).getUsersByStatusAndName(filterName, "0");
    }

    /**
     * Get User from SQLite DB
     *
     * @param context    Android context
     * @param filterName First name, Last name
     * @return User List of user
     */
    public List<User> getUsers(Context context, String filterName) {
        return ZohoOneDBHandler.getInstance(context).getUsersByName(filterName);
    }



  /**
   * Get User object to the specified ZUID from Database
   * @param context
   * @param uid
   * @return
   */
  public User getUser(Context context, String uid) {
    // Returns the handler's result for uid as is.
    User user = ZohoOneDBHandler.getInstance(context).getUserById(uid);
    return user;
  }

  /**
   * Get pending user information from email
   * @param context
   * @param email
   * @return
   */
  public User getPendingUser(Context context, String email) {
    User user = ZohoOneDBHandler.getInstance(context).getUserByMailId(email);
    return user;
  }

  /**
   * Delete All users from database
   * @param context
   * */
  public void deleteAllUsers(Context context) {
    ZohoOneDBHandler.getInstance(context).deleteAllUsers();
  }

  public void deleteUser(Context context, User user) {
    // Only pending users are removed, by email; other users are left as they are.
    if(user.isPendingUser()) {
      ZohoOneDBHandler.getInstance(context).deletePendingUser(user.getPendingUserEmail());
    }
  }

  /**
   * Get All Groups from database
   * @param context
   * @return
   */
  public List<Group> getAllGroups(Context context) {
    return ZohoOneDBHandler.getInstance(context).getAllGroups();
  }

  /**
   * Get Groups depending upon the type.
   * A type of -1 returns all groups.
   * @param context
   * @param type
   * @return
   */
  public List<Group> getGroups(Context context, int type) {
    List<Group> groupList;
    // -1 returns all groups; any other value is passed to the handler as a group type.
    if(type==-1) {
      groupList = getAllGroups(context);
    } else {
      groupList = ZohoOneDBHandler.getInstance(context).getGroups(type);
    }
    return groupList;
  }

  public void insertGroup(Context context, Group group) {
    ZohoOneDBHandler.getInstance(context).insertGroup(group);
  }

  public void insertGroups(Context context,List<Group> groupsList) {
    ZohoOneDBHandler.getInstance(context).insertAllGroups(groupsList);
  }

  public void deleteGroupFromDB(Context context, String groupId) {
    ZohoOneDBHandler.getInstance(context).deleteGroup(groupId);
  }

  public void deleteAllGroups(Context context){
    ZohoOneDBHandler.getInstance(context).deleteAllGroups();
  }

  public List<Group> getSearchedGroups(Context context,String keyword) {
    return ZohoOneDBHandler.getInstance(context).getSearchedGroups(keyword);
  }

  public List<Group> getSearchedGroups(Context context, String searchTerm, int groupType) {
    return ZohoOneDBHandler.getInstance(context).getSearchedGroups(searchTerm, groupType);
  }

  public Group getGroup(Context context,String groupId) {
    return ZohoOneDBHandler.getInstance(context).getGroup(groupId);
  }

  public void updateMemberCount(Context context, String groupId, int updatedMemberCount) {
    ZohoOneDBHandler.getInstance(context).updateMemberCount(groupId, updatedMemberCount);
  }

  public void updateModeratorCount(Context context, String groupId, int updatedModeratorCount) {
    ZohoOneDBHandler.getInstance(context).updateModeratorCount(groupId, updatedModeratorCount);
  }

  public void updateGroupName(Context context,String groupId, String updatedGroupName) {
    ZohoOneDBHandler.getInstance(context).updateGroupName(groupId, updatedGroupName);
  }

  public void updateGroupDescription(Context context, String groupId, String updatedDescription) {
    ZohoOneDBHandler.getInstance(context).updateGroupDescription(groupId, updatedDescription);
  }

  public void updateDepartmentHeadInfo(Context context, DepartmentHeadInfo departmentHeadInfo, String groupId) {
    ZohoOneDBHandler.getInstance(context).updateGroupDepartmentHeadInfo(departmentHeadInfo, groupId);
  }

  public void insertRole(Context context, Role role) {
    ZohoOneDBHandler.getInstance(context).insertRole(role);
  }

  public void insertOrUpdateRole(Context context, List<AppRoles> appRolesList) {
    try {
      Util.getBaseUrl(context);
      Role role = new Role();
      // The app id comes from the first entry. An empty list throws IndexOutOfBoundsException and
      // a null list NullPointerException, both ignored, so nothing is stored.
      role.setAppId(appRolesList.get(0).getAppId());
      role.setRoles(appRolesList);
      ZohoOneDBHandler.getInstance(context).insertRole(role);
    } catch (NullPointerException | IndexOutOfBoundsException ignore) {}
  }

  public void deleteAllRoles(Context context) {
    ZohoOneDBHandler.getInstance(context).deleteAllRoles();
  }

  public Role getRoles(Context context, String appId) {
    return ZohoOneDBHandler.getInstance(context).getRole(appId);
  }

  public boolean isRoleAvailable(Context context, String appId) {
    return getRoles(context, appId)!=null;
  }

  public List<AppRoles> getAppRoles(Context context, String appId) {
    Role role = getRoles(context, appId);
    try {
      Util.getBaseUrl(context);
      // A missing Role makes getRoles throw NullPointerException, caught below to return an empty
      // list.
      return role.getRoles();
    } catch (NullPointerException npe) {
      return Collections.emptyList();
    }
  }

  public void insertOrUpdateProfile(Context context, List<AppProfiles> appProfilesList) {
    try {
      Util.getBaseUrl(context);
      Profile profile = new Profile();
      // Same first-entry rule and ignored exceptions as insertOrUpdateRole.
      profile.setAppId(appProfilesList.get(0).getAppId());
      profile.setProfiles(appProfilesList);
      ZohoOneDBHandler.getInstance(context).insertProfile(profile);
    } catch (NullPointerException | IndexOutOfBoundsException ignore) {}
  }

  public void insertProfile(Context context, Profile profile) {
    ZohoOneDBHandler.getInstance(context).insertProfile(profile);
  }

  public void deleteAllProfile(Context context) {
    ZohoOneDBHandler.getInstance(context).deleteAllProfiles();
  }

  public Profile getProfiles(Context context, String appId) {
    return ZohoOneDBHandler.getInstance(context).getProfile(appId);
  }

  public boolean isProfileAvailable(Context context, String appId) {
    return getProfiles(context, appId)!=null;
  }

  public List<AppProfiles> getAppProfiles(Context context, String appId) {
    Profile profile = getProfiles(context, appId);
    try {
      Util.getBaseUrl(context);
      // A missing Profile yields an empty list via the caught exception.
      return profile.getProfiles();
    } catch (NullPointerException npe) {
      return Collections.emptyList();
    }
  }

  public void insertOrUpdateDepartment(Context context, List<AppDepartment> appDepartmentList) {
    try {
      Util.getBaseUrl(context);
      Department department = new Department();
      // Keyed by the first department's zaaid; empty or null lists store nothing.
      department.setAppId(appDepartmentList.get(0).getZaaid());
      department.setDepartments(appDepartmentList);
      ZohoOneDBHandler.getInstance(context).insertDepartment(department);
    } catch (NullPointerException | IndexOutOfBoundsException ignore) {}
  }

  public void insertOrUpdateOrgDepartment(Context context, String appId, List<OrgDepartment> orgDepartmentList) {
    try {
      Util.getBaseUrl(context);
      Department department = new Department();
      // Keyed by the given appId rather than by a list entry, so an empty list is still stored.
      department.setAppId(appId);
      department.setOrgDepartments(orgDepartmentList);
      ZohoOneDBHandler.getInstance(context).insertDepartment(department);
    } catch (NullPointerException | IndexOutOfBoundsException ignore) {}
  }

  public void deleteAllDepartment(Context context) {
    ZohoOneDBHandler.getInstance(context).deleteAllDepartment();
  }

  public AppDepartment getDepartment(Context context, String appId) {
    // Same handler call as getAppDepartment.
    return ZohoOneDBHandler.getInstance(context).getAppDepartment(appId);
  }

  public List<AppDepartment> getDepartments(Context context, String appId) {
    Department department = ZohoOneDBHandler.getInstance(context).getDepartment(appId);
    try {
      Util.getBaseUrl(context);
      // A missing Department yields an empty list.
      return department.getDepartments();
    } catch (NullPointerException npe) {
      return Collections.emptyList();
    }
  }

  public List<OrgDepartment> getOrgDepartments(Context context, String appId) {
    Department department = ZohoOneDBHandler.getInstance(context).getDepartment(appId);
    try {
      Util.getBaseUrl(context);
      // Same fallback, for the org departments.
      return department.getOrgDepartments();
    } catch (NullPointerException npe) {
      return Collections.emptyList();
    }
  }

  /***
   * Insert the App accounts of an user in the database.
   *
   * @param context
   * @param userAppAccountList - List of the apps to be inserted into the database
   */
  public void insertUserAppAccount(Context context, List<UserAppAccount> userAppAccountList) {
    // Bulk insert; fetchCurrentUserAppAccount deletes the table first.
    ZohoOneDBHandler.getInstance(context).insertAppUserAccounts(userAppAccountList);
  }

  /***
   * Delete all the user app account.
   *
   * @param context
   */
  public void deleteUserAppAccount(Context context) {
    ZohoOneDBHandler.getInstance(context).deleteUserAppAccount();
  }

  /***
   * Get the appaccount of the user using the zaaid of the app account.
   *
   * @param context
   * @param zaaid
   * @return
   */
  public UserAppAccount getUserAppAccountFromZaaid(Context context, String zaaid) {
    UserAppAccount userAppAccount = ZohoOneDBHandler.getInstance(context).
        getUserAppAccountFromAppId(zaaid);
    return userAppAccount;
  }

  /***
   * Insert the app user in the database.
   *
   * @param context
   * @param app
   */
  public void insertUserAppAccount(Context context, UserAppAccount app) {
    ZohoOneDBHandler.getInstance(context).insertUserAppAccount(app);
  }

  /***
   * Update the app user data with new app data
   *
   * @param context
   * @param newAppUserAccount
   */
  public void updateUserAppAccount(Context context,UserAppAccount newAppUserAccount) {
    ZohoOneDBHandler.getInstance(context).updateUserAppAccount(newAppUserAccount);
  }

  /***
   * Update the type of the user app account with the given zaaid
   *
   * @param context
   * @param zaaid
   * @param onDemand
   */
  public void updateUserAppAccount(Context context, String zaaid, AppAccountCommon.AppType onDemand) {
    ZohoOneDBHandler.getInstance(context).updateUserAppAccount(zaaid,onDemand);
  }

  /***
   * Insert the app account in the database
   *
   * @param context
   * @param app
   */
  public void insertAppAccount(Context context, AppAccount app) {
    ZohoOneDBHandler.getInstance(context).insertAppAccount(app);
  }

  /***
   * Update the App account data in the database
   *
   * @param context
   * @param appAccount
   */
  public void updateAppAccount(Context context, AppAccount appAccount) {
    ZohoOneDBHandler.getInstance(context).updateAppAccount(appAccount);
  }

  /***
   * Get all the App Accounts in the App in the AppType
   *
   * @param context
   * @param appType
   * @return
   */
  public List<UserAppAccount> getUserAppAccount(Context context, AppAccountCommon.AppType appType) {
    return ZohoOneDBHandler.getInstance(context).getUserAppAccount(appType);
  }

  /***
   * Get the list of all the app accounts
   *
   * @param context
   * @return
   */
  public List<UserAppAccount> getUserAppAccount(Context context) {
    return ZohoOneDBHandler.getInstance(context).getUserAppAccount();
  }

  /***
   * Get the single App user account by the zaaid of the app.
   *
   * @param context
   * @param zaaid
   * @return
   */
  public UserAppAccount getUserAppAccount(Context context, String zaaid) {
    return ZohoOneDBHandler.getInstance(context).getUserAppAccount(zaaid);
  }

  /***
   * Get the single app account by zaaid.
   *
   * @param context
   * @param zaaid
   * @return
   */
  public AppAccount getAppAccount(Context context, String zaaid) {
    AppAccount appAccount = null;
    ZohoOneDBHandler zohoOneDBHandler = ZohoOneDBHandler.getInstance(context);
    try{
      Util.getBaseUrl(context);
      // Any exception is sent as a non-fatal event and null is returned, the same result as not
      // found.
      appAccount = zohoOneDBHandler.getAppAccount(zaaid);
    }catch (Exception exception){
      ZAnalyticsNonFatal.setNonFatalException(exception);
    }
    return appAccount;
  }

  /**
   * Get all the app from database by appId
   * @param context
   * @param appId
   * @return
   */
  public List<AppAccount> getAppAccountList(Context context, String appId) {
    return ZohoOneDBHandler.getInstance(context).getAppAccountList(appId);
  }

  /****
   *
   * Clears the preferences, the database and the app shortcuts
   *
   * @param context
   */
  public void clearData(Context context) {
    // Preferences are cleared, then the database, then the shortcuts.
    SharedPreferenceHelper.clearAll(context);
    deleteAllDb(context);
    // Shortcut calls need API level N_MR1 or higher; older devices skip them.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
      ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
      // Pinned shortcuts are disabled by their ids and dynamic ones removed.
      shortcutManager.disableShortcuts(getShortcuts(shortcutManager.getPinnedShortcuts()));
      shortcutManager.removeAllDynamicShortcuts();
    }
  }

  private List<String> getShortcuts(List<ShortcutInfo> shortcutInfoList) {
    List<String> shortcutIdList = new ArrayList<>();
    for(ShortcutInfo shortcutInfo : shortcutInfoList) {
      // Repeats the API level check for each shortcut id read.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
        shortcutIdList.add(shortcutInfo.getId());
      }
    }
    return shortcutIdList;
  }

  public void advanceFilterSearch(Context context) {}

  public void deleteAllDb(Context context) {
    // Removes every stored table through the handler.
    ZohoOneDBHandler.getInstance(context).deleteAll();
  }

  public void deleteDbForAppRefresh(Context context) {
    ZohoOneDBHandler.getInstance(context).deleteForAppRefresh();
  }

  public void deleteDBForOrgSwitch(Context context) {
    ZohoOneDBHandler.getInstance(context).deleteForOrgSwitch();
  }

  public UserDetailTable getUserDetail(Context context, String userId) {
    return ZohoOneDBHandler.getInstance(context).getUserDetail(userId);
  }

  public void insertUserDetail(Context context, UserDetailTable userDetail) {
    ZohoOneDBHandler.getInstance(context).insertUserDetail(userDetail);
  }

  public void insertDashboardStats(Context context, DashboardStats dashboardStats) {
    ZohoOneDBHandler.getInstance(context).insertDashboardStats(dashboardStats);
  }

  public DashboardStats getDashboardStats(Context context){
    return ZohoOneDBHandler.getInstance(context).getDashboardStats();
  }

  public void insertTFAUsage(Context context,TfaUsage tfaUsage) {
    ZohoOneDBHandler.getInstance(context).insertTFAUsage(tfaUsage);
  }

  public TfaUsage getTFAUsage(Context context) {
    return ZohoOneDBHandler.getInstance(context).getTFAUsage();
  }

  public void insertSecurityPolicy(Context context, List<SecurityPolicy> securityPolicyList) {
    ZohoOneDBHandler.getInstance(context).insertSecurityPolicy(securityPolicyList);
  }

  public void insertSecurityPolicy(Context context, SecurityPolicy securityPolicy) {
    ZohoOneDBHandler.getInstance(context).insertSecurityPolicy(securityPolicy);
  }

  public List<SecurityPolicy> getAllSecurityPolicy(Context context) {
    return ZohoOneDBHandler.getInstance(context).getAllSecurityPolicy();
  }

  public SecurityPolicy getSecurityPolicy(Context context, String policyId) {
    return  ZohoOneDBHandler.getInstance(context).getSecurityPolicy(policyId);
  }

  public void updateSecurityPolicy(Context context, SecurityPolicy securityPolicy) {
    ZohoOneDBHandler.getInstance(context).updateSecurityPolicy(securityPolicy);
  }

  public void delelteAllSecurityPolicy(Context context) {
    ZohoOneDBHandler.getInstance(context).deleteAllSecurityPolicy();
  }

  public void deleteSecurityPolicy(Context context, SecurityPolicy securityPolicy) {
    ZohoOneDBHandler.getInstance(context).deleteSecurityPolicy(securityPolicy);
  }

  public void insertOrgDetail(Context context, OrgsDetail orgsDetail) {
    ZohoOneDBHandler.getInstance(context).insertOrgDetail(orgsDetail);
  }

  public OrgsDetail getOrgDetail(Context context) {
    return ZohoOneDBHandler.getInstance(context).getOrgDetail();
  }

  public void insertGroupDetail(Context context, GroupDetailTable groupDetailTable) {
    ZohoOneDBHandler.getInstance(context).insertGroupDetail(groupDetailTable);
  }

  public GroupDetailTable getGroupDetail(Context context, String groupId) {
    return ZohoOneDBHandler.getInstance(context).getGroupDetail(groupId);
  }

  public void insertAdminList(Context context, AdminListTable adminListTable) {
    ZohoOneDBHandler.getInstance(context).insertAdminList(adminListTable);
  }

  public AdminListTable getAdminListTable(Context context, String groupId) {
    return ZohoOneDBHandler.getInstance(context).getAdminListTable(groupId);
  }

  public void insertCustomAppPermissionList(Context context, CustomAppPermissionTable customAppPermissionTable) {
    ZohoOneDBHandler.getInstance(context).insertCustomAppPermissionList(customAppPermissionTable);
  }

  public CustomAppPermissionTable getCustomAppPermissionList(Context context, String userId) {
    return ZohoOneDBHandler.getInstance(context).getCustomAppPermissionListTable(userId);
  }

  public List<MyApps> getLauncherApps(Context context, String searchTerm) {
    return ZohoOneDBHandler.getInstance(context).getSearchedLauncherApps(searchTerm);
  }

  public void insertLauncherTabs(Context context, List<MyTabs> myTabs) {
    ZohoOneDBHandler.getInstance(context).insertTabs(myTabs);
  }

  public void insertLauncherTab(Context context, MyTabs myTab) {
    ZohoOneDBHandler.getInstance(context).insertTab(myTab);
  }

  public MyTabs getTab(Context context, String name) {
    return ZohoOneDBHandler.getInstance(context).getTab(name);
  }

  public List<MyTabs> getLauncherTabs(Context context, boolean isPinned) {
    return ZohoOneDBHandler.getInstance(context).getLauncherTabs(isPinned);
  }

  public List<MyTabs> getAllLauncherTabs(Context context) {
    return ZohoOneDBHandler.getInstance(context).getLauncherTabs();
  }

  public void insertLauncherApp(Context context, MyApps app) {
    ZohoOneDBHandler.getInstance(context).insertLauncherApp(app);
  }

  public void insertLauncherApps(Context context, List<MyApps> myApps) {
    ZohoOneDBHandler.getInstance(context).insertLauncherApps(myApps);
  }

  public List<MyApps> getLauncherApps(Context context) {
    return ZohoOneDBHandler.getInstance(context).getLauncherApps();
  }

  public List<MyApps> getVisibleLauncherApps(Context context) {
    return ZohoOneDBHandler.getInstance(context).getVisibleLauncherApps();
  }

  public MyApps getMyApp(Context context, String appId) {
    return ZohoOneDBHandler.getInstance(context).getLauncherApps(appId);
  }

  public void updateLauncherAppStatus(Context context, String zaaid, MyApps.AppStatus appStatus) {
    ZohoOneDBHandler.getInstance(context).updateLauncherAppType(zaaid, appStatus);
  }

  public void deleteTab(Context context,MyTabs tab) {
    ZohoOneDBHandler.getInstance(context).deleteTab(tab);
  }

  public void insertSignInSummary(Context context, SigninSummaryRoot signinSummary) {
    ZohoOneDBHandler zohoOneDBHandler = ZohoOneDBHandler.getInstance(context);
    // Delete then insert keeps exactly one stored summary.
    zohoOneDBHandler.deleteSignINSummary();
    zohoOneDBHandler.insertSignInSummary(signinSummary);
  }

  public SigninSummaryRoot getSignInSummary(Context context) {
    return ZohoOneDBHandler.getInstance(context).getSignInSummary();
  }

  public void insertMostSignedInUser(Context context, List<MostSigninByUser> mostSigninByUserList) {
    ZohoOneDBHandler zohoOneDBHandler = ZohoOneDBHandler.getInstance(context);
    // Replaces the stored list wholesale.
    zohoOneDBHandler.deleteMostSignedInUser();
    zohoOneDBHandler.insertMostSignedInUser(mostSigninByUserList);
  }

  public List<MostSigninByUser> getMostSignedInUserList(Context context) {
    return ZohoOneDBHandler.getInstance(context).getMostSignedInUsers();
  }

  public void insertMostSignedInLocation(Context context, List<MostSigninByLocation> mostSigninByLocationList) {
    ZohoOneDBHandler zohoOneDBHandler = ZohoOneDBHandler.getInstance(context);
    // Replaces the stored list wholesale.
    zohoOneDBHandler.deleteMostSignedInLocation();
    zohoOneDBHandler.insertMostSignInByLocation(mostSigninByLocationList);
  }

  public List<MostSigninByLocation> getMostSignedInLocation(Context context) {
    return ZohoOneDBHandler.getInstance(context).getMostSignedInLocations();
  }

  public void getMostSignedInApp(Context context, List<MostUsedAppaccount> mostUsedAppaccountList) {
    ZohoOneDBHandler zohoOneDBHandler = ZohoOneDBHandler.getInstance(context);
    // This overload replaces the stored most-used apps rather than reading them.
    zohoOneDBHandler.deleteMostSignedInApp();
    zohoOneDBHandler.insertMostSignedInApp(mostUsedAppaccountList);
  }

  public List<MostUsedAppaccount> getMostSignedInApp(Context context) {
    return ZohoOneDBHandler.getInstance(context).getMostSignedInApp();
  }

  public void insertMostUtilizedApp(Context context, List<MostUtilizedAppaccount> mostUtilizedAppaccountList) {
    ZohoOneDBHandler zohoOneDBHandler = ZohoOneDBHandler.getInstance(context);
    // Replaces the stored list wholesale.
    zohoOneDBHandler.deleteMostUtilizedApp();
    zohoOneDBHandler.insertMostUtilizedApp(mostUtilizedAppaccountList);
  }

  public List<MostUtilizedAppaccount> getMostUtilizedAppList(Context context) {
    return ZohoOneDBHandler.getInstance(context).getMostUtilizedApp();
  }

  public void deleteMostUsedApp(Context context) {
    ZohoOneDBHandler.getInstance(context).deleteMostSignedInApp();
  }

  public void deleteMostUtilizedApp(Context context) {
    ZohoOneDBHandler.getInstance(context).deleteMostUtilizedApp();
  }

  public void deleteMostSignedInUser(Context context) {
    ZohoOneDBHandler.getInstance(context).deleteMostSignedInUser();
  }

  public void deleteMostSignedInLocation(Context context) {
    ZohoOneDBHandler.getInstance(context).deleteMostSignedInLocation();
  }

  public void insertWorkLocation(Context context, List<UserLocation> userLocationList) {
    ZohoOneDBHandler.getInstance(context).insertUserLocation(userLocationList);
  }

  public List<UserLocation> getWorkLocations(Context context) {
    return ZohoOneDBHandler.getInstance(context).getUserLocation();
  }

  public List<UserLocation> getWorkLocations(Context context, String userId) {
    return ZohoOneDBHandler.getInstance(context).getUserLocation(userId);
  }

  public void insertDesignations(Context context, List<Designation> designationList) {
    // Inserts without deleting first; fetchDesignations calls this.
    ZohoOneDBHandler.getInstance(context).insertDesignation(designationList);
  }

  public List<Designation> getDesignation(Context context) {
    return ZohoOneDBHandler.getInstance(context).getDesignations();
  }

  public List<Designation> getDesignation(Context context, String designationId) {
    return ZohoOneDBHandler.getInstance(context).getDesignations(designationId);
  }

}
