/*
 * Builds and shows bottom sheets on a caller-supplied BottomSheetDialog: two confirmation sheets
 * (delete and spam) and a list-style action sheet. The confirmation sheets inflate a layout with
 * the fragment's themed inflater, fill three TextViews from the callback's strings, send confirm
 * taps through showLoader and then the callback's onConfirm, send cancel taps to onCancel, and
 * then show the dialog. Action sheets take two calls: createActionList builds the RecyclerView
 * content and showActionSheet attaches it and shows it. None of the click handlers here dismiss
 * the dialog.
 */
package ticket.ui

import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.desk.ticket.ticketdetail.ZDDeleteConfirmation
import com.zoho.desk.ticket.ticketdetail.ZDSpamConfirmation
import com.zoho.desk.ticket.utils.ZDActionInterface
import com.zoho.desksdkui.ZDBaseFragment

import app.bottomsheet.ActionSheetAdapter
import app.desk.util.BottomSheetItem
import app.resources2.LayoutIds
import app.resources2.ViewIds

object TicketBottomSheets {
    fun showDeleteConfirmation(fragment: ZDBaseFragment, bottomSheetDialog:BottomSheetDialog, onDeleteConfirmationCallback: ZDDeleteConfirmation, showLoader: () -> Unit) {
        val callback = onDeleteConfirmationCallback
        // The null parent means no root layout params are applied. The cast throws
        // ClassCastException if the layout's root is not a ConstraintLayout.
        val contentView = fragment.getLayoutInflaterWithTheme().inflate(LayoutIds.zd_delete_bottomsheet, null)as ConstraintLayout
        // The content is set before show(), so the sheet already has its views when it appears.
        // Setting a show listener replaces any listener set earlier on the same dialog.
        bottomSheetDialog.setContentView(contentView)
        bottomSheetDialog.setOnShowListener { di -> onDeleteSheetShown(di) }

        val info = contentView.findViewById<TextView>(ViewIds.info)
        val confirm = contentView.findViewById<TextView>(ViewIds.confirm)
        val cancel = contentView.findViewById<TextView>(ViewIds.cancel)
        // The texts are read from the callback each time the sheet is built, so a reused dialog
        // shows the current callback's strings.
        info.text = callback.getMessage()
        confirm.text = callback.getTitle()
        cancel.text = callback.getConfirmText()

        // showLoader runs before onConfirm, so the loader is already visible when the callback's
        // work starts.
        confirm.setOnClickListener { view -> onDeleteConfirmed(showLoader, callback, view) }
        cancel.setOnClickListener { view -> onDeleteCancelled(callback, view) }

        bottomSheetDialog.show()
    }

    private fun onDeleteSheetShown(di: DialogInterface?) {
        val bottomSheetDialog = di as BottomSheetDialog
    }

    private fun onDeleteConfirmed(showLoader: () -> Unit, callback: ZDDeleteConfirmation, view: View) {
        showLoader()
        callback.onConfirm()
    }

    private fun onDeleteCancelled(callback: ZDDeleteConfirmation, view: View) {
        callback.onCancel()
    }

    /**
     * This only builds the content view and does not show it. Pass the result to showActionSheet.
     * The items list and currentItem go straight to the adapter.
     */
    fun createActionList(fragment: ZDBaseFragment, currentItem: String, items: ArrayList<BottomSheetItem>, callback: ZDActionInterface): LinearLayout {
        val list = items
        val contentView = fragment.getLayoutInflaterWithTheme().inflate(LayoutIds.zd_bottomsheet, null) as LinearLayout
        // findViewById returns null for a missing id, and the cast to a non-null RecyclerView then
        // throws, as it also does for a view of another type.
        val recyclerView = contentView.findViewById<View>(ViewIds.scroll_view) as RecyclerView
        val commAdapter = ActionSheetAdapter(list, currentItem, callback)
        recyclerView.adapter = commAdapter
        // A LinearLayoutManager built from the context alone lays the items out as a vertical
        // list.
        recyclerView.layoutManager = LinearLayoutManager(fragment.context)
        // This forces a full rebind after the adapter and layout manager are in place.
        commAdapter.notifyDataSetChanged()
        return contentView
    }

    /**
     * setContentView replaces whatever content the dialog held before, such as an earlier
     * confirmation layout.
     */
    fun showActionSheet(bottomSheetDialog: BottomSheetDialog, parent: LinearLayout) {
        bottomSheetDialog.setContentView(parent)
        bottomSheetDialog.setOnShowListener  { onActionSheetShown(it) }
        bottomSheetDialog.show()
    }

    private fun onActionSheetShown(di: DialogInterface?) {
        val bottomSheetDialog = di as BottomSheetDialog
    }

    /**
     * This follows the same steps as showDeleteConfirmation and adds a checkbox whose state is
     * passed to onConfirm.
     */
    fun showSpamConfirmation(fragment: ZDBaseFragment, bottomSheetDialog: BottomSheetDialog, onSpamConfirmationCallback: ZDSpamConfirmation, showLoader: () -> Unit) {
        val callback = onSpamConfirmationCallback
        val contentView = fragment.getLayoutInflaterWithTheme().inflate(LayoutIds.zd_spam_bottomsheet, null) as ConstraintLayout
        bottomSheetDialog.setContentView(contentView)
        bottomSheetDialog.setOnShowListener { di -> onSpamSheetShown(di) }

        val info = contentView.findViewById<TextView>(ViewIds.info)
        val confirm = contentView.findViewById<TextView>(ViewIds.confirm)
        val cancel = contentView.findViewById<TextView>(ViewIds.cancel)
        val selectContact = contentView.findViewById<CheckBox>(ViewIds.select_contact)
        info.text = callback.getMessage()
        confirm.text = callback.getTitle()
        cancel.text = callback.getConfirmText()

        // The checkbox is read when confirm is tapped, not when the sheet is built. Ticking it and
        // then tapping confirm calls onConfirm(true).
        confirm.setOnClickListener { view -> onSpamConfirmed(showLoader, callback, selectContact, view) }
        cancel.setOnClickListener { view -> onSpamCancelled(callback, view) }

        bottomSheetDialog.show()
    }

    private fun onSpamSheetShown(di: DialogInterface?) {
        val bottomSheetDialog = di as BottomSheetDialog
    }

    private fun onSpamConfirmed(showLoader: () -> Unit, callback: ZDSpamConfirmation, selectContact: CheckBox, view: View) {
        showLoader()
        callback.onConfirm(selectContact.isChecked)
    }

    private fun onSpamCancelled(callback: ZDSpamConfirmation, view: View) {
        callback.onCancel()
    }
}
