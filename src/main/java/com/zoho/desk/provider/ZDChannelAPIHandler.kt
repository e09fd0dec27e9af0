package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.channels.ZDChannelList
import com.zoho.desk.provider.respositorylayer.DeskRepository

object ZDChannelAPIHandler {

    private val repository = DeskRepository.instance

    /**
     * This method is used to list the channels of an organization.
     **/
    fun getChannels(callback: ZDCallback, orgId: String){
        // Only orgId is sent. There are no optional parameters, and the result arrives through the
        // callback.
        repository.listAgentsInOrg(callback, orgId)
    }

}
