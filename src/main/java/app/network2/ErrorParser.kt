/*
 * Turns a JSON error body into an ErrorInfo by reading the first entry of its errors array, and
 * unwraps HTTP errors to reach that body; any failure yields null instead of an exception.
 */
package app.network2

import org.json.JSONObject
import retrofit2.HttpException

object ErrorParser {

fun parse(body: String): ErrorInfo? {
    return try {
        val root = JSONObject(body)
        val errors = root.optJSONArray("errors")
        // A missing or empty errors array throws here, so the catch below returns null.
        val error = (if (errors != null) errors.optJSONObject(0) else null)
            ?: throw IllegalArgumentException("No errors found in the response")
        val meta = error.optJSONObject("meta")
        ErrorInfo(
            id = error.optString("id"),
            title = error.optString("title"),
            meta = meta?.let { it.toMap() },
        )
    } catch (e: Exception) {
        null
    }
}

fun parseHttpError(error: Throwable): ErrorInfo? {
    if (error !is HttpException) return null
    return try {
        error.response()?.errorBody()?.string()?.let { parse(it) }
    } catch (e: Exception) {
        null
    }
}

/**
 * Values keep the types opt returns, so nested objects and arrays stay JSONObject and JSONArray.
 */
fun JSONObject.toMap(): Map<String, Any?> {
    val map = mutableMapOf<String, Any?>()
    keys().forEach { key ->
        map[key] = opt(key)
    }
    return map
}
}
