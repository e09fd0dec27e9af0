/*
 * Public entry point for analytics: it shows two consent dialogs, opens the settings screen, and
 * routes engagement data, preferences, context and flushing through analyticsModule. Both dialogs
 * share the "dontShowConsentAgain" flag in analyticsPref. With showOnlyOnce, the flag is set right
 * after the dialog is shown, and later showOnlyOnce calls return early. resetConsentPref clears
 * the flag. The automatic tracking flags for sessions, activities and fragments are read by the
 * lifecycle getters of AnalyticsModuleImpl.
 */
package com.zoho.apptics.analytics

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import com.zoho.apptics.common.AppticsSettings
import com.zoho.apptics.common.AppticsTrackingState
import com.zoho.apptics.core.LocaleContextWrapper
import com.zoho.apptics.core.engage.AppticsEngagement
import com.zoho.apptics.core.engage.EngagementManager
import com.zoho.apptics.ui.AppticsAnalyticsSettingsActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.runBlocking

object AppticsAnalytics {

  /**
   * Defaults to AnalyticsModuleImpl. Every member below goes through this reference, so replacing
   * it redirects preferences, context, engagement data and flushing.
   */
  @VisibleForTesting
  var analyticsModule:AnalyticsModule=AnalyticsModuleImpl


  /**
   * Read by AnalyticsModuleImpl each time a lifecycle getter is accessed; sessions and activities
   * are tracked by default.
   */
  var automaticSessionsTrackingStatus = true
  var automaticActivityTrackingStatus = true
  var automaticFragmentTrackingStatus = false
  var automaticOutScreenTracking = false


  /**
   * Java callers get one overload per trailing default. A logoIconRes of -1 keeps the logo already
   * in the layout.
   */
  @JvmStatic
  @JvmOverloads
  fun showReviewTrackingSettingsPopup(
    activity: Activity,
    callBackForCustomReviewAction: (() -> Unit)? = null,
    @DrawableRes logoIconRes: Int = -1,
    showOnlyOnce: Boolean = false
  ) {
    // The stored flag only suppresses the popup when showOnlyOnce is true. Because the flag is
    // shared with showDefaultDeviceTrackingConsent, showing either dialog once hides both on later
    // showOnlyOnce calls.
    if (showOnlyOnce && analyticsPref.getBoolean("dontShowConsentAgain", false)) {
      return
    }
    // Texts come from the locale-wrapped context, while views are inflated through a theme wrapper
    // so they take on consentTheme.
    val localizedContext = LocaleContextWrapper.wrap(activity)
    // A popupTheme of 0 means none was configured: 0 selects AppticsConsentPopupTheme, and any
    // other id is used as given.
    val consentTheme = if (analyticsModule.popupTheme == 0) R.style.AppticsConsentPopupTheme else analyticsModule.popupTheme
    val cusStomLayoutInflater=LayoutInflater.from(ContextThemeWrapper(activity,consentTheme))
    val reviewConsentPromptLayout =
      cusStomLayoutInflater.inflate(
        R.layout.apptics_review_consent_layout,
        null
      )
    (reviewConsentPromptLayout.findViewById<TextView>(R.id.title)).setText(

        localizedContext.resources.getString(
          com.zoho.apptics.core.R.string.apptics_privacy_onboarding_label
        )
      )

    (reviewConsentPromptLayout.findViewById<TextView>(R.id.desc)).setText(

      localizedContext.resources.getString(
        com.zoho.apptics.core.R.string.apptics_privacy_onboarding_description)

    )
    (reviewConsentPromptLayout.findViewById<TextView>(R.id.customizeButton)).setText(

      localizedContext.resources.getString(
        com.zoho.apptics.core.R.string.apptics_privacy_onboarding_button_title_reviewprivacy)

    )

    if (logoIconRes != -1) {
      (reviewConsentPromptLayout.findViewById<ImageView>(R.id.logo_image)).setImageResource(
        logoIconRes
      )
    }
    // Fall back to the AppCompat builder when the preferred builder class is missing at runtime
    val build = try {
      MaterialAlertDialogBuilder(activity, consentTheme)
    } catch (e: NoClassDefFoundError) {
      AlertDialog.Builder(activity, consentTheme)
    }
    // Not cancelable, so back presses and outside touches do not close it; the customize button
    // handler below dismisses it.
    val create = build.setView(reviewConsentPromptLayout).setCancelable(false).create()
    (reviewConsentPromptLayout.findViewById<TextView>(R.id.customizeButton)).setOnClickListener {
      // A supplied callback replaces the built-in settings screen; in both cases the dialog is
      // dismissed afterwards.
      if (callBackForCustomReviewAction != null) {
        callBackForCustomReviewAction.invoke()
      } else {
        openSettings(activity)
      }
      create.dismiss()
    }
    create.show()
    // The flag is written right after show(), not after a tap, so the popup counts as seen even if
    // the button is never pressed.
    if (showOnlyOnce) {
      analyticsPref.edit().putBoolean("dontShowConsentAgain", true).apply()
    }

  }


  @JvmSynthetic
  internal fun addEngagementData(engagement: AppticsEngagement){
    analyticsModule.addEngagementData(engagement)
  }

  /**
   * The module's preferences, which hold the dontShowConsentAgain flag.
   */
  internal val analyticsPref: SharedPreferences
    get() = analyticsModule.engagementPreference

  internal fun getEngagementManager(): EngagementManager {
    return analyticsModule.engagementManager()
  }

  fun getContext():Context{
    return analyticsModule.engagementContext
  }


  /**
   * Blocks the calling thread until the module's suspend flush returns, so calling it on the main
   * thread would freeze the UI for that time.
   */
  @WorkerThread
  @Throws(InterruptedException::class)
  fun flush() {
    runBlocking { analyticsModule.engagementFlush() }
  }


  fun openSettings(activity: Activity) {
    val intent = Intent(activity, AppticsAnalyticsSettingsActivity::class.java)
    activity.startActivity(intent)
  }

  /**
   * Clears the shared flag so both consent dialogs can appear again under showOnlyOnce.
   */
  fun resetConsentPref(){
    analyticsPref.edit().putBoolean("dontShowConsentAgain", false).apply()
  }

  @JvmOverloads
  fun showDefaultDeviceTrackingConsent(activity: Activity, showOnlyOnce:Boolean=false, onComplete: (() -> Unit)? = null){
    // Unlike the review popup, this early return still calls onComplete, so callers waiting on the
    // consent result continue.
    if(showOnlyOnce && analyticsPref.getBoolean("dontShowConsentAgain",false)){
      onComplete?.invoke()
      return
    }
    val localizedContext = LocaleContextWrapper.wrap(activity)
    // Fall back to the AppCompat builder when the preferred builder class is missing at runtime
    val build = try {
      // popupTheme is passed as is here, including 0, with no fallback to the bundled consent
      // theme.
      MaterialAlertDialogBuilder(activity, analyticsModule.popupTheme)
    } catch (e: NoClassDefFoundError) {
      AlertDialog.Builder(activity, analyticsModule.popupTheme)
    }
    build.setTitle(localizedContext.resources.getString(com.zoho.apptics.core.R.string.apptics_user_permission_title))
    build.setMessage(localizedContext.resources.getString(com.zoho.apptics.core.R.string.apptics_user_permission_desc))
    // Each of the three buttons stores a different AppticsTrackingState in
    // AppticsSettings.trackingStatus and then calls onComplete. The positive button tracks with
    // PII, the negative without PII, and the neutral turns tracking off.
    build.setPositiveButton(
      localizedContext.resources.getString(com.zoho.apptics.core.R.string.apptics_user_permission_opt1),
      DialogInterface.OnClickListener { dialog:DialogInterface, which:Int ->

        AppticsSettings.trackingStatus = AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII
        onComplete?.invoke()
      })

    build.setNegativeButton(
      localizedContext.resources.getString(com.zoho.apptics.core.R.string.apptics_user_permission_opt2),
      DialogInterface.OnClickListener { dialog:DialogInterface, which:Int ->
        AppticsSettings.trackingStatus = AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII
        onComplete?.invoke()
      })

    build.setNeutralButton(
      localizedContext.resources.getString(com.zoho.apptics.core.R.string.apptics_user_permission_opt3),
      DialogInterface.OnClickListener { dialog:DialogInterface, which:Int ->

        AppticsSettings.trackingStatus = AppticsTrackingState.NO_TRACKING
        onComplete?.invoke()
      })

    // Not cancelable, so back presses and outside touches cannot close it; only one of the three
    // buttons, each of which calls onComplete, ends the dialog.
    build.setCancelable(false).create().show()
    // As with the review popup, the flag is set as soon as the dialog is shown.
    if(showOnlyOnce){
      analyticsPref.edit().putBoolean("dontShowConsentAgain",true).apply()
    }
  }

}
