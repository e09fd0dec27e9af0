/*
 * Decodes an update reply that declares no fields of its own.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable
class UpdateSharedNotebookResponse: BaseResponse()
