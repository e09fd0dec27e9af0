package com.zoho.welvevel.admin;

import android.content.Context;

import com.google.gson.Gson;
import com.zoho.networking.Exception.ZohoOneException;
import com.zoho.networking.rest.ApiClient;
import com.zoho.networking.rest.RequestCallback;
import com.zoho.welvevel.admin.database.ZohoOneDBHandler;
import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.ResponseListener;
import com.zoho.welvevel.admin.listener.Sync;
import com.zoho.welvevel.admin.listener.SyncDepartment;
import com.zoho.welvevel.admin.listener.SyncListener;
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
 * Every method returns at once and does its work on callbacks. It first obtains request headers
 * through Util.getHeaderParam, then builds an ApiInterface for Util.getBaseUrl, then enqueues one
 * call for the org id stored under "org_id" in shared preferences. A header failure ends the flow
 * before any request is built.
 */
public class ZohoOneSDK {

    /**
     * Replaces the locally stored app accounts with the server's active list and reports the
     * outcome to syncListener under Sync.DEPARTMENT_APP_ACCOUNT.
     */
    public void syncAppAccounts(Context con, SyncListener syncListener) {
        Util.getHeaderParam(con, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String API = Util.getBaseUrl(con);
                    // Only this call passes 3L to ApiClient.getInstance; every other method uses
                    // the one-argument form.
                    ApiInterface apiInterface = ApiClient.getInstance(con, 3L)
                            .setHeader(headers)
                            .getRetrofit(API)
                            .create(ApiInterface.class);
                    // These entries are merged into a single "include" query value by
                    // Util.getParam.
                    List<String> includeParam = new ArrayList<>();
                    includeParam.add("customapps");
                    includeParam.add("customapps.info");
                    includeParam.add("members.count");
                    includeParam.add("pending_users.count");
                    includeParam.add("members.manage_info");
                    includeParam.add("appaccounts.owner_zuid");
                    includeParam.add("thirdpartyapps");

                    Map<String, String> qMap = Util.getParamsMap();
                    qMap.put("include", Util.getParam(includeParam));
                    // Only active accounts are requested. Because the table is cleared before
                    // inserting, accounts that are no longer active disappear from the database
                    // after a successful sync.
                    qMap.put("filter_status","active");

                    // The org id is read from preferences at request time, so it must be stored
                    // before this runs.
                    Call<DepartmentAppAccountResponse> appAccResponse = apiInterface.getDepartmentAppAccounts(SharedPreferenceHelper.getString(con, "org_id"), qMap);

                    appAccResponse.enqueue(new Callback<DepartmentAppAccountResponse>() {
                        @Override
                        public void onResponse(Call<DepartmentAppAccountResponse> call, Response<DepartmentAppAccountResponse> response) {
                            DepartmentAppAccountResponse appAccountResponse = response.body();
                            if (Util.isApiSuccess(con, call.request().method(), appAccountResponse)) {
                                // The table is cleared only after a successful response, so a
                                // failed sync keeps the previous rows. A successful response with
                                // an empty list leaves the table empty.
                                ZohoOneDBHandler.getInstance(con).deleteAllAppAccounts();
                                if (!Util.isListEmpty(appAccountResponse.getAppAccounts())) {
                                    for (AppAccount appAccount : appAccountResponse.getAppAccounts()) {

                                        // Accounts rejected by canShowApp are dropped, so the
                                        // database can hold fewer rows than the response.
                                        if (Util.canShowApp(con, appAccount.getAppName())) {
                                            ZohoOneDBHandler.getInstance(con).insertAppAccount(appAccount);
                                        }
                                    }
                                }
                                // The listener is optional on the success path. Errors go through
                                // Util.syncError, which receives the listener as given.
                                if (syncListener != null) {
                                    syncListener.syncSuccess(Sync.DEPARTMENT_APP_ACCOUNT, appAccountResponse.getMessage());
                                }
                            } else {
                                Util.syncError(syncListener, Sync.DEPARTMENT_APP_ACCOUNT, Util.getApiErrorMessage(appAccountResponse));
                            }
                        }

                        @Override
                        public void onFailure(Call<DepartmentAppAccountResponse> call, Throwable t) {
                            // Transport failures arrive here with the throwable's message, not a
                            // server message.
                            Util.syncError(syncListener, Sync.DEPARTMENT_APP_ACCOUNT, t.getMessage());
                        }
                    });
                } catch (ZohoOneException ze) {
                    Util.syncError(syncListener, Sync.DEPARTMENT_APP_ACCOUNT, ze.getMessage());
                }
            }

            @Override
            public void headerFailure(String message) {
                Util.syncError(syncListener, Sync.DEPARTMENT_APP_ACCOUNT, message);
            }
        });
    }

    /**
     * Fetches departments with their roles and profiles for service_id and hands the parsed body
     * to sync. The response is not stored here. sync is used without a null check everywhere
     * except headerFailure.
     */
    public void fetchDepartments(Context con, String service_id, SyncDepartment sync) {
        Util.getHeaderParam(con, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String API = Util.getBaseUrl(con);
                    ApiInterface apiInterface = ApiClient.getInstance(con)
                            .setHeader(headers)
                            .getRetrofit(API)
                            .create(ApiInterface.class);

                    List<String> includeParam = new ArrayList<>();
                    includeParam.add("roles");
                    includeParam.add("profiles");

                    Map<String, String> qMap = Util.getParamsMap();
                    qMap.put("include", Util.getParam(includeParam));
                    Call<DepartmentRoleProfileResponse> departmentRoleProfile = apiInterface.getDepartmentRoleProfile(SharedPreferenceHelper.getString(con, "org_id"), service_id, qMap);

                    departmentRoleProfile.enqueue(new Callback<DepartmentRoleProfileResponse>() {
                        @Override
                        public void onResponse(Call<DepartmentRoleProfileResponse> call, Response<DepartmentRoleProfileResponse> response) {
                            // Retrofit gives a null body for unsuccessful HTTP responses. If
                            // isApiSuccess rejects it, response1.getMessage() throws, and the
                            // catch below turns that into sync.failed.
                            try {
                                Util.getBaseUrl(con);
                                DepartmentRoleProfileResponse response1 = response.body();
                                if (Util.isApiSuccess(con, call.request().method(), response1)) {
                                    sync.sync(response1);
                                } else {
                                    // Reached with the server's message when the body exists but
                                    // the API reports failure.
                                    sync.failed(response1.getMessage());
                                }
                            } catch (NullPointerException npe) {
                                sync.failed(npe.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Call<DepartmentRoleProfileResponse> call, Throwable t) {
                            sync.failed(t.getMessage());
                        }
                    });
                } catch (ZohoOneException ze) {
                    sync.failed(ze.getMessage());
                }
            }

            @Override
            public void headerFailure(String message) {
                if (sync != null) {
                    sync.failed(message);
                }
            }
        });
    }

    /**
     * The result is handled entirely by RequestCallback, and nothing is returned to the caller.
     * The methods below that enqueue a RequestCallback work the same way.
     */
    public void fetchOrgDepartments(Context con, String service_id) {
        Util.getHeaderParam(con, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String API = Util.getBaseUrl(con);
                    ApiInterface apiInterface = ApiClient.getInstance(con)
                            .setHeader(headers)
                            .getRetrofit(API)
                            .create(ApiInterface.class);
                    apiInterface.getOrgDepartments(SharedPreferenceHelper.getString(con, "org_id"), service_id)
                            .enqueue(new RequestCallback<>(con));
                } catch (ZohoOneException ze) {
                }
            }

            @Override
            public void headerFailure(String message) {
                Util.sdkErrorHandler(message);
            }
        });
    }

    public void fetchOrgDesignations(Context con, String service_id) {
        Util.getHeaderParam(con, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String API = Util.getBaseUrl(con);
                    ApiInterface apiInterface = ApiClient.getInstance(con)
                            .setHeader(headers)
                            .getRetrofit(API)
                            .create(ApiInterface.class);
                    apiInterface.getOrgDesignations(SharedPreferenceHelper.getString(con, "org_id"), service_id)
                            .enqueue(new RequestCallback<>(con));
                } catch (ZohoOneException ze) {
                }
            }

            @Override
            public void headerFailure(String message) {
                Util.sdkErrorHandler(message);
            }
        });
    }

    /**
     * With a null listener the generic RequestCallback handles the result. Otherwise the listener
     * gets the raw Response, including unsuccessful ones, and nothing is cached.
     */
    public void fetchLocations(Context context, final ResponseListener responseListener) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String API = Util.getBaseUrl(context);
                    ApiInterface apiInterface = ApiClient.getInstance(context)
                            .setHeader(headers)
                            .getRetrofit(API)
                            .create(ApiInterface.class);
                    Call<LocationResponse> locationResponseCall = apiInterface.getLocations(SharedPreferenceHelper.getString(context, "org_id"));
                    if (responseListener == null) {
                        locationResponseCall.enqueue(new RequestCallback<>(context));
                    } else {
                        locationResponseCall.enqueue(new Callback<LocationResponse>() {
                            @Override
                            public void onResponse(Call<LocationResponse> call, Response<LocationResponse> response) {
                                // No success check happens here, so the listener must inspect the
                                // response itself.
                                responseListener.onResponseRecieved(response);
                            }

                            @Override
                            public void onFailure(Call<LocationResponse> call, Throwable t) {
                                // The failure cause is not passed on, because onErrorRecieved
                                // takes no arguments.
                                responseListener.onErrorRecieved();
                            }
                        });
                    }
                } catch (ZohoOneException ze) {
                }
            }

            @Override
            public void headerFailure(String message) {
                Util.sdkErrorHandler(message);
            }
        });
    }

    /**
     * Convenience overload that routes the result to RequestCallback.
     */
    public void fetchLocations(Context context) {
        fetchLocations(context, null);
    }

    /**
     * Unlike fetchDepartments(con, service_id, sync), this takes no service id and sends
     * filter_department=true instead.
     */
    public void fetchDepartments(Context con) {
        Util.getHeaderParam(con, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String API = Util.getBaseUrl(con);
                    ApiInterface apiInterface = ApiClient.getInstance(con)
                            .setHeader(headers)
                            .getRetrofit(API)
                            .create(ApiInterface.class);
                    String orgId = SharedPreferenceHelper.getString(con, "org_id");
                    Map<String, String> qMap = Util.getParamsMap();
                    qMap.put("filter_department", "true");

                    apiInterface.getDepartments(orgId, qMap).enqueue(new RequestCallback<>(con));
                } catch (ZohoOneException ze) {
                }
            }

            @Override
            public void headerFailure(String message) {
                Util.sdkErrorHandler(message);
            }
        });
    }

    public void verifyEmail(Context con, String email) {
        Util.getHeaderParam(con, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String API = Util.getBaseUrl(con);
                    ApiInterface apiInterface = ApiClient.getInstance(con)
                            .setHeader(headers)
                            .getRetrofit(API)
                            .create(ApiInterface.class);
                    apiInterface.verifyEmail(SharedPreferenceHelper.getString(con, "org_id"), email)
                            .enqueue(new RequestCallback<>(con));
                } catch (ZohoOneException ze) {
                }
            }

            @Override
            public void headerFailure(String message) {
                Util.sdkErrorHandler(message);
            }
        });
    }

    /**
     * With a null listener the generic RequestCallback handles the result and nothing is cached.
     * With a listener, a successful response is written to the database and preferences before the
     * listener is called.
     */
    public void fetchDesignations(Context context, final ResponseListener responseListener) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String API = Util.getBaseUrl(context);
                    ApiInterface apiInterface = ApiClient.getInstance(context)
                            .setHeader(headers)
                            .getRetrofit(API)
                            .create(ApiInterface.class);
                    Call<DesignationResponse> designation = apiInterface.getDesignations(SharedPreferenceHelper.getString(context, "org_id"));
                    if (responseListener == null) {
                        designation.enqueue(new RequestCallback<>(context));
                    } else {
                        designation.enqueue(new Callback<DesignationResponse>() {
                            @Override
                            public void onResponse(Call<DesignationResponse> call, Response<DesignationResponse> response) {
                                DesignationResponse designationResponse = response.body();
                                // The method is passed as the literal "get" rather than read from
                                // the request as the other handlers do.
                                if (Util.isApiSuccess(context, "get", designationResponse)) {
                                    // The database insert is skipped when the list is null, but
                                    // the whole response is still saved as JSON below.
                                    if (designationResponse.getDesignations() != null) {
                                        insertDesignations(context, designationResponse.getDesignations());
                                    }
                                    Gson gson = new Gson();
                                    String json = gson.toJson(designationResponse);
                                    // The JSON holds the full response object, not only the
                                    // designation list.
                                    SharedPreferenceHelper.setPref(context, "designations", json);
                                }
                                // The listener runs whether or not the API reported success.
                                // Because it runs after the writes above, it can read the fresh
                                // cache.
                                responseListener.onResponseRecieved(response);
                            }

                            @Override
                            public void onFailure(Call<DesignationResponse> call, Throwable t) {
                                responseListener.onErrorRecieved();
                            }
                        });
                    }
                } catch (ZohoOneException ze) {
                }
            }

            @Override
            public void headerFailure(String message) {
                Util.sdkErrorHandler(message);
            }
        });
    }

    /**
     * When giveResponseCallback is true, RequestCallback handles the result and nothing is cached.
     * When false, the result is cached in preferences and no caller is notified.
     */
    public void fetchCustomFields(Context context, boolean giveResponseCallback) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String API = Util.getBaseUrl(context);
                    ApiInterface apiInterface = ApiClient.getInstance(context)
                            .setHeader(headers)
                            .getRetrofit(API)
                            .create(ApiInterface.class);
                    Call<CustomFieldsResponse> designation = apiInterface.getCustomFields(SharedPreferenceHelper.getString(context, "org_id"));
                    if (giveResponseCallback) {
                        designation.enqueue(new RequestCallback<>(context));
                    } else {
                        designation.enqueue(new Callback<CustomFieldsResponse>() {
                            @Override
                            public void onResponse(Call<CustomFieldsResponse> call, Response<CustomFieldsResponse> response) {
                                CustomFieldsResponse customFieldsResponse = response.body();
                                if (Util.isApiSuccess(context, "get", customFieldsResponse)) {
                                    // A missing body or an empty field list only resets the
                                    // presence flag. The "custom_fields" preference is not touched
                                    // in this branch.
                                    if (customFieldsResponse == null || Util.isListEmpty(customFieldsResponse.getFields())) {
                                        SharedPreferenceHelper.setPref(context, "is_custom_fields_present", false);
                                    } else {
                                        List<CustomFields> customFieldsList = new ArrayList<>();
                                        for (CustomFields customFields : customFieldsResponse.getFields()) {

                                            // The filtered list is used only to decide whether any
                                            // field is showable. It is never stored.
                                            if (Util.canShowCustomField(customFields)) {
                                                customFieldsList.add(customFields);
                                            }
                                        }
                                        if (!Util.isListEmpty(customFieldsList)) {
                                            Gson gson = new Gson();
                                            // The whole response, including fields that
                                            // canShowCustomField rejected, is what gets
                                            // serialized.
                                            String json = gson.toJson(customFieldsResponse);
                                            SharedPreferenceHelper.setPref(context, "custom_fields", json);
                                            SharedPreferenceHelper.setPref(context, "is_custom_fields_present", true);
                                        } else {
                                            // When no field is showable, the stored JSON is
                                            // cleared and the flag is set to false together, so
                                            // the two stay consistent.
                                            SharedPreferenceHelper.setPref(context, "custom_fields", null);
                                            SharedPreferenceHelper.setPref(context, "is_custom_fields_present", false);
                                        }
                                    }
                                }
                            }

                            // A failure changes nothing, so the previously cached custom fields
                            // and flag remain.
                            @Override
                            public void onFailure(Call<CustomFieldsResponse> call, Throwable t) {

                            }
                        });
                    }
                } catch (ZohoOneException ze) {
                }
            }

            @Override
            public void headerFailure(String message) {
                Util.sdkErrorHandler(message);
            }
        });
    }

    public void fetchOrgLocations(Context con, String service_id) {
        Util.getHeaderParam(con, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String API = Util.getBaseUrl(con);
                    ApiInterface apiInterface = ApiClient.getInstance(con)
                            .setHeader(headers)
                            .getRetrofit(API)
                            .create(ApiInterface.class);
                    apiInterface.getOrgLocations(SharedPreferenceHelper.getString(con, "org_id"), service_id)
                            .enqueue(new RequestCallback<>(con));
                } catch (ZohoOneException ze) {
                }
            }

            @Override
            public void headerFailure(String message) {
                Util.sdkErrorHandler(message);
            }
        });
    }

    public void fetchLastEmployee(Context con, String service_id) {
        Util.getHeaderParam(con, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String API = Util.getBaseUrl(con);
                    ApiInterface apiInterface = ApiClient.getInstance(con)
                            .setHeader(headers)
                            .getRetrofit(API)
                            .create(ApiInterface.class);
                    apiInterface.getLastEmployee(SharedPreferenceHelper.getString(con, "org_id"), service_id)
                            .enqueue(new RequestCallback<>(con));
                } catch (ZohoOneException ze) {
                }
            }

            @Override
            public void headerFailure(String message) {
                Util.sdkErrorHandler(message);
            }
        });
    }

    public void fetchAppPermissions(Context con, String service_id) {
        Util.getHeaderParam(con, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String API = Util.getBaseUrl(con);
                    ApiInterface apiInterface = ApiClient.getInstance(con)
                            .setHeader(headers)
                            .getRetrofit(API)
                            .create(ApiInterface.class);
                    apiInterface.getAppPermissions(SharedPreferenceHelper.getString(con, "org_id"), service_id)
                            .enqueue(new RequestCallback<>(con));
                } catch (ZohoOneException ze) {
                }
            }

            @Override
            public void headerFailure(String message) {
                Util.sdkErrorHandler(message);
            }
        });
    }

    public void fetchPolicy(Context con, String service_id) {
        Util.getHeaderParam(con, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String API = Util.getBaseUrl(con);
                    ApiInterface apiInterface = ApiClient.getInstance(con)
                            .setHeader(headers)
                            .getRetrofit(API)
                            .create(ApiInterface.class);
                    apiInterface.getPolicy(SharedPreferenceHelper.getString(con, "org_id"), service_id)
                            .enqueue(new RequestCallback<>(con));
                } catch (ZohoOneException ze) {
                }
            }

            @Override
            public void headerFailure(String message) {
                Util.sdkErrorHandler(message);
            }
        });
    }

    /**
     * Fetches departments for zaaid and writes the departments, their roles and their profiles to
     * the database from the same list. syncListener is called without a null check on both paths.
     */
    public void syncDepartments(Context con, String zaaid, SyncListener syncListener) {
        fetchDepartments(con, zaaid, new SyncDepartment() {
            @Override
            public void sync(DepartmentRoleProfileResponse departmentRoleProfileResponse) {
                // All three inserts read departmentRoleProfileResponse.getDepartments(). Roles and
                // profiles come from the nested data requested through the "roles" and "profiles"
                // includes.
                ZohoOneDBHandler.getInstance(con).insertAppDepartments(departmentRoleProfileResponse.getDepartments());
                ZohoOneDBHandler.getInstance(con).insertDepartmentRoles(departmentRoleProfileResponse.getDepartments());
                ZohoOneDBHandler.getInstance(con).insertDepartmentProfiles(departmentRoleProfileResponse.getDepartments());

                // The success message is always the fixed text "Success", not the server's
                // message.
                syncListener.syncSuccess(Sync.DEPARTMENTS, "Success");
            }

            @Override
            public void failed(String message) {
                syncListener.syncFailure(Sync.DEPARTMENTS, message);
            }
        });
    }

    /**
     * Replaces the stored domains with the server list on success. No result or failure is
     * reported to the caller.
     */
    public void syncDomains(Context con) {
        Util.getHeaderParam(con, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String API = Util.getBaseUrl(con);
                    ApiInterface apiInterface = ApiClient.getInstance(con)
                            .setHeader(headers)
                            .getRetrofit(API)
                            .create(ApiInterface.class);
                    Call<DomainsResponse> domainsResponse = apiInterface.getDomains(SharedPreferenceHelper.getString(con, "org_id"));
                    domainsResponse.enqueue(new Callback<DomainsResponse>() {
                        @Override
                        public void onResponse(Call<DomainsResponse> call, Response<DomainsResponse> response) {
                            DomainsResponse apiResponse = response.body();
                            if (Util.isApiSuccess(con, call.request().method(), apiResponse)) {
                                // The delete and insert run only after a successful response. A
                                // failed call or a failed API result keeps the existing domains.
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
            public void headerFailure(String message) {
                Util.sdkErrorHandler(message);
            }
        });
    }

    public void getSecurityPolicy(Context con) {
        Util.getHeaderParam(con, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String API = Util.getBaseUrl(con);
                    ApiInterface apiInterface = ApiClient.getInstance(con)
                            .setHeader(headers)
                            .getRetrofit(API)
                            .create(ApiInterface.class);

                    Map<String, String> queryParams = Util.getParamsMap();
                    // Asks the server to include the "configured" data with the policies.
                    queryParams.put("include", "configured");
                    String orgId = SharedPreferenceHelper.getString(con, "org_id");
                    apiInterface.getSecurityPolicy(orgId, queryParams).enqueue(new RequestCallback<>(con));
                } catch (ZohoOneException ze) {
                    ze.printStackTrace();
                }
            }

            @Override
            public void headerFailure(String message) {
                Util.sdkErrorHandler(message);
            }
        });
    }


    /**
     * Sends securityPolicyRequest for the stored org. The response goes to RequestCallback, and a
     * client-build failure goes to Util.sdkExceptionHandler.
     */
    public void addSecurityPolicy(Context context, AddSecurityPolicyRequest securityPolicyRequest) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String API = Util.getBaseUrl(context);
                    ApiInterface apiInterface = ApiClient.getInstance(context)
                            .setHeader(headers)
                            .getRetrofit(API)
                            .create(ApiInterface.class);
                    String orgId = SharedPreferenceHelper.getString(context, "org_id");
                    apiInterface.addSecurityPolicy(orgId, securityPolicyRequest).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String message) {
                Util.sdkErrorHandler(message);
            }
        });
    }

    /**
     * Updates the policy identified by domainName for the stored org. It reports results the same
     * way as addSecurityPolicy.
     */
    public void updateSecurityPolicy(Context context, String domainName,
                                     UpdateSecurityPolicyRequest securityPolicyRequest) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String API = Util.getBaseUrl(context);
                    ApiInterface apiInterface = ApiClient.getInstance(context)
                            .setHeader(headers)
                            .getRetrofit(API)
                            .create(ApiInterface.class);
                    String orgId = SharedPreferenceHelper.getString(context, "org_id");
                    apiInterface.updateSecurityPolicy(orgId, domainName, securityPolicyRequest)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String message) {
                Util.sdkErrorHandler(message);
            }
        });
    }
}
