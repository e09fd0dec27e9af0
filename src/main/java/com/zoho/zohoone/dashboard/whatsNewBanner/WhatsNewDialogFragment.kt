/*
 * Shows a "what's new" bottom sheet that opens fully expanded, starts a confetti burst, logs
 * analytics events and records in preferences that the panel was shown. The flow runs in lifecycle
 * order: onCreate sets the sheet theme, onCreateDialog expands the sheet when it appears, and
 * onCreateView inflates the layout. onViewCreated then binds the close and learn-more clicks,
 * fires the confetti and saves the shown markers. onClick either logs and dismisses, or opens the
 * migration screen. onPause dismisses the sheet, so leaving the screen for any reason closes it.
 * onResume and onStart adjust the window's size, background and system-bar drawing for phones and
 * tablets.
 */
package com.zoho.zohoone.dashboard.whatsNewBanner

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.core.view.WindowCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.migration.MigrationMainScreen
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.views.WhatsNewSlide
import app.analytics.WhatsNewEvents
import app.util3.AppUtils
import app.util3.PreferenceStore
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Size
import java.util.concurrent.TimeUnit
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.xml.KonfettiView

class WhatsNewDialogFragment : BottomSheetDialogFragment(), View.OnClickListener {

    var close: ImageView? = null
    var learnMore: MaterialButton? = null
    var bulkReset: WhatsNewSlide? = null
    var customApp: WhatsNewSlide? = null
    private var isAnimated: Boolean = false
    var securityPolicy: WhatsNewSlide? = null
    private var konfettiView: KonfettiView? = null

    companion object {
        /**
         * Takes no arguments because the sheet's content comes from the inflated layout alone.
         */
        fun create() = WhatsNewDialogFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Apply the custom bottom sheet theme
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog by default.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Open the bottom sheet fully expanded once it is shown
        bottomSheetDialog.setOnShowListener {
            // The sheet container is looked up inside the show listener, once the dialog is on
            // screen. Setting STATE_EXPANDED skips the collapsed peek height, so the whole panel
            // is visible at once.
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.whats_new_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreenOpened()
        AppticsHelper.logEvent(WhatsNewEvents.whatsNewDialogViewed)
        // Tapping outside cancels the sheet, which closes it without logging the close-click
        // event.
        dialog?.setCanceledOnTouchOutside(true)

        close = view.findViewById(R.id.close)
        learnMore = view.findViewById(R.id.btn_learn_more)
        customApp = view.findViewById(R.id.slide_1)
        bulkReset = view.findViewById(R.id.slide_2)

        close?.setOnClickListener(this)
        learnMore?.setOnClickListener(this)

        showConfetti()

        // Stores the installed version code and a shown flag. Both writes run every time the view
        // is created, including after recreation.
        PreferenceStore.saveValue(context, "whats_new_content_shown", Util.getVersionCode(context))
        PreferenceStore.saveBoolean(context, "whats_new_content_shown_to_user", true)
    }

    /**
     * Reads the konfetti view from the fragment's view, so it only emits after onCreateView.
     * Before that, view is null and the safe calls make it a no-op.
     */
    fun showConfetti() {
        konfettiView = view?.findViewById(R.id.konfettiView)
        konfettiView?.apply {
            // Emitter(3, SECONDS).max(200) releases up to 200 particles over three seconds. They
            // start at the horizontal centre of the top edge (relative 0.5, 0.0) and fly in every
            // direction (spread 360). Their speeds range from 0 to 25 and are slowed by damping
            // 0.9.
            val defaultPartyParams = Party(
                emitter = Emitter(3, TimeUnit.SECONDS).max(200),
                position = Position.Relative(0.5, 0.0),
                spread = 360,
                speed = 0f,
                maxSpeed = 25f,
                damping = 0.9f,
                colors = listOf(
                    Color.parseColor("#4285F4"),
                    Color.parseColor("#EA4335"),
                    Color.parseColor("#FBBC05"),
                    Color.parseColor("#34A853")
                ),
                shapes = listOf(Shape.Circle, Shape.Square),
                size = listOf(Size(8), Size(12, 5.0f))
            )

            start(defaultPartyParams)
        }
    }

    private fun animateViews() {
        val fadeInCustomApp = AnimationUtils.loadAnimation(context, R.anim.fade_in).apply {
            duration = 1000
        }
        val fadeInBulkReset = AnimationUtils.loadAnimation(context, R.anim.fade_in).apply {
            duration = 1000
        }
        val fadeInSecurityPolicy = AnimationUtils.loadAnimation(context, R.anim.fade_in).apply {
            duration = 1000
        }
        fadeInCustomApp.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(anim: Animation) {}
            override fun onAnimationRepeat(anim: Animation) {}
            override fun onAnimationEnd(anim: Animation) {
                bulkReset!!.startAnimation(fadeInBulkReset)
                bulkReset!!.visibility = View.VISIBLE
            }
        })
        customApp!!.startAnimation(fadeInCustomApp)
        customApp!!.visibility = View.VISIBLE

        isAnimated = true
    }

    private fun showAnimation() {
        val fadeIn = AlphaAnimation(0.0f, 1.0f)
        fadeIn.duration = 1000

        Handler().postDelayed({
            close?.startAnimation(fadeIn)
            this.close?.visibility = View.VISIBLE
        }, 3000)
    }

    /**
     * Looks slide_2 up afresh from the view. When the view does not exist yet, the safe calls make
     * it do nothing.
     */
    fun addColorAndHyperLink() {
        this.view?.findViewById<WhatsNewSlide>(R.id.slide_2)?.showFeaturesRemovedMessage()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Sets the dialog window's enter and exit animation style. The cast and !! throw if the
        // dialog or its window is missing at this point.
        val dialog = dialog as Dialog
        val window = dialog.window
        val windowParams = window!!.attributes

        windowParams.windowAnimations = R.style.WhatsNewDialogAnimation
    }

    override fun onResume() {
        // On phones the window is stretched to full width, wraps its content in height and gets a
        // transparent background. Tablets keep the theme size here, and onStart sizes them in
        // landscape.
        if (!ZohoOneUtils.isTablet(requireContext())) {
            val params = dialog!!.window!!.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The modified attributes are assigned back, which is what makes the window apply the
            // new width and height.
            dialog!!.window!!.attributes = params

            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        super.onResume()
    }

    override fun onClick(v: View?) {
        // Dispatches by the clicked view's id. Clicks from any other id fall through and do
        // nothing.
        val id = v?.id
        if (id == R.id.close) {
            trackCloseClicked()
            dismiss()
        } else if (id == R.id.btn_learn_more) {
            trackLearnMoreClicked()
            // Starting the migration screen pauses this fragment, and onPause then dismisses the
            // sheet. The sheet is therefore gone when the user comes back.
            val intent = Intent(activity, MigrationMainScreen::class.java)
            startActivity(intent)
            ZohoOneUtils.overrideTransition(activity, R.anim.fade_in, R.anim.fade_out, 1)
        }
    }

    override fun onPause() {
        super.onPause()
        // Dismisses on every pause, whether it comes from a new activity, an app switch or the
        // screen turning off.
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        ZohoOneUtils.sizeDialogTabletLandscape(context, dialog)

        // A transparent navigation bar, with decor no longer fitting system windows, lets the
        // sheet draw behind the system bars.
        dialog?.window?.let { window ->
            window.navigationBarColor = Color.TRANSPARENT
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
    }
    /**
     * All three tracking events log the same ADMIN_MIGRATION value, which groups them with the
     * migration flow.
     */
    fun trackScreenOpened() {
        AppticsHelper.logEventWithValue("ADMIN_WHATS_NEW_PAGE_SHOWN", "ADMIN_MIGRATION")
    }

    fun trackCloseClicked() {
        AppticsHelper.logEventWithValue("ADMIN_WHATS_NEW_PAGE_CLOSE_CLICKED", "ADMIN_MIGRATION")
    }


    fun trackLearnMoreClicked() {
        AppticsHelper.logEventWithValue("ADMIN_WHATS_NEW_PAGE_LEARN_MORE_CLICKED", "ADMIN_MIGRATION")
    }
}
