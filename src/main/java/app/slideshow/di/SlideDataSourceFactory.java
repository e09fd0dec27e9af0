/*
 * Dagger factory that builds a SlideDataSource from a Context and an Authenticator: get reads both
 * providers and passes the values to the module method provideShapeNetworkRequest. The method name
 * differs from the type it yields, so a change to that module method's signature has to be matched
 * here.
 */
package app.slideshow.di;

import android.content.Context;

import com.zoho.graphikos.slideshow.model.Authenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import repository.SlideDataSource;

public final class SlideDataSourceFactory implements Factory<SlideDataSource> {
    private final NetworkModule module;
    /**
     * Context comes before authenticator here, in create, and in the module call; a caller passing
     * them in another order would not compile, since the provider types differ.
     */
    private final Provider<Context> context;
    private final Provider<Authenticator> authenticator;

    public SlideDataSourceFactory(NetworkModule module,
                                  Provider<Context> context,
                                  Provider<Authenticator> authenticator) {
        this.module = module;
        this.context = context;
        this.authenticator = authenticator;
    }

    @Override
    public SlideDataSource get() {
        return provideSlideDataSource(module, context.get(), authenticator.get());
    }

    public static SlideDataSourceFactory create(NetworkModule module, Provider<Context> context,
                                                Provider<Authenticator> authenticator) {
        return new SlideDataSourceFactory(module, context, authenticator);
    }

    public static SlideDataSource provideSlideDataSource(NetworkModule instance,
                                             Context baseContext, Authenticator authenticator) {
        // A null from the module throws here rather than being returned.
        return (SlideDataSource) Preconditions.checkNotNullFromProvides(instance.provideShapeNetworkRequest(baseContext, authenticator));
    }
}
