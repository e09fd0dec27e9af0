/*
 * Three optional strings serialized under their own property names; absent keys decode as null.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable
data class Resource2(
    val src: String? = null,
    val type: String? = null,
    val zResourceId: String? = null
)
