package com.zoho.grid.android.zgridview

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.util.Xml
import android.view.MotionEvent
import android.widget.FrameLayout
import app.grid.selection2.SelectionBoxProperty
import app.grid4.GridHandlers
import com.zoho.grid.android.zgridview.listener.GridDataListener
import com.zoho.grid.android.zgridview.listener.SelectionTouchListener
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.xmlpull.v1.XmlPullParser
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * Selecting on the sheet grid as the reader joins it (GridLayoutCallbackView sets itself as the
 * grid's GridDataListener, SelectionView as its SelectionTouchListener): a 100 x 20 sheet of 20 px
 * rows and 80 px columns, 40 px row header and 20 px column header, in a 480 x 800 view, zoom 1.
 */
@RunWith(RobolectricTestRunner::class)
class GridSelectionTest {

    private lateinit var grid: GridViewLayout
    private val selected = ArrayList<IntArray>()

    /** Answers the grid's questions about the sheet; everything not named is 0, false or null. */
    private inline fun <reified T> sheet(crossinline answer: (String, Array<out Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, a ->
            answer(m.name, a) ?: when (m.returnType) {
                java.lang.Float.TYPE -> 0f
                Integer.TYPE -> 0
                java.lang.Boolean.TYPE -> false
                else -> null
            }
        } as T

    private val meta: GridMetaData = sheet { name, a ->
        when (name) {
            "getRowCount" -> 100
            "getColCount" -> 20
            "getRowTop" -> (a!![0] as Int) * 20f
            "getRowHeight" -> 20f
            "getColLeft" -> (a!![0] as Int) * 80f
            "getColWidth" -> 80f
            "getRowHeaderPosition" -> ((a!![0] as Float) / 20).toInt()
            "getColHeaderPosition" -> ((a!![0] as Float) / 80).toInt()
            "getColHeaderHeight" -> 20f
            "getRowHeaderWidth" -> 40f
            "getRowHeaderText", "getColHeaderText" -> a!![0].toString()
            "getPublishedRngStartRow", "getPublishedRngEndRow", "getPublishedRngStartCol", "getPublishedRngEndCol" -> -1
            else -> null
        }
    }

    // An editable sheet: the reader's SheetMetaDataImpl lets the box be dragged only then.
    private val sheetMeta: SheetGridMeta = sheet { name, a ->
        when (name) {
            "getNextVisibleRow", "getNextVisibleColumn" -> (a!![0] as Int) + 1
            "getPrevVisibleRow", "getPrevVisibleColumn" -> (a!![0] as Int) - 1
            "getZoom" -> 1f
            "enableLongPress" -> true
            "getViewportBoundaries" -> FloatArray(0)
            "getCachedViewportBoundaries" -> IntArray(0)
            else -> null
        }
    }

    private val listener: GridDataListener = sheet { name, a ->
        if (name == "onRangeSelected") selected.add(a!![0] as IntArray)
        null
    }

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The grid's attributes as the reader's layout gives them (Robolectric.buildAttributeSet reads the newest SDK's jar, not SDK 35's).
        val parser = activity.resources.getLayout(com.zoho.zohoone.R.layout.zs_activity_main)
        while (parser.next() != XmlPullParser.START_TAG || parser.name != GridViewLayout::class.java.name) {}
        grid = GridViewLayout(activity, Xml.asAttributeSet(parser))
        activity.setContentView(grid, FrameLayout.LayoutParams(480, 800))
        grid.setGridData(meta, sheetMeta, GridHandlers())
        grid.setGridListener(listener)
        // The window lays the grid out at 480 x 800 on its next frame.
        shadowOf(Looper.getMainLooper()).idle()
        // As GridViewPresenter does once the sheet is shown: the header sizes are taken anew.
        grid.recalculateGrid()
    }

    private fun touch(vararg points: Pair<Float, Float>) {
        val down = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.size - 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            grid.handleTouchEvent(MotionEvent.obtain(down, down + 10L * i, action, x, y, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val mainRange get() = grid.mainSelectionBoxProp.rangeBounds

    @Test
    fun aTapOnACellTellsTheListenerThatCellPastTheHeadersAndTheScroll() {
        grid.scrollTo(100f, 160f, 0f, 0f)
        // 250 px right of the 40 px row header is column 3, 2 more scrolled by; 130 px below the
        // 20 px column header is row 6, 5 more scrolled by.
        touch(290f to 150f, 290f to 150f)
        assertEquals(1, selected.size)
        assertArrayEquals(intArrayOf(11, 5, 11, 5), selected[0])
    }

    /** SelectionView's part: it records what the grid hands it and answers with fixed ranges. */
    private class Selector(val tap: IntArray? = null, val drag: IntArray? = null) : SelectionTouchListener {
        val calls = ArrayList<String>()
        override fun onStart(x: Float, y: Float, selectionBoxProp: SelectionBoxProperty?, point: Int, fillSeriesMode: Boolean): IntArray? =
            null.also { calls.add("start $x $y") }
        override fun onDrag(x: Float, y: Float, selectionBoxProp: SelectionBoxProperty?, onDrag: Boolean, fillSeriesMode: Boolean): IntArray? =
            drag.also { calls.add("drag $x $y") }
        override fun onStop(x: Float, y: Float, selectionBoxProp: SelectionBoxProperty?, point: Int, motionEvent: MotionEvent?, fillSeriesMode: Boolean): IntArray? =
            drag.also { calls.add("stop $x $y") }
        override fun onSingleTap(x: Float, y: Float, motionEvent: MotionEvent?, onDownEvent: MotionEvent?, isUserGeneratedSingleTap: Boolean): IntArray? =
            tap.also { calls.add("tap $x $y") }
    }

    @Test
    fun draggingTheEndHandleAsksForTheRangeFromTheCellAreaAndSelectsIt() {
        val selector = Selector(tap = intArrayOf(1, 1, 1, 1), drag = intArrayOf(1, 1, 5, 2))
        grid.setSelectionListener(selector)
        touch(150f to 50f, 150f to 50f)
        // The box stands where B2 shows, past the headers, with its end handle at its bottom-right.
        val box = grid.mainSelectionBoxProp
        assertEquals(listOf(120f, 40f, 80f, 20f, 200f, 60f), listOf(box.left, box.top, box.width, box.height, box.endHandleX, box.endHandleY))
        touch(200f to 60f, 240f to 100f, 240f to 130f)
        // The grid hands over points measured from the cell area's corner (40, 20).
        assertEquals(listOf("tap 150.0 50.0", "start 160.0 40.0", "drag 200.0 80.0", "stop 200.0 110.0"), selector.calls)
        assertArrayEquals(intArrayOf(1, 1, 5, 2), mainRange)
    }

    @Test
    fun theRangeTheSelectionListenerMakesOfATapIsSelectedAndTold() {
        // SelectionView turns a tap on row 4's header into the whole row, as startRow, startCol,
        // endRow, endCol.
        val selector = Selector(tap = intArrayOf(4, 0, 4, 19))
        grid.setSelectionListener(selector)
        touch(20f to 110f, 20f to 110f)
        assertEquals(listOf("tap 20.0 110.0"), selector.calls)
        assertArrayEquals(intArrayOf(4, 0, 4, 19), selected.single())
        assertArrayEquals(intArrayOf(4, 0, 4, 19), mainRange)
    }

    @Test
    fun aLongPressLiftsASelectionWiderThanTheView() {
        // B2:K6 is 800 px wide from x 120, past the 480 px view's right edge.
        grid.setSelectionListener(Selector(tap = intArrayOf(1, 1, 5, 10)))
        touch(150f to 50f, 150f to 50f)
        val down = SystemClock.uptimeMillis()
        grid.handleTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 200f, 60f, 0))
        // The drag image is cut from the grid's picture once the press outlasts the long-press timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(grid.mainSelectionBoxProp.shouldDraw())
        assertArrayEquals(intArrayOf(1, 1, 5, 10), mainRange)
    }
}
