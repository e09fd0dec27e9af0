/*
 * Shows a date picker that opens at the given millis, or at today, and blocks earlier days. The
 * picked day is built into text, parsed into a Date, and sent to the listener with a display
 * string. If the dialog closes before any date is set, the listener gets the starting millis back
 * through onDateCancel. Calls go through the nullable listener, so it must be assigned before the
 * user acts.
 */
package com.zoho.work.drive.kit.share.permalink

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import com.zoho.work.drive.kit.core.utils.Logger
import com.zoho.work.drive.kit.core.utils.restrictScreenShot
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DatePickerFragment(private val selectedDateMillis: Long? = 0) : DialogFragment(),
    DatePickerDialog.OnDateSetListener {

    var onDateSelectionListener: DateSelectionInterface? = null
    private var dateStr: String? = null

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        Logger.print(
            "-----Check DatePickerFragment onDateSet Year:$year:month:$month:day:$day",
            DatePickerFragment::class.java.simpleName,
            1
        )
        // The picker's month is zero-based, hence +1. For example, 5 February 2025 arrives as
        // month 1 and becomes "5 2 2025", which "dd MM yyyy" parses back; in an English locale it
        // is then shown as "Feb 5, 2025".
        dateStr = "$day ${month + 1} $year"
        val sdf: DateFormat = SimpleDateFormat("dd MM yyyy")
        val showDateFormat: DateFormat = SimpleDateFormat("MMM d, yyyy")
        try {
            val mDate = sdf.parse(dateStr!!)
            if (mDate != null) {
                onDateSelectionListener?.onDateSelection(showDateFormat.format(mDate), mDate)
            }
        } catch (e: ParseException) {
            Logger.print(
                "-----Check DatePickerFragment onDateSet ParseException:$e",
                DatePickerFragment::class.java.simpleName,
                3
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val c = Calendar.getInstance()
        // A null, zero (the default) or negative value leaves the calendar at the current time.
        if (selectedDateMillis != null && selectedDateMillis > 0) c.timeInMillis = selectedDateMillis
        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH]
        val dayOfMonth = c[Calendar.DAY_OF_MONTH]
        val dialog = DatePickerDialog(requireActivity(), this, year, month, dayOfMonth)
        // The minimum is the current moment, so days before today cannot be picked.
        dialog.datePicker.minDate = Calendar.getInstance().timeInMillis
        setHasOptionsMenu(false)

        dialog.restrictScreenShot()

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // dateStr stays null until onDateSet runs, so this reports a close without a selection. A
        // cancel normally reaches onCancel and then onDismiss, so both paths can notify the
        // listener.
        if (dateStr.isNullOrEmpty() && selectedDateMillis != null) {
            onDateSelectionListener?.onDateCancel(selectedDateMillis)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (dateStr.isNullOrEmpty() && selectedDateMillis != null) {
            onDateSelectionListener?.onDateCancel(selectedDateMillis)
        }
    }

    interface DateSelectionInterface {
        fun onDateSelection(format: String, date: Date)
        /**
         * Receives the constructor's millis unchanged, which is 0 when none was given.
         */
        fun onDateCancel(initiallySelectedDateMillis: Long)
    }
}
