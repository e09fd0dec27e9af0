/*
 * Common contract for network, media-store and file image loads. The setters return the request
 * for chaining. Either into overload starts the load and returns the request id used for
 * cancelling.
 */
package com.zoho.sheet.android.graphite

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

interface ImageRequest {

    val id: Long

    val data : Any?

    @ImageRequestType val type: Int

    fun into(width: Int, height: Int, target: Target<Bitmap>): Long

    fun into(width: Int, height: Int, imageView: ImageView): Long

    fun header(header: HashMap<String, String>): ImageRequest

    fun setOnLoadIdentifier(loadIdentifier: MutableBoolean)  : ImageRequest

    fun setProgressView(progressView: View)  : ImageRequest

    fun freshLoad(value: Boolean) : ImageRequest

    fun cancel()

    fun skipCache() : ImageRequest

    fun getImageView() : ImageView?

    companion object {
        // These are the values the type property reports; GalleryRequest, for example, reports
        // TYPE_MEDIASTORE.
        const val TYPE_NETWORK    = 0 ;
        const val TYPE_MEDIASTORE = 1 ;
        const val TYPE_FILE       = 2 ;
    }



    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    annotation class ImageRequestType
}
