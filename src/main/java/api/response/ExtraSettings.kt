/*
 * Holds a flat set of user settings as one kotlinx.serialization model, with each property tied to
 * a snake_case JSON key through @SerialName. Every property is nullable and defaults to null, so
 * any key missing from the input decodes to null rather than failing. Callers must therefore
 * null-check each value before use.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ExtraSettings(
    @SerialName("add_zcontact") val addZcontact: Boolean? = null,
    @SerialName("allow_reader_content") val allowReaderContent: Boolean? = null,
    @SerialName("auto_phonelink_in_editor") val autoPhonelinkInEditor: Boolean? = null,
    @SerialName("default_noteboard_created") val defaultNoteboardCreated: Boolean? = null,
    @SerialName("docs_domain") val docsDomain: String? = null,
    @SerialName("editor_font") val editorFont: String? = null,
    @SerialName("image_grouping") val imageGrouping: String? = null,
    @SerialName("list_view") val listView: Boolean? = null,
    @SerialName("night_mode") val nightMode: Boolean? = null,
    @SerialName("note_content_font_size") val noteContentFontSize: String? = null,
    @SerialName("content_font_size") val contentFontSize: String? = null,
    @SerialName("web_font_size") val webFontSize: String? = null,
    @SerialName("desktop_font_size") val desktopFontSize: String? = null,
    @SerialName("noteboards_sorting") val noteboardsSorting: String? = null,
    @SerialName("notebooks_sorting") val notebooksSorting: String? = null,
    @SerialName("notes_sorting") val notesSorting: String? = null,
    @SerialName("recent_note_colors") val recentNoteColors: List<String>? = null,
    @SerialName("reminder_email") val reminderEmail: String? = null,
    @SerialName("send_crash_reports") val sendCrashReports: Boolean? = null,
    @SerialName("send_usage_reports") val sendUsageReports: Boolean? = null,
    @SerialName("show_all_notes") val showAllNotes: Boolean? = null,
    @SerialName("show_link_preview") val showLinkPreview: Boolean? = null,
    @SerialName("show_recent_notes_in_widgets") val showRecentNotesInWidgets: Boolean? = null,
    @SerialName("show_smartcard_privacy") val showSmartcardPrivacy: Boolean? = null,
    @SerialName("show_time_on_note") val showTimeOnNote: Boolean? = null,
    @SerialName("smart_parse") val smartParse: Boolean? = null,
    @SerialName("sorting") val sorting: String? = null,
    @SerialName("sticky_note") val stickyNote: Boolean? = null,
    @SerialName("upload_image_quality") val uploadImageQuality: String? = null,
    @SerialName("web_app_last_viewed") val webAppLastViewed: String? = null,
    @SerialName("web_app_location_permission") val webAppLocationPermission: String? = null,
    @SerialName("web_app_tips_status") val webAppTipsStatus: String? = null,
    @SerialName("zia_suggestions_enabled") val ziaSuggestionsEnabled: Boolean? = null,
    @SerialName("custom_sorting") val customSorting: CustomSorting? = null,
    @SerialName("smart_transcript") val smartTranscript: Boolean? = null,
    @SerialName("auto_transcribe") val autoTranscribe: Boolean? = null
)
