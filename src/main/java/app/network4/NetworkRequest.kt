/*
 * Holds one outgoing request's URL, method, headers and optional body as a data class value.
 */
package app.network4

import coil3.network.NetworkHeaders
import coil3.network.NetworkRequestBody

data class NetworkRequest(
    val url: String,
    val method: String,
    val headers: NetworkHeaders,
    val body: NetworkRequestBody?,
)
