package app.handshake2

import contentnegotiation.ContentNegotiationPlugin
import converter.json
import crypto.PayloadCrypter
import httpclient.HttpClient
import httpclient.HttpClientFactory
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import ktor.engine.HttpEngineFactory
import logging.LoggingPlugin
import serialization.JsonCodec
import timeout.HttpTimeoutPlugin

/**
 * HTTP Client Provider
 *
 * Provides a configured HTTP client instance for use throughout the SDK.
 */
object ClientProvider {

    /**
     * JSON configuration for serialization
     */
    private val json = JsonCodec.build {
        // Decoding ignores unknown keys, accepts lenient syntax, and coerces nulls and unknown
        // enum values to property defaults.
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
    }

    /**
     * HTTP client instance
     */
    val client: HttpClient = HttpClientFactory.create(HttpEngineFactory) {

        // This is checked once, when the client is built on first access; initializing
        // PayloadCrypter later adds no logging.
        if (PayloadCrypter.isInitialized()) {
            install(LoggingPlugin) {
                // SilentLogger discards every message, so LogLevel.ALL produces no output.
                logger = SilentLogger()
                level = LogLevel.ALL
            }
        }

        install(ContentNegotiationPlugin) {
            json(json)
        }
        // Request timeout
        install(HttpTimeoutPlugin) {
            // Bounds the whole request at 30 seconds.
            requestTimeoutMillis = 30_000L
        }
    }

    class SilentLogger : Logger {
        override fun log(message: String) {
            // Log output is discarded
        }
    }

}
