/*
 * Shows a bottom-sheet menu of group actions. The caller must first pass the items and the click
 * listener through showUserDetailMorePopUp. onViewCreated then hands them, together with this
 * sheet, to PopupMenus.bindGroupMoreMenu. The !! on both values throws if the sheet is shown
 * before that call.
 */
package com.zoho.zohoone.v4.groups.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.zohoone.R
import actions.ActionItem
import app.ui.popup.PopupMenus

class GroupMoreBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the custom sheet theme before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_group__more__bottom_sheet, container, false)
    }

    private var clickListener: View.OnClickListener? =null
    var list:List<ActionItem>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PopupMenus().apply {
            bindGroupMoreMenu(requireView(),clickListener!!,list!!,null,this@GroupMoreBottomSheetFragment)
        }
    }

    /**
     * Declared here for callers that react to a deleted group; this sheet does not call it.
     */
    interface GroupMoreListener {
        fun onGroupDeleted(zgId: String)
    }

    fun showUserDetailMorePopUp(list: List<ActionItem>, onClickListener: View.OnClickListener){
      this.clickListener = onClickListener
        this.list = list

    }

}
