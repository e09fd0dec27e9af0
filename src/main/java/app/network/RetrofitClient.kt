/*
 * Holds one Retrofit instance built over the OkHttp client and Gson; init must run before create,
 * which otherwise returns null.
 */
package app.network

import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    private var retrofit: Retrofit? = null

    /**
     * Calling init again replaces the instance with one that uses a newly built client.
     */
    fun init(baseUrl: String) {
        retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build()
    }

    fun <T> create(endpointService: Class<T>): T? = retrofit?.create(endpointService)

}
