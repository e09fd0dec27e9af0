/*
 * Dagger factory that builds a NetworkRepository2 from a NetworkRequestApi: get reads the
 * request-API provider and passes it to the module method provideNetworkRequestRepo. It caches
 * nothing, so the component's networkRepository returns one shared repository only because an
 * outer DoubleCheck wraps this factory.
 */
package app.slideshow.di;

import com.zoho.graphikos.slideshow.network.NetworkRequestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import repository.NetworkRepository2;

public final class SlideRepositoryFactory implements Factory<NetworkRepository2> {
    private final NetworkModule module;

    private final Provider<NetworkRequestApi> networkRequestApi;

    public SlideRepositoryFactory(NetworkModule module,
                                  Provider<NetworkRequestApi> networkRequestApi) {
        this.module = module;
        this.networkRequestApi = networkRequestApi;
    }

    @Override
    public NetworkRepository2 get() {
        // Each call reads the request-API provider first, so a missing API surfaces here before
        // the repository is built.
        return provideSlideRepository(module, networkRequestApi.get());
    }

    public static SlideRepositoryFactory create(NetworkModule module,
                                                Provider<NetworkRequestApi> networkRequestApi) {
        return new SlideRepositoryFactory(module, networkRequestApi);
    }

    public static NetworkRepository2 provideSlideRepository(NetworkModule instance,
                                                            NetworkRequestApi networkRequestApi) {
        // A null from the module throws here instead of being handed back to networkRepository
        // callers.
        return (NetworkRepository2) Preconditions.checkNotNullFromProvides(instance.provideNetworkRequestRepo(networkRequestApi));
    }
}
