/*
 * Creates and drives two draggable scroll-bar thumbs as plain RelativeLayout views: a vertical one
 * on the grid's side edge and a horizontal one on its bottom edge, both sized and placed from the
 * current grid zoom. On a drag, each bar's touch listener feeds the previous and current raw touch
 * coordinates into an adapter object whose getters read live grid geometry. A scroll calculator
 * then turns that into a new bar offset and an index, which go to the gesture data handler so the
 * grid scrolls to match. scrollHorizontalTo and scrollVerticalTo work the other way, placing the
 * bars from outside scrolling. isDragging, the two hidden flags and a Handler-posted runnable
 * together decide when a bar is shown, faded or left alone.
 */
package app.scrollbar

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import app.grid.controller.GridController
import app.grid4.GridColorResources
import app.grid4.GridDrawableResources
import app.grid5.GridManager
import app.scroll.EdgeFlingCalculator
import app.scroll.EdgeFlingCalculator.EdgeFlingInput
import app.scroll.EdgeScrollCalculator
import app.scroll.EdgeScrollCalculator.EdgeScrollInput
import app.scroll.FlingPositionCalculator
import app.scroll.FlingPositionCalculator.FlingInput
import app.scroll.ScrollBarCalculator
import app.scroll.ScrollBarCalculator.ScrollBarInput
import app.scroll.SnapPositionCalculator
import app.scroll.SnapPositionCalculator.SnapInput
import com.zoho.grid.android.zgridview.utils.GridUtils2
import com.zoho.grid.android.zgridview.utils.GridViewHolder

/**
 * gridViewController and gridManager are queried on every use rather than cached, so sizes, zoom,
 * RTL and layout mode always reflect the grid's state at the moment of the call.
 */
class ScrollBarController(
    private val context: Context,
    val gridViewController: GridManager,
    val gridManager: GridController
) {

    /**
     * Both bars are assigned only by initVerticalBar and initHorizontalBar during init; reading
     * them earlier throws, which is why the inputs below touch them only inside getters.
     */
    private lateinit var verticalScrollBar: RelativeLayout
    private lateinit var horizontalScrollBar: RelativeLayout

    /**
     * Shared by both bars' listeners: it holds the last raw X during a horizontal drag and the
     * last raw Y during a vertical drag, and each ACTION_DOWN overwrites it.
     */
    private var lastTouchPosition: Float = 0f


    /**
     * Set from the calculator's isScrolling on each move and cleared on ACTION_UP or
     * ACTION_CANCEL. While true, the hide methods and hideRunnable do nothing, and the
     * programmatic scroll calculators are told they are disabled.
     */
    private var isDragging: Boolean = false

    /**
     * horizontalHidden true stops showHorizontalBar and also stops hideVerticalBar; verticalHidden
     * does the mirror, so whichever bar setActiveBar marked active cannot be hidden by the other's
     * flag path.
     */
    private var horizontalHidden: Boolean = false
    private var verticalHidden: Boolean = false

    /**
     * Constructed without a Looper argument, so it posts to the Looper of the thread that builds
     * the controller; it only ever runs hideRunnable.
     */
    private val handler = Handler()

    private val verticalScrollCalculator = EdgeFlingCalculator()
    /**
     * Adapter for the vertical drag calculator; every getter is evaluated when computeEdgeFling
     * asks, so row sizes, header height and the bar's own height and y are current for each move
     * event.
     */
    private val verticalDragInput = object : EdgeFlingInput() {

        // Per-event values set by the vertical listener just before computeEdgeFling: currentValue
        // is the previous raw Y, targetValue is the current raw Y.
        private var currentValue = 0f
        private var targetValue = 0f

        override val leadingEdge: Float get() = gridViewController.viewportState.columnHeaderHeight
        override val leadingPadding: Float get() = gridViewController.freezeRowHeight
        override val trailingPadding: Float get() = gridViewController.viewportState.contentHeight
        override val currentOffset: Float get() = currentValue
        override val index: Int get() = gridViewController.maxUsedRow
        override val originX: Float get() = gridManager.gestureHandler.gestureDataHandler?.rowLastPos ?: 0f
        override val targetOffset: Float get() = targetValue
        override val count: Int get() = gridViewController.rowCount
        override val distanceLimit: Float get() = gridViewController.viewportWidth

        override fun getItemSize(index: Int): Float = gridViewController.getRowHeight(index)
        override fun getItemStart(index: Int): Float = gridViewController.getRowTop(index)

        override val trailingLength: Int get() = verticalScrollBar.height
        override val maxOffset: Float get() = verticalScrollBar.y
        override val pointerX: Float get() = gridManager.viewportBoundaries.scaleY
        override val duration: Float get() = gridViewController.getCurrentZoom()

        fun setCurrentValue(value: Float) { currentValue = value }
        fun setTargetValue(value: Float) { targetValue = value }
    }
    private val horizontalScrollCalculator = EdgeScrollCalculator()
    /**
     * Adapter for the horizontal drag calculator; head receives the previous raw X and tail the
     * current raw X through applyOffset and applyDelta, and the remaining getters read column
     * geometry, RTL and the bar's width and x live.
     */
    private val horizontalDragInput = object : EdgeScrollInput() {

        private var offsetValue = 0f
        private var deltaValue = 0f

        override val itemCount: Int get() = gridViewController.colCount
        override val midPoint: Float get() = gridViewController.viewportHeight
        override fun getItemStart(index: Int): Float = gridViewController.getColLeft(index)
        override fun getItemSize(index: Int): Float = gridViewController.getColWidth(index)
        override val startPadding: Float get() = gridViewController.freezeColWidth
        override val extent: Float get() = gridViewController.viewportState.contentWidth
        override val pointer: Float get() = gridManager.viewportBoundaries.scaleX
        override val head: Float get() = offsetValue
        override val index: Int get() = gridViewController.maxUsedColumn
        override val originOffset: Float get() = gridManager.gestureHandler.gestureDataHandler?.colStartPos ?: 0f
        override val tail: Float get() = deltaValue
        override val viewStart: Float get() = gridViewController.viewportState.rowHeaderWidth
        override val isReversed: Boolean get() = gridViewController.isRtl
        override val endPadding: Int get() = horizontalScrollBar.width
        override val maxOffset: Float get() = horizontalScrollBar.x
        override val containerSize: Int get() = gridViewController.getGridViewWidth()
        override val duration: Float get() = gridViewController.getCurrentZoom()
        override fun applyDelta(value: Float)  { deltaValue = value }
        override fun applyOffset(value: Float)    { offsetValue = value  }
    }
    private val scrollCalculator = ScrollBarCalculator()
    /**
     * Feeds computeScrollBar only when a vertical drag starts; rangeStart is the bar length (100
     * or 48) and rangeEnd its thickness (5 or 32), before any scaling by zoom.
     */
    private val scrollInput = object : ScrollBarInput() {
        override val scale: Float get() = GridViewHolder.instance.zoom
        override val isReversed: Boolean get() = gridViewController.isRtl
        override val rangeStart: Int get() = horizontalBarLength()
        override val rangeEnd: Int get() = barThickness()

        override val viewLength: Float get() = gridViewController.gridWidth.toFloat()
        override val offset: Float get() = gridViewController.sideBarContainerWidth
    }
    private val verticalPositionCalculator = FlingPositionCalculator()
    /**
     * Adapter for programmatic vertical placement; the value from scrollVerticalTo is stored as
     * count, and isDisabled carries isDragging at the time of the call.
     */
    private val verticalPositionInput = object : FlingInput() {
        private var disabledValue = false
        private var countValue = 0

        override val startOffset: Float get() = gridViewController.viewportState.columnHeaderHeight
        override val scrollOffset: Float get() = gridViewController.freezeRowHeight
        override val currentOffset: Float get() = gridViewController.rowFreezeOffset
        override val position: Int get() = gridViewController.maxUsedRow
        override fun getItemSize(index: Int): Float = gridViewController.getRowHeight(index)
        override fun getItemStart(index: Int): Float = gridViewController.getRowTop(index)
        override val isDisabled: Boolean get() = disabledValue
        override val count: Int get() = countValue

        override val viewSize: Float get() = gridViewController.viewportState.contentHeight
        override val endInset: Float get() = verticalScrollBar.height.toFloat()

        override fun getDistanceFor(distance: Float): Float = GridUtils2.scaleByZoom(distance, gridViewController.getCurrentZoom())

        override val maxPosition: Int get() = gridViewController.rowCount
        override val viewportSize: Float get() = gridViewController.viewportWidth

        fun setCount(count: Int) { countValue = count }
        fun setDisabled(disabled: Boolean) { disabledValue = disabled }
    }
    private val horizontalPositionCalculator = SnapPositionCalculator()
    /**
     * Adapter for programmatic horizontal placement; the value from scrollHorizontalTo is stored
     * as scrollSpeed, and isDisabled carries isDragging at the time of the call.
     */
    private val horizontalPositionInput = object : SnapInput() {
        private var scrollSpeedValue = 0
        private var disabledValue = false

        override val count: Int get() = gridViewController.colCount
        override val viewportSize: Float get() = gridViewController.viewportHeight
        override val scrollOffset: Float get() = gridViewController.freezeColWidth
        override fun getItemSize(index: Int): Float = gridViewController.getColWidth(index)
        override val currentOffset: Float get() = gridViewController.colFreezeOffset
        override val scrollSpeed: Int get() = scrollSpeedValue
        override val position: Int get() = gridViewController.maxUsedColumn
        override val isDisabled: Boolean get() = disabledValue
        override fun getItemStart(index: Int): Float = gridViewController.getColLeft(index)
        override val endInset: Int get() = gridViewController.sideBarContainerWidth.toInt()
        override val maxPosition: Int get() = gridViewController.getGridViewWidth()
        override val viewSize: Float get() = gridViewController.viewportState.contentWidth
        override val isReverse: Boolean get() = gridViewController.isRtl
        override fun getDistanceFor(distance: Float): Float =
            GridUtils2.scaleByZoom(distance, gridViewController.getCurrentZoom())

        override val startBound: Float get() = gridViewController.viewportState.rowHeaderWidth
        override val startInset: Int get() = horizontalScrollBar.width

        fun setScrollSpeed(speed: Int) {
            scrollSpeedValue = speed
        }

        fun setDisabled(disabled: Boolean) {
            disabledValue = disabled
        }
    }



    /**
     * Runs three seconds after scheduleHide; the isDragging check means a drag in progress when
     * the delay ends keeps both bars visible.
     */
    private val hideRunnable = Runnable {
        if (!isDragging) {
            hideHorizontalBar()
            hideVerticalBar()
        }
    }

    /**
     * Property initializers above run first, so hideRunnable and handler exist before scheduleHide
     * posts; the bars must be created before any call that reads their size or position.
     */
    init {
        initVerticalBar()
        initHorizontalBar()
        scheduleHide()
    }

    /**
     * Exposed as plain Views; always initialized once the constructor returns, because init
     * creates both bars.
     */
    val verticalBarView: View
        get() = verticalScrollBar
    val horizontalBarView: View
        get() = horizontalScrollBar

    /**
     * With firstTouch the bar is resized and placed at once; otherwise it animates its y back to
     * horizontalBarTargetY while x stays where the drag left it.
     */
    private fun updateHorizontalBar(firstTouch: Boolean) {

        if (!firstTouch) {

            val animator = ValueAnimator.ofInt(
                horizontalScrollBar.y.toInt(),
                horizontalBarTargetY()
            )

            animator.addUpdateListener { anim ->

                val value = anim.animatedValue as Int

                // Layout params are rebuilt only on the final frame (animatedFraction == 1f), so
                // intermediate frames move the view without triggering a relayout.
                setHorizontalBarPosition(
                    value.toFloat(),
                    anim.animatedFraction == 1f
                )
            }

            animator.start()

        } else {

            val barWidth =
                (horizontalBarLength() * GridViewHolder.instance.zoom).toInt()

            val barHeight =
                (barThickness() * GridViewHolder.instance.zoom).toInt()
            // Bottom gap in unscaled units; for example, a phone layout at zoom 2 gives barHeight
            // 10, so posY = gridHeight - (10 + 4) = gridHeight - 14.
            val height_=if(gridViewController.isPhoneLayout) 2 else 8
            val posY = gridViewController.gridHeight - (barHeight +
                    height_ * GridViewHolder.instance.zoom)

            val params = RelativeLayout.LayoutParams(barWidth, barHeight)

            horizontalScrollBar.layoutParams = params
            horizontalScrollBar.y = posY
        }
    }
    /**
     * Mirrors updateHorizontalBar: on touch down the size and x come from computeScrollBar; on
     * release x animates back to verticalBarTargetX while y keeps its dragged value.
     */
    private fun updateVerticalBar(firstTouch: Boolean) {

        if (!firstTouch) {

            val targetX = verticalBarTargetX()

            val animator = ValueAnimator.ofInt(
                verticalScrollBar.x.toInt(),
                targetX
            )

            animator.addUpdateListener { anim ->

                val value = anim.animatedValue as Int

                setVerticalBarPosition(
                    value.toFloat(),
                    anim.animatedFraction == 1f
                )
            }

            animator.start()

        } else {

            val state = scrollCalculator.computeScrollBar(scrollInput)

            // The state's end is used as the width and its start as the height, so the field order
            // passed here must match what scrollInput supplies.
            val params = RelativeLayout.LayoutParams(state.end, state.start)

            verticalScrollBar.layoutParams = params
            verticalScrollBar.x = state.offset
        }
    }
    /**
     * Does nothing while horizontalHidden is set, which setActiveBar(true) uses to keep the
     * horizontal bar invisible during a vertical drag.
     */
    private fun showHorizontalBar() {
        if(!horizontalHidden) {
            horizontalBarView.visibility = View.VISIBLE
            horizontalBarView.alpha = 1f
        }
    }
    private fun showVerticalBar() {
        if(!verticalHidden) {
            verticalBarView.visibility = View.VISIBLE
            verticalBarView.alpha = 1f
        }

    }
    /**
     * Clears every pending hideRunnable post, then makes one bar the active one: true shows the
     * vertical bar and zeroes the horizontal bar's alpha, false does the reverse. Both flags stay
     * set until scheduleHide clears them.
     */
    fun setActiveBar(active: Boolean) {
        handler.removeCallbacks(hideRunnable)
        if(active){
            horizontalHidden = true
            verticalHidden = false
            showVerticalBar()
            horizontalBarView.alpha = 0f
        } else {
            horizontalHidden = false
            verticalHidden = true
            showHorizontalBar()
            verticalBarView.alpha = 0f
        }
    }
    /**
     * Sizes from current zoom, for example length 100 and thickness 5 at zoom 2 give a 200 by 10
     * view; callers pass layout=false to move without relayout.
     */
    private fun setHorizontalBarPosition(position: Float, layout: Boolean) {

        if (layout) {
            val barWidth =
                (horizontalBarLength() * GridViewHolder.instance.zoom).toInt()

            val barHeight =
                (barThickness() * GridViewHolder.instance.zoom).toInt()

            horizontalScrollBar.layoutParams =
                RelativeLayout.LayoutParams(barWidth, barHeight)
        }

        horizontalScrollBar.y = position
    }
    /**
     * The vertical bar swaps the axes: thickness becomes its width and horizontalBarLength its
     * height.
     */
    private fun setVerticalBarPosition(position: Float, layout: Boolean) {

        if (layout) {
            val barWidth =
                (barThickness() * GridViewHolder.instance.zoom).toInt()

            val barHeight =
                (horizontalBarLength() * GridViewHolder.instance.zoom).toInt()

            verticalScrollBar.layoutParams =
                RelativeLayout.LayoutParams(barWidth, barHeight)
        }

        verticalScrollBar.x = position
    }

    /**
     * A 20 ms pulse; -1 is the platform's default amplitude, and pre-O devices use the older
     * duration-only call.
     */
    private fun vibrate() {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(20, -1))
        } else {
            vibrator.vibrate(20)
        }
    }
    private fun barMargin(): Int {
        return 3
    }

    /**
     * Phone layout or a visible side bar (width > 0) selects the small size of 100; otherwise 48.
     */
    private fun horizontalBarLength(): Int {
        return if (gridViewController.isPhoneLayout || gridViewController.sideBarContainerWidth > 0) 100 else 48
    }

    /**
     * Same condition as horizontalBarLength: 5 for phone or side bar, 32 otherwise.
     */
    private fun barThickness(): Int {
        return if (gridViewController.isPhoneLayout || gridViewController.sideBarContainerWidth > 0) 5 else 32
    }

    /**
     * Phone at zoom 2 with gridWidth 1080 and no side bar: offset 5 + 3 = 8, scaled 16, giving x =
     * 1064. Non-phone with thickness 32 uses offset 16, and in RTL the result is the negative
     * scaled offset.
     */
    private fun verticalBarTargetX(): Int {
        val offset = if (gridViewController.isPhoneLayout)
            barThickness() + barMargin()
        else
            barThickness() / 2

        return if (gridViewController.isRtl)
            -(offset * GridViewHolder.instance.zoom).toInt()
        else
            gridViewController.gridWidth -
                    (offset * GridViewHolder.instance.zoom).toInt() -
                    gridViewController.sideBarContainerWidth.toInt()
    }

    /**
     * Same offset rule as verticalBarTargetX applied to the bottom edge; for example, thickness 32
     * at zoom 1 gives gridHeight - 16.
     */
    private fun horizontalBarTargetY(): Int {

        val offset = if (gridViewController.isPhoneLayout)
            barThickness() + barMargin()
        else
            barThickness() / 2

        return gridViewController.gridHeight -
                (offset * GridViewHolder.instance.zoom).toInt()
    }

    /**
     * Skipped while dragging or while verticalHidden marks the vertical bar as active; the fade is
     * started and visibility is set to GONE in the same call.
     */
    private fun hideHorizontalBar() {
        if(!isDragging && !verticalHidden) {
            horizontalScrollBar.animate().alpha(0f)
            horizontalScrollBar.visibility = View.GONE
        }
    }
    private fun hideVerticalBar() {
        if(!isDragging && !horizontalHidden) {
            verticalScrollBar.animate().alpha(0f)
            verticalScrollBar.visibility = View.GONE
        }
    }
    /**
     * Phone layout gets a rounded tinted shape; other layouts get a drawable resource plus
     * elevation and z so the bar draws above grid content.
     */
    private fun initHorizontalBar(){
        horizontalScrollBar = RelativeLayout(context)
        if(gridViewController.isPhoneLayout){
            val shape = GradientDrawable().apply{
                // Integer division first, so thickness 5 gives 2, then times zoom 2 gives a 4 px
                // radius.
                setCornerRadius((barThickness()/2 * GridViewHolder.instance.zoom).toInt().toFloat())
                setColor(gridManager.context.getResources().getColor(GridColorResources.scroll_bar_26_percent_color))
            }
            horizontalScrollBar.background = shape
        }else{
            horizontalScrollBar.setBackgroundResource(GridDrawableResources.zs_ic_scroll_horizontal)
            horizontalScrollBar.elevation = (20 * GridViewHolder.instance.zoom).toInt().toFloat()
            horizontalScrollBar.z = 99f
        }
        setHorizontalBarPosition(horizontalBarTargetY().toFloat(), true)
        // Returns true for every event so the view keeps receiving MOVE and UP after DOWN; the
        // grid data listener is told each action before it is handled.
        horizontalScrollBar.setOnTouchListener { v, event ->
            gridViewController.gridDataListener?.onHorizontalScrollBarTouched(event.action)
            if(event.action == MotionEvent.ACTION_DOWN){
                lastTouchPosition = event.getRawX()
                vibrate()
                setActiveBar(false)
                updateHorizontalBar(true)
            } else if(event.action == MotionEvent.ACTION_MOVE){
                val isRtl = gridViewController.isRtl
                showHorizontalBar()
                // Both values must be set before computeEdgeScroll reads head and tail;
                // lastTouchPosition still holds the previous X here.
                horizontalDragInput.applyDelta(event.getRawX())
                horizontalDragInput.applyOffset(lastTouchPosition)
                val scrollState = horizontalScrollCalculator.computeEdgeScroll(horizontalDragInput)
                horizontalScrollBar.x = scrollState.offset
                val scrollIndex = scrollState.index
                // Updated only after the calculation, so the next move measures from this event's
                // X.
                lastTouchPosition = event.getRawX()
                // A true isEnabled blocks both hide methods and disables programmatic placement
                // until UP or CANCEL.
                isDragging = scrollState.isEnabled
                // RTL: mirror the horizontal offset
                if(isRtl){
                    // Example: contentWidth 1000, rowHeaderWidth 50, bar x 250 gives 1000 - 200 =
                    // 800. The index goes in the third argument, with 0 in the fourth.
                    gridManager.gestureHandler.gestureDataHandler?.handleScroll(
                        gridViewController.viewportState.contentWidth - (horizontalScrollBar.x - gridViewController.viewportState.rowHeaderWidth),
                        horizontalScrollBar.y - gridViewController.viewportState.columnHeaderHeight, scrollIndex.toFloat(), 0f, true)
                }else {
                    gridManager.gestureHandler.gestureDataHandler?.handleScroll(
                        horizontalScrollBar.x - gridViewController.viewportState.rowHeaderWidth,
                        horizontalScrollBar.y - gridViewController.viewportState.columnHeaderHeight,
                        scrollIndex.toFloat(), 0f, true
                    )
                }
            } else if(event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL){
                // Release order: reset the grid interaction, clear isDragging so hiding is allowed
                // again, animate the bar back to its edge, then start the three-second hide timer.
                gridManager.resetInteraction()
                isDragging = false
                updateHorizontalBar(false)
                scheduleHide()
            }
            true
        }
    }
    /**
     * Same construction as initHorizontalBar with the vertical drawable, placed at
     * verticalBarTargetX with layout applied.
     */
    private fun initVerticalBar(){
        verticalScrollBar = RelativeLayout(context)
        if(gridViewController.isPhoneLayout){
            val shape = GradientDrawable().apply{
                setCornerRadius((barThickness()/2 * GridViewHolder.instance.zoom).toInt().toFloat())
                setColor(gridManager.context.getResources().getColor(GridColorResources.scroll_bar_26_percent_color))
            }
            verticalScrollBar.background = shape
        }else{
            verticalScrollBar.setBackgroundResource(GridDrawableResources.zs_ic_scroll_up_down)
            verticalScrollBar.z = 99f
            verticalScrollBar.elevation = (20 * GridViewHolder.instance.zoom).toInt().toFloat()
        }
        setVerticalBarPosition(verticalBarTargetX().toFloat(), true)
        // Unlike the horizontal listener, this one does not notify gridDataListener; otherwise it
        // follows the same DOWN, MOVE, UP sequence using raw Y.
        verticalScrollBar.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                lastTouchPosition = event.getRawY()
                vibrate()
                setActiveBar(true)
                updateVerticalBar(true)

            } else if (event.action == MotionEvent.ACTION_MOVE) {
                showVerticalBar()
                // Target is the current raw Y and current is the previous one; both must be set
                // before computeEdgeFling reads them.
                verticalDragInput.setTargetValue(event.getRawY())
                verticalDragInput.setCurrentValue(lastTouchPosition)
                val state = verticalScrollCalculator.computeEdgeFling(verticalDragInput)
                verticalScrollBar.y = state.offset
                val scrollIndex = state.index
                lastTouchPosition = event.getRawY()
                // Set from the calculator's isEnabled, then the bar's offsets minus the header
                // sizes are forwarded with the row index in the fourth handleScroll argument.
                isDragging = state.isEnabled
                // RTL: mirror the horizontal offset
                if (gridViewController.isRtl) {
                    gridManager.gestureHandler.gestureDataHandler?.handleScroll(
                        gridViewController.viewportState.contentWidth - (verticalScrollBar.x - gridViewController.viewportState.rowHeaderWidth),
                        verticalScrollBar.y - gridViewController.viewportState.columnHeaderHeight,
                        0f,
                        scrollIndex.toFloat(),
                        true)

                } else {
                    gridManager.gestureHandler.gestureDataHandler?.handleScroll(
                        verticalScrollBar.x - gridViewController.viewportState.rowHeaderWidth,
                        verticalScrollBar.y - gridViewController.viewportState.columnHeaderHeight,
                        0f, scrollIndex.toFloat(), true)
                }
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                gridManager.resetInteraction()
                isDragging = false
                updateVerticalBar(false)
                scheduleHide()
            }
            true
        }
    }

    /**
     * Reapplies size and edge position for both bars from the current zoom, layout mode and RTL
     * flag, without animation.
     */
    fun resetPosition() {
        setVerticalBarPosition(verticalBarTargetX().toFloat(),true)
        setHorizontalBarPosition(horizontalBarTargetY().toFloat(), true)

    }
    /**
     * The disabled flag is refreshed on every call, so a drag that starts between calls is seen by
     * the calculator.
     */
    fun scrollHorizontalTo(position: Int) {

        horizontalPositionInput.setScrollSpeed(position)
        horizontalPositionInput.setDisabled(isDragging)

        val newPosition = horizontalPositionCalculator.computeSnapPosition(horizontalPositionInput)

        // A null result leaves the bar's x unchanged.
        newPosition?.let(horizontalScrollBar::setX)
    }

    fun scrollVerticalTo(position: Int) {

        verticalPositionInput.setCount(position)
        verticalPositionInput.setDisabled(isDragging)

        val newPosition = verticalPositionCalculator.computeFlingPosition(verticalPositionInput)

        // A null result leaves the bar's y unchanged.
        newPosition?.let(verticalScrollBar::setY)
    }
    /**
     * Clears both hidden flags so hideRunnable can hide both bars; each call adds another delayed
     * post without removing earlier ones, and only setActiveBar clears them.
     */
    fun scheduleHide() {
        horizontalHidden = false
        verticalHidden = false
        handler.postDelayed(hideRunnable, 3000)
    }
}
