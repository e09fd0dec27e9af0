/*
 * Base for button callbacks: holds the dialog and the clicked button, defaulting to `POSITIVE`.
 */
package com.zoho.sheet.android.zscomponents.dialog

import androidx.annotation.IntDef

abstract class TextInputDialogButtonEvents {
    lateinit var textInputDialog: TextInputDialog
    @ButtonType var clickedButton:Int = POSITIVE

/**
 * Source-only check limiting `clickedButton` to `NEGATIVE` (0) or `POSITIVE` (1).
 */
@IntDef(POSITIVE,NEGATIVE)
@Retention(AnnotationRetention.SOURCE)
        annotation  class ButtonType

    companion object{
        const val NEGATIVE = 0
        const val POSITIVE = 1
    }
}
