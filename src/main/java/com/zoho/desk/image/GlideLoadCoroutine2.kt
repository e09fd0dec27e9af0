/*
 * Loads the bitmap into the image view through Glide with the given request options, only when
 * isValidContextForGlide accepts the view's context; any exception thrown by the request is caught
 * and dropped.
 */
package com.zoho.desk.image

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.BaseRequestOptions

class GlideLoadCoroutine2(private val imageView: ImageView, private val bitmap: Bitmap, private val options: BaseRequestOptions<*>) {

    suspend fun load() {
        try {
            if (isValidContextForGlide(imageView.context)) {
                Glide.with(imageView.context)
                    .load(bitmap)
                    .apply(options)
                    .into(imageView)
            }
        } catch (e: Exception) {
        }
    }
}
