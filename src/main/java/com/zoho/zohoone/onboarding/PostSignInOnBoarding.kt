/*
 * Runs the post-sign-in tour: a ViewPager2 of the slides from OnBoardViewModel, a row of dots
 * marking the current page, and a button whose label and target follow the selected slide. On
 * ChromeOS a handler advances the pages every three seconds. Elsewhere, from Android 8.0, a
 * minimize button moves the tour into picture-in-picture, where the full layout is swapped for a
 * small title and animation of the current slide. A local close_pip broadcast, registered in
 * onCreate and unregistered in onDestroy, closes the tour while it is minimized. Every exit passes
 * through finish, which may show a toast first.
 */
package com.zoho.zohoone.onboarding

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Rational
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.apps.AppsActivity
import com.zoho.zohoone.useradd.NewAddUserActivity
import com.zoho.zohoone.utils.WindowInsetsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.dashboard.HomeActivity
import app.admin.AdminRepository
import app.ui.popup.ToastUtils
import onboarding.OnBoardSlidesAdapter
import onboarding.OnBoardViewModelFactory
import onboard.PipParamsFactory

class PostSignInOnBoarding : AppCompatActivity() {

    private var viewPager: ViewPager2? = null
    private var slideTracker: LinearLayout? = null
    private var adapter: OnBoardSlidesAdapter? = null

    /**
     * Registered in onCreate and unregistered in onDestroy, so it must be set before onDestroy
     * runs.
     */
    private var pipReceiver: BroadcastReceiver? = null
    /**
     * Set only when auto-advance starts, so it stays null except on ChromeOS.
     */
    private var autoAdvanceHandler: Handler? = null
    private var viewModel: OnBoardViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_sign_in_on_boarding)
        WindowInsetsHelper.enableEdgeToEdgeForActivity(this)

        slideTracker = findViewById(R.id.slide_tracker)

        // The view model is built only when a personalized user is returned, and that user's role
        // is passed to the factory.
        AdminRepository.getInstance().getPersonalizeUser2(this)?.let {
            val factory = OnBoardViewModelFactory(this, it.userDetail.userRole)
            viewModel = ViewModelProvider(this, factory)[OnBoardViewModel::class.java]
        }

        pipReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Only closes the tour while it is shown as picture-in-picture
                if (isInPictureInPictureMode) {
                    finish()
                }
            }
        }
        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager.registerReceiver(
            pipReceiver!!,
            IntentFilter("close_pip")
        )

        // The slide list is handed to the adapter as is, so the adapter and the dot tracker read
        // the same list.
        val slides = viewModel!!.onboardSlides
        adapter = OnBoardSlidesAdapter(this, slides)
        viewPager = findViewById(R.id.container)
        viewPager?.adapter = adapter
        // Each page change rebuilds the dots and relabels the add button.
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateSlideTracker(position)
            }
        })

        if (ZohoOneUtils.isChromeOsDevice(this)) {
            startAutoAdvance()
        }

        val closeButton = findViewById<ImageView>(R.id.close)
        val minimizeButton = findViewById<ImageView>(R.id.minimize)
        val addButton = findViewById<Button>(R.id.add)

        // Minimize relies on picture-in-picture, which this code uses only from Android 8.0.
        // ChromeOS devices hide the button and use auto-advance instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !ZohoOneUtils.isChromeOsDevice(
                this
            )
        ) {
            minimizeButton.visibility = View.VISIBLE
        } else {
            minimizeButton.visibility = View.GONE
        }

        closeButton.setOnClickListener {
            finish()
        }

        minimizeButton.setOnClickListener {
            enterPipIfSupported()
        }

        // Applies the minimized layout right away if the activity starts already in
        // picture-in-picture.
        if (isInPictureInPictureMode) {
            updatePipLayout(isInPictureInPictureMode)
        }

        addButton.setOnClickListener {
            openCurrentSlide()
        }
    }

    private fun startAutoAdvance() {
        // Handler() binds to the looper of the calling thread, here the main thread, so page
        // changes run on the UI thread.
        val handler = Handler()
        autoAdvanceHandler = handler
        // The slide count is read once here, and the task wraps at this count.
        val count = adapter?.itemCount ?: 0
        handler.postDelayed(
            AutoAdvanceTask(count, this, handler, 3000), 3000
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null drops every pending auto-advance post. This stops the task from
        // rescheduling itself, so it no longer touches the pager after the activity is gone.
        autoAdvanceHandler?.removeCallbacksAndMessages(null)
        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager.unregisterReceiver(pipReceiver!!)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // For keyboards, Escape closes the tour and Enter acts like the add button.
        return when (keyCode) {
            KeyEvent.KEYCODE_ESCAPE -> {
                finish()
                true
            }
            KeyEvent.KEYCODE_ENTER -> {
                openCurrentSlide()
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    private fun openCurrentSlide() {
        // Guards getSlide against an empty list, where currentItem is 0 but no slide exists.
        if (adapter!!.itemCount == 0) return
        // Dispatches on the slide key set in OnBoardViewModel. Dashboard and launcher both open
        // HomeActivity in a new task, told apart by LAUNCH_PAGE. The other two open their screens
        // on the usual stack, and a key with no branch does nothing.
        when (adapter!!.getSlide(viewPager!!.currentItem).key) {
            "ANALYZE_USER" -> startActivity(
                Intent(this, HomeActivity::class.java).putExtra(
                    "callingClass",
                    PostSignInOnBoarding::class.java.simpleName
                ).putExtra("LAUNCH_PAGE", "DASHBOARD").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            "ADD_USER" -> startActivity(
                Intent(
                    this,
                    NewAddUserActivity::class.java
                ).putExtra("callingClass", PostSignInOnBoarding::class.java.simpleName)
            )
            "LAUNCHER" -> startActivity(
                Intent(this, HomeActivity::class.java).putExtra(
                    "callingClass",
                    PostSignInOnBoarding::class.java.simpleName
                ).putExtra("LAUNCH_PAGE", "LAUNCHER").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            "ASSIGN_APP" -> startActivity(
                Intent(
                    this, AppsActivity::class.java
                ).putExtra("callingClass", PostSignInOnBoarding::class.java.simpleName)
            )
        }
    }

    override fun finish() {
        // The toast appears only when the tour was opened from HomeActivity. Close, Escape and the
        // close_pip broadcast all call finish, so each of them shows it in that case.
        if (intent.getStringExtra("callingClass") == HomeActivity::class.simpleName)
            ToastUtils.show(
                applicationContext,
                R.color.success_toast_bg,
                getString(R.string.common_zo_tour_close_toast),
                Toast.LENGTH_LONG
            )
        super.finish()
    }

    fun getViewPager2(): ViewPager2? = viewPager

    private fun updateSlideTracker(position: Int) {
        val tracker = findViewById<LinearLayout>(R.id.slide_tracker)
        // The dots are rebuilt from scratch on every call, one per slide.
        val childCount = viewModel?.onboardSlides!!.size
        val views: Array<View?> = arrayOfNulls(childCount)
        // With one slide or none, no dots are drawn and the button label is not changed here.
        if (childCount > 1) {
            tracker?.removeAllViewsInLayout()
            tracker?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            for (i in 0 until childCount) {
                views[i] = View(this)
                views[i]!!.setPadding(2, 2, 2, 2)
                val params =
                    LinearLayout.LayoutParams(Util.dpToPx(this, 5f), Util.dpToPx(this, 2f))
                params.setMargins(5, 10, 5, 10)
                views[i]!!.layoutParams = params
                views[i]!!.setBackgroundResource(R.drawable.tags_rounded_corners)
                tracker!!.addView(views[i])
            }

            val params =
                LinearLayout.LayoutParams(Util.dpToPx(this, 5f), Util.dpToPx(this, 2f))
            params.setMargins(5, 10, 5, 10)
            // The selected dot gets fresh params of the same size and only a different drawable.
            // For example, with four slides and position 2, the third of four dots is highlighted.
            views[position]!!.layoutParams = params
            views[position]!!.setBackgroundResource(R.drawable.tags_selected_rounded_corners)
            updateAddButtonText(position)
        }
    }

    private fun updatePipLayout(isInPictureInPictureMode: Boolean) {
        val parentLayout = findViewById<ConstraintLayout>(R.id.parent_layout)
        if (isInPictureInPictureMode) {
            parentLayout.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.transparent_bg
                )
            )

            // The title and animation come from the slide on screen when picture-in-picture
            // begins.
            val title = adapter!!.getSlide(viewPager!!.currentItem).title
            val resources = adapter!!.getSlide(viewPager!!.currentItem).resources

            val expandedLayout = findViewById<ConstraintLayout>(R.id.expanded_layout)
            val minimizedLayout = findViewById<LinearLayout>(R.id.minimized_layout)
            val animationView = findViewById<LottieAnimationView>(R.id.pip_anim)
            val minimizedTitle = findViewById<TextView>(R.id.minimized_title)
            expandedLayout.visibility = View.GONE
            minimizedLayout.visibility = View.VISIBLE
            minimizedTitle.text = getString(title)
            animationView.setAnimation(resources)
            animationView.playAnimation()
        } else {
            // Leaving picture-in-picture restores the full tour and hides the small view.
            parentLayout.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.fade_out_color
                )
            )
            findViewById<ConstraintLayout>(R.id.expanded_layout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.minimized_layout).visibility = View.GONE
        }
    }

    fun enterPipMode() {
        val params = PipParamsFactory.create()
        // A 1:2 ratio gives a window twice as tall as it is wide.
        params.setAspectRatio(Rational(1,2))
        enterPictureInPictureMode(params.build())
    }


    fun enterPipIfSupported() {
        // Below Android 8.0 the request is ignored, matching the hidden minimize button.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            enterPipMode()
    }

    fun updateAddButtonText(position: Int) {
        // The cta is a string resource id; the label follows the page the pager reports as
        // selected.
        findViewById<Button>(R.id.add).setText(adapter?.getSlide(position)?.cta!!)
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        // The call to super is made only from Android 8.0, while the layout is updated on every
        // version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        updatePipLayout(isInPictureInPictureMode)
    }

    override fun onPause() {
        super.onPause()
    }


    // Moves the pager to the next slide every [interval] ms, wrapping around after the last one
    private class AutoAdvanceTask(
        private val size: Int,
        private val activity: PostSignInOnBoarding,
        private val handler: Handler,
        private val interval: Long
    ) : Runnable {
        /**
         * Holds the index of the next page to show. The first run, after one interval, selects
         * page 0, which is already on screen. With three slides, the pages then change to 1, 2 and
         * 0 at 6, 9 and 12 seconds.
         */
        private var index = 0

        override fun run() {
            if (index == size) index = 0
            activity.getViewPager2()?.setCurrentItem(index++, true)
            // The task reschedules itself indefinitely; only removeCallbacksAndMessages in
            // onDestroy stops it.
            handler.postDelayed(this, interval)
        }
    }


}
