/*
 * Declares a ktor JsonSerializer whose Json instance defaults to a shared companion configuration
 * unless the caller passes another.
 */
package app.json

import io.ktor.client.plugins.json.JsonSerializer
import kotlinx.serialization.json.Json

class DefaultJsonSerializer(
    private val json: Json = defaultJson
) : JsonSerializer {
    companion object {
        private val defaultJson: Json = Json {
            g(false)
            f(false)
            c(true)
            i(false)
        }

    }
}
