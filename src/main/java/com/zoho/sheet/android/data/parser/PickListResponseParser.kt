/*
 * Parses picklist JSON responses and applies them either to the workbook's document-level picklist
 * store or to the ranges of one sheet. On the document side, each response object is turned into a
 * list of PickListItems, with background and text colours resolved from an optional style object
 * and, when needed, from the workbook theme palette with a tint. That list is then handed to the
 * workbook's add or edit call. On the sheet side, integer arrays become RangeImpl bounds that are
 * added to or removed from the sheet. The init methods clear the matching store before re-adding,
 * so they must run before any incremental add or edit.
 */
package com.zoho.sheet.android.data.parser

import com.zoho.sheet.android.analytics.ZSAppLog
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.WorkbookUtil
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.range.type.Picklist
import com.zoho.sheet.android.data.workbook.range.type.picklist.PickListItems
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.data.workbook.themes.ZSThemeColor

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The sheet is looked up once at construction, so a sheet added later is not seen, and every call
 * goes through ?., which makes workbook or sheet operations do nothing when either reference is
 * null.
 */
class PickListResponseParser(workbook: Workbook, val sheetId: String) {

    private var workbook:Workbook?
    private var sheet : Sheet ?

    init {
        this.workbook = workbook
        this.sheet = this.workbook?.getSheet(sheetId)
    }

    @Throws(UnsupportedEncodingException::class, JSONException::class)
    fun addPickListDoc(addObject: JSONObject, isEdited: Boolean) {
        // Each key is read with getInt or getJSONArray, so a missing key throws JSONException to
        // the caller before the workbook is touched.
        val pivot_id: Int = addObject.getInt("299")
        val default_item: Int = addObject.getInt("310")
        var pl_range_id_array = addObject.getJSONArray("309")
        val pl_response = addObject.getJSONArray("306")

        // Both branches pass the same parsed item list and range id array; the flag only chooses
        // between editing an existing picklist and adding a new one.
        if (isEdited) {
            this.workbook?.editPickList(pivot_id, default_item, parsePickListItem(pl_response,default_item), pl_range_id_array)
        }
        else {
            this.workbook?.addPickList(pivot_id, default_item, parsePickListItem(pl_response,default_item), pl_range_id_array)
        }
    }

    @Throws(UnsupportedEncodingException::class, JSONException::class)
    fun parsePickListItem(itemArray: JSONArray,default_item: Int): ArrayList<PickListItems> {
        val pickListItemsList = arrayListOf<PickListItems>()
        val theme = workbook?.getTheme()
        for (j in 0 until itemArray.length()) {
            val item_obj = itemArray.getJSONObject(j)
            val pivot_id = item_obj.getInt("304")
            val label = item_obj.getString("300")
            val decoded_label = URLDecoder.decode(label, "UTF-8")

            var style: JSONObject? = null
            var bgColor: ZSThemeColor? = null
            var fgColor: ZSThemeColor? = null
            // The "bg" and "tc" strings give the base colours; the nested style objects below can
            // only refine these through copy.
            if (item_obj.has("302")) {
                style = item_obj.getJSONObject("302")
                if(style.has("bg"))
                    bgColor = ZSThemeColor(style.getString("bg"))
                if(style.has("tc"))
                    fgColor = ZSThemeColor(style.getString("tc"))
            }

            if(style != null) {
                if (style.has("343")) {
                    val bg_obj = style.getJSONObject("343")
                    if (bg_obj != null && bg_obj.length() > 0) {
                        // Every change here goes through bgColor?.copy, so when no "bg" string was
                        // given, bgColor stays null whatever this object holds.
                        if (bg_obj.has("339"))
                            bgColor =
                                bgColor?.copy(bg_obj.getString("339"))
                        val color_id: String?
                        var tint: Double? = null

                        if (bg_obj.has("341")) tint = bg_obj.getDouble("341")
                        // The theme colour id and tint are applied only when key "340" is present
                        // and the theme has at least one colour.
                        if (bg_obj.has("340") && theme != null && theme.colors.isNotEmpty()) {
                            color_id = bg_obj.getString("340")

                            bgColor = bgColor?.copy(tint = tint?.toFloat(), theme_color = color_id)

                            // fall back to the theme palette when no explicit colour is set
                            if ((bgColor == null || bgColor.color.isEmpty())) {
                                if(color_id != null && theme?.colors?.get(color_id) != null) {
                                    val color = theme?.colors?.get(color_id)
                                    if(color != null)
                                        bgColor = bgColor?.copy(color = WorkbookUtil.findVariant(color, tint?.toFloat() ?: 0f))
                                }
                            }
                        }
                    }
                }

                if (style.has("342")) {
                    val font_obj = style.getJSONObject("342")
                    if (font_obj != null && font_obj.length() > 0) {
                        if (font_obj.has("339"))
                            fgColor = fgColor?.copy(font_obj.getString("339"))
                        var tint: Double? = null
                        val color_id: String?

                        if (font_obj.has("340") && theme != null && theme.colors.isNotEmpty()) {
                            color_id = font_obj.getString("340")
                            // Unlike the background block, the tint is read here only when a theme
                            // colour id is present, but in both blocks it is only used inside that
                            // branch.
                            if (font_obj.has("341")) tint =
                                font_obj.getDouble("341")
                            fgColor = fgColor?.copy(tint = tint?.toFloat(),theme_color = color_id)

                            // This is the same palette fallback as for the background, applied to
                            // the text colour.
                            if ((fgColor == null || fgColor.color.isEmpty())) {
                                if(color_id != null && theme?.colors?.get(color_id) != null) {
                                    val c = theme?.colors?.get(color_id)
                                    if(c != null)
                                        fgColor = fgColor?.copy(color = WorkbookUtil.findVariant(c, tint?.toFloat() ?: 0f))
                                }
                            }
                        }
                    }
                }
            }
            pickListItemsList?.add(
                PickListItems(decoded_label,pivot_id,bgColor,fgColor,if(default_item == pivot_id) true else false))
        }
        return pickListItemsList
    }

    @Throws(JSONException::class)
    fun deletePickListDoc(plIdArray: JSONArray) {
        // Ids are deleted in array order, so a JSONException part way through leaves the earlier
        // deletions in place.
        for (k in 0 until plIdArray.length()) {
            val pivot_id = plIdArray.getInt(k)
            this.workbook?.deletePickList(pivot_id)
        }
    }

    @Throws(JSONException::class)
    fun deletePickListRangeSheet(plDeleteArray: JSONArray) {
        for (h in 0 until plDeleteArray.length()) {
            // Each entry must itself be a JSONArray of four integers passed straight to RangeImpl;
            // any other value fails the cast and throws.
            val array = plDeleteArray[h] as JSONArray
            val range = RangeImpl<Picklist>(array.getInt(0), array.getInt(1), array.getInt(2), array.getInt(3))
            this.sheet?.deletePickListRange(range)
        }
    }

    /**
     * Each entry holds the picklist id at index 0 followed by four range integers. A JSONException
     * is logged to file rather than thrown, so ranges added before the bad entry stay and the rest
     * are skipped.
     */
    fun addPickListSheet(plArray: JSONArray) {
        try {
            for (i in 0 until plArray.length()) {
                val rangeArray = plArray.getJSONArray(i)
                val picklistRange = RangeImpl<Picklist>(rangeArray.getInt(1), rangeArray.getInt(2), rangeArray.getInt(3), rangeArray.getInt(4))
                this.sheet?.addPickListRange(picklistRange, rangeArray.getInt(0))
            }
        } catch (e: JSONException) {
            val error = "Parsing Error \nClass name : "+PickListResponseParser::class.simpleName+" \n"+e.stackTraceToString()
            ZSAppLog.writeIntoFile(error,this.workbook?.getResourceId() , sheetId)
        }
    }

    fun editPickListRangeSheet(pl_object: JSONObject) {
        try {
            val rangeArray = pl_object.getJSONArray("ranges")
            val pivotId = pl_object.getInt("id")
            // Every range of this picklist is removed and then the new ranges are re-added, but
            // only when removal reports true. The re-added entries carry their own id at index 0
            // rather than using pivotId.
            val isEditPickListRangeSuccess = this.sheet?.removePickList(pivotId)
            if (isEditPickListRangeSuccess == true)
                addPickListSheet(rangeArray)
        } catch (e: JSONException) {
            val error = "Parsing Error \nClass name : "+PickListResponseParser::class.simpleName+" \n"+e.stackTraceToString()
            ZSAppLog.writeIntoFile(error,this.workbook?.getResourceId() , sheetId)
        }
    }

    /**
     * This overload removes a picklist by id from the sheet, while the JSONArray overload removes
     * by range bounds.
     */
    fun deletePickListRangeSheet(plId: Int) {
        this.sheet?.removePickList(plId)
    }

    fun initPickListSheet(plArray: JSONArray) {
        // The sheet's picklists are cleared first so that addPickListSheet rebuilds them from
        // scratch rather than merging.
        this.sheet?.initPickList()
        addPickListSheet(plArray)
    }

    @Throws(UnsupportedEncodingException::class, JSONException::class)
    fun initPickListDoc(plArray: JSONArray){
        // The store is cleared before each entry is added as new; an exception part way through
        // leaves only the entries before it.
        this.workbook?.initPickList()
        for (i in 0 until plArray.length()) {
            val addObject = plArray.getJSONObject(i)
            addPickListDoc(addObject,false)
        }
    }
}
