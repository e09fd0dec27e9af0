/*
 * Dagger factory that builds a NetworkRequestApi from a Retrofit instance: get reads the Retrofit
 * provider and passes the value to the module's provideNetworkRequestApi. It caches nothing
 * itself, so each get asks the module again unless a wrapper such as DoubleCheck holds the result.
 */
package app.slideshow.di;

import com.zoho.graphikos.slideshow.network.NetworkRequestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkRequestApiFactory implements Factory<NetworkRequestApi> {
    private final NetworkModule module;

    private final Provider<Retrofit> retrofit;

    public NetworkRequestApiFactory(NetworkModule module,
                                    Provider<Retrofit> retrofit) {
        this.module = module;
        this.retrofit = retrofit;
    }

    @Override
    public NetworkRequestApi get() {
        return provideNetworkRequestApi(module, retrofit.get());
    }

    public static NetworkRequestApiFactory create(NetworkModule module,
                                                  Provider<Retrofit> retrofit) {
        return new NetworkRequestApiFactory(module, retrofit);
    }

    public static NetworkRequestApi provideNetworkRequestApi(NetworkModule instance,
                                                             Retrofit retrofit) {
        // A null from the module throws here rather than being returned.
        return (NetworkRequestApi) Preconditions.checkNotNullFromProvides(instance.provideNetworkRequestApi(retrofit));
    }
}
