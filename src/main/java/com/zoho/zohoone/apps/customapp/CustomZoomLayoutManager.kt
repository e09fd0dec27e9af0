/*
 * Rescales every laid-out child after each layout pass and each horizontal scroll, so sizes track
 * the scroll position. The centre child is worked out again on every query from the children's
 * current positions. Its colour and index come from a CustomIconColor tag on that child or on one
 * of its direct children.
 */
package com.zoho.zohoone.apps.customapp

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import colorpicker.CustomIconColor
import kotlin.math.abs
import kotlin.math.min

/**
 * The colour picker's horizontal row: swatches grow towards the centre, and the one nearest the
 * centre is the selected one (its colour and stored position).
 */
class CustomZoomLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        zoom()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        zoom()
        return scrolled
    }

    private fun zoom() {
        val mid = width / 2f
        val reach = width / 2f
        // Width is 0 before the first measure; returning here keeps the division below from
        // dividing by zero.
        if (reach <= 0f) return
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childMid = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            // Scale falls from 1 at the centre to 0.6 at half the width away and stays there:
            // width 1000 and child centre 750 give 1 - 0.4 × 250/500 = 0.8.
            val scale = 1f - 0.4f * min(1f, abs(mid - childMid) / reach)
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    private fun centreChild() = (0 until childCount).mapNotNull { getChildAt(it) }.minByOrNull {
        abs(width / 2f - (getDecoratedLeft(it) + getDecoratedRight(it)) / 2f)
    }

    private fun centreItem(): CustomIconColor? {
        val child = centreChild() ?: return null
        return (child as? android.view.ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).tag as? CustomIconColor }
        } ?: child.tag as? CustomIconColor
    }

    fun getSelectedColor(): Int = centreItem()?.color ?: 0

    fun getSelectedIndex(): Int = centreItem()?.index ?: -1

    fun getItemSpacing(): Int = centreChild()?.let { getDecoratedRight(it) - getDecoratedLeft(it) } ?: 0
}
