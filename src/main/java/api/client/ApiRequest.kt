/*
 * Builds and sends an HTTP request on a Ktor client: execute checks the token and server path,
 * sets method and URL, adds headers through applyHeaders, runs the caller's configure block, then
 * executes the statement.
 */
package api.client

import com.zoho.notebook_api_kit.extensions.DomainType
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod

internal suspend fun HttpClient.execute(
    isNotChina:Boolean,
    responseHandler: HttpMethod,
    minimalUrl: String,
    isAppendCookie: Boolean = true,
    domainType: DomainType = DomainType.BASE,
    requestOAuthToken: String?,
    mdmAccessToken: String?,
    customHeaders: ApiHeaders,
    origin:String?,
    mCloudServerPath:String?,
    mClientId:String?,
    configure: HttpRequestBuilder.() -> Unit
): HttpResponse {
    return HttpRequestBuilder().apply {
        // Setup auth and headers
        if(requestOAuthToken.isNullOrEmpty()){
            throw IllegalArgumentException(
            "oAuth token cannot be null"
        )
        }
        if(mCloudServerPath==null){
            throw IllegalArgumentException(
                "Base URL cannot be null"
            )
        }
        method = responseHandler
        // This is plain concatenation with no slash inserted, so minimalUrl must carry its own
        // separator when the server path lacks a trailing one.
        url(mCloudServerPath  + minimalUrl)
        headers {
            applyHeaders(
                mClientId, requestOAuthToken, origin, customHeaders,
                mdmAccessToken, isNotChina && isAppendCookie
            )

        }
        // This runs last, so the caller's block can override the method, URL or headers set above.
        configure()
    }.let { HttpStatement(it, this@execute).execute() }
}

/**
 * The cookie flag arrives already combined from isNotChina and isAppendCookie, so the cookie is
 * added only when both are true.
 */
private fun HeadersBuilder.applyHeaders(
    mClientId: String?,
    requestOAuthToken: String,
    origin: String?,
    customHeaders: ApiHeaders,
    mdmAccessToken: String?,
    isNotChina: Boolean
) {
    with(HttpHeaders) {
        append(UserAgent, mClientId.orEmpty())
        append(Authorization, requestOAuthToken)
        origin?.let { append("X-ZOHO-Request-From", it) }
        customHeaders.xVersionNumber?.let { append("X-VERSION-NO", it) }
        customHeaders.xVersionCode?.let { append("X-VERSION-CODE", it) }
        customHeaders.xPlatform?.let { append("X-PLATFORM", it) }
        mdmAccessToken?.let { append("X-MDM-Token", it) }
        if (isNotChina)
            append(Cookie, "ZN_BU=1")
    }
}
