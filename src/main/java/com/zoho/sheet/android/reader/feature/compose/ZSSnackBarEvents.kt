/*
 * UI event recording which snackbar outcome happened, an action press or a dismissal, as an Int
 * that the IntDef limits to ACTION_PERFORMED or DISMISS.
 */
package com.zoho.sheet.android.reader.feature.compose

import androidx.annotation.IntDef
import com.zoho.sheet.android.uievent.ZSUIEvent

open class ZSSnackBarEvents : ZSUIEvent() {
    companion object {
        const val ACTION_PERFORMED = 0
        const val DISMISS = 1
    }

    @IntDef(ACTION_PERFORMED, DISMISS)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ZSSnackBarEvent

    /**
     * Holds DISMISS until a caller sets another value.
     */
    @ZSSnackBarEvent
    var event: Int = DISMISS
}
