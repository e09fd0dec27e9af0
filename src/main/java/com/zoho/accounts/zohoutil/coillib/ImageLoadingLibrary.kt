/*
 * Wraps Coil image loading and Android camera or gallery photo selection, and reports both through
 * a PhotoFetchCallback. Each load method builds an ImageRequest.Builder through the private
 * builders, which use either a URL cache key or a caller-supplied cache key and can add a
 * transformation and headers. loadImage then installs a fresh loader as Coil's singleton and
 * enqueues the request. Success reaches the callback through a Target and failure through a
 * Listener. Selection starts activities under request codes 8001 and 8003, and the host must
 * forward onActivityResult and onRequestPermissionsResult to the same instance, because
 * cameraImageUri carries the chosen image from launch to crop.
 */
package com.zoho.accounts.zohoutil.coillib

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import coil.Coil
import coil.ImageLoader
import coil.memory.MemoryCache
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.target.Target
import coil.transform.Transformation

import com.zoho.accounts.zohoaccounts.ProfileCropActivity

import app.thumbnail.ThumbnailRequest

import imageconfig.ImageRequestDefaults

import java.io.ByteArrayOutputStream

class ImageLoadingLibrary() {
    /**
     * Set by launchCamera to the MediaStore row the camera writes into, or by a gallery result to
     * the picked image, then read by onActivityResult to start the crop. It lives only in this
     * instance, so a result delivered to another instance finds null here.
     */
    private var cameraImageUri: Uri? = null

    /**
     * Both loading and selection report through these two methods; isProfileChanged is false
     * except where a ProfileChanged target passes on the caller's flag.
     */
    interface PhotoFetchCallback {
        fun photoFetchComplete(bitmap: Bitmap?, isProfileChanged: Boolean)
        fun photoFetchFailed(error: ImageErrorCodes)
    }

    /**
     * Success target for URL-keyed requests; it always reports isProfileChanged as false. The cast
     * throws ClassCastException if Coil delivers a Drawable that is not a BitmapDrawable. Errors
     * are ignored here because the paired listener reports them.
     */
    class PhotoLoadTarget(
        private val callback: PhotoFetchCallback,
    ) : Target {
        override fun onStart(placeholder: Drawable?) { /* no-op */
        }

        override fun onSuccess(result: Drawable) {
            callback.photoFetchComplete((result as BitmapDrawable).bitmap, false)
        }

        override fun onError(error: Drawable?) { /* no-op */
        }
    }

    /**
     * Success target for transformed, cacheName-keyed requests; it forwards the flag given at
     * construction unchanged.
     */
    class ProfileChangedTarget(
        private val callback: PhotoFetchCallback,
        private val isProfileChanged: Boolean,
    ) : Target {
        override fun onStart(placeholder: Drawable?) {/* no-op */
        }

        override fun onSuccess(result: Drawable) {
            callback.photoFetchComplete((result as BitmapDrawable).bitmap, isProfileChanged)
        }

        override fun onError(error: Drawable?) {/* no-op */
        }
    }

    /**
     * Success target for cacheName-keyed requests built without a transformation; it reports in
     * the same way as ProfileChangedTarget.
     */
    class ProfileChangedFallbackTarget(
        private val callback: PhotoFetchCallback,
        private val isProfileChanged: Boolean,
    ) : Target {
        override fun onStart(placeholder: Drawable?) {/* no-op */
        }

        override fun onSuccess(result: Drawable) {
            callback.photoFetchComplete((result as BitmapDrawable).bitmap, isProfileChanged)
        }

        override fun onError(error: Drawable?) {/* no-op */
        }
    }

    /**
     * Failure listener paired with PhotoLoadTarget on URL-keyed requests.
     */
    class PhotoFetchListener(
        private val callback: PhotoFetchCallback,
    ) : ImageRequest.Listener {
        /**
         * Every call reports PHOTO_FETCH_FAILED with the result's throwable as the trace.
         */
        override fun onError(request: ImageRequest, result: ErrorResult) {
            super.onError(request, result)
            val error = ImageErrorCodes.PHOTO_FETCH_FAILED
            error.trace = result.throwable
            callback.photoFetchFailed(error)
        }
    }

    /**
     * Failure listener paired with ProfileChangedTarget on transformed requests; it reports the
     * same error as PhotoFetchListener.
     */
    class PhotoUrlFetchListener(
        private val callback: PhotoFetchCallback,
    ) : ImageRequest.Listener {
        override fun onError(request: ImageRequest, result: ErrorResult) {
            super.onError(request, result)
            val error = ImageErrorCodes.PHOTO_FETCH_FAILED
            error.trace = result.throwable
            callback.photoFetchFailed(error)
        }
    }

    /**
     * Failure listener paired with ProfileChangedFallbackTarget on untransformed cacheName-keyed
     * requests.
     */
    class PhotoFetchFallbackListener(
        private val callback: PhotoFetchCallback,
    ) : ImageRequest.Listener {
        override fun onError(request: ImageRequest, result: ErrorResult) {
            super.onError(request, result)
            val error = ImageErrorCodes.PHOTO_FETCH_FAILED
            error.trace = result.throwable
            callback.photoFetchFailed(error)
        }
    }

    /**
     * Starts the system picker under code 8003, and onActivityResult then turns the pick into a
     * crop. A launch failure, such as no activity being able to handle the intent, is reported as
     * PHOTO_FETCH_FAILED instead of being thrown.
     */
    private fun launchGalleryPicker(activity: Activity, callback: PhotoFetchCallback) {
        try {
            val selectFile = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            activity.startActivityForResult(selectFile, 8003)
        } catch (e: Exception) {
            val error = ImageErrorCodes.PHOTO_FETCH_FAILED
            error.trace = e
            callback.photoFetchFailed(error)
        }
    }

    /**
     * Final step after either crop: it reports whatever bitmap ImageRequestDefaults holds at that
     * moment. A null bitmap becomes PHOTO_FETCH_FAILED with an exception named after the error.
     */
    private fun fetchDefaultPhoto(callback: PhotoFetchCallback) {
        val bitmap = ImageRequestDefaults.get().bitmap
        if (bitmap != null) {
            callback.photoFetchComplete(bitmap, false)
        } else {
            val error = ImageErrorCodes.PHOTO_FETCH_FAILED
            error.trace = Exception(error.getName())
            callback.photoFetchFailed(error)
        }
    }

    /**
     * Keys both caches by the URL itself, so removeCachedImage(url) evicts a photo loaded this
     * way. Cache policies are read from ImageRequestDefaults for each build.
     */
    private fun buildBaseRequest(
        context: Context,
        img: ThumbnailRequest,
        callback: PhotoFetchCallback,
    ): ImageRequest.Builder {
        return ImageRequest.Builder(context)
            .data(img.imageUrl)
            .memoryCachePolicy(ImageRequestDefaults.get().memoryCachePolicy)
            .diskCachePolicy(ImageRequestDefaults.get().diskCachePolicy)
            .networkCachePolicy(ImageRequestDefaults.get().networkCachePolicy)
            .memoryCacheKey(img.imageUrl)
            .diskCacheKey(img.imageUrl)
            .listener(PhotoFetchListener(callback))
            .target(PhotoLoadTarget(callback))
    }

    /**
     * Both branches key caches by cacheName instead of the URL, so one URL can be stored under
     * several names. Only the non-null branch adds the transformation and uses the ProfileChanged
     * listener and target pair.
     */
    private fun buildTransformedRequest(
        context: Context, img: ThumbnailRequest,
        callback: PhotoFetchCallback, cacheName: String,
        trans: Transformation?, isProfileChanged: Boolean
    ): ImageRequest.Builder {
        return if (trans != null) {
            ImageRequest.Builder(context)
                .data(img.imageUrl)
                .transformations(trans)
                .memoryCachePolicy(ImageRequestDefaults.get().memoryCachePolicy)
                .diskCachePolicy(ImageRequestDefaults.get().diskCachePolicy)
                .networkCachePolicy(ImageRequestDefaults.get().networkCachePolicy)
                .memoryCacheKey(cacheName)
                .diskCacheKey(cacheName)
                .listener(PhotoUrlFetchListener(callback))
                .target(ProfileChangedTarget(callback, isProfileChanged))
        } else {
            ImageRequest.Builder(context)
                .data(img.imageUrl)
                .memoryCachePolicy(ImageRequestDefaults.get().memoryCachePolicy)
                .diskCachePolicy(ImageRequestDefaults.get().diskCachePolicy)
                .networkCachePolicy(ImageRequestDefaults.get().networkCachePolicy)
                .memoryCacheKey(cacheName)
                .diskCacheKey(cacheName)
                .listener(PhotoFetchFallbackListener(callback))
                .target(ProfileChangedFallbackTarget(callback, isProfileChanged))
        }
    }

    /**
     * Since trans is non-null, the inner builder has already applied it. The second
     * transformations call replaces the list with the same single transformation, so the request
     * still has exactly one.
     */
    private fun buildHeaderedRequestWithTransform(
        context: Context, img: ThumbnailRequest,
        headers: HashMap<String, String>, trans: Transformation,
        callback: PhotoFetchCallback, cacheName: String, isProfileChanged: Boolean
    ): ImageRequest.Builder {
        val builder = buildHeaderedTransformedRequest(
            context, img, headers,
            callback, cacheName, trans, isProfileChanged
        )
        builder.transformations(trans)
        return builder
    }

    /**
     * Headers are added after the base request is complete, so they sit on a URL-keyed request.
     */
    private fun buildHeaderedBaseRequest(
        context: Context, img: ThumbnailRequest,
        headers: HashMap<String, String>, callback: PhotoFetchCallback
    ): ImageRequest.Builder {
        return addHeaders(headers, buildBaseRequest(context, img, callback))
    }

    private fun buildHeaderedTransformedRequest(
        context: Context, img: ThumbnailRequest, headers: HashMap<String, String>,
        callback: PhotoFetchCallback, cacheName: String,
        trans: Transformation?, isProfileChanged: Boolean
    ): ImageRequest.Builder {
        return addHeaders(
            headers, buildTransformedRequest(
                context, img, callback, cacheName, trans, isProfileChanged
            )
        )
    }

    /**
     * Mutates and returns the same builder; an empty map leaves it unchanged.
     */
    private fun addHeaders(
        headers: HashMap<String, String>,
        builder: ImageRequest.Builder,
    ): ImageRequest.Builder {
        for ((key, value) in headers) {
            builder.addHeader(key, value)
        }
        return builder
    }

    /**
     * Each call inserts a new image row in external MediaStore and returns its content URI, or
     * null if the insert yields none. The camera writes its capture into that row.
     */
    private fun createCameraImageUri(context: Context): Uri? {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "sso-profile-picture.jpg")
        values.put(MediaStore.Images.Media.DESCRIPTION, "Image capture by camera")
        return context.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
        )
    }

    /**
     * Returns true only when the permission is already held. Otherwise it requests the permission
     * and returns false, so the caller stops here. The user's answer arrives later through
     * onRequestPermissionsResult with the same requestCode.
     */
    fun checkOrRequestPermission(
        activity: Activity, requestCode: Int,
        permission: String,
    ): Boolean {
        if (ContextCompat.checkSelfPermission(
                activity,
                permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(permission),
                requestCode
            )
            return false
        }
        return true
    }

    /**
     * allowHardware(false) keeps decoded bitmaps in software memory, so callers can read and
     * compress them, for example through encodeBitmapToBase64. Because the singleton is replaced,
     * clearCache and removeCachedImage act on the loader set by the most recent load.
     */
    private fun loadImage(context: Context, builder: ImageRequest.Builder) {
        // A new loader is built for every request and set as the app's loader before the request
        // is enqueued.
        val imageLoader = ImageLoader.Builder(context)
            .allowHardware(false)
            .build()
        Coil.setImageLoader(imageLoader)
        imageLoader.enqueue(builder.build())
    }

    /**
     * Opens the picker at once, with no permission check in this method.
     */
    fun pickFromGallery(activity: Activity, photoFetchCallback: PhotoFetchCallback) {
        launchGalleryPicker(activity, photoFetchCallback)
    }

    /**
     * Each cache is cleared in its own try, so a failure clearing memory still lets the disk clear
     * run. Caches that are absent are skipped, and exceptions are dropped.
     */
    fun clearCache(context: Context) {
        val imageLoader = Coil.imageLoader(context)
        try {
            imageLoader.memoryCache?.clear()
        } catch (_: Exception) {
        }
        try {
            imageLoader.diskCache?.clear()
        } catch (_: Exception) {
        }
    }

    /**
     * The key must match the one used when loading: the URL for loadPhoto and
     * loadPhotoWithHeaders, and cacheName for the other load methods.
     */
    fun removeCachedImage(context: Context, urlWithZuid: String) {
        val imageLoader = Coil.imageLoader(context)
        try {
            imageLoader.diskCache?.remove(urlWithZuid)
        } catch (_: Exception) {
        }
        try {
            imageLoader.memoryCache?.remove(MemoryCache.Key(urlWithZuid))
        } catch (_: Exception) {
        }
    }

    /**
     * The request code passed in lets onActivityResult tell a camera crop (8002) from a gallery
     * crop (8004). The context must be an Activity, otherwise the cast throws. A null uri is
     * reported as PHOTO_URL_FAILED.
     */
    private fun startProfileCrop(
        context: Context, uri: Uri?, imageSelectedFrom: Int,
        callback: PhotoFetchCallback
    ) {
        if (uri != null) {
            val intent = Intent(context, ProfileCropActivity::class.java)
            intent.putExtra("imageUrl", uri.toString())
            (context as Activity).startActivityForResult(intent, imageSelectedFrom)
        } else {
            val error = ImageErrorCodes.PHOTO_URL_FAILED
            error.trace = Exception(error.getName())
            callback.photoFetchFailed(error)
        }
    }

    /**
     * The URI is stored before the camera starts so that the 8001 result can find it. If the
     * insert returned null, the crop step later reports PHOTO_URL_FAILED.
     */
    private fun launchCamera(activity: Activity, callback: PhotoFetchCallback) {
        try {
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            cameraImageUri = createCameraImageUri(activity)
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
            activity.startActivityForResult(
                cameraIntent, 8001
            )
        } catch (e: Exception) {
            val error = ImageErrorCodes.PHOTO_FETCH_FAILED
            error.trace = e
            callback.photoFetchFailed(error)
        }
    }

    /**
     * Compresses as JPEG at quality 50 and then Base64-encodes with DEFAULT flags, which wrap
     * output lines. A null bitmap skips compression, so only the empty stream is encoded.
     */
    fun encodeBitmapToBase64(bitmap: Bitmap?): ByteArray {
        val baos = ByteArrayOutputStream()
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 50, baos)
        return Base64.encode(baos.toByteArray(), Base64.DEFAULT)
    }

    /**
     * Simplest load: URL cache key, no headers or transformation, and isProfileChanged reported as
     * false.
     */
    fun loadPhoto(
        context: Context,
        img: ThumbnailRequest,
        photoFetchCallback: PhotoFetchCallback,
    ) {
        loadImage(context, buildBaseRequest(context, img, photoFetchCallback))
    }

    /**
     * The transformation result is cached under cacheName, which keeps it apart from the
     * untransformed image at the same URL.
     */
    fun loadPhotoWithHeadersAndTransform(
        context: Context,
        img: ThumbnailRequest,
        header: HashMap<String, String>,
        trans: Transformation,
        photoFetchCallback: PhotoFetchCallback,
        cacheName: String,
        isProfileChanged: Boolean,
    ) {
        loadImage(
            context, buildHeaderedRequestWithTransform(
                context, img, header,
                trans, photoFetchCallback, cacheName,
                isProfileChanged
            )
        )
    }

    /**
     * Same as loadPhoto, with the headers added to the request.
     */
    fun loadPhotoWithHeaders(
        context: Context,
        img: ThumbnailRequest,
        header: HashMap<String, String>,
        photoFetchCallback: PhotoFetchCallback,
    ) {
        loadImage(
            context,
            buildHeaderedBaseRequest(context, img, header, photoFetchCallback)
        )
    }

    /**
     * When the camera permission is missing, this only requests it; onRequestPermissionsResult
     * with 8001 then launches the camera once it is granted.
     */
    fun takePhoto(activity: Activity, photoFetchCallback: PhotoFetchCallback) {
        if (checkOrRequestPermission(
                activity, 8001,
                Manifest.permission.CAMERA
            )
        ) {
            launchCamera(activity, photoFetchCallback)
        }
    }

    /**
     * Passing null selects the fallback listener and target, so the image is cached under
     * cacheName without any transformation.
     */
    fun loadPhotoWithHeadersAndCache(
        context: Context,
        img: ThumbnailRequest,
        header: HashMap<String, String>,
        photoFetchCallback: PhotoFetchCallback,
        cacheName: String,
        isProfileChanged: Boolean,
    ) {
        loadImage(
            context, buildHeaderedTransformedRequest(
                context, img, header, photoFetchCallback, cacheName,
                null, isProfileChanged
            )
        )
    }

    /**
     * Chains the request codes: camera 8001 leads to crop 8002, gallery 8003 leads to crop 8004,
     * and a successful 8002 or 8004 delivers the default photo. For example, cancelling the camera
     * gives 8001 with RESULT_CANCELED, which reaches the last branch and reports PHOTO_UNSELECTED,
     * as does any unrelated request code forwarded here.
     */
    fun onActivityResult(
        context: Context, requestCode: Int, resultCode: Int, data: Intent?,
        photoFetchCallback: PhotoFetchCallback
    ) {
        if (requestCode == 8001 && resultCode == Activity.RESULT_OK) {
            // Handle camera image by launching the crop activity for onActivityResult
            // handling
            startProfileCrop(
                context, cameraImageUri, 8002,
                photoFetchCallback
            )

        } else if (requestCode == 8003 && resultCode == Activity.RESULT_OK) {
            // Handle gallery image by launching the crop activity for onActivityResult
            // handling
            cameraImageUri = data?.data
            // The gallery URI reuses the camera field; a result with no data gives null, which
            // startProfileCrop reports as PHOTO_URL_FAILED.
            startProfileCrop(
                context, cameraImageUri, 8004,
                photoFetchCallback
            )

        } else if ((requestCode == 8002 || requestCode == 8004)
            && resultCode == Activity.RESULT_OK
        ) {
            // Handle cropped camera image or gallery image
            fetchDefaultPhoto(photoFetchCallback)

        } else {
            // Handle photo unselected
            val error = ImageErrorCodes.PHOTO_UNSELECTED
            error.trace = Exception(error.getName())
            photoFetchCallback.photoFetchFailed(error)
        }
    }

    /**
     * For example, code 8001 with an empty array reports PERMISSION_FAILED_FOR_CAMERA, while 8003
     * with an empty array reports PERMISSION_FAILED_FOR_STORAGE. takePhoto requests under 8001, so
     * the camera branches pair with it.
     */
    fun onRequestPermissionsResult(
        activity: Activity, requestCode: Int,
        grantResults: IntArray, photoFetchCallback: PhotoFetchCallback
    ) {
        // Only the first grant result is read, and an empty array counts as denied. A
        // denied 8003 request or any other code reports PERMISSION_FAILED_FOR_STORAGE.
        if (requestCode == 8001 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            launchCamera(activity, photoFetchCallback)

        } else if (requestCode == 8001 && grantResults.firstOrNull() != PackageManager.PERMISSION_GRANTED) {
            val error = ImageErrorCodes.PERMISSION_FAILED_FOR_CAMERA
            error.trace = Exception(error.getName())
            photoFetchCallback.photoFetchFailed(error)

        } else if (requestCode == 8003 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            // A granted 8003 request opens the gallery picker, whose result then returns through
            // onActivityResult.
            launchGalleryPicker(activity, photoFetchCallback)

        } else {
            val error = ImageErrorCodes.PERMISSION_FAILED_FOR_STORAGE
            error.trace = Exception(error.getName())
            photoFetchCallback.photoFetchFailed(error)
        }
    }
}
