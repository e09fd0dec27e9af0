/*
 * OkHttp interceptor that passes each request unchanged to chain.proceed and returns the response
 * as is; the public constructor wraps a Context in ContextHolder for the private one.
 */
package app.network6

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class PassThroughInterceptor private constructor(
    contextHolder: ContextHolder
): Interceptor {
    constructor(
        context: Context
    ): this(
        ContextHolder(context)
    )
    class ContextHolder(
        private val context: Context
    )
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
