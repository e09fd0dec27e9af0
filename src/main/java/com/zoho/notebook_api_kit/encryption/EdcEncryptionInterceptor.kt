/*
 * Encrypts outgoing Ktor requests and decrypts incoming responses when the config is in EDC mode,
 * delegating the cryptography to a WafEncryption cipher. request wraps the caller's builder block
 * so that the block runs first and applyRequestRules then rewrites the finished request: the GET
 * query, a text body, a multipart body or a DELETE query. It also adds waf-encryption-key and
 * waf-encryption-id headers. handleResponse uses the waf-encryption-key response header to decrypt
 * the body with the same cipher. The cipher is created lazily by ensureCipher or replaced by
 * setBaseUrl, so handleResponse passes responses through until one of those has run.
 */
package com.zoho.notebook_api_kit.encryption

import android.content.Context
import com.zoho.notebook_api_kit.UrlConstructionModel
import com.zoho.notebook_api_kit.ZNApiConfig
import io.ktor.utils.io.ByteChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import app.net.decrypt.DecryptedResponse
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.content.ByteArrayContent
import io.ktor.http.content.OutgoingContent
import io.ktor.http.content.TextContent
import io.ktor.utils.io.close
import io.ktor.utils.io.readFully

/**
 * Handles the EDC-mode interceptor concerns:
 *  - Decides whether to apply encryption (isEDC guard)
 *  - Lazily resolves the WAF cipher from the ZNApiConfig
 *  - Encrypts GET query params, request bodies and multipart bodies
 *  - Decrypts response bodies
 */
class EdcEncryptionInterceptor(
    private val context: Context,
    private val znApiConfig: ZNApiConfig
) : EDCEncryptionHelper {

    // ── Lazy cipher – initialised from ZNApiConfig ──────
    private var cipher: WafEncryption? = null

    // ── Tracks the last orgId + baseUrl used to create the cipher ────────────────────
    private var orgId: Long = 0L
    private var baseUrl: String = ""

    // ── Last decrypted response body ────────────────
    private var responseBody: String? = null


    // ── Ktor request interception ──────────────────────────────────────────
    /**
     * Outbound request interceptor for EDC mode.
     *
     * Returns a block that first runs [block] on the request builder and then
     * encrypts the request according to [method].
     */
    override suspend fun request(method: HttpMethod, requestUrl: String, block: HttpRequestBuilder.() -> Unit): HttpRequestBuilder.() -> Unit {
        // Outside EDC mode the caller's block is handed back unchanged, so no encryption or WAF
        // headers are applied.
        if (!znApiConfig.isEDC) return block
        // A null cipher means the config has no positive orgId or no URL model yet, and the
        // request is sent as built.
        val encryption: WafEncryption? = ensureCipher()
        if (encryption == null) {
            znApiConfig.log("EDC", "⚠️ Cannot encrypt: PayloadEncryptionUtil not available (orgId or urlConstruction may be missing)")
            return block
        }
        // The auth token is pushed to the cipher on every request, but only when both a positive
        // orgId and a token are available.
        val currentOrgId: Long = znApiConfig.orgId
        val token: String? = znApiConfig.getOauthToken()
        if (currentOrgId > 0L && token != null) {
            encryption.updateAuthToken(currentOrgId, token)
        }

        // The returned lambda defers all work until Ktor applies it to a builder, and the original
        // block runs inside applyRequestRules before any encryption.
        return { applyRequestRules(block, method, encryption, this@EdcEncryptionInterceptor, this) }
    }

    /**
     * Creates the cipher once and then always returns the cached one. A later change of orgId in
     * the config does not rebuild it; only setBaseUrl replaces it.
     */
    private fun ensureCipher(): WafEncryption? {
        if(cipher == null) {
            val orgId = znApiConfig.orgId
            val urlModel: UrlConstructionModel? = znApiConfig.urlConstruction()
            // Returns null without caching, so a later call retries once the config is complete.
            if(orgId <= 0L || urlModel == null) return null
            val url: String = buildUrl(urlModel)
            cipher = WafEncryption.getOrCreate(context = context, orgId  = orgId, baseUrl  = url)
            this.orgId   = orgId
            this.baseUrl = url
         }
        return cipher
    }

    /**
     * Parses the rendered multipart bytes in [bs] (split by the boundary of [contentType])
     * and rebuilds them as an okhttp3 [MultipartBody]: parts with a filename become file
     * parts, the others text parts.
     */
    private fun buildMultipartBody(bs: ByteArray, contentType: ContentType):  MultipartBody = run {
        // The boundary must match the one Ktor rendered into the bytes; otherwise no delimiter is
        // found and an empty form results.
        val boundary: String? = contentType.parameter("boundary")
        val crlf: String = "\r\n"
        val builder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // The fallback literal is used only when the content type carries no boundary parameter.
        val delimiter: ByteArray = ("--" + (boundary ?: "----WebKitFormBoundary7MA4YWxkTrZu0gW")).toByteArray(charset = Charsets.ISO_8859_1)
        var position: Int = 0
        while (position < bs.size) {
            val boundaryStart: Int = indexOfBytes(bs, delimiter, position)
            if (boundaryStart == -1) {
                break
            }
            val afterBoundary: Int = boundaryStart + delimiter.size
            val lineBreak: ByteArray  = crlf.toByteArray(charset = Charsets.UTF_8)
            // The delimiter line ends at the first CRLF after the boundary, and part headers begin
            // two bytes later.
            val lineEnd: Int = indexOfBytes(bs, lineBreak, afterBoundary)
            if (lineEnd == -1) {
                break
            }
            if (bs.size > lineEnd + 4 && String(bytes = bs, offset=  lineEnd + 2, length=  2, charset = Charsets.ISO_8859_1) == "--") {
                break
            }
            val headerEnd: ByteArray = (crlf + crlf).toByteArray(charset = Charsets.UTF_8)
            // Part headers run up to the first blank line (CRLF CRLF), so contentStart skips those
            // four bytes.
            val headersEnd: Int = indexOfBytes(bs, headerEnd, lineEnd + 2)
            if (headersEnd == -1) {
                break
            }
            val headers = String(bytes = bs, offset = lineEnd + 2, length = headersEnd - (lineEnd + 2), charset = Charsets.ISO_8859_1)
            val contentStart: Int = headersEnd + 4
            // The next delimiter both ends this part's content and becomes the start of the next
            // iteration, and the closing "--boundary--" matches too. On the following pass, no
            // CRLF CRLF follows it, so the loop breaks at the headers check.
            position = indexOfBytes(bs, delimiter, contentStart)
            if (position == -1) {
                break
            }
            // The CRLF that precedes each delimiter belongs to the framing, not the content. For
            // example, a delimiter found at index 50 gives content bytes from contentStart up to
            // index 47.
            val content: ByteArray = bs.sliceArray(contentStart until (position - 2))
            var name: String? = null
            var filename: String? = null
            var partType: MediaType? = null
            for (line: String in headers.lines()) {
                if (line.startsWith("Content-Disposition:", true)) {
                    name = Regex("name=\"?([^\"]+)\"?").find(line,0)?.groupValues?.get(1)
                    filename = Regex("filename=\"?([^\"]+)\"?").find(line, 0)?.groupValues?.get(1)
                } else if (line.startsWith("Content-Type:", true)) {
                    partType = line.substringAfter(":", "").trim().toMediaTypeOrNull()
                }
            }
            // A part without a name is skipped; position has already moved to the next delimiter,
            // so the loop still advances.
            val partName: String = name ?: continue
            // A filename marks a file part that keeps its raw bytes and optional Content-Type.
            // Other parts are decoded as UTF-8 text values.
            if (filename != null) {
                builder.addFormDataPart(name = partName, filename = filename, body = content.toRequestBody(contentType = partType))
            } else {
                builder.addFormDataPart(name = partName, value = String(bytes = content, charset = Charsets.UTF_8))
            }
        }
        builder.build()
   }

    /**
     * Serialises the OkHttp body into an Okio buffer so its bytes can be handed to Ktor as
     * ByteArrayContent.
     */
    private fun bodyToBytes( body: okhttp3.RequestBody): ByteArray = Buffer().use {buf ->
        body.writeTo(buf)
        buf.readByteArray()
    }

    /**
     * Reads until the writer closes the channel. awaitContent suspends until bytes arrive or the
     * channel closes, and each pass copies only what is available.
     */
    private suspend fun readAllBytes(channel: ByteChannel): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        while (!channel.isClosedForRead) {
            channel.awaitContent()
            val chunk = ByteArray(channel.availableForRead)
            channel.readFully(chunk)
            out.write(chunk)
        }
        return out.toByteArray()
    }

    /**
     * Wraps the decrypted bytes in a DecryptedResponse and keeps their UTF-8 text in responseBody.
     */
    private suspend fun storeResponseBody(response: HttpResponse, bytes: ByteArray):Any  = DecryptedResponse(response, bytes).also {
        responseBody = bytes.toString(charset = Charsets.UTF_8)
    }

    private fun applyRequestRules(function: HttpRequestBuilder.()->Unit, method: HttpMethod, cipher: WafEncryption, interceptor: EdcEncryptionInterceptor, builder: HttpRequestBuilder) {
        // The caller's block runs first so that the URL and body seen below are the final ones to
        // encrypt.
        function(builder)
        var query: String =  ""
        // Only GET, DELETE, POST, PUT and PATCH are rewritten; other methods leave the request as
        // the block built it.
        if(method == HttpMethod.Get) {
            val url:String  = builder.url.buildString()
            if (url.contains("?")) {
                query = url.substring(url.indexOf("?") + 1)
            }
            if (query.isNotEmpty()) {
                val map = LinkedHashMap<String, String>()
                for (pair: String in query.split("&")) {
                    if (pair.contains("=")) {
                        val list: List<String> = pair.split("=", limit = 2)
                        map.put(list[0], list[1])
                    }
                }
                // The whole query string goes to the cipher. A null result returns early and
                // leaves the plain query and no WAF headers. Otherwise a() is the replacement
                // query and b() the key header value.
                val resp = cipher.requestWafConfig(queryString = query) ?: return
                val key: String = resp.b()
                try {
                    // Clearing the parameters first makes buildString yield the URL without the
                    // old query, so only the encrypted query is appended.
                    builder.url.parameters.clear()
                    builder.url(builder.url.buildString() + "?" + resp.a())
                } catch(_: Exception) {}

                builder.headers { applyWafHeadersRequiredKey(key, cipher, this) }
             }

        }else if(method == HttpMethod.Delete || method == HttpMethod.Post || method == HttpMethod.Put || method == HttpMethod.Patch) {

            val url:String  = builder.url.buildString()

            // For bodied methods the existing query is captured separately so the cipher can
            // encrypt it alongside the body.
            val urlQuery: String = if (url.contains("?")) url.substring(url.indexOf("?") + 1) else ""
            val requestBody = builder.body

            // ── Multipart form body (e.g. file upload) ────
            // The rendered bytes are read from the body channel, rebuilt as an OkHttp
            // MultipartBody, encrypted, and the encrypted body is stored back as a
            // byte array content.
            if (requestBody is MultiPartFormDataContent) {
                try {
                    // The body is written by a launched coroutine while readAllBytes drains the
                    // channel, and closing the channel ends the read loop. runBlocking blocks the
                    // calling thread until both finish.
                    val channel       = ByteChannel(autoFlush = true)
                    val rawBytes      = runBlocking {
                        launch {
                            requestBody.writeTo(channel)
                            channel.close()
                        }
                        readAllBytes(channel)
                    }
                    val multipartBody = interceptor.buildMultipartBody(rawBytes, requestBody.contentType)
                    // For postMultipart results, a() is the encrypted body, b() the encrypted
                    // query and c() the optional key. Any exception in this branch leaves the
                    // request partially rewritten or unchanged.
                    val resp = cipher.postMultipart(queryString = urlQuery.ifEmpty { null }, multipartBody = multipartBody) ?: return
                    val key: String? = resp.c()
                    val body: RequestBody? = resp.a()
                    val encryptedParams: String? = resp.b()
                    // The URL is replaced only when an encrypted query came back, so a request
                    // without a query keeps its URL.
                    if (!encryptedParams.isNullOrEmpty())
                        try {
                            builder.url(url.substringBefore("?") + "?" + encryptedParams)
                        } catch (_: Exception) {
                        }
                    if (body != null) {
                        val rawBytesEncrypted = interceptor.bodyToBytes(body)
                        // The OkHttp body's own content type carries its boundary and is copied
                        // verbatim into the Ktor content.
                        val contentType =
                            body.contentType()?.toString() ?: "multipart/form-data"
                        builder.setBody(ByteArrayContent(
                            rawBytesEncrypted,
                            ContentType.parse(contentType)   // raw "multipart/form-data; boundary=..." — set once
                        ))
                        builder.headers { applyWafHeadersOptionalBody(key, cipher, this) }
                    }


                } catch (_: Exception) {
                }
            } else {
                // A streaming body is drained through a channel, a byte-array body is read
                // directly, and any other content yields null and skips body encryption.
                val requestContent =  when (requestBody) {
                    is OutgoingContent.WriteChannelContent -> {
                        runBlocking {
                            val byteChannel = ByteChannel(autoFlush = true)
                            launch {
                                requestBody.writeTo(byteChannel)
                                byteChannel.close()
                            }
                            readAllBytes(byteChannel)
                        }
                    }
                    else -> {
                        try {
                            (requestBody as? OutgoingContent.ByteArrayContent)?.bytes()
                        } catch (_: Exception) {
                            null
                        }
                    }
                }
                // An empty or absent body skips body encryption; only a DELETE with a query string
                // then gets its query encrypted.
                if (requestContent != null && requestContent.isNotEmpty()) {
                    val bodyStr = String(requestContent, Charsets.UTF_8)
                    if (bodyStr.isNotEmpty()) {
                        val resp = cipher.sendRequest(
                            queryString = urlQuery.ifEmpty { null },
                            requestBody = bodyStr
                        ) ?: return
                        val key: String? = resp.b()
                        val map: Map<String, String>? = resp.a()
                        // The encrypted body comes from the "requestBody" entry of the result map
                        // and falls back to an empty string when it is missing.
                        val encryptedBody = map?.get("requestBody") ?: ""
                        // query is still empty for bodied methods, so the URL is rewritten only
                        // when the original had a query and the cipher returned a "queryString"
                        // entry.
                        if (urlQuery.isNotEmpty()) {
                            val queryString: String? = resp.a()?.get("queryString")
                            if (queryString != null) {
                                query = queryString
                            }
                        }
                        if (query.isNotEmpty()) {
                            try {
                                builder.url(url.substringBefore("?") + "?" + query)
                            } catch (_: Exception) {
                            }
                        }

                        // The encrypted body replaces the original as text, regardless of the
                        // original content type.
                        builder.setBody(TextContent(encryptedBody, ContentType.Application.Any))
                        builder.headers { applyWafHeadersOptionalKey(key, cipher, this) }
                    }
                } else if (method == HttpMethod.Delete && urlQuery.isNotEmpty()) {
                    val resp = cipher.requestWafConfig(queryString = urlQuery) ?: return
                    val key: String = resp.b()
                    try {
                        builder.url(url.substringBefore("?") + "?" + resp.a())
                    } catch (_: Exception) {
                    }
                    builder.headers { applyWafHeaders(key, cipher, this) }
                }
             }
         }

    }

    /**
     * The key header is added only when a key exists. The id header is added whenever the cipher
     * reports a current WAF id.
     */
    private fun applyWafHeadersOptionalKey( key: String?, cipher: WafEncryption, headers: HeadersBuilder) {
        key?.let {  headers.append("waf-encryption-key", it) }
        cipher.getCurrentWafId()?.let {
            headers.append("waf-encryption-id", it)
        }

    }

    /**
     * Same headers as applyWafHeadersRequiredKey: the key is always added and the id only when
     * present.
     */
    private fun applyWafHeaders(key: String, cipher: WafEncryption, headers: HeadersBuilder) {
        headers.append("waf-encryption-key", key)
        cipher.getCurrentWafId()?.let {
            headers.append("waf-encryption-id", it)
        }
    }

    private fun applyWafHeadersRequiredKey( key: String, cipher: WafEncryption, headers: HeadersBuilder) {
        headers.append("waf-encryption-key", key)
        cipher.getCurrentWafId()?.let {
            headers.append("waf-encryption-id", it)
        }
    }

    /**
     * Same behaviour as applyWafHeadersOptionalKey, used for the multipart branch.
     */
    private fun applyWafHeadersOptionalBody(key: String?, cipher: WafEncryption, headers: HeadersBuilder) {
        key?.let {  headers.append("waf-encryption-key", it) }
        cipher.getCurrentWafId()?.let {
            headers.append("waf-encryption-id", it)
        }

    }


    // ── Response decryption ────────────────────────────────────────────────

    /**
     * Response interceptor for EDC mode.
     *
     * Reads the `waf-encryption-key` response header and, if present, decrypts the
     * response body with it. Any failure returns the original response.
     */
    override suspend fun handleResponse(response: HttpResponse): HttpResponse {
        // A null cipher means neither request nor setBaseUrl has created one yet, so the response
        // is returned untouched.
        if(!znApiConfig.isEDC || cipher == null) return response
        val key = response.headers["waf-encryption-key"] ?: return response
        return try {
            // The body is read as text before decryption. If decryptData returns null, the
            // original response object is returned.
            val body = response.bodyAsText()
            ensureCipher()?.let {
                it.decryptData(encryptedData = body, wafKey = key)?.let { decryptedBytes ->
                    responseBody = String(decryptedBytes, Charsets.UTF_8)
                    storeResponseBody(response, decryptedBytes) as HttpResponse
                } ?: response
            }?: response
        } catch (_: Exception) {
            response
        }
    }

    /**
     * Replaces the cipher unconditionally, unlike ensureCipher, which keeps an existing one.
     */
    override fun setBaseUrl(orgId: Long, baseUrl: String) {
        this.orgId = orgId
        this.baseUrl = baseUrl
        cipher = WafEncryption.getOrCreate(context, orgId, baseUrl)
    }

    // Returns the index of the first occurrence of [pattern] in [data] at or after [start], or -1.
    private fun indexOfBytes(data: ByteArray, pattern: ByteArray, start: Int): Int {
        // An empty pattern matches at start. A start at or past the end never matches.
        if (pattern.isEmpty()) return start
        if (start >= data.size) return -1
        // last is the final index where the pattern still fits. For example, 10 data bytes and a
        // 4-byte pattern give last = 6.
        val last = data.size - pattern.size
        var position: Int = start
        outer@ while (position <= last) {
            for (k in pattern.indices) {
                // On the first mismatching byte the scan moves one position right and restarts the
                // comparison. For example, data "ab--x" with pattern "--" from 0 returns 2.
                if (data[position + k] != pattern[k]) {
                    position++
                    continue@outer
                }
            }
            return position
        }
        return -1
    }
}
