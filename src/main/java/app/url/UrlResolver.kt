/*
 * Resolves a possibly relative URL string against an absolute base using plain string handling.
 * resolve returns early for empty, absolute, protocol-relative, query-only and fragment-only
 * references. Otherwise it merges the reference into the base path, splits off any query or
 * fragment, collapses dot segments, and reattaches the base scheme and authority. parseUrl
 * supplies those base parts, isAbsolute gates both inputs, and no state is kept between calls.
 */
package app.url

object UrlResolver {

    /**
     * query and fragment keep their leading '?' or '#', path starts with '/' when an authority was
     * found, and authority is empty rather than null when none exists.
     */
    private data class ParsedUrl(
        val scheme: String,
        val schemeSeparator: String,
        val authority: String,
        val path: String,
        val query: String?,
        val fragment: String?
    )

    /**
     * Resolves relative URL [relative] against [base].
     *
     * @param base The base URI from which to resolve the new URI.
     * @param relative The relative URI to resolve.
     * @return The resulting URI, or an empty string if [base] is not absolute.
     */
    fun resolve(base: String, relative: String): String {
        /**
         * An empty reference returns the base unchanged, even when the base itself is not
         * absolute.
         */
        if (relative.isEmpty()) {
            return base
        } else if (isAbsolute(relative)) {
            return relative
        } else if (!isAbsolute(base)) {
            return ""
        }

        val parsedBase: ParsedUrl = parseUrl(base)

        if (relative.startsWith("//")) {
            // Protocol-relative URLs
            return parsedBase.scheme + ":" + relative
        }
        else if (relative.startsWith("?")) {
            // Query strings - remove query and fragment from base
            return parsedBase.scheme + ":" + parsedBase.schemeSeparator + parsedBase.authority + parsedBase.path + relative
        }
        else if (relative.startsWith("#")) {
            // Fragment only - remove fragment from base
            return parsedBase.scheme + ":" + parsedBase.schemeSeparator + parsedBase.authority + parsedBase.path + (parsedBase.query ?: "") + relative
        }

        /**
         * A reference starting with '/' replaces the base path. Any other reference goes after the
         * base path's last '/': base path "/a/b/c" with "../d" merges to "/a/b/../d".
         */
        var path: String = if (!relative.startsWith("/")) {
            val basePath = stripQueryAndFragment(parsedBase.path)
            mergePath(basePath, relative)
        } else {
            relative
        }

        val queryIndex = path.indexOf("?")
        val fragmentIndex = path.indexOf("#")
        var queryOrFragment: String? = null

        // Valid separators are ? and #, whichever comes first
        var separatorIndex: Int
        /**
         * -1 means the character is absent, so this picks the earlier of the two when both exist
         * and stays -1 when neither does. For "x#f?q" it picks index 1, and "#f?q" is kept whole.
         */
        if (queryIndex != -1 && fragmentIndex != -1) {
            separatorIndex = minOf(queryIndex, fragmentIndex)
        } else if (fragmentIndex != -1) {
            separatorIndex = fragmentIndex
        } else {
            separatorIndex = queryIndex
        }

        /**
         * The tail is split off so that '/', '.' or '..' inside a query or fragment are not
         * treated as path segments by normalizePath.
         */
        if (separatorIndex != -1) {
            // Isolate query
            queryOrFragment = path.substring(separatorIndex)
            path = path.substring(0, separatorIndex)
        }

        path = normalizePath(path, parsedBase.authority.isNotEmpty())

        // Add parts separated
        if (queryOrFragment != null) {
            path += queryOrFragment
        }

        return parsedBase.scheme + ":" + parsedBase.schemeSeparator + parsedBase.authority + path
    }

    /** Merges base path with relative path */
    private fun mergePath(basePath: String, relativePath: String): String {
        var path = basePath
        // If the base path has no '/', lastIndexOf gives -1, the prefix becomes empty and only the
        // relative path is returned. "/a/b" with "c" gives "/a/c".
        if (!path.endsWith("/")) {
            // Remove everything after last '/'
            path = path.substring(0, path.lastIndexOf('/') + 1)
        }
        return path + relativePath
    }

    /** Resolves double-dots and dots */
    private fun normalizePath(path: String, leadingSlash: Boolean): String {
        // Empty segments are dropped, so repeated slashes collapse. A trailing ".", ".." or empty
        // segment adds "", which keeps a trailing slash: "/a/b/.." becomes "/a/". A ".." at the
        // root removes nothing.
        val pathSegments: MutableList<String> = path.split("/").toMutableList()
        val resolvedPathSegments: MutableList<String> = mutableListOf()
        pathSegments.forEachIndexed { index, segment ->
            if (segment.isEmpty() || segment == ".") {
                // Ignore dots
                if (index == pathSegments.size - 1) {
                    resolvedPathSegments.add("")
                }
            } else if (segment == "..") {
                // Go back one level
                if (resolvedPathSegments.isNotEmpty()) {
                    resolvedPathSegments.removeAt(resolvedPathSegments.size - 1)
                }
                if (index == pathSegments.size - 1) {
                    resolvedPathSegments.add("")
                }
            } else {
                resolvedPathSegments.add(segment)
            }
        }

        val trimmedPath = resolvedPathSegments.joinToString("/")
        return if (!leadingSlash) trimmedPath else "/$trimmedPath"
    }

    /** Checks if given URI is absolute */
    private fun isAbsolute(uri: String): Boolean {
        // The colon may be anywhere, so "a:b" counts as absolute and so does "x/y:z", while
        // strings of two characters or fewer never do.
        return uri.length > 2 && uri.contains(":")
    }

    private fun stripQueryAndFragment(path: String): String {
        val queryIndex = path.indexOf('?')
        val fragmentIndex = path.indexOf('#')
        return when {
            queryIndex != -1 -> path.substring(0, queryIndex)
            fragmentIndex != -1 -> path.substring(0, fragmentIndex)
            else -> path
        }
    }

    /** Parses URL into scheme separator, scheme, authority, and path */
    private fun parseUrl(url: String): ParsedUrl {
        var schemeIndex: Int = url.indexOf(":")
        // With no colon, the scheme defaults to "https" with "//", and the whole string is treated
        // as authority plus path.
        var scheme = "https"
        var schemeSeparator = "//"
        var workingUrl = url
        if (schemeIndex != -1) {
            // The separator depends on whether "://" or ":/" appears anywhere in the string. For
            // "file:/x/y" it is "/", and the remainder after "file:/" is "x/y".
            schemeSeparator = if (url.contains("://")) "//" else if (url.contains(":/")) "/" else ""
            scheme = url.substring(0, schemeIndex)
            workingUrl = url.substring(schemeIndex + schemeSeparator.length + 1)
        }

        // The single-slash form has no authority. Otherwise the authority ends at the first '/',
        // or failing that at the first '?', then at the first '#', or at the end of the string.
        val authorityIndex = if (schemeSeparator != "/") {
            (workingUrl.indexOf('/').takeIf { it != -1 }
                ?: workingUrl.indexOf('?').takeIf { it != -1 }
                ?: workingUrl.indexOf('#').takeIf { it != -1 }
                ?: workingUrl.length)
        } else -1

        val authority: String? = if (authorityIndex != -1) workingUrl.substring(0, authorityIndex) else null
        if (authorityIndex != -1) {
            workingUrl = workingUrl.substring(authorityIndex)
        }

        // Path ends at first occurrence of ? or #
        val separatorIndex = workingUrl.indexOfAny(charArrayOf('?', '#')).takeIf { it != -1 } ?: workingUrl.length
        val path = workingUrl.substring(0, separatorIndex)
        
        val queryIndex = workingUrl.indexOf('?').takeIf { it != -1 } ?: workingUrl.length
        val fragmentIndex = workingUrl.indexOf('#').takeIf { it != -1 } ?: workingUrl.length
        
        // A '?' after '#' belongs to the fragment
        val query: String? = if (queryIndex < fragmentIndex) {
            workingUrl.substring(queryIndex, fragmentIndex)
        } else null
        
        val fragment: String? = if (fragmentIndex != workingUrl.length) {
            workingUrl.substring(fragmentIndex)
        } else null

        return ParsedUrl(scheme, schemeSeparator, authority ?: "", path, query, fragment)
    }
}
