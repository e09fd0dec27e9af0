/*
 * Shows an always-expanded bottom sheet of admin quick actions, keeps only those the current
 * user's permissions allow, and launches the matching screen when one is tapped. The companion
 * factory supplies an ActivityListener and a BlurListener, and these are the only state shared
 * with the host: the sheet reads the host's FAB through the first and tells the second when it
 * closes. onViewCreated hides disallowed actions and routes clicks to onClick, which logs an
 * analytics event, starts an activity with a slide-up transition and then dismisses the sheet.
 * onDismiss then notifies the blur listener and animates the host FAB, rotating it when
 * Util.isZohoOneApp returns true and pulsing it otherwise.
 */
package com.zoho.zohoone.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import android.widget.AdapterView
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zoho.welvevel.admin.models.ActivityListener
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.addgroup.NewGroupAddActivity
import com.zoho.zohoone.addmember.MemberAddActivity
import com.zoho.zohoone.apps.AppsActivity
import com.zoho.zohoone.dashboard.QuickActionBottomSheetFragment
import com.zoho.zohoone.quickaction.ChooseUserActivity
import com.zoho.zohoone.useradd.NewAddUserActivity
import com.zoho.zohoone.utils.AccessPermissions
import com.zoho.zohoone.utils.Permissions
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.Constants
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.user.UserSearchActivity
import com.zoho.zohoone.views.NewQuickActionView
import app.admin.AdminRepository
import java.util.ArrayList

class QuickActionBottomSheetFragmentForMobile : BottomSheetDialogFragment(), View.OnClickListener,
    AdapterView.OnItemClickListener {
    /**
     * Filled in onViewCreated with one entry per action that passes its permission check, in check
     * order; it stays null until then.
     */
    private var quickActions: MutableList<Constants.QUICK_ACTIONS>? = null

    class AnimationEndListener internal constructor() : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
        }
    }

    /**
     * Implemented by the host; notifyDismissed is called from onDismiss each time the sheet
     * closes.
     */
    interface BlurListener {
        fun notifyDismissed()
    }
    /**
     * Both listeners are set only through create; a fragment built any other way keeps them null,
     * and onDismiss then skips the notification and the FAB animation.
     */
    private var activityListener: ActivityListener? = null
    private var blurListener: BlurListener? = null

    /**
     * Pulses the FAB: scale X and Y and translation Z rise together from 1.0 to 1.3 over 300 ms,
     * then fall back to 1.0 over another 300 ms, for 600 ms in all.
     */
    fun animFab(fab: FloatingActionButton?) {

        val upAnimX = ObjectAnimator.ofFloat(fab, View.SCALE_X, 1.0f, 1.3f)
        val upAnimY = ObjectAnimator.ofFloat(fab, View.SCALE_Y, 1.0f, 1.3f)
        // Translation Z is in pixels, so the button lifts from 1 px to 1.3 px while it grows.
        val upAnimZ = ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, 1.0f, 1.3f)

        val upAnim = AnimatorSet()
        upAnim.playTogether(upAnimX, upAnimY, upAnimZ)
        upAnim.duration = 300

        val downAnimX = ObjectAnimator.ofFloat(fab, View.SCALE_X, 1.3f, 1.0f)
        val downAnimY = ObjectAnimator.ofFloat(fab, View.SCALE_Y, 1.3f, 1.0f)
        val downAnimZ = ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, 1.3f, 1.0f)

        val downAnim = AnimatorSet()
        downAnim.playTogether(downAnimX, downAnimY, downAnimZ)
        downAnim.duration = 300

        val anim = AnimatorSet()
        // playSequentially starts downAnim only after upAnim ends, so the button grows and then
        // shrinks instead of doing both at once.
        anim.playSequentially(upAnim, downAnim)
        anim.addListener(AnimationEndListener())

        anim.start()

    }

    /**
     * Does nothing when the fragment has no view yet or any more, or when that view has no
     * add_quick_action button.
     */
    fun makeFabVisible() {
        view?.findViewById<FloatingActionButton>(R.id.add_quick_action)?.visibility = View.VISIBLE

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The Material bottom-sheet fragment builds a BottomSheetDialog, which is what this cast
        // relies on.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Opens the sheet fully expanded once it is shown
        dialog.setOnShowListener {
            val d = it as BottomSheetDialog
            // design_bottom_sheet is the container in which the Material dialog holds the content;
            // the !! throws if it is missing.
            val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behaviour = BottomSheetBehavior.from(bottomSheet)
            // With collapsed skipped, dragging the expanded sheet down hides it in one step
            // instead of stopping at the peek height.
            behaviour.setSkipCollapsed(true)
            behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        return dialog
    }

    companion object {

        const val ADD_ADMIN = "add_admin_from_quick_action"

        /**
         * Java-facing entry point that only delegates to create.
         */
        @JvmStatic
        fun newInstance(
            listener: ActivityListener?,
            blurListener: BlurListener
        ): QuickActionBottomSheetFragmentForMobile {
            return this.create(listener, blurListener)
        }

        fun create(
            activityListener: ActivityListener?,
            blurListener: BlurListener
        ): QuickActionBottomSheetFragmentForMobile {
            val fragment = QuickActionBottomSheetFragmentForMobile()

            // The style is set before the dialog is built, so onCreateDialog uses the custom
            // bottom-sheet theme.
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
            fragment.activityListener = activityListener
            fragment.blurListener = blurListener
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_user_filter_bottom_sheet_mobile, container, false)
        return view
    }

    /**
     * Runs on every close, whether it follows a tap on an action, a drag down or a touch outside.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // With zero tension the overshoot curve reaches its end value without passing it, so the
        // FAB eases into the target rotation and stops there.
        val accelerate = OvershootInterpolator(0.0F)

        // The blur listener is told before any FAB animation starts.
        blurListener?.notifyDismissed()

        if (Util.isZohoOneApp(context)) {
            activityListener?.apply {
                // rotation(360f) animates to the absolute angle of 360 degrees over 1000 ms,
                // drawing through a hardware layer while it runs.
                ViewCompat.animate(this.getFab())
                    .rotation(360f).withLayer().setDuration(1000).setInterpolator(accelerate).start()
            }
        } else {
            activityListener?.apply {
                animFab(this.getFab())
            }
        }

    }

    /**
     * Every item closes the sheet; the position and id are not used.
     */
    override fun onItemClick(adapterView: AdapterView<*>?, view: View, i: Int, l: Long) {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dims the content behind the sheet to 70 percent; the !! throws if there is no dialog or
        // window at this point.
        dialog!!.window!!.attributes.dimAmount = 0.7f
        getDialog()?.window?.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)

        AppticsHelper.logEventWithValue(
            "VIEWED",
            "QUICK_ACTION_BOTTOM_SHEET"
        )

        // Read once here; together with AccessPermissions it decides whether reset password is
        // offered.
        var personalizePermission = AdminRepository.getInstance().getPersonalizePermission2(context)

        quickActions = ArrayList()

        // Each block below either records the action in quickActions or sets its view to GONE, so
        // the list and the visible views follow the same checks.
        if (Permissions.canAddUser(context)) {
            quickActions?.add(Constants.QUICK_ACTIONS.ADD_USER)
        } else {
            view.findViewById<NewQuickActionView>(R.id.qa_add_user).visibility = View.GONE
        }
        if (Permissions.canAddGroup(context)) {
            quickActions?.add(Constants.QUICK_ACTIONS.ADD_GROUP)
        } else {
            view.findViewById<NewQuickActionView>(R.id.qa_add_group).visibility = View.GONE
        }
        if (Permissions.canAddAdmin(context)) {
            quickActions?.add(Constants.QUICK_ACTIONS.ASSIGN_ADMIN)
        } else {
            view.findViewById<NewQuickActionView>(R.id.qa_assign_admin).visibility = View.GONE
        }

        if (Permissions.canAddServiceAdmin(context)) {
            quickActions?.add(Constants.QUICK_ACTIONS.ADD_SERVICE_ADMIN)
        } else {
            view.findViewById<NewQuickActionView>(R.id.qa_add_service_admin).visibility = View.GONE
        }

        // Reset password is offered if either source allows it, and its click listener is attached
        // only in that case, unlike the actions wired below.
        if (personalizePermission.isCanResetPassword || AccessPermissions.canResetPassword(context)) {
            quickActions?.add(Constants.QUICK_ACTIONS.RESET_PASSWORD)
            view.findViewById<NewQuickActionView>(R.id.qa_reset_password).setOnClickListener(this)
        } else {
            view.findViewById<NewQuickActionView>(R.id.qa_reset_password).visibility = View.GONE
        }
        if (AccessPermissions.canReadUsers(context)) {
            quickActions?.add(Constants.QUICK_ACTIONS.SEARCH)
        } else {
            view.findViewById<NewQuickActionView>(R.id.qa_search).visibility = View.GONE
        }

        // These listeners are attached even to views hidden above; GONE views receive no touches,
        // so only permitted actions reach onClick.
        view.findViewById<NewQuickActionView>(R.id.qa_add_user).setOnClickListener(this)
        view.findViewById<NewQuickActionView>(R.id.qa_add_group).setOnClickListener(this)
        view.findViewById<NewQuickActionView>(R.id.qa_add_service_admin)
            .setOnClickListener(this)
        view.findViewById<NewQuickActionView>(R.id.qa_assign_admin).setOnClickListener(this)
        view.findViewById<NewQuickActionView>(R.id.qa_search).setOnClickListener(this)
        // add_quick_action has no branch in onClick's when, so a tap on it only reaches the final
        // dismiss.
        view.findViewById<FloatingActionButton>(R.id.add_quick_action).setOnClickListener(this)

    }

    /**
     * Each branch logs a click event under the same screen label, starts its activity and
     * overrides the transition so the new screen slides up while the current one stays. For
     * example, a tap on qa_search logs CLICKED_SEARCH, opens UserSearchActivity with filter NONE
     * and request code 3, and then the sheet is dismissed.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.qa_add_user -> {
                AppticsHelper.logEventWithValue(
                    "CLICKED_ADD_USER",
                    "QUICK_ACTION_BOTTOM_SHEET"
                )
                // The callingClass extra carries the simple name of
                // QuickActionBottomSheetFragment, not the name of this class.
                startActivity(
                    Intent(activity, NewAddUserActivity::class.java)
                        .putExtra(
                            "callingClass",
                            QuickActionBottomSheetFragment::class.java.simpleName
                        )
                )
                ZohoOneUtils.overrideTransition(
                    requireActivity(),
                    R.anim.slide_in_up,
                    R.anim.stay,
                    0
                )
            }
            R.id.qa_add_group -> {
                AppticsHelper.logEventWithValue(
                    "CLICKED_ADD_GROUP",
                    "QUICK_ACTION_BOTTOM_SHEET"
                )
                val intent = Intent(activity, NewGroupAddActivity::class.java)
                // Request code 1 marks the group screen's result when it comes back to this
                // fragment.
                startActivityForResult(intent, 1)
                ZohoOneUtils.overrideTransition(
                    requireActivity(),
                    R.anim.slide_in_up,
                    R.anim.stay,
                    0
                )
            }
            R.id.qa_add_service_admin -> {
                AppticsHelper.logEventWithValue(
                    "CLICKED_ADD_SERVICE_ADMIN",
                    "QUICK_ACTION_BOTTOM_SHEET"
                )
                startActivity(
                    Intent(context, AppsActivity::class.java).putExtra(
                        "callingClass",
                        QuickActionBottomSheetFragment::class.java.simpleName
                    )
                )
                ZohoOneUtils.overrideTransition(
                    requireActivity(),
                    R.anim.slide_in_up,
                    R.anim.stay,
                    0
                )
            }
            R.id.qa_assign_admin -> {
                AppticsHelper.logEventWithValue(
                    "CLICKED_ADD_ADMIN",
                    "QUICK_ACTION_BOTTOM_SHEET"
                )
                // Unlike the other launches, callingClass here is the ADD_ADMIN constant rather
                // than a class name.
                startActivity(
                    Intent(context, MemberAddActivity::class.java).putExtra(
                        "callingClass",
                        ADD_ADMIN
                    )
                )
                ZohoOneUtils.overrideTransition(
                    requireActivity(),
                    R.anim.slide_in_up,
                    R.anim.stay,
                    0
                )
            }
            R.id.qa_reset_password -> {
                // This branch dismisses the sheet before logging and launching, while the other
                // branches close it only after the when.
                dismiss()
                AppticsHelper.logEventWithValue(
                    "CLICKED_RESET_PASSWORD",
                    "QUICK_ACTION_BOTTOM_SHEET"
                )
                startActivity(
                    Intent(context, ChooseUserActivity::class.java).putExtra(
                        "callingClass",
                        QuickActionBottomSheetFragment::class.java.simpleName
                    )
                )
                ZohoOneUtils.overrideTransition(
                    requireActivity(),
                    R.anim.slide_in_up,
                    R.anim.stay,
                    0
                )
            }
            R.id.qa_search -> {
                AppticsHelper.logEventWithValue(
                    "CLICKED_SEARCH",
                    "QUICK_ACTION_BOTTOM_SHEET"
                )
                val intent = Intent(activity, UserSearchActivity::class.java)
                intent.putExtra("filter_id", Constants.USER_FILTER.NONE)
                intent.putExtra(
                    "callingClass",
                    QuickActionBottomSheetFragment::class.java.simpleName
                )
                // Request code 3 marks the search result, and the search starts with the NONE
                // filter set above.
                startActivityForResult(intent, 3)
                ZohoOneUtils.overrideTransition(
                    requireActivity(),
                    R.anim.slide_in_up,
                    R.anim.stay,
                    0
                )
            }
        }
        // Reached after every branch and for ids with no branch, so any click routed here closes
        // the sheet.
        dismiss()
    }
}
