/*
 * Shows a bottom sheet that lists every launcher tab except the one given to newInstance, lets the
 * user pick one, and passes the choice to a MessagePopUpListener. newInstance sets the excluded
 * tab, the listener and the sheet style before the sheet is shown. onViewCreated loads the tabs
 * and binds them to TabSelectAdapter. Tapping a row enables the delete button. Tapping delete then
 * reports the picked tab and closes the sheet, or shows a warning toast if no tab is picked. The
 * sheet also closes itself on pause, and every dismissal notifies an optional DismissListener.
 */
package com.zoho.zohoone.launcher

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.welvevel.admin.models.MyTabs
import com.zoho.zohoone.R
import com.zoho.zohoone.apps.EditApplicationFragment
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.listener.MessagePopUpListener
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import app.admin.AdminRepository
import app.analytics.DeleteTabEvents
import app.ui.popup.ToastUtils

class DeleteTabFragment : BottomSheetDialogFragment(),
    View.OnClickListener,
    ListClickListener {

    /**
     * Tab taken out of the list shown, so it can never be picked.
     */
    private var myTabs: MyTabs? = null
    private var dismissListener: EditApplicationFragment.DismissListener? = null
    private var launcherBottomSheetListener: MessagePopUpListener? = null
    private var recyclerView: RecyclerView? = null
    private var tabAdapter: TabSelectAdapter? = null
    private var deleteButton: TextView? = null


    companion object {
        fun newInstance(
            myTabs: MyTabs,
            launcherBottomSheetListener: MessagePopUpListener
        ): DeleteTabFragment {
            val deleteTabFragment = DeleteTabFragment()
            deleteTabFragment.myTabs = myTabs
            deleteTabFragment.launcherBottomSheetListener = launcherBottomSheetListener
            // The style is set here, before the dialog exists, so the bottom sheet theme applies
            // when it is created.
            deleteTabFragment.setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
            return deleteTabFragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_delete_tab, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppticsHelper.logEvent(DeleteTabEvents.viewed)
        recyclerView = view.findViewById(R.id.recycler_view)
        deleteButton = view.findViewById(R.id.delete)
        deleteButton?.setOnClickListener(this)
        val tabs: MutableList<MyTabs> =
            (AdminRepository.getInstance().getLauncherTabs2(context, true) as MutableList<MyTabs>)
        // Removing the current tab leaves only the other tabs as choices.
        tabs.remove(myTabs)
        tabAdapter = TabSelectAdapter(context, tabs, false, this)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = tabAdapter
        // On tablet layouts the sheet opens fully expanded and the delete button gets a tablet
        // width.
        if(ZohoOneUtils.isTabletLayout(context)){
            ZohoOneUtils.expandBottomSheet(view,dialog as BottomSheetDialog?)
            ZohoOneUtils.setTextViewTabletWidth(context,deleteButton)
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.delete -> {
                // The delete view's id is passed on and becomes the first argument of
                // onDoneClicked.
                deleteTab(v.id)
            }
        }
    }

    fun deleteTab(id: Int) {
        // With no tab picked, the listener is not called and the sheet stays open with a warning
        // toast.
        if (tabAdapter?.getSelectedTab() != null) {
            AppticsHelper.logEvent(DeleteTabEvents.clickedCta)
            // The listener gets the id, an empty string and the picked tab, and the sheet is
            // dismissed only after this call.
            launcherBottomSheetListener?.onDoneClicked(
                id,
                "",
                tabAdapter?.getSelectedTab()
            )
            dismiss()
        } else {
            ToastUtils.showToast(
                context,
                R.drawable.toast_warning,
                R.color.error_container_color,
                getString(R.string.android_zo_alert_launcher_selectTab_push_apps),
                Toast.LENGTH_SHORT
            )
        }
    }

    override fun onClicked(v: View?, position: Int) {
        // Any row click turns the delete button on at full opacity, and nothing here turns it off
        // again.
        deleteButton?.isEnabled = true
        deleteButton?.alpha = 1f

    }

    override fun onLongClicked(v: View?, position: Int): Boolean {
        // Returning true consumes long clicks without any action.
        return true
    }


    override fun onPause() {
        super.onPause()
        // Pausing, for example when the app goes to the background, always closes the sheet, and
        // that also runs onDismiss.
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal path: after a delete, on pause, or when the user closes the
        // sheet.
        dismissListener?.onDismiss()
    }

    override fun onStart() {
        super.onStart()
        // Sizing happens in onStart, once the dialog exists.
        ZohoOneUtils.sizeDialogTabletLandscape(context,dialog)
    }

    /**
     * The listener must be set before the sheet is dismissed to receive the callback.
     */
    fun setDismissListener(dismissListener: EditApplicationFragment.DismissListener) {
        this.dismissListener = dismissListener
    }
}
