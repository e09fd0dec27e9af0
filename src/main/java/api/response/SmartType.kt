/*
 * Wraps the one smart_type string of a JSON object, and compares, hashes and prints by it alone;
 * it has no default value, so decoding needs that key present.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * {"smart_type":"UNKNOWN"}
 * */
@Serializable
class SmartType(
  @SerialName("smart_type")
  var smartType: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SmartType) return false

    if (smartType != other.smartType) return false

    return true
  }

  override fun hashCode(): Int {
    return smartType.hashCode()
  }

  override fun toString(): String {
    return "SmartType(smartType=$smartType)"
  }
}
