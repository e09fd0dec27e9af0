/*
 * Shows an app's icon either by fetching a server image or by drawing a named white glyph on a
 * tinted circle, and delivers the result to an ImageView or to an ImageListener. Both entry points
 * branch on logoExists. When it is true, buildIconUrl builds the URL from the base URL and the
 * stored org_id, and AdminRepository.fetchPhoto gets a callback that shows a rounded bitmap or
 * passes the bitmap on. When a fetch fails, both callbacks fall back to a drawable named by
 * appNameForImage. One shared instance is reached through getInstance.
 */
package com.zoho.zohoone.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.admin.AdminRepository
import app.util3.PreferenceStore
import coil.Coil
import coil.memory.MemoryCache
import com.zoho.accounts.zohoutil.coillib.ImageErrorCodes
import com.zoho.accounts.zohoutil.coillib.ImageLoadingLibrary
import com.zoho.welvevel.admin.models.AppAccount
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.widget.ImageListener

class AppIconLoader private constructor() {

    var iconPending = false
    var logoPending = false

    companion object {
        private val INSTANCE = AppIconLoader()
        fun getInstance(): AppIconLoader = INSTANCE
    }

    /**
     * Maps custom color indices 1 through 7 to their color resources, so index 3 gives
     * custom_color_3. Any other index, including 0 and negatives, yields 0.
     */
    fun getCustomColorResource(colorIndex: Int): Int {
        return when (colorIndex) {
            1 -> R.color.custom_color_1
            2 -> R.color.custom_color_2
            3 -> R.color.custom_color_3
            4 -> R.color.custom_color_4
            5 -> R.color.custom_color_5
            6 -> R.color.custom_color_6
            7 -> R.color.custom_color_7
            else -> 0
        }
    }

    /**
     * Drops a URL from the Coil image loader's caches so the next fetch of that icon is not served
     * from them. A null URL returns before the context is touched. The disk cache key is the URL
     * string, and the memory cache key wraps the same string.
     */
    fun clearIconCache(context: Context?, appIconUrl: String?) {
        if (appIconUrl == null) return
        val imageLoader = Coil.imageLoader(context!!)
        val diskCache = imageLoader.diskCache
        diskCache!!.remove(appIconUrl)
        if (imageLoader.memoryCache != null) {
            imageLoader.memoryCache!!.remove(MemoryCache.Key(appIconUrl))
        }
    }

    fun buildIconUrl(context: Context, appId: String): String {
        val baseUrl = Util.getBaseUrl(context)
        val orgId = PreferenceStore.getString(context, "org_id")
        // The result is the base URL followed directly by this path; no separator is added here.
        val relativePath = ZohoOneUtils.getAppLogoUrl(orgId, appId)
        return baseUrl + relativePath
    }

    // ─── Image loading ─────────────────────────────────────────────────────────

    fun showAppIcon(
        context: Context,
        appAccount: AppAccount,
        imageView: ImageView,
        statusViewCircle: View
    ) {
        if (appAccount.logoExists) {
            val appId = appAccount.appId
            val appIconUrl = buildIconUrl(context, appId)
            // The generic avatar goes in first so the view is not blank or stale while the fetch
            // runs. A successful callback replaces it, and a failed one swaps in the name-based
            // fallback.
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.avatar_apps
                )
            )
            loadIntoImageView(context, appAccount, appIconUrl, imageView)
        } else {
            applyCustomIconToCircle(context, appAccount, imageView, statusViewCircle)
        }
    }

    fun loadAppIcon(context: Context, appAccount: AppAccount, imageListener: ImageListener) {
        if (appAccount.logoExists) {
            val appId = appAccount.appId
            val appIconUrl = buildIconUrl(context, appId)
            loadIntoListener(context, appAccount, appIconUrl, imageListener)
        } else {
            applyCustomIconToListener(context, appAccount, imageListener)
        }
    }

    fun loadIntoImageView(
        context: Context,
        appAccount: AppAccount,
        url: String?,
        imageView: ImageView
    ) {
        // The callback, not this method, decides what ends up in the view, so it captures the
        // view, the context and the account.
        AdminRepository.getInstance().fetchPhoto(
            context, url,
            ImageViewFetchCallback(imageView, context, appAccount)
        )
    }

    fun loadIntoListener(
        context: Context,
        appAccount: AppAccount,
        url: String?,
        imageListener: ImageListener
    ) {
        AdminRepository.getInstance().fetchPhoto(
            context, url,
            ListenerFetchCallback(imageListener, context, appAccount)
        )
    }

    // ─── Private helpers ───────────────────────────────────────────────────────

    private fun applyCustomIconToCircle(
        context: Context,
        appAccount: AppAccount,
        imageView: ImageView,
        statusViewCircle: View
    ) {
        imageView.setImageDrawable(
            ZohoOneUtils.getDrawableByName(
                context, appAccount.customIconName + "_white"
            )
        )
        val colorArray = context.resources.getIntArray(R.array.color_picker_colors)
        val customColorIndex = appAccount.customIconColor
        if (customColorIndex != null) {
            val bg: Drawable? = statusViewCircle.background
            if (bg != null) {
                // Colors are read one slot past the stored index, so an index of 2 tints with
                // element 3 of color_picker_colors. mutate() keeps the tint from reaching other
                // views that share this drawable's state.
                bg.mutate().setTint(colorArray[customColorIndex.toInt() + 1])
            } else {
                // With no background, the circular shape is installed first so there is something
                // to tint.
                statusViewCircle.setBackgroundResource(R.drawable.circular_image)
                statusViewCircle.background.mutate()
                    .setTint(colorArray[customColorIndex.toInt() + 1])
            }
        }
    }

    private fun applyCustomIconToListener(
        context: Context,
        appAccount: AppAccount,
        imageListener: ImageListener
    ) {
        val drawable = ZohoOneUtils.getDrawableByName(
            context, appAccount.customIconName + "_white"
        )
        // The glyph is delivered before the color, and a placeholder resource is sent only for a
        // non-null color index. Here the index is not shifted, so 2 maps to custom_color_2.
        imageListener.onDrawableLoaded(drawable!!)
        val customColorIndex = appAccount.customIconColor
        if (customColorIndex != null) {
            imageListener.onPlaceholderResId(getCustomColorResource(customColorIndex.toInt()))
        }
    }

    // ─── Callbacks ────────────────────────────────────────────────────────────

    class ImageViewFetchCallback(
        private val view: ImageView,
        private val context: Context,
        private val appAccount: AppAccount
    ) : ImageLoadingLibrary.PhotoFetchCallback {
        override fun photoFetchComplete(bitmap: Bitmap?, isFromCache: Boolean) {
            // A null bitmap is ignored, which leaves whatever the view already shows, such as the
            // avatar placeholder; isFromCache does not change the outcome.
            if (bitmap != null) {
                val rounded = ZohoOneUtils.createRoundedBitmapDrawable(context, bitmap)
                view.setImageDrawable(rounded)
            }
        }

        /**
         * Every error code leads to the same fallback drawable, looked up by appNameForImage.
         */
        override fun photoFetchFailed(imageErrorCodes: ImageErrorCodes) {
            view.setImageDrawable(
                ZohoOneUtils.getDrawableByName(context, appAccount.appNameForImage)
            )
        }
    }

    class ListenerFetchCallback(
        private val listener: ImageListener,
        private val context: Context,
        private val appAccount: AppAccount
    ) : ImageLoadingLibrary.PhotoFetchCallback {
        override fun photoFetchComplete(bitmap: Bitmap?, isFromCache: Boolean) {
            // The listener hears nothing when the fetch succeeds with a null bitmap.
            if (bitmap != null) listener.onBitmapLoaded(bitmap)
        }

        override fun photoFetchFailed(imageErrorCodes: ImageErrorCodes) {
            val drawable = ZohoOneUtils.getDrawableByName(
                context, appAccount.appNameForImage
            )
            listener.onDrawableLoaded(drawable!!)
        }
    }
}
