package com.zoho.shapes

import android.view.View
import android.view.ViewGroup
import com.zoho.shapes.ShapeObjectProtos.ShapeObject

/**
 * Turns a slide's shape models into views, at getScale() pixels per point.
 */
interface ShapeApi {
    /** The slide's own shapes, each a view of its own. */
    fun getEtchedLayout(
        shapes: List<ShapeObject>,
        networkRequestCallback: NetworkRequestCallback?,
        slideType: ShapeApiImpl.SlideType
    ): ViewGroup

    /** Master and layout shapes: drawn the same, but they take no touches. */
    fun getImmutableLayout(
        shapes: List<ShapeObject>,
        networkRequestCallback: NetworkRequestCallback?,
        slideType: ShapeApiImpl.SlideType
    ): ViewGroup

    fun getShapeView(
        shapeObject: ShapeObject,
        networkRequestCallback: NetworkRequestCallback? = null,
        slideType: ShapeApiImpl.SlideType = ShapeApiImpl.SlideType.EDITOR
    ): View

    fun getScale(): Float
}
