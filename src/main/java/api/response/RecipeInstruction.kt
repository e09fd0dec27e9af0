/*
 * Serializable recipe step with two optional text fields, null when absent.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable
data class RecipeInstruction(
    val description: String? = null,
    val instruction: String? = null
)
