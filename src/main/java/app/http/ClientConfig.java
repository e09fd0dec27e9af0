/*
 * Holds HTTP client settings: a thread count that starts at four, and a proxy and a dispatcher
 * that start null.
 */
package app.http;

import java.net.Proxy;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class ClientConfig {

    private int threadCount = 4;
    private Proxy proxy;
    private CoroutineDispatcher dispatcher;

    public final CoroutineDispatcher getDispatcher() {
        return dispatcher;
    }

    public final Proxy getProxy() {
        return proxy;
    }
}
