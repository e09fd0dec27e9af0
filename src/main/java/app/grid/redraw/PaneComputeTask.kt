/*
 * Wraps a ComputeGridData for one pane range and fixes, at construction, how it will run. The
 * constructor that also takes tile width, height and a TileInfo sets paused to false, so start
 * calls renderAndCache. The shorter constructor sets paused to true, so start calls drawTiles.
 * Callers construct the task, call start, then read result.
 */
package app.grid.redraw

import android.content.Context
import com.zoho.grid.android.zgridview.GridMetaData
import com.zoho.grid.android.zgridview.SheetGridMeta
import com.zoho.grid.android.zgridview.grid.BitmapCache
import com.zoho.grid.android.zgridview.grid.ComputeGridData
import app.grid2.TileInfo

class PaneComputeTask {

    private val computeGridData: ComputeGridData
    /**
     * Set once by the chosen constructor and never changed; it is the only thing start branches
     * on.
     */
    private val paused: Boolean

    constructor(
        context: Context,
        startRow: Int,
        endRow: Int,
        startCol: Int,
        endCol: Int,
        tileWidth: Int,
        tileHeight: Int,
        paneArea: String,
        tileInfo: TileInfo,
        gridMetaData: GridMetaData,
        sheetGridMeta: SheetGridMeta?,
        bitmapCache: BitmapCache?,
        redrawList: ArrayList<*>,
        dragRow: Int?,
        dragCol: Int?,
        redrawPane: PaneRedrawQueue,
        zoomLevel: Float
    ) {
        computeGridData = ComputeGridData(
            context,
            startRow,
            endRow,
            startCol,
            endCol,
            tileWidth,
            tileHeight,
            paneArea,
            tileInfo,
            gridMetaData,
            sheetGridMeta,
            bitmapCache,
            redrawList,
            dragRow,
            dragCol,
            redrawPane,
            zoomLevel
        )
        paused = false
    }

    constructor(
        context: Context,
        startRow: Int,
        endRow: Int,
        startCol: Int,
        endCol: Int,
        paneArea: String,
        gridMetaData: GridMetaData,
        sheetGridMeta: SheetGridMeta?,
        bitmapCache: BitmapCache?,
        redrawList: ArrayList<*>,
        dragRow: Int?,
        dragCol: Int?,
        redrawPane: PaneRedrawQueue,
        zoomLevel: Float
    ) {
        computeGridData = ComputeGridData(
            context,
            startRow,
            endRow,
            startCol,
            endCol,
            paneArea,
            gridMetaData,
            sheetGridMeta,
            bitmapCache,
            redrawList,
            dragRow,
            dragCol,
            redrawPane,
            zoomLevel
        )
        paused = true
    }

    /**
     * Does its work on the calling thread; there is no guard against calling it more than once.
     */
    fun start() {
        if (paused) {
            computeGridData.drawTiles()
        } else {
            computeGridData.renderAndCache()
        }
    }

    /**
     * Not stored: every read calls renderTileIfVisible again, so two reads may not return the same
     * pair.
     */
    val result: Pair<String, TileInfo?>?
        get() = computeGridData.renderTileIfVisible()
}
