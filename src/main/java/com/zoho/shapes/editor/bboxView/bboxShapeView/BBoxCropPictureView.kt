/*
 * Draws a crop frame for a picture: the preset shape's outline in gray, plus yellow handles edged
 * in black at the four corners and the middle of each side of the box inset by bBoxPadding. It
 * builds on BBoxShapeView with the anchor hidden and adds only drawing. Long press does nothing,
 * and the single- and double-tap handlers return false without acting. onDraw gets the outline
 * from getPresetPath and the handles from drawBBoxPoints, which uses getCornerLShapedPath and
 * drawRectangle. All of these take their sizes from totalWidth, totalHeight and bBoxPadding as
 * they stand at draw time.
 */
package com.zoho.shapes.editor.bboxView.bboxShapeView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.view.MotionEvent

import com.zoho.shapes.PresetProtos
import com.zoho.shapes.build.PresetShapeProtos
import com.zoho.shapes.editor.ConnectorPointsMap
import com.zoho.shapes.editor.GridLines
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.util.PathGenerator
import com.zoho.shapes.util.PresetShapeCreator

class BBoxCropPictureView(
    context: Context,
    shapeId: String,
    flipH: Boolean,
    flipV: Boolean,
    private val preset: PresetProtos.Preset,
    connectorPointsMap: ConnectorPointsMap,
    gridLines: GridLines, snapVolume: Float, isSnapEnable: Boolean, iTalkToZoomView: ITalkToZoomView
): BBoxShapeView(context, shapeId, flipH, flipV, connectorPointsMap, gridLines, snapVolume, isSnapEnable, BBoxView.BBoxDesign.ANCHOR_ON_TOP, iTalkToZoomView) {

    init {
        // The anchor is switched off for this view when it is built.
        anchorVisible = false
    }

    /**
     * Draws an axis-aligned rectangle of the given size centered on (centerX, centerY); the
     * paint's current style decides whether it is filled or outlined.
     */
    private fun Canvas.drawRectangle(
        width: Float,
        height: Float,
        centerX: Float,
        centerY: Float,
        paint: Paint
    ) {
        drawRect(
            centerX - (width/2),
            centerY - (height/2),
            centerX + (width/2),
            centerY + (height/2), paint)
    }

    /**
     * Handle size comes from the radius: armLength is 0.886 × radius, so radius 10 gives corner
     * arms 8.86 thick and side bars of 26.58 by 8.86. Corner L shapes are always drawn. The top
     * and bottom bars need totalWidth above four paddings, and the left and right bars need
     * totalHeight above four paddings, e.g. more than 80 with bBoxPadding 20, so small frames show
     * only corners.
     */
    private fun drawBBoxPoints(canvas: Canvas, radius: Float) {
        val armLength = (1.772f * radius) / 2f
        canvas.drawPath(getCornerLShapedPath(armLength), paint)

        if(totalWidth > (bBoxPadding * 4)){
            // Centered on the top edge line y = bBoxPadding, so half the bar lies outside the
            // inset box; the next bar sits on the bottom edge line.
            canvas.drawRectangle(
                3 * armLength,
                armLength,
                totalWidth / 2f,
                bBoxPadding,
                paint
            )
            canvas.drawRectangle(
                3 * armLength,
                armLength,
                totalWidth / 2f,
                totalHeight - bBoxPadding,
                paint
            )
        }
        if(totalHeight > (bBoxPadding * 4)){
            // Tall bars centered vertically on the left and right edge lines.
            canvas.drawRectangle(
                armLength,
                3 * armLength,
                bBoxPadding,
                totalHeight / 2f,
                paint
            )
            canvas.drawRectangle(
                armLength,
                3 * armLength,
                totalWidth - bBoxPadding,
                totalHeight / 2f,
                paint
            )

        }
    }

    /**
     * Builds one path of four closed six-vertex L shapes, one per corner of the box inset by
     * bBoxPadding. Each arm is thickness wide and 2 × thickness long. The outer corner is pushed
     * out by thickness / 2, so the inset edge runs down the middle of each arm. Example with
     * bBoxPadding 20 and thickness 10: the top-left L has its outer corner at (15,15), its arms
     * reach 35, and its inner corner is at (25,25).
     */
    private fun getCornerLShapedPath(thickness: Float): Path {
        val path = Path()
        path.moveTo(bBoxPadding - thickness / 2f, bBoxPadding - thickness / 2f)
        path.lineTo(bBoxPadding - thickness / 2f + 2 * thickness, bBoxPadding - thickness / 2f)
        path.lineTo(
            bBoxPadding - thickness / 2f + 2 * thickness,
            bBoxPadding - thickness / 2f + thickness
        )
        path.lineTo(
            bBoxPadding - thickness / 2f + 2 * thickness - thickness,
            bBoxPadding - thickness / 2f + thickness
        )
        path.lineTo(
            bBoxPadding - thickness / 2f + 2 * thickness - thickness,
            bBoxPadding - thickness / 2f + thickness + thickness
        )
        path.lineTo(
            bBoxPadding - thickness / 2f + 2 * thickness - thickness - thickness,
            bBoxPadding - thickness / 2f + thickness + thickness
        )
        path.close()

        // Top-right corner: the same L mirrored, traced downward first from the outer corner.
        path.moveTo(totalWidth - bBoxPadding + thickness / 2f, bBoxPadding - thickness / 2f)
        path.lineTo(
            totalWidth - bBoxPadding + thickness / 2f,
            bBoxPadding - thickness / 2f + 2 * thickness
        )
        path.lineTo(
            totalWidth - bBoxPadding + thickness / 2f - thickness,
            bBoxPadding - thickness / 2f + 2 * thickness
        )
        path.lineTo(
            totalWidth - bBoxPadding + thickness / 2f - thickness,
            bBoxPadding - thickness / 2f + 2 * thickness - thickness
        )
        path.lineTo(
            totalWidth - bBoxPadding + thickness / 2f - thickness - thickness,
            bBoxPadding - thickness / 2f + 2 * thickness - thickness
        )
        path.lineTo(
            totalWidth - bBoxPadding + thickness / 2f - thickness - thickness,
            bBoxPadding - thickness / 2f + 2 * thickness - thickness - thickness
        )
        path.close()

        // Bottom-right corner: traced leftward first from the outer corner.
        path.moveTo(
            totalWidth - bBoxPadding + thickness / 2f,
            totalHeight - bBoxPadding + thickness / 2f
        )
        path.lineTo(
            totalWidth - bBoxPadding + thickness / 2f - 2 * thickness,
            totalHeight - bBoxPadding + thickness / 2f
        )
        path.lineTo(
            totalWidth - bBoxPadding + thickness / 2f - 2 * thickness,
            totalHeight - bBoxPadding + thickness / 2f - thickness
        )
        path.lineTo(
            totalWidth - bBoxPadding + thickness / 2f - 2 * thickness + thickness,
            totalHeight - bBoxPadding + thickness / 2f - thickness
        )
        path.lineTo(
            totalWidth - bBoxPadding + thickness / 2f - 2 * thickness + thickness,
            totalHeight - bBoxPadding + thickness / 2f - thickness - thickness
        )
        path.lineTo(
            totalWidth - bBoxPadding + thickness / 2f - 2 * thickness + thickness + thickness,
            totalHeight - bBoxPadding + thickness / 2f - thickness - thickness
        )
        path.close()

        // Bottom-left corner: traced upward first from the outer corner.
        path.moveTo(bBoxPadding - thickness / 2f, totalHeight - bBoxPadding + thickness / 2f)
        path.lineTo(
            bBoxPadding - thickness / 2f,
            totalHeight - bBoxPadding + thickness / 2f - 2 * thickness
        )
        path.lineTo(
            bBoxPadding - thickness / 2f + thickness,
            totalHeight - bBoxPadding + thickness / 2f - 2 * thickness
        )
        path.lineTo(
            bBoxPadding - thickness / 2f + thickness,
            totalHeight - bBoxPadding + thickness / 2f - 2 * thickness + thickness
        )
        path.lineTo(
            bBoxPadding - thickness / 2f + thickness + thickness,
            totalHeight - bBoxPadding + thickness / 2f - 2 * thickness + thickness
        )
        path.lineTo(
            bBoxPadding - thickness / 2f + thickness + thickness,
            totalHeight - bBoxPadding + thickness / 2f - 2 * thickness + thickness + thickness
        )
        path.close()

        return path
    }

    /**
     * Returns the preset's stroke paths fitted to the inset box and flipped as set. The preset's
     * own modifiers are used; when it has none, the default modifiers for that preset type from
     * PresetShapeCreator are used instead.
     */
    private fun getPresetPath(): List<Path> {
        val modifiers = ArrayList(preset.modifiersList)
        if(modifiers.size == 0) {
            modifiers.addAll((PresetShapeCreator.getPresetShapesMap()[preset.type.toString()] as PresetShapeProtos.PresetShape).modifiersList)
        }
        // Paths are generated at the origin with the inset size, then moved into place by the
        // matrix.
        val paths = PathGenerator.getPathInfo(
            preset.type,
            0f,
            0f,
            totalWidth - (bBoxPadding * 2f),
            totalHeight - (bBoxPadding * 2f),
            modifiers,
            0
        ).strokePaths
        val matrix = Matrix().apply {
            // postTranslate runs before postScale, so the flip mirrors about the view center after
            // the box is placed. The box is inset equally on both sides, so it keeps its position.
            // With totalWidth 200 and bBoxPadding 20, x from 0 to 160 moves to 20..180, and a
            // horizontal flip maps that to 180..20.
            postTranslate(bBoxPadding, bBoxPadding)
            postScale(
                if (flipH) -1f else 1f,
                if (flipV) -1f else 1f, totalWidth / 2f, totalHeight / 2f
            )
        }
        paths.forEach {
            it.transform(matrix)
        }
        return paths
    }

    override fun onDraw(canvas: Canvas) {
        val radius = radiusDisp

        // The outline is drawn with whatever pathEffect the paint already has.
        paint.color = Color.parseColor("#6F6F6F")
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth

        getPresetPath().forEach {
            canvas.drawPath(it, paint)
        }

        // The current path effect is saved and cleared so the handles draw with solid edges. It is
        // restored at the end so later draws with the shared paint keep it.
        val pathEffect = paint.pathEffect

        paint.color = Color.YELLOW
        paint.style = Paint.Style.FILL
        paint.pathEffect = null
        // Each handle is filled yellow first, then outlined in black by a second pass over the
        // same geometry.
        drawBBoxPoints(canvas, radius)

        paint.style = Paint.Style.STROKE
        paint.color = Color.BLACK
        paint.strokeWidth = strokeWidth
        drawBBoxPoints(canvas, radius)

        paint.pathEffect = pathEffect
    }

    override fun onLongPress(motionEvent: MotionEvent) {

    }
    /**
     * Returning false leaves the tap unconsumed; the double-tap handler below does the same.
     */
    override fun onSingleTapConfirmed(motionEvent: MotionEvent): Boolean{
        return false
    }

    override fun onDoubleTapEvent(motionEvent: MotionEvent): Boolean{
        return false
    }

}
