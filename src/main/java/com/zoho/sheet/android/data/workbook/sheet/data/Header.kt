/*
 * A node that adds up and down header links, an index, vRepeat and per-column CellFaulty flags.
 * reset unlinks it and drops the flags.
 */
package com.zoho.sheet.android.data.workbook.sheet.data

class Header : Node() {
    var faultyData: CellFaulty? = null
    override var prev: Node? = null
    var up: Header? = null
    var down: Header? = null
    override var next: Node? = null
    var index: Int = 0
    var vRepeat: Int = 0

    fun initFaulty(maxCol: Int){
        faultyData = CellFaulty(maxCol)
    }

    override fun reset() {
        up = null
        down = null
        prev = null
        next = null
        faultyData = null
    }
}
