/*
 * Implements the PDF viewer's draggable page scroll handle as a RelativeLayout holding a centred
 * page-number label. setupLayout sizes the handle, picks its drawable and adds it to the PDFView.
 * setScroll moves it to follow the document, while onTouchEvent moves it under the finger and
 * pushes the resulting fraction back through setPositionOffset. Both paths go through setPosition,
 * which clamps the handle and recomputes handleOffset. hideDelayed schedules hiding on a
 * Main-dispatcher scope that destroyLayout cancels.
 */
package app.pdfview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ahmer.pdfviewer.PDFView
import com.ahmer.pdfviewer.scroll.ScrollHandle

import app.scrollhandle.ScrollHandleResources
import app.display.DensityUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.time.Duration.Companion.seconds

/**
 * Default [ScrollHandle] implementation.
 *
 * Displays a draggable handle showing the current page number. The handle is laid out
 * vertically or horizontally, depending on the swipe direction of the [PDFView].
 * The handle will be placed on side according to [horizontal] property.
 */
@SuppressLint("ViewConstructor")
class ScrollHandleView @JvmOverloads constructor(
    context: Context,
    private val horizontal: Boolean = false
) : RelativeLayout(context), ScrollHandle {

    /**
     * Once destroyLayout() cancels this scope, hides launched later by hideDelayed() no longer run.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * This stays null until setupLayout runs, and calls made before then move nothing.
     */
    private var pdfView: PDFView? = null
    private val pageNumberView = TextView(context)
    /**
     * The point inside the handle that matches the scroll position; it is rescaled on every
     * setPosition.
     */
    private var handleOffset = 0f
    /**
     * The distance from the finger to the handle's edge at touch-down, kept so that dragging does
     * not make the handle jump.
     */
    private var touchOffset = 0f
    /**
     * The pending delayed hide, if there is one.
     */
    private var scrollJob: Job? = null

    init {
        // The handle starts hidden, and setScroll makes it visible.
        this.visibility = INVISIBLE
        setTextColor(Color.BLACK)
        setTextSize(16)

        val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            addRule(CENTER_IN_PARENT, TRUE)
        }
        addView(pageNumberView, params)
    }

    private fun setPosition(pos: Float) {
        // Non-finite positions are ignored, so the handle keeps its last place.
        if (pos.isInfinite() || pos.isNaN()) return

        pdfView?.let { pdfView ->
            val scrollBarDimension: Float = if (pdfView.isSwipeVertical()) pdfView.height.toFloat() else pdfView.width.toFloat()

            // Subtracting the handle length keeps the whole handle inside the view. For a
            // 1000-pixel view and an 80-pixel handle, the edge stays within 0 to 920.
            val maxBarDimension = scrollBarDimension - DensityUtils.dpToPx(context, HANDLE_LENGTH_DP.toFloat())

            // Set handle position
            val targetPos = (pos - handleOffset).coerceIn(0f, maxBarDimension)

            // Example for the offset below: y 460 in a bar of 1000, with a handle 80 tall and a
            // previous offset of 0, gives a handleOffset of 0.46 × 80 = 36.8.
            if (pdfView.isSwipeVertical()) {
                this.y = targetPos
            } else {
                this.x = targetPos
            }

            // Calculate handle offset
            handleOffset = if (pdfView.isSwipeVertical()) {
                ((this.y + handleOffset) / scrollBarDimension) * height
            } else {
                ((this.x + handleOffset) / scrollBarDimension) * width
            }

            invalidate()
        }
    }

    private fun canScroll(): Boolean {
        // Returns false before setupLayout, when there are no pages, or when the document fits the
        // view; touches then go to the default handling.
        return if (pdfView == null) {
            false
        } else {
            pdfView!!.pagesCount > 0 && !pdfView!!.documentFitsView()
        }
    }

    override fun setupLayout(pdfView: PDFView) {
        val align: Int
        val width: Int
        val height: Int
        val background: Drawable?
        if (pdfView.isSwipeVertical()) {
            width = HANDLE_THICKNESS_DP
            height = HANDLE_LENGTH_DP
            background = if (horizontal) {
                align = ALIGN_PARENT_LEFT
                ContextCompat.getDrawable(context, ScrollHandleResources.default_scroll_handle_left)
            } else {
                align = ALIGN_PARENT_RIGHT
                ContextCompat.getDrawable(context, ScrollHandleResources.default_scroll_handle_right)
            }
        } else {
            width = HANDLE_LENGTH_DP
            height = HANDLE_THICKNESS_DP
            background = if (horizontal) {
                align = ALIGN_PARENT_TOP
                ContextCompat.getDrawable(context, ScrollHandleResources.default_scroll_handle_top)
            } else {
                align = ALIGN_PARENT_BOTTOM
                ContextCompat.getDrawable(context, ScrollHandleResources.default_scroll_handle_bottom)
            }
        }
        setBackground(background)
        val lp = LayoutParams(
            DensityUtils.dpToPx(context, width.toFloat()),
            DensityUtils.dpToPx(context, height.toFloat())
        )
        lp.addRule(align)
        // Adds itself as a child of the PDF view; destroyLayout() removes it again.
        pdfView.addView(this, lp)
        this.pdfView = pdfView
    }

    // Removes the handle from the PDF view and stops pending work
    override fun destroyLayout() {
        pdfView?.removeView(this)
        scope.cancel()
    }

    // Shows the handle
    override fun show() {
        visibility = VISIBLE
    }

    // Hides the handle
    override fun hide() {
        visibility = INVISIBLE
    }

    // Hides the handle after one second
    override fun hideDelayed() {
        // Cancelling first keeps only one timer running, so each call restarts the one-second
        // wait.
        scrollJob?.cancel()
        scrollJob = scope.launch {
            delay(1.seconds)
            hide()
        }
    }

    // Whether the handle is shown
    override fun shown(): Boolean {
        return visibility == VISIBLE
    }

    override fun setPageNumber(pageNumber: Int) {
        val pageNumberText = pageNumber.toString()
        // The text is set only when it changes, which avoids redundant updates while scrolling
        // within a page.
        if (pageNumberView.text != pageNumberText) {
            pageNumberView.text = pageNumberText
        }
    }

    override fun setScroll(position: Float) {
        if (shown()) {
            // A handle that is already visible stays visible while scrolling continues, because
            // its pending hide is cancelled.
            scrollJob?.cancel()
        } else {
            show()
        }
        pdfView?.let {
            val viewLength: Int = if (it.isSwipeVertical()) it.height else it.width
            // The position scales the view length: 0.25 of a view 1000 high places the handle at
            // 250 before clamping.
            setPosition(viewLength * position)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!canScroll()) {
            return super.onTouchEvent(event)
        }

        pdfView?.let { pdfView ->
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                    pdfView.stopFling()
                    scrollJob?.cancel()
                    touchOffset = if (pdfView.isSwipeVertical()) {
                        event.rawY - y
                    } else {
                        event.rawX - x
                    }
                    // setPosition removes the handleOffset added here, so the target is the raw
                    // position minus touchOffset. At touch-down that equals the current y, and
                    // later moves shift the handle by the finger's travel.
                    setPosition(if (pdfView.isSwipeVertical()) event.rawY - touchOffset + handleOffset else event.rawX - touchOffset + handleOffset)
                    // The document position is the handle offset as a fraction of the handle's own
                    // size, for example 36.8 / 80 = 0.46.
                    pdfView.setPositionOffset(if (pdfView.isSwipeVertical()) handleOffset / height else handleOffset / width, false)
                    return true
                }

                MotionEvent.ACTION_MOVE -> {
                    setPosition(if (pdfView.isSwipeVertical()) event.rawY - touchOffset + handleOffset else event.rawX - touchOffset + handleOffset)
                    pdfView.setPositionOffset(if (pdfView.isSwipeVertical()) handleOffset / height else handleOffset / width, false)
                    return true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_UP -> {
                    hideDelayed()
                    // Releasing the touch schedules the hide and lets the PDF view snap to a page.
                    pdfView.performPageSnap()
                    return true
                }
            }
            return super.onTouchEvent(event)
        } ?: return super.onTouchEvent(event)
    }

    fun setTextColor(color: Int) {
        pageNumberView.setTextColor(color)
    }

    fun setTextSize(size: Int) {
        // Sizes are taken in dip units.
        pageNumberView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size.toFloat())
    }

    companion object {
        // Handle size in dp: length along the scroll direction and thickness across it
        private const val HANDLE_LENGTH_DP = 40
        private const val HANDLE_THICKNESS_DP = 65
    }
}
