/*
 * Holds process-wide authentication state and opens the preview screen for a document. Both init
 * and reInitAuthentication request a token from an AuthenticationSupport. On success, they wrap
 * that token and the support's base URL into an AuthenticationHelper and hand it to
 * CommonComponentProvider. loadPreview starts ShowPreviewActivity with the resource ID placed in
 * both the intent data URI and its extras. Call init before relying on authenticationHelper.
 */
package com.zoho.graphikos.slideshow.api

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zoho.graphikos.slideshow.commondi.CommonComponentProvider
import com.zoho.graphikos.slideshow.view.ShowPreviewActivity

class ShowPreview {
    companion object {
        /**
         * Assigned only in a successful token callback; reading it before then throws
         * UninitializedPropertyAccessException, and a failed request leaves any previous value in
         * place.
         */
        lateinit var authenticationHelper : AuthenticationHelper
            private set
        var theme: Int? = null
            private set

        fun init(context: Context, authenticationSupport: AuthenticationSupport, theme: Int? = null) {
            authenticationSupport.getOauthToken(object : AsyncOAuthToken {
                override fun onSuccess(oAuthToken: String) {
                    // The token is captured once, while getBaseUrl delegates so the support is
                    // queried on every call.
                    authenticationHelper = object : AuthenticationHelper {
                        override fun getBaseUrl(): String {
                            return authenticationSupport.getBaseUrl()
                        }

                        override fun getOauthToken(): String {
                            return oAuthToken
                        }
                    }

                    CommonComponentProvider.init(context, authenticationHelper)
                }
                override fun onFailure() {}
            })
            // Set immediately, without waiting for the token callback, which may run later.
            this.theme = theme
        }

        fun reInitAuthentication(context: Context, authenticationSupport: AuthenticationSupport) {
            authenticationSupport.getOauthToken(object : AsyncOAuthToken {
                override fun onSuccess(oAuthToken: String) {
                    authenticationHelper = object : AuthenticationHelper {
                        override fun getBaseUrl(): String {
                            return authenticationSupport.getBaseUrl()
                        }

                        override fun getOauthToken(): String {
                            return oAuthToken
                        }
                    }

                    // Passes the new helper to reInitComponent rather than init.
                    CommonComponentProvider.reInitComponent(context, authenticationHelper)
                }
                override fun onFailure() {}
            })
        }

        fun loadPreview(context: Context, resourceID: String, isPresentationPublished: Boolean, authId: String = "") {
            val previewIntent = Intent(context, ShowPreviewActivity::class.java)
            // Required when context is not an Activity, such as an application context.
            previewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            previewIntent.data = getDocumentUri(resourceID)
            previewIntent.putExtra("ResourceId", resourceID)
            previewIntent.putExtra("isPublished", isPresentationPublished)
            previewIntent.putExtra("authId", authId)
            context.startActivity(previewIntent)
        }

        private fun getDocumentUri(resourceID: String): Uri {
            val builder = Uri.Builder()
            builder.scheme("https")
            builder.authority("docpreview.example")
            builder.encodedPath("show/open")
            // appendPath encodes the resource ID as a single segment, so a value like ab/c becomes
            // ab%2Fc.
            builder.appendPath(resourceID)
            return builder.build()
        }

        const val scope: String = "zohoshow.showdocslist.READ"
    }
}
