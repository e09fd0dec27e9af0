/*
 * A Dagger module that supplies network and rendering objects. NetworkRequestApi is created by
 * Retrofit on baseUrl, and NetworkRepository2 wraps it. Its OkHttpClient runs AuthInterceptor and
 * then PassThroughInterceptor. DocumentRenderer is built on ShapeApi, which in turn is built on a
 * SlideDataSource.
 */
package app.slideshow.di

import android.content.Context
import com.zoho.graphikos.slideshow.model.Authenticator
import com.zoho.graphikos.slideshow.network.NetworkRequestApi
import com.zoho.graphikos.slideshow.showdocumentrenderer.DocumentRenderer
import com.zoho.graphikos.slideshow.showdocumentrenderer.DocumentRendererApi
import com.zoho.shapes.ShapeApi
import com.zoho.shapes.ShapeApiImpl
import dagger.Module
import dagger.Provides
import app.network6.PassThroughInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import repository.NetworkRepository2
import com.zoho.graphikos.slideshow.network.ShapeNetworkRequestImpl
import repository.SlideDataSource
import retrofit2.Retrofit

@Module
class NetworkModule(
    private val authId: String,
    private val baseUrl: String,
    private val debug: Boolean
) {


    @Provides
    fun provideDocumentRenderer(shapeApi: ShapeApi, context: Context): DocumentRendererApi {
        return DocumentRenderer(context,shapeApi)
    }

    @Provides
    fun provideShapeApi(shapeNetworkRequestImpl: SlideDataSource, context: Context): ShapeApi {
        return ShapeApiImpl(context, shapeNetworkRequestImpl)
    }
    @Provides
    fun provideShapeNetworkRequest(context: Context,authenticator: Authenticator): ShapeNetworkRequestImpl{
        // The token passed on is whatever the callback has set by the time getOAuthToken returns;
        // if it has not run, the initial value is used.
        var oauthToken = ""
        authenticator.tokenProvider().getOAuthToken { oauthToken = it.authToken }
        return ShapeNetworkRequestImpl(context, oauthToken, authId)
    }

    /**
     * OkHttp runs interceptors in the order they are added, so auth headers are already set when
     * PassThroughInterceptor runs. Unscoped, so each injection builds a new client.
     */
    @Provides
    fun provideOkHttpClient(
        authenticator: Authenticator,
        context: Context
    ): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(
            AuthInterceptor(
                authenticator,
                this
            )
        ).addInterceptor(PassThroughInterceptor(context)).build()



    @Provides
    fun provideNetworkRequestApi(retrofit: Retrofit): NetworkRequestApi =
        retrofit.create(NetworkRequestApi::class.java)

    @Provides
    fun provideNetworkRequestRepo(networkRequestApi: NetworkRequestApi): NetworkRepository2 =
        NetworkRepository2(networkRequestApi)

    /**
     * Retrofit rejects a baseUrl whose path does not end in a slash.
     */
    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder().run {
            baseUrl(baseUrl)
            client(okHttpClient)
            build()
        }

    class AuthInterceptor(
        private val authenticator: Authenticator,
        private val networkModule: NetworkModule
    ) : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val builder = chain.request().newBuilder()

            // addHeader appends rather than replaces. Headers from this callback reach the request
            // only if it runs before proceed.
            authenticator.tokenProvider().getOAuthToken {
                builder.addHeader("Authorization", it.authToken)
                it.mdmHashMap.keys.forEach {key->
                    builder.addHeader(key.toString(),it.mdmHashMap[key].toString())
                }
            }
            // With an auth id, the request carries x-auth-id; without one, it gets a fixed
            // User-Agent instead.
            if (networkModule.authId.isNotEmpty()){
                builder.addHeader("x-auth-id", networkModule.authId)
            }else{
                builder.addHeader("User-Agent", "show_android/2.5.12")
            }

            return chain.proceed(builder.build())
        }

    }

}
