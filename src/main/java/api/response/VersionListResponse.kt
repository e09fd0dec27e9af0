/*
 * Carries the version entries from the JSON versions key together with the page_context paging
 * data, and compares, hashes and prints by both fields.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class VersionListResponse(
  @SerialName("versions")
  val versions: List<VersionResponse>? = null,
  @SerialName("page_context")
  val pageContext: PageContext? = null
) : BaseResponse() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VersionListResponse) return false
    if (versions != other.versions) return false
    if (pageContext != other.pageContext) return false
    return true
  }

  override fun hashCode(): Int {
    // Either field hashes to 0 when null, so both null give 31 * 0 + 0 = 0.
    var result = versions.hashCode()
    result = 31 * result + pageContext.hashCode()
    return result
  }

  override fun toString(): String {
    return "VersionListResponse(versions=$versions, pageContext=$pageContext)"
  }
}
