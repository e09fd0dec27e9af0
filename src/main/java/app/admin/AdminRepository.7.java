package app.admin;

import android.content.Context;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zoho.apptics.crash.AppticsNonFatals;
import com.zoho.onelib.admin.database.ZohoOneDBHandler;
import com.zoho.onelib.admin.listener.HeaderCallback;
import com.zoho.onelib.admin.listener.ResponseListener;
import com.zoho.onelib.admin.listener.response.ActiveDeviceResponseListener;
import com.zoho.onelib.admin.listener.response.AssociateResponseListener;
import com.zoho.onelib.admin.listener.response.DeactivateUserResponseListener;
import com.zoho.onelib.admin.listener.response.DeleteNotificationResponseListener;
import com.zoho.onelib.admin.listener.response.DisAssociateResponseListener;
import com.zoho.onelib.admin.listener.response.EditAppResponseListener;
import com.zoho.onelib.admin.models.AppAccount;
import com.zoho.onelib.admin.models.AppAccountResponse;
import com.zoho.onelib.admin.models.AssignModeratorRequest;
import com.zoho.onelib.admin.models.CommonResponse;
import com.zoho.onelib.admin.models.Department;
import com.zoho.onelib.admin.models.DepartmentHeadInfo;
import com.zoho.onelib.admin.models.MyApps;
import com.zoho.onelib.admin.models.NotificationRequest;
import com.zoho.onelib.admin.models.OrgsDetail;
import com.zoho.onelib.admin.models.PersonalizeOrg;
import com.zoho.onelib.admin.models.Profile;
import com.zoho.onelib.admin.models.Role;
import com.zoho.onelib.admin.models.SecurityPolicy;
import com.zoho.onelib.admin.models.User;
import com.zoho.onelib.admin.models.UserAppAccount;
import com.zoho.onelib.admin.models.request.EditApplicationRequest;
import com.zoho.onelib.admin.models.request.OwnerRequest;
import com.zoho.onelib.admin.models.response.AssociateAppRequest;
import com.zoho.onelib.admin.models.response.AssociateProfileRequest;
import com.zoho.onelib.admin.models.response.MDMProfile;
import com.zoho.onelib.admin.models.response.UpdateGroupRequest;
import com.zoho.onelib.admin.rest.ApiInterface;
import com.zoho.onelib.admin.utils.CrashReporting;
import com.zoho.onelib.admin.utils.Util;

import exceptions.RequestException;
import net.ApiCallback;
import net.RetrofitClient;
import app.util3.PreferenceStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Remote operations send nothing until fetchAuthHeaders hands headers to the callback. Each
 * request is then built against Util.getBaseUrl and the org id stored under "org_id", and the
 * public method returns before the request is sent. Local reads and writes go through the database
 * handler from getInstance(context).
 */
public class AdminRepository {

  public void editApp(Context context, String appId, EditApplicationRequest editApplicationRequest, EditAppResponseListener responseListener) {
    Util.fetchAuthHeaders(context, new EditAppCallback(this, context, appId, editApplicationRequest, responseListener));
  }

  public void associateApp(Context context, String accountId, AssociateAppRequest associateAppRequest, AssociateResponseListener associateAppResponseListener) {
    Util.fetchAuthHeaders(context, new AssociateAppCallback(this, context, accountId, associateAppRequest, associateAppResponseListener));
  }

  public void associateProfile(Context context, String accountId, AssociateProfileRequest associateProfileRequest, AssociateResponseListener associateResponseListener) {
    Util.fetchAuthHeaders(context, new AssociateProfileCallback(this, context, accountId, associateProfileRequest, associateResponseListener));
  }

  public void disassociateApp(Context context, String accountId, String groupId, DisAssociateResponseListener disAssociateResponseListener) {
    Util.fetchAuthHeaders(context, new DisassociateAppCallback(this, context, accountId, groupId, disAssociateResponseListener));
  }

  public void disassociateProfile(Context context, String accountId, String profileId, DisAssociateResponseListener disAssociateResponseListener) {
    Util.fetchAuthHeaders(context, new DisassociateProfileCallback(this, context, accountId, profileId, disAssociateResponseListener));
  }

  public void disassociateAccountMember(Context context, String accountId, String memberId, DisAssociateResponseListener disAssociateResponseListener) {
    // The member id is passed before the account id
    Util.fetchAuthHeaders(context, new DisassociateAccountMemberCallback(this, context, memberId, accountId, disAssociateResponseListener));
  }

  /**
   * Same as activateDeviceForUser with a null user id.
   */
  public void activateDevice(Context context, int platformCode, ActiveDeviceResponseListener activeDeviceResponseListener) {
    activateDeviceForUser(context, platformCode, null, activeDeviceResponseListener);
  }

  public void assignDeviceToUser(Context context, String deviceModelId, final String memberId) {
    Util.fetchAuthHeaders(context, new HeaderCallback() {
      @Override
      public void onHeadersReceived(HashMap headers) throws RequestException {
        String hostUrl= Util.getBaseUrl(context);
        Util.createEmptyMap();
        // The body has the form {"devices":{"user_id":memberId}}. It is built with org.json and
        // then parsed into a Gson JsonObject, the type assignDevice accepts. If memberId is null,
        // JSONObject.put removes the key, and the body becomes {"devices":{}}.
        JSONObject jsonObject = new JSONObject();
        try {
          JSONObject userIdObject = new JSONObject();
          userIdObject.put("user_id", memberId);
          jsonObject.put("devices", userIdObject);
          JsonParser parser = new JsonParser();
          JsonObject gsonObject = (JsonObject) parser.parse(jsonObject.toString());
          RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(hostUrl).create(ApiInterface.class).assignDevice(PreferenceStore.getString(context,"org_id"), deviceModelId, gsonObject).enqueue(new ApiCallback(context));
        } catch (JSONException e) {
          Util.reportMessage(e.getMessage());
        }
      }

      @Override
      public void onFailure(String errMsg) {
        Util.reportMessage(errMsg);
      }
    });
  }

  public void assignAppToUsers(Context context, List members, String appAccountId, String isForce) {
    Util.fetchAuthHeaders(context, new HeaderCallback() {
      @Override
      public void onHeadersReceived(HashMap headers) {
        try {
          String hostUrl = Util.getBaseUrl(context);
          JsonObject membersJson = Util.toJsonObject(members, false, false);
          // If the members cannot be turned into JSON and the result is null, no request is sent
          // and nothing is reported.
          if (membersJson != null) {
            ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(hostUrl).create(ApiInterface.class);
            String orgId = PreferenceStore.getString(context, "org_id");
            Map<String, String> identifiers = Util.createEmptyMap();
            // is_force is sent exactly as the caller's string. The same query key is used by
            // changeAppOwner.
            identifiers.put("is_force", isForce);
            apiInterface.assignAppToMultipleUsers(orgId, appAccountId, identifiers, membersJson).enqueue(new ApiCallback(context));
          }
        } catch (RequestException e) {
          Util.reportError(e);
        }
      }

      @Override
      public void onFailure(String errMsg) {
        Util.reportMessage(errMsg);
      }
    });
  }

  public void excludeUserFromSecurityPolicy(Context context, String policyId, String userId) {
    Util.fetchAuthHeaders(context, new HeaderCallback() {
      @Override
      public void onHeadersReceived(HashMap headers) {
        try {
          String hostUrl = Util.getBaseUrl(context);
          RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(hostUrl).create(ApiInterface.class).excludeUserFromSecurityPolicy(PreferenceStore.getString(context, "org_id"), policyId, userId).enqueue(new ApiCallback(context));
        } catch (RequestException e) {
          Util.reportError(e);
        }
      }

      @Override
      public void onFailure(String errMsg) {
        Util.reportMessage(errMsg);
      }
    });
  }

  /**
   * Passing a null userId is how activateDevice requests activation without a specific user.
   */
  public void activateDeviceForUser(Context context, int platformCode, String userId, ActiveDeviceResponseListener activeDeviceResponseListener) {
    Util.fetchAuthHeaders(context, new ActiveDevicesCallback(this, context, platformCode, userId, activeDeviceResponseListener));
  }

  public void activateDeviceForAccount(Context context, int platformCode, String accountId, ActiveDeviceResponseListener activeDeviceResponseListener) {
    Util.fetchAuthHeaders(context, new AccountActiveDevicesCallback(this, context, platformCode, accountId, activeDeviceResponseListener));
  }

  public void deleteNotification(Context context, String orgId, String deviceId, boolean isActive, DeleteNotificationResponseListener responseListener) {
    // The callback takes isActive first and orgId last, the reverse of this method's parameter
    // order.
    Util.fetchAuthHeaders(context, new DeleteNotificationCallback(this, context, isActive, deviceId, orgId, responseListener));
  }

  public void updateDeviceDetails(Context context, String deviceId, final String deviceToken, NotificationRequest notificationRequest) {
    Util.fetchAuthHeaders(context, new HeaderCallback() {
      @Override
      public void onHeadersReceived(HashMap headers) {
        try {
          String hostUrl = Util.getBaseUrl(context);
          ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(hostUrl).create(ApiInterface.class);
          // A null or empty token is recorded as a non-fatal, but the request below is still sent
          // with that token.
          if (deviceToken == null || deviceToken.isEmpty())
            AppticsNonFatals.INSTANCE.recordException(new Throwable("Enable ->Device Token is Null"));
          apiInterface.updateDeviceDetails(PreferenceStore.getString(context,"org_id"), deviceId, deviceToken, notificationRequest).enqueue(new ApiCallback(context));
        } catch (RequestException e) {
          Util.reportError(e);
        }
      }

      @Override
      public void onFailure(String errMsg) {
        Util.reportMessage(errMsg);
      }
    });
  }

  public void updateGroup(Context context, UpdateGroupRequest updateGroupRequest, final String s) {
    Util.fetchAuthHeaders(context, new HeaderCallback() {
      @Override
      public void onHeadersReceived(HashMap headers) {
        try {
          String hostUrl = Util.getBaseUrl(context);
          RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(hostUrl).create(ApiInterface.class).updateGroup(PreferenceStore.getString(context,"org_id"), s, updateGroupRequest).enqueue(new ApiCallback(context));
        } catch (RequestException e) {
          Util.reportError(e);
        }
      }

      @Override
      public void onFailure(String errMsg) {
        Util.reportMessage(errMsg);
      }
    });
  }

  public void changeAppOwner(Context context, final String appId, final OwnerRequest ownerRequest, final String isForce) {
    Util.fetchAuthHeaders(context, new HeaderCallback() {
      @Override
      public void onHeadersReceived(HashMap headers) {
        try {
          String hostUrl = Util.getBaseUrl(context);
          ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(hostUrl).create(ApiInterface.class);
          String orgId = PreferenceStore.getString(context, "org_id");
          Map<String, String> identifiers = Util.createEmptyMap();
          identifiers.put("is_force", isForce);
          apiInterface.changeOwner(orgId, appId, identifiers, ownerRequest).enqueue(new ApiCallback(context));
        } catch (RequestException e) {
          Util.reportError(e);
        }
      }

      @Override
      public void onFailure(String errMsg) {
        Util.reportMessage(errMsg);
      }
    });
  }

  public void changeAppRole(Context context, AssignModeratorRequest assignModeratorRequest, final String appAccId, final String memberId) {
    Util.fetchAuthHeaders(context, new HeaderCallback() {
      @Override
      public void onHeadersReceived(HashMap headers) {
        try {
          String hostUrl = Util.getBaseUrl(context);
          RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(hostUrl).create(ApiInterface.class).changeRole(PreferenceStore.getString(context,"org_id"), appAccId, memberId, assignModeratorRequest).enqueue(new ApiCallback(context));
        } catch (RequestException e) {
          Util.reportError(e);
        }
      }

      @Override
      public void onFailure(String errMsg) {
        Util.reportMessage(errMsg);
      }
    });
  }

  public void renameApp(Context context, String appId, String newAppName) {
      ZohoOneDBHandler.getInstance(context).updateAppDisplayName(appId, newAppName);
  }

  public void updateAppStatus(Context context, Boolean status, String appId) {
      ZohoOneDBHandler.getInstance(context).updateAppStatus(status, appId);
  }

  public void setLastAccessedProfile(Context context, Integer profileId, String appId) {
      ZohoOneDBHandler.getInstance(context).updateLastAccessedProfile(profileId, appId);
  }

  public void updateLauncherAppType(Context context, String appId, MyApps.AppStatus status) {
      ZohoOneDBHandler.getInstance(context).updateLauncherAppType(appId, status);
  }

  public void updateGroupDepartmentHeadInfo(Context context, DepartmentHeadInfo departmentHeadInfo) {
      ZohoOneDBHandler.getInstance(context).updateGroupDepartmentHeadInfo(departmentHeadInfo);
  }


  public void updateSecurityPolicyUsers(Context context, SecurityPolicy securityPolicy, String user, boolean toAdd) {
    // A null policy or a null configured list leaves both memory and database unchanged.
    if (securityPolicy != null && securityPolicy.getConfigured() != null) {
      ZohoOneDBHandler zohoOneDBHandler = ZohoOneDBHandler.getInstance(context);
      List<String> configured = securityPolicy.getConfigured();
      if (toAdd) {
        // Adding is idempotent, so a user already present is not added twice. Removal uses
        // List.remove(Object), which drops only the first matching entry and does nothing if the
        // user is absent.
        if (!configured.contains(user))
          configured.add(user);
      } else {
        configured.remove(user);
      }
      // The same list returned by getConfigured, after the change, is written back under the
      // policy's domain name.
      zohoOneDBHandler.updateSecurityPolicy(configured, securityPolicy.getDomainName());
    }
  }

  public void refreshAppData(Context context) {
    Util.fetchAuthHeaders(context, new CountriesCallback(this, context));
  }

  /**
   * Reads come straight from the local database and make no network call. Results reflect the last
   * sync.
   */
  public List getAllUserAppAccounts(Context context) {
      return ZohoOneDBHandler.getInstance(context).getUserAppAccount();
  }

  public UserAppAccount getUserAppAccount(Context context, String accountId) {
      return ZohoOneDBHandler.getInstance(context).getUserAppAccount(accountId);
  }

  public List getActiveUsers(Context context) {
      return ZohoOneDBHandler.getInstance(context).getUsersByState(null, false);
  }

  public MyApps getLauncherAppsForUser(Context context, String userId) {
      return ZohoOneDBHandler.getInstance(context).getLauncherApps(userId);
  }

  public List getRolesForAccount(Context context, String accountId) {
    // A null Role from getRole ends in the caught NullPointerException and gives an empty list. A
    // non-null Role whose getRoles is null still returns null.
    Role roles = getRole(context, accountId);
    try {
      String baseUrl = Util.getBaseUrl(context);
      return roles.getRoles();
    } catch (NullPointerException e) {
      return Collections.emptyList();
    }
  }

  public List getProfilesForApp(Context context, String appId) {

      // A missing profile record gives an empty list through the caught NullPointerException. A
      // record with a null profile list returns null.
      Profile profile = getProfile(context, appId);
      try {
        String baseUrl = Util.getBaseUrl(context);
        return profile.getProfiles();
      } catch (NullPointerException e) {
        return Collections.emptyList();
      }
  }

  public List getDepartmentOrgs(Context context, String deptAccountId) {
      // A missing department record gives an empty list. A record whose org departments are null
      // returns null.
      Department departments = ZohoOneDBHandler.getInstance(context).getDepartment(deptAccountId);
    try {
      String baseUrl = Util.getBaseUrl(context);
      return departments.getOrgDepartments();
    } catch (NullPointerException e) {
      return Collections.emptyList();
    }
  }

  public void deactivateUser(Context context, String id, DeactivateUserResponseListener deactivateUserResponseListener) {
    Util.fetchAuthHeaders(context, new DeactivateUserHeaderCallback(this, context, id, deactivateUserResponseListener));
  }

  public List<AppAccount> getActiveAppAccounts(Context context) {
    List<AppAccount> activeAppAccounts = ZohoOneDBHandler.getInstance(context).getActiveAppAccounts();
    // A non-empty cached list is returned as is. When the cache is empty, syncUserApps is called
    // with a null listener and an empty list is returned at once. That call is not awaited, so
    // callers that need the accounts must read again later.
    if (!activeAppAccounts.isEmpty()) {
      return activeAppAccounts;
    } else {
      syncUserApps(context, null);
    }
    return Collections.emptyList();
  }

  public List getAppAccountList(Context context, String type) {
    return ZohoOneDBHandler.getInstance(context).getAppAccountList(type);
  }

  public List getMostUtilizedApps(Context context) {
    List appList;
    appList = ZohoOneDBHandler.getInstance(context).getMostUtilizedApp();
    return appList;
  }

  public List getTimeZones(Context context) {
    return ZohoOneDBHandler.getInstance(context).getTimeZone();
  }

  public List getDashboardApps(Context context, Boolean appCatalogStatus) {
    ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
    List dashBoardApps = null;
    // Any exception from the database read is recorded, and null is returned. Callers must handle
    // null, not just an empty list.
    try {
      dashBoardApps = dbHandler.getAppsForDashboard(appCatalogStatus);
    } catch (Exception e) {
      CrashReporting.reporter.record(e);
    }
    return dashBoardApps;
  }

  public List getNextTabIdTable(Context context, String s) {

    return ZohoOneDBHandler.getInstance(context).getNextIdtableForTab(s);

  }

  public List getAppsPendingUpdate(Context context) {
    return ZohoOneDBHandler.getInstance(context).getToBeUpdatedAppsFromAppCatalog();
  }

  public List getAppCatalog(Context context) {
    return ZohoOneDBHandler.getInstance(context).getAppCatalog();
  }

  public UserAppAccount getUserAppAccountByAppId(Context context, String zohoExpense) {
    return ZohoOneDBHandler.getInstance(context).getUserAppAccountWithAppId(zohoExpense);
  }

  public User getUserById(Context context, String userId) {
    return ZohoOneDBHandler.getInstance(context).getUserById(userId);
  }

  public void updateAdminFrequencyCount(Context context, String adminId, String adminType) {
    ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
    int timestamp = Long.valueOf(System.currentTimeMillis()).intValue();
    try {
      // The insert is tried first so a new admin gets its own row. The catch below turns a failed
      // insert into an update of that admin's row, using the same timestamp.
      dbHandler.insertAdminsFrequencyCount(adminId, timestamp, adminType);
    } catch (Exception e) {
      // The entry already exists, so only its count is updated
      dbHandler.updateFrequencyAdminCount(timestamp, adminId);
    }
  }

  public void fetchAppAccountsByMember(final Context context, final String appId) {
    Util.fetchAuthHeaders(context, new HeaderCallback() {
      @Override
      public void onHeadersReceived(HashMap headers) {
        try {
          String hostUrl = Util.getBaseUrl(context);
          ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(hostUrl).create(ApiInterface.class);
          List<String> includeList = new ArrayList<>();
          includeList.add("members");
          includeList.add("appaccounts.owner_id");
          includeList.add("members.member_info");
          includeList.add("members.member_info.departments");
          includeList.add("thirdpartyapps");
          includeList.add("customapps");
          includeList.add("user_permissions");
          Map<String, String> queryParams = Util.createEmptyMap();
          // The include list is sent as one comma-joined value, for example
          // "members,appaccounts.owner_id,members.member_info,…". filter_member carries the appId
          // argument.
          queryParams.put("include", Util.joinWithComma(includeList));
          queryParams.put("filter_member", appId);
          apiInterface.getAppAccounts(PreferenceStore.getString(context,"org_id"), queryParams).enqueue(new ApiCallback(context));
        } catch (RequestException e) {
          // Errors here are sent as an event tagged with the AppAccountResponse class name instead
          // of going through reportError. The failure path below does the same.
          Util.sendEvent(AppAccountResponse.class.getSimpleName(), e.getMessage());

        }
      }

      @Override
      public void onFailure(String errMsg) {
        Util.sendEvent(AppAccountResponse.class.getSimpleName(), errMsg);
      }
    });
  }

  public void fetchAppPermissions(final Context context, final String id) {
    Util.fetchAuthHeaders(context, new HeaderCallback() {
      @Override
      public void onHeadersReceived(HashMap headers) {
        try {
          String hostUrl = Util.getBaseUrl(context);
          ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(hostUrl).create(ApiInterface.class);
          apiInterface.getAppPermissions(PreferenceStore.getString(context,"org_id"), id).enqueue(new ApiCallback(context));
        } catch (RequestException ignored) {

        }
      }

      @Override
      public void onFailure(String errMsg) {
        Util.reportMessage(errMsg);
      }
    });
  }

  public void saveProfile(Context context, Profile profile) {
      ZohoOneDBHandler.getInstance(context).insertProfile(profile);
  }

  /**
   * Writes go straight to the local database. Nothing here sends the data to the server.
   */
  public void saveProfiles(Context context, List profiles) {
      ZohoOneDBHandler.getInstance(context).insertProfiles(profiles);
  }

  public void saveMdmProfiles(Context context, MDMProfile mdmProfile) {
      ZohoOneDBHandler.getInstance(context).insertProfiles(mdmProfile);
  }

  public void saveOrgs(Context context, List orgs) {
     ZohoOneDBHandler.getInstance(context).insertAllOrg(orgs);
  }

  public void saveOrgDetail(Context context, OrgsDetail orgsDetail) {
    ZohoOneDBHandler.getInstance(context).insertOrgDetail(orgsDetail);
  }

  public void savePersonalizedOrg(Context context, PersonalizeOrg personalizeOrg) {
      ZohoOneDBHandler.getInstance(context).insertPersonalizeOrg(personalizeOrg);
  }

  public void fetchMostUtilizedApps(final Context context, final String fromDate, final String toDate, final ResponseListener responseListener) {
    Util.fetchAuthHeaders(context, new HeaderCallback() {
      @Override
      public void onHeadersReceived(HashMap headers) {
        try {
          String hostUrl = Util.getBaseUrl(context);
          Map<String, String> queryParams = Util.createEmptyMap();
          queryParams.put("filter_from", fromDate);
          queryParams.put("filter_to", toDate);
          // Only the first page of 25 apps in the date range is requested.
          queryParams.put("page", "1");
          queryParams.put("per_page", "25");
          Call mostUtilizedAppIdList = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(hostUrl).create(ApiInterface.class).getMostUtilizedAppaccounts(PreferenceStore.getString(context,"org_id"), queryParams);
          // With no listener, the shared ApiCallback handles the result. With a listener, Retrofit
          // calls onResponse for any HTTP status and onFailure only for transport errors. So the
          // listener receives error responses too, without a success check.
          if (responseListener == null)
            mostUtilizedAppIdList.enqueue(new ApiCallback(context));
          else
            mostUtilizedAppIdList.enqueue(new Callback() {
              @Override
              public void onResponse(Call call, Response response) {
                responseListener.onResponseRecieved(response);
              }

              @Override
              public void onFailure(Call call, Throwable t) {
                responseListener.onErrorRecieved();
              }
            });

        } catch (RequestException e) {
          Util.reportError(e);
        }
      }

      @Override
      public void onFailure(String errMsg) {
        Util.reportMessage(errMsg);
      }
    });
  }

  public void syncAppAccounts(final Context context, final ResponseListener responseListener) {
    Util.fetchAuthHeaders(context, new HeaderCallback() {
      @Override
      public void onHeadersReceived(HashMap headers) {
        try {
          String hostUrl = Util.getBaseUrl(context);
          ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(hostUrl).create(ApiInterface.class);
          //Prepare Query
          List<String> includeList = new ArrayList<>();
          includeList.add("thirdpartyapps");
          includeList.add("child_apps");
          includeList.add("members");
          includeList.add("customapps");
          includeList.add("customapps.info");
          includeList.add("user_permissions");

          Map<String, String> queryParams = Util.createEmptyMap();
          // Only active apps of the current user are requested. The includes pull in third-party,
          // child and custom apps along with members and permissions.
          queryParams.put("include", Util.joinWithComma(includeList));
          queryParams.put("filter_current_user", "true");
          queryParams.put("filter_app_status", "active");

          apiInterface.getAppAccounts(PreferenceStore.getString(context,"org_id"), queryParams).enqueue(new Callback<AppAccountResponse>() {
            @Override
            public void onResponse(Call<AppAccountResponse> call, Response<AppAccountResponse> response) {
              AppAccountResponse appAccountListResponse = response.body();
              // Every response, successful or not, first clears the stored user app accounts. The
              // rows are then rebuilt only from a body that passes the success check and has a
              // non-null account list.
              AdminRepository.getInstance().deleteUserAppAccounts(context);
              if (Util.isSuccessResponse(context,"get",appAccountListResponse) && appAccountListResponse.getAppAccounts() != null){
                  for (UserAppAccount userAppAccount :
                          appAccountListResponse.getAppAccounts()) {
                      // Accounts without an app id are skipped, so they never reach the database
                      // and are not counted in the rebuilt set.
                      if (userAppAccount.getAppId() == null) continue;

                      //Save UserAppAccounts into database
                      AdminRepository.getInstance().saveUserAppAccount(context, userAppAccount);
                  }
                  // The listener is told only after every account in the list has been saved, and
                  // only on the success path.
                  if (responseListener != null) {
                      responseListener.onResponseRecieved(response);
                  }
              }
            }

            @Override
            public void onFailure(Call<AppAccountResponse> call, Throwable t) {
              //Failed to get appaccounts
            }
          });

        } catch (RequestException e) {
            // Header and client errors notify the listener when one is given. The header failure
            // path below does the same.
            if (responseListener != null) {
                responseListener.onErrorRecieved();
            }
        }
      }

      @Override
      public void onFailure(String errMsg) {
          if (responseListener != null) {
              responseListener.onErrorRecieved();
          }
      }
    });
  }

  public void fetchAppMembers(final Context context, final String appAccId, final String name, final boolean includePendingRequest, final int page) {
    Util.fetchAuthHeaders(context, new HeaderCallback() {
      @Override
      public void onHeadersReceived(HashMap headers) {
        try {
          String hostUrl = Util.getBaseUrl(context);
          ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(hostUrl).create(ApiInterface.class);

          Map<String, String> queryParams = Util.createEmptyMap();
          // A null name lists all members. Any non-null name, even an empty one, adds a
          // starts_with search on q.
          if (name != null) {
            queryParams.put("q", name);
            queryParams.put("search_comparator", "starts_with");
          }
          // The include value is only added when pending requests are wanted, for example
          // "pending_users,member_info".
          if (includePendingRequest) {
            List<String> includeList = new ArrayList<>();
            includeList.add("pending_users");
            includeList.add("member_info");
            queryParams.put("include", Util.joinWithComma(includeList));
          }
          // page is sent as its decimal string, so page 2 becomes "2". Each page holds up to 500
          // members sorted by first name. The caller chooses the page, since nothing here advances
          // it.
          queryParams.put("page", "" + page);
          queryParams.put("per_page", "500");
          queryParams.put("sort", "first_name");
          apiInterface.getAppMembers(PreferenceStore.getString(context,"org_id"), appAccId, queryParams).enqueue(new ApiCallback(context));
        } catch (RequestException e) {
          Util.reportError(e);

        }
      }

      @Override
      public void onFailure(String errMsg) {
        Util.reportMessage(errMsg);
      }
    });
  }

  public void fetchNotifications(final Context context, final ResponseListener responseListener) {
    Util.fetchAuthHeaders(context, new HeaderCallback() {
      @Override
      public void onHeadersReceived(HashMap headers) {
        try {
          String hostUrl = Util.getBaseUrl(context);
          Call notifications = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(hostUrl).create(ApiInterface.class).getNotifications(PreferenceStore.getString(context, "org_id"));
          if (responseListener == null) {
            notifications.enqueue(new ApiCallback(context));
          } else {
            notifications.enqueue(new Callback() {
              @Override
              public void onResponse(Call call, Response response) {
                // Unlike fetchMostUtilizedApps, the body is cast to CommonResponse and checked
                // here. A non-success result goes to onErrorRecieved instead of
                // onResponseRecieved.
                if (Util.isSuccessResponse(context, "get", (CommonResponse) response.body())) {
                  responseListener.onResponseRecieved(response);
                } else {
                  responseListener.onErrorRecieved();
                }
              }

              @Override
              public void onFailure(Call call, Throwable t) {
              }
            });
          }
        } catch (RequestException e) {
          Util.reportError(e);
        }
      }

      @Override
      public void onFailure(String errMsg) {
        Util.reportMessage(errMsg);
      }
    });
  }

}
