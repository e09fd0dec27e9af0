/*
 * Holds view, sort and paging settings decoded from snake_case JSON keys; each property defaults
 * to null, so absent keys stay null without failing decoding.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PageContext(
    @SerialName("view_type")
    private val viewType: String? = null,
    @SerialName("sort_type")
    private val sortType: String? = null,
    @SerialName("sort_order")
    private val sortOrder: String? = null,
    @SerialName("page_offset")
    private val pageOffset: Int? = null,
    @SerialName("page_limit")
    private val pageLimit: Int? = null
)
