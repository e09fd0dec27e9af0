/*
 * Shows or hides the loader animation; it does nothing without a binding.
 */
package com.zoho.work.drive.kit.share.addmember

import androidx.core.view.isVisible

internal fun ShareAddMemberFragment.updateLoaderVisibility(visibility: Boolean) {
    _binding?.loaderAnimationView?.root?.isVisible = visibility
}
