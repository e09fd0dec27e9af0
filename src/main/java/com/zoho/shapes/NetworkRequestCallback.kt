package com.zoho.shapes

/**
 * Told by the shape views when they ask for an image, so the caller can follow the requests of one
 * render.
 */
interface NetworkRequestCallback {
    fun onImageRequest(url: String, isThumbnailRequest: Boolean)
}
