/*
 * Keeps an ordered list of selection ranges, each tagged by the id in its SelectionProps, and
 * tracks the position of the last entry added or updated. add either overwrites the entry with a
 * matching id or appends a new one, and both paths move rangeIndex to that entry. Readers get
 * copies made by cloneRng, and remove shifts rangeIndex so it stays on the same entry.
 */
package com.zoho.sheet.android.data.workbook.range.selection

import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.RangeImpl

class RangeList {
    var rngList:ArrayList<Range<SelectionProps>?>? = null
    var rangeIndex = -1
    constructor(){
        rngList = ArrayList()
        rangeIndex = -1
    }

    /**
     * Copies the list but not its ranges: both lists hold the same objects, so an in-place update
     * made by add on one list shows in the other.
     */
    constructor(rangeList: RangeList):this(){
        rangeIndex = -1
        rangeIndex = rangeList.rangeIndex
        rngList = ArrayList()
        rangeList.rngList?.let {
            rngList?.addAll(it)
        }
    }
    private fun cloneRng(rng: Range<SelectionProps>?): Range<SelectionProps>? {
        if(rng == null) {
            return null
        }
        // Returns a detached copy that keeps the id (0 when props are null) and the type, and
        // always drops color.
        val newRange = RangeImpl<SelectionProps>(rng.startRow, rng.startCol, rng.endRow, rng.endCol)
        newRange.property = SelectionProps(rng.property?.id ?: 0, rng.property?.type, null)
        return newRange
    }
    private fun modifyRange(
        range: Range<SelectionProps>,
        id: Int,
        type: String?,
        index: Int
    ): Range<SelectionProps>? {
        // Overwrites the stored object in place and returns it live. If its props are null, id and
        // type are not written.
        val rgn = rngList?.get(index)
        rgn?.startRow = range.startRow
        rgn?.startCol = range.startCol
        rgn?.endRow = range.endRow
        rgn?.endCol = range.endCol
        rgn?.property?.id = id
        rgn?.property?.type = type
        return rgn
    }

    private fun setRange(range: Range<SelectionProps>, id: Int, type: String?): Range<SelectionProps> {
        val range = RangeImpl<SelectionProps>(range.startRow, range.startCol, range.endRow, range.endCol)
        range.property = SelectionProps(id, type, null)
        rngList!!.add(range)
        return range
    }

    fun add(range: Range<SelectionProps>, id: Int, type: String?): Range<SelectionProps>? {
        val index = getIndex(id)
        if (index != -1) {
            rangeIndex = index
            return modifyRange(range, id, type, index)
        } else {
            // No entry has this id, so a new one is appended and becomes the current entry.
            val range = setRange(range,id,type)
            rangeIndex = rngList!!.size - 1
            return range
        }
    }

    fun getIndex(id: Int): Int {
        // Linear scan that returns the first match. Null entries and entries without props never
        // match.
        for (i in 0 until rngList!!.size) {
            val range = rngList!![i]
            val property = range?.property
            if (property != null) {
                if (property.id == id) {
                    return i
                }
            }
        }
        return -1
    }
    fun getLastModifiedId(): Int? {
        // Returns null before any add, after removeAll, or when the current slot holds null.
        if (rangeIndex >= 0 && rngList != null) {
            rngList!![rangeIndex] ?: return null
            return rngList!![rangeIndex]!!.property?.id
        }
        return null
    }

    fun getLastModifiedRange(): Range<SelectionProps>? {
        return if (rangeIndex >= 0 && rangeIndex < rngList!!.size) {
            cloneRng(rngList!![rangeIndex])
        } else null
    }

    fun getRange(id: Int): Range<SelectionProps>? {
        val index = getIndex(id)
        return if (index >= 0) {
            cloneRng(rngList!![index])
        } else null
    }

    fun getRangeList(): ArrayList<Range<SelectionProps>?>? {
        val rng = ArrayList<Range<SelectionProps>?>()
        for (range in rngList!!) {
            rng.add(cloneRng(range))
        }
        return rng
    }

    fun getSize(): Int {
        return rngList!!.size
    }

    fun remove(id: Int) {
        val index = getIndex(id)
        if (index == -1) {
            return
        }
        rngList!!.removeAt(index)
        // Keeps rangeIndex on the same entry. With rangeIndex 2, removing index 0 gives 1, and
        // removing the current entry itself steps back to the previous one, or to -1.
        if (index <= rangeIndex) rangeIndex--
    }

    /**
     * Removes every range equal to [range] with the given type.
     * @return the id of the last removed range, or -1 if none was removed
     */
    fun removeRange(range: Range<SelectionProps>, type: String?): Int {
        val iterator = rngList?.iterator()
        var id = -1
        // Removes through the iterator so the list can shrink during the scan without skipping
        // entries.
        while (iterator != null && iterator.hasNext()) {
            val rng = iterator.next()
            if (rng != null && rng.isEquals(range) && rng.property?.type == type) {
                id = rng.property?.id ?: -1
                iterator.remove()
            }
        }
        return id
    }
    fun removeAll(){
        // Also resets the current position, so the last-modified getters return null until the
        // next add.
        rngList?.clear()
        rangeIndex = -1
    }
}
