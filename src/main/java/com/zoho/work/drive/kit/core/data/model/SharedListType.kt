/*
 * Distinct integer codes, 0 through 4, for kinds of shared-list entries.
 */
package com.zoho.work.drive.kit.core.data.model

object SharedListType {
    const val SHARED_FOLDER_META = 0
    const val SHARED_LINK = 1
    const val SHARED_MEMBER = 2
    const val PERMA_LINK = 3
    const val SHARED_VIA_PARENT_FOLDER = 4
}
