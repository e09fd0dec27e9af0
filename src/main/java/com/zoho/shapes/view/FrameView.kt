/*
 * Draws a slide frame as a view group: a rectangle filled and stroked from a Properties message,
 * with a name label and icon above its top edge and child shape views hosted inside it. The
 * constructor sizes the view from props.transform.dim and places it using translation and
 * rotation. When the frame is editable, it posts a step that widens the parent's touch area to
 * cover children reaching past the frame. Child transforms are converted between frame-local and
 * slide coordinates by pairs of MathUtil.getRotatedValue calls. Position, size, flip and rotation
 * are read from props.transform on every access.
 */
package com.zoho.shapes.view

import Show.Fields.GeometryField
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.widget.FrameLayout
import com.zoho.shapes.PropertiesProtos.Properties
import com.zoho.shapes.ShapeApiImpl
import com.zoho.shapes.ShapeNetworkRequestApi
import com.zoho.shapes.TransformProtos.Transform
import com.zoho.shapes.util.MathUtil
import com.zoho.shapes.util.PaintUtil
import com.zoho.shapes.util.PathGenerator
import com.zoho.shapes.view.delegate.CompositeTouchDelegate
import com.zoho.shapes.view.delegate.ShowTouchDelegate
import res.DrawableRes
import java.util.ArrayList
import java.util.HashMap
import kotlin.math.cos
import kotlin.math.sin

/**
 * props supplies geometry, fills and strokes. frameId is both the shape id and the key of this
 * frame's entry in the parent's composite touch delegate. isEditable decides whether that touch
 * setup runs at all.
 */
class FrameView(
    context: Context,
    shapeNetworkRequestApi: ShapeNetworkRequestApi,
    scale: Float,
    isSlideshow: ShapeApiImpl.SlideType,
    private val frameName : String,
    private val props: Properties,
    private val frameId: String,
    isEditable: Boolean,
) : BaseShapeView(context, shapeNetworkRequestApi, scale = scale, isSlideshow = isSlideshow) {

    /**
     * Used only for the label; drawFrameName overwrites its color, style and text size on every
     * draw, so the black stroke settings below are replaced at the first onDraw.
     */
    private val paint = Paint()

    init {
        // Lets child shapes that extend past the frame's bounds still be drawn.
        this.clipChildren = false
        // Layout size is the frame dimension truncated to whole pixels, e.g. a width of 100.7
        // gives 100; drawFrame then uses these int sizes.
        this.layoutParams = FrameLayout.LayoutParams(props.transform.dim.width.toInt(), props.transform.dim.height.toInt())
        // Placement uses translation rather than layout position, and rotation pivots on the
        // view's default pivot at its centre.
        this.translationX = props.transform.pos.left
        this.translationY = props.transform.pos.top
        // shapeRotation prefers rotAngle and falls back to the integer rotate field.
        this.rotation = shapeRotation

        paint.color = Color.BLACK
        paint.style = Paint.Style.STROKE
        paint.isDither = true
        paint.isAntiAlias = true

        this.setBackgroundColor(Color.WHITE)
        // A view group skips onDraw when it reports it draws nothing; clearing the flag makes
        // onDraw run to paint the fill, stroke and label.
        this.setWillNotDraw(false)

        // Read-only frames never register a touch delegate on their parent.
        if(isEditable)
            updateFrameViewDelegate()
    }

    /**
     * Built once, on first use. A single stroke can yield several paints, and all are kept in
     * order. An empty strokes list gives no outline.
     */
    private val strokePaintsDelegate: List<Paint> by lazy {
        val list: MutableList<Paint> = ArrayList()
        for (stroke in props.getStrokesList()) {
            list.addAll(PaintUtil.getStrokePaints(stroke,  1f))
        }
        list
    }

    /**
     * Built once, with bounds from props dimensions rather than the laid-out view size. It uses
     * the first entry of fillsList, or the single fill field when that list is empty.
     */
    private val fillPaintsDelegate: List<Paint> by lazy {
        PaintUtil.getFillPaints(
            RectF(
                0f,
                0f,
                props.transform.dim.width,
                props.transform.dim.height
            ),
            null,
            null,
            if (props.fillsList.isEmpty()) props.fill else props.getFills(0),
            0,
            0f,
            0f,
            props
        )
    }

    /**
     * All fills are drawn before all strokes, so outlines sit on top. Both cover the full view and
     * are drawn over the white background, which the framework paints before onDraw.
     */
    private fun drawFrame(canvas: Canvas){
        getFillPaints().forEach { canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), it) }
        getStrokePaints().forEach { canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), it) }
    }

    /**
     * Draws the label above the frame. Text starts at x 30 with its baseline at y -10. The icon
     * fills x 0..24 and y -30..-6, so it sits left of the text in the band just above the top
     * edge. Text size is a fixed 20 and does not follow the scale.
     */
    private fun drawFrameName(canvas: Canvas, name : String, paint : Paint){
        paint.strokeWidth = 1f
        paint.textSize = 20f
        paint.color = Color.argb(255, 115, 29, 119)
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        paint.isDither

        canvas.drawText(name, 30.0F, -10.0F, paint);

        canvas.save()
        val iconDrawable = context.getDrawable(DrawableRes.frame_text_icon)!!
        iconDrawable.setBounds(0, -30, 24, -6)
        iconDrawable.draw(canvas)
        canvas.restore()
    }

    /**
     * The first call builds the lazy list; later calls return that same list.
     */
    private fun getStrokePaints(): List<Paint> {
        return strokePaintsDelegate
    }

    private fun getFillPaints(): List<Paint> {
        return fillPaintsDelegate
    }

    internal fun getFrameTransform(): Transform {
        return props.transform
    }

    /**
     * Copies the child's current geometry into a frame-local Transform, with rotate holding the
     * truncated rotation. generateTransform then turns it into slide coordinates.
     */
    private fun generateInnerShapeTransform(innerShapeView: BaseShapeView): Transform {
        val transform = Transform.newBuilder()
        transform.posBuilder.left = innerShapeView.shapeLeft
        transform.posBuilder.top = innerShapeView.shapeTop
        transform.dimBuilder.width = innerShapeView.shapeWidth
        transform.dimBuilder.height = innerShapeView.shapeHeight
        transform.fliph = innerShapeView.flipH
        transform.flipv = innerShapeView.flipV
        transform.rotAngle = innerShapeView.shapeRotation
        transform.rotate = innerShapeView.shapeRotation.toInt()

        return generateTransform(transform.build())
    }

    /**
     * Gives the left edge of the rotated child's axis-aligned bounding box, which shares the
     * child's centre. Example: 100x40 at 90 degrees has a box width of 40, so left moves by
     * (100-40)/2 = 30.
     */
    private fun getInnerRotatedShapeLeft(innerTransform: Transform): Float {
        return innerTransform.pos.left + (innerTransform.dim.width - getInnerRotatedShapeWidth(innerTransform)) / 2
    }

    private fun getInnerRotatedShapeTop(innerTransform: Transform): Float {
        return innerTransform.pos.top + (innerTransform.dim.height - getInnerRotatedShapeHeight(innerTransform)) / 2
    }

    /**
     * Bounding width is |w cos a| + |h sin a|: 100 at 0 degrees, 40 at 90 degrees for a 100x40
     * shape.
     */
    private fun getInnerRotatedShapeWidth(innerTransform: Transform): Float {
        val radians = Math.toRadians(innerTransform.rotAngle.toDouble())
        return (innerTransform.dim.width * Math.abs(cos(radians)) + innerTransform.dim.height * Math.abs(sin(radians))).toFloat()
    }

    /**
     * Bounding height is |h cos a| + |w sin a|. For 100x40 at 90 degrees this is 100, and the top
     * moves by (40-100)/2 = -30.
     */
    private fun getInnerRotatedShapeHeight(innerTransfrom: Transform): Float {
        val radians = Math.toRadians(innerTransfrom.rotAngle.toDouble())
        return (innerTransfrom.dim.height * Math.abs(cos(radians)) + innerTransfrom.dim.width * Math.abs(sin(radians))).toFloat()
    }

    /**
     * The index sets drawing order and the positions later used by getInnerShapeByIndex and
     * deleteInnerShape(index).
     */
    internal fun insertInnerShape(baseShapeView: BaseShapeView, index: Int) {
        addView(baseShapeView, index)
    }

    /**
     * The frame body and label are drawn first. Children are drawn after onDraw, so they appear on
     * top of the frame.
     */
    override fun onDraw(canvas: Canvas) {
        drawFrame(canvas)
        drawFrameName(canvas, frameName, paint)
        super.onDraw(canvas)
    }

    fun deleteInnerShape(baseShapeView: BaseShapeView){
        removeView(baseShapeView)
    }

    fun deleteInnerShape(index: Int) {
        removeViewAt(index)
    }

    /**
     * Linear scan that returns the first child with a matching id, or null. Every child is cast to
     * BaseShapeView, so another view type here makes the cast throw.
     */
    fun getInnerShapeById(shapeId: String): BaseShapeView? {
        for(i in 0 until childCount){
            val innserShapeView = getChildAt(i) as BaseShapeView
            if(innserShapeView.getShapeId() == shapeId) return innserShapeView
        }

        return null
    }

    /**
     * index must lie in 0 until childCount; otherwise getChildAt yields null and the cast fails.
     */
    fun getInnerShapeByIndex(index: Int): BaseShapeView {
        return getChildAt(index) as BaseShapeView
    }

    /**
     * Re-expresses a child transform given in slide coordinates relative to this frame: position
     * minus the frame origin, angle minus the frame angle. Example: child rotAngle 50 inside a
     * frame at 20 gives 30, and rotate 30.
     */
    internal fun reGenerateTransform(innerTransform: Transform): Transform{
        val initLeft = shapeLeft
        val initTop = shapeTop
        val initWidth = shapeWidth
        val initHeight = shapeHeight
        val initRot = shapeRotation

        val left = innerTransform.pos.left
        val top = innerTransform.pos.top
        val width = innerTransform.dim.width
        val height = innerTransform.dim.height

        // Both the child's top-left and centre are rotated by the negated frame angle about the
        // frame's slide-space centre. The angle goes through toInt, so fractional frame rotation
        // affects rotAngle but not the position math.
        val newLeftTopPoints = MathUtil.getRotatedValue(-initRot.toInt(), left, top, initLeft + (initWidth / 2), initTop + (initHeight / 2))
        val newRightLeftPoints = MathUtil.getRotatedValue(-initRot.toInt(), left + (width / 2), top + (height / 2),  initLeft + (initWidth / 2), initTop + (initHeight / 2))

        // Rotating the moved top-left back by the frame angle around the moved centre gives the
        // top-left of an unrotated box at the new centre.
        val actualLef = MathUtil.getRotatedValue(initRot.toInt(), newLeftTopPoints.x, newLeftTopPoints.y, newRightLeftPoints.x, newRightLeftPoints.y)

        val transform = Transform.newBuilder()
        // Subtracting the frame origin makes the position frame-relative.
        transform.posBuilder.left = actualLef.x - initLeft
        transform.posBuilder.top = actualLef.y - initTop
        transform.dimBuilder.width = innerTransform.dim.width
        transform.dimBuilder.height = innerTransform.dim.height
        transform.fliph = innerTransform.fliph
        transform.flipv = innerTransform.flipv
        transform.rotAngle = innerTransform.rotAngle - initRot
        transform.rotate = (innerTransform.rotAngle - initRot).toInt()

        return transform.build()
    }

    /**
     * Posted so it runs after layout, when the frame and its children have their sizes. If the
     * parent already has a delegate, it must be a CompositeTouchDelegate. This frame's entry under
     * frameId is removed when no child reaches outside, and set otherwise. Without an existing
     * delegate, one is created only when expansion is needed.
     */
    fun updateFrameViewDelegate() {
        this.post {
            val hitRect = Rect()
            this.getHitRect(hitRect)

            val newTouchRect = getTouchRectExpansion()

            if ((this.parent as View).touchDelegate != null) {
                if (newTouchRect == null) {
                    ((this.parent as View).touchDelegate as CompositeTouchDelegate).removeDelegate(this.frameId)
                } else {
                    // Targets this frame with the expanded rectangle, plus the frame's rotation
                    // and dimensions.
                    val helperdelegate = ShowTouchDelegate(
                        newTouchRect, arrayListOf(this), this.shapeRotation,
                        this.props.transform.dim.width, this.props.transform.dim.height
                    )
                    ((this.parent as View).touchDelegate as CompositeTouchDelegate).addDelegate(this.frameId, helperdelegate)
                }
            } else if (newTouchRect != null) {
                (this.parent as View).touchDelegate = CompositeTouchDelegate(
                    newTouchRect, arrayListOf(this), this.shapeRotation,
                    this.props.transform.dim.width, this.props.transform.dim.height
                )
            }
        }
    }

    /**
     * Starts from the frame's rotated bounds and grows them to include each child's rotated
     * bounding box in slide coordinates. Returns null when nothing changed. Example: a frame box
     * ending at x 200 with a child box ending at 230 yields a rectangle whose right edge is 230.
     */
    private fun getTouchRectExpansion(): Rect? {
        val left = getRotatedLeft()
        val top = getRotatedTop()
        val right = left + getRotatedShapeWidth()
        val bottom = top + getRotatedShapeHeight()

        val rect = RectF(left, top, right, bottom)
        val innerShapeList = getAllInnerShapes()

        innerShapeList.forEach {
            val innerTransform = generateInnerShapeTransform(it)

            val rotLeft = getInnerRotatedShapeLeft(innerTransform)
            val rotTop = getInnerRotatedShapeTop(innerTransform)
            val rotRight = rotLeft + getInnerRotatedShapeWidth(innerTransform)
            val rotBottom = rotTop + getInnerRotatedShapeHeight(innerTransform)

            rect.left = minOf(rotLeft, rect.left)
            rect.top = minOf(rotTop, rect.top)
            rect.right = maxOf(rotRight, rect.right)
            rect.bottom = maxOf(rotBottom, rect.bottom)
        }

        // The comparison is an exact float comparison, so a child reaching even a fraction past
        // the frame produces a rectangle.
        val isRectSame = rect.left == left && rect.top == top && rect.right == right && rect.bottom == bottom

        // toInt truncates toward zero, e.g. -12.7 becomes -12 and 230.9 becomes 230.
        return if(isRectSame) null else Rect(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
    }

    /**
     * Connector points come from a rectangle preset at the origin with the frame's own size and no
     * modifiers, so they are in frame-local coordinates.
     */
    fun getConnectors(): List<Array<Float>> {
        return PathGenerator.getPathInfo(
            getPreset(), 0f,
            0f, props.transform.dim.width, props.transform.dim.height,
            ArrayList(), 0
        ).getConnectors()
    }

    /**
     * A frame is always treated as a plain rectangle.
     */
    fun getPreset() = GeometryField.PresetShapeGeometry.RECT

    override val shapeTop: Float
        get() = props.transform.pos.top

    override fun getShapeId(): String {
        return frameId
    }

    override val shapeType: Nothing?
        get() = null

    /**
     * Children are copied into a list before calling removeFocus, so the loop does not depend on
     * childCount if a child changes this view's children meanwhile.
     */
    override fun removeFocus() {
        val innerShapeList : MutableList<BaseShapeView> = mutableListOf()
        for(i in 0 until childCount){
            val view = getChildAt(i) as BaseShapeView
            innerShapeList.add(view)
        }

        innerShapeList.forEach {
            it.removeFocus()
        }
    }

    override fun fakeUpdateBgBottom(uBGBottom: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateBgLeft(uBGLeft: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateBgOffsetX(uBGOffsetX: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateBgOffsetY(uBGOffsetY: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateBgRight(uBGRight: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateBgScaleX(uBGScaleX: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateBgScaleY(uBGScaleY: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateBgTop(uBGTop: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateFillColor(uFillColor: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateFillGradientAngle(uGradientAngle: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateFillGradientColor(uGradientColor: Int, stopPosition: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateFillGradientStopPosition(uGradientStopPosition: Float, stopPosition: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateFillGradientTransparency(uGradientTransparency: Float, stopPosition: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateFillPatterScale(uPatterScale: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateFillPatternBackgroundColor(uPatternBackgroundColor: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateFillPatternForegroundColor(uPatternForegroundColor: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateFillPatternRotation(uPatternRotation: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateFillTransparency(transparency: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateFlipH(currentFlipH: Boolean) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateFlipV(currentFlipV: Boolean) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateHeight(uShapeHeight: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateLeft(uShapeLeft: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdatePictureTransparency(uPictureTransparency: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateReflectionDistance(uReflectionDistance: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateReflectionSize(uReflectionSize: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateReflectionTransparency(uShadowTransparency: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateRotation(uShapeRotation: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateShadowAngle(uShadowAngle: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateShadowBlur(uShadowBlur: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateShadowDistance(uShadowDistance: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateShadowFill(uShadowFill: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateShadowTransparency(uShadowTransparency: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateShapeLeft(uShapeHeight: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateShapePictureTransparency(uPictureTransparency: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateShapeTop(uShapeTop: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateStrokeColor(uStrokeColor: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateStrokeTransparency(uStrokeTransparency: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateStrokeWidth(uStrokeWidth: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateTextBoxBottom(uTextBoxBottom: Int, start: Int, end: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateTextBoxLeft(uTextBoxLeft: Int, start: Int, end: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateTextBoxRight(uTextBoxRight: Int, start: Int, end: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateTextBoxTop(uTextBoxTop: Int, start: Int, end: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateTextFontColor(uFontColor: Int, start: Int, end: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateTextFontSize(uFontSize: Int, start: Int, end: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateTextIndentBefore(uTextIndentBefore: Int, start: Int, end: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateTextIndentSpecial(uTextIndentSpecial: Int, start: Int, end: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateTextLineSpace(uTextLineSpace: Double, start: Int, end: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateTextParaSpaceAfter(uTextParaSpaceAfter: Int, start: Int, end: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateTextParaSpaceBefore(uTextParaSpaceBefore: Int, start: Int, end: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateTextShadowAngle(uTextShadowAngle: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateTextShadowColor(uTextFontOutlineColor: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateTextShadowDistance(uTextShadowDistance: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateTextShadowTransparency(uTextShadowTransparency: Float) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateTop(uShapeTop: Int) {
        TODO("Not yet implemented")
    }

    override fun fakeUpdateWidth(uShapeWidth: Float) {
        TODO("Not yet implemented")
    }

    override val flipH: Boolean
        get() = props.transform.fliph

    override val flipV: Boolean
        get() = props.transform.flipv

    override fun getReflectionSize(): Float {
        TODO("Not yet implemented")
    }

    /**
     * Prefers rotAngle, truncated toward zero (45.9 becomes 45), and otherwise uses the integer
     * rotate field.
     */
    override fun getRotationValue(): Int {
        return if(props.transform.hasRotAngle()) props.transform.rotAngle.toInt() else props.transform.rotate
    }

    override val shadowAngle: Float
        get() = TODO("Not yet implemented")

    override val shadowRadius: Float
        get() = TODO("Not yet implemented")

    override val shapeHeight: Float
        get() = props.transform.dim.height

    override val shapeLeft: Float
        get() = props.transform.pos.left

    /**
     * Float counterpart of getRotationValue: 45.9 stays 45.9. This is the value the view's
     * rotation and the transform helpers use.
     */
    override val shapeRotation: Float
        get() = if(props.transform.hasRotAngle()) props.transform.rotAngle else props.transform.rotate.toFloat()

    override val shapeWidth: Float
        get() = props.transform.dim.width

    override fun getStrokeWidth(): Float {
        TODO("Not yet implemented")
    }

    override fun hasShadow(): Boolean {
        TODO("Not yet implemented")
    }

    override fun reRender() {
        TODO("Not yet implemented")
    }

    override fun updatePosition(initLeft: Float, initTop: Float) {
        TODO("Not yet implemented")
    }

    /**
     * Frames report free resizing and are never reported as locked.
     */
    override val isAspectRatioMaintained: Boolean
        get() = false
    override val isShapeLocked: Boolean
        get() = false

    /**
     * A touch counts only in a band along the frame border. The band's width is half the stroke
     * width plus a tolerance. Stroke width comes from the single stroke if it has one, else the
     * first strokes entry, else 1. The tolerance is divided by zoom so the band keeps its
     * on-screen size. Example: stroke 2, radiusTouch 4, zoom 2 gives a tolerance of 10 and a band
     * of 11, so on a 300-wide frame x in 0..11 or 289..300 counts.
     */
    override fun isTouchOnShapePath(x: Float, y: Float): Boolean {
        val defaultStrokeWidth = if (this.props.hasStroke() && this.props.stroke.hasWidth()) props.stroke.width
            else if (props.strokesCount > 0) props.getStrokes(0).width
            else 1f

        val tempRadiusTouch = (radiusTouch * 5) / iTalkToZoomView.getZoomScale().toFloat()

        // Each edge test checks only one axis; together the four tests accept points near any
        // edge.
        val isLeftTouch = if (x >= 0f && x <= defaultStrokeWidth / 2 + tempRadiusTouch) true else false

        val isRightTouch = if (x <= this.width.toFloat() && x >= this.width - defaultStrokeWidth / 2 - tempRadiusTouch)
            true  else false

        val isTopTouch = if (y >= 0f && y <= defaultStrokeWidth / 2 + tempRadiusTouch) true else false

        val isBottomTouch = if (y <= height && y >= height - defaultStrokeWidth / 2 - tempRadiusTouch) true else false

        return isLeftTouch || isRightTouch || isTopTouch || isBottomTouch
    }

    /**
     * Returns a new list of the children in index order; later changes to the view do not alter
     * it.
     */
    internal fun getAllInnerShapes() : List<BaseShapeView>{
        val returnList = mutableListOf<BaseShapeView>()

        for(i in 0 until childCount){
            returnList.add(getInnerShapeByIndex(i))
        }

        return returnList
    }

    /**
     * Converts a frame-local child transform to slide coordinates: the frame origin is added and
     * the angles are summed. Example: child 30 in a frame at 20 gives rotAngle 50. This mirrors
     * reGenerateTransform.
     */
    internal fun generateTransform(innerTransform: Transform) : Transform{
        val initLeft = shapeLeft
        val initTop = shapeTop
        val formerWidth = shapeWidth
        val formerHeight = shapeHeight
        val formerRot = shapeRotation

        val left = innerTransform.pos.left
        val top = innerTransform.pos.top
        val width = innerTransform.dim.width
        val height = innerTransform.dim.height

        // The pivot is the frame centre in local coordinates (half width, half height). The frame
        // origin is added only afterwards, at 618.
        val rotatedLeftTopPts = MathUtil.getRotatedValue(formerRot.toInt(), left, top, formerWidth / 2, formerHeight / 2)
        val rotateBottomRightPts = MathUtil.getRotatedValue(formerRot.toInt(), left + (width / 2), top + (height / 2), formerWidth / 2, formerHeight / 2)
        // Rotating the moved top-left back around the moved centre keeps the child box unrotated,
        // while its centre follows the frame rotation.
        val intrinsicPts = MathUtil.getRotatedValue(-formerRot.toInt(), rotatedLeftTopPts.x, rotatedLeftTopPts.y, rotateBottomRightPts.x, rotateBottomRightPts.y)

        val transform = Transform.newBuilder()
        transform.posBuilder.left = initLeft + intrinsicPts.x
        transform.posBuilder.top = initTop + intrinsicPts.y
        transform.dimBuilder.width = innerTransform.dim.width
        transform.dimBuilder.height = innerTransform.dim.height
        transform.fliph = innerTransform.fliph
        transform.flipv = innerTransform.flipv
        transform.rotAngle = innerTransform.rotAngle + formerRot
        // rotate is built from the child's integer rotate plus the float frame angle, then
        // truncated, so it can differ from rotAngle by a fraction.
        transform.rotate = (innerTransform.rotate + formerRot).toInt()

        return transform.build()
    }

    /**
     * For each child, takes its slide-space transform from this frame's current geometry and
     * expresses it relative to parentTransform, which may be a different frame transform. The
     * result is keyed by child and frame id.
     */
    internal fun generateTransformForInnerShapes(parentTransform: Transform) : Map<String, Transform>{
        val return_result = HashMap<String, Transform>()
        val initLeft = parentTransform.pos.left
        val initTop = parentTransform.pos.top
        val formerWidth = parentTransform.dim.width
        val formerHeight = parentTransform.dim.height
        // Same preference as shapeRotation: rotAngle when set, otherwise rotate.
        val formerRot = if(parentTransform.hasRotAngle()) parentTransform.rotAngle else parentTransform.rotate.toFloat()

        //generate InnerShape transform based on parentTransform
        getAllInnerShapes().forEach { innerShape ->
            //generate innerShape
            val tf = generateInnerShapeTransform(innerShape)

            val left = tf.pos.left
            val top = tf.pos.top
            val width = tf.dim.width
            val height = tf.dim.height

            // Here the pivot is parentTransform's centre in slide coordinates, and the origin is
            // subtracted at 653.
            val rotatedLeftTopPts = MathUtil.getRotatedValue(-formerRot.toInt(), left, top, initLeft + (formerWidth / 2), initTop + (formerHeight / 2))
            val rotateBottomRightPts = MathUtil.getRotatedValue(-formerRot.toInt(), left + (width / 2), top + (height / 2),  initLeft + (formerWidth / 2), initTop + (formerHeight / 2))
            val relPts = MathUtil.getRotatedValue(formerRot.toInt(), rotatedLeftTopPts.x, rotatedLeftTopPts.y, rotateBottomRightPts.x, rotateBottomRightPts.y)

            val transform = Transform.newBuilder()
            transform.posBuilder.left = relPts.x - initLeft
            transform.posBuilder.top = relPts.y - initTop
            // Size, flips and rotation are taken directly from the child view, so its frame-local
            // rotation is kept and not shifted by the parent angle.
            transform.dimBuilder.width = innerShape.shapeWidth
            transform.dimBuilder.height = innerShape.shapeHeight
            transform.fliph = innerShape.flipH
            transform.flipv = innerShape.flipV
            transform.rotate = innerShape.shapeRotation.toInt()
            transform.rotAngle = innerShape.shapeRotation

            // The key joins the ids with an underscore, e.g. child s1 in frame f2 gives s1_f2. Two
            // children with the same id leave only the later one.
            return_result[innerShape.getShapeId()+"_"+getShapeId()] = transform.build()
        }

        return return_result
    }
}
