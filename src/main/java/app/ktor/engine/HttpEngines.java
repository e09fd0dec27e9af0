package app.ktor.engine;

import io.ktor.client.engine.HttpClientEngine;
import io.ktor.client.engine.okhttp.OkHttp;

public abstract class HttpEngines {
    /**
     * Returns an OkHttp engine, not an HttpClient wrapping it.
     */
    public static final HttpClientEngine createDefaultEngine() {
        return OkHttp.INSTANCE.create(config -> kotlin.Unit.INSTANCE);
    }
}
