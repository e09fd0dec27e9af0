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

class GridManager(private var mContext: Context, private val mContainer: GridViewLayout) {

  var gridView: GridDrawView
      private set
  var touchHandler: TouchHandler? = null
      private set
  private var mContextModel: GridController
  private var mFaceView: ScrollBarController? = null
  private  var viewportHelper: SelectionBoxController? = null
  private var mMetaData: GridMetaData? = null
  private var backMetaData: SheetGridMeta? = null
  lateinit var gridDataHandlerContainer: GridHandlers
  private var containerViewportHelper: SelectionManager
  private var viewportHandler: GridLayoutMetrics
  private var mRenderTracker: Boolean = false

  private var mCircleResizerHelper: ResizeHandle? = null
      /**
       * Setting a listener here also hands it to the controller, so both always hold the same one.
       */
      var gridDataListener: GridDataListener? = null
      set(l){
          field = l
          mContextModel.gridDataListener = l
      }
      var selectionTouchListener: SelectionTouchListener? = null
      set(l) {
      field = l
      mContextModel.setSelectionTouchListener(l)
  }

      /**
       * The value is pushed into the metadata only if metadata is already set;
       * getFrozenRowHeight() reads the metadata, not this field, so it returns 0 until metadata
       * exists.
       */
      var freezeRowHeight = 0f
      set(height) {
      mMetaData?.freezeRowHeight = height
      field = height
  }
      var freezeColWidth = 0f
      set(width) {
      mMetaData?.freezeColWidth = width
      field = width
  }

      var drawTestListener:DrawTestListener? = null

      var touchDisabled: Boolean = false

      private var scaleLimit = ZGridConstants.unitScale

  /**
   * For example, viewHeight 1000, colHeaderHeight 40 and a row freeze offset of 120 give 840.
   */
  val viewportWidth: Float
  get() {
    return viewportHandler.viewHeight - viewportHandler.colHeaderHeight - rowFreezeOffset
  }

  val viewportHeight: Float
  get() {
    return viewportHandler.viewWidth - viewportHandler.rowHeaderWidth - freezeColOffset
  }

  // Frozen rows only shift the viewport in these freeze modes
  val rowFreezeOffset: Float
  get() {
    return mContextModel.sheetModel?.let {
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
       * Frozen columns only shift the viewport in modeFill or modeSingle; modeSingle applies both
       * the row and the column offset.
       */
      val freezeColOffset: Float
          get() {
              return mContextModel.sheetModel?.let {
                  if (it.colState == ZGridConstants.modeFill || it.colState == ZGridConstants.modeSingle) {
                      getFrozenColumnWidth()
                  } else {
                      0f
                  }
              } ?: run {
                  0f
              }
          }
  val maxUsedColumn: Int
  get() {
     return backMetaData?.let {
        it.maxUsedCol
      }?:run{
        0
      }
  }

  val maxUsedRow: Int
  get() {
    return backMetaData?.let {
        it.maxUsedRow
    }?:run{
        0
    }
  }

  /**
   * These are -1 when there is no metadata, so "no published range" differs from row or column 0.
   */
  val publishedRngStartRow: Int
  get() {
    return mMetaData?.let {
        it.publishedRngStartRow
    }?:run{
        -1
    }
  }

  val publishedRngEndRow: Int
  get() {
    return mMetaData?.let {
        it.publishedRngEndRow
    }?:run{
        -1
    }
  }

  val publishedRngStartColumn: Int
  get() {
    return mMetaData?.let {
        it.publishedRngStartCol
    }?:run{
        -1
    }
  }

  val publishedRngEndColumn: Int
  get() {
    return mMetaData?.let {
        it.publishedRngEndCol
    }?:run{
        -1
    }
  }

  val isViewReady: Boolean
  get() {
    return gridView.isZoom
  }
  companion object {

    /**
     * Runs from a post, so the scroll bar views are added after the touch handler and sit above
     * it.
     */
    private fun addHeaderViews(mContextManager: GridManager) {
      mContextManager.run {
        mContainer.addView(mFaceView?.verticalBarView)
        mContainer.addView(mFaceView?.horizontalBarView)
      }
    }
  }
  /**
   * The order here matters: the controller, selection manager and metrics must exist before
   * create() builds the main selection box, and gridView must exist before initChildViewsFor()
   * hands it to SelectionBoxController. The display density is given to GridViewHolder before any
   * of these are built.
   */
  init{
    GridViewHolder.instance.setZoom(mContext.resources.displayMetrics.density)
    mContextModel = GridController(mContext, this)
    containerViewportHelper = SelectionManager(mContext, this)
    viewportHandler = GridLayoutMetrics()
    create()
    gridView = GridDrawView(mContext, this)
    mContainer.addView(gridView)
    initChildViewsFor()
  }

  private fun create() {
    val mainCsbProperty = SelectionBoxProperty(range = null,name = "Selection")
    val mainCsb: CustomSelectionBox = createSelectionBox(mainCsbProperty)

    containerViewportHelper.mainSelectionBox = mainCsb
    containerViewportHelper.mainSelectionBoxProperty = mainCsbProperty

    val gridViewLayout = mContainer
    // Re-applies the main box's stored range once the layout has run
    gridViewLayout.post {
        mainCsb.setSelectedRange(
            mainCsb.selectionBoxProperty.range?.startRow ?: 0,
            mainCsb.selectionBoxProperty.range?.endRow ?: 0,
            mainCsb.selectionBoxProperty.range?.startCol ?: 0,
            mainCsb.selectionBoxProperty.range?.endCol ?: 0
        )
    }
  }


  private fun initChildViewsFor() {
    touchHandler = TouchHandler(mContext, this,mContextModel)
    // Added after gridView, so the touch handler is on top and receives touches first.
    touchHandler?.tag = "topView"

    mContainer.addView(touchHandler)
    mFaceView = ScrollBarController(mContext, this,mContextModel)
    val mContextManager = this
    mContainer.post { addHeaderViews(mContextManager) }
    mCircleResizerHelper = ResizeHandle(mContext, this)
    viewportHelper = SelectionBoxController(mContext, gridView, containerViewportHelper)
  }

  fun recomputeViewport() {
    viewportHandler.updateHeaderSizes()
  }
  val selectionBoxPoints: FloatArray
  get() {
      return containerViewportHelper.lineCoords
  }

  val selectionBoxProperty: SelectionBoxProperty
  get() {
      return containerViewportHelper.mainSelectionBoxProperty
  }

  val selectionBox: CustomSelectionBox
    get() {
        return containerViewportHelper.mainSelectionBox
    }

  val sheetController: GridController
    get() = mContextModel

  val viewportState: GridLayoutMetrics
    get() = viewportHandler

  val gridLayout: GridViewLayout
    get() = mContainer

  val context: Context
    get() = mContext

  val resizeHandler: ResizeHandle?
    get() = mCircleResizerHelper

  fun getCurrentZoom(): Float {
    return gridView.zoom
  }

  fun getColLeft(col: Int): Float {
    return mMetaData?.getColLeft(col)?:0f
  }

  fun getRowTop(row: Int): Float {
    return mMetaData?.getRowTop(row)?:0f
  }

  fun getColWidth(col: Int): Float {
    return mMetaData?.getColWidth(col)?:0f
  }

  fun getRowHeight(row: Int): Float {
    return mMetaData?.getRowHeight(row)?:0f
  }

  fun getFrozenColumnWidth(): Float {
    return mMetaData?.freezeColWidth?:0f
  }

  fun getFrozenRowHeight(): Float {
    return mMetaData?.freezeRowHeight?:0f
  }

  fun getNextVisibleColumn(col: Int): Int {
    // With no sheet metadata every column counts as visible, so the next one is col + 1.
    return backMetaData?.getNextVisibleColumn(col)?:(col + 1)
  }

  fun getNextVisibleRow(row: Int): Int {
    return backMetaData?.getNextVisibleRow(row)?:(row + 1)
  }

  fun isMergedCell(startCol: Int, startRow: Int, endCol: Int, endRow: Int): Boolean {
    return backMetaData?.isMergedCell(startCol,startRow,endCol,endRow)?:false
  }

  fun getColHeaderPosition(position: Float): Int {
      return mMetaData?.getColHeaderPosition(position)?:0
  }

  fun getRowHeaderPosition(position: Float): Int {
      return mMetaData?.getRowHeaderPosition(position)?:0
  }

  fun getColHeaderText(pos:Int):String{
      // Without metadata the header shows the raw position number.
      return mMetaData?.getColHeaderText(pos)?:pos.toString()
  }

  fun getRowHeaderText(pos:Int):String{
      return mMetaData?.getRowHeaderText(pos)?:pos.toString()
  }

  fun shouldDrawSelectionCircle(): Boolean {
      return mMetaData?.drawSelectionBoxCircle() == true
  }

  fun isLongPressEnabled(): Boolean {
      return backMetaData?.enableLongPress() == true
  }

  fun getDefaultHeaderSize(): Float {
      return ZGridConstants.getDefaultHeaderSize()
  }

  fun scaleEnd(scaleFactor: Float, focusX: Float, focusY: Float, isScaling: Boolean){
      var sf = scaleFactor
      // The scale is clamped to the range from getTextScale to getStrokeWidth; values at either
      // bound become that bound.
      if (scaleFactor >= GridUtils2.getStrokeWidth(mContext)) sf =
          GridUtils2.getStrokeWidth(mContext) else if (scaleFactor <= GridUtils2.getTextScale(
                  mContext
              )
          ) sf = GridUtils2.getTextScale(mContext)
      mContextModel.gestureHandler.closeFling()
      mContextModel.gestureHandler.scaleTo(sf, focusX, focusY, true)

      if(isScaling){
          // Reports the zoom after scaleTo has run, and only while a scale gesture is active.
          gridDataListener?.onScaleEnd(mContextModel.gridViewController.getCurrentZoom())
      }
          // The viewport is clamped one second later whether or not scaling was active; each call
          // posts its own clamp.
          mContainer.postDelayed({
              mContextModel.gestureHandler.clampViewport()
          }, 1000)


  }

  /**
   * Uses the same clamp as scaleEnd but does not notify gridDataListener.
   */
  fun setZoomLevel(zoom: Float) {
      var zoom = zoom
      if (zoom >= GridUtils2.getStrokeWidth(mContext)) {
      zoom = GridUtils2.getStrokeWidth(mContext)
  } else if (zoom <= GridUtils2.getTextScale(mContext)) {
      zoom = GridUtils2.getTextScale(mContext)
  }
      gridView.zoom = zoom
  }

  fun getGridViewWidth(): Int {
    return gridView.width
  }

  val viewportContentWidth: Float
    get() = viewportHandler.computeColHeaderHeight()

  fun getViewportScrollY(): Float {
    return viewportHandler.computeRowHeaderWidth()
  }

  fun getSelectedRanges():ArrayList<CustomSelectionBox>{
      return containerViewportHelper.selectionBoxes
  }

  fun getSelection():FloatArray{
      return containerViewportHelper.headerSelectionCoords
  }

  fun getHeaderBg():FloatArray{
      return containerViewportHelper.headerBgCoords
  }

  fun isCellEditBox():Boolean{
      return containerViewportHelper.cellEditBox != null
  }

  fun setValidateOnUi(validate:Boolean){
      gridView.setValidateOnUi(validate)
  }

  fun hideHeaderBar(){
      mFaceView?.scheduleHide()
  }

  fun showHeaderBar(show:Boolean){
      mFaceView?.setActiveBar(show)
  }

  fun resetScrollBars(){
      mFaceView?.resetPosition()
  }

  /**
   * The touch handler is mirrored in RTL; scaleX is reset only if it was -1, so any other scale is
   * left alone.
   */
  fun updateRtlFlip(){
      if (isRtl()){
          touchHandler?.scaleX = -1f
      } else {
              if (touchHandler?.scaleX == -1f) {
                  touchHandler?.scaleX = 1f
              }
      }
  }

  /**
   * Going through the setters also writes 0 into the metadata when it is present.
   */
  fun resetFreezeState(){
      freezeRowHeight = 0f
      freezeColWidth = 0f
      mContextModel.sheetModel?.let{
          it.resetViewport()
      }
  }

  fun notifyZoomChanged(zoom:Float){
      gridDataListener?.setZoom(zoom)
  }

  val gridMetaData: GridMetaData?
      get() = mMetaData

  var sheetGridMeta: SheetGridMeta?
      get() = backMetaData
      set(data) {
          backMetaData = data
      }

  fun getRowCount():Int{
      return mMetaData?.rowCount?:0
  }

  fun getColumnCount():Int{
      return mMetaData?.colCount?:0
  }

  fun updateViewportBoundaries(boundaries: IntArray){
      gridView.gridDataController.updateViewportBoundaries(boundaries)
  }

  /**
   * Returns an empty array when no sheet metadata is set, so callers must check the size.
   */
  fun getViewportBoundaries(pane:String):IntArray{
      return backMetaData?.getCachedViewportBoundaries(pane)?: intArrayOf()
  }

  fun isPhoneLayout(): Boolean {
      return GridUtils2.isTablet(mContext)
  }

  fun showGridView(){
      gridView.refreshGrid(true)
  }

  fun hideGridView(){
      gridView.refreshGrid(false)
  }

  /**
   * Selection is cleared before the grid is shown (true) or hidden (false).
   */
  fun updateView(emptyDrawer:Boolean){
      clearSelection()
      if(emptyDrawer){
          showGridView()
      }else{
          hideGridView()
      }
  }

  /**
   * Header selections are redrawn after hiding the boxes so the header highlight matches the
   * cleared state.
   */
  fun clearSelection(){
      containerViewportHelper.hideAll()
      containerViewportHelper.drawHeaderSelections()
  }

  fun refreshGridData(){
      gridView.gridDataController.reload()
  }

  fun getSideBarContainerWidth(): Float {
      return mMetaData?.sideBarContainerWidth?:0f
  }

  fun getHeaderOverlayWidth():Int{
      return mContainer.width
  }

  fun getHeaderOverlayHeight():Int{
      return mContainer.height
  }

  fun refreshView(){
      gridView.invalidateView()
  }

  fun isRtl():Boolean{
      // RTL set in the metadata always wins; otherwise the context's layout direction decides.
      return mMetaData?.let {
          if(it.renderRtl()){
              true
          }else {
              GridUtils2.isRtl(mContext)
          }
      }?: GridUtils2.isRtl(mContext)
  }

    fun cancelResize() {
        mCircleResizerHelper?.hideAll()
    }

  fun testColumnResize(x: Float, top: Float, bottom: Float) {
      val metaData = mMetaData
      // The handle is shown only when metadata is set, columns are resizable and no cell edit box
      // is open; otherwise any shown handle is hidden.
      if (metaData != null && metaData.isColResizeable && !isCellEditBox()) {
          mCircleResizerHelper?.showCol(x, top, bottom)
      } else {
          mCircleResizerHelper?.hideAll()
      }
  }

  fun testRowResize(y: Float, left: Float, right: Float) {
      val metaData = mMetaData
      if (metaData != null && metaData.isRowResizeable && !isCellEditBox()) {
          mCircleResizerHelper?.showRow(y, left, right)
      } else {
          mCircleResizerHelper?.hideAll()
      }
  }

  fun createSelectionBox(selectionBoxProperty:SelectionBoxProperty):CustomSelectionBox{
      return containerViewportHelper.createSelectionBox(selectionBoxProperty)
  }

  fun findSelectionBox(x:Float, y:Float, index:Int?, exactMatch:Boolean):CustomSelectionBox?{
      return containerViewportHelper.findSelectionBox(x, y, index, exactMatch)
  }


    fun hasRowFilter(id:Int):Boolean{
        return backMetaData?.isFilterPresentInRow(id)?:false
    }

    fun hasColumnFilter(id:Int):Boolean{
        return backMetaData?.isFilterPresentInColumn(id)?:false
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

    val selectionController: SelectionManager
        get() = containerViewportHelper

    fun resetAll(){
        resetSelectionState()
        refreshView()
    }

    fun refreshSelection(){
        containerViewportHelper.hideAll()
        resetSelectionState()
        gridView.invalidateView()
    }

    fun isFilteredRowVisible(row:Int):Boolean{
        return backMetaData?.isFilteredRowVisible(row)?:false
    }

    fun resetSelectionState(){
        containerViewportHelper.drawHeaderSelections()
        gridView.resetHeaders()
    }

    fun resetScroll(){
        mContextModel.gestureHandler.resetScroll()
    }

    fun resetAndShowGrid(){
        resetScroll()
        updateView(true)
    }

    /**
     * Header sizes are recomputed right after the header state changes; with refresh, scroll is
     * reset and the grid is shown again.
     */
    fun updateHeaderState(enabled: Boolean, refresh: Boolean){
        viewportHandler.setHeaderState(enabled)
        recomputeViewport()
        if (refresh) {
            resetScroll()
            updateView(true)
        }
    }

    /**
     * isScrollActive is read through the class, so this disables touch for every TouchHandler, not
     * just this grid's.
     */
    fun disableTouch(){
        TouchHandler.isScrollActive = false
        gridView.gridDataController.disable()
    }

    /**
     * The reload flag is set first so the refreshGrid(true) at the end sees it; touch and
     * scrolling are stopped before the grid redraws.
     */
    fun reloadGrid(){
        gridView.gridDataController.viewState.setReloadRequired(true)
        disableTouch()
        recomputeViewport()
        containerViewportHelper.hideAll()
        mContextModel.gestureHandler.cancelScroll()
        gridView.refreshGrid(true)
    }

    fun isLocked():Boolean{
        return backMetaData?.let {
            it.isLocked
        }?:false
    }

    fun setGridMetaData(metaData: GridMetaData?) {
        mMetaData = metaData
    }

    /**
     * With null data the current zoom is kept; with data but no stored zoom the default scale
     * factor is used.
     */
    fun setGridData(gridMetaData: GridMetaData, data:SheetGridMeta?){
        data?.let {
            val zoomfactor= data.zoom?: GridUtils2.getScaleFactor(mContext)
            gridView.zoom = zoomfactor
        }
        backMetaData = data

        // Sheet metadata is stored first and grid metadata next, so the controller and the helpers
        // below read the new values.
        setGridMetaData(gridMetaData)

        if(gridMetaData.renderRtl()) {
            resetScrollBars()
        }

        mContextModel.loadGrid(gridMetaData, data)
        viewportHandler.setGridMetaData(gridMetaData)
        // The data controller is reset before its view state takes the new metadata.
        gridView.gridDataController.reset()
        gridView.gridDataController.viewState.setGridMetaData(gridMetaData,data)
        viewportHelper?.setGridMetaData(gridMetaData)
        // Runs after setGridMetaData because isRtl() reads the new metadata.
        updateRtlFlip()
        // A new sheet always starts with the selection at cell (0,0).
        selectionBox.selectionBoxProperty.range = GridRangeImpl(0, 0, 0, 0)
        selectionBox.refreshBox()
    }


  fun releaseResources(){
      gridView.gridDataController.viewState.releaseResources()
  }

}
