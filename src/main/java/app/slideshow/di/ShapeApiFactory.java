/*
 * Dagger factory that builds a ShapeApi from a SlideDataSource and a Context: get reads both
 * providers and passes the values to the module's provideShapeApi. The static create and
 * provideShapeApi serve the component; the factory caches nothing, so a single shared ShapeApi
 * depends on an outer DoubleCheck.
 */
package app.slideshow.di;

import android.content.Context;

import com.zoho.shapes.ShapeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import repository.SlideDataSource;

public final class ShapeApiFactory implements Factory<ShapeApi> {
    private final NetworkModule module;

    private final Provider<SlideDataSource> slideDataSource;

    private final Provider<Context> context;

    public ShapeApiFactory(NetworkModule module,
                           Provider<SlideDataSource> slideDataSource,
                           Provider<Context> context) {
        this.module = module;
        this.slideDataSource = slideDataSource;
        this.context = context;
    }

    @Override
    public ShapeApi get() {
        // The data source is read before the context, matching the order of the module method's
        // parameters.
        return provideShapeApi(module, slideDataSource.get(), context.get());
    }

    public static ShapeApiFactory create(NetworkModule module,
                                         Provider<SlideDataSource> slideDataSource,
                                         Provider<Context> context) {
        return new ShapeApiFactory(module, slideDataSource, context);
    }

    public static ShapeApi provideShapeApi(NetworkModule instance, SlideDataSource slideDataSource,
                                           Context context) {
        // A null from the module throws here instead of reaching the document renderer built on
        // top of it.
        return (ShapeApi) Preconditions.checkNotNullFromProvides(instance.provideShapeApi(slideDataSource, context));
    }
}
