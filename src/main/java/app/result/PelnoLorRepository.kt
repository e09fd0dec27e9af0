/*
 * Fetches group conditions through the shared HTTP client and returns them as an ApiResult. The
 * request outcome is first classified into the engine's Result type, then each case is mapped to
 * its ApiResult counterpart, with the numeric status turned into a string code.
 */
package app.result

import app.core.ContactUrls
import app.ktor.engine.HttpClientHolder
import app.ktor.engine.Result2 as Result
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.isSuccess
import pelnolor.model.PelnoLorConditionResponse
import kotlin.coroutines.cancellation.CancellationException

class PelnoLorRepository {

    // Loads the smart group conditions; a non-success HTTP status becomes an Error,
    // any exception but cancellation while requesting or reading the body becomes an Exception.
    suspend fun fetchPelnoLorConditions(
        queryId: String,
        dOrgId: String,
        custDomain: String,
        headers: Map<String, String>
    ): ApiResult<PelnoLorConditionResponse> {

        val url = ContactUrls.groupConditionsUrl(queryId, dOrgId, custDomain)

        return when (
            val result = try {
                val response = HttpClientHolder.client.get(url) {
                    HttpClientHolder.applyHeaders(this, headers)
                }
                if (!response.status.isSuccess()) {
                    // For example, a 404 response gives Error(404, "Not Found"), which the mapping
                    // below turns into ApiResult.Error("404", "Not Found").
                    Result.Error(response.status.value, response.status.description)
                } else {
                    Result.Success(response.body<PelnoLorConditionResponse>())
                }
            } catch (e: Exception) {
                // Rethrowing cancellation lets coroutine cancellation propagate instead of being
                // reported as an Exception result.
                if (e is CancellationException) throw e
                Result.Exception(e)
            }
        ) {
            is Result.Success -> ApiResult.Success(result.data)
            is Result.Error -> ApiResult.Error("${result.code}", result.message)
            is Result.Exception -> ApiResult.Exception(result.throwable)
        }
    }

}
