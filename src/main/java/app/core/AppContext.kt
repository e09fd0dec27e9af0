/*
 * Holds the application Context in one shared object; initialize must run before getAppContext,
 * which otherwise throws on the unset lateinit field.
 */
package app.core

import android.content.Context

object AppContext {
    private lateinit var appContext: Context

    fun getAppContext(): Context {
        return appContext
    }

    fun initialize(context: Context) {
        val applicationContext = context.applicationContext
        appContext = applicationContext
    }
}
