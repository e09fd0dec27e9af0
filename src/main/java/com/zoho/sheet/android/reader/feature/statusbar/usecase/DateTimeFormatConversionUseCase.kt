package com.zoho.sheet.android.reader.feature.statusbar.usecase

import com.zoho.sheet.android.data.workbook.sheet.data.CellContent
import com.zoho.sheet.android.di.ViewModelScope
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Finds the format a date-time or time cell's actual value is written in (US order, as the date
 * cells' "MM/dd/yyyy"), so the status bar can parse it. Null when no known format reads the whole
 * value, or for other cell types.
 */
@ViewModelScope
class DateTimeFormatConversionUseCase @Inject constructor() {

    private val dateTimePatterns = listOf("MM/dd/yyyy HH:mm:ss", "MM/dd/yyyy HH:mm", "MM/dd/yyyy hh:mm:ss a", "MM/dd/yyyy hh:mm a")
    private val timePatterns = listOf("HH:mm:ss", "HH:mm", "hh:mm:ss a", "hh:mm a")

    fun getDateTimeFormatStringForCellType(actualValue: String, cellType: CellContent.Type): SimpleDateFormat? {
        val patterns = when (cellType) {
            CellContent.Type.DATETIME -> dateTimePatterns
            CellContent.Type.TIME -> timePatterns
            else -> return null
        }
        val value = actualValue.trim()
        for (pattern in patterns) {
            val format = SimpleDateFormat(pattern, Locale.US)
            format.isLenient = false
            val position = ParsePosition(0)
            if (format.parse(value, position) != null && position.index == value.length) {
                return format
            }
        }
        return null
    }
}
