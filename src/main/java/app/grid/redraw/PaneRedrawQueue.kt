/*
 * Collects cache keys of tiles that need redrawing and later turns them into tile tasks.
 * queueTiles maps a cell's zoom-scaled bounds to tile indices, marks each cached tile there
 * incomplete and can record its key. flushPending takes a snapshot of the recorded keys, asks the
 * ThreadInitializer for one task per key, clears the list and schedules any tasks. keyProvider and
 * the key list are shared mutable state, so overlapping calls from different threads would
 * overwrite each other's row, column and key values.
 */
package app.grid.redraw

import com.zoho.grid.android.zgridview.grid.BitmapCache
import com.zoho.grid.android.zgridview.grid.panearea.ThreadInitializer
import com.zoho.grid.android.zgridview.utils.GridUtils2
import com.zoho.grid.android.zgridview.utils.ZGridConstants
import app.grid5.GridManager
import kotlinx.coroutines.Deferred
import app.grid2.TileInfo
import grid.layout.CellKeyParser
import grid.layout.PaneSelector

class PaneRedrawQueue(gridViewController: GridManager) {

    val controller = gridViewController

    /**
     * Reused input for PaneSelector: buildTileKey writes row and column into it, while the freeze
     * counts and mode are read live and are null when there is no freeze pane controller.
     */
    private val keyProvider = object : PaneSelector.PaneSelectorInput() {
        var rowValue = -1
        var colValue = -1
        override val colCount: Int? get() = this@PaneRedrawQueue.controller.sheetController.freezePaneController?.freezeColumns
        override val freezeMode: Int? get() = this@PaneRedrawQueue.controller.sheetController.freezePaneController?.colState
        override val rowIndex: Int get() = rowValue
        override val rowCount: Int? get() = this@PaneRedrawQueue.controller.sheetController.freezePaneController?.freezeRows
        override val colIndex: Int get() = colValue
    }

    private val paneSelector = PaneSelector()
    /**
     * Holds row:col:pane keys; a key is added at most once, because queueTiles adds only when
     * shouldQueue is true and the key is absent.
     */
    private val redrawKeys = ArrayList<String>()
    private val requestFactory = CellKeyParser()

    /**
     * The pane id depends only on the cell and the freeze settings, not on the tile indices.
     */
    private fun buildTileKey(row: Int, col: Int): String {
        keyProvider.rowValue = row
        keyProvider.colValue = col
        return paneSelector.selectPane(keyProvider)
    }

    fun hasPending(): Boolean = redrawKeys.size > 0

    fun flushPending(threadInitializer: ThreadInitializer, mMemoryCache: BitmapCache) {
        // The loop runs over a copy, and the live list is cleared afterwards whether or not each
        // key produced a task.
        val keys = ArrayList(redrawKeys)
        var requests: List<Deferred<Pair<String, TileInfo?>?>> = emptyList()
        val max = keys.size
        var index = 0
        while (index < max && index < keys.size) {
            val key = keys[index]
            // Null or empty keys are skipped without producing a task.
            if (key != null && key.isNotEmpty()) {
                val tileKey = requestFactory.parseKey(key)
                val tileInfo = mMemoryCache.get(key)
                // The cached tile is marked stale before its redraw is requested; a key with no
                // cached entry still gets a task.
                tileInfo?.isComplete = false
                val request = threadInitializer.createTileTask(
                    key,
                    tileKey.row,
                    tileKey.col,
                    tileKey.paneName
                )
                // A null task drops the key for good, since the list is cleared below and the key
                // is not requeued.
                if (request != null) {
                    requests += request
                }
            }
            index++
        }
        redrawKeys.clear()
        // Scheduling is skipped when no tasks were created.
        if (!requests.isEmpty()) {
            threadInitializer.scheduleTileRequests(requests)
        }
    }

    /**
     * Drops queued keys but leaves the isComplete flags that queueTiles already cleared.
     */
    fun clearPending() = redrawKeys.clear()

    // Invalidates every cached tile the cell overlaps and optionally queues it for redraw
    fun queueTiles(row: Int, col: Int, shouldQueue: Boolean, mMemoryCache: BitmapCache) {
        // ZGridConstants.maxColumns times scaleLimit is used as the tile edge in scaled pixels. A
        // cell edge divided by it and truncated gives a tile index. For example, if the product
        // were 512, a cell spanning 1000 to 1100 scaled pixels would give index 1 for both edges.
        val maxColumns = ZGridConstants.maxColumns * controller.scaleLimit
        val gridUtils = GridUtils2
        // Edges are scaled by the current zoom before dividing, so the same cell maps to different
        // tiles at different zoom levels.
        val top = gridUtils.scaleByZoom(controller.getRowTop(row), controller.getCurrentZoom())
        val topIndex = (top / maxColumns).toInt()
        val left = gridUtils.scaleByZoom(controller.getColLeft(col), controller.getCurrentZoom())
        val leftIndex = (left / maxColumns).toInt()
        // Right and bottom indices use the far edge, start plus size, so a cell crossing a tile
        // boundary covers two or more indices.
        val rightIndex = ((gridUtils.scaleByZoom(controller.getColWidth(col), controller.getCurrentZoom()) + left) / maxColumns).toInt()
        val bottomIndex = ((gridUtils.scaleByZoom(controller.getRowHeight(row), controller.getCurrentZoom()) + top) / maxColumns).toInt()
        val sb = StringBuilder()
        var currentRow = topIndex
        // Visits every index pair in topIndex..bottomIndex and leftIndex..rightIndex, both
        // inclusive; if topIndex exceeds bottomIndex, it returns without visiting any tile.
        while (true) {
            if (currentRow <= bottomIndex) {
                var currentCol = leftIndex
                while (true) {
                    if (currentCol <= rightIndex) {
                        // Gives the same value on every pass, since row and col do not change
                        // inside the loops.
                        val paneId = buildTileKey(row, col)
                        sb.clear()
                        // Same row:col:pane form that flushPending passes to parseKey and to the
                        // cache.
                        val cacheKey = sb.append(currentRow, ":", currentCol, ":", paneId).toString()
                        val tileInfo = mMemoryCache.get(cacheKey)
                        // Tiles not in the cache are ignored and nothing is queued for them.
                        if (tileInfo != null) {
                            // With shouldQueue false, every cached tile is marked incomplete; with
                            // true, a tile that is already queued is left alone, neither re-marked
                            // nor added twice.
                            if (!redrawKeys.contains(sb.toString()) || !shouldQueue) {
                                tileInfo.isComplete = false
                                if (shouldQueue) {
                                    redrawKeys.add(sb.toString())
                                }
                            }
                        }
                        if (currentCol == rightIndex) {
                            break
                        }
                        currentCol++
                    } else {
                        break
                    }
                }
                // The outer loop stops once bottomIndex has been processed.
                if (currentRow != bottomIndex) {
                    currentRow++
                    continue
                }
            }
            return
        }
    }
}
