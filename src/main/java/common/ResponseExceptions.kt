package common

import api.response.ErrorResponse
import io.ktor.client.statement.HttpResponse

/** The server answered an error status with an error body that was read. */
class ErrorResponseException(val errorResponse: ErrorResponse, val response: HttpResponse) :
    Exception("Error response: ${response.status}")

/** The server answered an error status whose body could not be read. */
class UnhandledResponseException(val response: HttpResponse) :
    Exception("Unhandled response: ${response.status}")

/** The server answered 204 No Content. */
class NoContentResponseException(val response: HttpResponse) :
    Exception("No content: ${response.status}")
