/*
 * Wraps the note boards parsed from the JSON resources key, and compares, hashes and prints
 * instances by that list alone.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class NoteBoardListResponse(
  @SerialName("resources")
  var noteBoardList: List<NoteBoardModel>? = null
): BaseResponse() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NoteBoardListResponse) return false
    if (noteBoardList != other.noteBoardList) return false
    return true
  }

  override fun hashCode(): Int {
    // A null list hashes to 0, matching the null case in equals.
    return noteBoardList.hashCode()
  }

  override fun toString(): String {
    return "NoteBoardListResponse(noteBoardList=$noteBoardList)"
  }
}
