/*
 * Shows a bottom sheet whose menu is bound by PopupMenus from the calling-class string, position,
 * email and listener that newInstance stores on the fragment's fields. Callers need to create it
 * through newInstance, because onViewCreated reads callingClass and the listener, and only
 * newInstance sets them. A restored instance dismisses itself in onCreate. The sheet passes itself
 * to the menu binder along with its inflated view.
 */
package com.zoho.zohoone.managemail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.popup.PopupMenus
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.welvevel.admin.models.Email
import com.zoho.welvevel.admin.models.UserDetail
import com.zoho.zohoone.R
import com.zoho.zohoone.adapter.ManageEmailAdapter

class ManageEmailMoreBottomSheet
    : BottomSheetDialogFragment() {
    // No Bundle backs this lateinit field, so reading it before newInstance assigns it throws
    // UninitializedPropertyAccessException.
    private lateinit var callingClass: String
    var email: Email? = null
    private var manageEmailListener: ManageEmailAdapter.ManageEmailListener? = null
    var userDetail: UserDetail? = null
    // Stays -1 unless newInstance assigns the adapter position.
    var adapterPosition: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // The system recreates the sheet (e.g. on rotation) through the default constructor, without
        // the fields and listener newInstance set, so the recreated sheet closes instead of crashing.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_manage_email_more_bottomsheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val popupMenus = PopupMenus()
        // The !! throws if the listener was never set, so the sheet must come from newInstance,
        // not the default constructor.
        popupMenus.bindManageEmailMenu(
            context,
            callingClass,
            view,
            adapterPosition,
            email,
            manageEmailListener!!,
            null,
            this@ManageEmailMoreBottomSheet
        )
    }

    companion object {
        /**
         * Assigns fields directly rather than fragment arguments, so these values do not survive
         * the system recreating the fragment.
         */
        fun newInstance(
            callingClass: String,
            position: Int,
            email: Email?,
            manageEmailListener: ManageEmailAdapter.ManageEmailListener
        ): ManageEmailMoreBottomSheet {
            val manageEmailMoreBottomSheet = ManageEmailMoreBottomSheet()
            manageEmailMoreBottomSheet.callingClass = callingClass
            manageEmailMoreBottomSheet.email = email
            manageEmailMoreBottomSheet.adapterPosition = position
            manageEmailMoreBottomSheet.manageEmailListener = manageEmailListener
            return manageEmailMoreBottomSheet
        }
    }
}
