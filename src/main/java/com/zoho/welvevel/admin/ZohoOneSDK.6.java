package com.zoho.welvevel.admin;

import android.content.Context;
import com.zoho.networking.Exception.ZohoOneException;
import com.zoho.networking.rest.ApiClient;
import com.zoho.networking.rest.RequestCallback;
import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.ResponseListener;
import com.zoho.welvevel.admin.models.AddGroupRequest;
import com.zoho.welvevel.admin.models.AssignModeratorRequest;
import com.zoho.welvevel.admin.models.ReorderSecurityPolicyRequest;
import com.zoho.welvevel.admin.models.ResendInvitationResponse;
import com.zoho.welvevel.admin.models.UpdateOrgNameRequest;
import com.zoho.welvevel.admin.models.UpdatePortalNameRequest;
import com.zoho.welvevel.admin.models.request.AddSecurityPolicyToGroupRequest;
import com.zoho.welvevel.admin.models.request.AdvanceSettingRequest;
import com.zoho.welvevel.admin.models.response.UpdateGroupRequest;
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
 * Each public method returns at once and sends nothing itself. It asks Util.getHeaderParam for
 * request headers, and only inside headerSuccess does it build an ApiInterface for Util.getBaseUrl
 * and enqueue a call. Every call is scoped to the org id stored under "org_id" in shared
 * preferences. Results come back through the enqueued callback, never as a return value.
 */
public class ZohoOneSDK {

    /**
     * fetchDetailedData has three meanings. 0 leaves out departments. Any nonzero value includes
     * departments. Only 1 also adds filter_department=true, so -1 gives departments without the
     * filter.
     */
    public void fetchSearchedGroups(final Context context, final String text, final int fetchDetailedData) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headerMap) {
                try {
                    String url = Util.getBaseUrl(context);
                    Map<String, String> param = Util.getParamsMap();
                    List<String> fields = new ArrayList<>();
                    fields.add("emails");
                    if (fetchDetailedData != 0) {
                        fields.add("departments");
                    }
                    fields.add("members");
                    fields.add("allmembers.count");
                    fields.add("mailsettings");
                    // For example, with fetchDetailedData -1 the include value lists emails,
                    // departments, members, allmembers.count and mailsettings, and
                    // filter_department is not sent.
                    if(fetchDetailedData!=-1){
                        if(1 == fetchDetailedData) {
                            param.put("filter_department", "true");
                        }
                    }

                    // The include value is built only after the field list is complete, so fields
                    // added after this line would not be requested.
                    param.put("include", Util.getParam(fields));
                    param.put("q", text);
                    param.put("sort", "group_name");
                    // Only the first page is asked for, sorted by group name. At most 100 matching
                    // groups come back per search.
                    param.put("page", "1");
                    param.put("per_page", "100");
                    // The headers from this callback are set before getRetrofit, so the interface
                    // created here uses the header map just obtained.
                    ApiInterface apiInterface = ApiClient.getInstance(context).setHeader(headerMap).getRetrofit(url).create(ApiInterface.class);
                    apiInterface.getUserGroups(SharedPreferenceHelper.getString(context, "org_id"),param).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String msg) {

            }
        });
    }

    public void deleteSecurityPolicyFromGroup(final Context context, final String zgid, final String domain) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headerMap) throws ZohoOneException {
                try {
                    String url = Util.getBaseUrl(context);
                    ApiClient.getInstance(context).setHeader(headerMap).getRetrofit(url).create(ApiInterface.class).deletePolicyFromGroup(SharedPreferenceHelper.getString(context, "org_id"), zgid, domain).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String msg) {

            }
        });
    }


    public void addSecurityPolicyToGroup(final Context context, final String zgId, final AddSecurityPolicyToGroupRequest addSecurityPolicyToGroupRequest) {

        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headerMap) throws ZohoOneException {
                try {
                    final String url = Util.getBaseUrl(context);
                    ApiClient.getInstance(context).setHeader(headerMap).getRetrofit(url).create(ApiInterface.class).addSecurityPolicyToGroup(SharedPreferenceHelper.getString(context, "org_id"), zgId, addSecurityPolicyToGroupRequest).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String msg) {

            }
        });

    }

    /**
     * Requests the security policy data for the given id with include=configured.
     */
    public void fetchGroupSecurityPolicy(final Context context, final String userId) {
        Util.getHeaderParam(context,new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headerMap) throws ZohoOneException {
                try {
                    String url = Util.getBaseUrl(context);
                    ApiInterface apiInterface = ApiClient.getInstance(context).setHeader(headerMap).getRetrofit(url).create(ApiInterface.class);
                    List<String> fields = new ArrayList<>();
                    String orgId = SharedPreferenceHelper.getString(context, "org_id");
                    fields.add("configured");
                    Map<String,String> params = Util.getParamsMap();
                    // The include value is passed as the literal "configured" rather than built
                    // through Util.getParam.
                    params.put("include","configured");
                    apiInterface.getGroupSecurityPolicy(orgId,userId,params).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e){
                    Util.sdkExceptionHandler(e);
                }

            }

            @Override
            public void headerFailure(String msg) {

            }
        });
    }

    /**
     * Fetches one group with its pending users included. Header failures here go to
     * Util.sdkErrorHandler, unlike some methods above that do nothing on header failure.
     */
    public void fetchGroupInfo(final Context context, final String userId) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headerMap) {
                try {
                    String url = Util.getBaseUrl(context);
                    ApiInterface apiInterface = ApiClient.getInstance(context).setHeader(headerMap).getRetrofit(url).create(ApiInterface.class);
                    Map<String, String> param = Util.getParamsMap();
                    param.put("include", "pending_users");
                    apiInterface.getUserGroup(SharedPreferenceHelper.getString(context, "org_id"), userId,param).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String msg) {
                Util.sdkErrorHandler(msg);
            }
        });
    }

    public void unassignMember(final Context context, final String userId, final String memberId) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headerMap) {
                try {
                    String url = Util.getBaseUrl(context);
                    ApiClient.getInstance(context).setHeader(headerMap).getRetrofit(url).create(ApiInterface.class).unassignMember(SharedPreferenceHelper.getString(context, "org_id"), userId, memberId).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String msg) {
                Util.sdkErrorHandler(msg);
            }
        });
    }

    /**
     * Lists groups that have userId as a member, sorted by group name, first page of up to 100.
     */
    public void fetchUserGroup(final Context context, final String userId) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headerMap) {
                try {
                    String url = Util.getBaseUrl(context);
                    ApiInterface apiInterface = ApiClient.getInstance(context).setHeader(headerMap).getRetrofit(url).create(ApiInterface.class);
                    List<String> fields = new ArrayList<>();
                    fields.add("group_name");
                    fields.add("members");
                    fields.add("created_time");
                    // This request starts from an empty map rather than Util.getParamsMap(), so it
                    // carries only the parameters set below.
                    Map<String, String> param = new HashMap<>();
                    param.put("filter_member", userId);
                    param.put("sort", "group_name");
                    // This call limits the response with "fields", while the other calls in this
                    // class use "include".
                    param.put("fields", Util.getParam(fields));
                    param.put("page", "1");
                    param.put("per_page", "100");
                    apiInterface.userGroup(SharedPreferenceHelper.getString(context, "org_id"),param).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String msg) {
                Util.sdkErrorHandler(msg);
            }
        });
    }

    /**
     * Creates a group. Util.getParamsMap() is passed as the query map alongside the request body.
     */
    public void addGroup(final Context context, final AddGroupRequest group) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headerMap) {
                try {
                    String url = Util.getBaseUrl(context);
                    ApiClient.getInstance(context).setHeader(headerMap).getRetrofit(url).create(ApiInterface.class).addGroup(SharedPreferenceHelper.getString(context, "org_id"),Util.getParamsMap(), group).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String msg) {
                Util.sdkErrorHandler(msg);
            }
        });
    }


    /**
     * Sends assignModeratorRequest as the role change for memberId inside the group identified by
     * userId.
     */
    public void changeRole(final Context context, final AssignModeratorRequest assignModeratorRequest, final String userId, final String memberId) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headerMap) {
                try {
                    String url = Util.getBaseUrl(context);
                    ApiClient.getInstance(context).setHeader(headerMap).getRetrofit(url).create(ApiInterface.class).changeRole(SharedPreferenceHelper.getString(context, "org_id"), userId, memberId, assignModeratorRequest).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String msg) {
                Util.sdkErrorHandler(msg);
            }
        });
    }

    public void updateGroup(final Context context, final UpdateGroupRequest userGroup, final String zgid) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headerMap) {
                try {
                    String url = Util.getBaseUrl(context);
                    ApiClient.getInstance(context).setHeader(headerMap).getRetrofit(url).create(ApiInterface.class).updateGroup(SharedPreferenceHelper.getString(context, "org_id"), zgid, userGroup).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String msg) {
                Util.sdkErrorHandler(msg);
            }
        });
    }

    /**
     * Fetches roles only when getRoles returns null for this user. A non-null cached result means
     * no request is sent.
     */
    public void syncRoles(final Context context, final String userId) {
        if (ZohoOneSDK.getInstance().getRoles(context, userId) == null) {
            Util.getHeaderParam(context, new HeaderCallback() {
                @Override
                public void headerSuccess(HashMap<String, String> headerMap) {
                    try {
                        String url = Util.getBaseUrl(context);
                        ApiClient.getInstance(context).setHeader(headerMap).getRetrofit(url).create(ApiInterface.class).getRoles(SharedPreferenceHelper.getString(context, "org_id"), userId).enqueue(new RequestCallback<>(context));
                    } catch (ZohoOneException e) {

                    }
                }

                @Override
                public void headerFailure(String msg) {

                }
            });
        }
    }

    /**
     * Fetches profiles only when getProfiles returns null for this user, the same way syncRoles
     * handles roles.
     */
    public void syncProfiles(final Context context, final String userId) {
        if (ZohoOneSDK.getInstance().getProfiles(context, userId) == null) {
            Util.getHeaderParam(context, new HeaderCallback() {
                @Override
                public void headerSuccess(HashMap<String, String> headerMap) {
                    try {
                        String url = Util.getBaseUrl(context);
                        ApiClient.getInstance(context).setHeader(headerMap).getRetrofit(url).create(ApiInterface.class).getProfiles(SharedPreferenceHelper.getString(context, "org_id"), userId).enqueue(new RequestCallback<>(context));
                    } catch (ZohoOneException e) {

                    }
                }

                @Override
                public void headerFailure(String msg) {

                }
            });
        }
    }

    /**
     * Unlike syncRoles and syncProfiles, this method has no cache check and sends a request every
     * time.
     */
    public void syncTerritories(final Context context, final String userId) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headerMap) {
                try {
                    String url = Util.getBaseUrl(context);
                    ApiClient.getInstance(context).setHeader(headerMap).getRetrofit(url).create(ApiInterface.class).getTerritories(SharedPreferenceHelper.getString(context, "org_id"), userId).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String msg) {
                Util.sdkErrorHandler(msg);
            }
        });
    }

    /**
     * With no listener, the response goes to the default RequestCallback.
     */
    public void resendInvitation(final Context context, final String userId) {
        resendInvitation(context, userId, null);
    }

    /**
     * If callback is non-null it receives the result instead of RequestCallback.
     */
    public void resendInvitation(final Context context, final String userId, final ResponseListener callback) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headerMap) throws ZohoOneException {
                try {
                    String url = Util.getBaseUrl(context);
                    ApiInterface apiInterface = ApiClient.getInstance(context).setHeader(headerMap).getRetrofit(url).create(ApiInterface.class);
                    Util.getParamsMap();
                    Call<ResendInvitationResponse> call = apiInterface.resendInvitation(SharedPreferenceHelper.getString(context, "org_id"), userId);
                    // A null callback falls back to the shared RequestCallback handling.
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
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String msg) {
                Util.sdkErrorHandler(msg);
            }
        });
    }

    /**
     * Loads the org record with its locations, owner, logo existence flag, preference, portal and
     * policy included in a single request.
     */
    public void getOrgDetails(final Context context) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(final HashMap<String, String> header) {
                try {
                    String url = Util.getBaseUrl(context);
                    final ApiInterface apiInterface = ApiClient.getInstance(context).setHeader(header).getRetrofit(url).create(ApiInterface.class);
                    Map<String, String> paramsMap = Util.getParamsMap();
                    List<String> fields = new ArrayList<>();
                    fields.add("locations");
                    fields.add("owner");
                    fields.add("logo.exists");
                    fields.add("preference");
                    fields.add("portal");
                    fields.add("policy");
                    paramsMap.put("include", Util.getParam(fields));
                    apiInterface.getOrgInfo(SharedPreferenceHelper.getString(context, "org_id"), paramsMap).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String msg) {
                Util.sdkErrorHandler(msg);
            }
        });
    }

    /**
     * Sends the new display name for the stored org.
     */
    public void updateOrgName(final Context context, final UpdateOrgNameRequest orgNameRequest) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headerMap) {
                try {
                    String url = Util.getBaseUrl(context);
                    ApiClient.getInstance(context).setHeader(headerMap).getRetrofit(url).create(ApiInterface.class).updateOrgDisplayName(SharedPreferenceHelper.getString(context, "org_id"), orgNameRequest).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String msg) {
                Util.sdkErrorHandler(msg);
            }
        });
    }

    /**
     * Sends the new portal name for the stored org.
     */
    public void updateOrgPortal(final Context context, final UpdatePortalNameRequest portalNameRequest) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headerMap) {
                try {
                    String url = Util.getBaseUrl(context);
                    ApiClient.getInstance(context).setHeader(headerMap).getRetrofit(url).create(ApiInterface.class).updatePortal(SharedPreferenceHelper.getString(context, "org_id"), portalNameRequest).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String msg) {
                Util.sdkErrorHandler(msg);
            }
        });
    }

    /**
     * There is no try/catch here, so a ZohoOneException from Util.getBaseUrl or the request setup
     * leaves headerSuccess and reaches whatever invoked the callback.
     */
    public void updateAdvanceSettingRequest(final Context context, final String domain, final AdvanceSettingRequest advanceSettingRequest) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headerMap) throws ZohoOneException {
                String url = Util.getBaseUrl(context);
                ApiClient.getInstance(context).setHeader(headerMap).getRetrofit(url).create(ApiInterface.class).updateAdvanceSettings(SharedPreferenceHelper.getString(context, "org_id"), domain, advanceSettingRequest).enqueue(new RequestCallback<>(context));
            }

            @Override
            public void headerFailure(String msg) {

            }
        });
    }


    /**
     * Like updateAdvanceSettingRequest, a ZohoOneException here propagates out of headerSuccess
     * instead of going to Util.sdkExceptionHandler.
     */
    public void fetchSecurityPolicyAdvanceSettings(final Context context, final String domain) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headerMap) throws ZohoOneException {
                String url = Util.getBaseUrl(context);
                ApiClient.getInstance(context).setHeader(headerMap).getRetrofit(url).create(ApiInterface.class).fetchAdvanceSettingFields(SharedPreferenceHelper.getString(context, "org_id"), domain).enqueue(new RequestCallback<>(context));
            }

            @Override
            public void headerFailure(String msg) {

            }
        });
    }

    /**
     * Requests the policy for domain with its users and configured state included.
     */
    public void getSecurityPolicyInfo(final Context context, final String domain) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headerMap) {
                try {
                    String url = Util.getBaseUrl(context);
                    ApiInterface apiInterface = ApiClient.getInstance(context).setHeader(headerMap).getRetrofit(url).create(ApiInterface.class);
                    String orgId = SharedPreferenceHelper.getString(context, "org_id");
                    ArrayList<String> fields = new ArrayList<>();
                    fields.add("users");
                    fields.add("configured");
                    Map<String,String> map = Util.getParamsMap();
                    map.put("include",Util.getParam(fields));
                    apiInterface.getSecurityPolicyInfo(orgId, domain,map).enqueue(new RequestCallback<>(context));

                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String msg) {
                Util.sdkErrorHandler(msg);
            }
        });
    }

    /**
     * Finds policy data for one member through filter_members. The include value asks for
     * password_policy, is_excluded and configured.
     */
    public void getPasswordPolicyOfUser(final Context context, final String userId) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headerMap) throws ZohoOneException {
                try {
                    String url = Util.getBaseUrl(context);
                    ApiInterface apiInterface = ApiClient.getInstance(context).setHeader(headerMap).getRetrofit(url).create(ApiInterface.class);
                    String orgId = SharedPreferenceHelper.getString(context, "org_id");
                    Map<String, String> params = Util.getParamsMap();
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add("password_policy");
                    arrayList.add("is_excluded");
                    arrayList.add("configured");
                    params.put("include", Util.getParam(arrayList));
                    // The member filter goes in the query string, not the path, so the request is
                    // made against the org-level endpoint.
                    params.put("filter_members", userId);
                    apiInterface.getPasswordPolicyOfUser(orgId, params).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String msg) {

            }
        });
    }
    /**
     * Sends the new ordering of security policies for domainName as the request body.
     */
    public void reorderSecurityPolicy(final Context context, final String domainName, final ReorderSecurityPolicyRequest reorderSecurityPolicyRequest) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headerMap) {
                try {
                    String url = Util.getBaseUrl(context);
                    ApiClient.getInstance(context).setHeader(headerMap).getRetrofit(url).create(ApiInterface.class).reorderSecurityPolicy(SharedPreferenceHelper.getString(context, "org_id"), domainName, reorderSecurityPolicyRequest).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String msg) {
                Util.sdkErrorHandler(msg);
            }
        });

    }

}
