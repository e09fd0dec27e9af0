/*
 * Drives a document properties panel: showing it dispatches a properties request for the current
 * document, and the task observer hands the result to parseResponse. parseResponse fills the plain
 * string fields, then pushes collaborators, usage figures and the owner picture into
 * ZSPropertiesViewState. Collaborator and usage JSON are parsed on Dispatchers.Default inside
 * view-model-scope coroutines, and the results are then added to the view state's snapshot lists
 * and maps. Owner pictures come from the shared image cache or from FetchPhotoUsingZUIDTask, with
 * each zuid requested once. initObserver needs the observers and aliases from injectObservers and
 * initLiveData to exist first.
 */
package com.zoho.sheet.android.reader.feature.properties

import android.content.ClipData
import android.content.Context
import android.graphics.Bitmap
import android.text.format.DateUtils
import android.widget.Toast

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LiveData

import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.common.NetworkConnectionState
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.reader.data.SpreadsheetHolder
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewState
import com.zoho.sheet.android.reader.model.user.CollaboratorHolder
import com.zoho.sheet.android.reader.task.FetchPhotoUsingZUIDTask
import com.zoho.sheet.android.reader.task.base.TaskObserver
import com.zoho.sheet.android.reader.task.properties.PropertiesTask
import com.zoho.sheet.android.utils.ClipBoardManagerUtil
import com.zoho.sheet.android.utils.JanalyticsEventUtil
import com.zoho.sheet.android.utils.ReaderNetworkUtil
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.viewer.R

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

@ViewModelScope
open class ZSPropertiesViewModel @Inject constructor() : ZSBaseViewModel() {

    /**
     * The LiveData and snapshot fields down to usageDetailsVisibilityLiveData are aliases of
     * ZSPropertiesViewState members, assigned in initLiveData, initSelectedItem and
     * injectObservers; reading one before those methods run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activeListLiveData: SnapshotStateList<CollaboratorsInfo>
    @Inject
    lateinit var context: Context
    lateinit var docThumbnailLiveData: LiveData<Bitmap?>
    lateinit var documentInfoLiveData: MutableMap<String, DocumentInfo>
    lateinit var fetchPhotoTaskObserver: TaskObserver<FetchPhotoUsingZUIDTask>
    @Inject
    lateinit var fetchPhotoUsingZUIDTask: FetchPhotoUsingZUIDTask
    lateinit var inActiveListLiveData: SnapshotStateList<CollaboratorsInfo>
    @Inject
    lateinit var networkConnectionState: NetworkConnectionState
    lateinit var ownerDpLiveData: LiveData<Bitmap?>
    lateinit var photoFetchTaskCompletedLiveData: LiveData<Boolean>
    lateinit var propertiesObserver: TaskObserver<PropertiesTask>
    @Inject
    lateinit var propertiesTask: PropertiesTask
    lateinit var selectedSpinnerItemLiveData: LiveData<String>
    lateinit var sheetInfoLiveData: MutableMap<String, SheetInfo>
    lateinit var showLoadingLiveData: LiveData<Boolean>
    lateinit var showPropertiesLiveData: LiveData<Boolean>
    lateinit var triggerRequestLiveData: LiveData<Boolean>
    lateinit var usageDetailsVisibilityLiveData: LiveData<Boolean>
    @Inject
    lateinit var zsPropertiesViewState: ZSPropertiesViewState
    @Inject
    lateinit var zsToolbarViewState: ZSToolbarViewState

    /**
     * These strings are filled by parseResponse and, except currentUserDisplayName and zuid,
     * emptied by resetResponse before each parse, so a failed parse leaves empty values rather
     * than those of the last document.
     */
    var currentUserDisplayName = ""
    var sheetName = ""
    var ownerName = ""
    /**
     * Holds the full display text, including the "Created On " prefix, or stays empty when the
     * response has no usable creation time.
     */
    var createdTime = "" // createdTime
    var accessType = ""
    var modifiedBy = "" // lastModifiedByName
    var modifiedTime = "" // lastModifiedTime
    /**
     * True when lastModifiedTime formats to the same date string as the current moment.
     */
    var isToday = false
    var fileLink = "" // permaLink
    var version = "" // versionNo
    var versionTime = "" // versionTime
    var downloadCount = "" // downloadCount
    var viewCount = "" // viewCount
    var shareCount = "" // shareCount
    /**
     * Holds a localized label from getRole, not the raw role code; isTypeOfOwner compares against
     * it.
     */
    var shareRole = "" // shareRole
    var productType = "" // productType
    var folderLink = ""
    var ownerZuid = "" // ownerZuid
    var publishType = ""
    var orgName = ""
    /**
     * Sent with every properties request and used to build fileLink; resetResponse never clears
     * it.
     */
    var zuid = ""
    var document: DocumentProperties? = null

    /**
     * Reads the connection state on each access rather than caching it.
     */
    val networkStatus get() = networkConnectionState.isConnected

    private fun fetchPhotoUsingZUID(zuid: String, imageSize: Int) {
        // CollaboratorHolder keeps a shared map of zuids already requested, so a zuid is fetched
        // at most once for as long as the map keeps that entry.
        val imageRequestStatus = CollaboratorHolder.instance.imageRequestStatus
        if (!imageRequestStatus.containsKey(zuid)) {
            fetchPhotoTaskObserver.getValue()?.prepare(
                object : FetchPhotoUsingZUIDTask.FetchPhotoUsingZUIDTaskData() {
                    override fun imageSize() = imageSize
                    // Returns the ownerZuid field when the task asks for it, not a copy taken when
                    // the request is built.
                    override fun ownerZuid(): String = ownerZuid
                    override fun zuid(): String = zuid
                }
            )?.dispatch()
            // The zuid is marked as requested even when the observer has no task to dispatch, so
            // no second attempt is made for it later.
            imageRequestStatus[zuid] = "1"
            CollaboratorHolder.instance.imageRequestStatus = imageRequestStatus
        }
    }

    /**
     * Produces a date with abbreviated month and year and no time; getModifiedTime and isToday
     * compare these strings to decide whether two instants fall on the same day.
     */
    private fun getFormattedTime(time: Long): String {
        return DateUtils.formatDateTime(
            context,
            time,
            DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH
        )
    }

    /**
     * Picks one of three formats: time only when the date matches today, otherwise the date with
     * its last five characters removed plus the time when those characters match today's,
     * otherwise the full date plus time.
     */
    private fun getModifiedTime(time: Long): String {
        var modifiedTime = ""
        if (getFormattedTime(time) == getFormattedTime(Calendar.getInstance().timeInMillis))
            modifiedTime = DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_TIME)
        else
        {
            // Compares only the last five characters of the two formatted dates; a formatted
            // string shorter than five characters would throw here.
            if(getFormattedTime(time).substring(getFormattedTime(time).length-5)==getFormattedTime(Calendar.getInstance().timeInMillis).substring(getFormattedTime(Calendar.getInstance().timeInMillis).length-5))
                modifiedTime = getFormattedTime(time).substring(0,getFormattedTime(time).length-5)+" " + DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_TIME)
            else
                modifiedTime = DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH) +
                        ", " + DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_TIME)
        }
        return modifiedTime
    }

    private fun getRole(role: String, productType: String, publishType: String): String {
        // An org-published document always shows as view only, whatever its role or product type.
        if (publishType.isNotEmpty() && publishType == "org") return context.resources.getString(R.string.view_only_label)
        // DOCS products send named roles, while other products send ROLE codes; an empty role maps
        // to edit and share in both, and an unknown role maps to an empty label.
        if (productType == "DOCS") {
            return when (role) {
                "VIEWER" -> context.resources.getString(R.string.view_only_label)
                "COLLABORATOR" -> context.resources.getString(R.string.edit_comment_label)
                "COMMENTOR" -> context.resources.getString(R.string.view_comment_label)
                "COOWNER", "" -> context.resources.getString(R.string.edit_share_label)
                else -> ""
            }
        } else {
            return when (role) {
                "ROLE17" -> context.resources.getString(R.string.view_only_label)
                "ROLE9", "ROLE3" -> context.resources.getString(R.string.edit_comment_label)
                "ROLE4" -> context.resources.getString(R.string.view_comment_label)
                "ROLE5", "ROLE10", "" -> context.resources.getString(R.string.edit_share_label)
                else -> ""
            }
        }
    }

    private fun parseCollabList(response: String) {
        ZSLogger.LOGD("CollabDetails", response)
        // Parsing runs on a background dispatcher, and the lists are handed over afterwards in the
        // view-model scope; if that scope is null, nothing is parsed.
        getViewModelScope()?.launch {
            val collabList = parseCollabListInBg(response)
            // Index 0 holds the active collaborators and index 1 the inactive ones, matching the
            // order returned by parseCollabListInBg.
            setCollabLists(collabList[0], collabList[1])
        }
    }

    private suspend fun parseCollabListInBg(response: String) = withContext(Dispatchers.Default) {
        val activeCollabList = ArrayList<CollaboratorsInfo>()
        val inActiveCollabList = ArrayList<CollaboratorsInfo>()
        // Tracks every zuid already met, so only the first entry for a zuid counts. Because a zuid
        // is recorded even when its entry is skipped for lacking an email, later duplicates with
        // an email are dropped as well.
        val seenCollabList = ArrayList<String>()
        val collabJsonArray = JSONArray(response)
        for (i in 0 until collabJsonArray.length()) {
            val collaboratorsInfo = collabJsonArray.get(i).toString()
            val collaboratorsInfoObject = JSONObject(collaboratorsInfo)
            if (!seenCollabList.contains(collaboratorsInfoObject.getString("collaboratorZuid")) && collaboratorsInfoObject.has("collaboratorEmail")) {
                if (collaboratorsInfoObject.getBoolean("isCollaboratorActive")) {
                    activeCollabList.add(
                        CollaboratorsInfo(
                            true,
                            collaboratorsInfoObject.getString("collaboratorName"),
                            collaboratorsInfoObject.getString("collaboratorZuid"),
                            collaboratorsInfoObject.getString("collaboratorEmail"),
                            if (collaboratorsInfoObject.has("collaboratorColorCode")) "#${
                                collaboratorsInfoObject.getString(
                                    "collaboratorColorCode"
                                )
                            }" else "#444444"
                        )
                    )
                } else {
                    inActiveCollabList.add(
                        CollaboratorsInfo(
                            false,
                            collaboratorsInfoObject.getString("collaboratorName"),
                            collaboratorsInfoObject.getString("collaboratorZuid"),
                            collaboratorsInfoObject.getString("collaboratorEmail"),
                            if (collaboratorsInfoObject.has("collaboratorColorCode")) "#${
                                collaboratorsInfoObject.getString(
                                    "collaboratorColorCode"
                                )
                            }" else "#444444"
                        )
                    )
                }
            }
            // Runs for every entry, even one that was not added, so a zuid's first occurrence
            // decides its fate.
            seenCollabList.add(collaboratorsInfoObject.getString("collaboratorZuid"))
        }
        return@withContext listOf(activeCollabList, inActiveCollabList)
    }

    private fun parseUsageDetails(response: String) {
        ZSLogger.LOGD("UsageDetails", response)
        // Snapshot-state maps are used so Compose readers of the view state see the additions.
        val documentInfoList = mutableStateMapOf<String, DocumentInfo>()
        val sheetInfoList = mutableStateMapOf<String, SheetInfo>()
        val ep = JSONObject(response)
        try {
            // The document-wide totals are stored under the localized whole-document label, the
            // same key the spinner selects by default.
            documentInfoList.put(context.resources.getString(R.string.whole_document_label),
                DocumentInfo(
                    ep.getInt("tf"),
                    ep.getInt("tcd"),
                    ep.getInt("activeCellCI"),
                    ep.getInt("tp"),
                    ep.getInt("activeCellRI"),
                    ep.getInt("tc"),
                    ep.getInt("ts")
                )
            )
            // Document totals are published at once, while the per-sheet list follows when the
            // background loop below finishes.
            zsPropertiesViewState.documentInfoData.putAll(documentInfoList)
            getViewModelScope()?.launch {
                val sheetProperty = withContext(Dispatchers.Default) {
                    val sjsonArray = ep.getJSONArray("sp")
                    for (i in 0 until sjsonArray.length()) {
                        val sProperty = sjsonArray.get(i).toString()
                        val sPropertyObject = JSONObject(sProperty)
                        // Sheets are keyed by their "sn" value, so two sheets with the same "sn"
                        // keep only the last one.
                        sheetInfoList.put(
                            sPropertyObject.getString("sn"),
                            SheetInfo(
                                sPropertyObject.getInt("tf"),
                                sPropertyObject.getInt("tcd"),
                                sPropertyObject.getString("h"),
                                sPropertyObject.getInt("lastUsedCellCI"),
                                sPropertyObject.getString("sn"),
                                sPropertyObject.getInt("tp"),
                                sPropertyObject.getString("asn"),
                                sPropertyObject.getInt("lastUsedCellRI"),
                                sPropertyObject.getInt("tc")
                            )
                        )
                    }
                    return@withContext sheetInfoList
                }
                zsPropertiesViewState.sheetInfoData.putAll(sheetProperty)
            }
        } catch (e: Exception) {
            // A missing or mistyped key in the document totals hides the usage section entirely;
            // errors in the background sheet loop are not caught by this block.
            zsPropertiesViewState.usageDetailsVisibilityData.setValue(false)
            ZSLogger.LOGD("PropertyParseException", "parseUsageDetails: ${e.stackTraceToString()}")
        }
    }

    private fun resetResponse() {
        sheetName = ""
        ownerName = ""
        createdTime = ""
        accessType = ""
        modifiedBy = ""
        modifiedTime = ""
        isToday = false
        fileLink = ""
        version = ""
        versionTime = ""
        downloadCount = ""
        viewCount = ""
        shareCount = ""
        shareRole = ""
        productType = ""
        folderLink = ""
        ownerZuid = ""
        publishType = ""
        orgName = ""
        // Clearing the picture here makes the fetch observer willing to set it again for the new
        // owner.
        zsPropertiesViewState.dpData.setValue(null)
        zsPropertiesViewState.usageDetailsVisibilityData.setValue(true)
    }

    private fun setCollabLists(activeList: List<CollaboratorsInfo>, inActiveList: List<CollaboratorsInfo>) {
        // Appends rather than replaces; the lists are emptied only when the panel is hidden.
        zsPropertiesViewState.activeListData.addAll(activeList)
        zsPropertiesViewState.inActiveListData.addAll(inActiveList)
    }

    private fun setOwnerDp(image: Bitmap?) {
        // With no cached image, a fetch for ownerZuid starts. While the picture is still null, the
        // fetch observer calls this again with the cached image for ownerZuid.
        if (image == null) {
            getCollabImage(ownerZuid)
            return
        }
        // A non-null image goes straight to the view state, with no fetch.
        zsPropertiesViewState.dpData.setValue(image)
    }

    private fun showLoading(show: Boolean) {
        zsPropertiesViewState.showLoadingData.setValue(show)
    }

    fun changeSelectedSheet(sheetName: String) {
        zsPropertiesViewState.selectedSpinnerItemData.setValue(sheetName)
        // Each spinner change records an analytics event in addition to updating the selection.
        JanalyticsEventUtil.addEvent("PROPERTIES_USAGE_DETAILS", "zsandroid_properties")
    }

    fun copyFilePath(link: String) {
        val clipboardData: ClipData = ClipData.newPlainText("filePath", link)
        val clipboardManagerUtil =
            ClipBoardManagerUtil.setPrimaryClip(context, clipboardData, true)
        // The confirmation toast appears only when the clipboard helper reports success.
        if (clipboardManagerUtil) Toast.makeText(
            context,
            context.resources.getString(R.string.message_after_copy_sheet_link),
            Toast.LENGTH_SHORT
        ).show()
    }

    fun getCollabImage(zuid: String?) {
        if (zuid == null) return
        // Fetches only when the shared cache has no image for this zuid; fetchPhotoUsingZUID then
        // skips zuids already requested.
        if (SpreadsheetHolder.getInstance().cachedImages?.get(zuid) == null) {
            fetchPhotoUsingZUID(
                zuid,
                context.resources.getDimension(R.dimen.user_avatar_dimension).toInt()
            )
        }
    }

    // Converts a zero-based column index to its lowercase letter name (0 -> "a", 26 -> "aa").
    fun getColumn(colCount: Int): String {
        val colCnt = colCount
        val caps = "abcdefghijklmnopqrstuvwxyz"
        var colName = ""
        // majColNo counts completed blocks of 26. For 26 it is 1, giving "a" then "a", reversed to
        // "aa"; for 701 it is 27 minus one check, giving "zz".
        val majColNo: Int = (colCnt / 26)
        if (majColNo == 0) {
            colName = (caps[colCnt % 26].toString())
        } else {
            // Three-letter names start when majColNo - 1 reaches 26. For 702: 702 % 26 = 0 ("a"),
            // 26 % 26 = 0 ("a"), 26 / 26 - 1 = 0 ("a"), reversed to "aaa".
            if ((majColNo - 1) >= 26) {
                colName += (caps[colCnt % 26])
                colName += (caps[(majColNo - 1) % 26])
                colName += (caps[((majColNo - 1) / 26) - 1])
                return colName.reversed()
            } else {
                colName += (caps[colCnt % 26])
                colName += (caps[majColNo - 1])
                return colName.reversed()
            }
        }
        return colName
    }

    /**
     * Returns true when the call closed an open properties panel, meaning the back press was
     * consumed; otherwise the caller should handle it.
     */
    fun handleBackPress(): Boolean {
        if (zsPropertiesViewState.showPropertiesData.getValue() == true) {
            setShowProperties(false)
            return true
        }
        return false
    }

    @Inject
    fun initLiveData() {
        showPropertiesLiveData = zsPropertiesViewState.showPropertiesData
        triggerRequestLiveData = zsPropertiesViewState.triggerRequestData
        ownerDpLiveData = zsPropertiesViewState.dpData
        docThumbnailLiveData = zsPropertiesViewState.docThumbnail
        photoFetchTaskCompletedLiveData = zsPropertiesViewState.photoFetchTaskCompletedData
        showLoadingLiveData = zsPropertiesViewState.showLoadingData
        activeListLiveData = zsPropertiesViewState.activeListData
        inActiveListLiveData = zsPropertiesViewState.inActiveListData
        sheetInfoLiveData = zsPropertiesViewState.sheetInfoData
        documentInfoLiveData = zsPropertiesViewState.documentInfoData
        usageDetailsVisibilityLiveData = zsPropertiesViewState.usageDetailsVisibilityData
    }

    @Inject
    fun initObserver() {
        // The fetch observer is created here, so it has to exist before setOwnerDp or
        // getCollabImage can dispatch a fetch.
        fetchPhotoTaskObserver = TaskObserver(fetchPhotoUsingZUIDTask)
        // A taskStatus of 1 is treated as a completed request; the zuid sent with the request is
        // passed on to build the file link.
        propertiesObserver.observeForever { task ->
            if (task.taskStatus == 1) {
                parseResponse(task.taskResult.result, task.data.zuid())
            }
        }
        triggerRequestLiveData.observeForever {
            if (it == true) {
                // A true trigger re-requests properties for the current document; document must be
                // set by then.
                triggerPropertiesTask(document?.resId!!)
            }
        }
        fetchPhotoTaskObserver.observeForever {
            if (fetchPhotoUsingZUIDTask.taskStatus == 1) {
                // The shared image cache is trimmed to 2800 before it is read.
                SpreadsheetHolder.getInstance().cachedImages?.trimToSize(2800)
                // The owner picture is filled in only when none is shown, so fetches for other
                // collaborators do not replace it.
                if (zsPropertiesViewState.dpData.getValue() == null) {
                    setOwnerDp(SpreadsheetHolder.getInstance().cachedImages[ownerZuid])
                }
                // Flips the flag on each completed fetch (null or false become true, true becomes
                // false), so observers see a change even when the value would otherwise repeat.
                zsPropertiesViewState.photoFetchTaskCompletedData.setValue(
                    zsPropertiesViewState.photoFetchTaskCompletedData.getValue() == null || !zsPropertiesViewState.photoFetchTaskCompletedData.getValue()!!
                )
            }
        }
    }

    @Inject
    fun initSelectedItem() {
        // The spinner starts on the whole-document entry, matching the key under which
        // parseUsageDetails stores document totals.
        zsPropertiesViewState.selectedSpinnerItemData.setValue(context.resources.getString(R.string.whole_document_label))
        selectedSpinnerItemLiveData = zsPropertiesViewState.selectedSpinnerItemData
    }

    @Inject
    fun injectObservers() {
        propertiesObserver = TaskObserver(propertiesTask)
    }

    fun isTypeOfOwner(): Boolean {
        // Edit and share is the label produced for COOWNER, ROLE5, ROLE10 and an empty role, so
        // those roles count as owner here.
        return shareRole == context.resources.getString(R.string.edit_share_label)
    }

    open fun parseResponse(response: HashMap<String, Any>?, zuid: String?) {

        // Reset comes first so that any exception below leaves the remaining fields empty instead
        // of stale.
        resetResponse()

        try {
            if (response != null) {
                sheetName = response["name"].toString()
                ownerName = response["ownerName"].toString()

                // A missing key gives the string "null" through toString, so both the empty and
                // the "null" cases are skipped.
                if (response["createdTime"].toString().isNotEmpty() && response["createdTime"].toString() != "null")
                    createdTime = "Created On "+ DateUtils.formatDateTime(context, response["createdTime"].toString().toLong(), DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH)

                modifiedBy = response["lastModifiedByName"].toString()
                // This value has no such guard; a missing time fails toLong, and the catch below
                // leaves all later fields empty.
                modifiedTime = getModifiedTime(response["lastModifiedTime"].toString().toLong())
                isToday = getFormattedTime(response["lastModifiedTime"].toString().toLong()) == getFormattedTime(Calendar.getInstance().timeInMillis)

                // Only the last path segment of the permalink is kept and passed with the request
                // zuid to ReaderNetworkUtil.
                fileLink = response["permaLink"].toString().run {
                    val shortUrl = split("/")
                    ReaderNetworkUtil.getPropertiesUrl(context,shortUrl[shortUrl.lastIndex],zuid)
                }

                version = "#${response["versionNo"]}"

                if (response["versionTime"].toString().isNotEmpty() && response["versionTime"].toString() != "null")
                    versionTime = "${
                        DateUtils.formatDateTime(
                            context,
                            response["versionTime"].toString().toLong(),
                            DateUtils.FORMAT_ABBREV_ALL or DateUtils.FORMAT_SHOW_YEAR
                        )
                    }, ${
                        DateUtils.formatDateTime(
                            context,
                            response["versionTime"].toString().toLong(),
                            DateUtils.FORMAT_SHOW_TIME
                        )
                    }"

                downloadCount = response["downloadCount"].toString()
                viewCount = response["viewCount"].toString()
                shareCount = response["shareCount"].toString()
                publishType = response["publishType"].toString()
                orgName = response["orgName"].toString()
                // Uses the response's product type directly, since the productType field is
                // assigned only after this call.
                shareRole = getRole(
                    response["shareRole"].toString(),
                    response["productType"].toString(),
                    publishType
                )
                productType = response["productType"].toString()
                folderLink = response["folderPermaLink"].toString()
                ownerZuid = response["ownerZuid"].toString()
                // Sets the owner picture from the cache, or starts a fetch whose observer fills it
                // in later.
                setOwnerDp(SpreadsheetHolder.getInstance().cachedImages.get(ownerZuid))

                // Collaborator and usage parsing start only for non-empty JSON; both continue
                // asynchronously after this method returns.
                if (JSONArray(response["collaboratorsInfo"].toString()).length() != 0) {
                    parseCollabList(response["collaboratorsInfo"].toString())
                }
                if (JSONObject(response["extraProperties"].toString()).length() != 0) {
                    parseUsageDetails(response["extraProperties"].toString())
                }
            }
        } catch (e: Exception) {
            ZSLogger.LOGD("ZSPropertiesParsingException", e.stackTraceToString())
        }
        // Runs whether or not parsing succeeded, so the loading indicator always ends.
        showLoading(false)
    }

    open fun setShowProperties(show: Boolean) {
        zsPropertiesViewState.showPropertiesData.setValue(show)
        if (show) {
            showLoading(true)
            // With no document, an empty resource id is sent rather than skipping the request.
            triggerPropertiesTask(document?.resId ?:"")

        } else {
            // Hiding the panel clears the collaborator lists and usage maps, which parsing only
            // appends to, and returns the spinner and thumbnail to their starting state.
            zsPropertiesViewState.activeListData.clear()
            zsPropertiesViewState.inActiveListData.clear()
            zsPropertiesViewState.sheetInfoData.clear()
            zsPropertiesViewState.documentInfoData.clear()
            zsPropertiesViewState.selectedSpinnerItemData
                .setValue(context.resources.getString(R.string.whole_document_label))
            zsPropertiesViewState.docThumbnail.setValue(null)
        }
    }

    /**
     * Returns document entries first, then sheet names, each in its set's iteration order; a name
     * present in both sets appears twice.
     */
    fun sheetList(docName: Set<String>, sheetNameList: Set<String>): MutableList<String> {
        val contactList = mutableListOf<String>()
        val sheetList = mutableListOf<String>()
        contactList.addAll(docName)
        sheetList.addAll(sheetNameList)
        contactList.addAll(sheetList)
        return contactList
    }

    open fun triggerPropertiesTask(documentId: String) {
        // When the observer holds no task, nothing is dispatched and the loading indicator stays
        // on.
        propertiesObserver.getValue()?.prepare(
            object : PropertiesTask.PropertiesTaskData() {
                // Returns the zuid field as it is when the task asks for it.
                override fun zuid() = zuid
                override fun resId() = documentId
            }
        )?.dispatch()
    }

}
