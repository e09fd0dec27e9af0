/*
 * Registers, for Coil's service-loader lookup, a fetcher target keyed by the ParsedUrl class as a
 * Kotlin KClass, whose b method supplies the factory built by NetworkClientFactory.createFactory.
 */
package app.coil.fetcher;

import coil3.util.FetcherServiceLoaderTarget;

import app.net2.ParsedUrl;
import app.network5.NetworkClientFactory;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class NetworkFetcherTarget implements FetcherServiceLoaderTarget {
    @Override
    public KClass type() {
        return Reflection.getOrCreateKotlinClass(ParsedUrl.class);
    }

    @Override
    public coil3.network.c_2.a_2 b() {
        return NetworkClientFactory.createFactory();
    }
}
