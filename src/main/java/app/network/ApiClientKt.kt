/*
 * Builds the OkHttp client used for API calls, with 90-second connect, read and write timeouts and
 * the auth interceptor on every call. Body logging is added only in debug builds, certificate pins
 * come from the auth helper, and retry on connection failure is on.
 */
package app.network

import com.zoho.workdrive.webservice.WorkDriveSdk
import java.util.concurrent.TimeUnit
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Each read calls buildClient, so every access yields a new client rather than a shared one.
 */
val client: OkHttpClient
    get() = buildClient()

private fun buildClient(): OkHttpClient {

    val builder = OkHttpClient()
        .newBuilder()
        .connectTimeout(90, TimeUnit.SECONDS)
        .readTimeout(90, TimeUnit.SECONDS)
        .writeTimeout(90, TimeUnit.SECONDS)
        .addInterceptor(AuthInterceptor())

    if (WorkDriveSdk.isDebug()) {
        builder.addNetworkInterceptor(
            HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
                // Keep credentials out of the debug log
                redactHeader("Authorization")
                redactHeader("Cookie")
            }
        )
    }

    val pins = WorkDriveSdk.authHelper.getCertificatePinnerPins()

    if (pins.isNotEmpty()) {
        val pinnerBuilder = CertificatePinner.Builder()

        // Only pins with a sha256/ or sha1/ prefix are kept; if none pass, an empty pinner is
        // still installed, and it pins nothing.
        pins.entries
            .asSequence()
            .filter {
                it.value.startsWith("sha256/") ||
                        it.value.startsWith("sha1/")
            }
            .forEach {
                pinnerBuilder.add(it.key, it.value)
            }

        builder.certificatePinner(pinnerBuilder.build())
    }

    return builder
        .retryOnConnectionFailure(true)
        .build()
}
