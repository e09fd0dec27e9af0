/*
 * Prefetches the cell and conditional-format data that lies just outside each pane of the current
 * sheet's viewport. subscribe runs preFetchViewport, which reads the resource stored by create, so
 * create must be called first. Four times over, getCacheBoundary widens each pane's block and
 * splitRange cuts away the parts already covered. splitForFilter then breaks the remaining pieces
 * around hidden rows and columns and asks getBoundary what each one lacks. It POSTs those requests
 * through the shared request and requestParameters objects, and the reply goes to the response
 * handler and then to the subscriber. Last of all, the widest block per pane is recorded in the
 * sheet's cached viewport boundaries.
 */
package com.zoho.sheet.android.reader.service.web.fetchdata

import android.content.Context
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.data.workbook.sheet.data.ViewportBoundaries
import com.zoho.sheet.android.httpclient.Request
import com.zoho.sheet.android.network.response.ResponseHandler
import com.zoho.sheet.android.reader.GridUtils
import com.zoho.sheet.android.reader.network.RequestParameters
import com.zoho.sheet.android.reader.service.AbstractBaseService
import com.zoho.sheet.android.reader.service.BaseService
import com.zoho.sheet.android.utils.ZSLogger
import java.net.HttpURLConnection
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Named
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * A service that is configured with create and started with subscribe; each call to subscribe runs
 * the whole prefetch pass again.
 */
class PreFetchViewportWebService @Inject constructor() : AbstractBaseService<PreFetchViewportWebService.PreFetchViewportWebServiceSubscription>(),
        BaseService<PreFetchViewportWebService.PreFetchViewportWebServiceResource> {

    /**
     * The subscriber is called from the request listeners: once with the server reply, or once
     * with null fields when an exception is reported.
     */
    abstract class PreFetchViewportWebServiceSubscription : Subscription<PreFetchViewportWebServiceResult>() {
        abstract override fun onComplete(serviceResult: PreFetchViewportWebServiceResult)
    }

    /**
     * response holds the raw server reply, and boundaryRange holds the union of every piece
     * requested in that pass.
     */
    abstract class PreFetchViewportWebServiceResult : ServiceResult() {
        abstract val response: String?
        abstract val boundaryRange: Range<Any>?
    }

    /**
     * Of these members, the shown code reads getSheet, resourceId and context; context is used to
     * build the request URL.
     */
    abstract class PreFetchViewportWebServiceResource : ServiceResource() {
        abstract val context: Context?
        abstract fun getViewportBoundaries(): ViewportBoundaries
        abstract fun getWorkbook(): Workbook
        abstract fun getSheet(): Sheet?
        abstract val resourceId: String
    }

    /**
     * Converted to a string and passed to request.send as the identity for each request.
     */
    @Inject @Named
    lateinit var zuid: StringBuffer

    /**
     * Shared between sends: action and valueAry are overwritten before each request is built from
     * it.
     */
    @Inject
    lateinit var requestParameters: RequestParameters

    /**
     * Supplies the row and column limits, the published-range bounds used for clamping, and the
     * offline flag that stops sending.
     */
    @Inject
    lateinit var workbook: Workbook

    /**
     * One request object is reused for every send in a pass; its method, URL, parameters and
     * listeners are reset each time.
     */
    @Inject
    lateinit var request: Request<*>

    @Inject
    lateinit var responseManager: ResponseHandler

    /**
     * Set only by create; because it is lateinit, calling subscribe first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var serviceResource: PreFetchViewportWebServiceResource

    /**
     * Builds the JSON entry for one block: sheetId, "boundry" as [startRow, startCol, endRow,
     * endCol], plus "missed" and/or "cfMissed" cell lists. It returns null when neither list was
     * added, so callers only get blocks that need data.
     */
    private fun getBoundary(sheet: Sheet, startRow: Int, startCol: Int, endRow: Int, endCol: Int): JSONObject? {
        var valueJson: JSONObject? = JSONObject()
        try {
            val boundaryAry = JSONArray()
            boundaryAry.put(startRow)
            boundaryAry.put(startCol)
            boundaryAry.put(endRow)
            boundaryAry.put(endCol)
            valueJson?.put("sheetId", sheet.getAssociatedName())
            valueJson?.put("boundry", boundaryAry)
            var isDataAvailbale = sheet.isCellDataAvailable(startRow, startCol, endRow, endCol)
            // Conditional-format data counts as available unless CF-miss tracking has been
            // initialised and the block lacks CF data.
            var isCFdataAvailable = !(sheet.isCFMissedInitialised() && !sheet.isCFDataAvailable(startRow, startCol, endRow, endCol))
            ZSLogger.LOGD("CachedRangess ", "isDataAvailbale $isDataAvailbale $startRow $startCol $endRow $endCol")
            // When cell data is missing, "missed" is always added, so the entry is always
            // returned; "cfMissed" is added only if the CF checks below find something.
            if (!isDataAvailbale) {
                if (!isCFdataAvailable) {
                    // If there is no CF manager, no range list, or an empty list, CF misses are
                    // requested unconditionally. Otherwise they are requested only when some CF
                    // range overlaps the block.
                    if (sheet.getConditionalFormatRangeManager() != null && sheet.getConditionalFormatRangeManager().rangeList != null) {
                        if (sheet.getConditionalFormatRangeManager().rangeList!!.size > 0) {
                            for (range in sheet.getConditionalFormatRangeManager().rangeList!!) {
                                // Every intersecting CF range writes the same "cfMissed" key
                                // again, so the last write is the one kept.
                                if (range != null && range.isIntersect(RangeImpl<Any>(startRow, startCol, endRow, endCol))) {
                                    var cfMissedCellAry = sheet.getCFMissedAry(startRow, startCol, endRow, endCol)
                                    if (cfMissedCellAry.length() > 0) {
                                        valueJson?.put("cfMissed", cfMissedCellAry.toString())
                                    }
                                }
                            }
                        } else {
                            var cfMissedCellAry = sheet.getCFMissedAry(startRow, startCol, endRow, endCol)
                            if (cfMissedCellAry.length() > 0) {
                                valueJson?.put("cfMissed", cfMissedCellAry.toString())
                            }
                        }
                    } else {
                        var cfMissedCellAry = sheet.getCFMissedAry(startRow, startCol, endRow, endCol)
                        if (cfMissedCellAry.length() > 0) {
                            valueJson?.put("cfMissed", cfMissedCellAry.toString())
                        }
                    }
                }
                var missedCellAry = sheet.getMissedAry(startRow, startCol, endRow, endCol)
                valueJson?.put("missed", missedCellAry.toString())
            } else if (!isCFdataAvailable) {
                if (sheet.getConditionalFormatRangeManager() != null && sheet.getConditionalFormatRangeManager().rangeList != null) {
                    if (sheet.getConditionalFormatRangeManager().rangeList!!.size > 0) {
                        for (range in sheet.getConditionalFormatRangeManager().rangeList.orEmpty()) {
                            if (range != null && range.isIntersect(RangeImpl<Any>(startRow, startCol, endRow, endCol))) {
                                var cfMissedCellAry = sheet.getCFMissedAry(startRow, startCol, endRow, endCol)
                                if (cfMissedCellAry.length() > 0) {
                                    valueJson?.put("cfMissed", cfMissedCellAry.toString())
                                }
                            }
                        }
                    } else {
                        var cfMissedCellAry = sheet.getCFMissedAry(startRow, startCol, endRow, endCol)
                        if (cfMissedCellAry.length() > 0) {
                            valueJson?.put("cfMissed", cfMissedCellAry.toString())
                        }
                    }
                } else {
                    var cfMissedCellAry = sheet.getCFMissedAry(startRow, startCol, endRow, endCol)
                    if (cfMissedCellAry.length() > 0) {
                        valueJson?.put("cfMissed", cfMissedCellAry.toString())
                    }
                }
            } else {
                // Both kinds of data are present, so no entry is needed.
                valueJson = null
            }
        } catch (e: JSONException) {
        }
        // A JSONException part-way through leaves whatever keys were already put, and the entry is
        // still returned if it holds one of the missed keys.
        return if (valueJson != null && (valueJson.has("missed") || valueJson.has("cfMissed"))) valueJson else null
    }

    /**
     * Widens one pane's block by sHeight pixels up and down and sWidth pixels left and right, then
     * clamps it to the pane's own area. It appends the parts not yet fetched to rngs and stores
     * the widened block in cacheRanges under the pane key.
     */
    private fun getCacheBoundary(sheet: Sheet, pane: String, startRow: Int, startCol: Int, endRow: Int, endCol: Int,
                                 sHeight: Float, sWidth: Float, existingRangeInSheet: Range<Any>?, cacheRanges: HashMap<String, Range<Any>>,
                                 rngs: ArrayList<Range<Any>>) {
        // Stays (0,0,0,0) when the pane name matches none of the four cases below.
        var boundaryRange: Range<Any> = RangeImpl(0, 0, 0, 0)
        var top = sheet.getRowTop(startRow)
        var left = sheet.getColumnLeft(startCol)
        // bottom and right are the top and left edges of the last row and column, not their far
        // edges.
        var bottom = sheet.getRowTop(endRow)
        var right = sheet.getColumnLeft(endCol)
        // pane1 and pane2 cover the frozen rows, so rows are clamped to 0..freezeRows. pane1 also
        // keeps to the frozen columns; pane2 spans freezeColumns..maxPermittedCols-1.
        if (pane === "pane1" || pane === "pane2") {
            // The array holds startRow, endRow, startCol, endCol, but RangeImpl takes startRow,
            // startCol, endRow, endCol, hence the index reordering when it is built.
            var range = IntArray(4)
            var screenHeight = sHeight
            var screenWidth = sWidth
            range[0] = if (sheet.getRowHeaderPosition(top - screenHeight) > 0) sheet.getRowHeaderPosition(top - screenHeight) else 0
            range[1] = if (sheet.getRowHeaderPosition(bottom + screenHeight) < sheet.getFreezeRows()) sheet.getRowHeaderPosition(bottom + screenHeight) else sheet.getFreezeRows()
            if (pane === "pane1") {
                range[2] = if (sheet.getColHeaderPosition(left - screenWidth) > 0) sheet.getColHeaderPosition(left - screenWidth) else 0
                range[3] = if (sheet.getColHeaderPosition(right + screenWidth) < sheet.getFreezeColumns()) sheet.getColHeaderPosition(right + screenWidth)
                        else sheet.getFreezeColumns()
                boundaryRange = RangeImpl(range[0], range[2], range[1], range[3])
            } else {
                var startCol1 = if (sheet.getColHeaderPosition(left - screenWidth) > sheet.getFreezeColumns()) sheet.getColHeaderPosition(left - screenWidth) else sheet.getFreezeColumns()
                var endCol1 = if (sheet.getColHeaderPosition(right + screenWidth) < workbook.getMaxPermittedCols() - 1) sheet.getColHeaderPosition(right + screenWidth)
                else workbook.getMaxPermittedCols() - 1
                range = intArrayOf(range[0], range[1], startCol1, endCol1)
                boundaryRange = RangeImpl(range[0], range[2], range[1], range[3])
            }
        }
        // pane3 and pane0 cover rows from freezeRows to maxPermittedRows-1. pane3 keeps to the
        // frozen columns 0..freezeColumns, and pane0 spans the scrollable columns. For example,
        // with freezeRows 3, a computed start row of 1 is raised to 3.
        if (pane === "pane3" || pane === "pane0") {
            var range = IntArray(4)
            range[0] = if (sheet.getRowHeaderPosition(top - sHeight) > sheet.getFreezeRows()) sheet.getRowHeaderPosition(top - sHeight) else sheet.getFreezeRows()
            range[1] = if (sheet.getRowHeaderPosition(bottom + sHeight) < workbook.getMaxPermittedRows() - 1) sheet.getRowHeaderPosition(bottom + sHeight)
            else workbook.getMaxPermittedRows() - 1
            if (pane === "pane3") {
                range[2] = if (sheet.getColHeaderPosition(left - sWidth) > 0) sheet.getColHeaderPosition(left - sWidth) else 0
                range[3] = if (sheet.getColHeaderPosition(right + sWidth) < sheet.getFreezeColumns()) sheet.getColHeaderPosition(right + sWidth) else sheet.getFreezeColumns()
                boundaryRange = RangeImpl(range[0], range[2], range[1], range[3])
            } else {
                var startCol1 = if (sheet.getColHeaderPosition(left - sWidth) > sheet.getFreezeColumns()) sheet.getColHeaderPosition(left - sWidth) else sheet.getFreezeColumns()
                var endCol1 = if (sheet.getColHeaderPosition(right + sWidth) < workbook.getMaxPermittedCols() - 1) sheet.getColHeaderPosition(right + sWidth)
                else workbook.getMaxPermittedCols() - 1
                range = intArrayOf(range[0], range[1], startCol1, endCol1)
                boundaryRange = RangeImpl(range[0], range[2], range[1], range[3])
            }
        }

        // A value of -1 means there is no published limit on that side; otherwise the block is
        // pulled inside the published range.
        if (workbook.getPublishedRngStartRow() != -1 && boundaryRange.startRow < workbook.getPublishedRngStartRow())
            boundaryRange.startRow = workbook.getPublishedRngStartRow()

        if (workbook.getPublishedRngEndRow() != -1 && boundaryRange.endRow > workbook.getPublishedRngEndRow())
            boundaryRange.endRow = workbook.getPublishedRngEndRow()

        if (workbook.getPublishedRngStartCol() != -1 && boundaryRange.startCol < workbook.getPublishedRngStartCol())
            boundaryRange.startCol = workbook.getPublishedRngStartCol()

        if (workbook.getPublishedRngEndCol() != -1 && boundaryRange.endCol > workbook.getPublishedRngEndCol())
            boundaryRange.endCol = workbook.getPublishedRngEndCol()

        // splitRange removes the visible block, leaving only the margins around it. Nothing is
        // added when the widened block does not touch the visible block, but cacheRanges is still
        // updated below.
        if (boundaryRange.isIntersect(RangeImpl<Any>(startRow, startCol, endRow, endCol))) {
            var mySplitRange = splitRange(boundaryRange, RangeImpl<Any>(startRow, startCol, endRow, endCol), pane)
            ZSLogger.LOGD("splitValuee ", "ViewportRanges ${RangeImpl<Any>(startRow, startCol, endRow, endCol)} $mySplitRange $existingRangeInSheet $boundaryRange")

            // With nothing cached for this pane, every margin piece is requested.
            if (existingRangeInSheet == null) {
                rngs.addAll(mySplitRange)
            } else {
                // A piece is kept if its cell data is missing. If it straddles the cached range,
                // only its parts outside that range are kept. If it lies wholly inside the cached
                // range with data present, it is dropped.
                for (range in mySplitRange) {
                    var isDataAvailable = sheet.isCellDataAvailable(range.startRow, range.startCol, range.endRow, range.endCol)
                    if (!isDataAvailable) {
                        rngs.add(range)
                    } else if (range.isNonSubsetIntersects(existingRangeInSheet)) {
                        rngs.addAll(splitRange(range, existingRangeInSheet, pane))
                    } else if (existingRangeInSheet != range) {
                        if (!range.isSubset(existingRangeInSheet)) {
                            rngs.add(range)
                        }
                    }
                }
            }

        }
        ZSLogger.LOGD("CachedRangess ", "Valuess $rngs")
        // The next round of preFetchViewport grows outward from this stored block.
        cacheRanges[pane] = boundaryRange
    }

    /**
     * Returns the bounding box of all pieces, or null for an empty list. A single piece is
     * returned as the same object; otherwise a fresh range is built. For example, (0,0,9,5) and
     * (5,3,20,4) give (0,0,20,5).
     */
    private fun getCacheUnionRange(boundaryRange: List<Range<Any>>): Range<Any>? {
        if (boundaryRange.isEmpty()) {
            return null
        }
        if (boundaryRange.size == 1) {
            return boundaryRange[0]
        }
        var finalRangeLocal: Range<Any>? = null
        for (i in boundaryRange.indices) {
            if (i == 0) {
                finalRangeLocal = RangeImpl(boundaryRange [0].startRow, boundaryRange[0].startCol, boundaryRange [0].endRow, boundaryRange [0].endCol)
            } else {
                var range = boundaryRange[i]

                if (finalRangeLocal != null) {
                    if (finalRangeLocal.startRow > range.startRow) finalRangeLocal.startRow = range.startRow else finalRangeLocal.startRow = finalRangeLocal.startRow
                    if (finalRangeLocal.startCol > range.startCol) finalRangeLocal.startCol = range.startCol else finalRangeLocal.startCol = finalRangeLocal.startCol
                    if (finalRangeLocal.endRow > range.endRow) finalRangeLocal.endRow = finalRangeLocal.endRow else finalRangeLocal.endRow = range.endRow
                    if (finalRangeLocal.endCol > range.endCol) finalRangeLocal.endCol = finalRangeLocal.endCol else finalRangeLocal.endCol = range.endCol
                }
            }
        }
        return finalRangeLocal
    }

    /**
     * Returns up to four disjoint pieces of range that lie outside existingRange: top band, left
     * band, bottom band and right band, in that order, each clamped to the workbook limits. For
     * example, range (0,0,30,20) with existing (10,5,20,15) gives (0,0,9,20), (10,0,30,4),
     * (21,5,30,20) and (10,16,20,20). The result is empty when range lies inside existingRange.
     */
    private fun splitRange(range: Range<Any>, existingRange: Range<Any>, pane: String): ArrayList<Range<Any>> {
        var startRow = range.startRow
        var startCol = range.startCol
        var endRow = range.endRow
        var endCol = range.endCol
        var ranges = ArrayList<Range<Any>>()
        if (startRow < existingRange.startRow) {
            var localRange = RangeImpl<Any>(0, 0, 0, 0)
            localRange.startRow = startRow
            localRange.startCol = startCol
            localRange.endRow = if (existingRange.startRow - 1 >= workbook.getMaxPermittedRows()) workbook.getMaxPermittedRows() - 1 else existingRange.startRow - 1
            localRange.endCol = if (endCol >= workbook.getMaxPermittedCols()) workbook.getMaxPermittedCols() - 1 else endCol
            ranges.add(localRange)
            // Moving startRow down stops the left and right bands from overlapping the top band.
            startRow = existingRange.startRow
        }
        if (startCol < existingRange.startCol) {
            var localRange = RangeImpl<Any>(0, 0, 0, 0)
            localRange.startRow = startRow
            localRange.startCol = startCol
            localRange.endRow = if (endRow >= workbook.getMaxPermittedRows()) workbook.getMaxPermittedRows() - 1 else endRow
            localRange.endCol = if (existingRange.startCol - 1 >= workbook.getMaxPermittedCols()) workbook.getMaxPermittedCols() - 1 else existingRange.startCol - 1
            ranges.add(localRange)
            // Moving startCol right stops the bottom band from overlapping the left band.
            startCol = existingRange.startCol
        }
        if (endRow > existingRange.endRow) {
            var localRange = RangeImpl<Any>(0, 0, 0, 0)
            localRange.startRow = existingRange.endRow + 1
            localRange.startCol = startCol
            localRange.endRow = if (endRow >= workbook.getMaxPermittedRows()) workbook.getMaxPermittedRows() - 1 else endRow
            localRange.endCol = if (endCol >= workbook.getMaxPermittedCols()) workbook.getMaxPermittedCols() - 1 else endCol
            ranges.add(localRange)
            // Shrinking endRow keeps the right band above the bottom band.
            endRow = existingRange.endRow
        }
        if (endCol > existingRange.endCol) {
            var localRange = RangeImpl<Any>(0, 0, 0, 0)
            localRange.startRow = startRow
            localRange.startCol = existingRange.endCol + 1
            localRange.endRow = if (endRow >= workbook.getMaxPermittedRows()) workbook.getMaxPermittedRows() - 1 else endRow
            localRange.endCol = if (endCol >= workbook.getMaxPermittedCols()) workbook.getMaxPermittedCols() - 1 else endCol
            ranges.add(localRange)
        }
        return ranges
    }

    /**
     * Does nothing when there is no sheet. A missing associated name, viewport boundaries or
     * cached viewport boundaries throws from the !! operators.
     */
    private fun preFetchViewport() {
        var sheet = serviceResource.getSheet() ?: return
        var sheetId = sheet.getAssociatedName()!!
        var viewportBoundaries = sheet.getViewportBoundaries()!!
        var cachedViewportBoundaries = sheet.getCachedViewportBoundaries()!!
        var missedRangeCount = 4
        // Maps each pane key to an IntArray of startRow, endRow, startCol, endCol, and is
        // rewritten each round with the widened block.
        var sheetBoundaryList = GridUtils.getSheetBoundaryList(sheet, viewportBoundaries)
        // Each of the four rounds widens from the previous round's block by half that block's
        // current pixel height and width. The cached range compared against stays the one from
        // before this call.
        for (i in 1..missedRangeCount) {
            var rangesMapWhole = HashMap<String, Range<Any>>()
            var cacheVPRangesWhole = ArrayList<Range<Any>>()
            for ((pane, value) in sheetBoundaryList) {
                value as IntArray
                var startRow = value[0]
                var endRow = value[1]
                var startCol = value[2]
                var endCol = value[3]
                // Pixel height from the top of startRow to the top of the row after endRow; half
                // of it becomes the margin.
                var sheetHeight = (sheet.getRowTop(endRow + 1) - sheet.getRowTop(startRow))
                var sheetWidth = (sheet.getColumnLeft(endCol + 1) - sheet.getColumnLeft(startCol))
                getCacheBoundary(sheet, pane, startRow, startCol, endRow, endCol, (sheetHeight / 2).toFloat(), (sheetWidth / 2).toFloat(),
                        cachedViewportBoundaries.getRangesfromMap(pane), rangesMapWhole, cacheVPRangesWhole)
                // Missing entries default to 0, and the values are put back in the startRow,
                // endRow, startCol, endCol order.
                sheetBoundaryList[pane] = intArrayOf(rangesMapWhole[pane]?.startRow ?: 0, rangesMapWhole[pane]?.endRow ?: 0,
                        rangesMapWhole[pane]?.startCol ?: 0, rangesMapWhole[pane]?.endCol ?: 0)
            }
            // When a round finds no pieces, no request is sent for that round. The meta JSON
            // string is passed through unchanged.
            var receivedUnionRange = getCacheUnionRange(cacheVPRangesWhole)
            if (receivedUnionRange != null) {
                splitForFilter(serviceResource.resourceId, sheet, sheetId, "{\"23\":0,\"77\":1,\"78\":786431}", cacheVPRangesWhole, receivedUnionRange)
            }
        }
        // Records the final widened block per pane. It is stored only when nothing is cached for
        // the pane, or when the cached range's isSubset check against the new block fails;
        // otherwise the cache entry is left as it was.
        for (pane in sheetBoundaryList.keys) {
            var sheetBoundary = sheetBoundaryList[pane]
            if (sheetBoundary != null) {
                if (cachedViewportBoundaries.getRangesfromMap(pane) != null) {
                    var missedRanges = cachedViewportBoundaries.getRangesfromMap(pane)!!
                    if (!missedRanges.isSubset(RangeImpl<Any>(sheetBoundary[0], sheetBoundary[2], sheetBoundary[1], sheetBoundary[3]))) {
                        cachedViewportBoundaries.addRangestoMap(pane, RangeImpl<Any>(sheetBoundary[0], sheetBoundary[2], sheetBoundary[1], sheetBoundary[3]))
                        cachedViewportBoundaries.addTotalRangesToMap(pane, RangeImpl<Any>(sheetBoundary[0], sheetBoundary[2], sheetBoundary[1], sheetBoundary[3]))
                        continue
                    }
                }
                if (cachedViewportBoundaries.getRangesfromMap(pane) == null) {
                    cachedViewportBoundaries.addRangestoMap(pane, RangeImpl<Any>(sheetBoundary[0], sheetBoundary[2], sheetBoundary[1], sheetBoundary[3]))
                    cachedViewportBoundaries.addTotalRangesToMap(pane, RangeImpl<Any>(sheetBoundary[0], sheetBoundary[2], sheetBoundary[1], sheetBoundary[3]))
                }
            }
        }
        ZSLogger.LOGD("Rangesss ", "CacheRangesss  list values ${cachedViewportBoundaries.getMap()?.keys} v ${cachedViewportBoundaries.getMap()?.values}")
    }

    /**
     * For every piece, first cuts out hidden rows, then hidden columns. getBoundary is asked about
     * each visible block, and one request carrying all blocks that need data is sent. The
     * JSONArrays here hold Range objects, not JSON, and are cast back when read.
     */
    private fun splitForFilter(resourceId: String, sheet: Sheet, sheetId: String, meta: String, cacheVPRanges: List<Range<Any>>, union: Range<Any>) {
        var filteredValueAry = JSONArray()
        for (k in 0 until cacheVPRanges.size) {
            var splittedList = JSONArray()
            var hiddenMap = JSONArray()
            var range = cacheVPRanges[k]
            var currentRow = range.startRow
            var cRow = currentRow
            var cCol = range.startCol
            var endRow = range.endRow
            var endCol = range.endCol
            // split the range into row blocks around hidden rows
            while (cRow <= endRow) {
                // For example, with rows 0..20 and hidden rows 5..7, this yields (0..4) and then
                // continues from the next visible row, giving (8..20). The loop stops once no
                // hidden row remains before endRow, or when no visible row follows a hidden one.
                if (sheet.getNextHiddenRow(cRow) == -1 || sheet.getNextHiddenRow(cRow) > endRow) {
                    splittedList.put(RangeImpl<Any>(cRow, range.startCol, endRow, endCol))
                    break
                } else {
                    var fRow = sheet.getNextHiddenRow(cRow)
                    var hiddenRange = RangeImpl<Any>(cRow, range.startCol, fRow - 1, endCol)
                    splittedList.put(hiddenRange)
                    if (sheet.getNextVisibleRow(fRow - 1) != -1) {
                        cRow = sheet.getNextVisibleRow(fRow - 1)
                    } else {
                        break
                    }
                }
            }
            // split each row block further around hidden columns
            if (splittedList.length() > 0) {
                for (i in 0 until splittedList.length()) {
                    var range = splittedList.get(i) as Range<Any>
                    cCol = range.startCol
                    // Works the same way as the row pass, applied within each row block and
                    // bounded by the piece's endCol.
                    while (cCol <= endCol) {
                        try {
                            if (sheet.getNextHiddenCol(cCol) == -1 || sheet.getNextHiddenCol(cCol) > endCol) {
                                hiddenMap.put(RangeImpl<Any>(range.startRow, cCol, range.endRow, endCol))
                                break
                            } else {
                                var fCol = sheet.getNextHiddenCol(cCol)
                                var hiddenRange = RangeImpl<Any>(range.startRow, cCol, range.endRow, fCol - 1)
                                hiddenMap.put(hiddenRange)
                                if (sheet.getNextVisibleColumn(fCol - 1) != -1) {
                                    cCol = sheet.getNextVisibleColumn(fCol - 1)
                                } else {
                                    break
                                }
                            }
                        } catch (ex: JSONException) {
                            break
                        }
                    }
                }
            }
            var boundaryRangeAry = arrayOfNulls<Range<*>>(hiddenMap.length())
            for (i in 0 until hiddenMap.length()) {
                try {
                    var cRng = hiddenMap.get(i) as Range<Any>
                    // A JSONException while reading or building one block skips only that block.
                    var cnfgData = getBoundary(sheet, cRng.startRow, cRng.startCol, cRng.endRow, cRng.endCol)
                    boundaryRangeAry[i] = RangeImpl<Any>(cRng.startRow, cRng.startCol, cRng.endRow, cRng.endCol)
                    if (cnfgData != null) {
                        filteredValueAry.put(cnfgData)
                    }
                } catch (ignore: JSONException) {
                }

            }
        }
        // getBoundary keeps only entries that carry one of these keys, so this flag is true
        // whenever any entry was collected.
        var isAnyMissed = false
        for (i in 0 until filteredValueAry.length()) {
            try {
                if (filteredValueAry.getJSONObject(i).has("missed") || filteredValueAry.getJSONObject(i).has("cfMissed")) {
                    isAnyMissed = true
                    break
                }
            } catch (ignore: JSONException) {
            }
        }

        // When no block needs data, nothing is sent and the subscriber is not called.
        if (filteredValueAry.length() > 0) {
            // The server reads these parameters by position: sheet id, the JSON array of block
            // entries, meta, resource id, then fixed flags, with isAnyMissed seventh.
            var requestParams = Arrays.asList(sheetId, filteredValueAry.toString(), meta, resourceId, "true", "null",
                    isAnyMissed.toString(), "true")
            requestParameters.action = 902
            requestParameters.valueAry = requestParams
            request.setMethod(Request.MethodType.POST)
            // Throws if no URL can be built from the resource's context.
            requestParameters.getURL(serviceResource.context)!!.apply {
                request.setUrl(this)
            }
            request.setAsync(true)
            request.setParameters(requestParameters.toMap())
            request.setCookie(requestParameters.getCookie())
            request.setOAuthId(requestParameters.getOAuthId())
            // While the workbook is offline, no request is sent and no listener fires, so the
            // subscriber gets no callback from this pass.
            if (!workbook.isOffline()) {
                request.setListener(2, object : Request.OnCompleteListener {
                    override fun onComplete(result: String?) {
                        // The response handler is given the reply before the subscriber hears of
                        // it, so cached data is applied first.
                        onCompleteAction(result, union)
                        subscriber!!.onComplete(object : PreFetchViewportWebServiceResult() {
                            override val resultCode: Int get() {
                                return HttpURLConnection.HTTP_OK
                            }

                            override val response: String?
                                get() = result
                            override val boundaryRange: Range<Any>?
                                get() = union

                        })
                    }
                })

                request.setListener(9, object : Request.ExceptionCallback {
                    override fun onException(e: Exception?) {
                        // This also reports HTTP_OK, so a subscriber can tell a failure only by
                        // the null response and boundaryRange.
                        subscriber!!.onComplete(object : PreFetchViewportWebServiceResult() {
                            override val resultCode: Int get() {
                                return HttpURLConnection.HTTP_OK
                            }

                            override val response: String?
                                get() = null
                            override val boundaryRange: Range<Any>?
                                get() = null
                        })
                    }
                })
                request.send(zuid.toString())
            }
        }
    }

    /**
     * Hands the reply to the response handler as a CACHED fetch for the union range, and flags the
     * response as empty when it is null or zero-length.
     */
    fun onCompleteAction(result: String?, union: Range<Any>?) {
        var isNullResponse = result == null || result.length == 0
        var preFetchResponseObj = FetchDataResponse(isNullResponse, FetchType.CACHED, union)
        responseManager.handleFetchDataResponse(result, false, false, false, preFetchResponseObj)
    }

    /**
     * Stores the resource for later calls and returns this so subscribe can be chained.
     */
    override fun create(data: PreFetchViewportWebServiceResource): PreFetchViewportWebService {
        serviceResource = data
        return this
    }

    /**
     * The subscriber must be set before preFetchViewport runs, because the request listeners call
     * it. The range work runs on the calling thread, while each request is marked async.
     */
    override fun subscribe(subscription: PreFetchViewportWebServiceSubscription): PreFetchViewportWebService {
        super.subscriber = subscription
        preFetchViewport()
        return this
    }
}
