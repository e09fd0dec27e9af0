package com.zoho.apptics.analytics

import android.content.Context
import android.content.SharedPreferences
import com.zoho.apptics.core.engage.AppticsEngagement
import com.zoho.apptics.core.engage.EngagementManager

/** Stand-in (analytics SDK, outside code): what AppticsAnalytics needs of its module. */
interface AnalyticsModule {
    fun addEngagementData(engagement: AppticsEngagement)
    fun engagementManager(): EngagementManager
    val engagementContext: Context
    val engagementPreference: SharedPreferences
    suspend fun engagementFlush()
    val popupTheme: Int
}

/** Stand-in (analytics SDK, outside code): marks a Retrofit call whose timing is tracked. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class TrackAPIWith(val apiId: Long)
