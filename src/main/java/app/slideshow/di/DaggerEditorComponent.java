/*
 * Wires the editor's dependency graph with Dagger: the Builder takes a NetworkModule and a
 * CommonComponent, build creates EditorComponentImpl, and its constructor links the factories into
 * providers once. Authenticator and Context are fetched from the CommonComponent on every request,
 * while the OkHttpClient, Retrofit, request API, repository, slide data source, shape API and
 * document renderer providers are wrapped in DoubleCheck, so each is created once per component on
 * first use.
 */
package app.slideshow.di;

import android.content.Context;

import com.zoho.graphikos.slideshow.commondi.CommonComponent;
import com.zoho.graphikos.slideshow.di.EditorComponent;
import com.zoho.graphikos.slideshow.model.Authenticator;
import com.zoho.graphikos.slideshow.network.NetworkRequestApi;
import com.zoho.graphikos.slideshow.showdocumentrenderer.DocumentRendererApi;
import com.zoho.graphikos.slideshow.view.PreviewFragment;
import com.zoho.shapes.ShapeApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;

import okhttp3.OkHttpClient;

import preview.injection.PreviewFragmentInjector;

import repository.NetworkRepository2;
import repository.SlideDataSource;

import retrofit2.Retrofit;

public abstract class DaggerEditorComponent {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private NetworkModule appModule;

        private CommonComponent commonComponent;

        public EditorComponent build() {
            // Both setters must have been called before build; a missing one fails here instead of
            // later, when a provider is first used.
            Preconditions.checkBuilderRequirement(appModule, NetworkModule.class);
            Preconditions.checkBuilderRequirement(commonComponent, CommonComponent.class);
            return new EditorComponentImpl(appModule, commonComponent);
        }

        public Builder appComponent(CommonComponent commonComponent) {
            // Null is rejected at once, so the check in build only catches a setter that was never
            // called.
            this.commonComponent = (CommonComponent) Preconditions.checkNotNull(commonComponent);
            return this;
        }

        public Builder networkModule(NetworkModule appModule) {
            this.appModule = (NetworkModule) Preconditions.checkNotNull(appModule);
            return this;
        }

        private Builder() {
        }
    }

    private static final class EditorComponentImpl implements EditorComponent {
        private Provider<Authenticator> authenticatorProvider;

        private Provider<Context> contextProvider;

        private Provider<NetworkRequestApi> networkRequestApiProvider;

        private Provider<NetworkRepository2> slideRepositoryProvider;
        private Provider<OkHttpClient> okHttpClientProvider;
        private Provider<Retrofit> retrofitProvider;

        private Provider<SlideDataSource> slideDataSourceProvider;

        private Provider<ShapeApi> shapeApiProvider;

        private Provider<DocumentRendererApi> documentRendererApiProvider;

        private final EditorComponentImpl self = this;

        @Override
        public NetworkRepository2 networkRepository() {
            return (NetworkRepository2) slideRepositoryProvider.get();
        }

        @Override
        public void inject(PreviewFragment previewFragment) {
            injectFragment(previewFragment);
        }

        private void initialize(final NetworkModule appModule, final CommonComponent commonComponent) {
            // These two providers cache nothing: every get asks the CommonComponent again, and a
            // null from it fails in checkNotNullFromComponent.
            this.authenticatorProvider = new AuthenticatorProvider(commonComponent);
            this.contextProvider = new ContextProvider2(commonComponent);

            // Order matters: each factory receives provider fields already assigned, so the
            // OkHttpClient provider is set inside this call before being handed to the Retrofit
            // factory; moving a line above the one that sets its inputs would pass null providers.
            this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(appModule, okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(appModule, authenticatorProvider, contextProvider))));
            // Retrofit feeds the request API, which feeds the repository; because both are
            // DoubleCheck-wrapped, networkRepository returns the same object on each call.
            this.slideRepositoryProvider = DoubleCheck.provider(SlideRepositoryFactory.create(appModule, networkRequestApiProvider = DoubleCheck.provider(NetworkRequestApiFactory.create(appModule, retrofitProvider))));

            // A separate chain: context and authenticator give the slide data source, then the
            // shape API, then the document renderer that inject uses, none of it touching
            // Retrofit.
            this.slideDataSourceProvider = DoubleCheck.provider(SlideDataSourceFactory.create(appModule,contextProvider, authenticatorProvider));
            this.shapeApiProvider = DoubleCheck.provider(ShapeApiFactory.create(appModule, slideDataSourceProvider, contextProvider));
            this.documentRendererApiProvider = DoubleCheck.provider(DocumentRendererApiFactory.create(appModule, shapeApiProvider, contextProvider));

        }

        private PreviewFragment injectFragment(PreviewFragment previewFragment) {
            // The first injection builds the whole renderer chain; later injections receive the
            // same renderer instance.
            PreviewFragmentInjector.injectDocumentRendererApi(previewFragment, (DocumentRendererApi) documentRendererApiProvider.get());
            return previewFragment;
        }

        private EditorComponentImpl(NetworkModule appModule, CommonComponent commonComponent) {
            initialize(appModule, commonComponent);
        }

        private static final class AuthenticatorProvider implements Provider<Authenticator> {
            private final CommonComponent commonComponent;

            AuthenticatorProvider(CommonComponent commonComponent) {
                this.commonComponent = commonComponent;
            }

            @Override
            public Authenticator get() {
                return (Authenticator) Preconditions.checkNotNullFromComponent(commonComponent.authenticator());
            }
        }

        private static final class ContextProvider2 implements Provider<Context> {
            private final CommonComponent commonComponent;

            ContextProvider2(CommonComponent commonComponent) {
                this.commonComponent = commonComponent;
            }

            @Override
            public Context get() {
                return (Context) Preconditions.checkNotNullFromComponent(commonComponent.context());
            }
        }
    }
}
