/*
 * Supplies shared networking helpers: one OkHttpClient builder with two-minute timeouts, a payload
 * encryption interceptor and optional body logging, plus functions that fetch an OAuth token and
 * pass the prefixed header and device headers to a caller's block. oAuthTokenCheck runs the block
 * on whatever thread delivers the token, while oAuthTokenCheckOnMainThread moves delivery to the
 * Android main thread first. Both check network availability before asking for a token and report
 * failures through the ZDCallback. The profile functions only forward to the DeskRepository
 * singleton.
 */
package com.zoho.desk.provider.utils

import com.zoho.desk.core.ERRORS
import com.zoho.desk.core.ZDSdkInterface
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.profile.ZDIAMProfiles
import com.zoho.desk.provider.respositorylayer.DeskRepository
import deskconfig.DomainConfig
import sdk.NetworkUtils2
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Joined to the token with a single space, so a token "abc" becomes "Zoho-oauthtoken abc".
 */
const val AUTH_TOKEN_PREFIX = "Zoho-oauthtoken"

/**
 * Results arrive through the callback from the repository's getEmailDetails.
 */
fun downloadProfilePicture(callback: ZDCallback, emailId: String) {
    val instance: DeskRepository = DeskRepository.instance
    instance.getEmailDetails(callback, emailId)
}

/**
 * The builder is created once when the file is initialised, so the logging choice is fixed at that
 * moment, and every caller receives this same instance, which means changes one caller makes to it
 * carry over to later callers.
 */
private val okHttpClient = OkHttpClient.Builder().also { builder ->
    builder.readTimeout(2, TimeUnit.MINUTES)
    builder.connectTimeout(2, TimeUnit.MINUTES)
    builder.addInterceptor(PayLoadEncryptionInterceptor())
    if (DomainConfig.Companion.getInstance().isLoggingEnabled) {
        val logging = HttpLoggingInterceptor()
        // BODY logs the full headers and bodies of requests and responses.
        logging.level = HttpLoggingInterceptor.Level.BODY
        builder.addInterceptor(logging)
    }
}

// Returns the shared, preconfigured client builder.
fun enableTls12OnPreLollipop(): OkHttpClient.Builder {
    return okHttpClient
}

fun getProfile(callback: ZDCallback) {
    val instance: DeskRepository = DeskRepository.instance
    instance.getAppVersion(callback)
}

/**
 * On success the block receives the prefixed token and the device header map. When offline, the
 * block is never called and the callback gets a NETWORK_ERROR whose detail and deskErrorCode are
 * both the network error message.
 */
fun oAuthTokenCheck(callback: ZDCallback, body: (String, HashMap<String, String>) -> Unit) {
    if (NetworkUtils2.isNetworkAvailable()) {
        DomainConfig.Companion.getInstance().getAuthToken(object : ZDSdkInterface {
            override fun setOAuthToken(oAuthToken: String) {
                val authToken = "$AUTH_TOKEN_PREFIX $oAuthToken"
                val deviceIDMDMHeader = DomainConfig.Companion.getInstance().getDeviceIDMDMHeader()
                body(authToken, deviceIDMDMHeader)
            }

            override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
                // The provider's message fills both detail and deskErrorCode.
                callback.onFailure(null, ZDBaseException(detail = errorMessage, errorCode = errorCode, deskErrorCode = errorMessage, cause = null))
            }
        })
    } else {
        callback.onFailure(null, ZDBaseException(detail = NetworkUtils2.getNetworkErrorMessage(),
                deskErrorCode = NetworkUtils2.getNetworkErrorMessage(),
                errorCode = ERRORS.NETWORK_ERROR.index, cause = null))
    }
}

// Same as oAuthTokenCheck, but delivers the results on the main thread.
fun oAuthTokenCheckOnMainThread(callback: ZDCallback, body: (String, HashMap<String, String>) -> Unit) {
    if (NetworkUtils2.isNetworkAvailable()) {
        // A new container is used for each call and is disposed once its single result has been
        // delivered, so the subscription does not outlive the callback.
        val disposable = CompositeDisposable()
        DomainConfig.Companion.getInstance().getAuthToken(object : ZDSdkInterface {
            override fun setOAuthToken(oAuthToken: String) {
                // Observable.just only wraps the token, so that observeOn can hand delivery to the
                // main thread.
                disposable.add(Observable.just(oAuthToken)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { s ->
                        val authToken = "$AUTH_TOKEN_PREFIX $s"
                        val deviceIDMDMHeader = DomainConfig.Companion.getInstance().getDeviceIDMDMHeader()
                        body(authToken, deviceIDMDMHeader)
                        disposable.dispose()
                    })
            }

            override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
                disposable.add(Observable.just(errorMessage)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { s ->
                        callback.onFailure(null, ZDBaseException(detail = s, deskErrorCode = errorMessage, errorCode = errorCode, cause = null))
                        disposable.dispose()
                    })
            }
        })
    } else {
        // The offline failure is reported right away on the caller's thread, not moved to the main
        // thread.
        callback.onFailure(null, ZDBaseException(detail = NetworkUtils2.getNetworkErrorMessage(),
                deskErrorCode = NetworkUtils2.getNetworkErrorMessage(),
                errorCode = ERRORS.NETWORK_ERROR.index, cause = null))
    }
}
