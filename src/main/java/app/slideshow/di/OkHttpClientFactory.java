/*
 * Dagger factory that builds an OkHttpClient from an Authenticator and a Context: get reads both
 * providers and passes the values to the module's provideOkHttpClient. The static create and
 * provideOkHttpClient serve the component; without an outer DoubleCheck, each get would yield a
 * new client built from freshly fetched inputs.
 */
package app.slideshow.di;

import android.content.Context;

import com.zoho.graphikos.slideshow.model.Authenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;

    private final Provider<Authenticator> authenticator;

    private final Provider<Context> context;

    public OkHttpClientFactory(NetworkModule module,
                               Provider<Authenticator> authenticator,
                               Provider<Context> context) {
        this.module = module;
        this.authenticator = authenticator;
        this.context = context;
    }

    @Override
    public OkHttpClient get() {
        // Authenticator is read before context, matching the module method's parameter order.
        return provideOkHttpClient(module, authenticator.get(), context.get());
    }

    public static OkHttpClientFactory create(NetworkModule module,
                                             Provider<Authenticator> authenticator,
                                             Provider<Context> context) {
        return new OkHttpClientFactory(module, authenticator, context);
    }

    public static OkHttpClient provideOkHttpClient(NetworkModule instance, Authenticator authenticator,
                                                   Context context) {
        // A null from the module throws here instead of reaching the Retrofit factory that depends
        // on this client.
        return (OkHttpClient) Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(authenticator, context));
    }
}
