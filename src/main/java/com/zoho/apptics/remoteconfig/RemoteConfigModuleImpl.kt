/*
 * Singleton remote config module on AppticsModule that reports REMOTE_CONFIG, registers no
 * lifecycle hooks and exposes the base preference store. Cold fetches call getColdUpdatesForModule
 * on the IO dispatcher. Hot fetches suspend until RCModuleConfiguration emits its next value.
 * sessionCache starts null and is left for callers to fill.
 */
package com.zoho.apptics.remoteconfig

import android.content.SharedPreferences
import androidx.lifecycle.Observer
import androidx.lifecycle.LiveData
import com.zoho.apptics.core.AppticsModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.coroutines.resume

object RemoteConfigModuleImpl : AppticsModule(), RemoteConfigModule {

    override fun onInit() {
    }

    override val moduleName: Modules
        get() = Modules.REMOTE_CONFIG

    override val moduleAppLifeCycle = null

    override var sessionCache: Pair<HashMap<String, RemoteConfigParam>, HashMap<String, RemoteConfigCondition>>? = null
    override val moduleActivityLifeCycle = null
    override val moduleFragmentLifeCycle = null
    override val RCPref: SharedPreferences get() = super.preference

    override suspend fun coldFetchConfigs(): JSONObject? = withContext(Dispatchers.IO) {
         getColdUpdatesForModule(moduleName)
    }
    override suspend fun hotFetchConfigs(): JSONObject? = withContext(Dispatchers.IO) {
        RCModuleConfiguration.await()
    }

    // Waits on the main thread for the next emitted value, then detaches the observer.
    private suspend fun LiveData<JSONObject>.await() : JSONObject? = withContext(Dispatchers.Main) {
        // The continuation resumes once, and removing the observer in onChanged keeps later
        // emissions from reaching it.
        return@withContext suspendCancellableCoroutine {
            val obs = object : Observer<JSONObject?> {
                override fun onChanged(t: JSONObject?) {
                    it.resume(t)
                    this@await.removeObserver(this)
                }
            }
            // observeForever must run on the main thread, which the enclosing Main dispatcher
            // ensures.
            this@await.observeForever(obs)
            // Cancellation detaches the observer so a cancelled wait leaves nothing attached.
            it.invokeOnCancellation {
                this@await.removeObserver(obs)
            }
        }
    }



}
