/*
 * Connects the app's Zia assistant to the search server. A conversation query is turned into a URL
 * and streamed through the SDK's SSE search API. Query suggestions are fetched once and then kept
 * in memory. Summaries and web results are first looked up in ZiaResultHolder, and only fetched
 * from the server when nothing is found there. Summary chunks are written back into
 * ZiaResultHolder as they arrive. Feedback goes out as plain form fields. With images it is sent
 * as a multipart post, which first needs an access token from SearchClientSDK and then runs on a
 * dedicated OkHttp client.
 */
package com.zoho.searchsdk.zia.data

import android.content.Context
import android.net.Uri
import app.search.util.RequestUtils
import app.search.util.ServerUrls
import com.zoho.search.android.client.SearchClientSDK
import com.zoho.search.android.client.auth.ZSClientTokenFetchCallback
import com.zoho.search.android.client.networks.NetworkRequestCallBack
import com.zoho.search.android.client.networks.SSENetworkRequestCallBack
import com.zoho.search.android.client.zia.network.ZiaRequestCallBack
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger
import com.zoho.searchsdk.util.ZOSUtil
import network.ErrorDetails
import network.OAuthRequestClient
import network.ParamRequests
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

object ZiaRepository {

    /**
     * Holds the parsed suggestion map for the life of this object. It is set only after a
     * successful parse, so a failed or empty response leaves it null and the next
     * fetchQuerySuggestions call goes to the network again.
     */
    private var cachedSuggestions: Map<String, List<String>>? = null

    // Negative feedback with image attachments is posted as multipart over HTTP/1.1.
    private val feedbackHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .protocols(listOf(Protocol.HTTP_1_1))
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Cancels through the same getSSESearchAPI accessor that sendZiaRequest, fetchWebSearch and
     * fetchSummaryFromServer use to start their streams.
     */
    fun cancelZiaRequest() {
        SearchClientSDK.getSSESearchAPI().cancel()
    }

    fun buildSuggestionsRequestUrl(): String =
        ServerUrls.getSearchServerUrl() + "/api/v1/nlpActions?action=getSugQueries"

    /**
     * Every JSON value is URL-encoded as UTF-8 before it is appended. This keeps braces, quotes
     * and ampersands in the query or scope from breaking the query string. The query object is
     * first passed through ZOSUtil.transformQueryObject, and its buildSearchParams output becomes
     * userQuery.
     */
    fun buildZiaRequestUrl(
        queryObject: ZiaQueryObject,
        convContext: JSONObject?,
        scopedSearchObject: ZiaScopedSearchObject
    ): String {
        val queryObject_tr = ZOSUtil.transformQueryObject(queryObject)
        val userQueryObj = queryObject_tr.buildSearchParams()
        val requestURL = StringBuilder()
        requestURL.append(ServerUrls.getSearchServerUrl())
            .append("/askzia/v1/conversation?")
            .append("&agent_name=ASKZIA")
            .append("&asd=true")
            .append("&scoped_search=")
            .append(
                URLEncoder.encode(
                    scopedSearchObject.toJSON().toString(),
                    "UTF-8"
                )
            )
            .append("&userQuery=")
            .append(URLEncoder.encode(userQueryObj.toString(), "UTF-8"))
        // The conv_context parameter is left out entirely when there is no context, rather than
        // being sent empty.
        if (convContext != null) {
            requestURL.append("&conv_context=")
                .append(URLEncoder.encode(convContext.toString(), "UTF-8"))
        }
        return requestURL.toString()
    }

    fun sendZiaRequest(
        queryObject: ZiaQueryObject,
        convContext: JSONObject?,
        scopedSearchObject: ZiaScopedSearchObject,
        callback: ZiaRequestCallBack
    ) {
        // Only the URL carries the query. The second argument to searchWithZia is passed as an
        // empty string.
        val requestURL = buildZiaRequestUrl(queryObject, convContext, scopedSearchObject)
        SearchClientSDK.getSSESearchAPI().searchWithZia(requestURL, "", callback)
    }

    /**
     * A cache hit answers synchronously on the caller's thread. A miss answers later, from the
     * network callback.
     */
    fun fetchQuerySuggestions(callback: ZiaSuggestionsCallback) {
        val cached = cachedSuggestions
        if (cached != null) {
            callback.onSuccess(cached)
            return
        }
        fetchQuerySuggestionsFromNetwork(callback)
    }

    private fun fetchQuerySuggestionsFromNetwork(callback: ZiaSuggestionsCallback) {
        val fetchURL = buildSuggestionsRequestUrl()
        val oAuthRequestClient = OAuthRequestClient()
        oAuthRequestClient.fetch(
            fetchURL,
            "ziaSuggestions",
            object : NetworkRequestCallBack {
                // A null or empty body counts as failure before any parsing is tried.
                override fun onSuccess(result: String?) {
                    if (result.isNullOrEmpty()) {
                        callback.onFailure()
                        return
                    }
                    // Expects a JSON object whose every value is itself an object. The inner keys
                    // are dropped and only their string values are kept, in the order keys()
                    // yields them. For example, {"mail":{"1":"a","2":"b"}} becomes mail -> [a, b].
                    // If one outer value is not an object, getJSONObject throws. The catch then
                    // reports failure for the whole response and nothing is cached.
                    try {
                        val resultResponseJSON = JSONObject(result)
                        val suggestions: MutableMap<String, List<String>> = LinkedHashMap()
                        val outerIterator = resultResponseJSON.keys()
                        while (outerIterator.hasNext()) {
                            val outerKey = outerIterator.next()
                            val innerJson = resultResponseJSON.getJSONObject(outerKey)
                            val innerList: MutableList<String> = ArrayList()
                            val innerIterator = innerJson.keys()
                            while (innerIterator.hasNext()) {
                                val key = innerIterator.next()
                                val value = innerJson.getString(key)
                                innerList.add(value)
                            }
                            suggestions[outerKey] = innerList
                        }
                        cachedSuggestions = suggestions
                        callback.onSuccess(suggestions)
                    } catch (e: Exception) {
                        callback.onFailure()
                    }
                }

                override fun onFailure(networkRequestError: ErrorDetails) {
                    callback.onFailure()
                }
            }
        )
    }

    /**
     * The declared exceptions let Java callers see what URL building and JSON handling in the
     * server path can throw.
     */
    @Throws(UnsupportedEncodingException::class, JSONException::class)
    fun getSummary(
        ziaQueryObject: ZiaQueryObject,
        convContext: JSONObject?,
        callback: ZiaSSECallback
    ) {
        // On a hit, the callback gets a single onSuccess with the stored markdown. No onClosed
        // follows, and the query's fetched flag is not touched.
        val cachedResponse = ZiaResultHolder.instance
            .getMarkDownContent(ziaQueryObject, ZiaSkillSource.SUMMARY)
        if (cachedResponse != null) {
            callback.onSuccess(cachedResponse)
        } else {
            fetchSummaryFromServer(ziaQueryObject, convContext, callback)
        }
    }

    @Throws(UnsupportedEncodingException::class, JSONException::class)
    private fun buildSummaryRequestUrl(
        ziaQueryObject: ZiaQueryObject,
        convContext: JSONObject?
    ): String {
        // Builds the same transformed userQuery as buildZiaRequestUrl. The service is appended
        // raw, without URL encoding.
        val queryObject_tr = ZOSUtil.transformQueryObject(ziaQueryObject)
        val userQueryObj = queryObject_tr.buildSearchParams()
        return buildString {
            append(ServerUrls.getSearchServerUrl())
            append("/api/v1/nlpActions?action=getSummary")
            append("&userQuery=")
            append(URLEncoder.encode(userQueryObj.toString(), "UTF-8"))
            append("&service=")
            append(ziaQueryObject.service)
            if (convContext != null) {
                append("&conv_context=")
                append(URLEncoder.encode(convContext.toString(), "UTF-8"))
            }
        }
    }

    @Throws(UnsupportedEncodingException::class)
    fun fetchWebSearch(query: String, callback: ZiaSSECallback) {
        // The query is URL-encoded. The other parameters fix a streamed chat-style web search
        // limited to three results.
        val webSearchUrl = ServerUrls.getSearchServerUrl() +
            "/zgssearch/websearch?type=4&stream=true&no_of_results=3&is_chat=true&query=" +
            URLEncoder.encode(query, "UTF-8")

        SearchClientSDK.getSSESearchAPI().searchWithNetwork(
            webSearchUrl,
            "websearch",
            object : SSENetworkRequestCallBack {
                // Each streamed event is forwarded as-is. A null event is reported as a failure,
                // but the stream itself is not stopped here.
                override fun onSuccess(result: String?) {
                    if (result != null) {
                        callback.onSuccess(result)
                    } else {
                        callback.onFailure()
                    }
                }

                override fun onFailure(networkRequestError: ErrorDetails) {
                    callback.onFailure()
                }

                override fun onClosed() {
                    callback.onClosed()
                }
            }
        )
    }

    @Throws(UnsupportedEncodingException::class)
    fun getWebsiteResult(
        ziaQueryObject: ZiaQueryObject,
        convContext: JSONObject?,
        callback: ZiaSSECallback
    ) {
        // A non-empty stored search response counts as a hit. Only then is it read a second time
        // and returned. On a miss, only the plain query text is used for the web search.
        val cachedResponse = ZiaResultHolder.instance
            .getSearchResponse(ziaQueryObject).length
        if (cachedResponse > 0) {
            callback.onSuccess(ZiaResultHolder.instance.getSearchResponse(ziaQueryObject))
            return
        }
        fetchWebSearch(ziaQueryObject.query, callback)
    }

    @Throws(UnsupportedEncodingException::class, JSONException::class)
    private fun fetchSummaryFromServer(
        ziaQueryObject: ZiaQueryObject,
        convContext: JSONObject?,
        callback: ZiaSSECallback
    ) {
        val summaryUrl = buildSummaryRequestUrl(ziaQueryObject, convContext)
        SearchClientSDK.getSSESearchAPI().searchWithNetwork(
            summaryUrl,
            "summary",
            object : SSENetworkRequestCallBack {
                // Each SSE event is a JSON object whose "response" field holds the next markdown
                // chunk. An event without the field, with an empty field, or with an empty body
                // falls through to onFailure below.
                override fun onSuccess(result: String?) {
                    try {
                        if (!result.isNullOrEmpty()) {
                            val responseJSONObject = JSONObject(result)
                            // With a null fallback, a missing "response" key yields null instead
                            // of an empty string.
                            val actualResponse = responseJSONObject.optString("response", null)
                            if (!actualResponse.isNullOrEmpty()) {
                                // The chunk is stored first, and the callback then receives
                                // whatever getMarkDownContent returns afterwards. For chunks "Hel"
                                // and "lo", the callback therefore gets the accumulated text "Hel"
                                // and then "Hello", not just the new piece.
                                ZiaResultHolder.instance.appendMarkDownChunk(
                                    ziaQueryObject,
                                    ZiaSkillSource.SUMMARY,
                                    actualResponse
                                )
                                val summaryResponse = ZiaResultHolder.instance
                                    .getMarkDownContent(
                                        ziaQueryObject,
                                        ZiaSkillSource.SUMMARY
                                    ) ?: ""
                                callback.onSuccess(summaryResponse)
                                // Marked fetched only after the callback has run. This happens on
                                // every event, whether it succeeded or failed, but not on
                                // onClosed.
                                ziaQueryObject.fetched = true
                                return
                            }
                        }
                    } catch (e: Exception) {
                        ExceptionLogger.logNonFatalException(
                            e, "Zia: malformed summary HTTP response"
                        )
                    }
                    callback.onFailure()
                    ziaQueryObject.fetched = true
                }

                override fun onFailure(networkRequestError: ErrorDetails) {
                    callback.onFailure()
                    ziaQueryObject.fetched = true
                }

                override fun onClosed() {
                    callback.onClosed()
                }
            }
        )
    }

    private fun buildFeedbackUrl(): String =
        ServerUrls.getSearchServerUrl() + "/askzia/v1/sendfeedback"

    /**
     * Sent through ParamRequests as plain form parameters, with no token step and no images.
     */
    fun sendPositiveFeedback(
        feedbackType: String,
        description: String,
        callback: NetworkRequestCallBack
    ) {
        val requestURL = buildFeedbackUrl()
        val params = HashMap<String, String>()
        params["event_type"] = "like"
        params["feedback_key"] = feedbackType
        params["description"] = description
        ParamRequests.fetchStringWithParams(requestURL, params, callback)
    }

    // With images attached, fetches a token and posts the feedback as multipart;
    // without images only the fields are sent.
    fun sendNegativeFeedback(
        context: Context,
        feedbackType: String,
        description: String,
        images: List<Uri>,
        callback: NetworkRequestCallBack
    ) {
        val url = buildFeedbackUrl()
        if (images.isEmpty()) {
            val params = HashMap<String, String>()
            params["event_type"] = "dislike"
            params["feedback_key"] = feedbackType
            params["description"] = description
            ParamRequests.fetchStringWithParams(url, params, callback)
        } else {
            // The token is needed because the multipart request is built by hand here instead of
            // going through ParamRequests. A token failure is reported to the caller as an
            // ErrorDetails with a fixed message.
            SearchClientSDK.fetchToken(object : ZSClientTokenFetchCallback {
                override fun onTokenFetched(accessToken: String) {
                    postMultipartFeedback(
                        context, url, accessToken, feedbackType, description, images, callback
                    )
                }

                override fun onTokenFetchError() {
                    callback.onFailure(ErrorDetails().apply { setMessage("Token fetch error") })
                }
            })
        }
    }

    private fun postMultipartFeedback(
        context: Context,
        url: String,
        token: String,
        feedbackType: String,
        description: String,
        images: List<Uri>,
        callback: NetworkRequestCallBack
    ) {
        // The text fields are added before any image, so they come first in the multipart body.
        val multipartBuilder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("event_type", "dislike")
            .addFormDataPart("feedback_key", feedbackType)
            .addFormDataPart("description", description)

        // Unreadable images are skipped, but each kept image retains its original index. If only
        // images 0 and 2 can be read, the parts are named feedback_image_0 and feedback_image_2.
        var imagePartsAdded = 0
        images.forEachIndexed { index, uri ->
            if (appendImagePart(context, multipartBuilder, uri, index)) {
                imagePartsAdded++
            }
        }

        // If no image could be read, send only the fields, as when no images are attached.
        if (imagePartsAdded == 0) {
            val params = HashMap<String, String>()
            params["event_type"] = "dislike"
            params["feedback_key"] = feedbackType
            params["description"] = description
            ParamRequests.fetchStringWithParams(url, params, callback)
            return
        }

        // Takes the OAuth headers for the token but drops three of them. Content-Type must come
        // from the multipart body so that it carries the boundary. Content-Length is computed by
        // OkHttp from the body. OkHttp only decompresses gzip transparently when it added
        // Accept-Encoding itself, so a copied Accept-Encoding header would leave the body
        // compressed.
        val request = Request.Builder()
            .url(url)
            .post(multipartBuilder.build())
            .apply {
                (RequestUtils.oauthHeaders(token) as Map<String, String>).forEach { (name, value) ->
                    if (!name.equals("Content-Type", ignoreCase = true) &&
                        !name.equals("Content-Length", ignoreCase = true) &&
                        !name.equals("Accept-Encoding", ignoreCase = true)
                    ) {
                        header(name, value)
                    }
                }
            }
            .build()

        // enqueue returns at once. Both callbacks run later on OkHttp's worker thread, not on the
        // caller's thread.
        feedbackHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback.onFailure(ErrorDetails().apply {
                    // Falls back to the exception class name when the IOException has no message.
                    setMessage(e.message ?: e.javaClass.simpleName)
                })
            }

            override fun onResponse(call: Call, response: Response) {
                // The body can be read only once, so it is read before use closes the response.
                // Any read error turns it into an empty string rather than throwing.
                val responseBody = runCatching { response.body?.string().orEmpty() }.getOrDefault("")
                response.use {
                    if (it.isSuccessful) {
                        callback.onSuccess(responseBody)
                    } else {
                        // A non-2xx status becomes a failure carrying the code. The server's body
                        // is appended to the message when there is one, for example "HTTP 400: bad
                        // request".
                        callback.onFailure(ErrorDetails().apply {
                            setStatusCode(it.code)
                            setMessage(
                                if (responseBody.isNotEmpty()) {
                                    "HTTP ${it.code}: $responseBody"
                                } else {
                                    "HTTP ${it.code}"
                                }
                            )
                        })
                    }
                }
            }
        })
    }

    // Returns false when the URI can't be read, so the caller can skip it.
    private fun appendImagePart(
        context: Context,
        bodyBuilder: MultipartBody.Builder,
        uri: Uri,
        index: Int
    ): Boolean = try {
        // The whole image is read into memory. A null stream from the content resolver means the
        // URI cannot be opened, so the image is skipped without logging.
        val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return false
        // Without a known MIME type, the part is labelled image/jpeg. The same fallback applies if
        // the type string does not parse.
        val contentType = context.contentResolver.getType(uri) ?: "image/jpeg"
        val mediaType = contentType.toMediaTypeOrNull() ?: "image/jpeg".toMediaTypeOrNull()
        // The extension comes from the MIME subtype, with any +suffix removed. For example,
        // image/png gives png, image/svg+xml gives svg, and a type with no slash gives jpg.
        val extension = contentType.substringAfter("/", "jpg").substringBefore("+")
        val filename = "feedback_image_${index}.${extension}"
        // Every image uses the same form field name, so the server receives them as repeated
        // feedback_image parts.
        bodyBuilder.addFormDataPart("feedback_image", filename, bytes.toRequestBody(mediaType))
        true
    } catch (e: Exception) {
        // Any read failure is logged with the image's index and reported as false, so the caller
        // skips that image.
        ExceptionLogger.logNonFatalException(
            e,
            "Zia: failed to read feedback image at index $index"
        )
        false
    }
}
