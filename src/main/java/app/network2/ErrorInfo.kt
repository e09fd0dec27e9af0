/*
 * Holds the id, title and meta fields of one parsed API error.
 */
package app.network2

data class ErrorInfo(
    val id: String?,
    val title: String?,
    val meta: Map<String, Any?>?,
)
