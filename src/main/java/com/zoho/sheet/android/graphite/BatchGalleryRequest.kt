/*
 * Queues media-store image fetches on one background looper thread. addToQueue records an id and
 * uri, into registers the view and posts a message carrying them, and cancel drops such messages
 * still waiting. Call addToQueue before into, since into reads only the last recorded pair.
 */
package com.zoho.sheet.android.graphite

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import android.os.HandlerThread
import android.os.Process
import android.widget.ImageView
import com.zoho.sheet.android.graphite.runnables.BatchGalleryRequestHandler
import java.lang.ref.WeakReference

class BatchGalleryRequest {

    var lastAddedId  : Long = 0
    var lastAddedUri : Uri? = null
    var handlerThread : HandlerThread
    var handler : BatchGalleryRequestHandler

    constructor(cr : ContentResolver?, mscache: MediaStoreCache?) {

        handlerThread           = HandlerThread("FETCH_GALLERY", Process.THREAD_PRIORITY_BACKGROUND)
        handlerThread.start()
        // The content resolver is force-unwrapped, so a null one throws here; the cache argument
        // is never used.
        handler = BatchGalleryRequestHandler(handlerThread.looper,cr!!)
    }

    fun addToQueue(id : Long , uri : Uri?) : BatchGalleryRequest {

        lastAddedId     = id
        lastAddedUri    = uri
        return this
    }

    fun cancel() {
        // 2695 is the message code for a media store fetch
        handler.removeMessages(2695)
    }

    fun into(imageView: ImageView? , width: Int, height: Int): Long {

        val msg = handler.obtainMessage()
        val bundle = Bundle()

        bundle.putParcelable("IMAGE",lastAddedUri)
        bundle.putLong("ID",lastAddedId)

        msg.what = 2695
        msg.data = bundle

        // The view is registered under the id before the message is sent, so the handler can find
        // it when it processes the message.
        handler.addViewToMap(lastAddedId, WeakReference(imageView),width,height)
        handler.sendMessage(msg)
        return lastAddedId
    }
}
