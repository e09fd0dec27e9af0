/*
 * Rewrites an android.resource URI that names a resource by type and name into the numeric-id
 * form. It looks the id up in the resources of the package given as the URI's authority.
 */
package app.mapper

import android.content.ContentResolver
import android.net.Uri
import app.request.ImageRequest2
import coil.map.Mapper

class AndroidResourceMapper : Mapper<Uri, Uri> {

    override fun map(data: Uri, options: ImageRequest2): Uri? {
        return mapUri(data, options)
    }

    fun mapUri(uri: Uri, options: ImageRequest2): Uri? {
        // Any other URI, including one whose path does not have exactly two segments, yields null.
        if (!isAndroidResourceUri(uri)) return null
        val authority = uri.authority ?: ""
        val providerResources = options.context.packageManager.getResourcesForApplication(authority)

        val type = uri.pathSegments[0]
        val name = uri.pathSegments[1]
        val id = providerResources.getIdentifier(name, type, authority)
        // getIdentifier returns 0 for an unknown name, and that raises IllegalStateException here.
        check(id != 0) { "Invalid android.resource URI: $uri" }

        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$id")
    }

    private fun isAndroidResourceUri(uri: Uri): Boolean {
        return uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
            !uri.authority.isNullOrBlank() &&
            uri.pathSegments.size == 2
    }
}
