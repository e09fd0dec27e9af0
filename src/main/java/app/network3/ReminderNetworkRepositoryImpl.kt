/*
 * Fetches reminder lists from the notebook API, either all reminders or those under one notebook
 * card, and reports each result through callbacks. Each public fetch calls the base client's
 * getMethod with a path and a lambda that puts offset, limit and every caller-supplied query entry
 * on the request builder. The response goes to a shared handler that decodes a ReminderListModel,
 * wraps it with status, headers and timing in a SuccessResponse, and passes that to onSuccess.
 * Exceptions thrown anywhere in that chain go to ErrorHandler with onFailure instead of
 * propagating.
 */
package app.network3

import api.response.ErrorResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.util.reflect.TypeInfo
import kotlinx.serialization.json.Json
import api.client.JsonConfigurer
import api.client.SuccessResponse
import app.galrera.setup.BaseNotebookClient
import app.net.decrypt.DecryptedResponse
import com.zoho.notebook_api_kit.ZNApiConfig
import com.zoho.notebook_api_kit.repo.ReminderNetworkRepository
import errors.ErrorHandler
import io.ktor.http.ParametersBuilder
import io.ktor.http.parameters
import api.response.ReminderListModel
import kotlin.reflect.typeOf

class ReminderNetworkRepositoryImpl(
    httpClient: HttpClient,
    znApiConfig: ZNApiConfig
) : BaseNotebookClient(znApiConfig, httpClient), ReminderNetworkRepository {

    /**
     * The query lambda runs with the request builder as its receiver, so this hands that builder
     * on to the parameter helpers.
     */
    override suspend fun getReminders(
        offset: Int,
        limit: Int,
        queryParams: HashMap<*, *>,
        onSuccess: suspend (model: SuccessResponse) -> Unit,
        onFailure: suspend (e: ErrorResponse) -> Unit
    ) {
        try {
            val response = getMethod(
                path = "reminders",
                queryParamsProvider = {
                    configureReminderRequest(offset, limit, queryParams, this)
                }
            )
            handleReminderResponse(response, onSuccess)
        } catch (e: Exception) {
            // Only Exception subclasses are caught, so a thrown Error still propagates instead of
            // reaching onFailure.
            ErrorHandler.handle(e, onFailure)
        }
    }

    private fun configureReminderRequest(
        offset: Int,
        limit: Int,
        queryParams: HashMap<*, *>,
        requestBuilder: HttpRequestBuilder
    ) {
        // The query parameters are set on the request builder itself, not on the built parameters
        parameters {
            appendPagingParameters(requestBuilder, offset, limit, queryParams, this)
        }
    }

    override suspend fun getNoteCardReminders(
        offset: Int,
        limit: Int,
        noteBookId: String,
        noteCardId: String,
        queryParams: HashMap<*, *>,
        onSuccess: suspend (model: SuccessResponse) -> Unit,
        onFailure: suspend (e: ErrorResponse) -> Unit
    ) {
        try {
            // Both ids are placed into the path exactly as given; notebook nb1 and card c2 give
            // notebooks/nb1/notecards/c2/reminders.
            val path = "notebooks/$noteBookId/notecards/$noteCardId/reminders"
            val response = getMethod(
                path = path,
                queryParamsProvider = {
                    configureNotecardReminderRequest(offset, limit, queryParams, this)
                }
            )
            handleReminderResponse(response, onSuccess)
        } catch (e: Exception) {
            ErrorHandler.handle(e, onFailure)
        }
    }

    private fun configureNotecardReminderRequest(
        offset: Int,
        limit: Int,
        queryParams: HashMap<*, *>,
        requestBuilder: HttpRequestBuilder
    ) {
        // The query parameters are set on the request builder itself, not on the built parameters
        parameters {
            appendNotecardPagingParameters(requestBuilder, offset, limit, queryParams, this)
        }
    }

    private fun appendPagingParameters(requestBuilder: HttpRequestBuilder, offset: Int, limit: Int, queryParams: HashMap<*, *>, ParametersBuilder: ParametersBuilder) {
        // Ktor's parameter appends rather than replaces and skips null values, so offset 0, limit
        // 20 and queryParams {sort=asc} give offset=0&limit=20&sort=asc, while a caller key named
        // offset would add a second value.
        requestBuilder.parameter("offset", offset)
        requestBuilder.parameter("limit", limit)
        queryParams.forEach { (key, value) ->
            requestBuilder.parameter(key.toString(), value)
        }
    }

    private fun appendNotecardPagingParameters(requestBuilder: HttpRequestBuilder, offset: Int, limit: Int, queryParams: HashMap<*, *>, parametersBuilder: ParametersBuilder) {
        // This uses the same parameter order and append behaviour as the general reminder request.
        requestBuilder.parameter("offset", offset)
        requestBuilder.parameter("limit", limit)
        queryParams.forEach { (key, value) ->
            requestBuilder.parameter(key.toString(), value)
        }
    }

    private fun decodeReminders(decryptedJson: String): ReminderListModel {
        return try {
            // A new Json instance configured by JsonConfigurer is built on every decode.
            val json = Json(builderAction = JsonConfigurer)
            json.decodeFromString(ReminderListModel.serializer(), decryptedJson)
        } catch (e: Exception) {
            // The original exception is kept as the cause, and the message names the target type
            // and the underlying error text.
            throw IllegalArgumentException("Failed to deserialize decrypted JSON to ${ReminderListModel::class.simpleName}: ${e.message}", e)
        }
    }

    private suspend fun handleReminderResponse(response: HttpResponse, onSuccess: suspend (SuccessResponse) -> Unit) {
        // Ktor timestamps are in milliseconds, so a request sent at 1000 and answered at 1250
        // gives a network time of 250.
        val networkTime = response.responseTime.timestamp - response.requestTime.timestamp

        // Any other response is converted by Ktor's body with explicit type info; if typeOf fails,
        // the Kotlin type is passed as null and only the class is used.
        val reminderModel: ReminderListModel = when (response) {
            // Decrypted responses hand back the JSON text, which is decoded here
            is DecryptedResponse -> decodeReminders(response.readText())
            else -> response.call.body(
                TypeInfo(
                    ReminderListModel::class, ReminderListModel::class.java,
                    kotlin.runCatching { typeOf<ReminderListModel>() }.getOrNull()
                )
            ) as ReminderListModel
        }

        // The transfer is always reported as complete at 100 percent, because the body has already
        // been fully read by this point.
        val successResponse = SuccessResponse(
            response = reminderModel,
            status = response.status.value,
            headers = response.headers,
            contentType = response.contentType(),
            timeTaken = networkTime,
            isTransferCompleted = true,
            progress = 100
        )
        // This call runs inside the caller's try block, so an exception thrown by onSuccess is
        // also passed to onFailure.
        onSuccess(successResponse)
    }
}
