package app.admin;

import android.content.Context;
import android.graphics.Bitmap;
import com.google.gson.JsonObject;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.accounts.zohoutil.coillib.ImageErrorCodes;
import com.zoho.accounts.zohoutil.coillib.ImageLoadingLibrary;
import com.zoho.onelib.admin.ZohoAuthSDK;
import com.zoho.onelib.admin.database.ZohoOneDBHandler;
import com.zoho.onelib.admin.listener.HeaderCallback;
import com.zoho.onelib.admin.listener.ResponseListener;
import com.zoho.onelib.admin.listener.response.AdvanceSettingResponseListener;
import com.zoho.onelib.admin.listener.response.AppAccountResponseListener;
import com.zoho.onelib.admin.listener.response.DeleteDeviceTokenResponseListener;
import com.zoho.onelib.admin.listener.response.NotificationResponseListener;
import com.zoho.onelib.admin.listener.response.ResetPasswordResponseListener;
import com.zoho.onelib.admin.listener.response.SecurityPolicyInfoResponseListener;
import com.zoho.onelib.admin.listener.response.UnAssignMemberResponseListener;
import com.zoho.onelib.admin.listener.response.UpdateSecurityPolicyListener;
import com.zoho.onelib.admin.models.AdminListTable;
import com.zoho.onelib.admin.models.AppAccount;
import com.zoho.onelib.admin.models.Group;
import com.zoho.onelib.admin.models.GroupDetailTable;
import com.zoho.onelib.admin.models.Profile;
import com.zoho.onelib.admin.models.ResetPasswordRequest;
import com.zoho.onelib.admin.models.UpdateSecurityPolicyRequest;
import com.zoho.onelib.admin.models.UserHomeAppAccount;
import com.zoho.onelib.admin.models.request.HideApplicationRequest;
import com.zoho.onelib.admin.models.response.MDMProfile;
import com.zoho.onelib.admin.models.response.UserHomeAppAccountResponse;
import com.zoho.onelib.admin.rest.ApiInterface;
import com.zoho.onelib.admin.utils.CrashReporting;
import com.zoho.onelib.admin.utils.Util;

import errors.RequestException;
import net.ApiCallback;
import net.RetrofitClient;
import app.util3.PreferenceStore;
import app.thumbnail.ThumbnailRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Admin data operations: reads and writes against the local database, and calls to the
// admin REST API through the retrofit client.
public class AdminRepository {

    public void insertUserLocations(Context context, List userLocations) {
        ZohoOneDBHandler.getInstance(context).insertUserLocation(userLocations);
    }

    public void fetchNotificationSettings(Context context, NotificationResponseListener notificationResponseListener) {
        Util.fetchAuthHeaders(context, new NotificationSettingsCallback(this, context, notificationResponseListener));
    }

    public void clearForOrgSwitch(Context context) {
        ZohoOneDBHandler.getInstance(context).deleteForOrgSwitch();
    }

    /**
     * The request is built only after the auth headers arrive, because the retrofit client is
     * created with them. When the header fetch fails, nothing is sent and only the reason is
     * reported. Results go to ApiCallback rather than back to the caller.
     */
    public void fetchOrgDesignations(Context context, String searchKey) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {

            @Override
            public void onHeaders(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    RetrofitClient retrofitClient = RetrofitClient.create(context).initWithHeaders(headers);
                    // org_id is read from preferences when the headers arrive, not when this
                    // method is called. The request targets whichever org is stored at that
                    // moment.
                    Call call = retrofitClient.buildRetrofit(baseUrl).create(ApiInterface.class).getOrgDesignations(PreferenceStore.getString(context, "org_id"), searchKey);
                    ApiCallback<Object> callback = new ApiCallback<>(context);
                    call.enqueue(callback);
                } catch (RequestException ignored) {

                }
            }

            @Override
            public void onError(String reason) {
                Util.reportMessage(reason);

            }
        });
    }

    public List getAllDomains(Context context) {
        return ZohoOneDBHandler.getInstance(context).getAllDomains();
    }

    public List getProfiles(Context context, String profileType, String searchTerm) {
        return ZohoOneDBHandler.getInstance(context).getProfiles(profileType, searchTerm);
    }

    public boolean hasVerifiedDomain(Context context) {
        return ZohoOneDBHandler.getInstance(context).hasVerifiedDomain();
    }

    /**
     * True only when the database returns a row for domainName.
     */
    public boolean hasDomain(Context context, String domainName) {
        return ZohoOneDBHandler.getInstance(context).getDomain(domainName) != null;
    }

    public void fetchSecurityPolicyInfo(Context context, String userId, SecurityPolicyInfoResponseListener securityPolicyInfoResponseListener) {
        Util.fetchAuthHeaders(context, new SecurityPolicyInfoCallback(this, context, userId, securityPolicyInfoResponseListener));
    }

    public void clearForAppRefresh(Context context) {
        ZohoOneDBHandler.getInstance(context).deleteForAppRefresh();
    }

    public void fetchOrgLocations(Context context, String searchKey) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {

            @Override
            public void onHeaders(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    RetrofitClient retrofitClient = RetrofitClient.create(context).initWithHeaders(headers);
                    // As with designations, org_id is read at send time and the response is
                    // handled by ApiCallback.
                    Call call = retrofitClient.buildRetrofit(baseUrl).create(ApiInterface.class).getOrgLocations(PreferenceStore.getString(context, "org_id"), searchKey);
                    ApiCallback<Object> callback = new ApiCallback<>(context);
                    call.enqueue(callback);
                } catch (RequestException ignored) {

                }
            }

            @Override
            public void onError(String reason) {
                Util.reportMessage(reason);
            }
        });
    }

    public List getEnrollmentPendingDevices(Context context) {
        return ZohoOneDBHandler.getInstance(context).getEnrollmentPendingDevices();
    }

    public MDMProfile getMdmProfileById(Context context, String profileId) {
        return ZohoOneDBHandler.getInstance(context).getProfileForProfileId(profileId);
    }

    public void hideApplication(Context context, String userId, HideApplicationRequest hideApplicationRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeaders(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    RetrofitClient retrofitClient = RetrofitClient.create(context).initWithHeaders(headers);
                    // The hide request is sent for userId within the current org. A setup failure
                    // is reported through reportError, and a header-fetch failure through
                    // reportMessage.
                    Call call = retrofitClient.buildRetrofit(baseUrl).create(ApiInterface.class).hideApplication(PreferenceStore.getString(context, "org_id"), userId, hideApplicationRequest);
                    ApiCallback<Object> callback = new ApiCallback<>(context);
                    call.enqueue(callback);
                } catch (RequestException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.reportMessage(message);
            }
        });
    }

    public boolean hasAppAccount(Context context, String appAccountId) {
        return getProfile(context, appAccountId) != null;
    }

    public void fetchAppAccount(Context context, String appAccountId, AppAccountResponseListener appAccountResponseListener) {
        Util.fetchAuthHeaders(context, new AppAccountCallback(this, context, appAccountId, appAccountResponseListener));

    }

    public void deleteDeviceToken(Context context, String userId, String deviceTokenId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeaders(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    RetrofitClient retrofitClient = RetrofitClient.create(context).initWithHeaders(headers);
                    Call call = retrofitClient.buildRetrofit(baseUrl).create(ApiInterface.class)
                            .deleteDeviceToken(PreferenceStore.getString(context, "org_id"), userId, deviceTokenId);

                    call.enqueue((Callback) new ApiCallback<Object>(context));
                } catch (RequestException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.reportMessage(message);
            }
        });
    }

    public void fetchPolicy(Context context, String policyId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeaders(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    RetrofitClient retrofitClient = RetrofitClient.create(context).initWithHeaders(headers);
                    Call mdmProfileCall = retrofitClient.buildRetrofit(baseUrl).create(ApiInterface.class)
                            .getPolicy(PreferenceStore.getString(context, "org_id"), policyId);
                    ApiCallback<Object> callback = new ApiCallback<>(context);
                    mdmProfileCall.enqueue(callback);
                } catch (RequestException e) {

                }
            }

            @Override
            public void onError(String message) {
                Util.reportMessage(message);
            }
        });
    }

    public List getExternalUsers(Context context) {
        return ZohoOneDBHandler.getInstance(context).getUsersByType("external");
    }

    public Profile getProfile(Context context, String id) {
        return ZohoOneDBHandler.getInstance(context).getProfile(id);
    }

    public void includeUserInSecurityPolicy(Context context, String policyId, String assignUserId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeaders(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    RetrofitClient retrofitClient = RetrofitClient.create(context).initWithHeaders(headers);
                    Call call = retrofitClient.buildRetrofit(baseUrl).create(ApiInterface.class)
                            .includeUserToSecurityPolicy(PreferenceStore.getString(context, "org_id"), policyId, assignUserId);

                    call.enqueue((Callback) new ApiCallback<Object>(context));
                } catch (RequestException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.reportMessage(message);
            }
        });
    }

    public boolean hasProfile(Context context, String profileId) {
        return getRole(context, profileId) != null;
    }

    public void requestPasswordReset(Context context, String userId, ResetPasswordResponseListener listener) {
        Util.fetchAuthHeaders(context, new ResetMfaCallback(this, context, userId, listener));
    }

    public void removeDeviceToken(Context context, String userId, String deviceTokenId, DeleteDeviceTokenResponseListener deleteDeviceTokenResponseListener) {
        Util.fetchAuthHeaders(context, new DeleteDeviceTokenCallback(this, context, userId, deviceTokenId, deleteDeviceTokenResponseListener));
    }

    /**
     * filterType sets both the include list and the filter flag. For example, -1 asks for emails,
     * departments, smart_groups, members, allmembers.count and mailsettings with no filter. 1
     * drops smart_groups and adds filter_department=true. 2 drops departments and smart_groups and
     * adds filter_smart_group=true. 0 drops both and sends no filter.
     */
    public void fetchGroups(Context context, String search, int filterType) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeaders(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    Map<String, String> queryParams = Util.createEmptyMap();
                    List<String> extension = new ArrayList<>();
                    extension.add("emails");
                    // Departments are requested for every filterType except 0 and 2, including
                    // values other than -1, 1 and 2.
                    if (filterType != 0 && filterType != 2) {
                        extension.add("departments");
                    }
                    // Smart groups are included only for the unfiltered listing.
                    if (filterType == -1) {
                        extension.add("smart_groups");
                    }
                    extension.add("members");
                    extension.add("allmembers.count");
                    extension.add("mailsettings");

                    // Only 1 and 2 add a filter parameter. -1, 0 and any other value send none.
                    if (filterType != -1) {
                        if (1 == filterType) {
                            queryParams.put("filter_department", "true");
                        } else if (2 == filterType) {
                            queryParams.put("filter_smart_group", "true");
                        }
                    }
                    queryParams.put("include", Util.joinWithComma(extension));
                    queryParams.put("q", search);
                    queryParams.put("sort", "group_name");

                    // Only the first page of up to 100 groups is requested, sorted by group_name.
                    // Later pages are not fetched by this method.
                    queryParams.put("page", "1");
                    queryParams.put("per_page", "100");

                    RetrofitClient retrofitClient = RetrofitClient.create(context).initWithHeaders(headers);
                    Call allGroups = retrofitClient.buildRetrofit(baseUrl).create(ApiInterface.class)
                            .getUserGroups(PreferenceStore.getString(context, "org_id"), queryParams);
                    ApiCallback<Object> groupsCallback = new ApiCallback<>(context);
                    allGroups.enqueue(groupsCallback);
                } catch (RequestException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    public Group getGroup(Context context, String groupId) {
        return ZohoOneDBHandler.getInstance(context).getGroup(groupId);
    }

    public List getRecentDevices(Context context) {
        return ZohoOneDBHandler.getInstance(context).getRecentDevice();
    }

    public void loadAllOrgs(Context context) {
        ZohoOneDBHandler.getInstance(context).getAllOrgs();
    }

    /**
     * The redirect URL is always requested with type=digest_generation. A RequestException during
     * setup is only logged here, not reported.
     */
    public void fetchRedirectUrl(Context context, String appId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeaders(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    RetrofitClient retrofitClient = RetrofitClient.create(context).initWithHeaders(headers);
                    ApiInterface apiInterface = retrofitClient.buildRetrofit(baseUrl).create(ApiInterface.class);
                    String orgId = PreferenceStore.getString(context, "org_id");
                    Map<String, String> queryParams = Util.createEmptyMap();
                    queryParams.put("type", "digest_generation");
                    Call call = apiInterface.getRedirectUrlForThirdPartyApp(orgId, appId, queryParams);

                    ApiCallback<Object> callback = new ApiCallback<>(context);
                    call.enqueue(callback);
                } catch (RequestException e) {
                    Util.logException(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.reportMessage(message);
            }
        });
    }

    public void resetPasswordWithRequest(Context context, String userId, ResetPasswordRequest request, ResetPasswordResponseListener listener) {
        Util.fetchAuthHeaders(context, new ResetPasswordCallback(this, context, userId, request, listener));
    }

    public void deleteEmail(Context context, String userId, String emailId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeaders(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    RetrofitClient retrofitClient = RetrofitClient.create(context).initWithHeaders(headers);
                    Call call = retrofitClient.buildRetrofit(baseUrl).create(ApiInterface.class)
                            .deleteEmail(PreferenceStore.getString(context, "org_id"), userId, emailId);

                    call.enqueue((Callback) new ApiCallback<Object>(context));
                } catch (RequestException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.reportMessage(message);
            }
        });
    }

    public void fetchAdvanceSettings(Context context, String userId, AdvanceSettingResponseListener advanceSettingResponseListener) {
        Util.fetchAuthHeaders(context, new AdvanceSettingFetchCallback(this, context, userId, advanceSettingResponseListener));
    }

    public GroupDetailTable getGroupDetail(Context context, String groupId) {
        return ZohoOneDBHandler.getInstance(context).getGroupDetail(groupId);
    }

    public List getRecentProfiles(Context context) {
        return ZohoOneDBHandler.getInstance(context).getRecentProfile();
    }

    public void insertAddOns(Context context, List addOns) {
        ZohoOneDBHandler.getInstance(context).insertAddOn(addOns);
    }

    public void fetchPhoto(Context context, String id, ImageLoadingLibrary.PhotoFetchCallback callback) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeaders(HashMap<String, String> headers) {
                // Only the Authorization header goes to the image loader, and its value is
                // trimmed. Any other headers returned by the header fetch are dropped for photo
                // requests.
                HashMap<String, String> imageHoulderHeaders = new HashMap<>();
                String oauth = headers.get("Authorization");
                // If the fetched headers have no Authorization entry, this throws
                // NullPointerException. The photo callback is then never invoked from here,
                // neither for completion nor for failure.
                Objects.requireNonNull(oauth);
                imageHoulderHeaders.put("Authorization", oauth.trim());

                ImageLoadingLibrary imageLoadingLibrary = new ImageLoadingLibrary();
                // getZuid is called on the result without a null check, so a signed-in current
                // user is required before a photo can be fetched.
                UserData currentUser = ZohoAuthSDK.getInstance().getCurrentUser(context);
                ThumbnailRequest thumbnailRequest = new ThumbnailRequest(id, currentUser.getZuid());
                // Both outcomes of the loader are passed straight through to the caller's
                // callback. Bitmap, disk-cache flag and error code are unchanged.
                imageLoadingLibrary.loadPhotoWithHeaders(context, thumbnailRequest, imageHoulderHeaders,
                        new ImageLoadingLibrary.PhotoFetchCallback() {
                            @Override
                            public void photoFetchComplete(Bitmap bitmap, boolean fetchedFromDiskCache) {
                                callback.photoFetchComplete(bitmap, fetchedFromDiskCache);
                            }

                            @Override
                            public void photoFetchFailed(ImageErrorCodes imageErrorCodes) {
                                callback.photoFetchFailed(imageErrorCodes);
                            }
                        });
            }

            @Override
            public void onError(String s) {
                Util.reportMessage(s);
            }
        });

    }

    public void unassignMember(Context context, String userId, String groupId, UnAssignMemberResponseListener responseListener) {
        Util.fetchAuthHeaders(context, new UnassignMemberCallback(this, context, userId, groupId, responseListener));
    }

    public void deleteInvite(Context context, String type) {
        ZohoOneDBHandler.getInstance(context).deleteInvite(type);
    }

    /**
     * The callback keeps this context until the headers arrive and the fetch runs, so the context
     * has to stay valid for that whole time.
     */
    public void syncData(Context applicationContext) {
        Util.fetchAuthHeaders(applicationContext, new TimezoneFetchCallback(this, applicationContext));
    }

    /**
     * The local group query depends on filterType. -1 returns every group. 0 returns
     * getGroupsWithFilter with isDepartment false, and 2 returns it with isDepartment true, both
     * passing 0 as skipIdForSearch. Any other value goes to getGroups(filterType).
     */
    public List getGroupsByType(Context context, int filterType) {
        if (filterType == -1) {
            return getAllGroups(context);
        } else if (filterType == 0) {
            return getGroupsWithFilter(context, 0, false);
        } else if (filterType == 2) {
            return getGroupsWithFilter(context, 0, true);
        } else {
            return ZohoOneDBHandler.getInstance(context).getGroups(filterType);
        }
    }

    public List getRecentlySearchedAdmins(Context context) {
        return ZohoOneDBHandler.getInstance(context).getRecentlySearchedAdmins();
    }

    public void insertAdminList(Context context, AdminListTable search) {
        ZohoOneDBHandler.getInstance(context).insertAdminList(search);
    }

    /**
     * The request body is {"role":{"user_role":1}}. isForce is sent unchanged as the is_force
     * query parameter.
     */
    public void makeAdmin(Context context, String userId, String isForce) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeaders(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    JsonObject role = new JsonObject();
                    // The role object is nested under "role" in the request body.
                    role.addProperty("user_role", 1);
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.add("role", role);
                    RetrofitClient retrofitClient = RetrofitClient.create(context).initWithHeaders(headers);
                    ApiInterface apiInterface = retrofitClient.buildRetrofit(baseUrl).create(ApiInterface.class);
                    String orgId = PreferenceStore.getString(context, "org_id");
                    Map<String, String> queryParams = Util.createEmptyMap();
                    queryParams.put("is_force", isForce);
                    Call call = apiInterface.makeAdmin(orgId, userId, queryParams, jsonObject);

                    call.enqueue((Callback) new ApiCallback<Object>(context));
                } catch (RequestException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.reportMessage(message);
            }
        });

    }

    public void updateSecurityPolicy(Context context, String policyId, UpdateSecurityPolicyRequest updateSecurityPolicyRequest, UpdateSecurityPolicyListener updateSecurityPolicyListener) {
        Util.fetchAuthHeaders(context, new UpdateSecurityPolicyCallback(this, context, policyId, updateSecurityPolicyRequest, updateSecurityPolicyListener));
    }

    /**
     * The group is always deleted with force=true. When action is 1 and replaceId is not blank,
     * the request also carries update_and_delete=true and replace_field_id. Every other case sends
     * update_and_delete=false.
     */
    public void deleteGroupWithReplacement(Context context, String groupId, int action, String replaceId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeaders(HashMap<String, String> headers) throws RequestException {
                String baseUrl = Util.getBaseUrl(context);

                RetrofitClient retrofitClient = RetrofitClient.create(context).initWithHeaders(headers);
                ApiInterface apiInterface = retrofitClient.buildRetrofit(baseUrl).create(ApiInterface.class);
                String orgId = PreferenceStore.getString(context, "org_id");
                Map<String, String> queryParams = Util.createEmptyMap();
                queryParams.put("force", "true");
                // action 1 hands the group's data over to the replacement before deleting
                if (action == 1 && replaceId != null && !replaceId.trim().equals("")) {
                    queryParams.put("update_and_delete", "true");
                    queryParams.put("replace_field_id", replaceId);
                } else {
                    // This branch is reached for any action other than 1. It is also reached for
                    // action 1 when replaceId is null, empty or only whitespace, since the value
                    // is trimmed first. For example, action 1 with replaceId "  " deletes without
                    // a replacement.
                    queryParams.put("update_and_delete", "false");
                }
                Call call = apiInterface.deleteGroup(orgId, groupId, queryParams);

                Callback<Object> callback = new ApiCallback<>(context);
                call.enqueue(callback);
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    /**
     * forSession is a Boolean and is unboxed in the if below. A null value throws
     * NullPointerException there, and the catch for RequestException does not handle it.
     */
    public void fetchUserDetail(Context context, String zuid, Boolean forSession) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeaders(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    RetrofitClient retrofitClient = RetrofitClient.create(context).initWithHeaders(headers);

                    Map<String, String> queryParams = Util.createEmptyMap();
                    List<String> includeList = new ArrayList<>();

                    includeList.add("emails");
                    includeList.add("address");
                    includeList.add("user.extendedinfo");
                    includeList.add("user.departmentinfo");
                    includeList.add("custom_fields");
                    includeList.add("user.location");
                    includeList.add("light_user_addons");
                    includeList.add("accountproperties");

                    // Session loads add mailsettings, which makes nine include entries instead of
                    // eight. All of them are joined into the single include parameter.
                    if (forSession) {
                        includeList.add("mailsettings");
                    }
                    queryParams.put("include", Util.joinWithComma(includeList));
                    Call userDetailCall = retrofitClient.buildRetrofit(baseUrl)
                            .create(ApiInterface.class).fetchUserDetail(PreferenceStore.getString(context, "org_id"), zuid, queryParams);

                    ApiCallback<Object> callback = new ApiCallback<>(context);
                    userDetailCall.enqueue(callback);
                } catch (RequestException e) {
                    Util.logException(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.reportMessage(message);
            }
        });
    }

    public List getGroupsWithFilter(Context context, int skipIdForSearch, boolean isDepartment) {
        return ZohoOneDBHandler.getInstance(context).getGroups(skipIdForSearch, isDepartment);
    }

    public List getRecentlySearchedApps(Context context) {
        return ZohoOneDBHandler.getInstance(context).getRecentlySearchedApps();
    }

    public void insertAppAccount(Context context, AppAccount appAccount) {
        ZohoOneDBHandler.getInstance(context).insertAppAccount(appAccount);
    }

    public void makeEmailPrimary(Context context, String userId, String emailId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeaders(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    RetrofitClient retrofitClient = RetrofitClient.create(context).initWithHeaders(headers);
                    ApiInterface apiInterface = retrofitClient.buildRetrofit(baseUrl).create(ApiInterface.class);
                    Util.createEmptyMap();
                    Call call = apiInterface.makeEmailPrimary(PreferenceStore.getString(context, "org_id"), userId, emailId);

                    call.enqueue((Callback) new ApiCallback<Object>(context));
                } catch (RequestException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.reportMessage(message);
            }
        });
    }

    /**
     * A null or empty token returns every device. A token of only whitespace is not empty, so it
     * still runs a search.
     */
    public List searchDevices(Context context, String token) {
        ZohoOneDBHandler zohoOneDBHandler = ZohoOneDBHandler.getInstance(context);
        if (token != null && !token.isEmpty()) {
            return zohoOneDBHandler.searchActiveDevice(token);
        } else {
            return zohoOneDBHandler.getDevices();
        }
    }

    public void deleteGroup(Context context, String groupId) {
        ZohoOneDBHandler.getInstance(context).deleteGroup(groupId);
    }

    /**
     * Lists the groups whose members include userId. The request includes smart groups and returns
     * only the group_name, members and created_time fields, sorted by name.
     */
    public void fetchUserGroups(Context context, String userId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeaders(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    RetrofitClient retrofitClient = RetrofitClient.create(context).initWithHeaders(headers);

                    List<String> extension = new ArrayList<>();
                    extension.add("group_name");
                    extension.add("members");
                    extension.add("created_time");

                    Map<String, String> queryParams = new HashMap<>();

                    queryParams.put("include", "smart_groups");
                    queryParams.put("filter_member", userId);
                    queryParams.put("sort", "group_name");
                    queryParams.put("fields", Util.joinWithComma(extension));
                    queryParams.put("page", "1");
                    // Only the first page of up to 100 groups is requested for the member.
                    queryParams.put("per_page", "100");

                    Call userGroups = retrofitClient.buildRetrofit(baseUrl).create(ApiInterface.class)
                            .userGroup(PreferenceStore.getString(context, "org_id"), queryParams);
                    ApiCallback<Object> networkListener = new ApiCallback<>(context);
                    userGroups.enqueue(networkListener);
                } catch (RequestException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.reportMessage(message);
            }
        });
    }

    /**
     * Any exception from the database read is sent to crash reporting and null is returned.
     * Callers must handle null as well as a list.
     */
    public List getHiddenApps(Context context) {
        ZohoOneDBHandler zohoOneDBHandler = ZohoOneDBHandler.getInstance(context);
        try {
            return zohoOneDBHandler.getHiddenApps();

        } catch (Exception e) {
            CrashReporting.Companion.report(e);
        }
        return null;
    }

    public List getRecentlySearchedGroups(Context context) {
        return ZohoOneDBHandler.getInstance(context).getRecentlySearchedGroups();
    }

    public void insertUserHomeAppAccount(Context context, UserHomeAppAccount userHomeAppAccount) {
        ZohoOneDBHandler.getInstance(context).insertAppAccount(userHomeAppAccount);
    }

    public void makeGroupEmailPrimary(Context context, String groupId, String emailId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeaders(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    RetrofitClient retrofitClient = RetrofitClient.create(context).initWithHeaders(headers);
                    ApiInterface apiInterface = retrofitClient.buildRetrofit(baseUrl).create(ApiInterface.class);
                    Util.createEmptyMap();
                    // As with user emails, only the org, group and email ids reach the request.
                    Call call = apiInterface.makeGroupEmailPrimary(PreferenceStore.getString(context, "org_id"), groupId, emailId);

                    call.enqueue((Callback) new ApiCallback<Object>(context));
                } catch (RequestException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.reportMessage(message);
            }
        });
    }

    /**
     * A null or empty token returns all enrollment-pending devices. Otherwise the token is used as
     * a search term, whitespace included.
     */
    public List searchEnrollmentPending(Context context, String token) {
        ZohoOneDBHandler zohoOneDBHandler = ZohoOneDBHandler.getInstance(context);

        if (token != null && !token.isEmpty()) {
            return zohoOneDBHandler.searchEnrollmentPending(token);
        } else {
            return zohoOneDBHandler.getEnrollmentPendingDevices();

        }
    }

    public void deleteGroupEmail(Context context, String groupId, String emailId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeaders(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    RetrofitClient retrofitClient = RetrofitClient.create(context).initWithHeaders(headers);
                    Call call = retrofitClient.buildRetrofit(baseUrl).create(ApiInterface.class)
                            .deleteGroupEmail(PreferenceStore.getString(context, "org_id"), groupId, emailId);

                    call.enqueue((Callback) new ApiCallback<Object>(context));
                } catch (RequestException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.reportMessage(message);
            }
        });

    }

    /**
     * Downloads app accounts filtered to the user home, with third-party apps and user permissions
     * included, and stores each usable one locally before notifying the listener.
     */
    public void fetchUserHomeAppAccounts(Context context, ResponseListener responseListener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeaders(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    RetrofitClient retrofitClient = RetrofitClient.create(context).initWithHeaders(headers);

                    List<String> include = new ArrayList<>();
                    include.add("thirdpartyapps");
                    include.add("user_permissions");

                    Map<String, String> queryParams = Util.createEmptyMap();
                    queryParams.put("include", Util.joinWithComma(include));
                    queryParams.put("filter_userhome", "true");


                    retrofitClient.buildRetrofit(baseUrl).create(ApiInterface.class).getUserHomeAppAccount(
                                    PreferenceStore.getString(context, "org_id"), queryParams)
                            .enqueue(new Callback<UserHomeAppAccountResponse>() {
                                @Override
                                public void onResponse(Call<UserHomeAppAccountResponse> call, Response<UserHomeAppAccountResponse> response) {
                                    UserHomeAppAccountResponse homeAppAccountResponse = response.body();
                                    // If isValidResponse rejects the body, nothing is stored and
                                    // the listener is not called.
                                    if (Util.isValidResponse(context, "get", homeAppAccountResponse)) {
                                        if (homeAppAccountResponse.getAppAccounts() != null) {
                                            for (UserHomeAppAccount userHomeAppAccount : homeAppAccountResponse.getAppAccounts()) {
                                                // Entries without an app id are not stored. They are
                                                // skipped, and the rest of the list is still
                                                // processed.
                                                if (userHomeAppAccount.getAppId() != null) {
                                                    AdminRepository.getInstance().insertUserHomeAppAccount(context, userHomeAppAccount);
                                                }
                                            }

                                            // The listener is called only after every insert has
                                            // run, so it can read the stored rows. It is not
                                            // called when getAppAccounts returns null. A null
                                            // listener is allowed.
                                            if (responseListener != null) {
                                                responseListener.onResponseRecieved(response);
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<UserHomeAppAccountResponse> call, Throwable t) {

                                }
                            });
                } catch (RequestException e) {
                    // Setup failures and header-fetch errors reach the listener through
                    // onErrorRecieved, again only when a listener was given.
                    if (responseListener != null) {
                        responseListener.onErrorRecieved();
                    }
                }
            }

            @Override
            public void onError(String message) {
                if (responseListener != null) {
                    responseListener.onErrorRecieved();
                }
            }
        });
    }

}
