/*
 * Loads one image from a URL for an ImageView or a Target, trying the memory cache, then internal
 * storage, then an OkHttp call on a shared client. Setters such as header, freshLoad, skipCache,
 * setProgressView and setOnLoadIdentifier must run before into, which starts the lookup. All
 * requests share a LongSparseArray queue keyed by id: a network request whose URL matches one
 * already queued is only parked there, and when the first one finishes, onLoad hands a non-null
 * bitmap to every parked request with that URL. Results reach onLoad on the main looper through a
 * Handler, except a memory-cache hit, which calls onLoad on the caller's thread.
 */
package com.zoho.sheet.android.graphite

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.os.Handler
import android.os.Looper
import android.util.LongSparseArray
import android.view.View
import android.widget.ImageView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * reqId keys this request in requestQueue and is written into the target ImageView's tag; cache
 * serves both the memory and internal-storage reads and writes.
 */
class NetworkRequest constructor(var reqId:Long, var url:String,
                                 var cache: NetworkCache, private val requestQueue: LongSparseArray<ImageRequest>): ImageRequest {

    /**
     * Set only by sendRequest, so cancel does nothing while the request is still in a cache lookup
     * or parked behind a same-URL request.
     */
    private var requestCall: Call?=null
    /**
     * Holds the no-cache directive and URL from init plus any headers; it is built only in
     * sendRequest, so header calls made after that are not sent.
     */
    private var requestBuilder:Request.Builder= Request.Builder()
    private var requestHeader: HashMap<String, String>?=null
    /**
     * When true, into skips both cache lookups and goes straight to the network; the result is
     * still cached unless skipCache is set.
     */
    private var freshLoad: Boolean = false
    /**
     * Weak references, so a pending request does not keep the view, progress view or flag alive
     * after the screen goes away.
     */
    private var viewref: WeakReference<ImageView>? = null
    private var progressref: WeakReference<View>? = null
    private var loadIdentifierRef: WeakReference<MutableBoolean>? = null
    var t: Target<Bitmap>? = null



    /**
     * Requested size from into; with 0 in either dimension the decode uses inSampleSize 1.
     */
    var width = 0
    var height = 0
    var skipCache= false
    var adjustResolution=true
    /**
     * Type 0 marks network requests in the shared queue; the same-URL matching in fireIfNotAlready
     * and onLoad looks only at entries of this type.
     */
    override val type: Int get() {
        return 0
    }
    private val callBack: Callback = object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            Handler(Looper.getMainLooper()).post(Runnable { onLoad(null) })
        }

        @Throws(IOException::class)
        override fun onResponse(call: Call, response: Response) {
            // Only 200, 201 and 204 are decoded; any other status reports a null bitmap. The
            // response is closed at the end of this method.
            if (response.code == 200 || response.code == 201 || response.code == 204) {
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                try {
                    val data = response.body!!.bytes()
                    //CALCULATE BITMAP SIZE
                    if(adjustResolution){
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeByteArray(data, 0, data.size, options)
                    if (width > 0 && height > 0) {
                        options.inSampleSize = GraphiteUtil.calculateInSampleSize(options, width, height)
                    } else {
                        options.inSampleSize = 1
                    }
                    options.inJustDecodeBounds = false
                    }
                    BitmapFactory.decodeByteArray(data, 0, data.size, options)
                    if (adjustResolution && width > 0 && height > 0) {
                        options.inSampleSize = GraphiteUtil.calculateInSampleSize(options, width, height)
                    } else {
                        options.inSampleSize = 1
                    }
                    options.inJustDecodeBounds = false;


                    // A null result from undecodable bytes skips rotation and caching and is
                    // delivered as null.
                    var bitmap: Bitmap? = BitmapFactory.decodeByteArray(data, 0, data.size, options)
                    try {
                        // ExifInterface is given a file path, so the bytes go to a temporary file
                        // named from reqId in the private GraphiteCache dir; the finally deletes
                        // it even if reading the orientation fails, and any exception here leaves
                        // the bitmap unrotated.
                        val dex = cache.context.getDir("GraphiteCache", Context.MODE_PRIVATE)
                        val imageFile = File(dex, "zsole_" + reqId)
                        try {
                            FileOutputStream(imageFile).use { fos -> fos.write(data) }
                            val exif = ExifInterface(imageFile.absolutePath)
                            val rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                            val rotationInDegrees = GraphiteUtil.exifToDegrees(rotation)
                            if (bitmap != null) {
                                bitmap = GraphiteUtil.getRotatedBitmap(bitmap, rotationInDegrees)
                            }
                        } finally {
                            imageFile.delete()
                        }
                    } catch (e: Exception) {
                    }
                    try {
                        // Both the raw bytes and the decoded bitmap are cached under url and
                        // reqId, so a later into can hit memory or internal storage.
                        if(!skipCache && bitmap!=null) {
                            cache.storeInInternalStorage(url, reqId, data)
                            cache.storeInMemory(url, reqId, bitmap)
                        }
                        // A val snapshot of the var, so the posted Runnable sees this exact
                        // bitmap.
                        val finalBitmap = bitmap//TO GET CALLED FROM UI THREAD
                        Handler(Looper.getMainLooper()).post(Runnable { onLoad(finalBitmap) })
                    } catch (e: IOException) {

                    }
                } catch (e: IOException) {
                    Handler(Looper.getMainLooper()).post(Runnable { onLoad(null) })
                }
            } else {
                Handler(Looper.getMainLooper()).post(Runnable { onLoad(null) })
            }
            response.close()
        }

    }
    private fun addToQueue(){
        requestQueue.put(reqId,this)

    }

    /**
     * Parks this request when another network request for the same URL, compared ignoring case, is
     * already queued, so only one call goes out; the parked one is served later by that request's
     * onLoad.
     */
    private fun fireIfNotAlready(){
        val sz=requestQueue.size()
        // for same URL
        for(i in 0 until sz) {
            // Guards against the queue having shrunk below the size read before the loop.
            if(i<requestQueue.size()) {
                val k = requestQueue.keyAt(i)
                val imageRequest = requestQueue.get(k)
                if (imageRequest != null)
                    if (imageRequest.type == 0 && imageRequest.id != reqId && url.equals(imageRequest.data as String?, true)) {
                        addToQueue()
                        return
                    }
            }
        }
        sendRequest()
    }
    private fun onLoad(bitmap: Bitmap?) {
        log("${requestQueue.size()} NETWORK REQUEST onLoad called  $reqId    $url")
        // Removes itself first, so the scan below finds only other requests.
        requestQueue.remove(reqId)
        updateUi(bitmap)
        if (t != null)
            t?.onLoadFinished(bitmap)
        else
            log("target lost or not set")
        // Ids are collected and removed after the loop, since removing during the keyAt scan would
        // shift indices and skip entries. With a null bitmap nothing matches, so parked requests
        // stay in the queue.
        val toRemove=ArrayList<Long>()
        for( i in 0 until requestQueue.size()){
            val k = requestQueue.keyAt(i)
            val imageRequest = requestQueue.get(k)
            if(imageRequest!=null){
                if (imageRequest.type==0 && url.equals(imageRequest.data as String?, true) && bitmap != null) {
                    log("onLoad request id removing object " + imageRequest.id)
                    (imageRequest as NetworkRequest).updateUi(bitmap)
                    if(imageRequest.t!=null)
                        imageRequest.t!!.onLoadFinished(bitmap)
                    toRemove.add(imageRequest.reqId)
                }

            }
        }
        for (item in toRemove)
            requestQueue.remove(item);
    }

    private fun sendRequest(){
        // After building the request, this request is queued so same-URL requests arriving later
        // park behind it until its onLoad removes it.
        val request = requestBuilder.build()
        addToQueue()
        log("sendRequest:  request builder for id $reqId")
        requestCall = client.newCall(request)
        if (requestCall != null) {
            requestCall!!.enqueue(callBack)
        }
    }
    private fun updateUi(bitmap:Bitmap?) {
        // The load identifier is set to true on every completion, including a null bitmap.
        if (loadIdentifierRef != null) {
            if (loadIdentifierRef!!.get() != null) {
                loadIdentifierRef!!.get()!!.value = true
            }
        }
        if(viewref!=null) {
            if (viewref!!.get() != null) {
                val imageView: ImageView = viewref!!.get()!!
                // The bitmap is applied only if the view's tag still equals reqId; if another into
                // call re-targeted the view, its tag holds the newer id and this stale result is
                // dropped.
                if (imageView.tag!=null) {
                    if (imageView.tag is Long) {
                        if (imageView.tag == reqId) {
                            log("updateUi: setting image to bitmap ")
                            imageView.setImageBitmap(bitmap)
                        }
                    }
                }
            } else {
                log("View lost or not set")
            }
        }
        else{
            log("View lost or not set")

        }
        // The progress view is hidden whether or not a bitmap arrived.
        if(progressref!=null) {
            if (progressref!!.get() != null) {
                val progress = progressref!!.get()
                progress!!.visibility = View.GONE
            }
        }
    }

    override val id: Long get() {
        return reqId
    }

    override val data: Any get() {
        return url
    }


    override fun cancel() {
        if(requestCall!=null)
            requestCall!!.cancel()
    }


    override fun freshLoad(value:Boolean):ImageRequest{
        freshLoad = value
        return this
    }

    override fun getImageView(): ImageView? {
        return if(viewref!=null) viewref!!.get() else null
    }

    /**
     * Each entry is appended with addHeader, so calling header twice with the same key sends that
     * header twice.
     */
    override fun header(header: HashMap<String, String>): ImageRequest {
        requestHeader = header
        for (key in requestHeader!!.keys) {
            requestBuilder.addHeader(key, requestHeader!![key]!!)
        }
        return this
    }

    /**
     * Throws if the tag is not a Long, because the tag is overwritten with reqId and updateUi
     * matches results to the view by it.
     */
    override fun into(width: Int, height: Int, imageView: ImageView):Long{
        viewref = WeakReference(imageView)
        if(imageView.tag!=null){
            if(imageView.tag !is Long)
                throw RuntimeException("You must not call set tag on a view Graphite is targeting")
        }
        imageView.tag = reqId
        return into(width,height)
    }

    override fun setOnLoadIdentifier(loadIdentifier: MutableBoolean):ImageRequest{
        loadIdentifierRef = WeakReference(loadIdentifier)
        return this
    }

    override fun setProgressView(progressView: View):ImageRequest{
        progressref = WeakReference(progressView)
        return this
    }

    override fun skipCache(): ImageRequest {
        this.skipCache= true
        return this
    }

    override fun into(width: Int, height: Int, target: Target<Bitmap>):Long{
        t = target;
        return into(width,height);
    }
    private fun into(width:Int,height:Int):Long{
        this.width = width
        this.height = height
        if (freshLoad) {
            fireIfNotAlready()
            return reqId
        }
        val bitmap = cache.getBitmap(url)
        // Example: into(200, 100) with a 300x150 bitmap in memory calls onLoad at once; a 200x150
        // one fails the strict width check and the lookup moves on to internal storage with the
        // same size.
        if (bitmap != null && bitmap.height > height && bitmap.width > width && !skipCache) {
            onLoad(bitmap)
        } else {
            if (bitmap != null) {
                log("into cached image reqHeight and reqWidth " + bitmap.height + " " + bitmap.width)
            }
            // On a storage miss the network path is posted to the main looper; on a hit the bitmap
            // goes into memory unless skipCache is set and is delivered there too.
            cache.getFromInternalStorage(url, width, height, object : InternalStorage.OnReadComplete {
                override fun onRead(result: Bitmap?) {
                    if (result == null) {
                        Handler(Looper.getMainLooper()).post { fireIfNotAlready() }
                    } else {
                        //STORE BITMAP
                        if(!skipCache)
                            cache.storeInMemory(url, reqId, result)
                        Handler(Looper.getMainLooper()).post {
                            log("bitmap taken from storage")
                            onLoad(result)
                        }

                    }
                }
            })
        }
        // Returns reqId at once; loading finishes later except for a memory-cache hit.
        return reqId
    }


    /** UTIL METHODS **/
    private fun log(msg: String){
    }
    companion object {
        val TAG = NetworkRequest::class.java.simpleName

        /**
         * 50,000 ms, that is 50 seconds, for writes only; other timeouts keep OkHttp's defaults.
         */
        private const val DEFAULT_WRITE_TIME_OUT = 50000L

        private val clientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
                .writeTimeout(DEFAULT_WRITE_TIME_OUT, TimeUnit.MILLISECONDS)

        /**
         * One client shared by every NetworkRequest, so all calls use the same connection pool and
         * dispatcher.
         */
        private val client: OkHttpClient = clientBuilder.build()
    }
    init {
        // The no-cache directive and URL are set once at construction; header adds to this builder
        // later.
        requestBuilder.cacheControl(CacheControl.Builder().noCache().build())
        requestBuilder.url(url)
    }


}
