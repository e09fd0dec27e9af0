/*
 * Callbacks for a tap and a long-press on a row icon, by position.
 */
package com.zoho.work.drive.kit.core.interfaces

interface IMultiSelectionListener {
    fun onRowIconClicked(position : Int)

    fun onRowIconLongClicked(position: Int)
}
