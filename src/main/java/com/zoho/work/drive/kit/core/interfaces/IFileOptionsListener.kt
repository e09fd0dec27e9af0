/*
 * Callback for a file-options click, carrying the item id, selected Parcelable and file.
 */
package com.zoho.work.drive.kit.core.interfaces

import android.os.Parcelable
import com.zoho.teamdrive.sdk.model.Files

interface IFileOptionsListener {
    fun onFileOptionsItemClicked(itemId: Int, selectedObject: Parcelable, fileObject: Files)
}
