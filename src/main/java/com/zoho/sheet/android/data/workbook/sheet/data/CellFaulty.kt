/*
 * Keeps one character per column, '1' for set and '0' for clear, in a string that edits rebuild at
 * maxCols characters. set and clear overwrite inclusive ranges. insert and remove shift columns
 * right or left while keeping the length. isSet and the isAll checks read the flags back, and
 * getInteger packs a range into bit weights.
 */
package com.zoho.sheet.android.data.workbook.sheet.data

import kotlin.math.pow

data class CellFaulty(val maxCols: Int) {
    var colFaultyData : String = getDummyStr(maxCols,'0')
    val sb = StringBuilder(maxCols)

    private constructor(data: String, maxCols: Int) : this(maxCols) {
        this.colFaultyData = data
    }

    private fun getDummyStr(length: Int, ch: Char): String {
        val dummy = CharArray(length)
        for (i: Int in dummy.indices) {
            dummy[i] = ch
        }
        return String(dummy)
    }

    fun clear(sc: Int, ec: Int) {
        // ec may equal maxCols to mean through the last column, and larger bounds are ignored.
        if (maxCols <= sc || maxCols < ec)
            return
        // With maxCols 8, sc 2 and ec 4, this writes three zeros over columns 2 to 4 and keeps
        // columns 5 to 7.
        val count = if (ec >= maxCols) maxCols - sc - 1 else ec - sc
        val builder = StringBuilder()
        builder.append(if (sc > 0) colFaultyData.substring(0, sc) else "")
        builder.append(getDummyStr(count + 1, '0'))
        builder.append(if (ec < maxCols) colFaultyData.substring(ec + 1, maxCols) else "")
        colFaultyData = builder.toString()
        colFaultyData.trim()

    }

    fun clone(): CellFaulty {
        // Builds a separate instance with the same data string and maxCols.
        return CellFaulty(colFaultyData, maxCols)
    }

    fun getInteger(sc: Int, ec: Int): Int {
        var value = 0
        for (i in sc..ec) {
            // Column i adds 2^(7 - i mod 8), so column 0 adds 128 and column 9 adds 64.
            value += if (isSet(i)) 2.0.pow(8.0 - i % 8 - 1.0).toInt() else 0
        }
        return value
    }

    fun insert(pos: Int, count: Int) {
        if (count <= 0)
            return
        var coll: String
        val sc: String = if (pos == 0) "" else colFaultyData.substring(0, pos)
        coll = if (count <= maxCols - sc.length)
            // New columns copy the flag just before pos, or '0' at pos 0. For example, "101100"
            // with insert(2,2) becomes "100011", and columns pushed past the end are dropped.
            sc + getDummyStr(count, if (pos == 0) '0' else colFaultyData[pos - 1])
        else
            sc + getDummyStr(maxCols - sc.length, if (pos == 0) '0' else colFaultyData[pos - 1])

        if (coll.length < maxCols)
            coll += colFaultyData.substring(pos, pos + (maxCols - coll.length))

        colFaultyData = coll
    }

    fun isAllClear(sc: Int, ec: Int): Boolean {
        // Bounds outside the string answer false instead of throwing.
        return if (sc < 0 || ec >= colFaultyData.length)
            false
        else {
            val colls = clone(colFaultyData).substring(sc, ec + 1)
            colls.replace("0", "").isEmpty()
        }
    }

    fun isAllSet(sc: Int, ec: Int): Boolean {
        return if (sc < 0 || ec >= colFaultyData.length)
            false
        else {
            val colls = clone(colFaultyData)
            // Counts the characters other than '0' and requires them to fill the whole range.
            colls.substring(sc, ec + 1).replace("0", "").length == (ec + 1 - sc)
        }
    }

    fun isSet(idx: Int): Boolean {
        // An index past the end reads as not set.
        return colFaultyData.length > idx && colFaultyData[idx] == '1'
    }

    fun remove(pos: Int, count: Int) {
        if (pos >= colFaultyData.length || count <= 0)
            return
        val ec = pos + count

        var coll = if (pos == 0) "" else colFaultyData.substring(0, pos)
        // Later columns shift left and the freed tail is filled with '1'. For example, "101100"
        // with remove(1,2) becomes "110011".
        coll += if (ec < maxCols)
            colFaultyData.substring(ec, maxCols)
        else
            getDummyStr(maxCols - coll.length, '1')

        if (coll.length < maxCols)
            coll += getDummyStr(maxCols - coll.length, '1')

        colFaultyData = coll
    }

    fun set(sc: Int, ec: Int) {
        if (maxCols <= sc || maxCols < ec)
            return
        val count = if (ec >= maxCols) maxCols - sc - 1 else ec - sc
        val builder = StringBuilder()
        builder.append(if (sc > 0) colFaultyData.substring(0, sc) else "")
        builder.append(getDummyStr(count + 1, '1'))
        builder.append(if (ec < maxCols) colFaultyData.substring(ec + 1, maxCols) else "")
        colFaultyData = builder.toString()
        colFaultyData.trim()
    }

    override fun toString(): String {
        return colFaultyData
    }

    private fun clone(str: String): String {
        return if (str.isEmpty())
            ""
        else
            String(CharArray(str.length) { str[it] })
    }

    private fun String.replaceRange(startIndex: Int, endIndex: Int, replacement: CharSequence): String {
        return this
    }
}
