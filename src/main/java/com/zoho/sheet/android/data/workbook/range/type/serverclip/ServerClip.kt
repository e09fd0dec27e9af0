/*
 * Declares the metadata shared by range and sheet clips: document and sheet identity, timestamp,
 * time-to-live and timeout, action code, language, rsid and mode. isSheetOperation lets callers
 * tell the two kinds apart without type checks; the range implementation returns false and the
 * sheet implementation returns true.
 */
package com.zoho.sheet.android.data.workbook.range.type.serverclip

interface ServerClip {
    fun getDocId(): String?

    fun setDocId(docId: String)

    fun getDocName(): String?

    fun setDocName(docName: String)

    fun getResourceId(): String?

    fun setResourceId(resourceId: String)

    fun getSheetId(): String?

    fun setSheetId(sheetId: String)

    fun getTimeStamp(): Long

    fun setTimeStamp(timeStamp: Long)

    fun getCopyClip_TimeToLive(): Int

    fun setCopyClip_TimeToLive(copyClip_TimeToLive: Int)

    fun getTimeout(): Long

    fun setTimeout(timeout: Long)

    fun getAction(): Int

    fun setAction(action: Int)

    fun getLanguage(): String?

    fun setLanguage(language: String)

    fun getSheetName(): String?

    fun setSheetName(sheetName: String)

    fun getRsid(): String?

    fun setRsid(rsid: String?)

    fun isSheetOperation(): Boolean

    fun getMode(): String?

    fun setMode(mode: String)
}
