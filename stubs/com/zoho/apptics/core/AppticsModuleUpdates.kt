package com.zoho.apptics.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zoho.apptics.core.di.AppticsCoreGraph
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.json.JSONObject

/**
 * Stand-in for the Apptics configuration server (an outside service): holds the configuration
 * of each module (remote config, app update, rate-us, cross promotion) on this device, in the core
 * preferences under the module's key, and hands it to the modules as the server would.
 */
class AppticsModuleUpdates {

    private val remoteConfig = MutableLiveData<JSONObject>()
    private val appUpdates = MutableLiveData<JSONObject>()
    private val crossPromo = MutableLiveData<JSONObject>()
    private val rateUs = MutableSharedFlow<JSONObject>(replay = 1)

    val remoteConfigResponse: LiveData<JSONObject>
        get() = remoteConfig.also { publish(AppticsModule.Modules.REMOTE_CONFIG) }
    val appUpdatesResponse: LiveData<JSONObject>
        get() = appUpdates.also { publish(AppticsModule.Modules.IN_APP_UPDATE) }
    val crossPromoResponse: LiveData<JSONObject>
        get() = crossPromo.also { publish(AppticsModule.Modules.CROSS_PROMOTION) }
    val rateUsResponse: SharedFlow<JSONObject>
        get() = rateUs.also { publish(AppticsModule.Modules.IN_APP_RATING) }

    /** Sets a module's configuration, as the server would hold it. */
    fun setConfiguration(module: AppticsModule.Modules, configuration: JSONObject) {
        AppticsCoreGraph.corePreference.edit().putString(prefKey(module), configuration.toString()).commit()
        publish(module)
    }

    suspend fun fetchUpdatesForModule(module: AppticsModule.Modules): JSONObject? = stored(module)

    private fun stored(module: AppticsModule.Modules): JSONObject? =
        AppticsCoreGraph.corePreference.getString(prefKey(module), null)?.let { JSONObject(it) }

    /** A module without a configuration gets an empty one, as from a server that has none. */
    private fun publish(module: AppticsModule.Modules) {
        val value = stored(module) ?: JSONObject()
        when (module) {
            AppticsModule.Modules.REMOTE_CONFIG -> remoteConfig.postValue(value)
            AppticsModule.Modules.IN_APP_UPDATE -> appUpdates.postValue(value)
            AppticsModule.Modules.CROSS_PROMOTION -> crossPromo.postValue(value)
            AppticsModule.Modules.IN_APP_RATING -> rateUs.tryEmit(value)
            else -> Unit
        }
    }

    private fun prefKey(module: AppticsModule.Modules) = "module_config_" + module.name
}
