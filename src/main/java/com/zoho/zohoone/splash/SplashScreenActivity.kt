/*
 * Plays a launch animation, using the dark variant in night mode, and initializes AppContext. It
 * then schedules navigation three seconds later and records an app open through MigrationBanner.
 * HomeActivity is chosen only when the intent carried "app_widget" data and both checks pass, with
 * that data forwarded; otherwise MainActivity opens. The pending navigation is held on the handler
 * and cleared in onDestroy, so leaving early does not start the next screen.
 */
package com.zoho.zohoone.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieAnimationView
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import app.core.AppContext
import com.zoho.zohoone.R
import com.zoho.zohoone.login.MainActivity
import com.zoho.zohoone.migration.MigrationBanner
import com.zoho.zohoone.utils.AccessPermissions
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.dashboard.HomeActivity

class SplashScreenActivity : AppCompatActivity() {
    /**
     * Set in onCreate before scheduleNextScreen runs; the later !! relies on that order.
     */
    private var delayMillis: Long? = null
    private var appWidgetData: String? = null
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ZohoOneUtils.noOp(this)
        setContentView(R.layout.activity_splash_screen)
        // Null when the launch intent has no "app_widget" extra, which forces the MainActivity
        // path.
        appWidgetData = intent?.getStringExtra("app_widget")
        val lottieAnimationView = findViewById<LottieAnimationView>(R.id.lottie_animation)
        // Only the night bits of uiMode are compared, so other mode flags do not affect the
        // choice.
        if ((resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
            android.content.res.Configuration.UI_MODE_NIGHT_YES) {
            lottieAnimationView.setAnimation(R.raw.launch_dark)
        }
        AppContext.initialize(this)
        delayMillis = 3000L
        lottieAnimationView.playAnimation()
        scheduleNextScreen(this)
        MigrationBanner(this).setAppOpenedTimes()
    }

    override fun onDestroy() {
        // Drops both pending navigation callbacks if the activity is destroyed before the delay
        // elapses.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun scheduleNextScreen(context: Context) {
        // The condition is evaluated when navigation is scheduled, not when it fires. Because &&
        // short-circuits, the SDK and permission checks run only when widget data is present.
        if (appWidgetData != null && IAMOAuth2SDK.a.a(context).r() && AccessPermissions.isOrgAdminChecked(context)) {
            handler.postDelayed({
                startActivity(Intent(this, HomeActivity::class.java).putExtra("app_widget", appWidgetData))
                ZohoOneUtils.overrideTransition(this, R.anim.fade_in, R.anim.fade_out, 1)
                // Finishing removes the splash from the back stack, so back does not return to it.
                finish()
            }, delayMillis!!)
        } else {
            handler.postDelayed({
                startActivity(Intent(this, MainActivity::class.java))
                ZohoOneUtils.overrideTransition(this, R.anim.fade_in, R.anim.fade_out, 1)
                finish()
            }, delayMillis!!)
        }
    }
}
