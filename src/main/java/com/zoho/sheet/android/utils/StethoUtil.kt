package com.zoho.sheet.android.utils

import android.app.Application
import okhttp3.OkHttpClient

/**
 * Network debugging hooks; all of them are no-ops in this build.
 */
object StethoUtil {

    /**
     * Every argument is ignored, so null values are accepted.
     */
    fun initStetho(application: Application?) {
    }

    fun addStethoInterceptor(builder: OkHttpClient.Builder?) {
    }

    fun addLoggingInterceptor(builder: OkHttpClient.Builder?) {
    }
}
