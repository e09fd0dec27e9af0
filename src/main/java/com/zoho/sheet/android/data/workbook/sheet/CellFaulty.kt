/*
 * A run of repeat consecutive columns that share one availability, linked into a row block's
 * circular list.
 */
package com.zoho.sheet.android.data.workbook.sheet

import com.zoho.sheet.android.data.workbook.sheet.data.Node

class CellFaulty(): Node() {
    override var next: Node?=null
    override var prev: Node?=null
    var repeat = 1
    var availability = CellAvailability.NO_DATA

    override fun reset() {
        next = null
        prev = null
    }
}
