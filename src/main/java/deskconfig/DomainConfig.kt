package deskconfig

import android.content.Context
import android.os.Build
import com.zoho.desk.core.ZDAuthenticationInterface
import com.zoho.desk.core.ZDErrorOnLoginInterface
import com.zoho.desk.core.ZDPayloadEncryptionInterface
import com.zoho.desk.core.ZDSdkInterface

/**
 * The help-desk module's settings: where the server is, how a token is fetched, the MDM headers
 * and the optional payload encryption. The host sets it once (init, setBaseUrl); the network layer
 * reads it on every call.
 */
class DomainConfig private constructor() {

    companion object {
        private var INSTANCE: DomainConfig? = null

        @JvmStatic
        fun getInstance(): DomainConfig {
            if (INSTANCE == null) {
                INSTANCE = DomainConfig()
            }
            return INSTANCE as DomainConfig
        }

        @JvmStatic
        fun getInstanceOrNull(): DomainConfig? = INSTANCE

        /** The settings in force now; `config.current().baseUrl()` reads the server address. */
        val config: Companion get() = this

        fun current(): DomainConfig = getInstance()
    }

    private var authInterface: ZDAuthenticationInterface? = null
    private var loginErrorListener: ZDErrorOnLoginInterface? = null
    private var payloadEncryption: ZDPayloadEncryptionInterface? = null
    private var baseUrl: String = ""
    private var serviceName: String = "ZohoSupport"
    private var userAgent: String = "/ZohoDeskMobileSDK/1.0; " + Build.BRAND + "; " + Build.MODEL + "; " + Build.DISPLAY + "; " + Build.MANUFACTURER + "; "
    var context: Context? = null
        private set
    var isLoggingEnabled: Boolean = false

    /** The last token handed out, with its "Zoho-oauthtoken" prefix. */
    var authToken: String? = null
        private set

    /** The server's scheme and host, as set by the host (for example https://desk.zoho.com). */
    val domain: String get() = baseUrl

    fun init(authInterface: ZDAuthenticationInterface, context: Context) {
        this.authInterface = authInterface
        this.context = context.applicationContext ?: context
    }

    fun getBaseUrl(): String = baseUrl

    fun setBaseUrl(baseUrl: String) {
        this.baseUrl = baseUrl.trimEnd('/')
    }

    fun baseUrl(): String = "$baseUrl/"

    fun getServerUrl(): String = baseUrl

    fun getAuthToken(callback: ZDSdkInterface) {
        val auth = authInterface
        if (auth == null) {
            callback.onOAuthTokenFetchFailed("DeskSdk Need to be initialised", 401)
            return
        }
        auth.getAuthToken(object : ZDSdkInterface {
            override fun setOAuthToken(oAuthToken: String) {
                authToken = "Zoho-oauthtoken $oAuthToken"
                callback.setOAuthToken(oAuthToken)
            }

            override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
                callback.onOAuthTokenFetchFailed(errorMessage, errorCode)
            }
        })
    }

    @Suppress("UNCHECKED_CAST")
    fun getDeviceIDMDMHeader(): HashMap<String, String> =
        (authInterface?.getDeviceIDMDMHeader() as? HashMap<String, String>) ?: HashMap()

    fun getPayloadEncryption(): ZDPayloadEncryptionInterface? = payloadEncryption

    fun setPayloadEncryption(payloadEncryption: ZDPayloadEncryptionInterface?) {
        this.payloadEncryption = payloadEncryption
    }

    fun isEncryptionEnabled(): Boolean = payloadEncryption != null

    fun getLoginErrorListener(): ZDErrorOnLoginInterface? = loginErrorListener

    fun setLoginErrorListener(listener: ZDErrorOnLoginInterface?) {
        loginErrorListener = listener
    }

    fun getServiceName(): String = serviceName

    fun getUA(): String = userAgent
}
