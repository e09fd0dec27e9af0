/*
 * Builds Android views for slide shapes. getEtchedLayout and getImmutableLayout both go through
 * layoutShapes, which creates one FrameLayout and adds a ShapeView for each shape. Group shapes
 * are flattened recursively onto that same layout, and the two layouts differ only in whether the
 * views take clicks and focus. getShapeView sizes and places each view from its transform, scaled
 * by the display density. loadPicture fetches picture images synchronously through
 * ShapeNetworkRequestApi, and only when it is called off the main thread.
 */
package com.zoho.shapes

import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zoho.shapes.PictureValueProtos.PictureValue.PictureType
import com.zoho.shapes.ShapeNodeTypeProtos.ShapeNodeType
import com.zoho.shapes.ShapeObjectProtos.ShapeObject
import com.zoho.shapes.view.ShapeView

/**
 * Lays shape views out on a slide-sized FrameLayout, each at its transform's position and size.
 * Group members are laid out on the slide itself (their transforms are in slide points).
 */
class ShapeApiImpl(
    private val context: Context,
    private val shapeNetworkRequestApi: ShapeNetworkRequestApi
) : ShapeApi {

    /** Where the shapes are shown; thumbnails and PDF pages draw off the main thread. */
    enum class SlideType {
        EDITOR,
        SLIDESHOW,
        THUMBNAIL,
        PDFSLIDE
    }

    override fun getEtchedLayout(
        shapes: List<ShapeObject>,
        networkRequestCallback: NetworkRequestCallback?,
        slideType: SlideType
    ): ViewGroup = layoutShapes(shapes, networkRequestCallback, slideType, true)

    override fun getImmutableLayout(
        shapes: List<ShapeObject>,
        networkRequestCallback: NetworkRequestCallback?,
        slideType: SlideType
    ): ViewGroup = layoutShapes(shapes, networkRequestCallback, slideType, false)

    private fun layoutShapes(
        shapes: List<ShapeObject>,
        networkRequestCallback: NetworkRequestCallback?,
        slideType: SlideType,
        touchable: Boolean
    ): ViewGroup {
        val layout = FrameLayout(context)
        addShapes(layout, shapes, networkRequestCallback, slideType, touchable)
        return layout
    }

    private fun addShapes(
        layout: FrameLayout,
        shapes: List<ShapeObject>,
        networkRequestCallback: NetworkRequestCallback?,
        slideType: SlideType,
        touchable: Boolean
    ) {
        // Shapes are added in list order, and a FrameLayout draws its children in that order, so
        // later shapes appear on top of earlier ones.
        for (shape in shapes) {
            // The group itself gets no view, and the recursion handles groups nested to any depth.
            if (shape.type == ShapeNodeType.GROUPSHAPE) {
                addShapes(layout, shape.groupshape.shapesList, networkRequestCallback, slideType, touchable)
                continue
            }
            val view = getShapeView(shape, networkRequestCallback, slideType)
            // False for master and layout shapes, which are built through getImmutableLayout.
            view.isClickable = touchable
            view.isFocusable = touchable
            layout.addView(view)
        }
    }

    override fun getShapeView(
        shapeObject: ShapeObject,
        networkRequestCallback: NetworkRequestCallback?,
        slideType: SlideType
    ): View {
        val scale = getScale()
        val view = ShapeView(context, shapeObject, scale, loadPicture(shapeObject, slideType))
        val transform = ShapeView.propertiesOf(shapeObject).transform
        // Sizes are rounded to pixels and kept at least 1; at density 2.75, a 100pt width gives
        // 275px, while 0.2pt gives round(0.55)=1 and 0pt is raised to 1.
        val params = FrameLayout.LayoutParams(
            Math.max(1, Math.round(transform.dim.width * scale)),
            Math.max(1, Math.round(transform.dim.height * scale))
        )
        // Margins are rounded but not clamped, so a shape placed partly left of or above the slide
        // keeps a negative margin.
        params.leftMargin = Math.round(transform.pos.left * scale)
        params.topMargin = Math.round(transform.pos.top * scale)
        view.layoutParams = params
        // The rotate value is applied as View degrees, turning about the view's centre by default.
        view.rotation = transform.rotate
        // Tagging with the shape id lets callers find a shape's view with findViewWithTag.
        view.tag = ShapeView.idOf(shapeObject)
        return view
    }

    /**
     * A picture's image, fetched only off the main thread (the request blocks until it loads);
     * null when there is none to fetch or it fails.
     */
    private fun loadPicture(shapeObject: ShapeObject, slideType: SlideType): Bitmap? {
        // On the main thread the picture view gets no bitmap, since the request would block
        // drawing until the image loads.
        if (shapeObject.type != ShapeNodeType.PICTURE || Looper.myLooper() == Looper.getMainLooper()) return null
        val value = shapeObject.picture.value
        // An empty URL means there is nothing to request.
        if (value.url.isEmpty()) return null
        val callBacks = object : GlideCallBacks {}
        // External pictures and internal ones go through separate request methods, both with the
        // same empty callbacks and the slide type.
        return if (value.type == PictureType.EXTERNAL) {
            shapeNetworkRequestApi.requestExternalImage(value.url, callBacks, slideType)
        } else {
            shapeNetworkRequestApi.requestInternalImage(value.url, callBacks, slideType)
        }
    }

    /** Pixels per point: the display's density. */
    override fun getScale(): Float = context.resources.displayMetrics.density
}
