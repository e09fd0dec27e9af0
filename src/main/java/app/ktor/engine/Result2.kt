/*
 * Outcome of a request: decoded data, an HTTP failure status, or a caught exception.
 */
package app.ktor.engine

sealed class Result2<out T> {
    data class Success<out T>(val data: T) : Result2<T>()
    data class Error(val code: Int, val message: String) : Result2<Nothing>()
    data class Exception(val throwable: Throwable) : Result2<Nothing>()
}
