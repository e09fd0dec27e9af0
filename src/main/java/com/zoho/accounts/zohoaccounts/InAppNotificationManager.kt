/*
 * Fetches, stores and shows in-app promotion notifications for a user. fetchNotificationDetails
 * requests details from a regional URL using the session's request headers, and
 * parseNotificationDetails saves the whole response with an expiry time through the shared
 * CacheStore. getPayload reads the stored payload back, and displayPromotion shows a payload as a
 * MicsData promotion. getInstance must run first, because it sets dbHelper and every stored-data
 * method dereferences it with !!. Network work runs on Dispatchers.IO inside GlobalScope, and
 * callbacks are delivered on Dispatchers.Main.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.auth2.AuthResponse
import com.zoho.accounts.zohoaccounts.mics.ButtonCallback
import com.zoho.accounts.zohoaccounts.networking.NetworkingUtil
import com.zoho.accounts.zohoaccounts.mics.MicsData
import app.auth.AuthCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.HashMap
import kotlin.coroutines.CoroutineContext

/**
 *@hide
 */
class InAppNotificationManager: CoroutineScope {

    companion object {

        /**
         * Shared by the singleton and null until getInstance or setDbHelper assigns it. Until
         * then, every method that touches it throws NullPointerException.
         */
        private var dbHelper: CacheStore? = null
        private var instance: InAppNotificationManager? = null

        /**
         * Only the first call creates the instance and binds the CacheStore for appContext. Later
         * calls return that same instance and ignore their argument.
         */
        fun getInstance(appContext: Context) : InAppNotificationManager{
            if(instance == null){
                instance = InAppNotificationManager()
                setDbHelper(CacheStore.getInstance(appContext))
            }
            return instance!!
        }

        fun setDbHelper(cacheStore: CacheStore?){
            dbHelper = cacheStore
        }
    }

    private val job: Job = Job()
    /**
     * Coroutines launched in this scope run on Dispatchers.IO and can be cancelled together
     * through job.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO


    /**
     * When no stored entry exists, saveNotification is called with an empty payload and expiry 1
     * before returning false.
     */
    fun checkPendingNotification(userData: UserData): Boolean {
        return if (Util.hasValue(dbHelper!!.getEntry(userData))) {
            true
        }
        else
        {
            saveNotification("", 1L, userData)
            false
        }
    }

    /**
     * The URL is built on the caller's thread before launching. Invalid headers report the code
     * taken from header_error and skip the request. A null response ends without calling the
     * callback.
     */
    fun fetchNotificationDetails(context: AppCompatActivity, language: String, userData: UserData, callback: AuthCallback?) {
        val params : HashMap<String,String> = HashMap()
        params["Language"] = language
        params["platform"] = "android"
        val url = UrlBuilder.buildRegionalUrl(context,userData,params)
        GlobalScope.launch {
            val headers = withContext(Dispatchers.IO) {
                SdkSessionHolder.getInstance(context).requestHeaders(userData)
            }
            if(!Util.hasValidHeaders(headers)) {
                withContext(Dispatchers.Main) {
                    callback?.onError(Util.errorCodeFromHeader(headers["header_error"] as String?))
                }
                return@launch
            }
            val response = withContext(Dispatchers.IO) {
                NetworkingUtil.fromContext(context)?.getRequest(url, headers)
            }
            withContext(Dispatchers.Main) {
                response?.let {
                    parseNotificationDetails(userData, it, callback)
                }
            }
        }
    }

    /**
     * Returns whatever parseNotificationDetails or displayPromotion last saved for this user.
     */
    fun getPayload(userData: UserData): String {
        return dbHelper!!.getPayloadFromDB(userData)
    }

    /**
     * Nothing is reported to the caller: invalid headers or a null response end silently, and a
     * response is only logged.
     */
    fun submitFeedback(context: Context, feedback: String, promotionId: String, userData: UserData) {
        val sdkSessionHolder = SdkSessionHolder.getInstance(context)
        val params : HashMap<String,String> = HashMap()
        params["feedback"] = feedback
        params["promotionid"] = promotionId
        val url = UrlBuilder.buildRegionalUrl(context,userData,params)
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                val headers = sdkSessionHolder.requestHeaders(userData)
                if(Util.hasValidHeaders(headers)) {
                    val response = NetworkingUtil.fromContext(context)?.postEmptyForm(url, headers)
                    withContext(Dispatchers.Main) {
                        response?.let {
                            logRecordNotificationSuccess(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * saveNotification runs only if both parsing and show complete without throwing. Any exception
     * is turned into an error code and passed to callback.
     */
    fun displayPromotion(activity: AppCompatActivity, userData: UserData, response: String, callback: AuthCallback?, view: WebView?, micsCallback: ButtonCallback?) {
        try {
            val jsonObject = JSONObject(response)
            val mpObject: MicsData = MicsData(jsonObject, userData)
            mpObject.show(activity, view, micsCallback)
            saveNotification("", 1L, userData)
        } catch (e: java.lang.Exception) {
            val errorCode = Util.errorCodeFromException(e)
            errorCode.setTrace(Throwable(e))
            callback?.onError(errorCode)
        }
    }

    /**
     * Logs only when the response succeeded and its JSON contains "status".
     */
    private fun logRecordNotificationSuccess(it: AuthResponse) {
        if (it.isSuccess) {
            val obj: org.json.JSONObject = it.json
            if (obj.has("status")) {
                AppLogger.log("Record Notification Success")
            }
        }
    }

    /**
     * A failed response and a response without NotificationDetails both report
     * no_pending_notification.
     */
    private fun parseNotificationDetails(userData: UserData, it: AuthResponse, callback: AuthCallback?){
        if (it.isSuccess) {
            val obj = it.json
            if (obj.has("NotificationDetails")) {
                try {
                    val parsedDate = obj.optString( "AboutToExpireIn")
                    // The value is treated as milliseconds, for example "3600000" gives now plus
                    // one hour. A missing key yields "", and toInt then throws
                    // NumberFormatException, which the catch below reports.
                    val expiryTime = (parsedDate.toInt() + System.currentTimeMillis())
                    // The whole response JSON is stored, not just the NotificationDetails field.
                    val notificationDetails = obj.toString()
                    saveNotification(notificationDetails, expiryTime, userData)
                } catch (e: Exception) {
                    val errorCode = Util.errorCodeFromException(e)
                    errorCode.setTrace(Throwable(e))
                    callback?.onError(errorCode)
                }

            } else {
                callback?.onError(IAMErrorCodes.no_pending_notification)
            }
        } else {
            callback?.onError(IAMErrorCodes.no_pending_notification)
        }

    }

    /**
     * Throws NullPointerException if dbHelper was never set.
     */
    private fun saveNotification(payload : String, expiryTime : Long, userData: UserData) {
        dbHelper!!.saveNotification(payload, expiryTime, userData)
    }
}
