/*
 * Extension and top-level helpers that load images into views and chips through Glide, clear
 * Glide's caches, and derive MIME types, attachment file names, initials and a themed circular
 * background. Each view-loading overload of loadImage builds Glide request options and then
 * launches a main-thread coroutine, so it returns before the image arrives. Callbacks and
 * placeholders pass through unchanged, and isValidContextForGlide decides first whether a load is
 * started at all.
 */
package com.zoho.desk.image

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.chip.Chip
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.TimeUnit
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Scales by densityDpi over the 160 dpi baseline; at 480 dpi, 10 dp gives 480 / 160 * 10 = 30 px.
 */
fun Context.dpToPx(db: Float): Float {
    return resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * db
}

/**
 * Truncates instead of rounding: 44 dp at 420 dpi is 115.5 px and returns 115.
 */
fun Context.dpToPx(db: Int): Int {
    return dpToPx(db.toFloat()).toInt()
}

/**
 * Rejects an Activity that is finishing or already destroyed, so no Glide request is started for a
 * dead screen.
 */
@Suppress("DEPRECATION")
internal fun isValidContextForGlide(context: Activity): Boolean {
    if (context.isFinishing) {
        return false
    }
    if (context.isDestroyed) {
        return false
    }
    return true
}

// Unwraps context wrappers until the hosting Activity (if any) can be checked.
internal fun isValidContextForGlide(context: Context?): Boolean {
    if (context is Activity) {
        return isValidContextForGlide(context)
    }
    // Recurses through baseContext, so a wrapper chain ending in an Activity gets the Activity
    // check, and one ending in null gives false.
    if (context is ContextWrapper) {
        return isValidContextForGlide(context.baseContext)
    }
    // A non-null context with no Activity behind it, such as an application context, is accepted.
    return context != null
}


fun loadImage(
    imageView: ImageView,
    imageUrl: Any,
    onSuccess: () -> Unit = {},
    onFailed: (GlideException?, Boolean) -> Unit = { _, _ -> },
    @DrawableRes placeHolder: Int = -1,
    signature: String = "",
    retainSizeOnZoom: Boolean,
    options: BaseRequestOptions<*>
) {
    imageView.visibility = View.VISIBLE
    // Each call creates its own scope, and nothing here keeps or cancels the launched job.
    CoroutineScope(Dispatchers.Main).launch {
        glideLoadCoroutine(
            imageView,
            imageUrl,
            signature,
            placeHolder,
            retainSizeOnZoom,
            options,
            failureCallback = onFailed,
            successCallback = onSuccess
        )
    }
}


fun loadImage(
    imageView: ImageView, bitmap: Bitmap,
    options: BaseRequestOptions<*>
) {
    CoroutineScope(Dispatchers.Main).launch {
        GlideLoadCoroutine2(
            imageView,
            bitmap,options
        ).load()
    }
}

fun loadImage(
    imageView: ImageView,
    imageUrl: Any, isCircular: Boolean, isFromAttachment: Boolean,
    pos: Int = 0,
    onSuccess: () -> Unit = {},
    onFailed: (GlideException?, Boolean) -> Unit = { _, _ -> },
    @DrawableRes placeHolder: Int = -1, placeHolderDrawable: Drawable? = null,
    signature: String = "",
    retainSizeOnZoom: Boolean = false
) {
    if (!isValidContextForGlide(imageView.context)) {
        return
    }

    // For attachments, the drawable already shown becomes the placeholder, so the old image stays
    // visible while the new one loads.
    var options: BaseRequestOptions<*> = if (!isFromAttachment) {
        RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
    } else {
        RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(imageView.drawable)
    }

    // -1 means no placeholder resource; in Glide the last placeholder call wins, so
    // placeHolderDrawable overrides this and both override the attachment placeholder.
    if (placeHolder != -1) {
        options = options.placeholder(placeHolder)
    }
    if (placeHolderDrawable != null) {
        options = options.placeholder(placeHolderDrawable)
    }

    if (isCircular) {
        // Applied after the placeholders so circle cropping is layered onto whichever options were
        // chosen.
        options = options.apply(RequestOptions.circleCropTransform())
    }

    loadImage(
        imageView,
        imageUrl,
        onSuccess,
        onFailed,
        placeHolder,
        signature,
        retainSizeOnZoom,
        options
    )
}


fun loadOfflineImage(
    imageView: ImageView,
    onSuccess: () -> Unit = {},
    onFailed: (GlideException?, Boolean) -> Unit = { _, _ -> },
    photoUrl: Any,
    signature: String,
    options: BaseRequestOptions<*>
) {
    imageView.visibility = View.VISIBLE
    CoroutineScope(Dispatchers.Main).launch {
        glideCacheOnlyCoroutine(
            imageView,
            photoUrl,
            signature,
            options,
            failureCallback = onFailed,
            successCallback = onSuccess
        )
    }
}


/**
 * Disk clearing runs on the IO dispatcher because Glide forbids it on the main thread, while
 * clearMemory must be called from the main thread, so the caller must be on it.
 */
fun flushImageData(context: Context) {
    CoroutineScope(Dispatchers.IO).launch {
        clearDiskCacheCoroutine(context)
    }

    Glide.get(context).clearMemory()

}

private val okHttpClient = OkHttpClient.Builder()
    .readTimeout(2, TimeUnit.MINUTES)
    .connectTimeout(2, TimeUnit.MINUTES)
    .addInterceptor { chain ->
        val request = chain.request()
        val builder = request.newBuilder()
        chain.proceed(builder.build())
    }

/**
 * Returns an empty string for null names and for unknown extensions instead of null.
 */
internal fun getMimeType(fileName: String?): String {
    if(fileName == null) {
        return ""
    }
    var url = fileName
    try {
        // Encoding keeps spaces and other characters from stopping extension detection; "+"
        // becomes "%20" because URLEncoder writes spaces as "+". "My File.PDF" becomes
        // "My%20File.PDF", extension "PDF".
        url = URLEncoder.encode(url, "UTF-8").replace("+", "%20")
    } catch (e: UnsupportedEncodingException) {
    }
    var extension = MimeTypeMap.getFileExtensionFromUrl(url)

    if (!TextUtils.isEmpty(extension)) {
        // MimeTypeMap lookups expect lower-case extensions, so "PDF" becomes "pdf" and maps to
        // "application/pdf".
        extension = extension.lowercase(Locale.getDefault())
    }
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: ""
}

internal fun getAttachmentFileName(attachmentId: String, fileName: String): String {
    // "42" and "a.png" give "42_a.png".
    return attachmentId + "_" + fileName
}

fun loadImage(
    chip: Chip,
    imageUrl: Any?
) {

    if (!isValidContextForGlide(chip.context)) {
        return
    }

    val disposable = CompositeDisposable()

    // The empty IO step only hops threads, so the Glide request below is always built on the main
    // thread.
    disposable.add(
        Observable.just(1)
            .map { }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val options = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)

                // submit() has no view target, so the image reaches the chip only through the
                // listener, which also receives the disposable.
                Glide.with(chip.context)
                    .load(imageUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .apply(options)
                    .listener(ChipIconListener(disposable, chip))
                    .submit()
            })

}

fun Context.getBgCircularGradientDrawable(): GradientDrawable{
    val attrs = intArrayOf(android.R.attr.windowBackground)
    val ta = obtainStyledAttributes(TypedValue().data, attrs)
    // Falls back to color 0 when the theme's window background is not a color; the array is
    // recycled right after the read.
    val bgColor = ta.getColor(0, 0)
    ta.recycle()

    // Shades radially from the window background to a faint grey at alpha 20, drawn as a 44 dp
    // oval.
    val colors = intArrayOf(bgColor, Color.argb(20,163,166,182))
    val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
    gradientDrawable.shape = GradientDrawable.OVAL
    gradientDrawable.gradientRadius = 30f
    gradientDrawable.gradientType = GradientDrawable.RADIAL_GRADIENT
    gradientDrawable.setSize(dpToPx(44), dpToPx(44))
    return gradientDrawable
}

internal fun setGlideImage(
    imageView: ImageView,
    imageUrl: Any?, isCircular: Boolean, isFromAttachment: Boolean = false,
    @DrawableRes placeHolder: Int = -1, placeHolderDrawable: Drawable? = null,
    onSuccess: () -> Unit = {},
    onFailed: (GlideException?, Boolean) -> Unit = { _, _ -> },
    signature: String = "",
    retainSizeOnZoom: Boolean = false
) {
    try {
        // A null URL is passed on as an empty string, and exceptions thrown while starting the
        // load are swallowed.
        var image = imageUrl ?: ""
        loadImage(
            imageView,
            image,
            isCircular,
            isFromAttachment,
            0,
            onSuccess,
            onFailed,
            placeHolder,
            placeHolderDrawable,
            signature,
            retainSizeOnZoom
        )
    } catch (e: Exception) {

    }
}

internal fun getInitialChar(name: String): String {
    var id = name.trim()
    if (id.isEmpty()) {
        return ""
    }
   // Removes one double space per pair, so "John   Smith" becomes "John Smith", which yields "JS";
   // a single word "al" yields "AL".
   id = id.replace("  ", "")
    val splitName = id.split(" ")
    var name = if (splitName.size > 1) {
        "" + splitName[0][0] + splitName[1][0]
    } else {
        splitName[0].substring(0, if (splitName[0].length > 1) 2 else 1)
    }
    name = name.uppercase(Locale.getDefault())
    return name
}

internal fun enableTls12OnPreLollipop(): OkHttpClient.Builder {
    return okHttpClient
}

/**
 * Runs the lambda on the receiver only when condition holds, otherwise returns the receiver
 * unchanged, so a builder chain can include a step conditionally.
 */
internal inline fun <T> T.executeOnTrue(condition: Boolean, lambda : T.() -> T) : T {
    return if (condition) {
        this.lambda()
    } else {
        this
    }
}
