/*
 * Models a JSON object, seemingly schema.org-style, as a kotlinx.serialization data class, with
 * keys such as "@context", "@type", "@source" and "@schema_version" mapped to plain Kotlin
 * property names.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SmartContent(
    @SerialName("@context")
    val context: String? = null,
    val cookTime: String? = null,
    val copyrightHolder: SmartPersonOrOrganization? = null,
    val copyrightYear: Int? = null,
    val description: String? = null,
    val license: String? = null,
    val name: String? = null,
    val prepTime: String? = null,
    val recipeIngredients: List<RecipeIngredient>? = null,
    val recipeInstructions: List<RecipeInstruction>? = null,
    val recipeThemeColor: String? = null,
    val recipeYield: String? = null,
    val reservationFor: ReservationFor? = null,
    val reservationNumber: String? = null,
    val resources: List<Resource2>? = null,
    @SerialName("@schema_version")
    val schemaVersion: Int = 0,
    val totalTime: String? = null,
    @SerialName("@type")
    val type: String? = null,
    @SerialName("@source")
    val source: String? = null,
    val url: String? = null,
    val writer: SmartPersonOrOrganization? = null,
    val reviewRating: ReviewRating? = null,
)
