package app.ktor.engine;

import app.http2.OkHttpEngineFactory;

import io.ktor.client.engine.HttpClientEngine;
import io.ktor.client.engine.HttpClientEngineFactory;

public abstract class HttpEngines {
    /**
     * Returns an engine built from OkHttpEngineFactory, not an HttpClient wrapping it.
     */
    public static final HttpClientEngine createDefaultEngine() {
        return HttpClientEngineFactory.a_2.b(OkHttpEngineFactory.INSTANCE, null, 1, null);
    }
}
