package com.zoho.welvevel.admin;

import android.content.Context;
import com.zoho.networking.Exception.ZohoOneException;
import com.zoho.networking.rest.ApiClient;
import com.zoho.networking.rest.RequestCallback;
import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.ResponseListener;
import com.zoho.welvevel.admin.models.AddAuthourizedIPRequest;
import com.zoho.welvevel.admin.models.PasswordPolicyRequest;
import com.zoho.welvevel.admin.models.TFARequest;
import com.zoho.welvevel.admin.models.response.MostSigninByLocationResponse;
import com.zoho.welvevel.admin.models.response.MostSigninByUserResponse;
import com.zoho.welvevel.admin.models.response.MostUsedAppaccountsResponse;
import com.zoho.welvevel.admin.models.response.MostUtilizedAppaccountsResponse;
import com.zoho.welvevel.admin.models.response.SignInSummaryListener;
import com.zoho.welvevel.admin.models.response.SigninSummaryResponse;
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
 * Entry point for the admin calls. Every method follows one pattern: get the auth headers through
 * Util.getHeaderParam, then build the client, read the org id and enqueue the request inside
 * headerSuccess. No method returns a result. Results arrive through RequestCallback or, where a
 * method accepts one, through a listener.
 */
public class ZohoOneSDK{

    // Password policy

    public void addPasswordPolicy(Context context, String domainId, PasswordPolicyRequest requestBody) {
        // The request is built only after headers are obtained. On headerFailure nothing is sent,
        // and the error code goes to Util.sdkErrorHandler.
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headersMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    // The org id is read from shared preferences when the headers arrive, not when
                    // this method is called. Whatever value is stored at that moment is the one
                    // sent.
                    ApiClient.getInstance(context).setHeader(headersMap).getRetrofit(baseUrl).create(ApiInterface.class).addPasswordPolicy(SharedPreferenceHelper.getString(context,"org_id"), domainId, requestBody).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    // If a ZohoOneException is raised while building the call, enqueue is never
                    // reached and no request goes out. The exception goes to sdkExceptionHandler
                    // and is not rethrown to the caller.
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorCode) {
                Util.sdkErrorHandler(errorCode);
            }
        });
    }

    /**
     * Same flow as addPasswordPolicy without a request body. The caller sees the outcome only
     * through RequestCallback.
     */
    public void deactivatePolicy(Context context, String domainId) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headersMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiClient.getInstance(context).setHeader(headersMap).getRetrofit(baseUrl).create(ApiInterface.class).deactivatePolicy(SharedPreferenceHelper.getString(context,"org_id"), domainId).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorCode) {
                Util.sdkErrorHandler(errorCode);
            }
        });
    }

    /**
     * Same flow as deactivatePolicy for the same domainId path value.
     */
    public void activatePolicy(Context context, String domainId) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headersMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiClient.getInstance(context).setHeader(headersMap).getRetrofit(baseUrl).create(ApiInterface.class).activatePolicy(SharedPreferenceHelper.getString(context,"org_id"), domainId).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorCode) {
                Util.sdkErrorHandler(errorCode);
            }
        });
    }

    /**
     * Read-only counterpart of the policy calls above. The policy is delivered only through
     * RequestCallback.
     */
    public void getPasswordPolicy(Context context, String domainId) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headersMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiClient.getInstance(context).setHeader(headersMap).getRetrofit(baseUrl).create(ApiInterface.class).getPasswordPolicy(SharedPreferenceHelper.getString(context,"org_id"), domainId).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorCode) {
                Util.sdkErrorHandler(errorCode);
            }
        });
    }

    // TFA

    public void deleteTFA(Context context, String domainId, String password, TFARequest requestBody) {
        // Unlike the other methods, this one sends an extra header on top of those from
        // getHeaderParam.
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headersMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = ApiClient.getInstance(context).setHeader(headersMap).getRetrofit(baseUrl).create(ApiInterface.class);
                    // The org id is read into a local here, while the other methods read it inline
                    // in the call expression.
                    String orgId = SharedPreferenceHelper.getString(context,"org_id");
                    // password confirmation header, added to the map already handed to the client
                    headersMap.put("X-Authorization","ZohoOne-password "+password);
                    apiInterface.deleteTFA(orgId, domainId, requestBody).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorCode) {
                Util.sdkErrorHandler(errorCode);
            }
        });
    }

    public void addTFA(Context context, String domainId, TFARequest requestBody) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headersMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiClient.getInstance(context).setHeader(headersMap).getRetrofit(baseUrl).create(ApiInterface.class).addTFA(SharedPreferenceHelper.getString(context,"org_id"), domainId, requestBody).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorCode) {
                Util.sdkErrorHandler(errorCode);
            }
        });
    }

    public void getTFA(Context context, String domainId) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headersMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiClient.getInstance(context).setHeader(headersMap).getRetrofit(baseUrl).create(ApiInterface.class).getTFA(SharedPreferenceHelper.getString(context,"org_id"), domainId).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorCode) {
                Util.sdkErrorHandler(errorCode);
            }
        });
    }

    // allowed Ip

    public void addAuthorizedIP(Context context, String domainName, AddAuthourizedIPRequest requestBody) {
        // domainName is passed as the path value to addAllowedIP, where the policy and TFA methods
        // take a domain id.
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headersMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiClient.getInstance(context).setHeader(headersMap).getRetrofit(baseUrl).create(ApiInterface.class).addAllowedIP(SharedPreferenceHelper.getString(context,"org_id"), domainName, requestBody).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorCode) {
                Util.sdkErrorHandler(errorCode);
            }
        });
    }

    public void getAllowedIP(Context context, String domainName) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headersMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiClient.getInstance(context).setHeader(headersMap).getRetrofit(baseUrl).create(ApiInterface.class).getAllowedIP(SharedPreferenceHelper.getString(context,"org_id"), domainName).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorCode) {
                Util.sdkErrorHandler(errorCode);
            }
        });
    }

    /**
     * Org-wide call. Only the org id is sent, with no domain or date filter.
     */
    public void getTfaUsage(Context context) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headersMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiClient.getInstance(context).setHeader(headersMap).getRetrofit(baseUrl).create(ApiInterface.class).getTfaUsage(SharedPreferenceHelper.getString(context,"org_id")).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorCode) {
                Util.sdkErrorHandler(errorCode);
            }
        });
    }

    /**
     * Asks for both org and user statistics in one request through the include parameter.
     */
    public void getOrgStats(Context context) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headersMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    Map<String,String> queryMap = Util.getParamsMap();
                    List<String> list = new ArrayList<>();
                    list.add("org_stats");
                    list.add("user_stats");
                    // Util.getParam turns the list into the single include value, and entries
                    // reach it in the order added above.
                    queryMap.put("include",Util.getParam(list));
                    ApiClient.getInstance(context).setHeader(headersMap).getRetrofit(baseUrl).create(ApiInterface.class).getOrgStats(SharedPreferenceHelper.getString(context,"org_id"),queryMap).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorCode) {
                Util.sdkErrorHandler(errorCode);
            }
        });
    }

    /**
     * With a null listener the result goes through RequestCallback. Otherwise the listener
     * receives every HTTP response, success or error status alike, and has to check it itself.
     */
    public void getMostUsedApps(Context context,String from,String to, ResponseListener listener) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headersMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    Map<String,String> queryMap = Util.getParamsMap();
                    queryMap.put("filter_from",from);
                    queryMap.put("filter_to",to);
                    queryMap.put("page","1");
                    // Only the first page of at most 25 entries is requested, and no parameter
                    // lets a caller ask for a later page.
                    queryMap.put("per_page","25");

                    Call<MostUsedAppaccountsResponse> apiCall =  ApiClient.getInstance(context).setHeader(headersMap).getRetrofit(baseUrl).create(ApiInterface.class).getMostUsedAppaccounts(SharedPreferenceHelper.getString(context,"org_id"),queryMap);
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
                                // The Throwable is dropped here. The listener learns only that the
                                // call failed, not why.
                                listener.onErrorRecieved();
                            }
                        });
                    }
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorCode) {
                Util.sdkErrorHandler(errorCode);
            }
        });
    }

    /**
     * Same contract as getMostUsedApps. A null listener routes the response through
     * RequestCallback, and otherwise every response goes to the listener unchecked.
     */
    public void getMostUtilizedApps(Context context,String from,String to, ResponseListener listener) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headersMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    Map<String,String> queryMap = Util.getParamsMap();
                    queryMap.put("filter_from",from);
                    queryMap.put("filter_to",to);
                    queryMap.put("page","1");
                    // Fixed to the first page of 25 entries, like the other ranking reports.
                    queryMap.put("per_page","25");
                    Call<MostUtilizedAppaccountsResponse> apiCall =  ApiClient.getInstance(context).setHeader(headersMap).getRetrofit(baseUrl).create(ApiInterface.class).getMostUtilizedAppaccounts(SharedPreferenceHelper.getString(context,"org_id"),queryMap);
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
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorCode) {
                Util.sdkErrorHandler(errorCode);
            }
        });
    }

    /**
     * Same listener contract as getMostUsedApps, for the per-user sign-in ranking.
     */
    public void getMostSigninByUser(Context context,String from,String to, ResponseListener listener) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headersMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    Map<String,String> queryMap = Util.getParamsMap();
                    queryMap.put("filter_from",from);
                    queryMap.put("filter_to",to);
                    queryMap.put("page","1");
                    queryMap.put("per_page","25");
                    Call<MostSigninByUserResponse> apiCall = ApiClient.getInstance(context).setHeader(headersMap).getRetrofit(baseUrl).create(ApiInterface.class).getMostSigninByUser(SharedPreferenceHelper.getString(context,"org_id"),queryMap);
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
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorCode) {
                Util.sdkErrorHandler(errorCode);
            }
        });
    }

    /**
     * Same listener contract as getMostUsedApps, for the per-location sign-in ranking.
     */
    public void getMostSigninByLocation(Context context,String from,String to, ResponseListener listener) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headersMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    Map<String,String> queryMap = Util.getParamsMap();
                    queryMap.put("filter_from",from);
                    queryMap.put("filter_to",to);
                    queryMap.put("page","1");
                    queryMap.put("per_page","25");
                    Call<MostSigninByLocationResponse> apiCall = ApiClient.getInstance(context).setHeader(headersMap).getRetrofit(baseUrl).create(ApiInterface.class).getMostSigninByLocation(SharedPreferenceHelper.getString(context,"org_id"),queryMap);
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
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorCode) {
                Util.sdkErrorHandler(errorCode);
            }
        });
    }

    /**
     * buscallback chooses the path. When it is true the result goes through RequestCallback and
     * listener is ignored. When it is false the result goes to listener, and if listener is also
     * null the response is received and discarded.
     */
    public void getSigninSummary(Context context,String from,String to,boolean buscallback, SignInSummaryListener listener) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headersMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    Map<String,String> queryMap = Util.getParamsMap();
                    queryMap.put("filter_from",from);
                    queryMap.put("filter_to",to);
                    // Only the date range is sent here, with no page or per_page, unlike the
                    // ranking reports above.
                    Call<SigninSummaryResponse> apiCall = ApiClient.getInstance(context).setHeader(headersMap).getRetrofit(baseUrl).create(ApiInterface.class).getSigninSummary(SharedPreferenceHelper.getString(context,"org_id"),queryMap);
                    if(buscallback) {
                        apiCall.enqueue(new RequestCallback<>(context));
                    } else {
                        apiCall.enqueue(new Callback<SigninSummaryResponse>() {
                            @Override
                            public void onResponse(Call<SigninSummaryResponse> call, Response<SigninSummaryResponse> response) {
                                if(listener != null){
                                    // This is the only listener path that checks success itself,
                                    // calling Util.isApiSuccess with "get" before passing the body
                                    // on. A failed check reaches the listener as onErrorRecieved
                                    // with no detail.
                                    if(Util.isApiSuccess(context,"get",response.body())){
                                        listener.onSignInResponseRecieved(response.body());
                                    } else {
                                        listener.onErrorRecieved();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<SigninSummaryResponse> call, Throwable t) {
                                // The null check matters here because buscallback, not the
                                // listener, chose this path, so listener may legitimately be null.
                                if(listener != null) {
                                    listener.onErrorRecieved();
                                }
                            }
                        });
                    }
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorCode) {
                Util.sdkErrorHandler(errorCode);
            }
        });
    }

    /**
     * appId goes out as filter_applications together with the date range. The result is delivered
     * only through RequestCallback.
     */
    public void getApplicationLoginSummary(Context context,String from,String to,String appId) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headersMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    Map<String,String> queryMap = Util.getParamsMap();
                    queryMap.put("filter_from",from);
                    queryMap.put("filter_to",to);
                    queryMap.put("filter_applications",appId);
                    ApiClient.getInstance(context).setHeader(headersMap).getRetrofit(baseUrl).create(ApiInterface.class).getAllAppUsageSummary(SharedPreferenceHelper.getString(context,"org_id"), queryMap).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorCode) {
                Util.sdkErrorHandler(errorCode);
            }
        });
    }

    /**
     * Same filters as getApplicationLoginSummary, sent to the per-user usage report.
     */
    public void getReportsOfAllAppUsageToUser(Context context,String from,String to,String appId) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headersMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    Map<String,String> queryMap = Util.getParamsMap();
                    queryMap.put("filter_from",from);
                    queryMap.put("filter_to",to);
                    queryMap.put("filter_applications",appId);
                    ApiClient.getInstance(context).setHeader(headersMap).getRetrofit(baseUrl).create(ApiInterface.class).getAllAppUsageByUser(SharedPreferenceHelper.getString(context,"org_id"), queryMap).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorCode) {
                Util.sdkErrorHandler(errorCode);
            }
        });
    }

    /**
     * Same filters as getApplicationLoginSummary, sent to the usage activity report.
     */
    public void getReportsOfAllAppUsageActivity(Context context,String from,String to,String appId) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headersMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    Map<String,String> queryMap = Util.getParamsMap();
                    queryMap.put("filter_from",from);
                    queryMap.put("filter_to",to);
                    queryMap.put("filter_applications",appId);
                    ApiClient.getInstance(context).setHeader(headersMap).getRetrofit(baseUrl).create(ApiInterface.class).getAllAppUsageActivity(SharedPreferenceHelper.getString(context,"org_id"), queryMap).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    Util.sdkExceptionHandler(e);
                }
            }

            @Override
            public void headerFailure(String errorCode) {
                Util.sdkErrorHandler(errorCode);
            }
        });
    }

}
