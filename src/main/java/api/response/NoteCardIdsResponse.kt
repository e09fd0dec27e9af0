/*
 * Decodes a response that extends BaseResponse with a list of note card ids and a list of failed
 * ones.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key leaves its list null, not empty.
 */
@Serializable
@SerialName("com.zoho.notebook_api_kit.response.NoteCardIdsResponse")
internal class NoteCardIdsResponse(
    @SerialName("notecard_ids")
    val noteCardIdsList: List<String>? = null,

    @SerialName("failed_notecard_ids")
    val failedNoteCardIdsList: List<String>? = null
) : BaseResponse()
