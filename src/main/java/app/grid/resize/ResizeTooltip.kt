package app.grid.resize

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.grid4.GridLayoutResources
import app.grid4.GridTextResources

/**
 * Lightweight tooltip overlay attached to the host activity's decor view.
 * Shared by row and column drag resize.
 */
class ResizeTooltip(private val hostActivity: Activity) {

    private val rootLayout: ViewGroup
    private val tooltipContainer: ViewGroup
    private val tooltipText: View

    init {
        // The overlay is added to the decor view once per instance. Nothing here removes it
        // afterwards.
        val container = FrameLayout(hostActivity.applicationContext)
        rootLayout = container
        // 8dp in pixels, e.g. 16 px at density 2.0, which lifts the overlay above the activity
        // content.
        rootLayout.elevation = (8 * hostActivity.resources.displayMetrics.density)
        (hostActivity.window.decorView as ViewGroup).addView(rootLayout)
        tooltipContainer = LayoutInflater.from(hostActivity)
            .inflate(GridLayoutResources.resize_tooltip_layout, null, false) as ViewGroup
        tooltipText = tooltipContainer.findViewById(GridTextResources.resize_text)
    }

    /** Shows / moves the tooltip to [leftMargin] with its bottom edge at [topMargin], showing [text]. */
    fun show(leftMargin: Int, topMargin: Int, text: String) {
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.leftMargin = leftMargin
        // This lifts the tooltip so its bottom meets topMargin. For example, topMargin 200 and
        // height 60 give 140. Before the first layout the height is 0, so the top lands at
        // topMargin.
        params.topMargin = topMargin - tooltipContainer.height
        tooltipContainer.layoutParams = params
        (tooltipText as TextView).setText(text)
        // The container is added only when absent, keeping the overlay to a single child.
        if (rootLayout.indexOfChild(tooltipContainer) == -1) {
            rootLayout.removeAllViews()
            rootLayout.addView(tooltipContainer)
        }
        rootLayout.bringToFront()
    }

    /** Hides the tooltip by removing all children. */
    fun hide() {
        if (rootLayout.childCount != 0) {
            rootLayout.removeAllViews()
        }
    }
}
