/*
 * Fetches slide images for the slide data source by downloading them with Glide, blocking the
 * calling thread until the bitmap is decoded. External images are requested with no headers.
 * Internal images send the OAuth token plus either the auth id or a fixed User-Agent. The GIF and
 * feed requests do nothing, and none of the passed callbacks are ever used.
 */
package com.zoho.graphikos.slideshow.network

import android.content.Context
import android.graphics.Bitmap

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.zoho.shapes.GifDrawableCallBack
import com.zoho.shapes.GlideCallBacks
import com.zoho.shapes.ShapeApiImpl
import repository.SlideDataSource
import com.zoho.shapes.view.TwitterRequestCallback

/**
 * A custom sample image requester.
 */

class ShapeNetworkRequestImpl(
    private val context: Context,
    private val oauthToken: String,
    private val authId: String
) : SlideDataSource {

    /**
     * Loads the url with no extra headers; glideCallBacks and slideType are ignored.
     */
    override fun requestExternalImage(
        url: String,
        glideCallBacks: GlideCallBacks,
        slideType: ShapeApiImpl.SlideType
    ): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val glideUrl = GlideUrl(url)
            // Decodes the image to fit within 1000x1000 and never upscales it, so a 4000x2000
            // source comes back at no more than 1000x500.
            bitmap = Glide.with(context)
                .asBitmap()
                .override(1000, 1000)
                .downsample(DownsampleStrategy.AT_MOST)
                .load(glideUrl)
                .submit()
                .get()
        } catch (e: Exception) {
            // On any failure the error is only printed, and null is returned to the caller.
            e.printStackTrace()
        }
        return bitmap
    }

    override fun requestInternalImage(
        url: String,
        glideCallBacks: GlideCallBacks,
        slideType: ShapeApiImpl.SlideType
    ): Bitmap? {
        // The url may hold comma-separated parts, and only the first is loaded; a url with no
        // comma is used whole.
        val splitUrl = url.split(",").toTypedArray()
        var bitmap: Bitmap? = null
        try {
            // The OAuth header is always sent.
            val builder = LazyHeaders.Builder().addHeader(
                "Authorization",
                "Zoho-oauthtoken "+oauthToken
            )

            // Exactly one of x-auth-id or User-Agent is added, never both.
            if(authId.isNotEmpty()) {
                builder.addHeader("x-auth-id", authId)
            }

            else {
                //default value
                builder.addHeader("User-Agent", "show_android/2.5.12")
            }
                val glideUrl  = GlideUrl(splitUrl[0], builder.build())
                bitmap = Glide.with(context)
                    .asBitmap()
                    .downsample(DownsampleStrategy.AT_MOST)
                    .override(1000, 1000)
                    .load(glideUrl)
                    .submit()
                    .get()

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * Left empty, so gifDrawablecallBack is never invoked.
     */
    override fun requestGifDrawable(url: String, gifDrawablecallBack: GifDrawableCallBack) {
        //to load the gif
    }

    /**
     * Left empty, so twitterResponseCallback never receives a result.
     */
    override fun requestLiveFeeds(
        zuid: String,
        keyword: String,
        twitterResponseCallback: TwitterRequestCallback
    ) {
        //to get live feeds
    }

    override fun requestMarkedFeeds(
        zuid: String,
        twitterIdsAsString: String,
        twitterResponseCallback: TwitterRequestCallback
    ) {
        // to get marked feeds of a user
    }

}
