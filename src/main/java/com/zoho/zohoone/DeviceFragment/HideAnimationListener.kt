/*
 * When the hide animation ends, hides the view fully and refetches devices for the current query
 * and page.
 */
package com.zoho.zohoone.DeviceFragment

import android.view.View
import android.view.animation.Animation

class HideAnimationListener(private val view: View, private val fragment: DeviceFragment) :
    Animation.AnimationListener {
    override fun onAnimationStart(p0: Animation?) {
    }

    override fun onAnimationEnd(p0: Animation?) {
        view.visibility = View.GONE
        if ((fragment.mdmDeviceViewModel != null))
            // The page value must be a non-null Int, and without a search view the query is empty.
            fragment.mdmDeviceViewModel?.fetch(
                fragment.requireContext(),
                fragment.getSearchView()?.query?.toString() ?: "",
                fragment.mdmDeviceViewModel?.page?.value as Int
            )
    }

    override fun onAnimationRepeat(p0: Animation?) {
    }

}
