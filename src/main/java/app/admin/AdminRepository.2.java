package app.admin;

import android.content.Context;
import com.zoho.apptics.crash.AppticsNonFatals;
import com.zoho.onelib.admin.database.ZohoOneDBHandler;
import com.zoho.onelib.admin.listener.HeaderCallback;
import com.zoho.onelib.admin.listener.ResponseListener;
import com.zoho.onelib.admin.listener.SyncListener;
import com.zoho.onelib.admin.listener.response.DeactivateSecurityPolicyResponseListener;
import com.zoho.onelib.admin.listener.response.DeleteIPAddressListener;
import com.zoho.onelib.admin.listener.response.InstalledAppsResponseListener;
import com.zoho.onelib.admin.listener.response.MDMGroupResponseListener;
import com.zoho.onelib.admin.listener.response.MDMProfileInfoResponseListener;
import com.zoho.onelib.admin.listener.response.MDmStagedDeviceResponseListener;
import com.zoho.onelib.admin.listener.response.PasswordPolicyResponseListener;
import com.zoho.onelib.admin.listener.response.ProfileResponseListener;
import com.zoho.onelib.admin.listener.response.UserGroupResponseListener;
import com.zoho.onelib.admin.models.AppAccount;
import com.zoho.onelib.admin.models.AppAccountPendingUserResponse;
import com.zoho.onelib.admin.models.AppDepartment;
import com.zoho.onelib.admin.models.CommonResponse;
import com.zoho.onelib.admin.models.Department;
import com.zoho.onelib.admin.models.PersonalizeOrg;
import com.zoho.onelib.admin.models.PersonalizePermission;
import com.zoho.onelib.admin.models.PersonalizeUserTable;
import com.zoho.onelib.admin.models.Role;
import com.zoho.onelib.admin.models.SecurityPolicy;
import com.zoho.onelib.admin.models.SigninSummaryRoot;
import com.zoho.onelib.admin.models.UpdatePendingUserRequest;
import com.zoho.onelib.admin.models.UpdatePortalNameRequest;
import com.zoho.onelib.admin.models.UpdateUserRequest;
import com.zoho.onelib.admin.models.User;
import com.zoho.onelib.admin.models.UserAppAccount;
import com.zoho.onelib.admin.models.UserDetailTable;
import com.zoho.onelib.admin.models.request.CorporateWipeRequest;
import com.zoho.onelib.admin.models.request.WipeTypeRequest;
import com.zoho.onelib.admin.models.response.ActiveDevice;
import com.zoho.onelib.admin.models.response.Subscription;
import com.zoho.onelib.admin.rest.ApiInterface;
import com.zoho.onelib.admin.utils.CrashReporting;
import com.zoho.onelib.admin.utils.Util;

import exception.RequestException;
import net.ApiCallback;
import net.RetrofitClient;
import app.util3.PermissionChecker;
import app.util3.PreferenceStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every network method here first waits for Util.fetchAuthHeaders, then builds a fresh Retrofit
 * ApiInterface with those headers against Util.getBaseUrl. It also re-reads "org_id" from
 * PreferenceStore on each call, so a changed org applies from the next request on. Methods without
 * a callback read or write through the ZohoOneDBHandler singleton synchronously.
 */
public class AdminRepository {
    /**
     * Sends a wipe request for a user with the given wipe type. The listener must be non-null,
     * because both network success and network failure call it.
     */
    public void corporateWipe(Context context, String userId, String wipeType, ResponseListener responseListener) {


        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersFetched(HashMap headers) throws RequestException {

                String baseUrl = Util.getBaseUrl(context);
                ApiInterface data = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl)
                        .create(ApiInterface.class);
                String orgId = PreferenceStore.getString(context, "org_id");
                // Any exception while building or enqueuing the request goes to CrashReporting and
                // the listener is never called. A RequestException from getBaseUrl or the client
                // builder above escapes onHeadersFetched instead.
                try {
                    CorporateWipeRequest corporateWipeRequest = new CorporateWipeRequest();
                    WipeTypeRequest wipeTypeRequest = new WipeTypeRequest();
                    wipeTypeRequest.setWipeType(wipeType);
                    corporateWipeRequest.setWipe(wipeTypeRequest);
                    Call call = data.corporateWipe(orgId, userId, corporateWipeRequest);
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, Throwable t) {
                            responseListener.onErrorRecieved();
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            responseListener.onResponseRecieved(response);
                        }
                    });
                } catch (Exception e) {
                    CrashReporting.reporter.report(e);
                }


            }

            @Override
            public void onError(String error) {
                Util.reportMessage(error);
            }
        });
    }

    public void fetchMdmGroups(Context context, String userMailId, MDMGroupResponseListener listener) {

        Util.fetchAuthHeaders(context, new MDMGroupHeaderCallback(AdminRepository.this, context, userMailId, listener));
    }

    /**
     * Returns locally stored policies only; no request is made.
     */
    public List getAuthDomainPolicies(Context context) {


        return ZohoOneDBHandler.getInstance(context).getAuthDomainPolicy();
    }


    public void fetchPasswordPolicy(Context context, String userId, PasswordPolicyResponseListener policyResponseListener) {

        Util.fetchAuthHeaders(context, new PasswordPolicyCallback(AdminRepository.this, context, userId, policyResponseListener));
    }

    public void saveRole(Context context, Role role) {

        ZohoOneDBHandler.getInstance(context).insertRole(role);

    }


    /**
     * The profile name, platform and org are passed to ProfileFetchCallback, which makes the
     * request once the headers are available.
     */
    public void fetchProfile(Context context, String profileName, int platformId, String orgId, ProfileResponseListener listener) {
        Util.fetchAuthHeaders(context, new ProfileFetchCallback(AdminRepository.this, context, profileName, platformId, orgId, listener));
    }

    public void updatePortalName(Context context, UpdatePortalNameRequest request) {


        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersFetched(HashMap headers) {


                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface data = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl)
                            .create(ApiInterface.class);

                    String orgId = PreferenceStore.getString(context, "org_id");
                    Call call = data.updatePortal(orgId, request);

                    // The outcome is handled only by ApiCallback; the caller gets no result.
                    call.enqueue(new ApiCallback(context));

                } catch (RequestException e) {
                    Util.reportError(e);

                }
            }

            @Override
            public void onError(String error) {
                Util.reportMessage(error);
            }
        });
    }

    public void deactivateApp(Context context, String appId) {

        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersFetched(HashMap headers) {
                try {

                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface data = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl)
                            .create(ApiInterface.class);
                    String orgId = PreferenceStore.getString(context, "org_id");
                    // change_member_status=true is sent on every deactivation, and callers cannot
                    // turn it off.
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("change_member_status", "true");
                    Call call = data.deactivateApp(orgId, appId, map);

                    call.enqueue(new ApiCallback(context));

                } catch (RequestException e) {
                    Util.reportError(e);


                }
            }

            @Override
            public void onError(String error) {
                Util.reportMessage(error);
            }
        });

    }


    // filterType: -1 = no filter, 1 = departments only, 2 = smart groups only, otherwise non-department groups
    public void fetchUserGroups(Context context, ResponseListener responseListener, String page, int filterType) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersFetched(HashMap headers) {
                try {

                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface data = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl)
                            .create(ApiInterface.class);
                    List includeList = new ArrayList<>();
                    PermissionChecker permissionChecker = PermissionChecker.Companion.getInstance();
                    if (permissionChecker.hasGroupMembersReadPermission(context)) {
                        includeList.add("members");
                        includeList.add("allmembers.count");
                    }
                    // The departments include is left out only for filterType 0 and 2, so -1, 1
                    // and any other value ask for departments. For filterType 1 with group-member
                    // read permission, include is
                    // "members,allmembers.count,departments,emails,total_count,mailsettings".
                    if (filterType != 0 && filterType != 2) {
                        includeList.add("departments");
                    }

                    // Smart groups are added to the include list only when there is no filter.
                    // Filtered pages never carry them, even when filterType is 2.
                    if (filterType == -1) {
                        includeList.add("smart_groups");
                    }
                    includeList.add("emails");
                    includeList.add("total_count");
                    includeList.add("mailsettings");
                    String orgId = PreferenceStore.getString(context, "org_id");
                    Map map = Util.createEmptyMap();
                    // Groups come sorted by group_name, 100 per page, and the page string is
                    // passed through unchanged.
                    map.put("sort", "group_name");
                    map.put("page", page);
                    map.put("per_page", "100");
                    map.put("include", Util.joinWithComma(includeList));
                    // With filterType -1, neither filter_department nor filter_smart_group is
                    // sent. Every value other than 1 and 2, including 0, sends
                    // filter_department=false.
                    if (filterType != -1) {
                        if (1 == filterType) {
                            map.put("filter_department", "true");
                        } else if (2 == filterType) {
                            map.put("filter_smart_group", "true");
                        } else {
                            map.put("filter_department", "false");
                        }
                    }

                    Call call = data.getUserGroups(orgId, map);


                    // A null listener hands the response to ApiCallback, which is the path
                    // fetchUserGroupsPage uses. A non-null listener receives the response only
                    // when Util.checkResponse accepts it for a "get".
                    if (responseListener != null) {
                        call.enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, Throwable t) {

                            }

                            // An error response or an empty body is passed to Util.checkResponse
                            // as it is. The listener gets onErrorRecieved whenever the check
                            // fails.
                            @Override
                            public void onResponse(Call call, Response response) {
                                // The body is cast to CommonResponse before checking, so the
                                // ApiInterface call must return a CommonResponse subtype.
                                CommonResponse resp  = (CommonResponse) response.body();
                                if(Util.checkResponse(context,"get",resp)) {
                                    responseListener.onResponseRecieved(response);
                                }
                                else{
                                    responseListener.onErrorRecieved();
                                }
                            }
                        });
                    } else {
                        call.enqueue(new ApiCallback(context));
                    }

                } catch (RequestException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String error) {
                Util.reportMessage(error);
            }
        });
    }


    /**
     * Returns the stored "auth_token" preference, not the headers built by Util.fetchAuthHeaders.
     */
    public String getAuthToken(Context context) {
        return PreferenceStore.getString(context, "auth_token");
    }

    /**
     * Fetches one policy by id through PasswordPolicyCallback2, separate from the per-user
     * fetchPasswordPolicy.
     */
    public void fetchPasswordPolicyDetail(Context context, String policyId, PasswordPolicyResponseListener listener) {

        Util.fetchAuthHeaders(context, new PasswordPolicyCallback2(AdminRepository.this, context, policyId, listener));
    }




    public void fetchUserSummary(Context context, String userId) {


        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersFetched(HashMap headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface data = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl)
                            .create(ApiInterface.class);

                    String orgId = PreferenceStore.getString(context, "org_id");
                    Call call = data.getUserSummaryResponse(orgId, userId);
                    // The summary response is handled by ApiCallback, not by the caller.
                    call.enqueue(new ApiCallback(context));
                } catch (RequestException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String error) {
                Util.reportMessage(error);
            }
        });
    }


    public void saveSecurityPolicy(Context context, SecurityPolicy securityPolicy) {

        ZohoOneDBHandler.getInstance(context).insertSecurityPolicy(securityPolicy);

    }

    /**
     * Same as fetchMdmProfile with a null orgId.
     */
    public void fetchMdmProfileInfo(Context context, String profileId, int platformId, MDMProfileInfoResponseListener listener) {

        fetchMdmProfile(context, profileId, platformId, null, listener);
    }


    public void updatePendingUser(Context context, String userId, UpdatePendingUserRequest request) {

        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersFetched(HashMap headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface data = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl)
                            .create(ApiInterface.class);

                    String orgId = PreferenceStore.getString(context, "org_id");
                    // An empty query map is sent on purpose; the request body carries all the
                    // changes.
                    Map requestMap = Util.createEmptyMap();

                    Call call = data.updatePendingUser(orgId, userId, requestMap, request);
                    call.enqueue(new ApiCallback(context));
                } catch (RequestException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String error) {
                Util.reportMessage(error);
            }
        });
    }


    public void deactivateSecurityPolicy(Context context, String policyId, DeactivateSecurityPolicyResponseListener listener) {

        Util.fetchAuthHeaders(context, new DeactivatePolicyCallback(AdminRepository.this, context, policyId, listener));
    }


    /**
     * Passing a null listener makes fetchUserGroups hand the response to ApiCallback instead of a
     * caller.
     */
    public void fetchUserGroupsPage(Context context, String page, int filterType) {


        fetchUserGroups(context, null, page, filterType);
    }

    public List getCountries2(Context context) {
        return ZohoOneDBHandler.getInstance(context).getCountries();
    }

    public User getUserByMailId2(Context context, String mailId) {

        return ZohoOneDBHandler.getInstance(context).getUserByMailId(mailId);
    }

    public User getUserByUserId(Context context, String userId) {

        return ZohoOneDBHandler.getInstance(context).getUserWithUserId(userId);
    }

    /**
     * List overload of insertSecurityPolicy, storing every policy in one call.
     */
    public void saveSecurityPolicies(Context context, List allPolicy) {

        ZohoOneDBHandler.getInstance(context).insertSecurityPolicy(allPolicy);
    }


    public void fetchMdmProfile(Context context, String profileId, int platformId, String orgId, MDMProfileInfoResponseListener listener) {

        Util.fetchAuthHeaders(context, new MdmProfileInfoCallback(AdminRepository.this, context, platformId, orgId, profileId, listener));
    }

    public void updatePolicyName2(Context context, String policyId, String policyName) {

        ZohoOneDBHandler.getInstance(context).updatePolicyName(policyId, policyName);

    }


    public void deleteAll2(Context context) {

        ZohoOneDBHandler.getInstance(context).deleteAll();
    }


    /**
     * The listener must be non-null, because both success and network failure call it. A
     * RequestException is reported and leaves the listener uncalled.
     */
    public void fetchInstalledApps(Context context, String userId, int page, ResponseListener responseListener) {

        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersFetched(HashMap headers) {

                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface data = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl)
                            .create(ApiInterface.class);
                    String orgId = PreferenceStore.getString(context, "org_id");
                    Map requestMap = Util.createEmptyMap();
                    // page is sent as a decimal string, with 20 items per page. Page 3 therefore
                    // sends page=3, per_page=20.
                    requestMap.put("page", page + "");
                    requestMap.put("per_page", "20");
                    Call call = data.fetchInstalledApps(orgId, userId, requestMap);

                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, Throwable t) {
                            responseListener.onErrorRecieved();
                        }

                        @Override
                        public void onResponse(Call call, Response response) {

                            responseListener.onResponseRecieved(response);
                        }
                    });
                } catch (RequestException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String error) {
                Util.reportMessage(error);
            }
        });
    }

    public AppDepartment getAppDepartment2(Context context, String departmentId) {

        return ZohoOneDBHandler.getInstance(context).getAppDepartment(departmentId);
    }


    public void fetchPendingUserAppAccounts(Context context, String userId) {

        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersFetched(HashMap headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);


                    ApiInterface data = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl)
                            .create(ApiInterface.class);
                    // Asks for member details plus third-party and custom apps, restricted to one
                    // member through filter_member. This yields
                    // include="members,members.member_info,thirdpartyapps,customapps".
                    List includeList = new ArrayList<>();
                    includeList.add("members");
                    includeList.add("members.member_info");
                    includeList.add("thirdpartyapps");
                    includeList.add("customapps");
                    Map requestMap = Util.createEmptyMap();
                    requestMap.put("include", Util.joinWithComma(includeList));
                    requestMap.put("filter_member", userId);
                    String orgId = PreferenceStore.getString(context, "org_id");
                    Call call = data.getPendingUserAppAccounts(orgId, requestMap);
                    call.enqueue(new ApiCallback(context));
                } catch (RequestException e) {
                    // Failures here are sent as events tagged with the
                    // AppAccountPendingUserResponse class name rather than through reportError.
                    Util.sendEvent(AppAccountPendingUserResponse.class.getSimpleName(), e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                Util.sendEvent(AppAccountPendingUserResponse.class.getSimpleName(), error);
            }
        });


    }

    public List getAllUsers2(Context context) {

        return ZohoOneDBHandler.getInstance(context).getAllUsers();
    }

    public void saveSignInSummary(Context context, SigninSummaryRoot summary) {

        // The old summary is deleted before the new one is inserted, so at most one sign-in
        // summary stays stored. Reversing the two calls would delete the summary just saved.
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        dbHandler.deleteSignINSummary();
        dbHandler.insertSignInSummary(summary);
    }

    /**
     * Looks up a profile by display name and platform through ProfileFetchCallback2.
     */
    public void fetchProfileDetails(Context context, int platformId, String profileDisplayName, ProfileResponseListener listener) {

        Util.fetchAuthHeaders(context, new ProfileFetchCallback2(AdminRepository.this, context, platformId, profileDisplayName, listener));
    }


    public void updateUser(Context context, String userId, UpdateUserRequest requestMap) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersFetched(HashMap headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface data = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl)
                            .create(ApiInterface.class);


                    String orgId = PreferenceStore.getString(context, "org_id");
                    // The query map stays empty; the UpdateUserRequest body carries the update.
                    Map map = Util.createEmptyMap();

                    Call call = data.updateUser(orgId, userId, map, requestMap);

                    call.enqueue(new ApiCallback(context));

                } catch (RequestException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String error) {
                Util.reportMessage(error);
            }
        });

    }

    public void deleteAllGroups2(Context context) {

        ZohoOneDBHandler.getInstance(context).deleteAllGroups();
    }

    /**
     * Org details are requested through LanguageFetchCallback.
     */
    public void fetchOrgDetails(Context context) {

        Util.fetchAuthHeaders(context, new LanguageFetchCallback(AdminRepository.this, context));
    }

    /**
     * Reads sub-departments of a named department from the local database only. It returns an
     * empty list, never null, when the department is missing.
     */
    public List getDepartments(Context context, String departmentName) {

        // The lookup can return null when no department with this name is stored. That
        // NullPointerException, or one raised by Util.getBaseUrl, becomes an immutable empty list
        // instead of a crash.
        Department department = ZohoOneDBHandler.getInstance(context).getDepartment(departmentName);
        try {
            Util.getBaseUrl(context);
            return department.getDepartments();
        } catch (NullPointerException e) {
            return Collections.emptyList();
        }
    }

    /**
     * Sync runs through PersonalizeHeaderCallback once the auth headers are available, and
     * progress reaches syncListener from there.
     */
    public void syncData(Context context, SyncListener syncListener) {

        Util.fetchAuthHeaders(context, new PersonalizeHeaderCallback(AdminRepository.this, context, syncListener));
    }

    public List getVerifiedDomains(Context context) {

        return ZohoOneDBHandler.getInstance(context).getVerifiedDomain();
    }

    public void saveTimeZones(Context context, List timeZones) {

        ZohoOneDBHandler.getInstance(context).insertTimeZone(timeZones);
    }

    /**
     * Same as fetchStagedDeviceList with a null device name.
     */
    public void fetchStagedDevices(Context context, int platFormId, MDmStagedDeviceResponseListener listener) {

        fetchStagedDeviceList(context, platFormId, null, listener);
    }

    public void updateUserStatus2(Context context, String userId, String status) {

        ZohoOneDBHandler.getInstance(context).updateUserStatus(userId, status);
    }

    public void deleteRelations2(Context context) {
        ZohoOneDBHandler.getInstance(context).deleteRelations();
    }


    public void fetchLastEmployee(Context context, String lastEmployeeId) {

        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersFetched(HashMap headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface data = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl)
                            .create(ApiInterface.class);
                    String orgId = PreferenceStore.getString(context, "org_id");
                    Call call = data.getLastEmployee(orgId, lastEmployeeId);
                    call.enqueue(new ApiCallback(context));

                } catch (RequestException e) {

                }
            }

            @Override
            public void onError(String error) {
                Util.reportMessage(error);
            }
        });
    }

    public List getDesignations2(Context context) {

        return ZohoOneDBHandler.getInstance(context).getDesignations();
    }

    public PersonalizeOrg getPersonalizeOrg2(Context context) {

        return ZohoOneDBHandler.getInstance(context).getPersonalizeOrg();
    }

    public List getVerifiedMailHostedDomains(Context context) {

        return ZohoOneDBHandler.getInstance(context).getVerifiedMailHostedDomain();
    }

    public void saveUser(Context context, User user) {
        ZohoOneDBHandler.getInstance(context).insertUser(user);
    }

    public void fetchStagedDeviceList(Context context, int platformId, String deviceName, MDmStagedDeviceResponseListener listener) {

        Util.fetchAuthHeaders(context, new StagedDeviceListCallback(AdminRepository.this, context, platformId, deviceName, listener));
    }

    public void updateLicenseCount2(Context context, int count) {

        ZohoOneDBHandler.getInstance(context).updateLicenseCount(count);
    }

    public void deleteAllUsers2(Context context) {

        ZohoOneDBHandler.getInstance(context).deleteAllUsers();
    }

    /**
     * Same request as fetchLocations, with the response handled only by ApiCallback.
     */
    public void fetchLocationsDefault(Context context) {

        fetchLocations(context, null);
    }

    public List getDesignationsByDepartment(Context context, String group) {


        return ZohoOneDBHandler.getInstance(context).getDesignations(group);
    }

    public PersonalizePermission getPersonalizePermission2(Context context) {

        return ZohoOneDBHandler.getInstance(context).getPersonalizePermission();
    }

    public List getVisibleLauncherApps2(Context context) {

        return ZohoOneDBHandler.getInstance(context).getVisibleLauncherApps();
    }

    public void saveUserAppAccount(Context context, UserAppAccount userAppAccount) {

        ZohoOneDBHandler.getInstance(context).insertUserAppAccount(userAppAccount);
    }

    public void fetchInstalledAppsList(Context context, String appId, String userId, InstalledAppsResponseListener listener) {

        Util.fetchAuthHeaders(context, new InstalledAppsCallback(AdminRepository.this, context, appId, userId, listener));
    }

    public void deleteIpAddress(Context context, String userId, String ipId, DeleteIPAddressListener listener) {
        Util.fetchAuthHeaders(context, new DeleteAllowedIPCallback(AdminRepository.this, context, userId, ipId, listener));
    }

    public void fetchLocations(Context context, ResponseListener responseListener) {

        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersFetched(HashMap headers) {

                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface data = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl)
                            .create(ApiInterface.class);
                    String orgId = PreferenceStore.getString(context, "org_id");
                    Call call = data.getLocations(orgId);

                    // A null listener, as passed by fetchLocationsDefault, sends the result to
                    // ApiCallback. Otherwise the raw response goes to the listener without
                    // checking.
                    if (responseListener == null) {
                        call.enqueue(new ApiCallback(context));
                    } else {
                        call.enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, Throwable t) {
                                responseListener.onErrorRecieved();
                            }

                            @Override
                            public void onResponse(Call call, Response response) {
                                responseListener.onResponseRecieved(response);
                            }
                        });
                    }
                } catch (RequestException e) {

                }
            }

            @Override
            public void onError(String error) {
                Util.reportMessage(error);
            }
        });
    }

    public ActiveDevice getDevice(Context context, String deviceDisplayName) {

        return ZohoOneDBHandler.getInstance(context).getDevices(deviceDisplayName);
    }

    /**
     * Reads the subscription from the locally stored PersonalizeOrg, not from the network.
     */
    public Subscription getSubscription2(Context context) {


        return getPersonalizeOrg2(context).getSubscription();
    }

    public List getUserLocations(Context context) {

        return ZohoOneDBHandler.getInstance(context).getUserLocation();
    }

    public void saveUserDetail(Context context, UserDetailTable userDetailTable) {

        ZohoOneDBHandler.getInstance(context).insertUserDetail(userDetailTable);
    }

    public void fetchUserGroup(Context context, String groupId, UserGroupResponseListener listener) {

        Util.fetchAuthHeaders(context, new UserGroupsCallback(AdminRepository.this, context, groupId, listener));
    }

    public void deleteAppAccount2(Context context, AppAccount appAccount) {

        ZohoOneDBHandler.getInstance(context).deleteAppAccount(appAccount);
    }

    /**
     * The platform-type filter is always sent as "2". The device UDID filter is added only when a
     * UDID has been stored, and without it the request is not narrowed to one device.
     */
    public void fetchMdm(Context context) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersFetched(HashMap headers) throws RequestException {

                String baseUrl = Util.getBaseUrl(context);
                ApiInterface data = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl)
                        .create(ApiInterface.class);
                String orgId = PreferenceStore.getString(context, "org_id");
                Map requestMap = Util.createEmptyMap();
                String deviceUDID = PreferenceStore.getStringWithDefault(context, "deviceUDID", null);
                if (deviceUDID != null) {
                    requestMap.put("filter_device_udid", deviceUDID);
                }
                requestMap.put("filter_platform_type", "2");
                Call call = data.fetchMDM(orgId, requestMap);
                call.enqueue(new ApiCallback(context));
            }

            @Override
            public void onError(String error) {
                Util.reportMessage(error);
            }
        });
    }

    public void getDeviceDetails(Context context, String deviceUniqueId, String token) {


        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersFetched(HashMap headers) throws RequestException {

                String baseUrl = Util.getBaseUrl(context);
                ApiInterface data = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl)
                        .create(ApiInterface.class);
                String orgId = PreferenceStore.getString(context, "org_id");
                // A null or empty token is recorded as an Apptics non-fatal, but the request is
                // still sent with that token.
                if (token == null || token.isEmpty()) {
                    AppticsNonFatals.INSTANCE.recordException(new Throwable("GetDeviceDetails ->ActiveDevice Token is Null"));
                }
                Call call = data.getDeviceDetails(orgId, deviceUniqueId, token);
                call.enqueue(new ApiCallback(context));
            }

            @Override
            public void onError(String error) {

            }


        });


    }

    public PersonalizeUserTable getPersonalizeUser2(Context context) {
        return ZohoOneDBHandler.getInstance(context).getPersonalizeUser();
    }

    public List getUserLocationFiltered(Context context, String location) {

        return ZohoOneDBHandler.getInstance(context).getUserLocation(location);
    }

    public void saveUsers(Context context, List users) {

        ZohoOneDBHandler.getInstance(context).insertUsers(users);
    }

    /**
     * The listener must be non-null, because both network failure and every HTTP response call it.
     * Header-fetch errors are dropped without notifying it.
     */
    public void deleteAppAccountById(Context context, String appAccountId, ResponseListener responseListener) {

        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersFetched(HashMap headers) throws RequestException {

                String baseUrl = Util.getBaseUrl(context);
                ApiInterface data = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl)
                        .create(ApiInterface.class);
                String orgId = PreferenceStore.getString(context, "org_id");

                Call call = data.deleteAppAccount(orgId, appAccountId);
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable t) {

                        responseListener.onErrorRecieved();
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        responseListener.onResponseRecieved(response);
                    }
                });
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    public void fetchOrgDepartments(Context context, String selectedGroup) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersFetched(HashMap headers) {


                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface data = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl)
                            .create(ApiInterface.class);


                    String orgId = PreferenceStore.getString(context, "org_id");
                    Call call = data.getOrgDepartments(orgId, selectedGroup);


                    call.enqueue(new ApiCallback(context));

                } catch (RequestException e) {

                }
            }

            @Override
            public void onError(String error) {
                Util.reportMessage(error);
            }
        });
    }

    public List getDevices2(Context context) {

        return ZohoOneDBHandler.getInstance(context).getDevices();
    }

    public List getProfiles3(Context context) {
        return ZohoOneDBHandler.getInstance(context).getProfiles();
    }

    public List getYetInstalledApps(Context context) {

        return ZohoOneDBHandler.getInstance(context).getYetInstalledAppsFromAppCatalog();
    }

}
