package com.zoho.zohoone.deviceDetail

import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import actions.ActionItem

// Fills the button bar once the layout has a measured width.
class LayoutWidthListener(
    private val layout: RelativeLayout,
    private val fragment: DeviceDetailFragment,
    private val list: List<ActionItem>
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Width is 0 before the first measure pass, so the listener stays registered until a positive
     * width arrives.
     */
    override fun onGlobalLayout() {
        val width = layout.width
        if (width > 0) {
            fragment.customButtonView.setButtons(width, list)
            layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
        // Made visible on every layout pass, even before the buttons are set.
        fragment.binding.customButtonView.visibility=View.VISIBLE
        // The more menu opens only when the more button is tapped: setButtons wires that button
        // to the fragment's onClick.

    }
}
