/*
 * Turns a server clipboard message in JSON into a range clip or a sheet clip and hands it to a
 * listener, or asks the listener to drop its clip. parseMessage is the entry point: it stores the
 * parsed message, picks the clip object into cc (the nested "cC" object, or the whole message when
 * it carries "rtc" or "stc") and calls parseCopyClipboard. That method picks the clip kind, fills
 * it through parseRangeClip or parseSheetClip, and then updateClip copies the shared metadata onto
 * it and reports it. The private methods all read cc as shared state, so cc must be set before any
 * of them runs.
 */
package com.zoho.sheet.android.data.parser

import com.zoho.sheet.android.analytics.ZSAppLog
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.range.type.serverclip.RangeServerClip
import com.zoho.sheet.android.data.workbook.range.type.serverclip.RangeServerClipImpl
import com.zoho.sheet.android.data.workbook.range.type.serverclip.ServerClip
import com.zoho.sheet.android.data.workbook.range.type.serverclip.SheetServerClip
import com.zoho.sheet.android.data.workbook.range.type.serverclip.SheetServerClipImpl
import com.zoho.sheet.android.utils.ZSLogger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SheetMessageParser {

    /**
     * Receives the parsed clip or the removal request; when it is null, parsing still runs but the
     * result is discarded.
     */
    var listener: SheetMessageParserListener? = null
    var responseObject: JSONObject? = null  //received msg
    var cc: JSONObject? = null  //CC JsonObject received in msg
    var rtc: JSONObject? = null //RTC JsonObject received in msg
    var stc: JSONArray? = null  //STC JsonArray received in msg
    /**
     * Set to "Range" or "Sheet" just before updateClip, which reads it with !! when reporting to
     * the listener.
     */
    var serverClipType: String? = null
    /**
     * True only when the last range clip carried an "inop" key; a sheet clip leaves the value from
     * the previous message unchanged.
     */
    var inopAvailabilityStatus = false

    /**
     * Requires cc to be set. "rtc" wins when both "rtc" and "stc" are present. With neither key,
     * the clip is removed without the after-paste flag, and the clip's rsid is passed when
     * present.
     */
    private fun parseCopyClipboard(isFromPostDocLoad: Boolean, zuid: String?) {
        if (this.cc!!.has("rtc")) {
            this.rtc = this.cc!!.getJSONObject("rtc")
            this.stc = null
            val serverClip: RangeServerClip = RangeServerClipImpl()
            parseRangeClip(serverClip)
            serverClipType = "Range"
            updateClip(serverClip, isFromPostDocLoad, zuid)
        } else if (this.cc!!.has("stc")) {
            this.rtc = null
            this.stc = this.cc!!.getJSONArray("stc")
            val serverClip: SheetServerClip = SheetServerClipImpl()
            parseSheetClip(serverClip)
            serverClipType = "Sheet"
            updateClip(serverClip, isFromPostDocLoad, zuid)
        } else {
            this.rtc = null
            this.stc = null
            listener?.removeClipData(
                false,
                if (this.cc!!.has("rsid")) this.cc!!.getString("rsid") else null,
                zuid
            )
        }
    }

    private fun parseRangeClip(serverClip: RangeServerClip) {
        try {
            // Only the first list inside "rangeList" is read. A missing key or an empty array
            // throws and skips every step below, including inop and action, but updateClip still
            // reports the clip afterwards.
            val rtc = this.cc!!.getJSONArray("rangeList").getJSONArray(0)
            val ranges = ArrayList<RangeImpl<Any>>()
            for (i in 0 until rtc.length()) {
                val jsonobject = rtc.getJSONObject(i)
                // An entry missing any of the four bounds is skipped, rather than failing the
                // whole list.
                if (jsonobject.has("sr") && jsonobject.has("sc")
                    && jsonobject.has("er") && jsonobject.has("ec")
                ) {
                    ranges.add(
                        RangeImpl(
                            jsonobject.getInt("sr"),
                            jsonobject.getInt("sc"),
                            jsonobject.getInt("er"),
                            jsonobject.getInt("ec")
                        )
                    )
                }
            }
            serverClip.setRange(ranges)
            // The nested try means a malformed "sheetList" costs only the sheet id; the insert
            // option and the action below are still read.
            try {
                if (this.cc!!.has("sheetList")) {
                    val sheetId = this.cc!!.getJSONArray("sheetList").getJSONArray(0).getString(0)
                    serverClip.setSheetId(sheetId)
                }
            } catch (ex: JSONException) {
                ZSAppLog.writeIntoFile(
                    "Parsing Error \nClass name : ${this::class.java.simpleName} \n"
                            + ex.stackTraceToString()
                )
            }
            if (this.cc!!.has("inop")) {
                serverClip.setInsertOption(this.cc!!.getBoolean("inop"))
                inopAvailabilityStatus = true
            } else {
                inopAvailabilityStatus = false
            }
            serverClip.setInsertType(65536, 256)
            if (this.cc!!.has("a")) {
                serverClip.setAction(this.cc!!.getInt("a"))
                // 760 marks a copy action, 761 a cut action
                if (serverClip.getAction() == 760) {
                    serverClip.setCopy(true)
                } else if (serverClip.getAction() == 761) {
                    serverClip.setCut(true)
                }
            }
        } catch (ex: JSONException) {
            ZSAppLog.writeIntoFile(
                "Parsing Error \nClass name : ${this::class.java.simpleName} \n"
                        + ex.stackTraceToString()
            )
        }
    }

    private fun parseSheetClip(serverClip: SheetServerClip) {
        try {
            if (this.cc!!.has("stc") && this.cc!!.getJSONArray("stc").length() > 0) {
                // Only the first entry of "stc" is used, converted to a string, and it serves as
                // both the stc value and the sheet id; an empty array leaves both unset.
                serverClip.setStc(this.cc!!.getJSONArray("stc").get(0).toString())
                serverClip.setSheetId(this.cc!!.getJSONArray("stc").get(0).toString())
            }
            if (this.cc!!.has("a")) {
                serverClip.setAction(this.cc!!.getInt("a"))
            }
        } catch (ex: JSONException) {
            ex.printStackTrace()
            ZSAppLog.writeIntoFile(
                "Parsing Error \nClass name : ${this::class.java.simpleName} \n"
                        + ex.stackTraceToString()
            )
        }
    }

    /**
     * Each optional metadata key is copied only when it is present. A JSONException on any key,
     * for example a non-numeric "ts", skips the listener call, so that clip is never reported.
     */
    private fun updateClip(serverClip: ServerClip, isFromPostDocLoad: Boolean, zuid: String?) {
        try {
            ZSLogger.LOGD("updateClip ","ServerClip $cc")
            if (this.cc!!.has("rsid")) {
                serverClip.setRsid(this.cc!!.getString("rsid"))
            }
            if (this.cc!!.has("rid")) {
                serverClip.setResourceId(this.cc!!.getString("rid"))
            }
            if (this.cc!!.has("docId")) {
                serverClip.setDocId(this.cc!!.getString("docId"))
            }
            if (this.cc!!.has("dn")) {
                serverClip.setDocName(this.cc!!.getString("dn"))
            }
            if (this.cc!!.has("sn")) {
                serverClip.setSheetName(this.cc!!.getString("sn"))
            }
            if (this.cc!!.has("ts")) {
                serverClip.setTimeStamp(this.cc!!.getLong("ts"))
            }
            if (this.cc!!.has("fl")) {
                serverClip.setLanguage(this.cc!!.getString("fl"))
            }
            if (this.cc!!.has("ccttl")) {
                serverClip.setCopyClip_TimeToLive(this.cc!!.getInt("ccttl"))
            }
            listener?.serverClipData(
                serverClipType!!, inopAvailabilityStatus,
                serverClip, isFromPostDocLoad, zuid
            )
        } catch (ex: JSONException) {
            ex.printStackTrace()
            ZSAppLog.writeIntoFile(
                "Parsing Error \nClass name : ${this::class.java.simpleName} \n"
                        + ex.stackTraceToString()
            )
        }
    }

    fun parseMessage(message: String, isFromPostDocLoad: Boolean, zuid: String?) {
        // A malformed message throws JSONException here, and unlike the branches below this one is
        // not caught.
        responseObject = JSONObject(message)
        // A paste acknowledgement clears any held clip with the after-paste flag set, and every
        // other key is ignored.
        if (responseObject!!.has("pasteAction")) {
            this.rtc = null
            this.stc = null
            listener?.removeClipData(true, null, zuid)
        } else {
            if (responseObject!!.has("cC")) {
                try {
                    this.cc = responseObject!!.getJSONObject("cC")
                    parseCopyClipboard(isFromPostDocLoad, zuid)
                } catch (ex: JSONException) {
                    ZSAppLog.writeIntoFile(
                        "Parsing Error \nClass name : ${this::class.java.simpleName} \n"
                                + ex.stackTraceToString()
                    )
                    // Reached when "cC" is not an object or its parsing failed. Only the boolean
                    // false removes the clip. cc may still hold the previous message's object
                    // here, so its rsid can be passed.
                    try {
                        if (!responseObject!!.getBoolean("cC")) {
                            listener?.removeClipData(
                                false,
                                if (cc != null && cc!!.has("rsid")) cc!!.getString("rsid") else null,
                                zuid
                            )
                        }
                    } catch (e: Exception) {
                        // "cC" is neither a clip object nor a flag; nothing to remove
                    }
                }
            } else if (responseObject != null && (responseObject!!.has("rtc") || responseObject!!.has(
                    "stc"
                ))
            ) {
                try {
                    // The clip fields sit at the top level, so the whole message is used as the
                    // clip object.
                    this.cc = responseObject
                    parseCopyClipboard(isFromPostDocLoad, zuid)
                } catch (ex: JSONException) {
                    ZSAppLog.writeIntoFile(
                        "Parsing Error \nClass name : ${this::class.java.simpleName} \n"
                                + ex.stackTraceToString()
                    )
                }
            }
        }
    }

    /**
     * Callback for the parser's two outcomes; both methods receive the zuid that was passed to
     * parseMessage.
     */
    interface SheetMessageParserListener {
        fun serverClipData(
            serverClipType: String, inopAvailabilityStatus: Boolean,
            serverClip: ServerClip, isFromPostDocLoad: Boolean,
            zuid: String?
        )

        /**
         * removeAfterPaste is true only for a "pasteAction" message, and rsid is always null in
         * that case.
         */
        fun removeClipData(removeAfterPaste: Boolean, rsid: String?, zuid: String?)
    }

}
