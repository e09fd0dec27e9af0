package com.zoho.grid.android.zgridview.grid.gesture

import app.grid.freeze.FreezePaneController
import app.grid4.GridHandlers
import app.grid4.GridLayoutMetrics
import app.layout2.GridMetrics
import com.zoho.grid.android.zgridview.GridMetaData
import com.zoho.grid.android.zgridview.utils.ZGridConstants
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/**
 * Scrolling and freezing the sheet grid as GridController.load and applyZoomGesture wire them: a
 * 100 x 20 sheet of 20 px rows and 80 px columns in a 480 x 800 view (40 px row header, 20 px
 * column header), zoom 1.
 */
class GridScrollTest {

    private val frozen = FloatArray(2)
    private fun meta(freezeRows: Int): GridMetaData =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GridMetaData::class.java)) { _, m, a ->
            when (m.name) {
                "getRowTop" -> (a[0] as Int) * 20f
                "getColLeft" -> (a[0] as Int) * 80f
                "getRowHeaderPosition" -> ((a[0] as Float) / 20).toInt()
                "getColHeaderPosition" -> ((a[0] as Float) / 80).toInt()
                "getColHeaderHeight" -> 20f
                "getRowHeaderWidth" -> 40f
                "getFreezeRows" -> freezeRows
                "getFreezeColumns", "getFreezePaneHeight", "getFreezePaneWidth" -> if (m.returnType == Integer.TYPE) 0 else 0f
                "setFreezeRowHeight" -> { frozen[0] = a[0] as Float; null }
                "setFreezeColWidth" -> { frozen[1] = a[0] as Float; null }
                "getFreezeRowHeight" -> frozen[0]
                "getFreezeColWidth" -> frozen[1]
                else -> throw UnsupportedOperationException(m.name)
            }
        } as GridMetaData

    private val viewport = GridMetrics()
    private val handlers = GridHandlers()
    private val layout = GridLayoutMetrics().apply { viewWidth = 480f; viewHeight = 800f }

    private fun freeze(rows: Int): FreezePaneController {
        val meta = meta(rows)
        layout.setGridMetaData(meta)
        layout.updateHeaderSizes()
        return FreezePaneController(meta, viewport, handlers, layout).also { it.loadFreezeSettings() }
    }

    private fun scroll(dx: Float, dy: Float): GridMetrics {
        val scroller = handlers.gestureDataHandler
        val freeze = freeze(0)
        scroller.bind(viewport, freeze.gridMetaData, freeze, layout)
        // Sheet bounds as applyZoomGesture sets them: the scrollable panes start at 0 and end at the
        // last row's bottom (2000) and the last column's right edge (1600).
        scroller.rowStartPos = 2000f
        scroller.colDelta = 1600f
        scroller.handleScroll(100f, 100f, dx, dy, false)
        return viewport
    }

    @Test
    fun aDragMovesTheViewportAndItsVisibleCells() {
        val vp = scroll(160f, 100f)
        assertEquals(160f, vp.scaleX, 0f)
        assertEquals(100f, vp.scaleY, 0f)
        // Rows 5 to 44 (780 px below the header) and columns 2 to 7 (440 px beside it).
        assertEquals(listOf(5, 44, 2, 7), listOf(vp.index, vp.count, vp.columns, vp.width))
    }

    @Test
    fun aScrollPastEitherEndStopsAtTheSheet() {
        assertEquals(2000f - 780f, scroll(0f, 100000f).scaleY, 0f)
        assertEquals(100, viewport.count)
        assertEquals(0f, scroll(-500f, -100000f).scaleY, 0f)
        assertEquals(0f, viewport.scaleX, 0f)
    }

    @Test
    fun frozenRowsTakeTheirHeightUpToTwoFifthsOfTheView() {
        val two = freeze(2)
        assertEquals(ZGridConstants.rowFreeze, two.colState)
        assertEquals(40f, two.freezeRowHeight, 0f)
        assertEquals(800f - 20f - 40f, layout.scrollableHeight, 0f)
        assertEquals(0.4f * 780f, freeze(60).freezeRowHeight, 0.01f)
    }

    @Test
    fun unfreezingGivesTheFrozenRowsHeightBackToTheView() {
        freeze(2)
        // The sheet's freeze counts are now 0 while it still holds the 40 px frozen height.
        val none = freeze(0)
        assertEquals(0, none.colState)
        assertEquals(0f, none.freezeRowHeight, 0f)
        assertEquals(800f - 20f, layout.scrollableHeight, 0f)
    }
}
