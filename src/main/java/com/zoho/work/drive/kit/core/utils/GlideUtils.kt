/*
 * Builds Glide URLs whose requests carry either a session cookie or OAuth headers.
 */
package com.zoho.work.drive.kit.core.utils

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.zoho.work.drive.kit.core.helper.ApiSdkHelper

fun prepareGlideUrlWithCookie(url: String, cookie: String?): GlideUrl {
    val builder = LazyHeaders.Builder()
    // A null cookie, or the literal "TempCookie" in any letter case, sends no Cookie header.
    if(cookie != null && !cookie.equals("TempCookie",true)) {
        builder.addHeader("Cookie", cookie)
    }
    return GlideUrl(url, builder.build())
}
@Throws(InterruptedException::class)
fun prepareGlideUrlWithHeader(url: String): GlideUrl {
    // The token is fetched synchronously, so an interrupt reaches callers as InterruptedException.
    val authMetadata = ApiSdkHelper.getOAuthTokenWithBlocking(url)
    return GlideUrl(url, LazyHeaders.Builder()
        .addHeader("Authorization", authMetadata.oAuthToken)
        .addHeader("oauth-scope", "files")
        .addHeader("oauth-service", "TeamDrive")
        .build())
}
