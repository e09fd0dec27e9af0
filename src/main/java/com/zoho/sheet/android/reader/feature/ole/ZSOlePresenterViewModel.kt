/*
 * Lays the sheet's images, buttons and charts over the grid across freeze-pane quadrants.
 * initLiveData must run first: it builds the quadrants from the LiveData in ZSOlePresenterState,
 * and every other method walks them. The container size and the sheet's viewport feed
 * updateQuadrantDimensions, which sizes and shows or hides each quadrant. measureScrollRow,
 * measureScrollCol and doScroll turn the sheet's scroll into each quadrant's content offset.
 * Objects are split among quadrants by the cells they cover, and workbook events are forwarded to
 * the quadrants. The selection is kept in lastClickedObject and mirrored into the sheet's active
 * info.
 */
package com.zoho.sheet.android.reader.feature.ole

import android.content.Context
import android.graphics.Bitmap
import android.view.MotionEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntOffset
import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.common.ZSheetConstants
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.type.ole.Button
import com.zoho.sheet.android.data.workbook.range.type.ole.ChartData
import com.zoho.sheet.android.data.workbook.range.type.ole.Image
import com.zoho.sheet.android.data.workbook.range.type.ole.OleObject
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.data.workbook.sheet.data.ViewportBoundaries
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.graphite.Graphite
import com.zoho.sheet.android.reader.GridUtils
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarData
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarViewModel
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarViewState
import com.zoho.sheet.android.reader.feature.grid.GridLayoutCallbackViewModel
import com.zoho.sheet.android.reader.feature.grid.GridViewState
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel
import com.zoho.sheet.android.reader.feature.grid.data.GridMetaDataImpl
import com.zoho.sheet.android.reader.feature.grid.helper.GridViewHelper
import com.zoho.sheet.android.reader.feature.selection.SelectionViewModel
import com.zoho.sheet.android.reader.feature.sheetlist.ZSSheetListViewState
import com.zoho.sheet.android.reader.feature.stateidentifier.EditMode
import com.zoho.sheet.android.reader.feature.stateidentifier.FindMode
import com.zoho.sheet.android.reader.feature.stateidentifier.FormatPainterMode
import com.zoho.sheet.android.reader.feature.stateidentifier.MultiSelectionMode
import com.zoho.sheet.android.reader.feature.stateidentifier.RangeSelectorMode
import com.zoho.sheet.android.uievent.ZSPanelUIEventHandler
import com.zoho.sheet.android.utils.ReaderNetworkUtil
import javax.inject.Inject
import javax.inject.Named

/**
 * Presents the ole objects (images, buttons, charts) of the active sheet in up to four quadrants,
 * one per freeze pane: 0 top left, 1 top right, 2 bottom left, 3 bottom right. Quadrant 0 holds the
 * frozen part; with a single freeze line quadrant 1 holds the scrolled part.
 */
@ViewModelScope
class ZSOlePresenterViewModel @Inject constructor() : ZSBaseViewModel() {

    @Inject lateinit var workbook: Workbook
    @Inject lateinit var olePresenterState: ZSOlePresenterState
    @Inject lateinit var gridMetaData: GridMetaDataImpl
    @Inject lateinit var gridViewViewModel: GridViewViewModel
    @Inject lateinit var gridLayoutCallbackViewModel: GridLayoutCallbackViewModel
    @Inject lateinit var findMode: FindMode
    @Inject lateinit var editMode: EditMode
    @Inject lateinit var rangeSelectorMode: RangeSelectorMode
    @Inject lateinit var multiSelectionMode: MultiSelectionMode
    @Inject lateinit var formatPainterMode: FormatPainterMode
    @Inject lateinit var selectionViewModel: SelectionViewModel
    @Inject lateinit var zsOleSelectionViewModel: ZSOleSelectionViewModel
    @Inject lateinit var appContext: Context
    @Inject lateinit var zsSnackBarViewModel: ZSSnackBarViewModel
    @Inject lateinit var zsSnackBarState: ZSSnackBarViewState
    @Inject lateinit var zsPanelUIEventHandler: ZSPanelUIEventHandler
    @Inject lateinit var gridViewState: GridViewState
    @Inject lateinit var sheetListViewState: ZSSheetListViewState
    @Inject @Named("zuid") lateinit var zuid: StringBuffer

    /** The ole object the user last selected, or null when none is selected. */
    var lastClickedObject: OleObject? = null

    /** Pending chart scripts per chart id, run by the chart view on its next update. */
    val chartUpdateJsUrlMap = HashMap<String, ArrayList<String>>()

    /** Last rendered picture of each chart. */
    val chartBitmaps = HashMap<String, Bitmap>()

    /**
     * Holds four entries once initLiveData has run, indexed by quadrant id. Reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var quadrants: List<ZSQuadrant>

    /**
     * Container size in pixels, set by onOleContainerSizeChanged. Quadrant sizes are derived from
     * it.
     */
    private var containerSize = Size.Zero
    private var containerPos = Offset.Zero
    private var statusBarInset = 0
    private var density = 1f

    val currentSheet: Sheet?
        get() = workbook.getActiveSheet()

    /**
     * The getter of a Boolean property named isRtl would compile to isRtl(), the same JVM
     * signature as the isRtl() function below, so the getter is renamed.
     */
    @get:JvmName("isRtlLayout")
    val isRtl: Boolean
        get() = isRtl()

    /**
     * Read-only access to the LiveData held by olePresenterState.
     */
    val containerMargin get() = olePresenterState.containerMargin
    val topLeftQuadrantVisibility get() = olePresenterState.topLeftQuadrantVisibility
    val topLeftQuadrantDimen get() = olePresenterState.topLeftQuadrantDimen
    val topLeftQuadrantScrollOffset get() = olePresenterState.topLeftQuadrantScrollOffset
    val topRightQuadrantVisibility get() = olePresenterState.topRightQuadrantVisibility
    val topRightQuadrantDimen get() = olePresenterState.topRightQuadrantDimen
    val topRightQuadrantScrollOffset get() = olePresenterState.topRightQuadrantScrollOffset
    val bottomLeftQuadrantVisibility get() = olePresenterState.bottomLeftQuadrantVisibility
    val bottomLeftQuadrantDimen get() = olePresenterState.bottomLeftQuadrantDimen
    val bottomLeftQuadrantScrollOffset get() = olePresenterState.bottomLeftQuadrantScrollOffset
    val bottomRightQuadrantVisibility get() = olePresenterState.bottomRightQuadrantVisibility
    val bottomRightQuadrantDimen get() = olePresenterState.bottomRightQuadrantDimen
    val bottomRightQuadrantScrollOffset get() = olePresenterState.bottomRightQuadrantScrollOffset

    /**
     * Must run before initViews and before any method that walks quadrants. List order matters
     * because ids 0 to 3 double as indexes throughout.
     */
    fun initLiveData() {
        val s = olePresenterState
        quadrants = listOf(
            ZSQuadrant(0, s.topLeftQuadrantOleImages, s.topLeftQuadrantOleButtons, s.topLeftQuadrantOleCharts, this, s.topLeftQuadrantDimen, s.topLeftQuadrantScrollOffset),
            ZSQuadrant(1, s.topRightQuadrantOleImages, s.topRightQuadrantOleButtons, s.topRightQuadrantOleCharts, this, s.topRightQuadrantDimen, s.topRightQuadrantScrollOffset),
            ZSQuadrant(2, s.bottomLeftQuadrantOleImages, s.bottomLeftQuadrantOleButtons, s.bottomLeftQuadrantOleCharts, this, s.bottomLeftQuadrantDimen, s.bottomLeftQuadrantScrollOffset),
            ZSQuadrant(3, s.bottomRightQuadrantOleImages, s.bottomRightQuadrantOleButtons, s.bottomRightQuadrantOleCharts, this, s.bottomRightQuadrantDimen, s.bottomRightQuadrantScrollOffset)
        )
    }

    /**
     * Before the first onOleContainerSizeChanged, containerSize is Size.Zero, so the first layout
     * starts from zero width and height.
     */
    fun initViews() {
        updateQuadrantDimensions()
    }

    fun initEventListeners() {
        // Switching sheets drops the selection and the queued chart scripts, while chartBitmaps is
        // kept. observeForever also delivers a current value at registration, so this runs once at
        // once if an id is already set.
        sheetListViewState.activeSheetId.observeForever {
            lastClickedObject = null
            chartUpdateJsUrlMap.clear()
        }
    }

    /**
     * Either the device layout or the sheet's own direction makes the view right-to-left. With no
     * active sheet, only the device decides.
     */
    fun isRtl(): Boolean = GridUtils.isDeviceRtl(appContext) || (currentSheet?.isRtl() ?: false)

    private fun freezedPane(): Int = GridViewHelper.getFreezedPane(currentSheet)

    /** Quadrant ids in use for the current freeze pane. */
    private fun activeQuadrantIds(): IntArray = when (freezedPane()) {
        ZSheetConstants.ROW_COLUMN_FREEZED -> intArrayOf(0, 1, 2, 3)
        // A single freeze line, on either axis, uses only quadrants 0 and 1, so quadrants 2 and 3
        // stay empty.
        ZSheetConstants.ROW_FREEZED, ZSheetConstants.COLUMN_FREEZED -> intArrayOf(0, 1)
        else -> intArrayOf(0)
    }

    fun initResources(borderThicknessPx: Float, circlePathSize: Size) {
        zsOleSelectionViewModel.initResources(borderThicknessPx, circlePathSize)
    }

    fun setStatusBarInset(inset: Int) {
        statusBarInset = inset
    }

    fun setContainerPos(offset: Offset) {
        containerPos = offset
    }

    /**
     * The layout is redone for the new size, then doScroll reapplies the current scroll so content
     * offsets use the new quadrant origins.
     */
    fun onOleContainerSizeChanged(width: Int, height: Int, density: Float) {
        containerSize = Size(width.toFloat(), height.toFloat())
        this.density = density
        updateQuadrantDimensions()
        doScroll()
    }

    /** Margins of the container: start (row header width), end, top (column header height). */
    fun setContainerMargins() {
        // The end entry and the fourth entry are always 0 here.
        olePresenterState.containerMargin.value =
            floatArrayOf(gridMetaData.rowHeaderWidth, 0f, gridMetaData.colHeaderHeight, 0f)
    }

    /** Sizes and places the quadrants along the freeze lines of the active sheet. */
    private fun updateQuadrantDimensions() {
        val sheet = currentSheet
        val pane = freezedPane()
        val zoom = sheet?.getZoom() ?: 1f
        // fw and fh become the width and height of the frozen quadrant below. Each is the minimum
        // scroll in that direction scaled by zoom, and each is 0 with no sheet, in which case zoom
        // defaults to 1.
        val fw = if (sheet != null) GridUtils.multiplyFactor(GridViewHelper.getMinHorizontalScroll(sheet, gridMetaData), zoom) else 0f
        val fh = if (sheet != null) GridUtils.multiplyFactor(GridViewHelper.getMinVerticalScroll(sheet, gridMetaData), zoom) else 0f
        val w = containerSize.width
        val h = containerSize.height
        // Example: a 1000×800 container with fw 200 and fh 100, frozen on both axes, gives
        // quadrant 0 200×100 at (0,0), quadrant 1 800×100 at (200,0), quadrant 2 200×700 at
        // (0,100) and quadrant 3 800×700 at (200,100).
        val dims = when (pane) {
            ZSheetConstants.ROW_COLUMN_FREEZED -> listOf(
                ZSQuadrantDimen(Size(fw, fh), Offset.Zero), ZSQuadrantDimen(Size(w - fw, fh), Offset(fw, 0f)),
                ZSQuadrantDimen(Size(fw, h - fh), Offset(0f, fh)), ZSQuadrantDimen(Size(w - fw, h - fh), Offset(fw, fh)))
            ZSheetConstants.ROW_FREEZED -> listOf(
                ZSQuadrantDimen(Size(w, fh), Offset.Zero), ZSQuadrantDimen(Size(w, h - fh), Offset(0f, fh)))
            ZSheetConstants.COLUMN_FREEZED -> listOf(
                ZSQuadrantDimen(Size(fw, h), Offset.Zero), ZSQuadrantDimen(Size(w - fw, h), Offset(fw, 0f)))
            else -> listOf(ZSQuadrantDimen(Size(w, h), Offset.Zero))
        }
        val visibilities = listOf(olePresenterState.topLeftQuadrantVisibility, olePresenterState.topRightQuadrantVisibility,
            olePresenterState.bottomLeftQuadrantVisibility, olePresenterState.bottomRightQuadrantVisibility)
        for (i in quadrants.indices) {
            // Quadrants beyond the computed layouts are hidden and keep their old dimen.
            // Visibility is written only when it changes, since setting a LiveData value notifies
            // observers even when the value is the same.
            val visible = i < dims.size
            if (visible) quadrants[i].dimen.value = dims[i]
            if (visibilities[i].value != visible) visibilities[i].value = visible
        }
    }

    /** Records the scroll of the given quadrants; [doScroll] publishes it. */
    fun measureScrollRow(scrollY: Float, vararg quadrantIds: Int) {
        // Ids outside the quadrant list are skipped rather than throwing.
        quadrantIds.forEach { if (it in quadrants.indices) quadrants[it].measureScrollRow(scrollY) }
    }

    fun measureScrollCol(scrollX: Float, vararg quadrantIds: Int) {
        quadrantIds.forEach { if (it in quadrants.indices) quadrants[it].measureScrollCol(scrollX) }
    }

    /** Shifts each quadrant's content by its scroll and by its own place in the container. */
    fun doScroll() {
        quadrants.forEach { q ->
            val origin = q.dimen.value?.containerOffset ?: Offset.Zero
            // Content moves opposite to the scroll, and the quadrant's own origin is subtracted as
            // well, so objects can be placed in whole-container coordinates. Example: quadrant 3
            // at (200,100) with scroll (50,30) gets offset (-250,-130). toInt truncates any
            // fraction toward zero.
            q.scrollOffset.value = IntOffset(-(q.scrollX + origin.x).toInt(), -(q.scrollY + origin.y).toInt())
        }
    }

    /** Measures every quadrant's scroll from the sheet's viewport and publishes it. */
    fun syncOleScroll(boundaries: ViewportBoundaries) {
        val sheet = currentSheet ?: return
        val zoom = sheet.getZoom()
        val minH = GridViewHelper.getMinHorizontalScroll(sheet, gridMetaData)
        val minV = GridViewHelper.getMinVerticalScroll(sheet, gridMetaData)
        // h and v are the scroll past the frozen area and drive the moving quadrants. fh and fv
        // are the freeze scroll and drive the frozen ones. All four are scaled by zoom to pixels,
        // and fh here is not the fh of updateQuadrantDimensions.
        val h = GridUtils.multiplyFactor(boundaries.horizontalScroll - minH, zoom)
        val v = GridUtils.multiplyFactor(boundaries.verticalScroll - minV, zoom)
        val fh = GridUtils.multiplyFactor(boundaries.horizontalFreezeScroll, zoom)
        val fv = GridUtils.multiplyFactor(boundaries.verticalFreezeScroll, zoom)
        // With both axes frozen, the top quadrants 0 and 1 follow the frozen vertical scroll and
        // the left quadrants 0 and 2 the frozen horizontal scroll, while the rest follow the main
        // scroll. With only rows frozen, both quadrants share the horizontal scroll. With only
        // columns frozen, both share the vertical scroll.
        when (freezedPane()) {
            ZSheetConstants.ROW_COLUMN_FREEZED -> {
                measureScrollRow(fv, 0, 1); measureScrollRow(v, 2, 3)
                measureScrollCol(fh, 0, 2); measureScrollCol(h, 1, 3)
            }
            ZSheetConstants.ROW_FREEZED -> {
                measureScrollCol(h, 0, 1); measureScrollRow(fv, 0); measureScrollRow(v, 1)
            }
            ZSheetConstants.COLUMN_FREEZED -> {
                measureScrollCol(fh, 0); measureScrollCol(h, 1); measureScrollRow(v, 0, 1)
            }
            else -> {
                measureScrollRow(v, 0); measureScrollCol(h, 0)
            }
        }
        // Dimensions are recomputed on each sync because they depend on the sheet's zoom, and
        // offsets are published afterwards so they use the new origins.
        updateQuadrantDimensions()
        doScroll()
    }

    fun onScrollStopped() {
        val sheet = currentSheet ?: return
        quadrants.forEach { it.onScrollStopped(sheet) }
    }

    /**
     * Order matters: quadrants are resized and shown or hidden first, then objects are
     * redistributed for the new pane, and scroll is synced last.
     */
    fun onFreezePaneAction() {
        updateQuadrantDimensions()
        currentSheet?.let { initializeImageHolders(it.getImages(), it.getChartList()) }
        currentSheet?.getViewportBoundaries()?.let { syncOleScroll(it) }
    }

    /** Quadrants an object lies in, for the current freeze pane. */
    private fun quadrantsOf(oleObject: OleObject): IntArray {
        // With no sheet, or when the pane value is 0, everything lives in quadrant 0.
        val sheet = currentSheet ?: return intArrayOf(0)
        val pane = freezedPane()
        if (pane == 0) return intArrayOf(0)
        // Matches are limited to quadrants in use for this pane. An object matching none falls
        // into the last active quadrant. For example, with one freeze line only 0 and 1 are
        // active, so a match on 2 is dropped.
        val ids = OleUtil.getIntersectingQuadrants(workbook, sheet, oleObject.getRange(sheet), pane)
            .filter { it in activeQuadrantIds() }.toIntArray()
        return if (ids.isEmpty()) intArrayOf(activeQuadrantIds().last()) else ids
    }

    private fun placeImage(image: Image) {
        // An image spanning several quadrants is added to each. The first quadrant gets the
        // original and each further one a clone, so no two quadrants share an instance. Buttons go
        // to the button list and all other images to the image list.
        quadrantsOf(image).forEachIndexed { index, qid ->
            val part = if (index == 0) image else image.clone()
            if (part is Button) quadrants[qid].addButton(part) else quadrants[qid].addImage(part)
        }
    }

    private fun placeChart(chart: ChartData) {
        // Charts are not cloned: every quadrant the chart spans gets the same object.
        quadrantsOf(chart).forEach { quadrants[it].addChart(chart) }
    }

    /**
     * Fills the quadrants from the sheet's objects. A null list leaves that kind of object as it
     * is.
     */
    fun initializeImageHolders(images: List<Image>?, charts: List<ChartData>?) {
        // Only the kinds passed in are cleared, so (null, charts) refreshes charts and keeps
        // images. Images and buttons are cleared together because buttons arrive in the images
        // list.
        if (images != null) {
            quadrants.forEach { q -> q.imageList.clear(); q.buttonList.clear() }
            images.forEach { placeImage(it) }
        }
        if (charts != null) {
            quadrants.forEach { it.chartList.clear() }
            charts.forEach { placeChart(it) }
        }
    }

    fun getSelectionPropertyForOleView(viewProperty: ZSOleViewProperty): ZSOleSelectionProperty? =
        zsOleSelectionViewModel.getSelectionPropertyForOleView(viewProperty, freezedPane())

    /**
     * Only this quadrant's viewport is checked, so an object shown in another quadrant yields
     * false.
     */
    fun isInViewPort(quadrantId: Int, oleObject: OleObject): Boolean {
        val sheet = currentSheet ?: return false
        val viewport = OleUtil.getViewportRange(workbook, sheet, freezedPane(), quadrantId)
        return OleUtil.isIntersects(sheet, oleObject, viewport.startRow, viewport.startCol, viewport.endRow, viewport.endCol)
    }

    /** Loads the picture of an image; the bitmap reaches its quadrant through [ImageLoadingTarget]. */
    fun loadImageObject(image: Image, freshLoad: Boolean = true) {
        // An image without a url is not loaded.
        val url = image.url ?: return
        // The bound is the image size times MAXSCALE, shrunk keeping its aspect ratio to at most
        // 3840 wide, then at most 2160 high. Example: 5760×2160 becomes 3840×1440, and 2000×4320
        // becomes 1000×2160.
        var maxWidth = image.width * ZSheetConstants.MAXSCALE
        var maxHeight = image.height * ZSheetConstants.MAXSCALE
        if (maxWidth > 3840f) { maxHeight = maxHeight / maxWidth * 3840; maxWidth = 3840f }
        if (maxHeight > 2160f) { maxWidth = maxWidth / maxHeight * 2160; maxHeight = 2160f }
        Graphite.getInstance(appContext).loadFromUrl(url, false).freshLoad(freshLoad)
            .into(maxWidth.toInt(), maxHeight.toInt(), ImageLoadingTarget(image, this))
    }

    fun getChartFilePath(chartId: String?): String = ReaderNetworkUtil.getLoadChartUrl(appContext, chartId)

    /** The chart page asks for its scripts once it is ready. */
    fun onChartInterfacePostMessage(chart: ChartData): ArrayList<String> {
        // The return inside forEach leaves the whole function at the first quadrant holding the
        // chart, in id order, so a chart spanning several quadrants is assigned through that
        // quadrant only. An empty list means no quadrant holds it.
        quadrants.forEach { q -> if (q.chartList.containsKey(chart.getChartId())) return q.assignAndLoadChart(chart) }
        return ArrayList()
    }

    /** A tap on a chart selects it. */
    fun onChartTouchEvent(width: Int, event: MotionEvent, chart: ChartData) {
        // Only the finger lift counts, and a chart view with no width yet is ignored.
        if (event.actionMasked != MotionEvent.ACTION_UP || width <= 0) return
        // The old selection frame is removed from every quadrant before the new chart is recorded
        // here and in the sheet's active info.
        if (lastClickedObject != null) quadrants.forEach { it.removeSelection(lastClickedObject) }
        lastClickedObject = chart
        currentSheet?.getActiveInfo()?.setSelectedOleObject(chart)
        quadrants.forEach { it.setChartSelected(chart.getChartId()) }
    }

    /**
     * Shows or drops the selection frame of the last selected object; dropping it also clears the
     * selection.
     */
    fun addCurrentSelectionOnSingleTap(addSelectionView: Boolean) {
        val selected = lastClickedObject ?: return
        if (addSelectionView) {
            quadrants.forEach { it.addSelection(selected) }
        } else {
            quadrants.forEach { it.removeSelection(selected) }
            // The local record and the sheet's record are cleared together so they stay in step.
            lastClickedObject = null
            currentSheet?.getActiveInfo()?.setSelectedOleObject(null)
        }
    }

    fun toggleSelectionBoxOnOleDelete() {
        val selected = lastClickedObject ?: return
        // The selection is kept only while some quadrant still has a view for it. Otherwise both
        // records are cleared, and no frame is touched here.
        val stillThere = quadrants.any { it.getViewPropertyForOleObject(selected) != null }
        if (!stillThere) {
            lastClickedObject = null
            currentSheet?.getActiveInfo()?.setSelectedOleObject(null)
        }
    }

    fun toggleVisibleViewsTranslucency(alpha: Int) {
        quadrants.forEach { it.setTransparency(alpha) }
    }

    fun showOleObjectError() {
        zsSnackBarState.snackBarState.value = ZSSnackBarData(OLE_ERROR_MESSAGE)
    }

    /**
     * A null sheet id counts as the active sheet, so events without a sheet apply to the one
     * shown. The id is compared with getAssociatedName.
     */
    private fun isActiveSheet(sheetId: String?): Boolean =
        sheetId == null || sheetId == currentSheet?.getAssociatedName()

    fun onImageInserted(image: Image) {
        if (isActiveSheet(image.sheetName)) placeImage(image)
    }

    fun onImageDeleted(imageId: String) {
        quadrants.forEach { it.removeImage(imageId) }
    }

    fun onButtonDeleted(buttonId: String) {
        quadrants.forEach { it.removeButton(buttonId) }
    }

    fun onButtonModified(button: Button) {
        quadrants.forEach { it.onButtonModified(button) }
    }

    fun onImageMovedOrResized(from: Image, to: Image, resized: Boolean) {
        val sheet = currentSheet ?: return
        quadrants.forEach { it.onImageMovedOrResized(sheet, from, to, resized) }
    }

    fun onImageReplaced(newImage: Image, oldImage: Image) {
        // The old image is removed by its sheetImageId before the new one is placed, so the two
        // never show together.
        quadrants.forEach { it.removeImage(oldImage.sheetImageId) }
        placeImage(newImage)
    }

    fun onChartResizedOrMoved(sheet: Sheet?, chart: ChartData, resized: Boolean) {
        // Unlike the other chart events, this one compares the Sheet object itself with the active
        // sheet.
        if (sheet == null || sheet != currentSheet) return
        quadrants.forEach { if (it.chartList.containsKey(chart.getChartId())) it.onChartResizeAndMove(sheet, chart, resized) }
    }

    fun onChartModified(sheetId: String?, chart: ChartData) {
        if (isActiveSheet(sheetId)) quadrants.forEach { it.onChartModified(chart) }
    }

    fun onChartInserted(sheetId: String?, chart: ChartData) {
        if (isActiveSheet(sheetId)) placeChart(chart)
    }

    fun onChartEdited(sheetId: String?, data: Array<String?>?) {
        // Events with null data are ignored.
        if (data != null && isActiveSheet(sheetId)) quadrants.forEach { it.onChartEdited(data) }
    }

    fun onChartDeleted(sheetId: String?, chartId: String) {
        if (!isActiveSheet(sheetId)) return
        quadrants.forEach { it.removeChart(chartId) }
        // The chart's queued scripts and cached picture are dropped with it.
        chartUpdateJsUrlMap.remove(chartId)
        chartBitmaps.remove(chartId)
    }

    companion object {
        private const val OLE_ERROR_MESSAGE = "Some objects in this sheet could not be shown"
    }
}
