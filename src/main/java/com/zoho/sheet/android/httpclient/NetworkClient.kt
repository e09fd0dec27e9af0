package com.zoho.sheet.android.httpclient

import android.content.Context
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * The OkHttp clients of the reader: one per document id, each with its own cookie jar, so a
 * document's session cookies stay with its requests, and one shared default client.
 */
object NetworkClient {
    private val clients = ConcurrentHashMap<String, OkHttpClient>()
    private var defaultClient: OkHttpClient? = null

    private fun newClient(): OkHttpClient = OkHttpClient.Builder()
        .cookieJar(SimpleCookieJar())
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    @JvmStatic
    fun getOkHttpClient(context: Context?, id: String?): OkHttpClient? {
        if (id == null) return getDefaultHttpClient(context)
        return clients.getOrPut(id) { newClient() }
    }

    @JvmStatic
    @Synchronized
    fun getDefaultHttpClient(context: Context?): OkHttpClient? {
        if (defaultClient == null) defaultClient = newClient()
        return defaultClient
    }

    @JvmStatic
    fun removeOkhttpClient(id: String?) {
        if (id != null) clients.remove(id)
    }

    @JvmStatic
    fun clearCookies(id: String?) {
        if (id == null) return
        (clients[id]?.cookieJar as? SimpleCookieJar)?.clearCookies()
        CustomCookieJar.clearCookies(id)
    }
}
