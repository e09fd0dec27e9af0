/*
 * Decodes a language code and name pair; both have no default, so JSON missing either key fails to
 * decode.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class IALanguage(
    @SerialName("language_code")
    val languageCode: String,
    @SerialName("language_name")
    // Also read from the "language" key
    @JsonNames("language")
    val languageName: String,
)
