/*
 * Starts Koin once with the network and HTTP client modules built from a ZNApiConfig, then hands
 * out repositories from that container. initialize must run before any getter. The getters read a
 * lateinit field, which throws if it has not been set.
 */
package com.zoho.notebook_api_kit

import com.zoho.notebook_api_kit.repo.NoteCardNetworkRepository
import com.zoho.notebook_api_kit.repo.ReminderNetworkRepository
import com.zoho.notebook_api_kit.repo.ResourceNetworkRepository
import app.galrera.setup.createHttpClientModule
import app.galrera.setup.createNetworkModule
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.error.KoinAppAlreadyStartedException

object RepositoryProvider {
    private lateinit var instance: Koin
    private fun configureKoin(znApiConfig: ZNApiConfig, koin: KoinApplication) {
        koin.modules(
            // Network module
            createNetworkModule(znApiConfig),

            // HTTP client module
            createHttpClientModule(znApiConfig)
        )
    }

    fun getNoteCardNetworkRepository(): NoteCardNetworkRepository {
        return instance.get<NoteCardNetworkRepository>()
    }

    fun getReminderNetworkRepository(): ReminderNetworkRepository {
        return instance.get<ReminderNetworkRepository>()
    }

    fun getResourceNetworkRepository(): ResourceNetworkRepository {
        return instance.get<ResourceNetworkRepository>()
    }

    @Throws(KoinAppAlreadyStartedException::class)
    fun initialize(znApiConfig: ZNApiConfig) {
        // A second call returns here and ignores its new config, so the first config stays in use.
        if (this::instance.isInitialized) return

        // startKoin throws KoinAppAlreadyStartedException if a global Koin instance is already
        // running.
        val koinApplication = startKoin { configureKoin(znApiConfig, this) }
        instance = koinApplication.koin
    }
}
