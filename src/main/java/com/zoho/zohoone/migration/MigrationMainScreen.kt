/*
 * Promotion screen that shows an animated header, a feature pager and one button that either opens
 * or installs the app named in the stored AppConfig. onCreate wires the views, starts animateView
 * and logs that the screen was shown. animateView loads the Lottie composition once into
 * preloadedComposition, and playLottieWithMotion starts it and then runs the MotionLayout
 * transition after ANIMATION_START_DELAY. The button reads the same MIGRATION_CONFIG JSON that
 * MigrationBanner stores, and each click handler logs an Apptics event before acting and finishing
 * the activity.
 */
package com.zoho.zohoone.migration

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.doOnPreDraw
import androidx.viewpager2.widget.ViewPager2
import app.util3.PreferenceStore
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.RenderMode
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils

class MigrationMainScreen : AppCompatActivity() {

    /**
     * Filled by the first successful load, so later animateView calls reuse the parsed animation.
     */
    private var preloadedComposition: LottieComposition? = null
    private val ANIMATION_START_DELAY = 1500L
    private fun openInBrowser(appUrl: String) {
        val i: CustomTabsIntent = CustomTabsIntent.Builder().build()
        i.launchUrl(this, Uri.parse(appUrl))
    }

    private fun playLottieWithMotion(
        lottieView: LottieAnimationView,
        motionLayout: MotionLayout,
    ) {
        // Stopping and rewinding first makes a repeat call start from frame zero.
        lottieView.cancelAnimation()
        lottieView.setProgress(0f)
        lottieView.setRenderMode(RenderMode.HARDWARE)
        if (lottieView.isAttachedToWindow) {
            // Waiting for the next pre-draw lets the view be laid out before playback begins; a
            // detached view instead queues the start on its message queue.
            lottieView.doOnPreDraw { lottieView.playAnimation() }
        } else {
            lottieView.post { lottieView.playAnimation() }
        }
        // The MotionLayout transition starts 1500 ms after this call, whether or not the animation
        // has begun.
        motionLayout.postDelayed({
            motionLayout.transitionToEnd()
        }, ANIMATION_START_DELAY)
    }

    fun animateView() {
        val lottieView = findViewById<LottieAnimationView>(R.id.header_icons)
        val motionLayout = findViewById<MotionLayout>(R.id.motion_layout_root)
        val cached = preloadedComposition
        if (cached == null) {
            // The load is asynchronous; a null composition leaves the header unanimated.
            LottieCompositionFactory.fromRawRes(this, R.raw.final_animation).addListener { composition ->
                if (composition != null) {
                    preloadedComposition = composition
                    lottieView.setComposition(composition)
                    lottieView.setProgress(0f)
                    playLottieWithMotion(lottieView, motionLayout)
                }
            }
        } else {
            lottieView.setComposition(cached)
            lottieView.setProgress(0f)
            playLottieWithMotion(lottieView, motionLayout)
        }
    }

    fun getAppConfig(context: Context): AppConfig? {
        val config = PreferenceStore.getString(context, "MIGRATION_CONFIG")
        // Parses the JSON that MigrationBanner.setAppConfig stores under the same key.
        return Gson().fromJson(config, AppConfig::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.migration_screen)

        trackMigrationScreenOpened()
        animateView()
        val viewPager = findViewById<ViewPager2>(R.id.view_pager)
        val tabLayout = findViewById<TabLayout>(R.id.tab_layout)
        viewPager.adapter = FeaturePagerAdapter(this)

        // The empty lambda leaves the tabs unlabeled, so the tab layout only tracks the pager
        // position.
        val tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager) { tab: TabLayout.Tab, position: Int -> }
        tabLayoutMediator.attach()

        val installButton = findViewById<Button>(R.id.install_button)
        val closeView = findViewById<ImageView>(R.id.close_button)
        closeView.setOnClickListener {
            trackCloseClicked()
            onBackPressed()
        }
        val appConfig = getAppConfig(this)
        appConfig?.let {
            // The label reflects whether the package is installed when the screen is created.
            val openStr = if (ZohoOneUtils.isPackageInstalledQuiet(
                    appConfig.installData.packageName, this
                )
            ) getString(R.string.common_zo_migration_open)
            else getString(R.string.common_zo_migration_action_install)
            installButton.text = openStr
        }

        installButton.setOnClickListener {
            appConfig?.let { it ->
                if (ZohoOneUtils.isPackageInstalledQuiet(it.installData.packageName, this)) {
                    trackOpenAppClicked()
                    ZohoOneUtils.openApp(it.installData.packageName, this)
                } else {
                    trackInstallClicked()
                    openInBrowser(it.installData.appUrl)
                }
            }
            finish()
        }

        val remindMeLaterBtn = findViewById<TextView>(R.id.remind_me_button)
        // Hidden, but its handler stays wired: it resets the open count to 1 and sets the flag
        // that MigrationBanner's canShowMigrationScreen reads.
        remindMeLaterBtn.setVisibility(View.GONE)
        remindMeLaterBtn.setOnClickListener {
            trackRemindMeLaterClicked()
            PreferenceStore.putInt(this, "migration_total_times_app_opened", 1)
            PreferenceStore.putBoolean(this, "migration_remind_me_later_click", true)
            finish()
        }
    }

    fun trackMigrationScreenOpened() {
        // Every tracker sends its event name with the value ADMIN_MIGRATION.
        AppticsHelper.logEventWithValue("USER_APP_PROMOTION_PAGE_SHOWN", "ADMIN_MIGRATION")
    }

    fun trackInstallClicked() {
        AppticsHelper.logEventWithValue("USER_APP_PROMOTION_PAGE_INSTALL_CLICKED", "ADMIN_MIGRATION")
    }

    fun trackOpenAppClicked() {
        AppticsHelper.logEventWithValue("USER_APP_PROMOTION_PAGE_OPEN_CLICKED", "ADMIN_MIGRATION")
    }

    fun trackCloseClicked() {
        AppticsHelper.logEventWithValue("USER_APP_PROMOTION_PAGE_CLOSE_CLICKED", "ADMIN_MIGRATION")
    }

    fun trackRemindMeLaterClicked() {
        AppticsHelper.logEventWithValue("USER_APP_PROMOTION_PAGE_REMIND_ME_LATER_CLICKED", "ADMIN_MIGRATION")
    }
}
