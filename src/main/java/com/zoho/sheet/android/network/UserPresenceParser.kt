/*
 * Turns collaboration JSON messages about the other people in a workbook into UserPresenceState
 * events and publishes them on the main thread through one LiveData. parseInitList and
 * parseUserPresenceResponse read a message and build UserPresence objects through setUpValues,
 * which fills in the range, colour, selection type and the workbook's row and column limits. Each
 * finished state goes to postToMainThreadQueue. A state holds one code from the companion
 * constants plus the lists or fields that code uses. Each event is set and then reset to null, so
 * observers must skip null values.
 */
package com.zoho.sheet.android.network

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.di.PanelScope
import com.zoho.sheet.android.reader.model.user.UserPresence
import javax.inject.Inject
import javax.inject.Named
import org.json.JSONArray
import org.json.JSONObject

/**
 * Scoped to a panel, so each panel gets one parser and one observable. Its injected workbook
 * supplies the sheet list, the row and column limits and the remote zuid.
 */
@PanelScope
class UserPresenceParser @Inject constructor() {

    /**
     * Codes written to UserPresenceState.state. A state keeps its default of -1 when no branch
     * assigns a code.
     */
    companion object {
        const val INIT_LIST: Int = 0
        const val ADD: Int = 1
        const val REMOVE: Int = 2
        const val REFRESH: Int = 3
    }

    /**
     * Used for every UserPresence constructed here, and read by setUpValues for the maximum
     * permitted rows and columns.
     */
    @Inject
    lateinit var workbook: Workbook

    @Inject
    @Named
    lateinit var rid: StringBuffer;

    /**
     * The current user's identity as text. It is used only when the workbook reports no remote
     * zuid while parseInitList matches entries in the colour list.
     */
    @Inject
    @Named
    lateinit var zuid: StringBuffer

    /**
     * Carries one event per post. Because postToMainThreadQueue resets it straight away, it holds
     * null between events.
     */
    var userPresenceObservable: MutableLiveData<UserPresenceState?> = MutableLiveData()

    /**
     * One event. The code in state decides which fields matter: createCsbList and
     * fetchPhotoUsingZuidList for INIT_LIST, createCsbList for REFRESH, addUser and addUserRange
     * for ADD, and removeUserId for REMOVE. init and refresh are set only once at least one entry
     * has been added.
     */
    data class UserPresenceState(
        var state: Int = -1,
        var createCsbList: MutableList<UserPresence> = ArrayList(),
        var fetchPhotoUsingZuidList: MutableList<String> = ArrayList(),
        var addUser: UserPresence? = null,
        var addUserRange: Range<*>? = null,
        var removeUserId: String? = null,
        var userColorMap: HashMap<String, String>? = null,
        var isAdd: Boolean = false,
        var isRemove: Boolean = false,
        var init: Boolean = false,
        var refresh: Boolean = false
    )

    /**
     * Posts a REMOVE event for the user named in the given object. It is called with the top-level
     * response for action "198", and with the nested "user" object for the "delete" subaction.
     */
    private fun parseRemoveUser(responseObj: JSONObject) {
        val userPresenceState = UserPresenceState()
        userPresenceState.state = REMOVE
        // "rsid" wins over "tabid" when both are present. When neither is present, removeUserId
        // stays null but the event is still posted.
        if (responseObj.has("rsid") || responseObj.has("tabid")) {
            if (responseObj.has("rsid")) {
                userPresenceState.removeUserId = responseObj.getString("rsid")
            } else if (responseObj.has("tabid")) {
                userPresenceState.removeUserId = responseObj.getString("tabid")
            }
        }
        postToMainThreadQueue(userPresenceState)
    }

    /**
     * A new Handler on the main Looper puts the update on the main thread, so callers may parse on
     * any thread.
     */
    private fun postToMainThreadQueue(userPresenceState: UserPresenceState) {
        Handler(Looper.getMainLooper()).post {
            // setValue delivers to active observers synchronously. Setting null right afterwards
            // means an observer that starts observing later receives null rather than replaying
            // this event.
            userPresenceObservable.setValue(userPresenceState)
            userPresenceObservable.setValue(null)
        }
    }

    /**
     * Fills an already constructed UserPresence and returns the same instance. The list parsers
     * pass null for the sheet, tab and sheet id, and -1 for all four range bounds, because they
     * carry no selection.
     */
    private fun setUpValues(
        userPresence: UserPresence,
        rsid: String,
        sheetName: String?,
        startRow: Int,
        startColumn: Int,
        endRow: Int,
        endCol: Int,
        collaboratorName: String,
        zuid: String,
        colorCode: String,
        isInEditStatus: Boolean,
        tabid: String?,
        sheetId: String?
    ): UserPresence {
        userPresence.rsid = rsid
        userPresence.setSheetName(sheetName)
        userPresence.startRow = startRow
        userPresence.startColumn = startColumn
        userPresence.endRow = endRow
        userPresence.endCol = endCol
        userPresence.collaboratorName = collaboratorName
        userPresence.zuid = zuid
        // Adds the hash only when it is missing, so "abc123" becomes "#abc123" and "#abc123" stays
        // unchanged.
        if (!colorCode.contains("#")) {
            userPresence.colorCode = "#" + colorCode
        } else {
            userPresence.colorCode = colorCode
        }
        userPresence.isInEditStatus = isInEditStatus
        userPresence.upSheetId = sheetId
        // The selection type string follows the edit flag. List entries always pass false, so they
        // get "UserPresenceSelection".
        if (userPresence.isInEditStatus) {
            userPresence.selectiontypeUserpresence = "UserPresenceEditSelection"
        } else {
            userPresence.selectiontypeUserpresence = "UserPresenceSelection"
        }
        userPresence.tabid = tabid
        // Limits are read from the workbook at parse time, not cached in this parser.
        userPresence.maxRows = workbook.getMaxPermittedRows()
        userPresence.maxCols = workbook.getMaxPermittedCols()
        return userPresence
    }


    /**
     * Parses the initial collaborator list (key "2002") and the user colour list (key "657").
     */
    fun parseInitList(response: JSONObject) {
        val userPresenceState = UserPresenceState()

        userPresenceState.state = INIT_LIST

        if (response.has("2002")) {
            val createCsbArray = response.getJSONArray("2002")
            var createCsbObj: JSONObject
            var createCsbList: UserPresence
            var collaboratorName: String
            var length: Int = createCsbArray.length()
            var color: String
            var zuidToUse: String
            for (i in 0 until length) {
                createCsbObj = createCsbArray.getJSONObject(i)
                // Entries missing any of these three keys are skipped silently, so the list may be
                // shorter than the array.
                if (createCsbObj.has("rsid") && createCsbObj.has("zuid") && createCsbObj.has("dname")) {
                    createCsbList = UserPresence(
                        createCsbObj.getString("rsid"),
                        workbook,
                        workbook.getSheetList()
                    )
                    // This default applies when "color" is absent. Unlike the "2000" path, a
                    // present value always gets "#" prepended, even if it already has one.
                    color = "#ae3800"
                    if (createCsbObj.has("color")) {
                        color = "#" + createCsbObj.getString("color")
                    }
                    // An empty zuid falls back to "uname". getString throws JSONException if
                    // "uname" is also absent, which ends the whole parse before anything is
                    // posted.
                    zuidToUse =
                        if (createCsbObj.getString("zuid").isNullOrEmpty()) createCsbObj.getString("uname") else createCsbObj.getString(
                            "zuid"
                        )
                    collaboratorName = createCsbObj.getString("dname")
                    createCsbList = setUpValues(
                        createCsbList,
                        createCsbObj.getString("rsid"),
                        null,
                        -1,
                        -1,
                        -1,
                        -1,
                        collaboratorName,
                        zuidToUse,
                        color,
                        false,
                        null,
                        null
                    )

                    userPresenceState.createCsbList.add(createCsbList)
                    userPresenceState.fetchPhotoUsingZuidList.add(zuidToUse)
                    userPresenceState.init = true
                }
            }
        }

        // The map is always assigned, so userColorMap is empty rather than null when "657" is
        // absent or nothing matches.
        val hashMap: HashMap<String, String> = HashMap()
        if (response.has("657")) {
            val colorArray = response.getJSONArray("657")
            val length: Int = colorArray.length()
            var jsonObject: JSONObject
            var color: String
            for (i in 0 until length) {
                jsonObject = colorArray.getJSONObject(i)
                if (jsonObject.has("colorCode") && jsonObject.has("zuid")) {
                    // The remote zuid is preferred, and the injected zuid is the fallback. The
                    // lookup is repeated on every iteration.
                    val remoteZuid: String? = workbook.getRemoteZuid()
                    val zuidToUse: String = remoteZuid ?: zuid.toString()
                    // Only the entry for this identity is kept, so the map has at most one key.
                    // Duplicate entries for that zuid overwrite it, and the last one wins.
                    if (zuidToUse == jsonObject.getString("zuid")) {
                        color = "#" + jsonObject.getString("colorCode")
                        hashMap.put(jsonObject.getString("zuid"), color)
                    }
                }
            }
        }
        userPresenceState.userColorMap = hashMap

        postToMainThreadQueue(userPresenceState)
    }


    /**
     * Pass-through to parseUserPresenceResponse.
     */
    fun parseUserPresenceResp(responseObj: JSONObject) {
        parseUserPresenceResponse(responseObj)
    }

    /**
     * Handles action "2000" (subactions init, refresh/wmsrefresh and delete), action "198" (user removed)
     * and an action object holding "166" (user added with its selected range).
     */
    fun parseUserPresenceResponse(responseObj: JSONObject) {

        // Responses without "a" are ignored. "msg" is optional, but the init and refresh branches
        // run only when it exists.
        if (responseObj.has("a")) {
            var msgArray: JSONArray? = null
            if (responseObj.has("msg")) {
                msgArray = responseObj.getJSONArray("msg")
            }
            if (responseObj.getString("a") == "2000") {
                val userPresenceState = UserPresenceState()
                // Unlike parseInitList, no key is checked before reading. A message entry without
                // "rsid", "zuid" or "dname" throws, and nothing is posted.
                if (msgArray != null && responseObj.has("subaction") && responseObj.getString("subaction") == "init") {
                    userPresenceState.state = INIT_LIST
                    val length: Int = msgArray.length()
                    var jsonObject: JSONObject
                    var createCsbList: UserPresence
                    var color: String
                    var zuidToUse: String
                    var collaboratorName: String
                    for (i in 0 until length) {
                        jsonObject = msgArray.getJSONObject(i)
                        createCsbList = UserPresence(
                            jsonObject.getString("rsid"),
                            workbook,
                            workbook.getSheetList()
                        )
                        color = "#ae3800"
                        if (jsonObject.has("color")) {
                            // The hash is added only when it is missing, so "abc123" and "#abc123"
                            // both end up as "#abc123".
                            color =
                                jsonObject.getString("color"); if (!color.contains("#")) color =
                            "#" + color
                        }
                        zuidToUse =
                            if (jsonObject.getString("zuid").isNullOrEmpty()) jsonObject.getString("uname") else jsonObject.getString(
                                "zuid"
                            )
                        collaboratorName = jsonObject.getString("dname")
                        createCsbList = setUpValues(
                            createCsbList,
                            jsonObject.getString("rsid"),
                            null,
                            -1,
                            -1,
                            -1,
                            -1,
                            collaboratorName,
                            zuidToUse,
                            color,
                            false,
                            null,
                            null
                        )
                        userPresenceState.createCsbList.add(createCsbList)
                        userPresenceState.fetchPhotoUsingZuidList.add(zuidToUse)
                        userPresenceState.init = true
                    }
                } else if (msgArray != null && responseObj.has("subaction") && (responseObj.getString(
                        "subaction"
                    ) == "wmsrefresh" || responseObj.getString("subaction") == "refresh")
                ) {
                    // Refresh builds the same entries as init but adds nothing to
                    // fetchPhotoUsingZuidList, so no photos are requested for them.
                    userPresenceState.state = REFRESH
                    val length: Int = msgArray.length()
                    var jsonObject: JSONObject
                    var createCsbList: UserPresence
                    var color: String
                    var zuidToUse: String
                    var collaboratorName: String
                    for (i in 0 until length) {
                        jsonObject = msgArray.getJSONObject(i)
                        createCsbList = UserPresence(
                            jsonObject.getString("rsid"),
                            workbook,
                            workbook.getSheetList()
                        )
                        color = "#ae3800"
                        if (jsonObject.has("color")) {
                            color =
                                jsonObject.getString("color"); if (!color.contains("#")) color =
                            "#" + color
                        }
                        zuidToUse =
                            if (jsonObject.getString("zuid").isNullOrEmpty()) jsonObject.getString("uname") else jsonObject.getString(
                                "zuid"
                            )
                        collaboratorName = jsonObject.getString("dname")
                        createCsbList = setUpValues(
                            createCsbList,
                            jsonObject.getString("rsid"),
                            null,
                            -1,
                            -1,
                            -1,
                            -1,
                            collaboratorName,
                            zuidToUse,
                            color,
                            false,
                            null,
                            null
                        )
                        userPresenceState.createCsbList.add(createCsbList)
                        userPresenceState.refresh = true
                    }
                } else if (responseObj.has("subaction") && responseObj.getString("subaction") == "delete") {
                    if (responseObj.has("user")) {
                        val jsonObject: JSONObject = responseObj.getJSONObject("user")
                        parseRemoveUser(jsonObject)
                    }
                }
                // Runs for every "2000" subaction. After "delete", or an unrecognised subaction,
                // the posted state keeps state -1 and empty lists.
                postToMainThreadQueue(userPresenceState)
            } else if (responseObj.has("a") && responseObj.getString("a") == "198") {
                parseRemoveUser(responseObj)
            } else if(responseObj.has("a") && responseObj.get("a") is JSONObject
                && responseObj.getJSONObject("a") != null && responseObj.getJSONObject("a").has("166")) {

                val userPresenceState = UserPresenceState()

                // A positional array: 0 rsid, 1 sheet name, 2 to 5 start row, start column, end
                // row and end column, 6 display name, 7 zuid, 8 colour, 9 edit flag, 10 tabid, 11
                // sheet id. Fewer than 12 elements throws.
                val addUserObj = responseObj.getJSONObject("a").getJSONArray("166")
                // The range repeats indices 2 to 5. For example, [.., .., 3, 1, 5, 4, ..] gives
                // rows 3 to 5 and columns 1 to 4.
                val addRange = RangeImpl<Any>(addUserObj.getInt(2), addUserObj.getInt(3), addUserObj.getInt(4),
                    addUserObj.getInt(5))
                userPresenceState.state = ADD
                var collaboratorName: String
                var startRow: Int
                var startColumn: Int
                var endRow: Int
                var endCol: Int
                var rsid: String
                var sheetName: String?
                var zuid: String
                var colorCode: String
                var addUser: UserPresence = UserPresence(addUserObj.getString(0), workbook,
                    workbook.getSheetList())
                rsid = addUserObj.getString(0)
                sheetName = addUserObj.getString(1)
                startRow = addUserObj.getInt(2)
                startColumn = addUserObj.getInt(3)
                endRow = addUserObj.getInt(4)
                endCol = addUserObj.getInt(5)
                collaboratorName = addUserObj.getString(6)
                zuid = addUserObj.getString(7)
                colorCode = addUserObj.getString(8)
                // The local zuid here is the value from index 7, not the injected field. A colour
                // without "#" gets one added inside setUpValues.
                addUser = setUpValues(addUser, rsid, sheetName, startRow, startColumn, endRow, endCol,
                    collaboratorName, zuid, colorCode, addUserObj.getBoolean(9), addUserObj
                        .getString(10), addUserObj.getString(11))
                userPresenceState.addUser = addUser
                // When the zuid is set, only that one zuid is queued for a photo fetch. The other
                // users' photos are not requested again.
                addUser.zuid?.let{
                    userPresenceState.fetchPhotoUsingZuidList.add(it)
                }
                userPresenceState.addUserRange = addRange
                postToMainThreadQueue(userPresenceState)
            }

        }
    }
}
