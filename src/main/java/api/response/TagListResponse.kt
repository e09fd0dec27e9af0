/*
 * Decodes a page of ZNTag items along with its page_context; both stay null when the reply omits
 * them.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TagListResponse : BaseResponse() {
    var tags: List<ZNTag>? = null

    @SerialName("page_context")
    var pageContext: PageContext? = null
}
