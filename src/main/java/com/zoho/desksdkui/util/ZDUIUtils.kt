/*
 * Top-level helpers for the desk UI layer: they build authenticated Glide image URLs, serve image
 * bytes to a WebView, and provide view, keyboard, color, pixel and text utilities. The token-based
 * builders get the token from oAuthTokenCheck and return their result through a callback, so
 * callers only see it inside their lambda. shouldInterceptRequestForZohoDesk picks a response by
 * domain, then uses getImageFormat for the MIME subtype and getInputStream for a blocking HTTP
 * fetch. Window widths are cached in two file-level fields, one per orientation, and filled on
 * first read.
 */
package com.zoho.desksdkui.util

import android.content.Context
import deskconfig.DomainConfig
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.zoho.desk.core.ZDeskSdk
import com.zoho.desk.core.util.getDomain
import app.util4.isContactsDomain
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.callbacks.ZDResult
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.utils.oAuthTokenCheck
import com.zoho.desksdkui.R

import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.regex.Pattern

import kotlin.math.roundToInt

import retrofit2.Call

/**
 * Cached width in pixels, where 0 means not yet measured; once set, the value is reused for the
 * rest of the process.
 */
private var windowWidthPortrait = 0
private var windowWidthLandscape = 0
private const val oAuthHeaderPrefix = "Zoho-oauthtoken "

/**
 * Passes null to url when imageUrl is null or the token check fails; otherwise passes a GlideUrl
 * with an orgId header and, on the token path, an Authorization header. Any exception thrown by
 * the url callback is swallowed.
 */
fun generateGlideUrl(orgId: String, @Nullable imageUrl: String?, isTokenNeeded: Boolean, url: (GlideUrl?) -> Unit) {
    // With a non-empty orgId, String.replace rewrites every "file" substring in the URL, for
    // example ".../file?id=1" becomes ".../file/download?id=1".
    fun getGlideUrl(imageUrl: String, token: String? = null): GlideUrl {
        val headerBuilder = LazyHeaders.Builder()
        var imguri = imageUrl
        if(orgId.isNotEmpty()) {
            headerBuilder.addHeader("orgId", orgId)
            imguri = imageUrl.replace("file","file/download")
        }
        // Only the token path passes a token, so a URL built without one carries at most the orgId
        // header.
        if (token != null) {
            headerBuilder.addHeader("Authorization", token)
        }
        return GlideUrl(imguri, headerBuilder.build())
    }
    if(imageUrl != null) {
        if(isTokenNeeded) {
            // onSuccess does nothing; the token arrives as the first argument of the trailing
            // lambda and goes into the Authorization header unchanged.
            oAuthTokenCheck(object :ZDCallback() {
                override fun onSuccess(result: ZDResult) {
                }
                override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                    url(null)
                }
            }){ it, _ ->
                val glideUrl = getGlideUrl(imageUrl, it)
                try {
                    url(glideUrl)
                }catch (e: Exception){}
            }
        } else {
            val glideUrl = getGlideUrl(imageUrl)
            try {
                url(glideUrl)
            }catch (e: Exception){}
        }
    } else {
     url(null)
    }
}
/**
 * Unlike generateGlideUrl, this passes the raw imageUrl string on failure or when no token is
 * needed, so url receives either a String, a GlideUrl or null.
 */
@Deprecated("")
fun buildUrl(orgId: String, @Nullable imageUrl: String?, isTokenNeeded: Boolean, url: (Any?) -> Unit){
    if(isTokenNeeded && imageUrl != null) {
        oAuthTokenCheck(object :ZDCallback() {
            override fun onSuccess(result: ZDResult) {
            }
            override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                url(imageUrl)
            }
        }){ it, _ ->
            val glideUrl = if(orgId.isNotEmpty()) {
                GlideUrl(imageUrl.replace("file","file/download") , LazyHeaders.Builder().addHeader("Authorization", it).addHeader("orgId", orgId).build())
            } else {
                GlideUrl(imageUrl , LazyHeaders.Builder().addHeader("Authorization", it).build())
            }
            try {
                url(glideUrl)
            }catch (e: Exception){}
        }
    }else {
        url(imageUrl)
    }
}

/**
 * Yields only the token string; it yields null when no token is needed or the check fails.
 */
fun buildUrl(isTokenNeeded: Boolean, url: (String?) -> Unit) {
    if(isTokenNeeded) {
        oAuthTokenCheck(object :ZDCallback() {
            override fun onSuccess(result: ZDResult) {

            }
            override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                url(null)
            }
        }){ it, _ ->
           url(it)
        }
    } else {
        url(null)
    }
}


@DrawableRes
fun getAttachmentResource(fileName: String): Int {
    // With no dot, lastIndexOf gives -1 and substring(0) keeps the whole name, so "README" is
    // looked up as an extension and maps to the unknown icon; "a.tar.gz" yields "gz", which is
    // also unknown.
    val fileExt:String? =fileName.substring(fileName.lastIndexOf('.')+1)
    return if (fileExt == null) R.drawable.zd_ch_attachment
    else when (fileExt.lowercase()) {
        "jpg", "jpeg", "png", "tif", "raw", "bmp", "exif", "img", "psd", "svg" -> R.drawable.zd_ch_attachment_img
        "zip" -> R.drawable.zd_ch_attachment_zip
        "xls", "sxc", "xlsx", "ods" -> R.drawable.zd_ch_attachment_xls
        "pdf" -> R.drawable.zd_ch_attachment_pdf
        "txt", "rtf", "sgml" -> R.drawable.zd_ch_attachment_txt
        "html" -> R.drawable.zd_ch_attachment_html
        "css" -> R.drawable.zd_ch_attachment_css
        "mp4", "3gp", "webm" -> R.drawable.zd_ch_attachment_video
        "mp3", "m4a" -> R.drawable.zd_ch_attachment_audio
        else -> R.drawable.zd_ch_attachment_unknown
    }
}


/**
 * Clears the focus of this view and hides the soft keyboard
 */
fun View.closeKeyBoard(): Boolean {
    // Focus is cleared first so no view keeps input after the keyboard hides; the hide request
    // uses this view's window token and returns the manager's result.
    this.clearFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    return imm.hideSoftInputFromWindow(windowToken, 0)
}


/**
 * Requests focus for this view and shows the soft keyboard, forcefully if [forced] is true
 */
fun View.showKeyboard(forced:Boolean = false) {
    // Focus is requested first because showSoftInput targets this view; the flag is SHOW_FORCED
    // when forced and 0 otherwise.
    this.requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, if (forced) InputMethodManager.SHOW_FORCED else 0)
}



/**
 * Always posts to the main looper, so the block runs on a later loop pass even when the caller is
 * already on the main thread.
 */
fun <T> T.onMainThread(block: (T) -> Unit) {
   Handler(Looper.getMainLooper()).post {
       block(this)
   }
}


fun Fragment.isNightModeEnable(): Boolean {
    // Masks the night bits out of uiMode, so the result ignores the other UI mode flags and is
    // true only for UI_MODE_NIGHT_YES.
    return (this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}


/**
 * Converts by serializing this object to JSON, nulls included, and parsing it back as Y; the
 * reified Y lets TypeToken keep generic arguments such as List<Foo>.
 */
inline fun <reified Y> Any.convertTo(): Y? {
    val gson = GsonBuilder().serializeNulls().create()
    return gson.fromJson<Y>(gson.toJson(this), object : TypeToken<Y>() {}.type)
}


fun  CharSequence.isMatchPattern(pattern: Pattern): Boolean{
    // Empty text returns false even when the pattern would match an empty string.
    return !TextUtils.isEmpty(this) && pattern.matcher(this).matches()
}

/**
 * Logs only when SDK logging is enabled, tagged with the receiver's runtime class simple name.
 */
fun Any.log(message: String) {
    if(ZDeskSdk.getInstance().zdEnableLogs) {
        Log.d(javaClass.simpleName,"<<<<<<<<<<<<<<< $message >>>>>>>>>>>>>>")
    }
}

/**
 * Scales by densityDpi / 160 and truncates; for example 10 at 480 dpi gives 30, and 3 at 240 dpi
 * gives 4.5, which becomes 4.
 */
fun Context.dpToPx(db: Int): Int {
    val density: Int = this.getResources().getDisplayMetrics().densityDpi
    val px = db * (density.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    return px.toInt()
}


fun getDefaultLocale(): Locale {
    return Locale.getDefault()
}


/**
 * Adding 0.5 before toInt rounds half up, so 3 at density 2.75 gives 8.25 + 0.5 = 8.75, which
 * becomes 8.
 */
fun Int.getPixel(context: Context): Int =
    ((context.resources.displayMetrics.density * this) + 0.5).toInt()

/**
 * The Float version adds 0.5f but never truncates, so 1f at density 2 returns 2.5f.
 */
fun Float.getPixel(context: Context): Float =
    (context.resources.displayMetrics.density * this) + 0.5f


/**
 * @param [alphaFactor] Must be a float in the [0, 1] range
 */
fun Int.adjustAlphaChannel(alphaFactor: Float) =
    Color.argb(
        (Color.alpha(this) * alphaFactor).roundToInt(),
        Color.red(this),
        Color.green(this),
        Color.blue(this)
    )

/**
 * Selects the cache by the current orientation; a cached width is kept for later calls even if the
 * display metrics change.
 */
fun getWindowWidth(context: Context): Int {
    return if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
        getWindowWidthPortrait(context)
    } else {
        getWindowWidthLandscape(context)
    }
}


private fun getWindowWidthPortrait(context: Context): Int {
    if (windowWidthPortrait == 0) {
        val metrics = context.resources.displayMetrics
        windowWidthPortrait = metrics.widthPixels
    }
    return windowWidthPortrait
}

private fun getWindowWidthLandscape(context: Context): Int {
    if (windowWidthLandscape == 0) {
        val metrics = context.resources.displayMetrics
        windowWidthLandscape = metrics.widthPixels
    }
    return windowWidthLandscape
}


/**
 * Uses typedValue.data as the style resource id; the caller owns the returned TypedArray and must
 * recycle it.
 */
fun Context.getTypedArray(array: IntArray, typedValue:TypedValue = TypedValue()): TypedArray {
    val ta = obtainStyledAttributes(typedValue.data, array)
    return ta
}



fun getDisplayName(firstName:String?, lastName:String?): String {
    // Missing parts become empty and the space is trimmed, so (null, "Doe") gives "Doe" and (null,
    // null) gives "".
    return "${firstName ?: ""} ${lastName ?: ""}".trim()
}

/**
 * The view is made VISIBLE when the animation starts so the fade is seen; nothing changes at the
 * end.
 */
fun View.fadeIn(duration: Long = 200L) {
    val fadeInAnimation = AlphaAnimation(0.0f, 1.0f)
    fadeInAnimation.duration = duration
    fadeInAnimation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            this@fadeIn.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animation?) {

        }

        override fun onAnimationRepeat(animation: Animation?) {

        }
    })
    this.startAnimation(fadeInAnimation)
}

/**
 * The view stays visible while it fades and is set to GONE only at the end, which removes it from
 * layout.
 */
fun View.fadeOut(duration: Long = 200L) {
    val fadeOutAnimation = AlphaAnimation(1.0f, 0.0f)
    fadeOutAnimation.duration = duration
    fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation?) {
            this@fadeOut.visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }

        override fun onAnimationStart(animation: Animation?) {
        }
    })
    this.startAnimation(fadeOutAnimation)

}


fun triggerToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

@ColorInt
fun getStaticColor(@NonNull context: Context, @ColorRes colorId: Int): Int {
    return ContextCompat.getColor(context, colorId)
}

@ColorInt
fun getColor(@NonNull context: Context, colorAttribute: Int): Int {
    val colorAttrs = intArrayOf(colorAttribute)
    // RadarAppTheme refers to base theme of app.
    val resourceId = context.resources.getIdentifier("RadarAppTheme", "style", context.packageName)
    val ta = context.obtainStyledAttributes(resourceId, colorAttrs)
    val color: Int = ta.getColor(0, 0)
    ta.recycle()
    return color
}

@ColorInt
fun getColor(@NonNull context: Context, colorAttribute: IntArray): IntArray {
    // With a null AttributeSet, values resolve from the context's theme; output order matches
    // input order, with 0 for any attribute that is not found.
    val ta = context.obtainStyledAttributes(null, colorAttribute)
    val colors = colorAttribute.mapIndexed { index, _ -> ta.getColor(index, 0) }
    ta.recycle()
    return colors.toIntArray()
}
fun String.checkAuthorizedImage() : Boolean {
    // The pattern matches "<im", zero or more "g" characters, then lazily up to the first ">", so
    // each img tag is tested on its own; it returns true at the first tag that contains the desk
    // base URL or its "contacts" variant.
    val matchResults = "<img*.*?>".toRegex().findAll(this,0)
    matchResults.forEach { matchResult ->
        if (matchResult.value.contains(DomainConfig.getInstance().getBaseUrl()) || matchResult.value.contains(DomainConfig.getInstance().getBaseUrl().replace("desk", "contacts"))){
            return true
        }
    }
    return false
}
fun shouldInterceptRequestForZohoDesk(request: WebResourceRequest, token:String?=null): WebResourceResponse? {
    val requestUri = request.url.toString()
    val domain = getDomain(requestUri)
    // Desk-domain images are fetched here with a token; contacts-domain images are fetched with
    // the "file/download" rewrite; any other domain returns null, so the WebView loads it itself.
    return if (domain == DomainConfig.getInstance().getBaseUrl()) {
        // A request that already has an Authorization header or an authtoken query parameter is
        // left to the WebView.
        if (request.requestHeaders.containsKey("Authorization") || request.url.queryParameterNames.contains("authtoken")) {
            null
        } else {
            // The "f" query parameter names the file, so f=photo.png gives the MIME type
            // "image/png"; without it, "image/jpg" is assumed.
            val filename: String? = request.url.getQueryParameter("f")
            if (filename != null) {
                val fileFormat = getImageFormat(filename)
                val inputStream = getInputStream(requestUri, token)
                WebResourceResponse("image/$fileFormat", null, inputStream)
            } else {
                val inputStream = getInputStream(requestUri, token)
                WebResourceResponse("image/jpg", null, inputStream)
            }
        }
    } else {
        if(isContactsDomain(domain)) {
            val newUri = requestUri.replace("file", "file/download")
            val inputStream = getInputStream(newUri, token)
            WebResourceResponse("image/jpg", null, inputStream)
        }
        else null
    }
}

private fun getImageFormat(fileName: String): String {
    val fileFormat: String
    val start = fileName.lastIndexOf(".")
    // Text from "&amp" onward is cut off, so "pic.png&amp;x=1" gives "png"; a leading dot or no
    // dot (start below 1) gives "*".
    val end = fileName.lastIndexOf("&amp").takeIf { it > start } ?: fileName.length
    return if (1 <= start && end > start) {
        fileFormat = fileName.substring(start + 1, end)
        fileFormat
    } else {
        "*"
    }
}

/**
 * Blocks the calling thread for up to 60 s to connect; only IOExceptions inside the try are caught
 * and yield null, while errors from URL parsing or openConnection reach the caller.
 */
private fun getInputStream(urlStr: String, token: String?): InputStream? {
    val url = URL(urlStr)
    val conn = url.openConnection() as HttpURLConnection
    var inputStream: InputStream? = null
    try {
        conn.requestMethod = "GET"
        conn.connectTimeout = 60000
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        (token ?: DomainConfig.getInstanceOrNull()?.authToken)?.let { conn.setRequestProperty("Authorization", it.toString()) }
        inputStream = conn.inputStream
    } catch (e: IOException) {
        conn.disconnect()
    }
    return inputStream
}
