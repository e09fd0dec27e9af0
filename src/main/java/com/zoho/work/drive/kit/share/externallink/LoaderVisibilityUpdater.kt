/*
 * Shows or hides the loader, then refreshes the role ID and the share-link permission button, even
 * when the binding is gone.
 */
package com.zoho.work.drive.kit.share.externallink

import android.view.View

internal suspend fun ShareExternalLinkFragment.onLoaderVisibilityChanged(loading: Boolean) {
    _binding?.lottieLoaderView?.visibility = if (loading) View.VISIBLE else View.GONE
    setFileRoleID()
    updateShareLinkPermissionBtn()
}
