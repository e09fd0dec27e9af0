package app.ktor.engine

import kotlin.reflect.KType
import kotlin.reflect.typeOf

object HttpClientHolder {

    /**
     * Built once, on first access, and then shared by every request.
     */
    val client: dk.c_2 by lazy {
        dk.n_2.b(HttpEngines.createDefaultEngine()) { config ->
            config.o(mk.e_2.i()) { negotiation ->
                cl.d_2.d(
                    negotiation,
                    vn.r_2.b(null, { json ->
                        json.h(true)
                        json.g(true)
                        json.f(true)
                    }, 1, null),
                    null,
                    2,
                    null
                )
            }
        }
    }
    
    // adds every map entry to the headers builder
    private fun addHeaders(headers: Map<String, String>, headersBuilder: yk.n_2) {
        headers.forEach { (key, value) -> headersBuilder.e(key, value) }
    }
    
    fun tk.c_2.applyHeaders(headersMap: Map<String, String>) {
        tk.e_2.b(this) { headersBuilder -> addHeaders(headersMap, headersBuilder) }
    }

    suspend fun requestBytes(url: String, headers: Map<String, String>): Result2 {
        return try {
            val httpClient = client
            val requestBuilder = tk.c_2()
            tk.e_2.e(requestBuilder, url)
            requestBuilder.applyHeaders(headers)
            requestBuilder.p(yk.v_2.b.b())
            val response = vk.g_2(requestBuilder, httpClient).b()
            // The body is read as bytes only when this status check passes. Otherwise the status
            // is returned as an Error.
            if (yk.y_2.b(response.e())) {
                // the type is left out when it cannot be resolved at runtime
                val type: KType? = try {
                    typeOf<ByteArray>()
                } catch (error: Throwable) {
                    null
                }
                val data = response.F().a(ll.a_2(ByteArray::class, type)) as ByteArray
                Result2.Success(data)
            } else {
                Result2.Error(response.e().f0(), response.e().e0())
            }
        } catch (e: Exception) {
            // Failures that are Exceptions come back as a result instead of being thrown. Other
            // Throwables still propagate.
            Result2.Exception(e)
        }
    }
}
