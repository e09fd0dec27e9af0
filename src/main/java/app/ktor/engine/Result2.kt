package app.ktor.engine

/**
 * Error carries a status code and message. Exception wraps whatever was thrown.
 */
sealed class Result2 {
    data class Success(val data: Any?) : Result2()
    data class Error(val code: Int, val message: String) : Result2()
    data class Exception(val throwable: Throwable) : Result2()
}
