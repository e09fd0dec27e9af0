/*
 * Decides which context menu options fit in a horizontal primary menu and which spill into a
 * secondary list, by measuring each child against the captured width. Results go out through the
 * shared MutableState holders and the two snapshot lists. Items are appended only when absent, so
 * repeated measure passes do not duplicate them. The reported size follows whichever menu is
 * visible, and nothing is placed.
 */
package com.zoho.sheet.selectionmenu

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.roundToInt

import p1.h_2

import z2.j_2
import z2.k_2

internal class CustomContextMenuLayoutMeasurePolicy(
    private val constraintWidthDelegate: MutableState<Int>,
    private val constraintHeightDelegate: MutableState<Int>,
    private val primaryMenuWidthDelegate: MutableState<Int>,
    private val primaryMenuHeightDelegate: MutableState<Int>,
    private val secondaryMenuWidthDelegate: MutableState<Int>,
    private val secondaryMenuHeightDelegate: MutableState<Int>,
    private val optionsList: List<ZSContextMenuItem>,
    private val minEndPadding: Int,
    private val minStartPadding: Int,
    private val primaryOptions: SnapshotStateList<ZSContextMenuItem>,
    private val secondaryOptions: SnapshotStateList<ZSContextMenuItem>,
    private val srcRect: h_2,
    private val isMoreOptionsVisibleDelegate: MutableState<Boolean>,
    private val isSecondaryMenuVisibleDelegate: MutableState<Boolean>,
    private val defMenuVerticalOffset: Int,
    private val targetOffsetDelegate: MutableState<j_2>
) : MeasurePolicy {
    private var constraintWidth by constraintWidthDelegate
    private var constraintHeight by constraintHeightDelegate
    private var primaryMenuWidth by primaryMenuWidthDelegate
    private var primaryMenuHeight by primaryMenuHeightDelegate
    private var secondaryMenuWidth by secondaryMenuWidthDelegate
    private var secondaryMenuHeight by secondaryMenuHeightDelegate
    private var isMoreOptionsVisible by isMoreOptionsVisibleDelegate
    private var isSecondaryMenuVisible by isSecondaryMenuVisibleDelegate
    private var targetOffset by targetOffsetDelegate

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Width and height are taken from the first constraints seen while the holder is zero, and
        // later passes reuse them even if the constraints change.
        if (constraintWidth == 0) {
            constraintWidth = constraints.l()
        }
        if (constraintHeight == 0) {
            constraintHeight = constraints.k()
        }
        // Every child gets the full incoming constraints, and children are paired with optionsList
        // by index further down.
        val placeables = measurables.map { measurable ->
            measurable.measure(constraints)
        }
        primaryMenuWidth = 0
        primaryMenuHeight = 0
        secondaryMenuWidth = 0
        secondaryMenuHeight = 0
        val menuItems = optionsList
        val endPadding = minEndPadding
        val startPadding = minStartPadding
        val primaryOptionsList = primaryOptions
        val secondaryOptionsList = secondaryOptions
        val sourceRect = srcRect
        // Once any item overflows, this stays true, so every later item goes to the secondary list
        // even if it would fit.
        var isSecondaryOverflowing = false

        placeables.forEachIndexed { i, placeable ->
            // Measurement to render primary menu items [From left to right]
            // Condition to evaluate whether currently rendered primary menu item reaches space of the Menu
            if (primaryMenuWidth == 0) primaryMenuWidth += roundToPx(primaryMenuInnerPadding)
            val item = menuItems[i]
            // With constraintWidth 1000, both paddings 20 and 30dp at density 1, the running
            // primary width plus this child's U0() must stay within 930.
            if (primaryMenuWidth + placeable.U0() <= constraintWidth - (endPadding + startPadding + roundToPx(30.dp)) && !isSecondaryOverflowing) {
                primaryMenuWidth += placeable.U0()
                primaryMenuHeight = max(primaryMenuHeight, placeable.G0())

                if (!primaryOptionsList.contains(item)) {
                    primaryOptionsList.add(item)
                }
            } else {
                // An item already in the primary list from an earlier pass stays there and adds
                // nothing to the secondary sizes.
                if (!primaryOptionsList.contains(item)) {
                    // First item overflowing while more options are visible and the secondary menu is hidden: widen the primary menu by 30dp
                    if (i == 0 && isMoreOptionsVisible && !isSecondaryMenuVisible) {
                        primaryMenuWidth += roundToPx(30.dp)
                    }
                    // Measurement to render secondary menu items
                    secondaryMenuWidth =
                        max(secondaryMenuWidth, placeable.U0())
                    // Running height is capped at 30% of the captured height, for example 300 for
                    // 1000. The 30dp added for the last item comes after the cap.
                    secondaryMenuHeight = (secondaryMenuHeight + placeable.G0()).coerceAtMost(((constraintHeight) * 0.3f).toInt())
                    if (i == menuItems.lastIndex) {
                        secondaryMenuHeight += roundToPx(30.dp)
                    }
                    if (!secondaryOptionsList.contains(item)) {
                        secondaryOptionsList.add(item)
                    }
                    isSecondaryOverflowing = true
                }
            }
            // Computed on the last child, before the trailing inner padding is added below, so
            // centring uses the width without it.
            if(i == menuItems.lastIndex) {
                // If sourceRect.i() plus half of n() rounds to 500 and primaryMenuWidth is 300, x
                // is 350, clamped to 20..680 for width 1000 and paddings 20. Y is e() plus the
                // offset when l() is in the top half, otherwise l() minus the menu height and
                // offset.
                targetOffset = k_2.a(
                    (sourceRect.i() + (sourceRect.n() / 2)).roundToInt()
                        .minus(primaryMenuWidth / 2).coerceIn(
                            startPadding,
                            constraintWidth - endPadding - primaryMenuWidth
                        ),
                    if (sourceRect.l() <= constraintHeight / 2) sourceRect.e()
                        .roundToInt() + defMenuVerticalOffset else sourceRect.l().roundToInt() - primaryMenuHeight - defMenuVerticalOffset
                )
            }
            // Recomputed after each child, so it ends true whenever the secondary list holds
            // anything, including items from earlier passes.
            isMoreOptionsVisible = secondaryOptionsList.isNotEmpty()
        }
        if (primaryMenuWidth > 0) {
            primaryMenuWidth += roundToPx(primaryMenuInnerPadding)
        }
        // Reported size switches to the secondary menu's size while it is visible.
        return layout(
            width = if (isSecondaryMenuVisible) secondaryMenuWidth else primaryMenuWidth,
            height = if (isSecondaryMenuVisible) secondaryMenuHeight else primaryMenuHeight,
            placementBlock = CustomContextMenuLayoutEmptyPlacement
        )
    }
}
