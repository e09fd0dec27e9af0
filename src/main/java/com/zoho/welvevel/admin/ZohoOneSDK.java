package com.zoho.welvevel.admin;

import android.content.Context;
import com.zoho.networking.Exception.ZohoOneException;
import com.zoho.networking.rest.ApiClient;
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

/**
 * Process-wide entry point for the admin API calls. It keeps no request state, so one instance can
 * serve every caller, and each call reads its context, org and headers again when it runs.
 */
public class ZohoOneSDK {

    private static ZohoOneSDK instance = null;

    /**
     * Synchronized so that threads racing on the first call still share one instance. Every later
     * call just returns the cached object.
     */
    public synchronized static ZohoOneSDK getInstance() {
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
        // The list of orgs returned here is discarded. Only the side effect of calling into the
        // handler for this context matters.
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
        // Stored under the "base_url" preference key. Any code that reads the base URL back must
        // use the same key.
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
        // The offset argument is sent as the "page" value, so callers pass a page index rather
        // than a row position.
        Map<String, String> fields = Util.getParamsMap();
        fields.put("per_page", "500");
        fields.put("page", offset);
        fields.put("sort", "first_name");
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
        Map<String, String> fields = Util.getParamsMap();
        // The caller's filter goes in first, so the per_page, page and sort values below replace
        // any of those keys it carried. A non-null searchText replaces any "q" it carried.
        fields.putAll(filter);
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
        // Builds filter_user_type or filter_status from key. If value is non-null, it is then
        // written as filter_user_type and overrides what key set.
        Map<String, String> fields = Util.getParamsMap();
        try {
            // Switching on a null key throws NullPointerException. The catch swallows it, and
            // because the value check is in the same try block, a null key skips both the key and
            // the value filters.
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
                // Only "1" and "0" map to filter_status. Any other key that is not a named user
                // type adds no filter.
                case "0":
                    fields.put("filter_status", "inactive");
                default:
                    break;
            }
            // Runs after the switch, so value takes precedence over the key-derived
            // filter_user_type, e.g. key "pending" with value "external" sends "external".
            if (value != null) {
                fields.put("filter_user_type", value);
            }
        } catch (NullPointerException e) {
        }

        if (searchText != null) {
            fields.put("q", searchText);
        }
        fields.put("per_page", "500");
        fields.put("page", offset);
        fields.put("sort", "first_name");
        // A null responseListener routes the result to the shared RequestCallback in fetchUsers.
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
        // Same request without a listener, so the response is handled only by RequestCallback.
        fetchUsersByFilterAndUserType(context, offset, key, value, searchText, null);
    }

    private void fetchUsers(Context context, Map<String, String> fields) {
        fetchUsers(context, fields, null);
    }

    /**
     * Shared by all user listings. The request is built only after the headers resolve
     * asynchronously, so nothing is sent when header retrieval fails.
     */
    private void fetchUsers(Context context, Map<String, String> fields, ResponseListener
            responseListener) {
        Util.getHeaderParam(context, new HeaderCallback() {

            @Override
            public void headerSuccess(HashMap<String, String> header) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = ApiClient.getInstance(context).setHeader(header).getRetrofit(baseUrl).create(ApiInterface.class);
                    // The org id is read at request time, not at call time, so it must be stored
                    // before headerSuccess runs.
                    String orgId = SharedPreferenceHelper.getString(context, "org_id");
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add("total_count");
                    arrayList.add("emails");
                    // Overwrites any "include" supplied by a caller's filter map. Every user
                    // listing asks for total_count and emails.
                    fields.put("include",Util.getParam(arrayList));
                    Call<UsersResponse> call = apiInterface.getUsers(orgId, fields);
                    // With a listener, the caller receives the raw Retrofit response. Retrofit
                    // calls onResponse for any HTTP reply, including error status codes, so the
                    // listener must check the status itself.
                    if (responseListener != null) {
                        call.enqueue(new Callback<UsersResponse>() {
                            @Override
                            public void onResponse(Call<UsersResponse> call, Response<UsersResponse>
                                    response) {
                                responseListener.onResponseRecieved(response);
                            }

                            @Override
                            public void onFailure(Call<UsersResponse> call, Throwable t) {
                                // Called by Retrofit for network or conversion failures. The
                                // Throwable is not passed on, so the listener cannot tell causes
                                // apart.
                                responseListener.onErrorRecieved();
                            }

                        });
                    } else {
                        call.enqueue(new RequestCallback<>(context));
                    }

                } catch (ZohoOneException e) {
                    // Failures from building the client or reading the base URL end here, and no
                    // request is enqueued.
                    Util.zohoOneExceptionHandler(e);

                }
            }

            @Override
            public void headerFailure(String headerErrorMessage) {
                // No request is sent when the headers cannot be produced. The message goes to the
                // SDK error handler instead.
                Util.sdkErrorHandler(headerErrorMessage);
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
        // Every call in this class follows the same pattern: obtain headers, build the client with
        // those headers and the stored base URL, read org_id, then enqueue with RequestCallback.
        Util.getHeaderParam(context, new HeaderCallback() {

            @Override
            public void headerSuccess(HashMap<String, String> header) {
                try {
                    String baseUrl = Util.getBaseUrl
                            (context);
                    // setHeader is chained before getRetrofit, so the Retrofit instance is
                    // obtained from the client after this call's headers are applied.
                    ApiInterface apiInterface =
                            ApiClient.getInstance
                                    (context).setHeader(header).getRetrofit(baseUrl).create(ApiInterface.class);

                    String orgId = SharedPreferenceHelper.getString(context, "org_id");
                    // A plain HashMap, unlike most calls here, so nothing that Util.getParamsMap
                    // contributes elsewhere is included in this request.
                    Map<String, String> fields = new HashMap<>();
                    // A literal comma-separated include list asking for portal and tab info
                    // alongside the apps.
                    fields.put("include", "portal,tabs.info");
                    apiInterface.getMyApps(orgId, zuid, fields).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {
                    Util.zohoOneExceptionHandler(e);

                }
            }

            @Override
            public void headerFailure(String headerErrorMessage) {
                Util.sdkErrorHandler(headerErrorMessage);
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
        Util.getHeaderParam(context, new HeaderCallback() {

            @Override
            public void headerSuccess(HashMap<String, String> header) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = ApiClient.getInstance(context).setHeader(header).getRetrofit(baseUrl).create(ApiInterface.class);
                    String orgId = SharedPreferenceHelper.getString(context, "org_id");
                    // The request object is sent as given. No validation of its contents happens
                    // on this side.
                    apiInterface.addNewPersonalTab(orgId, zuid, addTabRequest).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {
                    Util.zohoOneExceptionHandler(e);

                }
            }

            @Override
            public void headerFailure(String headerErrorMessage) {
                Util.sdkErrorHandler(headerErrorMessage);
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
        Util.getHeaderParam(context, new HeaderCallback() {

            @Override
            public void headerSuccess(HashMap<String, String> header) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface =
                            ApiClient.getInstance(context).setHeader(header).getRetrofit(baseUrl).create(ApiInterface.class);
                    String orgId = SharedPreferenceHelper.getString(context, "org_id");
                    // tabId is passed through unchanged, so it must name an existing personal tab
                    // of the given zuid.
                    apiInterface.addAppToTab(orgId, zuid, tabId, addAppToTabApiRequest).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {
                    Util.zohoOneExceptionHandler(e);

                }
            }

            @Override
            public void headerFailure(String headerErrorMessage) {
                Util.sdkErrorHandler(headerErrorMessage);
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
        Util.getHeaderParam(context, new HeaderCallback() {

            @Override
            public void headerSuccess(HashMap<String, String> header) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = ApiClient.getInstance
                            (context).setHeader(header).getRetrofit(baseUrl).create(ApiInterface.class);
                    String orgId = SharedPreferenceHelper.getString(context, "org_id");
                    Map<String, String> fields = Util.getParamsMap();
                    // Fixed type value for this endpoint. The redirect URL arrives through
                    // RequestCallback, not through a return value.
                    fields.put("type", "digest_generation");
                    apiInterface.getRedirectUrlForThirdPartyApp(orgId, zaaid, fields).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {
                    Util.zohoOneExceptionHandler(e);

                }
            }

            @Override
            public void headerFailure(String headerErrorMessage) {
                Util.sdkErrorHandler(headerErrorMessage);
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
        Util.getHeaderParam(context, new HeaderCallback() {

            @Override
            public void headerSuccess(HashMap<String, String> header) throws ZohoOneException {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface =
                            ApiClient.getInstance(context).setHeader(header).getRetrofit(baseUrl).create(ApiInterface.class);
                    String orgId = SharedPreferenceHelper.getString(context, "org_id");
                    Map<String, String> fields = new HashMap<>();
                    List<String> list = new ArrayList<>();
                    // The tab ids are joined by Util.getParam in list order, and that order is
                    // what the request carries alongside tabReorderRequest.
                    String array = Util.getParam(tabOrderInfoList);
                    apiInterface.reorderTabs(orgId, zuid, array, tabReorderRequest).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {
                    Util.zohoOneExceptionHandler(e);

                }
            }

            @Override
            public void headerFailure(String headerErrorMessage) {
                Util.sdkErrorHandler(headerErrorMessage);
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
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> header) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface =
                            ApiClient.getInstance(context).setHeader(header).getRetrofit(baseUrl).create(ApiInterface.class);

                    String orgId = SharedPreferenceHelper.getString(context, "org_id");
                    // Org-wide tab: unlike the personal-tab calls, no zuid goes into the path.
                    apiInterface.addNewOrgTab(orgId, addTabRequest).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {
                    Util.zohoOneExceptionHandler(e);

                }
            }

            @Override
            public void headerFailure(String headerErrorMessage) {
                Util.sdkErrorHandler(headerErrorMessage);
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
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> header) throws ZohoOneException {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface =
                            ApiClient.getInstance(context).setHeader(header).getRetrofit(baseUrl).create(ApiInterface.class);
                    String orgId = SharedPreferenceHelper.getString(context, "org_id");
                    // Argument order on the interface is org, user, tab, which differs from this
                    // method's tabId, zuId parameter order.
                    apiInterface.reorderapps(orgId, zuId, tabId, appReorderRequest).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {
                    Util.zohoOneExceptionHandler(e);

                }
            }

            @Override
            public void headerFailure(String headerErrorMessage) {
                Util.sdkErrorHandler(headerErrorMessage);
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
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> header) throws ZohoOneException {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface =
                            ApiClient.getInstance(context).setHeader(header).getRetrofit(baseUrl).create(ApiInterface.class);
                    String orgId = SharedPreferenceHelper.getString(context, "org_id");
                    // Same path shape as reorderApps. Only the endpoint and the body type differ.
                    apiInterface.sortByAppName(orgId, zuId, tabId, sortAppByNameRequest).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {
                    Util.zohoOneExceptionHandler(e);

                }
            }

            @Override
            public void headerFailure(String headerErrorMessage) {
                Util.sdkErrorHandler(headerErrorMessage);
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
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> header) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface =
                            ApiClient.getInstance(context).setHeader(header).getRetrofit(baseUrl).create(ApiInterface.class);

                    String orgId = SharedPreferenceHelper.getString(context, "org_id");
                    // The tab is addressed by org, user and tab id, so renaming a tab under a
                    // different zuid targets a different path.
                    apiInterface.renameTab(orgId, zuId, tabId, tabRenameRequest).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {
                    Util.zohoOneExceptionHandler(e);

                }
            }

            @Override
            public void headerFailure(String headerErrorMessage) {
                Util.sdkErrorHandler(headerErrorMessage);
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
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> header) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface =
                            ApiClient.getInstance(context).setHeader(header).getRetrofit(baseUrl).create(ApiInterface.class);
                    String orgId = SharedPreferenceHelper.getString(context, "org_id");
                    // push_apps_to names the tab that receives the deleted tab's apps. It is sent
                    // even when pushToTabId is null, leaving any handling of that to the request
                    // layer.
                    Map<String, String> fields = Util.getParamsMap();
                    fields.put("push_apps_to", pushToTabId);
                    apiInterface.deleteTab(orgId, zuId, tabId, fields).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.zohoOneExceptionHandler(e);

                }
            }

            @Override
            public void headerFailure(String headerErrorMessage) {
                Util.sdkErrorHandler(headerErrorMessage);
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
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> header) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = ApiClient.getInstance(context).setHeader(header).getRetrofit(baseUrl).create(ApiInterface.class);
                    // Restricts the listing to active users with the "alladmin" role and asks only
                    // for the primary email, ordered by first name.
                    Map<String, String> fields = Util.getParamsMap();
                    fields.put("include", "emails.primary");
                    fields.put("filter_status", "active");
                    fields.put("filter_role", "alladmin");
                    fields.put("sort", "first_name");
                    apiInterface.getAllAdmin(SharedPreferenceHelper.getString(context, "org_id"), fields).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException ze) {
                    // Routed to sdkExceptionHandler, whereas most calls here use
                    // zohoOneExceptionHandler. Keep the choice in mind when changing error
                    // reporting.
                    Util.sdkExceptionHandler(ze);
                }
            }

            @Override
            public void headerFailure(String headerErrorMessage) {
                Util.sdkErrorHandler(headerErrorMessage);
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
        Util.getHeaderParam(context, new HeaderCallback() {

            @Override
            public void headerSuccess(HashMap<String, String> header) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = ApiClient.getInstance(context).setHeader(header).getRetrofit(baseUrl).create(ApiInterface.class);
                    Map<String, String> params = Util.getParamsMap();
                    // Include set for a single user. It uses the same endpoint as fetchUserInfo
                    // but without custom_fields.
                    List<String> list = new ArrayList<>();
                    list.add("emails");
                    list.add("address");
                    list.add("user.extendedinfo");
                    list.add("user.departmentinfo");
                    list.add("user.location");
                    list.add("accountproperties");
                    list.add("mailsettings");
                    params.put("include", Util.getParam(list));
                    // The user is addressed by userId under the org read from preferences.
                    apiInterface.fetchUserDetail(SharedPreferenceHelper.getString(context, "org_id"), userId, params).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {
                    Util.zohoOneExceptionHandler(e);

                }

            }

            @Override
            public void headerFailure(String headerErrorMessage) {
                Util.sdkErrorHandler(headerErrorMessage);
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
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> header) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = ApiClient.getInstance(context).setHeader(header).getRetrofit(baseUrl).create(ApiInterface.class);
                    Map<String, String> params = Util.getParamsMap();
                    List<String> list = new ArrayList<>();
                    list.add("emails");
                    list.add("address");
                    list.add("mailsettings");
                    list.add("user.extendedinfo");
                    list.add("user.departmentinfo");
                    // custom_fields is the only include that distinguishes this call from
                    // fetchUserDetail. Both hit fetchUserDetail with the same userId path.
                    list.add("custom_fields");
                    list.add("user.location");
                    list.add("accountproperties");
                    params.put("include", Util.getParam(list));
                    // Same endpoint as fetchUserDetail. Only the include list differs.
                    apiInterface.fetchUserDetail(SharedPreferenceHelper.getString(context, "org_id"), userId, params).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {
                    Util.zohoOneExceptionHandler(e);

                }
            }

            @Override
            public void headerFailure(String headerErrorMessage) {
                Util.sdkErrorHandler(headerErrorMessage);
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
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> header) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = ApiClient.getInstance(context).setHeader(header).getRetrofit(baseUrl).create(ApiInterface.class);
                    // Same include set as fetchUserInfo, but it goes to the getUserInfo endpoint
                    // and keys the user by zuid instead of userId.
                    Map<String, String> params = Util.getParamsMap();
                    List<String> list = new ArrayList<>();
                    list.add("emails");
                    list.add("address");
                    list.add("mailsettings");
                    list.add("user.extendedinfo");
                    list.add("user.departmentinfo");
                    list.add("custom_fields");
                    list.add("user.location");
                    list.add("accountproperties");
                    params.put("include", Util.getParam(list));
                    apiInterface.getUserInfo(SharedPreferenceHelper.getString(context, "org_id"), zuid, params).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {
                    Util.zohoOneExceptionHandler(e);

                }
            }

            @Override
            public void headerFailure(String headerErrorMessage) {
                Util.sdkErrorHandler(headerErrorMessage);
            }
        });

    }

    /**
     * Returns the app accounts of the current organization with their admin members and admin pending users.
     *
     * @param context of {@link android.content.Context}
     */
    public void getServiceAdmins(Context context) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> header) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = ApiClient.getInstance(context).setHeader(header).getRetrofit(baseUrl).create(ApiInterface.class);
                    Map<String, String> fields = Util.getParamsMap();
                    // Asks for admin members and pending admin users of each app account, joined
                    // into one include value.
                    List<String> list = new ArrayList<>();
                    list.add("members.admin");
                    list.add("pending_users.admin");
                    fields.put("include", Util.getParam(list));
                    apiInterface.getAppAccounts(SharedPreferenceHelper.getString(context, "org_id"), fields).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {
                    // Like getAllAdmins, this uses sdkExceptionHandler rather than
                    // zohoOneExceptionHandler.
                    Util.sdkExceptionHandler(e);

                }
            }

            @Override
            public void headerFailure(String headerSdkErrorMessage) {
                Util.sdkErrorHandler(headerSdkErrorMessage);
            }
        });
    }
}
