/*
 * Shows a color picker view inside a dialog and reports the chosen color to a listener.
 * newInstance stores the dialog id and starting color in the fragment arguments and keeps the
 * listener in a companion field shared by every instance. onCreate reads the id back, and
 * onCreateView gives the starting color to the picker view. The Done button sends the id and the
 * picked color to the listener, then dismisses the dialog. Any dismissal also calls onDismissed.
 */
package com.zoho.desksdkui.colorpicker

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zoho.desksdkui.IdResources
import com.zoho.desksdkui.LayoutResources
import com.zoho.desksdkui.StringResources

class ZDColorPickerDialogFragment : DialogFragment() {
    interface ZDColorPickerDialogListener {
        fun onColorPicked(dialogId: Int, color: Int)
        fun onDismissed()
    }

    /**
     * Stays -1 until onCreate reads the id from the arguments; it is passed back unchanged so the
     * caller can tell which dialog produced the color.
     */
    private var mDialogId = -1
    private lateinit var customColorPicker: ZDCustomColorPickerView
    private lateinit var mOkButton: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments must have been set, as newInstance does; without them the !! throws while the
        // fragment is being created.
        mDialogId = arguments!!.getInt(KEY_DIALOG_ID)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The no-title feature is requested here, before the dialog's content view is set, because
        // the window rejects feature requests after that point.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutResources.zd_color_picker, container)
        mOkButton = view.findViewById(IdResources.ok)
        mOkButton.text = mOkButton.resources.getText(StringResources.zd_done).toString()
        customColorPicker = view.findViewById(IdResources.customColorPicker)

        // With no stored color the picker starts at opaque black.
        val color = arguments!!.getInt(KEY_INIT_COLOR, 0xff000000.toInt())
        customColorPicker.setInitColor(color)
        mOkButton.setOnClickListener {
            // The listener hears the color before dismiss runs, so for Done onColorPicked always
            // comes before onDismissed.
            listenerOrNull()?.onColorPicked(mDialogId, customColorPicker.getColor())
            dialog!!.dismiss()
        }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listenerOrNull()?.onDismissed()
    }

    companion object {
        private const val KEY_INIT_COLOR = "init_color"
        private const val KEY_DIALOG_ID = "id"
        /**
         * One listener for all instances: each newInstance call replaces it, so an older dialog
         * still showing reports to the newest listener.
         */
        private lateinit var mListener: ZDColorPickerDialogListener

        /**
         * Returns null when newInstance has not run in this process, so both callbacks are then
         * skipped.
         */
        private fun listenerOrNull(): ZDColorPickerDialogListener? =
            if (::mListener.isInitialized) mListener else null

        fun newInstance(id: Int, initColor: Int, listener: ZDColorPickerDialogListener): ZDColorPickerDialogFragment {
            val dialog = ZDColorPickerDialogFragment()
            val args = Bundle()
            args.putInt(KEY_DIALOG_ID, id)
            args.putInt(KEY_INIT_COLOR, initColor)
            dialog.arguments = args
            mListener = listener
            return dialog
        }
    }
}
