/*
 * Callback for a chip's delete-icon click; the clicked payload may be null.
 */
package com.zoho.work.drive.kit.core.interfaces

interface IChipsSelectionListener {
    fun onDeleteIconClicked(any: Any?)
}
