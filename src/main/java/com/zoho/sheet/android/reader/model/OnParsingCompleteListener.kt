/*
 * Callback for a finished parse that also looks up a pending undo ActionObject by xaid, or null.
 */
package com.zoho.sheet.android.reader.model

import com.zoho.sheet.android.reader.network.useraction.actionObject.ActionObject

interface OnParsingCompleteListener {

    fun onComplete(modelState: ModelState)

    fun getTransientUndoActionObj(xaid: Long): ActionObject?

}
