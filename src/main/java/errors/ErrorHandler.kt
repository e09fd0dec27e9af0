package errors

import api.response.ErrorResponse
import common.ErrorResponseException

/** Hands a failed request to the caller's error callback as an ErrorResponse. */
object ErrorHandler {
    suspend fun handle(exception: Exception, onError: suspend (ErrorResponse) -> Unit) {
        val errorResponse = when (exception) {
            is ErrorResponseException -> exception.errorResponse.also { it.headers = exception.response.headers }
            else -> ErrorResponse(exception = exception)
        }
        onError(errorResponse)
    }
}
