/*
 * Turns a row/column range of a grid pane into per-tile background jobs, feeds their finished
 * tiles into a bitmap cache, then asks a listener to redraw. collectTileRequests builds one
 * row:col:pane key per cell. For each key, createTileTask loads a reused planner input with the
 * current flags, and when DrawCallPlanner returns a call and grid metadata is set, it starts a
 * PaneComputeTask result on Dispatchers.Default. A main-thread scope awaits those jobs either in
 * scheduleTileRequests, while not ready, or in loadTiles, which rebuilds the whole cache. The
 * ready, pending, cacheBoundsChanged and drawEnabled flags are shared by these paths, and no tile
 * work happens until setGridMeta has supplied metadata.
 */
package com.zoho.grid.android.zgridview.grid.panearea

import android.content.Context
import app.diagnostics.Tracer
import app.grid.controller.GridPaneLayout
import app.grid.redraw.PaneComputeTask
import app.grid2.TileInfo
import app.grid5.GridManager
import com.zoho.grid.android.zgridview.GridMetaData
import com.zoho.grid.android.zgridview.SheetGridMeta
import com.zoho.grid.android.zgridview.grid.BitmapCache
import com.zoho.grid.android.zgridview.utils.GridUtils2
import grid.layout.DrawCallPlanner
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Owns one coroutine scope on the main dispatcher backed by a SupervisorJob, so a failing tile job
 * does not cancel its siblings.
 */
class ThreadInitializer(
    private val context: Context,
    val gridViewController: GridManager,
    private val gridDataController: GridPaneLayout,
) {

    var gridMetaData: GridMetaData? = null
        private set

    /**
     * While true, collected jobs are left for loadTiles instead of being cached by
     * scheduleTileRequests, and background invalidations are suppressed; loadTiles sets it back to
     * false.
     */
    var ready = false

    /**
     * Set by deferUpdate; the next loadTiles call then skips both the load and the pane redraw and
     * clears it again.
     */
    private var pending = false
    var busy = false
    /**
     * Passed to the planner as isForced; set by markReady and cleared only after loadTiles
     * rebuilds the cache.
     */
    var cacheBoundsChanged = false
    /**
     * One buffer reused for every tile key, cleared before each key is built.
     */
    private val keyBuilder: StringBuilder = StringBuilder()
    private var coroutineJob: CompletableJob = SupervisorJob()
    private var coroutineScope = CoroutineScope(Dispatchers.Main + coroutineJob)
    private val exceptionHandler: CoroutineExceptionHandler = CoroutineErrorHandler(CoroutineExceptionHandler)
    /**
     * Handed to every PaneComputeTask, so they all share one list.
     */
    private val taskList = arrayListOf<Deferred<Pair<String, TileInfo?>?>>()

    /**
     * When true, a completed loadTiles also redraws the pane ranges and then turns the flag off.
     */
    var drawEnabled = false
    var isInitialLoad = true

    /**
     * Setting ready to false also clears isInitialLoad, which lets createTileTask drop cache
     * entries on fallback draw calls.
     */
    fun markReady(isReady: Boolean) {
        ready = isReady
        isInitialLoad = isReady
        cacheBoundsChanged = true
    }

    /**
     * cacheBoundaries is read in groups of four (startRow, endRow, startCol, endCol), and group n
     * uses paneList[n]. For example, 8 values and two panes give two calls, the second using
     * values 4 to 7 and paneList[1]. The size must be a multiple of four, and paneList must hold
     * at least size/4 names.
     */
    private fun drawPaneRanges(cacheBoundaries: IntArray, paneList: Array<String>) {
        if (cacheBoundaries.isNotEmpty() && paneList.isNotEmpty()) {
            var index = 0
            while (index < cacheBoundaries.size) {
                cacheBitmapOutsideViewport(
                    cacheBoundaries[index],
                    cacheBoundaries[index + 1],
                    cacheBoundaries[index + 2],
                    cacheBoundaries[index + 3],
                    paneList[index / 4],
                )
                index += 4
            }
        }
    }

    fun interface InvalidateListener {
        fun onInvalidate(isBgThread: Boolean)
    }

    var invalidateListener: InvalidateListener? = null

    fun loadTiles(
        taskSnapshot: List<Deferred<Pair<String, TileInfo?>?>>,
        cacheBoundaries: IntArray,
        paneList: Array<String>,
    ) {
        // Any of these conditions skips the load but still resets the flags; a deferred update
        // also skips the direct redraw.
        if (pending || !ready || !coroutineScope.isActive || taskSnapshot.isEmpty()) {
            isInitialLoad = false
            ready = false
            if (!pending) {
                drawPaneRanges(cacheBoundaries, paneList)
            }
            pending = false
            return
        }
        // Runs on the main dispatcher and suspends on the tile jobs, so pending is cleared below
        // before the tiles arrive.
        coroutineScope.launch(exceptionHandler) {
            busy = true
            // If any job fails, awaitAll throws and the rest of this block is skipped. The error
            // then goes to the silent handler, and busy stays true.
            val resolvedTiles = taskSnapshot.awaitAll()
            isInitialLoad = false
            ready = false
            val batch = LinkedHashMap<String?, TileInfo?>(
                resolvedTiles.size.coerceAtLeast(16),
            )
            // Duplicate keys keep the last tile; a null pair is stored under a null key and
            // dropped before the restore.
            resolvedTiles.forEach { item -> batch[item?.first] = item?.second }

            val pendingTiles = LinkedHashMap(batch)
            if (pendingTiles.isNotEmpty()) bitmapCache?.evict()
            // Cached tiles are written over the new batch, so for a key present in both, the
            // cached tile wins.
            bitmapCache?.snapshot()?.let { pendingTiles.putAll(it) }

            cacheBoundsChanged = false
            // The cache is cleared and refilled from the merged map, with null keys and null tiles
            // removed.
            bitmapCache?.clear()
            if (pendingTiles.isNotEmpty()) bitmapCache?.restore(LinkedHashMap<String, TileInfo>().also { tiles ->
                pendingTiles.forEach { (key, tile) -> if (key != null && tile != null) tiles[key] = tile }
            })
            busy = false
            // The foreground invalidation is skipped while touch is enabled.
            if (!GridUtils2.isTouchEnabled) {
                notifyInvalidateForeground()
            }
            if (drawEnabled) {
                drawPaneRanges(
                    cacheBoundaries,
                    paneList,
                )
                drawEnabled = false
            }
        }
        pending = false
    }

    fun deferUpdate() {
        pending = true
    }

    /**
     * Both metadata values are replaced together; without gridMetaData the pixel lookups return 0
     * and no tile jobs are created.
     */
    fun setGridMeta(
        gridMetaData: GridMetaData,
        sheetGridMeta: SheetGridMeta?,
    ) {
        this.gridMetaData = gridMetaData
        this.sheetGridMeta = sheetGridMeta
    }

    var sheetGridMeta: SheetGridMeta? = null
        private set

    // Exceptions thrown by tile jobs are ignored.
    private class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    }

    // Hands the state of the tile being requested to the draw-call planner.
    private val tileRequestListener = object : DrawCallPlanner.DrawCallInput() {
        // One mutable input reused for every request; createTileTask overwrites each field before
        // calling the planner, so nothing carries over between tiles.
        var startRow = -1

        var startCol = -1

        var tileInfo: TileInfo? = null
        var scrolling = false
        var visible = false
        var fullyCached = false
        var cacheHit = false
        var key = ""


        override val drawTarget: TileInfo?
            get() = tileInfo

        override fun getColAtPixel(pixel: Float): Int {
            // Both lookups return 0 until grid metadata is set, and they unscale the pixel by the
            // current zoom before resolving the header. The planner reads getColAtPixel at the
            // tile's row (leftCol) and hands its answer on as the tile's rows, so it looks rows up,
            // and getRowAtPixel columns.
            val metaData = gridMetaData ?: return 0
            val cX = gridViewController.getCurrentZoom()
            val x = GridUtils2.unscale(pixel, cX)
            return metaData.getRowHeaderPosition(x)
        }

        override fun getRowAtPixel(pixel: Float): Int {
            val metaData = gridMetaData ?: return 0
            val cY = gridViewController.getCurrentZoom()
            val y = GridUtils2.unscale(pixel, cY)
            return metaData.getColHeaderPosition(y)
        }

        // Returns 1 when no sheet metadata is set.
        override fun computeDrawCallIndex(topRow: Int, endRow: Int, startCol: Int, endCol: Int): Int {
            return sheetGridMeta?.getDataAvailability(topRow, endRow, startCol, endCol) ?: 1
        }

        // The getters forward fields under other names: topRow gets startCol and leftCol gets
        // startRow. isForced is the cache-bounds flag, isFastPath is ready, isEnabled is scope
        // activity, isSuspended is pending, and callName is the tile key.
        override val topRow: Int get() {
            return startCol
        }
        override val leftCol: Int get() {
            return startRow
        }
        override val isForced: Boolean get() {
            return scrolling
        }
        override val isFastPath: Boolean get() {
            return visible
        }
        override val isEnabled: Boolean get() {
            return cacheHit
        }
        override val isSuspended: Boolean get() {
            return fullyCached
        }
        override val callName: String get() {
            return key
        }

        // A pane key already in the bitmap cache is reported as excluded.
        override fun isPaneExcluded(paneKey: String): Boolean {
            return bitmapCache?.containsKey(paneKey) == true
        }
    }

    private val tileRequestResolver = DrawCallPlanner()
    /**
     * Every use is null-safe, so with no cache set, reads give null, writes do nothing and no pane
     * is excluded.
     */
    var bitmapCache: BitmapCache? = null

    fun collectTileRequests(
        startRow: Int,
        endRow: Int,
        startCol: Int,
        endCol: Int,
        paneArea: String,
    ): List<Deferred<Pair<String, TileInfo?>?>> {
        // An inverted range runs no iterations and yields an empty list, which
        // scheduleTileRequests ignores.
        var tasks = listOf<Deferred<Pair<String, TileInfo?>?>>()
        Tracer.log(
            "GridViewLayout:DrawCall",
            "updateTileAreaData $startRow:$endRow:$startCol:$endCol:$paneArea",
        )
        for (i in startRow..endRow) {
            for (j in startCol..endCol) {
                keyBuilder.clear()
                // Row 3, column 5 in pane P gives the key 3:5:P.
                keyBuilder.append(i)
                    .append(":").append(j)
                    .append(":").append(paneArea)
                val cacheKey = keyBuilder.toString()
                val task = createTileTask(cacheKey, i, j, paneArea)
                if (task != null) tasks = tasks + task
            }
        }

        // The same list is scheduled here and returned; scheduleTileRequests ignores it while
        // ready is true.
        scheduleTileRequests(tasks)
        return tasks
    }

    fun createTileTask(cacheKey: String, startRow: Int, startColumn: Int, paneArea: String): Deferred<Pair<String, TileInfo?>?>? {
        // The cached tile, or null on a miss, goes to the planner as the draw target.
        val cachedTile = bitmapCache?.get(cacheKey)
        tileRequestListener.tileInfo = cachedTile
        tileRequestListener.scrolling = cacheBoundsChanged
        tileRequestListener.startRow = startRow
        tileRequestListener.startCol = startColumn
        tileRequestListener.fullyCached = pending
        tileRequestListener.cacheHit = coroutineScope.isActive
        tileRequestListener.visible = ready
        tileRequestListener.key = cacheKey

        val drawCall = tileRequestResolver.planDrawCall(tileRequestListener)
        val metaSnapshot = gridMetaData
        // Without a planned call or metadata, no job is created and null is returned, so this cell
        // adds nothing to the list.
        if (drawCall != null && metaSnapshot != null) {

            // When the call has no target, the job still starts but yields null.
            val gridTaskGenerator = drawCall.target?.let { target ->
                PaneComputeTask(
                    context,
                    drawCall.startCol, drawCall.endCol,
                    drawCall.startRow, drawCall.endRow,
                    startRow, startColumn,
                    paneArea,
                    target,
                    metaSnapshot,
                    sheetGridMeta,
                    bitmapCache,
                    taskList,
                    gridViewController.selectionBoxProperty.range?.startRow,
                    gridViewController.selectionBoxProperty.range?.startCol,
                    gridDataController.paneDrawer,
                    gridViewController.getCurrentZoom(),
                )
            }

            // On a fallback call outside the initial load, the cached tile under this key is
            // removed.
            if (drawCall.isFallbackUsed && !isInitialLoad) {
                bitmapCache?.remove(cacheKey)
            }

            // The job runs on Dispatchers.Default as a child of the supervisor scope, so
            // cancelJobs cancels it too.
            return coroutineScope.async(Dispatchers.Default) {
                gridTaskGenerator?.result
            }
        }
        return null
    }

    fun cacheBitmapOutsideViewport(
        startRow: Int,
        endRow: Int,
        startCol: Int,
        endCol: Int,
        paneArea: String,
    ) {
        Tracer.log(
            "GridViewLayout:DrawCall", "cacheBitmapOutsideVp - " +
                    "$startRow:$endRow:$startCol:$endCol",
        )
        // Nothing happens until grid metadata is set.
        gridMetaData?.let { metaSnapshot ->
            val gridTaskGenerator = PaneComputeTask(
                context, startRow, endRow, startCol, endCol,
                paneArea, metaSnapshot, sheetGridMeta, bitmapCache, taskList,
                gridViewController.selectionBoxProperty.range?.startRow,
                gridViewController.selectionBoxProperty.range?.startCol,
                gridDataController.paneDrawer,
                gridViewController.getCurrentZoom(),
            )
            // After cancelJobs the scope is inactive and this precomputation is skipped; resetJobs
            // makes it usable again.
            if (coroutineScope.isActive) {
                coroutineScope.launch(exceptionHandler) {
                    // The pane is computed off the main thread, and the invalidation follows
                    // start(), firing only while ready is false.
                    val job = async(Dispatchers.Default) {
                        gridTaskGenerator.start()
                        notifyInvalidateBackground()
                    }
                    job.await()
                }
            }
        }
    }

    /**
     * Unlike resetJobs, this leaves the scope cancelled, so later launches here do not run, and
     * loadTiles only takes its early-return path.
     */
    fun cancelJobs() {
        coroutineJob.cancel()
    }

    fun resetJobs() {
        coroutineJob.cancel()

        coroutineJob = SupervisorJob()
        coroutineScope = CoroutineScope(Dispatchers.Main + coroutineJob)
    }

    fun cacheTile(cacheKey: String, info: TileInfo) {
        bitmapCache?.put(cacheKey, info)
    }


    /**
     * Caches finished tiles one by one, and only while ready is false; entries with a null key or
     * tile are skipped.
     */
    fun scheduleTileRequests(taskSnapshot: List<Deferred<Pair<String, TileInfo?>?>>) {
        if (ready || taskSnapshot.isEmpty()) return

        coroutineScope.launch(exceptionHandler) {
            val resolvedTiles = taskSnapshot.awaitAll()
            val batch = LinkedHashMap<String?, TileInfo?>(resolvedTiles.size.coerceAtLeast(16))
            resolvedTiles.forEach { item -> batch[item?.first] = item?.second }

            for (entry in batch) {
                entry.key?.let { key ->
                    entry.value?.let { value ->
                        cacheTile(key, value)
                    }
                }
            }

            notifyInvalidateBackground()
        }
    }

    private fun notifyInvalidateForeground() {
        invalidateListener?.onInvalidate(false)
    }

    private fun notifyInvalidateBackground() {
        // Background invalidations are dropped while ready is true.
        if (!ready) invalidateListener?.onInvalidate(true)
    }
}
