/*
 * Base linked node, and reset detaches both neighbour links.
 */
package com.zoho.sheet.android.data.workbook.sheet.data

open class Node {
    open var prev: Node? = null
    open var next: Node? = null

    open fun reset() {
        prev = null
        next = null
    }
}
