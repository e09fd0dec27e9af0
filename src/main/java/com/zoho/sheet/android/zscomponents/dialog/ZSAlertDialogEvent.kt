/*
 * Records a ZSAlertDialogLegacy click: the pressed button as one of four source-only IntDef codes,
 * POSITIVE by default, together with the dialog itself.
 */
package com.zoho.sheet.android.zscomponents.dialog

import androidx.annotation.IntDef

import kotlin.annotation.AnnotationRetention

abstract class ZSAlertDialogEvent {
    @ButtonType
    var clickedButton: Int = 1
    lateinit var dialogLegacy: ZSAlertDialogLegacy
    @IntDef(NEGATIVE, POSITIVE, NEUTRAL, DISMISS)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    annotation class ButtonType
    companion object {

        const val NEGATIVE = 0

        const val POSITIVE = 1

        const val NEUTRAL = 2

        const val DISMISS = 3
    }
}
