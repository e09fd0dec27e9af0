/*
 * Keeps a workbook's sheets in two stores: a map from sheet id to SheetProperties (name, position,
 * style, tab colour, hidden flag) and a list of Sheet objects built on demand from those
 * properties. Lookups by id or name search the built sheets first, then fall back to the
 * properties and build and cache a Sheet through createSheetObject. Rename, move, style and
 * tab-colour changes write to both stores. create and removeById shift the positions of later
 * sheets by one; the other mutators leave them alone.
 */
package com.zoho.sheet.android.data.workbook

import com.zoho.sheet.android.data.workbook.range.selection.ActiveInfo
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.data.workbook.sheet.SheetImpl
import com.zoho.sheet.android.data.workbook.sheet.SheetProperties
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.regex.Pattern

open class WorkSheetImpl(workbook: Workbook) : WorkSheet {

    /**
     * Keyed by sheet id. getSheetPropertiesMap returns this same map, so changes made through it
     * affect every lookup here.
     */
    var sheetPropertiesList: ConcurrentHashMap<String, SheetProperties> = ConcurrentHashMap()
    /**
     * Built sheets are matched to their properties by getAssociatedName, which is compared against
     * sheet ids. Each add or remove copies the backing array.
     */
    var sheetList: CopyOnWriteArrayList<Sheet> = CopyOnWriteArrayList()
    var workbook: Workbook = workbook

    /**
     * Linear scan that returns the first match. Map iteration order is unspecified, so if two
     * sheets share a position, either may be returned.
     */
    private fun getSheetPropertiesByPosition(position: Int): SheetProperties? {
        for ((_, value) in sheetPropertiesList) {
            if(value.position == position){
                return value
            }
        }
        return null
    }

    /**
     * Moves every sheet whose position is strictly greater than startPos by +1, or by -1 when
     * decrement is set. For example, create at position 2 passes startPos 1, so sheets at 2 and 3
     * become 3 and 4.
     */
    private fun reorderSheets(startPos: Int, decrement: Boolean) {
        var offset = 1
        if(decrement) offset *= -1
        for ((_, value) in sheetPropertiesList) {
            if(value.position > startPos){
                value.position += offset
            }
        }
    }

    override fun clear() {
        sheetPropertiesList.clear()
        sheetList.clear()
    }

    override fun create(name: String, id: String, pos: Int, style: String?, isHiddenSheet: Boolean) {
        // pos - 1 is passed so that the sheet already at pos also moves up, freeing the slot.
        // Nothing shifts when pos is free.
        if(getSheetPropertiesByPosition(pos) != null) reorderSheets(pos -1, false)
        // The new sheet starts at the workbook's current zoom. An entry with the same id is
        // replaced.
        sheetPropertiesList[id] = SheetProperties(id, name, pos, style, workbook.getZoom(), style, isHiddenSheet)
    }

    /**
     * Returns null when no properties exist for the id. Every call appends a new SheetImpl, so
     * getSheetById and getSheetByName scan sheetList before calling this.
     */
    override fun createSheetObject(sheetId: String): Sheet? {
        sheetPropertiesList.get(sheetId)?.let {
            val sheet = SheetImpl(workbook, it)
            sheetList.add(sheet)
            return sheet
        }
        return null
    }

    /**
     * Matches ids case-insensitively against the built sheets only.
     */
    override fun doesSheetInstanceExists(sheetId: String?): Boolean {
        for (sheet in sheetList) {
                if (sheet.getAssociatedName().equals(sheetId, true)) {
                    return true
                }
            }
            return false
        }

    override fun doesSheetPropertyExists(sheetId: String): Boolean {
        return sheetPropertiesList.containsKey(sheetId)
    }

    override fun getActiveInfoMap(): MutableMap<String, ActiveInfo> {
        val infoMap = HashMap<String, ActiveInfo>()
        for (sheet in sheetList) {
            val associatedName = sheet.getAssociatedName() ?: continue
            if (infoMap.containsKey(associatedName)) {
                // an existing entry is only replaced when its ranges are empty
                val ranges = infoMap.get(associatedName)?.getRanges()
                // A null range list also keeps the first entry. Example: if the first sheet with
                // name A has empty ranges, a later sheet named A replaces it; if it has one range,
                // the later one is skipped.
                if (ranges == null || !ranges.isEmpty()) continue
            }
            infoMap[associatedName] = sheet.getActiveInfo()
        }
        return infoMap
    }

    /**
     * Names come out in map iteration order, not position order, and include hidden sheets.
     */
    override fun getAllSheetNames(): MutableList<String>? {
        val sheetNameList = ArrayList<String>()
        for(sheet in sheetPropertiesList.values){
            sheetNameList.add(sheet.name.toString())
        }
        return sheetNameList
    }

    override fun getClonedSheetById(sheetId: String): Sheet? {
        for((_, sheetProp) in sheetPropertiesList){
            // Case-sensitive match, unlike the list scans elsewhere in this class.
            if(sheetProp.id.equals(sheetId, false)){
                // The sheet is built from a copy of the properties and is not added to sheetList,
                // so later lookups never return it.
                return SheetImpl(workbook, sheetProp.copy())
            }
        }
        return null
    }

    /**
     * Hidden sheets are left out, and the rest are sorted by ascending position.
     */
    override fun getOrderedSheetList(): ArrayList<SheetProperties>? {

        val value = ArrayList(sheetPropertiesList.values)
        val listToSort = ArrayList<SheetProperties>()

        for((i, sheetProperty) in value.withIndex()){
            if(!sheetProperty.isHiddenSheet) listToSort.add(value[i])
        }
        Collections.sort(listToSort){sP1, sP2 ->
            //ascending order here
            sP1.position - sP2.position
        }
        return listToSort
    }

    override fun getQuotedSheetNameFromId(sheetId: String): String? {
        var name: String? = null
        if(sheetPropertiesList.containsKey(sheetId)){
            name = sheetPropertiesList.get(sheetId)?.name
            name?.let {
                // A name containing whitespace or any listed punctuation is wrapped in single
                // quotes: Q1 Sales becomes 'Q1 Sales', while Data is returned unchanged. An
                // unknown id gives null.
                val matcher = Pattern.compile("[\\s\\-_ +|!@#$^(),.\";`~%<>=]").matcher(it.toString())
                val containsSpecialChars = matcher.find()
                if(containsSpecialChars){
                    return "'$it'"
                }
            }
        }
        return name
    }

    /**
     * Built sheets are matched ignoring case, while properties are matched by exact id. On a
     * properties hit, the Sheet is built and cached.
     */
    override fun getSheetById(sheetId: String): Sheet? {
        for (sheet in sheetList) {
            if (sheet.getAssociatedName().equals(sheetId, true)) {
                return sheet
            }
        }

        for(sheetProp in sheetPropertiesList.values){
            if(sheetProp.id.equals(sheetId, false)) return sheetProp.id?.let {
                createSheetObject(it)
            }
        }

        return null
    }

    override fun getSheetByName(sheetName: String): Sheet? {
        for (sheet in sheetList) {
            if (sheet.name.equals(sheetName, true)) {
                return sheet
            }
        }
        for(sheetProp in sheetPropertiesList.values){
            if(sheetProp.name.equals(sheetName, true)) return sheetProp.id?.let {
                createSheetObject(it)
            }
        }
        return null
    }

    override fun getSheetByPosition(position: Int): Sheet? {

        // Assumes positions run from 0 to count - 1. With 3 sheets, only positions 0–2 are
        // accepted, and a sheet stored at position 5 cannot be reached.
        if(position < 0 || sheetPropertiesList.size <= position){
            return null
        }

        val sP = getSheetPropertiesByPosition(position)
        if(sP != null){
            return getSheetById(sP.id ?: "")
        }

        return null
    }

    override fun getSheetCount(): Int {
        return sheetPropertiesList.size
    }

    override fun getSheetIdByName(name: String): String? {

        return sheetPropertiesList.values.find {
            name.equals(it.name, true)
        }?.id
    }

    override fun getSheetList(): List<SheetProperties>? {
        return ArrayList<SheetProperties>(sheetPropertiesList.values)
    }

    override fun getSheetNameFromId(sheetId: String): String? {
        if(sheetPropertiesList.containsKey(sheetId)){
            return sheetPropertiesList.get(sheetId)?.name
        }
        return null
    }

    /**
     * Returns -1 when the id is unknown.
     */
    override fun getSheetPositionById(sheetId: String): Int {
        if(sheetPropertiesList.containsKey(sheetId)){
            val sP = sheetPropertiesList.get(sheetId)
            return sP!!.position
        }
        return -1
    }

    override fun getSheetPropertiesMap(): MutableMap<String, SheetProperties> {
        return sheetPropertiesList
    }

    /**
     * Returns the live list, not a copy.
     */
    override fun getSheets(): CopyOnWriteArrayList<Sheet> {
        return sheetList
    }

    override fun getWorksheetId(sheetName: String): String? {
        for(sheet in sheetPropertiesList.values){
            if(sheet.name.equals(sheetName, true)){
                return sheet.id
            }
        }
        return null
    }

    override fun isNameExists(sheetName: String): Boolean {
        val id = getSheetIdByName(sheetName)
        // A null or empty id counts as not existing.
        return !(id == null || id.isEmpty())
    }

    override fun isSheetObjAvailable(sheetId: String): Boolean {
        for(sheet in sheetList){
            // Exact-case comparison, unlike doesSheetInstanceExists, which ignores case.
            if(sheet.getAssociatedName().equals(sheetId, false)){
                return true
            }
        }
        return false
    }

    /**
     * Other sheets are not shifted, so the new position can coincide with another sheet's until
     * that one is moved too.
     */
    override fun moveById(sheetId: String, newPosition: Int) {
        sheetPropertiesList.get(sheetId)?.let {
            it.position = newPosition
        }

        for (sheet in sheetList) {
            if (sheetId.equals(sheet.getAssociatedName(), true)) {
                sheet.setPosition(newPosition)
            }
        }
    }

    override fun removeById(sheetId: String) {

        // The removed entry's position drives the shift below. Removing position 1 from sheets 0–3
        // moves 2 and 3 down to 1 and 2.
        val deletedSheet = sheetPropertiesList.remove(sheetId)

        for(i in 0 until sheetList.size){
            if(sheetId.equals(sheetList[i].getAssociatedName(), true)){
                sheetList.removeAt(i)
                break
            }
        }
        deletedSheet?.let {
            reorderSheets(deletedSheet.position, true)
        }
    }

    /**
     * Only finds sheets that already have a built object, matched on Sheet.position. Neither
     * store's positions are shifted afterwards.
     */
    override fun removeByPos(position: Int) {
        for(i in 0 until sheetList.size){
            if(sheetList[i].position == position){
                sheetPropertiesList.remove(sheetList[i].getAssociatedName())
                sheetList.removeAt(i)
                break
            }
        }
    }

    override fun renameById(sheetId: String, newName: String) {
        sheetPropertiesList.get(sheetId)?.let {
            it.name = newName
        }
        for (sheet in sheetList) {
            if (sheetId.equals(sheet.getAssociatedName(), true)) {
                sheet.setName(newName)
            }
        }
    }

    /**
     * Renames the first built sheet and the first properties entry found at that position. These
     * need not belong to the same id if positions are duplicated.
     */
    override fun renameByPos(position: Int, newName: String) {

        for(sheet in sheetList){
            if(sheet.position == position){
                sheet.setName(newName)
                break
            }
        }
        for(sheetProp in sheetPropertiesList.values){
            if(sheetProp.position == position){
                sheetPropertiesList.get(sheetProp.id)?.let {
                    it.name = newName
                }
                break
            }
        }
    }

    /**
     * Stops at the first matching built sheet, whereas renameById and setTabColor update every
     * match.
     */
    override fun setStyleById(sheetId: String, style: String) {
        sheetPropertiesList.get(sheetId)?.let {
            it.styleName = style
        }
        for (sheet in sheetList) {
            if (sheetId.equals(sheet.getAssociatedName(), true)) {
                sheet.setStyleName(style)
                break
            }
        }
    }

    override fun setTabColor(sheetId: String, color: String) {
        sheetPropertiesList.get(sheetId)?.let {
            it.tabcolor = color
        }
        for (sheet in sheetList) {
            if (sheetId.equals(sheet.getAssociatedName(), true)) {
                sheet.setTabcolor(color)
            }
        }
    }
}
