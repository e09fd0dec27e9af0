/*
 * Parses a URL string in two steps. A single scan records where the scheme-ending "://", the path,
 * the query and the fragment begin. Each present part is then cut out and percent-decoded through
 * one shared byte buffer, and the results are wrapped in a ParsedUrl. pathSegments later splits
 * the decoded path on '/'. A string without "://" gets a null scheme and host.
 */
package app.net2

private fun lengthOrZero(value: String?): Int {
    if (value != null) {
        return value.length
    }
    return 0
}

/**
 * Assumes the path begins with '/', because the first character of each segment search is skipped
 * as its separator. Worked example: "/a//b/" gives ["a", "b"].
 */
internal fun ParsedUrl.pathSegments(): List<CharSequence> {
    val path = path
    if (path == null) return emptyList()

    val result = ArrayList<CharSequence>()
    var start = 0 // Index of the '/' that opens the next segment.
    while (start < path.length) {
        val nextSlash = path.indexOf('/', startIndex = start + 1)
        val end = if (nextSlash != -1) nextSlash else path.length
        val segment = path.substring(start + 1, end)
        // Skip empty segments, such as the one between "//".
        if (segment.isNotEmpty()) {
            result += segment
        }
        start = end
    }
    return result
}

private fun parse(url: String): ParsedUrl {
    // Each index marks where a part's content starts, or holds -1 when that part is absent.
    var fragmentStart = -1
    var queryStart = -1
    var pathStart = -1
    var authorityStart = -1

    var i = 0
    while (i < url.length) {
        val c = url[i]
        if (c == ':') {
            // Only the first "://" before any other part marks the end of the scheme.
            if (queryStart == -1 && fragmentStart == -1 && pathStart == -1 && authorityStart == -1) {
                if (i + 2 < url.length && url[i + 1] == '/' && url[i + 2] == '/') {
                    authorityStart = i + 3
                    i += 2
                }
            }
        } else if (c == '/') {
            // The path keeps its leading '/'. A '/' that appears after '?' or '#' does not start a
            // path.
            if (queryStart == -1 && fragmentStart == -1 && pathStart == -1) {
                pathStart = i
            }
        } else if (c == '?') {
            // A '?' inside the fragment, or a second '?', is kept as plain text.
            if (fragmentStart == -1 && queryStart == -1) {
                queryStart = i + 1
            }
        } else if (c == '#' && fragmentStart == -1) {
            fragmentStart = i + 1
        }
        i++
    }

    val queryEnd = minOf(if (fragmentStart == -1) Integer.MAX_VALUE else fragmentStart - 1, url.length)
    val pathEnd = minOf(if (queryStart == -1) Integer.MAX_VALUE else queryStart - 1, queryEnd)

    val scheme: String?
    val authority: String?
    if (authorityStart != -1) {
        // The scheme excludes the "://". The authority runs up to the path, or to the end of the
        // query range when there is no path.
        scheme = url.substring(0, authorityStart - 3)
        authority = url.substring(
            authorityStart,
            minOf(if (pathStart != -1) pathStart else Integer.MAX_VALUE, pathEnd)
        )
    } else {
        authority = null
        scheme = null
    }
    val path = if (pathStart != -1) url.substring(pathStart, pathEnd) else null
    val query = if (queryStart != -1) url.substring(queryStart, queryEnd) else null
    val fragment = if (fragmentStart != -1) url.substring(fragmentStart, url.length) else null

    // Scratch buffer shared by all parts while decoding.
    val buffer = ByteArray(
        maxOf(
            0,
            maxOf(
                lengthOrZero(scheme),
                maxOf(
                    lengthOrZero(authority),
                    maxOf(lengthOrZero(path), maxOf(lengthOrZero(query), lengthOrZero(fragment)))
                )
            ) - 2
        )
    )

    return ParsedUrl(
        url = url,
        scheme = scheme?.percentDecodeToUtf8(buffer),
        host = authority?.percentDecodeToUtf8(buffer),
        path = path?.percentDecodeToUtf8(buffer),
        query = query?.percentDecodeToUtf8(buffer),
        fragment = fragment?.percentDecodeToUtf8(buffer)
    )
}

/**
 * Worked example: "a%20b" copies 'a', turns "20" into one byte, then copies 'b', and the three
 * bytes decode to "a b".
 */
private fun String.percentDecodeToUtf8(bytes: ByteArray): String {
    val length = this.length
    var i = 0
    // A '%' is only treated as an escape where two characters can still follow it.
    val searchEnd = maxOf(0, length - 2)
    var destination = 0
    while (true) {
        if (i >= searchEnd) {
            // Each escape advances i by 3 but destination by 1, so equal counters mean nothing was
            // decoded.
            if (i == destination) {
                // Nothing was decoded.
                return this
            }
            if (i >= length) {
                // Only the bytes written for this part are decoded; the rest of the shared buffer
                // is ignored.
                return bytes.decodeToString(endIndex = destination)
            }
        } else if (this[i] == '%') {
            try {
                bytes[destination] = this.substring(i + 1, i + 3).toInt(16).toByte()
                destination++
                i += 3
                continue
            } catch (e: NumberFormatException) {
                // Not a valid escape; the '%' is copied as is.
            }
        }
        bytes[destination] = this[i].code.toByte()
        destination++
        i++
    }
}

/**
 * The result is never null; parts missing from the text are null inside it.
 */
internal fun parseUrl(url: String): ParsedUrl {
    return parse(url)
}
