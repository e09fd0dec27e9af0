/*
 * Models one recipe ingredient as text with a checked flag, both optional when deserialized, and
 * compares and hashes by both fields.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable
class RecipeIngredient(
  val text: String? = null,
  val checked: Boolean? = null
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RecipeIngredient) return false

    if (text != other.text) return false
    if (checked != other.checked) return false

    return true
  }

  override fun hashCode(): Int {
    var result = text.hashCode()
    // Example: text null and checked true give 31 * 0 + 1231 = 1231.
    result = 31 * result + checked.hashCode()
    return result
  }

  override fun toString(): String {
    return "RecipeIngredient(text=$text, checked=$checked)"
  }
}
