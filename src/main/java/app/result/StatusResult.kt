/*
 * Two-way result: success data or an error code with a message.
 */
package app.result

sealed class StatusResult<out T> {
    data class Success<out T>(val data: T) : StatusResult<T>()

    data class Error(
        val errorCode: String,
        var errorMessage: String
    ) : StatusResult<Nothing>()
}
