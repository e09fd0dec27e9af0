/*
 * Bottom sheet that renders a list of action items and routes taps to a click listener supplied by
 * the caller. showAppsDetailMorePopUp must be called before the view is created, because
 * onViewCreated passes both stored values to PopupMenus.bindAppsMoreMenu with non-null assertions,
 * along with the sheet itself.
 */
package com.zoho.zohoone.v4.application

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.zohoone.R
import app.ui.popup.PopupMenus
import actions.ActionItem

class AppsMoreBottomSheetFragment : BottomSheetDialogFragment() {

    private var clickListener: View.OnClickListener? = null
    var list : List<ActionItem>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, which is why it is called in onCreate
        // rather than later.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_apps_more_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PopupMenus().bindAppsMoreMenu(requireView(),
            clickListener!!,
            list!!,
            null,
            this)
    }

    /**
     * Only stores the values; the menu is bound in onViewCreated. They are plain fields rather
     * than arguments, so they exist only on this instance.
     */
    fun showAppsDetailMorePopUp(list : List<ActionItem>, onClickListener : View.OnClickListener)
    {
        this.clickListener = onClickListener
        this.list = list
    }


}
