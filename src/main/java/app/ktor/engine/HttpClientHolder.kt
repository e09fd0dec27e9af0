/*
 * Holds one shared Ktor client and uses it to fetch raw bytes. The client is built on first
 * access, with JSON content negotiation that skips unknown keys, accepts lenient input and coerces
 * invalid values to defaults. requestBytes builds a GET with the given headers, executes it and
 * returns a Result2: Success with the body for 2xx statuses, Error with the status code and
 * description otherwise, and Exception for caught failures.
 */
package app.ktor.engine

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.reflect.TypeInfo
import kotlinx.serialization.json.Json
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.KType
import kotlin.reflect.typeOf

object HttpClientHolder {

    /**
     * by lazy synchronizes initialization by default, so concurrent first callers all get the same
     * client.
     */
    val client: HttpClient by lazy {
        HttpClient(HttpEngines.createDefaultEngine()) {
            install(ContentNegotiation) {
                json(Json {
                    ignoreUnknownKeys = true
                    isLenient = true
                    coerceInputValues = true
                })
            }
        }
    }
    
    // adds every map entry to the headers builder
    private fun addHeaders(headers: Map<String, String>, headersBuilder: HeadersBuilder) {
        headers.forEach { (key, value) -> headersBuilder.append(key, value) }
    }
    
    fun applyHeaders(requestBuilder: HttpRequestBuilder, headersMap: Map<String, String>) {
        // Each entry is appended, so its value is added to any already present under the same
        // header name.
        requestBuilder.headers { addHeaders(headersMap, this) }
    }

    suspend fun requestBytes(url: String, headers: Map<String, String>): Result2<ByteArray> {
        return try {
            val httpClient = client
            val requestBuilder = HttpRequestBuilder()
            requestBuilder.url(url)
            applyHeaders(requestBuilder, headers)
            requestBuilder.method = HttpMethod.Get
            val response = HttpStatement(requestBuilder, httpClient).execute()
            if (response.status.isSuccess()) {
                // the type is left out when it cannot be resolved at runtime
                val type: KType? = try {
                    typeOf<ByteArray>()
                } catch (error: Throwable) {
                    null
                }
                val data = response.call.bodyNullable(TypeInfo(ByteArray::class, ByteArray::class.java, type)) as ByteArray
                Result2.Success(data)
            } else {
                // For example a 404 response gives Error(404, description of that status).
                Result2.Error(response.status.value, response.status.description)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still stops instead of receiving a
            // result.
            throw e
        } catch (e: Exception) {
            // Failures that are Exceptions, apart from cancellation, come back as a result instead
            // of being thrown. Other Throwables still propagate.
            Result2.Exception(e)
        }
    }
}
