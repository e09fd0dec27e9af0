/*
 * Collects the key/value parameters for a sheet action request from the injected workbook and the
 * caller's values, and picks the request URL for the workbook's kind. Setting action clears the
 * map and loads that action's parameter names. setParameters then supplies the values, matched to
 * the names by index. toMap fills the map and returns it. toJsonString and toString only format
 * whatever the map already holds, so they show the filled parameters only after toMap has run.
 */
package com.zoho.sheet.android.reader.network

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.zoho.sheet.android.common.ZSheetConstants
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.iam.IAMOAuthController
import com.zoho.sheet.android.reader.data.UserDataContainer
import com.zoho.sheet.android.reader.model.externalshare.WDShareUtil
import com.zoho.sheet.android.reader.network.useraction.ActionProperties
import com.zoho.sheet.android.utils.JanalyticsEventUtil
import com.zoho.sheet.android.utils.ReaderNetworkUtil
import com.zoho.sheet.android.utils.ZSLogger
import javax.inject.Inject
import javax.inject.Named

/**
 * resourceId and zuid are mutable buffers that are read with toString at each use, so later edits
 * to them show up in the next URL or map that gets built.
 */
@StabilityInferred(parameters = 0)
class RequestParameters @Inject constructor(
    @Named var resourceId: StringBuffer,
    @Named var zuid: StringBuffer
) {
    /**
     * Parameter names for the current action; the name at index k is paired with valueAry[k].
     */
    var params: List<String>? = null
    @Inject
    lateinit var workbook: Workbook
    /**
     * toMap returns this instance itself, not a copy; setting a new action swaps in a fresh map
     * and leaves any map handed out earlier untouched.
     */
    var map = HashMap<String, String>()
    var valueAry: List<String?>? = null
    var actionProps: ActionProperties? = null
    var action: Int? = null
        set(value) {
            // A new action starts a fresh parameter map and loads its parameter names
            reset()
            field = value
            // A null action is passed to ActionProperties as 0, but the field stays null, so
            // hasValue's action checks still fail for it.
            actionProps = ActionProperties(field ?: 0)
            params = actionProps!!.params
        }
    var opType = 0

    /**
     * Keys put later overwrite earlier ones, so workbook-derived keys such as doc, rangeId or
     * RMNAME replace same-named caller values. Calling it again on the same map adds to it rather
     * than rebuilding it.
     */
    private fun getParametersAsMap() {
        var key: String = ""
        var value: String? = null
        try {
            // Without this check, reading workbook before injection throws, and that exception is
            // not the one caught below.
            if (!this::workbook.isInitialized) {
                return
            }
            val currentWorkbook = workbook
            val accessType = currentWorkbook.getAccessType()
            val params = params
            if (params != null && params.isNotEmpty()) {
                for (k in params.indices) {
                    key = params[k]
                    ZSLogger.LOGD("RequestParameters", "getParametersAsMap $valueAry")
                    // valueAry must have at least as many entries as params; a shorter list throws
                    // IndexOutOfBoundsException, which is not caught here.
                    value = if (valueAry != null) {
                        valueAry!![k]
                    } else {
                        null
                    }

                    // Rejected keys are left out of the map entirely rather than being sent empty.
                    if (!hasValue(key, value)) {
                        continue
                    }
                    // A null value only gets this far for newDocName under action 213, and it is
                    // stored as an empty string.
                    map.put(key, value ?: "")
                }
            }
            // A rangeList without startRow only records an analytics event; the request still goes
            // ahead with the value unchanged.
            if (map.containsKey("rangeList")) {
                value = map["rangeList"]
                if (value != null && !value.contains("startRow")) {
                    JanalyticsEventUtil.addEvent("REQUEST_ERROR", "zsandroid_error")
                }
            }
            if ((currentWorkbook.isRemote() || currentWorkbook.isCloudDriveDoc()) && currentWorkbook.getDocId() != null) {
                value = currentWorkbook.getDocId()
                map["doc"] = value!!
            }
            // actionProps is only set by the action setter, so action must be assigned before
            // toMap or this throws.
            if (actionProps!!.isDocSpecificUrl) {
                addDocParams()
            }
            val publishedProperty = currentWorkbook.getPublishedProperty()
            // PUBLISHED_SHEET and PUBLISHED_RANGE both put rangeId as the published id; any other
            // published type adds no rangeId.
            if (publishedProperty == null || publishedProperty.publishedType != ZSheetConstants.PUBLISHED_SHEET) {
                val publishedProperty_1 = currentWorkbook.getPublishedProperty()
                if (publishedProperty_1 != null && publishedProperty_1.publishedType == ZSheetConstants.PUBLISHED_RANGE) {
                    map["rangeId"] = currentWorkbook.getPublishedProperty()?.publishedId.toString()
                }
            } else {
                map["rangeId"] = currentWorkbook.getPublishedProperty()?.publishedId.toString()
            }

            if (currentWorkbook.isRemote() || currentWorkbook.isCloudDriveDoc()) {
                // The remote zuid takes precedence over the injected zuid. If both are empty, the
                // early return also skips tabType, rsid and utid.
                value = if(currentWorkbook.getRemoteZuid()!=null)currentWorkbook.getRemoteZuid() else zuid.toString()
                if (value.isNullOrEmpty()) {
                    return
                }
                map["RMNAME"] = value
                // rid is added only for AUTH_REMOTE access that has a response key.
                if (accessType == ZSheetConstants.AUTH_REMOTE && currentWorkbook.getResponseKey() != null) {
                    value = currentWorkbook.getResponseKey()
                    map["rid"] = value!!
                }
            } else if (currentWorkbook.isPublished()) {
                // Published workbooks add these keys only when a temp container id exists.
                if (currentWorkbook.isPublished() && currentWorkbook.getTempContainerId() != null) {
                    value = currentWorkbook.getTempContainerId()
                    map["temp_container_identity"] = value!!
                    value = if(currentWorkbook.getRemoteZuid()!=null) currentWorkbook.getRemoteZuid() else zuid.toString()
                    if (value != null && value.length > 0) {
                        map["RMNAME"] = value
                    }
                    if (currentWorkbook.getCollabId() != null) {
                        value = currentWorkbook.getCollabId()
                        map["cid"] = value!!
                    }
                }
            }
            map["tabType"] = "cached"

            // rsid is the stored raw client id for the workbook's remote zuid, when one exists.
            if(UserDataContainer.getInstance()
                    .getRawClientId(currentWorkbook.getRemoteZuid()) != null){
                value = UserDataContainer.getInstance()
                    .getRawClientId(currentWorkbook.getRemoteZuid())
                map["rsid"] = value!!
            }


            if(currentWorkbook.getTabId() !=null){
                value = currentWorkbook.getTabId()
                map["utid"] = value!!
            }

        } catch (ne: Workbook.NullException) {
            ne.printStackTrace()
        }
    }

    private fun reset() {
        map = HashMap()
    }

    fun addDocParams() {
        // proxyURL comes from the action's properties, so the request is routed to that action's
        // endpoint.
        map["proxyURL"] = actionProps!!.url
        map["action"] = action.toString() + ""
    }

    fun getCookie(): String? = workbook.getCookie()

    fun getOAuthId():String? = workbook.getOAuthId()

    /**
     * Remote and cloud drive docs use the signed-in user's host and the authenticated path when
     * that zuid is signed in, and otherwise the remote zuid's host and the unauthenticated path.
     * Published docs choose the sheet, range or doc URL by published type. External shares use the
     * stored share host. Any other workbook gets the cookbook URL. A null context or a
     * NullException returns null.
     */
    fun getURL(context: Context?): String? {
            var url: String? = null
            try {
                if (context != null) {
                    if (workbook.isRemote() || workbook.isCloudDriveDoc()) {
                        val signInStatus = IAMOAuthController.getInstance().isUserSignedIn(zuid.toString())
                        if (signInStatus) {
                            url = ReaderNetworkUtil.getSheetsUrl(context, zuid.toString())
                                .append(ZSheetConstants.CONTEXT_PATH).append(ZSheetConstants.AUTHENTICATED_REMOTE_URL_PATH)
                                .append("/").append(workbook.getDocId()).toString()
                        } else {
                            url = ReaderNetworkUtil.getSheetsUrl(context, workbook.getRemoteZuid())
                                .append(ZSheetConstants.CONTEXT_PATH).append(ZSheetConstants.UNAUTHENTICATED_REMOTE_URL_PATH)
                                .append("/").append(workbook.getDocId()).toString()
                        }
                    } else if (workbook.isPublished()) {
                        if (workbook.getPublishedProperty() != null && workbook.getPublishedProperty()
                                ?.publishedType == ZSheetConstants.PUBLISHED_SHEET
                        ) {
                            url = ReaderNetworkUtil.getPublishedSheetUrl(
                                workbook.getPublishedProperty()?.publishedId.toString(),
                                workbook.getPublishedHost()
                            )
                        } else if (workbook.getPublishedProperty() != null && workbook.getPublishedProperty()
                                ?.publishedType == ZSheetConstants.PUBLISHED_RANGE
                        ) {
                            url = ReaderNetworkUtil.getPublishedRangeUrl(
                                workbook.getPublishedProperty()?.publishedId.toString(),
                                workbook.getPublishedHost()
                            )
                        } else {
                            url = ReaderNetworkUtil.getPublishedDocUrl(
                                resourceId.toString(),
                                workbook.getPublishedHost()
                            )
                        }
                    } else if (workbook.isExternalShare()) {
                        val externalShareInfo: WDShareUtil? = UserDataContainer.getInstance()
                            .getExternalShareInfo(workbook.getRemoteZuid())
                        url = ReaderNetworkUtil.getExternalShareUrl(
                            resourceId.toString(),
                            externalShareInfo?.getHost()
                        )
                    } else {
                        url = ReaderNetworkUtil.getCookbookUrl(
                            context,
                            resourceId.toString(),
                            null,
                            null,
                            zuid.toString()
                        )
                    }
                }
            } catch (ne: Workbook.NullException) {
                ZSLogger.LOGD("RequestParameters", "getURL " + ne.message)
            }
            return url
    }

    fun hasValue(key: String, value: String?): Boolean {
        // The literal string "null" is rejected as well as a real null.
        if (value != null && value != "null") {
            return true
        } else if (value != null && action != null && action == 0 && (key == "cellValue")) {
            return true
        } else if (action != null && action == 213 && (key == "newDocName")) {
            return true
        }
        return false
    }

    fun setParameters(valueAry: List<String?>?) {
        this.valueAry = valueAry
    }

    /**
     * Pairs come out in HashMap iteration order, not params order, for example
     * {'doc':'abc','tabType':'cached'}. This method does not fill the map itself.
     */
    fun toJsonString(): String? {
        val strBuffer = StringBuffer()
        val iterator = map.entries.iterator()
        strBuffer.append("{")
        while (iterator.hasNext()) {
            val entry = iterator.next()
            strBuffer.append("'${entry.key}':'${entry.value}'")
            if (iterator.hasNext()) {
                strBuffer.append(",")
            }
        }
        strBuffer.append("}")
        return strBuffer.toString()
    }

    fun toMap(): HashMap<String, String> {
        getParametersAsMap()
        return map
    }

    /**
     * Produces one " key = value " line per map entry, in HashMap order.
     */
    override fun toString(): String {
        val iterator = map.entries.iterator()
        var strBuffer = StringBuffer()
        while (iterator.hasNext()) {
            val entry = iterator.next()

            strBuffer.append(" ${entry.key} = ${entry.value} \n")
        }
        return strBuffer.toString()
    }
}
