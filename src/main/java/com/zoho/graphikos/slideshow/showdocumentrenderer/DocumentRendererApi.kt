/*
 * Contract for turning RenderData into a slide view and for asynchronous thumbnails;
 * requestThumbnail only starts the work, and its results arrive later on the observable from
 * getThumbnailStream.
 */
package com.zoho.graphikos.slideshow.showdocumentrenderer

import android.util.Pair
import android.view.ViewGroup

import com.zoho.shapes.NetworkRequestCallback
import com.zoho.shapes.ShapeApiImpl

import reactive.ThumbnailObservable

import kotlinx.coroutines.CoroutineScope

import slideshow.RenderData

interface DocumentRendererApi {
    fun getEtchedSlide(
        slideRenderData: RenderData,
        isSlideshow: ShapeApiImpl.SlideType,
        networkRequestCallback: NetworkRequestCallback? = null
    ) : ViewGroup

    fun requestThumbnail(
        slideRenderData: RenderData,
        thumbnailSize: Pair<Float, Float>,
        coroutineScope: CoroutineScope
    )

    fun getThumbnailStream(): ThumbnailObservable
}
