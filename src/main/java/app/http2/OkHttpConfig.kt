/*
 * Holds OkHttp engine settings, chiefly a builder lambda that starts with redirects off and
 * connection retries on, and that only addConfig can extend.
 */
package app.http2

import app.http.ClientConfig

import okhttp3.OkHttpClient
import okhttp3.WebSocket

class OkHttpConfig : ClientConfig() {


    /**
     * Wraps the current lambda so that earlier settings run first and block runs after them, which
     * lets later calls override earlier ones.
     */
    fun addConfig(block: OkHttpClient.Builder.() -> Unit) {
        val existing = builderConfig
        builderConfig = {
            existing()
            block()
        }
    }

    var builderConfig: OkHttpClient.Builder.() -> Unit = {
        followRedirects(false)
        followSslRedirects(false)
        retryOnConnectionFailure(true)
    }
        private set

    /**
     * Optional preconfigured OkHttpClient
     */
    val client: OkHttpClient? = null

    /**
     * Optional WebSocket factory
     */
    val webSocketFactory: WebSocket.Factory? = null

    val threadCount: Int = 10
}
