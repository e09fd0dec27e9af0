package com.zoho.sheet.android.reader.network.model.clientFirstAction

import com.zoho.sheet.android.reader.network.useraction.actionObject.ActionObject
import javax.inject.Inject

class ClientFirstActionHolder @Inject constructor(){


    private val clientFirstActionDataMap: MutableMap<Long, ClientFirstActionData> by lazy { mutableMapOf<Long, ClientFirstActionData>() }

    @Inject
    lateinit var clientFirstActionData : ClientFirstActionData

    var lastClientActionId : Long = 0

    /**
     * Every qaid is mapped to the same injected ClientFirstActionData instance, so each call
     * reinitialises the object that earlier entries also point to.
     */
    fun addClientFirstAction(qaid:Long,actionObject:ActionObject?)  {
        lastClientActionId = qaid
        clientFirstActionData.setActionObject(actionObject)
        init()
        clientFirstActionDataMap[qaid] = clientFirstActionData
    }

    fun init() {
        clientFirstActionData.init()
    }

    fun removeClientFirstActionData(xaid : Long){
        clientFirstActionDataMap.remove(xaid)
    }

    fun getClientFirstActionData(xaid : Long) : ClientFirstActionData? {
        // Unknown ids give null.
        return if(clientFirstActionDataMap.containsKey(xaid))
            clientFirstActionDataMap[xaid]
        else
            null
    }
}
