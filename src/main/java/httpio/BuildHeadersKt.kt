package httpio

import io.ktor.http.Headers
import io.ktor.http.HeadersBuilder

/**
 * Builds a new [Headers] instance using the specified [block] action.
 */
public inline fun buildHeaders(block: HeadersBuilder.() -> Unit): Headers = HeadersBuilder().apply(block).build()
