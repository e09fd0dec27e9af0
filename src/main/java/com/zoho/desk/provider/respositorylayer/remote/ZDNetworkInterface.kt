/*
 * Declares the remote HTTP API of the provider layer as a Retrofit interface, together with a
 * factory that turns it into a working client. ZDNetworkServiceFactory.createService builds a
 * Retrofit instance from the current domain's base URL, a Gson converter that keeps nulls, and the
 * HTTP client that enableTls12OnPreLollipop builds, then asks Retrofit for a proxy that implements
 * every method below. Each method turns its arguments into a request through its annotations: path
 * placeholders, query maps, header maps, JSON bodies built from HashMaps, or multipart file parts.
 * Calls come back unexecuted, so the caller decides whether to execute or enqueue them and then
 * reads a typed model, a raw JsonObject or raw bytes.
 */
package com.zoho.desk.provider.respositorylayer.remote

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.zoho.desk.provider.accounts.ZDAccountDetail
import com.zoho.desk.provider.accounts.ZDAccountsList
import com.zoho.desk.provider.agents.ZDAgentDetail
import com.zoho.desk.provider.agents.ZDAgentList
import com.zoho.desk.provider.agents.ZDMyPreferences
import com.zoho.desk.provider.agentsignature.ZDAgentSignature
import com.zoho.desk.provider.attachments.ZDAttachment
import com.zoho.desk.provider.channels.ZDChannelList
import com.zoho.desk.provider.comments.ZDTicketCommentsList
import com.zoho.desk.provider.community.ZDCommunityCategoryList
import com.zoho.desk.provider.community.ZDCommunityTopic
import com.zoho.desk.provider.contacts.ZDAccountList
import com.zoho.desk.provider.contacts.ZDContactDetail
import com.zoho.desk.provider.contacts.ZDContactStatistics
import com.zoho.desk.provider.contacts.ZDContactsHelpCenterList
import com.zoho.desk.provider.contacts.ZDContactsList
import com.zoho.desk.provider.contacts.ZDPortalUsers
import com.zoho.desk.provider.contracts.ZDContractDetail
import com.zoho.desk.provider.contracts.ZDContractList
import com.zoho.desk.provider.datasharing.ZDDataSharing
import com.zoho.desk.provider.departments.ZDDepartment
import com.zoho.desk.provider.departments.ZDDepartmentList
import com.zoho.desk.provider.layoutrules.ZDLayoutRulesList
import com.zoho.desk.provider.layouts.ZDLayoutDetails
import com.zoho.desk.provider.layouts.ZDLayoutList
import com.zoho.desk.provider.layouts.ZDLookupDataList
import com.zoho.desk.provider.layouts.ZDLookupList
import com.zoho.desk.provider.layouts.ZDMyLayoutList
import com.zoho.desk.provider.locales.ZDCountries
import com.zoho.desk.provider.locales.ZDLanguages
import com.zoho.desk.provider.locales.ZDTimeZones
import com.zoho.desk.provider.mail.ZDMailConfigurations
import com.zoho.desk.provider.mail.ZDMailReplyAddressList
import com.zoho.desk.provider.mail.ZDReplyHappiness
import com.zoho.desk.provider.organizations.ZDOrganization
import com.zoho.desk.provider.organizations.ZDOrganizationList
import com.zoho.desk.provider.profile.ZDIAMProfiles
import com.zoho.desk.provider.profile.ZDProfile
import com.zoho.desk.provider.profile.ZDProfileList
import com.zoho.desk.provider.roles.ZDRolesAgentIds
import com.zoho.desk.provider.roles.ZDRolesList
import com.zoho.desk.provider.search.ZDSearchAccountsList
import com.zoho.desk.provider.search.ZDSearchContactsList
import com.zoho.desk.provider.search.ZDSearchTasksList
import com.zoho.desk.provider.search.ZDSearchTicketsList
import com.zoho.desk.provider.search.ZDSecondaryContactPermissionList
import com.zoho.desk.provider.statusmapping.ZDStatusMappingList
import com.zoho.desk.provider.tags.ZDTagsList
import com.zoho.desk.provider.tags.ZDTicketTagsList
import com.zoho.desk.provider.tasks.ZDTaskList
import com.zoho.desk.provider.tasks.ZDTasksDetail
import com.zoho.desk.provider.teams.ZDTeam
import com.zoho.desk.provider.teams.ZDTeamsList
import com.zoho.desk.provider.threads.ZDThreadDetail
import com.zoho.desk.provider.threads.ZDThreadList
import com.zoho.desk.provider.threads.ZDTicketConversationComment
import com.zoho.desk.provider.ticketcount.ZDTicketCount
import com.zoho.desk.provider.tickets.ZDAttachmentsList
import com.zoho.desk.provider.tickets.ZDMarkedAsRead
import com.zoho.desk.provider.tickets.ZDResolution
import com.zoho.desk.provider.tickets.ZDTicketDetail
import com.zoho.desk.provider.tickets.ZDTicketFollowers
import com.zoho.desk.provider.tickets.ZDTicketTimeEntry
import com.zoho.desk.provider.tickets.ZDTicketTimeEntryList
import com.zoho.desk.provider.tickets.ZDTicketsList
import com.zoho.desk.provider.tickettemplate.ZDTicketTemplateDetail
import com.zoho.desk.provider.tickettemplate.ZDTicketTemplateList
import com.zoho.desk.provider.utils.enableTls12OnPreLollipop
import com.zoho.desk.provider.views.ZDAvailableFieldList
import com.zoho.desk.provider.views.ZDViewsList
import com.zoho.desksdk.validationrules.ZDValidationRulesList

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Call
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
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

import deskconfig.DomainConfig

interface ZDNetworkInterface {

    /**
     * Holds no state and caches nothing between calls, so a caller that wants one shared client
     * must keep the returned service itself.
     */
    object ZDNetworkServiceFactory {

        /**
         * Each call builds a fresh Retrofit instance and client and reads the base URL at that
         * moment. A later change to the current domain therefore reaches only services created
         * afterward. Retrofit's baseUrl rejects a URL whose path does not end in a slash, so the
         * configured base must end with one.
         */
        fun createService(): ZDNetworkInterface {

            // serializeNulls makes Gson write null fields in request bodies as explicit JSON nulls
            // instead of leaving them out, so a nested null value reaches the server rather than
            // disappearing from the payload.
            val retrofit = Retrofit.Builder()
                    .baseUrl(DomainConfig.config.current().baseUrl())
                    .addConverterFactory(GsonConverterFactory.create(GsonBuilder().serializeNulls().create()))
                    .client(enableTls12OnPreLollipop().build())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()

            // The returned proxy builds a new, single-use Call on every method invocation; a Call
            // that has already run must be cloned before it can be sent again.
            return retrofit.create(ZDNetworkInterface::class.java)
        }
    }

    /**
     * Retrofit percent-encodes agentId into the agent_id placeholder, so a '/' in the id cannot
     * add path segments. Header values are sent as their toString() form, and a null key or value
     * in the header map makes Retrofit throw.
     */
    @GET("api/v1/agents/{agent_id}/signatures")
    fun getSignaturesOfAgent(@Path("agent_id") agentId: String,
                             @HeaderMap header: HashMap<String, Any>): Call<ZDAgentSignature>


    /**
     * Gson turns the body map into a JSON object whose fields are the map's entries. Nested maps
     * and lists become nested JSON objects and arrays.
     */
    @PATCH("api/v1/agents/{agent_id}/signatures")
    fun updateSignaturesOfAgent(@Path("agent_id") agent_id: String,
                                @Body data: HashMap<String, Any>,
                                @HeaderMap header: HashMap<String, Any>): Call<ZDAgentSignature>


    /**
     * Uses the same agent prefix and response type as updateSignaturesOfAgent, but as a POST to
     * its own action segment rather than a PATCH of the signatures resource.
     */
    @POST("api/v1/agents/{agent_id}/updateCustomizedSignature")
    fun updateCustomizedSignaturesOfAgent(@Path("agent_id") agent_id: String,
                                          @Body data: HashMap<String, Any>,
                                          @HeaderMap header: HashMap<String, Any>): Call<ZDAgentSignature>

    /**
     * With encoded = true, Retrofit passes query keys and values through without encoding them
     * again. A value the caller has already escaped, such as one containing %20, stays as it is
     * instead of becoming %2520. Any null key or value in the map makes Retrofit throw.
     */
    @GET("api/v1/tickets")
    fun getAllTickets(@QueryMap(encoded = true) options: HashMap<String, Any>,
                      @HeaderMap headerParams: HashMap<String, Any>): Call<ZDTicketsList>


    /**
     * Takes the same pre-encoded query map as getAllTickets and decodes into the same
     * ZDTicketsList type.
     */
    @GET("api/v1/mostThreadedTickets")
    fun getMostThreadedTickets(@QueryMap(encoded = true) options: HashMap<String, Any>,
                               @HeaderMap headerParams: HashMap<String, Any>): Call<ZDTicketsList>

    /**
     * The map is serialized as the new ticket's JSON, and the created ticket comes back decoded as
     * ZDTicketDetail.
     */
    @POST("api/v1/tickets")
    fun createTicket(@Body data: HashMap<String, Any>,
                     @HeaderMap headerParams: HashMap<String, Any>): Call<ZDTicketDetail>

    /**
     * PATCH sends only the fields present in the map. Because of serializeNulls, a null nested
     * inside a map value is sent as JSON null.
     */
    @PATCH("api/v1/tickets/{ticket_id}")
    fun updateTicket(@Path("ticket_id") ticketId: String,
                     @Body data: HashMap<String, Any>,
                     @HeaderMap header: HashMap<String, Any>): Call<ZDTicketDetail>


    /**
     * Unlike most reads here, the reply stays an untyped Gson JsonObject, so the caller has to
     * pick out fields itself. This options map is not marked encoded, so Retrofit percent-encodes
     * its keys and values.
     */
    @GET("api/v1/tickets/{ticket_id}")
    fun getTicketDetail(@Path("ticket_id") ticketId: String,
                        @QueryMap options: HashMap<String, Any>,
                        @HeaderMap headerParams: HashMap<String, Any>): Call<JsonObject>


    /**
     * Only a path id and headers are sent; the reply decodes into ZDRolesAgentIds.
     */
    @GET("api/v1/roles/{role_id}/agents")
    fun getAgentsOnRoles(@Path("role_id") roleId: String,
                         @HeaderMap header: HashMap<String, Any>): Call<ZDRolesAgentIds>


    /**
     * The request's content comes entirely from the body map, and the reply is left as a raw
     * JsonObject for the caller to interpret.
     */
    @POST("api/v1/batchCall")
    fun batchCall(@Body data: HashMap<String, Any>,
                  @HeaderMap headerParams: HashMap<String, Any>): Call<JsonObject>


    @GET
    fun getProfileInfo(@Url url: String, @HeaderMap header: HashMap<String, Any>): Call<ZDIAMProfiles>

    @GET
    fun downloadProfilePicture(@Url url: String, @QueryMap options: HashMap<String, Any>, @HeaderMap header: HashMap<String, Any>): Call<ResponseBody>

    //Attachment

    @Multipart
    @POST("api/v1/uploads")
    fun uploadFile(@Part file: MultipartBody.Part,
                   @HeaderMap header: HashMap<String, Any>): Call<ZDAttachment>

    @Multipart
    @POST("api/v1/tickets/{ticket_id}/attachments")
    fun createAttachment(@Path("ticket_id") ticketId: String,
                         @Part file: MultipartBody.Part,
                         @QueryMap options: HashMap<String, Any>,
                         @HeaderMap header: HashMap<String, Any>): Call<ZDAttachment>

    /**
     * The same ticket path as createAttachment, read with GET; options become query parameters.
     */
    @GET("api/v1/tickets/{ticket_id}/attachments")
    fun listAllAttachments(@Path("ticket_id") ticketId: String,
                           @QueryMap options: HashMap<String, Any>,
                           @HeaderMap header: HashMap<String, Any>): Call<ZDAttachmentsList>

    /**
     * With Void, Retrofit does not convert any response body, so success can only be read from the
     * HTTP status.
     */
    @DELETE("api/v1/tickets/{ticket_id}/attachments/{attachment_id}")
    fun deleteAttachment(@Path("ticket_id") ticketId: String,
                         @Path("attachment_id") attachmentId: String,
                         @HeaderMap header: HashMap<String, Any>): Call<Void>

    /**
     * Uses PATCH on a single attachment with a JSON body, so this request is not multipart, unlike
     * the upload methods.
     */
    @PATCH("api/v1/tickets/{ticket_id}/attachments/{attachment_id}")
    fun updateAttachment(@Path("ticket_id") ticketId: String,
                         @Path("attachment_id") attachmentId: String,
                         @Body data: HashMap<String, Any>,
                         @HeaderMap header: HashMap<String, Any>): Call<ZDAttachment>

    @GET
    fun downloadAttachment(@Url attachmentUrl: String,
                           @QueryMap options: HashMap<String, Any>,
                           @HeaderMap header: HashMap<String, Any>): Call<ResponseBody>

    /**
     * Contact attachments take the file part and headers only; unlike createAttachment, there is
     * no query map.
     */
    @Multipart
    @POST("api/v1/contacts/{contact_id}/attachments")
    fun createContactAttachment(@Path("contact_id") contactId: String,
                         @Part file: MultipartBody.Part,
                         @HeaderMap header: HashMap<String, Any>): Call<ZDAttachment>

    /**
     * Lists a contact's attachments; options become percent-encoded query parameters.
     */
    @GET("api/v1/contacts/{contact_id}/attachments")
    fun listAllContactAttachments(@Path("contact_id") contactId: String,
                           @QueryMap options: HashMap<String, Any>,
                           @HeaderMap header: HashMap<String, Any>): Call<ZDAttachmentsList>

    /**
     * Both ids are path-encoded separately; the reply carries no body.
     */
    @DELETE("api/v1/contacts/{contact_id}/attachments/{attachment_id}")
    fun deleteContactAttachment(@Path("contact_id") contactId: String,
                         @Path("attachment_id") attachmentId: String,
                         @HeaderMap header: HashMap<String, Any>): Call<Void>


    // --------------------- Tag -------------------------------

    @GET("api/v1/ticketTags")
    fun getListTicketTags(@QueryMap options: HashMap<String, Any>,
                          @HeaderMap header: HashMap<String, Any>): Call<ZDTagsList>

    /**
     * Same parameters and response type as getListTicketTags, sent to the recent-tags collection.
     */
    @GET("api/v1/recentTicketTags")
    fun getListRecentTicketTags(@QueryMap options: HashMap<String, Any>,
                                @HeaderMap header: HashMap<String, Any>): Call<ZDTagsList>


    /**
     * Decodes into ZDTicketTagsList, a different type from the ZDTagsList returned by the org-wide
     * tag lists.
     */
    @GET("api/v1/tickets/{ticket_id}/tags")
    fun getListTagsInTicket(@Path("ticket_id") ticketId: String,
                            @QueryMap params: HashMap<String, Any>,
                            @HeaderMap header: HashMap<String, Any>): Call<ZDTicketTagsList>

    /**
     * POST to a single recent tag with a body map; the reply has no body to read.
     */
    @POST("api/v1/recentTicketTags/{tag_id}")
    fun updateRecentTags(@Path("tag_id") tagId: String,
                         @Body body: HashMap<String, Any>,
                         @HeaderMap header: HashMap<String, Any>): Call<Void>


    /**
     * Reverses the lookup: starting from a tag id, it returns tickets as the same ZDTicketsList
     * used by getAllTickets.
     */
    @GET("api/v1/tags/{tag_id}/tickets")
    fun getListTicketsByTag(@Path("tag_id") tagId: String,
                            @QueryMap params: HashMap<String, Any>,
                            @HeaderMap header: HashMap<String, Any>): Call<ZDTicketsList>


    /**
     * associateTag decodes the reply into ZDTagsList, whereas dissociateTag below returns Void, so
     * only association gives the caller tags back.
     */
    @POST("api/v1/tickets/{ticket_id}/associateTag")
    fun associateTag(@Path("ticket_id") ticketId: String,
                     @Body body: HashMap<String, Any>,
                     @HeaderMap header: HashMap<String, Any>): Call<ZDTagsList>


    /**
     * Action-style POST whose body names the tags to remove; success is known only from the status
     * code.
     */
    @POST("api/v1/tickets/{ticket_id}/dissociateTag")
    fun dissociateTag(@Path("ticket_id") ticketId: String,
                      @Body body: HashMap<String, Any>,
                      @HeaderMap header: HashMap<String, Any>): Call<Void>


    /**
     * The time entry is nested under its ticket, so the ticket id and the body map are both needed
     * to create it.
     */
    @POST("api/v1/tickets/{ticket_id}/timeEntry")
    fun addNewTicketTimeEntry(@Path("ticket_id") ticketId: String,
                              @Body data: HashMap<String, Any>,
                              @HeaderMap header: HashMap<String, Any>): Call<ZDTicketTimeEntry>


    /**
     * Both the ticket and time-entry placeholders must be filled; the path name timeEntry_id must
     * match the template exactly, including case.
     */
    @GET("api/v1/tickets/{ticket_id}/timeEntry/{timeEntry_id}")
    fun getTicketTimeEntry(@Path("ticket_id") ticketId: String,
                           @Path("timeEntry_id") timeEntryId: String,
                           @QueryMap options: HashMap<String, Any>,
                           @HeaderMap header: HashMap<String, Any>): Call<ZDTicketTimeEntry>

    /**
     * Lists every time entry of one ticket, with options sent as query parameters.
     */
    @GET("api/v1/tickets/{ticket_id}/timeEntry")
    fun getTicketTimeEntryList(@Path("ticket_id") ticketId: String,
                               @QueryMap options: HashMap<String, Any>,
                               @HeaderMap header: HashMap<String, Any>): Call<ZDTicketTimeEntryList>

    /**
     * Deletes one entry; the reply is Void.
     */
    @DELETE("api/v1/tickets/{ticket_id}/timeEntry/{timeEntry_id}")
    fun deleteTicketTimeEntry(@Path("ticket_id") ticketId: String,
                              @Path("timeEntry_id") timeEntryId: String,
                              @HeaderMap header: HashMap<String, Any>): Call<Void>

    @PUT("api/v1/tickets/{ticket_id}/timeEntry/{timeEntry_id}")
    fun updateTicketTimeEntry(@Path("ticket_id") ticketId: String,
                              @Path("timeEntry_id") timeEntryId: String,
                              @Body data: HashMap<String, Any>,
                              @HeaderMap header: HashMap<String, Any>): Call<ZDTicketTimeEntry>

    /**
     * Lists accounts; paging and filters come through the query map.
     */
    @GET("api/v1/accounts")
    fun listAllAccounts(@QueryMap options: HashMap<String, Any>,
                        @HeaderMap headerParams: HashMap<String, Any>): Call<ZDAccountsList>

    /**
     * Multipart upload under an account, built the same way as createContactAttachment.
     */
    @Multipart
    @POST("api/v1/accounts/{account_id}/attachments")
    fun createAccountAttachment(@Path("account_id") accountId: String,
                         @Part file: MultipartBody.Part,
                         @HeaderMap header: HashMap<String, Any>): Call<ZDAttachment>

    /**
     * The parameter names differ from the contact variant, but Retrofit only looks at the
     * annotations, so the request is built the same way.
     */
    @GET("api/v1/accounts/{account_id}/attachments")
    fun listAllAccountAttachments(@Path("account_id") accountId: String,
                                  @QueryMap params: HashMap<String, Any>,
                                  @HeaderMap headerParams: HashMap<String, Any>): Call<ZDAttachmentsList>

    /**
     * Removes one account attachment; Void reply.
     */
    @DELETE("api/v1/accounts/{account_id}/attachments/{attachment_id}")
    fun deleteAccountAttachment(@Path("account_id") accountId: String,
                                @Path("attachment_id") attachmentId: String,
                                @HeaderMap header: HashMap<String, Any>): Call<Void>

    /**
     * The draft's address comes entirely from draftUrl, so the caller supplies a full or
     * base-relative URL instead of ids.
     */
    @DELETE
    fun deleteDraft(@Url draftUrl: String, @HeaderMap header: HashMap<String, Any>): Call<Void>

    @POST
    fun sendDraft(@Url draftUrl: String, @HeaderMap header: HashMap<String, Any>): Call<ZDThreadDetail>

    /**
     * sendEmailReply, sendForumReply and sendReplyViaIntegratedCustomChannels build identical
     * requests to the same sendReply path; any difference comes only from what the caller puts in
     * the body map.
     */
    @POST("api/v1/tickets/{ticketId}/sendReply")
    fun sendEmailReply(
            @Path("ticketId") ticketId: String,
            @HeaderMap headerParams: HashMap<String, Any>,
            @Body body: HashMap<String, Any>
    ): Call<ZDThreadDetail>

    /**
     * Identical in request form to sendEmailReply; the channel-specific content must be carried in
     * body.
     */
    @POST("api/v1/tickets/{ticketId}/sendReply")
    fun sendForumReply(
            @Path("ticketId") ticketId: String,
            @HeaderMap headerParams: HashMap<String, Any>,
            @Body body: HashMap<String, Any>
    ): Call<ZDThreadDetail>

    /**
     * No body is declared, so Retrofit sends an empty one; the outcome is read from the status
     * code.
     */
    @POST("api/v1/tickets/{ticket_id}/threads/{thread_id}/sendForReview")
    fun sendForReview(@Path("ticket_id") ticketId: String,
                      @Path("thread_id") threadId: String,
                      @HeaderMap headerParams: HashMap<String, Any>): Call<Void>

    @POST("api/v1/tickets/{ticket_id}/sendReply")
    fun sendReplyViaIntegratedCustomChannels(@Path("ticket_id") ticketId: String,
                                             @HeaderMap headerParams: HashMap<String, Any>,
                                             @Body body: HashMap<String, Any>): Call<ZDThreadDetail>

    /**
     * Returns only the most recent thread of the ticket as a single ZDThreadDetail, not a list.
     */
    @GET("api/v1/tickets/{ticketId}/latestThread")
    fun getLatestThread(@Path("ticketId") ticketId: String,
                        @QueryMap options: HashMap<String, Any>,
                        @HeaderMap header: HashMap<String, Any>): Call<ZDThreadDetail>



    /**
     * PATCH on an action path, carrying a body map; the reply has no content.
     */
    @PATCH("api/v1/tickets/{ticketId}/threads/{threadId}/discardScheduleReply")
    fun clearSchedule(@Path("ticketId") ticketId: String,
                      @Path("threadId") threadId: String,
                      @HeaderMap headerParams: HashMap<String, Any>,
                      @Body body: HashMap<String, Any>): Call<Void>


    /**
     * Multipart upload under a task, with no query map.
     */
    @Multipart
    @POST("api/v1/tasks/{task_id}/attachments")
    fun createTaskAttachment(@Path("task_id") taskId: String,
                                @Part file: MultipartBody.Part,
                                @HeaderMap header: HashMap<String, Any>): Call<ZDAttachment>


    @DELETE("api/v1/tasks/{task_id}/attachments/{attachment_id}")
    fun deleteTaskAttachment(@Path("task_id") taskId: String,
                             @Path("attachment_id") attachment_id: String,
                             @HeaderMap header: HashMap<String, Any>): Call<Void>


    @GET("api/v1/contacts/{contact_Id}/helpCenters")
    fun getHelpCenterByContact(@Path("contact_Id") contactId: String,
                               @QueryMap params: HashMap<String, Any>,
                               @HeaderMap header: HashMap<String, Any>): Call<ZDContactsHelpCenterList>

    /**
     * Fetches statistics for one contact; the reply decodes into ZDContactStatistics.
     */
    @GET("api/v1/contacts/{contact_Id}/statistics")
    fun getStatisticsByContact(@Path("contact_Id") contactId: String,
                               @QueryMap params: HashMap<String, Any>,
                               @HeaderMap header: HashMap<String, Any>): Call<ZDContactStatistics>

    /**
     * Returns the contact's tickets in the same list type as getAllTickets.
     */
    @GET("api/v1/contacts/{contact_Id}/tickets")
    fun getTicketsByContact(@Path("contact_Id") contactId: String,
                            @QueryMap params: HashMap<String, Any>,
                            @HeaderMap header: HashMap<String, Any>): Call<ZDTicketsList>

    /**
     * The reply type ZDAccountList comes from the contacts package, not the ZDAccountsList used by
     * listAllAccounts.
     */
    @GET("api/v1/contacts/{contact_Id}/accounts")
    fun getAccountsByContact(@Path("contact_Id") contactId: String,
                             @QueryMap params: HashMap<String, Any>,
                             @HeaderMap header: HashMap<String, Any>): Call<ZDAccountList>

    /**
     * Account-scoped ticket list; params become percent-encoded query parameters.
     */
    @GET("api/v1/accounts/{account_id}/tickets")
    fun getTicketsByAccount(@Path("account_id") accountId: String,
                            @QueryMap params: HashMap<String, Any>,
                            @HeaderMap header: HashMap<String, Any>): Call<ZDTicketsList>

    /**
     * Fetches one account with headers only, so no query options can be sent.
     */
    @GET("api/v1/accounts/{accountId}")
    fun getAccount(@Path("accountId") accountId: String,
                   @HeaderMap headerParams: HashMap<String, Any>): Call<ZDAccountDetail>

    /**
     * Header and body order in the signature does not matter; the annotations decide where each
     * argument goes.
     */
    @PATCH("api/v1/accounts/{accountId}")
    fun updateAccount(@Path("accountId") accountId: String,
                      @HeaderMap headerParams: HashMap<String, Any>,
                      @Body body: HashMap<String, Any>): Call<ZDAccountDetail>


    /**
     * POST to the accounts collection creates an account from the body map.
     */
    @POST("api/v1/accounts")
    fun createAccount(@HeaderMap headerParams: HashMap<String, Any>,
                      @Body body: HashMap<String, Any>): Call<ZDAccountDetail>

    /**
     * Org-wide task list, unlike getTicketTasksList, which is scoped to one ticket.
     */
    @GET("api/v1/tasks")
    fun listAllTasks(@QueryMap options: HashMap<String, Any>,
                     @HeaderMap header: HashMap<String, Any>): Call<ZDTaskList>

    /**
     * The task JSON comes entirely from data; the created task comes back as ZDTasksDetail.
     */
    @POST("api/v1/tasks")
    fun createTask(@Body data: HashMap<String, Any>,
                   @HeaderMap header: HashMap<String, Any>): Call<ZDTasksDetail>

    /**
     * Lists the tasks of one ticket as the same ZDTaskList type.
     */
    @GET("api/v1/tickets/{ticket_id}/tasks")
    fun getTicketTasksList(@Path("ticket_id") ticketId: String,
                           @QueryMap options: HashMap<String, Any>,
                           @HeaderMap header: HashMap<String, Any>): Call<ZDTaskList>

    /**
     * options become query parameters on the single-task read.
     */
    @GET("api/v1/tasks/{task_id}")
    fun getTask(@Path("task_id") taskId: String,
                @QueryMap options: HashMap<String, Any>,
                @HeaderMap header: HashMap<String, Any>): Call<ZDTasksDetail>

    /**
     * PATCH sends only the fields in data.
     */
    @PATCH("api/v1/tasks/{task_id}")
    fun updateTask(@Path("task_id") taskId: String,
                   @Body data: HashMap<String, Any>,
                   @HeaderMap header: HashMap<String, Any>): Call<ZDTasksDetail>

    /**
     * Comments of one ticket, decoded into ZDTicketCommentsList.
     */
    @GET("api/v1/tickets/{ticket_id}/comments")
    fun getTicketCommentsList(@Path("ticket_id") ticketId: String,
                              @QueryMap options: HashMap<String, Any>,
                              @HeaderMap header: HashMap<String, Any>): Call<ZDTicketCommentsList>

    /**
     * A single comment decodes into ZDTicketConversationComment, the same type that the create and
     * update calls return.
     */
    @GET("api/v1/tickets/{ticket_id}/comments/{comment_id}")
    fun getTicketComment(@Path("ticket_id") ticketId: String,
                         @Path("comment_id") commentId: String,
                         @QueryMap options: HashMap<String, Any>,
                         @HeaderMap header: HashMap<String, Any>): Call<ZDTicketConversationComment>


    /**
     * Both ids are needed; the body holds the changed fields.
     */
    @PATCH("api/v1/tickets/{ticket_id}/comments/{comment_id}")
    fun updateTicketComment(@Path("ticket_id") ticketId: String,
                            @Path("comment_id") commentId: String,
                            @Body data: HashMap<String, Any>,
                            @HeaderMap header: HashMap<String, Any>): Call<ZDTicketConversationComment>


    /**
     * Deletes one comment; Void reply.
     */
    @DELETE("api/v1/tickets/{ticket_id}/comments/{comment_id}")
    fun deleteTicketComment(@Path("ticket_id") ticketId: String,
                            @Path("comment_id") commentId: String,
                            @HeaderMap header: HashMap<String, Any>): Call<Void>


    /**
     * Creates a comment under the ticket from data.
     */
    @POST("api/v1/tickets/{ticket_id}/comments")
    fun createTicketComment(@Path("ticket_id") ticketId: String,
                @Body data: HashMap<String, Any>,
                @HeaderMap header: HashMap<String, Any>): Call<ZDTicketConversationComment>

    //get followers
    @GET("api/v1/tickets/{ticket_id}/followers")
    fun getFollowers(@Path("ticket_id") ticketId: String,
                     @HeaderMap headerParams: HashMap<String, Any>): Call<ZDTicketFollowers>


    //Add followers
    @POST("api/v1/tickets/{ticket_id}/addFollowers")
    fun addFollowers(@Path("ticket_id") ticketId: String,
                     @Body data: HashMap<String, Any>,
                     @HeaderMap headerParams: HashMap<String, Any>): Call<Unit>


    //Remove followers
    @POST("api/v1/tickets/{ticket_id}/removeFollowers")
    fun removeFollowers(@Path("ticket_id") ticketId: String,
                        @Body data: HashMap<String, Any>,
                        @HeaderMap headerParams: HashMap<String, Any>): Call<Unit>

    //Get Ticket Thread
    @GET("api/v1/tickets/{ticketId}/threads")
    fun getTicketThreadsList(@Path("ticketId") ticketId: String,
                             @QueryMap params: HashMap<String, Any>,
                             @HeaderMap headerParams: HashMap<String, Any>): Call<ZDThreadList>

    /**
     * Reads one thread by ticket and thread id; no query options are accepted.
     */
    @GET("api/v1/tickets/{ticketId}/threads/{threadId}")
    fun getThread(@Path("ticketId") ticketId: String,
                  @Path("threadId") threadId: String,
                  @HeaderMap headerParams: HashMap<String, Any>): Call<ZDThreadDetail>

    /**
     * Three placeholders, each filled and encoded separately; the reply has no body.
     */
    @DELETE("api/v1/tickets/{ticketId}/threads/{threadId}/attachments/{attachmentId}")
    fun deleteThreadAttachment(@Path("ticketId") ticketId: String,
                               @Path("threadId") threadId: String,
                               @Path("attachmentId") attachmentId: String,
                               @HeaderMap headerParams: HashMap<String, Any>): Call<Void>

    /**
     * Conversations come back as a raw JsonObject, so the caller has to handle whatever mix of
     * entries it contains.
     */
    @GET("api/v1/tickets/{ticketId}/conversations")
    fun getAllConversation(@Path("ticketId") ticketId: String,
                           @QueryMap options: HashMap<String, Any>,
                           @HeaderMap header: HashMap<String, Any>): Call<JsonObject>

    /**
     * POST on the contact's action segment with a body map; the result is read only from the
     * status code.
     */
    @POST("api/v1/contacts/{contact_id}/inviteAsEndUser")
    fun inviteAsEndUser(@Path("contact_id") contactId: String,
                        @Body body: HashMap<String, Any>,
                        @HeaderMap header: HashMap<String, Any>): Call<Void>

    /**
     * Takes no path id, so the tickets to mark must be named in the body.
     */
    @POST("api/v1/tickets/markSpam")
    fun markTicketAsSpam(@Body body: HashMap<String, Any>,
                         @HeaderMap header: HashMap<String, Any>): Call<Void>

    /**
     * Same pattern as markTicketAsSpam, sent to the contacts collection.
     */
    @POST("api/v1/contacts/markSpam")
    fun markContactAsSpam(@Body body: HashMap<String, Any>,
                          @HeaderMap header: HashMap<String, Any>): Call<Void>

    /**
     * Although named deleteContact, this sends a POST to contacts/moveToTrash, and the contacts to
     * move are given in the body.
     */
    @POST("api/v1/contacts/moveToTrash")
    fun deleteContact(@Body body: HashMap<String, Any>,
                      @HeaderMap header: HashMap<String, Any>): Call<Void>

    /**
     * Lists agents; the query map carries filters and paging.
     */
    @GET("api/v1/agents")
    fun listAllAgents(@QueryMap params: HashMap<String, Any>,
                      @HeaderMap headerParams: HashMap<String, Any>): Call<ZDAgentList>


    /**
     * One agent by id, with optional query params.
     */
    @GET("api/v1/agents/{agentId}")
    fun getAgent(@Path("agentId") agentId: String, @QueryMap params: HashMap<String, Any>,
                 @HeaderMap headerParams: HashMap<String, Any>): Call<ZDAgentDetail>

    /**
     * No id is sent; the server decides which agent to return, and the result is the same
     * ZDAgentDetail as getAgent.
     */
    @GET("api/v1/myinfo")
    fun getMyInfo(@QueryMap options: HashMap<String, Any>,
                  @HeaderMap header: HashMap<String, Any>): Call<ZDAgentDetail>

    /**
     * Only headers are sent; the reply is ZDProfile.
     */
    @GET("api/v1/myProfile")
    fun getMyProfileDetail(@HeaderMap header: HashMap<String, Any>): Call<ZDProfile>

    /**
     * Fetches a profile by id, sharing ZDProfile with getMyProfileDetail.
     */
    @GET("api/v1/profiles/{profileId}")
    fun getProfile(@Path("profileId") profileId: String,
                   @HeaderMap header: HashMap<String, Any>): Call<ZDProfile>

    /**
     * PATCH with the changed profile fields in data.
     */
    @PATCH("api/v1/profiles/{profile_id}")
    fun updateProfile(@Path("profile_id") profileId: String,
                      @Body data: HashMap<String, Any>,
                      @HeaderMap header: HashMap<String, Any>): Call<ZDProfile>

    /**
     * Role list; options become query parameters.
     */
    @GET("api/v1/roles")
    fun getRoles(@QueryMap options: HashMap<String, Any>,
                 @HeaderMap header: HashMap<String, Any>): Call<ZDRolesList>

    /**
     * Status mappings are read per layout, so a layout id is required.
     */
    @GET("api/v1/layouts/{layoutId}/ticketStatusMappings")
    fun getStatusMappings(@Path("layoutId") layoutId: String,
                          @HeaderMap header: HashMap<String, Any>): Call<ZDStatusMappingList>

    /**
     * Contact list; filters come through the query map.
     */
    @GET("api/v1/contacts")
    fun getAllContacts(@QueryMap options: HashMap<String, Any>,
                       @HeaderMap header: HashMap<String, Any>): Call<ZDContactsList>

    /**
     * Profile list, decoded into ZDProfileList.
     */
    @GET("api/v1/profiles")
    fun getProfileList(@QueryMap options: HashMap<String, Any>,
                       @HeaderMap header: HashMap<String, Any>): Call<ZDProfileList>

    /**
     * Department list; the map is named data but is sent as query parameters, not as a body.
     */
    @GET("api/v1/departments")
    fun listAllDepartments(@QueryMap data: HashMap<String, Any>,
                           @HeaderMap headerParams: HashMap<String, Any>): Call<ZDDepartmentList>

    /**
     * The department ids travel in the query map; the reply uses the same ZDDepartmentList as
     * listAllDepartments.
     */
    @GET("api/v1/departmentsByIds")
    fun getDepartmentDetailsByDepartmentIds(@QueryMap data: HashMap<String, Any>,
                                        @HeaderMap headerParams: HashMap<String, Any>): Call<ZDDepartmentList>

    /**
     * One department by id, headers only.
     */
    @GET("api/v1/departments/{department_id}")
    fun getDepartment(
            @Path("department_id") departmentId: String,
            @HeaderMap headerParams: HashMap<String, Any>
    ): Call<ZDDepartment>

    /**
     * One community topic by id.
     */
    @GET("api/v1/communityTopics/{topic_id}")
    fun getCommunityTopic(@Path("topic_id") topicId: String,
                          @HeaderMap header: HashMap<String, Any>): Call<ZDCommunityTopic>

    /**
     * PATCH of a topic with a body map.
     */
    @PATCH("api/v1/communityTopics/{topic_id}")
    fun updateCommunityTopic(@Path("topic_id") topicId: String,
                             @Body data: HashMap<String, Any>,
                             @HeaderMap header: HashMap<String, Any>): Call<ZDCommunityTopic>

    /**
     * Reads community categories; options go into the query.
     */
    @GET("api/v1/allCommunityCategory")
    fun getAllCommunityCategories(
            @QueryMap options: HashMap<String, Any>,
            @HeaderMap headerParams: HashMap<String, Any>
    ): Call<ZDCommunityCategoryList>

    @GET("api/v1/ticketTemplates/{ticketTemplates_id}")
    fun getTemplateDetail(@Path("ticketTemplates_id") templateId: String,
                          @QueryMap options: HashMap<String, Any>,
                          @HeaderMap header: HashMap<String, Any>): Call<ZDTicketTemplateDetail>

    /**
     * One contact by id, with optional query options.
     */
    @GET("api/v1/contacts/{contact_id}")
    fun getContact(@Path("contact_id") contactId: String,
                   @QueryMap options: HashMap<String, Any>,
                   @HeaderMap header: HashMap<String, Any>): Call<ZDContactDetail>

    /**
     * Lists a task's attachments as the shared ZDAttachmentsList.
     */
    @GET("api/v1/tasks/{task_id}/attachments")
    fun listAllTaskAttachments(@Path("task_id") taskId: String,
                               @QueryMap options: HashMap<String, Any>,
                               @HeaderMap header: HashMap<String, Any>): Call<ZDAttachmentsList>

    /**
     * Ticket template list with query options.
     */
    @GET("api/v1/ticketTemplates")
    fun getTicketTemplateList(@QueryMap options: HashMap<String, Any>,
                              @HeaderMap header: HashMap<String, Any>): Call<ZDTicketTemplateList>

    /**
     * The leading slash makes this path resolve from the host root, so any path segment in the
     * base URL is dropped for this request. The ids are sent through the query map.
     */
    @GET("/api/v1/contacts/contactsByIds")
    fun listContactsByIds(@QueryMap params: HashMap<String, Any>,
                          @HeaderMap header: HashMap<String, Any>): Call<ZDContactsList>


    /**
     * View list, decoded into ZDViewsList.
     */
    @GET("api/v1/views")
    fun listAllView(@QueryMap options: HashMap<String, Any>,
                    @HeaderMap header: HashMap<String, Any>): Call<ZDViewsList>


    /**
     * Countries, languages and time zones below each take headers only and send no query.
     */
    @GET("api/v1/countries")
    fun listAllCountries(@HeaderMap header: HashMap<String, Any>): Call<ZDCountries>

    @GET("api/v1/languages")
    fun listAllLanguages(@HeaderMap header: HashMap<String, Any>): Call<ZDLanguages>

    @GET("api/v1/timeZones")
    fun listAllTimeZones(@HeaderMap header: HashMap<String, Any>): Call<ZDTimeZones>


    /**
     * The counting criteria go in the query map; the reply is typed as ZDTicketCount.
     */
    @GET("api/v1/ticketsCount")
    fun getTicketCount(@QueryMap options: HashMap<String, Any>,
                       @HeaderMap header: HashMap<String, Any>): Call<ZDTicketCount>


    /**
     * Field-based counts come back as a raw JsonObject, presumably because their keys depend on
     * the requested field values.
     */
    @GET("api/v1/ticketsCountByFieldValues")
    fun getTicketCountByField(@QueryMap options: HashMap<String, Any>,
                              @HeaderMap header: HashMap<String, Any>): Call<JsonObject>

    /**
     * Channels list, with headers only.
     */
    @GET("api/v1/channels")
    fun getChannels(@HeaderMap header: HashMap<String, Any>): Call<ZDChannelList>

    /**
     * Mail reply addresses, with options as query parameters.
     */
    @GET("api/v1/mailReplyAddress")
    fun getMailReplyList(@QueryMap options: HashMap<String, Any>,
                         @HeaderMap header: HashMap<String, Any>): Call<ZDMailReplyAddressList>

    /**
     * Query params drive the request; the reply decodes into ZDReplyHappiness.
     */
    @GET("api/v1/customerHappinessLinkHolder")
    fun getReplyHappiness(@QueryMap params: HashMap<String, Any>,
                          @HeaderMap header: HashMap<String, Any>): Call<ZDReplyHappiness>

    /**
     * Reads the ticket's resolution.
     */
    @GET("api/v1/tickets/{ticket_id}/resolution")
    fun getResolution(@Path("ticket_id") ticketId: String,
                      @HeaderMap headerParams: HashMap<String, Any>): Call<ZDResolution>

    /**
     * PATCH of the resolution with a body map; the updated resolution comes back.
     */
    @PATCH("api/v1/tickets/{ticket_id}/resolution")
    fun updateTicketResolution(@Path("ticket_id") ticketId: String,
                               @HeaderMap headerParams: HashMap<String, Any>,
                               @Body body: HashMap<String, Any>): Call<ZDResolution>

    /**
     * Deletes the resolution; Void reply.
     */
    @DELETE("api/v1/tickets/{ticket_id}/resolution")
    fun deleteTicketResolution(@Path("ticket_id") ticketId: String,
                               @HeaderMap headerParams: HashMap<String, Any>): Call<Void>

    /**
     * Saves a reply draft under the ticket; the draft comes back as a ZDThreadDetail, and
     * updateDraft later refers to it by its thread id.
     */
    @POST("api/v1/tickets/{ticketId}/draftReply")
    fun draftReply(
            @Path("ticketId") ticketId: String,
            @HeaderMap headerParams: HashMap<String, Any>,
            @Body body: HashMap<String, Any>
    ): Call<ZDThreadDetail>

    /**
     * One contract by id, headers only.
     */
    @GET("api/v1/contracts/{contract_id}")
    fun getContract(@Path("contract_id") contractId: String,
                    @HeaderMap header: HashMap<String, Any>): Call<ZDContractDetail>

    /**
     * Contract list with query params.
     */
    @GET("api/v1/contracts")
    fun listAllContracts(@QueryMap params: HashMap<String, Any>,
                         @HeaderMap header: HashMap<String, Any>): Call<ZDContractList>


    /**
     * Here the map named options is the header map and params is the query map; only the
     * annotations decide which is which.
     */
    @GET("api/v1/myForm")
    fun getMyForm(
            @QueryMap params: HashMap<String, Any>,
            @HeaderMap options: HashMap<String, Any>
    ): Call<ZDLayoutDetails>

    /**
     * Layout list; optionalParams become query parameters and options become headers.
     */
    @GET("api/v1/layouts")
    fun getLayouts(
            @QueryMap optionalParams: HashMap<String, Any>,
            @HeaderMap options: HashMap<String, Any>
    ): Call<ZDLayoutList>

    /**
     * Lookup data, using the same query and header map pairing as getLayouts.
     */
    @GET("api/v1/lookupData")
    fun getLookupDataList(
            @QueryMap optionalParams: HashMap<String, Any>,
            @HeaderMap options: HashMap<String, Any>
    ): Call<ZDLookupDataList>

    /**
     * Ticket search; every criterion travels in the query map, which Retrofit percent-encodes.
     */
    @GET("api/v1/tickets/search")
    fun searchTickets(@QueryMap queryParams: HashMap<String, Any>,
                      @HeaderMap headerParams: HashMap<String, Any>): Call<ZDSearchTicketsList>

    /**
     * Task search, decoded into ZDSearchTasksList.
     */
    @GET("api/v1/tasks/search")
    fun searchTasks(@QueryMap options: HashMap<String, Any>,
                    @HeaderMap header: HashMap<String, Any>): Call<ZDSearchTasksList>

    /**
     * Tag search reuses ZDTagsList rather than a dedicated search type.
     */
    @GET("api/v1/tags/search")
    fun searchTags(@QueryMap options: HashMap<String, Any>,
                   @HeaderMap header: HashMap<String, Any>): Call<ZDTagsList>

    /**
     * Contact search, decoded into ZDSearchContactsList.
     */
    @GET("api/v1/contacts/search")
    fun searchContacts(@QueryMap options: HashMap<String, Any>,
                       @HeaderMap header: HashMap<String, Any>): Call<ZDSearchContactsList>

    /**
     * Account search, decoded into ZDSearchAccountsList.
     */
    @GET("api/v1/accounts/search")
    fun searchAccounts(@QueryMap queryParams: HashMap<String, Any>,
                       @HeaderMap headerParams: HashMap<String, Any>): Call<ZDSearchAccountsList>

    /**
     * A fixed feature path with query parameters; the reply decodes into
     * ZDSecondaryContactPermissionList.
     */
    @GET("api/v1/tickets/featurePermissions/SecondaryContacts")
    fun secondaryContactsPermission(@QueryMap queryParams: HashMap<String, Any>,
                                    @HeaderMap headerParams: HashMap<String, Any>): Call<ZDSecondaryContactPermissionList>

    /**
     * Data sharing rules, with headers only.
     */
    @GET("api/v1/dataSharingRules")
    fun getDataSharingRules( @HeaderMap header: HashMap<String, Any>): Call<ZDDataSharing>

    /**
     * Layout rules for one layout id.
     */
    @GET("api/v1/layouts/{layout_id}/layoutRules")
    fun getLayoutRules(@Path("layout_id") layoutId: String,
                       @QueryMap options: HashMap<String, Any>,
                       @HeaderMap header: HashMap<String, Any>): Call<ZDLayoutRulesList>

    /**
     * Validation rules for a layout; the reply type ZDValidationRulesList is imported from a
     * package outside com.zoho.desk.provider.
     */
    @GET("api/v1/layouts/{layout_id}/validationRules")
    fun getLayoutValidationRules(@Path("layout_id") layoutId: String,
                       @QueryMap options: HashMap<String, Any>,
                       @HeaderMap header: HashMap<String, Any>): Call<ZDValidationRulesList>

    /**
     * The argument named agentId fills the layout_id placeholder, since Retrofit binds by the
     * annotation, not by the parameter name.
     */
    @GET("api/v1/layouts/{layout_id}/lookupFields")
    fun getLookupList(
            @Path("layout_id") agentId: String, @QueryMap optionalParams: HashMap<String, Any>,
            @HeaderMap options: HashMap<String, Any>
    ): Call<ZDLookupList>

    /**
     * Cross-entity search returns a raw JsonObject, whose entries the caller must sort out by
     * itself.
     */
    @GET("api/v1/search")
    fun searchAcrossEntities(
            @QueryMap queryParams: HashMap<String, Any>,
            @HeaderMap headerParams: HashMap<String, Any>
    ): Call<JsonObject>

    /**
     * The leading slash resolves this path from the host root instead of under the base URL's
     * path, just as in listContactsByIds.
     */
    @GET("/api/v1/myPreferences")
    fun getMyPreferences(@HeaderMap header: HashMap<String, Any>): Call<ZDMyPreferences>

    /**
     * The layouts available to the current user, with the same query and header map pairing as
     * getLayouts.
     */
    @GET("api/v1/myLayouts")
    fun getMyLayouts(
            @QueryMap optionalParams: HashMap<String, Any>,
            @HeaderMap options: HashMap<String, Any>
    ): Call<ZDMyLayoutList>

    /**
     * Teams are listed under a department, so a department id is required.
     */
    @GET("api/v1/departments/{department_id}/teams")
    fun listTeamsInDepartment(
            @Path("department_id") departmentId: String,
            @QueryMap options: HashMap<String, Any>,
            @HeaderMap header: HashMap<String, Any>
    ): Call<ZDTeamsList>

    /**
     * One team by id.
     */
    @GET("api/v1/teams/{teamId}")
    fun getTeamDetail(@Path("teamId") teamId: String,
                      @HeaderMap header: HashMap<String, Any>): Call<ZDTeam>

    /**
     * Available fields for views, with query options.
     */
    @GET("api/v1/views/availableFields")
    fun getAvailableFieldList(@QueryMap options: HashMap<String, Any>,
                              @HeaderMap header: HashMap<String, Any>): Call<ZDAvailableFieldList>


    /**
     * Organization list, with headers only.
     */
    @GET("api/v1/organizations")
    fun getOrganizationsList(@HeaderMap headerParams: HashMap<String, Any>): Call<ZDOrganizationList>

    /**
     * One organization by id.
     */
    @GET("api/v1/organizations/{org_id}")
    fun getOrganization(
            @Path("org_id") orgId: String,
            @HeaderMap headerParams: HashMap<String, Any>
    ): Call<ZDOrganization>

    /**
     * Organization-level mail configurations; the department-level variant below returns the same
     * ZDMailConfigurations type.
     */
    @GET("api/v1/mailConfigurations")
    fun listOrganizationLevelMailConfiguration(@HeaderMap header: HashMap<String, Any>): Call<ZDMailConfigurations>

    @GET("api/v1/departments/{department_Id}/mailConfigurations")
    fun listDepartmentLevelMailConfiguration(@Path("department_Id") departmentId: String,
                                             @HeaderMap header: HashMap<String, Any>): Call<ZDMailConfigurations>


    /**
     * threadId names the draft created by draftReply, and the PATCH sends the changed fields.
     */
    @PATCH("api/v1/tickets/{ticketId}/draftReply/{threadId}")
    fun updateDraft(
        @Path("ticketId") ticketId: String,
        @Path("threadId") threadId: String,
        @HeaderMap headerParams: HashMap<String, Any>,
        @Body body: HashMap<String, Any>
    ): Call<ZDThreadDetail>

    /**
     * Creates a contact from data.
     */
    @POST("api/v1/contacts")
    fun createContact(@Body data: HashMap<String, Any>,
                      @HeaderMap header: HashMap<String, Any>): Call<ZDContactDetail>

    /**
     * PATCH of a contact with changed fields.
     */
    @PATCH("api/v1/contacts/{contact_id}")
    fun updateContact(@Path("contact_id") contactId: String,
                      @Body data: HashMap<String, Any>,
                      @HeaderMap header: HashMap<String, Any>): Call<ZDContactDetail>

    /**
     * The argument named contactId fills the user_id placeholder; the reply decodes into
     * ZDPortalUsers.
     */
    @PATCH("api/v1/portalUsers/{user_id}")
    fun updatePortalUser(@Path("user_id") contactId: String,
                         @Body data: HashMap<String, Any>,
                         @HeaderMap header: HashMap<String, Any>): Call<ZDPortalUsers>

    /**
     * The map named options is sent as the JSON body, not as a query string.
     */
    @POST("api/v1/tickets/{ticket_id}/move")
    fun moveTicket(@Path("ticket_id") ticketId: String,
                   @Body options: HashMap<String, Any>,
                   @HeaderMap header: HashMap<String, Any>): Call<Void>

    /**
     * Bulk update: the ticket ids and new values are both given in data, and the reply has no
     * body.
     */
    @POST("api/v1/tickets/updateMany")
    fun updateManyTickets(@Body data: HashMap<String, Any>,
                          @HeaderMap header: HashMap<String, Any>): Call<Void>

    /**
     * The leading slash resolves the path from the host root; the tickets to close are given in
     * the body.
     */
    @POST("/api/v1/closeTickets")
    fun closeTickets(@Body body: HashMap<String, Any>,
                     @HeaderMap header: HashMap<String, Any>): Call<Void>


    /**
     * Bulk move to trash, keyed by ticket ids in the body.
     */
    @POST("api/v1/movetoTrash")
    fun moveTicketsToTrash(@Body body: HashMap<String, Any>,
                           @HeaderMap header: HashMap<String, Any>): Call<Void>


    @POST("api/v1/tickets/{ticket_id}/merge")
    fun mergeTwoTickets(
            @Path("ticket_id") ticketId: String,
            @Body data: HashMap<String, Any>?,
            @HeaderMap headerParams: HashMap<String, Any>
    ): Call<ZDTicketDetail>


    /**
     * No body is declared, so the POST is sent with an empty body; the new ticket comes back as
     * ZDTicketDetail.
     */
    @POST("api/v1/tickets/{ticket_id}/threads/{thread_id}/split")
    fun splitTicket(
            @Path("ticket_id") ticketId: String,
            @Path("thread_id") threadId: String,
            @HeaderMap header: HashMap<String, Any>
    ): Call<ZDTicketDetail>

    /**
     * POST with an empty body; the reply decodes into ZDMarkedAsRead.
     */
    @POST("api/v1/tickets/{ticketId}/markAsRead")
    fun markTicketAsRead(@Path("ticketId") ticketId: String, @HeaderMap header: HashMap<String, Any>): Call<ZDMarkedAsRead>

}
