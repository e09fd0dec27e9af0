package com.zoho.welvevel.admin;

import android.content.Context;
import com.zoho.networking.Exception.ZohoOneException;
import com.zoho.networking.rest.ApiClient;
import com.zoho.networking.rest.RequestCallback;
import com.zoho.welvevel.admin.database.ZohoOneDBHandler;
import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.ResponseListener;
import com.zoho.welvevel.admin.models.App;
import com.zoho.welvevel.admin.models.AppAccount;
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
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.SharedPreferenceHelper;
import com.zoho.welvevel.admin.utils.Util;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZohoOneSDK {

    /**
     * This method is used to get all signin activity of all user in the logged-in user's organization for a particular time period.
     *
     * @param context Android content
     * @param from    Start time of user sign in activity to be requested
     * @param to      End time of user sign in activity to be requested
     */
    public void getReportsOfAllSuccessUserSigninActivity(final Context context, String from, String to) {
        // from and to are passed through unchanged as filter_from and filter_to, and only
        // successful sign-ins are requested.
        Map<String, String> map = Util.getParamsMap();
        map.put("filter_from", from);
        map.put("filter_to", to);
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
        Map<String, String> map = Util.getParamsMap();
        map.put("filter_from", from);
        map.put("filter_to", to);
        map.put("filter_signin_type", "success");
        // The same success-only range query as getReportsOfAllSuccessUserSigninActivity, with
        // filter_location added.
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
        // Headers arrive through a callback, and the request is built only inside headerSuccess,
        // using the base URL current at that moment. org_id is read from shared preferences at
        // send time, so setOrgId must have run before this call. Every network method in this
        // class follows the same pattern.
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    // If resolving the base URL or building the client throws a ZohoOneException,
                    // it goes to sdkExceptionHandler and no request is sent.
                    String baseurl = Util.getBaseUrl(context);
                    ApiClient.getInstance(context)
                            .setHeader(headers).getRetrofit(baseurl).create(ApiInterface.class)
                            .getAllUserSigninActivity(SharedPreferenceHelper.getString(context, "org_id"), map)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException ex) {
                    Util.sdkExceptionHandler(ex);
                }
            }

            @Override
            public void headerFailure(String cause) {
                // Header failures go to the shared SDK error handler; nothing is retried here.
                Util.sdkErrorHandler(cause);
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
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String baseurl = Util.getBaseUrl(context);
                    ApiClient.getInstance(context)
                            .setHeader(headers).getRetrofit(baseurl).create(ApiInterface.class)
                            .getAllUserSigninActivity(SharedPreferenceHelper.getString(context, "org_id"), map)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException ex) {
                    Util.sdkExceptionHandler(ex);
                }
            }

            @Override
            public void headerFailure(String cause) {
                Util.sdkErrorHandler(cause);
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
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String baseurl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = ApiClient.getInstance(context).setHeader(headers).getRetrofit(baseurl).create(ApiInterface.class);
                    String orgId = SharedPreferenceHelper.getString(context, "org_id");

                    // The password goes into X-Authorization as "ZohoOne-password " followed by
                    // the value exactly as passed, with no encoding.
                    String authorization = "ZohoOne-password " + password;
                    headers.put("X-Authorization", authorization);

                    apiInterface.deleteAllowedIP(orgId, policyId, IpRangeList).enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException ex) {
                    Util.sdkExceptionHandler(ex);
                }
            }

            @Override
            public void headerFailure(String cause) {
                Util.sdkErrorHandler(cause);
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
        // The policy id is sent as given, together with the stored org_id; the result goes to the
        // shared RequestCallback.
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String baseurl = Util.getBaseUrl(context);
                    ApiClient.getInstance(context)
                            .setHeader(headers).getRetrofit(baseurl).create(ApiInterface.class)
                            .deletePasswordPolicy(SharedPreferenceHelper.getString(context, "org_id"), policyId)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException ex) {
                    Util.sdkExceptionHandler(ex);
                }
            }

            @Override
            public void headerFailure(String cause) {
                Util.sdkErrorHandler(cause);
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
        // Calls deletePolicy; the password policy itself is removed by deletePasswordPolicy.
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String baseurl = Util.getBaseUrl(context);
                    ApiClient.getInstance(context)
                            .setHeader(headers).getRetrofit(baseurl).create(ApiInterface.class)
                            .deletePolicy(SharedPreferenceHelper.getString(context, "org_id"), policyId)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException ex) {
                    Util.sdkExceptionHandler(ex);
                }
            }

            @Override
            public void headerFailure(String cause) {
                Util.sdkErrorHandler(cause);
            }
        });
    }

    /**
     * Deletes a group with force=true on every call. Only a type 1 group can name a replacement
     * group. Unlike most calls here, headerSuccess has no try block, so a ZohoOneException is
     * thrown back to whoever invokes the callback, and headerFailure does nothing.
     */
    public void deleteGroup(final Context context, String groupId, final int groupType, String repGroupId) {
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) throws ZohoOneException {
                String baseurl = Util.getBaseUrl(context);
                ApiInterface apiInterface = ApiClient.getInstance(context).setHeader(headers).getRetrofit(baseurl).create(ApiInterface.class);
                String orgId = SharedPreferenceHelper.getString(context, "org_id");

                // Example: groupType 1 with repGroupId "g2" sends force=true,
                // update_and_delete=true and replace_field_id=g2. A null, empty or whitespace-only
                // repGroupId, or any other groupType, sends force=true and update_and_delete=false
                // with no replace_field_id.
                Map<String, String> map = Util.getParamsMap();
                map.put("force", "true");

                // Group type 1 with a replacement id moves to that group before deleting
                if (groupType == 1 && repGroupId != null && !repGroupId.trim().equals("")) {
                    map.put("update_and_delete", "true");
                    map.put("replace_field_id", repGroupId);
                } else {
                    map.put("update_and_delete", "false");
                }

                apiInterface.deleteGroup(orgId, groupId, map).enqueue(new RequestCallback<>(context));
            }

            @Override
            public void headerFailure(String cause) {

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
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) {
                try {
                    String baseurl = Util.getBaseUrl(context);
                    ApiClient.getInstance(context)
                            .setHeader(headers).getRetrofit(baseurl).create(ApiInterface.class)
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
                    Util.sdkExceptionHandler(ex);
                }
            }

            @Override
            public void headerFailure(String cause) {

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
        // Only the shared RequestCallback receives the result; the caller gets no listener.
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) throws ZohoOneException {
                try {
                    String baseurl = Util.getBaseUrl(context);
                    ApiClient.getInstance(context)
                            .setHeader(headers).getRetrofit(baseurl).create(ApiInterface.class)
                            .excludeUserFromSecurityPolicy(SharedPreferenceHelper.getString(context, "org_id"), userZuid, policyId)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException ex) {
                    Util.sdkExceptionHandler(ex);
                }
            }

            @Override
            public void headerFailure(String cause) {
                Util.sdkErrorHandler(cause);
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
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) throws ZohoOneException {
                try {
                    String baseurl = Util.getBaseUrl(context);
                    ApiClient.getInstance(context)
                            .setHeader(headers).getRetrofit(baseurl).create(ApiInterface.class)
                            .includeUserToSecurityPolicy(SharedPreferenceHelper.getString(context, "org_id"), userZuid, policyId)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException ex) {
                    Util.sdkExceptionHandler(ex);
                }
            }

            @Override
            public void headerFailure(String cause) {
                Util.sdkErrorHandler(cause);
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
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) throws ZohoOneException {
                try {
                    String baseurl = Util.getBaseUrl(context);
                    ApiClient.getInstance(context)
                            .setHeader(headers).getRetrofit(baseurl).create(ApiInterface.class)
                            .getUserSummaryResponse(SharedPreferenceHelper.getString(context, "org_id"), userZuid)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException ex) {
                    Util.sdkExceptionHandler(ex);
                }
            }

            @Override
            public void headerFailure(String cause) {
                Util.sdkErrorHandler(cause);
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
        Util.getHeaderParam(context, new HeaderCallback() {
            @Override
            public void headerSuccess(HashMap<String, String> headers) throws ZohoOneException {
                // The same password header as deleteAllowedIP. Here it is put into the map before
                // the map is handed to setHeader. There is no try block, and headerFailure does
                // nothing.
                String authorization = "ZohoOne-password " + loggedInUserPassword;
                headers.put("X-Authorization", authorization);
                String baseurl = Util.getBaseUrl(context);
                ApiClient.getInstance(context)
                        .setHeader(headers).getRetrofit(baseurl).create(ApiInterface.class)
                        .resetMFA(SharedPreferenceHelper.getString(context, "org_id"), userZuid)
                        .enqueue(new RequestCallback<>(context));
            }

            @Override
            public void headerFailure(String cause) {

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
        // Every network call reads org_id from this preference only when its headers arrive, so
        // changing it also redirects calls that are still waiting for headers.
        SharedPreferenceHelper.setPref(context, "org_id", orgId);
    }

    /**
     * Method to set auth token params
     */
    public void setAuthToken(Context context, String authToken) {
        // Stored in shared preferences under "auth_token"; getAuthToken reads the same key back.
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
        // An empty table starts syncApps and returns an immutable empty list without waiting.
        // Callers must ask again later to see the apps. Every call that finds the table empty
        // starts another sync.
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
        // Reads only the local table, so an app not yet synced gives whatever getApp returns for a
        // missing id, with no sync started.
        return ZohoOneDBHandler.getInstance(context).getApp(appId);
    }

    /**
     * Get App Account Details from SQLite database.
     * @param context Android content
     * @return List of {@link AppAccount}
     */
    public List<AppAccount> getAppAccounts(Context context) {
        List<AppAccount> appAccounts = ZohoOneDBHandler.getInstance(context).getActiveAppAccounts();
        // Same rule as getApps: an empty active-account result starts syncAppAccounts and returns
        // an immutable empty list at once.
        if (appAccounts.isEmpty()) {
            syncAppAccounts(context, null);
            return Collections.emptyList();
        }
        return appAccounts;
    }

    public List<AppAccount> getAppAccountBasedOnUserStatus(Context context, User user) {
        // External users read their own account query. Everyone else goes through getAppAccounts.
        // In both cases an empty result starts the same account sync.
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
        // Requires a stored permission row, because the result is dereferenced without a check.
        // Users who are not service admins always get an immutable empty list. Unlike the other
        // account getters, an empty table here does not start a sync.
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
        // An empty assignable list starts a full account sync and returns an immutable empty list;
        // callers must ask again later.
        if (appAccounts.isEmpty()) {
            syncAppAccounts(context, null);
            return Collections.emptyList();
        }
        return appAccounts;
    }

    public List<AppAccount> getAssignableAppAccountForExternalUser(Context context) {
        List<AppAccount> appAccounts = ZohoOneDBHandler.getInstance(context).getAssignableAppAccountForExternalUser();
        // Same empty-table rule as getAssignableAppAccounts, applied to the external-user query.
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
        // Null or empty input leaves the stored domains untouched. Otherwise every row is deleted
        // before the insert, so domains missing from the new list are dropped rather than kept.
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
        // Only checks whether the local table holds a row for this name; the server is not asked.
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
        // The single-org insert; the list overload below uses insertAllOrg.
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
        // Requires a stored PersonalizeOrg, because the value from getPersonalizeOrg is
        // dereferenced without a check.
        PersonalizeOrg personalizeOrg = getPersonalizeOrg(context);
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
        // The insert is tried first and any exception falls back to an update. A repeat search of
        // the same user therefore refreshes that row instead of adding another. This depends on
        // the insert failing when the userId is already stored.
        try {
            dbHandler.insertFrequencyCount(userId, current_time);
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
        Map<String, String> map = Util.getParamsMap();
        // No filter is added beyond what getParamsMap supplies, so all invitations are requested.
        Util.getInvitations(context, map);
    }

    public void getInvitationCount(final Context context) {
        Map<String, String> map = Util.getParamsMap();
        // Asks only for the total_count field of active invitations, not the invitation records.
        map.put("filter_status", "active");
        map.put("fields", "total_count");
        Util.getInvitations(context, map);
    }

    /**
     * @param context Android content
     * @param users   List<{@link User}>
     */
    public void insertUsersToDb(Context context, List<User> users) {
        // Same database call as insertUsers.
        ZohoOneDBHandler.getInstance(context).insertUsers(users);
    }

    /**
     * @param context Android content
     * @param users   List<{@link User}>
     */
    public void insertUsers(Context context, List<User> users) {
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
        // Changes only the local row; no request is sent to the server.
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
        // Changes only the local row; the server status is not updated by this call.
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
        // User type strings used by this class are "confirmed", "pending" and "external".
        return ZohoOneDBHandler.getInstance(context).getUsersByType("confirmed");
    }

    /**
     * Get Invited members.
     *
     * @param context Android content
     * @return Invited Users
     */
    public List<User> getInvitedUser(Context context) {
        return ZohoOneDBHandler.getInstance(context).getUsersByState(null, true);
    }

    public List<User> getInvitedUser(Context context, String filterName) {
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
        return ZohoOneDBHandler.getInstance(context).getLicensedUser(filterName);
    }

    /**
     * Get active users
     * @param context Android content
     * @return User list of active users
     */
    public List<User> getActiveUsers(Context context) {
        // Status "1" is what this class treats as active; getInactiveUsers uses "0".
        return ZohoOneDBHandler.getInstance(context).getUsersByStatus("1");
    }

    public List<User> getActiveAndConfirmedUsers(Context context) {
        // Combines status "1" with type "confirmed". The overload below adds a name filter.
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
        // Name filter with status "0", the inactive counterpart of getActiveUsers(context,
        // filterName).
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


}
