/*
 * Message, action label and display duration for one snackbar. The empty default message makes
 * ZSSnackBar dismiss rather than show.
 */
package com.zoho.sheet.android.reader.feature.compose

import androidx.compose.material3.SnackbarDuration

data class ZSSnackBarData(
    val message: String = "",
    val actionLabel: String = "",
    val duration: SnackbarDuration = SnackbarDuration.Short
)
