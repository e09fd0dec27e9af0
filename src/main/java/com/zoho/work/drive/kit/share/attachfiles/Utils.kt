/*
 * Maps each share type to its display label from string resources.
 */
package com.zoho.work.drive.kit.share.attachfiles

import android.content.Context
import com.zoho.work.drive.kit.core.R
import com.zoho.work.drive.kit.share.helper.FileShareType

internal fun FileShareType.getSharedTypeLabel(context: Context): String {
    // The when covers every FileShareType, so adding a new type fails to compile until it gets a
    // label here.
    return when (this) {
        FileShareType.EMAIL_ONLY_RECIPIENTS -> context.resources.getString(R.string.wd_recipients_only)
        FileShareType.ANYONE_IN_TEAM -> context.resources.getString(R.string.wd_any_one_in_team)
        FileShareType.ANYONE_IN_ORG -> context.resources.getString(R.string.wd_any_one_in_org)
        // ACCESS_PERMISSION shares the recipients-only label with EMAIL_ONLY_RECIPIENTS.
        FileShareType.ACCESS_PERMISSION -> context.resources.getString(R.string.wd_recipients_only)
        // Two strings combine here: the public label, then the anyone-with-link label in
        // parentheses.
        FileShareType.ANYONE_WITH_LINK -> "${context.resources.getString(R.string.wd_public_txt)} (${context.resources.getString(R.string.wd_any_one_with_link)})"
    }
}
