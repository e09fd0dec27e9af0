/*
 * Builds chat messages as key-value tables and hands them to ChatTaskSender as CHAT_MESSAGE tasks;
 * the handlerType enum maps handler categories to numeric codes.
 */
package com.zoho.messenger.api;

import com.zoho.messenger.comm.ChatTaskSender;
import com.zoho.wms.common.pex.PEXEventHandler;
import com.zoho.wms.common.pex.PexCommand;
import com.zoho.wms.common.pex.PexException;

import java.util.Hashtable;

/**
 * Base Handler for Chat module related API classes.
 */
public abstract class BaseChatAPI {


    /**
     * The numeric codes are not contiguous, with 3 and 7 unused, so use getNumericType rather than
     * ordinal(); THREADCHAT has ordinal 8 but code 11.
     */
    public enum handlerType {

        CHAT(1),
        COLLABORATION(2),
        SERVICECHAT(4),
        CUSTOMCHAT(5),
        PRESENCE_CHAT(6),
        CHANNEL(8),
        BOT(9),
        ENTITYCHAT(10),
        THREADCHAT(11);

        private int type;


        handlerType(int type) {
            this.type = type;
        }

        public int getNumericType(){
            return type;
        }
    }



    // zuid is accepted but not sent with the message
    static void sendChatMessage(String orgid, String chatId, String zuid, String chatMessage, String messageId, PEXEventHandler handler ) throws PexException {

        // Hashtable rejects null values, so a null chatId or chatMessage throws
        // NullPointerException here, while a null messageId is guarded and simply left out.
        Hashtable hashtable = new Hashtable();
        hashtable.put("chid", chatId);
        hashtable.put("msg", chatMessage);
        if(messageId != null){
            hashtable.put("msgid", messageId);
        }

        ChatTaskSender taskSender = new ChatTaskSender();
        taskSender.submitTask(orgid, hashtable, PexCommand.CHAT_MESSAGE, handler);

    }



}
