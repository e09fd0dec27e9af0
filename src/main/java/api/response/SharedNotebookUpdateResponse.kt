/*
 * Declares no properties of its own, so it decodes only what BaseResponse declares.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable
class SharedNotebookUpdateResponse : BaseResponse()
