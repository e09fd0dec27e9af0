/*
 * Callbacks for dropping the last chip or adding a drop-down pick.
 */
package com.zoho.contactchips.xml

interface InternalComms {
    fun clearLastChip()
    fun onDropDownSelected(chipWrapper: ChipWrapper)
}
