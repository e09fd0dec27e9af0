/*
 * Holds one response's code, two Long time values, headers and optional body, plus its request and
 * an untyped delegate.
 */
package app.network4

import coil3.network.NetworkHeaders
import coil3.network.NetworkResponseBody

data class NetworkResponse(
    val request: NetworkRequest,
    val code: Int,
    val requestMillis: Long,
    val responseMillis: Long,
    val headers: NetworkHeaders,
    val body: NetworkResponseBody?,
    val delegate: Any?,
)
