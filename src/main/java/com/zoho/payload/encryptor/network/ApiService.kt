/*
 * Declares a handshake client contract and a factory that returns its HandshakeService
 * implementation, built on the shared ClientProvider client.
 */
package com.zoho.payload.encryptor.network

import android.content.Context
import app.handshake.HandshakeResponse
import app.handshake2.ClientProvider
import app.handshake2.HandshakeService

interface ApiService {

    /**
     * Accepts null for every argument and returns the HandshakeResponse directly rather than
     * through a callback.
     */
    fun connect(
        context: Context?,
        baseURL: String?,
        scope: String?,
        publicKey: String?,
        customParams: Map<String, String>?
    ): HandshakeResponse

    /**
     * Factory for creating [ApiService] instances
     */
    companion object ServiceFactory {
        /**
         * To create a [HandshakeService] instance
         */
        fun create(): ApiService =
            HandshakeService(ClientProvider.client)
    }
}
