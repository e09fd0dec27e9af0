package com.zoho.work.drive.kit.share.permalink

import android.view.View

/**
 * Shows or hides the settings loader.
 */
internal suspend fun PermalinkSettingsFragment.setLoaderVisibility(visible: Boolean) {
    // Does nothing while _binding is null; GONE takes no layout space.
    _binding?.loader?.root?.visibility = if (visible) View.VISIBLE else View.GONE
}
