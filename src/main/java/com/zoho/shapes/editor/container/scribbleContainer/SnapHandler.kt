/*
 * Snaps a touch point to nearby grid lines held in gridLines, whose cornerHLines and cornerVLines
 * map a line offset to the span that line covers. snapTouchPair moves y to the nearest
 * cornerHLines key and x to the nearest cornerVLines key when each lies within snapVolume. It
 * records the shift in vAllowance and hAllowance, then returns the snapped point with the lines to
 * draw, each span widened to reach the touch.
 */
package com.zoho.shapes.editor.container.scribbleContainer

import com.zoho.shapes.editor.GridLines

import java.util.TreeMap

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

internal class SnapHandler(internal var gridLines: GridLines = GridLines(),
                          private val snapVolume: Float){

    private fun modifiedRange(pair1: Pair<Float, Float>, pair2: Pair<Float, Float>): Pair<Float, Float>
                                     = Pair(min(pair1.first, pair2.first), max(pair1.second, pair2.second))

    /**
     * Picks the closer of the floor and ceiling keys, with ties going to the floor, and returns
     * null if that key lies beyond snapVolume; for example, offset 10 with keys 8 and 12 picks 8.
     * The map must not be empty, as callers check, or the !! fails.
     */
    private fun nearestGrid(offset: Float, treeMap: TreeMap<Float, Pair<Float, Float>>,
                            snapVolume: Float = this.snapVolume): MutableMap.MutableEntry<Float, Pair<Float, Float>>? {
        var ceilingEntry = treeMap.ceilingEntry(offset)
        val floorEntry = treeMap.floorEntry(offset)
        if (ceilingEntry != null && floorEntry != null) {
            ceilingEntry = if (ceilingEntry.key - offset < offset - floorEntry.key)
                ceilingEntry else floorEntry
            return if (abs(offset - ceilingEntry.key) <= snapVolume)
                ceilingEntry else null
        }
        ceilingEntry = ceilingEntry ?: floorEntry
        return if (abs(offset - ceilingEntry!!.key) <= snapVolume)
            ceilingEntry else null
    }
    internal enum class NearerSnapIndex {
        LOW_INDEX, HIGH_INDEX, INTERMEDIATE_INDEX
    }
    /**
     * Set only when a line is found, so these throw if read before the first snap and keep their
     * old value on touches that do not snap.
     */
    internal lateinit var hSnapIndex: NearerSnapIndex
    internal lateinit var vSnapIndex: NearerSnapIndex
    /**
     * Shift applied by the snap; for example, x 98 snapped to 100 gives hAllowance 2.
     */
    internal var vAllowance  = 0f
    internal var hAllowance  = 0f

    fun snapTouchPair(x: Float, y: Float): Pair<Pair<Float, Float>,
            Pair<ArrayList<Pair<Float, Pair<Float, Float>>>, ArrayList<Pair<Float, Pair<Float, Float>>>>> {
        var nY = y
        var nX = x

        val nearestVGrid = if (gridLines.cornerHLines.isEmpty()) null else nearestGrid(nY, gridLines.cornerHLines)

        val nearestHGrid = if (gridLines.cornerVLines.isEmpty()) null else nearestGrid(nX, gridLines.cornerVLines)

        val vLineToDraw = ArrayList<Pair<Float, Pair<Float, Float>>>()
        val hLineToDraw = ArrayList<Pair<Float, Pair<Float, Float>>>()

        nearestHGrid?.let {
            hAllowance = it.key - nX
            nX = it.key
            // The y snap runs below, so nY is still the raw y here; for example, a span of 100 to
            // 200 touched at 250 widens to 100 to 250, giving HIGH_INDEX.
            val modRange = modifiedRange(nearestHGrid.value, Pair(nY, nY))
            vSnapIndex = when {
                modRange.first == it.value.first && modRange.second == it.value.second -> NearerSnapIndex.INTERMEDIATE_INDEX
                modRange.first < it.value.first -> NearerSnapIndex.LOW_INDEX
                else -> NearerSnapIndex.HIGH_INDEX
            }
            hLineToDraw.add(Pair(it.key, modRange))
        } ?: run { hAllowance = 0f }

        nearestVGrid?.let {
            vAllowance = it.key - nY
            nY = it.key
            // The range is widened with the original, unsnapped x
            val modRange = modifiedRange(nearestVGrid.value, Pair(x, x))
            hSnapIndex = when {
                modRange.first == it.value.first && modRange.second == it.value.second -> NearerSnapIndex.INTERMEDIATE_INDEX
                modRange.first < it.value.first -> NearerSnapIndex.LOW_INDEX
                else -> NearerSnapIndex.HIGH_INDEX
            }
            vLineToDraw.add(Pair(it.key, modRange))
        } ?: run { vAllowance = 0f }

        // Each list holds at most one line, as its key and widened span.
        return  Pair(Pair(nX, nY), Pair(vLineToDraw, hLineToDraw))
    }
}
