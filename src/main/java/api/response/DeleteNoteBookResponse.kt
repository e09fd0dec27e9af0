/*
 * Serializable response that carries nullable lists of resource, notebook and failure strings, and
 * extends BaseResponse.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable
class DeleteNoteBookResponse(
    var resources: List<String>? = null,
    var notebooks: List<String>? = null,
    var failures: List<String>? = null
) : BaseResponse()
