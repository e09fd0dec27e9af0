/*
 * Keeps one selection rectangle over a grid: its cell range, on-screen bounds, handle points,
 * outline path and paints. It also turns touches on the rectangle into start, drag and stop
 * callbacks. Geometry flows one way: updateRange asks a page layout for the range's full extent,
 * and setRangeAndOffsets stores it. rebuildGeometry then turns that extent into the visible top,
 * left, width and height per axis, places the handles and rebuilds the outline or bounds path.
 * Each helper calculator reads a small adapter object that the class refills before every query,
 * because the adapters keep their last values. Geometry and flags live in the shared
 * SelectionBoxProperty, and touch handling expects onTouchDown, any onSelectionDrag calls, then
 * onTouchUp.
 */
package com.zoho.grid.android.zgridview.grid.selection

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.text.TextPaint
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.grid3.ColumnScrollCalculator
import app.grid3.EditModePriority
import app.grid3.EventFilter
import app.grid3.PageLayout
import app.grid3.ResizeHandleDetector
import app.grid3.RowScrollCalculator
import app.grid3.ScrollEdgeDetector
import app.grid3.TouchEventHandler
import com.zoho.grid.android.zgridview.constants.Point
import com.zoho.grid.android.zgridview.utils.GridUtils2
import app.grid5.GridManager
import app.diagnostics.fillPaint
import app.diagnostics.strokePaint
import app.grid.freeze.FreezePaneController
import app.grid.selection2.SelectionBoxProperty
import app.grid4.GridColorResources
import app.grid4.GridDimenResources
import app.layout2.GridMetrics

/**
 * type is written into selectionBoxProp before init runs initSelectionStyle, because the styling
 * branches on it. The same selectionBoxProp instance is handed to the listener in every callback,
 * so changes made on either side are seen by the other.
 */
class CustomSelectionBox(
  private val context: Context,
  type: String,
  private val gridViewController: GridManager,
  val selectionBoxProp: SelectionBoxProperty
) {

  /**
   * Handle radii read once in initSelectionStyle and truncated to whole pixels; the getters below
   * return them unchanged.
   */
  private var handleFocusedBgRadius: Float = 0f
  private var handleFocusedBgInnerRadius: Float = 0f
  private var handleFillSeriesInnerRadius: Int = 0

  /**
   * True from an accepted onTouchDown until the next onTouchUp; only onSelectionDrag and onTouchUp
   * consult it.
   */
  var isSelecting = false
    private set
  /**
   * Full layout extent of the range from PageLayout, before the per-axis visible values are
   * computed; rebuildGeometry treats all four at zero as no layout yet and returns early.
   */
  private var rangeLeft = 0f
  private var rangeTop = 0f
  private var rangeWidth = 0f
  private var rangeHeight = 0f
  /**
   * 0 before any touch, then 1 after an accepted touch down, 2 while dragging and 3 after the
   * matching touch up; nothing here sets it back to 0.
   */
  private var touchState = 0
  /**
   * Mirror the start and end handle positions. They are created once in initSelectionStyle and
   * updated in place by rebuildGeometry, so holders of the returned PointF see the new values.
   */
  private lateinit var circleTopPoint: PointF
  private lateinit var circleBottomPoint: PointF
  /**
   * Middle-of-edge handle centres built by updateCirclePositions: modes 0 and 4 set all four, mode
   * 1 only top and bottom, mode 2 only left and right. Reading a lateinit one that was never set
   * throws, so the getMiddle getters and the fill_series branch of onTouchDown need a matching
   * earlier layout.
   */
  private lateinit var middleTopCircle: CircleCenter
  private lateinit var middleBottomCircle: CircleCenter
  private lateinit var middleLeftCircle: CircleCenter
  private lateinit var middleRightCircle: CircleCenter
  /**
   * Optional; with no listener a touch down is still accepted and the state still changes, but no
   * callbacks run.
   */
  private var boxListener: SelectionBoxListener? = null

  /**
   * Immutable point; each layout replaces it with a new one, so earlier references keep the old
   * position.
   */
  inner class CircleCenter(val x: Float, val y: Float)

  /**
   * Receives the box's gesture: the touch down on a handle or inside it, each drag step and the
   * touch up, in view coordinates.
   */
  interface SelectionBoxListener {
    fun onStart(relX: Float, relY: Float, touchType: Int, selectionBoxProperty: SelectionBoxProperty, isMoveEvent: Boolean)

    fun onDrag(relX: Float, relY: Float, selectionBoxProperty: SelectionBoxProperty, width: Float, height: Float, isMoveEvent: Boolean, headerTouch: Boolean)

    fun onStop(relX: Float, relY: Float, touchType: Int, selectionBoxProperty: SelectionBoxProperty, event: MotionEvent, isMoveEvent: Boolean)

    /**
     * Called in onTouchDown immediately before onStart, with the same touch point and property.
     */
    fun captureStartOffset(relX: Float, relY: Float, csb: SelectionBoxProperty)
  }

  /**
   * Starts as the light accent resource and is replaced by applyColor when the property carries a
   * nonzero layer; getInsidePaint and getHighlightedInsidePaint tint with it.
   */
  private var accentColor = 0
  /**
   * Cleared for most non-selection types in initSelectionStyle, and passed to both axis
   * calculators on every rebuild.
   */
  var showHandles = true
  private var textSize = 0
  private var presenceTextBoxHeight = 0
  /**
   * Taken from the sheet controller at each rebuildGeometry, before the axis updates read it.
   */
  private lateinit var viewportBoundaries: GridMetrics
  private var presenceText: String? = null
  /**
   * Created by initTextPaint; getPresenceTextPaint rewrites its text size each time it is called.
   */
  var textPaint: TextPaint? = null

  /**
   * Paints are shared objects handed out by getters, and several getters change colour or alpha
   * before returning, so a caller should fetch a paint just before drawing with it.
   */
  val borderPaint = Paint()
  private val innerBorderPaint = Paint()
  private val fillPaint = Paint()
  private val insidePaint = Paint()
  val headerRowPaint = Paint()
  val headerColPaint = Paint()
  private val headerPaint = Paint()
  private val cellOverlayPaint = Paint()
  private val rangeOverlayPaint = Paint()
  private val presencePaint = Paint()
  private val dragPaint = Paint()
  private val clipPath = Path()
  /**
   * Replaced with a new Path on every buildSelectionPath, so a Path obtained earlier from
   * getSelectionPath keeps the previous outline.
   */
  private var selectionPath = Path()
  /**
   * Scratch rectangle for boundsPath, used only for CopyPaste and UserPresenceEditSelection boxes.
   */
  private val boundsRect = RectF()
  private val boundsPath = Path()

  /**
   * Picks the inside colour in initSelectionStyle from the type string; priority 0 means white.
   */
  private val selectionValidator = EditModePriority()
  private val selectionTypeState = SelectionTypeState()

  /**
   * Adapter that exposes the box type string as the action EditModePriority reads; the type is set
   * right before each query.
   */
  class SelectionTypeState internal constructor() : EditModePriority.EditModeInput() {
    private var selectionTypeName = ""

    fun setSelectionTypeName(value: String) {
      selectionTypeName = value
    }

    override val action: String get() = selectionTypeName
  }

  /**
   * Returns a set of side codes 0 to 3, and buildSelectionPath draws one band of the outline per
   * code.
   */
  private val scrollEdgeDetector = ScrollEdgeDetector()

  private val rangeBoundsState = RangeBoundsState()

  /**
   * Carries two rectangles to ScrollEdgeDetector. The box fields hold the active cell box and the
   * plain fields hold this box, each as range indices plus on-screen left, top, width and height.
   */
  class RangeBoundsState internal constructor() : ScrollEdgeDetector.EdgeDetectorInput() {

    private var boxStartRow = 0
    private var boxStartCol = 0
    private var boxEndRow = 0
    private var boxEndCol = 0
    private var startRow = 0
    private var startCol = 0
    private var endRow = 0
    private var endCol = 0
    private var boxTop = 0f
    private var top = 0f
    private var height = 0f
    private var boxHeight = 0f
    private var boxLeft = 0f
    private var left = 0f
    private var width = 0f
    private var boxWidth = 0f

    fun setBoxEndCol(value: Int) { boxEndCol = value }
    fun setBoxEndRow(value: Int) { boxEndRow = value }
    fun setBoxHeight(value: Float) { boxHeight = value }
    fun setBoxLeft(value: Float) { boxLeft = value }
    fun setBoxStartCol(value: Int) { boxStartCol = value }
    fun setBoxStartRow(value: Int) { boxStartRow = value }
    fun setBoxTop(value: Float) { boxTop = value }
    fun setBoxWidth(value: Float) { boxWidth = value }
    fun setEndCol(value: Int) { endCol = value }
    fun setEndRow(value: Int) { endRow = value }
    fun setHeight(value: Float) { height = value }
    fun setLeft(value: Float) { left = value }
    fun setStartCol(value: Int) { startCol = value }
    fun setStartRow(value: Int) { startRow = value }
    fun setTop(value: Float) { top = value }
    fun setWidth(value: Float) { width = value }

    override fun getBoxEndCol(): Int = boxEndCol

    override fun getBoxEndRow(): Int = boxEndRow

    override fun getBoxHeight(): Float = boxHeight

    override fun getBoxLeft(): Float = boxLeft

    override fun getBoxStartCol(): Int = boxStartCol

    override fun getBoxStartRow(): Int = boxStartRow

    override fun getBoxTop(): Float = boxTop

    override fun getBoxWidth(): Float = boxWidth

    override fun getEndCol(): Int = endCol

    override fun getEndRow(): Int = endRow

    override fun getHeight(): Float = height

    override fun getLeft(): Float = left

    override fun getStartCol(): Int = startCol

    override fun getStartRow(): Int = startRow

    override fun getTop(): Float = top

    override fun getWidth(): Float = width
  }
  /**
   * Decides in getInsidePaint whether this box type may show the tinted fill over a multi-cell
   * range.
   */
  private val selectionFilter = EventFilter()

  private val selectionFilterState = SelectionFilterState()

  /**
   * Adapter passing the box type string as the event type that EventFilter checks.
   */
  class SelectionFilterState internal constructor() : EventFilter.EventInput() {
    private var selectionFilterName = ""

    fun setSelectionFilterName(value: String) {
      selectionFilterName = value
    }

    override val eventType: String get() = selectionFilterName
  }
  /**
   * Picks which middle handle a fill_series touch lands on.
   */
  private val fillSeriesValidator = ResizeHandleDetector()

  private val circleHandlesState = CircleHandlesState()

  /**
   * Carries the touch point, the four middle handle centres and the fill-series inner radius,
   * which the detector uses as its slop.
   */
  class CircleHandlesState internal constructor() : ResizeHandleDetector.ResizeHandleInput() {

    private var touchX = 0f
    private var touchY = 0f
    private var middleTopX = 0f
    private var middleTopY = 0f
    private var middleBottomX = 0f
    private var middleBottomY = 0f
    private var middleLeftX = 0f
    private var middleLeftY = 0f
    private var middleRightX = 0f
    private var middleRightY = 0f
    private var handleRadius = 0

    fun setTouchX(value: Float) { touchX = value }
    fun setTouchY(value: Float) { touchY = value }
    fun setMiddleTopX(value: Float) { middleTopX = value }
    fun setMiddleTopY(value: Float) { middleTopY = value }
    fun setMiddleBottomX(value: Float) { middleBottomX = value }
    fun setMiddleBottomY(value: Float) { middleBottomY = value }
    fun setMiddleLeftX(value: Float) { middleLeftX = value }
    fun setMiddleLeftY(value: Float) { middleLeftY = value }
    fun setMiddleRightX(value: Float) { middleRightX = value }
    fun setMiddleRightY(value: Float) { middleRightY = value }
    fun setHandleRadius(value: Int) { handleRadius = value }

    // The detector's corners 0 to 3 are the north, south, east and west middle handles.
    override val pointerX: Float get() = touchX

    override val pointerY: Float get() = touchY

    override val topLeftX: Float get() = middleTopX

    override val topLeftY: Float get() = middleTopY

    override val topRightX: Float get() = middleBottomX

    override val topRightY: Float get() = middleBottomY

    override val bottomLeftX: Float get() = middleRightX

    override val bottomLeftY: Float get() = middleRightY

    override val bottomRightX: Float get() = middleLeftX

    override val bottomRightY: Float get() = middleLeftY

    override val slopDp: Int get() = handleRadius
  }

  /**
   * Carries the inputs for TouchEventHandler: the touch, the start handle as anchor, the end
   * handle as cell end and the handle radius as tolerance. It also carries the range indices, with
   * the view width as selectionX and the view height as touchLimitX.
   */
  class HitTestState internal constructor() : TouchEventHandler.TouchEventInput() {
    private var touchX = 0f
    private var touchY = 0f
    private var startHandleX = 0f
    private var startHandleY = 0f
    private var endHandleX = 0f
    private var endHandleY = 0f
    private var circleRadius = 0f
    private var startCol = 0
    private var endCol = 0
    private var endRow = 0
    private var startRow = 0
    private var maxX = 0f
    private var bottomLimit = 0f
    private var handleType: Int? = 0

    fun setStartHandleX(value: Float) { startHandleX = value }
    fun setStartHandleY(value: Float) { startHandleY = value }
    fun setEndHandleX(value: Float) { endHandleX = value }
    fun setEndHandleY(value: Float) { endHandleY = value }
    fun setCircleRadius(value: Float) { circleRadius = value }
    fun setBottomLimit(value: Float) { bottomLimit = value }
    fun setEndCol(value: Int) { endCol = value }
    fun setEndRow(value: Int) { endRow = value }
    fun setHandleType(value: Int?) { handleType = value }
    fun setTouchX(value: Float) { touchX = value }
    fun setTouchY(value: Float) { touchY = value }
    fun setMaxX(value: Float) { maxX = value }
    fun setStartCol(value: Int) { startCol = value }
    fun setStartRow(value: Int) { startRow = value }

    override val cellEndX: Float get() = endHandleX

    override val cellEndY: Float get() = endHandleY

    override val tolerance: Float get() = circleRadius

    override val touchLimitX: Float get() = bottomLimit

    override val targetColumn: Int get() = endCol

    override val targetRow: Int get() = endRow

    override val actionType: Int? get() = handleType

    override val pointerX: Float get() = touchX

    override val pointerY: Float get() = touchY

    override val selectionX: Float get() = maxX

    override val columnIndex: Int get() = startCol

    override val rowIndex: Int get() = startRow

    override val anchorX: Float get() = startHandleX

    override val anchorY: Float get() = startHandleY
  }

  /**
   * Returns the handle hit as target and whether the touch counts as inside as active; onTouchDown
   * stores both.
   */
  private val hitTester = TouchEventHandler()

  private val hitTestState = HitTestState()

  /**
   * Turns range indices into layout indices and an extent in updateRange.
   */
  private val fillSeriesCalculator = PageLayout()

  /**
   * Feeds the requested indices plus live row and column counts, offsets and sizes from the grid
   * manager, so the layout always sees current sizes.
   */
  private val fillSeriesParams = object : PageLayout.PageSource {

    private var startRowValue = 0
    private var startColumnValue = 0
    private var endRowValue = 0
    private var endColumnValue = 0

    fun setStartRow(value: Int) { startRowValue = value }
    fun setStartColumn(value: Int) { startColumnValue = value }
    fun setEndRow(value: Int) { endRowValue = value }
    fun setEndColumn(value: Int) { endColumnValue = value }

    override fun getStartRow(): Int = startRowValue

    override fun getStartColumn(): Int = startColumnValue

    override fun getEndRow(): Int = endRowValue

    override fun getEndColumn(): Int = endColumnValue

    override fun getColumnCount(): Int = gridViewController.colCount

    override fun getRowCount(): Int = gridViewController.rowCount

    override fun getColumnLeft(i: Int): Float = gridViewController.getColLeft(i)

    override fun getColumnWidth(i: Int): Float = gridViewController.getColWidth(i)

    override fun getRowHeight(i: Int): Float = gridViewController.getRowHeight(i)

    override fun getRowTop(i: Int): Float = gridViewController.getRowTop(i)
  }

  /**
   * Computes the visible row span. Its input reads row tops and heights, the column header height
   * for startOffset and trailingInset, the view height and the zoom.
   */
  private val headerCalculator = ColumnScrollCalculator()

  /**
   * Per-call values are set in updateHeaderRow, while the values routed through gridViewController
   * and getMode are read live at query time.
   */
  private val headerParams = object : ColumnScrollCalculator.ColumnScrollInput() {

    private var lengthValue = 0f
    private var lastVisibleOffsetValue = 0f
    private var startValue = 0f
    private var startIndexValue = 0
    private var endIndexValue = 0
    private var frozenCountValue = 0
    private var firstVisibleOffsetValue = 0f
    private var frozenSizeValue = 0f
    private var showHandlesValue = true

    fun setShowHandles(value: Boolean) { showHandlesValue = value }
    fun setEndIndex(value: Int) { endIndexValue = value }
    fun setFrozenSize(value: Float) { frozenSizeValue = value }
    fun setFrozenCount(value: Int) { frozenCountValue = value }
    fun setStartIndex(value: Int) { startIndexValue = value }
    fun setFirstVisibleOffset(value: Float) { firstVisibleOffsetValue = value }
    fun setLastVisibleOffset(value: Float) { lastVisibleOffsetValue = value }
    fun setStart(value: Float) { startValue = value }
    fun setLength(value: Float) { lengthValue = value }

    override val trailingInset: Float get() = gridViewController.viewportState.columnHeaderHeight

    override val mode: Int get() = this@CustomSelectionBox.getMode()

    override val reversed: Boolean get() = showHandlesValue

    override val lastVisibleIndex: Int get() = endIndexValue

    override val lastSize: Float get() = frozenSizeValue

    override val frozenCount: Int get() = frozenCountValue

    override val startOffset: Float get() = gridViewController.viewportState.columnHeaderHeight

    override val firstSize: Float get() = gridViewController.viewportState.viewHeight

    override fun getSizeAt(index: Int): Float = gridViewController.getRowHeight(index)

    override fun getOffsetAt(index: Int): Float = gridViewController.getRowTop(index)

    override val firstVisibleIndex: Int get() = startIndexValue

    override val firstVisibleOffset: Float get() = firstVisibleOffsetValue

    override val scrollOffset: Float get() = lastVisibleOffsetValue

    override val pointerPosition: Float get() = startValue

    override val scrollDelta: Float get() = lengthValue

    override val viewportSize: Float get() = gridViewController.getCurrentZoom()
  }

  /**
   * Column counterpart: reads column lefts and widths, the row header width for startOffset and
   * scrollDelta, the view width and the zoom.
   */
  private val cellHeaderCalculator = RowScrollCalculator()

  /**
   * Filled in updateHeaderCol; here the range start and length go to pointerPosition and
   * pointerSize.
   */
  private val cellHeaderParams = object : RowScrollCalculator.RowScrollInput() {

    private var lengthValue = 0f
    private var lastVisibleOffsetValue = 0f
    private var startValue = 0f
    private var startIndexValue = 0
    private var endIndexValue = 0
    private var frozenCountValue = 0
    private var firstVisibleOffsetValue = 0f
    private var frozenSizeValue = 0f
    private var showHandlesValue = true

    fun setShowHandles(value: Boolean) { showHandlesValue = value }
    fun setEndIndex(value: Int) { endIndexValue = value }
    fun setFrozenCount(value: Int) { frozenCountValue = value }
    fun setFrozenSize(value: Float) { frozenSizeValue = value }
    fun setFirstVisibleOffset(value: Float) { firstVisibleOffsetValue = value }
    fun setLastVisibleOffset(value: Float) { lastVisibleOffsetValue = value }
    fun setStartIndex(value: Int) { startIndexValue = value }
    fun setStart(value: Float) { startValue = value }
    fun setLength(value: Float) { lengthValue = value }

    override val scrollDelta: Float get() = gridViewController.viewportState.rowHeaderWidth

    override fun getOffsetAt(index: Int): Float = gridViewController.getColLeft(index)

    override fun getSizeAt(index: Int): Float = gridViewController.getColWidth(index)

    override val mode: Int get() = this@CustomSelectionBox.getMode()

    override val reversed: Boolean get() = showHandlesValue

    override val lastVisibleIndex: Int get() = endIndexValue

    override val frozenCount: Int get() = frozenCountValue

    override val lastSize: Float get() = frozenSizeValue

    override val startOffset: Float get() = gridViewController.viewportState.rowHeaderWidth

    override val firstVisibleOffset: Float get() = firstVisibleOffsetValue

    override val scrollOffset: Float get() = lastVisibleOffsetValue

    override val trailingInset: Float get() = gridViewController.viewportState.viewWidth

    override val firstVisibleIndex: Int get() = startIndexValue

    override val pointerPosition: Float get() = startValue

    override val pointerSize: Float get() = lengthValue

    override val viewportLimit: Float get() = gridViewController.getCurrentZoom()
  }

  /**
   * Runs once per instance; changing the type later through setSelectionBoxType does not restyle
   * the paints.
   */
  init {
    selectionBoxProp.selectionBoxType = type
    initSelectionStyle()
  }

  /**
   * Resource dimensions go through toInt and back, so a 10.5 px radius becomes 10 px.
   */
  private fun initSelectionStyle() {
    selectionBoxProp.circleRadius = context.resources.getDimension(GridDimenResources.selection_box_handle_radius).toInt().toFloat()
    handleFocusedBgRadius = context.resources.getDimension(GridDimenResources.selection_box_handle_focused_bg_radius).toInt().toFloat()
    handleFocusedBgInnerRadius = context.resources.getDimension(GridDimenResources.selection_box_handle_focused_bg_inner_radius).toInt().toFloat()
    handleFillSeriesInnerRadius = context.resources.getDimension(GridDimenResources.selection_box_handle_fillseries_inner_radius).toInt()
    circleTopPoint = PointF()
    circleBottomPoint = PointF()
    accentColor = ContextCompat.getColor(context, GridColorResources.grid_accentLight)
    borderPaint.color = accentColor
    insidePaint.style = Paint.Style.FILL
    cellOverlayPaint.fillPaint(accentColor, true)
    // Alpha 20 of 255 is about 8 percent and 36 about 14 percent, so the range overlay is the
    // stronger tint; applyColor restores these same values.
    cellOverlayPaint.alpha = 20
    rangeOverlayPaint.fillPaint(accentColor, true)
    rangeOverlayPaint.alpha = 36

    // The adapter must hold the current type before the priority query below.
    selectionTypeState.setSelectionTypeName(selectionBoxProp.selectionBoxType)

    if (selectionValidator.priorityOf(selectionTypeState) == 0) {
      insidePaint.color = Color.WHITE
    } else {
      insidePaint.color = ContextCompat.getColor(context, GridColorResources.selection_box_inside_color)
    }

    // Computed before the type switch, so innerBorderPaint below always gets this weight even when
    // the switch gives borderPaint a different stroke.
    val borderWeight: Float = if (getSelectionBoxType() == "cell_edit") {
      context.resources.getDimension(GridDimenResources.cell_edit_selection_box_weight)
    } else {
      context.resources.getDimension(GridDimenResources.selection_box_border_weight)
    }

    borderPaint.strokeWidth = borderWeight
    borderPaint.style = Paint.Style.STROKE

    // Types not listed here, such as Selection and fill_series, keep their handles shown and the
    // property's own drag and resize flags.
    when (selectionBoxProp.selectionBoxType) {
      "FormulaSelection", "UserPresenceSelection" -> showHandles = false
      "cell_edit" -> {}
      "CopyPaste" -> {
        // The dash and dot path effects set in these branches stay for the life of the box, since
        // no other code in this class clears borderPaint.pathEffect.
        borderPaint.strokePaint(context.resources.getDimension(GridDimenResources.copy_paste_selection_box_border_weight),
          ContextCompat.getColor(context, GridColorResources.grid_accentLight),
          false)
        borderPaint.pathEffect = GridUtils2.longDashEffect
        selectionBoxProp.isDragEnabled = false
        showHandles = false
      }
      "UserPresenceEditSelection" -> {
        borderPaint.strokePaint(context.resources.getDimension(GridDimenResources.user_presence_edit_selection_box_border_weight),
          ContextCompat.getColor(context, GridColorResources.grid_colorPrimaryDark),
          false)
        borderPaint.pathEffect = GridUtils2.dottedEffect
        showHandles = false
      }
      "LockcellSelection" -> {
        // Lock cells change only the stroke width, keeping the accent colour and no path effect.
        borderPaint.strokeWidth = context.resources.getDimension(GridDimenResources.cell_lock_selection_stroke_width)
        selectionBoxProp.isResizable = true
        selectionBoxProp.isDragEnabled = false
        showHandles = false
      }
      "SparklineSelection" -> {
        selectionBoxProp.isResizable = true
        selectionBoxProp.isDragEnabled = false
        showHandles = false
      }
      "FilterSelection" -> {
        borderPaint.strokePaint(context.resources.getDimension(GridDimenResources.copy_paste_selection_box_border_weight),
          ContextCompat.getColor(context, GridColorResources.grid_accentLight),
          false)
        borderPaint.pathEffect = GridUtils2.shortDashEffect
        selectionBoxProp.isDragEnabled = false
        showHandles = false
      }
      "fill_series_pointer" -> {
        borderPaint.strokePaint(context.resources.getDimension(GridDimenResources.copy_paste_selection_box_border_weight),
          ContextCompat.getColor(context, GridColorResources.freeze_pane_divider),
          false)
        borderPaint.pathEffect = GridUtils2.dottedEffect
        selectionBoxProp.isDragEnabled = true
        showHandles = false
      }
    }

    innerBorderPaint.strokePaint(borderWeight, Color.WHITE, false)
    fillPaint.fillPaint(accentColor, true)
    presencePaint.fillPaint(Color.WHITE, false)
    headerRowPaint.isAntiAlias = true
    headerRowPaint.style = Paint.Style.FILL
    headerColPaint.isAntiAlias = true
    headerColPaint.style = Paint.Style.FILL
    headerPaint.apply {
      isAntiAlias = true
      style = Paint.Style.FILL
      color = ContextCompat.getColor(context, GridColorResources.cell_selection_header_color)
    }

    initTextPaint()
  }

  private fun initTextPaint() {
    // Anti-aliased, linear-text white paint; its size is set later, per zoom, in
    // getPresenceTextPaint.
    textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG).apply { color = Color.WHITE }
    presenceTextBoxHeight = context.resources.getDimension(GridDimenResources.user_presence_text_box_height).toInt()
  }

  /**
   * Loads the current type into the adapter, then asks the filter; getInsidePaint calls this on
   * each query.
   */
  private fun matchesSelectionType(): Boolean {
    selectionFilterState.setSelectionFilterName(selectionBoxProp.selectionBoxType)
    return selectionFilter.isAcceptedEvent(selectionFilterState)
  }

  /**
   * Stores the layout result: the extent first, so getScaledWidth reads the new width, then the
   * indices on the range.
   */
  private fun setRangeAndOffsets(
    startRow: Int,
    endRow: Int,
    startCol: Int,
    endCol: Int,
    left: Float,
    top: Float,
    width: Float,
    height: Float
  ) {
    selectionBoxProp.range?.startRow = selectionBoxProp.range?.startRow ?: 0
    selectionBoxProp.range?.startCol = selectionBoxProp.range?.startCol ?: 0
    selectionBoxProp.range?.endRow = selectionBoxProp.range?.endRow ?: 0
    selectionBoxProp.range?.endCol = selectionBoxProp.range?.endCol ?: 0
    rangeTop = top
    rangeLeft = left
    rangeHeight = height
    rangeWidth = width

    // Must follow the rangeWidth assignment above, since getScaledWidth reads it.
    selectionBoxProp.scaledWidth = getScaledWidth()

    // With a null range the indices are dropped while the extent is still stored.
    selectionBoxProp.range?.apply {
      this.startRow = startRow
      this.startCol = startCol
      this.endRow = endRow
      this.endCol = endCol
    }
  }

  /**
   * Places the start and end handles and the middle circles from the visible box. It then calls
   * the grid manager's handleRowResize or handleColumnResize, or cancelResize.
   */
  private fun updateCirclePositions() {
    when (getMode()) {
      // Mode 1 puts both handles at the horizontal centre, one on the top edge and one on the
      // bottom. For example, left 40, width 100, top 20 and height 30 give handles at (90, 20) and
      // (90, 50).
      1 -> {
        selectionBoxProp.endHandleX = selectionBoxProp.left + selectionBoxProp.width / 2f
        selectionBoxProp.startHandleX = selectionBoxProp.endHandleX
        selectionBoxProp.startHandleY = selectionBoxProp.top
        selectionBoxProp.endHandleY = selectionBoxProp.top + selectionBoxProp.height
        val middleX = selectionBoxProp.left + selectionBoxProp.width / 2f
        middleTopCircle = CircleCenter(middleX, selectionBoxProp.top)
        middleBottomCircle = CircleCenter(middleX, selectionBoxProp.top + selectionBoxProp.height)
        if (selectionBoxProp.selectionBoxType == "Selection") {
          // A height equal to scaleByZoom(1, zoom) cancels resize. Any other height passes the
          // left edge, the bottom handle y and the last row's height to handleRowResize.
          if (selectionBoxProp.height == GridUtils2.scaleByZoom(1.0f, gridViewController.getCurrentZoom())) {
            gridViewController.cancelResize()
          } else {
            gridViewController.handleRowResize(
              selectionBoxProp.left,
              selectionBoxProp.endHandleY,
              gridViewController.getRowHeight(selectionBoxProp.range?.endRow ?: 0)
            )
          }
        } else gridViewController.cancelResize()
      }
      // Mode 2 puts the handles on the left and right edges at the vertical centre; top 20 and
      // height 30 put both at y 35.
      2 -> {
        selectionBoxProp.startHandleX = selectionBoxProp.left
        selectionBoxProp.endHandleX = selectionBoxProp.left + selectionBoxProp.width
        selectionBoxProp.endHandleY = selectionBoxProp.top + selectionBoxProp.height / 2f
        selectionBoxProp.startHandleY = selectionBoxProp.endHandleY
        val middleY = selectionBoxProp.top + selectionBoxProp.height / 2f
        middleLeftCircle = CircleCenter(selectionBoxProp.left, middleY)
        middleRightCircle = CircleCenter(selectionBoxProp.left + selectionBoxProp.width, middleY)
        if (selectionBoxProp.selectionBoxType == "Selection") {
          // A width equal to scaleByZoom(1, zoom) cancels resize; otherwise the top, the right
          // handle x and the last column's width go to handleColumnResize.
          if (selectionBoxProp.width == GridUtils2.scaleByZoom(1.0f, gridViewController.getCurrentZoom())) {
            gridViewController.cancelResize()
          } else {
            gridViewController.handleColumnResize(
              selectionBoxProp.top,
              selectionBoxProp.endHandleX,
              gridViewController.getColWidth(selectionBoxProp.range?.endCol ?: 0)
            )
          }
        } else gridViewController.cancelResize()
      }
      // Modes 0 and 4 put the start handle at the top-left corner and the end handle at the
      // bottom-right, build all four middle circles and always cancel resize. Any other mode
      // leaves handles and circles as they were.
      0, 4 -> {
        selectionBoxProp.startHandleX = selectionBoxProp.left
        selectionBoxProp.startHandleY = selectionBoxProp.top
        selectionBoxProp.endHandleX = selectionBoxProp.left + selectionBoxProp.width
        selectionBoxProp.endHandleY = selectionBoxProp.top + selectionBoxProp.height
        val middleY = selectionBoxProp.top + selectionBoxProp.height / 2f
        val middleX = selectionBoxProp.left + selectionBoxProp.width / 2f
        middleTopCircle = CircleCenter(middleX, selectionBoxProp.top)
        middleBottomCircle = CircleCenter(middleX, selectionBoxProp.top + selectionBoxProp.height)
        middleLeftCircle = CircleCenter(selectionBoxProp.left, middleY)
        middleRightCircle = CircleCenter(selectionBoxProp.left + selectionBoxProp.width, middleY)
        gridViewController.cancelResize()
      }
    }
  }

  /**
   * Row span on screen: the result's offset is the box's visible height and its velocity the
   * box's top, which the outline, the handles and their hit test read.
   * Background style 0 and 1 pick the two selection colours, and any other value uses the plain
   * header colour.
   */
  private fun updateHeaderRow(freezePane: FreezePaneController) {
    // Inputs are the range's row indices, the full layout top and height, two viewport values, and
    // the frozen row count and height.
    headerParams.setEndIndex(selectionBoxProp.range?.endRow ?: 0)
    headerParams.setStartIndex(selectionBoxProp.range?.startRow ?: 0)
    headerParams.setStart(rangeTop)
    headerParams.setLength(rangeHeight)
    headerParams.setLastVisibleOffset(viewportBoundaries.scaleY)
    headerParams.setFirstVisibleOffset(viewportBoundaries.density)
    headerParams.setFrozenCount(freezePane.freezeRows)
    headerParams.setFrozenSize(freezePane.freezeRowHeight)
    headerParams.setShowHandles(showHandles)

    // Overwrites the property's top and height, so getTop and getHeight return these visible
    // values from here on.
    val result = headerCalculator.calculateColumnScroll(headerParams)
    selectionBoxProp.height = result.scrollingOffset
    selectionBoxProp.top = result.scrollingVelocity
    headerRowPaint.color = when (result.scrollingDirection) {
      0 -> ContextCompat.getColor(context, GridColorResources.headers_cell_selection_color)
      1 -> ContextCompat.getColor(context, GridColorResources.headers_selection_color)
      else -> {
        ContextCompat.getColor(context, GridColorResources.header_bg_color)
      }
    }
  }

  /**
   * Column counterpart of updateHeaderRow: the box's visible width and its left.
   */
  private fun updateHeaderCol(freezePane: FreezePaneController) {
    // Same inputs by column, with scaleX and opacity as the two viewport values.
    cellHeaderParams.setEndIndex(selectionBoxProp.range?.endCol ?: 0)
    cellHeaderParams.setStartIndex(selectionBoxProp.range?.startCol ?: 0)
    cellHeaderParams.setStart(rangeLeft)
    cellHeaderParams.setLength(rangeWidth)
    cellHeaderParams.setLastVisibleOffset(viewportBoundaries.scaleX)
    cellHeaderParams.setFrozenCount(freezePane.freezeColumns)
    cellHeaderParams.setFrozenSize(freezePane.freezeColWidth)
    cellHeaderParams.setFirstVisibleOffset(viewportBoundaries.opacity)
    cellHeaderParams.setShowHandles(showHandles)

    // Overwrites the property's left and width, which the handle and path code later in
    // rebuildGeometry reads.
    val result = cellHeaderCalculator.calculateRowScroll(cellHeaderParams)
    selectionBoxProp.width = result.scrollingOffset
    selectionBoxProp.left = result.scrollingVelocity
    headerColPaint.color = when (result.scrollingDirection) {
      0 -> ContextCompat.getColor(context, GridColorResources.headers_cell_selection_color)
      1 -> ContextCompat.getColor(context, GridColorResources.headers_selection_color)
      else -> {
        ContextCompat.getColor(context, GridColorResources.header_bg_color)
      }
    }
  }

  /**
   * When the active cell box exists and is visible, the outline is made only of bands of this box
   * lying beside it. Otherwise it is this box's full rectangle.
   */
  private fun buildSelectionPath() {
    selectionPath = Path()
    if (gridViewController.selectionController.activeCellBox != null) {
      val box = gridViewController.selectionController.activeCellBox
      if (box == null || box.selectionBoxProp.isVisible) {
        val primaryBox = gridViewController.selectionController.activeCellBox
        if (primaryBox != null) {
          // The box fields take the active cell box and the plain fields take this box, both with
          // their visible on-screen bounds.
          rangeBoundsState.setBoxEndCol(primaryBox.selectionBoxProp.range?.endCol ?: 0)
          rangeBoundsState.setBoxEndRow(primaryBox.selectionBoxProp.range?.endRow ?: 0)
          rangeBoundsState.setBoxHeight(primaryBox.getHeight())
          rangeBoundsState.setBoxLeft(primaryBox.getLeft())
          rangeBoundsState.setBoxStartCol(primaryBox.selectionBoxProp.range?.startCol ?: 0)
          rangeBoundsState.setBoxStartRow(primaryBox.selectionBoxProp.range?.startRow ?: 0)
          rangeBoundsState.setBoxTop(primaryBox.getTop())
          rangeBoundsState.setBoxWidth(primaryBox.getWidth())
          rangeBoundsState.setEndCol(selectionBoxProp.range?.endCol ?: 0)
          rangeBoundsState.setEndRow(selectionBoxProp.range?.endRow ?: 0)
          rangeBoundsState.setHeight(getHeight())
          rangeBoundsState.setLeft(getLeft())
          rangeBoundsState.setStartCol(selectionBoxProp.range?.startCol ?: 0)
          rangeBoundsState.setStartRow(selectionBoxProp.range?.startRow ?: 0)
          rangeBoundsState.setTop(getTop())
          rangeBoundsState.setWidth(getWidth())

          // Outline only the parts of this box that lie outside the primary selection box
          val edges = scrollEdgeDetector.detectEdges(rangeBoundsState)

          // Side 0 is the band from the active box's bottom to this box's bottom, across this
          // box's width. With active top 100 and height 40, and this box at top 60 and height 200,
          // the band spans y 140 to 260.
          if (edges.contains(0)) {
            selectionPath.moveTo(getLeft(), primaryBox.getTop() + primaryBox.getHeight())
            selectionPath.lineTo(getLeft() + getWidth(), primaryBox.getTop() + primaryBox.getHeight())
            selectionPath.lineTo(getLeft() + getWidth(), getTop() + getHeight())
            selectionPath.lineTo(getLeft(), getTop() + getHeight())
          }

          // Side 1 is the band from this box's top to the active box's top, across this box's
          // width; with the numbers above, y 60 to 100.
          if (edges.contains(1)) {
            selectionPath.moveTo(getLeft(), getTop())
            selectionPath.lineTo(getLeft(), primaryBox.getTop())
            selectionPath.lineTo(getLeft() + getWidth(), primaryBox.getTop())
            selectionPath.lineTo(getLeft() + getWidth(), getTop())
          }

          // Side 2 is the band from the active box's right edge to this box's right edge, limited
          // to the active box's rows.
          if (edges.contains(2)) {
            selectionPath.moveTo(primaryBox.getLeft() + primaryBox.getWidth(), primaryBox.getTop())
            selectionPath.lineTo(primaryBox.getLeft() + primaryBox.getWidth(), primaryBox.getTop() + primaryBox.getHeight())
            selectionPath.lineTo(getLeft() + getWidth(), primaryBox.getTop() + primaryBox.getHeight())
            selectionPath.lineTo(getLeft() + getWidth(), primaryBox.getTop())
          }

          // Side 3 is the band from this box's left edge to the active box's left edge, limited to
          // the active box's rows.
          if (edges.contains(3)) {
            selectionPath.moveTo(getLeft(), primaryBox.getTop())
            selectionPath.lineTo(getLeft(), primaryBox.getTop() + primaryBox.getHeight())
            selectionPath.lineTo(primaryBox.getLeft(), primaryBox.getTop() + primaryBox.getHeight())
            selectionPath.lineTo(primaryBox.getLeft(), primaryBox.getTop())
          }
        }

        // Returns here even when no side was reported, which leaves an empty outline.
        selectionPath.close()
        return
      }
    }
    // With no visible active cell box, the outline is a full rectangle traced top-left,
    // bottom-left, bottom-right, top-right and back.
    selectionPath.moveTo(getLeft(), getTop())
    selectionPath.lineTo(getLeft(), getTop() + getHeight())
    selectionPath.lineTo(getLeft() + getWidth(), getTop() + getHeight())
    selectionPath.lineTo(getLeft() + getWidth(), getTop())
    selectionPath.lineTo(getLeft(), getTop())
    selectionPath.close()
  }

  fun getSelectionBoxType(): String {
    return selectionBoxProp.selectionBoxType
  }

  fun getHeaderPaint(): Paint {
    return headerPaint
  }

  fun getDragPaint(): Paint {
    return dragPaint
  }

  fun getCircleTopPoint(): PointF {
    return circleTopPoint
  }

  fun getCircleBottomPoint(): PointF {
    return circleBottomPoint
  }

  fun getInnerBorderPaint(): Paint {
    return innerBorderPaint
  }

  fun getSelectionPath(): Path {
    return selectionPath
  }

  fun getFillPaint(): Paint {
    return fillPaint
  }

  fun getBoundsPath(): Path {
    return boundsPath
  }

  /**
   * Only stores the type. rebuildGeometry and onTouchDown branch on the new value, while the
   * paints keep the styling of the constructor's type.
   */
  fun setSelectionBoxType(type: String) {
    selectionBoxProp.selectionBoxType = type
  }

  fun getRangeLeft(): Float {
    return rangeLeft
  }

  /**
   * Right and bottom come from the full layout extent, not from the visible bounds that getLeft
   * and the other bounds getters return.
   */
  fun getRangeRight(): Float {
    return rangeLeft + rangeWidth
  }

  fun getRangeBottom(): Float {
    return rangeHeight + rangeTop
  }

  fun getRangeTop(): Float {
    return rangeTop
  }

  /**
   * The mode is the property's selectionType; updateCirclePositions handles 0, 1, 2 and 4, and
   * setMode treats 4 specially.
   */
  fun getMode(): Int {
    return selectionBoxProp.selectionType
  }

  fun getTouchState(): Int {
    return touchState
  }

  fun getClipPath(): Path {
    return clipPath
  }

  fun getPresenceTextBoxHeight(): Int {
    // Resource height scaled by zoom and truncated; for example, 24 at zoom 1.5 gives 36.
    return (presenceTextBoxHeight * gridViewController.getCurrentZoom()).toInt()
  }

  fun getPresenceTextPadding(): Float {
    // Fixed 12 units times zoom, so 18 at zoom 1.5.
    return 12 * gridViewController.getCurrentZoom()
  }

  fun getPresenceTextPaint(): TextPaint? {
    // Sets the shared text paint's size from the resource and the current zoom on every call.
    textPaint?.textSize = context.resources.getDimension(GridDimenResources.user_presence_text_size) * gridViewController.getCurrentZoom()
    return textPaint
  }

  fun getScaledPresenceTextSize(): Int {
    // Uses the size saved by setPresenceText and truncates after scaling; 14 at zoom 0.8 gives 11.
    return (selectionBoxProp.presenceTextSize * gridViewController.getCurrentZoom()).toInt()
  }

  fun getVisibility(): Int {
    // A hidden box maps to GONE rather than INVISIBLE.
    if (selectionBoxProp.isVisible) {
      return View.VISIBLE
    }
    return View.GONE
  }

  fun getPresencePaint(): Paint {
    return presencePaint
  }

  /**
   * The four bounds getters return the visible values written by updateHeaderRow and
   * updateHeaderCol, not the full layout extent.
   */
  fun getWidth(): Float {
    return selectionBoxProp.width
  }

  fun getLeft(): Float {
    return selectionBoxProp.left
  }

  fun getTop(): Float {
    return selectionBoxProp.top
  }

  fun getHeight(): Float {
    return selectionBoxProp.height
  }

  fun setResizable(resizable: Boolean) {
    // When long press is off, the requested value is ignored and the box is always resizable.
    if (gridViewController.isLongPressEnabled) {
      selectionBoxProp.isResizable = resizable
    } else {
      selectionBoxProp.isResizable = true
    }
  }

  fun isResizable(): Boolean {
    return selectionBoxProp.isResizable
  }

  /**
   * These getters read the middle circles directly and throw if updateCirclePositions has not
   * built that circle for the current mode.
   */
  fun getMiddleBottomX(): Float = middleBottomCircle.x

  fun getMiddleBottomY(): Float = middleBottomCircle.y

  fun getMiddleLeftX(): Float = middleLeftCircle.x

  fun getMiddleLeftY(): Float = middleLeftCircle.y

  fun getMiddleRightX(): Float = middleRightCircle.x

  fun getScaledWidth(): Float {
    // Scales the full layout width, not the visible width, by the current zoom.
    return GridUtils2.scaleByZoom(rangeWidth, gridViewController.getCurrentZoom())
  }

  fun getMiddleRightY(): Float = middleRightCircle.y

  fun getMiddleTopX(): Float = middleTopCircle.x

  fun getMiddleTopY(): Float = middleTopCircle.y

  fun getCircleRadius(): Float {
    return selectionBoxProp.circleRadius
  }

  /**
   * Decides whether a touch down starts a gesture on this box. Only when drag is enabled and the
   * touch hit a handle, counted as inside, or autofill is active does it set isSelecting and
   * touchState 1, notify the listener and return true.
   */
  fun onTouchDown(
    touchX: Float,
    touchY: Float,
    handleType: Int?,
    autofillActive: Boolean
  ): Boolean {
    val isInside: Boolean
    // fill_series boxes hit-test only their four middle circles, using the fill-series inner
    // radius as slop.
    if (selectionBoxProp.selectionBoxType == "fill_series") {
      circleHandlesState.setTouchX(touchX)
      circleHandlesState.setTouchY(touchY)
      circleHandlesState.setMiddleBottomX(middleBottomCircle.x)
      circleHandlesState.setMiddleBottomY(middleBottomCircle.y)
      circleHandlesState.setMiddleLeftX(middleLeftCircle.x)
      circleHandlesState.setMiddleLeftY(middleLeftCircle.y)
      circleHandlesState.setMiddleRightX(middleRightCircle.x)
      circleHandlesState.setMiddleRightY(middleRightCircle.y)
      circleHandlesState.setMiddleTopX(middleTopCircle.x)
      circleHandlesState.setMiddleTopY(middleTopCircle.y)
      circleHandlesState.setHandleRadius(handleFillSeriesInnerRadius)

      // Detection runs only when no handle is recorded, so a handle kept from an earlier touch is
      // reused. Top maps to Point.cell, bottom to Point.footer, right to Point.column, left to
      // Point.border, and a miss to -1.
      if (selectionBoxProp.touchedHandle == -1) {
        selectionBoxProp.touchedHandle = when (fillSeriesValidator.detectHandle(circleHandlesState)) {
          0 -> Point.cell
          1 -> Point.footer
          2 -> Point.column
          3 -> Point.border
          else -> -1
        }
      }
      // Inside never counts for fill_series, so only a handle hit or autofill can start the
      // gesture.
      isInside = false
    } else {
      // Other types drop the previous handle and take the hit tester's target instead.
      selectionBoxProp.touchedHandle = -1
      hitTestState.setEndHandleX(selectionBoxProp.endHandleX)
      hitTestState.setEndHandleY(selectionBoxProp.endHandleY)
      hitTestState.setCircleRadius(selectionBoxProp.circleRadius)
      hitTestState.setEndCol(selectionBoxProp.range?.endCol ?: 0)
      hitTestState.setEndRow(selectionBoxProp.range?.endRow ?: 0)
      hitTestState.setHandleType(handleType)
      hitTestState.setTouchX(touchX)
      hitTestState.setTouchY(touchY)
      hitTestState.setStartCol(selectionBoxProp.range?.startCol ?: 0)
      hitTestState.setStartRow(selectionBoxProp.range?.startRow ?: 0)
      hitTestState.setStartHandleX(selectionBoxProp.startHandleX)
      hitTestState.setStartHandleY(selectionBoxProp.startHandleY)
      hitTestState.setMaxX(gridViewController.viewportState.viewWidth)
      hitTestState.setBottomLimit(gridViewController.viewportState.viewHeight)

      val result = hitTester.handleTouch(hitTestState)
      selectionBoxProp.touchedHandle = result.target
      isInside = result.active
    }

    // captureStartOffset is always called before onStart, and both receive the same touch point.
    if (selectionBoxProp.isDragEnabled && (selectionBoxProp.touchedHandle != -1 || isInside || autofillActive)) {
      isSelecting = true
      boxListener?.captureStartOffset(touchX, touchY, selectionBoxProp)
      touchState = 1
      boxListener?.onStart(touchX, touchY, selectionBoxProp.touchedHandle, selectionBoxProp, autofillActive)
      return true
    }
    return false
  }

  /**
   * Forwards a drag step while a gesture is active; steps before an accepted touch down, or after
   * touch up, are ignored.
   */
  fun onSelectionDrag(
    touchX: Float,
    touchY: Float,
    originalTouchX: Float,
    originalTouchY: Float,
    autofillActive: Boolean,
    isAutoFillExpanded: Boolean
  ) {
    if (isSelecting) {
      // A single-cell range clears the inside fill, and a multi-cell range uses the inside colour
      // resource.
      if (selectionBoxProp.range?.startCol == selectionBoxProp.range?.endCol && selectionBoxProp.range?.startRow == selectionBoxProp.range?.endRow) {
        insidePaint.color = Color.TRANSPARENT
      } else {
        insidePaint.color = ContextCompat.getColor(context, GridColorResources.selection_box_inside_color)
      }

      // The original touch coordinates fill the listener's fourth and fifth parameters, and the
      // two autofill flags fill its last two.
      touchState = 2
      boxListener?.onDrag(
        touchX,
        touchY,
        selectionBoxProp,
        originalTouchX,
        originalTouchY,
        autofillActive,
        isAutoFillExpanded
      )
    }
  }

  fun getPresenceText() = selectionBoxProp.presenceText

  /**
   * Ends the gesture. onStop runs only if a touch down was accepted, but isSelecting is cleared in
   * every case, and touchState stays at 3 afterwards.
   */
  fun onTouchUp(
    touchX: Float,
    touchY: Float,
    event: MotionEvent,
    autofillActive: Boolean
  ) {
    if (isSelecting) {
      touchState = 3
      boxListener?.onStop(
        touchX,
        touchY,
        selectionBoxProp.touchedHandle,
        selectionBoxProp,
        event,
        autofillActive
      )
    }
    isSelecting = false
  }

  fun setSelectionListener(listener: SelectionBoxListener?) {
    boxListener = listener
  }

  fun setDragEnabled(enabled: Boolean) {
    // Drag needs long press; with it off, the box can never be dragged whatever is requested.
    if (gridViewController.isLongPressEnabled) {
      selectionBoxProp.isDragEnabled = enabled
    } else {
      selectionBoxProp.isDragEnabled = false
    }
  }

  /**
   * Chooses and mutates the shared inside paint. A multi-cell range whose type passes the filter,
   * is not a merged cell and should be highlighted gets the accent at alpha 20. Otherwise the
   * isHighlighted flag picks either that same tint or transparent.
   */
  fun getInsidePaint(): Paint {
    val isSingleCell = selectionBoxProp.range?.startCol == selectionBoxProp.range?.endCol &&
      selectionBoxProp.range?.startRow == selectionBoxProp.range?.endRow
    if (!isSingleCell && matchesSelectionType()) {
      if (!gridViewController.isMergedCell(
          selectionBoxProp.range?.startCol ?: 0,
          selectionBoxProp.range?.startRow ?: 0,
          selectionBoxProp.range?.endCol ?: 0,
          selectionBoxProp.range?.endRow ?: 0
        ) && selectionBoxProp.shouldHighlight
      ) {
        // Colour is set before alpha because setting the colour also replaces the alpha.
        insidePaint.color = accentColor
        insidePaint.alpha = 20
        return insidePaint
      }
    }
    if (!selectionBoxProp.isHighlighted) {
      insidePaint.color = Color.TRANSPARENT
    } else {
      insidePaint.color = accentColor
      insidePaint.alpha = 20
    }
    return insidePaint
  }

  fun setUserIndex(userIndex: Int?) {
    selectionBoxProp.userIndex = userIndex
  }

  /**
   * Always returns the accent tint, whatever the range or flags, and writes the same shared paint
   * that getInsidePaint uses.
   */
  fun getHighlightedInsidePaint(): Paint {
    insidePaint.color = accentColor
    insidePaint.alpha = 20
    return insidePaint
  }

  fun getHandleFocusedBgInnerRadius(): Float {
    return handleFocusedBgInnerRadius
  }

  /**
   * Stores the mode, then sets the inside colour and flags. Mode 4 shows the inside colour and
   * disables drag. Any other mode makes the inside transparent and enables drag only with long
   * press on and canDrag set; otherwise drag is off and resize is forced on.
   */
  fun setMode(mode: Int) {
    selectionBoxProp.selectionType = mode
    if (mode == 4) {
      insidePaint.color = ContextCompat.getColor(context, GridColorResources.selection_box_inside_color)
      selectionBoxProp.isDragEnabled = false
      return
    }
    insidePaint.color = Color.TRANSPARENT
    if (gridViewController.isLongPressEnabled && selectionBoxProp.canDrag) {
      selectionBoxProp.isDragEnabled = true
      return
    }
    selectionBoxProp.isDragEnabled = false
    selectionBoxProp.isResizable = true
  }

  fun getCellOverlayPaint(): Paint {
    return cellOverlayPaint
  }

  /**
   * Stores the text and size on the property, where getPresenceText and getScaledPresenceTextSize
   * read them.
   */
  fun setPresenceText(size: Float, text: String) {
    textSize = size.toInt()
    presenceText = text
    selectionBoxProp.presenceText = text
    selectionBoxProp.presenceTextSize = size
  }

  fun getHandleFocusedBgRadius(): Float {
    return handleFocusedBgRadius
  }

  /**
   * Reapplies colour and flags, then recomputes the whole layout from the stored range; with no
   * range, only the flags and colour change.
   */
  fun refresh() {
    applyState()
    selectionBoxProp.range?.let {
      updateRange(it.startRow, it.endRow, it.startCol, it.endCol)
    }
  }

  fun getRangeOverlayPaint(): Paint {
    return rangeOverlayPaint
  }

  /**
   * A nonzero integer layer becomes the colour of the accent, fill, border and both overlays, with
   * the overlay alphas restored to 20 and 36. A zero layer leaves every paint untouched, and the
   * inside paint picks up a new accent only on its next tint.
   */
  fun applyColor() {
    selectionBoxProp.layer.takeIf { it.toInt() != 0 }?.let {
      val color = it.toInt()
      accentColor = color
      fillPaint.color = color
      borderPaint.color = color
      cellOverlayPaint.apply {
        this.color = color
        alpha = 20
      }
      rangeOverlayPaint.apply {
        this.color = color
        alpha = 36
      }
    }
  }

  fun getHandleFillSeriesInnerRadius(): Float {
    return handleFillSeriesInnerRadius.toFloat()
  }

  /**
   * setMode runs last, so it can overwrite the drag and resize flags the two setters just wrote,
   * for example turning drag off in mode 4.
   */
  fun applyState() {
    applyColor()
    setDragEnabled(selectionBoxProp.isDragEnabled)
    setResizable(selectionBoxProp.isResizable)
    setMode(selectionBoxProp.selectionType)
  }

  fun isDragEnabled(): Boolean {
    return selectionBoxProp.isDragEnabled
  }

  /**
   * Asks the layout for indices and extent, stores them, then rebuilds everything derived from
   * them. The stored indices are the layout's result, which can differ from the arguments.
   */
  fun updateRange(startRow: Int, endRow: Int, startCol: Int, endCol: Int) {
    fillSeriesParams.setEndColumn(endCol)
    fillSeriesParams.setEndRow(endRow)
    fillSeriesParams.setStartColumn(startCol)
    fillSeriesParams.setStartRow(startRow)
    val result = fillSeriesCalculator.computeLayout(fillSeriesParams)
    setRangeAndOffsets(
      result.startRow, result.endRow, result.startCol, result.endCol,
      result.left, result.top, result.width, result.height
    )
    rebuildGeometry()
  }

  fun rebuildGeometry() {
    // All four extent values at zero mean no layout. Returning here leaves the earlier bounds,
    // handles and paths in place, and viewportBoundaries is not read before it is first assigned.
    if (rangeLeft == 0f && rangeTop == 0f && rangeWidth == 0f && rangeHeight == 0f) return
    viewportBoundaries = gridViewController.sheetController.viewportBoundaries

    // Without a freeze pane controller, both axis updates are skipped and the property keeps its
    // previous visible bounds.
    gridViewController.sheetController.freezePaneController?.apply {
      updateHeaderRow(this)
      updateHeaderCol(this)
    }

    // Only these three types move their handles; other types keep whatever handle positions the
    // property already holds.
    if (selectionBoxProp.selectionBoxType == "Selection" || selectionBoxProp.selectionBoxType == "fill_series" || selectionBoxProp.selectionBoxType == "FormulaSelection") updateCirclePositions()
    // Runs for every type, copying the property's handle positions into the shared points.
    circleTopPoint.set(selectionBoxProp.startHandleX, selectionBoxProp.startHandleY)
    circleBottomPoint.set(selectionBoxProp.endHandleX, selectionBoxProp.endHandleY)
    if (selectionBoxProp.selectionBoxType == "Selection") buildSelectionPath()
    // Dashed and dotted outline types get a plain clockwise rectangle path of the visible bounds,
    // rebuilt in place.
    if (selectionBoxProp.selectionBoxType == "CopyPaste" || selectionBoxProp.selectionBoxType == "UserPresenceEditSelection") {
      boundsRect.set(
        selectionBoxProp.left,
        selectionBoxProp.top,
        selectionBoxProp.left + selectionBoxProp.width,
        selectionBoxProp.top + selectionBoxProp.height
      )
      boundsPath.reset()
      boundsPath.addRect(boundsRect, Path.Direction.CW)
    }
  }

  fun getUserIndex(): Int? {
    return selectionBoxProp.userIndex
  }

}
