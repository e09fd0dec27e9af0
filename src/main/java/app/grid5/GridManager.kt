/*
 * Connects a GridViewLayout to the grid's controllers. The constructor builds the controller, the
 * selection manager and the layout metrics, and creates the main selection box. It then adds the
 * draw view and the touch handler to the layout, and adds the scroll bar views after a layout
 * pass. Until initGrid runs, gridMetaData and sheetGridMeta are null, and most getters fall back
 * to a fixed default such as 0, -1, false or the index itself. Geometry, header, merge and filter
 * queries go to the two metadata objects, zoom and scroll go to the controller's gesture handler,
 * and selection state goes to SelectionManager.
 */
package app.grid5

import android.content.Context
import app.grid.controller.GridController
import app.grid.resize.ResizeHandle
import app.grid.selection2.SelectionBoxController
import app.grid.selection2.SelectionBoxProperty
import app.grid.selection2.SelectionManager
import app.grid4.GridHandlers
import app.grid4.GridLayoutMetrics
import app.scrollbar.ScrollBarController
import com.zoho.grid.android.zgridview.GridMetaData
import com.zoho.grid.android.zgridview.GridViewLayout
import com.zoho.grid.android.zgridview.SheetGridMeta
import com.zoho.grid.android.zgridview.data.range.GridRangeImpl
import com.zoho.grid.android.zgridview.grid.selection.CustomSelectionBox
import com.zoho.grid.android.zgridview.listener.DrawTestListener
import com.zoho.grid.android.zgridview.listener.GridDataListener
import com.zoho.grid.android.zgridview.listener.SelectionTouchListener
import com.zoho.grid.android.zgridview.utils.GridUtils2
import com.zoho.grid.android.zgridview.utils.GridViewHolder
import com.zoho.grid.android.zgridview.utils.ZGridConstants
import com.zoho.grid.android.zgridview.view.GridDrawView
import com.zoho.grid.android.zgridview.view.TouchHandler

class GridManager(val context: Context, val gridLayout: GridViewLayout) {

  val gridView: GridDrawView
  var touchHandler: TouchHandler? = null
      private set
  val sheetController: GridController
  /**
   * Created in initChildViewsFor; the header bar methods below do nothing while it is null.
   */
  private var mFaceView: ScrollBarController? = null
  private  var viewportHelper: SelectionBoxController? = null
  /**
   * Stays null until initGrid; the size, header and published-range getters then return their
   * fallbacks instead of failing.
   */
  var gridMetaData: GridMetaData? = null
  var sheetGridMeta: SheetGridMeta? = null
  lateinit var gridDataHandlerContainer: GridHandlers
  val selectionController: SelectionManager
  val viewportState: GridLayoutMetrics
  private var mRenderTracker: Boolean = false

  var resizeHandler: ResizeHandle? = null
      private set
      /**
       * Setting this also passes the same listener, or null, to sheetController, so both hold one
       * listener; selectionTouchListener below works the same way.
       */
      var gridDataListener: GridDataListener? = null
      set(l){
          field = l
          sheetController.setGridDataListener(l)
      }
      var selectionTouchListener: SelectionTouchListener? = null
      set(l) {
      field = l
      sheetController.setSelectionTouchListener(l)
  }

      /**
       * The setter writes the height into gridMetaData when it exists. rowFreezeOffset reads it
       * back from there, so a value set before initGrid is kept only in this field and the offset
       * stays 0.
       */
      var freezeRowHeight = 0f
      set(height) {
      gridMetaData?.freezeRowHeight = height
      field = height
  }
      var freezeColWidth = 0f
      set(width) {
      gridMetaData?.freezeColWidth = width
      field = width
  }

      var drawTestListener:DrawTestListener? = null

      var isTouchDisabled: Boolean = false

      var scaleLimit = ZGridConstants.unitScale
          private set

  /**
   * For example, viewHeight 1000, columnHeaderHeight 40 and a row freeze offset of 120 give 840.
   */
  val viewportWidth: Float
  get() {
    return viewportState.viewHeight - viewportState.columnHeaderHeight - rowFreezeOffset
  }

  /**
   * Computed from the view width less the row header width and colFreezeOffset. For example,
   * viewWidth 800, rowHeaderWidth 50 and a column freeze offset of 100 give 650.
   */
  val viewportHeight: Float
  get() {
    return viewportState.viewWidth - viewportState.rowHeaderWidth - colFreezeOffset
  }

  // Frozen rows only shift the viewport in these freeze modes
  val rowFreezeOffset: Float
  get() {
    return sheetController.freezePaneController?.let {
        if (it.colState== ZGridConstants.modeRange || it.colState == ZGridConstants.modeSingle){
            getFrozenRowHeight()
        }else{
            0f
        }
    }?:run{
        0f
    }
  }

      /**
       * Frozen columns shift the viewport only when colState is in fill or single mode; with no
       * freeze pane controller the offset is 0.
       */
      val colFreezeOffset: Float
          get() {
              return sheetController.freezePaneController?.let {
                  if (it.colState == ZGridConstants.modeFill || it.colState == ZGridConstants.modeSingle) {
                      getFrozenColumnWidth()
                  } else {
                      0f
                  }
              } ?: run {
                  0f
              }
          }
  /**
   * Falls back to 0 when no sheet metadata is loaded; maxUsedRow does the same.
   */
  val maxUsedColumn: Int
  get() {
     return sheetGridMeta?.let {
        it.maxUsedCol
      }?:run{
        0
      }
  }

  val maxUsedRow: Int
  get() {
    return sheetGridMeta?.let {
        it.maxUsedRow
    }?:run{
        0
    }
  }

  /**
   * All four published-range getters return -1 while no grid metadata is loaded.
   */
  val publishedRngStartRow: Int
  get() {
    return gridMetaData?.let {
        it.publishedRngStartRow
    }?:run{
        -1
    }
  }

  val publishedRngEndRow: Int
  get() {
    return gridMetaData?.let {
        it.publishedRngEndRow
    }?:run{
        -1
    }
  }

  val publishedRngStartColumn: Int
  get() {
    return gridMetaData?.let {
        it.publishedRngStartCol
    }?:run{
        -1
    }
  }

  val publishedRngEndColumn: Int
  get() {
    return gridMetaData?.let {
        it.publishedRngEndCol
    }?:run{
        -1
    }
  }

  val isViewReady: Boolean
  get() {
    return gridView.isZoom()
  }
  companion object {

    /**
     * Adds both scroll bar views to the layout; it is posted from initChildViewsFor, so it runs
     * after the current layout pass.
     */
    private fun addHeaderViews(mContextManager: GridManager) {
      mContextManager.run {
        gridLayout.addView(mFaceView?.verticalBarView)
        gridLayout.addView(mFaceView?.horizontalBarView)
      }
    }
  }
  /**
   * The screen density is stored as the shared zoom before any view is built. create needs
   * selectionController to exist, and the draw view is added before the touch handler so that the
   * handler is stacked above it in the layout.
   */
  init{
    GridViewHolder.instance.zoom = context.resources.displayMetrics.density
    sheetController = GridController(context, this)
    selectionController = SelectionManager(context, this)
    viewportState = GridLayoutMetrics()
    create()
    gridView = GridDrawView(context, this)
    gridLayout.addView(gridView)
    initChildViewsFor()
  }

  /**
   * Builds the main selection box with a null range and registers both the box and its property
   * with selectionController.
   */
  private fun create() {
    val mainCsbProperty = SelectionBoxProperty(range = null, selectionBoxType = "Selection")
    val mainCsb: CustomSelectionBox = createSelectionBox(mainCsbProperty)

    selectionController.mainSelectionBox = mainCsb
    selectionController.mainSelectionBoxProperty = mainCsbProperty

    val gridViewLayout = gridLayout
    // Re-applies the main box's stored range once the layout has run
    gridViewLayout.post {
        // If the range is still null when the posted block runs, each bound falls back to 0,
        // giving the range 0,0 to 0,0.
        mainCsb.updateRange(
            mainCsb.selectionBoxProp.range?.startRow ?: 0,
            mainCsb.selectionBoxProp.range?.endRow ?: 0,
            mainCsb.selectionBoxProp.range?.startCol ?: 0,
            mainCsb.selectionBoxProp.range?.endCol ?: 0
        )
    }
  }


  /**
   * Needs gridView to exist already, since SelectionBoxController receives it; the scroll bar
   * views are attached only in the posted addHeaderViews call.
   */
  private fun initChildViewsFor() {
    touchHandler = TouchHandler(context, this,sheetController)
    touchHandler?.tag = "topView"

    gridLayout.addView(touchHandler)
    mFaceView = ScrollBarController(context, this,sheetController)
    val mContextManager = this
    gridLayout.post { addHeaderViews(mContextManager) }
    resizeHandler = ResizeHandle(context, this)
    viewportHelper = SelectionBoxController(context, gridView, selectionController)
  }

  /**
   * Header sizes are recomputed from viewportState; stopRendering, updateHeaders and reloadGrid
   * call this after changing state.
   */
  fun recomputeViewport() {
    viewportState.updateHeaderSizes()
  }
  val selectionBoxPoints: FloatArray
  get() {
      return selectionController.lineCoords
  }

  val selectionBoxProperty: SelectionBoxProperty
  get() {
      return selectionController.mainSelectionBoxProperty
  }

  val selectionBox: CustomSelectionBox
    get() {
        return selectionController.mainSelectionBox
    }

  /**
   * True while a touch that started on a selection box (its body or a handle) is still dragging it.
   */
  val isSelectionDragging: Boolean
    get() = selectionBox.isSelecting || selectionController.selectionBoxes.any { it.isSelecting }

  fun getCurrentZoom(): Float {
    return gridView.getZoom()
  }

  /**
   * Each position and size getter returns 0 while no grid metadata is loaded.
   */
  fun getColLeft(col: Int): Float {
    return gridMetaData?.getColLeft(col)?:0f
  }

  fun getRowTop(row: Int): Float {
    return gridMetaData?.getRowTop(row)?:0f
  }

  fun getColWidth(col: Int): Float {
    return gridMetaData?.getColWidth(col)?:0f
  }

  fun getRowHeight(row: Int): Float {
    return gridMetaData?.getRowHeight(row)?:0f
  }

  fun getFrozenColumnWidth(): Float {
    return gridMetaData?.freezeColWidth?:0f
  }

  fun getFrozenRowHeight(): Float {
    return gridMetaData?.freezeRowHeight?:0f
  }

  /**
   * Without sheet metadata the next column is simply the next index, so 4 gives 5 and no column is
   * treated as hidden; rows follow the same rule.
   */
  fun getNextVisibleColumn(col: Int): Int {
    return sheetGridMeta?.getNextVisibleColumn(col)?:(col + 1)
  }

  fun getNextVisibleRow(row: Int): Int {
    return sheetGridMeta?.getNextVisibleRow(row)?:(row + 1)
  }

  fun isMergedCell(startCol: Int, startRow: Int, endCol: Int, endRow: Int): Boolean {
    return sheetGridMeta?.isMergedCell(startCol,startRow,endCol,endRow)?:false
  }

  fun getColHeaderPosition(position: Float): Int {
      return gridMetaData?.getColHeaderPosition(position)?:0
  }

  fun getRowHeaderPosition(position: Float): Int {
      return gridMetaData?.getRowHeaderPosition(position)?:0
  }

  /**
   * Without grid metadata the header shows the raw index, so position 7 reads "7".
   */
  fun getColHeaderText(pos:Int):String{
      return gridMetaData?.getColHeaderText(pos)?:pos.toString()
  }

  fun getRowHeaderText(pos:Int):String{
      return gridMetaData?.getRowHeaderText(pos)?:pos.toString()
  }

  /**
   * Comparing with == true makes a missing metadata object count as false.
   */
  fun shouldDrawSelectionCircle(): Boolean {
      return gridMetaData?.drawSelectionBoxCircle() == true
  }

  val isLongPressEnabled: Boolean
      get() = sheetGridMeta?.enableLongPress() == true

  fun getDefaultHeaderSize(): Float {
      return ZGridConstants.defaultHeaderSize
  }

  /**
   * The scale factor is clamped first. A value at or above GridUtils2.getStrokeWidth becomes that
   * value, one at or below GridUtils2.getTextScale becomes that one, and anything in between
   * passes through. Any running fling is closed before zooming, and the listener hears onScaleEnd
   * only when isScaling is true. The selection is updated for the new zoom one second later
   * through a delayed post on the layout.
   */
  fun applyZoom(scaleFactor: Float, focusX: Float, focusY: Float, isScaling: Boolean){
      var sf = scaleFactor
      if (scaleFactor >= GridUtils2.getStrokeWidth(context)) sf =
          GridUtils2.getStrokeWidth(context) else if (scaleFactor <= GridUtils2.getTextScale(
                  context
              )
          ) sf = GridUtils2.getTextScale(context)
      sheetController.gestureHandler.closeFling()
      sheetController.gestureHandler.zoom(sf, focusX, focusY, true)

      if(isScaling){
          gridDataListener?.onScaleEnd(sheetController.gridViewController.getCurrentZoom())
      }
          gridLayout.postDelayed({
              sheetController.gestureHandler.updateSelectionOnZoom()
          }, 1000)


  }

  /**
   * Uses the same clamping as applyZoom but sets the zoom on the draw view directly, without
   * closing a fling, notifying the listener or updating the selection.
   */
  fun setZoomLevel(zoom: Float) {
      var zoom = zoom
      if (zoom >= GridUtils2.getStrokeWidth(context)) {
      zoom = GridUtils2.getStrokeWidth(context)
  } else if (zoom <= GridUtils2.getTextScale(context)) {
      zoom = GridUtils2.getTextScale(context)
  }
      gridView.setZoom(zoom)
  }

  fun getGridViewWidth(): Int {
    return gridView.width
  }

  val viewportContentWidth: Float
    get() = viewportState.computeColHeaderHeight()

  fun getViewportScrollY(): Float {
    return viewportState.computeRowHeaderWidth()
  }

  val selectedRanges: ArrayList<CustomSelectionBox>
      get() = selectionController.selectionBoxes

  val selectionCoordinates: FloatArray
      get() = selectionController.headerSelectionCoords

  val selectionBounds: FloatArray
      get() = selectionController.headerBgCoords

  val isCellEditBox: Boolean
      get() = selectionController.cellEditBox != null

  fun setValidateOnUi(validate:Boolean){
      gridView.setValidateOnUi(validate)
  }

  fun hideHeaderBar(){
      mFaceView?.scheduleHide()
  }

  fun showHeaderBar(show:Boolean){
      mFaceView?.setActiveBar(show)
  }

  fun resetHeaderScroll(){
      mFaceView?.resetPosition()
  }

  /**
   * A horizontal scale of -1 mirrors the touch handler for right-to-left layouts. The reset only
   * acts on a scale of exactly -1, so any other scale is left as it is.
   */
  fun updateRtlFlip(){
      if (isRtl){
          touchHandler?.scaleX = -1f
      } else {
              if (touchHandler?.scaleX == -1f) {
                  touchHandler?.scaleX = 1f
              }
      }
  }

  /**
   * Going through the property setters also writes 0 into gridMetaData when it exists, before the
   * freeze pane controller resets its viewport.
   */
  fun resetFreezeState(){
      freezeRowHeight = 0f
      freezeColWidth = 0f
      sheetController.freezePaneController?.let{
          it.resetViewport()
      }
  }

  fun notifyZoomChanged(zoom:Float){
      gridDataListener?.setZoom(zoom)
  }

  val rowCount: Int
      get() = gridMetaData?.rowCount?:0

  val colCount: Int
      get() = gridMetaData?.colCount?:0

  fun selectRanges(rangeArray: IntArray?){
      gridView.gridDataController.onDataUpdated(rangeArray)
  }

  /**
   * Returns an empty array, not null, when no sheet metadata is loaded.
   */
  fun getViewportBoundaries(pane:String):IntArray{
      return sheetGridMeta?.getCachedViewportBoundaries(pane)?: intArrayOf()
  }

  val isPhoneLayout: Boolean
      get() = !GridUtils2.isTablet(context)

  fun showGridView(){
      gridView.refreshGrid(true)
  }

  fun hideGridView(){
      gridView.refreshGrid(false)
  }

  /**
   * Selection is cleared in both cases; true calls refreshGrid(true) on the draw view and false
   * calls refreshGrid(false).
   */
  fun updateView(emptyDrawer:Boolean){
      clearSelection()
      if(emptyDrawer){
          showGridView()
      }else{
          hideGridView()
      }
  }

  fun clearSelection(){
      selectionController.hideAll()
      selectionController.drawHeaderSelections()
  }

  fun refreshGridData(){
      gridView.gridDataController.refresh()
  }

  val sideBarContainerWidth: Float
      get() = gridMetaData?.sideBarContainerWidth?:0f

  val gridWidth: Int
      get() = gridLayout.width

  val gridHeight: Int
      get() = gridLayout.height

  fun refreshView(){
      gridView.invalidateView()
  }

  /**
   * Metadata that asks for right-to-left rendering forces RTL; otherwise, and when no metadata is
   * loaded, the answer comes from GridUtils2.isRtl for the context.
   */
  val isRtl: Boolean get() {
      return gridMetaData?.let {
          if(it.renderRtl()){
              true
          }else {
              GridUtils2.isRtl(context)
          }
      }?: GridUtils2.isRtl(context)
  }

    fun cancelResize() {
        resizeHandler?.hideAll()
    }

  /**
   * The column handle shows only when metadata exists, allows column resizing and no cell edit box
   * is open; in every other case all resize handles are hidden. handleRowResize applies the same
   * rule to rows.
   */
  fun handleColumnResize(x: Float, top: Float, bottom: Float) {
      val metaData = gridMetaData
      if (metaData != null && metaData.isColResizeable && !isCellEditBox) {
          resizeHandler?.showCol(x, top, bottom)
      } else {
          resizeHandler?.hideAll()
      }
  }

  fun handleRowResize(y: Float, left: Float, right: Float) {
      val metaData = gridMetaData
      if (metaData != null && metaData.isRowResizeable && !isCellEditBox) {
          resizeHandler?.showRow(y, left, right)
      } else {
          resizeHandler?.hideAll()
      }
  }

  fun createSelectionBox(selectionBoxProperty:SelectionBoxProperty):CustomSelectionBox{
      return selectionController.createSelectionBox(selectionBoxProperty)
  }

  fun findSelectionBox(x:Float, y:Float, index:Int?, exactMatch:Boolean):CustomSelectionBox?{
      return selectionController.findSelectionBox(x, y, index, exactMatch)
  }

    /**
     * Both filter checks return false while no sheet metadata is loaded.
     */
    fun hasRowFilter(id:Int):Boolean{
        return sheetGridMeta?.isFilterPresentInRow(id)?:false
    }

    fun hasColumnFilter(id:Int):Boolean{
        return sheetGridMeta?.isFilterPresentInColumn(id)?:false
    }

    fun setHeaderOverlayScroll(x: Int){
        mFaceView?.scrollHorizontalTo(x)
    }

    fun setHeaderOverlayCoordinate(y: Int){
        mFaceView?.scrollVerticalTo(y)
    }

    fun stopRendering(){
        mRenderTracker = false
        recomputeViewport()
    }

    fun resetAll(){
        resetSelectionState()
        refreshView()
    }

    /**
     * Unlike resetAll, this hides every selection box before redrawing the header selections and
     * invalidating the draw view.
     */
    fun refreshSelection(){
        selectionController.hideAll()
        resetSelectionState()
        gridView.invalidateView()
    }

    fun isFilteredRowVisible(row:Int):Boolean{
        return sheetGridMeta?.isFilteredRowVisible(row)?:false
    }

    fun resetSelectionState(){
        selectionController.drawHeaderSelections()
        gridView.resetHeaders()
    }

    fun resetScroll(){
        sheetController.gestureHandler.resetScroll()
    }

    fun resetAndShowGrid(){
        resetScroll()
        updateView(true)
    }

    /**
     * The hidden flag is stored before the header sizes are recomputed, so the new sizes take it
     * into account. With refresh set, the scroll is reset and updateView(true) clears the
     * selection and shows the grid.
     */
    fun updateHeaders(hideHeaders: Boolean, refresh: Boolean){
        viewportState.isHeaderHidden = hideHeaders
        recomputeViewport()
        if (refresh) {
            resetScroll()
            updateView(true)
        }
    }

    /**
     * isScrollActive is set on the TouchHandler class rather than on this manager's handler, so it
     * applies to every TouchHandler; rendering in the data controller is paused as well.
     */
    fun disableTouch(){
        TouchHandler.isScrollActive = false
        gridView.gridDataController.pauseRendering()
    }

    /**
     * The thread initializer is marked ready first. Then touch and rendering are paused, header
     * sizes are recomputed, selections are hidden and any fling is stopped before
     * refreshGrid(true) redraws.
     */
    fun reloadGrid(){
        gridView.gridDataController.threadInitializer.markReady(true)
        disableTouch()
        recomputeViewport()
        selectionController.hideAll()
        sheetController.gestureHandler.closeFling()
        gridView.refreshGrid(true)
    }

    val isLocked: Boolean
        get() = sheetGridMeta?.let {
            it.isLocked
        }?:false

    /**
     * The zoom is taken from data.zoom, or from GridUtils2.getScaleFactor when that is null, and
     * only when data itself is not null. Both metadata fields are assigned before any controller
     * is loaded, so the getters above already see the new values. The same metadata then goes to
     * the sheet controller, the layout metrics, the thread initializer and the selection box
     * controller, with the grid cleared in between.
     */
    fun initGrid(gridMetaData: GridMetaData, data:SheetGridMeta?){
        data?.let {
            val zoomfactor= data.zoom?: GridUtils2.getScaleFactor(context)
            gridView.setZoom(zoomfactor)
        }
        sheetGridMeta = data

        this.gridMetaData = gridMetaData

        if(gridMetaData.renderRtl()) {
            resetHeaderScroll()
        }

        sheetController.load(gridMetaData, data)
        viewportState.setGridMetaData(gridMetaData)
        gridView.gridDataController.clearGrid()
        gridView.gridDataController.threadInitializer.setGridMeta(gridMetaData,data)
        viewportHelper?.setGridMetaData(gridMetaData)
        // Runs after setGridMetaData because isRtl reads the new metadata.
        updateRtlFlip()
        // The main selection box is reset to the range 0,0 to 0,0 and refreshed, so every load
        // starts with that selection.
        selectionBox.selectionBoxProp.range = GridRangeImpl<Any>(0, 0, 0, 0)
        selectionBox.refresh()
    }


  /**
   * Resets the jobs held by the data controller's thread initializer.
   */
  fun releaseResources(){
      gridView.gridDataController.threadInitializer.resetJobs()
  }

}
