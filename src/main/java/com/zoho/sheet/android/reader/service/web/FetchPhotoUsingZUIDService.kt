/*
 * Downloads the profile photo for a user id, decodes and scales it to a square bitmap, stores it
 * in the shared SpreadsheetHolder image cache, and tells the subscriber whether it worked. create
 * stores the resource and subscribe then starts the request, so create must come first. On success
 * the result carries code 200 and the id, and the bitmap itself is read from the cache. If the
 * body cannot be decoded, the result carries code -2. Network errors and exceptions are only
 * logged, and the subscriber hears nothing in those cases.
 */
package com.zoho.sheet.android.reader.service.web

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.zoho.sheet.android.common.ZSheetConstants
import com.zoho.sheet.android.httpclient.OkHttpRequest
import com.zoho.sheet.android.httpclient.Request
import com.zoho.sheet.android.reader.data.SpreadsheetHolder
import com.zoho.sheet.android.reader.service.AbstractBaseService
import com.zoho.sheet.android.reader.service.BaseService
import com.zoho.sheet.android.reader.service.web.FetchPhotoUsingZUIDService.FetchPhotoUsingZUIDServiceResource
import com.zoho.sheet.android.reader.service.web.FetchPhotoUsingZUIDService.FetchPhotoUsingZUIDServiceSubscription
import com.zoho.sheet.android.utils.ReaderNetworkUtil
import com.zoho.sheet.android.utils.ZSLogger
import javax.inject.Inject
import okhttp3.Response

class FetchPhotoUsingZUIDService @Inject constructor() :
    AbstractBaseService<FetchPhotoUsingZUIDServiceSubscription>(),
    BaseService<FetchPhotoUsingZUIDServiceResource> {

    @Inject
    lateinit var context: Context

    lateinit var resource: FetchPhotoUsingZUIDServiceResource

    /**
     * Must run before subscribe, which reads the lateinit resource and would throw if it were
     * still unset.
     */
    override fun create(data: FetchPhotoUsingZUIDServiceResource): FetchPhotoUsingZUIDService {
        resource = data
        return this
    }

    override fun subscribe(subscription: FetchPhotoUsingZUIDServiceSubscription): FetchPhotoUsingZUIDService {
        subscriber = subscription
        // Ids containing '$' skip the request entirely, and no onComplete is delivered for them.
        if (!resource.zuid().contains('$')) {
            fetchPhotoForZUID(
                subscriber,
                resource.zuid(),
                context,
                resource.imageSize(),
                resource.ownerZuid()
            )
        }

        return this
    }

    companion object {
        private fun fetchPhotoForZUID(
            subscriber: FetchPhotoUsingZUIDServiceSubscription?,
            zuid: String,
            context: Context,
            imageSize: Int,
            ownerZuid: String
        ) {
            // The URL is the contacts base for this id, plus the photo download path, plus the id
            // appended as-is as the ID query value.
            val sb =
                ReaderNetworkUtil.getContactsUrl(context, zuid).append(ZSheetConstants.CONTACTS_PHOTO_DOWNLOAD_PATH)
                    .append("?ID=$zuid")
            val request = OkHttpRequest<Any>(Request.MethodType.POST, sb.toString(), true, null)
            // raw response listener
            request.setListener(7, object : Request.OnCompleteRawResponseListener {
                override fun onResponse(response: Response?) {
                    // A null response or body leaves inputStream null, and decoding then yields no
                    // bitmap, which leads to the -2 branch.
                    val inputStream = response?.body?.byteStream()
                    val result = object : FetchPhotoUsingZUIDServiceResult() {
                        override val resultCode: Int get() {
                            return 200
                        }
                    }

                    val resultBitmap = BitmapFactory.decodeStream(inputStream)

                    if (resultBitmap != null) {
                        // The photo is stretched to imageSize by imageSize whatever its shape,
                        // with filtering; for example, 200x100 with imageSize 48 becomes 48x48.
                        val bitmap = Bitmap.createScaledBitmap(resultBitmap, imageSize, imageSize, true)
                        // Only the first bitmap stored for a zuid is kept, and later fetches never
                        // replace it; a null cache map also counts as absent, so the image is
                        // added.
                        if (SpreadsheetHolder.getInstance().cachedImages?.get(zuid) == null)
                            SpreadsheetHolder.getInstance().addImageToCache(zuid, bitmap)

                        // The result carries only the id, so subscribers look the bitmap up in the
                        // cache; photoBitmap is left null.
                        result.zuid = "$zuid"
                        subscriber?.onComplete(result)
                    } else {
                        subscriber?.onComplete(object : FetchPhotoUsingZUIDServiceResult() {
                            override val resultCode: Int get() {
                                return -2
                            }
                        })
                    }

                }
            })
            // exception callback
            request.setListener(9, object : Request.ExceptionCallback {
                override fun onException(e: Exception?) {
                    // Failures reach only the log, and the subscriber's onComplete is not called.
                    ZSLogger.LOGD("FetchPhotoUsingZUIDService", "onException $e")
                }
            })
            // error listener
            request.setListener(6, object : Request.OnErrorListener {
                override fun onError(error: String?) {
                    ZSLogger.LOGD("FetchPhotoUsingZUIDService", "onError $error")
                }
            })
            // ownerZuid is passed to send, while zuid only selects whose photo is fetched.
            request.send(ownerZuid)
        }
    }

    /**
     * Receives exactly one onComplete per decoded or undecodable response.
     */
    abstract class FetchPhotoUsingZUIDServiceSubscription :
        AbstractBaseService.Subscription<FetchPhotoUsingZUIDServiceResult>() {

        abstract override fun onComplete(serviceResult: FetchPhotoUsingZUIDServiceResult)

    }

    /**
     * zuid selects the photo, ownerZuid goes to send, and imageSize is the side length in pixels
     * of the scaled square.
     */
    abstract class FetchPhotoUsingZUIDServiceResource : AbstractBaseService.ServiceResource() {

        abstract fun zuid(): String

        abstract fun ownerZuid(): String

        abstract fun imageSize(): Int

    }

    /**
     * resultCode is fixed by each anonymous subclass: 200 for success and -2 for an undecodable
     * body.
     */
    abstract class FetchPhotoUsingZUIDServiceResult : AbstractBaseService.ServiceResult() {

        abstract override val resultCode: Int

        var photoBitmap: Bitmap? = null
        var zuid: String? = null

    }


}
