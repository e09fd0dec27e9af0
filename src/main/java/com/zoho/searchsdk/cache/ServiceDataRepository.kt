/*
 * Keeps lookup data such as CRM owners and modules, WorkDrive and mail labels, mail flags, and
 * project permissions and users in process memory, and fetches it on a miss. Each public getter
 * checks its map first and passes a hit straight to the caller's callback. On a miss, a private
 * fetch builds a request URL, calls the server, parses the JSON reply, stores the result in the
 * map and then reports it. CRM owners are filtered on every read by the module's profile list from
 * DBQueryUtil, and CRM modules come from the local database rather than the network. The maps live
 * until clearCachedData empties them.
 */
package com.zoho.searchsdk.cache

import app.search.parse.CalloutError
import com.zoho.search.android.client.model.callout.MailFlag
import com.zoho.search.android.client.model.callout.MailLabel
import com.zoho.search.android.client.model.callout.ProjectPermission
import com.zoho.search.android.client.model.callout.WorkDriveLabel
import com.zoho.search.android.client.model.widgetdata.crm.CRMModule
import com.zoho.search.android.client.model.widgetdata.crm.CRMOwner
import com.zoho.search.android.client.model.widgetdata.project.ProjectUsers
import com.zoho.search.android.client.networks.NetworkRequestCallBack
import com.zoho.search.android.client.records.DataRequestCallBack
import com.zoho.searchsdk.data.DBQueryUtil
import app.crm.WidgetDataRequest
import zalretec.action.ZalreTecAction
import network.ErrorDetails
import network.OAuthRequestClient
import org.json.JSONException
import org.json.JSONObject
import app.widgetdata.SearchError

/**
 * As a singleton, every caller shares the same maps. A list stored by one request is the object
 * later callers receive, by reference rather than as a copy, so changing a delivered list changes
 * the cache.
 */
object ServiceDataRepository {
    /**
     * Keyed by numeric org id, while the other org maps use strings. It holds each org's full,
     * unfiltered owner list, and filtering happens on every read.
     */
    var crmOrgIdVsOwnerListMap = mutableMapOf<Long, MutableList<CRMOwner>>()//<orgID,CrmOwner>
    /**
     * Grows one module at a time as getCRMModule misses. Entries are matched by moduleQueryName,
     * ignoring case.
     */
    private var crmOrgIdVsCRMModule = mutableMapOf<String, MutableList<CRMModule>>()//<orgID,CrmModule>
    // WorkDrive label list per org id
    var workDriveOrgIDVsLabelListMap = mutableMapOf<String, MutableList<WorkDriveLabel>>()
    // Mail label list per org id
    var mailOrgIDVsLabelListMap = mutableMapOf<String, MutableList<MailLabel>>()
    // Mail flag list per org id
    var mailOrgIDVsFlagListMap = mutableMapOf<String, MutableList<MailFlag>>()
    // Projects permission per project id
    var projectIdVsPermission = mutableMapOf<String, ProjectPermission>()
    // Projects users list per project id
    var projectIdVsUsers = mutableMapOf<String, MutableList<ProjectUsers>>()
    /**
     * Shared by the CRM owner lookups. onRequestCompleted receives owners that are already
     * filtered for the requested module.
     */
    interface Callback {
        fun onRequestCompleted(crmownerList: List<CRMOwner>)
        fun onRequestError(calloutError: CalloutError?)
    }
    /**
     * Loads the module from the database and appends it to the org's cached list, creating the
     * list on first use. Callers reach it only after getCRMModule finds no match. orgId must parse
     * as a Long, or toLong throws NumberFormatException, and a null from the database throws at
     * the !! below.
     */
    private fun fetchCRMModuleFromDB(orgId: String,moduleQueryName:String):CRMModule{
        val fetchedCRMModule=DBQueryUtil.getCRMModuleObject(moduleQueryName,orgId.toLong())
        val crmModuleList:MutableList<CRMModule>
        if(crmOrgIdVsCRMModule.containsKey(orgId)){
            crmModuleList = crmOrgIdVsCRMModule[orgId]!!
            crmModuleList.add(fetchedCRMModule!!)
        }else{
            crmModuleList= mutableListOf()
            crmModuleList.add(fetchedCRMModule!!)
        }
        // Needed for the new-list branch. For an existing list it stores the same object again.
        crmOrgIdVsCRMModule[orgId] = crmModuleList
        return fetchedCRMModule
    }
    /**
     * Asks the server for the org's owners under the given service path. On success the full list
     * is cached before filtering, so later calls for other modules of the same org are served from
     * memory.
     */
    private fun fetchCRMOwnerFromServer(serviceName: String,orgId: Long,moduleName:String, callback: Callback){
        val dataRequest = WidgetDataRequest()
        dataRequest.setPortalId(orgId.toString())
        dataRequest.setEntityToFetch("owners")
        dataRequest.setPath(serviceName)
        dataRequest.buildUrl()
        dataRequest.fetch(object : DataRequestCallBack<CRMOwner> {
            // The server's error details are not passed on. This failure reaches the caller as a
            // CalloutError with message "error".
            override fun onDataRequestError(widgetDataError: SearchError) {
                callback.onRequestError(CalloutError(null,"error"))
            }

            override fun onDataRequestCompleted(ownerList: List<CRMOwner>?) {
                // A null list is reported as an error and nothing is cached, so the next call goes
                // back to the server.
                if (ownerList == null) {
                    callback.onRequestError(CalloutError(null,"error"))
                    return
                }
                // An empty list is cached too, so later calls for this org get empty results
                // without a new request.
                crmOrgIdVsOwnerListMap.put(orgId,ownerList as MutableList<CRMOwner>)
                val filterList=filterOwners(ownerList,moduleName,orgId)
                callback.onRequestCompleted(filterList)
            }

            override fun onActionRequestCompleted(completed: Boolean) {
            }
        })
    }

    /**
     * Seeds or replaces the org's owner list. Once it is set, getCRMOwnerList serves that org from
     * memory and does not call the server. The list is stored as given, not copied.
     */
    fun addCRMOwnerList(orgId: Long,ownerList:MutableList<CRMOwner>){
        crmOrgIdVsOwnerListMap[orgId] = ownerList
    }
    /**
     * On a cache hit, filters the stored list for moduleName and answers before returning. On a
     * miss with a serviceName, fetches from the server and answers later. On a miss with a null
     * serviceName, neither callback method is called.
     */
    fun getCRMOwnerList(orgId: Long,serviceName: String?,moduleName: String,callback: Callback){
        if(crmOrgIdVsOwnerListMap.containsKey(orgId)){
            crmOrgIdVsOwnerListMap[orgId]?.let {
                callback.onRequestCompleted(filterOwners(it,moduleName,orgId))
            }
        }else{
           if(serviceName!=null){
               fetchCRMOwnerFromServer(serviceName,orgId,moduleName,callback)
           }
        }
    }
    /**
     * Keeps owners whose profile appears in the module's comma-separated profile list. Matching is
     * exact and untrimmed. For example, "p1,p2" keeps profiles "p1" and "p2", but "p1, p2" yields
     * " p2" and drops "p2". A null profile list gives an empty list. The module is read from
     * DBQueryUtil on every call, not from crmOrgIdVsCRMModule.
     */
    fun filterOwners(
        crmOwnerMutableList: List<CRMOwner>,
        moduleName: String,
        orgID: Long
    ): List<CRMOwner> {
        val filteredCRmOwnerList = arrayListOf<CRMOwner>()
        val ownerIDs = DBQueryUtil.getCRMModule(moduleName, orgID).profile
        if (ownerIDs != null) {
            val ownerListIDs = ownerIDs.split(",")
            for (crmOwner in crmOwnerMutableList) {
                // Uses whole-entry equality through List.contains, so profile "10" does not match
                // an entry "101". An owner with a null profile is never kept, because split yields
                // no null entries.
                if (ownerListIDs.contains(crmOwner.profile))
                    filteredCRmOwnerList.add(crmOwner)
            }
        }

        return filteredCRmOwnerList
    }
    /**
     * Looks the module up in memory by case-insensitive name, so a cached "Leads" answers a
     * request for "leads". A miss loads the module from DBQueryUtil and appends it to the org's
     * list. Unlike the other getters, it returns its result directly and takes no callback.
     */
    fun getCRMModule(moduleQueryName: String, orgId: String):CRMModule{
        if(crmOrgIdVsCRMModule.containsKey(orgId)){
            crmOrgIdVsCRMModule[orgId]?.let {
                // A linear scan in insertion order, returning the first case-insensitive match.
                for(i in it.indices){
                    if(moduleQueryName.equals(it[i].moduleQueryName, ignoreCase = true)){
                       return it[i]
                    }
                }
            }
        }
        return fetchCRMModuleFromDB(orgId,moduleQueryName)
    }
    /**
     * Empties all seven maps, so every later lookup goes back to the server or, for CRM modules,
     * to the database. The maps are cleared in place. Lists already handed to callers are not
     * cleared and stay intact.
     */
    fun clearCachedData(){
        crmOrgIdVsOwnerListMap.clear()
        workDriveOrgIDVsLabelListMap.clear()
        mailOrgIDVsLabelListMap.clear()
        mailOrgIDVsFlagListMap.clear()
        projectIdVsPermission.clear()
        projectIdVsUsers.clear()
        crmOrgIdVsCRMModule.clear()
    }

    interface WorkDriveLabelCallback {
        fun onRequestCompleted(workDriveLabelList: List<@JvmSuppressWildcards WorkDriveLabel>)
        fun onRequestError(calloutError: CalloutError?)
    }
    /**
     * Answers from the cache whenever the org has an entry, including a cached empty list.
     * Otherwise it fetches from the server.
     */
    fun getWorkDriveLabelsList(orgId: String,workDriveLabelCallback: WorkDriveLabelCallback){
        if(workDriveOrgIDVsLabelListMap.containsKey(orgId)){
            workDriveOrgIDVsLabelListMap[orgId]?.let {
                workDriveLabelCallback.onRequestCompleted(it)
            }
        }else{
            fetchWorkDriveLabelsFromServer(orgId,workDriveLabelCallback)
        }
    }

    /**
     * Builds the labels URL for the portal named by orgId and reads the reply at
     * data.details.labels.
     */
    private fun fetchWorkDriveLabelsFromServer(
        orgId: String,
        workDriveLabelCallback: WorkDriveLabelCallback
    ) {
        val serviceAction = ZalreTecAction.PortalBuilder()
            .withPortalId(orgId)
            .build()
        val wmsServiceUrl = serviceAction.buildLabelsUrl();
        val networkRequest = OAuthRequestClient()
        networkRequest.fetch(wmsServiceUrl, "getlabels", object : NetworkRequestCallBack {
            override fun onFailure(networkRequestError: ErrorDetails) {
                workDriveLabelCallback.onRequestError(CalloutError(null,"error"))
            }

            override fun onSuccess(result: String) {
                try {
                    val jsonObject = JSONObject(result)
                    val mJsonData = jsonObject.optJSONObject("data")
                    if (mJsonData != null) {
                        val mJsonArrayLabelsDetails = mJsonData.optJSONObject("details")
                        val mJsonArrayLabelsListDetails = mJsonArrayLabelsDetails?.optJSONArray("labels")
                        // A missing data, details or labels entry is an error. An empty labels
                        // array succeeds with an empty list that is not cached, so the next call
                        // asks the server again.
                        if (mJsonArrayLabelsListDetails == null) {
                            workDriveLabelCallback.onRequestError(CalloutError(null,"error"))
                        } else if (mJsonArrayLabelsListDetails.length() > 0) {
                            val workDriveLabelList: MutableList<WorkDriveLabel> = arrayListOf()
                            for (i in 0 until mJsonArrayLabelsListDetails.length()) {
                                val calloutLabels = WorkDriveLabel()
                                // getJSONObject throws JSONException for an entry that is not an
                                // object, and the catch below turns that into a generic error for
                                // the whole request.
                                val satObject = mJsonArrayLabelsListDetails.getJSONObject(i)
                                // Keeps only entries whose type is the string "1". For example,
                                // entries with types "1", "2" and "1" give a list of two. If the
                                // array is non-empty but nothing matches, an empty list is cached,
                                // and later calls return it without a request.
                                if (satObject.optString("type") == "1") {
                                    calloutLabels.type = satObject.optString("type")
                                    calloutLabels.color = satObject.optString("color")
                                    calloutLabels.id = satObject.optString("id")
                                    calloutLabels.labelId= satObject.optString("label_id")
                                    // The label name is read from the key "n", while mail labels
                                    // read "name".
                                    calloutLabels.name = satObject.optString("n")
                                    workDriveLabelList.add(calloutLabels)
                                }
                            }
                            // Stored before the callback, so a lookup made from inside the
                            // callback is served from memory.
                            workDriveOrgIDVsLabelListMap[orgId] = workDriveLabelList
                            workDriveLabelCallback.onRequestCompleted(workDriveLabelList)
                        } else {
                            workDriveLabelCallback.onRequestCompleted(arrayListOf())
                        }
                    } else {
                        workDriveLabelCallback.onRequestError(CalloutError(null,"error"))
                    }
                } catch (e: JSONException) {
                    workDriveLabelCallback.onRequestError(CalloutError(null,"error"))
                }
            }
        })
    }

    interface MailLabelCallBack {
        fun onRequestCompleted(mailLabelList: List<@JvmSuppressWildcards MailLabel>)
        fun onRequestError(calloutError: CalloutError?)
    }
    /**
     * Follows the same cache-then-server flow as WorkDrive labels, keyed by the org id string.
     */
    fun getMailLabelsList(orgId: String,mailLabelCallBack: MailLabelCallBack){
        if(mailOrgIDVsLabelListMap.containsKey(orgId)){
            mailOrgIDVsLabelListMap[orgId]?.let {
                mailLabelCallBack.onRequestCompleted(it)
            }
        }else{
            fetchMailLabelFromServer(orgId,mailLabelCallBack)
        }
    }


    private fun fetchMailLabelFromServer(orgid: String, mailLabelCallBack: MailLabelCallBack) {
        // Uses the same connector builder as mail flags and differs only in the entity "labels".
        // The reply is read at data.details.labels.
        val serviceAction = ZalreTecAction.ConnectorBuilder()
            .withPortalId(orgid)
            .withEntityToFetch("labels")
            .build()
        val wmsServiceUrl = serviceAction.buildMailListUrl();
        val networkRequest = OAuthRequestClient()
        networkRequest.fetch(wmsServiceUrl, "getlabels", object : NetworkRequestCallBack {
            override fun onFailure(networkRequestError: ErrorDetails) {
                mailLabelCallBack.onRequestError(CalloutError(null,"error"))
            }

            override fun onSuccess(result: String) {
                try {
                    val jsonObject = JSONObject(result)
                    val mJsonData = jsonObject.optJSONObject("data")
                    val mJsonArrayLabelsDetails = mJsonData?.optJSONObject("details")
                    val mJsonArrayLabelsListDetails = mJsonArrayLabelsDetails?.optJSONArray(
                        "labels"
                    )
                    // Unlike WorkDrive labels and mail flags, an empty labels array here is an
                    // error with message "noLabel". This lets the caller tell having no labels
                    // apart from a failure, and nothing is cached in either case.
                    if (mJsonArrayLabelsListDetails != null) {
                        if (mJsonArrayLabelsListDetails.length() > 0) {
                            val mailLabelList: MutableList<MailLabel> = arrayListOf()
                            for (i in 0 until mJsonArrayLabelsListDetails.length()) {
                                // Every entry is kept, with no filter on type, unlike WorkDrive
                                // labels.
                                val mailLabels = MailLabel()
                                val satObject = mJsonArrayLabelsListDetails.optJSONObject(i)
                                mailLabels.type = satObject.optString("type")
                                mailLabels.color = satObject.optString("color")
                                mailLabels.id = satObject.optString("id")
                                mailLabels.labelId = satObject.optString("label_id")
                                mailLabels.name = satObject.optString("name")
                                mailLabelList.add(mailLabels)
                            }
                            // Stored before the callback, so a lookup made from inside the
                            // callback is served from memory.
                            mailOrgIDVsLabelListMap[orgid] = mailLabelList
                            mailLabelCallBack.onRequestCompleted(mailLabelList)
                        }
                        else{
                            mailLabelCallBack.onRequestError(CalloutError(null,"noLabel"))
                        }
                    } else {
                        mailLabelCallBack.onRequestError(CalloutError(null,"error"))
                    }
                } catch (e: JSONException) {
                    mailLabelCallBack.onRequestError(CalloutError(null,"error"))
                }
            }
        })
    }

    // Mail flags fetch
    interface MailFlagCallBack {
        fun onRequestCompleted(mailFlagList: List<@JvmSuppressWildcards MailFlag>)
        fun onRequestError(calloutError: CalloutError?)
    }
    /**
     * Cache-then-server flow keyed by org id. A cached flag list is never empty, because an empty
     * reply is returned without being stored.
     */
    fun getMailFlagsList(orgId: String,mailFlagCallBack: MailFlagCallBack){
        if(mailOrgIDVsFlagListMap.containsKey(orgId)){
            mailOrgIDVsFlagListMap[orgId]?.let {
                mailFlagCallBack.onRequestCompleted(it)
            }
        }else{
            fetchMailFlagFromServer(orgId,mailFlagCallBack)
        }
    }


    /**
     * Requests the entity "flags" through the same connector URL builder used for mail labels.
     * Each flag keeps only its id and name.
     */
    private fun fetchMailFlagFromServer(orgid: String, mailFlagCallBack: MailFlagCallBack) {
        val serviceAction = ZalreTecAction.ConnectorBuilder()
            .withPortalId(orgid)
            .withEntityToFetch("flags")
            .build()
        val wmsServiceUrl = serviceAction.buildMailListUrl();
        val networkRequest = OAuthRequestClient()
        networkRequest.fetch(wmsServiceUrl, "getflags", object : NetworkRequestCallBack {
            override fun onFailure(networkRequestError: ErrorDetails) {
                mailFlagCallBack.onRequestError(CalloutError(null,"error"))
            }

            override fun onSuccess(result: String) {
                try {
                    val jsonObject = JSONObject(result)
                    val mJsonData = jsonObject.optJSONObject("data")
                    val mJsonArrayFlagsDetails = mJsonData?.optJSONObject("details")
                    val mJsonArrayFlagsListDetails = mJsonArrayFlagsDetails?.optJSONArray(
                        "flags"
                    )
                    // A missing flags array is an error. Only a non-empty array is cached; an
                    // empty one is returned uncached, and the sheet shows its no-flags message.
                    if (mJsonArrayFlagsListDetails == null) {
                        mailFlagCallBack.onRequestError(CalloutError(null,"error"))
                    } else if (mJsonArrayFlagsListDetails.length() > 0) {
                        val mailFlagList: MutableList<MailFlag> = arrayListOf()
                        for (i in 0 until mJsonArrayFlagsListDetails.length()) {
                            val mailFlag = MailFlag()
                            // An entry that is not an object throws JSONException, and the whole
                            // request fails with a generic error.
                            val satObject = mJsonArrayFlagsListDetails.getJSONObject(i)
                            mailFlag.id = satObject.optString("id")
                            mailFlag.name = satObject.optString("name")
                            mailFlagList.add(mailFlag)
                        }
                        mailOrgIDVsFlagListMap[orgid] = mailFlagList
                        mailFlagCallBack.onRequestCompleted(mailFlagList)
                    } else {
                        mailFlagCallBack.onRequestCompleted(arrayListOf())
                    }
                } catch (e: JSONException) {
                    mailFlagCallBack.onRequestError(CalloutError(null,"error"))
                }
            }
        })
    }

    // Projects permission fetch
    interface ProjectPermissionCallBack {
        /**
         * Receives one ProjectPermission per project, not a list.
         */
        fun onRequestCompleted(mailFlagList: ProjectPermission)
        fun onRequestError(calloutError: CalloutError?)
    }
    /**
     * The cache key is projectId alone, and portalId goes only into the request URL.
     */
    fun getProjectsPermission(portalId:String,projectId:String,projectPermissionCallBack:ProjectPermissionCallBack){
        if(projectIdVsPermission.containsKey(projectId)){
            projectIdVsPermission[projectId]?.let {
                projectPermissionCallBack.onRequestCompleted(it)
            }
        }else{
            getProjectsPermissionfromServer(portalId,projectId,projectPermissionCallBack)
        }
    }

    /**
     * Reads data.details.permissions and copies the edit and edit_all values for five areas: task,
     * milestone, bug, tasklist and event.
     */
    private fun  getProjectsPermissionfromServer(
        portalId: String,
        projectId: String,
        projectPermissionCallBack: ProjectPermissionCallBack
    ) {
        val serviceAction = ZalreTecAction.ProjectFetchBuilder()
            .withPortalId(portalId)
            .withProjectId(projectId)
            .withRecordId("projects")
            .build()
        val wmsServiceUrl = serviceAction.buildProjectPermissionUrl();
        val networkRequest = OAuthRequestClient()
        networkRequest.fetch(wmsServiceUrl, "getflags", object : NetworkRequestCallBack {
            override fun onFailure(networkRequestError: ErrorDetails) {
                projectPermissionCallBack.onRequestError(CalloutError(null,"error"))
            }

            override fun onSuccess(result: String) {
                try {
                    val jsonObject = JSONObject(result)
                    val mJsonData = jsonObject.optJSONObject("data")
                    val mJsonObjectDetails = mJsonData?.optJSONObject("details")
                    val mJsonPermission = mJsonObjectDetails?.optJSONObject("permissions")
                    // A reply without a permissions object is an error and caches nothing.
                    if (mJsonPermission == null) {
                        projectPermissionCallBack.onRequestError(CalloutError(null,"error"))
                    } else {
                        val permission = ProjectPermission()
                        // An area missing from permissions leaves both of its fields at the values
                        // ProjectPermission() starts with. If the key holds something other than
                        // an object, optJSONObject returns null and the safe call sets both fields
                        // to null. A present object without "edit" gives false, since optBoolean
                        // defaults to false. For example, {"task":{"edit":true}} sets taskCanEdit
                        // to true and taskCanEditAll to false.
                        if (mJsonPermission.has("task")) {
                            val mJsonPermissionTask = mJsonPermission.optJSONObject(
                                "task"
                            )
                            permission.taskCanEdit = mJsonPermissionTask?.optBoolean("edit")
                            permission.taskCanEditAll = mJsonPermissionTask?.optBoolean("edit_all")
                        }
                        if (mJsonPermission.has("milestone")) {
                            val mJsonPermissionTask = mJsonPermission.optJSONObject(
                                "milestone"
                            )
                            permission.milestoneCanEdit = mJsonPermissionTask?.optBoolean("edit")
                            permission.mileStoneCanEditAll = mJsonPermissionTask?.optBoolean("edit_all")
                        }
                        if (mJsonPermission.has("bug")) {
                            val mJsonPermissionTask = mJsonPermission.optJSONObject(
                                "bug"
                            )
                            permission.bugCanEdit = mJsonPermissionTask?.optBoolean("edit")
                            permission.bugCanEditAll = mJsonPermissionTask?.optBoolean("edit_all")
                        }
                        if (mJsonPermission.has("tasklist")) {
                            val mJsonPermissionTask = mJsonPermission.optJSONObject(
                                "tasklist"
                            )
                            permission.tasklistCanEdit = mJsonPermissionTask?.optBoolean("edit")
                            permission.tasklistCanEditAll = mJsonPermissionTask?.optBoolean("edit_all")
                        }
                        if (mJsonPermission.has("event")) {
                            val mJsonPermissionTask = mJsonPermission.optJSONObject(
                                "event"
                            )
                            permission.eventCanEdit = mJsonPermissionTask?.optBoolean("edit")
                            permission.eventCanEditAll = mJsonPermissionTask?.optBoolean("edit_all")
                        }
                        // Cached only after parsing succeeds. An error leaves the entry absent, so
                        // the next call retries the server.
                        projectIdVsPermission[projectId] = permission
                        projectPermissionCallBack.onRequestCompleted(permission)
                    }
                } catch (e: JSONException) {
                    projectPermissionCallBack.onRequestError(CalloutError(null,"error"))
                }
            }
        })
    }
    // Project users list fetch
    interface ProjectUsersCallBack {
        fun onRequestCompleted(userList: List<@JvmSuppressWildcards ProjectUsers>)
        fun onRequestError(calloutError: CalloutError?)
    }
    /**
     * Cache-then-server flow keyed by projectId. Empty user lists are never cached, because the
     * fetch reports them as errors.
     */
    fun getProjectUserList(portalId:String,projectId:String,projectUserCallBack:ProjectUsersCallBack){
        if(projectIdVsUsers.containsKey(projectId)){
            projectIdVsUsers[projectId]?.let {
                projectUserCallBack.onRequestCompleted(it)
            }
        }else{
            fetchProjectUserFromServer(portalId,projectId,projectUserCallBack)
        }
    }
    /**
     * Reads data.details.users and keeps each user's name, email and id.
     */
    private fun fetchProjectUserFromServer(portalId:String,projectId:String, projectUserCallBack: ProjectUsersCallBack) {
        val serviceAction = ZalreTecAction.ProjectUsersBuilder()
            .withPortalId(portalId)
            .withProjectId(projectId)
            .withRecordId("projects")
            .build()
        val wmsServiceUrl = serviceAction.buildProjectUsersUrl();
        val networkRequest = OAuthRequestClient()
        networkRequest.fetch(wmsServiceUrl, "getlabels", object : NetworkRequestCallBack {
            override fun onFailure(networkRequestError: ErrorDetails) {
                projectUserCallBack.onRequestError(CalloutError(null,"error"))
            }

            override fun onSuccess(result: String) {
                try {
                    val jsonObject = JSONObject(result)
                    val mJsonData = jsonObject.optJSONObject("data")
                    val mJsonArrayFlagsDetails = mJsonData?.optJSONObject("details")
                    val mJsonArrayFlagsListDetails = mJsonArrayFlagsDetails?.optJSONArray(
                        "users"
                    )
                    // A missing users array and an empty one are both reported as the same generic
                    // error.
                    if (mJsonArrayFlagsListDetails != null && mJsonArrayFlagsListDetails.length() > 0) {
                        val mailFlagList: MutableList<ProjectUsers> = arrayListOf()
                        for (i in 0 until mJsonArrayFlagsListDetails.length()) {
                            val mailFlag = ProjectUsers()
                            val satObject = mJsonArrayFlagsListDetails.optJSONObject(i)
                            mailFlag.name = satObject.optString("name")
                            // The user's "id" value is stored in zuid.
                            mailFlag.zuid = satObject.optString("id")
                            mailFlag.email = satObject.optString("email")
                            mailFlagList.add(mailFlag)
                        }
                        // Stored before the callback, so a lookup made from inside the callback is
                        // served from memory.
                        projectIdVsUsers[projectId] = mailFlagList
                        projectUserCallBack.onRequestCompleted(mailFlagList)
                    } else {
                        projectUserCallBack.onRequestError(CalloutError(null,"error"))
                    }
                } catch (e: JSONException) {
                    projectUserCallBack.onRequestError(CalloutError(null,"error"))
                }
            }
        })
    }
}
