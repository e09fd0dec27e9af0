/*
 * Records a ConfirmationDialog click, namely which button was pressed (POSITIVE by default) and
 * the dialog it came from, before the event is posted.
 */
package com.zoho.sheet.android.zscomponents.dialog

import android.content.DialogInterface

import androidx.annotation.IntDef

import kotlin.annotation.AnnotationRetention

abstract class ConfirmationDialogEvent {
    @ButtonType
    var clickedButton: Int = 1
    lateinit var dialog: DialogInterface
    @IntDef(NEGATIVE, POSITIVE)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    annotation class ButtonType
    companion object {
        const val NEGATIVE = 0
        const val POSITIVE = 1

    }
}
