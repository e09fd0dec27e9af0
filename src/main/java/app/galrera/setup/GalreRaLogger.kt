package app.galrera.setup

import com.zoho.notebook_api_kit.ZNApiConfig
import io.ktor.client.plugins.logging.Logger

/**
 * Sends every Ktor log line to the config's own log under the tag "GALRERA".
 */
internal class GalreRaLogger(private val znApiConfig: ZNApiConfig) : Logger {
    override fun log(message: String) {
        znApiConfig.log("GALRERA", message)
    }

}
