/*
 * Connects analytics to the shared AppticsModule base. Each lifecycle listener getter checks its
 * matching AppticsAnalytics tracking flag on every read and returns either the ZAnalyticsGraph
 * listener or null. Engagement calls and flushing are forwarded to engagementManager, and context
 * and preference are exposed as the engagement context and preference. AppticsAnalytics reaches
 * all of these through the AnalyticsModule interface.
 */
package com.zoho.apptics.analytics

import android.content.Context
import android.content.SharedPreferences
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.engage.AppticsEngagement
import com.zoho.apptics.core.engage.EngagementManager
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleListener
import com.zoho.apptics.core.lifecycle.AppLifeCycleListener
import com.zoho.apptics.core.lifecycle.FragmentLifeCycleListener

object AnalyticsModuleImpl : AppticsModule(), AnalyticsModule {

    /**
     * The getter re-evaluates the flag on each access, so changing
     * AppticsAnalytics.automaticSessionsTrackingStatus later changes what it returns. A null
     * result means no app lifecycle listener is supplied.
     */
    override val moduleAppLifeCycle: AppLifeCycleListener?
        get() =
            if (AppticsAnalytics.automaticSessionsTrackingStatus) {
                ZAnalyticsGraph.appLifeCycle
            } else {
                null
            }

    /**
     * Uses the same per-read check, keyed on automaticActivityTrackingStatus, which is true by
     * default.
     */
    override val moduleActivityLifeCycle: ActivityLifeCycleListener?
        get() =
            if (AppticsAnalytics.automaticActivityTrackingStatus) {
                ZAnalyticsGraph.activityLifeCycle
            } else {
                null
            }

    /**
     * Uses the same per-read check, keyed on automaticFragmentTrackingStatus, which is false by
     * default, so fragments are not tracked unless it is turned on.
     */
    override val moduleFragmentLifeCycle: FragmentLifeCycleListener?
        get() =
           if (AppticsAnalytics.automaticFragmentTrackingStatus) {
               ZAnalyticsGraph.fragmentLifeCycle
           } else {
                null
            }

    override fun addEngagementData(engagement: AppticsEngagement) {
        engagementManager.processEngagement(engagement)
    }

    override fun engagementManager(): EngagementManager = engagementManager

    override val engagementContext: Context
        get() = context

    override val engagementPreference: SharedPreferences
        get() = preference

    override fun onInit() {

    }

    override val moduleName: AppticsModule.Modules
        get() = AppticsModule.Modules.ANALYTICS

    /**
     * Suspends until engagementManager.flush finishes; AppticsAnalytics.flush blocks a thread on
     * this call.
     */
    override suspend fun engagementFlush() {
        engagementManager.flush()
    }

    /**
     * Returns AppticsModule.popupThemeRes unchanged; the review popup in AppticsAnalytics treats 0
     * as unset and uses its own theme instead.
     */
    override val popupTheme: Int
        get() = AppticsModule.popupThemeRes
}
