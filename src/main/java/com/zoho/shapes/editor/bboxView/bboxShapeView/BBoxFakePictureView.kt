/*
 * Draws a half-transparent black mask over the bounding box, with a hole cut in the outline of a
 * preset shape that marks a crop picture, and points snapping at that picture.
 * setCropPictureDimensions stores the crop rectangle and its flips, rebuilds the snap grid from
 * them and fixes the grid centre. Every onDraw then rebuilds both mask paths from those values and
 * the current translation, size and rotation, and draws the inherited bbox controls on top. Resize
 * and move snapping go through the angular snap helpers, and drawGridLines rotates the returned
 * guide lines by the view rotation before the container shows them.
 */
package com.zoho.shapes.editor.bboxView.bboxShapeView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.view.MotionEvent

import com.zoho.shapes.PresetProtos
import com.zoho.shapes.build.PresetShapeProtos
import com.zoho.shapes.editor.ConnectorPointsMap
import com.zoho.shapes.editor.GridLines
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.util.MathUtil
import com.zoho.shapes.util.PathGenerator
import com.zoho.shapes.util.PresetShapeCreator
import kotlin.math.cos
import kotlin.math.sin

/**
 * Always uses the ANCHOR_ON_TOP design and keeps the preset so that its outline can be regenerated
 * at any crop size.
 */
class BBoxFakePictureView( context : Context,
                           shapeId : String,
                           flipH : Boolean,
                           flipV : Boolean,
                           private val preset : PresetProtos.Preset,
                           connectorPointsMap: ConnectorPointsMap,
                           gridLines: GridLines,
                           snapVolume : Float,
                           isSnapEnable: Boolean,
                           iTalkToZoomView: ITalkToZoomView
    ) : BBoxShapeView(context, shapeId, flipH, flipV,
        connectorPointsMap, gridLines, snapVolume, isSnapEnable,
        BBoxView.BBoxDesign.ANCHOR_ON_TOP, iTalkToZoomView){

    /**
     * Crop rectangle in the same space as translationX and translationY. updateCropPicturePath
     * subtracts the translation to get view-local positions, and modifyGridLines compares the
     * rectangle with xOffset and yOffset.
     */
    private var cropPictureWidth = 0f
    private var cropPictureHeight = 0f
    private var cropPictureLeft = 0f
    private var cropPictureTop = 0f
    /**
     * Flips applied to the crop outline only. They are independent of the bbox's own flipH and
     * flipV.
     */
    private var cropFlipH = false
    private var cropFlipV = false
    /**
     * The full content rectangle inside the padding. It is filled with the mask colour wherever
     * the crop hole does not clip it.
     */
    private val fakePicturePath = Path()
    /**
     * Outline of the crop picture. onDraw clips it out, so the crop area stays uncovered.
     */
    private val cropPicturePath = Path()
    private val rectF = RectF()
    /**
     * Pivot for rotating guide lines during resize. It is assigned only in
     * setCropPictureDimensions, so that call must come before drawGridLines runs with
     * isTranslation false.
     */
    private lateinit var gridCenter: PointF

    init {
        // The rotation anchor is hidden from construction onward, so neither onDraw nor
        // obtainTouchMode offers it.
        setAnchorVisible(false)
    }

    /**
     * Builds the preset's stroke paths at the given size with their origin at 0,0, moves them to
     * left and top, then mirrors them in place for the flips. The transformed list is returned,
     * and each path in it has already been changed.
     */
    private fun getPresetPath(left : Float, top : Float, width : Float, height : Float,
                              isFlipH : Boolean, isFlipV : Boolean) : List<Path> {

        // Copies the preset's modifiers into a new list, so adding defaults below never touches
        // the preset itself.
        val modifiers = ArrayList(preset.modifiersList.toList())
        if(modifiers.size == 0) {
            // A preset without modifiers falls back to the default modifiers of the registered
            // preset of the same type. The cast throws if no such entry exists.
            val presetObj = PresetShapeCreator.getPresetShapesMap()[preset.type.toString()]
            modifiers.addAll((presetObj as PresetShapeProtos.PresetShape).modifiersList.toList())
        }

        val pathInfo = PathGenerator.getPathInfo(preset.type, 0f, 0f, width, height, modifiers, 0)
        val path = pathInfo.strokePaths
        val matrix = Matrix()
        matrix.postTranslate(left, top)
        // postScale runs after the translation, so the pivot is the centre of the placed
        // rectangle. A flip therefore mirrors the outline inside its own box instead of moving it
        // across the origin.
        matrix.postScale(if(isFlipH) -1f else 1f , if (isFlipV) -1f else 1f, left + width/2, top + height/2)
        for (strokePath in path) strokePath.transform(matrix)
        return path
    }

    /**
     * Feeds the crop rectangle to the snap grid, shifted by how far the crop centre moves when its
     * offset from the bbox content centre is rotated by minus the view rotation. At rotation 0 the
     * shift is 0, and the grid is the crop rectangle itself.
     */
    private fun modifyGridLines() {
        val bboxLeft = xOffset + bBoxPadding
        val bboxTop = yOffset + bBoxPadding
        val bboxWidth = totalWidth - 2 * bBoxPadding
        val bboxHeight = totalHeight - 2 * bBoxPadding
        // Both calls take the same offset vector (crop centre minus bbox content centre). Together
        // they give the change that rotating this vector causes.
        val rotatedValueX = xTranslation(cropPictureLeft + cropPictureWidth/2 - (bboxLeft + bboxWidth/2), cropPictureTop + cropPictureHeight/2 - (bboxTop + bboxHeight/2), -rotation.toInt())
        val rotatedValueY = yTranslation(cropPictureLeft + cropPictureWidth/2 - (bboxLeft + bboxWidth/2), cropPictureTop + cropPictureHeight/2 - (bboxTop + bboxHeight/2), -rotation.toInt())
        updateGridLines(cropPictureLeft + rotatedValueX, cropPictureTop + rotatedValueY, cropPictureWidth, cropPictureHeight)
    }

    private fun updateCropPicturePath() {

        cropPicturePath.reset()
        // View-local position of the crop rectangle. The path is drawn in view coordinates, while
        // the crop fields are in parent coordinates.
        val left = cropPictureLeft - translationX
        val top = cropPictureTop - translationY
        val bboxLeft = translationX
        val bboxTop = translationY
        val bboxWidth = totalWidth
        val bboxHeight = totalHeight
        // Offset from the crop centre to the whole view centre, rotated by minus the view
        // rotation, so that the outline lines up once the canvas is rotated with the view. At
        // rotation 0 both values are 0, and the outline sits at cropPictureLeft - translationX,
        // cropPictureTop - translationY.
        val rotatedValueX = xTranslation(bboxLeft + bboxWidth/2 - (cropPictureLeft + cropPictureWidth/2), bboxTop + bboxHeight/2 - (cropPictureTop + cropPictureHeight/2), -rotation.toInt())
        val rotatedValueY = yTranslation(bboxLeft + bboxWidth/2 - (cropPictureLeft + cropPictureWidth/2), bboxTop + bboxHeight/2 - (cropPictureTop + cropPictureHeight/2), -rotation.toInt())
        val path = getPresetPath(left - rotatedValueX, top - rotatedValueY, cropPictureWidth, cropPictureHeight, cropFlipH, cropFlipV)
        // A preset can produce several stroke paths. All of them are merged into the single clip
        // path.
        for(strokePath in path) {
            cropPicturePath.addPath(strokePath)
        }
    }

    private fun updateFakePicturePath() {
        fakePicturePath.reset()
        // Covers only the content area. The padding band, where the handles are drawn, is left
        // unmasked.
        rectF.set(bBoxPadding, bBoxPadding, totalWidth - bBoxPadding, totalHeight - bBoxPadding)
        fakePicturePath.addRect(rectF, Path.Direction.CW)
    }

    /**
     * Both paths depend on the current size, translation and rotation, so onDraw rebuilds them
     * every frame.
     */
    private fun updateMaskPath() {
        updateFakePicturePath()
        updateCropPicturePath()
    }

    /**
     * Returns how much the x of vector (x, y) changes when it is rotated by angle degrees.
     * Example: x=10, y=0, angle=90 gives 10·(0−1) − 0·1 = −10, because the vector moves to (0,
     * 10).
     */
    private fun xTranslation(x: Float, y: Float, angle: Int) : Float {
        return (x * (cos(Math.toRadians(angle.toDouble())) - 1) - y * sin(Math.toRadians(angle.toDouble()))).toFloat()
    }

    /**
     * Returns the matching change in y. For the same example, 0·(0−1) + 10·1 = 10.
     */
    private fun yTranslation(x: Float, y: Float, angle: Int) : Float {
        return (y * (cos(Math.toRadians(angle.toDouble())) - 1) + x * sin(Math.toRadians(angle.toDouble()))).toFloat()
    }

    /**
     * Rotates every guide line endpoint in place by the view rotation, then hands the lines to the
     * container. During resize the pivot is gridCenter. During translation the pivot is the
     * current bbox content centre, because the box itself is moving.
     */
    override fun drawGridLines(hAndVGrids: Pair<ArrayList<Pair<PointF, PointF>>,
            ArrayList<Pair<PointF, PointF>>>, isTranslation : Boolean) {

        val hGrids = hAndVGrids.first
        val vGrids = hAndVGrids.second

        if (!isTranslation) {
            for (pair in hGrids) {
                val startX = pair.first.x
                val startY = pair.first.y
                val endX = pair.second.x
                val endY = pair.second.y
                pair.first.set((MathUtil.getRotatedValue(rotation.toInt(),startX,startY, gridCenter.x, gridCenter.y)))
                pair.second.set(MathUtil.getRotatedValue(rotation.toInt(),endX,endY,gridCenter.x, gridCenter.y))
            }
            for (pair in vGrids) {
                val startX = pair.first.x
                val startY = pair.first.y
                val endX = pair.second.x
                val endY = pair.second.y
                pair.first.set (MathUtil.getRotatedValue(rotation.toInt(), startX, startY, gridCenter.x, gridCenter.y))
                pair.second.set (MathUtil.getRotatedValue(rotation.toInt(),endX,endY,gridCenter.x,gridCenter.y))
            }
        }
        else {
            for (pair in hGrids) {
                val startX = pair.first.x
                val startY = pair.first.y
                val endX = pair.second.x
                val endY = pair.second.y
                pair.first.set(MathUtil.getRotatedValue(rotation.toInt(),startX, startY, xOffset+bBoxPadding+(totalWidth-2*bBoxPadding)/2, yOffset+bBoxPadding+(totalHeight-2*bBoxPadding)/2))
                pair.second.set(MathUtil.getRotatedValue(rotation.toInt(),endX, endY, xOffset+bBoxPadding+(totalWidth-2*bBoxPadding)/2, yOffset+bBoxPadding+(totalHeight-2*bBoxPadding)/2))
            }

            for (pair in vGrids) {
                val startX = pair.first.x
                val startY = pair.first.y
                val endX = pair.second.x
                val endY = pair.second.y
                pair.first.set(MathUtil.getRotatedValue(rotation.toInt(),startX, startY, xOffset+bBoxPadding+(totalWidth-2*bBoxPadding)/2, yOffset+bBoxPadding+(totalHeight-2*bBoxPadding)/2))
                pair.second.set(MathUtil.getRotatedValue(rotation.toInt(),endX, endY, xOffset+bBoxPadding+(totalWidth-2*bBoxPadding)/2, yOffset+bBoxPadding+(totalHeight-2*bBoxPadding)/2))
            }
        }
        // The two-argument base overload shows the lines, or hides a direction whose list is
        // empty.
        drawGridLines(Pair(hGrids, vGrids))
    }

    /**
     * Taps, double taps and long presses do nothing on this mask view. The two tap handlers return
     * false so the events are not treated as handled here.
     */
    override fun onSingleTapConfirmed(motionEvent: MotionEvent): Boolean {
        return false
    }

    override fun onDoubleTapEvent(motionEvent: MotionEvent): Boolean {
        return false
    }

    override fun onLongPress(motionEvent: MotionEvent) {

    }

    /**
     * Resizing always uses angular snapping, which reports its guide lines with isTranslation
     * false.
     */
    override fun snapResize(left: Float, top: Float): Pair<Float, Float> {
        return snapResizeAngular(left, top)
    }

    override fun snapTranslate(diffX: Float, diffY: Float): Pair<Float, Float> {
        // Rebuilds the grid from the crop rectangle before snapping, so guides follow the crop
        // position for the current offsets.
        modifyGridLines()
        return snapTranslateAngular(diffX, diffY)
    }

    override fun onDraw(canvas: Canvas) {

        // Clears any dash effect left on the shared paint by the base onDraw from the previous
        // frame.
        paint.pathEffect = null
        updateMaskPath()
        paint.color = Color.BLACK
        // Black at alpha 127 out of 255, a roughly half-transparent mask.
        paint.alpha = 127
        paint.style = Paint.Style.FILL
        canvas.save()
        // clipOutPath is available only from API 26 (O). Older devices get the same cut-out
        // through clipPath with Region.Op.DIFFERENCE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipOutPath(cropPicturePath)
        }
        else {
            canvas.clipPath(cropPicturePath, Region.Op.DIFFERENCE)
        }
        canvas.drawPath(fakePicturePath, paint)
        // Restores the canvas so the clip does not reach the handles drawn by super.onDraw.
        canvas.restore()
        // The base class draws the bbox outline and handles over the mask.
        super.onDraw(canvas)
    }

    internal fun setCropPictureDimensions(left: Float, top: Float, width: Float, height: Float,
                                         isFlipH: Boolean, isFlipV: Boolean) {
        cropPictureLeft = left
        cropPictureTop = top
        cropPictureWidth = width
        cropPictureHeight = height
        cropFlipH = isFlipH
        cropFlipV = isFlipV
        // Must run after the crop fields are set, because modifyGridLines reads them.
        modifyGridLines()
        // Captures the bbox content centre at this moment as the fixed pivot for resize guide
        // rotation.
        gridCenter = PointF(xOffset+bBoxPadding+(totalWidth-2*bBoxPadding)/2, yOffset+bBoxPadding+(totalHeight-2*bBoxPadding)/2)
    }
}
