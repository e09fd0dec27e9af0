package app.slideshow

import android.content.Context
import android.content.Intent
import android.net.Uri
import privizo.ComponentHolder
import com.zoho.graphikos.slideshow.api.PPTPreviewCallBack
import com.zoho.graphikos.slideshow.api.ShowOAuthHelper
import com.zoho.graphikos.slideshow.view.ShowPreviewActivity

/**
 * Launcher for Slide Show preview.
 * All configuration is provided externally via initialize()
 * and stored as static fields.
 */
 abstract class SlideshowPreviewLauncher {
    /**
     * This state lives in the companion and is shared process-wide. Call initialize before
     * openPresentation; with the default empty baseUrl, the preview URI has no host.
     */
    companion object{
        // Static fields to store configuration
        var baseUrl:String = ""
            /**
             * The setters are private, so only initialize changes these fields.
             */
            private set
        var previewCallBack: PPTPreviewCallBack? = null
            private set
        var portalId: Int? = null
            private set
        var isReady: Boolean = false
            private set


        /**
         * Initializes the Slide Show preview module with the required OAuth helper and settings.
         */
        fun initialize(
            context : Context,
            baseUrl: String,
            showOAuthHelper: ShowOAuthHelper,
            portalId: Int?,
            isReady : Boolean
        ) {
            ComponentHolder.init(context,showOAuthHelper)
            this.portalId = portalId
            this.isReady = isReady
            this.baseUrl = baseUrl
        }

        private fun buildPreviewUri(resID: String): Uri {
            val showBaseUrl = baseUrl
            val showPathExtras = "show/open"

            return Uri.Builder().apply {
                scheme("https")
                authority(showBaseUrl.substringAfter("//"))
                encodedPath(showPathExtras)
                // appendPath encodes resID as a single path segment.
                appendPath(resID)
            }.build()
        }

        /**
         * Launches the Slide Show preview screen for a given resource ID.
         *
         * @param context Activity or application context.
         * @param resourceID The resource ID of the presentation to open.
         * @param isPublished To open the published resource or not.
         * @param authId The auth ID passed to the preview screen.
         */
        fun openPresentation(context: Context, resourceID: String, isPublished: Boolean, authId: String) {
            Intent(context, ShowPreviewActivity::class.java).apply {
                // Required because context may be a non-Activity context such as the application.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = buildPreviewUri(resourceID)
                // The resource id travels both in the data URI and as an extra.
                putExtra("ResourceId", resourceID)
                putExtra("isPublished", isPublished)
                putExtra("authId", authId)
                context.startActivity(this)
            }
        }
    }
}
