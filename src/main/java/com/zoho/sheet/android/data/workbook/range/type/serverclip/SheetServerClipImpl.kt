/*
 * Keeps the state of a whole-sheet clip as plain fields behind getters and setters, adding stc to
 * the shared metadata. isSheetOperation returns true, so callers can handle it apart from range
 * clips. Unlike the range version, changing the time-to-live does not update timeout. setTimeout
 * must therefore be called after setCopyClip_TimeToLive to derive the matching value.
 */
package com.zoho.sheet.android.data.workbook.range.type.serverclip

class SheetServerClipImpl : SheetServerClip {
    private var docId: String? = null
    private var docName: String? = null
    private var resourceId: String? = null
    private var sheetId: String? = null
    private var timeStamp: Long = 0
    /**
     * Read only by setTimeout in this class; setting it alone leaves timeout unchanged.
     */
    private var copyClip_TimeToLive: Int = 0
    private var timeout: Long = 0
    private var action: Int = 0
    private var language: String? = null
    private var sheetName: String? = null
    private var stc: String? = null
    private var rsid: String? = null
    /**
     * Starts as "online" and keeps that value until setMode replaces it.
     */
    private var mode = "online"

    override fun getDocId(): String? {
        return docId
    }

    override fun setDocId(docId: String) {
        this.docId = docId
    }

    override fun getDocName(): String? {
        return docName
    }

    override fun setDocName(docName: String) {
        this.docName = docName
    }

    override fun getResourceId(): String? {
        return resourceId
    }

    override fun setResourceId(resourceId: String) {
        this.resourceId = resourceId
    }

    override fun getSheetId(): String? {
        return sheetId
    }

    override fun setSheetId(sheetId: String) {
        this.sheetId = sheetId
    }

    override fun getTimeStamp(): Long {
        return timeStamp
    }

    override fun setTimeStamp(timeStamp: Long) {
        this.timeStamp = timeStamp
    }

    override fun getCopyClip_TimeToLive(): Int {
        return copyClip_TimeToLive
    }

    /**
     * Stores the value only; call setTimeout afterwards if timeout must reflect it.
     */
    override fun setCopyClip_TimeToLive(copyClip_TimeToLive: Int) {
        this.copyClip_TimeToLive = copyClip_TimeToLive
    }

    override fun getTimeout(): Long {
        return timeout
    }

    /**
     * Derives timeout as copyClip_TimeToLive * 1000L in Long arithmetic; for example, a
     * time-to-live of 20 gives 20000, and 0 gives 0.
     */
    override fun setTimeout(timeout: Long) {
        this.timeout = copyClip_TimeToLive * 1000L
    }

    override fun getAction(): Int {
        return action
    }

    override fun setAction(action: Int) {
        this.action = action
    }

    override fun getLanguage(): String? {
        return language
    }

    override fun setLanguage(language: String) {
        this.language = language
    }

    override fun getSheetName(): String? {
        return sheetName
    }

    override fun setSheetName(sheetName: String) {
        this.sheetName = sheetName
    }

    override fun getStc(): String? {
        return stc
    }

    override fun setStc(stc: String) {
        this.stc = stc
    }

    override fun getRsid(): String? {
        return rsid
    }

    override fun setRsid(rsid: String?) {
        this.rsid = rsid
    }

    /**
     * Returns true to mark this clip as a sheet operation, unlike RangeServerClipImpl.
     */
    override fun isSheetOperation(): Boolean {
        return true
    }

    override fun getMode(): String? {
        return mode
    }

    override fun setMode(mode: String) {
        this.mode = mode
    }
}
