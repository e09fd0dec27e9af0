/*
 * Builds the Koin wiring for the network layer: one shared HttpClient registered under the
 * "authenticated_http" qualifier, and one singleton repository implementation per API interface,
 * each given that client and the config. createHttpClient sets a 60-second request timeout and
 * Ktor logging through GalreRaLogger, with two headers masked in the output. configureResponses
 * installs content negotiation for the chosen response type, then a validator that turns
 * non-success statuses into typed exceptions. createHttpClientModule must be loaded alongside
 * createNetworkModule, because every repository definition looks up the qualified client from the
 * container.
 */
package app.galrera.setup

import app.net.decrypt.DecryptedResponse
import app.network3.BaseNetwork
import app.network3.CollectionNetworkRepositoryImpl
import app.network3.CoverNetworkRepositoryImpl
import app.network3.CustomSortNetwork
import app.network3.IntegrationNetwork
import app.network3.NoteBoardNetwork
import app.network3.NoteBookNetwork
import app.network3.NoteCardRepository
import app.network3.NotebookAINetwork
import app.network3.PaymentsNetwork
import app.network3.ReminderNetworkRepositoryImpl
import app.network3.ResourceNetwork
import app.network3.SmartContentNetwork
import app.network3.TagNetwork
import app.network3.UserProfileNetwork
import app.network3.WhiteBoardNetwork
import app.network3.ZiaNetwork
import com.zoho.notebook_api_kit.LogType
import com.zoho.notebook_api_kit.ZNApiConfig
import com.zoho.notebook_api_kit.extensions.ResponseType
import com.zoho.notebook_api_kit.ClientFactory
import com.zoho.notebook_api_kit.repo.CollectionNetworkRepository
import com.zoho.notebook_api_kit.repo.CoverNetworkRepository
import com.zoho.notebook_api_kit.repo.CustomSortNetworkRepository
import com.zoho.notebook_api_kit.repo.IntegrationNetworkRepository
import com.zoho.notebook_api_kit.repo.NetworkRepository
import com.zoho.notebook_api_kit.repo.NoteBoardNetworkRepository
import com.zoho.notebook_api_kit.repo.NoteBookNetworkRepository
import com.zoho.notebook_api_kit.repo.NoteCardNetworkRepository
import com.zoho.notebook_api_kit.repo.NotebookAINetworkRepository
import com.zoho.notebook_api_kit.repo.PaymentsNetworkRepository
import com.zoho.notebook_api_kit.repo.ReminderNetworkRepository
import com.zoho.notebook_api_kit.repo.ResourceNetworkRepository
import com.zoho.notebook_api_kit.repo.SmartContentNetworkRepository
import com.zoho.notebook_api_kit.repo.TagNetworkRepository
import com.zoho.notebook_api_kit.repo.UserProfileRepository
import com.zoho.notebook_api_kit.repo.WhiteBoardNetworkRepository
import com.zoho.notebook_api_kit.repo.ZiaNetworkRepository
import common.ErrorResponseException
import common.LogLevelMapper
import common.NoContentResponseException
import common.UnhandledResponseException
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import api.response.ErrorResponse
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import api.client.JsonConfigurer

/**
 * Each definition is a single, so Koin builds the repository on first request and reuses it
 * afterwards. All of them resolve the same qualified client, so they share one instance and its
 * timeout and logging setup. znApiConfig is captured from the function parameter rather than
 * resolved from Koin.
 */
@Suppress("unused")
fun createNetworkModule(znApiConfig: ZNApiConfig): Module = module {
    //CoverNetworkRepository
    single<CoverNetworkRepository> {
        // This lookup fails at resolution time unless an HttpClient is registered under
        // "authenticated_http", which createHttpClientModule provides.
        val httpClient: HttpClient = get(named("authenticated_http"))
        CoverNetworkRepositoryImpl(httpClient = httpClient, znApiConfig = znApiConfig)
    }
    //Network Repository
    single<NetworkRepository> {
        val httpClient: HttpClient = get(named("authenticated_http"))
        BaseNetwork(httpClient = httpClient, znApiConfig = znApiConfig)
    }
    //NoteBook Repository
    single<NoteBookNetworkRepository> {
        val httpClient: HttpClient = get(named("authenticated_http"))
        NoteBookNetwork(httpClient = httpClient, znApiConfig = znApiConfig)
    }
    // NoteCard Repository
    single<NoteCardNetworkRepository> {
        val httpClient: HttpClient = get(named("authenticated_http"))
        NoteCardRepository(httpClient = httpClient, znApiConfig = znApiConfig)
    }
    //CollectionNetworkRepository
    single<CollectionNetworkRepository> {
        val httpClient: HttpClient = get(named("authenticated_http"))
        CollectionNetworkRepositoryImpl(httpClient = httpClient, znApiConfig = znApiConfig)
    }
    //NoteBoardNetworkRepository
    single<NoteBoardNetworkRepository> {
        val httpClient: HttpClient = get(named("authenticated_http"))
        NoteBoardNetwork(httpClient = httpClient, znApiConfig = znApiConfig)
    }
    //TagNetworkRepository
    single<TagNetworkRepository> {
        val httpClient: HttpClient = get(named("authenticated_http"))
        TagNetwork(httpClient = httpClient, znApiConfig = znApiConfig)
    }
    //ReminderNetworkRepository
    single<ReminderNetworkRepository> {
        val httpClient: HttpClient = get(named("authenticated_http"))
        ReminderNetworkRepositoryImpl(httpClient = httpClient, znApiConfig = znApiConfig)
    }
    // PaymentsNetworkRepository.
    single<PaymentsNetworkRepository> {
        val httpClient: HttpClient = get(named("authenticated_http"))
        PaymentsNetwork(httpClient = httpClient, znApiConfig = znApiConfig)
    }
    //Resource Repository.
    single<ResourceNetworkRepository> {
        // Passes the qualifier as a named argument; the lookup behaves the same as in the other
        // blocks.
        val httpClient: HttpClient = get(qualifier = named("authenticated_http"))
        ResourceNetwork(httpClient = httpClient, znApiConfig = znApiConfig)
    }

    // Register SmartContent Repository
    single<SmartContentNetworkRepository> {
        val httpClient: HttpClient = get(named("authenticated_http"))
        SmartContentNetwork(httpClient = httpClient, znApiConfig = znApiConfig)
    }

    // Register Zia Repository
    single<ZiaNetworkRepository> {
        val httpClient: HttpClient = get(named("authenticated_http"))
        ZiaNetwork(httpClient = httpClient, znApiConfig = znApiConfig)
    }

    // Register UserProfile Repository
    single<UserProfileRepository> {
        val httpClient: HttpClient = get(named("authenticated_http"))
        UserProfileNetwork(httpClient = httpClient, znApiConfig = znApiConfig)
    }

    // Register Integration Repository
    single<IntegrationNetworkRepository> {
        val httpClient: HttpClient = get(named("authenticated_http"))
        IntegrationNetwork(httpClient = httpClient, znApiConfig = znApiConfig)
    }

    // Register WhiteBoard Repository
    single<WhiteBoardNetworkRepository> {
        val httpClient: HttpClient = get(named("authenticated_http"))
        WhiteBoardNetwork(httpClient = httpClient, znApiConfig = znApiConfig)
    }

    // Register Notebook AI Repository
    single<NotebookAINetworkRepository> {
        val httpClient: HttpClient = get(named("authenticated_http"))
        NotebookAINetwork(httpClient = httpClient, znApiConfig = znApiConfig)
    }
     // Register Custom Sort Repository
    single<CustomSortNetworkRepository> {
        val httpClient: HttpClient = get(named("authenticated_http"))
        CustomSortNetwork(httpClient = httpClient, znApiConfig = znApiConfig)
    }
}

/**
 * Install response serializer based on response type.
 */
internal fun HttpClientConfig<*>.installResponseSerializer(responseType: ResponseType) {
    // Goes to standard output rather than through GalreRaLogger, so it appears whatever log level
    // createHttpClient sets.
    println("GALRERA => ResponseType: $responseType")
    when (responseType) {
        // STRING installs the plugin with no converter, so bodies can only be read as text; the
        // validator below decodes error bodies by hand for this mode.
        ResponseType.STRING -> install(ContentNegotiation) {
        }

        ResponseType.JSON -> install(ContentNegotiation) {
            json(Json {
                // isLenient accepts relaxed JSON such as unquoted keys or values, and
                // ignoreUnknownKeys lets responses carry fields the model classes lack without
                // failing.
                isLenient = true
                ignoreUnknownKeys = true
            })
        }
    }
}

/**
 * Handle responses from network.
 */
internal fun HttpClientConfig<*>.configureResponses(responseType: ResponseType) {
    /**
     * Response serialization
     * Response Validation
     */
    //ResponseSerializer
    installResponseSerializer(responseType)

    //ResponseValidation
    installResponseValidator(responseType)
}

/**
 * The Logging level depends on the build type: "debug" maps to ALL, and any other value falls back
 * to INFO. A null from urlConstruction() or a null buildType also falls back to INFO, through the
 * safe call.
 */
internal fun createHttpClient(
    znApiConfig: ZNApiConfig
): HttpClient = ClientFactory.createHttpClient {
    install(HttpTimeout) {
        // Bounds the whole request at 60 seconds; a longer call fails with Ktor's timeout
        // exception instead of hanging.
        requestTimeoutMillis = 60_000
    }

    install(Logging) {
        logger = GalreRaLogger(znApiConfig)

        level = when (znApiConfig.urlConstruction()?.buildType) {
            "debug" -> LogLevelMapper.toLogLevel(LogType.ALL)
            else -> LogLevelMapper.toLogLevel(LogType.INFO)
        }

        // Each sanitizeHeader call registers one predicate, and matching header values are masked
        // in log output. This keeps the Authorization value and the request-from value out of the
        // logs even at the ALL level used for debug builds.
        sanitizeHeader { isAuthorizationHeader(it) }
        sanitizeHeader { isRequestFromHeader(it) }
    }
}


/**
 * Any status above 206 is decoded into an ErrorResponse and thrown; for example, 404 or 500
 * becomes ErrorResponseException. Statuses from 200 to 206 pass, except 204, which throws
 * NoContentResponseException, so callers must handle that exception for empty successes. Statuses
 * below 200 pass untouched.
 */
internal fun HttpClientConfig<*>.installResponseValidator(responseType: ResponseType) {

    HttpResponseValidator {
        validateResponse { response: HttpResponse ->
            if (response.status.value > 206) {
                //First: convert return body else Unhandled Exception
                try {
                    // The branch must match how installResponseSerializer was called with the same
                    // responseType, since only JSON mode has a converter for
                    // body<ErrorResponse>().
                    when (responseType) {
                        ResponseType.STRING -> {
                            // No JSON converter exists in this mode, so the text is decoded by
                            // hand with a Json that ignores unknown keys, so an error body with
                            // extra fields still decodes.
                            val responseText = response.body<String>()
                            val errorResponse =
                                Json { ignoreUnknownKeys = true }.decodeFromString<ErrorResponse>(responseText)
                            // This is thrown inside the try; the catch below rethrows it unchanged
                            // because it matches the first case.
                            throw ErrorResponseException(errorResponse, response)
                        }
                        ResponseType.JSON -> {
                            // Handle DecryptedResponse (encrypted data)
                            // Parse as ErrorResponse instead of using generic body<T>()
                            if (response is DecryptedResponse) {
                                // A DecryptedResponse is read through its own readText rather than
                                // body(), so the error model is decoded from the decrypted text.
                                val jsonText = response.readText()
                                val errorResponse = try {
                                    Json {
                                        // The settings here come from JsonConfigurer, not from the
                                        // inline ignoreUnknownKeys Json used in the STRING branch.
                                        JsonConfigurer(this)
                                    }.decodeFromString(ErrorResponse.serializer(), jsonText)
                                } catch (e: Exception) {
                                    // This keeps the cause, but the outer catch still replaces it
                                    // with UnhandledResponseException, so callers never see this
                                    // type.
                                    throw IllegalArgumentException(
                                        "Failed to deserialize decrypted JSON to ${ErrorResponse::class.simpleName}: ${e.message}",
                                        e
                                    )
                                }
                                throw ErrorResponseException(errorResponse, response)
                            } else {
                                // Handle normal HttpResponse
                                val errorResponse = response.body<ErrorResponse>()
                                // body<ErrorResponse>() relies on the JSON converter. A body that
                                // isn't a valid ErrorResponse raises a decoding error, which the
                                // catch turns into UnhandledResponseException.
                                throw ErrorResponseException(errorResponse, response)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure while reading or decoding, such as malformed JSON or an empty
                    // body, becomes UnhandledResponseException. Only the intended
                    // ErrorResponseException keeps its type.
                    when (e) {
                        is ErrorResponseException -> throw e
                        else -> throw UnhandledResponseException(response)
                    }
                }
            } else if (response.status.value == 204) {
                // 204 is tested only after the above-206 check, which it can never meet, so it is
                // the only 2xx status that throws.
                throw NoContentResponseException(response)
            }
        }
    }
}

/**
 * Check if header is the Authorization header.
 */
private fun isAuthorizationHeader(headerName: String): Boolean {
    // The match is exact string equality, so the name must match the constant's casing; this
    // serves as a sanitizeHeader predicate in createHttpClient.
    return headerName == HttpHeaders.Authorization
}

/**
 * Check if header is "X-ZOHO-Request-From".
 */
private fun isRequestFromHeader(headerName: String): Boolean {
    // The match is exact against the literal name, with the same casing rule as
    // isAuthorizationHeader.
    return headerName == "X-ZOHO-Request-From"
}


/**
 * Registers the one client under the qualifier that every repository in createNetworkModule looks
 * up. As a single, createHttpClient runs once on first resolution, and the client is reused until
 * the Koin context closes.
 */
internal fun createHttpClientModule(znApiConfig: ZNApiConfig): Module = module {
    single<HttpClient>(qualifier = named("authenticated_http")) {
        createHttpClient(znApiConfig)
    }
}
