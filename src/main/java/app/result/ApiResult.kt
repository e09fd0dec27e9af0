/*
 * Result type holding either success data, an error code with message, or a caught throwable.
 */
package app.result

sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    data class Error(
        val errorCode: String,
        val errorMessage: String,
    ) : ApiResult<Nothing>()

    data class Exception(
        val throwable: Throwable,
    ) : ApiResult<Nothing>()
}
