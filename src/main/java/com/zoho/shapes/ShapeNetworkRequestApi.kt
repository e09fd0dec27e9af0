/*
 * Every request reports back through a callback. The two image requests also take a slide type and
 * return a nullable Bitmap. The GIF request returns nothing. Both feed requests take a zuid plus
 * either a keyword or a single string of ids.
 */
package com.zoho.shapes

import android.graphics.Bitmap
import com.zoho.shapes.view.TwitterRequestCallback

/**
 * What the shape views fetch over the network: pictures, GIFs and embedded feeds.
 */
interface ShapeNetworkRequestApi {
    fun requestExternalImage(url: String, glideCallBacks: GlideCallBacks, slideType: ShapeApiImpl.SlideType): Bitmap?

    fun requestInternalImage(url: String, glideCallBacks: GlideCallBacks, slideType: ShapeApiImpl.SlideType): Bitmap?

    fun requestGifDrawable(url: String, gifDrawablecallBack: GifDrawableCallBack)

    fun requestLiveFeeds(zuid: String, keyword: String, twitterResponseCallback: TwitterRequestCallback)

    fun requestMarkedFeeds(zuid: String, twitterIdsAsString: String, twitterResponseCallback: TwitterRequestCallback)
}
