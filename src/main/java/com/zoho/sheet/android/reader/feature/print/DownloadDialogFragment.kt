/*
 * Shows a caller-supplied view inside a dialog that cannot be cancelled and is kept across
 * configuration changes. The caller must set contentView, and usually dialogWidth and
 * dialogHeight, before the dialog is set up, because setupDialog reads all three. setupDialog
 * detaches the view from any earlier parent, installs it in the dialog, and then forces the stored
 * size onto it.
 */
package com.zoho.sheet.android.reader.feature.print

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.zoho.sheet.android.utils.ZSLogger

internal class DownloadDialogFragment : DialogFragment() {

    /**
     * Content View of the Dialog
     * */
    lateinit var contentView: View

    /**
     * Height of the dialog fragment
     * */
    var dialogHeight: Int = 0

    /**
     * Width of the dialog fragment
     * */
    var dialogWidth: Int = 0

    /**
     * Retain the Dialog Fragment and make it non cancelable
     * */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment instance survives recreation, so contentView and the size fields keep their
        // values when the dialog is rebuilt.
        retainInstance = true
        isCancelable = false
    }

    /**
     * Initiate the Custom Download Dialog
     * */
    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // A view can have only one parent, and a retained view may still sit in the previous
        // dialog, so setContentView would throw unless it is removed first.
        if (contentView.parent != null) {
            (contentView.parent as ViewGroup).removeView(contentView)
        }
        dialog.setContentView(contentView)
        // The size is applied after setContentView so that it replaces the layout params the
        // dialog assigned; the default of 0 would make the view zero-sized.
        contentView.layoutParams.height = dialogHeight
        contentView.layoutParams.width = dialogWidth
        contentView.requestLayout()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ZSLogger.LOGD("DocPrinter","config change called")
    }
}
