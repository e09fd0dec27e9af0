package com.zoho.work.drive.kit.share.addmember

import com.zoho.work.drive.kit.common.AuthCredentials
import com.zoho.work.drive.kit.core.InternalCoreModule

/**
 * Fetches OAuth credentials for the given object; the helper's first argument keeps its default.
 */
internal suspend fun getTagViewAuthCredentials(obj: Any): AuthCredentials? {
    // The object's string form is passed as the OAuth scope.
    return InternalCoreModule.authHelper.getOAuthToken(resourceId = obj.toString())
}
