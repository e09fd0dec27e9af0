/*
 * Collects Android helpers for the attachment screens: authenticated image loading, keyboard
 * control, fade animations, theme colors and small string checks. Authenticated images take two
 * paths. WebView requests go through interceptImageRequest, which streams the image through
 * openStream with an Authorization header. Glide loads get a GlideUrl from buildModel or
 * withOAuthUrl that carries Authorization, orgId and any extra headers. Helpers that need a token
 * hand their result to a callback instead of returning it, because the token arrives through
 * oAuthTokenCheckOnMainThread's lambda. The DomainConfig singleton supplies the base URL and the
 * fallback token that these paths share.
 */
package attachment.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import deskconfig.DomainConfig
import app.util4.extractBaseUrl
import app.util4.ifElse
import app.util4.isContactsDomain
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.callbacks.ZDResult
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.utils.oAuthTokenCheckOnMainThread
import com.zoho.desksdkui.DrawableResources
import retrofit2.Call
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.roundToInt

fun Any.assertDebug(message: String?) {
    // Only resolves the receiver's class while logging is enabled.
    if (DomainConfig.getInstance().isLoggingEnabled) {
        javaClass
    }
}

/**
 * Posts block with data to a new Handler on the main Looper, so block always runs later on the UI
 * thread, even when the caller is already on it.
 */
fun <T> postToMain(data:T,block: (T) -> Unit){
    Handler(Looper.getMainLooper()).post { block(data) }
}

/**
 * Returns a response that streams the image itself, or null so the WebView loads the request as
 * usual. An exact match with the configured base URL selects the first branch, and contacts-domain
 * URLs take the second.
 */
fun interceptImageRequest(request: WebResourceRequest, token: String?): WebResourceResponse? {
    val url = request.url.toString()
    val baseUrl = extractBaseUrl(url)
    return when (baseUrl) {
        DomainConfig.getInstance().getBaseUrl() ->{
            // Only requests that carry no credentials of their own are loaded with the token.
            if (!request.requestHeaders.containsKey("Authorization") && !request.url.queryParameterNames.contains("authtoken")) {
                // The f query parameter holds the file name, so f=photo.png gives image/png, while
                // a missing f falls back to image/jpg.
                val imageType = (request.url.getQueryParameter("f"))?.let {
                    extractImageType(it)
                }
                // openStream gives null when the request fails, and that still yields a response
                // with no body rather than a null response.
                val inputStream: InputStream? = openStream(url, token)
                WebResourceResponse("image/${imageType ?: "jpg"}", null, inputStream)
            } else {
                null
            }
        }
        else ->{
            if (isContactsDomain(baseUrl)){
                // Contacts URLs are rewritten to the download endpoint, and replace changes every
                // occurrence of file. The type is always reported as jpg.
                val inputStream: InputStream? = openStream(url.replace("file", "file/download"), token)
                WebResourceResponse("image/${"jpg"}", null, inputStream)
            } else {
                null
            }
        }

    }
}

fun View.showKeyboard(force: Boolean = false) {
    requestFocus()
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // A forced call passes SHOW_FORCED; otherwise the flags are 0.
    val flags = force.ifElse(ForcedShowFlagSupplier, NoShowFlagSupplier)
    inputMethodManager.showSoftInput(this, flags)
}

fun showToast(context: Context, message: String) = Toast.makeText(
    context,
    message,
    Toast.LENGTH_SHORT,
).show()


/**
 * Maps the extension to a drawable. A name with no dot is treated as its own extension, so "pdf"
 * alone also gets the pdf icon.
 */
fun getAttachmentIcon(fileName: String): Int {
    // Extract the lower-cased file extension without the dot
    val ext = fileName.substringAfterLast('.').lowercase(Locale.getDefault())

    return when (ext) {

        "txt", "sgml", "rtf" -> DrawableResources.zd_ch_attachment_txt

        "webm", "mp4", "3gp" -> DrawableResources.zd_ch_attachment_video

        "mp3", "m4a" -> DrawableResources.zd_ch_attachment_audio

        "xlsx", "xls", "sxc", "ods" -> DrawableResources.zd_ch_attachment_xls

        "css" -> DrawableResources.zd_ch_attachment_css

        "html" -> DrawableResources.zd_ch_attachment_html

        "pdf" -> DrawableResources.zd_ch_attachment_pdf

        "zip" -> DrawableResources.zd_ch_attachment_zip

        "img", "jpeg", "jpg", "exif", "bmp", "png", "tif", "svg", "raw", "psd" -> DrawableResources.zd_ch_attachment_img

        else -> DrawableResources.zd_ch_attachment_unknown
    }
}

/**
 * Builds a Glide model whose headers hold orgId, Authorization and any extra entries. A non-empty
 * orgId also rewrites every file in the URL to file/download. An empty orgId leaves the URL
 * untouched and sends no orgId header.
 */
private fun buildModel(
    orgId: String,
    url: String,
    token: String?,
    additionalHeaders: HashMap<String, String>? = null,
): GlideUrl {
    var url = url
    val headersBuilder = LazyHeaders.Builder().apply {
        (if (orgId.isNotEmpty()) {
            url = url.replace("file", "file/download")
            "orgId" to orgId
        } else {
            null
        })?.let { (headerName, value) ->
            addHeader(
                headerName,
                value,
            )
        }
        // A null token just leaves out the Authorization header.
        token?.let { addHeader("Authorization", it) }
        additionalHeaders?.let {
            val body = it
            for (header in body.entries) {
                addHeader(
                    header.key,
                    header.value,
                )
            }
        }
    }
    val headers = headersBuilder.build()
    return GlideUrl(url, headers)
}

fun Context.dpToPx(size: Int): Int {
    val displayMetrics = resources.displayMetrics
    // Scales by densityDpi over 160, so at 480 dpi a size of 10 becomes 30. The result is
    // truncated, not rounded.
    val dp = size * (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    return dp.toInt()
}

fun View.fadeIn(duration: Long = 200) {
    val fadeIn = AlphaAnimation(0f, 1f)
    fadeIn.duration = duration
    fadeIn.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) = Unit


        override fun onAnimationEnd(animation: Animation?) = Unit


        override fun onAnimationStart(animation: Animation?) {
            // The view is made visible when the animation starts, so a hidden view fades in
            // instead of staying hidden.
            this@fadeIn.visibility = View.VISIBLE
        }
    })
    startAnimation(fadeIn)
}

fun View.fadeOut(duration: Long = 200) {
    val fadeOut = AlphaAnimation(1f, 0f)
    fadeOut.duration = duration
    fadeOut.setAnimationListener(object : Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation?) = Unit

        override fun onAnimationEnd(animation: Animation?) {
            // The view is hidden only after the fade ends, and it keeps its layout space until
            // then.
            this@fadeOut.visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animation?) = Unit
    })
    startAnimation(fadeOut)
}

/**
 * Returns the InputMethodManager result, which is true when a keyboard was actually hidden.
 */
fun View.hideKeyboard(): Boolean {
    clearFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    return imm.hideSoftInputFromWindow(
        windowToken,
        0,
    )
}

// Passes on the original url, or a GlideUrl with auth headers once a token is available.
fun withOAuthUrl(
    orgId: String,
    originUrl: String?,
    isNeeded: Boolean,
    url: (Any?) -> Unit
) {
    // Without auth, or without a url, the callback gets the url unchanged, which may be null.
    if (!isNeeded || originUrl == null) {
        return url(originUrl)
    }

    return oAuthTokenCheckOnMainThread(
            object : ZDCallback() {

                override fun onSuccess(result: ZDResult) = Unit

                override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                    // When the token check fails, the plain url is passed on, so the caller still
                    // gets something to load.
                    url(originUrl)
                }
            },
            { token, headers ->
                val headersBuilder = LazyHeaders.Builder()
                headersBuilder.addHeader("Authorization", token)
                // The orgId header is added only when orgId is non-empty, yet the url is rewritten
                // to file/download in either case, unlike in buildModel.
                if (orgId.isNotEmpty()) {
                    headersBuilder.addHeader("orgId", orgId)
                }
                headers?.forEach { (key, value) ->
                    headersBuilder.addHeader(key, value)
                }
                val urlWithHeaders = GlideUrl(
                    originUrl.replace("file", "file/download"),
                    headersBuilder.build(),
                )
                // Any exception thrown by the caller's callback is caught and ignored here.
                try {
                    url(urlWithHeaders)
                } catch (e: Exception) {
                }
            },
        )
}

/**
 * Reads each requested attribute from the context theme in order. Unresolved colors give 0, and
 * the TypedArray is recycled before the array is returned.
 */
fun getColors(context: Context, colorAttribute: IntArray): IntArray {
    val typedArray = context.obtainStyledAttributes(null, colorAttribute)
    val colors = List(colorAttribute.size) {
        typedArray.getColor(it, 0)
    }
    typedArray.recycle()
    return colors.toIntArray()
}

fun getDefaultLocale(): Locale {
    return Locale.getDefault()
}

fun joinNames(
    firstName: String?,
    lastName: String?
): String {
    // Nulls become empty strings and trim removes the extra space, so null and "Smith" give
    // "Smith", and two nulls give an empty string.
    return ("${firstName ?: ""} ${lastName ?: ""}").trim()
}

fun getThemeColor(context: Context, colorAttribute: Int): Int {
    val intArray = intArrayOf(colorAttribute)
    // Resolves the attribute against a style looked up by the name RadarAppTheme in the app
    // package. An unresolved color gives 0.
    val array = context.obtainStyledAttributes(context.resources.getIdentifier("RadarAppTheme","style",context.packageName), intArray)
    val color = array.getColor(0, 0)
    array.recycle()
    return color
}

fun String.containsImage(): Boolean {
    // img* also allows "<im", and the lazy .*? stops at the first >, so each match covers one
    // opening tag.
    val regex = "<img*.*?>".toRegex()
    val matchResults = regex.findAll(this, 0)
    matchResults.forEach {
        // Returns true as soon as a tag contains the base URL, or that URL with desk replaced by
        // contacts.
        if (it.value.contains(DomainConfig.getInstance().getBaseUrl()) || it.value.contains(
            DomainConfig.getInstance().getBaseUrl()
                .replace("desk", "contacts"),
        )) {
            return true
        }
    }
    return false
}

/**
 * A null url delivers null. Community attachments wait for a token and pass along its headers,
 * while all other attachments get a model without Authorization. Returning the oAuth call keeps
 * the unauthenticated path below from also running.
 */
fun loadModelWithAuth(
    orgId: String,
    fileAttachmentUrl: String?,
    isCommunity: Boolean,
    url: (GlideUrl?) -> Unit
) {
    if (fileAttachmentUrl == null) {
        return url(null)
    }

    if (isCommunity) {
        return oAuthTokenCheckOnMainThread(object : ZDCallback() {
            override fun onSuccess(result: ZDResult) = Unit

            override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                url(null)
            }
        }, { token, headers ->
            val value = buildModel(
                orgId,
                fileAttachmentUrl,
                token,
                headers,
            )
            try {
                url(value)
            } catch (e: Exception) {
            }
        })
    }

    val value = buildModel(orgId, fileAttachmentUrl, null)
    try {
        url(value)
    } catch (e: Exception) {
    }
}

fun withAlpha(@ColorInt color: Int, alpha: Float): Int {
    // Scales the existing alpha rather than replacing it, so alpha 128 at 0.5 becomes 64.
    val finalAlpha = (Color.alpha(color) * alpha).roundToInt()
    return Color.argb(finalAlpha, Color.red(color), Color.green(color), Color.blue(color))
}

fun withOAuthToken(
    hasOAuth: Boolean,
    url: (
        token: String?,
        headers: HashMap<String, String>?,
    ) -> Unit
) {
    if (hasOAuth) {
        // Forwards the token and headers from the check. A failed check and hasOAuth being false
        // both deliver null, null.
        return oAuthTokenCheckOnMainThread(object : ZDCallback() {
            override fun onSuccess(result: ZDResult) = Unit

            override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                url(null, null)
            }
        }, { token, headers ->
            url(
                token,
                headers,
            )
        })
    } else {
        url(null, null)
    }
}

private fun extractImageType(url: String): String {
    val start = url.lastIndexOf(".")
    val end = url.lastIndexOf("&amp").takeIf { it > start } ?: url.length
    // The dot must come after index 0; the subtype ends at a later "&amp", else at the end. For
    // example, "a.png&amp;x" and "a.png" give "png", and anything else gives "*".
    return if (start >= 1 && start < end) {
        url.substring(
            startIndex = start + 1,
            endIndex = end,
        )
    } else {
        "*"
    }
}

fun Fragment.isDarkTheme(): Boolean {
    // Masks uiMode to its night bits, so the other mode bits do not change the result.
    return ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
}

fun Context.obtainAttributes(
    attrs: IntArray,
    outValue: TypedValue = TypedValue(),
): TypedArray {
    // outValue.data is passed as the style resource id, so callers must supply a TypedValue
    // already resolved to a style.
    val theme = outValue.data
    return obtainStyledAttributes(theme, attrs)
}

fun CharSequence.matchesPattern(pattern: Pattern): Boolean {
    // Empty text is rejected before matching, and matches requires the whole sequence to fit the
    // pattern, not just a part of it.
    return !TextUtils.isEmpty(this) && pattern.matcher(this)
        .matches()
}

/**
 * Sends a GET with a 60-second connect timeout. The token passed in takes priority, then the
 * DomainConfig token if an instance exists; with neither, no Authorization header is sent.
 */
private fun openStream(url: String, authToken: String?): InputStream? {
    val androidUrl = URL(url)
    val connection = androidUrl.openConnection() as HttpURLConnection
    return try {
        with(connection) {
            setRequestMethod("GET")
            setConnectTimeout(60000)
            setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            (authToken ?: DomainConfig.getInstanceOrNull()?.authToken)?.let { setRequestProperty("Authorization", it.toString()) }
            // getInputStream performs the request. An IOException, which includes error status
            // codes, disconnects the connection and yields null.
            getInputStream()
        }
    } catch (e1: IOException) {
        connection.disconnect()
        null
    }
}
