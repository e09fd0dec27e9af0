/*
 * Draws onboarding coach marks in two independent ways. As a full-screen DialogFragment, it reads
 * a CoachMark from the "callingClass" argument and builds matching views in binding.container,
 * placed from the "X", "Y", "width" and "height" arguments. A tap anywhere on the container
 * reports that CoachMark to the listener and dismisses the dialog. Separately, the companion's
 * showCoachMark waits a frame, then builds a tagged overlay in the fragment root or the activity
 * decor view: a bitmap copy of the target, an arrow and a label. The overlay goes away when
 * tapped, which also saves a preference flag, or when the fragment's view is destroyed.
 */
package com.zoho.zohoone.launcher

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.drawToBitmap
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.admin.AdminRepository
import app.util3.PreferenceStore
import com.zoho.welvevel.admin.models.MyTabs
import com.zoho.zohoone.R
import com.zoho.zohoone.databinding.CoachMarkDialogBinding
import com.zoho.zohoone.utils.ZohoOneUtils

/**
 * Every builder below uses binding with !!, so a builder may run only between onCreateView and
 * view destruction, which is where onViewCreated calls it.
 */
class CoachMarkDialog : DialogFragment, View.OnClickListener, Parcelable {
    /**
     * Assigned in onCreateView; null before that.
     */
    var binding: CoachMarkDialogBinding? = null
    /**
     * Set only by newInstance. If the fragment is created through the no-arg constructor, this
     * stays null and onClick just dismisses.
     */
    private var coachMarkListener: CoachMarkListener? = null
    /**
     * Root view saved in onViewCreated.
     */
    private var parentView: View? = null
    /**
     * View passed to newInstance.
     */
    private var targetView: View? = null

    /**
     * Passed as the serializable "callingClass" argument. onViewCreated uses it to choose which
     * builder runs, and onClick hands the same value back to the listener. APP_FILTER and SWIPE
     * build nothing.
     */
    enum class CoachMark {
        ADMIN_PANEL,
        TAB_NAME,
        APP_FILTER,
        QUICK_ACTION,
        SWIPE,
        FILTER_DROP_DOWN,
        BACK_ICON,
        REQUEST_ACCESS
    }

    /**
     * Draws a tinted copy of the admin panel icon at the argument position, an arrow above it and
     * the hint text above the arrow. The arrow drawable and offsets differ between tablet and
     * phone layouts. On a phone with Y=900 the icon lands at 800, the arrow at 500 and the hint at
     * 400.
     */
    private fun setAdminPanelCoachMark() {
        // admin panel icon image view
        val iv = ImageView(context)
        iv.setImageDrawable(
            requireActivity().applicationContext.let {
                ContextCompat.getDrawable(it, R.drawable.ic_admin_panel)
            }
        )
        iv.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.colorAccent))
        val lp =
            RelativeLayout.LayoutParams(
                requireArguments().getInt("width"),
                requireArguments().getInt(
                    "height"
                )
            )
        iv.x = requireArguments().getFloat("X")
        // Tablet keeps the icon at the argument Y; phone raises it by 100 px.
        if (ZohoOneUtils.isTabletLayout(context)) {
            iv.y = requireArguments().getFloat("Y")
        } else {
            iv.y = requireArguments().getFloat(
                "Y"
            ) - 100
        }
        iv.layoutParams = lp
        binding!!.container.addView(iv)
        val arrow = ImageView(context)
        val downArrow: Drawable?
        if (ZohoOneUtils.isTabletLayout(context)) {
            downArrow = requireActivity().applicationContext.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.coachmark_down_arrow
                )
            }
            // Tablet: the arrow starts right of X by the drawable's intrinsic width plus 16 px,
            // 200 px above the icon.
            arrow.x =
                requireArguments().getFloat("X") + downArrow!!.intrinsicWidth + 16
            arrow.y = iv.y - 200
        } else {
            downArrow = requireActivity().applicationContext.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.arrow_3
                )
            }
            // Phone: uses a different drawable, shifted left of X by its intrinsic width (plus
            // 16), 300 px above the icon.
            arrow.x =
                requireArguments().getFloat("X") - downArrow!!.intrinsicWidth + 16
            arrow.y = iv.y - 300
        }
        arrow.setImageDrawable(downArrow)
        val lp2 = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        arrow.layoutParams = lp2
        binding!!.container.addView(arrow)
        // Inflating with a null parent drops the root's XML layout params, so size and position
        // come only from this code. On a phone the hint's x is never set and it stays at the
        // container's left edge.
        val hintView = LayoutInflater.from(context).inflate(R.layout.layout_admin_panel_coach_mark, null, false)
        hintView.y = arrow.y - 100
        if (ZohoOneUtils.isTabletLayout(context)) {
            hintView.x = requireArguments().getFloat("X") + 100
            hintView.layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
        }
        val hintText = hintView.findViewById<TextView>(R.id.content)
        hintText.text = requireContext().getString(R.string.common_zo_coachmark_tap_for_admin_panel)
        binding!!.container.addView(hintView)
        // The hint starts hidden and fades in after the arrow's animation finishes.
        showArrowAnimation(arrow, hintView)
    }

    /**
     * Places the back-icon layout at the argument position, raised 100 px, with a 200×200 px arrow
     * above it and the back hint text above the arrow.
     */
    private fun setBackIconCoachMark() {
        val hintView =
            LayoutInflater.from(context).inflate(R.layout.coachmark_back_icon, null, false)

        val lp = RelativeLayout.LayoutParams(requireArguments().getInt("width"), requireArguments().getInt("height"))
        hintView.x = requireArguments().getFloat("X")
        hintView.y = requireArguments().getFloat("Y") - 100
        hintView.layoutParams = lp
        binding!!.container.addView(hintView)
        val arrow = ImageView(context)
        val downArrow = ContextCompat.getDrawable(requireActivity().applicationContext, R.drawable.coachmark_down_arrow)
        arrow.setImageDrawable(downArrow)
        val params = RelativeLayout.LayoutParams(200, 200)
        // With X=40 and a drawable 60 px wide, this puts the arrow at x=0.
        arrow.x = requireArguments().getFloat("X") + downArrow!!.intrinsicWidth - 100
        arrow.y = hintView.y - 200
        arrow.layoutParams = params
        binding!!.container.addView(arrow)
        val hint = LayoutInflater.from(context).inflate(R.layout.layout_admin_panel_coach_mark, null, false)
        // The text sits above the arrow by the drawable's intrinsic height; its x is left at 0.
        hint.y = arrow.y - downArrow.intrinsicHeight
        val hintText = hint.findViewById<TextView>(R.id.content)
        hintText.text = requireContext().getString(R.string.common_zo_coachmark_back)
        binding!!.container.addView(hint)
        showArrowAnimation(arrow, hint)
    }

    /**
     * Shows the "current_panel" argument inside the dropdown layout at the argument position, with
     * an arrow 300 px above it and the dropdown hint text above the arrow.
     */
    private fun setDropDownCOachMark() {
        val hintView =
            LayoutInflater.from(context).inflate(R.layout.coachmark_dropdown, null, false)
        val tv = hintView.findViewById<TextView>(R.id.current_panel)
        // A missing "current_panel" argument yields null, which the TextView shows as empty text.
        tv.text = requireArguments().getString("current_panel")
        val lp = RelativeLayout.LayoutParams(
            requireArguments().getInt("width"),
            requireArguments().getInt("height")
        )
        hintView.x = requireArguments().getFloat("X")
        hintView.y = requireArguments().getFloat("Y") - 100
        hintView.layoutParams = lp
        binding!!.container.addView(hintView)
        val arrow = ImageView(context)
        // getting arrow icon for positioning
        val downArrow =
            requireActivity().applicationContext.let { ContextCompat.getDrawable(it, R.drawable.arrow_3) }
        arrow.setImageDrawable(downArrow)
        val lp2 = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        arrow.x = requireArguments().getFloat("X") - downArrow!!.intrinsicWidth + 16
        arrow.y = hintView.y - 300
        arrow.layoutParams = lp2
        binding!!.container.addView(arrow)
        val hint = LayoutInflater.from(context).inflate(R.layout.layout_admin_panel_coach_mark, null, false)
        hint.y = arrow.y - downArrow.intrinsicHeight
        val hintText = hint.findViewById<TextView>(R.id.content)
        hintText.text = requireContext().getString(R.string.common_zo_coachmark_dropdown)
        binding!!.container.addView(hint)
        showArrowAnimation(arrow, hint)
    }

    /**
     * Phone variant of QUICK_ACTION. It places the quick-action layout at the argument position
     * (100 px higher on phone), the arrow 100 px left of X above it, and the hint text 100 px
     * above the arrow.
     */
    private fun setFabCoachMark() {
        val hintView =
            LayoutInflater.from(context).inflate(R.layout.coachmark_quick_action, null, false)
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        hintView.x = requireArguments().getFloat("X")
        if (ZohoOneUtils.isTabletLayout(context)) {
            hintView.y = requireArguments().getFloat("Y")
        } else {
            hintView.y = requireArguments().getFloat("Y") - 100
        }
        hintView.layoutParams = lp
        binding!!.container.addView(hintView)
        val arrow = ImageView(context)
        // getting arrow icon for positioning
        val downArrow =
            requireActivity().applicationContext.let { ContextCompat.getDrawable(it, R.drawable.arrow_3) }
        arrow.setImageDrawable(downArrow)
        val lp2 = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        arrow.x = requireArguments().getFloat("X") - 100
        arrow.y = hintView.y - lp.height - 300
        arrow.layoutParams = lp2
        binding!!.container.addView(arrow)
        val hint =
            LayoutInflater.from(context).inflate(R.layout.layout_admin_panel_coach_mark, null, false)
        val hintText = hint.findViewById<TextView>(R.id.content)
        hintText.text = requireContext().getString(R.string.common_zo_coachmark_quick_action)
        hint.y = arrow.y - 100
        binding!!.container.addView(hint)
        showArrowAnimation(arrow, hint)
    }

    /**
     * Tablet variant of QUICK_ACTION. It draws the quick-actions icon at X/Y with the argument
     * size, an arrow_1 drawable to its left starting 50 px below the icon's top, and the hint text
     * below the arrow.
     */
    private fun setQuickActionCoachMark() {
        // quick actions icon image view
        val iv = ImageView(context)
        iv.setImageDrawable(
            requireActivity().applicationContext.let {
                ContextCompat.getDrawable(it, R.drawable.ic_quick_actions_tab)
            }
        )
        val lp =
            RelativeLayout.LayoutParams(
                requireArguments().getInt("width"),
                requireArguments().getInt(
                    "height"
                )
            )
        iv.x = requireArguments().getFloat("X")
        iv.y = requireArguments().getFloat("Y")
        iv.layoutParams = lp
        binding!!.container.addView(iv)
        val arrow = ImageView(context)
        val downArrow: Drawable?
        downArrow = requireActivity().applicationContext.let {
            ContextCompat.getDrawable(it, R.drawable.arrow_1)
        }
        // The arrow ends where the icon begins: its left edge is X minus the drawable's intrinsic
        // width.
        arrow.x = requireArguments().getFloat("X") - downArrow!!.intrinsicWidth
        arrow.y = iv.y + 50
        arrow.setImageDrawable(downArrow)
        val lp2 = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        arrow.layoutParams = lp2
        binding!!.container.addView(arrow)
        val hint = LayoutInflater.from(context).inflate(R.layout.layout_admin_panel_coach_mark, null, false)
        // Phone default is 100 px below the arrow. The tablet branch replaces it with 200 px below
        // and moves the text 700 px left of X; for X=1500 that gives x=800.
        hint.y = arrow.y + 100
        if (ZohoOneUtils.isTabletLayout(context)) {
            hint.y = arrow.y + 200
            hint.x = requireArguments().getFloat("X") - 700
            hint.layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
        }

        val hintText = hint.findViewById<TextView>(R.id.content)
        hintText.text = requireContext().getString(R.string.common_zo_coachmark_quick_action)
        binding!!.container.addView(hint)
        showArrowAnimation(arrow, hint)
    }

    /**
     * Places the request-app layout at the argument position (100 px higher on phone), an arrow
     * above it, and the request-access hint above the arrow.
     */
    private fun setRequestAccessCoachMark() {
        val hintView =
            LayoutInflater.from(context).inflate(R.layout.coachmark_request_app, null, false)
        val lp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        hintView.x = requireArguments().getFloat("X")
        if (ZohoOneUtils.isTabletLayout(context)) {
            hintView.y = requireArguments().getFloat("Y")
        } else {
            hintView.y = requireArguments().getFloat("Y") - 100
        }
        hintView.layoutParams = lp
        binding!!.container.addView(hintView)
        val arrow = ImageView(context)
        // getting arrow icon for positioning
        val downArrow =
            requireActivity().applicationContext.let { ContextCompat.getDrawable(it, R.drawable.arrow_3) }
        arrow.setImageDrawable(downArrow)
        val lp2 = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // Tablet: the arrow lines up with X, 200 px above the layout. Phone: x is X +
        // intrinsicWidth − 100, 300 px above.
        if (ZohoOneUtils.isTabletLayout(context)) {
            arrow.x = requireArguments().getFloat("X")
            arrow.y = hintView.y - 200
        } else {
            arrow.x = requireArguments().getFloat("X") + downArrow!!.intrinsicWidth - 100
            arrow.y = hintView.y - 300
        }
        arrow.layoutParams = lp2
        binding!!.container.addView(arrow)
        val hint =
            LayoutInflater.from(context).inflate(R.layout.layout_admin_panel_coach_mark, null, false)
        // The text rises by the arrow drawable's intrinsic height. On tablet it is also shifted
        // 250 px left of X.
        hint.y = arrow.y - downArrow!!.intrinsicHeight
        if (ZohoOneUtils.isTabletLayout(context)) {
            hint.x = requireArguments().getFloat("X") - 250
            hint.layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
        }
        val hintText = hint.findViewById<TextView>(R.id.content)
        hintText.text = requireContext().getString(R.string.common_zo_coach_request_access)
        binding!!.container.addView(hint)
        showArrowAnimation(arrow, hint)
    }

    /**
     * Loads the launcher tabs from AdminRepository, shows the first tab's name in a full-width tab
     * layout 200 px below Y, and adds the reorder-apps hint text to it.
     */
    private fun setTabCoachMark() {
        val tabs = AdminRepository.getInstance().getLauncherTabs2(context, true)

        val tabView =
            LayoutInflater.from(context).inflate(R.layout.layout_tab_coach_mark, null, false)
        try {
            val lp = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            val tab = tabView.findViewById<TextView>(R.id.tv_tab_title)
            // An empty list throws IndexOutOfBoundsException and is caught below. An element that
            // is not a MyTabs throws ClassCastException, which is not caught.
            tab.text = (tabs[0] as MyTabs).tabName
            tabView.layoutParams = lp
            tabView.x = requireArguments().getFloat("X")
            tabView.y = requireArguments().getFloat(
                "Y"
            ) + 200
            val details = tabView.findViewById<TextView>(R.id.content)
            details.text = requireContext().getString(R.string.common_zo_coach_reorder_apps)
            binding!!.container.addView(tabView)
        } catch (e: IndexOutOfBoundsException) {
            // With no tabs, nothing is added and the dialog is dismissed.
            dismiss()
        }
        // Here the arrow and text are children of the inflated tab layout rather than separate
        // container children.
        val arrow = tabView.findViewById<View>(R.id.arrow)
        val content = tabView.findViewById<View>(R.id.content)
        showArrowAnimation(arrow, content)
    }

    /**
     * Click listener for the whole container, so any tap counts.
     */
    override fun onClick(view: View?) {
        val listener = coachMarkListener
        if (listener != null) {
            // The `as CoachMark` cast is non-null, so a missing argument throws here, but only
            // when a listener is set.
            val `object` = arguments?.getSerializable("callingClass")
            listener.onCoachMarkSelected(`object` as CoachMark)
        }
        // Unlike dismiss(), this does not throw if the host's state has already been saved.
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.FullScreenDialogStyle
        )
    }

    /**
     * The binding is kept for the builders and is inflated without attaching; the dialog framework
     * attaches the returned root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CoachMarkDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * The dialog window exists once super.onStart has run. A transparent background and a
     * MATCH_PARENT size let the container cover the whole screen while the host stays visible
     * behind it.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (dialog != null) {
            val window = dialog.window
            window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * Reads the same "callingClass" argument as onClick. Missing arguments make the non-null cast
     * throw, so arguments must be set before the dialog is shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.parentView = view
        binding!!.container.setOnClickListener(this)
        when (arguments?.getSerializable("callingClass") as CoachMark) {
            CoachMark.ADMIN_PANEL -> setAdminPanelCoachMark()
            CoachMark.TAB_NAME -> setTabCoachMark()
            // QUICK_ACTION has two layouts: the icon-based one on tablet and the layout-based one
            // on phone.
            CoachMark.QUICK_ACTION -> if (ZohoOneUtils.isTabletLayout(context)) {
                setQuickActionCoachMark()
            } else {
                setFabCoachMark()
            }
            // These draw nothing, but a tap still reports the value and dismisses.
            CoachMark.APP_FILTER, CoachMark.SWIPE -> {}
            CoachMark.FILTER_DROP_DOWN -> setDropDownCOachMark()
            CoachMark.BACK_ICON -> setBackIconCoachMark()
            CoachMark.REQUEST_ACCESS -> setRequestAccessCoachMark()
            else -> {}
        }
    }

    /**
     * Implemented by the host to learn which coach mark was tapped away.
     */
    interface CoachMarkListener {
        fun onCoachMarkSelected(mark: CoachMark)
    }

    /**
     * newInstance and the Parcel constructor both go through this one.
     */
    constructor() {
        // Required empty public constructor
    }

    /**
     * Reads nothing from the parcel, matching writeToParcel, which writes nothing.
     */
    constructor(parcel: Parcel) : this()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    /**
     * Reveals the pair in sequence: fade_in runs on the arrow, and when it ends the second view
     * becomes visible and runs its own animation. The listener is attached before the start at
     * 441, so the end callback is delivered for that run.
     */
    fun showArrowAnimation(arrow: View, textView: View) {
        // Alpha 0 keeps the text hidden until the arrow finishes. Setting alpha to 1 just before
        // its animation starts lets that animation control how it appears.
        textView.alpha = 0f // start invisible
        val fadeInAnime = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        val fadeOutAnime = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        arrow.startAnimation(fadeInAnime)
        fadeInAnime.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // animation ended, now fade the second view in
                textView.alpha = 1f
                textView.startAnimation(fadeOutAnime)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        arrow.startAnimation(fadeInAnime)
    }

    /**
     * The helpers below work on plain views without a dialog. They share state only through the
     * overlay tag on the root ViewGroup.
     */
    companion object {
        /**
         * Marks the single overlay. It is checked in showCoachMark, checked again in showOverlay,
         * removed before adding, and removed on view destruction.
         */
        private const val COACH_MARK_OVERLAY_TAG = "coach_mark_overlay"

        // Factory method to create a new instance of CoachMarkDialog
        fun newInstance(v: View, listener: CoachMarkListener): CoachMarkDialog {
            val dialog = CoachMarkDialog()
            dialog.coachMarkListener = listener
            dialog.targetView = v
            return dialog
        }

        /**
         * Shows a custom overlay coach mark for the given target view.
         * The overlay is self-managed: it auto-removes when the host fragment's view is destroyed
         * and only dismisses permanently (via PreferenceStore) when the user taps the overlay.
         *
         * @param fragment      The host Fragment
         * @param targetView    The view to spotlight
         * @param prefKey       Key used in PreferenceStore.putBoolean to persist dismissed state
         * @param coachMarkText Text to display in the label
         */
        fun showCoachMark(fragment: Fragment, targetView: View, prefKey: String, coachMarkText: String) {
            // Guard: fragment must be attached and its view must be alive
            if (!fragment.isAdded || fragment.view == null) return

            // Tablet landscape: overlay the fragment root
            // Mobile / portrait: overlay the Activity decorView so it covers everything
            val rootGroup: ViewGroup? = findRootGroup(fragment)

            // Guard: overlay already shown or root not available
            if (rootGroup == null || rootGroup.findViewWithTag<View>(COACH_MARK_OVERLAY_TAG) != null) return

            // Posting to the target's queue defers the build to a later main-thread turn, so the
            // target can be laid out first. The fragment or root may change meanwhile, which is
            // why showOverlay checks again.
            targetView.post { showOverlay(targetView, rootGroup, fragment, prefKey, coachMarkText) }
        }

        /** Returns the correct overlay parent for the current layout. */
        private fun findRootGroup(fragment: Fragment): ViewGroup? {
            // Tablet landscape overlays only the fragment's own root. requireView is reached only
            // after showCoachMark has confirmed the view exists. A root that is not a ViewGroup
            // yields null and stops the caller.
            if (ZohoOneUtils.isTabletLandscape(fragment.context)) {
                val root = fragment.requireView() as? ViewGroup
                return root
            }
            return fragment.activity?.window?.decorView as? ViewGroup
        }

        /**
         * Runs on the main thread from the posted lambda. A target with zero width or height is
         * skipped without retry. Cleanup is registered before anything is added, so an overlay
         * added below is always tied to the view lifecycle.
         */
        private fun showOverlay(targetView: View?, rootGroup: ViewGroup?, fragment: Fragment?, prefKey: String?, coachMarkText: String?) {
            // Re-check guard inside post-lambda
            if (fragment?.view == null || targetView!!.width <= 0 || targetView.height <= 0 || rootGroup!!.findViewWithTag<View>(COACH_MARK_OVERLAY_TAG) != null) return

            // Manage overlay lifecycle: auto-remove when fragment's view is destroyed
            attachOverlayCleanup(fragment!!, rootGroup)

            // Display density for dp→px
            val density = fragment.resources.displayMetrics.density

            // Compute view position relative to root
            val viewLoc = IntArray(2)
            // Both positions are in window coordinates, so subtracting gives the target's offset
            // inside rootGroup, which the MATCH_PARENT overlay shares. A target at window (300,
            // 1200) under a root at (0, 160) gives relLeft 300, relTop 1040.
            targetView.getLocationInWindow(viewLoc)
            val rootLoc = IntArray(2)
            rootGroup.getLocationInWindow(rootLoc)
            val relLeft = (viewLoc[0] - rootLoc[0]).toFloat()
            val relTop = (viewLoc[1] - rootLoc[1]).toFloat()
            val viewWidth = targetView.width.toFloat()
            val viewHeight = targetView.height.toFloat()

            // Arrow sits beside the target, on its left when there is no room on the right (dp→px)
            val parentWidth = rootGroup.width.toFloat()
            // The lambda turns dp into px with this screen's density, so the helpers work in
            // pixels.
            val arrowX = computeArrowX(relLeft, viewWidth, parentWidth) { dpToPx(density, it) }

            // placeBelow is true when the target sits in the lower half; arrow and label then go above it
            val placeBelow = relTop + viewHeight / 2 > rootGroup.height / 2

            // Create FrameLayout overlay with a dark background
            val overlayFrame = createOverlay(fragment, prefKey, rootGroup)

            // Place a snapshot (bitmap copy) of the target view on the overlay at its exact
            // position, so the live view is not reparented.
            val snapshot = snapshotView(fragment, targetView, relLeft, relTop)
            // Added first so the arrow and label added later draw on top of it.
            overlayFrame.addView(snapshot)

            // Arrow icon placed above or below the target depending on screen half,
            // then the label beyond the arrow.
            val arrowParams = addArrow(fragment, overlayFrame, arrowX, relTop, viewHeight, placeBelow) { dpToPx(density, it) }

            // Label goes above the arrow when placeBelow, below it otherwise
            addLabel(fragment, overlayFrame, coachMarkText, arrowX, arrowParams, placeBelow, rootGroup) { dpToPx(density, it) }

            // Ensure only one overlay exists
            val existing = rootGroup.findViewWithTag<View>(COACH_MARK_OVERLAY_TAG)
            // Guarantees at most one tagged overlay under the root.
            if (existing != null) rootGroup.removeView(existing)

            // As the root's last child, the overlay draws above its siblings. Under the decor view
            // it covers the whole window.
            rootGroup.addView(overlayFrame)
        }

        /** Pairs the overlay's lifetime with the fragment's view: remove when destroyed. */
        private fun attachOverlayCleanup(fragment: Fragment?, rootGroup: ViewGroup?) {
            // Tied to the view lifecycle, not the fragment, so its onDestroy matches the
            // fragment's view being torn down. The other overrides only call the defaults.
            fragment!!.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    super<DefaultLifecycleObserver>.onCreate(owner)
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    // Finds the overlay by tag rather than by reference, removes it, then
                    // unregisters so the observer is not called again.
                    val leftover = rootGroup!!.findViewWithTag<View>(COACH_MARK_OVERLAY_TAG)
                    if (leftover != null) rootGroup.removeView(leftover)
                    owner.lifecycle.removeObserver(this)
                }

                override fun onPause(owner: LifecycleOwner) {
                    super<DefaultLifecycleObserver>.onPause(owner)
                }

                override fun onResume(owner: LifecycleOwner) {
                    super<DefaultLifecycleObserver>.onResume(owner)
                }

                override fun onStart(owner: LifecycleOwner) {
                    super<DefaultLifecycleObserver>.onStart(owner)
                }

                override fun onStop(owner: LifecycleOwner) {
                    super<DefaultLifecycleObserver>.onStop(owner)
                }
            })
        }

        /** Places the arrow right of the target, or left of it when there is no room, keeping a 16dp margin. */
        private fun computeArrowX(relLeft: Float, viewWidth: Float, parentWidth: Float, px: (Int) -> Int): Float {
            // With density 2: arrowSize 112, overlap 8, margin 32. Target relLeft 100, width 200,
            // parent 1080: 300 + 112 + 32 ≤ 1080, so the arrow goes at 308.
            val arrowSize = px(56)
            val arrowOverlap = px(4).toFloat()
            val edgeMargin = px(16).toFloat()
            val rightEdge = relLeft + viewWidth
            // Otherwise it goes left. relLeft 950, width 100 gives 1050 + 144 > 1080, so x = 950 −
            // 112 − 8 = 830. relLeft 50 would give −70, clamped to 32.
            return if (rightEdge + arrowSize + edgeMargin <= parentWidth) {
                rightEdge + arrowOverlap
            } else {
                (relLeft - arrowSize - arrowOverlap).coerceAtLeast(edgeMargin)
            }
        }

        /** Snapshot of the target view at its position relative to the root on the overlay. */
        private fun snapshotView(fragment: Fragment?, targetView: View?, viewX: Float, viewY: Float): ImageView {
            // drawToBitmap needs a laid-out view, which showOverlay ensures by rejecting zero
            // sizes. The margins place the copy at the target's truncated pixel offset.
            val snapshot = ImageView(fragment!!.requireContext())
            val bitmap = targetView!!.drawToBitmap()
            snapshot.setImageBitmap(bitmap)
            val params = FrameLayout.LayoutParams(targetView.width, targetView.height)
            params.leftMargin = viewX.toInt()
            params.topMargin = viewY.toInt()
            snapshot.layoutParams = params
            return snapshot
        }

        /** Creates the overlay root FrameLayout and wires it to dismiss-on-tap. */
        private fun createOverlay(fragment: Fragment?, prefKey: String?, rootGroup: ViewGroup?): FrameLayout {
            val overlayFrame = FrameLayout(fragment!!.requireContext())
            overlayFrame.setBackgroundColor(Color.parseColor("#D90D0E19"))
            overlayFrame.tag = COACH_MARK_OVERLAY_TAG
            // Clickable and focusable make the frame consume touches, so views underneath cannot
            // be used. The arrow, label and snapshot are not clickable, so taps on them also reach
            // this listener.
            overlayFrame.isClickable = true
            overlayFrame.isFocusable = true
            overlayFrame.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            overlayFrame.setOnClickListener { _ -> dismissOverlay(rootGroup, overlayFrame, fragment, prefKey) }
            return overlayFrame
        }

        /**
         * Only a tap path writes the flag; removal on view destruction does not. showCoachMark
         * itself never reads prefKey, so checking it is up to the caller.
         */
        private fun dismissOverlay(rootGroup: ViewGroup?, overlayFrame: FrameLayout?, fragment: Fragment?, prefKey: String?) {
            rootGroup!!.removeView(overlayFrame)
            PreferenceStore.putBoolean(fragment?.context, prefKey, true)
        }

        /** Inserts the arrow icon just above/below the target. */
        private fun addArrow(fragment: Fragment?, overlayFrame: FrameLayout?, arrowX: Float, relTop: Float, viewHeight: Float, placeBelow: Boolean, px: (Int) -> Int): FrameLayout.LayoutParams {
            // With density 2 (size 112, gap 8): above the target at relTop 1500 gives y=1380.
            // relTop 50 gives −70, clamped to 8. Below a target at relTop 300 with height 100
            // gives 408.
            val arrowSize = px(56)
            val gap = px(4)
            val arrowY = if (placeBelow) {
                (relTop - arrowSize - gap).toInt().coerceAtLeast(px(4))
            } else {
                (relTop + viewHeight + gap).toInt()
            }
            val arrowParams = FrameLayout.LayoutParams(arrowSize, arrowSize)
            arrowParams.leftMargin = arrowX.toInt()
            arrowParams.topMargin = arrowY
            val arrowIcon = ImageView(fragment!!.requireContext())
            arrowIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.requireContext(), R.drawable.ic_coach_mark_arrow_white
                )
            )
            // Rotated 180° when above the target, so it faces the opposite way from the below
            // case.
            if (placeBelow) arrowIcon.rotation = 180f
            arrowIcon.layoutParams = arrowParams
            overlayFrame!!.addView(arrowIcon)
            // The label is placed from these margins, so this must run before addLabel.
            return arrowParams
        }

        /** Inserts the white 16sp medium title text above/below the arrow, centered. */
        private fun addLabel(fragment: Fragment?, overlayFrame: FrameLayout?, coachMarkText: String?, arrowX: Float, arrowParams: FrameLayout.LayoutParams?, placeBelow: Boolean, rootGroup: ViewGroup?, px: (Int) -> Int) {
            // With density 2 and a root 1080 wide, maxLabelX is 1080 − 32 − 440 = 608, so arrowX
            // 830 becomes 608. When the root is narrower, the upper bound is raised to edgeMargin
            // so that coerceIn, which throws when max < min, never fails.
            val arrowSize = px(56)
            val edgeMargin = px(16)
            val labelMargin = px(12)
            val labelMaxWidth = px(220)
            val minLabelY = px(8)
            val maxLabelX = rootGroup!!.width - edgeMargin - labelMaxWidth
            val labelX = arrowX.toInt().coerceIn(edgeMargin, maxLabelX.coerceAtLeast(edgeMargin))
            // Above: arrow top 1380 − 112 − 24 = 1244, never below 16. Below: arrow top 408 + 136
            // = 544, capped at root height minus 80dp (1840 for a height of 2000).
            val labelY = if (placeBelow) {
                (arrowParams!!.topMargin - arrowSize - labelMargin)
                    .coerceAtLeast(minLabelY)
            } else {
                (arrowParams!!.topMargin + arrowSize + labelMargin)
                    .coerceAtMost((rootGroup.height - px(80)).coerceAtLeast(minLabelY))
            }
            val label = TextView(fragment!!.requireContext())
            label.text = coachMarkText
            label.setTextColor(Color.WHITE)
            label.typeface = ResourcesCompat.getFont(
                fragment.requireContext(), R.font.puvi_medium
            )
            // The float setter takes sp, while maxWidth is in the px computed above.
            label.textSize = 16.toFloat()
            label.maxWidth = labelMaxWidth
            label.gravity = Gravity.CENTER_HORIZONTAL
            val labelParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            labelParams.leftMargin = labelX
            labelParams.topMargin = labelY
            label.layoutParams = labelParams
            overlayFrame!!.addView(label)
        }

        /** Dp→px using the display density (thin wrapper for readability). */
        private fun dpToPx(density: Float, dp: Int): Int = (dp * density).toInt()
    }
}
