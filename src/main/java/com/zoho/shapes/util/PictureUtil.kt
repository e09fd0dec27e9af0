/*
 * Turns a shape view into a standalone ImageView snapshot when its shape object uses a picture
 * fill somewhere. addBitmapToPdfContainer inspects the shape object's type and, on the first
 * picture it finds, calls createBitmapImage. createBitmapImage renders shapeView through
 * convertViewToBitmap and copies its placement onto the new ImageView. When no picture is found,
 * the caller gets null.
 */
package com.zoho.shapes.util

import Show.Fields.FillField

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView

import com.zoho.shapes.GraphicFrameProtos.GraphicFrame.GraphicObject.GraphicObjectType
import com.zoho.shapes.ShapeNodeTypeProtos.ShapeNodeType
import com.zoho.shapes.ShapeObjectProtos
import com.zoho.shapes.view.BaseShapeView

object PictureUtil {

    /**
     * Renders the given View into a new Bitmap at its measured size.
     */
    private fun convertViewToBitmap(view: View): Bitmap {
        // UNSPECIFIED lets the view report its own preferred size; Bitmap.createBitmap throws if
        // the measured width or height is zero.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val bitmap = Bitmap.createBitmap(
            view.measuredWidth,
            view.measuredHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Layout must come before draw so the view has bounds matching the bitmap; placing it at
        // 0,0 makes drawing start at the bitmap's top-left corner.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Copies layout params, id, tag and padding so the ImageView can take shapeView's place; x and
     * y come from shapeLeft and shapeTop rather than from the view's own x and y.
     */
    private fun createBitmapImage(shapeView: BaseShapeView, context: Context): ImageView {
        val bitmap = convertViewToBitmap(shapeView)
        val imageView = ImageView(context)
        imageView.setImageBitmap(bitmap)
        imageView.layoutParams = shapeView.layoutParams
        imageView.id = shapeView.id
        imageView.tag = shapeView.tag
        imageView.x = shapeView.shapeLeft
        imageView.y = shapeView.shapeTop
        imageView.setPadding(
            shapeView.paddingLeft,
            shapeView.paddingTop,
            shapeView.paddingRight,
            shapeView.paddingBottom
        )
        return imageView
    }

    fun addBitmapToPdfContainer(
        shapeObject: ShapeObjectProtos.ShapeObject,
        shapeView: BaseShapeView,
        context: Context
    ): ImageView? {
        when (shapeObject.type) {
            ShapeNodeType.SHAPE -> {
                // A plain shape qualifies only when its fill type is PICT; any other fill falls
                // through to the final null.
                if (shapeObject.shape.props.fill.type == FillField.FillType.PICT) {
                    return createBitmapImage(shapeView, context)
                }
            }
            ShapeNodeType.PICTURE -> {
                return createBitmapImage(shapeView, context)
            }
            ShapeNodeType.GROUPSHAPE -> {
                // Returns at the first picture child, or at the first nested group whose result is
                // not null. Siblings after either are not checked. The bitmap is always
                // taken from shapeView, not from the child.
                shapeObject.groupshape.shapesList.forEach { groupShapeObject ->
                    if (groupShapeObject.type == ShapeNodeType.PICTURE || groupShapeObject.type == ShapeNodeType.SHAPE && groupShapeObject.shape.props.fill.type == FillField.FillType.PICT) {
                        return createBitmapImage(shapeView, context)
                    } else if (groupShapeObject.type == ShapeNodeType.GROUPSHAPE) {
                        addBitmapToPdfContainer(groupShapeObject, shapeView, context)?.let { return it }
                    }
                }
            }
            ShapeNodeType.GRAPHICFRAME -> {
                // Only table frames are scanned. Rows and cells are visited in order, and the
                // first cell whose style fill is PICT returns; the has checks skip cells without
                // props, style or fill.
                if (shapeObject.graphicframe.obj.type == GraphicObjectType.TABLE) {
                    shapeObject.graphicframe.obj.table.rowList.forEach { row ->
                        row.cellList.forEach { cell ->
                            if (cell.hasProps() && cell.props.hasStyle() && cell.props.style.hasFill() && cell.props.style.fill.type == FillField.FillType.PICT) {
                                return createBitmapImage(shapeView, context)
                            }
                        }
                    }
                }
            }
            else -> {
                //Do nothing
            }
        }
        // Reached for unmatched types, shapes without a picture fill, and groups or tables with no
        // qualifying child.
        return null
    }
}
