/*
 * Declares, through Retrofit annotations, the HTTP requests this client sends for users,
 * invitations, groups, app accounts, tabs, reports, security policies, devices and device
 * registrations. Retrofit builds an implementation of the interface at runtime, and each method
 * turns its arguments into one request: @Path values fill the {placeholders}, @Query and @QueryMap
 * pairs are appended, and the @Body is serialized by the converter registered on the Retrofit
 * instance. Many updates and deletions go out as POST with an X-HTTP-Method-Override header naming
 * PUT or DELETE, so one URL often stands for several operations that differ only in that header.
 * Methods returning Call run through execute or enqueue, while methods returning Observable send
 * nothing until subscribed. The interface holds no state; the base URL, converters and call
 * adapters all come from the Retrofit builder.
 */
package com.zoho.welvevel.admin.rest;

import com.google.gson.JsonObject;
import com.zoho.welvevel.admin.models.ActivatePolicyResponse;
import com.zoho.welvevel.admin.models.ActivateUserRequest;
import com.zoho.welvevel.admin.models.ActivateUserResponse;
import com.zoho.welvevel.admin.models.AddAllowedIPResponse;
import com.zoho.welvevel.admin.models.AddAuthourizedIPRequest;
import com.zoho.welvevel.admin.models.AddCustomAppMember;
import com.zoho.welvevel.admin.models.AddCustomAppMemberResponse;
import com.zoho.welvevel.admin.models.AddEmailRequest;
import com.zoho.welvevel.admin.models.AddEmailResponse;
import com.zoho.welvevel.admin.models.AddGroupRequest;
import com.zoho.welvevel.admin.models.AddGroupResponse;
import com.zoho.welvevel.admin.models.AddInvitationResponse;
import com.zoho.welvevel.admin.models.AddMemberRequest;
import com.zoho.welvevel.admin.models.AddInvitationRequest;
import com.zoho.welvevel.admin.models.AddMemberResponse;
import com.zoho.welvevel.admin.models.AddMultipleCustomAppMembers;
import com.zoho.welvevel.admin.models.AddPasswordPolicyResponse;
import com.zoho.welvevel.admin.models.AddPendingCustomAppMember;
import com.zoho.welvevel.admin.models.AddPendingCustomAppMemberResponse;
import com.zoho.welvevel.admin.models.AddSecurityPolicyRequest;
import com.zoho.welvevel.admin.models.AddSecurityPolicyResponse;
import com.zoho.welvevel.admin.models.AddTFAResponse;
import com.zoho.welvevel.admin.models.AddUserRequest;
import com.zoho.welvevel.admin.models.AddUserResponse;
import com.zoho.welvevel.admin.models.AdminUserResponse;
import com.zoho.welvevel.admin.models.AllowedIPResponse;
import com.zoho.welvevel.admin.models.AppAccountPendingUserResponse;
import com.zoho.welvevel.admin.models.AppAccountResponse;
import com.zoho.welvevel.admin.models.AppMemberResponse;
import com.zoho.welvevel.admin.models.AppsResponse;
import com.zoho.welvevel.admin.models.AssignAppMultipleUserResponse;
import com.zoho.welvevel.admin.models.AssignModeratorRequest;
import com.zoho.welvevel.admin.models.AssignModeratorResponse;
import com.zoho.welvevel.admin.models.CommonResponse;
import com.zoho.welvevel.admin.models.ConvertToOrgResponse;
import com.zoho.welvevel.admin.models.DeactivatePolicyResponse;
import com.zoho.welvevel.admin.models.DeactivateUserResponse;
import com.zoho.welvevel.admin.models.DeleteAllowedIPResponse;
import com.zoho.welvevel.admin.models.DeleteEmailResponse;
import com.zoho.welvevel.admin.models.DeleteNotificationResponse;
import com.zoho.welvevel.admin.models.DeletePasswordPolicyResponse;
import com.zoho.welvevel.admin.models.DeleteSecurityPolicyResponse;
import com.zoho.welvevel.admin.models.DeleteTFAResponse;
import com.zoho.welvevel.admin.models.DeleteUserResponse;
import com.zoho.welvevel.admin.models.DepartmentAppAccountResponse;
import com.zoho.welvevel.admin.models.DepartmentRoleProfileResponse;
import com.zoho.welvevel.admin.models.DeviceDetailsRequest;
import com.zoho.welvevel.admin.models.DeviceDetailsResponse;
import com.zoho.welvevel.admin.models.DisableAppResponse;
import com.zoho.welvevel.admin.models.DomainsResponse;
import com.zoho.welvevel.admin.models.EnableAppResponse;
import com.zoho.welvevel.admin.models.EnableNotificationResponse;
import com.zoho.welvevel.admin.models.FireBaseDeleteResponse;
import com.zoho.welvevel.admin.models.FireBaseResponse;
import com.zoho.welvevel.admin.models.GeoModels.GetCountryResponse;
import com.zoho.welvevel.admin.models.GeoModels.GetLanguageResponse;
import com.zoho.welvevel.admin.models.GeoModels.GetTimeZoneResponse;
import com.zoho.welvevel.admin.models.GroupInfoResponse;
import com.zoho.welvevel.admin.models.GroupResponse;
import com.zoho.welvevel.admin.models.InvitationsResponse;
import com.zoho.welvevel.admin.models.LastEmployeeResponse;
import com.zoho.welvevel.admin.models.MakeAdminResponse;
import com.zoho.welvevel.admin.models.MakeEmailPrimaryResponse;
import com.zoho.welvevel.admin.models.NotificationRequest;
import com.zoho.welvevel.admin.models.NotificationResponse;
import com.zoho.welvevel.admin.models.OrgDepartmentResponse;
import com.zoho.welvevel.admin.models.OrgDesignationResponse;
import com.zoho.welvevel.admin.models.OrgDetailResponse;
import com.zoho.welvevel.admin.models.OrgLocationResponse;
import com.zoho.welvevel.admin.models.OrgStatsResponse;
import com.zoho.welvevel.admin.models.OrgsResponse;
import com.zoho.welvevel.admin.models.PasswordPolicyRequest;
import com.zoho.welvevel.admin.models.PasswordPolicyResponse;
import com.zoho.welvevel.admin.models.PermissionResponse;
import com.zoho.welvevel.admin.models.PersonalizeResponse;
import com.zoho.welvevel.admin.models.PolicyResponse;
import com.zoho.welvevel.admin.models.ProfileResponse;
import com.zoho.welvevel.admin.models.ReorderSecurityPolicyRequest;
import com.zoho.welvevel.admin.models.ReorderSecurityPolicyResponse;
import com.zoho.welvevel.admin.models.RequestAccess;
import com.zoho.welvevel.admin.models.RequestAccessResponse;
import com.zoho.welvevel.admin.models.RequestedAppsResponse;
import com.zoho.welvevel.admin.models.ResendInvitationResponse;
import com.zoho.welvevel.admin.models.ResetPasswordRequest;
import com.zoho.welvevel.admin.models.ResetPasswordResponse;
import com.zoho.welvevel.admin.models.RoleResponse;
import com.zoho.welvevel.admin.models.SearchUsersResponse;
import com.zoho.welvevel.admin.models.SecurityPolicyInfoResponse;
import com.zoho.welvevel.admin.models.SecurityPolicyResponse;
import com.zoho.welvevel.admin.models.TFARequest;
import com.zoho.welvevel.admin.models.TFAResponse;
import com.zoho.welvevel.admin.models.TerritoryResponse;
import com.zoho.welvevel.admin.models.TfaUsageResponse;
import com.zoho.welvevel.admin.models.UnassignAdminResponse;
import com.zoho.welvevel.admin.models.UnassignAppResponse;
import com.zoho.welvevel.admin.models.UnassignMemberResponse;
import com.zoho.welvevel.admin.models.UpdateGroupResponse;
import com.zoho.welvevel.admin.models.UpdateLicenseRequest;
import com.zoho.welvevel.admin.models.UpdateOrgNameRequest;
import com.zoho.welvevel.admin.models.UpdateOrgNameResponse;
import com.zoho.welvevel.admin.models.UpdatePendingUserRequest;
import com.zoho.welvevel.admin.models.UpdatePortalNameRequest;
import com.zoho.welvevel.admin.models.UpdatePortalResponse;
import com.zoho.welvevel.admin.models.UpdateSecurityPolicyRequest;
import com.zoho.welvevel.admin.models.UpdateSecurityPolicyResponse;
import com.zoho.welvevel.admin.models.UpdateUserRequest;
import com.zoho.welvevel.admin.models.UpdateUserResponse;
import com.zoho.welvevel.admin.models.UserGroupResponse;
import com.zoho.welvevel.admin.models.UserInfoResponse;
import com.zoho.welvevel.admin.models.UsersResponse;
import com.zoho.welvevel.admin.models.request.AddAppToTabRequest;
import com.zoho.welvevel.admin.models.request.AddSecurityPolicyToGroupRequest;
import com.zoho.welvevel.admin.models.request.AddTabRequest;
import com.zoho.welvevel.admin.models.request.AdvanceSettingRequest;
import com.zoho.welvevel.admin.models.request.CorporateWipeRequest;
import com.zoho.welvevel.admin.models.request.EditApplicationRequest;
import com.zoho.welvevel.admin.models.request.EnableLostModeRequest;
import com.zoho.welvevel.admin.models.request.HideApplicationRequest;
import com.zoho.welvevel.admin.models.request.NewAddUserRequest;
import com.zoho.welvevel.admin.models.request.OwnerRequest;
import com.zoho.welvevel.admin.models.response.ActiveDeviceResponse;
import com.zoho.welvevel.admin.models.response.AddAppToTabResponse;
import com.zoho.welvevel.admin.models.response.AddGroupMemberResponse;
import com.zoho.welvevel.admin.models.response.AddNewTabResponse;
import com.zoho.welvevel.admin.models.response.AddSecurityPolicyToGroupResponse;
import com.zoho.welvevel.admin.models.response.AllAppUsageActivityResponse;
import com.zoho.welvevel.admin.models.response.AllAppUsageByUserResponse;
import com.zoho.welvevel.admin.models.response.AppReorderRequest;
import com.zoho.welvevel.admin.models.response.AppReorderResponse;
import com.zoho.welvevel.admin.models.response.AppUsageSummaryResponse;
import com.zoho.welvevel.admin.models.response.AssignDeviceResponse;
import com.zoho.welvevel.admin.models.response.AssociateAppRequest;
import com.zoho.welvevel.admin.models.response.AssociateProfileRequest;
import com.zoho.welvevel.admin.models.response.ChangeOwnerResponse;
import com.zoho.welvevel.admin.models.response.ConvertUserResponse;
import com.zoho.welvevel.admin.models.response.CustomAppChangeLogoResponse;
import com.zoho.welvevel.admin.models.response.CustomFieldsResponse;
import com.zoho.welvevel.admin.models.response.DeleteGroupResponse;
import com.zoho.welvevel.admin.models.response.DeletePolicyFromGroupResponse;
import com.zoho.welvevel.admin.models.response.DeleteTabResponse;
import com.zoho.welvevel.admin.models.response.DesignationResponse;
import com.zoho.welvevel.admin.models.response.DeviceResponseForProfile;
import com.zoho.welvevel.admin.models.response.EnrollmentPendingResponse;
import com.zoho.welvevel.admin.models.response.HideApplicationResponse;
import com.zoho.welvevel.admin.models.response.InstalledAppResponse;
import com.zoho.welvevel.admin.models.response.LocationResponse;
import com.zoho.welvevel.admin.models.response.MDMDeviceDetailResponse;
import com.zoho.welvevel.admin.models.response.MDMGroupResponse;
import com.zoho.welvevel.admin.models.response.MDMProfileResponse;
import com.zoho.welvevel.admin.models.response.MDMResponse;
import com.zoho.welvevel.admin.models.response.MDMSuccessResponse;
import com.zoho.welvevel.admin.models.response.MostSigninByLocationResponse;
import com.zoho.welvevel.admin.models.response.MostSigninByUserResponse;
import com.zoho.welvevel.admin.models.response.MostUsedAppaccountsResponse;
import com.zoho.welvevel.admin.models.response.MostUtilizedAppaccountsResponse;
import com.zoho.welvevel.admin.models.response.MyAppsResponse;
import com.zoho.welvevel.admin.models.response.ProfileInfoForDeviceResponse;
import com.zoho.welvevel.admin.models.response.ResetMFAResponse;
import com.zoho.welvevel.admin.models.response.SecurityPolicyAdvanceSettingResponse;
import com.zoho.welvevel.admin.models.response.SecurityPolicyGroupResponse;
import com.zoho.welvevel.admin.models.response.SigninSummaryResponse;
import com.zoho.welvevel.admin.models.response.SortAppByNameRequest;
import com.zoho.welvevel.admin.models.response.SortByAppNameResponse;
import com.zoho.welvevel.admin.models.response.StagedDeviceResponse;
import com.zoho.welvevel.admin.models.response.TabRenameRequest;
import com.zoho.welvevel.admin.models.response.TabRenameResponse;
import com.zoho.welvevel.admin.models.response.TabReorderRequest;
import com.zoho.welvevel.admin.models.response.TabReorderResponse;
import com.zoho.welvevel.admin.models.response.UpdateAdvanceSettingResponse;
import com.zoho.welvevel.admin.models.response.UpdateGroupRequest;
import com.zoho.welvevel.admin.models.response.UserDepartmentResponse;
import com.zoho.welvevel.admin.models.response.UserDetailResponse;
import com.zoho.welvevel.admin.models.response.UserHomeAppAccountResponse;
import com.zoho.welvevel.admin.models.response.UserSecurityPolicyResponse;
import com.zoho.welvevel.admin.models.response.UserSigninActivityResponse;
import com.zoho.welvevel.admin.models.response.UserSummaryResponse;
import com.zoho.welvevel.admin.models.response.UtilityTokenResponse;
import com.zoho.welvevel.admin.models.response.VerifyEmailResponse;

import java.util.Map;

import okhttp3.RequestBody;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * This interface is the core of the REST handling part
 */

public interface ApiInterface {

    //========================================================
    //====================status api==========================
    // ========================================================

    @Headers("X-HTTP-Method-Override: DELETE")
    @POST("api/v1/orgs/{org_id}/appaccounts/{app_id}/activate")
    Call<DeactivateUserResponse> deactivateApp(@Path("org_id") String orgId, @Path("app_id") String appId,
                                               @QueryMap Map<String, String> params);


    @Headers("X-HTTP-Method-Override: PUT")
    @POST("api/v1/orgs/{org_id}/users/{user_id}/activate")
    Observable<ActivateUserResponse> activateUser(@Path("org_id") String orgId, @Path("user_id") String userId,
                                                     @QueryMap Map<String, String> params);


    /**
     * Shares its URL with deactivateApp just above; the PUT versus DELETE override value is the
     * only difference. Because it returns Call, the caller must run execute or enqueue, and a Call
     * object can run only once; reuse it through clone().
     */
    @Headers("X-HTTP-Method-Override: PUT")
    @POST("api/v1/orgs/{org_id}/appaccounts/{app_id}/activate")
    Call<ActivateUserResponse> activateApp(@Path("org_id") String orgId, @Path("app_id") String appId,
                                           @QueryMap Map<String, String> params);

//    ========================================================
//    ==================== User api==========================
//    ========================================================


    @GET("api/v1/orgs/{org_id}/personalize")
    Call<PersonalizeResponse> personalize(@Path("org_id") String orgId, @QueryMap Map<String, String> params);

    /**
     * Reads one user from the allusers collection, not the users path that the update methods use.
     * Path values are URL-encoded as single segments, so orgId "42" and userId "7" give
     * api/v1/orgs/42/allusers/7 under the base URL, and a "/" inside an id becomes %2F rather than
     * a new segment.
     */
    @GET("api/v1/orgs/{org_id}/allusers/{user_id}")
    Call<UserDetailResponse> fetchUserDetail(@Path("org_id") String orgId, @Path("user_id") String userId,
                                             @QueryMap Map<String, String> params);

    /**
     * Three path values and no body: Retrofit sends an empty POST body, and DELETE appears only in
     * the override header. A null value for any of the three ids throws IllegalArgumentException
     * when the request is built.
     */
    @Headers("X-HTTP-Method-Override: DELETE")
    @POST("api/v1/orgs/{org_id}/users/{user_id}/emails/{email_id}")
    Call<DeleteEmailResponse> deleteEmail(@Path("org_id") String orgId, @Path("user_id") String userId,
                                          @Path("email_id") String emailId);

    /**
     * Same shape as deleteEmail, with a group id in place of the user id under the groups tree.
     */
    @Headers("X-HTTP-Method-Override: DELETE")
    @POST("api/v1/orgs/{org_id}/groups/{group_id}/emails/{email_id}")
    Call<DeleteEmailResponse> deleteGroupEmail(@Path("org_id") String orgId, @Path("group_id") String groupId,
                                               @Path("email_id") String emailId);

    /**
     * Returns an Observable, so the request goes out only on subscribe, and each new subscription
     * sends it again. With a response-body type like this one, a non-2xx reply reaches onError as
     * an HttpException instead of emitting an item.
     */
    @Headers("X-HTTP-Method-Override: PUT")
    @POST("api/v1/orgs/{org_id}/users/{user_id}/emails/{email_id}/resend")
    Observable<ResendInvitationResponse> manageEmailResendInvitation(@Path("org_id") String orgId, @Path("user_id") String userId,
                                                       @Path("email_id") String emailId );

    /**
     * PUT override on the email's primary sub-path; like deleteEmail it carries no body, so an
     * empty POST body is sent.
     */
    @Headers("X-HTTP-Method-Override: PUT")
    @POST("api/v1/orgs/{org_id}/users/{user_id}/emails/{email_id}/primary")
    Call<MakeEmailPrimaryResponse> makeEmailPrimary(@Path("org_id") String orgId, @Path("user_id") String userId,
                                                    @Path("email_id") String emailId);

    /**
     * Group counterpart of makeEmailPrimary; the path differs only in groups/{group_id} in place
     * of users/{user_id}.
     */
    @Headers("X-HTTP-Method-Override: PUT")
    @POST("api/v1/orgs/{org_id}/groups/{group_id}/emails/{email_id}/primary")
    Call<MakeEmailPrimaryResponse> makeGroupEmailPrimary(@Path("org_id") String orgId, @Path("group_id") String groupId,
                                                         @Path("email_id") String emailId);

    @POST("api/v1/orgs/{org_id}/users/{user_id}/emails")
    Call<AddEmailResponse> addEmail(@Path("org_id") String orgId, @Path("user_id") String userId,
                                    @Body AddEmailRequest addEmailRequest);

    /**
     * No body and no query; the override header carries PUT. Running the same Call twice throws
     * IllegalStateException, so a retry needs clone().
     */
    @Headers("X-HTTP-Method-Override: PUT")
    @POST("api/v1/orgs/{org_id}/users/{user_id}/resend")
    Call<ResendInvitationResponse> resendInvitation(@Path("org_id") String orgId, @Path("user_id") String userId);

    /**
     * Sends both query pairs and a body. The reauthenticated variant, rx_resetPassword further
     * down, targets reauthpassword rather than password and returns an Observable.
     */
    @Headers("X-HTTP-Method-Override: PUT")
    @POST("api/v1/orgs/{org_id}/users/{user_id}/password")
    Call<ResetPasswordResponse> resetPassword(@Path("org_id") String orgId, @Path("user_id") String userId,
                                              @QueryMap Map<String, String> params,@Body ResetPasswordRequest resetPasswordRequest);

    /**
     * Queries the users collection. Which users come back, admins or otherwise, depends only on
     * the params the caller puts in the map; the URL alone does not restrict it.
     */
    @GET("api/v1/orgs/{org_id}/users")
    Call<AdminUserResponse> getAllAdmin(@Path("org_id") String orgId, @QueryMap Map<String, String> params);

    /**
     * Fixed admins sub-path with no query, unlike getAllAdmin, which filters the users collection
     * through its params.
     */
    @GET("api/v1/orgs/{org_id}/admins")
    Call<AdminUserResponse> getAllAdmins(@Path("org_id") String orgId);

    /**
     * DELETE override on the user's role path with a raw JsonObject body; the converter serializes
     * that object as it is, so the caller shapes the JSON. makeAdmin uses the same URL with PUT.
     */
    @Headers("X-HTTP-Method-Override: DELETE")
    @POST("api/v1/orgs/{org_id}/users/{user_id}/role")
    Call<UnassignAdminResponse> unassignAdmin(@Path("org_id") String orgId, @Path("user_id") String userId,
                                              @Body JsonObject jsonObject);

    /**
     * PUT override on the same role URL that unassignAdmin deletes from; here query params travel
     * alongside the JSON body.
     */
    @Headers("X-HTTP-Method-Override: PUT")
    @POST("api/v1/orgs/{org_id}/users/{user_id}/role")
    Call<MakeAdminResponse> makeAdmin(@Path("org_id") String orgId, @Path("user_id") String userId,
                                      @QueryMap Map<String, String> params, @Body JsonObject jsonObject);

    /**
     * Same GET on the groups collection as userGroup, rx_userGroup and getDepartments; the
     * response is only read into a different model class, so pick the method whose model carries
     * the fields needed.
     */
    @GET("api/v1/orgs/{org_id}/groups")
    Call<GroupResponse> getUserGroups(@Path("org_id") String orgId, @QueryMap Map<String, String> params);

    /**
     * Identical request to getUserGroups; only the target model class changes.
     */
    @GET("api/v1/orgs/{org_id}/groups")
    Call<UserGroupResponse> userGroup(@Path("org_id") String orgId, @QueryMap Map<String, String> params);

    /**
     * This path starts with "/", so Retrofit resolves it from the host root and drops any path
     * prefix in the base URL. With a base URL ending in /svc/, relative paths elsewhere resolve
     * under /svc/api/v1/..., while this one resolves to /api/v1/....
     */
    @GET("/api/v1/orgs/{org_id}/allusers/{user_id}/summary")
    Call<UserSummaryResponse> getUserSummaryResponse(@Path("org_id") String orgId,@Path("user_id") String userId);

    /**
     * Same allusers GET as getUsers, getInvitations and getSearchUsers; the query map alone
     * decides which records are returned.
     */
    @GET("api/v1/orgs/{org_id}/allusers")
    Observable<UsersResponse> rx_getUser(@Path("org_id") String orgId,@QueryMap Map<String, String> params);

    /**
     * Posts to allusers, the same URL as the addUser methods below. Java picks the overload at
     * compile time by the declared body type, and the converter serializes the body from that
     * declared type.
     */
    @POST("api/v1/orgs/{org_id}/allusers")
    Call<AddInvitationResponse> addInvitation(@Path("org_id") String orgId, @QueryMap Map<String, String> params,
                                              @Body AddUserRequest addUserRequest);

    /**
     * PUT override on invitations/{user_id}; whatever the caller passes as userId becomes that
     * single path segment, URL-encoded.
     */
    @Headers("X-HTTP-Method-Override: PUT")
    @POST("api/v1/orgs/{org_id}/invitations/{user_id}")
    Call<UpdateUserResponse> updatePendingUser(@Path("org_id") String orgId, @Path("user_id")String userId,
                                               @QueryMap Map<String, String> params,@Body UpdatePendingUserRequest updatePendingUserRequest);

    /**
     * DELETE override on allusers/{user_id}, the same URL that fetchUserDetail reads with GET; the
     * verb in the header is what separates the two.
     */
    @Headers("X-HTTP-Method-Override: DELETE")
    @POST("api/v1/orgs/{org_id}/allusers/{user_id}")
    Call<DeleteUserResponse> deletePendingUser(@Path("org_id") String orgId, @Path("user_id") String userId);

    /**
     * Three addUser-style methods post to this URL; this overload serializes an AddUserRequest and
     * returns a Call.
     */
    @POST("api/v1/orgs/{org_id}/allusers")
    Call<AddUserResponse> addUser(@Path("org_id") String orgId, @QueryMap Map<String, String> params,
                                  @Body AddUserRequest addUserRequest);

    /**
     * Overload taking NewAddUserRequest; same URL and verb as the previous one, with only the
     * serialized body type differing.
     */
    @POST("api/v1/orgs/{org_id}/allusers")
    Call<AddUserResponse> addUser(@Path("org_id") String orgId, @QueryMap Map<String, String> params,
                                  @Body NewAddUserRequest addUserRequest);

    /**
     * Observable twin of the NewAddUserRequest overload; the POST is sent once per subscription.
     */
    @POST("api/v1/orgs/{org_id}/allusers")
    Observable<AddUserResponse> rx_addUser(@Path("org_id") String orgId, @QueryMap Map<String, String> params,
                                              @Body NewAddUserRequest addUserRequest);

    /**
     * PUT override on users/{user_id}, combining query params with the UpdateUserRequest body.
     */
    @Headers("X-HTTP-Method-Override: PUT")
    @POST("api/v1/orgs/{org_id}/users/{user_id}")
    Call<UpdateUserResponse> updateUser(@Path("org_id") String orgId, @Path("user_id") String userId,
                                        @QueryMap Map<String, String> params, @Body UpdateUserRequest updateUserRequest);

    /**
     * The only path here under api/accounts/account with no org id; the first segment is filled
     * from userId, and domainName fills the authdomain segment.
     */
    @GET("api/accounts/account/{userId}/authdomain/{domain_name}/authdomainpolicy")
    Call<CommonResponse> getFieldsForSecurityPOlicy(@Path("userId") String userId,
                                                    @Path("domain_name") String domainName);

    /**
     * A plain POST with no body or override on the same URL that updateSecurityPolicy sends with a
     * PUT override; Retrofit supplies an empty body.
     */
    @POST("api/v1/orgs/{org_id}/securitypolicies/{domain_name}")
    Call<CommonResponse> updateSecurityFieldPolicy(@Path("org_id") String orgId,
                                                   @Path("domain_name") String domainName);

    /**
     * DELETE override on a single member path; changeRole uses the same URL with PUT.
     */
    @Headers("X-HTTP-Method-Override: DELETE")
    @POST("api/v1/orgs/{org_id}/groups/{group_id}/members/{member_id}")
    Call<UnassignMemberResponse> unassignMember(@Path("org_id") String orgId, @Path("group_id") String groupId,
                                                @Path("member_id") String memberId);

    /**
     * Same request as unassignMember, wrapped in an Observable.
     */
    @Headers("X-HTTP-Method-Override: DELETE")
    @POST("api/v1/orgs/{org_id}/groups/{group_id}/members/{member_id}")
    Observable<UnassignMemberResponse> rx_unassignMember(@Path("org_id") String orgId, @Path("group_id") String groupId,
                                                            @Path("member_id") String memberId);

    /**
     * PUT override with an AssignModeratorRequest body on the member URL that unassignMember
     * deletes.
     */
    @Headers("X-HTTP-Method-Override: PUT")
    @POST("api/v1/orgs/{org_id}/groups/{group_id}/members/{member_id}")
    Call<AssignModeratorResponse> changeRole(@Path("org_id") String orgId, @Path("group_id") String groupId,
                                             @Path("member_id") String memberId, @Body AssignModeratorRequest assignModeratorRequest);

    /**
     * Same request as changeRole, wrapped in an Observable.
     */
    @Headers("X-HTTP-Method-Override: PUT")
    @POST("api/v1/orgs/{org_id}/groups/{group_id}/members/{member_id}")
    Observable<AssignModeratorResponse> rx_changeRole(@Path("org_id") String orgId, @Path("group_id") String groupId,
                                                         @Path("member_id") String memberId, @Body AssignModeratorRequest assignModeratorRequest);

    /**
     * The header name is written in lower case here; HTTP header names are case-insensitive, so
     * this is the same override header as the capitalized ones elsewhere.
     */
    @Headers("x-http-method-override: PUT")
    @POST("api/v1/orgs/{org_id}/securitypolicies/{domain_name}/policies")
    Observable<UpdateAdvanceSettingResponse> updateAdvanceSettings(@Path("org_id") String orgId, @Path("domain_name") String domainName,
                                                   @Body AdvanceSettingRequest advanceSettingRequest);

    /**
     * The report endpoints from here down are plain GETs on reports/... paths, and all their
     * filters travel in the query map; an empty map sends the bare URL with no query string.
     */
    @GET("api/v1/orgs/{org_id}/reports/users/signin/summary")
    Call<SigninSummaryResponse> getSigninSummary(@Path("org_id") String orgId, @QueryMap Map<String, String> params);

    @GET("api/v1/orgs/{org_id}/reports/users/mostsigninbylocation")
    Call<MostSigninByLocationResponse> getMostSigninByLocation(@Path("org_id") String orgId,
                                                               @QueryMap Map<String, String> params);

    /**
     * Despite the method name, the request goes to the mostsigninbydate report path.
     */
    @GET("api/v1/orgs/{org_id}/reports/users/mostsigninbydate")
    Call<MostSigninByUserResponse> getMostSigninByUser(@Path("org_id") String orgId,
                                                       @QueryMap Map<String, String> params);

    /**
     * App-usage summary report; like the sign-in reports it takes every filter from the query map.
     */
    @GET("api/v1/orgs/{org_id}/reports/appaccounts/appusage/summary")
    Call<AppUsageSummaryResponse> getAllAppUsageSummary(@Path("org_id") String orgId,
                                                        @QueryMap Map<String, String> params);

    /**
     * Per-user sign-in activity report, filtered by the query map.
     */
    @GET("api/v1/orgs/{org_id}/reports/users/signin")
    Call<UserSigninActivityResponse> getAllUserSigninActivity(@Path("org_id") String orgId,
                                                              @QueryMap Map<String, String> params);

    /**
     * App-usage activity report, filtered by the query map.
     */
    @GET("api/v1/orgs/{org_id}/reports/appaccounts/appusage")
    Call<AllAppUsageActivityResponse> getAllAppUsageActivity(@Path("org_id") String orgId,
                                                             @QueryMap Map<String, String> params);

    /**
     * Despite the method name, the request goes to the mostappusagebydate report path.
     */
    @GET("api/v1/orgs/{org_id}/reports/appaccounts/mostappusagebydate")
    Call<AllAppUsageByUserResponse> getAllAppUsageByUser(@Path("org_id") String orgId,
                                                         @QueryMap Map<String, String> params);

    /**
     * mostusedappaccounts report, filtered by the query map.
     */
    @GET("api/v1/orgs/{org_id}/reports/appaccounts/mostusedappaccounts")
    Call<MostUsedAppaccountsResponse> getMostUsedAppaccounts(@Path("org_id") String orgId,
                                                             @QueryMap Map<String, String> params);

    /**
     * mostutilizedappaccounts report, filtered by the query map.
     */
    @GET("api/v1/orgs/{org_id}/reports/appaccounts/mostutilizedappaccounts")
    Call<MostUtilizedAppaccountsResponse> getMostUtilizedAppaccounts(@Path("org_id") String orgId,
                                                                     @QueryMap Map<String, String> params);


    /**
     * Despite the name, this fetches the members sub-resource of one group, read into
     * GroupInfoResponse.
     */
    @GET("api/v1/orgs/{org_id}/groups/{group_id}/members")
    Call<GroupInfoResponse> getUserGroup(@Path("org_id") String orgId, @Path("group_id") String groupId,
                                         @QueryMap Map<String, String> params);

    /**
     * A plain POST creating a group; params and body are sent together, and a null body throws
     * before sending.
     */
    @POST("api/v1/orgs/{org_id}/groups")
    Call<AddGroupResponse> addGroup(@Path("org_id") String orgId, @QueryMap Map<String, String> params,
                                    @Body AddGroupRequest addGroupRequest);

    /**
     * GET on the user's securitypolicies sub-path; compare getSecurityPolicy, which lists org-wide
     * policies from the securitypolicies collection.
     */
    @GET("api/v1/orgs/{org_id}/users/{user_id}/securitypolicies")
    Call<UserSecurityPolicyResponse> getSecurityPolicyOfUser(@Path("org_id") String orgId,
                                                             @Path("user_id") String userId, @QueryMap Map<String, String> params);






//    ========================================================
//    ==================== organisation apis==========================
//    ========================================================

    @GET("api/v1/orgs/{org_id}")
    Call<OrgDetailResponse> getOrgInfo(@Path("org_id") String orgId, @QueryMap Map<String, String> params);

    /**
     * The only org call with no org id in the path; it lists orgs, shaped by the params alone.
     */
    @GET("api/v1/orgs")
    Call<OrgsResponse> getOrg(@QueryMap Map<String, String> params);

    /**
     * getCountry, getTimeZone and getLanguage send the same GET to the public geodetails path from
     * the host root; only the params and the model the reply is read into differ.
     */
    @GET("/api/public/v1/geodetails")
    Call<GetCountryResponse> getCountry(@QueryMap Map<String, String> params);

    /**
     * Same request URL as getCountry; the reply is read into GetTimeZoneResponse.
     */
    @GET("/api/public/v1/geodetails")
    Call<GetTimeZoneResponse> getTimeZone(@QueryMap Map<String, String> params);

    /**
     * Same request URL as getCountry; the reply is read into GetLanguageResponse.
     */
    @GET("/api/public/v1/geodetails")
    Call<GetLanguageResponse> getLanguage(@QueryMap Map<String, String> params);

    /**
     * Bare GET of the org's domains, with no query options.
     */
    @GET("api/v1/orgs/{org_id}/domains")
    Call<DomainsResponse> getDomains(@Path("org_id") String orgId);

    /**
     * GET on the appaccounts collection. The same URL is also read into
     * UserHomeAppAccountResponse, DepartmentAppAccountResponse and AppAccountPendingUserResponse
     * by other methods here, with the query map deciding the content.
     */
    @GET("api/v1/orgs/{org_id}/appaccounts")
    Call<AppAccountResponse> getAppAccounts(@Path("org_id") String orgId, @QueryMap Map<String, String> params);

    /**
     * Observable twin of getAppAccounts; each subscription issues the GET again.
     */
    @GET("api/v1/orgs/{org_id}/appaccounts")
    Observable<AppAccountResponse> rx_getAppAccounts(@Path("org_id") String orgId, @QueryMap Map<String, String> params);

    /**
     * Lists apps through the apps path, which is separate from the appaccounts collection.
     */
    @GET("api/v1/orgs/{org_id}/apps")
    Call<AppsResponse> getApps(@Path("org_id") String orgId, @QueryMap Map<String, String> params);

    /**
     * Reads the groups collection, the same URL as userGroup, into UserDepartmentResponse.
     */
    @GET("api/v1/orgs/{org_id}/groups")
    Call<UserDepartmentResponse> getDepartments(@Path("org_id") String orgId, @QueryMap Map<String, String> params);

    /**
     * Bare GET of designations, with no query options.
     */
    @GET("api/v1/orgs/{org_id}/designations")
    Call<DesignationResponse> getDesignations(@Path("org_id") String orgId);

    /**
     * appaccounts GET read into UserHomeAppAccountResponse.
     */
    @GET("api/v1/orgs/{org_id}/appaccounts")
    Call<UserHomeAppAccountResponse> getUserHomeAppAccount(@Path("org_id") String orgId, @QueryMap Map<String, String> params);

    /**
     * Bare GET of locations, with no query options.
     */
    @GET("api/v1/orgs/{org_id}/locations")
    Call<LocationResponse> getLocations(@Path("org_id") String orgId);

    /**
     * Creates an org-level tab; addNewPersonalTab posts the same body type under a user's tabs
     * path instead.
     */
    @POST("api/v1/orgs/{org_id}/tabs")
    Call<AddNewTabResponse> addNewOrgTab(@Path("org_id") String orgId, @Body AddTabRequest addTabRequest);

    /**
     * The {tabs} placeholder takes a single segment. This URL template has the same shape as
     * sortByAppName's, users/{user_id}/tabs/{x}/reorder with PUT, so only the body type differs
     * between them.
     */
    @Headers("X-HTTP-Method-Override:PUT")
    @POST("api/v1/orgs/{org_id}/users/{user_id}/tabs/{tabs}/reorder")
    Call<TabReorderResponse> reorderTabs(@Path("org_id") String orgId, @Path("user_id") String userId,
                                         @Path("tabs") String tabs, @Body TabReorderRequest tabReorderRequest);

    /**
     * Plain POST to a tab's apps path. addAppToTab posts to the same URL, so the body type alone
     * tells the operations apart.
     */
    @POST("api/v1/orgs/{org_id}/users/{user_id}/tabs/{tab_id}/apps")
    Call<AppReorderResponse> reorderapps(@Path("org_id") String orgId, @Path("user_id") String userId,
                                         @Path("tab_id") String tabId, @Body AppReorderRequest appReorderRequest);

    /**
     * Same URL and verb as reorderapps, with an AddAppToTabRequest body.
     */
    @POST("api/v1/orgs/{org_id}/users/{user_id}/tabs/{tab_id}/apps")
    Call<AddAppToTabResponse> addAppToTab(@Path("org_id") String orgId, @Path("user_id") String userId,
                                          @Path("tab_id") String tabId, @Body AddAppToTabRequest addAppToTabRequest);

    /**
     * DELETE override on one user tab; any extra options travel in the query map.
     */
    @Headers("X-HTTP-Method-Override: DELETE")
    @POST("api/v1/orgs/{org_id}/users/{user_id}/tabs/{tab_id}")
    Call<DeleteTabResponse> deleteTab(@Path("org_id") String orgId, @Path("user_id") String userId,
                                      @Path("tab_id") String tabId, @QueryMap Map<String, String> params);

    /**
     * Same URL template and PUT override as reorderTabs; the SortAppByNameRequest body is the only
     * difference.
     */
    @Headers("X-HTTP-Method-Override: PUT")
    @POST("api/v1/orgs/{org_id}/users/{user_id}/tabs/{tab_id}/reorder")
    Call<SortByAppNameResponse> sortByAppName(@Path("org_id") String orgId, @Path("user_id") String userId,
                                              @Path("tab_id") String tabId, @Body SortAppByNameRequest sortByAppName);


    /**
     * PUT override on the tab itself, the same URL deleteTab removes with DELETE.
     */
    @Headers("X-HTTP-Method-Override: PUT")
    @POST("api/v1/orgs/{org_id}/users/{user_id}/tabs/{tab_id}")
    Call<TabRenameResponse> renameTab(@Path("org_id") String orgId, @Path("user_id") String userId,
                                      @Path("tab_id") String tabId, @Body TabRenameRequest tabRenameRequest);

    /**
     * Personal-tab counterpart of addNewOrgTab, scoped under users/{user_id}.
     */
    @POST("api/v1/orgs/{org_id}/users/{user_id}/tabs")
    Call<AddNewTabResponse> addNewPersonalTab(@Path("org_id") String orgId, @Path("user_id") String userId, @Body AddTabRequest addTabRequest);

    /**
     * GET of one app account's territories.
     */
    @GET("api/v1/orgs/{org_id}/appaccounts/{app_id}/territories")
    Call<TerritoryResponse> getTerritories(@Path("org_id") String orgId, @Path("app_id") String appId);

    /**
     * DELETE override on a member's status sub-path; enableApp sends PUT to the same URL.
     * unAssignApp instead targets the member path without /status.
     */
    @Headers("X-HTTP-Method-Override: DELETE")
    @POST("api/v1/orgs/{org_id}/appaccounts/{app_id}/members/{userId}/status")
    Call<DisableAppResponse> disableApp(@Path("org_id") String orgId, @Path("app_id") String appId, @Path("userId") String userId);

    /**
     * A plain POST creates an access request; getNotifications reads the same URL with GET.
     */
    @POST("api/v1/orgs/{org_id}/appaccounts/requestaccess")
    Call<RequestAccessResponse> requestAccess(@Path("org_id") String orgId,  @Body RequestAccess requestAccess);

    /**
     * Bare GET of the org's custom fields.
     */
    @GET("api/v1/orgs/{org_id}/fields")
    Call<CustomFieldsResponse> getCustomFields(@Path("org_id") String orgId);

    /**
     * GET on the requestaccess collection, read as notifications.
     */
    @GET("api/v1/orgs/{org_id}/appaccounts/requestaccess")
    Call<NotificationResponse> getNotifications(@Path("org_id") String orgId);

    @DELETE("api/v1/orgs/{org_id}/appaccounts/requestaccess/{app_id}")
    Observable<DeleteNotificationResponse> rx_deleteNotification(@Path("org_id") String orgId, @Path("app_id") String appId,
                                                                    @QueryMap Map<String, String> params);

    /**
     * Observable twin of getNotifications.
     */
    @GET("api/v1/orgs/{org_id}/appaccounts/requestaccess")
    Observable<NotificationResponse> rx_getNotifications(@Path("org_id") String orgId);

    /**
     * Observable twin of userGroup on the groups collection.
     */
    @GET("api/v1/orgs/{org_id}/groups")
    Observable<UserGroupResponse> rx_userGroup(@Path("org_id") String orgId, @QueryMap Map<String, String> params);

    /**
     * GET of the lastemployee sub-path for one app account.
     */
    @GET("api/v1/orgs/{org_id}/appaccounts/{app_id}/lastemployee")
    Call<LastEmployeeResponse> getLastEmployee(@Path("org_id") String orgId, @Path("app_id") String appId);

    /**
     * PUT override at the app account root from the host root path; rx_editApplication sends PUT
     * to the same URL with a different body, and deleteAppAccount sends DELETE there.
     */
    @Headers("x-http-method-override: PUT")
    @POST("/api/v1/orgs/{org_id}/appaccounts/{app_id}")
    Call<HideApplicationResponse> hideApplication(@Path("org_id") String orgId, @Path("app_id") String appId,
                                                  @Body HideApplicationRequest request);

    /**
     * PUT override on the owner sub-path with both query params and an OwnerRequest body.
     */
    @Headers("x-http-method-override: PUT")
    @POST("/api/v1/orgs/{org_id}/appaccounts/{app_id}/owner")
    Call<ChangeOwnerResponse> changeOwner(@Path("org_id") String orgId, @Path("app_id") String appId,
                                          @QueryMap Map<String, String> params, @Body OwnerRequest ownerRequest);

    /**
     * PUT override on convertexternaluser with no body, so an empty POST body is sent.
     */
    @Headers("X-HTTP-Method-Override: PUT")
    @POST("api/v1/orgs/{org_id}/users/{user_id}/convertexternaluser")
    Call<ConvertToOrgResponse> convertToOrg(@Path("org_id") String orgId, @Path("user_id") String userId);

    @POST("/api/v1/orgs/{org_id}/appaccounts/{app_id}/appaccountlogo")
    Observable<CustomAppChangeLogoResponse> rx_customAppEditLogo(@Path("org_id") String orgId, @Path("app_id") String appId,
                                                                    @Body RequestBody body);

    /**
     * Path begins with /p/ from the host root, outside the api/v1 tree; the reply type is shared
     * with launchThirdPartyApp.
     */
    @GET("/p/{org_id}/app/{app_id}/sso")
    Call<UtilityTokenResponse> getRedirectUrlForThirdPartyApp(@Path("org_id") String orgId, @Path("app_id") String appId,
                                                              @QueryMap Map<String, String> params);

    /**
     * PUT on convertlightuser; convertToRegularUser sends DELETE to the same URL.
     */
    @Headers("x-http-method-override: PUT")
    @POST("/api/v1/orgs/{org_id}/users/{userId}/convertlightuser")
    Call<ConvertUserResponse> convertToLightUser(@Path("org_id") String orgId, @Path("userId") String userId);

    /**
     * DELETE override on convertlightuser, the reverse of convertToLightUser.
     */
    @Headers("x-http-method-override: DELETE")
    @POST("/api/v1/orgs/{org_id}/users/{userId}/convertlightuser")
    Call<ConvertUserResponse> convertToRegularUser(@Path("org_id") String orgId, @Path("userId") String userId);

    /**
     * Bare GET of the tfausage report.
     */
    @GET("api/v1/orgs/{org_id}/reports/tfa/tfausage")
    Call<TfaUsageResponse> getTfaUsage(@Path("org_id") String orgId);

    /**
     * GET on the user's utilitytoken path, parsed into the same UtilityTokenResponse type as
     * getRedirectUrlForThirdPartyApp.
     */
    @GET("/api/v1/orgs/{org_id}/users/{user_id}/utilitytoken")
    Call<UtilityTokenResponse> launchThirdPartyApp(@Path("org_id") String orgId, @Path("user_id") String userId,
                                                   @QueryMap Map<String, String> params);

//    ========================================================
//    ==================== department apis==========================
//    ========================================================

    @GET("api/v1/orgs/{org_id}/appaccounts/{app_id}/permissions")
    Call<PermissionResponse> getAppPermissions(@Path("org_id") String orgId, @Path("app_id") String appId);

    /**
     * Bare GET of one app account's roles.
     */
    @GET("api/v1/orgs/{org_id}/appaccounts/{app_id}/roles")
    Call<RoleResponse> getRoles(@Path("org_id") String orgId, @Path("app_id") String appId);

    /**
     * Bare GET of one app account's profiles.
     */
    @GET("api/v1/orgs/{org_id}/appaccounts/{app_id}/profiles")
    Call<ProfileResponse> getProfiles(@Path("org_id") String orgId, @Path("app_id") String appId);

    /**
     * appaccounts GET read into DepartmentAppAccountResponse; rx_getDepartmentAppAccounts is its
     * Observable twin.
     */
    @GET("api/v1/orgs/{org_id}/appaccounts")
    Call<DepartmentAppAccountResponse> getDepartmentAppAccounts(@Path("org_id") String orgId,
                                                                @QueryMap Map<String, String> params);

    /**
     * GET of the app account's departments, filtered by the query map.
     */
    @GET("api/v1/orgs/{org_id}/appaccounts/{app_id}/departments")
    Call<DepartmentRoleProfileResponse> getDepartmentRoleProfile(@Path("org_id") String orgId, @Path("app_id") String appId,
                                                                 @QueryMap Map<String, String> params);

    /**
     * Observable twin of getDepartmentAppAccounts.
     */
    @GET("api/v1/orgs/{org_id}/appaccounts")
    Observable<DepartmentAppAccountResponse> rx_getDepartmentAppAccounts(@Path("org_id") String orgId, @QueryMap Map<String, String> params);


    /**
     * Bare GET of orgdepartments for one app account.
     */
    @GET("api/v1/orgs/{org_id}/appaccounts/{app_id}/orgdepartments")
    Call<OrgDepartmentResponse> getOrgDepartments(@Path("org_id") String orgId, @Path("app_id") String appId);

    /**
     * Bare GET of orgdesignations for one app account.
     */
    @GET("api/v1/orgs/{org_id}/appaccounts/{app_id}/orgdesignations")
    Call<OrgDesignationResponse> getOrgDesignations(@Path("org_id") String orgId, @Path("app_id") String appId);

    /**
     * Bare GET of orglocations for one app account.
     */
    @GET("api/v1/orgs/{org_id}/appaccounts/{app_id}/orglocations")
    Call<OrgLocationResponse> getOrgLocations(@Path("org_id") String orgId, @Path("app_id") String appId);

    /**
     * Bare GET of policies for one app account.
     */
    @GET("api/v1/orgs/{org_id}/appaccounts/{app_id}/policies")
    Call<PolicyResponse> getPolicy(@Path("org_id") String orgId, @Path("app_id") String appId);

    /**
     * PUT override on a single member path. Both addAppMember overloads share the URL and verb,
     * and Java chooses between them by the body's declared type.
     */
    @Headers("X-HTTP-Method-Override: PUT")
    @POST("api/v1/orgs/{org_id}/appaccounts/{app_id}/members/{member_id}")
    Call<AddCustomAppMemberResponse> addAppMember(@Path("org_id") String orgId, @Path("app_id") String appId,
                                                  @Path("member_id") String memberId, @Body AddCustomAppMember addCustomAppMember);

    /**
     * Overload sending AddMultipleCustomAppMembers to the same single-member URL.
     */
    @Headers("X-HTTP-Method-Override: PUT")
    @POST("api/v1/orgs/{org_id}/appaccounts/{app_id}/members/{member_id}")
    Call<AddCustomAppMemberResponse> addAppMember(@Path("org_id") String orgId, @Path("app_id") String appId,
                                                  @Path("member_id") String memberId, @Body AddMultipleCustomAppMembers addCustomAppMember);

    /**
     * PUT on the member's status path, the reverse of disableApp, with extra query options.
     */
    @Headers("X-HTTP-Method-Override: PUT")
    @POST("api/v1/orgs/{org_id}/appaccounts/{app_id}/members/{userId}/status")
    Call<EnableAppResponse> enableApp(@Path("org_id") String orgId, @Path("app_id") String appId,
                                      @Path("userId") String userId, @QueryMap Map<String, String> params);

    /**
     * DELETE override on the member path itself, not its /status sub-path.
     */
    @Headers("X-HTTP-Method-Override: DELETE")
    @POST("api/v1/orgs/{org_id}/appaccounts/{app_id}/members/{userId}")
    Call<UnassignAppResponse> unAssignApp(@Path("org_id") String orgId, @Path("app_id") String appId,
                                          @Path("userId") String userId);

    /**
     * GET of an app account's members, filtered by the query map.
     */
    @GET("api/v1/orgs/{org_id}/appaccounts/{app_id}/members")
    Call<AppMemberResponse> getAppMembers(@Path("org_id") String orgId, @Path("app_id") String appId,
                                          @QueryMap Map<String, String> params);

    /**
     * Same URL and PUT override as updateAppForPendingUser; here the body is a typed
     * AddPendingCustomAppMember instead of a JsonObject.
     */
    @Headers("X-HTTP-Method-Override: PUT")
    @POST("api/v1/orgs/{org_id}/invitations/{email_id}/apps/{app_id}")
    Call<AddPendingCustomAppMemberResponse> addPendingAppMember(@Path("org_id") String orgId, @Path("email_id") String emailId,
                                                                @Path("app_id") String appId, @Body AddPendingCustomAppMember addPendingCustomAppMember);

    /**
     * PUT override on the portal sub-path with the new portal name in the body.
     */
    @Headers("X-HTTP-Method-Override: PUT")
    @POST("api/v1/orgs/{org_id}/portal")
    Call<UpdatePortalResponse> updatePortal(@Path("org_id") String orgId, @Body UpdatePortalNameRequest updatePortalNameRequest);

    /**
     * PUT override on the org root, the same URL getOrgInfo reads with GET.
     */
    @Headers("X-HTTP-Method-Override: PUT")
    @POST("api/v1/orgs/{org_id}")
    Call<UpdateOrgNameResponse> updateOrgDisplayName(@Path("org_id") String orgId, @Body UpdateOrgNameRequest updateOrgNameRequest);

    /**
     * GET of one user's entries under requestaccess.
     */
    @GET("api/v1/orgs/{org_id}/appaccounts/requestaccess/{user_id}")
    Call<RequestedAppsResponse> getRequestedApps(@Path("org_id") String orgId, @Path("user_id") String userId);

//    ========================================================
//    ==================== group apis==========================
//    ========================================================

    @Headers("X-HTTP-Method-Override: DELETE")
    @POST("api/v1/orgs/{org_id}/groups/{group_id}")
    Call<DeleteGroupResponse> deleteGroup(@Path("org_id") String orgId, @Path("group_id") String groupId,
                                          @QueryMap Map<String, String> params);

    /**
     * allusers GET read into InvitationsResponse; the query map decides which entries come back.
     */
    @GET("api/v1/orgs/{org_id}/allusers")
    Call<InvitationsResponse> getInvitations(@Path("org_id") String orgId, @QueryMap Map<String, String> params);

    /**
     * PUT override on the group root; deleteGroup sends DELETE to the same URL.
     */
    @Headers("X-HTTP-Method-Override: PUT")
    @POST("api/v1/orgs/{org_id}/groups/{group_id}")
    Call<UpdateGroupResponse> updateGroup(@Path("org_id") String orgId, @Path("group_id") String groupId,
                                          @Body UpdateGroupRequest updateGroupRequest);

    /**
     * Plain POST adding an email to a group; the group counterpart of addEmail.
     */
    @POST("api/v1/orgs/{org_id}/groups/{group_id}/emails")
    Call<AddEmailResponse> addGroupMail(@Path("org_id") String orgId, @Path("group_id") String groupId,
                                        @Body AddEmailRequest addEmailRequest);

    /**
     * allusers GET read into SearchUsersResponse; search terms travel in the query map.
     */
    @GET("api/v1/orgs/{org_id}/allusers")
    Call<SearchUsersResponse> getSearchUsers(@Path("org_id") String orgId, @QueryMap Map<String, String> params);

    /**
     * This overload takes all filters from the map; the one further down adds an explicit email_id
     * query.
     */
    @GET("api/v1/orgs/{org_id}/appaccounts")
    Call<AppAccountPendingUserResponse> getPendingUserAppAccounts(@Path("org_id") String orgId,
                                                                  @QueryMap Map<String, String> params);

    /**
     * Plain POST on a group's members collection with an AddMemberRequest body.
     */
    @POST("api/v1/orgs/{org_id}/groups/{group_id}/members")
    Call<AddGroupMemberResponse> addMembers(@Path("org_id") String orgId, @Path("group_id") String groupId,
                                            @Body AddMemberRequest memberRequest);

//    ========================================================
//    ==================== security policy apis==========================
//    ========================================================

    @GET("api/v1/orgs/{org_id}/securitypolicies")
    Call<SecurityPolicyResponse> getSecurityPolicy(@Path("org_id") String orgId,
                                                   @QueryMap Map<String, String> params);

    /**
     * Same GET as getSecurityPolicy, returned as an Observable instead of a Call.
     */
    @GET("api/v1/orgs/{org_id}/securitypolicies")
    Observable<SecurityPolicyResponse> getSecurityPolicyForResetPassword(@Path("org_id") String orgId,
                                                                            @QueryMap Map<String, String> params);

    /**
     * The parameter named id fills the {domain_name} segment.
     */
    @GET("api/v1/orgs/{org_id}/securitypolicies/{domain_name}")
    Call<SecurityPolicyInfoResponse> getSecurityPolicyInfo(@Path("org_id") String orgId,
                                                           @Path("domain_name") String id, @QueryMap Map<String, String> params);

    /**
     * Observable twin of getSecurityPolicyInfo, and id fills {domain_name} here too.
     */
    @GET("api/v1/orgs/{org_id}/securitypolicies/{domain_name}")
    Observable<SecurityPolicyInfoResponse> rx_getSecurityPolicyInfo(@Path("org_id") String orgId,
                                                                       @Path("domain_name") String id, @QueryMap Map<String, String> params);

    /**
     * PUT override with a body on the same URL that updateSecurityFieldPolicy posts without a
     * body.
     */
    @Headers("X-HTTP-Method-Override: PUT")
    @POST("api/v1/orgs/{org_id}/securitypolicies/{domain_name}")
    Observable<UpdateSecurityPolicyResponse> updateSecurityPolicy(@Path("org_id") String orgId,
                                                                     @Path("domain_name") String domainName, @Body UpdateSecurityPolicyRequest updateSecurityPolicyRequest);

    /**
     * DELETE override on the policy root, with no body.
     */
    @Headers("X-HTTP-Method-Override: DELETE")
    @POST("api/v1/orgs/{org_id}/securitypolicies/{domain_name}")
    Observable<DeleteSecurityPolicyResponse> deletePolicy(@Path("org_id") String orgId,
                                                           @Path("domain_name") String domainName);

    /**
     * activatePolicy and deactivatePolicy share the changepolicystatus URL; PUT activates and
     * DELETE deactivates.
     */
    @Headers("X-HTTP-Method-Override: PUT")
    @POST("api/v1/orgs/{org_id}/securitypolicies/{domain_name}/changepolicystatus")
    Observable<ActivatePolicyResponse> activatePolicy(@Path("org_id") String orgId,
                                                         @Path("domain_name") String domainName);

    /**
     * DELETE override on changepolicystatus, the counterpart of activatePolicy.
     */
    @Headers("X-HTTP-Method-Override: DELETE")
    @POST("api/v1/orgs/{org_id}/securitypolicies/{domain_name}/changepolicystatus")
    Observable<DeactivatePolicyResponse> deactivatePolicy(@Path("org_id") String orgId,
                                                             @Path("domain_name") String domainName);

    /**
     * PUT override on reordersecuritypolicies with the new order in the body.
     */
    @Headers("X-HTTP-Method-Override: PUT")
    @POST("api/v1/orgs/{org_id}/securitypolicies/{domain_name}/reordersecuritypolicies")
    Call<ReorderSecurityPolicyResponse> reorderSecurityPolicy(@Path("org_id") String orgId,
                                                              @Path("domain_name") String domainName,@Body ReorderSecurityPolicyRequest reorderSecurityPolicyRequest);

    /**
     * Plain POST on the policy collection; the template ends in "/", which Retrofit keeps in the
     * URL. addSecurityPolicy is the Call twin.
     */
    @POST("api/v1/orgs/{org_id}/securitypolicies/")
    Observable<AddSecurityPolicyResponse> rx_addSecurityPolicy(@Path("org_id") String orgId, @Body AddSecurityPolicyRequest addSecurityPolicyRequest);

    /**
     * PUT override on the passwordpolicy sub-path with a PasswordPolicyRequest body.
     */
    @Headers("X-HTTP-Method-Override: PUT")
    @POST("api/v1/orgs/{org_id}/securitypolicies/{domain_name}/passwordpolicy ")
    Observable<AddPasswordPolicyResponse> addPasswordPolicy(@Path("org_id") String orgId, @Path("domain_name") String domainName, @Body PasswordPolicyRequest addPasswordPolicy);

    /**
     * DELETE override on the same passwordpolicy sub-path, with no body.
     */
    @Headers("X-HTTP-Method-Override: DELETE")
    @POST("api/v1/orgs/{org_id}/securitypolicies/{domain_name}/passwordpolicy ")
    Observable<DeletePasswordPolicyResponse> deletePasswordPolicy(@Path("org_id") String orgId, @Path("domain_name") String domainName);

    /**
     * Observable GET of the passwordpolicy sub-path.
     */
    @GET("api/v1/orgs/{org_id}/securitypolicies/{domain_name}/passwordpolicy ")
    Observable<PasswordPolicyResponse> rx_getPasswordPolicy(@Path("org_id") String orgId, @Path("domain_name") String domainName);

    /**
     * securitypolicies collection GET, read into PasswordPolicyResponse and filtered by the query
     * map.
     */
    @GET("api/v1/orgs/{org_id}/securitypolicies")
    Observable<PasswordPolicyResponse> getPasswordPolicyOfUser(@Path("org_id") String orgId,
                                                                  @QueryMap Map<String, String> params);

    /**
     * Observable GET of the policy's tfa sub-path; the writes below target reauthtfa instead.
     */
    @GET("api/v1/orgs/{org_id}/securitypolicies/{domain_name}/tfa")
    Observable<TFAResponse> getTFA(@Path("org_id") String orgId, @Path("domain_name") String domainName);

    /**
     * PUT override on reauthtfa with a TFARequest body.
     */
    @Headers("X-HTTP-Method-Override: PUT")
    @POST("api/v1/orgs/{org_id}/securitypolicies/{domain_name}/reauthtfa")
    Observable<AddTFAResponse> addTFA(@Path("org_id") String orgId, @Path("domain_name") String domainName, @Body TFARequest tfaRequest);

    /**
     * Same path, override value and body type as addTFA; only the declared response type differs.
     */
    @Headers("X-HTTP-Method-Override: PUT")
    @POST("api/v1/orgs/{org_id}/securitypolicies/{domain_name}/reauthtfa")
    Observable<DeleteTFAResponse> deleteTFA(@Path("org_id") String orgId, @Path("domain_name") String domainName, @Body TFARequest tfaRequest);

    /**
     * Plain POST adding to authorizedips; addAllowedIP is the Call twin.
     */
    @POST("api/v1/orgs/{org_id}/securitypolicies/{domain_name}/authorizedips")
    Observable<AddAllowedIPResponse> rx_addAllowedIP(@Path("org_id") String orgId, @Path("domain_name") String domainName,
                                         @Body AddAuthourizedIPRequest addAuthourizedIPRequest);

    /**
     * Observable GET of authorizedips.
     */
    @GET("api/v1/orgs/{org_id}/securitypolicies/{domain_name}/authorizedips")
    Observable<AllowedIPResponse> getAllowedIP(@Path("org_id") String orgId, @Path("domain_name") String domainName);

    @Headers("X-HTTP-Method-Override: DELETE")
    @POST("api/v1/orgs/{org_id}/securitypolicies/{domain_name}/reauthauthorizedips/{ip_address}")
    Observable<DeleteAllowedIPResponse> deleteAllowedIP(@Path("org_id") String orgId,
                                                                    @Path("domain_name") String domainName, @Path("ip_address") String ip_address);

    /**
     * GET of the policies attached to a group, filtered by the query map.
     */
    @GET("api/v1/orgs/{org_id}/groups/{group_id}/securitypolicies")
    Call<SecurityPolicyGroupResponse> getGroupSecurityPolicy(@Path("org_id") String orgId,
                                                             @Path("group_id") String groupId, @QueryMap Map<String, String> params);

    /**
     * Sends POST with a PATCH value in an X-HTTP-REST-Method-Override header on the members
     * collection, with query options and a JsonObject body.
     */
    @Headers("X-HTTP-REST-Method-Override: PATCH")
    @POST("api/v1/orgs/{org_id}/appaccounts/{app_id}/members")
    Call<AssignAppMultipleUserResponse> assignAppToMultipleUsers(@Path("org_id") String orgId,
                                                                 @Path("app_id") String appId, @QueryMap Map<String, String> options, @Body JsonObject jsonObject);


    /**
     * PUT override on a single member path, carrying both query options and a JsonObject body.
     */
    @Headers("X-HTTP-Method-Override: PUT")
    @POST("api/v1/orgs/{org_id}/appaccounts/{app_id}/members/{member_id}")
    Observable<AddMemberResponse> rx_assignApp(@Path("org_id") String orgId,
                                                  @Path("app_id") String appId, @Path("member_id") String memberId, @QueryMap Map<String, String> options, @Body JsonObject jsonObject);

    /**
     * Same PATCH request as assignAppToMultipleUsers, returned as an Observable and parsed as
     * AddMemberResponse.
     */
    @Headers("X-HTTP-REST-Method-Override: PATCH")
    @POST("api/v1/orgs/{org_id}/appaccounts/{app_id}/members")
    Observable<AddMemberResponse> rx_assignCustomApp(@Path("org_id") String orgId,
                                                  @Path("app_id") String appId, @QueryMap Map<String, String> options, @Body JsonObject jsonObject);

    /**
     * GET on users/{user_id}, not the allusers path fetchUserDetail uses.
     */
    @GET("api/v1/orgs/{org_id}/users/{user_id}")
    Call<UserInfoResponse> getUserInfo(@Path("org_id") String orgId,
                                       @Path("user_id") String userId, @QueryMap Map<String, String> options);

    /**
     * Reauthenticated reset on reauthpassword; the body parameter named params1 holds the
     * ResetPasswordRequest.
     */
    @Headers("X-HTTP-Method-Override: PUT")
    @POST("api/v1/orgs/{org_id}/users/{user_id}/reauthpassword")
    Observable<ResetPasswordResponse> rx_resetPassword(@Path("org_id") String orgId, @Path("user_id") String userId,
                                                                   @QueryMap Map<String, String> params, @Body ResetPasswordRequest params1);

    /**
     * PUT on tfa/reauthreset with no body; the reply is parsed as ResetPasswordResponse, while
     * resetMFA hits tfa/reset and returns ResetMFAResponse.
     */
    @Headers("X-HTTP-Method-Override: PUT")
    @POST("api/v1/orgs/{org_id}/users/{user_id}/tfa/reauthreset")
    Observable<ResetPasswordResponse> rx_resetMFA(@Path("org_id") String orgId, @Path("user_id") String userId);

    /**
     * Same URL and PUT as activateUser, but it sends an ActivateUserRequest body instead of a
     * query map.
     */
    @Headers("X-HTTP-Method-Override: PUT")
    @POST("api/v1/orgs/{org_id}/users/{user_id}/activate")
    Observable<ActivateUserResponse> rx_activateUser(@Path("org_id") String orgId, @Path("user_id") String userId,
                                                  @Body ActivateUserRequest activateUserRequest);

    @DELETE("api/v1/orgs/{org_id}/users/{zuid}/devicedetails/{device_id}")
    Observable<FireBaseDeleteResponse> rx_deleteDeviceToken(@Path("org_id") String orgId, @Path("zuid") String zuid,
                                                   @Path("device_id") String device_id);

    /**
     * Call twin of rx_deleteDeviceToken.
     */
    @DELETE("api/v1/orgs/{org_id}/users/{zuid}/devicedetails/{device_id}")
    Call<FireBaseDeleteResponse> deleteDeviceToken(@Path("org_id") String orgId, @Path("zuid") String zuid,
                                                   @Path("device_id") String device_id);

    /**
     * DELETE override on users/{user_id}/activate; deactivateUser is its Call twin.
     */
    @Headers("X-HTTP-Method-Override: DELETE")
    @POST("api/v1/orgs/{org_id}/users/{user_id}/activate")
    Observable<DeactivateUserResponse> rx_deactivateUser(@Path("org_id") String orgId, @Path("user_id") String userId,
                                                        @QueryMap Map<String, String> options);

    /**
     * allusers GET read into UsersResponse.
     */
    @GET("api/v1/orgs/{org_id}/allusers")
    Call<UsersResponse> getUsers(@Path("org_id") String orgId, @QueryMap Map<String, String> params);

    /**
     * Call twin of rx_deleteNotification, also a real DELETE.
     */
    @DELETE("api/v1/orgs/{org_id}/appaccounts/requestaccess/{app_id}")
    Call<DeleteNotificationResponse> deleteNotification(@Path("org_id") String orgId, @Path("app_id") String appId,
                                                        @QueryMap Map<String, String> params);

    /**
     * Adds an email_id query from mailId ahead of the map's pairs. A null mailId is left out, and
     * if the map also holds email_id, Retrofit sends both pairs.
     */
    @GET("api/v1/orgs/{org_id}/appaccounts")
    Call<AppAccountPendingUserResponse> getPendingUserAppAccounts(@Path("org_id") String orgId, @Query("email_id") String mailId,
                                                                  @QueryMap Map<String, String> params);

    /**
     * PUT override on the invitation's appaccounts path; assignAppForMultiplePendingUser posts to
     * the same URL with no override.
     */
    @Headers("X-HTTP-Method-Override: PUT")
    @POST("api/v1/orgs/{org_id}/invitations/{mail_id}/appaccounts")
    Call<AddMemberResponse> assignAppForPendingUser(@Path("org_id") String orgId, @Path("mail_id") String mailId,
                                                    @Body JsonObject apps);

    /**
     * Plain POST on the same URL as assignAppForPendingUser, parsed as
     * AssignAppMultipleUserResponse.
     */
    @POST("api/v1/orgs/{org_id}/invitations/{mail_id}/appaccounts")
    Call<AssignAppMultipleUserResponse> assignAppForMultiplePendingUser(@Path("org_id") String orgId, @Path("mail_id") String mailId,
                                                                        @Body JsonObject apps);

    /**
     * Call twin of rx_addSecurityPolicy, with the same closing-slash path.
     */
    @POST("api/v1/orgs/{org_id}/securitypolicies/")
    Call<AddSecurityPolicyResponse> addSecurityPolicy(@Path("org_id") String orgId, @Body AddSecurityPolicyRequest addSecurityPolicyRequest);

    /**
     * PUT override on invitations/{mail_id}/activate; deactivatePendingUser sends DELETE to the
     * same URL.
     */
    @Headers("X-HTTP-Method-Override: PUT")
    @POST("api/v1/orgs/{org_id}/invitations/{mail_id}/activate")
    Call<ActivateUserResponse> activatePendingUser(@Path("org_id") String orgId, @Path("mail_id") String mailId,
                                                   @QueryMap Map<String, String> options);

    /**
     * DELETE override, the reverse of activatePendingUser.
     */
    @Headers("X-HTTP-Method-Override: DELETE")
    @POST("api/v1/orgs/{org_id}/invitations/{mail_id}/activate")
    Call<DeactivateUserResponse> deactivatePendingUser(@Path("org_id") String orgId, @Path("mail_id") String mailId,
                                                       @QueryMap Map<String, String> options);

    /**
     * DELETE override on users/{user_id}/activate, the Call twin of rx_deactivateUser.
     */
    @Headers("X-HTTP-Method-Override: DELETE")
    @POST("api/v1/orgs/{org_id}/users/{user_id}/activate")
    Call<DeactivateUserResponse> deactivateUser(@Path("org_id") String orgId, @Path("user_id") String userId,
                                                @QueryMap Map<String, String> options);

    /**
     * Overload of addInvitation taking AddInvitationRequest; the URL and verb are unchanged.
     */
    @POST("api/v1/orgs/{org_id}/allusers")
    Call<AddInvitationResponse> addInvitation(@Path("org_id") String orgId, @QueryMap Map<String, String> params,
                                              @Body AddInvitationRequest addInvitationRequest);

    /**
     * PUT on one member path with a JsonObject body but no query map, unlike rx_assignApp.
     */
    @Headers("X-HTTP-Method-Override: PUT")
    @POST("api/v1/orgs/{org_id}/appaccounts/{app_id}/members/{member_id}")
    Call<AddMemberResponse> assignApp(@Path("org_id") String orgId, @Path("app_id") String appId,
                                      @Path("member_id") String memberId, @Body JsonObject jsonObject);

    /**
     * Same PATCH-valued header and URL as assignAppToMultipleUsers, without query options.
     */
    @Headers("X-HTTP-REST-Method-Override: PATCH")
    @POST("api/v1/orgs/{org_id}/appaccounts/{app_id}/members")
    Call<AddMemberResponse> assignCustomApp(@Path("org_id") String orgId, @Path("app_id") String appId,
                                            @Body JsonObject jsonObject);

    /**
     * Same URL and PUT override as addPendingAppMember, with a raw JsonObject body.
     */
    @Headers("X-HTTP-Method-Override: PUT")
    @POST("api/v1/orgs/{org_id}/invitations/{email_id}/apps/{app_id}")
    Call<AddMemberResponse> updateAppForPendingUser(@Path("org_id") String orgId, @Path("email_id") String emailId,
                                                    @Path("app_id") String appId, @Body JsonObject jsonObject);

    /**
     * Plain POST on the invitation's apps collection.
     */
    @POST("api/v1/orgs/{org_id}/invitations/{email_id}/apps")
    Call<AddMemberResponse> assignCustomAppForPendingUser(@Path("org_id") String orgId, @Path("email_id") String emailId,
                                                          @Body JsonObject jsonObject);

    @Headers("X-HTTP-Method-Override: DELETE")
    @POST("api/v1/orgs/{org_id}/invitations/{email_id}/apps/{app_id}/status")
    Call<DisableAppResponse> disableAppForPendingUser(@Path("org_id") String orgId, @Path("app_id") String appId,
                                                      @Path("email_id") String emailId);

    /**
     * Same appId-then-emailId argument order as disableAppForPendingUser, targeting the app path
     * without /status.
     */
    @Headers("X-HTTP-Method-Override: DELETE")
    @POST("api/v1/orgs/{org_id}/invitations/{email_id}/apps/{app_id}")
    Call<UnassignAppResponse> unAssignAppForPendingUser(@Path("org_id") String orgId, @Path("app_id") String appId,
                                                        @Path("email_id") String emailId);

    /**
     * PUT override on the same status URL that disableAppForPendingUser deletes; the arguments are
     * ordered appId then emailId.
     */
    @Headers("X-HTTP-Method-Override: PUT")
    @POST("api/v1/orgs/{org_id}/invitations/{email_id}/apps/{app_id}/status")
    Call<EnableAppResponse> enableAppForPendingUser(@Path("org_id") String orgId, @Path("app_id") String appId,
                                                    @Path("email_id") String emailId);

    /**
     * Call GET of passwordpolicy, alongside the Observable rx_getPasswordPolicy.
     */
    @GET("api/v1/orgs/{org_id}/securitypolicies/{domain_name}/passwordpolicy")
    Call<PasswordPolicyResponse> getPasswordPolicy(@Path("org_id") String orgId, @Path("domain_name") String domainName);

    /**
     * Call twin of rx_addAllowedIP.
     */
    @POST("api/v1/orgs/{org_id}/securitypolicies/{domain_name}/authorizedips")
    Call<AddAllowedIPResponse> addAllowedIP(@Path("org_id") String orgId, @Path("domain_name") String domainName,
                                            @Body AddAuthourizedIPRequest addAuthourizedIPRequest);

    //    ========================================================
//    ==================== MDM apis==========================
//    ========================================================

    @POST("api/v1/orgs/{org_id}/dm/devices/{device_id}/profiles")
    Observable<MDMSuccessResponse> associateProfileToDevice(@Path("org_id") String orgId, @Path("device_id") String device_id,
                                               @Body AssociateProfileRequest associateProfileRequest);

    /**
     * Observable twin of fetchProfile.
     */
    @GET("/api/v1/orgs/{org_id}/dm/profiles")
    Observable<MDMProfileResponse> rx_fetchProfile(@Path("org_id") String orgId, @QueryMap Map<String, String> options);

    /**
     * Call twin of rx_fetchProfile; both resolve dm/profiles from the host root.
     */
    @GET("/api/v1/orgs/{org_id}/dm/profiles")
    Call<MDMProfileResponse> fetchProfile(@Path("org_id") String orgId, @QueryMap Map<String, String> options);

    /**
     * GET of dm/apps, read into InstalledAppResponse, the same model fetchInstalledApps uses.
     */
    @GET("/api/v1/orgs/{org_id}/dm/apps")
    Observable<InstalledAppResponse> rx_fetchToBeDistributedApps(@Path("org_id") String orgId, @QueryMap Map<String, String> options);

    /**
     * Observable GET of one device's detail.
     */
    @GET("/api/v1/orgs/{org_id}/dm/devices/{device_id}")
    Observable<MDMDeviceDetailResponse> rx_fetchDeviceDetail(@Path("org_id") String orgId, @Path("device_id") String deviceId);

    /**
     * DELETE override removing one profile from a device.
     */
    @Headers("x-http-method-override: DELETE")
    @POST("/api/v1/orgs/{org_id}/dm/devices/{device_id}/profiles/{profile_id}")
    Observable<MDMSuccessResponse> disassociateProfileFromDevice(@Path("org_id") String orgId, @Path("device_id") String deviceId,
                                                        @Path("profile_id") String profileId);

    /**
     * DELETE override removing one app from a device.
     */
    @Headers("x-http-method-override: DELETE")
    @POST("/api/v1/orgs/{org_id}/dm/devices/{device_id}/apps/{app_id}")
    Observable<MDMSuccessResponse> disassociateAppFromDevice(@Path("org_id") String orgId, @Path("device_id") String deviceId, @Path("app_id") String appId);

    /**
     * Plain POST of an AssociateAppRequest on the device's apps collection.
     */
    @POST("/api/v1/orgs/{org_id}/dm/devices/{device_id}/apps")
    Observable<MDMSuccessResponse> rx_associateAppsToDevice(@Path("org_id") String orgId, @Path("device_id") String deviceId, @Body AssociateAppRequest appRequest);

    /**
     * Observable GET of the groups a profile is attached to.
     */
    @GET("/api/v1/orgs/{org_id}/dm/profiles/{profile_id}/groups")
    Observable<MDMGroupResponse> rx_fetchGroupOfProfile(@Path("org_id") String orgId,@Path("profile_id") String profileId);

    /**
     * GET of the device's profiles sub-path, filtered by the options map.
     */
    @GET("/api/v1/orgs/{org_id}/dm/devices/{device_id}/profiles")
    Observable<ProfileInfoForDeviceResponse> rx_fetchProfileForDevice(@Path("org_id") String orgId, @Path("device_id") String device_id,  //device_id is needed
                                                             @QueryMap Map<String,String> options);

    /**
     * GET of the devices attached to one profile, filtered by the options map.
     */
    @GET("/api/v1/orgs/{org_id}/dm/profiles/{profile_id}/devices")
    Observable<DeviceResponseForProfile> rx_fetchProfileInfoForDevice(@Path("org_id") String orgId, @Path("profile_id") String profileId,
                                                             @QueryMap Map<String,String> options);

    /**
     * GET of staged enrollment devices, filtered by the options map.
     */
    @GET("/api/v1/orgs/{org_id}/dm/enrollment/stageddevices")
    Observable<StagedDeviceResponse> rx_fetchStagedDevices(@Path("org_id") String orgId,  @QueryMap Map<String,String> options);

    /**
     * GET of enrollment invites, filtered by the options map.
     */
    @GET("/api/v1/orgs/{org_id}/dm/enrollment/invite")
    Observable<EnrollmentPendingResponse> rx_fetchEnrollmentDevices(@Path("org_id") String orgId,  @QueryMap Map<String,String> options);

    /**
     * DELETE override on one enrollment invite; the relative path, unlike its MDM neighbours,
     * resolves under the base URL's path.
     */
    @Headers("x-http-method-override: DELETE")
    @POST("api/v1/orgs/{org_id}/dm/enrollment/invite/{invite_id}")
    Call<CommonResponse> deleteInviteForMDMDevice(@Path("org_id") String orgId, @Path("invite_id") String inviteId);

    /**
     * PUT override on the invite's resend sub-path, with no body.
     */
    @Headers("x-http-method-override: PUT")
    @POST("api/v1/orgs/{org_id}/dm/enrollment/invite/{invite_id}/resend")
    Call<CommonResponse> resendInviteForMDMDevice(@Path("org_id") String orgId, @Path("invite_id") String inviteId);

    /**
     * PUT override on the device root with a JsonObject body.
     */
    @Headers("x-http-method-override: PUT")
    @POST("/api/v1/orgs/{org_id}/dm/devices/{device_id}")
    Call<AssignDeviceResponse> assignDevice(@Path("org_id") String orgId, @Path("device_id") String device_id,
                                            @Body JsonObject jsonObject);

    /**
     * Identical request and return type to rx_fetchActiveDevices on the next method.
     */
    @GET("/api/v1/orgs/{org_id}/dm/devices")
    Observable<ActiveDeviceResponse> fetchActiveDevices(@Path("org_id") String orgId, @QueryMap Map<String,String> options);
    /**
     * Same GET as fetchActiveDevices; both return Observable.
     */
    @GET("/api/v1/orgs/{org_id}/dm/devices")
    Observable<ActiveDeviceResponse> rx_fetchActiveDevices(@Path("org_id") String orgId, @QueryMap Map<String,String> options);

    /**
     * Call GET of one device's apps, filtered by the options map.
     */
    @GET("/api/v1/orgs/{org_id}/dm/devices/{device_id}/apps")
    Call<InstalledAppResponse> fetchInstalledApps(@Path("org_id") String orgId, @Path("device_id") String deviceId,
                                                  @QueryMap Map<String,String> options);

    /**
     * PUT override on one profile; deleteProfile sends DELETE to the same template.
     */
    @Headers("x-http-method-override: PUT")
    @POST(" /api/v1/orgs/{org_id}/dm/profiles/{profile_id}")
    Call<CommonResponse> publishProfile(@Path("org_id") String orgId, @Path("profile_id") String profile_id);

    /**
     * PUT override on remotealarm, with no body.
     */
    @Headers("x-http-method-override: PUT")
    @POST("/api/v1/orgs/{org_id}/dm/devices/{device_id}/remotealarm")
    Call<CommonResponse> remoteAlarm(@Path("org_id") String orgId, @Path("device_id") String deviceId);

    /**
     * PUT override on remotelock, with no body.
     */
    @Headers("x-http-method-override: PUT")
    @POST("/api/v1/orgs/{org_id}/dm/devices/{device_id}/remotelock")
    Call<CommonResponse> remoteLock(@Path("org_id") String orgId, @Path("device_id") String deviceId);

    /**
     * PUT override on passcode; the new passcode details travel in the JsonObject.
     */
    @Headers("x-http-method-override: PUT")
    @POST("/api/v1/orgs/{org_id}/dm/devices/{device_id}/passcode")
    Call<CommonResponse> resetPasscode(@Path("org_id") String orgId, @Path("device_id") String deviceId,
                                       @Body JsonObject jsonObject);

    /**
     * PUT override on enablelostmode; disableLostMode sends DELETE to the same URL.
     */
    @Headers("x-http-method-override: PUT")
    @POST("/api/v1/orgs/{org_id}/dm/devices/{device_id}/enablelostmode")
    Call<CommonResponse> enableLostMode(@Path("org_id") String orgId, @Path("device_id") String deviceId,
                                        @Body EnableLostModeRequest enableLostModeRequest);

    /**
     * PUT override on wipe with a CorporateWipeRequest body.
     */
    @Headers("x-http-method-override: PUT")
    @POST("/api/v1/orgs/{org_id}/dm/devices/{device_id}/wipe")
    Call<CommonResponse> corporateWipe(@Path("org_id") String orgId, @Path("device_id") String deviceId,
                                       @Body CorporateWipeRequest corporateWipeRequest);

    /**
     * DELETE override on enablelostmode, with no body.
     */
    @Headers("x-http-method-override: DELETE")
    @POST("/api/v1/orgs/{org_id}/dm/devices/{device_id}/enablelostmode")
    Call<CommonResponse> disableLostMode(@Path("org_id") String orgId, @Path("device_id") String deviceId);

    /**
     * The parameter named appCount fills the {app_id} segment; the URL and verb match
     * hideApplication.
     */
    @Headers("x-http-method-override: PUT")
    @POST("/api/v1/orgs/{org_id}/appaccounts/{app_id}")
    Observable<CommonResponse> rx_editApplication(@Path("org_id") String orgId, @Path("app_id") String appCount,
                                          @Body EditApplicationRequest editApplicationRequest);

    /**
     * PUT on tfa/reset, compared with rx_resetMFA, which targets tfa/reauthreset.
     */
    @Headers("x-http-method-override: PUT")
    @POST("/api/v1/orgs/{org_id}/users/{userId}/tfa/reset")
    Call<ResetMFAResponse> resetMFA(@Path("org_id") String orgId, @Path("userId") String userId);

    /**
     * GET of the dashboard sub-path, filtered by the query map.
     */
    @GET("api/v1/orgs/{org_id}/dashboard")
    Call<OrgStatsResponse> getOrgStats(@Path("org_id") String orgId, @QueryMap Map<String, String> params);

    /**
     * PUT override on changelicense with both query params and a body; rx_convertToZohoOneLicense
     * sends DELETE to the same URL.
     */
    @Headers("x-http-method-override: PUT")
    @POST("/api/v1/orgs/{org_id}/users/{userId}/changelicense")
    Observable<ConvertUserResponse> rx_convertToLightUserLicense(@Path("org_id") String orgId, @Path("userId") String userId,
                                                        @QueryMap Map<String, String> params, @Body UpdateLicenseRequest updateLicenseRequest);

    /**
     * DELETE override on changelicense with no body.
     */
    @Headers("x-http-method-override: DELETE")
    @POST("/api/v1/orgs/{org_id}/users/{userId}/changelicense")
    Observable<ConvertUserResponse> rx_convertToZohoOneLicense(@Path("org_id") String orgId, @Path("userId") String userId);

    /**
     * PUT override on sendwelcomemail, with no body.
     */
    @Headers("x-http-method-override: PUT")
    @POST("api/v1/orgs/{org_id}/users/{user_id}/sendwelcomemail")
    Call<CommonResponse> sendWelcomeMail(@Path("org_id") String orgId, @Path("user_id") String userId);

    /**
     * Sends emailId as filter_email_id; a null value drops the query entirely.
     */
    @GET("api/v1/orgs/{org_id}/reports/users/verifyemail")
    Call<VerifyEmailResponse> verifyEmail(@Path("org_id") String orgId, @Query("filter_email_id") String emailId);

    // ========================================================
    // ====================advance setting api==========================
    // ========================================================

    @GET("api/v1/orgs/{org_id}/securitypolicies/{domain_name}/policies")
    Observable<SecurityPolicyAdvanceSettingResponse> fetchAdvanceSettingFields(@Path("org_id") String orgId,
                                                                                  @Path("domain_name") String domainName);

    /**
     * GET of one device registration, keyed by the token in the last segment.
     */
    @GET("api/v1/orgs/{org_id}/users/{zuid}/devicedetails/{device_token}")
    Call<DeviceDetailsResponse> getDeviceDetails(@Path("org_id") String orgId, @Path("zuid") String zuid,
                                                 @Path("device_token") String deviceToken);

    // ========================================================
    // ====================firebase api==========================
    // ========================================================

    @POST("api/v1/orgs/{org_id}/users/{zuid}/devicedetails")
    Call<FireBaseResponse> setDeviceDetails(@Path("org_id") String orgId, @Path("zuid") String zuid,
                                            @Body DeviceDetailsRequest deviceDetailsRequest);

    /**
     * PUT override on the same device-token URL, carrying a NotificationRequest.
     */
    @Headers("X-HTTP-Method-Override: PUT")
    @POST("api/v1/orgs/{org_id}/users/{zuid}/devicedetails/{device_token}")
    Call<EnableNotificationResponse> updateDeviceDetails(@Path("org_id") String orgId, @Path("zuid") String zuid,
                                                         @Path("device_token") String deviceToken, @Body NotificationRequest notificationRequest);

    // ========================================================
    // ====================MDM Profile api==========================
    // ========================================================

    @Headers("x-http-method-override: DELETE")
    @POST(" /api/v1/orgs/{org_id}/dm/profiles/{profile_id}")
    Call<CommonResponse> deleteProfile(@Path("org_id") String orgId, @Path("profile_id") String profile_id);

    /**
     * The parameter is spelled orgid here, but it still binds to {org_id} through the annotation.
     */
    @Headers("x-http-method-override: DELETE")
    @POST("api/v1/orgs/{org_id}/groups/{group_id}/securitypolicies/{domain_name}")
    Call<DeletePolicyFromGroupResponse> deletePolicyFromGroup(@Path("org_id") String orgid, @Path("group_id") String groupId,
                                                              @Path("domain_name") String domainName);

    /**
     * The include call sends a DELETE override on includeorexclude, and
     * excludeUserFromSecurityPolicy sends PUT to the same URL.
     */
    @Headers("x-http-method-override: DELETE")
    @POST("api/v1/orgs/{org_id}/users/{userId}/securitypolicies/{policy_id}/includeorexclude")
    Call<CommonResponse> includeUserToSecurityPolicy(@Path("org_id") String orgId, @Path("userId") String userId,
                                                     @Path("policy_id") String policyId);

    /**
     * PUT override on includeorexclude, the counterpart of includeUserToSecurityPolicy.
     */
    @Headers("x-http-method-override: PUT")
    @POST("api/v1/orgs/{org_id}/users/{userId}/securitypolicies/{policy_id}/includeorexclude")
    Call<CommonResponse> excludeUserFromSecurityPolicy(@Path("org_id") String orgId, @Path("userId") String userId,
                                                       @Path("policy_id") String policyId);

    /**
     * Plain POST attaching a policy to a group; deletePolicyFromGroup removes one by domain name.
     */
    @POST("api/v1/orgs/{org_id}/groups/{group_id}/securitypolicies")
    Call<AddSecurityPolicyToGroupResponse> addSecurityPolicyToGroup(@Path("org_id") String orgId, @Path("group_id") String groupId,
                                                                    @Body AddSecurityPolicyToGroupRequest addSecurityPolicyToGroupRequest);

    // ========================================================
    // ==================== Testing api==========================
    // ========================================================

    Call<CommonResponse> testMDM(@Path("org_id") String orgId, @QueryMap Map<String, String> options);

    /**
     * DELETE override on the app account root, the same URL hideApplication and rx_editApplication
     * update.
     */
    @Headers("x-http-method-override: DELETE")
    @POST("api/v1/orgs/{org_id}/appaccounts/{app_id}")
    Call<CommonResponse> deleteAppAccount(@Path("org_id") String orgId, @Path("app_id") String appId);

    /**
     * Arguments come as profileId then groupId, but binding by name places them as
     * groups/{group_id}/profiles/{profile_id}.
     */
    @Headers("x-http-method-override: DELETE")
    @POST("/api/v1/orgs/{org_id}/groups/{group_id}/profiles/{profile_id}")
    Observable<MDMSuccessResponse> disassociateProfileFromGroup(@Path("org_id") String orgId, @Path("profile_id") String profileId,
                                                    @Path("group_id") String groupId);

    /**
     * Call GET of the user's myapps, with rx_getMyApps as its twin.
     */
    @GET("api/v1/orgs/{org_id}/users/{user_id}/myapps")
    Call<MyAppsResponse> getMyApps(@Path("org_id") String orgId,
                                   @Path("user_id") String userId,@QueryMap Map<String, String> options);

    /**
     * Observable twin of getMyApps.
     */
    @GET("api/v1/orgs/{org_id}/users/{user_id}/myapps")
    Observable<MyAppsResponse> rx_getMyApps(@Path("org_id") String orgId,
                                                              @Path("user_id") String userId,@QueryMap Map<String, String> options);

    /**
     * Call GET of the appcatalog path from the host root, filtered by the options map.
     */
    @GET("/api/v1/orgs/{org_id}/dm/mobile/appcatalog")
    Call<MDMResponse> fetchMDM(@Path("org_id") String orgId,
                                         @QueryMap Map<String, String> options);
}
