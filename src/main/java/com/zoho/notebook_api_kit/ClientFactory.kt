/*
 * Builds Ktor HTTP clients on the OkHttp engine and creates the encryption helper.
 * createHttpClient runs the caller's configuration first, then sets OkHttp pooling, retry and
 * connect-timeout values. createEdcHelper needs AndroidPlatform.context to be set beforehand. It
 * returns null instead of throwing whenever the helper cannot be built.
 */
package com.zoho.notebook_api_kit

import com.zoho.notebook_api_kit.encryption.EdcEncryptionInterceptor
import com.zoho.notebook_api_kit.encryption.EDCEncryptionHelper
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import okhttp3.ConnectionPool
import java.util.concurrent.TimeUnit

object ClientFactory {

    fun createHttpClient(config: HttpClientConfig<*>.() -> Unit): HttpClient {
        return HttpClient(OkHttp) {
            // Apply base configuration
            config()

            // Apply OkHttp-specific configuration
            engine {
                this.config {
                    // Keeps at most 10 idle connections, and each closes after 5 unused minutes.
                    connectionPool(ConnectionPool(10, 5, TimeUnit.MINUTES))
                    retryOnConnectionFailure(true)
                    connectTimeout(30, TimeUnit.SECONDS)
                }
            }
        }

    }

    fun createEdcHelper(znApiConfig: ZNApiConfig): EDCEncryptionHelper? {
        return try {
            znApiConfig.log("EDC", "Attempting to create AndroidEDCEncryptionHelper...")

            // In Android, context must be set externally
            val context = AndroidPlatform.getContext() ?: run {
                znApiConfig.log("EDC", "❌ Android context not set. Call AndroidPlatform.context = applicationContext in your app")
                // This return is non-local, so it exits createEdcHelper itself and not just the
                // run block.
                return null
            }

            if (!AndroidPlatform.isEncryptionAvailable()) {
                znApiConfig.log("EDC", "❌ Encryption library not available")
                return null
            }

            val helper = EdcEncryptionInterceptor(context, znApiConfig)

            znApiConfig.log("EDC", "✅ AndroidEDCEncryptionHelper created successfully: ${EdcEncryptionInterceptor::class.simpleName}")
            helper
        } catch (e: Exception) {
            znApiConfig.log("EDC", "❌ Failed to create Android EDC helper: ${e.message}")
            null
        }
    }
}
