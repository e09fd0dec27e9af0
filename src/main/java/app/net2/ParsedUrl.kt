/*
 * Holds the decoded scheme, host and path of a URL. Equality, hashing and toString use only the
 * original url text, so two inputs that decode alike stay distinct.
 */
package app.net2

internal class ParsedUrl(
    private val url: String,
    val scheme: String?,
    val host: String?,
    val path: String?,
    private val query: String?,
    private val fragment: String?
) {
    override fun equals(other: Any?): Boolean {
        return other is ParsedUrl && other.url == url
    }

    override fun hashCode() = url.hashCode()

    override fun toString() = url
}
