/*
 * Holds one deserialized page of notecards plus a resources list of the same card type, with page
 * context, parent ids, and total and migrated counts.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the JSON leaves it null instead of
 * failing deserialization.
 */
@Serializable
class NoteCardListResponse(
    @SerialName("notecards")
    val noteCardList: List<ZNNoteCard>? =null,
    val resources:List<ZNNoteCard>? =null,
    @SerialName("page_context")
    val pageContext: PageContext? =null,
    @SerialName("notebook_id")
    val notebookId:String? = null,
    @SerialName("collection_id")
    val collectionId:String? = null,
    @SerialName("total_notecards")
    val totalNoteCards: Int?=null,
    @SerialName("parent_id")
    val parentId:String? = null,
    @SerialName("migrated_notecards")
    val migratedNotecards:Int? = null,
    @SerialName("migrated_resources")
    val migratedResources:Int? = null
) :BaseResponse()
