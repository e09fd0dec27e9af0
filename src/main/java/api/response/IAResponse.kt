/*
 * Holds a decoded JSON reply with HTML, language lists, tag suggestions and translation fields;
 * each field is nullable with a null default, so replies lacking any key still decode.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the snake_case keys; tags is read from tag_suggestions, not from a key named
 * tags.
 */
@Serializable
data class IAResponse(
    val html: String? = null,
    @SerialName("is_checklist") val isChecklist: Boolean? = null,
    @SerialName("language_code") val languageCode: String? = null,
    @SerialName("language_name") val languageName: String? = null,
    val languages: List<IALanguage>? = null,
    @SerialName("supported_languages") val supportedLanguages: List<IALanguage>? = null,
    @SerialName("tag_suggestions") val tags: List<String>? = null,
    @SerialName("source_content") val sourceContent: String? = null,
    @SerialName("source_language") val sourceLanguage: String? = null,
    @SerialName("translated_content") val translatedContent: String? = null,
    @SerialName("translated_language") val translatedLanguage: String? = null
) : BaseResponse()
