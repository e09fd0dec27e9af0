/*
 * Shows a small popup menu of actions for one app account and hands the chosen action to a
 * listener. A caller builds it with newInstance, giving a screen location. It passes the "from"
 * and "app_account" arguments and sets a listener. onCreate reads the arguments. onViewCreated
 * hides every action row, shows a subset based on "from" and on the account's type and visibility
 * from the SDK, registers itself for clicks, and moves the window. Each click fetches the account
 * again, calls the matching listener method, and dismisses the popup.
 */
package com.zoho.zohoone.apps.appdetail

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zoho.welvevel.admin.ZohoOneSDK
import com.zoho.zohoone.R

class AppsMoreDialogFragment : DialogFragment(), View.OnClickListener {
    private var from: String? = null
    private var appAccountId: String? = null
    /**
     * Set only in the "more" branch, before setHideAndUnHideOption runs, because that method casts
     * it straight to Boolean; the hide click also reads it.
     */
    private var appVisibility: Boolean? = null
    /**
     * Can be set either directly or through setListener; while it is null, every click only
     * dismisses the popup.
     */
    var appsMoreBottomSheetListener: AppsMoreFragment.AppsMoreBottomSheetListener? = null
    /**
     * Screen coordinates given to newInstance, with x at index 0 and y at index 1. They are kept
     * only on this instance, not in the arguments bundle, and when null setDialogPosition falls
     * back to fixed offsets.
     */
    private var loca: IntArray? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app account id is read only for "more", "edit" and "apps_activity". For any other from
        // value, appAccountId stays null when it reaches getAppAccount.
        from = arguments?.getString("from")
        if (from == "apps_activity") {
            appAccountId = arguments?.getString("app_account")
        } else if (from == "more" || from == "edit") {
            appAccountId = arguments?.getString("app_account")
        }
    }

    fun setListener(appsMoreBottomSheetListener: AppsMoreFragment.AppsMoreBottomSheetListener) {
        this.appsMoreBottomSheetListener = appsMoreBottomSheetListener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_apps_more_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutCopyAppLink: LinearLayout = view.findViewById(R.id.layout_copy_app_link)
        val layoutHide: LinearLayout = view.findViewById(R.id.layout_Hide)
        val layoutUnAssign: LinearLayout = view.findViewById(R.id.layout_Unassign)
        val layoutEditPermission: LinearLayout = view.findViewById(R.id.layout_edit_permission)
        val layoutAssignUsers: LinearLayout = view.findViewById(R.id.layout_assign_users)
        val layoutChangeOwner: LinearLayout = view.findViewById(R.id.layout_change_owner)
        val layoutDelete: LinearLayout = view.findViewById(R.id.layout_delete)
        val layoutActivate: LinearLayout = view.findViewById(R.id.layout_activate)

        // Every row starts hidden, so each branch below only has to switch on the rows it needs.
        layoutCopyAppLink.visibility = View.GONE
        layoutHide.visibility = View.GONE
        layoutUnAssign.visibility = View.GONE
        layoutEditPermission.visibility = View.GONE
        layoutAssignUsers.visibility = View.GONE
        layoutChangeOwner.visibility = View.GONE
        layoutDelete.visibility = View.GONE
        layoutActivate.visibility = View.GONE

        when {
            from == "more" -> {
                layoutCopyAppLink.visibility = View.VISIBLE
                layoutHide.visibility = View.VISIBLE

                // This must be assigned before the next call, which decides the Hide row's text
                // and icon from it.
                appVisibility =
                    ZohoOneSDK.getInstance().getAppAccount(context, appAccountId).appVisibility

                setHideAndUnHideOption()

                // account type 2 is the tech account
                var isTechAccount =
                    ZohoOneSDK.getInstance()
                        .getAppAccount(context, appAccountId).appAccountType == 2
                if (isTechAccount) {
                    layoutDelete.visibility = View.VISIBLE
                }
            }
            // Edit permission always shows here; Unassign appears only for the type-2 account.
            from == "edit" -> {
                var isTechAccount =
                    ZohoOneSDK.getInstance()
                        .getAppAccount(context, appAccountId).appAccountType == 2
                if (isTechAccount) {
                    layoutUnAssign.visibility = View.VISIBLE
                } else {
                    layoutUnAssign.visibility = View.GONE
                }
                layoutEditPermission.visibility = View.VISIBLE
            }
            from == "apps_activity" -> {
                // Assign users always shows here, and Change owner only when the account type is
                // 0.
                layoutAssignUsers.visibility = View.VISIBLE

                // account type 0 is the personal app
                val isPersonalApp = ZohoOneSDK.getInstance().getAppAccount(context, appAccountId).appAccountType == 0
                if (isPersonalApp) {
                    layoutChangeOwner.visibility = View.VISIBLE
                } else {
                    layoutChangeOwner.visibility = View.GONE
                }
            }
            else -> {
                // Behaves like the "apps_activity" branch, and also handles a null "from".
                layoutAssignUsers.visibility = View.VISIBLE

                val isPersonalApp = ZohoOneSDK.getInstance().getAppAccount(context, appAccountId).appAccountType == 0
                if (isPersonalApp) {
                    layoutChangeOwner.visibility = View.VISIBLE
                } else {
                    layoutChangeOwner.visibility = View.GONE
                }
            }
        }

        layoutCopyAppLink.setOnClickListener(this)
        layoutHide.setOnClickListener(this)
        layoutUnAssign.setOnClickListener(this)
        layoutEditPermission.setOnClickListener(this)
        layoutAssignUsers.setOnClickListener(this)
        layoutChangeOwner.setOnClickListener(this)
        layoutDelete.setOnClickListener(this)
        layoutActivate.setOnClickListener(this)

        // Runs last, once the view exists, and relies on the dialog's window having already been
        // created.
        setDialogPosition()
    }

    /**
     * The account is looked up again at click time instead of being cached, so the listener gets
     * whatever the SDK returns at that moment.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_copy_app_link -> {
                appsMoreBottomSheetListener?.copyAppLink(
                    ZohoOneSDK.getInstance().getAppAccount(context, appAccountId)
                )
            }
            R.id.layout_Hide -> {
                // Sends the opposite of the current state. An app with appVisibility true produces
                // hideApp(account, false).
                appsMoreBottomSheetListener?.hideApp(ZohoOneSDK.getInstance().getAppAccount(context, appAccountId),!appVisibility!!)
            }
            R.id.layout_Unassign -> {
                appsMoreBottomSheetListener?.unAssign()
            }
            R.id.layout_edit_permission -> {
                appsMoreBottomSheetListener?.editPermission()
            }
            R.id.layout_assign_users -> {
                appsMoreBottomSheetListener?.assignUser(
                    ZohoOneSDK.getInstance().getAppAccount(context, appAccountId)
                )
            }
            R.id.layout_change_owner -> {
                appsMoreBottomSheetListener?.changeOwner(
                    ZohoOneSDK.getInstance().getAppAccount(context, appAccountId)
                )
            }
            R.id.layout_delete -> {
                appsMoreBottomSheetListener?.delete(
                    ZohoOneSDK.getInstance().getAppAccount(context, appAccountId)
                )
            }
            R.id.layout_activate -> {
            }
        }

        // Runs after every click, including ids that match no branch, so the popup always closes.
        dismiss()
    }

    companion object {
        fun newInstance(location: IntArray): AppsMoreDialogFragment {
            val fragment = AppsMoreDialogFragment()
            // The style is set before the fragment is shown, so the dialog picks up this theme
            // when it is created.
            fragment.setStyle(
                STYLE_NORMAL,
                R.style.CustomBottomSheetDialogTheme
            )
            fragment.loca = location
            return fragment
        }
    }

    /**
     * Anchors the window to the top and offsets it from the passed location. On a density-2.0
     * screen with loca (1400, 300), x = 1400 − 1326 = 74 and y = 300 + 56 = 356.
     */
    private fun setDialogPosition() {
        // Returns without changes if the view is not yet created or is already destroyed.
        if (view == null) return
        val window = dialog!!.window
        window!!.setGravity(Gravity.TOP)
        val layoutParams = window.attributes
        if (loca != null) {
            layoutParams.x = loca!![0] - dpToPx(663F)
            layoutParams.y = loca!![1] + dpToPx(28F)
        } else {
            layoutParams.x = dpToPx(110F)
            layoutParams.y = dpToPx(80F)
        }
        window.attributes = layoutParams
    }

    private fun dpToPx(valueInDp: Float): Int {
        // applyDimension multiplies dp by the display density, and toInt then drops the fraction.
        // At density 2.625, 28 dp gives 73.5, which becomes 73 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, activity!!.resources.displayMetrics).toInt()
    }

    /**
     * Labels the Hide row by the current state. A visible app (true) gets the hide text and icon,
     * so tapping it hides the app; false gets the un-hide pair.
     */
    private fun setHideAndUnHideOption() {
        val tvHide = view?.findViewById<TextView>(R.id.tv_Hide)
        val ivHide: ImageView? = view?.findViewById(R.id.iv_Hide)

        if (appVisibility as Boolean) {
            tvHide?.text = context?.getString(R.string.hide)
            ivHide?.setImageDrawable(context?.resources?.getDrawable(R.drawable.ic_hide))
        } else {
            tvHide?.text = context?.getString(R.string.un_hide)
            ivHide?.setImageDrawable(context?.resources?.getDrawable(R.drawable.ic_unhide))
        }
    }

    private fun setActivateAndDeactivateOption() {
        val tvActivate = view?.findViewById<TextView>(R.id.tv_activate)
        val ivActivate: ImageView? = view?.findViewById(R.id.iv_activate)

        if (appVisibility as Boolean) {
            tvActivate?.text = context?.getString(R.string.activate)
            ivActivate?.setImageDrawable(context?.resources?.getDrawable(R.drawable.ic_activate))
        } else {
            tvActivate?.text = context?.getString(R.string.deactivate)
            ivActivate?.setImageDrawable(context?.resources?.getDrawable(R.drawable.ic_deactivate))
        }
    }
}
