package com.zoho.welvevel.admin;

import android.content.Context;
import com.google.gson.JsonObject;
import com.zoho.networking.Exception.ZohoOneException;
import com.zoho.networking.rest.ApiClient;
import com.zoho.networking.rest.RequestCallback;
import com.zoho.welvevel.admin.database.ZohoOneDBHandler;
import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.Sync;
import com.zoho.welvevel.admin.listener.SyncListener;
import com.zoho.welvevel.admin.models.AddCustomAppMember;
import com.zoho.welvevel.admin.models.AddMemberRequest;
import com.zoho.welvevel.admin.models.AddMultipleCustomAppMembers;
import com.zoho.welvevel.admin.models.AddPendingCustomAppMember;
import com.zoho.welvevel.admin.models.AppsResponse;
import com.zoho.welvevel.admin.models.AssignAppRequest;
import com.zoho.welvevel.admin.models.PersonalizeResponse;
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.SharedPreferenceHelper;
import com.zoho.welvevel.admin.utils.Util;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * It will be invoked for performing user operation.
 * Includes User management, User & App assignments, Group management operations.
 */
public class ZohoOneSDK {

    /**
     * Method is used to sync the personalized details.
     *
     * @param context      Context
     * @param syncListener SyncListener
     */
    public void getPersonalize(final Context context, final SyncListener syncListener) {
        // Nothing is sent until the header parameters arrive. Every path ends in a single
        // syncListener call, including header and client-setup failures, so syncListener must not
        // be null here.
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(final HashMap<String, String> headerMap) {
                try {
                    final String baseUrl = Util.getBaseUrl(context);
                    // The Retrofit service is built per call with the header map delivered to this
                    // callback. A request always carries the headers obtained for it.
                    ApiInterface api = ApiClient.getInstance(context).setHeader(headerMap).
                            getRetrofit(baseUrl).create(ApiInterface.class);
                    Map<String, String> paramsMap = Util.getParamsMap();
                    // Only the personalize request adds include=all to the parameter map. syncApps
                    // sends the map from Util.getParamsMap unchanged.
                    paramsMap.put("include", "all");
                    // The org id is read from preferences on each call, so a new org_id takes
                    // effect on the next request.
                    String orgId = SharedPreferenceHelper.getString(context, "org_id");
                    api.personalize(orgId, paramsMap).enqueue(new Callback<PersonalizeResponse>() {
                        @Override
                        public void onResponse(Call<PersonalizeResponse> call, Response<PersonalizeResponse> response) {
                            // Retrofit leaves body() null for a non-2xx status, so
                            // personalizeResponse may be null from here on.
                            final PersonalizeResponse personalizeResponse = response.body();
                            // Util.isApiSuccess receives the HTTP method of the request as well as
                            // the body.
                            if (Util.isApiSuccess(context, call.request().method(), personalizeResponse)) {
                                // The response is written to the database before the role is
                                // examined. Every successful response is stored, including the
                                // expired and user cases that do not report syncSuccess.
                                ZohoOneDBHandler.getInstance(context).insertPersonalize(personalizeResponse);
                                // The checks run in a fixed order and the first match wins. A
                                // response that is both expired and from a service admin is
                                // recorded as logged_in_as 2 and reported through isExpired, never
                                // as a sync success. Reordering these branches changes which value
                                // is stored.
                                if (Util.isExpired(personalizeResponse)) {
                                    SharedPreferenceHelper.setPref(context, "logged_in_as", 2);
                                    syncListener.isExpired();
                                } else if (Util.isServiceAdmin(personalizeResponse)) {
                                    SharedPreferenceHelper.setPref(context, "logged_in_as", 6);
                                    syncListener.syncSuccess(Sync.PERSONALIZE, personalizeResponse.getMessage());
                                } else if (Util.isUser(personalizeResponse)) {
                                    SharedPreferenceHelper.setPref(context, "logged_in_as", 1);
                                    syncListener.isZohoOneUser();
                                } else {
                                    // Only this fallback branch calls setPersonalize. The other
                                    // successful branches update logged_in_as alone.
                                    SharedPreferenceHelper.setPersonalize(context);
                                    SharedPreferenceHelper.setPref(context, "logged_in_as", 5);
                                    syncListener.syncSuccess(Sync.PERSONALIZE, personalizeResponse.getMessage());
                                }
                            } else {
                                // Inactive users are detected on the failure path, not the success
                                // path. This is the only failure that changes logged_in_as (to 3),
                                // and it is reported through isInactiveUser instead of
                                // syncFailure.
                                if (Util.isUserInactive(personalizeResponse)) {
                                    SharedPreferenceHelper.setPref(context, "logged_in_as", 3);
                                    syncListener.isInactiveUser();
                                } else {
                                    // The body can be null on a failed call, so the message is
                                    // read only when both the response and its message exist.
                                    // Otherwise the localized server_error string is sent.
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
                            // A null throwable yields an empty message rather than null.
                            final String errorMessage = (t != null ? t.getMessage() : "");
                            syncListener.syncFailure(Sync.PERSONALIZE, errorMessage);
                        }
                    });

                } catch (ZohoOneException e) {
                    // Failures in resolving the base URL or building the client are reported as a
                    // PERSONALIZE sync failure.
                    syncListener.syncFailure(Sync.PERSONALIZE, e.getMessage());
                }
            }

            @Override
            public void headerFailure(String message) {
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
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(final HashMap<String, String> headerMap) {
                try {
                    final String baseUrl = Util.getBaseUrl(context);
                    ApiInterface api = ApiClient.getInstance(context).setHeader(headerMap).
                            getRetrofit(baseUrl).create(ApiInterface.class);
                    Map<String, String> paramsMap = Util.getParamsMap();
                    String orgId = SharedPreferenceHelper.getString(context, "org_id");
                    api.getApps(orgId, paramsMap).enqueue(new Callback<AppsResponse>() {
                        @Override
                        public void onResponse(Call<AppsResponse> call, Response<AppsResponse> response) {
                            AppsResponse appsResponse = response.body();
                            if (Util.isApiSuccess(context, call.request().method(), appsResponse)) {
                                // The app table is cleared and refilled only after a successful
                                // response, so it becomes exactly the server's list. On any
                                // failure the previously stored apps stay as they were.
                                ZohoOneDBHandler.getInstance(context).deleteAllApps();
                                ZohoOneDBHandler.getInstance(context).insertApps(appsResponse.getApps());

                                // syncListener is optional in this method. Success is reported
                                // only when one was passed, and every failure path goes through
                                // Util.syncError instead of calling the listener directly.
                                if (syncListener != null) {
                                    syncListener.syncSuccess(Sync.APP, appsResponse.getMessage());
                                }
                            } else {
                                // This is the same body as appsResponse. After an unsuccessful
                                // response it may be null, and it is handed to
                                // Util.getErrorMessage as is.
                                Util.syncError(syncListener, Sync.APP, Util.getErrorMessage(response.body()));
                            }
                        }

                        @Override
                        public void onFailure(Call<AppsResponse> call, Throwable t) {
                            Util.syncError(syncListener, Sync.APP, t.getMessage());
                        }
                    });

                } catch (ZohoOneException e) {
                    // Failures in resolving the base URL or building the client are reported as an
                    // APP sync failure.
                    Util.syncError(syncListener, Sync.APP, e.getMessage());
                }
            }

            @Override
            public void headerFailure(String message) {
                Util.syncError(syncListener, Sync.APP, message);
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
        // The caller gets no callback. The server result is handled by RequestCallback, and header
        // or setup errors go to Util.sdkErrorHandler and Util.sdkExceptionHandler. Every method
        // below follows the same pattern.
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(final HashMap<String, String> headerMap) {
                try {
                    final String baseUrl = Util.getBaseUrl(context);
                    // The app ids come from the same list that builds the body and are sent with
                    // zuid to assignApp.
                    final String zaaids = Util.getAppIds(apps);
                    // The two flags passed to formAssignAppJson are false, false for registered
                    // users; true, false for pending users; and false, true for custom apps on
                    // registered users. Keep them matched to the endpoint being called.
                    JsonObject jsonObject = Util.formAssignAppJson(apps, false, false);

                    // When no JSON body is produced, no request is sent and nothing is reported
                    // back.
                    if (jsonObject != null) {
                        ApiClient.getInstance(context).setHeader(headerMap).
                                getRetrofit(baseUrl).create(ApiInterface.class)
                                .assignApp(SharedPreferenceHelper.getString(context, "org_id"), zaaids, zuid, jsonObject)
                                .enqueue(new RequestCallback(context));
                    }
                } catch (ZohoOneException e) {
                    // This method has no listener to report to, so setup failures are passed to
                    // Util.sdkExceptionHandler.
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
     * This method is used to assign an custom application to a single registered user.
     *
     * @param context           Context
     * @param assignAppRequest  List<AssignAppRequest>
     * @param zaaid             zaaid
     */
    public void assignCustomAppToUser(final Context context, final List<AssignAppRequest> assignAppRequest, final String zaaid) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(final HashMap<String, String> headerMap) {
                try {
                    final String baseUrl = Util.getBaseUrl(context);
                    // Here the flags are false, true, the combination used only for a custom app
                    // on a registered user.
                    JsonObject jsonObject = Util.formAssignAppJson(assignAppRequest, false, true);
                    if (jsonObject != null) {
                        ApiClient.getInstance(context).setHeader(headerMap).
                                getRetrofit(baseUrl).create(ApiInterface.class)
                                .assignCustomApp(SharedPreferenceHelper.getString(context, "org_id"), zaaid, jsonObject)
                                .enqueue(new RequestCallback(context));
                    }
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
     * This method is used to assign an application to one or more pending users.
     *
     * @param context    Context
     * @param apps       List<AssignAppRequest>
     * @param mailId     mailId
     * @param singleUser boolean
     */
    public void assignAppToPendingUser(final Context context, final List<AssignAppRequest> apps, final String mailId, final boolean singleUser) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(final HashMap<String, String> headerMap) {
                try {
                    final String baseUrl = Util.getBaseUrl(context);
                    JsonObject jsonObject = Util.formAssignAppJson(apps, true, false);
                    if (jsonObject != null) {
                        ApiInterface apiInterface = ApiClient.getInstance(context).setHeader(headerMap).
                                getRetrofit(baseUrl).create(ApiInterface.class);
                        // singleUser picks between the single and multiple pending-user endpoints.
                        // Both receive the same org id, mailId and body.
                        final String orgId = SharedPreferenceHelper.getString(context, "org_id");
                        (singleUser ? apiInterface.assignAppForPendingUser(orgId, mailId, jsonObject)
                                : apiInterface.assignAppForMultiplePendingUser(orgId, mailId, jsonObject))
                                .enqueue(new RequestCallback(context));
                    }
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
     * It will update the apps for pending user.
     *
     * @param context Context
     * @param apps    List<AssignAppRequest>
     * @param zaaid   zaaid
     * @param zuid    zuid
     */
    public void updateAppToPendingUser(final Context context, final List<AssignAppRequest> apps, final String zaaid, final String zuid) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(final HashMap<String, String> headerMap) {
                try {
                    final String baseUrl = Util.getBaseUrl(context);
                    JsonObject jsonObject = Util.formAssignAppJson(apps, true, false);
                    if (jsonObject != null) {
                        // updateAppForPendingUser takes zuid before zaaid, the reverse of this
                        // method's parameter order. Keep the arguments matched to ApiInterface.
                        ApiClient.getInstance(context).setHeader(headerMap).
                                getRetrofit(baseUrl).create(ApiInterface.class)
                                .updateAppForPendingUser(SharedPreferenceHelper.getString(context, "org_id"), zuid, zaaid, jsonObject)
                                .enqueue(new RequestCallback(context));
                    }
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
     * This method is used to assign a custom application to a single pending user.
     *
     * @param context Context
     * @param apps    List<AssignAppRequest>
     * @param mailId  mailId
     */
    public void assignCustomAppToPendingUser(final Context context, final List<AssignAppRequest> apps, final String mailId) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(final HashMap<String, String> headerMap) {
                try {
                    final String baseUrl = Util.getBaseUrl(context);
                    JsonObject jsonObject = Util.formAssignAppJson(apps, true, false);
                    // As in the other assign methods, a null body means no request is made.
                    if (jsonObject != null) {
                        ApiClient.getInstance(context).setHeader(headerMap).
                                getRetrofit(baseUrl).create(ApiInterface.class)
                                .assignCustomAppForPendingUser(SharedPreferenceHelper.getString(context, "org_id"), mailId, jsonObject)
                                .enqueue(new RequestCallback(context));
                    }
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
     * This method is used to assign an application multiple registered user.
     *
     * @param context Context
     * @param apps    List<AssignAppRequest>
     * @param zaaid   zaaid
     */
    public void assignAppToMultipleUsers(final Context context, final List<AssignAppRequest> apps, final String zaaid) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(final HashMap<String, String> headerMap) {
                try {
                    final String baseUrl = Util.getBaseUrl(context);
                    // The flags are false, false as in assignAppToUser, but the target is the
                    // zaaid alone, with no zuid.
                    JsonObject jsonObject = Util.formAssignAppJson(apps, false, false);
                    if (jsonObject != null) {
                        ApiClient.getInstance(context).setHeader(headerMap).
                                getRetrofit(baseUrl).create(ApiInterface.class)
                                .assignAppToMultipleUsers(SharedPreferenceHelper.getString(context, "org_id"), zaaid, jsonObject)
                                .enqueue(new RequestCallback(context));
                    }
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
     * This method is used to add a member to the registered application.
     *
     * @param context
     * @param zaaid
     * @param zuid
     * @param addCustomAppMember
     */
    public void addAppMember(final Context context, final String zaaid, final String zuid,
                             final AddCustomAppMember addCustomAppMember) {
        // The member methods build no JSON. The model object is passed to the endpoint as the
        // request body directly.
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(final HashMap<String, String> headerMap) {
                try {
                    final String baseUrl = Util.getBaseUrl(context);
                    ApiClient.getInstance(context).setHeader(headerMap).
                            getRetrofit(baseUrl).create(ApiInterface.class)
                            .addAppMember(SharedPreferenceHelper.getString(context, "org_id"), zaaid, zuid, addCustomAppMember)
                            .enqueue(new RequestCallback(context));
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
     * This method is used to add multiple members to the registered application.
     *
     * @param context
     * @param zaaid
     * @param zuid
     * @param addCustomAppMember
     */
    public void addAppMember(final Context context, final String zaaid, final String zuid,
                             final AddMultipleCustomAppMembers addCustomAppMember) {
        // This overload is chosen at compile time by the AddMultipleCustomAppMembers argument
        // type. It calls addAppMember with the same org id, zaaid and zuid path values as the
        // single-member version.
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(final HashMap<String, String> headerMap) {
                try {
                    final String baseUrl = Util.getBaseUrl(context);
                    ApiClient.getInstance(context).setHeader(headerMap).
                            getRetrofit(baseUrl).create(ApiInterface.class)
                            .addAppMember(SharedPreferenceHelper.getString(context, "org_id"), zaaid, zuid, addCustomAppMember)
                            .enqueue(new RequestCallback(context));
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
     * This method is used to add a pending user as member of the application.
     *
     * @param context
     * @param zaaid
     * @param mailId
     * @param addCustomAppMember
     */
    public void addPendingAppMember(final Context context, final String zaaid, final String mailId,
                                    final AddPendingCustomAppMember addCustomAppMember) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(final HashMap<String, String> headerMap) {
                try {
                    final String baseUrl = Util.getBaseUrl(context);
                    // addPendingAppMember takes mailId before zaaid, the reverse of this method's
                    // parameter order.
                    ApiClient.getInstance(context).setHeader(headerMap).
                            getRetrofit(baseUrl).create(ApiInterface.class)
                            .addPendingAppMember(SharedPreferenceHelper.getString(context, "org_id"), mailId, zaaid, addCustomAppMember)
                            .enqueue(new RequestCallback(context));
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
     * This method is used to disable assigned app for particular user.
     *
     * @param context
     * @param zaaid
     * @param mailId
     */
    public void disableApp(final Context context, final String zaaid, final String mailId) {
        // disableApp, unAssignApp and enableApp send the same org id, zaaid and mailId, differing
        // only in the endpoint called.
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(final HashMap<String, String> headerMap) {
                try {
                    final String baseUrl = Util.getBaseUrl(context);
                    ApiClient.getInstance(context).setHeader(headerMap).
                            getRetrofit(baseUrl).create(ApiInterface.class)
                            .disableApp(SharedPreferenceHelper.getString(context, "org_id"), zaaid, mailId)
                            .enqueue(new RequestCallback(context));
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
     * This method is used to un assign app for user.
     *
     * @param context
     * @param zaaid
     * @param mailId
     */
    public void unAssignApp(final Context context, final String zaaid, final String mailId) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(final HashMap<String, String> headerMap) {
                try {
                    final String baseUrl = Util.getBaseUrl(context);
                    ApiClient.getInstance(context).setHeader(headerMap).
                            getRetrofit(baseUrl).create(ApiInterface.class)
                            .unAssignApp(SharedPreferenceHelper.getString(context, "org_id"), zaaid, mailId)
                            .enqueue(new RequestCallback(context));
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
     * This method is used to disable application for pending user.
     *
     * @param context
     * @param zaaid
     * @param mailId
     */
    public void disableAppForPendingUser(final Context context, final String zaaid, final String mailId) {
        // This is the pending-user counterpart of disableApp, with the same arguments in the same
        // order.
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(final HashMap<String, String> headerMap) {
                try {
                    final String baseUrl = Util.getBaseUrl(context);
                    ApiClient.getInstance(context).setHeader(headerMap).
                            getRetrofit(baseUrl).create(ApiInterface.class)
                            .disableAppForPendingUser(SharedPreferenceHelper.getString(context, "org_id"), zaaid, mailId)
                            .enqueue(new RequestCallback(context));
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
     * This method is used to unassign an application for a pending user.
     *
     * @param context
     * @param zaaid
     * @param mailId
     */
    public void unAssignAppForPendingUser(final Context context, final String zaaid, final String mailId) {
        // This is the pending-user counterpart of unAssignApp, with the same arguments in the same
        // order.
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(final HashMap<String, String> headerMap) {
                try {
                    final String baseUrl = Util.getBaseUrl(context);
                    ApiClient.getInstance(context).setHeader(headerMap).
                            getRetrofit(baseUrl).create(ApiInterface.class)
                            .unAssignAppForPendingUser(SharedPreferenceHelper.getString(context, "org_id"), zaaid, mailId)
                            .enqueue(new RequestCallback(context));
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
     * This method is used to enable an application for a registered user.
     *
     * @param context
     * @param zaaid
     * @param mailId
     */
    public void enableApp(final Context context, final String zaaid, final String mailId) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(final HashMap<String, String> headerMap) {
                try {
                    final String baseUrl = Util.getBaseUrl(context);
                    ApiClient.getInstance(context).setHeader(headerMap).
                            getRetrofit(baseUrl).create(ApiInterface.class)
                            .enableApp(SharedPreferenceHelper.getString(context, "org_id"), zaaid, mailId)
                            .enqueue(new RequestCallback(context));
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
     * This method is used to enable an application for a pending user.
     *
     * @param context
     * @param zaaid
     * @param mailId
     */
    public void enableAppForPendingUser(final Context context, final String zaaid, final String mailId) {
        // This is the pending-user counterpart of enableApp, with the same arguments in the same
        // order.
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(final HashMap<String, String> headerMap) {
                try {
                    final String baseUrl = Util.getBaseUrl(context);
                    ApiClient.getInstance(context).setHeader(headerMap).
                            getRetrofit(baseUrl).create(ApiInterface.class)
                            .enableAppForPendingUser(SharedPreferenceHelper.getString(context, "org_id"), zaaid, mailId)
                            .enqueue(new RequestCallback(context));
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
     * This method is used to add member to specific group.
     *
     * @param context           Context
     * @param addMemberRequest  AddMemberRequest
     * @param groupId           groupId
     */
    public void addMember(final Context context, final AddMemberRequest addMemberRequest, final String groupId) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(final HashMap<String, String> headerMap) {
                try {
                    final String baseUrl = Util.getBaseUrl(context);
                    // groupId selects the target group, and addMemberRequest is sent unchanged as
                    // the body of addMembers.
                    ApiClient.getInstance(context).setHeader(headerMap).
                            getRetrofit(baseUrl).create(ApiInterface.class)
                            .addMembers(SharedPreferenceHelper.getString(context, "org_id"), groupId, addMemberRequest)
                            .enqueue(new RequestCallback(context));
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
