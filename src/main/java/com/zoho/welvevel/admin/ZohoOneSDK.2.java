package com.zoho.welvevel.admin;

import android.content.Context;
import com.zoho.networking.Exception.ZohoOneException;
import com.zoho.networking.rest.ApiClient;
import com.zoho.networking.rest.RequestCallback;
import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.ResponseListener;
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
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.SharedPreferenceHelper;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zanalytics.ZAnalyticsNonFatal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Every public method follows the same steps. It obtains request headers asynchronously through
 * Util.getHeaderParam, builds a Retrofit client with those headers against Util.getBaseUrl, and
 * enqueues the call. Each method returns before the request finishes, and results arrive only
 * through callbacks or listeners. The org id is read from the "org_id" preference when the headers
 * arrive, not when the method is called.
 */
public class ZohoOneSDK {

    /**
     * This method is used to fetch the active App Accounts of the Current User.
     * In Response, the stored User App Accounts are replaced and the roles of the first App Account are synced
     */
    public void fetchCurrentUserAppAccount(Context context) {
        ZohoAuthSDK.getInstance(context).getCurrentUser().getZuid();

        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headerMap) {
                try {


                    // setHeader is chained before getRetrofit on the shared ApiClient, and this
                    // client is used only for this one request.
                    Retrofit retrofit = ApiClient.getInstance(context).setHeader(headerMap).getRetrofit(Util.getBaseUrl(context));
                    ApiInterface apiInterface = retrofit.create(ApiInterface.class);


                    List<String> include = new ArrayList<>();
                    include.add("thirdpartyapps");
                    include.add("child_apps");
                    include.add("members");
                    include.add("customapps");
                    include.add("customapps.info");

                    Map<String, String> param = Util.getParamsMap();
                    param.put("include", Util.getParam(include));
                    // These filters limit the result to the current user's app accounts whose app
                    // status is active.
                    param.put("filter_current_user", "true");
                    param.put("filter_app_status", "active");


                    apiInterface.getAppAccounts(SharedPreferenceHelper.getString(context, "org_id"), param).enqueue(new Callback<AppAccountResponse>() {
                        @Override
                        public void onResponse(Call<AppAccountResponse> call, Response<AppAccountResponse> response) {

                            AppAccountResponse appAccountsResponse = response.body();

                            // Stored app accounts are deleted on every HTTP response, before the
                            // success check, so an unsuccessful response or a null body leaves no
                            // stored accounts. A transport failure goes to onFailure instead, so
                            // the stored accounts stay as they were.
                            ZohoOneSDK.getInstance().deleteUserAppAccount(context);

                            // The list is stored only when the call succeeded and the list is
                            // non-null. A successful response with a null list leaves the store
                            // empty after the delete above.
                            if (Util.isApiSuccess(context, "get", appAccountsResponse) && appAccountsResponse.getAppAccounts() != null) {
                                ZohoOneSDK.getInstance().insertUserAppAccount(context, appAccountsResponse.getAppAccounts());
                                // Roles are synced only for the first app account in the list.
                                // When the list is empty, the accounts are still stored (none) and
                                // no role sync runs, which also keeps get(0) below in bounds.
                                if (!appAccountsResponse.getAppAccounts().isEmpty()) {


                                    ZohoOneSDK.getInstance().syncRoles(context, appAccountsResponse.getAppAccounts().get(0).getZaaid());
                                }

                            }
                        }

                        // A transport failure on this call is not reported anywhere and does not
                        // touch the stored accounts.
                        @Override
                        public void onFailure(Call<AppAccountResponse> call, Throwable t) {

                        }
                    });
                } catch (ZohoOneException e) {

                    // Errors from this method are tagged with the response class name, so they can
                    // be told apart from other calls handled by sdkRestErrorHandler.
                    Util.sdkRestErrorHandler(AppAccountResponse.class.getSimpleName(), e.getMessage());
                }

            }

            @Override
            public void headerFailure(String Error) {

                Util.sdkRestErrorHandler(AppAccountResponse.class.getSimpleName(), Error);

            }
        });

    }

    /**
     * This method is used to Get App Accounts of the Given member
     */
    public void getUserAppAccounts(Context context, String zuid) {

        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headerMap) {
                try {

                    Retrofit retrofit = ApiClient.getInstance(context).setHeader(headerMap).getRetrofit(Util.getBaseUrl(context));
                    ApiInterface apiInterface = retrofit.create(ApiInterface.class);


                    List<String> include = new ArrayList<>();
                    include.add("members");
                    include.add("appaccounts.owner_zuid");
                    include.add("members.member_info");
                    include.add("members.member_info.departments");
                    include.add("thirdpartyapps");
                    include.add("customapps");

                    Map<String, String> param = Util.getParamsMap();
                    param.put("include", Util.getParam(include));
                    // The list is narrowed to app accounts of the given member zuid instead of the
                    // current user.
                    param.put("filter_member", zuid);


                    apiInterface.getAppAccounts(SharedPreferenceHelper.getString(context, "org_id"), param).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {

                    Util.sdkRestErrorHandler(AppAccountResponse.class.getSimpleName(), e.getMessage());
                }


            }

            @Override
            public void headerFailure(String Error) {

                Util.sdkRestErrorHandler(AppAccountResponse.class.getSimpleName(), Error);
            }
        });

    }

    /**
     * This method is used to get the active Members of Given AppAccount ID who can create applications,
     * sorted by First Name
     */
    public void getCustomAppPermission(Context context, String zaaid) {

        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headerMap) {
                try {


                    Retrofit retrofit = ApiClient.getInstance(context).setHeader(headerMap).getRetrofit(Util.getBaseUrl(context));
                    ApiInterface apiInterface = retrofit.create(ApiInterface.class);

                    Map<String, String> queryMap = Util.getParamsMap();

                    ArrayList<String> includeArrayList = new ArrayList<>();
                    includeArrayList.add("pending_users");
                    includeArrayList.add("member_info");

                    queryMap.put("include", Util.getParam(includeArrayList));
                    // Only members who can create applications, have finished account setup and
                    // are active are returned, ordered by first name.
                    queryMap.put("filter_create_application", "true");
                    queryMap.put("filter_account_setup", "true");
                    queryMap.put("filter_status", "active");
                    queryMap.put("sort", "first_name");



                    apiInterface.getAppMembers(SharedPreferenceHelper.getString(context, "org_id"), zaaid, queryMap)
                            .enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {

                    Util.sdkExceptionHandler(e);
                }
            }


            @Override
            public void headerFailure(String error) {

                Util.sdkErrorHandler(error);
            }
        });

    }

    /**
     * This method is used to get DeviceDetails
     */
    public void getDeviceDetails(Context context, String userId, String deviceToken) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headerMap) throws ZohoOneException {
                // There is no try block here because headerSuccess declares ZohoOneException, so a
                // failure building the client is thrown to whatever invokes this callback. A
                // header failure is not reported at all.
                Retrofit retrofit = ApiClient.getInstance(context).setHeader(headerMap).getRetrofit(Util.getBaseUrl(context));
                ApiInterface apiInterface = retrofit.create(ApiInterface.class);

                String OrgId = SharedPreferenceHelper.getString(context, "org_id");
                // An empty or null device token is only reported as a non-fatal event. The request
                // below is still sent with that token.
                if (deviceToken == null || deviceToken.isEmpty())
                    ZAnalyticsNonFatal.setNonFatalException(new Throwable("GetDeviceDetails ->Device Token is Null"));

                apiInterface.getDeviceDetails(OrgId, userId, deviceToken).enqueue(new RequestCallback<>(context));

            }
            @Override
            public void headerFailure(String Error) {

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

        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headerMap) {
                try {
                    Retrofit retrofit = ApiClient.getInstance(context).setHeader(headerMap).getRetrofit(Util.getBaseUrl(context));
                    ApiInterface apiInterface = retrofit.create(ApiInterface.class);


                    // The device details are sent for the given user under the org stored in
                    // preferences.
                    Call<FireBaseResponse> fireBaseResponseCall = apiInterface.setDeviceDetails(SharedPreferenceHelper.getString(context, "org_id"), userId, deviceDetailsRequest);
                    fireBaseResponseCall.enqueue(new Callback<FireBaseResponse>() {


                        @Override
                        public void onResponse(Call<FireBaseResponse> call, Response<FireBaseResponse> response) {
                            FireBaseResponse firebaseResponse = response.body();
                            // The real HTTP method of the call is passed to isApiSuccess here,
                            // while the GET lookups in this class pass the literal "get".
                            if (Util.isApiSuccess(context, call.request().method(), firebaseResponse)) {

                                listener.syncSuccess(Sync.DEVICES, firebaseResponse.getMessage());
                            } else {

                                listener.syncFailure(Sync.DEVICES, firebaseResponse.getMessage());
                            }

                        }


                        @Override
                        public void onFailure(Call<FireBaseResponse> call, Throwable t) {
                            // A transport failure reaches the listener as a DEVICES sync failure
                            // carrying the throwable's message.
                            listener.syncFailure(Sync.DEVICES, t.getMessage());
                        }
                    });
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }

            }

            @Override
            public void headerFailure(String error) {
                Util.sdkErrorHandler(error);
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

        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headerMap) {
                try {
                    Retrofit retrofit = ApiClient.getInstance(context).setHeader(headerMap).getRetrofit(Util.getBaseUrl(context));
                    ApiInterface apiInterface = retrofit.create(ApiInterface.class);

                    // As in getDeviceDetails, a missing token is only logged as non-fatal and the
                    // update is still sent.
                    if (deviceToken == null || deviceToken.isEmpty())
                        ZAnalyticsNonFatal.setNonFatalException(new Throwable("Enable ->Device Token is Null"));

                    // The same request object is used for both enabling and disabling; its enabled
                    // value decides which.
                    apiInterface.updateDeviceDetails(SharedPreferenceHelper.getString(context, "org_id"), userId, deviceToken, enbleNotificationRequest).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }

            }

            @Override
            public void headerFailure(String error) {
                Util.sdkErrorHandler(error);

            }
        });

    }

    /**
     * This Method is used to get Notifications of the current Organization
     */
    public void getNotifications(Context context) {

        // With no listener, the result is handled only by the generic RequestCallback.
        getNotifications(context, null);
    }


    /**
     * When responseListener is null, the response goes to the generic RequestCallback. Otherwise
     * the listener receives the raw Response on success and onErrorRecieved otherwise.
     */
    public void getNotifications(Context context, ResponseListener responseListener) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headerMap) {

                try  {
                    Retrofit retrofit = ApiClient.getInstance(context).setHeader(headerMap).getRetrofit(Util.getBaseUrl(context));
                    ApiInterface apiInterface = retrofit.create(ApiInterface.class);
                    Call<NotificationResponse> notificationResponseCall = apiInterface.getNotifications(SharedPreferenceHelper.getString(context, "org_id"));
                    if (responseListener == null) {

                        notificationResponseCall.enqueue(new RequestCallback<>(context));
                    } else {
                        notificationResponseCall.enqueue(new Callback<NotificationResponse>() {
                            @Override
                            public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                                // Success is judged from the body with the "get" method label; the
                                // listener receives the whole Response, not just the body.
                                boolean success = Util.isApiSuccess(context, "get", response.body());
                                if (success) {
                                    responseListener.onResponseRecieved(response);


                                } else {
                                    responseListener.onErrorRecieved();
                                }

                            }

                            // On a transport failure, neither listener method is called.
                            @Override
                            public void onFailure(Call<NotificationResponse> call, Throwable t) {

                            }

                        });

                    }

                }


                catch (ZohoOneException e){
                    Util.sdkExceptionHandler(e);

                }

                }

                @Override
                public void headerFailure (String e){

                    Util.sdkErrorHandler(e);

                }

        });

        }


    /**
     * This Method is used to Request Access
     */
    public void requestAccess(Context context, RequestAccess requestAccess) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headerMap) {
                try {
                    Retrofit retrofit = ApiClient.getInstance(context).setHeader(headerMap).getRetrofit(Util.getBaseUrl(context));
                    ApiInterface apiInterface = retrofit.create(ApiInterface.class);
                    // The access request body is sent unchanged; the result is handled only by the
                    // generic RequestCallback.
                    apiInterface.requestAccess(SharedPreferenceHelper.getString(context, "org_id"), requestAccess).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);

                }
            }

            @Override
            public void headerFailure(String error) {
                Util.sdkErrorHandler(error);

            }
        });

    }


    /**
     * This method is used to Get the Apps requested by the given User
     *
     * @param zuId    User ZUID
     */
    public void getRequestedApps(Context context, String zuId) {

        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headerMap) {
                try {
                    Retrofit retrofit = ApiClient.getInstance(context).setHeader(headerMap).getRetrofit(Util.getBaseUrl(context));
                    ApiInterface apiInterface = retrofit.create(ApiInterface.class);

                    // The requested apps are looked up by zuid within the current org; the result
                    // goes only to the generic RequestCallback.
                    apiInterface.getRequestedApps(SharedPreferenceHelper.getString(context, "org_id"), zuId).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);

                }

            }

            @Override
            public void headerFailure(String error) {
                Util.sdkErrorHandler(error);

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

        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headerMap) {
                try {
                    Retrofit retrofit = ApiClient.getInstance(context).setHeader(headerMap).getRetrofit(Util.getBaseUrl(context));
                    ApiInterface apiInterface = retrofit.create(ApiInterface.class);
                    Map<String, String> uriparams = Util.getParamsMap();
                    // When notify is false, only _notify=false is sent and the message argument is
                    // ignored. When it is true, the message goes out as _message alongside
                    // _notify=true.
                    if (!notify)
                        uriparams.put("_notify", "false");
                    else {
                        uriparams.put("_message", message);
                        uriparams.put("_notify", "true");
                    }


                    apiInterface.deleteNotification(SharedPreferenceHelper.getString(context, "org_id"), zuid, uriparams)
                            .enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void headerFailure(String error) {
                Util.sdkErrorHandler(error);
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

        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headerMap) {
                try {
                    Retrofit retrofit = ApiClient.getInstance(context).setHeader(headerMap).getRetrofit(Util.getBaseUrl(context));
                    ApiInterface apiInterface = retrofit.create(ApiInterface.class);
                    Map<String, String> paramMap = Util.getParamsMap();

                    // Only null skips the search. An empty string is still sent as q together with
                    // the starts_with comparator.
                    if (query != null) {
                        paramMap.put("q", query);
                        paramMap.put("search_comparator", "starts_with");
                    }

                    // This flag only widens the include list with pending users and member info.
                    // It adds no filter, so the members returned are the same either way.
                    if (isOnlyPendingUser) {
                        List<String> include = new ArrayList<>();
                        include.add("pending_users");
                        include.add("member_info");
                        paramMap.put("include", Util.getParam(include));
                    }

                    // Only the first page of at most 500 members is requested. Members past the
                    // 500th are never fetched by this method.
                    paramMap.put("page","1");
                    paramMap.put("per_page","500");

                    apiInterface.getAppMembers(SharedPreferenceHelper.getString(context, "org_id"), zaaId, paramMap).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String error) {

                Util.sdkErrorHandler(error);
            }
        });

    }


    /**
     * Fetches the first 500 members of the given app account who belong to the given department,
     * including pending users and member info, and only where the department status is active.
     */
    public void getCustomAppMembers(Context context, String zaaId, String departmentID) {

        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headerMap) {
                try {
                    Retrofit retrofit = ApiClient.getInstance(context).setHeader(headerMap).getRetrofit(Util.getBaseUrl(context));
                    ApiInterface apiInterface = retrofit.create(ApiInterface.class);
                    Map<String, String> paramMap = Util.getParamsMap();

                    paramMap.put("filter_department_status", "active");
                    // The department id is sent as given; it is not checked for null or empty
                    // before sending.
                    paramMap.put("filter_departments", departmentID);
                    paramMap.put("page","1");
                    paramMap.put("per_page","500");

                    List<String> include = new ArrayList<>();
                    include.add("pending_users");
                    include.add("member_info");
                    paramMap.put("include", Util.getParam(include));


                    apiInterface.getAppMembers(SharedPreferenceHelper.getString(context, "org_id"), zaaId, paramMap).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void headerFailure(String error) {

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

        Util.getHeaderParam(ctx, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headerMap) {
                try {
                    Retrofit retrofit = ApiClient.getInstance(ctx).setHeader(headerMap).getRetrofit(Util.getBaseUrl(ctx));
                    ApiInterface apiInterface = retrofit.create(ApiInterface.class);

                    // The token to delete goes in as a path or query value next to the org id and
                    // zuid; the result is handled by the generic RequestCallback.
                    apiInterface.deleteDeviceToken(SharedPreferenceHelper.getString(ctx, "org_id"), zuId, device_id).enqueue(new RequestCallback<>(ctx));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);

                }


            }

            @Override
            public void headerFailure(String error) {
                Util.sdkErrorHandler(error);
            }
        });

    }


    /**
     * Fetches the app accounts pending for the given mail id, including member info with
     * departments and the creator's departments.
     */
    public void getPendingUserAppAccounts(Context context, String mailId) {

        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headerMap) {
                try {
                    Retrofit retrofit = ApiClient.getInstance(context).setHeader(headerMap).getRetrofit(Util.getBaseUrl(context));
                    ApiInterface apiInterface = retrofit.create(ApiInterface.class);

                    List<String> include = new ArrayList<>();
                    include.add("member_info");
                    include.add("member_info.departments");
                    include.add("creator.departments");

                    Map<String, String> param = Util.getParamsMap();
                    // Only the include list is sent; no status or paging filter is applied to
                    // pending app accounts.
                    param.put("include", Util.getParam(include));



                    apiInterface.getPendingUserAppAccounts(SharedPreferenceHelper.getString(context, "org_id"), mailId, param).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {

                    Util.sdkRestErrorHandler(AppAccountPendingUserResponse.class.getSimpleName(), e.getMessage());
                }
            }

            @Override
            public void headerFailure(String Error) {

                Util.sdkRestErrorHandler(AppAccountPendingUserResponse.class.getSimpleName(), Error);
            }
        });

    }

    /**
     * This is used to get the Org Info for the Given App Id
     */
    public void getOrgInfo(Context context, SyncListener listener) {

        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headerMap) {

                try {
                    Retrofit retrofit = ApiClient.getInstance(context).setHeader(headerMap).getRetrofit(Util.getBaseUrl(context));
                    ApiInterface apiInterface = retrofit.create(ApiInterface.class);
                    Map<String, String> param = Util.getParamsMap();

                    // The Directory app asks for directory accounts; every other app id asks for
                    // zohoone accounts.
                    if (Util.getAppId(context).equals(Util.ApplicationId.Directory))
                        param.put("filter_account_type", "directory");
                    else
                        param.put("filter_account_type", "zohoone");


                    // Unlike every other call in this class, this request takes no org_id from
                    // preferences; it sends only the account type filter.
                    apiInterface.getOrg(param).enqueue(new Callback<OrgsResponse>() {
                        @Override
                        public void onResponse(Call<OrgsResponse> call, Response<OrgsResponse> response) {

                            OrgsResponse orgResponse = response.body();

                            // Any NullPointerException raised in this block, for example from a
                            // null body, is reported as syncFailure(ORG) with a fixed message
                            // instead of escaping the callback.
                            try {

                                Util.getBaseUrl(context);

                                if (Util.isApiSuccess(context, call.request().method(), orgResponse)) {
                                    // The orgs are stored before the listener is told, so a
                                    // syncSuccess handler can read them straight away.
                                    ZohoOneSDK.getInstance().insertOrg(context, orgResponse.getOrgs());

                                    if (Util.isApiSuccess(context, call.request().method(), orgResponse))
                                        listener.syncSuccess(Sync.ORG, orgResponse.getMessage());
                                    else {
                                        SharedPreferenceHelper.setPref(context, "logged_in_as", 4);
                                        listener.isZohoUser();
                                    }

                                } else {
                                    // An unsuccessful org response is not reported as a failure;
                                    // the listener gets isZohoUser instead.
                                    listener.isZohoUser();
                                }
                            } catch (NullPointerException e) {

                                listener.syncFailure(Sync.ORG, "Server Error! Please try again later");

                            }
                        }

                        @Override
                        public void onFailure(Call<OrgsResponse> call, Throwable t) {

                            // A transport failure also ends in isZohoUser, not syncFailure, so the
                            // listener cannot tell it apart from an unsuccessful response.
                            listener.isZohoUser();
                        }
                    });

                } catch (ZohoOneException e) {

                    // Errors from building the client are reported through the listener as an ORG
                    // sync failure, the same way as a header failure below.
                    listener.syncFailure(Sync.ORG, e.getMessage());
                }

            }

            @Override
            public void headerFailure(String Error) {

                listener.syncFailure(Sync.ORG, Error);

            }
        });

    }

}
