/*
 * Shows the given announcement row when the banner code reports a recent banner and hides it
 * otherwise; a null row is ignored.
 */
package com.zoho.zohoone.announcement

import android.view.View
import android.widget.RelativeLayout

class BannerVisibilityListener(private val layout: RelativeLayout?) : AnnouncementActivity.BannerListener {
    override fun showRecentBanner(isVisible: Boolean) {
        if (isVisible) {
            layout?.visibility = View.VISIBLE
        } else {
            layout?.visibility = View.GONE
        }
    }

}
