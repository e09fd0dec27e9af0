/*
 * Describes a serializable note update or push body: timestamps, a nested VersionNote, lock,
 * favorite and conflict flags, notebook and collection ids, location text and two sort orders.
 */
package notebook.request

import api.response.VersionNote
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This serial name replaces the Kotlin class name in the descriptor, so moving or renaming the
 * class keeps that identifier.
 */
@Serializable
@SerialName("com.zoho.notebook_api_kit.data_classes.UpdateOrPushNoteRequest")
class UpdateOrPushNoteRequest {

    /**
     * Every property starts as null, and kotlinx.serialization omits such defaults unless the Json
     * instance enables encodeDefaults.
     */
    @SerialName("modified_time")
    private var modifiedTime: Long? = null

    @SerialName("last_accessed_time")
    private var lastAccessedTime: Long? = null

    @SerialName("notes")
    private var notes: VersionNote? = null

    //用来锁定笔记
    @SerialName("is_locked")
    private var isLocked: Boolean? = null

    //用来标记笔记是否是收藏状态
    @SerialName("favorite")
    private var favorite: Boolean? = null

    //用来解析笔记是否需要解析笔记的其它属性
    @SerialName("parse_smart")
    private var parseSmart: Boolean? = null

    @SerialName("notebook_id")
    private var notebookId: String? = null

    @SerialName("collection_id")
    private var collectionId: String? = null

    @SerialName("data_conflict")
    private var dataConflict: Boolean? = null

    /**
     * Coordinates are typed as strings, so they serialize as JSON strings, not numbers.
     */
    @SerialName("latitude")
    private var latitude: String? = null

    @SerialName("longitude")
    private var longitude: String? = null

    @SerialName("location")
    private var location: String? = null

    /**
     * 在笔记列表中的排序
     */
    @SerialName("order")
    private var order: Double? = null

    /**
     * 在所有笔记列表中的排序
     */
    @SerialName("all_notes_order")
    private var allNotesOrder: Double? = null
}
