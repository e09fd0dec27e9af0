/*
 * Builds request URLs and sends GET and PUT calls for subclasses, reading every token, header and
 * endpoint setting from a ZNApiConfig. Each call goes through executeRequest. When EDC is on and a
 * helper exists, that helper wraps the request builder first and post-processes the response
 * afterwards. Requests are sent through one derived HttpClient per ResponseType, built from the
 * injected client on first use and cached in a concurrent map. The EDC helper's base URL is set
 * once during construction, before any request.
 */
package app.galrera.setup

import api.client.ApiHeaders
import api.client.execute
import api.client.resolveUrlTemplate
import com.zoho.notebook_api_kit.ClientFactory
import com.zoho.notebook_api_kit.UrlConstructionModel
import com.zoho.notebook_api_kit.ZNApiConfig
import com.zoho.notebook_api_kit.encryption.EDCEncryptionHelper
import com.zoho.notebook_api_kit.extensions.DomainType
import com.zoho.notebook_api_kit.extensions.ResponseType
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import java.util.concurrent.ConcurrentHashMap

/**
 * Subclasses supply the config and base client; injectedEdcHelper, when given, replaces the helper
 * the factory would otherwise build.
 */
abstract class BaseNotebookClient(
    private val znApiConfig: ZNApiConfig,
    private val httpClient: HttpClient,
    private val injectedEdcHelper: EDCEncryptionHelper? = null
) {
    /**
     * Resolved on first read: the injected helper wins, otherwise one is created only when the
     * config says EDC, so non-EDC configs keep this null.
     */
    private val edcHelper: EDCEncryptionHelper? by lazy {
        injectedEdcHelper ?: if (znApiConfig.isEDC) ClientFactory.createEdcHelper(znApiConfig) else null
    }

    /**
     * Keyed by ResponseType so each type is configured once; Kotlin's getOrPut on a ConcurrentMap
     * may run its builder twice under a race but stores only one client.
     */
    private val responseClients = ConcurrentHashMap<ResponseType, HttpClient>()

    /**
     * Runs while a subclass instance is constructed; isEDC is checked first, so the lazy helper is
     * not built for non-EDC configs.
     */
    init {
        if (znApiConfig.isEDC && edcHelper != null) {
            initEdcIfConfigured()
        }
    }

    // ===== Token Resolution =====

    private fun getUserAgent(): String = znApiConfig.userAgent

    /**
     * Suspending and called on every request, so each call reads the config's current token rather
     * than a stored one.
     */
    private suspend fun getOauthToken(): String? = znApiConfig.getOauthToken()

    private suspend fun getMdmToken(): String? = znApiConfig.getMdmToken()

    private fun getSyncRegistrationId(): String? = znApiConfig.syncRegistrationId

    private fun getApiHeaders(): ApiHeaders = znApiConfig.apiHeaders

    private fun isUserHasEarlyAccess(): Boolean = znApiConfig.isUserHasEarlyAccess

    // ===== URL Construction =====

    fun buildBaseUrl(domain: DomainType, apiVersion: String): String? {
        // Without a URL model no URL can be built, so null is returned before the domain or mode
        // is looked at.
        val urlConstructionModel: UrlConstructionModel = getUrlConstruction() ?: return null
        var baseDomain = urlConstructionModel.baseDomain
        val isPrefixed: Boolean = urlConstructionModel.isPrefixed
        var region: String = urlConstructionModel.location
        // Each domain falls back to "zoho.com" for a blank base domain and blanks the region when
        // the model is not prefixed; an unlisted apiMode yields null. Example: an unprefixed model
        // in mode "PRE" with version "api/v1/" fills the prenotebook template with an empty region
        // and "api/v1/" as the version.
        val resolvedDomain = when (domain) {
            DomainType.BASE -> {
                if (baseDomain.isEmpty()) baseDomain = "zoho.com"
                if (!isPrefixed) region = ""
                when (urlConstructionModel.apiMode) {
                    "PRODUCTION" -> "https://%region%notebook.%base-domain%/%version%".resolveUrlTemplate(
                        region, if (baseDomain.isEmpty()) "zoho.com" else baseDomain, apiVersion
                    )
                    "DEV" -> "https://%region%notebookdev.%base-domain%/%version%".resolveUrlTemplate(
                        region, if (baseDomain.isEmpty()) "zoho.com" else baseDomain, apiVersion
                    )
                    "CSEZ" -> "https://%region%devbox.%base-domain%/%version%".resolveUrlTemplate(
                        region, "staging.corp.example", apiVersion
                    )
                    "LOCAL" -> "https://%region%notebookapi.%base-domain%/%version%".resolveUrlTemplate(
                        region, if (baseDomain.isEmpty()) "local.vendor.example" else baseDomain, apiVersion
                    )
                    "PRE" -> "https://%region%prenotebook.%base-domain%/%version%".resolveUrlTemplate(
                        region, if (baseDomain.isEmpty()) "zoho.com" else baseDomain, apiVersion
                    )
                    else -> null
                }
            }
            // Download templates have no %version% placeholder, and the DEV and CSEZ modes are not
            // listed, so they return null.
            DomainType.UDS -> {
                if (baseDomain.isEmpty()) baseDomain = "zoho.com"
                if (!isPrefixed) region = ""
                when (urlConstructionModel.apiMode) {
                    "PRODUCTION" -> "https://%region%download.%base-domain%/".resolveUrlTemplate(
                        region, if (baseDomain.isEmpty()) "zoho.com" else baseDomain, apiVersion
                    )
                    "LOCAL" -> "https://%region%download.%base-domain%/".resolveUrlTemplate(
                        region, "local.vendor.example", apiVersion
                    )
                    "PRE" -> "https://%region%predownload.%base-domain%/".resolveUrlTemplate(
                        region, if (baseDomain.isEmpty()) "zoho.com" else baseDomain, apiVersion
                    )
                    else -> null
                }
            }
            // All four listed modes share one contacts template; CSEZ is absent and yields null.
            DomainType.CONTACT -> {
                if (baseDomain.isEmpty()) baseDomain = "zoho.com"
                if (!isPrefixed) region = ""
                when (urlConstructionModel.apiMode) {
                    "DEV" -> "https://%region%contacts.%base-domain%/".resolveUrlTemplate(
                        region, baseDomain, apiVersion
                    )
                    "LOCAL" -> "https://%region%contacts.%base-domain%/".resolveUrlTemplate(
                        region, baseDomain, apiVersion
                    )
                    "PRE" -> "https://%region%contacts.%base-domain%/".resolveUrlTemplate(
                        region, baseDomain, apiVersion
                    )
                    "PRODUCTION" -> "https://%region%contacts.%base-domain%/".resolveUrlTemplate(
                        region, baseDomain, apiVersion
                    )
                    else -> null
                }
            }
        }
        return resolvedDomain
    }

    private fun getUrlConstruction(): UrlConstructionModel? = znApiConfig.urlConstruction()

    // ===== HTTP Request Helpers =====

    suspend fun getMethod(
        path: String,
        isOAuth: Boolean = true,
        domain: DomainType = DomainType.BASE,
        apiVersion: String = "api/v1/",
        responseType: ResponseType = ResponseType.JSON,
        queryParamsProvider: HttpRequestBuilder.() -> Unit
    ): HttpResponse = executeRequest(HttpMethod.Get, path, queryParamsProvider, isOAuth, domain, apiVersion, responseType)

    suspend fun putMethod(
        path: String,
        isOAuth: Boolean = true,
        domain: DomainType = DomainType.BASE,
        apiVersion: String = "api/v1/",
        responseType: ResponseType = ResponseType.JSON,
        queryParamsProvider: HttpRequestBuilder.() -> Unit
    ): HttpResponse = executeRequest(HttpMethod.Put, path, queryParamsProvider, isOAuth, domain, apiVersion, responseType)

    /**
     * Gathers tokens and headers, picks the server path, sends the call through the client for
     * responseType, and returns the response, handled by the EDC helper when active. The !! calls
     * are needed because a lazy property cannot be smart-cast after its null check.
     */
    private suspend fun executeRequest(
        handler: HttpMethod,
        path: String,
        queryParamsProvider: HttpRequestBuilder.() -> Unit,
        isOAuth: Boolean,
        domain: DomainType,
        apiVersion: String,
        responseType: ResponseType
    ): HttpResponse {
        // The helper gets the method, the path and the caller's lambda, and returns the builder
        // lambda that is actually applied.
        val mergedQueryParamsProvider: HttpRequestBuilder.() -> Unit = if (znApiConfig.isEDC && edcHelper != null) {
            edcHelper!!.request(handler, path, queryParamsProvider)
        } else {
            queryParamsProvider
        }
        // One derived client per response type is kept, so GET and PUT calls with different
        // response types share one base client. Closing a derived client would close the shared
        // engine too.
        val h: HttpClient = responseClients.getOrPut(responseType) {
            httpClient.config {
                applyResponseType(responseType, this)
            }
        }
        val userAgent = getUserAgent()
        val hasEarlyAccess = isUserHasEarlyAccess()
        // Both tokens may be null; they are passed on unchanged.
        val oauthToken = getOauthToken()
        val mdmToken = getMdmToken()
        val syncRegistrationId = getSyncRegistrationId()
        val apiHeaders = getApiHeaders()
        val baseUrl = znApiConfig.baseUrl?.let { it + apiVersion } ?: buildBaseUrl(domain, apiVersion)
        // The argument after isOAuth is left at its default value.
        val response: HttpResponse = h.execute(
            hasEarlyAccess, handler, path, isOAuth,
            requestOAuthToken = oauthToken,
            mdmAccessToken = mdmToken,
            customHeaders = apiHeaders,
            origin = syncRegistrationId,
            mCloudServerPath = baseUrl,
            mClientId = userAgent,
            configure = mergedQueryParamsProvider
        )
        // Uses the same isEDC and helper check as the request side, so any request the helper
        // wrapped also has its response handled by it.
        val finalResponse = if (znApiConfig.isEDC && edcHelper != null) {
            edcHelper!!.handleResponse(response)
        } else {
            response
        }
        return finalResponse
    }

    /**
     * Called inside httpClient.config, so these settings go only to the derived client, not to the
     * shared base client.
     */
    private fun applyResponseType(responseType: ResponseType, clientConfig: HttpClientConfig<*>) {
        clientConfig.configureResponses(responseType)
    }

    // ===== EDC Auto-init =====

    private fun initEdcIfConfigured() {
        val orgId = znApiConfig.orgId
        val urlModel = znApiConfig.urlConstruction()
        // orgId must be positive and the URL model present; otherwise EDC stays unconfigured and
        // only a log line records the values seen.
        if (orgId > 0 && urlModel != null && edcHelper != null) {
            val fullBaseUrl = edcHelper!!.buildUrl(urlModel)
            edcHelper!!.setBaseUrl(orgId, fullBaseUrl)
        } else {
            znApiConfig.log("EDC", "Cannot auto-initialize EDC: orgId=$orgId, urlConstruction=$urlModel, helper=${edcHelper != null}")
        }
    }
}
