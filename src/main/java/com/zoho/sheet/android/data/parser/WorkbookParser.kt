/*
 * Declares the workbook-level parse steps: a listener setter, then one update method for each part
 * of a workbook response, such as document meta, style definitions, worksheets, user info, locale,
 * themes, fonts, notifications and comments. Inputs arrive as JSON objects or arrays, strings,
 * integers or booleans, depending on the part. The @Throws annotations declare which methods may
 * raise JSONException, UnsupportedEncodingException or a general Exception, so Java callers must
 * handle them.
 */
package com.zoho.sheet.android.data.parser

import java.io.UnsupportedEncodingException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

interface WorkbookParser {
    fun setListener(listener: ParsingCompleteListener)
    @Throws(JSONException::class)
    fun updateDocumentMeta(docMeta: JSONObject)
    fun updateCustomFormulas(delugeFunctionResponse: String)
    @Throws(Exception::class)
    fun updateUserInfo(userInfo: JSONObject?)
    fun updateServerClip(serverClip: String?)
    @Throws(JSONException::class)
    fun updateActionIdentifier(actionIdentifier: JSONObject)
    @Throws(Exception::class)
    fun updateTableInfo(tableObject: JSONObject)
    fun updateReplaceAllTextCount(replaceAllTextCount: Int)
    @Throws(Exception::class)
    fun updateActiveSheet(activeInfo: JSONObject)
    /**
     * The published range's bounds are passed one at a time through these four setters rather than
     * as a single range object.
     */
    fun updatePublishedRngStartRow(startRow: Int)
    fun updatePublishedRngStartCol(startCol: Int)
    fun updatePublishedRngEndRow(endRow: Int)
    fun updatePublishedRngEndCol(endCol: Int)
    fun updateAccessIdentity(accessIdentity: String)
    @Throws(UnsupportedEncodingException::class)
    fun updatePickList(pl_object: JSONObject)
    fun updatePivotInfo(pivotInfo: JSONObject)
    fun updateImageInfo(images: JSONObject)
    @Throws(JSONException::class)
    fun updateLocaleInfo(localeInfo: JSONObject)
    fun updateFormSheets(formSheets: JSONObject)
    @Throws(JSONException::class)
    fun updateFaultySheets(faultySheets: JSONObject)
    fun updateNamedRanges(namedRangesInfo: JSONObject)
    @Throws(Exception::class)
    fun updateColumnStyleDefinition(columnStylesDefinition: JSONObject)
    @Throws(Exception::class)
    fun updateRowStylesDefinition(rowStylesDefinition: JSONObject)
    @Throws(Exception::class)
    fun updateCellStyleDefinition(cellStyleDefinitions: JSONObject)
    @Throws(Exception::class)
    fun updateTextStyleDefinition(textStyleDefinitions: JSONObject)
    fun updateProtectedSheets(protectedSheet: JSONObject)
    @Throws(Exception::class)
    fun updatePivotStyleDefinition(pivotStyleDefintion: JSONObject)
    /**
     * The limits arrive as plain integers, yet the methods still declare JSONException.
     */
    @Throws(JSONException::class)
    fun updateMaximumPermittedRows(maxRow: Int)
    @Throws(JSONException::class)
    fun updateMaximumPermittedCols(maxCol: Int)
    fun updateDocId(docId : String)
    fun updateRevertVersion(isRevertVersion: Boolean)
    @Throws(Exception::class)
    fun updateWorksheets(workSheetsInfo: JSONObject)
    @Throws(Exception::class)
    fun updateThemes(themes: JSONObject)
    /**
     * Takes an error response in the same JSON form as the other parts, and may throw
     * JSONException.
     */
    @Throws(JSONException::class)
    fun parseErrorResponse(errorResponse: JSONObject)
    fun updateIsContainsOleObj(isContainsOleObj : Boolean)
    @Throws(JSONException::class)
    fun updateFontFamilyList(fontFamilyObj : JSONObject)
    @Throws(JSONException::class)
    fun updateUserNotification(jsonArray: JSONArray)
    /**
     * Unlike the other methods, this takes a resource id string and a nullable user id along with
     * the JSON data.
     */
    fun updateCommentsResponse(rid: String, resourceData: JSONObject, uzid: String?)
}
