package com.zoho.desk.internalprovider.respositorylayer.remote

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.zoho.desk.internalprovider.dashboard.ZDActiveBlueprintEntitiesList
import com.zoho.desk.internalprovider.dashboard.ZDActiveTickets
import com.zoho.desk.internalprovider.dashboard.ZDAllFeatureStatusData
import com.zoho.desk.internalprovider.dashboard.ZDAnomalyList
import com.zoho.desk.internalprovider.dashboard.ZDAspectsData
import com.zoho.desk.internalprovider.dashboard.ZDAverageTimePerBlueprintList
import com.zoho.desk.internalprovider.dashboard.ZDAverageTimePerStateList
import com.zoho.desk.internalprovider.dashboard.ZDBlueprintMetaInfoList
import com.zoho.desk.internalprovider.dashboard.ZDCallCountMetricsList
import com.zoho.desk.internalprovider.dashboard.ZDChartDetail
import com.zoho.desk.internalprovider.dashboard.ZDCompletedBlueprintEntitiesList
import com.zoho.desk.internalprovider.dashboard.ZDComponentDetail
import com.zoho.desk.internalprovider.dashboard.ZDDashboardDetail
import com.zoho.desk.internalprovider.dashboard.ZDDashboardFolder
import com.zoho.desk.internalprovider.dashboard.ZDDashboardFolderList
import com.zoho.desk.internalprovider.dashboard.ZDDashboardGalleryList
import com.zoho.desk.internalprovider.dashboard.ZDDashboardList
import com.zoho.desk.internalprovider.dashboard.ZDPhoneAgentsCount
import com.zoho.desk.internalprovider.dashboard.ZDPhoneAgentsDataList
import com.zoho.desk.internalprovider.dashboard.ZDReopenedTickets
import com.zoho.desk.internalprovider.dashboard.ZDReportFolderList
import com.zoho.desk.internalprovider.dashboard.ZDReportsList
import com.zoho.desk.internalprovider.dashboard.ZDSLAMetricsData
import com.zoho.desk.internalprovider.dashboard.ZDSLAMetricsInfoList
import com.zoho.desk.internalprovider.dashboard.ZDSLAOverViewMetricsData
import com.zoho.desk.internalprovider.dashboard.ZDSLAOverdueEntitiesList
import com.zoho.desk.internalprovider.dashboard.ZDSLAViolatedEntitiesList
import com.zoho.desk.internalprovider.dashboard.ZDSLAViolatedStatesList
import com.zoho.desk.internalprovider.dashboard.ZDSLAViolatedVsAdheredEntities
import com.zoho.desk.internalprovider.dashboard.ZDSeriesDetail
import com.zoho.desk.internalprovider.dashboard.ZDTicketHandlingList
import com.zoho.desk.internalprovider.dashboard.ZDTicketsHandlingTimeList
import com.zoho.desk.internalprovider.dashboard.ZDTransitionOccurrencesList
import com.zoho.desk.internalprovider.dashboard.ZDUpdatedDashboard
import com.zoho.desk.internalprovider.dashboard.ZDViewDataList
import com.zoho.desk.internalprovider.extension.ZDExtensionConfigParamList
import com.zoho.desk.internalprovider.extension.ZDExtensionList
import com.zoho.desk.internalprovider.extension.ZDExtensionLogs
import com.zoho.desk.internalprovider.extension.ZDExtensionStorage
import com.zoho.desk.internalprovider.extension.ZDExtensionStorageList
import com.zoho.desk.internalprovider.extension.ZDExtensionVisibleDepartments
import com.zoho.desk.internalprovider.extension.ZDExtensionVisibleProfiles
import com.zoho.desk.internalprovider.extension.ZDExtensionVisibleUsers
import com.zoho.desk.internalprovider.extension.ZDInstalledExtensionList
import com.zoho.desk.internalprovider.im.ZDCannedDetail
import com.zoho.desk.internalprovider.im.ZDCannedDetailList
import com.zoho.desk.internalprovider.im.ZDCannedMessageData
import com.zoho.desk.internalprovider.im.ZDChannelAgentsList
import com.zoho.desk.internalprovider.im.ZDIMBot
import com.zoho.desk.internalprovider.im.ZDIMContactDetailList
import com.zoho.desk.internalprovider.im.ZDIMDeskDepartmentList
import com.zoho.desk.internalprovider.license.ZDLicenseInfo
import com.zoho.desk.internalprovider.profile.ZDProfile
import com.zoho.desk.internalprovider.timeentry.ZDTicketTimeEntryInternal
import com.zoho.desk.provider.agents.ZDAgent
import com.zoho.desk.provider.agents.ZDAgentDetail
import com.zoho.desk.provider.attachments.ZDAttachment
import com.zoho.desk.provider.datasharing.ZDDataSharing
import com.zoho.desk.provider.layouts.ZDLayoutDetails
import com.zoho.desk.provider.mail.ZDMailConfigurations
import com.zoho.desk.provider.roles.ZDRolesAgentIds
import com.zoho.desk.provider.roles.ZDRolesList
import com.zoho.desk.provider.utils.enableTls12OnPreLollipop
import app.model.MailFolder2
import app.model.MailMessage
import app.model.MailTemplate
import app.model.ReplacedContent
import app.model.SnippetInfo
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import io.reactivex.Single as SingleFactory
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * All the resources required by the client are listed here
 */

interface ZDNetworkInterface {

    /**
     * Nothing is sent until execute() or enqueue() is called. A Call can run only once, so a retry
     * needs clone(). Header values are written with toString(), and a null key or value in the
     * header map makes Retrofit throw.
     */
    @POST("api/v1/tickets/{ticketId}/markAsUnRead")
    fun markTicketAsUnRead(@Path("ticketId") ticketId: String, @HeaderMap header : HashMap<String, Any>) : Call<Unit>

    @POST("api/v1/tickets/{ticketId}/markAsRead")
    fun markTicketAsRead(@Path("ticketId") ticketId: String, @HeaderMap header : HashMap<String, Any>) : Call<Unit>

    /**
     * A Void response type makes Retrofit discard the body, so success is judged only by the HTTP
     * status code.
     */
    @DELETE("api/v1/tickets/{ticketId}/draftReply/{threadId}")
    fun discardTicketDraft(@Path("ticketId") ticketId: String, @Path("threadId") threadId: String, @HeaderMap header : HashMap<String, Any>): Call<Void>

    /**
     * The body must be a JSON array of objects. Each element stays a Gson tree, and an element
     * that is not an object fails the parse.
     */
    @GET("api/v1/tickets/{ticketId}/history")
    fun getTicketHistory(@Path("ticketId") ticketId: String, @QueryMap params: HashMap<String,Any>, @HeaderMap header : HashMap<String, Any>): Call<ArrayList<JsonObject>>

    @POST("api/v1/tickets/{ticketId}/sendDraft")
    fun sendTicketDraft(@Path("ticketId") ticketId: String,@QueryMap params: HashMap<String,Any>,@HeaderMap header : HashMap<String, Any>): Call<Void>

    /**
     * With Gson, Any parses to LinkedTreeMap, ArrayList, String, Boolean or Double. Numeric ids
     * and counts therefore arrive as Double (42 becomes 42.0) and need converting before use as
     * Long. The same holds for every Call<Any> here.
     */
    @POST("api/v1/tickets/{ticketId}/revokeBlueprint")
    fun revokeBluePrint(@Path("ticketId") ticketId: String,@HeaderMap headerParams: HashMap<String, Any>): Call<Any>

    @POST("api/v1/tickets/{ticketId}/transitions/{transitionId}/perform")
    fun performTransitionForTicket(
        @Path("ticketId") ticketId: String,
        @Path("transitionId") transitionId: String,
        @HeaderMap headerParams: HashMap<String, Any>,
        @Body body: HashMap<String, HashMap<String, Any>>?
    ): Call<Any>

    @GET("api/v1/tickets/{ticketId}/blueprint")
    fun getBluePrintForTicket(@Path("ticketId") ticketId: String,@HeaderMap headerParams: HashMap<String, Any>): Call<Any>

    @GET("api/v1/blueprints/{bluePrintId}")
    fun getBluePrintData(@Path("bluePrintId") bluePrintId: String,@HeaderMap headerParams: HashMap<String, Any>): Call<Any>

    @GET("api/v1/tickets/{ticketId}/transitions/{transitionId}/form")
    fun getTransitionFormsForTicket(
        @Path("ticketId") ticketId: String,
        @Path("transitionId") transitionId: String,
        @HeaderMap headerParams: HashMap<String, Any>
    ): Call<Any>

    /**
     * This path starts with a slash, so Retrofit resolves it against the host root and ignores any
     * path segment in the base URL. Paths without the leading slash are appended to the base URL's
     * path.
     */
    @POST("/api/v1/tickets/{ticket_id}/transitions/{transitionId}/saveDraft")
    fun saveTheDuringActionsTransitionDraft(
        @Path("ticket_id") ticketId :String, @Path("transitionId") transitionId :String,
        @HeaderMap headerParams: HashMap<String, Any>, @Body body: HashMap<String, HashMap<String, Any>>): Call<Any>

    @POST("api/v1/tickets/{ticketId}/transitions/{transitionId}/validateFieldUpdates")
    fun validateFieldUpdateTransition(
        @Path("ticketId") ticketId :String, @Path("transitionId") transitionId :String,
        @HeaderMap headerParams: HashMap<String, Any>, @Body body: HashMap<String, Any>): Call<Any>

    @POST("api/v1/tickets/{ticket_id}/transitions/{transitionId}/discardDraft")
    fun deleteTheDuringActionsTransitionDraft(
        @Path("ticket_id") ticketId :String, @Path("transitionId") transitionId :String,
        @HeaderMap headerParams: HashMap<String, Any>): Call<Void>

    /**
     * This method takes no header map, so only headers added by the OkHttpClient are sent.
     */
    @GET("portal/api/helpCenters")
    fun getHelpCenter(@QueryMap params: HashMap<String,Any>): Call<Any>

    @POST("api/v1/acrossSearch")
    fun acrossSearch(@Body body: HashMap<String,Any>,@HeaderMap header : HashMap<String, Any>): Call<Any>

    @POST("api/v1/globalSearch")
    fun globalSearch(@Body body: HashMap<String,Any>,@HeaderMap header : HashMap<String, Any>): Call<Any>

    @DELETE("api/v1/feed/register")
    fun deRegisterPushNotification(@QueryMap params: HashMap<String, Any>,@HeaderMap header : HashMap<String, Any>): Call<Void>

    @POST("api/v1/feed/register")
    fun registerPushNotification(@QueryMap params: HashMap<String, Any>,@HeaderMap header : HashMap<String, Any>): Call<Void>

    /**
     * Same endpoint as resetBadge below.
     */
    @DELETE("api/v1/feed/resetBadge")
    fun resetPushNotificationCount(@QueryMap params: HashMap<String, Any>,@HeaderMap header : HashMap<String, Any>): Call<Any>

    @DELETE("api/v1/feed/resetBadge")
    fun resetBadge(@QueryMap queryParams: HashMap<String, Any>, @HeaderMap headerParams: HashMap<String, Any>): Call<Any>

    /**
     * Leading slash: resolved against the host root, not against the base URL's path.
     */
    @GET("/api/v1/myProfilePermissions")
    fun getProfilePermissions(@HeaderMap header : HashMap<String, Any>): Call<Any>

    @GET("api/v1/sharedAccessDetails")
    fun getSharedAccessDetailsBasedOnSharingType(@HeaderMap header : HashMap<String, Any>): Call<Any>

    @GET("api/v1/modules")
    fun listAllModules(@HeaderMap header : HashMap<String, Any>): Call<Any>

    @GET("api/v1/teams")
    fun getAssociatedTeams(@HeaderMap header : HashMap<String, Any>): Call<Any>

    @GET("api/v1/teams/{teamId}")
    fun getTeam(@Path("teamId") teamId: String, @HeaderMap header : HashMap<String, Any>): Call<Any>

    @GET("api/v1/feed/installationId")
    fun getNotificationInsId(@HeaderMap header : HashMap<String, Any>): Call<Any>

    @GET("api/v1/translatedValues")
    fun getTranslatedValues(@QueryMap params: HashMap<String, Any>,@HeaderMap header : HashMap<String, Any>): Call<Any>

    @GET("api/v1/feed/notifications")
    fun getNotificationList(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>
    ): Call<Any>

    @GET("api/v1/feed/viewKey")
    fun getFeedsViewKey(
        @Query("departmentId") departmentId: String,
        @HeaderMap header: HashMap<String, Any>
    ): Call<Any>

    @GET("api/v1/feed/moreData")
    fun getFeedsMoreList(
        @QueryMap params: HashMap<String, Any>, @HeaderMap header: HashMap<String, Any>
    ): Call<Any>

    @GET("api/v1/feed/viewData")
    fun getFeedsList(
        @QueryMap params: HashMap<String, Any>, @HeaderMap header: HashMap<String, Any>
    ): Call<Any>

    @GET("api/v1/feed/oneFeed")
    fun getFeedDetails(
        @QueryMap params: HashMap<String, Any>, @HeaderMap header: HashMap<String, Any>
    ): Call<Any>

    @GET("api/v1/feed/comments")
    fun getFeedCommentDetails(
        @QueryMap params: HashMap<String, Any>, @HeaderMap header: HashMap<String, Any>
    ): Call<Any>

    @DELETE("api/v1/feed/comments")
    fun deleteFeedsComment(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>
    ): Call<Void>

    @PATCH("api/v1/feed/comments")
    fun editFeedsComment(
        @Body body: HashMap<String, Any>,
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>
    ): Call<Void>

    @POST("api/v1/feed/comments")
    fun postNewComment(
        @Body body: HashMap<String, Any>,@HeaderMap header: HashMap<String, Any>
    ): Call<Void>

    @POST("api/v1/feed/userStatus")
    fun postNewStatus(@Body body: HashMap<String, Any>,@HeaderMap header: HashMap<String, Any>): Call<Any>

    @GET("api/v1/confirmedAgents/sync")
    fun syncAgents(@QueryMap queryParams: HashMap<String, Any>, @HeaderMap headerParams: HashMap<String,Any>):Call<Any>

    @GET("api/v1/products/search")
    fun searchProducts(@QueryMap queryParams: HashMap<String, Any>, @HeaderMap headerParams: HashMap<String,Any>): Call<Any>

    @GET("api/v1/departments/sync")
    fun syncDepartments(@QueryMap queryParams: HashMap<String, Any>, @HeaderMap headerParams: HashMap<String,Any>):Call<Any>

    @POST("api/v1/tickets/{ticket_id}/sendReply")
    fun sendForumReply(@Path("ticket_id") ticketId: String,@Body body:HashMap<String, Any>, @HeaderMap header: HashMap<String, Any>): Call<Any>

    @POST("api/v1/tickets/{ticket_id}/draftReply")
    fun draftForumReply(@Path("ticket_id") ticketId: String,@Body body:HashMap<String, Any>, @HeaderMap header: HashMap<String, Any>): Call<Any>

    @Multipart
    @POST("api/v1/uploads")
    fun uploadFile(@Part image : MultipartBody.Part , @HeaderMap header: HashMap<String, String>): Call<ZDAttachment>

    /**
     * Each map key becomes the name of one form-data part, and each RequestBody supplies that
     * part's content type. A null key or value makes Retrofit throw.
     */
    @Multipart
    @POST("api/v1/installedExtensions/{installation_id}/invoke")
    fun invokeExternalUrl(
        @Path("installation_id") installationId : String,
        @PartMap data: HashMap<String, RequestBody>,@HeaderMap header: HashMap<String, Any>
    ): Call<JsonObject>

    @GET("api/v1/layouts/{layoutId}")
    fun getLayoutFields(
        @Path("layoutId")layoutId: String,
        @HeaderMap options: HashMap<String, Any>): Call<ZDLayoutDetails>

    @GET("api/v1/tickets/{ticketId}/comments/{commentId}/attachments/{attachmentId}/content")
    fun getTicketCommentAttachment(
        @Path("ticketId")ticketId: String,
        @Path("commentId")commentId: String,
        @Path("attachmentId")attachmentId: String,
        @HeaderMap header: HashMap<String, Any>): Call<ResponseBody>

    @GET("api/v1/tickets/{ticketId}/threads/{threadId}/attachments/{attachmentId}/content")
    fun getTicketThreadAttachment(
        @Path("ticketId")ticketId: String,
        @Path("threadId")threadId: String,
        @Path("attachmentId")attachmentId: String,
        @HeaderMap header: HashMap<String, Any>): Call<ResponseBody>

    @GET("api/v1/articles/{article_id}")
    fun getArticleDetail(
        @Path("article_id") articleId: String,
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap header : HashMap<String, Any>): Call<Any>

    @GET("api/v1/articles/search")
    fun getRelatedArticles(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap header : HashMap<String, Any>): Call<Any>

    /**
     * Gson writes each entry as a key holding a JSON array of strings, for example "ids":
     * ["1","2"].
     */
    @POST("api/v1/movetoTrash")
    fun deleteTicket(@Body body: HashMap<String, List<String>>,@HeaderMap header : HashMap<String, Any>):Call<Void>

    @POST("api/v1/tickets/{ticket_id}/timeEntry")
    fun addNewTicketTimeEntry(
        @Path("ticket_id") ticketId: String,
        @Body data: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>): Call<ZDTicketTimeEntryInternal>

    @GET("api/v1/tickets/{ticket_id}/timeEntry")
    fun getTicketTimeEntryList(
        @Path("ticket_id") ticketId: String,
        @QueryMap options: HashMap<String, Any>,
        @HeaderMap header : HashMap<String, Any>): Call<Any>

    @GET("api/v1/tickets/{ticket_id}/timeEntry/{timeEntry_id}")
    fun getTicketTimeEntry(
        @Path("ticket_id") ticketId: String,
        @Path("timeEntry_id") timeEntryId: String,
        @QueryMap options: HashMap<String, Any>,
        @HeaderMap header : HashMap<String, Any>): Call<ZDTicketTimeEntryInternal>

    @PUT("api/v1/tickets/{ticket_id}/timeEntry/{timeEntry_id}")
    fun updateTicketTimeEntry(
        @Path("ticket_id") ticketId: String,
        @Path("timeEntry_id") timeEntryId: String,
        @Body data: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>): Call<ZDTicketTimeEntryInternal>

    @GET("api/v1/tickets/{ticket_Id}/timeEntrySummation ")
    fun getSummationOfTicketTimeEntry(
        @Path("ticket_Id") ticketId: String,@QueryMap params: HashMap<String, Any>,@HeaderMap header: HashMap<String, Any>): Call<Any>

   @POST("api/v1/convertAppURL")
   fun decodeWebUrlForMobile(@Body body: HashMap<String, Any>,@HeaderMap header: HashMap<String, Any>) : Call<Any>

    @GET("api/v1/views")
    fun getViewsData(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>): Call<ZDViewDataList>

    @GET("api/v1/starredViews")
    fun listStarredViews(
        @QueryMap options: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>): Call<Any>

    @GET("api/v1/layouts/{layoutId}/ticketStatusMappings")
    fun getStatusMappings(
        @Path("layoutId") layoutId: String,
        @HeaderMap header: HashMap<String, Any>): Call<Any>// List of Sttaus Mapping

    @GET("api/v1/dependencyMappings")
    fun getLayoutDependencyMappings(
        @Query("layoutId") layoutId: String,
        @HeaderMap options: HashMap<String, Any>): Call<Any>

    @GET("api/v1/products/{product_id}")
    fun getProduct(@Path("product_id") productId: String,
                   @QueryMap options: HashMap<String,Any>,@HeaderMap header: HashMap<String, Any>): Call<Any>

    @GET("api/v1/products")
    fun listProducts(
        @QueryMap queryParams: HashMap<String, Any>,
        @HeaderMap headerParams: HashMap<String, Any>):Call<Any>

    @GET("api/v1/dataSharingRules")
    fun getDataSharingRules(@HeaderMap header: HashMap<String, Any>): Call<ZDDataSharing>

    @GET("api/v1/myinfo")
    fun getMyInfo(
        @QueryMap options: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>): Call<ZDAgentDetail>

    @GET("api/v1/customerHappiness")
    fun getCustomerHappiness(@QueryMap options: HashMap<String,Any>,
                             @HeaderMap header: HashMap<String, Any>): Call<Any>

    /**
     * Gson parses every inner value as Int, so a fractional or non-numeric value fails with
     * JsonSyntaxException.
     */
    @GET("api/v1/customerHappiness/count")
    fun getCustomerHappinessCount(@QueryMap options: HashMap<String,Any>,
                                  @HeaderMap header: HashMap<String, Any>): Call<HashMap<String, HashMap<String, Int>>>

    /**
     * Gson reads JSON numbers and booleans into these String values as text. A nested object or
     * array value fails the parse.
     */
    @GET("api/v1/customerHappinessSetup")
    fun getCustomerHappinessSetup(@QueryMap options: HashMap<String,Any>,@HeaderMap header: HashMap<String, Any>): Call<HashMap<String,String>>


    /**
     * With encoded = true, keys and values are sent exactly as given. Callers must percent-encode
     * reserved characters themselves, or a raw "&" or "=" inside a value will split or corrupt the
     * query.
     */
    @GET("api/v1/organizationFields")
    fun getOrganizationFields(
        @QueryMap(encoded = true) options: HashMap<String,Any>,
        @HeaderMap headerParams: HashMap<String, Any>):Call<Any>

    @GET("api/v1/organizationFields/{field_Id}/values")
    fun getOrganizationFieldValues(@Path("field_Id") fieldId: String,
                                   @QueryMap params: HashMap<String,Any>,@HeaderMap header: HashMap<String, Any>): Call<Any>

    @GET("api/v1/organizations/{org_id}")
    fun getOrganizationInternal(
        @Path("org_id") orgId: String,
        @QueryMap queryParams: HashMap<String, Any>,
        @HeaderMap headerParams: HashMap<String,Any>): Call<Any>

    @GET("api/v1/departments/{departmentId}/teams")
    fun getTeams(
        @Path("departmentId") departmentId: String,
        @HeaderMap header: HashMap<String, Any>): Call<Any>

    @GET("api/v1/roles/{role_id}/agents")
    fun getAgentsOnRoles(
        @Path("role_id")roleId: String,
        @HeaderMap header: HashMap<String, Any>): Call<ZDRolesAgentIds>

    @GET("api/v1/roles")
    fun getRoles(
        @QueryMap options: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>): Call<ZDRolesList>

    @GET("api/v1/licenseinfo")
    fun getLicenseInfo(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>): Call<ZDLicenseInfo>

    /**
     * Leading slash: resolved against the host root, not against the base URL's path.
     */
    @GET("/api/v1/myProfile")
    fun getMyProfieDetail(
        @HeaderMap header: HashMap<String, Any>): Call<ZDProfile>

    /**
     * Leading slash: resolved against the host root, not against the base URL's path.
     */
    @GET("/api/v1/profiles/{profileId}")
    fun getAgentProfile(
        @Path("profileId") profileId: String,
        @HeaderMap header: HashMap<String, Any>): Call<ZDProfile>

    /**
     * A RequestBody bypasses the Gson converter, so its bytes and content type are sent unchanged.
     */
    @PUT("api/v1/user/self/photo")
    fun postImage(
        @Body name: RequestBody,
        @HeaderMap header: HashMap<String,Any>):Call<Void>

    @PATCH("api/v1/agents/{agent_id}")
    fun updateAgent(
        @Path("agent_id") agentId: String,
        @Body body: HashMap<String, Any>, @HeaderMap header: HashMap<String, Any>): Call<ZDAgent>

    @GET("api/v1/myPreferences")
    fun getMyPreferences(@HeaderMap header: HashMap<String, Any>): Call<Any>

    @GET("api/v1/myChannelPreferences")
    fun getMyChannelPreferences(@HeaderMap headerParams: HashMap<String,Any>): Call<Any>

    @POST("api/v1/myChannelPreferences")
    fun updateMyChannelPreferences(
        @Body body: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>): Call<Void>

    @GET("api/v1/phoneAgents")
    fun getPhoneAgents(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>): Call<ZDPhoneAgentsDataList>

    @GET("api/v1/phoneAgents/count")
    fun getPhoneAgentsCount(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>): Call<ZDPhoneAgentsCount>

    @GET("api/v1/dashboards")
    fun getDashboardList(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>): Call<ZDDashboardList>

    /**
     * Retrofit percent-encodes timeUrl, so a "/" inside it becomes "%2F" and stays within one
     * segment. Pass a single segment name. getAHTTimeData and getAHTTimeFrame call the same
     * endpoint.
     */
    @GET("api/v1/dashboards/{timeUrl}")
    fun getAHTTime(
        @Path("timeUrl") timeUrl: String,
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>): Call<Any>

    /**
     * Same endpoint as getAHTTime. Response keeps the status code and headers alongside the body.
     * A return type other than Call needs a call adapter registered in ServiceFactory.
     */
    @GET("api/v1/dashboards/{timeUrl}")
    fun getAHTTimeData(@Path("timeUrl")timeUrl: String, @QueryMap params: HashMap<String, Any>, @HeaderMap header: HashMap<String, Any>): SingleFactory<Response<Any>>

    @DELETE("api/v1/dashboards/{dashboard_id}")
    fun deleteDashboard(
        @Path("dashboard_id") dashboardId: String,
        @HeaderMap header: HashMap<String, Any>): Call<Void>


    @GET("api/v1/activeBlueprintEntities")
    fun getActiveBlueprintEntities(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>): Call<ZDActiveBlueprintEntitiesList>

    @GET("api/v1/activeTicketsbyStatus")
    fun getActiveTicketsByStatus(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>): Call<ZDActiveTickets>

    @GET("api/v1/averageTimePerBlueprint")
    fun getAverageTimePerBlueprint(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>): Call<ZDAverageTimePerBlueprintList>

    @GET("api/v1/averageTimePerState")
    fun getAverageTimePerState(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>): Call<ZDAverageTimePerStateList>

    @GET("api/v1/ticketsHandlingTimeByStatus")
    fun getTicketsHandlingTimeByStatus(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>): Call<ZDTicketsHandlingTimeList>

    @GET("api/v1/dashboards/{url}")
    fun getAHTTimeFrame(
        @Path("url") url: String,
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>): Call<Any>

    @GET("api/v1/reports/{report_id}/chartDetails")
    fun getChartDetail(
        @Path("report_id") reportId: String,
        @HeaderMap header: HashMap<String, Any>): Call<ZDChartDetail>

    @GET("api/v1/reportFolders")
    fun getReportFolders(
        @QueryMap params: HashMap<String,Any>,
        @HeaderMap header: HashMap<String, Any>): Call<ZDReportFolderList>

    @GET("api/v1/reports")
    fun getReports(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>): Call<ZDReportsList>

    @GET("api/v1/blueprintsMetaInfo")
    fun getBlueprintsMetaInfo(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>): Call<ZDBlueprintMetaInfoList>

    @GET("api/v1/completedBlueprintEntities")
    fun getCompletedBlueprintEntities(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>): Call<ZDCompletedBlueprintEntitiesList>

    @GET("api/v1/transitionOccurrences")
    fun getTransitionOccurrences(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>): Call<ZDTransitionOccurrencesList>

    /**
     * With encoded = true, the query map goes out unencoded, so callers must percent-encode
     * reserved characters in keys and values first.
     */
    @GET("api/v1/tickets")
    fun getTicketsListInternal(
        @QueryMap(encoded = true) options: HashMap<String, Any>,
        @HeaderMap headerParams: HashMap<String, Any>):Call<Any>

    @GET("api/v1/tickets/count")
    fun listAllTicketsCount(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>):Call<Any>

    /**
     * With encoded = true, the query map goes out unencoded, so callers must percent-encode
     * reserved characters in keys and values first.
     */
    @GET("api/v1/mostThreadedTickets")
    fun getMostThreadedTickets(
        @QueryMap(encoded = true) options: HashMap<String, Any>,
        @HeaderMap headerParams: HashMap<String, Any>):Call<Any>

    @GET("api/v1/tickets/{ticket_id}/articleSuggestion")
    fun getSuggestingArticles(
        @Path("ticket_id")ticketId: String,
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>): Call<Any>

    @GET("api/v1/tickets/search")
    fun searchTickets(
        @QueryMap queryParams: HashMap<String, Any>,
        @HeaderMap headerParams: HashMap<String, Any>):Call<Any>

    @POST("api/v1/tickets/{ticket_id}/collision/userChatAction")
    fun publishChatAction(
        @Path("ticket_id") ticketId: String,
        @Body options: HashMap<String, Any>, @HeaderMap header: HashMap<String, Any>): Call<Unit>

    @POST("api/v1/tickets/{ticket_id}/collision/userAction")
    fun publishUserAction(
        @Path("ticket_id") ticketId: String,
        @Body options: HashMap<String, Any>, @HeaderMap header: HashMap<String, Any>): Call<Unit>

    @GET("api/v1/tickets/{ticket_id}/collision")
    fun getCollidingUser(
        @Path("ticket_id") ticketId: String,
        @QueryMap options: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>): Call<Any>

    @GET("api/v1/realTime/fieldNameMapping")
    fun getRealTimeMessageFieldMapping(
        @QueryMap options: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>): Call<HashMap<String, String>>

    @GET("api/v1/ziagpt/features")
    fun getZiaFeatures(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>): Call<Any>

    @GET("api/v1/ziagpt/services")
    fun getGPTZiaServices(@QueryMap params: HashMap<String, Any>,
                          @HeaderMap header: HashMap<String, Any>): Call<Any>

    @POST("api/v1/ziagpt/tickets/answer")
    fun getGPTZiaReplyAnswer(@Body params: HashMap<String, Any>,
                             @HeaderMap header: HashMap<String, Any>): Call<Any>

    @GET("api/v1/ziagpt/configuration")
    fun getGPTZiaConfiguration(@QueryMap params: HashMap<String, Any>,
                               @HeaderMap header: HashMap<String, Any>): Call<Any>

    @POST("api/v1/ziagpt/tickets/summary")
    fun getGPTZiaTicketSummary(@Body params: HashMap<String, Any>,
                               @HeaderMap header: HashMap<String, Any>): Call<Any>

    @POST("api/v1/ziagpt/tickets/tone")
    fun getGPTZiaTone(@Body params: HashMap<String, Any>,
                      @HeaderMap header: HashMap<String, Any>): Call<Any>

    @POST("api/v1/ziagpt/im/session/reply")
    fun getIMZiaGPTSessionReply(@Body params: HashMap<String, Any>,
                                @HeaderMap header: HashMap<String, Any>): Call<Any>

    @POST("api/v1/ziagpt/im/session/tone")
    fun getIMZiaGPTSessionTone(@Body params: HashMap<String, Any>,
                               @HeaderMap header: HashMap<String, Any>): Call<Any>

    @POST("api/v1/ziagpt/im/session/tone")
    fun postIMSessionTone(@Body data: HashMap<String, Any>, @HeaderMap header: HashMap<String, Any>): Call<ZDExtensionLogs>

    @POST("api/v1/ziagpt/im/session/summary")
    fun getIMZiaGPTSessionSummary(@Body params: HashMap<String, Any>,
                                  @HeaderMap header: HashMap<String, Any>): Call<Any>

    @GET("api/v1/gptpoweredzia/settings")
    fun getGPTZiaSettings(@QueryMap params: HashMap<String, Any>,
                          @HeaderMap header: HashMap<String, Any>): Call<Any>

    @POST("api/v1/gptpoweredzia/ticketPrediction/sentiment")
    fun getGPTZiaSentiment(@Body params: HashMap<String, Any>,
                           @HeaderMap header: HashMap<String, Any>): Call<Any>

    @POST("api/v1/gptpoweredzia/ticketPrediction/summary")
    fun getGPTZiaSummary(@Body params: HashMap<String, Any>,
                         @HeaderMap header: HashMap<String, Any>): Call<Any>

    @POST("api/v1/gptpoweredzia/replyAssistance")
    fun getGPTZiaReplyAssistance(@Body params: HashMap<String, Any>,
                                 @HeaderMap header: HashMap<String, Any>): Call<Any>

    @GET("api/v1/gptpoweredzia/status")
    fun getGPTZiaStatus(@QueryMap params: HashMap<String, Any>,
                        @HeaderMap header: HashMap<String, Any>): Call<Any>

    @POST("api/v1/ziagpt/bot/answer")
    fun getZiaBotAnswer(@Body params: HashMap<String, Any>,
                        @HeaderMap header: HashMap<String, Any>): Call<Any>

    @POST("api/v1/ziagpt/assistance")
    fun getZiaAssistance(@Body params: HashMap<String, Any>,
                        @HeaderMap header: HashMap<String, Any>): Call<Any>

    /**
     * This method takes no header map, so only headers added by the OkHttpClient are sent. The
     * inputs travel in the query map and the JSON body.
     */
    @POST("portal/api/createTickets")
    fun createFeedback(@QueryMap params: HashMap<String, String>,@Body body: HashMap<String, Any>): Call<Any>

    @Multipart
    @POST("portal/api/v1/uploads")
    fun uploadFeedbackFile(@Part image : MultipartBody.Part , @HeaderMap header: HashMap<String, String>): Call<ZDAttachment>

    @GET("api/v1/agentsTicketsCount")
    fun getAgentStatus(@QueryMap options: HashMap<String,Any>,@HeaderMap header: HashMap<String, Any>):Call<Any>

    @GET("api/v1/dashboards/ticketByStatus")
    fun getTicketsByStatus(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>):Call<Any>

    @GET("api/v1/ticketsHandlingTimeByAgent")
    fun getTicketsHandlingTimeByAgent(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>): Call<ZDTicketHandlingList>

    @GET("api/v1/dashboards/closedTickets")
    fun getTicketMetaClosed(
        @QueryMap data: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>) : Call<Any>

    @GET("api/v1/dashboards/fcrTickets")
    fun getTicketMetaFCRClosed(
        @QueryMap data: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>) : Call<Any>

    @GET("api/v1/dashboards/slaOverViewMetrics")
    fun getSLAOverViewMetrics(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>): Call<ZDSLAOverViewMetricsData>

    @GET("api/v1/ticketsByDueInMinutes")
    fun getTicketMetaDataByDueInMinutes(@QueryMap options: HashMap<String, Any>,
                                        @HeaderMap headerParams: HashMap<String, Any>):Call<Any>

    @GET("api/v1/slaViolatedVsAdheredEntities")
    fun getSLAViolatedVsAdheredEntities(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>): Call<ZDSLAViolatedVsAdheredEntities>

    @GET("api/v1/slaViolatedEntities")
    fun getSLAViolatedEntities(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>): Call<ZDSLAViolatedEntitiesList>

    @GET("api/v1/slaOverdueEntities")
    fun getSLAOverdueEntities(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>): Call<ZDSLAOverdueEntitiesList>

    @GET("api/v1/SLAsMetaInfo")
    fun getSLAMetricsInfo(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>): Call<ZDSLAMetricsInfoList>

    @GET("api/v1/slaViolatedStates")
    fun getSLAViolatedStates(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>): Call<ZDSLAViolatedStatesList>

    @GET("api/v1/dashboards/slaMetrics")
    fun getSLAMetrics(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>): Call<ZDSLAMetricsData>

    @GET("api/v1/dashboards/callCountMetrics")
    fun getCallCountMetrics(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>): Call<ZDCallCountMetricsList>

    @GET("api/v1/dashboards/reopenedTickets")
    fun getReopenedTickets(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>): Call<ZDReopenedTickets>

    @GET("api/v1/dashboards/ticketsResolutionTime")
    fun listResolutionTime(@QueryMap params: HashMap<String, Any>,
                           @HeaderMap header: HashMap<String, Any>):Call<Any>

    @GET("api/v1/dashboards/fcrTrend")
    fun getFCRResponse(@QueryMap options: HashMap<String,Any>,
                       @HeaderMap header: HashMap<String, Any>):Call<Any>

    @GET("api/v1/dashboards/ticketsResponseTime")
    fun getResponseTime(@QueryMap params: HashMap<String, Any>,
                        @HeaderMap header: HashMap<String, Any>):Call<Any>

    @GET("api/v1/dashboards/currentTicketStatsByChannel")
    fun getCurrentStats(@QueryMap options: HashMap<String,Any>,
                        @HeaderMap header: HashMap<String, Any>):Call<Any>

    @GET("api/v1/dashboards/incomingOutgoingThreadsCount")
    fun getIncomingOutgoingThreadCount(@QueryMap options: HashMap<String,Any>,
                                       @HeaderMap header: HashMap<String, Any>):Call<Any>

    @GET("api/v1/onlineAgentsTicketsCount")
    fun getOnlineAgentsStatusCount(
        @QueryMap data: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>) : Call<Any>

    /**
     * Same endpoint as getOnlineAgentsStatusCount, returned through a call adapter and wrapped in
     * Response so the status code stays available.
     */
    @GET("api/v1/onlineAgentsTicketsCount")
    fun getOnlineAgentsCount(
        @QueryMap options: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>) : SingleFactory<Response<Any>>

    @GET("api/v1/offlineAgentsTicketsCount")
    fun getOfflineAgentStatusCount(
        @QueryMap data: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>) : Call<Any>

    /**
     * Same endpoint as getOfflineAgentStatusCount, returned through a call adapter and wrapped in
     * Response so the status code stays available.
     */
    @GET("api/v1/offlineAgentsTicketsCount")
    fun getOfflineAgentsCount(
        @QueryMap data: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>) : SingleFactory<Response<Any>>

    @GET("api/v1/customerHappinessLinkHolder")
    fun getReplyHappiness(@QueryMap params: HashMap<String,Any>,
                          @HeaderMap header: HashMap<String, Any>):Call<Any>

    @GET("api/v1/dashboardFolders")
    fun getDashboardFolders(@QueryMap params: HashMap<String,Any>,
                          @HeaderMap header: HashMap<String, Any>):Call<ZDDashboardFolderList>

    @GET("api/v1/dashboardsGalleries")
    fun getDashboardsGalleries(@QueryMap params: HashMap<String,Any>,
                            @HeaderMap header: HashMap<String, Any>):Call<ZDDashboardGalleryList>

    @GET("api/v1/dashboards/createdTickets")
    fun getCreatedTickets(@QueryMap options: HashMap<String,Any>,@HeaderMap header: HashMap<String, Any>):Call<Any>

    @GET("api/v1/dashboards/backlogTickets")
    fun getBacklogTickets(@QueryMap options: HashMap<String,Any>,@HeaderMap header: HashMap<String, Any>):Call<Any>

    @GET("api/v1/dashboards/onholdTickets")
    fun getOnHoldTickets(@QueryMap options: HashMap<String,Any>,@HeaderMap header: HashMap<String, Any>):Call<Any>

    @GET("api/v1/dashboards/solvedTickets")
    fun getSolvedTickets(@QueryMap options: HashMap<String,Any>,@HeaderMap header: HashMap<String, Any>):Call<Any>

    @GET("api/v1/dashboards/customerHappinessMetrics")
    fun getCustomerHappinessMetrics(@QueryMap params: HashMap<String,Any>,
                          @HeaderMap header: HashMap<String, Any>):Call<Any>

    @GET("api/v1/contacts/{contact_Id}/tickets")
    fun getTicketByContactInternal(
        @Path("contact_Id")contactId: String,
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>): Call<Any>

    @GET("api/v1/departments/{department_Id}/mailConfigurations")
    fun listDepartmentLevelMailConfiguration(
        @Path("department_Id") departmentId : String,
        @HeaderMap header : HashMap<String, Any>): Call<ZDMailConfigurations>

    @GET("api/v1/mailConfigurations")
    fun listOrganizationLeveMailConfiguration(
        @HeaderMap header : HashMap<String, Any>): Call<ZDMailConfigurations>

    @GET("api/v1/templates")
    fun getTemplates(
        @QueryMap params: HashMap<String,Any>,
        @HeaderMap header: HashMap<String, Any>):Call<ArrayList<MailTemplate>>

    @POST("api/v1/templates/{templateId}/render")
    fun getTemplateDetails(
        @Path("templateId") templateId: String,
        @QueryMap params: HashMap<String,Any>,
        @HeaderMap header: HashMap<String, Any>):Call<MailMessage>

    @GET("api/v1/templateFolders")
    fun getTemplateFolder(
        @QueryMap params: HashMap<String,Any>,
        @HeaderMap header: HashMap<String, Any>):Call<ArrayList<MailFolder2>>

    @GET("api/v1/wmsDomain")
    fun getWMSDomain(
        @HeaderMap header: HashMap<String, Any>):Call<Any>

    @POST("api/v1/mysnippets/{snippetId}/apply")
    fun getAppliedSnippet(@Path("snippetId") snippetId : String,@QueryMap params: HashMap<String,Any>,
                          @HeaderMap header: HashMap<String, Any>): Call<ReplacedContent>

    @GET("api/v1/mysnippets")
    fun getMySnippets(@HeaderMap header: HashMap<String, Any>):Call<ArrayList<SnippetInfo>>

    // Installed extensions
   @GET("api/v1/installedExtensions")
    fun getInstalledExtensionList(@QueryMap params: HashMap<String, Any>, @HeaderMap header: HashMap<String, Any>):Call<ZDInstalledExtensionList>

    @GET("api/v1/extensions")
    fun getExtension(@QueryMap params: HashMap<String, Any>, @HeaderMap header: HashMap<String, Any>):Call<ZDExtensionList>

    @GET("api/v1/myInstalledExtensions")
    fun getMyInstalledExtensionList(@QueryMap params: HashMap<String, Any>, @HeaderMap header: HashMap<String, Any>):Call<ZDInstalledExtensionList>


    @GET("api/v1/zia/anomaly")
    fun getAnomaly(@QueryMap params: HashMap<String, Any>, @HeaderMap header: HashMap<String,Any>):Call<ZDAnomalyList>

    @GET("api/v1/zia/getAllFeatureStatus")
    fun getAllFeatureStatus(@QueryMap params: HashMap<String, Any>, @HeaderMap header: HashMap<String,Any>):Call<ArrayList<ZDAllFeatureStatusData>>

    /**
     * The response must be a top-level JSON array; an object body fails the parse.
     */
    @GET("api/v1/zia/sentiment/series")
    fun getSeries(@QueryMap params: HashMap<String, Any>, @HeaderMap header: HashMap<String, Any>): Call<ArrayList<ZDSeriesDetail>>

    @GET("api/v1/zia/sentiment/aspects")
    fun getAspects(@QueryMap params: HashMap<String, Any>, @HeaderMap header: HashMap<String, Any>): Call<ZDAspectsData>

    @POST("api/v1/dashboards")
    fun addDashboard(@Body params: HashMap<String, Any>, @HeaderMap header: HashMap<String, Any>):Call<ZDDashboardDetail>

    @POST("api/v1/dashboardFolders")
    fun addDashboardFolder(@Body params: HashMap<String, Any>, @HeaderMap header: HashMap<String, Any>):Call<ZDDashboardFolder>

    @POST("api/v1/dashboards/{item_id}/components")
    fun addItemToComponent(@Path("item_id")itemId : String,@Body params: HashMap<String, Any>, @HeaderMap header: HashMap<String, Any>):Call<ZDComponentDetail>

    @DELETE("api/v1/dashboards/{item_id}/components/{component_id}")
    fun deleteComponent(@Path("item_id")itemId : String,@Path("component_id")componentId : String, @HeaderMap header: HashMap<String, Any>):Call<Void>

    @PATCH("api/v1/dashboards/{dashboard_id}")
    fun updateDashboard(@Path("dashboard_id") dashboardId: String, @Body params: HashMap<String, Any>,
                        @HeaderMap header: HashMap<String, Any>): Call<ZDUpdatedDashboard>

    @GET("api/v1/timeTrackSettings")
    fun getTimeTrackSettings(@QueryMap options: HashMap<String,Any>,
                             @HeaderMap header: HashMap<String, Any>):Call<Any>

    @GET("api/v1/tickets/{ticketId}/timer")
    fun getManualTicketTimer(@Path("ticketId") ticketId: String, @HeaderMap header: HashMap<String, Any>): Call<Any>

    @POST("api/v1/tickets/{ticketId}/timer")
    fun processManualTicketTimer(
        @Path("ticketId") ticketId: String,
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>
    ): Call<Any>

    @POST("api/v1/tickets/{ticketId}/resendFailedThread")
    fun reSendFailureThread(
        @Path("ticketId") ticketId: String,
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap header: HashMap<String, Any>
    ): Call<Void>

    /**
     * Leading slash: resolved against the host root, not against the base URL's path.
     */
    @GET("/api/v1/exceptionConfiguration")
    fun getExceptionHandling(@Query("departmentId") departmentId: String,   @HeaderMap header: HashMap<String, Any>):Call<Any>

    /**
     * Leading slash: resolved against the host root, not against the base URL's path.
     */
    @PATCH("/api/v1/exceptionConfiguration")
    fun updateExceptionHandling(@Body data: HashMap<String, Any>,@HeaderMap header: HashMap<String, Any>):Call<Any>

    @GET("api/v1/dailyToast")
    fun getExceptionHandlingDailyToast(@Query("departmentId") departmentId: String,   @HeaderMap header: HashMap<String, Any>):Call<Any>

    @PATCH("api/v1/dailyToast")
    fun updateExceptionHandlingDailyToast(@Body data: HashMap<String, Any>,@HeaderMap header: HashMap<String, Any>):Call<Any>


    @PATCH("api/v1/installedExtensions/{installation_id}/widgets/{widget_id}")
    fun modifyExtensionWidgetState(@Path("installation_id") installationId: String, @Path("widget_id") widgetId: String,
                                   @Body data: HashMap<String, Any>,@HeaderMap header: HashMap<String, Any>):Call<Unit>

    @GET("api/v1/installedExtensions/{installation_id}/configParams")
    fun getExtensionConfigParam(@Path("installation_id") installationId: String,
                                @QueryMap params: HashMap<String, Any>, @HeaderMap header: HashMap<String, Any>):Call<ZDExtensionConfigParamList>

    @POST("api/v1/installedExtensions/{installation_id}/configParams")
    fun addExtensionConfigParam(@Path("installation_id") installationId: String,
                                @Body params: HashMap<String, Any>, @HeaderMap header: HashMap<String, Any>):Call<ZDExtensionConfigParamList>

    @GET("api/v1/installedExtensions/{installation_id}/storage")
    fun getExtensionStorageList(@Path("installation_id") installationId: String,
                                @QueryMap params: HashMap<String, Any>, @HeaderMap header: HashMap<String, Any>):Call<ZDExtensionStorageList>

    @POST("api/v1/installedExtensions/{installation_id}/storage")
    fun setExtensionStorage(@Path("installation_id") installationId: String,
                            @Body data: HashMap<String, Any>, @HeaderMap header: HashMap<String, Any>):Call<ZDExtensionStorage>

    @DELETE("api/v1/installedExtensions/{installation_id}/storage")
    fun deleteExtensionStorage(@Path("installation_id") installationId: String,
                               @QueryMap params: HashMap<String, Any>, @HeaderMap header: HashMap<String, Any>):Call<Unit>

    @POST("api/v1/extensionLogs")
    fun createExtensionLog(@Body data: HashMap<String, Any>, @HeaderMap header: HashMap<String, Any>):Call<ZDExtensionLogs>

    @GET("api/v1/installedExtensions/{installation_id}/departments")
    fun getExtensionVisibleDepartmentIds(@Path("installation_id") installationId: String, @HeaderMap header: HashMap<String, Any>):Call<ZDExtensionVisibleDepartments>

    @GET("api/v1/installedExtensions/{installation_id}/profiles")
    fun getExtensionVisibleProfileIds(@Path("installation_id") installationId: String, @HeaderMap header: HashMap<String, Any>):Call<ZDExtensionVisibleProfiles>

    @GET("api/v1/installedExtensions/{installation_id}/users")
    fun getExtensionVisibleUserIds(@Path("installation_id") installationId: String, @HeaderMap header: HashMap<String, Any>):Call<ZDExtensionVisibleUsers>

    // IM
   @POST("api/v1/im/cannedMessages/{canned_id}/apply")
    fun getIMCannedDetails(@Path("canned_id") cannedId : String, @HeaderMap header : HashMap<String, Any>, @QueryMap params: HashMap<String,Any>): Call<ZDCannedDetail>

    @GET("api/v1/im/contactDetail")
    fun getIMContactDetails(@HeaderMap header : HashMap<String, Any>, @QueryMap params: HashMap<String,Any>): Call<ZDIMContactDetailList>

    @GET("api/v1/im/cannedMessages")
    fun getCannedMessages(@HeaderMap header : HashMap<String, Any>, @QueryMap params: HashMap<String,Any>): Call<ZDCannedDetailList>

    @GET("api/v1/im/channels/{channel_id}/agents")
    fun getImChannelAgents(@Path("channel_id") channelId : String, @HeaderMap header : HashMap<String, Any>, @QueryMap params: HashMap<String,Any>): Call<ZDChannelAgentsList>

    /**
     * Same endpoint as getCannedMessages, parsed into ZDCannedMessageData instead of
     * ZDCannedDetailList.
     */
    @GET("api/v1/im/cannedMessages")
    fun getIMCannedMessage(@HeaderMap header : HashMap<String, Any>, @QueryMap params: HashMap<String,Any>): Call<ZDCannedMessageData>

    @GET("api/v1/im/channels")
    fun getIMDepartmentChannelMap(@HeaderMap header: HashMap<String, Any>): Call<ZDIMDeskDepartmentList>

    @GET("api/v1/im/bots")
    fun getIMBots(@HeaderMap header : HashMap<String, Any>, @QueryMap params: HashMap<String,Any>): Call<ZDIMBot>

    @GET("api/v1/sandbox")
    fun getSandBoxList(@HeaderMap header: HashMap<String, Any>, @QueryMap params: HashMap<String, Any>):Call<Any>

    /**
     * Each element is parsed as Any, so objects arrive as LinkedTreeMap and numbers as Double.
     */
    @GET("api/v1/sandbox/{sandboxId}/changesets/count")
    fun getChangeSetCounts(@Path("sandboxId")sandboxId : String,
                          @QueryMap params: HashMap<String, Any>, @HeaderMap header: HashMap<String, Any>):Call<ArrayList<Any>>

    @GET("api/v1/sandbox/{sandboxId}/changesets")
    fun getChangeSets(@Path("sandboxId")sandboxId : String,
                           @QueryMap params: HashMap<String, Any>, @HeaderMap header: HashMap<String, Any>):Call<Any>


    @GET("api/v1/sandbox/{sandboxId}/deploymentLogs")
    fun getDeploymentLogs(@Path("sandboxId")sandboxId : String,
                      @QueryMap params: HashMap<String, Any>, @HeaderMap header: HashMap<String, Any>):Call<Any>

    @GET("api/v1/gameAchievements")
    fun getGameAchievements(@QueryMap options: HashMap<String, Any>,
                            @HeaderMap header: HashMap<String, Any>):Call<Any>

    @GET("api/v1/gameBadgeStatus")
    fun getGameBadgeStatus(@QueryMap options: HashMap<String, Any>,
                           @HeaderMap header: HashMap<String, Any>):Call<Any>

    @GET("api/v1/reports/search")
    fun getSearchReports(@QueryMap params: HashMap<String, Any>,
            @HeaderMap header: HashMap<String, Any>) : Call<ZDReportsList>

    @GET("api/v1/dashboards/search")
    fun getSearchDashboards(@QueryMap params: HashMap<String, Any>,
            @HeaderMap header: HashMap<String, Any>) : Call<ZDDashboardList>

    // Builds the Retrofit service for the given base URL
    object ServiceFactory {
        // Every call builds a new client and a new Retrofit instance. Create the service once per
        // base URL and reuse it instead of calling this for each request.
        fun createService(baseUrl: String): ZDNetworkInterface {
            val clientBuilder= enableTls12OnPreLollipop()
            val client = clientBuilder.build()


            val retrofitBuilder = Retrofit.Builder()
            retrofitBuilder.baseUrl(baseUrl)
            // serializeNulls makes Gson write a null map entry in any @Body as an explicit JSON
            // null rather than dropping the key, so a null value in a PATCH or POST body still
            // reaches the server. It affects only request serialization; parsing responses is
            // unchanged.
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().serializeNulls().create()))
            retrofitBuilder.client(client)
            // This adds support for RxJava2 return types. Methods that return Call still use
            // Retrofit's built-in adapter, which is tried after the registered factories.
            retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            val retrofit = retrofitBuilder.build()
            return retrofit.create(ZDNetworkInterface::class.java)
        }
    }

}
