/*
 * Keeps string action ids in a plain list: nulls are never added, duplicates are kept, and removal
 * drops only the first matching entry.
 */
package com.zoho.sheet.android.reader.network.model

import java.util.ArrayList

class SheetTransientQaid {

    var actionQueue: ArrayList<String> = ArrayList()

    fun addActionId(actionId : String?) {
        if(actionId!= null)     actionQueue.add(actionId)
    }

    fun has(actionId: String?):Boolean {
        return actionQueue.contains(actionId)
    }

    fun removeActionId(actionId : String?) {
        actionQueue.remove(actionId)
    }

}
