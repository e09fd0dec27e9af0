/*
 * Dagger factory that builds a DocumentRendererApi from a ShapeApi and a Context: get reads one
 * value from each provider and passes them to the module's provideDocumentRenderer. The static
 * create and provideDocumentRendererApi let a component build the factory or call the module
 * directly; the factory caches nothing, so caching comes only from a wrapper such as DoubleCheck.
 */
package app.slideshow.di;

import android.content.Context;

import com.zoho.graphikos.slideshow.showdocumentrenderer.DocumentRendererApi;
import com.zoho.shapes.ShapeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DocumentRendererApiFactory implements Factory<DocumentRendererApi> {
    private final NetworkModule module;

    private final Provider<ShapeApi> shapeApi;

    private final Provider<Context> context;

    public DocumentRendererApiFactory(NetworkModule module,
                                      Provider<ShapeApi> shapeApi,
                                      Provider<Context> context) {
        this.module = module;
        this.shapeApi = shapeApi;
        this.context = context;
    }

    @Override
    public DocumentRendererApi get() {
        // Both providers are read on each call, in the order shape API then context.
        return provideDocumentRendererApi(module, shapeApi.get(), context.get());
    }

    public static DocumentRendererApiFactory create(NetworkModule module,
                                                    Provider<ShapeApi> shapeApi,
                                                    Provider<Context> context) {
        return new DocumentRendererApiFactory(module, shapeApi, context);
    }

    public static DocumentRendererApi provideDocumentRendererApi(NetworkModule instance,
                                                                 ShapeApi shapeApi, Context context) {
        // A null from the module throws here instead of reaching the caller.
        return (DocumentRendererApi) Preconditions.checkNotNullFromProvides(instance.provideDocumentRenderer(shapeApi, context));
    }
}
