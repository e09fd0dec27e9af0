package com.zoho.welvevel.admin;

import android.content.Context;
import com.google.gson.JsonObject;
import com.zoho.networking.Exception.ZohoOneException;
import com.zoho.networking.rest.ApiClient;
import com.zoho.networking.rest.RequestCallback;
import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.ResponseListener;
import com.zoho.welvevel.admin.models.AddEmailRequest;
import com.zoho.welvevel.admin.models.AddInvitationRequest;
import com.zoho.welvevel.admin.models.AddUserRequest;
import com.zoho.welvevel.admin.models.GroupResponse;
import com.zoho.welvevel.admin.models.ResetPasswordRequest;
import com.zoho.welvevel.admin.models.UpdatePendingUserRequest;
import com.zoho.welvevel.admin.models.UpdateUserRequest;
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
 * Entry point for the admin calls. Every public method follows the same order: fetch headers
 * asynchronously with Util.getHeaderParam, build an ApiInterface for Util.getBaseUrl with those
 * headers, then enqueue a call scoped to the "org_id" stored in shared preferences. No request is
 * sent until the headers arrive, and all methods return before any network result exists.
 */
public class ZohoOneSDK {

    /**
     * Fetches groups sorted by name with members, member counts and emails included. There is no
     * paging, listener or department filter, and the result is handled only by RequestCallback.
     */
    public void fetchGroups(Context context) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                // Any ZohoOneException from resolving the base URL or building the client is
                // routed to Util.sdkExceptionHandler, so it never escapes the header callback and
                // no request is enqueued.
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = ApiClient.getInstance(context).setHeader(headers)
                            .getRetrofit(baseUrl).create(ApiInterface.class);
                    List<String> list = new ArrayList<>();
                    list.add("members");
                    list.add("allmembers.count");
                    list.add("emails");
                    // Util.getParamsMap supplies the shared base options. The sort and include
                    // entries are added on top of that map for this call only.
                    Map<String, String> map = Util.getParamsMap();
                    map.put("sort", "group_name");
                    // Util.getParam turns the list into the single value sent as the include
                    // parameter. The order of entries in the list is the order passed to it.
                    map.put("include", Util.getParam(list));
                    apiInterface.getUserGroups(SharedPreferenceHelper.getString(context, "org_id"), map)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorMessage) {
                // A header failure means the request is never built or sent. Only the error
                // message reaches Util.sdkErrorHandler.
                Util.sdkErrorHandler(errorMessage);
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
        // Delegates with a null listener, so the response is handled by RequestCallback rather
        // than returned to the caller.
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
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = ApiClient.getInstance(context).setHeader(headers)
                            .getRetrofit(baseUrl).create(ApiInterface.class);
                    List<String> list = new ArrayList<>();
                    list.add("members");
                    list.add("allmembers.count");
                    // The departments block is requested for every filterType except 0, including
                    // -1, so the unfiltered listing still carries department data.
                    if (0 != filterType) {
                        list.add("departments");
                    }
                    list.add("emails");
                    list.add("total_count");
                    list.add("mailsettings");
                    Map<String, String> map = Util.getParamsMap();
                    map.put("sort", "group_name");
                    // The page size is fixed at 100, so val only picks which block of 100 groups
                    // comes back. It is sent as given, with no check that it is numeric.
                    map.put("page", val);
                    map.put("per_page", "100");
                    map.put("include", Util.getParam(list));
                    // filterType -1 leaves filter_department out entirely, 1 sends "true", and
                    // every other value sends "false". For example, filterType 2 adds
                    // "departments" to include and sends filter_department=false, while filterType
                    // 0 sends filter_department=false without "departments".
                    if (-1 != filterType) {
                        if (1 == filterType) {
                            map.put("filter_department", "true");
                        } else {
                            map.put("filter_department", "false");
                        }
                    }
                    Call<GroupResponse> call = apiInterface.getUserGroups(SharedPreferenceHelper.getString(context, "org_id"), map);
                    // A caller-supplied listener takes over result handling from RequestCallback.
                    // With a null listener, as from the three-argument overload, the call goes
                    // through RequestCallback like every other request in this class.
                    if (null != responseListener) {
                        call.enqueue(new Callback<GroupResponse>() {
                            @Override
                            public void onResponse(Call<GroupResponse> call, Response<GroupResponse> response) {
                                // Success is decided by Util.isApiSuccess on the parsed body with
                                // the "get" mode, not by the HTTP status alone. Retrofit gives a
                                // null body for non-2xx responses, and that null is passed on
                                // unchanged.
                                if (Util.isApiSuccess(context, "get", response.body())) {
                                    responseListener.onResponseRecieved(response);
                                } else {
                                    responseListener.onErrorRecieved();
                                }
                            }

                            @Override
                            public void onFailure(Call<GroupResponse> call, Throwable t) {

                            }
                        });
                    } else {
                        call.enqueue(new RequestCallback<>(context));
                    }
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorMessage) {
                Util.sdkErrorHandler(errorMessage);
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
        // Delegates with -1 as the mode argument.
        fetchSearchedGroups(context, key, -1);
    }

    /**
     * Activate user be used to activate the deactivated users.
     *
     * @param context Current Context.
     * @param zuid    ZUID of the user to be activated.
     */
    public void activateUser(Context context, String zuid) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = ApiClient.getInstance(context).setHeader(headers).getRetrofit(baseUrl).create(ApiInterface.class);
                    Map<String, String> options = Util.getParamsMap();
                    // zuid is passed through unchecked, so a null or empty value goes to the
                    // server as given.
                    apiInterface.activateUser(SharedPreferenceHelper.getString(context, "org_id"), zuid, options).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorMessage) {
                Util.sdkErrorHandler(errorMessage);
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
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = ApiClient.getInstance(context).setHeader(headers)
                            .getRetrofit(baseUrl).create(ApiInterface.class);
                    Map<String, String> options = Util.getParamsMap();
                    // mailId identifies the pending user, since pending users have no ZUID yet.
                    apiInterface.activatePendingUser(SharedPreferenceHelper.getString(context, "org_id"), mailId, options)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorMessage) {
                Util.sdkErrorHandler(errorMessage);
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
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = ApiClient.getInstance(context).setHeader(headers).getRetrofit(baseUrl).create(ApiInterface.class);
                    Map<String, String> options = Util.getParamsMap();
                    apiInterface.deactivateUser(SharedPreferenceHelper.getString(context, "org_id"), zuid, options).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorMessage) {
                Util.sdkErrorHandler(errorMessage);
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
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = ApiClient.getInstance(context).setHeader(headers)
                            .getRetrofit(baseUrl).create(ApiInterface.class);
                    Map<String, String> options = Util.getParamsMap();
                    apiInterface.deactivatePendingUser(SharedPreferenceHelper.getString(context, "org_id"), mailId, options)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorMessage) {
                Util.sdkErrorHandler(errorMessage);
            }
        });
    }

    /**
     * Adds an email to the user identified by zuid in the stored org. The request model is sent as
     * the body, and the result is handled by RequestCallback.
     */
    public void addEmail(Context context, String zuid, AddEmailRequest addEmailRequest) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = ApiClient.getInstance(context).setHeader(headers).getRetrofit(baseUrl).create(ApiInterface.class);
                    apiInterface.addEmail(SharedPreferenceHelper.getString(context, "org_id"), zuid, addEmailRequest).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorMessage) {
                Util.sdkErrorHandler(errorMessage);
            }
        });
    }

    /**
     * Adds an email to the group identified by groupId, using the same request model as addEmail.
     */
    public void addGroupMail(Context context, String groupId, AddEmailRequest addEmailRequest) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) throws ZohoOneException {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = ApiClient.getInstance(context).setHeader(headers)
                            .getRetrofit(baseUrl).create(ApiInterface.class);
                    apiInterface.addGroupMail(SharedPreferenceHelper.getString(context, "org_id"), groupId, addEmailRequest)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorMessage) {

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
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = ApiClient.getInstance(context).setHeader(headers).getRetrofit(baseUrl).create(ApiInterface.class);
                    Map<String, String> options = Util.getParamsMap();
                    apiInterface.makeGroupEmailPrimary(SharedPreferenceHelper.getString(context, "org_id"), groupId, emailId).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorMessage) {
                Util.sdkErrorHandler(errorMessage);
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
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = ApiClient.getInstance(context).setHeader(headers).getRetrofit(baseUrl).create(ApiInterface.class);
                    Map<String, String> options = Util.getParamsMap();
                    apiInterface.makeEmailPrimary(SharedPreferenceHelper.getString(context, "org_id"), zuid, emailId).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorMessage) {
                Util.sdkErrorHandler(errorMessage);
            }
        });
    }

    /**
     * Resets the password of the user identified by zuid. newPassword is carried in a header,
     * while the ResetPasswordRequest is sent as the body together with the base options.
     */
    public void resetPassword(Context context, String zuid, String newPassword, ResetPasswordRequest resetPassword) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    // The password travels as a header, in the form "ZohoOne-password " followed
                    // by newPassword, not in the request body. It is put into the map before
                    // setHeader, so the header set handed to ApiClient already holds it. The same
                    // headers map received from getHeaderParam is changed in place.
                    headers.put("X-Authorization", "ZohoOne-password " + newPassword);
                    ApiInterface apiInterface = ApiClient.getInstance(context).setHeader(headers).getRetrofit(baseUrl).create(ApiInterface.class);
                    Map<String, String> options = Util.getParamsMap();
                    apiInterface.resetPassword(SharedPreferenceHelper.getString(context, "org_id"), zuid, options, resetPassword).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorMessage) {
                Util.sdkErrorHandler(errorMessage);
            }
        });
    }

    /**
     * Fetches the security policy of one user, asking the server to include the is_excluded and
     * configured fields.
     */
    public void getSecurityPolicyOfUser(Context context, String zuid) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = ApiClient.getInstance(context).setHeader(headers).getRetrofit(baseUrl).create(ApiInterface.class);
                    // Read once here and passed to the call below. Every request in this class
                    // takes the org from this same preference key.
                    String org_id = SharedPreferenceHelper.getString(context, "org_id");
                    Map<String, String> options = Util.getParamsMap();
                    List<String> list = new ArrayList<>();
                    list.add("is_excluded");
                    list.add("configured");
                    options.put("include", Util.getParam(list));
                    apiInterface.getSecurityPolicyOfUser(org_id, zuid, options).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorMessage) {
                Util.sdkErrorHandler(errorMessage);
            }
        });
    }

    /**
     * Sends an invitation for the stored org with the base options, and the request model as the
     * body.
     */
    public void addInvitation(Context context, AddInvitationRequest addInvitationRequest) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = ApiClient.getInstance(context).setHeader(headers).getRetrofit(baseUrl).create(ApiInterface.class);
                    Map<String, String> options = Util.getParamsMap();
                    apiInterface.addInvitation(SharedPreferenceHelper.getString(context, "org_id"), options, addInvitationRequest).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorMessage) {
                Util.sdkErrorHandler(errorMessage);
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
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    // Added to the headers map before setHeader, for the same reason as in
                    // resetPassword: only entries present when setHeader is called are handed to
                    // ApiClient here.
                    headers.put("X-Post-And-Get", "true");
                    ApiInterface apiInterface = ApiClient.getInstance(context).setHeader(headers).getRetrofit(baseUrl).create(ApiInterface.class);
                    Map<String, String> options = Util.getParamsMap();
                    apiInterface.addUser(SharedPreferenceHelper.getString(context, "org_id"), options, addUserRequest)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorMessage) {
                Util.sdkErrorHandler(errorMessage);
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
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = ApiClient.getInstance(context).setHeader(headers).getRetrofit(baseUrl).create(ApiInterface.class);
                    Map<String, String> options = Util.getParamsMap();
                    apiInterface.updateUser(SharedPreferenceHelper.getString(context, "org_id"), zuid, options, updateUser)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorMessage) {
                Util.sdkErrorHandler(errorMessage);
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
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = ApiClient.getInstance(context).setHeader(headers)
                            .getRetrofit(baseUrl).create(ApiInterface.class);
                    Map<String, String> options = Util.getParamsMap();
                    apiInterface.updatePendingUser(SharedPreferenceHelper.getString(context, "org_id"), mailId, options, updateUser)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorMessage) {
                Util.sdkErrorHandler(errorMessage);
            }
        });
    }

    /**
     * Assigns the admin role to the user identified by zuid using a hand-built role body.
     */
    public void makeAdmin(Context context, String zuid) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    JsonObject userRole = new JsonObject();
                    // The body sent is {"role":{"user_role":1}}. The nesting under "role" is built
                    // by hand with Gson rather than a model class.
                    userRole.addProperty("user_role", 1);
                    JsonObject role = new JsonObject();
                    role.add("role", userRole);
                    ApiClient.getInstance(context).setHeader(headers).getRetrofit(baseUrl).create(ApiInterface.class)
                            .makeAdmin(SharedPreferenceHelper.getString(context, "org_id"), zuid, role)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorMessage) {
                Util.sdkErrorHandler(errorMessage);
            }
        });
    }

    /**
     * Removes the admin role from the user identified by zuid by calling unassignAdmin.
     */
    public void unAssignAdmin(Context context, String zuid) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    JsonObject userRole = new JsonObject();
                    // The body sent is {"role":{"user_role":1}}, built the same way as in
                    // makeAdmin. Only the ApiInterface method differs.
                    userRole.addProperty("user_role", 1);
                    JsonObject role = new JsonObject();
                    role.add("role", userRole);
                    ApiClient.getInstance(context).setHeader(headers).getRetrofit(baseUrl).create(ApiInterface.class)
                            .unassignAdmin(SharedPreferenceHelper.getString(context, "org_id"), zuid, role)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorMessage) {
                Util.sdkErrorHandler(errorMessage);
            }
        });
    }

    /**
     * Calls convertToOrg for the user identified by zuid in the stored org. No options or body are
     * sent.
     */
    public void convertToOrg(Context context, String zuid) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiClient.getInstance(context).setHeader(headers).getRetrofit(baseUrl).create(ApiInterface.class)
                            .convertToOrg(SharedPreferenceHelper.getString(context, "org_id"), zuid)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorMessage) {
                Util.sdkErrorHandler(errorMessage);
            }
        });
    }

    /**
     * Removes the email given by mailId from the group identified by groupId. No options map is
     * sent with this call.
     */
    public void deleteGroupMail(Context context, String groupId, String mailId) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiClient.getInstance(context).setHeader(headers).getRetrofit(baseUrl).create(ApiInterface.class)
                            .deleteGroupEmail(SharedPreferenceHelper.getString(context, "org_id"), groupId, mailId)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorMessage) {
                Util.sdkErrorHandler(errorMessage);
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
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiClient.getInstance(context).setHeader(headers).getRetrofit(baseUrl).create(ApiInterface.class)
                            .deleteEmail(SharedPreferenceHelper.getString(context, "org_id"), zuid, emailId)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorMessage) {
                Util.sdkErrorHandler(errorMessage);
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
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) throws ZohoOneException {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiClient.getInstance(context).setHeader(headers).getRetrofit(baseUrl).create(ApiInterface.class)
                            .deletePendingUser(SharedPreferenceHelper.getString(context, "org_id"), mailId)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorMessage) {

            }
        });
    }
}
