/*
 * An alert dialog event that carries a retry flag, false unless set.
 */
package com.zoho.sheet.android.reader.feature.dialogevents.alerts

import com.zoho.sheet.android.zscomponents.dialog.ZSAlertDialogEvent

class ExternalShareLinkErrorDialog : ZSAlertDialogEvent() {
    var retry = false
}
