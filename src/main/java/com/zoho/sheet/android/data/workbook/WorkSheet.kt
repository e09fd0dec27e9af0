/*
 * Contract for a workbook's collection of sheets. It covers creating sheets, and renaming, moving
 * and removing them by id or by position. It also looks up sheet objects, properties, names and
 * ids, and clears everything.
 */
package com.zoho.sheet.android.data.workbook

import com.zoho.sheet.android.data.workbook.range.selection.ActiveInfo
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.data.workbook.sheet.SheetProperties

import java.util.concurrent.CopyOnWriteArrayList

interface WorkSheet {


    fun getActiveInfoMap(): Map<String, ActiveInfo>

    /**
     * The list is a CopyOnWriteArrayList, so an iterator over it sees a snapshot and does not
     * throw when the list changes during iteration.
     */
    fun getSheets(): CopyOnWriteArrayList<Sheet>
    fun create(name:String,id:String,pos:Int,style:String?,isHiddenSheet:Boolean)
    fun removeById(sheetId:String)
    fun renameById(sheetId:String,newName:String)
    fun moveById(sheetId:String,newPosition:Int)
    fun removeByPos(position:Int)
    fun renameByPos(position:Int,newName:String)

    fun getSheetPropertiesMap(): Map<String, SheetProperties>?
    fun getOrderedSheetList(): ArrayList<SheetProperties>?
    fun getSheetList(): List<SheetProperties>?
    fun getAllSheetNames(): List<String>?
    fun getSheetIdByName(name: String): String?
    fun isNameExists(sheetName:String):Boolean
    fun getSheetNameFromId(sheetId:String): String?
    fun getQuotedSheetNameFromId(sheetId:String): String?
    fun getClonedSheetById(sheetId: String): Sheet?
    fun doesSheetPropertyExists(sheetId:String):Boolean
    fun doesSheetInstanceExists(sheetId:String?):Boolean
    fun createSheetObject(sheetId:String):Sheet?
    fun setStyleById(sheetId:String,style:String)
    fun setTabColor(sheetId:String,color:String)
    fun getSheetPositionById(sheetId: String): Int
    fun getWorksheetId(sheetName: String): String?
    fun getSheetById(sheetId: String): Sheet?
    fun getSheetByName(sheetName: String): Sheet?
    fun getSheetByPosition(position: Int): Sheet?
    fun getSheetCount(): Int
    fun isSheetObjAvailable(sheetId:String):Boolean
    fun clear()
}
