/*
 * Models a serializable response extending BaseResponse that carries an optional list of resource
 * strings, left null when the field is absent.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable
data class DeleteFromTrashResponse(
   val resources : List<String>? = null
) : BaseResponse()
