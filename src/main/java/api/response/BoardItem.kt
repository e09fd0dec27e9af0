/*
 * Holds one board entry decoded by kotlinx.serialization, mapping snake_case JSON keys onto Kotlin
 * properties.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BoardItem(
    var name: String? = null,
    @SerialName("boardlist_id")
    var boardListId: String? = null,
    @SerialName("board_resources")
    var boardResources: List<BoardResource>? = null,
)
