/*
 * Panel-scoped injectable wrapper that records, checks and removes string action ids by passing
 * each call to one SheetTransientQaid instance.
 */
package com.zoho.sheet.android.reader.network.model

import com.zoho.sheet.android.di.PanelScope
import javax.inject.Inject

@PanelScope
class SheetTransientActionHolder @Inject constructor() {

    /**
     * Public and reassignable, so replacing it drops every recorded id.
     */
    var sheetTransientQaid : SheetTransientQaid = SheetTransientQaid()

    fun addSheetInsertActionId(actionId : String?) {
        sheetTransientQaid.addActionId(actionId)
    }

    fun isActionIdAvailable(actionId : String?): Boolean {
        return sheetTransientQaid.has(actionId)
    }

    fun removeSheetActionId(actionId : String?) {
        sheetTransientQaid.removeActionId(actionId)
    }
}
