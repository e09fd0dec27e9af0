/*
 * Holds process-wide SDK state in a singleton: init stores the service name, context provider and
 * debug flag, while configure swaps in the auth helper, URL provider and crypto handler and starts
 * the HTTP client from the provider's base URL. Until configure runs, the default auth helper, URL
 * provider and crypto handler stay in place. getContextProvider throws until init has been called.
 * The optional database warm-up runs on a background IO scope, so configure returns without
 * waiting for it.
 */
package com.zoho.workdrive.webservice

import app.network2.Logger2 as Logger
import app.network.RetrofitClient
import com.zoho.workdrive.webservice.api.WDWebServiceURLProvider
import com.zoho.workdrive.webservice.database.WorkDriveDatabase
import com.zoho.workdrive.webservice.helper.ContextProvider
import com.zoho.workdrive.webservice.security.CryptoHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object WorkDriveSdk {

    private var debugMode: Boolean = false
    private var contextProvider: ContextProvider? = null

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later launches still
     * run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    var authHelper: WorkDriveAuthHelper = WorkDriveAuthHelper.DefaultAuthHelperHolder.getDefaultHelper()
        private set

    /**
     * Keeps its initial value until init replaces it.
     */
    var serviceName: String = "WorkDrive"
        private set
    var urlProvider: WDWebServiceURLProvider = WDWebServiceURLProvider.getDefaultProvider()
        private set
    var cryptoHandler: CryptoHandler = CryptoHandler.getDefaultHandler()
        private set

    fun init(service: String, contextProvider: ContextProvider, isDebug: Boolean) {
        log("init() called with: service = $service")
        this.serviceName = service
        this.contextProvider = contextProvider
        debugMode = isDebug

    }

    /**
     * Configures the SDK with required components.
     *
     * @param workDriveAuthHelper Handles authentication and session management.
     * @param urlProvider Provides the base URL for the environment.
     * @param cryptoHandler Provides encryption utilities.
     * @param initDatabase Initializes the database in the background if set to true.
     */

    fun configure(
        workDriveAuthHelper: WorkDriveAuthHelper,
        urlProvider: WDWebServiceURLProvider,
        cryptoHandler: CryptoHandler,
        initDatabase: Boolean
    ) {
        log("configure() called")

        this.authHelper = workDriveAuthHelper
        this.urlProvider = urlProvider
        this.cryptoHandler = cryptoHandler

        // Called on every configure, using the base URL of the provider just assigned.
        RetrofitClient.init(this.urlProvider.baseUrl)
        if (initDatabase) {
            initDatabaseAsync()
        }
    }

    /**
     * Failures are logged rather than thrown, and configure discards the returned Job, so it
     * cannot wait for or observe the result.
     */
    private fun initDatabaseAsync(): Job = scope.launch {
        log("Starting database initialization")
        try {
            WorkDriveDatabase.getInstance()
            log("Database initialization completed successfully")
        } catch (e: Exception) {
            Logger.logError(
                "Database initialization failed",
                e,
                this@WorkDriveSdk.javaClass.simpleName
            )
        }
    }

    fun isDebug(): Boolean = debugMode

    /**
     * Throws IllegalStateException if init has not supplied a context provider yet.
     */
    fun getContextProvider() =
        this.contextProvider ?: throw IllegalStateException("ContextProvider not Initialized")

    /**
     * Delegates to the current auth helper; with the default helper this does nothing.
     */
    fun checkSession() {
        log("Validating session")
        authHelper.validateSession()
        log("Session validation completed")
    }

    private fun log(message: String) {
        Logger.info(message, WorkDriveSdk::class.java.simpleName)
    }
}
