/*
 * Wraps a parameter table and a command in a PEXTask and dispatches it through ChatAdapterRegistry
 * for the given org.
 */
package com.zoho.messenger.comm;

import com.zoho.wms.common.pex.PEXEventHandler;
import com.zoho.wms.common.pex.PEXTask;
import com.zoho.wms.common.pex.PexCommand;
import com.zoho.wms.common.pex.PexException;
import registry.ChatAdapterRegistry;

import java.util.Hashtable;

public class ChatTaskSender {

    public void submitTask(String orgid, Hashtable hashtable, PexCommand command, PEXEventHandler pexHandler) throws PexException {

        PEXTask pexTask = new PEXTask(command, hashtable);

        // With a null pexHandler the task is built but never dispatched, so nothing is sent and
        // this method raises no error.
        if (pexHandler != null) {

            pexTask.setEventHandler(pexHandler);
            ChatAdapterRegistry.dispatchTask(orgid, pexTask);

        }


    }
}
