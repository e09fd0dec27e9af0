package app.http2

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.HttpClientEngineFactory

/**
 * Ktor engine factory that builds an [OkHttpEngine] from an [OkHttpConfig].
 */
object OkHttpEngineFactory : HttpClientEngineFactory<OkHttpConfig> {

    override fun create(block: OkHttpConfig.() -> Unit): HttpClientEngine {
        // Each call builds a new config from the block, so engines never share a config object.
        val config = OkHttpConfig().apply(block)
        return OkHttpEngine(config)
    }
}
