/*
 * Opens a PostOffice messaging connection for one user, either with an IAM WMS token or as a
 * guest, and reports the outcome to one subscriber. Callers call create with a resource first,
 * then subscribe, which stores the subscription and runs execute right away. execute does nothing
 * when PostOfficeApi already reports the user connected; otherwise it logs an analytics event and
 * picks a path by isAuthenticated. Each path registers a SheetConnectionHandler, attaches the
 * injected collaboration and chat handlers, tries to connect, and passes a
 * PexConnectorServiceResult with code 200 or -2 to the subscriber.
 */
package com.zoho.sheet.android.reader.service.web.wms

import android.content.Context
import auth.AuthParams
import auth.DefaultAuthParams
import auth.TokenRefresher
import com.zoho.messenger.api.ChatSubscriptionApi
import com.zoho.messenger.api.CollaborationApi
import com.zoho.sheet.android.httpclient.IAMTokenFetchCallback
import com.zoho.sheet.android.httpclient.OkHttpRequest
import com.zoho.sheet.android.iam.IAMOAuthController
import com.zoho.sheet.android.pex.PexConnectionListeners
import com.zoho.sheet.android.pex.SheetCollaborationHandler
import com.zoho.sheet.android.pex.SheetConnectionHandler
import com.zoho.sheet.android.pex.SheetMessageHandler
import com.zoho.sheet.android.reader.data.UserDataContainer
import com.zoho.sheet.android.reader.model.externalshare.WDShareUtil
import com.zoho.sheet.android.reader.service.AbstractBaseService
import com.zoho.sheet.android.reader.service.BaseService
import com.zoho.sheet.android.utils.JanalyticsEventUtil
import com.zoho.sheet.android.utils.ZSLogger
import connection.ConnectParams
import java.util.Hashtable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import postoffice.PostOfficeApi
import product.ProductId

class PexConnectorWebService @Inject constructor() :
    AbstractBaseService<PexConnectorWebService.PexConnectorWebSericeSubscription>(),
    BaseService<PexConnectorWebService.PexConnectorServiceResource> {

    /**
     * Set only by create; calling execute or subscribe before create throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var resource: PexConnectorServiceResource
    /**
     * Replaced on every connection attempt; reading it before an attempt has finished throws,
     * because it is lateinit.
     */
    lateinit var serviceResult: PexConnectorServiceResult

    @Inject
    lateinit var sheetCollaborationHandler: SheetCollaborationHandler

    @Inject
    lateinit var sheetMessageHandler: SheetMessageHandler


    /**
     * The authenticated path launches on this Main-dispatcher scope, so its handler setup and
     * token request start on the main thread.
     */
    var coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    private fun establishAuthenticatedConnection(
        context: Context,
        userId: String,
        domain: String?,
        subdomain: String
    ) {
        ZSLogger.LOGD("PexConnectionService ", "auth connection initialising --------  $userId $domain $subdomain")
        // Returns early only when the user has a raw client id and is already connected; in that
        // case the subscriber gets no onComplete.
        if (UserDataContainer.getInstance()
                .getRawClientId(userId) != null && PostOfficeApi.isConnected(userId)
        ) return
        // The handlers are attached before the token is requested, so they are already registered
        // when connect runs later in the callback.
        coroutineScope.launch {
            /**Setting the handler for the user*/ setHandlers(userId,context)
            // Both callbacks end by replacing serviceResult and notifying the subscriber, so the
            // subscriber hears back on success, on connect exception, and on token failure.
            IAMOAuthController.getInstance().getWMSToken(userId, object : IAMTokenFetchCallback() {
                override fun onTokenFetchComplete(iamToken: String?, expiresIn: Long) {
                    super.onTokenFetchComplete(iamToken, expiresIn)

                    // Starts from the fetched token; the lambda is the refresh hook: it fetches a
                    // new WMS token and passes a fresh TokenRefresher to the listener, which may
                    // be null.
                    val tokenRefresher = TokenRefresher.getInstance(iamToken) { listener ->
                        IAMOAuthController.getInstance().getWMSToken(
                            userId, object : IAMTokenFetchCallback() {
                                override fun onTokenFetchComplete(
                                    iamToken: String?,
                                    expiresIn: Long
                                ) {
                                    super.onTokenFetchComplete(iamToken, expiresIn)
                                    listener?.onTokenRefreshed(
                                        userId,
                                        TokenRefresher(iamToken, expiresIn)
                                    )
                                }
                            })
                    }
                    // The scope strings are set before the refresher is handed to
                    // PostOfficeApi.connect below.
                    tokenRefresher.setOrgScope("ZohoSheet")
                    tokenRefresher.setUserScope("ClientAPI")
                    tokenRefresher.setOprScope("UPDATE")
                    try {
                        val connectionListeners = PexConnectionListeners()
                        // Registered before connect so that connection events for this userId
                        // reach the handler; a null domain falls back to "wms".
                        PostOfficeApi.addConnectionHandler(
                            userId,
                            SheetConnectionHandler(
                                context,
                                connectionListeners,
                                domain ?: "wms", subdomain
                            )
                        )

                        val headers = Hashtable<String, String>()
                        headers.putAll(OkHttpRequest.getAuthTokenHeaderMap())
                        // The refresher is the auth argument. A 200 result only means this call
                        // returned without throwing; it does not mean the connection is already
                        // open.
                        PostOfficeApi.connect(
                            userId,
                            null,
                            tokenRefresher,
                            ProductId.SHEET,
                            ConnectParams(111),
                            null
                        )
                        // The anonymous subclass overrides resultCode with a constant, so the base
                        // class's result field is not read for this object.
                        serviceResult = object : PexConnectorServiceResult() {
                            override val resultCode: Int get() {
                                return 200
                            }
                        }
                    } catch (e: Exception) {
                        // The analytics map needs a non-null value, so a missing exception message
                        // becomes "exception".
                        val map = hashMapOf<String, String>()
                        map["Exception"] = e.message ?: "exception"
                        JanalyticsEventUtil.addEvent("PEX_CONNECTION_ISSUE", "zsandroid_pex", map)
                        serviceResult = object : PexConnectorServiceResult() {
                            override val resultCode: Int get() {
                                return -2
                            }
                        }
                        serviceResult.exceptionMessage = e.message
                        ZSLogger.LOGD("PexConnectionService", "PexConnection Auth Exception ${e.message}")
                    }
                    // Copies the subscriber into a local so that the null check and the call use
                    // the same read.
                    val subscriber = subscriber
                    subscriber?.onComplete(serviceResult)
                }

                override fun onTokenFetchFailed(
                    iamErrorCodeDescription: String?,
                    iamErrorCodesTraceMsg: String?
                ) {
                    super.onTokenFetchFailed(iamErrorCodeDescription, iamErrorCodesTraceMsg)
                    // The IAM description is attached as event data only when present; otherwise
                    // the event is logged without a map.
                    if (iamErrorCodeDescription != null) {
                        val map = hashMapOf<String, String>()
                        map["TOKEN_FETCH_ERROR_ON_PEX_CONNECTION"] = iamErrorCodeDescription
                        JanalyticsEventUtil.addEvent("GET_OAUTH_TOKEN_FAILED", "zsandroid_pex", map)
                    } else JanalyticsEventUtil.addEvent("GET_OAUTH_TOKEN_FAILED", "zsandroid_pex")
                    serviceResult = object : PexConnectorServiceResult() {
                        override val resultCode: Int get() {
                            return -2
                        }
                    }
                    // A fixed message is stored because the IAM error strings go only to
                    // analytics.
                    serviceResult.exceptionMessage = "Token fetch failed"
                    val subscriber = subscriber
                    subscriber?.onComplete(serviceResult)
                }
            })
        }
    }

    /**
     * Runs synchronously on the caller's thread with no coroutine, so the subscriber is notified
     * before execute returns.
     */
    private fun establishUnAuthenticatedConnection(
        context: Context,
        guestId: String,
        domain: String?,
        subdomain: String
    ) {
        ZSLogger.LOGD("PexConnectionService ", "unauth connection initialising --------  $domain $subdomain")
        val connectionListeners = PexConnectionListeners()
        // Uses the application context here, while the authenticated path passes the given context
        // as is.
        PostOfficeApi.addConnectionHandler(
            guestId,
            SheetConnectionHandler(context.applicationContext, connectionListeners, domain ?: "wms", subdomain)
        )
        // The guest id serves as the auth identity and also as redirectUri.
        val authParams: AuthParams = DefaultAuthParams(guestId)
        authParams.redirectUri = guestId
        val externalShareInfo: WDShareUtil? = UserDataContainer.getInstance().getExternalShareInfo(guestId)
        // Holds the external-share user name when share info exists for this guest, otherwise
        // "guest".
        authParams.refreshToken = externalShareInfo?.userName ?: "guest"

        try {
            // Default parameters are initialized here, unlike the authenticated path, which builds
            // ConnectParams with an explicit argument.
            val connectParams = ConnectParams()
            connectParams.initialize()
            val headers = Hashtable<String, String>()
            headers.putAll(OkHttpRequest.getAuthTokenHeaderMap())
            PostOfficeApi.connect(guestId, null, authParams, ProductId.SHEET, connectParams, null)
            serviceResult = object : PexConnectorServiceResult() {
                override val resultCode: Int get() {
                    return 200
                }
            }
        } catch (e: Exception) {
            val map = hashMapOf<String, String>()
            map["Exception"] = e.message ?: "exception"
            JanalyticsEventUtil.addEvent("PEX_CONNECTION_ISSUE", "zsandroid_pex", map)
            serviceResult = object : PexConnectorServiceResult() {
                override val resultCode: Int get() {
                    return -2
                }
            }
            serviceResult.exceptionMessage = e.message
            ZSLogger.LOGD("PexConnectionService", "PexConnection Unauth Exception ${e.message}")
        }
        // Here the handlers are attached after connect, and even when connect threw.
        setHandlers(guestId,context)
        val subscriber = subscriber
        subscriber?.onComplete(serviceResult)
    }

    private fun setHandlers(userId: String,context: Context) {
        CollaborationApi.replaceCollaborationHandler(userId, sheetCollaborationHandler)
        ChatSubscriptionApi.subscribe(userId, sheetMessageHandler)
    }

    /**
     * Chooses the connection path from the resource. If the user is already connected, it does
     * nothing and the subscriber is not called.
     */
    fun execute() {
        // A null user id becomes an empty string, which is then used for the connection check and
        // as the connection key.
        val userId = resource.userId() ?: ""
        ZSLogger.LOGD(
            "PexConnectionService ", "initialising --------  $userId ${resource.isAuthenticated()}"
        )
        val map = hashMapOf<String, String>()
        if (!PostOfficeApi.isConnected(userId)) {
            if (!resource.isAuthenticated()) {
                // Exceptions from analytics are swallowed so that a logging failure cannot stop
                // the connection attempt below.
                try {
                    map["isAuthenticated "] = "false"
                    map["domain "] = resource.domain()
                    map["subdomain "] = resource.subdomain()
                    JanalyticsEventUtil.addEvent("SET_UNAUTH_CONNECTION", "zsandroid_pex", map)
                } catch (e: Exception) {
                }
                establishUnAuthenticatedConnection(resource.context(), userId, resource.domain(), resource.subdomain())
            } else {
                try {
                    map["isAuthenticated "] = "true"
                    map["domain "] = resource.domain()
                    map["subdomain "] = resource.subdomain()
                    JanalyticsEventUtil.addEvent("SET_AUTH_CONNECTION", "zsandroid_pex", map)
                } catch (e: java.lang.Exception) {
                }
                establishAuthenticatedConnection(resource.context(), userId, resource.domain(), resource.subdomain())
            }
        }

    }

    /**
     * Only stores the resource; no connection work starts until subscribe.
     */
    override fun create(data: PexConnectorServiceResource): PexConnectorWebService {
        resource = data
        return this
    }

    /**
     * Subscribing triggers the connection at once; the subscriber must be set before execute,
     * because both paths read it when they finish.
     */
    override fun subscribe(subscription: PexConnectorWebSericeSubscription): PexConnectorWebService {
        subscriber = subscription
        execute()
        return this
    }

    /**
     * Supplies the inputs execute reads: auth mode, context, user or guest id, and the domain and
     * subdomain passed to SheetConnectionHandler.
     */
    abstract class PexConnectorServiceResource : ServiceResource() {
        abstract fun isAuthenticated(): Boolean
        abstract fun context(): Context
        abstract fun userId(): String?
        abstract fun domain(): String
        abstract fun subdomain(): String

    }

    /**
     * result defaults to 0 and backs resultCode, but each result built in this file overrides
     * resultCode with a constant 200 or -2.
     */
    abstract class PexConnectorServiceResult : ServiceResult() {
        var result: Int = 0
        var exceptionMessage: String? = null
        override val resultCode: Int get() {
            return result
        }
    }

    /**
     * The receiver of onComplete, called with the final serviceResult of a connection attempt.
     */
    abstract class PexConnectorWebSericeSubscription :
        Subscription<PexConnectorServiceResult>()
}
