/*
 * Dagger factory that builds a Retrofit instance from an OkHttpClient: get reads the client
 * provider and passes it to the module's provideRetrofit. It caches nothing, so each get calls the
 * module again unless a wrapper such as DoubleCheck keeps one result.
 */
package app.slideshow.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule module;

    private final Provider<OkHttpClient> okHttpClient;

    public RetrofitFactory(NetworkModule module, Provider<OkHttpClient> okHttpClient) {
        this.module = module;
        this.okHttpClient = okHttpClient;
    }

    @Override
    public Retrofit get() {
        return provideRetrofit(module, okHttpClient.get());
    }

    public static RetrofitFactory create(NetworkModule module,
                                         Provider<OkHttpClient> okHttpClient) {
        return new RetrofitFactory(module, okHttpClient);
    }

    public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient okHttpClient) {
        // A null from the module throws here rather than being returned.
        return (Retrofit) Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient));
    }
}
