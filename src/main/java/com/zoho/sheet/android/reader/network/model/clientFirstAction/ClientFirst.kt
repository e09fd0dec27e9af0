/*
 * Describes a pending client-side cell action: whether it changes data, formatting or both, its
 * action code, resource id, source action object and cell content.
 */
package com.zoho.sheet.android.reader.network.model.clientFirstAction

import com.zoho.sheet.android.reader.network.useraction.actionObject.ActionObject

interface ClientFirst {

    fun isDataOperation(): Boolean

    fun isFormatOperation(): Boolean

    fun getActionObject() : ActionObject?

    fun getCellContent() : String?

    fun getResourceId(): String?

    fun getAction(): Int

    fun setCellContent(cellContent: String?)

    fun setResourceId(resourceId: String?)

}
