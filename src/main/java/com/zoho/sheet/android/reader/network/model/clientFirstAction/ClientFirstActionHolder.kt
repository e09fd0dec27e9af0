package com.zoho.sheet.android.reader.network.model.clientFirstAction

import com.zoho.sheet.android.reader.network.useraction.actionObject.ActionObject
import javax.inject.Inject

class ClientFirstActionHolder @Inject constructor(){


    private val clientFirstActionDataMap: MutableMap<Long, ClientFirstActionData> by lazy { mutableMapOf<Long, ClientFirstActionData>() }

    @Inject
    lateinit var clientFirstActionData : ClientFirstActionData

    var lastClientActionId : Long = 0

    /**
     * Every qaid is mapped to its own ClientFirstActionData instance, which also becomes
     * the current clientFirstActionData.
     */
    fun addClientFirstAction(qaid:Long,actionObject:ActionObject?)  {
        lastClientActionId = qaid
        // The injected factories fill only clientFirstActionData, so a new instance takes its
        // requestParameters, which init uses only while it runs.
        clientFirstActionData = ClientFirstActionData().also { it.requestParameters = clientFirstActionData.requestParameters }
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
