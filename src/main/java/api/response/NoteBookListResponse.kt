/*
 * Decodes a paged notebook listing, adding notebook and count fields to those inherited from
 * BaseResponse.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class NoteBookListResponse(
    private var notebooks: List<ZNNotebook>? = null,

    @SerialName("page_context")
    private var pageContext: PageContext? = null,

    @SerialName("notebooks_count")
    private var notebooksCount: Int? = null,

    @SerialName("migrated_notebooks")
    private var migratedNotebooks: Int? = null
) : BaseResponse() {
}
