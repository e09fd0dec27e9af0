/*
 * Recursive tree node in which each MindMap may hold child MindMaps, to any depth.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable
data class MindMap(
    val children: List<MindMap>? = null,
    val name: String? = null
)
